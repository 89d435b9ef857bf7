/*
 * Holds one INDEX element of a relationship model as plain fields and maps it to and from XML
 * through the static entryAttributes table and getElementTag. An index has its own name, an index
 * name, a uniqueness rule text, a column count and ten fixed column slots, each with a sort flag.
 * Sort flags are kept as strings, so the XML text is stored as given, while the AsBool getters and
 * boolean setters convert at the edges. NumColumns is the only int attribute, and it passes
 * through getNumColumnsAsString and setNumColumns(String) when written or read. Nothing here ties
 * NumColumns to how many column slots are filled.
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

/**
 * This class represents an index entry.
 * 
 * <h3>DTD Definition</h3>
 * <PRE>&lt;!ELEMENT INDEX  EMPTY&gt;
 *  &lt;!ATTLIST INDEX
 *  Name	CDATA   #REQUIRED
 * &gt;</PRE>
 *
 *
 */
public class Index extends com.elnetec.dfdm.datamodel.DataModelBaseWithXML {
    /**
     * Entry name, listed first in entryAttributes and kept apart from _IndexName; both are plain
     * text with no check.
     */
    private String _Name;
    private String _IndexName;
    /**
     * Uniqueness rule kept as free text; no set of allowed values is enforced here.
     */
    private String _UniqueRule;
    /**
     * Starts at 0, the same value setNumColumns(String) falls back to on unparsable text, so an
     * unset count and a bad count look alike.
     */
    private int _NumColumns = 0;
    /**
     * Ten fixed column-name slots, 0 to 9; an index can describe at most ten columns, and unused
     * slots stay null.
     */
    private String _Column0;
    private String _Column1;
    private String _Column2;
    private String _Column3;
    private String _Column4;
    private String _Column5;
    private String _Column6;
    private String _Column7;
    private String _Column8;
    private String _Column9;
    /**
     * Sort flag for the column slot with the same digit, stored as text, so it can hold any string
     * or null, not only "true" or "false".
     */
    private String _Column0SortAscending;
    private String _Column1SortAscending;
    private String _Column2SortAscending;
    private String _Column3SortAscending;
    private String _Column4SortAscending;
    private String _Column5SortAscending;
    private String _Column6SortAscending;
    private String _Column7SortAscending;
    private String _Column8SortAscending;
    private String _Column9SortAscending;

    /**
     * Leaves every string null and the count at 0 until setters are called.
     */
    public Index() {
    }

    /**
     * 
     * @param name is the index
     * @param idxName name of the index
     * @param uniqRule determines if the index values are unique
     * @param numCols number of columns considered in the index
     * 
     * Column and sort definitions are set using individual setter methods.
     */
    public Index(String name, String idxName, String uniqRule, int numCols) {
        // Goes through the setters, so numCols, being an int, reaches setNumColumns(int) directly
        // with no parsing; columns and sort flags must be set one by one afterwards.
        setName(name);
        setIndexName(idxName);
        setUniqueRule(uniqRule);
        setNumColumns(numCols);
    }

    /**
     * 
     * @return NumColumns
     */

    public int getNumColumns() {
        // Returns the count as stored; nothing stops it from being negative or above ten.
        return _NumColumns;
    }

    /**
     * 
     * @return NumColumns
     */

    public String getNumColumnsAsString() {
        // Named in the NumColumns entry of entryAttributes as the getter, so a count of 3 is
        // written to XML as "3".
        return String.valueOf(_NumColumns);
    }

    public void setNumColumns(int numColumns) {
        // No range check against the ten column slots.
        _NumColumns = numColumns;
    }

    /**
     * 
     * @param numColumns number of columns considered in the index.
     */

    public void setNumColumns(String numColumns) {
        // Integer.parseInt takes an optional sign and digits only, so "3" gives 3, while "abc", "
        // 3", "" or null throw NumberFormatException.
        try {
            setNumColumns(Integer.parseInt(numColumns));
        }
        catch (NumberFormatException ex) {
            // A malformed NumColumns attribute becomes 0 instead of failing the whole load.
            setNumColumns(0);
        }
    }

    /**
     * 
     * @return UniqueRule
     */

    public String getUniqueRule() {
        return _UniqueRule;
    }

    public void setUniqueRule(String uniqueRule) {
        _UniqueRule = uniqueRule;
    }

    /**
     * 
     * @return Column0SortAscending flag as a string indicating the sort order of column 0.
     */

    public String getColumn0SortAscending() {
        // Returns the raw text, which is null if the flag was never set.
        return _Column0SortAscending;
    }

    /**
     * 
     * @return Column0SortAscending flag indicating the sort order of column 0.
     */

    public boolean getColumn0SortAscendingAsBool() {
        // new Boolean(String) is true only for "true" in any letter case, so "TRUE" gives true,
        // while null, "yes" or "1" give false.
        return new Boolean(_Column0SortAscending).booleanValue();
    }

    public void setColumn0SortAscending(String column0SortAscending) {
        _Column0SortAscending = column0SortAscending;
    }

    /**
     * 
     * @param column0SortAscending flag indicating the sort order of column 0.
     */

    public void setColumn0SortAscending(boolean column0SortAscending) {
        // String.valueOf writes "true" or "false", which the AsBool getter reads back unchanged.
        setColumn0SortAscending(String.valueOf(column0SortAscending));
    }

    /**
     * 
     * @return Column1SortAscending
     */

    public String getColumn1SortAscending() {
        return _Column1SortAscending;
    }

    /**
     * 
     * @return Column1SortAscending
     */

    public boolean getColumn1SortAscendingAsBool() {
        // Same parse as column 0: only a case-insensitive "true" counts as ascending.
        return new Boolean(_Column1SortAscending).booleanValue();
    }

    public void setColumn1SortAscending(String columnSortAscending) {
        _Column1SortAscending = columnSortAscending;
    }

    public void setColumn1SortAscending(boolean columnSortAscending) {
        // Stores "true" or "false", matching what getColumn1SortAscendingAsBool reads.
        setColumn1SortAscending(String.valueOf(columnSortAscending));
    }

    /**
     * 
     * @return Column2SortAscending
     */

    public String getColumn2SortAscending() {
        return _Column2SortAscending;
    }

    /**
     * 
     * @return Column2SortAscending
     */

    public boolean getColumn2SortAscendingAsBool() {
        // Null or any text other than "true" in any case gives false.
        return new Boolean(_Column2SortAscending).booleanValue();
    }

    public void setColumn2SortAscending(String columnSortAscending) {
        _Column2SortAscending = columnSortAscending;
    }

    public void setColumn2SortAscending(boolean columnSortAscending) {
        setColumn2SortAscending(String.valueOf(columnSortAscending));
    }

    /**
     * 
     * @return Column3SortAscending
     */

    public String getColumn3SortAscending() {
        return _Column3SortAscending;
    }

    /**
     * 
     * @return Column3SortAscending
     */

    public boolean getColumn3SortAscendingAsBool() {
        // Null or any text other than "true" in any case gives false.
        return new Boolean(_Column3SortAscending).booleanValue();
    }

    public void setColumn3SortAscending(String columnSortAscending) {
        _Column3SortAscending = columnSortAscending;
    }

    public void setColumn3SortAscending(boolean columnSortAscending) {
        setColumn3SortAscending(String.valueOf(columnSortAscending));
    }

    /**
     * 
     * @return Column4SortAscending
     */

    public String getColumn4SortAscending() {
        return _Column4SortAscending;
    }

    /**
     * 
     * @return Column4SortAscending
     */

    public boolean getColumn4SortAscendingAsBool() {
        // Null or any text other than "true" in any case gives false.
        return new Boolean(_Column4SortAscending).booleanValue();
    }

    public void setColumn4SortAscending(String columnSortAscending) {
        _Column4SortAscending = columnSortAscending;
    }

    public void setColumn4SortAscending(boolean columnSortAscending) {
        setColumn4SortAscending(String.valueOf(columnSortAscending));
    }

    /**
     * 
     * @return Column5SortAscending
     */

    public String getColumn5SortAscending() {
        return _Column5SortAscending;
    }

    /**
     * 
     * @return Column5SortAscending
     */

    public boolean getColumn5SortAscendingAsBool() {
        // Null or any text other than "true" in any case gives false.
        return new Boolean(_Column5SortAscending).booleanValue();
    }

    public void setColumn5SortAscending(String columnSortAscending) {
        _Column5SortAscending = columnSortAscending;
    }

    public void setColumn5SortAscending(boolean columnSortAscending) {
        setColumn5SortAscending(String.valueOf(columnSortAscending));
    }

    /**
     * 
     * @return Column6SortAscending
     */

    public String getColumn6SortAscending() {
        return _Column6SortAscending;
    }

    /**
     * 
     * @return Column6SortAscending
     */

    public boolean getColumn6SortAscendingAsBool() {
        // Null or any text other than "true" in any case gives false.
        return new Boolean(_Column6SortAscending).booleanValue();
    }

    public void setColumn6SortAscending(String columnSortAscending) {
        _Column6SortAscending = columnSortAscending;
    }

    public void setColumn6SortAscending(boolean columnSortAscending) {
        setColumn6SortAscending(String.valueOf(columnSortAscending));
    }

    /**
     * 
     * @return Column7SortAscending
     */

    public String getColumn7SortAscending() {
        return _Column7SortAscending;
    }

    /**
     * 
     * @return Column7SortAscending
     */

    public boolean getColumn7SortAscendingAsBool() {
        // Null or any text other than "true" in any case gives false.
        return new Boolean(_Column7SortAscending).booleanValue();
    }

    public void setColumn7SortAscending(String columnSortAscending) {
        _Column7SortAscending = columnSortAscending;
    }

    public void setColumn7SortAscending(boolean columnSortAscending) {
        setColumn7SortAscending(String.valueOf(columnSortAscending));
    }

    /**
     * 
     * @return Column8SortAscending
     */

    public String getColumn8SortAscending() {
        return _Column8SortAscending;
    }

    /**
     * 
     * @return Column8SortAscending
     */

    public boolean getColumn8SortAscendingAsBool() {
        // Null or any text other than "true" in any case gives false.
        return new Boolean(_Column8SortAscending).booleanValue();
    }

    public void setColumn8SortAscending(String columnSortAscending) {
        _Column8SortAscending = columnSortAscending;
    }

    public void setColumn8SortAscending(boolean columnSortAscending) {
        setColumn8SortAscending(String.valueOf(columnSortAscending));
    }

    /**
     * 
     * @return Column9SortAscending
     */

    public String getColumn9SortAscending() {
        return _Column9SortAscending;
    }

    /**
     * 
     * @return Column9SortAscending
     */

    public boolean getColumn9SortAscendingAsBool() {
        // Last sort slot; null or any text other than "true" in any case gives false.
        return new Boolean(_Column9SortAscending).booleanValue();
    }

    public void setColumn9SortAscending(String columnSortAscending) {
        _Column9SortAscending = columnSortAscending;
    }

    public void setColumn9SortAscending(boolean columnSortAscending) {
        setColumn9SortAscending(String.valueOf(columnSortAscending));
    }

    // Column definitions //
    /**
     * 
     * @return Column0
     */

    public String getColumn0() {
        // First column of the index; its sort order lives in _Column0SortAscending, linked only by
        // the shared digit.
        return _Column0;
    }

    /**
     * Not checked against NumColumns, so a slot can be set beyond the stated count.
     */
    public void setColumn0(String column0) {
        _Column0 = column0;
    }

    /**
     * 
     * @return Column1
     */

    public String getColumn1() {
        return _Column1;
    }

    public void setColumn1(String column1) {
        _Column1 = column1;
    }

    /**
     * 
     * @return Column2
     */

    public String getColumn2() {
        return _Column2;
    }

    public void setColumn2(String column2) {
        _Column2 = column2;
    }

    /**
     * 
     * @return Column3
     */

    public String getColumn3() {
        return _Column3;
    }

    public void setColumn3(String column3) {
        _Column3 = column3;
    }

    /**
     * 
     * @return Column4
     */

    public String getColumn4() {
        return _Column4;
    }

    public void setColumn4(String column4) {
        _Column4 = column4;
    }

    /**
     * 
     * @return Column5
     */

    public String getColumn5() {
        return _Column5;
    }

    public void setColumn5(String column5) {
        _Column5 = column5;
    }

    /**
     * 
     * @return Column6
     */

    public String getColumn6() {
        return _Column6;
    }

    public void setColumn6(String column6) {
        _Column6 = column6;
    }

    /**
     * 
     * @return Column7
     */

    public String getColumn7() {
        return _Column7;
    }

    public void setColumn7(String column7) {
        _Column7 = column7;
    }

    /**
     * 
     * @return Column8
     */

    public String getColumn8() {
        return _Column8;
    }

    public void setColumn8(String column8) {
        _Column8 = column8;
    }

    /**
     * 
     * @return Column9
     */

    public String getColumn9() {
        return _Column9;
    }

    /**
     * Last column slot; there is no eleventh column.
     */
    public void setColumn9(String column9) {
        _Column9 = column9;
    }

    /**
     * 
     * @return IndexName name of the index.
     */

    public String getIndexName() {
        // Separate from getName; both are required entries in entryAttributes.
        return _IndexName;
    }

    public void setIndexName(String indexName) {
        _IndexName = indexName;
    }

    /**
     * 
     * @return Name index name.
     */

    public String getName() {
        return _Name;
    }

    /**
     * 
     * @param name index name.
     */

    public void setName(String name) {
        _Name = name;
    }
    /**
     * Each entry pairs an XML attribute name with a boolean, which is true for Name, IndexName,
     * UniqueRule and NumColumns and false for the twenty column and sort attributes. Only the
     * NumColumns entry names its accessors, as method-name strings, because its field is an int.
     * Renaming getNumColumnsAsString or setNumColumns must be matched here by hand, since the
     * compiler does not check these strings.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute entryAttributes[] = {
        new com.elnetec.FDM.sharedClasses.entryholder.
        EntryAttribute("Name", true), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.
        EntryAttribute("IndexName", true), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.
        EntryAttribute("UniqueRule", true), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.
        EntryAttribute("NumColumns", true, "getNumColumnsAsString", "setNumColumns"), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column0",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column1",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column2",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column3",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column4",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column5",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column6",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column7",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column8",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column9",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column0SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column1SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column2SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column3SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column4SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column5SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column6SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column7SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column8SortAscending",
                           false), //$NON-NLS-1$
            new com.elnetec.FDM.sharedClasses.entryholder.
            EntryAttribute("Column9SortAscending",
                           false)
    };
    /**
     * INDEX takes no child elements, in line with the EMPTY declaration in the DTD.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild entryChildren[] = {
    };
    /**
     * No attribute values of INDEX are listed as obsolete.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue obsoleteValues[] = {
    };

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
        // Hands every caller the same static array rather than a copy, so a change to it affects
        // all Index instances.
        return entryAttributes;
    }

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public com.elnetec.FDM.sharedClasses.entryholder.
    ObsoleteValue[] getObsoleteValues() {
        // Returns the shared empty obsolete-value table.
        return obsoleteValues;
    }

    @Override
    public String getElementTag() {
        // The tag IndexSet's child entry expects for each Index it adds through addIndex.
        return "INDEX"; //$NON-NLS-1$
    }
}
