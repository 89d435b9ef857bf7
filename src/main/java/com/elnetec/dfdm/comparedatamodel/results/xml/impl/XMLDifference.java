package com.elnetec.dfdm.comparedatamodel.results.xml.impl;

import com.elnetec.dfdm.comparedatamodel.common.XMLDocumentNode;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

import java.util.ArrayList;
import java.util.List;

/**
 * A specific XML difference that fills in the additional information not able to
 * be retrieved from the base class.
 */
public class XMLDifference extends com.elnetec.dfdm.comparedatamodel.results.xml.XMLDifference
{
	///////////////////////////////////////////////////////////////////////////
	// Constructors

	public XMLDifference ()
    {
        // Leaves xmlDocumentNodeAsString null and unfilteredChildren empty.
        super();
    }

    /**
	 * Creates XML difference.
     */
    public XMLDifference ( DiffType_ENUM type, int baseSID, int testSID, int baseLevel, int testLevel,
                    int baseChildCount, int testChildCount, boolean baseChildDiffs, boolean testChildDiffs, String pathStr, XMLDocumentNode node )
    {
        // Passes every argument to the base class unchanged. This class adds nothing at
        // construction.
        super( type, baseSID, testSID, baseLevel, testLevel, baseChildCount, testChildCount, baseChildDiffs, testChildDiffs, pathStr, node );
    }

	///////////////////////////////////////////////////////////////////////////
	// Members

	/** The string representation of the XML data document node of this difference instance.<br> */
	private String xmlDocumentNodeAsString;

	/** The unfiltered child items of this difference for its XML data document instance.<br> */
	private List unfilteredChildren = new ArrayList();

	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	/**
	 * Returns the <I>xmlDocumentNodeAsString</I> property.
	 * @return the string representation of the XML data document node
	 */
	public String getXmlDocumentNodeAsString()
	{
		return this.xmlDocumentNodeAsString;
	}

	/**
	 * Sets the <I>xmlDocumentNodeAsString</I> property.
     * @param xml the string representation of the XML data document node
	 */
	public void setXmlDocumentNodeAsString( String xml )
	{
		// Accepts null without a check.
		this.xmlDocumentNodeAsString = xml;
	}

	/**
	 * Returns the <I>unfilteredChildren</I> property.
	 * @return the unfiltered children collection
	 */
	public List getUnfilteredChildren()
	{
		// Returns the live list, not a copy. It is never null, because it is set at declaration
		// and has no setter.
		return unfilteredChildren;
	}
}
