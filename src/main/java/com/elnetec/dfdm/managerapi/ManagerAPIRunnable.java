package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.SampledDataRecordsContainer;
import com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData;
import com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructureContentContainer;
import com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer;
import com.elnetec.dfdm.comparedatamodel.specification.impl.CompareSpecification;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.managerapi.datamodel.ReportObjectEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet;
import com.elnetec.dfdm.managerapi.messageresources.MgrDictionary;

import java.util.List;
import java.util.Vector;

/**
 * ManagerAPIRunnable contains common elements of all Runnable classes in the API.
 */
abstract public class ManagerAPIRunnable
	implements
		Runnable
{
	/**
	 * The id is -1 until one is assigned; both values are set by init from either public
	 * constructor.
	 */
	private int id = -1;
	private String name = null;
	
	/**
	 * One slot per result type. A subclass's run stores its output in the matching slot, and the
	 * caller reads it through the matching getter. The defaults are false, -1 and null.
	 */
	private boolean result_boolean = false;
	private CWException result_CWException = null;
	private int result_int = -1;
	private List<Object> result_ListObject = null;
	private List<String> result_ListString = null;
	private List<Integer> result_ListInteger = null;
	private List<RepositoryObject> result_ListRepositoryObject = null;
	private List<RepositoryObjectType> result_ListRepositoryObjectType = null;
	private ObjectList result_ObjectList = null;
	private SpecificationList result_SpecificationList = null;
	private RepositoryObject result_RepositoryObject = null;
	private RepositoryInfoEntrySet result_RepositoryInfoEntrySet = null;
	private RepositoryInfoEntry result_RepositoryInfoEntry = null;
	private RepositoryObjectEntrySet result_RepositoryObjectEntrySet = null;
	private ResultsObjectEntrySet result_ResultsObjectEntrySet = null;
	private ReportObjectEntrySet result_ReportObjectEntrySet=null;
	
	private String result_String = null;
	private byte[] result_ByteArray = null;
	private String[][] result_StringArray = null;
	private Vector<Object> result_VectorObject = null;
	private Vector<String> result_VectorString = null;
	private Vector<Integer> result_VectorInteger = null;
	private BaseMetaRecord result_BaseMetaRecord = null;
	private SpecificationMetaData result_SpecificationMetaData = null;
	/**
	 * These slots hold results too, even though they lack the result_ prefix.
	 */
	private RelationshipContainer relationshipContainer = null;
	private SampledDataRecordsContainer sampleDataContainer = null;
	private RDBSchemaStructureContentContainer sampleSchemaStrucContentContainer = null;
	private CompareSpecification importedCompareProSpec = null;
	private SetMetaData result_Set_MetaData = null;
	private ExecutionServer executionServer = null;
	
	/**
	 * Private, so every subclass must supply an id.
	 */
	private ManagerAPIRunnable() { super(); }
		
	public ManagerAPIRunnable(int id) {
		// The name is looked up with the key "ManagerAPI_" plus the id, with no arguments. For
		// example, id 12 uses the key "ManagerAPI_12".
		init(id, MgrDictionary.getFormattedMessage("ManagerAPI_" + id, null));
	}

	public ManagerAPIRunnable(int id, String name) {
		// An explicit name skips the dictionary lookup.
		init(id, name);
	}
	
	private void init(int id, String name) {
		setID(id);
		setName(name);
	}

	/**
	 * Gets APIID for this API Runnable subclass, or -1 if none assigned
	 */
	public int getID() { return id; }
	public void setID(int id) { this.id = id; }
	
	/**
	 * Gets name of this API command
	 */
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	/**
	 * Clears the API results accessed through the get methods
	 */
	public void clearResults() {
		// Puts back the starting defaults for the slots listed here: false, -1 and null.
		setResultBoolean(false);
		setResultCWException(null);
		setResultInt(-1);
		setResultListObject(null);
		setResultListString(null);
		setResultListInteger(null);
		setResultObjectList(null);
		setResultRepositoryObject(null);
		setResultListRepositoryObject(null);
		setResultListRepositoryObjectType(null);
		setResultString(null);
		setResultByteArray(null);
		setResultStringArray(null);
		setResultVectorObject(null);
		setResultVectorString(null);
		setResultVectorInteger(null);
		setResultRepositoryInfoEntrySet(null);
		setResultRepositoryObjectEntrySet(null);
		setBaseMetaRecord(null);
		setResultSpecificationList(null);
		setResultObjectEntrySet(null);
		setReportObjectEntrySet(null);
		setResultRepositoryInfoEntry(null);
		setResultSpecificationMetaData(null);
		setResultSetMetaData(null);
		setRelationshipContainer(null);
		setSampleDataContainer(null);
		setSampleSchemaContent(null);
		setImportedCompareProSpec(null);
	}

	// output results
	/**
	 * Retrieves results of API command if java primitive boolean type
	 */
	public boolean getResultBoolean() { return result_boolean; }
	/**
	 * False is also the default and the cleared value, so a false result cannot be told apart from
	 * no result.
	 */
	public void setResultBoolean(boolean result) { result_boolean = result; }
	
	/**
	 * Retrieves results of API command if java CWException type
	 */
	public CWException getResultCWException() { return result_CWException; }
	/**
	 * ManagerAPIThread stores a ManagerException here when the command's run throws a
	 * RuntimeException.
	 */
	public void setResultCWException(CWException result) { result_CWException = result; }

	/**
	 * Retrieves results of API command if java primitive int type
	 */
	public int getResultInt() { return result_int; }
	/**
	 * -1 is also the default and the cleared value, so a command that returns -1 looks the same as
	 * no result.
	 */
	public void setResultInt(int result) { result_int = result; }

	/**
	 * Retrieves results of API command if an unspecified List of Objects
	 */
	public List<Object> getResultListObject() { return result_ListObject; }
	/**
	 * Lists and vectors are handed over by reference; the caller and the command share the same
	 * object.
	 */
	public void setResultListObject(List<Object> result) { result_ListObject = result; }

	/**
	 * Retrieves results of API command if a List of String types
	 */
	public List<String> getResultListString() { return result_ListString; }
	public void setResultListString(List<String> result) { result_ListString = result; }

	/**
	 * Retrieves results of API command if a List of Integer types
	 */
	public List<Integer> getResultListInteger() { return result_ListInteger; }
	public void setResultListInteger(List<Integer> result) { result_ListInteger = result; }

	/**
	 * Retrieves results of API command if a List of RepositoryObject types
	 */
	public List<RepositoryObject> getResultListRepositoryObject() { return result_ListRepositoryObject; }
	public void setResultListRepositoryObject(List<RepositoryObject> result) { result_ListRepositoryObject = result; }

	/**
	 * Retrieves results of API command if a List of RepositoryObjectType types
	 */
	public List<RepositoryObjectType> getResultListRepositoryObjectType() { return result_ListRepositoryObjectType; }
	public void setResultListRepositoryObjectType(List<RepositoryObjectType> result) { result_ListRepositoryObjectType = result; }


	/**
	 * Retrieves results of API command which lists objects in the repository.
	 */
	public ObjectList getResultObjectList() { return result_ObjectList; }
	public void setResultObjectList(ObjectList result) { result_ObjectList = result; }

	/**
	 * Retrieves results of API command which lists specifications in the repository.
	 */
	public SpecificationList getResultSpecificationList() { return result_SpecificationList; }
	public void setResultSpecificationList(SpecificationList specList) { result_SpecificationList = specList; }

	/**
	 * Retrieves results of API command if this command can return a set of results for the API specified result reference
	 */
	public ResultsObjectEntrySet getResultObjectEntrySet() { return result_ResultsObjectEntrySet; }
	/**
	 * Despite the getter name, this slot holds a ResultsObjectEntrySet.
	 */
	public void setResultObjectEntrySet(ResultsObjectEntrySet result) { result_ResultsObjectEntrySet = result; }

	/**
	 * Retrieves results of API command if this command can return a set of results for the API specified report reference
	 */
	public ReportObjectEntrySet getReportObjectEntrySet() { return result_ReportObjectEntrySet; }
	public void setReportObjectEntrySet(ReportObjectEntrySet result) { result_ReportObjectEntrySet = result; }
	
	/**
	 * Retrieves results of API command if this command can return a RepositoryObject
	 */
	public RepositoryObject getResultRepositoryObject() { return result_RepositoryObject; }
	public void setResultRepositoryObject(RepositoryObject result) { result_RepositoryObject = result; }

	/**
	 * Retrieves results of API command if a RepositoryInfoEntrySet result is returned
	 */
	public RepositoryInfoEntrySet getResultRepositoryInfoEntrySet() { return result_RepositoryInfoEntrySet; }
	public void setResultRepositoryInfoEntrySet(RepositoryInfoEntrySet result) { result_RepositoryInfoEntrySet = result; }
	
	/**
	 * Retrieves results of API command if a RepositoryInfoEntry result is returned
	 */
	public RepositoryInfoEntry getResultRepositoryInfoEntry() { return result_RepositoryInfoEntry; }
	public void setResultRepositoryInfoEntry(RepositoryInfoEntry result) { result_RepositoryInfoEntry = result; }
	
	/**
	 * Retrieves results of API command if a RepositoryObjectEntrySet result is returned
	 */
	public RepositoryObjectEntrySet getResultRepositoryObjectEntrySet() { return result_RepositoryObjectEntrySet; }
	public void setResultRepositoryObjectEntrySet(RepositoryObjectEntrySet result) { result_RepositoryObjectEntrySet = result; }

	/**
	 * Retrieves results of API command if a single String object result is returned
	 */
	public String getResultString() { return result_String; }
	public void setResultString(String result) { result_String = result; }

	/**
	 * Retrieves results of API command if a single byte array result is returned
	 */
	public byte[] getResultByteArray() { return result_ByteArray; }
	/**
	 * The array itself is stored and returned, not a copy, so changes made by the caller show up
	 * in the result.
	 */
	public void setResultByteArray(byte[] result) { result_ByteArray = result; }

	/**
	 * Retrieves results of API command if a single {@code String[][]} result is returned
	 */
	public String[][] getResultStringArray() { return result_StringArray; }
	/**
	 * The outer array is stored and returned as given, not copied.
	 */
	public void setResultStringArray(String[][] result) { result_StringArray = result; }

	/**
	 * Retrieves results of API command of java Vector of Object types
	 */
	public Vector<Object> getResultVectorObject() { return result_VectorObject; }
	public void setResultVectorObject(Vector<Object> result) { result_VectorObject = result; }

	/**
	 * Retrieves results of API command of java Vector of String types
	 */
	public Vector<String> getResultVectorString() { return result_VectorString; }
	public void setResultVectorString(Vector<String> result) { result_VectorString = result; }

	/**
	 * Retrieves results of API command of java Vector of Integer types
	 */
	public Vector<Integer> getResultVectorInteger() { return result_VectorInteger; }
	public void setResultVectorInteger(Vector<Integer> result) { result_VectorInteger = result; }
	
	/**
	 * Retrieves the RepositoryObject Script Meta Record in a BaseMetaRecord data structure.
	 */
	public BaseMetaRecord getBaseMetaRecord() { return result_BaseMetaRecord; }
	/**
	 * This slot is reset by clearResults.
	 */
	public void setBaseMetaRecord(BaseMetaRecord result) { result_BaseMetaRecord = result; }

	/**
	 * Retrieves results of API command which return specification meta data information after executing a specification
	 */
	public SpecificationMetaData getResultSpecificationMetaData() { return result_SpecificationMetaData; }
	public void setResultSpecificationMetaData(SpecificationMetaData result) { result_SpecificationMetaData = result; }
	
	/**
	 * Retrieves results of API command which return a relationship container
	 * 
	 * @return A {@link RelationshipContainer} returned by the command 
	 */
	public RelationshipContainer getRelationshipContainer() {
		return relationshipContainer;
	}
	public void setRelationshipContainer(RelationshipContainer relationshipContainer) {
		this.relationshipContainer = relationshipContainer;
	}

	/**
	 * Retrieves results of API command which return a sample data container
	 * 
	 * @return A {@link SampledDataRecordsContainer} returned by the command
	 */
	public SampledDataRecordsContainer getSampleDataContainer() {
		return sampleDataContainer;
	}
	public void setSampleDataContainer(SampledDataRecordsContainer sampleDataContainer) {
		this.sampleDataContainer = sampleDataContainer;
	}

	/**
	 * Retrieves results of API command which return a schema and structure container
	 * 
	 * @return A {@link RDBSchemaStructureContentContainer} returned by the command
	 */	
	public RDBSchemaStructureContentContainer getSampleSchemaContent() {
		return sampleSchemaStrucContentContainer;
	}
	public void setSampleSchemaContent(RDBSchemaStructureContentContainer sampleSchemaStrucContentContainer) {
		this.sampleSchemaStrucContentContainer = sampleSchemaStrucContentContainer;
	}

	/**
	 * Retrieves results of API command which return a compare specification container
	 * 
	 * @return A {@link CompareSpecification} returned by the command
	 */	
	public CompareSpecification getImportedCompareProSpec() {
		return importedCompareProSpec;
	}
	public void setImportedCompareProSpec(CompareSpecification importedCompareProSpec) {
		this.importedCompareProSpec = importedCompareProSpec;
	}
	
	/**
	 * Retrieves results of API command which return a Set Meta Data
	 * 
	 * @return A {@link SetMetaData} returned by the command 
	 */
	public SetMetaData getResultSetMetaData() {
		return(result_Set_MetaData);
	}
	public void setResultSetMetaData(SetMetaData setResult) {
		this.result_Set_MetaData = setResult;
	}
	
	/**
	 * Retrieves results of API command which return a execution server
	 * 
	 * @return A {@link ExecutionServer} returned by the command 
	 */
	public ExecutionServer getExecutionServer() {
		return executionServer;
	}

	public void setExecutionServer(ExecutionServer execServer) {
		this.executionServer = execServer;
	}
	
}
