package com.elnetec.dfdm.logviewer;

import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;

import java.util.Vector;

/**
 * StatusTblNode class. Tree node for a status table. This class extends
 * DefaultTreeTableNode and provides support for a hierarchical status table.
 */
public abstract class StatusTblNode extends DefaultTreeTableNode {

    private String name = null;

    /**
     * This stays -1 unless the status constructor or setCurrentStatus sets it.
     */
    protected int currentStatus = -1;

    /**
     * Creates a status tree node and sets the node's user object and the
     * current status.
     */    
    public StatusTblNode(Object entry, int status) {
        setUserObject(entry);
        currentStatus = status;
        // init runs inside this constructor, so a subclass's doInit runs before that subclass's
        // field initializers.
        init();
    }
    
    public StatusTblNode(String name){
        // The name must be set before init, because constructDataVector copies it into the first
        // column. The other constructor leaves it null unless doInit sets it.
        setName(name);
        init();
    }
    
    /**
     * Initializes the node
     */
    protected void init(){
        doInit();
        constructDataVector();   
    }
    
    /**
     * Abstract method, called by init method.
     * Subclasses must define this method and initialize any state variable from here.
     */
    protected abstract void doInit();
    
    /**
     * This method is called to create a vector of values for constructing the row:
     * the name followed by three empty columns.
     */
    public void constructDataVector(){
         // construct data vector
        Vector data = new Vector();       
        // Each row always has four columns: the name, then three empty strings.
        data.add(getName());
        data.add("");
        data.add("");
        data.add("");

        // set on Default Tree Table Node
        setDataVector(data);
    }
    /**
     * Returns the current status.
     */
    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Sets the current status.
     */
    public void setCurrentStatus(int i) {
        currentStatus = i;
    }

    /**
     * Returns the name of the status table row.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the status table row.
     * 
     * @param s
     */
    public void setName(String s) {
        name = s;
    }

}
