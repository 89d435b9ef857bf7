/*
 * Builds a JGo diagram with one RelationshipNode per metadata record and one RelationshipLink per
 * relationship. Each link is colored by its relationship's exclusion, its parent table's
 * reachability and its type, and each object's visibility follows a visible-link mode number. The
 * constructor and refreshDocument both run buildNodes before linkNodes, because links find their
 * end nodes by name in nodeMap. The mode is kept in _visibleLinkType and reapplied to every
 * top-level object by showHideLinks. Layout uses either JGo's layered digraph auto layout or
 * layoutNodes, with document updates suspended around each.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.datamodel.RelationshipSet;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.nwoods.jgo.JGoDocument;
import com.nwoods.jgo.JGoDocumentEvent;
import com.nwoods.jgo.JGoDocumentListener;
import com.nwoods.jgo.JGoListPosition;
import com.nwoods.jgo.JGoObject;
import com.nwoods.jgo.JGoPen;
import com.nwoods.jgo.JGoPort;
import com.nwoods.jgo.layout.JGoLayeredDigraphAutoLayout;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RelationshipDocument extends JGoDocument implements JGoDocumentListener
{
    private static final long serialVersionUID = 1392301824391042467L;
	/**
	 * Relationship type codes compared with Relationship.getType(); a relationship with any other
	 * code gets no type-based pen in addLink.
	 */
	static final String APPLICATION_RELATIONSHIP = "0"; //$NON-NLS-1$
	static final String REFERENTIAL_INTEGRITY = "1"; //$NON-NLS-1$

	/**
	 * getDefaultLocation moves this point by (10,10) on every call, so successive nodes start
	 * diagonally offset.
	 */
	protected Point defaultLocation = new Point( 80,80);

	private Rectangle rectTable = new Rectangle(0,0,0,0);
    /**
     * Visible-link mode as applied by showHideJgoObj: 1 hides referential-integrity links, 3 hides
     * excluded or unreachable links and nodes, and any other value, such as the default 2, shows
     * everything.
     */
    private int _visibleLinkType = 2;

    /**
     * The first node built; layoutNodes dereferences it, so it must be non-null before any layout
     * runs.
     */
    RelationshipNode nodeTable = null;

    /**
     * Maps each schema-qualified table name to its RelationshipNode; a later record with the same
     * name replaces the earlier entry while both nodes stay in the document.
     */
    HashMap nodeMap = new HashMap();
    private TableStatusHashMap _tableStatusMap = null;

    public RelationshipDocument(List recordList, RelationshipSet relationshipSet,TableStatusHashMap statusMap, int visibleLinkType)
    {		
        addDocumentListener(this);
        this._visibleLinkType = visibleLinkType;
        _tableStatusMap = statusMap;
        initNodes(recordList,relationshipSet);
    }

	private void initNodes(List recordList, RelationshipSet relationshipSet)
	{
		
        buildNodes(recordList,relationshipSet.getDrivingTableName());
        linkNodes(relationshipSet);
	}

    public void refreshDocument(List recordList, RelationshipSet relationshipSet,TableStatusHashMap statusMap)
    {
        _tableStatusMap = statusMap;
        // The old nodes and links go first, so the rebuilt ones replace them and the new links
        // attach to the new nodes.
        deleteContents();
        // Clearing the map and the first-node reference keeps nodes from the previous build from
        // being linked or laid out.
        nodeMap.clear();
        nodeTable = null;
        initNodes(recordList,relationshipSet);
        fireUpdate(3, 0, this, 0, null);
    }

    
    private void linkNodes(RelationshipSet relationshipSet)
	{
		Iterator iter = relationshipSet.getRELATIONSHIP().iterator();
    	while (iter.hasNext()){
    		Relationship rel = (Relationship)iter.next();
    		String tableName = rel.getParentRecord();
    		String depName = rel.getDependent();
            
    		// A relationship naming a table absent from the record list gets null here, and
    		// addLink then fails when it asks that node for a port.
    		RelationshipNode pNode = (RelationshipNode)nodeMap.get(tableName);
    		RelationshipNode dNode = (RelationshipNode)nodeMap.get(depName);
    		addLink(pNode,dNode,rel);
        }
	}

    void addLink(RelationshipNode pNode, RelationshipNode dNode, Relationship rel)
    {
        JGoPort fromPort = pNode.getNextFromPort();
        JGoPort toPort = dNode.getNextToPort();
        
        // port style must be set before the link is created
        fromPort.setStyle(0);
        toPort.setStyle(0);
        RelationshipLink link = null;
        // A self-referencing relationship loops from the node's to-port back to the same port with
        // no arrowheads; any other link runs parent to dependent with an arrowhead only at the
        // dependent end.
        if(pNode == dNode){
            link = new RelationshipLink(toPort,toPort);
            pNode.setSelfLoopPortSpotLocation(toPort);
            link.setArrowHeads(false,false);
        }
        else{
            link = new RelationshipLink(fromPort,toPort);
            link.setArrowHeads(false,true);
        }

        link.setToNode(dNode);
        link.setFromNode(pNode);
        // Pen choice is first-match: exclusion beats an unreachable parent, which beats type, so
        // an excluded link is red whatever its type.
        if(rel.isExcluded()){
            link.setPen(JGoPen.make(1,2,Color.red));
        }
        else if(!((RelationshipData)pNode.getObject()).isReachable()){
            link.setPen(JGoPen.make(1,2,Color.gray));
            // Only this branch clears the link's reachable flag, so an excluded relationship from
            // an unreachable parent keeps the flag set.
            link.setReachable(false);
            if(_visibleLinkType == 3) {
                link.setVisible(false);
            }
        }
        else if(rel.getType().equals(APPLICATION_RELATIONSHIP)){
            link.setPen(JGoPen.make(1,2,Color.BLUE));
            if (_visibleLinkType == 0)
                link.setVisible(false);
        }
        else if(rel.getType().equals(REFERENTIAL_INTEGRITY)) {
            link.setPen(JGoPen.make(65535,1, Color.black));
            if (_visibleLinkType == 1)
            link.setVisible(false);
        }
        link.setRelationship(rel);
        link.setSelectable(true);
        link.setRelinkable(false);
        link.setDraggable(false);
        
        // showHideJgoObj sets visibility on the link and both nodes in every case, so its result
        // overrides the visibility chosen in the branches above.
        showHideJgoObj(_visibleLinkType,link);
        showHideJgoObj(_visibleLinkType,pNode);
        showHideJgoObj(_visibleLinkType,dNode);
        // Links are added at the head of the object list and nodes at the tail, which keeps links
        // behind nodes in JGo's drawing order.
        addObjectAtHead(link);
    }

    private void buildNodes(List recordList, String drvTableName)
	{
		Iterator iter = recordList.iterator();
    	while (iter.hasNext()){			
    		RDBMetaRecord rec = (RDBMetaRecord)iter.next();
    		RelationshipData rd = new RelationshipData();
    		String schemaQualifiedName = rec.getSchemaQualifiedName();
    		rd.setName(schemaQualifiedName);
            
            // Status lookups use the schema-qualified name, so the map must be keyed the same way,
            // as RelationshipHelper.pruneRelationshipStructure does.
            rd.setReachable(this._tableStatusMap.getReachable(schemaQualifiedName));
            rd.setExcluded(this._tableStatusMap.isExcluded(schemaQualifiedName));

    		if(schemaQualifiedName.equals(drvTableName)){
    			rd.setbDrivingTable(true);
    		}	
    		// getDefaultLocation advances the shared point on each call: with the default (80,80)
    		// the first node starts at (90,90), the second at (100,100), and so on.
    		RelationshipNode rNode = new RelationshipNode(rd,getDefaultLocation());
    		if(nodeTable==null){
    			nodeTable = rNode;
    		}
    		addObjectAtTail(rNode);
    		nodeMap.put(rd.getName(), rNode);
            
            if(_visibleLinkType == 3 && !rd.isReachable()){
                rNode.setVisible(false);
            }
            else{
                rNode.setVisible(true);    
            }
    	}
	}

    /**
     * Suspending updates while the layered layout moves every node avoids an update notification
     * for each individual move.
     */
    public void performAutoLayout(){
    	setSuspendUpdates(true);
        JGoLayeredDigraphAutoLayout lau = new JGoLayeredDigraphAutoLayout(this);
        lau.performLayout();
        setSuspendUpdates(false);
    }

    public void autoLayoutNodes()
    {
        // layoutNodes runs first, so the record list must not have been empty or nodeTable is
        // null.
        layoutNodes();
    	setSuspendUpdates(true);
        JGoLayeredDigraphAutoLayout lau = new JGoLayeredDigraphAutoLayout(this);
        lau.performLayout();
        setSuspendUpdates(false);
    }

   public void layoutNodes()
    {
    	setSuspendUpdates(true);

        rectTable.setLocation(100, 100);
        rectTable.setSize(nodeTable.getBoundingRect().getSize());
        nodeTable.setSpotLocation(0, rectTable.x, rectTable.y);

		// The loop stops at the first RelationshipNode, which is nodeTable because nodes are
		// appended at the tail in build order after the head-inserted links; only that node is
		// placed at (100,100) and the others keep their positions.
		JGoListPosition pos = getFirstObjectPos();
        while (pos != null)
        {
            JGoObject obj = getObjectAtPos(pos);
            if (!(obj instanceof RelationshipNode)){
                pos = getNextObjectPosAtTop(pos);
                continue;
            }
            RelationshipNode node = (RelationshipNode)obj;
            node.setSpotLocation(0,rectTable.x, rectTable.y);
            
            rectTable.x = rectTable.x + 50;
            rectTable.y = rectTable.y + 50;
            break;
        }
    	setSuspendUpdates(false);
    }
    
    public void showHideLinks(int showLink){
        // Storing the mode means links added later by addLink use it too; the loop then visits
        // only top-level objects.
        _visibleLinkType = showLink;
        for (JGoListPosition pos = getFirstObjectPos(); pos != null; pos = getNextObjectPosAtTop(pos))
        {
            JGoObject obj = getObjectAtPos(pos);
            showHideJgoObj(showLink, obj);
        }
    }
    
    private void showHideJgoObj(int showLink, JGoObject obj){
        if(obj instanceof RelationshipLink)
        {
            RelationshipLink link = (RelationshipLink)obj;
            // In mode 3 a link is hidden if its relationship is excluded, addLink marked it
            // unreachable, or either end node's table is excluded; otherwise mode 1 hides
            // referential-integrity links, and every remaining case shows the link.
            if(showLink == 3 &&
            	(link.getRelationship().isExcluded() || 
            	    !link.isReachable() || 
            	    ((RelationshipData)link.getToNode().getObject()).isExcluded() ||
					((RelationshipData)link.getFromNode().getObject()).isExcluded()))
            {
                link.setVisible(false);
            }
            else if(link.getRelationship().getType().equals(REFERENTIAL_INTEGRITY) && showLink == 1){
                link.setVisible(false);
            }
            
            else{
                link.setVisible(true);
            }
        }
        else if(obj instanceof RelationshipNode)
        {
            RelationshipNode rNode = (RelationshipNode)obj;
        
            if(showLink == 3){
                RelationshipData rsd = (RelationshipData)rNode.getObject(); 
            	// In mode 3 a node stays visible only if its table is both reachable and not
            	// excluded.
            	boolean status = rsd.isReachable() && !rsd.isExcluded();
                rNode.setVisible(status);
            }
            else{
                rNode.setVisible(true);
            }
        }
    }
    
    public Point getDefaultLocation()
    {
        // Returns the field object itself, not a copy; a null location set through
        // setDefaultLocation is returned unchanged.
        if(this.defaultLocation != null)
        {
            defaultLocation.x +=10;
            defaultLocation.y +=10;
        }
        return this.defaultLocation;
    }
    

    
    public void setDefaultLocation(Point loc)
    {
        this.defaultLocation = loc;
    }
    
    /**
     * The document is registered as its own listener in the constructor, but events are ignored
     * here.
     */
    public void documentChanged(JGoDocumentEvent event)
    {
        
    }
}
