/*
 * Lets the user describe a delimited text layout and previews how a sample of the file splits
 * under it. It fetches sample bytes, decodes them and splits them into records and then fields,
 * using the record separator, field separator and field qualifier chosen in the combo boxes. Combo
 * changes, the header toggle, advanced options and property-table edits all run the same chain:
 * refreshFileData, refreshRecordList, refreshFieldList, updatePreview, then the subclass's
 * buildRecordDef and updateTable, and finally updatePropertyTable. That chain shares rawData,
 * fileData, recordList, fieldList, tableData, colNames and recordDef. Each refresh step returns
 * early while rawData is null, so initRawData must run before any preview appears.
 */
package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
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
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.MetadataCommonMenu;
import com.elnetec.dfdm.uisupport.MetadataPopupMenu;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Abstract panel: subclasses supply buildRecordDef, updateTable, renameField and the right-click
 * popup behaviour. It implements IPropertyChangeListener so property-table edits arrive in
 * dispatchPropertyChange, and MetadataPanelEvent for the advanced-properties and validation
 * callbacks.
 */
public abstract class DelimitedParserPanel extends JPanel implements IPropertyChangeListener, MetadataPanelEvent 
{
	private static final long serialVersionUID = 1L;
	
	IDataModelHelper dataModelHelper;
	/**
	 * Set only by the one-argument constructor. The no-argument constructor leaves this and
	 * subModel null, and most methods below dereference both.
	 */
	ConnectorType connector = null;
	public ConnectorType getConnector() {
		return connector;
	}
	public Object getMetadataSource() {
		return connector.getMetadataSource();
	}
	IDataConnectorSubModel subModel = null;
	AbstractListenerManager dataModelListenerManager;
	NavigationControl navControl;
	public IDataConnectorSubModel getSubModel() {
		return subModel;
	}
	public AbstractListenerManager getDataModelListenerManager() {
		return dataModelListenerManager;
	}
	public NavigationControl getNavControl() {
		return navControl;
	}
	private JLabel lblName = null;
	private JTextField txtName = null;
	private JLabel lblRecordSeparator = null;
	private JComboBox<String> cbxRecordSeparator = null;
	private JLabel lblFieldDelimiter = null;
	private JComboBox<String> cbxFieldDelimiter = null;
	private JLabel lblHeaderRecord = null;
	private JComboBox<String> cbxHeaderRecord = null;
	private JLabel lblFieldSeparator = null;
	private JComboBox<String> cbxFieldSeparator = null;
	private JButton btnAdvanced = null;
	private JPanel pnlDataPreview = null;
	private JLabel lblDataPreview = null;
	/**
	 * initialize configures this for row 3, spanning all six grid columns and filling both
	 * directions, but this class adds no component with it.
	 */
	public GridBagConstraints consGridBagConstraints18 = new GridBagConstraints();
	
	public static final String YES = "Yes";
	public static final String NO = "No";
	public static final String FIELD = "Field";
	static final String RECORD = "Record";
	
	/**
	 * Initial text of the name field, which getRecordDef uses as the layout name if it creates a
	 * record definition before the user types one.
	 */
	static final String NEW_LAYOUT = "NewLayout";
	/**
	 * NAME and MAXSIZE are compared against property names in dispatchPropertyChange to tell a
	 * field rename from a length edit.
	 */
	static final String NAME = "Name";
	static final String MAXSIZE = "MaxSize";

	/**
	 * 5 * 1024 = 5120, the size of the zero-filled buffer initRawData falls back to when fetching
	 * the sample fails.
	 */
	final int MAX_DATA = 5 * 1024;
	final String QUOTE = "\"";
	
	/**
	 * These three hold the combo boxes' display text rather than the raw characters; each use
	 * passes them through DelimiterUtil.getDelimiterFromDisplayCharacters first. The refresh
	 * methods and the combo handlers overwrite them.
	 */
	String recordSeparator = "\r\n";
	String fieldSeparator = ",";
	String fieldDelimiter = "";
	/**
	 * Last name applied to the layout; renameLayout compares against it so that re-entering the
	 * same name does nothing.
	 */
	String currentLayoutName;

	String getRecordSeparator(){
	    return recordSeparator;
	}

	String getFieldSeparator(){
	    return fieldSeparator;
	}

	String getFieldDelimiter() {
		return fieldDelimiter;
	}
	
	/**
	 * Display text of the post delimiter, set by setVaryingDelimiters and its combo handler; the
	 * splitting in this class does not read it, and callers get it through getFieldPostDelimiter.
	 */
	String fieldPostDelimiter = "";
	public String getFieldPostDelimiter() {
		return fieldPostDelimiter;
	}
	public void setFieldPostDelimiter(String post) {
		fieldPostDelimiter = post;
	}
	
	/**
	 * Mirrors the sub model's header flag. It decides whether the first parsed record is treated
	 * as column names and whether recordLimit allows one extra record.
	 */
	Boolean_ENUM headerRecord = Boolean_ENUM.FALSE;
	private Boolean_ENUM useHeaderRecord() {
		return headerRecord;
	}
	String headerSeparator = "\\r\\n";
	/**
	 * True only while cbxHeaderRecord_actionPerformed rebuilds, so buildRecordDef, updateTable and
	 * other code run during that span can tell the rebuild came from the header toggle.
	 */
	public boolean headerChanged = false;
	
	boolean stripLeadingSpaces = false;
	boolean stripTrailingSpaces = false;

	/**
	 * Sample bytes from initRawData, or the zero buffer after a failed fetch; readBytes stays 0 in
	 * that case.
	 */
	byte[] rawData;
	int readBytes;
	/**
	 * Appended to duplicate field names by generateValidFieldName.
	 */
	int duplicateCount;
	RecordDef recordDef;
	
	public int getReadBytes() {
		return readBytes;
	}
	public byte[] getRawData() {
		return rawData;
	}
	public void setDuplicateCount(int count) {
		duplicateCount = count;
	}
	private int getDuplicateCount() {
		return duplicateCount;
	}

	/**
	 * Creates the record definition lazily, with a fresh OID and the text field's name as both
	 * name and true name, then registers it with the sub model. renameLayout,
	 * generateValidFieldName, getDefaultField and updateSubModel read the recordDef field
	 * directly, so they depend on it already being set, either here or by the constructor.
	 */
	public RecordDef getRecordDef() 
	{
		if (recordDef == null)
		{
			recordDef = subModel.getDataModelHelper().createNewRecordDef();
			recordDef.setOID(DataModelBase.getNextOID());
			recordDef.setName(getTxtName().getText());
			recordDef.setTrueName(getTxtName().getText());
			currentLayoutName = getTxtName().getText();
			subModel.addRecordDef(recordDef);
		}
		return recordDef;
	}
	public void setRecordDef(RecordDef recordDef) {
		this.recordDef = recordDef;
	}
	/**
	 * Filled from the connector's selected tables in the constructor; a successful rename reduces
	 * it to the single current record definition.
	 */
	List<RecordDef> recordDefList = new ArrayList<RecordDef>();
	public List<RecordDef> getRecDefList() {
		return recordDefList;
	}
	MetadataEntry me = new MetadataEntry();
	/**
	 * Preview rows of cell strings, rebuilt by updatePreview from fieldList.
	 */
	Vector<Vector<String>> tableData = new Vector<Vector<String>>(0);
	public Vector<Vector<String>> getTableData() {
		return tableData;
	}
	public void setTableData(Vector<Vector<String>> data) {
		this.tableData = data;
	}
	/**
	 * Column headings for the preview; in header mode updatePreview replaces this reference with
	 * the first parsed row.
	 */
	Vector<String> colNames = new Vector<String>(0);
	public Vector<String> getColNames() {
		return colNames;
	}
	public void setColNames(Vector<String> names) {
		colNames = names;
	}
	/**
	 * Each entry is a pair of column index (as text) and INTEGER or FLOAT type, added by
	 * numericCheck. split clears it at every call, so after refreshFieldList it describes only the
	 * last record split.
	 */
	Vector<Vector<Object>> numericFields = new Vector<Vector<Object>>();
	public Vector<Vector<Object>> getNumericFields() {
		return numericFields;
	}
	String fileData = new String();
	/**
	 * Record strings from DelimiterUtil.split; fieldList holds one list of field strings per
	 * record, built by refreshFieldList.
	 */
	List<?> recordList = new ArrayList();
	List<List<String>> fieldList = new ArrayList<List<String>>();
	int retrieveRecords = 20;
	/**
	 * Set while dispatchPropertyChange runs, so combo handlers fired by its setSelectedItem calls
	 * skip updatePropertyTable rather than echoing the change back to the property table. Each
	 * handler and dispatchPropertyChange reset it to false.
	 */
	boolean propertiesFocus = false;
	MetadataPopupMenu menu;
	MetadataPanelListener metadataListener;
	public MetadataPanelListener getPanelListener() {
		return metadataListener;
	}
	MouseListener popupListener = new PopupListener();
	public MouseListener getPopupListener() {
		return popupListener;
	}

	/**
	 * Creates a new <code>DelimitedParserPanel</code>
	 */
	public DelimitedParserPanel() {
		
	}	

	/**
	 * Order matters here: addMetadataMenu creates the Advanced button before initialize lays it
	 * out, and getPreferences fills the header combo before any listener exists, so selecting the
	 * initial value triggers no rebuild. No combo or name-field listeners are attached here;
	 * addControlActionListeners does that.
	 */
	public DelimitedParserPanel(ConnectorType ct) 
	{
	    this();
	    connector = ct;
	    subModel = connector.getSubModel();
	    dataModelHelper = subModel.getDataModelHelper();
	    subModel.setMetadataUpdated(false);
	    // The stored preference is compared case-insensitively with "True" to seed the sub model;
	    // getPreferences then reads the flag back into headerRecord.
	    if (DelimiterUtil.getPrefHeaderRow().equalsIgnoreCase("True"))
	    	subModel.setHeaderRecord(Boolean_ENUM.TRUE);
	    else
	    	subModel.setHeaderRecord(Boolean_ENUM.FALSE);
 	    navControl = connector.getNavigationControl();
 	    dataModelListenerManager = connector.getUpdateListener();
 	    metadataListener = new MetadataPanelListener();
 	    metadataListener.addMetadataPanelListener(this);
	    // The local variable shadows the field me. After the loop, recordDef is the last selected
	    // table's definition, or stays null when nothing is selected.
	    Iterator<?> itr = connector.getSelectedTables().iterator();
	    while(itr.hasNext())
		{
			MetadataEntry me = (MetadataEntry) itr.next();
			recordDef = me.getRecordDef();
			recordDefList.add(recordDef);
		}
 	    addMetadataMenu();
	    getPreferences();
	    initialize();
	}
	
	/**
	 * Hex display is disabled on both the common menu and the popup. The Advanced button takes its
	 * action from the common menu, whose results go to metadataListener, the listener this panel
	 * registered with.
	 */
	public void addMetadataMenu() {
	    MetadataCommonMenu commonMenu = new MetadataCommonMenu(dataModelHelper);
	    commonMenu.setHexDisplayEnabled(false);
	    menu = new MetadataPopupMenu(commonMenu, connector, metadataListener);
		menu.setHexDisplayEnabled(false);
		getBtnAdvanced().setAction(commonMenu.getAdvancedPropertiesAction());
		commonMenu.setAdvancedPropertiesListener(metadataListener);
	}

	public void showAdvancedProperties() {
		menu.advancedProperties_actionPerformed();
	}
	
	
	/*
	 * Add mouse listener to component for popup menu action
	 */
	public void initMouseListener(Component component) {
	    component.addMouseListener(popupListener);
	}
	
	/*
	 * System determines record, field separator, and field delimiter by looking at the file contents, 
	 * then updates panel fields with new values.
	 */
	public void discoverDelimiters() {
		String fileData = null;
	    try {
	      fileData = new String(getRawData(), subModel.getCodePage().toString());
	    } 
	    catch(java.io.UnsupportedEncodingException e) {
	      fileData = new String(getRawData());
	    }
		DiscoverDelimiters dd = new DiscoverDelimiters(fileData);
		cbxRecordSeparator.setSelectedItem(dd.findRecordSeparator());
		cbxFieldSeparator.setSelectedItem(dd.findFieldSeparator());
		cbxFieldDelimiter.setSelectedItem(dd.findFieldDelimiter());
	}

	/*
	 * System discovers maximum lengths of individual data items.  Field lengths will 
	 * default to the value of the longest data item found in the file.
	 */
	public void discoverMaxStringSizes(RecordDef recDef) {
		List<?>lst = recDef.getDataDefEntryList();
		int metadataFldCount = lst.size();
		int recStart = 0;
		if (headerRecord.equals(Boolean_ENUM.TRUE))
			recStart = 1; // skip header row for max size analysis
		for(int recIndex = recStart; recIndex < fieldList.size(); recIndex++) {
			List<?>fldDataArray = (List<?>)fieldList.get(recIndex);
			int fldCount = fldDataArray.size() < metadataFldCount ? fldDataArray.size() : metadataFldCount;
			for (int fldIndex=0; fldIndex<fldCount; fldIndex++)
			{
				String data = (String)fldDataArray.get(fldIndex);
				// split prefixes unquoted non-numeric values with this marker, so it is removed
				// before measuring.
				if (data.startsWith("--INVALID-- "))
					data = data.substring("--INVALID-- ".length());
				int dataLen = data.length();
				String fieldDelim = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter);
				// A qualifier at either end subtracts one. With qualifier " the value "abc"
				// (length 5) counts as 3, "" counts as 0, and a lone " equal to the qualifier also
				// becomes 0.
				if (fieldDelim.length() > 0) {
					if (dataLen > DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter).length()) {
						if (data.startsWith(DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter))) {
							dataLen--;
						}
						if (data.endsWith(DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter)))
							dataLen--;
					}
					else { // data is not longer than the delimiter
						if (dataLen == DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter).length()) {
							if (data.equals(DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter)))
								dataLen = 0; // nothing to count
						}
					}
				}
				Field fld = (Field)lst.get(fldIndex);
				// A missing MaxSize starts at -1, so any data length, even 0, replaces it.
				if (fld.getMaxSize() == null) 
					fld.setMaxSize(Integer.toString(-1));
				int metadataLen = Integer.parseInt(fld.getMaxSize());
				int maxLen = dataLen > metadataLen ? dataLen : metadataLen;
				fld.setMaxSize(Integer.toString(maxLen));
			}
		}
	}

	/*
	 * Connect up all action listeners that cause visual changes in 
	 * this panel.
	 */
	public void addControlActionListeners() {
	    cbxFieldDelimiter.addActionListener(
		new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			cbxFieldDelimiter_actionPerformed ();
		    }
		});
	    
	    cbxFieldSeparator.addActionListener(	      		
		new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			cbxFieldSeparator_actionPerformed ();
		    }
		});
	    
	    cbxHeaderRecord.addActionListener(	      		
		new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			cbxHeaderRecord_actionPerformed (e);
		    }
		});
	    
	    cbxRecordSeparator.addActionListener(	      		
		new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			cbxRecordSeparator_actionPerformed ();
		    }
		});
	    
	    txtName.addActionListener	    
		(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	txtName_actionPerformed(e);
		    }
		});
	    
	    txtName.addFocusListener (
		new FocusListener() { 
		    public void focusLost(FocusEvent e) {
		    	// Temporary focus losses, such as switching windows, are ignored; only a permanent
		    	// focus change commits the name.
		    	if (!e.isTemporary()) {
		    		txtName_focusLost (e);
		    	}
		    }
		    public void focusGained(FocusEvent e) {
		    	updatePropertyTable(); // Name field is not a displayed property.
		    }
		});
	}

	/**
	 * Both this and the Enter-key handler route to renameLayout, which ignores an unchanged name.
	 */
	protected void txtName_focusLost(FocusEvent e) {
		String layoutName = ((JTextField)e.getSource()).getText();
		renameLayout(layoutName);
	}
	
	protected void txtName_actionPerformed(ActionEvent e) {
		String layoutName = ((JTextField)e.getSource()).getText();
		renameLayout(layoutName);
	}

	/**
	 * A valid, changed name is applied to the sub model and the record definition, the layout list
	 * is reset to just this definition, and the table is redrawn when the name is non-empty.
	 * Otherwise the text reverts to the definition's name. Both paths refresh the property table
	 * and buttons, and recordDef must be non-null.
	 */
	void renameLayout(String layoutName) {
		if (DataValidator.isValidName(subModel.getDataModelHelper(), this, layoutName)
				&& !layoutName.equals(currentLayoutName)) {
	    			subModel.renameRecordDef(recordDef, layoutName);
	    			recordDef.setName(layoutName);
	    			recordDef.setTrueName(layoutName);
	        		recordDefList.clear();
	        		recordDefList.add(recordDef);
	    	    	currentLayoutName = layoutName;
					if (layoutName.length() > 0)
						updateTable();
			}
			else {
				txtName.setText(recordDef.getName());
			}
			updatePropertyTable();
			checkButtonStatus();
	}

	/*
	 * Reads the header record setting from the sub model and fills the header record list.
	 */
	void getPreferences() {
		headerRecord = subModel.useHeaderRecord();
		String value;
		if(headerRecord.equals(Boolean_ENUM.TRUE))
			value = YES;
		else
			value = NO;
		buildHeaderRecord(value);
	}
	
	public void refreshPanel() {
		checkButtonStatus();
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() 
	{
		GridBagConstraints consGridBagConstraints8 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints6 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints10 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints9 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints12 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints13 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints14 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints16 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints15 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints17 = new GridBagConstraints();

		consGridBagConstraints18.weightx = 1.0D;
		consGridBagConstraints18.weighty = 1.0D;
		consGridBagConstraints18.fill = GridBagConstraints.BOTH; // Table fills both directions.
		consGridBagConstraints14.gridx = 2;
		consGridBagConstraints14.gridy = 1;
		consGridBagConstraints14.insets = new Insets(5, 20, 5, 5);
		consGridBagConstraints17.gridx = 4;
		consGridBagConstraints17.gridy = 2;
		consGridBagConstraints17.gridwidth = 2;
		consGridBagConstraints17.anchor = GridBagConstraints.EAST;
		consGridBagConstraints17.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints16.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints16.gridx = 0;
		consGridBagConstraints16.gridy = 2;
		consGridBagConstraints16.anchor = GridBagConstraints.EAST;
		consGridBagConstraints12.gridx = 0;
		consGridBagConstraints12.gridy = 0;
		consGridBagConstraints12.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints12.gridwidth = 1;
		consGridBagConstraints12.anchor = GridBagConstraints.EAST;
		consGridBagConstraints13.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints13.gridx = 0;
		consGridBagConstraints13.gridy = 1;
		consGridBagConstraints13.anchor = GridBagConstraints.EAST;
		consGridBagConstraints15.gridx = 4;
		consGridBagConstraints15.gridy = 1;
		consGridBagConstraints15.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints15.anchor = GridBagConstraints.EAST;
		consGridBagConstraints8.weightx = 1.0D;
		consGridBagConstraints8.fill = GridBagConstraints.HORIZONTAL; // Column expands to full column length.
		consGridBagConstraints11.weightx = 1.0D;
		consGridBagConstraints11.fill = GridBagConstraints.HORIZONTAL; // Column expands to full column length.
		consGridBagConstraints11.gridx = 1;
		consGridBagConstraints11.gridy = 2;
		consGridBagConstraints11.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints6.weightx = 1.0D;
		consGridBagConstraints6.fill = GridBagConstraints.HORIZONTAL; // Column expands to full column length.
		consGridBagConstraints9.weightx = 1.0D;
		consGridBagConstraints9.fill = GridBagConstraints.HORIZONTAL; // Column expands to full column length.
		consGridBagConstraints10.weightx = 1.0D;
		consGridBagConstraints10.fill = GridBagConstraints.HORIZONTAL; // Column expands to full column length.
		consGridBagConstraints6.gridx = 1;
		consGridBagConstraints6.gridy = 0;
		consGridBagConstraints6.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints6.gridwidth = 3;
		consGridBagConstraints9.gridx = 3;
		consGridBagConstraints9.gridy = 1;
		consGridBagConstraints9.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints8.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints8.gridx = 1;
		consGridBagConstraints8.gridy = 1;
		consGridBagConstraints18.gridx = 0;
		consGridBagConstraints18.gridy = 3;
		consGridBagConstraints18.insets = new Insets(5, 5, 5, 5);
		consGridBagConstraints18.gridwidth = 6;
		consGridBagConstraints10.gridx = 5;
		consGridBagConstraints10.gridy = 1;
		consGridBagConstraints10.insets = new Insets(5, 5, 5, 5);
		setLayout(new GridBagLayout());
		add(getLblName(), consGridBagConstraints12);
		add(getTxtName(), consGridBagConstraints6);
		add(getLblRecordSeparator(), consGridBagConstraints13);
		add(getCbxRecordSeparator(), consGridBagConstraints8);
		add(getLblFieldDelimiter(), consGridBagConstraints14);
		add(getCbxFieldDelimiter(), consGridBagConstraints9);
		add(getLblHeaderRecord(), consGridBagConstraints15);
		add(getCbxHeaderRecord(), consGridBagConstraints10);
		add(getLblFieldSeparator(), consGridBagConstraints16);
		add(getCbxFieldSeparator(), consGridBagConstraints11);
		add(getBtnAdvanced(), consGridBagConstraints17);

		setPreferredSize(new java.awt.Dimension(500,300));
	}

	/**
	 * When gotRequiredFields holds, navigation buttons 1, 3 and 4 are enabled in source, target
	 * and metadata XML modes. In lookup mode only button 1 is enabled. Other modes leave the
	 * buttons unchanged. It then detaches the edit menu actions, sets the help file name and
	 * clears the status text.
	 */
	public void checkButtonStatus() 
	{
	    if(gotRequiredFields()) {
	    	switch (connector.getMode()) {
	    	case DataConnector.SOURCE_MODE:
	    	case DataConnector.TARGET_MODE:
	    	case DataConnector.METADATA_XML_MODE:
	    		connector.getNavigationControl().setBtnEnabled(1 , true);
	    		connector.getNavigationControl().setBtnEnabled(3 , true);
	    		connector.getNavigationControl().setBtnEnabled(4 , true);
	    		break;
	    	case DataConnector.LOOKUP_MODE:
	    		connector.getNavigationControl().setBtnEnabled(1 , true);
	    		connector.getNavigationControl().setBtnEnabled(3 , false);
	    		connector.getNavigationControl().setBtnEnabled(4 , false);
	    		break;
	    	default:
	    	}
	    }
	    else {
    		connector.getNavigationControl().setBtnEnabled(1 , false);
    		connector.getNavigationControl().setBtnEnabled(3 , false);
    		connector.getNavigationControl().setBtnEnabled(4 , false);
	    }
	    checkMenuStatus();
	    connector.getNavigationControl().setHelpFileName("DelimitedTablePanel");
	    subModel.setDataConnectorStatus("");
	}

	/**
	 * Without a menu bar nothing is done; otherwise the edit, undo and find actions lose their
	 * listeners.
	 */
	void checkMenuStatus() {
	    ICommonMenuActions menuBar = connector.getMenuBar();
	    if (menuBar == null)
	    	return;
	    // Always disabled.
	    menuBar.getCopyAction().setActionListener (null);
	    menuBar.getCutAction().setActionListener (null);
	    menuBar.getPasteAction().setActionListener (null);
	    menuBar.getClearDeleteAction().setActionListener(null);
	    // Always disabled.
	    menuBar.getUndoAction().setActionListener (null);
	    menuBar.getRedoAction().setActionListener (null);
	    // Always disabled, not supported.
	    menuBar.getFindAction().setActionListener(null);
	    menuBar.getFindNextAction().setActionListener(null);
	    menuBar.getReplaceAction().setActionListener(null);
	}

	/**
	 * Returns true, so checkButtonStatus always takes the mode-dependent branch.
	 */
	private boolean gotRequiredFields() {
		return true;
	}

	/**
	 * This method initializes lblName	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblName() 
	{
		if (lblName == null) 
		{
			lblName = new JLabel();
			lblName.setText("Name:");
		}
		return lblName;
	}

	/**
	 * This method initializes txtName	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getTxtName() 
	{
		if (txtName == null) 
		{
			txtName = new JTextField();
			txtName.setText(NEW_LAYOUT);
		}
		return txtName;
	}

	/**
	 * This method initializes lblRecordSeparator	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblRecordSeparator() 
	{
		if (lblRecordSeparator == null) 
		{
			lblRecordSeparator = new JLabel();
			lblRecordSeparator.setText("Record Separator:");
		}
		return lblRecordSeparator;
	}

    /**
     * This method initializes cbxRecordSeparator  
     *  
     * @return javax.swing.JComboBox    
     */
    public JComboBox<String> getCbxRecordSeparator() 
    {
	if (cbxRecordSeparator == null) 
	{
		Vector<String> vals = DelimiterUtil.getRecordSeparatorVector();
	    cbxRecordSeparator = new JComboBox<String>(vals);
	    // Editable so the user can type a separator not in the list; the handler adds accepted
	    // custom values to the list and to the stored preferences. The same holds for the other
	    // delimiter combos.
	    cbxRecordSeparator.setEditable(true);		
	}
	return cbxRecordSeparator;
    }

	/**
	 * This method initializes lblFieldDelimiter
	 * 
	 * @return javax.swing.JLabel   
	 */
	private JLabel getLblFieldDelimiter() 
	{
		if (lblFieldDelimiter == null) 
		{
			lblFieldDelimiter = new JLabel();
			lblFieldDelimiter.setText("Field Delimiter:");
		}
		return lblFieldDelimiter;
	}

    /**
     * This method initializes cbxFieldDelimiter   
     *  
     * @return javax.swing.JComboBox    
     */
    public JComboBox<String> getCbxFieldDelimiter() 
    {
	if (cbxFieldDelimiter == null) 
	{
		Vector<String> vals = DelimiterUtil.getFieldQualifierVector();
	    cbxFieldDelimiter = new JComboBox<String>(vals);
	    cbxFieldDelimiter.setEditable(true);		
	}
	return cbxFieldDelimiter;
    }

	/**
	 * This method initializes lblHeaderRecord	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblHeaderRecord() 
	{
		if (lblHeaderRecord == null) 
		{
			lblHeaderRecord = new JLabel();
			lblHeaderRecord.setText("Header Record:");
		}
		return lblHeaderRecord;
	}

    /**
     * This method initializes cbxHeaderRecord 
     *  
     * @return javax.swing.JComboBox    
     */
    public JComboBox<String> getCbxHeaderRecord() 
    {
	// Created empty; buildHeaderRecord adds the No and Yes entries.
	if (cbxHeaderRecord == null) 
	{
		cbxHeaderRecord = new JComboBox<String>();
	}
	return cbxHeaderRecord;
    }

	/**
	 * This method initializes lblFieldSeparator
	 * 
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblFieldSeparator() 
	{
		if (lblFieldSeparator == null) 
		{
			lblFieldSeparator = new JLabel();
			lblFieldSeparator.setText("Field Separator:");
		}
		return lblFieldSeparator;
	}

    /**
     * This method initializes cbxFieldSeparator   
     *  
     * @return javax.swing.JComboBox    
     */
    public JComboBox<String> getCbxFieldSeparator() 
    {
	if (cbxFieldSeparator == null) 
	{
		Vector<String> vals = DelimiterUtil.getFieldSeparatorVector();
	    cbxFieldSeparator = new JComboBox<String>(vals);
	    cbxFieldSeparator.setEditable(true);		
	}
	return cbxFieldSeparator;
    }

	/**
	 * This method initializes btnAdvanced	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtnAdvanced() 
	{
		if (btnAdvanced == null) 
		{
			btnAdvanced = new JButton();
			btnAdvanced.setText("Advanced Properties");
			btnAdvanced.setMargin(new java.awt.Insets(2, 5, 2, 5));
			btnAdvanced.setPreferredSize(new java.awt.Dimension(119, 20));
			btnAdvanced.setMnemonic('P');
			btnAdvanced.setToolTipText("Show Advanced Properties"); //$NON-NLS-1$
		}
		return btnAdvanced;
	}

	/**
	 * This method initializes pnlDataPreview	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPnlDataPreview() 
	{
		// A placeholder label in a border layout; initialize does not add this panel.
		if (pnlDataPreview == null) 
		{
			pnlDataPreview = new JPanel();
			pnlDataPreview.setLayout(new BorderLayout());
			pnlDataPreview.add(getLblDataPreview(), java.awt.BorderLayout.CENTER);
		}
		return pnlDataPreview;
	}
	/**
	 * This method initializes lblDataPreview	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblDataPreview() 
	{
		if (lblDataPreview == null) 
		{
			lblDataPreview = new JLabel();
			lblDataPreview.setText("Delimited Data Preview");
			lblDataPreview.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 36)); //$NON-NLS-1$
			lblDataPreview.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return lblDataPreview;
	}

	/**
	 * The combo is disabled while items are added, and the finally block re-enables it even if
	 * adding fails. Entries are No then Yes, and the requested value is selected afterwards.
	 */
	private void buildHeaderRecord(String value) 
	{
	    try {
			getCbxHeaderRecord().setEnabled(false);
			cbxHeaderRecord.addItem(NO);
			cbxHeaderRecord.addItem(YES);
	    }
	    finally {
	    	getCbxHeaderRecord().setEnabled(true);
	    }
		cbxHeaderRecord.setSelectedItem(value);
	}

	/**
	 * Runs the full record rebuild: refreshRecordList re-splits records and fields, then the
	 * subclass rebuilds the definition and the table. When DelimiterUtil.checkNullSeparator
	 * rejects the choice, the previous selection is restored through setSelectedItem, which can
	 * fire this handler again. The property table is refreshed only if the change came from it.
	 */
	protected void cbxRecordSeparator_actionPerformed ()
	{
	    String oldRecordSeparator = recordSeparator;
		// Initialize the field from the combo box.
	    recordSeparator = cbxRecordSeparator.getSelectedItem().toString();
	    if (DelimiterUtil.checkNullSeparator(this, recordSeparator, RECORD) == true) {
	    	cbxRecordSeparator.setSelectedItem (oldRecordSeparator);
	    	if (propertiesFocus) {
	    		updatePropertyTable();
	    	}
	    	return;
	    }
		if (!recordSeparator.equals(oldRecordSeparator)) {
			// If the new data was not from the combo box it will not exist.  Add it.
			if (DelimiterUtil.checkPreferences(DelimiterUtil.getRecordSeparatorVector(), recordSeparator)) {
				cbxRecordSeparator.addItem(recordSeparator);
				DelimiterUtil.addPrefRecordSeparator(recordSeparator);
			}
			refreshRecordList(); // Prepare the data for processing.
			buildRecordDef(); // Redo the import process.
			updateTable(); // Update the visual table.
			if (!propertiesFocus) {
	    		updatePropertyTable(); // Update properties panel table.
			}
		}
		propertiesFocus = false;
	}

	/**
	 * An empty qualifier is allowed, so there is no null check. Only refreshFieldList runs,
	 * because records do not depend on the qualifier.
	 */
	protected void cbxFieldDelimiter_actionPerformed ()
	{
	    String oldFieldDelimiter = fieldDelimiter;
	    // Initialize the field from the combo box.
	    fieldDelimiter = cbxFieldDelimiter.getSelectedItem().toString();
	    if (!fieldDelimiter.equals(oldFieldDelimiter)) {
			// If the new data was not from the combo box it will not exist.  Add it.
			if (DelimiterUtil.checkPreferences(DelimiterUtil.getFieldQualifierVector(), fieldDelimiter)) {
				cbxFieldDelimiter.addItem(fieldDelimiter);
				DelimiterUtil.addPrefFieldDelimiter(fieldDelimiter);
			}
			refreshFieldList(); // Prepare the data for processing.
			buildRecordDef(); // Redo the import process.
			updateTable(); // Update the visual table.
			if (!propertiesFocus) {
	    		updatePropertyTable(); // Update properties panel table.
			}
		}
		propertiesFocus = false;
	}

	/**
	 * Rebuilds even when the selection is unchanged. It goes through refreshRecordList, because
	 * header mode allows one more record (21 instead of 20), and headerChanged stays true for the
	 * whole rebuild.
	 */
	protected void cbxHeaderRecord_actionPerformed(ActionEvent e) 
	{
		if(cbxHeaderRecord.getSelectedItem().equals(YES))
			headerRecord = Boolean_ENUM.TRUE;
		else
			headerRecord = Boolean_ENUM.FALSE;
		subModel.setHeaderRecord(headerRecord);
		headerChanged = true;
		refreshRecordList(); // Prepare the data for processing.
		buildRecordDef(); // Redo the import process.
		updateTable(); // Update the visual table.
		updatePropertyTable(); // Update properties panel table.
		headerChanged = false;
	}

	/**
	 * Same flow as the record separator handler, except that a rejected value only restores the
	 * old selection without refreshing the property table.
	 */
	protected void cbxFieldSeparator_actionPerformed ()
	{
	    String oldFieldSeparator = fieldSeparator;
	    // Initialize the field from the combo box.
	    fieldSeparator = cbxFieldSeparator.getSelectedItem().toString();
	    if (DelimiterUtil.checkNullSeparator(this, fieldSeparator, FIELD) == true) {
	    	cbxFieldSeparator.setSelectedItem (oldFieldSeparator);
	    	return;
	    }
	    if (!fieldSeparator.equals(oldFieldSeparator)) {
			// If the new data was not from the combo box it will not exist.  Add it.
			if (DelimiterUtil.checkPreferences(DelimiterUtil.getFieldSeparatorVector(), fieldSeparator)) {
				cbxFieldSeparator.addItem(fieldSeparator);
				DelimiterUtil.addPrefFieldSeparator(fieldSeparator);
			}
			refreshFieldList(); // Prepare the data for processing.
			buildRecordDef(); // Redo the import process.
			updateTable(); // Update the visual table.
			if (!propertiesFocus) {
	    		updatePropertyTable(); // Update properties panel table.
			}
		}
		propertiesFocus = false;
	}

	/**
	 * Outside the parser, lookup and DGF source modes, the sub model is pointed at the metadata
	 * file with access module FLATFILE for the fetch, and restored afterwards. A big-endian
	 * setting forces the fixed code page below before the encoding name is passed to
	 * ManagerAPI.getDelimitedFileData. On a CWException the error is shown and rawData becomes the
	 * zero buffer.
	 */
	public void initRawData() throws CWDataConnectorException 
	{
		// Default data sent back is 5K worth of zeros.
		Object emptyData = (byte[])Array.newInstance(byte.class, MAX_DATA);
		// readBytes belongs to this panel instance.
		readBytes = 0;
		// Save connector's data, it is changed below.
		String saveDataSetName = connector.getSubModel().getDatasetName();
		DataType_ENUM saveDataType = connector.getSubModel().getDataType();
		String saveAccessModule = connector.getSubModel().getAccessModule();
		if (connector.getMode() != DataConnector.METADATA_PARSER_MODE &&
			connector.getMode() != DataConnector.LOOKUP_MODE &&
			connector.getMode() != DataConnector.DGF_SOURCE_MODE) {
	    	// Point to the metadata file.
	    	connector.getSubModel().setDatasetName(connector.getSubModel().getMetadataFile());
	    	connector.getSubModel().setDataType(connector.getSubModel().getMetadataType());
	    	connector.getSubModel().setAccessModule("FLATFILE");
	    }
		try {
			if (subModel.getEndian().equals(Endian_ENUM.BIG))
				subModel.setCodePage("IBM037");
        	StringBuffer encoding = new StringBuffer(subModel.getCodePage().toString());
			byte[] retData = ManagerAPI.getDelimitedFileData 
						(connector.getExecutionServer(),
						 connector.getQualifiedConnectorName(),
						 connector.getConnectorXML(),
						 encoding);
			readBytes = retData.length;
			rawData = retData;
		}
		catch (CWException cwe) {
			ExceptionDialog.showCWException (cwe);
			rawData = (byte[])emptyData;
		}
		// Reset connector data back to what it was.
		connector.getSubModel().setDatasetName(saveDataSetName);
		connector.getSubModel().setDataType(saveDataType);
		connector.getSubModel().setAccessModule(saveAccessModule);
	}

	/**
	 * Splits on the qualifier followed by the separator, then splits unquoted leading text on the
	 * separator alone. With qualifier " and separator , the record 1,"a,b",x first yields the
	 * pieces 1,"a,b" and x. Those become 1 (numeric), a,b (the qualifier removed) and --INVALID--
	 * x. Without a qualifier, a,,b, becomes a, empty and b, because no trailing piece is added
	 * once start reaches the end.
	 */
	private List<String> split(String data, String fieldDelim, String fieldSep, boolean isHeaderRecord) {
		String separator = fieldDelim + fieldSep;
		numericFields.removeAllElements();
		List<String> fields = new ArrayList<String>(); // pieces ending at each delimiter followed by a separator
		int start = 0;
		int end;
		while ((end = data.indexOf(separator, start)) != -1) {
			String fieldData = data.substring (start, end+fieldDelim.length());
			fields.add (fieldData);
			start = end + separator.length();
		}
		String subData = data.substring (start, data.length());
		if (start < data.length())
			fields.add (subData);
		List<String> localFieldList = new ArrayList<String>(); 
		for (String field : fields)
		{
			if (fieldDelim.length() > 0) // there is a qualifier
			{
				int firstDelimiterLocation = field.indexOf(fieldDelim);
				if (firstDelimiterLocation == 0){ // starts with a delimiter so this is empty or one field
					// A piece starting with the qualifier is one field: it is cut after the
					// opening qualifier and before the last character when a closing qualifier
					// exists. So "" gives an empty string, and a lone " gives an empty string too.
					localFieldList.add(field.substring(fieldDelim.length(), field.lastIndexOf(fieldDelim) == firstDelimiterLocation ? field.length() : field.length() - fieldDelim.length()));
				} else {
					String data1 = field.substring(0, firstDelimiterLocation > 0 ? firstDelimiterLocation : field.length());
					// Pattern.quote makes a separator such as | or . split literally. String.split
					// drops trailing empty strings, so 1, gives only 1.
					String[] subSplitFields = data1.split(Pattern.quote(fieldSep));
					for (int j = 0; j < subSplitFields.length; j++) {
						String subField = subSplitFields[j];
						// The size passed is the column index this value is about to take. Every
						// value in the header record is marked invalid regardless of content.
						if (isHeaderRecord || ! numericCheck(subField, localFieldList.size())) {
							localFieldList.add("--INVALID-- " + subField);
						} else {
							subModel.setDelimitNumericFields(Boolean_ENUM.FALSE); // indicates field is numeric
							localFieldList.add(subField);
						}
					}
					if (firstDelimiterLocation > 0)// there is data inside delimiters
						localFieldList
							.add(field.substring(firstDelimiterLocation + fieldDelim.length(),
								(field.lastIndexOf(fieldDelim) == firstDelimiterLocation ? field.length()
									: field.length() - fieldDelim.length())));
				}
			}
			else // no field delimiters specified by user
				localFieldList.add(field);
		} // end of outer loop of fields
		return localFieldList;
	}


	/*
	 * Translate the data into the table to be updated.
	 */
	public void updatePreview() 
	{
	    // Builds preview rows from fieldList, with at most recordLimit() records. A value equal to
	    // the raw field separator adds an empty cell only when the previous value was also a
	    // separator or it starts the row. For example, [",", "a", ",", ","] becomes ["", "a", ""].
	    // cols ends as the widest row.
	    if (getRawData() == null)
		return;
		tableData.removeAllElements();
		colNames.removeAllElements();
		// Process every record in the database or the maximum number requested.
		int cols = 0;
		boolean wasDelimiter = true;
		String fieldSep = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldSeparator);
		for (int record_count = 0; record_count < fieldList.size() && record_count < recordLimit(); record_count++)
		{
			List<?> fieldData = (List<?>)fieldList.get(record_count);
			Vector<String> rowData = new Vector<String>();
			wasDelimiter = true;
			for (int field_count = 0; field_count < fieldData.size(); field_count++) 
			{
				String fieldValue = (String)fieldData.get(field_count);
				if (fieldValue.equals(fieldSep)) {
					if (wasDelimiter)
						rowData.add("");
					wasDelimiter = true;
				}
				else {
					wasDelimiter = false;
					rowData.add(fieldValue);
				}
			}
			if (cols < rowData.size()) 
				cols = rowData.size();
			tableData.add(rowData);
		}
		if(getCbxHeaderRecord().getSelectedItem()!=YES)
		{
			// When No is selected, columns are named Field1 to FieldN, with N the widest row.
			for (int y = 0; y < cols; y++)
				colNames.add( FIELD + (y+1));
		}
		else 
		{
			if(tableData.size() > 0){
				// The first row itself becomes the column vector and is removed from the data, so
				// a header shorter than the widest row is padded with generated names.
				colNames = tableData.get(0);
				tableData.remove(0);
			}
			if (colNames.size() < cols)
			{
				while (colNames.size() < cols) { // field numbers start at 1 not 0
					String fieldName = FIELD + (colNames.size() + 1);
					fieldName = checkForDuplicates(fieldName, colNames.size() + 1);
					colNames.add(fieldName);
				}
			}
		}
	}

	/**
	 * Records split and shown: retrieveRecords, plus one when a header record is used.
	 */
	int recordLimit() {
		return headerRecord.equals(Boolean_ENUM.TRUE) ? retrieveRecords + 1 : retrieveRecords;
	}

	/**
	 * On a match, it recurses with a FieldN name built from index, and the result replaces name as
	 * the scan continues. Example: if the header is ["Field2"] and the second column needs a name,
	 * the call is checkForDuplicates("Field2", 2), which returns Field3.
	 */
	String checkForDuplicates(String name, int index)
	{
		for(int i = 0; i < colNames.size(); i++)
		{
			String fieldName = colNames.get(i);
			if (name.equals(fieldName))
				name = checkForDuplicates(FIELD + (index++), index++);
		}
		return name;
	}
	
	/**
	 * Builds the record definition from the parsed data.
	 */
	public abstract void buildRecordDef();
	
	/**
	 * Names that are already valid entry names are returned unchanged; null or empty names give an
	 * empty string. Otherwise "f" is prefixed when the first character is not a letter, and any
	 * character other than a letter, digit or underscore becomes an underscore, so 1st name
	 * becomes f1st_name. A remaining duplicate gets the count and then "1" appended as text: with
	 * a count of 2, amount becomes amount21. recordDef must be non-null.
	 */
	public String generateValidFieldName(String name) {
		if (name==null)
			return "";
		if (name.length()==0)
			return "";
		if (!dataModelHelper.isValidEntryName(recordDef.getDataDefEntryList(), name)) {
			// Replace any illegal characters with underscore characters: '_'.
			// Names not starting with a letter get the prefix "f".
			if (!dataModelHelper.isValidName(name)) {
				char chr = name.charAt(0);
				if (!Character.isLetter(chr))
					name = "f" + name;
		        char[] nameChars = new char[name.length()];
		        name.getChars(0, name.length(), nameChars, 0);
				// If still not a valid name it must have invalid characters.  Change them to underscores.
				for ( int idx = 0; idx < nameChars.length; idx++)
					if (!Character.isLetterOrDigit(nameChars[idx]) && nameChars[idx] != '_')
						nameChars[idx] = '_';
				name = new String (nameChars);
			}
			// If the name is a duplicate append the duplicate count and "1" to make it unique.
			if (dataModelHelper.isDuplicateEntryName(recordDef.getDataDefEntryList(), name)) {
				name = name + getDuplicateCount() + 1;
			}
		}
		return name;
	}
	
	/**
	 * Returns a Field object populated with default values.
	 */
	public Field getDefaultField() 
	{
	    // Parents the field to the current recordDef, with length -1 and nullable set to TRUE.
	    Field newField = dataModelHelper.createDefaultField();
	    newField.setParent(recordDef);
	    newField.setLength("-1");
	    newField.setNullable(Boolean_ENUM.TRUE);
	    return newField;
	}

	public abstract void updateTable();
	
	public abstract String renameField(String fieldName);
	
	/**
	 * Fires an UPDATE selection change for the record definition through the listener manager so
	 * property views reload it; nothing happens while recordDef is null.
	 */
	public void updatePropertyTable() 
	{
		if (recordDef != null) {
			IDataModelEntry dme = (IDataModelEntry)recordDef;
			SelectionChangeEvent sce = 
				new SelectionChangeEvent(dme, SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE);
			dataModelListenerManager.fireSelectionChange(sce);
		}
	}

	/**
	 * For a RecordDef source, the source replaces recordDef. A changed separator or qualifier is
	 * pushed into its combo in display form, which fires that combo's handler with propertiesFocus
	 * set. Any other property copies the numeric and trimming options into the sub model. The
	 * sample is then re-decoded and rebuilt.
	 */
	@Override
	public void dispatchPropertyChange(PropertyChangeEvent event, boolean add) 
	{
		propertiesFocus = true;
		Object userObject = event.getSource();
		String propName = event.getPropertyName();
		Object propValue = event.getPropertyValue();
	
		if (userObject instanceof RecordDef) 
		{
			recordDef = (RecordDef)userObject;
			if (propName.equals("RecordDelimiter") && !recordSeparator.equals(propValue))
				cbxRecordSeparator.setSelectedItem(DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getRecordDelimiter()));
			else if (propName.equals("FieldSeparator") && !fieldSeparator.equals(propValue)) 
		    	cbxFieldSeparator.setSelectedItem(DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getFieldSeparator()));
		    else if (propName.equals("FieldDelimiter") && !fieldDelimiter.equals(propValue))
		    	cbxFieldDelimiter.setSelectedItem(DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getFieldDelimiter()));
		    else { // Delimit numeric fields and data trimming options.
		    	subModel.setDelimitNumericFields(recordDef.getDelimitNumericFields());
		    	subModel.setLeadingSpaces(recordDef.getStripLeadingSpaces());
		    	subModel.setTrailingSpaces(recordDef.getStripTrailingSpaces());
		    }
			refreshFileData();
			buildRecordDef();
			updateTable();
		}
		else if (userObject instanceof Field) 
		{
			Field candidate;
			// The local list shadows the field fieldList. The edited field is matched to the
			// definition's fields by OID.
			List<IDataDefEntry> fieldList = new ArrayList<IDataDefEntry>();
			recordDef.getFieldList(fieldList, true);
			for ( int i = 0; i < fieldList.size(); i++) 
			{
				candidate = (Field)fieldList.get(i);
				if (java.util.Objects.equals(((Field)userObject).getOID(), candidate.getOID())) 
				{
					// Name change from the properties table.
					if (propName.equals(NAME)) {
						// renameField is given the field's current name, and its result is stored
						// as both name and true name; a MaxSize edit is only validated as numeric.
						String newName = renameField(candidate.getName());
						candidate.setName(newName);
						candidate.setTrueName(newName);
					}
					else if (propName.equals(MAXSIZE)) {
						DataValidator.validateNumeric (this, (String)propValue, "Field Length");
					}
				}
			}
			updateTable();
		}
		propertiesFocus = false;
	}


	/**
	 * Copies the header flag to the sub model and uses the record delimiter as the header
	 * separator; recordDef must be non-null.
	 */
	public void updateSubModel() 
	{
		subModel.setHeaderRecord(useHeaderRecord());
		subModel.setHeaderSeparator(recordDef.getRecordDelimiter());
	}

	@Override
	public void showHexEvent(boolean showHex) {
	}

	@Override
	public List<RecordDef> getRecordDefList() {
		return recordDefList;
	}

	/**
	 * Reacts only to right clicks and hands them to popupMenu_mouseClicked, which does nothing in
	 * this class.
	 */
	class PopupListener extends MouseAdapter 
    {
		public void mouseClicked(MouseEvent me) 
		{
		    if (SwingUtilities.isRightMouseButton(me)) {
		    	popupMenu_mouseClicked (me, menu);
		    }
		}
    }

	/**
	 * Syncing the header combo fires its handler once listeners are attached. The trimming and
	 * numeric options are then copied from the sub model into the definition before a full rebuild
	 * from the decoded sample.
	 */
	@Override
	public void updateAdvancedProperties() {
		if (subModel.useHeaderRecord() == Boolean_ENUM.TRUE)
			cbxHeaderRecord.setSelectedItem(YES);
		else
			cbxHeaderRecord.setSelectedItem(NO);		
	    // Trimming some or all spaces.
		recordDef.setStripLeadingSpaces(subModel.getLeadingSpaces());
		recordDef.setStripTrailingSpaces(subModel.getTrailingSpaces());
		recordDef.setDelimitNumericFields(subModel.getDelimitNumericFields());
		refreshFileData();
		buildRecordDef();
		updateTable();
		updatePropertyTable();
	}

	@Override
	public boolean validateMetadata() {
		return connector.validateMetadata();
	}

	/**
	 * Updates currentLayoutName as well, so a later focus loss with the same text does not trigger
	 * a rename.
	 */
	public void setTableName(String name) {
		getTxtName().setText(name);
		currentLayoutName = name;
	}

	@Override
	public void updateRecords() {
	}

	@Override
	public void treeTableUpdate() {
	}
	
	/**
	 * Returns false for a non-empty value other than "None". Otherwise it shows a warning from the
	 * connector resource bundle, with the type as its argument, and returns true.
	 */
	boolean checkNullSeparator(String separator, String type) {
		Object[] args = { type };
		if (separator.length() > 0 && !separator.equals("None")) {
			return false;
		}
		else {
		    CWOptionPane.showMessageDialog (this, 81108, args,  JOptionPane.WARNING_MESSAGE, CWDataConnectorException.getResourceBundle());
			return true;
		}
	}

	/**
	 * Tries an integer first, then a float, and records the column index with INTEGER or FLOAT.
	 * "42" gives INTEGER and "3.5" gives FLOAT. "99999999999" overflows int, so Float.parseFloat
	 * accepts it as FLOAT, as it also does "1e3" and "2f"; "abc" returns false.
	 */
	boolean numericCheck(String field, int count) {
		try {
			Integer.parseInt(field);
			Vector<Object> fieldTypes = new Vector<Object>();
			fieldTypes.add(String.valueOf(count));
			fieldTypes.add(FieldType_ENUM.INTEGER);
			numericFields.add(fieldTypes);
			return true;
		}
		catch (NumberFormatException nfe) {
			try {
				Float.parseFloat(field);
				Vector<Object> fieldTypes = new Vector<Object>();
				fieldTypes.add(String.valueOf(count));
				fieldTypes.add(FieldType_ENUM.FLOAT);
				numericFields.add(fieldTypes);
				return true;
			}
			catch (NumberFormatException nfe2) {
				;
			}
		}
		return false;
	}

	protected void popupMenu_mouseClicked (MouseEvent me, MetadataPopupMenu metadataPopupMenu)
	{
		// Overridden by subclasses.
	}

	/**
	 * Removes any byte order mark for the code page before decoding, falls back to the platform
	 * charset when the name is unsupported, then re-splits records. A big-endian setting forces
	 * the fixed code page first, as in initRawData.
	 */
	void refreshFileData() {
		byte[] getRawDataBytes = getRawData();
	    if (getRawDataBytes == null) {
	    	return;
	    }
	    fileData = new String();
	    if (this.subModel.getEndian().equals(Endian_ENUM.BIG))
	    	subModel.setCodePage("IBM037");
	    String encoding = subModel.getCodePage();
	    getRawDataBytes = DelimiterUtil.removeBOM(getRawDataBytes, encoding);
	    try {
	      fileData = new String(getRawDataBytes, encoding);
	    } 
	    catch(java.io.UnsupportedEncodingException e) {
	      fileData = new String(getRawDataBytes);
	    }
	    refreshRecordList();
	}

	private void refreshRecordList() {
	    if (getRawData() == null) {
	    	return;
	    }
		// This local count shadows the field retrieveRecords; refreshFieldList and updatePreview
		// allow the field's value of 20 plus one header record. With a header and 2 comment rows,
		// DelimiterUtil.split is asked for 20 + 1 + 2 = 23 records.
		int retrieveRecords = 20;
		// The field is read from the combo so the record separator always matches what is shown
		// before splitting.
		recordSeparator = (String)getCbxRecordSeparator().getSelectedItem();
		String recordSep = DelimiterUtil.getDelimiterFromDisplayCharacters(recordSeparator);
		if (useHeaderRecord() ==  Boolean_ENUM.TRUE) 
			retrieveRecords++; // Need to get at least 1 extra record for column headers.
		// Comment rows come from the sub model as text; a non-numeric or negative value counts as
		// 0, so "abc" and "-3" both give 0.
		int comments = 0;
		try {
			comments = Integer.parseInt(subModel.getCommentRows());
			if (comments < 0) {
				comments = 0;
			}
		} 
		catch (NumberFormatException e) {
			comments = 0;
		}
		if (comments > 0) {
			retrieveRecords += comments;
		}
		
		recordList.clear();
		recordList = DelimiterUtil.split(fileData, recordSep, retrieveRecords, comments);
		refreshFieldList();
	}

	/**
	 * Reads the qualifier and separator from their combos into the fields, converts them to raw
	 * characters and splits at most recordLimit() records, whatever recordList holds. Only the
	 * first record is treated as a header, and only in header mode. It ends by rebuilding the
	 * preview.
	 */
	void refreshFieldList() {
	    if (getRawData() == null) {
	    	return;
	    }
	    fieldDelimiter = (String)getCbxFieldDelimiter().getSelectedItem();
	    String delimiter = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter);
	    fieldSeparator = (String)getCbxFieldSeparator().getSelectedItem();
	    String fieldSep = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldSeparator);
	    fieldList.clear();
	    boolean isHeaderRecord = headerRecord.equals(Boolean_ENUM.TRUE);
	    for (int i=0; i<recordList.size() && i<recordLimit(); i++) {
		String recordData = (String)recordList.get(i);
		if (delimiter == "")
		    delimiter = "";
		List<String> fields = split(recordData, delimiter, fieldSep, isHeaderRecord);
		fieldList.add(fields);	
		isHeaderRecord = false;
	    }
	    updatePreview();
	}

	/**
	 * Registration with the listener manager follows the panel's presence in a displayable
	 * hierarchy, and removeNotify undoes it, so property-change events reach only a panel that is
	 * shown.
	 */
	public void addNotify()
	{
		dataModelListenerManager.addPropertyChangeListener(this);
		super.addNotify();
	}

	public void removeNotify()
	{
		dataModelListenerManager.removePropertyChangeListener(this);
		super.removeNotify();
	}

	/**
	 * Relabels the qualifier as the pre delimiter and places the post-delimiter pair in the free
	 * row 2, columns 2 and 3. When the definition has a post delimiter, the last entry's value is
	 * used if that entry is a Field; this expects at least one entry. The selection matches the
	 * new field value, so the handler sees no change, and an explicit rebuild follows.
	 */
	public void setVaryingDelimiters() {
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new Insets(5,20,5,5);
		gridBagConstraints2.weightx = 1.0D;
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL; // field fills horizontally.
		gridBagConstraints2.gridx = 3;
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.insets = new Insets(5,5,5,5);
		lblFieldDelimiter.setText("Field PreDelimiter:");
		add(getLblFieldEnd(), gridBagConstraints1);
		add(getCbxFieldEnd(), gridBagConstraints2);
		cbxFieldEnd.addActionListener(	      		
			new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
				cbxFieldEnd_actionPerformed ();
			    }
			});
		if (recordDef.getFieldPostDelimiter() != null) {
			int last = recordDef.getDataDefEntryList().size() - 1;
			String lastfieldPost = null;
			if (recordDef.getDataDefEntryList().get(last) instanceof Field)
				lastfieldPost = ((Field)recordDef.getDataDefEntryList().get(last)).getFieldPostDelimiter();
			if (lastfieldPost != null)
				fieldPostDelimiter = lastfieldPost;
		}
		fieldPostDelimiter = DelimiterUtil.getDisplayCharactersFromDelimiter(fieldPostDelimiter);
		cbxFieldEnd.setSelectedItem(fieldPostDelimiter);
		refreshFieldList(); // Prepare the data for processing.
		buildRecordDef(); // Redo the import process.
		updateTable(); // Update the visual table.
		updatePropertyTable(); // Update properties panel table.
	}
	

	/**
	 * Custom values are stored with the field-delimiter preferences because this combo shares the
	 * qualifier list.
	 */
	protected void cbxFieldEnd_actionPerformed ()
	{
	    String oldFieldEnd = fieldPostDelimiter;
	    // Initialize the field from the combo box.
	    fieldPostDelimiter = cbxFieldEnd.getSelectedItem().toString();
	    if (!fieldPostDelimiter.equals(oldFieldEnd)) {
			// If the new data was not from the combo box it will not exist.  Add it.
			if (DelimiterUtil.checkPreferences(DelimiterUtil.getFieldQualifierVector(), fieldPostDelimiter)) {
				cbxFieldEnd.addItem(fieldPostDelimiter);
				DelimiterUtil.addPrefFieldDelimiter(fieldPostDelimiter);
			}
			refreshFieldList(); // Prepare the data for processing.
			buildRecordDef(); // Redo the import process.
			updateTable(); // Update the visual table.
			if (!propertiesFocus) {
	    		updatePropertyTable(); // Update properties panel table.
			}
		}
		propertiesFocus = false;
	}

	private JLabel lblFieldEnd = null;
	
	/**
	 * This method initializes lblFieldEnd
	 * 
	 * @return javax.swing.JLabel   
	 */
	private JLabel getLblFieldEnd() {
		if (lblFieldEnd == null) {
			lblFieldEnd = new JLabel();
			lblFieldEnd.setText("Field PostDelimiter:");
			lblFieldEnd.setPreferredSize(new java.awt.Dimension(65,15));
		}
		return lblFieldEnd;
	}

    private JComboBox<String> cbxFieldEnd = null;

    /**
     * This method initializes cbxFieldEnd   
     *  
     * @return javax.swing.JComboBox    
     */
    public JComboBox<String> getCbxFieldEnd() 
    {
	// Starts with "None" selected; setVaryingDelimiters replaces the selection with the
	// definition's post delimiter.
	if (cbxFieldEnd == null) 
	{
		Vector<String> vals = DelimiterUtil.getFieldQualifierVector();
		cbxFieldEnd = new JComboBox<String>(vals);
		cbxFieldEnd.setEditable(true);		
		cbxFieldEnd.setSelectedItem("None");		
	}
	return cbxFieldEnd;
    }
}
