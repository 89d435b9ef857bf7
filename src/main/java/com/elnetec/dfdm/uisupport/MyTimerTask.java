package com.elnetec.dfdm.uisupport;

import java.util.TimerTask;

/**
 * This class extends the Java TimerTask to provide a task for timing a
 * message.
 * 
 */
class MyTimerTask extends TimerTask {

    /**
     * Instance variable to store the number of times the timer task has run.
     */
    int count = 0;
    /**
     * Instance variable to store the message the timer task is timing.
     */
    String message = null;

    /**
     * Constructor of the MyTimerTask class
     * @param String
     *            message - The message that is being timed.
     */
    MyTimerTask(String message) {
        super();
        this.message = message;
    };

    /**
     * Method to return whether the timed task has already run.
     * 
     * @return boolean - Whether the timed had already run and is run again.
     */
    boolean hasRunOnce() {
        // Nothing in this class changes count, and run() is empty. This returns true only once
        // other code in the package raises count above zero.
        if (this.count > 0) {
            return true;
        } else
            return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {

    };
}
