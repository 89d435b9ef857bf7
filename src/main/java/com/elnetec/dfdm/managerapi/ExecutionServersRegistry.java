package com.elnetec.dfdm.managerapi;

import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.DefaultExecutionServer_ENUM;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.ExecutionServerSet;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServerInfoList;
import com.elnetec.dfdm.managerapi.preferences.IWorkbenchPreferenceChangeListener;
import com.elnetec.dfdm.managerapi.preferences.IWorkbenchPreferencesMonitor;
import com.elnetec.dfdm.managerapi.preferences.WorkbenchPreferencesMonitor;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import org.xml.sax.SAXException;

/**
 * The Class ExecutionServersRegistry.
 */
public class ExecutionServersRegistry implements IWorkbenchPreferenceChangeListener {
	private static final String		THIS_CLASS_NAME			= ExecutionServersRegistry.class.getName();
	private static Logger			logger					= Logger.getLogger(THIS_CLASS_NAME);
	/**
	 * The logger is declared above this line, so it is already set when the constructor's
	 * populate() may log; static fields are initialized in textual order.
	 */
	private static final ExecutionServersRegistry	instance		= new ExecutionServersRegistry();
	// The preferences key name that we are interested in
	private static final String		EXECSVR_PREF_NAME		= "enterprise.data.executionservers";

	// created on initialization and returned on getExecutionServerSet()
	private ExecutionServerSet		execSvrSet				= null;

	/**
	 * Gets the single instance of ExecutionServersRegistry.
	 *
	 * @return single instance of ExecutionServersRegistry
	 */
	public static final ExecutionServersRegistry getInstance() {
		return instance;
	}

	/**
	 * Instantiates a new execution servers registry.
	 */
	private ExecutionServersRegistry() {

		IWorkbenchPreferencesMonitor prefMonitor = WorkbenchPreferencesMonitor.getInstance();
		// The listener is registered before the first load, so a later change to this key calls
		// populate() again.
		prefMonitor.addListener(this, EXECSVR_PREF_NAME);

		populate();
	}

	/**
	 * Load the list of Execution Servers from the XML stored in the preferences and populate the
	 * execSvrSet member variable. If the preference is missing or cannot be parsed, the current
	 * set is left unchanged.
	 */
	private synchronized void populate() {

		IWorkbenchPreferencesMonitor prefMonitor = WorkbenchPreferencesMonitor.getInstance();
		String execSvrInfoListXml = prefMonitor.getPreference(EXECSVR_PREF_NAME);

		// A missing or empty preference keeps the current set. If nothing was ever loaded,
		// getExecutionServerSet() falls back to the default.
		if (execSvrInfoListXml == null || execSvrInfoListXml.isEmpty()) {
			return;
		}

		try {
			ExecutionServerInfoList serverInfoList =
													(ExecutionServerInfoList) DataModelBaseWithXML.unmarshal(execSvrInfoListXml);
			execSvrSet = serverInfoList.transformToExecutionServerSet();
		} catch (IOException				| SAXException e1) {
			// On a parse failure the previously loaded set, or null, stays in place.
			logger.severe("Failed to parse the list of " + "Execution Servers.");
		}
	}

	/**
	 * Provide the set List of Execution Servers in the system. It will return a set with a single
	 * default entry if no others exist.
	 *
	 * @return ExecutionServerSet
	 */
	public synchronized ExecutionServerSet getExecutionServerSet() {

		// The default is built only while nothing has been loaded, and a later successful load
		// replaces it.
		if (execSvrSet == null) {
			setExecSvrSetAsDefault();
		}

		return execSvrSet;
	}

	/**
	 * This is only called from the synchronized getter, so the caller already holds the lock.
	 */
	private void setExecSvrSetAsDefault() {
		execSvrSet = new com.elnetec.dfdm.datamodel.concrete.ExecutionServerSet();
		ExecutionServer execSvr = new com.elnetec.dfdm.datamodel.concrete.ExecutionServer();
		execSvr.setDefault(DefaultExecutionServer_ENUM.TRUE);

		execSvrSet.addExecutionServer(execSvr);
	}

	@Override
	public void onPreferencesChange() {
		populate();
	}

	/**
	 * Replace the current set with copies of the given Execution Server instances.
	 */
	public synchronized void onPreferencesChange(Collection<ExecutionServer> newFAEXServers) {
		// a complete new ball game. clean up existing ones.
		execSvrSet = new com.elnetec.dfdm.datamodel.concrete.ExecutionServerSet();
		// The old set is discarded before the loop. An empty collection leaves an empty, non-null
		// set, so the getter's single default entry is not supplied.
		Iterator<ExecutionServer> itEServs = newFAEXServers.iterator();
		while (itEServs.hasNext()) {
			ExecutionServer newFAEXServer = itEServs.next();
			ExecutionServer execSvr = new com.elnetec.dfdm.datamodel.concrete.ExecutionServer(newFAEXServer);
			execSvrSet.addExecutionServer(execSvr);
		}
	}

}
