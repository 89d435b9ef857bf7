/*
 * Opens a socket to the manager, asks it for a copy-process status channel, and turns each XML
 * message read from that socket into a status event. The constructor connects. openStatusChannel
 * must follow it to get the session ID that the copy request carries. A reader thread then calls
 * getStatus repeatedly until a complete or terminate event arrives. close ends the connection and
 * is called from either the launching thread or the reader. A failed connect or read surfaces as a
 * ManagerModemException or RepObjCopyException with an error code.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy;

import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.DataBinder;
import com.elnetec.dfdm.communication.ConnectionException;
import com.elnetec.dfdm.communication.SocketFactory;
import com.elnetec.dfdm.communication.secure.SecureConnectionInitializationException;
import com.elnetec.dfdm.communication.secure.SecureStoreIncorrectPasswordException;
import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;
import com.elnetec.dfdm.configurable.ClientSecurityProperties;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.DataModelBinder_Registerer;
import com.elnetec.dfdm.managerapi.Globals;
import com.elnetec.dfdm.managerapi.MODEM;
import com.elnetec.dfdm.managerapi.ManagerException;
import com.elnetec.dfdm.managerapi.ManagerModemException;
import com.elnetec.dfdm.managerapi.MessageConst;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyCompleteEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyErrorEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyStartEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopySuccessEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyTerminateEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.IStatusEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.RepositoryInProgressEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.RepositoryObjectAttributeStartEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.StatusEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.messageresources.MessageConstants;
import com.elnetec.dfdm.util.repositoryobjectcopy.messageresources.RepObjCopyException;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import org.xml.sax.SAXException;

public class StatusChannel {

    // The status events arrive as XML; their tags are registered with the binder that reads them.
    static
    {
        // Runs once when the class loads, so these tags are known to the shared binder before the
        // first getStatus call unmarshals anything.
        DataBinder db = DataModelBinder_Registerer.instance();
        db.registerElement("STATUS_EVENT", StatusEvent.class);
        db.registerElement("COPY_START_EVENT", CopyStartEvent.class);
        db.registerElement("COPY_SUCCESS_EVENT", CopySuccessEvent.class);
        db.registerElement("COPY_ERROR_EVENT", CopyErrorEvent.class);
        db.registerElement("COPY_COMPLETED_EVENT", CopyCompleteEvent.class);
        db.registerElement("COPY_TERMINATED_EVENT", CopyTerminateEvent.class);
        db.registerElement("REPOS_IN_PROGRESS_EVENT", RepositoryInProgressEvent.class);
        db.registerElement("REPOS_OBJ_ATTR_START_EVENT", RepositoryObjectAttributeStartEvent.class);
    }


    /** Holds value of property _managerSocket. */
    protected MODEM _managerSocket;
    
    /**
     * Passed to the MODEM wrapper together with the socket.
     */
    private int _timeout = 500;

	private ManagerConnectionInfo _connectionInfo;
	
    /**
     * Stays zero until openStatusChannel gets an RP_OKAY reply; the copy subclasses send this
     * value with their copy request.
     */
    int sessionID = 0;
    
    /**
     * Canceled the current task if true
     */
    protected boolean _isCanceled = false;    
	
	/**
	 * Opens the connection to the manager; connection failures are reported as ManagerModemException.
	 * @param connInfo
	 * @throws ManagerModemException
	 */
	public StatusChannel(ManagerConnectionInfo connInfo) throws ManagerModemException
	{
	    try
        {
            _connectionInfo = connInfo;
            // A port of zero sets useIpc, which is passed for both of the factory's last two
            // arguments.
            boolean useIpc = _connectionInfo.getPort() == 0;
            Socket socket = SocketFactory.getInstance().createSocket(_connectionInfo.getHost(), 
            		_connectionInfo.getPort(), ClientSecurityProperties.getInstance(), Globals.APP_TYPE.COMMUNICATION_MANAGER,
            		useIpc, useIpc);
            _managerSocket = new MODEM(socket, _timeout);
        }
        catch (UnknownHostException e)
        {
            // UnknownHostException extends IOException, so it must be caught first to keep its own
            // code; each failure becomes a ManagerModemException wrapping the cause.
            throw new ManagerModemException(92001, e);
        }
        catch (IOException e)
        {
            throw new ManagerModemException(92000, e);
        }
        catch (SecureStoreIncorrectPasswordException ipe)
        {
            throw new ManagerModemException(92028, ipe);
        }
        catch (SecureStoreNotFoundException nfe)
        {
            throw new ManagerModemException(92027, nfe);
        }
        catch (SecureConnectionInitializationException sce)
        {
            throw new ManagerModemException(92026, sce);
        }
        catch (ConnectionException sce)
        {
            throw new ManagerModemException(92031, sce);
        }		
	}
	
	/**
	 * Fetches the status of the requested repository operation.
	 * 
	 * @return - The status of the repository operation.
	 * @throws RepObjCopyException
	 */
	public synchronized IStatusEvent getStatus() throws RepObjCopyException {
		// Stays null when the wrapped type is not a DataModelBaseWithXML subclass; the reader loop
		// skips null and keeps reading.
		IStatusEvent status=null;
	    
		try {
			// Blocks until one message arrives; it is an envelope whose type field names the event
			// class and whose status field holds that event's own XML.
			String xml = _managerSocket.readString();
			StatusEvent statusEvent = (StatusEvent)StatusEvent.unmarshal(xml);
	        try {
				// An unknown class name ends in the same error code as a failed read.
				Class cls = Class.forName(statusEvent.getType());
				if(DataModelBaseWithXML.class.isAssignableFrom(cls)) {
				    status = (IStatusEvent)DataModelBaseWithXML.unmarshal(statusEvent.getStatus());
				}
			}
			catch(ClassNotFoundException ex) {
				throw new RepObjCopyException(MessageConstants.ERROR_RETRIEVING_STATUS,ex);
			}
		} catch (ManagerModemException ex) {
			if(_managerSocket.isClosed())
			{
				throw new RepObjCopyException(MessageConstants.ERROR_RETRIEVING_STATUS,ex);
			} else{
				throw new RepObjCopyException(MessageConstants.ERROR_RETRIEVING_STATUS,ex);
			}
		} catch (IOException ex) {
			throw new RepObjCopyException(MessageConstants.ERROR_RETRIEVING_STATUS,ex);
		} catch (SAXException ex) {
			throw new RepObjCopyException(MessageConstants.ERROR_RETRIEVING_STATUS,ex);
		}
		return status;
	}    

	public void openStatusChannel() throws ManagerModemException {

		// request a status channel; on a ready reply the server sends the session id
		_managerSocket.writeInt(MessageConst.RQ_OPEN_COPYPROCESS_CHANNEL);
        // Only RP_OKAY is followed by a session ID; any other reply code is read and then ignored,
        // leaving sessionID unchanged and raising no error.
        int replyCode = _managerSocket.readInt();
		switch (replyCode) {
	        case MessageConst.RP_OKAY:
	        	setSessionID( _managerSocket.readInt() );
	            break;
		}        
	}

	public void close() throws ManagerException {
        try {
            // ManagerModemException is caught and rethrown as is, so callers see it through the
            // ManagerException signature.
            _managerSocket.close();
        } catch (ManagerModemException ex) {
            throw ex;
        }
    }

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public int getSessionID() {
		return sessionID;
	}

	
}
