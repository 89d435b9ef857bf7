/*
 * Models an XML element by its tag name, an optional character-data value and a list of attribute
 * objects. The tag name and character data are exposed to the entry-holder framework as attribute
 * entries. The attribute list is declared as a child collection of XMLDocumentAttribute, reached
 * through the getter, setter and add method named in the child table.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public class XMLDocumentEntity extends DataModelBaseWithXML
{
	private String _TagName;
	/**
	 * Starts as an empty list so addAttribute works on a freshly built entity; as a raw List,
	 * setAttributeList can install one holding any element type.
	 */
	private List _AttributeList = new ArrayList();
	private String _CDataValue;
    
    public XMLDocumentEntity()
    {
    }
    public XMLDocumentEntity( String elementName )
    {
        this.setTagName( elementName );
    }

    /**
     * @return the list of attributes associated with this Entity.
     */
    public List getAttributeList()
    {
        return _AttributeList;
    }
    
    /**
     * @param attributes list of attributes associated with this entity
     */
    public void setAttributeList( List attributes)
    {
        // Stores the given list itself, so later changes made through either reference are shared;
        // passing null makes a following addAttribute throw NullPointerException.
        this._AttributeList = attributes;
    }
    
    /**
     * @param attr attribute to add to the list of attributes
     */
    public void addAttribute( XMLDocumentAttribute attr)
    {
        this._AttributeList.add( attr );
    }
    
	public String getCDataValue()
	{
		return _CDataValue;
	}
	
	/**
	 * @param dataValue The dataValue to set.
	 */
	public void setCDataValue( String dataValue )
	{
		this._CDataValue = dataValue;
	}
	
    /**
     * @return The tag name.
     */
    public String getTagName()
    {
        return _TagName;
    }
    /**
     * @param tagName The tag name to set
     */
    public void setTagName( String tagName )
    {
        this._TagName = tagName;
    }
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { 
        new EntryAttribute("TagName", true),
        new EntryAttribute("CDataValue", true) };
    
    /**
     * The child entry names its methods as strings, so renaming getAttributeList, setAttributeList
     * or addAttribute would leave this entry out of step with the class.
     */
    static final EntryChild[] entryChildren = new EntryChild[] { 
        new EntryChild(XMLDocumentAttribute.class, "getAttributeList", "setAttributeList", "addAttribute", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };
    
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
    
    public String getElementTag()
    {
        return "XML_DOCUMENT_ENTITY";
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
