/*
 * A label used as the user object of each ProgressTree node, in one of two forms: a group (no
 * index) or one panel of a group (index set). initialize fixes the text and icon once at
 * construction: the group title or the panel description, in bold when the group is selected or
 * the panel is the current one. setSelectedPanel turns a click into NavigationControl button
 * presses for a panel, or into a group selection.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.uisupport.GIFConstants;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ProgressTreeData extends JLabel
{   
    public static final ImageIcon PANEL_ICON = GIFConstants.getNavigationTreeNode();
    public static final ImageIcon CURRENT_PANEL_ICON = GIFConstants.getNavigationTreeNodeSelected();
    
    /**
     * JLabel draws text starting with "<html>" as HTML, so this prefix makes the rest bold.
     */
    public static final String BOLD = "<html><b>";
      
    private ProgressivePanelGroup panelGroup = null;
    /**
     * Null marks the group form; isPanel, isPanelGroup and getIndex all follow from it.
     */
    private Integer index = null;
    
    public ProgressTreeData(ProgressivePanelGroup group)
    {
        this.panelGroup = group;
        
        initialize();
    }
    
    public ProgressTreeData(ProgressivePanelGroup group, int location)
    {
        this.panelGroup = group;
        this.index = new Integer(location);
        
        initialize();
    }
    
    private void initialize()
    {
        setHorizontalAlignment(SwingConstants.LEFT);
        
        if (isPanelGroup())
        {
            if (panelGroup.isPanelGroupSelected())
                setText(BOLD + panelGroup.getTitle());
            else
                setText(panelGroup.getTitle());
            
            setIcon(panelGroup.getIcon());
        }
        else if (getIndex() == panelGroup.getSelectedPanelIndex())
        {
            setText(BOLD + panelGroup.getPanelDescriptionAt(getIndex()));
            setIcon(CURRENT_PANEL_ICON);
        }
        else
        {
            setText(panelGroup.getPanelDescriptionAt(getIndex()));
            setIcon(PANEL_ICON);
        }
    }
    
    public int getIndex()
    {
    	// -1 for a group.
    	int index = -1;
    	if (this.index != null)
    		index = this.index.intValue();
    	
        return index;
    }
    
    public boolean isPanel()
    {
        boolean isPanel = true;
        if (index == null)
            isPanel = false;   
        
        return isPanel;
    }
    
    public boolean isPanelGroup()
    {
        boolean isPanelGroup = true;
        if (index != null) 
            isPanelGroup = false;
        
        return isPanelGroup;
    }
    
    /*
     *  This method allows the selection of the specified panel by firing navigation
     *  control events.
     */
    public void setSelectedPanel()
    {
        // Fires button 1 when the target lies after the current panel and button 2 when it lies
        // before, one press at a time, reading the index again after each press. Example: current
        // 1 and target 4 give up to three presses of button 1. A press that leaves the index
        // unchanged ends the loop, so a blocked move cannot spin.
        if (!isPanelGroup())
        {
        	NavigationControl nc = panelGroup.getNavigationControl();
            int currentIndex = panelGroup.getSelectedPanelIndex();
            int count = getIndex() - currentIndex;
            int navButton = count > 0 ? 1 : 2;
            
            while (count != 0 && getIndex() != currentIndex)
            {
            	// Try to fire the correct event.
            	int previousIndex = currentIndex;
            	nc.fireButtonPressed(navButton);
            	
            	// Recalculate the remaining number of events that
            	// must be fired in order to finish this entire change.
            	currentIndex = panelGroup.getSelectedPanelIndex();
            	if (currentIndex == previousIndex)
            		break;
            	
                if (count > 0)
                    count--;
                else count++;
            }
        }
        else
        {
        	// A group is selected only when it is not already selected.
        	if (!(panelGroup.isPanelGroupSelected()))
        		panelGroup.setPanelGroupSelected();
        }
    }
}
