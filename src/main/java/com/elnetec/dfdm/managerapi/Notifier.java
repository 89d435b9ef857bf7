/*
 * A background thread reads execution-status messages from a MODEM, each as an int type followed
 * by a string body, and passes each one to an ActiveProcessListener. It stops on a done or stop
 * type, on engine-down, on a modem error or on the kill flag. In every case the modem is closed
 * when the thread exits. Engine-down and modem errors set the abnormal flag that callers can
 * query.
 */
package com.elnetec.dfdm.managerapi;

import java.io.InterruptedIOException;

/**
 * Class for encapsulating Active Process Notification thread.
 */
class Notifier extends Thread
{
	private MODEM _modem = null;
	private ActiveProcessListener _listener = null;
	/**
	 * Volatile so a kill request from another thread is seen by the loop. It is checked only
	 * between reads, so a blocked read is not interrupted.
	 */
	private volatile boolean _isKilled = false;
	private boolean _isThreadDiedAbnormally = false;
	
	//	return if this thread completed abnormally
	public boolean isThreadDiedAbnormally()
	{
		return _isThreadDiedAbnormally;
	}
	//	create a new Notifier to receive messages about process execution
	public Notifier(ActiveProcessListener theListener, MODEM theModem)
	{
		_listener = theListener;
		_modem = theModem;
	}
	//	implement Thread#run
	public void run()
	{
		int messageType = -1;
		String messageBody = null;
		// One message object is reused for every notification, so a listener that keeps it must
		// copy its contents.
		ActiveProcessMessage message = new ActiveProcessMessage();
			
		while (!_isKilled)
		{
			try
			{
				// The type is read before the body, and this order must match the sender.
				messageType = _modem.readInt();
				messageBody = _modem.readString();
				message.setMessageType(messageType);
				message.setMessageBody(messageBody);
				// The listener is notified before the terminal check, so the final done, stop or
				// engine-down message is also delivered.
				_listener.youGotNewActiveProcessMessage(message);
				if ((messageType == MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE) || 
					(messageType == MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE_WARNINGS) ||
					(messageType == MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE_ERRORS) ||
					(messageType == MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_STOP_BYREQUEST))
					break;

				if (messageType == MessageConst.RP_ENGINE_IS_DOWN)
				{
					// Reply code message without a normal return: the process ended abnormally
					_isThreadDiedAbnormally = true;
					break;
				}
			}
			catch (ManagerModemException ex)
			{
				Throwable t = ex.getCause();
				// An InterruptedIOException cause is reported as a timeout; any other cause is
				// reported as a general I/O error.
				if (t instanceof InterruptedIOException)
				{
					message.setMessageType(MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_COMMUNICATION_ERROR);
					message.setMessageBody("Timeout occurred while receiving execution status. Close the current window and reopen the Execution Summary Viewer for this conversion.");
					_listener.youGotNewActiveProcessMessage(message);
				}
				else
				{	
					message.setMessageType(MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_COMMUNICATION_ERROR);
					message.setMessageBody("I/O error when receiving execution status, recommendation: close the current window and try it later.");
					_listener.youGotNewActiveProcessMessage(message);
				}
				_isThreadDiedAbnormally = true;
				break;
			}
		}
		// Close the modem
		try { _modem.close(); } catch (Exception e ) {}
	}
	// ask the thread to stop
	public void commitSuicide()
	{
		_isKilled = true;
	}
}
