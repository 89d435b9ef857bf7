/*
 * Groups Key objects into one ordered list, with element tag "KEY_SET". Key is the only child
 * entry type, reached through getKeyList, setKeyList and addKey; RecordInstance holds at most one
 * such set.
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public class KeySet extends DataModelBaseWithXML
{





    private List _KeyList = new ArrayList();





    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this set.
     */
    public List getKeyList()
    {
        return _KeyList;
    }



    /**
     * Replaces the list reference. Later addKey and emptyKeyList calls act on the list passed
     * here, and passing null makes them throw NullPointerException.
     */
    public void setKeyList(List keyList)
    {
        _KeyList = keyList;
    }
    public void addKey( Key key )
    {
        _KeyList.add(key);
    }
    
    /**
     * Clears in place, so any list handed in through setKeyList or out through getKeyList is
     * emptied too.
     */
    public void emptyKeyList()
    {
        _KeyList.clear();
    }

    



    final static EntryAttribute[] entryAttributes = 
    {

    };
    final static EntryChild[] entryChildren = 
    {
        new EntryChild( Key.class, "getKeyList", "setKeyList", "addKey"),
    };
    final static ObsoleteValue[] obsoleteValues = 
    {	

    };




    /* (non-Javadoc)
     * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML#getEntryAttributes()
     */
    public EntryAttribute[] getEntryAttributes()
    {
        return entryAttributes;
    }



    /* (non-Javadoc)
     * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML#getEntryChildren()
     */
    public EntryChild[] getEntryChildren()
    {
        return entryChildren;
    }



    public ObsoleteValue[] getObsoleteValues()
    {
        return obsoleteValues;
    }



    /* (non-Javadoc)
     * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML#getElementTag()
     */
    public String getElementTag()
    {
        return "KEY_SET";
    }
}
