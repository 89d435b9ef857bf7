/*
 * Contract, extended by INode, for members of generated Java classes. Each member gives a Java
 * name, signatures for itself and for an array form, a member type and the member object.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public interface IGenClassMember
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	public String getArrayVarName();
	public String getArraySignature();
	public String getSignature();
	public String getJavaName();
	public Class<?> getMemberType();
	public Object getMember();
}
