/*
 * Provides a Swing panel with two tables, available entries on the left and selected entries on
 * the right, and moves rows between them with four arrow buttons, popup menus, double-clicks and
 * the Enter key. Subclasses supply the column names, fill both tables, size their columns, decide
 * when two rows' user objects are the same entry, and may add a metadata editor button.
 * initComponents builds the layout and attaches mdlExistingTables and mdlSelectedTables to the
 * tables, addCompToMainPanel places the title and split pane, and init binds Enter, configures
 * headers and listeners, then fills both tables through refreshPanel. Adding copies rows into the
 * selected model and leaves the available model as it was, skipping entries already selected.
 * Removing deletes rows only from the selected model.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.dataconnector.view.MultiLineHeaderRenderer;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Base panel for a selector view: a table of available entries and a table of selected entries, with buttons to move
 * entries between them.
 */
public abstract class CWSelectorControlPanel extends JPanel
{

	private static final long serialVersionUID = 1L;

	public static final int COLUMN_WIDTH_FUDGE_FACTOR = 3;
	/**
	 * Model behind the available table; each row carries cell values plus a user object read with
	 * getUserObjectAt, which is what adding copies across.
	 */
	protected CWTableModel mdlExistingTables = new CWTableModel();
	/**
	 * Model behind the selected table; its user objects are compared with areUserObjectsSame so
	 * the same entry is never added twice.
	 */
	protected CWTableModel mdlSelectedTables = new CWTableModel();
	protected JLabel lblTableSelection = new JLabel();
	protected JPanel pnlExistingTables = new JPanel();
	protected JButton btnAdd = new JButton();
	protected JButton btnAddAll = new JButton();
	protected JButton btnRemove = new JButton();
	protected JButton btnRemoveAll = new JButton();
	protected JPanel pnlSelectedTables = new JPanel();
	protected GridBagLayout gridBagLayout2 = new GridBagLayout();
	protected GridBagLayout gridBagLayout3 = new GridBagLayout();
	protected Border border1;
	protected TitledBorder titledBorder1;
	protected Border border2;
	protected TitledBorder titledBorder2;
	protected GridBagLayout gridBagLayout1 = new GridBagLayout();
	protected Border border3;
	protected Border border4;
	protected JScrollPane scrExistingTables = new JScrollPane();
	protected JScrollPane scrSelectedTables = new JScrollPane();
	protected JButton btnMetadataEditor = null;
	protected JPopupMenu popExistingTables = new JPopupMenu();
	protected JPopupMenu popSelectedTables = new JPopupMenu();
	protected JMenuItemExtended mnuitmSelectedRemove = new JMenuItemExtended();
	protected JMenuItemExtended mnuitmSelectedFind = new JMenuItemExtended();

	protected JMenuItemExtended mnuitmExistingSelect = new JMenuItemExtended();
	protected JMenuItemExtended mnuitmExistingFind = new JMenuItemExtended();
	/**
	 * Passed to the CWFindReplaceDialog constructor when Find is chosen from either popup menu.
	 */
	protected boolean replaceFunctionInFindReplaceDialog = false;
	/**
	 * Default border titles; initComponents routes them through the setters before building the
	 * titled borders, so a subclass can change them first.
	 */
	protected String availableTitle = " Available Record Layouts ";
	protected String selectedTitle = " Selected Record Layouts";

	/**
	 * Editability and tooltips are forwarded to overridable methods of the panel, so subclasses
	 * change them without replacing the table.
	 */
	protected CWTable tblExistingTables = new CWTable()
	{
		private static final long serialVersionUID = 1L;

		public boolean isCellEditable(int row, int col)
		{
			return tblExistingTables_isCellEditable(row, col);
		}

		public String getToolTipText(MouseEvent me)
		{
			return tblExistingTables_getToolTipText(me);
		}
	};

	/**
	 * Besides tooltips and editability, edits are routed through tblSelectedTables_setValueAt,
	 * which writes the value into mdlSelectedTables.
	 */
	protected CWTable tblSelectedTables = new CWTable()
	{

		private static final long serialVersionUID = 1L;

		public String getToolTipText(MouseEvent me)
		{
			return tblSelectedTables_getToolTipText(me);
		}

		public boolean isCellEditable(int row, int col)
		{
			return tblSelectedTables_isCellEditable(row, col);
		}

		public void setValueAt(Object value, int row, int col)
		{
			tblSelectedTables_setValueAt(value, row, col);
		}

	};

	/**
	 * Enter bound on the panel and on the available table; it clicks the Add button.
	 */
	protected CWAction enterExistingKeyPressed = new CWAction(NavigationControl.ENTER_KeyPressCmd, null)
	{
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent e)
		{
			enterExisting_keyPressed(e);
		}
	};

	/**
	 * Enter bound on the selected table; it clicks the Remove button instead of Add.
	 */
	protected CWAction enterSelectedKeyPressed = new CWAction(NavigationControl.ENTER_KeyPressCmd, null)
	{

		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent e)
		{
			enterSelected_keyPressed(e);
		}
	};

	protected JSplitPane spltTblSelection = new JSplitPane();
	protected JPanel pnlSplitLeft = new JPanel();
	protected GridBagLayout gridBagLayout4 = new GridBagLayout();
	/**
	 * Shared search helper from CWFindReplace.instance(); findAction_actionPerformed resets its
	 * criteria each time Find is chosen.
	 */
	protected CWFindReplace findReplace = CWFindReplace.instance();

	/**
	 * Column identifiers for mdlSelectedTables, read once in initializeView.
	 */
	protected abstract Vector<String> getSelectedColumnNames();

	protected abstract Vector<String> getExistingColumnNames();

	/**
	 * Called by refreshPanel to fill the available model; buildSelectedTable does the same for the
	 * selected model.
	 */
	protected abstract void buildExistingTable();

	protected abstract void buildSelectedTable();

	/**
	 * A non-null result is placed under the selected table by initComponents, which calls this
	 * twice, so it should return the same button each time.
	 */
	protected abstract JButton getBtnMetadataEditor();

	/**
	 * Called whenever an ancestor of the available table is resized.
	 */
	protected abstract void setExistingColumnWidths();

	protected abstract void setSelectedColumnWidths();

	/**
	 * Expects initComponents to have run, since initializeView sets column identifiers on the
	 * models that initComponents attaches and then configures column 0 of each table.
	 */
	protected void init()
	{

		try
		{
			// ENTER key pressed event

			KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

			// The panel-level Enter binding covers focus anywhere inside the panel; the bindings
			// on each table below are looked up first when that table has focus, so Enter adds
			// from the available table and removes from the selected one.
			this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey, NavigationControl.ENTER_KeyPressCmd);
			this.getActionMap().put(NavigationControl.ENTER_KeyPressCmd, enterExistingKeyPressed);

			tblExistingTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey, NavigationControl.ENTER_KeyPressCmd);
			tblExistingTables.getActionMap().put(NavigationControl.ENTER_KeyPressCmd, enterExistingKeyPressed);

			tblSelectedTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey, NavigationControl.ENTER_KeyPressCmd);
			tblSelectedTables.getActionMap().put(NavigationControl.ENTER_KeyPressCmd, enterSelectedKeyPressed);

			initializeView();

		}
		catch (Exception e)
		{
			// A failure while binding keys or configuring the view is only printed; setForeground
			// and refreshPanel still run, so the tables are filled even if some listeners are
			// missing.
			e.printStackTrace();
		}

		setForeground();
		// Fills both tables only after headers and renderers are configured.
		refreshPanel();
	}

	protected void initializeView()
	{
		// Existing tables
		mdlExistingTables.setColumnIdentifiers(getExistingColumnNames());
		tblExistingTables.getTableHeader().setDefaultRenderer(new com.elnetec.dfdm.dataconnector.view.MultiLineHeaderRenderer());
		tblExistingTables.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Column 0 of the available table gets DataModelCellRenderer; the selected table gets the
		// same renderer below.
		tblExistingTables.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());
		tblExistingTables.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				tblExistingTables_mouseClicked(me);
			}

			public void mouseReleased(MouseEvent me)
			{
				tblExistingTables_mouseReleased(me);
			}
		});

		// Column widths of the available table are recomputed on each resize of an enclosing
		// component; the matching listener on the selected table is empty, so its widths are set
		// only by subclass code.
		tblExistingTables.addHierarchyBoundsListener(new HierarchyBoundsAdapter()
		{
			public void ancestorResized(HierarchyEvent he)
			{
				setExistingColumnWidths();
			}
		});

		// Selected tables
		mdlSelectedTables.setColumnIdentifiers(getSelectedColumnNames());

		// Installs a fresh header on the selected table's current column model, then gives it the
		// multi-line renderer and a click-to-sort listener.
		tblSelectedTables.setTableHeader(new JTableHeader(tblSelectedTables.getColumnModel())
		{

			private static final long serialVersionUID = 1L;
		});

		tblSelectedTables.getTableHeader().setDefaultRenderer(new com.elnetec.dfdm.dataconnector.view.MultiLineHeaderRenderer());
		// Clicking the header of column 0 or 1 sorts the selected model by that column; other
		// columns, and clicks outside any column where columnAtPoint gives -1, do nothing.
		tblSelectedTables.getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				int keyColumn = tblSelectedTables.columnAtPoint(me.getPoint());

				switch (keyColumn)
				{
					case 0:
					case 1:
						((CWTableModel) tblSelectedTables.getModel()).sortByColumn(keyColumn);
						break;
				}
			}

		});

		tblSelectedTables.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());
		tblSelectedTables.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				tblSelectedTables_mouseClicked(me);
			}

			public void mouseReleased(MouseEvent me)
			{
				tblSelectedTables_mouseReleased(me);
			}
		});

		tblSelectedTables.addHierarchyBoundsListener(new HierarchyBoundsAdapter()
		{
			public void ancestorResized(HierarchyEvent he)
			{
			}
		});

	}

	/**
	 * Rebuilds the available rows before the selected rows and repaints each table after its
	 * rebuild.
	 */
	public void refreshPanel()
	{
		this.buildExistingTable();
		tblExistingTables.repaint();
		this.buildSelectedTable();
		tblSelectedTables.repaint();
	}

	/**
	 * Must run before addCompToMainPanel, which adds spltTblSelection assembled here, and before
	 * init.
	 */
	protected void initComponents()
	{
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		// On the first call titledBorder1 is still null, so the setter only stores the title and
		// the new border reads it back through the getter.
		this.setTitledBorder1Title(availableTitle);
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), getTitledBorder1Title());
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		this.setTitledBorder2Title(selectedTitle);
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), getTitledBorder2Title());
		border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(178, 178, 178), new Color(124, 124, 124));
		border4 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(178, 178, 178), new Color(124, 124, 124));
		pnlSelectedTables.setBorder(titledBorder2);
		pnlSelectedTables.setMinimumSize(new Dimension(150, 81));
		pnlSelectedTables.setPreferredSize(new Dimension(200, 81));


		// Each arrow button is fixed at 25 by 27 pixels with small margins so its bold symbol fits
		// the narrow column between the two tables.
		btnRemoveAll.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		btnRemoveAll.setMaximumSize(new Dimension(25, 27));
		btnRemoveAll.setMinimumSize(new Dimension(25, 27));
		btnRemoveAll.setPreferredSize(new Dimension(25, 27));
		btnRemoveAll.setActionCommand("Remove All");
		btnRemoveAll.setMargin(new Insets(2, 2, 2, 2));
		btnRemoveAll.setText("<<");
		btnRemoveAll.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnRemoveAll_actionPerformed(e);
			}
		});

		btnRemove.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		btnRemove.setMaximumSize(new Dimension(25, 27));
		btnRemove.setMinimumSize(new Dimension(25, 27));
		btnRemove.setPreferredSize(new Dimension(25, 27));
		btnRemove.setActionCommand("Remove");
		btnRemove.setMargin(new Insets(2, 2, 2, 2));
		btnRemove.setMnemonic('0');
		btnRemove.setText(" <");
		btnRemove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnRemove_actionPerformed(e);
			}
		});

		btnAddAll.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		btnAddAll.setMaximumSize(new Dimension(25, 27));
		btnAddAll.setMinimumSize(new Dimension(25, 27));
		btnAddAll.setPreferredSize(new Dimension(25, 27));
		btnAddAll.setActionCommand("Add All");
		btnAddAll.setMargin(new Insets(2, 2, 2, 2));
		btnAddAll.setText(">>");
		btnAddAll.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnAddAll_actionPerformed(e);
			}
		});

		btnAdd.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		btnAdd.setMaximumSize(new Dimension(25, 27));
		btnAdd.setMinimumSize(new Dimension(25, 27));
		btnAdd.setPreferredSize(new Dimension(25, 27));
		btnAdd.setActionCommand("Add");
		btnAdd.setMargin(new Insets(2, 2, 2, 2));
		btnAdd.setText(">");
		btnAdd.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnAdd_actionPerformed(e);
			}
		});

		lblTableSelection.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
		lblTableSelection.setText("Table/View Selection");

		this.setLayout(gridBagLayout1);
		pnlExistingTables.setLayout(gridBagLayout2);
		pnlSelectedTables.setLayout(gridBagLayout3);
		pnlExistingTables.setBorder(titledBorder1);
		pnlExistingTables.setMinimumSize(new Dimension(150, 81));

		scrExistingTables.getViewport().setBackground(Color.white);
		scrExistingTables.setBorder(BorderFactory.createLoweredBevelBorder());


		scrSelectedTables.getViewport().setBackground(Color.white);
		scrSelectedTables.setBorder(BorderFactory.createLoweredBevelBorder());
		scrSelectedTables.setPreferredSize(new Dimension(350, 81));

		tblExistingTables.setModel(mdlExistingTables);
		tblSelectedTables.setModel(mdlSelectedTables);
		this.setOpaque(false);
		this.setPreferredSize(new Dimension(500, 200));
		mnuitmSelectedRemove.setText("Remove");
		mnuitmSelectedRemove.setIcon(GIFConstants.getDelete());
		// The Remove popup item reuses the Remove button handler, so it acts on the same
		// selection.
		mnuitmSelectedRemove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnRemove_actionPerformed(e);
			}
		});

		mnuitmSelectedFind.setText("Find");
		mnuitmSelectedFind.setIcon(GIFConstants.getSearch());
		mnuitmSelectedFind.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findAction_actionPerformed(e);
			}
		});

		mnuitmExistingSelect.setText("Select");
		mnuitmExistingSelect.setIcon(GIFConstants.getBlank());
		// The Select popup item reuses the Add button handler.
		mnuitmExistingSelect.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnAdd_actionPerformed(e);
			}
		});

		mnuitmExistingFind.setText("Find");
		mnuitmExistingFind.setIcon(GIFConstants.getSearch());
		mnuitmExistingFind.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findAction_actionPerformed(e);
			}
		});

		spltTblSelection.setBorder(BorderFactory.createEtchedBorder());
		spltTblSelection.setMinimumSize(new Dimension(607, 300));
		spltTblSelection.setOpaque(false);
		spltTblSelection.setPreferredSize(new Dimension(607, 300));
		spltTblSelection.setLeftComponent(pnlSplitLeft);
		// A resize weight of .4 gives the left side, holding the available table and buttons, 40%
		// of any extra width.
		spltTblSelection.setResizeWeight(.4);
		pnlSplitLeft.setLayout(gridBagLayout4);
		pnlSplitLeft.setMinimumSize(new Dimension(150, 81));
		pnlSplitLeft.setOpaque(false);
		pnlSplitLeft.setPreferredSize(new Dimension(270, 81));

		// The four buttons stack in column 1 of the left pane, rows 0 to 3, while the available
		// tables panel spans those four rows in column 0 and takes all spare space.
		pnlSplitLeft.add(btnAdd, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 3, 0, 3), 0, 0));
		pnlSplitLeft.add(btnAddAll, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 3, 0, 3), 0, 0));
		pnlSplitLeft.add(btnRemove, new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 3, 0, 3), 0, 0));
		pnlSplitLeft.add(btnRemoveAll, new GridBagConstraints(1, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 3, 0, 3), 0, 0));
		pnlSplitLeft.add(pnlExistingTables, new GridBagConstraints(0, 0, 1, 4, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		pnlExistingTables.add(scrExistingTables, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));
		scrExistingTables.getViewport().add(tblExistingTables, null);
		pnlSelectedTables.add(scrSelectedTables, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));

		// When a metadata editor button is supplied it sits in row 1 below the selected table's
		// scroll pane.
		if (getBtnMetadataEditor() != null)
		{
			pnlSelectedTables.add(getBtnMetadataEditor(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		}

		scrSelectedTables.getViewport().add(tblSelectedTables, null);
		spltTblSelection.setRightComponent(pnlSelectedTables);
		popSelectedTables.add(mnuitmSelectedRemove);
		popSelectedTables.add(mnuitmSelectedFind);
		popExistingTables.add(mnuitmExistingSelect);
		popExistingTables.add(mnuitmExistingFind);

	}

	/**
	 * Uses gridBagLayout1, which initComponents sets on the panel; the label sits in row 0 and the
	 * split pane fills row 1.
	 */
	protected void addCompToMainPanel()
	{
		this.add(lblTableSelection, new GridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		this.add(spltTblSelection, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Stores the title and, once the border exists, updates the border as well.
	 */
	protected void setTitledBorder1Title(String available)
	{
		availableTitle = available;
		if (titledBorder1 != null)
		{
			titledBorder1.setTitle(availableTitle);
		}
	}

	protected String getTitledBorder1Title()
	{
		return availableTitle;
	}

	protected void setTitledBorder2Title(String selected)
	{
		selectedTitle = selected;
		if (titledBorder2 != null)
		{
			titledBorder2.setTitle(selectedTitle);
		}
	}

	protected String getTitledBorder2Title()
	{
		return selectedTitle;
	}

	// ==========================================================================
	// Generic methods
	// ==========================================================================

	void enterExisting_keyPressed(ActionEvent e)
	{
		// doClick fires Add's listeners, so Enter follows the same path as the button.
		btnAdd.doClick();
	}

	void enterSelected_keyPressed(ActionEvent e)
	{
		// Pressing Enter does nothing while Remove is disabled, because a disabled button's model
		// ignores the simulated press.
		btnRemove.doClick();
	}

	/**
	 * True only when the selected table holds at least one row.
	 */
	protected boolean gotRequiredFields()
	{
		if (tblSelectedTables.getRowCount() > 0)
		{
			return true;
		}

		return false;
	}

	/**
	 * With rows but no selection, selectedRows stays the default {0}, so the first available row
	 * is added.
	 */
	protected void btnAdd_actionPerformed(ActionEvent e)
	{
		if (tblExistingTables.getRowCount() < 1)
		{
			return;
		}

		int[] selectedRows = new int[1];

		if (tblExistingTables.getSelectedRowCount() > 0)
		{
			selectedRows = tblExistingTables.getSelectedRows();
		}

		Vector rowData = new Vector();
		// Walking backward while inserting at index 0 keeps rowData in ascending row order; for
		// selection {1, 4}, row 4 is inserted first, then row 1 goes in front, giving [row 1, row
		// 4].
		for (int i = selectedRows.length - 1; i > -1; i--)
		{
			Object rowObj;
			Object[] colDatan = new Object[mdlExistingTables.getColumnCount()];
			for (int j = 0; j < mdlExistingTables.getColumnCount(); j++)
			{
				rowObj = mdlExistingTables.getValueAt(selectedRows[i], j);
				colDatan[j] = rowObj;
			}

			rowData.insertElementAt(new RowData(colDatan, mdlExistingTables.getUserObjectAt(selectedRows[i])), 0);
		}

		addRowToSelectedTable(selectedRows, rowData);
		enableDisableRemoveBtn();
	}

	/**
	 * For each RowData, scans every selected row and appends it only when no existing user object
	 * matches, so adding the same entry twice is a no-op.
	 */
	protected void addRowToSelectedTable(int[] selectedRows, Vector rowData)
	{
		boolean addTable = true;
		Object addedRow = null;
		// Add into selected Tables. Avoid duplication

		Iterator itr = rowData.iterator();
		while (itr.hasNext())
		{
			RowData rd = (RowData) itr.next();
			addTable = true;
			int rowCount = mdlSelectedTables.getRowCount();
			for (int i = 0; i < rowCount; i++)
			{
				if (areUserObjectsSame(mdlSelectedTables.getUserObjectAt(i), rd.getRowObject()))
				{
					addTable = false;
					break;
				}
			}

			if (addTable)
			{
				mdlSelectedTables.addRow(rd.getColData(), rd.getRowObject());
				addedRow = rd.getRowObject();
			}
		}

		// Move the available tables selection to the row after the last added one
		int row = 0;
		// addTable now reflects only the last RowData; if it was added, the available selection
		// moves to the row after it, otherwise row stays 0 and the first row is selected.
		if (addTable)
		{
			for (int i = 0; i < mdlExistingTables.getRowCount(); i++)
			{
				if (areUserObjectsSame(mdlExistingTables.getUserObjectAt(i), addedRow))
				{
					row = i + 1;
					break;
				}
			}
		}

		// When the last added row was the final available row, row equals the row count and the
		// available selection is left as it is.
		if (row < mdlExistingTables.getRowCount())
		{
			tblExistingTables.changeSelection(row, 0, false, false);
		}

		// Adding only some rows selects and scrolls to the last selected row. If the number of
		// rows taken equals the available row count, as with Add All, the first row is selected;
		// for 5 available rows with 2 picked, 5 != 2, so the new last row is shown.
		if (tblExistingTables.getRowCount() != selectedRows.length)
		{
			tblSelectedTables.changeSelection(tblSelectedTables.getRowCount() - 1, 0, false, false);
			tblSelectedTables.scrollRectToVisible(tblSelectedTables.getCellRect(tblSelectedTables.getRowCount() - 1, 0, true));
		}
		else
		{
			tblSelectedTables.changeSelection(0, 0, false, false);
		}
	}

	/**
	 * Identity test for entries: used to skip duplicates when adding and to find the last added
	 * entry in the available model.
	 */
	protected abstract boolean areUserObjectsSame(Object userObject1, Object userObject2);

	/**
	 * As with Add, a table with rows but no selection acts on the default {0}, removing the first
	 * row.
	 */
	protected void btnRemove_actionPerformed(ActionEvent e)
	{
		if (tblSelectedTables.getRowCount() < 1)
		{
			return;
		}

		int[] selectedRows = new int[1];

		if (tblSelectedTables.getSelectedRowCount() > 0)
		{
			selectedRows = tblSelectedTables.getSelectedRows();
		}

		Vector rowData = new Vector();
		int selectedRow = 0;
		// Rows are removed from the highest index down so earlier indices stay valid; for {1, 3},
		// row 3 goes first, then row 1. selectedRow ends at the smallest removed index.
		for (int i = selectedRows.length - 1; i > -1; i--)
		{
			Object me = tblSelectedTables.getValueAt(selectedRows[i], 0);
			rowData.insertElementAt(me, 0);
			mdlSelectedTables.removeRow(selectedRows[i]);
			selectedRow = selectedRows[i];
		}

		// Keeps the selection near the removed rows: for 4 rows with {2, 3} removed, selectedRow 2
		// equals the new count 2, so row 1 is selected.
		if (selectedRow < tblSelectedTables.getRowCount())
		{
			tblSelectedTables.changeSelection(selectedRow, 0, false, false);
		}
		else if (selectedRow == tblSelectedTables.getRowCount())
		{
			tblSelectedTables.changeSelection(selectedRow - 1, 0, false, false);
		}

		enableDisableRemoveBtn();
	}

	/**
	 * Remove needs at least one row and Remove All at least two; with exactly one row only Remove
	 * is enabled.
	 */
	protected void enableDisableRemoveBtn()
	{
		if (tblSelectedTables.getRowCount() > 0)
		{
			btnRemove.setEnabled(true);
			if (tblSelectedTables.getRowCount() > 1)
			{
				btnRemoveAll.setEnabled(true);
			}
			else
			{
				btnRemoveAll.setEnabled(false);
			}
		}
		else
		{
			btnRemove.setEnabled(false);
			btnRemoveAll.setEnabled(false);
		}
	}

	/**
	 * Same rule for Add and Add All, based on the available table.
	 */
	protected void enableDisableAddBtn()
	{
		if (tblExistingTables.getRowCount() > 0)
		{
			btnAdd.setEnabled(true);
			if (tblExistingTables.getRowCount() > 1)
			{
				btnAddAll.setEnabled(true);
			}
			else
			{
				btnAddAll.setEnabled(false);
			}
		}
		else
		{
			btnAdd.setEnabled(false);
			btnAddAll.setEnabled(false);
		}
	}

	/**
	 * Returns 1 and changes no table; subclasses can override it.
	 */
	protected int removeRowFromSelectedTable(int[] selectedRows)
	{
		int rejectionCode = 1;
		return rejectionCode;
	}

	/**
	 * Accepts every row; subclasses can override it to veto a removal.
	 */
	protected boolean checkToRemoveTable(Object rowObj, ActionEvent e)
	{
		return true;
	}

	/**
	 * Selects every available row and reuses the Add path, which then sees all rows selected and
	 * selects the first selected row.
	 */
	protected void btnAddAll_actionPerformed(ActionEvent e)
	{
		if (tblExistingTables.getRowCount() > 0)
		{
			tblExistingTables.selectAll();
			btnAdd_actionPerformed(e);
		}
	}

	/**
	 * Selects every selected row and reuses the Remove path, which removes them all from the
	 * highest index down.
	 */
	protected void btnRemoveAll_actionPerformed(ActionEvent e)
	{
		if (tblSelectedTables.getRowCount() > 0)
		{
			tblSelectedTables.selectAll();
			btnRemove_actionPerformed(e);
		}
	}

	public boolean tblExistingTables_isCellEditable(int row, int col)
	{
		return false;
	}

	/**
	 * The first two columns of the selected table are read-only; any later column can be edited.
	 */
	public boolean tblSelectedTables_isCellEditable(int row, int col)
	{
		// determine if cell can be edited
		switch (col)
		{
			case 0:
			{
				return false;
			}
			case 1:
			{
				return false;
			}
			default:
			{
				return true;
			}
		}
	}

	public void tblSelectedTables_setValueAt(Object value, int row, int col)
	{
		mdlSelectedTables.setValueAt(value, row, col);
		switch (col)
		{
			default:
			{
				break;
			}
		}
	}

	String tblExistingTables_getToolTipText(MouseEvent me)
	{
		return tableCell_getToolTipText(me);
	}

	/**
	 * With no current selection, the row under the pointer is selected first so the popup's Select
	 * and Find act on it; an existing selection is kept even if the click lands on another row.
	 */
	void tblExistingTables_mouseReleased(MouseEvent me)
	{
		if (me.isPopupTrigger())
		{
			if (tblExistingTables.getSelectedRowCount() == 0)
			{
				int row = tblExistingTables.rowAtPoint(me.getPoint());
				if (row >= 0)
					tblExistingTables.setRowSelectionInterval(row, row);
			}

			popExistingTables.show(tblExistingTables, me.getX(), me.getY());
		}
	}

	String tblSelectedTables_getToolTipText(MouseEvent me)
	{
		return tableCell_getToolTipText(me);
	}

	/**
	 * A left double-click removes the current selection; the null event is never read by the
	 * Remove handler.
	 */
	void tblSelectedTables_mouseClicked(MouseEvent me)
	{
		if (javax.swing.SwingUtilities.isLeftMouseButton(me) && ((me.getClickCount() == 2)))
		{
			btnRemove_actionPerformed(null);
		}
	}

	void tblSelectedTables_mouseReleased(MouseEvent me)
	{
		if (me.isPopupTrigger())
		{
			if (tblSelectedTables.getSelectedRowCount() == 0)
			{
				int row = tblSelectedTables.rowAtPoint(me.getPoint());
				if (row >= 0)
					tblSelectedTables.setRowSelectionInterval(row, row);
			}

			popSelectedTables.show(tblSelectedTables, me.getX(), me.getY());
		}
	}

	/**
	 * Both tables use this, so the table comes from the event source rather than a field.
	 */
	protected String tableCell_getToolTipText(MouseEvent me)
	{
		// Figure out the row & column referred to by the mouseover
		JTable table = (JTable) me.getSource();
		int row = table.rowAtPoint(me.getPoint());
		// The pointer is below the last row, so no tooltip is shown.
		if (row < 0)
			return null;

		// Return the tooltip for the column currently referred to
		switch (table.columnAtPoint(me.getPoint()))
		{

			case 0:
				{
					// Only column 0 has a tooltip, the toString of that cell's value; every other
					// column returns null.
					Object obj = table.getValueAt(row, 0);
					return obj.toString();
				}
			case 1:
				{
					return null;
				}
			case 2:
				{
					return null;
				}
			case 3:
				{
					return null;
				}
		}

		return null;
	}

	/**
	 * Sorts only when the table's model is a CWTableModel; any other model is left unsorted.
	 */
	public void sortTableByColumn(JTable table, int keyColumn)
	{
		TableModel tm = table.getModel();

		if (tm instanceof CWTableModel)
		{
			((CWTableModel) tm).sortByColumn(keyColumn);
		}
	}

	/**
	 * A UISupportRuntimeException from findNext is swallowed, so a failed search leaves the panel
	 * unchanged.
	 */
	void findNextAction_actionPerformed(ActionEvent e)
	{
		try
		{
			findReplace.findNext();
		}
		catch (UISupportRuntimeException ex)
		{
			// search failures are ignored here
		}
	}

	/**
	 * Opens a find dialog owned by the current window when that is a JFrame or JDialog; for any
	 * other window no dialog is created, but the search still runs.
	 */
	protected void findAction_actionPerformed(ActionEvent e)
	{
		// get the parent window
		Container c = NavigationControl.getCurrentInstance().getWindowInstance();
		if (c instanceof JFrame)
		{
			new CWFindReplaceDialog((JFrame) c, hasReplaceFunctionInFindReplaceDialog());
		}
		else if (c instanceof JDialog)
		{
			new CWFindReplaceDialog((JDialog) c, hasReplaceFunctionInFindReplaceDialog());
		}
		// Clears the shared criteria so earlier searches do not carry over, then registers both
		// tables, each with an int array holding just 0.
		findReplace.getSearchCriteria().clear();
		findReplace.addSearchCriteria(tblExistingTables, new int[1]);
		findReplace.addSearchCriteria(tblSelectedTables, new int[1]);

		try
		{
			findReplace.find();
		}
		catch (UISupportRuntimeException ex)
		{
			// search failures are ignored here
		}
	}

	void replaceAction_actionPerformed(ActionEvent e)
	{

	}

	/**
	 * A left double-click on the available table adds the current selection, the same as pressing
	 * Add.
	 */
	protected void tblExistingTables_mouseClicked(MouseEvent me)
	{
		if (javax.swing.SwingUtilities.isLeftMouseButton(me) && ((me.getClickCount() == 2)))
		{
			btnAdd_actionPerformed(null);
		}
	}

	protected void setReplaceFunctionInFindReplaceDialog(boolean tf)
	{
		replaceFunctionInFindReplaceDialog = tf;
	}

	protected boolean hasReplaceFunctionInFindReplaceDialog()
	{
		return replaceFunctionInFindReplaceDialog;
	}

	/**
	 * Called at the end of init after the view is built; empty here so subclasses can recolor
	 * components.
	 */
	protected void setForeground()
	{

	}

	/**
	 * Pairs one available row's copied cell values with its user object while the row is moved to
	 * the selected model.
	 */
	protected class RowData
	{
		private Object[] _colData;
		private Object _rowObject;

		public RowData(Object[] colData, Object rowObject)
		{
			_colData = colData;
			_rowObject = rowObject;
		}

		public Object[] getColData()
		{
			return _colData;
		}

		public Object getRowObject()
		{
			return _rowObject;
		}

		public void setColData(Object[] colData)
		{
			_colData = colData;
		}
	}

	public CWTable getTblSelectedTables()
	{
		return tblSelectedTables;
	}

	/**
	 * Only replaces the field; the model, listeners, key bindings and scroll-pane view attached
	 * earlier stay on the previous table, while later calls in this class use the new one.
	 */
	public void setTblSelectedTables(CWTable tblSelectedTables)
	{
		this.tblSelectedTables = tblSelectedTables;
	}

}
