/*
 * Extends the shared selector panel with three things: a toggle that opens a baseline definition
 * dialog, a status bar that counts the selected rows, and a cap on how many rows may be selected.
 * The cap is taken from the connector's command handler. The constructor only stores the
 * connector, so init must be called afterwards to build the parent's components, add this class's
 * own and read the limit. Every change to the selected-rows model refreshes the count and decides
 * whether the add buttons stay enabled.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.dataconnector.BaseConnector;
import com.elnetec.dfdm.dataconnector.RelationalDataConnector;
import com.elnetec.dfdm.dataconnector.SchemaConnector;
import com.elnetec.dfdm.dataconnector.StoredProcedureConnector;
import com.elnetec.dfdm.dataconnector.TableStructureConnector;
import com.elnetec.dfdm.dataconnector.TriggerConnector;
import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWSelectorControlPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Meta data Selector Control Panel Abstract Class
 */
public abstract class CWMetaSelectorControlPanel extends CWSelectorControlPanel
{

	/**
	 * Supplies the selection limit, the baseline dialog and the button's enabled state, and its
	 * subclass picks the type word used in limit messages.
	 */
	protected BaseConnector connector = null;

	protected JToggleButton btnShowBaselineDef;

	private JPanel statusBar = null;

	private JLabel selectedCount = null;
	
	/**
	 * Zero until init reads it from the connector's command handler.
	 */
	private int maxSelectedAllowed;
	
	/**
	 * Holds the dialog opened by the latest toggle-on; it is disposed when the toggle is turned
	 * off or the panel is removed.
	 */
	private JDialog _dialog;
	
	/**
	 * True only while add-all runs, so the count check can tell add-all apart from a single add.
	 */
	private boolean isSelectAll=false;



	/**
	 * constructor
	 * 
	 * @param ct
	 */
	public CWMetaSelectorControlPanel(BaseConnector ct)
	{
		super();
		connector = ct;
	}

	/**
	 * The parent's components and the selected-rows model must exist before the status bar and
	 * listener are added here. getStatusBar creates the count label that updateSelectedCount
	 * writes to.
	 */
	protected void init()
	{
		super.initComponents();
		super.addCompToMainPanel();
		super.init();
		add(getBtnShowBaselineDef(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));

		pnlSelectedTables.add(getStatusBar(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
		
		mdlSelectedTables.addTableModelListener(new TableModelListener()
		{
			public void tableChanged(TableModelEvent e)
			{
				tableChanged_actionPerformed();
			}
		});		
		
		maxSelectedAllowed = connector.get_DCCommandHandler().getMaximumPairLimit();
		// Applies the limit to any rows already present when the panel is built.
		updateSelectedCount();		
	}

	private JToggleButton getBtnShowBaselineDef()
	{
		if (btnShowBaselineDef == null)
		{
			btnShowBaselineDef = new JToggleButton();
			btnShowBaselineDef.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					int state = e.getStateChange();
					if (state == ItemEvent.SELECTED)
					{
						btnShowBaselineDef_actionPerformed();
					}
					else if (state == ItemEvent.DESELECTED)
					{
						// Turning the toggle off closes the dialog that was opened when it was
						// turned on.
						_dialog.dispose();
					}
				}
			});
			btnShowBaselineDef.setText("View Baseline");
			btnShowBaselineDef.setToolTipText("Show the selected Baseline tables");
			String baseStr = connector.getBaseConnectorTypeEnum().toString();
			// Hides the button for connectors whose type name begins with the baseline constant;
			// for the rest, the connector decides whether it is enabled.
			if (baseStr.startsWith(BaseConnectorType_ENUM.BASELINE.toString()))
			{
				btnShowBaselineDef.setVisible(false);
			}
			else{
				if(connector.enableViewBaselineButton()) {
					btnShowBaselineDef.setEnabled(true);
				}
				else {
					btnShowBaselineDef.setEnabled(false);
				}
				btnShowBaselineDef.setVisible(true);				 
			}
		}
		return btnShowBaselineDef;
	}

	private void btnShowBaselineDef_actionPerformed()
	{
		Object parent = SwingUtilities.getRoot(this);
		_dialog = connector.btnShowBaselineDef_actionPerformed(parent);
		
		_dialog.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Closing the dialog from its window control flips the toggle back, which fires
				// DESELECTED and disposes the dialog through the item listener.
				btnShowBaselineDef.setSelected(!btnShowBaselineDef.isSelected());
			}
		});
		
	}

	/**
	 * Closes any open baseline dialog when the panel is removed from its container.
	 */
	public void removeNotify()
	{
		super.removeNotify();
		if(_dialog != null)
		{
			_dialog.dispose();
		}
	}
	
	private JPanel getStatusBar()
	{
		if (statusBar == null)
		{
			statusBar = new JPanel();
			statusBar.setLayout(new GridBagLayout());
			statusBar.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white,
					new Color(148, 145, 140), new Color(103, 101, 98)));

			int selected = mdlSelectedTables.getRowCount();
			// Seeds the label from the current row count; later updates come from
			// updateSelectedCount.
			selectedCount = new JLabel("Selected Count: " + String.valueOf(selected));

			statusBar.add(selectedCount, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}
		return statusBar;
	}	
	
	protected void tableChanged_actionPerformed()
	{
		updateSelectedCount();
	}
	
	private void updateSelectedCount()
	{
		int selected = mdlSelectedTables.getRowCount();
		selectedCount.setText("Selected Count: " + String.valueOf(selected));
		// At or above the limit, both add buttons are disabled. Message 300 appears only outside
		// add-all, because add-all shows message 301 itself. For example, with a limit of 50 and a
		// single add reaching 50 rows, the message shows and adding stops. Below the limit, the
		// parent sets the button state.
		if (selected >= maxSelectedAllowed && isSelectAll)
		{
			btnAdd.setEnabled(false);
			btnAddAll.setEnabled(false);
		}
		else if (selected >= maxSelectedAllowed && !isSelectAll)
		{
			// The type word and the limit fill the message placeholders.
			String[] args = new String[] { getType(), String.valueOf(maxSelectedAllowed) };
			CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance(), 300,
							args, 2, DataConnectorGUILiteralStrings.getResourceBundle());
			btnAdd.setEnabled(false);
			btnAddAll.setEnabled(false);
		}		
		else
		{
			super.enableDisableAddBtn();
		}
	}
	
	protected void btnAddAll_actionPerformed(ActionEvent e)
	{
		isSelectAll = true;
		// Rows already selected stay in the available list and are skipped as duplicates, so only
		// the others count against the room left under the limit. For example, with a limit of 50,
		// 10 rows selected and 120 available, the first 40 rows not yet selected are moved through
		// the single-add path. isSelectAll stays true during that add, so the listener disables
		// the add buttons without showing message 300 on top of message 301.
		int remaining = maxSelectedAllowed - mdlSelectedTables.getRowCount();
		Vector<Integer> newRows = new Vector<Integer>();
		for (int i = 0; i < mdlExistingTables.getRowCount(); i++)
		{
			boolean selected = false;
			for (int j = 0; j < mdlSelectedTables.getRowCount() && !selected; j++)
				selected = areUserObjectsSame(mdlExistingTables.getUserObjectAt(i), mdlSelectedTables.getUserObjectAt(j));
			if (!selected)
				newRows.add(i);
		}
		if (newRows.size() > remaining)
		{
			String[] args = new String[] { getType(), String.valueOf(maxSelectedAllowed) };
			CWOptionPane
					.showMessageDialog(NavigationControl.getCurrentInstance(),
							301, args, 2,
							DataConnectorGUILiteralStrings.getResourceBundle());
			// Replaces the user's selection with the first rows that fit under the limit, so the
			// single-add path moves only those rows.
			tblExistingTables.clearSelection();
			for (int k = 0; k < remaining; k++)
				tblExistingTables.addRowSelectionInterval(newRows.get(k), newRows.get(k));
			// With no room left, nothing is added and only the message is shown.
			if (remaining > 0)
				btnAdd_actionPerformed(e);
			isSelectAll = false;
		}
		else
		{
			super.btnAddAll_actionPerformed(e);
			isSelectAll = false;
		}
		
	}
	
	/**
	 * Checks the connector subclasses in order and the first match wins; any other connector type
	 * returns null.
	 */
	private String getType()
	{
		String type = null;
		if (connector instanceof StoredProcedureConnector)
		{
			type = "Stored Procedures";
		}
		else if (connector instanceof TriggerConnector)
		{
			type = "Triggers";
		}
		else if (connector instanceof SchemaConnector)
		{
			type = "Schema";
		}
		else if (connector instanceof RelationalDataConnector || connector instanceof TableStructureConnector)
		{
			type = "Tables";
		}
		return type;
	}
}
