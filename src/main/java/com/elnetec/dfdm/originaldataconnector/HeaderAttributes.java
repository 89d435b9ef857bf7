/*
 * Modal dialog that edits two header settings of a MetadataEntry: the number of comment rows to
 * skip and whether the file contains a header row. The constructor runs init, which builds the
 * components in jbInit and loads the entry's current values. init also sizes and centres the
 * dialog and makes the comment-rows field read-only in mode 2. The NavigationControl is the
 * content pane, and showNextPanel places the attributes panel into the container it is given. On
 * finish, the text must parse as a non-negative integer; only then are both values written back to
 * the entry.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class HeaderAttributes extends AbstractNavigationDialog {
	private static final long serialVersionUID = 2936899858082427923L;
	private static final int THIRTY = 30;
	private static final int FIFTY = 50;
	private static final int SIXTY = 60;
	private static final int DEFAULT_COMPONENT_HEIGHT = 21;
	private static final int FIVE = 5;
	private static final int TEN = 10;

	private static final double HALF = 0.5;

	private static final int ONE_HUNDRED_TWENTY = 120;

	/**
	 * jbInit replaces this instance with a combo holding Boolean_ENUM.TRUE and FALSE, and only
	 * that replacement is laid out.
	 */
	private JComboBox                  cbxUseHeader      = new JComboBox();
	private JLabel                     lblCommentRows    = new JLabel();
	private JLabel                     lblUseHeader      = new JLabel();	
	private JPanel                     pnlAttributes     = new JPanel();
	private JPanel                     pnlHeaderAttributes = new JPanel();
	private JTextField                 txtCommentRows    = new JTextField();

	private MetadataEntry sheetEntry = null;
	/**
	 * Created with this dialog as its owner; jbInit adds this instance to the content pane during
	 * construction.
	 */
	private NavigationControl navControl = new NavigationControl(this);
	/**
	 * Stays -1 until a constructor sets it; init treats only the value 2 specially.
	 */
	private int connectorMode = -1;

	public HeaderAttributes(JFrame owner, MetadataEntry entry, int mode) {
		super(owner, entry.getName() + " Attributes", true); //$NON-NLS-1$
		sheetEntry = entry;
		connectorMode = mode;
		init();
	}

	public HeaderAttributes(JDialog owner, MetadataEntry entry, int mode) {
		super(owner, entry.getName() + " Attributes", true); //$NON-NLS-1$
		sheetEntry = entry;
		connectorMode = mode;
		init();
	}

	/**
	 * Configures the control as a single-step dialog: buttons 1 to 3 are hidden and button 4 is
	 * labelled "OK".
	 */
	public void setNavigationControl(NavigationControl ctrl) {
		navControl = ctrl;
		navControl.setCancelAction(1);
		navControl.setFinishAction(1);
		navControl.setButtonVisible(1, false);
		navControl.setButtonVisible(2, false);
		navControl.setButtonVisible(3, false);
		navControl.setButtonText(4, "OK");
	}

	public NavigationControl getNavigationControl() {
		return navControl;
	}

	public boolean doCancel(Container panelArea) {
		return false;
	}

	/**
	 * Returns false after the values are committed, and true when validation fails; in that case
	 * validValues has already shown the warning and nothing is written.
	 */
	public boolean doFinish(Container panelArea) {
		if (validValues()) {
			commitValues();
			return false;
		} else
			return true;
	}

	public boolean doMore(Container panelArea) {
		return false;
	}

	public boolean panelInFocus(Container panelArea) {
		return true;
	}

	public boolean processWindowClose(Container panelArea) {
		return true;
	}

	public boolean showBackPanel(Container panelArea) {
		return false;
	}

	/**
	 * The panel is rebuilt when the area is empty or its first child is not this dialog. After
	 * showFirstPanel the first child is pnlAttributes, which does not equal this dialog, so each
	 * call rebuilds it. The area is always validated and the method returns true.
	 */
	public boolean showNextPanel(Container panelArea) {
		Component comp = null;
		if (panelArea.getComponentCount() > 0)
			comp = panelArea.getComponent(0);
		if (comp == null)
			showFirstPanel(panelArea);
		else if (!comp.equals(this))
			showFirstPanel(panelArea);
		panelArea.validate();
		return true;
	}

	void showFirstPanel(Container panelArea) {
		panelArea.removeAll();
		panelArea.add(pnlAttributes, java.awt.BorderLayout.CENTER);
	}

	protected void this_windowClosing() {
		dispose();
	}

	private void commitValues() {
		// The trimmed text is stored as a string; this runs only after validValues, so for example
		// " 3 " is stored as "3".
		sheetEntry.setNumberOfCommentRows(txtCommentRows.getText().trim());
		sheetEntry.setUseHeaderRecord((Boolean_ENUM) cbxUseHeader.getSelectedItem());
	}

	private void init() {
		// Any exception from jbInit is printed and swallowed, and init goes on with whatever
		// components were built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Values are loaded after jbInit because jbInit replaces cbxUseHeader; selecting an item
		// before that would target the combo that gets dropped.
		txtCommentRows.setText(sheetEntry.getNumberOfCommentRows());
		cbxUseHeader.setSelectedItem(sheetEntry.getUseHeaderRecord());
		txtCommentRows.requestFocus(true);
		navControl.setHelpFileName("worksheet_attributes");
		navControl.setPreferredSize(pnlAttributes.getPreferredSize());
		setSize(new Dimension(340, 180));
		navControl.setWindowInstance(this);
		// In mode 2 the comment-rows field is read-only, but doFinish still validates and commits
		// its existing text.
		if (connectorMode == 2) {
			txtCommentRows.setEnabled(false);
			txtCommentRows.setEditable(false);
		}
		centerDialog();
	}

	private void jbInit() throws Exception {
		Object useHeaderStrings[] = new Object[] { Boolean_ENUM.TRUE, Boolean_ENUM.FALSE };
		cbxUseHeader = new JComboBox(useHeaderStrings);
		cbxUseHeader.setMinimumSize(new Dimension(40, DEFAULT_COMPONENT_HEIGHT));
		cbxUseHeader.setPreferredSize(new Dimension(60, DEFAULT_COMPONENT_HEIGHT));
		cbxUseHeader.setMaximumSize(new Dimension(60, DEFAULT_COMPONENT_HEIGHT));
		cbxUseHeader.setEditable(false);
		pnlHeaderAttributes.setName(""); //$NON-NLS-1$
		pnlHeaderAttributes.setAlignmentX((float) 0.0);
		pnlHeaderAttributes.setAlignmentY((float) 0.0);
		pnlHeaderAttributes.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(
				165, 163, 151)), "Header Attributes")); //$NON-NLS-1$
		pnlHeaderAttributes.setOpaque(false);
		pnlHeaderAttributes.setPreferredSize(new Dimension(200, FIFTY));
		pnlHeaderAttributes.setLayout(new GridBagLayout());
		txtCommentRows.setMaximumSize(new Dimension(70, FIFTY));
		txtCommentRows.setMinimumSize(new Dimension(SIXTY, DEFAULT_COMPONENT_HEIGHT));
		txtCommentRows.setPreferredSize(new Dimension(SIXTY, DEFAULT_COMPONENT_HEIGHT));
		txtCommentRows.setHorizontalAlignment(JTextField.TRAILING);
		lblCommentRows.setText("Comment Rows to Skip"); //$NON-NLS-1$
		lblUseHeader.setText("File Contains Header Row"); //$NON-NLS-1$
		// Column 0 holds the labels and column 1 the inputs; row 0 is comment rows and row 1 is
		// the header choice. A weightx of 0.5 on each splits extra width evenly between the
		// columns.
		pnlHeaderAttributes.add(txtCommentRows, new GridBagConstraints(1, 0, 1, 1, HALF, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, THIRTY, 0, FIVE), 0, 0));
		pnlHeaderAttributes.add(lblCommentRows, new GridBagConstraints(0, 0, 1, 1, HALF, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, FIVE, 0, THIRTY), 0, 0));
		pnlHeaderAttributes.add(cbxUseHeader, new GridBagConstraints(1, 1, 1, 1, HALF, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(TEN, THIRTY, TEN, FIVE), 0, 0));
		pnlHeaderAttributes.add(lblUseHeader, new GridBagConstraints(0, 1, 1, 1, HALF, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(TEN, FIVE, TEN, THIRTY), 0, 0));
		pnlAttributes.setPreferredSize(new Dimension(300, ONE_HUNDRED_TWENTY));
		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.add(pnlHeaderAttributes, new GridBagConstraints(0, 0, 1, 1, HALF, HALF, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(TEN, TEN, TEN, TEN), 0, 0));
		// Closing the window disposes the dialog without committing any values.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				this_windowClosing();
			}
		});
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(navControl, java.awt.BorderLayout.CENTER);
	}

	private boolean validValues() {
		boolean rc = true;
		try {
			// The text is trimmed and then parsed. For example, "2" passes, "-1" fails the
			// negative check, and "" or "abc" fails parsing.
			int test = Integer.parseInt(txtCommentRows.getText().trim());
			if (test < 0)
				rc = false;
		} catch (NumberFormatException e) {
			rc = false;
		}
		// Any failure shows one warning dialog, parented on the current navigation window, with
		// message id 80328 from the connector exception resource bundle.
		if (rc == false)
			CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
					80328, null, JOptionPane.WARNING_MESSAGE, CWDataConnectorException.getResourceBundle());
		return rc;
	}

}
