package com.elnetec.dfdm.uisupport.treetable;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.awt.Color;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * A Node in the TreeTable that represents a parent element in the
 * DefaultTreeTableModel.
 */
public class DefaultTreeTableNode implements Cloneable {

    /**
     * Used for logging the name of the class containing the method doing the logging.
     */
    private static final String THIS_CLASS_NAME = DefaultTreeTableNode.class.getName();
    /**
     * Java logger to log exceptions, etc.
     */
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	/**
	 * The name of the node.
	 */
	private String nodeName = "";

	/**
	 * The list of children nodes.
	 */
	private ArrayList<DefaultTreeTableNode> children = new ArrayList<DefaultTreeTableNode>();

	/**
	 * A flag for whether this node allows children.
	 */
	public boolean allowsChildren = true;

	/**
	 * The collection (Vector) of data maintained by this node.
	 */
	private Vector<Object> treeData = new Vector<Object>();

	/**
	 * The DefaultTreeTableModel associated with this node.
	 */
	private DefaultTreeTableModel nodeModel;

	/**
	 * The parent of this node.
	 */
	private DefaultTreeTableNode parent;

    /**
     * The icon to be associated with this node.
     */
    public Icon icon;

    /**
     * The icon to be associated with this node when expanded.
     */
    public Icon expandIcon;

    /**
     * The icon to be associated with this node when collapsed.
     */
    public Icon closedIcon;

    /**
     * The color of the node text in any node row in the tree associated with this node.
     */
    public Color color;
    
    /**
     * A user-defined object associated with this node.
     */
    public Object userObject = null;


    //
    //	The following methods pertain to locating and retrieving node based on a fully-qualified name
    //	These don't care about "type" - just the hierarchy of the node name, based on toString
    //	
    /**
     * Given a fully qualified name, return a (reference to a) DefaultTreeTableNode:
     *  1.  the method contained in the DefaultTreeTableNode that represents the root of the tree, and
     *  2.  the nodeName of this root node doesn't have to be included in the fully qualified name.
     * @param fqName
     * @return the node, or null if it was not found
     */
    public DefaultTreeTableNode getNodeWithThisFullyQualifiedName(String fqName){
    	DefaultTreeTableNode result = null;
    	
    	// catch the trivial cases ....
    	if (fqName==null  || fqName.length()==0) return result;
    	if (children == null) return null;
    	// With no children there is nothing to search. Otherwise only the first child is searched,
    	// so fqName must start with that child's name; this node's own name is never compared.
    	if (children.size() ==0) return null;
    	
    	// ok, try to find this node
    	result = children.get(0).findNodeWFQName(fqName);
    	
    	return result;
    }

    
    /**  Private method to navigate the tree - search starting with this node
     * @param fqName
     * @return the child, if it exists, otherwise, null
     */
    private DefaultTreeTableNode findNodeWFQName(String fqName){
    	// The path is split at every period, so a node whose name contains a period can never be
    	// matched.
    	DefaultTreeTableNode result = null;
    	
    	//   first, get the first place where a period is
    	int firstDelimiter = fqName.indexOf(".");
    	// The last path part must equal this node's name exactly; it is not matched against the
    	// children.
    	if (firstDelimiter == -1){  
    		// no period means just the name of a child...
    		if (fqName.equals(nodeName))  result = this;
    		
    	}else {
    		
    		//  get the first node name that is on the path to the specified node
    		String currentPathNodeName = fqName.substring(0, firstDelimiter);
    		
        	// does this current node name match the curPath?
    		if (currentPathNodeName.equals(nodeName)){
    			// yes, see if there is more to this path
    			
    			// truncate the fqName, to be used to query the children
    			String restOfPath = fqName.substring(firstDelimiter +1);
    			
    			// let the children look as well
    			DefaultTreeTableNode child;
    			Iterator<DefaultTreeTableNode> iter = (children.iterator());
    			// The search stops at the first child that returns a match, so among same-named
    			// siblings the earliest one wins.
    			while(iter.hasNext() & result == null){
    				child = iter.next();
    				result = child.findNodeWFQName(restOfPath);
    			}
    			
    		}
    	}
    	return result;
    }
 
    // The following methods are used to determine a nodes Fully Qualified Name
    /**
     * Given this node, find the Fully Qualified name.
     * The algorithm should work on any node in the tree.
     * It basically finds the top of the tree by going back in the hierarchy
     * until it finds the top, then does the same trick only in reverse.
     * 
     * @return the fully qualified name
     */
    public String getFullyQualifiedName(){
    	DefaultTreeTableNode root = findRootNode();
    	// The path starts with the root's own name. When that name is empty the result begins with
    	// a period, which is removed: ".Customer.Id" becomes "Customer.Id".
    	String result =  root.getPathToNode(this);
    	
    	// If this node's parent chain reaches a root whose children do not lead back to it, the
    	// path is empty and so is the result.
    	if (result.startsWith(".") ) result = result.substring(1);
    	
    	return result;
    }

    /**
     * Private method to find the actual root node of the tree.
     * @return the root node
     */
    private DefaultTreeTableNode findRootNode(){
    	if (this.parent == null) return this;
    	// Recursion depth equals tree depth. A parent cycle would never end.
    	return this.parent.findRootNode();
    }
    
    /**
     * Private method to find the path to the specified node, using "." between nodeNames.
     * @param findThisNode
     * @return the path, or an empty string if no path was found
     */
    private String getPathToNode(DefaultTreeTableNode findThisNode){
    	String path = "";
    	
    	if (this == findThisNode) {
    		path = this.nodeName;
    	} else { 
    		Iterator<DefaultTreeTableNode> iter = children.iterator();
    		// An empty path means "not found so far". The loop stops at the first child whose
    		// subtree holds the node, and each level prepends its own name.
    		while(iter.hasNext() && path.length()==0){
    			DefaultTreeTableNode child = iter.next();
    			path = child.getPathToNode(findThisNode);
    			if (path.length() != 0) path = nodeName + "." + path;
    		}
    	}
    	return path;
    }

	/**
	 * No Argument Constructor
	 */
	public DefaultTreeTableNode() {
	}

	/**
	 * Constructs a tree table node with the following parameters.
	 * 
	 * @param colVector
	 *            the Vector object
	 * @param parent
	 *            the parent of this node
	 * @param allowsChildren
	 *            set whether this node allows children or not
	 */
	public DefaultTreeTableNode(Vector<Object> colVector,
			DefaultTreeTableNode parent, boolean allowsChildren) {
		// The elements are copied into this node's own vector, so later changes to colVector's
		// list do not reach the node; the element objects are shared.
		treeData.addAll(colVector);
		// colVector must hold at least one element, or elementAt(0) throws. Element 0 is the name
		// until toString finds the model's tree column.
		nodeName = treeData.elementAt(0).toString();
		this.parent = parent;
		this.allowsChildren = allowsChildren;
	}
	
    /**
     * Constructs a tree table node with the following parameters.
     * @param colVector the Vector object
     * @param parent the parent of this node
     * @param allowsChildren set whether this node allows children or not
     * @param icon the icon of this node
     * @param expandIcon the icon of this node when the tree is expanded
     * @param closedIcon the icon of this node when the tree is collapsed
     * @param color the color of this node
     */
    public DefaultTreeTableNode(Vector<Object> colVector,
      DefaultTreeTableNode parent,
      boolean allowsChildren,
      Icon icon,
      Icon expandIcon,
      Icon closedIcon,
      Color color){
        
        treeData.addAll(colVector);
        nodeName = treeData.elementAt(0).toString();
        this.parent = parent;
        this.allowsChildren = allowsChildren;
        setIcon(icon);
        setExpandIcon(expandIcon);
        setClosedIcon(closedIcon);
        setColor(color);
    }

    /**
     * Constructs a DefaultTreeTableNode with the following parameters.
     * @param node the DefaultTreeTableNode object
     * @param parent the parent of this node
     */
    public DefaultTreeTableNode(DefaultTreeTableNode node,
        DefaultTreeTableNode parent){
        
        // toString may also rewrite the source node's nodeName from its tree column.
        nodeName = node.toString();
        
        // Copy Vector
        treeData.addAll(node.treeData);
        
        // The subtree is copied deeply and recursively, but only when the source allows children.
        // The copy gets no model, because nodeModel is never set here.
        if(node.allowsChildren){
            for (int i = 0; i < node.children.size(); i++) {
        	DefaultTreeTableNode newNode =
        	    new DefaultTreeTableNode(node.children.get(i),this);
        	newNode.setParent(this);
        	children.add(newNode);
            }
        }
        
        this.parent = parent;
        allowsChildren = node.allowsChildren;
        // The userObject is never carried over to the copy.
        userObject = null;
        
        setIcon(node.getIcon());
        setExpandIcon(node.getExpandIcon());
        setClosedIcon(node.getClosedIcon());
        setColor(node.getForeColor());
    }
    
    /**
     * Adds a new child node to the back of its list of children.
     * 
     * @param childNode
     *            the child node to be added
     */
    public void addToChildren(DefaultTreeTableNode childNode) {

    	// This appends the child, sets its parent to this node and passes on this node's model. If
    	// this node has no model, setModel(null) leaves the child's existing model as it was.
    	addNewNode(children.size(), childNode, getModel());
    }

	/**
	 * Gets the children of this node.
	 * 
	 * @return children
	 */
	public Object[] getChildren() {
		if (children != null) {
			// This returns a snapshot array; changes to it do not affect the tree.
			return children.toArray();
		} else {
			return null;
		}

	}

    /**
     * Gets the children of this node.
     * 
     * @return children
     */
    public ArrayList<DefaultTreeTableNode> getChildrenList() {
            // This returns the live list, so changes to it alter this node's children directly
            // without setting parent or model.
            return children;
    }
    
    /**
     * Returns true if this node has children.
     *
     * @return  true if this node has children
     */
    public boolean hasChildren(){
        if (children.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

	/**
	 * Sets the parent of this node.
	 * 
	 * @param parent
	 *            the parent
	 */
	public void setParent(DefaultTreeTableNode parent) {
		this.parent = parent;
	}

	/**
	 * Gets the parent of this node.
	 * 
	 * @return the instance of this node's parent
	 */
	public DefaultTreeTableNode getParent() {
		return parent;
	}

	/**
	 * Returns a string representation of this node.
	 * 
	 * @return the string value
	 */
	public String toString() {
        // tell the node what column in the DefaultTreeTableNode should
        // be treated as a String
        int x = getTreeColumn();
        // There is a possiblity for the vector not to have the name
        // column defined this could cause nulls to be thrown if no columns are defined
        if ((x > -1) && (x < treeData.size())) {
             // toString has a side effect: it overwrites nodeName with the tree column's current
             // value whenever the model defines that column.
             setNodeName(treeData.elementAt(x).toString());}
        return nodeName;
    }

    /**
     * Sets the data of the node at the specified index to aValue.
     * @param aValue the new data
     * @param column the column whereby the new data should reside
     */
    public void setValueAt(Object aValue, int column) {
    	
    	// column must be below treeData.size(), or Vector.get throws. Named entries are renamed in
    	// place, so treeData keeps the same object.
    	Object obj = treeData.get(column);
    	if(obj instanceof IDataModelNamedEntry) {
    		IDataModelNamedEntry entry = (IDataModelNamedEntry)obj;
    		// A null aValue throws here and in the nodeName update below.
    		entry.setName(aValue.toString());
    	}else {
    		treeData.setElementAt(aValue, column);
    	}	
    	// Without a model the nodeName is not updated, even for the tree column.
    	if (nodeModel == null){
    		return;
    	}
        // The tree column is the one whose declared class is ITreeTableModel.class.
        if (nodeModel.getColumnClass(column) == com.elnetec.dfdm.uisupport.treetable.ITreeTableModel.class) {
            nodeName = aValue.toString();
        }
    }

    /**
     * Returns the object at the given index.
     * @return the object at the given index
     * @param column the index column
     */
    public Object getValueAt(int column) {
        // A negative column still throws from elementAt; only indexes at or past the end return
        // null.
        if (column < treeData.size()) {
            return treeData.elementAt(column);
        } else {
            return null;
        }
    }
    
    /**
     * Adds a new child node at the given index of its list of children.
     * @param indx the index in the list to add the node
     * @param node the leaf node to be added
     */
    void addNewLeafNode(int indx, DefaultTreeTableNode node){
        // Unlike addNewNode, this sets neither the parent nor the model of the added node.
        children.add(indx, node);
    }

    /**
     * Adds a new child node at the given index of its list of children.
     * @param indx the index in the list to add the node
     * @param node the node to be added
     * @return the index of the added node
     */
    public int addNewNode(int indx, DefaultTreeTableNode node, DefaultTreeTableModel nodeModel){
        // indx may range from 0 to children.size(); any other value throws
        // IndexOutOfBoundsException.
        children.add(indx, node);
        node.setParent(this);
        node.setModel(nodeModel);
        
        // indexOf returns the first occurrence, which differs from indx if the node was already in
        // the list at a lower index.
        return (children.indexOf(node));
    }

    /**
     * Delete all children below this level.
     */
	public void removeAllChildren() {
		// The removed children keep their parent links to this node.
		children.clear();
	}

    /**
     * Set the name of the toString of this node to a new value.
     * @param aValue  any arbitrary object to set as
     * a toString
     */
    public void setString(Object aValue){
        if (aValue != null) {
            nodeName = aValue.toString();
        }
    }

    /**
     * Adds a new node after a clicked node in its list of children.
     * @param node the new node to be added
     * @param refNode a reference to the node in the tree that the
     * new node will be placed after.
     * @return the index
     */
    public int pasteNodes(Object node, Object refNode){
        // If refNode is not a child, indexOf gives -1 and the increment makes 0, so the node is
        // inserted at the front. The pasted node's model is left unchanged.
        int indx = this.children.indexOf(refNode);
        ((DefaultTreeTableNode)node).setParent(this);
        children.add(++indx, (DefaultTreeTableNode)node);
        return indx;
    }

    /**
     * Adds a copy of the original node to the new parent node.
     * @param refNode a reference to the node in the tree that the
     * new node will be placed after.
     * @param pasteRow the pasteRow Object
     * @return the index of the new location of the added node
     */
    public int pasteClonedNodes(Object refNode, Object pasteRow) {
        // The same front-insertion rule applies when refNode is not found. pasteRow is deep-copied
        // through the copy constructor, and the copy has no model.
        int indx = children.indexOf(refNode);
        DefaultTreeTableNode newNode = new DefaultTreeTableNode((DefaultTreeTableNode)pasteRow ,this);
        newNode.setParent(this);
        children.add(++indx, newNode);
        return indx;
    }
    
    /**
     * Returns the child at the specified index.
     * @param indx the child index to return
     * @return an Object corresponding to the child at the specified index
     */
    public Object getChildAt(int indx){
        return children.get(indx);
    }

    /**
     * Returns the index of the specified child.
     * @param node child of this node to search
     * @return an int corresponding to the index of the child, -1 if
     * the child is not part of this node
     */
    public int getIndex(Object node){
    	return children.indexOf(node);
    }

    /**
     * Removes the child at index indx.
     * @param indx the child index to remove
     */
    public void remove(int indx){
        children.remove(indx);
    }

    /**
     * Returns the boolean flag set for whether this node allows children.
     * @return  allowsChildren the boolean set for this node indicating whether 
     * this node allows for any children or not  
     */
    public boolean getAllowsChildren(){
        return allowsChildren;
    }

    /**
     * Sets a boolean flag value for whether this node allows children.
     * @param allowsChildren the boolean set for this node indicating whether 
     * this node allows for any children or not  
     */  
    public void setAllowsChildren(boolean allowsChildren){
        this.allowsChildren = allowsChildren;
    }

    /**
     * Returns the name of this node.
     * @return nodeName 
     */
    public String getNodeName(){
        return nodeName;
    }

    /**
     * Sets the DefaultTreeTableModel for this node.
     * @param nodeModel the DefaultTreeTableModel for this node
     */
    public void setModel(DefaultTreeTableModel nodeModel){
    	// A null argument is ignored, so setModel can never clear an existing model.
    	if (nodeModel != null) {
    		this.nodeModel = nodeModel;
    	}
    }

    /**
     * Gets the DefaultTreeTableModel for this node.
     * @return the DefaultTreeTableModel for this node.
     */
    public DefaultTreeTableModel getModel(){
        return nodeModel;
    }

    /**
     * Sets the name of this node.
     * @param nodeName the name of this node
     */  
    public void setNodeName(String nodeName){
        this.nodeName = nodeName;
    }

    /**
     * Returns the data collection of the tree.
     * @return treeData vector
     */
    public Vector<Object> getDataVector(){
        return treeData;
    }

    /**
     * Sets the data vector to a new vector.
     * @param newVector the new vector to use
     */
    public void setDataVector(Vector<Object> newVector){
        Vector<Object> newData = new Vector<Object>(newVector);
        treeData.clear();
        // set the data vector before getTreeColumn is
        // used the nodeModel is used and this has not
        // yet been attached to the node
        treeData.addAll(newData);
        
        // The name is refreshed only when the model defines a tree column that lies inside the new
        // data.
        int x = getTreeColumn();
        if ((x > -1) && (x < treeData.size())) {
            setNodeName(treeData.elementAt(x).toString());
        }
   }
    
    private int getTreeColumn(){
        if (getModel() != null) {
            // The first column typed ITreeTableModel.class is the tree column; without a model
            // there is none.
            Class[] classes = getModel().cTypes;
            for (int x = 0; x < classes.length; x++) {
                if (classes[x] == com.elnetec.dfdm.uisupport.treetable.ITreeTableModel.class) {
                    return x;
                }
            }
            return -1;
        }else {
            return -1;
        }
    }
    
    /**
     * Returns the icon associated with this node
     * @return an Icon instance for this node
     */
    public Icon getIcon() {
    	return icon;
    }
    
    /**
     * Stores the specified icon for this node.
     * @param icon the icon to store for this node
     */
    public void setIcon(Icon icon) {
    	this.icon = icon;
    }
    
    /**
     * Returns the expandIcon associated with this node
     * @return an expandIcon instance for this node
     */
    public Icon getExpandIcon() {
    	// Without a dedicated expand icon, the plain icon is used.
    	if (this.expandIcon != null) {
    		return this.expandIcon;
    	}
    	//else
    	return icon;
    }
    
    /**
     * Stores the specified expandIcon for this node.
     * @param icon the icon to store for this node
     */
    public void setExpandIcon(Icon icon) {
    	this.expandIcon = icon;
    }
    
    /**
     * Returns the closedIcon associated with this node
     * @return a closedIcon instance for this node
     */
    public Icon getClosedIcon() {
    	if (this.closedIcon != null) {
    		return this.closedIcon;
    	}
    	//else
    	return icon;
    }
    
    /**
     * Stores the specified closedIcon for this node.
     * @param icon the icon to store for this node
     */
    public void setClosedIcon(Icon icon) {
    	this.closedIcon = icon;
    }
  
    /**
     * Returns the Foreground Color associated with this node.
     * @return the Color of this node
     */
    public Color getForeColor(){
    	if (color != null) {
			return color;
        } else {
            // A null color is resolved from the look and feel each time this is called, so it
            // follows look-and-feel changes.
            return UIManager.getColor("Table.foreground");
        }
    }
    
    /**
     * Sets the color for this node.
     * @param color the color to set for this node
     */
    public void setColor(Color color){
    	this.color = color;
    }

    /**
     * Gets the userObject instance associated with this node.
     * 
     * @return userObject
     */
    public Object getUserObject() {
        return userObject;
    }

    /**
     * Sets the specified userObject for this node.
     * 
     * @param userObject
     *            the userObject instance for this node
     */
    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    /**
     * Clones this node.
     * 
     * @return the newly cloned node
     */
    public Object clone() {

        DefaultTreeTableNode newNode = new DefaultTreeTableNode();
        
        newNode.setNodeName(getNodeName());
        
        // The data elements are shared with the clone, not copied.
        newNode.getDataVector().addAll(getDataVector());
        
        // clone children
        Iterator<DefaultTreeTableNode> itr = children.iterator();
        while (itr.hasNext()) {
            DefaultTreeTableNode childNode = itr.next();
            DefaultTreeTableNode newChildNode = (DefaultTreeTableNode)childNode.clone();
            // addToChildren sets the child's parent to newNode. newNode has no model yet, so the
            // model is set on the child separately on the next line; newNode itself is never given
            // one.
            newNode.addToChildren(newChildNode);
            newChildNode.setModel(getModel());
        }
        
        newNode.setAllowsChildren(getAllowsChildren());
        
        newNode.setIcon(getIcon());
        
        // getExpandIcon falls back to icon, so the clone stores a concrete expand icon. It no
        // longer follows later setIcon calls the way the original's empty one does; the same holds
        // for the closed icon and the color.
        newNode.setExpandIcon(getExpandIcon());
    
        newNode.setClosedIcon(getClosedIcon());
            
        newNode.setColor(getForeColor());

        // clone userObject, if possible
        newNode.setUserObject(buildNewObject(getUserObject()));
            
        return newNode;
    }

    /**
     * Utility method to clone this node's userObject, if possible.
     * 
     * @param object
     *            the userObject to be cloned
     * 
     * @return the userObject
     */
    private Object buildNewObject(Object object) {

        if (object == null) {
            return null;
        }
        
        // first try to invoke the object 's "clone" method
        try {
            // getMethod finds only public methods. A class that does not declare a public clone
            // makes this throw NoSuchMethodException, which is logged as SEVERE before the
            // fallback below.
            Method clone = object.getClass().getMethod("clone", null);
            if (Modifier.isPublic(clone.getModifiers())) {
                return clone.invoke(object, null);
            }
        } catch (Exception e) {
            _javaLogger.log(Level.SEVERE, "DefaultTreeTableNode - UserObject clone attempt failed: " + 
                    e.getMessage());
        }

        // If clone failed then simply try to create a new instance
        try {
            // The fallback needs an accessible no-argument constructor, and it produces a fresh
            // instance that does not carry the original's state.
            return object.getClass().newInstance();
        } catch (Exception e) {
            _javaLogger.log(Level.SEVERE, "DefaultTreeTableNode - UserObject newInstance attempt failed: " + 
                    e.getMessage());
        }

        // creation of a new instance failed
        return null;
    }
}
