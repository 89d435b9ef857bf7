package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.impl.JDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBDataConnection;
import com.elnetec.dfdm.dataconnector.RelationalDataConnector;
import com.elnetec.dfdm.dataconnector.TableConnector;
import com.elnetec.dfdm.dataconnector.connectortype.BaseConnType;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * This class is the Model (in the MVC pattern sense) object behind the relational connection GUI.
 * 
 * !!! ATTENTION, remember to reset new properties inside clear() when adding them  
 */
public class JDBCConnModel extends DataConnModel
{
    // The actual type of connector that is currently being used to build this connection.
    protected JDBCConnType m_connectorType;


    //Combobox selections
    private boolean showFilterPanel;
    private boolean showSQLQueryPanel;

    // Component visibility and enabling.
    private boolean hostVisible;
    private boolean portVisible;
    private boolean useCursors;
    //Type of RadioButton options are shown or not
    private boolean showRadioButtonOptions=true;

    
    // SQL Server user domain identifier
    private String domain_user_id="";
    /**
     * Both domain fields start as empty strings, not null.
     */
    private String domain_id="";
    
    private boolean showSQLQueryOption;
    private boolean metaDataOptionAvailable;

    //Filter Panel information
    private boolean showTables;
    private boolean showViews;
    private String tableFilter;

    private boolean targetActionVisible;    

    
    /**
     * Clears the model data, the connector type and the selected structures of the connector.
     */
    public void clear()
    {
        super.clear();
        m_connectorType = null;
        domain_user_id = "";
        domain_id = "";
        tableFilter = null;
        showTables = false;
        showViews = false;
        useCursors = false;
        // The connector must be a TableConnector. Its selected structures are emptied, but the
        // connector itself is kept.
        if (getConnector() != null)
            ((TableConnector) getConnector()).getSelectedStructures().clear();
    }

    /**
     * Indicates that the Host field is visible or not.
     * @return
     * True/false
     */
    public boolean isHostVisible()
    {
        return hostVisible;
    }

    /**
     * Sets visibility of host field to specified state
     * @param hostVisible True/false.
     */
    public void setHostVisible(boolean hostVisible)
    {
        this.hostVisible = hostVisible;
    }

    /**
     * Indicates that the Port field is visible or not.
     * @return
     * True/false
     */
    public boolean isPortVisible()
    {
        return portVisible;
    }

    /**
     * Sets visibility of port field to specified state
     * @param portVisible True/false.
     */
    public void setPortVisible(boolean portVisible)
    {
        this.portVisible = portVisible;
    }

    /**
     * Indicates that the Filter portion of the combobox is selected or not.
     * @return True/false
     */
    public boolean isShowFilterPanel()
    {
        return showFilterPanel;
    }

    /**
     * Sets visibility of filter panel to True or False
     * @param showFilterPanel True/false
     */
    public void setShowFilterPanel(boolean showFilterPanel)
    {
        this.showFilterPanel = showFilterPanel;
    }

    /**
     * Indicates that the query portion of the combobox is selected or not.
     * @return True or False 
     */
    public boolean isShowSQLQueryPanel()
    {
        // The stored panel flag is kept, but it reads false while the SQL query option is off.
        return (isShowSQLQueryOption() ? showSQLQueryPanel : false);
    }

    /**
     * Sets query panel to either show or hide.
     * @param showSQLQueryPanel True/false
     */
    public void setShowSQLQueryPanel(boolean showSQLQueryPanel)
    {
        this.showSQLQueryPanel = showSQLQueryPanel;
    }

    /**
     * Queries filter panel for Tables only
     * @return
     * True/false
     */
    public boolean isShowTables()
    {
        return showTables;
    }

    /**
     * Sets filter panel to show Tables only
     * @param showTables True/false
     */
    public void setShowTables(boolean showTables)
    {
        this.showTables = showTables;
    }

    /**
     * Queries filter panel for Views only
     * @return
     * True/false
     */
    public boolean isShowViews()
    {
        return showViews;
    }

    /**
     * Sets filter panel to show views only
     * @param showViews True/false
     */
    public void setShowViews(boolean showViews)
    {
        this.showViews = showViews;
    }

    /**
     * Gets the table filter name.
     * @return Filter name.
     */
    public String getTableFilter()
    {
        return tableFilter;
    }

    /**
     * Sets the table filter to the specified string.
     * @param tableFilter The desired filter.
     */
    public void setTableFilter(String tableFilter)
    {
        this.tableFilter = tableFilter;
    }

    /**
     * Indicates whether cursors are used.
     * @return
     * True/false
     */
    public boolean isUseCursors()
    {
        return useCursors;
    }

    /**
     * Sets filter panel to use the cursor function.
     * @param useCursors True/false
     */
    public void setUseCursors(boolean useCursors)
    {
        this.useCursors = useCursors;
    }

    public boolean isShowSQLQueryOption()
    {
        return showSQLQueryOption;
    }

    public void setShowSQLQueryOption(boolean showSQLQueryOption)
    {
        this.showSQLQueryOption = showSQLQueryOption;
    }

    public boolean isMetaDataOptionAvailable()
    {
        return metaDataOptionAvailable;
    }

    public void setMetaDataOptionAvailable(boolean metaDataOptionAvailable)
    {
        this.metaDataOptionAvailable = metaDataOptionAvailable;
    }

    /**
     * Returns a boolean value only if all required fields have been filled with valid data that will construct a possibly valid 
     * connection.  This method relies on the associated connectorTye to determine if the it has gotten all the required data.
     * 
     * @return True or False
     */
    public boolean gotRequiredFields()
    {
        // Delegates to the connector type, so setConnectorType must be called first. A null type
        // throws NullPointerException.
        if (getConnectorType().isEnoughDataToConnect(this) == true)
            return true;
        else
            return false;
    }

    /**
     * Set's the currently used connection type for this model.
     *  
     * @param connType the type that will be used to create the connection, and usually conatins
     * the required fields for this to be possible.
     */
    public void setConnectorType(JDBCConnType connType)
    {
        // Stored as JDBCConnType because createConnection needs getConnectionType and
        // getConnectString. getConnectorType exposes it only as BaseConnType.
        m_connectorType = connType;
    }

    /**
     * Return a reference to the connector type previously set.
     * @return
     * Previously set connector type.
     */
    public BaseConnType getConnectorType()
    {
        return m_connectorType;
    }

    public void btnConnect_actionPerformed(ActionEvent e)
    {

        boolean isValidated = false;
        if (gotRequiredFields() == true)
        {
            // Validation runs only when required fields are present, and the connector must be a
            // RelationalDataConnector.
            isValidated = ((RelationalDataConnector) getConnector()).validateConnectorDataPanel();
        }
        // The success message appears only when both checks pass. Nothing is shown here otherwise.
        if (gotRequiredFields() == true && isValidated)
        {
            // successful test connection.
            JOptionPane
                    .showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
                            "Connection has been successfully validated", "Connection Validation", // Message and title.
                            JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Builds the connection name from the connection type, host and database instance.
     */
    public void buildConnectionName()
    {
        StringBuffer name = new StringBuffer();
        if (name.length() == 0)
        {
            if (getConnection() instanceof RDBDataConnection)
            {
                name = (((RDBDataConnection) getConnection()).getConnectionType().toString() == null ? name : name
                        .append(((RDBDataConnection) getConnection()).getConnectionType().toString()));
                name = (getIPAddress() == null ? name : name.append("_").append(getIPAddress()));
                name = (getDatabaseInstance() == null ? name : name.append("_").append(getDatabaseInstance()));
            }
            // The previous name is used only when no name could be built from the connection.
            name = (getconnectionName() == null || name.length() > 0 ? name : name.append(getconnectionName()));
        }
        setconnectionName(name.toString());
        // Requires a non-null connection. createConnection leaves it null when required fields are
        // missing.
        getConnection().setName(name.toString());
    }

    /**
     * Indicates whether the target action is visible
     * @return True/false
     */
    public boolean isTargetActionVisible()
    {
        return targetActionVisible;
    }

    public void setTargetActionVisible(boolean targetActionVisible)
    {
        this.targetActionVisible = targetActionVisible;
    }

    /**
     * Initializes the Connection object with the values found in Model.
     */
    public void createConnection()
    {
        // Important: if there is not enough data to connect, leave the connection as null to prevent
        // unpredictable behavior (e.g. for names that are auto-generated from the connection)
        if (gotRequiredFields() == true)
            setConnection(new RDBDataConnection(m_connectorType.getConnectionType(), getIPAddress(), getPort(),
                    getDatabaseInstance(), getUserID(), get_password(), m_connectorType.getConnectString()));
    }

    /**
     * This method allows to hide or show the radio buttons on the top of the dialog which allow
     * the users to specify the source of the connection.
     * @param buttonsAvailable True to have the buttons visible, false otherwise
     */
    public void setShowRadioButtonOptions(boolean buttonsAvailable)
    {
        showRadioButtonOptions = buttonsAvailable;
    }

    /**
     * This method returns the status of the buttons visibility.
     * @return True if the buttons are visible, false othervise
     */
    public boolean isShowRadioButtonOptions()
    {
    	return showRadioButtonOptions;
    }
    
    /**
     * When needed the Domain user id is set
     * @param user Domain user id 
     */
    public void setDomainUserID(String user)
    {
    	this.domain_user_id=user;
    }
    
    /**
     * When needed the Domain user id is returned
     * @return
     * Domain user id
     */
    public String getDomainUserID()
    {
    	return domain_user_id;
    }

    /**
     * When needed the Domain is set
     * @param domain Domain id 
     */
    public void setDomainID(String domain)
    {
    	this.domain_id=domain;
    }
    
    /**
     * When needed the domain is returned
     * @return Domain id
     */
    public String getDomainID()
    {
    	return domain_id;
    }
    
    
    /**
     * Creates new JDBCDataConnection object for the JDBCConnModel
     */
    public void createNewJDBCDataConnection()
    {
        // Assigns the inherited field directly, bypassing setConnection.
        connection = new JDBCDataConnection();
    }

    /**
     * Sets Microsoft sql server Trusted Connection property
     * @param tc True or False
     */
    public void setTrustedConnection(Boolean_ENUM tc)
    {
        ((com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection) getConnection()).setTrustedConnection(tc);
    }

    /**
     * Retrieves the Microsoft Sql Server Trusted Connection property
     * @return True/false
     */
    public Boolean_ENUM getTrustedConnection()
    {
        // A missing connection reads as FALSE, and a connection of another type throws
        // ClassCastException. The matching setter needs an existing connection.
        if ((com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection) getConnection() == null)
            return Boolean_ENUM.FALSE;
        else
            return ((com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection) getConnection()).getTrustedConnection();
    }

    /**
     * Enable or disable Oracle Service Name 
     * @param useOraServiceName True or False
     */
    public void setUseOraServiceName(Boolean_ENUM useOraServiceName)
    {
        ((com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection) getConnection()).setUseOraServiceName(useOraServiceName);
    }

    /**
     * Checks to see if Oracle Service name is enabled or not.
     * @return True/false
     */
    public Boolean_ENUM getUseOraServiceName()
    {
        // A missing connection reads as FALSE, and a connection of another type throws
        // ClassCastException. The matching setter needs an existing connection.
        if ((com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection) getConnection() == null)
            return Boolean_ENUM.FALSE;
        else
            return ((com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection) getConnection()).getUseOraServiceName();
    }
}
