/*
 * Order-by entry of the data model; its default constructor sets no attributes.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

@SuppressWarnings("serial")
public class OrderBy extends com.elnetec.dfdm.datamodel.OrderBy implements IDataModelEntry
{
    /**
     *
     * Default constructor
     */
    public OrderBy()
    {
    }
}
