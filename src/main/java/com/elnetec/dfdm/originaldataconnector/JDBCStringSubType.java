/*
 * Sub type for a JDBC connection given as a ready connect string: it returns the sub model's
 * stored string unchanged, the display name registered for the JDBC connector panel, and a fixed
 * help file name.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class JDBCStringSubType extends SubTypeBase {
	private static String HELPFILENAME = "JDBC1PANEL";
	
    /**
     * Create connection 
     * @return connectString
     */	@Override
	public String createConnectString(IDataConnectorSubModel subModel) {
		// No string is built; whatever the sub model holds is returned as is.
		return subModel.getConnectString();
	}
	
   /**
     * Return panelName
     * @return panelName
     */
    @Override
    public String getPanelName(ConnectorType connectorType) {
        return connectorType.getDataModelHelper().getDisplayName(PanelName_ENUM.JDBCCONNECTOR);
    }

   /**
    * Return the help file name.
    * @return helpFileName 
    */
   @Override
   public String getHelpFileName() {
       return HELPFILENAME;
   }
}
