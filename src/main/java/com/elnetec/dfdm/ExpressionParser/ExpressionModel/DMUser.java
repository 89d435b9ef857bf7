/*
 * A node whose getParameter looks up one named value through the inherited getParameters
 * collection.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class DMUser extends Node
	{

	/**
	 * Holds a proprietary notice as plain text in a public static field.
	 */
	public static String copyRight = "Sample Vendor Inc. "
		+ "100 Example Road "
		+ "Sampletown, Nowhere 00000-0000 "
		+ "This source code listing contains information that is proprietary to "
		+ "Sample Vendor Inc. and may not be copied duplicated, translated, "
		+ "transmitted, stored, retrieved or in any manner or by any method "
		+ "conveyed or disclosed to a third party or parties without express "
		+ "written permission from Sample Vendor Inc.";

	public String getParameter(String name)
		{
		// Each call fetches the parameter collection anew from getParameters and looks the name up
		// in it.
		return getParameters().get(name);
		}

	}
