/*
 * Creates a data server set named "DefaultDataServerSet" through its own constant, the same string
 * DPProject uses for its default set.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DataServerSet extends com.elnetec.dfdm.datamodel.DataServerSet implements IDataModelEntry, IDataModelNamedEntry
{
	public static final String	DEFAULT_DATASERVER_SET	= "DefaultDataServerSet";

	public DataServerSet()
	{
		super();
		setName(DEFAULT_DATASERVER_SET);
	}

}
