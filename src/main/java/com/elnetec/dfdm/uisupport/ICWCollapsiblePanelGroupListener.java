/*
 * Callback that receives the CWCollapsiblePanel that has just been expanded.
 */
package com.elnetec.dfdm.uisupport;

public interface ICWCollapsiblePanelGroupListener
{
	void panelExpanded(CWCollapsiblePanel panel);
}
