package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Encapsulates information regarding a term that is classified as having a difference.
 */
public abstract class Difference extends DataModelBaseWithXML {
	
	/**
	 * Default used until setName or the loader supplies a name.
	 */
	private String 			Name 	= "DefaultDifference";
	private long 			DiffID;
	private long 			PairingID;
	/**
	 * Null until set. While it is null, every is* query returns false.
	 */
	private DiffType_ENUM 	DiffType;
	
	/**
	 * Gets the defined name
	 * @return the defined name
	 */
	public String getName() {

		return Name;

	}
	/**
	 * Set the defined name
	 * @param name the defined name
	 */
	public void setName (final String name) {

		Name = name;

	}
	
	/**
	 * Returns the difference identifier as a string.
	 * @return The difference identifier as a string.
	 */
	public String getDiffIDAsString() {
		return String.valueOf(DiffID);
	}
	
	/**
	 * Returns the difference identifier.
	 * @return The difference identifier.
	 */
	public long getDiffID() {
		return DiffID;
	}
	
	/**
	 * Sets the difference identifier from a string value.
	 * @param value  the difference identifier from a string value.
	 */
	public void setDiffIDFromString(final String value) {
		// Long.parseLong throws NumberFormatException for null, empty, non-numeric or out-of-range
		// text, and the ID is left unchanged.
		setDiffID(Long.parseLong(value));
	}
	
	/**
	 * Sets the difference identifier.
	 * @param id the difference identifier.
	 */
	public void setDiffID(final long id) {
		DiffID = id;
	}
	
	/**
	 * Returns the pairing identifier as a string.
	 * @return The pairing identifier as a string.
	 */
	public String getPairingIDAsString() {
		return String.valueOf(PairingID);
	}
	
	/**
	 * Returns the pairing identifier.
	 * @return The pairing identifier.
	 */
	public long getPairingID() {
		return PairingID;
	}
	
	/**
	 * Sets the pairing identifier from a string value.
	 * @param value  the pairing identifier from a string value.
	 */
	public void setPairingIDFromString(final String value) {
		// Same parsing rules as setDiffIDFromString.
		setPairingID(Long.parseLong(value));
	}
	
	/**
	 * Sets the pairing identifier.
	 * @param id the pairing identifier.
	 */
	public void setPairingID(final long id) {
		PairingID = id;
	}
	
	/**
	 * Get the DiffType_ENUM which classifies the difference.
	 * @return the DiffType_ENUM which classifies the difference
	 */
	public DiffType_ENUM getDiffType() {

		return DiffType;

	}
	
	/**
	 * Set DiffType_ENUM which classifies the difference.
	 * @param diffType the DiffType_ENUM which classifies the difference
	 */
	public void setDiffType(final DiffType_ENUM diffType) {

		DiffType = diffType;

	}
	
	/**
	 * DiffType text goes through DiffType_ENUM.parse, so an unknown value throws during load. The
	 * ID accessors are string lookups and must track renames.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", 				true),
		new EntryAttribute("Name", 				true),
		new EntryAttribute("DiffID",			true,			"getDiffIDAsString",	"setDiffIDFromString"),
		new EntryAttribute("PairingID",			true,			"getPairingIDAsString",	"setPairingIDFromString"),
		new EntryAttribute("DiffType",			true,			DiffType_ENUM.class,				"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)};
	
	/**
	 * Query to determine whether the resulting object has no changeable
	 * attributes.
	 * @return true if the resulting object has no changeable attributes;
	 * otherwise false.
	 */
	public boolean isSame() {
	       
			// Identity comparison is enough because parse only ever hands out the shared
			// constants.
			if (DiffType == DiffType_ENUM.SAME) {
				return true;
			}
			
			return false;
	}
	
	/**
	 * Query to determine whether the resulting object was inserted.
	 * @return true if the resulting object was inserted; otherwise false.
	 */
	public boolean isInserted() {
			// The is* queries are mutually exclusive. Once DiffType is set, exactly one of them
			// returns true.
			if (DiffType == DiffType_ENUM.INSERT) {
				return true;
			}

			return false;
	}

	/**
	 * Query to determine whether the resulting object was deleted.
	 * @return true if the resulting object was deleted; otherwise false.
	 */
	public boolean isDeleted() {

			if (DiffType == DiffType_ENUM.DELETE) {
				return true;
			}

			return false;
	}
	/**
	 * Query to determine whether the resulting object was moved.
	 * @return true if the resulting object was moved; otherwise false.
	 */
	public boolean isMoved() {

			if (DiffType == DiffType_ENUM.MOVE) {
				return true;
			}

			return false;
	}
	/**
	 * Query to determine whether the resulting object was updated.
	 * @return true if the resulting object was updated; otherwise false.
	 */
	public boolean isUpdated() {

			if (DiffType == DiffType_ENUM.UPDATE) {
				return true;
			}

			return false;
	}
	
	static final EntryChild[] entryChildren = new EntryChild[] {};
	
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};
	
	/**
	 * @see EntryHolder#getEntryAttributes
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; };
	
	/**
	 * @see EntryHolder#getEntryChildren
	 */
	@Override
	public EntryChild[] getEntryChildren() { return entryChildren; };
	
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
