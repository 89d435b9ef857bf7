/*
 * Concrete SQL statement stamped with the current data-model version, with comment, name and
 * statement text set to empty strings at construction.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class SqlStatement extends com.elnetec.dfdm.datamodel.SqlStatement implements IDataModelEntry, IDataModelNamedEntry
{
    public SqlStatement()
    {
        super();

        setDMVersion(getCurrentDMVersion());

        setComment("");
        setName("");
        setStatement("");
    }
}
