/*
 * Describes one record instance: a name, code page, byte order, the name of its record definition,
 * and optional KeySet and IndexSet children. It stores the definition's name rather than a
 * RecordDef reference, so resolving it takes a name lookup such as
 * RecordDefSet.getRecordDefByName. The attribute table lists the four scalar properties and the
 * child table the two sets. The element tag is "RECORD_INSTANCE".
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.Endian_ENUM;

public class RecordInstance extends DataModelBaseWithXML
{

    private String _Name; 
    private String _CodePage; 
    private Endian_ENUM _Endian; 
    /**
     * Holds a RecordDef name only; nothing here checks that a definition with this name exists.
     */
    private String _RecordDefName; 
	/**
	 * Both sets start null and get no default here; buildAR in testRelationships fills them with
	 * setKeySet and setIndexSet.
	 */
	private KeySet _KeySet; 
	private IndexSet _IndexSet; 




	public String getCodePage()
	{
		return _CodePage;
	}



	public void setCodePage(String codePage)
	{
		_CodePage = codePage;
	}



	public Endian_ENUM getEndian()
	{
		return _Endian;
	}



	public void setEndian(Endian_ENUM endian)
	{
		_Endian = endian;
	}



	public String getName()
	{
		return _Name;
	}



	public void setName(String name)
	{
		_Name = name;
	}



	public String getRecordDefName()
	{
		return _RecordDefName;
	}



	public void setRecordDefName(String recordDefName)
	{
		_RecordDefName = recordDefName;
	}





	public IndexSet getIndexSet()
	{
		return _IndexSet;
	}



	public void setIndexSet(IndexSet indexSet)
	{
		_IndexSet = indexSet;
	}



	public KeySet getKeySet()
	{
		return _KeySet;
	}



	public void setKeySet(KeySet keySet)
	{
		_KeySet = keySet;
	}



	/**
	 * The CodePage and Endian entries also pass a class, the method name "parse" and
	 * NON_DISPLAYABLE, which Name and RecordDefName do not. Endian holds an Endian_ENUM value
	 * rather than a String.
	 */
	final static EntryAttribute[] entryAttributes = 
    {
		new EntryAttribute("Name", true),
        new EntryAttribute("CodePage", true, String.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
        new EntryAttribute("Endian", true, Endian_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
        new EntryAttribute("RecordDefName", true),
    };
    /**
     * Each set is a single optional child reached by its getter and setter, not a list, so an
     * instance carries at most one KeySet and one IndexSet.
     */
    final static EntryChild[] entryChildren = 
    {

		new EntryChild( KeySet.class, "getKeySet", "setKeySet", false ),
		new EntryChild( IndexSet.class, "getIndexSet", "setIndexSet", false  ),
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
        return "RECORD_INSTANCE";
    }

	}
