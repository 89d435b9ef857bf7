/*
 * Wizard panel that lets the user pick one driving table or view from the structures the
 * relational connector has available. Building the panel creates the table lazily; its model takes
 * column names from the connector and one row per RDBTableInfo, holding the info object and its
 * type label. Selecting a row writes the schema-qualified name to the connector model and the
 * read-only text field, and a double click moves the wizard on. After building, the constructor
 * preselects a row and then updates the navigation buttons from whether a driving table is set.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.BaseRelatedConnModel;
import com.elnetec.dfdm.dataconnector.model.RDBTableInfo;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWHeaderRenderer;
import com.elnetec.dfdm.uisupport.CWLabelRenderer;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class Related2_DrivingTableSelectionPanel extends JPanel implements IConnectorPanel
{

	protected BaseRelationalConnector connector = null;
	protected JDBCConnType connectorType = null;
	protected BaseRelatedConnModel model = null;

	/**
	 * Help topic path handed to HelpDispatcher by setHelpFileName.
	 */
	protected String HELP_FILE_NAME = "Context_Sensitive\\Connection_Wizard_Driving_Table_Selection"; //$NON-NLS-1$

	protected JLabel lblConnectorType = null;
	protected JTextField txtlDrvTbl = null;
	protected JLabel lblDrvName = null;
	protected JPanel tablePnl = null;

	protected JScrollPane scrTablePnl = null;
	protected CWTable tblExistingTables = null;

	protected CWTableModel mdlExistingTables = null;

	/**
	 * The connector's type and model are cast to JDBC and related-connection types, so the
	 * connector must supply those.
	 */
	public Related2_DrivingTableSelectionPanel(BaseRelationalConnector ct)
	{
		super();
		connector = ct;
		connectorType = (JDBCConnType) ct.getConnectorType();
		model = (BaseRelatedConnModel) ct.getConnectorModel();
		// A failure while building the layout is printed and construction goes on.
		try
		{
			init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Must run after init so the table and its rows exist.
		setDefaults();

		// Runs after setDefaults because preselecting a row can set the driving table, which
		// decides whether button 1 is enabled.
		checkNavigationButtonStatus();

	}

	/**
	 * Selects the row whose schema-qualified name equals the saved driving table, or the first row
	 * when none is saved or none matches; the selection listener then stores that row's name as
	 * the driving table.
	 */
	private void setDefaults()
	{
		int selctedRow = 0;

		if (model.getDrivingTable() != null)
		{
			for (int i = 0; i < getMdlExistingTables().getRowCount(); i++)
			{
				RDBTableInfo te = (RDBTableInfo) getMdlExistingTables().getUserObjectAt(i);

				if (te.getSchemaQualifiedName().equals(model.getDrivingTable()))
				{
					selctedRow = i;
					break;
				}

			}
		}

		// Guards an empty table: with zero rows, 0 < 0 fails and nothing is selected.
		if (selctedRow > -1 && selctedRow < getMdlExistingTables().getRowCount())
		{
			getTblExistingTables().getSelectionModel().setSelectionInterval(selctedRow, selctedRow);
			// Scrolls so the selected row is in view.
			getTblExistingTables().scrollRectToVisible(getTblExistingTables().getCellRect(selctedRow, 1, true));
		}

	}

	/**
	 * This method initializes this
	 * 
	 */
	private void init()
	{
		this.setMinimumSize(new Dimension(500, 270));
		this.setOpaque(false);
		this.setLayout(new GridBagLayout());
		this.add(getLblConnectorType(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));

		this.add(getTablePnl(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));

	}

	/**
	 * This method initializes lblConnectorType
	 * 
	 * @return JLabel
	 */
	public JLabel getLblConnectorType()
	{
		if (lblConnectorType == null)
		{
			lblConnectorType = new JLabel();
			lblConnectorType.setFont(new Font("Dialog", Font.BOLD, 16));
			lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
			lblConnectorType.setText("Driving Table Selection");

		}
		return lblConnectorType;
	}

	/**
	 * This method initializes scrTablePnl
	 * 
	 * @return JScrollPane
	 */
	public JScrollPane getScrTablePnl()
	{
		if (scrTablePnl == null)
		{
			scrTablePnl = new JScrollPane();
			scrTablePnl.getViewport().add(getTblExistingTables());
		}
		return scrTablePnl;
	}

	/**
	 * This method initializes tablePnl
	 * 
	 * @return JPanel
	 */
	public JPanel getTablePnl()
	{
		if (tablePnl == null)
		{
			tablePnl = new JPanel();
			tablePnl.setLayout(new GridBagLayout());
			tablePnl.add(getDrvlbl(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
			tablePnl.add(getDrvNamelbl(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 17), 0, 0));
			tablePnl.add(getScrTablePnl(), new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));

		}
		return tablePnl;
	}

	/**
	 * Enables and disables the navigation buttons checking the content of the
	 * connector model.
	 */
	public void checkNavigationButtonStatus()
	{
		// Button 1 is enabled only when a driving table is set, button 4 is always disabled and
		// button 2 always enabled.
		NavigationControl navControl = connector.getNavigationControl();
		if (model.getDrivingTable() != null)
		{
			navControl.setBtnEnabled(1, true);
			navControl.setBtnEnabled(4, false);
		}
		else
		{
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, false);
		}
		navControl.setBtnEnabled(2, true);
	}

	/**
	 * Returns a description String explaining what the Panel is capturing from
	 * the User.
	 * 
	 * @return A String describing the next action the user will be taking.
	 */
	public String getDescriptionText()
	{
		return Message
				.getFormattedMessage("Dataconnector_View_Related2_DrivingTableSelectionPanel_DescriptionText", null); //$NON-NLS-1$
	}

	public void setIcon()
	{
	}

	public void setTitle()
	{
	}

	private JLabel getDrvlbl()
	{

		if (lblDrvName == null)
		{
			lblDrvName = new JLabel();
			lblDrvName.setText(" Driving Table/ View: "); //$NON-NLS-1$
			lblDrvName.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return lblDrvName;

	}

	private JTextField getDrvNamelbl()
	{

		if (txtlDrvTbl == null)
		{
			txtlDrvTbl = new JTextField();

			txtlDrvTbl.setText(model.getDrivingTable());
			txtlDrvTbl.setEditable(false);
			txtlDrvTbl.setForeground(Color.BLACK);

		}
		return txtlDrvTbl;

	}

	/**
	 * Tooltip is the text of column 0 in the row under the mouse, or none when the pointer is
	 * below the last row.
	 */
	private String getTableRowToolTip(MouseEvent me)
	{
		JTable table = (JTable) me.getSource();
		int row = table.rowAtPoint(me.getPoint());

		if (row < 0)
			return null;

		Object obj = table.getValueAt(row, 0);

		return obj.toString();
	}

	/**
	 * This method initializes tblExistingTables
	 * 
	 * @return JTable
	 */
	public CWTable getTblExistingTables()
	{
		// Listener, rows, model and renderers are set up in this order; the renderers need the
		// columns that setModel creates from the model's identifiers.
		if (tblExistingTables == null)
		{
			tblExistingTables = newTblExistingTables();

			// Enforce Single Selection
			tblExistingTables.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tblExistingTable_Listener(tblExistingTables);
			buildExistingTable();
			tblExistingTables.setModel(getMdlExistingTables());
			initTableRendering(tblExistingTables);

		}
		return tblExistingTables;
	}

	private void tblExistingTable_Listener(final CWTable tblExisting)
	{
		tblExisting.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e)
			{

				// Waits for the selection to settle so a drag updates the driving table once.
				if (!tblExisting.getSelectionModel().getValueIsAdjusting())
				{
					int row = tblExisting.getSelectedRow();

					if (row > -1)
					{
						// Column 0 holds the RDBTableInfo object itself, not a string.
						RDBTableInfo te = (RDBTableInfo) getMdlExistingTables().getValueAt(row, 0);
						model.setDrivingTable(te.getSchemaQualifiedName());
						txtlDrvTbl.setText(te.getSchemaQualifiedName());
					}
				}

			}
		});
		tblExisting.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me)
			{
				// A double click acts like pressing Next.
				if (me.getClickCount() == 2)
				{
					// simulates the clicking of the next button on the
					// navController
					connector.getNavigationControl().btnNext_actionPerformed(null);
				}
			}

		});
	}

	private CWTable newTblExistingTables()
	{
		// Cells cannot be edited, and the tooltip follows the row under the mouse.
		CWTable tblExisting = new CWTable() {
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}

			// Implement table cell tool tips.
			public String getToolTipText(MouseEvent me)
			{
				return getTableRowToolTip(me);
			}
		};

		return tblExisting;
	}

	private void initTableRendering(CWTable tblExistingTable)
	{
		setColumnCellRenderer(tblExistingTable);
		initHeaderRendering(tblExistingTable);

		// Type Column Preferences
		TableColumn typeCol = tblExistingTable.getColumnModel().getColumn(1);
		// Fixes the type column at 100 pixels by making preferred, minimum and maximum widths
		// equal; the model must have at least two columns.
		typeCol.setPreferredWidth(100);
		typeCol.setMaxWidth(100);
		typeCol.setMinWidth(100);

	}

	/**
	 * The per-column CWHeaderRenderer takes precedence over the header's default renderer for
	 * every column present now; one renderer instance is shared by all of them.
	 */
	private void initHeaderRendering(CWTable table)
	{
		table.getTableHeader().setDefaultRenderer(new CWLabelRenderer(null, true));

		TableCellRenderer headerRenderer = new CWHeaderRenderer();
		for (int column = 0; column < table.getColumnModel().getColumnCount(); column++)
		{
			TableColumn aColumn = table.getColumnModel().getColumn(column);
			aColumn.setHeaderRenderer(headerRenderer);
		}
	}

	protected void setColumnCellRenderer(CWTable table)
	{
		// An RDBTableInfo instance renders the name column, matching the info objects stored in
		// column 0.
		table.getColumnModel().getColumn(0).setCellRenderer(new RDBTableInfo());
		table.getColumnModel().getColumn(1).setCellRenderer(new CWLabelRenderer(null, true));
	}

	protected void buildExistingTable()
	{
		// Existing rows are dropped so rebuilding does not duplicate entries.
		getMdlExistingTables().getDataVector().clear();
		Iterator itr = connector.getAvailableStructures().iterator();
		while (itr.hasNext())
		{
			RDBTableInfo te = (RDBTableInfo) itr.next();

			// Row holds the info object and its type label, and the info object also goes in as
			// the row's user object, which setDefaults reads back.
			Object[] colData = new Object[] { te, te.getTableTypeAsDisplayString() };
			mdlExistingTables.addRow(colData, te);
		}

	}

	public CWTableModel getMdlExistingTables()
	{
		if (mdlExistingTables == null)
		{
			mdlExistingTables = new CWTableModel();
			// Column names come from the connector; initTableRendering expects at least two of
			// them.
			mdlExistingTables.setColumnIdentifiers(connector.getExistingColumnNames());
		}
		return mdlExistingTables;
	}

	/**
	 * Set the pointer to the correct help file for this panel
	 */
	public void setHelpFileName()
	{
		HelpDispatcher.getInstance().setHelpFileName(HELP_FILE_NAME);
	}
}
