/*
 * Closes any open menu path in the shared Swing menu selection manager whenever a property change
 * event reaches this listener, and logs the clear at the finest level.
 */
package com.elnetec.dfdm.uisupport.plaf;

import com.elnetec.dfdm.util.log.LogHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

class FocusHandler implements PropertyChangeListener {
    
    private static Logger logger = LogHelper.getRootLogger();
    
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Close any open menu path when the observed property changes.
        MenuSelectionManager msm = MenuSelectionManager.defaultManager();
        MenuElement[] me = msm.getSelectedPath();
        // An empty path means no menu is open, so nothing is cleared and nothing is logged.
        if (me.length > 0) {
            msm.clearSelectedPath();
            logger.log(Level.FINEST, "Clearing menu selected path.");
        }
    }
}
