/*
 * Callback interface whose single method runs when a watched preference changes.
 */
package com.elnetec.dfdm.managerapi.preferences;

public interface IWorkbenchPreferenceChangeListener {
	
	public void onPreferencesChange();

}
