package com.elnetec.dfdm.uisupport;

/**
 *
 *  A UI part which implements this interface can be registered as an ITitleChangeListener
 *  so that when this part receives a TitleChangeEvent object argument, the part
 *  should then set its title property to the newTitle property of the passed TitleChangeEvent
 *
 */
public interface ITitleChangeListener {
	/**
	 * Called with the event whose new title the implementing part should adopt.
	 */
	public void dispatchTitleChange(TitleChangeEvent tce);
}
