package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

/**
 * Holds one session's channel to the engine and the Notifier thread that passes active-process
 * messages on to the listener.
 */
class RunningContext 
{
    private MODEM _modem = null;
    //！modem对象
    private int _sessionID;
    //！session标识
    private String _specificationID = null;
    private Notifier _notifier = null;
    private ActiveProcessListener _listener = null;
    private String _execServer = null;
    
    private static final String THREAD_NAME_NOTIFIER_PREFIX = "Notifier-";    
    
    public RunningContext (ActiveProcessListener theListener, String theSpecificationID, String theExecServer, String theRepositoryName, int theSummaryLogObjectID) throws ManagerModemException, CWException
    {
        _listener = theListener;
        _specificationID = theSpecificationID;
        _execServer = theExecServer;
                
        // The channel has to be open first, because this call reads the session ID that the
        // request below and the thread name both use.
        openChannel4ActiveProcessMessage();
                
        try
        {
            ManagerAPI.getActiveProcessMessage(_sessionID, theSpecificationID, theExecServer, theRepositoryName, theSummaryLogObjectID);
        }
        catch (ManagerException ex)
        {
            throw ex;
        }
        catch (CWException ex)
        {
            throw ex;
        }
        
        _notifier = new Notifier(theListener, _modem);
        
        // Only the low 16 bits of the session ID go into the thread name. For example, 0x12345
        // gives "Notifier-9029".
        _notifier.setName(THREAD_NAME_NOTIFIER_PREFIX+Integer.toString(_sessionID & 0xFFFF));
        
        _notifier.start();
    }
    
    private void openChannel4ActiveProcessMessage() throws ManagerModemException
    {
        // open modem
        try
        {
            _modem = ManagerAPI.connectAndLaunchManagerIfRequired();
        }
        catch (CWException ex)
        {
             // The listener is told about the failure before the exception is thrown, so it hears
             // of it even if the caller ignores the exception.
             ActiveProcessMessage message = new ActiveProcessMessage();
        
            message.setMessageType(MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_COMMUNICATION_ERROR);
            message.setMessageBody("Can NOT establish connection with engine. Try later!");
        
            // send the message type to the listener
            _listener.youGotNewActiveProcessMessage(message);
            
            throw new ManagerModemException(92000, ex);
        }
        try
        {
            // send request code 316; a 500 reply is followed by the session ID
            _modem.writeInt(MessageConst.RQ_OPEN_ACTIVEPROCESS_CHANNEL);
            int replyCode = _modem.readInt();
            // check reply code
            switch (replyCode)
            {
                case MessageConst.RP_OKAY:
                    {
                        _sessionID = _modem.readInt();
                    }
                    break;
                // Any reply other than 500 opens no session, so the request fails.
                default:
                    throw new ManagerModemException(90003);
            }
        }
        catch (ManagerModemException ex)
        {
            // The channel is closed, as the caller gets no context to close it with.
            try
            {
                _modem.close();
            }
            catch (ManagerModemException closeEx)
            {
                // the other end may have closed it already
            }
            throw new ManagerModemException(90003, ex);
        } 
    }
    
    public void cleanupRunningContext() throws ManagerException, CWException
    {
        // If the notifier thread died abnormally, no stop request is sent and the thread is not
        // asked to end.
        if (_notifier.isThreadDiedAbnormally())
        {
            return;
        }
        try
        {
            ManagerAPI.stopSendingActiveProcessMessage(_sessionID, _specificationID, _execServer);
        }
        catch (ManagerException ex)
        {
            throw ex;
        }
        catch (CWException ex)
        {
            throw ex;
        }
        finally
        {
            // The notifier thread is asked to end whether or not the stop request succeeded.
            _notifier.commitSuicide();
        }
    }
}
