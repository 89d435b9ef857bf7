/*
 * Parses one fixed project XML string and checks that writing it back gives the same text, that
 * morph and clone make deep copies, and that the data model helper renames references and finds
 * the highest invalid entry. Further tests check name lookups through a master model, round trips
 * of else statements, privacy sets, privacy projects and referenced-project sets, and enum text
 * parsing. Every test calls read() for a new project object, so renames and invalidations in one
 * test cannot reach another. The helper test links the project and the master model both ways
 * before it calls the helper.
 */
package com.elnetec.dfdm.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.dfdm.cwexception.CWMorphingNotSupportedException;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;

import java.time.Duration;

import org.junit.jupiter.api.Test;

/**
 * A project with record definitions, fields, a connection with its user, a rule and a
 * mapping goes from XML to objects and back; morph and clone copy it; the helper renames and
 * validates.
 */
class ProjectDataModelXmlTest
{
    /**
     * The marshalled output is compared with this text character for character. Attribute order,
     * two-space indentation per level and the newline separators must therefore match what the
     * marshaller writes. Only the surrounding whitespace is trimmed before the comparison. The
     * MAPTO and MAPPING refer to the record by its qualified name, project.recordDefSet.recordDef,
     * which is what the rename test rewrites.
     */
    static final String PROJECT = String.join("\n",
        "<PROJECT DMVersion=\"1\" OID=\"1\" IsExecutable=\"False\" Name=\"Payroll\" Version=\"1.0\" Owner=\"tester\" DateCreated=\"Mon Jan 05 10:00:00 UTC 2026\" FunctionCacheIdentifier=\"0\">",
        "  <DATA_SERVER_SET OID=\"2\" Name=\"DefaultDataServerSet\">",
        "    <DATA_SERVER OID=\"21\" Name=\"HRServer\" Endian=\"Little\" Type=\"MS_WIN32\" CodePage=\"Cp1252\" OSVersion=\"10.0\"/>",
        "  </DATA_SERVER_SET>",
        "  <USER_SET OID=\"3\" Name=\"DefaultUserSet\">",
        "    <USER DMVersion=\"1\" OID=\"31\" DataServerName=\"HRServer\" Name=\"clerk\" UserID=\"clerk\"/>",
        "  </USER_SET>",
        "  <EXECUTION_SERVER_SET OID=\"4\" Name=\"DefaultExecutionServerSet\"/>",
        "  <SELECTION_CRITERIA_SET OID=\"5\" Name=\"DefaultSelectionCriteriaSet\"/>",
        "  <CONNECTION_SET OID=\"6\" Name=\"DefaultConnectionSet\">",
        "    <CONNECTION DMVersion=\"1\" OID=\"61\" AccessModule=\"JDBC\" CommProtocol=\"TCP\" ConnectString=\"jdbc:derby:memory:hr\" DataServerName=\"HRServer\" DataType=\"JDBC\" Name=\"HR\" UserName=\"clerk\"/>",
        "  </CONNECTION_SET>",
        "  <RULE_SET OID=\"7\" Name=\"RULE\">",
        "    <RULE DMVersion=\"1\" OID=\"71\" Name=\"Payroll.RULE.Bonus\" ReturnType=\"Integer\" Category=\"General\">",
        "      <PARAM_SET OID=\"72\" Name=\"PARAM\"/>",
        "      <RULE_BODY OID=\"73\" Name=\"BODY\"/>",
        "    </RULE>",
        "  </RULE_SET>",
        "  <VARIABLE_SET OID=\"9\" Name=\"VAR\"/>",
        "  <LOOKUP_SET OID=\"11\" Name=\"LOOKUP\"/>",
        "  <RECORD_DEF_SET OID=\"12\" Name=\"Source\">",
        "    <RECORD_DEF DMVersion=\"1\" OID=\"13\" FixedLength=\"False\" Occurs=\"-1\" Name=\"EMP\">",
        "      <FIELD OID=\"14\" Binary=\"False\" DataTypeEncoding=\"Display\" FixedLength=\"False\" Length=\"10\" Nullable=\"False\" Type=\"String\" Name=\"EMPNO\" Key=\"1\" AutoIncrement=\"False\"/>",
        "      <FIELD OID=\"15\" Binary=\"False\" DataTypeEncoding=\"Display\" FixedLength=\"False\" Length=\"30\" Nullable=\"True\" Type=\"String\" Name=\"ENAME\" Key=\"0\" AutoIncrement=\"False\"/>",
        "    </RECORD_DEF>",
        "  </RECORD_DEF_SET>",
        "  <TASK_SET OID=\"8\" Name=\"DefaultTaskSet\" Owner=\"tester\" DateCreated=\"Mon Jan 05 10:00:00 UTC 2026\">",
        "    <TASK OID=\"81\" Name=\"Copy\" DateCreated=\"Mon Jan 05 10:00:00 UTC 2026\">",
        "      <MAPTO OID=\"82\" Name=\"CopyEmp\" SourceRecordDefName=\"Payroll.Source.EMP\" TargetRecordDefName=\"Payroll.Source.EMP\">",
        "        <MAPPING Name=\"M1\" OID=\"83\" Expression=\"Payroll.Source.EMP.ENAME = Payroll.Source.EMP.EMPNO\"/>",
        "      </MAPTO>",
        "    </TASK>",
        "  </TASK_SET>",
        "  <XREF_SET OID=\"16\" Name=\"XREF\"/>",
        "</PROJECT>");

    /**
     * unmarshal returns the base type, and the PROJECT root tag yields the concrete Project, so
     * the cast holds for this string.
     */
    static com.elnetec.dfdm.datamodel.concrete.Project read() throws Exception
    {
        return (com.elnetec.dfdm.datamodel.concrete.Project) DataModelBaseWithXML.unmarshal(PROJECT);
    }

    /**
     * Both indexes are 0 because the XML holds one record definition set (Source) whose first
     * record definition is EMP.
     */
    static RecordDef emp(com.elnetec.dfdm.datamodel.concrete.Project p)
    {
        return p.getRECORDDEFSET().get(0).getRECORDDEF().get(0);
    }

    @Test
    void projectXmlRoundTripsAndCopies() throws Exception
    {
        com.elnetec.dfdm.datamodel.concrete.Project project = read();
        // A full round trip: reading and then writing with no header reproduces PROJECT exactly.
        assertEquals(PROJECT, project.getMarshalledAsXMLNoHeader().trim());

        Connection hr = project.getCONNECTIONSET().getCONNECTION().get(0);
        assertEquals("clerk", hr.getUserName());
        // The text "Little" becomes the LITTLE constant. assertSame works because enum constants
        // are singletons.
        assertSame(Endian_ENUM.LITTLE, project.getDATASERVERSET().getDATASERVER().get(0).getEndian());
        // Index 1 is ENAME, the second FIELD in document order, with DataTypeEncoding "Display".
        Field ename = (Field) emp(project).getDataDefEntryList().get(1);
        assertSame(Encoding_ENUM.DISPLAY, ename.getDataTypeEncoding());
        // Unmarshalling sets each child's parent to the enclosing object.
        assertSame(project, project.getRECORDDEFSET().get(0).getParent());

        // morph() deep-copies into the class registered for the tag; clone() copies the whole project.
        RecordDefSet source = project.getRECORDDEFSET().get(0);
        DataModelBase copy = source.morph();
        assertNotSame(source, copy);
        // The nested record definition is also a new object, so the copy does not share children
        // with the source.
        assertNotSame(emp(project), ((RecordDefSet) copy).getRECORDDEF().get(0));
        assertEquals(source.getMarshalledAsXMLNoHeader(), ((DataModelBaseWithXML) copy).getMarshalledAsXMLNoHeader());
        // The clone, written out, is again identical to PROJECT.
        assertEquals(PROJECT, ((DataModelBaseWithXML) project.clone()).getMarshalledAsXMLNoHeader().trim());
        // A project has only the constructor that takes its helper, so it cannot be morphed.
        assertThrows(CWMorphingNotSupportedException.class, project::morph);
    }

    @Test
    void helperRenamesReferencesAndFindsInvalidEntry() throws Exception
    {
        // The helper comes from the master model. The project must get the master as its parent
        // and be set on the master before the helper is used on its entries.
        BasicMasterModel master = new BasicMasterModel();
        IDataModelHelper helper = master.getDataModelHelper();
        com.elnetec.dfdm.datamodel.concrete.Project project = read();
        project.setParent(master);
        master.setProject(project);

        Task task = project.getTASKSET().get(0).getTASK().get(0);
        Mapto mapto = (Mapto) task.getLogicEntryList().get(0);
        Mapping mapping = mapto.getMAPPING().get(0);
        // The new name comes first and the old name second: EMP becomes EMPLOYEE. The expected
        // expression has lost the spaces around '=' that the XML had, so the expression text is
        // written anew rather than patched in place.
        helper.metaRuleRename(task, false, "EMPLOYEE", "EMP");
        assertEquals("Payroll.Source.EMPLOYEE.ENAME=Payroll.Source.EMPLOYEE.EMPNO", mapping.getExpression());
        // A qualifier rename reaches expressions and plain string attributes alike.
        task.renameQualifiedReferences("Payroll.Source", "Payroll.Input");
        assertEquals("Payroll.Input.EMPLOYEE.ENAME=Payroll.Input.EMPLOYEE.EMPNO", mapping.getExpression());
        // metaRuleRename left this attribute as EMP, while the qualifier rename changed it too.
        assertEquals("Payroll.Input.EMP", mapto.getSourceRecordDefName());

        // Every entry is valid before the name is cleared.
        assertTrue(project.validate());
        RecordDef emp = emp(project);
        Field empno = (Field) emp.getDataDefEntryList().get(0);
        // null means no entry on the path from this field upward is marked invalid.
        assertNull(helper.findHighestInvalidEntry(empno));
        // The walk up stops below the project, which is still marked valid.
        empno.setName(null);
        // Only the record definition is validated, so the project keeps its earlier valid mark.
        emp.validate();
        assertSame(emp, helper.findHighestInvalidEntry(empno));
        assertTrue(project.isValid());
        project.validate();
        // Once the project is validated as well, it is the highest invalid entry.
        assertSame(project, helper.findHighestInvalidEntry(empno));
    }

    @Test
    void nameConversionsStopAtTheWholeName() throws Exception
    {
        // The master gets the project and builds the qualified name map before any name lookup.
        BasicMasterModel master = new BasicMasterModel();
        com.elnetec.dfdm.datamodel.concrete.Project project = read();
        master.setProject(project);
        master.buildQualifiedNameMap(project);
        // Names that hold no record instance give null once their last part is looked up.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            assertNull(master.getRecInstNameFromRecInstQualifiedName("Payroll.Source"));
            assertNull(master.convertRecInstToRecDefName("Payroll.Source.EMP.ENAME"));
        });
    }

    @Test
    void elseStatementAndPrivacyEntriesBind() throws Exception
    {
        // The arguments are the statement name, its condition text and its section type.
        com.elnetec.dfdm.datamodel.concrete.IfStatement ifStatement =
            new com.elnetec.dfdm.datamodel.concrete.IfStatement("IfBreak", "a == false", SectionType_ENUM.BREAK_READ);
        com.elnetec.dfdm.datamodel.concrete.ElseStatement elseStatement = new com.elnetec.dfdm.datamodel.concrete.ElseStatement();
        elseStatement.setName("Else1");
        elseStatement.addLogicEntry(new com.elnetec.dfdm.datamodel.concrete.Mapto());
        // The else branch is added as an ordinary logic entry of the if statement.
        ifStatement.addLogicEntry(elseStatement);
        String xml = ifStatement.getMarshalledAsXMLNoHeader();
        // The class comes from the tag, so the result is cast to the data model IfStatement, and
        // its first logic entry must read back as an ElseStatement.
        IfStatement read = (IfStatement) DataModelBaseWithXML.unmarshal(xml);
        ElseStatement readElse = assertInstanceOf(ElseStatement.class, read.getLogicEntryList().get(0));
        assertEquals("Else1", readElse.getName());
        assertEquals(1, readElse.getLogicEntryList().size());
        // Writing the read copy again gives the same XML, so name, child and order survive.
        assertEquals(xml, read.getMarshalledAsXMLNoHeader());

        // AUDIT_LOG and DP_PROJECT were written but not read back before they were registered.
        com.elnetec.dfdm.datamodel.concrete.DPSet dpSet = new com.elnetec.dfdm.datamodel.concrete.DPSet();
        dpSet.setAUDITLOG(new com.elnetec.dfdm.datamodel.concrete.AuditLog());
        // A set holding only an audit log is enough to show that AUDIT_LOG now reads back into its
        // own class.
        DPSet readSet = (DPSet) DataModelBaseWithXML.unmarshal(dpSet.getMarshalledAsXMLNoHeader());
        assertInstanceOf(com.elnetec.dfdm.datamodel.concrete.AuditLog.class, readSet.getAUDITLOG());
        assertInstanceOf(com.elnetec.dfdm.datamodel.concrete.DPProject.class,
            DataModelBaseWithXML.unmarshal(new com.elnetec.dfdm.datamodel.concrete.DPProject().getMarshalledAsXMLNoHeader()));
    }

    @Test
    void privacyProjectKeepsItsRulesAndDefaultRecordDefSet() throws Exception
    {
        com.elnetec.dfdm.datamodel.concrete.DPProject dp = new com.elnetec.dfdm.datamodel.concrete.DPProject();
        // The constructor already creates a record definition set named DefaultRecordDefSet.
        assertEquals("DefaultRecordDefSet", dp.getDefaultRecordDefSet().getName());
        com.elnetec.dfdm.datamodel.concrete.Rule rule = new com.elnetec.dfdm.datamodel.concrete.Rule();
        rule.setName("Mask");
        // getRULESET is non-null on a new privacy project, so a rule can be added without creating
        // the set first.
        dp.getRULESET().addRule(rule);
        DPProject read = (DPProject) DataModelBaseWithXML.unmarshal(dp.getMarshalledAsXMLNoHeader());
        assertEquals("Mask", read.getRULESET().getRULE().get(0).getName());
        // Exactly one record definition set after reading, so the default set is not created a
        // second time on top of the one in the XML.
        assertEquals(1, read.getRECORDDEFSET().size());
        assertEquals("DefaultDPSet", read.getDPSET().getName());
    }

    @Test
    void deletingOneReferencedProjectKeepsTheOthers() throws Exception
    {
        com.elnetec.dfdm.datamodel.concrete.DPRProjectSet set = new com.elnetec.dfdm.datamodel.concrete.DPRProjectSet();
        com.elnetec.dfdm.datamodel.concrete.DPRProject payroll = new com.elnetec.dfdm.datamodel.concrete.DPRProject();
        payroll.setName("Payroll");
        com.elnetec.dfdm.datamodel.concrete.DPRProject billing = new com.elnetec.dfdm.datamodel.concrete.DPRProject();
        billing.setName("Billing");
        set.addDPRPROJECTSET(payroll);
        set.addDPRPROJECTSET(billing);
        // The delete event names payroll as its subject; the set handles it through its dispatch
        // method.
        set.dispatchDataModelDelete(new com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent(payroll));
        // List equality compares elements in order, so billing remains and is the only entry left.
        assertEquals(java.util.List.of(billing), set.getDPRPROJECTSET());
    }

    @Test
    void enumerationsParseOnlyTheirOwnText()
    {
        // Writing a constant with toString and parsing that text gives back the same constant.
        assertSame(Encoding_ENUM.NUMERIC, Encoding_ENUM.parse(Encoding_ENUM.NUMERIC.toString()));
        assertSame(Endian_ENUM.BIG, Endian_ENUM.parse("Big"));
        assertSame(ExecutableOption_ENUM.FALSE, ExecutableOption_ENUM.parse("False"));
        assertSame(EngineLog_ENUM.DEBUG, EngineLog_ENUM.parse("Debug"));
        // Parsing matches the full display text, including the space in "Set Null".
        assertSame(DeleteRule_ENUM.SET_NULL, DeleteRule_ENUM.parse("Set Null"));
        assertSame(EnableIdentityInsert_ENUM.YES, EnableIdentityInsert_ENUM.parse("Yes"));
        // Parsing is case-sensitive: "Display" from the XML is accepted, but "display" throws.
        assertThrows(IllegalArgumentException.class, () -> Encoding_ENUM.parse("display"));
        assertThrows(IllegalArgumentException.class, () -> Endian_ENUM.parse("Middle"));
    }
}
