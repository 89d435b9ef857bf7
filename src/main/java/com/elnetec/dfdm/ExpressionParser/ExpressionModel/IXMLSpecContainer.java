/*
 * Contract for holders of XML specifications, which can be added, iterated, looked up by
 * description string or taken first.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.Iterator;

public interface IXMLSpecContainer
{
    public void addXMLSpec(IXMLSpecification xmlSpec);
    public Iterator<IXMLSpecification> getXMLSpecIterator();
    public IXMLSpecification getXMLSpec(String descriptionString);
    public IXMLSpecification getFirstXMLSpec();

}
