/*
 * Binds the superclass entry list to the entry and named-entry interfaces without adding members.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DataModelEntryList extends com.elnetec.dfdm.datamodel.DataModelEntryList implements IDataModelEntry, IDataModelNamedEntry 
{

}
