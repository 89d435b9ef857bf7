/*
 * Event passed to ICWCollapsiblePanelListener, holding a source and a status; the one-argument
 * constructor leaves status null. EventObject rejects a null source with IllegalArgumentException.
 */
package com.elnetec.dfdm.uisupport.events;

import java.util.EventObject;

public class CollapsiblePanelEvent extends EventObject
{

	private static final long serialVersionUID = -5495859612777736626L;

	/**
	 * Package-private and not final, so code in this package can change it after construction.
	 */
	CollapsiblePanelStatus_ENUM status;

	public CollapsiblePanelEvent(Object source)
	{
		super(source);
	}

	public CollapsiblePanelEvent(Object source, CollapsiblePanelStatus_ENUM status)
	{
		super(source);
		this.status = status;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.EventObject#getSource()
	 */
	
	public Object getSource()
	{
		return source;
	}

	/**
	 * @return the status
	 */
	public CollapsiblePanelStatus_ENUM getStatus()
	{
		return status;
	}

}
