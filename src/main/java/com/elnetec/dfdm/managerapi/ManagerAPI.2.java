package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.SampledDataRecordsContainer;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.configurable.ClientSecurityProperties;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.util.appLauncher.ApplicationLauncher;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.SwingUtilities;

import org.xml.sax.SAXException;

/**
 * Static facade over the communication manager. Every public call is static synchronized, so only
 * one request at a time is written to and answered on _syncModem, and each one runs on the API
 * thread through executeAPICommand.
 */
public final class ManagerAPI implements MessageConst {

	// name of this class required by the logger
	private static final String THIS_CLASS_NAME;
	// logging instance
	private static final Logger logger;
	// seconds for communication manager to startup when connection is tried the first time
	private static int _startUpTimeout;
	// channel through which we interact synchronously with the manager
	private static MODEM _syncModem;
	// running context of each registered active process listener
	private static Hashtable<ActiveProcessListener, RunningContext> _listenersRunningContext;

	// cancel flag for blocked threads
	private static boolean _isCanceled;
	// are we in the middle of multiple commands
	private static boolean _isMultipleCommandMode;


	
	/**
	 * Try to connect to the given communication manager address. If connection fails, start the manager.
	 * 
	 * @param mgrHost address string of the manager
	 * @param mgrPort port of the manager
	 * 
	 * @exception ManagerException
	 */
	private static MODEM connectAndLaunchManagerIfRequired(String mgrHost, int mgrPort, boolean isManagerEmbedded, boolean isUseIpcForLocalComm) throws CWException
	{
		ManagerException lastException = null;
		//If manager is already running on machine, We need to set to true.
		boolean isManagerAlreadyRunningAndConnectable = false;
		boolean isManagerLaunchedOk = false;
		MODEM modem = null;
		try 
		{	
			// First attempt. If a manager is already listening, no process is launched and the
			// retry loop below is skipped.
			modem = connect(ClientSecurityProperties.getInstance(), mgrHost, mgrPort, true , isUseIpcForLocalComm);
			isManagerAlreadyRunningAndConnectable = true;
		} 
		// configuration errors are passed on; any other failure launches an embedded manager
		catch (ManagerModemConfigurationException mgrConfEx)
		{
			// A configuration error would fail again after a launch, so it is passed on without
			// starting a manager.
			throw mgrConfEx;   
		} catch (Exception mgrEx) 
		{
			// Communication manager may not be launched yet
			if (isManagerEmbedded == false)
			{
				// Without an embedded manager nothing may be started here, so the failed first
				// attempt ends the call.
				throw new ManagerModemException(92034, new String[] {mgrHost, Integer.toString(mgrPort)}, mgrEx);
			}
			// launch the com manager
			ApplicationLauncher.launch("fa_commgr",	Globals.APP_TYPE.COMMUNICATION_MANAGER);
			logger.info("Executed command line to start the manager");
		}
		
		int i=0;
		if (isManagerEmbedded && !isManagerAlreadyRunningAndConnectable ) 
		{
			// One connection attempt per second, for at most _startUpTimeout attempts. i counts
			// the failed attempts, so with a timeout of 30 and success on the fourth try the log
			// reports 3 seconds.
			for(i=0; i<_startUpTimeout; i++) 
			{
				try 
				{	
					modem = connect(ClientSecurityProperties.getInstance(), mgrHost, mgrPort, true , isUseIpcForLocalComm);
					isManagerLaunchedOk = true;
					break;
				} 
				// if we locally launch and had missed a connection, try upto the new manager has started ... 
				catch (ManagerModemConfigurationException mgrConfEx)
				{
					lastException = mgrConfEx;
					// Configuration errors stop the retries at once, because waiting longer cannot
					// fix them.
					throw mgrConfEx;   
				} 
				catch (Exception ex) 
				{
					if(ex instanceof ManagerException)
					{
						// The most recent failure is kept, so it can be thrown after the last
						// attempt.
						lastException = (ManagerException)ex;
					}
					else
					{
						lastException= new ManagerException(90054, new String[]{"Connection to new manager process"}, ex);
					}
					logger.logp(Level.INFO, THIS_CLASS_NAME, "connectAndLaunchManagerIfRequired()", "Missed connection: " + (i+1));
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) 
					{
						logger.logp(Level.INFO, THIS_CLASS_NAME, "connectAndLaunchManagerIfRequired()", "Interruped While Thread is sleeping");
						// An interrupt while sleeping ends the start-up wait with an error instead
						// of retrying.
						throw new ManagerException(90054, new String[]{"Interruped While Thread is sleeping"},e);
					}
				}
			}
			if(isManagerLaunchedOk)
			{
				logger.logp(Level.INFO, THIS_CLASS_NAME, "connectAndLaunchManagerIfRequired()", "Communication Manager has been launched successfully.");
				logger.logp(Level.WARNING, THIS_CLASS_NAME, "connectAndLaunchManagerIfRequired()", "Time taken for startup: "+i+" seconds.");
				return modem;
			}
			else if(isManagerEmbedded)
			{
				logger.logp(Level.SEVERE, THIS_CLASS_NAME, "connectAndLaunchManagerIfRequired()", "Communication Manager has not been launched. \n Number of attempts: "+(i));
				throw lastException;
			}
			else
			{
				logger.logp(Level.SEVERE, THIS_CLASS_NAME, "connectAndLaunchManagerIfRequired()", "Communication Manager could not be connected.");
				return modem;
			}
		}
		return modem;		
	}
	
		
	/**
	 * Send the given command to the API thread and block until the API thread is finished the task
	 * @param command
	 * @throws ManagerException
	 */
	private synchronized void executeAPICommand(ManagerAPIRunnable command) throws CWException
	{
		
		//  If we're in multiple command mode with a cancel pending, then throw an exception
		//  if not in multiple command mode, then don't worry about an exception
        if(_isCanceled && _isMultipleCommandMode) {
			// With a cancel pending in multiple command mode, further commands are refused before
			// anything reaches the thread or the manager.
			throw new ManagerException(90065);
		}
		else if(_isCanceled) {
        	// Outside multiple command mode a leftover cancel is cleared, so it does not affect
        	// this fresh command.
        	_isCanceled = false;
		}
		ensureConnected();
		ManagerAPI myAPI = ManagerAPI.instance();
		ManagerAPIThread myThread = myAPI.getAPIThread();
		// prepare Runnable object for execution by the manager thread 
		command.clearResults();
		myThread.setTarget(command);
		// triggers run() method of the ManagerAPIRunnable instance
		myThread.restart();
		// This is decided once, because the waiting strategy below depends on which thread is
		// blocked.
		boolean onDispatchThread = SwingUtilities.isEventDispatchThread();
		try 
		{
			// on the event dispatch thread keep dispatching queued AWT events, otherwise wait on this object
			while(myThread.isRunning()) {
				if (onDispatchThread) 
				{
					// On the event dispatch thread the caller cannot simply wait, because the UI
					// would freeze until the command ends. Queued AWT events are pumped here
					// instead. getNextEvent blocks until an event arrives, so the running state is
					// only rechecked after some event has been dispatched.
					AWTEvent event = Toolkit.getDefaultToolkit().getSystemEventQueue().getNextEvent();
					Object src = event.getSource();
					if (event instanceof ActiveEvent) {
						((ActiveEvent)event).dispatch();
					} else if (src instanceof Component) {
						((Component)src).dispatchEvent(event);
					} else if (src instanceof MenuComponent) {
						((MenuComponent)src).dispatchEvent(event);
					}
				} 
				else 
				{
					// time out after some time, so that we can check for a canceled status
					// but most of the time the running state will be left as soon as the command was executed
					synchronized (ManagerAPI.this) 
					{
						// The short timed wait returns about every 25 ms to recheck isRunning, so
						// a finished command or a cancel is noticed without depending on a notify.
						wait(25L);
					}
				}
			}
		} catch (InterruptedException ie) {
			// an interrupt only ends the waiting; the command's result is evaluated below
		}
		// standard way to transmit an exception back to calling executeAPICommand() 
		if(command.getResultCWException() != null) 
		{
			// If a cancel arrived while the command ran, any failure other than 90065 or 90066 is
			// rethrown as 90065 with the original as its cause. The caller then sees one cancel
			// code.
			if(_isCanceled && command.getResultCWException().getErrorCode() != 90065 && command.getResultCWException().getErrorCode() != 90066)
			{
				throw new ManagerException(90065,command.getResultCWException());
			}
			else 
			{
				// Error 90059 is not rethrown. The caller returns normally with whatever result
				// the command left.
				if(command.getResultCWException().getErrorCode() != 90059)
				{
					throw command.getResultCWException();
				}
			}
		}
	}

	
	//
	//	ManagerAPI public methods
	//============================================================
	// all API methods follow the same pattern: 
	// 1) a new anonymous class derived from ManagerAPIRunnable is created, which contains the code 
	//		that eventually calls the communication manager and deals with the results,
	//		the class has methods to access the result and a run() method which does the actual calls.
	// 2) this anonymous class instance is passed to the second step, which executes the API command.
	//		this executeAPICommand() takes the command object and calls the run() Method of ManagerAPIRunnable.
	//		executeAPICommand() has to make sure that only one command is executed at a time,
	//		and has knowledge about a cancel status, so that it can wait for the thread to come back from 
	//		the run() method and decide wether the canceled status is ok.
	// 3) the last step consists of unpacking the result from the anonymous class and bring to the
	//	caller.
	
	
	/**
	 * Open a communication channel with the communication manager for external processes.
	 * The id is used to reference to each single channel.
	 * 
	 * @exception ManagerException
	 *    
	 * @returns the id of the open channel to the manager
	 */
	static synchronized int openChannel4ActiveProcessMessage() throws CWException {
		ManagerAPIRunnable command = new ManagerAPIRunnable(316) {
			public void run() {
		    	CWException cwex = null;
				try {
					// Bytes left over from an earlier exchange are dropped, so the reply code read
					// below belongs to this request.
					_syncModem.purgeInputStream();
					_syncModem.writeInt(316);
					
					int replyCode = _syncModem.readInt();
					// 500 carries the session id and 501 carries an error as XML. Any other reply
					// code sets neither a result nor an exception.
					switch (replyCode) {
						case 500:
							int sessionID = _syncModem.readInt();
							setResultInt(sessionID);
							break;
						case 501:
							cwex = CWException.fromXMLString(_syncModem.readString());
							// -1 is the result whenever no channel was opened.
							setResultInt(-1);
							setResultCWException(new ManagerException(90013, cwex));
							break; 
					} 
					
				} catch (ManagerModemException cex) {
					setResultInt(-1);
					setResultCWException(new ManagerException(90013, cex));
					return;
				} catch (CWException iex) {
					setResultInt(-1);
					setResultCWException(iex);
					return;
				}
			}
		};

		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);
		
		return command.getResultInt();
	}

	

	/**
	 * 
	 * @exception ManagerException
	 */
	public static synchronized SampledDataRecordsContainer getCompareProSampleData(ExecutionServer theExecServer, int theToken, DataConnection theConnx, int theRowsToSample) throws CWException {
		
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);

		ManagerAPIRunnable command = new ManagerAPIRunnable(428) 
		{
			SampledDataRecordsContainer dataContainer = null;

			public void run() 
			{
				try {
					_syncModem.purgeInputStream();
					
					StringBuffer connSB = new StringBuffer();
					theConnx.marshal(connSB);
					
					// The write order (request code, host, port, token, connection XML, row count)
					// is the wire format the manager reads for this request.
					_syncModem.writeInt(428);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(connSB.toString());
					_syncModem.writeInt(theRowsToSample);
					
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case 500:
							String strSampleData = _syncModem.readString();
							try {
								dataContainer = (SampledDataRecordsContainer)(SampledDataRecordsContainer.unmarshal(strSampleData));
							} catch (IOException e) {
								// An unmarshal failure becomes error 90079 and reaches the caller
								// as the command's exception. No container is stored.
								throw new ManagerException(90079, e);
							} catch (SAXException e) {
								throw new ManagerException(90079, e);
							}
							break;
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException( new ManagerException(90013, cwex));							
							return;
					} 
					
				} catch (ManagerModemException cex) {
					setResultCWException( new ManagerException(90013, cex));
					return;
				} catch (CWException iex) {
					setResultCWException(iex);
					return;
				}
				
				// Reached only when no exception was set. If the reply code was neither 500 nor
				// 501, the container stays null and null is returned.
				setSampleDataContainer(dataContainer);
			}
		};

		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);
		
		return command.getSampleDataContainer();
	}
	
	public static synchronized RDBMetaRecord getTableMetadataRecord(ExecutionServer theExecServer, int theToken, String theSchema, String theTableName) throws CWException{
		
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);

		ManagerAPIRunnable command = new ManagerAPIRunnable(414) 
		{
			RDBMetaRecord metarecord;

			public void run() 
			{
				try {
					_syncModem.purgeInputStream();
								
					_syncModem.writeInt(414);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchema);
					_syncModem.writeString(theTableName);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case 500:
							String metarecordAsString = _syncModem.readString();
							try {
								metarecord = (RDBMetaRecord)(RDBMetaRecord.unmarshal(metarecordAsString));
							} catch (IOException e) {
								throw new ManagerException(90079, e);
							} catch (SAXException e) {
								throw new ManagerException(90079, e);
							}
							break;
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException( new ManagerException(90013, cwex));							
							return;
					} 
					
				} catch (ManagerModemException cex) {
					setResultCWException( new ManagerException(90013, cex));
					return;
				} catch (CWException iex) {
					setResultCWException(iex);
					return;
				}
				
				// Reached only without an error. If the reply code was neither 500 nor 501, the
				// returned record is null.
				setBaseMetaRecord(metarecord);
			}
		};

		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);
		
	return (RDBMetaRecord)command.getBaseMetaRecord();		
		
	}

	/**
	 * 
	 * @exception ManagerException
	 */
	public static synchronized SampledDataRecordsContainer getCompareProFilebasedSampleData(ExecutionServer theExecServer, int theToken, FileBasedDataConnection theConnx, int theRowsToSample) throws CWException {
		
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);

		ManagerAPIRunnable command = new ManagerAPIRunnable(430) 
		{
			SampledDataRecordsContainer dataContainer = null;

			public void run() 
			{
				try {
					_syncModem.purgeInputStream();
					
					StringBuffer connSB = new StringBuffer();
					theConnx.marshal(connSB);
					
					// Same wire order as the relational sample request, but under request code
					// 430.
					_syncModem.writeInt(430);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(connSB.toString());
					_syncModem.writeInt(theRowsToSample);
					
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case 500:
							String strSampleData = _syncModem.readString();
							try {
								dataContainer = (SampledDataRecordsContainer)(SampledDataRecordsContainer.unmarshal(strSampleData));
							} catch (IOException e) {
								throw new ManagerException(90079, e);
							} catch (SAXException e) {
								throw new ManagerException(90079, e);
							}
							break;
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException( new ManagerException(90013, cwex));							
							return;
					} 
					
				} catch (ManagerModemException cex) {
					setResultCWException( new ManagerException(90013, cex));
					return;
				} catch (CWException iex) {
					setResultCWException(iex);
					return;
				}
				
				setSampleDataContainer(dataContainer);
			}
		};

		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);
		
		return command.getSampleDataContainer();
	}

	/**
	 * <p>Retrieves the file based meta record for 
	 * the given Connection.</p>.
	 * 
	 * @exception ManagerException
	 * 
	 */	 
	public static synchronized FileBasedMetaRecord getFileBasedMetadata(ExecutionServer theExecServer, String theConnName, String theConnXML, 
																		Vector<Integer> theToken, String sheetName, boolean skipHeader, int commentRowsToSkip ) throws CWException 
	{
		// the invoker supplies the session token as first element of theToken
		int sessionToken = theToken.get(0).intValue();
		
		/*
		 * When resolveExecutionServer reports it, the data connection is opened again
		 * and the new token is handed back to the caller through theToken.
		 */
		ExecServerInfo execInfo = new ExecServerInfo();
		// When resolveExecutionServer returns true, the stored token is not used. A new data
		// connection is opened, and its token replaces the vector's contents, so the caller holds
		// the current token afterwards.
		if (resolveExecutionServer(execInfo, theExecServer))
		{
			sessionToken = openDataConnection(theExecServer, theConnName, theConnXML);
			theToken.removeAllElements();
			theToken.add(new Integer(sessionToken));
		}
		
		// The anonymous class needs an effectively final copy of the token, which may have been
		// replaced above.
		final int fsToken = sessionToken;
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(424) 
		{
			FileBasedMetaRecord metaRecord = null;

			public void run() 
			{
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(424);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(fsToken);
					_syncModem.writeString(sheetName);
					_syncModem.writeBoolean(skipHeader);
					_syncModem.writeInt(commentRowsToSkip);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						// Reply codes 0 and 4 both carry a metadata record.
						case 0:
						case 4:
							try {
								metaRecord = ((FileBasedMetaRecord)(FileBasedMetaRecord.unmarshal(_syncModem.readString())));
							} catch (IOException e) {
								throw new ManagerException(90079, e);
							} catch (SAXException e) {
								throw new ManagerException(90079, e);
							}
							break;
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							// Failures of this request are reported under 90014, not 90013.
							setResultCWException( new ManagerException(90014, cwex));							
							return;
					} 
				} catch (ManagerModemException cex) {
					setResultCWException( new ManagerException(90014, cex));
					return;
				} catch (CWException iex) {
					setResultCWException(iex);
					return;
				}
				setBaseMetaRecord(metaRecord);
			}
		};

		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);
		
	return (FileBasedMetaRecord)command.getBaseMetaRecord();
	
	}

	/**
	 * <p>Fetches the sheet metadata of a spreadsheet connection into theMetadataRef
	 * and returns the reply code of the manager.</p>
	 *  
	 * @exception ManagerException
	 * 
	 */
	public static synchronized int getSheetMetadata(ExecutionServer theExecServer, String theConnName, String theConnXML, 
														  Vector<Integer> theToken, String sheetName, boolean skipHeader, int commentRowsToSkip, List<String> theMetadataRef) throws CWException 
	{
		// the invoker supplies the session token as first element of theToken
		int sessionToken = theToken.get(0).intValue();

		/*
		 * When resolveExecutionServer reports it, the data connection is opened again
		 * and the new token is handed back to the caller through theToken.
		 */
		ExecServerInfo execInfo = new ExecServerInfo();
		// The token is refreshed through the caller's vector exactly as in getFileBasedMetadata.
		if (resolveExecutionServer(execInfo, theExecServer))
		{
			sessionToken = openDataConnection(theExecServer, theConnName, theConnXML);
			theToken.removeAllElements();
			theToken.add(new Integer(sessionToken));
		}
		
		final int fsToken = sessionToken;
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(370) 
		{
			public void run() 
			{
				int replyCode;
				try 
				{
					_syncModem.purgeInputStream();
					
					_syncModem.writeInt(370);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(fsToken);
					_syncModem.writeString(sheetName);
					_syncModem.writeBoolean(skipHeader);
					_syncModem.writeInt(commentRowsToSkip);
					
					replyCode = _syncModem.readInt();
										
					switch (replyCode) {
					case 0:
					case 4:
						// length of the following vector, not needed here
						_syncModem.readInt();
						// Sheet names are appended to the caller's list. Existing entries are
						// kept.
						theMetadataRef.addAll(_syncModem.readStringVector());
						break;
					
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException( new ManagerException(90014, cwex));							
						return;
					default:
					}
					
				} catch (ManagerModemException cex) 
				{
					setResultCWException( new ManagerException(90014, cex));
					return;
				} catch (CWException iex) 
				{
					setResultCWException(iex);
					return;
				}
				
				// The raw reply code is returned, including codes that match no case and added
				// nothing to theMetadataRef.
				setResultInt(replyCode);
			}
		};

		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);

		return command.getResultInt();
	}
	
	/**
     * Registers the listener together with a running context holding the information
     * about the process it listens to.
     * @throws ManagerModemException
     */	
	public static synchronized void registerAsActiveProcessListener(ActiveProcessListener theListener, String theSpecificationID, String theExecServer, String theRepositoryName, int theSummaryLogObjectID) 
	throws ManagerModemException {		
		try {
			// If constructing the RunningContext fails, no entry is added. Only
			// ManagerModemException reaches the caller. An existing entry for the same listener is
			// replaced.
			_listenersRunningContext.put(theListener,
					new RunningContext(theListener, theSpecificationID, theExecServer, theRepositoryName, theSummaryLogObjectID));
		} catch (ManagerModemException ex) {
			throw ex;
		} catch (CWException e) {
			// other errors are ignored
		}
	}


	/**
	 * Remove a listener from the collected listeners.
	 * 
	 * @param theListener
	 */
	public static synchronized void unregisterActiveProcessListener(ActiveProcessListener theListener) {
		try {
			RunningContext runningContext = _listenersRunningContext.get(theListener);
			if(runningContext != null) {
				// Cleanup runs before removal. If it throws, the entry stays registered and the
				// error is swallowed.
				runningContext.cleanupRunningContext();
				_listenersRunningContext.remove(theListener);
			}
		} catch (ManagerModemException ex) {
			// swallowed, the caller who unregisters doesn't expect an exception
		} catch (CWException e) {
			// ignored as well
		}
	}


	

	/**
	 * Get a summary of all activities of a given user since the given date.
	 * 
	 * @returns two dimensional array, one record for each activity is returned. Fields of the activity are passed with the second index. 
	 * 
	 * @exception ManagerException
	 */
	public static synchronized String[][] getActiveProcesses4ConverterPro(final String theUserId, final String theFromDate, final String theRepositoryName, final Vector<String> theExecutionTypes, final boolean refreshSummaries)
	throws CWException {
		ManagerAPIRunnable command = new ManagerAPIRunnable(347) {
			public void run() {
				String[][] summaries = null;
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(347);
					// "*" stands for all users and is sent as an empty user id
					if (theUserId.equals("*")) {
						_syncModem.writeString("");
					} else {
						_syncModem.writeString(theUserId);
					}
					_syncModem.writeString(theFromDate);
					_syncModem.writeString(theRepositoryName);
					_syncModem.writeStringVector(theExecutionTypes);
					_syncModem.writeBoolean(refreshSummaries);
					int replyCode = _syncModem.readInt();
					// Only 500 yields summaries. Any other reply code returns null without an
					// exception.
					switch (replyCode) {
						case 500:
							summaries = _syncModem.readTwoDimensionsStringArray();
							break;
					} 
				} catch (ManagerModemException cex) {
					setResultCWException(new ManagerException(90046, cex));
					return;
				}
				// Reached only without a modem failure, so a null result means the manager did not
				// answer with 500.
				setResultStringArray(summaries);
			}
		};

		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);
		return command.getResultStringArray();
	}

	/**
	 * Get a summary of the activities known to the communication manager for HomeBase.
	 * 
	 * @returns two dimensional array, one record for each activity is returned. Fields of the activity are passed with the second index. 
	 * 
	 * @exception ManagerException
	 */
	public static synchronized String[][] getActivitiesSummary4Homebase() throws CWException {

		ManagerAPIRunnable command = new ManagerAPIRunnable(348) {
			public void run() {
				String[][] summaries = null;
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(348);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case 500:
							// As above, only reply 500 yields an array; other codes return null.
							summaries = _syncModem.readTwoDimensionsStringArray();
							break;
					} 
				} catch (ManagerModemException cex) {
					setResultCWException(new ManagerException(90047, cex));
					return;
				}
				setResultStringArray(summaries);
			}
		};

		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);
		return command.getResultStringArray();
	}
	
	/**
	 * Asks the communication manager for the processing information or messages of a running process.
	 * 
	 * @throws ManagerException
	 */
	public static synchronized boolean getActiveProcessMessage(final int theSessionID, final String theSpecificationID, final String theExecServer, 
																final String theRepositoryName, final int theSummaryLogObjectID ) throws CWException 
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(314) 
		{
			public void run() 
			{
				boolean isOkay = false;
				try {
					_syncModem.writeInt(314);
					_syncModem.writeInt(theSessionID);
					_syncModem.writeString(theSpecificationID);
					_syncModem.writeString(theExecServer);
					_syncModem.writeString(theRepositoryName);
					_syncModem.writeInt(theSummaryLogObjectID);
					int replyCode = _syncModem.readInt();
					CWException cwex = null;
					
					// Every reply other than 500 is read as an XML error string, so the result is
					// false only together with an exception.
					if (replyCode != 500) {
						cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90048, cwex));
						return;
					}
					isOkay = true;
					
				} catch (ManagerModemException cex) {
					setResultCWException(new ManagerException(90048, cex));
					return;
				} catch (CWException iex) {
					// No return here. The false result is stored as well, but the exception set
					// above makes executeAPICommand throw before it is read.
					setResultCWException(iex);
				}
				
				setResultBoolean(isOkay);
			}
		};
		
		ManagerAPI api = ManagerAPI.instance();
		api.executeAPICommand(command);
		
		return command.getResultBoolean();
	}
}
