/*
 * Event carrying a source object and a showHelp flag. The flag is false unless the two-argument
 * constructor sets it, and the event is the argument type of IHelpListener.dispatchHelp.
 */
package com.elnetec.dfdm.datamodel;

public class HelpEvent extends java.util.EventObject
{
	private static final long serialVersionUID = -5103594142233674541L;

	boolean showHelp = false;

	public HelpEvent(Object source)
	{
		super(source);
	}

	public HelpEvent(Object source, boolean showHelp)
	{
		super(source);
		this.showHelp = showHelp;
	}
	
	public Object getSource()
	{
		return source;
	}

	public boolean getShowHelp()
	{
		return showHelp;
	}
}
