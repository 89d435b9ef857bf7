package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.xml.sax.SAXException;

/*
 * Static methods that send manager commands over the shared sync modem and
 * read the replies back.
 */
public final class ManagerAPI implements MessageConst 
{
    //======================================================================
    // Static Members
    //======================================================================
    /**
     * The synchronous modem shared by all manager commands.
     */
    private static      MODEM            _syncModem;
    
    //======================================================================
    // Public Static Methods
    //======================================================================

    /**
     * This method issues a command to the manager requesting that a data connection be opened
     * on the execution server. It waits until the command has completed, a timeout occurs, or an
     * error occurs.
     *
     * @param theExecServer The execution server used to process the command.
     * @param theConnName The name of the connection to be used.
     * @param theConnXML The connection definition as XML.
     * 
     * @return An int representing the connection token.
     *
     * @throws CWException
     */
    public static synchronized int openDataConnection(ExecutionServer theExecServer, String theConnName, String theConnXML)
    throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        // Fills execInfo with the host and port sent below. The boolean result is ignored here;
        // only getChaseResultByExtract acts on it.
        resolveExecutionServer(execInfo, theExecServer);

        // The code given to the runnable is the same command code written first on the wire.
        ManagerAPIRunnable command = new ManagerAPIRunnable(304)
        {
            public void run()
            {
                int connToken = 0;
                
                try
                {
                    // Discards bytes left on the shared modem by an earlier command, so the reply
                    // read below belongs to this request. Every command here starts this way.
                    _syncModem.purgeInputStream();
                    // Request fields go out in a fixed order: command code, host, port, then the
                    // command's own arguments. Any change to order or fields has to match what the
                    // manager reads.
                    _syncModem.writeInt(304);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theConnName);
                    _syncModem.writeString(theConnXML);

                    // 500 carries the token and 501 carries a CWException as XML. Any other code
                    // falls through and 0 is reported as the token.
                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case 500:
                            connToken = _syncModem.readInt();
                            break;
                        case 501:
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90009, cwex));
                            return;
                    }
                } 
                catch (ManagerModemException ex) 
                {
                    // An error reply and a modem failure are both reported under message 90009. A
                    // CWException raised while reading the reply is passed on unchanged.
                    setResultCWException(new ManagerException(90009, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);   
                    return;                 
                }
                setResultInt(connToken);
            }
        };

        // All commands share _syncModem. Static synchronized methods take the one class lock, so
        // only one request and reply is on the modem at a time.
        instance().executeAPICommand(command);
        
        // The token is read only after executeAPICommand has returned.
        return command.getResultInt();
    }

    /**
     * This method issues a command to the Manager requesting that a data connection be closed on the
     * execution server. It blocks until the command has completed, a timeout occurs, or an error
     * occurs.
     *
     * @param theExecServer the execution server used to process the command.
     * @param theToken an int specifying the data connection token to be closed.
     *
     * @throws CWException
     */
    public static synchronized void closeDataConnection(ExecutionServer theExecServer, int theToken)
    throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(305)
        {
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(305);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    int resp = _syncModem.readInt();
                    // Only an error reply is handled. On 500 or any other code nothing more is
                    // read and no result is set; the missing return after 501 has no effect
                    // because run ends after the switch.
                    switch (resp) 
                    {
                        case 501:
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90010, cwex));
                    }
                } 
                catch (ManagerModemException ex) 
                {
                    setResultCWException(new ManagerException(90010, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);   
                    return;                 
                }
            }
        };
        instance().executeAPICommand(command);
    }	
    		
    /**
     * This method issues a command to the Manager requesting the database schemas available through
     * a data connection on the execution server. It blocks until the command has completed, a timeout
     * occurs, or an error occurs.
     *
     * @param theExecServer the execution server used to process the command.
     * @param theToken an int specifying the data connection token.
     * @param theSchemasRef receives the schema names.
     *
     * @return the schema count reported by the manager.
     *
     * @throws CWException
     */
    public static synchronized int getDatabaseSchemas(ExecutionServer theExecServer, int theToken, Vector<String> theSchemasRef)
    throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(306)
        {
            public void run()
            {
                int respRC = 0;
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(306);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    
                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case 500:
                            respRC = _syncModem.readInt();
                            // Names are appended; the caller's vector is not cleared, so existing
                            // entries stay. The returned count is the manager's own value, read
                            // separately from the names.
                            theSchemasRef.addAll(_syncModem.readStringVector());
                            break;
                        case 501:
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90011, cwex));
                            return;
                    }
                } 
                catch (ManagerModemException ex) 
                {
                    setResultCWException(new ManagerException(90011, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);   
                    return;                 
                }
                setResultInt(respRC);
            }
        };
        instance().executeAPICommand(command);
        
        return command.getResultInt();	
    }
    
    /**
     * This method issues a command to the Manager requesting the table names of a schema through
     * a data connection on the execution server. It blocks until the command has completed, a timeout
     * occurs, or an error occurs.
     *
     * @param theExecServer the execution server used to process the command.
     * @param theToken an int specifying the data connection token.
     * @param theSchema the schema whose tables are listed.
     * @param theTableNamesRef receives the table names.
     *
     * @return the table count reported by the manager.
     *
     * @throws CWException
     */
    public static synchronized int getTableNames(ExecutionServer theExecServer, int theToken, String theSchema, Vector<String> theTableNamesRef)
    throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(307)
        {
            public void run()
            {
                int respRC = 0;
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(307);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theSchema);

                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case 500:
                            respRC = _syncModem.readInt();
                            // Appended to the caller's vector, as in getDatabaseSchemas; the count
                            // is read separately.
                            theTableNamesRef.addAll(_syncModem.readStringVector());
                            break;
                        case 501:
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90012, cwex));
                            return;
                    }
                } 
                catch (ManagerModemException ex) 
                {
                    setResultCWException(new ManagerException(90012, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);   
                    return;                 
                }
                setResultInt(respRC);
            }
        };
        instance().executeAPICommand(command);
        
        return command.getResultInt();	
    }
    
    /**
     * Sends command 342 with theRecAsXml and theMaxRecCount as given, through the data connection
     * theToken. Rows are appended to theTableDataRef and the total record count to
     * totalRecordCount. Returns the count the manager sends after the rows. Errors are reported
     * under message 90039.
     */
    public static synchronized int getTableData(ExecutionServer theExecServer, int theToken, String theRecAsXml, int theMaxRecCount, List<String> theTableDataRef, Vector<Integer> totalRecordCount)
    throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(342)
        {
            public void run()
            {
                int respRC = 0;
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(342);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theRecAsXml);
                    _syncModem.writeInt(theMaxRecCount);

                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case 500:
                            // The leading value of the reply is not used.
                            _syncModem.readInt();
                            theTableDataRef.addAll(_syncModem.readStringVector());
                            // The returned count is the value after the row strings. The unused
                            // leading value must still be read so that this value and the total
                            // line up with the stream.
                            respRC = _syncModem.readInt();
                            // The total is appended, so it ends up last in totalRecordCount;
                            // earlier entries are kept.
                            totalRecordCount.add(new Integer(_syncModem.readInt()));
                            break;
                        case 501:
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90039, cwex));
                            return;
                    }
                } 
                catch (ManagerModemException ex) 
                {
                    setResultCWException(new ManagerException(90039, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);   
                    return;                 
                }
                setResultInt(respRC);
            }
        };
        instance().executeAPICommand(command);
        
        return command.getResultInt();	
    }
    
    /**
     * This method issues a command to the Manager requesting the tables or views of a schema that
     * match a table name, through a data connection on the execution server. It blocks until the
     * command has completed, a timeout occurs, or an error occurs.
     *
     * @param theExecServer the execution server used to process the command.
     * @param theToken an int specifying the data connection token.
     * @param theSchema the schema to search.
     * @param theTableName the table name to match.
     * @param theTableViewFlag selects tables or views.
     * @param theTableVectorRef receives the matching tables.
     *
     * @return the table count reported by the manager.
     *
     * @throws CWException
     */
    public static synchronized int getTablesByType(ExecutionServer theExecServer, int theToken, String theSchema, String theTableName, String theTableViewFlag, Vector<String> theTableVectorRef)
    throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(310)
        {
            public void run()
            {
                int respRC = 0;
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(310);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theSchema);
                    _syncModem.writeString(theTableName);
                    _syncModem.writeString(theTableViewFlag);
                    
                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case 500:
                            respRC = _syncModem.readInt();
                            // Appended to the caller's vector; the count is read separately.
                            theTableVectorRef.addAll(_syncModem.readStringVector());
                            break;
                        case 501:
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90013, cwex));
                            return;
                    }
                } 
                catch (ManagerModemException ex) 
                {
                    setResultCWException(new ManagerException(90013, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);   
                    return;                 
                }
                setResultInt(respRC);
            }
        };
        instance().executeAPICommand(command);
        return command.getResultInt();	
    }
    
    /**
     * This method issues a command to the Manager requesting the chase result for a table on the
     * execution server. It blocks until the command has completed, a timeout occurs, or an error
     * occurs.
     *
     * @param theExecServer The execution server used to process the command.
     * @param theConnName The name of the connection, used when a new connection is opened.
     * @param theConnXML The connection definition, used when a new connection is opened.
     * @param theToken Holds the data connection token; replaced when a new connection is opened.
     * @param tableName The table whose relationships are chased.
     * 
     * @return RelationshipContainer target tables.
     *
     * @throws CWException
     */
    public static synchronized RelationshipContainer getChaseResultByExtract(ExecutionServer theExecServer,  String theConnName, String theConnXML, Vector<Integer> theToken, String envName, String schemaName, String tableName, 
                                                                             boolean useRI, boolean useAR, boolean chaseDirectDeps, boolean chaseParents, boolean chaseSiblings, boolean chaseIndirectDeps) 
        throws CWException
    {
        // theToken must hold at least one element; an empty vector makes get(0) throw before
        // anything is sent. Only element 0 is read.
        int leTok = theToken.get(0).intValue();
        // When resolving the execution server reports true, a new data connection is opened and its token stored.
        final ExecServerInfo execInfo = new ExecServerInfo();
        if (resolveExecutionServer(execInfo, theExecServer))
        {
            // openDataConnection takes the same class lock this method already holds. Java
            // monitors are reentrant, so the nested call does not block. It runs as its own
            // request and reply before the chase command is sent.
            leTok = openDataConnection(theExecServer, theConnName, theConnXML);
            // The vector is cleared first so the new token sits at index 0, where the next call
            // reads it.
            theToken.removeAllElements();
            theToken.add(new Integer(leTok));
        }
        
        // leTok may be reassigned above, so this final copy is what the anonymous command
        // captures. Java lets an inner class read only final or effectively final locals.
        final int fsToken = leTok;
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(425)
        {
            // Stays null when the reply code is not 0, 4 or 501, and that null is then stored as
            // the result.
            RelationshipContainer relContainer;   
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(425);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(fsToken);
                    _syncModem.writeString(envName);
                    _syncModem.writeString(schemaName);
                    _syncModem.writeString(tableName);
                    
                    // The six flags follow the table name in this fixed order; the manager tells
                    // them apart only by position.
                    _syncModem.writeBoolean(useRI);
                    _syncModem.writeBoolean(useAR);
                    _syncModem.writeBoolean(chaseDirectDeps);
                    _syncModem.writeBoolean(chaseParents);
                    _syncModem.writeBoolean(chaseSiblings);
                    _syncModem.writeBoolean(chaseIndirectDeps);
                    
                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        // Both responses carry the relationship container.
                        case 0:
                        
                        case 4:
                            try
                            {
                                // An unmarshal failure is wrapped as message 90079, apart from
                                // 90014 used for an error reply or a modem failure.
                                relContainer = (RelationshipContainer) RelationshipContainer.unmarshal(_syncModem.readString());
                            } catch (IOException e)
                            {
                                throw new ManagerException(90079, e);
                            } catch (SAXException e)
                            {
                                throw new ManagerException(90079, e);
                            }                            
                            
                            break;
                        case 501:
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90014, cwex));
                            return;
                    }
                } 
                catch (ManagerModemException ex) 
                {
                    setResultCWException(new ManagerException(90014, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);   
                    return;                 
                }
                setRelationshipContainer(relContainer);
            }
        };
        instance().executeAPICommand(command);
           
        return command.getRelationshipContainer();	
        
    }
    
        /**
         * Sends command 359 to the given host and port directly; no ExecutionServer is resolved
         * and no data connection token is sent. Returns the extract specification the manager
         * sends back.
         */
        public static synchronized String getExtractRelationshipsUsingDiscovery(String host, int port, String specName, String specXML)
    throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(359)
        {
            public void run()
            {
                String updatedExtractSpec = new String();
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(359);
                    _syncModem.writeString(host);
                    _syncModem.writeInt(port);

                    _syncModem.writeInt(1);

                    _syncModem.writeString(specName);
                    _syncModem.writeString(specXML);
                    // This command answers 200 for success and 201 for an error, not the 500 and
                    // 501 used by the other commands here.
                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case 200:
                            updatedExtractSpec = _syncModem.readString();
                            break;
                        case 201:
                            CWException cwex = CWException.fromXMLString(_syncModem.readString());
                            setResultCWException(new ManagerException(90011, cwex));
                            return;
                    }
                } 
                catch (ManagerModemException ex) 
                {
                    setResultCWException(new ManagerException(90014, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);   
                    return;                 
                }
        
                setResultString(updatedExtractSpec);
            }
        };
        
        instance().executeAPICommand(command);
        
        return command.getResultString();	
    }
    
    /**
     * Sends command 568 with the driving table XML, relationship XML, RI flag and filter XML, in
     * that order. Returns the extract specification from the reply. Errors are reported under
     * message 90058.
     */
    public static synchronized String getExtractRelationshipsUsingDynamicDiscovery(final ExecutionServer theExecServer, final String drivingTableDataInstanceXML, final String relationshipXML, final boolean riFlag, final String filterXML)
    		throws CWException
    {
    	final ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
    	ManagerAPIRunnable command = new ManagerAPIRunnable(568)
    	{
    		public void run()
    		{
    			String updatedExtractSpec = new String();
    			try
    			{
    				_syncModem.purgeInputStream();
    				_syncModem.writeInt(568);
    				_syncModem.writeString(execInfo.getHost());
    				_syncModem.writeInt(execInfo.getPort());
    				_syncModem.writeString(drivingTableDataInstanceXML);
    				_syncModem.writeString(relationshipXML);
    				// The boolean sits between two strings; its position in the request is fixed.
    				_syncModem.writeBoolean(riFlag);
    				_syncModem.writeString(filterXML);
    				int resp = _syncModem.readInt();
    				switch (resp) 
    				{
    				case 500:
    					updatedExtractSpec = _syncModem.readString();
    					break;
    				case 501:
    					CWException cwex = CWException.fromXMLString(_syncModem.readString());
    					setResultCWException(new ManagerException(90058, cwex));
    					return;
    				}
    			} 
    			catch (ManagerModemException ex) 
    			{
    				setResultCWException(new ManagerException(90058, ex));
    				return;
    			}
    			catch (CWException ex)
    			{
    				setResultCWException(ex);   
    				return;                 
    			}

    			setResultString(updatedExtractSpec);
    		}
    	};

    	instance().executeAPICommand(command);

    	return command.getResultString();	

    }


/**
 * Sends command 569 with the connection XML, schema, table and execution type, in that order.
 * Returns the metadata skeleton string from the reply. Errors are reported under message 92018.
 */
public static synchronized String getMetadataSkeleton(ExecutionServer theExecServer, String connectionXml, String schemaName, String tableName, String executionType)
    throws CWException
    {
    	final ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
    	ManagerAPIRunnable command = new ManagerAPIRunnable(569)
    	{
    		public void run()
    		{
    			String metadataSkeleton = new String();
    			try
    			{
    				_syncModem.purgeInputStream();
    				
    				_syncModem.writeInt(569);
    				_syncModem.writeString(execInfo.getHost());
    				_syncModem.writeInt(execInfo.getPort());
    				_syncModem.writeString(connectionXml);
    				_syncModem.writeString(schemaName);
    				_syncModem.writeString(tableName);
    				_syncModem.writeString(executionType);
    				
    				int resp = _syncModem.readInt();
    				switch (resp) 
    				{
    				case 500:
    					metadataSkeleton = _syncModem.readString();
    					break;
    				case 501:
    					CWException cwex = CWException.fromXMLString(_syncModem.readString());
    					setResultCWException(new ManagerException(92018, cwex));
    					return;
    				}
    			} 
    			catch (ManagerModemException ex) 
    			{
    				setResultCWException(new ManagerException(92018, ex));
    				return;
    			}
    			catch (CWException ex)
    			{
    				setResultCWException(ex);   
    				return;                 
    			}

    			setResultString(metadataSkeleton);
    		}
    	};

    	instance().executeAPICommand(command);

    	return command.getResultString();	
    }
	/**
	 * Sends command 573 with the target object descriptor and execution type. Returns the string
	 * list from the reply. Errors are reported under message 92022.
	 */
	public static synchronized List<String> getLoaderTargetObjectDefinitions(ExecutionServer theExecServer, String targetObjectDescriptor, String executionType)
			throws CWException 
	{
		
		final ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
    	ManagerAPIRunnable command = new ManagerAPIRunnable(573)
    	{
    		public void run()
    		{
    			List<String> targetObjectDefinitionList = new Vector<String>();
    			try
    			{
    				_syncModem.purgeInputStream();
    				
    				_syncModem.writeInt(573);
    				_syncModem.writeString(execInfo.getHost());
    				_syncModem.writeInt(execInfo.getPort());
    				_syncModem.writeString(targetObjectDescriptor);
    				_syncModem.writeString(executionType);
    				
    				int resp = _syncModem.readInt();
    				switch (resp) 
    				{
    				case 500:
    					// The list read from the modem replaces the initial empty one rather than
    					// being added to it.
    					targetObjectDefinitionList = _syncModem.readStringVector();
    					break;
    				case 501:
    					CWException cwex = CWException.fromXMLString(_syncModem.readString());
    					setResultCWException(new ManagerException(92022, cwex));
    					return;
    				}
    			} 
    			catch (ManagerModemException ex) 
    			{
    				setResultCWException(new ManagerException(92022, ex));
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
	 * Returns the install version reported by the manager.
	 * @throws CWException 
	 */
	public static synchronized String getInstallVersion() throws CWException
    {
    	// Only the command code is sent; no host, port or connection token.
    	ManagerAPIRunnable command = new ManagerAPIRunnable(574)
    	{
    		public void run()
    		{
    			// Stays null if the reply code is neither 500 nor 501.
    			String installVersion = null;
    			try
    			{
    				_syncModem.purgeInputStream();
    				
    				_syncModem.writeInt(574);
    				
    				int resp = _syncModem.readInt();
    				switch (resp) 
    				{
    				case 500:
    					installVersion = _syncModem.readString();
    					break;
    				case 501:
    					// An error reply is reported as version "0".
    					installVersion = "0";
    					break;
    				}
    			} 
    			catch (ManagerModemException ex) 
    			{
    				// Only a modem failure becomes an exception here. No error XML is read, so no
    				// CWException handler is needed.
    				setResultCWException(new ManagerException(92023, ex));
    				return;
    			}

    			setResultString(installVersion);
    		}
    	};

    	instance().executeAPICommand(command);

    	return command.getResultString();	
    }
	
}
