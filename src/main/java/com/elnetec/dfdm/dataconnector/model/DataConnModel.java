package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.AbstractDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;

import javax.swing.JPasswordField;

/**
 * This class is the Model component of the MVC pattern. It contains
 * getters/setters, and business logic. The model class should not
 * put something on the screen.
 */
public abstract class DataConnModel extends ConnectorModel
{

	private String _ipAddress = null;
	private String _port = null;
	private String _databaseInstance = null;
	private String _userId = "";
	protected String _password = "";

	public void clear()
	{
		super.clear();

		_ipAddress = null;
		_port = null;
		_databaseInstance = null;
		_userId = "";
		_password = "";

	}

    public String getIPAddress()
    {
		return _ipAddress;
	}


	public String getPort()
    {
		return _port;
	}


	public String getDatabaseInstance()
    {
		return _databaseInstance;
	}


	public String getUserID()
    {
		return _userId;
	}


	public void setIPAddress(String ipAddress)
	{
		this._ipAddress = ipAddress;
	}


	public void setPort(String port)
	{
		this._port = port;
	}


	public void setDatabaseInstance(String databaseInstance)
	{
		this._databaseInstance = databaseInstance;
	}


	public void setUserID(String userId)
	{
		this._userId = userId;
	}


	/**
	 * Returns a new field on each call. It is empty when the connection has no user name, even if
	 * a password is stored. The user name comes from the connection, not from the user id field.
	 */
	public JPasswordField getPassword()
    {
		if ( (getUserName() == null) || (getUserName().length() == 0))
		{
			return new JPasswordField();
		}
		else
		{
			return new JPasswordField(_password);
		}
	}


	/**
	 * Returns the user name of the data connection, or of the schema connection
	 * when there is no data connection.
	 * @return the user name, or null
	 */
	public String getUserName()
	{
		String userName = null;
		// A data connection takes precedence over the schema connection; null is returned when
		// neither applies.
		if ( (getConnection() != null) && (getConnection() instanceof DataConnection))
			userName = getConnection().getUserName();
		else if ( (getRDBSchemaConnection() != null) && (getRDBSchemaConnection() instanceof AbstractDataConnection))
		{
			userName = getRDBSchemaConnection().getUserName();
		}
		return userName;
	}

	public void setPassword(JPasswordField password)
    {
		// A null field and an empty field both store an empty password.
		if ( (password == null) || (password.getPassword().length == 0))
		{
			_password = "";
		}
		else
		{
			_password = new String(password.getPassword());
		}
		
		// Pass the password on to the data connection or the schema connection
		set_password();

	}
	
	protected String get_password()
	{
		return _password;
	}
	
	/**
	 * Defaults to FALSE; schema connection models read the value from their schema connection
	 * instead.
	 */
	public Boolean_ENUM getUseOraServiceName()
	{
		return Boolean_ENUM.FALSE;
	}
	
	/**
	 * At most one target receives the password, the data connection first. With neither set, it
	 * stays only in the model, where createConnection reads it through get_password.
	 */
	private void set_password()
	{
		if ( (getConnection() != null) && (getConnection() instanceof DataConnection))
			((JDBCDataConnection) getConnection()).setPassword(_password);
		else if ( (getRDBSchemaConnection() != null) && (getRDBSchemaConnection() instanceof AbstractDataConnection))
		{
			getRDBSchemaConnection().setPassword(_password);
		}
	}


	/**
	 * Sets the values from the connection object to this model.
	 * @param connection
	 */
	public void setConnectionValuesToModel(RDBDataConnection connection)
	{
		setIPAddress(connection.getIPAddress());
		setDatabaseInstance(connection.getDatabaseInstance());
		setPort(connection.getPort());
		setUserID(connection.getUserID());
		// Assigned directly rather than through setPassword, so it is not pushed back to the
		// connection.
		_password = connection.getPassword();
		setconnectionName(connection.getName());
	}

}
