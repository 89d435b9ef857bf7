/*
 * Concrete schema-level results record. The constructor puts every counter at zero, the pass flag
 * at true and the name at DEFAULT_NAME. The addTo methods then accumulate totals into the
 * inherited counter fields as comparisons run.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class SchemaResults extends com.elnetec.dfdm.comparedatamodel.results.schema.SchemaResults implements
        IDataModelEntry, IDataModelNamedEntry {

    public static final String DEFAULT_NAME = "DefaultSchemaResults"; //$NON-NLS-1$

    /**
     * Starts from a known state so that accumulation through the addTo methods begins at zero. The
     * data model version comes from getCurrentDMVersion rather than being left unset.
     */
    public SchemaResults() {
        super();
        setDMVersion(getCurrentDMVersion());
        setResultsID(0);
        setResultObjectID(0);
        setName(DEFAULT_NAME);
        setCreateDate(0);
        setExecutionTime(0);
        setTotalBaselineComparisons(0);
        setTotalTestComparisons(0);
        setTotalComparableObjects(0);
        setTotalIdenticalObjects(0);
        setTotalContrastedObjects(0);
        setPass(true);
        setTotalInserts(0);
        setTotalDeletes(0);
        setTotalUpdates(0);
    }

    /**
     * Adds straight to the inherited field with no range check, so a negative value lowers the
     * total. The other addTo methods follow the same pattern.
     */
    public void addToBaseLine(long value) {
        TotalBaselineComparisons = TotalBaselineComparisons + value;
    }

    public void addToTest(long value) {
        TotalTestComparisons = TotalTestComparisons + value;
    }

    public void addToInserts(long value) {
        TotalInserts = TotalInserts + value;
    }

    public void addToDeletes(long value) {
        TotalDeletes = TotalDeletes + value;
    }

    public void addToUpdates(long value) {
        TotalUpdates = TotalUpdates + value;
    }

    public void addToComparable(long value) {
        TotalComparableObjects = TotalComparableObjects + value;
    }

    public void addToIdentical(long value) {
        TotalIdenticalObjects = TotalIdenticalObjects + value;
    }

    public void addToContrasted(long value) {
        TotalContrastedObjects = TotalContrastedObjects + value;
    }

}
