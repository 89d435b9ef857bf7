/*
 * Swing panel for picking which tables and views a JDBC connector works with: an "available" table
 * fed from the connector's existing entries and a "selected" table fed from its selected entries,
 * shown side by side in a split pane. Entries move between them with the arrow buttons,
 * double-clicks, the Enter key or the popup menus. Every add or remove changes the selected table
 * model and connector.getSelectedTables() together, then calls checkButtonStatus to reset the
 * navigation buttons, remove buttons, menu bindings and status line. The public constructor fills
 * both tables through refreshPanel, and init must then run to set columns, headers and listeners,
 * because it needs the connector. The panel also opens the metadata editor to create new entries
 * and runs find/replace over both tables.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.view.MultiLineHeaderRenderer;
import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.originaldataconnector.helpers.IJDBC3PanelHelper;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.CWFindReplace;
import com.elnetec.dfdm.uisupport.CWFindReplaceDialog;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.DataModelCellRenderer;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.metadataeditor.MetaFrame;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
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
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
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
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Each row in either table model holds the MetadataEntry in column 0 and also as the row's user
 * object, so rows can be matched against the connector's lists with equals.
 */
public class JDBC3Panel extends JPanel
{
	private static final long serialVersionUID = 1L;
	private JDBCConnector connector = null;
	private IDataConnectorSubModel subModel = null;
	private IJDBC3PanelHelper panelHelper;
	/**
	 * Rows of the available list; rebuilt from connector.getExistingTables() by
	 * buildExistingTable.
	 */
	CWTableModel mdlExistingTables = new CWTableModel();
	/**
	 * Rows of the selected list, kept in step with connector.getSelectedTables() by every add and
	 * remove in this class.
	 */
	CWTableModel mdlSelectedTables = new CWTableModel();
	JLabel lblTableSelection = new JLabel();
	JPanel pnlExistingTables = new JPanel();
	JButton btnAdd = new JButton();
	JButton btnAddAll = new JButton();
	JButton btnRemove = new JButton();
	JButton btnRemoveAll = new JButton();
	JPanel pnlSelectedTables = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	TitledBorder titledBorder2;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Border border3;
	Border border4;
	JScrollPane scrExistingTables = new JScrollPane();
	JScrollPane scrSelectedTables = new JScrollPane();
	/**
	 * Tooltips and editability are routed to panel methods, so these anonymous subclasses hold no
	 * logic of their own.
	 */
	CWTable tblExistingTables = new CWTable()
	{
		private static final long serialVersionUID = 1L;
		@Override
		public boolean isCellEditable(int row, int col)
		{
			return tblExistingTables_isCellEditable(row, col);
		}

		@Override
		public String getToolTipText(MouseEvent me)
		{
			return tblExistingTables_getToolTipText(me);
		}
	};
	/**
	 * Also overrides setValueAt, so an edit in the action column reaches the MetadataEntry as well
	 * as the model.
	 */
	CWTable tblSelectedTables = new CWTable()
	{
		private static final long serialVersionUID = 1L;
		@Override
		public String getToolTipText(MouseEvent me)
		{
			return tblSelectedTables_getToolTipText(me);
		}

		@Override
		public boolean isCellEditable(int row, int col)
		{
			return tblSelectedTables_isCellEditable(row, col);
		}
		@Override
		public void setValueAt(Object value, int row, int col)
		{
			tblSelectedTables_setValueAt(value, row, col);
		}
	};
	JButton btnMetadataEditor = new JButton();
	JPopupMenu popExistingTables = new JPopupMenu();
	JPopupMenu popSelectedTables = new JPopupMenu();
	JMenuItemExtended mnuitmSelectedRemove = new JMenuItemExtended();
	JMenuItemExtended mnuitmSelectedFind = new JMenuItemExtended();
	JMenuItemExtended mnuitmExistingSelect = new JMenuItemExtended();
	JMenuItemExtended mnuitmExistingFind = new JMenuItemExtended();
	
	/**
	 * Bound to Enter on the panel and on the available table; it clicks btnAdd.
	 */
	CWAction enterExistingKeyPressed = new CWAction(NavigationControl.ENTER_KeyPressCmd, null)
	{
		private static final long serialVersionUID = 1L;
		@Override
		public void actionPerformed(ActionEvent e)
		{
			enterExisting_keyPressed(e);
		}
	};
	/**
	 * Bound to Enter on the selected table; it clicks btnRemove, so the event source is that
	 * button and checkToRemoveTable applies its button rule.
	 */
	CWAction enterSelectedKeyPressed = new CWAction(NavigationControl.ENTER_KeyPressCmd, null)
	{
		private static final long serialVersionUID = 1L;
		@Override
		public void actionPerformed(ActionEvent e)
		{
			enterSelected_keyPressed(e);
		}
	};
	JSplitPane spltTblSelection = new JSplitPane();
	JPanel pnlSplitLeft = new JPanel();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	/**
	 * Find, find-next and replace all run through this object, which is obtained from
	 * CWFindReplace.instance().
	 */
	CWFindReplace findReplace = CWFindReplace.instance();
	/**
	 * Builds the components and binds Enter only; connector, subModel and panelHelper are still
	 * null here, so nothing that reads them may run before the public constructor sets them.
	 */
	private JDBC3Panel()
	{
		try
		{
			jbInit();
			// Enter key binding
			KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
			// enter on panel
			
			getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey, NavigationControl.ENTER_KeyPressCmd);
			// The panel-level binding uses the add action, so Enter adds entries unless the
			// selected table's own binding takes the key first.
			getActionMap().put(NavigationControl.ENTER_KeyPressCmd, enterExistingKeyPressed);
			// enter on existing table
			tblExistingTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey,NavigationControl.ENTER_KeyPressCmd);
			tblExistingTables.getActionMap().put(NavigationControl.ENTER_KeyPressCmd, enterExistingKeyPressed);
			// enter on selected table
			tblSelectedTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey,NavigationControl.ENTER_KeyPressCmd);
			tblSelectedTables.getActionMap().put(NavigationControl.ENTER_KeyPressCmd, enterSelectedKeyPressed);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * The argument must be a JDBCConnector, or the cast throws. The helper is created before
	 * initializeUI uses it, and refreshPanel runs last because it reads the connector's lists,
	 * mode and navigation control.
	 */
	public JDBC3Panel(ConnectorType ct)
	{
		this();
		connector = (JDBCConnector) ct;
		subModel = connector.getSubModel();
		panelHelper = (IJDBC3PanelHelper) connector.createPanelHelper(this);
		lblTableSelection.setForeground(connector.getTitleForeground());
		panelHelper.initializeUI(this);
		refreshPanel();
	}

	public JDBCConnector getConnector()
	{
		return connector;
	}

	public IDataConnectorSubModel getSubModel()
	{
		return subModel;
	}

	public CWTableModel getExistingTableModel()
	{
		return mdlExistingTables;
	}

	public CWTableModel getSelectedTableModel()
	{
		return mdlSelectedTables;
	}

	public CWTable getExistingTables()
	{
		return tblExistingTables;
	}

	public CWTable getSelectedTables()
	{
		return tblSelectedTables;
	}

	/**
	 * Rebuilds both tables from the connector's lists, then recomputes the enablement of buttons
	 * and menu actions; call it after changing those lists outside this panel.
	 */
	public void refreshPanel()
	{
		buildExistingTable();
		tblExistingTables.repaint();
		buildSelectedTable();
		tblSelectedTables.repaint();
		checkButtonStatus();
	}

	/**
	 * Layout only: the available list and the four transfer buttons form the left side of the
	 * split pane, and the selected list with the New Table button forms the right. No connector
	 * data is read here.
	 */
	private void jbInit() throws Exception
	{
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
			" Available Record Layouts ");
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
			" Selected Record Layouts ");
		border3 = BorderFactory.createBevelBorder(
			BevelBorder.LOWERED,Color.white,
			Color.white,
			new Color(178, 178, 178),
			new Color(124, 124, 124));
		border4 = BorderFactory.createBevelBorder(
			BevelBorder.LOWERED,Color.white,
			Color.white,
			new Color(178, 178, 178),
			new Color(124, 124, 124));
		pnlSelectedTables.setBorder(titledBorder2);
		pnlSelectedTables.setMinimumSize(new Dimension(150, 81));
		pnlSelectedTables.setPreferredSize(new Dimension(200, 81));
		btnRemoveAll.setFont(new Font("Dialog", 1, 12));
		btnRemoveAll.setMaximumSize(new Dimension(25, 27));
		btnRemoveAll.setMinimumSize(new Dimension(25, 27));
		btnRemoveAll.setPreferredSize(new Dimension(25, 27));
		btnRemoveAll.setActionCommand("Remove All");
		btnRemoveAll.setMargin(new Insets(2, 2, 2, 2));
		btnRemoveAll.setText("<<");
		btnRemoveAll.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnRemoveAll_actionPerformed(e);
			}
		});
		btnRemove.setFont(new Font("Dialog", 1, 12));
		btnRemove.setMaximumSize(new Dimension(25, 27));
		btnRemove.setMinimumSize(new Dimension(25, 27));
		btnRemove.setPreferredSize(new Dimension(25, 27));
		btnRemove.setActionCommand("Remove");
		btnRemove.setMargin(new Insets(2, 2, 2, 2));
		// The mnemonic is set on the remove button only.
		btnRemove.setMnemonic('0');
		// checkToRemoveTable compares the source button's text with " <" and "<<", so changing
		// these labels changes which entries the remove buttons may drop.
		btnRemove.setText(" <");
		btnRemove.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnRemove_actionPerformed(e);
			}
		});
		btnAddAll.setFont(new Font("Dialog", 1, 12));
		btnAddAll.setMaximumSize(new Dimension(25, 27));
		btnAddAll.setMinimumSize(new Dimension(25, 27));
		btnAddAll.setPreferredSize(new Dimension(25, 27));
		btnAddAll.setActionCommand("Add All");
		btnAddAll.setMargin(new Insets(2, 2, 2, 2));
		btnAddAll.setText(">>");
		btnAddAll.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnAddAll_actionPerformed(e);
			}
		});
		btnAdd.setFont(new Font("Dialog", 1, 12));
		btnAdd.setMaximumSize(new Dimension(25, 27));
		btnAdd.setMinimumSize(new Dimension(25, 27));
		btnAdd.setPreferredSize(new Dimension(25, 27));
		btnAdd.setActionCommand("Add");
		btnAdd.setMargin(new Insets(2, 2, 2, 2));
		btnAdd.setText(">");
		btnAdd.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnAdd_actionPerformed(e);
			}
		});
		lblTableSelection.setFont(new Font("Dialog", 1, 16));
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
		btnMetadataEditor.setMaximumSize(new Dimension(95, 23));
		btnMetadataEditor.setMinimumSize(new Dimension(95, 23));
		btnMetadataEditor.setPreferredSize(new Dimension(95, 23));
		btnMetadataEditor.setText("New Table");
		btnMetadataEditor.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnMetadataEditor_actionPerformed(e);
			}
		});
		mnuitmSelectedRemove.setText("Remove");
		mnuitmSelectedRemove.setIcon(GIFConstants.getBlank());
		mnuitmSelectedRemove.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// A menu item is not a JButton, so removals from this popup entry skip the
				// user-defined record rule in checkToRemoveTable.
				btnRemove_actionPerformed(e);
			}
		});
		mnuitmSelectedFind.setText("Find");
		mnuitmSelectedFind.setIcon(GIFConstants.getSearch());
		mnuitmSelectedFind.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findAction_actionPerformed(e);
			}
		});
		mnuitmExistingSelect.setText("Select");
		mnuitmExistingSelect.setIcon(GIFConstants.getBlank());
		mnuitmExistingSelect.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnAdd_actionPerformed(e);
			}
		});
		mnuitmExistingFind.setText("Find");
		mnuitmExistingFind.setIcon(GIFConstants.getSearch());
		mnuitmExistingFind.addActionListener(new java.awt.event.ActionListener()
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
		// 0.4 gives the left side 40% of any extra width when the split pane grows.
		spltTblSelection.setResizeWeight(0.4);
		pnlSplitLeft.setLayout(gridBagLayout4);
		pnlSplitLeft.setMinimumSize(new Dimension(150, 81));
		pnlSplitLeft.setOpaque(false);
		pnlSplitLeft.setPreferredSize(new Dimension(270, 81));
		this.add(lblTableSelection,new GridBagConstraints(
			0,0,1,1,0.0,0.0
			,GridBagConstraints.NORTH,GridBagConstraints.NONE,new Insets(5,0,0,0),0,0));
		this.add(spltTblSelection,
			new GridBagConstraints(
			0,
			1,
			1,
			1,
			1.0,
			1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0,0,0,0),
			0,
			0));
		pnlSplitLeft.add(btnAdd,new GridBagConstraints(
			1,
			0,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(15,3,0,3),
			0,
			0));
		pnlSplitLeft.add(btnAddAll,new GridBagConstraints(
			1,
			1,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(10,3,0,3),
			0,
			0));
		pnlSplitLeft.add(btnRemove,new GridBagConstraints(
			1,
			2,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(10,3,0,3),
			0,
			0));
		pnlSplitLeft.add(btnRemoveAll,new GridBagConstraints(
			1,
			3,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,
			new Insets(10,3,0,3),
			0,
			0));
		pnlSplitLeft.add(pnlExistingTables,new GridBagConstraints(
			0,
			0,
			1,
			4,
			1.0,
			1.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.BOTH,
			new Insets(0,0,0,0),
			0,
			0));
		pnlExistingTables.add(scrExistingTables,new GridBagConstraints(
			0,
			0,
			1,
			1,
			1.0,
			1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0,5,5,5),
			0,
			0));
		scrExistingTables.getViewport().add(tblExistingTables,null);
		pnlSelectedTables.add(scrSelectedTables,new GridBagConstraints(
			0,
			0,
			2,
			1,
			1.0,
			1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0,5,5,5),
			0,
			0));
		pnlSelectedTables.add(btnMetadataEditor,new GridBagConstraints(
			0,
			1,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.NONE,
			new Insets(0,0,0,0),
			0,
			0));
		scrSelectedTables.getViewport().add(tblSelectedTables,null);
		spltTblSelection.setRightComponent(pnlSelectedTables);
		// Adds 10 pixels to the preferred width of both popup "Remove" and "Select" entries.
		setPreferredSizeForThePopUpMenuItem(mnuitmSelectedRemove,10);
		setPreferredSizeForThePopUpMenuItem(mnuitmExistingSelect,10);
		popSelectedTables.add(mnuitmSelectedRemove);
		popSelectedTables.add(mnuitmSelectedFind);
		popExistingTables.add(mnuitmExistingSelect);
		popExistingTables.add(mnuitmExistingFind);
	}

	/**
	 * Must run after the public constructor. It reads the connector's column names, so each list
	 * needs at least one column, or getColumn(0) fails when the renderer is set.
	 */
	public void init()
	{
		// Sends the instruction text to the connector's panel status listeners.
		connector.getListeners().firePanelStatusListener(
			new PanelStatusEvent(
				"Use the buttons provided to select one or more existing tables/views. Press <Next> to continue.",false,
				false));
		mdlExistingTables.setColumnIdentifiers(connector.getExistingColumnNames());
		tblExistingTables.setTableHeader(new JTableHeader(tblExistingTables.getColumnModel())
		{
			private static final long serialVersionUID = 1L;
			@Override
			public String getToolTipText(MouseEvent me)
			{
				// Header tooltips come from the connector by column index; columnAtPoint gives -1
				// when the point is outside every column.
				return connector.getToolTipText(tblExistingTables.columnAtPoint(me.getPoint()));
			}
		});
		tblExistingTables.getTableHeader().setDefaultRenderer(new MultiLineHeaderRenderer());
		tblExistingTables.getTableHeader().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent me)
			{
				int keyColumn = tblExistingTables.columnAtPoint(me.getPoint());
				// Only the name and type columns sort on a header click; any other index,
				// including -1, does nothing.
				switch (keyColumn)
				{
				case 0:
				case 1:
					((CWTableModel) tblExistingTables.getModel()).sortByColumn(keyColumn);
					break;
				default:
					break;
				}
			}
		});
		tblExistingTables.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());
		tblExistingTables.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		tblExistingTables.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent me)
			{
				tblExistingTables_mouseClicked(me);
			}

			@Override
			public void mouseReleased(MouseEvent me)
			{
				tblExistingTables_mouseReleased(me);
			}
		});
		// Column widths depend on the viewport width, so they are recomputed whenever an ancestor
		// is resized.
		tblExistingTables.addHierarchyBoundsListener(new HierarchyBoundsAdapter()
		{
			@Override
			public void ancestorResized(HierarchyEvent he)
			{
				setExistingColumnWidths();
			}
		});
		mdlSelectedTables.setColumnIdentifiers(connector.getSelectedColumnNames());
		tblSelectedTables.setTableHeader(new JTableHeader(tblSelectedTables.getColumnModel())
		{
			private static final long serialVersionUID = 1L;
			@Override
			public String getToolTipText(MouseEvent me)
			{
				return connector.getToolTipText(tblSelectedTables.columnAtPoint(me.getPoint()));
			}
		});
		tblSelectedTables.getTableHeader().setDefaultRenderer(new MultiLineHeaderRenderer());
		tblSelectedTables.getTableHeader().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent me)
			{
				int keyColumn = tblSelectedTables.columnAtPoint(me.getPoint());
				switch (keyColumn)
				{
				case 0:
				case 1:
					((CWTableModel) tblSelectedTables.getModel()).sortByColumn(keyColumn);
					break;
				default:
					break;
				}
			}
		});
		tblSelectedTables.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());
		tblSelectedTables.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent me)
			{
				tblSelectedTables_mouseClicked(me);
			}

			@Override
			public void mouseReleased(MouseEvent me)
			{
				tblSelectedTables_mouseReleased(me);
			}
		});
		tblSelectedTables.addHierarchyBoundsListener(new HierarchyBoundsAdapter()
		{
			@Override
			public void ancestorResized(HierarchyEvent he)
			{
				setSelectedColumnWidths();
			}
		});
		int maxCol = tblSelectedTables.getColumnCount();
		// The third column exists only when the connector names more than two selected-list
		// columns; the helper then sets it up from the connection, presumably for the target
		// action.
		if (maxCol > 2)
		{
			TableColumn tc = tblSelectedTables.getColumnModel().getColumn(2);
			panelHelper.initColumn2(tc,subModel.getConnection());
		}

		// Shows the selection controls that resetOptionalComponents may have hidden; the New Table
		// button follows the connector's setting.
		btnMetadataEditor.setVisible(connector.getMetadataVisible());
		pnlExistingTables.setVisible(true);
		pnlSelectedTables.setVisible(true);
		btnAdd.setVisible(true);
		btnAddAll.setVisible(true);
		btnRemove.setVisible(true);
		btnRemoveAll.setVisible(true);
	}

	/**
	 * Leaves only the available list visible and hides the selected pane, the transfer buttons and
	 * the popup's Select entry. init turns all of these back on except that menu item.
	 */
	public void resetOptionalComponents()
	{
		pnlExistingTables.setVisible(true);
		pnlSelectedTables.setVisible(false);
		btnAdd.setVisible(false);
		btnAddAll.setVisible(false);
		btnRemove.setVisible(false);
		btnRemoveAll.setVisible(false);
		mnuitmExistingSelect.setVisible(false);
	}

	public void setTableSelectionText(String text)
	{
		lblTableSelection.setText(text);
	}

	/**
	 * Widens a menu item's preferred size by increment pixels, for example from 80 to 90 with
	 * increment 10.
	 */
	private void setPreferredSizeForThePopUpMenuItem(JMenuItemExtended menuItem,int increment)
	{
		Dimension dmMenu = menuItem.getPreferredSize();
		dmMenu.width += increment;
		menuItem.setPreferredSize(dmMenu);
	}

	/**
	 * Clears and refills the available list in connector order. In TARGET_MODE views are left out,
	 * so only tables are offered as targets.
	 */
	void buildExistingTable()
	{
		mdlExistingTables.getDataVector().clear();
		Iterator<MetadataEntry> itr = connector.getExistingTables().iterator();
		while (itr.hasNext())
		{
			MetadataEntry me = itr.next();
			if (connector.getMode() == DataConnector.TARGET_MODE && me.isView())
				continue;
			Object[] colData = { me,(me.isView()) ? "View" : "Table" };
			mdlExistingTables.addRow(colData,me);
		}
		// Highlighting the first row gives Add and Enter a default row and lets gotRequiredFields
		// pass in the lookup modes.
		if (mdlExistingTables.getRowCount() > 0) tblExistingTables.changeSelection(
			0,
			0,
			false,
			false);
	}

	/**
	 * Unlike buildExistingTable, this sets no selection and filters no entries; it also shows each
	 * entry's current target action in column 2.
	 */
	void buildSelectedTable()
	{
		mdlSelectedTables.getDataVector().clear();
		// Row order matches connector.getSelectedTables(), index for index, until sorted.
		Iterator<MetadataEntry> itr = connector.getSelectedTables().iterator();
		while (itr.hasNext())
		{
			MetadataEntry me = itr.next();
			Object[] colData = { me,(me.isView()) ? "View" : "Table",me.getTargetAction() };
			mdlSelectedTables.addRow(colData,me);
		}
	}

	/**
	 * Works out the state of the navigation buttons, remove buttons, menu bindings and status line
	 * from the connector's mode and the current selections. Every change made by this panel calls
	 * it.
	 */
	public void checkButtonStatus()
	{
		if (gotRequiredFields())
		{
			// The same required-field check gives different button sets by mode. Lookup mode
			// enables only button 1, and the DPManager/translate modes enable only button 4.
			switch (connector.getMode())
			{
			case DataConnector.SOURCE_MODE:
			case DataConnector.TARGET_MODE:
			case DataConnector.METADATA_TABLE_MODE:
			case DataConnector.DGF_SOURCE_MODE:
				connector.getNavigationControl().setBtnEnabled(
					1,true);
				connector.getNavigationControl().setBtnEnabled(
					3,true);
				connector.getNavigationControl().setBtnEnabled(
					4,true);
				break;
			case DataConnector.LOOKUP_MODE:
				connector.getNavigationControl().setBtnEnabled(
					1,true);
				connector.getNavigationControl().setBtnEnabled(
					3,false);
				connector.getNavigationControl().setBtnEnabled(
					4,false);
				break;
			case DataConnector.DPMANAGER_LOOKUP_MODE:
			case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
				connector.getNavigationControl().setBtnEnabled(
					1,false);
				connector.getNavigationControl().setBtnEnabled(
					3,false);
				connector.getNavigationControl().setBtnEnabled(
					4,true);
				break;
			default:
				break;
			}
		}
		else
		{
			connector.getNavigationControl().setBtnEnabled(
				1,false);
			connector.getNavigationControl().setBtnEnabled(
				3,false);
			connector.getNavigationControl().setBtnEnabled(
				4,false);
		}
		checkMenuStatus();
		// Remove and Remove All depend only on whether the selected list has rows, not on the
		// connector's mode.
		if (tblSelectedTables.getModel().getRowCount() < 1)
		{
			btnRemove.setEnabled(false);
			btnRemoveAll.setEnabled(false);
		}
		else
		{
			btnRemove.setEnabled(true);
			btnRemoveAll.setEnabled(true);
		}
		connector.getNavigationControl().setHelpFileName(this.getClass());
		// status message
		String server =
			(connector.getSubModel().getConnection().getIPAddress() != null) ? new String(
				connector.getSubModel().getConnection().getIPAddress()) : "";
		String dbmsType = new String(connector.getSubModel().getConnection().getName());
		String dbms =
			(connector.getSubModel().getConnection().getDatabaseInstance() != null) ? new String(
				connector.getSubModel().getConnection().getDatabaseInstance()) : "";
		Object[] args = { server,dbmsType,dbms };
		// Message key "100022" is filled with server, connection name and instance, in that order,
		// as its arguments.
		subModel.setDataConnectorStatus(
			connector.getNavigationControl().getFormattedMessage("100022",args));
	}

	void enterExisting_keyPressed(ActionEvent e)
	{
		// doClick sends the event with btnAdd as its source, the same as a mouse click on the
		// button.
		btnAdd.doClick();
	}

	void enterSelected_keyPressed(ActionEvent e)
	{
		btnRemove.doClick();
	}

	/**
	 * The source, target, metadata-table and DGF modes need at least one entry in the connector's
	 * selected list. Both lookup groups instead need a row highlighted in the available table. Any
	 * other mode never passes.
	 */
	private boolean gotRequiredFields()
	{
		switch (connector.getMode())
		{
		case DataConnector.SOURCE_MODE:
		case DataConnector.TARGET_MODE:
		case DataConnector.METADATA_TABLE_MODE:
		case DataConnector.DGF_SOURCE_MODE:
			if (connector.getSelectedTables().size() > 0)
				return true;
			else
				return false;
		case DataConnector.LOOKUP_MODE:
			if (tblExistingTables.getSelectedRowCount() > 0)
				return true;
			else
				return false;
		case DataConnector.DPMANAGER_LOOKUP_MODE:
		case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
			if (tblExistingTables.getSelectedRowCount() > 0)
				return true;
			else
				return false;
		default:
			return false;
		}
	}

	/**
	 * Clears the listeners of the copy, cut, paste, clear, undo and redo actions and points find,
	 * find-next and replace at this panel. This runs again on every checkButtonStatus, so the
	 * panel takes these actions back after each change.
	 */
	void checkMenuStatus()
	{
		ICommonMenuActions menuBar = connector.getMenuBar();
		if (menuBar == null) return;
		menuBar.getCopyAction().setActionListener(null);
		menuBar.getCutAction().setActionListener(null);
		menuBar.getPasteAction().setActionListener(null);
		menuBar.getClearDeleteAction().setActionListener(null);
		menuBar.getUndoAction().setActionListener(null);
		menuBar.getRedoAction().setActionListener(null);
		menuBar.getFindAction().setEnabled(true);
		menuBar.getFindAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findAction_actionPerformed(e);
			}
		});
		menuBar.getFindNextAction().setEnabled(true);
		menuBar.getFindNextAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findNextAction_actionPerformed(e);
			}
		});
		menuBar.getReplaceAction().setEnabled(true);
		menuBar.getReplaceAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				replaceAction_actionPerformed(e);
			}
		});
	}

	/**
	 * With nothing highlighted, selectedRows stays {0}, so the first available row is added.
	 * Entries already in the selected list are skipped by equals on the row user objects, so
	 * adding twice never duplicates.
	 */
	void btnAdd_actionPerformed(ActionEvent e)
	{
		if (tblExistingTables.getRowCount() < 1) return;
		int[] selectedRows = new int[1];
		if (tblExistingTables.getSelectedRowCount() > 0)
			selectedRows = tblExistingTables.getSelectedRows();
		// Make a list of row data so we don't change selection during update
		Vector<MetadataEntry> rowData = new Vector<>();
		// Walking down and inserting at index 0 keeps the entries in table order; for rows {1,3,4}
		// the list becomes entries 1, 3, 4.
		for (int i = selectedRows.length - 1; i > -1; i--)
		{
			MetadataEntry me = (MetadataEntry) mdlExistingTables.getValueAt(selectedRows[i],0);
			rowData.insertElementAt(me,0);
		}
		boolean addTable = true;
		MetadataEntry addedRow = null;
		Iterator<MetadataEntry> itr = rowData.iterator();
		while (itr.hasNext())
		{
			MetadataEntry me = itr.next();
			int rowCount = mdlSelectedTables.getRowCount();
			for (int i = 0; i < rowCount; i++)
			{
				if (mdlSelectedTables.getUserObjectAt(i).equals(me))
				{
					addTable = false;
					break;
				}
			}
			if (addTable)
			{
				// An entry being added without an action, when the action column is shown, is
				// handed to the helper. Every other entry being added, including one that already
				// has an action, gets the connection's default action.
				if (connector.getTargetActionVisible() && me.getTargetAction() == null)
					panelHelper.onAddMetadataEntry(me);
				else me.setTargetAction(((Connection) subModel.getConnection()).getDefaultTargetAction());
				Object[] colData = { me,(me.isView()) ? "View" : "Table",me.getTargetAction() };
				mdlSelectedTables.addRow(colData,me);
				// Update the connector's selected table model
				connector.getSelectedTables().add(me);
				addedRow = me;
			}
			// Reset after each entry, so addTable is always true once the loop ends and the block
			// below always runs.
			addTable = true;
		}
		int row = 0;
		// Moves the available-list highlight to the row after the last entry added. For example,
		// adding row 2 of 5 sets row 3 and highlights it; adding row 4 of 5 gives 5, which is not
		// less than 5, so the highlight stays.
		if (addTable)
		{
			for (int i = 0; i < mdlExistingTables.getRowCount(); i++)
			{
				if (mdlExistingTables.getUserObjectAt(i).equals(addedRow))
				{
					row = i + 1;
					break;
				}
			}
			if (row < mdlExistingTables.getRowCount()) tblExistingTables.changeSelection(
				row,
				0,
				false,
				false);
		}
		// For a partial add, the last row of the selected list is highlighted and scrolled into
		// view. When every available row was chosen, as with Add All, it highlights selected-list
		// row "row" instead.
		if (tblExistingTables.getRowCount() != selectedRows.length)
		{
			tblSelectedTables.changeSelection(
				tblSelectedTables.getRowCount() - 1,
				0,
				false,
				false);
			tblSelectedTables.scrollRectToVisible(tblSelectedTables.getCellRect(
				tblSelectedTables.getRowCount() - 1,
				0,
				true));
		}
		else tblSelectedTables.changeSelection(
			row,
			0,
			false,
			false);
		checkButtonStatus();
	}

	/**
	 * As in btnAdd_actionPerformed, an empty highlight means row 0. Entries that
	 * checkToRemoveTable keeps stay in both the table model and the connector list.
	 */
	void btnRemove_actionPerformed(ActionEvent e)
	{
		if (tblSelectedTables.getRowCount() < 1) return;
		int[] selectedRows = new int[1];
		if (tblSelectedTables.getSelectedRowCount() > 0)
			selectedRows = tblSelectedTables.getSelectedRows();
		// Make a list of row data so we don't change selection during update
		Vector<MetadataEntry> rowData = new Vector<>();
		int selectedRow = 0;
		for (int i = selectedRows.length - 1; i > -1; i--)
		{
			MetadataEntry me = (MetadataEntry) mdlSelectedTables.getValueAt(selectedRows[i],0);
			rowData.insertElementAt(me,0);
			// Rows are removed from the highest index down, so the lower indices still to be
			// visited stay valid. The same entry is removed from the connector's list, so a
			// sorted table model still removes the right entry.
			if (checkToRemoveTable(me,e))
			{
				mdlSelectedTables.removeRow(selectedRows[i]);
				// Update the connector's selected table model
				connector.getSelectedTables().remove(me);
			}
			// Because the loop runs downward, this ends as the lowest highlighted index.
			selectedRow = selectedRows[i];
		}
		// The highlight stays at the lowest removed index. If the tail was removed it moves up
		// one: removing rows 2 and 3 of 4 leaves 2 rows, so row 1 is highlighted.
		if (selectedRow < tblSelectedTables.getRowCount()) tblSelectedTables.changeSelection(
			selectedRow,
			0,
			false,
			false);
		else if (selectedRow == tblSelectedTables.getRowCount()) tblSelectedTables.changeSelection(
			selectedRow - 1,
			0,
			false,
			false);
		checkButtonStatus();
	}

	/**
	 * Entries with no record definition, or one that is not user-defined, are always removable. A
	 * user-defined one is kept when there is no event (a double-click passes null) or when the
	 * source is the " <" or "<<" button. Any other source, such as the popup item, removes it.
	 */
	private boolean checkToRemoveTable(MetadataEntry me,ActionEvent e)
	{
		if (me == null) return true;
		if (me.getRecordDef() == null) return true;
		if (connector.getDataModelHelper().isUserDefinedRecordDef(me.getRecordDef()))
		{
			if (e == null) return false;
			Object o = e.getSource();
			if (o instanceof JButton)
				if (!((JButton) o).getText().equals(" <") && !((JButton) o).getText().equals("<<")) return true;
				else return false;
			else return true;
		}
		return true;
	}

	/**
	 * Highlights every available row and passes the same event on, so the add logic handles them
	 * in one pass.
	 */
	void btnAddAll_actionPerformed(ActionEvent e)
	{
		if (tblExistingTables.getRowCount() > 0)
		{
			tblExistingTables.selectAll();
			btnAdd_actionPerformed(e);
		}
	}

	/**
	 * The event source is still the "<<" button, so user-defined record definitions survive Remove
	 * All.
	 */
	void btnRemoveAll_actionPerformed(ActionEvent e)
	{
		if (tblSelectedTables.getRowCount() > 0)
		{
			tblSelectedTables.selectAll();
			btnRemove_actionPerformed(e);
		}
	}
	/**
	 * Set on each New Table click and read by the editor window's close handler, so the most
	 * recent editor's listener is the one removed.
	 */
	AbstractListenerManager lm = null;;
	IDataModelAddListener listener;
	/**
	 * New entries saved in the editor come back through the listener and are added to the selected
	 * list. The editor is created only when the current window is a JFrame or JDialog.
	 */
	void btnMetadataEditor_actionPerformed(ActionEvent e)
	{
		this.lm = subModel.getDataModelHelper().createDataModelListenerManager();
		listener = new IDataModelAddListener()
		{
			public void dispatchDataModelAdd(DataModelAddEvent event)
			{
				btnMetadataEditor_dispatchDataModelAdd(event);
			}
		};
		lm.addDataModelAddListener(listener);
		Container c = NavigationControl.getCurrentInstance().getWindowInstance();
		MetaFrame metaFrame = null;
		if (c instanceof JFrame)
			 metaFrame = new MetaFrame(subModel.getMasterModel(),(JFrame) c,"",true,lm,true,connector);
		else if (c instanceof JDialog)
			metaFrame = new MetaFrame(subModel.getMasterModel(),(JDialog) c,"",true,lm,true,connector);
		metaFrame.addWindowListener(new java.awt.event.WindowListener()
		{
			public void windowActivated(WindowEvent e)
			{
			}

			public void windowClosed(WindowEvent e)
			{
				// Detaches the add listener so a closed editor stops feeding this panel, then
				// refreshes the button state.
				lm.removeDataModelAddListener(listener);
				checkButtonStatus();
			}

			public void windowClosing(WindowEvent e)
			{
			}

			public void windowDeactivated(WindowEvent e)
			{
			}

			public void windowDeiconified(WindowEvent e)
			{
			}

			public void windowIconified(WindowEvent e)
			{
			}

			public void windowOpened(WindowEvent e)
			{
			}
		});
		metaFrame.setVisible(true);
	}

	/**
	 * Only MetadataEntry sources are added. Source 4 and a name taken from the record definition's
	 * toString are set first, and the connection's default target action is set only when that
	 * column is shown. The button state is rechecked even when nothing was added.
	 */
	void btnMetadataEditor_dispatchDataModelAdd(DataModelAddEvent event)
	{
		Object obj = event.getSource();
		if (obj instanceof MetadataEntry)
		{
			MetadataEntry me = (MetadataEntry) obj;
			me.setSource(4);
			me.setName(me.getRecordDef().toString());
			if (connector.getTargetActionVisible())
			{
				me.setTargetAction(((Connection) subModel.getConnection()).getDefaultTargetAction());
			}
			Object[] colData = { me,(me.isView()) ? "View" : "Table",me.getTargetAction() };
			mdlSelectedTables.addRow(colData,me);
			// Update the connector's selected table model
			connector.getSelectedTables().add(me);
		}
		checkButtonStatus();
	}

	public boolean tblExistingTables_isCellEditable(int row, int col)
	{
		return false;
	}

	/**
	 * The action column can be edited only when the connector type offers more than one target
	 * action; any column past index 2 is always editable.
	 */
	public boolean tblSelectedTables_isCellEditable(int row, int col)
	{
		switch (col)
		{
		case 0:
			return false;
		case 1:
			return false;
		case 2:
			if (connector.getConnectorTypeHelper().getTargetActions(connector).length > 1) return true;
			else return false;
		default:
			return true;
		}
	}

	/**
	 * Writes the model first. For column 2 it also copies the chosen TargetTableAction onto the
	 * row's MetadataEntry, so the connector's selected entry carries the new action.
	 */
	public void tblSelectedTables_setValueAt(Object value, int row, int col)
	{
		mdlSelectedTables.setValueAt(value, row, col);
		switch (col)
		{
		case 2: // action
			MetadataEntry me = (MetadataEntry) mdlSelectedTables.getValueAt(
				row,
				0);
				me.setTargetAction((TargetTableAction) value);
			break;
		default:
			break;
		}
	}

	String tblExistingTables_getToolTipText(MouseEvent me)
	{
		return tableCell_getToolTipText(me);
	}

	/**
	 * A left double-click adds the highlighted rows unless the helper handles the click and
	 * returns true.
	 */
	void tblExistingTables_mouseClicked(MouseEvent me)
	{
		// Double click event for adding the selected table from the existing
		// table list
		if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2)
		{
			if (panelHelper.onExistingTablesMouseClick()) return;
			btnAdd_actionPerformed(null);
		}
	}

	/**
	 * Checked on release, where some platforms report the popup trigger. With nothing highlighted,
	 * the row under the pointer is highlighted first so the menu acts on it; outside any row the
	 * highlight stays empty and Select falls back to row 0.
	 */
	void tblExistingTables_mouseReleased(MouseEvent me)
	{
		// Display the popup menu
		if (me.isPopupTrigger())
		{
			if (tblExistingTables.getSelectedRowCount() == 0)
			{
				int row = tblExistingTables.rowAtPoint(me.getPoint());
				if (row >= 0)
					tblExistingTables.setRowSelectionInterval(
						row,
						row);
			}
			popExistingTables.show(tblExistingTables,me.getX(),me.getY());
		}
	}

	String tblSelectedTables_getToolTipText(MouseEvent me)
	{
		return tableCell_getToolTipText(me);
	}

	/**
	 * Passes a null event, so checkToRemoveTable keeps user-defined record definitions on a
	 * double-click.
	 */
	void tblSelectedTables_mouseClicked(MouseEvent me)
	{
		// Double click event for removing the selected table from the selected
		// table list
		if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2)
		{
			btnRemove_actionPerformed(null);
		}
	}

	void tblSelectedTables_mouseReleased(MouseEvent me)
	{
		// Display the popup menu
		if (me.isPopupTrigger())
		{
			if (tblSelectedTables.getSelectedRowCount() == 0)
			{
				int row = tblSelectedTables.rowAtPoint(me.getPoint());
				if (row >= 0)
					tblSelectedTables.setRowSelectionInterval(
						row,
						row);
			}
			popSelectedTables.show(tblSelectedTables,me.getX(),me.getY());
		}
	}

	/**
	 * Shared by both tables; only the name column gives a tooltip, the entry's name. Points below
	 * the last row give null.
	 */
	String tableCell_getToolTipText(MouseEvent me)
	{
		JTable table = (JTable) me.getSource();
		int row = table.rowAtPoint(me.getPoint());
		if (row < 0) return null;
		switch (table.columnAtPoint(me.getPoint()))
		{
		case 0:
			Object obj = table.getValueAt(
				row,
				0);
			return ((MetadataEntry) obj).getName();
		case 1:
			return null;
		case 2:
			return null;
		case 3:
			return null;
		default:
			return null;
		}
	}

	/**
	 * Tables whose model is not a CWTableModel are left unsorted.
	 */
	public void sortTableByColumn(JTable table, int keyColumn)
	{
		TableModel tm = table.getModel();
		if (tm instanceof CWTableModel)
		{
			((CWTableModel) tm).sortByColumn(keyColumn);
		}
	}

	void findNextAction_actionPerformed(ActionEvent e)
	{
		try
		{
			findReplace.findNext();
		}
		catch (UISupportRuntimeException uire)
		{
			CWDataConnectorException.showUISupportRuntimeException(
				NavigationControl.getCurrentInstance().getWindowInstance(),
				uire);
		}
	}

	/**
	 * Opens a find dialog owned by the current window, then rebuilds the search targets so that
	 * both lists, each with a one-element column array, are searched by the next find. Errors from
	 * the search are shown in a dialog rather than thrown.
	 */
	void findAction_actionPerformed(ActionEvent e)
	{
		Container c = NavigationControl.getCurrentInstance().getWindowInstance();
		if (c instanceof JFrame) new CWFindReplaceDialog((JFrame) c);
		else if (c instanceof JDialog) new CWFindReplaceDialog((JDialog) c);
		findReplace.getSearchCriteria().clear();
		findReplace.addSearchCriteria(
			tblExistingTables,
			new int[1]);
		findReplace.addSearchCriteria(
			tblSelectedTables,
			new int[1]);
		try
		{
			findReplace.find();
		}
		catch (UISupportRuntimeException uire)
		{
			CWDataConnectorException.showUISupportRuntimeException(
				NavigationControl.getCurrentInstance().getWindowInstance(),
				uire);
		}
	}

	/**
	 * Same target setup as find. A replacement that produced an undoable edit is pushed onto the
	 * sub-model's undo manager, and the menu's undo and redo actions are then enabled to match
	 * that manager.
	 */
	void replaceAction_actionPerformed(ActionEvent e)
	{
		Container c = NavigationControl.getCurrentInstance().getWindowInstance();
		if (c instanceof JFrame) new CWFindReplaceDialog((JFrame) c);
		else if (c instanceof JDialog) new CWFindReplaceDialog((JDialog) c);
		findReplace.getSearchCriteria().clear();
		findReplace.addSearchCriteria(
			tblExistingTables,
			new int[1]);
		findReplace.addSearchCriteria(
			tblSelectedTables,
			new int[1]);
		try
		{
			findReplace.replace();
			if (findReplace.getUndoableEdit() != null) subModel.getUndoManager().addEdit(
				findReplace.getUndoableEdit());
			ICommonMenuActions menuBar = connector.getMenuBar();
			if (menuBar != null)
			{
				menuBar.getUndoAction().setEnabled(
					subModel.getUndoManager().canUndo());
				menuBar.getRedoAction().setEnabled(
					subModel.getUndoManager().canRedo());
			}
		}
		catch (UISupportRuntimeException uire)
		{
			CWDataConnectorException.showUISupportRuntimeException(
				NavigationControl.getCurrentInstance().getWindowInstance(),
				uire);
		}
	}

	/**
	 * Returns at once while the viewport has no width yet. The action column gets the larger of
	 * the connection's target-action width and its header's minimum, and the type column copies
	 * the available list's type width so both lists line up. The name column takes what is left:
	 * viewport 400, action 100, type 60 gives 240.
	 */
	void setSelectedColumnWidths()
	{
		int portWidth = scrSelectedTables.getViewport().getExtentSize().width;
		if (portWidth == 0) return;
		TableColumnModel tcm = tblSelectedTables.getColumnModel();
		MultiLineHeaderRenderer hdrRenderer =
			(MultiLineHeaderRenderer) tblSelectedTables.getTableHeader().getDefaultRenderer();
		if (connector.getTargetActionVisible())
		{
			int targetActionsWidth = Connection.getTargetActionsWidth();
			targetActionsWidth = Math.max(
				targetActionsWidth,hdrRenderer.getMinWidth(tcm.getColumn(2).getHeaderValue()));
			tcm.getColumn(2).setPreferredWidth(targetActionsWidth);
			portWidth -= targetActionsWidth;
		}
		// Takes whatever width setExistingColumnWidths last set on the available list's type
		// column.
		int typeWidth = tblExistingTables.getColumnModel().getColumn(1).getPreferredWidth();
		tcm.getColumn(1).setPreferredWidth(typeWidth);
		portWidth -= typeWidth;
		tcm.getColumn(0).setPreferredWidth(portWidth);
		// With auto-resize off, the preferred widths set here are used as they are instead of
		// being spread over the viewport.
		tblSelectedTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Like setSelectedColumnWidths, but the type column is measured from its content rather than
	 * copied.
	 */
	void setExistingColumnWidths()
	{
		int portWidth = scrExistingTables.getViewport().getExtentSize().width;
		if (portWidth == 0) return;
		int insetWidth = tblExistingTables.getInsets().left + tblExistingTables.getInsets().right;
		// Size the type column to fit its header and cell contents; the name
		// column gets the rest of the viewport
		TableColumnModel tcm = tblExistingTables.getColumnModel();
		MultiLineHeaderRenderer hdrRenderer =
			(MultiLineHeaderRenderer) tblExistingTables.getTableHeader().getDefaultRenderer();
		FontMetrics fm = tblExistingTables.getFontMetrics(tblExistingTables.getFont());
		// The type width starts at the header's minimum and grows to the widest cell text plus
		// insets plus 3. A header minimum of 40 beats "Table" at 30 + 2 + 3 = 35, giving 40.
		int typeWidth = hdrRenderer.getMinWidth(tcm.getColumn(1).getHeaderValue());
		for (int x = 0; x < tblExistingTables.getRowCount(); x++)
		{
			// Column 1 holds only "View" or "Table" strings from buildExistingTable, so the cast
			// holds.
			String item = (String) tblExistingTables.getValueAt(x,1);
			int itemWidth = SwingUtilities.computeStringWidth(fm,item) + insetWidth + 3;
			typeWidth = Math.max(typeWidth,itemWidth);
		}
		tcm.getColumn(1).setPreferredWidth(typeWidth);
		portWidth -= typeWidth;
		tcm.getColumn(0).setPreferredWidth(portWidth);
		tblExistingTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}
} // JDBC3Panel
