/*
 * Concrete cross-reference named DefaultXRef on creation; it also publishes default names for
 * source and target cross-references.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class XRef extends com.elnetec.dfdm.datamodel.XRef {

	public static final String DEFAULT_XREF = "DefaultXRef";
	public static final String DEFAULT_SRCXREF = "SourceXRef";
	public static final String DEFAULT_TGTXREF = "TargetXRef";
	
	public XRef() {
		super();
		setName(DEFAULT_XREF);
	}

}
