/*
 * Exposes a file on disk as a read-only java.sql.Clob, opening a new FileInputStream each time a
 * stream is requested. The File object is built from the stored name by whichever method first
 * needs it, and is then shared by the others. getSubString reads the whole file through
 * getCharacterStream into a buffer sized by length() and then slices it. When deleteOnDestroy is
 * set, finalize deletes the file. Write streams are new in-memory buffers that never reach the
 * file, and the setters return -1.
 */
package com.elnetec.dfdm.datatype;

public class FClob implements java.sql.Clob {

	private static final java.lang.String THIS_CLASS_NAME = FClob.class.getName();
	private static java.util.logging.Logger _javaLogger = java.util.logging.Logger.getLogger(THIS_CLASS_NAME);
	java.lang.String _fileName;
	java.io.File _file = null;
	boolean _deleteOnDestroy = false;
	/**
	 * Holds each byte stream opened by getAsciiStream and getCharacterStream (for the reader, its
	 * underlying stream); entries are only ever added.
	 */
	java.util.Vector _inputStreams = new java.util.Vector();
	
public FClob (java.lang.String fileName)  {
	_fileName = fileName;
}

public FClob (java.lang.String fileName, boolean deleteOnDestroy)  {
	_fileName = fileName;
	_deleteOnDestroy = deleteOnDestroy;
}
/**
 * Runs when the object is collected. With deleteOnDestroy it builds the File if no accessor has,
 * then deletes the file by name.
 */
protected void finalize() {
	if (_deleteOnDestroy) {
	if (_file == null) {
		_file = new java.io.File(_fileName);
	}
	_file.delete();
	}
}
public void free() throws java.sql.SQLException {
}
public java.io.InputStream getAsciiStream() throws java.sql.SQLException {
	if (_file == null) {
		_file = new java.io.File(_fileName);
	}
	try {
		java.io.InputStream is = new java.io.FileInputStream(_file);
		_inputStreams.add(is);
		return is;
	}
	catch (java.io.FileNotFoundException ex) {
		throw new java.sql.SQLException(ex.toString());
	}
}
public java.io.Reader getCharacterStream() throws java.sql.SQLException {
	if (_file == null) {
		_file = new java.io.File(_fileName);
	}
	try {
		java.io.InputStream is = new java.io.FileInputStream(_file);
		// With no charset given, InputStreamReader decodes the bytes using the platform default
		// charset.
		java.io.Reader rd = new java.io.InputStreamReader(is);
		_inputStreams.add(is);
		return rd;
	}
	catch (Exception ex) {
		throw new java.sql.SQLException(ex.toString());
	}
}
public java.io.Reader getCharacterStream(long pos, long length) throws java.sql.SQLException {
	return null;
}
public java.lang.String getFileName() {
	return _fileName;
}
public long length() {
	if (_file == null) {
		_file = new java.io.File(_fileName);
	}
	return _file.length();
}
public long position(String searchstr, long start) {

	_javaLogger.log(java.util.logging.Level.INFO,"Inside position(String searchstr,long start) Method of FClob class");
	return 0;
}
public long position(java.sql.Clob searchstr, long start) {

	_javaLogger.log(java.util.logging.Level.INFO,"Inside position(Clob searchstr, long start) Method of FClob class");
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
	// The buffer length is the file size in bytes, so a 10-byte file gives 10 chars. The loop
	// keeps reading until the buffer is full or the stream ends, because one read may return fewer
	// chars.
	char[] cbuf = new char[(int)length()];
	try {
		int off = 0;
		int n;
		while (off < cbuf.length && (n = rd.read(cbuf, off, cbuf.length - off)) != -1) {
			off += n;
		}
	}
	catch (java.io.IOException ex) {
		_javaLogger.logp(java.util.logging.Level.WARNING, THIS_CLASS_NAME, "getSubString(pos, len)",ex.getMessage());
		return null;
	}
	finally {
		try {
			rd.close();
		}
		catch (java.io.IOException ex) {
		}
	}
	// pos is 1-based, so pos 3 with len 4 copies buffer indexes 2 through 5. A range past the
	// buffer end makes the String constructor throw IndexOutOfBoundsException.
	return new java.lang.String(cbuf, (int)pos-1,len);
}
public void truncate(long len) throws java.sql.SQLException {
}
public java.io.Writer setCharacterStream(long pos) throws java.sql.SQLException {
	return new java.io.CharArrayWriter();
}
public java.io.OutputStream setAsciiStream(long pos) throws java.sql.SQLException {
	return new java.io.ByteArrayOutputStream();
}
public int setString(long pos, java.lang.String str)  throws java.sql.SQLException {
	return -1;
}
public int setString(long pos, java.lang.String str, int offset, int len) throws java.sql.SQLException {
	return -1;
}
}
