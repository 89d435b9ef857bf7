/*
 * Runs ManagerAPI data-connection calls against one local ExecutionServer, after the manager
 * process has been started and a login made once for the class. Each test builds its own data
 * under the per-test temporary directory: a Derby database, a CSV file and a COBOL copybook. The
 * database is reached twice. First, as an IsolatedJDBCDataConnection, through an int session that
 * sqlUpdate, sqlExec and the listing calls share until closeConnectionSession. Then, as a project
 * Connection passed as XML under a qualified name, through an int token. Failures come back as
 * ManagerException, whose cause is a CWException carrying the manager's numeric code.
 */
package com.elnetec.dfdm.managerapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.concrete.Connection;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Data connections through the stand-in execution server: a Derby database of the test's
 * (created, filled and queried by SQL pass-through, verified, its tables and columns listed) and
 * a delimited file of the test's (its data and field sizes), a COBOL copybook of the test's.
 */
class ManagerAPIDataConnectionTest
{
    /**
     * JUnit injects a new directory for every test method, so the Derby folder and the data files
     * of one test never meet those of another.
     */
    @TempDir
    Path dir;

    /**
     * Built once in standIn and handed to every ManagerAPI call; none of its properties are set
     * here.
     */
    static ExecutionServer local;

    @BeforeAll
    static void standIn() throws Exception
    {
        // The process must be running, and the manager port written into the properties, before
        // loginByClient connects, because the client reads those properties when it connects.
        StandInProcess.start();
        ManagerAPI.loginByClient();
        local = new com.elnetec.dfdm.datamodel.concrete.ExecutionServer();
    }

    /**
     * Marshals afresh on each call, so a setter applied to the model afterwards (as the dataset
     * name change below) shows up in the next XML passed to the manager.
     */
    static String xml(DataModelBaseWithXML model)
    {
        StringBuffer sb = new StringBuffer();
        model.marshal(sb);
        return sb.toString();
    }

    @Test
    void derbyDatabaseTablesAndColumns() throws Exception
    {
        String db = dir.resolve("orders").toString();
        // create=true in the URL lets Derby create the database folder on first connect; without
        // it the connect fails, as the missing-database case below shows.
        IsolatedJDBCDataConnection create = new IsolatedJDBCDataConnection("", "", "", "jdbc:derby:" + db + ";create=true");
        assertTrue(ManagerAPI.verifyDataConnection(local, create));
        int session = ManagerAPI.openConnectionSession(local, create);
        ManagerAPI.sqlUpdate(local, session, "create table ORDERS (ID int primary key, CUSTOMER varchar(30) not null, AMOUNT decimal(9,2))");
        // sqlUpdate returns the affected row count: one multi-row insert of two rows gives 2.
        assertEquals(2, ManagerAPI.sqlUpdate(local, session, "insert into ORDERS values (1, 'Ann', 12.50), (2, 'Bob', 7.25)"));
        // sqlExec returns a header line of column names, then one line per row, with values
        // separated by tabs; the DECIMAL(9,2) values keep both fractional digits, so 7.25 and
        // 12.50.
        assertEquals(List.of("ID\tCUSTOMER\tAMOUNT", "1\tAnn\t12.50", "2\tBob\t7.25"),
                ManagerAPI.sqlExec(local, session, "select * from ORDERS order by ID"));
        // Tables created without a user name go into Derby's APP schema; each entry reads
        // schema.table followed by the table type.
        assertEquals(List.of("APP.ORDERS.TABLE"), ManagerAPI.listTablesByType(local, session, "APP", "*", "T"));
        RDBMetaRecord record = ManagerAPI.getTableMetadataRecord(local, session, "APP", "ORDERS");
        List<String> columns = new ArrayList<String>();
        for (BaseMetaField f : record.getMetafieldList())
            columns.add(f.getFieldName() + " " + f.getRealDatatype() + " " + f.getFieldSize());
        // For DECIMAL(9,2) the size reported is the precision 9, not the scale; VARCHAR(30)
        // reports its length 30.
        assertEquals(List.of("ID INTEGER 10", "CUSTOMER VARCHAR 30", "AMOUNT DECIMAL 9"), columns);
        ManagerAPI.closeConnectionSession(local, session);

        // The same database as a connection of a project, by its qualified name.
        Connection conn = new Connection();
        conn.setName("ORDERSDB");
        // This URL has no create=true, so it opens the database the session above created and
        // still holds the ORDERS table.
        conn.setConnectString("jdbc:derby:" + db);
        assertTrue(ManagerAPI.verifyDataConnection(local, "PROJECT.ORDERSDB", xml(conn)));
        // The int token is wrapped in a Vector because getTableMetadata takes the tokens as a
        // Vector, while getTableNames and closeDataConnection take the int itself.
        Vector<Integer> token = new Vector<Integer>(List.of(ManagerAPI.openDataConnection(local, "PROJECT.ORDERSDB", xml(conn))));
        Vector<String> tables = new Vector<String>();
        // Fills the caller's vector in place; unlike listTablesByType, the names come without a
        // type suffix.
        ManagerAPI.getTableNames(local, token.get(0), "APP", tables);
        assertEquals(List.of("APP.ORDERS"), tables);
        List<String> metadata = new ArrayList<String>();
        // Returns 0 and appends one RecordDef XML string per table to the list, so index 0 holds
        // ORDERS.
        assertEquals(0, ManagerAPI.getTableMetadata(local, "PROJECT.ORDERSDB", xml(conn), token, "APP", null, "ORDERS", metadata, false));
        RecordDef orders = (RecordDef) DataModelBaseWithXML.unmarshal(metadata.get(0));
        // Entry 2 is the third column, AMOUNT, whose precision 9 and scale 2 come from
        // decimal(9,2).
        Field amount = (Field) orders.getDataDefEntryList().get(2);
        assertEquals("AMOUNT 9 2 Decimal", amount.getName() + " " + amount.getPrecision() + " " + amount.getScale() + " " + amount.getType());
        ManagerAPI.closeDataConnection(local, token.get(0));

        // Errors: a closed session, a database that is not there.
        ManagerException closed = assertThrows(ManagerException.class, () -> ManagerAPI.sqlExec(local, token.get(0), "values 1"));
        // The token was closed just before, so using it as a session fails, and the manager's own
        // code 22 sits in the cause.
        assertEquals(22, ((com.elnetec.FDM.sharedClasses.cwexception.CWException) closed.getCause()).getErrorCode());
        ManagerException missing = assertThrows(ManagerException.class, () -> ManagerAPI.verifyDataConnection(local,
                new IsolatedJDBCDataConnection("", "", "", "jdbc:derby:" + dir.resolve("none"))));
        // The URL points at a folder that was never created and has no create=true: the client
        // answers 90007, and the manager's code inside it is 21.
        assertEquals(90007, missing.getErrorCode());
        assertEquals(21, ((com.elnetec.FDM.sharedClasses.cwexception.CWException) missing.getCause()).getErrorCode());
        // Shutting the database down answers with Derby's error and lets the folder go.
        assertThrows(ManagerException.class, () -> ManagerAPI.verifyDataConnection(local,
                new IsolatedJDBCDataConnection("", "", "", "jdbc:derby:" + db + ";shutdown=true")));
    }

    @Test
    void delimitedFileDataAndFieldSizes() throws Exception
    {
        // Rows use newlines, commas and double quotes, and one value, "Ann Lee", holds a space
        // inside quotes.
        Path csv = Files.writeString(dir.resolve("customers.csv"), "ID,NAME\n1,\"Ann Lee\"\n22,Bo\n", StandardCharsets.UTF_8);
        Connection file = new Connection();
        file.setName("CUSTOMERS");
        file.setDatasetName(csv.toString());
        StringBuffer encoding = new StringBuffer();
        // The file comes back as raw bytes, and the encoding name is written into the passed
        // StringBuffer, which must start empty for the comparison below to hold.
        byte[] data = ManagerAPI.getDelimitedFileData(local, "CUSTOMERS", xml(file), encoding);
        assertEquals(Files.readString(csv), new String(data, StandardCharsets.UTF_8));
        assertEquals("UTF-8", encoding.toString());
        // One maximum width per field: ID values 1 and 22 give 2, and "Ann Lee" without its quotes
        // gives 7, above Bo at 2; the header names ID and NAME are no longer than these.
        assertEquals(List.of(2, 7), ManagerAPI.getDelimitedFileMaxSizes(local, "CUSTOMERS", xml(file), true, "\n", ",", "\"", 2));

        // The same Connection is reused, and the lambda below marshals it again, so the request
        // names the absent file.
        file.setDatasetName(dir.resolve("absent.csv").toString());
        ManagerException absent = assertThrows(ManagerException.class,
                () -> ManagerAPI.getDelimitedFileData(local, "CUSTOMERS", xml(file), new StringBuffer()));
        // A dataset file that does not exist surfaces as manager code 23.
        assertEquals(23, ((com.elnetec.FDM.sharedClasses.cwexception.CWException) absent.getCause()).getErrorCode());
    }

    @Test
    void cobolCopybookImport() throws Exception
    {
        // The copybook holds one 01 group with two 05 items in the usual fixed columns; the
        // trailing empty string makes the text end with a newline.
        Path copybook = Files.writeString(dir.resolve("CUST.cpy"), String.join("\n",
                "       01  CUST-REC.",
                "           05  CUST-ID             PIC 9(6).",
                "           05  CUST-BAL            PIC S9(7)V99 COMP-3.", ""));
        RecordDefSet set = (RecordDefSet) DataModelBaseWithXML.unmarshal(ManagerAPI.importCobolMetadata(copybook.toString(), ""));
        RecordDef rec = set.getRECORDDEF().get(0);
        // Hyphens in COBOL names become underscores, so CUST-REC is read as CUST_REC.
        assertEquals("CUST_REC", rec.getName());
        // CUST_BAL starts at offset 6, right after the six display digits of PIC 9(6). It is 5
        // bytes long because S9(7)V99 COMP-3 packs nine digits and a sign, ten half-bytes in all.
        assertEquals("CUST_BAL 6 5", rec.getDataDefEntryList().get(1).getName() + " "
                + ((Field) rec.getDataDefEntryList().get(1)).getFieldOffset() + " " + ((Field) rec.getDataDefEntryList().get(1)).getLength());

        FormattedFileMetaRecord meta = ManagerAPI.getCompareProCobolMetadataData(local,
                new IsolatedFileBasedDataConnection(CompareProConnectionType_ENUM.FORMATTED_FILE, copybook.toString()));
        // The same copybook read through the execution server yields two fields, the two 05 items,
        // without the 01 group.
        assertEquals(2, meta.getMetafieldList().size());
        assertEquals("CUST_ID", meta.getMetafieldList().get(0).getFieldName());

        ManagerException broken = assertThrows(ManagerException.class,
                () -> ManagerAPI.importCobolMetadata(dir.resolve("none.cpy").toString(), ""));
        // A copybook path that does not exist surfaces as manager code 25.
        assertEquals(25, ((com.elnetec.FDM.sharedClasses.cwexception.CWException) broken.getCause()).getErrorCode());
    }
}
