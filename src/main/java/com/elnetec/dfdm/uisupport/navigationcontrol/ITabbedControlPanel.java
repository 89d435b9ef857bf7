package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * <p>
 * Title: ITabbedControlPanel
 * </p>
 * <p>
 * Description: The interface for client panels placed on a TabbedControl.
 * </p>
 */
public interface ITabbedControlPanel
{
   /**
    * Gets the client panel foreground color.
    * 
    * @return The foreground color.
    */
   Color getForeground();

   /**
    * Gets the client panel icon.
    * 
    * @return The icon image.
    */
   ImageIcon getIcon();

   /**
    * Gets the client panel title
    * 
    * @return The title string.
    */
   String getTitle();

   /**
    * Gets the client panel's tab toolTip text.
    * 
    * @return The tab toolTip text string.
    */
   String getToolTipText();

   /**
    * Requests the client panel to add its menu to the main menu bar.
    * 
    */
   void setMenuBar();

   /**
    * Requests the client panel to add its toolbar to the DFDM Application toolbar.
    * 
    */
   void setToolBar();

   /**
    * Requests the client panel to add its navigation buttons to the navigation control.
    * 
    * @param navCtl
    *           A navigation control object.
    */
   void setNavigationButtons(NavigationControl navCtl);

}
