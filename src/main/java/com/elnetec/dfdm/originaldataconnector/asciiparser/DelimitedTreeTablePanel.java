/*
 * Edits the layout of a delimited text file through an embedded tree table and combo boxes that
 * pick the record separator, the field separator and the field delimiter. The constructor calls
 * init, which works one of two ways. When the metadata type is PARSE_DELIMITED_FILE it loads
 * sample data, discovers the delimiters and builds one RecordDef from the column names; otherwise
 * it adopts the existing record definitions. Combo selections are converted with DelimiterUtil and
 * written into RecordDefs. After each rebuild the connector's selected-tables list is refilled
 * from the record definitions, and property changes are broadcast as selection-change events.
 */
package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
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
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.MetadataPopupMenu;
import com.elnetec.dfdm.uisupport.metadataeditor.EmbeddedTreeTable;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class DelimitedTreeTablePanel extends DelimitedParserPanel {
	
	private static final long serialVersionUID = -2298566671837476393L;
	
	/**
	 * Stays null until addTreeTable runs; updateTable checks for this because init calls it before
	 * the tree table exists.
	 */
	EmbeddedTreeTable metaTreeTable;
	TreeTableParms treeTableParms;
	/**
	 * A single entry reused by buildRecordDef: every rebuild points it at the current RecordDef
	 * and makes it the only selected table.
	 */
	MetadataEntry me = new MetadataEntry();
	/**
	 * Written by the tree selection listener; selectedRow stays 0 until the user selects a row.
	 */
	DefaultTreeTableNode selectedNode = null;
	int selectedRow = 0;
	
	public DelimitedTreeTablePanel(ConnectorType ct) {
		super(ct);
		initMouseListener(this);   // this allows the form to check for popup menu processing
		init();
		addControlActionListeners();
		RecordDef recDef = this.getRecordDef();
		// Delimiters are only checked against the source when the layout already has fields;
		// checkForDelimitersFromSource then rebuilds the layout through fireComboBoxChanges.
		if (recDef.getDataDefEntryList().size() > 0) {
			checkForDelimitersFromSource(recDef);
		}
		PanelStatusEvent event = new PanelStatusEvent(false);
		this.getConnector().getListeners().firePanelStatusListener(event);
		// Discarding edits here keeps the setup steps above off the undo stack, so the first undo
		// reaches only user changes.
		this.getSubModel().getUndoManager().discardAllEdits();
		this.refreshPanel();
	}

	void init() {
		if (this.getSubModel().getMetadataType() != DataType_ENUM.PARSE_DELIMITED_FILE) { 
			Iterator<RecordDef> itr = this.getRecordDefList().iterator();
			while (itr.hasNext()) {
				RecordDef recordDef = itr.next();
				setDelimitedFileAttributes(recordDef);
				subModel.addRecordDef(recordDef);
			}
		} else {
			try {
				// If loading fails, the dialog is shown and the steps below still run on whatever
				// data was loaded.
				this.initRawData();	  // loads sample data	
			} catch (CWDataConnectorException cpe) {				
				ExceptionDialog.showCWException(new CWDataConnectorException(81100, cpe));
			}
			discoverDelimiters();
			refreshFileData();
			buildRecordDef();
			// metaTreeTable is still null at this point, so this call returns at once; the tree
			// table is built on the next line from the record list that buildRecordDef just
			// filled.
			updateTable();
		}
		addTreeTable();
		if (this.getRecDefList().size() > 0) {
			// The first record definition becomes the current one; initUpperPanel and updatePanel
			// below then read from it.
			this.setRecordDef(this.getRecDefList().get(0));
		} 
		if (this.getSubModel().getMetadataType() != DataType_ENUM.PARSE_DELIMITED_FILE) { 
			initUpperPanel(this.getRecordDef().getName());
			updatePanel();
		}
		// Selecting cell (0,0) starts the view on the root row, which holds the table name.
		metaTreeTable.getTreeTableMetadata().changeSelection(0,0,false,false);
		add(metaTreeTable, consGridBagConstraints18);  // this will add the panel to the lower part of the display
	}
	
	void setDelimitedFileAttributes(RecordDef recordDef) {
		DelimiterUtil.setDelimitedFileAttributes(recordDef);
	}
	
	void addTreeTable() {
		treeTableParms = new TreeTableParms();
		
		// The tree table gets the panel's record list, and updateRecords and treeTableUpdate later
		// read the list back from treeTableParms.
		treeTableParms.setRecordDefList(this.getRecDefList());
		treeTableParms.setDataModelListenerManager(this.getDataModelListenerManager());
		
		//
		// Copy references to the menu items from the Navcontrol to the treeTableParms
		//
		ICommonMenuActions menuBar = (ICommonMenuActions) this.getNavControl().getJMenuBar();
    	// The nav control's menu bar must implement ICommonMenuActions or the cast above throws;
    	// its actions are handed over so the tree table's edit commands are the menu's own.
    	treeTableParms.setCopyAction(menuBar.getCopyAction());
    	treeTableParms.setCutAction(menuBar.getCutAction());
    	treeTableParms.setFindAction(menuBar.getFindAction());
    	treeTableParms.setFindNextAction(menuBar.getFindNextAction());
    	treeTableParms.setPasteAction(menuBar.getPasteAction());
    	treeTableParms.setRedoAction(menuBar.getRedoAction());
    	treeTableParms.setReplaceAction(menuBar.getReplaceAction());
    	treeTableParms.setUndoAction(menuBar.getUndoAction());
		
		metaTreeTable = new EmbeddedTreeTable(this.getConnector().getMasterModel(), this.getConnector(), treeTableParms, this.getPanelListener(), true);
		metaTreeTable.initMenuItems(this.getMetadataSource().toString());
		metaTreeTable.getTreeTableMetadata().addMouseListener(this.getPopupListener());

		metaTreeTable.getTreeTableMetadata().getTree().addTreeSelectionListener(new TreeSelectionListener() {

		    @Override
		    public void valueChanged(TreeSelectionEvent event) {
		        DefaultTreeTableNode node = (DefaultTreeTableNode)metaTreeTable.getTreeTableMetadata().getTree().getLastSelectedPathComponent();
		    	// A null node means the selection was cleared; the last selectedNode and
		    	// selectedRow are kept.
		    	if (node == null) {
		    		return;
		    	}
		        selectedNode = node;
		        selectedRow = metaTreeTable.getTreeTableMetadata().getSelectedRow();
		        
		        // The table name always comes from the root cell (0,0), not from the selected
		        // node.
		        String name = metaTreeTable.getTreeTableMetadata().getValueAt(0, 0).toString();
		        setTableName(name);
		    }
		  });
		
	}
	
	@Override
	public void updateTable() {
		// the treeTable may not have been created yet
		if (metaTreeTable == null) {
			return;
		}
		// While the properties have focus the name text field is not copied into the root cell.
		if (this.propertiesFocus == false) {
			metaTreeTable.getTreeTableMetadata().setValueAt(this.getTxtName().getText(), 0, 0);
		}
		if (this.getSubModel().getMetadataType() == DataType_ENUM.PARSE_DELIMITED_FILE) {
			metaTreeTable.rebuildTreeTable(this.getRecDefList());
		}
	}
	
	@Override
	protected void popupMenu_mouseClicked(MouseEvent me, MetadataPopupMenu metadataPopupMenu) {
		Object source = me.getSource();
		
		if (source instanceof DelimitedParserPanel) {
			metadataPopupMenu.show(me.getComponent(), me.getX(), me.getY());
		} else if (source instanceof JCWTreeTable){
			popupMenu_mouseClicked(me);
		}
	}
	
	private void popupMenu_mouseClicked(MouseEvent me) {
	      metaTreeTable.treeTableMetadata_mouseClicked(me);
	}
	
	public void updatePanel() {
		// Copies the sub-model's space-stripping and numeric-delimiting flags onto the current
		// record definition only.
		this.getRecordDef().setStripLeadingSpaces(this.getSubModel().getLeadingSpaces());
		this.getRecordDef().setStripTrailingSpaces(this.getSubModel().getTrailingSpaces());
		this.getRecordDef().setDelimitNumericFields(this.getSubModel().getDelimitNumericFields());		
	}
	
	@Override
	public void buildRecordDef() {
		Field fld;
		Vector<String> columnNames = this.getColNames();

		// when populating from contents, clear existing data
		if (this.getSubModel().getMetadataType() == DataType_ENUM.PARSE_DELIMITED_FILE) {
			// In parse mode the layout is rebuilt from scratch and named from the text field;
			// otherwise the text field shows the existing name.
			this.getRecordDef().getDataDefEntryList().clear();
			this.getRecordDef().setName(this.getTxtName().getText());
			this.getRecordDef().setTrueName(this.getTxtName().getText());
		} else {
			this.getTxtName().setText(this.getRecordDef().getName());
		}
		this.currentLayoutName = this.getRecordDef().getName();

		if (this.getRecordDef().getFixedLength() == null) {
			this.getRecordDef().setFixedLength(FixedLength_ENUM.FALSE);
		}

		// The record delimiter is set for every connector type, while the separator, qualifier and
		// flags below are skipped for FLATFILE and EBCDIC.
		this.getRecordDef().setRecordDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(this.getRecordSeparator()));			

		if (!(this.connector.getType().equals(DataType_ENUM.FLATFILE)) && !(this.connector.getType().equals(DataType_ENUM.EBCDIC))) {
			this.getRecordDef().setFieldSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(this.getFieldSeparator()));

			// set field delimiter, else if empty set to null
			if (DelimiterUtil.getPropertyCharactersFromDisplayCharacters(this.getFieldDelimiter()).length() == 0) {
				// An empty converted qualifier is stored as null rather than as an empty string.
				this.getRecordDef().setFieldDelimiter(null);
			} else {
				this.getRecordDef().setFieldDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(this.getFieldDelimiter()));
			}

			this.getRecordDef().setStripLeadingSpaces(this.getSubModel().getLeadingSpaces());
			this.getRecordDef().setStripTrailingSpaces(this.getSubModel().getTrailingSpaces());
			this.getRecordDef().setDelimitNumericFields(this.getSubModel().getDelimitNumericFields());
		} 

		// initialize duplicate count
		this.setDuplicateCount(1);

		// copy ASCII table column name vector to datamodel object vector	
		// and then update the column names in the AsciiTable to the new ones generated here
		for (int i = 0; i < columnNames.size(); i++) {
			// Outside parse mode the entry list was not cleared above, so these fields are
			// appended after the existing entries.
			fld = this.getDefaultField();

			// make sure name only contains valid characters in a valid starting position (upper or lower case allowed)
			columnNames.set(i, this.generateValidFieldName(columnNames.get(i).toString()));

			// load the field id
			fld.setName(columnNames.get(i).toString());
			fld.setTrueName(columnNames.get(i).toString());

			// set the layout column values
			this.getRecordDef().getDataDefEntryList().add(fld);
		}

		//  find all numeric fields in the matrix and set them to numeric
		for (int i = 0; i < this.getNumericFields().size() && i < this.getRecordDef().getDataDefEntryList().size(); i++) {
			// Each entry is a Vector of a column position held as a String and a FieldType_ENUM.
			// For example ["2", type] gives the third field that type. The loop stops at the
			// smaller of the two list sizes.
			Vector item = (Vector)this.getNumericFields().get(i);
			int position = Integer.parseInt((String) item.get(0));
			FieldType_ENUM type = (FieldType_ENUM) item.get(1);
			fld = (Field)this.getRecordDef().getDataDefEntryList().get(position);	
			fld.setType(type);
		}

		// set column name vector
		this.setColNames(columnNames);
		
		// when populating from contents, discover max sizes
		if (this.getSubModel().getMetadataType() == DataType_ENUM.PARSE_DELIMITED_FILE) {
			// Maximum string sizes are only measured when the layout comes from file contents.
			discoverMaxStringSizes(this.getRecordDef());
		}

		// update the RecordDef list
		this.getRecDefList().clear();

		// setup new arraylist with single recordDef
		this.getRecDefList().add(this.getRecordDef());
		me.setRecordDef(this.getRecordDef());

		// setup selected tables with single entry
		this.getConnector().getSelectedTables().removeAllElements();
		this.getConnector().getSelectedTables().add(me);

		// update the undoable copy of the layout definitions
		this.updateSubModel();
	}
	
	@Override
	public void updateRecords() {
		// Each record definition in the tree table's list gets a new MetadataEntry, replacing the
		// previous selection.
		this.getConnector().getSelectedTables().removeAllElements();
		Iterator itr = treeTableParms.getRecordDefList().iterator();
		while (itr.hasNext()) {	
			RecordDef recordDef = (RecordDef) itr.next();
			MetadataEntry entry = new MetadataEntry();
			entry.setRecordDef(recordDef);
			this.getConnector().getSelectedTables().add(entry);
		}
		String name = metaTreeTable.getTreeTableMetadata().getValueAt(0, 0).toString();
		this.setTableName(name);
	}
	
	public void checkForDelimitersFromSource(RecordDef recordDef) {
		String recordSep = null;
		String fieldSep = null;
		String fieldDelim = null;
		
		// If either the record delimiter or the field separator is missing, all three are taken
		// from the preferences. The qualifier is cleared when the panel currently shows none.
		if (recordDef.getRecordDelimiter() == null || recordDef.getFieldSeparator() == null) {
			recordDef.setRecordDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(DelimiterUtil.getPrefRecordSeparator()));
			recordDef.setFieldSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(DelimiterUtil.getPrefFieldSeparator()));
			if (this.getFieldDelimiter() == null || this.getFieldDelimiter().length() == 0) {
				recordDef.setFieldDelimiter(null);
			} else {
				recordDef.setFieldDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(DelimiterUtil.getPrefFieldQualifier()));
			}
		}

			recordSep = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getRecordDelimiter());
			// A stored delimiter that displays as "None" falls back to the preferred separator; if
			// that is also "None", "CR-LF" is used.
			if (recordSep.equalsIgnoreCase("None")) {
				recordSep = DelimiterUtil.getPrefRecordSeparator();
				if (recordSep.equalsIgnoreCase("None")) {
					recordSep = "CR-LF";
				}
			}
			
			fieldSep = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getFieldSeparator());
			
			fieldDelim = recordDef.getFieldDelimiter();
			// A null or empty qualifier is shown as "None" instead of being converted.
			if (fieldDelim == null || fieldDelim.length() < 1) {
				fieldDelim = "None";
			} else {
				fieldDelim = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getFieldDelimiter());
			}
			fireComboBoxChanges(recordSep, fieldSep, fieldDelim);
		}
	
	@Override
	public void updatePropertyTable() {
		metaTreeTable.updatePropertyTable();
		
		if (recordDef != null) {
			IDataModelEntry dme = recordDef;
			// Listeners are told with an UPDATE event that the current record definition changed;
			// nothing is fired when there is none.
			SelectionChangeEvent sce = new SelectionChangeEvent(dme, this, SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE );
			dataModelListenerManager.fireSelectionChange(sce);
		}
	}
	
	protected void initUpperPanel(String name) {
        
        // record the name
        this.setTableName(name);
  
        // extract user settings
		Preferences prefs = PreferencesManager.getPreferences().node("settings"); 
        // If the record delimiter or the field separator is null or empty, the combos take the
        // "settings" preferences, and the current field values are the defaults when no preference
        // is stored.
        if (this.getRecordDef().getRecordDelimiter() == null || this.getRecordDef().getRecordDelimiter().length() <= 0 ||
        		this.getRecordDef().getFieldSeparator() == null || this.getRecordDef().getFieldSeparator().length() <= 0) {
            recordSeparator	= prefs.get("curdelimrecordseparator", recordSeparator); 
        	fieldSeparator = prefs.get("curdelimfieldseparator", fieldSeparator); 
       		fieldDelimiter = prefs.get("curdelimfieldqualifier", fieldDelimiter); 
        } else {
        	recordSeparator	= DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getRecordDelimiter());
       		fieldSeparator = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getFieldSeparator());
        	if (this.getRecordDef().getFieldDelimiter() != null && this.getRecordDef().getFieldDelimiter().length() > 0) {
        		fieldDelimiter = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getFieldDelimiter());
        	} else {
        		// An empty qualifier is shown as "None".
        		fieldDelimiter = "None";
        	}
        }
        this.getCbxRecordSeparator().setSelectedItem(recordSeparator);
        this.getCbxFieldSeparator().setSelectedItem(fieldSeparator);
        this.getCbxFieldDelimiter().setSelectedItem(fieldDelimiter);

	}
	
	public void fireComboBoxChanges(String recordSep, String fieldSep, String fieldDelim) {
		// Each combo's handler is called right after its value is set: record separator first,
		// then field separator, then qualifier. The file data is then refreshed with the new
		// delimiters before buildRecordDef reads the column names.
		this.getCbxRecordSeparator().setSelectedItem(recordSep);
		this.cbxRecordSeparator_actionPerformed();	
		this.getCbxFieldSeparator().setSelectedItem(fieldSep);
		this.cbxFieldSeparator_actionPerformed();
                
        this.getCbxFieldDelimiter().setSelectedItem(fieldDelim);
 		this.cbxFieldDelimiter_actionPerformed();
		this.refreshFileData();

		this.buildRecordDef();
		this.updateTable();
    	
    	// update the property table
		this.updatePropertyTable();
	}

	@Override
	public String renameField(String fieldName) {
		// Field names are returned unchanged.
		return fieldName;
	}
	
	@Override
	public void treeTableUpdate() {
		// Like updateRecords, but every record definition also gets the panel's current delimiters
		// through setRecordDefProperties before the property table is refreshed.
		this.getConnector().getSelectedTables().removeAllElements();
		Iterator<RecordDef> itr = treeTableParms.getRecordDefList().iterator();
		while (itr.hasNext()) {	
			RecordDef recordDef = itr.next();
			MetadataEntry entry = new MetadataEntry();
			entry.setRecordDef(recordDef);
			this.getConnector().getSelectedTables().add(entry);
			setRecordDefProperties(recordDef);
		}
		
		// update property table with records out of table
		this.updatePropertyTable();
	}
	
	protected void setRecordDefProperties(RecordDef recordDef) {
		
	    recordDef.setRecordDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(this.getRecordSeparator()));			
		recordDef.setFieldSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(this.getFieldSeparator()));			
		
		// set field delimiter, else if empty set to null
		if (DelimiterUtil.getPropertyCharactersFromDisplayCharacters(this.getFieldDelimiter()).length() == 0) {
			recordDef.setFieldDelimiter(null);
		} else {
			recordDef.setFieldDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(this.getFieldDelimiter()));
		}
		
		// updatePanel writes its flags to the panel's current record definition, not to the one
		// passed in, so each call in treeTableUpdate repeats the same update.
		updatePanel();	
	}
}
