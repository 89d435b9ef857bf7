/*
 * Draws one panel group as a JGo area: a rounded yellow box holding the group title, with a port
 * on each side for links. The constructor stores the ProgressGroupData as user object and builds
 * two copies of the title, one single-line and one with a line break per word. It adds the box,
 * the wrapped title and the ports as children, and builds a ProgressPanelData for every panel when
 * the group shows its panels; getPanels exposes that list. layoutChildren sizes the box around the
 * title and any ProgressPanelNode children, and runs again on every geometry change. Adding a
 * ProgressPanelNode child while the wrapped title is shown swaps in the single-line title.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.nwoods.jgo.JGoArea;
import com.nwoods.jgo.JGoBrush;
import com.nwoods.jgo.JGoDrawable;
import com.nwoods.jgo.JGoListPosition;
import com.nwoods.jgo.JGoObject;
import com.nwoods.jgo.JGoPen;
import com.nwoods.jgo.JGoPort;
import com.nwoods.jgo.JGoRoundRect;
import com.nwoods.jgo.JGoText;
import com.nwoods.jgo.JGoView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

public class ProgressGroupNode extends JGoArea
{
	/**
	 * Single-line title; takes the wrapped title's place once a panel node is added as a child.
	 */
	private JGoText nodeName = null;
	/**
	 * Title with each space turned into a line break; this is the copy added as a child at
	 * construction.
	 */
	private JGoText nodeNameWrapped = null;
	
	private JGoDrawable nodeBox = null;
	private JGoPort nodeLeftPort = null;
	private JGoPort nodeRightPort = null;
	
	/**
	 * Only ever holds a ProgressGroupData, because setUserObject ignores other types, so
	 * getProgressGroupData is non-null after construction.
	 */
	private Object userObject = null;
	
	/**
	 * One ProgressPanelData per panel, rebuilt by initialize; it holds data objects, not nodes.
	 */
	private ArrayList panelList = new ArrayList();
	
	/**
	 * Private so that every instance is built with its group data.
	 */
	private ProgressGroupNode() {super();}
	
	public ProgressGroupNode(ProgressGroupData progressGroupData)
	{
		this();
		
		if (progressGroupData == null)
			throw new IllegalArgumentException("ProgressGroupData object MUST be supplied.");

		initialize(progressGroupData);
	}
	
	private void initialize(ProgressGroupData progressGroupData)
	{
		setDraggable(false);
		setGrabChildSelection(true);
		setResizable(false);
		setSelectable(false);

		// Must come before buildJGoText, which reads colour and selection through
		// getProgressGroupData and would get null before this call.
		setUserObject(progressGroupData);
		
		nodeName = buildJGoText(progressGroupData.getTitle());
		nodeNameWrapped = buildJGoText(getWrappedText(progressGroupData.getTitle()));
		
		nodeBox = new JGoRoundRect(new Dimension(15,15));
		nodeBox.setSelectable(false);
		nodeBox.setPen(JGoPen.black);
		nodeBox.setBrush(JGoBrush.makeStockBrush(new Color(255,255,196)));

		nodeLeftPort = new JGoPort();
		nodeLeftPort.setStyle(0);
		nodeLeftPort.setToSpot(8);
		nodeLeftPort.setFromSpot(8);

		nodeRightPort = new JGoPort();
		nodeRightPort.setStyle(0);
		nodeRightPort.setToSpot(4);
		nodeRightPort.setFromSpot(4);
		
		// The box goes at the head so it is painted first, under the title and ports.
		addObjectAtHead(nodeBox);
		addObjectAtTail(nodeNameWrapped);
		addObjectAtTail(nodeLeftPort);
		addObjectAtTail(nodeRightPort);

		panelList.clear();
		// Panels get data only when the group shows them, and the nearest visible group supplies
		// their text colour. Example: 3 panels with selected index 1 yield three entries with only
		// the second marked selected; an index outside 0..2 marks none.
		if (progressGroupData.arePanelsVisible())
		{
			int selectedIndex = progressGroupData.getSelectedPanelIndex();
			int panelCount = progressGroupData.getPanelCount();	
			
			for (int x = 0; x < panelCount; x++)
			{
				ProgressPanelData panelData = new ProgressPanelData(progressGroupData, getVisibleParent(progressGroupData), x);
				panelData.setSelected(x == selectedIndex);
				panelList.add(panelData);
			}
		}
		
		layoutChildren();
	}
	
	private JGoText buildJGoText(String text)
	{
		// Null text becomes an empty label; colour follows the group's foreground, and the text is
		// bold while the group is selected.
		JGoText result = new JGoText(text == null ? "" : text);
			result.setAlignment(1);
			result.setFontSize(12);
			result.setTextColor(getProgressGroupData().getForeground());
			result.setBold(getProgressGroupData().isSelected());
			result.setSelectable(false);
			result.setEditable(false);
			result.setTransparent(true);
			result.setMultiline(true);
			result.setAutoResize(true);
		return result;
	}
	
	private String getWrappedText(String name)
	{
		if (name == null)
			return "";

		// A title with no line break gets one for each space, so "Load Data" becomes "Load" over
		// "Data"; a title that already holds a break is kept as it is.
		if (name.indexOf("\n") < 0)
			return name.replaceAll(" ", "\n");
		
		return name;
	}
	
	private ProgressGroupData getVisibleParent(ProgressGroupData progressGroupData)
	{
		ProgressGroupData parent = progressGroupData;
		// Walks up from the group itself to the nearest visible group and returns null when none
		// is visible; ProgressPanelData then falls back to the direct parent.
		while (parent != null && !parent.isVisible())
			parent = parent.getParent();
		
		return parent;
	}
	
	public JGoListPosition addObjectAtTail(JGoObject obj)
	{
		JGoListPosition pos = super.addObjectAtTail(obj);
		// When a panel node is added while the wrapped title is the one shown, the wrapped title
		// is replaced by the single-line title, so the panels sit beside a one-line heading.
		if (obj instanceof ProgressPanelNode && getName() == nodeNameWrapped)
		{
			removeObject(nodeNameWrapped);
			addObjectAtTail(nodeName);
		}
		
		return pos;
	}
	
	public void removeObject(JGoObject obj)
	{
		super.removeObject(obj);
		if (obj instanceof ProgressPanelNode && getName() == nodeNameWrapped)
		{
			removeObject(nodeName);
			addObjectAtTail(nodeNameWrapped);
		}
	}
	
	protected void geometryChange(Rectangle prevRect)
	{
		// Lays out again after every move or resize, so the box, titles and ports stay together.
		super.geometryChange(prevRect);
		layoutChildren();
	}

	private void layoutChildren()
	{
		JGoObject box = getBox();
		if (box != null)
		{
			getLeft();
			getTop();
			getWidth();
			getHeight();

			// The box frames the title and the panel nodes. It is measured from its own corner, not
			// from the area, which already holds the box and the ports, so a new layout keeps its size.
			Rectangle frame = new Rectangle(box.getLeft(), box.getTop(), getName().getWidth(), getName().getHeight());
			for (JGoListPosition pos = getFirstObjectPos(); pos != null; pos = getNextObjectPos(pos))
				if (getObjectAtPos(pos) instanceof ProgressPanelNode)
					frame.add(getObjectAtPos(pos).getBoundingRect());
			// Example: a 40x14 title with the box corner at (10,20) and one panel node at
			// (30,30,15,15) unite to 40x25 at (10,20); padding of 5 and 2 gives a 45x27 box.
			box.setBoundingRect(frame.x, frame.y, frame.width + 5, frame.height + 2);
			// Both titles are placed, whichever is currently a child, so either one is already in
			// position when they are swapped.
			nodeName.setSpotLocation(2, box, 2);
			nodeNameWrapped.setSpotLocation(0, box, 0);
			// The ports are placed against opposite sides of the box, after the box has its final
			// size.
			getLeftPort().setSpotLocation(4, box, 8);
			getRightPort().setSpotLocation(8, box, 4);
		}
	}
	
	public ProgressGroupData getProgressGroupData()
	{
		Object obj = getUserObject();
		if (obj instanceof ProgressGroupData)
			return (ProgressGroupData)obj;
		
		return null;
	}

	public Object getUserObject()
	{
		return userObject;
	}

	public void setUserObject(Object obj)
	{
		if (obj instanceof ProgressGroupData)
			userObject = obj;
	}

	/**
	 * Returns the single-line title when it is a child, otherwise the wrapped one.
	 */
	public JGoText getName()
	{
		JGoListPosition pos = findObject(nodeName);
		if (pos == null)
			pos = findObject(nodeNameWrapped);
		
		return (JGoText)getObjectAtPos(pos);
	}

	public void setName(JGoText nodeName)
	{
		// Replaces the child, then reports the change through update with the matching
		// ProgressWindow code; the other setters follow the same pattern.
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
			
			// A new box is added at the head so it stays beneath the other children.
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

	public Iterator getPanels()
	{
		return panelList.iterator();
	}
	
	public boolean doMouseDblClick(int modifiers, Point dc, Point vc, JGoView view)
	{
		// Selects this group through its data; returning true marks the double click as handled.
		getProgressGroupData().setSelected();
		return true;
	}

	public String getToolTipText()
	{
		return getProgressGroupData().getToolTipText();
	}
}
