/*
 * Lets data-model code get connector-type-specific behaviour without depending on an
 * implementation: it covers helpers created per ConnectorType or per Swing panel, queries keyed by
 * connector type, and building a definition into a Swing container with a boolean result.
 */
package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.helpers.IDataConnectorPanelHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.INullSourceConnectorHelper;

import java.awt.Container;

import javax.swing.JPanel;

public interface IConnectorTypeHelper
{
    public INullSourceConnectorHelper createNullSourceConnectorHelper(ConnectorType connectorType);
    
    public boolean areProgressivePanelsVisible(ConnectorType connectorType);
    public IDataConnectorPanelHelper createPanelHelper(JPanel panel);
    public boolean buildDefinition(ConnectorType connectorType, Container parent, boolean addFrameMessages);

    public TargetTableAction[] getTargetActions(ConnectorType connectorType);
}
