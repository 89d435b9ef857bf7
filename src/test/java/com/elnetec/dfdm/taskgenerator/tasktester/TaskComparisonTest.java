/*
 * Builds small task models by hand (a Task holding one While whose two Maptos hold a read call and
 * the generated mappings) and compares pairs with Task.compare, which reports a difference by
 * throwing AttributeDifferenceException, ChildElementDifferenceException or
 * ElementMismatchException. Each exception carries ComparisonResults; the report helper returns
 * the first entry's formatted text, and the tests look for fragments of it. Each test varies one
 * thing (a mapping expression, a Mapto's section, the child lists or the compared type) to isolate
 * one kind of difference.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.taskgenerator.datamodel.Mapping;
import com.elnetec.dfdm.taskgenerator.datamodel.Mapto;
import com.elnetec.dfdm.taskgenerator.datamodel.Task;
import com.elnetec.dfdm.taskgenerator.datamodel.While;

import org.junit.jupiter.api.Test;

/**
 * tasktester: a base task model compared with a test task model reports where they differ.
 */
class TaskComparisonTest
{
	/** Task { While { Mapto(Read) { read mapping }, Mapto(Generated) { mappings... } } } */
	static Task task(String... generatedMappings)
	{
		// Every call builds new objects, so a base and a test task can be changed independently of
		// each other.
		While loop = new While();
		loop.setName("While_Source_CUST");
		loop.setExpression("$GetResult == true");
		loop.setSection(SectionType_ENUM.LOOP);
		loop.addLogicEntry(mapto(SectionType_ENUM.READ, "$GetResult = GET_RECORD(P1.SrcInst.CUST)"));
		// The generated Mapto is the While's second child, index 1, which is where
		// differingSectionOfMaptoIsReportedFirst reaches in to change it.
		loop.addLogicEntry(mapto(SectionType_ENUM.GENERATED, generatedMappings));
		Task task = new Task();
		task.addLogicEntry(loop);
		return task;
	}

	static Mapto mapto(SectionType_ENUM section, String... expressions)
	{
		Mapto mapto = new Mapto();
		// The name carries the section, so a Mapto in SectionType_ENUM.USER is named M_User, which
		// extraOrMissingChildOfWhileIsAChildDifference looks for in its report.
		mapto.setName("M_" + section);
		mapto.setSection(section);
		mapto.setSourceRecordDefName("P1.Source.CUST");
		// Passing no expressions gives an empty Mapto.
		for (String e : expressions)
		{
			Mapping m = new Mapping();
			m.setName("Map");
			m.setExpression(e);
			mapto.addLogicEntry(m);
		}
		return mapto;
	}

	static String report(ObjectComparisonException e)
	{
		ComparisonResults results = e.getComparisonResults();
		// Fails at once if the exception carries no differences, before any report text is read.
		assertTrue(results.hasDifferences());
		// Only the first results entry is read; the list is used raw, so the entry needs a cast to
		// ResultsEntry.
		return ((ResultsEntry) results.resultsEntryList.get(0)).getFormattedResults();
	}

	@Test
	void differingMappingExpressionIsReportedAsAttribute()
	{
		Task base = task("P1.Target.CLIENT.CID = P1.Source.CUST.ID");
		Task test = task("P1.Target.CLIENT.CID = P1.Source.CUST.ID + 1");
		AttributeDifferenceException e = assertThrows(AttributeDifferenceException.class, () -> base.compare(test));
		String report = report(e);
		assertTrue(report.contains("Base attribute 'Expression' from element Mapping("), report);
		// Each value line in the report ends with a carriage return, which the expected fragments
		// include.
		assertTrue(report.contains("Expression = P1.Target.CLIENT.CID = P1.Source.CUST.ID\r"), report);
		assertTrue(report.contains("Expression = P1.Target.CLIENT.CID = P1.Source.CUST.ID + 1\r"), report);
	}

	@Test
	void equalTasksCompareWithoutDifference()
	{
		assertDoesNotThrow(() -> task("A = B").compare(task("A = B")));
	}

	@Test
	void differingSectionOfMaptoIsReportedFirst()
	{
		Task base = task("A = B");
		// Both tasks start out equal; afterwards only the generated Mapto of the test task is
		// moved to the USER section.
		Task test = task("A = B");
		((Mapto) ((While) test.getLogicEntryList().get(0)).getLogicEntryList().get(1)).setSection(SectionType_ENUM.USER);
		String report = report(assertThrows(AttributeDifferenceException.class, () -> base.compare(test)));
		assertTrue(report.contains("Section = Generated\r") && report.contains("Section = User\r"), report);
	}

	@Test
	void differentNumberOfMappingsIsAChildDifference()
	{
		// Both tasks have the same Mapto, with one mapping in the base and two in the test task.
		ChildElementDifferenceException e = assertThrows(ChildElementDifferenceException.class,
				() -> task("A = B").compare(task("A = B", "C = D")));
		assertTrue(report(e).startsWith("The number of Test children elements differ from those of the Base."));
	}

	@Test
	void extraOrMissingChildOfWhileIsAChildDifference()
	{
		Task base = task("A = B");
		Task test = task("A = B");
		((While) test.getLogicEntryList().get(0)).addLogicEntry(mapto(SectionType_ENUM.USER));
		// Comparing in both directions throws the same kind of exception; in the reverse call the
		// base is the task with the extra Mapto, and the report names it by objId and by M_User.
		assertThrows(ChildElementDifferenceException.class, () -> base.compare(test));
		String report = report(assertThrows(ChildElementDifferenceException.class, () -> test.compare(base)));
		assertTrue(report.contains("beginning at base element Mapto( objId = ") && report.contains("M_User )."), report);
	}

	@Test
	void childOfAnotherTypeMarksWhereTheDifferenceBegins()
	{
		Task base = task("A = B");
		Task test = new Task();
		// The test task's only child is a Mapto where the base has a While, so the report marks
		// the While as the point where the difference begins.
		test.addLogicEntry(mapto(SectionType_ENUM.READ, "A = B"));
		String report = report(assertThrows(ChildElementDifferenceException.class, () -> base.compare(test)));
		assertTrue(report.contains("While( objId = ") && report.contains("<--- Difference Begins Here"), report);
	}

	@Test
	void comparingWithSomethingElseIsAMismatch()
	{
		// A Task compared with a Mapto is a different kind of element altogether.
		assertThrows(ElementMismatchException.class, () -> task("A = B").compare(mapto(SectionType_ENUM.READ)));
	}
}
