package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.dataconnector.connectortype.BaseConnType;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;

/**
 * Contract through which the wizard gets a connector's type, its model and the order of its panel
 * IDs.
 */
public interface IConnector {

    /**
     * getConnectorType
     * @return the connector type associated with this connector
     *<!--Sect-End-->
     */
    public BaseConnType getConnectorType();
    
    /**
     * getConnectorModel
     * @return the connector model associated with this connector
     *<!--Sect-End-->
     */
    public ConnectorModel getConnectorModel();
    
    /**
     * Return an array of panels in the sequence in which they are navigated
     *
     * @return panel sequence for this connector
     */
    public int[] getPanelSequence();

    
}
