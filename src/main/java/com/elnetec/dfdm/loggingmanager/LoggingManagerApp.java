/*
 * Starts the Log Manager. main prepares the Derby log file, installs the system look and feel plus
 * the CW overrides, then constructs LoggingManagerApp. Its constructor creates the frame, fits it
 * to the usable screen area, centers it and shows it.
 */
package com.elnetec.dfdm.loggingmanager;

import com.elnetec.dfdm.uisupport.plaf.CWLookandFeel;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.UIManager;

/**
 * Main Logging Manager application class.
 *
 */
public class LoggingManagerApp {
    LoggingManager loggingManagerFrame;
    /**
     * This is false, so the constructor validates the frame at its preset size instead of packing
     * it to its preferred size.
     */
    boolean packFrame = false;

    /**
     * Constructor for the LoggingManagerApp class
     */
    LoggingManagerApp() {
        loggingManagerFrame = new LoggingManager();
        if (packFrame) {
            loggingManagerFrame.pack();
        }
        else {
            loggingManagerFrame.validate();
        }
        
        Toolkit kit = Toolkit.getDefaultToolkit();
        // Screen insets cover areas such as taskbars, so subtracting them from the full screen
        // size gives the usable area. For example, a 1366x768 screen with a 40-pixel bottom inset
        // leaves 1366x728.
        Insets insets = kit.getScreenInsets(loggingManagerFrame.getGraphicsConfiguration());
        Dimension availableScreenSize = kit.getScreenSize();
        availableScreenSize.height -= (insets.top + insets.bottom);
        availableScreenSize.width -= (insets.left + insets.right);
              
        // Each dimension is clamped separately. A 490x525 frame keeps that size on a 1366x728
        // area, but on an 800x480 area it becomes 490x480.
        loggingManagerFrame.setSize(Math.min(loggingManagerFrame.getWidth(), availableScreenSize.width),
                                    Math.min(loggingManagerFrame.getHeight(), availableScreenSize.height));

        //Center the window
        int w = (availableScreenSize.width - loggingManagerFrame.getWidth()) / 2;
        // Each offset is half of the leftover space. With 1366x728 available and a 490x525 frame,
        // w is 438 and h is 101.
        int h = (availableScreenSize.height - loggingManagerFrame.getHeight()) / 2;
        loggingManagerFrame.setLocation(w, h);
        loggingManagerFrame.setVisible(true);
    }
    
    /**  
     * Main application.
     *
     * @param args  Command line parameters.
     */
    public static void main(String[] args) {
        LogHelper.assureDerbyLogFileSetup("LoggingMngr");
        
        try {
          // If setting the system look and feel fails, the stack trace is printed and startup
          // continues with whatever look and feel is current.
          UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
       }
       catch (Exception ex) {
          ex.printStackTrace();
       }                
       // install CW look and feel overrides
       CWLookandFeel.installCWUIOverrides();

        // The CW overrides are installed before the frame is created, so its components are built
        // with them.
        new LoggingManagerApp();
    }
}
