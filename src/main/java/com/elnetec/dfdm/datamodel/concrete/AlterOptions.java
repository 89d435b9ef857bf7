/*
 * Concrete alter options type that only adds the IDataModelEntry interface.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

public class AlterOptions extends com.elnetec.dfdm.datamodel.AlterOptions implements IDataModelEntry
{
}
