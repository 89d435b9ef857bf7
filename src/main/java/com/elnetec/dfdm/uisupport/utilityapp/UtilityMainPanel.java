/*
 * Hosts a utility application's screen and swaps between a connection panel and an action panel
 * inside one JPanel. The constructor stores its arguments, gets the data-model helper from the
 * connector and shows the connection panel first. SetupActionPanel, which the connection panel's
 * Next button calls, replaces that panel with one built by the helper's UI helper. Each swap
 * creates a new panel, removes the other one, repaints the outer container and revalidates this
 * panel.
 */
package com.elnetec.dfdm.uisupport.utilityapp;

import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.originaldataconnector.JDBCConnector;

import java.awt.Container;

import javax.swing.JPanel;

public class UtilityMainPanel extends JPanel {

	private static final long serialVersionUID = -95674470430058134L;
	private boolean isUser;
	private Container container;
	int mode;
	private JDBCConnector ct;
	private IDataModelHelper dataModelHelper;
	private JPanel connectPanel;
	private JPanel actionPanel;

	/**
	 * The name is cleared after the connection panel is added, and it stays empty until
	 * SetupActionPanel copies the action panel's name.
	 */
	public UtilityMainPanel(JDBCConnector pct, boolean pisUser, Container pcontainer, int pmode) {


		container = pcontainer;
		isUser = pisUser;
		mode = pmode;
		ct = pct;
		dataModelHelper = ct.getDataModelHelper();
		SetupConnectPanel();
		setName("");
	}

	public void SetupActionPanel() {

		if (connectPanel != null)
			remove(connectPanel);

		// This panel takes on the action panel's name, so anything reading the name sees the
		// current screen.
		actionPanel = dataModelHelper.getUIHelper().createUtilityActionPanel(ct, this);
		setName(actionPanel.getName());
		add(actionPanel);
		// The outer container is repainted and this panel revalidated so that the layout picks up
		// the swapped child.
		container.repaint();
		revalidate();

		actionPanel.requestFocus();
	}

	public void SetupConnectPanel() {

		if (actionPanel != null)
			remove(actionPanel);

		// isUser chooses UtilityUserConnectPanel over UtilityJdbcConnectPanel; both are built with
		// a Next step that leads back into SetupActionPanel.
		if (isUser)
			connectPanel = new UtilityUserConnectPanel(ct, this, true);
		else
			connectPanel = new UtilityJdbcConnectPanel(ct, this, true);

		if (connectPanel != null)
			add(connectPanel);

		container.repaint();
		revalidate();
	}
}
