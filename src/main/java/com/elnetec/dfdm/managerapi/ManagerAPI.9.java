package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileMetaRecord;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * Each public method sends one numbered request over the shared _syncModem and decodes the
 * numbered reply, where 500 carries the result and 501 carries a CWException as an XML string. The
 * writes and reads inside each run() must match, field for field and in order, what the server
 * expects and sends for that request code. A single misplaced read shifts every later read in the
 * reply.
 */
public final class ManagerAPI implements MessageConst
{
	/**
	 * Every request in this class uses this one connection, so one request's writes and reads must
	 * finish before another's begin. The synchronized static methods hold the lock on
	 * ManagerAPI.class for the whole call, including executeAPICommand.
	 */
	private static MODEM _syncModem;

	public static synchronized List<Integer> listRepObjectChildren(int theObjId, String theToTypeId, 
    		String theFromTypeId) throws CWException
    {
    	// The anonymous command runs inside executeAPICommand. Its outcome comes back through the
    	// setResult methods, either a result value or a CWException.
    	ManagerAPIRunnable command = new ManagerAPIRunnable(352)
    	{
	        public void run()
	        {
	    		List<Integer> linkList = new Vector<Integer> ();
	            try
	            {
                    // Pending input is cleared before the request is written, so the reply code
                    // read below comes from this request's reply. The request code is written
                    // first, then the arguments in the order the server reads them.
                    ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(352);
		            ManagerAPI._syncModem.writeInt(theObjId);
		            ManagerAPI._syncModem.writeString(theToTypeId);
		            ManagerAPI._syncModem.writeString(theFromTypeId);
		                
		            // reply 500 carries the result, reply 501 carries an error as XML
		            int replyCode = ManagerAPI._syncModem.readInt();
		            // Any reply code other than 500 or 501 leaves the switch without recording an
		            // error. In that case the empty list is stored as the result.
		            switch (replyCode)
		            {
		                case 500:
		                    // The reply holds a count and then that many ints. A count of zero or
		                    // less yields an empty list, for example a count of 3 followed by 7,
		                    // 9, 12 gives [7, 9, 12].
		                    int listSize = ManagerAPI._syncModem.readInt();
		                    for (int i = 0; i < listSize; i++)
		                    {
		                        linkList.add(new Integer(ManagerAPI._syncModem.readInt()));
		                    }
		                    
		                    break;
		                    
		                case 501:
		    				String errMsg = ManagerAPI._syncModem.readString();
		    				CWException cwex = CWException.fromXMLString(errMsg);
		    				setResultCWException(new ManagerException(90055, cwex));
		                    return;
		            }
	            }
	        	catch(ManagerModemException ex)
	        	{
	        		// Modem failures and server-reported errors both surface as ManagerException
	        		// 90055. Any other CWException thrown in the try is stored as it is.
	        		setResultCWException( new ManagerException(90055, ex));
	        		return;
				}
	        	catch(CWException ex)
	        	{
	            	setResultCWException(ex);
	        		return;
	        	}
	            setResultListInteger(linkList);
	        }
    	};
        instance().executeAPICommand(command);
        
        // The list is read from the command only after executeAPICommand has been given the
        // command.
        return command.getResultListInteger();
    }
    
	public static List<Integer> listRepObjectChildrenOfTypes(int theObjId, Set<String> childTypes, boolean nestedSearch) throws CWException
	{
    	ManagerAPIRunnable command = new ManagerAPIRunnable(579)
    	{
            public void run()
	        {
                List<Integer> linkList = null;
	            try
	            {
	                ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(579);
		            ManagerAPI._syncModem.writeInt(theObjId);
		            // The set is copied into a Vector for writeStringVector. The types go out in
		            // the set's iteration order.
		            ManagerAPI._syncModem.writeStringVector(new Vector<String>(childTypes));
		            // The nested-search flag is written last, after the type list.
		            ManagerAPI._syncModem.writeBoolean(nestedSearch);
		                
		            int replyCode = ManagerAPI._syncModem.readInt();
		            // An unrecognized reply code leaves linkList null, and null is stored as the
		            // result.
		            switch (replyCode)
		            {
		                case 500:
		                    // The 500 reply carries the ids as a vector that is read in one call.
		                    linkList = ManagerAPI._syncModem.readIntegerVector();
		                    break;
		                    
		                case 501:
		    				String errMsg = ManagerAPI._syncModem.readString();
		    				CWException cwex = CWException.fromXMLString(errMsg);
		    				setResultCWException(new ManagerException(90055, cwex));
		                    return;
		            }
	            }
	        	catch(ManagerModemException ex)
	        	{
	        		setResultCWException( new ManagerException(90055, ex));
	        		return;
	        	}
	        	catch(CWException ex)
	        	{
	        		setResultCWException(ex);
	        		return;
	        	}
	        	setResultListInteger(linkList);
	        }
    	};
    	
        instance().executeAPICommand(command);
        
        return command.getResultListInteger();
	}
	
    public static synchronized ObjectList listRepObjectChildrenWithAttrs(int theObjId, String parentType, 
    		List<String> childTypes) throws CWException
    {
    	ManagerAPIRunnable command = new ManagerAPIRunnable(578)
    	{
	        public void run()
	        {
                ObjectList objList = null;
	            try
	            {
                    ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(578);
		            ManagerAPI._syncModem.writeInt(theObjId);
		            ManagerAPI._syncModem.writeString(parentType);
		            // The list is copied into a Vector, so the types go out in list order after
		            // the parent type.
		            ManagerAPI._syncModem.writeStringVector(new Vector<String>(childTypes));
		                
		            int replyCode = ManagerAPI._syncModem.readInt();
		            switch (replyCode)
		            {
		                case 500:
		                    // The 500 reply carries the child objects as one XML string.
		                    objList = ObjectList.fromXMLString(ManagerAPI._syncModem.readString());
		                    break;
		                    
		                case 501:
		    				String errMsg = ManagerAPI._syncModem.readString();
		    				CWException cwex = CWException.fromXMLString(errMsg);
		    				setResultCWException(new ManagerException(90022, cwex));
		                    return;
		            }
	            }
	        	catch(ManagerModemException ex)
	        	{
	        		// Modem failures here are reported as 92024, while server-reported errors use
	        		// 90022.
	        		setResultCWException( new ManagerException(92024, ex));
	        		return;
	        	}
	        	catch(CWException ex)
	        	{
	        		setResultCWException(ex);
	        		return;
	        	}
	        	setResultObjectList(objList);
	        }
    	};
    	
        instance().executeAPICommand(command);
        
        return command.getResultObjectList();
    }

	public static synchronized ObjectList listRepObjectsMultipleTypes(Vector<String> theObjTypes, String theOwner)
	throws CWException
	{
        // This overload does not ask for children and passes 0 for both the begin and end date.
        return listRepObjectsMultipleTypes(theObjTypes, theOwner, false, 0, 0);
	}
    
    public static synchronized ObjectList listRepObjectsMultipleTypes(Vector<String> theObjTypes, 
    		String theOwner, boolean getChildren) throws CWException
    {
        // This overload passes 0 for both the begin and end date.
        return listRepObjectsMultipleTypes(theObjTypes, theOwner, getChildren, 0, 0);
    }
    
    public static synchronized ObjectList listRepObjectsMultipleTypes(Vector<String> theObjTypes, 
    		String theOwner, boolean getChildren, int theBegDate, int theEndDate) throws CWException
    {
    	ManagerAPIRunnable command = new ManagerAPIRunnable(350)
    	{
	        public void run()
	        {
	            ObjectList objList = null;
	            try
	            {
	                ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(350);
		            ManagerAPI._syncModem.writeStringVector(theObjTypes);
		            ManagerAPI._syncModem.writeString(theOwner);
		            ManagerAPI._syncModem.writeBoolean(getChildren);
		            ManagerAPI._syncModem.writeInt(theBegDate);
		            ManagerAPI._syncModem.writeInt(theEndDate);
		                
		            int replyCode = ManagerAPI._syncModem.readInt();
		            switch (replyCode)
		            {
		                case 500:
		                    // The 500 reply carries the objects as one XML string parsed into an
		                    // ObjectList.
		                    objList = ObjectList.fromXMLString(ManagerAPI._syncModem.readString());
		                    break;
		                    
		                case 501:
		    				String errMsg = ManagerAPI._syncModem.readString();
		    				CWException cwex = CWException.fromXMLString(errMsg);
		    				// The requested types become the message arguments of the exception,
		    				// for both server errors and modem failures.
		    				setResultCWException(new ManagerException(90022, theObjTypes.toArray(), cwex));
		                    return;
		            }
	            }
	        	catch(ManagerModemException ex)
	        	{
	        		setResultCWException( new ManagerException(90022, theObjTypes.toArray(), ex));
	        		return;
	        	}
	        	catch(CWException ex)
	        	{
	        		setResultCWException(ex);
	        		return;
	        	}
	        	setResultObjectList(objList);
	        }
    	};
    	
        instance().executeAPICommand(command);
        
        return command.getResultObjectList();
    }
    
    public static synchronized ObjectList listCompletedLogsFromRep(Vector<String> theObjTypes, String theOwner,
            boolean getChildren, int theBegDate, int theEndDate) throws CWException
    {
    	// The request layout and reply handling match listRepObjectsMultipleTypes, but the request
    	// is sent as code 358.
    	ManagerAPIRunnable command = new ManagerAPIRunnable(358)
    	{
            public void run()
            {
                ObjectList objList = null;
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(358);
                    ManagerAPI._syncModem.writeStringVector(theObjTypes);
                    ManagerAPI._syncModem.writeString(theOwner);
                    ManagerAPI._syncModem.writeBoolean(getChildren);
                    ManagerAPI._syncModem.writeInt(theBegDate);
                    ManagerAPI._syncModem.writeInt(theEndDate);
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                        case 500:
                            objList = ObjectList.fromXMLString(ManagerAPI._syncModem.readString());
                            break;
                            
                        case 501:
                            String errMsg = ManagerAPI._syncModem.readString();
                            CWException cwex = CWException.fromXMLString(errMsg);
                            setResultCWException(new ManagerException(90022, theObjTypes.toArray(), cwex));
                            return;
                    }
                }
                catch(ManagerModemException ex)
                {
                    setResultCWException( new ManagerException(90022, theObjTypes.toArray(), ex));
                    return;
                }
                catch(CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
                setResultObjectList(objList);
            }
    	};
    	
        instance().executeAPICommand(command);
        
        return command.getResultObjectList();
    }

    public static synchronized int getObjectIdFromRep(String theObjectName, String theObjectType) throws CWException
    {
    	ManagerAPIRunnable command = new ManagerAPIRunnable(336)
    	{
    		public void run() 
        	{
                int objectId = -1;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(336);
                    ManagerAPI._syncModem.writeString(theObjectName);
                    ManagerAPI._syncModem.writeString(theObjectType);
    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    
					// An unrecognized reply code leaves objectId at -1, which is then returned as
					// the id.
					switch (replyCode)
					{
						case 500:
						    // The 500 reply carries the object id as a single int.
						    objectId = ManagerAPI._syncModem.readInt();
						    break;
						    
						case 501:
		    				String errMsg = ManagerAPI._syncModem.readString();
		    				CWException cwex = CWException.fromXMLString(errMsg);
		    				setResultCWException(new ManagerException(90030, 
		    						new String[] { theObjectName, theObjectType }, cwex));
		                    return;
					}
                }
    			catch(ManagerModemException ex)
    			{
    				setResultCWException( new ManagerException(90030, 
    						new String[] { theObjectName, theObjectType }, ex));
            		return;
    			}
            	catch(CWException ex)
            	{
                	setResultCWException(ex);
            		return;
            	}
            	setResultInt(objectId);
        	}
    	};
    	
        instance().executeAPICommand(command);
        
        return command.getResultInt();
    }

    public static synchronized int getObjectIdFromRep(String repName, String theObjectName, String theObjectType) throws CWException
    {
	   	ManagerAPIRunnable command = new ManagerAPIRunnable(567)
	   	{
    		public void run() 
        	{
                int objectId = -1;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(567);
                    // The repository name is written before the object name and type for request
                    // 567.
                    ManagerAPI._syncModem.writeString(repName);
                    ManagerAPI._syncModem.writeString(theObjectName);
                    ManagerAPI._syncModem.writeString(theObjectType);
    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    
					switch (replyCode)
					{
						case 500:
						    objectId = ManagerAPI._syncModem.readInt();
						    break;
						    
						case 501:
		    				String errMsg = ManagerAPI._syncModem.readString();
		    				CWException cwex = CWException.fromXMLString(errMsg);
		    				// The error arguments carry the object name and type but not repName.
		    				setResultCWException(new ManagerException(90030, 
		    						new String[] { theObjectName, theObjectType }, cwex));
		                    return;
					}
                }
    			catch(ManagerModemException ex)
    			{
    				setResultCWException( new ManagerException(90030, 
    						new String[] { theObjectName, theObjectType }, ex));
            		return;
    			}
            	catch(CWException ex)
            	{
                	setResultCWException(ex);
            		return;
            	}
            	setResultInt(objectId);
        	}
    	};

        instance().executeAPICommand(command);
        
        return command.getResultInt();
    }

    public static ObjectList getObjectIdsFromRep(ObjectList objects) throws CWException
    {
       	ManagerAPIRunnable command = new ManagerAPIRunnable(337)
       	{
    		public void run() 
        	{
                ObjectList objList = null;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(337);
		            // The whole list goes out as one XML string. The reply is parsed into a new
		            // ObjectList, and objects itself is not updated.
		            ManagerAPI._syncModem.writeString(objects.toXMLString());
		                
		            int replyCode = ManagerAPI._syncModem.readInt();
		            switch (replyCode)
		            {
		                case 500:
		                    String xml = ManagerAPI._syncModem.readString();
		                    objList = ObjectList.fromXMLString(xml);
		                    break;
		                    
		                case 501:
		    				String errMsg = ManagerAPI._syncModem.readString();
		    				CWException cwex = CWException.fromXMLString(errMsg);
		    				setResultCWException(new ManagerException(92025, cwex));
		                    return;
		            }
        	}
        	catch(ManagerModemException ex)
        	{
        		setResultCWException( new ManagerException(92025, ex));
        		return;
        	}
        	catch(CWException ex)
        	{
        		setResultCWException(ex);
        		return;
        	}
        	setResultObjectList(objList);
        	}
       	};

        instance().executeAPICommand(command);
        
        return command.getResultObjectList();
    }

    public static synchronized RepositoryObject getObjWithAttrsFromRep(int theObjId) throws CWException
    {
	   	ManagerAPIRunnable command = new ManagerAPIRunnable(325)
	   	{
	        public void run()
	        {
                RepositoryObject repObj = null;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(325);
                    ManagerAPI._syncModem.writeInt(theObjId);
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                        case 500:
                            // The reply fields arrive in this fixed order: id, type, name, owner,
                            // create date, update date, description. Then comes an attribute
                            // count, followed by that many name and value string pairs.
                            repObj = new RepositoryObject();
                            repObj.setRepObjectId(ManagerAPI._syncModem.readInt());
                            repObj.setRepObjectType(ManagerAPI._syncModem.readString());
                            repObj.setRepObjectName(ManagerAPI._syncModem.readString());
                            repObj.setOwner(ManagerAPI._syncModem.readString());
                            repObj.setCreateDate(ManagerAPI._syncModem.readInt());
                            repObj.setUpdateDate(ManagerAPI._syncModem.readInt());
                            repObj.setDescription(ManagerAPI._syncModem.readString());
                            
                            int attrCount = ManagerAPI._syncModem.readInt();
                            for (int i = 0; i < attrCount; i++)
                            {
                                // The name is read before the value because Java evaluates
                                // arguments left to right. Keep that order if these two reads are
                                // ever split into locals.
                                repObj.setAttribute(ManagerAPI._syncModem.readString(), ManagerAPI._syncModem.readString());
                            }
                            break;
                            
                        case 501:
                            String errMsg = ManagerAPI._syncModem.readString();
                            CWException cwex = CWException.fromXMLString(errMsg);
                            setResultCWException(new ManagerException(90023, cwex));
                            return;
                    }
                }
            	catch(ManagerModemException ex)
            	{
            		setResultCWException( new ManagerException(90023, ex));
            		return;
            	}
            	catch(CWException ex)
            	{
            		setResultCWException(ex);
            		return;
            	}
                setResultRepositoryObject(repObj);
	        }
	   	};
	   	
        instance().executeAPICommand(command);
        
        return command.getResultRepositoryObject();
    }

    public static synchronized RepositoryObject getObjWithAttrsFromRep(String repName, int theObjId) throws CWException
    {
    	ManagerAPIRunnable command = new ManagerAPIRunnable(566)
    	{
	        public void run()
	        {
                RepositoryObject repObj = null;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(566);
                    // The repository name goes out before the id for request 566. The reply is
                    // decoded exactly as for request 325.
                    ManagerAPI._syncModem.writeString(repName);
                    ManagerAPI._syncModem.writeInt(theObjId);
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                        case 500:
                            repObj = new RepositoryObject();
                            repObj.setRepObjectId(ManagerAPI._syncModem.readInt());
                            repObj.setRepObjectType(ManagerAPI._syncModem.readString());
                            repObj.setRepObjectName(ManagerAPI._syncModem.readString());
                            repObj.setOwner(ManagerAPI._syncModem.readString());
                            repObj.setCreateDate(ManagerAPI._syncModem.readInt());
                            repObj.setUpdateDate(ManagerAPI._syncModem.readInt());
                            repObj.setDescription(ManagerAPI._syncModem.readString());
                            
                            int attrCount = ManagerAPI._syncModem.readInt();
                            for (int i = 0; i < attrCount; i++)
                            {
                                // The left-to-right argument order again makes the first
                                // readString the attribute name and the second its value.
                                repObj.setAttribute(ManagerAPI._syncModem.readString(), ManagerAPI._syncModem.readString());
                            }
                            break;
                            
                        case 501:
                            String errMsg = ManagerAPI._syncModem.readString();
                            CWException cwex = CWException.fromXMLString(errMsg);
                            setResultCWException(new ManagerException(90023, cwex));
                            return;
                    }
                }
            	catch(ManagerModemException ex)
            	{
            		setResultCWException( new ManagerException(90023, ex));
            		return;
            	}
            	catch(CWException ex)
            	{
            		setResultCWException(ex);
            		return;
            	}
                setResultRepositoryObject(repObj);
	        }
    	};

        instance().executeAPICommand(command);
        
        return command.getResultRepositoryObject();
    }

	public static synchronized FormattedFileMetaRecord getCompareProCobolMetadataData(ExecutionServer theExecServer,
			IsolatedFileBasedDataConnection conn) throws CWException
	{
        ExecServerInfo execInfo = new ExecServerInfo();
        // The execution server is resolved on the calling thread before the command is built.
        // run() then sends execInfo's host and port ahead of the marshalled connection.
        resolveExecutionServer (execInfo, theExecServer);
        
    	ManagerAPIRunnable command = new ManagerAPIRunnable(421)
    	{
			public void run()
            {
                FormattedFileMetaRecord metaRecord = null;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    StringBuffer buf = new StringBuffer();
                    // The connection is marshalled into buf and sent as a single string after the
                    // host and port.
                    conn.marshal(buf);   
                    
                    ManagerAPI._syncModem.writeInt(426);
                    ManagerAPI._syncModem.writeString(execInfo.getHost());
                    ManagerAPI._syncModem.writeInt(execInfo.getPort());
                    ManagerAPI._syncModem.writeString(buf.toString());
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                    	case 500:
	                		// Parse errors in the reply XML are raised as ManagerException 90079.
	                		// Server and modem failures use 90039 instead.
	                		try {
	                    		String xml = ManagerAPI._syncModem.readString();
								metaRecord = (FormattedFileMetaRecord) FormattedFileMetaRecord.unmarshal(xml);
							} catch (IOException e) {
			            		throw new ManagerException(90079, e);
							} catch (SAXException e) {
							    throw new ManagerException(90079, e);
							}
							break;
                        	
                        case 501:
                            String errMsg = ManagerAPI._syncModem.readString();
                            CWException cwex = CWException.fromXMLString(errMsg);
                            setResultCWException(new ManagerException(90039, cwex));
                            return;
                    }
                }
            	catch(ManagerModemException ex)
            	{
            		setResultCWException( new ManagerException(90039, ex));
            		return;
            	}
            	catch(CWException ex)
            	{
            		setResultCWException(ex);
            		return;
            	}
                setBaseMetaRecord(metaRecord);
            }
    	};

        instance().executeAPICommand(command);
        
        // The stored base record is cast back to the formatted-file record type that run() stored.
        return (FormattedFileMetaRecord) command.getBaseMetaRecord();
	}

    /**
     * The encoding buffer is an output parameter that receives the encoding name sent along with
     * the file bytes.
     */
    public static synchronized byte[] getCompareProFileData(ExecutionServer theExecServer,
        IsolatedFileBasedDataConnection conn, final StringBuffer encoding) throws CWException
    {
        ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer (execInfo, theExecServer);
        
    	ManagerAPIRunnable command = new ManagerAPIRunnable(421)
    	{
            public void run()
            {
                byte[] byteArray = null;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    StringBuffer buf = new StringBuffer();
                    // The request layout matches the metadata request: host, port, then the
                    // marshalled connection.
                    conn.marshal(buf);   
                    
                    ManagerAPI._syncModem.writeInt(422);
                    ManagerAPI._syncModem.writeString(execInfo.getHost());
                    ManagerAPI._syncModem.writeInt(execInfo.getPort());
                    ManagerAPI._syncModem.writeString(buf.toString());
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                        case 500:
                            // The encoding name arrives before the bytes and is appended to the
                            // caller's buffer rather than replacing its content. A caller reusing
                            // a non-empty buffer therefore gets the old text followed by the new
                            // name. Only a 500 reply writes to the buffer.
                            encoding.append(ManagerAPI._syncModem.readString());
                            byteArray = ManagerAPI._syncModem.readBytes();
                            break;
                            
                        case 501:
                            String errMsg = ManagerAPI._syncModem.readString();
                            CWException cwex = CWException.fromXMLString(errMsg);
                            setResultCWException(new ManagerException(90039, cwex));
                            return;
                    }
                }
                catch(ManagerModemException ex)
                {
                    setResultCWException( new ManagerException(90039, ex));
                    return;
                }
                catch(CWException ex)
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

	public static synchronized SpecificationMetaData getCompareProResultsFromRep(String theResultsRep,
			Vector<Integer> theObjIdList) throws CWException	
    {
       	ManagerAPIRunnable command = new ManagerAPIRunnable(418)
       	{
    		public void run() 
        	{
    			SpecificationMetaData results = null;
        		
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(418);
                    ManagerAPI._syncModem.writeString(theResultsRep);
                    // The object ids are sent as one integer vector after the results repository
                    // name.
                    ManagerAPI._syncModem.writeIntegerVector(theObjIdList);
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    
					switch (replyCode)
					{
						case 500:
							// Unlike the 501 path, a parse failure here records the 90075 error
							// without returning. So setResultSpecificationMetaData is still called
							// with null afterwards.
							try
							{
	                    		String ret = ManagerAPI._syncModem.readString();
		                    	// The reply string is unmarshalled into SpecificationMetaData. Any
		                    	// other result type would fail at this cast.
		                    	results = (SpecificationMetaData) SpecificationMetaData.unmarshal(ret);
							}
							catch (IOException iex)
							{
								setResultCWException(new ManagerException(90075, iex));
							}
							catch (SAXException saxEx)
							{
								setResultCWException(new ManagerException(90075, saxEx));
							}
	                    	break;
						    
						case 501:
							String xml = ManagerAPI._syncModem.readString();
		    				CWException cwex = CWException.fromXMLString(xml);
		    				setResultCWException(new ManagerException(90035, cwex));
		                    return;
					}
                }
        		catch(ManagerModemException ex)
        		{
		    		setResultCWException( new ManagerException(90035, ex));
            		return;
        		}
            	catch(CWException ex)
            	{
                	setResultCWException(ex);
                	return;
            	}
    			setResultSpecificationMetaData(results);
        	}
       	};

        instance().executeAPICommand(command);
        
		return command.getResultSpecificationMetaData();
	}

}
