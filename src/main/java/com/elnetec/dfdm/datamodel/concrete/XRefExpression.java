/*
 * Concrete cross-reference expression adding nothing beyond its superclass constructor.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class XRefExpression extends
		com.elnetec.dfdm.datamodel.XRefExpression {

	public XRefExpression() {
		super();
	}
}
