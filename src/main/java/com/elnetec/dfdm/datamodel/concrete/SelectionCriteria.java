/*
 * Concrete selection criteria stamped at construction with the current data-model version.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class SelectionCriteria extends com.elnetec.dfdm.datamodel.SelectionCriteria
{
    public SelectionCriteria()
    {
        super();

        setDMVersion(getCurrentDMVersion());
    }
}
