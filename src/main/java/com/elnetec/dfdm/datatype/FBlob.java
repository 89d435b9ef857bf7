package com.elnetec.dfdm.datatype;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides a Java Representation of a JDBC Blob type whose
 * data is read from a file.
 *
 */

public class FBlob implements Blob
{
    private static final String THIS_CLASS_NAME = FBlob.class.getName();

    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

    /**
     * Constructs a FBlob object from a file name.
     *
     * @param fileName The file name of a blob to be mapped to this FBlob.
     */
    public FBlob(String fileName)
    {
        this._fileName = fileName;
    }

    public FBlob(String fileName, boolean deleteOnDestroy)
    {
        this._fileName = fileName;
        this._deleteOnDestroy = deleteOnDestroy;
    }

    /**
     * Deletes the backing file if this FBlob was created with
     * deleteOnDestroy set.
     */
    @Override
    protected void finalize()
    {
        // Runs only when the garbage collector finalizes this object, which may be late or never.
        // The result of delete is not checked.
        if (this._deleteOnDestroy) {
            if (this._file == null) {
                this._file = new File(this._fileName);
            }

            this._file.delete();
        }
    }

    /**
     * This method returns a FileInputStream. It refers to the BLOB data
     * directly from the stored File. This method does not read in the
     * entire contents of the BLOB field.
     *
     * @return a FileInputStream of the content in the current BLOB field
     * @throws SQLException Reference file could not be found
     */
    public InputStream getBinaryStream() throws SQLException {
        InputStream is;
        // The File is built once from _fileName and cached for every later call.
        if (_file == null) {
            _file = new File(_fileName);
        }
        try {
            is = new FileInputStream(_file);
        }
        catch (FileNotFoundException ex) {
            throw new SQLException(ex.toString());
        }
        // The caller owns this stream and must close it.
        return is;
    }

    public byte[] getBytes(long pos, int length) throws SQLException
    {
        if (_file == null)
        {
            _file = new File(_fileName);
        }

        FileInputStream fInS;

        try {
            fInS = new FileInputStream(_file);
        } catch (FileNotFoundException ex) {
            throw new SQLException(ex.toString());
        }

        try {
            long bs = 0;
            if (pos > 0)
            {
                try {
                    // JDBC positions start at 1, so pos 4 skips 3 bytes.
                    bs = fInS.skip(pos - 1);
                } catch (IOException ex) {
                    throw new SQLException(ex.toString());
                }
            }

            // The array runs from pos for at most length bytes, stopping at the end of the file, so
            // a 10-byte file read at pos 4 with length 20 gives 7 bytes. A pos of 0 or less starts
            // at the first byte. The stream is closed below.
            int n = (int) Math.min(length() - bs, length);
            byte[] b = new byte[n];

            try {
                fInS.read(b, 0, n);
            }
            catch (IOException ex) {
                throw new SQLException(ex.toString());
            }
            return b;
        } finally {
            try {
                fInS.close();
            } catch (IOException ex) {
                // Nothing more can be done if closing fails here.
            }
        }
    }

    /**
     * Returns the file name of the BLOB data.
     *
     * @return the file name of the BLOB data.
     */
    public String getFileName()
    {
        return this._fileName;
    }

    /**
     * returns the length of the File in bytes
     */
    public long length() throws SQLException
    {
        if (_file == null)
            _file = new File(_fileName);
        // File.length returns 0 when the file does not exist.
        return _file.length();
    }

    public long position(Blob pattern, long start) throws SQLException
    {
        _javaLogger.log(Level.INFO, "Inside position(Blob pattern, long start) Method of FBlob class");
        // No search is done, and the result is always 0.
        return 0;
    }

    public long position(byte[] pattern, long start) throws SQLException
    {
        _javaLogger.log(Level.INFO, "Inside position(byte pattern[], long start) Method of FBlob class");
        return 0;
    }

    boolean _deleteOnDestroy = false;
    File _file = null;
    String _fileName;

    public void free() throws SQLException {
    }

    public InputStream getBinaryStream(long pos, long length) throws SQLException {
        // Returns null; getBinaryStream() with no arguments gives the data.
        return null;
    }

    public OutputStream setBinaryStream(long pos) throws SQLException {
        // The returned stream is not connected to the file, so bytes written to it are not stored.
        return new ByteArrayOutputStream();
    }

    public int setBytes(long pos, byte[] bytes) throws SQLException {
        return -1;
    }

    public int setBytes(long pos, byte[] bytes, int offset, int len)
            throws SQLException {
        return -1;
    }

    public void truncate(long len) throws SQLException {
    }
}
