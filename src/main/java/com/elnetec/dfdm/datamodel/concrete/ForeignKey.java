/*
 * Sets defaults for a new foreign key: empty creator, dependent, referenced table and referenced
 * creator, SQL Server as DBMS type, and a name built from the OID.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DBMSType_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

@SuppressWarnings("serial")
public class ForeignKey extends com.elnetec.dfdm.datamodel.ForeignKey implements IDataModelNamedEntry
{
    public ForeignKey()
    {
        setCreator("");
        setDBMSType(DBMSType_ENUM.MS_SQL_SERVER);
        setDependent("");
        setName("ForeignKey" + getOID());
        setRefTable("");
        setRefCreator("");
    }

}
