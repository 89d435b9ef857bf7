/*
 * Builds repository object entries (with a linked child) and repository info entries (with
 * connection settings), writes each set to XML without a header, reads it back, and compares
 * fields and the rewritten XML.
 */
package com.elnetec.dfdm.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnetec.dfdm.managerapi.datamodel.ConnectionInfo;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;

import org.junit.jupiter.api.Test;

/**
 * The repository list and repository object entries the manager sends travel as XML.
 */
class RepositoryEntriesXmlTest
{
    @Test
    void objectEntriesKeepTheirLinkedChildren() throws Exception
    {
        // The arguments are name, object type, owner, numeric object id, an integer create date
        // and a final text value. The id and date are read back as plain integers.
        RepositoryObjectEntry spec = new RepositoryObjectEntry("EmpCompare", "ComparePro Specification", "tester", 12, 20240131, "nightly");
        // The child has an empty last text, which must still write and read back.
        spec.addChildren(new RepositoryObjectEntry("HR", "Connection Template", "tester", 13, 20240130, ""));
        RepositoryObjectEntrySet set = new RepositoryObjectEntrySet();
        set.addRepositoryObjectEntry(spec);

        // The XML is kept so that rewriting the read copy can be compared with it, which shows
        // nothing was lost or reordered.
        String xml = set.getMarshalledAsXMLNoHeader();
        RepositoryObjectEntrySet read = (RepositoryObjectEntrySet) DataModelBaseWithXML.unmarshal(xml);
        RepositoryObjectEntry entry = read.getRepositoryObjectEntry().get(0);
        assertEquals(12, entry.getObjectId());
        assertEquals(20240131, entry.getCreateDate());
        // The child comes back nested under its parent entry.
        assertEquals("HR", entry.getChildren().get(0).getName());
        assertEquals(xml, read.getMarshalledAsXMLNoHeader());
    }

    @Test
    void infoEntryTakesItsTypeFromTheConnection() throws Exception
    {
        // The port is held as text, so it reads back as the string "1527".
        ConnectionInfo info = new ConnectionInfo();
        info.setDbmsType(RepositoryDBMSType_ENUM.DERBY);
        info.setDbmsServerAddress("localhost");
        info.setDbmsServerPort("1527");
        info.setDbName("results");
        RepositoryInfoEntrySet set = new RepositoryInfoEntrySet();
        // The entry gets only a name and the connection info; no separate type is set on it.
        set.addRepositoryInfoEntry(new RepositoryInfoEntry("Results", info));

        RepositoryInfoEntrySet read = (RepositoryInfoEntrySet) DataModelBaseWithXML.unmarshal(set.getMarshalledAsXMLNoHeader());
        RepositoryInfoEntry entry = read.getRepositoryInfoEntry().get(0);
        assertEquals("Results", entry.getName());
        assertEquals("1527", entry.getConnectionInfo().getDbmsServerPort());
        // getDbms_Type gives text that parses back to the DERBY constant set on the connection
        // info, so the entry's type comes from that info.
        assertSame(RepositoryDBMSType_ENUM.DERBY, RepositoryDBMSType_ENUM.parse(entry.getDbms_Type()));
    }
}
