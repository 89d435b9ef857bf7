package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.DataServer_ENUM;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.originaldataconnector.ICobolMetadata;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;

import java.util.Vector;

import javax.swing.JPasswordField;
import javax.swing.undo.UndoManager;

/**
 * The sub model for the Original Data Connector within the Data Model.
 * 
 */
public interface IDataConnectorSubModel
{
    /**
     * Retrieve this sub model's associated SQL Query sub model.
     * 
     * @return ISQLQuerySubModel the SQL Query sub model
     */
    ISQLQuerySubModel getSQLQuerySubModel();

    /**
     * Gets the name of the most recent connection.
     * 
     * @return String the name of the most recent connection
     */
    String getMostRecentConnectionName();

    /**
     * Initialize this sub model
     */
    void init();

    /**
     * Gets the Project in context with this Sub Model.
     * 
     * @return IProject the project
     */
    IProject getProject();

    /**
     * Sets the dirty flag for the project.
     */
    void markProjectDirty();

    /**
     * Clears the dirty flag for the project.
     */
    void clearDirtyProject();

    /**
     * Get the currently active connection
     * 
     * @return Connection currently active
     */
    Connection getConnection();

    /**
     * Set the currently active connection.
     * 
     * @param conn
     *            the currently active connection
     * @param u
     *            the currently active user.
     * @param ds
     *            the currently active data server.
     */
    void setConnection(Connection conn, User u, DataServer ds);

    /**
     * Get the equivalent Boolean_ENUM representation of a Connection's
     * useTrustedConnection boolean flag.
     * 
     * @return Boolean_ENUM equivalent (YN value)
     */
    Boolean_ENUM getUseTrustedConn();

    /**
     * Sets the useTrustedConnection flag for the current connection.
     * 
     * @param useTC
     *            the boolean equivalent (YN value) of the useTrustedConnection
     *            flag to set for the current Connection
     */
    void setUseTrustedConn(Boolean_ENUM useTC);

    /**
     * Set the useOraServiceName flag for the connection in context.
     * 
     * @param useOSN
     *            the flag to indicate whether the Oracle service name should be
     *            used in place of the SID value.
     */
    void setUseOraServiceName(Boolean_ENUM useOSN);

    /**
     * Get the value of the flag to indicate if an Oracle Service Name should be
     * used in place of the SID value.
     * 
     * @return flag equivalent (YN value) of useOraServiceName flag to toggle
     *         for the Connection in context
     */
    Boolean_ENUM getUseOraServiceName();

    /**
     * Build a new connection for the Original Data Connector.
     */
    void buildNewConnection();

    /**
     * Returns the data type of the Connection currently being edited.
     * 
     * @return datatype of the current connection's parent connector
     */
    DataType_ENUM getDataType();

    /**
     * Set the data type of the Connection currently being edited.
     * 
     * @param dataType
     *            data type for the current connection's parent connector
     */
    void setDataType(DataType_ENUM dataType);

    /**
     * Returns true if the default connection exists in the connection list for
     * the current project
     * 
     * @return true if default connection exists, else false
     */
    boolean isDefaultConnection();

    /**
     * Create a default connection for the current connector data type.
     */
    void buildDefaultConnection();

    /**
     * Gets the code page for the Connector
     * 
     * @return String the code page
     */
    String getCodePage();

    /**
     * Set the code page for the Connector
     * 
     * @param codePage
     *            the code page to be set.
     */
    void setCodePage(String codePage);

    /**
     * Set the endian setting for the Connector
     * 
     * @param endian
     *            the endian setting to be set.
     */
    void setEndian(Endian_ENUM endian);

    /**
     * Get the endian setting for a Connector
     * 
     * @return endian set for the Connector
     */
    Endian_ENUM getEndian();

    /**
     * Sets the header record flag for a Connector
     * 
     * @param hr
     *            the flag specifying whether or not to use a header record in
     *            the Connector
     */
    void setHeaderRecord(Boolean_ENUM hr);

    /**
     * Gets the flag specifying whether or not to use a header record.
     * 
     * @return Boolean_ENUM flag specifying whether or not the connector should
     *         use a header record
     */
    Boolean_ENUM useHeaderRecord();

    /**
     * Gets the header record separator for a Connector
     * 
     * @return the header record separator
     */
    String getHeaderSeparator();

    /**
     * Sets the header record separator
     * 
     * @param hs
     *            the header record separator
     */
    void setHeaderSeparator(String hs);

    /**
     * Gets the number of comment rows for a connector
     * 
     * @return String number of comment row
     */
    String getCommentRows();

    /**
     * Sets the number of comment rows for a connector
     * 
     * @param cR
     *            number of comment rows
     */
    void setCommentRows(String cR);

    /**
     * Get the name of the currently active connection.
     * 
     * @return name the currently active connection
     */
    String getConnectionName();

    /**
     * Set the name of the currently active connection.
     * 
     * @param name
     *            the currently active connection
     */
    void setConnectionName(String name);

    /**
     * Get the IP address for the currently active connection.
     * 
     * @return IP address for the currently active connection
     */
    String getIPAddress();

    /**
     * Set the IP address for the currently active connection
     * 
     * @param ipAddress
     *            the IP address to be assigned to the currently active
     *            connection
     */
    void setIPAddress(String ipAddress);

    /**
     * Get the port number for the currently active connection.
     * 
     * @return the port number for the currently active connection
     */
    String getPort();

    /**
     * Set the port number for the currently active connection.
     * 
     * @param port
     *            the port number to be assigned to the currently active
     *            connection
     */
    void setPort(String port);

    /**
     * Get the database instance for the currently active connection.
     * 
     * @return the database instance for the currently active connection
     */
    String getDatabaseInstance();

    /**
     * Set the database instance for the currently active connection.
     * 
     * @param di
     *            the database instance to be assigned to the currently active
     *            connection
     */
    void setDatabaseInstance(String di);

    /**
     * Set the user name for the connection in context.
     * 
     * @param uName
     *            the user name to set to the current connection.
     */
    void setUserName(String uName);

    /**
     * Get the currently active data server.
     * 
     * @return the currently active data server
     */
    DataServer getDataServer();

    /**
     * Set the currently active data server.
     * 
     * @param ds
     *            the currently active data server
     */
    void setDataServer(DataServer ds);

    /**
     * Set the name ONLY of the currently active data server.
     * 
     * @param dsName
     *            the name of the currently active data server
     */
    void setDataServerName(String dsName);

    /**
     * Get the COBOL metadata currently in context.
     * 
     * @return Metadata object set as the current COBOL metadata object for the
     *         original data connector
     */
    ICobolMetadata getCOBOLMetadata();

    /**
     * Set the COBOL metadata currently in context.
     * 
     * @param m
     *            the Metadata object to set as the current COBOL metadata
     *            object for the original data connector
     */
    void setCOBOLMetadata(ICobolMetadata m);

    /**
     * Retrieve the type (data type) of the current metadata in context.
     * 
     * @return the datatype of the current metadata in context
     */
    DataType_ENUM getMetadataType();

    /**
     * Set the type (data type) of the current metadata in context.
     * 
     * @param mt
     *            the data type of the current metadata in context
     */
    void setMetadataType(DataType_ENUM mt);

    /**
     * Retrieve the file name of the currently active metadata
     * 
     * @return the currently active metadata file name.
     */
    String getMetadataFile();

    /**
     * Set the file name of the currently active metadata
     * 
     * @param fileName
     *            the file name of the currently active metadata
     */
    void setMetadataFile(String fileName);

    /**
     * Return a flag indicating if the currently active metadata is the source
     * or target.
     * 
     * @return Boolean_ENUM the flag indicating whether this metadata is the source or
     *         target
     */
    Boolean_ENUM metadataFileIsSource();

    /**
     * Set a flag indicating if the currently active metadata is the source or
     * target.
     * 
     * @param fs
     *            the flag indicating whether this metadata is the source or
     *            target
     */
    void setMetadataFileIsSource(Boolean_ENUM fs);

    /**
     * Set metadata updated by Project Refresh flag
     * 
     * @param bValue
     *            the boolean value used to set the metadataUpdated flag
     */
    void setMetadataUpdated(boolean bValue);

    /**
     * Get metadata updated by Project Refresh flag
     * 
     * @return metadataUpdated flag is true if metadata was updated by Project
     *         Refresh
     */
    boolean isMetadataUpdated();

    /**
     * Remove all Source and Target RecordDefs from the Project in context
     */
    void removeRecordDefsFromProject();

    /**
     * Get the dataset name of the currently active COBOL metadata.
     * 
     * @return String the dataset name of the currently active COBOL metadata
     */
    String getDatasetName();

    /**
     * Set the dataset name of the currently active COBOL metadata.
     * 
     * @param datasetName
     *            the dataset name of the currently active COBOL metadata
     */
    void setDatasetName(String datasetName);

    /**
     * Get the access module name for the currently active data server.
     * 
     * @return String the access module name for the currently active data
     *         server
     */
    String getAccessModule();

    /**
     * Set the access module name for the currently active data server.
     * 
     * @param accessModule
     *            the access module name for the currently active data server
     */
    void setAccessModule(String accessModule);

    /**
     * Retrieve the currently active user
     * 
     * @return the currently active user
     */
    User getUser();

    /**
     * Returns the status of the default user for the current Project.
     * 
     * @return true if default user, else false
     */
    boolean isDefaultUser();

    /**
     * Get the User Id for the currently active user
     * 
     * @return the User Id for the currently active user
     */
    String getUserid();

    /**
     * Set the User Id for the currently active user
     * 
     * @param userid
     *            the User Id for the currently active user
     */
    void setUserid(String userid);

    /**
     * Returns the status of the default data server for the current project.
     * 
     * @return true if default data server, else false
     */
    boolean isDefaultDataServer();

    /**
     * Updates the data server's data server type
     * 
     * @param dsType
     *            the data server's updated data server type
     */
    void setDataServerType(DataServer_ENUM dsType);

    /**
     * Return the UndoManager containing the history of changes to this Sub Model
     * 
     * @return UndoManager the UndoManager containing the history of changes to
     *         this Sub Model
     */
    UndoManager getUndoManager();

    /**
     * Retrieve the TargetAction object for the Original Data Connector.
     * TargetTableAction is only available for the Original Data Connector Sub
     * Model.
     * 
     * @return TargetTableAction the TargetAction object for the Original Data
     *         Connector
     */
    TargetTableAction getTargetAction();

    /**
     * Retrieve the flag for "Trailing Spaces".
     * 
     * @return Boolean_ENUM the flag for "Trailing Spaces"
     */
    Boolean_ENUM getTrailingSpaces();

    /**
     * Set the flag for "Trailing Spaces"
     * 
     * @param ts
     *            the flag for "Trailing Spaces"
     */
    void setTrailingSpaces(Boolean_ENUM ts);

    /**
     * Get the flag for "Leading Zeros to Spaces"
     * 
     * @return Boolean_ENUM the flag for "Leading Zeros to Spaces"
     */
    Boolean_ENUM getLeadingSpaces();

    /**
     * Set the flag for "Leading Zeros to Spaces"
     * 
     * @param leadingSpaces
     *            the boolean_ENUM value for the "Leading Zeros to Spaces" flag
     */
    void setLeadingSpaces(Boolean_ENUM leadingSpaces);

    /**
     * Get the flag for "Delimit Numeric Staging Fields".
     * 
     * @return Boolean_ENUM the flag for "Delimit Numeric Staging Fields"
     */
    public Boolean_ENUM getDelimitNumericFields();

    /**
     * Set the flag for "Delimit Numeric Staging Fields"
     * 
     * @param dnf
     *            the boolean_ENUM value for the "Delimit Numeric"
     */
    public void setDelimitNumericFields(Boolean_ENUM dnf);

    /**
     * Get the flag for "Strip Leading White Space"
     * 
     * @return Boolean_ENUM "Y" if yes and "N" if no
     */
    public Boolean_ENUM getStripXMLLeadingSpaces();

    /**
     * Sets the flag for "Strip Leading White Space"
     * 
     * @param ws
     *            the boolean_ENUM value for the "Leading White Space"
     */
    public void setStripXMLLeadingSpaces(Boolean_ENUM ws);

    /**
     * Get the flag for "Strip Trailing White Space"
     * 
     * @return Boolean_ENUM "Y" if yes and "N" if no
     */
    public Boolean_ENUM getStripXMLTrailingSpaces();

    /**
     * Sets the flag for "Strip Trailing White Space"
     * 
     * @param ws
     *            the boolean_ENUM value for the "Trailing White Space"
     */
    public void setStripXMLTrailingSpaces(Boolean_ENUM ws);

    /**
     * Gets the data model helper.
     * 
     * @return DataModelHelper the data model helper
     */
    IDataModelHelper getDataModelHelper();

    /**
     * Get the MasterModel in context
     * 
     * @return the MasterModel in context
     */
    IMasterModel getMasterModel();

    /**
     * Retrieve the JPasswordField for the password on the currently active
     * connection.
     * 
     * @return JPasswordField for the password on the currently active
     *         connection.
     */
    JPasswordField getPassword();

    /**
     * Sets the password for the currently active connection.
     * 
     * @param p
     *            assigns the JPasswordField as the password for the currently
     *            active connection
     */
    void setPassword(JPasswordField p);

    /**
     * Retrieve the connection string for the currently active connection.
     * 
     * @return the connection string for the currently active connection
     */
    String getConnectString();

    /**
     * Set the connect string for the currently active connection.
     * 
     * @param s
     *            the connect string for the currently active connection
     */
    void setConnectString(String s);

    /**
     * Retrieve the datasource name for the currently active connection.
     * 
     * @return the datasource name for the currently active connection
     */
    String getDataSourceName();

    /**
     * Set the datasource name for the currently active connection.
     * 
     * @param s
     *            the datasource name for the currently active connection
     */
    void setDataSourceName(String s);

    /**
     * Gets the data sets for the IMSE paramerters
     * 
     * @return the data sets for the parameters
     */
    String getIMSEParmDataSets();

    /**
     * Sets the data sets for the IMSE parameters
     * 
     * @param dataSets
     *            the data sets for the parameters
     */
    void setIMSEParmDataSets(String dataSets);

    /**
     * Gets the IMSE parameters member name
     * 
     * @return the IMSE parameters member name
     */
    String getIMSEParmMemberName();

    /**
     * Sets the IMSE parameters member name
     * 
     * @param memberName
     *            the IMSE parameters member name
     */
    public void setIMSEParmMemberName(String memberName);

    /**
     * Gets the IMS PSB for the filter for IMS extraction.
     * 
     * @return the IMS PSB for the filter for IMS extraction
     */
    public String getIMSFilterPSB();

    /**
     * Sets the IMS PSB for the filter for IMS extraction.
     * 
     * @param psb
     *            the IMS PSB value to filter for IMS extraction
     */
    public void setIMSFilterPSB(String psb);

    /**
     * Gets the IMS dataset overrides
     * 
     * @return the IMS dataset overrides
     */
    public String getIMSDatasetOverrides();

    /**
     * Sets the IMS dataset overrides
     * 
     * @param datasetOverrides
     *            the IMS dataset overrides
     */
    public void setIMSDatasetOverrides(String datasetOverrides);

    /**
     *
     * Sets the protocol for the connection.
     * 
     * @param commProtocol
     *            TCP/IP or SSH
     */
    public void setCommProtocol(CommProtocol_ENUM commProtocol);

    /**
     * Adds a RecordDef to the Project in context
     * 
     * @param recordDef
     *            the RecordDef to add
     */
    void addRecordDef(RecordDef recordDef);

    /**
     * Renames a RecordDef in the Project in context.
     * 
     * @param recordDef
     *            the RecordDef to rename
     * @param newRecDefName
     *            the new name for the RecordDef
     */
    public void renameRecordDef(RecordDef recordDef, String newRecDefName);

    /**
     * Update the status of the Original Data Connector in the Detail Panel
     * component status bar.
     * 
     * @param recInstName
     *            the name of the RecordInstance to include in the status display
     */
    void setDataConnectorStatus(String recInstName);

    /**
     * Update the status of the Original Data Connector in the Detail Panel
     * component status bar for updates specifically to the Repository setting.
     * 
     * @param status
     *            the status of the Repository setting
     */
    void setDataConnectorStatusLineRepository(String status);

    /**
     * Set the validator URI for a Connector.
     * 
     * @param uri
     *            the validator URI to set for the Connector
     */
    void setValidatorURI(String uri);

    /**
     * Set the data type for a Connector.
     * 
     * @param dataType
     *            the data type to set for the Connector
     */
    void setValidatorDataType(DataType_ENUM dataType);

    /**
     * Set the metadata validation setting for a Connector.
     * 
     * @param metadataValidation
     *            the metadata validation setting to set for the Connector
     */
    void setMetadataValidate(Boolean_ENUM metadataValidation);

    /**
     * Retrieves the Data Connector's ConcreteListenerManager object
     * 
     * @return AbstractListenerManager the data connector's ConcreteListenerManager
     */
    AbstractListenerManager getConcreteListenerManager();

    /**
     * Returns a vector of ALL previous selected tables, and tables that were
     * removed from the IW project in the most recent open project.
     * 
     * @return MetadataEntry vector of ALL previous selected tables, and tables
     *         that were removed
     */
    Vector<MetadataEntry> getSavedSelectedTables();

    /**
     * Sets the Target Action value.
     *
     * @param targetAction
     *            the TargetTableAction value to set.
     */
    void setTargetAction(TargetTableAction targetAction);

}
