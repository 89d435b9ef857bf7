/*
 * Presents one byte range of a file as a read-only java.sql.Clob, described by an
 * "offset:length:fileName" string that the constructor parses. getAsciiStream and
 * getCharacterStream each reopen the file, skip to the offset, read the range into a byte array
 * and close the file. They then return an in-memory stream, and the character stream decodes it
 * with the default charset. getSubString reads that character stream into a buffer of _length
 * chars and slices it with a 1-based position. Search methods log and return 0; setters return -1.
 */
package com.elnetec.dfdm.datatype;

public class FPartialClob implements java.sql.Clob{

	private static final java.lang.String THIS_CLASS_NAME = FPartialClob.class.getName();
	private static java.util.logging.Logger _javaLogger = java.util.logging.Logger.getLogger(THIS_CLASS_NAME);

	private long _offset = 0;
	private long _length = 0;

	java.lang.String _fileName;
	java.io.File _file = null;

	// fileData has the form "offset:length:fileName"
	public FPartialClob (java.lang.String fileData)  {
		// The split is the same as in FPartialBlob: only the first two colons count, and bad
		// numbers throw NumberFormatException.
		int index0 = fileData.indexOf(":", 0);
		java.lang.String index0str = fileData.substring(0, index0);
		int index1 = fileData.indexOf(":", index0 + 1);
		java.lang.String index1str = fileData.substring(index0+1, index1);
		java.lang.String index2str = fileData.substring(index1+1, fileData.length());
		_offset = java.lang.Long.parseLong(index0str);
		_length = java.lang.Long.parseLong(index1str);
		_fileName = index2str;
		if (_file == null) {
			_file = new java.io.File(_fileName);
		}

	}
	public java.io.InputStream getAsciiStream() throws java.sql.SQLException {
		try {
		java.io.InputStream is = new java.io.FileInputStream(_file);
		// The array always has _length bytes. One skip and one read fill it, and any positions
		// left unread stay zero.
		byte [] b = new byte[(int)_length];
		try {
		is.skip(_offset);
		is.read(b, 0, (int)_length);
		} finally {
		is.close();
		}
		java.io.ByteArrayInputStream inStream = new java.io.ByteArrayInputStream(b);
		return inStream;
		}
		catch (java.io.FileNotFoundException ex) {
			throw new java.sql.SQLException(ex.toString());
		}
		catch (java.io.IOException e) {
			throw new java.sql.SQLException(e.toString());
		}
	}
	public java.io.Reader getCharacterStream() throws java.sql.SQLException {

		try {
			java.io.InputStream is = new java.io.FileInputStream(_file);
			byte [] b = new byte[(int)_length];
			try {
				is.skip(_offset);
				is.read(b, 0, (int)_length);
			} finally {
				is.close();
			}
			java.io.ByteArrayInputStream inStream = new java.io.ByteArrayInputStream(b);
			// Decoding uses the platform default charset. Multi-byte characters therefore decode
			// to fewer chars than the _length bytes.
			java.io.Reader rd = new java.io.InputStreamReader(inStream);
			return rd;
			}
			catch (Exception ex) {
				throw new java.sql.SQLException(ex.toString());
			}
	}
	public java.io.Reader getCharacterStream(long pos, long length) throws java.sql.SQLException {
		return null;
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
			// The buffer is sized in bytes of the range and filled by a single read. After an
			// IOException the warning is logged, and the buffer, possibly partly filled, is still
			// sliced.
			char[] cbuf = new char[(int)_length];
			try {
				rd.read(cbuf, 0,(int)length());
			}
			catch (java.io.IOException ex) {
				_javaLogger.logp(java.util.logging.Level.WARNING, THIS_CLASS_NAME, "getSubString(pos, len)",ex.getMessage());
			}
			// pos is 1-based: pos 1 with len 5 takes indexes 0 through 4. A range past _length
			// throws IndexOutOfBoundsException.
			return new java.lang.String(cbuf, (int)pos-1,len);
	}
	public long length() {
		// This is the parsed range length in bytes, not the size of the file.
		return _length;
	}
	public long position(java.sql.Clob searchstr, long start) {
		_javaLogger.log(java.util.logging.Level.INFO,"Inside position(Clob searchstr, long start) Method of FClob class");
		return 0;
	}
	public long position(String searchstr, long start) {
		_javaLogger.log(java.util.logging.Level.INFO,"Inside position(String searchstr,long start) Method of FClob class");
		return 0;
	}
	public void free() throws java.sql.SQLException {
	}
	public void truncate(long len) throws java.sql.SQLException {
	}
	public java.io.OutputStream setAsciiStream(long pos) throws java.sql.SQLException {
		return new java.io.ByteArrayOutputStream();
	}
	public java.io.Writer setCharacterStream(long pos) throws java.sql.SQLException {
		return new java.io.CharArrayWriter();

	}
	public int setString(long pos, java.lang.String str)  throws java.sql.SQLException {
		return -1;
	}
	public int setString(long pos, java.lang.String str, int offset, int len) throws java.sql.SQLException {
		return -1;
	}
}
