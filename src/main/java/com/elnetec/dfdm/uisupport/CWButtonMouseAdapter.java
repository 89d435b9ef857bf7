/*
 * Mouse listener that shows a raised bevel border on a JButton or JMenu only while the pointer is
 * over it. The border is installed once, and only its painting is switched on and off.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.border.Border;

public class CWButtonMouseAdapter extends MouseAdapter {

	JComponent button;

	Border highlight = BorderFactory.createRaisedBevelBorder();

	public CWButtonMouseAdapter(JComponent buttonIn) {

		button = buttonIn;
		button.setBorder(highlight);
		if (button instanceof JButton) {
			((JButton) button).setBorderPainted(false);
		} else if (button instanceof JMenu) {
			((JMenu) button).setBorderPainted(false);
		}
	}

	public void mouseEntered(MouseEvent me) {

		// A disabled JButton gets no highlight, while a JMenu is highlighted regardless;
		// mouseExited always turns painting off.
		if (button instanceof JButton && ((JButton) button).isEnabled()) {
			((JButton) button).setBorderPainted(true);
		} else if (button instanceof JMenu) {
			((JMenu) button).setBorderPainted(true);
		}
	}

	public void mouseExited(MouseEvent me) {

		if (button instanceof JButton) {
			((JButton) button).setBorderPainted(false);
		} else if (button instanceof JMenu) {
			((JMenu) button).setBorderPainted(false);
		}
	}
}
