package com.elnetec.dfdm.util;

/**
 * A class representing a unique value representing different states of execution for a single thread.
 * 
 * 
 */
public class ThreadState
{
}
