package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * Static client for requests to the Manager. Each method writes a request code and its arguments
 * to the shared modem, then reads a status. Status 500 is followed by the payload, and status 501
 * by a CWException in XML form. Any other status ends the request with no exception and the
 * default result.
 */
@SuppressWarnings("javadoc")
public final class ManagerAPI implements MessageConst
{
    /**
     * One modem instance carries every request below. Each method's write sequence must match what
     * the Manager reads for that code, and its reads must match the reply layout.
     */
    private static MODEM _syncModem;

    /**
     * Message 357 -- Verify that the indicated data object reference is modifiable (write/update) in the current mainframe context.
     *
     * @param theExecServer   The Execution Server to be used for the request.
     * @param theToken      The tree hash code for the data object reference to verify.
     * @param theFQRecName  The fully qualified name of the data object reference being modified.
     * @param theRecAsXml   An optional XML-formatted data object reference used to find the instance that is being modified.
     *
     * @return  true if the requested data object reference can be updated at this time,
     *          false otherwise.
     *
     * @throws CWException
     */
    public static synchronized boolean verifyDataObjectModifiable(final ExecutionServer theExecServer, final int theToken, final String theFQRecName, final String theRecAsXml)    throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        // Fills execInfo before the command is built, because run() only reads host and port from
        // it.
        resolveExecutionServer(execInfo, theExecServer);

        // Anonymous commands capture only final locals and parameters, which is why the arguments
        // used inside run() are final.
        ManagerAPIRunnable command = new ManagerAPIRunnable(357)
        {
            public void run()
            {
                boolean ret = false;

                try
                {
                    // Discards leftover input from any earlier exchange so that the status read
                    // below belongs to this request.
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(357);

                    // Host and port of the resolved execution server go first, followed by the
                    // request arguments. The Manager reads them in this exact order.
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theFQRecName);
                    _syncModem.writeString(theRecAsXml);

                    // 500 carries the payload and 501 carries an error in XML. Other values fall
                    // to default.
                    switch (_syncModem.readInt())
                    {
                        case 500:
                            ret = _syncModem.readBoolean();
                            break;
                        case 501: // Error occurred
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90039, cwex) );
                            return;
                        // An unrecognised status leaves ret false and records no exception, so the
                        // caller cannot tell it apart from a "not modifiable" answer.
                        default:
                            break;
                    }
                }
                catch (ManagerModemException ex)
                {
                    // Modem failures are wrapped under the same code, 90039, as errors reported by
                    // the Manager.
                    setResultCWException(new ManagerException(90039, ex) );
                    return;
                }
                catch (CWException ex)
                {
                    // A CWException raised during the exchange, including one from fromXMLString,
                    // is recorded unchanged rather than wrapped.
                    setResultCWException(ex);
                    return;
                }

                setResultBoolean(ret);
            }
        };

        // All these methods are static synchronized on the class, so two callers cannot interleave
        // their writes and reads on the shared modem through them.
        instance().executeAPICommand(command);

        return command.getResultBoolean();
    }
    
    /**
     * Message 355 -- Gets file data of delimited file.
     *
     *
     * @param theExecServer Execution Server to be used for the request
     * @param theConnectionName Name of connection in a program for which datafile data is required
     * @param theConnectionXML XML of the Connection Processing Options of connection for which data extraction is required
     * @param encoding (OUT) Input file encoding
     *
     * @return  input file data if request is successful otherwise null.
     * @throws CWException
     */

    public static synchronized byte[] getDelimitedFileData(final ExecutionServer theExecServer,
                                                           final String theConnectionName,
                                                           final String theConnectionXML,
                                                           final StringBuffer encoding) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(355)
        {
            public void run()
            {
                byte[] byteArray = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(367);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theConnectionName);
                    _syncModem.writeString(theConnectionXML);

                    switch (_syncModem.readInt())
                    {
                        case 500:
                            // The encoding is appended to the caller's buffer rather than
                            // replacing its contents. A buffer that already holds text ends up
                            // holding both values joined together.
                            encoding.append(_syncModem.readString());
                            // The encoding string comes before the bytes in the reply, so the two
                            // reads must stay in this order.
                            byteArray = _syncModem.readBytes();
                            break;

                        case 501: // Error occurred
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90039, cwex) );
                            return;

                        // An unrecognised status returns null bytes and leaves the encoding buffer
                        // untouched.
                        default:
                            break;
                    }

                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90039, ex) );
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultByteArray(byteArray);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultByteArray();
    }

    /**
     *
     * Message 502 -- Get the maximum column sizes for a delimited Unicode file
     *
     * @param theExecServer Execution Server to be used for the request
     * @param theConnectionName Name of connection in a program for which datafile data is required
     * @param theConnectionXML XML of the Connection Processing Options of connection for which data extraction is required
     * @param headerRecord  A boolean indicating whether headers are used in the file
     * @param recordSeparator the Mainframe formatted record separator
     * @param recordDelimiter the record delimiter
     * @param fieldDelimiter the field delimiter
     * @param numOfFields the number of fields
     *
     * @return a vector of integers indicating the maximum length for each field in the delimited file.
     *
     * @throws CWException
     *
    */
    public static synchronized Vector<Integer> getDelimitedFileMaxSizes(final ExecutionServer theExecServer,
                                                           final String theConnectionName,
                                                           final String theConnectionXML,
                                                           final boolean  headerRecord,
                                                           final String recordSeparator,
                                                           final String recordDelimiter,
                                                           final String fieldDelimiter,
                                                           final int numOfFields ) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(502)
        {
            public void run()
            {
                // Stays null unless the Manager answers 500.
                Vector<Integer> maxSizes = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(502);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theConnectionName);
                    _syncModem.writeString(theConnectionXML);
                    // The boolean and the three separator strings must follow the connection XML,
                    // with the field count last, to match the Manager's read order.
                    _syncModem.writeBoolean(headerRecord);
                    _syncModem.writeString(recordSeparator);
                    _syncModem.writeString(recordDelimiter);
                    _syncModem.writeString(fieldDelimiter);
                    _syncModem.writeInt(numOfFields);

                    switch (_syncModem.readInt())
                    {
                        case 500:
                            // Per the method contract, one maximum length per field in the
                            // delimited file.
                            maxSizes = _syncModem.readIntegerVector();
                            break;

                        case 501: // Error occurred
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90039, cwex) );
                            return;

                        default:
                            break;
                    }

                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90039, ex) );
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // Null here means the status was neither 500 nor 501.
                setResultVectorInteger(maxSizes);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultVectorInteger();
    }

  /**
     * Message 361 -- Tell the Manager that the extract files can be removed.
     *
     * @param theExecServer     The Execution Server to be used for the request.
     * @param filePath  The path of the extracted files.
     *
     * @return  true if the Manager replied with success,
     *          false otherwise.
     *
     * @throws CWException
     */
    public static synchronized boolean removeExtractFiles(final ExecutionServer theExecServer,
                                                          final String filePath)   throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(361)
        {
            public void run()
            {
                boolean isValid = false;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(361);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(filePath);

                    switch (_syncModem.readInt())
                    {
                        case 500:
                            // The success status carries no payload for this request. The status
                            // itself is the answer.
                            isValid = true;
                            break;
                        case 501: // Error occurred
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            // This request uses code 90007 for both Manager errors and modem
                            // failures.
                            setResultCWException(new ManagerException(90007, cwex) );
                            return;
                        // Any other status yields false with no exception recorded.
                        default:
                            break;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90007, ex) );
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultBoolean(isValid);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultBoolean();
    }

    /**
     * Message 366 -- retrieve the list of distinct attribute values from Repository
     * object definitions.
     *
     * theObjectType          in the String, a repository object type
     * theAttrName            in the String, an attribute name
     * theAttrValueListRef    inout the List<String>, a reference to a list of attribute values
     *
     * returns the Integer with the number of attribute values that were read from Repository
     *
     * throws CWException
     */
    public static synchronized int listAttributeValuesForObjectType(String theObjectType, String theAttrName, final List<String> theAttrValueListRef) throws CWException
         {
            // Final copies let the anonymous command capture the parameters, which are not
            // declared final.
            final String objectType = theObjectType;
            final String attrName = theAttrName;
            ManagerAPIRunnable command = new ManagerAPIRunnable(366)
            {
                public void run()
                {
                    // Stays 0 if the status is neither 500 nor 501.
                    int listSize = 0;

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(366);
                        // Send attribute get request.
                        _syncModem.writeString(objectType);
                        _syncModem.writeString(attrName);

                        switch (_syncModem.readInt())
                        {
                            case 500:
                                // The returned count is the integer the Manager sends. It is not
                                // compared with the number of strings actually added below.
                                listSize = _syncModem.readInt();
                                // The strings are appended to the caller's list, which is not
                                // cleared first, so entries already in it are kept.
                                theAttrValueListRef.addAll(_syncModem.readStringVector());
                                break;

                            case 501: // Error occurred
                                CWException cwex = CWException.fromXMLString(_syncModem.readString());
                                setResultCWException(new ManagerException(90061, cwex) );
                                return;

                            default:
                                break;
                        }
                    }
                    catch (ManagerModemException ex)
                    {
                        // Modem failures use 90055 here, while Manager-reported errors use 90061.
                        setResultCWException(new ManagerException(90055, ex) );
                        return;
                    }
                    catch (CWException ex)
                    {
                        setResultCWException(ex);
                        return;
                    }

                    setResultInt(listSize);
                }
            };

            instance().executeAPICommand(command);

            return command.getResultInt();
        }


        /**
          * Message 365 -- Get Repository objects and all of their attribute values.
          *
          * String theObjType in -- the type of Repository objects to retrieve
          * String theOwner in -- the owner of the Repository objects to retrieve
          *
          * returns List<RepositoryObject> -- the list of objects retrieved
          *
          * throws CWException
          */
        public static synchronized List<RepositoryObject> ListObjectsAllAttributes(String theObjType, String theOwner) throws CWException
        {
            // Final copies for capture by the anonymous command.
            final String objType = theObjType;
            final String owner = theOwner;

            ManagerAPIRunnable command = new ManagerAPIRunnable(365)
            {
                public void run()
                {
                    // Starts empty, so an unrecognised status returns an empty list rather than
                    // null.
                    List<RepositoryObject> objList = new ArrayList<RepositoryObject>();

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(365);
                        // Send attribute get request.
                        _syncModem.writeString(objType);
                        _syncModem.writeString(owner);
                        // The integer follows the owner as part of the request layout the Manager
                        // reads.
                        _syncModem.writeInt(0);

                        switch (_syncModem.readInt())
                        {
                            case 500:
                                // If the count is zero or negative the loop does not run and the
                                // result is an empty list, not null.
                                int objCount = _syncModem.readInt();

                                for (int i = 0; i < objCount; i++)
                                {
                                    RepositoryObject repObj = new RepositoryObject();
                                    // These reads must follow the exact order of the fields in
                                    // each object record of the reply: id, type, name, owner,
                                    // create date, description, then the attribute count. One read
                                    // out of place misaligns every later value in the stream.
                                    repObj.setRepObjectId(_syncModem.readInt());
                                    repObj.setRepObjectType(_syncModem.readString());
                                    repObj.setRepObjectName(_syncModem.readString());
                                    repObj.setOwner(_syncModem.readString());
                                    repObj.setCreateDate(_syncModem.readInt());
                                    repObj.setDescription(_syncModem.readString());

                                    int attrCount = _syncModem.readInt();

                                    for (int j = 0; j < attrCount; j++)
                                    {
                                        // Java evaluates arguments left to right, so the first
                                        // string read is the attribute name and the second is its
                                        // value. Swapping the reads would swap name and value.
                                        repObj.setAttribute(_syncModem.readString(), _syncModem.readString());
                                    }

                                    objList.add(repObj);
                                }

                                break;
                            case 501: // Error occurred
                                CWException cwex = CWException.fromXMLString(_syncModem.readString());
                                // Both Manager-reported errors and modem failures are recorded
                                // under code 90062.
                                setResultCWException(new ManagerException(90062, cwex) );
                                return;
                            default:
                                break;
                         }
                    }
                    catch (ManagerModemException ex)
                    {
                        setResultCWException(new ManagerException(90062, ex) );
                        return;
                    }
                    catch (CWException ex)
                    {
                        setResultCWException(ex);
                        return;
                    }

                    setResultListRepositoryObject(objList);
                }
            };

            instance().executeAPICommand(command);

            return command.getResultListRepositoryObject();
        }

        /**
          * Message 369 -- Retrieve a list of field sample values given the function xml
          *
          * theExecServer -- The Execution Server to be used for the request.
          * String theFunctionXML -- well formed xml of a unary function
          * int theValueCount -- maximum number of values to return
          * List<String> theValueListRef -- the list of values retrieved
          *
          * returns int -- the count of values inserted to theValueListRef
          *
          * throws CWException
          */

        public static synchronized int getSampleFunctionValues(final ExecutionServer theExecServer, String theFunctionXML, int theValueCount, final List<String> theValueListRef) throws CWException
         {
            final ExecServerInfo execInfo = new ExecServerInfo();
            resolveExecutionServer(execInfo, theExecServer);

            // Final copies for capture by the anonymous command.
            final String functionXML = theFunctionXML;
            final int valueCount = theValueCount;

            ManagerAPIRunnable command = new ManagerAPIRunnable(369)
            {
                public void run()
                {
                    int listSize = 0;

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(369);
                        _syncModem.writeString(execInfo.getHost());
                        _syncModem.writeInt(execInfo.getPort() );

                        _syncModem.writeString(functionXML);
                        // The maximum number of values to return is sent after the function XML.
                        _syncModem.writeInt(valueCount);

                        switch (_syncModem.readInt())
                        {
                            case 500:
                                listSize = _syncModem.readInt();
                                // The strings are appended to the caller's list, which is not
                                // cleared first. The returned count is the one read just above,
                                // not the list size.
                                theValueListRef.addAll(_syncModem.readStringVector());
                                break;

                            case 501: // Error occurred
                                CWException cwex = CWException.fromXMLString(_syncModem.readString());
                                // Both Manager-reported errors and modem failures are recorded
                                // under code 90064.
                                setResultCWException(new ManagerException(90064, cwex) );
                                return;

                            default:
                                break;
                        }
                    }
                    catch (ManagerModemException ex)
                    {
                        setResultCWException(new ManagerException(90064, ex) );
                        return;
                    }
                    catch (CWException ex)
                    {
                        setResultCWException(ex);
                        return;
                    }

                    setResultInt(listSize);
                }
            };

            instance().executeAPICommand(command);

            return command.getResultInt();
        }

        /**
         * Message 576 -- given an XML formatted DII List convert each DII into an XML that has the name of the DII and the metadata inside it
         *
         * @param theExecServer Execution Server to be used for the request
         * @param dataIntanceList XML Formatted list of DIIs
         * @param specificationType XML Formatted Specifications of the DIIs in the list
         *
         * @return String -- Updated List with Metadata in it.
         *
         * @throws CWException
         *
        */
        public static synchronized String getDataInstanceListWithMetadata(final ExecutionServer theExecServer, final String dataIntanceList, final String specificationType) throws CWException
        {
            final ExecServerInfo execInfo = new ExecServerInfo();
            resolveExecutionServer(execInfo, theExecServer);


            ManagerAPIRunnable command = new ManagerAPIRunnable(576)
            {
                public void run()
                {
                    // Starts as an empty string, so an unrecognised status returns "" rather than
                    // null.
                    String updatedDataInstanceList = new String();

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(576);
                        _syncModem.writeString(execInfo.getHost());
                        _syncModem.writeInt(execInfo.getPort() );

                        _syncModem.writeString(dataIntanceList);
                        _syncModem.writeString(specificationType);

                        switch (_syncModem.readInt())
                        {
                            case 500:
                                updatedDataInstanceList = _syncModem.readString();
                                break;

                            case 501: // Error occurred
                                CWException cwex = CWException.fromXMLString(_syncModem.readString());
                                setResultCWException(new ManagerException(92022, cwex) );
                                // Both Manager-reported errors and modem failures are recorded
                                // under code 92022.
                                return;

                            default:
                                break;
                        }
                    }
                    catch (ManagerModemException ex)
                    {
                        setResultCWException(new ManagerException(92022, ex) );
                        return;
                    }
                    catch (CWException ex)
                    {
                        setResultCWException(ex);
                        return;
                    }

                    setResultString(updatedDataInstanceList);
                }
            };

            instance().executeAPICommand(command);

            return command.getResultString();
        }

        /**
         * Message 572 -- Get the loader source definition.
         *
         * @param theExecServer     The Execution Server to be used for the request.
         * @param filePath  The path of the compressed file.
         *
         * @return  a summary of LoaderSourceDefinition as string if request is successful otherwise null.
         *         
         * @throws CWException
         */
        public static synchronized String getLoaderSourceDefinition(final ExecutionServer theExecServer,
                                                             final String filePath) throws CWException
        {
            final ExecServerInfo execInfo = new ExecServerInfo();
            resolveExecutionServer(execInfo, theExecServer);

            ManagerAPIRunnable command = new ManagerAPIRunnable(572)
            {
                public void run()
                {
                    // Stays null unless the Manager answers 500.
                    String sourceDefnSummary = null;

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(572);

                        _syncModem.writeString(execInfo.getHost());
                        _syncModem.writeInt(execInfo.getPort());
                        _syncModem.writeString(filePath);

                        switch (_syncModem.readInt())
                        {
                            case 500:
                                sourceDefnSummary = _syncModem.readString();
                                break;
                            case 501: // Error occurred
                                CWException cwex = CWException.fromXMLString(_syncModem.readString());
                                // Both Manager-reported errors and modem failures are recorded
                                // under code 92021.
                                setResultCWException(new ManagerException(92021, cwex) );
                                return;
                            default:
                                break;
                        }
                    }
                    catch (ManagerModemException ex)
                    {
                        setResultCWException(new ManagerException(92021, ex) );
                        return;
                    }
                    catch (CWException ex)
                    {
                        setResultCWException(ex);
                        return;
                    }

                    setResultString(sourceDefnSummary);
                }
            };

            instance().executeAPICommand(command);

            return command.getResultString();
       }

        /**
         * Message 575 -- Get the target Data Instance/IMS database/DB2 table list by schema using source list and target connection.
         *
         * @param theExecServer     The Execution Server to be used for the request.
         * @param sourceDataInstanceListXml  XML formatted list of source data instances.
         * @param targetConnectionXml  XML of the target connection.
         * @param executionType  The execution type.
         *
         * @return  a List of target Data Instance/IMS database/DB2 table as List of string if request is successful.
         *   
         * @throws CWException
         */
        public static synchronized List<String> getTargetDataInstanceList(final ExecutionServer theExecServer,
                                                                   final String sourceDataInstanceListXml,
                                                                   final String targetConnectionXml, final String executionType) throws CWException
        {
            final ExecServerInfo execInfo = new ExecServerInfo();
            resolveExecutionServer(execInfo, theExecServer);

            ManagerAPIRunnable command = new ManagerAPIRunnable(575)
            {
                public void run()
                {
                    // Starts as an empty Vector, so an unrecognised status returns an empty list.
                    List<String> targetObjectDefinitionList = new Vector<String>();

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(575);

                        _syncModem.writeString(execInfo.getHost());
                        _syncModem.writeInt(execInfo.getPort());
                        // Source list, target connection and execution type are sent in this fixed
                        // order.
                        _syncModem.writeString(sourceDataInstanceListXml);
                        _syncModem.writeString(targetConnectionXml); 
                        _syncModem.writeString(executionType);

                        switch (_syncModem.readInt())
                        {
                            case 500:
                                // Replaces the initial empty list with the one read from the
                                // reply.
                                targetObjectDefinitionList = _syncModem.readStringVector();
                                break;

                            case 501: // Error occurred
                                CWException cwex = CWException.fromXMLString(_syncModem.readString());
                                // Shares code 92022 with getDataInstanceListWithMetadata.
                                setResultCWException(new ManagerException(92022, cwex) );
                                return;

                            default:
                                break;
                        }
                    }
                    catch (ManagerModemException ex)
                    {
                        setResultCWException(new ManagerException(92022, ex) );
                        return;
                    }
                    catch (CWException ex)
                    {
                        setResultCWException(ex);
                        return;
                    }

                    setResultListString(targetObjectDefinitionList);
                }
            };

            instance().executeAPICommand(command);

            return command.getResultListString();
       }
        
    /**
     * Message 380 -- Retrieve the list of Repository zip file entries.
     *
     *
     * @return  RepositoryInfoEntrySet if request is successful otherwise null.
     *   
     * @throws CWException
     */
    public static synchronized RepositoryInfoEntrySet retrieveRepositoryList() throws CWException
    {

       ManagerAPIRunnable command = new ManagerAPIRunnable(380)
       {
            public void run()
            {
                // Stays null unless the reply parses successfully.
                RepositoryInfoEntrySet incomingRies = null;

                try
                {
                    _syncModem.purgeInputStream();
                    // This request sends only its code, with no execution server or arguments.
                    _syncModem.writeInt(380);

                    switch (_syncModem.readInt())
                    {
                        case 500:
                        {
                            // Every path through this block, including each catch, ends in break,
                            // which leaves the switch, so control never falls through into case
                            // 501 and never reads a second status string.
                            try
                            {
                                String riesXML = _syncModem.readString();

                                // If unmarshalling fails, the exception is recorded, incomingRies
                                // stays null, and control continues after the switch to the result
                                // setter below.
                                incomingRies = (RepositoryInfoEntrySet)RepositoryInfoEntrySet.unmarshal(riesXML);
                                break;
                            }
                            catch (IOException iex)
                            {
                                setResultCWException(new ManagerException(90075, iex) );
                                break;
                            }
                            catch (SAXException saxEx)
                            {
                                setResultCWException(new ManagerException(90075, saxEx) );
                                break;
                            }
                            catch (Exception ex)
                            {
                                setResultCWException(new ManagerException(90075, ex) );
                                break;
                            }
                        }
                        case 501: // Error occurred
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90075, cwex) );
                            return;
                        default:
                            break;
                    }
                }
                catch (ManagerModemException ex)
                {
                    // Modem failures share code 90075 with parse failures and Manager-reported
                    // errors.
                    setResultCWException(new ManagerException(90075, ex) );
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultRepositoryInfoEntrySet(incomingRies);
            }
        };

       instance().executeAPICommand(command);

       return command.getResultRepositoryInfoEntrySet();
    }


    /**
     * Message 419 -- Retrieve the repository entry by its name.
     *
     *
     * @param reposName  The repository name to get info from
     *
     * @return  RepositoryInfoEntry if request is successful otherwise null.
     *   
     * @throws CWException
     */
    public static synchronized RepositoryInfoEntry getRepositoryEntryByName(String reposName) throws CWException
    {
        // Final copy for capture by the anonymous command.
        final String theReposName = reposName;

       ManagerAPIRunnable command = new ManagerAPIRunnable(419)
       {
            public void run()
            {
                RepositoryInfoEntry incomingRie = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(419);
                    // Only the repository name follows the request code. No execution server is
                    // sent.
                    _syncModem.writeString(theReposName);

                    switch (_syncModem.readInt())
                    {
                        case 500:
                        {
                            // Each path in this block breaks out of the switch, as in
                            // retrieveRepositoryList, so a parse failure records code 90075 and
                            // leaves incomingRie null.
                            try
                            {
                                String rieXML = _syncModem.readString();

                                incomingRie = (RepositoryInfoEntry)RepositoryInfoEntry.unmarshal(rieXML);
                                break;
                            }
                            catch (IOException iex)
                            {
                                setResultCWException(new ManagerException(90075, iex) );
                                break;
                            }
                            catch (SAXException saxEx)
                            {
                                setResultCWException(new ManagerException(90075, saxEx) );
                                break;
                            }
                            catch (Exception ex)
                            {
                                setResultCWException(new ManagerException(90075, ex) );
                                break;
                            }
                        }
                        case 501: // Error occurred
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90075, cwex) );
                            return;
                        default:
                            break;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90075, ex) );
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultRepositoryInfoEntry(incomingRie);
            }
        };

       instance().executeAPICommand(command);

       return command.getResultRepositoryInfoEntry();
    }


    /**
     * Message 399 -- Retrieve the list of Repository objects in a zip file.
     *
     * @param theSourceName the name of the .zip file to list the contents of.
     *
     * @return  RepositoryObjectEntrySet if request is successful otherwise null.
     *
     * throws CWException
     */
    public static synchronized RepositoryObjectEntrySet getZipFileObjectEntrySet(String theSourceName) throws CWException
    {
        // Final copy for capture by the anonymous command.
        final String sourceName = theSourceName;

       ManagerAPIRunnable command = new ManagerAPIRunnable(399)
       {
            public void run()
            {
                // Stays null on an unrecognised status or a caught parse failure.
                RepositoryObjectEntrySet roes = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(399);
                    // Only the zip file name follows the request code.
                    _syncModem.writeString(sourceName);

                    switch (_syncModem.readInt())
                    {
                        case 500:
                        {
                            // Only IOException and SAXException are caught here, so any other
                            // exception from unmarshal leaves run() instead of being recorded.
                            // Both caught paths break out of the switch rather than falling into
                            // case 501.
                            try
                            {
                                roes = (RepositoryObjectEntrySet)RepositoryObjectEntrySet.unmarshal(_syncModem.readString());
                                break;
                            }
                            catch (IOException iex)
                            {
                                // Parse failures, Manager-reported errors and modem failures all
                                // use code 90085.
                                setResultCWException(new ManagerException(90085, iex) );
                                break;
                            }
                            catch (SAXException saxEx)
                            {
                                setResultCWException(new ManagerException(90085, saxEx) );
                                break;
                            }
                        }
                        case 501: // Error occurred
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90085, cwex) );
                            return;
                        default:
                            break;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90085, ex) );
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultRepositoryObjectEntrySet(roes);
            }
        };

       instance().executeAPICommand(command);

       return command.getResultRepositoryObjectEntrySet();
    }
}
