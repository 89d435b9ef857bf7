/*
 * Contract for an XML specification with an execution type, a workplace, a flow and a settable
 * spec file.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public interface IXMLSpecification
{
    public String getExecutionType();
    public void setSpecFile(String specLibraryMember);

    public String getWorkplaceName();
    public String getFlowName();
}
