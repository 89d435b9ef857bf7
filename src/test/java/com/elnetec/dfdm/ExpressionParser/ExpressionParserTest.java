/*
 * Each test gets a model freshly built from ExprTestModel, so the renames and validity flags one
 * test changes never reach another. Expressions are parsed either as bare text or as Mapping and
 * IfStatement entries parented to the project. The tests then check the type of the root node, the
 * error codes and 1-based columns that come back wrapped in ExpressionValidationException, that
 * printed trees read back the same, and how the rename helpers rewrite entry text.
 */
package com.elnetec.dfdm.ExpressionParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BAndNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.cwexception.ParserException;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.helper.BaseDataModelHelper;
import com.elnetec.dfdm.datamodel.helper.ExpressionNameHelper;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWString;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The expression checking API against a project of its own: parse and type, coded errors, print
 * back and rename.
 */
class ExpressionParserTest
{
	private BasicMasterModel model;
	private final ExpressionParser parser = new ExpressionParser();

	@BeforeEach
	void setUp() throws Exception
	{
		model = ExprTestModel.build();
	}

	/**
	 * Wraps the text in a new Mapping entry whose parent is the project, which is the form
	 * ParseExpression(model, entry) takes.
	 */
	private Mapping entry(String expression)
	{
		Mapping m = new Mapping(expression);
		m.setParent(model.getProject());
		return m;
	}

	@Test
	void parsesAndTypesEntriesAndMarksThemValid() throws Exception
	{
		// Each row pairs an entry's text with the class its root's Type() must return; the
		// CLEAR_MAPPED_FIELDS call is expected to be typed void.
		Object[][] cases = {
			{ "P.SRC.REC.F1 + 1 > 2 && $x == null", CWBoolean.class },
			{ "$x = P.SRC.REC.F1 * 2", CWInteger.class },
			{ "GET_RANDOM_RECORD_WITH_CRITERIA(OBJ(P.SRC.REC), EXPR(P.SRC.REC.F1 > 1), true)", CWBoolean.class },
			{ "CLEAR_MAPPED_FIELDS({ OBJ(P.SRC.REC.F1), OBJ(P.SRC.REC.F2) })", void.class },
			{ "$x = RETURN(P.SRC.REC.F1)", CWInteger.class },
			{ "$x = BREAK()", CWInteger.class },
			{ "P.Rules.LABEL(P.SRC.REC.F2)", CWString.class },
		};
		for (Object[] c : cases)
		{
			Mapping m = entry((String) c[0]);
			IExprNode root = parser.ParseExpression(model, m);
			assertTrue(m.isValid(), (String) c[0]);
			assertEquals(c[1], root.Type(), (String) c[0]);
		}
		// The first case's root is the && node because && binds looser than the comparisons on
		// either side of it.
		assertInstanceOf(BAndNode.class, parser.ParseExpression(model, entry((String) cases[0][0])));
	}

	@Test
	void badInputComesBackCodedWithColumnAndClearsTheEntry() throws Exception
	{
		Mapping m = entry("P.SRC.REC.F2 - 1");
		// Marking the entry valid first is what lets the later assertFalse prove that a failed
		// parse clears the flag.
		m.setValid();
		ExpressionValidationException e = assertThrows(ExpressionValidationException.class, () -> parser.ParseExpression(model, m));
		assertEquals(86006, e.getErrorCode());
		CompilerException mismatch = (CompilerException) e.getCause();
		assertEquals(36002, mismatch.getErrorCode());
		// Columns are 1-based and point at the operator: "P.SRC.REC.F2" fills columns 1 to 12, a
		// space is 13, and "-" is 14.
		assertEquals(14, mismatch.getCol());
		assertFalse(m.isValid());

		e = assertThrows(ExpressionValidationException.class, () -> parser.ParseExpression("1 + NOPE", model));
		CompilerException unknown = (CompilerException) e.getCause();
		assertEquals(36037, unknown.getErrorCode());
		// In "1 + NOPE" the name starts at column 5.
		assertEquals(5, unknown.getCol());
		assertTrue(unknown.getMessage().contains("NOPE"));

		e = assertThrows(ExpressionValidationException.class, () -> parser.ParseExpressionSyntax("P.SRC.REC.F1 + * 2"));
		ParserException syntax = (ParserException) e.getCause();
		assertEquals(36011, syntax.getErrorCode());
		// The syntax error is reported through the token after the current one: in "P.SRC.REC.F1 +
		// * 2" the "+" is at column 14 and the misplaced "*" at 16.
		assertEquals(16, ((ParseException) syntax.getCause()).currentToken.next.beginColumn);
	}

	@Test
	void typedTreePrintsBackToTheSameTreeAndRenamesRewriteIt() throws Exception
	{
		String text = "(P.SRC.REC.F1 + 1) * 2 > P.SRC.REC.F3 || !P.SRC.REC.OK && ~$x == -P.SRC.REC.F1";
		IExprNode typed = parser.ParseExpression(text, model);
		String printed = typed.toString();
		// Printing, reparsing and printing again must give the same text, and the reparsed tree
		// must still type as Boolean.
		assertEquals(printed, parser.ParseExpression(printed, model).toString());
		assertEquals(CWBoolean.class, parser.ParseExpression(printed, model).Type());

		BaseDataModelHelper helper = (BaseDataModelHelper) model.getDataModelHelper();
		IExprNode root = parser.ParseExpressionSyntax("P.SRC.REC.F1 + 1 > 2 && CLEAR_MAPPED_FIELDS({OBJ(P.SRC.REC.F2)})");
		// A project rename takes the new name before the old one and prints the tree without
		// spaces.
		assertEquals("Q.SRC.REC.F1+1>2&&CLEAR_MAPPED_FIELDS({OBJ(Q.SRC.REC.F2)})",
			helper.getNewExpressionForProjRename(root, "", "Q", "P"));
		// With an empty prefix, the project-relative name SRC.REC.F1 comes back qualified with the
		// project name P.
		assertEquals("P.SRC.REC.F1+1", helper.getNewExpressionFullyQualified(parser.ParseExpressionSyntax("SRC.REC.F1 + 1"), ""));

		Mapping m = entry("$x = P.SRC.REC.F1 * 2");
		m.renameQualifiedReferences("P.SRC.REC", "P.SRC.CUST");
		assertEquals("$x=P.SRC.CUST.F1*2", m.getExpression());

		// A meta rename also replaces the last segment of a name.
		m = entry("$x = P.SRC.REC.F1 * 2");
		// The new name G1 comes before the old name F1 here, while getRenamedRuleExpression below
		// takes the old name first.
		helper.metaRuleRename(m, true, "G1", "F1");
		assertEquals("$x=P.SRC.REC.G1*2", m.getExpression());
		assertEquals("P.SRC.REC.G1", ExpressionNameHelper.getRenamedRuleExpression("P.SRC.REC.F1", "F1", "G1"));
	}

	@Test
	void printersKeepTheParenthesesTheMeaningNeeds() throws Exception
	{
		BaseDataModelHelper helper = (BaseDataModelHelper) model.getDataModelHelper();
		// Each row holds text whose parentheses carry meaning, then the same text as the compact
		// printers must produce it.
		String[][] cases = {
			{ "10 - (4 - P.SRC.REC.F1)", "10-(4-P.SRC.REC.F1)" },
			{ "P.SRC.REC.F1 / (2 * 3)", "P.SRC.REC.F1/(2*3)" },
			{ "-(P.SRC.REC.F1 - 1) * 2", "-(P.SRC.REC.F1-1)*2" },
		};
		for (String[] c : cases)
		{
			// The typed tree's toString gives back the input with its spacing, while the two
			// helpers print without spaces.
			assertEquals(c[0], parser.ParseExpression(c[0], model).toString());
			assertEquals(c[1], ExpressionNameHelper.getExpressionFromTree(parser.ParseExpressionSyntax(c[0])));
			assertEquals(c[1], helper.getNewExpressionFullyQualified(parser.ParseExpressionSyntax(c[0]), ""));
			Mapping m = entry("$x = " + c[0]);
			m.renameQualifiedReferences("P.SRC.REC", "P.SRC.CUST");
			// The rename is checked against the compact form with REC replaced by CUST.
			assertEquals("$x=" + c[1].replace("REC", "CUST"), m.getExpression());
		}
	}

	@Test
	void ifConditionMustBeBooleanMayBeABareNameAndIsRenamed() throws Exception
	{
		IfStatement c = new IfStatement();
		c.setParent(model.getProject());
		c.setExpressionTree(parser.ParseExpressionSyntax("$flag"));
		// The condition tree is set first and then checked against the model; a bare Boolean
		// variable is accepted as the whole condition.
		parser.ParseExpressionSymantics(c, model);
		assertTrue(c.isValid());
		assertEquals(CWBoolean.class, c.getExpressionTree().Type());

		c.setExpressionTree(parser.ParseExpressionSyntax("P.SRC.REC.F1 + 1 > 2"));
		parser.ParseExpressionSymantics(c, model);
		assertTrue(c.isValid());

		c.setExpressionTree(parser.ParseExpressionSyntax("P.SRC.REC.F1 + 1.5"));
		ExpressionValidationException e = assertThrows(ExpressionValidationException.class, () -> parser.ParseExpressionSymantics(c, model));
		assertEquals(36019, ((CompilerException) e.getCause()).getErrorCode());
		// A Float condition fails with 36019, yet its tree is left typed as CWFloat and the entry
		// is marked invalid.
		assertEquals(CWFloat.class, c.getExpressionTree().Type());
		assertFalse(c.isValid());

		c.setExpressionTree(parser.ParseExpressionSyntax("P.SRC.REC.B == null && $flag"));
		e = assertThrows(ExpressionValidationException.class, () -> parser.ParseExpressionSymantics(c, model));
		assertEquals(32287, ((CompilerException) e.getCause()).getErrorCode());

		// Renaming works on the text set here rather than on the tree set earlier.
		c.setExpression("P.SRC.REC.F1 > 0");
		c.renameQualifiedReferences("P.SRC.REC", "P.SRC.CUST");
		assertEquals("P.SRC.CUST.F1>0", c.getExpression());
	}
}
