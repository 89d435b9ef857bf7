package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.TitleChangeEvent;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.List;

/**
 * Connector Editor allows users to specify connector type and other information related to the connection to the
 * original data source.
 */

public class ConnectorEditor
    extends AbstractNavigationDialog
    implements IDataModelAddListener
{

    /**
     * Fixed serialization id of this dialog class.
     */
    private static final long serialVersionUID = -4806707752635574735L;

    private static final String CONNECTOR_EDITOR = "Connector Editor";

    /**
     * This is the data model listener manager that will get updates as they get event propgated up the listening chain
     * to us
     */
    protected AbstractListenerManager updateListener = null;

    /**
     * The handler for the connector parms related to the active connector
     */
    protected DataConnector dataConnector = null;

    /**
     * The master model that is being worked on
     */
    protected IMasterModel masterModel;

    /**
     * Passed to the DataConnector when setNavigationControl creates it, and returned by getIc.
     */
    private IsolatedConnection ic;

    /**
     * Set only by setNeedGenerateUniqueName and never cleared. While true, every doFinish renames
     * the connection before finishing.
     */
    private boolean needGenerateUniqueName = false;

    /**
     * Names the connection must not end up with. Null or an empty list turns renaming off in
     * generateUniqueName.
     */
    protected List<String> usedNames = null;

    /**
     * The interface for keeping track of and driving our wizard display
     */
    protected NavigationControl navControl = new NavigationControl();

    /**
     * The constructor method passes all parms onto the init method of the class so that we can have multiple
     * constructors for ourself, as we might have a Dialog and not just a Frame. Optionally passed in is the Connection
     * Object that we intend to edit.
     * 
     * @param frame
     * @param conn
     * @param lm
     * @param ic
     * @param masterModel
     */
    protected ConnectorEditor( Frame frame, Object conn, AbstractListenerManager lm, IsolatedConnection ic,
                               IMasterModel masterModel )
    {
        super( frame, "", true );

        init( conn, lm, ic, masterModel );

    }

    /**
     * The constructor method passes all parms onto the init method of the class so that we can have multiple
     * constructors for ourself, as we might have a Dialog and not just a Frame. Optionally passed in is the Connection
     * Object that we intend to edit.
     * 
     * @param dialog
     * @param conn
     * @param lm
     * @param ic
     * @param masterModel
     */
    protected ConnectorEditor( Dialog dialog, Object conn, AbstractListenerManager lm, IsolatedConnection ic,
                               IMasterModel masterModel )
    {
        super( dialog, "", true );

        init( conn, lm, ic, masterModel );
    }

    /**
     * Shared setup for both constructors. A null lm falls back to the master model's own listener
     * manager, so masterModel must be non-null whenever lm is null.
     */
    void init( Object conn, AbstractListenerManager lm, IsolatedConnection ic, IMasterModel masterModel )
    {

        this.updateListener = lm;
        this.masterModel = masterModel;
        this.ic = ic;

        if( updateListener == null )
        {
            updateListener = masterModel.getMasterListenerManager();
        }

        /**
         * jbInit builds the dialog layout, this needs to run first
         */
        try
        {
            // jbInit sets title and size and adds navControl to the content pane. A failure is
            // only printed, and construction carries on with the dialog partly built.
            jbInit();
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }

        // Set up our navigation control object
        navControl.setWindowInstance( this );

        // Register ourself as the panel group
        navControl.addPanelGroup( this );

        // Load the passed in connection, if any
        setConnectorForEditing( conn );

        /**
         * set the default values, call the method here and then allow the users to override it if they want, this method
         * does nothing in this class.
         */
        setDefaultValues();

        // Runs after jbInit has set the 600 x 475 size.
        centerDialog();
    }

    /**
     * dispatchDataModelAdd Validates the added entries and passes them up to the update listener
     */
    @Override
    public void dispatchDataModelAdd( DataModelAddEvent newEvent ) throws CWException
    {
        // Each entry goes through the master model's helper, and the validated result, not the
        // source, is forwarded. A MetadataEntry yields two events, record def first and then
        // record instance. Sources of any other type produce no event.
        Object src = newEvent.getSource();
        IDataModelHelper dataModelHelper = masterModel.getDataModelHelper();

        if( src instanceof MetadataEntry )
        {
            // Validate and forward the record def
            RecordDef recordDef = ( ( MetadataEntry )src ).getRecordDef();
            IDataModelEntry newEntry = dataModelHelper.validateEntry( recordDef );
            updateListener.fireDataModelAdd( new DataModelAddEvent( newEntry ) );

            // Validate and forward the record instance
            RecordInstance recordInstance = ( ( MetadataEntry )src ).getRecordInstance();
            newEntry = dataModelHelper.validateEntry( recordInstance );
            updateListener.fireDataModelAdd( new DataModelAddEvent( newEntry ) );

        }
        else if( src instanceof IDataModelEntry )
        {
            // Validate and forward the entry
            IDataModelEntry newEntry = dataModelHelper.validateEntry( ( IDataModelEntry )src );
            updateListener.fireDataModelAdd( new DataModelAddEvent( newEntry ) );
        }

    }

    /**
     * Determine if we have a connection to edit and select it
     * 
     * @param conn
     */
    protected void setConnectorForEditing( Object conn )
    {
        // Null or non-Connection input does nothing. dataConnector is created only in
        // setNavigationControl, so this must not run before the navigation control has been set
        // up.
        if( ( null != conn ) && ( conn instanceof Connection ) )
        {
            dataConnector.selectConnector( ( Connection )conn );
            ConnectorType activeConnector = dataConnector.getConnectorType();

            if( null != activeConnector )
            {
                // Initial update is requested only in mode 7, which this class always reports; a
                // subclass returning another mode gets false.
                activeConnector.setInitialUpdate( getDataConnectorMode() == DataConnector.CONNECTOR_EDITOR_MODE );
            }

        }

    }

    void jbInit()
        throws Exception
    {
        this.setTitle( getBaseTitle() );
        this.setSize( 600, 475 );
        getContentPane().add( navControl, null );
    }

    /**
     * setNavigationControl(NavigationControl nc) method Sets up the navigation control and creates the data connector
     */
    @Override
    public void setNavigationControl( NavigationControl nc )
    {
        navControl = nc;

        navControl.setDisableBackButton( true );

        /**
         * Set the actions for the Finish and Cancel buttons
         */
        navControl.setCancelAction( 1 );
        navControl.setFinishAction( 1 );

        // The DataConnector is built once. A later call still replaces navControl but keeps the
        // connector that was created with the earlier one.
        if( dataConnector == null )
        {
            AbstractListenerManager dcListenerManager;

            // In mode 7 the connector fires straight to updateListener. Other modes get a private
            // listener manager routed through dispatchDataModelAdd, so their additions are
            // validated before they reach updateListener.
            if( getDataConnectorMode() == DataConnector.CONNECTOR_EDITOR_MODE )
            {
                dcListenerManager = updateListener;
            }
            else
            {
                dcListenerManager = masterModel.getDataModelHelper().createDataModelListenerManager();
                dcListenerManager.addDataModelAddListener( this );
            }

            dataConnector = new DataConnector( getDataConnectorMode(), masterModel, navControl, dcListenerManager, ic );
        }

        navControl.setPreferredSize( dataConnector.getPreferredSize() );
    }

    /**
     * getNavigationControl() method Returns the navigation control
     */
    @Override
    public NavigationControl getNavigationControl()
    {
        return navControl;
    }

    /**
     * We will set some default values for a Connector for our display
     */
    public void setDefaultValues()
    {

    }

    /**
     * sets the boolean so that a unique name for the connection will be generated.
     */
    protected void setNeedGenerateUniqueName()
    {
        this.needGenerateUniqueName = true;
    }

    /**
     * Always returns our CONNECTOR Mode for our purposes in this class
     * 
     * @return int The constant for the connector edit mode
     */
    public int getDataConnectorMode()
    {
        // Subclasses override this to pick another mode. setNavigationControl and
        // setConnectorForEditing both branch on it, and it is passed to the DataConnector when
        // that is built.
        return 7;
    }

    // //////////////////////////////////////////////////////////////////////////////
    // The following mechanisms handle our Navigation control
    // ///////////////////////////////////////////////////////////////////////

    /**
     * the children panels that will be coming in can use this method to do additional processing if they need to
     */
    @Override
    public boolean showNextPanel( Container activePanel )
    {

        return dataConnector.showNextPanel( activePanel );

    }

    /**
     * Sequences to the previous panel
     * 
     * @param activePanel Container the panel for displays current position
     * @return boolean panel has moved successfully
     */
    @Override
    public boolean showBackPanel( Container activePanel )
    {
        return dataConnector.showBackPanel( activePanel );
    }

    /**
     * doMore() method
     * 
     * @param activePanel Container the panel for displays current position
     */
    @Override
    public boolean doMore( Container activePanel )
    {
        return dataConnector.doMore( activePanel );
    }

    /**
     * doFinish() method
     * 
     * @param activePanel Container the panel for displays current position
     */
    @Override
    public boolean doFinish( Container activePanel )
    {
        if( needGenerateUniqueName )
        {
            // Renaming runs before the connector finishes, so the finished connection carries the
            // unique name.
            generateUniqueName();
        }
        return dataConnector.doFinish( activePanel );
    }

    /**
     * doCancel() method passes the cancel on to the data connector and returns false
     * 
     * @param activePanel Container the panel for displays current position
     */
    @Override
    public boolean doCancel( Container activePanel )
    {
        // Is anyone listening if we are canceling that we might want to know about
        dataConnector.doCancel( activePanel );

        // Always false, whatever the connector did with the cancel.
        return false;
    }

    /**
     * panelInFocus(Container activePanel) method passes the focus change on to the data connector
     * 
     * @param activePanel Container the panel for displays current position
     */
    public boolean panelInFocus( Container activePanel )
    {

        return dataConnector.panelInFocus( activePanel );
    }

    @Override
    public boolean processWindowClose( Container activePanel )
    {
        // Is anyone listening if we are canceling that we might want to know about
        dataConnector.processWindowClose( activePanel );

        // Always false, whatever the connector did with the close.
        return false;
    }

    /**
     * Create and show a new instance of ConnectorEditor
     * 
     * @param frame The main frame that we might want to pass
     * @param connection The Connection object that we might pass in
     * @param ic the object that can "see" inside the original datasource either via a File System, JDBC, IMS, OS390, or
     *            DataGeneration,etc
     * @param masterModel The master model that is being worked on
     */
    public static void launchConnectorEditor( Frame frame, Object connection, IsolatedConnection ic,
                                              IMasterModel masterModel )
    {
        // A null listener manager makes the editor fall back to the master model's own.
        launchConnectorEditor( frame, connection, null, ic, masterModel );
    }

    /**
     * Create and show a new instance of ConnectorEditor
     * 
     * @param frame The main frame that we might want to pass
     * @param connection The Connection object that we might pass in
     * @param lm AbstractListenerManager the updateListener that the calling Wizard may want
     * @param ic the object that can "see" inside the original datasource either via a File System, JDBC, IMS, OS390,
     *            or DataGeneration,etc
     * @param masterModel The master model that is being worked on
     */
    public static void launchConnectorEditor( Frame frame, Object connection, AbstractListenerManager lm,
                                              IsolatedConnection ic, IMasterModel masterModel )
    {
        try
        {
            ConnectorEditor ce = getInstance( frame, connection, lm, ic, masterModel );
            ce.show();

        }
        catch( Exception e )
        {
            // Any failure while building or showing the editor is reported in a dialog with code
            // 100000 instead of propagating.
            ExceptionDialog.showCWException( new CWDataConnectorException( 100000, e ) );
        }
    }

    /**
     * Create a new instance of ConnectorEditor, a new object everytime
     * 
     * @param frame The main frame that we might want to pass
     * @param connection The Connection object that we might pass in
     * @param lm The interested listener that we might want to get events fired to
     */
    private static ConnectorEditor getInstance( Frame frame, Object connection, AbstractListenerManager lm,
                                                IsolatedConnection ic, IMasterModel masterModel )
    {

        ConnectorEditor ce = new ConnectorEditor( frame, connection, lm, ic, masterModel );

        return ce;
    }

    /**
     * Create a sequence of the panel depending on what is required by the connection type
     * 
     * @return int[] The values of the descriptors of the panels
     */
    protected int[] getPanelSequence()
    {
        // Null when no connector type is active or it throws, so callers must handle null.
        int[] panels;
        try
        {
            ConnectorType conType = dataConnector.getConnectorType();
            panels = conType.getPanelSequence();
        }
        catch( Exception e )
        {
            return null;
        }

        return panels;
    }

    /**
     * getBaseTitle() method returns the standard title that we want associated with us.
     */
    @Override
    public String getBaseTitle()
    {
        return CONNECTOR_EDITOR;
    }

    /**
     * updateTitle method Tell the active panel in the NavigationControl to update the subtitle of the wizard
     */
    @Override
    public void updateTitle( Container activePanel )
    {

        String title = null;

        // We are going to use the active panel, if there is one
        Component activeComponent = null;

        // Only the first child of the active panel is consulted. An empty panel sends no title
        // change.
        if( activePanel.getComponentCount() > 0 )
        {
            activeComponent = activePanel.getComponent( 0 );
        }

        // Test if we are a panelGroup, than we can ask ourselves to update the title as well
        if( activeComponent instanceof ParentPanelGroup )
        {
            ( ( ParentPanelGroup )activeComponent ).updateTitle( activePanel );

        }
        else if( activeComponent != null )
        {
            title = activeComponent.getName();
        }

        // A ParentPanelGroup updates its own title, and a component without a name leaves title
        // null, so neither sends an event here.
        if( title != null )
        {
            navControl.dispatchTitleChange( new TitleChangeEvent( title ) );
        }
    }

    public List<String> getUsedNames()
    {
        return usedNames;
    }

    public void setUsedNames( List<String> usedNames )
    {
        this.usedNames = usedNames;
    }

    public void generateUniqueName()
    {
        // With no used names there is nothing to avoid, and the name is left as it is, even when
        // empty.
        if( usedNames != null && usedNames.size() > 0 )
        {
            String name = dataConnector.getSubModel().getConnectionName();
            boolean isNewName = false;

            // An empty name takes the data type's display text as its base.
            if( name == null || name.length() == 0 )
            {
                name = dataConnector.getSubModel().getDataType().toString();
                isNewName = true;
            }

            // Each round bumps the numeric suffix. For example, with Conn and Conn_1 both used,
            // Conn becomes Conn_1 and then Conn_2.
            while( usedNames.contains( name ) )
            {
                name = getNewName( name );
                isNewName = true;
            }

            // The sub model is written only when the name actually changed.
            if( isNewName )
            {
                dataConnector.getSubModel().setConnectionName( name );
            }

        }
    }

    public String getNewName( String name )
    {
        // Adds or increments a trailing _number: Conn gives Conn_1, Conn_3 gives Conn_4, Conn_
        // gives Conn_1. A non-numeric suffix is kept whole, so Conn_x gives Conn_x_1, and null
        // gives _1.
        int value = 0;
        if( name == null )
        {
            name = "";
        }
        else
        {
            int location = name.lastIndexOf( '_' );
            // lastIndexOf gives -1 when there is no underscore. That becomes 0 here and skips
            // suffix parsing.
            ++location;

            if( location > 0 )
            {
                String suffix = name.substring( location );
                try
                {
                    value = Integer.parseInt( suffix );
                    name = name.substring( 0, location - 1 );
                }
                catch( NumberFormatException e )
                {
                    value = 0;
                    if( suffix == null || suffix.length() == 0 )
                    {
                        // A trailing underscore with nothing after it is dropped, so Conn_ becomes
                        // Conn_1 rather than Conn__1.
                        name = name.substring( 0, location - 1 );
                    }
                }
            }
        }
        return name + "_" + ++value;
    }

    /**
     * @return the masterModel
     */
    public IMasterModel getMasterModel()
    {
        return masterModel;
    }

    /**
     * @return the IsolatedConnection
     */
    public IsolatedConnection getIc()
    {
        return ic;
    }

    public void showNavigationButtons( boolean show )
    {
        navControl.setButtonVisible( 3, show );
        navControl.setButtonVisible( 5, show );
        navControl.setButtonVisible( 1, show );
        navControl.setButtonVisible( 4, show );
        navControl.setButtonVisible( 2, show );
        navControl.setButtonVisible( 6, show );
    }

    @Override
    public void show()
    {
        super.show();
        toFront();
    }
}
