package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.Color;
import java.util.Iterator;

import javax.swing.ImageIcon;

/**
 * Extends PanelGroup with what the progress view needs to draw a group: colour, icon, title and
 * tool tip, visibility and selection state, child groups and whether each child is linked, and
 * per-panel descriptions and tool tips addressed by index. ProgressLoader is built from the
 * instance that ProgressWindow.getPanelGroup returns. By its own contract, getTitle may return
 * null.
 */
public interface ProgressivePanelGroup extends PanelGroup
{
	/**
	 * Returns the foreground color of the panel group.
	 *
	 * @return The foreground color.
	 */
	public Color getForeground();

    /**
     * Returns the icon for this panel.
     *
     * @return The icon.
     */
    public ImageIcon getIcon();

	/**
	 * Returns the panel group title.
	 *
	 * @return java.lang.String A non-null message if successful; otherwise null.
	 */
	public String getTitle();

	/**
	 * Returns the tool tip text of this panel.
	 *
	 * @return The tool tip text.
	 */
	public String getToolTipText();
	
	/**
	 * Checks to see if this panels group is visible.
	 * @return True if this panel's group is visible; otherwise, false.
	 */
	public boolean isPanelGroupVisible();

	/**
	 * Checks to see if this panels group is selected.
	 * @return True if this panel's group is selected; otherwise, false.
	 */
	public boolean isPanelGroupSelected();
	
	/**
	 * Sets this panels group to selected.
	 */
	public void setPanelGroupSelected();

	/**
	 * Returns a list of child PanelGroups
	 * @return An iterator of child PanelGroups
	 */
	public Iterator<PanelGroup> getChildren();

	/**
	 * Returns whether or not the given child panel group
	 * is linked to this panel group
	 * @param childPanelGroup The child panel group
	 * @return True if the child panel group is linked; false otherwise
	 */
	public boolean isChildLinked(ProgressivePanelGroup childPanelGroup);

	/**
	 * Returns whether or not any of our associated progressive panels are visible
	 * @return True if any of our associated progressive panels are visible; false otherwise
	 */
	public boolean areProgressivePanelsVisible();

	/**
	 * Returns the count of progressive panels in the panel group
	 * @return The count of progressive panels in the panel group
	 */
	public int getProgressivePanelCount();

	/**
	 * Returns the descriptive name of the panel at the given index within this panel group
	 * @return The descriptive name of the panel
	 */
	public String getPanelDescriptionAt(int i);

	/**
	 * Returns the tool tip text of the panel at the given index within this panel group
	 * @return The tool tip text of the panel
	 */
	public String getPanelToolTipTextAt(int i);

	/**
	 * Returns the index of the selected panel in this panel group
	 * @return The index of the selected panel
	 */
	public int getSelectedPanelIndex();
}
