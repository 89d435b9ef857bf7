package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

/**
 * Base for navigation dialogs. Constructors without a title use "" and default to non-modal.
 * updateTitle does nothing, and doHelp ignores its argument and shows the global help.
 */
public abstract class AbstractNavigationDialog
	extends CWDialog
	implements ParentPanelGroup {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor AbstractNavigationDialog.
	 */
	public AbstractNavigationDialog() {
		super();
	}

	/**
	 * Constructor AbstractNavigationDialog.
	 * @param owner
	 */
	public AbstractNavigationDialog(Dialog owner) {
		// Delegates with an empty title and non-modal.
		this(owner, "");
	}

	/**
	 * Constructor AbstractNavigationDialog.
	 * @param owner
	 * @param title
	 */
	public AbstractNavigationDialog(Dialog owner, String title) {
		this(owner, title, false);
	}

	/**
	 * Constructor AbstractNavigationDialog.
	 * @param owner
	 * @param title
	 * @param modal
	 */
	public AbstractNavigationDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	/**
	 * Constructor AbstractNavigationDialog.
	 * @param owner
	 */
	public AbstractNavigationDialog(Frame owner) {
		this(owner, "");
	}

	/**
	 * Constructor AbstractNavigationDialog.
	 * @param owner
	 * @param title
	 */
	public AbstractNavigationDialog(Frame owner, String title) {
		this(owner, title, false);
	}

	/**
	 * Constructor AbstractNavigationDialog.
	 * @param owner
	 * @param title
	 * @param modal
	 */
	public AbstractNavigationDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	/*
	 * @see ParentPanelGroup#updateTitle(Container)
	 */
	public void updateTitle(Container panelGroup) {
		//Do Nothing
	}

	/*
	 * @see ParentPanelGroup#doHelp(Container)
	 */
	public void doHelp(Container panelGroup) {
//		Get the HelpDispatcher instance and tell it to display the help.
		HelpDispatcher.getInstance().showHelp();
	}

}
