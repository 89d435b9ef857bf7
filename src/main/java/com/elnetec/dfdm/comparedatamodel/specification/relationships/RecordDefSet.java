/*
 * Keeps an ordered list of RecordDef objects, the only child entry type, with element tag
 * "RECORD_DEF_SET". Besides list access it offers two queries. getDBMSType reads the originating
 * DBMS of the first definition, and getRecordDefByName finds a definition by scanning the names in
 * order.
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public class RecordDefSet extends DataModelBaseWithXML
{





    private List _RecordDefList = new ArrayList();

    public RecordDefSet()
    {
    }
    
    /**
     * Treats the first entry as representative of the whole set: if the first definition says
     * "Oracle", it returns "Oracle" whatever later entries hold. An empty list gives null, and an
     * element that is not a RecordDef fails the cast with ClassCastException.
     */
    public String getDBMSType()
    {
        if ( !_RecordDefList.isEmpty() )
        {
            return ((RecordDef)_RecordDefList.get(0)).getOriginDBMS();
        }
        else
        {
            return null;
        }
    }


	/**
	 * Returns the live list, so changes made by the caller affect this set.
	 */
	public List getRecordDefList()
	{
		return _RecordDefList;
	}



	public void setRecordDefList(List recordDefList)
	{
		_RecordDefList = recordDefList;
	}
    public void addRecordDef( RecordDef recDef )
    {
        _RecordDefList.add(recDef);
    }
    
	public void emptyRecordDefList()
	{
		_RecordDefList.clear();
	}
	
    /**
     * Returns the first RecordDef whose name equals defName, so when names repeat the later ones
     * are never found, and no match gives null. A null defName throws NullPointerException once
     * the list has an entry. An entry with a null name is simply skipped.
     */
    public RecordDef getRecordDefByName( String defName )
    {
    	RecordDef recdef = null;
    	for(int i = 0; i < _RecordDefList.size(); i++) 
    	{
    		recdef = (RecordDef) _RecordDefList.get(i);
    		if (defName.equals(recdef.getName()))
    		{
    			return recdef;
    		}
    	}
    	return null;
	}





    final static EntryAttribute[] entryAttributes = 
    {

    };
    final static EntryChild[] entryChildren = 
    {

        new EntryChild( RecordDef.class, "getRecordDefList", "setRecordDefList", "addRecordDef", false, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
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
        return "RECORD_DEF_SET";
    }	
}
