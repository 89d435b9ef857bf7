/*
 * Swing panel for a connector's metadata table, with nearly all UI building and button, menu and
 * record updates handed to a helper that the connector creates for this panel. The public
 * constructor first sets the layout and size through the private constructor. It then takes the
 * sub-model, navigation control, listener manager and project from the connector, builds the
 * helper, clears the undo history and refreshes the status. As a property-change listener it makes
 * an incoming RecordDef the current one, and for an incoming Field it replaces the field with the
 * same OID in the current RecordDef's list.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.IPropertyChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.MetadataPanelEvent;
import com.elnetec.dfdm.datamodel.eventmodel.PropertyChangeEvent;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.originaldataconnector.helpers.IMetadataTablePanelHelper;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.List;

import javax.swing.JPanel;

public class MetadataTablePanel	extends JPanel implements IPropertyChangeListener, MetadataPanelEvent	
{
	private static final long serialVersionUID = 2210702555543931579L;
	ConnectorType connector = null;
	IDataConnectorSubModel subModel = null;
	RecordDef recordDef;
	AbstractListenerManager dataModelListenerManager;
	IMetadataTablePanelHelper panelHelper;
	List<RecordDef> recordDefList = new ArrayList<RecordDef>();
	IProject project;
	NavigationControl navControl;
	MetadataEntry me = new MetadataEntry();
	
	private MetadataTablePanel()
	{
		initialize();
	}
	
	public MetadataTablePanel(ConnectorType ct)
	{
	 	this();
	 	
	 	connector = ct;
	 	subModel = connector.getSubModel();
	 	navControl = connector.getNavigationControl();
	 	dataModelListenerManager = connector.getUpdateListener();
		project = subModel.getProject();
		// this is a factory method
		panelHelper = (IMetadataTablePanelHelper)connector.createPanelHelper(this);
		
		// The helper must exist before refreshPanel, because checkButtonStatus and checkMenuStatus
		// call into it.
		panelHelper.initializeUI(this);
		
		// The undo manager starts empty, so nothing done before this panel was built can be undone
		// from it.
		subModel.getUndoManager().discardAllEdits();
		refreshPanel();
		
		// For the COBOL types this assumes at least one selected table and that the first one is a
		// MetadataEntry. Its RecordDef's delimiter is shown only when the delimiter is non-empty.
		if(subModel.getMetadataType().equals(DataType_ENUM.COBOL_FLATFILE) ||
		   subModel.getMetadataType().equals(DataType_ENUM.COBOL_OS390))
		{
			List<?> selected = connector.getSelectedTables();
			MetadataEntry me = (MetadataEntry)selected.get(0);
			RecordDef rd = me.getRecordDef();
			if(rd != null && rd.getRecordDelimiter() != null && rd.getRecordDelimiter().length() > 0)
			{
				subModel.setDataConnectorStatusLineRepository("Record Delimiter set to " + DelimiterUtil.getDisplayCharactersFromDelimiter(rd.getRecordDelimiter()));
			}
		}
	}
	
	public ConnectorType getConnectorType()
	{
		return connector;
	}

	public void refreshPanel()
	{
        checkButtonStatus();
        checkMenuStatus();
	 	 		
        // Show initial help panel
		connector.getNavigationControl().setHelpFileName(this.getClass());
	    // The status line is cleared on every refresh.
	    subModel.setDataConnectorStatus("");
	}
	
	private void initialize()
	{
		this.setLayout(new GridBagLayout());
		this.setPreferredSize(new Dimension(500, 300));
	}
	
	public void checkButtonStatus()
	{
		panelHelper.checkButtonStatus();
	}

	public void dispatchPropertyChange(PropertyChangeEvent event, boolean addEntry) {
	 	
		Object userObject = event.getSource();
	 	if(userObject instanceof RecordDef)
	 	{
	 		// a record def has been checked
	 		recordDef = (RecordDef) userObject;
	 		panelHelper.updateCurectRecordDef(recordDef);
	 	}
	 	else if(userObject instanceof Field)
	 	{
	 		// look for the field with the same OID in this recordDef
	 		String id = ((Field)userObject).getOID();
	 		// A Field event needs recordDef to have been set by an earlier RecordDef event;
	 		// otherwise this throws NullPointerException. Every list element is cast to Field.
	 		List<IDataDefEntry> fieldList = recordDef.getDataDefEntryList();
	 		ListIterator<IDataDefEntry> itr = fieldList.listIterator();
	 		while(itr.hasNext())
	 		{
	 			Field field = (Field)itr.next();
	 			// Every field with a matching OID is replaced, and a null OID matches another null
	 			// OID.
	 			if(id == null ? field.getOID() == null : id.equals(field.getOID()))
	 			{
	 				// set replaces the element in place without changing the list size, so the
	 				// iteration continues normally.
	 				itr.set((Field)userObject);
	 			}
	 		}
	 	}
	}

	void checkMenuStatus()
	{
		panelHelper.checkMenuStatus();
	}
	public void showHexEvent(boolean showHex)
	{
	}
	public List<RecordDef> getRecordDefList()
	{
		return recordDefList;
	}
	public void addRecordDefToRecordDefList(RecordDef recordDef)
	{
		recordDefList.add(recordDef);
	}

	public void updateAdvancedProperties()
	{
		panelHelper.updateAdvancedProperties();
	}
	
	public boolean validateMetadata()
	{
		return connector.validateMetadata();
	}
	
	public void updateRecords()
	{
		panelHelper.updateRecords();
	}

	public void showAdvancedProperties() {
		panelHelper.showAdvancedProperties();
	}

	public void treeTableUpdate() {
		
	}
}
