package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.CommunicationManagerInfo;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.ExecutionServerSet;
import java.util.List;
import java.util.Vector;

/**
 * This is a static-only client that sends request and reply exchanges to the manager over a single
 * shared modem. Every request method is static synchronized on the class, so calls from different
 * threads build and submit their commands one at a time. Each command first purges pending input,
 * then writes its request code and arguments in the exact order the server reads them, and finally
 * reads an int reply code.
 */
public final class ManagerAPI implements MessageConst {

    // The manager's port and IP address
    private static String _mgrHostIP;
    private static int _mgrHostPort;
    /**
     * When true, the port getter reports 0 instead of the stored port.
     */
    private static boolean _mgrUseIpcForLocalComm;
    /**
     * This is the single connection shared by every command runnable. Writes and reads on it must
     * stay paired per request.
     */
    private static MODEM _syncModem;


	/**
	 * This sends the connection string, file name and catchErrors flag, in that order. Success has
	 * no payload, and errors are raised as ManagerException 95190 from executeAPICommand.
	 */
	public static synchronized void performDDLOperations(final String theConnString, final String theFileName, final boolean catchErrors) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(552) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                // The request code written here must equal the code given to the runnable's
	                // constructor. Every request in this class keeps the two identical.
	                _syncModem.writeInt(552);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	                
		            // send file name
	                _syncModem.writeString(theFileName);
	
		            // send catchErrors
	                _syncModem.writeBoolean(catchErrors);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                // Reply 500 means success with no payload, and 501 is followed by a
	                // CWException serialized as XML. Any other code is ignored and no result or
	                // error is set.
	                switch (replyCode) {
	                    case 500: // Successful
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(95190, cwex));
	                        break;
	                }
	            } catch (ManagerModemException ex) {
	                // Stream failures are wrapped with the same code as server-reported errors, so
	                // callers see one code for both.
	                setResultCWException(new ManagerException(95190, ex));
	            } catch (CWException ex) {
	            	// CWException instances, such as those raised while parsing the error XML, are
	            	// passed on unwrapped so that their own error code is kept.
	            	setResultCWException(ex);
	            }
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	}	

    
	/**
	 * This sends only the connection string. Success has no payload, and failures map to 95190.
	 */
	public static synchronized void createRepositoryTables(final String theConnString) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(562) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(562);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	                
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case 500: // Successful
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(95190, cwex));
	                        break;
	                }
	            } catch (ManagerModemException ex) {
	                setResultCWException(new ManagerException(95190, ex));
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            }
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	}	
	
    
	/**
	 * Same wire shape as createRepositoryTables, but with request code 565.
	 */
	public static synchronized void removeRepositoryTables(final String theConnString) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(565) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(565);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	                
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case 500: // Successful
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(95190, cwex));
	                        break;
	                }
	            } catch (ManagerModemException ex) {
	                setResultCWException(new ManagerException(95190, ex));
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            }
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	}	
	
	
    
	/**
	 * This returns the boolean that follows a 500 reply. Errors map to 95190.
	 */
	public static synchronized boolean doesDatabaseExist(final String theConnString) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(553) {
	        public void run() {
	            boolean exists = false;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(553);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	                
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                // The boolean payload follows only a 500 reply. A 501 carries the XML error
	                // string instead, so each branch must read exactly what the server sent.
	                switch (replyCode) {
	                    case 500:
	                        // read boolean code
	                    	exists = _syncModem.readBoolean();
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(95190, cwex));
	                        return;
	                }
	            } catch (ManagerModemException ex) {
	                setResultCWException(new ManagerException(95190, ex));
	                return;
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            // This is reached after a 500 reply or any unlisted reply code. An unlisted code
	            // therefore reports false instead of an error.
	            setResultBoolean(exists);
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    return command.getResultBoolean();
	}

    /**
     * The connection string, user name and password are written in that order; reordering them
     * breaks the server-side read. The result is the boolean that follows a 500 reply.
     */
    public static synchronized boolean doesJDBCDatabaseExist(final String theConnString, final String userName, final String password) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(559) {
	        public void run() {
	            boolean exists = false;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(559);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	              
		            // send userName String
	                _syncModem.writeString(userName);
	                
		            // send password String
	                _syncModem.writeString(password);
	                
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case 500:
	                        // read boolean code
	                    	exists = _syncModem.readBoolean();
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(95190, cwex));
	                        return;
	                }
	            } catch (ManagerModemException ex) {
	                setResultCWException(new ManagerException(95190, ex));
	                return;
	            } catch (CWException ex) {
	                setResultCWException(ex);
	                return;
	            }
	            setResultBoolean(exists);
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    return command.getResultBoolean();
	}	
	
    
	/**
	 * resolveExecutionServer runs on the calling thread before any request is written. If it
	 * throws, nothing is sent. Host and port precede the request payload because the request is
	 * aimed at that execution server.
	 */
	public static synchronized String getCDEVersion(ExecutionServer theExecServer)	throws CWException {
	    // Prepare info about the execution server
	    final ExecServerInfo execInfo = new ExecServerInfo();
	    // Initialize execution server credentials
	    ManagerAPI.resolveExecutionServer(execInfo, theExecServer);
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(245) {
	        public void run() {
	            String response = null;
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(245);
					// send host
					_syncModem.writeString(execInfo.getHost());
					// send port
					_syncModem.writeInt(execInfo.getPort());
					
	                // Get Response
	                int replyCode = _syncModem.readInt();
	                switch (replyCode) {
	                    case 500:
	                        // read version string
	                        response = _syncModem.readString();
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        // Both server-side and stream failures for this request map to 90008.
	                        setResultCWException(new ManagerException(90008, cwex));
	                        return;
	                }
	            } catch (ManagerModemException ex) {
	            	setResultCWException(new ManagerException(90008, ex));
	            	return;
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            // After an unlisted reply code this stores null as the version.
	            setResultString(response);	
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    // return the version
	    return command.getResultString();
	}
	
    
	/**
	 * This returns true only for a 500 reply. An unlisted reply code yields false with no error.
	 */
	public static synchronized boolean setDefaultExecServer(final String execServerName, final String execServerRepo) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(503) {
	        public void run() {
	            boolean set = false;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(503);

	                // send exec name
	                _syncModem.writeString(execServerName);
	                
	                // send exec repo
	                _syncModem.writeString(execServerRepo);
	                
	                // read reply code
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case 500: // Successful
	                        set = true;
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert to CWException
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        // report the error
	                        setResultCWException(new ManagerException(95190, cwex));
	                        return;
	                }
	
	            } catch (ManagerModemException ex) {
	            	setResultCWException(new ManagerException(95190, ex));
	            	return;
	            } 
	            catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            setResultBoolean(set);
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    // return boolean             
	    return command.getResultBoolean();
	}	
	
	/**
	 * Names are appended to the caller's list, which is not cleared first. Pass an empty list if
	 * it should hold only this reply.
	 */
	public static synchronized int listVisibleRepositories(final List<String> theRepositoryListRef) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(555) {
	        public void run() { 
	        	int repCount = 0;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(555);

	                // get response
	                int replyCode = _syncModem.readInt();
	                switch (replyCode) {
	                    case 500:
	                    	//read response
	                    	repCount = _syncModem.readInt();		// number of repos
	                    	// The reply carries the count first, then the string vector. The count
	                    	// is returned as sent by the server and is not checked against the
	                    	// number of names read.
	                    	theRepositoryListRef.addAll(_syncModem.readStringVector()); // read string vector
	                    	break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        // report the error
	                        setResultCWException(new ManagerException(95190, cwex));
	                        return;
	                }

	            } catch (ManagerModemException ex) {
	            	setResultCWException(new ManagerException(95190, ex));
	            	return;
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            setResultInt(repCount);
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    // return the number of repositories
	    return command.getResultInt();
	}	
		
	/**
	 * This returns the owner count sent by the server, and the names are appended to the caller's
	 * list.
	 */
	public static synchronized int listAllOwnersInRep(final List<String> theOwnersListRef) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(556) {
	        public void run() { 
	        	int ownerCount = 0;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(556);

	                // get response
	                int replyCode = _syncModem.readInt();
	                                
	                switch (replyCode) {
	                    case 500:
	                    	//read response
	                    	ownerCount = _syncModem.readInt();		// number of owners
	                    	// The owner count precedes the string vector, as in the repository
	                    	// listing. Names are appended to the caller's list without clearing
	                    	// it.
	                    	theOwnersListRef.addAll(_syncModem.readStringVector()); // read string vector
	                    	break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
		                            
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        // report the error
	                        setResultCWException(new ManagerException(95190, cwex));
	                        return;
	                }

	            } catch (ManagerModemException ex) {
	            	setResultCWException(new ManagerException(95190, ex));
	            	return;
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            setResultInt(ownerCount);
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    // return the number of owners
	    return command.getResultInt();
	}

	/**
	 * A server-reported error maps to 95195, while a stream failure maps to 95190.
	 */
	public static synchronized void renameOwnerObjects(final String thePassword, final String theOldOwnerName, final String theNewOwnerName) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(557) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(557);
	
		            // send password
	                _syncModem.writeString(thePassword);
	
		            // send theOldOwnerName
	                _syncModem.writeString(theOldOwnerName);
	
		            // send theNewOwnerName
	                _syncModem.writeString(theNewOwnerName);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case 500: // Successful
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(95195, cwex));
	                        break;
	                }
	            } catch (ManagerModemException ex) {
	                setResultCWException(new ManagerException(95190, ex));
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            }
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	}

	/**
	 * A server-reported error maps to 95190, while a stream failure maps to 95195.
	 */
	public static synchronized void deleteOwnerObjects(final String thePassword, final String theOwnerName) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(558) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(558);
	
		            // send password
	                _syncModem.writeString(thePassword);
	
		            // send theOwnerName
	                _syncModem.writeString(theOwnerName);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case 500: // Successful
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(95190, cwex));
	                        break;
	                }
	            } catch (ManagerModemException ex) {
	                setResultCWException(new ManagerException(95195, ex));
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            }
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	}
	
    /**
     * Old password then new password are written in that order. A server-reported error maps to
     * 95195, and a stream failure maps to 95190.
     */
    public static synchronized void changeAdministratorPassword(final String theOldPassword, final String theNewPassword) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(564) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(564);
	
		            // send old password
	                _syncModem.writeString(theOldPassword);
	
		            // send new password
	                _syncModem.writeString(theNewPassword);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case 500: // Successful
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(95195, cwex));
	                        break;
	                }
	            } catch (ManagerModemException ex) {
	                setResultCWException(new ManagerException(95190, ex));
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            }
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
    }
        
    /**
     * This sends host, port, token, schema and table string in that order. It returns true only
     * for a 500 reply, and errors map to 90007.
     */
    public static synchronized boolean deleteTables(final ExecutionServer theExecServer, final int theToken, final String theSchema, final String theTables)	throws CWException {
	    // Prepare info about the execution server
	    final ExecServerInfo execInfo = new ExecServerInfo();
	    // Initialize execution server credentials
	    ManagerAPI.resolveExecutionServer(execInfo, theExecServer);
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(190) {
	        public void run() {
	            boolean isValid = false;
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(190);
	
					// send host
					_syncModem.writeString(execInfo.getHost());
					// send port
					_syncModem.writeInt(execInfo.getPort());
					// send token
					_syncModem.writeInt(theToken);
					// send schema
					_syncModem.writeString(theSchema);
					// send tables
					_syncModem.writeString(theTables);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case 500: // Successful
	                        isValid = true;
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(90007, cwex));
	                        return;
	                }
	            } catch (ManagerModemException ex) {
	            	setResultCWException(new ManagerException(90007, ex));
	            	return;
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            setResultBoolean(isValid);	
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    return command.getResultBoolean();
	}    

	/**
	 * This sends host, port, token and SQL in that order. It returns the strings read from the
	 * reply, and errors map to 90007.
	 */
	public static synchronized Vector<String> sqlExec(final ExecutionServer theExecServer, final int theToken, final String theSql) throws CWException {
	    // Prepare info about the execution server
	    final ExecServerInfo execInfo = new ExecServerInfo();
	    // Initialize execution server credentials
	    ManagerAPI.resolveExecutionServer(execInfo, theExecServer);
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(106) {
	        public void run() {
	 	        int resultsCount = 0;
	        	Vector<String> queryResults = new Vector<String>();
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(106);
	
					// send host
					_syncModem.writeString(execInfo.getHost());
					// send port
					_syncModem.writeInt(execInfo.getPort());
					// send token
					_syncModem.writeInt(theToken);
					// send SQL
					_syncModem.writeString(theSql);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                // This request treats 200 as success, not 500. A 500 or any other code falls
	                // through with no rows read and returns the empty vector.
	                switch (replyCode) {
	                    case 200: // Successful
	    					// read number of result rows
	                        resultsCount = _syncModem.readInt();
	                        //read response data
	                        queryResults.addAll(_syncModem.readStringVector());	// read string vector	                    	
	                        // The row count is stored as the int result, next to the vector result
	                        // set below. Callers get only the vector, but the count stays
	                        // available on the command.
	                        setResultInt(resultsCount);
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(90007, cwex));
	                        return;
	                }
	                
	            } catch (ManagerModemException ex) {
	            	setResultCWException(new ManagerException(90007, ex));
	            	return;
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            // This is reached after a 200 or after any unlisted reply code. In the second case
	            // the vector is empty, and no error is reported.
	            setResultVectorString(queryResults);	
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    return command.getResultVectorString();
	}
	
	/**
	 * This sends host, port, token and statement in that order. It returns the affected-row count
	 * that follows a 200 reply.
	 */
	public static synchronized int sqlUpdate(final ExecutionServer theExecServer, final int theToken, final String theDdl) throws CWException {
	    // Prepare info about the execution server
	    final ExecServerInfo execInfo = new ExecServerInfo();
	    // Initialize execution server credentials
	    ManagerAPI.resolveExecutionServer(execInfo, theExecServer);
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(120) {
	        public void run() {
	            int rowsAffected = 0;
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(120);
	
					// send host
					_syncModem.writeString(execInfo.getHost());
					// send port
					_syncModem.writeInt(execInfo.getPort());
					// send token
					_syncModem.writeInt(theToken);
					// send DDL
					_syncModem.writeString(theDdl);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    // This request also treats 200 as success; the affected-row count follows
	                    // it on the stream.
	                    case 200: // Successful
	                    	// read number of rows affected
	                    	rowsAffected = _syncModem.readInt();
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(90007, cwex));
	                        return;
	                    // Unlike the other requests, an unlisted reply code returns without
	                    // setting any result.
	                    default:
	                        return;
	                }
	            } catch (ManagerModemException ex) {
	            	setResultCWException(new ManagerException(90007, ex));
	            	return;
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            setResultInt(rowsAffected);
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    return command.getResultInt();
	}    

	/**
	 * This sends host, port, repository name, directory and key in that order. It returns the
	 * report directory, or the empty string when the server reports a false status. Errors map to
	 * 90008.
	 */
	public static synchronized String generatePrivacyMigrationReport
												(final ExecutionServer theExecServer, 
												final String repoName, 
												final String directory, 
												final String transformerKey)
	throws CWException {
	    // Prepare info about the execution server
	    final ExecServerInfo execInfo = new ExecServerInfo();
	    // Initialize execution server credentials
	    ManagerAPI.resolveExecutionServer(execInfo, theExecServer);
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(240) {
	        public void run() {
	            String reportDir = "";
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(240);
	
					// send host
					_syncModem.writeString(execInfo.getHost());
					// send port
					_syncModem.writeInt(execInfo.getPort());
					// send repoName
					_syncModem.writeString(repoName);
					// send directory
					_syncModem.writeString(directory);
					// send transformerKey
					_syncModem.writeString(transformerKey);
					
					// Get Response
	                int replyCode = _syncModem.readInt();
	                switch (replyCode) {
	                    case 500:
	                        // read boolean
	                        Boolean status = new Boolean(_syncModem.readBoolean()); 
	                        // The directory string follows on the stream only when the status is
	                        // true, so it must be read only in that branch. When the status is
	                        // false, the result stays the empty string.
	                        if(status) {
	                        	// read directory location
	                        	reportDir = _syncModem.readString();
	                        }
	                        break;
	                    case 501:
	                        // read cwexception string
	                        String cwexstr = _syncModem.readString();
	                        // convert string to cw exception
	                        CWException cwex = CWException.fromXMLString(cwexstr);
	                        setResultCWException(new ManagerException(90008, cwex));
	                        return;
	                }
	            } catch (ManagerModemException ex) {
	            	setResultCWException(new ManagerException(90008, ex));
	            	return;
	            } catch (CWException ex) {
	            	setResultCWException(ex);
	            	return;
	            }
	            setResultString(reportDir);	
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    // return the report directory
	    return command.getResultString();
	}
	
	
	    
	/**
	 * This sends the owner, then the supported-type vector. The reply is an ObjectList serialized
	 * as XML, and an unlisted reply code yields null.
	 */
	public static synchronized ObjectList listRepConnectionTemplateFiltered
													( final String theOwner,
													  final Vector<String> supportedList)
	    throws CWException
	{
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(244) {
	        public void run() {
	            ObjectList objList = null;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(244);
	
	                // send theOwner
	            	_syncModem.writeString(theOwner);
	            	
	                // send supported DB Types
	            	_syncModem.writeStringVector(supportedList);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                case 500:
	                    // read response
	                    String data = _syncModem.readString();
	                    // This is parsed on the command's side, so a malformed payload surfaces as
	                    // the CWException caught below.
	                    objList = ObjectList.fromXMLString(data);
	                    break;
	                case 501:
	                    // read cwexception string
	                    String cwexstr = _syncModem.readString();
	                    // convert string to cw exception
	                    CWException cwex = CWException.fromXMLString(cwexstr);
	                    setResultCWException(new ManagerException(90061, cwex));
	                    return;
	                }
	
	            } catch (ManagerModemException ex) {
	                // Stream failures use 90055, unlike server-reported errors, which use 90061
	                // above.
	                setResultCWException(new ManagerException(90055, ex));
	                return;
	            } catch (CWException ex) {
	                setResultCWException(ex);
	                return;
	            }
	            setResultObjectList(objList);
	        }
	    };
	    // Execute the command
	    instance().executeAPICommand(command);
	    // return the Connection Template List
	    return command.getResultObjectList();
	}
	
	
    /**
     * This reads the local registry without any modem traffic. It still locks the class, so it
     * waits behind any request in progress.
     */
    public static synchronized ExecutionServerSet getExecutionServers() throws CWException {
        ExecutionServersRegistry serversRegistry = ExecutionServersRegistry.getInstance();
        return serversRegistry.getExecutionServerSet();
    }

    
    /**
     * The default server is taken from the same registry set that getExecutionServers returns.
     */
    public static synchronized ExecutionServer getDefaultExecutionServer() throws CWException {
    	ExecutionServerSet execServerSet = ManagerAPI.getExecutionServers();
    	return execServerSet.getDefaultExecutionServer();
    }

    
    /**
     * This is not synchronized, so it can run while a request holds the class lock.
     */
    public static CommunicationManagerInfo getCurrentCommunicationManager() {
        CommunicationManagersRegistry regManager = CommunicationManagersRegistry.getInstance();
        return regManager.getCurrentCommunicationManager();
    }

    public static void setCurrentCommunicationManager(CommunicationManagerInfo comMgr) {
        CommunicationManagersRegistry regManager = CommunicationManagersRegistry.getInstance();
        regManager.setCurrentCommunicationManager(comMgr);
    }
	
	/**
	 * Gets the _mgrHostIP
	 * @return Returns a String
	 */
	public static final String getMgrHostIP() {
		return _mgrHostIP;
	}
	
	/**
	 * Gets the _mgrHostPort, or 0 when IPC is used for local communication
	 * @return Returns an int
	 */
	public static final int getMgrHostPort() {
	    // This returns 0 when IPC is used for local communication, whatever port is stored.
	    return !_mgrUseIpcForLocalComm ? _mgrHostPort : 0;
	}

}
