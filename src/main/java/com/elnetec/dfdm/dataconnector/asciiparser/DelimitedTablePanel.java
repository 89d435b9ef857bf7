/*
 * Shows a preview of a delimited file as a table whose column headers the user can rename, and
 * turns the column names and numeric-field choices into the model's meta field list. The
 * constructor calls init, which builds the table, loads the raw data, guesses the separators from
 * it, takes column names from any meta fields the model already has, and fills the table through
 * updateTable. A header edit goes through previewTableHeader_updateName, which makes the name
 * unique, stores the names with setColNames and copies them onto the existing meta fields. Widths
 * the user drags are captured on mouse release into resizedWidths, and later updateTable calls
 * reapply them while the column count stays the same.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FloatMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.dataconnector.DelimitedFileDataConnector;
import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.uisupport.CWEditableTableHeader;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.util.asciiparser.DelimitedParserPanel;
import com.elnetec.dfdm.util.asciiparser.FieldHeaderRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

public class DelimitedTablePanel extends DelimitedParserPanel {
	private static final long serialVersionUID = 1L;

	CWTable previewTable;
	CWTableModel previewTableModel;

	/**
	 * Holds the last column-selection event, set by the listener added in createPreviewTable.
	 */
	ListSelectionEvent listSelectionEvent = null;

	private JScrollPane scrLowerPanel = null;

	// Font metrics and bounds,
	final int CHAR_WIDTH = 7; // default character width = 7pixels
	final int CELLPAD = 3; // default cell margin = 3;
	final int MAX_CHARS = 75; // default maximum field width
	/**
	 * This is used directly as a pixel count, not passed through getPixelWidth, so a column with
	 * no meta field gets 75 pixels.
	 */
	final int DEFAULT_PIXEL_WIDTH = MAX_CHARS; // default field width

	public DelimitedTablePanel(DelimitedFileDataConnector ct) {
		super(ct);
		getTxtName().setInputVerifier(new CWNameVerifier(false, false, this));

		// init must run before the mouse listeners are attached, because createPreviewTable inside
		// it is what creates previewTable and its header.
		init();
		addControlActionListeners();
		initMouseListener(this);
		initMouseListener(getScrLowerPanel());
		initMouseListener(previewTable);
		initMouseListener(previewTable.getTableHeader());
		refreshPanel();
	}

	void init() {
		// Create the preview table
		createPreviewTable();

		// Get the raw data from the pre-view source file:
		// Initialize the original columns order
		try {
			initRawData();
		} catch (CWException e) {
			e.printStackTrace();
		}
		discoverDelimiters();
		refreshFileData();

		Vector<String> columnNames = new Vector<String>();
		// When the model has no meta fields yet, the column names already set on the panel are
		// kept.
		if (model.getDelimitedFileMetaRecord().getMetafieldList().size() > 0) {
			Iterator<BaseMetaField> itr = model
					.getDelimitedFileMetaRecord().getMetafieldList().iterator();
			while (itr.hasNext()) {
				BaseMetaField obj = itr.next();
				columnNames.add(obj.getFieldName());
			}
			setColNames(columnNames);
		}
		
		// Update the preview table header and data
		updateTable();

		// The scroll pane goes into the base panel's layout with its grid bag constraints, and the
		// table is then placed in the pane's viewport.
		add(getScrLowerPanel(), consGridBagConstraints18);
		getScrLowerPanel().getViewport().add(previewTable);
	}

	/**
	 * For each column name, picks the field type from getNumericFields, where element 0 of each
	 * entry is the column index as a string and element 1 is a FieldType_ENUM. INTEGER gives an
	 * IntegerMetaField, FLOAT gives a FloatMetaField, and any other type or no entry gives a
	 * StringMetaField. The new list then replaces the model's meta field list.
	 */
	public void buildMetaFieldList() {
		List<BaseMetaField> metaFldLst = new ArrayList<BaseMetaField>();
		setDuplicateCount(1);
		Vector<Object> item = null;
		int position = -1;
		FieldType_ENUM type = null;
		BaseMetaField field = null;

		Vector<String> columnNames = getColNames();

		for (int i = 0; i < columnNames.size(); i++) {
			field = null;
			for (int j = 0; j < getNumericFields().size(); j++) {
				item = getNumericFields()
						.get(j);
				// Example: the entry {"2", FLOAT} makes the column at index 2 a FloatMetaField. A
				// non-numeric string here throws NumberFormatException.
				position = Integer.parseInt((String) item.get(0));
				if (i == position) {
					type = (FieldType_ENUM) item.get(1);
					if (type.equals(FieldType_ENUM.INTEGER)) {
						field = new IntegerMetaField();
					} else if (type.equals(FieldType_ENUM.FLOAT)) {
						field = new FloatMetaField();
					}
				}
			}
			if (field == null) {
				field = new StringMetaField();
			}
			String colName = columnNames.get(i).toString();
			// Each name is checked against the fields already added to metaFldLst and written back
			// into the name vector before it is set on the field.
			columnNames.set(i, generateValidFieldName(metaFldLst, colName));
			field.setFieldName(columnNames.get(i).toString());
			metaFldLst.add(field);
		}
		model.set_metaFieldList(metaFldLst);
	}

	/**
	 * Creates the scroll pane on first use, so every caller gets the same instance.
	 */
	private JScrollPane getScrLowerPanel() {
		if (scrLowerPanel == null) {
			scrLowerPanel = new JScrollPane();
		}
		return scrLowerPanel;
	}

	/**
	 * Update the modified column header name
	 * 
	 * @param value
	 *            Object - The new header name
	 * @param col
	 *            the index of the edited column
	 */
	private void previewTableHeader_updateName(Object value, int col) {
		// Non-String values are ignored. The names are read from the live headers, so the edited
		// column still holds its old name while the new one is checked.
		if (value instanceof String) {
			Vector<String> colNames = new Vector<String>();
			for (int i = 0; i < previewTable.getColumnModel().getColumnCount(); i++) {
				colNames.add((String) previewTable.getColumnModel()
						.getColumn(i).getHeaderValue());
			}
			// The duplicate counter is reset before generateValidFieldName is called, as
			// buildMetaFieldList also does.
			setDuplicateCount(1);
			// Check for uniqueness
			value = generateValidFieldName(colNames, value.toString());
			// Update the header
			previewTable.getColumnModel().getColumn(col).setHeaderValue(value);
			// update CoumnNames array
			colNames.set(col, (String) value);

			setColNames(colNames);

			// Update the vector holding the col names
			updateFieldNames();
		}
		return;
	}

	private void createPreviewTable() {
		// Create Preview Table
		previewTableModel = new CWTableModel() {
			private static final long serialVersionUID = 1L;

			// Cells are read-only in both the model and the table, so the only editing path is the
			// header.
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		previewTable = new CWTable(previewTableModel) {
			private static final long serialVersionUID = 1L;

			public String getToolTipText(MouseEvent me) {
				return "Click the table column to display Properties.";
			}

			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};
		TableColumnModel columnModel = previewTable.getColumnModel();
		previewTable.setTableHeader(new CWEditableTableHeader(columnModel) {
			private static final long serialVersionUID = 1L;

			// A changed name is committed only when it differs from the current header. Once an
			// editor exists, it is removed either way.
			public void editingStopped(ChangeEvent e) {
				// Take in the new value
				TableCellEditor editor = getCellEditor();
				if (editor != null) {
					Object value = editor.getCellEditorValue();
					// Get the column index
					int index = getEditingColumn();
					// Ensure the new value is different than the old
					if (!(this.columnModel.getColumn(index).getHeaderValue())
							.equals(value)) {
						previewTableHeader_updateName(value, index);
					}
					removeEditor();
				}
			}
		});
		previewTable.getTableHeader()
				.setDefaultRenderer(new FieldHeaderRenderer());
		previewTable.setCellSelectionEnabled(true);
		previewTable.setColumnSelectionAllowed(true);
		// Turn off the column reordering
		previewTable.getTableHeader().setReorderingAllowed(false);
		// Set the previewTable to use no resize mode
		previewTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Set to multiple interval selection model on the previewTable
		previewTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Set the previewTable's column selection model
		ListSelectionModel colSM = previewTable.getColumnModel()
				.getSelectionModel();
		// Each column-selection change is stored and then forwarded to previewTable_valueChanged.
		colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent lse) {
				listSelectionEvent = lse;
				previewTable_valueChanged(lse);
			}
		});
		JTableHeader header = previewTable.getTableHeader();
		header.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				previewTable_MousePressed(me);
			}

			public void mouseReleased(MouseEvent me) {
				previewTable_MouseReleased(me);
			}
		});
	}

	/**
	 * Set on mouse press when the header reports a column being resized, and cleared on release
	 * after the widths are captured.
	 */
	boolean resize = false;

	protected void previewTable_MouseReleased(MouseEvent me) {
		if (resize) {
			TableColumnModel columnSettings = previewTable.getColumnModel();
			int columnCount = columnSettings.getColumnCount();
			// Takes a snapshot of every column's width after a drag, so updateTable can restore
			// them. The selection is cleared on every release.
			resizedWidths = new int[columnCount];
			for (int i = 0; i < columnCount; i++) {
				resizedWidths[i] = columnSettings.getColumn(i).getWidth();
			}
			resize = false;
		}
		previewTable.clearSelection();
	}

	int curSelectedColumnIndex;

	protected void previewTable_MousePressed(MouseEvent me) {

		int column = previewTable.columnAtPoint(me.getPoint());
		// process
		if (column < 0) {
			return;
		}
		curSelectedColumnIndex = column;

		if (previewTable.getTableHeader().getResizingColumn() != null) {
			resize = true;
		}

	}

	/**
	 * Starts empty, so it matches no non-zero column count until the user first resizes a column.
	 */
	int[] resizedWidths = new int[0];

	public void updateTable() {
		if (previewTable == null) {
			return;
		}

		TableColumnModel columnSettings = previewTable.getColumnModel();
		int originalColumnCount = columnSettings.getColumnCount();
		int[] columnWidths = new int[originalColumnCount];

		for (int i = 0; i < originalColumnCount; i++)
			columnWidths[i] = columnSettings.getColumn(i).getWidth();

		Vector<String> columns = getColNames();

		// Replaces both the rows and the columns, so the column model is read again before widths
		// are set.
		previewTableModel.setDataVector(getTableData(), columns);

		columnSettings = previewTable.getColumnModel();

		// Adjust the field sizing:
		int newColumnCount = columnSettings.getColumnCount();
		columnWidths = new int[newColumnCount];

		// Example: a field size of 10 named "Amount" gives 10*7+3 = 73 pixels. If the user had
		// dragged that column to 120 and the column count is unchanged, 120 is used instead.
		for (int i = 0; i < newColumnCount && columnWidths.length > 0; i++) {
			int width = getFieldSize(i, columnWidths[i]);
			if (width == 0) {
				width = DEFAULT_PIXEL_WIDTH;
			}
			if ((resizedWidths.length == columnWidths.length)
					&& (resizedWidths[i] != width)) {
				width = resizedWidths[i];
			}
			columnWidths[i] = width;
			columnSettings.getColumn(i).setPreferredWidth(columnWidths[i]);
		}
		// Update the table with the CWEditableTableHeader
		CWEditableTableHeader edtHeader = (CWEditableTableHeader) previewTable
				.getTableHeader();
		edtHeader.recreateTableColumn(columnSettings);
		// Redraw the preview table
		previewTable.doLayout();
		previewTable.validate();
		previewTable.repaint();
	}

	/**
	 * Returns 0 when no meta field exists at this index. Otherwise the field size is capped at 75
	 * characters and raised to the name length plus one when the name is as long or longer.
	 * Example: a size of 12 named "CustomerIdentifier" (18 characters) becomes 19, which gives
	 * 19*7+3 = 136 pixels.
	 */
	int getFieldSize(int column, int width) {
		if (model.getDelimitedFileMetaRecord().getMetafieldList().size() > column) {
			int maxSize = model
					.getDelimitedFileMetaRecord().getMetafieldList().get(column).getFieldSize();
			String columnName = previewTable.getColumnName(column);

			if (maxSize > MAX_CHARS) {
				maxSize = MAX_CHARS;
			} // Cap the number of characters

			// Added 1 character to the min size so that it doesn't crowd
			// the edge of the cell
			if (maxSize <= columnName.length()) {
				maxSize = columnName.length() + 1;
			}
			return getPixelWidth(maxSize);
		}
		return 0;
	}

	public int getPixelWidth(int charWidth) {
		int pixelWidth = 0;

		// Example: 20 characters gives 20*7+3 = 143 pixels.
		pixelWidth = (charWidth * CHAR_WIDTH) + CELLPAD;

		return pixelWidth;
	}

	protected void popupMenu_mouseClicked(MouseEvent me,
			JPopupMenu metadataPopupMenu) {
		// Display the popupMenu
		metadataPopupMenu.show(me.getComponent(), me.getX(), me.getY());
	}

	void previewTable_valueChanged(ListSelectionEvent lse) {
	}

	public void checkNavigationButtonStatus() {
	}

	public void refreshPanel() {
	}

	public void updateFieldNames() {
		Vector<String> columnNames = getColNames();
		Iterator<BaseMetaField> iter = model
				.getDelimitedFileMetaRecord().getMetafieldList().iterator();

		// Names are copied by position and stop at the shorter of the two lists, so extra names or
		// fields are left unchanged.
		for (int i = 0; iter.hasNext() && i < columnNames.size(); i++) {
			BaseMetaField field = iter.next();
			field.setFieldName(columnNames.get(i).toString());
		}
	}

	public void valueChanged(BaseMetaField field) {
	}

	public void discoverDelimiters() {
		String fileData = null;
		try {
			// Decodes the raw bytes with the model's code page name. If the platform does not
			// support that name, the platform default charset is used.
			fileData = new String(getRawData(), model.getCodePage().toString());
		} catch (UnsupportedEncodingException e) {
			fileData = new String(getRawData());
		}

		DelimitedFileDiscoverDelimiters dd = new DelimitedFileDiscoverDelimiters(
				fileData, model);
		// The three combo boxes are set to the record separator, field separator and field
		// delimiter found in the decoded text.
		cbxRecordSeparator.setSelectedItem(dd.findRecordSeparator());
		cbxFieldSeparator.setSelectedItem(dd.findFieldSeparator());
		cbxFieldDelimiter.setSelectedItem(dd.findFieldDelimiter());

	}
}
