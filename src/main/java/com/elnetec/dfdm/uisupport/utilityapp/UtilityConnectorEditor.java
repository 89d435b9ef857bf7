/*
 * Shows a modal connection-template editor that builds on ConnectorEditor for a standalone utility
 * application. The constructor hands the connection objects to the superclass, keeps the parent
 * frame and the exit-on-close choice, applies a custom title if one is given, and uses the default
 * connection icon when no icon is passed, before initialize sets up the window. When exit-on-close
 * is on, closing the window ends the JVM, and hiding the dialog disposes the parent frame. The
 * navigation control is cut down to one Cancel button labelled "Exit".
 */
package com.elnetec.dfdm.uisupport.utilityapp;

import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.originaldataconnector.ConnectorEditor;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class UtilityConnectorEditor extends ConnectorEditor {

	private static final long serialVersionUID = 818414449812659743L;
	private static final String DEFAULT_EDITOR_TITLE = "Connection Template Editor";

	private String customEditorTitle = null;

	private boolean sysExitOnClose = false;
	private Frame parent = null;

	public UtilityConnectorEditor(Frame frame, Connection conn, AbstractListenerManager lm, IsolatedConnection isolatedConnection,
			IMasterModel masterModel, boolean systemExitOnClose, String pcustomEditorTitle, Image iconImage) {
		super(frame, conn, lm, isolatedConnection, masterModel);

		parent = frame;
		sysExitOnClose = systemExitOnClose;

		// A null or empty title leaves the superclass title in place; getBaseTitle later falls
		// back to DEFAULT_EDITOR_TITLE.
		if (pcustomEditorTitle != null && pcustomEditorTitle.length() > 0) {
			customEditorTitle = pcustomEditorTitle;
			this.setTitle(customEditorTitle);
		}

		if (iconImage == null) {
			// Let's get the default connection editor icon.
			iconImage = GIFConstants.getConnection().getImage();
		}

		initialize(iconImage);

	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize(Image iconImage) {
		// Sets the window to dispose on close, makes it modal, applies the icon and sets a 700 by
		// 490 minimum size.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setModal(true);
		this.setIconImage(iconImage);
		this.setMinimumSize(new Dimension(700, 490));

		// The listener is added only in exit-on-close mode, and System.exit(0) then ends the whole
		// application when the user closes the window.
		if (sysExitOnClose) {
			this.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					System.exit(0);
				}
			});
		}
	}
	
	
	/**
	 * Showing the dialog does nothing extra; hiding it in exit-on-close mode also disposes the
	 * parent frame passed to the constructor.
	 */
	public void setVisible(boolean b)
	{
		super.setVisible(b);
		if (b == false)
			if (sysExitOnClose)
				parent.dispose();
	}

	/**
	 * The Cancel button is made visible after showNavigationButtons(false) runs, so it stays shown
	 * and is relabelled "Exit" no matter what that call hid.
	 */
	@Override
	public void setNavigationControl(NavigationControl nc) {
		super.setNavigationControl(nc);
		showNavigationButtons(false);
		navControl.setButtonVisible(NavigationControl.CANCEL_BUTTON, true);
		navControl.setButtonText(NavigationControl.CANCEL_BUTTON, "Exit");
	}

	@Override
	public String getBaseTitle() {
		// On the first call without a custom title, the default is stored into customEditorTitle,
		// so every call returns a non-empty title.
		if (customEditorTitle == null || customEditorTitle.isEmpty()) {
			customEditorTitle = DEFAULT_EDITOR_TITLE;
		}
		return customEditorTitle;
	}

	@Override
	public int getDataConnectorMode() {
		return 18;
	}
}
