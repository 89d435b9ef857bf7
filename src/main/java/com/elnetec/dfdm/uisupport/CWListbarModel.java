/*
 * Keeps the list bar's toggle buttons in two ordered lists, full-width bars and collapsed icons,
 * and moves one button at a time between them, switching its text and maximum width. Each move
 * takes from the front of one list and inserts at the front of the other, so the last button
 * collapsed is the first restored.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class CWListbarModel {

	private List iconMenuList = new ArrayList();
	
	private List buttonMenuList = new ArrayList();
	
	/**
	 * All buttons share this group, so selecting one deselects the rest.
	 */
	private ButtonGroup btnGroup = new ButtonGroup();
	
	public static int minBtnSizeX = 25;
	public static int minBtnSizeY = 25;
	
	public CWListbarModel() {
		
	}
	public ListButton buildButton(CWAction action,String title,int btnnbr) {
		ListButton btnBar = new ListButton(btnnbr);
		btnBar.setAction(action);
		btnBar.setPreferredSize(new Dimension(minBtnSizeX,minBtnSizeY));
		btnBar.setMaximumSize(new Dimension(32767,minBtnSizeY));
		btnBar.setToolTipText(title);
		// Appended at the end, so the first button added is the first one getIconButton collapses.
		buttonMenuList.add(btnBar);
		btnGroup.add(btnBar);
		return btnBar;
	}
	
	public JToggleButton getIconButton() {
		if (buttonMenuList.size() == 0) {
			return null;
		}
		JToggleButton btn = (JToggleButton)buttonMenuList.get(0);
		buttonMenuList.remove(btn);
		iconMenuList.add(0,btn);
		// Only the icon remains; getBarButton restores the text from the tooltip, which
		// buildButton set to the title.
		btn.setText("");
		// Caps the width at minBtnSizeX so the icon stays square in the horizontal row.
		btn.setMaximumSize(new Dimension(minBtnSizeX,minBtnSizeY));		
		return btn;
	}
	
	public JToggleButton getBarButton() {
		if (iconMenuList.size() == 0) {
			return null;
		}		
		JToggleButton btn = (JToggleButton)iconMenuList.get(0);
		iconMenuList.remove(btn);
		buttonMenuList.add(0,btn);
		btn.setText(btn.getToolTipText());
		// Lifts the width cap again so the button stretches across the full toolbar.
		btn.setMaximumSize(new Dimension(32767,minBtnSizeY));		
		return btn;
	}
	
	public List getIconMenuList() {
		return iconMenuList;
	}
	
	public List getButtonMenuList() {
		return buttonMenuList;
	}
	
	public class ListButton extends JToggleButton {
		
		/**
		 * Number passed in by the caller; the code here only stores and returns it.
		 */
		int _btnnbr = 0;
		
		public ListButton(int btnnbr) {
			_btnnbr = btnnbr;
			this.setBorderPainted(true);
			this.setFocusPainted(true);
			this.setMinimumSize(new Dimension(0,0));
			this.setAlignmentX((float)0.0);
			this.setAlignmentY((float)1.0);
			this.setHorizontalAlignment(SwingConstants.LEFT);
		}
		
		public int getBtnNbr() {
			return _btnnbr;
		}
		
	}
}
