package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.elnetec.dfdm.uisupport.GIFConstants;
import com.nwoods.jgo.JGoArea;
import com.nwoods.jgo.JGoImage;
import com.nwoods.jgo.JGoObject;
import com.nwoods.jgo.JGoPort;
import com.nwoods.jgo.JGoText;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * 
 * This class defines the RelationshipNode, which is used to depict JGO Nodes in the relationship view.
 * A Node is basically composed of an image (based on the Table type) and a Text name field.
 *
 */
public class RelationshipNode extends JGoArea
{
	/**
	 * Every node is sized from the dependent-table icon height, whatever image it ends up showing.
	 */
	private static final long serialVersionUID = 3439298431410634422L;
	
	// constants used to match correct image to node type
	static final ImageIcon imgDrvTable = GIFConstants.getDrivingTableLarge();
	static final ImageIcon imgDepTable = GIFConstants.getDependentTableLarge();
	static final ImageIcon imgUnReachableTable = GIFConstants.getDependentTabledisabledLarge();
	static final ImageIcon imgExcludedDeptTblDisabled = GIFConstants.getDependentTableExcludeddisabledLarge();
	static final ImageIcon imgExcludedDependentTable = GIFConstants.getDependentTableExcludedLarge();

	private JGoText nodeTableName = null;
	private JGoImage nodeImgTable = null;
	
	private Object mapObject = null;
	
	protected Vector nodeBottomPorts = new Vector();
	protected Vector nodeTopPorts = new Vector();
	protected int numPorts = 0;
	protected boolean horizontal = true;
	
	protected Color bkColor = new Color(212,230,255);
	
	/**
	 * Worked example: with a 33-pixel icon, myStdSize/2*2 in initialize gives 32 by 33, because
	 * integer division drops the odd pixel.
	 */
	static int myStdSize =  imgDepTable.getIconHeight();
	/**
	 * default constructor
	 *
	 */
	public RelationshipNode()
	{
	}
	
	/**
	 * 
	 * @param rsd
	 * @param loc
	 */
	public RelationshipNode(RelationshipData rsd, Point loc)
	{
		// Runs initialize, so callers get a node already built, labelled and laid out.
		this();
		initialize(rsd, loc);
	}
	
	/**
	 * This method initializes the attributes required for the Node display.
	 * Specifically - create the imageicon spot and the text name spots.
	 * 
	 * @param rsd
	 * @param loc
	 */
	public void initialize(RelationshipData rsd, Point loc)
	{
		setSize(myStdSize/2 *2 , myStdSize);
		setDraggable(true);
		setGrabChildSelection(true);
		setResizable(false);
		setObject(rsd);
		
		// setObject must run before this line, because buildImage is what creates nodeImgTable.
		nodeImgTable.setVisible(true);
		nodeImgTable.setSpotLocation(0, loc);
		
		// The label shows the table name, sits on the node's colour, and cannot be selected or
		// edited, so clicks go to the node.
		nodeTableName = new JGoText(rsd.getName());
		nodeTableName.setSelectable(false);
		nodeTableName.setEditable(false);
		nodeTableName.setAlignment(1);
		nodeTableName.setTransparent(false);
		nodeTableName.setBetterPainting(true);
		
		nodeTableName.setBkColor(bkColor);
		nodeTableName.setSelectBackground(true);
		
		if (nodeTableName != null) 
			addObjectAtTail(nodeTableName);
		
		addObjectAtTail(nodeImgTable);

		// Runs after both children are added, so the label is placed under the image's final
		// position.
		layoutChildren();
	}
	
	/**
	 * Utility method to place the name text relative to the image
	 *
	 */
	private void layoutChildren() 
	{
		JGoObject o = getImage();
		if (o != null)
		{
			o.getSpotLocation(0);
			
			if (getName() != null)
				getName().setSpotLocation(TopCenter, o, BottomCenter);
		}
	}
	
	/**
	 * 	This method is used to set a particular object to the node image.
	 * 
	 * @param obj
	 */
	public void setObject(Object obj)
	{
		// Anything that is not RelationshipData is ignored and leaves the current object and image
		// as they are.
		if(obj instanceof RelationshipData)
		{
			this.mapObject = obj;
			buildImage(getRelationshipData());
		}
	}
	
	public RelationshipData getRelationshipData()
	{
		Object obj = getObject();
		if(obj instanceof RelationshipData)
		{
			return (RelationshipData)obj;
		}
		return null;
	}

	public Object getObject()
	{
		return mapObject;
	}
	/**
	 * This method adds the correct image based on the RelationshipData state
	 * @param rsd
	 */
	private void buildImage(RelationshipData rsd)
	{
		// Reachability is checked first, so an unreachable driving table still gets a disabled
		// image. A reachable table that is neither driving nor dependent gets no new image.
		if (rsd != null) 
		{
			if(!rsd.isReachable())
			{
				if(rsd.isExcluded())
				{
					setImage(imgExcludedDeptTblDisabled);
				}
				else
				{
					setImage(imgUnReachableTable);					
				}
			}
			else if(rsd.isDrivingTable())
				setImage(imgDrvTable);
			else if(rsd.isDependentTable())
			{
				if(rsd.isExcluded())
					setImage(imgExcludedDependentTable);
				else
					setImage(imgDepTable);
			}
		}
	}

	/**
	 * 
	 * @param image
	 */
	public void setImage(ImageIcon image) 
	{
		// A new JGoImage is built on each call, bounded at the image's natural pixel size. It is
		// not selectable, so a hit on it selects the node.
		JGoImage i = new JGoImage();
		i.loadImage(image.getImage(),true);
		Rectangle bounds = new Rectangle(i.getImage().getWidth(i), i.getImage().getHeight(i));
		i.setBoundingRect(bounds);	
		i.setSelectable(false);
		setImage(i);		
	}

	/**
	 * Set the image to be this JGoImage.  This method adds the image to the node
	 * if it's not already a part of the node.  It also removes the old image
	 */
	public void setImage(JGoImage nodeImage) 
	{
		// Passing the current image does nothing. Passing null removes the old image and leaves
		// the node without one.
		if (nodeImgTable != nodeImage) 
		{
			if (nodeImgTable != null) 
				removeObject(nodeImgTable);
			
			nodeImgTable = nodeImage;
			if (nodeImgTable != null) 
			    addObjectAtTail(nodeImgTable);
		}
	}

	/**
	 * Add a new from-port to the node
	 */
	public RelationshipPort getNextFromPort() 
	{
		// A new zero-size port is added on each call and never reused. Its bottom sits on the top
		// edge of the image.
		RelationshipPort p = new RelationshipPort();
		p.myImage = nodeImgTable;
		p.setSize(0,0);
		nodeBottomPorts.add(p);
		
		addObjectAtTail(p);
		p.setSpotLocation(BottomCenter, nodeImgTable, TopCenter);
		
		return p;
	}

	/**
	 * Add a new to-port to the node
	 */
	public RelationshipPort getNextToPort()
	{
		// A new 20 by 30 port is added on each call. It hangs from the bottom edge of the image.
		RelationshipPort p = new RelationshipPort();
		p.myImage = nodeImgTable;
		p.setSize(20,30);
		nodeTopPorts.add(p);
		
		addObjectAtTail(p);
		p.setSpotLocation(TopCenter, nodeImgTable, BottomCenter);

		return p;
	}

	/**
	 * 
	 * @return the current port number, then advances it
	 */
	public int getAvailablePortNum() 
	{
		// Post-increment: the first call returns 0, the next 1, and so on.
		return numPorts++;
	}

	public JGoText getName() 
	{
		return nodeTableName;
	}

	public JGoImage getImage()
	{
		return nodeImgTable;
	}
	
	/**
	 * This method is called to set the port location for any self loop Link
	 * @param fromPort
	 */
	public void setSelfLoopPortSpotLocation(JGoPort fromPort)
	{
		// The loop port is 8 by 8 and sits against the image's left edge. Links leave it and enter
		// it on its left side.
		fromPort.setSize(8,8);
		fromPort.setToSpot(LeftCenter);
		fromPort.setFromSpot(LeftCenter);
		fromPort.setStyle(3);
		fromPort.setSpotLocation(RightCenter, nodeImgTable, LeftCenter);
	}
	
	/**
	 * Tooltip for the relationship node
	 */
	public String getToolTipText()
	{
		// Returns null when the node holds no RelationshipData.
		if (getRelationshipData() != null)
			return getRelationshipData().getToolTipText();
		else
			return null;
	}
}
