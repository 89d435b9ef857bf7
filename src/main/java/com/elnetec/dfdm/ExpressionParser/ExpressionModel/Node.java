/*
 * Base tree node for the expression model. Each node keeps a name, an OID that starts as "NO_ID",
 * a lazily created child vector, a parent link and a lazily created string parameter table.
 * Methods that add a child also point that child's parent at this node, but setParent alone never
 * touches a child list, so the caller must keep both links in step. The name builders walk from
 * this node up the parent chain and prefix each ancestor's name with a separator chosen by the
 * kinds of the ancestor and the child. Sibling lookups find this node in its parent's list by
 * identity.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * 
 * 
 * Super Class for all the nodes
 * 
 */
public class Node implements INode {
	public static String copyRight=
	"Example Software Co. 100 Sample Road Anytown, ST 00000-0000 "+
	"This source code listing contains information that is proprietary to Example Software Co. "+
	"and may not be copied duplicated, translated, transmitted, stored, retrieved or in any "+
	"manner or by any method conveyed or disclosed to a third party or parties without express "+
	"written permission from Example Software Co.";
	
	/**
	 * Created on first use by getChildren, so the methods read children through that accessor
	 * rather than the field; clearChildren sets it back to null.
	 */
	private Vector<INode> _children;
	
	protected INode _parent;

	protected String _name;

	protected String _oid = "NO_ID";

	/**
	 * One-character array that fixUnderscores inserts after each underscore to double it.
	 */
	private static char[] underscore;
	static
	{
	    underscore = new char[1];
	    underscore[0] = '_';
	}
	
	/**
	 * Names that getDCLEName capitalises; lookups are case-sensitive, so "Table" is not a member.
	 */
	public static Set<String> DCLEReservedWords;
	static
	{
	    DCLEReservedWords = new HashSet<String>();
	    
	    DCLEReservedWords.add("mkenv");
	    DCLEReservedWords.add("mktable");
	    DCLEReservedWords.add("mkfield");
	    DCLEReservedWords.add("mkbdg");
	    DCLEReservedWords.add("mkwhile");
	    DCLEReservedWords.add("mkmapto");
	    DCLEReservedWords.add("mkioconfig");
	    DCLEReservedWords.add("mkphysicaltable");
	    DCLEReservedWords.add("execute");
	    DCLEReservedWords.add("createwp");
	    DCLEReservedWords.add("goto");
	    DCLEReservedWords.add("before");
	    DCLEReservedWords.add("after");
	    DCLEReservedWords.add("at");
	    DCLEReservedWords.add("file");
	    DCLEReservedWords.add("after");
	    DCLEReservedWords.add("true_name");
	    DCLEReservedWords.add("upwp");
	    DCLEReservedWords.add("upenv");
	    DCLEReservedWords.add("uptable");
	    DCLEReservedWords.add("upfield");
	    DCLEReservedWords.add("upbdg");
	    DCLEReservedWords.add("upwhile");
	    DCLEReservedWords.add("upmapto");
	    DCLEReservedWords.add("upioconfig");
	    DCLEReservedWords.add("upphysicaltable");
	    DCLEReservedWords.add("rmwp");
	    DCLEReservedWords.add("rmenv");
	    DCLEReservedWords.add("rmtable");
	    DCLEReservedWords.add("rmfield");
	    DCLEReservedWords.add("rmbdg");
	    DCLEReservedWords.add("rmwhile");
	    DCLEReservedWords.add("rmmapto");
	    DCLEReservedWords.add("rmmapfield");
	    DCLEReservedWords.add("rmioconfig");
	    DCLEReservedWords.add("rmphysicaltable");
	    DCLEReservedWords.add("loadwp");
	    DCLEReservedWords.add("loadenv");
	    DCLEReservedWords.add("loadbdg");
	    DCLEReservedWords.add("savewp");
	    DCLEReservedWords.add("flushwp");
	    DCLEReservedWords.add("position");
	    DCLEReservedWords.add("occurs");
	    DCLEReservedWords.add("where");
	    DCLEReservedWords.add("size");
	    DCLEReservedWords.add("endian");
	    DCLEReservedWords.add("validate");
	    DCLEReservedWords.add("table");
	    DCLEReservedWords.add("ioconfig");
	    DCLEReservedWords.add("default");
	}
	
	/**
	 * Created on first use by getParameters; as a Hashtable it rejects null keys and null values
	 * with a NullPointerException, which applies to addParameter and addParameters as well.
	 */
	private Hashtable<String, String> _parameters;
	
	/**
	 * 
	 * Default constructor for Node
	 * 
	 */
	public Node() {
		nodeInit();
	}

	/**
	 * 
	 * Node Constructor
	 * 
	 * @param n
	 *            number of children
	 */
	public Node(int n) {
		// n only sets the initial capacity; the vector still starts empty.
		_children = new Vector<INode>(n);
		nodeInit();
	}

	/**
	 * 
	 * Node Constructor
	 * 
	 * @param name
	 *            Name of Node
	 * 
	 * @param n
	 *            number of children
	 */
	public Node(String name, int n) {
		_children = new Vector<INode>(n);
		_name = name;
		nodeInit();
	}

	/**
	 * 
	 * Node constructor
	 * 
	 * @param name
	 *            name of Node
	 */
	public Node(String name) {
		this();
		_name = name;
		nodeInit();
	}

	void nodeInit() {
	}
	
	public Map<String, String> getParameters()
	{
		if (null == _parameters) {
			_parameters = new Hashtable<String, String>();
		}
		return _parameters;
	}
	
	public String getParameter(String key)
	{
		return getParameters().get(key);
	}
	
	public void addParameter(String key, String value)
	{
		getParameters().put(key, value);
	}
	
	public void addParameters(Map<String, String> values)
	{
		getParameters().putAll(values);
	}

	public Vector<INode> getChildren()
	{
		if (_children == null) {
			_children = new Vector<INode>();
		}
		return _children;
	}

	public int numChildren() {
		return getChildren().size();
	}

	public Enumeration<INode> getChildNodes() {
		return getChildren().elements();
	}

	/**
	 * An index at or past the end returns null instead of throwing; a negative index still throws
	 * from Vector.
	 */
	public INode getChild(int index) {
		if (index >= getChildren().size()) {
			return null;
		}
		return getChildren().elementAt(index);
	}

        /**
         * Returns the first child whose name equals name, skipping children with a null name, or
         * null if none match.
         */
        public INode getChild(String name) {
          String tmpStr = null;
	  for (int iNdx=0; iNdx<getChildren().size(); iNdx++) {
            INode tmpNode = getChildren().elementAt(iNdx);
	    tmpStr = tmpNode.getName();
	    if (tmpStr!=null && tmpStr.equals(name)) {
	      return tmpNode;
	    }
	  }	
	  return null;
        }

	public INode getLastChild() {
		if (numChildren() > 0) {
			return getChild(numChildren() - 1);
		} 
		else {
			return null;
		}
	}

	/**
	 * Starts with this node and descends through last children until it reaches a DMField, or
	 * returns null if a branch ends first. Example: this, then its last child R, then R's last
	 * child F, a DMField, returns F.
	 */
	public INode getFinalChild() {
		INode current = this;

		while ((current != null) && !(current instanceof DMField)) {
			current = current.getLastChild();
		}

		return current;
	}

	/**
	 * Appends n and points its parent at this node; n is not taken out of any earlier parent's
	 * list.
	 */
	public void addChild(INode n) {
		getChildren().addElement(n);
		n.setParent(this);
	}

	public void setChild(INode n, int index) {
		if (index >= getChildren().size()) {
			while (index >= getChildren().size()) {
				getChildren().addElement(n);
			}
		} 
		else {
			// Overwrites the slot; the node that was there keeps its own parent link.
			getChildren().setElementAt(n, index);
		}
		n.setParent(this);
	}

	public void insertChild(INode n, int index) {
		if (index >= getChildren().size()) {
			while (index >= getChildren().size()) {
				getChildren().addElement(n);
			}
		} 
		else {
			// Shifts later children one place right, whereas setChild overwrites the slot.
			getChildren().insertElementAt(n, index);
		}

		n.setParent(this);
	}

	/**
	 * Replaces the first child whose name equals n's name, compared case-sensitively, or appends n
	 * if no child has that name.
	 */
	public void replaceChild(INode n) {
		int max = getChildren().size();
		boolean replaced = false;
		for (int i = 0; i < max; i++) {
			INode child = getChildren().get(i);
			if (child.getName().equals(n.getName()))
			{
				setChild(n, i);
				replaced = true;
				break;
			}
		}
		if (!replaced)
		{
			addChild(n);
		}
	}

	public INode removeChild(int index) {
		return getChildren().remove(index);
	}

	/**
	 * Drops the child list but leaves the children's parent links as they were; getChildren
	 * creates a new empty list on next use.
	 */
	public void clearChildren() {
		_children = null;
	}

	public INode getParent() {
		return _parent;
	}

	public void setParent(INode n) {
		_parent = n;
	}

	/**
	 * Puts each ancestor's name and a '.' in front, up to the root. Example: Id under Cust under
	 * Top gives "Top.Cust.Id".
	 */
	public String getFullyQualifiedName() {
		INode p = getParent();
		String name = new String(getName());
		while (p != null) {
			name = (new StringBuilder())
					.append(p.getName()).append(".").append(name).toString();
			p = p.getParent();
		}
		return name;
	}

	/**
	 * Returns the root of the tree, or null when this node has no parent; the node itself is never
	 * returned.
	 */
	public INode getTopParent() {
		INode p = getParent();
		INode last = null;
		while (p != null) {
			last = p;
			p = p.getParent();
		}
		return last;
	}

	/**
	 * Example: a non-record node Id under Record Cust, under Record Order, under a DMFile, under
	 * root Env gives "Env:Order.Cust:Id"; the DMFile level adds nothing.
	 */
	public String getColonName() {
		String str = "";
		INode p = getParent();
		INode child = this;
		str = new String(getName());

		while (p != null) {
			// Nested records and nested whiles are joined with '.', other levels with ':'
			if (((p instanceof Record) && (child instanceof Record)) 
			     || ((p instanceof While) && (child instanceof While))) {
				str = (new StringBuilder())
						.append(p.getName()).append(".").append(str)
						.toString();
			} 
			else if (!(p instanceof DMFile)) {
				str = (new StringBuilder())
						.append(p.getName()).append(":").append(str)
						.toString();
			}
			child = p;
			p = p.getParent();
		}
		return str;
	}

	/**
	 * Unlike getColonName, it stops below the root, so the topmost name is left out; it skips
	 * DMFile levels and joins every other level with '.'. Example: Id under Record Cust, under a
	 * DMFile, under root Env gives "Cust.Id".
	 */
	public String getCompleteName() {
		String str = "";
		INode p = getParent();
		INode child = this;
		str = new String(getName());

		while (p != null && p.getParent() != null) {
			if ((p instanceof Record) && (child instanceof Record)) {
				str = (new StringBuilder())
						.append(p.getName()).append(".").append(str)
						.toString();
			} 
			else if (!(p instanceof DMFile)) {
				str = (new StringBuilder())
						.append(p.getName()).append(".").append(str)
						.toString();
			}
			child = p;
			p = p.getParent();
		}
		return str;
	}
	
	/**
	 * Same walk as getCompleteName, but every level uses getDCLEName and levels that are not
	 * record-in-record are joined with ':'. Example: a field "size" under Record Cust, under a
	 * DMFile, under root Env gives "Cust:Size".
	 */
	public String getDCLECompleteName()
	{
		String str = "";
		INode p = getParent();
		INode child = this;
		str = getDCLEName();
		
		while(p != null && p.getParent() != null)
		{
			if((p instanceof Record) && (child instanceof Record))
			{
				str = p.getDCLEName() + "." + str;
			}
			else if(!(p instanceof DMFile))
			{
				str = p.getDCLEName() + ":" + str;
			}
			child = p;
			p = p.getParent();
		}
		return str;
	}
	
	/**
	 * Capitalises only the first letter of a reserved word, so "table" becomes "Table"; other
	 * names, and null, come back unchanged.
	 */
	public String getDCLEName()
	{
		String name = getName();
		
		if(name != null && DCLEReservedWords.contains(name))
		{
			name = name.substring(0, 1).toUpperCase() + name.substring(1);
		}
		
		return name;
	}

	/**
	 * 
	 * @param name
	 *            Name of the field
	 * 
	 * @return Name of the field where $ and . are made as _ and each _ is doubled
	 */
	public static String fixUnderscores(String name) {
            StringBuffer temp = new StringBuffer(name);
            int i;
            // Example: "a_b$c.d" becomes "a__b_c_d". A '$' or '.' turned into '_' is not doubled,
            // because the index moves past it, so "a$b" gives "a_b" while "a_b" gives "a__b".
            for (i=0; i<temp.length();) {
              if (temp.charAt(i) == '_') {
                temp.insert(i+1, underscore);
		i += 2;
		continue;
	      } else if (temp.charAt(i) == '$' || temp.charAt(i) == '.') {
                temp.setCharAt(i, '_');
                i++;
              } else {
                i++;
              }
            }
            return temp.toString();
	  }

	private static boolean _useDescriptiveNames = false;
	static 
	{
		// Read once when the class loads; Boolean.getBoolean is true only when the property is
		// "true", ignoring case, and false when it is unset.
		_useDescriptiveNames = 
			Boolean.getBoolean("Express.UseDescriptiveNames");
	}
	
	private String _mangledName = null;

	/**
	 * Shared by all nodes, so each node that asks for a short name gets the next number in call
	 * order.
	 */
	private static int _counter = 0;
	
	/**
	 * In descriptive mode the name is rebuilt on every call from fixUnderscores of this node's and
	 * each ancestor's name, joined by '_', so "Id" under "Cust" gives "Cust_Id". Otherwise the
	 * first call assigns "l" plus the counter, giving "l0" and then "l1" for the next node, and
	 * later calls return the cached value.
	 */
	public String getMangledName() {
		
		if (_useDescriptiveNames)
		{
			String str = "";
			INode p = getParent();
			str = fixUnderscores(getName());
			while (p != null) 
			{
				str = (new StringBuilder())
							.append(fixUnderscores(p.getName())).append("_").append(str)
							.toString();
				p = p.getParent();
			}
			return str;
		}
		else if (null == _mangledName)
		{
			_mangledName = "l" + _counter;
			_counter++;
		}
		
		return _mangledName;
	}

	public String getName() {
		return _name;
	}
	
	public INode getPreviousSibling()
	{
		return getPreviousSibling(true);
	}
	
	public INode getLeftSibling()
	{
		return getPreviousSibling(false);
	}
	
	/**
	 * When this node is the first child, a circular search wraps to the last child and a plain one
	 * returns null. Example: with children A, B, C, A gives C when circular and null otherwise,
	 * and B gives A; an only child gets itself back when circular.
	 */
	private INode getPreviousSibling(boolean circularSearch)
	{
		if(_parent == null)
			return null;

		int ndx = 0;
		
		while(ndx < _parent.numChildren() && _parent.getChild(ndx) != this)
			ndx++;
		
		if(ndx == 0)
		{	
			if(circularSearch)
				ndx = _parent.numChildren();
			else
				return null;
		}
		
		return _parent.getChild(ndx - 1);
	}
	
	public INode getNextSibling()
	{
		return getNextSibling(true);
	}
	
	public INode getRightSibling()
	{
		return getNextSibling(false);
	}
	
	/**
	 * When this node is the last child, a circular search wraps to index 0 and a plain one returns
	 * null. Example: with children A, B, C, C gives A when circular and null otherwise; an only
	 * child gets itself back when circular.
	 */
	private INode getNextSibling(boolean circularSearch)
	{
		if(_parent == null)
			return null;

		int ndx = 0;

		
		while(ndx < _parent.numChildren() && _parent.getChild(ndx) != this)
			ndx++;

		if(ndx == _parent.numChildren() - 1)
		{
			if(circularSearch)
				ndx = -1;
			else
				return null;
				
		}
		
		return _parent.getChild(ndx + 1);
	}

	public void setName(String n) {
		_name = n;
	}

	/**
	 * Requires a parent; compares this node by identity with the parent's first child.
	 */
	public boolean isFirstChild() {
		if (_parent.getChild(0) == this) {
			return true;
		}
		return false;
	}

	/**
	 * Counts ancestors: 0 for a root, 1 for its direct child.
	 */
	public int depth() {
		INode current = getParent();
		int depth = 0;
		while (null != current) {
			current = current.getParent();
			depth++;
		}

		return (depth);
	}

	/**
	 * Clears every descendant recursively, then drops the child list and this node's parent link.
	 */
	public void clear() {
		if (_children != null) {
			for (int i = 0; i < numChildren(); i++) {
				INode child = getChild(i);
				child.clear();
				_children.setElementAt(child, i);
			}
			_children = null;
		}
		_parent = null;
	}

	/**
	 * Sets the children array to the specified size
	 */
	public void removeChildren(int size) {
		// Vector.setSize cuts off children past size, or pads with null entries when size is
		// larger; children that are cut off keep their parent links.
		getChildren().setSize(size);
	}

	/**
	 * Walks only the ancestors, so a node is not its own descendant, and a null n returns false.
	 */
	public boolean isDescendentOf(INode n) {
		INode current = getParent();
		while ((current != null) && (current != n)) {
			current = current.getParent();
		}

		if (current != null) {
			return (true);
		} 
		else {
			return (false);
		}
	}

	/**
	 * Copies this node's children into obj at the same indices through setChild, which points
	 * their parent links at obj, and then gives obj this node's parent.
	 */
	public void replaceMeWith(INode obj) {
		int max;
		INode parent = getParent();
		max = getChildren().size();

		for (int theChild = 0; theChild < max; theChild++) {
			INode child = getChildren().elementAt(theChild);
			obj.setChild(child, theChild);
		}

		obj.setParent(parent);
	}

	public void setOID(String theOID) {
		_oid = theOID;
	}	

	public String getOID() {
		return (_oid);
	}
	
	/**
	 * @return the first Rule found in the parent hierarchy, traversed backwards from this Node,
	 * or null if no Rule is found
	 */
	public Rule getParentRule()
	{
		INode current = this;
		Rule ret = null;
		
		while(current != null)
		{
			if(current instanceof Rule)
			{
				ret = (Rule)current;
				break;
			}
			current = current.getParent();
		}
		
		return ret;
	}
	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode#getSignature()
	 */
	public String getSignature()
	{
		return TypeHelper.getSignature(this.getClass());
	}
	
	public String getJavaName()
	{
		return TypeHelper.getJavaName(this.getClass());
	}
	
	public String getArraySignature()
	{
		return  "[" + TypeHelper.getSignature(getMemberType());
	}
	
	/**
	 * Takes the part of the array signature after its last '/' and before its final character.
	 * Example: a signature "[Lpkg/Foo;" gives "FooArray".
	 */
	public String getArrayVarName()
	{
		String sig = getArraySignature();
		return sig.substring(sig.lastIndexOf('/') + 1, sig.length() - 1) + "Array";
	}
	
	/**
	 * @return the object held by this node; returns 'this' by default
	 */
	public Object getMember() {
		return this;
	}
		
	/**
	 * @return the Class of the object held by this node; returns this.getClass() by default
	 */
	public Class<?> getMemberType() {
		return this.getClass();
	}
}
