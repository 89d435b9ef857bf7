/*
 * Builds the list of tables to compare from the tables of an existing base connection set. Each
 * name gets an optional prefix and suffix, and only names the execution server finds in the chosen
 * schema are kept. buildSelectedStructures fills the TableConnector's selected structures and
 * caches each fetched metadata record by its table info. updateDataModel later turns that
 * selection into the connection's meta record list, reusing cached records and fetching the rest.
 * With relationship discovery on, updateDataModel hands the work to the base class instead.
 */
package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnectionSet;
import com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.dataconnector.TableConnector;
import com.elnetec.dfdm.managerapi.ManagerAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Connection model that builds its table selection from the base tables of an
 * existing connection set, optionally adding a prefix and suffix to each table name.
 */

public class TestRelatedConnModel extends BaseRelatedConnModel {

	
	private boolean bDiscoverRel = false;
	private boolean bUsePrefix = false;
	private boolean bUseSuffix = false;
	private String strPrefix = "";
	private String strSuffix = "";
	private String m_SchemaName = "";
	/**
	 * Maps each RDBTableInfo added by buildSelectedStructures to the record fetched for it, so
	 * updateDataModel can skip a second server call. Lookups depend on RDBTableInfo's equals and
	 * hashCode.
	 */
	private HashMap _RDBSelectedRecMap = new HashMap();
	DataConnectionSet m_BaseConnSet = null;


	public TestRelatedConnModel() {
		super();
	}

	public void clear() {
		super.clear();

		// Resets the options and the record cache, but keeps the base connection set.
		bDiscoverRel = false;
		bUsePrefix = false;
		bUseSuffix = false;
		strPrefix = "";
		strSuffix = "";
		m_SchemaName = "";
		_RDBSelectedRecMap = new HashMap();

		if (getConnector() != null)
			((TableConnector) getConnector()).getSelectedStructures().clear();  
	}
	
	public List<String> getSchemaNameList(){
		List<String> schemaLst= new ArrayList<String>();
		try {
			// On a CWException the stack trace is printed and the empty list is returned.
			schemaLst = ManagerAPI.getCompareProSchemas(getExecutionServer(), getConnector().getSessionToken());
		} catch (CWException e) {
			e.printStackTrace();
		}
		return(schemaLst);
	}

	public boolean isDiscoverRel() {
		return bDiscoverRel;
	}
	
	public void setDiscoverRel(boolean discoverRel) {
		bDiscoverRel = discoverRel;
		// Switching discovery off leaves the table filter as it was.
		if (bDiscoverRel)
			setTableFilter("*.*");
	}

	public boolean isUsePrefix() {
		return bUsePrefix;
	}
	
	public void usePrefix(boolean b) {
		bUsePrefix = b;
	}

	public boolean isUseSufix() {
		return bUseSuffix;
	}
	
	public void useSuffix(boolean b) {
		bUseSuffix = b;
	}

	/**
	 * setPrefix and setStrPrefix write the same field. The prefix applies only while
	 * usePrefix(true) is in effect; the same holds for the suffix.
	 */
	public void setPrefix(String prefix) {
		strPrefix = prefix;
	}

	public void setSuffix(String suffix) {
		strSuffix = suffix;
	}
	
	public String getStrPrefix() {
		return strPrefix;
	}

	public void setStrPrefix(String strPrefix) {
		this.strPrefix = strPrefix;
	}

	public String getStrSuffix() {
		return strSuffix;
	}

	public void setStrSuffix(String strSuffix) {
		this.strSuffix = strSuffix;
	}

	public String getSchemaName() {
		return m_SchemaName;
	}

	public DataConnectionSet getBaseConnSet(){
		return m_BaseConnSet;
	}

	public void setBaseConnSet(DataConnectionSet baseConnSet) {
		m_BaseConnSet = baseConnSet;
	}
	public void setSchemaName(String schemaName) {
		m_SchemaName = schemaName;
	}


	
	/**
	 * Takes the base table names from the connections of the base connection set, adds the
	 * prefix/suffix when enabled, and adds every table (or view) found in the selected schema
	 * to the selected structures.
	 */
	public void buildSelectedStructures() {
		TableConnector tConnector = (TableConnector) getConnector();
		// Clearing comes first, so a missing base connection set leaves an empty selection.
		tConnector.getSelectedStructures().clear();

		//no existing connections
		if (getBaseConnSet() == null)
			return;

			String tblName = "";
			RDBMetaRecord rdbRec = null;
			String strPre="";
			String strsuf="";
			if(isUsePrefix())
				strPre = strPrefix;

			if(isUseSufix())		
				strsuf = strSuffix;
			Iterator iter = getBaseConnSet().getDataConnectionList().iterator();
			while(iter.hasNext()){
				DataConnection dataConn = (DataConnection)iter.next();
				Iterator iterator = dataConn.getMetaRecordList().iterator();
				while(iterator.hasNext()){
					BaseMetaRecord rec = (BaseMetaRecord)iterator.next();
					// For example, base table "ORDERS" with prefix "T_" and suffix "_X" both
					// enabled gives "T_ORDERS_X". A disabled part adds nothing.
					tblName=strPre+rec.getName()+strsuf;
					try {
						//the metadata record tells tables and views apart
						rdbRec = ManagerAPI.getTableMetadataRecord(getExecutionServer(), getConnector().getSessionToken(),
								getSchemaName(),tblName);
						// Names that return no record, or that raise CWException, are skipped. The
						// selection may therefore hold fewer entries than the base set has tables.
						if (rdbRec != null) {
							RDBTableInfo rtinfo = new RDBTableInfo(getSchemaName(), tblName, rdbRec.getTableOrView());
							tConnector.getSelectedStructures().add(rtinfo);
							_RDBSelectedRecMap.put(rtinfo, rdbRec);
						}
					} catch (CWException e) {
						continue;
					}

				}
			}    
		
	}


	/**
	 * Replaces the meta record list of the connection with the records of the selected structures.
	 * When discovering relationships, the base class does the update.
	 */
	public void updateDataModel() {
		if (isDiscoverRel()) {
			super.updateDataModel();
			return;
		}
		// The connection must be a JDBCDataConnection and the connector a TableConnector, or these
		// casts throw.
		JDBCDataConnection jdbcConn = (JDBCDataConnection) getConnection();
		List mrList = jdbcConn.getMetaRecordList();
		// The old list is emptied before the new one is set, so any other holder of that list sees
		// it empty.
		mrList.clear();

		TableConnector tConnector = (TableConnector) getConnector();
		RDBTableInfo ti = null;
		Object obj = null;
		RDBMetaRecord returnedMetaRec = null;

		ArrayList updatedMrList = new ArrayList();
		// Records keep the order of the selected structures. A structure with no cached record is
		// fetched by its own schema and table name; one that still has no record is left out.
		for (int i = 0; i < tConnector.getSelectedStructures().size() ; i++) {
			ti = (RDBTableInfo) tConnector.getSelectedStructures().get(i);
			obj = _RDBSelectedRecMap.get(ti);
			returnedMetaRec = null;

			if (obj != null)
				returnedMetaRec = (RDBMetaRecord) obj;
			else {
				try {
					returnedMetaRec = ManagerAPI.getTableMetadataRecord(getExecutionServer(), 
							getConnector().getSessionToken(), ti.getSchema(),ti.getTableName());
				} catch (CWException e) {
				}
			}
			if (returnedMetaRec != null) {
				updatedMrList.add(returnedMetaRec);
			}

		}
		jdbcConn.setMetaRecordList(updatedMrList);
		return;
	}
	
	/**
	 * Returns false when there is no base set or when it holds no connections.
	 */
	public boolean isBaseTableListAvailable(){
		if(getBaseConnSet() ==null || getBaseConnSet().getDataConnectionList().size() ==0)	
			return(false);
		else 
			return(true);
	}
}
