/*
 * Progress panel from the swingfx library that uses Swing timers to delay both showing and hiding
 * its animation. start waits startDelay milliseconds before calling the superclass start. stop
 * keeps a running animation for another 500 ms. If the animation has not begun, stop instead
 * cancels the pending delayed start so the animation never appears.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import net.java.swingfx.waitwithstyle.InfiniteProgressPanel;

public class InfiniteDelayedProgressPanel extends InfiniteProgressPanel
{
	private static final long serialVersionUID = -3755236629620367860L;
	/**
	 * Milliseconds that start waits; zero or a negative value starts the animation at once.
	 */
	protected int startDelay = 0;
    protected Timer delayTimer = null;
    protected Timer startDelayTimer = null;
    protected Timer stopDelayTimer = null;
    
    public boolean isAnimationRunning()
    {
        // Checks the superclass's animation thread, which counts as running only when it exists
        // and is alive, so a pending delayed start still counts as not running.
        if( animation != null && animation.isAlive() )
        {
        	return true;
        }
        return false;
    }
    
    public void setStartDelay( int startDelay )
    {
    	this.startDelay = startDelay;
    }
    
    public void start()
    {
    	if( startDelay > 0){
    		startDelayTimer = new Timer(startDelay, new ActionListener(){

				public void actionPerformed(ActionEvent e)
				{
					// Stopping the timer on its first tick makes the repeating Timer fire exactly
					// once.
					startDelayTimer.stop();
					InfiniteDelayedProgressPanel.super.start();
				}});
    		startDelayTimer.start();
    	} else {
    		super.start();
    	}
    }
    
    public void stop()
    {
    	if( isAnimationRunning()){
	        // Ends a running animation 500 ms from now rather than at once.
	        stopDelayTimer = new Timer(500, new ActionListener(){

				public void actionPerformed(ActionEvent e)
				{
					stopDelayTimer.stop();
					InfiniteDelayedProgressPanel.super.stop();
				}});
	        stopDelayTimer.start();
    	} else {
    		// Example: with startDelay 300 and stop called at 100 ms, no animation exists yet, so
    		// the pending timer is stopped and the animation never starts.
    		if( startDelayTimer != null && startDelayTimer.isRunning() ){
    			startDelayTimer.stop();
    		}
    		super.stop();
    	}
    }
}
