/*
 * Swing panel that moves worksheet entries between the connector's list of existing tables and its
 * list of selected tables, using four arrow buttons or double clicks. The connector's lists are
 * the shared state. The panel changes only connector.getSelectedTables(), then rebuilds the table
 * rows from the lists and redraws. The constructor must run jbInit, then init, then refreshPanel:
 * components exist first, then column identifiers and renderers are set, then rows are filled.
 * After every change checkButtonStatus enables the navigation and remove buttons according to
 * whether any worksheet is chosen.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.dataconnector.view.MultiLineHeaderRenderer;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.CWTxtFieldBtnEditor;
import com.elnetec.dfdm.uisupport.CWTxtFieldBtnRenderer;
import com.elnetec.dfdm.uisupport.DataModelCellRenderer;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Worksheet selection panel of the MS Excel connector (panel 11). The worksheets the execution
 * server lists go on the left, the chosen ones on the right; while the header is visible each
 * chosen worksheet has an attributes cell whose button opens HeaderAttributes for it.
 */
public class MSExcel2Panel extends JPanel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set once in the constructor; every row either table shows is read from this connector's
	 * lists.
	 */
	private MSExcelConnector connector = null;
	/**
	 * Each row also carries its MetadataEntry as the row's user object, so the actions can map a
	 * row index back to the entry.
	 */
	CWTableModel mdlExistingTables = new CWTableModel();
	CWTableModel mdlSelectedTables = new CWTableModel();
	/**
	 * Read-only list; entries leave it only through the add buttons or a double click, never
	 * through in-place editing.
	 */
	CWTable tblExistingTables = new CWTable()
	{
		private static final long serialVersionUID = 1L;
		public boolean isCellEditable(int row, int col)
		{
			return false;
		}
	};
	CWTable tblSelectedTables = new CWTable()
	{
		private static final long serialVersionUID = 1L;
		// Only the attributes column can be edited, and its editor is just the launch button.
		public boolean isCellEditable(int row, int col)
		{
			return col == 1;
		}
	};
	JLabel lblTableSelection = new JLabel();
	JButton btnAdd = new JButton();
	JButton btnAddAll = new JButton();
	JButton btnRemove = new JButton();
	JButton btnRemoveAll = new JButton();
	JScrollPane scrExistingTables = new JScrollPane();
	JScrollPane scrSelectedTables = new JScrollPane();
	JPanel pnlSplitLeft = new JPanel();
	JPanel pnlSelectedTables = new JPanel();
	JSplitPane spltTblSelection = new JSplitPane();
	/**
	 * The attributes editor and renderer are attached to column 1 in init, and only when that
	 * column exists.
	 */
	CWTxtFieldBtnEditor headerAttEditor = new CWTxtFieldBtnEditor(new JTextField());
	CWTxtFieldBtnRenderer txtBtnRenderer = new CWTxtFieldBtnRenderer();

	/**
	 * ct must be an MSExcelConnector whose existing tables have been built.
	 */
	public MSExcel2Panel(ConnectorType ct)
	{
		// The cast throws ClassCastException for any other connector type.
		connector = (MSExcelConnector) ct;
		// Builds and lays out all components before the label colour and the models are
		// configured.
		jbInit();
		lblTableSelection.setForeground(connector.getTitleForeground());
		// Column identifiers and renderers must be in place before refreshPanel adds rows, because
		// rows are shown with them.
		init();
		refreshPanel();
	}

	public void refreshPanel()
	{
		// Existing rows are rebuilt first, and that rebuild highlights the first row, so a later >
		// with nothing else highlighted takes that row.
		buildExistingTable();
		buildSelectedTable();
		tblExistingTables.repaint();
		tblSelectedTables.repaint();
		checkButtonStatus();
	}

	/**
	 * Next, More and Finish need at least one chosen worksheet; this is the last panel of the
	 * sequence, so Next finishes.
	 */
	public void checkButtonStatus()
	{
		NavigationControl navControl = connector.getNavigationControl();
		// Recomputed from the connector's list on every call, so the buttons stay in step after
		// any add, remove or refresh.
		boolean ok = connector.getSelectedTables().size() > 0;
		navControl.setBtnEnabled(1, ok);
		navControl.setBtnEnabled(3, ok);
		navControl.setBtnEnabled(4, ok);
		btnRemove.setEnabled(ok);
		btnRemoveAll.setEnabled(ok);
		navControl.setHelpFileName(this.getClass());
	}

	private void jbInit()
	{
		lblTableSelection.setFont(new Font("Dialog", 1, 16));
		lblTableSelection.setText("Worksheet Selection");
		initButton(btnAdd, ">");
		initButton(btnAddAll, ">>");
		initButton(btnRemove, " <");
		initButton(btnRemoveAll, "<<");
		btnAdd.addActionListener(e -> btnAdd_actionPerformed());
		// Add all highlights every row and reuses the add action, which skips entries already
		// chosen, so pressing it twice adds nothing new.
		btnAddAll.addActionListener(e -> {
			tblExistingTables.selectAll();
			btnAdd_actionPerformed();
		});
		btnRemove.addActionListener(e -> btnRemove_actionPerformed());
		// Remove all highlights every chosen row and reuses the remove action, which empties the
		// connector's selected list.
		btnRemoveAll.addActionListener(e -> {
			tblSelectedTables.selectAll();
			btnRemove_actionPerformed();
		});
		tblExistingTables.setModel(mdlExistingTables);
		tblSelectedTables.setModel(mdlSelectedTables);
		scrExistingTables.getViewport().setBackground(Color.white);
		scrSelectedTables.getViewport().setBackground(Color.white);
		scrExistingTables.getViewport().add(tblExistingTables, null);
		scrSelectedTables.getViewport().add(tblSelectedTables, null);
		pnlSplitLeft.setLayout(new GridBagLayout());
		pnlSplitLeft.setOpaque(false);
		JPanel pnlExistingTables = new JPanel(new GridBagLayout());
		pnlExistingTables.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), " Available Worksheets "));
		pnlExistingTables.add(scrExistingTables, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));
		pnlSplitLeft.add(pnlExistingTables, new GridBagConstraints(0, 0, 1, 4, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		JButton[] buttons = { btnAdd, btnAddAll, btnRemove, btnRemoveAll };
		// The buttons stack in column 1, rows 0 to 3, beside the available-worksheets panel, which
		// spans those four rows; the first button gets a 15-pixel top inset and the others 10.
		for (int i = 0; i < buttons.length; i++)
			pnlSplitLeft.add(buttons[i], new GridBagConstraints(1, i, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(i == 0 ? 15 : 10, 3, 0, 3), 0, 0));
		pnlSelectedTables.setLayout(new GridBagLayout());
		pnlSelectedTables.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), " Selected Worksheets "));
		pnlSelectedTables.add(scrSelectedTables, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));
		spltTblSelection.setLeftComponent(pnlSplitLeft);
		spltTblSelection.setRightComponent(pnlSelectedTables);
		// When the split pane is resized, 40% of the extra width goes to the left side and 60% to
		// the selected worksheets.
		spltTblSelection.setResizeWeight(0.4);
		spltTblSelection.setPreferredSize(new Dimension(607, 300));
		this.setLayout(new GridBagLayout());
		this.setOpaque(false);
		this.add(lblTableSelection, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		this.add(spltTblSelection, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	private void initButton(JButton button, String text)
	{
		button.setFont(new Font("Dialog", 1, 12));
		button.setPreferredSize(new Dimension(25, 27));
		button.setMargin(new Insets(2, 2, 2, 2));
		button.setText(text);
	}

	void init()
	{
		connector.getListeners().firePanelStatusListener(new PanelStatusEvent(
				"Use the buttons provided to select one or more worksheets. Press <Finish> to continue.", false, false));
		// Column names come from the connector, so the selected table has a second column only
		// when the connector supplies a second name.
		mdlExistingTables.setColumnIdentifiers(connector.getExistingColumnNames());
		mdlSelectedTables.setColumnIdentifiers(connector.getSelectedColumnNames());
		tblExistingTables.getTableHeader().setDefaultRenderer(new MultiLineHeaderRenderer());
		tblSelectedTables.getTableHeader().setDefaultRenderer(new MultiLineHeaderRenderer());
		// Column 0 of both tables holds the MetadataEntry object itself, drawn by
		// DataModelCellRenderer instead of its toString.
		tblExistingTables.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());
		tblSelectedTables.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());
		tblExistingTables.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		tblExistingTables.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// A left double click anywhere in the existing list adds the highlighted rows,
				// just as > does.
				if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2)
					btnAdd_actionPerformed();
			}
		});
		tblSelectedTables.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// Only a double click in column 0 removes a row, so clicks on the attributes
				// button in column 1 do not also remove it.
				if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2
						&& tblSelectedTables.columnAtPoint(me.getPoint()) == 0)
					btnRemove_actionPerformed();
			}
		});
		// The attributes column exists only while the connector shows the header.
		if (tblSelectedTables.getColumnCount() > 1)
		{
			// The editor and the renderer both get the ellipsis icon, so the cell looks the same
			// whether or not it is being edited; only the editor's button opens the header
			// attributes.
			headerAttEditor.getButtonComponent().setIcon(GIFConstants.getEllipse());
			headerAttEditor.getButtonComponent().addActionListener(e -> btnHeaderAttributes_actionPerformed());
			txtBtnRenderer.getbtnLaunch().setIcon(GIFConstants.getEllipse());
			tblSelectedTables.getColumnModel().getColumn(1).setCellEditor(headerAttEditor);
			tblSelectedTables.getColumnModel().getColumn(1).setCellRenderer(txtBtnRenderer);
		}
	}

	void buildExistingTable()
	{
		// Rows are cleared through the data vector, which fires no event, so the table learns of
		// the change only through fireTableDataChanged below.
		mdlExistingTables.getDataVector().clear();
		for (MetadataEntry me : connector.getExistingTables())
			mdlExistingTables.addRow(new Object[] { me }, me);
		mdlExistingTables.fireTableDataChanged();
		// With at least one row present, the first row is highlighted, so a plain > adds it.
		if (mdlExistingTables.getRowCount() > 0)
			tblExistingTables.changeSelection(0, 0, false, false);
	}

	/**
	 * Rows follow connector.getSelectedTables() index for index.
	 */
	void buildSelectedTable()
	{
		mdlSelectedTables.getDataVector().clear();
		// Column 0 holds the entry and column 1 its attributes text; the model is rebuilt from the
		// list on every call, so any row order change in the list shows here.
		for (MetadataEntry me : connector.getSelectedTables())
			mdlSelectedTables.addRow(new Object[] { me, getAttributesText(me) }, me);
		mdlSelectedTables.fireTableDataChanged();
	}

	/**
	 * The text of the attributes cell, e.g. "Header = TRUE, Skip = 0".
	 */
	static String getAttributesText(MetadataEntry me)
	{
		return "Header = " + me.getUseHeaderRecord() + ", Skip = " + me.getNumberOfCommentRows();
	}

	/**
	 * Adds the highlighted worksheets (the first one when none is highlighted) that are not chosen
	 * yet.
	 */
	void btnAdd_actionPerformed()
	{
		// An empty existing list leaves nothing to add; this also keeps row 0 below from being
		// read out of range.
		if (tblExistingTables.getRowCount() < 1) return;
		// new int[1] is {0}, so with no highlight row 0 is taken. For example, highlighted rows
		// {2, 5} add the entries at 2 and 5, and the contains check skips either one already in
		// the selected list, which keeps that list free of duplicates.
		int[] rows = tblExistingTables.getSelectedRowCount() > 0 ? tblExistingTables.getSelectedRows() : new int[1];
		for (int row : rows)
		{
			MetadataEntry me = (MetadataEntry) mdlExistingTables.getUserObjectAt(row);
			if (!connector.getSelectedTables().contains(me))
				connector.getSelectedTables().add(me);
		}
		// The view and the buttons are refreshed from the changed connector list.
		buildSelectedTable();
		checkButtonStatus();
	}

	void btnRemove_actionPerformed()
	{
		if (tblSelectedTables.getRowCount() < 1) return;
		// A running edit in the attributes column is stopped first, so the editor does not write
		// into a row that is about to disappear.
		if (tblSelectedTables.isEditing()) tblSelectedTables.getCellEditor().stopCellEditing();
		int[] rows = tblSelectedTables.getSelectedRowCount() > 0 ? tblSelectedTables.getSelectedRows() : new int[1];
		Vector<MetadataEntry> removed = new Vector<MetadataEntry>();
		// All entries are collected before the one removeAll call; the model rows keep their
		// indices until buildSelectedTable rebuilds them.
		for (int row : rows)
			removed.add((MetadataEntry) mdlSelectedTables.getUserObjectAt(row));
		connector.getSelectedTables().removeAll(removed);
		buildSelectedTable();
		checkButtonStatus();
	}

	/**
	 * Opens the header attributes of the worksheet being edited; on OK the entry holds the new
	 * values and the row shows them.
	 */
	void btnHeaderAttributes_actionPerformed()
	{
		// The row is read before editing stops, because getEditingRow no longer reports it
		// afterwards; the selected row is the fallback when no edit is running.
		int row = tblSelectedTables.getEditingRow();
		if (row < 0) row = tblSelectedTables.getSelectedRow();
		if (tblSelectedTables.isEditing()) tblSelectedTables.getCellEditor().stopCellEditing();
		if (row < 0) return;
		MetadataEntry me = (MetadataEntry) mdlSelectedTables.getUserObjectAt(row);
		// The dialog is parented to the navigation window. When that window is neither a JFrame
		// nor a JDialog, no dialog opens, but the row text is still rewritten.
		Container c = NavigationControl.getCurrentInstance().getWindowInstance();
		Component dialog = null;
		if (c instanceof JFrame)
			dialog = new HeaderAttributes((JFrame) c, me, connector.getMode());
		else if (c instanceof JDialog)
			dialog = new HeaderAttributes((JDialog) c, me, connector.getMode());
		if (dialog != null) dialog.setVisible(true);
		// The text is rebuilt from the entry whatever the dialog did, so the row always shows the
		// entry's current values.
		mdlSelectedTables.setValueAt(getAttributesText(me), row, 1);
	}
}
