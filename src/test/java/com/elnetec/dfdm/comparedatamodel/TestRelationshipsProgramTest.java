/*
 * Writes a small application-relationship document to a temporary file, runs the testRelationships
 * main class on it in a child JVM, and judges the run by its exit code and the text it printed.
 * The child gets the test's own Java executable and class path and the temporary folder as its
 * working directory. Its standard error is merged into the same output file.
 */
package com.elnetec.dfdm.comparedatamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The testRelationships program reads an application-relationship file and writes it back.
 * It runs in its own JVM, because it re-registers FIELD, RECORD_DEF and the record instance tags
 * of the shared binder for the relationship classes.
 */
class TestRelationshipsProgramTest
{
    /**
     * Joined with newlines and no trailing line break. The program output must contain this text
     * exactly, so attribute order, spacing and indentation here are part of the check.
     */
    static final String AR = String.join("\n",
        "<APPLICATION_RELATIONSHIP Name=\"Cards\" DBMSType=\"6\">",
        "  <RECORD_DEF_SET>",
        "    <RECORD_DEF Name=\"ACCOUNT\" Owner=\"dbo\" TrueName=\"dbo.ACCOUNT\" OriginDBMS=\"Oracle\" OriginDBMSVersion=\"9.0.1\">",
        "      <FIELD_SET>",
        "        <FIELD Name=\"ACCOUNT_KEY\" TrueName=\"ACCOUNT_KEY\" AutoIncrement=\"false\" DefaultValue=\"0\" IdentIncr=\"1\" IdentSeed=\"1\" Length=\"10\" Nullable=\"false\" OrdinalPos=\"1\" OriginType=\"NUMBER\" Precision=\"10\" Scale=\"0\"/>",
        "      </FIELD_SET>",
        "    </RECORD_DEF>",
        "  </RECORD_DEF_SET>",
        "  <RECORD_INSTANCE_SET>",
        "    <RECORD_INSTANCE>",
        "      <KEY_SET>",
        "        <KEY Name=\"PK_ACCOUNT\" ConstraintName=\"PK_ACCOUNT\" IsPrimary=\"true\" IsUnique=\"true\" NumColumns=\"1\" Column0=\"ACCOUNT_KEY\"/>",
        "      </KEY_SET>",
        "      <INDEX_SET>",
        "        <INDEX Name=\"IX_ACCOUNT\" IndexName=\"IX_ACCOUNT\" UniqueRule=\"U\" NumColumns=\"1\" Column0=\"ACCOUNT_KEY\" Column0SortAscending=\"true\"/>",
        "      </INDEX_SET>",
        "    </RECORD_INSTANCE>",
        "  </RECORD_INSTANCE_SET>",
        "  <RELATIONSHIP_SET OID=\"1\" Name=\"RelationshipSet\">",
        "    <RELATIONSHIP OID=\"2\" New=\"false\" Name=\"CardAccount\" Type=\"0\" Parent=\"dbo.ACCOUNT\" Creator=\"dbo\" Deleted=\"false\" Invalid=\"false\" RelName=\"FK_CARD\" Excluded=\"false\" Modified=\"false\" Dependent=\"dbo.CARD\" DefaultExcluded=\"false\" DependentsToFetch=\"-1\">",
        "      <ASSOCIATION_SET OID=\"3\" Name=\"DefaultAssociation\">",
        "        <ASSOCIATION OID=\"4\" DependentColumn=\"ACCOUNT_KEY\" Name=\"A1\" ParentColumn=\"ACCOUNT_KEY\" Sequence=\"0\"/>",
        "      </ASSOCIATION_SET>",
        "    </RELATIONSHIP>",
        "  </RELATIONSHIP_SET>",
        "</APPLICATION_RELATIONSHIP>");

    @Test
    void programReadsAndWritesTheRelationship(@TempDir Path dir) throws Exception
    {
        Path file = dir.resolve("AR_Test1.xml");
        Files.write(file, AR.getBytes(StandardCharsets.UTF_8));
        Path out = dir.resolve("out.txt");
        // The path comes from java.home, so the child runs on the same Java runtime as the test
        // and not on whatever java is first on the system path.
        Process run = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"),
                "com.elnetec.dfdm.comparedatamodel.specification.relationships.testRelationships", file.toString())
            .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(out.toFile()).start();
        // waitFor returns false if sixty seconds pass first, which fails the test instead of
        // hanging it. exitValue is only called once the process has ended.
        assertTrue(run.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, run.exitValue());

        String printed = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
        // Each assertion passes the full output as its message, so a failure shows everything the
        // program printed, merged error text included.
        assertTrue(printed.contains("success!"), printed);
        // Output containing the word skipped counts as a failure even when the exit code is 0.
        assertFalse(printed.contains("skipped"), printed);
        // The output must contain the input verbatim, which shows the document was written back
        // unchanged.
        assertTrue(printed.contains(AR), printed);
    }
}
