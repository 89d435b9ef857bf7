/*
 * Shows a busy dialog while manager API commands run and disables the navigation window in the
 * meantime. A command start arms a one-shot 500 ms start timer, and the dialog appears only if
 * that timer fires. A command stop outside multiple-command mode arms a 100 ms stop timer, which
 * closes the dialog, re-enables the window and clears both timers. A start within that 100 ms
 * cancels the stop timer, so back-to-back commands share one dialog. Repeated starts of the same
 * command ID are counted into the status text.
 */
package com.elnetec.dfdm.managerapi;

import com.elnetec.dfdm.uisupport.IModalDialogOwnerProvider;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Timer;

public class ManagerAPIBasicUI
	extends BasicUIAdapter
{
	private static final String THIS_CLASS_NAME = ManagerAPIBasicUI.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	private static ManagerAPIBasicUI ui = null;
	/**
	 * Created when the start timer fires; endDialog queues its disposal but leaves the reference
	 * set.
	 */
	private ManagerBusyDialog dialog = null;
	/**
	 * Non-null from beginStartTimer until endStartTimer; while set, further starts only refresh
	 * the status text instead of arming another timer.
	 */
	private Timer startTimer = null;
	private Timer stopTimer = null;
	/**
	 * ID of the most recently started command, -1 before the first start.
	 */
	private int lastCommand = -1;
	/**
	 * Run length of identical consecutive command IDs: starts with IDs 7, 7, 7, 9 give 1, 2, 3,
	 * then 1.
	 */
	private int ctrConsecutiveCommands = -1;
	/**
	 * Window disabled by beginStartTimer and re-enabled by endDialog.
	 */
	private Window parent = null;
	
	private ManagerAPIBasicUI() { super(); }
	
	public static ManagerAPIBasicUI instance() { 
		if (ui == null) {
			ui = new ManagerAPIBasicUI();
		}
		return(ui); 
	}
	
	/**
	 * Uses the current navigation control's window, redirected through IModalDialogOwnerProvider
	 * when that window names another owner; null when there is no navigation control.
	 */
	private Window getParent() {
		Window win = null;
		NavigationControl navControl = NavigationControl.getCurrentInstance();
	
		if (navControl != null) {
			win = navControl.getWindowInstance();
			if (win instanceof IModalDialogOwnerProvider) {
				win = ((IModalDialogOwnerProvider)win).getParentForModalChildDialog();
			}
		}
		return(win);
	}


	/**
	 * Cancels both timers, then runs the normal stop path, which arms a fresh stop timer unless
	 * multiple-command mode is on.
	 */
	public void apiThreadStop(final ManagerAPIThread apiThread) {
		endAllTimers();
		apiCommandStop(apiThread);
	}

	public void apiCommandStart(final ManagerAPIThread apiThread) {
		if (_javaLogger.isLoggable(Level.CONFIG)){
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void apiCommandStart(ManagerAPIThread apiThread)", "Command started ... " + apiThread.getTargetName());
		}
		// Cancelling a pending close keeps the previous command's dialog open for this one.
		endStopTimer();
		int count;
		int thisCommand = apiThread.getTarget().getID();
		// The counter grows only while the same ID repeats; any other ID resets it to 1.
		if (lastCommand == thisCommand) {
			count = ctrConsecutiveCommands;
			count++;
		} else {
			count = 1;
		}
		ctrConsecutiveCommands = count;
		lastCommand = thisCommand;
		if (startTimer == null) {
			beginStartTimer(apiThread);
		} else {
			// The dialog is still null if the 500 ms has not elapsed; startDialog then builds the
			// current text itself when the timer fires.
			if (dialog != null) {
				dialog.setStatus(buildStatusMessage(apiThread));
			}
		}
	}

	public void apiCommandStop(final ManagerAPIThread apiThread) {
		if (_javaLogger.isLoggable(Level.CONFIG)){
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void apiCommandStop(ManagerAPIThread apiThread)", "Command stopped ... " + apiThread.getTargetName());
		}
		// In multiple-command mode the dialog stays open until apiMultipleCommandModeOff closes
		// it.
		if (! ManagerAPI.isMultipleCommandMode()) {
			beginStopTimer(apiThread);
		}
	}

	public void apiMultipleCommandModeOn() {
		if (_javaLogger.isLoggable(Level.CONFIG)){
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void apiMultipleCommandModeOn()", "MutlipleCommandMode turned on");
		}
	}
	
	/**
	 * Closes the dialog and cancels both timers at once, without the 100 ms grace.
	 */
	public void apiMultipleCommandModeOff() {
		endDialog();
		endAllTimers();
		if (_javaLogger.isLoggable(Level.CONFIG)){
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void apiMultipleCommandModeOff()", "MutlipleCommandMode turned off");
		}
	}

	
	/**
	 * The parent is disabled at once so input is blocked, but the dialog only appears after 500
	 * ms, so short commands never show it.
	 */
	private void beginStartTimer(final ManagerAPIThread apiThread) {
		endStartTimer();
		parent = getParent();
		if (parent != null) {
			if (_javaLogger.isLoggable(Level.CONFIG)){
				_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void beginStartTimer", parent.getName() + " disabled");
			}
			parent.setEnabled(false);
		}
		final ManagerAPIThread myThread = apiThread;
		startTimer = new Timer(500,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (_javaLogger.isLoggable(Level.CONFIG)){
						_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void beginStartTimer(ManagerAPIThread apiThread)", "Start timer in progress...");
					}
					startDialog(myThread);
				}
			});
		startTimer.setRepeats(false);
		startTimer.start();
		if (_javaLogger.isLoggable(Level.CONFIG)){
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void beginStartTimer(ManagerAPIThread apiThread)", "Start timer started");
		}
	}
	
	/**
	 * A 100 ms grace period lets a following apiCommandStart cancel the close.
	 */
	private void beginStopTimer(final ManagerAPIThread apiThread) {
		endStopTimer();
		stopTimer = new Timer(100,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (_javaLogger.isLoggable(Level.CONFIG)){
						_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void beginStopTimer(ManagerAPIThread apiThread)", "Stop timer in progress...");
					}
					endDialog();
					// Clearing startTimer here makes the next start arm a new timer rather than
					// only updating a dialog that is gone.
					endAllTimers();
				}
			});
		stopTimer.setRepeats(false);
		stopTimer.start();
		if (_javaLogger.isLoggable(Level.CONFIG)){
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void beginStopTimer(ManagerAPIThread apiThread)", "Stop timer started");
		}
	}
	
	private void endAllTimers() {
		endStartTimer();
		endStopTimer();
	}
	
	private void endStartTimer() {
		if (startTimer != null) {
			startTimer.stop();
			startTimer = null;
			if (_javaLogger.isLoggable(Level.CONFIG)){
				_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void endStartTimer()", "Start timer ended");
			}
		}
	}

	private void endStopTimer() {
		if (stopTimer != null) {
			stopTimer.stop();
			stopTimer = null;
			if (_javaLogger.isLoggable(Level.CONFIG)){
				_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void endStopTimer()", "Stop timer ended");
			}
		}
	}
	
	/**
	 * Chooses the constructor overload by the parent's type, so the dialog is owned by the
	 * disabled window when one exists.
	 */
	private void startDialog(ManagerAPIThread apiThread) {
		// create dialog owned by the navigation window, or unowned if there is none
		if (parent instanceof Frame) {
			dialog = new ManagerBusyDialog((Frame)parent, apiThread);
		} else if (parent instanceof Dialog){
			dialog = new ManagerBusyDialog((Dialog)parent, apiThread);
		} else {
			dialog = new ManagerBusyDialog(apiThread);
		}
		if (_javaLogger.isLoggable(Level.CONFIG)){
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void startDialog", "Dialog " + dialog.getName() + " with parent " + (parent == null ? "NULL" : parent.getName()) + " constructed.");
		}
		dialog.setTitle("Processing ...");
		dialog.setStatus(buildStatusMessage(apiThread));
		// Showing is queued, so it runs in a later event-queue turn after this timer callback
		// returns.
		EventQueue.invokeLater(
			new Runnable() {
				public void run() {
					dialog.show();
				}
			});
	}

	private void endDialog() {
		if (dialog != null) {
			// The queued task reads the dialog field when it runs, not when it is queued.
			EventQueue.invokeLater(
					new Runnable() {
						public void run() {
							dialog.dispose();
						}
					});
		}
		if (parent != null) {
			if (_javaLogger.isLoggable(Level.CONFIG)){
				_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void endDialog", parent.getName() + " enabled");
			}
			// Re-enabling is done at once, not queued like the disposal.
			parent.setEnabled(true);
		}
	}
	
	/**
	 * Name "Load" with a count of 3 gives "Load ... (3)"; a count of 1 gives just "Load".
	 */
	private String buildStatusMessage(ManagerAPIThread apithread) {
		StringBuffer sbuf = new StringBuffer(apithread.getTargetName());
		
		if (ctrConsecutiveCommands > 1) {
			sbuf.append(" ... (").append(ctrConsecutiveCommands).append(")");
		}
		return(sbuf.toString());
	}

	public int getCtrConsecutiveCommands() {
		return ctrConsecutiveCommands;
	}

	/**
	 * A changed value shows in the status text the next time it is built.
	 */
	public void setCtrConsecutiveCommands(int ctrConsecutiveCommands) {
		this.ctrConsecutiveCommands = ctrConsecutiveCommands;
	}
}
