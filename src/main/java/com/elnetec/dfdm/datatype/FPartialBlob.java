/*
 * Presents one byte range of a file as a read-only java.sql.Blob, described by a string of offset,
 * length and file name. The constructor parses that string once. getBinaryStream reopens the file,
 * reads exactly that range into memory and closes the file before returning a
 * ByteArrayInputStream. getBytes is built on that stream, and length() reports the parsed range
 * length rather than the file size. Pattern searches log and return 0, and the write methods touch
 * nothing.
 */
package com.elnetec.dfdm.datatype;

import java.sql.Blob;

public class FPartialBlob implements java.sql.Blob {

	private static final java.lang.String THIS_CLASS_NAME = FPartialBlob.class.getName();
	private static java.util.logging.Logger _javaLogger = java.util.logging.Logger.getLogger(THIS_CLASS_NAME);

	private long _offset = 0;
	private long _length = 0;

	java.lang.String _fileName;
	java.io.File _file = null;
	
// fileData has the form "offset:length:fileName"
public FPartialBlob (java.lang.String fileData)  {
	// Only the first two colons split the string, so "10:20:a:b" gives offset 10, length 20 and
	// name "a:b". A missing colon gives index -1 and substring throws; a non-numeric field makes
	// parseLong throw NumberFormatException.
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
public java.io.InputStream getBinaryStream() throws java.sql.SQLException {
	try {
	java.io.InputStream is = new java.io.FileInputStream(_file);
	// The buffer is sized to the whole range. If the file ends early, the remaining bytes stay
	// zero.
	byte [] b = new byte[(int)_length];
	try {
		long skipped = 0;
		// skip may move fewer bytes than asked, or none. After a zero skip, one byte is read so
		// that end of file can be told apart from a stall; at end of file the loop stops.
		while (skipped < _offset) {
			long n = is.skip(_offset - skipped);
			if (n <= 0) {
				if (is.read() < 0) {
					break;
				}
				n = 1;
			}
			skipped += n;
		}
		int got = 0;
		// Each read may return fewer bytes than asked, so the loop repeats until the buffer is
		// full or the stream ends.
		while (got < b.length) {
			int n = is.read(b, got, b.length - got);
			if (n < 0) {
				break;
			}
			got += n;
		}
	} finally {
		// Closing here releases the file even when a read fails. The outer catches then turn the
		// IOException into an SQLException.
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
public java.io.InputStream getBinaryStream(long pos, long length) throws java.sql.SQLException {
	return null;
}
/**
 * pos is 1-based, and pos 0 or less starts at the range start. For example, with _length 20 and
 * pos 5, 4 bytes are skipped and at most 16 bytes, and no more than length, are returned. The size
 * uses bs, the count actually skipped.
 */
public byte[] getBytes(long pos, int length) throws java.sql.SQLException {
	java.io.InputStream inStream = getBinaryStream();
	long bs = 0;
	if(pos > 0) {
		try {
			bs = inStream.skip(pos - 1);
		}catch (java.io.IOException ex) {
			throw new java.sql.SQLException(ex.toString());
		}
	}
	byte[] b = new byte[(int)Math.min(_length - bs, length)];
	try {
		// A single read is enough here, because a ByteArrayInputStream returns every remaining
		// byte up to b.length.
		inStream.read(b, 0, b.length);
		inStream.close();
		return b;
	}
	catch(java.io.IOException ex) {
		throw new java.sql.SQLException(ex.toString());
	}
}
public long length() throws java.sql.SQLException {

	return _length;
}
public long position(Blob pattern,long start) throws java.sql.SQLException {
	_javaLogger.log(java.util.logging.Level.INFO,"Inside position(Blob pattern, long start) Method of FBlob class");
	return 0;
}
public long position(byte pattern[],long start)  throws java.sql.SQLException{
	_javaLogger.log(java.util.logging.Level.INFO,"Inside position(byte pattern[], long start) Method of FBlob class");
	return 0;
}
public void free() throws java.sql.SQLException {

}
public void truncate(long len) throws java.sql.SQLException {

}
public java.io.OutputStream setBinaryStream(long pos) throws java.sql.SQLException {

	return new java.io.ByteArrayOutputStream();
}
public int setBytes(long pos, byte[] bytes) throws java.sql.SQLException {
	return -1;
}
public int setBytes(long pos, byte[] bytes, int offset, int len) throws java.sql.SQLException {
	return -1;
}
}
