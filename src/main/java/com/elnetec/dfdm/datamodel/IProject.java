/*
 * Contract for a named project entry that groups record definition sets, record instance sets,
 * connections, rules, users and data servers. It has getters and setters for several of these, and
 * getDefault methods that declare CWException. A project can also validate itself, clone itself,
 * return its XML text (which may throw IOException), look up a connection by name and return its
 * BaseDataModel.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;

import java.io.IOException;
import java.util.List;

public interface IProject extends IDataModelEntry, IDataModelNamedEntry
{
	public Connection getConnectionByName(String connectionName);

	public void emptyRECORDINSTANCESET();

	public List<RecordDefSet> getRECORDDEFSET();

	public boolean validate();

	public ConnectionSet getCONNECTIONSET();

	public List<RecordInstanceSet> getRECORDINSTANCESET();

	public String getMarshalledAsXML() throws IOException;

	public RuleSet getRULESET();

	/**
	 * Declared public here because Object.clone is protected; this makes clone callable through an
	 * IProject reference.
	 */
	public Object clone();

	public RuleSet getDefaultRuleSet() throws CWException;

	public ConnectionSet getDefaultConnectionSet() throws CWException;

	public UserSet getDefaultUserSet() throws CWException;

	public DataServerSet getDefaultDataServerSet() throws CWException;

	public RecordDefSet getDefaultRecordDefSet() throws CWException;

	public void setCONNECTIONSET(ConnectionSet value);

	public void setDATASERVERSET(DataServerSet value);

	public void setUSERSET(UserSet value);

	public void setRULESET(RuleSet value);

	public UserSet getUSERSET();

	public void setVersion(String version);

	public BaseDataModel getDataModel();

}
