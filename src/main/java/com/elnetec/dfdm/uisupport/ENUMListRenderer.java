/*
 * Renders list or combo cells: values implementing IENUM_ListRenderer show their display name and
 * icon, other values show a blank icon. When a cell is selected, its tooltip is placed on the
 * whole list.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class ENUMListRenderer extends BasicComboBoxRenderer.UIResource
{

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{

		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof IENUM_ListRenderer)
		{
			if (isSelected)
			{
				list.setToolTipText(((IENUM_ListRenderer) value).getToolTip());
			}
			String newValue = ((IENUM_ListRenderer) value).getDisplayName();
			// The first super call used the value's own text, so rendering again with the display
			// name replaces it.
			label = (JLabel) super.getListCellRendererComponent(list, newValue, index, isSelected, cellHasFocus);
			label.setIcon(((IENUM_ListRenderer) value).getIcon());
		}
		else
		{
			label.setIcon(GIFConstants.getBlank());
			if (isSelected)
			{
				list.setToolTipText(value == null ? null : value.toString());
			}
		}

		return label;
	}
}
