package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;
import com.elnetec.dfdm.communication.CommUtils;
import com.elnetec.dfdm.communication.ConnectionException;
import com.elnetec.dfdm.communication.SocketFactory;
import com.elnetec.dfdm.communication.secure.SecureStoreIncorrectPasswordException;
import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;
import com.elnetec.dfdm.comparedatamodel.CompareDatamodelBinder;
import com.elnetec.dfdm.comparedatamodel.SampledDataRecordsContainer;
import com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData;
import com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedJDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructureContentContainer;
import com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.configurable.ClientSecurityProperties;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.configurable.ISecurityProperties;
import com.elnetec.dfdm.datamodel.CommunicationManagerInfo;
import com.elnetec.dfdm.datamodel.DataModelBinder_Registerer;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.ExecutionServerSet;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.managerapi.datamodel.ConnectionInfo;
import com.elnetec.dfdm.managerapi.datamodel.ManagerInfo;
import com.elnetec.dfdm.managerapi.datamodel.ReportObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.ReportObjectEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet;
import com.elnetec.dfdm.managerapi.messageresources.MgrDictionary;
import com.elnetec.dfdm.managerapi.preferences.WorkbenchPreferencesMonitor;
import com.elnetec.dfdm.util.UserAuthentication;
import com.elnetec.dfdm.util.appLauncher.ApplicationLauncher;
import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.net.ssl.SSLHandshakeException;
import javax.swing.SwingUtilities;
import org.xml.sax.SAXException;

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
			ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_STOP_LOCAL_EXECUTION_SERVER) {
				public void run() {
					boolean isLocalEngineRunning = true;

					try {
						_syncModem.purgeInputStream();
						_syncModem.writeInt(RQ_STOP_LOCAL_EXECUTION_SERVER);

						int replyCode = _syncModem.readInt();
						switch (replyCode) {
						case RP_OKAY:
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
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RESOLVE_AND_LAUNCH_LOCAL_ENGINE) {
			@Override
			public void run() {
				boolean isNewEngineLaunched = false;

				boolean isOkay = false;
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_RESOLVE_AND_LAUNCH_LOCAL_ENGINE);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
					case RP_OKAY:
						// get results
						execInfo.setHost(_syncModem.readString());
						execInfo.setPort(_syncModem.readInt());
						execInfo.setIsLocal(true);
						isNewEngineLaunched = _syncModem.readBoolean();

						isOkay = true;
						break;
					case RP_ERROR: {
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
			ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_IS_LOCAL_ENGINE_RUNNING) {
				public void run() {
					// Starts false. An unexpected reply code, or an exception other than the two
					// handled ones, leaves it false.
					boolean isLocalEngineRunning = false;
					try {
						_syncModem.purgeInputStream();
						_syncModem.writeInt(RQ_IS_LOCAL_ENGINE_RUNNING);

						int replyCode = _syncModem.readInt();
						switch (replyCode) {
						case RP_OKAY:
							isLocalEngineRunning = _syncModem.readBoolean();
							break;
						case RP_ERROR:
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
				_syncModem.writeInt(RQ_PING);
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
			modem.writeInt(RQ_VERIFY_MANAGER_RUNNING);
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
			modem.writeInt(RQ_SHUTDOWN);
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
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_OPEN_ACTIVEPROCESS_CHANNEL) {
			public void run() {
		    	CWException cwex = null;
				try {
					// Bytes left over from an earlier exchange are dropped, so the reply code read
					// below belongs to this request.
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_OPEN_ACTIVEPROCESS_CHANNEL);
					
					int replyCode = _syncModem.readInt();
					// 500 carries the session id and 501 carries an error as XML. Any other reply
					// code sets neither a result nor an exception.
					switch (replyCode) {
						case RP_OKAY:
							int sessionID = _syncModem.readInt();
							setResultInt(sessionID);
							break;
						case RP_ERROR:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COMPAREPRO_SAMPLEDATA) 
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
					_syncModem.writeInt(RQ_GET_COMPAREPRO_SAMPLEDATA);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(connSB.toString());
					_syncModem.writeInt(theRowsToSample);
					
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case RP_OKAY:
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
						case RP_ERROR:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_METADATA_RECORD) 
		{
			RDBMetaRecord metarecord;

			public void run() 
			{
				try {
					_syncModem.purgeInputStream();
								
					_syncModem.writeInt(RQ_GET_METADATA_RECORD);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchema);
					_syncModem.writeString(theTableName);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case RP_OKAY:
							String metarecordAsString = _syncModem.readString();
							try {
								metarecord = (RDBMetaRecord)(RDBMetaRecord.unmarshal(metarecordAsString));
							} catch (IOException e) {
								throw new ManagerException(90079, e);
							} catch (SAXException e) {
								throw new ManagerException(90079, e);
							}
							break;
						case RP_ERROR:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COMPAREPRO_FILEBASEDSAMPLEDATA) 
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
					_syncModem.writeInt(RQ_GET_COMPAREPRO_FILEBASEDSAMPLEDATA);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(connSB.toString());
					_syncModem.writeInt(theRowsToSample);
					
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case RP_OKAY:
							String strSampleData = _syncModem.readString();
							try {
								dataContainer = (SampledDataRecordsContainer)(SampledDataRecordsContainer.unmarshal(strSampleData));
							} catch (IOException e) {
								throw new ManagerException(90079, e);
							} catch (SAXException e) {
								throw new ManagerException(90079, e);
							}
							break;
						case RP_ERROR:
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
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_FILEBASED_METADATA_RECORD) 
		{
			FileBasedMetaRecord metaRecord = null;

			public void run() 
			{
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_FILEBASED_METADATA_RECORD);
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
						case RP_ERROR:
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
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_EXL_SHEET_METADATA) 
		{
			public void run() 
			{
				int replyCode;
				try 
				{
					_syncModem.purgeInputStream();
					
					_syncModem.writeInt(RQ_GET_EXL_SHEET_METADATA);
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
					
					case RP_ERROR:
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
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_ACTIVITIES_SUMMARY_FOR_CONV_PRO) {
			public void run() {
				String[][] summaries = null;
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_ACTIVITIES_SUMMARY_FOR_CONV_PRO);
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
						case RP_OKAY:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_ACTIVITIES_SUMMARY_FOR_HOMEBASE) {
			public void run() {
				String[][] summaries = null;
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_ACTIVITIES_SUMMARY_FOR_HOMEBASE);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case RP_OKAY:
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
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_ACTIVEPROCESS_MESSAGE) 
		{
			public void run() 
			{
				boolean isOkay = false;
				try {
					_syncModem.writeInt(RQ_GET_ACTIVEPROCESS_MESSAGE);
					_syncModem.writeInt(theSessionID);
					_syncModem.writeString(theSpecificationID);
					_syncModem.writeString(theExecServer);
					_syncModem.writeString(theRepositoryName);
					_syncModem.writeInt(theSummaryLogObjectID);
					int replyCode = _syncModem.readInt();
					CWException cwex = null;
					
					// Every reply other than 500 is read as an XML error string, so the result is
					// false only together with an exception.
					if (replyCode != RP_OKAY) {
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

	public static synchronized boolean stopSendingActiveProcessMessage(final int theSessionID, final String theSpecificationID, final String theExecServer)
			throws CWException
	{
			// Unlike the other commands, this one does not purge the input stream before writing.
			ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_STOP_SENDING_ACTIVEPROCESS_MESSAGE)
			{
				public void run()
				{
					boolean isOkay = false;
					try
					{
						_syncModem.writeInt(RQ_STOP_SENDING_ACTIVEPROCESS_MESSAGE);
						_syncModem.writeInt(theSessionID);
						_syncModem.writeString(theSpecificationID);
						_syncModem.writeString(theExecServer);
						
						int replyCode = _syncModem.readInt();
						// any reply other than success carries the error as XML
						if (replyCode != RP_OKAY)
						{
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90049,
							                                          cwex));
							return;
						}
						isOkay = true;
					}
					catch (ManagerModemException ex) {
						setResultCWException(new ManagerException(90049, ex));
						return;
					}
					catch (CWException ex) {
					// Falls through so the result is also set to false.
					setResultCWException(ex);
					}
					setResultBoolean(isOkay);
				}
			};
			instance().executeAPICommand(command);
			return command.getResultBoolean();
	}

	private static MODEM connect(ISecurityProperties secProps, String theHost, int theServerPort, boolean pingAfterConnection)
			throws ManagerException
	{
		// Falls back to the class-wide IPC setting.
		return connect(secProps, theHost, theServerPort, pingAfterConnection, _mgrUseIpcForLocalComm);
	}

	private static MODEM connect(ISecurityProperties secProps,
		String theHost, int theServerPort,
		boolean pingAfterConnection,
		boolean isUseIpcForLocalComm)
	throws ManagerException
	{
		try{
			Socket socket = SocketFactory.getInstance().createSocket(theHost, theServerPort, secProps, Globals.APP_TYPE.COMMUNICATION_MANAGER, true, isUseIpcForLocalComm);
			// New connections take the timeout last set by setSocketTimeout; 0 means no timeout.
			MODEM mod = new MODEM(socket, _timeout);
			// 346 is written without reading a reply here, so the caller must expect that reply on
			// the stream.
			if (pingAfterConnection)
				mod.writeInt(RQ_PING);
			return mod;
		}
		catch(UnknownHostException uhe){
			throw new ManagerModemConfigurationException(92001, uhe);
		}
		catch(SSLHandshakeException ssle){
			throw new ManagerModemConfigurationException(92030,ssle);
		}
		catch(IOException ex){
			throw new ManagerModemException(92000,ex);
		}
		catch(SecureStoreIncorrectPasswordException ipe)
		{
			throw new ManagerModemConfigurationException(92028, ipe);
		}
		catch(SecureStoreNotFoundException nfe)
		{
			throw new ManagerModemConfigurationException(92027,nfe);
		}
		catch(ConnectionException se)
		{
			throw new ManagerModemConfigurationException(92026,se);
		}
	}
	
	/**
	 * @param theTimeout the timeout; zero means no timeout, otherwise it must be at least 7.
	 * @throws CWException
	 * @see	MessageConst
	 */
	public static synchronized void setSocketTimeout(final int theTimeout)
			throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_SET_CMD_TIMEOUT)
		{
			public void run()
			{
				// Zero disables the timeout; any other value below 7 is rejected before anything
				// changes.
				if (theTimeout != 0 && theTimeout < 7)
				{
					setResultCWException(new ManagerException(90025,
															  new String[] { Integer.toString(theTimeout), "7" }));
					return;
				}

				// set the ManagerAPI timeout
				_timeout = theTimeout;
				
				// the timer on the server side is set 2 shorter than on the client side
				int cmdTimeout;
				if (_timeout != 0)
					cmdTimeout = _timeout - 2;
				else
					cmdTimeout = _timeout;
				
				// set the socket timeout
				try
				{
					_syncModem.setModemTimeout(_timeout);
				}
				catch (SocketException ex) {
					setResultCWException(new ManagerException(90024, ex));
					return;
				}
				
				// send the timeout command to server
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_SET_CMD_TIMEOUT);
					_syncModem.writeInt(cmdTimeout);
					int replyCode = _syncModem.readInt();
					// Only 501 counts as failure; any other reply code is taken as success and
					// leaves no result.
					switch (replyCode)
					{
						case RP_ERROR:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90024, cwex));
							break;
					}
					return;
				}
				catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90024, ex));
				}
				catch (CWException ex) {
				setResultCWException(ex);
				}
			}
		};
		instance().executeAPICommand(command);
	}	

	/**
	 * Notifies the communication manager that this Manager API instance will no longer be in use.
	 */
	public synchronized static void logoutByClient()
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LOGOUT)
		{
			public void run()
			{
				// Only the logout that brings the count of nested logins back to zero sends 302;
				// earlier logouts just decrement and return.
				_clientsCounter--;
				if (_clientsCounter != 0)
					return;

				try
				{
					_syncModem.writeInt(RQ_LOGOUT);
					// the reply is read but not evaluated
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case RP_ERROR:
							break;
					}
				}
				catch (ManagerModemException e) {
				}
			}
		};
		// Any CWException from running the command is dropped, and the counter has already been
		// decremented even if sending 302 fails.
		try {
		instance().executeAPICommand(command);
		}
		catch (CWException ex) {
		}
	}

	/**
	 * Notifies the communication manager that this Manager API instance is now in use;
	 */
	public synchronized static void loginByClient()
	throws ManagerException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LOGIN)
		{
			public void run()
			{
				// Every login increments the counter and also sends 300, while only the final
				// logout is sent, so logins and logouts must stay paired.
				_clientsCounter++;
				
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_LOGIN);
					_syncModem.writeString(_userID);
						
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case RP_ERROR:
						{
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90006, cwex));
							break;
						}
						case RP_OKAY:
							// Each successful login overwrites the session ID with the one the
							// manager returns.
							_sessionID = _syncModem.readInt();
							logger.info("loginByClient() for user \"" + _userID + "\": new sessionID is " + _sessionID);
							break;

						default:
							break;
					}
				}
				catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90006, ex));
				}
				catch (CWException ex) {
				setResultCWException(ex);
				}
			}
		};
		// A CWException from running the command is dropped here, so a failed login does not reach
		// the caller as an exception.
		try
		{
			instance().executeAPICommand(command);
		}
		catch (CWException ex) {
		}
	}

	/**
	 * Verifies if the communication manager will understand messages from the 
	 * DRExecutionServer specified.  
	 * @param theExecServer - the destination/target execution server 
	 * @return true if the communication manager will process messages from the 
	 * target execution server otherwise false.
	 */
	public synchronized static boolean verifyExecServer(ExecutionServer theExecServer)
		throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		// Resolved outside the command, so an error here is thrown directly before anything is
		// sent.
		resolveExecutionServer(execInfo, theExecServer);
			
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_TEST_EXEC_SERVER)
		{
			public void run()
			{
				boolean isValid = false;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_TEST_EXEC_SERVER);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
						
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case RP_ERROR:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90006, cwex));
							return;
						// Only 500 means valid; any other code except 501 gives false.
						case RP_OKAY:
							isValid = true;
							break;
						default:
							break;
					}
				}
				catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90006, ex));
					return;
				}
				catch (CWException ex) {
				setResultCWException(ex);
				return;
				}
				setResultBoolean(isValid);
			}
		};
		
		instance().executeAPICommand(command);
		return command.getResultBoolean();
	}

	public synchronized static boolean verifyExecServer(final String theExecServerHost, final int theExecServerPort)
			throws CWException
	{
		// The formatted host and port become the command's name; the port is turned into a string
		// for the message.
		final String name = MgrDictionary.getFormattedMessage("ManagerAPI_334", new String[]{theExecServerHost, theExecServerPort + ""});
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_TEST_EXEC_SERVER_BY_HOST, name)
		{
			public void run()
			{
				// The request is refused only when the host equals the manager's own name or IP,
				// ignoring case, and the port equals its port; for example "MGR01":5000 against
				// "mgr01":5000 fails with 90072. A manager port of 0 means the check never
				// refuses. theExecServerHost must not be null, since it is dereferenced here.
				if ((!theExecServerHost.equalsIgnoreCase(_mgrHostName) && !theExecServerHost.equalsIgnoreCase(_mgrHostIP))
						|| theExecServerPort != _mgrHostPort || _mgrHostPort == 0)
				{
					boolean isValid = false;
					try
					{
						_syncModem.purgeInputStream();
						_syncModem.writeInt(RQ_TEST_EXEC_SERVER_BY_HOST);
						_syncModem.writeString(theExecServerHost);
						_syncModem.writeInt(theExecServerPort);

						int replyCode = _syncModem.readInt();
						switch (replyCode)
						{
							case RP_ERROR:
								CWException cwex = CWException.fromXMLString(_syncModem.readString());
								setResultCWException(new ManagerException(90006, cwex));
								return;
							case RP_OKAY:
								isValid = true;
								break;
							default:
								break;
						}
					}
					catch (ManagerModemException ex) {
						setResultCWException(new ManagerException(90006, ex));
						return;
					}
					catch (CWException ex) {
						setResultCWException(ex);
						return;
					}
					setResultBoolean(isValid);
				}
				else
				{
					// host and port are the communication manager's own;
					// ensure that we will never connect back to it
					setResultCWException(new ManagerException(90072));
				}
			}
		};

		instance().executeAPICommand(command);
		return command.getResultBoolean();
	}

	/**
	 * Verifies if the dataconnection is valid for specified target execution server.
	 * @param theExecServer target execution server
	 * @param theConnName data connection name
	 * @param theConnXML xml representation of data connection
	 * @return true if the data connection is valid otherwise false.
	 * @throws CWException in case anything goes bad
	 */
	public synchronized static boolean verifyDataConnection(ExecutionServer theExecServer,
															String theConnName,
															String theConnXML)
		throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		// Resolved before the command runs, so a failure throws before anything is written to the
		// modem.
		resolveExecutionServer(execInfo, theExecServer);
		
		final String connName = theConnName;
		final String connXML = theConnXML;

		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_TEST_DATA_CONN)
		{
			public void run()
			{
				boolean isValid = false;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_TEST_DATA_CONN);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(connName);
					_syncModem.writeString(connXML);
						
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case RP_ERROR: {
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90007, cwex));
							return;
						}
						case RP_OKAY:
							isValid = true;
							break;
						default:
							break;
					}
				}
				catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90007, ex));
					return;
				}
				catch (CWException ex) {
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
	 * Verifies if the password override dataconnection is valid for specified target execution server.
	 * @param theExecServer target execution server
	 * @param theConnName data connection name
	 * @param theConnXML xml representation of data connection
	 * @return true if the password override data connection is valid otherwise false.
	 * @throws CWException in case anything goes bad
	 */
	public synchronized static boolean verifyPasswordOverrideDataConnection(ExecutionServer theExecServer,
		                                                                    String theConnName,
                                                                            String theConnXML)
		throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		// Resolved before the command runs, so a failure throws before anything is written to the
		// modem.
		resolveExecutionServer(execInfo, theExecServer);
		
		final String connName = theConnName;
		final String connXML = theConnXML;

		ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_PASSWORDOVERRIDE_TEST_DATA_CONN)
		{
			public void run()
			{
				boolean isValid = false;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(EXEC_RQ_PASSWORDOVERRIDE_TEST_DATA_CONN);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(connName);
					_syncModem.writeString(connXML);

					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case RP_ERROR:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90007, cwex));
							return;
						case RP_OKAY:
							isValid = true;
							break;
						default:
							break;
					}
				}
				catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90007, ex));
					return;
				}
				catch (CWException ex) {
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
	 * Checks if the specified user ID has permission to execute the data request that use the specified data connection.
	 * @param theExecServer target execution server
	 * @param theConnName data connection name
	 * @param theConnXML xml representation of data connection
	 * @return true if there is permission to execute data request otherwise false.
	 * @throws CWException in case anything goes bad
	 */
	public synchronized static boolean verifyUserPermissions(ExecutionServer theExecServer, String theConnName, String theConnXML)
			throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		// Resolved before the command runs, so a failure throws before anything is written to the
		// modem.
		resolveExecutionServer(execInfo, theExecServer);

		final String connName = theConnName;
		final String connXML = theConnXML;

		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_VALIDATE_USER_PERMISSIONS)
		{
			public void run()
			{
				boolean hasPermission = false;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_VALIDATE_USER_PERMISSIONS);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(connName);
					_syncModem.writeString(connXML);

					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case RP_ERROR:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90044,
									cwex));
							return;
						case RP_OKAY:
							final int permissions = _syncModem.readInt();
							// 224 grants and 225 denies; any other value leaves the result false.
							// There is no break after this inner switch, so control falls into the
							// outer default, which only breaks.
							switch(permissions)
							{
								case EXEC_RP_HAS_PERMISSIONS:
									hasPermission = true;
									break;
								case EXEC_RP_NO_PERMISSIONS:
									hasPermission = false;
									break;
								default:
									break;
							}
						default:
							break;
					}
				}
				catch (ManagerModemException ex)
				{
					setResultCWException(new ManagerException(90044, ex));
					return;
				}
				catch (CWException ex)
				{
					setResultCWException(ex);
					return;
				}
				setResultBoolean(hasPermission);
			}
		};

		instance().executeAPICommand(command);
		return command.getResultBoolean();
	}

	   /**
	 * Gets the KSDS key properties of the data connection on the specified target execution server.
	 * @param theExecServer target execution server
	 * @param theConnName data connection name
	 * @param theConnXML xml representation of data connection
     * @return string containing the KSDS key properties, null if none were returned
	 * @throws CWException in case anything goes bad
	 */
	public synchronized static String getKSDSKeyProperties(ExecutionServer theExecServer,
		                                                   String theConnName,
                                                           String theConnXML)
		throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		
		final String connName = theConnName;
		final String connXML = theConnXML;

		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_KSDS_KEY_PROPERTIES)
		{
			public void run()
			{
				// Also stays null when the reply code is neither 500 nor 501.
				String ksdsKeyProperties = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_KSDS_KEY_PROPERTIES);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(connName);
					_syncModem.writeString(connXML);

					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case RP_ERROR:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							// Shares error code 90044 with verifyUserPermissions.
							setResultCWException(new ManagerException(90044,
									cwex));
							return;
						case RP_OKAY:
							ksdsKeyProperties = _syncModem.readString();
							break;
						default:
							break;
					}
				}
				catch (ManagerModemException ex)
				{
					setResultCWException(new ManagerException(90044, ex));
					return;
				}
				catch (CWException ex)
				{
					setResultCWException(ex);
					return;
				}
				setResultString(ksdsKeyProperties);
			}
		};
		
		instance().executeAPICommand(command);
		return command.getResultString();
	}	
	
	/**
	 * Returns a list of projects that match a given pattern from a specified DFDM repository
	 * @param theExecServer target execution server
	 * @param thePattern pattern
	 * @param repositoryName repository name
	 * @return Vector of projects, can be length 0 if nothing is found
	 */
	public synchronized static Vector<String> getDPRProjects(ExecutionServer theExecServer,
												  String thePattern, String repositoryName) throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		
		final String pattern = thePattern;

		final String repName = repositoryName;
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_DPR_PROJECTS)
		{
			public void run()
			{
				// Stays null, not empty, when the reply code is neither 500 nor 501.
				Vector<String> dprProjects = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_DPR_PROJECTS);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(pattern);
					_syncModem.writeString(repName);
						
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case RP_ERROR:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(92013, cwex));
							return;
						case RP_OKAY:
							// Copied into a new Vector so the caller gets its own list.
							dprProjects = new Vector<String>();
							dprProjects.addAll(_syncModem.readStringVector());
							break;
						default:
							break;
					}
				}
				catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(92013, ex));
					return;
				}
				catch (CWException ex) {
				setResultCWException(ex);
				return;
				}
				setResultVectorString(dprProjects);
			}
		};
		
		instance().executeAPICommand(command);
		return command.getResultVectorString();
	}

	/**
	 * Returns a list of DFDM repositories that can be found on a specified an execution server machine
	 * @param theExecServer target execution server
	 * @return Vector of repositories, can be length 0 if nothing is found
	 */
	public synchronized static Vector<String> getDPRRepositories(ExecutionServer theExecServer) throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);

		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_DPR_REPOSITORIES)
		{
			public void run()
			{
				// Stays null, not empty, when the reply code is neither 500 nor 501.
				Vector<String> dprRepositories = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_DPR_REPOSITORIES);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());

					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case RP_ERROR:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(92012, cwex));
							return;
						case RP_OKAY:
							dprRepositories = new Vector<String>();
							dprRepositories.addAll(_syncModem.readStringVector());
							break;
						default:
							break;
					}
				}
				catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(92012, ex));
					return;
				}
				catch (CWException ex) {
				setResultCWException(ex);
				return;
				}
				setResultVectorString(dprRepositories);
			}
		};
		
		instance().executeAPICommand(command);
		return command.getResultVectorString();
	}
	
	public synchronized static Vector<String> testWorkbenchServer(ExecutionServer theExecServer, String serverIP, String serverPort) throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		
		final String ip = serverIP;
		final String port = serverPort;
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_TEST_WB_SERVER)
		{
			public void run()
			{
				// Starts as an empty Vector, so an unrecognised reply code returns an empty list
				// here, unlike getDPRProjects and getDPRRepositories, which return null in that
				// case.
				Vector<String> versions = new Vector<String>();
				
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(EXEC_RQ_TEST_WB_SERVER);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(ip);
					// The port is sent as a string, not an int as the execution server port is.
					_syncModem.writeString(port);
					
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(92014, cwex));
						return;
					case RP_OKAY:
						// The Vector read from the modem is returned as is, not copied as the
						// other list queries do.
						versions = _syncModem.readStringVector();
						break;
					default:
						break;
					}
				}
				catch (ManagerModemException ex) 
				{
					setResultCWException( new ManagerException(92014, ex) );
					return;
				}
				catch(CWException ex)
				{
					setResultCWException( ex );
					return;
				}
				
				setResultVectorString(versions);
			}
		};
		
		instance().executeAPICommand( command );
		
		return command.getResultVectorString();
	}

    /**
     * Sends opcode 242 with a new address and port for the server behind theExecServer. A 500
     * reply returns normally. A 501 reply or a modem failure is recorded under code 92015.
     */
    public static synchronized void updateWBServerProperties(
            final ExecutionServer theExecServer, final String serverIP,
            final String serverPort) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        // execInfo is resolved before the command exists. The runnable only reads the stored host
        // and port and never resolves the server itself.
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_UPDATE_WB_SERVER_PROPERTIES)
        {
            public void run()
            {
                try {
                    // The purge comes before the opcode is written, so the readInt below starts on
                    // the reply to this request rather than on input left over from an earlier
                    // exchange.
                    _syncModem.purgeInputStream();
                    // This opcode must equal the number given to the ManagerAPIRunnable
                    // constructor above. It is followed by the execution server host as a string
                    // and its port as an int, then the request payload. The order of these writes
                    // is the request layout for opcode 242, so adding, removing or reordering one
                    // changes what is sent.
                    _syncModem.writeInt(EXEC_RQ_UPDATE_WB_SERVER_PROPERTIES);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    // The new server address and port both go out as strings, unlike the execution
                    // server's own port just before, which is sent as an int.
                    _syncModem.writeString(serverIP);
                    _syncModem.writeString(serverPort);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    // A 500 reply is treated as success with no payload. A 501 reply is followed
                    // by a CWException serialized as an XML string, which is rebuilt and wrapped
                    // with message code 92015.
                    switch (replyCode) {
                    case RP_OKAY:
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                92015, cwex));
                        break;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            92015, ex));
                }
                catch (CWException ex) {
                    // A CWException raised during the exchange is recorded unwrapped. Modem
                    // failures, by contrast, are wrapped with this call's code 92015.
                    setResultCWException(ex);
                }

            } // end run
        }; // end command

        // the command executes synchronously
        instance().executeAPICommand(command);
    }

    /**
     * Sends opcode 243 for the given execution server and returns the string list from a 500
     * reply. Failures are recorded under code 92016.
     */
    public static synchronized List<String> getWBServerProperties(
            final ExecutionServer theExecServer) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_GET_WB_SERVER_PROPERTIES)
        {
            public void run()
            {
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(EXEC_RQ_GET_WB_SERVER_PROPERTIES);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        // On success the reply is a string vector, stored as the list result that
                        // this method returns once the command completes.
                        setResultListString(_syncModem.readStringVector());
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                92016, cwex));
                        break;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            92016, ex));
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                }

            }
        };
        instance().executeAPICommand(command);
        // This is read only after executeAPICommand returns. The same runnable object carries the
        // outcome back.
        return command.getResultListString();
    }

    /**
     * Sends the candidate paths with opcode 583 and returns the single string the server answers
     * with on 500. Failures are recorded under code 95198.
     */
    public static synchronized String getPathAccessibleByExecutionServer(
            final ExecutionServer theExecServer, final List<String> pathEntries)
            throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_GET_PATH_FROM_SERVER)
        {
            public void run()
            {
                String filePathFromServer = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_PATH_FROM_SERVER);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    // The Vector copy keeps the list order and is the type writeStringVector
                    // takes. A null pathEntries makes the copy constructor throw
                    // NullPointerException, which neither catch block below handles.
                    _syncModem.writeStringVector(new Vector<String>(
                            pathEntries));

                    int replyCode = _syncModem.readInt();

                    switch (replyCode) {
                    case RP_OKAY:
                        filePathFromServer = _syncModem.readString();
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                95198, cwex));
                        // Because of these early returns, setResultString is reached only after a
                        // 500 reply. A failed exchange therefore never also records a path.
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            95198, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultString(filePathFromServer);
            }
        };
        instance().executeAPICommand(command);

        return command.getResultString();
    }

    /**
     * Asks the execution server to execute a process with the given object id
     * and with the given task name, using the given arguments.
     * 
     * @param theObjId
     *            the object id
     * 
     * @param theTaskName
     *            the task name
     * 
     * @param theArgs
     *            arguments to execution
     * 
     * @exception CWException
     *                thrown if there were problems sending the request to the
     *                execution server
     */
    public static synchronized Vector<Object> execute(
            final ExecutionServer theExecServer, final int theObjId,
            final String theTaskName, final String theArgs) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RUN)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_RUN);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    // The object id, task name and arguments follow the host and port in exactly
                    // this order.
                    _syncModem.writeInt(theObjId);
                    _syncModem.writeString(theTaskName);
                    _syncModem.writeString(theArgs);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        // A success reply carries exactly four fields in this order, and callers
                        // index the returned Vector by position. Index 0 is the server run id, 1
                        // the start time and 2 the user, all Strings. Index 3 is the return code,
                        // boxed as an Integer.
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        // execute, executeWithDependents, the three XML execute variants and
                        // executeWithDependentsFromXml all report failures under message code
                        // 90008. That code alone does not tell which entry point failed.
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                // The response is recorded only after all four reply fields were read, so a
                // failure part way through records no partial Vector.
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();
    }

    /**
     * Asks the execution server to execute a process with the given object id
     * and its dependents, with the given task name.
     * 
     * @param theObjId
     *            the object id
     * 
     * @param theTaskName
     *            the task name
     * 
     * @param resultsRepositoryName
     *            name of the results repository
     * 
     * @exception CWException
     *                thrown if there were problems sending the request to the
     *                execution server
     */
    public static synchronized Vector<Object> executeWithDependents(
            final ExecutionServer theExecServer, final int theObjId,
            final String theTaskName, final String resultsRepositoryName)
            throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_RUN_WITH_DEPENDENTS)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    // Opcode 505 has the same payload shape as 313: object id, task name and a
                    // string. Here the string is the results repository name rather than
                    // arguments.
                    _syncModem.writeInt(RQ_RUN_WITH_DEPENDENTS);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeInt(theObjId);
                    _syncModem.writeString(theTaskName);
                    _syncModem.writeString(resultsRepositoryName);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();
    }

    /**
     * Asks the execution server to execute a process defined using the given
     * xml string.
     * 
     * @param theXmlSpec
     *            the specification in xml
     * 
     * @param theTaskName
     *            the task name
     * 
     * @param theProjectName
     *            the name of the project whose objects are referred to in
     *            theXmlSpec
     * 
     * @param theArgs
     *            arguments to execution
     * 
     * @param theObjectId
     *            object id
     * 
     * @exception CWException
     *                thrown if there were problems sending the request to the
     *                execution server
     */
    public static synchronized Vector<Object> executeFromXml(
            final ExecutionServer theExecServer, final String theXmlSpec,
            final String theExecType, final String theTaskName,
            final String theProjectName, final String theArgs,
            final int theObjectId, final String guiMode) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_RUN_FROM_XML)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_RUN_FROM_XML);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeString(theXmlSpec);
                    // executeFromXml sends the exec type between the spec and the task name.
                    // executeCompareProFromXml has no exec type or task name field, so the two
                    // layouts are not interchangeable.
                    _syncModem.writeString(theExecType);
                    _syncModem.writeString(theTaskName);
                    _syncModem.writeString(theProjectName);
                    _syncModem.writeString(theArgs);
                    _syncModem.writeInt(theObjectId);
                    _syncModem.writeString(guiMode);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();

    }

    /**
     * Executes a ComparePro task, using a spec dumped in the xml form
     * 
     * @param theXmlSpec
     *            task spec in the xml form
     * @param theProjectName
     *            name of the project to execute task in
     * @return response array which contains the following fileds: runId,
     *         startTime, user, exitValue
     * @throws CWException
     */
    public static synchronized Vector<Object> executeCompareProFromXml(
            final ExecutionServer theExecServer, final String theXmlSpec,
            final String theProjectName, final String theArgs,
            final int theObjectId, final String theResultsRepName,
            final String guiMode) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_RUN_COMPAREPRO_FROM_XML)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    // Opcodes 417 and 439 send the identical field list. Only the opcode tells the
                    // single-spec request from the spec-set request.
                    _syncModem.writeInt(RQ_RUN_COMPAREPRO_FROM_XML);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeString(theXmlSpec);
                    _syncModem.writeString(theProjectName);
                    _syncModem.writeString(theArgs);
                    _syncModem.writeInt(theObjectId);
                    _syncModem.writeString(theResultsRepName);
                    _syncModem.writeString(guiMode);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();

    }

    /**
     * Executes a ComparePro task, using a set of spec files dumped in the xml
     * form
     * 
     * @param theXmlSpec
     *            set of task specs in the xml form
     * @throws CWException
     */
    public static synchronized Vector<Object> executeCompareProSetFromXml(
            final ExecutionServer theExecServer, final String theXmlSpec,
            final String theProjectName, final String theArgs,
            final int theObjectId, final String theResultsRepName,
            final String guiMode) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_RUN_COMPAREPRO_SET_FROM_XML)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_RUN_COMPAREPRO_SET_FROM_XML);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeString(theXmlSpec);
                    _syncModem.writeString(theProjectName);
                    _syncModem.writeString(theArgs);
                    _syncModem.writeInt(theObjectId);
                    _syncModem.writeString(theResultsRepName);
                    _syncModem.writeString(guiMode);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();

    }

    /**
     * Asks the execution server to execute the job with the given object id.
     * 
     * @param theObjId
     *            the object id of the job
     * @param guiMode
     *            the GUI mode passed to the execution server
     * 
     * @exception CWException
     *                thrown if there were problems sending the request to the
     *                execution server
     */
    public static synchronized Vector<Object> executeMultiple(
            final ExecutionServer theExecServer, final int theObjId,
            final String guiMode) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RUN_MULTIPLE)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_RUN_MULTIPLE);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    // Unlike the other execute calls, the job request carries only the object id
                    // and the GUI mode. Its failures use message code 90045.
                    _syncModem.writeInt(theObjId);
                    _syncModem.writeString(guiMode);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90045, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90045, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();
    }

    /**
     * 
     * quiesceExecution - Causes a specified execution to quiesce.
     * 
     * @param theExecId
     *            <code>java.lang.String</code> -The server Run Id of the
     *            execution session.
     * @exception CWException
     *                Thrown on error
     */
    public static synchronized void quiesceExecution(
            final ExecutionServer theExecServer, final String theExecId)
            throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_QUIESCE_EXECUTION)
        {
            public void run()
            {
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_QUIESCE_EXECUTION);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    // This is the server run id, the first field of a success reply from the
                    // execute calls.
                    _syncModem.writeString(theExecId);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        // quiesceExecution and purgeActiveProcess both report failures under
                        // message code 90038.
                        setResultCWException(new ManagerException(
                                90038, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90038, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
            }
        };
        // end defining command

        // the command executes synchronously
        instance().executeAPICommand(command);

    }

    /**
     * 
     * purgeActiveProcess - Asks the server to purge the active process with
     * the given run id.
     * 
     * @param theExecId
     *            <code>java.lang.String</code> -The server Run Id of the
     *            execution session.
     * @exception CWException
     *                Thrown on error
     */
    public static synchronized void purgeActiveProcess(final String theExecId)
            throws CWException
    {
        // No execution server is resolved here. The request is opcode 507 followed only by the run
        // id, with no host or port fields.
        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                EXEC_RQ_PURGE_ACTIVE_PROCESS)
        {
            public void run()
            {
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(EXEC_RQ_PURGE_ACTIVE_PROCESS);
                    _syncModem.writeString(theExecId);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90038, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90038, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
            }
        };
        // end defining command

        // the command executes synchronously
        instance().executeAPICommand(command);

    }

    /**
     * Fetches the named log as one string with opcode 338. Failures carry code 90031 with
     * theLogName as the message argument.
     */
    public static synchronized String getDetailedExecLog(
            final ExecutionServer theExecServer, final String theLogName)
            throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_GET_DETAILED_EXEC_LOG)
        {
            public void run()
            {
                String execLog = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_DETAILED_EXEC_LOG);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeString(theLogName);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        execLog = _syncModem.readString();
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        // The log name is passed as the message argument, so the reported error
                        // names the requested log. The modem failure below does the same.
                        setResultCWException(new ManagerException(
                                90031,
                                new String[] { theLogName }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90031,
                            new String[] { theLogName }, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultString(execLog);

            } // end command run
        }; // end define command

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultString();
    }

    /**
     * Opcode 506 executes from an inline spec XML for a root object and its child artefacts. It
     * returns the same four-field Vector as the other execute calls: run id, start time, user and
     * an Integer return code.
     */
    public static synchronized Vector<Object> executeWithDependentsFromXml(
            final ExecutionServer theExecServer, final String theTaskName,
            final String theSpecName, final String theSpecType,
            final String theDesc, final String modelVersion,
            final String theSpecXml, final int rootObjId,
            final Set<Integer> childArtefactIds,
            final String resultsRepositoryName) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_RUN_WITH_DEPENDENTS_FROM_XML)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_RUN_WITH_DEPENDENTS_FROM_XML);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    // Nine payload fields follow the host and port. The first five are strings
                    // describing the task and spec, followed by the spec XML, the root object id,
                    // the child ids and the results repository name.
                    _syncModem.writeString(theTaskName);
                    _syncModem.writeString(theSpecName);
                    _syncModem.writeString(theSpecType);
                    _syncModem.writeString(theDesc);
                    _syncModem.writeString(modelVersion);

                    _syncModem.writeString(theSpecXml);
                    _syncModem.writeInt(rootObjId);
                    // A null childArtefactIds makes the Vector copy throw NullPointerException,
                    // which neither catch block below handles. The ids go out in the set's
                    // iteration order, so with an unordered set that order is not fixed. An empty
                    // set yields an empty Vector.
                    _syncModem.writeIntegerVector(new Vector<Integer>(
                            childArtefactIds));
                    _syncModem.writeString(resultsRepositoryName);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case RP_ERROR:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();
    }

 	/**
	 * This request returns the number of rows extracted by a specific
	 * extract job.
	 * This request is sent to the manager port of the Execution Server
	 * owning the extract.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: extract request command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: extract directory
	 * </pre>
	 * The layout of the reply command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: extract request replycommand
	 * &lt;String&gt;: row counts for the extract job, in an XML String
	 * </pre>
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the extract
	 * @param theExtractDir
	 *            the extract directory containing the row counts of the
	 *            extract job
	 * @return the row counts of the extract job, in an XML String
	 * @throws CWException
	 *             if the extract row counts could not be determined
	 */
	public static synchronized String getExtractRowCounts( ExecutionServer theExecServer,
			String theExtractDir ) throws CWException
	{
		// This is a local class so run() can read the enclosing method's parameters, here
		// theExtractDir, directly. Each call builds a fresh instance that carries its own result
		// back.
		class GetExtractRowCounts extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public GetExtractRowCounts(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written first in run(). Change both
				// together.
				super( RQ_GET_EXTRACT_ROW_COUNTS );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				String rowCountXML = null;
				int replyCode = 0;
				CWException cwex;
				try
				{
					// Leftover input is purged before anything is written. This way the reply code
					// read below belongs to this request, and not to bytes left over from an
					// earlier exchange, such as the unread payload that follows an unexpected
					// reply code.
					_syncModem.purgeInputStream();
					// The write order (command code, host, port, extract directory) is the layout
					// given in the Javadoc above. The fields carry no names, so reordering, adding
					// or dropping one changes what the other side reads.
					_syncModem.writeInt( RQ_GET_EXTRACT_ROW_COUNTS );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					_syncModem.writeString( theExtractDir );

					replyCode = _syncModem.readInt();
					// Only 500 and 501 are handled. Any other reply code falls through with
					// rowCountXML still null, so the caller receives null rather than an
					// exception.
					switch (replyCode)
					{
					case RP_OKAY:
						rowCountXML = _syncModem.readString();
						break;
					case RP_ERROR:
						// A 501 reply carries a CWException serialized as XML. It is wrapped in a
						// ManagerException with 90056, so the caller can see which request failed.
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90056, cwex ));
						return;
					}

				} catch (ManagerModemException ex)
				{
					// Transport failures get the same 90056 wrapper. A CWException raised while
					// parsing the reply XML is caught below and passed on unwrapped.
					setResultCWException( new ManagerException( 90056, ex));
					return;
				} catch (CWException ex)
				{
					// This is not rewrapped, so the caller sees the original exception, not 90056.
					setResultCWException( ex );
					return;
				}
				setResultString( rowCountXML );
				return;
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		// execInfo must be filled by resolveExecutionServer before the runnable is built, because
		// run() reads the host and port from it.
		resolveExecutionServer( execInfo, theExecServer );
		GetExtractRowCounts command = new GetExtractRowCounts( execInfo );
		// The result is read from the same command object after executeAPICommand returns.
		instance().executeAPICommand( command );
		return command.getResultString();
	}

	/**
	 * This request opens a JDBC connection session from which database
	 * information (e.g. ready tables list) can be obtained.
	 * This will return the token identifying the established connection
	 * session.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: open connection session command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: connection represented in XML
	 * </pre>
	 * This request is sent to the manager port of the Execution Server that
	 * should read the database information. 
	 * 
	 * @param theExecServer the Execution Server that should read the database
	 * information
	 * @param conn the <code>IsolatedJDBCDataConnection</code> used by
	 * the Execution Server or Compare Job
	 * @return a token identifying the established connection session
	 * @throws CWException if a connection session could not be established
	 * with the database server, or a session token could not be received
	 * from the Execution Server
	 */ 
	public static synchronized int openConnectionSession( ExecutionServer theExecServer,
			IsolatedJDBCDataConnection conn ) throws CWException
	{
		class OpenConnSession extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public OpenConnSession(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( RQ_OPEN_CONNECTION_SESSION );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				int replyToken = 0;
				int replyCode = 0;
				CWException cwex;
				try
				{
					_syncModem.purgeInputStream();

					StringBuffer buf = new StringBuffer();
					// The connection is marshalled before anything is written, so if marshal
					// throws, no partial request is left on the stream.
					conn.marshal( buf );

					_syncModem.writeInt( RQ_OPEN_CONNECTION_SESSION );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					_syncModem.writeString( buf.toString() );

					replyCode = _syncModem.readInt();
					// Any reply code other than 500 or 501 leaves replyToken at 0, and 0 is then
					// returned as the session token.
					switch (replyCode)
					{
					case RP_OKAY:
						replyToken = _syncModem.readInt();
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90009, cwex ));
						return;
					}

				} catch (ManagerModemException ex)
				{
					setResultCWException( new ManagerException( 90009, ex));
					return;
				} catch (CWException ex)
				{
					setResultCWException( ex );
					return;
				}
				// This token is the theToken that closeConnectionSession and the list and content
				// requests expect.
				setResultInt( replyToken );
				return;
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer( execInfo, theExecServer );
		OpenConnSession command = new OpenConnSession( execInfo );
		instance().executeAPICommand( command );
		return command.getResultInt();
	}

	/**
	 * This request opens a file based connection session from which file information (e.g. ready tables list)
	 * can be obtained. This will return the token identifying the established connection session.
	 * <p>
	 * The layout of the command is defined below:
	 * </p>
	 * <pre>
	 * &lt;4 byte length&gt;: open connection session command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: connection represented in XML
	 * </pre>
	 * <p>
	 * This request is sent to the manager port of the Execution Server that should read the file information.
	 * </p>
	 * 
	 * @param theExecServer the Execution Server where the information should be obtained from
	 * @param conn the <code>IsolatedFileBasedDataConnection</code> used by the Execution Job
	 * @return A token identifying the established connection session
	 * @throws CWException If a connection session could not be established
	 * 					   with the file server, or a session token 
	 * 					   could not be received from the Execution Server  
	 */
    public static synchronized int openConnectionSession(ExecutionServer theExecServer, 
            IsolatedFileBasedDataConnection conn) throws CWException
    {
        // This follows the same exchange as the JDBC overload but uses command 423. The overload
        // is chosen by the static type of conn, and both report failures under 90009.
        class OpenConnSession extends ManagerAPIRunnable
        {
            ExecServerInfo execInfo;
            
            public OpenConnSession(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( RQ_OPEN_FILE_CONNECTION_SESSION );
                this.execInfo = execServerInfo;
            }
            
            public void run()
            {
                int replyToken = 0;
                int replyCode = 0;
                CWException cwex;
                try
                {
                    _syncModem.purgeInputStream();
                    
                    StringBuffer buf = new StringBuffer();
                    // The connection is marshalled before the first write, so a marshalling
                    // failure leaves nothing half-sent on the stream.
                    conn.marshal(buf);
                    
                    _syncModem.writeInt( RQ_OPEN_FILE_CONNECTION_SESSION );
                    _syncModem.writeString( execInfo.getHost() );
                    _syncModem.writeInt( execInfo.getPort() );
                    _syncModem.writeString(buf.toString());

                    replyCode = _syncModem.readInt();
                    // Any reply code other than 500 or 501 leaves replyToken at 0, and 0 is then
                    // returned as the session token.
                    switch(replyCode)
                    {
                        case RP_OKAY:
                            replyToken = _syncModem.readInt();
                            break;
                        case RP_ERROR:
                            cwex = CWException.fromXMLString( _syncModem.readString() );
                            setResultCWException( new ManagerException( 90009, cwex ) );
                            return;
                    }
                }
                catch( ManagerModemException ex )
                {
                    setResultCWException( new ManagerException( 90009, ex) );
                    return;
                } 
                catch( CWException ex)
                {
                    setResultCWException( ex );
                    return;
                }
                setResultInt( replyToken );
                return;
            }
        }
        ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer( execInfo, theExecServer );
        OpenConnSession command = new OpenConnSession( execInfo );
        instance().executeAPICommand( command );
        return command.getResultInt();
    }
	/**
	 * This request closes the given connection session at the
	 * Execution Server .
	 * This request should be called after performing any necessary functions
	 * with the connection token (e.g. retrieving table lists, etc.).
	 * This request is sent to the manager port of the Execution Server which
	 * is used by the client application.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: close connection session command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;int&gt;: connection session token
	 * </pre>
	 * The layout of the reply command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: close connection session reply command
	 * </pre>
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server active for this connection session
	 * @param theToken
	 *            token identifying the connection session to be closed
	 * @throws CWException
	 *             if the connection session could not be closed
	 */
	public static synchronized void closeConnectionSession( ExecutionServer theExecServer,
			int theToken ) throws CWException
			{
		class CloseConnSession extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public CloseConnSession(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( RQ_CLOSE_CONNECTION_SESSION );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				int replyCode = 0;
				CWException cwex;
				try
				{
					_syncModem.purgeInputStream();

					_syncModem.writeInt( RQ_CLOSE_CONNECTION_SESSION );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					// This is the token returned by openConnectionSession for the session to be
					// closed.
					_syncModem.writeInt( theToken );

					replyCode = _syncModem.readInt();
					// Only 501 is treated as a failure. A 500 or any other reply code counts as a
					// successful close, and no payload is read.
					switch (replyCode)
					{
					case RP_ERROR:
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90010, cwex ));
						return;
					}

				} catch (ManagerModemException ex)
				{
					setResultCWException( new ManagerException( 90010, ex));
					return;
				} catch (CWException ex)
				{
					setResultCWException( ex );
					return;
				}
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer( execInfo, theExecServer );
		CloseConnSession command = new CloseConnSession( execInfo );
		instance().executeAPICommand( command );
	}

	/**
	 * This request verifies the given JDBC connection can be opened.
	 * This request is sent to the manager port of the Execution Server that
	 * will be used to read the database information.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: verify connection command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: connection represented in XML
	 * </pre>
	 * The connection is valid if the reply code reports success.
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that is used for information regarding
	 *            this connection
	 * @param conn
	 *            a <code>IsolatedJDBCDataConnection</code> representing the
	 *            hypothetical connection to be verified
	 * @return true if the connection can be opened, or false if the connection
	 *         cannot be opened
	 * @throws CWException
	 *             if the connection can't be verified
	 */
	public static synchronized boolean verifyDataConnection( ExecutionServer theExecServer,
			IsolatedJDBCDataConnection conn ) throws CWException
			{
		class VerifyConn extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public VerifyConn(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( RQ_VERIFY_CONNECTION );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				boolean isValid = false;
				int replyCode = 0;
				CWException cwex;
				try
				{
					_syncModem.purgeInputStream();

					StringBuffer buf = new StringBuffer();
					// The connection is marshalled before the first write, so a marshalling
					// failure leaves nothing half-sent on the stream.
					conn.marshal( buf );

					_syncModem.writeInt( RQ_VERIFY_CONNECTION );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					_syncModem.writeString( buf.toString() );

					replyCode = _syncModem.readInt();
					// isValid becomes true only for 500. Another unexpected code returns false. A
					// 501 or a transport failure sets an exception instead of returning false.
					switch (replyCode)
					{
					case RP_OKAY:
						isValid = true;
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90007, cwex ));
						return;
					}

				} catch( ManagerModemException ex )
				{
					setResultCWException( new ManagerException( 90007, ex));
					return;
				} catch( CWException ex )
				{
					setResultCWException( ex );
					return;
			}
				setResultBoolean( isValid );
				return;		}
		}
		ExecServerInfo examServerInfo = new ExecServerInfo();
		resolveExecutionServer( examServerInfo, theExecServer );
		VerifyConn command = new VerifyConn( examServerInfo );
		instance().executeAPICommand( command );
		return command.getResultBoolean();
	}

	/**
	 * This request verifies the given file based connection can be opened.
	 * This request is sent to the manager port of the Execution Server that
	 * will be used to read the file information.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: verify connection command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: connection represented in XML
	 * </pre>
	 * The connection is valid if the reply code reports success.
     * This will return a CWException in any of the following cases:
     * <ol>
     * <li>This command could not be sent or a reply received</li>
     * </ol>
	 * @param theExecServer the Execution Server that is used for information regarding
	 * this connection
	 * @param conn a <code>IsolatedFileBasedDataConnection</code> representing the
	 * hypothetical connection to be verified
	 * @return true if the connection can be opened, or false if the connection
	 * cannot be opened
	 * @throws CWException if the connection can't be verified
	 */ 
    public static synchronized boolean verifyDataConnection( ExecutionServer theExecServer,
                                                        IsolatedFileBasedDataConnection conn ) throws CWException
    {
        // This follows the same exchange as the JDBC overload but uses command 421. The overload
        // is chosen by the static type of conn, and both report failures under 90007.
        class VerifyConn extends ManagerAPIRunnable
        {
            ExecServerInfo execInfo;
            
            public VerifyConn(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( RQ_VERIFY_FILE_CONNECTION );
                this.execInfo = execServerInfo;
            }
            
            public void run()
            {
                boolean isValid = false;
                int replyCode = 0;
                CWException cwex;
                try
                {
                    _syncModem.purgeInputStream();
                    
                    StringBuffer buf = new StringBuffer();
                    // The connection is marshalled before the first write, so a marshalling
                    // failure leaves nothing half-sent on the stream.
                    conn.marshal( buf );
                    
                    _syncModem.writeInt( RQ_VERIFY_FILE_CONNECTION );
                    _syncModem.writeString( execInfo.getHost() );
                    _syncModem.writeInt( execInfo.getPort() );
                    _syncModem.writeString( buf.toString() );

                    replyCode = _syncModem.readInt();
                    // The same rule as the JDBC overload applies: true only on 500, false on any
                    // other code except 501, and an exception on 501 or a transport failure.
                    switch(replyCode)
                    {
                        case RP_OKAY:
                            isValid = true;
                            break;
                        case RP_ERROR:
                            cwex = CWException.fromXMLString( _syncModem.readString() );
                            setResultCWException( new ManagerException( 90007, cwex ) );
                            return;
                    }
                }
                catch( ManagerModemException ex )
                {
                    setResultCWException( new ManagerException( 90007, ex ) );
                    return;
                } 
                catch( CWException ex )
                {
                    setResultCWException( ex );
                    return;
                }
                setResultBoolean( isValid );
                return;
            }
        }
        ExecServerInfo examServerInfo = new ExecServerInfo();
        resolveExecutionServer( examServerInfo, theExecServer );
        VerifyConn command = new VerifyConn( examServerInfo );
        instance().executeAPICommand( command );
        return command.getResultBoolean();
    }
    
	/**
	 * This request returns the list of all schemas available in the data source 
	 * for comparison.
	 * This request is sent to the manager port of the Execution Server
	 * owning the job.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: compare datasouce command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;int&gt;: connection session token
	 * </pre>
	 * The layout of the reply command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: list datasource reply command
	 * &lt;int&gt;: number of schemas
	 * &lt;String list&gt;: schema names
	 * </pre>
	 *  
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @return the schema names, in a String list
	 * @throws CWException
	 *             if the schemas could not be listed
	 */
	public static synchronized List<String> getCompareProSchemas( ExecutionServer theExecServer, int theToken)
	        throws CWException
	{
		class GetCompareDataSchemas extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public GetCompareDataSchemas(ExecServerInfo execServerInfo)
			{
				super( RQ_GET_COMPAREPRO_SCHEMAS );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				List<String> schemaList = new ArrayList<String>();
				// Only 501 and transport failures set an exception. A 500 reply sets no exception,
				// and after it the method ends with the list.
				int replyCode = 0;
				CWException cwex;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt( RQ_GET_COMPAREPRO_SCHEMAS );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					_syncModem.writeInt( theToken );
					
					replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						// The count comes before the names and must be read first to keep the
						// stream aligned. It is stored as the int result, while this method
						// returns only the list.
						int schemaCount = _syncModem.readInt();
						// The names are copied into a fresh list. On an unexpected reply code, the
						// caller gets this list empty.
						schemaList.addAll( _syncModem.readStringVector() );
						setResultInt( schemaCount );
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90013, cwex ));
						return;
					}
				} 
				catch (ManagerModemException ex)
				{
					setResultCWException( new ManagerException( 90013, ex));
					return;
				} 
				catch (CWException ex)
				{
					setResultCWException( ex );
					return;
				}
				setResultListString( schemaList );
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer( execInfo, theExecServer );
		GetCompareDataSchemas command = new GetCompareDataSchemas( execInfo );
		instance().executeAPICommand( command );
		return command.getResultListString();
	}
	
	/**
	 * This request returns the list of all Tables for a given Schema filter.
	 * User needs to provide a connection session token.
	 * This request is sent to the manager port of the Execution Server
	 * owning the job.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: list table command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;int&gt;: connection session token
	 * &lt;String&gt;: schema filter
	 * &lt;String&gt;: table name filter
	 * &lt;String&gt;: table view flag
	 * </pre>
	 * The layout of the reply command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: table listing reply command
	 * &lt;int&gt;: number of tables
	 * &lt;String list&gt;: table names
	 * </pre>
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 * 	 		  Schema name filter to use for search 
	 * @param theTableNameFilter
	 * 	 		  Table name filter to use for search
	 * @param theTableViewFlag
	 * 	 		  Table view flag, which indicates whether views are to be included 
	 * @return the list of all Tables for a given Schema filter, in a String list
	 * @throws CWException
	 *             if the tables could not be listed
	 */
	public static synchronized List<String> listTablesByType(ExecutionServer theExecServer, 
	            int theToken, 
	            String theSchemaFilter,
	            String theTableNameFilter, 
	            String theTableViewFlag) throws CWException
	{
		class ListTables extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public ListTables(ExecServerInfo execServerInfo) {
				super(RQ_LIST_TABLES);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// On an unexpected reply code this stays empty, and an empty list is returned.
				List<String> tableList = new Vector<String>();
				int replyCode = 0;
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(RQ_LIST_TABLES);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					// The schema filter, table name filter and view flag are sent in this order,
					// after the token, as in the Javadoc layout.
					_syncModem.writeString(theSchemaFilter);
					_syncModem.writeString(theTableNameFilter);
					_syncModem.writeString(theTableViewFlag);

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case RP_OKAY:
						// The table count is read and dropped, but it must still be consumed so
						// that readStringVector starts at the names.
						_syncModem.readInt();
						tableList.addAll(_syncModem.readStringVector());
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90013,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90013, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListString(tableList);
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		ListTables command = new ListTables(execInfo);
		instance().executeAPICommand(command);
		return command.getResultListString();
	}
	
	/**
	 * This request returns the list of all triggers for a given table in the
	 * source database.
	 * 
	 * The client request must supply the Execution Server that 
	 * owns the extract/compare job, the designated execution
	 * server port, the database connection token used by
	 * the job, the schema name, the table name, the object name and the
	 * object type - which, in this command, is set to TRIGGERS.
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * 
     * <pre>
     * <code>4 byte length</code> : compare triggers command <br> 
     * <code>String</code> : execution server host <br>  
     * <code>int</code> : execution server port  <br>
     * <code>int</code> : connection session token  <br> 
     * <code>String</code> : schema name  <br> 
     * <code>String</code> : table name  <br> 
     * <code>String</code> : object name <br> 
     * <code>String</code> : object type <br> 
     * </pre>
     * 
     * The reply format for this request is made up as follows:
     * <pre>
     * <code>4 byte length</code> : compare triggers reply command <br> 
     * <code>int</code> : number of objects <br> 
     * <code>String list</code> : object names <br> 
     * or the error message (if an exception is thrown) <br> 
     * </pre>
     * 
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 * 	 		  Schema name filter to use for search 
	 * @param theTableNameFilter
	 * 	 		  Table name filter to use for search 
	 * @param theObjNameFilter
	 * 	 		  Object name filter to use for search 
	 * @return a list of all Triggers for a given Schema and Table filter
	 * @throws CWException
	 *             if the triggers could not be listed
	 */
	public static synchronized List<String> listCmpTriggers(ExecutionServer theExecServer, 
            int theToken, 
            String theSchemaFilter,
            String theTableNameFilter, 
            String theObjNameFilter) throws CWException
	{
		class ListTriggers extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public ListTriggers(ExecServerInfo execServerInfo) {
				super(RQ_LIST_TRIGGERS);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// On an unexpected reply code this stays empty, and an empty list is returned.
				List<String> triggerList = new Vector<String>();
				int replyCode = 0;
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(RQ_LIST_TRIGGERS);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchemaFilter);
					_syncModem.writeString(theTableNameFilter);
					_syncModem.writeString(theObjNameFilter);
					// The object type is fixed for this request. Together with the command code,
					// it selects triggers rather than stored procedures.
					_syncModem.writeString("TRIGGERS");

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case RP_OKAY:
						// The object count is consumed but not used, only to keep the stream
						// positioned at the name list.
						_syncModem.readInt();
						triggerList.addAll(_syncModem.readStringVector());
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90082,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90082, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListString(triggerList);
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		ListTriggers command = new ListTriggers(execInfo);
		instance().executeAPICommand(command);
		return command.getResultListString();
	}
	
	/**
	 * This request returns the list of all Stored Procedures for a 
	 * given Schema filter.
	 * 
	 * The client request must supply the Execution Server that 
	 * owns the extract/compare job, the designated execution
	 * server port, the database connection token used by
	 * the job, the schema name, the object name and the
	 * object type - which, in this command, is set to
	 * STOREDPROC.
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * 
     * <pre>
     * <code>4 byte length</code> : compare stored proc command <br> 
     * <code>String</code> : execution server host <br>  
     * <code>int</code> : execution server port  <br>
     * <code>int</code> : connection session token  <br> 
     * <code>String</code> : schema name  <br> 
     * <code>String</code> : table name (which, in this command, is always empty) <br> 
     * <code>String</code> : object name <br> 
     * <code>String</code> : object type <br> 
     * </pre>
     * 
     * The reply format for this request is made up as follows:
     * <pre>
     * <code>4 byte length</code> : compare stored proc reply command <br> 
     * <code>int</code> : number of objects <br> 
     * <code>String list</code> : object names <br> 
     * or the error message (if an exception is thrown) <br> 
     * </pre>
     * 
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 * 	 		  Schema name filter to use for search 
	 * @param theObjNameFilter
	 * 	 		  Object name filter to use for search 
	 * @return a list of all Stored Procedures for a given Schema filter
	 * @throws CWException
	 *             if the stored procedures could not be listed
	 */
	public static synchronized List<String> listCmpStoredProc(ExecutionServer theExecServer, 
            int theToken, 
            String theSchemaFilter,
            String theObjNameFilter) throws CWException
	{
		class ListStoredProcedures extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public ListStoredProcedures(ExecServerInfo execServerInfo) {
				super(RQ_LIST_STOREDPROCS);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// On an unexpected reply code this stays empty, and an empty list is returned.
				List<String> sprocList = new Vector<String>();
				int replyCode = 0;
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(RQ_LIST_STOREDPROCS);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchemaFilter);
					// The empty table name keeps this request's field layout identical to the
					// trigger listing (431), which sends a table filter in this slot.
					_syncModem.writeString("");
					_syncModem.writeString(theObjNameFilter);
					// The object type is fixed for this request. Together with the command code,
					// it selects stored procedures rather than triggers.
					_syncModem.writeString("STOREDPROC");

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case RP_OKAY:
						// The object count is consumed but not used, only to keep the stream
						// positioned at the name list.
						_syncModem.readInt();
						sprocList.addAll(_syncModem.readStringVector());
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90081,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90081, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListString(sprocList);
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		ListStoredProcedures command = new ListStoredProcedures(execInfo);
		instance().executeAPICommand(command);
		return command.getResultListString();
	}
	
	/**
	 * This request returns the source of a given Trigger.
	 * 
	 * The client request must supply the Execution
	 * Server that owns the extract/compare job, the designated
	 * execution server port, the database connection 
	 * token used by the job, the schema name, the object 
	 * name and the object type - which, in this
	 * command, is set to TRIGGERS.
	 * 
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * 
     * <pre>
     * <code>4 byte length</code> : compare trigger content command <br> 
     * <code>String</code> : execution server host <br>  
     * <code>int</code> : execution server port  <br>
     * <code>int</code> : connection session token  <br> 
     * <code>String</code> : schema name  <br> 
     * <code>String</code> : table name (which, in this command, is always empty) <br> 
     * <code>String</code> : object name <br> 
     * <code>String</code> : object type <br> 
     * </pre>
     * 
     * The reply format for this request is made up as follows:
     * <pre>
     * <code>4 byte length</code> : compare trigger content reply command <br> 
     * <code>String</code> : content of object (in this command, the trigger code itself)<br> 
     * or the error message (if an exception is thrown) <br> 
     * </pre>
     * 
	 * This will return a <code>CWException</code> in any of the
	 * following cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 *            the name of the schema to search
	 * @param theObjName
	 *            the name of the trigger
	 * @return the source of the trigger
	 * @throws CWException
	 *             if the trigger content could not be retrieved
	 */
	public static synchronized String getCmpTriggerContent(ExecutionServer theExecServer, 
            int theToken, 
            String theSchemaFilter,
            String theObjName) throws CWException
	{
		class CmpTableTriggers extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public CmpTableTriggers(ExecServerInfo execServerInfo) {
				super(RQ_GET_TRIGGER_CONTENT);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// This starts as "", so an unexpected reply code returns an empty string, not
				// null.
				String triggerContent = "";
				int replyCode = 0;
				// The trigger is looked up by schema and object name only. The table slot is still
				// sent, empty, to keep the shared request layout.
				String theTableNameFilter = "";
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(RQ_GET_TRIGGER_CONTENT);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchemaFilter);
					_syncModem.writeString(theTableNameFilter);
					_syncModem.writeString(theObjName);
					_syncModem.writeString("TRIGGERS");

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case RP_OKAY:
						triggerContent = _syncModem.readString();
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90084,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90084, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultString(triggerContent);
			}
		}
		ExecServerInfo examServerInfo = new ExecServerInfo();
		resolveExecutionServer(examServerInfo, theExecServer);
		CmpTableTriggers command = new CmpTableTriggers(examServerInfo);
		instance().executeAPICommand(command);
		return command.getResultString();
	}
	
	/**
	 * This request returns the source of a given stored procedure.
	 * 
	 * The client request must supply the Execution
	 * Server that owns the extract/compare job, the designated
	 * execution server port, the database connection 
	 * token used by the job, the schema name, the object 
	 * name and the object type - which, in this
	 * command, is set to STOREDPROC.
	 * 
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * 
     * <pre>
     * <code>4 byte length</code> : compare stored proc command <br> 
     * <code>String</code> : execution server host <br>  
     * <code>int</code> : execution server port  <br>
     * <code>int</code> : connection session token  <br> 
     * <code>String</code> : schema name  <br> 
     * <code>String</code> : table name (which, in this command, is always empty) <br> 
     * <code>String</code> : object name <br> 
     * <code>String</code> : object type <br> 
     * </pre>
     * 
     * The reply format for this request is made up as follows:
     * <pre>
     * <code>4 byte length</code> : compare stored proc reply command <br> 
     * <code>String</code> : content of object (in this command, the stored proc code itself)<br> 
     * or the error message (if an exception is thrown) <br> 
     * </pre>
     * 
	 * This will return a <code>CWException</code> in any of the
	 * following cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 *            the name of the schema to search
	 * @param theObjName
	 *            the name of the stored procedure
	 * @return the source of the stored procedure
	 * @throws CWException
	 *             if the stored procedure content could not be retrieved
	 */
	public static synchronized String getCmpStoredProcContent(ExecutionServer theExecServer, 
            int theToken, 
            String theSchemaFilter,
            String theObjName) throws CWException
	{
		class CmpStoredProcedure extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public CmpStoredProcedure(ExecServerInfo execServerInfo) {
				super(RQ_GET_STOREDPROC_CONTENT);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// This starts as "", so an unexpected reply code returns an empty string, not
				// null.
				String procContent = "";
				int replyCode = 0;
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(RQ_GET_STOREDPROC_CONTENT);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchemaFilter);
					// The table slot is sent empty so the fields keep the same positions as in the
					// other object requests.
					_syncModem.writeString("");
					_syncModem.writeString(theObjName);
					_syncModem.writeString("STOREDPROC");

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case RP_OKAY:
						procContent = _syncModem.readString();
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90083,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90083, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultString(procContent);
			}
		}
		ExecServerInfo examServerInfo = new ExecServerInfo();
		resolveExecutionServer(examServerInfo, theExecServer);
		CmpStoredProcedure command = new CmpStoredProcedure(examServerInfo);
		instance().executeAPICommand(command);
		return command.getResultString();
	}

	/**
	 * This request returns the schema definitions of all tables associated with a given schema connection.
	 * 
	 * The client request must supply the Execution
	 * Server that owns the extract/compare job, the designated
	 * execution server port, the database connection 
	 * token used by the job, and the connection descriptor.
	 * 
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * <pre>
	 * &lt;1st argument&gt; - server host
	 * &lt;2nd argument&gt; - server port
	 * &lt;3rd argument&gt; - token
	 * &lt;4th argument&gt; - connection descriptor in XML</pre>
	 *
	 * The reply holds the schema structure content in XML, which is
	 * unmarshalled into the returned container. If it cannot be parsed,
	 * null is returned.
	 *
	 * This will return a CWException in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theConnx
	 *            the schema connection to read the definitions from
	 * @return the schema definitions of all tables associated with the given schema connection
	 * @throws CWException
	 *             if the schema content could not be retrieved
	 */
	public static synchronized RDBSchemaStructureContentContainer getCmpSchemaContent(ExecutionServer theExecServer, 
            int theToken, 
            RDBSchemaConnection theConnx) throws CWException
	{
		class CmpSchemaContent extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public CmpSchemaContent(ExecServerInfo execServerInfo) {
				super(RQ_SCHEMA_CONTENT);
				this.execInfo = execServerInfo;
			}

			public void run() {
				String schemaContent = "";
				int replyCode = 0;
				CWException cwex;
				// This stays null unless a 500 reply is parsed successfully.
				RDBSchemaStructureContentContainer structContent = null;
				try {
					_syncModem.purgeInputStream();
                    // The schema connection is marshalled before the first write, so a marshalling
                    // failure leaves nothing half-sent on the stream.
                    StringBuffer connSB = new StringBuffer();
                    theConnx.marshal(connSB);
                    
					_syncModem.writeInt(RQ_SCHEMA_CONTENT);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					// The connection XML goes in the last slot. Unlike the object requests, there
					// are no schema, name or type fields here.
					_syncModem.writeString(connSB.toString());

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case RP_OKAY:
						schemaContent = _syncModem.readString();
						structContent = (RDBSchemaStructureContentContainer)
						        RDBSchemaStructureContentContainer.unmarshal( schemaContent );
						break;
					case RP_ERROR:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90083,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90083, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				} catch (IOException e) {
				    e.printStackTrace();
				} catch (SAXException e) {
				    e.printStackTrace();
				}
				// This line is reached on success, on an unexpected reply code, and after an
				// IOException or SAXException. In the last two cases structContent is null.
				setSampleSchemaContent(structContent);               
			}
		}
		ExecServerInfo examServerInfo = new ExecServerInfo();
		resolveExecutionServer(examServerInfo, theExecServer);
		CmpSchemaContent command = new CmpSchemaContent(examServerInfo);
		instance().executeAPICommand(command);
		return command.getSampleSchemaContent();
	}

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
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_OPEN_DATA_CONN)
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
                    _syncModem.writeInt(RQ_OPEN_DATA_CONN);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theConnName);
                    _syncModem.writeString(theConnXML);

                    // 500 carries the token and 501 carries a CWException as XML. Any other code
                    // falls through and 0 is reported as the token.
                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case RP_OKAY:
                            connToken = _syncModem.readInt();
                            break;
                        case RP_ERROR:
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

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_CLOSE_DATA_CONN)
        {
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_CLOSE_DATA_CONN);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    int resp = _syncModem.readInt();
                    // Only an error reply is handled. On 500 or any other code nothing more is
                    // read and no result is set; the missing return after 501 has no effect
                    // because run ends after the switch.
                    switch (resp) 
                    {
                        case RP_ERROR:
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

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_SCHEMAS)
        {
            public void run()
            {
                int respRC = 0;
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_SCHEMAS);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    
                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case RP_OKAY:
                            respRC = _syncModem.readInt();
                            // Names are appended; the caller's vector is not cleared, so existing
                            // entries stay. The returned count is the manager's own value, read
                            // separately from the names.
                            theSchemasRef.addAll(_syncModem.readStringVector());
                            break;
                        case RP_ERROR:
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

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_TABLENAMES)
        {
            public void run()
            {
                int respRC = 0;
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_TABLENAMES);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theSchema);

                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case RP_OKAY:
                            respRC = _syncModem.readInt();
                            // Appended to the caller's vector, as in getDatabaseSchemas; the count
                            // is read separately.
                            theTableNamesRef.addAll(_syncModem.readStringVector());
                            break;
                        case RP_ERROR:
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

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_TABLEDATA)
        {
            public void run()
            {
                int respRC = 0;
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_TABLEDATA);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theRecAsXml);
                    _syncModem.writeInt(theMaxRecCount);

                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case RP_OKAY:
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
                        case RP_ERROR:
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

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_TABLES_BY_TYPE)
        {
            public void run()
            {
                int respRC = 0;
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_TABLES_BY_TYPE);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theSchema);
                    _syncModem.writeString(theTableName);
                    _syncModem.writeString(theTableViewFlag);
                    
                    int resp = _syncModem.readInt();
                    switch (resp) 
                    {
                        case RP_OKAY:
                            respRC = _syncModem.readInt();
                            // Appended to the caller's vector; the count is read separately.
                            theTableVectorRef.addAll(_syncModem.readStringVector());
                            break;
                        case RP_ERROR:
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
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_CHASE4COMPARE_BY_EXTRACT)
        {
            // Stays null when the reply code is not 0, 4 or 501, and that null is then stored as
            // the result.
            RelationshipContainer relContainer;   
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_CHASE4COMPARE_BY_EXTRACT);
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
                        case RP_ERROR:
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
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_DISCOVER_EXTRACT_RELS_XML)
        {
            public void run()
            {
                String updatedExtractSpec = new String();
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_DISCOVER_EXTRACT_RELS_XML);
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
                        case EXEC_RP_OKAY:
                            updatedExtractSpec = _syncModem.readString();
                            break;
                        case EXEC_RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_DISCOVER_EXTRACT_RELS_DYNAMIC)
    	{
    		public void run()
    		{
    			String updatedExtractSpec = new String();
    			try
    			{
    				_syncModem.purgeInputStream();
    				_syncModem.writeInt(RQ_DISCOVER_EXTRACT_RELS_DYNAMIC);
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
    				case RP_OKAY:
    					updatedExtractSpec = _syncModem.readString();
    					break;
    				case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_METADATA_SKELETON)
    	{
    		public void run()
    		{
    			String metadataSkeleton = new String();
    			try
    			{
    				_syncModem.purgeInputStream();
    				
    				_syncModem.writeInt(RQ_GET_METADATA_SKELETON);
    				_syncModem.writeString(execInfo.getHost());
    				_syncModem.writeInt(execInfo.getPort());
    				_syncModem.writeString(connectionXml);
    				_syncModem.writeString(schemaName);
    				_syncModem.writeString(tableName);
    				_syncModem.writeString(executionType);
    				
    				int resp = _syncModem.readInt();
    				switch (resp) 
    				{
    				case RP_OKAY:
    					metadataSkeleton = _syncModem.readString();
    					break;
    				case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_LOADER_TARGET_DEFINITIONS)
    	{
    		public void run()
    		{
    			List<String> targetObjectDefinitionList = new Vector<String>();
    			try
    			{
    				_syncModem.purgeInputStream();
    				
    				_syncModem.writeInt(RQ_GET_LOADER_TARGET_DEFINITIONS);
    				_syncModem.writeString(execInfo.getHost());
    				_syncModem.writeInt(execInfo.getPort());
    				_syncModem.writeString(targetObjectDescriptor);
    				_syncModem.writeString(executionType);
    				
    				int resp = _syncModem.readInt();
    				switch (resp) 
    				{
    				case RP_OKAY:
    					// The list read from the modem replaces the initial empty one rather than
    					// being added to it.
    					targetObjectDefinitionList = _syncModem.readStringVector();
    					break;
    				case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_INSTALL_VERSION)
    	{
    		public void run()
    		{
    			// Stays null if the reply code is neither 500 nor 501.
    			String installVersion = null;
    			try
    			{
    				_syncModem.purgeInputStream();
    				
    				_syncModem.writeInt(RQ_GET_INSTALL_VERSION);
    				
    				int resp = _syncModem.readInt();
    				switch (resp) 
    				{
    				case RP_OKAY:
    					installVersion = _syncModem.readString();
    					break;
    				case RP_ERROR:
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

    /**
     * Sends command 425 and returns the parsed relationship container. Reply codes 0 and 4 both
     * count as success, and 501 carries a CWException as XML that is wrapped as error 90014.
     */
    public static synchronized RelationshipContainer getCompareProChaseResultByExtract(ExecutionServer theExecServer,
                                                                                               int theToken,
                                                                                               final String theSchema,
                                                                                               final String theTableName,
                                                                                               final boolean useRI,
                                                                                               final boolean useAR,
                                                                                               final String repositoryName,
                                                                                               final String strARsetname )
            throws CWException
    {
          ExecServerInfo execInfo = new ExecServerInfo();

        // The return value is ignored here, unlike in getTableMetadata and getQueryMetadata. The
        // caller's token is sent as given and no new data connection is opened.
        resolveExecutionServer(execInfo, theExecServer);

        // A final copy is kept so the anonymous runnable can capture it.
        final int sessionToken = theToken;
        ManagerAPIRunnable command =
                new ManagerAPIRunnable(RQ_CHASE4COMPARE_BY_EXTRACT) {

                    RelationshipContainer relContainer;

                    public void run() {

                        try {
                            // The input is purged before anything is written, so the reply code
                            // read below is not taken from bytes left over from an earlier
                            // exchange.
                            _syncModem.purgeInputStream();

                            // The writes below are positional: each field must be sent in exactly
                            // this order and type. Adding, removing or reordering a write changes
                            // the request for every field after it.
                            int cmdSeq = RQ_CHASE4COMPARE_BY_EXTRACT;
                            _syncModem.writeInt(cmdSeq);

                            _syncModem.writeString(execInfo.getHost());
                            _syncModem.writeInt(execInfo.getPort());
                            _syncModem.writeInt(sessionToken);
                            // The empty string here and the four literal booleans below fill slots
                            // in this command's fixed layout. They must stay even though the
                            // caller cannot set them.
                            _syncModem.writeString("");
                            _syncModem.writeString(theSchema);
                            _syncModem.writeString(theTableName);
                            _syncModem.writeBoolean(useRI);
                            _syncModem.writeBoolean(useAR);
                            _syncModem.writeBoolean(true);
                            _syncModem.writeBoolean(true);
                            _syncModem.writeBoolean(false);
                            _syncModem.writeBoolean(true);
                            _syncModem.writeString(repositoryName);
                            _syncModem.writeString(strARsetname);
                            _syncModem.writeString("Application Relationship");
                            // Manager host and port come from the static fields, not from the
                            // execution server resolved above. This is the only command in this
                            // class that sends them.
                            _syncModem.writeString(_mgrHostName);
                            _syncModem.writeInt(_mgrHostPort);
                            int replyCode = _syncModem.readInt();
                            switch (replyCode) {
                            case 0:
                            case 4:
                                try {
                                    // The success payload is an XML string. A parse failure is
                                    // reported as error 90079, which is kept separate from the
                                    // 90014 used for failures the manager reports.
                                    relContainer =
                                            (RelationshipContainer)RelationshipContainer.unmarshal(_syncModem.readString());
                                } catch (IOException e) {
                                    throw new ManagerException(90079, e);
                                } catch (SAXException e) {
                                    throw new ManagerException(90079, e);
                                }
                                break;

                            case RP_ERROR:
                                CWException cwex =
                                        CWException.fromXMLString(_syncModem.readString());
                                this.setResultCWException(new ManagerException(90014,
                                                                        cwex));
                                return;
                            }
                        } catch (ManagerModemException ex) {
                            // Modem failures are wrapped with the same error code as a 501 reply,
                            // so callers see one code for both kinds of failure. Other
                            // CWExceptions raised during the exchange are recorded unchanged by
                            // the next catch.
                            this.setResultCWException(new ManagerException(90014,
                                                                           ex));
                            return;
                        } catch (CWException ex) {
                            this.setResultCWException(ex);
                            return;
                        }

                        // This line also runs for any reply code other than 0, 4 or 501. In that
                        // case relContainer is still null and null is stored without an error.
                        setRelationshipContainer(relContainer);
                    }
                };

        instance().executeAPICommand(command);
        return command.getRelationshipContainer();
    }

    /**
     * Sends command 308 and appends the metadata strings to theMetadataRef, which is not cleared
     * first. theToken is an in/out holder: element 0 is read as the session token, so an empty
     * vector throws before anything is sent. Returns the reply code, which is 0 or 4 on success,
     * or any unrecognized code passed through unchanged.
     */
    public static synchronized int getTableMetadata(ExecutionServer theExecServer,
        String theConnName, String theConnXML, Vector<Integer> theToken, String theSchema, String theEnv, String theTable,
        List<String> theMetadataRef, boolean theIsIndexRequired) throws CWException {
        int sessionToken = theToken.get(0);

        ExecServerInfo execInfo = new ExecServerInfo();

        // When resolveExecutionServer returns true, a new data connection is opened. theToken is
        // then replaced by a single element holding the new token, so the caller's next call sends
        // that token.
        if (resolveExecutionServer(execInfo,theExecServer)) {
            sessionToken = openDataConnection(theExecServer,theConnName,theConnXML);
            theToken.removeAllElements();
            theToken.add(new Integer(sessionToken));
        }

        // sessionToken may be reassigned above, and an anonymous class can only capture
        // effectively final locals, so this copy is what gets sent.
        final int fsToken = sessionToken;
        ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_GET_TABLE_METADATA) {
            public void run() {
                int replyCode = 0;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_GET_TABLE_METADATA;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(fsToken);
                    _syncModem.writeString(theSchema);
                    _syncModem.writeString(theEnv);
                    _syncModem.writeString(theTable);
                    _syncModem.writeBoolean(theIsIndexRequired);

                    replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 0:
                    case 4: {
                        // An int comes before the string vector in the reply. It must be read, and
                        // is discarded, so that the vector read starts at the right place.
                        _syncModem.readInt();
                        theMetadataRef.addAll(_syncModem.readStringVector());
                        break;
                    }
                    case RP_ERROR:
                        CWException cwex_table =
                                CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(new ManagerException(90014,
                                                                cwex_table));
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90014,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }

                // This is not reached on 501 or on a modem failure. Any other reply code,
                // including ones the switch does not handle, becomes the return value.
                setResultInt(replyCode);
            }
        };

        instance().executeAPICommand(command);
        return command.getResultInt();
    }

    /**
     * Token handling matches getTableMetadata. Success here is reply code 500, not 0 or 4, and
     * failures map to 90063. Metadata strings are appended to theMetadataRef without clearing it.
     */
    public static synchronized int getQueryMetadata( ExecutionServer theExecServer,
            String theConnName, String theConnXML, Vector<Integer> theToken,
            String theQueryName, String theQuery, String theEnv, List<String> theMetadataRef)
        throws CWException {
        int sessionToken = theToken.get(0);

        ExecServerInfo execInfo = new ExecServerInfo();

        if (resolveExecutionServer(execInfo,theExecServer)) {
            sessionToken = openDataConnection(theExecServer,theConnName,theConnXML);
            theToken.removeAllElements();
            theToken.add(new Integer(sessionToken));
        }
        
        final int fsToken = sessionToken;
        ManagerAPIRunnable command = new ManagerAPIRunnable(
                RQ_GET_QUERY_METADATA) {
            public void run() {
                int replyCode = 0;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_GET_QUERY_METADATA;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(fsToken);
                    _syncModem.writeString(theQueryName);
                    _syncModem.writeString(theQuery);
                    _syncModem.writeString(theEnv);

                    replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY: {
                        // As with command 308, a leading int is read and discarded before the
                        // string vector.
                        _syncModem.readInt();
                        theMetadataRef.addAll(_syncModem.readStringVector());
                        break;
                    }
                    case RP_ERROR:
                        CWException cwex_query =
                                CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(new ManagerException(90063,
                                                                cwex_query));
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90063,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }

                setResultInt(replyCode);
            }
        };
        
        instance().executeAPICommand(command);
        return command.getResultInt();
    }

    /**
     * Sends command 309 with all tables in one request and returns the metadata as one string.
     * Unlike getTableMetadata, the token is sent as given and never refreshed. A reply code other
     * than 500 or 501 returns the empty string set below.
     */
    public static synchronized String getTablesMetadata( ExecutionServer theExecServer,
                                                         final int theToken,
                                                         final String theSchema,
                                                         final String theEnv,
                                                         final Vector<String> theTables,
                                                         final boolean theIsIndexRequired )
            throws CWException {
        ExecServerInfo execInfo = new ExecServerInfo();

        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_TABLES_METADATA) {
            public void run() {
                String metadata = new String("");
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_GET_TABLES_METADATA;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theSchema);
                    _syncModem.writeString(theEnv);
                    _syncModem.writeStringVector(theTables);
                    _syncModem.writeBoolean(theIsIndexRequired);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        metadata = _syncModem.readString();
                        break;
                    case RP_ERROR:
                        CWException cwex =
                                CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(new ManagerException(90015,
                                                                cwex));
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90015,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
                setResultString(metadata);
            }
        };
        instance().executeAPICommand(command);
        return command.getResultString();
    }

    /**
     * Sends command 335 and returns the DDL statements. A reply code other than 500 or 501 returns
     * the empty list created below, not null.
     */
    public static synchronized List<String> getTableDDL(ExecutionServer theExecServer,
                                           final String theRecordXml, final String theDestType,
                                           final boolean addPrimKeys, final boolean addForeignKeys,
                                           final boolean addIndexes)
                throws CWException
    {
        ExecServerInfo execInfo = new ExecServerInfo();

        resolveExecutionServer(execInfo, theExecServer);
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GENERATE_TABLE_DDL) {
            public void run() {

                List<String> ddlList = new Vector<String>();
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_GENERATE_TABLE_DDL;

                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theRecordXml);
                    _syncModem.writeString(theDestType);
                    _syncModem.writeBoolean(addPrimKeys);
                    _syncModem.writeBoolean(addForeignKeys);
                    _syncModem.writeBoolean(addIndexes);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case RP_OKAY:
                            ddlList = _syncModem.readStringVector();
                            break;

                        case RP_ERROR:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90043,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90043,
                                                                   ex));

                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
                setResultListString(ddlList);
            }
        };

        instance().executeAPICommand(command);
        return command.getResultListString();
    }

    /**
     * Sends command 339 without any execution server, so only the path and options are sent. The
     * path is attached to error 90052 for both failure kinds. A reply code other than 500 or 501
     * returns null.
     */
    public static synchronized String importCobolMetadata( final String theCobolFilePath,
                                                                           final String theCobolOptions)
                throws CWException
    {

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COBOL_METADATA) {
            public void run() {
                String metadata = null;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_GET_COBOL_METADATA;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(theCobolFilePath);
                    _syncModem.writeString(theCobolOptions);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case RP_OKAY:
                            metadata = _syncModem.readString();
                            break;

                        case RP_ERROR:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90052,
                                                                    new String[]{theCobolFilePath}, cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90052,
                                                                   new String[]{theCobolFilePath},
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }

                setResultString(metadata);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultString();
    }

    /**
     * Sends command 469 with the record XML and returns the reply string. A reply code other than
     * 500 or 501 returns null.
     */
    public static synchronized String resolveBusinessRuleLink(ExecutionServer theExecServer,
                                                   final String theRecAsXml)
            throws CWException {

        ExecServerInfo execInfo = new ExecServerInfo();

        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command =
            new ManagerAPIRunnable(RQ_RESOLVE_BUSINESS_RULE_LINK) {
            public void run() {

                String businessRuleAsXml = null;

                try {

                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_RESOLVE_BUSINESS_RULE_LINK;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theRecAsXml);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        businessRuleAsXml = new String(_syncModem.readString());
                        break;

                    case RP_ERROR:
                        CWException cwex =
                                CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(new ManagerException(90039,
                                                                cwex));
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90039,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }

                setResultString(businessRuleAsXml);
            }

        };

        instance().executeAPICommand(command);
        return command.getResultString();
    }

    /**
     * Sends command 317. The count is read separately from the names and is returned as sent; the
     * code does not compare it with the number of names. Names are appended to
     * theRepositoryListRef, which is not cleared first.
     */
    public static synchronized int listKnownRepositories(List<String> theRepositoryListRef)
                throws CWException {

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_REPOSITORIES) {

            public void run() {
                int repCount = 0;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_LIST_REPOSITORIES;
                    _syncModem.writeInt(cmdSeq);
                    int replyCode =
                        _syncModem.readInt();
                    switch (replyCode) {
                    case RP_OKAY:
                        repCount =  _syncModem.readInt();
                        theRepositoryListRef.addAll(_syncModem.readStringVector());
                        break;

                    case RP_ERROR:
                        CWException cwex =
                            CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(
                            new ManagerException(
                                90016,
                                cwex
                            )
                        );
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(
                        new ManagerException(
                            90016,
                            ex
                        )
                    );
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
                setResultInt(repCount);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultInt();
    }

    /**
     * Returns null when the reply code is neither 500 nor 501.
     */
    public static synchronized String getDefaultRepository() throws CWException {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_DEFAULT_REPOSITORY) {
            public void run() {
                String defaultRep = null;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_GET_DEFAULT_REPOSITORY;
                    _syncModem.writeInt(cmdSeq);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case RP_OKAY:
                            defaultRep = _syncModem.readString();
                            break;

                        case RP_ERROR:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90059,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90059,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
                setResultString(defaultRep);
            }
        };

        instance().executeAPICommand(command);
        return command.getResultString();
    }

    /**
     * Any reply code other than 501 counts as success, and nothing after the code is read. The
     * same rule applies to addRepository, updateRepository, removeRepository and
     * setWorkingRepository.
     */
    public static synchronized void setDefaultRepository(final String theDefaultRep)
                throws CWException {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_SET_DEFAULT_REPOSITORY) {
            public void run() {
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_SET_DEFAULT_REPOSITORY;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(theDefaultRep);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case RP_ERROR:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90060,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90060,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * Failures are reported as 90060, the same code used by setDefaultRepository, updateRepository
     * and removeRepository. The error code alone does not show which of these commands failed.
     */
    public static synchronized void addRepository(final String theRepo, final String jdbcConnInfo)
                            throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_ADD_REPOSITORY) {
            public void run() {
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_ADD_REPOSITORY;
                    _syncModem.writeInt(cmdSeq);

                    // write the repository name and jdbc info
                    _syncModem.writeString(theRepo);
                    _syncModem.writeString(jdbcConnInfo);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case RP_ERROR:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90060,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90060,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    public static synchronized void updateRepository(final String theRepo, final String jdbcConnInfo)
            throws CWException {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_UPDATE_REPOSITORY) {
            public void run() {
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_UPDATE_REPOSITORY;
                    _syncModem.writeInt(cmdSeq);

                    // write the repository name and jdbc info
                    _syncModem.writeString(theRepo);
                    _syncModem.writeString(jdbcConnInfo);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case RP_ERROR:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90060,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90060,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    public static synchronized void removeRepository(final String theRepo)
            throws CWException {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_REPOSITORY) {
            public void run() {
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = RQ_REMOVE_REPOSITORY;
                    _syncModem.writeInt(cmdSeq);

                    // write the repository name
                    _syncModem.writeString(theRepo);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case RP_ERROR:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90060,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90060,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * Returns null when the reply code is neither 500 nor 501.
     */
    public static synchronized String getWorkingRepository() throws CWException {
        ManagerAPIRunnable command =
                new ManagerAPIRunnable(RQ_GET_WORKING_REP) {
                    public void run() {

                        String workingRep = null;
                        try {
                            _syncModem.purgeInputStream();

                            int cmdSeq = RQ_GET_WORKING_REP;
                            _syncModem.writeInt(cmdSeq);
                            int replyCode = _syncModem.readInt();
                            switch (replyCode) {
                                case RP_OKAY:
                                    workingRep = _syncModem.readString();
                                    break;

                                case RP_ERROR:
                                    CWException cwex =
                                            CWException.fromXMLString(_syncModem.readString());
                                    this.setResultCWException(new ManagerException(90050,
                                                                            cwex));
                                    return;
                            }
                        } catch (ManagerModemException ex) {
                            this.setResultCWException(new ManagerException(90050,
                                                                           ex));
                            return;
                        } catch (CWException ex) {
                            this.setResultCWException(ex);
                            return;
                        }
                        setResultString(workingRep);
                    }
                };

        instance().executeAPICommand(command);
        return command.getResultString();
    }

    /**
     * Failures map to 90051, a code no other command in this class uses.
     */
    public static synchronized void setWorkingRepository(final String theWorkingRep)
            throws CWException {
        ManagerAPIRunnable command =
                new ManagerAPIRunnable(RQ_SET_WORKING_REP) {
                    public void run() {
                        try {
                            _syncModem.purgeInputStream();

                            int cmdSeq = RQ_SET_WORKING_REP;
                            _syncModem.writeInt(cmdSeq);
                            _syncModem.writeString(theWorkingRep);

                            int replyCode = _syncModem.readInt();
                            switch (replyCode) {
                                case RP_ERROR:
                                    CWException cwex =
                                            CWException.fromXMLString(_syncModem.readString());
                                    this.setResultCWException(new ManagerException(90051,
                                                                            cwex));
                                    return;
                            }
                        } catch (ManagerModemException ex) {
                            this.setResultCWException(new ManagerException(90051,
                                                                           ex));
                            return;
                        } catch (CWException ex) {
                            this.setResultCWException(ex);
                            return;
                        }
                    }
                };

        instance().executeAPICommand(command);
    }

    /**
     * 
     * Add an object to the repository
     * 
     * @param theObjectName
     *        a string containing the name of the object to add
     * @param theObjectType
     *        a string containing the type of the object to add
     * @return an integer representing the object ID of the added object
     * @throws CWException
     */
    public static synchronized int addObjectToRep(final String theObjectName, final String theObjectType) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_ADD_OBJ)
        {
            @Override
            public void run()
            {
                int objectId = -1;

                try
                {
                    // Unread input is discarded first, so the reply code read after the request
                    // belongs to this request and not to an earlier exchange.
                    _syncModem.purgeInputStream();
                    // The number written here must match the one passed to the ManagerAPIRunnable
                    // constructor. The fields after it are read by position, so their order (name,
                    // then type) must stay as it is.
                    _syncModem.writeInt(RQ_ADD_OBJ);
                    _syncModem.writeString(theObjectName);
                    _syncModem.writeString(theObjectType);

                    int replyCode = _syncModem.readInt();

                    // Reply 500 carries the new object ID, and 501 carries a CWException
                    // serialized as XML. Any other code falls out of the switch, and -1 is stored
                    // as the result.
                    switch (replyCode)
                    {
                    case RP_OKAY:
                        objectId = _syncModem.readInt();
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90018, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    // A transport failure is wrapped in ManagerException 90018. A CWException
                    // raised while reading the reply is recorded unchanged. In both cases the
                    // error is stored on the command instead of being thrown from run().
                    setResultCWException(new ManagerException(90018, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // This is reached only when no error was recorded, because every error path above
                // returns first.
                setResultInt(objectId);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultInt();
    }

    /**
     * 
     * Add an attribute to a repository object
     * 
     * @param theObjId
     *        an integer representing the object ID of the object
     * @param theObjType
     *        a string containing the type of the object
     * @param theAttrName
     *        a string containing the name of the attribute to add
     * @param theAttrData
     *        a string containing the value of the attribute to add
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void addAttributeToRep(final int theObjId, final String theObjType, final String theAttrName, final String theAttrData) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_ADD_ATTR)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();

                    _syncModem.writeInt(RQ_ADD_ATTR);
                    _syncModem.writeInt(theObjId);
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theAttrName);
                    _syncModem.writeString(theAttrData);

                    int replyCode = _syncModem.readInt();

                    // Command 321 returns no payload. Only 501 is handled, so any other reply code
                    // counts as success and nothing is recorded.
                    switch (replyCode)
                    {
                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90019, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90019, ex));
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
     * 
     * Add an object with attributes to the repository
     * 
     * @param theRepObject
     *        the input repository object that will be added to the repository
     * @return an integer representing the object ID of the added object
     * @throws CWException
     */
    public static synchronized int addObjWithAttrsToRep(final RepositoryObject theRepObject) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_ADD_OBJ_WITH_ATTRS)
        {
            @Override
            public void run()
            {
                // -1 is what the caller gets when the reply is neither 500 nor 501.
                int objectId = -1;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_ADD_OBJ_WITH_ATTRS);

                    _syncModem.writeString(theRepObject.getRepObjectType());
                    _syncModem.writeString(theRepObject.getRepObjectName());
                    _syncModem.writeString(theRepObject.getOwner());
                    // Command 322 is read by position: type, name, owner, create date,
                    // description, attribute count, then the name/value pairs.
                    _syncModem.writeInt(theRepObject.getCreateDate());

                    // a missing description is sent as a single space
                    try
                    {
                        String descr = (String) theRepObject.getNamedAttribute("Description");
                        if (descr != null)
                        {
                            _syncModem.writeString(descr);
                        }
                        else
                        {
                            _syncModem.writeString(" ");
                        }
                    }
                    catch (ManagerException e)
                    {
                        // A ManagerException from the lookup also falls back to the single space.
                        // The description slot is therefore always written, and the fields after
                        // it stay aligned.
                        _syncModem.writeString(" ");
                    }

                    // send the number of attribute pairs that are being added
                    Map<String, String> attrs = theRepObject.getAttributes();
                    int attrCount = attrs.size();
                    // The count must equal the number of pairs written below. An empty map sends 0
                    // and no pairs. Pairs go out in the map's iteration order.
                    _syncModem.writeInt(attrCount);

                    // loop through the map of attributes and send the
                    // attribute pairs
                    Iterator<String> mapIter = attrs.keySet().iterator();

                    while (mapIter.hasNext())
                    {
                        // get an attribute name and send it
                        String mapKey = mapIter.next();
                        // get an attribute data value and send it
                        String mapData = attrs.get(mapKey);
                        _syncModem.writeString(mapKey);
                        _syncModem.writeString(mapData);
                    }

                    // The reply is read only after every pair has been written.
                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        objectId = _syncModem.readInt();
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90020, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90020, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultInt(objectId);
            }
        };

        ManagerAPI.instance().executeAPICommand(command);

        return command.getResultInt();
    }

    /**
     * 
     * Add an object with relationships to the repository
     * 
     * @param theRepObject
     *        the input repository object that will be added to the repository
     * @param theObjRelList
     *        a list of object relationships
     * @return an integer representing the object ID of the added object
     * @throws CWException
     */
    public static synchronized int addObjWithRelsToRep(final RepositoryObject theRepObject, final List<ObjectRelationship> theObjRelList) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_ADD_OBJ_WITH_RELATIONSHIPS)
        {
            @Override
            public void run()
            {
                // -1 is what the caller gets when the reply is neither 500 nor 501.
                int objectId = -1;

                try
                {
                    _syncModem.purgeInputStream();
                    // Command 344 uses the same layout as 322 up to the attribute pairs, then
                    // appends the relationships.
                    _syncModem.writeInt(RQ_ADD_OBJ_WITH_RELATIONSHIPS);

                    _syncModem.writeString(theRepObject.getRepObjectType());
                    _syncModem.writeString(theRepObject.getRepObjectName());
                    _syncModem.writeString(theRepObject.getOwner());
                    _syncModem.writeInt(theRepObject.getCreateDate());

                    // a missing description is sent as a single space
                    try
                    {
                        String descr = (String) theRepObject.getNamedAttribute("Description");
                        if (descr != null)
                        {
                            _syncModem.writeString(descr);
                        }
                        else
                        {
                            _syncModem.writeString(" ");
                        }
                    }
                    catch (ManagerException e)
                    {
                        _syncModem.writeString(" ");
                    }

                    // send the number of attribute pairs that are being added
                    Map<String, String> attrs = theRepObject.getAttributes();
                    int attrCount = attrs.size();
                    _syncModem.writeInt(attrCount);

                    // loop through the map of attributes and send the
                    // attribute pairs
                    Iterator<String> mapIter = attrs.keySet().iterator();

                    while (mapIter.hasNext())
                    {
                        // get an attribute name and send it
                        String mapKey = mapIter.next();
                        // get an attribute data value and send it
                        String mapData = attrs.get(mapKey);
                        _syncModem.writeString(mapKey);
                        _syncModem.writeString(mapData);
                    }
                    // Now send the object relationships
                    _syncModem.writeInt(theObjRelList.size());
                    // Each relationship follows the count as one XML string. An empty list sends a
                    // count of 0 and nothing more.
                    Iterator<ObjectRelationship> itr = theObjRelList.iterator();
                    while (itr.hasNext())
                    {
                        ObjectRelationship relship = itr.next();
                        // A failure in toXMLString surfaces as XMLSerializationException. It is
                        // recorded below as ManagerException 90040, the same code used for
                        // transport and reply errors.
                        _syncModem.writeString(relship.toXMLString());
                    }

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        objectId = _syncModem.readInt();
                        // The new object ID follows reply 500 directly, as it does for command
                        // 322.
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90040, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90040, ex));
                    return;
                }
                catch (XMLSerializationException xex)
                {
                    setResultCWException(new ManagerException(90040, xex));
                    return;
                }

                setResultInt(objectId);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultInt();
    }

    /**
     * 
     * Removes an object from the repository
     * 
     * @param theObjId
     *        an integer representing the object ID of the object to remove
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void removeObjWithAttrsFromRep(final int theObjId) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_OBJECT)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_REMOVE_OBJECT);
                    _syncModem.writeInt(theObjId);
                    // false selects removal of an object. removeLogFromRep sends the same command
                    // 323 with true, and that flag is the only difference between the two
                    // requests.
                    _syncModem.writeBoolean(false);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90021, cwex));
                        // A 501 reply and a transport failure are both reported as 90021, so the
                        // two cannot be told apart by code alone.
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90021, ex));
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
     * 
     * Removes a log from the repository
     * 
     * @param theObjId
     *        an integer representing the object ID of the Log to remove
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void removeLogFromRep(final int theObjId) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_OBJECT)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_REMOVE_OBJECT);
                    _syncModem.writeInt(theObjId);
                    // true selects removal of a log. Otherwise this request, and its error code
                    // 90021, match removeObjWithAttrsFromRep.
                    _syncModem.writeBoolean(true);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90021, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90021, ex));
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
     * 
     * Removes a list of objects with their attributes from the repository
     * 
     * @param theObjIdList
     *        a list of Id's to remove
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void removeObjListWithAttrsFromRep(final Vector<Integer> theObjIdList) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_OBJECT_LIST)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_REMOVE_OBJECT_LIST);
                    // The whole ID list goes out in one request, encoded by writeIntegerVector,
                    // and the flag follows it.
                    _syncModem.writeIntegerVector(theObjIdList);
                    // false selects object removal. removeLogListFromRep sends the same command
                    // 387 with true.
                    _syncModem.writeBoolean(false);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90021, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90021, ex));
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
     * 
     * Removes a list of logs with their attributes from the repository
     * 
     * @param theObjIdList
     *        a list of Id's to remove
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void removeLogListFromRep(final Vector<Integer> theObjIdList) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_OBJECT_LIST)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_REMOVE_OBJECT_LIST);
                    _syncModem.writeIntegerVector(theObjIdList);
                    // true selects log removal. Otherwise this matches
                    // removeObjListWithAttrsFromRep, including error code 90021.
                    _syncModem.writeBoolean(true);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90021, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90021, ex));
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
     * 
     * List objects of a certain type currently stored in the repository
     * 
     * @param theObjType
     *        a string containing the type of objects to list
     * @param theOwner
     *        the owner of the objects to list
     * @return an ObjectList object
     * @throws CWException
     */
    public static synchronized ObjectList listRepObjectsOfType(final String theObjType, final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJS_BY_TYPE)
        {
            @Override
            public void run()
            {
                ObjectList objList = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_LIST_OBJS_BY_TYPE);
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theOwner);
                    // The request for command 326 ends with an int 0 after the owner. The reply is
                    // read only after it has been written.
                    _syncModem.writeInt(0);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        // The whole list arrives as one XML string that follows reply 500.
                        objList = ObjectList.fromXMLString(_syncModem.readString());
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // The object type is passed as the message argument of error 90022, both
                        // here and for transport failures.
                        setResultCWException(new ManagerException(90022, new String[] { theObjType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { theObjType }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // objList stays null when the reply code is neither 500 nor 501, so callers can
                // receive null.
                setResultObjectList(objList);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultObjectList();
    }

    /**
     * @param theObjType
     * @param theOwner
     * @return An ObjectList for the objects of the requested type and owner
     * @throws CWException
     */
    public static synchronized ObjectList listRepObjectsOfTypeIgnoringSubtype(final String theObjType, final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJS_BY_TYPE_IGNORE_SUBTYPE)
        {
            @Override
            public void run()
            {
                ObjectList objList = null;

                try
                {
                    _syncModem.purgeInputStream();
                    // The request layout and reply handling are the same as in
                    // listRepObjectsOfType. Only the command number 580 differs, and errors reuse
                    // code 90022.
                    _syncModem.writeInt(RQ_LIST_OBJS_BY_TYPE_IGNORE_SUBTYPE);
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theOwner);
                    _syncModem.writeInt(0);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        objList = ObjectList.fromXMLString(_syncModem.readString());
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90022, new String[] { theObjType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { theObjType }, ex));
                    return;
                }
                catch (CWException ex)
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

    /**
     * 
     * 
     * List the specifications together with a summary of their logs of the
     * requested type
     * 
     * @param specificationType
     *        spec type to show
     * @param logType
     *        log type to look for
     * @return a SpecificationList
     * @throws CWException
     */
    public static synchronized SpecificationList listSpecificationsAndLogSummary(final String specificationType, final String logType) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_SPECS_AND_LOG_SUMMARY)
        {
            @Override
            public void run()
            {
                SpecificationList specList = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_LIST_SPECS_AND_LOG_SUMMARY);
                    _syncModem.writeString(specificationType);
                    // Unlike commands 326 and 580, command 570 has no trailing int after the log
                    // type.
                    _syncModem.writeString(logType);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        // The specification list and its log summaries arrive as one XML string.
                        specList = SpecificationList.fromXMLString(_syncModem.readString());
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // Error 92019 carries the specification type as its argument, not the log
                        // type.
                        setResultCWException(new ManagerException(92019, new String[] { specificationType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(92019, new String[] { specificationType }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultSpecificationList(specList);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultSpecificationList();
    }

    /**
     * 
     * 
     * Check to see if the requested object type exists in the repository
     * 
     * @param objectType
     *        object type to check for
     * @return Boolean
     * @throws CWException
     */
    public static synchronized Boolean verifyObjectTypeExistsInRepository(final String objectType) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_CONFIRM_OBJECT_TYPE_EXISTS)
        {
            @Override
            public void run()
            {
                Boolean specExists = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_CONFIRM_OBJECT_TYPE_EXISTS);
                    _syncModem.writeString(objectType);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        // The boolean read here is autoboxed. specExists stays null for a reply
                        // code other than 500 or 501, so the returned Boolean can be null, and
                        // unboxing it would then throw NullPointerException.
                        specExists = _syncModem.readBoolean();
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(92020, new String[] { objectType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(92020, new String[] { objectType }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultBoolean(specExists);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultBoolean();
    }

    /**
     * Lists the ComparePro results objects of an owner.
     * 
     * @param theOwner
     * @return the results object entry set
     * @throws CWException
     */
    public static synchronized ResultsObjectEntrySet listCompareProResultsObjects(final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_COMPAREPRO_RESULTS_OBJS)
        {
            @Override
            public void run()
            {
                ResultsObjectEntrySet roes = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_LIST_COMPAREPRO_RESULTS_OBJS);
                    _syncModem.writeString(theOwner);
                    // As with command 416, this request ends with an int 0 after the owner.
                    _syncModem.writeInt(0);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        try
                        {
                            String ret = _syncModem.readString();
                            // A reply that cannot be unmarshalled becomes ManagerException 90079,
                            // not the 90022 used for this command's other failures.
                            roes = (com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet) com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet.unmarshal(ret);
                        }
                        catch (IOException e)
                        {
                            throw new ManagerException(90079, e);
                        }
                        catch (SAXException e)
                        {
                            throw new ManagerException(90079, e);
                        }
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // No object type is sent with this command, so the fixed label "ComparePro
                        // Results" is the 90022 argument.
                        setResultCWException(new ManagerException(90022, new String[] { "ComparePro Results" }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { "ComparePro Results" }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // The result is set only when parsing succeeded and no error was recorded.
                setResultObjectEntrySet(roes);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultObjectEntrySet();
    }

    /**
     * Lists the ComparePro report objects of an owner.
     * 
     * @param theOwner
     * @return the report object entry set
     * @throws CWException
     */
    public static synchronized ReportObjectEntrySet listCompareProReportObjects(final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_COMPAREPRO_REPORT_OBJS)
        {
            @Override
            public void run()
            {
                ReportObjectEntrySet roes = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_LIST_COMPAREPRO_REPORT_OBJS);
                    _syncModem.writeString(theOwner);
                    _syncModem.writeInt(0);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        try
                        {
                            // A reply that cannot be unmarshalled becomes ManagerException 90079,
                            // not the 90022 used for the other failures.
                            roes = (ReportObjectEntrySet) ReportObjectEntrySet.unmarshal(_syncModem.readString());
                        }
                        catch (IOException e)
                        {
                            throw new ManagerException(90079, e);
                        }
                        catch (SAXException e)
                        {
                            throw new ManagerException(90079, e);
                        }
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // The fixed label "ComparePro Report" is the 90022 argument, because no
                        // object type is part of the request.
                        setResultCWException(new ManagerException(90022, new String[] { "ComparePro Report" }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { "ComparePro Report" }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // The result is set only when parsing succeeded and no error was recorded.
                setReportObjectEntrySet(roes);
            }
        };

        instance().executeAPICommand(command);

        return command.getReportObjectEntrySet();
    }

    /**
     * Lists the compare objects of a type and owner as repository objects.
     * 
     * @param theObjType
     * @param theOwner
     * @return the list of repository objects
     * @throws CWException
     */
    public static synchronized List<RepositoryObject> listCompareObjects(final String theObjType, final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_REP_COMPARE_OBJECTS)
        {
            @Override
            public void run()
            {
                int repObjectCount = 0;
                List<RepositoryObject> repObjectList = new ArrayList<RepositoryObject>();

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_LIST_REP_COMPARE_OBJECTS);
                    // Command 391 sends only the type and owner, with no trailing int.
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theOwner);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case RP_OKAY:
                        // The count read first says how many XML strings follow, and the loop
                        // reads exactly that many, so the reply is consumed in full. For example,
                        // a count of 3 is followed by three objects, and a count of 0 leaves the
                        // list empty.
                        repObjectCount = _syncModem.readInt();
                        for (int i = 0; i < repObjectCount; i++)
                        {
                            // If any entry fails to parse, run() returns through a catch before
                            // the list is stored, so a partly filled list is never set as the
                            // result.
                            RepositoryObject repObj = RepositoryObject.fromXMLString(_syncModem.readString());
                            repObjectList.add(repObj);
                        }
                        break;

                    case RP_ERROR:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90022, new String[] { theObjType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { theObjType }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // On a reply code other than 500 or 501, the empty list is stored rather than
                // null, unlike the other listing commands.
                setResultListRepositoryObject(repObjectList);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultListRepositoryObject();
    }

	public static synchronized List<Integer> listRepObjectChildren(int theObjId, String theToTypeId, 
    		String theFromTypeId) throws CWException
    {
    	// The anonymous command runs inside executeAPICommand. Its outcome comes back through the
    	// setResult methods, either a result value or a CWException.
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJ_CHILDREN)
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
		            ManagerAPI._syncModem.writeInt(RQ_LIST_OBJ_CHILDREN);
		            ManagerAPI._syncModem.writeInt(theObjId);
		            ManagerAPI._syncModem.writeString(theToTypeId);
		            ManagerAPI._syncModem.writeString(theFromTypeId);
		                
		            // reply 500 carries the result, reply 501 carries an error as XML
		            int replyCode = ManagerAPI._syncModem.readInt();
		            // Any reply code other than 500 or 501 leaves the switch without recording an
		            // error. In that case the empty list is stored as the result.
		            switch (replyCode)
		            {
		                case RP_OKAY:
		                    // The reply holds a count and then that many ints. A count of zero or
		                    // less yields an empty list, for example a count of 3 followed by 7,
		                    // 9, 12 gives [7, 9, 12].
		                    int listSize = ManagerAPI._syncModem.readInt();
		                    for (int i = 0; i < listSize; i++)
		                    {
		                        linkList.add(new Integer(ManagerAPI._syncModem.readInt()));
		                    }
		                    
		                    break;
		                    
		                case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJ_CHILDREN_OF_TYPES)
    	{
            public void run()
	        {
                List<Integer> linkList = null;
	            try
	            {
	                ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(RQ_LIST_OBJ_CHILDREN_OF_TYPES);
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
		                case RP_OKAY:
		                    // The 500 reply carries the ids as a vector that is read in one call.
		                    linkList = ManagerAPI._syncModem.readIntegerVector();
		                    break;
		                    
		                case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJ_CHILDREN_WITH_ATTRS)
    	{
	        public void run()
	        {
                ObjectList objList = null;
	            try
	            {
                    ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(RQ_LIST_OBJ_CHILDREN_WITH_ATTRS);
		            ManagerAPI._syncModem.writeInt(theObjId);
		            ManagerAPI._syncModem.writeString(parentType);
		            // The list is copied into a Vector, so the types go out in list order after
		            // the parent type.
		            ManagerAPI._syncModem.writeStringVector(new Vector<String>(childTypes));
		                
		            int replyCode = ManagerAPI._syncModem.readInt();
		            switch (replyCode)
		            {
		                case RP_OKAY:
		                    // The 500 reply carries the child objects as one XML string.
		                    objList = ObjectList.fromXMLString(ManagerAPI._syncModem.readString());
		                    break;
		                    
		                case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJS_MULTIPLE_TYPES)
    	{
	        public void run()
	        {
	            ObjectList objList = null;
	            try
	            {
	                ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(RQ_LIST_OBJS_MULTIPLE_TYPES);
		            ManagerAPI._syncModem.writeStringVector(theObjTypes);
		            ManagerAPI._syncModem.writeString(theOwner);
		            ManagerAPI._syncModem.writeBoolean(getChildren);
		            ManagerAPI._syncModem.writeInt(theBegDate);
		            ManagerAPI._syncModem.writeInt(theEndDate);
		                
		            int replyCode = ManagerAPI._syncModem.readInt();
		            switch (replyCode)
		            {
		                case RP_OKAY:
		                    // The 500 reply carries the objects as one XML string parsed into an
		                    // ObjectList.
		                    objList = ObjectList.fromXMLString(ManagerAPI._syncModem.readString());
		                    break;
		                    
		                case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_COMPLETED_OBJECTS)
    	{
            public void run()
            {
                ObjectList objList = null;
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(RQ_LIST_COMPLETED_OBJECTS);
                    ManagerAPI._syncModem.writeStringVector(theObjTypes);
                    ManagerAPI._syncModem.writeString(theOwner);
                    ManagerAPI._syncModem.writeBoolean(getChildren);
                    ManagerAPI._syncModem.writeInt(theBegDate);
                    ManagerAPI._syncModem.writeInt(theEndDate);
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                        case RP_OKAY:
                            objList = ObjectList.fromXMLString(ManagerAPI._syncModem.readString());
                            break;
                            
                        case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RETRIEVE_OBJID)
    	{
    		public void run() 
        	{
                int objectId = -1;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(RQ_RETRIEVE_OBJID);
                    ManagerAPI._syncModem.writeString(theObjectName);
                    ManagerAPI._syncModem.writeString(theObjectType);
    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    
					// An unrecognized reply code leaves objectId at -1, which is then returned as
					// the id.
					switch (replyCode)
					{
						case RP_OKAY:
						    // The 500 reply carries the object id as a single int.
						    objectId = ManagerAPI._syncModem.readInt();
						    break;
						    
						case RP_ERROR:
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
	   	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RETRIEVE_REP_OBJID)
	   	{
    		public void run() 
        	{
                int objectId = -1;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(RQ_RETRIEVE_REP_OBJID);
                    // The repository name is written before the object name and type for request
                    // 567.
                    ManagerAPI._syncModem.writeString(repName);
                    ManagerAPI._syncModem.writeString(theObjectName);
                    ManagerAPI._syncModem.writeString(theObjectType);
    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    
					switch (replyCode)
					{
						case RP_OKAY:
						    objectId = ManagerAPI._syncModem.readInt();
						    break;
						    
						case RP_ERROR:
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
       	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RETRIEVE_OBJIDS)
       	{
    		public void run() 
        	{
                ObjectList objList = null;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
		            ManagerAPI._syncModem.writeInt(RQ_RETRIEVE_OBJIDS);
		            // The whole list goes out as one XML string. The reply is parsed into a new
		            // ObjectList, and objects itself is not updated.
		            ManagerAPI._syncModem.writeString(objects.toXMLString());
		                
		            int replyCode = ManagerAPI._syncModem.readInt();
		            switch (replyCode)
		            {
		                case RP_OKAY:
		                    String xml = ManagerAPI._syncModem.readString();
		                    objList = ObjectList.fromXMLString(xml);
		                    break;
		                    
		                case RP_ERROR:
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
	   	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_OBJ_WITH_ATTRS)
	   	{
	        public void run()
	        {
                RepositoryObject repObj = null;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(RQ_GET_OBJ_WITH_ATTRS);
                    ManagerAPI._syncModem.writeInt(theObjId);
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                        case RP_OKAY:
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
                            
                        case RP_ERROR:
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
    	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_REP_OBJ_WITH_ATTRS)
    	{
	        public void run()
	        {
                RepositoryObject repObj = null;
                
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(RQ_GET_REP_OBJ_WITH_ATTRS);
                    // The repository name goes out before the id for request 566. The reply is
                    // decoded exactly as for request 325.
                    ManagerAPI._syncModem.writeString(repName);
                    ManagerAPI._syncModem.writeInt(theObjId);
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                        case RP_OKAY:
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
                            
                        case RP_ERROR:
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
                    
                    ManagerAPI._syncModem.writeInt(RQ_GET_CMP_COBOL_METADATA);
                    ManagerAPI._syncModem.writeString(execInfo.getHost());
                    ManagerAPI._syncModem.writeInt(execInfo.getPort());
                    ManagerAPI._syncModem.writeString(buf.toString());
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                    	case RP_OKAY:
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
                        	
                        case RP_ERROR:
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
                    
                    ManagerAPI._syncModem.writeInt(RQ_GET_FILE_DATA);
                    ManagerAPI._syncModem.writeString(execInfo.getHost());
                    ManagerAPI._syncModem.writeInt(execInfo.getPort());
                    ManagerAPI._syncModem.writeString(buf.toString());
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    switch (replyCode)
                    {
                        case RP_OKAY:
                            // The encoding name arrives before the bytes and is appended to the
                            // caller's buffer rather than replacing its content. A caller reusing
                            // a non-empty buffer therefore gets the old text followed by the new
                            // name. Only a 500 reply writes to the buffer.
                            encoding.append(ManagerAPI._syncModem.readString());
                            byteArray = ManagerAPI._syncModem.readBytes();
                            break;
                            
                        case RP_ERROR:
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
       	ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COMPAREPRO_RESULTS_STRUCT)
       	{
    		public void run() 
        	{
    			SpecificationMetaData results = null;
        		
                try
                {
                    ManagerAPI._syncModem.purgeInputStream();
                    ManagerAPI._syncModem.writeInt(RQ_GET_COMPAREPRO_RESULTS_STRUCT);
                    ManagerAPI._syncModem.writeString(theResultsRep);
                    // The object ids are sent as one integer vector after the results repository
                    // name.
                    ManagerAPI._syncModem.writeIntegerVector(theObjIdList);
                    
                    int replyCode = ManagerAPI._syncModem.readInt();
                    
					switch (replyCode)
					{
						case RP_OKAY:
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
						    
						case RP_ERROR:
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

    /**
     * get SpecificationMetaData information about compare results in a RepositoryObject, given an
     * array of dataXMLRecord ObjIds.
     * 
     * @see com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData
     * @param String The fully qualified name of the results repository object.
     * @param Vector The list of ObjIds of dataXMLRecords that have been compared.
     */
    public static synchronized SpecificationMetaData getCompareProReportsFromRep(final String theResultsRep, final Vector<Integer> theObjIdList)
        throws CWException
    {

        // The code passed here is also the command code written first in run(). Keep the two equal
        // when copying this pattern.
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COMPAREPRO_REPORTS_STRUCT)
        {
            public void run()
            {

                SpecificationMetaData results = null;

                try
                {

                    // Discards unread bytes left by an earlier exchange, so that the readInt below
                    // sees this command's reply code and not leftovers.
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_COMPAREPRO_REPORTS_STRUCT);
                    // Field order is the wire format: the results name, then the ObjId vector. The
                    // manager reads fields by position, so reordering or skipping one misaligns
                    // every field after it.
                    _syncModem.writeString(theResultsRep);
                    _syncModem.writeIntegerVector(theObjIdList);

                    int replyCode = _syncModem.readInt();
                    // 500 means success and carries a payload. 501 carries a CWException as an XML
                    // string. Any other code matches no case, leaves results null, and null is
                    // stored as the result.
                    switch(replyCode)
                    {

                    case RP_OKAY:
                    {
                        try
                        {
                            String ret = _syncModem.readString();
                            results = (SpecificationMetaData) com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData.unmarshal(ret);
                        }
                        catch (java.io.IOException iex)
                        {
                            // On a read or parse failure the exception is recorded, and the break
                            // below still reaches setResultSpecificationMetaData with results
                            // null.
                            setResultCWException(new ManagerException(90075, iex));
                        }
                        catch (SAXException saxEx)
                        {
                            setResultCWException(new ManagerException(90075, saxEx));
                        }
                        
                        break;
                    }

                    case RP_ERROR:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // A manager-side failure and a modem failure are both reported as 90035.
                        setResultCWException(new ManagerException(90035, cwex));
                        return;

                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90035, ex));
                    return;

                }
                catch (CWException ex)
                {
                    // Already a CWException, so it is recorded as is rather than wrapped.
                    setResultCWException(ex);
                    return;

                }

                // Reached on 500, including after a parse failure, and on any unrecognised reply
                // code.
                setResultSpecificationMetaData(results);
            }

        };

        instance().executeAPICommand(command);

        // Read after executeAPICommand returns. By then the runnable has stored either a result or
        // an exception.
        return command.getResultSpecificationMetaData();
    }

    /**
     * get SetMetaData information about set compare results in a RepositoryObject, given an
     * array of dataXMLSet ObjIds.
     *
     * @see com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData
     * @param String The fully qualified name of the results repository object.
     * @param Vector The list of ObjIds of dataXMLSets that have been compared.
     */
    public static synchronized SetMetaData getCompareProSetReportsFromRep(final String theResultsRep, final Vector<Integer> theObjIdList)
        throws CWException
    {

        // Same exchange as getCompareProReportsFromRep, but with command 445 and SetMetaData in
        // place of SpecificationMetaData.
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COMPAREPRO_SET_REPORTS_STRUCT)
        {
            public void run()
            {

                SetMetaData results = null;

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_COMPAREPRO_SET_REPORTS_STRUCT);
                    _syncModem.writeString(theResultsRep);
                    _syncModem.writeIntegerVector(theObjIdList);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case RP_OKAY:
                    {
                        try
                        {
                            String ret = _syncModem.readString();
                            results = (SetMetaData) com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData.unmarshal(ret);
                        }
                        catch (java.io.IOException iex)
                        {
                            setResultCWException(new ManagerException(90075, iex));
                        }
                        catch (SAXException saxEx)
                        {
                            setResultCWException(new ManagerException(90075, saxEx));
                        }
                        
                        break;
                    }

                    case RP_ERROR:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90035, cwex));
                        return;

                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90035, ex));
                    return;

                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;

                }

                setResultSetMetaData(results);
            }

        };

        instance().executeAPICommand(command);

        return command.getResultSetMetaData();
    }

    /**
     * get SpecificationMetaData from a repository object, given the ObjId of the
     * dataXMLRecord.
     *
     * @see com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData
     * @param String The fully qualified name of the specification repository object.
     * @param String The fully qualified name of the results repository object.
     * @param int    The ObjId of the dataXMLRecord.
     * @return com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData.
     */
    public static synchronized SpecificationMetaData getCompareProSpecFromRep(final String theSpecRep, final String theResultsRep, final int theObjId)
        throws CWException
    {

        // Command 420 sends the spec name, the results name and a single ObjId, in that order.
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COMPAREPRO_SPECIFICATION)
        {
            public void run()
            {

                SpecificationMetaData results = null;

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_COMPAREPRO_SPECIFICATION);
                    _syncModem.writeString(theSpecRep);
                    _syncModem.writeString(theResultsRep);
                    _syncModem.writeInt(theObjId);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case RP_OKAY:
                    {
                        try
                        {
                            String ret = _syncModem.readString();
                            results = (SpecificationMetaData) com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData.unmarshal(ret);
                        }
                        catch (java.io.IOException iex)
                        {
                            setResultCWException(new ManagerException(90075, iex));
                        }
                        catch (SAXException saxEx)
                        {
                            setResultCWException(new ManagerException(90075, saxEx));
                        }
                        
                        break;
                    }

                    case RP_ERROR:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90035, cwex));
                        return;

                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90035, ex));
                    return;

                }
                catch (CWException ex)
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

    /**
     * Removes the ObjId's report of a RepositoryObject
     *
     * @param String The fully qualified name of the results repository object.
     * @param int    The ObjId of the SpecificationObject and DataXMLRecord.
     * @return boolean
     */
    public static synchronized boolean removeCompareProResultsFromRep(final String theResultsRep, final int theObjId)
        throws CWException
    {

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_COMPAREPRO_RESULTS)
        {

            public void run()
            {

                // Stays false for any reply other than 500. An unrecognised code therefore returns
                // false to the caller instead of raising an exception.
                boolean completed = false;

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_REMOVE_COMPAREPRO_RESULTS);
                    _syncModem.writeString(theResultsRep);
                    _syncModem.writeInt(theObjId);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case RP_OKAY:
                        completed = true;
                        break;
                    case RP_ERROR:
                    {
                        completed = false;
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90035, cwex));
                        return;
                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90035, ex));
                    return;

                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;

                }

                setResultBoolean(completed);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultBoolean();
    }

    /**
     * Renames an object in the repository
     *
     * @param String The current name of the object to rename
     * @param String The type of the obj being renamed
     * @param String The new name for the object
     */
    public static synchronized void renameRepositoryObject(final String theCurrObjName, final String theObjType, final String theNewObjName)
        throws CWException
    {

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RENAME_REP_OBJECT)
        {

            public void run()
            {

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_RENAME_REP_OBJECT);
                    _syncModem.writeString(theCurrObjName);
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theNewObjName);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case RP_OKAY:
                        break;

                    case RP_ERROR:
                    {

                        // Here a 501 breaks instead of returning. No statement follows the switch,
                        // so the effect is the same.
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90080, cwex));
                        break;
                    }
                    }

                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90080, ex));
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
     * Updates a repository object
     *
     * @param RepositoryObject the repository object to update
     */
    public static synchronized void updateObjAndAttrs(final RepositoryObject theRepObj) throws CWException
    {

        // Wire order for command 328: type, name, owner, create date, description, attribute
        // count, then the key/value pairs.
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_UPDATE_OBJ_AND_ATTRS)
        {

            public void run()
            {

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_UPDATE_OBJ_AND_ATTRS);

                    //update main RepObject props
                    _syncModem.writeString(theRepObj.getRepObjectType());
                    _syncModem.writeString(theRepObj.getRepObjectName());
                    _syncModem.writeString(theRepObj.getOwner());
                    _syncModem.writeInt(theRepObj.getCreateDate());

                    try
                    {
                        // The description is always sent as one string field. When the attribute
                        // is null or its lookup throws ManagerException, a single space is sent in
                        // its place, so the manager still receives the field count it expects.
                        String descr = (String) theRepObj.getNamedAttribute("Description");

                        if (descr != null)
                        {
                            _syncModem.writeString(descr);
                        }
                        else
                        {
                            _syncModem.writeString(" ");
                        }
                    }
                    catch (ManagerException e)
                    {
                        _syncModem.writeString(" ");
                    }

                    //write old attr scheme
                    java.util.Map<String,String> attrs = theRepObj.getAttributes();

                    // The count is written before the pairs and must equal the number of pairs
                    // that follow, so the map must not change between size() and the loop. For
                    // example, {"a"="1","b"="2"} is sent as 2, "a", "1", "b", "2", with pair order
                    // following keySet iteration.
                    int attrCount = attrs.size();

                    _syncModem.writeInt(attrCount);

                    Iterator<String> mapIter = attrs.keySet().iterator();
                    String mapKey;
                    String mapData;

                    while (mapIter.hasNext())
                    {
                        mapKey = mapIter.next();
                        mapData = attrs.get(mapKey);
                        _syncModem.writeString(mapKey);
                        _syncModem.writeString(mapData);
                    }

                    //read reply
                    int replyCode = _syncModem.readInt();
                    // A 500 reply carries no payload. Any other code besides 501 is ignored and no
                    // exception is recorded.
                    switch(replyCode)
                    {

                    case RP_OKAY:
                        break;

                    case RP_ERROR:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90026, cwex));
                        return;
                    }
                    }

                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90026, ex));
                    return;
                }
                catch (com.elnetec.FDM.sharedClasses.cwexception.CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
            }

        };

        instance().executeAPICommand(command);
    }

    /**
     * Updates a repository object and also updates all of the object's known
     * relationships
     *
     * @param RepositoryObject the repository object to update
     * @param List list of all the object's relationships by type
     */
    public static synchronized void updateObjAndRels(final RepositoryObject theRepObj, final List<ObjectRelationship> theObjRelList) throws CWException
    {
        // Same layout as updateObjAndAttrs, with command 345, followed by the relationship count
        // and one XML string per relationship.
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_UPDATE_OBJ_WITH_RELATIONSHIPS)
        {

            public void run()
            {

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_UPDATE_OBJ_WITH_RELATIONSHIPS);

                    //update main RepObject props
                    _syncModem.writeString(theRepObj.getRepObjectType());
                    _syncModem.writeString(theRepObj.getRepObjectName());
                    _syncModem.writeString(theRepObj.getOwner());
                    _syncModem.writeInt(theRepObj.getCreateDate());

                    try
                    {
                        String descr = (String) theRepObj.getNamedAttribute("Description");

                        if (descr != null)
                        {
                            _syncModem.writeString(descr);
                        }
                        else
                        {
                            _syncModem.writeString(" ");
                        }
                    }
                    catch (ManagerException e)
                    {
                        _syncModem.writeString(" ");
                    }

                    //write old attr scheme
                    java.util.Map<String,String> attrs = theRepObj.getAttributes();
                    String mapKey;
                    String mapData;

                    int attrCount = attrs.size();
                    _syncModem.writeInt(attrCount);

                    Iterator<String> mapIter = attrs.keySet().iterator();
                    while (mapIter.hasNext())
                    {
                        mapKey = mapIter.next();
                        mapData = attrs.get(mapKey);
                        _syncModem.writeString(mapKey);
                        _syncModem.writeString(mapData);

                    }

                    //write new object rels
                    _syncModem.writeInt(theObjRelList.size());

                    // Writes one string per list entry, to match the count written just above. A
                    // null element throws NullPointerException at toXMLString, and neither catch
                    // below handles it.
                    Iterator<ObjectRelationship> itr = theObjRelList.iterator();
                    while (itr.hasNext())
                    {
                        _syncModem.writeString(itr.next().toXMLString());
                    }

                    //read reply
                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case RP_OKAY:
                        break;

                    case RP_ERROR:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90041, cwex));
                        return;
                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90041, ex));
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
     * Remove the relationship between the two objects
     *
     * @param int the ID of the one object
     * @param int the ID of the other object
     */
    public static synchronized void removeRelationshipFromRep(final int theToObjId, final int theFromObjId) throws CWException
    {
        // Command 330 and addRelationshipToRep's 329 share the same payload: two ints.
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_OBJ_REL)
        {

            public void run()
            {

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_REMOVE_OBJ_REL);
                    // The to-object ID is written first, then the from-object ID. Swapping the
                    // arguments swaps their wire positions.
                    _syncModem.writeInt(theToObjId);
                    _syncModem.writeInt(theFromObjId);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case RP_OKAY:
                        break;

                    case RP_ERROR:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90027, cwex));
                        break;

                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90027, ex));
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
     * Make a relationship between the two objects
     *
     * @param int the ID of the one object
     * @param int the ID of the other object
     */
    public static synchronized void addRelationshipToRep(final int theToObjId, final int theFromObjId) throws CWException
    {
        // Mirror of removeRelationshipFromRep, using command 329 and error code 90028.
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RELATE_OBJS)
        {

            public void run()
            {

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_RELATE_OBJS);
                    _syncModem.writeInt(theToObjId);
                    _syncModem.writeInt(theFromObjId);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case RP_OKAY:
                        break;

                    case RP_ERROR:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90028, cwex));
                        break;
                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90028, ex));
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
     * Cancels the current command execution. A new connection to the
     * manager is opened, the user logs in again and the original
     * session is dropped. After this call <code>isCanceled()</code>
     * returns true.
     * <br/>
     * <br/>
     *
     * <code>isCanceled</code> will not be reset until a call to
     * <code>setMultipleCommandMode(false)</code> is received.
     * @throws CWException
     *
     */
    public static boolean cancelCurrentCommand() throws CWException
    {

        // While the flag is set, repeat calls return at once without opening another connection.
        if (_isCanceled)
        {
            return true;
        }

        // Set before any network step, so it stays true even when the cancel below throws.
        // setMultipleCommandMode(false) is the only place it is cleared.
        _isCanceled = true;

        /* Must open another modem to force the Manager
           to drop the client. */
        MODEM cancelModem = null;

        try
        {

            int newSessionID = -1;

            // Not synchronized, and never touches _syncModem. Each command method holds the class
            // lock for its whole exchange, so a synchronized cancel would wait until the command
            // it means to cancel had finished.
            cancelModem = connect(ClientSecurityProperties.getInstance(), _mgrHostIP, _mgrHostPort, true);

            cancelModem.purgeInputStream();
            //send console user signon id
            cancelModem.writeInt(RQ_LOGIN);
            // Signs on again as the same user over the new connection. A 501 reply ends the cancel
            // with 90066 before any drop request is sent.
            cancelModem.writeString(_userID);

            int replyCode = cancelModem.readInt();
            switch(replyCode)
            {

            case RP_OKAY:
            {
                //obtain the new session ID
                newSessionID = cancelModem.readInt();
                // The new session ID is only logged. The session being dropped is _sessionID.
                logger.info("cancelCurrentCommand() for user \"" + _userID + "\": " + "The orig session ID is " + _sessionID + " The new session ID is " + newSessionID);
                break;
            }
            case RP_ERROR:
            {

                CWException cwex = CWException.fromXMLString(cancelModem.readString());
                throw new ManagerException(90066, cwex);
            }
            }

            /*  Drop the original session */
            try
            {
                cancelModem.purgeInputStream();
                cancelModem.writeInt(RQ_CANCEL_CURRENT_COMMAND);
                // Asks the manager to drop the original session, the one the running command uses.
                cancelModem.writeInt(_sessionID);

                /***************************************************
                 Get the reply code to ensure that the new session
                 was used to drop the original session.
                 ****************************************************/
                replyCode = cancelModem.readInt();
                switch(replyCode)
                {

                case RP_OKAY:
                    // The boolean in a 500 reply is read only to consume it; its value is not
                    // checked.
                    cancelModem.readBoolean();
                    break;

                case RP_ERROR:

                    CWException cwex = CWException.fromXMLString(cancelModem.readString());
                    // ManagerException is itself a CWException, so the catch below wraps this one
                    // in a second 90066.
                    throw new ManagerException(90066, cwex);
                }

            }
            catch (ManagerModemException ex)
            {
                throw new ManagerException(90066, ex);
            }
            catch (CWException cwex)
            {
                throw new ManagerException(90066, cwex);
            }

            /*
             * Tell the manager that this connection is done; any failure
             * here is ignored.
             */
            try
            {
                cancelModem.purgeInputStream();
                // Command 302 ends this connection. The reply code is read and ignored, and modem
                // failures here are swallowed, so a cancel that already dropped the session still
                // returns true.
                cancelModem.writeInt(RQ_LOGOUT);

                replyCode = cancelModem.readInt();
                switch(replyCode)
                {

                case RP_OKAY:
                case RP_ERROR:{}
                }
            }
            catch (ManagerModemException ex)
            {

            }

        }
        catch (ManagerModemException ex)
        {
            // The underlying cause is printed before it is wrapped as 90066 and rethrown. A
            // ManagerException thrown above is not caught here and reaches the caller directly.
            Throwable cause = ex.getCause();
            if (cause != null)
            {
                cause.printStackTrace();
            }
            throw new ManagerException(90066, ex);
        }

        // Reached only when no exception escaped the steps above.
        if (cancelModem != null)
        {
            cancelModem.close();
        }

        // Always true here; every failure surfaces as an exception instead.
        return true;

    }

    /**
     * Gets the session ID from the last executed command.
     * @return int The session ID
     */
    public static int getSessionID()
    {
        return _sessionID;
    }

    /**
     * This will expose the current modem to external classes. 
     * This must be used very carefully by external objects. Must protect 
     * it from simultaneous access.
     */
    static MODEM getMODEM()
    {
        // The command methods lock ManagerAPI.class. External code that uses this modem while
        // holding that same monitor cannot interleave with a running command.
        return _syncModem;
    }

    /**
     * Returns true if the current command has been canceled.
     * This is reset to false when multiple command mode is turned off. <br/>
     * Calling this does not mark the session as canceled. Use
     * cancelCurrentCommand() for this.
     * <br/>
     * <br/>
     * <b>Warning:</b> cancelling a command will kill the current 
     * session with the manager.
     */
    public static boolean isCanceled()
    {
        return _isCanceled;
    }

    public static boolean isMultipleCommandMode()
    {
        return _isMultipleCommandMode;
    }

    /**
     * The flag is set before the UI is notified. Turning the mode off is the only place the
     * canceled flag is cleared, so a cancel stays in force until then.
     */
    public static void setMultipleCommandMode(boolean inMode)
    {
        _isMultipleCommandMode = inMode;
        BasicUI apiUI = ManagerAPI.instance().getAPIUI();
        if (!inMode)
        {
            apiUI.apiMultipleCommandModeOff();

            //clear canceled flag if it's set
            if (_isCanceled)
            {
                _isCanceled = false;
            }
        }
        else
        {
            apiUI.apiMultipleCommandModeOn();
        }
    }

    /**
     * Verify a target table exists
     * @param theExecServer the com.elnetec.dfdm.datamodel.ExecutionServer object representing
     * the execution server to host the DFM session.
     *
     * @return boolean which is true if the table exists, false otherwise.
     */
    public static synchronized boolean verifyTableExists(ExecutionServer theExecServer, final int theToken, final String theSchema, final String theTableName)
        throws CWException
    {
        // Resolved before the command is built and outside run(), so the host and port are fixed
        // for the exchange. If resolution throws, nothing is sent on the modem.
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_VERIFY_TABLE_EXISTS)
        {
            public void run()
            {
                // Stays false for any reply other than a 500 carrying true.
                boolean ret = false;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_VERIFY_TABLE_EXISTS);
                    // Host and port of the resolved execution server go first, then the token,
                    // schema and table name.
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theSchema);
                    _syncModem.writeString(theTableName);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {
                    case RP_OKAY:
                    {
                        ret = _syncModem.readBoolean();
                        break;
                    }
                    case RP_ERROR:
                    {
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90039, cwex));
                        return;
                    }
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
               setResultBoolean(ret);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultBoolean();
    }
    
    /**
     * Verifies an object specified in XML exists presently
     * 
     * @param theExecServer
     * @param theToken
     * @param theFQRecName
     * @param theRecAsXml
     * @return boolean which is true if exists, false otherwise.
     * @throws CWException
     */
    public static synchronized boolean verifyDataObjectExists(ExecutionServer theExecServer, final int theToken, final String theFQRecName, final String theRecAsXml)
    throws CWException
    {
        // Same exchange as verifyTableExists, with command 355, and the record's name and XML in
        // place of schema and table.
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_VERIFY_DATA_OBJECT_EXISTS)
        {
            public void run()
            {
                // Stays false for any reply other than a 500 carrying true. A 501 or modem failure
                // is recorded as 90039, the same code as verifyTableExists.
                boolean ret = false;
                
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_VERIFY_DATA_OBJECT_EXISTS);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theFQRecName);
                    _syncModem.writeString(theRecAsXml);
                    
                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {
                    case RP_OKAY:
                    {
                        ret = _syncModem.readBoolean();
                        break;
                    }
                    case RP_ERROR:
                    {
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90039, cwex));
                        return;
                    }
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
                setResultBoolean(ret);
            }
        };
       
        instance().executeAPICommand(command);
       
        return command.getResultBoolean();
    }
    
    /**
     * Verifies an object specified in XML exists and is readable
     * 
     * @param theExecServer
     * @param theToken
     * @param theFQRecName
     * @param theRecAsXml
     * @return boolean which is true if readable, false otherwise.
     * @throws CWException
     */
    public static synchronized boolean verifyDataObjectReadable(ExecutionServer theExecServer, final int theToken, final String theFQRecName, final String theRecAsXml)
    throws CWException
    {
        // Same exchange as verifyDataObjectExists, but with command 356, which asks whether the
        // record is readable rather than whether it exists.
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_VERIFY_DATA_OBJECT_READABLE)
        {
            public void run()
            {
                boolean ret = false;
                
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_VERIFY_DATA_OBJECT_READABLE);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theFQRecName);
                    _syncModem.writeString(theRecAsXml);
                    
                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {
                    case RP_OKAY:
                    {
                        ret = _syncModem.readBoolean();
                        break;
                    }
                    case RP_ERROR:
                    {
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90039, cwex));
                        return;
                    }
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
                setResultBoolean(ret);
            }
        };
       
        instance().executeAPICommand(command);
       
        return command.getResultBoolean();
    }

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
        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_VERIFY_DATA_OBJECT_MODIFIABLE)
        {
            public void run()
            {
                boolean ret = false;

                try
                {
                    // Discards leftover input from any earlier exchange so that the status read
                    // below belongs to this request.
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_VERIFY_DATA_OBJECT_MODIFIABLE);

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
                        case RP_OKAY:
                            ret = _syncModem.readBoolean();
                            break;
                        case RP_ERROR: // Error occurred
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
                    _syncModem.writeInt(RQ_GET_DELIMITED_FILE_DATA);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theConnectionName);
                    _syncModem.writeString(theConnectionXML);

                    switch (_syncModem.readInt())
                    {
                        case RP_OKAY:
                            // The encoding is appended to the caller's buffer rather than
                            // replacing its contents. A buffer that already holds text ends up
                            // holding both values joined together.
                            encoding.append(_syncModem.readString());
                            // The encoding string comes before the bytes in the reply, so the two
                            // reads must stay in this order.
                            byteArray = _syncModem.readBytes();
                            break;

                        case RP_ERROR: // Error occurred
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

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_DELIMITED_FILE_MAX_SIZES)
        {
            public void run()
            {
                // Stays null unless the Manager answers 500.
                Vector<Integer> maxSizes = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_DELIMITED_FILE_MAX_SIZES);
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
                        case RP_OKAY:
                            // Per the method contract, one maximum length per field in the
                            // delimited file.
                            maxSizes = _syncModem.readIntegerVector();
                            break;

                        case RP_ERROR: // Error occurred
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

        ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_EXTRACT_FILES)
        {
            public void run()
            {
                boolean isValid = false;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_REMOVE_EXTRACT_FILES);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(filePath);

                    switch (_syncModem.readInt())
                    {
                        case RP_OKAY:
                            // The success status carries no payload for this request. The status
                            // itself is the answer.
                            isValid = true;
                            break;
                        case RP_ERROR: // Error occurred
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
            ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_ATTRIBUTE_VALUES_FOR_OBJECT_TYPE)
            {
                public void run()
                {
                    // Stays 0 if the status is neither 500 nor 501.
                    int listSize = 0;

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(RQ_LIST_ATTRIBUTE_VALUES_FOR_OBJECT_TYPE);
                        // Send attribute get request.
                        _syncModem.writeString(objectType);
                        _syncModem.writeString(attrName);

                        switch (_syncModem.readInt())
                        {
                            case RP_OKAY:
                                // The returned count is the integer the Manager sends. It is not
                                // compared with the number of strings actually added below.
                                listSize = _syncModem.readInt();
                                // The strings are appended to the caller's list, which is not
                                // cleared first, so entries already in it are kept.
                                theAttrValueListRef.addAll(_syncModem.readStringVector());
                                break;

                            case RP_ERROR: // Error occurred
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

            ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJECTS_ALL_ATTRIBUTES)
            {
                public void run()
                {
                    // Starts empty, so an unrecognised status returns an empty list rather than
                    // null.
                    List<RepositoryObject> objList = new ArrayList<RepositoryObject>();

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(RQ_LIST_OBJECTS_ALL_ATTRIBUTES);
                        // Send attribute get request.
                        _syncModem.writeString(objType);
                        _syncModem.writeString(owner);
                        // The integer follows the owner as part of the request layout the Manager
                        // reads.
                        _syncModem.writeInt(0);

                        switch (_syncModem.readInt())
                        {
                            case RP_OKAY:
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
                            case RP_ERROR: // Error occurred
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

            ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_SAMPLE_FUNCTION_VALUES)
            {
                public void run()
                {
                    int listSize = 0;

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(RQ_SAMPLE_FUNCTION_VALUES);
                        _syncModem.writeString(execInfo.getHost());
                        _syncModem.writeInt(execInfo.getPort() );

                        _syncModem.writeString(functionXML);
                        // The maximum number of values to return is sent after the function XML.
                        _syncModem.writeInt(valueCount);

                        switch (_syncModem.readInt())
                        {
                            case RP_OKAY:
                                listSize = _syncModem.readInt();
                                // The strings are appended to the caller's list, which is not
                                // cleared first. The returned count is the one read just above,
                                // not the list size.
                                theValueListRef.addAll(_syncModem.readStringVector());
                                break;

                            case RP_ERROR: // Error occurred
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


            ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_DATAINSTANCE_LIST_WITH_METADATA)
            {
                public void run()
                {
                    // Starts as an empty string, so an unrecognised status returns "" rather than
                    // null.
                    String updatedDataInstanceList = new String();

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(RQ_GET_DATAINSTANCE_LIST_WITH_METADATA);
                        _syncModem.writeString(execInfo.getHost());
                        _syncModem.writeInt(execInfo.getPort() );

                        _syncModem.writeString(dataIntanceList);
                        _syncModem.writeString(specificationType);

                        switch (_syncModem.readInt())
                        {
                            case RP_OKAY:
                                updatedDataInstanceList = _syncModem.readString();
                                break;

                            case RP_ERROR: // Error occurred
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

            ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_LOADER_SOURCE_DEFINITION)
            {
                public void run()
                {
                    // Stays null unless the Manager answers 500.
                    String sourceDefnSummary = null;

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(RQ_GET_LOADER_SOURCE_DEFINITION);

                        _syncModem.writeString(execInfo.getHost());
                        _syncModem.writeInt(execInfo.getPort());
                        _syncModem.writeString(filePath);

                        switch (_syncModem.readInt())
                        {
                            case RP_OKAY:
                                sourceDefnSummary = _syncModem.readString();
                                break;
                            case RP_ERROR: // Error occurred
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

            ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_LOADER_TARGET_DATAINSTANCE_LIST)
            {
                public void run()
                {
                    // Starts as an empty Vector, so an unrecognised status returns an empty list.
                    List<String> targetObjectDefinitionList = new Vector<String>();

                    try
                    {
                        _syncModem.purgeInputStream();
                        _syncModem.writeInt(RQ_GET_LOADER_TARGET_DATAINSTANCE_LIST);

                        _syncModem.writeString(execInfo.getHost());
                        _syncModem.writeInt(execInfo.getPort());
                        // Source list, target connection and execution type are sent in this fixed
                        // order.
                        _syncModem.writeString(sourceDataInstanceListXml);
                        _syncModem.writeString(targetConnectionXml); 
                        _syncModem.writeString(executionType);

                        switch (_syncModem.readInt())
                        {
                            case RP_OKAY:
                                // Replaces the initial empty list with the one read from the
                                // reply.
                                targetObjectDefinitionList = _syncModem.readStringVector();
                                break;

                            case RP_ERROR: // Error occurred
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

       ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RETRIEVE_REP_LIST)
       {
            public void run()
            {
                // Stays null unless the reply parses successfully.
                RepositoryInfoEntrySet incomingRies = null;

                try
                {
                    _syncModem.purgeInputStream();
                    // This request sends only its code, with no execution server or arguments.
                    _syncModem.writeInt(RQ_RETRIEVE_REP_LIST);

                    switch (_syncModem.readInt())
                    {
                        case RP_OKAY:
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
                        case RP_ERROR: // Error occurred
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

       ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_REPOSITORY_ENTRY_BY_NAME)
       {
            public void run()
            {
                RepositoryInfoEntry incomingRie = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_REPOSITORY_ENTRY_BY_NAME);
                    // Only the repository name follows the request code. No execution server is
                    // sent.
                    _syncModem.writeString(theReposName);

                    switch (_syncModem.readInt())
                    {
                        case RP_OKAY:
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
                        case RP_ERROR: // Error occurred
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

       ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_ZIP_FILE_ENTRY_SET)
       {
            public void run()
            {
                // Stays null on an unrecognised status or a caught parse failure.
                RepositoryObjectEntrySet roes = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(RQ_GET_ZIP_FILE_ENTRY_SET);
                    // Only the zip file name follows the request code.
                    _syncModem.writeString(sourceName);

                    switch (_syncModem.readInt())
                    {
                        case RP_OKAY:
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
                        case RP_ERROR: // Error occurred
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

	/**
	 * Returns a RepositoryObjectEntrySet containing RepositoryObjectEntry objects representing the DataFactory objects
	 * specified by the search attributes given.
	 * 
	 * @param theObjTypes
	 * 		The set of DataFactory object types to search against such as "Business Function".
	 * @param theOwner 
	 * 		The owner of the object entries being retrieved.
	 * @param theObjTypesWithChildren
	 *      	The set of DataFactory object types that have children such as "Data Definition Domain".
	 * @param theBegDate 
	 * 		The start date of the date range to search for children by date.
	 * @param theEndDate 
	 * 		The end date of the date range to search for children by date.
	 * @return RepositoryObjectEntrySet - A set of repository objects that satisfy the specified search attributes.
	 * @throws CWException
	 */
	public static synchronized RepositoryObjectEntrySet getRepObjEntrySetMultipleTypesWithChildren(final Vector<String> theObjTypes, final String theOwner, 
			final Vector<String> theObjTypesWithChildren, final int theBegDate, final int theEndDate) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_REP_OBJ_ENTRY_SET_MULTIPLE_TYPES_WITH_CHILDREN) {
			public void run() {
				// Stays null unless a 500 reply is parsed.
				RepositoryObjectEntrySet roes = null;
				try
				{
					// Discard any bytes still waiting on the modem's input before sending, so the
					// reply code read below belongs to this request and not to an earlier
					// exchange. Every command does this first.
					_syncModem.purgeInputStream();
					// This op code must equal the one passed to ManagerAPIRunnable above. The
					// manager layer reads the fields that follow in exactly this order, so
					// reordering, adding or dropping a write breaks the request.
					_syncModem.writeInt(RQ_GET_REP_OBJ_ENTRY_SET_MULTIPLE_TYPES_WITH_CHILDREN);
					_syncModem.writeStringVector(theObjTypes);
					_syncModem.writeString(theOwner);
					_syncModem.writeStringVector(theObjTypesWithChildren);
					_syncModem.writeInt(theBegDate);
					_syncModem.writeInt(theEndDate);
					int replyCode = _syncModem.readInt();
					// Only 500 (a success payload follows) and 501 (an XML-serialized CWException
					// follows) are handled. Any other code leaves the switch with no exception
					// recorded and a null result.
					switch (replyCode)
					{
					case RP_OKAY:
						try {
							roes = (RepositoryObjectEntrySet) RepositoryObjectEntrySet.unmarshal(_syncModem.readString());
						} catch (IOException iex) {
							setResultCWException(new ManagerException(90083, iex));
						} catch (SAXException saxEx) {
							setResultCWException(new ManagerException(90083, saxEx));
						}
						break;
					case RP_ERROR:
						// The error text is read in full before it is wrapped, so no part of this
						// reply is left on the stream for the next command.
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						// The requested object types go into the exception as its message
						// arguments.
						setResultCWException(new ManagerException(90083, theObjTypes.toArray(), cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90083, theObjTypes.toArray(), ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultRepositoryObjectEntrySet(roes);
			}
		};
		// run() stores either a result or an exception on the command. The getter below reads
		// whatever run() stored.
		instance().executeAPICommand(command);
		return command.getResultRepositoryObjectEntrySet();
	}
	
	/**
	 * Sends the specified roes object to the manager layer, which returns a new roes object containing only one
	 * RepositoryObjectEntry object per unique repObj id.
	 * 
	 * @param theRoes 
	 * 		- The RepositoryObjectEntrySet that contains RepositoryObjectEntry objects to be examined.
	 * @return RepositoryObjectEntrySet - Returns a RepositoryObjectEntrySet that contains only one RepositoryObjectEntry per unique repository object id
	 * 		in it.
	 * @throws CWException
	 */
	public static synchronized RepositoryObjectEntrySet checkDuplicateEntries(final RepositoryObjectEntrySet theRoes) throws CWException
	{
		// The manager layer answers with a set holding one entry per unique repository object id.
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_CHECK_DUPLICATE_ENTRIES) {
			public void run() {
				RepositoryObjectEntrySet roes = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_CHECK_DUPLICATE_ENTRIES);
					StringBuffer sBuf = new StringBuffer();
					// The whole entry set is marshalled into one string and sent as a single
					// field.
					theRoes.marshal(sBuf);
					_syncModem.writeString(sBuf.toString());
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						try {
							roes = (RepositoryObjectEntrySet) RepositoryObjectEntrySet.unmarshal(_syncModem.readString());
						} catch (IOException iex) {
							setResultCWException(new ManagerException(90084, iex));
						} catch (SAXException saxEx) {
							setResultCWException(new ManagerException(90084, saxEx));
						}
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90084, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90084, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultRepositoryObjectEntrySet(roes);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultRepositoryObjectEntrySet();
	}
	
	/**
	 * Retrieves the list of available drivers from the Execution Server.
	 * 
	 * @param theExecServer 
	 * 		The Execution Server that will return the drivers
	 * @param theDriverList
	 * 		The Vector that will populate with the drivers names.
	 * @return int The number of drivers retrieved.
	 * @throws CWException
	 */
	public static synchronized int getDriverList(final ExecutionServer theExecServer, final Vector<String> theDriverList) throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		// Runs on the calling thread before the command is built, so host and port are settled
		// before anything is written to the modem.
		resolveExecutionServer(execInfo, theExecServer);
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_DRIVER_LIST) {
			public void run() {
				// Stays 0 if the reply code is neither 500 nor 501.
				int driverCount = 0;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_DRIVER_LIST);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						driverCount = _syncModem.readInt();
						// Names are appended to the caller's vector, and entries already in it are
						// kept. The returned count is the value the server sent, not the vector's
						// size.
						theDriverList.addAll(_syncModem.readStringVector());
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						// A server-reported error uses a different message code (90012) from a
						// modem failure (90085).
						setResultCWException(new ManagerException(90012, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90085, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				// Reached only on a 500 reply or an unhandled reply code, because both error paths
				// return early.
				setResultInt(driverCount);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultInt();
	}
	
	/**
	 * Retrieves a ComparePro set from the specified repositories.
	 * 
	 * @param theSpecRep
	 * 		The specification repository that contains the specification from which to retrieve the set.
	 * @param theResultsRep
	 * 		The results repository whose contents are placed in the returned SetMetaData object.
	 * @param theObjId
	 * 		The ID of the CPSet object to retrieve from the spec repository.
	 * @return SetMetaData
	 * 		Returns the set read from the repositories.
	 * @throws CWException
	 */
	public static synchronized SetMetaData getCompareProSetFromRepository(final String theSpecRep, final String theResultsRep, final int theObjId) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COMPAREPRO_SET) {
			public void run() {
				SetMetaData results = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_COMPAREPRO_SET);
					_syncModem.writeString(theSpecRep);
					_syncModem.writeString(theResultsRep);
					_syncModem.writeInt(theObjId);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						try {
							String ret = _syncModem.readString();
							results = (SetMetaData) SetMetaData.unmarshal(ret);
						} catch (IOException iex) {
							// A payload that fails to parse gets 90075, while a server error or
							// modem failure gets 90035.
							setResultCWException(new ManagerException(90075, iex));
						} catch (SAXException saxEx) {
							setResultCWException(new ManagerException(90075, saxEx));
						}			
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90035, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90035, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultSetMetaData(results);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultSetMetaData();
	}
	
	/**
	 * Retrieves a list of specific ComparePro set results from the specified repository.
	 * 
	 * @param theResultsRep
	 * 		The results repository that contains the saved results objects.
	 * @param theObjIdList
	 * 		The IDs of the CPSet Results objects to retrieve from the results repository.
	 * @return SetMetaData
	 * 		Returns the set results read from the repository.
	 * @throws CWException
	 */
	public static synchronized SetMetaData getCompareProSetResultsFromRep(final String theResultsRep, final Vector<Integer> theObjIdList) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_COMPAREPRO_SET_RESULTS_STRUCT) {
			public void run() {
				SetMetaData results = null;
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_COMPAREPRO_SET_RESULTS_STRUCT);
					_syncModem.writeString(theResultsRep);
					// The ids are sent as one integer vector field after the repository name.
					_syncModem.writeIntegerVector(theObjIdList);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
					case RP_OKAY:
						try {
							String ret = _syncModem.readString();
							results = (SetMetaData) SetMetaData.unmarshal(ret);
						} catch (IOException iex) {
							setResultCWException(new ManagerException(90075, iex));
						} catch (SAXException saxEx) {
							setResultCWException(new ManagerException(90075, saxEx));
						}
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90035, cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90035, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultSetMetaData(results);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultSetMetaData();
	}

	/**
	 * Retrieves all ComparePro Set Result objects stored in the results repository for the given user.
	 * 
	 * @param theOwner
	 * 		The owner of the objects to be listed in the returned list
	 * @return ResultsObjectEntrySet
	 * 		Returns a list of the CPSet result objects stored in the results repository.  
	 * @throws CWException
	 */
	public static synchronized ResultsObjectEntrySet listCompareProSetResultsObjects(final String theOwner) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_COMPAREPRO_SET_RESULTS_OBJS) {
			public void run() {
				ResultsObjectEntrySet roes = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_LIST_COMPAREPRO_SET_RESULTS_OBJS);
					_syncModem.writeString(theOwner);
					// A fixed 0 is part of this request's layout even though no parameter feeds
					// it. Removing it would shift every field the manager layer reads after the
					// owner.
					_syncModem.writeInt(0);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						try {
							String ret = _syncModem.readString();
							roes = (ResultsObjectEntrySet) ResultsObjectEntrySet.unmarshal(ret);
						} catch (IOException e) {
							// Unlike the other commands, an unmarshal failure here is thrown
							// instead of recorded. Control never reaches the result setter below.
							throw new ManagerException(90079, e);
						} catch (SAXException e) {
							throw new ManagerException(90079, e);
						}
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						// The exception's message argument is this fixed label rather than a
						// caller value.
						setResultCWException(new ManagerException(90022, new String[] {"ComparePro Set Results"}, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90022, new String[] {"ComparePro Set Results"}, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultObjectEntrySet(roes);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultObjectEntrySet();
	}
	
	/**
	 * Retrieves an ArrayList of RepositoryObjectType objects from the
	 * DataFactory Manager's layer.
	 * 
	 * @return List
	 * 		Returns an ArrayList of RepositoryObjectType objects.  
	 * @throws CWException
	 */
	public static synchronized List<RepositoryObjectType> listAllRepObjectTypes() throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJTYPES_ALL) {
			public void run() {
				// The list is created before the exchange, so a success reply with a zero count
				// returns an empty list, not null.
				List<RepositoryObjectType> repObjectTypeList = new ArrayList<RepositoryObjectType>();
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_LIST_OBJTYPES_ALL);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						// The reply is count-prefixed, and each entry is read as its own XML
						// string.
						int repObjectTypeCount = _syncModem.readInt();
						for(int i=0; i<repObjectTypeCount; i++) {
							RepositoryObjectType repObjType = RepositoryObjectType.fromXMLString(_syncModem.readString());
							repObjectTypeList.add(repObjType);
						}
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95189, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95189, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListRepositoryObjectType(repObjectTypeList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultListRepositoryObjectType();
	}

	/**
	 * Retrieves an ArrayList of discoverable RepositoryObjectType objects from the
	 * DataFactory Manager's layer.
	 * 
	 * @param discoverable
	 * 		The object type to list (e.g. "ALL" (any type) or "Business Function").
	 * @return List
	 * 		Returns an ArrayList of RepositoryObjectType objects.  
	 * @throws CWException
	 */
	public static synchronized List<RepositoryObjectType> listAllDiscoverableRepObjectTypes(final String discoverable) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJTYPES_DISCOVERABLE) {
			public void run() {
				List<RepositoryObjectType> repObjectTypeList = new ArrayList<RepositoryObjectType>();
				try
				{
					_syncModem.purgeInputStream();
					// The type string is sent as given; per the method contract, "ALL" asks for
					// any type.
					_syncModem.writeInt(RQ_LIST_OBJTYPES_DISCOVERABLE);
					_syncModem.writeString(discoverable);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						int repObjectTypeCount = _syncModem.readInt();
						for(int i=0; i<repObjectTypeCount; i++) {
							RepositoryObjectType repObjType = RepositoryObjectType.fromXMLString(_syncModem.readString());
							repObjectTypeList.add(repObjType);
						}
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95189, cwex));
						return;
					}
				} catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95189, ex));
					return;
				} catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListRepositoryObjectType(repObjectTypeList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultListRepositoryObjectType();
	}

	/**
	 * Retrieves an ArrayList of discoverable RepositoryObjectType objects for multiple object types from the
	 * DataFactory Manager's layer.
	 * 
	 * @param theObjTypes
	 * 		The object types to list.
	 * @return List
	 * 		Returns an ArrayList of RepositoryObjectType objects.  
	 * @throws CWException
	 */
	public static synchronized List<RepositoryObjectType> listMultipleTypesDiscoverableRepObjectTypes(final Vector<String> theObjTypes) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJTYPES_DISCOV_MULTITYPES) {
			public void run() {
				List<RepositoryObjectType> repObjectTypeList = new ArrayList<RepositoryObjectType>();
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_LIST_OBJTYPES_DISCOV_MULTITYPES);
					// The whole type list is sent as one string vector field.
					_syncModem.writeStringVector(theObjTypes);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						int repObjectTypeCount = _syncModem.readInt();
						for(int i=0; i<repObjectTypeCount; i++) {
							RepositoryObjectType repObjType = RepositoryObjectType.fromXMLString(_syncModem.readString());
							repObjectTypeList.add(repObjType);
						}
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95189, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95189, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListRepositoryObjectType(repObjectTypeList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultListRepositoryObjectType();
	}

	/**
	 * Retrieves a list of objects that are linked to the specified object. The returned
	 * list contains information about the objects that are linked to specified object, such
	 * as the name of the object, the DataFactory object type, and the object ID.
	 * The objects list returned will be of the type specified. 
	 * 
	 * @param theObjType
	 * 		The type of the object specified by the theObjName parameter.
	 * @param theObjName
	 * 		The name of the object to retrieve linked objects for
	 * @param theLinkedObjType
	 * 		The object linked to the object specified by the theObjName parameter must be
	 * 		of the type specified by this parameter in order to be included in the returned object list.
	 * @return ObjectList 
	 * 		The ObjectList object is returned and contains RepositoryObject objects. A 
	 * 		RepositoryObject contains the name of the repository object, the object ID, and the
	 * 		object type.
	 * @throws CWException
	 */
	public static synchronized ObjectList listLinkedObjectsOfType(final String theObjType, final String theObjName, final String theLinkedObjType) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_LINKED_OBJS_BY_TYPE) {
			public void run() {
				ObjectList objList = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_LIST_LINKED_OBJS_BY_TYPE);
					_syncModem.writeString(theObjType);
					_syncModem.writeString(theObjName);
					_syncModem.writeString(theLinkedObjType);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						// The reply is a single XML string that is turned directly into the object
						// list.
						objList = ObjectList.fromXMLString(_syncModem.readString());
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90022, new String[] {theLinkedObjType}, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90022, new String[] {theLinkedObjType}, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultObjectList(objList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultObjectList();
	}
	
	/**
	 * Returns a list of all the objects of the type given from the DataFactory Repository.
	 * 
	 * @return ObjectList 
	 * 		The ObjectList object is returned and contains RepositoryObject objects. A 
	 * 		RepositoryObject contains the
	 * 		name of the repository object, the object ID, and the object type.
	 * @param theObjType
	 * 		The type of objects to retrieve such as Business Function.
	 * @param theOwner
	 * 		The owner of the objects to be retrieved from the repository
	 * @param theOrderBy
	 * 		The order by of the object list.
	 * @throws CWException
	 */
	public static synchronized ObjectList listRepObjectsOfTypeId(final String theObjType, final String theOwner, final int theOrderBy) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_OBJS_BY_TYPE_ID) {
			public void run() {
				ObjectList objList = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_LIST_OBJS_BY_TYPE_ID);
					_syncModem.writeString(theObjType);
					_syncModem.writeString(theOwner);
					// The order-by value is passed through unchanged as an int field.
					_syncModem.writeInt(theOrderBy);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						// The reply is a single XML string that is turned directly into the object
						// list.
						objList = ObjectList.fromXMLString(_syncModem.readString());
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90022, new String[] {theObjType}, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90022, new String[] {theObjType}, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultObjectList(objList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultObjectList();
	}
	
	/**
	 * Retrieves a repository object with all of its attribute name/value 
	 * pairs from the DataFactory Manager's layer.
	 * 
	 * @return RepositoryObject
	 * 		Returns a repository object with its ID, type, name, owner, create and
	 * 		update dates, description and its list of attributes.  
	 * @param theObjName
	 * 		The name of the object to retrieve from the repository
	 * @param theObjType
	 * 		The type of object being retrieved such as Business Function
	 * @throws CWException
	 */
	public static synchronized RepositoryObject getObjWithAttrsFromRep(final String theObjName, final String theObjType) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_OBJECT_WITH_ATTRS_BY_TYPE) {
			public void run() {
				RepositoryObject repObj = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_OBJECT_WITH_ATTRS_BY_TYPE);
					_syncModem.writeString(theObjName);
					_syncModem.writeString(theObjType);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						// The success payload is positional: id, type, name, owner, create date,
						// update date and description. After these come an attribute count and
						// that many name/value string pairs. The reads must stay in this order.
						repObj = new RepositoryObject();
						repObj.setRepObjectId(_syncModem.readInt());
						repObj.setRepObjectType(_syncModem.readString());
						repObj.setRepObjectName(_syncModem.readString());
						repObj.setOwner(_syncModem.readString());
						repObj.setCreateDate(_syncModem.readInt());
						repObj.setUpdateDate(_syncModem.readInt());
						repObj.setDescription(_syncModem.readString());
						// A count of zero or less reads no pairs and leaves the object without
						// attributes.
						int attrCount = _syncModem.readInt();
						for(int i=0; i<attrCount; i++) {
							String attrName = _syncModem.readString();
							String attrValue = _syncModem.readString();
							repObj.setAttribute(attrName, attrValue);
						}
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90023, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90023, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultRepositoryObject(repObj);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultRepositoryObject();
	}
	
	/**
	 * Checks if the repository tables exist.
	 * 
	 * @param theConnString
	 * 		The database connection string for the repository.
	 * @return Vector
	 * 		The two strings returned by the manager layer.
	 * @throws CWException
	 */
	public static synchronized Vector<String> doRepositoryTablesExist(final String theConnString) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_DO_REPOSITORY_TABLES_EXIST) {
			public void run() {
				Vector<String> repTables = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_DO_REPOSITORY_TABLES_EXIST);
					_syncModem.writeString(theConnString);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						// The reply carries exactly two strings, so the returned vector always has
						// two entries on success.
						repTables = new Vector<String>();
						repTables.add(_syncModem.readString());
						repTables.add(_syncModem.readString());
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95190, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95190, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultVectorString(repTables);
			}	
		};
		instance().executeAPICommand(command);
		return command.getResultVectorString();
	}
	
	/**
	 * Gets the repository version.
	 * 
	 * @param theConnString
	 * 		The database connection string for the repository.
	 * @throws CWException
	 */
	public static synchronized String getRepositoryVersion(final String theConnString) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GET_REPOSITORY_VERSION) {
			public void run() {
				String version = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(RQ_GET_REPOSITORY_VERSION);
					_syncModem.writeString(theConnString);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case RP_OKAY:
						// The version is returned exactly as the string the server sent.
						version = _syncModem.readString();
						break;
					case RP_ERROR:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95190, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95190, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultString(version);
			}	
		};
		instance().executeAPICommand(command);
		return command.getResultString();
	}

	/**
	 * This sends the connection string, file name and catchErrors flag, in that order. Success has
	 * no payload, and errors are raised as ManagerException 95190 from executeAPICommand.
	 */
	public static synchronized void performDDLOperations(final String theConnString, final String theFileName, final boolean catchErrors) throws CWException {
	    // Create an anonymous class that performs the operation we want
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_PERFORM_DDL_OPERATIONS) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                // The request code written here must equal the code given to the runnable's
	                // constructor. Every request in this class keeps the two identical.
	                _syncModem.writeInt(RQ_PERFORM_DDL_OPERATIONS);
	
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
	                    case RP_OKAY: // Successful
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_CREATE_REPOSITORY_TABLES) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_CREATE_REPOSITORY_TABLES);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	                
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case RP_OKAY: // Successful
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_REMOVE_REPOSITORY_TABLES) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_REMOVE_REPOSITORY_TABLES);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	                
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case RP_OKAY: // Successful
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_DOES_DATABASE_EXIST) {
	        public void run() {
	            boolean exists = false;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_DOES_DATABASE_EXIST);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	                
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                // The boolean payload follows only a 500 reply. A 501 carries the XML error
	                // string instead, so each branch must read exactly what the server sent.
	                switch (replyCode) {
	                    case RP_OKAY:
	                        // read boolean code
	                    	exists = _syncModem.readBoolean();
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_DOES_JDBC_DATABASE_EXIST) {
	        public void run() {
	            boolean exists = false;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_DOES_JDBC_DATABASE_EXIST);
	
		            // send connection String
	                _syncModem.writeString(theConnString);
	              
		            // send userName String
	                _syncModem.writeString(userName);
	                
		            // send password String
	                _syncModem.writeString(password);
	                
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case RP_OKAY:
	                        // read boolean code
	                    	exists = _syncModem.readBoolean();
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_GET_CDE_VERSION) {
	        public void run() {
	            String response = null;
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(EXEC_RQ_GET_CDE_VERSION);
					// send host
					_syncModem.writeString(execInfo.getHost());
					// send port
					_syncModem.writeInt(execInfo.getPort());
					
	                // Get Response
	                int replyCode = _syncModem.readInt();
	                switch (replyCode) {
	                    case RP_OKAY:
	                        // read version string
	                        response = _syncModem.readString();
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_SET_DEFAULT_EXEC_SERVER) {
	        public void run() {
	            boolean set = false;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_SET_DEFAULT_EXEC_SERVER);

	                // send exec name
	                _syncModem.writeString(execServerName);
	                
	                // send exec repo
	                _syncModem.writeString(execServerRepo);
	                
	                // read reply code
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case RP_OKAY: // Successful
	                        set = true;
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_VISIBLE_REPOSITORIES) {
	        public void run() { 
	        	int repCount = 0;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_LIST_VISIBLE_REPOSITORIES);

	                // get response
	                int replyCode = _syncModem.readInt();
	                switch (replyCode) {
	                    case RP_OKAY:
	                    	//read response
	                    	repCount = _syncModem.readInt();		// number of repos
	                    	// The reply carries the count first, then the string vector. The count
	                    	// is returned as sent by the server and is not checked against the
	                    	// number of names read.
	                    	theRepositoryListRef.addAll(_syncModem.readStringVector()); // read string vector
	                    	break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_LIST_ALL_OWNERS) {
	        public void run() { 
	        	int ownerCount = 0;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_LIST_ALL_OWNERS);

	                // get response
	                int replyCode = _syncModem.readInt();
	                                
	                switch (replyCode) {
	                    case RP_OKAY:
	                    	//read response
	                    	ownerCount = _syncModem.readInt();		// number of owners
	                    	// The owner count precedes the string vector, as in the repository
	                    	// listing. Names are appended to the caller's list without clearing
	                    	// it.
	                    	theOwnersListRef.addAll(_syncModem.readStringVector()); // read string vector
	                    	break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_RENAME_OWNER_OBJECTS) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_RENAME_OWNER_OBJECTS);
	
		            // send password
	                _syncModem.writeString(thePassword);
	
		            // send theOldOwnerName
	                _syncModem.writeString(theOldOwnerName);
	
		            // send theNewOwnerName
	                _syncModem.writeString(theNewOwnerName);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case RP_OKAY: // Successful
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_DELETE_OWNER_OBJECTS) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_DELETE_OWNER_OBJECTS);
	
		            // send password
	                _syncModem.writeString(thePassword);
	
		            // send theOwnerName
	                _syncModem.writeString(theOwnerName);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case RP_OKAY: // Successful
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_CHANGE_REP_ADMIN_PASSWORD) {
	        public void run() {
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_CHANGE_REP_ADMIN_PASSWORD);
	
		            // send old password
	                _syncModem.writeString(theOldPassword);
	
		            // send new password
	                _syncModem.writeString(theNewPassword);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                    case RP_OKAY: // Successful
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_DELETE_TABLES) {
	        public void run() {
	            boolean isValid = false;
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(EXEC_RQ_DELETE_TABLES);
	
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
	                    case RP_OKAY: // Successful
	                        isValid = true;
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_SQL_EXEC) {
	        public void run() {
	 	        int resultsCount = 0;
	        	Vector<String> queryResults = new Vector<String>();
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(EXEC_RQ_SQL_EXEC);
	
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
	                    case EXEC_RP_OKAY: // Successful
	    					// read number of result rows
	                        resultsCount = _syncModem.readInt();
	                        //read response data
	                        queryResults.addAll(_syncModem.readStringVector());	// read string vector	                    	
	                        // The row count is stored as the int result, next to the vector result
	                        // set below. Callers get only the vector, but the count stays
	                        // available on the command.
	                        setResultInt(resultsCount);
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_SQL_UPDATE) {
	        public void run() {
	            int rowsAffected = 0;
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(EXEC_RQ_SQL_UPDATE);
	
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
	                    case EXEC_RP_OKAY: // Successful
	                    	// read number of rows affected
	                    	rowsAffected = _syncModem.readInt();
	                        break;
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(RQ_GEN_PRIVACY_MIGRATION_REPORT) {
	        public void run() {
	            String reportDir = "";
	            try {
	                // Send the request to Execution
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(RQ_GEN_PRIVACY_MIGRATION_REPORT);
	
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
	                    case RP_OKAY:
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
	                    case RP_ERROR:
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
	    ManagerAPIRunnable command = new ManagerAPIRunnable(EXEC_RQ_GET_SUPPORTED_CONN_TEMPLATES) {
	        public void run() {
	            ObjectList objList = null;
	            try {
	                // Send the request to Manager
	                _syncModem.purgeInputStream();
	                _syncModem.writeInt(EXEC_RQ_GET_SUPPORTED_CONN_TEMPLATES);
	
	                // send theOwner
	            	_syncModem.writeString(theOwner);
	            	
	                // send supported DB Types
	            	_syncModem.writeStringVector(supportedList);
	
	                // Get Response
	                int replyCode = _syncModem.readInt();
	
	                switch (replyCode) {
	                case RP_OKAY:
	                    // read response
	                    String data = _syncModem.readString();
	                    // This is parsed on the command's side, so a malformed payload surfaces as
	                    // the CWException caught below.
	                    objList = ObjectList.fromXMLString(data);
	                    break;
	                case RP_ERROR:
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
