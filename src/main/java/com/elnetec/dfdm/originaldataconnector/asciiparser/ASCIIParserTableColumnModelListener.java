package com.elnetec.dfdm.originaldataconnector.asciiparser;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * The util.asciiparser column listener, cutting the record again in this package's
 * ASCIIParserTable.
 */
public class ASCIIParserTableColumnModelListener extends com.elnetec.dfdm.util.asciiparser.ASCIIParserTableColumnModelListener
{
	public ASCIIParserTableColumnModelListener(JTable table, JPanel panel)
	{
		super(table, panel);
	}

	protected void refreshWidths(JTable table)
	{
		if (table instanceof ASCIIParserTable)
			((ASCIIParserTable) table).refreshWidths();
	}
}
