/*
 * Turns the JDBC2Panel filter page into a trigger name filter: after the base constructor
 * finishes, initialize relabels the field and removes the table/view checkboxes.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;

public class JDBC2TriggerPanel extends JDBC2Panel
{
	private static final long serialVersionUID = 1L;

	public JDBC2TriggerPanel(BaseRelationalConnector ct)
	{
		super(ct);
		initialize();
	}
	
	public void initialize()
	{
		lblFilter.setText("Schema/Owner.Trigger Name Wild Cards");
		setCoverupLabelForTablesAndViews();
	}
}
