package com.elnetec.dfdm.uisupport;

/**
 *
 * If a UI/GUI Object implements IButtonPressedListener
 * then it can be registered and get a reference to the pressed button
 *
 */
public interface IButtonPressedListener {
	/**
	 * c is passed through unchanged by fireButtonPressedListener.
	 */
	public void buttonPressed( Object c);	
}
