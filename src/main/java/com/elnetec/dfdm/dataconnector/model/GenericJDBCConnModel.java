package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.GenericJDBCConnection;
import com.elnetec.dfdm.configurable.GenericJDBCProperties;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.model.datamodel.ConnectString;
import com.elnetec.dfdm.dataconnector.model.datamodel.ConnectStringSet;
import com.elnetec.dfdm.dataconnector.model.datamodel.DriverName;
import com.elnetec.dfdm.dataconnector.model.datamodel.DriverNameSet;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.ExceptionDialog;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * This class is the Model (in the MVC pattern sense) object behind the
 * generic JDBC connection GUI.
 */
public class GenericJDBCConnModel extends JDBCConnModel
{

    /**
     * Holds the JDBC_DRIVER and CONNECT_STRING XML. setGenericJDBCProprties fills it during
     * construction, so every list method can rely on it being non-null.
     */
    protected GenericJDBCProperties _GenericJDBCProperties = null;
    private ConnectStringSet connectStringSet = null; // this is a set of
                                                      // stored JDBC connection
                                                      // strings
    private boolean bPersistProperties = false;
    private String _connStr = null;
    private String _DriverName = null;

    // //////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    // //////////////////////////////////////////////////////////////////////////////////////

    public GenericJDBCConnModel()
    {
        super();
        setGenericJDBCProprties();
    }

    /**
     * A subclass can override this to supply its own properties object. It runs after super() and
     * after the field initializers, so the null initializer on the field does not overwrite what
     * it assigns.
     */
    protected void setGenericJDBCProprties()
    {
        _GenericJDBCProperties = new GenericJDBCProperties();
    }

    public GenericJDBCConnection getGenericJDBCConnection()
    {
        DataConnection conn = getConnection();
        if (conn == null)
            createConnection();
        // The cast holds because createConnection in this class always installs a
        // GenericJDBCConnection. A connection of any other type passed to setConnection would fail
        // here.
        return (GenericJDBCConnection) getConnection();
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Connection Object
    // //////////////////////////////////////////////////////////////////////////////////////

    /**
     * Initializes the Connection object with the values found in Model.
     */
    public void createConnection()
    {
        // Unlike the parent, this always sets a connection, even when required fields are missing.
        // That is why getGenericJDBCConnection never returns null.
        if (gotRequiredFields() == true)
            setConnection(new GenericJDBCConnection(getUserID(), get_password(), get_connStr(), get_DriverName()));
        else
            // we can get valid data in future, so get a new empty object
            setConnection(new GenericJDBCConnection());
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // DriverNameSet (a list of JDBC driver)
    // //////////////////////////////////////////////////////////////////////////////////////

    public Vector getDriverNameList()
    {
        // Get the driver information from properties file
        String driverNameSetXml = (java.lang.String) _GenericJDBCProperties.get("JDBC_DRIVER");
        Vector vec = new Vector();
        DriverNameSet driverNameSet = null;
        // A missing or empty JDBC_DRIVER entry sends the request to the agent. Otherwise the
        // cached XML is used and the agent is not contacted unless that XML cannot be parsed.
        if (driverNameSetXml != null && !driverNameSetXml.equals(""))
        {
            try
            {
                // Since there are values in properties file, unmarshall them
                driverNameSet = (DriverNameSet) DriverNameSet.unmarshal(driverNameSetXml);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            catch (SAXException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Nothing in properties, so asks agent for a list of driver
            driverNameSet = refreshDefaultDriverNameSet();
        }
        if (driverNameSet == null)
            driverNameSet = refreshDefaultDriverNameSet();
        // Fill in the vector that will be returned
        Iterator iter = driverNameSet.getDriverNameList().iterator();
        while (iter.hasNext())
        {
            DriverName element = (DriverName) iter.next();
            vec.add(element.getDriverName());
        }
        return vec;
    }

    /**
     * Replaces the cached driver list with the agent's answer and writes it to disk. If the agent
     * returned no drivers, nothing is stored, so the agent is asked again next time.
     */
    public DriverNameSet refreshDefaultDriverNameSet()
    {
        // Request agent for a list of driver
        Vector vec = refreshDriverNames();

        // Fills in data classes
        DriverNameSet driverNameSet = new DriverNameSet();
        for (int i = 0; i < vec.size(); i++)
            driverNameSet.addDriverName(new DriverName((String) vec.get(i)));

        if (!vec.isEmpty())
        {
            // Store the marshalled list in the properties
            StringBuffer xml = new StringBuffer();
            driverNameSet.marshal(xml);
            _GenericJDBCProperties.put("JDBC_DRIVER", xml.toString());

            // And now persists the properties
            _GenericJDBCProperties.persistProperties();
        }
        return driverNameSet;
    }

    /**
     * The list is filled through ManagerAPI. On CWException the error is shown in a dialog and the
     * vector is returned as is, possibly empty.
     */
    public Vector refreshDriverNames()
    {
        Vector vec = new Vector();
        try
        {
            ManagerAPI.getDriverList(getExecutionServer(), vec);
        }
        catch (CWException e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(202, new Object[0], e, null));
        }
        return vec;
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Connection String Template
    // //////////////////////////////////////////////////////////////////////////////////////

    public Vector getConnStrTmplList()
    {
        // Get the connection string templates from properties file
        String connStriTmplSetXml = (java.lang.String) _GenericJDBCProperties.get("CONNECT_STRING");
        Vector vec = new Vector();
        // This is reset on every call, so templates added with addNewPersistableConnStr are
        // dropped on reload unless they were persisted first.
        connectStringSet = null;
        if (connStriTmplSetXml != null && !connStriTmplSetXml.equals(""))
        {
            try
            {
                // Since there are values in properties file, unmarshall them
                connectStringSet = (ConnectStringSet) ConnectStringSet.unmarshal(connStriTmplSetXml);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            catch (SAXException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Nothing in properties, so build and persist the default templates
            connectStringSet = buildDefaultConnectStringSet();
            // persistJDBCConnStr writes only while the flag is true. It is forced on for the
            // default set and cleared afterward, so a later save happens only after
            // addNewPersistableConnStr.
            bPersistProperties = true;
            persistJDBCConnStr();
            bPersistProperties = false;
        }
        if (connectStringSet == null)
            connectStringSet = buildDefaultConnectStringSet();
        // Fill in the vector that will be returned
        Iterator iter = connectStringSet.getConnStrTemplateList().iterator();
        while (iter.hasNext())
        {
            ConnectString element = (ConnectString) iter.next();
            vec.add(element.getConnTemplateStr());
        }
        return vec;
    }

    /**
     * Placeholders are in angle brackets, and port placeholders carry a number in their text, e.g.
     * <port5432>. The two Sybase entries differ only in that number.
     */
    private ConnectStringSet buildDefaultConnectStringSet()
    {
        ConnectStringSet connectStringSet = new ConnectStringSet();
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:Cache://<host>:<port1972>/<namespace>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:daffodilDB://<host>:<port3456>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:db2://<host>:<port446>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:derby:net://<host>:<port1527>/<databaseName>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:derby:<databaseName>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:FrontBase://<host>:<port20020>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:hsqldb:hsql://<host>:<port9001>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:hsqldb:<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:as400://<host>;naming=sql;errors=full"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:informix-sqli://<host>:<port1533>/<database>:informixserver=<dbservername>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:borland:dslocal:< file>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:odbc:<datasource>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:mckoi://<host>:<port9157>/<schema>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:mimer:<protocol>://<host>:<port1360>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:mysql://<host>:<port3306>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:oracle:thin:@<host>:<port1521>:<sid>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:oracle:oci:@<host>:<port1521>:<sid>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:pervasive://<host>:<port>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:pointbase:server://<host>:<port9092>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:pointbase:embedded:<:database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:postgresql://<host>:<port5432>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:jdbcProgress:T:<host>:<port2055>:<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:sapdb://<host>:<port7210>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:microsoft:sqlserver://<host>:<port1433>;DatabaseName=<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:sqlserver://<host>:<port1433>;DatabaseName=<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:jtds:sqlserver://<host>:<port1433>;DatabaseName=<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:datadirect:sqlserver://<host>:<port1433>;DatabaseName=<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:sybase:Tds:<host>:<port2048>/<database>"));
        connectStringSet.addConnStrTemplate(new ConnectString("jdbc:sybase:Tds:<host>:<port2638>/<database>"));
        return connectStringSet;
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Getters and Setters methods
    // //////////////////////////////////////////////////////////////////////////////////////

    public String get_connStr()
    {
        return _connStr;
    }

    public void set_connStr(String _connStr)
    {
        this._connStr = _connStr;
    }

    /**
     * this will add new connString to existing connection string set
     *
     * @param connStr Connection string
     */
    public void addNewPersistableConnStr(String connStr)
    {
        // Requires getConnStrTmplList to have loaded connectStringSet first. The new template
        // lives only in memory until persistJDBCConnStr runs.
        connectStringSet.addConnStrTemplate(new ConnectString(connStr));
        bPersistProperties = true;
    }

    public void persistJDBCConnStr()
    {
        // Writes only when the flag is set. Nothing here clears the flag, so once it is set, every
        // later call writes the set again.
        if (bPersistProperties == true)
        {
            StringBuffer xml = new StringBuffer();
            connectStringSet.marshal(xml);
            _GenericJDBCProperties.put("CONNECT_STRING", xml.toString());
            // PersistProperties to local file
            _GenericJDBCProperties.persistProperties();
        }
    }

    public String get_DriverName()
    {
        return _DriverName;
    }

    public void set_DriverName(String _DriverName)
    {
        this._DriverName = _DriverName;
        // This creates the connection if none exists. _DriverName is assigned first, so a
        // connection built here already carries the new driver name.
        getGenericJDBCConnection().setDriverName(this._DriverName);
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Build Connection Name
    // //////////////////////////////////////////////////////////////////////////////////////

    public void buildConnectionName()
    {
        StringBuffer name = new StringBuffer();
        if (name.length() == 0)
        {
            // A connection of another type contributes no type or driver part, only the previous
            // name.
            if (getConnection() instanceof GenericJDBCConnection)
            {
                name.append(((GenericJDBCConnection) getConnection()).getConnectionType().toString());
                if (get_DriverName() != null)
                {
                    // Dots become underscores, e.g. driver "org.h2.Driver" gives the suffix
                    // "_org_h2_Driver".
                    String driverName = get_DriverName().replace('.', '_');
                    name.append("_").append(driverName);
                }
            }
            // The previous connection name is used only when no name could be built from the
            // connection.
            if (getconnectionName() != null && name.length() == 0)
            {
                name.append(getconnectionName());
            }
        }
        setconnectionName(name.toString());
        // A connection must exist here. getConnection() alone does not guarantee one.
        getConnection().setName(name.toString());
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Setter methods to sets Connection values to the Model
    // //////////////////////////////////////////////////////////////////////////////////////

    /**
     * Takes the given Connection object and fills in the model fields with values from the object.
     *
     * @param connection The selected Connection object.
     */
    public void setConnectionValuesToModel(GenericJDBCConnection connection)
    {
        // set_DriverName may create a connection from the current model fields. Of the values set
        // here, only the connection string is in place by then. The password is assigned to the
        // field directly rather than through a setter.
        set_connStr(connection.getConnectString());
        set_DriverName(connection.getDriverName());
        setUserID(connection.getUserID());
        _password = connection.getPassword();
        setconnectionName(connection.getName());
    }
}
