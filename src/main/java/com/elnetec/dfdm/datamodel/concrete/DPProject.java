package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.Date;
import java.util.Iterator;

/**
 * Concrete project node. The constructor builds the default child sets, so a new project already
 * holds a connection set, rule set and the other defaults.
 */
public class DPProject extends com.elnetec.dfdm.datamodel.DPProject implements IDataModelEntry, IDataModelNamedEntry
{
	public static final String DEFAULT_RECORD_DEF_SET = "DefaultRecordDefSet";
	public static final String DEFAULT_RECORD_INSTANCE_SET = "DefaultRecordInstanceSet";
	public static final String DEFAULT_DATASERVER_SET = "DefaultDataServerSet";
	public static final String DEFAULT_USER_SET = "DefaultUserSet";
	public static final String DEFAULT_CONNECTION_SET = "DefaultConnectionSet";
	public static final String DEFAULT_EXECSERVER_SET = "DefaultExecutionServerSet";
	public static final String DEFAULT_DP_SET = "DefaultDPSet";
	public static final String DEFAULT_RULE_SET = "RULE";

	public DPProject()
	{		
		super();
		
		setName("Untitled"); //$NON-NLS-1$
		// The creation date is stored as the text of Date.toString(), in the JVM's default time
		// zone.
		setDateCreated(new Date().toString());
		// The owner is the login name of the user running the JVM.
		setOwner(System.getProperty("user.name")); //$NON-NLS-1$

		//this will create the default child data elements.
		DataServerSet dataServerSet = (DataServerSet) createEntryChild(DataServerSet.class);
		dataServerSet.setName(DEFAULT_DATASERVER_SET);
		dataServerSet.setParent(this);
		setDATASERVERSET(dataServerSet);
		
		UserSet userSet = (UserSet) createEntryChild(UserSet.class);
		userSet.setName(DEFAULT_USER_SET);
		userSet.setParent(this);
		setUSERSET(userSet);
		
		ExecutionServerSet executionServerSet = (ExecutionServerSet) createEntryChild(ExecutionServerSet.class);
		executionServerSet.setName(DEFAULT_EXECSERVER_SET);
		setEXECUTIONSERVERSET(executionServerSet);
		
		ConnectionSet connectionSet = (ConnectionSet) createEntryChild(ConnectionSet.class);
		connectionSet.setName(DEFAULT_CONNECTION_SET);
		connectionSet.setParent(this);
		setCONNECTIONSET(connectionSet);
		
		RuleSet ruleSet = (RuleSet) createEntryChild(RuleSet.class);
		ruleSet.setName(DEFAULT_RULE_SET);
		ruleSet.setParent(this);
		setRULESET(ruleSet);
		
		DPSet dpSet = (DPSet) createEntryChild(DPSet.class);
		dpSet.setName(DEFAULT_DP_SET);
		dpSet.setParent(this);
		setDPSET(dpSet);
}
	
	/**
	 * Returns the connection that has provided name. If no connection with the provided name is found, null is returned.
	 * @param connectionName The name of the connection to return.
	 * @return the connection that has provided name. If no connection with the provided name is found, null is returned.
	 */
	public Connection getConnectionByName(String connectionName)
	{
		// Returns the first connection whose name equals the argument exactly, with case counted.
		// A null argument matches no connection.
		Connection result = null;
		for (Iterator<com.elnetec.dfdm.datamodel.Connection> iter = this.getCONNECTIONSET().getCONNECTION().iterator(); iter.hasNext();)
		{
			// Every entry in the list must be the concrete Connection, or this cast throws
			// ClassCastException.
			result = (Connection) iter.next();
			if (result.getName().equals(connectionName))
				return result;
		}
		result = null;
		return result;
	}

	/**
	 * @return Returns the rULESET.
	 * @throws CWException 
	 */
	public com.elnetec.dfdm.datamodel.RuleSet getDefaultRuleSet() throws CWException
	{
		return getRULESET();
	}

	/**
	 * @return Returns the cONNECTIONSET.
	 * @throws CWException 
	 */
	public com.elnetec.dfdm.datamodel.ConnectionSet getDefaultConnectionSet() throws CWException
	{
		return getCONNECTIONSET();
	}

	/**
	 * @return Returns the uSERSET.
	 * @throws CWException 
	 */
	public com.elnetec.dfdm.datamodel.UserSet getDefaultUserSet() throws CWException
	{
		return getUSERSET();
	}

	/**
	 * @return Returns the dATASERVERSET.
	 * @throws CWException 
	 */
	public com.elnetec.dfdm.datamodel.DataServerSet getDefaultDataServerSet() throws CWException
	{
		return getDATASERVERSET();
	}

	/**
	 * @return Returns the first RecordDefSet in the recordDefSet list. This is the default RecordDefSet 
	 * @throws CWException 
	 */
	public com.elnetec.dfdm.datamodel.RecordDefSet getDefaultRecordDefSet() throws CWException
	{
		// The first entry is taken as the default. A project without one, as a new project is,
		// gets it here, so a loaded project keeps only the sets it stored.
		if (getRECORDDEFSET().isEmpty())
		{
			RecordDefSet recordDefSet = (RecordDefSet) createEntryChild(RecordDefSet.class);
			recordDefSet.setName(DEFAULT_RECORD_DEF_SET);
			recordDefSet.setParent(this);
			getRECORDDEFSET().add(recordDefSet);
		}
		return (RecordDefSet) this.getRECORDDEFSET().get(0);
	}
}
