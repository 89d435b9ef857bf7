/*
 * Action whose behavior comes from a pluggable ActionListener. Constructors store the name, small
 * icon and tooltip text, actionPerformed forwards to the listener when one is set, and
 * getAcceleratorKey derives a shortcut.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class CWAction extends AbstractAction {
	
	private static final long serialVersionUID = -9174135699710916645L;

	private ActionListener actionListener = null;

	public CWAction() {
		super();
		init(null, null, null);
	}

	public CWAction(String name) {
		super();
		init(name, null, null);
	}

	public CWAction(String name, ImageIcon smallIcon) {
		super();
		init(name, smallIcon, null);
	}

	public CWAction(String name, ImageIcon smallIcon, String shortDescription) {
		super();
		init(name, smallIcon, shortDescription);
	}

	void init(String name, ImageIcon smallIcon, String shortDescription) {
		super.putValue(AbstractAction.NAME, name);
		super.putValue(AbstractAction.SMALL_ICON, smallIcon);
		super.putValue(AbstractAction.SHORT_DESCRIPTION, shortDescription);
	}

	public ActionListener getActionListener() {
		return actionListener;
	}

	/**
	 * Setting null disables the action, but setting a listener does not re-enable it, so
	 * setEnabled(true) must also be called.
	 */
	public void setActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
		if (actionListener == null) {
			setEnabled(false);
		}
	}

	public void actionPerformed(ActionEvent ae) {
		if (actionListener != null) {
			actionListener.actionPerformed(ae);
		}
	}

	/**
	 * An explicit accelerator wins; otherwise the mnemonic becomes a Ctrl shortcut on key press
	 * (mnemonic VK_S gives Ctrl+S). With neither set, the result is null.
	 */
	public KeyStroke getAcceleratorKey() {
		if (getValue(AbstractAction.ACCELERATOR_KEY) != null) {
			return (KeyStroke) getValue(AbstractAction.ACCELERATOR_KEY);
		} else if (getValue(AbstractAction.MNEMONIC_KEY) != null) {
			return KeyStroke.getKeyStroke(((Integer) getValue(AbstractAction.MNEMONIC_KEY)).intValue(),
					InputEvent.CTRL_MASK, false);
		} else {
			return null;
		}
	}
}
