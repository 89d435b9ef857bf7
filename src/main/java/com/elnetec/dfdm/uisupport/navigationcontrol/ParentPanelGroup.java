package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.Container;

/**
 * <p>
 * Title: ParentPanelGroup
 * </p>
 * <p>
 * Description: This interface is implemented by all progressive panels. Progressive panels manage a related
 * and ordered series of panels provided by progressive panel groups. Progressive panels are used to manage
 * wizards or other sequential processes contained in tabs.
 * </p>
 */
public interface ParentPanelGroup extends PanelGroup
{
   /**
    * Handles the Help button.
    * 
    * @param client
    *           The client (panel) requesting the action.
    */
   void doHelp(Container client);

   /**
    * Updates (sets) the title of the panel group. This is typically called by a child panel.
    * 
    * @param client
    *           The client (panel) requesting the action.
    */
   void updateTitle(Container client);
}
