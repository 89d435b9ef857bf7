/*
 * Works on the shared property sets handed out by the ConfigurableHelper singleton. It sets values
 * through setProperty and reads them back, and for some sets it writes files to the config folder
 * and reloads them with a new instance. The same objects are reused by every test in the JVM, so
 * tests that change values end with resetFromDefaults and, where they wrote a file, persist again
 * or delete it. Every test is skipped unless FAEX_HOME is set, and the config folder must lie
 * under it before any file is deleted.
 */
package com.elnetec.dfdm.configurable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Property sets from ConfigurableHelper: defaults, checks in put(), persistence in the config
 * folder and reset. The config folder is $FAEX_HOME/cfg, so FAEX_HOME must name a scratch folder.
 */
class ConfigurableHelperTest {

    /**
     * The config folder is resolved once in setup and shared by all tests.
     */
    private static Path cfg;

    @BeforeAll
    static void configFolder() throws Exception {
        // assumeTrue in BeforeAll marks every test as skipped, not failed, when the variable is
        // missing.
        assumeTrue(System.getenv("FAEX_HOME") != null, "FAEX_HOME names the scratch install folder");
        cfg = Paths.get(ApplicationComponentLocator.getConfigFilesLocation());
        // This guards the deletes below, so they only touch files under FAEX_HOME.
        assertTrue(cfg.startsWith(Paths.get(System.getenv("FAEX_HOME"))), cfg.toString());
        Files.createDirectories(cfg);
    }

    @Test
    void managerPropertiesLoadValidatePersistAndReset() throws Exception {
        // Removing the file first means the values below come from the built-in defaults and not
        // from an earlier run.
        Files.deleteIfExists(cfg.resolve("manager.properties"));
        ConfigurableHelper helper = ConfigurableHelper.instance();
        BaseProperties manager = helper.getManagerProperties();
        // The helper returns the same object each time, so changes made here are seen by every
        // later caller.
        assertSame(manager, helper.getManagerProperties());
        manager.resetFromDefaults();
        assertEquals("4901", manager.getProperty(ManagerProperties.PORT));
        assertEquals("500", manager.getProperty(ManagerProperties.TIMEOUT));

        // put() refuses what the validators reject and keeps the old value.
        manager.setProperty(ManagerProperties.PORT, "port");
        // The rejected inputs are a non-number, 70000 (above the highest TCP port, 65535), a
        // non-numeric timeout and a value that is neither true nor false. Each one leaves the
        // previous value in place.
        manager.setProperty(ManagerProperties.PORT, "70000");
        manager.setProperty(ManagerProperties.TIMEOUT, "soon");
        manager.setProperty(ManagerProperties.USE_IPC_FOR_LOCAL_COMM, "maybe");
        assertEquals("4901", manager.getProperty(ManagerProperties.PORT));
        assertEquals("500", manager.getProperty(ManagerProperties.TIMEOUT));
        assertEquals("true", manager.getProperty(ManagerProperties.USE_IPC_FOR_LOCAL_COMM));

        // Accepted values are trimmed, persisted and read back by a new instance.
        manager.setProperty(ManagerProperties.PORT, " 5123 ");
        manager.setProperty(ManagerProperties.FACS_TEMP_DIR, "/tmp/facs");
        // isDirty is set by the accepted changes and cleared once persistProperties has written
        // the file.
        assertTrue(manager.isDirty());
        manager.persistProperties();
        assertFalse(manager.isDirty());
        Properties onDisk = new Properties();
        try (var in = Files.newInputStream(cfg.resolve("manager.properties"))) {
            onDisk.load(in);
        }
        // The key on disk is the plain name port, and the stored value has lost the spaces around
        // 5123.
        assertEquals("5123", onDisk.getProperty("port"));
        // A new instance reads the persisted file, which shows the values were written and not
        // only kept in memory.
        ManagerProperties reloaded = new ManagerProperties();
        assertEquals("5123", reloaded.getProperty(ManagerProperties.PORT));
        assertEquals("/tmp/facs", reloaded.getProperty(ManagerProperties.FACS_TEMP_DIR));

        manager.resetFromDefaults();
        assertEquals("4901", manager.getProperty(ManagerProperties.PORT));
        // The file is deleted so the next run starts from defaults again.
        Files.delete(cfg.resolve("manager.properties"));
    }

    @Test
    void enginePropertiesCheckTheirTables() {
        EngineProperties engine = (EngineProperties) ConfigurableHelper.instance().getEngineProperties();
        String bq = engine.getProperty(EngineProperties.BUNCH_QUANTITY);
        // A three-entry bunch table is refused and the old value stays, while the six-entry table
        // below is kept exactly as typed.
        engine.setProperty(EngineProperties.BUNCH_QUANTITY, "{ 1, 2000, 3 }");
        assertEquals(bq, engine.getProperty(EngineProperties.BUNCH_QUANTITY));
        engine.setProperty(EngineProperties.BUNCH_QUANTITY, "{ 2, 200, 30, 20, 5, 1 }");
        assertEquals("{ 2, 200, 30, 20, 5, 1 }", engine.getProperty(EngineProperties.BUNCH_QUANTITY));

        engine.setProperty(EngineProperties.BREAK_EVEN_PERC, "{ 25, 101 }");
        // Here the stored value is not the input: after setting { 25, 101 }, the property reads {
        // 25, 34, 32, 30, 28, 25 }.
        assertEquals("{ 25, 34, 32, 30, 28, 25 }", engine.getProperty(EngineProperties.BREAK_EVEN_PERC));

        String table = engine.getProperty(EngineProperties.DECISION_TABLE);
        // A table whose first row has two entries instead of five is refused. A table of four
        // five-entry rows, with blanks allowed, is kept. A table with only two rows is refused
        // again.
        engine.setProperty(EngineProperties.DECISION_TABLE, "{{ Y, N }, { N, N,  , Y, N }, { N, Y, Y, Y, N }, { N, Y, N, N, Y }}");
        assertEquals(table, engine.getProperty(EngineProperties.DECISION_TABLE));
        engine.setProperty(EngineProperties.DECISION_TABLE, "{{ N,  ,  , N, Y }, { N, N,  , Y, N }, { N, Y, Y, Y, N }, { N, Y, N, N, Y }}");
        assertTrue(engine.getProperty(EngineProperties.DECISION_TABLE).startsWith("{{ N"));
        table = engine.getProperty(EngineProperties.DECISION_TABLE);
        engine.setProperty(EngineProperties.DECISION_TABLE, "{{ N, N,  , Y, N }, { N, Y, Y, Y, N }");
        assertEquals(table, engine.getProperty(EngineProperties.DECISION_TABLE));

        engine.setProperty(EngineProperties.COMPAREPRO_RESULT_XMLSTRING_SIZE, "100");
        // Some settings change the input instead of refusing it: a result size of 100 reads back
        // as 4000 and a partition count of -3 as 100, while EPSILON keeps the exact text 1e-9.
        assertEquals("4000", engine.getProperty(EngineProperties.COMPAREPRO_RESULT_XMLSTRING_SIZE));
        engine.setProperty(EngineProperties.EPSILON, "1e-9");
        assertEquals("1e-9", engine.getProperty(EngineProperties.EPSILON));
        engine.setProperty(EngineProperties.NUMBER_OF_PARTITIONS, "-3");
        assertEquals("100", engine.getProperty(EngineProperties.NUMBER_OF_PARTITIONS));
        // The password override file sits in the security subfolder of the config folder.
        assertEquals(cfg + File.separator + "security" + File.separator + "passwordoverride.properties",
            engine.getProperty(EngineProperties.PASSWORD_OVERRIDE_FILE));
        // This restores the shared engine set for the other tests, since nothing was persisted
        // here.
        engine.resetFromDefaults();
    }

    @Test
    void loggingPropertySetsPersistTheirLevel() throws Exception {
        List<BaseLoggingProperties> all = new ArrayList<>();
        ConfigurableHelper.instance().getAllLoggingProperties(all);
        // Eleven logging property sets are collected into the caller's list.
        assertEquals(11, all.size());

        BaseLoggingProperties compare = ConfigurableHelper.instance().getCompareLoggingProperties();
        assertEquals("compareProLogging.properties", compare.getPropFileName());
        // The log file pattern ends in logs, ComparePro and comparePro.log, joined with the
        // platform separator.
        assertTrue(compare.getProperty("java.util.logging.FileHandler.pattern")
            .endsWith("logs" + File.separator + "ComparePro" + File.separator + "comparePro.log"));
        compare.setProperty("java.util.logging.FileHandler.formatter", "no.such.Formatter");
        // An unknown formatter class is refused, and SimpleFormatter stays.
        assertEquals("java.util.logging.SimpleFormatter", compare.getProperty("java.util.logging.FileHandler.formatter"));
        compare.setProperty("com.elnetec.level", "FINE");
        compare.persistProperties();
        // A fresh CompareLoggingProperties reads the persisted level, so FINE reached the file.
        // Resetting and persisting again returns the file to INFO.
        assertEquals("FINE", new CompareLoggingProperties().getProperty("com.elnetec.level"));
        compare.resetFromDefaults();
        compare.persistProperties();
        assertEquals("INFO", new CompareLoggingProperties().getProperty("com.elnetec.level"));
    }

    @Test
    void buildInformationComesFromItsBundle() {
        BuildInfoProperties build = ConfigurableHelper.instance().getBuildInfoProperties();
        // Both values come from the bundled build information, and the header string includes the
        // build number.
        assertEquals("001", build.getBuildNumber());
        assertEquals("1.0.0", build.getCompleteVersionInfo());
        assertTrue(HeaderInformation.getHeaderString().contains("Build Number: 001"));
    }

    @Test
    void otherSetsKeepTheirRules() {
        BaseProperties dev = ConfigurableHelper.instance().getDevelopmentProperties();
        dev.setProperty(DevelopmentProperties.VALIDATE_XML, "perhaps");
        // A non-boolean value for VALIDATE_XML leaves it at false.
        assertEquals("false", dev.getProperty(DevelopmentProperties.VALIDATE_XML));
        ConProSpecGenProperties spec = (ConProSpecGenProperties) ConfigurableHelper.instance().getConProSpecGenerationProperties();
        // FILE_HEADER defaults to upper-case TRUE, while DP_DB2DB stores lower-case true after its
        // spaces are trimmed. The data-privacy server port defaults to an empty string.
        assertEquals("TRUE", spec.getProperty(ConProSpecGenProperties.FILE_HEADER));
        spec.setProperty(ConProSpecGenProperties.DP_DB2DB, " true ");
        assertEquals("true", spec.getProperty(ConProSpecGenProperties.DP_DB2DB));
        assertEquals("", ConfigurableHelper.instance().getDataPrivacyProperties().getProperty(DataPrivacyProperties.SERVER_PORT));
    }

    @Test
    void clientSecurityFindsItsStoresInTheConfigFolder() throws Exception {
        ClientSecurityProperties security = ClientSecurityProperties.getInstance();
        // The hidden seeds are not decoded, so no default store password is kept.
        assertNull(security.getKeySeed());
        assertNull(security.getKeyStorePw());
        Path keyStore = cfg.resolve("security").resolve("faexclient.keystore");
        Files.deleteIfExists(keyStore);
        // getKeyStore throws while faexclient.keystore is absent. Once a file exists it returns
        // the file's absolute path, and a single byte is enough for this lookup.
        assertThrows(SecureStoreNotFoundException.class, security::getKeyStore);
        Files.createDirectories(keyStore.getParent());
        Files.write(keyStore, new byte[] {1});
        try {
            assertEquals(keyStore.toAbsolutePath().toString(), security.getKeyStore());
        } finally {
            // The keystore is deleted in finally, so a failed assertion does not leave it behind
            // for later runs.
            Files.delete(keyStore);
        }
    }
}
