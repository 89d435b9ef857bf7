package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 *  Encapsulates base comparison results.
 */
public abstract class BaseResults extends AbstractResults implements IResults, IInsertResults, IDeleteResults {

	/**
	 * The counters start at 0 and are read and written in XML only through the string accessors
	 * named in entryAttributes.
	 */
	protected long TotalBaselineComparisons;
	protected long TotalTestComparisons;
	protected long TotalComparableObjects;
	protected long TotalInserts;
	protected long TotalDeletes;
	protected long TotalIdenticalObjects;
	protected long TotalContrastedObjects;
	
	/**
	 * Determine the total number of baseline differences and test differences.
	 * @return the total number of baseline differences and test differences.
	 */
	@Override
	public abstract long getTotalDifferences();
	
	/**
	 * Determine the total number of baseline differences.
	 * @return the total number of baseline differences.
	 */
	@Override
	public abstract long getTotalBaselineDifferences();
	
	/**
	 * Determine the total number of test differences.
	 * @return the total number of test differences.
	 */
	@Override
	public abstract long getTotalTestDifferences();

	/**
	 * Public constructor for use by XML digester.
	 */
	public BaseResults(){
		super();
	}
	
	/**
	 * Returns the TotalBaselineComparisons as a string.
	 * @return the TotalBaselineComparisons as a string.
	 */
	@Override
	public String getTotalBaselineComparisonsAsString() {
		// String form used as the get method in entryAttributes. For example, 1500 is written as
		// "1500".
		return String.valueOf(TotalBaselineComparisons);
	}
	
	/**
	 * Returns the TotalBaselineComparisons.
	 * @return the TotalBaselineComparisons.
	 */
	@Override
	public long getTotalBaselineComparisons() {
		return TotalBaselineComparisons;
	}
	/**
	 * Sets the TotalBaselineComparisons from a string value.
	 * @param value  the TotalBaselineComparisons from a string value.
	 */
	@Override
	public void setTotalBaselineComparisonsFromString(final String value) {
		// Long.parseLong throws NumberFormatException for null, empty, non-numeric or out-of-range
		// text, and the counter then keeps its old value. Negative text such as "-1" is accepted,
		// since no range check is made.
		setTotalBaselineComparisons(Long.parseLong(value));
	}
	/**
	 * Sets the TotalBaselineComparisons.
	 * @param value the TotalBaselineComparisons.
	 */
	@Override
	public void setTotalBaselineComparisons(final long value) {
		TotalBaselineComparisons = value;
	}

	/**
	 * Gets the TotalTestComparisons as a string.
	 * @return the TotalTestComparisons as a string.
	 */
	@Override
	public String getTotalTestComparisonsAsString() {
		return String.valueOf(TotalTestComparisons);
	}

	/**
	 * Gets the TotalTestComparisons.
	 * @return the TotalTestComparisons.
	 */
	@Override
	public long getTotalTestComparisons() {
		return TotalTestComparisons;
	}
	/**
	 * Sets the TotalTestComparisons from a string.
	 * @param value the TotalTestComparisons from a string.
	 */
	@Override
	public void setTotalTestComparisonsFromString(final String value) {
		// Same parsing rules as setTotalBaselineComparisonsFromString.
		setTotalTestComparisons(Long.parseLong(value));
	}
	/**
	 * Sets the TotalTestComparisons.
	 * @param value the TotalTestComparisons.
	 */
	@Override
	public void setTotalTestComparisons(final long value) {
		TotalTestComparisons = value;
	}
	
	/**
	 * Gets the TotalComparableObjects as a string.
	 * @return the TotalComparableObjects as a string.
	 */
	@Override
	public String getTotalComparableObjectsAsString() {
		return String.valueOf(TotalComparableObjects);
	}

	/**
	 * Gets the TotalComparableObjects.
	 * @return the TotalComparableObjects.
	 */
	@Override
	public long getTotalComparableObjects() {
		return TotalComparableObjects;
	}
	/**
	 * Sets the TotalComparableObjects from a string.
	 * @param value the TotalComparableObjects from a string.
	 */
	@Override
	public void setTotalComparableObjectsFromString(final String value) {
		// Same parsing rules as setTotalBaselineComparisonsFromString.
		setTotalComparableObjects(Long.parseLong(value));
	}
	/**
	 * Sets the TotalComparableObjects
	 * @param value the TotalComparableObjects
	 */
	@Override
	public void setTotalComparableObjects(final long value) {
		TotalComparableObjects = value;
	}
	
	/**
	 * Gets the TotalInserts as a string.
	 * @return the TotalInserts as a string.
	 */
	@Override
	public String getTotalInsertsAsString() {
		return String.valueOf(TotalInserts);
	}

	/**
	 * Gets the TotalInserts.
	 * @return the TotalInserts.
	 */
	@Override
	public long getTotalInserts() {
		return TotalInserts;
	}
	/**
	 * Sets the TotalInserts from a string.
	 * @param value the TotalInserts from a string.
	 */
	@Override
	public void setTotalInsertsFromString(final String value) {
		// Same parsing rules as setTotalBaselineComparisonsFromString.
		setTotalInserts(Long.parseLong(value));
	}
	/**
	 * Sets the TotalInserts.
	 * @param value the TotalInserts.
	 */
	@Override
	public void setTotalInserts(final long value) {
		TotalInserts = value;
	}

	/**
	 * Gets the TotalDeletes as a string.
	 * @return the TotalDeletes as a string.
	 */
	@Override
	public String getTotalDeletesAsString() {
		return String.valueOf(TotalDeletes);
	}

	/**
	 * Gets the TotalDeletes.
	 * @return the TotalDeletes.
	 */
	@Override
	public long getTotalDeletes() {
		return TotalDeletes;
	}
	/**
	 * Sets the TotalDeletes from a string.
	 * @param value the TotalDeletes from a string.
	 */
	@Override
	public void setTotalDeletesFromString(final String value) {
		// Same parsing rules as setTotalBaselineComparisonsFromString.
		setTotalDeletes(Long.parseLong(value));
	}
	/**
	 * Sets the TotalDeletes.
	 * @param value the TotalDeletes.
	 */
	@Override
	public void setTotalDeletes(final long value) {
		TotalDeletes = value;
	}

	/**
	 * Gets the TotalIdenticalObjects as a string.
	 * @return the TotalIdenticalObjects as a string.
	 */
	@Override
	public String getTotalIdenticalObjectsAsString() {
		return String.valueOf(TotalIdenticalObjects);
	}

	/**
	 * Gets the TotalIdenticalObjects.
	 * @return the TotalIdenticalObjects.
	 */
	@Override
	public long getTotalIdenticalObjects() {
		return TotalIdenticalObjects;
	}
	/**
	 * Sets the TotalIdenticalObjects from a string.
	 * @param value the TotalIdenticalObjects from a string.
	 */
	@Override
	public void setTotalIdenticalObjectsFromString(final String value) {
		// Same parsing rules as setTotalBaselineComparisonsFromString.
		setTotalIdenticalObjects(Long.parseLong(value));
	}
	/**
	 * Sets the TotalIdenticalObjects.
	 * @param value the TotalIdenticalObjects.
	 */
	@Override
	public void setTotalIdenticalObjects(final long value) {
		TotalIdenticalObjects = value;
	}

	/**
	 * Gets the TotalContrastedObjects as a string.
	 * @return the TotalContrastedObjects as a string.
	 */
	@Override
	public String getTotalContrastedObjectsAsString() {
		return String.valueOf(TotalContrastedObjects);
	}

	/**
	 * Gets the TotalContrastedObjects.
	 * @return the TotalContrastedObjects.
	 */
	@Override
	public long getTotalContrastedObjects() {
		return TotalContrastedObjects;
	}
	/**
	 * Sets the TotalContrastedObjects from a string.
	 * @param value the TotalContrastedObjects from a string.
	 */
	@Override
	public void setTotalContrastedObjectsFromString(final String value) {
		// Same parsing rules as setTotalBaselineComparisonsFromString.
		setTotalContrastedObjects(Long.parseLong(value));
	}
	/**
	 * Sets the TotalContrastedObjects.
	 * @param value the TotalContrastedObjects.
	 */
	@Override
	public void setTotalContrastedObjects(final long value) {
		TotalContrastedObjects = value;
	}

	/**
	 * All seven counters are required. getEntryAttributes joins them to the parent's list through
	 * concat, so the parent's attributes must not reuse these names. The method names are string
	 * lookups and must track any rename of the accessors above.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		//////////////////////////////////////////////////////////////////////////////////////////////////
		// XML Entry Name						///Loader Required	///get Method					///set Method 
		//////////////////////////////////////////////////////////////////////////////////////////////////
		new EntryAttribute("TotalBaselineComparisons", 	true, 		"getTotalBaselineComparisonsAsString", 			"setTotalBaselineComparisonsFromString"),
		new EntryAttribute("TotalTestComparisons", 		true, 		"getTotalTestComparisonsAsString", 				"setTotalTestComparisonsFromString"),
		new EntryAttribute("TotalComparableObjects", 	true, 		"getTotalComparableObjectsAsString", 			"setTotalComparableObjectsFromString"),
		new EntryAttribute("TotalIdenticalObjects", 	true, 		"getTotalIdenticalObjectsAsString",				"setTotalIdenticalObjectsFromString"),
		new EntryAttribute("TotalContrastedObjects", 	true, 		"getTotalContrastedObjectsAsString",			"setTotalContrastedObjectsFromString"),
		new EntryAttribute("TotalInserts", 				true, 		"getTotalInsertsAsString", 						"setTotalInsertsFromString"),
		new EntryAttribute("TotalDeletes", 				true, 		"getTotalDeletesAsString",						"setTotalDeletesFromString")
		};
	
	/**
	 * @see EntryHolder#getEntryAttributes
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() { return concat(super.getEntryAttributes(), entryAttributes); };

	/**
	 * Empty, so the joined child list adds nothing to the parent's.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] { };
	
	/**
	 * @see EntryHolder#getEntryChildren
	 */
	@Override
	public EntryChild[] getEntryChildren() { return concat(super.getEntryChildren(), entryChildren); };
	/**
	 * Empty, so the joined obsolete-value list adds nothing to the parent's.
	 */
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};
	
	/**
	 * @see EntryHolder#getObsoleteValues
	 */
	@Override
	public ObsoleteValue[] getObsoleteValues() { return concat(super.getObsoleteValues(), obsoleteValues); };
	
	/**
	 * @see DataModelBaseWithXML#getElementTag
	 */
	@Override
	public abstract String getElementTag();

}
