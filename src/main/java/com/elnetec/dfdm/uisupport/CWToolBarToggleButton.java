package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * Subclass of <code>JToggleButton</code> that defines a toggle button for use inside a tool bar.<br>
 * <br>
 * A tool bar toggle button is defined to have a fixed size (25 x 25) and a rollover border to indicate that the button was
 * active.<br>
 */
public class CWToolBarToggleButton extends JToggleButton
{
	/**
	 * Creates an initially unselected toggle button
	 * without setting the text or image.
	 */
	public CWToolBarToggleButton()
	{
		// Each constructor calls init() after the superclass constructor so the fixed tool bar
		// look applies whichever way the button is made.
		super();
		init();
	}

	/**
	 * Creates an initially unselected toggle button
	 * with the specified text but no image.
	 *
	 * @param text  the text of the button
	 */
	public CWToolBarToggleButton( String text )
	{
		super( text );
		init();
	}

	/**
	 * Creates an initially unselected toggle button
	 * with the specified text and icon.
	 *
	 * @param   text  the text of the button
	 * @param   icon  the Icon image to display on the button
	 */
	public CWToolBarToggleButton( String text, Icon icon )
	{
		super( text, icon );
		init();
	}

	/**
	 * Creates a toggle button where properties are taken from the
	 * <I>Action</I> supplied.
	 *
	 * @param   a the action on which to base this toggle button.
	 */
	public CWToolBarToggleButton( Action a )
	{
		super( a );
		init();
	}

	/**
	 * Creates an initially unselected toggle button
	 * with the specified image and no text.
	 *
	 * @param   icon  the image that the button should display
	 */
	public CWToolBarToggleButton( Icon icon )
	{
		super( icon );
		init();
	}

	private void init()
	{
		// Unlike CWToolBarButton, this also sets a white background.
		this.setBackground(Color.white );
		// Not focusable, so clicking the toggle leaves keyboard focus where it was.
		this.setFocusable(false);
		this.setRolloverEnabled(true);
		this.setBorderPainted(false);
		this.setFocusPainted(false);
		// All three sizes are fixed at 25x25 so a tool bar layout keeps the toggle square.
		this.setMaximumSize(new Dimension(25, 25));
		this.setMinimumSize(new Dimension(25, 25));
		this.setPreferredSize(new Dimension(25, 25));

		addMouseListener(new CWButtonRollOverAdapter(this));
	}
}
