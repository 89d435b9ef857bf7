/*
 * Passes the dictionary name unchanged to the shared-classes Dictionary constructor.
 */
package com.elnetec.dfdm.cwexception;

public class Dictionary extends com.elnetec.FDM.sharedClasses.cwexception.Dictionary {

	public Dictionary(String name) {
		super(name);
	}
}
