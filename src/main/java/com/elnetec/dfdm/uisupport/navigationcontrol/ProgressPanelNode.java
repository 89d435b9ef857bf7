/*
 * Draws one panel of a group as a small JGo area: a 15x15 ellipse under a label showing the
 * panel's 1-based number, with a port on each side. Its ProgressPanelData is the user object. The
 * selection state, read at construction, gives bold text and a cyan fill, otherwise a yellow fill.
 * Double-clicking asks the data to make this panel current, and the tooltip also comes from the
 * data. The setters swap a child part and report the change through update.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.nwoods.jgo.JGoArea;
import com.nwoods.jgo.JGoBrush;
import com.nwoods.jgo.JGoDrawable;
import com.nwoods.jgo.JGoEllipse;
import com.nwoods.jgo.JGoObject;
import com.nwoods.jgo.JGoPen;
import com.nwoods.jgo.JGoPort;
import com.nwoods.jgo.JGoText;
import com.nwoods.jgo.JGoView;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

public class ProgressPanelNode extends JGoArea
{
	private JGoText nodeName = null;
	
	private JGoDrawable nodeBox = null;
	private JGoPort nodeLeftPort = null;
	private JGoPort nodeRightPort = null;
	
	/**
	 * Any object is accepted here; getProgressPanelData returns null unless this holds a
	 * ProgressPanelData.
	 */
	private Object userObject = null;
	
	private ProgressPanelNode() {super();}
	
	public ProgressPanelNode(ProgressPanelData progressPanelData)
	{
		this();
		
		if (progressPanelData == null)
			throw new IllegalArgumentException("ProgressPanelData object MUST be supplied.");

		initialize(progressPanelData);
	}
	
	private void initialize(ProgressPanelData progressPanelData)
	{
		setDraggable(false);
		setGrabChildSelection(true);
		setResizable(false);
		setSelectable(false);

		setUserObject(progressPanelData);
		
		// The label shows the index plus one, so index 0 reads "1".
		nodeName = new JGoText((progressPanelData.getIndex() + 1) + "");
		nodeName.setSelectable(false);
		nodeName.setEditable(false);
		nodeName.setTransparent(true);
		nodeName.setMultiline(false);
		nodeName.setAutoResize(true);
		// Selection is read only once, here and for the fill below; a later change to the data's
		// selected flag does not restyle the node.
		nodeName.setBold(progressPanelData.isSelected());
		nodeName.setAlignment(1);
		nodeName.setFontSize(12);
		
		// Rectangle(15,15) gives width and height at the origin; layoutChildren then moves the
		// ellipse onto the label.
		nodeBox = new JGoEllipse(new Rectangle(15,15));
		nodeBox.setSelectable(false);
		nodeBox.setPen(JGoPen.black);
		nodeBox.setBrush(progressPanelData.isSelected() ? JGoBrush.makeStockBrush(Color.CYAN) : JGoBrush.makeStockBrush(Color.YELLOW));

		nodeLeftPort = new JGoPort();
		nodeLeftPort.setStyle(0);
		nodeLeftPort.setToSpot(8);
		nodeLeftPort.setFromSpot(8);

		nodeRightPort = new JGoPort();
		nodeRightPort.setStyle(0);
		nodeRightPort.setToSpot(4);
		nodeRightPort.setFromSpot(4);

		// Added at the head so the ellipse is painted under the label.
		addObjectAtHead(nodeBox);
		addObjectAtTail(nodeName);
		addObjectAtTail(nodeLeftPort);
		addObjectAtTail(nodeRightPort);
		
		layoutChildren();
	}
	
	public ProgressPanelData getProgressPanelData()
	{
		Object obj = getUserObject();
		if (obj instanceof ProgressPanelData)
			return (ProgressPanelData)obj;
		
		return null;
	}

	public Object getUserObject()
	{
		return userObject;
	}

	public void setUserObject(Object obj)
	{
		userObject = obj;
	}

	public JGoText getName()
	{
		return nodeName;
	}

	public void setName(JGoText nodeName)
	{
		if (this.nodeName != nodeName)
		{
			if (this.nodeName != null)
				removeObject(this.nodeName);
			
			this.nodeName = nodeName;
			
			if (this.nodeName != null)
				addObjectAtTail(this.nodeName);
			
			update(ProgressWindow.NAME_CHANGED, 0, this.nodeName);
		}
	}

	public JGoDrawable getBox()
	{
		return nodeBox;
	}

	public void setBox(JGoDrawable nodeBox)
	{
		if (this.nodeBox != nodeBox)
		{
			if (this.nodeBox != null)
				removeObject(this.nodeBox);
			
			this.nodeBox = nodeBox;
			
			if (this.nodeBox != null)
				addObjectAtHead(this.nodeBox);
			
			update(ProgressWindow.BOX_CHANGED, 0, this.nodeBox);
		}
	}

	public JGoPort getLeftPort()
	{
		return nodeLeftPort;
	}

	public void setLeftPort(JGoPort nodeLeftPort)
	{
		if (this.nodeLeftPort != nodeLeftPort)
		{
			if (this.nodeLeftPort != null)
				removeObject(this.nodeLeftPort);
			
			this.nodeLeftPort = nodeLeftPort;
			
			if (this.nodeLeftPort != null)
				addObjectAtTail(this.nodeLeftPort);
			
			update(ProgressWindow.LEFT_PORT_CHANGED, 0, this.nodeLeftPort);
		}
	}

	public JGoPort getRightPort()
	{
		return nodeRightPort;
	}

	public void setRightPort(JGoPort nodeRightPort)
	{
		if (this.nodeRightPort != nodeRightPort)
		{
			if (this.nodeRightPort != null)
				removeObject(this.nodeRightPort);
			
			this.nodeRightPort = nodeRightPort;
			
			if (this.nodeRightPort != null)
				addObjectAtTail(this.nodeRightPort);
			
			update(ProgressWindow.RIGHT_PORT_CHANGED, 0, this.nodeRightPort);
		}
	}

	/**
	 * The box is placed on the label by a shared spot, then each port against the box, and each
	 * step is skipped when its part is null. Unlike the group node, the box keeps its 15x15 size
	 * instead of growing to fit the label.
	 */
	private void layoutChildren()
	{
		JGoObject obj = getName();
		if (obj != null)
		{
			if (getBox() != null)
				getBox().setSpotLocation(0, obj, 0);
			if (getLeftPort() != null)
				getLeftPort().setSpotLocation(4, getBox(), 8);
			if (getRightPort() != null)
				getRightPort().setSpotLocation(8, getBox(), 4);
		}
	}
	
	public boolean doMouseDblClick(int modifiers, Point dc, Point vc, JGoView view)
	{
		// Steps the navigation until this panel is current; relies on the user object still being
		// a ProgressPanelData.
		getProgressPanelData().setSelectedPanel();
		return true;
	}

	public String getToolTipText()
	{
		return getProgressPanelData().getToolTipText();
	}
}
