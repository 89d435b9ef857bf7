/*
 * Models a related-tables extract: a schema-qualified driving table, referential-integrity and
 * AR-repository options, and a cached RelationshipContainer of meta records and relationships.
 * getCompareProChaseResultByExtract fetches that container from the manager API when none is
 * cached or the chase flag is set. Changing the driving table drops the cache, and changing the AR
 * spec sets the flag. getTableStatusMap lazily builds per-table status from the container,
 * updateIncludedInCompareStatus writes that status back to each record, and updateDataModel copies
 * the container onto the RDB connection. Fetching a container or setting relationship info resets
 * the status map, so it is rebuilt from the new records.
 */
package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.RDBDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipHelper;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.TableStatusHashMap;
import com.elnetec.dfdm.datamodel.RelationshipSet;
import com.elnetec.dfdm.managerapi.ManagerAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseRelatedConnModel extends JDBCConnModel implements IConnectorModel
{
	private String m_DrivingTable = null;
	private boolean m_UseRI = false;
	private boolean m_UseAR = false;
	private int m_selectedARRepoID = -1;
	private RelationshipContainer m_RelContainer = null;

	private String m_ARRepositoryName = null;
	private String m_ARSpecName = null;

	/**
	 * Starts true so that the first chase request queries the server; clear resets neither this
	 * flag nor the status map.
	 */
	private boolean bChase = true;
	private TableStatusHashMap _tableStatusMap = null;

	public void clear()
	{
		super.clear();

		m_DrivingTable = null;
		m_UseRI = false;
		m_UseAR = false;
		m_selectedARRepoID = -1;
		m_RelContainer = null;

		m_ARRepositoryName = null;
		m_ARSpecName = null;
	}

	public String getDrivingTableName()
	{
		// Splits at the last dot, so SALES.ORDERS gives ORDERS here and SALES from the schema
		// getter below. A name with no dot is returned whole here, but the schema getter then
		// fails on substring(0, -1), so the table must be schema-qualified before its schema is
		// asked for.
		return m_DrivingTable.substring(m_DrivingTable.lastIndexOf('.') + 1);
	}

	public String getDrivingTableSchemaName()
	{
		return m_DrivingTable.substring(0, m_DrivingTable.lastIndexOf('.'));
	}

	public String getDrivingTable()
	{
		return m_DrivingTable;
	}

	public void setDrivingTable(String drivingTableName)
	{
		// A different name invalidates the cached container, so the next chase fetches one for the
		// new table; the first assignment, from null, keeps any existing container.
		if (null != m_DrivingTable)
		{
			if (!m_DrivingTable.equals(drivingTableName))
			{
				m_RelContainer = null;
			}
		}
		m_DrivingTable = drivingTableName;
	}

	public boolean isUseAR()
	{
		return m_UseAR;
	}

	public void setUseAR(boolean useAR)
	{
		m_UseAR = useAR;
	}

	public boolean isUseRI()
	{
		return m_UseRI;
	}

	public void setUseRI(boolean useRI)
	{
		m_UseRI = useRI;
	}

	public int getSelectedARRepoID()
	{
		return m_selectedARRepoID;
	}

	public void setSelectedARRepoID(int repoID)
	{
		m_selectedARRepoID = repoID;
	}

	/**
	 * Ask the FDM server for the chased database.
	 * 
	 * @return new chased database node.
	 * @throws CWException
	 */
	public RelationshipContainer getCompareProChaseResultByExtract() throws CWException
	{

		// The cached container is reused unless the chase flag asks for a fresh fetch. After a
		// fetch the flag is cleared and the status map is dropped, so the map is rebuilt from the
		// new records.
		if ((null == m_RelContainer) || bChase)
		{
			m_RelContainer = ManagerAPI.getCompareProChaseResultByExtract(getExecutionServer(), getConnector().getSessionToken(), getDrivingTableSchemaName(), getDrivingTableName(), isUseRI(),
			isUseAR(), getAR_RepositoryName(), getARSpecName());
			bChase = false;
			resetTableStatusMap();
		}
		// The relationship set always carries the schema qualified driving table name
		m_RelContainer.getRelationshipSet().setDrivingTableName(getDrivingTableSchemaName() + "." + getDrivingTableName());

		return m_RelContainer;
	}

	private void resetTableStatusMap()
    {
	    // Clearing before nulling also empties the map for anyone still holding an earlier
	    // getTableStatusMap result.
	    if(_tableStatusMap != null)
	    {
	    	_tableStatusMap.clear();
	    	_tableStatusMap = null;
	    }
    }

	public RelationshipContainer getRelContainer()
	{
		return m_RelContainer;
	}

	public void setRelContainer(RelationshipContainer relationshipContainer)
	{
		m_RelContainer = relationshipContainer;
	}

	/**
	 * Stores copies of the given meta records and relationship set.
	 * 
	 * @param metaRecordList a new List.
	 * @param relationshipSet a new RelationshipSet.
	 */
	public void setRelationshipInfo(List<BaseMetaRecord> metaRecordList, RelationshipSet relationshipSet)
	{
		try
		{
			// The container receives clones of each record and of the relationship set, never the
			// caller's objects.
			List<BaseMetaRecord> metaLst = new ArrayList<BaseMetaRecord>();
			for (BaseMetaRecord rec : metaRecordList)
			{
				metaLst.add((BaseMetaRecord) rec.clone());
			}

			if (relationshipSet != null)
			{
				m_RelContainer = new com.elnetec.dfdm.comparedatamodel.specification.impl.RelationshipContainer(metaLst, (RelationshipSet) relationshipSet.clone());
				// The driving table follows the relationship set only when one is given; with null
				// it keeps its previous value.
				m_DrivingTable = relationshipSet.getDrivingTableName();
			}
			else
			{
				m_RelContainer = new com.elnetec.dfdm.comparedatamodel.specification.impl.RelationshipContainer(metaLst, null);
			}
			resetTableStatusMap();
		}
		catch (Throwable t)
		{
			// Any failure, including a failed clone, is rethrown unchanged through sneakyThrow, so
			// the method does not have to declare checked exceptions.
			throw sneakyThrow(t);
		}

	}

	/**
	 * Sets the driving table from the last record of the given list.
	 * 
	 * @param metaRecordList
	 * @param relationshipSet
	 */
	public void setHomebaseRelationshipInfo(List<BaseMetaRecord> metaRecordList, RelationshipSet relationshipSet)
	{
		try
		{
			List<BaseMetaRecord> metaLst = new ArrayList<BaseMetaRecord>();
			RDBMetaRecord obj = new RDBMetaRecord();
			for (BaseMetaRecord rec : metaRecordList)
			{
				// obj ends as a clone of the last record, which supplies the driving table; every
				// element must be an RDBMetaRecord for this cast to succeed.
				obj = (RDBMetaRecord) rec.clone();
				metaLst.add((BaseMetaRecord) rec.clone());
			}
			// For example, a last record with schema SALES and name ORDERS gives SALES.ORDERS; the
			// container and the status map are left unchanged.
			m_DrivingTable = obj.getSchema() + "." + obj.getName();
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}

	}

	/**
	 * @param selectedItem
	 */
	public void setAR_Repository(String selectedItem)
	{
		// Picking a different repository clears the spec name, and that in turn sets the chase
		// flag if a spec had been chosen.
		if (!selectedItem.equals(m_ARRepositoryName))
		{
			setARSpecName(null);
		}

		m_ARRepositoryName = selectedItem;
	}

	public String getAR_RepositoryName()
	{
		return m_ARRepositoryName;
	}

	public String getARSpecName()
	{
		return m_ARSpecName;
	}

	/**
	 * @param specName
	 */
	public void setARSpecName(String specName)
	{
		// Only a change away from an existing spec triggers a new chase; setting the first spec
		// does not.
		if ((m_ARSpecName != null) && (!m_ARSpecName.equals(specName)))
		{
			setChase(true);
		}
		m_ARSpecName = specName;
	}

	/**
	 * Updates data model
	 */
	public void updateDataModel()
	{
		// Requires an RDB connection and a container. The connection's current record list is
		// emptied, then replaced by the container's list and relationship set.
		RDBDataConnection rdbConn = (RDBDataConnection) getConnection();
		List<BaseMetaRecord> mrList = rdbConn.getMetaRecordList();
		mrList.clear();
		rdbConn.setMetaRecordList(getRelContainer().getMetaRecordList());
		rdbConn.setRelationshipSet(getRelContainer().getRelationshipSet());
	}

	public TableStatusHashMap getTableStatusMap()
	{
		try
		{
			// Built once per container and cached until resetTableStatusMap runs. Each table's
			// schema-qualified name maps to the negation of its included-in-relationship flag. The
			// helper's pruning refresh then runs over the records with a clone of the relationship
			// set, not the set itself.
			if (_tableStatusMap == null)
			{
				_tableStatusMap = new TableStatusHashMap();
				Iterator<BaseMetaRecord> iter = m_RelContainer.getMetaRecordList().iterator();

				while (iter.hasNext())
				{
					RDBMetaRecord mRec = ((RDBMetaRecord) (iter.next()));
					_tableStatusMap.put(mRec.getSchemaQualifiedName(), !mRec.isIncludedInRelationship());
				}

				RelationshipHelper.getInstance().refreshPruningForTable(m_RelContainer.getMetaRecordList(), (RelationshipSet) m_RelContainer.getRelationshipSet().clone(), _tableStatusMap);
			}
			return _tableStatusMap;
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public void updateIncludedInCompareStatus()
	{
		// The status map must already exist from getTableStatusMap; each record is set to TRUE or
		// FALSE for inclusion in the compare.
		Iterator<BaseMetaRecord> iter = m_RelContainer.getMetaRecordList().iterator();

		while (iter.hasNext())
		{
			RDBMetaRecord mRec = ((RDBMetaRecord) (iter.next()));
			String key = mRec.getSchemaQualifiedName();

			// Only reachable records that are not excluded take part in the compare
			if (_tableStatusMap.isReachable(key) && !_tableStatusMap.isExcluded(key))
				mRec.setIncludedInCompare(Boolean_ENUM.TRUE);
			else
				mRec.setIncludedInCompare(Boolean_ENUM.FALSE);
		}
	}

	public boolean isChase()
	{
		return bChase;
	}

	public void setChase(boolean chase)
	{
		bChase = chase;
	}

	/**
	 * Rethrows the given throwable unchanged, without declaring checked exceptions.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the original throwable propagates unchanged; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}

}
