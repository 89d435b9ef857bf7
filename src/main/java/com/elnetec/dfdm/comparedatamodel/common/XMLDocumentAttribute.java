/*
 * Holds one XML attribute as a name and value pair and renders it as name = "value" text. It
 * reports itself to the entry-holder framework through a fixed element tag and static tables: two
 * attribute entries naming the AttrName and AttrValue properties, no children and no obsolete
 * values.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public class XMLDocumentAttribute extends DataModelBaseWithXML
{
    private String _AttrName;
    private String _AttrValue;
    
    private static final String EQUALS = " = \"";
    private static final String END_QUOTE = "\"";
    
    /**
     * Leaves name and value null until the setters are called, in which case getFormattedAttribute
     * writes the text null for each.
     */
    public XMLDocumentAttribute()
    {
    }
    public XMLDocumentAttribute( String attrName, String attrValue)
    {
        super();
        this._AttrName = attrName;
        this._AttrValue = attrValue;
    }
    
    public String getAttrName()
    {
        return _AttrName;
    }
    public void setAttrName( String attributeName )
    {
        this._AttrName = attributeName;
    }
    public String getAttrValue()
    {
        return _AttrValue;
    }
    public void setAttrValue( String attributeValue )
    {
        this._AttrValue = attributeValue;
    }
    
    /**
     * Appends the name, EQUALS, the value and END_QUOTE in that order; for name id and value 7 the
     * result is id = "7".
     */
    public String getFormattedAttribute()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( _AttrName );
        sb.append( EQUALS );
        sb.append( _AttrValue );
        sb.append( END_QUOTE );
        return sb.toString();
    }
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute("AttrName", true),
        new EntryAttribute("AttrValue", true) };
    
    static final EntryChild[] entryChildren = new EntryChild[0];
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

    public String getElementTag()
    {
        return "XML_DOCUMENT_ATTR";
    }

    /**
     * Returns the shared static array itself rather than merging it with superclass tables, so
     * callers must not modify its contents.
     */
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
