/*
 * Holds characters in memory as a read-only java.sql.Clob, built from a String or from a copy of a
 * char array. Each stream request builds a new String from the array. getSubString reads that text
 * through getCharacterStream into a buffer of length() chars, then slices it with a 1-based
 * position. Search methods log and return 0; setters return -1.
 */
package com.elnetec.dfdm.datatype;

public class MClob implements java.sql.Clob{

	private static final String THIS_CLASS_NAME = MClob.class.getName();
	private static java.util.logging.Logger _javaLogger = java.util.logging.Logger.getLogger(THIS_CLASS_NAME);
	char [] _charArray;
	
public MClob(String s) {
	// A null String is kept as a null array. The char[] constructor, by contrast, copies its array
	// and so needs it to be non-null.
	if (s != null) {
		_charArray = s.toCharArray();
	}
	else {
		_charArray = null;
	}
}
public MClob(char[] c) {
	_charArray = new char[c.length];
	java.lang.System.arraycopy(c, 0, _charArray, 0, c.length);
}
public java.io.InputStream getAsciiStream() throws java.sql.SQLException {
	// StringBufferInputStream keeps only the low eight bits of each char.
	return new java.io.StringBufferInputStream(new String(_charArray));
}
public java.io.Reader getCharacterStream() throws java.sql.SQLException {
	return new java.io.StringReader(new String(_charArray));
}
public java.io.Reader getCharacterStream(long pos, long length) throws java.sql.SQLException {
	return null;
}
public long length() {
	return _charArray.length;
}
public long position(java.sql.Clob searchstr, long start) {

	_javaLogger.log(java.util.logging.Level.INFO,"Inside position(Clob searchstr, long start) Method of MClob class");
	return 0;
}
public long position(String searchstr, long start) {

	_javaLogger.log(java.util.logging.Level.INFO,"Inside position(String searchstr,long start) Method of MClob class");
	return 0;
}
public java.lang.String getSubString(long pos, int len)  {
	java.io.Reader rd = null;
	try {
	rd = getCharacterStream();
	}
	catch (java.sql.SQLException ex) {
		_javaLogger.logp(java.util.logging.Level.WARNING, THIS_CLASS_NAME, "getSubString(pos, len)",ex.getMessage());
		return null;
	}
	char[] cbuf = new char[(int)length()];
	try {
		// A StringReader over the whole text fills the buffer in a single read.
		rd.read(cbuf, 0,(int)length());
	}
	catch (java.io.IOException ex) {
		_javaLogger.logp(java.util.logging.Level.WARNING, THIS_CLASS_NAME, "getSubString(pos, len)",ex.getMessage());
	}
	// For "hello", pos 2 and len 3 take indexes 1 to 3, giving "ell". An out-of-range slice throws
	// IndexOutOfBoundsException.
	return new java.lang.String(cbuf, (int)pos-1,len);
}
public void free() throws java.sql.SQLException {
}
public void truncate(long len) throws java.sql.SQLException {
}
public java.io.Writer setCharacterStream(long pos) throws java.sql.SQLException {
	return new java.io.CharArrayWriter();
}
public java.io.OutputStream setAsciiStream(long pos) throws java.sql.SQLException {
	return new java.io.ByteArrayOutputStream();
}
public int setString(long pos, String str)  throws java.sql.SQLException {
	return -1;
}
public int setString(long pos, String str, int offset, int len) throws java.sql.SQLException {
	return -1;
}
}
