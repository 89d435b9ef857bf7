package com.elnetec.dfdm.uisupport;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

/**
 *
 * JCheckBoxMenuItemExtended extends JCheckBoxMenuItem
 *
 * It just sets Opaque to be true
 *
 */
public class JCheckBoxMenuItemExtended extends JCheckBoxMenuItem
{

	public JCheckBoxMenuItemExtended()
	{
		super();
		// Opaque, so the item paints its own background instead of showing what lies behind it.
		this.setOpaque(true);
	}

	public JCheckBoxMenuItemExtended(Icon icon)
	{
		super(icon);
		this.setOpaque(true);

	}

	public JCheckBoxMenuItemExtended(CWAction action)
	{
		super(action);
		this.setOpaque(true);

	}

	/**
	 * This constructor accepts any Action implementation.
	 *
	 * @param action
	 */
	public JCheckBoxMenuItemExtended(Action action)
	{
		super(action);

		this.setOpaque(true);

	}
}
