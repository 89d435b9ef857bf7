/*
 * Holds bytes in memory as a read-only java.sql.Blob. The constructor copies the caller's array,
 * so later changes to that array do not affect the blob. getBinaryStream and getBytes both read
 * from this private copy. Pattern searches log and return 0, setters return -1, and write streams
 * are new buffers that never reach the blob.
 */
package com.elnetec.dfdm.datatype;

public class MBlob implements java.sql.Blob{

	private static final String THIS_CLASS_NAME = MBlob.class.getName();
	private static java.util.logging.Logger _javaLogger = java.util.logging.Logger.getLogger(THIS_CLASS_NAME);
	byte [] _blobByte;
	
public MBlob(byte [] b) {
	int len = b.length;
	_blobByte = new byte[len];
	java.lang.System.arraycopy(b, 0, _blobByte, 0, b.length);

}
public java.io.InputStream getBinaryStream() throws java.sql.SQLException {
	// Each call returns a new stream that starts at byte 0 of the internal copy.
	return new java.io.ByteArrayInputStream(_blobByte);
}
public java.io.InputStream getBinaryStream(long pos, long length) throws java.sql.SQLException {
	return null;
}
/**
 * pos is 1-based, and pos 0 or less starts at the first byte. At most length bytes are returned,
 * in a new array.
 */
public byte[] getBytes(long pos, int length) throws java.sql.SQLException {
	// For 10 bytes, pos 4 and length 5: from is 3 and the end is min(10, 8) = 8, so indexes 3 to 7
	// are returned. Adding as a long avoids int overflow for a large length. A negative length
	// makes the end fall before from, so copyOfRange throws IllegalArgumentException.
	int from = (int) Math.min(Math.max(pos - 1, 0), _blobByte.length);
	return java.util.Arrays.copyOfRange(_blobByte, from, (int) Math.min(_blobByte.length, from + (long) length));
}
public long length() throws java.sql.SQLException {
	int length = _blobByte.length;
	return _blobByte.length;
}
public long position(java.sql.Blob pattern, long start) throws java.sql.SQLException {

	_javaLogger.log(java.util.logging.Level.INFO,"Inside position(Blob pattern, long start) Method of MBlob class");
	return 0;
}
public long position(byte[] pattern, long start) throws java.sql.SQLException {

	_javaLogger.log(java.util.logging.Level.INFO,"Inside position(byte pattern[], long start) Method of MBlob class");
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
