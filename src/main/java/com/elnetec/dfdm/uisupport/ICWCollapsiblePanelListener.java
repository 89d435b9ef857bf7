/*
 * Callback with no arguments, invoked through panelExpanded when a collapsible panel expands.
 */
package com.elnetec.dfdm.uisupport;

public interface ICWCollapsiblePanelListener
{
	void panelExpanded();
}
