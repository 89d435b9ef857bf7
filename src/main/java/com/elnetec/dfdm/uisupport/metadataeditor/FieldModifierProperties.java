package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IFieldModifier;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.IPropertyChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.PropertyChangeEvent;
import com.elnetec.dfdm.taskgenerator.taskcontrol.DataModelListenerManager;
import com.elnetec.dfdm.uisupport.CWButtonMouseAdapter;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWTxtFieldBtnEditor;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.Properties;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.events.SizeChangeEvent;
import com.elnetec.dfdm.uisupport.events.SizeChangeListener;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Derived from the abstract class <code>Properties</code>, this class is
 * representative of the properties panel for a data field.
 * 
 * 
 * @see com.elnetec.dfdm.datamodel.IFieldModifier
 * @see Properties
 */
public class FieldModifierProperties extends Properties
				implements SizeChangeEvent, IPropertyChangeListener {

	SizeChangeListener changeListener = new SizeChangeListener();
	TreeTableParms treeTableParms = new TreeTableParms();
	SizeChangeListener	sizeListener = new SizeChangeListener();

	int sizeRow = 0;
	int encodingRow = 0;
	
	/**
	 * Constructor for <code>FieldModifierProperties</code>.
	 * <p>
	 * Sets the mode, creates the data model listener manager, registers this
	 * class as a property change listener on it and as a listener for size changes.
	 * 
	 * 
	 * @param masterModel The master model for this application
	 */
	public FieldModifierProperties(IMasterModel masterModel) {
		super(masterModel);
		mode = 10;
		dataModelListenerManager = getDataModelListenerManager();
		// getDataModelListenerManager returns a new instance on every call. The one registered
		// here must be the one kept in the field.
		this.dataModelListenerManager.addPropertyChangeListener(this);
		sizeListener.addSizeChangeListener( this );
	}


	/**
	 * Creates a new data model listener manager for this class.
	 * 
	 * @return a new DataModelListenerManager
	 */
	@Override
	public DataModelListenerManager getDataModelListenerManager() {
		return new DataModelListenerManager();
	}
	
	
	/**
	 * Gets the row in the table with 'Type' as the name.
	 * <p>
	 * 
	 * @return The row in the table with 'Type' as the name.
	 */
	public int getTypeRow() {
		return this.getEntryAttributeRow("Type");
	}
	
	/**
	 * Gets the row in the table with 'Length' as the name.
	 * <p>
	 * 
	 * @return The row in the table with 'Length' as the name.
	 */
	public int getSizeRow() {
		return this.getEntryAttributeRow("Length");
	}
	
	/**
	 * Gets the row in the table with 'DataTypeEncoding' as the name.
	 * <p>
	 * 
	 * @return The row in the table with 'DataTypeEncoding' as the name.
	 */
	public int getEncodingRow() {
		return this.getEntryAttributeRow("DataTypeEncoding");
	}

	/**
	 * Gets the enumeration values for an <code>EntryAttribute</code>.
	 * <p>
	 * For the 'Type' attribute the supported field types are used.
	 * This method checks to see if the passed in entry attribute is required.
	 * If not required, it adds a null value.
	 * 
	 * @param entry The entry attribute to check.
	 * @return A vector list containing the enumerations.
	 */
	@Override
	public Vector getEnumerationList(EntryAttribute entry){
		Vector cbxVector = new Vector();
		Object[] values;
		Class cls = entry.getJavaClass();
		
		// Type offers only the supported field types, not every value of the enumeration.
		if(entry.getXMLName().equals("Type")){
			values = FieldType_ENUM.getSupportedTypes();
			
			for(int index = 0; index < values.length; index++){
				cbxVector.add(index, values[index]);
			}
		}else{
			cbxVector = masterModel.getDataModelHelper().getJAXBEnumeration(cls);
		}
				
		// Index 0 receives a null entry, so an optional attribute can be cleared and the blank
		// choice is listed first.
		if(!entry.isRequired()){
			cbxVector.add(0,null);
		}
		
		return cbxVector;
		
	}
	
	/**
	 * Gets a cell renderer for a combobox type editor.
	 * <p>
	 * Specially handles renderers and editors for type and encoding values for columns.
	 * 
	 * @param entry The entry to use for creating the enumeration renderer.
	 * @param row   The row in the table for this cell.
	 * @param column The column in the table for this cell.
	 * @return A table cell renderer for use with this property.
	 */
	@Override
	protected TableCellRenderer getEnumerationRenderer(EntryAttribute entry, int row, int column) {
		TableCellRenderer renderer = null;
		String name = entry.getXMLName();
		if ( name.equals( "Type" )|| name.equals("DataTypeEncoding") )
		{
			// This is a Type or encoding enumeration
			IFieldModifier fieldModifier = (IFieldModifier)_rootNode.getUserObject();
			Field field = (Field)fieldModifier;
			
			if (field.getType() != null && entry.getXMLName().equals("DataTypeEncoding") ) {
				// This type list must match the one in propTreeTbl_isCellEditable and the types
				// whose encoding updateType forces. A type here shows its encoding read-only, and
				// the shown value is taken from the field itself. If the value cannot be read, the
				// renderer stays null.
				if ((field.getType().equals(FieldType_ENUM.STRING)) || (field.getType().equals(FieldType_ENUM.BOOLEAN)) || 
					(field.getType().equals(FieldType_ENUM.CLOB)) || (field.getType().equals(FieldType_ENUM.BLOB))    ||
					(field.getType().equals(FieldType_ENUM.TIME)) || (field.getType().equals(FieldType_ENUM.TIMESTAMP)) || 			
					(field.getType().equals(FieldType_ENUM.DATE)) || (field.getType().equals(FieldType_ENUM.PACKED)) ||
					(field.getType().equals(FieldType_ENUM.XML)) 
					) {
					
					try {
						renderer = this.getUneditableTextCellRenderer( 
								entry.getAttributeValue(field).toString());
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				} else {
					renderer = getCWComboBoxRenderer();
				}
				
			} else {
				renderer = getCWComboBoxRenderer();
			}

			
		}
		else
		{
			renderer = super.getEnumerationRenderer( entry, row, column );
		}
		return renderer;
	}
	
	
	/**
	 * Checks if the given row and column of the property table is editable.
	 * <p>
	 * This method takes as a parameter the row and column for the cell on the property
	 * table to determine if this cell is editable. If the cell is not in column 1
	 * of the table, this method will return false. Otherwise, it tests if the indicated
	 * cell in the property table contains an entry attribute. If it doesn't, this
	 * method returns false. If it does, the encoding attribute is not editable when
	 * the field type fixes the encoding. Otherwise, this method checks
	 * if the attribute is editable.
	 * 
	 * 

	 * @param row The row in the property table to check for editability.
	 * @param column The column in the property table to check for editability.
	 * @return TRUE if the table cell is editable. FALSE otherwise.
	 */	
	@Override
	public boolean propTreeTbl_isCellEditable( int row, int column)
	{
		boolean bEditable = false;
		// Only column 1 holds values; column 0 holds the EntryAttribute for the row.
		if ( column == 1 )
		{
			Object obj = propTreeTbl.getValueAt( row, 0 );
			if ( obj instanceof EntryAttribute )
			{
				EntryAttribute attrib = (EntryAttribute)obj;
				IFieldModifier fieldModifier = (IFieldModifier)_rootNode.getUserObject();
				Field field = (Field)fieldModifier;
				
				if (field.getType() != null && attrib.getXMLName().equals("DataTypeEncoding") ) {
					// Same type list as getEnumerationRenderer. For these types updateType sets
					// the encoding, so the user cannot change it.
					if ((field.getType().equals(FieldType_ENUM.STRING)) || (field.getType().equals(FieldType_ENUM.BOOLEAN)) || 
						(field.getType().equals(FieldType_ENUM.CLOB)) || (field.getType().equals(FieldType_ENUM.BLOB))    ||
						(field.getType().equals(FieldType_ENUM.TIME)) || (field.getType().equals(FieldType_ENUM.TIMESTAMP)) || 	
						(field.getType().equals(FieldType_ENUM.DATE)) || (field.getType().equals(FieldType_ENUM.PACKED)) || 
						(field.getType().equals(FieldType_ENUM.XML))
						) {
						bEditable = false;
					} else {
						// Outside the fixed-encoding types, editability depends only on the
						// attribute's property type.
						if ( attrib.getEntryPropertyType().equals( EntryPropertyType_ENUM.EDITABLE ) )
						{
							bEditable = true;
						}
					}
				} else {
					if ( attrib.getEntryPropertyType().equals( EntryPropertyType_ENUM.EDITABLE ) )
					{
						bEditable = true;
					}
				}
				

			}
		}
		return bEditable;
	}

	
	/**
	 * Builds out a renderer for a Length row in the table.
	 * <p>
	 * This method checks to make sure the root node's object is an instance of IFieldModifier.
	 * It then checks the name of the entry attribute and if it is the Length row, it
	 * builds a custom renderer for column 1 of that row. Other rows are handled by
	 * the superclass.
	 * 
	 * 
	 * @param entry The entry attribute associated with the passed in row.
	 * @param row The row that may require a cell renderer.
	 * @param column The column for the row that may require a cell renderer.
	 * @return The cell renderer based on the row
	 */
	@Override
	protected TableCellRenderer getCellRenderer(EntryAttribute entry, int row, int column  )
	{
		TableCellRenderer renderer = null;

		// Roots that are not field modifiers get no renderer at all, not even the superclass one.
		if (!(_rootNode.getUserObject() instanceof IFieldModifier)) {
			return null;
		}
		IFieldModifier fieldModifier = (IFieldModifier)_rootNode.getUserObject();
		Field field = (Field)fieldModifier;
		
		if (field == null) {
			return null;
		}
		String name = entry.getXMLName();
		if( name.equals( "Length" ) )
		{
			FieldType_ENUM type = field.getType();
			if (column == 1 ) {
				// updateType fixes the length of these types to "1 byte" or "VAR", so the length
				// is shown read-only. Other types get the text-and-button renderer that opens the
				// size dialog.
				if ( type != null && (type.equals(FieldType_ENUM.BOOLEAN) || (type.equals(FieldType_ENUM.DATE)) || 
						(type.equals(FieldType_ENUM.TIME)) || type.equals(FieldType_ENUM.TIMESTAMP)) ) {
					
					renderer = getUneditableTextCellRenderer(fieldModifier.getSize());
				} else {
					// This is the size row
					renderer = getCWTxtBtnRenderer();
				}

			}
		}
		else
		{
			renderer = super.getCellRenderer( entry, row, column );
		}
		return renderer;
	}

	/**
	 * Builds out an editor for the 'Length' row of the table and assumes
	 * the superclass is correctly building out other types of editors
	 * for rows that are not the 'Length' row.
	 * <p>
	 * Similar to the getEnumerationRenderer() excepts it deals with editors.
	 * 
	 * 
	 * @param entry The entry attribute associated with the passed in row.
	 * @param row The row that may require a custom cell editor.
	 * @param column The column for the row that may require a custom cell editor.
	 * @return The cell editor based on the row
	 */
	@Override
	protected DefaultCellEditor  getCellEditor(EntryAttribute entry, int row, int column)
	{
		DefaultCellEditor  editor = null;
		IFieldModifier field = (IFieldModifier)_rootNode.getUserObject();
		if (field == null) {
			return null;
		}
		String name = entry.getXMLName();

		// Length editing gets a text field with a button that opens the size dialog. Other column
		// 1 cells use the superclass editor, and other columns get null.
		if ((name.equals("Length")) && (column == 1))
		{
			// Handle Size row
			cbxVector.removeAllElements();
			TreePath treepath = this.propTreeTbl.getTree().getPathForRow(row);
			DefaultTreeTableNode node = (DefaultTreeTableNode)treepath.getLastPathComponent();
			node.getParent().getUserObject();

			editor  = new CWTxtFieldBtnEditor(new JTextField());
			editor.addCellEditorListener(propTreeTbl);

			((CWTxtFieldBtnEditor)editor).getTextFieldComponent().setText("");
			IEntryHolder dmEntry = null;
			dmEntry = (IEntryHolder)_rootNode.getUserObject();
			String value = null;
			try {
				// If the value cannot be read, value stays null, and the text field then shows
				// empty text.
				value = (String)entry.getAttributeValue(dmEntry);
				
			} catch (InvocationTargetException | NoSuchMethodException
					| IllegalAccessException e) {
			}
			
			((CWTxtFieldBtnEditor)editor).getTextFieldComponent().setText(value);
			((CWTxtFieldBtnEditor)editor).getButtonComponent().setIcon(GIFConstants.getEllipse());

			JButton sizeButton = ((CWTxtFieldBtnEditor)editor).getButtonComponent();
			sizeButton.addMouseListener(new CWButtonMouseAdapter(sizeButton));
			// A new editor, button and listener are made each time this method is called for the
			// Length cell.
			sizeButton.addActionListener(new ActionListener() { 
				@Override
				public void actionPerformed(ActionEvent e) { 
					sizeAttribute_actionPerformed(e); 
				} 
			});

		}
		else if (column == 1)
		{
			editor = super.getCellEditor(entry, row, column);
		}

		return editor;
	}


	/**
	 * The method is called whenever the button for the 'Length' row on the property
	 * tree table is selected.
	 * <p>
	 * In order to open the SizeDialog, both the Type and Encoding for the field must be
	 * provided. If either of the type or encoding are missing, the
	 * user will receive a warning. Otherwise, the user is shown the SizeDialog.
	 * 
	 * 
	 * @param e The ActionEvent returned when the button is selected by the user.
	 */
	void sizeAttribute_actionPerformed(ActionEvent e) {

		// A pending edit is committed first, so the type and encoding read below reflect what the
		// user last entered.
		if (propTreeTbl.isEditing()) {
			propTreeTbl.getCellEditor(propTreeTbl.getEditingRow(), 
					propTreeTbl.getEditingColumn()).stopCellEditing();
		}
		
		IFieldModifier fieldModifier = (IFieldModifier)_rootNode.getUserObject();
		Field field = (Field)fieldModifier;
		String typeSelected = null;
		if (field.getType() != null) {
			typeSelected = field.getType().toString();
		}
		String encodingSelected = null;
		if (field.getDataTypeEncoding() != null ) {
			encodingSelected = field.getDataTypeEncoding().toString();
		}
		
		// The size dialog needs both the type and the encoding. With either missing, only a
		// warning is shown.
		if ( (typeSelected == null) || (encodingSelected == null) ) {
			Object[] option = {"OK"};
			try {
				CWOptionPane.showOptionDialog(this, 
						81062, 
						null, 
						0, 
						2,
						option, 
						null,
						null,
						false,
						CWDataConnectorException.getResourceBundle());
					} catch (UISupportRuntimeException uire) {
						CWDataConnectorException.showUISupportRuntimeException(
								masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
					}
		} else {
			
			String size = fieldModifier.getSize();
			
			// The dialog reports its result through sizeListener, which the constructor registered
			// this panel on. That call ends in dispatchSizeChangeEvent.
			this.treeTableParms.setSizeListener(this.sizeListener);
			this.treeTableParms.setSizeFromTreeTable(size);
			SizeDialog.launchDialog(NavigationControl.getRoot(), "",true, typeSelected, encodingSelected, this.treeTableParms, masterModel);
		}

	}

	/**
	 * This method is called when the SizeChangeEvent has been dispatched.
	 * <p>
	 * This class implements the SizeChangeEvent interface. Once the SizeDialog
	 * has returned a size, this method is called to update the size row in the 
	 * table.
	 */
	@Override
	public void dispatchSizeChangeEvent() {
		
		IFieldModifier fieldModifier = (IFieldModifier)_rootNode.getUserObject();
		Field field = (Field)fieldModifier;
		
		String encodingSelected = null;
		if (field.getDataTypeEncoding() != null) {
			encodingSelected = field.getDataTypeEncoding().toString();
		}
		
		String fieldSize = this.treeTableParms.getFieldSize();
		if (encodingSelected != null) {
			// Binary sizes are shown with a " byte" suffix, for example "4" becomes "4 byte".
			// "VAR" is never suffixed. Without an encoding the size is shown as returned.
			if ( (encodingSelected.equals(Encoding_ENUM.BINARY.toString())) && !(fieldSize.equals("VAR"))) {
				fieldSize = fieldSize + " byte";
			} 
		}
		
		propTreeTbl.setValueAt(fieldSize, this.getSizeRow(), 1);
	}

	
	/**
	 * This method overrides setAttributeValue by calling updateType() if the
	 * object value is a FieldType_ENUM and then calling the super method.
	 * <p>
	 * Sets the attribute value to the given entry.
	 * 
	 * @param objValue The object value to use when retrieving the enumeration
	 * @param initValue The initial value of the cell
	 * @param row
	 *            The row to be modified.
	 * @param column
	 *            The column to be modified.
	 * @return The newly updated value.
	 */
	@Override
	public Object setAttributeValue(Object objValue, Object initValue, int row, int column)
	{
		// The field's encoding, length and table rows are adjusted for the new type first. The
		// type value itself is stored afterwards by the superclass.
		if (objValue instanceof FieldType_ENUM) {
			this.updateType((FieldType_ENUM)objValue);
		}
		return super.setAttributeValue(objValue, initValue, row, column);
	}

	/**
	 * Loads the value of an attribute into a row.
	 * <p>
	 * The attribute's value is found using the passed entry and entry attribute.
	 * The row data is cleared out. Then, the attribute and value are added to
	 * the row data.
	 * 
	 * @param rowData
	 * 			The vector that receives the attribute and its value.
	 * @param entry
	 * 			The data model entry holding the value.
	 * @param attribute
	 * 			The entry attribute used to find the value.
	 */
	@Override
	public void loadEntryAttributeValues(Vector rowData, IEntryHolder entry,
			EntryAttribute attribute) throws InvocationTargetException,
			NoSuchMethodException, IllegalAccessException {
		Object value = attribute.getAttributeValue(entry);
		
		// The value is read before the row is cleared, so if reading throws, rowData is left
		// unchanged.
		rowData.clear();
		rowData.add(attribute);
		rowData.add(value);
	}
	
	/**
	 * Updates the field and the table for a newly selected type, adjusting
	 * encoding and length to match the type.
	 */
	void updateType(FieldType_ENUM newType )
	{
		IFieldModifier fieldModifier = (IFieldModifier)_rootNode.getUserObject();
		Field fld = (Field)fieldModifier;
		
		// Blob	
		if (newType.equals(FieldType_ENUM.BLOB)) { 
		
			propTreeTbl.setValueAt(Encoding_ENUM.BINARY, this.getEncodingRow(), 1);
			fld.setType(FieldType_ENUM.BLOB);
			fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
			fld.setBinary(Boolean_ENUM.TRUE);			

		}
		// Boolean		
		else if (newType.equals(FieldType_ENUM.BOOLEAN)) { 
		
			propTreeTbl.setValueAt(Encoding_ENUM.BINARY, this.getEncodingRow(), 1);
			fld.setType(FieldType_ENUM.BOOLEAN);
			fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
			fld.setBinary(Boolean_ENUM.TRUE);			

			propTreeTbl.setValueAt("1 byte", this.getSizeRow(), 1);
			// The model stores the bare number while the table shows it with the " byte" suffix.
			fld.setLength("1");
			fld.setFixedLength(FixedLength_ENUM.TRUE);
					
		}
		// CLOB
		else if (newType.equals(FieldType_ENUM.CLOB)) {
		
			propTreeTbl.setValueAt(Encoding_ENUM.DISPLAY, this.getEncodingRow(), 1);
			fld.setType(FieldType_ENUM.CLOB);
			fld.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
			fld.setBinary(Boolean_ENUM.FALSE);
			String size = fieldModifier.getSize();
			if (size != null) {
				// Display-encoded types show the size without the byte suffix. Only the table cell
				// changes here, not the field's length.
				if (size.endsWith(" byte")) {
					// drop the byte suffix from the displayed size
					propTreeTbl.setValueAt(size.replaceAll(" byte", ""), this.getSizeRow(), 1);			
				}
			}
			
		}
		else if (newType.equals(FieldType_ENUM.XML)) { 
			propTreeTbl.setValueAt(Encoding_ENUM.DISPLAY, this.getEncodingRow(), 1 );
			fld.setType(FieldType_ENUM.XML);
			fld.setDataTypeEncoding(Encoding_ENUM.DISPLAY);	
			fld.setBinary(Boolean_ENUM.FALSE);
			
			String size = fieldModifier.getSize();
			if (size != null) {
				if (size.endsWith(" byte")) {
					// drop the byte suffix from the displayed size
					propTreeTbl.setValueAt(size.replaceAll(" byte", ""), this.getSizeRow(), 1 );			
				}
			}
		}
		// DATE
		else if (newType.equals(FieldType_ENUM.DATE)) {
			
			propTreeTbl.setValueAt(Encoding_ENUM.BINARY, this.getEncodingRow(), 1);
			fld.setType(FieldType_ENUM.DATE);
			fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
			fld.setBinary(Boolean_ENUM.TRUE);
			
			propTreeTbl.setValueAt("VAR", this.getSizeRow(), 1);
			// The model stores "-1" for a variable length, which the table shows as "VAR".
			fld.setLength("-1");
			fld.setFixedLength(FixedLength_ENUM.FALSE);
			
		}
		// Decimal
		else if (newType.equals(FieldType_ENUM.DECIMAL)) { 
			fld.setType(FieldType_ENUM.DECIMAL);
			String encodingSelected = null;
			if (fld.getDataTypeEncoding() != null) {
				encodingSelected = fld.getDataTypeEncoding().toString();
			}
			if ((encodingSelected != null) && (encodingSelected.equals(Encoding_ENUM.BINARY.toString()))){
				// Binary decimals keep a length of 4 or 8; anything else is reset to 4 bytes.
				if (!("4".equals(fld.getLength())) && !("8".equals(fld.getLength()))) {					
					propTreeTbl.setValueAt("4 byte", this.getSizeRow(), 1); 
					fld.setLength("4");
					fld.setFixedLength(FixedLength_ENUM.TRUE);
				}
			}
			
		}
		// Float
		else if (newType.equals(FieldType_ENUM.FLOAT)) {
			
			fld.setType(FieldType_ENUM.FLOAT);
			String encodingSelected = null;
			if (fld.getDataTypeEncoding() != null) {
				encodingSelected = fld.getDataTypeEncoding().toString();
			}
			if ((encodingSelected != null) && (encodingSelected.equals(Encoding_ENUM.BINARY.toString()))){
				// Binary floats keep a length of 4 or 8; anything else is reset to 4 bytes.
				if (!("4".equals(fld.getLength())) && !("8".equals(fld.getLength()))) {					
					propTreeTbl.setValueAt("4 byte", this.getSizeRow(), 1); 
					fld.setLength("4");
					fld.setFixedLength(FixedLength_ENUM.TRUE);
				}
			}

		}
		// Integer
		else if (newType.equals(FieldType_ENUM.INTEGER)) {

			fld.setType(FieldType_ENUM.INTEGER);
			
			String encodingSelected = null;
			if (fld.getDataTypeEncoding() != null)
				encodingSelected = fld.getDataTypeEncoding().toString();
			if (encodingSelected != null){
				if (encodingSelected.equals(Encoding_ENUM.BINARY.toString())) {
					
					// Binary integers keep a length of 1, 2, 4 or 8; any other length, including
					// none, is reset to 4. Other encodings leave the length alone.
					if (!("1".equals(fld.getLength())) && !("2".equals(fld.getLength())) && !("4".equals(fld.getLength())) && !("8".equals(fld.getLength()))) {
					
						propTreeTbl.setValueAt("4 byte", this.getSizeRow(), 1);
						fld.setLength("4");
						fld.setFixedLength(FixedLength_ENUM.TRUE);
					}
				}
			}

		}
		// Packed
		else if (newType.equals(FieldType_ENUM.PACKED)) {

			propTreeTbl.setValueAt(Encoding_ENUM.NUMERIC, this.getEncodingRow(), 1);
			fld.setType(FieldType_ENUM.PACKED);
			fld.setDataTypeEncoding(Encoding_ENUM.NUMERIC);
			fld.setBinary(Boolean_ENUM.FALSE);
						
			String size = fieldModifier.getSize();
			if (size != null) {
				// A variable length has no digit count to convert, so packed falls back to a fixed
				// 4 bytes.
				if (size.equals("VAR")) {
					// use 4 byte default
					propTreeTbl.setValueAt("4 byte", this.getSizeRow(), 1);
					fld.setLength("4");
					fld.setFixedLength(FixedLength_ENUM.TRUE);
				} else {
					// The stored size may carry the " byte" suffix used for display, so it is
					// removed before parsing.
					String len = size.replaceAll(" byte", "");
					
					String pre = null;					
					pre = fld.getPrecision();
					int wrkSize = 0;	
					int preWrkSize = 0;	
					try { 
						wrkSize = Integer.parseInt(len) + 1;
					}
					catch (NumberFormatException nfe){}
					try {
						if (pre != null) {
							preWrkSize = Integer.parseInt(pre);
						}
					}
					catch (NumberFormatException nfe){}
					
					if (preWrkSize != 0) {
						wrkSize = preWrkSize;
					}
					
					// The packed length comes from the digit count. Precision, when it parses to a
					// non-zero value, replaces the size plus one. An odd count is rounded up and
					// then halved. "5 byte" with no precision gives 6, then 3 bytes; precision "7"
					// gives 8, then 4 bytes. If neither the size nor the precision parses, both
					// stay 0 and the result is "0 byte".
					if( (wrkSize%2) == 1) { // Add one if the precision or string size is odd so that the conversion to bytes results in the correct length.
						wrkSize++;
					}
					wrkSize = wrkSize/2;
					len = wrkSize+" byte";
										
					propTreeTbl.setValueAt(len, this.getSizeRow(), 1);
					fld.setLength(Integer.toString(wrkSize));
					fld.setFixedLength(FixedLength_ENUM.TRUE);
					try {
						// Max size is only lowered, never raised, so it stays within the new
						// packed length. A max size that is null or not numeric makes parseInt
						// throw, and it is left as it was.
						if (Integer.parseInt(fld.getMaxSize()) > wrkSize) {
							fld.setMaxSize(Integer.toString(wrkSize));
						}
					}
					catch(NumberFormatException nfe) {}
				}
			}

		}
		// String
		else if (newType.equals(FieldType_ENUM.STRING)) {

			propTreeTbl.setValueAt(Encoding_ENUM.DISPLAY, this.getEncodingRow(), 1);
			fld.setType(FieldType_ENUM.STRING);
			fld.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
			fld.setBinary(Boolean_ENUM.FALSE);

			String size = fieldModifier.getSize();
			if (size != null) {
				if (size.endsWith(" byte")) {
					// drop the byte suffix from the displayed size
					propTreeTbl.setValueAt(size.replaceAll(" byte", ""), this.getSizeRow(), 1);
				}
			}
			
		}
		// TIME		
		else if (newType.equals(FieldType_ENUM.TIME)) {
			
			propTreeTbl.setValueAt(Encoding_ENUM.BINARY, this.getEncodingRow(), 1);
			fld.setType(FieldType_ENUM.TIME);
			fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
			fld.setBinary(Boolean_ENUM.TRUE);
		
			propTreeTbl.setValueAt("VAR", this.getSizeRow(), 1);
			fld.setLength("-1");
			fld.setFixedLength(FixedLength_ENUM.FALSE);

		}
		// Timestamp
		else if (newType.equals(FieldType_ENUM.TIMESTAMP)) {

			propTreeTbl.setValueAt(Encoding_ENUM.BINARY, this.getEncodingRow(), 1);
			fld.setType(FieldType_ENUM.TIMESTAMP);
			fld.setDataTypeEncoding(Encoding_ENUM.BINARY);
			fld.setBinary(Boolean_ENUM.TRUE);
		
			propTreeTbl.setValueAt("VAR", this.getSizeRow(), 1);
			fld.setLength("-1");
			fld.setFixedLength(FixedLength_ENUM.FALSE);

		}

		// Set the origin type to null since a type was changed by the user
		fld.setOriginType(null);
	}
	
	/**
	* This method is called when the property has changed
	*
	* @param cpcEvent PropertyChangeEvent that caused
	*                 this method to be invoked
	*
	* @param add Boolean passed with the property change
    *
	*/
	@Override
	public void dispatchPropertyChange( PropertyChangeEvent cpcEvent,
												boolean add )
	{
		cpcEvent.getSource();
		TreePath path = propTreeTbl.getTree().getPathForRow( propTreeTbl.getSelectedRow() );
		if( path != null )
		{
			// Get the data of the selected node
			Object selectedObj = path.getLastPathComponent();
			if( selectedObj != null && selectedObj instanceof DefaultTreeTableNode )
			{
				DefaultTreeTableNode node = (DefaultTreeTableNode)selectedObj;
				Vector vec = node.getDataVector();
				if ( vec.get( 0 ) instanceof EntryAttribute )
				{
					EntryAttribute  attribute = (EntryAttribute)vec.get( 0);
				}
			}
		}
	}
	
}
