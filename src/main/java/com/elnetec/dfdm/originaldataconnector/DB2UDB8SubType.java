package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * DB2 UDB 8 sub type
 */

public class DB2UDB8SubType
        extends SubTypeBase
{

    private static String HELPFILENAME = "DB2PANEL";

    /**
     * Unlike the DB2 sub type's alias label, this asks for a database name, which goes after the
     * port in the connect string.
     */
    private static String DATABASENAME_LBL = "Database Name:";
    private static String IPADDRESS_LBL = "Host:";
    private static String TRUSTED_CONNECTION_LBL = "Use Trusted Connection";

    /**
     * Create the connect string from parts gathered by the separate methods This is DB2 particular
     * 
     * @return The completed connection string
     */
    @Override
    public String createConnectString( IDataConnectorSubModel subModel )
    {

        StringBuffer connect = new StringBuffer( "jdbc" );

        connect.append( ":db2" );

        connect.append( "://" + subModel.getIPAddress() );
        connect.append( ":" + subModel.getPort() + "/" + subModel.getDatabaseInstance() );

        return connect.toString();
    }

    /**
     * Return the name of the panel to be displayed for this DB2 configuration
     * 
     * @param connectorType The object that owns us and might give some clues.
     * @return The name of the panel
     */
    @Override
    public String getPanelName( ConnectorType connectorType )
    {
        return connectorType.getDataModelHelper().getDisplayName( PanelName_ENUM.DB2CONNECTOR );
    }

    /**
     * Return the help file name that is associated with this
     * 
     * @return The help file name that needs to be loaded for user perusal
     */
    @Override
    public String getHelpFileName()
    {
        return HELPFILENAME;
    }

    /**
     * getIPAddressLabel() This is DB2 particular
     * 
     * @return ipaddress label
     */
    @Override
    public String getIPAddressLabel()
    {
        return IPADDRESS_LBL;
    }

    /**
     * getDatabaseLabel() This is DB2 particular
     * 
     * @return database name label
     */
    @Override
    public String getDatabaseLabel()
    {
        return DATABASENAME_LBL;
    }

    /**
     * @see com.elnetec.dfdm.originaldataconnector.SubTypeBase#getTrustedConnectionLabel()
     */
    @Override
    public String getTrustedConnectionLabel()
    {
        return TRUSTED_CONNECTION_LBL;
    }
}
