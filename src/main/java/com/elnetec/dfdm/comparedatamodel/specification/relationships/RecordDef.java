/*
 * Describes one record definition: a name, owner, true name, originating DBMS and its version,
 * plus an optional FieldSet child. The table name cannot be set directly; setTrueName derives it
 * from the true name. The table name is also left out of the attribute table, so it exists only as
 * that derived value. Element tag "RECORD_DEF" is the same string RelationshipDatamodelBinder
 * registers for this class.
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public class RecordDef extends DataModelBaseWithXML
{



    private String _Name; 
    private String _Owner; 
    private String _Tablename; 
    private String _TrueName; 
    private String _OriginDBMS; 
    private String _OriginDBMSVersion; 
    /**
     * Single nested FieldSet, null until setFieldSet is called; neither constructor sets it.
     */
    private FieldSet _FieldSet; 



    
    public RecordDef()
    {
        
    }
    
    //convenience constructor
    public RecordDef( String name,   String owner,   String trueName,   String origDBMS,    String oridDBMSVer)
    {
        // The true name goes through setTrueName rather than the field, which also fills the table
        // name; "dbo.MyRecDef" gives "MyRecDef".
        setName(name);
        setOwner(owner);
        setTrueName(trueName);
        setOriginDBMS(origDBMS);
        setOriginDBMSVersion(oridDBMSVer);
    }


    public String getName()
    {
        return _Name;
    }



    public void setName(String name)
    {
        _Name = name;
    }



    public String getOriginDBMS()
    {
        return _OriginDBMS;
    }



    public void setOriginDBMS(String originDBMS)
    {
        _OriginDBMS = originDBMS;
    }



    public String getOriginDBMSVersion()
    {
        return _OriginDBMSVersion;
    }



    public void setOriginDBMSVersion(String originDBMSVersion)
    {
        _OriginDBMSVersion = originDBMSVersion;
    }



    public String getOwner()
    {
        return _Owner;
    }



    public void setOwner(String owner)
    {
        _Owner = owner;
    }



    public String getTablename()
    {
        return _Tablename;
    }



    /**
     * Private, so the table name can only change as a side effect of setTrueName and always
     * follows the stored true name.
     */
    private void setTablename(String tablename)
    {
        _Tablename = tablename;
    }



    public String getTrueName()
    {
        return _TrueName;
    }



    /**
     * Stores the true name and sets the table name to the text after the first dot. "dbo.MyRecDef"
     * gives "MyRecDef", "a.b.c" gives "b.c" and "dbo." gives an empty string. A name without a dot
     * is copied whole, and null gives null.
     */
    public void setTrueName(String trueName)
    {
        _TrueName = trueName;
        if (_TrueName != null)
        {
            // indexOf finds the first dot, so only the leading qualifier is dropped and any later
            // dots are kept.
            int idx = _TrueName.indexOf("."); 
            if (idx != -1)
                setTablename(_TrueName.substring(idx+1));
            else
                setTablename(_TrueName);
        }
        else
        {
            setTablename(_TrueName);
        }

    }



    /**
     * @return Returns the fieldSet.
     */
    public FieldSet getFieldSet()
    {
        return _FieldSet;
    }
    /**
     * @param fieldSet The fieldSet to set.
     */
    public void setFieldSet(FieldSet fieldSet)
    {
        this._FieldSet = fieldSet;
    }

    /**
     * There is no Tablename entry here; that value comes only from setTrueName.
     */
    final static EntryAttribute[] entryAttributes = 
    {
        new EntryAttribute("Name", true),
        new EntryAttribute("Owner", true),
        new EntryAttribute("TrueName", true),
        new EntryAttribute("OriginDBMS", true),
        new EntryAttribute("OriginDBMSVersion", false),
    };
    /**
     * One optional FieldSet child, reached through getFieldSet and setFieldSet rather than a list.
     */
    final static EntryChild[] entryChildren = 
    {
        new EntryChild(FieldSet.class, "getFieldSet", "setFieldSet"),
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
        return "RECORD_DEF";
    }
}
