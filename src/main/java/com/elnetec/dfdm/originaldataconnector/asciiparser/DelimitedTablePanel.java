package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeStatus_ENUM;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.PanelStatusEvent;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.MetadataPopupMenu;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;
import com.elnetec.dfdm.util.asciiparser.FieldHeaderRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
* A graphical user interface that displays detailed metadata information.
*/
public class DelimitedTablePanel extends DelimitedParserPanel {

	private static final long serialVersionUID = 1L;

	CWTable previewTable;

	CWTableModel previewTableModel;

	// Last column selection event of the preview table.
	ListSelectionEvent listSelectionEvent = null;
	
	MetadataEntry me = new MetadataEntry();
	
	
	private JScrollPane scrLowerPanel = null;

    // --------------------------  Dynamic text sizing variables ---------------
	 
	final int CHAR_WIDTH = 7; // width in pixels to allow for each character in the font

	final int CELLPAD = 3; // pixels to allow for JTable cell padding

	final int MAX_CHARS = 75; // Maximum field width we will use
	
	final int DEFAULT_PIXEL_WIDTH = 75; // pixel width used when no field size is known
	 
	int[] resizedWidths = new int[0];

	
	
	int curSelectedColumnIndex;

    boolean resize = false; // denotes column width being changed (MouseListener)

	
   	/**
	 * Creates the panel for the given connector type.
	 */
	public DelimitedTablePanel(ConnectorType ct) {
		super(ct);

		init();

		addControlActionListeners();
		
		initMouseListener(this);
		
		initMouseListener(getScrLowerPanel());		

		initMouseListener(previewTable);
		
		initMouseListener(previewTable.getTableHeader());
	
        getConnector().getListeners().firePanelStatusListener(new PanelStatusEvent(false));
        
        // Edits recorded while init built the initial record definition are discarded.
        getSubModel().getUndoManager().discardAllEdits();

        refreshPanel();
	}

	
	/**
	 * Initializes the panel. Reads the raw data and uses the record
	 * definition to pre-fill the components in the panel.
	 */
	void init() {
		
		// Must run before updateTable, which returns at once while previewTable is null.
		createPreviewTable();		
		
		try
		{
			initRawData();
		}
		catch (CWDataConnectorException cpe)
		{
			ExceptionDialog.showCWException(new CWDataConnectorException(81100, cpe));
		}
		
		discoverDelimiters();
		
		refreshFileData();

		// Existing field names are captured before buildRecordDef clears the entry list. Otherwise
		// the names from a stored record definition would be lost and replaced by whatever
		// getColNames already held.
		Vector<String> colNames = new Vector<String>();

		if (getRecordDef().getDataDefEntryList().size() > 0) {
			Iterator<?> itr = getRecordDef().getDataDefEntryList().iterator();
			while (itr.hasNext()) {
				Object obj = itr.next();
				if (obj instanceof Field) {
					colNames.add(((Field) obj).getName());
				}

			}
			setColNames(colNames);
		}
		
		buildRecordDef();

		updateTable();
		updatePropertyTable();		

        add(getScrLowerPanel(), consGridBagConstraints18);
        
        getScrLowerPanel().getViewport().add(previewTable);
	}

	
	/**
	 * This method initializes scrLowerPanel	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getScrLowerPanel() {
		if (scrLowerPanel == null) {
			scrLowerPanel = new JScrollPane();
		}
		return scrLowerPanel;
	}

	/**
	 * Creates previewTable.
	 */
	private void createPreviewTable()
	{
		
		previewTableModel = new CWTableModel() {
			
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}

		};

		previewTable = new CWTable(previewTableModel) {

			private static final long serialVersionUID = 1L;

			// Override to provide Tooltips for table Header.
			@Override
			public String getToolTipText(MouseEvent me) {
				return "Click the table column to display Properties.";
			}

			@Override
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};

		
		previewTable.getTableHeader().setDefaultRenderer(new FieldHeaderRenderer());

		previewTable.setCellSelectionEnabled(true);
		previewTable.setColumnSelectionAllowed(true);
		// Column indexes are used directly as positions in the record definition's entry list.
		// Reordering would make a click select the wrong field.
		previewTable.getTableHeader().setReorderingAllowed(false);

		
        // With auto-resize off, the preferred widths set in updateTable are kept and the table
        // scrolls horizontally instead of squeezing columns.
        previewTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        previewTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// Use column selection listener.		
        ListSelectionModel colSM = previewTable.getColumnModel().getSelectionModel();
                	
		colSM.
		addListSelectionListener(
			new ListSelectionListener()
			{
				
				public void valueChanged(ListSelectionEvent lse)
				{
					listSelectionEvent = lse;
					previewTable_valueChanged(lse);
				}
			});

		JTableHeader header = previewTable.getTableHeader();

		header.
		addMouseListener(
			new MouseAdapter()
			{

				public void mousePressed(MouseEvent me)
				{
					previewTable_MousePressed(me);
				}

				public void mouseReleased(MouseEvent me)
				{
					previewTable_MouseReleased(me);
				}

		});
	}
	
	// Keep a logical copy of the resized columns if the user resized any.
	protected void previewTable_MouseReleased(MouseEvent me) {

		// The widths are copied only after a header drag, so a plain click keeps the earlier
		// resized widths.
		if(resize)
		{		
			TableColumnModel columnSettings = previewTable.getColumnModel();
	
			int columnCount = columnSettings.getColumnCount();
	
			resizedWidths = new int[columnCount];
	
			for (int i = 0; i < columnCount; i++)
			{
				resizedWidths[i] = columnSettings.getColumn(i).getWidth();
			}

			resize = false; // reset.
		}

		// Clearing the selection leaves the column selection model empty, which makes
		// previewTable_valueChanged refresh the property table.
		previewTable.clearSelection();

	}

	/*
	 * Notify the properties table model to display the properties of the selected column.
	 * 
	 */
	protected void previewTable_MousePressed(MouseEvent me) 
	{
		int column = previewTable.columnAtPoint(me.getPoint());

		if (column < 0)
		{
			// Invalid column
			return;
		}
				
		curSelectedColumnIndex = column;
		
		// Determine if the header width was changed by the user.
		if(previewTable.getTableHeader().getResizingColumn() != null)
		{
			resize = true;
		}

		// Columns beyond the entry list are skipped. Every entry in range must be a Field.
		if(column < getRecordDef().getDataDefEntryList().size()) 
		{
	    	Field field = (Field) getRecordDef().getDataDefEntryList().get(column);
	    	IDataModelEntry dataModelEntry = field;

	    	SelectionChangeEvent sce = new SelectionChangeEvent(dataModelEntry, previewTable, SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE);
	    	
	    	getDataModelListenerManager().fireSelectionChange(sce);		
		}
	}


	/**
	 * Populates the preview table from the current table data and sets the column widths.
	 */
	@Override
	public void updateTable() {

		if (previewTable == null) {
			return;
		}

		//
		// set the column widths
		//
		TableColumnModel columnSettings = previewTable.getColumnModel();

		int originalColumnCount = columnSettings.getColumnCount();
		
		int[] columnWidths = new int[originalColumnCount];

		for (int i = 0; i < originalColumnCount; i++) {
			columnWidths[i] = columnSettings.getColumn(i).getWidth();
		}
		
		Vector<String> columns = getColNames();

		previewTableModel.setDataVector(getTableData(), columns);

		columnSettings = previewTable.getColumnModel();

		int newColumnCount = columnSettings.getColumnCount();

		// This is a fresh array of zeros, so it only supplies the column count for this pass.
		columnWidths = new int[newColumnCount];

		// Check to see if a column was added or removed, and handle the
		// resizedWidths correctly
		// when one was
		for (int i = 0; i < newColumnCount && columnWidths.length > 0; i++) {

			int width = getFieldSize(i, columnWidths[i]);
			
			
			// A non-numeric max size, or a column without a field, yields 0 and gets the 75-pixel
			// default.
			if (width == 0) {
				width = DEFAULT_PIXEL_WIDTH;
			}

			// Prefer the width the user set by resizing the column.
			if (resizedWidths.length == columnWidths.length) {
				if (resizedWidths[i] != width) {
					width = resizedWidths[i];
				}
			}
			
			columnWidths[i] = width;

			columnSettings.getColumn(i).setPreferredWidth(columnWidths[i]);
		}

		previewTable.doLayout();
		previewTable.validate();
		previewTable.repaint();
	}

	
	/**
	 * Method to determine correct pixel width for a field
	 */
	int getFieldSize(int column, int width) {
		// Worked numbers: maxSize "100" is capped to 75, giving 75*7+3 = 528 pixels. maxSize "4"
		// on a column named "Amount" is raised to 7 so the header fits, giving 7*7+3 = 52.
		if (getRecordDef().getDataDefEntryList().size() > column) {
			String maxSize = ((Field) getRecordDef().getDataDefEntryList().get(column)).getMaxSize();
			String columnName = previewTable.getColumnName(column);
			int size = 0;
			try {
				size = Integer.parseInt(maxSize);
				if (size > MAX_CHARS)
					size = MAX_CHARS;
				if (size <= columnName.length())
					size = columnName.length() + 1;
			} catch (NumberFormatException e) {
				return 0;
			}
			return getPixelWidth(size);
		}
		return 0;
	}

	/*Returns the pixel width for a given number of characters. The method
	 * multiplies the number of characters by a font -wide pixel constant
	 * and adds the cell padding.
	 */
	public int getPixelWidth(int charWidth) {
		int pixelWidth = 0;

		pixelWidth = (charWidth * CHAR_WIDTH) + CELLPAD;

		return pixelWidth;
	}


	/**
	 * Handler for the preview table's ListSelectionEvent
	 * @param lse
	 */
	void previewTable_valueChanged(ListSelectionEvent lse) {
		
    	ListSelectionModel lsm = (ListSelectionModel) lse.getSource();
		if (lsm.isSelectionEmpty()) {
			updatePropertyTable();
			return;
		}
		// Only the lowest selected column is used when several are selected.
		int selectedCol = lsm.getMinSelectionIndex();
		String name = previewTableModel.getColumnName(selectedCol);

		List<?> fieldList = getRecordDef().getDataDefEntryList();
		Iterator<?> itr = fieldList.iterator();
		while (itr.hasNext())
		{
			Field field = (Field) itr.next();
			if (field.getName() != null && field.getName().equals(name))
			{
				IDataModelEntry dataModelEntry = field;
		    	SelectionChangeEvent sce = new SelectionChangeEvent(dataModelEntry, SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE);
		    	getDataModelListenerManager().fireSelectionChange(sce);		
			}
		}
		
	}


	/**
	 * Create a list of RecordDefs from the selected tables
	 * 
	 * @return list of RecordDefs from the selected tables
	 */
	@Override
	public List<RecordDef> getRecordDefList()
	{
		List<RecordDef> recordDefList = getRecDefList();
		// The list is rebuilt from the connector's selected tables on every call. Each selected
		// entry must be a MetadataEntry.
		recordDefList.clear();
		
		Iterator<?> itr = getConnector().getSelectedTables().iterator();
		while (itr.hasNext()) 
		{
			MetadataEntry me = (MetadataEntry) itr.next();
			RecordDef recordDef = me.getRecordDef();
			recordDefList.add(recordDef);
		}
		return recordDefList;
	}
	

	/* This method uses class fields to load the record definition to be imported
	 *
     */
	@Override
	public void buildRecordDef()
	{
		Vector<String> columnNames = getColNames();
		
		RecordDef recordDef = getRecordDef(); 
		
		if (recordDef.getName().equals(getTxtName().getText()) == false)
		{
			getTxtName().setText(recordDef.getName());
		}		
		
		currentLayoutName = recordDef.getName();
				
		// clear the data definition array
		recordDef.getDataDefEntryList().clear();

		if (recordDef.getFixedLength() == null)
			recordDef.setFixedLength(FixedLength_ENUM.FALSE);
		
		//set the record, field delimiters, separators in ldd here.
		recordDef.setRecordDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getRecordSeparator()));
		recordDef.setFieldSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldSeparator()));

		// An empty field delimiter is stored as null rather than as an empty string.
		if (DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldDelimiter()).length() == 0)
		{
			recordDef.setFieldDelimiter(null);
		}
		else
		{
			recordDef.setFieldDelimiter( DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldDelimiter()));
		}
		recordDef.setStripLeadingSpaces(getSubModel().getLeadingSpaces());
		recordDef.setStripTrailingSpaces(getSubModel().getTrailingSpaces());
		recordDef.setDelimitNumericFields(getSubModel().getDelimitNumericFields());
	    
        // Restart the duplicate name count before generating field names.
		setDuplicateCount(1);

		// add each column definition to the RecordDef
		for (int i = 0; i < columnNames.size(); i++)
		{
		    Field fld = getDefaultField();

		    // make sure column name is unique
		    String colName = columnNames.get(i).toString();

			// The de-duplicated name is written back so that colNames, the header and the fields
			// all agree.
			columnNames.set(i, generateValidFieldName(colName));
			
			fld.setName(columnNames.get(i).toString());
			fld.setTrueName(columnNames.get(i).toString());
			
			recordDef.getDataDefEntryList().add(fld);					
		}

		
		// now set the types of the numeric fields
		for (int i = 0; i < getNumericFields().size() && i < recordDef.getDataDefEntryList().size(); i++)
		{
			// Each item holds a position as a string and a FieldType_ENUM. A non-numeric position
			// throws NumberFormatException, and that exception is not caught here.
			Vector<?> item = (Vector<?>) getNumericFields().get(i);			
			int position = Integer.parseInt((String)item.get(0));
			FieldType_ENUM type = (FieldType_ENUM)item.get(1);

			Field field = (Field) recordDef.getDataDefEntryList().get(position);
			
			field.setType(type);
		}
		
		setColNames(columnNames);

		
		// Discover the largest string field lengths.		
		discoverMaxStringSizes(recordDef);
		
		
		// After a build, the record definition list and the selected tables each hold exactly this
		// one record definition.
		getRecDefList().clear();
		getRecDefList().add(recordDef);
		
		me.setRecordDef(recordDef);
		
		getConnector().getSelectedTables().removeAllElements();
		getConnector().getSelectedTables().add(me);
		
        // Add the RecordDef to the underlying model.		
		updateSubModel();
		
	}
	
	
	/**
	 * Override to display the proper popup menu for this type of connector.
	 */
	@Override
	protected void popupMenu_mouseClicked(MouseEvent me, MetadataPopupMenu metadataPopupMenu)
	{
		metadataPopupMenu.show(me.getComponent(), me.getX(), me.getY());		
	}

	
	/**
	 * Validates a new name for the selected field. Returns the new name if it
	 * is valid, otherwise the current name.
	 */
	@Override
	public String renameField(String str)
	{
		String currentName = previewTableModel.getColumnName(curSelectedColumnIndex);

		// On any failed check the current column name is returned unchanged.
		if (!str.equals(currentName) && DataValidator.isValidName(subModel.getDataModelHelper(), this, str)
				&& !isDuplicateFieldName(str) && str.length() > 0) {

			// Reset column names list
			colNames.clear();

			Field fld;
			String name;
			Iterator<?> itr2 = recordDef.getDataDefEntryList().iterator();

			while (itr2.hasNext()) {
				fld = (Field) itr2.next();
				name = fld.getName();
				colNames.add(name);
			}
			
			return str;

		}
		return currentName;
	}


	/**
	 * Checks for duplicate field
	 */
	boolean isDuplicateFieldName(String str) {
		String columnName;
		ListIterator itr = colNames.listIterator();

		while (itr.hasNext()) {
			columnName = (String) itr.next();
			// The comparison ignores case, and the first match shows the warning and stops.
			if (str.equalsIgnoreCase(columnName)) {
				CWOptionPane.showMessageDialog(this,
											   81106,
											   null,
											   JOptionPane.WARNING_MESSAGE
											   , CWDataConnectorException.getResourceBundle());
				return true;
			}
		}
		return false;
	}

}
