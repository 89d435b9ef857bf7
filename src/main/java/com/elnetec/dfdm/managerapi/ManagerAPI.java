package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.communication.CommUtils;
import com.elnetec.dfdm.comparedatamodel.CompareDatamodelBinder;
import com.elnetec.dfdm.configurable.ClientSecurityProperties;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.datamodel.CommunicationManagerInfo;
import com.elnetec.dfdm.datamodel.DataModelBinder_Registerer;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.managerapi.datamodel.ConnectionInfo;
import com.elnetec.dfdm.managerapi.datamodel.ManagerInfo;
import com.elnetec.dfdm.managerapi.datamodel.ReportObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.ReportObjectEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet;
import com.elnetec.dfdm.managerapi.preferences.WorkbenchPreferencesMonitor;
import com.elnetec.dfdm.util.UserAuthentication;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The data transfer layer between the workbench and the communication manager for invoking execution server services.<br/>
 * This class holds most of the APIs needed by the workbench for remote commands.
 */
public final class ManagerAPI implements MessageConst {

	// Register the data model binder classes before anything else is initialized
	static {
		// Static initializers run in textual order, so the binder classes are registered before
		// the logger and the other static fields below are set, and before any API call can
		// receive these elements.
		registerDataBinderInfo();
	}

	private final static String THIS_CLASS_NAME = ManagerAPI.class.getName();
	private static final Logger logger = Logger.getLogger(THIS_CLASS_NAME);

	/**
	 * True if running on a 64bit VM.
	 */
	public static final boolean is64bitVM = System.getProperty("sun.arch.data.model").indexOf("64") != -1;

	private static ManagerAPI managerAPI = null;

	/**
	 * Resolved once, when the class is loaded.
	 */
	private static final String _userID = UserAuthentication.getInstance().getFullUserName();

	private static String _mgrHostIP = null;
	private static String _mgrHostName = null;
	private static boolean _isMgrEmbedded = true;
	private static int _mgrHostPort = 0;
	private static boolean _mgrUseIpcForLocalComm = true;

	/**
	 * Defaults used until initialize() reads "timeout" and "StartUpTimeout" from the manager
	 * properties.
	 */
	private static int _timeout = 25;
	private static int _startUpTimeout = 60;
	private static boolean isInitialized = false;
	private static final Object initializeLock = new Object();

	private static MODEM _syncModem = null;

	private static int _sessionID;
	public static final int INVALID_SESSION_ID = -1;

	private static final int _minTimeout = 7;
	private static Hashtable<ActiveProcessListener, RunningContext> _listenersRunningContext = new Hashtable<ActiveProcessListener, RunningContext>();

	private static int _clientsCounter = 0;
	private static boolean _isCanceled = false;
	private static boolean _isMultipleCommandMode = false;

	private static String s_arch = System.getProperty("os.arch");

	private static final ReentrantLock reconnectedToManagerLock = new ReentrantLock();

	/**
	 * Load JavaLibraries for 32/64 bit platform. (FAWDB or FAEX)
	 * The approach is based on minimal changes to setup-procedures,
	 * therefore this strategy app1Lib, app1Lib_64 and app1Lib_x64 will be the standard naming.
	 * The names are tried in the order: name_$(os.arch), name_64/name_32, name_x64/name_x86, name.
	 *
	 * @param libBaseName libBaseName
	 * @throws UnsatisfiedLinkError - thrown if library cannot be found on os.name or architecture.
	 */
	public static void loadLibrary(String libBaseName) throws UnsatisfiedLinkError {
		// Tries four names in turn, and only the last failure reaches the caller. With libBaseName
		// "app1Lib", os.arch "amd64" and a 64-bit VM, the order is app1Lib_amd64, app1Lib_64,
		// app1Lib_x64, then app1Lib.
		try {
			//If exception, then libBaseName_$(os.arch) does not exist.
			System.loadLibrary(libBaseName + "_" + s_arch);
		} catch(UnsatisfiedLinkError ulee) { //NOPMD  It may happen and then just continue with next try.
			String suffix = ((is64bitVM) ? "_64" : "_32");
			try {
				System.loadLibrary(libBaseName + suffix); //Fall back to existing solution with _32 or _64 suffix.
			} catch(UnsatisfiedLinkError ulee2) { //NOPMD  It may happen and then just continue with next try.
				suffix = ((is64bitVM) ? "_x64" : "_x86");
				try {
					System.loadLibrary(libBaseName + suffix); //Try with _x86/_x64 or without suffix
				} catch(UnsatisfiedLinkError ulee3) { //NOPMD Throwing UnsatisfiedLinkError
					System.loadLibrary(libBaseName);	//UnsatisfiedLinkError is thrown if library cannot be found
				}
			}
		}
	}


	/** private default constructor. */
	private ManagerAPI() {
		super();
		//Add shutdown hook.
		Runtime.getRuntime().addShutdownHook(new Thread("ManagerAPI Cleanup") {
			@Override
			public void run() {
				cleanup();
			}
		});
	}

	/**
	 * Do necessary clean up when stopping, like properly stopping registered threads .
	 * Called on App1 shutdown
	 */
	protected void cleanup() {
		try {
			//Stop execution of the WorkbenchPreferencesMonitor.Forwarder thread
			WorkbenchPreferencesMonitor.getInstance().cleanup();
		} catch (InterruptedException ex) { //NOPMD empty
			// Avoid the instrument to prevent the application exit
		}
	}

	/**
	 * Returns the default API instance.
	 * If the default instance does not exist, it will create one.
	 * Usage model is such that any other user of the API will use this default instance.
	 * @return the default API instance.
	 */
	public static ManagerAPI instance() {
		// Created lazily on first use; later calls return the same instance.
		if (managerAPI == null) {
			managerAPI = new ManagerAPI();
		}

		return managerAPI;
	}


	// register classes for binding to be used in the API CB call
	private static void registerDataBinderInfo() {
		// Each name is registered against its data model class for binding; CompareDatamodelBinder
		// adds its own.
		DataModelBinder_Registerer db = (DataModelBinder_Registerer) DataModelBinder_Registerer.instance();
		db.registerElement("REPOSITORY_INFO_ENTRY", RepositoryInfoEntry.class);
		db.registerElement("REPOSITORY_INFO_ENTRY_SET", RepositoryInfoEntrySet.class);
		db.registerElement("MANAGER_INFO", ManagerInfo.class);
		db.registerElement("CONNECTION_INFO", ConnectionInfo.class);
		db.registerElement("RESULTS_OBJECT_ENTRY_SET", ResultsObjectEntrySet.class);
		db.registerElement("RESULTS_OBJECT_ENTRY", ResultsObjectEntry.class);
		db.registerElement("REPORT_OBJECT_ENTRY_SET", ReportObjectEntrySet.class);
		db.registerElement("REPORT_OBJECT_ENTRY", ReportObjectEntry.class);

		CompareDatamodelBinder.registerDatamodel();
	}

	private ManagerAPIThread apiThread = null;

	/**
	 * Gets the API's internal thread
	 * @return the API's internal thread
	 */
	public ManagerAPIThread getAPIThread() {
		// A finished Java thread cannot be restarted, so a dead one is replaced by a new thread.
		// The old thread's UI is carried over so the UI set through setAPIUI is kept.
		if (apiThread == null) {
			apiThread = new ManagerAPIThread();
		} else if (!apiThread.isAlive()) {
			ManagerAPIThread oldThread = apiThread;
			apiThread = new ManagerAPIThread(oldThread.getUI());
		}
		return apiThread;
	}

	/**
	 * Returns extended UI.
	 * @return basic UI.
	 */
	public BasicUI getAPIUI() {
		return getAPIThread().getUI();
	}

	/**
	 * Specifies the UI to be associated with the caller.
	 * @param ui a UI associated with the caller.
	 */
	public void setAPIUI(BasicUI ui) {
		getAPIThread().setUI(ui);
	}

	/**
	 * Returns true only when a local server is resolved and this call launched a new engine; a
	 * remote server always returns false.
	 */
	private static boolean resolveExecutionServer(ExecServerInfo execInfo, ExecutionServer execServer) throws CWException {
		boolean newEngineStarted = false;

		if (execServer == null || execInfo == null) {
			throw new ManagerModemException(90034);
		}

		// A local execution server is only allowed with the embedded manager, otherwise 90087.
		if (execServer.isLocal() == Boolean_ENUM.TRUE) {
			if (!_isMgrEmbedded) {
				throw new ManagerException(90087);
			}
			if (resolveAndLaunchLocalEngine(execInfo)) {
				newEngineStarted = true;
			}
		} else {
			// If server is remote then the manager is only checked
			// See if host is "LOCAL", just in case the EXEC IEF is on the same machine as manager
			execInfo.setHost(execServer.getIPAddress());
			// Case-insensitive, so "Local" and "LOCALHOST" also become the local IP address.
			if (execInfo.getHost().equalsIgnoreCase("LOCAL") || execInfo.getHost().equalsIgnoreCase("localhost")) {
				try {
					execInfo.setHost(InetAddress.getLocalHost().getHostAddress());
				} catch (UnknownHostException ex) {
					throw new ManagerModemException(90071, ex);
				}
			}
			try {
				execInfo.setPort(Integer.parseInt(execServer.getPort()));
			} catch (NumberFormatException e) {
				throw new ManagerException(90088, new String[]{execServer.getIPAddress(),
						execServer.getPort()});
			}
			// Remote resolution is rejected only when the host matches the manager's name or IP
			// and the port matches too; the same host on another port passes.
			execInfo.setIsLocal(false);

			// check if the remote machine is the same as the manager, if yes,
			// it is an error, the remote execution machine must be different
			if ((execInfo.getHost().equalsIgnoreCase(_mgrHostName) || execInfo.getHost().equalsIgnoreCase(
					_mgrHostIP))
					&& (execInfo.getPort() == _mgrHostPort)) {
				throw new ManagerException(90072);
			}
		}

		return newEngineStarted;
	}

	/**
	 * Start the local FAEX engine. Launches the local engine required if the manager is embedded.
	 *
	 * @return {@code true} if a new engine is started by this call or {@code false} if it is already running.
	 * @throws CWException If the engine cannot be launched for some reason. (e.g. delay in executable, wrong version etc.)
	 */
	public static boolean startLocalExecutionServer() throws CWException {
		return resolveAndLaunchLocalEngine(new ExecServerInfo());
	}


	/**
	 * Stops the local FAEX engine.
	 *
	 * @return true if the engine was started by the application and therefore was stopped.
	 * @throws CWException delegation to manager - more info specific to the failure.
	 */
	public static boolean stopLocalExecutionServer() throws CWException {
			// Only reply 500 sets a result. Any other reply is logged and returns with no result
			// set.
			ManagerAPIRunnable command = new ManagerAPIRunnable(577) {
				public void run() {
					boolean isLocalEngineRunning = true;

					try {
						_syncModem.purgeInputStream();
						_syncModem.writeInt(251);

						int replyCode = _syncModem.readInt();
						switch (replyCode) {
						case 500:
							isLocalEngineRunning = _syncModem.readBoolean();
							break;
						default:
							logger.logp(Level.SEVERE, THIS_CLASS_NAME, "stopLocalExecutionServer()", "Invalid return code: " + replyCode);
							return;
						}
					} catch (ManagerModemException ex) {
							setResultCWException(new ManagerException(90049, ex));
							return;
					}
					setResultBoolean(isLocalEngineRunning);
				}
			};

			instance().executeAPICommand(command);
			// The result is read after executeAPICommand returns.
			return command.getResultBoolean();
	}

	/**
	 * The synchronization of this method is necessary to avoid the following:
	 * User is about to send request by manager to launch local engine, while an automated thread simultaneously tries to reconnect to manager.
	 * The effect is a Double-launch of local engine. Note, the resolveExecutionServer() method is not synchronized,
	 * as it is used in other methods that do not require this synchronization.
	 *
	 * @param execInfo The information passed between client and manager (an MDF object).
	 * @return true if a new engine is started by this call, false if an engine already running
	 * @throws CWException - delegation from manager - more info specific to the failure exception
	 */
	private static synchronized boolean resolveAndLaunchLocalEngine(ExecServerInfo execInfo) throws CWException {
		// Class-level synchronized, so only one launch request is in flight at a time;
		// resolveExecutionServer goes through this same method for local servers.
		ManagerAPIRunnable command = new ManagerAPIRunnable(582) {
			@Override
			public void run() {
				boolean isNewEngineLaunched = false;

				boolean isOkay = false;
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(582);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
					case 500:
						// get results
						execInfo.setHost(_syncModem.readString());
						execInfo.setPort(_syncModem.readInt());
						execInfo.setIsLocal(true);
						isNewEngineLaunched = _syncModem.readBoolean();

						isOkay = true;
						break;
					case 501: {
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						switch (cwex.getErrorCode()) {
						// Codes 92026, 92027 and 92028 are all reported as 92029; every other
						// manager error becomes 95196.
						case 92026:
						case 92027:
						case 92028:
							setResultCWException(new ManagerException(92029, cwex));
							return;
						default:
							setResultCWException(new ManagerException(95196, cwex));
							return;
						}
					}
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(95196, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}

				// An unknown reply code falls out of the switch with isOkay still false, so the
				// result is false. True needs an OK reply, an initialized execInfo and a new
				// launch.
				setResultBoolean(isOkay && execInfo.isInitialized() && isNewEngineLaunched);
			}
		};

		instance().executeAPICommand(command);
		return command.getResultBoolean();

	}

	/**
	 * Return the installation path of the workbench root.
	 * @return The installation path
	 */
	public static String getInstallationPath() {
		return ApplicationComponentLocator.getFAEXInstallationLocation();
	}


	/**
	 * Checks whether a local FAEX engine process is running.
	 *
	 * @return true if a local FAEX engine process is running.
	 * @throws CWException  delegation from manager - more info specific to the failure.
	 */
	public static boolean isLocalEngineProcessRunning() throws CWException {
			ManagerAPIRunnable command = new ManagerAPIRunnable(581) {
				public void run() {
					// Starts false. An unexpected reply code, or an exception other than the two
					// handled ones, leaves it false.
					boolean isLocalEngineRunning = false;
					try {
						_syncModem.purgeInputStream();
						_syncModem.writeInt(581);

						int replyCode = _syncModem.readInt();
						switch (replyCode) {
						case 500:
							isLocalEngineRunning = _syncModem.readBoolean();
							break;
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(95197, cwex));
							return;
						default:
							break;
						}
					} catch (ManagerModemException ex) {
						setResultCWException(new ManagerException(95197, ex));
						return;
					} catch (CWException ex) {
						setResultCWException(ex);
						return;
					} catch (Exception ex) { //NOPMD Other exceptions are ignored
					}

					setResultBoolean(isLocalEngineRunning);
				}
			};

			instance().executeAPICommand(command);
			return command.getResultBoolean();
	}


	/**
	 * Initializes the manager connection settings from the manager properties and the current communication manager.
	 *
	 * @throws ManagerModemException thrown when initialization fails.
	 */
	public static void initialize() throws ManagerModemException {
		// The outer check avoids taking the lock once initialized. The inner check stops a second
		// waiting thread from repeating the setup. isInitialized is set last, so any thrown
		// exception, including NumberFormatException from a missing or non-numeric property,
		// leaves it false and the next call retries.
		if (!isInitialized) {
			synchronized (initializeLock) {
				if (!isInitialized) {
					// Read timeout value and startupTimeout value from properties file.
					java.util.Properties properties = ConfigurableHelper.instance().getManagerProperties();
					_timeout = Integer.parseInt(properties.getProperty("timeout"));
					_startUpTimeout = Integer.parseInt(properties.getProperty("StartUpTimeout"));

					CommunicationManagerInfo currentCommMgr = getCurrentCommunicationManager();
					if (currentCommMgr.isLocal() == Boolean_ENUM.TRUE) {
						String mgrUseIpcForLocalCommStr = properties.getProperty("useIPCforLocal");
						if (null != mgrUseIpcForLocalCommStr) {
							// If the property is absent, the current value of the flag is kept.
							_mgrUseIpcForLocalComm = Boolean.parseBoolean(mgrUseIpcForLocalCommStr);
						}
						_mgrHostPort = Integer.parseInt(properties.getProperty("port"));
						try {
							_mgrHostIP = CommUtils.getLocalHostIP();
							_mgrHostName = CommUtils.getLocalHostName();
							_isMgrEmbedded = true;
						} catch (UnknownHostException ex) {
							throw new ManagerModemException(92033,
									new String[] { "<LOCAL>" },
									ex);
						}
					} else {
						// A remote manager is never embedded and never reached over IPC; its port
						// comes from the communication manager entry, not the properties.
						_mgrUseIpcForLocalComm = false;
						_isMgrEmbedded = false;
						_mgrHostPort = Integer.parseInt(currentCommMgr.getPort());
						try {
							_mgrHostIP = CommUtils.getHostIP(currentCommMgr.getHost());
							_mgrHostName = CommUtils.getHostName(currentCommMgr.getHost());
						} catch (UnknownHostException e) {
							throw new ManagerModemException(92033,
									new String[] { currentCommMgr.getHost() },
									e);
						}
					}

					isInitialized = true;
				}
			}

		}
	}

	/**
	 * Checks the connection to the manager and reconnects if it is not initialized or no longer usable.
	 *
	 * @throws CWException If an error occurred.
	 */
	private static void ensureConnected() throws CWException {
		if (!isInitialized) {
			reconnectToManager();
		} else {
			try {
				//determine the server state by doing a ping
				_syncModem.writeInt(346);
			} catch (Exception e) {
				reconnectToManager();
			}
		}
	}

	/**
	 * Verify whether manager running or not.
	 *
	 * @param host    IP address of the remote host where the manager is residing on.
	 * @param port    Port number of manager.
	 * @param isLocal {@code true} if it's a local manager.
	 * @throws CWException manager not running exception.
	 * @return {@code true} if the manager is running, {@code false} otherwise.
	 */
	public static boolean verifyCommunicationManager(String host, Integer port, boolean isLocal) throws CWException {
		if (isLocal) {
			return isLocalCommManagerRunning();
		} else {
			return isCommManagerRunning(host, port, false);
		}
	}

	/**
	 * Check to see if CLIP Workbench local communication manager (Embedded Manager in App1 launcher) is running or not.
	 *
	 * @return true CLIP Workbench is running, false otherwise.
	 * @throws CWException rethrows all Manager exceptions.
	 */
	public static boolean isLocalCommManagerRunning() throws CWException {
		// Read port number from properties file

		//Ref.: managerAPI.initialize()
		java.util.Properties properties = ConfigurableHelper.instance().getManagerProperties();
		// Throws NumberFormatException if "port" is missing or not a number; IPC defaults to true
		// when its property is absent.
		int localMgrPort = Integer.parseInt(properties.getProperty("port"));

		String mgrUseIpcForLocalCommStr = properties.getProperty("useIPCforLocal");
		boolean mgrUseIpcForLocalComm = (null != mgrUseIpcForLocalCommStr) ?
						Boolean.parseBoolean(mgrUseIpcForLocalCommStr) :
							true;

		try {
			// Try connecting to CLIP Workbench local communication manager
			return isCommManagerRunning(CommUtils.getLocalHostIP(), localMgrPort, mgrUseIpcForLocalComm);
		} catch (UnknownHostException e) {
			// An unresolvable local host is reported as not running instead of being thrown.
			logger.logp(Level.SEVERE, THIS_CLASS_NAME, "isLocalCommManagerRunning()", e.getMessage(), e);
			return false;
		}
	}


	public static boolean isCommManagerRunning(String ipAddress, int port, boolean isUseIpcForLocalComm) throws CWException {
		MODEM modem = null;
		try {
			// Try connecting to the communication manager
			modem = connect(ClientSecurityProperties.getInstance(), ipAddress, port, false, isUseIpcForLocalComm);
			// Success means the connect and this single write went through; no reply is read. Only
			// ManagerModemException is turned into false, and the modem is always closed, with
			// close failures ignored.
			modem.writeInt(586);
		} catch (ManagerModemException e) {
			logger.logp(Level.SEVERE, THIS_CLASS_NAME, "isCommManagerRunning()", e.getMessage(), e);
			return false;
		} finally {
			if (modem != null) {
				try {
					modem.close();
				} catch (ManagerModemException e) {
				}
			}
		}

		return true;
	}

	/**
	 * This method is called by the Actions and Registry classes to 'fire' onPreferences event.
	 * @param newDefaultCommMgrInfo - the newly selected default CM
	 */
	public static void fireManagerPreferenceChanged(CommunicationManagerInfo newDefaultCommMgrInfo) {
		CommunicationManagersRegistry.getInstance().onPreferencesChange(newDefaultCommMgrInfo);
	}

	/**
	 * This method is called by the Actions and Registry classes to 'fire' onPreferences event.
	 * @param newFAEXServers - the new FAEX servers list
	 */
	public static void fireExecutionServerPreferenceChanged(Collection<ExecutionServer> newFAEXServers) {
		ExecutionServersRegistry.getInstance().onPreferencesChange(newFAEXServers);
	}

	/**
	 * This method is called from the CommunicationManagersRegistry instance after the preference value changed,
	 * In order to verify the connection point to the right CM server.
	 */
	public static void handleManagerPreferenceChanged() {
		// Holds initializeLock so a reset cannot interleave with initialize(). Clearing
		// isInitialized only marks the state stale. The next ensureConnected() then reconnects,
		// and that runs initialize() again.
		synchronized (initializeLock) {
			CommunicationManagerInfo newCommMgr = getCurrentCommunicationManager();
			if (newCommMgr.isLocal() == Boolean_ENUM.TRUE && _isMgrEmbedded) {
				// No port is used in the local IPC case, we are ok
				return;
			}
			if (newCommMgr.isLocal() == Boolean_ENUM.TRUE || _isMgrEmbedded) {
				// switched between local and remote manager, we have to re-initialize
				isInitialized = false;
				return;
			}
			String newMgrIP = null;
			try {
				// If the host cannot be resolved, newMgrIP stays null and differs from any cached
				// IP, which forces a re-initialization.
				newMgrIP = CommUtils.getHostIP(newCommMgr.getHost());
			}  catch (UnknownHostException e) {
				//invalid IP will trigger reinitialization of communication
			}

			// Both port and resolved IP must match to keep the current connection. A non-numeric
			// port throws NumberFormatException here.
			if ((_mgrHostPort != Integer.parseInt(newCommMgr.getPort())) || !Objects.equals(_mgrHostIP, newMgrIP)) {
				 // we had IP conflict, we have to re-initialize
				isInitialized = false;
			}
		}

	}


	/**
	 * Shuts down the local communication manager.
	 *
	 * @throws CWException thrown when there is an error while connecting to the manager.
	 */
	public static void shutdownLocalCommManager() throws CWException {
		String localMgrHostIp = null;
		int localMgrPort = 0;
		boolean mgrUseIpcForLocalComm = true;
		// Cached values are reused only when initialized against the embedded manager. Otherwise
		// the local settings are read again from the properties, with IPC defaulting to true.
		if (isInitialized && _isMgrEmbedded) {
			localMgrHostIp = _mgrHostIP;
			localMgrPort = _mgrHostPort;
			mgrUseIpcForLocalComm = _mgrUseIpcForLocalComm;
		} else {
			// Read port number and related info from properties file
			try {
				localMgrHostIp = CommUtils.getLocalHostIP();
			} catch (UnknownHostException e) {
				logger.logp(Level.SEVERE, THIS_CLASS_NAME, "shutdownCommManager()", e.getMessage(), e);
			}
			//Ref.: managerAPI.initialize()
			java.util.Properties properties = ConfigurableHelper.instance().getManagerProperties();
			localMgrPort = Integer.parseInt(properties.getProperty("port"));

			String mgrUseIpcForLocalCommStr = properties.getProperty("useIPCforLocal");
			mgrUseIpcForLocalComm = (null != mgrUseIpcForLocalCommStr) ? Boolean.parseBoolean(mgrUseIpcForLocalCommStr) :
								true;
		}
		MODEM modem = null;
		try {
			modem = connect(ClientSecurityProperties.getInstance(), localMgrHostIp, localMgrPort, false, mgrUseIpcForLocalComm);
			//Now shutdown can be accomplished
			modem.writeInt(585);
		} finally {
			if (modem != null) {
				// Closed in finally so the connection is released even if the write fails; unlike
				// elsewhere, an exception from close propagates.
				modem.close();
			}
		}
		// A fixed delay after the shutdown request. An interrupt ends it early and is only logged.
		try {
			//sleep for 2 seconds to give the manager time to shut down
			Thread.sleep(2000);
		} catch (InterruptedException ex) {
			logger.logp(Level.SEVERE, THIS_CLASS_NAME, "shutdownCommManager()", ex.getMessage(), ex);
		}
	}
	/**
	 * Reconnects to the manager, launching it if required, and logs in.
	 *
	 * @throws CWException In the case of an error while connecting or waiting for the manager to start.
	 */
	public static void reconnectToManager() throws CWException {
		//Skip when this thread is already holding the reconnect lock
		if (reconnectedToManagerLock.isHeldByCurrentThread()) {
			return;
		}
		reconnectedToManagerLock.lock();

		try {
			// Need to close the old modem to get rid of holding a socket
			if (_syncModem != null) {
				try {
					_syncModem.close();
				} catch (Exception ex) { //NOPMD empty ok
					// it is ok. We reconnect.
				}
				// Nulled before connecting, so if the connect or login fails, _syncModem stays
				// null rather than pointing at a closed modem.
				_syncModem = null;
			}

			_syncModem = connectAndLaunchManagerIfRequired();
			loginByClient();
		} catch (CWException cwe) {
			// Both branches rethrow; 90001 is logged as well.
			switch (cwe.getErrorCode()) {
			case 90001:
				// Unless there is something wrong with the security setting, this is a fatal error.
				logger.logp(Level.SEVERE, THIS_CLASS_NAME, "testConnected()", "Failed to restart manager after manager is down!", cwe);
				throw cwe;
			default:
				throw cwe;
			}
		} finally {
			reconnectedToManagerLock.unlock();
		}
	}

	/**
	 * Restart embedded manager.
	 *
	 * @throws CWException thrown if connecting to the local manager or logging in fails.
	 */
	public static void startLocalCommManager() throws CWException {
		//Skip when this thread is already holding the reconnect lock
		if (reconnectedToManagerLock.isHeldByCurrentThread()) {
			return;
		}
		reconnectedToManagerLock.lock();

		try {
			// Need to close the old modem to get rid of holding a socket
			if (_syncModem != null) {
				try {
					_syncModem.close();
				} catch (Exception ex) { //NOPMD empty ok
					// it is ok. We reconnect.
				}
				_syncModem = null;
			}
			// Connect to the local manager, launching it if required
			if (isInitialized && _isMgrEmbedded) {
				_syncModem = connectAndLaunchManagerIfRequired();
			}  else {
				java.util.Properties properties = ConfigurableHelper.instance().getManagerProperties();
				int localMgrPort = Integer.parseInt(properties.getProperty("port"));
				String mgrUseIpcForLocalCommStr = properties.getProperty("useIPCforLocal");
				boolean mgrUseIpcForLocalComm = (null != mgrUseIpcForLocalCommStr) ?
							Boolean.parseBoolean(mgrUseIpcForLocalCommStr) :
								true;
				_syncModem = connectAndLaunchManagerIfRequired(CommUtils.getLocalHostIP(), localMgrPort, true, mgrUseIpcForLocalComm);
			}

			loginByClient();
		} catch (CWException cwe) {
			switch (cwe.getErrorCode()) {
			case 90001:
				// Unless there is something wrong with the security setting, this is a fatal error.
				logger.logp(Level.SEVERE, THIS_CLASS_NAME, "testConnected()", "Failed to restart manager after manager is down!", cwe);
				throw cwe;
			default:
				throw cwe;
			}
		} catch (UnknownHostException e) {
			logger.logp(Level.SEVERE, THIS_CLASS_NAME, "testConnected()", "Failed to restart manager after manager is down!", e);
		} finally {
			reconnectedToManagerLock.unlock();
		}
	}

	/**
	 * Disconnects from the manager.
	 *
	 * @throws CWException fatal error.
	 */
	public static void disconnectFromManager() throws CWException {
		logger.logp(Level.INFO, THIS_CLASS_NAME, "disconnectFromManager()", "Disconnecting from manager - START");

		// Unlocked check to skip locking when nothing is connected. It is repeated under the lock
		// because another thread may have cleared the modem meanwhile.
		if (_syncModem != null) {
			//Skip when this thread is already holding the reconnect lock
			if (reconnectedToManagerLock.isHeldByCurrentThread()) {
				return;
			}
			reconnectedToManagerLock.lock();

			try {
				if (_syncModem != null) {
					_syncModem.close();
				}
			} catch (Exception e) {   //NOPMD empty ok
				//we do not care about exception that might occur during disconnection
			} finally {
				// Cleared in finally, so the modem reference is dropped even if close throws.
				_syncModem = null;
				reconnectedToManagerLock.unlock();
			}
		}
		logger.logp(Level.INFO, THIS_CLASS_NAME, "disconnectFromManager()", "Disconnecting from manager - END");
	}

	/**
	 * Perform a connection to the server and launch the manager instance if necessary.
	 *
	 * @return A MODEM object reference which will be used for any subsequent communication with the server.
	 * @throws CWException Delegates the specific raising exception.
	 */
	protected static MODEM connectAndLaunchManagerIfRequired() throws CWException {
		//Initialize necessary variables required for communication.
		initialize();
		// initialize() must run first because it fills the host, port, embedded and IPC fields
		// passed here.
		return connectAndLaunchManagerIfRequired(_mgrHostIP, _mgrHostPort, _isMgrEmbedded, _mgrUseIpcForLocalComm);
	}

}
