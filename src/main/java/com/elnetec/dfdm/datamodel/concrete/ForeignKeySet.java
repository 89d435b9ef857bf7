/*
 * Foreign-key set whose constructor names it "ForeignKeySet" followed by its OID, so OID 12 gives
 * ForeignKeySet12.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

@SuppressWarnings("serial")
public class ForeignKeySet extends com.elnetec.dfdm.datamodel.ForeignKeySet implements IDataModelNamedEntry
{
    public ForeignKeySet()
    {
        setName("ForeignKeySet" + getOID());
    }

}
