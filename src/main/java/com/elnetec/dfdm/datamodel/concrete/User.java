/*
 * Concrete user entry; its constructor stamps the version returned by getCurrentDMVersion.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class User extends com.elnetec.dfdm.datamodel.User implements IDataModelNamedEntry {

	public User() {
		super();
		setDMVersion(getCurrentDMVersion());
	}

}
