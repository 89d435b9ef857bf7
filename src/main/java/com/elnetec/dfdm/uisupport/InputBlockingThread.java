/*
 * Runs a Runnable on a separate thread while the caller waits. start launches the thread; called
 * on the event dispatch thread, it pulls events off the system queue itself, dispatching only
 * non-input ones and dropping mouse, keyboard, action and item events until the thread dies.
 * Called from any other thread, start simply joins. The target is wrapped in an
 * ExceptionReportingRunnable, and an exception that wrapper reports is rethrown from start on the
 * calling thread. A java.util.Timer task runs alongside the wait.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.util.ExceptionReportingRunnable;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Timer;

import javax.swing.SwingUtilities;

/**
 *
 * InputBlockingThread is a thread which when started will block
 * user mouse and keyboard input until it is finished.
 *
 *
 */
public class InputBlockingThread extends Thread {

	/**
	 * Text handed to the timer task, built from the thread name in initialize, e.g. "Thread-3 in
	 * progress".
	 */
	private String msgInProgress = null;

	/**
	 * Wrapped target that the overridden run executes in place of the Runnable that Thread itself
	 * holds.
	 */
	private ExceptionReportingRunnable target = null;

	public InputBlockingThread()
	{
		super();
		// The target field is still null here, so initialize wraps an empty Runnable.
		initialize(target);

	}

	public InputBlockingThread(Runnable target)
	{
		super(target);
		// super(target) also stores the Runnable in Thread, but the overridden run uses only the
		// wrapped copy.
		initialize(target);

	}

	public InputBlockingThread(String name,Runnable target)
	{
		super(target, name);
		initialize(target);

	}

	public InputBlockingThread(String name)
	{
		super(name);
		initialize(target);

	}
	private void initialize(Runnable target)
	{
		// Without a target, as with Thread, run does nothing.
		this.target  = new ExceptionReportingRunnable(target != null ? target : new Runnable() {
			public void run() {}
		});

		msgInProgress = getName() + " in progress";

	}

	/**
	 * Unlike Thread.start, this blocks the caller until the thread has finished and may throw a
	 * RuntimeException.
	 */
	public void start() 
	{

		Timer timer = new Timer();

		MyTimerTask myTask = new MyTimerTask(msgInProgress);
		// The task first runs after 2000 ms and then every 500 ms, so a target that finishes
		// within two seconds never triggers it.
		timer.scheduleAtFixedRate(myTask,2 * 1000 /*delay*/, 500 /* period*/);

		try {
			super.start();
			if(SwingUtilities.isEventDispatchThread()){
				// keep dispatching non-input events until the thread has finished
				pumpNonInputEvents();
			} else {
				join();
			}
		} catch(InterruptedException ie){
		} finally {
			// Cancelled in finally so the task stops even when the wait is interrupted; an
			// interrupt is swallowed and start goes on to the exception check.
			timer.cancel();
			if(myTask.hasRunOnce()){
				System.out.println();
				System.out.println(getName() + " finished");
			}
		}
			
		// rethrow an exception raised by the target on the calling thread
		if(target.hasException())
			throw new RuntimeException(target.getException());

	}

	/**
	 * Runs the wrapped target on the new thread, then posts an event so that the pump loop,
	 * possibly blocked in getNextEvent, wakes up and rechecks isAlive.
	 */
	public void run() 
	{

		target.run();

		// wait for this thread on the event dispatch thread
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{		
				try {
					// Runs on the dispatch thread, through the pump loop when start is waiting
					// there, and blocks until this thread has terminated so isAlive is then false.
					join();
				} catch(InterruptedException ie){}
			}
		});
	}

	private void pumpNonInputEvents() 
	throws InterruptedException
	{

		EventQueue queue =Toolkit.getDefaultToolkit().getSystemEventQueue();

		// getNextEvent blocks while the queue is empty, so the loop relies on the event posted by
		// run to recheck isAlive.
		while(isAlive())
		{
			AWTEvent e = queue.getNextEvent();
			// Input events are taken off the queue and dropped, so clicks and keystrokes made
			// during the wait are lost rather than deferred.
			if(isInputEvent(e)==false){
				dispatchEvent(e);
			} 
		}
	}

	private boolean isInputEvent(AWTEvent e)
	{

		if(e!=null){

			int id = e.getID();

			// Any InputEvent, which covers every mouse and key event, matches, as do action and
			// item events by ID range; a null event returns false.
			if((e instanceof InputEvent) 
					|| (id>=ActionEvent.ACTION_FIRST && id<=ActionEvent.ACTION_LAST )
					|| (id >=ItemEvent.ITEM_FIRST && id<=ItemEvent.ITEM_LAST)
					|| id == MouseEvent.MOUSE_PRESSED
					|| id == MouseEvent.MOUSE_RELEASED
					|| id == MouseEvent.MOUSE_CLICKED
					|| (id >=KeyEvent.KEY_FIRST && id<=KeyEvent.KEY_LAST )){

				return true;
			}
		}
		return false;

	}

	private void dispatchEvent(AWTEvent e) 
	{
		Object src = e.getSource();
		// ActiveEvents, such as invokeLater runnables, are dispatched first, then events whose
		// source is a component or menu component; events with any other source are dropped.
		if(e instanceof ActiveEvent)
		{
			((ActiveEvent)e).dispatch();
		} else if (src instanceof Component){
			((Component)src).dispatchEvent(e);
		} else if (src instanceof MenuComponent){
			((MenuComponent)src).dispatchEvent(e);
		} 

	}

}
