/*
 * Holds the editing state of a data connector: a current connection, user and data server, each
 * replaced by a default instance made in the constructor whenever null is given, plus parsing
 * options and the tables picked from metadata. Most field setters write into the current
 * Connection, DataServer or User and then fire an update event for that object. Switching objects
 * through setConnection fires delete events for the entries in the project's default sets and an
 * add event for the new object, gives each a fresh OID and derives user and data server names from
 * the connection name. init returns the project and every option to its starting values, and it
 * needs the project and the default objects to exist before it runs, which the constructor
 * ensures.
 */
package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.DataServer_ENUM;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.concrete.SubModelProjectManager;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelDeleteListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.originaldataconnector.ICobolMetadata;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.sqlquery.SQLQueryEditorSubModel;
import com.elnetec.dfdm.uisupport.ExceptionDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPasswordField;
import javax.swing.undo.UndoManager;

public class BaseDataConnectorSubModel extends SubModelProjectManager implements IDataConnectorSubModel
{
    /**
     * Current objects that the accessors below read and write. setConnection, setUser and
     * setDataServer substitute the defaults for null, and init sets all three through
     * buildNewConnection, so the accessors can dereference them without checks once the
     * constructor has finished.
     */
    protected IProject             project;
    protected Connection                  connection;
    protected DataServer                  dataServer;
    protected User                        user;

    /**
     * Created once in the constructor. The isDefault methods compare the current objects against
     * these with equals, and buildDefaultConnection only resets fields while the current
     * connection equals defaultConnection.
     */
    Connection                            defaultConnection;
    User                                  defaultUser;
    DataServer                            defaultDataServer;

    /**
     * Name of the connection that was current before the latest setConnection call; it is only
     * updated when there was a previous connection.
     */
    String                                mostRecentConnectionName = null;
    String                                copybookName             = null;
    /**
     * Filled lazily by getTargetAction from the current connection. setConnection sets it back to
     * null, so the next read picks up the new connection's default.
     */
    TargetTableAction                     targetAction             = null;
    UndoManager                           undoManager              = new UndoManager();

    SQLQueryEditorSubModel                sqlQuerySubModel;

    /**
     * Number of comment rows, kept as text; it starts as "0" and init restores "0".
     */
    String                                commentRows              = "0";

    @Override
    public void setCommentRows ( String rows )
    {
        this.commentRows = rows;
    }

    @Override
    public String getCommentRows()
    {
        return commentRows;
    }

    /**
     * Starts FALSE and init restores FALSE.
     */
    Boolean_ENUM                              useHeaderRecord          = Boolean_ENUM.FALSE;

    @Override
    public Boolean_ENUM useHeaderRecord ( )
    {
        return this.useHeaderRecord;
    }

    @Override
    public void setHeaderRecord(Boolean_ENUM useHeader) {
        this.useHeaderRecord = useHeader;
    }

    /**
     * Starts TRUE; init does not touch it, so it keeps its value across a reset.
     */
    Boolean_ENUM                              metadataFileIsSource     = Boolean_ENUM.TRUE;

    @Override
    public Boolean_ENUM metadataFileIsSource ( )
    {
        return this.metadataFileIsSource;
    }

    @Override
    public void setMetadataFileIsSource(Boolean_ENUM metadataFileIsSource) {
        this.metadataFileIsSource = metadataFileIsSource;
    }

    /**
     * Starts null and init sets it back to null.
     */
    String                                headerSeparator;

    @Override
    public void setHeaderSeparator ( String separator )
    {
        headerSeparator = separator;
    }

    @Override
    public String getHeaderSeparator()
    {
        return headerSeparator;
    }

    /**
     * These five flags start TRUE and init sets each back to TRUE; setLeadingSpaces and
     * setTrailingSpaces write the first two.
     */
    Boolean_ENUM                              stripLeadingSpaces       = Boolean_ENUM.TRUE;
    Boolean_ENUM                              stripTrailingSpaces      = Boolean_ENUM.TRUE;
    Boolean_ENUM                              delimitNumericFields     = Boolean_ENUM.TRUE;
    Boolean_ENUM                              stripXMLLeadingSpaces    = Boolean_ENUM.TRUE;
    Boolean_ENUM                              stripXMLTrailingSpaces   = Boolean_ENUM.TRUE;
    /**
     * The same Vector instance is handed out by getSavedSelectedTables and emptied in place by
     * init, so a caller that keeps the reference sees it cleared.
     */
    Vector < MetadataEntry >              savedSelectedTables      = new Vector < MetadataEntry >();

    /**
     * Set through setMetadataUpdated and reset to false by init.
     */
    boolean tableUpdated = false;

    public void setMetadataUpdated ( boolean change )
    {
        this.tableUpdated = change;
    }

    public boolean isMetadataUpdated()
    {
        return this.tableUpdated;
    }

    /**
     * init sets this back to null.
     */
    ICobolMetadata                        cobolMetadata;

    /**
     * The order matters: the SQL query sub model and listener manager exist before createProject
     * receives this object, and the defaults exist before init, because init's buildNewConnection
     * passes them to setConnection. The project is added as a listener only after init has run.
     * The three casts need the project to implement all three listener interfaces; otherwise they
     * throw ClassCastException.
     */
    public BaseDataConnectorSubModel ( IMasterModel masterModel )
    {
        super ( masterModel );
        this.sqlQuerySubModel = new SQLQueryEditorSubModel ( masterModel );
        this.setListenerManager ( this.dataModelHelper.createDataModelListenerManager() );
        this.project = masterModel.createProject ( this );

        this.defaultConnection = this.dataModelHelper.createNewConnection ( );
        this.defaultUser = this.dataModelHelper.createNewUser();
        // No data type is known yet, so the default data server is created with null;
        // buildDefaultDataServer later copies values from one created for the connection's data
        // type.
        this.defaultDataServer = this.dataModelHelper.createDefaultDataServer ( null );

        init();

        this.getListenerManager ( ).addDataModelAddListener ( ( IDataModelAddListener ) this.project );
        this.getListenerManager ( ).addDataModelUpdateListener ( ( IDataModelUpdateListener ) this.project );
        this.getListenerManager ( ).addDataModelDeleteListener ( ( IDataModelDeleteListener ) this.project );
    }


    /**
     * Resets the model for a fresh project: it takes the name from the master model, empties
     * record instances, record definitions and rules, rebinds to the default connection objects
     * and restores every option to its initial value.
     */
    public void init ( )
    {
        this.project.setName ( this.dataModelHelper.getMasterModel().getProjectName() );
        this.project.emptyRECORDINSTANCESET();

        // Each record definition set is kept, but its list of definitions is emptied.
        for ( Iterator < RecordDefSet > recDefSetItr = this.project.getRECORDDEFSET ( ).iterator ( ); recDefSetItr.hasNext ( ); )
        {
            RecordDefSet recDefSet = recDefSetItr.next ( );
            recDefSet.getRECORDDEF().clear();
        }
        // The rule set may be absent, and only an existing one is cleared.
        if ( this.project.getRULESET ( ) != null )
            this.project.getRULESET ( ).getRULE ( ).clear ( );

        // Rebinds to the default connection, user and data server and resets their fields before
        // the options below are reset.
        this.buildNewConnection ( );
        this.sqlQuerySubModel.init();
        this.getSavedSelectedTables().removeAllElements ( );
        this.setCOBOLMetadata ( null );
        this.setCommentRows ("0");
        this.setHeaderRecord(Boolean_ENUM.FALSE);
        this.setHeaderSeparator(null);
        this.setLeadingSpaces(Boolean_ENUM.TRUE);
        this.setTrailingSpaces(Boolean_ENUM.TRUE);
        this.setStripXMLLeadingSpaces(Boolean_ENUM.TRUE);
        this.setStripXMLTrailingSpaces(Boolean_ENUM.TRUE);
        this.setDelimitNumericFields(Boolean_ENUM.TRUE);

        tableUpdated = false;
        // projectRecordDefList is inherited and is cleared together with the record definition
        // sets above.
        projectRecordDefList.clear();
    }

    public void validateThis ( )
    {

    }

    /**
     * The project name serves as the identifier; init copies it from the master model.
     */
    public String id ( )
    {
        return this.project.getName();
    }

    public IProject getProject ( )
    {
        return this.project;
    }

    /**
     * These three checks use equals against the objects made in the constructor and need the
     * current objects to be set, which init ensures through buildNewConnection.
     */
    public boolean isDefaultConnection ( )
    {
        return this.connection.equals(this.defaultConnection);
    }
    public boolean isDefaultUser ( )
    {
        return this.user.equals(this.defaultUser);
    }
    public boolean isDefaultDataServer ( )
    {
            return this.dataServer.equals(this.defaultDataServer);
    }

    /**
     * Maps are cleared first; the defaults are then made current, so the isDefaultConnection test
     * inside buildDefaultConnection passes and all default fields are reset.
     */
    public void buildNewConnection ( )
    {
        clearMaps();
        setConnection(this.defaultConnection, this.defaultUser, this.defaultDataServer);
        buildDefaultConnection();
    }

    public Connection getConnection ( )
    {
        return this.connection;
    }

    public User getUser ( )
    {
        return this.user;
    }

    public DataServer getDataServer ( )
    {
        return this.dataServer;
    }

    /**
     * Records the outgoing connection name, swaps in the new connection (null means the default)
     * and runs onConnectionChange. Only then are the user and data server set, since their hooks
     * read this.connection. The user comes before the data server because setDataServerName writes
     * into this.user. A CWException from a hook is shown in a dialog rather than thrown, so the
     * later steps still run. The target action is cleared so it is recomputed for the new
     * connection.
     */
    public void setConnection ( Connection connection, User user, DataServer dataServer )
    {
        if ( this.connection != null )
            setMostRecentConnectionName ( this.connection.getName ( ) );

        if ( connection == null )
        {
            this.connection = this.defaultConnection;
        }
        else
        {
            this.connection = connection;
        }

        try
        {
            onConnectionChange ( );
        }
        catch ( CWException e )
        {
            ExceptionDialog.showCWException ( e );
        }

        setUser ( user );
        setDataServer ( dataServer );
        setTargetAction ( null );

        this.clearDirtyProject ( );
    }


    /**
     * Fires a delete event for each connection in the project's default connection set, then an
     * add event for the current one, and gives it a new OID. With no project, nothing happens.
     */
    protected void onConnectionChange ( ) throws CWException
    {
        if ( this.project != null )
        {
            List < Connection > connections = this.project.getDefaultConnectionSet ( ).getCONNECTION ( );
            for ( int x = 0; x < connections.size ( ); x++ )
            {
                Connection c = connections.get ( x );
                fireDeleteEvent ( c );
            }

            fireAddEvent ( this.connection );

            setConnectionOID ( DataModelBase.getNextOID ( ) );

            // getConnectionName turns a null name into "", so this branch runs for every
            // connection. Setting the name again stores it trimmed and fires one more update
            // event.
            if ( getConnectionName ( ) != null )
                setConnectionName ( getConnectionName ( ) );
        }
    }


    /**
     * Package-private; null selects the default user. Errors from onUserChange appear in a dialog
     * instead of reaching the caller.
     */
    void setUser ( User user )
    {
        if ( user == null )
        {
            this.user = this.defaultUser;
        }
        else
        {
            this.user = user;
        }

        try
        {
            onUserChange ( );
        }
        catch ( CWException e )
        {
            ExceptionDialog.showCWException ( e );
        }
    }

    /**
     * Works like onConnectionChange for users. A name is only assigned when the connection is not
     * the default: an existing name is set again, which re-encrypts the password under that same
     * name, and an empty name is derived from the connection, so a connection named PAYROLL gives
     * PAYROLL_User.
     */
    protected void onUserChange ( ) throws CWException
    {
        if ( this.project != null )
        {
            List < User > users = this.project.getDefaultUserSet ( ).getUSER ( );

            for ( int x = 0; x < users.size ( ); x++ )
            {
                User u = users.get ( x );
                fireDeleteEvent ( u );
            }

            fireAddEvent ( this.user );

            setUserOID ( DataModelBase.getNextOID ( ) );

            if ( !isDefaultConnection ( ) )
            {
                if ( getUserName ( ) != null && getUserName ( ).length ( ) != 0 )
                {
                    setUserName ( getUserName ( ) );
                }
                else
                {
                    setUserName ( this.connection.getName ( ) + "_User" );
                }
            }
        }
    }

    /**
     * Null selects the default data server. Errors from onDataServerChange appear in a dialog.
     */
    public void setDataServer ( DataServer dataServer )
    {
        if ( dataServer == null )
        {
            this.dataServer = this.defaultDataServer;
        }
        else
        {
            this.dataServer = dataServer;
        }

        try
        {
            onDataServerChange ( );
        }
        catch ( CWException e )
        {
            ExceptionDialog.showCWException ( e );
        }
    }

    /**
     * The delete and add events depend on a project existing, but the OID and name steps after the
     * block run even without one. For a connection that is not the default, an empty data server
     * name becomes the connection name plus "_DataServer", for example PAYROLL_DataServer.
     */
    protected void onDataServerChange ( ) throws CWException
    {
        if ( this.project != null )
        {
            List < DataServer > dataServers = this.project.getDefaultDataServerSet ( ).getDATASERVER ( );

            for ( int x = 0; x < dataServers.size ( ); x++ )
            {
                DataServer d = dataServers.get ( x );
                fireDeleteEvent ( d );
            }

            fireAddEvent ( this.dataServer );

        }

        setDataServerOID ( DataModelBase.getNextOID ( ) );

        if ( !isDefaultConnection ( ) )
        {
            if ( getDataServerName ( ) != null && getDataServerName ( ).length ( ) != 0 )
            {
                setDataServerName ( getDataServerName ( ) );
            }
            else
            {
                setDataServerName ( this.connection.getName ( ) + "_DataServer" );
            }
        }
    }

    /**
     * Only acts while the default connection is current. It blanks every connection field, sets
     * the protocol to TCP and the validate and trusted flags to FALSE, and uses OID "0" when there
     * is no project. The connection name is set to "" first, so the user and data server built
     * next are named "_User" and "_DataServer".
     */
    public void buildDefaultConnection ( )
    {
        if ( isDefaultConnection ( ) )
        {
            setAccessModule ( "" );
            setConnectionComment ( null );
            setCommProtocol ( CommProtocol_ENUM.TCP );
            setConnectString ( null );
            setDatabaseInstance ( null );
            setDatasetName ( null );
            setDataSourceName ( null );
            setDBMS ( null );
            setDBMSVersion ( null );
            setIMSFilterPSB ( null );
            setIMSDatasetOverrides ( null );
            setIMSEParmDataSets ( null );
            setIMSEParmMemberName ( null );
            setIPAddress ( null );
            setConnectionName ( "" );
            setConnectionOID ( this.project == null ? "0" : DataModelBase.getNextOID ( ) );
            setPort ( null );
            setAlternateIndex ( null );
            setMetadataFile ( null );
            setMetadataType ( null );
            setMetadataValidate ( Boolean_ENUM.FALSE );
            setUseTrustedConn ( Boolean_ENUM.FALSE );
            setUseOraServiceName ( null );
            setValidatorURI ( null );
            setValidatorDataType ( null );

            buildDefaultUser ( );
            buildDefaultDataServer ( );
            this.clearDirtyProject ( );
        }
    }

    /**
     * setUserName runs before setPassword: it re-encrypts whatever password was stored, and the
     * setPassword call afterwards replaces the result with an empty password.
     */
    private void buildDefaultUser ( )
    {
        if ( isDefaultConnection ( ) )
        {
            setUserComment ( "" );
            setUserOID ( this.project == null ? "0" : DataModelBase.getNextOID ( ) );
            setUserName ( this.connection.getName ( ) + "_User" );
            setPassword ( new JPasswordField ( "" ) );
            setUserid ( "" );
        }
    }

    /**
     * A temporary default data server is created for the connection's current data type. Its code
     * page, endian, type and OS version are copied into the current data server, and the temporary
     * instance itself is not kept.
     */
    private void buildDefaultDataServer ( )
    {
        if ( isDefaultConnection ( ) )
        {
            DataServer ds = this.dataModelHelper.createDefaultDataServer ( getDataType ( ) );
            setCodePage ( ds.getCodePage ( ) );
            setEndian ( ds.getEndian ( ) );
            setDataServerType ( ds.getType ( ) );
            setOSVersion ( ds.getOSVersion ( ) );
            setDataServerName ( this.connection.getName ( ) + "_DataServer" );
        }
    }

    /**
     * Most string accessors follow this pattern: the getter returns "" for a null value, and the
     * setter stores a trimmed copy, keeps null as null, and fires an update event on the owning
     * object.
     */
    public String getAccessModule ( )
    {
        return this.connection.getAccessModule ( ) == null ? "" : this.connection.getAccessModule ( ) ;
    }

    public void setAccessModule ( String accessModule )
    {
        this.connection.setAccessModule ( accessModule == null ? null : accessModule.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getConnectionComment ( )
    {
        return this.connection.getComment ( ) == null ? "" : this.connection.getComment ( ) ;
    }

    public void setConnectionComment ( String comment )
    {
        this.connection.setComment ( comment == null ? null : comment.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public CommProtocol_ENUM getCommProtocol ( )
    {
        return this.connection.getCommProtocol ( );
    }

    public void setCommProtocol ( CommProtocol_ENUM protocol )
    {
        this.connection.setCommProtocol ( protocol );
        fireUpdateEvent ( this.connection );
    }

    public String getConnectString ( )
    {
        return this.connection.getConnectString ( ) == null ? "" : this.connection.getConnectString ( ) ;
    }

    public void setConnectString ( String connectString )
    {
        this.connection.setConnectString ( connectString == null ? null : connectString.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getDatabaseInstance ( )
    {
        return this.connection.getDatabaseInstance ( ) == null ? "" : this.connection.getDatabaseInstance ( ) ;
    }

    public void setDatabaseInstance ( String instance )
    {
        this.connection.setDatabaseInstance ( instance == null ? null : instance.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getDatasetName ( )
    {
        return this.connection.getDatasetName ( ) == null ? "" : this.connection.getDatasetName ( ) ;
    }

    public void setDatasetName ( String datasetName )
    {
        this.connection.setDatasetName ( datasetName == null ? null : datasetName.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getDataSourceName ( )
    {
        return this.connection.getDataSourceName ( ) == null ? "" : this.connection.getDataSourceName ( ) ;
    }

    public void setDataSourceName ( String dataSourceName )
    {
        this.connection.setDataSourceName ( dataSourceName == null ? null : dataSourceName.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public DataType_ENUM getDataType ( )
    {
        return this.connection.getDataType ( );
    }

    public void setDataType ( DataType_ENUM type )
    {
        this.connection.setDataType ( type );
        fireUpdateEvent ( this.connection );
    }

    public String getDBMS ( )
    {
        return this.connection.getDBMS ( ) == null ? "" : this.connection.getDBMS ( ) ;
    }

    public void setDBMS ( String dbms )
    {
        this.connection.setDBMS ( dbms == null ? null : dbms.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getDBMSVersion ( )
    {
        return this.connection.getDBMSVersion ( ) == null ? "" : this.connection.getDBMSVersion ( ) ;
    }

    public void setDBMSVersion ( String version )
    {
        this.connection.setDBMSVersion ( version == null ? null : version.trim ( ) );
        fireUpdateEvent ( this.connection );
    }


    public String getIMSFilterPSB ( )
    {
        return this.connection.getIMSFilterPSB ( ) == null ? "" : this.connection.getIMSFilterPSB ( ) ;
    }

    public void setIMSFilterPSB ( String override )
    {
        this.connection.setIMSFilterPSB ( override == null ? null : override.trim ( ) );
        fireUpdateEvent ( this.connection );
    }


    public String getIMSDatasetOverrides ( )
    {
        return this.connection.getIMSDatasetOverrides ( ) == null ? "" : this.connection.getIMSDatasetOverrides ( ) ;
    }

    public void setIMSDatasetOverrides ( String override )
    {
        this.connection.setIMSDatasetOverrides ( override == null ? null : override.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getIMSEParmDataSets ( )
    {
        return this.connection.getIMSEParmDataSets ( ) == null ? "" : this.connection.getIMSEParmDataSets ( ) ;
    }

    public void setIMSEParmDataSets ( String dataset )
    {
        this.connection.setIMSEParmDataSets ( dataset == null ? null : dataset.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getIMSEParmMemberName ( )
    {
        return this.connection.getIMSEParmMemberName ( ) == null ? "" : this.connection.getIMSEParmMemberName ( ) ;
    }

    public void setIMSEParmMemberName ( String member )
    {
        this.connection.setIMSEParmMemberName ( member == null ? null : member.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getIPAddress ( )
    {
        return this.connection.getIPAddress ( ) == null ? "" : this.connection.getIPAddress ( ) ;
    }

    public void setIPAddress ( String ipAddress )
    {
        this.connection.setIPAddress ( ipAddress == null ? null : ipAddress.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    /**
     * Alias for the connection name accessors.
     */
    public String getConnectorName ( )
    {
        return this.getConnectionName();
    }

    public void setConnectorName ( String name )
    {
        this.setConnectionName ( name );
    }

    public String getConnectionName ( )
    {
        return this.connection.getName ( ) == null ? "" : this.connection.getName ( ) ;
    }

    public void setConnectionName ( String name )
    {
        this.connection.setName ( name == null ? null : name.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getConnectionOID ( )
    {
        return this.connection.getOID ( ) == null ? "" : this.connection.getOID ( ) ;
    }

    public void setConnectionOID ( String oid )
    {
        this.connection.setOID ( oid == null ? null : oid.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getPort ( )
    {
        return this.connection.getPort ( ) == null ? "" : this.connection.getPort ( ) ;
    }

    public void setPort ( String port )
    {
        this.connection.setPort ( port == null ? null : port.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    /**
     * Unlike most string getters, this one and getMetadataFile return the stored value as is,
     * which can be null; their setters store the value without trimming.
     */
    public String getValidatorURI ( )
    {
        return this.connection.getValidatorURI ( );
    }

    public void setValidatorURI ( String _ValidatorURI )
    {
        this.connection.setValidatorURI ( _ValidatorURI );
        fireUpdateEvent ( this.connection );
    }

    public String getMetadataFile ( )
    {
        return this.connection.getMetadataFile ( );
    }

    public void setMetadataFile ( String _MetadataFile )
    {
        this.connection.setMetadataFile ( _MetadataFile );
        fireUpdateEvent ( this.connection );
    }

    public DataType_ENUM getValidatorDataType ( )
    {
        return this.connection.getValidatorDataType ( );
    }

    public void setValidatorDataType ( DataType_ENUM validatorDataType )
    {
        this.connection.setValidatorDataType ( validatorDataType );
        fireUpdateEvent ( this.connection );
    }

    public DataType_ENUM getMetadataType ( )
    {
        return this.connection.getMetadataType ( );
    }

    public void setMetadataType ( DataType_ENUM metadataType )
    {
        this.connection.setMetadataType ( metadataType );
        fireUpdateEvent ( this.connection );
    }

    /**
     * Backed by the connection's validateXML property.
     */
    public Boolean_ENUM getMetadataValidate ( )
    {
        return this.connection.getValidateXML ( );
    }

    public void setMetadataValidate ( Boolean_ENUM validateXML )
    {
        this.connection.setValidateXML ( validateXML );
        fireUpdateEvent ( this.connection );
    }

    public Boolean_ENUM getUseTrustedConn ( )
    {
        return this.connection.getTrustedConnection ( );
    }

    public void setUseTrustedConn ( Boolean_ENUM useTrustedConn )
    {
        this.connection.setTrustedConnection ( useTrustedConn );
        fireUpdateEvent ( this.connection );
    }


    public void setUseOraServiceName ( Boolean_ENUM useOraServiceName )
    {
        this.connection.setUseOraServiceName ( useOraServiceName );
        fireUpdateEvent ( this.connection );
    }

    public Boolean_ENUM getUseOraServiceName ( )
    {
        return this.connection.getUseOraServiceName ( );
    }

    /**
     * Stored in the connection's VSAMKSDSAlternateIndex property.
     */
    public String getAlternateIndex ( )
    {
        return this.connection.getVSAMKSDSAlternateIndex ( ) == null ? "" : this.connection.getVSAMKSDSAlternateIndex ( ) ;
    }

    public void setAlternateIndex ( String alternateIndex )
    {
        this.connection.setVSAMKSDSAlternateIndex ( alternateIndex == null ? null : alternateIndex.trim ( ) );
        fireUpdateEvent ( this.connection );
    }

    public String getDataServerComment ( )
    {
        return this.dataServer.getComment ( ) == null ? "" : this.dataServer.getComment ( ) ;
    }

    public void setDataServerComment ( String comment )
    {
        this.dataServer.setComment ( comment == null ? null : comment.trim ( ) );
        fireUpdateEvent ( this.dataServer );
    }

    /**
     * An IllegalArgumentException from the data server yields null instead of propagating.
     */
    public String getCodePage ( )
    {
        try
        {
            return this.dataServer.getCodePage ( );
        }
        catch ( IllegalArgumentException e )
        {
            return null;
        }
    }

    public void setCodePage ( String codePage )
    {
        this.dataServer.setCodePage ( codePage );
        fireUpdateEvent ( this.dataServer );
    }

    public Endian_ENUM getEndian ( )
    {
        return this.dataServer.getEndian ( );
    }

    public void setEndian ( Endian_ENUM endian )
    {
        this.dataServer.setEndian ( endian );
        fireUpdateEvent ( this.dataServer );
    }

    public String getDataServerName ( )
    {
        return this.dataServer.getName ( ) == null ? "" : this.dataServer.getName ( ) ;
    }

    /**
     * A null name is ignored and fires no events. Otherwise the data server's qualified name is
     * also written into the connection and the user, and all three objects get an update event.
     */
    public void setDataServerName ( String name )
    {
        if ( name == null )
        {
            return;
        }

        this.dataServer.setName ( name.trim ( ) );

        this.connection.setDataServerName ( this.dataModelHelper.getQualifiedName ( this.dataServer ) );
        this.user.setDataServerName ( this.dataModelHelper.getQualifiedName ( this.dataServer ) );

        fireUpdateEvent ( this.dataServer );
        fireUpdateEvent ( this.connection );
        fireUpdateEvent ( this.user );
    }

    public String getDataServerOID ( )
    {
        return this.dataServer.getOID ( ) == null ? "" : this.dataServer.getOID ( ) ;
    }

    public void setDataServerOID ( String oid )
    {
        this.dataServer.setOID ( oid == null ? null : oid.trim( ) );
        fireUpdateEvent ( this.dataServer );
    }

    public String getOSVersion ( )
    {
        return this.dataServer.getOSVersion ( ) == null ? "" : this.dataServer.getOSVersion ( ) ;
    }

    public void setOSVersion ( String version )
    {
        this.dataServer.setOSVersion ( version == null ? null : version.trim ( ) );
        fireUpdateEvent ( this.dataServer );
    }

    public DataServer_ENUM getDataServerType ( )
    {
        return this.dataServer.getType ( );
    }

    public void setDataServerType ( DataServer_ENUM type )
    {
        this.dataServer.setType ( type );
        fireUpdateEvent ( this.dataServer );
    }

    public String getUserComment ( )
    {
        return this.user.getComment ( ) == null ? "" : this.user.getComment ( ) ;
    }

    public void setUserComment ( String comment )
    {
        this.user.setComment ( comment == null ? null : comment.trim ( ) );
        fireUpdateEvent ( this.user );
    }

    public String getUserName ( )
    {
        return this.user.getName ( ) == null ? "" : this.user.getName ( );
    }

    /**
     * getPassword returns null when the user has no name, which is why an empty current name takes
     * the "" branch instead of reading it. The password is decrypted with the old name, the name
     * is changed, and the password is encrypted with the new one. On any failure a dialog with
     * code 80301 appears and the password becomes "". Unlike the other setters, a null name is
     * stored as "". Finally the user's qualified name is written into the connection.
     */
    public void setUserName ( String name )
    {
        String password = null;

        if ( getUserName ( ) != null && getUserName ( ).length ( ) != 0 )
        {
            password = new String ( getPassword ( ).getPassword ( ) );
        }
        else
        {
            password = "";
        }

        // The stored password is keyed on the user name, so re-encrypt it under the new name
        try
        {
            password = Crypt.decrypt ( password, getUserName ( ) );
            this.user.setName ( name == null ? "" : name.trim ( ) );
            password = Crypt.encrypt ( password, getUserName ( ) );
        }
        catch ( Exception e )
        {
            ExceptionDialog.showCWException ( new CWDataConnectorException ( 80301, e ) );
            password = "";
        }
        setPassword ( new JPasswordField ( password ) );

        this.connection.setUserName ( this.dataModelHelper.getQualifiedName ( this.user ) );

        fireUpdateEvent ( this.user );
    }

    public String getUserOID ( )
    {
        return this.user.getOID ( ) == null ? "" : this.user.getOID ( );
    }

    public void setUserOID ( String oid )
    {
        this.user.setOID ( oid == null ? null :  oid.trim ( ) );
        fireUpdateEvent ( this.user );
    }

    /**
     * Wraps the stored password string in a new field, or returns null when the user has no name.
     */
    public JPasswordField getPassword ( )
    {
        if ( getUserName ( ) != null && getUserName ( ).length ( ) != 0 )
        {
            return new JPasswordField ( this.user.getPassword ( ) );
        }

        return null;
    }

    /**
     * A null or empty field stores "". Otherwise the characters are stored unchanged; encryption
     * happens in setUserName before it calls here.
     */
    public void setPassword ( JPasswordField password )
    {
        if ( password == null || password.getPassword ( ).length == 0 )
        {
            this.user.setPassword ( "" );
        }
        else
        {
            this.user.setPassword ( new String ( password.getPassword ( ) ) );
        }

        fireUpdateEvent ( this.user );
    }

    public String getUserid ( )
    {
        return this.user.getUserID ( ) == null ? "" : this.user.getUserID ( );
    }

    public void setUserid ( String userid )
    {
        this.user.setUserID ( userid == null ? null : userid.trim ( ) );
        fireUpdateEvent ( this.user );
    }

    public String getMostRecentConnectionName ( )
    {
        return this.mostRecentConnectionName;
    }

    public void setMostRecentConnectionName ( String name )
    {
        this.mostRecentConnectionName = name;
    }

    public UndoManager getUndoManager ( )
    {
        return this.undoManager;
    }

    public void setUndoManager ( UndoManager undoManager )
    {
        this.undoManager = undoManager;
    }

    public ISQLQuerySubModel getSQLQuerySubModel ( )
    {
        return this.sqlQuerySubModel;
    }

    public void setSQLQuerySubModel ( SQLQueryEditorSubModel sqlQuerySubModel )
    {
        this.sqlQuerySubModel = sqlQuerySubModel;
    }

    public String getCopybookName ( )
    {
        return this.copybookName;
    }

    public void setCopybookName ( String copybookName )
    {
        this.copybookName = copybookName;
    }

    /**
     * Computed lazily from the current connection's default target action. The cast requires the
     * connection to be the concrete Connection class, or a ClassCastException follows.
     */
    public TargetTableAction getTargetAction ( )
    {
        if (targetAction == null)
            targetAction = ((com.elnetec.dfdm.datamodel.concrete.Connection)this.getConnection()).getDefaultTargetAction();
        return targetAction;
    }

    public void setTargetAction ( TargetTableAction action )
    {
        this.targetAction = action;
    }

    /**
     * Empty here; setConnection and buildDefaultConnection both call it at their end, so an
     * override runs at those points.
     */
    public void clearDirtyProject ( )
    {

    }


    /**
     * These three overrides do nothing in this class.
     */
    @Override
    public void markProjectDirty ( )
    {

    }

    @Override
    public void setDataConnectorStatus ( String status )
    {

    }

    @Override
    public void setDataConnectorStatusLineRepository ( String status )
    {

    }

    /**
     * The leading and trailing setters and getters read and write the strip flags declared above.
     */
    @Override
    public void setTrailingSpaces ( Boolean_ENUM trailing )
    {
        this.stripTrailingSpaces = trailing;
    }

    public Boolean_ENUM getTrailingSpaces ( )
    {
        return this.stripTrailingSpaces;
    }

    @Override
    public void setLeadingSpaces ( Boolean_ENUM leading )
    {
        this.stripLeadingSpaces = leading;
    }

    public Boolean_ENUM getLeadingSpaces ( )
    {
        return this.stripLeadingSpaces;
    }

    @Override
    public void setDelimitNumericFields ( Boolean_ENUM delimitNumerics )
    {
        this.delimitNumericFields = delimitNumerics;
    }

    public Boolean_ENUM getDelimitNumericFields ( )
    {
        return this.delimitNumericFields;
    }

    /**
     * Returns the live Vector, not a copy.
     */
    public Vector < MetadataEntry > getSavedSelectedTables ( )
    {
        return savedSelectedTables;
    }

    public ICobolMetadata getCOBOLMetadata( )
    {
        return this.cobolMetadata;
    }

    public void setCOBOLMetadata ( ICobolMetadata cobolMetadata )
    {
        this.cobolMetadata = cobolMetadata;
    }


    /**
     * Passes the current connection to the two-argument addRecordDef.
     */
    @Override
    public void addRecordDef ( RecordDef recordDef )
    {
        addRecordDef ( recordDef, this.connection );
    }

    public Boolean_ENUM getStripXMLLeadingSpaces ( )
    {
        return this.stripXMLLeadingSpaces;
    }

    public void setStripXMLLeadingSpaces ( Boolean_ENUM bXMLLeadingSpaces )
    {
        this.stripXMLLeadingSpaces = bXMLLeadingSpaces;
    }

    public Boolean_ENUM getStripXMLTrailingSpaces ( )
    {
        return this.stripXMLTrailingSpaces;
    }

    public void setStripXMLTrailingSpaces ( Boolean_ENUM bXMLTrailingSpaces )
    {
        this.stripXMLTrailingSpaces = bXMLTrailingSpaces;
    }

    /**
     * dataModelHelper is inherited; getMasterModel below also goes through it.
     */
    @Override
    public IDataModelHelper getDataModelHelper()
    {
        return this.dataModelHelper;
    }

    @Override
    public IMasterModel getMasterModel()
    {
    	return this.dataModelHelper.getMasterModel();
    }
}
