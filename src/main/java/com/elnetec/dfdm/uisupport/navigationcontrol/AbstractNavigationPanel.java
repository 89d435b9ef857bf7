package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Container;

import javax.swing.JPanel;

/**
 * Base JPanel for navigation panels; shows the help on request and leaves
 * the title unchanged.
 */
public abstract class AbstractNavigationPanel extends JPanel implements ParentPanelGroup{

	/**
	 * Does nothing, so the panel keeps whatever title it already has.
	 */
	public void updateTitle(Container panelGroup) {
	}

	/*
	 * @see ParentPanelGroup#doHelp(Container)
	 */
	public void doHelp(Container panelGroup) {
//		Get the HelpDispatcher instance and tell it to display the help.
		HelpDispatcher.getInstance().showHelp();
	}


}
