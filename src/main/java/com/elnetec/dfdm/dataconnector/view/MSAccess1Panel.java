package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.impl.AccessDataConnection;
import com.elnetec.dfdm.dataconnector.AccessDataConnector;
import com.elnetec.dfdm.dataconnector.model.AccessConnModel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Access connection panel: the file name replaces the trusted-connection, user id and password
 * inputs of the JDBC panel, which the constructor hides.
 */
public class MSAccess1Panel extends JDBC1Panel
{
	private static final long serialVersionUID = -4233715404686255035L;
	/**
	 * These fields have no initializers on purpose. A field initializer would run after
	 * super(connector) and wipe out any component that init() had already created.
	 */
	JButton btnBrowse;
	JLabel lblDatasetName;
	JTextField txtDatasetName;

	public MSAccess1Panel(
		AccessDataConnector connector)
	{
		// txtDatasetName is only assigned in init(), so the next line depends on that field having
		// been created by the time super(connector) returns.
		super(connector);
		txtDatasetName.setDragEnabled(true);
		// These inherited inputs are still laid out and wired up in init(). Here they are only
		// disabled and hidden, and each label is hidden along with its field.
		cbxTrustedConnection.setEnabled(false);
		cbxTrustedConnection.setVisible(false);
		lblTrustedConnector.setVisible(false);

		txtUserid.setEnabled(false);
		txtUserid.setVisible(false);
		lblUserid.setVisible(false);

		txtPassword.setEnabled(false);
		txtPassword.setVisible(false);
		lblPassword.setVisible(false);
	}

	/**
	 * An existing connection is kept, so a connection being edited keeps its settings. A new
	 * AccessDataConnection is created only when there is none.
	 */
	protected void setModelConnection()
	{
		if (model.getConnection() == null)
		{
			model.setConnection(new AccessDataConnection());
		}
	}

	@Override
	public void refreshPanel()
	{
		super.refreshPanel();
		// This assumes the model is an AccessConnModel. Any other model type throws
		// ClassCastException.
		txtDatasetName.setText(((AccessConnModel) model).getDataSetName());
	}

	protected void init() throws Exception
	{
		lblDatasetName = new JLabel("File Name:"); //$NON-NLS-1$
		// Anonymous subclass so that the tooltip is computed per mouse event by
		// textComponent_getToolTipText.
		txtDatasetName = new JTextField()
		{
			private static final long serialVersionUID = 1L;

			public String getToolTipText(
				MouseEvent me)
			{
				return textComponent_getToolTipText(this);
			}
		};
		btnBrowse = new JButton();

		// Layout the panel
		//
		this.setLayout(new GridBagLayout());

		// Layout the connector specification panel
		//
		pnlConnectorSpecification.setLayout(new GridBagLayout());

		// Set the min and preferred size for the connector specification panel
		//
		pnlConnectorSpecification.setMinimumSize(new Dimension(500, 250));
		pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));

		// Set the properties for the interior panel
		//
		pnlLower.setBackground(SystemColor.control);
		pnlLower.setBorder(BorderFactory.createEtchedBorder());
		pnlLower.setOpaque(false);
		pnlLower.setLayout(new GridBagLayout());

		// Constraints for the panel PnlLower
		//
		GridBagConstraints pnlLowerConstraints = new GridBagConstraints(0, 0,
				1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0);

		// Constraints for the button (Connect)
		//
		GridBagConstraints btnConnectConstraints = new GridBagConstraints(0, 1,
				1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0);

		// Constraints for a spacing panel at the end
		//
		GridBagConstraints extraConstraints = new GridBagConstraints();
		GridBagConstraints saveAsTemplateConstraints = new GridBagConstraints();

		// Row 1, under the connector type label that this.add places at row 0.
		GridBagConstraints connectorSpecConstraints = new GridBagConstraints(0,
				1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0);

		// Constraints for save as template button
		//
		saveAsTemplateConstraints.gridx = 1;
		saveAsTemplateConstraints.gridy = 1;
		saveAsTemplateConstraints.insets = new Insets(0, 5, 5, 0);

		// Change constraints for the lower panel
		//
		pnlLowerConstraints.gridwidth = 2;

		// Change constraints for the button so that it is pushed as far right
		// as possible
		//
		btnConnectConstraints.weightx = 1.0;
		saveAsTemplateConstraints.anchor = GridBagConstraints.EAST;

		// Change the properties for the extra panel
		//
		extraConstraints.gridx = 2;
		extraConstraints.gridy = 0;
		extraConstraints.weightx = .3;
		extraConstraints.weighty = .3;

		// Set the properties of the dataset name text box
		//
		txtDatasetName.setMinimumSize(new Dimension(4, 20));
		txtDatasetName.setPreferredSize(new Dimension(300, 21));
		txtDatasetName.setToolTipText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_TxtDatasetName_Tooltip", null)); //$NON-NLS-1$
		txtDatasetName.addCaretListener(new CaretListener()
		{

			public void caretUpdate(
				CaretEvent e)
			{
				txtDatasetName_caretUpdate(e);

			}
		});

		lblDatasetName
				.setText(Message
						.getFormattedMessage("Dataconnector_View_MSAccess1Panel_LblDatasourceName", null)); //$NON-NLS-1$

		// Set properties of the connector type label
		//
		lblConnectorType.setFont(new java.awt.Font("Dialog", 1, 16)); //$NON-NLS-1$
		lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);

		// Set properties for the connect button
		//
		btnConnect.setMaximumSize(new Dimension(80, 23));
		btnConnect.setMinimumSize(new Dimension(80, 23));
		btnConnect.setPreferredSize(new Dimension(80, 23));
		btnConnect.setToolTipText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_BtnConnect_Tooltip", null)); //$NON-NLS-1$
		btnConnect.setText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_BtnConnectText", null)); //$NON-NLS-1$
		btnConnect.setMnemonic('o');
		btnConnect.addActionListener(new ActionListener()
		{
			public void actionPerformed(
				ActionEvent e)
			{
				btnConnect_actionPerformed(e);
			}
		});

		// Set properties for the Password text box
		//
		txtPassword.setMinimumSize(new Dimension(100, 20));
		txtPassword.setPreferredSize(new Dimension(100, 20));
		txtPassword.setToolTipText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_TxtPassword_Tooltip", null)); //$NON-NLS-1$

		txtPassword.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(
				KeyEvent e)
			{
				// txtPassword_keyUpdate runs only when the field text differs from the model's
				// password, ignoring case. Keys that leave the text unchanged trigger nothing.
				// model.getPassword() must not be null here.
				String currentPassword = new String(model.getPassword()
						.getPassword());
				String updatedPassword = new String(((JPasswordField) e
						.getSource()).getPassword());

				if (!currentPassword.equalsIgnoreCase(updatedPassword))
				{
					txtPassword_keyUpdate(e);
				}
			}
		});

		// Set properties for the UserID text box
		//
		txtUserid.setMinimumSize(new Dimension(100, 20));
		txtUserid.setPreferredSize(new Dimension(100, 20));
		txtUserid.setToolTipText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_TxtUserID_Tooltip", null)); //$NON-NLS-1$

		txtUserid.addCaretListener(new CaretListener()
		{

			public void caretUpdate(
				CaretEvent e)
			{
				txtUserid_caretUpdate(e);
			}
		});

		// Set properties for the lable of the Password text box
		//
		lblPassword.setMaximumSize(new Dimension(100, 20));
		lblPassword.setMinimumSize(new Dimension(100, 20));
		lblPassword.setPreferredSize(new Dimension(100, 20));
		lblPassword.setHorizontalAlignment(SwingConstants.LEFT);
		lblPassword
				.setText(Message
						.getFormattedMessage("Dataconnector_View_MSAccess1Panel_LblPassword", null)); //$NON-NLS-1$

		// Set the properties for the label for the UserID text box
		//
		lblUserid.setMaximumSize(new Dimension(100, 20));
		lblUserid.setMinimumSize(new Dimension(100, 20));
		lblUserid.setPreferredSize(new Dimension(100, 20));
		lblUserid.setHorizontalAlignment(SwingConstants.LEFT);
		lblUserid.setText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_LblUserID", null)); //$NON-NLS-1$

		// Set the properties for this panel
		//
		this.setMinimumSize(new Dimension(500, 270));
		this.setOpaque(false);

		rbtnShowAll.setBorder(null);
		rbtnShowAll.setMaximumSize(new Dimension(135, 23));
		rbtnShowAll.setPreferredSize(new Dimension(135, 29));
		setRBtnShowAllText(showAllButtonText);
		rbtnShowAll.addActionListener(new ActionListener()
		{
			public void actionPerformed(
				ActionEvent e)
			{
				rbtnShowAll_actionPerformed(e);
			}
		});

		setRBtnShowFilterText(showFilterButtonText);
		rbtnShowFilter.addActionListener(new ActionListener()
		{
			public void actionPerformed(
				ActionEvent e)
			{
				rbtnShowFilter_actionPerformed(e);
			}
		});

		btnBrowse.setMaximumSize(new Dimension(80, 23));
		btnBrowse.setMinimumSize(new Dimension(80, 23));
		btnBrowse.setPreferredSize(new Dimension(80, 23));
		btnBrowse.setToolTipText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_BrowseButtonTooltip", null)); //$NON-NLS-1$
		btnBrowse.setText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_BrowseButtonText", null)); //$NON-NLS-1$
		btnBrowse.setMnemonic('w');
		btnBrowse.addActionListener(new ActionListener()
		{
			public void actionPerformed(
				ActionEvent e)
			{
				btnBrowse_actionPerformed();
			}
		});

		// Set the properties for the Connector Label
		//
		lblConnector.setPreferredSize(new Dimension(97, 20));
		lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
		lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
		lblConnector
				.setText(Message
						.getFormattedMessage("Dataconnector_View_MSAccess1Panel_LblConnector", null)); //$NON-NLS-1$

		// Set the properties for the text field that holds the connection
		//
		txtConnector.setMinimumSize(new Dimension(200, 20));
		txtConnector.setPreferredSize(new Dimension(200, 20));
		txtConnector.setToolTipText(Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_TxtConnector_Tooltip", null)); //$NON-NLS-1$
		txtConnector.addCaretListener(new CaretListener()
		{
			public void caretUpdate(
				CaretEvent e)
			{
				txtConnector_caretUpdate(e);
			}
		});

		// Add all of the components to the panels
		//
		this.add(lblConnectorType, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.SOUTH, GridBagConstraints.VERTICAL,
				new Insets(5, 0, 0, 0), 0, 0));

		// pnlLower rows: 0-1 connector, 2-3 file name with Browse in column 1, 4-5 user id and
		// password, 6 filter panel spanning three columns.
		pnlLower.add(lblDatasetName, new GridBagConstraints(0, 2, 1, 1, 0.0,
				1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtDatasetName, new GridBagConstraints(0, 3, 1, 1, 1.0,
				.5, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 25, 0, 10), 0, 0));
		pnlLower.add(btnBrowse, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 25), 0, 0));

		pnlLower.add(lblUserid, new GridBagConstraints(0, 4, 1, 1, .1, 1.0,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtUserid, new GridBagConstraints(0, 5, 2, 1, 1.0, .5,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						25, 0, 0), 0, 0));

		pnlLower.add(lblPassword, new GridBagConstraints(1, 4, 1, 1, .5, 1.0,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		pnlLower.add(txtPassword, new GridBagConstraints(1, 5, 1, 1, 1.0, .5,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		pnlLower.add(getPnlShowFilter(), new GridBagConstraints(0, 6, 3, 1, .5,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 3, 0, 3), 0, 0));

		// Add the label and text box of the specific connection
		//
		pnlLower.add(lblConnector, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtConnector, new GridBagConstraints(0, 1, 1, 1, 0.0, .5,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						25, 0, 0), 0, 0));

		pnlConnectorSpecification.add(pnlLower, pnlLowerConstraints);
		pnlConnectorSpecification.add(btnConnect, btnConnectConstraints);
		pnlConnectorSpecification.add(getBtnSaveAsTemplate(),
				saveAsTemplateConstraints);
		this.add(pnlConnectorSpecification, connectorSpecConstraints);

		// Add the buttons to the button group
		//
		btngrpShowTables.add(rbtnShowAll);
		btngrpShowTables.add(rbtnShowFilter);
		btngrpShowTables.add(rbtnSQLQuery);
	}

	/**
	 * Caret events fire on every caret move, not only on edits. The comparison below keeps plain
	 * cursor movement from touching the model or clearing selected structures. The connection must
	 * already be an AccessDataConnection, as set by setModelConnection().
	 */
	protected void txtDatasetName_caretUpdate(
		CaretEvent e)
	{
		String str = ((JTextField) e.getSource()).getText();
		// If the connection has changed, then we need to
		// reset the open structures.
		//
		if (!str.equals(((AccessDataConnection) model.getConnection())
				.getDatasetName()))
		{

			((AccessConnModel) model).setDatasetName(str);

			((AccessDataConnection) (model.getConnection()))
					.setDatasetName(str);

			// If we are an edit the structures will be set for
			// us...if not,we need to manually clear the structures. If they
			// were set in the past and the user modified a connection
			// setting, then we need to clear the structures prior to moving
			// to the next panel.
			//
			if (!connector.isEdit())
			{
				// A changed file means earlier table selections no longer apply. In edit mode the
				// structures are left alone.
				connector.getSelectedStructures().clear();
			}
		}

		// Runs on every caret event, so navigation state follows the field even when nothing
		// changed.
		checkNavigationButtonStatus();
	}

	/**
	 * The chooser is shared through the connector, so every setting changed here is put back after
	 * the dialog closes.
	 */
	void btnBrowse_actionPerformed()
	{
		CWFileChooser fc;
		int fcReturn;

		fc = connector.getFileChooser();

		fc.setCustomMode(0);
		fc.resetChoosableFileFilters();
		fc.setFileFilter(10);
		fc
				.setDialogTitle(Message
						.getFormattedMessage("Dataconnector_View_MSAccess1Panel_FilechooserTitle", null)); //$NON-NLS-1$
		fc.setMultiSelectionEnabled(false);

		fcReturn = fc
				.showDialog(
						NavigationControl.getCurrentInstance()
								.getWindowInstance(),
						Message
								.getFormattedMessage("Dataconnector_View_MSAccess1Panel_FilechooserButtonText", null)); //$NON-NLS-1$

		// Process user selection after closing the chooser
		//
		if (fcReturn == JFileChooser.APPROVE_OPTION)
		{
			// The model is also updated directly, so it holds the chosen path without depending on
			// caret events from setText.
			txtDatasetName.setText(fc.getSelectedFile().getAbsolutePath());
			((AccessConnModel) model).setDatasetName(txtDatasetName.getText());
		}

		// Clears the selection and filters and turns multi-selection back on, so the next user of
		// the shared chooser does not inherit this dialog's state.
		fc.setSelectedFile(null);
		fc.resetChoosableFileFilters();
		fc.setMultiSelectionEnabled(true);

		// Also runs when the dialog is cancelled.
		checkNavigationButtonStatus();
	}

	public String getDescriptionText()
	{
		return Message
				.getFormattedMessage("Dataconnector_View_MSAccess1Panel_DescriptionText", null); //$NON-NLS-1$
	}
}
