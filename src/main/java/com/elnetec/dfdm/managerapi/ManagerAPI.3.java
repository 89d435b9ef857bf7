package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.communication.ConnectionException;
import com.elnetec.dfdm.communication.SocketFactory;
import com.elnetec.dfdm.communication.secure.SecureStoreIncorrectPasswordException;
import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;
import com.elnetec.dfdm.configurable.ISecurityProperties;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.managerapi.messageresources.MgrDictionary;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Vector;
import java.util.logging.Logger;

import javax.net.ssl.SSLHandshakeException;

/**
 * Every public call is static synchronized and runs as a command over the one shared _syncModem,
 * so only one request and reply pair is on the stream at a time. Each command writes its code and
 * arguments, then reads an int reply: 500 is success, 501 is followed by an XML string holding a
 * CWException.
 */
public final class ManagerAPI 
	implements MessageConst
{
	private static final Logger logger;
	
	private static final String	_userID;
	/** The IP address of the comm manager */
	private static String		_mgrHostIP;
	/** The name of the comm manager */
	private static String		_mgrHostName;
	/** The port of the comm manager */
	private static int			_mgrHostPort;
	/** Use IPC for local client/server communication if possible */
	private static boolean		_mgrUseIpcForLocalComm;

	private static int			_timeout;

	// synchronous modem - used by methods which affect internal variables that has
	// to be protected from multiple access
	private static MODEM _syncModem;

	// counts nested calls of ManagerAPI.loginByClient and ManagerAPI.logoutByClient
	private static int _clientsCounter;

	/**
	 * Set from the reply to a successful loginByClient.
	 */
	private static int	_sessionID;
	
	public static synchronized boolean stopSendingActiveProcessMessage(final int theSessionID, final String theSpecificationID, final String theExecServer)
			throws CWException
	{
			// Unlike the other commands, this one does not purge the input stream before writing.
			ManagerAPIRunnable command = new ManagerAPIRunnable(315)
			{
				public void run()
				{
					boolean isOkay = false;
					try
					{
						_syncModem.writeInt(315);
						_syncModem.writeInt(theSessionID);
						_syncModem.writeString(theSpecificationID);
						_syncModem.writeString(theExecServer);
						
						int replyCode = _syncModem.readInt();
						// any reply other than success carries the error as XML
						if (replyCode != 500)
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
				mod.writeInt(346);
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
		ManagerAPIRunnable command = new ManagerAPIRunnable(327)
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
					_syncModem.writeInt(327);
					_syncModem.writeInt(cmdTimeout);
					int replyCode = _syncModem.readInt();
					// Only 501 counts as failure; any other reply code is taken as success and
					// leaves no result.
					switch (replyCode)
					{
						case 501:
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
		ManagerAPIRunnable command = new ManagerAPIRunnable(302)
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
					_syncModem.writeInt(302);
					// the reply is read but not evaluated
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case 501:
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
		ManagerAPIRunnable command = new ManagerAPIRunnable(300)
		{
			public void run()
			{
				// Every login increments the counter and also sends 300, while only the final
				// logout is sent, so logins and logouts must stay paired.
				_clientsCounter++;
				
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(300);
					_syncModem.writeString(_userID);
						
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case 501:
						{
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90006, cwex));
							break;
						}
						case 500:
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
			
		ManagerAPIRunnable command = new ManagerAPIRunnable(312)
		{
			public void run()
			{
				boolean isValid = false;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(312);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
						
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90006, cwex));
							return;
						// Only 500 means valid; any other code except 501 gives false.
						case 500:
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
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(334, name)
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
						_syncModem.writeInt(334);
						_syncModem.writeString(theExecServerHost);
						_syncModem.writeInt(theExecServerPort);

						int replyCode = _syncModem.readInt();
						switch (replyCode)
						{
							case 501:
								CWException cwex = CWException.fromXMLString(_syncModem.readString());
								setResultCWException(new ManagerException(90006, cwex));
								return;
							case 500:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(311)
		{
			public void run()
			{
				boolean isValid = false;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(311);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(connName);
					_syncModem.writeString(connXML);
						
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case 501: {
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90007, cwex));
							return;
						}
						case 500:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(189)
		{
			public void run()
			{
				boolean isValid = false;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(189);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(connName);
					_syncModem.writeString(connXML);

					int replyCode = _syncModem.readInt();
					switch (replyCode) {
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90007, cwex));
							return;
						case 500:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(349)
		{
			public void run()
			{
				boolean hasPermission = false;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(349);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(connName);
					_syncModem.writeString(connXML);

					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(90044,
									cwex));
							return;
						case 500:
							final int permissions = _syncModem.readInt();
							// 224 grants and 225 denies; any other value leaves the result false.
							// There is no break after this inner switch, so control falls into the
							// outer default, which only breaks.
							switch(permissions)
							{
								case 224:
									hasPermission = true;
									break;
								case 225:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(402)
		{
			public void run()
			{
				// Also stays null when the reply code is neither 500 nor 501.
				String ksdsKeyProperties = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(402);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(connName);
					_syncModem.writeString(connXML);

					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							// Shares error code 90044 with verifyUserPermissions.
							setResultCWException(new ManagerException(90044,
									cwex));
							return;
						case 500:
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
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(403)
		{
			public void run()
			{
				// Stays null, not empty, when the reply code is neither 500 nor 501.
				Vector<String> dprProjects = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(403);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(pattern);
					_syncModem.writeString(repName);
						
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(92013, cwex));
							return;
						case 500:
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

		ManagerAPIRunnable command = new ManagerAPIRunnable(554)
		{
			public void run()
			{
				// Stays null, not empty, when the reply code is neither 500 nor 501.
				Vector<String> dprRepositories = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(554);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());

					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
						case 501:
							CWException cwex = CWException.fromXMLString(_syncModem.readString());
							setResultCWException(new ManagerException(92012, cwex));
							return;
						case 500:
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
		
		ManagerAPIRunnable command = new ManagerAPIRunnable(241)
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
					_syncModem.writeInt(241);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeString(ip);
					// The port is sent as a string, not an int as the execution server port is.
					_syncModem.writeString(port);
					
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(92014, cwex));
						return;
					case 500:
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

}
