/*
 * Runs the connector wizard end to end with a StandInProcess started before each test. Files
 * written to a JUnit temporary directory, or a Derby database, are named on the first panel. next
 * and finish press the navigation buttons and wait until the lower panel changes or a connection
 * appears. fieldsOf and connection then read the resulting layout and connection back from the
 * project. The one-element bar array lets WizardModel hand back the menu bar it builds, which the
 * frame installs and the delimited test inspects. close disposes every open window, dialogs
 * included.
 */
package com.elnetec.dfdm.originaldataconnector;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.managerapi.StandInProcess;
import com.elnetec.dfdm.originaldataconnector.asciiparser.AdvancedPropertiesDialog;
import com.elnetec.dfdm.originaldataconnector.asciiparser.DelimitedTablePanel;
import com.elnetec.dfdm.originaldataconnector.asciiparser.RecordParserPanel;
import com.elnetec.dfdm.uisupport.GuiTestSupport;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connector wizard through the stand-in manager: the JDBC connector on a Derby database, the file
 * connector on a delimited and a flat file, and the QSAM connector with a copybook of this machine.
 */
class StandInConnectorTest
{
	@TempDir
	Path dir;
	/**
	 * A one-element array so WizardModel.create can store the menu bar once the model's helper
	 * exists; open then reads bar[0] for the frame.
	 */
	WizardModel.Bar[] bar = new WizardModel.Bar[1];
	BasicMasterModel mm;
	JFrame frame;
	NavigationControl nc;
	DataConnector dc;

	@BeforeEach
	void open() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		// Started before the model and frame are built, ahead of every Next and Finish press in
		// the tests.
		StandInProcess.start();
		mm = WizardModel.create(bar);
		onEdt(() -> {
			frame = new JFrame("connectors");
			frame.setJMenuBar(bar[0]);
			nc = new NavigationControl();
			nc.setWindowInstance(frame);
			dc = new DataConnector(DataConnector.SOURCE_MODE, mm, nc);
			nc.addPanelGroup(dc);
			frame.getContentPane().add(nc);
			frame.setSize(1000, 700);
			frame.setVisible(true);
			return null;
		});
	}

	@AfterEach
	void close() throws Exception
	{
		onEdt(() -> {
			// Disposes every window, not only the frame, so dialogs a test opened are closed as
			// well.
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	/** Names the connector and its file on the file panel of the chosen type. */
	void fileConnector(String type, Path file) throws Exception
	{
		onEdt(() -> {
			dc.cbxConnectorType.setSelectedItem(type);
			// Both file types used here open on an ASCII1Panel; any other first panel would make
			// this cast throw ClassCastException.
			ASCII1Panel first = (ASCII1Panel) dc.pnlLower.getComponent(0);
			first.txtConnector.setText("PEOPLE");
			first.txtDatasetName.setText(file.toString());
			return null;
		});
	}

	/** Presses Next and returns the panel that follows. */
	Component next() throws Exception
	{
		// Captured so the wait condition below can tell when Next has replaced the panel.
		Component before = onEdt(() -> dc.pnlLower.getComponent(0));
		// The condition becomes true only once the lower panel holds a component other than the
		// captured one, so the panel returned is the new one.
		Clicks.press(nc.getBtnNext(), () -> dc.pnlLower.getComponentCount() > 0 && dc.pnlLower.getComponent(0) != before);
		return onEdt(() -> dc.pnlLower.getComponent(0));
	}

	/** Presses Finish, which adds the connection to the project. */
	void finish() throws Exception
	{
		// The condition only checks that the connection list is no longer empty, so it marks the
		// first Finish of a test and no later one.
		Clicks.press(nc.getBtnFinish(), () -> !((Project) mm.getProject()).getCONNECTIONSET().getCONNECTION().isEmpty());
	}

	/**
	 * Collects name:length for each field of every record definition named layout in the default
	 * set; a layout that is absent gives an empty list.
	 */
	List<String> fieldsOf(String layout)
	{
		List<String> names = new ArrayList<>();
		for (Object o : ((Project) mm.getProject()).getDefaultRecordDefSet().getRECORDDEF())
			if (((RecordDef) o).getName().equals(layout))
				for (IDataDefEntry e : ((RecordDef) o).getDataDefEntryList())
					names.add(((Field) e).getName() + ":" + ((Field) e).getLength());
		return names;
	}

	Connection connection()
	{
		// Each test here finishes once, so the first connection is the one it made.
		return ((Project) mm.getProject()).getCONNECTIONSET().getCONNECTION().get(0);
	}

	@Test
	void delimitedFileBecomesAConnectionAndALayout() throws Exception
	{
		Path csv = dir.resolve("people.csv");
		// A quoted header and quoted values with CR-LF line ends, which the three separator checks
		// below expect the parser to have detected.
		Files.writeString(csv, "\"ID\",\"NAME\",\"CITY\"\r\n1,\"Ann\",\"Oslo\"\r\n2,\"Bob\",\"Rome\"\r\n3,\"Cy\",\"Lima\"\r\n");
		fileConnector("Delimited File", csv);
		assertTrue(next() instanceof MetadataSelectionPanel);
		DelimitedTablePanel parser = (DelimitedTablePanel) next();
		assertEquals("CR-LF", onEdt(() -> parser.getCbxRecordSeparator().getSelectedItem()));
		assertEquals(",", onEdt(() -> parser.getCbxFieldSeparator().getSelectedItem()));
		assertEquals("\"", onEdt(() -> parser.getCbxFieldDelimiter().getSelectedItem()));

		// the Metadata menu follows the delimited parser panel into focus
		bar[0].metadataEnabled = null;
		onEdt(() -> dc.getActiveConnectorType().panelInFocus(dc.pnlLower));
		assertEquals(Boolean.TRUE, bar[0].metadataEnabled);

		onEdt(() -> {
			parser.getCbxHeaderRecord().setSelectedItem("Yes");
			return null;
		});
		assertTrue(next() instanceof MetadataTablePanel);
		finish();
		assertEquals(DataType_ENUM.DELIMITED, connection().getDataType());
		assertEquals(csv.toString(), connection().getDatasetName());
		List<String> fields = fieldsOf("NewLayout");
		assertEquals(List.of("ID:-1", "NAME:-1", "CITY:-1"), fields, "named from the header record, varying length");
	}

	@Test
	void advancedPropertiesOkKeepsACodePageThatIsNotEnabled() throws Exception
	{
		Path csv = dir.resolve("people.csv");
		// Two unquoted rows are enough to reach the parser panel.
		Files.writeString(csv, "1,Ann\r\n2,Bob\r\n");
		fileConnector("Delimited File", csv);
		next();
		assertTrue(next() instanceof DelimitedTablePanel);
		onEdt(() -> {
			// The code page is set on the sub model before the dialog opens, and pressing the
			// dialog's Finish must leave Cp1047 in place.
			dc.getActiveConnectorType().getSubModel().setCodePage("Cp1047");
			AdvancedPropertiesDialog dialog = new AdvancedPropertiesDialog(frame, dc.getActiveConnectorType());
			dialog.getNavigationControl().getBtnFinish().doClick(0);
			return null;
		});
		assertEquals("Cp1047", dc.getActiveConnectorType().getSubModel().getCodePage());
	}

	@Test
	void headerRecordNamesEveryWiderColumnAndKeepsTwentyDataRows() throws Exception
	{
		// The header names two columns, while each of the 25 data rows below has five fields.
		StringBuilder csv = new StringBuilder("\"ID\",\"NAME\"\r\n");
		for (int i = 0; i < 25; i++)
			csv.append(i).append(",\"a\",\"b\",\"c\",\"d\"\r\n");
		fileConnector("Delimited File", Files.writeString(dir.resolve("wide.csv"), csv));
		next();
		DelimitedTablePanel parser = (DelimitedTablePanel) next();
		onEdt(() -> {
			parser.getCbxHeaderRecord().setSelectedItem("Yes");
			return null;
		});
		// Only 20 of the 25 data rows are kept in the table.
		assertEquals(20, (int) onEdt(() -> parser.getTableData().size()));
		// Columns beyond the header's two are named by position, Field3 to Field5.
		assertEquals("[ID, NAME, Field3, Field4, Field5]", onEdt(() -> parser.getColNames().toString()));
	}

	@Test
	void flatFileIsCutIntoFieldsOnTheRecordParser() throws Exception
	{
		Path dat = dir.resolve("people.dat");
		// Three 18-character records with no separator: a 4-digit id, a 10-character name padded
		// with blanks, and a 4-character city.
		Files.writeString(dat, "0001Ann       Oslo0002Bob       Rome0003Cy        Lima");
		fileConnector("Flat File", dat);
		assertTrue(next() instanceof MetadataSelectionPanel);
		RecordParserPanel parser = (RecordParserPanel) next();
		onEdt(() -> {
			// record length 18 in the box beside the Length choice, then cuts after 4 and 14
			// characters (7 pixels a character, 3 of padding)
			JTextField length = null;
			// The record length box is the all-digit text field among the siblings of the Length
			// button.
			for (Component c : GuiTestSupport.button(parser, "Length").getParent().getComponents())
				if (c instanceof JTextField && ((JTextField) c).getText().matches("\\d+"))
					length = (JTextField) c;
			length.setText("18");
			// postActionEvent fires the field's action listeners as Enter would, so the parser
			// takes the length 18.
			length.postActionEvent();
			// Pixel x for the cut after 4 characters: 4*7+3 = 31.
			parser.clickedFieldInsert(0, 4 * 7 + 3);
			// Pixel x for the cut after 14 characters: 31 + 10*7 + 3 = 104.
			parser.clickedFieldInsert(1, 4 * 7 + 3 + 10 * 7 + 3);
			parser.renameField(0, "ID");
			parser.renameField(1, "NAME");
			parser.renameField(2, "CITY");
			return null;
		});
		assertTrue(next() instanceof MetadataTablePanel);
		finish();
		assertEquals(DataType_ENUM.FLATFILE, connection().getDataType());
		// The lengths follow the cuts: 4, then 14-4 = 10, then 18-14 = 4.
		assertEquals(List.of("ID:4", "NAME:10", "CITY:4"), fieldsOf("NewLayout"));
	}

	@Test
	void jdbcConnectorListsTheDerbyTablesAndDefinesTheChosenOne() throws Exception
	{
		// a database of files, which the stand-in (a JVM of its own) opens once this one lets go
		String db = dir.resolve("shop").toString();
		// create=true builds the database under the temporary directory on the first connection.
		try (java.sql.Connection c = DriverManager.getConnection("jdbc:derby:" + db + ";create=true"))
		{
			Statement s = c.createStatement();
			s.execute("create table CUSTOMER (ID int primary key, NAME varchar(30), BALANCE decimal(9,2))");
			s.execute("create table ORDERS (ID int primary key, CUST_ID int)");
		}
		try
		{
			// Shutting the database down releases its files for the other JVM to open.
			DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
		}
		catch (SQLException closed)
		{
			// Derby reports a shut down database this way
		}
		onEdt(() -> {
			dc.cbxConnectorType.setSelectedItem("JDBC");
			USER1Panel first = (USER1Panel) dc.pnlLower.getComponent(0);
			first.txtConnector.setText("SHOP");
			first.txtConnectString.setText("jdbc:derby:" + db + ";user=APP");
			first.txtUserid.setText("app");
			// With the filter option chosen, Next leads to the JDBC2Panel table filter that the
			// cast below expects.
			first.rbtnShowFilter.doClick(0);
			return null;
		});
		JDBC2Panel filter = (JDBC2Panel) next();
		onEdt(() -> {
			// APP.* limits the listing to the APP schema, where both tables were created.
			filter.txtTableFilter.setText("APP.*");
			return null;
		});
		JDBC3Panel tables = (JDBC3Panel) next();
		// Tables are listed with schema-qualified names in the order shown.
		assertEquals("[APP.CUSTOMER, APP.ORDERS]", dc.getActiveConnectorType().getExistingTables().toString());
		onEdt(() -> {
			// Row 0 is APP.CUSTOMER, the first listed table.
			tables.tblExistingTables.setRowSelectionInterval(0, 0);
			tables.btnAdd.doClick(0);
			return null;
		});
		finish();
		assertEquals(DataType_ENUM.JDBC, connection().getDataType());
		assertEquals("jdbc:derby:" + db + ";user=APP", connection().getConnectString());
		// The lengths come from the column definitions: int ID gives 10, varchar(30) gives 30, and
		// decimal(9,2) gives its precision 9.
		assertEquals(List.of("ID:10", "NAME:30", "BALANCE:9"), fieldsOf("CUSTOMER"), "the columns of the table");
	}

	@Test
	void qsamConnectorImportsItsCopybookLayout() throws Exception
	{
		// A two-field copybook: PIC 9(4) and PIC X(10) give lengths 4 and 10.
		Path copybook = Files.writeString(dir.resolve("PERSON.cpy"), String.join("\n", "       01  PERSON.",
				"           05  PERSON-ID    PIC 9(4).", "           05  PERSON-NAME  PIC X(10).", ""));
		onEdt(() -> {
			dc.cbxConnectorType.setSelectedItem("QSAM");
			OS3901Panel first = (OS3901Panel) dc.pnlLower.getComponent(0);
			first.txtConnector.setText("PEOPLE");
			first.txtIPAddress.setText("localhost");
			first.txtPort.setText("4900");
			first.txtDataset.setText("PROD.PEOPLE");
			first.txtUserid.setText("ibmuser");
			return null;
		});
		// The copybook source choice sits in the second child of the panel that follows the first.
		Container source = (Container) next();
		onEdt(() -> {
			// the copybook comes from a file of this machine (COBOL Flat File), asked for by request 308
			GuiTestSupport.find((Container) source.getComponent(1), JComboBox.class).setSelectedItem(DataType_ENUM.COBOL_FLATFILE);
			GuiTestSupport.find(source, JTextField.class).setText(copybook.toString());
			return null;
		});
		assertTrue(next() instanceof MetadataTablePanel);
		finish();
		assertEquals(DataType_ENUM.QSAM, connection().getDataType());
		// The hyphens in the COBOL names become underscores in the field names.
		assertEquals(List.of("PERSON_ID:4", "PERSON_NAME:10"), fieldsOf("PERSON"));
	}
}
