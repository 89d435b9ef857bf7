/*
 * Holds the JDBC login and connection settings (user ID, password, connect string,
 * trusted-connection flag and Oracle-service-name flag) for a data connection and copies them into
 * other objects. Subclasses fill the fields through one of the init overloads. buildUserObject,
 * buildSpecificConnectionItems and the two isolated-connection builders then copy different
 * subsets of the fields outward. updateDataConnection copies three of them back in from an
 * isolated connection. The static entry arrays extend the superclass's lists with the five
 * settings.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.concrete.Connection;

public abstract class JDBCDataConnection extends DataConnection {

	private String _UserID;

	private String _Password;

	private String _ConnectString;

	private Boolean_ENUM _TrustedConnection;

	private Boolean_ENUM _UseOraServiceName;

	public JDBCDataConnection() {

	}

	/**
	 * Sets the credentials and connect string and forces TrustedConnection to FALSE.
	 * UseOraServiceName is not touched, so it stays null unless something else sets it.
	 */
	protected void init(String Username, String Password, String ConnectString) {
		this.setUserID(Username);
		this.setPassword(Password);
		this.setConnectString(ConnectString);
		this.setTrustedConnection(Boolean_ENUM.FALSE);
	}

	/**
	 * Does the same as the three-argument form and also stores the given Oracle service-name flag.
	 */
	protected void init(String Username, String Password, String ConnectString, Boolean_ENUM useOraServiceName) {
		this.setUserID(Username);
		this.setPassword(Password);
		this.setConnectString(ConnectString);
		this.setTrustedConnection(Boolean_ENUM.FALSE);
		this.setUseOraServiceName(useOraServiceName);
	}

	public String getUserID() {
		return _UserID;
	}

	public void setUserID(String userID) {
		this._UserID = userID;
	}

	public String getPassword() {
		return _Password;
	}

	public void setPassword(String password) {
		this._Password = password;
	}

	public String getConnectString() {
		return _ConnectString;
	}

	public void setConnectString(String connectString) {
		_ConnectString = connectString;
	}

	public Boolean_ENUM getTrustedConnection() {
		return _TrustedConnection;
	}

	public void setTrustedConnection(Boolean_ENUM trusted) {
		_TrustedConnection = trusted;
	}

	public Boolean_ENUM getUseOraServiceName() {
		return _UseOraServiceName;
	}

	public void setUseOraServiceName(Boolean_ENUM useOraServiceName) {
		_UseOraServiceName = useOraServiceName;
	}

	/**
	 * Starts from the user built by the superclass and overwrites only its ID and password with
	 * this connection's values.
	 */
	public User buildUserObject() {
		User user = super.buildUserObject();
		user.setUserID(this._UserID);
		user.setPassword(this._Password);
		return user;
	}

	/**
	 * Reads the fields directly, while getIsolatedJDBCDataConnection goes through the getters. The
	 * two pass the same arguments unless a subclass overrides a getter.
	 */
	public IsolatedDataConnection getIsolatedDataConnection() {
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection(_UserID, getUserName(), _Password, _ConnectString);
	}

	public IsolatedJDBCDataConnection getIsolatedJDBCDataConnection() {
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection(getUserID(), getUserName(), getPassword(), getConnectString());
	}

	/**
	 * Copies back only the connect string, user ID and password; the trusted-connection and Oracle
	 * service-name flags keep their current values.
	 */
	public void updateDataConnection(IsolatedJDBCDataConnection conn) {
		setConnectString(conn.getConnectString());
		setUserID(conn.getUserID());
		setPassword(conn.getPassword());
	}

	/**
	 * A null connection is skipped. Only the connect string and the two flags are copied; user ID
	 * and password are not set here, and buildUserObject carries them.
	 */
	protected void buildSpecificConnectionItems(Connection conn) {
		if (conn != null) {
			conn.setConnectString(this.getConnectString());
			conn.setTrustedConnection(this.getTrustedConnection());
			conn.setUseOraServiceName(this.getUseOraServiceName());
		}
	}

	@Override
	public CompareProConnectionType_ENUM getConnectionType() {
		return CompareProConnectionType_ENUM.JDBC_GENERIC;
	}

	@Override
	protected String translateAccessModule() {
		return "JDBC";
	}

	public String getElementTag() {
		return "JDBC_DATA_CONNECTION";
	}

	// Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = { new EntryAttribute("UserID", false), new EntryAttribute("Password", false), new EntryAttribute("ConnectString", false),
			new EntryAttribute("TrustedConnection", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("UseOraServiceName", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE) };
	static final EntryChild[] entryChildren = {};
	static final ObsoleteValue[] obsoleteValues = {};

	/**
	 * The parent's attributes come first, followed by this class's five. The two flags are parsed
	 * into Boolean_ENUM through its "parse" method and marked non-displayable.
	 */
	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	public ObsoleteValue[] getObsoleteValues(){
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

}
