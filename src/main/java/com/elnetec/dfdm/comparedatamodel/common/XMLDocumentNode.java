/*
 * Holds a generic XML node as a name, a string value and a node type code. The type can be set
 * directly or from its decimal text through XMLDocumentNodeType_ENUM.parse. The Type entry in the
 * attribute table names that same parse method, which reads back the text the type's toString
 * produces.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public class XMLDocumentNode extends DataModelBaseWithXML
{
    private String _Name;
    private String _Value;
    private XMLDocumentNodeType_ENUM _Type;
    
    /**
     * Leaves name, value and type null, so getType returns null until a setter is called.
     */
    public XMLDocumentNode()
    {
        
    }
    public XMLDocumentNode( String name, String value, XMLDocumentNodeType_ENUM type )
    {
        super();
        this._Name = name;
        this._Value = value;
        this._Type = type;
    }
    public String getName()
    {
        return _Name;
    }
    public void setName( String name )
    {
        this._Name = name;
    }
    public String getValue()
    {
        return _Value;
    }
    public void setValue( String value )
    {
        this._Value = value;
    }
    public XMLDocumentNodeType_ENUM getType()
    {
        return _Type;
    }
    public void setType( XMLDocumentNodeType_ENUM type )
    {
        this._Type = type;
    }
    
    /**
     * Parses decimal code text: "3" gives a type with code 3. Non-numeric or out-of-range text
     * throws IllegalArgumentException from parse and leaves the current type unchanged.
     */
    public void setType( String stringValue )
    {
        this._Type = XMLDocumentNodeType_ENUM.parse( stringValue );
    }

	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { 
        new EntryAttribute("Name", true),
        new EntryAttribute("Value", true),
        new EntryAttribute("Type", true, XMLDocumentNodeType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)};
    
    static final EntryChild[] entryChildren = new EntryChild[0];
    
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
    
    public String getElementTag()
    {
        return "XML_DOCUMENT_NODE";
    }

    public EntryAttribute[] getEntryAttributes()
    {
        return entryAttributes;
    }

    public EntryChild[] getEntryChildren()
    {
        return entryChildren;
    }

    public ObsoleteValue[] getObsoleteValues()
    {
        return obsoleteValues;
    }


}
