/*
 * Mostly parses text without a model and reduces the operator tree to a compact shape string, to
 * pin down precedence, grouping, tokenizing, keyword handling and literal decoding. A few tests
 * type expressions against ExprTestModel and check result classes and error codes. The last tests
 * exercise shift operators and the copies made by clone on DMLong and DMDate.
 */
package com.elnetec.dfdm.ExpressionParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BitwiseOperators;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BreakNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDate;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDouble;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMLong;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMQString;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.LiteralNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ModelNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.OpNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.RawNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ReturnNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.StringNode;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWDate;
import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWString;
import com.elnetec.dfdm.datatype.CWTimestamp;

import org.junit.jupiter.api.Test;

/**
 * The grammar (precedence, associativity, tokens, keywords) and the typing rules it feeds.
 */
class ExpressionRulesTest
{
	/**
	 * Syntax-only parsing needs no model, so one parser serves every test.
	 */
	private final ExpressionParser parser = new ExpressionParser();

	/** Operator nodes as op(children...), other nodes as their text. */
	private static String shape(INode n)
	{
		// Leaves and operator nodes without children print their own text, which is how "STOP()"
		// appears unchanged in a shape.
		if (!(n instanceof OpNode) || n.numChildren() == 0)
			return n.toString();
		// Children nest in order, so "a - b - c" becomes "-(-(a,b),c)".
		StringBuilder s = new StringBuilder(String.valueOf(n.getName())).append('(');
		for (int i = 0; i < n.numChildren(); i++)
			s.append(i > 0 ? "," : "").append(shape(n.getChild(i)));
		return s.append(')').toString();
	}

	private String shape(String text) throws Exception
	{
		return shape(parser.ParseExpressionSyntax(text));
	}

	@Test
	void precedenceRunsFromAssignmentUpToTheUnaryOperators() throws Exception
	{
		// The operators run from loosest to tightest, so each one nests inside the one to its
		// left; the next check reverses the order and the nesting flips to the left.
		assertEquals("=(a,||(b,&&(c,|(d,^(e,&(f,==(g,<(h,<<(i,+(j,*(k,l)))))))))))",
			shape("a = b || c && d | e ^ f & g == h < i << j + k * l"));
		assertEquals("||(&&(|(^(&(==(<(<<(+(*(a,b),c),d),e),f),g),h),i),j),k)",
			shape("a * b + c << d < e == f & g ^ h | i && j || k"));
		assertEquals("*(-(a),!(b))", shape("-a * !b"));
		assertEquals("+(~(a),b)", shape("~a+b"));
		assertEquals("*(+(a,b),c)", shape("(a + b) * c"));
		// The printer keeps the parentheses and adds its own spacing, turning "(a+b)*c" into "(a +
		// b) * c".
		assertEquals("(a + b) * c", parser.ParseExpressionSyntax("(a+b)*c").toString());
	}

	@Test
	void binaryOperatorsGroupLeftAndAssignmentGroupsRight() throws Exception
	{
		assertEquals("-(-(a,b),c)", shape("a - b - c"));
		assertEquals("%(/(*(a,b),c),d)", shape("a * b / c % d"));
		assertEquals("=(a,=(b,c))", shape("a = b = c"));
		// == binds tighter than =, so it becomes the left side of the assignment.
		assertEquals("=(==(a,b),c)", shape("a == b = c"));
	}

	@Test
	void tokensTakeTheLongestOperatorAndOneDottedName() throws Exception
	{
		// ">>>" is read as one token, not as ">>" followed by ">".
		assertEquals(">(>=(>>(>>>(a,b),c),d),e)", shape("a >>> b >> c >= d > e"));
		assertEquals("||(&&(&(a,b),|(c,d)),e)", shape("a & b && c | d || e"));
		assertEquals("!=(<=(a,b),<(c,d))", shape("a<=b != c<d"));
		// Names may hold "$" characters and dots and still form a single leaf.
		assertEquals("=($$$CWRETURN,+(T.VS.$$Reset,R1.rc))", shape("$$$CWRETURN=T.VS.$$Reset+R1.rc"));
		IExprNode col = parser.ParseExpressionSyntax("  abc\t+ 1");
		// The tab counts as one column: "a" sits at column 3, the tab at 6, and "+" at 7, which
		// the root reports.
		assertEquals(7, col.getCol());
		assertEquals(3, ((IExprNode) col.getChild(0)).getCol());
	}

	@Test
	void keywordsIgnoreCaseAndBuildTheirNodes() throws Exception
	{
		IExprNode ret = parser.ParseExpressionSyntax("Return(obj(R.F))");
		assertInstanceOf(ReturnNode.class, ret);
		// The OBJ wrapper leaves no node of its own; it marks the ModelNode inside it to be
		// emitted as an object.
		assertTrue(((ModelNode) ret.getChild(0)).shouldEmitAsObject());
		assertInstanceOf(BreakNode.class, parser.ParseExpressionSyntax("break()"));
		// A BreakNode's printed text parses back to a BreakNode.
		assertInstanceOf(BreakNode.class, parser.ParseExpressionSyntax(new BreakNode().toString()));
		assertInstanceOf(RawNode.class, parser.ParseExpressionSyntax("expr( a > 1 )"));
		// The keyword is matched in any case but printed in the spelling "Continue".
		assertEquals("Continue(a)", shape("CONTINUE(a)"));
		assertEquals("STOP()", shape("STOP()"));
		assertEquals("{a,b}", parser.ParseExpressionSyntax("{ a , b }").toString());
		assertEquals("==(true,false)", shape("TRUE == False"));
		assertEquals("!=(x,null)", shape("x != NULL"));
		// "truex" is one name, not the keyword true followed by x.
		assertEquals("truex", shape("truex"));
	}

	@Test
	void literalsMakeTheirFields() throws Exception
	{
		assertInstanceOf(DMLong.class, ((LiteralNode) parser.ParseExpressionSyntax("12")).getField());
		assertInstanceOf(DMDouble.class, ((LiteralNode) parser.ParseExpressionSyntax("1.5e3")).getField());
		// The Java literal is the source text "a\"b\tc" in quotes; the field holds the decoded
		// a"b<tab>c, while the node prints back the escaped source.
		StringNode s = (StringNode) parser.ParseExpressionSyntax("\"a\\\"b\\tc\"");
		assertEquals("a\"b\tc", ((DMQString) s.getField()).toString());
		assertEquals("\"a\\\"b\\tc\"", s.toString());
		// Here "\q" stays as it is while "\t" becomes a tab.
		assertEquals("a\\qb\t", new DMQString("a\\qb\\t", true).toString());
	}

	@Test
	void malformedTextIsASyntaxError()
	{
		// Each input breaks the grammar in a different way, and every one must fail with code
		// 36011.
		for (String bad : new String[] { "a +", "(a", "a b", "1 # 2", "a; b", "OBJ(1)", "f(a,)", "\"open" })
		{
			ExpressionValidationException e = assertThrows(ExpressionValidationException.class, () -> parser.ParseExpressionSyntax(bad), bad);
			assertEquals(36011, ((CWException) e.getCause()).getErrorCode(), bad);
		}
	}

	private Class<?> type(BasicMasterModel model, String text) throws Exception
	{
		return parser.ParseExpression(text, model).Type();
	}

	private int code(BasicMasterModel model, String text)
	{
		ExpressionValidationException e = assertThrows(ExpressionValidationException.class, () -> parser.ParseExpression(text, model), text);
		return ((CWException) e.getCause()).getErrorCode();
	}

	@Test
	void typingPromotesAndChecksOperands() throws Exception
	{
		BasicMasterModel m = ExprTestModel.build();
		// Integer with Float gives Float, and Decimal wins over both Integer and Float.
		assertEquals(CWFloat.class, type(m, "P.SRC.REC.F1 + P.SRC.REC.F3"));
		assertEquals(CWDecimal.class, type(m, "P.SRC.REC.F1 * P.SRC.REC.F4"));
		assertEquals(CWDecimal.class, type(m, "P.SRC.REC.F3 - P.SRC.REC.F4"));
		// Date and Timestamp can be assigned to each other, and the result takes the type of the
		// left side.
		assertEquals(CWDate.class, type(m, "P.SRC.REC.D = P.SRC.REC.TS"));
		assertEquals(CWTimestamp.class, type(m, "P.SRC.REC.TS = P.SRC.REC.D"));
		assertEquals(CWBoolean.class, type(m, "P.SRC.REC.F1 < P.SRC.REC.F3"));
		assertEquals(CWBoolean.class, type(m, "P.SRC.REC.F2 == null"));
		assertEquals(CWString.class, type(m, "$x = P.SRC.REC.F2"));
		assertEquals(CWInteger.class, type(m, "FINDSTR(P.SRC.REC.F2, \"x\")"));
		assertEquals(CWBoolean.class, type(m, "P.SRC.REC.OK"));

		// These codes cover, in order: a non-Boolean operand of &&, ! applied to an Integer, a
		// String compared with a number, an unknown field, a call with the wrong arguments, and an
		// unknown qualified call.
		assertEquals(36000, code(m, "P.SRC.REC.OK && P.SRC.REC.F1"));
		assertEquals(36050, code(m, "!P.SRC.REC.F1"));
		assertEquals(36002, code(m, "P.SRC.REC.F2 > 1"));
		assertEquals(36037, code(m, "P.SRC.REC.NOPE"));
		assertEquals(36031, code(m, "FINDSTR(P.SRC.REC.F1)"));
		assertEquals(36030, code(m, "no.such.Cls.f(1)"));
	}

	@Test
	void logicalShiftRightFillsWithZeros()
	{
		// Shifting -8 right by one in 64 bits: the logical shift fills the top bit with zero,
		// giving 0x7FFFFFFFFFFFFFFC, while the arithmetic shift keeps the sign, giving -4.
		assertEquals(0x7FFFFFFFFFFFFFFCL, BitwiseOperators.shiftRight(new CWInteger(-8), new CWInteger(1)).getJavaValue());
		assertEquals(-4L, BitwiseOperators.arithmeticShiftRight(new CWInteger(-8), new CWInteger(1)).getJavaValue());
	}

	@Test
	void copiedNumberKeepsItsFlags()
	{
		DMLong n = new DMLong(5);
		n.setNumeric(true);
		n.setHasExplicitDecimalPoint(true);
		// The clone must carry over both the numeric flag and the explicit decimal point flag.
		DMLong copy = (DMLong) n.clone();
		assertTrue(copy.isNumeric());
		assertTrue(copy.hasExplicitDecimalPoint());
	}

	@Test
	void copiedDateHasItsOwnCalendar() throws Exception
	{
		DMDate d = new DMDate(java.sql.Types.TIMESTAMP);
		String before = d.toString();
		((DMDate) d.clone()).setNanos(5);
		assertEquals(before, d.toString());
		d.setDataTypeEncoding("Display");
		// After an encoding is set, the copy must write the same bytes as the original.
		assertEquals(d.getData(new byte[DMDate.DATELEN]), ((DMDate) d.clone()).getData(new byte[DMDate.DATELEN]));
	}
}
