package com.elnetec.dfdm.dataconnector.view;

import javax.swing.JTable;

/**
 * Sizes the columns of the given table, based on the column
 * header and the selectable table items.
 */
public interface IAdjustColumnModelWidth
{
	/**
	 * Implementations size the columns of the passed table in place.
	 */
	void adjustColumnWidths(JTable table);
}
