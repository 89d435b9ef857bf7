/*
 * Adds one connection to the master data model, together with the data server and user it refers
 * to, and rolls those two entries back when the connection cannot be stored. addConnection adds
 * the data server first, then the user, then points the connection at both by qualified name and
 * stores it through addConnectionOnly. That method loops on duplicate-name errors, switching
 * between add and update or asking for a new name. The user's password is stored encrypted under
 * the user's name, so every rename passes through getPassword and setPassword. isEqual decides
 * whether a clashing stored connection is the same entry.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.uisupport.ExceptionDialog;

import java.util.Iterator;

import javax.swing.JPasswordField;

public class IsolatedConnection {
	/**
	 * Taken from the master model in the constructor; it builds the qualified names that link the
	 * connection to its data server and user.
	 */
	private IDataModelHelper dataModelHelper;
	
	private Connection connection;
    private User user;
    private DataServer dataServer;
    private IMasterModel masterModel;
    private AbstractListenerManager updateListener;
    /**
     * Chooses update rather than add in addConnectionOnly; that method also rewrites it while
     * retrying after a conflict, so after a call it may differ from the value passed in.
     */
    private boolean update;
    private boolean fromTemplate = false;
    private String  segmentName;

    /**
     * Uses the master model's own listener manager and starts in add mode (update false).
     */
    public IsolatedConnection(Connection connection, User user, DataServer dataServer, IMasterModel masterModel) {
    	this(connection, user, dataServer, masterModel, 
    		 masterModel.getMasterListenerManager(), false);
    }
    
    public IsolatedConnection(Connection connection, User user, 
                              DataServer dataServer,
                              IMasterModel masterModel,
                              AbstractListenerManager updListener,
                              boolean upd) {
        this.masterModel = masterModel;
        dataModelHelper = masterModel.getDataModelHelper();

        setConnection(connection);
        setUser(user);
        setDataServer(dataServer);
        setUpdate(upd);
        setUpdateListener(updListener);
    }

    public void setUpdate(boolean upd) {
        update = upd;
    }

    public void setUpdateListener(AbstractListenerManager updListener) {
        updateListener = updListener;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(User newUser) {
        user = newUser;
    }

    public DataServer getDataServer() {
        return this.dataServer;
    }

    public void setDataServer(DataServer newDataServer) {
        dataServer = newDataServer;
    }

	public boolean isFromTemplate() {
		return fromTemplate;
	}

	public void setFromTemplate(boolean fromTemplate) {
		this.fromTemplate = fromTemplate;
	}

	public String getUserName() {
		// A null name is reported as an empty string, so callers never get null here.
		return user.getName() == null ? "" : user.getName();
	}

	/**
	 * The password is read before the rename and written back after it, because it is encrypted
	 * with the user name as key; renaming "a" to "b" decrypts with "a" and re-encrypts with "b".
	 * The connection's user reference is then reset to the new qualified name.
	 */
	public void setUserName(String name) {
		JPasswordField pswd = getPassword();
		
		user.setName(name);
		
		setPassword(pswd);
		
		connection.setUserName(dataModelHelper.getQualifiedName(user));
	}

	/**
	 * Returns the stored password decrypted with the current user name, or null when that name is
	 * empty; a decryption failure is reported in an error dialog and also yields null.
	 */
	JPasswordField getPassword() {
		if ((getUserName() == null) || 
			(getUserName().length() == 0)) {
			return null;
    	}

		try {
			return new JPasswordField(Crypt.decrypt(user.getPassword(), getUserName()));
		} catch (Exception e) {
			ExceptionDialog.showCWException(new CWDataConnectorException(80301, e));
			return null;
		}
	}

	/**
	 * A null field or an empty password stores an empty string; otherwise the text is encrypted
	 * under the current user name, so the name must be set before this call.
	 */
	void setPassword(JPasswordField password) {
		if ((password == null) || (password.getPassword().length == 0)) {
			user.setPassword("");
		} else {
			user.setPassword(Crypt.encrypt(new String(password.getPassword()), getUserName()));
		}
	}

	public String getDataServerName() {
        return dataServer.getName() == null ? "" : dataServer.getName();
    }

    /**
     * The new qualified name is pushed to the connection and to the user, each only when present,
     * so both keep pointing at this data server.
     */
    public void setDataServerName(String name) {
    	dataServer.setName(name);

    	if (connection != null) {
    		connection.setDataServerName(dataModelHelper.getQualifiedName(dataServer));
    	}
    	
    	if (user != null) {
        	user.setDataServerName(dataModelHelper.getQualifiedName(dataServer));
    	}
    }
    
	@Override
	public String toString() {
		return connection.getName();
	}
	
	/**
	 * Returns -1 when there is no connection or when the user chooses to continue after an error,
	 * CANCELLED on cancel, and otherwise the result of addConnectionOnly. A failing step removes
	 * what was added before it: a failed user add deletes the data server, and any connection
	 * result other than ADDED or UPDATED, NOT_CHANGED included, deletes both the data server and
	 * the user.
	 */
	public int addConnection() {
	    int rc = -1;

	    if (connection == null) {
	    	return rc;
	    }
	    
        if (dataServer != null) {
            try {
                addDataServer(dataServer);
            }
            catch(CWException ce) {
                return (handleAppException(ce));
            }
        }
        if (user != null) {
            try {
            	// The user must carry the data server's qualified name before it is added.
            	user.setDataServerName(dataModelHelper.getQualifiedName(dataServer));
                addUser(user);
            }
            catch(CWException ce) {
            	deleteDataServer(dataServer);
                return (handleAppException(ce));
            }
        }
		
		// These links are set only after both adds, because addDataServer and addUser rename the
		// entries before storing them.
		connection.setDataServerName(dataModelHelper.getQualifiedName(dataServer));
		connection.setUserName(dataModelHelper.getQualifiedName(user));
		
		rc = addConnectionOnly();
		/* 1 = added, 5 = updated */
		if ((rc != DataConnector.ADDED) && (rc != DataConnector.UPDATED)) {
            deleteDataServer(dataServer);
            deleteUser(user);
		}
		
		return rc;
	}

	/**
	 * Loops until the store call returns or a branch below returns. retCode stays -1 when the add
	 * or update call gives anything other than ADDED or UPDATED.
	 */
	private int addConnectionOnly() {
		int retCode = -1;
		
		while (true) {
	        try {
	            if (update) {
	            	if ((DataConnector.updateDataModelObject(masterModel, updateListener, (IDataModelNamedEntry)connection)) == DataConnector.UPDATED) {
	            		retCode = DataConnector.UPDATED;
	            	}
	            } else {
	            	if ((DataConnector.addDataModelObject(masterModel, updateListener, (IDataModelNamedEntry)connection)) == DataConnector.ADDED) {
		            	retCode = DataConnector.ADDED;
	            	}
	            }
				break;
	        } catch(CWException ce) {
	            // On a duplicate name, the stored connection is looked up first by qualified name
	            // and then by plain name in the project; if isEqual finds it identical, nothing
	            // more is done.
	            if (dataModelHelper.isDuplicateNameException(ce)) {
		            Object connObj = ((AbstractBaseDataModel)masterModel).getObjectByQualifiedName(dataModelHelper.getQualifiedName(connection));
		            
		            if (connObj == null) {
		            	connObj = masterModel.getProject().getConnectionByName(connection.getName());
		            }
	
		            if (connObj != null) {
		            	Connection masterConn = (Connection)connObj;
	
		            	if ((isEqual(connection, masterConn)) == true) {
		            		return (DataConnector.NOT_CHANGED); /* Return duplicate entities ... */
		            	}
		            }
		            
	            	int rc = 2;
	                // The first exception parameter names the kind of entry that clashed; without
	                // one the string stays empty and the dialog decides.
	                Iterator itr = ce.parmsIterator();
	                String str = "";
	                
	                if (itr.hasNext()) {
	                	str = (String)itr.next();
	                }
	                
	                /* A conflict on the user or data server is resolved by updating, */
	                /* otherwise the user is asked for a new name.                     */
	                if ((str.equalsIgnoreCase("USER")) || 
	                	(str.equalsIgnoreCase("DATASERVER"))) {
		                rc = 1;
	                } else {
		                rc = DataConnector.showNewNameDialog((IDataModelNamedEntry)connection);
	                }
	
		            /* 0 = retry as a new name, 1 = retry as an update, 2 = cancel. */
		            switch (rc) {
		                case 0:
		                    update = false;
		                    break;
		                case 1:
		                	update = true;
		                    break;
		                case 2:
		                    return (DataConnector.CANCELLED);
		                // Any other dialog result loops again with the update flag unchanged.
		                default:
		                	break;
		            }
	            } else if ((update) && (ce.getErrorCode() == 88002)) {
	            	update = false;
	            } else {
	            	return (handleAppException(ce));
	            }
            } catch (Exception e) {
            	e.printStackTrace();
            	return (DataConnector.CANCELLED);
	        }
		}
		
		return(retCode);
	}

    /**
     * Shows the error code and connection name; a dialog result of 0 maps to -1 so the caller goes
     * on with the next object, any other result maps to CANCELLED.
     */
    private int handleAppException(CWException ce) {
		int rc = DataConnector.showOkCancelBox("AppException - " + ce.getErrorCode(),
											   "An error occurred processing - " + connection.getName() + ".\n" +
											   "Press <OK> to continue with next object.");

		if (rc == 0) {
			return(-1);
		}

		return(DataConnector.CANCELLED);
	}
	
    
	/**
	 * The password is captured under the old name, then the user is renamed after the connection
	 * (connection "Sales" gives "Sales_User") and passed to setUniqueNameInSet with the project's
	 * default user set. setPassword then re-encrypts the password under whatever name the user
	 * ends up with, before the add.
	 */
	private void addUser(User user) throws CWException {
		JPasswordField tempPW;
		
		if (user == null) {
			return;
		}
		
		tempPW = getPassword();
		
		/* Set a temporary user name within our function to add the object to the data model */
		setUserName(connection.getName() + "_User");
		
		IProject masterModelProjectRef = masterModel.getProject();
		BaseDataModel.setUniqueNameInSet((IDataModelNamedEntry)user, dataModelHelper.getDefaultUserSet(masterModelProjectRef).getUSER());
		
		setPassword(tempPW);
		
		DataConnector.addDataModelObject(masterModel, updateListener, (IDataModelNamedEntry)user);
	}
	
	private void updateUser(User oldUser, User user) throws CWException {
		String userName;
		
		if ((oldUser == null) || (user == null)) {
			return;
		}
		
		userName = oldUser.getName();
		
		setUserName(userName);
		DataConnector.updateDataModelObject(masterModel, updateListener, (IDataModelNamedEntry)user);
	}
	
	/**
	 * Used for rollback, so a failing delete is ignored.
	 */
	private void deleteUser(User user) {
		if (user == null) {
			return;
		}
		
		try {
			DataConnector.deleteDataModelObject(masterModel, updateListener, (IDataModelNamedEntry)user);
		} catch (CWException e) {
		}
	}
	
	/**
	 * Named like addUser: connection "Sales" gives "Sales_DataServer", passed to
	 * setUniqueNameInSet with the project's default data server set; setDataServerName also
	 * updates the connection and user references.
	 */
	private void addDataServer(DataServer dataServer) throws CWException {
		if (dataServer == null) {
			return;
		}
		
		/* Set a temporary data server name within our function to add the object to the data model */
		setDataServerName(connection.getName() + "_DataServer");
		
		IProject masterModelProjectRef = masterModel.getProject();
		BaseDataModel.setUniqueNameInSet((IDataModelNamedEntry)dataServer, dataModelHelper.getDefaultDataServerSet(masterModelProjectRef).getDATASERVER());

		DataConnector.addDataModelObject(masterModel, updateListener, (IDataModelNamedEntry)dataServer);
	}
	
	private void updateDataServer(DataServer oldDataServer, DataServer dataServer) throws CWException {
		String dataServerName;
		
		if ((oldDataServer == null) || (dataServer == null)) {
			return;
		}
		
		dataServerName = oldDataServer.getName();
		
		setDataServerName(dataServerName);
		
		DataConnector.updateDataModelObject(masterModel, updateListener, (IDataModelNamedEntry)dataServer);
	}
	
	private void deleteDataServer(DataServer dataServer) {
		if (dataServer == null) {
			return;
		}
		
		try {
			DataConnector.deleteDataModelObject(masterModel, updateListener, (IDataModelNamedEntry)dataServer);
		} catch (CWException e) {
		}
	}
	
	/**
	 * Compares two entries to determine if they are a match.
	 * @param thisEntry		Entry to be compared against the import entry.
	 * @param entry		Entry that may be a match for the update entry.
	 * @return boolean
	 */
	public boolean isEqual(IEntryHolder thisEntry, IEntryHolder entry) {
		// Walks the attributes of thisEntry and reads each from both entries; the first difference
		// not covered by the cases below returns false.
		try {
			EntryAttribute[] attributes = thisEntry.getEntryAttributes();

			for (int x = 0; x < attributes.length; x++) {
				/* Compare every attribute except the OID and the name. */
				if ((attributes[x].getGetterMethod().equals("getOID") == true)
						|| (attributes[x].getGetterMethod().equals("getName") == true)) {
					continue;
				}
				
				Object thisValue = attributes[x].getAttributeValue(thisEntry);
				Object value = attributes[x].getAttributeValue(entry);
				
				// Two nulls count as equal; a null against a value does not.
				if (thisValue == null) {
					if (value != null) {
						return (false);
					} else {
						continue;
					}
				}
				
				if (!thisValue.equals(value)) {
					/* Account for the dataserver "two levels deep" fun that is required... */
					if (attributes[x].getGetterMethod().equals("getDataServerName")) {
						// The stored value is a qualified name, so the referenced data server is
						// fetched from the master model and compared with this object's data
						// server by recursion; the user branch below does the same with this
						// object's user.
						Object obj = ((AbstractBaseDataModel)masterModel).getObjectByQualifiedName((String)value);

						if ((isEqual(this.dataServer, (IEntryHolder)obj)) == false) {
							return (false);
						}
					/* Account for the user "two levels deep" fun that is required... */
					} else if (attributes[x].getGetterMethod().equals("getUserName")) {
						Object obj = ((AbstractBaseDataModel)masterModel).getObjectByQualifiedName((String)value);
						
						if ((isEqual(this.user, (IEntryHolder)obj)) == false) {
							return (false);
						}
					/* Compare passwords in decrypted form. */
					} else if (attributes[x].getGetterMethod().equals("getPassword")) {
						// Each password is decrypted under its own entry's name, since that name
						// is the key. A mismatch ends the comparison; a match goes on to the next
						// attribute.
						String pwd1 = Crypt.decrypt((String)thisValue, ((User)thisEntry).getName());
						String pwd2 = Crypt.decrypt((String)value, ((User)entry).getName());
						
						if (!pwd1.equals(pwd2)) {
							return (false);
						}
					} else {
						return (false);
					}
				}
			}
		} catch (Exception e) {
			// Any exception during the comparison, such as a failed cast, counts as not equal.
			return (false);
		}
		
		return (true);
	}

	public void setSegmentName(String name) {
		segmentName = name;
	}
	
	public String getSegmentName() {
		return segmentName;
	}
}
