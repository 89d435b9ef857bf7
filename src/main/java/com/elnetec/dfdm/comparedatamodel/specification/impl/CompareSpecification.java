package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.AbstractDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.AbstractMetaStructure;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnectionSet;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBStoredProcedure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTableStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTrigger;
import com.elnetec.dfdm.datamodel.ExecutionServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class for container to hold the specification, or parameters,
 * to execute a comparison between two datasets.
 */
public class CompareSpecification
       extends com.elnetec.dfdm.comparedatamodel.specification.CompareSpecification
{
	/**
	 * Collects what the base side can compare: records from ordinary connections and, for RDB
	 * schema connections, their meta structures. The list mixes both kinds, in connection order.
	 */
	public List getBaseRecList()
	{
		DataConnectionSet connSet = 
			this.getBaseDataConnectionSet(); 
		
		List baseRecords = new ArrayList();
		
		Iterator itr = 
			connSet.getDataConnectionList().iterator();
		
		while(itr.hasNext()){
			AbstractDataConnection conn = (AbstractDataConnection)itr.next();
			
			// Schema connections hold structures rather than records, so they take their own path.
			// Every other connection must be a DataConnection for the cast below.
			if(conn instanceof RDBSchemaConnection){
				processBaseMetaStructureInfo(baseRecords, conn);
				continue;
			}

			Iterator itr2 =	((DataConnection)conn).getMetaRecordList().iterator();
			
			while(itr2.hasNext()){
				BaseMetaRecord rec = (BaseMetaRecord)itr2.next();
				baseRecords.add(rec);
			}
		}
		
		return baseRecords;
	}
	/**
	* populates the list with all base meta structure listed in the connection
	* @param baseStructs is the list to add the base meta structure to
	* @param conn is the base data connection
	*/
	private void processBaseMetaStructureInfo(List baseStructs, AbstractDataConnection conn){
		Iterator itr2 = ((RDBSchemaConnection)conn).getMetaStructureList().iterator();
		
		while(itr2.hasNext()){
			AbstractMetaStructure struct = (AbstractMetaStructure)itr2.next();	
			
			// Each branch adds the same object and the checks only choose the cast. Anything
			// unmatched falls through to an RDBSchemaStructure cast, which throws
			// ClassCastException for any other type and ends the walk.
			if(struct instanceof RDBStoredProcedure){
				RDBStoredProcedure sp = (RDBStoredProcedure)struct;
				baseStructs.add(sp);
				continue;
			}
			if(struct instanceof RDBTrigger){
				RDBTrigger trigger = (RDBTrigger)struct;
				baseStructs.add(trigger);
				continue;
			}
			if(struct instanceof RDBTableStructure){
				RDBTableStructure tblStructure = (RDBTableStructure)struct;
				baseStructs.add(tblStructure);
				continue;
			}
			//else it is schema structure only
			RDBSchemaStructure schemaStruct = (RDBSchemaStructure)struct;
			baseStructs.add(schemaStruct);
			
		}

	}
	
	/**
	 * Test-side counterpart of getBaseRecList, with the same mixing and ordering.
	 */
	public List getTestRecList()
	{
		DataConnectionSet connSet = 
			this.getTestDataConnectionSet();
		
		List testRecords = new ArrayList();
		
		Iterator itr = 
			connSet.getDataConnectionList().iterator();
		
		while(itr.hasNext()){
			AbstractDataConnection conn = (AbstractDataConnection)itr.next();
			
			if(conn instanceof RDBSchemaConnection){
				processTestMetaStructureInfo(testRecords, conn);
				continue;
			}
			
			Iterator itr2 =	((DataConnection)conn).getMetaRecordList().iterator();
			
			while(itr2.hasNext()){
				BaseMetaRecord rec = (BaseMetaRecord)itr2.next();
				testRecords.add(rec);
			}
		}
		
		return testRecords;
	}
	/**
	* populates the list with all test meta structure listed in the connection
	* @param testStructs is the list to add the test meta structure to
	* @param conn is the test data connection
	*/
	private void processTestMetaStructureInfo(List testStructs, AbstractDataConnection conn){
		Iterator itr2 = ((RDBSchemaConnection)conn).getMetaStructureList().iterator();
		
		while(itr2.hasNext()){
			AbstractMetaStructure struct = (AbstractMetaStructure)itr2.next();
			
			// Same type handling as the base side, with the same fall-through to an
			// RDBSchemaStructure cast.
			if(struct instanceof RDBStoredProcedure){
				RDBStoredProcedure sp = (RDBStoredProcedure)struct;
				testStructs.add(sp);
				continue;
			}
			if(struct instanceof RDBTrigger){
				RDBTrigger trigger = (RDBTrigger)struct;
				testStructs.add(trigger);
				continue;
			}
			if(struct instanceof RDBTableStructure){
				RDBTableStructure tblStructure = (RDBTableStructure)struct;
				testStructs.add(tblStructure);
				continue;
			}
			//else it is schema structure only
			RDBSchemaStructure schemaStruct = (RDBSchemaStructure)struct;
			testStructs.add(schemaStruct);
		}

	}
	
	public List getBaseRecListIncludedInCompare()
	{
		DataConnectionSet connSet = 
			this.getBaseDataConnectionSet();
		
		return getRecListIncludedInCompare(connSet);
	}	

	/**
	 * Keeps only records flagged isIncludedInCompare. RDB schema connections are skipped, so only
	 * meta records are walked, never schema structures.
	 */
	private List getRecListIncludedInCompare(DataConnectionSet connSet)
	{
		List records = new ArrayList();
		
		Iterator itr = 
			connSet.getDataConnectionList().iterator();
		
		while(itr.hasNext()){
			AbstractDataConnection abstractConn = (AbstractDataConnection)itr.next();
			
			if(abstractConn instanceof RDBSchemaConnection){
				continue;
			}
			DataConnection conn = (DataConnection)abstractConn;
			
			Iterator itr2 =	conn.getMetaRecordList().iterator();
			
			while(itr2.hasNext()){
				BaseMetaRecord rec = (BaseMetaRecord)itr2.next();
				
				if(rec.isIncludedInCompare()){
					records.add(rec);
				}
			}
		}
		
		return records;
	}	
	
	public List getTestRecListIncludedInCompare()
	{
		DataConnectionSet connSet = 
			this.getTestDataConnectionSet();
		
		return getRecListIncludedInCompare(connSet);
	}	
	
	/**
	 * Returns the last connection whose name equals name, or null when none does. The loop does
	 * not stop at the first match.
	 */
	public AbstractDataConnection getBaseConnection(String name)
	{
		DataConnectionSet connSet =
			this.getBaseDataConnectionSet();

		AbstractDataConnection conn = null;

		Iterator itr =
			connSet.getDataConnectionList().iterator();

		while(itr.hasNext()){
			AbstractDataConnection temp = (AbstractDataConnection)itr.next();

			if(temp.getName().equals(name)){
				conn = temp;
			}
		}

		return conn;
	}

	/**
	 * Same last-match lookup over the test connection set.
	 */
	public AbstractDataConnection getTestConnection(String name)
	{
		DataConnectionSet connSet =
			this.getTestDataConnectionSet();

		AbstractDataConnection conn = null;

		Iterator itr =
			connSet.getDataConnectionList().iterator();

		while(itr.hasNext()){
			AbstractDataConnection temp = (AbstractDataConnection)itr.next();

			if(temp.getName().equals(name)){
				conn = temp;
			}
		}

		return conn;
	}

	/**
	 * Finds a record by name in the named base connection. Returns null when nothing matches, and
	 * also when any exception is raised, such as the connection being absent or not a
	 * DataConnection.
	 */
	public BaseMetaRecord getBaseRecord(String recName, String connName)
	{
		String temp = null;
		try{
			DataConnection conn = (DataConnection)getBaseConnection(connName);
	
			Iterator itr = conn.getMetaRecordList().iterator();
			
			while(itr.hasNext()){
				BaseMetaRecord rec = (BaseMetaRecord)itr.next();
				temp = null;

				if(rec instanceof RDBMetaRecord){
					//if we have a multi-part name, chop off the schema name
					int idx = recName.indexOf(".");
					// For RDB records, "HR.EMP" is matched as "EMP". Only the first dot splits, so
					// "A.B.C" becomes "B.C", and a leading dot (idx 0) leaves the name whole.
					if(idx > 0){
						temp = recName.substring(idx+1);
					}
				}

				if(temp != null){
					if(rec.getName().equals(temp)){
						return rec;
					}
				}
				else if(rec.getName().equals(recName)){
					return rec;
				}
			}
		}
		catch(Exception e){
			//ok if it fails
		}		
		return null;
	}	

	/**
	 * Test-side counterpart of getBaseRecord, with the same name stripping and null on failure.
	 */
	public BaseMetaRecord getTestRecord(String recName, String connName)
	{
		String temp = null;
		try{
			DataConnection conn = (DataConnection)getTestConnection(connName);
	
			Iterator itr = conn.getMetaRecordList().iterator();
			
			while(itr.hasNext()){
				BaseMetaRecord rec = (BaseMetaRecord)itr.next();
				temp = null;

				if(rec instanceof RDBMetaRecord){
					//if we have a multi-part name, chop off the schema name
					int idx = recName.indexOf(".");
					if(idx > 0){
						temp = recName.substring(idx+1);
					}
				}

				if(temp != null){
					if(rec.getName().equals(temp)){
						return rec;
					}
				}
				else if(rec.getName().equals(recName)){
					return rec;
				}
			}
		}
		catch(Exception e){
			//ok if it fails
		}		
		return null;
	}
	/**
	 * returns the meta structure from the base connection and for the passed in name
	 */
	public AbstractMetaStructure getBaseMetaStructure(String metaStructName, String connName)
	{
		String temp = null;
		try{
			// A connection that is missing or is not an RDBSchemaConnection lands in the catch and
			// yields null.
			RDBSchemaConnection conn = (RDBSchemaConnection)getBaseConnection(connName);
	
			Iterator itr = conn.getMetaStructureList().iterator();
			
			while(itr.hasNext()){
				AbstractMetaStructure metaStruct = (AbstractMetaStructure)itr.next();

					//if we have a multi-part name, chop off the schema name
					int idx = metaStructName.indexOf(".");
					// Unlike the record lookup, the prefix is stripped whatever the structure
					// type, so "HR.EMP" always matches "EMP".
					if(idx > 0){
						temp = metaStructName.substring(idx+1);
					}

				if(temp != null){
					if(metaStruct.getName().equals(temp)){
						return metaStruct;
					}
				}
				else if(metaStruct.getName().equals(metaStructName)){
					return metaStruct;
				}
			}
		}
		catch(Exception e){
			//ok if it fails
		}		
		return null;
	}
	/**
	 * returns the meta structure from the test connection and for the passed in name
	 */
	public AbstractMetaStructure getTestMetaStructure(String metaStructName, String connName)
	{
		String temp = null;
		try{
			RDBSchemaConnection conn = (RDBSchemaConnection)getTestConnection(connName);
	
			Iterator itr = conn.getMetaStructureList().iterator();
			
			while(itr.hasNext()){
				AbstractMetaStructure metaStruct = (AbstractMetaStructure)itr.next();

					//if we have a multi-part name, chop off the schema name
					int idx = metaStructName.indexOf(".");
					if(idx > 0){
						temp = metaStructName.substring(idx+1);
					}

				if(temp != null){
					if(metaStruct.getName().equals(temp)){
						return metaStruct;
					}
				}
				else if(metaStruct.getName().equals(metaStructName)){
					return metaStruct;
				}
			}
		}
		catch(Exception e){
			//ok if it fails
		}		
		return null;
	}	
	
	/**
	 * Ready only when the comparison pair list exists and holds at least one pair.
	 */
	public boolean isReadyForExecution(){
		//check to see that we have a comparison pair list...
		
		if(this.getComparisonPairList() == null){
			return false;
		}
		//ready only if it is defined and not empty
		else if(this.getComparisonPairList().size() != 0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Expects the test connection set to be present. True when it holds at least one connection.
	 */
	public boolean hasTestConnection(){
		if(this.getTestDataConnectionSet().getDataConnectionList().size() > 0){
			return true;
		}
		return false;
	}
	
	public boolean hasBaseConnection(){
		if(this.getBaseDataConnectionSet().getDataConnectionList().size() > 0){
			return true;
		}
		return false;
	}

	public CompareSpecification()
	{
		init();
	}
	
	public CompareSpecification(String name, String owner, CompareType_ENUM type, ExecutionServer defaultExecSrvr, String repoId)
	{
		init(name, owner, type, defaultExecSrvr, repoId);
	}

	/**
	 * indicates if the compare spec has changed and needs to be saved
	 */
	public boolean isDirty()
	{
		return _dirty;
	}

	/**
	 * sets the dirty flag to indicate changes to the compare spec
	 * were made and need to be saved
	 *
	 */
	public void setDirty()
	{
		_dirty = true;
	}

	/**
	 * clears the dirty flag
	 *
	 */
	public void clearDirty()
	{
		_dirty = false;
	}

	/**
	 * Starts false and neither constructor sets it, so a new spec reads as unchanged until
	 * setDirty is called.
	 */
	private boolean _dirty = false;
}
