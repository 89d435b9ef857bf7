/*
 * Aging element set that names itself AGINGELEMENTSET on construction.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class AgingElementSet extends com.elnetec.dfdm.datamodel.AgingElementSet
{

	
	public AgingElementSet()
	{
		setName("AGINGELEMENTSET");
	}
}
