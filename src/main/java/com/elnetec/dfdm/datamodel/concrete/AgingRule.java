/*
 * Each new aging rule is named Untitled, stamped with the current time and the JVM user's name,
 * and given a child aging element set named DefaultAgingElementSet.
 */
package com.elnetec.dfdm.datamodel.concrete;

import java.util.Date;

public class AgingRule extends com.elnetec.dfdm.datamodel.AgingRule
{
	/**
     * The default name of the Aging Element SET node.
	 */
	public static final String			DEFAULT_AGING_ELEMENT_SET 	= "DefaultAgingElementSet";

	//	constructors
	public AgingRule()
	{
		super();
		
		this.setName("Untitled");
		this.setDateCreated(new Date().toString());
		this.setOwner(System.getProperty("user.name"));
		
		AgingElementSet agingElementSet = (AgingElementSet)this.createEntryChild(AgingElementSet.class);
		agingElementSet.setName(DEFAULT_AGING_ELEMENT_SET);
	}
}
