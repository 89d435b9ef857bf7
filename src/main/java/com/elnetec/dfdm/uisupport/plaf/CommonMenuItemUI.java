package com.elnetec.dfdm.uisupport.plaf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JMenuItem;

/**
 * This interface is meant to provide a common interface to acquire menu item
 * UI information that is used by different L&F sources, so that multiple
 * L&F implementations can share the same component UI implementation.
 */
public interface CommonMenuItemUI
{
	/**
	 * Gets the accelerator text delimiter.
	 * 
	 * @return The accelerator text delimiter.
	 */
	public String getAcceleratorDelimiter();
	
	/**
	 * Gets the accelerator font property.
	 * 
	 * @return The accelerator font property.
	 */
	public Font getAcceleratorFont();
	
	/**
	 * Gets the menu item
	 * 
	 * @return The menu item.
	 */
	public JMenuItem getMenuItem();
	
	/**
	 * Gets the current state of if the mouse pointer is over the menu item.
	 * 
	 * @return TRUE if the mouse pointer is over the menu item or FALSE 
	 * otherwise.
	 */
	public boolean isMouseOver();
	
	/**
	 * Sets the current state of if the mouse pointer is over the menu item.
	 * 
	 * @param p_bMouseOver TRUE if the mouse pointer is over the menu item 
	 * or FALSE otherwise.
	 */
	public void setMouseOver( boolean p_bMouseOver );
	
	/**
	 * Gets the menu item selection foreground color.
	 * 
	 * @return The menu item selection foreground color.
	 */
	public Color getSelectionForeground();
	
	/**
	 * Gets the menu item disabled foreground color.
	 * 
	 * @return The menu item disabled foreground color.
	 */
	public Color getDisabledForeground();
	
	/**
	 * Gets the accelerator foreground color.
	 * 
	 * @return The accelerator foreground color.
	 */
	public Color getAcceleratorForeground();
	
	/**
	 * Gets the accelerator selection foreground color.
	 * 
	 * @return The accelerator selection foreground color.
	 */
	public Color getAcceleratorSelectionForeground();
	
}
