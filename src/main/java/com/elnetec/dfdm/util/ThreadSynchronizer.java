package com.elnetec.dfdm.util;

/**
 * The ThreadSynchronizer class allows a Thread to go into sleep mode and wake up periodically to check if
 * another Thread has updated it's state. The sleep time for checking the state is controlled in the invoking
 * code (through the 'timeout' parameter). An example of its use is where a 'main' thread waits for a
 * 'worker' thread to reach a particular state (for example, when the 'worker' thread holds a resource needed
 * for the 'main' thread to continue execution).
 * 
 */
public class ThreadSynchronizer
{

    /**
     * A convenience value representing a default initial state of the object. It is completely suitable to use
     * in place of any other ThreadState object. Using it can make code easier to read if the meaning of the
     * ThreadState values is not an issue.
     */
    public static final ThreadState DEFAULT_STATE = new ThreadState();

    /**
     * This value represents the signal sent between threads. It is updated by another thread's sendSignal
     * call. It should only ever be altered via this class object.
     */
    private ThreadState             _signalValue  = DEFAULT_STATE;


    /**
     * Creates a ThreadSynchronizer with a default initial signal of DEFAULT_STATE.
     */
    public ThreadSynchronizer()
    {
    }

    /**
     * This will set the initial signal value that the Synchronizer has, useful if the basic
     * DEFAULT_STATE is not specific enough to permit an application to dynamically change several ThreadState's
     * before various threads coordinate their states.
     * 
     * @param startingState -
     *            the initial ThreadState marker
     */
    public ThreadSynchronizer(ThreadState startingState)
    {
        // Any instance is accepted here. States are compared by identity, not by equals.
        _signalValue = startingState;
    }

    /**
     * This method lets a thread modify the working ThreadState value that is associated with this
     * synchronization object.
     * 
     * @param signal -
     *            the new ThreadState value to use
     */
    public synchronized void sendSignal(ThreadState signal)
    {
        _signalValue = signal;
        // notifyAll wakes every waiting thread, and each one then compares the new state with the
        // one it expects.
        notifyAll();
    }


    /**
     * This method causes the calling thread to wait briefly so it can "give away" control to other
     * threads.
     * 
     */
    public synchronized void shortSleep()
    {
        try
        {
            // wait(1) releases the monitor for up to 1 ms, which lets sendSignal enter from
            // another thread.
            wait(1);
        }
        catch (InterruptedException _e)
        {
            // do not care if it interrupted
        }
    }

    /**
     * This method will return with a true if the ThreadState matches the signal that is passed in from the
     * caller.
     * 
     * @param signal
     *            - the expected returning state. It must === match a state set by a different thread
     * @param timeout
     *            - how long (in milliseconds) to wait for the signal update. If 0 this is to wait "forever".
     * @return true if the signal occurred before the timeout fired, or false if the signal took too long so
     *         the timeout aborted the waiting attempt.
     */
    public synchronized boolean waitForSignal(ThreadState signal, long timeout)
    {
        try
        {
            // The wait happens only once, and only if the signal is not already set. It ends on any
            // notify, on timeout, on interrupt or on a spurious wakeup. A timeout of 0 waits until
            // notified. A caught interrupt sets the thread's interrupt status again.
            if (_signalValue != signal)
            {
                wait(timeout);
            }
        }
        catch (InterruptedException e)
        { // an interrupt simply ends the wait early
            Thread.currentThread().interrupt();
        }
        
        // the signal matches only if it is the very same ThreadState instance
        if (_signalValue == signal)
        {
        	return true;	
        }
 
        // A wakeup for a different state, or no state change at all, ends here with false.
        return false;
    }

    /**
     * This method is an overloaded version of
     * {@link #waitForSignal(ThreadState, long)} which does not have a timeout limit
     * because in some cases it is preferred to simply wait for an expected state change. This method should be
     * used carefully!
     * 
     * @param signal
     *            - the expected ThreadState marker
     */
    public synchronized void waitForSignal(ThreadState signal)
    {
        // poll in short intervals until the expected signal has been set or the thread is interrupted
        while (!waitForSignal(signal, 333) && !Thread.currentThread().isInterrupted())
        {
            // keep polling at intervals
        }
    }

}
