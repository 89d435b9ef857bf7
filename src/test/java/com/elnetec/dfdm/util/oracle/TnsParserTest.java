/*
 * Checks lookups against a tnsnames.ora found through the TNS_ADMIN environment variable, and
 * skips when it is unset or lacks the file. OracleHelper resolves a config file name to its path
 * under that folder, or null when the file is absent. A no-argument TnsParser then finds entries
 * by service name, by SID and by alias name.
 */
package com.elnetec.dfdm.util.oracle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.elnetec.dfdm.util.oracle.tnsparser.TnsEntry;
import com.elnetec.dfdm.util.oracle.tnsparser.TnsParser;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * Oracle service lookup in a tnsnames.ora found through TNS_ADMIN (the test resource folder
 * com/elnetec/dfdm/util/oracle).
 */
class TnsParserTest {

    @Test
    void findsServicesOfTheTnsnamesFile() throws Exception {
        String tnsAdmin = System.getenv("TNS_ADMIN");
        // Skipped, not failed, unless TNS_ADMIN names a folder holding tnsnames.ora.
        assumeTrue(tnsAdmin != null && new File(tnsAdmin, "tnsnames.ora").isFile(), "TNS_ADMIN names the test tnsnames.ora folder");
        // The path is the folder, the platform separator and the file name joined.
        assertEquals(tnsAdmin + File.separator + "tnsnames.ora", OracleHelper.getOracleConfigFilePath("tnsnames.ora"));
        assertNull(OracleHelper.getOracleConfigFilePath("no-such.ora"));

        TnsParser parser = new TnsParser();
        // Found by its full service name, the entry reports its alias "SALES". Because it is
        // defined by service name, its SID is null.
        TnsEntry sales = parser.findEntryByServiceName("SALES.example.com");
        assertEquals("SALES", sales.getNetServiceName());
        assertEquals("dbhost1.example.com", sales.getHost());
        assertEquals("1521", sales.getPort());
        assertNull(sales.getSid());

        TnsEntry legacy = parser.findEntryBySID("orcl");
        assertEquals("LEGACY", legacy.getNetServiceName());
        assertEquals("10.0.0.7", legacy.getHost());
        assertEquals("1600", legacy.getPort());
        // The lower-case alias "legacy" finds an entry equal to the one found by its SID.
        assertEquals(legacy, parser.findEntryByAliasName("legacy"));
        // An unknown service name gives null rather than an exception.
        assertNull(parser.findEntryByServiceName("unknown"));
    }
}
