package com.elnetec.dfdm.util.asciiparser;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.JTableHeader;

/**
 * Follows a user drag of a column edge in a parser table: the record is cut again at the new
 * character widths, and the table and its panel repaint, while the drag is in progress.
 * Width changes made by code (no header column being resized) are left alone.
 */
public class ASCIIParserTableColumnModelListener implements TableColumnModelListener
{
	private final JTable table;
	private final JPanel panel;

	public ASCIIParserTableColumnModelListener(JTable table, JPanel panel)
	{
		this.table = table;
		this.panel = panel;
	}

	public void columnMarginChanged(ChangeEvent e)
	{
		JTableHeader header = table.getTableHeader();
		if (header == null || header.getResizingColumn() == null)
			return;
		// The character widths are read from the preferred widths, which JTable only copies from
		// the dragged width at its next layout.
		header.getResizingColumn().setPreferredWidth(header.getResizingColumn().getWidth());
		refreshWidths(table);
		table.repaint();
		if (panel != null)
			panel.repaint();
	}

	/**
	 * Cuts the record again at the table's new character widths.
	 */
	protected void refreshWidths(JTable table)
	{
		if (table instanceof ASCIIParserTable)
			((ASCIIParserTable) table).refreshWidths();
	}

	public void columnAdded(TableColumnModelEvent e)
	{
	}

	public void columnRemoved(TableColumnModelEvent e)
	{
	}

	public void columnMoved(TableColumnModelEvent e)
	{
	}

	public void columnSelectionChanged(ListSelectionEvent e)
	{
	}
}
