/*
 * Models a connection to a relational database schema: createConnection builds an
 * RDBSchemaConnection from the host, port, instance, credentials and connector type, and
 * buildConnectionName then names both this model and that connection. The trusted-connection and
 * Oracle service-name flags are kept on the schema connection rather than in fields, so their
 * getters and setters need one to be set. The view-option queries return fixed answers, and only
 * the radio-button options are shown.
 */
package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;

/**
 * This class is the Model component of the MVC pattern. It contains
 * getters/setters, and business logic. The model class should not
 * put something on the screen.
 */
public class AbstractSchemaConnModel extends JDBCConnModel
{

	public AbstractSchemaConnModel()
	{
		super();
	}

	public void buildConnectionName()
	{
		StringBuffer name = new StringBuffer();
		if (getconnectionName() == null || getconnectionName().length() == 0)
		{
			name.append(getRDBSchemaConnection().getConnectionType().toString()).append("_").append(getIPAddress())
					.append("_").append(getDatabaseInstance());
		}
		else
		{
			name.append(getconnectionName());
		}
		setconnectionName(name.toString());
		// The same name goes to the schema connection, so createConnection must have set one
		// before this is called.
		getRDBSchemaConnection().setName(name.toString());
	}


	@Override
	public void createConnection()
	{
		// Nothing is built until the connector type reports enough data, and then the previous
		// schema connection stays in place. The trusted-connection and service-name flags passed
		// to the new connection are read from that previous connection.
		if (gotRequiredFields())
		{
			CompareProConnectionType_ENUM connType = m_connectorType.getConnectionType();
			RDBSchemaConnection conn = new RDBSchemaConnection(connType, getIPAddress(), getPort(), getDatabaseInstance(), getUserID(), get_password(), m_connectorType.getConnectString(), getTrustedConnection(),
			getUseOraServiceName());
			setRDBSchemaConnection(conn);
		}
	}
	
	public void setTrustedConnection(Boolean_ENUM tc)
    {
		 getRDBSchemaConnection().setTrustedConnection(tc);
    }
	
	public Boolean_ENUM getTrustedConnection()
    {
		return getRDBSchemaConnection().getTrustedConnection();
    }

	@Override
	public void setUseOraServiceName(Boolean_ENUM useOraServiceName)
	{
		getRDBSchemaConnection().setUseOraServiceName(useOraServiceName);
	}

	@Override
	public Boolean_ENUM getUseOraServiceName()
	{
		return getRDBSchemaConnection().getUseOraServiceName();
	}

	public boolean isShowViews()
	{
		return false;
	}

	@Override
	public boolean isShowSQLQueryOption()
	{
		return false;
	}

	@Override
	public boolean isMetaDataOptionAvailable()
	{
		return false;
	}

	@Override
	public boolean isShowRadioButtonOptions()
	{
		return true;
	}


	@Override
	public boolean isShowTables()
	{
		return false;
	}
}
