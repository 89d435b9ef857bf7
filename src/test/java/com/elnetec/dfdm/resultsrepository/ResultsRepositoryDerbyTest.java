/*
 * Runs the results repository end to end against a Derby network server on a free loopback port.
 * Setup picks the port, builds a Derby ConnectionInfo and waits for the server to answer. It then
 * creates the database and the fixed repository tables from the packaged Hibernate mappings and
 * keeps one RepositoryInfoEntry, which every test uses to start a session. Each test starts a
 * ResultsRepositoryManager through ResultsRepInterface, stores a compare's results, creates the
 * detail tables for each pairing, persists differences, and pages or queries them with a filter
 * and a batch. Most tests then delete the results and check that the detail tables are gone, and
 * each disconnects in a finally block. The method orderer places the two data compare tests after
 * the unannotated ones, with the scattered-rows test just before the last.
 */
package com.elnetec.dfdm.resultsrepository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.common.DataFieldFactory;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDifference;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResults;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.ResultsFieldPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDifference;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResults;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.managerapi.DerbyNetworkServer;
import com.elnetec.dfdm.managerapi.datamodel.ConnectionInfo;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsRepositoryManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.Transact_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractDataDiffsTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Stream;

import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.hibernate.tool.schema.TargetType;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The results repository on Derby: the network server that a Derby ConnectionInfo starts
 * in-process on a loopback port, a repository database in a temporary folder, and the results
 * of data, text and schema compares stored, paged, changed and removed through
 * ResultsRepInterface.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ResultsRepositoryDerbyTest {

	/**
	 * Classpath folder holding the general .hbm.xml mappings. Paths.get on its URI only works
	 * while the resources lie in a directory rather than inside a jar.
	 */
	private static final String MAPPINGS = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources";

	/**
	 * Static, so JUnit creates this folder once before the BeforeAll method and removes it after
	 * the class; Derby's system home is pointed at it.
	 */
	@TempDir
	static Path derbyHome;

	/**
	 * Chosen once in setup and shared by every JDBC URL, the server poll and the shutdown.
	 */
	private static int port;
	/**
	 * Stays null unless setup ran to its end, for example when the FAEX_HOME assumption aborts the
	 * class; stopServer relies on that.
	 */
	private static RepositoryInfoEntry rie;

	@BeforeAll
	static void startRepository() throws Exception {
		// This is an assumption rather than an assertion, so without FAEX_HOME the whole class is
		// reported as skipped instead of failed.
		assumeTrue(System.getenv("FAEX_HOME") != null, "FAEX_HOME names the scratch folder for generated detail tables");
		// Set before the server starts so that Derby creates the repository database inside the
		// temporary folder.
		System.setProperty("derby.system.home", derbyHome.toString());
		// Binding port 0 lets the system choose a free loopback port. The socket is closed again
		// at once, so the port is free when the server binds it.
		try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		// A Derby ConnectionInfo starts the network server when nothing answers on its port.
		ConnectionInfo conn = new ConnectionInfo("DSN=CWEN_DERBY;PORT=" + port
				+ ";DATABASE=results;Schema=DFDM;UID=dfdm;PWD=dfdm", false, null);
		// A separate handle on the same port, used only to poll. It makes up to 100 tries, 100 ms
		// apart, which is about 10 seconds. If the server never answers, the loop just ends and
		// the connection below throws.
		DerbyNetworkServer server = new DerbyNetworkServer(port);
		for (int i = 0; i < 100 && !server.testConnection(); i++) {
			Thread.sleep(100);
		}
		// create=true makes Derby create the results database on this first connection. The
		// connection is closed at once, since only that side effect is needed.
		DriverManager.getConnection("jdbc:derby://localhost:" + port + "/results;create=true", "dfdm", "dfdm").close();
		// Creates the tables after the database exists and before any session is started on it.
		createRepositoryTables(conn);
		// Every test's startSession call goes through this entry and its connection.
		rie = new RepositoryInfoEntry("results", conn);
	}

	@AfterAll
	static void stopServer() {
		// Skips the shutdown when setup stopped early. Otherwise a new DerbyNetworkServer on the
		// saved port sends it.
		if (rie != null) {
			new DerbyNetworkServer(port).shutdown();
		}
	}

	/** The repository's fixed tables, from the packaged general mappings (what an installer does). */
	private static void createRepositoryTables(ConnectionInfo conn) throws Exception {
		// The Hibernate settings come from the same ConnectionInfo the repository uses, so the
		// tables are created at its JDBC URL and in its schema.
		MetadataSources sources = new MetadataSources(new StandardServiceRegistryBuilder()
				.applySetting("hibernate.connection.driver_class", "org.apache.derby.jdbc.ClientDriver")
				.applySetting("hibernate.connection.url", conn.getJdbcConnectionString())
				.applySetting("hibernate.default_schema", conn.getDbmsSchema())
				.applySetting("hibernate.dialect", "org.hibernate.dialect.DerbyDialect").build());
		Path root = Paths.get(ResultsRepositoryDerbyTest.class.getClassLoader().getResource(MAPPINGS).toURI());
		try (Stream<Path> files = Files.walk(root)) {
			// Only Derby mappings are kept by dropping paths that contain oracle or db2. The test
			// runs on the full path string, so a folder name above the resources containing either
			// word would drop every mapping.
			files.filter(f -> f.toString().endsWith(".hbm.xml") && !f.toString().contains("oracle") && !f.toString().contains("db2"))
				.forEach(f -> sources.addFile(f.toFile()));
		}
		// createOnly issues only the CREATE statements, against the database target, for the
		// freshly created database.
		new SchemaExport().createOnly(EnumSet.of(TargetType.DATABASE), sources.buildMetadata());
	}

	/**
	 * Asks JDBC metadata for the table in schema DFDM. Derby stores unquoted names in upper case,
	 * so the name is upper-cased first. The method returns true when at least one row comes back.
	 */
	private static boolean tableExists(String name) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:derby://localhost:" + port + "/results", "dfdm", "dfdm");
				ResultSet rs = c.getMetaData().getTables(null, "DFDM", name.toUpperCase(), null)) {
			return rs.next();
		}
	}

	/**
	 * Builds one record by passing the i-th meta field and the i-th value to DataFieldFactory.
	 * values needs at least as many entries as meta, or the loop throws
	 * ArrayIndexOutOfBoundsException; extra values are ignored.
	 */
	private static List<BaseDataField> record(List<BaseMetaField> meta, String... values) {
		List<BaseDataField> fields = new ArrayList<BaseDataField>();
		for (int i = 0; i < meta.size(); i++) {
			fields.add(DataFieldFactory.getDataFieldInstance(meta.get(i), values[i]));
		}
		return fields;
	}

	// Last, since a paging loop that never ends keeps the interface's lock until the server stops.
	@Test
	@Order(Integer.MAX_VALUE)
	@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void dataCompareIsStoredPagedUpdatedAndDeleted() throws Exception {
		// The test keeps one current manager. It is replaced after the reconnect below, and the
		// finally block disconnects whichever manager is current at that point.
		ResultsRepositoryManager mgr = ResultsRepInterface.startSession(rie);
		try {
			// The order of these meta fields is the order in which record takes its values: ID
			// first, then NAME.
			List<BaseMetaField> meta = Arrays.asList(new IntegerMetaField("ID", "INTEGER", 10, null, false, 1),
					new StringMetaField("NAME", "VARCHAR", 20, null, true, 2));
			DataResults results = new DataResults();
			// Later queries, the update check and the delete find these results by object ID 101.
			results.setResultObjectID(101);
			DataResultsPairing pairing = new DataResultsPairing();
			pairing.setBaselineName("base.EMP");
			pairing.setTestName("test.EMP");
			for (BaseMetaField field : meta) {
				// The same meta field serves the base and the test side, so both detail tables get
				// the same columns.
				pairing.addFieldPairing(new ResultsFieldPairing(0, field, field, 0));
			}
			results.addPairing(pairing);
			// Persisting assigns the generated IDs. The results ID is returned, and the pairing's
			// ID is set on the pairing object, which is why pid is read afterwards.
			long resultsId = ResultsRepInterface.persistResults(mgr, results, CompareType_ENUM.DATA_COMPARE);
			long pid = pairing.getPairingID();
			assertTrue(resultsId > 0 && pid > 0);

			// Creates the base and test detail tables for this pairing, named with pid, from the
			// field lists; this needs pid, so it has to follow persistResults.
			ResultsRepInterface.createDetailTable(mgr, pairing, CompareType_ENUM.DATA_COMPARE,
					pairing.getBaseFieldList(), pairing.getTestFieldList());
			assertTrue(tableExists("FACS_CompareBaseDiffs_" + pid) && tableExists("FACS_CompareTestDiffs_" + pid));

			// rows 1-2 inserted in test, rows 3 and 5 deleted from base, row 4 has ID and NAME updated
			List<Object> diffs = new ArrayList<Object>();
			// For each row the list gets a DataDifference plus one base and one test detail row,
			// all using the row number as Facs_ID. For row 4, an UPDATE on ID is added ahead of
			// the one on NAME, so that row has two difference entries.
			for (int row = 1; row <= 5; row++) {
				DataDifference diff = new DataDifference();
				diff.setPairingID(pid);
				diff.setRowNum(row);
				diff.setDiffType(row <= 2 ? DiffType_ENUM.INSERT : row == 4 ? DiffType_ENUM.UPDATE : DiffType_ENUM.DELETE);
				if (row == 4) {
					diff.setFieldName("NAME");
					diff.setUpdates(new boolean[] { true, true });
					DataDifference id = new DataDifference();
					id.setPairingID(pid);
					id.setRowNum(row);
					id.setDiffType(DiffType_ENUM.UPDATE);
					id.setFieldName("ID");
					id.setUpdates(new boolean[] { true, true });
					diffs.add(id);
				}
				// getBaseClass returns an object of the class generated for this pairing. Calling
				// the no-argument constructor of its class gives a fresh row on each pass.
				AbstractDataDiffsTable base = mgr.getBaseClass(pid).getClass().getDeclaredConstructor().newInstance();
				base.setFacs_ID(row);
				// Base rows carry NAME base1 to base5 and test rows carry test1 to test5, so the
				// reads below can tell which side a record came from.
				base.setFieldValues(record(meta, String.valueOf(row), "base" + row), true, true);
				AbstractDataDiffsTable test = mgr.getTestClass(pid).getClass().getDeclaredConstructor().newInstance();
				test.setFacs_ID(row);
				test.setFieldValues(record(meta, String.valueOf(row), "test" + row), true, true);
				diffs.add(diff);
				diffs.add(base);
				diffs.add(test);
			}
			// The list mixes differences and detail rows, in the order difference, base, test for
			// each row.
			ResultsRepInterface.persistDetailDiffs(mgr, pairing, diffs, CompareType_ENUM.DATA_COMPARE);

			// read back in a new session: the field pairings carry their meta fields
			ResultsRepInterface.disconnect(mgr);
			// The pairing is read again in a new session instead of reusing the object built
			// above.
			mgr = ResultsRepInterface.startSession(rie);
			// The first stored pairing of results 101 replaces the local pairing variable for the
			// rest of the test.
			pairing = (DataResultsPairing) ((Results) ResultsRepInterface.queryResults(mgr, 101, CompareType_ENUM.DATA_COMPARE)).getPairings().get(0);
			assertEquals("NAME", ((ResultsFieldPairing) pairing.getFieldPairings().get(1)).getTestField().getFieldName());

			// Pages hold two rows each. The total below is 5, counted by row, although row 4 was
			// stored with two difference entries; the pages are rows 1 and 2, then 3 and 4, then
			// 5.
			DiffBatch batch = new DiffBatch(2);
			DataDiffFilter filter = new DataDiffFilter();
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_FIRST);
			assertEquals(5, batch.getTotalDiffs());
			// Index 1 of each record is the NAME field, so the base and test values show that both
			// detail rows were joined to the difference.
			List page = batch.getBatchDiffs();
			assertEquals(2, page.size());
			DataDifference first = (DataDifference) page.get(0);
			assertEquals(1, first.getRowNum());
			assertEquals(DiffType_ENUM.INSERT, first.getDiffType());
			assertEquals("base1", ((BaseDataField) first.getBaseRecord().get(1)).getValueAsString());
			assertEquals("test1", ((BaseDataField) first.getTestRecord().get(1)).getValueAsString());

			// QUERY_NEXT and QUERY_PREVIOUS move relative to the page the batch last held, so the
			// same batch object has to be passed to every call.
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_NEXT);
			assertEquals(Arrays.asList(3L, 4L), rows(batch.getBatchDiffs()));
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_NEXT);
			assertEquals(Arrays.asList(5L), rows(batch.getBatchDiffs()));
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_PREVIOUS);
			assertEquals(Arrays.asList(3L, 4L), rows(batch.getBatchDiffs()));
			// With inserts filtered out after paging on, nothing precedes row 3: an empty page.
			DiffBatch single = new DiffBatch(1);
			DataDiffFilter noInserts = new DataDiffFilter();
			// With one row per page, FIRST, NEXT and NEXT leave the batch on row 3: the first call
			// gives row 1, then row 2, then row 3.
			ResultsRepInterface.queryDifferences(mgr, pairing, noInserts, single, Transact_ENUM.QUERY_FIRST);
			ResultsRepInterface.queryDifferences(mgr, pairing, noInserts, single, Transact_ENUM.QUERY_NEXT);
			ResultsRepInterface.queryDifferences(mgr, pairing, noInserts, single, Transact_ENUM.QUERY_NEXT);
			// The filter changes between calls, so QUERY_PREVIOUS applies the insert filter to a
			// position that was reached without it.
			noInserts.setFilterInserts(true);
			ResultsRepInterface.queryDifferences(mgr, pairing, noInserts, single, Transact_ENUM.QUERY_PREVIOUS);
			assertTrue(single.getBatchDiffs().isEmpty());

			// Prepared again (its classes generated anew in a new loader), the pairing is queried
			// through a rebuilt session factory.
			SessionFactory factory = HibSessionUtil.getSessionFactory();
			// factory is captured before the pairing's detail mappings are removed. The next query
			// has to set the pairing up again, and the check after it confirms that HibSessionUtil
			// now returns a different factory.
			mgr.removeDetailMappings(pid, CompareType_ENUM.DATA_COMPARE);
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_FIRST);
			assertNotSame(factory, HibSessionUtil.getSessionFactory());
			// Paging starts over after the rebuild, and QUERY_FIRST again yields rows 1 and 2.
			assertEquals(Arrays.asList(1L, 2L), rows(batch.getBatchDiffs()));

			// Filtering inserts removes rows 1 and 2. That leaves 3 rows in total (3, 4 and 5),
			// with 3 and 4 on the first page.
			filter.setFilterInserts(true);
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_FIRST);
			assertEquals(3, batch.getTotalDiffs());
			assertEquals(Arrays.asList(3L, 4L), rows(batch.getBatchDiffs()));
			// QUERY reads the current page again without moving, so rows 3 and 4 come back a
			// second time.
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY);
			assertEquals(Arrays.asList(3L, 4L), rows(batch.getBatchDiffs()));
			filter.setFilterInserts(false);
			// Now deletes are filtered instead, which removes rows 3 and 5 and leaves 1, 2 and 4.
			// The second page of two therefore holds only row 4.
			filter.setFilterDeletes(true);
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_FIRST);
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_NEXT);
			assertEquals(Arrays.asList(4L), rows(batch.getBatchDiffs()));

			// The changes are made on the in-memory objects, written with the update calls, and
			// then read back through queryBatchResults.
			results.setName("Renamed");
			ResultsRepInterface.updateResults(mgr, results);
			((ResultsFieldPairing) pairing.getFieldPairings().get(1)).setTotalUpdates(2);
			ResultsRepInterface.updateFieldPairings(mgr, pairing.getFieldPairings());
			Results stored = (Results) ResultsRepInterface.queryBatchResults(mgr, 101, CompareType_ENUM.DATA_COMPARE);
			assertEquals("Renamed", stored.getName());
			// The stored first pairing still carries pid after the updates.
			assertEquals(pid, stored.getPairings().get(0).getPairingID());
			assertEquals(2, ((ResultsFieldPairing) ((DataResultsPairing) stored.getPairings().get(0)).getFieldPairings().get(1)).getTotalUpdates());

			// Deleting the results also drops both detail tables of the pairing, and
			// queryBatchResults then returns null.
			ResultsRepInterface.deleteResults(mgr, 101, CompareType_ENUM.DATA_COMPARE);
			assertNull(ResultsRepInterface.queryBatchResults(mgr, 101, CompareType_ENUM.DATA_COMPARE));
			assertFalse(tableExists("FACS_CompareBaseDiffs_" + pid) || tableExists("FACS_CompareTestDiffs_" + pid));
			// Updates of what is no longer stored fail rather than pass as saved.
			ResultsRepositoryManager gone = mgr;
			// Copied into locals that never change, because the lambdas below cannot capture mgr
			// or pairing, which were both reassigned after the reconnect.
			List fieldPairings = pairing.getFieldPairings();
			assertThrows(ResultsException.class, () -> ResultsRepInterface.updateFieldPairings(gone, fieldPairings));
			assertThrows(ResultsException.class, () -> ResultsRepInterface.updateResults(gone, results));
		} finally {
			// Runs even after a failed assertion. It disconnects the session started after the
			// reconnect; the first session was disconnected before that.
			ResultsRepInterface.disconnect(mgr);
		}
	}

	/** The page's row numbers; row 4 must show both its changed fields. */
	private static List<Long> rows(List diffs) {
		// Collects the row numbers of a page in order, so callers can compare them with a fixed
		// list.
		List<Long> rows = new ArrayList<Long>();
		for (Object diff : diffs) {
			rows.add(((DataDifference) diff).getRowNum());
			// Checks the row just added. rows.get(...) == 4 unboxes the Long, so values are
			// compared, and the expected field count is 2 for row 4 and 0 for every other row.
			assertEquals(rows.get(rows.size() - 1) == 4 ? 2 : 0, ((DataDifference) diff).getDiffFields().size());
		}
		return rows;
	}

	// Differences on rows 3, 5 and 7 only are paged by their row numbers, from either end.
	@Test
	@Order(Integer.MAX_VALUE - 1)
	@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void dataDifferencesOnScatteredRowsArePaged() throws Exception {
		// Results 102 are stored and deleted within this test, apart from the results of the other
		// data compare test.
		ResultsRepositoryManager mgr = ResultsRepInterface.startSession(rie);
		try {
			List<BaseMetaField> meta = Arrays.asList(new IntegerMetaField("ID", "INTEGER", 10, null, false, 1));
			DataResults results = new DataResults();
			results.setResultObjectID(102);
			DataResultsPairing pairing = new DataResultsPairing();
			pairing.addFieldPairing(new ResultsFieldPairing(0, meta.get(0), meta.get(0), 0));
			results.addPairing(pairing);
			ResultsRepInterface.persistResults(mgr, results, CompareType_ENUM.DATA_COMPARE);
			long pid = pairing.getPairingID();
			ResultsRepInterface.createDetailTable(mgr, pairing, CompareType_ENUM.DATA_COMPARE,
					pairing.getBaseFieldList(), pairing.getTestFieldList());
			List<Object> diffs = new ArrayList<Object>();
			// Row numbers 3, 5 and 7, a step of two, leave gaps that paging has to skip without
			// counting them.
			for (int row = 3; row <= 7; row += 2) {
				DataDifference diff = new DataDifference();
				diff.setPairingID(pid);
				diff.setRowNum(row);
				diff.setDiffType(DiffType_ENUM.DELETE);
				AbstractDataDiffsTable base = mgr.getBaseClass(pid).getClass().getDeclaredConstructor().newInstance();
				base.setFacs_ID(row);
				base.setFieldValues(record(meta, String.valueOf(row)), true, true);
				AbstractDataDiffsTable test = mgr.getTestClass(pid).getClass().getDeclaredConstructor().newInstance();
				test.setFacs_ID(row);
				test.setFieldValues(record(meta, String.valueOf(row)), true, true);
				diffs.addAll(Arrays.asList(diff, base, test));
			}
			ResultsRepInterface.persistDetailDiffs(mgr, pairing, diffs, CompareType_ENUM.DATA_COMPARE);

			// Pages hold two rows. FIRST gives 3 and 5, NEXT gives 7, a further NEXT gives an
			// empty page, and LAST gives the final two rows, 5 and 7.
			DiffBatch batch = new DiffBatch(2);
			DataDiffFilter filter = new DataDiffFilter();
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_FIRST);
			assertEquals(Arrays.asList(3L, 5L), rows(batch.getBatchDiffs()));
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_NEXT);
			assertEquals(Arrays.asList(7L), rows(batch.getBatchDiffs()));
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_NEXT);
			assertTrue(batch.getBatchDiffs().isEmpty());
			ResultsRepInterface.queryDifferences(mgr, pairing, filter, batch, Transact_ENUM.QUERY_LAST);
			assertEquals(Arrays.asList(5L, 7L), rows(batch.getBatchDiffs()));
			ResultsRepInterface.deleteResults(mgr, 102, CompareType_ENUM.DATA_COMPARE);
		} finally {
			ResultsRepInterface.disconnect(mgr);
		}
	}

	@Test
	void anEmptyListOfTextDifferencesStoresNothing() {
		ResultsRepositoryManager mgr = ResultsRepInterface.startSession(rie);
		try {
			// The pairing passed in was never persisted, and with an empty list the call returns
			// null.
			assertNull(ResultsRepInterface.persistDetailDiffs(mgr, new TextResultsPairing(), new ArrayList<TextDifference>(),
					CompareType_ENUM.TEXT_COMPARE));
		} finally {
			ResultsRepInterface.disconnect(mgr);
		}
	}

	@Test
	void textCompareIsStoredPagedAndDeleted() throws Exception {
		ResultsRepositoryManager mgr = ResultsRepInterface.startSession(rie);
		try {
			TextResults results = new TextResults();
			results.setResultObjectID(202);
			TextResultsPairing pairing = new TextResultsPairing();
			pairing.setBaselineName("base.txt");
			pairing.setTestName("test.txt");
			results.addPairing(pairing);
			ResultsRepInterface.persistResults(mgr, results, CompareType_ENUM.TEXT_COMPARE);
			long pid = pairing.getPairingID();
			// A text compare has no field lists, so null is passed for both. Its detail table is
			// FACS_CompareTextDiffs_ followed by the pairing ID, as the check at the end shows.
			ResultsRepInterface.createDetailTable(mgr, pairing, CompareType_ENUM.TEXT_COMPARE, null, null);

			List<TextDifference> diffs = new ArrayList<TextDifference>();
			for (int line = 1; line <= 4; line++) {
				TextDifference diff = new TextDifference(DiffType_ENUM.DELETE, "old line " + line, line, 0);
				diff.setPairingID(pid);
				diffs.add(diff);
			}
			TextDifference added = new TextDifference(DiffType_ENUM.INSERT, "new line", 0, 1);
			added.setPairingID(pid);
			diffs.add(added);
			ResultsRepInterface.persistDetailDiffs(mgr, pairing, diffs, CompareType_ENUM.TEXT_COMPARE);

			// A batch of three with separate base and test sides and separate totals. The four
			// deletes fill 3 entries on the base side, and the single insert fits whole on the
			// test side.
			TextDiffBatch batch = new TextDiffBatch(3);
			ResultsRepInterface.queryDifferences(mgr, pairing, new TextDiffFilter(), batch, Transact_ENUM.QUERY_FIRST);
			assertEquals(4, batch.getTotalBaseDiffs());
			assertEquals(1, batch.getTotalTestDiffs());
			assertEquals(3, batch.getBaseDiffs().size());
			assertEquals("old line 1", ((TextDifference) batch.getBaseDiffs().get(0)).getTextDataLine());
			assertEquals("new line", ((TextDifference) batch.getTestDiffs().get(0)).getTextDataLine());

			ResultsRepInterface.deleteResults(mgr, 202, CompareType_ENUM.TEXT_COMPARE);
			assertNull(ResultsRepInterface.queryBatchResults(mgr, 202, CompareType_ENUM.TEXT_COMPARE));
			assertFalse(tableExists("FACS_CompareTextDiffs_" + pid));
		} finally {
			ResultsRepInterface.disconnect(mgr);
		}
	}

	@Test
	void schemaCompareIsStoredQueriedAndDeleted() throws Exception {
		ResultsRepositoryManager mgr = ResultsRepInterface.startSession(rie);
		try {
			SchemaResults results = new SchemaResults();
			results.setResultObjectID(303);
			SchemaResultsPairing pairing = new SchemaResultsPairing();
			pairing.setBaselineName("base.SCHEMA");
			pairing.setTestName("test.SCHEMA");
			// The schema pairing gets a stored procedure pairing, which later gets its own text
			// detail table, and a table pairing with three field differences.
			SPResultsPairing sp = new SPResultsPairing();
			sp.setDiffType(DiffType_ENUM.UPDATE);
			pairing.addSPPairing(sp);
			TableResultsPairing table = new TableResultsPairing(new SchemaDiffFilter());
			table.setDiffType(DiffType_ENUM.UPDATE);
			table.addFieldPairing(new FieldDifference(new StringMetaField("NAME", "VARCHAR", 20, null, true, 2), DiffType_ENUM.INSERT));
			// a default so long that the stored field text must be cut to its 1000 characters
			table.addFieldPairing(new FieldDifference(new StringMetaField("NOTE", "VARCHAR", 4000, "n/a ".repeat(250), true, 3), DiffType_ENUM.INSERT));
			// ID is the deleted field and has no test side. Its null test field has to survive
			// storage, as the check after the filtered query shows.
			FieldDifference deleted = new FieldDifference(new IntegerMetaField("ID", "INTEGER", 10, null, false, 1), DiffType_ENUM.DELETE);
			deleted.setTestField(null);
			table.addFieldPairing(deleted);
			pairing.addTablePairing(table);
			results.addPairing(pairing);
			// Persisting assigns IDs to the nested SP and table pairings as well, which the next
			// assertion checks.
			ResultsRepInterface.persistResults(mgr, results, CompareType_ENUM.SCHEMA_COMPARE);
			long spid = sp.getSPPairingID();
			assertTrue(spid > 0 && table.getTablePairingID() > 0);

			// Creates the SP pairing's detail table, named FACS_CmpSchSPDiffs_ followed by the SP
			// pairing ID, so it can only run after persisting.
			ResultsRepInterface.createDetailTable(mgr, sp, CompareType_ENUM.SCHEMA_COMPARE, null, null);
			List<TextDifference> lines = new ArrayList<TextDifference>();
			lines.add(new TextDifference(DiffType_ENUM.DELETE, "select 1", 1, 0));
			lines.add(new TextDifference(DiffType_ENUM.INSERT, "select 2", 0, 1));
			ResultsRepInterface.persistDetailDiffs(mgr, sp, lines, CompareType_ENUM.SCHEMA_COMPARE);

			// This fresh pairing carries only the stored pairing ID. QUERY_SP fills its SP pairing
			// set from the database, and no batch is needed for that.
			SchemaResultsPairing queried = new SchemaResultsPairing();
			queried.setPairingID(pairing.getPairingID());
			ResultsRepInterface.queryDifferences(mgr, queried, new SchemaDiffFilter(), null, Transact_ENUM.QUERY_SP);
			assertEquals(1, queried.getSPResultsPairingSet().getSPResultsPairingList().size());
			SPResultsPairing storedSp = (SPResultsPairing) queried.getSPResultsPairingSet().getSPResultsPairingList().get(0);
			assertEquals(spid, storedSp.getSPPairingID());

			TextDiffBatch batch = new TextDiffBatch(10);
			ResultsRepInterface.queryDifferences(mgr, storedSp, new TextDiffFilter(), batch, Transact_ENUM.QUERY_FIRST);
			assertEquals("select 1", ((TextDifference) batch.getBaseDiffs().get(0)).getTextDataLine());
			assertEquals("select 2", ((TextDifference) batch.getTestDiffs().get(0)).getTextDataLine());

			// Clearing the in-memory list first means the query below can only refill it from
			// storage. With inserts filtered, only the deleted ID remains of NAME, NOTE and ID, so
			// there is one entry.
			table.setFieldPairings(new ArrayList());
			SchemaDiffFilter noInserts = new SchemaDiffFilter();
			noInserts.setFilterInserts(true);
			ResultsRepInterface.queryDifferences(mgr, table, noInserts, null, Transact_ENUM.QUERY);
			assertEquals(1, table.getFieldPairings().size());
			assertEquals(DiffType_ENUM.DELETE, ((FieldDifference) table.getFieldPairings().get(0)).getDiffType());
			assertNull(((FieldDifference) table.getFieldPairings().get(0)).getTestField());

			// Deleting the results also drops the SP detail table.
			ResultsRepInterface.deleteResults(mgr, 303, CompareType_ENUM.SCHEMA_COMPARE);
			assertNull(ResultsRepInterface.queryBatchResults(mgr, 303, CompareType_ENUM.SCHEMA_COMPARE));
			assertFalse(tableExists("FACS_CmpSchSPDiffs_" + spid));
		} finally {
			ResultsRepInterface.disconnect(mgr);
		}
	}

	@Test
	void queryingAPairingThatIsNotStoredFails() {
		ResultsRepositoryManager mgr = ResultsRepInterface.startSession(rie);
		try {
			// Querying results for an ID that was never stored only has to return without
			// throwing; the return value is not checked.
			ResultsRepInterface.queryResults(mgr, 404, CompareType_ENUM.TEXT_COMPARE);
			TextResultsPairing missing = new TextResultsPairing();
			// No pairing is stored under this ID, so querying its differences throws
			// ResultsException.
			missing.setPairingID(987654);
			assertThrows(ResultsException.class, () -> ResultsRepInterface.queryDifferences(mgr, missing,
					new TextDiffFilter(), new TextDiffBatch(5), Transact_ENUM.QUERY_FIRST));
		} finally {
			ResultsRepInterface.disconnect(mgr);
		}
	}
}
