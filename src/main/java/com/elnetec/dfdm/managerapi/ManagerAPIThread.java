/*
 * Worker thread that runs ManagerAPIRunnable targets one at a time and reports each command's
 * start and stop to a BasicUI on the Swing event thread. The constructor starts the thread and
 * blocks until it first parks in mySuspend. restart() then releases it to run the current target
 * once, after which it parks again. Thread start and end are reported through apiThreadStart and
 * apiThreadStop. A RuntimeException from a target ends the thread and is stored on the target.
 */
package com.elnetec.dfdm.managerapi;

import javax.swing.SwingUtilities;

public class ManagerAPIThread
	extends Thread
{
	/**
	 * Handshake lock between the constructor and the new thread; it is nulled after the first
	 * handshake, so later suspends skip the notify.
	 */
	private Object initObject = new Object();
	private BasicUI ui = null;
	private ManagerAPIRunnable target = null;
	private boolean running = false;
	/**
	 * Set by restart and consumed by mySuspend, both under this object's monitor.
	 */
	private boolean pending = false;

	public ManagerAPIThread() { 
		super("Manager API");
		init(null, null); 
	}
	public ManagerAPIThread(BasicUI ui) { 
		super("Manager API");
		init(ui, null); 
	}
	public ManagerAPIThread(ManagerAPIRunnable target) { 
		super("Manager API");
		init(null, target); 
	}
	public ManagerAPIThread(BasicUI ui, ManagerAPIRunnable target) { 
		super("Manager API");
		init(ui, target); 
	}

	private void init(BasicUI ui, ManagerAPIRunnable target) {
		// set daemon to true so JVM can exit with this thread running
		setUI(ui);
		setTarget(target);
		setDaemon(true);
		// start() runs while initObject is held, so the new thread cannot notify before wait()
		// releases the lock.
		synchronized (initObject) {
			try {
				start();
				initObject.wait();
			} catch (InterruptedException ex) {
			}
		}
		initObject = null;
	}

	public BasicUI getUI() { return ui; }
	public void setUI(BasicUI ui) { 
		// A null UI becomes a BasicUIAdapter, so getUI never returns null.
		this.ui = (ui != null ? ui : new BasicUIAdapter()); 
	}
	
	public ManagerAPIRunnable getTarget() { return target; }
	public void setTarget(ManagerAPIRunnable target) {
		this.target = target;
	}

	public boolean isRunning() { return running; }
	public void setRunning(boolean running) {
		// Only real changes post a callback; setting the same value twice posts nothing.
		if (this.running != running) {
			this.running = running;
			if (running) {
				SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							getUI().apiCommandStart(ManagerAPIThread.this);
						}
					});
			} else {
				SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							getUI().apiCommandStop(ManagerAPIThread.this);
						}
					});
			}
		}
	}
	
	private synchronized void mySuspend()
		throws InterruptedException
	{
		if (initObject != null) {
			synchronized (initObject) {
				initObject.notifyAll();
			}
		}
		// When restart already queued work, no stop is reported between the two commands.
		if (!pending) {
			setRunning(false);
		}
		while (!pending) {
			wait();
		}
		pending = false;
	}
	
	/**
	 * Set the target before calling this, since the worker reads getTarget only after it wakes.
	 */
	public synchronized void restart() {
		pending = true;
		notify(); 
		setRunning(true);
	}
	
	public void run() {
		try {
			SwingUtilities.invokeLater(
				new Runnable() {
					public void run() {
						getUI().apiThreadStart(ManagerAPIThread.this);
					}
				});
			while (true) {
				mySuspend();
				if (getTarget() != null) {
					runTarget(); 
				}
			}
		} catch (InterruptedException ex) { // do nothing
		} catch (RuntimeException ex) {
			// Without a target the exception propagates after finally; otherwise it is wrapped as
			// message 90073 with the target name and stored on the target. The thread ends in both
			// cases.
			if (getTarget() == null) {
				throw (ex);
			} else {
				ManagerException me = new ManagerException(90073, new Object[] {getTargetName()}, ex);
				getTarget().setResultCWException(me);
			}
		} finally {
			// Reports a pending command stop first, then the thread stop.
			destroy();
				SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							getUI().apiThreadStop(ManagerAPIThread.this);
						}
					});
			}
	}
	
	private void runTarget() {
		getTarget().run();
	}
	
	public void destroy() {
		if (isRunning()) {
			setRunning(false);
		}
	}
	
	public String getTargetName() {
		if (target != null) {
			return(target.getName());
		}
		return(null);
	}
}
