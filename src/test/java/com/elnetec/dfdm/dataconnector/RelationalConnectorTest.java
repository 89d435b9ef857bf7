/*
 * Creates a Derby database of two tables in a temporary folder, then drives the generic JDBC
 * connector wizard against it. The first page gets the driver, connect string, connector name and
 * user; Next shows the table page; one table is moved across. Finish must then leave a connection
 * whose single meta record lists that table's columns. The shared genericjdbc.properties file is
 * removed before the run so that the connector must fetch the driver list, and its old bytes are
 * written back afterwards. handler() supplies a reflective IDCCommandHandler that
 * DelimitedConnectorTest also uses.
 */
package com.elnetec.dfdm.dataconnector;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.button;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection;
import com.elnetec.dfdm.configurable.GenericJDBCProperties;
import com.elnetec.dfdm.dataconnector.connectortype.GenericJDBCConnType;
import com.elnetec.dfdm.dataconnector.model.GenericJDBCConnModel;
import com.elnetec.dfdm.dataconnector.view.GenericJDBC1Panel;
import com.elnetec.dfdm.dataconnector.view.JDBC3Panel;
import com.elnetec.dfdm.managerapi.StandInProcess;
import com.elnetec.dfdm.originaldataconnector.Clicks;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.GradientDescriptionPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A relational compare connector builds a data connection with the meta records of a Derby database. */
class RelationalConnectorTest
{
	/** The driver Derby registers with java.sql.DriverManager. */
	static final String DERBY = "org.apache.derby.iapi.jdbc.AutoloadedDriver";

	/**
	 * JUnit creates a fresh folder for the test and deletes it afterwards.
	 */
	@TempDir
	Path dir;
	/**
	 * The database path without the jdbc:derby: prefix; the test sets it before run() builds the
	 * connect string from it.
	 */
	String db;

	/** Plays the product frame's command handler: no templates, a pair limit of 100. */
	static IDCCommandHandler handler()
	{
		// A dynamic proxy that answers by method name. Any other method gets null, which the Proxy
		// mechanism turns into a NullPointerException for a primitive return type, so such methods
		// must not be reached.
		return (IDCCommandHandler) Proxy.newProxyInstance(RelationalConnectorTest.class.getClassLoader(),
				new Class<?>[] { IDCCommandHandler.class }, (proxy, method, args) -> {
					switch (method.getName())
					{
						case "getMaximumPairLimit":
							return 100;
						case "getConnectionList":
							return new ArrayList<>();
						// Each call returns a new panel.
						case "getDescriptionPanel":
							return new GradientDescriptionPanel();
						case "enableViewBaselineButton":
							return false;
						default:
							return null;
					}
				});
	}

	@Test
	void genericJdbcConnectorBuildsMetaRecordsOfTheChosenTable() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		StandInProcess.start();
		// a database of files, which the stand-in (a JVM of its own) opens once this one lets go
		db = dir.resolve("compare").toString();
		// create=true makes the database on first connect, and try-with-resources closes the
		// connection before shutdown.
		try (java.sql.Connection c = DriverManager.getConnection("jdbc:derby:" + db + ";create=true"))
		{
			Statement s = c.createStatement();
			// CUSTOMER's three columns are the ones expected back after Finish; ORDERS gives the
			// table list a second entry.
			s.execute("create table CUSTOMER (ID int primary key, NAME varchar(30), BALANCE decimal(9,2))");
			s.execute("create table ORDERS (ID int primary key, CUST_ID int)");
		}
		try
		{
			// shutdown=true releases the database files, and Derby reports a successful shutdown
			// by throwing SQLException, so the catch is the normal path.
			DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
		}
		catch (SQLException closed)
		{
			// Derby reports a shut down database this way
		}
		// with no driver list in genericjdbc.properties the connector asks the execution server
		// for its drivers and stores them there
		Path file = Paths.get(new GenericJDBCProperties().getPathName());
		// Keeps the file's bytes, or null if it is absent, so that finally can restore exactly
		// what was there.
		byte[] before = Files.exists(file) ? Files.readAllBytes(file) : null;
		Files.deleteIfExists(file);
		try
		{
			// Runs inside try so that the properties file is restored even when an assertion
			// fails.
			run();
		}
		finally
		{
			// the shared configuration folder is left as found
			if (before == null)
				Files.deleteIfExists(file);
			else
				Files.write(file, before);
		}
	}

	private void run() throws Exception
	{

		JFrame frame = onEdt(() -> new JFrame("compare"));
		NavigationControl nc = onEdt(() -> new NavigationControl());
		GenericJDBCConnector connector = onEdt(() -> {
			nc.setWindowInstance(frame);
			// Built as a BASELINE connector.
			GenericJDBCConnector gc = new GenericJDBCConnector(nc, BaseConnectorType_ENUM.BASELINE);
			gc.set_DCCommandHandler(handler());
			gc.setConnectorType(new GenericJDBCConnType());
			nc.addPanelGroup(gc);
			frame.getContentPane().add(nc);
			frame.setSize(1000, 700);
			frame.setVisible(true);
			GenericJDBC1Panel first = (GenericJDBC1Panel) nc.getPnlNavigation().getComponent(0);
			// The driver is chosen by its class name, the same name the DERBY constant holds.
			first.getCbxDriverName().setSelectedItem(DERBY);
			first.getCbxConnectString().setSelectedItem("jdbc:derby:" + db + ";user=APP");
			first.getTxtConnector().setText("SHOP");
			first.getTxtUserid().setText("app");
			return gc;
		});
		// The model already holds the chosen driver before Next is pressed.
		assertEquals(DERBY, ((GenericJDBCConnModel) connector.getConnectorModel()).get_DriverName(), "a driver of the execution server");
		Clicks.press(nc.getBtnNext(), () -> nc.getPnlNavigation().getComponent(0) instanceof JDBC3Panel);
		JDBC3Panel tables = onEdt(() -> (JDBC3Panel) nc.getPnlNavigation().getComponent(0));
		// Derby qualifies each table with the APP schema, the default schema for user APP, and
		// lists them in this order.
		assertEquals("[APP.CUSTOMER, APP.ORDERS]", connector.getAvailableStructures().toString());
		onEdt(() -> {
			// Row 0 is APP.CUSTOMER, and ">" moves the selected row into the chosen list.
			find(tables, CWTable.class).setRowSelectionInterval(0, 0);
			button(tables, ">").doClick(0);
			// a right-click below the last row, with no row selected, opens the menu
			CWTable existing = find(tables, CWTable.class);
			existing.clearSelection();
			// A released right-button event at x=5, just below the table's height, with one click
			// and the popup-trigger flag set.
			existing.dispatchEvent(new MouseEvent(existing, MouseEvent.MOUSE_RELEASED, 0, 0, 5, existing.getHeight() + 5, 1, true, MouseEvent.BUTTON3));
			// A selected path of one element means the popup menu is open with no item chosen in
			// it.
			assertEquals(1, MenuSelectionManager.defaultManager().getSelectedPath().length);
			// Clears the path so that the menu does not stay open for the rest of the test.
			MenuSelectionManager.defaultManager().clearSelectedPath();
			return null;
		});
		// Finish counts as done once the connection has at least one meta record.
		Clicks.press(nc.getBtnFinish(), () -> !((JDBCDataConnection) connector.getConnectorModel().getConnection()).getMetaRecordList().isEmpty());
		List<BaseMetaRecord> records = ((JDBCDataConnection) connector.getConnectorModel().getConnection()).getMetaRecordList();
		// Only CUSTOMER was moved across, so there is exactly one record.
		assertEquals(1, records.size());
		List<String> fields = new ArrayList<>();
		for (BaseMetaField f : records.get(0).getMetafieldList())
			fields.add(f.getFieldName());
		// Column names come back in the order of the table definition.
		assertEquals(List.of("ID", "NAME", "BALANCE"), fields);
		assertTrue(connector.getConnectorModel().getExecutionServer() != null, "the default execution server");
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}
}
