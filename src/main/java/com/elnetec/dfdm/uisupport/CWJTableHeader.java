package com.elnetec.dfdm.uisupport;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * CWJTableHeader class
 * Customized JTableHeader to allow for the display of a tooltip
 * 
 *
 */
public class CWJTableHeader extends JTableHeader {

	private static final long serialVersionUID = 1L;

	/**
	 * CWJTableHeader - constructor
	 */
	CWJTableHeader() {
		super();
	}

	/**
	 * CWJTableHeader - constructor
	 * @param cm - TableColumnModel
	 */
	public CWJTableHeader(TableColumnModel cm) {
		super(cm);
	}

	/**
	 * getToolTipText.  Retrieve the text for the tooltip 
	 */
	public String getToolTipText(MouseEvent e) {
		// Extra pixels added to the text width before it is compared with the column width.
		int padding = 7;
		String tip = null;
		Point p = e.getPoint();
		// Gives -1 when the point lies past the last column, which means no tooltip.
		int index = columnModel.getColumnIndexAtX(p.x);
		if (index < 0) {
			return null;
		}
		int column = index;
		Object cellContents = getTable().getColumnName(column);
		tip = cellContents.toString();
		Component c = null;
		// A fresh label measures the text in the default label font.
		c = new JLabel(tip);
		int itemWidth = c.getPreferredSize().width + padding;
		int colWidth = getColumnModel().getColumn(column).getWidth();
		// The title is shown as a tooltip only when it would not fit; null suppresses the tooltip.
		return itemWidth > colWidth ? tip : null;
	}
}
