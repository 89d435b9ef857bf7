package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.Color;

public class ProgressPanelData
{
	ProgressGroupData parent = null;
	ProgressGroupData visibleParent = null;
	int index = -1;
	boolean selected = false;
	
	public ProgressPanelData(ProgressGroupData parent, ProgressGroupData visibleParent, int index)
	{
		super();
		
		if (parent == null)
			throw new IllegalArgumentException("Parent PanelGroup cannot be null.");
		
		if (index < 0)
			throw new IllegalArgumentException("Panel index MUST be zero, or greater.");

		this.parent = parent;
		// Falls back to the direct parent when no visible ancestor exists, so getForeground()
		// always has a group to ask.
		this.visibleParent = visibleParent != null ? visibleParent : parent;
		this.index = index;
	}
	
	public ProgressGroupData getParent()
	{
		return parent;
	}

	public ProgressGroupData getVisibleParent()
	{
		return visibleParent;
	}

	public int getIndex()
	{
		return index;
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
	
	/*
	 *  Get this panel's title.
	 */
	public String getDescription()
	{
		return parent.getPanelDescriptionAt(index);
	}

	/*
	 *  Get this panel's tool tip text.
	 */
	public String getToolTipText()
	{
		return parent.getPanelToolTipTextAt(index);
	}

	/*
	 * 	Get this panel's foreground color (text) from the parent's visible ancestor.  
	 */
	public Color getForeground()
	{
		return visibleParent.getForeground();
	}
	
	/*
	 *  This method sets this panel as the current panel being displayed to the user.
	 */
	public void setSelectedPanel()
	{
		NavigationControl nc = parent.getPanelGroup().getNavigationControl();
		int currentIndex = parent.getSelectedPanelIndex();
		
		int count = getIndex() - currentIndex;
		int navButton = count > 0 ? 1 : 2;
		
		while (count != 0 && getIndex() != currentIndex)
		{
			// Try to fire the correct event.
			int previousIndex = currentIndex;
			nc.fireButtonPressed(navButton);
			
			// Recalculate the remaining number of events that
			// must be fired in order to finish this entire change.
			currentIndex = parent.getSelectedPanelIndex();
			// Stops if a press leaves the index unchanged, so a refused navigation cannot loop
			// forever.
			if (currentIndex == previousIndex)
				break;
			
			if (count > 0)
				count--;
			else count++;
		}
	}
}
