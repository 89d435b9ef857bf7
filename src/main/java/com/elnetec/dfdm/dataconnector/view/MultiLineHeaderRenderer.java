/*
 * Draws a table header cell over several lines by splitting the header value at carriage returns
 * and line feeds and stacking one centered label per line in a single-column grid, and works out
 * the narrowest width that fits the longest line.
 */
package com.elnetec.dfdm.dataconnector.view;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class MultiLineHeaderRenderer extends JPanel implements TableCellRenderer
{

	private static final long serialVersionUID = -2745919264805919297L;
	/**
	 * Extra pixel added to each line's width in getMinWidth.
	 */
	private static int columnWidthFudgeFactor = 1;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column)
	{
		// The same panel draws every header cell, so labels from the previous cell must be removed
		// first.
		removeAll();

		setBackground(table.getTableHeader().getBackground());
		setForeground(table.getTableHeader().getForeground());

		// Each of CR and LF counts as a delimiter and empty tokens are dropped, so "A\r\nB" yields
		// two lines, A and B.
		StringTokenizer stkn = new StringTokenizer(value.toString(), "\r\n");
		setLayout(new GridLayout(stkn.countTokens(), 1));

		while (stkn.hasMoreTokens())
		{
			JLabel label = new JLabel(stkn.nextToken(), SwingConstants.CENTER);
			add(label);
		}

		setBorder(UIManager.getBorder("TableHeader.cellBorder"));

		return this;
	}

	public int getMinWidth(Object value)
	{
		int minWidth = 0;

		StringTokenizer stkn = new StringTokenizer(value.toString(), "\r\n");
		while (stkn.hasMoreTokens())
		{
			String str = stkn.nextToken();
			int labelWidth = new JLabel(str).getPreferredSize().width + getInsets().left
					+ getInsets().right + MultiLineHeaderRenderer.columnWidthFudgeFactor;
			minWidth = Math.max(minWidth, labelWidth);
		}
		return minWidth;
	}
}
