/*
 * A JDBC data connection that adds a driver name to the inherited user, password and connect
 * string. The four-argument constructor calls init, which passes the first three values to the
 * inherited init and then stores the driver name. DriverName is declared as an attribute and
 * merged with the parent's descriptors. buildSpecificConnectionItems copies the connect string,
 * trusted flag and driver name onto a Connection.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.concrete.Connection;

public class GenericJDBCConnection extends JDBCDataConnection {
  private String _DriverName;

  /**
   * Sets no fields here, so the driver name stays null until setDriverName is called.
   */
  public GenericJDBCConnection() {
    super();
  }

  public GenericJDBCConnection(String user, String password, String connStr, String driverName) {
    init(user, password, connStr, driverName);
  }

  protected void init(String user, String password, String connStr, String driverName) {
    init(user, password, connStr);
    setDriverName(driverName);
  }

  /**
   * Retrieves <code>DriverName</code>.
   * 
   * @return driver name.
   */
  public String getDriverName() {
    return _DriverName;
  }

  /**
   * Sets driver name.
   * 
   * @param driverName
   *          driver name.
   */
  public void setDriverName(String driverName) {
    _DriverName = driverName;
  }

  /**
   * {@inheritDoc}
   */
  public String getElementTag() {
    return "GENERIC_JDBC_DATA_CONNECTION";
  }

  /**
   * {@inheritDoc}
   */
  public IsolatedJDBCDataConnection getIsolatedJDBCDataConnection() {
    // Builds a new object on each call from this connection's type, user ID, user name, password
    // and connect string.
    return new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection(getConnectionType(),
        getUserID(), getUserName(), getPassword(), getConnectString());
  }

  /**
   * {@inheritDoc}
   */
  public CompareProConnectionType_ENUM getConnectionType() {
    // Reported as JDBC_GENERIC, which is also the type passed to the isolated connection built
    // above.
    return CompareProConnectionType_ENUM.JDBC_GENERIC;
  }

  static final EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute("DriverName", true) };

  static final EntryChild[] entryChildren = new EntryChild[] {};

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    return concat(super.getEntryAttributes(), entryAttributes);
  }

  /**
   * {@inheritDoc}
   */
  public EntryChild[] getEntryChildren() {
    return concat(super.getEntryChildren(), entryChildren);
  }

  /**
   * {@inheritDoc}
   */
  public ObsoleteValue[] getObsoleteValues() {
    return concat(super.getObsoleteValues(), obsoleteValues);
  }

  /**
   * This method contains code that is specific to the connection types.
   * 
   * @param conn is the connection object to populate with the connect string, trusted connection
   *          flag and driver name.
   */
  protected void buildSpecificConnectionItems(Connection conn) {
    // A null connection is skipped without error, and nothing is written.
    if (conn != null) {
      conn.setConnectString(getConnectString());
      conn.setTrustedConnection(getTrustedConnection());
      conn.setDriverName(getDriverName());
    }
  }
}
