/*
 * Subclass of the shared Dictionary that passes the bundle name to its superclass unchanged.
 */
package com.elnetec.dfdm.messageresources;

public class Dictionary extends com.elnetec.FDM.sharedClasses.messageresources.Dictionary {

	public Dictionary(String bundleName) {
		super(bundleName);
	}

}
