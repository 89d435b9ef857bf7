/*
 * Gives the JDBC1SchemaPanel connection page table and view wording on its show-all and
 * show-filter buttons, with all field handling inherited.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;

public class JDBC1TableStructurePanel extends JDBC1SchemaPanel
{
	private static final long serialVersionUID = 1L;
	private final static String SHOW_ALL_BUTTON_TEXT = "Show All Tables/Views"; 
	private final static String SHOW_FILTER_BUTTON_TEXT = "Show Table Filter";
	
	/**
	 * Standard constructor
	 * @param ct
	 */
	public JDBC1TableStructurePanel(BaseRelationalConnector ct)
	{
		super(ct);
		initialize();
	}

	/**
	 * Standard initialization. 
	 */
	private void initialize()
	{
		// Follows the schema texts set by JDBC1SchemaPanel's own private initialize, so these
		// table texts are the ones set last.
		super.setRBtnShowFilterText(SHOW_FILTER_BUTTON_TEXT); 
		super.setRBtnShowAllText(SHOW_ALL_BUTTON_TEXT);
	}
}
