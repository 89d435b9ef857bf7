/*
 * Models an Access data connection. The user supplies a data-set file path and credentials,
 * gotRequiredFields asks the connector type whether that is enough, and buildConnectionName
 * derives a name from the connection type and the file name. setConnectionValuesToModel loads a
 * stored connection back into the model. getUserID and setUserID are overridden to use this
 * class's own field, which clear resets along with the display flags.
 */
package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.comparedatamodel.specification.impl.AccessDataConnection;

import java.io.File;

public class AccessConnModel extends JDBCConnModel
{

	protected boolean createTarget = false;
	protected boolean showUserid = false;
	protected boolean showPassword = false;
	protected boolean showRadioButtons = false;
	private String dataSetName;
	private String _userId = "";

	public void clear()
	{
		super.clear();
		createTarget = false;
		showUserid = true;
		showPassword = true;
		showRadioButtons = false;
		dataSetName = null;
		_userId = "";

	}

	public boolean isCreateTarget()
	{
		return createTarget;
	}

	public void setCreateTarget(boolean createTarget)
	{
		this.createTarget = createTarget;
	}

	public void setUseridVisible(boolean bvisible)
	{
		showUserid = bvisible;
	}

	public void setPasswordVisible(boolean bvisible)
	{
		showPassword = bvisible;
	}

	public boolean isUseridVisible()
	{
		return false;
	}

	public boolean isPasswordVisible()
	{
		return false;
	}

	public String getDataSetName()
	{
		return dataSetName;
	}

	public boolean isShowRadioButtons()
	{
		return showRadioButtons;
	}

	public void setShowRadioButtons(boolean showRadioButtons)
	{
		this.showRadioButtons = showRadioButtons;
	}

	public void setDatasetName(String text)
	{
		dataSetName = text;

	}

	public String getUserID()
	{
		return _userId;
	}

	public void setUserID(String userId)
	{
		_userId = userId;
	}

	public boolean gotRequiredFields()
	{
		// The connector type is handed this model and decides from its fields whether a connection
		// can be made.
		if (getConnectorType().isEnoughDataToConnect(this))
		{
			return true;
		}

		return false;
	}

	@Override
	public void buildConnectionName()
	{
		StringBuffer name = new StringBuffer();
		if (getconnectionName() == null || getconnectionName().length() == 0)
		{
			// With no name set, the name starts from the connection's type, so getConnection must
			// hold an AccessDataConnection.
			name.append(((AccessDataConnection) getConnection()).getConnectionType().toString());
		}
		else
		{
			name.append(getconnectionName());
		}
		name.append("_");
		String dbName = getDataSetName();
		// The file part lies between the last path separator and the last dot, so the data-set
		// name must be set and contain a dot after the separator. For example, C:\db\sales.v2.mdb
		// gives sales.v2, which the loop below turns into Type_sales_v2.
		name.append(dbName.substring(dbName.lastIndexOf(File.separatorChar) + 1, dbName.lastIndexOf('.')));

		int len = name.length();
		// Swapping one char for one keeps the length fixed, so len stays a valid bound; dots in a
		// name that already existed are rewritten too.
		for (int i = 0; i < (len); i++)
		{
			char chr = name.charAt(i);
			if (chr == '.')
			{
				name.replace(i, i + 1, "_");
			}
		}

		setconnectionName(name.toString());
		getConnection().setName(name.toString());

	}

	public void setConnectionValuesToModel(com.elnetec.dfdm.comparedatamodel.specification.AccessDataConnection connection)
	{
		setDatasetName(connection.getDatasetName());
		setUserID(connection.getUserID());
		// The inherited password field is written directly, so unlike setPassword the value is not
		// pushed on to any connection.
		_password = connection.getPassword();
		setconnectionName(connection.getName());
	}
}
