package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * Implementation to support MS Access databases.
 */
public class MSAccessSubType extends SubTypeBase {
		
    private static String HELPFILENAME = "MSAccessPanel";
    public static final String HXTT_PREFIX = "jdbc:access:///";

    public String getPanelName(ConnectorType connectorType) {
		return connectorType.getDataModelHelper().getDisplayName(PanelName_ENUM.MSACCESSCONNECTOR);
	}

	public String getHelpFileName() {
        return HELPFILENAME;
    }
    
    /**
     * Returns a JDBC connect string for the selected subtype.
     * 
     * @param subModel sub model holding the dataset name
     * @return JDBC connect string
     */
    public String createConnectString(IDataConnectorSubModel subModel) {
        // The name is appended as is, with no escaping. An empty name yields just the prefix.
        StringBuilder connectString = new StringBuilder(HXTT_PREFIX);
        connectString.append(subModel.getDatasetName());
        return connectString.toString();
    }
}
