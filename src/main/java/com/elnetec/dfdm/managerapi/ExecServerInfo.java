package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

/**
 * This encapsulates data about a remote Exec Server. It is intended to be used
 * by classes that need to obtain, store and pass along this information.
 * <p>
 * It provides serialization utilities, too.
 * 
 */
public class ExecServerInfo implements IXMLSerializable {

	/**
	 * Host on which the Exec Server is listening.
	 */
	private String _host;

	/**
	 * Port on which the server is listening.
	 */
	private int _port;

	/**
	 * Set if we're using host = LOCAL.
	 */
	private boolean _isLocal;

	/**
	 * Used to tell if the class has been set, yet.
	 */
	private static final int PORT_INVALID = -1;

	/**
	 * This identifies the meta-data object in the XML.
	 */
	private static final String OBJECT_TYPE = "EXEC_SVR_INFO";
	/**
	 * Attribute name for the host value in the meta-data object
	 */
	private static final String ATTR_HOST = "host";
	/**
	 * Attribute name for the port value in the meta-data object
	 */
	private static final String ATTR_PORT = "port";

	/**
	 * Used to indicate a special case where the server to connect to is local.
	 */
	private static final String LOCAL_SVR_HOSTNAME = "LOCAL";

	/**
	 * Create an Exec Server info with an invalid/un-initialized status. While it achieves the
	 * same results as using the other constructor below, it provides for a better
	 * self-documenting code.
	 */
	public ExecServerInfo() {
		// A null host and port -1 make isInitialized() false.
		this(null, PORT_INVALID);
	}

	/**
	 * Create an Exec Server info with the specified host and port.
	 */
	public ExecServerInfo(String host, int port) {
		_host = host;
		_port = port;

		// the host name "LOCAL" (in any case) marks the local server
		_isLocal = LOCAL_SVR_HOSTNAME.equalsIgnoreCase(_host);
	}

	/**
	 * Returns the host on which this process can be found.
	 */
	public String getHost() {
		return _host;
	}

	/**
	 * Returns the port on which this process is listening.
	 */
	public int getPort() {
		return _port;
	}

	/**
	 * Returns whether this is the local machine.
	 */
	public boolean isLocal() {
		return _isLocal;
	}

	public void setHost(String host) {
		this._host = host;
	}

	public void setPort(int port) {
		this._port = port;
	}

	public void setIsLocal(boolean isLocal) {
		this._isLocal = isLocal;
	}

	/**
	 * Nice way to check if this object is set up properly.
	 */
	public boolean isInitialized() {
		// Both a host and a port other than -1 are required.
		if (_host == null || _port == PORT_INVALID) {
			return false;
		}
		return true;
	}

	public String getObjectType() {
		return OBJECT_TYPE;
	}

	public void registerPackages() {
	}

	public void saveGuts(String name, XMLOutput out)
			throws XMLSerializationException {
		// Only host and port are written. The local flag is not serialized.
		out.put(ATTR_HOST, _host);
		out.put(ATTR_PORT, _port);
	}

	public void restoreGuts(String name, XMLInput in)
			throws XMLSerializationException {
		_host = (String)in.get(ATTR_HOST);
		// The current port is passed as the fallback, so a missing attribute keeps it.
		_port = in.get(ATTR_PORT, _port);
		_isLocal = LOCAL_SVR_HOSTNAME.equalsIgnoreCase(_host);
	}

	public void updateGuts(String name, XMLOutput out)
			throws XMLSerializationException {
		return;
	}

	/*
	 * Helpers
	 */

	/**
	 * Construct an Exec Server info object out of its serialized XML string.
	 */
	public static ExecServerInfo fromXMLString(String theXml)
			throws XMLSerializationException {
		XMLInput in = new XMLInput(theXml);
		try {
			// A failed registration is ignored, and the read below is attempted regardless.
			XMLInput.registerWithFactory(ExecServerInfo.class.getName());
		} catch (XMLSerializationException e) {
			// ignored
		}
		// Reads the object stored under EXEC_SVR_INFO and casts it to ExecServerInfo.
		return (ExecServerInfo) in.get(ExecServerInfo.OBJECT_TYPE);
	}

}
