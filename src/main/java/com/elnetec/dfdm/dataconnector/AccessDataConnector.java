package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.dataconnector.model.AccessConnModel;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.view.MSAccess1Panel;
import com.elnetec.dfdm.dataconnector.view.MSAccess2Panel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;

/**
 * This class is a wrapper for Access ODBC Type. It provides a standard API that
 * the Views can use to communicate to underlying ODBC data connectors
 */
public class AccessDataConnector extends RelationalDataConnector {

    /**
     * Instantiates an instance of this class.
     *
     * @param navControl the control to be used for navigation.
     * @param bConnectorEnum the base connector type.
     */
    public AccessDataConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
        super(navControl, bConnectorEnum);
    }

    protected void set_SupportedConnTypes() {
        // The only supported type, instantiated by class name in getConnTypes.
        m_SupportedConnTypes = new String[] { "com.elnetec.dfdm.dataconnector.connectortype.AccessConnType" };
    }

    /**
     * Instantiates the connection model for this connector.
     *
     * @return the model instance.
     */
    protected ConnectorModel buildConnectorModel() {
        // Called once, lazily, by getConnectorModel the first time the model is needed.
        AccessConnModel connModel = new AccessConnModel();
        return connModel;
    }

    /**
     * Retrieves the associated connection model.
     *
     * @return the model.
     */
    public AccessConnModel getAccessConnModel() {
        // The cast holds unless setConnectorModel was given a model that is not an
        // AccessConnModel.
        return (AccessConnModel)getConnectorModel();
    }

    /**
     * Retrieves (instantiates) the table selection panel.
     *
     * @param connector the connector whose tables are to be displayed.
     * @return the table selection panel.
     */
    public Component getTableSelectionPanel(AccessDataConnector connector){
        // Available structures are rebuilt on every call, before the panel is created.
        buildAvailableStructures();
        return new MSAccess2Panel(connector);
    }
    
    /**
     * Retrieves (instantiates) the Connection properties panel.
     *
     * @param connector the class instantiating the connection properties to be displayed.
     * @return the connection properties panel.
     */
    public Component getConnectorDataPanel(BaseRelationalConnector connector){
        return new MSAccess1Panel(this);
    } 

}
