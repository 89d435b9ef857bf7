package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**
 * <B>Description:<br></B>
 * Container for a set of Relationship objects.
 * <br><br>
 * 
 * 
 */
public class RelationshipSet extends com.elnetec.dfdm.datamodel.RelationshipSet implements IDataModelEntry, IDataModelNamedEntry{
	
	/**
	 * Every set gets the same fixed name, with no OID suffix.
	 */
	public RelationshipSet(){
		setName("RelationshipSet");
	}
}
