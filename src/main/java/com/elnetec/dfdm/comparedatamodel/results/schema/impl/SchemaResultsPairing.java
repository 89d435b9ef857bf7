/*
 * Schema comparison pairing that tallies differences overall and per object kind: stored
 * procedures, tables, triggers and views. The constructor zeroes every counter, sets pass to true,
 * and attaches a fresh diff filter and an empty pairing set for each kind. Callers bump counters
 * through the increment methods while comparing, then call calculateRemainingStatistics once to
 * derive the contrasted and comparable totals. The per-kind counters are kept separately and this
 * class never folds them into the overall totals.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.TriggerResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairingSet;

public class SchemaResultsPairing extends com.elnetec.dfdm.comparedatamodel.results.schema.SchemaResultsPairing {
    public static final String DEFAULT_NAME = "DefaultSchemaResultsPairing"; //$NON-NLS-1$

    public SchemaResultsPairing() {
        super();
        setPairingID(0);
        setResultsID(0);
        setBaselineName(null);
        setTestName(null);
        setName(DEFAULT_NAME);
        setTotalBaselineComparisons(0);
        setTotalTestComparisons(0);
        setTotalComparableObjects(0);
        setTotalIdenticalObjects(0);
        setTotalContrastedObjects(0);
        setPass(true);
        setTotalInserts(0);
        setTotalDeletes(0);
        setTotalUpdates(0);
        // Each constructed pairing gets its own filter and its own sets, so no two instances share
        // them.
        setDiffFilter(new SchemaDiffFilter());

        // Stored procedures
        setSPResultsPairingSet(new SPResultsPairingSet());

        // Trigger
        setTriggerResultsPairingSet(new TriggerResultsPairingSet());

        // Table
        setTableResultsPairingSet(new TableResultsPairingSet());

        // View
        setViewResultsPairingSet(new ViewResultsPairingSet());

        // Stored procedures
        setTotalSPInserts(0);
        setTotalSPDeletes(0);
        setTotalSPUpdates(0);

        // Table
        setTotalTableInserts(0);
        setTotalTableDeletes(0);
        setTotalTableUpdates(0);

        // Triggers
        setTotalTriggerInserts(0);
        setTotalTriggerDeletes(0);
        setTotalTriggerUpdates(0);

        // Views
        setTotalViewInserts(0);
        setTotalViewDeletes(0);
        setTotalViewUpdates(0);
    }

    /**
     * Bumps only the overall insert count. The per-kind counters such as TotalSPInserts are
     * separate and must be incremented on their own.
     */
    public void incrementInsert() {
        TotalInserts = TotalInserts + 1;
    }

    public void incrementDelete() {
        TotalDeletes = TotalDeletes + 1;
    }

    public void incrementUpdate() {
        TotalUpdates = TotalUpdates + 1;
    }

    /**
     * Identical objects are counted here but play no part in calculateRemainingStatistics.
     */
    public void incrementIdentical() {
        TotalIdenticalObjects = TotalIdenticalObjects + 1;
    }

    /**
     * Must run after all increments and after the baseline and test comparison totals are set,
     * because it reads them to derive its results.
     */
    public void calculateRemainingStatistics() {
        setTotalContrastedObjects(TotalInserts + TotalDeletes + TotalUpdates);
        // Pass is only ever cleared here, never restored, so it stays true from the constructor
        // only when no insert, delete or update was counted.
        if (TotalContrastedObjects > 0) {
            setPass(false);
        }

        // Example: baseline 10, test 12 and inserts 3 give comparable 12 - 3 = 9. Baseline 12,
        // test 10 and deletes 2 give 10. With both at 10, deletes 2 and inserts 1, the result is
        // the smaller of 8 and 9, so 8.
        if (TotalBaselineComparisons < TotalTestComparisons) {
            setTotalComparableObjects(TotalTestComparisons - TotalInserts);
        } else {
            if (TotalBaselineComparisons > TotalTestComparisons) {
                setTotalComparableObjects(TotalBaselineComparisons - TotalDeletes);
            } else {
                setTotalComparableObjects(Math.min(TotalBaselineComparisons - TotalDeletes, TotalTestComparisons
                        - TotalInserts));
            }
        }

        // Both flags are set unconditionally, whatever the pass outcome.
        setComplete(true);
        setSendToSummary(true);
    }

    // Stored Procedure
    public void incrementSPInsert() {
        TotalSPInserts = TotalSPInserts + 1;
    }

    public void incrementSPDelete() {
        TotalSPDeletes = TotalSPDeletes + 1;
    }

    public void incrementSPUpdate() {
        TotalSPUpdates = TotalSPUpdates + 1;
    }

    public void incrementSPIdentical() {
        TotalSPIdenticals = TotalSPIdenticals + 1;
    }

    // Table
    public void incrementTableInsert() {
        TotalTableInserts = TotalTableInserts + 1;
    }

    public void incrementTableDelete() {
        TotalTableDeletes = TotalTableDeletes + 1;
    }

    public void incrementTableUpdate() {
        TotalTableUpdates = TotalTableUpdates + 1;
    }

    public void incrementTableIdentical() {
        TotalTableIdenticals = TotalTableIdenticals + 1;
    }

    // Trigger
    public void incrementTriggerInsert() {
        TotalTriggerInserts = TotalTriggerInserts + 1;
    }

    public void incrementTriggerDelete() {
        TotalTriggerDeletes = TotalTriggerDeletes + 1;
    }

    public void incrementTriggerUpdate() {
        TotalTriggerUpdates = TotalTriggerUpdates + 1;
    }

    public void incrementTriggerIdentical() {
        TotalTriggerIdenticals = TotalTriggerIdenticals + 1;
    }

    // View
    public void incrementViewInsert() {
        TotalViewInserts = TotalViewInserts + 1;
    }

    public void incrementViewDelete() {
        TotalViewDeletes = TotalViewDeletes + 1;
    }

    public void incrementViewUpdate() {
        TotalViewUpdates = TotalViewUpdates + 1;
    }

    public void incrementViewIdentical() {
        TotalViewIdenticals = TotalViewIdenticals + 1;
    }

}
