/*
 * A non-modal busy dialog shown while a ManagerAPIThread runs a command: it shows a processing
 * icon with status text and a Cancel button. init resolves the owner window and builds one
 * listener. show disables the owner and attaches that listener, so activating the owner pulls this
 * dialog back to the front. dispose undoes both. Cancelling, by the button or by closing the
 * window while the thread runs, calls ManagerAPI.cancelCurrentCommand on a new thread and resets
 * the UI's consecutive command counter.
 */
package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.uisupport.CWCenterableDialog;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.IModalDialogOwnerProvider;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ManagerBusyDialog extends CWCenterableDialog {
	/**
	 * The running state of this thread decides what a window close does, and its UI holds the
	 * counter that gets reset.
	 */
	ManagerAPIThread source = null;
	/**
	 * Window that is disabled while the dialog shows; it can be replaced by the provider's parent
	 * window.
	 */
	Window owner = null;
	/**
	 * Built once in init, so the remove and add calls in show and dispose always act on the same
	 * instance.
	 */
	WindowAdapter parentWindowListener = null;
	JPanel pnlPrimary = new JPanel();
    JLabel lblStatus = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton btnCancel = new JButton();

	public ManagerBusyDialog(ManagerAPIThread source) {
		init(source);
	}
	public ManagerBusyDialog(Frame frame, ManagerAPIThread source) {
		super(frame, "", false);		

		init(source);
	}
	public ManagerBusyDialog(Dialog dialog, ManagerAPIThread source) {
		super(dialog, "", false);

		init(source);
	}
	/**
	 * A CWException from the cancel call is only printed; the dialog is not told that the cancel
	 * failed.
	 */
	class RunnableCancel implements Runnable {
		public void run() {
			try {
				ManagerAPI.cancelCurrentCommand();
			} catch (CWException e) {
				e.printStackTrace();
			}		
		}
	}
	void init(ManagerAPIThread source) {
		this.source = source;
		this.owner = this.getOwner();
		// An owner that provides a parent for modal children is swapped for that parent, so the
		// parent is the window that gets disabled.
		if (this.owner instanceof IModalDialogOwnerProvider) {
			this.owner = ((IModalDialogOwnerProvider) this.owner).getParentForModalChildDialog();
		}
		// Whenever the disabled owner is activated while this dialog is visible, the dialog is
		// re-shown on top of it.
		this.parentWindowListener = new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				if (ManagerBusyDialog.this.isVisible()) {
					ManagerBusyDialog.this.getFocusBack();
				}
			}
		};
		btnCancel.setEnabled(true);
		btnCancel.setVisible(true);
		// A 400x100 label leaves room for the icon with the status text below it.
		lblStatus.setPreferredSize(new Dimension(400, 100));
        lblStatus.setIcon(GIFConstants.getProcessing());
        lblStatus.setVerticalTextPosition(SwingConstants.BOTTOM);
        lblStatus.setHorizontalTextPosition(SwingConstants.CENTER);
		// If jbInit fails, the error is printed and the dialog is still packed or centered as far
		// as possible.
		try {
			jbInit();
		    pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		centerDialog();
	}
	void jbInit() throws Exception {
        pnlPrimary.setLayout(gridBagLayout1);
        btnCancel.setMaximumSize(new Dimension(93, 23));
        btnCancel.setMinimumSize(new Dimension(93, 23));
        btnCancel.setPreferredSize(new Dimension(93, 23));
        btnCancel.setMargin(new Insets(2, 5, 2, 5));
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);
		this.getContentPane().add(pnlPrimary);
		// Row 0 holds the status label, stretched horizontally; row 1 holds the fixed-size Cancel
		// button, centered.
		pnlPrimary.add(lblStatus, new GridBagConstraints(0, 0, 1, 1, .5, .5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        pnlPrimary.add(btnCancel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
	}
	@Override
	protected void processWindowEvent(WindowEvent e) {
		// WINDOW_CLOSING is never passed to super, so DISPOSE_ON_CLOSE does not take effect and
		// the dialog closes only through dispose.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			if (source.isRunning()) {
				// doClick sends the close through the same cancel path as a button press.
				btnCancel.doClick();
			} else {
				resetConsecutiveCounter();
			}
		} else {
			super.processWindowEvent(e);
		}
	}
	void btnCancel_actionPerformed(ActionEvent e) {
		// Cancel on a separate thread
		Thread t = new Thread(new RunnableCancel());
		t.start();
		// The counter is reset as soon as the cancel thread starts, without waiting for the cancel
		// to finish.
		resetConsecutiveCounter();
	}
	// Reset the consecutive command counter of the thread's UI.
	private void resetConsecutiveCounter() {
		BasicUI ui = this.source.getUI();
		// Only a ManagerAPIBasicUI has the counter; any other UI is left unchanged.
		if (ui instanceof ManagerAPIBasicUI) {
			ManagerAPIBasicUI myUI = (ManagerAPIBasicUI) ui;
			myUI.setCtrConsecutiveCommands(0);
		}
	}
	public void setStatus(String str) {
		this.lblStatus.setText(str);
	}
	public void show() {
		if (this.owner != null) {
			this.owner.setEnabled(false);
			this.owner.setFocusableWindowState(false);
			// Removing before adding stops repeated show calls from registering the listener
			// twice.
			this.owner.removeWindowListener(this.parentWindowListener);
			this.owner.addWindowListener(this.parentWindowListener);
		}
		super.show();
	}
	public void dispose() {
		if (this.owner != null) {
			this.owner.setEnabled(true);
			this.owner.setFocusableWindowState(true);
			this.owner.removeWindowListener(this.parentWindowListener);
		}
		super.dispose();
	}
	private void getFocusBack() {
		// Hiding, packing, placing relative to the owner and showing again brings the dialog back
		// in front of the owner.
		super.setVisible(false);
		super.pack();
		super.setLocationRelativeTo(this.owner);
		super.setVisible(true);
	}
}
