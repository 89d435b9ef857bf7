/*
 * Lookup set entry whose constructor names each new instance LOOKUP, the value of
 * DEFAULT_LOOKUP_SET, with no OID appended.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

@SuppressWarnings("serial")
public class LookupSet extends com.elnetec.dfdm.datamodel.LookupSet implements IDataModelEntry, IDataModelNamedEntry
{
    public static final String DEFAULT_LOOKUP_SET = "LOOKUP";
    
    public LookupSet()
    {
        setName(DEFAULT_LOOKUP_SET);
    }

}
