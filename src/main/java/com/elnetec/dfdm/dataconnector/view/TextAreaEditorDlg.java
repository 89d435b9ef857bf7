/*
 * A modal dialog that edits a string in a word-wrapping text area with OK and Cancel buttons. The
 * text starts as the constructor argument and is kept in _text. OK copies the area's content into
 * _text and disposes the dialog; Cancel disposes it and leaves _text unchanged. Double-clicking
 * just after a '<' selects through the next '>'.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;
import com.elnetec.dfdm.uisupport.CWDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class TextAreaEditorDlg extends CWDialog {

	private static final long serialVersionUID = 1085111284988807259L;
	
	
	private JTextArea textArea = null;
	private JScrollPane scrPane= null;
	private JButton btnOk = null;
	private JButton btnCancel = null;

	private String _text = "";
	/**
	 * @param owner
	 * @param value
	 */
	public TextAreaEditorDlg(Dialog owner, String value) {
		super(owner, DataConnectorGUILiteralStrings.getFormattedMessage("JDBC_TEXTAREA_EDIT_TITLE", null), true);	
		_text = value;
		init();

	}

	

	/**
	 * @param owner
	 * @param value
	 */
	public TextAreaEditorDlg(Frame owner, String value) {
		super(owner, DataConnectorGUILiteralStrings.getFormattedMessage("JDBC_TEXTAREA_EDIT_TITLE", null), true);	
		_text = value;
		init();
	}
	
	void init() {
		getContentPane().setLayout(new GridBagLayout());
		setSize(new Dimension(350, 150));
		// The text area spans both grid columns and takes all extra space; the buttons share the
		// second row, with OK aligned right and Cancel aligned left so they meet in the middle.
		getContentPane().add(getScrollPane()  , new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0));		
		getContentPane().add(getBtnOk()  , new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		getContentPane().add(getBtnCancel(), new GridBagConstraints(1, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		setLocation(new Point(350, 100));
		centerDialog();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

	}
	

	protected JTextArea getTextArea() {
		if(textArea == null) {
			textArea = new JTextArea();
			textArea.setText(_text);
			textArea.setLineWrap(true);
			textArea.setWrapStyleWord(true);
			textArea.setBackground(Color.WHITE);
			textArea.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					checkMouseClicked(e);
				}
			});
		}
		return textArea;
	}
	
	public void checkMouseClicked(MouseEvent e) {
		// Example: in "a <NAME> b", a double-click that leaves the caret at index 3 finds '<' at
		// index 2 and '>' at index 7, so select(2, 8) selects "<NAME>". If no '>' follows, nothing
		// is selected.
		if (e.getClickCount() == 2) { // If this is a double click
			String txt = textArea.getText();    			

			int cursorPos = textArea.getCaretPosition();
			if(cursorPos > 0 && txt.charAt(cursorPos-1) == '<') {
				// Select text between the cursor and the delimiter
				int end =  txt.indexOf('>', cursorPos);
				if(end != -1) {
					textArea.select(cursorPos-1, end+1);
				}
			}
		}
	}
	
	private JScrollPane getScrollPane() {
		if(scrPane == null) {
			scrPane= new JScrollPane(getTextArea());
		}
		return scrPane;
	}
	
	private JButton getBtnOk() {
		if (btnOk == null) {
			btnOk = new JButton();
			btnOk.setText(DataConnectorGUILiteralStrings.getFormattedMessage("OK", null));
			btnOk.setPreferredSize(new Dimension(50, 23));
			btnOk.setMinimumSize(new Dimension(50, 23));
			btnOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					okBtn_actionPerformed();
				}
			});
		}
		return btnOk;

	}
	private JButton getBtnCancel() {
		if (btnCancel == null) {
			btnCancel = new JButton();
			btnCancel.setText(DataConnectorGUILiteralStrings.getFormattedMessage("CANCEL", null));
			

			btnCancel.setPreferredSize(new Dimension(50, 23));
			btnCancel.setMinimumSize(new Dimension(50, 23));
			btnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cancelBtn_actionPerformed();
				}
			});
		}
		return btnCancel;

	}
	
	
	protected void okBtn_actionPerformed() {
		// _text changes only here and in set_text; closing with Cancel or the window control keeps
		// its previous value.
		_text = textArea.getText();
		
		dispose();
	}


	private void cancelBtn_actionPerformed() {
		dispose();
	}

	public void set_text(String _text) {
		this._text = _text;
		// Updates both the field and the area, so the two stay equal until the user edits the
		// text.
		getTextArea().setText(_text);
	}

	
}
