package com.elnetec.dfdm.managerapi;

import com.elnetec.dfdm.communication.ConnectionException;
import com.elnetec.dfdm.communication.ConnectionInitializationException;
import com.elnetec.dfdm.communication.IMarshalable;
import com.elnetec.dfdm.communication.SocketFactory;
import com.elnetec.dfdm.communication.secure.SecureStoreIncorrectPasswordException;
import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;
import com.elnetec.dfdm.configurable.ISecurityProperties;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Reads and writes typed data over a socket connection.
 */

public final class MODEM
{
    private Socket _socket = null;
    private DataOutputStream _dataOutputStream = null;
    private DataInputStream _dataInputStream = null;


    /**
     * Constructor creates an instance of the MODEM class using the given Socket.
     *
     * @param theSocket -- Type: Socket to be specified Meaning: Actual socket.
     * @param theTimeout -- Type: int to be specified Meaning: Timeout in seconds.
     */
    public MODEM( Socket theSocket,
                  int theTimeout
                ) throws ManagerModemException
    {
        _socket = theSocket;

        try
        {
            setModemTimeout(theTimeout);
            _dataOutputStream = new DataOutputStream( new BufferedOutputStream(_socket.getOutputStream()) );
            _dataInputStream = new DataInputStream( new BufferedInputStream(_socket.getInputStream()) );
        }
        catch ( IOException ex )
        {
            throw new ManagerModemException( 92000, ex );
        }
    }

    /**
     * Constructor creates an instance of the MODEM class
     *
     * @param secProperties -- security properties used to create the socket.
     * @param theHost -- host to be specified. 
     * @param thePort -- port number; 0 for IPC communication 
     * and non-zero for TCP/IP communication.
     * @param theTimeout -- timeout in seconds.
     * 
     * @throws ManagerModemException 
     */
    public MODEM( ISecurityProperties secProperties, 
                  String theHost,
                  final int thePort,
                  final int theTimeout
                ) throws ManagerModemException
    {
        boolean useIpc = (thePort == 0 ? true : false);
          
        try
        {
            _socket = SocketFactory.getInstance().createSocket( theHost , thePort, secProperties, Globals.APP_TYPE.EXECUTION_SERVER, useIpc, useIpc);
            setModemTimeout(theTimeout);
            _dataOutputStream = new DataOutputStream( new BufferedOutputStream(_socket.getOutputStream()) );
            _dataInputStream = new DataInputStream( new BufferedInputStream(_socket.getInputStream()) );    
        }
        catch( UnknownHostException uhex )
        {
            throw new ManagerModemException( 92001, uhex ); 
        }
        catch( IOException ex )
        {
            throw new ManagerModemException( 92000, ex ); 
        }
        catch( SecureStoreIncorrectPasswordException ipe )
        {
        	throw new ManagerModemException(92028, ipe);
        }
        catch ( SecureStoreNotFoundException nfe )
        {
            throw new ManagerModemException(92027, nfe); 
        }
        catch ( ConnectionInitializationException se )
        {
            throw new ManagerModemException(92026, se);
        }
        catch ( ConnectionException se )
        {
            throw new ManagerModemException(92031, se); 
        }
    }


    /**
     * Closes the MODEM.
     */
    public void close() throws ManagerModemException
    {
        try
        {
            _dataInputStream.close();
            _dataOutputStream.close();
            _socket.close();
        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92002, ex);
        }
    }

    /**
     * Tells if the MODEM is closed or not.
     *
     * @return boolean -- Type: boolean to be specified Meaning: Type: boolean Meaning: True, if it is closed.
     *         False, if it is not closed.
     */
    public boolean isClosed()
    {
        return (_socket.isClosed());
    }


    /**
     * Writes the string vector data.
     *
     * @param strVectorTypeData -- Type: String vector to be specified Meaning: String vector to be written.
     */
    public void writeStringVector(Vector<String> strVectorTypeData) throws ManagerModemException
    {
        if (strVectorTypeData != null)
        {
            int vectorLen = strVectorTypeData.size();
            String vectorStr = null;
            
            writeInt(vectorLen);

            for (int i = 0; i < vectorLen; i++)
            {
                vectorStr = strVectorTypeData.get(i);
                writeString(vectorStr);
            }
        }
        else
        {
            writeInt(0);
        }
    }


    /**
     * Writes the Integer vector data.
     *
     * @param intVectorTypeData -- Type: Integer vector to be specified Meaning: Integer vector to be written.
     */
    public void writeIntegerVector(Vector<Integer> intVectorTypeData) throws ManagerModemException
    {
        if (intVectorTypeData != null)
        {
            int vectorLen = intVectorTypeData.size();

            writeInt(vectorLen);

            for (int i = 0; i < vectorLen; i++)
            {
                int vectorInt = intVectorTypeData.get(i).intValue();
                writeInt(vectorInt);
            }
        }
        else
        {
            writeInt(0);
        }
    }


    /**
     * Reads String vector data.
     *
     * @return Type: Vector Meaning: Read String vector data.
     */
    public Vector<String> readStringVector() throws ManagerModemException
    {
        Vector<String> strVect = new Vector<String>();
        int vectorLen = readInt();

        for (int i = 0; i < vectorLen; i++)
        {
            strVect.add(readString());
        }

        return strVect;
    }


    /**
     * Reads Integer vector data.
     *
     * @return Type: Vector Meaning: Read Integer vector data.
     */
    public Vector<Integer> readIntegerVector() throws ManagerModemException
    {
        Vector<Integer> intVect = new Vector<Integer>();
        int vectorLen = readInt();

        for (int i = 0; i < vectorLen; i++ )
        {
            int tempInt = readInt();
            intVect.add(new Integer(tempInt));
        }

        return intVect;
    }


    /**
     * Writes the intTypeData.
     *
     * @param integerTypeData -- Type: int to be specified Meaning: Integer type data.
     */
    public void writeInt(int integerTypeData) throws ManagerModemException
    {
        try
        {
            _dataOutputStream.writeInt(integerTypeData);
            _dataOutputStream.flush();
        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92003, ex);
        }
    }


    /**
     * Writes the boolTypeData.
     *
     * @param boolTypeData -- Type: boolean to be specified Meaning: boolean type data.
     */
    public void writeBoolean(boolean boolTypeData) throws ManagerModemException
    {
        try
        {
            _dataOutputStream.writeBoolean(boolTypeData);
            _dataOutputStream.flush();
        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92003, ex);
        }
    }


    /**
     * Writes the stringTypeData. A value starting with "file://" sends the content
     * of the named file, which is deleted afterwards.
     *
     * @param stringTypeData -- Type: java.lang.String to be specified Meaning: java.lang.String type data.
     */
    public void writeString(String stringTypeData) throws ManagerModemException
    {
        FileInputStream fis = null;
        try
        {
            if (stringTypeData != null)
            {
                if (stringTypeData.startsWith("file://"))
                {
                    String tempFileName = stringTypeData.substring("file://".length());
                    File tempFile = new File(tempFileName);
                    fis = new FileInputStream(tempFile);
                    _dataOutputStream.writeInt(fis.available());

                    byte[] buffer = new byte[65536];
                    int length = -1;
                    while ( (length = fis.read(buffer)) != -1)
                    {
                        _dataOutputStream.write(buffer, 0, length);
                        _dataOutputStream.flush();
                    }
                    fis.close();
                    tempFile.delete();
                }
                else
                {
                    byte[] replyMessage = stringTypeData.getBytes("UTF-8");
                    int length = replyMessage.length;
                    _dataOutputStream.writeInt(length);
                    _dataOutputStream.write(replyMessage);
                    _dataOutputStream.flush();
                }
            }
            else
            {
                writeInt(0);
            }
        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92003, ex);
        }
        
        finally 
        {
            if ( fis != null )
            {
                try
                {
                    fis.close();
                }
                catch ( Exception ex )
                {
                    fis = null;
                }
            }
        }
    }


    /**
     * Writes the stringTypeData.
     *
     * @param stringTypeData -- Type: String to be specified Meaning: String type data.
     * @param flushInd -- Type: boolean to be specified Meaning: True, if flush writer buffer.
     * False, otherwise.
     */
    public void writeString(String stringTypeData, boolean flushInd) throws ManagerModemException
    {
        try
        {
            if (stringTypeData == null)
            {
                throw new ManagerModemException(92006);
            }

            byte[] replyMessage = stringTypeData.getBytes("UTF-8");
            int length = replyMessage.length;
            _dataOutputStream.writeInt(length);
            _dataOutputStream.write(replyMessage);
            if (flushInd)
            {
                _dataOutputStream.flush();
            }
        }
        catch (IOException e)
        {
            throw new ManagerModemException(92003);
        }
    }


    /**
     * Reads the int data.
     *
     * @return Type: int Meaning: Read int data.
     */
    public int readInt() throws ManagerModemException
    {
        int intVal = 0;

        try
        {
            intVal = _dataInputStream.readInt();
        }
        catch (InterruptedIOException iex)
        {
            throw new ManagerModemException(92007, new String[] { ApplicationComponentLocator.getFAEXInstallationLocation() }, iex);

        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92004, ex);
        }

        return intVal;
    }


    /**
     * Reads the boolean data.
     *
     * @return Type: boolean Meaning: Read boolean data.
     */
    public boolean readBoolean() throws ManagerModemException
    {
        boolean boolVal = false;

        try
        {
            boolVal = _dataInputStream.readBoolean();
        }
        catch (InterruptedIOException iex)
        {
            throw new ManagerModemException(92007, new String[] { ApplicationComponentLocator.getFAEXInstallationLocation() }, iex);
        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92004, ex);
        }

        return boolVal;
    }


    /**
     * Reads the String data.
     *
     * @return Type: String Meaning: Read Strings data.
     */
    public String readString() throws ManagerModemException
    {
        int stringLength = -1;
        byte[] readBytes = null;
        String retStr = null;

        try
        {
            stringLength = readInt();

            readBytes = readLengthPrefixedData(stringLength);

            retStr = new String(readBytes, "UTF-8");
        }
        catch (InterruptedIOException iex)
        {
            throw new ManagerModemException(92007, new String[] { ApplicationComponentLocator.getFAEXInstallationLocation() }, iex);
        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92004, ex);
        }

        return retStr;
    }


    /**
     * Reads the byte array data.
     *
     * @return Type: byte[] Meaning: Read reply byte array data.
     */
    public byte[] readBytes() throws ManagerModemException
    {
        byte[] readBytes = null;
        try
        {
            int length = readInt();

            readBytes = readLengthPrefixedData( length );
        }
        catch (InterruptedIOException iex)
        {
            throw new ManagerModemException(92007, new String[] { ApplicationComponentLocator.getFAEXInstallationLocation() }, iex);
        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92004, ex);
        }
        
        return readBytes;
    }

    /**
     * Reads the given number of bytes, growing the buffer only as data arrives.
     */
    private byte[] readLengthPrefixedData(int length) throws IOException
    {
        if (length < 0)
        {
            throw new IOException("Invalid data length: " + length);
        }
        int chunkSize = Math.min(length, 65536);
        ByteArrayOutputStream data = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0)
        {
            int len = _dataInputStream.read(chunk, 0, Math.min(remaining, chunk.length));
            if (len < 0)
            {
                throw new EOFException();
            }
            data.write(chunk, 0, len);
            remaining -= len;
        }
        return data.toByteArray();
    }
    
    /**
     * Writes the byte array data.
     *
     * @param b -- Type: byte[] Meaning: The byte array data to write.
     */
    public void writeByteArray( byte[] b ) throws ManagerModemException
    {
        try
        {
        	_dataOutputStream.write( b, 0, b.length );
            _dataOutputStream.flush();
        }
        catch (IOException ex)
        {
            throw new ManagerModemException(92003, ex);
        }
    }


    /**
     * Writes the data present in the Reply object.
     *
     * @param theReply -- Type: Reply to be specified Meaning: Reply type object.
     */
    public void writeReply(Reply theReply) throws ManagerModemException
    {
        try
        {
            int replyCode = theReply.getReplyCode();
            writeInt(replyCode);

            writeVector(theReply.getReplyData());
        }
        catch (ReplyKeyException ex)
        {
            throw new ManagerModemException(92006, ex);
        }
    }

    
    /**
     * Writes the data present in the Reply object; does nothing for a null reply.
     *
     * @param theReply Reply object
     */
    public void writeReply2Engine(Reply theReply) throws ManagerModemException
    {
        if (theReply == null) return;  //nothing to send

        try
        {
            int replyCode = theReply.getReplyCode();
            writeInt(replyCode);
    
            writeVector(theReply.getReplyData());
        }
        catch (ReplyKeyException ex)
        {
            throw new ManagerModemException(92006, ex);
        }
    }
    

    /**
     * Writes the data present in the Reply object; does nothing for a null reply.
     * For reply code 507 the data is written as an error vector.
     *
     * @param theReply Reply object
     */
    public void writeReply2Client(Reply theReply) throws ManagerModemException
    {
        if (theReply == null) return;  //nothing to send

        try
        {
            int replyCode = theReply.getReplyCode();
            writeInt(replyCode);
            if (replyCode == MessageConst.RP_REMOVEOBJLISTFROMREP_ERROR) {
            	writeErrorVector(theReply.getReplyData());
            } else {
               	writeVector(theReply.getReplyData());
            }
        }
        catch (ReplyKeyException ex)
        {
            throw new ManagerModemException(92006, ex);
        }
    }
    
    
    
    private void writeErrorVector(Vector<Object> theVector) throws ManagerModemException {
    	Object[] elements = theVector.toArray();
    	String className = null;
    	int vectorLength = elements.length;
    	String element = null;
    	boolean flushInd = false;
    	
    	writeInt(vectorLength);
    	for (int i = 0; i < vectorLength; i++) {
    		className = elements[i].getClass().getName();
    		
    		if (!className.equalsIgnoreCase("java.lang.String")) {
                throw new ManagerModemException(92005);
            }

            element = (String) elements[i];
            if (element == null)
            {
                throw new ManagerModemException(92006);
            }
            
            if (i == vectorLength-1) {
            	flushInd = true;  //flush on last write of response vector
            }
            writeString(element, flushInd);
    		
    	}
    }

    /**
     * Writes the vector.
     *
     * @param theVector -- Type: Vector to be specified Meaning: Vector.
     */
    private void writeVector(Vector<Object> theVector) throws ManagerModemException
    {
        Object[] elements = theVector.toArray();
        String className = null;
        int vectorLength = elements.length;

        for (int i = 0; i < vectorLength; i++)
        {
            className = elements[i].getClass().getName();
            Class<?> whatClass = elements[i].getClass();

            String typeName = null;
            if (whatClass.isArray())
            {
                Class<?> typeOfArray = whatClass.getComponentType();
                typeName = typeOfArray.getName();
            }

            if (className.equalsIgnoreCase("java.lang.Integer"))
            {
                writeInt(((Integer) elements[i]));
            }
            else if (className.equalsIgnoreCase("java.lang.String"))
            {
                writeString((String) elements[i]);
            }
            else if (className.equalsIgnoreCase("java.lang.Boolean"))
            {
                writeBoolean(((Boolean) elements[i]));
            }
            else if (className.equalsIgnoreCase("java.util.Vector"))
            {
                if (isStringVector((Vector) elements[i]))
                {
                    writeStringVector((Vector) elements[i]);
                }
                else if (isIntegerVector((Vector) elements[i]))
                {
                    writeInt(((Vector) elements[i]).size());
                    writeVector((Vector) elements[i]);
                }
                else
                {
                    writeVector((Vector) elements[i]);
                }
            }
            else if(className.equalsIgnoreCase("java.util.Hashtable") || className.equalsIgnoreCase("java.util.HashMap") )
            {
                writeMap( (Map) elements[i] );
            }
            else if (className.equalsIgnoreCase("[Ljava.lang.String;"))
            {
                writeOneDimensionStringArray((String[]) elements[i]);
            }
            else if(className.equalsIgnoreCase("[[Ljava.lang.String;"))
            {
                writeTwoDimensionsStringArray((String[][]) elements[i]);
            }
            else if(whatClass.isArray() && typeName.equalsIgnoreCase("byte")) {
                writeByteArray( (byte[]) elements[i] );
            }
            else
            {
                throw new ManagerModemException(92005);
            }
        }
    }


    public void writeOneDimensionStringArray( String[] theOneDimensionStringArray ) throws ManagerModemException
    {
        if( theOneDimensionStringArray == null )
        {
            writeInt( -1 );
            return;
        }

        if ( theOneDimensionStringArray.length == 0 )
        {
            writeInt( 0 );
            return;
        }

        writeInt( theOneDimensionStringArray.length );

        for ( int i = 0; i < theOneDimensionStringArray.length; i ++ )
        {
            writeString( theOneDimensionStringArray[i] );
        }
    }


    public String[] readOneDimensionStringArray() throws ManagerModemException
    {
        String[] oneDimensionStringArray;

        int arrayLength = readInt();
        if( arrayLength == -1 ){
            oneDimensionStringArray = null;
            return oneDimensionStringArray;
        }

        if ( arrayLength == 0 )
        {
            oneDimensionStringArray = new String[ 0 ];
            return oneDimensionStringArray;
        }

        if ( arrayLength < 0 )
        {
            throw new ManagerModemException( 92004 );
        }

        List<String> elements = new ArrayList<String>();
        for ( int i = 0; i < arrayLength; i ++ )
        {
            elements.add( readString() );
        }
        oneDimensionStringArray = elements.toArray( new String[ 0 ] );

        return oneDimensionStringArray;
    }

    
    public String[][] readTwoDimensionsStringArray() throws ManagerModemException
    {
        String[][] twoDimensionsStringArray;

        int arrayLength_i = readInt();
        if( arrayLength_i == -1 ){
            twoDimensionsStringArray = null;
            return twoDimensionsStringArray;
        }

        if( arrayLength_i == 0 )
        {
            twoDimensionsStringArray = new String[ 0 ][ 0 ];
            return twoDimensionsStringArray;
        }

        if( arrayLength_i < 0 )
        {
            throw new ManagerModemException( 92004 );
        }

        int arrayLength_j = readInt();
        if( arrayLength_j < 0 )
        {
            throw new ManagerModemException( 92004 );
        }

        List<String[]> rows = new ArrayList<String[]>();
        for ( int i = 0; i < arrayLength_i; i ++ )
        {
            List<String> row = new ArrayList<String>();
            for( int j = 0; j < arrayLength_j; j ++ )
            {
                row.add( readString() );
            }
            rows.add( row.toArray( new String[ 0 ] ) );
        }
        twoDimensionsStringArray = rows.toArray( new String[ 0 ][] );

        return twoDimensionsStringArray;
    }


    public void writeTwoDimensionsStringArray( String[][] theTwoDimensionsStringArray ) throws ManagerModemException
    {
        if( theTwoDimensionsStringArray == null ){
            writeInt(-1);
            return;
        }

        if ( theTwoDimensionsStringArray.length == 0 )
        {
            writeInt(0);
            return;
        }

        writeInt(theTwoDimensionsStringArray.length);
        writeInt(theTwoDimensionsStringArray[0].length);

        for ( int i = 0; i < theTwoDimensionsStringArray.length; i ++ )
        {
            for( int j = 0; j < theTwoDimensionsStringArray[i].length; j++ )
            {
                writeString(theTwoDimensionsStringArray[i][j]);
            }
        }
    }

    /**
     * Tells if Vector has integer data.
     *
     * @param theVector -- Type: Vector to be specified Meaning: Vector.
     *
     * @return boolean -- Type: boolean to be specified Meaning: Type: boolean Meaning: True, if Vector has integer data.<br>
     *         False, otherwise.
     */
    private boolean isIntegerVector(Vector<Object> theVector)
    {
        boolean isInteger = true;

        for (int i = 0; i < theVector.size(); i++)
        {
            if (!(theVector.get(i) instanceof Integer))
            {
                isInteger = false;
                break;
            }
        }

        return isInteger;
    }


    /**
     * Tells if Vector has String data.
     *
     * @param theVector -- Type: Vector to be specified Meaning: Vector.
     *
     * @return boolean -- Type: boolean to be specified Meaning: Type: boolean Meaning: True, if Vector has String data.<br>
     *         False, otherwise.
     */
    private boolean isStringVector(Vector<Object> theVector)
    {
        boolean isString = true;

        for (int i = 0; i < theVector.size(); i++)
        {
            if (!(theVector.get(i) instanceof String))
            {
                isString = false;
                break;
            }
        }

        return isString;
    }

    /**
     * Writes the marshalable object to the output stream.
     */
    public void writeMarshalable(IMarshalable marshalable) throws ManagerModemException
    {
        try
        {
            marshalable.write( _dataOutputStream );
        }
        catch ( IOException e )
        {
            throw new ManagerModemException( 92009, e );
        }
    }

    public void writeMap( Map theMap ) throws ManagerModemException
    {
        writeInt( theMap.size() );

        Iterator mapIter = theMap.keySet().iterator();

        String mapKey = null;
        String mapData = null;
        while( mapIter.hasNext() )
        {
            mapKey = (String)mapIter.next();
            mapData = (String)theMap.get( mapKey );

            writeString( mapKey );
            writeString( mapData );
        }
    }

    public Map readMap() throws ManagerModemException
    {
        Map map = new HashMap();
        int mapLen = readInt();

        String tmpKey = null;
        String tmpData = null;
        for ( int i = 0; i < mapLen; i++ )
        {
            tmpKey = readString();
            tmpData = readString();
            map.put( tmpKey, tmpData );
        }

        return map;
    }

    /**
     * Empties buffered information on modem.
     * @throws ManagerModemException - contains details
     */
    public void purgeInputStream() throws ManagerModemException
    {
        try 
        {
            int numBytes = _dataInputStream.available();
            _dataInputStream.skip(numBytes);
        }
        catch ( IOException ex )
        {
            throw new ManagerModemException( 92008, ex );
        }
    }
    
    public void setModemTimeout( int theTimeout ) throws SocketException
    {
        _socket.setSoTimeout(theTimeout * 1000); // Timeout is in seconds
    }
    
    @Override
    public void finalize()
    {
        if( _socket != null )
        {
            try
            {
                _socket.close();
            }
            catch (IOException ignored) { /* do nothing */ }
        }
    }
    
    /**
     * Returns the local port of the underlying socket.
     * @return port number
     */
    public int getLocalPort()
    {
        return _socket.getLocalPort();
    }
    
    /**
     * Returns the remote port of the underlying socket.
     * 
     * @return port number of remote server
     */
    public int getPort()
    {
        return _socket.getPort();
    }
}
