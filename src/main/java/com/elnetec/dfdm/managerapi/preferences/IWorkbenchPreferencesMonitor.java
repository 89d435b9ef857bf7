/*
 * Contract for reading workbench preferences by name and registering per-preference change
 * listeners; cleanup may block and can be interrupted while background watching stops.
 */
package com.elnetec.dfdm.managerapi.preferences;

public interface IWorkbenchPreferencesMonitor {
	
	public String getPreference(String prefName);
	
	public void cleanup() throws InterruptedException;

	public void addListener(IWorkbenchPreferenceChangeListener listener, String prefName);

	public void removeListener(IWorkbenchPreferenceChangeListener listener, String prefName);

	public void notifyListeners(String prefName);

}
