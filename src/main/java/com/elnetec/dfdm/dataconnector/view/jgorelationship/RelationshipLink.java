/*
 * A JGo link that carries one Relationship and references to its two RelationshipNode ends, and
 * builds a localized tooltip from them. setRelationship chooses the tooltip prefix by relationship
 * type, and getToolTipText adds exclusion status, the parent node's reachability and, when both
 * ports are the same, a self-reference note. RelationshipDocument.addLink sets the node references
 * and the relationship after construction, and getToolTipText needs both set.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.nwoods.jgo.JGoLink;
import com.nwoods.jgo.JGoPort;

public class RelationshipLink extends JGoLink{
    private static final long serialVersionUID = -5857513558174799854L;
	private Relationship _relationship = null;
    /**
     * These are set apart from the JGo ports; for a self-loop both refer to the same node.
     */
    private RelationshipNode toNode = null;
    private RelationshipNode fromNode = null;
    private String tooltip=""; //$NON-NLS-1$
    private boolean bARLink;
    /**
     * Defaults to true. RelationshipDocument clears it for links from an unreachable parent whose
     * relationship is not excluded.
     */
    private boolean bReachable=true;

    /**
     * Resolved once when the class loads, using the same message keys as RelationshipData.
     */
    static String INCLUDED = 	DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Included", null);
	static String EXCLUDED = DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Excluded", null);
	static String REACHABLE = DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Reachable", null);
	static String UNREACHABLE = DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Unreachable", null);
	static String AND = DataConnectorGUILiteralStrings.getFormattedMessage("And", null);
	static String SELFREF = DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_SelfReference", null);

	
    public RelationshipLink(JGoPort fromPort, JGoPort toPort)
    {
        super(fromPort,toPort);
    }

    public Relationship getRelationship()
    {
        return _relationship;
    }

    public void setRelationship(Relationship _relationship)
    {
        this._relationship = _relationship;
        // Any type other than the application code, including an unknown code, gets the
        // referential-integrity prefix.
        if(_relationship.getType().equals(RelationshipDocument.APPLICATION_RELATIONSHIP)){
            this.tooltip =  DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Application_Relationship", null); //$NON-NLS-1$
        }
        else{
            this.tooltip = DataConnectorGUILiteralStrings.getFormattedMessage("RelationshipLink_Referential_Integrity", null); //$NON-NLS-1$
        }
    }
    
    public boolean isReachable(){
        return this.bReachable;
    }
    
    public void setReachable(boolean reachable){
        this.bReachable = reachable;
    }

    public RelationshipNode getToNode()
    {
        return toNode;
    }

    public void setToNode(RelationshipNode toNode)
    {
        this.toNode = toNode;
    }

    public RelationshipNode getFromNode()
    {
        return fromNode;
    }

    public void setFromNode(RelationshipNode fromNode)
    {
        this.fromNode = fromNode;
    }

    public String getToolTipText()
    {
        // Result: type prefix, space, included or excluded, space, And, space, reachable or
        // unreachable, then for a self-loop a space and the self-reference label.
        StringBuffer strBuf = new StringBuffer(this.tooltip);
        strBuf.append(" ");   //$NON-NLS-1$
        if(this._relationship.isExcluded()){
            strBuf.append(EXCLUDED);
        }
        else{
            strBuf.append(INCLUDED);
        }
        strBuf.append(" ");  //$NON-NLS-1$
        strBuf.append(AND);
        strBuf.append(" ");  //$NON-NLS-1$

        // Reachability is read from the from-node's table data, not from this link's own
        // bReachable flag.
        if(((RelationshipData)this.fromNode.getObject()).isReachable()){
            strBuf.append(REACHABLE);
        }
        else{
            strBuf.append(UNREACHABLE);
        }

        // Identical ports on both ends identify the self-loop built in
        // RelationshipDocument.addLink.
        if(getToPort() == getFromPort()){
            strBuf.append(" ");  //$NON-NLS-1$
        	strBuf.append(SELFREF);
        }
        
        return strBuf.toString();
    }

    public void setTooltip(String tooltip)
    {
        // The replacement prefix lasts only until the next setRelationship call.
        this.tooltip = tooltip;
    }

    public boolean isARLink(){
        return this.bARLink;
    }
    
    public void setARLink(boolean link){
        this.bARLink = link;
    }

}
