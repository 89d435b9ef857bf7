package com.elnetec.dfdm.ddefcbl;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The COBOL copybook compiler. It reads fixed-format copybook text through a CBLparserStack
 * (column 7 indicator, columns 8 to 72 the source, '*' and '/' comment lines), follows COPY
 * members through the same stack, and returns the storage map DDefParserCbl reads: for each 01
 * (or 77) record a CBLMapHeader followed by a Vector of CBLMapElement, or on error a single
 * CWReturnStatus whose parms are {detail, line, member} ("layout" stands for the layout file);
 * a file that cannot be opened gives code 99155 with {"Open", name} and the stack's own error.
 * <p>
 * The map keeps these conventions, which DDefParserCbl relies on:
 * <ul>
 * <li>elements are numbered from 1 in source order, element 1 is the record root and a T_BOTTOM
 * anchor ends the vector; the header's nmap is the number of items under the root + 3;</li>
 * <li>offsets are those of the first occurrence; a group's length counts each fixed OCCURS item
 * once (ExplodeOCCURS adds the other occurrences) and an OCCURS DEPENDING ON item at its maximum;</li>
 * <li>ndim is the number of subscripts an item takes (its own OCCURS and those of its parents);
 * an item with ndim above 0 has an oarrayd whose range is 1 for an own OCCURS, else 0, whose size
 * is the length of one occurrence and whose hbound/lbound are equal for a fixed count;</li>
 * <li>a redefined item carries F_REDEFINED, and each item of a redefinition chain names the next
 * one (the item to its right) in redefines;</li>
 * <li>a DEPENDING ON object carries F_OBJECT and one R_HBOUND entry in oadjust per table;</li>
 * <li>ostringd holds the PICTURE followed by the USAGE and SIGN text (INDEX or POINTER alone).</li>
 * </ul>
 */
public class JNICobolParser
{
	static final int ERR_SYNTAX      = DDefMessageConst.DDEF_COBOL_ERROR_CC001;
	static final int ERR_LEVEL       = DDefMessageConst.DDEF_COBOL_ERROR_CC002;
	static final int ERR_PICTURE     = DDefMessageConst.DDEF_COBOL_ERROR_CC003;
	static final int ERR_NO_PERIOD   = DDefMessageConst.DDEF_COBOL_ERROR_CC004;
	static final int ERR_NO_STORAGE  = DDefMessageConst.DDEF_COBOL_ERROR_CC005;
	static final int ERR_OCCURS      = DDefMessageConst.DDEF_COBOL_ERROR_CC006;
	static final int ERR_REDEFINES   = DDefMessageConst.DDEF_COBOL_ERROR_CC007;
	static final int ERR_DEPENDING   = DDefMessageConst.DDEF_COBOL_ERROR_CC008;
	static final int ERR_COPY        = DDefMessageConst.DDEF_COBOL_ERROR_CC009;
	static final int ERR_USAGE       = DDefMessageConst.DDEF_COBOL_ERROR_CC010;
	static final int ERR_DIGITS      = DDefMessageConst.DDEF_COBOL_ERROR_CC011;
	static final int ERR_SUBORDINATE = DDefMessageConst.DDEF_COBOL_ERROR_CC012;

	static final int MAX_COPY_NESTING = 16;

	static final String CLAUSE_WORDS = " PIC PICTURE USAGE DISPLAY COMP COMPUTATIONAL COMP-1 COMPUTATIONAL-1 COMP-2"
		+ " COMPUTATIONAL-2 COMP-3 COMPUTATIONAL-3 COMP-4 COMPUTATIONAL-4 COMP-5 COMPUTATIONAL-5 BINARY PACKED-DECIMAL"
		+ " INDEX POINTER SIGN LEADING TRAILING OCCURS REDEFINES VALUE VALUES SYNC SYNCHRONIZED JUST JUSTIFIED BLANK"
		+ " EXTERNAL GLOBAL ASCENDING DESCENDING INDEXED DEPENDING ";

	/** One word, literal or terminating period of the source. */
	static class Token
	{
		String text;
		boolean literal;
		boolean period;
		int line;
		String member;

		Token(String text, boolean literal, boolean period, int line, String member)
		{
			this.text = text;
			this.literal = literal;
			this.period = period;
			this.line = line;
			this.member = member;
		}

		String word()
		{
			return literal ? text : text.toUpperCase();
		}
	}

	/** One data description entry and, once the record is complete, its storage. */
	static class Item
	{
		int level;
		String name;
		Token at;
		String pic;
		String usage;
		boolean signClause;
		boolean signLeading;
		boolean signSeparate;
		boolean justRight;
		boolean occurs;
		int occMin;
		int occMax;
		String dependingOn;
		String redefName;
		Item redefTarget;
		Item nextRedef;
		boolean redefined;
		boolean adjustable;
		List<String> odoTables = new ArrayList<String>();
		Item parent;
		List<Item> children = new ArrayList<Item>();

		int type;
		int length;
		int displayLength;
		int p;
		int q;
		int sign;
		boolean signed;
		String ostring;
		int offset;
		int relStart;
		int mapRelStart;
		int trueLen;
		int mapLen;
		int number;
		int depth;
		int ndim;

		Item(int level, String name, Token at)
		{
			this.level = level;
			this.name = name;
			this.at = at;
		}
	}

	/** Reads one file or COPY member through the stack into tokens, including COPY members. */
	class Lexer
	{
		CBLparserStack stk;
		String member;
		int nesting;
		List<Token> out;
		StringBuilder literal;
		char quote;
		int literalLine;
		boolean joinWord;
		int copyStart = -1;

		Lexer(CBLparserStack stk, String member, int nesting, List<Token> out)
		{
			this.stk = stk;
			this.member = member;
			this.nesting = nesting;
			this.out = out;
		}

		boolean run()
		{
			String line;
			while ((line = stk.fcRead()) != null) {
				if (!scanLine(line, stk.getLineNumber()))
					return false;
			}
			if (literal != null && !endLiteral(""))
				return false;
			if (copyStart >= 0)
				return fail(ERR_COPY, "COPY", out.get(copyStart));
			return true;
		}

		boolean scanLine(String line, int lineNo)
		{
			if (line.length() < 8)
				return true;
			char indicator = line.charAt(6);
			if (indicator == '*' || indicator == '/' || indicator == 'D' || indicator == 'd')
				return true;
			String area = line.substring(7, Math.min(72, line.length()));
			int i = 0;
			int n = area.length();
			if (indicator == '-') {
				if (literal != null) {
					// a continued literal goes on after the quote that opens the continuation
					int q = area.indexOf(quote);
					if (q < 0)
						return true;
					i = q + 1;
				} else {
					joinWord = true;
				}
			} else if (literal != null && !endLiteral("")) {
				return false;
			}
			while (i < n) {
				if (literal != null) {
					int q = area.indexOf(quote, i);
					if (q < 0) {
						literal.append(area, i, n);
						return true;
					}
					if (q + 1 < n && area.charAt(q + 1) == quote) {
						literal.append(area, i, q + 2);
						i = q + 2;
						continue;
					}
					literal.append(area, i, q + 1);
					int e = q + 1;
					while (e < n && area.charAt(e) != ' ')
						e++;
					if (!endLiteral(area.substring(q + 1, e)))
						return false;
					i = e;
					continue;
				}
				char c = area.charAt(i);
				if (c == ' ') {
					i++;
					continue;
				}
				int s = i;
				while (i < n && area.charAt(i) != ' ' && area.charAt(i) != '\'' && area.charAt(i) != '"')
					i++;
				if (i < n && area.charAt(i) != ' ') {
					// a literal, possibly with a prefix such as X'..'
					quote = area.charAt(i);
					literal = new StringBuilder(area.substring(s, i + 1));
					literalLine = lineNo;
					i++;
					continue;
				}
				if (!word(area.substring(s, i), lineNo))
					return false;
			}
			return true;
		}

		boolean endLiteral(String tail)
		{
			String text = literal.toString();
			literal = null;
			joinWord = false;
			return emit(new Token(text, true, false, literalLine, member)) && word(tail, literalLine);
		}

		boolean word(String w, int lineNo)
		{
			while (w.endsWith(",") || w.endsWith(";"))
				w = w.substring(0, w.length() - 1);
			boolean period = w.endsWith(".");
			if (period)
				w = w.substring(0, w.length() - 1);
			while (w.endsWith(",") || w.endsWith(";"))
				w = w.substring(0, w.length() - 1);
			if (w.length() > 0) {
				Token last = out.isEmpty() ? null : out.get(out.size() - 1);
				if (joinWord && last != null && !last.period && !last.literal) {
					last.text = last.text + w;
				} else if (!emit(new Token(w, false, false, lineNo, member))) {
					return false;
				}
				joinWord = false;
			}
			return !period || emit(new Token(".", false, true, lineNo, member));
		}

		boolean emit(Token t)
		{
			if (copyStart < 0 && !t.literal && t.text.equalsIgnoreCase("COPY"))
				copyStart = out.size();
			out.add(t);
			if (copyStart >= 0 && t.period)
				return include();
			return true;
		}

		/** Replaces the COPY statement just read by the tokens of its member. */
		boolean include()
		{
			Token copy = out.get(copyStart);
			List<Token> operands = new ArrayList<Token>(out.subList(copyStart + 1, out.size() - 1));
			out.subList(copyStart, out.size()).clear();
			copyStart = -1;
			if (operands.isEmpty())
				return fail(ERR_COPY, "COPY", copy);
			Token nameTok = operands.get(0);
			String name = nameTok.text;
			if (nameTok.literal)
				name = name.substring(1, name.length() - 1);
			for (int j = 1; j < operands.size(); j++) {
				String w = operands.get(j).word();
				if ((w.equals("OF") || w.equals("IN")) && j + 1 < operands.size())
					j++;
				else if (!w.equals("SUPPRESS"))
					return fail(ERR_COPY, "COPY " + name + " " + operands.get(j).text, operands.get(j));
			}
			if (nesting >= MAX_COPY_NESTING)
				return fail(ERR_COPY, "COPY " + name, copy);
			if (!stk.fcOpen(name)) {
				// the failed open has pushed the outer file: give it a reader to close so the pop
				// brings the outer file back
				stk.inputBuffered = new BufferedReader(new StringReader(""));
				stk.fcClose();
				error = new CWReturnStatus();
				error.addMessage(DDefMessageConst.DDEF_ERROR_CONNECT, new Object[] { "Open", name, name });
				return false;
			}
			boolean ok = new Lexer(stk, name, nesting + 1, out).run();
			stk.fcClose();
			return ok;
		}
	}

	CWReturnStatus error;
	List<Token> tokens;
	int pos;

	/**
	 * @throws DDefException never; kept for the callers that catch it
	 */
	public JNICobolParser() throws DDefException
	{
	}

	/**
	 * Compiles the layout named by the stack.
	 *
	 * @param stk the parser stack; its file name is opened first
	 * @return [CBLMapHeader, Vector of CBLMapElement]* one pair per record, or one CWReturnStatus
	 */
	public Vector compile(CBLparserStack stk)
	{
		Vector result = new Vector();
		error = null;
		String layout = stk.getFileName();
		if (layout == null || !stk.fcOpen(layout)) {
			error = new CWReturnStatus();
			error.addMessage(DDefMessageConst.DDEF_ERROR_CONNECT, "Open", layout);
			result.add(error);
			return result;
		}
		String layoutMember = stk.getMember();
		tokens = new ArrayList<Token>();
		pos = 0;
		boolean ok = new Lexer(stk, null, 0, tokens).run();
		stk.fcClose();
		if (ok)
			ok = parse(layoutMember == null ? "LAYOUT" : layoutMember.toUpperCase(), result);
		if (!ok) {
			result.clear();
			result.add(error);
		}
		return result;
	}

	boolean fail(int code, String detail, Token at)
	{
		error = new CWReturnStatus();
		String member = at == null || at.member == null ? "layout" : at.member;
		error.addMessage(code, new Object[] { detail, String.valueOf(at == null ? 0 : at.line), member });
		return false;
	}

	Token peek()
	{
		return pos < tokens.size() ? tokens.get(pos) : null;
	}

	boolean peekIs(String words)
	{
		Token t = peek();
		return t != null && !t.period && !t.literal && (" " + words + " ").indexOf(" " + t.word() + " ") >= 0;
	}

	/** The next word of the entry, or null at its period or the end of the source. */
	String nextWord()
	{
		Token t = peek();
		if (t == null || t.period)
			return null;
		pos++;
		return t.word();
	}

	static boolean isNumber(String w)
	{
		return w != null && w.length() > 0 && w.length() < 10 && w.chars().allMatch(Character::isDigit);
	}

	static boolean isClauseWord(String w)
	{
		return CLAUSE_WORDS.indexOf(" " + w + " ") >= 0;
	}

	static String usageKind(String w)
	{
		switch (w) {
			case "DISPLAY":
				return "DISPLAY";
			case "COMP": case "COMPUTATIONAL": case "COMP-4": case "COMPUTATIONAL-4":
			case "COMP-5": case "COMPUTATIONAL-5": case "BINARY":
				return "BINARY";
			case "COMP-3": case "COMPUTATIONAL-3": case "PACKED-DECIMAL":
				return "PACKED";
			case "COMP-1": case "COMPUTATIONAL-1":
				return "FLOAT4";
			case "COMP-2": case "COMPUTATIONAL-2":
				return "FLOAT8";
			case "INDEX": case "POINTER":
				return w;
			default:
				return null;
		}
	}

	/** Reads the data description entries into records and adds their maps to the result. */
	boolean parse(String layoutMember, Vector result)
	{
		Item root = null;
		List<Item> stack = new ArrayList<Item>();
		int records = 0;
		while (pos < tokens.size()) {
			Token t = tokens.get(pos++);
			String w = t.word();
			if (t.period || w.equals("EJECT") || w.equals("SKIP1") || w.equals("SKIP2") || w.equals("SKIP3"))
				continue;
			if (t.literal || !isNumber(w) || w.length() > 2)
				return fail(ERR_LEVEL, t.text, t);
			int level = Integer.parseInt(w);
			if (level == 66 || level == 88) {
				while (pos < tokens.size() && !tokens.get(pos++).period)
					;
				continue;
			}
			if (level < 1 || (level > 49 && level != 77))
				return fail(ERR_LEVEL, t.text, t);
			Item it = parseEntry(level, t);
			if (it == null)
				return false;
			if (level == 1 || level == 77) {
				if (root != null && !finish(root, ++records, result))
					return false;
				root = it;
				stack.clear();
				stack.add(it);
				if (level == 77) {
					if (!finish(root, ++records, result))
						return false;
					root = null;
				}
				continue;
			}
			if (root == null) {
				root = new Item(1, layoutMember, t);
				stack.clear();
				stack.add(root);
			}
			while (stack.size() > 1 && stack.get(stack.size() - 1).level >= level)
				stack.remove(stack.size() - 1);
			Item parent = stack.get(stack.size() - 1);
			it.parent = parent;
			parent.children.add(it);
			stack.add(it);
		}
		return root == null || finish(root, ++records, result);
	}

	Item parseEntry(int level, Token levelTok)
	{
		Token t = peek();
		String name = "FILLER";
		if (t != null && !t.period && !t.literal && !isClauseWord(t.word())) {
			name = t.word();
			pos++;
		}
		Item it = new Item(level, name, levelTok);
		while (true) {
			t = peek();
			if (t == null) {
				fail(ERR_NO_PERIOD, name, levelTok);
				return null;
			}
			pos++;
			if (t.period)
				return it;
			String w = t.word();
			if (t.literal || isNumber(w)) {
				fail(isNumber(w) ? ERR_NO_PERIOD : ERR_SYNTAX, t.text, t);
				return null;
			}
			boolean ok = true;
			if (w.equals("PIC") || w.equals("PICTURE")) {
				if (peekIs("IS"))
					pos++;
				it.pic = nextWord();
				ok = it.pic != null;
			} else if (w.equals("USAGE")) {
				if (peekIs("IS"))
					pos++;
				String u = nextWord();
				ok = u != null && usageKind(u) != null;
				it.usage = u;
			} else if (usageKind(w) != null) {
				it.usage = w;
			} else if (w.equals("SIGN") || w.equals("LEADING") || w.equals("TRAILING")) {
				if (w.equals("SIGN")) {
					if (peekIs("IS"))
						pos++;
					w = nextWord();
				}
				ok = "LEADING".equals(w) || "TRAILING".equals(w);
				it.signClause = true;
				it.signLeading = "LEADING".equals(w);
				if (peekIs("SEPARATE")) {
					pos++;
					it.signSeparate = true;
					if (peekIs("CHARACTER"))
						pos++;
				}
			} else if (w.equals("OCCURS")) {
				if (!parseOccurs(it, t))
					return null;
			} else if (w.equals("REDEFINES")) {
				it.redefName = nextWord();
				ok = it.redefName != null;
			} else if (w.equals("VALUE") || w.equals("VALUES")) {
				if (peekIs("IS ARE"))
					pos++;
				if (peekIs("ALL"))
					pos++;
				ok = nextWord() != null;
			} else if (w.equals("SYNC") || w.equals("SYNCHRONIZED")) {
				if (peekIs("LEFT RIGHT"))
					pos++;
			} else if (w.equals("JUST") || w.equals("JUSTIFIED")) {
				if (peekIs("RIGHT"))
					pos++;
				it.justRight = true;
			} else if (w.equals("BLANK")) {
				if (peekIs("WHEN"))
					pos++;
				ok = peekIs("ZERO ZEROS ZEROES");
				pos++;
			} else if (!w.equals("EXTERNAL") && !w.equals("GLOBAL")) {
				ok = false;
			}
			if (!ok) {
				fail(ERR_SYNTAX, t.text, t);
				return null;
			}
		}
	}

	boolean parseOccurs(Item it, Token at)
	{
		String n1 = nextWord();
		if (!isNumber(n1))
			return fail(ERR_OCCURS, it.name, at);
		it.occurs = true;
		it.occMin = it.occMax = Integer.parseInt(n1);
		if (peekIs("TO")) {
			pos++;
			String n2 = nextWord();
			if (!isNumber(n2))
				return fail(ERR_OCCURS, it.name, at);
			it.occMax = Integer.parseInt(n2);
		}
		if (peekIs("TIMES"))
			pos++;
		if (peekIs("DEPENDING")) {
			pos++;
			if (peekIs("ON"))
				pos++;
			it.dependingOn = nextWord();
			while (it.dependingOn != null && peekIs("OF IN")) {
				pos++;
				pos++;
			}
		}
		while (peekIs("ASCENDING DESCENDING INDEXED")) {
			pos++;
			while (peekIs("KEY IS ARE BY"))
				pos++;
			while (peek() != null && !peek().period && !isClauseWord(peek().word()))
				pos++;
		}
		if (it.occMax < 1 || it.occMin > it.occMax || it.level == 1 || it.level == 77
				|| (it.occMin != it.occMax && it.dependingOn == null))
			return fail(ERR_OCCURS, it.name, at);
		return true;
	}

	/** Checks, lays out and maps one record. */
	boolean finish(Item root, int recordNumber, Vector result)
	{
		root.redefName = null;
		if (root.children.isEmpty()) {
			// an elementary 01 or 77 item becomes the only field of its record
			Item field = new Item(root.level, root.name, root.at);
			field.pic = root.pic;
			field.usage = root.usage;
			field.signClause = root.signClause;
			field.signLeading = root.signLeading;
			field.signSeparate = root.signSeparate;
			field.justRight = root.justRight;
			field.parent = root;
			root.children.add(field);
			root.pic = null;
			root.usage = null;
		}
		if (!check(root, null, false, false, false))
			return false;
		layout(root, 0);
		List<Item> order = new ArrayList<Item>();
		number(root, 0, 0, order);
		boolean adjustable = false;
		for (Item it : order) {
			if (it.dependingOn == null)
				continue;
			Item object = null;
			for (Item o : order) {
				if (o != it && o.name.equals(it.dependingOn) && o.children.isEmpty()) {
					object = o;
					break;
				}
			}
			if (object == null)
				return fail(ERR_DEPENDING, it.dependingOn, it.at);
			object.odoTables.add(it.name);
			adjustable = true;
			for (Item a = it; a != null; a = a.parent)
				a.adjustable = true;
		}
		result.add(header(root, recordNumber, order.size(), adjustable));
		result.add(elements(order));
		return true;
	}

	/** Validates the items and works out their types and sizes, with USAGE and SIGN inherited. */
	boolean check(Item it, String usage, boolean signClause, boolean signLeading, boolean signSeparate)
	{
		if (it.usage != null)
			usage = it.usage;
		if (it.signClause) {
			signClause = true;
			signLeading = it.signLeading;
			signSeparate = it.signSeparate;
		}
		if (it.redefName != null) {
			Item target = null;
			List<Item> siblings = it.parent.children;
			int k = siblings.indexOf(it);
			if (k > 0) {
				Item prev = siblings.get(k - 1);
				if (prev.name.equals(it.redefName))
					target = prev;
				else if (prev.redefTarget != null && prev.redefTarget.name.equals(it.redefName))
					target = prev.redefTarget;
				if (target != null) {
					prev.nextRedef = it;
					target.redefined = true;
					it.redefTarget = target;
				}
			}
			if (target == null)
				return fail(ERR_REDEFINES, it.redefName, it.at);
		}
		if (!it.children.isEmpty()) {
			if (it.pic != null)
				return fail(ERR_SUBORDINATE, it.name, it.at);
			it.type = CBLMapElement.T_CHAR;
			it.ostring = "GROUP";
			for (Item child : it.children) {
				if (!check(child, usage, signClause, signLeading, signSeparate))
					return false;
			}
			return true;
		}
		String kind = usage == null ? "DISPLAY" : usageKind(usage);
		String usageText = usage == null || kind.equals("DISPLAY") ? "" : " " + usage;
		if (it.pic == null) {
			if (kind.equals("INDEX") || kind.equals("POINTER")) {
				it.type = kind.equals("INDEX") ? CBLMapElement.T_INDEX : CBLMapElement.T_POINTER;
				it.length = it.displayLength = 4;
				it.ostring = kind;
			} else if (kind.startsWith("FLOAT")) {
				it.type = CBLMapElement.T_FLTBIN;
				it.length = kind.equals("FLOAT4") ? 4 : 8;
				it.displayLength = kind.equals("FLOAT4") ? 14 : 24;
				it.signed = true;
				it.sign = Signage_Enum.SignImbedded;
				it.ostring = usage;
			} else {
				return fail(ERR_NO_STORAGE, it.name, it.at);
			}
			return true;
		}
		return picture(it, kind, usageText, signClause, signLeading, signSeparate);
	}

	/** Expands the PICTURE (CR and DB become c and d) and sets the item's type and sizes. */
	boolean picture(Item it, String kind, String usageText, boolean signClause, boolean signLeading, boolean signSeparate)
	{
		StringBuilder e = new StringBuilder();
		String pic = it.pic;
		for (int i = 0; i < pic.length(); ) {
			char c = pic.charAt(i);
			if (pic.startsWith("CR", i) || pic.startsWith("DB", i)) {
				e.append(c == 'C' ? 'c' : 'd');
				i += 2;
			} else if (c == '(') {
				int j = pic.indexOf(')', i);
				if (j < 0 || e.length() == 0 || !isNumber(pic.substring(i + 1, j)) || j - i > 7)
					return fail(ERR_PICTURE, pic, it.at);
				int count = Integer.parseInt(pic.substring(i + 1, j));
				if (count < 1)
					return fail(ERR_PICTURE, pic, it.at);
				char last = e.charAt(e.length() - 1);
				for (int k = 1; k < count; k++)
					e.append(last);
				i = j + 1;
			} else if ("AX9SVPZ*+-B0/,.$EGN".indexOf(c) >= 0) {
				e.append(c);
				i++;
			} else {
				return fail(ERR_PICTURE, pic, it.at);
			}
		}
		String x = e.toString();
		int n9 = count(x, "9");
		String numeric = x.replaceAll("[9SVP]", "");
		boolean display = kind.equals("DISPLAY");
		it.ostring = pic + usageText;
		if (count(x, "GN") > 0) {
			if (x.replaceAll("[GNB]", "").length() > 0)
				return fail(ERR_PICTURE, pic, it.at);
			it.type = CBLMapElement.T_DBCS;
			it.length = 2 * x.length();
		} else if (count(x, "AX") > 0) {
			if (x.replaceAll("[AX9B0/]", "").length() > 0)
				return fail(ERR_PICTURE, pic, it.at);
			it.type = CBLMapElement.T_CHAR;
			it.length = x.length();
		} else if (numeric.length() == 0) {
			// numeric: S first, at most one V, P only at either end of the digits
			if (count(x, "V") > 1 || !x.matches("S?(V|VP+|P+V?)?9+(V9*)?(P+V?)?"))
				return fail(ERR_PICTURE, pic, it.at);
			String digits = x.replace("S", "");
			int point = digits.indexOf('V');
			digits = digits.replace("V", "");
			if (point < 0)
				point = digits.startsWith("P") ? 0 : digits.length();
			it.p = n9;
			it.q = digits.length() - point - count(digits.substring(0, point), "P");
			it.signed = x.startsWith("S");
			if (n9 > 31)
				return fail(ERR_DIGITS, pic, it.at);
			if (display) {
				it.type = CBLMapElement.T_FIXPIC;
				it.length = n9 + (it.signed && signClause && signSeparate ? 1 : 0);
			} else if (kind.equals("PACKED")) {
				it.type = CBLMapElement.T_FIXDEC;
				it.length = n9 / 2 + 1;
			} else if (kind.equals("BINARY")) {
				if (n9 > 18)
					return fail(ERR_DIGITS, pic, it.at);
				it.type = CBLMapElement.T_COMP4;
				it.length = n9 <= 4 ? 2 : n9 <= 9 ? 4 : 8;
			} else {
				return fail(ERR_USAGE, usageText.trim(), it.at);
			}
			if (it.signed) {
				it.sign = Signage_Enum.SignImbedded;
				if (display && signClause) {
					it.sign = signSeparate ? (signLeading ? Signage_Enum.SignSeparateLeading : Signage_Enum.SignSeparateTrailing)
							: (signLeading ? Signage_Enum.SignImbeddedLeading : Signage_Enum.SignImbedded);
					it.ostring = it.ostring + " SIGN " + (signLeading ? "LEADING" : "TRAILING") + (signSeparate ? " SEPARATE" : "");
				}
			}
			it.displayLength = n9 + (it.signed ? 1 : 0) + (it.q > 0 ? 1 : 0);
			return true;
		} else if (x.matches("9+\\.9+")) {
			// a zoned number with an explicit decimal point
			it.type = CBLMapElement.T_FIXPIC;
			it.length = it.displayLength = x.length();
			it.p = n9;
			it.q = x.length() - x.indexOf('.') - 1;
		} else {
			// numeric edited
			if (x.replaceAll("[9VPZ*+\\-cdB0/,.$E]", "").length() > 0)
				return fail(ERR_PICTURE, pic, it.at);
			it.type = CBLMapElement.T_PIC;
			it.length = x.replaceAll("[VP]", "").length() + count(x, "cd");
			it.p = count(x, "9Z*");
			int point = Math.max(x.indexOf('.'), x.indexOf('V'));
			it.q = point < 0 ? 0 : count(x.substring(point), "9Z*");
		}
		if (!display)
			return fail(ERR_USAGE, usageText.trim(), it.at);
		if (it.displayLength == 0)
			it.displayLength = it.length;
		return true;
	}

	static int count(String s, String chars)
	{
		int n = 0;
		for (int i = 0; i < s.length(); i++) {
			if (chars.indexOf(s.charAt(i)) >= 0)
				n++;
		}
		return n;
	}

	/**
	 * Sets the offsets (first occurrence) and the true and map lengths of one occurrence. In the
	 * map length a fixed OCCURS item counts once and a DEPENDING ON item at its maximum.
	 */
	void layout(Item it, int offset)
	{
		it.offset = offset;
		if (it.children.isEmpty()) {
			it.trueLen = it.mapLen = it.length;
			return;
		}
		int end = 0;
		int mapEnd = 0;
		for (Item c : it.children) {
			c.relStart = c.redefTarget != null ? c.redefTarget.relStart : end;
			c.mapRelStart = c.redefTarget != null ? c.redefTarget.mapRelStart : mapEnd;
			layout(c, offset + c.relStart);
			end = Math.max(end, c.relStart + c.trueLen * (c.occurs ? c.occMax : 1));
			mapEnd = Math.max(mapEnd, c.mapRelStart + c.mapLen * (c.dependingOn != null ? c.occMax : 1));
		}
		it.trueLen = end;
		it.mapLen = mapEnd;
	}

	void number(Item it, int depth, int dims, List<Item> order)
	{
		it.depth = depth;
		it.ndim = it.occurs ? dims + 1 : dims;
		order.add(it);
		it.number = order.size();
		for (Item c : it.children)
			number(c, depth + 1, it.occurs ? dims + 1 : dims, order);
	}

	CBLMapHeader header(Item root, int recordNumber, int entries, boolean adjustable)
	{
		CBLMapHeader h = new CBLMapHeader();
		h.setEntryNumber(recordNumber);
		h.setVersion('1');
		h.setName(root.name);
		h.setRsize(root.trueLen);
		h.setMsize(entries + 1);
		h.setNmap(entries + 2);
		h.setOmap(1);
		h.setFlag(adjustable ? CBLMapHeader.H_ADJUSTABLE : 0);
		return h;
	}

	Vector elements(List<Item> order)
	{
		Vector v = new Vector();
		for (Item it : order) {
			CBLMapElement e = new CBLMapElement();
			boolean group = !it.children.isEmpty();
			e.setEntryNumber(it.number);
			e.oname = it.name;
			e.level = it.level;
			e.depth = it.depth;
			e.offset = it.offset;
			e.length = it.mapLen;
			e.displaylength = group ? it.mapLen : it.displayLength;
			e.sign = it.sign;
			e.type = it.type;
			e.p = it.p;
			e.q = it.q;
			e.alignment = CBLMapElement.AL_BYTE;
			e.parent = it.parent == null ? 0 : it.parent.number;
			e.child = group ? it.children.get(0).number : 0;
			if (it.parent != null) {
				List<Item> siblings = it.parent.children;
				int k = siblings.indexOf(it);
				e.lsibling = k > 0 ? siblings.get(k - 1).number : 0;
				e.rsibling = k + 1 < siblings.size() ? siblings.get(k + 1).number : 0;
			}
			e.ndim = it.ndim;
			if (it.ndim > 0) {
				// range is the item's own dimension: 0 for an item subscripted only by its parents
				int max = it.occurs ? it.occMax : 0;
				int min = it.occurs ? it.occMin : 0;
				e.oarrayd = new CBLOccurArray(it.mapLen, max, max, min, min);
				e.oarrayd.setRange(it.occurs ? 1 : 0);
			}
			e.oadjust = new Vector();
			for (String table : it.odoTables)
				e.oadjust.add(new CBLRedefObject(CBLRedefObject.R_HBOUND, table));
			e.redefines = it.nextRedef == null ? null : it.nextRedef.name;
			e.ostringd = it.ostring;
			e.flag = (group ? CBLMapElement.F_AGGREGATE : 0) | (it.signed ? 0 : CBLMapElement.F_UNSIGNED)
					| (it.redefined ? CBLMapElement.F_REDEFINED : 0) | (it.odoTables.isEmpty() ? 0 : CBLMapElement.F_OBJECT)
					| (it.adjustable ? CBLMapElement.F_ADJUSTABLE : 0) | (it.justRight ? CBLMapElement.F_JUSTRIGHT : 0);
			v.add(e);
		}
		CBLMapElement bottom = new CBLMapElement();
		bottom.setEntryNumber(order.size() + 1);
		bottom.type = CBLMapElement.T_BOTTOM;
		bottom.oname = "";
		bottom.ostringd = "";
		bottom.oadjust = new Vector();
		v.add(bottom);
		return v;
	}
}
