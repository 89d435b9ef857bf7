/*
 * Contract for a component that accepts a list of metadata entries, reports whether required
 * fields are filled, and takes defaults from an IsolatedConnection. It also shows a connection
 * panel in a container, initialises an embedded panel, and reads, sets and enables a condense
 * option.
 */
package com.elnetec.dfdm.originaldataconnector;

import java.awt.Container;
import java.util.List;

public interface ICobolMetadata {
	public void addMetadataEntries(List<MetadataEntry> entries);

	public boolean gotRequiredFields();

	public abstract void setDefaultValues(final IsolatedConnection ic);

	public abstract void showConnectionPanel(Container panelArea);

	public abstract void initEmbeddedPanel();
	
	public abstract boolean isCondenseSelected();
	
	public abstract void setCondenseSelected(boolean condense);
	
	public abstract void setCondenseEnabled(boolean enabled);
}
