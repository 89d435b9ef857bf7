package com.elnetec.dfdm.uisupport.events;

/**
 * Callback registered with SizeChangeListener and invoked by fireSizeChangeListener.
 */
public interface SizeChangeEvent
{

	/**
	 * dispatchSizeChangeEvent 
	 * <P>
	 * Implement this method to be notified of size changes
	 */
	public void dispatchSizeChangeEvent();


}
