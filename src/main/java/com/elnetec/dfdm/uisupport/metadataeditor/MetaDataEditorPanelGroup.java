package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.concrete.SubModelProjectManager;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DMObjectNameChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.originaldataconnector.CobolMetadataFlatfile;
import com.elnetec.dfdm.originaldataconnector.CobolMetadataOS390;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.ICobolMetadata;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.asciiparser.DelimitedParserPanel;
import com.elnetec.dfdm.originaldataconnector.asciiparser.RecordParserPanel;
import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.OpenDialog;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;
import com.elnetec.dfdm.uisupport.TitleChangeEvent;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import nl.jj.swingx.gui.modal.JModalDialog;

/**
 *	This class creates and managers all the panels necessary for the users
 *	to create/edit a Record Definition.  It first brings up a panel where the
 *	user can select between the use of a Metadata Template, Cobol, Delimited,
 *	Flat File, a source/target file and a user defined Record Definition.  
 *	Depending on the what the user selects, it displays other panels to bring back 
 *	values to from which to create the Record Definition.  When creating a Cobol, Delimited, or
 *	Flat File Record Definition it delegates the others panels to the Data Connector component.  
 *	When creating source/target or user defined it uses the panels 
 *	in the uisupport project.  Finally it creates a dialog box panel that
 *	has a top portion where the user can do the make up of the Record Definition 
 *	and a bottom portion where they can work the filed within the record.
 */
public class MetaDataEditorPanelGroup extends JPanel implements ParentPanelGroup
{
	private static final long serialVersionUID = 9207799908765854036L;
	private NavigationControl navControl;
	private DataConnector dc;
	private IProject project = null;
	private IMasterModel masterModel = null;
	private AbstractListenerManager dataModelListenerManager = null;

	//used to determine if in the connector class
	/** add flag to the Data Connector */
	private boolean dcPnlAddFlag = false;

	/** in the Data Connector panel */
	private boolean inDCPanelFlag = false;

	/** in the metadata template */
	private boolean metaTempFlag = false; 

	/** in the cobol panel */
	private boolean cobolFlag = false;

	/** using source/target */
	private boolean srcTgtFlag = false; 
	
	/** using parse record */
	private boolean parseFlag = false; 
	
	/** using delimited */
	private boolean delimitFlag = false;

	/** used to store the information that the user has specified in the metadataSelectionPanel panel */
	protected MetadataInformation metadataInformation;
	
	/** the Record Definitions returned from Data Connector */
	private Vector<RecordDef> recDefs = new Vector<RecordDef>();

	/** the Metadata Entries returned from Data Connector */
	private Vector<MetadataEntry> metadataEntries = new Vector<MetadataEntry>();

	/** the Record Instances returned from Data Connector */
	protected Vector<RecordInstance> recordInstances = new Vector<RecordInstance>(); 

	/** Enables the registration of event listeners at the program's top level */
	MetaDataEditorListenersList mdel;

	/** panel used to build the record definition */
	AbstractMetadataPanel panel;
	
	/** Connecting layer to legacy COBOL Java code */
	private ICobolMetadata cobolMetadata = null;

	/** Metadata source in the Metadata Selection panel */
	public static final int COBOL = 0;

	/** Metadata source in the Metadata Selection panel */
	public static final int COBOL_OS390 = 1;

	/** Metadata source in the Metadata Selection panel */
	public static final int DELIMITED = 2;

	/** Metadata source in the Metadata Selection panel */
	public static final int PARSERECORD = 3;

	/** Metadata source in the Metadata Selection panel */
	public static final int METATEMPLATE = 4;

	/** Metadata source in the Metadata Selection panel */
	public static final int SRCTARGETDEF = 5;

	/** Metadata source in the Metadata Selection panel */
	public static final int USERDEFINED = 6;

	/** Metadata source in the Metadata Selection panel */
	public static final int XML = 7;
	
	/** Metadata source in the Metadata Selection panel */
	public static final int RELATIONALTBL = 8;
			
	//Panel IDs
	static final int METADATA_SELECTION_PANEL = 0;
	static final int CONNECTOR_DATA_PANEL = 1;
	static final int DELIMITED_PANEL = 2;
	static final int RECORD_PARSER_PANEL = 3;
	static final int COBOL_PANEL = 4;
	static final int COBOL_OS390_PANEL = 5;
	static final int METADATA_SRCTRG_PANEL = 6;
	static final int TABLE_FILTER_PANEL = 7;
	static final int TABLE_SELECTION_PANEL = 8;
	static final int SQL_QUERY_PANEL = 9;
	static final int SQL_CONFIRMATION_PANEL = 10;
	static final int WORKSHEET_SELECTION_PANEL = 11;
    static final int PSB_SELECTION_PANEL = 12;
    static final int PCB_SELECTION_PANEL = 13;
    static final int LAYOUT_ASSOCIATION_PANEL = 14;
	static final int METADATA_TREETABLE_PANEL = 15;
	/**
	 * One past the last panel ID. Used as the marker for "no further panel", which leads to
	 * finishing.
	 */
	static final int MAX_PANEL = 16;

	/**
	 * Each sequence lists the panel IDs in Next order. Every sequence ends with
	 * METADATA_TREETABLE_PANEL, so a Next from that panel finishes.
	 */
	private static final int[] ANY_METADATA = {METADATA_SELECTION_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] ANY_COBOL = {METADATA_SELECTION_PANEL, CONNECTOR_DATA_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] METADATA_TEMPLATE = {METADATA_SELECTION_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] EXISTING_DEFINITION = {METADATA_SELECTION_PANEL, METADATA_SRCTRG_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] USER_DEFINED = {METADATA_SELECTION_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] XML_FILE = {METADATA_SELECTION_PANEL, CONNECTOR_DATA_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] RELATIONAL_TABLE = {METADATA_SELECTION_PANEL, CONNECTOR_DATA_PANEL, TABLE_SELECTION_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] RELATIONAL_TABLE_FILTER = {METADATA_SELECTION_PANEL, CONNECTOR_DATA_PANEL, TABLE_FILTER_PANEL, TABLE_SELECTION_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] PROJECT_TREE = {METADATA_TREETABLE_PANEL};
	private static final int[] DELIMITED_FILE = {METADATA_SELECTION_PANEL, CONNECTOR_DATA_PANEL, DELIMITED_PANEL, METADATA_TREETABLE_PANEL};
	private static final int[] PARSE_RECORD = {METADATA_SELECTION_PANEL, CONNECTOR_DATA_PANEL, RECORD_PARSER_PANEL, METADATA_TREETABLE_PANEL};
	
	SubModelProjectManager subModel;

	/**
	 * @param masterModel the top level class of the model structure
	 * @param project the project to provide access to the model structure
	 * @param dataModelListenerManager the listener manager to notify listeners when something changes in the model structure
	 * @param metadataInformation used to store the information that the user has specified in the metadataSelectionPanel panel
	 */
	public MetaDataEditorPanelGroup(IMasterModel masterModel, IProject project,
			AbstractListenerManager dataModelListenerManager, 
			MetadataInformation metadataInformation)
	{
		super();
		this.masterModel = masterModel;
		this.project = project;
		// The project's parent must be a SubModelProjectManager. The cast fails otherwise.
		subModel = (SubModelProjectManager)project.getParent();
		this.dataModelListenerManager = dataModelListenerManager;		

		this.metadataInformation = metadataInformation;
		mdel = metadataInformation.getMDEListenersList();
		// Falls back to a new listener list so later fire calls always have a target.
		if (mdel == null)
		{
			mdel = new MetaDataEditorListenersList();
		}		
	}

	/**
	 * Sets navigation control 
	 * @param nc navigation control
	 */
	public void setNavigationControl(NavigationControl nc)
	{
		navControl = nc;
		// The control is stored even when null. Button setup is skipped in that case.
		metadataInformation.setNavigationControl(nc);
		if (navControl==null) 
		{
			return;
		}
		setNavButtonVisible();
		setCancelAction();
		setFinishAction();
	}

	/**
	 * Hides navigation button 3
	 */
	private void setNavButtonVisible() {
		// Button index 3 is hidden for this wizard.
		getNavigationControl().setButtonVisible(NavigationControl.MORE_BUTTON,false);
	}
	
    /**
     * Initialize for setting cancel action in navControl
     */
    private void setCancelAction()
    {
        // Index 1 is passed for both the cancel and finish actions.
        getNavigationControl().setCancelAction(1);
    }

	/**
	 * Initialize for setting finish action in navControl
	 */
	private void setFinishAction() {
	    getNavigationControl().setFinishAction(1);
	}

	/**
	 * Method that is called when user hits the next button.  It functions differently depending
	 * on what path he wants to follow - Metadata Template, Source/Target, User Defined or
	 * one that requires a Data Connector
	 * @param c to work with
	 * @return should go to next panel
	 */
	public boolean showNextPanel(Container c) {
	    
		boolean recordLayoutEditor = false;		
		if (showNextMetaDataEditor(c))
		{
		    if (c.getComponent(0) instanceof AbstractMetadataPanel)
		    {
		        // The editor gets the "MetadataTablePanel" help when in project tree view or when
		        // editing source metadata, and the user-defined help otherwise.
		        if (metadataInformation.isProjectTreeViewMode()
	                    || isEditingSourceMetaData())
		        {
		            recordLayoutEditor = true;
		        }
		        
		        if (recordLayoutEditor)
	            {
	                navControl.setHelpFileName("MetadataTablePanel");
	            }
	            else
	            {
	                navControl.setHelpFileName("UserDefinedSelectionPanel");
	            }
		    }
		    else if (c.getComponent(0) instanceof MetadataSelectionPanel)
		    {
		        navControl.setHelpFileName("Metadata_Wizard");
		    }
		    else
		    {
		        navControl.setHelpFileName("MetaSelectExisting");
		    }
		    return true;
		}
		
		// Reached only when this class shows no panel of its own. The Data Connector then drives
		// its own pages, and returns false once it has none left.
		if (dc.showNextPanel(c)) {
			return true;
		}
		
		// Publishes what the connector's listeners collected before the editor panel is built from
		// metadataInformation.
		metadataInformation.setSelectedDcRecDefs(recDefs);		
		metadataInformation.setMetadataEntries(metadataEntries);
		metadataInformation.setSelectedDcRecIntances(recordInstances);
		
		inDCPanelFlag = false;
		dcPnlAddFlag = true;
		
		
		// The flags were just set so that this second pass takes the "coming back from the Data
		// Connector" branch and shows the DialogPanel. If they were set after the call, control
		// would loop back into the connector.
		if (showNextMetaDataEditor(c)) {
			return true;
		}
		return false;
		
	}

	/**
	 * Helpler method used to show the next panel
	 * @param c container to add next panel
	 * @return has not gone to the next panel
	 */
	private boolean showNextMetaDataEditor(Container c) {
		Component activeComponent = null;

		if (c.getComponentCount()>0) {
			activeComponent = c.getComponent(0);
		}

		if (activeComponent==null) { // have just come from Meta Data Selection panel
		    c.removeAll();
		    if (metadataInformation.isProjectTreeViewMode())
            {
                mdel.fireMetaDataMenuToobarVisibleListener(true,true);
                c.add(new DialogPanel(masterModel, metadataInformation, project), "Center");
                metaTempFlag = false;
		        cobolFlag = false;
            }

		    else
		    {
		        subModel.removeRecordDefsFromProject();
		        c.add(new MetadataSelectionPanel(metadataInformation, project), "Center");
		        mdel.fireMetaDataMenuToobarVisibleListener(false,false);
		    }
		    
			
			c.repaint();
		} 
		else if (activeComponent instanceof MetadataSelectionPanel) {	// come from Meta Data Selection panel
			metadataInformation.setMetaDataUpdated(true);	
			// Clearing the isolated connection here means createDataConnector builds and stores a
			// new one for each pass out of the selection panel.
			metadataInformation.setIsolatedConnection(null);
			if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.METATEMPLATE)){
				mdel.fireMetaDataMenuToobarVisibleListener(false,false);
				metaTempFlag = true;
				cobolFlag = false;
				// If the Open dialog is cancelled, the selection panel stays, and the method still
				// returns true.
				if (templateOpen()) {	//display Open dialog box
					mdel.fireMetaDataMenuToobarVisibleListener(true,true);
					c.removeAll();
					c.add(new DialogPanel(masterModel, metadataInformation, project), "Center");
					mdel.fireNextButtonStatusListener(false);
				} 
			}
			else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.PARSERECORD) || 		
					 metadataInformation.getSelectedMetaSrc().equals(metadataInformation.DELIMITED)) { 
				c.removeAll();

				cobolFlag = false;
				createDataConnector(DataConnector.METADATA_PARSER_MODE);
				// Returning false after creating the connector makes showNextPanel call
				// dc.showNextPanel, which puts the connector's first page into the now empty
				// container.
				return false;
			}
			else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.COBOL)) { 			
				cobolFlag = true;
				metaTempFlag = false;
				c.removeAll();
				createDataConnector(DataConnector.METADATA_COBOL_MODE);
			    mdel.fireBackButtonStatusListener(true);
			    mdel.fireNextButtonStatusListener(false);
			    mdel.fireFinishButtonStatusListener(false);
				return false;
			}
			else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.COBOL_OS390)) 
			{
				cobolFlag = true;
				metaTempFlag = false;
				c.removeAll();
				createDataConnector(DataConnector.METADATA_COBOL_MODE);

				boolean gotNext = false;
				if (cobolMetadata != null)
				{
					gotNext = cobolMetadata.gotRequiredFields();
				}
			    mdel.fireBackButtonStatusListener(true);
			    mdel.fireNextButtonStatusListener(gotNext);
			    mdel.fireFinishButtonStatusListener(false);
				return false;
			}
			else if (metadataInformation.getSelectedMetaSrc().equals(MetadataInformation.RELATIONALTBL)) { 
				cobolFlag = false;
				c.removeAll();
				createDataConnector(DataConnector.METADATA_TABLE_MODE);
			    return false;
			}
			else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.XML)) { //using an XML Schema			
				c.removeAll();
				cobolFlag = false;
				createDataConnector(DataConnector.METADATA_XML_MODE);				
				return false;
			}
			else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.SRCTARGETDEF)) { //using existing source/target definitions
				c.removeAll();
				IMetadataSourceTargetPanel metadataSourceTargetPanel = masterModel.getDataModelHelper().getUIHelper().createMetadataSourceTargetPanel(metadataInformation);
				if (metadataSourceTargetPanel != null)
				{
					c.add((JPanel)metadataSourceTargetPanel, "Center");			
				}
				srcTgtFlag = true;
				metaTempFlag = false;
				cobolFlag = false;
			}
			else { //not using a Metadata Template, Source/Target, Cobol or XML
				mdel.fireMetaDataMenuToobarVisibleListener(true,true);
				c.removeAll();
				c.add(new DialogPanel(masterModel, metadataInformation, project), "Center");
				metaTempFlag = false;
				cobolFlag = false;
			}
		}
		else if (dcPnlAddFlag && metadataInformation.getSelectedMetaSrc().equals(metadataInformation.PARSERECORD) &&
			!(activeComponent instanceof RecordParserPanel)) {	// coming back from the Data Connector class
			
			if (inDCPanelFlag) {
				return false;
			}

			c.removeAll();
			// The parse-record path shows the editor with the connector results collected so far.
			mdel.fireMetaDataMenuToobarVisibleListener(true,true);
			metadataInformation.setSelectedDcRecDefs(recDefs);		
			metadataInformation.setMetadataEntries(metadataEntries);
			metadataInformation.setSelectedDcRecIntances(recordInstances);
			c.add(new DialogPanel(masterModel, metadataInformation, project), "Center");			
		}
		else if (dcPnlAddFlag || cobolFlag || 
				(activeComponent instanceof IMetadataSourceTargetPanel) || // from the source/target panel
				(activeComponent instanceof RecordParserPanel) ||
				(activeComponent instanceof DelimitedParserPanel)) 
		{ // from the cobol panel.
			//from the Parse Record panel, or Source/Target panel
			
			if (inDCPanelFlag)
			{
				// While the Data Connector's own pages are showing, Next belongs to the connector.
				// Returning false hands it to dc.showNextPanel.
				return false;
			}
			
			if (cobolFlag)
			{
				importCobolMetadata();
				
				// If the COBOL import yields no record definitions, the current panel stays in
				// place and is reported as shown.
				if (metadataInformation.getRecordDefList().size() == 0)
				{
					return true;
				}
			}
			
			// Replaces the current panel with the editor and turns its menu and toolbar on.
			c.removeAll();
			c.add(new DialogPanel(masterModel, metadataInformation, project), "Center");			
			mdel.fireMetaDataMenuToobarVisibleListener(true,true);
		}
		else {	//return to previous.
			return false;
		}
		c.validate();
		return true;
	}
	
	/**
	 * This method imports metadata from the metadata generator by copying the record defs 
	 * of its metadata entries into the record def list
	 */
	private void importCobolMetadata()
	{
		List<MetadataEntry> entries = 
			new ArrayList<MetadataEntry>();
		List<RecordDef> recordDefs = 
			new ArrayList<RecordDef>();
		cobolMetadata.addMetadataEntries(entries);
		
		Iterator<MetadataEntry> iter = entries.iterator();
		while(iter.hasNext())
		{
			MetadataEntry element = 
				iter.next();
			recordDefs.add(element.getRecordDef());
		}
		
		// Replaces the record definition list with one definition per COBOL metadata entry, in
		// entry order.
		metadataInformation.setRecordDefList(recordDefs);
	}

	/**	
	 * Helper method used to put up the Open Dialog box
	 * @return should continue
	 */
	private boolean templateOpen() {
		try{
			Vector resultsVector = new Vector();
			OpenDialog openDialog =new OpenDialog(masterModel,masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), 
					7, resultsVector);
			openDialog.show();
	
			if (resultsVector.isEmpty()) // No file selected
			{
				return false;
			}
			
			// The existing list is filled in place with clear and addAll, so holders of the same
			// list see the chosen templates. An empty result means no file was chosen.
			metadataInformation.getRecordDefList().clear();
			metadataInformation.getRecordDefList().addAll(resultsVector);
	
			return true;
		}
		catch(CWDataConnectorException ce) {
			ExceptionDialog.showCWException(ce);
			return false;
		}
	}

	/**
	 * When user hits the back button it affects what is display for each panel shown
	 * @param c to be worked with
	 * @return should go to next panel
	 */
	public boolean showBackPanel(Container c) {
		if (c.getComponent(0) instanceof AbstractMetadataPanel)
		{
			navControl.setHelpFileName("Metadata_Definition");
		}
		else if (c.getComponent(0) instanceof MetadataSelectionPanel)
		{
			navControl.setHelpFileName("Metadata_Wizard");
		}
		else
		{
			navControl.setHelpFileName("Metadata_SourceTarget");
		}
		if (showBackMetaDataEditor(c)) {
			return true;
		}		
		
		if (dc.showBackPanel(c)) {
			return true;
		}		
		
		// The connector has no earlier page. Setting these flags makes the retry take the branch
		// that restores the selection panel and resets all flags.
		inDCPanelFlag = true;
		dcPnlAddFlag = false;

		if (showBackMetaDataEditor(c)) {	
			return true;
		}
		return false;
	}

	/**
	 * Helper method to show the previous panel 
	 * @param c component used to work on the previous panel
	 * @return return to previous panel
	 */
	private boolean showBackMetaDataEditor(Container c) {
		Component activeComponent = null;
	
		if (c.getComponent(0) instanceof AbstractMetadataPanel)
		{
			navControl.setHelpFileName("Metadata_Definition");
		}
		else if (c.getComponent(0) instanceof MetadataSelectionPanel)
		{
			navControl.setHelpFileName("Metadata_Wizard");
		}
		else
		{
			navControl.setHelpFileName("Metadata_SourceTarget");
		}
		
		if (c.getComponentCount()>0) {
			activeComponent = c.getComponent(0);
	    	// Any Back step re-enables Next and disables Finish before the branch decides which
	    	// panel to show.
	    	mdel.fireNextButtonStatusListener(true);
		    mdel.fireFinishButtonStatusListener(false);
		}
	
		if (activeComponent instanceof AbstractMetadataPanel) { // Comes from the Metadata Entry Table panel
			c.remove(activeComponent);
			
			if (metaTempFlag) {		// back is from a metadata template
			    subModel.removeRecordDefsFromProject();

				c.repaint();
				c.add(new MetadataSelectionPanel(metadataInformation, project), "Center");	
			}
			else if (dcPnlAddFlag) { // Data Connector back button is from the Metadata Entry Table panel
				c.repaint();
				
				// The dispatch handlers only append to these vectors. Without clearing them, a
				// second pass through the connector would add every entry again.
				recDefs.clear();
				metadataEntries.clear();
				recordInstances.clear();
				c.add(dc, "Center");
				// Marks the connector as active so Next is routed to dc until its pages are
				// exhausted.
				inDCPanelFlag = true;
			}
			else if (cobolFlag) { // Data Connector back button is from the Metadata Entry Table panel				
				c.repaint();
				
				recDefs.clear();
				metadataEntries.clear();
				recordInstances.clear();
				c.add(dc, "Center");
				// Returning to the COBOL connector leaves the source/target path.
				srcTgtFlag = false;
			}
			else if (srcTgtFlag) { // back button is from the Metadata Entry Table panel
				c.repaint();
				
				IMetadataSourceTargetPanel metadataSourceTargetPanel = masterModel.getDataModelHelper().getUIHelper().createMetadataSourceTargetPanel(metadataInformation);
				if (metadataSourceTargetPanel != null)
				{
					c.add((JPanel)metadataSourceTargetPanel, "Center");			
				}
			}
			else if (parseFlag) { // back button is from the Parse Record Panel
				c.repaint();
				
			}	
			else if (delimitFlag) { // back buttion is from the Delimited Panel
				c.repaint();
			}
			else {
				c.repaint();	
			// Back to the selection panel discards record definitions already added to the
			// sub-model project.
			subModel.removeRecordDefsFromProject();
				c.add(new MetadataSelectionPanel(metadataInformation, project), "Center");	
				srcTgtFlag = false;		
			}
		    if (metadataInformation.getMetadataProperties() != null)
		    {
		        // Leaving the editor panel resets the properties mode so the next editor starts
		        // from the default.
		        metadataInformation.getMetadataProperties().resetMode();
		    }
		}
		else if (activeComponent instanceof RecordParserPanel ||  //from Line Parser
				 activeComponent instanceof DelimitedParserPanel) { //from Delimited Panel
			c.remove(activeComponent);

			c.repaint();
			recDefs.clear();
			metadataEntries.clear();
			recordInstances.clear();
			c.add(dc, "Center");
			inDCPanelFlag = true;
		}
		else if (!(activeComponent instanceof IMetadataSourceTargetPanel) && 
			(dcPnlAddFlag||cobolFlag)) { //back button is from the Data Connector
			// For non-COBOL sources, returning false with inDCPanelFlag set lets the Data
			// Connector handle Back. Once it has no earlier page, showBackPanel retries and the
			// last branch returns to the selection panel.
			if (!cobolFlag) {
				inDCPanelFlag = true;
				return false;					
			}	
			else {
				c.removeAll();
				subModel.removeRecordDefsFromProject();
				c.add(new MetadataSelectionPanel(metadataInformation, project), "Center");	//used for the metadata Selection dialogs
				navControl.setHelpFileName("Metadata_Wizard");
			}			
		}
		else if (inDCPanelFlag || metaTempFlag ||
				cobolFlag || (activeComponent instanceof IMetadataSourceTargetPanel)) { //back button is from the source/target or metadata selection
			c.remove(activeComponent);
			c.repaint();
			subModel.removeRecordDefsFromProject();
			
		    c.add(new MetadataSelectionPanel(metadataInformation, project), "Center");	//used for the metadata Selection dialogs
			inDCPanelFlag = false;
			cobolFlag = false;
			metaTempFlag = false;
			// All path flags are cleared so the next selection starts fresh.
			srcTgtFlag = false;
			navControl.setHelpFileName("Metadata_Wizard");
		}
		else
		{
			return false;
		}
		mdel.fireMetaDataMenuToobarVisibleListener(false,false);
		c.validate();
		return true;
	}

	/**
	 * No additional panels are shown
	 * @param c container of the panel group
	 * @return does not go onto next panel
	 */
	public boolean doMore(Container c) {
		// This group never adds extra panels.
		return false;
	}

	/**
	 * This method is called by frame or MetaFrame when a user hits the save or close button. 
	 * Saves record defs and their subitems to the project that is maintained in the master model. 
	 * And determines if save has to be done when in ProjectTreeView Mode.
	 * @return doSave
	 */
	public boolean doFinish(Container container)
	{
	    
	    // Pulls edits from the visible editor panel into the record definitions before they are
	    // validated and saved.
	    Component comp = navControl
	            .getPnlNavigation().getComponent(0);
	    if (comp instanceof AbstractMetadataPanel)
        {
            ((AbstractMetadataPanel) comp).getUpdatedRecordDefns();
        }
        
		if (!validateMetaData())
		{
			// Returning true keeps the dialog open. Returning false at the end means the finish
			// completed.
			return true;
		}		
		
		//need to clear out existing record defs first.		
		if (metadataInformation.isMainFrameMode() || metadataInformation.isProjectTreeViewMode()) 
		{
			// Source/target record definitions are cleared before the list is re-added, so
			// repeated finishes do not duplicate them.
			addRecordDefsToProject();
		}
		
		// Validation runs after the record definitions have been added, so it sees them.
		validateProject();
		
		if (metadataInformation.isRelationalConnector()){
			//check for identity attributes and blank out key (pk) value if there are fields which are identity
			Iterator<RecordDef> itr = metadataInformation.getRecordDefList().iterator();
			while (itr.hasNext()) {
				RecordDef recDef = itr.next();
				if (recDef.getIdentityColumn() != null) {
					recDef.clearIdentityAttributes(recDef.getIdentityColumn());
				}
			}
		}
		
		
		if (!metadataInformation.isMainFrameMode() && !metadataInformation.isProjectTreeViewMode())
		{
			copyRecordDefInfo();			
		}
		else if (!metadataInformation.isProjectTreeViewMode())
		{	
		    // Climbs the parent chain to the first JModalDialog, which is then used as the
		    // MetaFrame. The container must sit inside one.
		    do
		    {
		        container = container.getParent();
		    }
		    while (container != null && !(container instanceof JModalDialog));
		    
		    ((MetaFrame)container).saveAsTemplate();
		    
		    if (!MetadataTreeTable.isSaveOK())
		    {
		    	return true;
		    }		    
		}
		else
		{
    		updateProjectView();
		}
		
	    if (metadataInformation.getMetadataProperties() != null)
	    {
	        metadataInformation.getMetadataProperties().resetMode();
	    }
		// The list is emptied only after a successful save path, so a later open starts empty.
		metadataInformation.getRecordDefList().clear();
		return false;
	}

	/**
	 * Add the List of record definitions to the project
	 */
	private void addRecordDefsToProject()
	{
		masterModel.getDataModelHelper().clearProjectSourceTargetRecordDefs(project, true, true);
		Iterator<RecordDef> itr = metadataInformation.getRecordDefList().iterator();
		while (itr.hasNext())
		{
			RecordDef rd = itr.next();
		    masterModel.getDataModelHelper().onAddRecordDefToProject(project, rd);
		}
	}

	/**
	 * Gets Navigation control set up for this panel
	 * @return navigation control
	 */
	public NavigationControl getNavigationControl() {
		return navControl;
	}

	/**
	 * Called when the user clicks on the Cancel button in the navigation bar.
	 * @param c Container to hold panel group
	 * @return always false
	 */
	public boolean doCancel(Container c) {
		// Cancel never blocks.
		return false;
	}

	/**
	 * Checks to see if there is anything in focus to check for when moving to another panel
	 * @param c to hold panel group
	 * @return true if no focus to check for
	 */
	public boolean panelInFocus(Container c) {
		// Always reports that there is nothing in focus to check.
		return true;
	}

	/**
	 * Some panels perform specific actions when the window closes.
	 * Returns true if it is ok to close the window, and false o.w.
	 * Closes the data connector, if any, and returns true.
	 * @param c Container to hold panel group
	 */
	public boolean processWindowClose(Container c) {
		// The connector is dropped after closing, so a second close does not reach it.
		if (dc != null)
		{
			dc.processWindowClose(c);
			dc = null;
		}
		return true;
	}
	
	/**
	 * Used for the storage of a DataModelAdded event on the listening list
	 * @param event for added data models
	 */
	protected void dataConnector_dispatchDataModelAdd(DataModelAddEvent event)
	{
		// Record instances, record definitions and metadata entries are collected. Connection,
		// user and server replace the single values in metadataInformation.
		if(event.getSource() instanceof RecordInstance) {
			recordInstances.add((RecordInstance)event.getSource()); 
		}
		else if(event.getSource() instanceof RecordDef) {
			recDefs.add((RecordDef)event.getSource());
		}
		else if(event.getSource() instanceof Connection) {
			metadataInformation.setConnection((Connection)event.getSource());
		}
		else if(event.getSource() instanceof User) {
			metadataInformation.setUser((User)event.getSource());
		}
		else if(event.getSource() instanceof DataServer) {
			metadataInformation.setServer((DataServer)event.getSource());
		}	
		else if (event.getSource() instanceof MetadataEntry) {
			metadataEntries.add((MetadataEntry)event.getSource());
		}			
	}

	/**
	 * Used for the storage of a DataModelUpdate event on the listening list
	 * @param event for updated data models
	 */
	protected void dataConnector_dispatchDataModelUpdate(DataModelUpdateEvent event)
	{
		// Unlike the add path, update events carrying a MetadataEntry are ignored.
		if(event.getSource() instanceof RecordInstance) {
			recordInstances.add((RecordInstance)event.getSource()); 
		}
		else if(event.getSource() instanceof RecordDef) {
			recDefs.add((RecordDef)event.getSource());
		}
		else if(event.getSource() instanceof Connection) {
			metadataInformation.setConnection((Connection)event.getSource());
		}
		else if(event.getSource() instanceof User) {
			metadataInformation.setUser((User)event.getSource());
		}
		else if(event.getSource() instanceof DataServer) {
			metadataInformation.setServer((DataServer)event.getSource());
		}		
	}
	
	/**
	 * Used for the coping of all the associated subcomponent to a record def
	 */
	private void copyRecordDefInfo() {
		List<MetadataEntry> metadataEntries = metadataInformation.getMetadataEntries();
		DataModelAddEvent event = null;
		if (metadataEntries.size() != 0) {
			Iterator<MetadataEntry> itr = metadataEntries.iterator();
			while (itr.hasNext()) {
				MetadataEntry me = itr.next();
				event = new DataModelAddEvent(me, project, DataModelAddStatus_ENUM.DataModelAdd_TO_TARGET);
				// A failure for one entry is shown, and the remaining entries are still added.
				try {
					dataModelListenerManager.fireDataModelAdd(event);
				}
				catch (CWException cwe) {
					ExceptionDialog.showCWException(cwe);
				}
			}
		} 
	}
	
	/**
	 * Creates a data connector class
	 * @param dcMode the type of data connector
	 */
	private void createDataConnector(int dcMode) {
		mdel.fireMetaDataMenuToobarVisibleListener(false,false);
		metaTempFlag = false;
		
		// A fresh listener manager per connector means only events from this DataConnector reach
		// the collecting vectors. After each event the current record instances are pushed to
		// metadataInformation.
		AbstractListenerManager lm = 
			masterModel.getDataModelHelper().createDataModelListenerManager();
		
		lm.addDataModelAddListener(new IDataModelAddListener() {
	        /**
			 * Cause dispatchDataModelAdd event.
			 */
			public void dispatchDataModelAdd(DataModelAddEvent event) {
				dataConnector_dispatchDataModelAdd(event);
				metadataInformation.setRecordInstanceList(recordInstances);
			}
	    });
		
		lm.addDataModelUpdateListener(new IDataModelUpdateListener() {
	        /**
			 * Cause dispatchDataModelUpdate event.
			 */
			public void dispatchDataModelUpdate(DataModelUpdateEvent event) {
				dataConnector_dispatchDataModelUpdate(event);
				metadataInformation.setRecordInstanceList(recordInstances);
			}
	    });
		
		IsolatedConnection ic = 
			metadataInformation.getIsolatedConnection();

		// The new connector replaces any earlier one. Its mode and connector type are then set
		// from the current selection.
		dc = new DataConnector(dcMode, masterModel, navControl, lm, ic);
		
	    String selection = metadataInformation.getSelectedMetaSrc();
	    if(selection == metadataInformation.DELIMITED) {
	    	dc.selectConnectorType(DataType_ENUM.DELIMITED);	    	
	        dc.getSubModel().setMetadataType(DataType_ENUM.PARSE_DELIMITED_FILE);
	    }
	    else if(selection == metadataInformation.PARSERECORD) {
	    	dc.selectConnectorType(DataType_ENUM.FLATFILE);
	        dc.getSubModel().setMetadataType(DataType_ENUM.PARSE_FLAT_FILE);
	    }
	    else if(selection == metadataInformation.XML)
	    {
	        dc.getSubModel().setMetadataType(DataType_ENUM.XML);
	    }
		else if(selection == metadataInformation.COBOL)
		{
		    dc.selectConnectorType(DataType_ENUM.FLATFILE);
		    
		    // The isolated connection is handed to the COBOL metadata only when one already exists
		    // and its connection reports IMS.
		    if (ic != null && ic.getConnection().isIMS())
		    {
		        cobolMetadata = 
		        	new CobolMetadataFlatfile(masterModel,
		        			dc.getNavigationControl(), ic);
		    }
		    else
		    {
		        cobolMetadata = 
		        	new CobolMetadataFlatfile(masterModel,
		        			dc.getNavigationControl());
		    }
		    // The COBOL metadata is attached to the connector type so its pages use it.
		    dc.getConnectorType().setCOBOLMetadata(cobolMetadata);
	        dc.getSubModel().setMetadataType(DataType_ENUM.COBOL_FLATFILE);
		}
		else if(selection == metadataInformation.COBOL_OS390)
		{
		    dc.selectConnectorType(DataType_ENUM.QSAM);
		    
		    if (ic != null && ic.getConnection().isIMS())
		    {
		        cobolMetadata = 
		        	new CobolMetadataOS390(masterModel,
		        			dc.getNavigationControl(), ic);
		    }
		    else
		    {
		        cobolMetadata = 
		        	new CobolMetadataOS390(masterModel,
		        			dc.getNavigationControl());
		    }
		    dc.getConnectorType().setCOBOLMetadata(cobolMetadata);
	        dc.getSubModel().setMetadataType(DataType_ENUM.COBOL_OS390);
		}
		
		// The first connector built after leaving the selection panel creates the isolated
		// connection from its sub-model and stores it for later connectors.
		if (ic == null)
		{
			Connection conn = dc.getSubModel().getConnection();
			User usr = dc.getSubModel().getUser();
			DataServer dsvr = dc.getSubModel().getDataServer();
			
			ic = new IsolatedConnection(conn, usr, dsvr, masterModel);
			metadataInformation.setIsolatedConnection(ic);			
		}
	}


	/**
	 * Updates the projectmodel with any changes done to an element of a record layout.
	 */
	private void updateProjectView() 
	{
	    
	    try
	    {
            Iterator<MetadataEntry> itr = 
                metadataInformation.getMetadataEntries().iterator();
            while (itr.hasNext())
            {
                MetadataEntry me = itr.next();
                RecordDef recDefn = me.getRecordDef();
                
                // Entries other than the one being edited get a name-change event. A missing
                // instance set name is first filled from the qualified name of the parent of the
                // entry's record instance.
                if (!recDefn.getName().equals(
                		metadataInformation.getRecordDef().getName()))
                {
                	// Fire a name change for second and subsequent Record Definitions
                    if (recDefn.getRecordInstanceSetName() == null)
                    {
                        recDefn.setRecordInstanceSetName(
                            masterModel.getDataModelHelper().getQualifiedName(me.getRecordInstance().getParent()));
                    }
                    
                    AbstractListenerManager lm = masterModel.getMasterListenerManager();
                    DMObjectNameChangeEvent nameChangeEve = null;                    
                    nameChangeEve = new DMObjectNameChangeEvent(recDefn,
                    		masterModel.getDataModelHelper().
                    		getQualifiedName(metadataInformation.getRecordDef()));
                    lm.fireDataModelNameChange(nameChangeEve);                    
                }
                
                DataModelUpdateEvent updateEvent = null;
                
                RecordInstance recInst = null;
                if (me.getRecordInstance()!= null)
                {
                	// Code page, endian, header and comment-row settings come from the connector
                	// entry. They are copied onto the first record instance of the top-level
                	// record definition.
                	com.elnetec.dfdm.datamodel.concrete.RecordDef tlRecDef = 
                		((com.elnetec.dfdm.datamodel.concrete.RecordDef)recDefn).getTopLevelRecordDef();
                    
                    String recInstanceName = 
                        tlRecDef.getRecordInstanceName(0);
                    
                    if (recInstanceName != null)
                    {
                        recInst = 
                            (RecordInstance)masterModel.getObjectByQualifiedName(recInstanceName);      
                        if (recInst != null)
                        {
                            // These values are set by dc and need to be put on top level record defn
                            recInst.setCodePage(me.getRecordInstance().getCodePage());
                            recInst.setEndian(me.getRecordInstance().getEndian());
                            recInst.setUseHeaderRecord(me.getRecordInstance().getUseHeaderRecord());
                            recInst.setNumberOfCommentRows(me.getRecordInstance().getNumberOfCommentRows());   
                            recInst.setHeaderRecordDelimiter(recDefn.getRecordDelimiter());
                            updateEvent = 
                                new DataModelUpdateEvent(recInst, masterModel.getProject(), DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE);
                            
                            if (updateEvent != null)
                            {
                                masterModel.getMasterListenerManager().fireDataModelUpdate(updateEvent);
                            }
                        }
                    }
                }                

                // Source takes precedence over target when choosing the update status.
                if (recDefn.isSource())
                {
                    updateEvent = 
                        new DataModelUpdateEvent(recDefn, masterModel.getProject(), DataModelUpdateStatus_ENUM.DataModelUpdate_TO_SOURCE);
                }
                else
                    if (recDefn.isTarget())
                    {
                        updateEvent = 
                            new DataModelUpdateEvent(recDefn, masterModel.getProject(), DataModelUpdateStatus_ENUM.DataModelUpdate_TO_TARGET);
                    }

                if (updateEvent != null)
                {
                    masterModel.getMasterListenerManager().fireDataModelUpdate(updateEvent);
                }
                
                // update rules, if present.
                if (me.getRuleSet() != null)
                {
                	Iterator<Rule> itrMetadataEntry = 
                		me.getRuleSet().getRULE().iterator();
                	while (itrMetadataEntry.hasNext())
                	{
                		Rule ruleMetadataEntry = itrMetadataEntry.next();
                		
                		if (ruleMetadataEntry != null)
                		{
                		    // A rule that cannot be updated is treated as new and added instead.
                		    // Only a failure of that add is shown to the user.
                		    try
                		    {
                		        updateEvent = 
                		            new DataModelUpdateEvent(ruleMetadataEntry, masterModel.getProject(), DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE);
                		        
                		        masterModel.getMasterListenerManager().fireDataModelUpdate(updateEvent);
                		    }
                		    catch(CWException e)
                		    {
                		        try
                		        {
                		            DataModelAddEvent addevent = 
                		                new DataModelAddEvent(ruleMetadataEntry, masterModel.getProject(),DataModelAddStatus_ENUM.DataModelAddStatus_ADD);
                		            masterModel.getMasterListenerManager().fireDataModelAdd(addevent);
                		            //new rules are added as they could occur if users change select or predefined rule mode
                		        }
                		        catch (CWException cwe1)
                		        {
                		            ExceptionDialog.showCWException(cwe1);
                		        }
                		    }
                		}
                	}		    
                }           
            }
	    }
	    catch(CWException cwe)
	    {
            ExceptionDialog.showCWException(cwe);
        }
	}

	/**
	 * Validates the project
	 */
	protected void validateProject()
	{
	    // Delegates to the project's own validation.
	    project.validate();
	}
	
	/**
	 * Builds the list of fields that have warnings
	 * @return fields with warnings
	 */
	private List<Field> buildFieldWarningList()
	{
		// Fields with warnings are shown to the user, who decides whether to continue.
		return masterModel.getDataModelHelper().buildFieldWarningList(metadataInformation);
	}
	
	/**
	 * when a user has completed and clicks the finish button, it validates that all
	 * attributes of the union have been set with appropriate values.
	 * @return completely validated
	 */
	private boolean validateMetaData() 
	{		
		int answer;
		
	    try {		
	    	// A non-relational source may carry at most one record definition.
	    	if (!metadataInformation.isRelationalConnector() &&
	    		metadataInformation.getRecordDefList().size() > 1)
			{
				CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this),
					81703, null, 
					JOptionPane.ERROR_MESSAGE, CWDataConnectorException.getResourceBundle());
				return false;
			}
			
			// Returns false when the user declines to continue with field warnings.
			if (!FieldWarningsWarning.continueWithFieldWarnings
					(navControl, buildFieldWarningList()))
		    {
		    	return false;
		    }
			
			// Relational record definitions may not contain nested RecordDefs. The first one found
			// stops the scan and fails validation.
			if (metadataInformation.isRelationalConnector())
			{
				// See if any of them have children - make it error if so...
				boolean bError = false;
				Iterator<RecordDef> itr =
					metadataInformation.getRecordDefList().iterator();
				while (itr.hasNext())
				{
					RecordDef recdef = itr.next(); 
					Iterator<IDataDefEntry> itrDataDefLst = recdef.getDataDefEntryList().iterator();
					while (itrDataDefLst.hasNext())
					{
						IDataDefEntry obj = itrDataDefLst.next();
						if (obj instanceof RecordDef)
						{
							bError = true;
							break;
						}
					}
					
					if (bError)
					{
						break;
					}
				}
				
				if (bError)
				{
					CWOptionPane.showMessageDialog
					(SwingUtilities.getRoot(this),
							81706,
							null,
							JOptionPane.ERROR_MESSAGE,
							CWDataConnectorException.getResourceBundle());
					return false;
				}
			}
			if ((metadataInformation.getConnection() != null &&
				metadataInformation.getConnection().isXML()) ||
		        (metadataInformation.getSelectedMetaSrc() != null &&
			    metadataInformation.getSelectedMetaSrc().equals(metadataInformation.XML) &&
				metadataInformation.getRecordDefList().size() == 1))
			{
				Object[] options = 
					{ "Yes",
					  "No",
					  "Cancel"};

							
					RecordDef rd = 
						metadataInformation.getRecordDefList().get(0);
					// The prompt appears only when the single record definition's occurs value is
					// not "1".
					if (!rd.getOccurs().equals("1"))
					{
						Object[] args = {rd.getName()};
						answer = 
							CWOptionPane.showOptionDialog(SwingUtilities.getRoot(this),
								81061, 
								args, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, 
								options, options[0], null, CWDataConnectorException.getResourceBundle());
						// Cancel aborts the finish. Yes adds the top-level element first. No
						// proceeds unchanged. In every non-cancel case the flat-file check below
						// is skipped.
						if (answer == JOptionPane.CANCEL_OPTION)
						{
							return false;
						}
						if (answer == JOptionPane.YES_OPTION)
						{
							Component comp = navControl.getPnlNavigation().getComponent(0);
							if (comp instanceof AbstractMetadataPanel)
							{
							    ((AbstractMetadataPanel)comp).addXMLTopLevelElement();
								((AbstractMetadataPanel)comp).getUpdatedRecordDefns();
							}
							return true;
						}
					}
					return true;
			}
			// The flat-file check applies to FLATFILE and EBCDIC connections only.
			if  ((metadataInformation.getConnection() != null) &&
					((metadataInformation.getConnection().getDataType().equals(DataType_ENUM.FLATFILE)) || 									
					(metadataInformation.getConnection().getDataType().equals(DataType_ENUM.EBCDIC)))) {

				RecordDef rd = 
					metadataInformation.getRecordDefList().get(0);
				Iterator<IDataDefEntry> itr = 
					rd.getDataDefEntryList().iterator();
				while (itr.hasNext())
				{
					IDataDefEntry obj = itr.next();
					// Only the first field with FixedLength FALSE in the first record definition
					// prompts. Yes aborts, and No passes validation without checking further
					// fields.
					if (obj instanceof Field)
					{
				      	if (((Field)obj).getFixedLength().equals(FixedLength_ENUM.FALSE))
				      	{
							Object[] options = {"Yes",
								  "No"};
							
							answer = 
								CWOptionPane.showOptionDialog(SwingUtilities.getRoot(navControl.getPnlNavigation()),
									81058, 
									null, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
									options, options[0],
									null, CWDataConnectorException.getResourceBundle());
							if (answer == JOptionPane.YES_OPTION)
							{
								return false;
							}
							return true;
				      	}
				  	}
				}
			}
		}
		catch (UISupportRuntimeException uire) 
		{
			// After the exception is reported, validation falls through to true.
			CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
		}
		
		return true;
	}

	/**
	 * -1 means the wizard has not shown a panel yet.
	 */
	int currentPanel = -1;
	
	//****** New Navigation  ********
	/**
	 * To determine what panel we are on
	 * @return panel we are currently on
	 */
	int getCurrentPanel()
	{
		return currentPanel;
	}
	
	/**
	 *	Set what panel we are on
	 *	@param currentPanel the panel we are currently on
	 */
	void setCurrentPanel(int currentPanel)
	{
		// Stored so Next and Back can find their position in the sequence.
		this.currentPanel = currentPanel;
	}
	
	/**
	 * 	The sequence or order of the panels selected to be shown.  This panel  defines the panels to
	 * 	be shown.
	 *	@return the panel sequence
	 */
	int[] getPanelSequence()
	{
		int[] panelSequence;
		if (metadataInformation.isProjectTreeViewMode())
		{
			cobolFlag = false;
		    // Project tree view always uses a single panel and is never a COBOL or template path.
		    metaTempFlag = false;
			return PROJECT_TREE;
		}
		int selection = getSelection();
		
		switch (selection)
		{
			case COBOL:
			case COBOL_OS390:
				cobolFlag = true;
			    // Both COBOL variants share one sequence and mark the COBOL path.
			    metaTempFlag = false;
			    panelSequence = ANY_COBOL;
				break;
			case DELIMITED:
				panelSequence = DELIMITED_FILE;
				break;
			case PARSERECORD:
				panelSequence = PARSE_RECORD;
				break;
			case METATEMPLATE:
				mdel.fireMetaDataMenuToobarVisibleListener(false,false);
		        metaTempFlag = true;
				cobolFlag = false;
				// The template Open dialog is shown by showNewNextPanel when leaving the
				// selection panel.
				panelSequence = METADATA_TEMPLATE;
				break;
			case SRCTARGETDEF:
			    srcTgtFlag = true;
		        metaTempFlag = false;
				cobolFlag = false;
			    panelSequence = EXISTING_DEFINITION;
				break;
			case USERDEFINED:
				panelSequence = USER_DEFINED;
				break;
			case XML:
				panelSequence = XML_FILE;
				break;
			case RELATIONALTBL:
			    // showFilter returns true here, so RELATIONAL_TABLE_FILTER is chosen. A subclass
			    // can override showFilter to get RELATIONAL_TABLE.
			    if (showFilter())
			    {
			    	panelSequence = RELATIONAL_TABLE_FILTER;
			    }
			    else
			    {
			    	panelSequence = RELATIONAL_TABLE;
			    }
				break;
			default:
				panelSequence = ANY_METADATA;
				break;
		}	
		return panelSequence;
	}
	
	/**
	 * Show the panel based on the panel ID
	 * @param panelID the ID of the panel
	 * @param container used to display the panel
	 */
	void showPanel(int panelID,	Container container)
	{
		// Panel IDs without a case, such as COBOL_PANEL or SQL_QUERY_PANEL, leave the container
		// unchanged but are still recorded as current.
		switch (panelID)
		{
			case METADATA_SELECTION_PANEL:
				showMetaSelectionPanel(container);
				break;
			case CONNECTOR_DATA_PANEL:
				createDataConnectorPanels(container);
				break;
			case DELIMITED_PANEL:
			case RECORD_PARSER_PANEL:
			case TABLE_FILTER_PANEL:
			case TABLE_SELECTION_PANEL:
				showNextConnectorPanel(container);
				break;
			case METADATA_TREETABLE_PANEL:
				showMetadataTreeTable(container);
				break;
			case METADATA_SRCTRG_PANEL:
				showSrcTgtPanel(container);
				break;
		}
		setCurrentPanel(panelID);
	}
	
	/**
	 * If the panel is a data connector, create the data connector panels
	 * @param container the container where the data connector panel will be shown
	 * @return if the data connector panel is shown
	 */
	public boolean createDataConnectorPanels(Container container)
	{
	    // Marks the metadata as changed before a new connector replaces any earlier one.
	    metadataInformation.setMetaDataUpdated(true);
		int selection = getSelection();
		switch (selection)
		{
		    case COBOL:
		    case COBOL_OS390:
				cobolFlag = true;
				// COBOL and COBOL_OS390 share connector mode 12, and DELIMITED and PARSERECORD
				// share mode 6, matching showNextMetaDataEditor.
				createDataConnector(DataConnector.METADATA_COBOL_MODE);
				break;
			case DELIMITED:
			case PARSERECORD:
				cobolFlag = false;
				createDataConnector(DataConnector.METADATA_PARSER_MODE);
				break;
			case RELATIONALTBL:
				cobolFlag = false;
				createDataConnector(DataConnector.METADATA_TABLE_MODE);
				break;
			case XML:
				cobolFlag = false;
				createDataConnector(DataConnector.METADATA_XML_MODE);		
				break;
		}
	
		
		return showDataConnectorPanels(container);
	}
	
	/**
	 * If the panel is a data connector, show the data connector panels
	 * @param container the container where the data connector panel will be shown
	 * @return if the data connector panel is shown
	 */
	public boolean showDataConnectorPanels(Container container)
	{
		// True while the connector still has a page to show. False once it is done, after its
		// collected results have been copied into metadataInformation.
		if (dc.showNextPanel(container)) {
			return true;
		}
		metadataInformation.setSelectedDcRecDefs(recDefs);		
		metadataInformation.setMetadataEntries(metadataEntries);
		metadataInformation.setSelectedDcRecIntances(recordInstances);
		return false;
	}
	
	/**
	 * If the panel is the panels to select the source as the target, show the source as the target panel
	 * @param container the container where the source target panel will be shown
	 */
	public void showSrcTgtPanel(Container container)
	{
		navControl.setHelpFileName("Metadata_SourceTarget");
		container.removeAll();
		// Opening the source/target panel counts as a change to the metadata.
		metadataInformation.setMetaDataUpdated(true);
		IMetadataSourceTargetPanel metadataSourceTargetPanel = masterModel.getDataModelHelper().getUIHelper().createMetadataSourceTargetPanel(metadataInformation);
		if (metadataSourceTargetPanel != null)
		{
			container.add((JPanel)metadataSourceTargetPanel, "Center");			
		}

		// Validate so the new panel is laid out.
		container.validate();
	}
	
	/**
	 * if the data connector supports selecting multiple tables, show panels for table and field selecting
	 * @param container the container where the data connector panel will be shown
	 * @return show more than one panel
	 */
	public boolean showNextConnectorPanel(Container container)
	{	
		if (dc.showNextPanel(container)) {
			return true;
		}
		return false;
	}
	
	/**
	 * according to selection panel, show specif panel.
	 * @return panel selected 
	 */
	int getSelection()
	{
		// The numbers returned here must stay equal to the public source constants (COBOL = 0 …
		// RELATIONALTBL = 8), because the switch statements compare against those constants. An
		// unmatched selection gives -1, which getPanelSequence maps to ANY_METADATA.
		int selection;
		String selectionString = metadataInformation.getSelectedMetaSrc();
		if (selectionString == metadataInformation.COBOL)
		{
			selection = 0;
		}
		else
		if (selectionString == metadataInformation.COBOL_OS390)
		{
			selection = 1;
		}
		else
		if (selectionString == metadataInformation.DELIMITED)
		{
			selection = 2;
		}
		else
		if (selectionString == metadataInformation.PARSERECORD)
		{
			selection = 3;
		}
		else
		if (selectionString == metadataInformation.METATEMPLATE)
		{
			selection = 4;
		}
		else
		if (selectionString == MetadataInformation.RELATIONALTBL)
		{
			selection = 8;
		}
		else
			if (selectionString == metadataInformation.SRCTARGETDEF)
			{
				selection = 5;
			}
			else
				if (selectionString == metadataInformation.USERDEFINED)
				{
					selection = 6;
				}
				else
					if (selectionString == metadataInformation.XML)
					{
						selection = 7;
					}
					else
					{
						selection = -1;
					}
		return selection;
	}
	
	/**
	 * Show filter
	 * @return show RDBMS filters
	 */
	boolean showFilter()
	{
		// Hook for subclasses. See getPanelSequence.
		return true;
	}
	
	/**
	 * If the panel is a metadata selection panel, show the metadata selection panel
	 * @param container the container where the metadata selection panel will be shown
	 */
	void showMetaSelectionPanel(Container container)
	{
		navControl.setHelpFileName("Metadata_Wizard");
		container.removeAll();
		// Record definitions added to the sub-model project are removed whenever the selection
		// panel is shown again.
		subModel.removeRecordDefsFromProject();
	    container.add(new MetadataSelectionPanel(metadataInformation, project), "Center");	
		container.validate();
		mdel.fireMetaDataMenuToobarVisibleListener(false,false);
		container.repaint();
	}
	
	/**
	 * If the panel is a metadata tree table, show the metadata tree table
	 * @param container the container where the metadata tree table will be shown
	 */
	void showMetadataTreeTable(Container container)
	{
	    int selection = getSelection();
	    switch (selection)
	    {
			case DELIMITED:
			case PARSERECORD:
			case RELATIONALTBL:
			{
			    // When the connector has no more pages, its collected results are published before
			    // the DialogPanel is built from metadataInformation.
			    if (!dc.showNextPanel(container)) {
					metadataInformation.setSelectedDcRecDefs(recDefs);		
					metadataInformation.setMetadataEntries(metadataEntries);
					metadataInformation.setSelectedDcRecIntances(recordInstances);
			    }
			    break;
			}
		}
	    // The editor always replaces whatever panel was showing.
	    container.removeAll();
	    mdel.fireMetaDataMenuToobarVisibleListener(true,true);
	    container.add(new DialogPanel(masterModel, metadataInformation, project), "Center");
	    container.validate();
	    container.repaint();
	}
	
	/**
	 * Method called by the Next button to move the current panel to the next panel
	 * @param container the container where the metadata tree table will be shown
	 * @return showed next panel
	 */
	public boolean showNewNextPanel(Container container)
	{
		int currentPanel = getCurrentPanel();
		// getPanelSequence is evaluated on every Next and Back and sets flags as a side effect.
		// For METATEMPLATE the template Open dialog is opened only on Next from the selection panel.
		int[] panels = getPanelSequence();
		if (currentPanel != -1)
		{		
			int nextPanel = -1;
			int x = 0;
			for (x = 0; x < panels.length; x++)
			{
				if (panels[x] == currentPanel)
				{
					// Worked example: for DELIMITED_FILE {0, 1, 2, 15}, current 2 gives next 15,
					// and current 15 gives MAX_PANEL (16), which triggers doFinish. If the current
					// panel is not in the sequence, nextPanel stays -1. showPanel then matches no
					// case and records -1 as current.
					nextPanel = (x + 1 < panels.length) ? panels[x + 1] : MAX_PANEL;
					break;
				}
			}
			if (validatePanel(currentPanel))
			{
				if (nextPanel < MAX_PANEL)
				{
					if (currentPanel == METADATA_SELECTION_PANEL && getSelection() == METATEMPLATE
							&& !templateOpen())
					{	// no template chosen: stay on the selection panel
						return true;
					}
					showPanel(nextPanel, container);
					return true;
				}
				// doFinish returns true when validation fails or the template save is not OK. In
				// that case the wizard stays on the current panel and false is returned.
				if (doFinish(container))
				{
					return false;
				}
				return true;
			}
			if (container.getComponentCount() > 0)
			{
				refreshPanelData(container.getComponent(0));
			}
			
			return true;
		}
		int startPanel = 0;
		// Before the first step, the first panel of the sequence is shown.
		if (panels != null)
		{
			startPanel = panels[0];
		}
		showPanel(startPanel, container);
		return true;
	}
	
	/**
	 * Method called by the Previous button to move the current panel to the previous panel
	 * @param container the container where the metadata tree table will be shown
	 * @return showed previous panel
	 */
	boolean showNewBackPanel(Container container)
	{
		int currentPanel = getCurrentPanel();
		int[] panels = getPanelSequence();
		if (currentPanel != -1)
		{		
			int prevPanel = -1;
			int x = 0;
			for (x = 0; x < panels.length; x++)
			{
				if (panels[x] == currentPanel)
				{
					// Worked example: in PARSE_RECORD {0, 1, 3, 15}, current 3 goes back to 1.
					// Current 0 has no predecessor, so the position resets to -1 and false is
					// returned.
					prevPanel = (x - 1 < 0) ? -1 : panels[x - 1];
					break;
				}
			}
			if (prevPanel > -1)
			{
				showPanel(prevPanel, container);
				return true;
			}
			setCurrentPanel(-1);
			return false;
		}
		// Before the first step, Back shows the first panel of the sequence, like Next does.
		int startPanel = panels[0];
		showPanel(startPanel, container);
		return true;
	}

	/**
	 * Validation of the panel
	 * @param panel the panel to be validated
	 * @return panel is valid
	 */
	boolean validatePanel(int panel)
	{
		// Hook for subclasses. Here every panel passes, so refreshPanelData is not reached from
		// this class.
		return true;
	}
	
	/**
	 * Refresh the panel data
	 * @param component the component to refresh
	 */
	void refreshPanelData(Component component)
	{
	}
	
	/**
	 * @return metadataInformation from the panel, used by MetaFrame
	 */
	public MetadataInformation getMetadataInformation()
	{
		return metadataInformation;
	}
	
	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#doHelp(java.awt.Container)
	 */
	public void doHelp(Container container)
	{
		// Help is shown from the dispatcher, whatever the container holds.
		HelpDispatcher.getInstance().showHelp();
	}
	
	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#updateTitle(java.awt.Container)
	 */
	public void updateTitle(Container container)
	{
		String title = null;
		Component activeComponent = null;		
		IDataModelHelper dataModelHelper = 
			masterModel.getDataModelHelper();
		
		if (container.getComponentCount()>0) {
			activeComponent = container.getComponent(0);
		}

		if (activeComponent instanceof ParentPanelGroup)
		{
			((ParentPanelGroup)activeComponent).updateTitle(container);
		}
		else
		{
			if (activeComponent instanceof MetadataSelectionPanel)
			{
				String currentTitle = null;
				
				if (navControl.getTitleChangeListener() instanceof CWDialog)
				{
					currentTitle = ((CWDialog)navControl.getTitleChangeListener()).getBaseTitle();
				}
				
				// For the "Record Layout Editor" base title, only the help file is set and no
				// title is dispatched.
				if (currentTitle != null && currentTitle.equals("Record Layout Editor"))
				{
					navControl.setHelpFileName("StandaloneMetaEditor");
				}
				else
				{
					title = dataModelHelper.getDisplayName(PanelName_ENUM.METADATASELECTIONPANEL); 
				}
			}
			else if (activeComponent instanceof IMetadataSourceTargetPanel)
			{
				title = dataModelHelper.getDisplayName(PanelName_ENUM.METADATASOURCETARGET);
			}
			else if (activeComponent instanceof DialogPanel)
			{
				title = dataModelHelper.getDisplayName(PanelName_ENUM.DIALOGPANEL);
			}
			else if (cobolMetadata != null && cobolFlag && dc != null)
			{
				dc.updateTitle(container);
			}
			else
			{
				// An empty title clears the previous one when no known panel is active.
				title = "";
			}	
			if (title != null)
			{
				navControl.dispatchTitleChange(new TitleChangeEvent(title));
			}
		}
	}
	
	/**
	 * Checks whether the record instances being edited belong to a source record definition.
	 * @return boolean - true if metadata is part of a source set. False otherwise.
	 */
	private boolean isEditingSourceMetaData()
	{
		if (metadataInformation != null)
		{
			List recInstList = metadataInformation.getRecordInstanceList();
			if (recInstList != null)
			{
				for (int idx = 0; idx < recInstList.size(); idx++)
				{
					RecordInstance recInst = (RecordInstance)recInstList.get(idx);
					// The record definition is found by name through the master model's name map.
					// Any source definition among the instances gives true.
					Object obj = masterModel.getNameObjRefMap().get(recInst.getRecordDefName());
					if (obj instanceof RecordDef)
					{
						RecordDef recDef = (RecordDef)obj;
						if (recDef.isSource())
						{
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
}
