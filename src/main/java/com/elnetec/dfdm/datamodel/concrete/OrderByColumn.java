/*
 * Order-by column entry; its constructor starts it with an empty field name and sequence number 0.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

@SuppressWarnings("serial")
public class OrderByColumn extends com.elnetec.dfdm.datamodel.OrderByColumn implements IDataModelEntry
{
    /**
     *
     * Default constructor
     */
    public OrderByColumn()
    {
        setFieldName("");
        setSeqNo(0);
    }
}
