/*
 * Drives the delimited-file connector wizard in a real JFrame. It writes a CSV of three lines into
 * a JUnit temporary folder, types the connector name and file path, moves on to the parser page,
 * turns the header record on and finishes. It then checks the DelimitedFileDataConnection the
 * model ends up with. Two smaller tests check that the advanced-properties dialog keeps a code
 * page it does not list when finished, and that the COBOL record-delimiter check returns -1 for an
 * empty file within 30 seconds. Component work runs through onEdt, and Clicks.press is given a
 * button together with the condition that marks the next state.
 */
package com.elnetec.dfdm.dataconnector;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DelimitedFileDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DelimitedFileMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileMetaRecord;
import com.elnetec.dfdm.dataconnector.asciiparser.Delimited_AdvancedPropertiesDlg;
import com.elnetec.dfdm.dataconnector.connectortype.DelimitedFileConnType;
import com.elnetec.dfdm.dataconnector.model.DelimitedConnModel;
import com.elnetec.dfdm.dataconnector.model.FlatFileConnModel;
import com.elnetec.dfdm.dataconnector.view.Delimited_ASCII2Panel;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.StandInProcess;
import com.elnetec.dfdm.originaldataconnector.Clicks;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The delimited compare connector reads a file through the execution server and describes its fields. */
class DelimitedConnectorTest
{
	/**
	 * JUnit creates a fresh directory for each test and deletes it afterwards.
	 */
	@TempDir
	Path dir;

	/** The text field with the given tool tip inside the container, or null. */
	static JTextField field(Container c, String toolTip)
	{
		// Depth-first search over the children in component order, returning the first text field
		// whose tool tip matches.
		for (Component child : c.getComponents())
		{
			if (child instanceof JTextField && toolTip.equals(((JTextField) child).getToolTipText()))
				return (JTextField) child;
			// A nested container is searched twice on a match, once to test it and once to return
			// the result; a miss returns null, so the loop goes on to the next child.
			if (child instanceof Container && field((Container) child, toolTip) != null)
				return field((Container) child, toolTip);
		}
		return null;
	}

	@Test
	void delimitedConnectorDescribesTheFieldsOfAFile() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		StandInProcess.start();
		Path csv = dir.resolve("people.csv");
		// The fields are quoted, each record ends in CR-LF and the first line holds the column
		// names; the parser page is expected to detect all three.
		Files.writeString(csv, "\"ID\",\"NAME\",\"CITY\"\r\n1,\"Ann\",\"Oslo\"\r\n2,\"Bob\",\"Rome\"\r\n");
		JFrame frame = onEdt(() -> new JFrame("compare"));
		NavigationControl nc = onEdt(() -> new NavigationControl());
		// Every step that builds or touches Swing components runs on the event thread, and the
		// connector is returned so that the test can read its model afterwards.
		DelimitedFileDataConnector connector = onEdt(() -> {
			nc.setWindowInstance(frame);
			DelimitedFileDataConnector dc = new DelimitedFileDataConnector(nc, null);
			// Reuses the proxy command handler from RelationalConnectorTest, which offers no saved
			// connections and a pair limit of 100.
			dc.set_DCCommandHandler(RelationalConnectorTest.handler());
			dc.setConnectorType(new DelimitedFileConnType());
			nc.addPanelGroup(dc);
			frame.getContentPane().add(nc);
			frame.setSize(1000, 700);
			frame.setVisible(true);
			// Page 0 of the navigation panel is the first wizard page, and its fields are found by
			// their tool-tip text.
			Container first = (Container) nc.getPnlNavigation().getComponent(0);
			field(first, "Name of connector being edited").setText("PEOPLE");
			field(first, "Name of file to be used in this conversion").setText(csv.toString());
			return dc;
		});
		// Next is expected to replace page 0 with the parser page.
		Clicks.press(nc.getBtnNext(), () -> nc.getPnlNavigation().getComponent(0) instanceof Delimited_ASCII2Panel);
		Delimited_ASCII2Panel parser = onEdt(() -> (Delimited_ASCII2Panel) nc.getPnlNavigation().getComponent(0));
		assertEquals("CR-LF", onEdt(() -> parser.getCbxRecordSeparator().getSelectedItem()), "found in the file the stand-in read");
		onEdt(() -> {
			parser.getCbxHeaderRecord().setSelectedIndex(1); // header record: Yes
			return null;
		});
		DelimitedConnModel model = (DelimitedConnModel) connector.getConnectorModel();
		// Finish copies the wizard's choices into the meta record
		Clicks.press(nc.getBtnFinish(), () -> model.getDelimitedFileMetaRecord().getUseHeaderRecord());
		DelimitedFileDataConnection connection = model.getDelimitedDataConnection();
		assertEquals("PEOPLE", connection.getName());
		assertEquals(csv.toString(), connection.getDatasetName());
		// One file gives exactly one meta record.
		assertEquals(1, connection.getMetaRecordList().size());
		DelimitedFileMetaRecord record = (DelimitedFileMetaRecord) connection.getMetaRecordList().get(0);
		// The comma separator and the quote delimiter are taken from the file's contents.
		assertEquals(",", record.getFieldSeparator());
		assertEquals("\"", record.getFieldDelimiter());
		List<String> fields = new ArrayList<>();
		for (BaseMetaField f : record.getMetafieldList())
			fields.add(f.getFieldName());
		// With the header record on, the field names come from the first line and keep their
		// order.
		assertEquals(List.of("ID", "NAME", "CITY"), fields);
		onEdt(() -> {
			// Disposes every window in the JVM, the test frame included.
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	@Test
	void advancedPropertiesOkKeepsACodePageThatIsNotEnabled() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		// A bare model with only its code page set, and no wizard behind it.
		DelimitedConnModel model = new DelimitedConnModel();
		model.setCodePage("Cp1047");
		onEdt(() -> {
			Delimited_AdvancedPropertiesDlg dialog = new Delimited_AdvancedPropertiesDlg((Frame) null, model);
			// doClick(0) presses the button with no visible pause; Finish is the path that copies
			// the dialog's values into the model.
			dialog.getNavigationControl().getBtnFinish().doClick(0);
			dialog.dispose();
			return null;
		});
		// Finishing must not swap the code page for an entry of the dialog's own list.
		assertEquals("Cp1047", model.getCodePage());
	}

	@Test
	void cobolRecordDelimiterCheckStopsOnAnEmptyDataFile() throws Exception
	{
		// Opens no window, so unlike the other two tests this one has no display check.
		StandInProcess.start();
		// A file of zero bytes, which the execution server reads as nothing.
		Path empty = Files.createFile(dir.resolve("empty.dat"));
		FlatFileConnModel model = new FlatFileConnModel();
		model.setExectionServer((ExecutionServer) ManagerAPI.getDefaultExecutionServer());
		model.setConnection(new FormattedFileDataConnection(empty.toString()));
		FormattedFileMetaRecord record = new FormattedFileMetaRecord();
		// The record length gives the delimiter check a record size to work with.
		record.setRecordLength(80);
		// the server returns no bytes, so there is nothing to search for a record delimiter
		assertEquals(-1, assertTimeoutPreemptively(Duration.ofSeconds(30), () -> model.checkForCobolRecDelimiter(record)));
	}
}
