package com.elnetec.dfdm.uisupport;

/**
 *  These events are posted when a user single or double clicks a node in the Intellisense tree
 *
 *
 */

public class IntellisenseClickEvent
{
	String strMacroName = "";
	/**
	 * Stays null when the one-argument constructor is used.
	 */
	Object obj = null;

	public IntellisenseClickEvent(String strParamMacroName)
	{
		strMacroName = strParamMacroName;
	}


	public IntellisenseClickEvent(String strParamMacroName, Object obj) {
		strMacroName = strParamMacroName;
		this.obj = obj;
	}


	public String getString()
	{return strMacroName;}

	public Object getObject()
	{return obj;}

}
