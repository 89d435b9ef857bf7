/*
 * Turns the JDBC2Panel filter page into a stored-procedure name filter: after the base constructor
 * finishes, initialize relabels the field and removes the table/view checkboxes.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;

public class JDBC2StoredProcedurePanel extends JDBC2Panel
{
	private static final long serialVersionUID = 1L;

	public JDBC2StoredProcedurePanel(BaseRelationalConnector ct)
	{
		super(ct);
		initialize();
	}
	
	public void initialize()
	{
		lblFilter.setText("Schema/Owner.StoredProcedure Name Wild Cards");
		setCoverupLabelForTablesAndViews();
	}
}
