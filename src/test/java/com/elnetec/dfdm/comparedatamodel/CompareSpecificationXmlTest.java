/*
 * Checks that a data compare specification survives marshalling to XML and back, and that its
 * record lookups and readiness check work on the result. The binder is registered once before any
 * test runs. employees() builds one relational table description with fields, a primary key, a
 * sort order and a selection criterion. spec() puts a fresh copy of that description into each of
 * two JDBC connections and joins them with one comparison pair. The later tests reuse these
 * builders for a connection round trip, criteria rendering, lookup by name and a walk over a
 * criteria tree with a missing node.
 */
package com.elnetec.dfdm.comparedatamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntegerDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.ComparisonOperator;
import com.elnetec.dfdm.comparedatamodel.specification.ComparisonOperator_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.ConditionOperator_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.ConstraintType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.DataComparisonPair;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.Key;
import com.elnetec.dfdm.comparedatamodel.specification.SelectionCriteria;
import com.elnetec.dfdm.comparedatamodel.specification.impl.AccessDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BasicComparisonOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BetweenOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.CompareSpecification;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ComparisonFieldPair;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ConditionOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ExcelMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedAccessDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.JDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.KeyField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.SortOrder;
import com.elnetec.dfdm.comparedatamodel.specification.impl.SortOrderField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.TableView_ENUM;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A data compare specification with two JDBC connections is written, read back, searched
 * and checked for readiness.
 */
class CompareSpecificationXmlTest
{
    @BeforeAll
    static void register()
    {
        CompareDatamodelBinder.registerDatamodel();
    }

    /**
     * Each call returns new objects, so the two connections in spec() never share a record, key or
     * criterion.
     */
    static RDBMetaRecord employees()
    {
        RDBMetaRecord rec = new RDBMetaRecord("HR", "EMP", TableView_ENUM.TABLE);
        IntegerMetaField empno = new IntegerMetaField("EMPNO", "INTEGER", 10, null, false, 1);
        rec.addMetaField(empno);
        rec.addMetaField(new StringMetaField("ENAME", "VARCHAR", 30, null, true, 2));
        Key pk = new Key("PK_EMP", ConstraintType_ENUM.PRIMARY);
        pk.addKeyField(new KeyField("EMPNO", 1));
        rec.addKey(pk);
        rec.setPrimaryKey(pk);
        SortOrder order = new SortOrder();
        order.addSortOrderField(new SortOrderField("EMPNO", Boolean_ENUM.TRUE, 1));
        rec.setSortOrder(order);
        SelectionCriteria criteria = new SelectionCriteria();
        // The criterion reuses the empno object added to the record and compares it with 100,
        // which renders later as EMPNO > 100.
        criteria.setCriteria(new BasicComparisonOperator(empno, new IntegerDataField("EMPNO", 100), ComparisonOperator_ENUM.GREATER_THAN));
        rec.setSelectionCriteria(criteria);
        return rec;
    }

    static CompareSpecification spec()
    {
        CompareSpecification spec = new CompareSpecification("EmpCompare", "tester", CompareType_ENUM.DATA_COMPARE, null, "-1");
        JDBCDataConnection base = new JDBCDataConnection("scott", null, "jdbc:derby:memory:base");
        base.setName("BASE");
        base.addMetaRecord(employees());
        JDBCDataConnection test = new JDBCDataConnection("scott", null, "jdbc:derby:memory:test");
        test.setName("TEST");
        test.addMetaRecord(employees());
        spec.getBaseDataConnectionSet().addDataConnection(base);
        spec.getTestDataConnectionSet().addDataConnection(test);
        // The list is typed with the specification interface of the same simple name, because the
        // imported ComparisonFieldPair is the implementation class.
        List<com.elnetec.dfdm.comparedatamodel.specification.ComparisonFieldPair> fields = new ArrayList<>();
        fields.add(new ComparisonFieldPair("EMPNO", "EMPNO"));
        fields.add(new ComparisonFieldPair("ENAME", "ENAME"));
        // The pair names each side by connection and record, BASE/EMP against TEST/EMP, with two
        // field pairings that each match a field to the field of the same name.
        spec.addComparisonPair(new DataComparisonPair("BASE", "EMP", "TEST", "EMP", fields));
        return spec;
    }

    @Test
    void specificationRoundTripsAndFindsItsRecords() throws Exception
    {
        String xml = spec().getMarshalledAsXML();
        CompareSpecification read = (CompareSpecification) CompareSpecification.unmarshal(xml);
        // Comparing the re-marshalled text with the first output shows that nothing is dropped or
        // reordered on the way through.
        assertEquals(xml, read.getMarshalledAsXML());

        // The base lookup takes the schema-qualified HR.EMP while the test lookup below takes the
        // bare EMP, and both find the relational record.
        RDBMetaRecord emp = assertInstanceOf(RDBMetaRecord.class, read.getBaseRecord("HR.EMP", "BASE"));
        assertEquals("HR.EMP", emp.getSchemaQualifiedName());
        assertEquals("PK_EMP", emp.getPrimaryKey().getName());
        assertEquals("EMPNO > 100", ((ComparisonOperator) emp.getSelectionCriteria().getCriteria()).getValueAsString());
        assertSame(read.getTestConnection("TEST").getClass(), JDBCDataConnection.class);
        assertEquals("EMP", read.getTestRecord("EMP", "TEST").getName());
        // Lookups are per side: the test side has no connection named BASE, so the result is null
        // even though a record named EMP exists.
        assertNull(read.getTestRecord("EMP", "BASE"));
        DataComparisonPair pair = (DataComparisonPair) read.getComparisonPairList().get(0);
        assertEquals(2, pair.getFieldPairingList().size());
        // Both connections, their records and the comparison pair are present here, so the
        // specification counts as ready.
        assertTrue(read.isReadyForExecution());

        // Readiness follows the comparison pairs: with the pair and its record gone it is false.
        read.getComparisonPairList().clear();
        ((DataConnection) read.getBaseConnection("BASE")).getMetaRecordList().clear();
        assertNull(read.getBaseRecord("HR.EMP", "BASE"));
        assertFalse(read.isReadyForExecution());
    }

    @Test
    void isolatedAccessConnectionKeepsItsConnectionSettings() throws Exception
    {
        AccessDataConnection access = new AccessDataConnection("emp.mdb", "scott", "tiger", "jdbc:odbc:emp");
        // The isolated form is marshalled and read back through the base class unmarshal, which
        // must return the isolated type with the four constructor values and the ACCESS type
        // unchanged.
        IsolatedAccessDataConnection read = (IsolatedAccessDataConnection) DataModelBaseWithXML.unmarshal(
            access.getIsolatedDataConnection().getMarshalledAsXML());
        assertEquals("emp.mdb", read.getDatasetName());
        assertEquals("scott", read.getUserID());
        assertEquals("tiger", read.getPassword());
        assertEquals("jdbc:odbc:emp", read.getConnectString());
        assertSame(CompareProConnectionType_ENUM.ACCESS, read.getConnectionType());
    }

    @Test
    void betweenCriteriaReadsLowThenHigh()
    {
        IntegerMetaField age = new IntegerMetaField("AGE", "INTEGER", 10, null, false, 1);
        SelectionCriteria criteria = new SelectionCriteria();
        // BetweenOperator takes the field, then the low bound, then the high bound, and the
        // rendered text lists 18 before 65, separated by a comma.
        criteria.setCriteria(new BetweenOperator(age, new IntegerDataField("AGE", 18), new IntegerDataField("AGE", 65)));
        assertEquals("AGE BETWEEN 18, 65", criteria.translateNode(criteria.getCriteria()));
    }

    @Test
    void schemaPrefixIsStrippedOnlyForRelationalRecords()
    {
        CompareSpecification spec = spec();
        DataConnection base = (DataConnection) spec.getBaseConnection("BASE");
        ExcelMetaRecord sheet = new ExcelMetaRecord("Book.Sheet1", true, 0);
        base.addMetaRecord(sheet);
        // The relational EMP record comes first; the sheet name keeps its dot.
        BaseMetaRecord found = spec.getBaseRecord("Book.Sheet1", "BASE");
        assertSame(sheet, found);
        // The short name fails: the prefix stripping that let EMP match HR.EMP does not apply to
        // the sheet record.
        assertNull(spec.getBaseRecord("Sheet1", "BASE"));
    }

    @Test
    void invalidFieldsOfCriteriaWithoutRightNode()
    {
        SelectionCriteria criteria = employees().getSelectionCriteria();
        // An AND with a null right node wraps the existing EMPNO > 100 criterion, so the criteria
        // walk meets a missing branch.
        criteria.setCriteria(new ConditionOperator(criteria.getCriteria(), null, ConditionOperator_ENUM.AND));
        // The preemptive ten-second limit turns a walk that never ends into a test failure instead
        // of a stalled build, and a finished walk must report no invalid fields.
        assertTimeoutPreemptively(Duration.ofSeconds(10),
            () -> assertTrue(criteria.getInvalidFields(new ArrayList<>()).isEmpty()));
    }
}
