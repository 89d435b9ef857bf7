/*
 * Holds the per-table state shown on one diagram node: a schema-qualified name, a driving-table
 * flag, an RI flag, an exclusion flag and an AccessStatus_ENUM reachability value.
 * RelationshipDocument.buildNodes fills the name, driving flag, reachability and exclusion from a
 * TableStatusHashMap, and getToolTipText turns exclusion and reachability into localized text.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;

/**
 * RelationshipData represents the data of a node in the 
 * RelationshipDocument.
 */
public class RelationshipData
{
    // Name of the node.
    private String name = ""; //$NON-NLS-1$
    private boolean bDrivingTable = false;
    private boolean bRI = false;
    private boolean _bExcluded = false;
    private AccessStatus_ENUM _accessStatus = null;
    
    /**
     * Localized labels are looked up once when the class loads and are shared by every instance;
     * RelationshipLink uses the same message keys.
     */
    static String INCLUDED = 	DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Included", null);
	static String EXCLUDED = DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Excluded", null);
	static String REACHABLE = DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Reachable", null);
	static String UNREACHABLE = DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Unreachable", null);
	static String AND = DataConnectorGUILiteralStrings.getFormattedMessage("And", null);
	
    public RelationshipData()
    {
    }
    
    /**
     * Gets the name of the Node. 
     */
    public String getName()
    {
        return name;
    }
    
    
    public boolean isDrivingTable(){
        return bDrivingTable;
    }
    
    
    /**
     * Dependent simply means not driving; there is no third state.
     */
    public boolean isDependentTable(){
        return !bDrivingTable;
    }
    
    public boolean isRI(){
        return bRI;
    }
    
    
    public void isRI(boolean bri){
        this.bRI=bri;
    }

        
    public void setbDrivingTable(boolean driving){
        bDrivingTable = driving;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    
    public boolean isReachable(){
        
        // AccessStatus_ENUM does not override equals, so this is an identity check: only the
        // shared REACHABLE constant counts, and an unset null status reads as unreachable.
        if(_accessStatus != null && _accessStatus.equals(AccessStatus_ENUM.REACHABLE))
            return true;
        
        return false;
        
        
    }

    public void setReachable(AccessStatus_ENUM accessStatus){
        _accessStatus = accessStatus;
    }


    public void setExcluded(boolean bExcluded)
    {
        _bExcluded = bExcluded;
    }


    public boolean isExcluded()
    {
        return _bExcluded;
    }
    
    public String getToolTipText(){
    	StringBuffer strBuf = new StringBuffer();
    	if (isExcluded()){
    		strBuf.append(EXCLUDED);
    	}
    	else	{
    		strBuf.append(INCLUDED);
    	}
    	strBuf.append(" ");
    	strBuf.append(AND);
    	strBuf.append(" ");
    	// Unlike isReachable, this dereferences _accessStatus directly, so setReachable must have
    	// been given a non-null value first. The result is the exclusion label, a space, the And
    	// label, a space, then the reachability label.
    	if (_accessStatus.toBoolean()){
    		strBuf.append(REACHABLE);
    	}
    	else	{
    		strBuf.append(UNREACHABLE);
    	}
    	return strBuf.toString();
    }
}
