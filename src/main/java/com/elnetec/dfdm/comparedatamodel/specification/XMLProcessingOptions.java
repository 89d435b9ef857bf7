/*
 * Holds the switches for comparing XML documents: nine XML-specific flags on top of the
 * whitespace, whole-document case, change-detection and persistence options kept by the parent
 * class. Each flag has a boolean setter, a String setter that parses text, a boolean getter and a
 * String getter. The entryAttributes table ties each flag's name to its String getter and setter
 * by method name. The get-entry methods join the parent's tables with this class's own, and
 * getElementTag supplies the element tag.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

public class XMLProcessingOptions extends AbstractProcessingOptions {
	/**
	 * These defaults apply only when the no-argument constructor is used; init overwrites all nine
	 * flags.
	 */
	private boolean _IgnoreCaseForTagNames = false;
	private boolean _XcludeAttributeNodeType = false;
	private boolean _XcludeCDataNodeType = false;
	private boolean _XcludeProcessInstructionNodeType = false;
	private boolean _XcludeDocTypeNodeType = false;
	private boolean _XcludeCommentNodeType = false;
	private boolean _XcludeEntityNodeType = false;
	/**
	 * This is the only flag that defaults to true, so a default-constructed instance ignores
	 * cartridges unless told otherwise.
	 */
	private boolean _IgnoreCartridges = true;
	private boolean _IgnoreTextContent = false;

	/**
	 * Leaves this class's nine flags at their field defaults.
	 */
	public XMLProcessingOptions() {
	}

	/**
	 * Sets all eighteen options in one call by delegating to init. The arguments are positional
	 * booleans, so a swapped pair still compiles.
	 */
	public XMLProcessingOptions(boolean ignoreCaseForWholeDoc, boolean ignoreCaseForTagNames, boolean ignoreLeadingSpaces, boolean ignoreTrailingSpaces, boolean XcludeAttributeNodeType, boolean XcludeCDataNodeType, boolean XcludeProcessInstructionNodeType, boolean XcludeDocTypeNodeType, boolean XcludeCommentNodeType, boolean XcludeEntityNodeType, boolean ignoreCartridges, boolean ignoreTextContent, boolean detectInserts, boolean detectDeletes, boolean detectUpdates, boolean detectMoves, boolean persistDifferenceData, boolean persistIdenticalData) {
		init(ignoreCaseForWholeDoc, ignoreCaseForTagNames, ignoreLeadingSpaces, ignoreTrailingSpaces, XcludeAttributeNodeType, XcludeCDataNodeType, XcludeProcessInstructionNodeType, XcludeDocTypeNodeType, XcludeCommentNodeType, XcludeEntityNodeType, ignoreCartridges, ignoreTextContent, detectInserts, detectDeletes, detectUpdates, detectMoves, persistDifferenceData, persistIdenticalData);
	}

	protected void init(boolean ignoreCaseForWholeDoc, boolean ignoreCaseForTagNames, boolean ignoreLeadingSpaces, boolean ignoreTrailingSpaces, boolean XcludeAttributeNodeType, boolean XcludeCDataNodeType, boolean XcludeProcessInstructionNodeType, boolean XcludeDocTypeNodeType, boolean XcludeCommentNodeType, boolean XcludeEntityNodeType, boolean ignoreCartridges, boolean ignoreTextContent, boolean detectInserts, boolean detectDeletes, boolean detectUpdates, boolean detectMoves, boolean persistDifferenceData, boolean persistIdenticalData) {
		// The parent takes its nine options in a different order from this method's parameters:
		// leading and trailing spaces come before whole-document case. Keep the mapping straight
		// when editing either signature.
		super.init(ignoreLeadingSpaces, ignoreTrailingSpaces, ignoreCaseForWholeDoc, detectInserts, detectDeletes, detectUpdates, detectMoves, persistDifferenceData, persistIdenticalData);
		// Goes through the setters rather than assigning fields, so a subclass override of any
		// setter also runs here.
		setIgnoreCaseForTagNames(ignoreCaseForTagNames);
		setXcludeAttributeNodeType(XcludeAttributeNodeType);
		setXcludeCDataNodeType(XcludeCDataNodeType);
		setXcludeProcessInstructionNodeType(XcludeProcessInstructionNodeType);
		setXcludeDocTypeNodeType(XcludeDocTypeNodeType);
		setXcludeCommentNodeType(XcludeCommentNodeType);
		setXcludeEntityNodeType(XcludeEntityNodeType);
		setIgnoreCartridges(ignoreCartridges);
		setIgnoreTextContent(ignoreTextContent);
	}

	/**
	 * Parses with Boolean's rule: the result is true only for "true" in any letter case. So "TRUE"
	 * gives true, while "yes", "1" or null give false. The same rule holds for every String setter
	 * below.
	 */
	public void setIgnoreCaseForTagNames(String ignoreCaseForTagNames) {
		setIgnoreCaseForTagNames((new Boolean(ignoreCaseForTagNames)).booleanValue());
	}

	public void setIgnoreCaseForTagNames(boolean ignoreCaseForTagNames) {
		_IgnoreCaseForTagNames = ignoreCaseForTagNames;
	}

	public boolean isIgnoreCaseForTagNames() {
		return _IgnoreCaseForTagNames;
	}

	/**
	 * Returns "true" or "false", which the matching String setter reads back to the same value.
	 * This getter and setter are the pair that the entryAttributes table names.
	 */
	public String getIgnoreCaseForTagNamesAsString() {
		return String.valueOf(_IgnoreCaseForTagNames);
	}

	public void setXcludeAttributeNodeType(String XcludeAttributeNodeType) {
		setXcludeAttributeNodeType((new Boolean(XcludeAttributeNodeType)).booleanValue());
	}

	public void setXcludeAttributeNodeType(boolean XcludeAttributeNodeType) {
		_XcludeAttributeNodeType = XcludeAttributeNodeType;
	}

	public boolean isXcludeAttributeNodeType() {
		return _XcludeAttributeNodeType;
	}

	public String getXcludeAttributeNodeTypeAsString() {
		return String.valueOf(_XcludeAttributeNodeType);
	}

	public void setXcludeCDataNodeType(String XcludeCDataNodeType) {
		setXcludeCDataNodeType((new Boolean(XcludeCDataNodeType)).booleanValue());
	}

	public void setXcludeCDataNodeType(boolean XcludeCDataNodeType) {
		_XcludeCDataNodeType = XcludeCDataNodeType;
	}

	public boolean isXcludeCDataNodeType() {
		return _XcludeCDataNodeType;
	}

	public String getXcludeCDataNodeTypeAsString() {
		return String.valueOf(_XcludeCDataNodeType);
	}

	public void setXcludeProcessInstructionNodeType(String XcludeProcessInstructionNodeType) {
		setXcludeProcessInstructionNodeType((new Boolean(XcludeProcessInstructionNodeType)).booleanValue());
	}

	public void setXcludeProcessInstructionNodeType(boolean XcludeProcessInstructionNodeType) {
		_XcludeProcessInstructionNodeType = XcludeProcessInstructionNodeType;
	}

	public boolean isXcludeProcessInstructionNodeType() {
		return _XcludeProcessInstructionNodeType;
	}

	public String getXcludeProcessInstructionNodeTypeAsString() {
		return String.valueOf(_XcludeProcessInstructionNodeType);
	}

	public void setXcludeDocTypeNodeType(String XcludeDocTypeNodeType) {
		setXcludeDocTypeNodeType((new Boolean(XcludeDocTypeNodeType)).booleanValue());
	}

	public void setXcludeDocTypeNodeType(boolean XcludeDocTypeNodeType) {
		_XcludeDocTypeNodeType = XcludeDocTypeNodeType;
	}

	public boolean isXcludeDocTypeNodeType() {
		return _XcludeDocTypeNodeType;
	}

	public String getXcludeDocTypeNodeTypeAsString() {
		return String.valueOf(_XcludeDocTypeNodeType);
	}

	public void setXcludeCommentNodeType(String XcludeCommentNodeType) {
		setXcludeCommentNodeType((new Boolean(XcludeCommentNodeType)).booleanValue());
	}

	public void setXcludeCommentNodeType(boolean XcludeCommentNodeType) {
		_XcludeCommentNodeType = XcludeCommentNodeType;
	}

	public boolean isXcludeCommentNodeType() {
		return _XcludeCommentNodeType;
	}

	public String getXcludeCommentNodeTypeAsString() {
		return String.valueOf(_XcludeCommentNodeType);
	}

	public void setXcludeEntityNodeType(String XcludeEntityNodeType) {
		setXcludeEntityNodeType((new Boolean(XcludeEntityNodeType)).booleanValue());
	}

	public void setXcludeEntityNodeType(boolean XcludeEntityNodeType) {
		_XcludeEntityNodeType = XcludeEntityNodeType;
	}

	public boolean isXcludeEntityNodeType() {
		return _XcludeEntityNodeType;
	}

	public String getXcludeEntityNodeTypeAsString() {
		return String.valueOf(_XcludeEntityNodeType);
	}

	public void setIgnoreCartridges(String ignoreCartridges) {
		setIgnoreCartridges((new Boolean(ignoreCartridges)).booleanValue());
	}

	public void setIgnoreCartridges(boolean ignoreCartridges) {
		_IgnoreCartridges = ignoreCartridges;
	}

	public boolean isIgnoreCartridges() {
		return _IgnoreCartridges;
	}

	public String getIgnoreCartridgesAsString() {
		return String.valueOf(_IgnoreCartridges);
	}

	public void setIgnoreTextContent(String ignoreTextContent) {
		setIgnoreTextContent((new Boolean(ignoreTextContent)).booleanValue());
	}

	public void setIgnoreTextContent(boolean ignoreTextContent) {
		_IgnoreTextContent = ignoreTextContent;
	}

	public boolean isIgnoreTextContent() {
		return _IgnoreTextContent;
	}

	public String getIgnoreTextContentAsString() {
		return String.valueOf(_IgnoreTextContent);
	}

	/**
	 * Each entry pairs a flag's name with the names of its String getter and setter. Because the
	 * methods are named by text, renaming any of them must be mirrored here; the compiler will not
	 * catch a mismatch.
	 */
	static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] entryAttributes = new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] {new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("IgnoreCaseForTagNames", true, "getIgnoreCaseForTagNamesAsString", "setIgnoreCaseForTagNames"), new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("XcludeAttributeNodeType", true, "getXcludeAttributeNodeTypeAsString", "setXcludeAttributeNodeType"), new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("XcludeCDataNodeType", true, "getXcludeCDataNodeTypeAsString", "setXcludeCDataNodeType"), new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("XcludeProcessInstructionNodeType", true, "getXcludeProcessInstructionNodeTypeAsString", "setXcludeProcessInstructionNodeType"), new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("XcludeDocTypeNodeType", true, "getXcludeDocTypeNodeTypeAsString", "setXcludeDocTypeNodeType"), new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("XcludeCommentNodeType", true, "getXcludeCommentNodeTypeAsString", "setXcludeCommentNodeType"), new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("XcludeEntityNodeType", true, "getXcludeEntityNodeTypeAsString", "setXcludeEntityNodeType"), new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("IgnoreCartridges", true, "getIgnoreCartridgesAsString", "setIgnoreCartridges"), new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("IgnoreTextContent", true, "getIgnoreTextContentAsString", "setIgnoreTextContent")};
	/**
	 * No child elements or obsolete values are added at this level. The overrides below still join
	 * in whatever the parent provides.
	 */
	static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] entryChildren = new com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] {};
	static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] obsoleteValues = new com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] {};

	/**
	 * Joins the parent's attribute table with this class's nine entries, so the result covers the
	 * inherited options as well as the XML ones.
	 */
	public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), XMLProcessingOptions.entryAttributes);
	}

	public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), XMLProcessingOptions.entryChildren);
	}

	/**
	 * Uses the same join for obsolete values. This class contributes none, so the result holds
	 * only what the parent returns.
	 */
	public com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), XMLProcessingOptions.obsoleteValues);
	}

	/**
	 * Constant element tag for these options, distinct from the tags returned by the sibling
	 * classes.
	 */
	public String getElementTag() {
		return "XMLDOC_PROCESSING_OPTIONS";
	}
}
