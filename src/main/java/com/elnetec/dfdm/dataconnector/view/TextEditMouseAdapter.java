/*
 * A mouse listener that, on a double-click where the character before the caret is '<', selects
 * from that '<' through the next '>' in the given text component. It uses the same rule as the
 * text-area dialog's own handler.
 */
package com.elnetec.dfdm.dataconnector.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.text.JTextComponent;

class TextEditMouseAdapter extends MouseAdapter {
	
	private JTextComponent _textComponent = null;
	
	public TextEditMouseAdapter(JTextComponent textComponent) {
		_textComponent = textComponent; 
	}
	
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) { // If this is a double click
			String txt = _textComponent.getText();    			

			int cursorPos = _textComponent.getCaretPosition();
			if(cursorPos > 0 && txt.charAt(cursorPos-1) == '<') {
				// Select text between the cursor and the delimiter
				int end =  txt.indexOf('>', cursorPos);
				if(end != -1) {
					_textComponent.select(cursorPos-1, end+1);
				}
			}
		}
	}	

}
