/*
 * Swing panel in which a user marks fixed-width fields over sample bytes of a data file, building
 * a RecordDef of Field entries for a connector. The constructor reads the sample through
 * ManagerAPI, builds a parser table over it and a ruler table above it, and lays out the record
 * and field sub-panels. init() then replays any existing layout as table columns. The add, insert,
 * remove and resize paths change recordDef's entry list first, then the matching columns of
 * parserTable and rulerTable, then call widthChanged, which copies each column's character width
 * back into its Field and republishes the record as the connector's only selected table. Entry i
 * of the list, column i of both tables and curSelectedColumnIndex must refer to the same field
 * throughout, and edits from the property sheet return through dispatchPropertyChange, where the
 * propertiesFocus flag stops them being echoed back.
 */
package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.IPropertyChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.MetadataPanelEvent;
import com.elnetec.dfdm.datamodel.eventmodel.MetadataPanelListener;
import com.elnetec.dfdm.datamodel.eventmodel.PropertyChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeStatus_ENUM;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.PanelStatusEvent;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.elnetec.dfdm.uisupport.MetadataCommonMenu;
import com.elnetec.dfdm.uisupport.MetadataPopupMenu;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;
import com.elnetec.dfdm.util.asciiparser.FieldHeaderRenderer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Window for producing connector metadata
 * The metadata usually contains Record Definitions
 */

public class RecordParserPanel extends JPanel implements IPropertyChangeListener, MetadataPanelEvent {

	private static final long serialVersionUID = 1L;
	// Input variables
	ConnectorType connector = null;
	/**
	 * Connector sub-model shared with the rest of the connector: code page, endian, undo manager
	 * and the record registry are read from it and written to it.
	 */
	IDataConnectorSubModel connectorSubModel = null;
	/**
	 * Source of the selection-change events sent to the property sheet, and where this panel
	 * registers for property changes while it is displayed.
	 */
	AbstractListenerManager updateListenerManager;
	/**
	 * Single entry reused by updateRecordDef, which puts recordDef in it and makes it the sole
	 * member of the connector's selected tables.
	 */
	MetadataEntry tableData = new MetadataEntry();
	NavigationControl navControl;
	/**
	 * Groups the Length and Separator radio buttons so that selecting one clears the other.
	 */
	ButtonGroup btngrpSplitPanel = new ButtonGroup();
	
	private JScrollPane scrTablesPanel = null;
	private JPanel pnlRecordPanel = null;
	private JPanel pnlDisplay = null;
	private JButton btnClearFields = null;
	private JComboBox cbxFieldType = null;
	private JLabel lblLayoutName = null;
	private JTextField txtLayoutName = null;
	private JRadioButton rbtnRecordLength = null;
	private JTextField txtRecordLength = null;
	private JRadioButton rbtnRecordSeparator = null;
	private JComboBox cbxRecordSeparator = null;
	private JPanel pnlFieldPanel = null;

	private JLabel lblFieldName = null;
	private JLabel lblFieldLength = null;
	private JLabel lblFieldType = null;
	private JTextField txtFieldName = null;
	private JTextField txtFieldLength = null;
	JPopupMenu popUpMenu = new JPopupMenu();
	JMenuItemExtended addColumnMenuItem = new JMenuItemExtended();
	JMenuItemExtended insertColumnMenuItem = new JMenuItemExtended();
	JMenuItemExtended insertLeftColumnMenuItem = new JMenuItemExtended();
	JMenuItemExtended removeColumnMenuItem = new JMenuItemExtended();
	JMenuItemExtended renameMenuItem = new JMenuItemExtended();
	JMenuItemExtended recordEndMenuItem = new JMenuItemExtended();
	Border popUpBorder;
	JMenu dataTypesMenu = new JMenu();
	JMenuItemExtended decimalMenuItem = new JMenuItemExtended();
	JMenuItemExtended floatMenuItem = new JMenuItemExtended();
	JMenuItemExtended integerMenuItem = new JMenuItemExtended();
	JMenuItemExtended packedMenuItem = new JMenuItemExtended();
	JMenuItemExtended stringMenuItem = new JMenuItemExtended();
	
	/**
	 * Name and true name given to a layout created from scratch, and the initial text of the
	 * layout-name box.
	 */
	final static String NEW_LAYOUT = "NewLayout";
	/**
	 * Size of the buffer initRawData returns when the sample read fails.
	 */
	final int MAX_DATA = 5120;
	final int ZERO = 0;
	final int NON_INTEGER = 1;
	String recordSeparator = "";
	final String DEFAULT_RECORD_LENGTH = "100";
	/**
	 * Last accepted record length text; checkRecordLength compares against it, so an unchanged
	 * entry does nothing.
	 */
	String recordLength = DEFAULT_RECORD_LENGTH;
	/**
	 * Sample size below which init shows the bytes read, rather than the layout's summed length,
	 * as the record length.
	 */
	final int RECORD_LENGTH = 100;
	/**
	 * Display form of the last separator applied without error; the combo box is rolled back to it
	 * when a new separator cannot be applied.
	 */
	String lastRecordSeparator = "";
	/**
	 * Summed length of a layout loaded from the selected tables, or 0 for a new layout; it sizes
	 * the rows of both table models.
	 */
	int incomingRecordLength = ZERO;
	/**
	 * Sample bytes shown in the parser table, set once in the constructor.
	 */
	byte[] rawData;
	 /**
	  * Count of bytes actually read, which addTable passes to the parser model; on a failed read
	  * it is 0 while the buffer is larger.
	  */
	 int readBytes;
	 
	 /**
	  * Bytes read from the sample; 0 when the read failed.
	  */
	 public int getReadBytes() {
		 return readBytes;
	 }

	 
	 public RecordDef getRecordDef() {
		 return recordDef; 
	 }
	/**
	 * Table showing the sample as rows with one column per field; its column widths are the source
	 * of every field length.
	 */
	ASCIIParserTable parserTable;
	ASCIIParserTableModel parserModel;
	ASCIIParserTableColumnModelListener columnListener;

	/**
	 * Second table over ruler bytes, kept in column lockstep with parserTable so its marks line up
	 * with the data.
	 */
	ASCIIParserTable rulerTable;
	ASCIIParserTableModel rulerModel;
	ASCIIParserTableColumnModelListener rulerColumnListener;

	/**
	 * The layout being edited; its entry list is indexed in step with the columns of both tables.
	 */
	RecordDef recordDef;
	/**
	 * Scratch list rebuilt on demand from the connector's selected tables.
	 */
	List<RecordDef> recordDefList = new ArrayList<RecordDef>();
	/**
	 * Set by a mouse press while a header column is being resized, so the release handler copies
	 * the new width to the ruler.
	 */
	public boolean resize = false;
	/**
	 * Index of the field last clicked; the popup actions, field panel and width handlers all use
	 * it, for the entry list and both tables alike.
	 */
	int curSelectedColumnIndex = 0;
	String currentTableName;
	final String FIELD = "Field";
	/**
	 * Field-name text captured when the name box gained focus, so leaving the box without edits
	 * does not rename.
	 */
	String focusFieldName;
	final String DEFAULT_FIELD_LENGTH = "10";
	/**
	 * Pixel width used when a typed field length fails validation.
	 */
	final int DEFAULT_FIELD_WIDTH = 75;
	/**
	 * Field-length text captured on focus gain; an unchanged value skips fieldLengthChanged.
	 */
	String savedLength = DEFAULT_FIELD_LENGTH;

	MetadataPopupMenu menu;
	MetadataPanelListener metadataListener;

	public IDataConnectorSubModel getSubModel() {
		return connectorSubModel;
	}
	
	/**
	 * Chooses the table's character encoding: Cp037 for big-endian data, otherwise the sub-model's
	 * code page.
	 */
	void setDataProperties() {
		if ((connectorSubModel.getEndian()).equals(Endian_ENUM.BIG)) {
			parserTable.setCharacterEncoding("Cp037");
		} else {
			parserTable.setCharacterEncoding((connectorSubModel.getCodePage()).toString());
		}
	}

	/**
	 * Builds the metadata popup menu, wires the shared metadataListener as its advanced-properties
	 * listener, and shows the menu on a right click on the panel itself.
	 */
	void addMetadataMenu() {
		MetadataCommonMenu metadataMenu = new MetadataCommonMenu();
		menu = new MetadataPopupMenu(metadataMenu, connector, 
				metadataListener);
		metadataMenu.setAdvancedPropertiesListener(metadataListener);
		this.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (SwingUtilities.isRightMouseButton(me))
					menu.show(me.getComponent(), me.getX(), me.getY());
			}
		});
	}

	/**
	 * Runs the field initializers, so components such as the popup items and the RULER renderer
	 * exist before the public constructor's body runs.
	 */
	private RecordParserPanel() {
	}

	/**
	 * Builds the panel for the given connector
	 */
	public RecordParserPanel(ConnectorType ct) {
		this();
		connector = ct;
		connectorSubModel = connector.getSubModel();
		connectorSubModel.setMetadataUpdated(false);
		updateListenerManager = connector.getUpdateListener();
		navControl = connector.getNavigationControl();
		metadataListener = new MetadataPanelListener();
		metadataListener.addMetadataPanelListener(this);

		// Get raw data lines - used to build & display table
		try {
			// The sample must be read before addTable, which builds the parser model from rawData
			// and readBytes. If the exception escapes initRawData it is shown wrapped, and rawData
			// stays null.
			rawData = initRawData();
		} catch (CWDataConnectorException cpe) {
			ExceptionDialog.showCWException(new CWDataConnectorException(81100, cpe));
		}
		// Order matters: addTable sets recordDef, parserModel and incomingRecordLength, which
		// addRulerTable reads to size the ruler, and both tables must exist before initialize
		// places them in the display panel and init adds columns.
		addTable();
		addRulerTable();

		// Set up the table
		initialize();

		// initializes the data
		init();

		// Menus are wired last, once the tables and the components they act on exist.
		addPopupMenu();
		addMetadataMenu();
		connector.getListeners().firePanelStatusListener(new PanelStatusEvent(false));

		// Clears the undo history so edits recorded while the layout was built are not offered for
		// undo.
		connectorSubModel.getUndoManager().discardAllEdits();
		refreshPanel();
	}

	/**
	 * Hook for the connector to recompute navigation button and edit-menu state.
	 */
	public void refreshPanel() {
		checkButtonStatus();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */

	private void initialize() {
		// Places the record panel top left, the field panel top right, and beneath both, spanning
		// two grid columns and taking all spare space, the scroll pane holding the ruler, header
		// and parser table.
		GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints25 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints41 = new GridBagConstraints();
		consGridBagConstraints41.gridx = 1;
		consGridBagConstraints41.gridy = 0;
		consGridBagConstraints41.fill = GridBagConstraints.BOTH;

		consGridBagConstraints2.gridx = 0;
		consGridBagConstraints2.gridy = 1;
		consGridBagConstraints2.weightx = 1.0;
		consGridBagConstraints2.weighty = 1.0;
		consGridBagConstraints2.fill = GridBagConstraints.BOTH;

		consGridBagConstraints25.weightx = .5;
		consGridBagConstraints25.weighty = 0.0;
		consGridBagConstraints25.fill = GridBagConstraints.HORIZONTAL;
		consGridBagConstraints25.gridx = 0;
		consGridBagConstraints25.gridy = 0;
		consGridBagConstraints25.insets = new java.awt.Insets(0, 0, 0, 0);
		consGridBagConstraints25.gridwidth = 1;

		consGridBagConstraints41.insets = new java.awt.Insets(0, 0, 0, 0);
		consGridBagConstraints2.insets = new java.awt.Insets(10, 0, 10, 0);

		this.setLayout(new GridBagLayout());
		this.setPreferredSize(new java.awt.Dimension(500, 300));

		consGridBagConstraints25.anchor = GridBagConstraints.NORTHWEST;
		consGridBagConstraints41.weightx = .7;
		consGridBagConstraints41.anchor = GridBagConstraints.NORTHWEST;
		consGridBagConstraints41.weighty = 0;

		consGridBagConstraints2.gridwidth = 2;
		this.add(getScrTablesPanel(), consGridBagConstraints2);
		this.add(getPnlFieldPanel(), consGridBagConstraints41);
		this.add(getPnlRecordPanel(), consGridBagConstraints25);

	}

	/**
	 * Builds the field popup menu
	 *
	 */
	void addPopupMenu() {
		// PopupMenu interface
		popUpMenu.setBorder(popUpBorder);
		dataTypesMenu.setBorder(popUpBorder);
		addColumnMenuItem.setText("Add Field");
		insertColumnMenuItem.setText("Insert Field to Right");
		insertLeftColumnMenuItem.setText("Insert Field to Left");
		removeColumnMenuItem.setText("Remove Field");
		renameMenuItem.setText("Rename");
		recordEndMenuItem.setText("Set End of Record");

		dataTypesMenu.setText("Data Type");
		decimalMenuItem.setText("Decimal");
		floatMenuItem.setText("Float");
		integerMenuItem.setText("Integer");
		packedMenuItem.setText("Packed");
		stringMenuItem.setText("String");

		// Each item forwards to its own handler; all of them act on curSelectedColumnIndex, which
		// the mouse press that opened the menu has just set.
		addColumnMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				addColumnMenuItem_actionPerformed(e);
			}
		});

		insertColumnMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				insertColumnMenuItem_actionPerformed(e);
			}
		});
		insertLeftColumnMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				insertLeftColumnMenuItem_actionPerformed(e);
			}
		});

		removeColumnMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				removeColumnMenuItem_actionPerformed(e);
			}
		});

		renameMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				renameMenuItem_actionPerformed(e);
			}
		});

		recordEndMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				recordEndMenuItem_actionPerformed(e);
			}
		});

		// All five data-type items share one handler, which tells them apart by the event's action
		// command.
		decimalMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				dataTypeMenuItem_actionPerformed(e);
			}
		});
		floatMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				dataTypeMenuItem_actionPerformed(e);
			}
		});
		integerMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				dataTypeMenuItem_actionPerformed(e);
			}
		});
		packedMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				dataTypeMenuItem_actionPerformed(e);
			}
		});
		stringMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				dataTypeMenuItem_actionPerformed(e);
			}
		});
		dataTypesMenu.add(stringMenuItem);
		dataTypesMenu.add(integerMenuItem);
		dataTypesMenu.add(decimalMenuItem);
		dataTypesMenu.add(packedMenuItem);
		dataTypesMenu.add(floatMenuItem);

		// Structural edits first, then type and rename, then the record-end action, with
		// separators between the groups.
		popUpMenu.add(addColumnMenuItem);
		popUpMenu.add(insertColumnMenuItem);
		popUpMenu.add(insertLeftColumnMenuItem);
		popUpMenu.add(removeColumnMenuItem);
		popUpMenu.addSeparator();
		popUpMenu.add(dataTypesMenu);
		popUpMenu.add(renameMenuItem);
		popUpMenu.addSeparator();
		popUpMenu.add(recordEndMenuItem);

	}

	/**
	 * Makes the selected field the last one: the record length becomes the sum of lengths up to
	 * and including it, and every later field is dropped. For lengths 10, 5 and 8 with the second
	 * field selected, the length becomes 15 and the third field is removed.
	 */
	protected void recordEndMenuItem_actionPerformed(ActionEvent e) {
		int index = curSelectedColumnIndex;
		int recLength = 0;
		int last = 0;
		// Sums the lengths of entries 0..index; last ends as the number of fields kept.
		for (int i = 0; i < recordDef.getDataDefEntryList().size() && i < index + 1; i++) {
			String length = ((Field) recordDef.getDataDefEntryList().get(i)).getLength();
			recLength += Integer.parseInt(length);
			last++;
		}
		txtRecordLength.setText(String.valueOf(recLength));
		// Applies the summed length through the same path as typing it, which also clears any
		// record delimiter.
		recordLengthChanged();

		// Truncate the record layout
		int list = recordDef.getDataDefEntryList().size();
		// Removes at the fixed position last on each pass, since the list shifts left after every
		// removal; a lone remaining column is never removed.
		for (int j = last; j < list; j++) {
			if (parserTable.getColumnCount() > 1) {
				recordDef.getDataDefEntryList().remove(last);
				parserTable.removeColumn(last);
				rulerTable.removeColumn(last);
				// Keeps the selection pointing at an existing field after the tail is cut.
				if (curSelectedColumnIndex >= recordDef.getDataDefEntryList().size()) {
					curSelectedColumnIndex = recordDef.getDataDefEntryList().size() - 1;
				}
			}
		}
		// Re-applies the length after truncation, then shows the table's own length and rewrites
		// field widths and the ruler.
		parserTable.resetData(Integer.parseInt(txtRecordLength.getText()));
		syncTableSize();
		txtRecordLength.setText(new String(String.valueOf(parserTable.getRecLen())));
		widthChanged();
		updateRuler();
	}

	/**
	 * Sets the chosen type on the selected field with DISPLAY encoding, or NUMERIC for PACKED, and
	 * binary off, then mirrors the type into the field panel's combo box.
	 */
	protected void dataTypeMenuItem_actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == FieldType_ENUM.DECIMAL.toString()) {
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setType(FieldType_ENUM.DECIMAL);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setBinary(Boolean_ENUM.FALSE);
		} else if (e.getActionCommand() == FieldType_ENUM.FLOAT.toString()) {
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setType(FieldType_ENUM.FLOAT);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setBinary(Boolean_ENUM.FALSE);
		} else if (e.getActionCommand() == FieldType_ENUM.INTEGER.toString()) {
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setType(FieldType_ENUM.INTEGER);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setBinary(Boolean_ENUM.FALSE);
		} else if (e.getActionCommand() == FieldType_ENUM.PACKED.toString()) {
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setType(FieldType_ENUM.PACKED);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setDataTypeEncoding(Encoding_ENUM.NUMERIC);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setBinary(Boolean_ENUM.FALSE);
		} else if (e.getActionCommand() == FieldType_ENUM.STRING.toString()) {
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setType(FieldType_ENUM.STRING);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
			((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
			.setBinary(Boolean_ENUM.FALSE);
		}
		// Setting the combo fires cbxFieldType_actionPerformed, which writes the same type back to
		// the field and refreshes the property sheet.
		getCbxFieldType().setSelectedItem(
				((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex))
				.getType());
	}

	/**
	 * Opens the rename dialog for the selected field, passing this panel and the field's index.
	 */
	protected void renameMenuItem_actionPerformed(ActionEvent e) {
		RenameDialog renameDialog = new RenameDialog(connectorSubModel.getDataModelHelper()
				.getUIHelper().getFrameInstance(), "Rename Field", true, this,
				curSelectedColumnIndex);
		renameDialog.show();
	}

	protected void removeColumnMenuItem_actionPerformed(ActionEvent e) {
		removeField(curSelectedColumnIndex);
	}

	/**
	 * removeField
	 *
	 */
	public void removeField(int index) {
		// A layout keeps at least one field: with a single column nothing is removed.
		if (parserTable.getColumnCount() > 1) {
			recordDef.getDataDefEntryList().remove(index);
			parserTable.removeColumn(index);
			removeRulerColumn(index);
			syncTableSize();
			txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
			widthChanged();

			// The selection moves one left unless already at 0, whichever index was removed, and
			// the field panel and property sheet then show that field. Removing index 3 with
			// selection 3 leaves selection 2.
			if (curSelectedColumnIndex != 0) curSelectedColumnIndex--;
			updatePropertyTable((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex));
			updateFieldPanel((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex));
		}
	}

	protected void addColumnMenuItem_actionPerformed(ActionEvent e) {
		addField();
	}

	/**
	 * Passes the index before the selection; insertField adds the entry at index + 1, so the new
	 * field lands at the selected position and pushes the selected one right. With selection 0
	 * this passes -1 and the new field becomes the first entry.
	 */
	protected void insertLeftColumnMenuItem_actionPerformed(ActionEvent e) {
		insertField(curSelectedColumnIndex - 1);
	}

	/**
	 * The new field goes at index + 1, right of the selection.
	 */
	protected void insertColumnMenuItem_actionPerformed(ActionEvent e) {
		insertField(curSelectedColumnIndex);
	}

	/**
	 * Appends a default field to the layout
	 *
	 */
	public void addField() {
		// DataDefEntry
		Field aField = getDefaultField();

		// Appends to the layout, then adds the table column, resizes the table, writes the new
		// record length and field widths, and finally adds the matching ruler column.
		recordDef.getDataDefEntryList().add(aField);
		// Table
		parserTable.addColumn(aField.getName());
		syncTableSize();
		txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
		widthChanged();

		// Ruler
		rulerTable.addColumn(aField.getName());
		refreshRuler();
	}

	/**
	 * Adds the entry at index + 1 and a column after index in both tables, so index names the
	 * field the new one follows.
	 */
	public void insertField(int index) {
		// DataDefEntry
		Field aField = getDefaultField();

		recordDef.getDataDefEntryList().add(index + 1, aField);

		// Table
		parserTable.addColumn(aField.getName(), index);

		// Ruler
		rulerTable.addColumn(aField.getName(), index);
		refreshRuler();
		syncTableSize();
		txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
		widthChanged();
	}

	/**
	 * Handles a left click in the table body: a default field is added right after the column at
	 * index, at the clicked pixel offset. Table and ruler receive the same index and offset so
	 * their columns stay aligned.
	 */
	public void clickedFieldInsert(int index, int pixelOffset) {
		Field field = getDefaultField();
		// Add to the record layout
		recordDef.getDataDefEntryList().add(index + 1, field);
		// Add to the table
		parserTable.addColumnAfterIndex(field.getName(),
				index, pixelOffset);

		syncTableSize();
		txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
		widthChanged();
		// Add to the ruler
		rulerTable.addColumnAfterIndex(field.getName(),
				index, pixelOffset);
		refreshRuler();
	}

	/**
	 * Like clickedFieldInsert but for a caller-supplied Field, using the three-argument addColumn
	 * on both tables.
	 */
	public void insertFieldAt(Field field, int index, int offset) {
		// Add to the data def table

		recordDef.getDataDefEntryList().add(index + 1, field);
		// Add to the table
		parserTable.addColumn(field.getName(), index, offset);
		syncTableSize();
		txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
		widthChanged();
		// Add to the ruler
		rulerTable.addColumn(field.getName(), index, offset);
		refreshRuler();

	}

	/**
	 * Appends a default field by the same steps as addField.
	 */
	public void addDefaultField() {
		// DataDefEntry
		Field aField = getDefaultField();
		recordDef.getDataDefEntryList().add(aField);
		// Table
		parserTable.addColumn(aField.getName());
		syncTableSize();
		txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
		widthChanged();
		// Ruler
		rulerTable.addColumn(aField.getName());
		refreshRuler();
	}

	/**
	 * Renumbers every field Field1..FieldN by position, then copies those names to the column
	 * headers, which are stored on the TableColumns and not changed by setName.
	 */
	void resetFieldNames() {
		for (int i = 0; i < recordDef.getDataDefEntryList().size(); i++) {
			int number = i + 1;
			((Field) recordDef.getDataDefEntryList().get(i)).setName(FIELD + number);
			((Field) recordDef.getDataDefEntryList().get(i)).setTrueName(FIELD + number);
		}
		// Update the table header (has to be done separately)
		for (int j = 0; j < parserTable.getColumnCount(); j++) {
			String name = ((Field) recordDef.getDataDefEntryList().get(j)).getName();
			parserTable.getColumnModel().getColumn(j).setHeaderValue(name);
		}
	}

	/**
	 * Enables navigation buttons 1, 3 and 4 by connector mode: all three in source, target and
	 * metadata XML modes, only button 1 in lookup mode, and none changed in any other mode.
	 */
	public void checkButtonStatus() {

		if (gotRequiredFields()) {
			switch (connector.getMode()) {
				case DataConnector.SOURCE_MODE :
				case DataConnector.TARGET_MODE :
				case DataConnector.METADATA_XML_MODE :
					connector.getNavigationControl().setBtnEnabled(1, true);
					connector.getNavigationControl().setBtnEnabled(3, true);
					connector.getNavigationControl().setBtnEnabled(4, true);
					break;

				case DataConnector.LOOKUP_MODE :
					connector.getNavigationControl().setBtnEnabled(1, true);
					connector.getNavigationControl().setBtnEnabled(3, false);
					connector.getNavigationControl().setBtnEnabled(4, false);
					break;

				default :

			}
		} else {
			connector.getNavigationControl().setBtnEnabled(1, false);
			connector.getNavigationControl().setBtnEnabled(3, false);
			connector.getNavigationControl().setBtnEnabled(4, false);
		}
		// Then detaches the edit-menu actions, points help at this class and clears the status
		// text.
		checkMenuStatus();
		connector.getNavigationControl().setHelpFileName(this.getClass());
		connectorSubModel.setDataConnectorStatus("");

	} // checkButtonStatus

	/**
	 * Detaches the copy, cut, paste, delete, undo, redo, find, find-next and replace actions from
	 * any listener; does nothing when the connector has no menu bar.
	 */
	void checkMenuStatus() {
		ICommonMenuActions actions = connector.getMenuBar();
		if (actions == null) {
			return;
		}

		actions.getCopyAction().setActionListener(null);
		actions.getCutAction().setActionListener(null);
		actions.getPasteAction().setActionListener(null);
		actions.getClearDeleteAction().setActionListener(null);
		actions.getUndoAction().setActionListener(null);
		actions.getRedoAction().setActionListener(null);
		actions.getFindAction().setActionListener(null);
		actions.getFindNextAction().setActionListener(null);
		actions.getReplaceAction().setActionListener(null);

	} // checkMenuStatus

	// Return true if the 'required' fields are present.
	private boolean gotRequiredFields() {
		return true;
	}

	/**
	 * Applies the text field's record length. validateNumeric returns -1 on bad input, in which
	 * case the table is left as is and the field is reset to the table's current length.
	 */
	private void recordLengthChanged() {
		int value = DataValidator.validateNumeric(this, txtRecordLength.getText(), "Record Length");
		if (value != -1) {
			parserTable.resetData(value);
			// The column listener is detached during setTableSize so it is not notified of the
			// column changes the resize makes, then reattached.
			parserTable.getColumnModel().removeColumnModelListener(columnListener);
			parserTable.setTableSize(Integer.parseInt(txtRecordLength.getText()));
			parserTable.getColumnModel().addColumnModelListener(columnListener);
			// Length mode and separator mode are exclusive, so applying a length clears the record
			// delimiter.
			recordDef.setRecordDelimiter("");
			widthChanged();
			updateRuler();
		}
		// The field always ends up showing the table's length, and recordLength tracks it, so
		// checkRecordLength sees no change on the next event.
		recordLength = new String(String.valueOf(parserTable.getRecLen()));
		txtRecordLength.setText(recordLength);
	}
	/**
	 * This method initializes scrTablesPanel
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrTablesPanel() {
		// Built on first call; the viewport holds the display panel with ruler, header and table.
		if (scrTablesPanel == null) {
			scrTablesPanel = new JScrollPane();
			scrTablesPanel.setViewportView(getPnlDisplay());
		}
		return scrTablesPanel;
	}
	/**
	 * This method initializes pnlRecordPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlRecordPanel() {
		// Record box: layout label and name on rows 0 and 1, then the Length radio, length field,
		// Separator radio and separator combo side by side on row 2.
		if (pnlRecordPanel == null) {
			pnlRecordPanel = new JPanel();
			GridBagConstraints consGridBagConstraints12 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints21 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints33 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints34 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints22 = new GridBagConstraints();

			consGridBagConstraints34.gridx = 2;
			consGridBagConstraints34.gridy = 2;
			consGridBagConstraints34.insets =  new Insets(0, 0, 0, 0);	 
			consGridBagConstraints12.gridx = 0;
			consGridBagConstraints12.gridy = 2;
			consGridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints11.gridx = 0;
			consGridBagConstraints11.gridy = 0;
			consGridBagConstraints11.insets = new Insets(0, 5, 0, 0);
			consGridBagConstraints22.gridx = 0;
			consGridBagConstraints22.gridy = 2;
			consGridBagConstraints22.insets =  new Insets(0, 0, 0, 0);
			

			consGridBagConstraints21.weightx = 0.0;
			consGridBagConstraints21.fill = GridBagConstraints.NONE;
			consGridBagConstraints1.weightx = 0.0;
			consGridBagConstraints1.fill = GridBagConstraints.NONE;
			consGridBagConstraints33.weightx = 1.0;
			consGridBagConstraints33.fill = GridBagConstraints.NONE;
			consGridBagConstraints33.gridx = 3;

			consGridBagConstraints1.gridx = 0;
			consGridBagConstraints1.gridy = 1;
			consGridBagConstraints1.insets = new Insets(0, 5, 5, 0);
			consGridBagConstraints33.gridy = 2;
			consGridBagConstraints33.insets = new java.awt.Insets(0, 0, 0, 0);
			consGridBagConstraints33.anchor = GridBagConstraints.WEST;
			consGridBagConstraints11.anchor = GridBagConstraints.SOUTHWEST;
			consGridBagConstraints21.gridx = 1;
			consGridBagConstraints21.gridy = 2;
			consGridBagConstraints21.insets =  new Insets(0, 0, 0, 0);
			consGridBagConstraints21.anchor = GridBagConstraints.WEST;
			consGridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints34.anchor = GridBagConstraints.WEST;
			consGridBagConstraints22.anchor = GridBagConstraints.WEST;
			pnlRecordPanel.setLayout(new GridBagLayout());
			pnlRecordPanel.setBorder(BorderFactory.createTitledBorder(null, "Record",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
					null, null));
			pnlRecordPanel.setMinimumSize(new java.awt.Dimension(280, 93));
			pnlRecordPanel.setPreferredSize(new java.awt.Dimension(280, 93));
			consGridBagConstraints1.weighty = 1.0;
			consGridBagConstraints1.gridwidth = 2;
			consGridBagConstraints34.weightx = 0;
			consGridBagConstraints11.gridwidth = 2;

			pnlRecordPanel.add(getLblLayoutName(), consGridBagConstraints11);
			pnlRecordPanel.add(getTxtLayoutName(), consGridBagConstraints1);
			pnlRecordPanel.add(getRbtnRecordLength(), consGridBagConstraints22);
			pnlRecordPanel.add(getTxtRecordLength(), consGridBagConstraints21);
			pnlRecordPanel.add(getRbtnRecordSeparator(), consGridBagConstraints34);
			pnlRecordPanel.add(getCbxRecordSeparator(), consGridBagConstraints33);
		}
		return pnlRecordPanel;
	}

	/**
	 * Accepts a new layout name only if DataValidator approves it and it is non-empty, then
	 * renames the record in the sub-model and on recordDef. A rejected name puts the record's
	 * current name back in the text box.
	 */
	void recordNameChanged(String newName) {
		if (DataValidator.isValidName(connectorSubModel.getDataModelHelper(), this,
				newName) && newName.length() > 0) {
			currentTableName = newName;
			txtLayoutName.setText(newName);
			connectorSubModel.renameRecordDef(recordDef, currentTableName);
			recordDef.setName(currentTableName);
			recordDef.setTrueName(currentTableName);

			// Skips notifying the property sheet when the change came from it.
			if (!propertiesFocus) updatePropertyTable(recordDef);
			checkButtonStatus();
		} else {
			txtLayoutName.setText(recordDef.getName());
		}
	}

	/**
	 * Enter in the name box; unchanged text is ignored.
	 */
	protected void txtLayoutName_actionPerformed(ActionEvent e) {
		String text = ((JTextField) e.getSource()).getText();
		if (!(currentTableName.equals(text))) {
			recordNameChanged(text);
		}
	}

	/**
	 * An empty selection only refreshes the property sheet; anything else is applied as the
	 * separator first.
	 */
	protected void cbxRecordSeparator_actionPerformed(ActionEvent e) {
		String recordSepDisp = (String) cbxRecordSeparator.getSelectedItem();
		if (recordSepDisp.length() == 0) {
			if (!propertiesFocus) updatePropertyTable(recordDef);
			return;
		} else {
			setRecordSeparator(recordSepDisp);
			if (!propertiesFocus) updatePropertyTable(recordDef);
		}
	}

	/**
	 * Turns the displayed separator into the delimiter handed to resetData and the property form
	 * stored on recordDef, then resizes the table, shows the resulting record length and rewrites
	 * field widths and the ruler.
	 */
	void setRecordSeparator(String recordSepDisp) {
		String recordSep = DelimiterUtil.getDelimiterFromDisplayCharacters(recordSepDisp);
		String propRecordSep = DelimiterUtil.getPropertyCharactersFromDelimiter(recordSep);
		try {
			parserTable.resetData(recordSep);									
			syncTableSize();
			recordDef.setRecordDelimiter(propRecordSep);
			txtRecordLength.setText(new String(String.valueOf(parserTable
					.getRecLen())));
			recordLength = txtRecordLength.getText();
			widthChanged();
			updateRuler();
			// Remembered only after resetData succeeds, so the catch block can roll back to it.
			lastRecordSeparator = recordSepDisp;
			// A separator other than None that DelimiterUtil.checkPreferences accepts is added to
			// the combo box and to the preferred separators.
			if (!recordSepDisp.equals("None") && recordSepDisp.length() > 0) {
				if (DelimiterUtil.checkPreferences(DelimiterUtil
								.getRecordSeparatorVector(), recordSepDisp)) {
					cbxRecordSeparator.addItem(recordSepDisp);
					DelimiterUtil.addPrefRecordSeparator(recordSepDisp);
				}
			}
		} catch (IOException e) {
			// resetData could not use the delimiter: the user is told, then the combo goes back to
			// the last separator that worked, or is emptied with the delimiter cleared when there
			// was none.
			recordSep = cbxRecordSeparator.getSelectedItem().toString().trim();
			Object[] args = { recordSep };
			CWOptionPane.showMessageDialog(this, 81107,
					args, 0, CWDataConnectorException
							.getResourceBundle());
			if (lastRecordSeparator == null
					|| lastRecordSeparator.length() <= 0) {
				cbxRecordSeparator.setSelectedItem("");
				recordDef.setRecordDelimiter("");
			} else {
				recordSepDisp = lastRecordSeparator;
				cbxRecordSeparator.setSelectedItem(lastRecordSeparator);
			}
		}
	}

	/**
	 * Length mode: the length field becomes editable and the separator combo is locked.
	 * Re-selecting lastRecordSeparator fires the combo's action listener once init has registered
	 * it.
	 */
	protected void rbtnRecordLength_itemStateChanged(ItemEvent e) {
		txtRecordLength.setEditable(rbtnRecordLength.isSelected());
		cbxRecordSeparator.setEditable(!rbtnRecordLength.isSelected());
		cbxRecordSeparator.setEnabled(!rbtnRecordLength.isSelected());
		cbxRecordSeparator.setSelectedItem(lastRecordSeparator);

	}

	/**
	 * Separator mode, the reverse of the length radio; the combo becomes editable so a separator
	 * can be typed.
	 */
	protected void rbtnRecordSeparator_itemStateChanged(ItemEvent e) {
		txtRecordLength.setEditable(!rbtnRecordSeparator.isSelected());
		cbxRecordSeparator.setEditable(rbtnRecordSeparator.isSelected());
		cbxRecordSeparator.setEnabled(rbtnRecordSeparator.isSelected());
	}

	/**
	 * Reads the raw file data shown in the parser table
	 *
	 * @return byte[]
	 */
	private byte[] initRawData() throws CWDataConnectorException{
		// Result returned if the read fails; readBytes stays 0 in that case.
		byte[] bData = (byte[]) (Array.newInstance(byte.class, MAX_DATA));
		readBytes = 0;
		String saveDataSetName =	connector.getSubModel().getDatasetName();
		DataType_ENUM saveDataType = connector.getSubModel().getDataType();
		String saveAccessModule = connector.getSubModel().getAccessModule();
		// Outside the parser, lookup and DGF source modes the sample comes from the metadata file,
		// so dataset name, data type and access module are switched to it for the read and
		// restored on both the success path and the CWException path.
		if (connector.getMode() != DataConnector.METADATA_PARSER_MODE 
				&& connector.getMode() != DataConnector.LOOKUP_MODE 
				&& connector.getMode() != DataConnector.DGF_SOURCE_MODE) { 
			connector.getSubModel().setDatasetName(connector.getSubModel().getMetadataFile());
			connector.getSubModel().setDataType(connector.getSubModel().getMetadataType());
			connector.getSubModel().setAccessModule("FLATFILE");
		}

		try {
			if ((connectorSubModel.getEndian()).equals(Endian_ENUM.BIG)) {
				//	Big endian data is read as EBCDIC
				connectorSubModel.setCodePage("IBM037");
			}
			StringBuffer encoding = new StringBuffer(connectorSubModel.getCodePage().toString());

			// Fetches the sample through the execution server using the connector's XML and the
			// code page just chosen.
			byte[] retData = ManagerAPI.getDelimitedFileData(connector.getExecutionServer(), connector.getQualifiedConnectorName(), connector.getConnectorXML(), encoding);

			connector.getSubModel().setDatasetName(saveDataSetName);	
			connector.getSubModel().setDataType(saveDataType);
			connector.getSubModel().setAccessModule(saveAccessModule);
			// readBytes equals the returned length, which addTable passes to the parser model.
			readBytes  = retData.length;
			return retData;
		} catch (CWException cwe) {
			ExceptionDialog.showCWException(cwe);
			connector.getSubModel().setDatasetName(saveDataSetName);	
			connector.getSubModel().setDataType(saveDataType);
			connector.getSubModel().setAccessModule(saveAccessModule);
			return bData;
		}
	}
/**
 * Sample bytes read at construction, or null if initRawData threw.
 */
public byte[] getRawData() {
	return rawData;
}
	/**
	 * Creates the parser table and the record layout it displays
	 */
	void addTable() {
		// Table model with the record layout information
		String characterEncoding = connectorSubModel.getCodePage().toString();

		// Table model with the raw data
		parserModel = new ASCIIParserTableModel(rawData, readBytes, characterEncoding);
		
		// Table
		parserTable = new ASCIIParserTable(connectorSubModel.getMasterModel(),parserModel);
		// Column-model listener tying parser column changes back to this panel; syncTableSize and
		// recordLengthChanged detach it around their own resizes.
		columnListener = new ASCIIParserTableColumnModelListener(parserTable, this);
		parserTable.getColumnModel().addColumnModelListener(columnListener);
		parserTable.getTableHeader().setDefaultRenderer(new FieldHeaderRenderer());

		JTableHeader th = parserTable.getTableHeader();
		th.setToolTipText("Right click on a Field Header to display menu.");
		parserTable.setToolTipText("Click on the table to mark field start/end positions.");
		// Columns keep the widths set for them instead of being stretched to fill the table, so
		// pixel width maps to a field's character count.
		parserTable.setAutoResizeMode(ASCIIParserTable.AUTO_RESIZE_OFF);
		// Header and table body share one press and release handler; parserTable_MousePressed adds
		// a field only when the source is the table, not the header.
		th.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				parserTable_MousePressed(me);
			}
			public void mouseReleased(MouseEvent me) {
				parserTable_MouseReleased(me);
			}
		});

		parserTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				parserTable_MousePressed(me);
			}
			public void mouseReleased(MouseEvent me) {
				parserTable_MouseReleased(me);
			}
		});

		// The column selection is only a transient highlight and is dropped when the table loses
		// focus.
		parserTable.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {

			}
			public void focusLost(FocusEvent e) {
				parserTable.clearSelection();
			}
		});

		// Takes the record of the last selected entry; earlier ones are overwritten.
		Iterator<MetadataEntry> itr = connector.getSelectedTables().iterator();
		while (itr.hasNext()) {
			MetadataEntry me = itr.next();
			recordDef = me.getRecordDef();
		}

		// No layout yet: create an empty one named NewLayout, variable length, with a new OID, and
		// register it with the sub-model.
		if (recordDef == null) {
			recordDef = connectorSubModel.getDataModelHelper().createNewRecordDef();
			recordDef.getDataDefEntryList().clear();
			recordDef.setName(NEW_LAYOUT);
			recordDef.setTrueName(NEW_LAYOUT);
			recordDef.setFixedLength(FixedLength_ENUM.FALSE);
			recordDef.setOID(DataModelBase.getNextOID());
			recordDefList.clear();
			connectorSubModel.addRecordDef(recordDef);
		} else {
			// Existing layout: variable-length fields are made fixed or dropped first, so its
			// summed length can size the model's rows.
			checkFields(recordDef);
			incomingRecordLength = recordDef.getRecordDefLength(recordDef, 0);
			parserModel.resetRowLength(incomingRecordLength);
		}
		// Publishes recordDef as the connector's only selected table.
		updateRecordDef();
		
	}


	// Make variable length fields fixed where a maximum size is known, otherwise remove them

	void checkFields(RecordDef rd) {
		// Walks nested RecordDefs recursively. A variable-length Field with a non-empty max size
		// takes that size as a fixed length; without one it is removed, and i steps back so the
		// entry that shifts into its slot is still checked.
		for (int i=0;i<rd.getDataDefEntryList().size();i++) {
			Object obj = rd.getDataDefEntryList().get(i);
			if (obj instanceof RecordDef) {
				checkFields((RecordDef) obj);
			} else {
				if (obj instanceof Field) {
					Field fld = (Field) obj;
					if (fld.getFixedLength().equals(FixedLength_ENUM.FALSE)) {
						if (fld.getMaxSize() != null && fld.getMaxSize().length() > 0) {
							fld.setLength(fld.getMaxSize());
							fld.setFixedLength(FixedLength_ENUM.TRUE);
						} else {
							rd.getDataDefEntryList().remove(i);
							i--;
						}
					}
				}
			}
		}
	}

	void addRulerTable() {
		// The ruler is as wide as one parser row, so its marks line up character for character.
		int rowWidth = parserModel.getRowWidth();
		createRuler(rowWidth, 0);
		// The ruler model is built like the data model, from the ruler bytes in the same code
		// page, and trimmed to the loaded layout's length when there is one.
		rulerModel = new ASCIIParserTableModel(ruler, ruler.length, connectorSubModel.getCodePage().toString());
		if (incomingRecordLength > 0) {
			rulerModel.resetRowLength(incomingRecordLength);
		}
		// RULER is set by a field initializer, so it already exists here; the ruler table uses it
		// for every cell.
		RULER.setBackground(SystemColor.info);

		rulerTable = new ASCIIParserTable(connectorSubModel.getMasterModel(), rulerModel) {
			private static final long serialVersionUID = 1L;
			public TableCellRenderer getCellRenderer(int row, int col) {
				return RULER;
			}
		};
		// The ruler has its own column listener and takes no column selection.
		rulerColumnListener = new ASCIIParserTableColumnModelListener(rulerTable, this);
		rulerTable.getColumnModel().addColumnModelListener(rulerColumnListener);
		rulerTable.setColumnSelectionAllowed(false);
		rulerTable.setShowVerticalLines(false);
	}

	/**
	 * After a header drag resize, copies the selected column's pixel width to the ruler and
	 * records the new lengths; the resize flag comes from the matching press.
	 */
	protected void parserTable_MouseReleased(MouseEvent me) {
		if (resize) {
			TableColumn column = parserTable.getColumnModel().getColumn(curSelectedColumnIndex);
			resizeRuler(column.getWidth());
			widthChanged();
			resize = false;
		}
		parserTable.clearSelection(); 
	}

	/**
	 * Every press selects the field under the pointer and shows it in the property sheet and field
	 * panel. The right button opens the field popup; the left button in the table body adds a new
	 * field at the click. Presses outside any column are ignored.
	 */
	protected void parserTable_MousePressed(MouseEvent me) {
		
		curSelectedColumnIndex = parserTable.columnAtPoint(me.getPoint());
		if (curSelectedColumnIndex == -1) return;
		// The column index is used directly as the entry index, relying on the two staying
		// aligned.
		IDataModelEntry dme = (IDataModelEntry) recordDef.getDataDefEntryList().get(curSelectedColumnIndex);
		updatePropertyTable(dme);
		if (dme instanceof Field) {
			updateFieldPanel ((Field) dme);
		}
		parserTable.setColumnSelectionInterval(curSelectedColumnIndex, curSelectedColumnIndex);
		// When the header reports a resizing column, the release handler will mirror the new width
		// to the ruler.
		if (parserTable.getTableHeader().getResizingColumn() != null) resize = true;
		if ((me.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK) {
			popUpMenu.show(me.getComponent(), me.getX(), me.getY());
		} else if ((me.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
			// Header presses come from the JTableHeader, so only clicks in the body add a field.
			if (me.getSource() instanceof ASCIIParserTable) {
				clickedFieldInsert(curSelectedColumnIndex, me.getX());
			}
		}

		parserTable.clearSelection();
	}

	/**
	 * Second setup stage, run after initialize has built the components: sets the encoding, wires
	 * the separator and length listeners, and replays the existing layout as columns, or adds one
	 * default field for a new layout.
	 */
	public void init() {

		if ((connectorSubModel.getEndian()).equals(Endian_ENUM.BIG)) {
			//	Big endian data is read as EBCDIC
			connectorSubModel.setCodePage("IBM037");
		}
		parserTable.setCharacterEncoding((connectorSubModel.getCodePage()).toString());

		// Registered before the saved separator is selected below, so that selection fires
		// cbxRecordSeparator_actionPerformed.
		cbxRecordSeparator.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				cbxRecordSeparator_actionPerformed(e);
			}
		});

		if (recordDef.getDataDefEntryList().size() > 0) {

			// The saved fields are copied out and the list cleared, so each can be re-added
			// through the same path as user edits, which creates its table and ruler columns.
			List<IDataDefEntry> saveList = new ArrayList<IDataDefEntry>();
			// Clear the layout of any fields
			Iterator<IDataDefEntry> itr = recordDef.getDataDefEntryList().iterator(); 
			while (itr.hasNext()) {
				saveList.add(itr.next());
			}


			recordDef.getDataDefEntryList().clear();
			// The first field's length is read before it is re-added, because adding it calls
			// widthChanged, which overwrites the length from the table.
			int saveFieldSize = Integer.parseInt(((Field) saveList.get(0)).getLength());
			// addRecordDefField keeps the saved Field object and its properties rather than making
			// a default one.
			addRecordDefField(saveList.get(0));
			// Check for record separator
			if (recordDef.getRecordDelimiter() != null && recordDef.getRecordDelimiter().length() > 0) {
				// A saved delimiter puts the panel in separator mode.
				rbtnRecordSeparator.setSelected(true);
				String display = DelimiterUtil.
				getDisplayCharactersFromDelimiter(recordDef.getRecordDelimiter());
				// Selecting the display form fires the listener registered above, applying the
				// separator before the remaining fields are inserted.
				cbxRecordSeparator.setSelectedItem(display);
			}

			// Each later field is inserted after the previous one at a pixel offset equal to the
			// running sum of earlier widths. With lengths 10, 5 and 8, field two goes at
			// getPixelWidth(10) and field three at getPixelWidth(10) + getPixelWidth(5).
			int lastOffset = 0;
			int offset = parserTable.getPixelWidth(saveFieldSize);
			lastOffset = offset;
			for (int i = 1;i < saveList.size();i++) {
				Field field = (Field) saveList.get(i);
				// Length read before insertion for the same reason as the first field's.
				int size = Integer.parseInt(field.getLength());
				insertRecordField(i - 1,lastOffset, field);
				lastOffset = parserTable.getPixelWidth(size) + lastOffset;
			}

		} else {
			// Empty layout: start with one default field.
			addField();
		}
		// Enter and a permanent focus loss both lead to checkRecordLength.
		txtRecordLength.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				txtRecordLength_actionPerformed(e);
			}
		});

		txtRecordLength.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent arg0) {

			}

			public void focusLost(FocusEvent arg0) {
				// Temporary focus losses, such as to a popup or another window, are ignored.
				if (!arg0.isTemporary()) {
					txtRecordLength_focusLost(arg0);
				}
			}
		});

		// With no delimiter and at least one field, length mode is selected. The length shown is
		// the byte count when fewer than RECORD_LENGTH bytes were read, so 60 bytes give 60, and
		// otherwise the layout's summed length.
		if (recordDef.getRecordDelimiter() == null || recordDef.getRecordDelimiter().length() <=0) {
			if (recordDef.getDataDefEntryList().size() > 0) {
				rbtnRecordLength.setSelected(true);
				if (readBytes < RECORD_LENGTH) {
					txtRecordLength.setText(String.valueOf(readBytes));
				} else {
					txtRecordLength.setText(String.valueOf(recordDef.getRecordDefLength(recordDef, 0)));
				}
			}
		}
	} // init

	protected void txtRecordLength_focusLost(FocusEvent e) {
		String text = ((JTextField) e.getSource()).getText();	
		checkRecordLength(text);
	}

	protected void txtRecordLength_actionPerformed(ActionEvent e) {
		String text = ((JTextField) e.getSource()).getText();
		checkRecordLength(text);
	}

	/**
	 * Acts only when the text differs from the last accepted value. recordLength takes the new
	 * text first and is then, valid or not, replaced by the table's own length, which the field
	 * shows. The property sheet is refreshed in every case unless the change came from it.
	 */
	void checkRecordLength(String text) {
		if (!(text.equals(recordLength))) {
			recordLength = text;

			int value = DataValidator.validateNumeric(this, recordLength, "Record Length");
			if (value != -1) {
				recordLengthChanged();
			}
			recordLength = new String(String.valueOf(parserTable.getRecLen()));
			txtRecordLength.setText(recordLength);
		}

		if (!propertiesFocus) updatePropertyTable(recordDef);
	}

	/**
	 * Sends the entry to the property sheet as a selection update; a null entry sends nothing.
	 */
	public void updatePropertyTable(IDataModelEntry def) {
		if (def != null) {
			SelectionChangeEvent sce;
			sce = new SelectionChangeEvent(def, parserTable, SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE);
			updateListenerManager.fireSelectionChange(sce);
		}
	}

	/**
	 * Clamps the selection to the last field when fields were removed, then shows that field.
	 */
	public void updatePropertyTable() {
		if (curSelectedColumnIndex >= recordDef.getDataDefEntryList().size()) {
			curSelectedColumnIndex = recordDef.getDataDefEntryList().size() -1;
		}
		updatePropertyTable((IDataModelEntry)recordDef.getDataDefEntryList().get(curSelectedColumnIndex));
	}

	/**
	 * Makes tableData, holding recordDef, the connector's only selected table; recordDefList is
	 * reset to the same single record.
	 */
	public void updateRecordDef() {
		recordDefList.clear();
		recordDefList.add(recordDef);
		tableData.setRecordDef(recordDef);
		connector.getSelectedTables().removeAllElements();
		
		connector.getSelectedTables().add(tableData);
	}

	 /**
	  * New fields are fixed-length, nullable, 10 characters long and parented to recordDef, named
	  * Field followed by the field count plus one and made unique by checkForDuplicates. With
	  * three fields the first candidate is Field4.
	  */
	 private Field getDefaultField() {
		Field newField = connectorSubModel.getDataModelHelper().createDefaultField();
		
		newField.setParent(recordDef);
		 String fieldName = checkForDuplicates(FIELD + (recordDef.getDataDefEntryList().size() + 1));
		newField.setName(fieldName);
		newField.setTrueName(fieldName);
		newField.setFixedLength(FixedLength_ENUM.TRUE);
		newField.setLength(DEFAULT_FIELD_LENGTH);
		newField.setNullable(Boolean_ENUM.TRUE);
		return newField;
	}

	 /**
	  * checkForDuplicates
	  * 
	  * @param name
	  * @return A check for duplicate field names
	  */
	 String checkForDuplicates(String name) {
		// Compares case-insensitively against every field; on a clash the candidate is changed and
		// checked again recursively until no field matches. Field3 taken gives Field4, Amount
		// taken gives Amount_2, and Amount_2 taken gives Amount_3 by raising the last digit.
		for (int i=0;i<recordDef.getDataDefEntryList().size();i++) {
			String fieldName = ((Field)recordDef.getDataDefEntryList().get(i)).getName();
			if (name.equalsIgnoreCase(fieldName)) {
				int idx = fieldName.lastIndexOf("_");
				int increment = 0;
				// No underscore: names made of Field plus a number get the number raised by one;
				// any other name gets _2 appended.
				if (idx == -1) {
					if (fieldName.startsWith(FIELD)) {
						String subString = fieldName.substring(FIELD.length());
						try {
							increment = Integer.parseInt(subString);
							name = name.replaceFirst(subString, String.valueOf(increment + 1)); 	
						} catch (NumberFormatException e) {
							// Not a numeric value, append a "_2"
							name = name + "_2";
						}
					} else {
						name = name +"_2";
					}
					
				} else if (idx == (fieldName.length() - 1)){
					// A name ending in an underscore gets _2 appended, so Amount_ becomes
					// Amount__2.
					name = name +"_2";
				} else {
					// If the last character is a number, increment it
					String subString = fieldName.substring(fieldName.length() - 1);
					try {
						increment = Integer.parseInt(subString);
						name = name.replaceFirst(subString, String.valueOf(increment + 1)); 	
					} catch (NumberFormatException e) {
						// Not a numeric value, append a "_2"
						name = name + "_2";
					}
					
				}
				
				// Recursively call the check method again to handle the name change
				name = checkForDuplicates(name);
				
				
			}	
		}
		return name;
	}
	 /**
	  * Resizes the parser table to its model's row width with the column listener detached, so the
	  * resize is not reported back as column changes.
	  */
	 void syncTableSize() {
		parserTable.getColumnModel().removeColumnModelListener(columnListener);
		parserTable.setTableSize(((ASCIIParserTableModel) parserTable.getModel()).
				getRowWidth());
		parserTable.getColumnModel().addColumnModelListener(columnListener);
	}

	/**
	 * Reads each column's character width from the table and stores it as that field's length and
	 * max size. Only the selected field is pushed to the field panel and, unless the change came
	 * from there, to the property sheet. Finishes by republishing the record.
	 */
	public void widthChanged() {
		parserTable.refreshWidths();
		Field fld = null;
		for (int t = 0; t < parserTable.getColumnCount(); t++) {
			fld = (Field) recordDef.getDataDefEntryList().get(t);
			fld.setLength(parserTable.getCharacterWidths().get(t).toString());
			fld.setMaxSize(fld.getLength());
			if (t == curSelectedColumnIndex) {
				if (!propertiesFocus) updatePropertyTable(fld);
				updateFieldPanel(fld);
			}
		}
		updateRecordDef();

	}

	/**
	 * True while dispatchPropertyChange runs; handlers check it so a change coming from the
	 * property sheet is not sent straight back to it.
	 */
	boolean propertiesFocus = false;
	/**
	 * Receives edits made in the property sheet. A RecordDef source replaces recordDef and applies
	 * a new name or record delimiter; a Field source is matched by OID and applies its name or
	 * type. propertiesFocus is cleared on both exits.
	 */
	public void dispatchPropertyChange(PropertyChangeEvent event, boolean add) {
		propertiesFocus = true;
		Object userObject = event.getSource();
		String propName = event.getPropertyName();
		Object propValue = event.getPropertyValue();

		if (userObject instanceof RecordDef) {
			recordDef = (RecordDef) userObject;
			if (propName.equals("Name")) {
				String newName = ((RecordDef) userObject).getName();
				// Only a name that differs from the text box is applied.
				if (!(newName.equals(getTxtLayoutName().getText()))){
					recordNameChanged(newName);
				}
			} else if (propName.equals("RecordDelimiter")) {	
				String newSep = (String) propValue;
				if (lastRecordSeparator.equals(newSep)) {
					propertiesFocus = false;
					return;
				}
				// A non-empty delimiter switches to separator mode and applies it; an empty one
				// switches to length mode and leaves the table as it is.
				if (newSep.length() > 0) {
					cbxRecordSeparator.setSelectedItem(DelimiterUtil
							.getDisplayCharactersFromDelimiter(recordDef
									.getRecordDelimiter())); 
					
						rbtnRecordSeparator.setSelected(true);
						rbtnRecordLength.setSelected(false);
						txtRecordLength.setEditable(false);
						cbxRecordSeparator.setEditable(true);
						cbxRecordSeparator.setEnabled(true);
						String recordSepDisp = (String) cbxRecordSeparator
						.getSelectedItem();
						setRecordSeparator(recordSepDisp);
					
				} else {
					rbtnRecordSeparator.setSelected(false);
					rbtnRecordLength.setSelected(true);
					txtRecordLength.setEditable(true);
					cbxRecordSeparator.setEditable(false);
					cbxRecordSeparator.setEnabled(false);

				}
			}
		} else if (userObject instanceof Field) {
			for (int i = 0; i < recordDef.getDataDefEntryList().size(); i++) {
				// Objects.equals also treats two null OIDs as a match.
				if (java.util.Objects.equals(((Field) userObject).getOID(), ((Field) recordDef.getDataDefEntryList().get(i)).getOID())) {
					if (propName.equals("Name")) {
						String newName = ((Field) recordDef.getDataDefEntryList().get(i)).getName();
						if (!(newName.equals(getTxtFieldName().getText()))) {
							// A rename needs a valid, non-empty name not used by another field;
							// otherwise the Field gets back the name shown in its column header.
							if (DataValidator.isValidName(connectorSubModel.getDataModelHelper(),
									this, newName)
									&& isDuplicateField(((Field) userObject).getOID(), newName)
									&& newName.length() > 0) {
								renameColumn(i, newName);
								getTxtFieldName().setText(newName);
								focusFieldName = newName;
							} else {
								newName = (String) parserTable.getColumnModel().getColumn(i).getHeaderValue();
								((Field) userObject).setName(newName); 
								((Field) userObject).setTrueName(newName);
							}
						}

					} else if (propName.equals("Type")) {
						// Only a changed type is pushed into the combo, whose action handler then
						// stores it on the selected field.
						FieldType_ENUM type = ((Field) recordDef.getDataDefEntryList().get(i)).getType();
						if (!(type.equals(getCbxFieldType().getSelectedItem()))) {
							getCbxFieldType().setSelectedItem(type);
						}
					}
					// Stops at the first field with a matching OID.
					break;
				}
			}
		}
		propertiesFocus = false;
	}

	/**
	 * Sets the column width from the Field's stored length, then recomputes lengths and shows the
	 * new record length. A non-numeric length throws NumberFormatException.
	 */
	public void setWidth(int changeCol) {
		String width = ((Field) recordDef.getDataDefEntryList().get(changeCol)).getLength();
		Integer intWidth = Integer.valueOf(width);
		parserTable.setWidth(changeCol, intWidth);
		widthChanged();
		txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
	}
	/**
	 * Renames field idx on the model and its header, shows the name in the field panel, and sends
	 * the selected field to the property sheet.
	 */
	public void renameField(int idx, String name) {
		((Field) recordDef.getDataDefEntryList().get(idx)).setName(name);
		((Field) recordDef.getDataDefEntryList().get(idx)).setTrueName(name);
		renameColumn(idx, name);
		getTxtFieldName().setText(name);
		if (!propertiesFocus) updatePropertyTable();
	}
	/**
	 * Header text lives on the TableColumn, so it is set there and the panel repainted.
	 */
	public void renameColumn(int idx, String name) {
		parserTable.getColumnModel().getColumn(idx).setHeaderValue(name);
		repaint();
	}

	
	/**
	 * Switches the parser table between hex and character display.
	 */
	public void showHexEvent(boolean showHex) {
		if (showHex) {
			parserTable.setHexOn();
		} else {
			parserTable.setHexOff();
		}
	}

	/**
	 * Rebuilt from the connector's selected tables on each call rather than returned as kept.
	 */
	public List<RecordDef> getRecordDefList() {
		recordDefList.clear();
		for (Iterator<MetadataEntry> itr = connector.getSelectedTables().iterator(); itr.hasNext();) {
			MetadataEntry me = itr.next();
			RecordDef recordDef = me.getRecordDef();
			recordDefList.add(recordDef);
		}
		return recordDefList;
	}

	/**
	 * Re-derives the table encoding after advanced properties change; big-endian data sets the
	 * IBM037 code page on the sub-model first.
	 */
	public void updateAdvancedProperties() {
		if ((connectorSubModel.getEndian()).equals(Endian_ENUM.BIG)) {
			//	Big endian data is read as EBCDIC
			connectorSubModel.setCodePage("IBM037");
		}
		parserTable.setCharacterEncoding((connectorSubModel.getCodePage()).toString());

	}

	/**
	 * Refreshes recordDefList from the selected tables before the connector checks the metadata.
	 */
	public boolean validateMetadata() {
		recordDefList.clear();
		for (Iterator<MetadataEntry> itr = connector.getSelectedTables().iterator(); itr.hasNext();) {
			MetadataEntry me = itr.next();
			RecordDef recordDef = me.getRecordDef();
			recordDefList.add(recordDef);
		}
		return connector.validateMetadata();
	}

	private JButton getBtnClearFields() {
		if (btnClearFields == null) {
			btnClearFields = new JButton();
			btnClearFields.setPreferredSize(new java.awt.Dimension(100, 20));
			btnClearFields.setMaximumSize(new java.awt.Dimension(100, 20));
			btnClearFields.setMinimumSize(new java.awt.Dimension(100, 20));
			btnClearFields.setText("Clear Fields");
			btnClearFields.setToolTipText("Click to clear all fields");
			btnClearFields.setMargin(new Insets(2, 2, 2, 2));
			btnClearFields.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					btnClearFields_actionPerformed(e); 	 }     });
		}
		return btnClearFields;
	}

	/**
	 * Calls removeField(0) once per field. removeField keeps the last column, so the field that
	 * was last remains and is renamed Field1. With 4 fields, 3 are removed and the fourth call
	 * does nothing.
	 */
	protected void btnClearFields_actionPerformed(ActionEvent e) {
		int list = recordDef.getDataDefEntryList().size();
		int index = 0;
		for (int i=0; i <list; i++ ) {
			removeField(index);
		}
		renameField(index, FIELD + 1);
	}
	// Ruler processing
	byte[] ruler;

	/**
	 * Fills ruler with one byte per character column: a dot by default, a bar at every fifth
	 * column, and at every tenth the column number starting in that column. For size 25 this gives
	 * ....|....10...|....20.... and the final column is never marked.
	 */
	public void createRuler(int size, int carat) {

		int rowWidth = size;
		ruler = new byte[rowWidth];
		char filler = '.' ;//.
		char kerf = '|';//|
		int count = 0;
		int i = 0;
		int j = 0;

		for (i = 0; i < rowWidth; i++) {
			int x = i + 1;
			if (i == 0) {
				ruler[i] = (byte) filler;
				continue;
			}
			// x is the 1-based column; its digits are written from index i onward, and i then
			// skips past the extra digits so they are not overwritten.
			if (x % 10 == 0 && x < rowWidth) {
				String value = String.valueOf(i + 1);
				byte[] bValue = value.getBytes();
				count= 0;
				for (j = 0; j < value.length(); j++) {
					// Digits that would run past the row are dropped.
					if (i + j < rowWidth) {
						ruler[i + j] = bValue[j];
					}
					count++;
				}
				i = i + count - 1;
			} else {
				if (x % 5 == 0 && x < rowWidth) {
					ruler[i] = (byte) kerf;
				} else {
					ruler[i] = (byte) filler;
				}
			}
		}
	}

	// Renderer for the ruler cells
	DefaultTableCellRenderer RULER = new DefaultTableCellRenderer();   

	/**
	 * Ruler on row 0, parser header on row 1 and the table on row 2; the header is added by hand
	 * because the table is not itself the viewport view of a scroll pane.
	 */
	private JPanel getPnlDisplay() {
		if (pnlDisplay == null) {
			pnlDisplay = new JPanel();
			GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints5 = new GridBagConstraints();
			consGridBagConstraints4.weightx = 1.0;
			consGridBagConstraints4.weighty = 1.0;
			consGridBagConstraints4.fill = GridBagConstraints.NONE;
			consGridBagConstraints4.gridx = 0;
			consGridBagConstraints4.gridy = 2;
			consGridBagConstraints3.weightx = 0.0;
			consGridBagConstraints3.weighty = 0.0;
			consGridBagConstraints3.fill = GridBagConstraints.NONE;
			consGridBagConstraints3.gridx = 0;
			consGridBagConstraints3.gridy = 0;
			consGridBagConstraints5.weightx = 0.0;
			consGridBagConstraints5.weighty = 0.0;
			consGridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints5.gridx = 0;
			consGridBagConstraints5.gridy = 1;

			consGridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
			pnlDisplay.setLayout(new GridBagLayout());
			pnlDisplay.add(rulerTable, consGridBagConstraints3);
			pnlDisplay.add(parserTable, consGridBagConstraints4);
			pnlDisplay.add(parserTable.getTableHeader(), consGridBagConstraints5);

		}
		return pnlDisplay;
	}
	/**
	 * This method initializes cbxFieldType
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getCbxFieldType() {
		if (cbxFieldType == null) {
			// Only these five types are offered in the combo.
			Object[] typeValues = {FieldType_ENUM.STRING, FieldType_ENUM.INTEGER, FieldType_ENUM.DECIMAL, FieldType_ENUM.PACKED, FieldType_ENUM.FLOAT};	
			cbxFieldType = new JComboBox();
			for (int i=0; i < typeValues.length; i++) {
				cbxFieldType.addItem(typeValues[i]);
			}
			cbxFieldType.setPreferredSize(new java.awt.Dimension(95, 20));
			cbxFieldType.setMaximumSize(new java.awt.Dimension(95, 20));
			cbxFieldType.setMinimumSize(new java.awt.Dimension(95, 20));
			cbxFieldType.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					cbxFieldType_actionPerformed(e); 	 }     });
		}
		return cbxFieldType;
	}

	/**
	 * Stores the chosen type on the selected field and sets its encoding and binary flag: DISPLAY
	 * and not binary for character and numeric display types, BINARY and binary for BLOB, date and
	 * time types, NUMERIC and not binary for PACKED.
	 */
	protected void cbxFieldType_actionPerformed(ActionEvent e) {
		FieldType_ENUM type = (FieldType_ENUM) cbxFieldType.getSelectedItem();
		((Field) recordDef.getDataDefEntryList().get(curSelectedColumnIndex)).setType(type);
		if (type.equals(FieldType_ENUM.DECIMAL)
				|| type.equals(FieldType_ENUM.FLOAT)
				|| type.equals(FieldType_ENUM.INTEGER)
				|| type.equals(FieldType_ENUM.STRING)
				|| type.equals(FieldType_ENUM.BOOLEAN)
				|| type.equals(FieldType_ENUM.CLOB)
				|| type.equals(FieldType_ENUM.XML)) {

			((Field) recordDef.getDataDefEntryList().get(
					curSelectedColumnIndex)).setDataTypeEncoding(
							Encoding_ENUM.DISPLAY);
			((Field) recordDef.getDataDefEntryList().get(
					curSelectedColumnIndex)).setBinary(Boolean_ENUM.FALSE);
		} else if (type.equals(FieldType_ENUM.BLOB)
				|| type.equals(FieldType_ENUM.DATE)
				|| type.equals(FieldType_ENUM.TIME)
				|| type.equals(FieldType_ENUM.TIMESTAMP)) {
			((Field) recordDef.getDataDefEntryList().get(
					curSelectedColumnIndex)).setDataTypeEncoding(
							Encoding_ENUM.BINARY);
			((Field) recordDef.getDataDefEntryList().get(
					curSelectedColumnIndex)).setBinary(Boolean_ENUM.TRUE);
		} else if (type.equals(FieldType_ENUM.PACKED)) {
			((Field) recordDef.getDataDefEntryList().get(
					curSelectedColumnIndex)).setDataTypeEncoding(
							Encoding_ENUM.NUMERIC);
			((Field) recordDef.getDataDefEntryList().get(
					curSelectedColumnIndex)).setBinary(Boolean_ENUM.FALSE);
		}
		// Skips the property sheet when the type came from it.
		if (!propertiesFocus) updatePropertyTable();
	}

	/**
	 * Shows a field's name, length and type; setting the type combo fires its action handler as
	 * well.
	 */
	void updateFieldPanel(Field field) {
		getTxtFieldName().setText(field.getName());
		getTxtFieldLength().setText(field.getLength());
		getCbxFieldType().setSelectedItem(field.getType());
	}
	/**
	 * This method initializes lblLayoutName
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblLayoutName() {
		if (lblLayoutName == null) {
			lblLayoutName = new JLabel();
			lblLayoutName.setText("Layout Name:");
		}
		return lblLayoutName;
	}
	/**
	 * This method initializes txtLayoutName
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtLayoutName() {
		if (txtLayoutName == null) {
			txtLayoutName = new JTextField();
			txtLayoutName.setPreferredSize(new java.awt.Dimension(150, 20));
			txtLayoutName
			.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					txtLayoutName_actionPerformed(e);
				}
			});

			txtLayoutName.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					if (!e.isTemporary()) {
						txtLayoutName_focusLost(e);
					}
				}
				public void focusGained(FocusEvent e) {
					txtLayoutName_focusGained(e);
				}
			});

			// Set here so currentTableName is non-null before any name handler compares against
			// it.
			txtLayoutName.setText(NEW_LAYOUT);
			currentTableName = NEW_LAYOUT;
			txtLayoutName.setMinimumSize(new java.awt.Dimension(120, 20));

		}
		return txtLayoutName;
	}

	/**
	 * A permanent focus loss with changed text applies the name, as Enter does.
	 */
	protected void txtLayoutName_focusLost(FocusEvent e) {
		String text = ((JTextField) e.getSource()).getText();	
		if (!(currentTableName.equals(text))) {
			recordNameChanged(text);
		}
	} // txtLayoutName_focusLost

	/**
	 * Focusing the layout name shows the record, not a field, in the property sheet.
	 */
	protected void txtLayoutName_focusGained(FocusEvent e) {
		updatePropertyTable(recordDef);
	}
	/**
	 * This method initializes rbtnRecordLength
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnRecordLength() {
		if (rbtnRecordLength == null) {
			rbtnRecordLength = new JRadioButton();
			rbtnRecordLength.setText("Length");	
			rbtnRecordLength.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					rbtnRecordLength_itemStateChanged(e);
				}
			});
			btngrpSplitPanel.add(rbtnRecordLength);
		}
		return rbtnRecordLength;
	}
	/**
	 * This method initializes txtRecordLength
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtRecordLength() {
		if (txtRecordLength == null) {
			txtRecordLength = new JTextField();
			txtRecordLength.setPreferredSize(new java.awt.Dimension(80, 20));
			txtRecordLength.setMaximumSize(new java.awt.Dimension(80, 20));
			txtRecordLength.setMinimumSize(new java.awt.Dimension(80, 20));

		}
		return txtRecordLength;
	}
	/**
	 * This method initializes rbtnRecordSeparator
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnRecordSeparator() {
		if (rbtnRecordSeparator == null) {
			rbtnRecordSeparator = new JRadioButton();
			rbtnRecordSeparator.setText("Separator");	
			rbtnRecordSeparator.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					rbtnRecordSeparator_itemStateChanged(e);

				}
			});
			btngrpSplitPanel.add(rbtnRecordSeparator);
		}
		return rbtnRecordSeparator;
	}
	/**
	 * This method initializes cbxRecordSeparator
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getCbxRecordSeparator() {
		if (cbxRecordSeparator == null) {
			cbxRecordSeparator = new JComboBox();
			// Filled from DelimiterUtil's record separator list; setRecordSeparator can append
			// more.
			Vector<String> values = DelimiterUtil.getRecordSeparatorVector();
			Iterator<String> iter = values.iterator();
			while (iter.hasNext()) {
				cbxRecordSeparator.addItem(iter.next());
			}
			cbxRecordSeparator.setPreferredSize(new java.awt.Dimension(60, 20));
			cbxRecordSeparator.setMaximumSize(new java.awt.Dimension(75, 20));
			cbxRecordSeparator.setMinimumSize(new java.awt.Dimension(60, 20));
		}
		return cbxRecordSeparator;
	}
	/**
	 * This method initializes pnlFieldPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlFieldPanel() {
		// Field box: name label and box on the left with Clear Fields to their right, then length
		// and type labels with their inputs below.
		if (pnlFieldPanel == null) {
			pnlFieldPanel = new JPanel();
			GridBagConstraints consGridBagConstraints17 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints19 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints18 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints20 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints211 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints221 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints23 = new GridBagConstraints();
			consGridBagConstraints221.gridx = 0;
			consGridBagConstraints221.gridy = 2;
			consGridBagConstraints221.anchor = GridBagConstraints.SOUTHWEST;
			consGridBagConstraints211.gridx = 0;
			consGridBagConstraints211.gridy = 0;
			consGridBagConstraints211.anchor = GridBagConstraints.SOUTHWEST;			
			consGridBagConstraints23.gridx = 1;
			consGridBagConstraints23.gridy = 2;
			consGridBagConstraints23.anchor = GridBagConstraints.SOUTHWEST;
			consGridBagConstraints17.gridx = 2;
			consGridBagConstraints17.gridy = 1;
			consGridBagConstraints20.gridx = 1;
			consGridBagConstraints20.gridy = 3;
			consGridBagConstraints20.weightx = 0;
			consGridBagConstraints20.fill = GridBagConstraints.NONE;
			consGridBagConstraints20.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints20.insets = new Insets(0, 10, 10, 0);
			consGridBagConstraints19.weightx = 0.0;
			consGridBagConstraints19.fill = GridBagConstraints.NONE;
			consGridBagConstraints19.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints19.gridx = 0;
			consGridBagConstraints19.gridy = 3;
			consGridBagConstraints18.weightx = 0.0;
			consGridBagConstraints18.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints18.gridx = 0;
			consGridBagConstraints18.gridy = 1;
			consGridBagConstraints18.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints18.insets = new Insets(0, 5, 5, 0);
			consGridBagConstraints221.insets = new Insets(0, 5, 0, 0);
			consGridBagConstraints17.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints17.gridheight = 1;
			consGridBagConstraints17.insets = new Insets(0, 5, 0, 5);
			consGridBagConstraints211.insets = new Insets(0, 5, 0, 0);
			consGridBagConstraints211.gridwidth = 2;
			consGridBagConstraints19.insets = new Insets(0, 5, 10, 0);
			consGridBagConstraints23.insets = new Insets(0, 10, 0, 50);

			pnlFieldPanel.setLayout(new GridBagLayout());
			pnlFieldPanel.setBorder(BorderFactory.createTitledBorder(
					null, "Field",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, null, null));
			pnlFieldPanel.setMinimumSize(new java.awt.Dimension(250, 82));
			pnlFieldPanel.setPreferredSize(new java.awt.Dimension(300, 93));
			consGridBagConstraints18.gridwidth = 2;
			consGridBagConstraints23.weightx = 0.0;
			consGridBagConstraints17.weightx = 1.0;
			pnlFieldPanel.add(getBtnClearFields(), consGridBagConstraints17);
			pnlFieldPanel.add(getTxtFieldName(), consGridBagConstraints18);
			pnlFieldPanel.add(getCbxFieldType(), consGridBagConstraints20);
			pnlFieldPanel.add(getLblFieldName(), consGridBagConstraints211);
			pnlFieldPanel.add(getLblFieldLength(), consGridBagConstraints221);
			pnlFieldPanel.add(getLblFieldType(), consGridBagConstraints23);
			pnlFieldPanel.add(getTxtFieldLength(), consGridBagConstraints19);

		}
		return pnlFieldPanel;
	}
	/**
	 * This method initializes lblFieldName
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblFieldName() {
		if (lblFieldName == null) {
			lblFieldName = new JLabel();
			lblFieldName.setText("Name:");
		}
		return lblFieldName;
	}
	/**
	 * This method initializes lblFieldLength
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblFieldLength() {
		if (lblFieldLength == null) {
			lblFieldLength = new JLabel();
			lblFieldLength.setText("Length:");
		}
		return lblFieldLength;
	}
	/**
	 * This method initializes lblFieldType
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblFieldType() {
		if (lblFieldType == null) {
			lblFieldType = new JLabel();
			lblFieldType.setText("Type:");
		}
		return lblFieldType;
	}
	/**
	 * This method initializes txtFieldName
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtFieldName() {
		if (txtFieldName == null) {
			txtFieldName = new JTextField();
			txtFieldName.setPreferredSize(new java.awt.Dimension(250, 20));
			txtFieldName.setMinimumSize(new java.awt.Dimension(130, 20));
			txtFieldName.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					txtFieldName_actionPerformed(e);
				}
			});

			txtFieldName.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					if (!e.isTemporary()) {
						txtFieldName_focusLost(e);
					}
				}
				public void focusGained(FocusEvent e) {
					txtFieldName_focusGained(e);     
				}

			});
		}
		return txtFieldName;
	}

	/**
	 * Remembers the name on entry and shows the selected field in the property sheet.
	 */
	protected void txtFieldName_focusGained(FocusEvent e) {
		focusFieldName = txtFieldName.getText();
		updatePropertyTable();
	}

	/**
	 * A permanent focus loss applies the name only if it changed since focus was gained.
	 */
	protected void txtFieldName_focusLost(FocusEvent e) {
		String text = ((JTextField) e.getSource()).getText();
		if  (!text.equals(focusFieldName)) {
			fieldNameChanged(text);
		}
	}

	protected void txtFieldName_actionPerformed(ActionEvent e) {
		String text = ((JTextField) e.getSource()).getText();
		if  (!text.equals(focusFieldName)) {
			fieldNameChanged(text);
		}
	}

	/**
	 * Renames the selected field when DataValidator accepts the name, its duplicate check passes
	 * and the name is non-empty; otherwise the box goes back to the column header's text, which
	 * holds the current name.
	 */
	void fieldNameChanged(String newName) {
		if (DataValidator.isValidName(connectorSubModel.getDataModelHelper(), this, newName)
				&& DataValidator.isDuplicateField(this, recordDef.getDataDefEntryList(), newName)
				&& newName.length() > 0) {

			((Field) recordDef.getDataDefEntryList().get(
					curSelectedColumnIndex)).setName(newName);
			((Field) recordDef.getDataDefEntryList().get(
					curSelectedColumnIndex)).setTrueName(newName);
			renameColumn(curSelectedColumnIndex, newName);
			// The accepted name becomes the baseline for later change checks.
			focusFieldName = txtFieldName.getText();
			if (!propertiesFocus) updatePropertyTable();
		} else {
			txtFieldName.setText((String) parserTable.getColumnModel().getColumn(curSelectedColumnIndex).getHeaderValue());
		}
	}
	/**
	 * This method initializes txtFieldLength
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtFieldLength() {
		if (txtFieldLength == null) {
			txtFieldLength = new JTextField();
			txtFieldLength.setPreferredSize(new java.awt.Dimension(80, 20));
			txtFieldLength.setMinimumSize(new java.awt.Dimension(80, 20));
			txtFieldLength.setMaximumSize(new java.awt.Dimension(80, 20));
			txtFieldLength.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					txtFieldLength_actionPerformed(e);

				}
			});
			txtFieldLength.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					if (!e.isTemporary()) {
						txtFieldLength_focusLost(e);
					}
				}
				public void focusGained(FocusEvent e) {
					txtFieldLength_focusGained(e);   

				}
			});

		}
		return txtFieldLength;
	}

	/**
	 * Applies the typed length on a permanent focus loss if it differs from the value at focus
	 * gain.
	 */
	protected void txtFieldLength_focusLost(FocusEvent e) {
		String size = ((JTextField) e.getSource()).getText();
		if (!size.equals(savedLength)) {
			fieldLengthChanged(size);
		}
	}

	/**
	 * Converts the typed character count to pixels, sets it as the selected column's width on both
	 * tables, and lets widthChanged read the resulting character widths back into the fields. An
	 * invalid entry gives 75 pixels.
	 */
	void fieldLengthChanged(String size) {
		TableColumn column = parserTable.getColumnModel().getColumn(curSelectedColumnIndex);
		// Marks the column as the one being resized, as a header drag would, before its width is
		// set.
		parserTable.getTableHeader().setResizingColumn(column);		
		int pixSize = DEFAULT_FIELD_WIDTH;
		int value = DataValidator.validateNumeric(this, size, "Field Length");
		if (value != -1) { 
			pixSize = parserTable.getPixelWidth(value);
		}
		((ASCIIParserTableColumn) column).setWidth(pixSize);
		widthChanged(); 
		resizeRuler(pixSize);
	}

	/**
	 * Gives the ruler column at the selected index the same pixel width, marking it as resizing
	 * first as for the parser column.
	 */
	void resizeRuler(int pixSize) {
		
		TableColumn rulerColumn = 
			rulerTable.getColumnModel().getColumn(curSelectedColumnIndex);
		rulerTable.getTableHeader().setResizingColumn(rulerColumn);
		((ASCIIParserTableColumn) rulerColumn).setWidth(pixSize);
	}

	protected void txtFieldLength_actionPerformed(ActionEvent e) {
		String size = ((JTextField) e.getSource()).getText();
		if (!size.equals(savedLength)) {
			fieldLengthChanged(size);
		}
	}

	/**
	 * Baseline for the change check in the length handlers.
	 */
	protected void txtFieldLength_focusGained(java.awt.event.FocusEvent e) {
		savedLength = txtFieldLength.getText();

	}      

	/**
	 * Regenerates the ruler bytes for the parser's current row width, loads them into the ruler
	 * model with readData(0) and resizes the ruler table.
	 */
	void updateRuler() {
		int rowWidth = parserModel.getRowWidth();
		createRuler(rowWidth, 0);
		rulerModel.resetData(ruler, rowWidth);
		rulerModel.readData(0);
		refreshRuler();
	}
	
	void removeRulerColumn(int index) {
		rulerTable.removeColumn(index);
		refreshRuler();
	}
	
	/**
	 * Same detach, resize and reattach pattern as syncTableSize, applied to the ruler, followed by
	 * a width refresh.
	 */
	void refreshRuler() {
		rulerTable.getColumnModel().removeColumnModelListener(rulerColumnListener);
		rulerTable.setTableSize(((ASCIIParserTableModel) rulerTable.getModel()).
				getRowWidth());
		rulerTable.getColumnModel().addColumnModelListener(rulerColumnListener);
		rulerTable.refreshWidths();
	}

	/**
	 * Re-adds a saved Field during init, reparenting it and appending it to the layout, the parser
	 * table and the ruler.
	 */
	private void addRecordDefField(Object field) {
		Field newField = (Field)field;
		newField.setParent(recordDef);
		recordDef.getDataDefEntryList().add(newField); 
		parserTable.addColumn(newField.getName());
		syncTableSize();
		txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
		widthChanged();
		rulerTable.addColumn(newField.getName());
		refreshRuler();
	}

	/**
	 * Re-inserts a saved Field after index at the given pixel offset, giving table and ruler the
	 * same offset; init uses it to replay layouts.
	 */
	public void insertRecordField(int index, int pixelOffset, Field field) {
		// DataDefEntry
		
		recordDef.getDataDefEntryList().add(index + 1, field);
		// Table
		parserTable.addColumnAfterIndex(field.getName(), index, pixelOffset);
		syncTableSize();
		txtRecordLength.setText(String.valueOf(parserTable.getRecLen()));
		widthChanged();

		// Ruler
		rulerTable.addColumnAfterIndex(field.getName(), index, pixelOffset);
		refreshRuler();
	}

	/**
	 * Opens the advanced properties, then re-applies the record length from the text field, which
	 * also clears any record delimiter.
	 */
	public void showAdvancedProperties() {
		menu.advancedProperties_actionPerformed();
		recordLengthChanged();
	}

	public void treeTableUpdate() {
		
	}
	
	public void updateRecords() {
		
	}
	
	/**
	 * Property changes are received only while the panel is on screen; addNotify and removeNotify
	 * pair the registration.
	 */
	public void addNotify() {
		updateListenerManager.addPropertyChangeListener(this);		
		super.addNotify();
	}

	public void removeNotify() {
		updateListenerManager.removePropertyChangeListener(this);		
		super.removeNotify();
	}
	
	/**
	 * Returns false after warning the user when a field with a different OID already uses the
	 * name, ignoring case; returns true otherwise.
	 */
	boolean isDuplicateField(String OID, String newName) {
		for (Iterator<IDataDefEntry> itr = recordDef.getDataDefEntryList().iterator(); itr.hasNext();) {
			Field field = (Field) itr.next();
			if (!field.getOID().equals(OID)) { 
				String name = field.getName();
				if (name.equalsIgnoreCase(newName)) {
					CWOptionPane.showMessageDialog(this, 81106, null, 2, CWDataConnectorException.getResourceBundle());
					return false;
				}
			}
		}
		return true;
	}
	
}
