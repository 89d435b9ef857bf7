package com.elnetec.dfdm.comparedatamodel.results.xml.impl;

/**
 * Implementation version of the XML results pairing.
 */
public class XMLResultsPairing extends com.elnetec.dfdm.comparedatamodel.results.xml.XMLResultsPairing
{
	///////////////////////////////////////////////////////////////////////////
	// Constructors

	/**
	 * Empty constructor sets the <i>DiffFilter</i> to the implementation version.
	 */
	public XMLResultsPairing()
    {
        // The filter is set after the base constructor, so this implementation filter is the one
        // left in place.
        super();

        // set up the filter type
        setDiffFilter( new XMLDiffFilter() );
    }
}
