package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableDataConnection;
import com.elnetec.dfdm.dataconnector.connectortype.BaseConnType;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Defines the model for an XMLTable connection
 */
public class XMLTableConnModel extends ConnectorModel {

    private BaseConnType m_connectorType;
    private IsolatedFileBasedDataConnection m_isoFBDC = null;
    
    private String dataSetName;

    private String _connectionName = null;


    private String tableFilter;
    /**
     * Both flags are false until clear() is called, which sets tables on and views off.
     */
    private boolean showTables;
    private boolean showViews;
    private static final String DEFAULT_CONN_NAME = "XML_As_Table_Connection";

    public void clear() {
        super.clear();
        
        // Dropping the cached isolated connection makes the next getIsolatedFileBaseDataConnection
        // read it from the current connection.
        m_isoFBDC = null;
        
        dataSetName = null;
        _connectionName = null;

        tableFilter = null;
        
        showTables = true;
        showViews = false;
    }

    
    /**
     * @return Returns the showTables.
     */
    public boolean isShowTables() {
        return showTables;
    }


    /**
     * @param showTables The showTables to set.
     */
    public void setShowTables(boolean showTables) {
        this.showTables = showTables;
    }


    /**
     * @return Returns the showViews.
     */
    public boolean isShowViews() {
        return showViews;
    }


    /**
     * @param showViews The showViews to set.
     */
    public void setShowViews(boolean showViews) {
        this.showViews = showViews;
    }


    public void btnConnect_actionPerformed(ActionEvent e) {
    }

    public void createConnection() {
    	setConnection(new XMLTableDataConnection());
		// The connection starts with the fixed default name until buildConnectionName replaces it.
		getConnection().setName(DEFAULT_CONN_NAME);
    }

    /**
     Sets the connection type for the connector.
     @param connType the connection type
     */
    public void setConnectorType(BaseConnType connType) {
        m_connectorType = connType;
    }

    /**
     Gets the connection type for the connector.
     @return the connection type
     */
    public BaseConnType getConnectorType() {
        return m_connectorType;
    }


    /**
	 * @return the dataset name
	 */
	public String getDataSetName() {
		return dataSetName;
	}


    
   /**
	 * @param text the dataset name
	 */
	public void setDatasetName(String text) {
		dataSetName = text;
	}


    public String getconnectionName() {
        return (_connectionName);
    }


    public void setconnectionName(String newConnectionName) {
        _connectionName = newConnectionName;
    }


    public String getTableFilter() {
        return tableFilter;
    }


    public void setTableFilter(String newTableFilter) {
        tableFilter = newTableFilter;
    }

	/**
	 * Builds the connection name from the entered name, or else the connection type, and the
	 * dataset file name.
	 */
	public void buildConnectionName() {
		StringBuffer name = new StringBuffer();
		if (getconnectionName() == null || getconnectionName().length() == 0)
			name.append(((XMLTableDataConnection) getConnection()).getConnectionType().toString());
		else
			name.append(getconnectionName());

		name.append("_");
		// Takes the file name between the last platform separator and the last '.', e.g.
		// "/data/orders.v2.xml" gives "orders.v2". A null dataset name, or one with no '.' after
		// the last separator, throws an exception.
		String dbName = getDataSetName();
		name.append(dbName.substring(dbName.lastIndexOf(File.separatorChar) + 1, 
									dbName.lastIndexOf('.')));

		// convert all '.' to '_'
		for (int i=0;i<name.length();i++) {
			char chr = name.charAt(i);
			if (chr == '.') {
				name.replace(i, i+1, "_");
			}
		}
		setconnectionName(name.toString());
		getConnection().setName(name.toString());
	}

	
	/**
	 * method to return the IsolatedFileBaseDataConnection
	 * @return the isolated file based data connection
	 */
	public IsolatedFileBasedDataConnection getIsolatedFileBaseDataConnection() {
		
		// Cached after the first call and reset only by clear(), so a connection swapped in
		// without clearing keeps the old value.
		if (m_isoFBDC == null) {
			m_isoFBDC = (IsolatedFileBasedDataConnection) getConnection().getIsolatedDataConnection();
		}
		return m_isoFBDC;
		
	}
	
	/**
	 * @return true if the dataset name differs from the existing connection's
	 */
	public boolean hasExisitngConnChanged() {
		
		// The comparison is exact and case-sensitive. A null dataset name on the existing
		// connection throws NullPointerException.
		if (!getIsolatedFileBaseDataConnection().getDatasetName().equals(getDataSetName()) )	{
			return true;
		}else {
			return false;
		}	
	}
	
	public void setConnectionValuesToModel(com.elnetec.dfdm.comparedatamodel.specification.XMLTableDataConnection connection){
		setDatasetName(connection.getDatasetName());
		setconnectionName(connection.getName());
	}

}
