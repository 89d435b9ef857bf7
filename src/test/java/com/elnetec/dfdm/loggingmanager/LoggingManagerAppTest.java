/*
 * Starts the Logging Manager through `LoggingManagerApp.main`, finds its `LoggingManager` frame
 * and table, and drives rows, slider, buttons and menus on the event thread. It then checks both
 * the table cells and the `ConfigurableHelper` property sets and files. The config folder and the
 * previous preferences-file property are set once for the class and restored afterwards. Before
 * each test, the helper singleton is dropped and all property files are deleted, so each start
 * shows defaults. After each test, every window is disposed. Closing with unsaved changes exits
 * the JVM, so that case runs in a child process.
 */
package com.elnetec.dfdm.loggingmanager;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.awaitDialog;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.awaitWindow;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.button;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.elnetec.dfdm.configurable.BaseLoggingProperties;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.uisupport.AboutDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Logging Manager window, started through LoggingManagerApp.main on the config folder
 * $FAEX_HOME/cfg. Each start reads the property sets afresh from their files.
 */
class LoggingManagerAppTest
{
	/**
	 * Stays null when an assumption aborts setup, which the teardown checks.
	 */
	private static Path cfg;
	/**
	 * Holds the property's previous value, as returned by `setProperty`; null means it was unset
	 * and is cleared again at the end.
	 */
	private static String preferencesFile;
	private LoggingManager frame;
	private JTable table;

	@BeforeAll
	static void configFolder() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
		assumeTrue(System.getenv("FAEX_HOME") != null, "FAEX_HOME names the scratch install folder");
		cfg = Paths.get(ApplicationComponentLocator.getConfigFilesLocation());
		Files.createDirectories(cfg);
		// Points the preferences file into the scratch config folder for the whole class.
		preferencesFile = System.setProperty("dfdm.preferences.file", cfg.resolve("test-preferences.properties").toString());
	}

	@AfterAll
	static void restorePreferencesFile() throws Exception
	{
		if (cfg == null)
			return;
		// Removes the files saved during the run, then drops the helper so later code builds a
		// fresh one.
		for (BaseLoggingProperties p : sets())
			Files.deleteIfExists(cfg.resolve(p.getPropFileName()));
		ConfigurableHelper.setHelper(null);
		if (preferencesFile == null)
			System.clearProperty("dfdm.preferences.file");
		else
			System.setProperty("dfdm.preferences.file", preferencesFile);
	}

	/** The property sets the window lists, in its order. */
	private static List<BaseLoggingProperties> sets()
	{
		ConfigurableHelper helper = ConfigurableHelper.instance();
		// The table shows one row more than these eight sets, which is why the row-count check
		// adds one.
		return List.of(helper.getManagerLoggingProperties(), helper.getCompareLoggingProperties(),
			helper.getConverterProLoggingProperties(), helper.getDataPrivacyManagerLoggingProperties(),
			helper.getEngineThreadLoggingProperties(), helper.getEngineLoggingProperties(),
			helper.getHomebaseLoggingProperties(), helper.getRepCopyUtilLoggingProperties());
	}

	/** Each test starts on the defaults: no property files yet. */
	@BeforeEach
	void start() throws Exception
	{
		// Dropping the singleton before deleting makes `sets()` build a fresh helper whose paths
		// name the files to remove.
		ConfigurableHelper.setHelper(null);
		for (BaseLoggingProperties p : sets())
			Files.deleteIfExists(Paths.get(p.getPathName()));
		launch();
	}

	private void launch() throws Exception
	{
		// Reset again so that a restart reads what was saved to disk, not the previous window's
		// in-memory sets.
		ConfigurableHelper.setHelper(null);
		LoggingManagerApp.main(new String[0]);
		frame = awaitWindow(LoggingManager.class);
		table = onEdt(() -> find(frame, JTable.class));
	}

	@AfterEach
	void close() throws Exception
	{
		// All windows, dialogs included, are disposed so that the next launch finds only its new
		// frame.
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	@Test
	void windowListsEveryLoggingPropertySet() throws Exception
	{
		List<BaseLoggingProperties> sets = sets();
		List<String> names = onEdt(() -> {
			List<String> l = new ArrayList<>();
			for (int r = 0; r < table.getRowCount(); r++)
				l.add(table.getValueAt(r, 0) + "|" + table.getValueAt(r, 1) + "|" + table.getValueAt(r, 2));
			return l;
		});
		// With no files every set shows On and INFO.
		assertEquals(sets.size() + 1, names.size(), names.toString());
		for (BaseLoggingProperties p : sets)
			assertTrue(names.contains(p.getPropDisplayName() + "|On|INFO"), p.getPropDisplayName() + " in " + names);
		assertEquals("Log Manager", frame.getTitle());
	}

	@Test
	void turnOnSetLevelBrowseAndSaveWritesTheFileAndStartingAgainShowsIt() throws Exception
	{
		// Saved off first, so that this start shows it off.
		BaseLoggingProperties compare = ConfigurableHelper.instance().getCompareLoggingProperties();
		// Saved as off and then restarted, so the table shows Off read from the file.
		compare.disableLogging();
		compare.persistProperties();
		restart();
		int row = row("ComparePro");
		assertEquals("Off", onEdt(() -> table.getValueAt(row, 1)));

		clickRow(row);
		onEdt(() -> { button(frame, "On").doClick(); return null; });
		// Slider 75 maps to WARNING here, and 100 to SEVERE in the reset test.
		moveSlider(75);
		String logFile = cfg.resolve("mylogs").resolve("compare.log").toString();
		// Browse opens a modal chooser, so it is clicked from a later event and the chooser is
		// then awaited by its title.
		SwingUtilities.invokeLater(() -> button(frame, "Browse...").doClick());
		Dialog chooser = awaitDialog("Select File ");
		onEdt(() -> {
			find(chooser, JTextField.class).setText(logFile);
			button(chooser, "Select").doClick();
			return null;
		});
		assertEquals("On|WARNING", onEdt(() -> table.getValueAt(row, 1) + "|" + table.getValueAt(row, 2)));
		assertTrue(onEdt(() -> button(frame, "Save").isEnabled()));
		// Save writes the enabled flag, the level, the chosen file as the FileHandler pattern and
		// a version entry.
		onEdt(() -> { button(frame, "Save").doClick(); return null; });

		Properties saved = load(ConfigurableHelper.instance().getCompareLoggingProperties().getPathName());
		assertEquals("true", saved.getProperty("loggingEnabled"));
		assertEquals("WARNING", saved.getProperty("com.elnetec.level"));
		assertEquals(logFile, saved.getProperty("java.util.logging.FileHandler.pattern"));
		assertEquals("5.3", saved.getProperty("java.util.logging.version"));

		// After restarting, clicking the row loads the saved file name and slider position back
		// into the editors.
		restart();
		int again = row("ComparePro");
		assertEquals("On|WARNING", onEdt(() -> table.getValueAt(again, 1) + "|" + table.getValueAt(again, 2)));
		clickRow(again);
		assertEquals(logFile, onEdt(() -> find(frame, JTextField.class).getText()));
		assertEquals(75, (int) onEdt(() -> find(frame, JSlider.class).getValue()));
	}

	@Test
	void resetSelectedAndResetAllRestoreTheDefaults() throws Exception
	{
		int manager = row("Communication Manager");
		int homebase = row("Homebase");
		// The manager row is turned Off and the homebase slider moved to SEVERE. Reset Selected
		// then acts only on homebase, the row clicked last, so the manager stays Off until Reset
		// All.
		clickRow(manager);
		onEdt(() -> { button(frame, "Off").doClick(); return null; });
		clickRow(homebase);
		moveSlider(100);
		assertEquals("Off|INFO", cells(manager));
		assertEquals("On|SEVERE", cells(homebase));
		assertEquals("SEVERE", ConfigurableHelper.instance().getHomebaseLoggingProperties().getLoggingLevel());

		menu("File", "Reset Selected Defaults");
		assertEquals("Off|INFO", cells(manager));
		assertEquals("On|INFO", cells(homebase));
		assertEquals("INFO", ConfigurableHelper.instance().getHomebaseLoggingProperties().getLoggingLevel());

		menu("File", "Reset All Defaults");
		assertEquals("On|INFO", cells(manager));
		assertTrue(ConfigurableHelper.instance().getManagerLoggingProperties().isLoggingEnabled());
	}

	@Test
	void aSliderStepRightAfterClickingARowOfTheSameLevelIsStored() throws Exception
	{
		// ConverterPro has INFO like the first row, so loading it leaves the slider where it was.
		int converter = row("ConverterPro");
		clickRow(converter);
		// One step with no adjusting phase, as the arrow keys make it.
		onEdt(() -> { find(frame, JSlider.class).setValue(75); return null; });
		// The single step updates both the table cell and the property set, and counts as an
		// unsaved change.
		assertEquals("On|WARNING", cells(converter));
		assertEquals("WARNING", ConfigurableHelper.instance().getConverterProLoggingProperties().getLoggingLevel());
		assertTrue(onEdt(() -> button(frame, "Save").isEnabled()));
	}

	@Test
	void helpAboutShowsTheHeaderText() throws Exception
	{
		// The About menu item opens a modal dialog, so it runs in a later event and the dialog is
		// awaited from this thread.
		SwingUtilities.invokeLater(() -> {
			try
			{
				menu("Help", "About...");
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		});
		AboutDialog about = awaitWindow(AboutDialog.class);
		List<String> lines = onEdt(() -> {
			ListModel<?> m = find(about, JList.class).getModel();
			List<String> l = new ArrayList<>();
			for (int i = 0; i < m.getSize(); i++)
				l.add(String.valueOf(m.getElementAt(i)));
			return l;
		});
		assertTrue(lines.contains("java.version: " + System.getProperty("java.version")), lines.toString());
		assertTrue(lines.contains("user.dir: " + System.getProperty("user.dir")), lines.toString());
		assertTrue(lines.stream().anyMatch(l -> l.startsWith("JVM Available Processors: ")), lines.toString());
	}

	@Test
	void closingWithUnsavedChangesAsksBeforeItExits() throws Exception
	{
		// Closing exits the JVM, so the program runs in a JVM of its own (CloseWithChanges).
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
			"-Ddfdm.preferences.file=" + System.getProperty("dfdm.preferences.file"),
			"-cp", System.getProperty("java.class.path"), CloseWithChanges.class.getName())
			.redirectErrorStream(true).start();
		// Reading to end of stream returns once the child closes its output; exit code 0 means the
		// Yes answer ended the program, whereas 3 means it was still running.
		String out = new String(p.getInputStream().readAllBytes());
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue(), out);
		assertTrue(out.contains("asked: The logging settings have changed. Do you want to save the changes?"), out);
		// Reset so the helper reads the file the child saved: ConverterPro stored as disabled.
		ConfigurableHelper.setHelper(null);
		Properties saved = load(ConfigurableHelper.instance().getConverterProLoggingProperties().getPathName());
		assertEquals("false", saved.getProperty("loggingEnabled"));
	}

	/** Turns ConverterPro off, closes the window, prints the question and answers Yes. */
	static class CloseWithChanges
	{
		public static void main(String[] args) throws Exception
		{
			// Runs outside JUnit, so no setup method runs; it fills a test instance's fields by
			// hand to reuse the helpers.
			LoggingManagerApp.main(args);
			LoggingManagerAppTest t = new LoggingManagerAppTest();
			t.frame = awaitWindow(LoggingManager.class);
			t.table = onEdt(() -> find(t.frame, JTable.class));
			t.clickRow(t.row("ConverterPro"));
			onEdt(() -> { button(t.frame, "Off").doClick(); return null; });
			// Posting `WINDOW_CLOSING` acts like the window's close button and brings up the save
			// question.
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(t.frame, WindowEvent.WINDOW_CLOSING));
			Dialog question = awaitDialog("Message 60000");
			System.out.println("asked: " + onEdt(() -> find(question, JOptionPane.class).getMessage()));
			onEdt(() -> { button(question, "Yes").doClick(); return null; });
			// If the Yes answer has not ended the JVM after 20 seconds, exit code 3 makes the
			// parent's exit check fail.
			Thread.sleep(20000);
			System.out.println("did not exit");
			System.exit(3);
		}
	}

	// ------------------------------------------------------------------ helpers

	private void restart() throws Exception
	{
		// Disposes all windows, then launches with a fresh helper that reads the saved files.
		close();
		launch();
	}

	private int row(String name) throws Exception
	{
		// Matches column 0 exactly and fails inside the event-thread call when no row has that
		// name.
		return onEdt(() -> {
			for (int r = 0; r < table.getRowCount(); r++)
				if (name.equals(table.getValueAt(r, 0)))
					return r;
			throw new AssertionError("no row " + name);
		});
	}

	private String cells(int row) throws Exception
	{
		return onEdt(() -> table.getValueAt(row, 1) + "|" + table.getValueAt(row, 2));
	}

	/** A left click on the row's On/Off cell: press, release and click. */
	private void clickRow(int row) throws Exception
	{
		onEdt(() -> {
			Rectangle r = table.getCellRect(row, 1, true);
			// Aims at the centre of the On/Off cell in column 1 and dispatches the three events
			// straight to the table with button 1 and one click.
			int x = r.x + r.width / 2, y = r.y + r.height / 2;
			long now = System.currentTimeMillis();
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				table.dispatchEvent(new MouseEvent(table, id, now, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/** Drags the level slider to the value, as the mouse does: adjusting, moved, released. */
	private void moveSlider(int value) throws Exception
	{
		onEdt(() -> {
			JSlider s = find(frame, JSlider.class);
			// Unlike the single `setValue` step in the arrow-key test, this sets the value while
			// adjusting and then ends adjusting, as a drag does.
			s.setValueIsAdjusting(true);
			s.setValue(value);
			s.setValueIsAdjusting(false);
			return null;
		});
	}

	private void menu(String menu, String item) throws Exception
	{
		Runnable click = () -> {
			// Clicks each item with that text in each menu with that name.
			for (Component c : ((JFrame) frame).getJMenuBar().getComponents())
				if (c instanceof JMenu && menu.equals(((JMenu) c).getText()))
					for (Component i : ((JMenu) c).getMenuComponents())
						if (i instanceof JMenuItem && item.equals(((JMenuItem) i).getText()))
							((JMenuItem) i).doClick();
		};
		// Runs the click directly when already on the event thread, as when the About test calls
		// it from a later event.
		if (SwingUtilities.isEventDispatchThread())
			click.run();
		else
			onEdt(() -> { click.run(); return null; });
	}

	private static Properties load(String path) throws Exception
	{
		Properties p = new Properties();
		// Fails with an exception if the window saved no file at that path.
		try (InputStream in = Files.newInputStream(Paths.get(path)))
		{
			p.load(in);
		}
		return p;
	}
}
