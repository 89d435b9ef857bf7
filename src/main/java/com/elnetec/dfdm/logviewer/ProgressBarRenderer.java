package com.elnetec.dfdm.logviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that shows an Integer cell value as a progress bar.
 */
public class ProgressBarRenderer extends JPanel implements TableCellRenderer {

	private static final long serialVersionUID = -5472768329046213562L;

	JProgressBar progressBar = null;

	Border border = null;

	/**
	 * Each constructor sets these before initialize() reads them into the progress bar.
	 */
	int min = 0, max = 100, value = 0;

	/**
	 * Default constructor. Uses a range of 0 to 100 and an initial value of 0.
	 */
	public ProgressBarRenderer() {
		min = 0;
		max = 100;
		value = 0;
		initialize();
	}

	/**
	 * Creates a renderer with the given range; the initial value is the lower
	 * limit.
	 * 
	 * @param min
	 *            the lower limit of the progress bar
	 * @param max
	 *            the upper limit of the progress bar
	 */
	public ProgressBarRenderer(int min, int max) {
		this.min = min;
		this.max = max;
		this.value = min;
		initialize();
	}

	/**
	 * Creates a renderer with the given range and initial value.
	 * 
	 * @param min
	 *            the lower limit of the progress bar
	 * @param max
	 *            the upper limit of the progress bar
	 * @param initialVal
	 *            the initial starting value of the progress bar
	 */
	public ProgressBarRenderer(int min, int max, int initialVal) {
		this.min = min;
		this.max = max;
		value = initialVal;
		initialize();
	}

	/**
	 * Method to initialize the class. Creates a border and the JProgressBar to
	 * be rendered.
	 */
	private void initialize() {
		border = BorderFactory.createEmptyBorder();
		setBorder(border);
		setLayout(new GridBagLayout());

		// The range is fixed here. JProgressBar clamps cell values outside min..max to the nearest
		// limit.
		progressBar = new JProgressBar(min, max);
		progressBar.setValue(value);
		progressBar.setStringPainted(true);
		progressBar.setPreferredSize(new Dimension(50, 20));
		add(progressBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 4, 2, 4), 0, 0));
	}

	/**
	 * Method that provides the rendering abilities. Returns a JPanel with a
	 * rendered JProgressBar.
	 * 
	 * @param table
	 *            the table being rendered
	 * @param value
	 *            the cell value to be rendered
	 * @param isSelected
	 *            whether the cell is selected
	 * @param hasFocus
	 *            whether the cell has the focus
	 * @param row
	 *            that is to be rendered
	 * @param column
	 *            that is to be rendered
	 * @return the JPanel with rendered JProgressBar
	 */
	public Component getTableCellRendererComponent(final JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {

		// Colors are changed only for real rows; a row of -1 keeps whatever colors were set last.
		if (row != -1) {
			if (isSelected) {
				setBackground(table.getSelectionBackground());
				setForeground(table.getSelectionForeground());
				progressBar.setForeground(new Color(154, 205, 150));
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
				progressBar.setForeground(UIManager.getColor("ProgressBar.foreground"));
			}
		}

		// This single panel draws every cell, so the border must be reset on each call or the
		// focus border would carry over.
		if (hasFocus)
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		else
			setBorder(border);

		// A null or non-Integer value leaves the bar at the value it last showed.
		if (value != null && value instanceof Integer) {
			Integer val = (Integer) value;
			progressBar.setValue(val.intValue());
		}
		// The same component is returned for every cell; the table paints it and then reuses it.
		return this;
	}
}
