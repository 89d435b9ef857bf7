/*
 * Event passed to ICWCollapsiblePanelGroupListener, holding a source, a CWCollapsiblePanel and a
 * group status. The one-argument constructor leaves panel and status null, so listeners must allow
 * for both being null. EventObject rejects a null source with IllegalArgumentException, so each
 * constructor needs a non-null one.
 */
package com.elnetec.dfdm.uisupport.events;

import com.elnetec.dfdm.uisupport.CWCollapsiblePanel;

import java.util.EventObject;

public class CollapsiblePanelGroupEvent extends EventObject
{

	private static final long serialVersionUID = 2951042217853784160L;

	private CWCollapsiblePanel collapsiblePanel = null;

	private CollapsiblePanelGroupStatus_ENUM status = null;

	public CollapsiblePanelGroupEvent(Object source)
	{
		super(source);
	}

	public CollapsiblePanelGroupEvent(Object source, CWCollapsiblePanel collapsiblePanel, CollapsiblePanelGroupStatus_ENUM status)
	{
		super(source);
		this.collapsiblePanel = collapsiblePanel;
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
	 * @return the collapsiblePanel
	 */
	public CWCollapsiblePanel getCollapsiblePanel()
	{
		return collapsiblePanel;
	}

	/**
	 * @return the status
	 */
	public CollapsiblePanelGroupStatus_ENUM getStatus()
	{
		return status;
	}

}
