package com.elnetec.dfdm.logviewer;

import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * The following class implements the basic 'find' text feature for the log
 * viewer.
 */
public class FindDialog extends CWDialog {

	private static final long serialVersionUID = 1958348260555891427L;

	JTextField txtName = new JTextField();

	JPanel pnlSize = new JPanel();

	Border border1;

	JButton btnCancel = new JButton();

	JButton btnOK = new JButton();

	String typeSelected;

	JLabel lblEnterName = new JLabel();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	private String contents;

	private String value = new String();

	JTextArea txtArea = null;

	/**
	 * Creates the find dialog for the given text area.
	 */
	public FindDialog(JTextArea text) {
		txtArea = text;
		// The text is read once, here, so later edits to the text area are not searched and match
		// offsets refer to this snapshot.
		contents = txtArea.getText();
		try {
			jbInit();
			pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
		centerDialog();
	}

	/**
	 * Initializes look and feel.
	 */
	private void jbInit() throws Exception {
		setModal(true);
		setTitle("Find");
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		getContentPane().setLayout(gridBagLayout2);
		txtName.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtName_actionPerformed(e);
			}
		});
		pnlSize.setBorder(border1);
		pnlSize.setLayout(gridBagLayout1);
		btnCancel.setMaximumSize(new Dimension(80, 20));
		btnCancel.setMinimumSize(new Dimension(80, 20));
		btnCancel.setPreferredSize(new Dimension(80, 20));
		btnCancel.setText("Close");
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});
		btnOK.setMaximumSize(new Dimension(80, 20));
		btnOK.setMinimumSize(new Dimension(80, 20));
		btnOK.setPreferredSize(new Dimension(80, 20));
		btnOK.setText("Find Next");
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOK_actionPerformed(e);
			}
		});
		lblEnterName.setText("Enter the value to find:");
		pnlSize.add(txtName, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(7, 6, 7, 10), 165, 0));
		pnlSize.add(lblEnterName, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3,
						5, 3, 0), 7, 0));
		getContentPane().add(btnCancel,
				new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(18, 16, 22, 11), 14, 0));
		getContentPane().add(pnlSize,
				new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(13, 19, 13, 0), 0, -2));
		getContentPane().add(btnOK,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(20, 16, 0, 11), 14, 0));
	}

	/**
	 * Takes the entered text as the new search value and searches from the
	 * beginning of the text area.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	void txtName_actionPerformed(ActionEvent e) {
		// An empty entry is ignored, and the previous search value is kept.
		if (txtName.getText().length() > 0) {
			value = txtName.getText();
			// A value entered with Enter is always searched from the start of the text.
			txtArea.setCaretPosition(0);
			search();
		}
	}

	/**
	 * Finds the next occurrence, taking over the entered text as the search
	 * value if it has changed.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	void btnOK_actionPerformed(ActionEvent e) {
		// No value has been searched yet, so this behaves like pressing Enter, and an empty field
		// does nothing.
		if (value.length() == 0) {
			txtName_actionPerformed(e);
		} else {
			// Changed text is searched from the current caret, not from the start as Enter does.
			if (!value.equals(txtName.getText())) {
				value = txtName.getText();
				search();
			} else
				search();
		}
	}

	/**
	 * Searches for the value from the caret position. On success, the found
	 * text is highlighted.
	 */
	void search() {
		int caret = txtArea.getCaretPosition();
		// After a hit the caret sits at the end of the selection, so the next search starts past
		// it. For example, "ab" found at 10 selects 10 to 12, and the next search starts at 12.
		int pos = contents.indexOf(value, caret);
		if (pos > -1) {
			// setCaretPosition sets the mark, and moveCaretPosition extends the selection over the
			// match.
			txtArea.setCaretPosition(pos);
			txtArea.moveCaretPosition(pos + value.length());
		} else {
			showEndofDoc();
		}
	}

	/**
	 * Displays a message box if the end of document was reached in the text
	 * area.
	 */
	void showEndofDoc() {
		try {
			String message = "End of Document found. Would you like to search from beginning?";
			Object[] options = { "Yes", "No" };
			// Ask the user if they would like to rewind to the beginning of the
			// text and find the first match
			int n = CWOptionPane.showOptionDialog(this, message, "Find",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
					null, options, null);
			// Index 1 is the "No" option. Any other result, or a UISupportRuntimeException,
			// rewinds the search.
			if (n == 1) {
				return;
			}
		} catch (UISupportRuntimeException uire) {
			LogHelper.getRootLogger().fine(uire.toString());
		}
		// If the value is absent, search() comes back here, so the prompt repeats until the user
		// answers No.
		txtArea.setCaretPosition(0);
		search();
	}

	/**
	 * Action performed when the user clicks the close button.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}
}
