package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.Container;

/**
 * <p>
 * Title: PanelGroup
 * </p>
 * <p>
 * Description: This interface is implemented by all classes that manage a group of client panels. Panel
 * groups are used to manage a related and ordered series of panels (typically a wizard).
 * </p>
 */
public interface PanelGroup
{
   /**
    * Sets the navigation buttons for the panel group.
    * 
    * @param navCtl The navigation control object.
    */
   void setNavigationControl(NavigationControl navCtl);

   /**
    * Gets the navigation buttons for the panel group.
    * 
    * @return The navigation control object.
    */
   NavigationControl getNavigationControl();

   /**
    * Shows the next progressive panel.
    * 
    * @param client The client (panel) requesting the panel switch.
    */
   boolean showNextPanel(Container client);

   /**
    * Shows the back progressive panel.
    * 
    * @param client The client (panel) requesting the panel switch.
    */
   boolean showBackPanel(Container client);

   /**
    * Handles the More button providing the client doesn't handle the action itself.
    * 
    * @param client The client (panel) requesting the action.
    */
   boolean doMore(Container client);

   /**
    * Handles the Finish button providing the client doesn't handle the action itself.
    * 
    * @param client The client (panel) requesting the action.
    */
   boolean doFinish(Container client);

   /**
    * Handles the Cancel button providing the client doesn't handle the action itself.
    * 
    * @param client The client (panel) requesting the action.
    */
   boolean doCancel(Container client);

   /**
    * Processes clicking the Window close button.
    * 
    * @param client The client (panel) requesting the action.
    * 
    * @return false if the window cannot be closed otherwise true.
    */
   boolean processWindowClose(Container client);

}
