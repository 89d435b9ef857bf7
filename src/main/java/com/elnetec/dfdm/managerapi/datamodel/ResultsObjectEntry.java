package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.ResultsStatus_ENUM;

/**
 * A <code>ResultsObjectEntry</code> is an entry in the Results Object Repository.
 * <p>
 * In addition to the repository entry properties, it holds the
 * {@link #getSpecificationName () Specification Name}, the specification ID and the
 * {@link #getResultsStatus () Results Status}.
 */
public class ResultsObjectEntry extends RepositoryObjectEntry
{
	private String _SpecificationName; // Extension property.
	private int _SpecificationId; // Extension property.
	private ResultsStatus_ENUM _ResultsStatus;

    /**
     * Create a <code>ResultsObjectEntry</code> object with default values.
     */
    public ResultsObjectEntry()
    {
    	super();
    }

    /**
     * Constructor Constructs a new Results Object Entry.
     *
     * @param name - Results Object Name.
     * @param type - Results Object Type.
     * @param owner - The owner of the Results Object.
     * @param objUniqueId - The Unique ID of the Results Object.
     * @param createDate - The creation date.
     * @param descr - A description for the Results Object Entry.
     * @param specName - Specification Name.
     * @param specId - Specification ID - The unique ID of the associated specification.
     * @param status - Results Object Compare Status.
     */
    public ResultsObjectEntry(String name, String type, String owner, int objUniqueId, int createDate, String descr,
            String specName, int specId, ResultsStatus_ENUM status)
    {
        // The base class keeps the common repository fields, and the setters fill the extension
        // properties.
        super(name, type, owner, objUniqueId, createDate, descr);
        setSpecificationName(specName);
        setSpecificationId(specId);
        setResultsStatus(status);
    }

	/**
	 * Returns the Specification Name.
	 */
	public String getSpecificationName()
	{
		return _SpecificationName;
	}

	/**
	 * Sets the Specification Name.
	 */
	public void setSpecificationName(String specificationName)
	{
		this._SpecificationName = specificationName;
	}

	/**
	 * Returns the Specification ID.
	 */
	public int getSpecificationId()
	{
		return _SpecificationId;
	}

	/**
	 * Returns the Specification ID as a String.
	 */
    public String getSpecificationIdAsString()
	{
		return String.valueOf(_SpecificationId);
	}

	/**
	 * Sets the Specification ID.
	 */
	public void setSpecificationId(int specificationId)
	{
		this._SpecificationId = specificationId;
	}

	/**
	 *  Sets the Specification ID from its string form; values that are not
	 *  numbers are ignored.
	 */
	public void setSpecificationId(String specificationId)
	{
		// Integer.parseInt throws NumberFormatException for null, blank, non-numeric or
		// out-of-range text, and the catch below then leaves the current ID unchanged.
		try
		{
			int specId = Integer.parseInt(specificationId);
			setSpecificationId(specId);
		}
		// Ignore.
		catch (Exception e) {}
	}

	/**
     * Returns the review status.
     */
    public ResultsStatus_ENUM getResultsStatus()
    {
        return _ResultsStatus;
    }

    /**
     * Set the review status, as an instance of {@link ResultsStatus_ENUM}.
     */
    public void setResultsStatus(ResultsStatus_ENUM _status)
    {
        this._ResultsStatus = _status;
    }

    /**
     * Getters and setters are named as strings, so these must match the method names above after
     * any rename. The ID is read through its String form and pairs with the String overload of
     * setSpecificationId, which ignores non-numeric text.
     */
    final static EntryAttribute[] entryAttributes =
    {
    	new EntryAttribute("SpecificationName", true, "getSpecificationName", "setSpecificationName"),
		new EntryAttribute("SpecificationId", true, "getSpecificationIdAsString", "setSpecificationId"),
		new EntryAttribute("ResultsStatus", true, ResultsStatus_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)
   	};

    /**
     * Empty arrays add nothing, so the concats below return only the parent's children and
     * obsolete values.
     */
    final static EntryChild[] entryChildren = {};

    final static ObsoleteValue[] obsoleteValues = {};

    @Override
    public EntryAttribute[] getEntryAttributes ()
    {
        // Parent attributes come first and this class's are appended, so a results entry carries
        // every base entry attribute as well.
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren ()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues ()
    {
        return concat(super.getObsoleteValues (), obsoleteValues);
    }

    @Override
    public String getElementTag()
    {
         return "RESULTS_OBJECT_ENTRY";
    }
}
