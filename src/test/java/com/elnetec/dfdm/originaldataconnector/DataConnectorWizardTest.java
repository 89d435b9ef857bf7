/*
 * Drives the connector wizard in source mode inside a visible frame and checks its panels and its
 * Next and Finish buttons. Each test gets a fresh model from WizardModel and a frame holding one
 * NavigationControl with a single DataConnector panel group. The frame is disposed after each
 * test. All Swing work runs on the event thread through onEdt. choose selects a type in the combo
 * box and returns the first component of the lower panel, and connectionTypes reads the project's
 * connections back in order.
 */
package com.elnetec.dfdm.originaldataconnector;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The connector wizard in source mode, as a product frame hosts it. */
class DataConnectorWizardTest
{
	BasicMasterModel mm;
	JFrame frame;
	NavigationControl nc;
	DataConnector dc;

	@BeforeEach
	void open() throws Exception
	{
		// A missing display skips the test rather than failing it, since a JFrame cannot be shown
		// headless; frame then stays null, which close checks.
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		mm = WizardModel.create();
		onEdt(() -> {
			frame = new JFrame("connectors");
			nc = new NavigationControl();
			nc.setWindowInstance(frame);
			dc = new DataConnector(DataConnector.SOURCE_MODE, mm, nc);
			nc.addPanelGroup(dc);
			frame.getContentPane().add(nc);
			frame.setSize(900, 650);
			frame.setVisible(true);
			return null;
		});
	}

	@AfterEach
	void close() throws Exception
	{
		// Guards the skipped case, where open returned before any frame was created.
		if (frame != null)
			onEdt(() -> {
				frame.dispose();
				return null;
			});
	}

	/** Picks a connector type by its display name and returns the panel the wizard shows. */
	Component choose(String type) throws Exception
	{
		return onEdt(() -> {
			dc.cbxConnectorType.setSelectedItem(type);
			// Gives null when the chosen type put no panel in the lower area, so the callers'
			// instanceof checks come out false instead of throwing.
			return dc.pnlLower.getComponentCount() == 0 ? null : dc.pnlLower.getComponent(0);
		});
	}

	List<DataType_ENUM> connectionTypes()
	{
		List<DataType_ENUM> types = new ArrayList<>();
		// Each element is cast to Connection because the list is read untyped here.
		for (Object c : ((Project) mm.getProject()).getCONNECTIONSET().getCONNECTION())
			types.add(((Connection) c).getDataType());
		return types;
	}

	@Test
	void nullSourceAndDataGenerationMakeTheirConnections() throws Exception
	{
		assertTrue(choose("Null Source") instanceof NullSourcePanel1);
		onEdt(() -> {
			// doClick(0) presses with no hold time and runs the Finish listeners on the event
			// thread, so the connection is in the project once onEdt returns.
			nc.getBtnFinish().doClick(0);
			return null;
		});
		assertTrue(choose("Data Generation") instanceof DataGenerationPanel1);
		onEdt(() -> {
			nc.getBtnFinish().doClick(0);
			return null;
		});
		// The order follows the two Finish presses: the null source first, then data generation.
		assertEquals(List.of(DataType_ENUM.NULL_SOURCE, DataType_ENUM.DATA_GENERATION), connectionTypes());

		// A project holds one null source: finishing again adds none.
		choose("Null Source");
		onEdt(() -> {
			nc.getBtnFinish().doClick(0);
			return null;
		});
		assertEquals(2, connectionTypes().size());
	}

	@Test
	void databasePanelRefusesAnEmptyHost() throws Exception
	{
		JDBC1Panel panel = (JDBC1Panel) choose("Oracle");
		onEdt(() -> {
			panel.txtDatabase.setText("ORCL");
			panel.txtPort.setText("1521");
			panel.txtUserid.setText("scott");
			return null;
		});
		// Database, port and user are filled, but Next stays off while the host is empty.
		assertFalse(onEdt(() -> nc.getBtnNext().isEnabled()), "no server yet");
		onEdt(() -> {
			panel.txtIPAddress.setText("dbhost");
			return null;
		});
		assertTrue(onEdt(() -> nc.getBtnNext().isEnabled()));
		// The thin connect string puts host, port and database in that order: dbhost, 1521 and
		// ORCL give jdbc:oracle:thin:@dbhost:1521:ORCL.
		assertEquals("jdbc:oracle:thin:@dbhost:1521:ORCL", onEdt(() -> ((JDBCConnector) dc.getActiveConnectorType()).buildConnectString()));
	}

	@Test
	void mainframePanelNeedsHostPortDatasetAndUser() throws Exception
	{
		OS3901Panel panel = (OS3901Panel) choose("VSAM KSDS");
		onEdt(() -> {
			panel.txtConnector.setText("ACCOUNTS");
			panel.txtIPAddress.setText("mvs1");
			panel.txtDataset.setText("PROD.ACCOUNTS.KSDS");
			panel.txtUserid.setText("ibmuser");
			return null;
		});
		// Every other required field is set, so the missing port alone keeps Next off.
		assertFalse(onEdt(() -> nc.getBtnNext().isEnabled()), "no port yet");
		onEdt(() -> {
			panel.txtPort.setText("5001");
			return null;
		});
		assertTrue(onEdt(() -> nc.getBtnNext().isEnabled()));
		// The typed dataset is already in the connector's sub model without pressing Next.
		assertEquals("PROD.ACCOUNTS.KSDS", dc.getSubModel().getDatasetName());
	}
}
