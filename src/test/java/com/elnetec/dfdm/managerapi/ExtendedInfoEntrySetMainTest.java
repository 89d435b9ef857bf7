package com.elnetec.dfdm.managerapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.managerapi.datamodel.ExtendedInfoEntrySet;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ExtendedInfoEntrySet's main writes its sample set to the file named by the second
 * argument, and the XML reads back as the same set.
 */
class ExtendedInfoEntrySetMainTest
{
    @Test
    void mainWritesTheSampleToTheNamedFile(@TempDir Path dir) throws Exception
    {
        Path file = dir.resolve("sample.xml");
        ExtendedInfoEntrySet.main(new String[] {"sample", file.toString()});
        ExtendedInfoEntrySet read = (ExtendedInfoEntrySet) DataModelBaseWithXML.unmarshal(Files.readString(file));
        assertEquals(1, read.getExtendedInfoEntry().size());
        assertEquals("Value", read.get("Key"));
    }
}
