/*
 * Holds one database key definition as a flat data object: a name, a constraint name, primary and
 * unique flags, a column count and up to ten column names in fixed slots. The class gives
 * DataModelBaseWithXML its attribute table, empty child and obsolete-value tables, and the element
 * tag "KEY", which is also the tag RelationshipDatamodelBinder registers for it. The two flags and
 * the column count each have a typed setter plus a String overload. The attribute table names the
 * String getters and String setters for those three properties, so they can be carried as text in
 * both directions.
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public class Key extends DataModelBaseWithXML
{


    private String _Name; 
    private String _ConstraintName; 
    private boolean _IsPrimary; 
    private boolean _IsUnique; 
    /**
     * Column count as supplied by a caller. It starts at 0 and is never derived from which of the
     * Column0 to Column9 slots hold a value, so the count and the filled slots are not kept in
     * step.
     */
    private int _NumColumns = 0; 
    /**
     * Ten fixed slots rather than a list, so a key can record at most ten column names; slots that
     * are never set stay null.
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

  

    public Key()
    {

    }

    /**
     * Convenience constructor for keys built in code. It fills only the scalar properties, so the
     * column slots must be set afterwards with setColumn0 and onward, as buildAR in
     * testRelationships does.
     */
    public Key( String name, String constName, boolean isPrim, boolean isUniq, int numCols)
    {
        setName(name);
        setConstraintName(constName);
        setIsPrimary(isPrim);
        setIsUnique(isUniq);
        setNumColumns(numCols);
    }




    public int getNumColumns()
    {
        return _NumColumns;
    }



    /**
     * Text form of the column count, named by the NumColumns attribute entry; a count of 3 gives
     * "3".
     */
    public String getNumColumnsAsString()
    {
        return String.valueOf( _NumColumns );
    }

    public void setNumColumns(int numColumns)
    {
        _NumColumns = numColumns;
    }



    /**
     * Parses text such as "3" into 3. Any input Integer.parseInt rejects falls back to 0 instead
     * of throwing; that includes null, an empty string, "abc" and a value beyond int range.
     */
    public void setNumColumns(String numColumns)
    {
        try
        {
            setNumColumns( Integer.parseInt( numColumns ) );
        }
        catch ( NumberFormatException e )
        {
            setNumColumns( 0 );
        }
    }

    public boolean isPrimary()
    {
        return _IsPrimary;
    }
    public void setIsPrimary(boolean val)
    {
        _IsPrimary = val;
    }

    public String getIsPrimaryAsString()
    {
        return String.valueOf( _IsPrimary );
    }

    /**
     * Uses Boolean string parsing, so only "true" in any letter case gives true. The values "yes",
     * "1", an empty string and null all give false, and none of them throws.
     */
    public void setIsPrimary(String value)
    {
        setIsPrimary( new Boolean( value ).booleanValue() );
    }  
    public boolean isUnique()
    {
        return _IsUnique;
    }

    public void setIsUnique(boolean val)
    {
        _IsUnique = val;
    }

    public String getIsUniqueAsString()
    {
        return String.valueOf( _IsUnique );
    }

    /**
     * Same conversion as setIsPrimary(String): "TRUE" gives true, and anything else, including
     * null, gives false.
     */
    public void setIsUnique(String value)
    {
        setIsUnique( new Boolean( value ).booleanValue() );
    }  
    public String getColumn0()
    {
        return _Column0;
    }



    public void setColumn0(String column0)
    {
        _Column0 = column0;
    }



    public String getColumn1()
    {
        return _Column1;
    }



    public void setColumn1(String column1)
    {
        _Column1 = column1;
    }



    public String getColumn2()
    {
        return _Column2;
    }



    public void setColumn2(String column2)
    {
        _Column2 = column2;
    }



    public String getColumn3()
    {
        return _Column3;
    }



    public void setColumn3(String column3)
    {
        _Column3 = column3;
    }



    public String getColumn4()
    {
        return _Column4;
    }



    public void setColumn4(String column4)
    {
        _Column4 = column4;
    }



    public String getColumn5()
    {
        return _Column5;
    }



    public void setColumn5(String column5)
    {
        _Column5 = column5;
    }



    public String getColumn6()
    {
        return _Column6;
    }



    public void setColumn6(String column6)
    {
        _Column6 = column6;
    }



    public String getColumn7()
    {
        return _Column7;
    }



    public void setColumn7(String column7)
    {
        _Column7 = column7;
    }



    public String getColumn8()
    {
        return _Column8;
    }



    public void setColumn8(String column8)
    {
        _Column8 = column8;
    }



    public String getColumn9()
    {
        return _Column9;
    }



    public void setColumn9(String column9)
    {
        _Column9 = column9;
    }





    public String getConstraintName()
    {
        return _ConstraintName;
    }



    public void setConstraintName(String constraintName)
    {
        _ConstraintName = constraintName;
    }



    public String getName()
    {
        return _Name;
    }



    public void setName(String name)
    {
        _Name = name;
    }





    /**
     * Attribute table returned by getEntryAttributes. In the IsPrimary, IsUnique and NumColumns
     * entries, the last two arguments name the String-typed accessors defined above. Renaming one
     * of those methods leaves its entry pointing at a name that no longer exists.
     */
    final static EntryAttribute[] entryAttributes = 
    {
        new EntryAttribute("Name", true),
        new EntryAttribute("ConstraintName", true),
        new EntryAttribute("IsPrimary", false, "getIsPrimaryAsString", "setIsPrimary"),
        new EntryAttribute("IsUnique", false, "getIsUniqueAsString", "setIsUnique"),
        new EntryAttribute("NumColumns", true, "getNumColumnsAsString", "setNumColumns"),
        new EntryAttribute("Column0", false),
        new EntryAttribute("Column1", false),
        new EntryAttribute("Column2", false),
        new EntryAttribute("Column3", false),
        new EntryAttribute("Column4", false),
        new EntryAttribute("Column5", false),
        new EntryAttribute("Column6", false),
        new EntryAttribute("Column7", false),
        new EntryAttribute("Column8", false),
        new EntryAttribute("Column9", false),

    };
    /**
     * Key has no nested elements and no obsolete values, so both tables are empty but not null.
     */
    final static EntryChild[] entryChildren = 
    {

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
        // Same tag string that RelationshipDatamodelBinder registers for Key.class.
        return "KEY";
    }
}
