/*
 * Drives BatchWriter in its required order: createBatch first, then the append calls, then close,
 * and only then reads the two scripts from the output folder. The shell script is checked by exact
 * index, because a line returning to the engine folder comes before the first command and after
 * each command, which puts the commands at indexes 3, 5 and 7. The batch script is mostly checked
 * by content.
 */
package com.elnetec.dfdm.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * BatchWriter writes a .bat and a .sh script named after the output folder, with an emptied XML folder.
 */
class BatchWriterTest {

    @Test
    void writesBatchAndShellScriptsForSpecifications(@TempDir Path dir) throws Exception {
        Path out = dir.resolve("run1");
        Files.createDirectories(out.resolve("XML"));
        // A stale file in XML must be gone after the run, which shows that createBatch empties
        // that folder.
        Files.writeString(out.resolve("XML").resolve("old.xml"), "<old/>");

        BatchWriter writer = new BatchWriter();
        writer.createBatch(out.toString());
        writer.appendConversionSpec("Spec A");
        writer.appendCompareSpec("Cmp1", "C:\\src repo", "results");
        writer.appendCompareSet("Set1", "src", "res");
        // close comes before any read, because the assertions below need both scripts complete on
        // disk.
        writer.close();

        assertEquals(out + File.separator + "XML", writer.getXmlFolder());
        assertFalse(Files.exists(out.resolve("XML").resolve("old.xml")));

        List<String> sh = Files.readAllLines(out.resolve("run1.sh"));
        assertEquals("WORKING_DIR=`pwd`", sh.get(0));
        assertEquals("cd $TED_BATCH_HOME/dme", sh.get(2));
        // A conversion spec has no options, so two spaces sit between go.sh and the quoted path,
        // and the spec name keeps its space inside the quotes.
        assertEquals("./go.sh  \"$WORKING_DIR/XML/Spec A.xml\"", sh.get(3));
        // The source and results paths are quoted so the space in C:\src repo survives, while the
        // -f folder is unquoted and built from the shell variable.
        assertEquals("./go.sh -cb -spec Cmp1 \"C:\\src repo\" \"results\" -f$WORKING_DIR/XML", sh.get(5));
        assertEquals("./go.sh -cb -set Set1 \"src\" \"res\" -f$WORKING_DIR/XML", sh.get(7));
        assertEquals("cd $TED_BATCH_HOME/dme", sh.get(8));

        String bat = Files.readString(out.resolve("run1.bat"));
        assertTrue(bat.startsWith("set WORKING_DIRECTORY=%~dp0"));
        assertTrue(bat.contains("cd /d %TED_BATCH_HOME%\\DME"));
        // The conversion path uses File.separator, so on a Unix host it holds forward slashes,
        // while the -f arguments below always use a backslash.
        assertTrue(bat.contains("call batchEngine.bat \"%WORKING_DIRECTORY%" + File.separator + "XML" + File.separator + "Spec A.xml\""));
        assertTrue(bat.contains("batchEngine -cb -spec Cmp1 \"C:\\src repo\" \"results\" \"-f%WORKING_DIRECTORY%\\XML\""));
        assertTrue(bat.contains("batchEngine -cb -set Set1 \"src\" \"res\" \"-f%WORKING_DIRECTORY%\\XML\""));
    }

    @Test
    void staysInEngineFolderBetweenCalls(@TempDir Path dir) throws Exception {
        Path out = dir.resolve("run2");
        BatchWriter writer = new BatchWriter();
        // run2 is never created by the test, so createBatch must create the output folder itself.
        writer.createBatch(out.toString());
        writer.appendConversionSpec("A");
        writer.appendCompareSpec("Cmp1", "src", "res");
        writer.close();

        List<String> sh = Files.readAllLines(out.resolve("run2.sh"));
        // The cd lines at indexes 4 and 6 follow the conversion call and the compare call, so each
        // engine call starts from the same folder.
        assertEquals("cd $TED_BATCH_HOME/dme", sh.get(4));
        assertEquals("cd $TED_BATCH_HOME/dme", sh.get(6));
        assertEquals("cd /d %TED_BATCH_HOME%\\DME", Files.readAllLines(out.resolve("run2.bat")).get(3));
    }
}
