/*
 * Concrete aging element whose constructors first apply defaults through init: the default name,
 * the current data model version, property version 3.3 and a creation date from the current time.
 * The full constructor then overwrites the name, version, creation date and other properties with
 * the given values.
 */
package com.elnetec.dfdm.datamodel.concrete;

import java.util.Date;

public class AgingElement extends com.elnetec.dfdm.datamodel.AgingElement
{
	
	//	constants
	public static final String		currentVersion			= "3.3";			//	aging element property version

	//	defaults
	public static final String		DEFAULT_NAME			= "AgingElement";	//	default aging element name


	//	constructors
	public AgingElement()
	{
		this.init();
	}
	public AgingElement(String name, String version, String owner, String dateCreated, String type, String value, String action, String description)
	{
		this.init();
		
		this.setName(name);
		this.setVersion(version);
		this.setOwner(owner);
		this.setDateCreated(dateCreated);
		this.setType(type);
		this.setValue(value);
		this.setAction(action);
		this.setDescription(description);
	}

	//	common code for all constructors
	private void init()
	{		
		this.setName(DEFAULT_NAME);
		this.setDMVersion(this.getCurrentDMVersion());
		this.setVersion(currentVersion);
		this.setDateCreated(new Date().toString());
	}
}
