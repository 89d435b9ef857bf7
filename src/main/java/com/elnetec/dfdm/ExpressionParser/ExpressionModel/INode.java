/*
 * Contract for every tree node. A node has ordered children reached by index or by name, a parent
 * link, sibling navigation, several name renderings, a map of string parameters and an OID. It
 * extends IGenClassMember, so each node can also describe itself as a member of a generated class.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.Enumeration;
import java.util.Map;

public interface INode extends IGenClassMember
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	public int numChildren();
	public Enumeration<INode> getChildNodes();
	public INode getChild(int idx);
	
	public INode getLastChild();
	public INode getFinalChild();
	public INode getChild(String name);
	/**
	 * addChild appends a child, setChild and insertChild work at a given index, and replaceChild
	 * takes only the new child.
	 */
	public void addChild(INode child);
	public void setChild(INode child, int idx);
	public void insertChild(INode child, int idx);
	public void replaceChild(INode child);
	public INode removeChild(int idx);
	public void clearChildren();
    
	public INode getParent();
	public void setParent(INode theParent);
    /**
     * These accessors give different renderings of the node's identity: fully qualified, mangled,
     * colon, DCLE and complete forms.
     */
    public String getFullyQualifiedName();
	public INode getTopParent();
	public String getMangledName();
	public String getColonName();
	public String getDCLECompleteName();
	public String getDCLEName();
	public String getCompleteName();
	
	public String getName();
	public INode getPreviousSibling();
	public INode getNextSibling();
	public INode getLeftSibling();
	public INode getRightSibling();
	
	public void setName(String name);
	public boolean isFirstChild(); //RETURNS TRUE IF node IS THE FIRST CHILD OF ITS PARENT - RETURNS FALSE OTHERWISE
	
	public int depth();
	public void clear();
	public void removeChildren(int num);
	
	/**
	 * Parameters are pairs of strings; addParameters takes a whole map at once.
	 */
	public Map<String,String> getParameters();
	public String getParameter(String param);
	public void addParameter(String param, String value);
	public void addParameters(Map<String,String> parameters);
	
	public boolean isDescendentOf(INode ancestor);
	public void replaceMeWith(INode child);
	
	/**
	 * ExprNode.setTypes puts the OID into its CompilerException, so nodes need one for such errors
	 * to name them.
	 */
	public void setOID(String oid);
	public String getOID();
	
	/**
	 * Links a node back to its Rule, the same type that IModel collects.
	 */
	public Rule getParentRule();
}
