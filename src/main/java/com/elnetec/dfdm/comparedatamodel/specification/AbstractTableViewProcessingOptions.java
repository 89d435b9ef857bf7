package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * This is an abstract class designed to incorporate processing options specific to extracting
 * information from Tables and Views. It also contains options that affect how the results are
 * processed and reported. 
 */

public abstract class AbstractTableViewProcessingOptions extends AbstractResultsProcessingOptions
	{

	/**
	 * <p>Determines if fields should be selected by the specification being configured.</p>
	 * @label Include Fields
	 * @defaultValue TRUE
	 */
	private boolean includeFields = true;

	/**
	 * <p>Determines if field constraints should be collected.</p>
	 * <p>
	 * Note: This field is part of an optimization that is done to minimize the amount of metadata that
	 * is being saved in the project file.
	 * </p>
	 * @label Include Field Constraints
	 * @defaultValue TRUE
	 */
	private boolean includeFieldConstraints = true;

	/**
	 * <p> Determines if field sizes should be collected.</p>
	 * <p>
	 * Note: This field is part of an optimization that is done to minimize the amount of metadata that
	 * is being saved in the project file. See includeFieldConstraints javadoc for more information.
	 * </p>
	 * @label Include Field Size
	 * @defaultValue TRUE
	 */
	private boolean includeFieldSize = true;

	/**
	 * <p>Determines if field types should be collected.</p>
	 * <p>
	 * Note: This field is part of an optimization that is done to minimize the amount of metadata that
	 * is being saved in the project file. See includeFieldConstraints javadoc for more information.
	 * </p>
	 * @label Include Field Type
	 * @defaultValue TRUE
	 */
	private boolean includeFieldType = true;

	/**
	 * <p>Determines if the field position should be collected.</p>
	 * <p>
	 * Note: This field is part of an optimization that is done to minimize the amount of metadata that
	 * is being saved in the project file. See includeFieldConstraints javadoc for more information.
	 * </p>
	 * @label Include Field Ordinality
	 * @defaultValue TRUE
	 */
	private boolean includeFieldOrdinality = true;

	/**
	 *      The type of matching to perform when comparing the field names between the Baseline table and
	 *      the Test table.
	 * @label Field Match Option Type
	 */
	private FieldMatchOptions_ENUM fieldMatchType;

	/**
	 * Empty constructor.
	 */
	public AbstractTableViewProcessingOptions()
	    {
		// Every field flag starts true from its initializer. fieldMatchType stays null, because
		// neither this constructor nor a field initializer gives it a value.
		super();
	    }

	/**
	 * Constructor that takes in the processing options for populating the object.
	 * 
	 * @param includeFields       True if fields are to be included.
	 * @param includeFieldConstraints True if field constraints are to be included.
	 * @param includeFieldSize    True if field size information should be collected.
	 * @param includeFieldType    True if field type information should be collected.
	 * @param includeFieldOrdinality True if field position information should be collected.
	 * @param fieldMatchType      The type of matching to perform when comparing the field names between
	 *                            the Baseline table and the Test table.
	 * @param detectInserts       True if inserted records in the Test should be detected.
	 * @param detectDeletes       True if deleted records in the Baseline should be detected.
	 * @param detectUpdates       True if updated records should be detected.
	 * @param detectMoves         True if moved records should be detected.
	 * @param persistDiffData     True if the difference data rows should be captured.
	 * @param persistIdenticalData True if identical data rows should be persisted.
	 */
	public AbstractTableViewProcessingOptions(boolean includeFields, boolean includeFieldConstraints, boolean includeFieldSize,
	        boolean includeFieldType, boolean includeFieldOrdinality, FieldMatchOptions_ENUM fieldMatchType, boolean detectInserts,
	        boolean detectDeletes, boolean detectUpdates, boolean detectMoves, boolean persistDiffData,
	        boolean persistIdenticalData)
	    {
		super();

		// init is protected and can be overridden. A subclass override runs here, before that
		// subclass's own field initializers have been applied, so it must not rely on them.
		init(includeFields, includeFieldConstraints, includeFieldSize, includeFieldType, includeFieldOrdinality,
		        fieldMatchType, detectInserts, detectDeletes, detectUpdates, detectMoves, persistDiffData, persistIdenticalData);

	    }

	/**
	 * Helper initializer method that populates the processing options.
	 * 
	 * @param includeFields       True if fields are to be included.
	 * @param includeFieldConstraints True if field constraints are to be included.
	 * @param includeFieldSize    True if field size information should be collected.
	 * @param includeFieldType    True if field type information should be collected.
	 * @param includeFieldOrdinality True if field position information should be collected.
	 * @param fieldMatchType      The type of matching to perform when comparing the field names between
	 *                            the Baseline table and the Test table.
	 * @param detectInserts       True if inserted records in the Test should be detected.
	 * @param detectDeletes       True if deleted records in the Baseline should be detected.
	 * @param detectUpdates       True if updated records should be detected.
	 * @param detectMoves         True if moved records should be detected.
	 * @param persistDiffData     True if the difference data rows should be captured.
	 * @param persistIdenticalData True if identical data rows should be persisted. 
	 */
	protected void init(boolean includeFields, boolean includeFieldConstraints, boolean includeFieldSize,
	        boolean includeFieldType, boolean includeFieldOrdinality, FieldMatchOptions_ENUM fieldMatchType, boolean detectInserts,
	        boolean detectDeletes, boolean detectUpdates, boolean detectMoves, boolean persistDiffData,
	        boolean persistIdenticalData)
	    {
		// The parent's detect and persist options are set first. The field flags below do not
		// depend on each other, so their order does not matter.
		super.init(detectInserts, detectDeletes, detectUpdates, detectMoves, persistDiffData, persistIdenticalData);

		setIncludeFields(includeFields);
		setIncludeFieldConstraint(includeFieldConstraints);
		setIncludeFieldOrdinality(includeFieldOrdinality);
		setIncludeFieldSize(includeFieldSize);
		setIncludeFieldType(includeFieldType);
		// The match type is stored as given, null included. Nothing here supplies a default for
		// it.
		setFieldMatchOptionType(fieldMatchType);
	    }

	/**
	 * Returns True if field information for the objects can be selected and compared.
	 */
	public boolean isIncludeFields()
	    {
		return includeFields;
	    }

	/**
	 * Method used to allow access to the private includeFields.
	 */
	public void setIncludeFields(boolean truth)
	    {
		includeFields = truth;
	    }

	/**
	 * <p>Returns whether the includeFields flag is set to true or false in String format.</p>
	 * <p>
	 * 	see setIncludeFields(String).
	 * </p>
	 */
	public String getIncludeFieldsAsString()
	    {
		// Boolean.toString yields exactly "true" or "false". setIncludeFields(String) reads that
		// back to the same value.
		return Boolean.toString(includeFields);
	    }

	/**
	 * <p>Accepts whether the includeFields flag should be set to true or false in String format.</p>
	 * <p>
	 * 	see getIncludeFieldsAsString()
	 * </p>
	 */
	public void setIncludeFields(String val)
	    {
		// new Boolean(String) is true only for "true" in any letter case. Null, "", "yes" or "1"
		// all give false, so a missing or malformed value clears the flag instead of keeping its
		// default of true.
		includeFields = new Boolean(val).booleanValue();
	    }

	/**
	 * <p> Returns whether constraints on the fields should be captured or not.</p>
	 * <p>
	 * see: setIncludeFieldConstraint(String)
	 * </p>
	 */
	public boolean isIncludeFieldConstraint()
	    {
		return includeFieldConstraints;
	    }

	/**
	 * <p>Sets whether constraints on the fields should be captured or not.</p>
	 * <p>
	 * see: getIncludeFieldConstraintAsString()
	 * </p>
	 */
	public void setIncludeFieldConstraint(boolean truth)
	    {
		includeFieldConstraints = truth;
	    }

	/**
	 * <p> Returns whether constraints on the fields should be captured or not in String
	 * format.</p> <p> see: setIncludeFieldConstraint(String)
	 * </p>
	 */
	public String getIncludeFieldConstraintAsString()
	    {
		return Boolean.toString(includeFieldConstraints);
	    }

	/**
	 * <p>Sets whether constraints on the fields should be captured or not in String
	 * format.</p> <p> see: isIncludeFieldConstraint()
	 * </p>
	 */
	public void setIncludeFieldConstraint(String val)
	    {
		// Same parsing as setIncludeFields(String): only "true", ignoring case, keeps constraints
		// included. Anything else, null included, turns them off.
		includeFieldConstraints = new Boolean(val).booleanValue();
	    }

	/**
	 * Returns True if field size information for the objects should be selected and compared.
	 */
	public boolean isIncludeFieldSize()
	    {
		return includeFieldSize;
	    }

	/**
	 * Method used to allow access to the private includeFieldSize.
	 */
	public void setIncludeFieldSize(boolean truth)
	    {
		includeFieldSize = truth;
	    }

	/**
	 * Returns whether the includeFieldSize flag is set to true or false in String format.
	 * see setIncludeFieldSize(String)
	 */
	public String getIncludeFieldSizeAsString()
	    {
		return Boolean.toString(includeFieldSize);
	    }

	/**
	 * Accepts whether the includeFieldSize flag should be set to true or false in String format.
	 * see getIncludeFieldSizeAsString().
	 */
	public void setIncludeFieldSize(String val)
	    {
		// Only "true", ignoring case, sets the flag. Null or any other text turns it off.
		includeFieldSize = new Boolean(val).booleanValue();
	    }

	/**
	 * Returns True if field type information for the objects can be selected and compared.
	 */
	public boolean isIncludeFieldType()
	    {
		return includeFieldType;
	    }

	/**
	 * Method used to allow access to the private includeFieldType.
	 */
	public void setIncludeFieldType(boolean truth)
	    {
		includeFieldType = truth;
	    }

	/**
	 * Returns whether the information of field types should be collected or not in String
	 * format.
	 */
	public String getIncludeFieldTypeAsString()
	    {
		return Boolean.toString(includeFieldType);
	    }

	/**
	 * Sets a flag accepting whether field type information should be retrieved in String format.
	 */
	public void setIncludeFieldType(String val)
	    {
		// Only "true", ignoring case, sets the flag. Null or any other text turns it off.
		includeFieldType = new Boolean(val).booleanValue();
	    }

	/**
	 * Returns True if field position information for the objects can be selected and compared.
	 */
	public boolean isIncludeFieldOrdinality()
	    {
		return includeFieldOrdinality;
	    }

	/**
	 * Method used to allow access to the private includeFieldOrdinality.
	 */
	public void setIncludeFieldOrdinality(boolean truth)
	    {
		includeFieldOrdinality = truth;
	    }

	/**
	 * Returns whether the information regarding field positioning should be retrieved, in
	 * String format.
	 */
	public String getIncludeFieldOrdinalityAsString()
	    {
		return Boolean.toString(includeFieldOrdinality);
	    }

	/**
	 * Updates the member variable based on the value of the incoming String.
	 */
	public void setIncludeFieldOrdinality(String val)
	    {
		// Only "true", ignoring case, sets the flag. Null or any other text turns it off.
		includeFieldOrdinality = new Boolean(val).booleanValue();
	    }


	/**
	 * Returns the type of matching to perform when comparing the field names between the
	 * Baseline table and the Test table.
	 */
	public FieldMatchOptions_ENUM getFieldMatchOptionType()
	    {
		// This is null until a constructor's init or the setter assigns it.
		return fieldMatchType;
	    }

	/**
	 * Sets A flag indicating the type of matching to perform when comparing the field names between
	 * the Baseline table and the Test table.
	 */
	public void setFieldMatchOptionType(FieldMatchOptions_ENUM type)
	    {
		fieldMatchType = type;
	    }

	//
	// Serialization Helpers
	//
	//// member variables
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
	        new EntryAttribute("IncludeFields", false, "getIncludeFieldsAsString", "setIncludeFields"),
	        new EntryAttribute("IncludeFieldConstraint", false, "getIncludeFieldConstraintAsString", "setIncludeFieldConstraint"),
	        new EntryAttribute("IncludeFieldSize", false, "getIncludeFieldSizeAsString", "setIncludeFieldSize"),
	        new EntryAttribute("IncludeFieldType", false, "getIncludeFieldTypeAsString", "setIncludeFieldType"),
	        new EntryAttribute("IncludeFieldOrdinality", false, "getIncludeFieldOrdinalityAsString",
	                "setIncludeFieldOrdinality"),
	        new EntryAttribute("FieldMatchOptionType", true, FieldMatchOptions_ENUM.class, "parse",
	                EntryPropertyType_ENUM.NON_DISPLAYABLE), };

	//// Child - Entities
	static final EntryChild[] entryChildren = new EntryChild[] {

	};

	//// Obsolete Values
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {

	};

	/////
	///// Serialization Methods
	/////
	// Each method appends this class's entries to those of the parent.

	public EntryAttribute[] getEntryAttributes()
	    {
		// entryAttributes names the AsString getters and String setters as strings. Renaming any
		// of those methods must be matched in that table.
		return concat(super.getEntryAttributes(), entryAttributes);
	    }

	public EntryChild[] getEntryChildren()
	    {
		// entryChildren is empty, so the result holds only the parent's children.
		return concat(super.getEntryChildren(), entryChildren);
	    }

	public ObsoleteValue[] getObsoleteValues()
	    {
		// obsoleteValues is empty, so the result holds only the parent's obsolete values.
		return concat(super.getObsoleteValues(), obsoleteValues);
	    }
	/////
	///// End Serialization Methods
	/////

}
