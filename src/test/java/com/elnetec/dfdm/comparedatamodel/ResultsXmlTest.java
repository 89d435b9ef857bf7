/*
 * Builds data, schema and XML compare results in memory, marshals them, reads them back through
 * the shared base class and checks that the re-marshalled text matches and that chosen values
 * return. The binder is registered once before the tests. ename() gives field descriptions that
 * differ only in size, so the baseline and test sides of a pairing can still be told apart after
 * the round trip. A final test checks a derived count of a table pairing without any XML.
 */
package com.elnetec.dfdm.comparedatamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResults;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.ResultsFieldPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLResults;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Results of a data compare and of a schema compare, with their pairings and differences, travel
 * as XML.
 */
class ResultsXmlTest
{
    @BeforeAll
    static void register()
    {
        CompareDatamodelBinder.registerDatamodel();
    }

    /**
     * Only the size changes between calls, which makes it the marker of which side a field came
     * from.
     */
    static StringMetaField ename(int size)
    {
        return new StringMetaField("ENAME", "VARCHAR", size, null, true, 2);
    }

    @Test
    void dataResultsRoundTrip() throws Exception
    {
        DataResults results = new DataResults();
        results.setName("EmpCompare");
        results.setResultsID(7);
        results.setTotalInserts(2);
        results.setTotalUpdates(1);
        results.setPass(false);
        DataResultsPairing pairing = new DataResultsPairing();
        pairing.setPairingID(1);
        pairing.setBaselineName("HR.EMP");
        pairing.setTestName("HR.EMP");
        pairing.setTotalUpdates(1);
        // Baseline size 30 and test size 40 are read back below, so swapped sides would fail the
        // test.
        pairing.addFieldPairing(new ResultsFieldPairing(1, ename(30), ename(40), 1));
        results.addPairing(pairing);

        String xml = results.getMarshalledAsXML();
        DataResults read = (DataResults) DataModelBaseWithXML.unmarshal(xml);
        assertEquals(xml, read.getMarshalledAsXML());
        ResultsFieldPairing field = (ResultsFieldPairing) ((DataResultsPairing) read.getPairings().get(0)).getFieldPairings().get(0);
        assertEquals(30, field.getBaselineField().getFieldSize());
        assertEquals(40, field.getTestField().getFieldSize());
    }

    @Test
    void schemaResultsRoundTrip() throws Exception
    {
        SchemaResults results = new SchemaResults();
        results.setName("SchemaCompare");
        results.setTotalUpdates(1);
        SchemaResultsPairing pairing = new SchemaResultsPairing();
        pairing.setPairingID(3);
        pairing.setBaselineName("HR");
        pairing.setTestName("HR");
        pairing.setTotalTableUpdates(1);
        TableResultsPairing table = new TableResultsPairing();
        table.setBaselineName("EMP");
        table.setTestName("EMP");
        // One difference holds both sides, and the other holds only a baseline field marked
        // DELETE. Both must still be in the table pairing after reading.
        table.addFieldPairing(new FieldDifference(ename(30), ename(40)));
        table.addFieldPairing(new FieldDifference(ename(30), DiffType_ENUM.DELETE));
        pairing.addTablePairing(table);
        results.addPairing(pairing);

        String xml = results.getMarshalledAsXML();
        SchemaResults read = (SchemaResults) DataModelBaseWithXML.unmarshal(xml);
        assertEquals(xml, read.getMarshalledAsXML());
        TableResultsPairing readTable = (TableResultsPairing) ((SchemaResultsPairing) read.getPairings().get(0))
            .getTableResultsPairingSet().getTableResultsPairingList().get(0);
        assertEquals(2, readTable.getFieldPairings().size());

        // XML differences are read back as their own class.
        XMLDifference difference = new XMLDifference();
        difference.setDiffType(DiffType_ENUM.INSERT);
        // The object is read back through the base class, so the returned type depends only on
        // what the XML says.
        assertInstanceOf(XMLDifference.class, DataModelBaseWithXML.unmarshal(difference.getMarshalledAsXML()));
    }

    @Test
    void xmlResultsKeepTheirUpdateCount() throws Exception
    {
        XMLResults results = new XMLResults();
        results.setTotalMoves(2);
        results.setTotalUpdates(3);

        // Moves and updates are separate counters, and the distinct values 2 and 3 catch one being
        // written into the other.
        XMLResults read = (XMLResults) DataModelBaseWithXML.unmarshal(results.getMarshalledAsXML());
        assertEquals(2, read.getTotalMoves());
        assertEquals(3, read.getTotalUpdates());
    }

    @Test
    void equalSidesWithInsertsAndDeletesKeepTheMatchedCount()
    {
        TableResultsPairing table = new TableResultsPairing();
        table.setTotalBaselineComparisons(10);
        table.setTotalTestComparisons(10);
        table.setTotalInserts(2);
        table.setTotalDeletes(2);
        // The comparable count is derived from the totals above. With ten on each side, two
        // inserts and two deletes, the expected 8 is 10 minus 2, not 10 minus 2 minus 2.
        table.calculateRemainingStatistics();
        assertEquals(8, table.getTotalComparableObjects());
    }
}
