package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a collection of indexes.
 * 
 * <h3>DTD Definition</h3>
 * <PRE>&lt;!ELEMENT INDEX_SET  (INDEX*)&gt;</PRE>
 * 
 *
 *
 */
public class IndexSet extends com.elnetec.dfdm.datamodel.DataModelBaseWithXML {
    /**
     * Untyped list. Only addIndex limits the element type to Index. The list setter and getter
     * accept and return any element type.
     */
    private List _IndexList;

    public IndexSet() {
        _IndexList = new ArrayList();
    }

    /**
     * 
     * @return List List of Indexes in a File.
     */

    public List getIndexList() {
        return _IndexList;
    }

    /**
     * 
     * @param indexList List of Indexes in a File.
     */

    public void setIndexList(List indexList) {
        // Keeps the caller's list itself. Changes made through addIndex or emptyIndexList are seen
        // by the caller too.
        _IndexList = indexList;
    }

    /**
     * 
     * @param idx index to append to the list.
     */

    public void addIndex(Index idx) {
        _IndexList.add(idx);
    }
    
    /**
     * Clears the list in place, so a list passed to setIndexList is emptied for its owner as well.
     */
    public void emptyIndexList(){
    	_IndexList.clear();
    }
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute entryAttributes[] =
            {};
    /**
     * Indexes are added one at a time through addIndex. The method names are strings, so renaming
     * those methods is not caught by the compiler.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild entryChildren[] =
            { new com.elnetec.FDM.sharedClasses.entryholder.EntryChild(Index.class,
             "getIndexList",
             "setIndexList",
             "addIndex") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue obsoleteValues[] =
            {};

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public com.elnetec.FDM.sharedClasses.entryholder.
    ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    }

    @Override
    public String getElementTag() {
        return "INDEX_SET"; //$NON-NLS-1$
    }
}
