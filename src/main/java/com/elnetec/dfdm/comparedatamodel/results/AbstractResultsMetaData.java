package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Encapsulates the metadata for the resulting repository. This metadata
 * consists of the RepositoryID, RepositoryName, Name, CreateDate, SpecName
 * and Pass status.
 */
public abstract class AbstractResultsMetaData extends DataModelBaseWithXML {

	protected int _RepositoryID;
	protected String _RepositoryName;
	protected String _Name;
	/**
	 * Julian form packed into an int as year * 1000 + day of year, so day 35 of a year ends in
	 * 035. There is no check on the day part, and a value above 366 is kept as given.
	 */
	protected int _CreateDate; //yyyyddd / JulianLong
	protected ResultsStatus_ENUM _ResultsStatus;

	protected String _SpecName;
	
	/**
	 * Public constructor for use by XML digester.
	 */
	public AbstractResultsMetaData() {
		super();
	}
	
	/**
	 * Returns the repository ID of the resulting repository which corresponds to the "comparison_processing" table ID. 
	 * @return The repository ID of the resulting repository which corresponds to the "comparison_processing" table ID.
	 */
	public String getRepositoryIDAsString() {
		// String form of the ID, named as the get method for RepositoryID in entryAttributes.
		return String.valueOf(_RepositoryID);
	}
	
	/**
	 * Returns the repository ID of the resulting repository which corresponds to the "comparison_processing" table ID. 
	 * @return The repository ID of the resulting repository which corresponds to the "comparison_processing" table ID.
	 */
	public int getRepositoryID() {
		return _RepositoryID;
	}
	
	/**
	 * Sets the repository ID value from a string.
	 * @param value the repository ID of the resulting repository which corresponds to the "comparison_processing" table ID.
	 */
	public void setRepositoryIDFromString(final String value) {
		// Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
		// out-of-int-range text, and the ID is then left unchanged.
		setRepositoryID(Integer.parseInt(value));
	}
	/**
	 * Sets the repository ID value.
	 * @param value the repository ID of the resulting repository.
	 */
	public void setRepositoryID(final int value) {
		_RepositoryID = value;
	}
	
	/**
	 * Returns the name of the repository containing the results.
	 * @return The name of the repository containing the results.
	 */
	public String getRepositoryName() {
		return _RepositoryName;
	}
	
	/**
	 * Sets the name of the repository containing the results.
	 * @param repositoryName the name of the repository containing the results.
	 */
	public void setRepositoryName(final String repositoryName) {
		_RepositoryName = repositoryName;
	}
	
	/**
	 * Returns the base compare name.
	 * @return The base compare name.
	 */
	public String getName() {
		return _Name;
	}
	/**
	 * Sets the base compare name.
	 * @param name the base compare name.
	 */
	public void setName(final String name) {
		_Name = name;
	}
	
	/**
	 * Returns the name of the Application Specification used to generate the 
	 * results.
	 * @return The name of the Application Specification used to generate the 
	 * results.
	 */
	public String getSpecName() {
		return _SpecName;
	}
	/**
	 * Sets the name of the Application Specification used to generate the results.
	 * @param specName the name of the Application Specification used to generate 
	 * the results.
	 */
	public void setSpecName(final String specName) {
		_SpecName = specName;
	}
	/**
	 * Returns the time the results were generated expressed in the YYYYDDD 
	 * (Julian) format as a string.
	 * @return The time the results were generated expressed in the YYYYDDD 
	 * format as a string.
	 */
	public String getCreateDateAsString() {
		return String.valueOf(_CreateDate);
	}
	/**
	 * Returns the time the results were generated expressed in the YYYYDDD 
	 * (Julian) format.
	 * @return The time the results were generated expressed in the YYYYDDD 
	 * format.
	 */
	public int getCreateDate() {
		return _CreateDate;
	}
	
	/**
	 * Sets the time the results were generated expressed in the YYYYDDD 
	 * format for a string.
	 * @param value the time the results were generated expressed in the YYYYDDD 
	 * format for a string.
	 */
	public void setCreateDateFromString(final String value) {
		// Same parsing rules as setRepositoryIDFromString: bad text throws NumberFormatException
		// and the previous date is kept.
		setCreateDate(Integer.parseInt(value));
	}
	
	/**
	 * Sets the time the results were generated expressed in the YYYYDDD 
	 * format.
	 * @param value the time the results were generated expressed in the YYYYDDD 
	 * format.
	 */
	public void setCreateDate(final int value) {
		_CreateDate = value;
	}
	
	/**
	 * Get the overall Pass/Fail result.
	 * @return Pass(true) if no differences (deltas) detected, Pass(false) otherwise.
	 */
	public boolean getPass() {
		
		// Throws NullPointerException if no status was ever set, because neither the constructor
		// nor the field sets one. Every status other than NO_DIFFERENCES counts as a fail.
		if (_ResultsStatus.equals(ResultsStatus_ENUM.NO_DIFFERENCES)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the generation results status.
	 * @return The generation results status.
	 */
	public ResultsStatus_ENUM getResultsStatus() {
		return _ResultsStatus;
	}
	
	/**
	 * Set the generation results status.
	 * @param resultsStatus The generation results status.
	 */
	public void setResultsStatus(final ResultsStatus_ENUM resultsStatus) {
		_ResultsStatus = resultsStatus;
	}
	
	/**
	 * Drives XML load and save. Each entry gives the XML name, whether the loader requires it,
	 * and, where listed, the accessor names looked up as strings. Renaming
	 * getRepositoryIDAsString, setCreateDateFromString and the like must be matched here.
	 * ResultsStatus is turned from text into an enum value through ResultsStatus_ENUM.parse and is
	 * flagged NON_DISPLAYABLE.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		//////////////////////////////////////////////////////////////////////////////////////////////////
		// XML Entry Name								///Loader Required	///get Method		///set Method 
		//////////////////////////////////////////////////////////////////////////////////////////////////
		new EntryAttribute("RepositoryID", 			true, 				"getRepositoryIDAsString",			"setRepositoryIDFromString"),
		new EntryAttribute("RepositoryName", 		false, 				"getRepositoryName",			"setRepositoryName"),
		new EntryAttribute("Name", 		false),
		new EntryAttribute("SpecName", false),
		new EntryAttribute("CreateDate", 			true,				"getCreateDateAsString",			"setCreateDateFromString"),
		new EntryAttribute("ResultsStatus", 		true,				ResultsStatus_ENUM.class, 			"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)};
	
	/**
	 * @see EntryHolder#getEntryAttributes
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; };
	
	/**
	 * No child elements and no obsolete values. Both getters return these shared empty arrays.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] { };
	
	/**
	 * @see EntryHolder#getEntryChildren
	 */
	@Override
	public EntryChild[] getEntryChildren() { return entryChildren; };
	
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};
	
	/**
	 * @see EntryHolder#getObsoleteValues
	 */
	public ObsoleteValue[] getObsoleteValues() { return obsoleteValues; };
	
	/**
	 * @see DataModelBaseWithXML#getElementTag
	 */
	@Override
	public abstract String getElementTag();

}
