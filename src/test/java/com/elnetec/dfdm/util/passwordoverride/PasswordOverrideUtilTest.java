/*
 * Checks the password override file and the static state PasswordOverrideUtil keeps: the mapping
 * of connection entries and the override flag. useFile points the engine properties at a file and
 * sets the override property, and forget clears the static state and resets the properties after
 * each test so no test sees another's entries. The save test runs saveConnectionInfo on its own
 * thread while this thread closes the dialog it shows, then reads the written file. It then
 * reloads the file and checks lookups that ignore case. The other tests cover a missing file, a
 * disabled override and a blank line in the file.
 */
package com.elnetec.dfdm.util.passwordoverride;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.configurable.EngineProperties;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The password override file: entries saved encrypted, loaded decrypted, used in place of the
 * password of a matching connection.
 */
class PasswordOverrideUtilTest {

    private static void useFile(Path file, boolean override) {
        // Cast to EngineProperties to reach setProperty.
        EngineProperties engine = (EngineProperties) ConfigurableHelper.instance().getEngineProperties();
        engine.setProperty(EngineProperties.PASSWORD_OVERRIDE_FILE, file.toString());
        engine.setProperty(EngineProperties.PASSWORD_OVERRIDE, Boolean.toString(override));
    }

    @AfterEach
    void forget() {
        // The mapping and flag are static, so they would carry over into the next test without
        // this reset.
        PasswordOverrideUtil._passwordOverrideMapping.clear();
        PasswordOverrideUtil._passwordOverride = false;
        ConfigurableHelper.instance().getEngineProperties().resetFromDefaults();
    }

    @Test
    void savedPasswordIsStoredEncryptedAndOverridesOnLoad(@TempDir Path dir) throws Exception {
        // Skipped when headless because the save reports to the user in a dialog.
        assumeFalse(GraphicsEnvironment.isHeadless(), "saving reports to the user in a dialog");
        Path file = dir.resolve("passwordoverride.properties");
        useFile(file, true);
        JFrame frame = new JFrame("override");
        // invokeAndWait builds and shows the frame on the event thread, so it is visible before
        // the save starts.
        SwingUtilities.invokeAndWait(() -> {
            frame.add(new NavigationControl());
            frame.pack();
            frame.setVisible(true);
        });
        // The save runs off the test thread so this thread can close its dialog. The loop below
        // keeps polling while the saver is alive.
        Thread saver = new Thread(() -> new PasswordOverrideUtil()
            .saveConnectionInfo("jdbc:oracle:thin:@dbhost:1521/SALES", "Scott", "T1ger!pw"));
        saver.start();
        // Close the "Entry successfully added" dialog.
        for (int i = 0; i < 200 && saver.isAlive(); i++) {
            // Polls every 50 ms for at most 200 rounds, about ten seconds.
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Disposal is queued on the event thread through invokeLater.
                    SwingUtilities.invokeLater(w::dispose);
                }
            }
        }
        // Waits at most one second more, so a save that never ends cannot hang the test.
        saver.join(1000);
        SwingUtilities.invokeAndWait(frame::dispose);

        List<String> lines = Files.readAllLines(file);
        assertEquals("# JDBC STRING|USERID|PASSWORD", lines.get(0));
        // The URL and user are stored in lower case, followed by the password in a form that must
        // not contain the plain text.
        assertTrue(lines.get(1).startsWith("jdbc:oracle:thin:@dbhost:1521/sales|scott|"), lines.get(1));
        assertFalse(lines.get(1).contains("T1ger!pw"));
        // After the save the mapping holds the password itself again, not its encrypted form.
        assertEquals("T1ger!pw", PasswordOverrideUtil.getPassword("jdbc:oracle:thin:@dbhost:1521/SALES", "Scott", "typed"));

        // Emptying the mapping makes the following lookups come only from what load reads back
        // from the file.
        PasswordOverrideUtil._passwordOverrideMapping.clear();
        new PasswordOverrideUtil().load();
        assertTrue(PasswordOverrideUtil.isOverriding());
        // An upper-case "JDBC" and "SCOTT" still match the lower-case entry, and the decrypted
        // password comes back.
        assertEquals("T1ger!pw", PasswordOverrideUtil.getPassword("JDBC:oracle:thin:@dbhost:1521/SALES", "SCOTT", "typed"));
        // With no matching entry, the password passed in is returned.
        assertEquals("typed", PasswordOverrideUtil.getPassword("jdbc:oracle:thin:@other:1521/X", "scott", "typed"));
    }

    @Test
    void missingFileOrDisabledOverrideKeepsTheGivenPassword(@TempDir Path dir) throws Exception {
        // The named file does not exist, although the override property is true.
        useFile(dir.resolve("none.properties"), true);
        new PasswordOverrideUtil().load();
        // An override without its file is switched off.
        assertFalse(PasswordOverrideUtil.isOverriding());

        Path file = dir.resolve("entries.properties");
        // A header line and one entry whose password text is "0011".
        Files.writeString(file, "# JDBC STRING|USERID|PASSWORD\njdbc:x:y|user1|0011\n");
        useFile(file, false);
        new PasswordOverrideUtil().load();
        assertFalse(PasswordOverrideUtil.isOverriding());
        // With the override property false, load leaves the flag off, and the given password wins
        // even though an entry exists.
        assertEquals("given", PasswordOverrideUtil.getPassword("jdbc:x:y", "user1", "given"));
    }

    @Test
    void entriesAfterABlankLineAreLoaded(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("entries.properties");
        // An empty line sits between the header and the entry.
        Files.writeString(file, "# JDBC STRING|USERID|PASSWORD\n\njdbc:x:y|user1|0011\n");
        useFile(file, false);
        new PasswordOverrideUtil().loadPasswordOverrideEntries(false);
        // Called directly, the loader fills the mapping even though the override property is
        // false, and the stored text "0011" comes back unchanged.
        assertEquals("0011", PasswordOverrideUtil.getPassword("jdbc:x:y", "user1", "given"));
    }
}
