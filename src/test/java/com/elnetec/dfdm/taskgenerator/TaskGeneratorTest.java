/*
 * Feeds the one-task project XML in PROJECT through TaskGenerator.getInstance().getTask and checks
 * the returned task XML by substring and by the order of indexOf positions, so each check depends
 * only on fragments and their sequence, not on the full output. Variants of PROJECT are made with
 * String.replace or replaceAll on exact attribute text, so any change to PROJECT's spacing or
 * attribute order must keep those search strings matching, or the replacement does nothing. The
 * error tests expect a TaskGenerationException with a numeric code and, in three of them, an exact
 * message.
 */
package com.elnetec.dfdm.taskgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Project XML to task XML: a source record read in a loop, a target record written with an IF
 * customization around the write, field mappings (one calling a rule) and the coded errors.
 */
class TaskGeneratorTest
{
	/** Source CUST (delimited file), target CLIENT (Oracle table), one rule, a task with the mappings. */
	static final String PROJECT = """
		<PROJECT OID="1" Name="P1" Version="1.0" DateCreated="today" IsExecutable="True">
		 <CONNECTION_SET OID="2" Name="ConnectionSet">
		  <CONNECTION OID="3" Name="SrcConn" AccessModule="x" CommProtocol="TCP" DataType="DELIMITED" DatasetName="in.txt"/>
		  <CONNECTION OID="4" Name="TgtConn" AccessModule="x" CommProtocol="TCP" DataType="ORACLE"/>
		 </CONNECTION_SET>
		 <RULE_SET OID="5" Name="RuleSet">
		  <RULE OID="6" Name="TRIMNAME" ReturnType="String" FunctionType="Conventional">
		   <PARAM_SET OID="7" Name="PARAM"><PARAM OID="8" Name="S" Usage="In" Type="String"/></PARAM_SET>
		   <RULE_BODY OID="9" Name="Body">
		    <MAPTO OID="89" Section="RuleBody" Name="RuleMapto"><MAPPING OID="90" Name="Ret" Expression="$$$CWRETURN = S"/></MAPTO>
		   </RULE_BODY>
		  </RULE>
		 </RULE_SET>
		 <RECORD_DEF_SET OID="10" Name="Source">
		  <RECORD_DEF OID="11" Name="CUST" FixedLength="False" RecordInstanceSetName="P1.SrcInst">
		   <FIELD OID="12" Name="ID" Type="Integer" DataTypeEncoding="Display" FixedLength="False" Length="4"/>
		   <FIELD OID="13" Name="NAME" Type="String" DataTypeEncoding="Display" FixedLength="False" Length="20"/>
		  </RECORD_DEF>
		 </RECORD_DEF_SET>
		 <RECORD_DEF_SET OID="20" Name="Target">
		  <RECORD_DEF OID="21" Name="CLIENT" FixedLength="False" RecordInstanceSetName="P1.TgtInst">
		   <FIELD OID="22" Name="CID" Type="Integer" DataTypeEncoding="Display" FixedLength="False" Length="4"/>
		   <FIELD OID="23" Name="CNAME" Type="String" DataTypeEncoding="Display" FixedLength="False" Length="20"/>
		  </RECORD_DEF>
		 </RECORD_DEF_SET>
		 <RECORD_INSTANCE_SET OID="30" Name="SrcInst">
		  <RECORD_INSTANCE OID="31" Name="CUST" RecordDefName="P1.Source.CUST" ConnectionName="P1.ConnectionSet.SrcConn" CodePage="1252" Endian="Little" Occurs="1"/>
		 </RECORD_INSTANCE_SET>
		 <RECORD_INSTANCE_SET OID="32" Name="TgtInst">
		  <RECORD_INSTANCE OID="33" Name="CLIENT" RecordDefName="P1.Target.CLIENT" RowActionOption="INSERT" ConnectionName="P1.ConnectionSet.TgtConn" CodePage="1252" Endian="Little" Occurs="1"/>
		 </RECORD_INSTANCE_SET>
		 <TASK_SET OID="40" Name="TaskSet" Owner="me" DateCreated="today">
		  <TASK OID="41" Name="T1" DateCreated="today">
		   <MAPTO OID="42" Section="Generated" Name="M1" SourceRecordDefName="P1.Source.CUST" TargetRecordDefName="P1.Target.CLIENT">
		    <MAPPING OID="43" Name="Map1" Expression="P1.Target.CLIENT.CID = P1.Source.CUST.ID"/>
		    <MAPPING OID="44" Name="Map2" Expression="P1.Target.CLIENT.CNAME = P1.RuleSet.TRIMNAME(P1.Source.CUST.NAME)"/>
		   </MAPTO>
		   <IF_STATEMENT OID="45" Name="OnlyPositive" Section="PreWrite" Expression="P1.Source.CUST.ID &gt; 0">
		    <MAPTO OID="46" Section="User" Name="Keep"><MAPPING OID="47" Name="Map3" Expression="P1.Target.CLIENT.CID = P1.Source.CUST.ID"/></MAPTO>
		   </IF_STATEMENT>
		   <MAPTO OID="48" Section="Write" Name="WriteClient" TargetRecordDefName="P1.Target.CLIENT"/>
		   <IF_STATEMENT OID="49" Name="AfterWrite" Section="PostWrite" Expression="P1.Target.CLIENT.CID == 0"/>
		  </TASK>
		 </TASK_SET>
		 <XREF_SET OID="50" Name="XRefSet">
		  <XREF OID="51" Name="SourceXRef"><XREF_SEGMENT OID="52" Name="S1" SegmentType="XREF_BASE" RecordDefName="P1.Source.CUST"/></XREF>
		  <XREF OID="53" Name="TargetXRef"><XREF_SEGMENT OID="54" Name="S2" SegmentType="XREF_BASE" RecordDefName="P1.Target.CLIENT"/></XREF>
		 </XREF_SET>
		</PROJECT>
		""";

	/**
	 * Every assertion passes the whole generated task as its failure message, so a failing check
	 * prints the XML it looked at.
	 */
	@Test
	void projectBecomesTaskWithRecordsMappingsAndConditions()
	{
		String task = TaskGenerator.getInstance().getTask(PROJECT);

		// The result is expected to begin with the TASK element itself, with nothing such as an
		// XML declaration before it.
		assertTrue(task.startsWith("<TASK"), task);
		// records: source checked, target table created, source read in a loop, target inserted
		assertTrue(task.contains("CHECK_DATASOURCE_AVAILABILITY(P1.SrcInst.CUST)"), task);
		// CREATE_TABLE is searched with its surrounding quotes so that it matches only the
		// attribute holding that call, and not PRE_CREATE_TABLE or POST_CREATE_TABLE, which
		// contain it as a substring.
		assertTrue(task.contains("\"CREATE_TABLE(P1.TgtInst.CLIENT)\""), task);
		// The loop name is built from the record set name Source and the record name CUST.
		assertTrue(task.contains(" Name=\"While_Source_CUST\""), task);
		assertTrue(task.contains("GET_RECORD(P1.SrcInst.CUST)"), task);
		assertTrue(task.contains("INSERT_RECORD(P1.TgtInst.CLIENT)"), task);
		// mappings, the one calling the rule included, in the source Mapto and cleared after each record
		String source = task.substring(task.indexOf("Name=\"Target.CLIENT_Source.CUST\""));
		// Cutting at the first </MAPTO> after the Mapto named Target.CLIENT_Source.CUST confines
		// the next two checks to that one Mapto; if that name were absent, indexOf would give -1
		// and substring would throw.
		source = source.substring(0, source.indexOf("</MAPTO>"));
		assertTrue(source.contains("Expression=\"P1.Target.CLIENT.CID = P1.Source.CUST.ID\""), task);
		assertTrue(source.contains("Expression=\"P1.Target.CLIENT.CNAME = P1.RuleSet.TRIMNAME(P1.Source.CUST.NAME)\""), task);
		// The clear call lists the fields in reverse order of the mappings (CNAME before CID), and
		// the expected string depends on that order.
		assertTrue(task.contains("CLEAR_MAPPED_FIELDS({OBJ(P1.TgtInst.CLIENT.CNAME), OBJ(P1.TgtInst.CLIENT.CID)})"), task);
		// conditions: the read-break IF and the user's pre/post write IFs around the insert
		assertTrue(task.contains("Section=\"BreakRead\""), task);
		// The expected text keeps &gt; escaped as it stands in the XML attribute, and requires
		// Expression to come before Section in that element.
		int pre = task.indexOf("Expression=\"P1.Source.CUST.ID &gt; 0\" Section=\"PreWrite\"");
		int insert = task.indexOf("INSERT_RECORD(P1.TgtInst.CLIENT)");
		int post = task.indexOf("Expression=\"P1.Target.CLIENT.CID == 0\" Section=\"PostWrite\"");
		// The check pre > 0 also rejects -1, so a missing PreWrite IF fails here; the chain
		// requires PreWrite IF, then insert, then PostWrite IF.
		assertTrue(pre > 0 && pre < insert && insert < post, task);
		// table creation is wrapped in pre and post calls
		int preCreate = task.indexOf("PRE_CREATE_TABLE(P1.TgtInst.CLIENT)");
		int create = task.indexOf("\"CREATE_TABLE(P1.TgtInst.CLIENT)\"");
		int postCreate = task.indexOf("POST_CREATE_TABLE(P1.TgtInst.CLIENT)");
		// Same ordering rule for table creation: PRE_CREATE_TABLE, then CREATE_TABLE, then
		// POST_CREATE_TABLE, each of them present.
		assertTrue(preCreate > 0 && preCreate < create && create < postCreate, task);
		// With an ORACLE target no database creation is expected; the next test shows that
		// MS_ACCESS gets one.
		assertTrue(!task.contains("CREATE_DATABASE"), task);
	}

	@Test
	void accessTargetAlsoGetsItsDatabaseCreatedBeforeTheTableCalls()
	{
		// Only the target connection's DataType changes; the rest of PROJECT is used unchanged.
		String access = TaskGenerator.getInstance().getTask(PROJECT.replace("DataType=\"ORACLE\"", "DataType=\"MS_ACCESS\""));
		int db = access.indexOf("CREATE_DATABASE(P1.TgtInst.CLIENT)");
		// db > 0 rules out a missing call, and CREATE_DATABASE must come before PRE_CREATE_TABLE.
		assertTrue(db > 0 && db < access.indexOf("PRE_CREATE_TABLE(P1.TgtInst.CLIENT)"), access);
	}

	@Test
	void mappingThatDoesNotParseIsKeptAsLiteralAndNotCleared()
	{
		// The "+*" makes the right-hand side unparseable; this string takes the place of the
		// rule-calling mapping.
		String bad = "P1.Target.CLIENT.CNAME = P1.Source.CUST.NAME +* 3";
		String task = TaskGenerator.getInstance().getTask(
				PROJECT.replace("P1.Target.CLIENT.CNAME = P1.RuleSet.TRIMNAME(P1.Source.CUST.NAME)", bad));
		// The unparsed mapping is expected in a Mapto named Target.CLIENT_Literal, with its
		// expression copied verbatim somewhere after that name.
		int literal = task.indexOf("Name=\"Target.CLIENT_Literal\"");
		assertTrue(literal > 0 && task.indexOf("Expression=\"" + bad + "\"") > literal, task);
		// only the parsed source-field mapping is cleared at the end of the loop
		assertTrue(task.contains("CLEAR_MAPPED_FIELDS({OBJ(P1.TgtInst.CLIENT.CID)})"), task);
	}

	@Test
	void malformedProjectXmlIsCode110015()
	{
		// The XML stops in the middle of an element, so unmarshalling cannot succeed.
		TaskGenerationException e = assertThrows(TaskGenerationException.class,
				() -> TaskGenerator.getInstance().getTask("<PROJECT Name=\"P1\"><TASK_SET"));
		assertEquals(110015, e.getErrorCode());
		assertEquals("Unable to unmarshal the project XML.", e.getMessage());
	}

	@Test
	void projectWithoutTaskIsCode110020()
	{
		// (?s) lets . match line breaks, and the greedy .* runs to the last </TASK>, so the whole
		// TASK element goes while an empty TASK_SET stays.
		String noTask = PROJECT.replaceAll("(?s)<TASK OID=\"41\".*</TASK>", "");
		TaskGenerationException e = assertThrows(TaskGenerationException.class,
				() -> TaskGenerator.getInstance().getTask(noTask));
		assertEquals(110020, e.getErrorCode());
	}

	@Test
	void xrefToUnknownRecordIsCode110031()
	{
		// Only the source XREF segment is pointed at a record name that no RECORD_DEF defines.
		String unknown = PROJECT.replace("Name=\"S1\" SegmentType=\"XREF_BASE\" RecordDefName=\"P1.Source.CUST\"",
				"Name=\"S1\" SegmentType=\"XREF_BASE\" RecordDefName=\"P1.Source.NOPE\"");
		TaskGenerationException e = assertThrows(TaskGenerationException.class,
				() -> TaskGenerator.getInstance().getTask(unknown));
		assertEquals(110031, e.getErrorCode());
		// The message names the record definition that could not be resolved.
		assertEquals("Failed to create the read model for record definition P1.Source.NOPE.", e.getMessage());
	}

	@Test
	void targetWithoutRowActionIsCode110033()
	{
		// With RowActionOption removed from the target instance, generation is expected to fail
		// with 110033 and a message naming the target record definition.
		TaskGenerationException e = assertThrows(TaskGenerationException.class,
				() -> TaskGenerator.getInstance().getTask(PROJECT.replace(" RowActionOption=\"INSERT\"", "")));
		assertEquals(110033, e.getErrorCode());
		assertEquals("Failed to create the write view for record definition P1.Target.CLIENT.", e.getMessage());
	}
}
