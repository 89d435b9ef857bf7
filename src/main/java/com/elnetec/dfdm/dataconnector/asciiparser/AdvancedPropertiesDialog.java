/*
 * Builds a modal Swing dialog that edits the encoding (code page) and endian of a shared
 * BaseASCIIFileConnModel, and lays out delimited-file options beside them. The constructor fills
 * the two combo boxes from preferences and the model, lets the subclass apply defaults, then wraps
 * everything in a NavigationControl. Panels and controls are built lazily by their getters.
 * showNextPanel places the finished panel into the navigation container. On finish, doFinish
 * writes changed selections back into the model, sets bDirty and notifies every registered
 * AdvancedPropertiesListener; subclasses supply the defaults and the help file name.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.dataconnector.model.BaseASCIIFileConnModel;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.uisupport.CWDocument.NumericDocument;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.preferences.Encodings;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * This is the super class for all Advanced Dialogs.
 */

public abstract class AdvancedPropertiesDialog extends AbstractNavigationDialog {
	/**
	 * This UID should change any time that an incompatible definition change is
	 * made.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each panel stays null until its getter first runs; the getter then builds it once and
	 * returns the same instance afterwards.
	 */
	private JPanel pnlAdvancedProperties = null, pnlData = null, pnlDelimitedProps = null;

	/**
	 * Labels follow the same lazy pattern: built and given fixed text on the first getter call.
	 */
	private JLabel lblInstructions = null, lblCodePage = null, lblEndian = null, lblHeaderRecord = null,
			lblCommentRows = null, lblStripLeading = null, lblStripTrailing = null, lblDelimNumerics = null;

	/**
	 * Code page items are strings taken from preferences plus the model's own value; endian items
	 * are Endian_ENUM constants, which doFinish relies on when it casts the selection.
	 */
	private JComboBox cbxCodePage = null, cbxEndian = null;

	private JCheckBox ckHeaderRecord = null, ckStripLeading = null, ckStripTrailing = null, ckDelimNumerics = null;

	/**
	 * Its document is replaced with a NumericDocument when the getter builds it, before any
	 * listener is attached.
	 */
	private JTextField txtCommentRows = null;

	private JPanel pnlInstructions = null;

	/*
	 * This is the control panel that contains the interaction buttons and
	 * navigation concerns.
	 */
	NavigationControl navControl = new NavigationControl(this);

	/**
	 * Package-visible so other classes in this package can reuse the same label text.
	 */
	static final String COMMENT_ROWS_TEXT = "Comment Rows to Skip";

	/**
	 * Set to true in doFinish when the model is changed and checked there to decide whether
	 * listeners are told. Within this class it is only ever set to true, so after one real change
	 * each later finish also fires listeners.
	 */
	protected boolean bDirty = false;

	/**
	 * Shared with the caller rather than copied: doFinish writes the user's choices straight into
	 * this object.
	 */
	protected BaseASCIIFileConnModel _Model;

	/**
	 * Raw list holding AdvancedPropertiesListener instances in registration order; duplicates are
	 * kept, so a listener registered twice is called twice per fire.
	 */
	List _AdvPropValueChangeListeners = new ArrayList();

	/**
	 * AdvancedPropertiesDialog constructor.
	 * 
	 * @param frame
	 * @param fileConnModel
	 */
	public AdvancedPropertiesDialog(Frame frame, BaseASCIIFileConnModel fileConnModel) {
		// The title is left empty here because initialize sets it afterwards.
		super(frame, "");
		// Must be assigned before initialize, since initializeControls reads the code page and
		// endian from it.
		_Model = fileConnModel;
		initialize();
	}

	/**
	 * Same steps as the Frame constructor, but owned by a dialog.
	 */
	public AdvancedPropertiesDialog(JDialog dialog, BaseASCIIFileConnModel fileConnModel) {
		super(dialog, "");
		_Model = fileConnModel;
		initialize();
	}

	/**
	 * Sets the default values of the dialog's controls.
	 */
	protected abstract void setDefaultValues();

	/**
	 * Initialize and center the dialog.
	 * 
	 * @return void
	 */
	protected void initDlg() {
		// Subclasses may override this to change the size. initialize calls it after the layout is
		// set and before the navigation control is added.
		this.setSize(new java.awt.Dimension(325, 425));
		// Center the dialog over the application
		centerDialog();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Order matters: the controls are first filled and selected from the model, then
		// setDefaultValues runs and can override those selections. Because this runs inside the
		// superclass constructor, a subclass override runs before the subclass's own field
		// initializers.
		initializeControls();

		setDefaultValues();

		// Being modal, showing the dialog blocks the caller until it is closed, so the caller can
		// read the model right after.
		this.setModal(true);

		this.setTitle("Advanced Properties");
		this.getContentPane().setLayout(new BorderLayout());
		initDlg();
		// Only the navigation control is added directly; the property panel reaches the screen
		// when showNextPanel puts it into a container.
		this.getContentPane().add(navControl, BorderLayout.CENTER);
		// Calling getPnlAdvancedProperties here builds the whole panel tree through the lazy
		// getters, and its preferred size becomes the navigation control's preferred size.
		navControl.setPreferredSize(getPnlAdvancedProperties().getPreferredSize());

		navControl.setWindowInstance(this);
		// getHelpFileName is abstract, so the subclass implementation is called during
		// construction.
		navControl.setHelpFileName(getHelpFileName());
	}

	/**
	 * Fills the encoding and endian choices and selects the model's values.
	 */
	protected void initializeControls() {
		// Reads the "enabledencodings" key under the "settings" node and falls back to the default
		// list when the key is absent. String.split treats the delimiter as a regular expression;
		// a stored value of two names joined by the delimiter yields two combo items.
		String[] encodings = PreferencesManager.getPreferences().node("settings").get(
				"enabledencodings", Encodings.DEFAULT_ENCODINGS_LIST).split(
				Encodings.ENCODINGS_DELIMITER);
		// Items are added in stored order with no de-duplication, so a repeated name in the
		// preference appears twice.
		for (int i = 0; i < encodings.length; i++) {
			getCbxCodePage().addItem(encodings[i]);
		}
		// A code page missing from the enabled list is added to it, so that it is shown and OK
		// without changes keeps it.
		if (((DefaultComboBoxModel) getCbxCodePage().getModel()).getIndexOf(_Model.getCodePage()) == -1)
			getCbxCodePage().addItem(_Model.getCodePage());
		// If the code page is already in the list it is selected; otherwise it was just appended
		// above, so it can always be selected.
		getCbxCodePage().setSelectedItem(_Model.getCodePage());
		getCbxEndian().addItem(Endian_ENUM.LITTLE);
		getCbxEndian().addItem(Endian_ENUM.BIG);
		// A model without an endian shows LITTLE. doFinish then treats the null model value as a
		// change, writes LITTLE and fires listeners.
		if (_Model.getEndian() == null)
			getCbxEndian().setSelectedItem(Endian_ENUM.LITTLE);
		else
			getCbxEndian().setSelectedItem(_Model.getEndian());
		// TODO: init the commentrows to stored value
		getTxtCommentRows().setText("");

	}

	/**
	 * Sets the NavigationControl for this Wizard
	 * 
	 * @param nc
	 *            NavigationControl
	 */
	@Override
	public void setNavigationControl(NavigationControl nc) {
		// Replaces the field, so later calls to getNavigationControl return this instance. Buttons
		// 1 to 3 are hidden and button 4 is relabelled "OK"; the indexes follow
		// NavigationControl's own numbering.
		navControl = nc;
		navControl.setCancelAction(1);
		navControl.setFinishAction(1);

		navControl.setButtonVisible(1, false);

		navControl.setButtonVisible(2, false);
		navControl.setButtonVisible(3, false);

		navControl.setButtonText(4, "OK");

	}

	/**
	 * Get the NavigationControl
	 * 
	 * @return NavigationControl
	 */
	@Override
	public NavigationControl getNavigationControl() {
		return this.navControl;
	}

	/**
	 * Handle the next button press. Show the panel.
	 * 
	 * @param container
	 *            the container to show the panel
	 * @return boolean signalling the container that it is ok to transition
	 *         control
	 */
	@Override
	public boolean showNextPanel(Container container) {
		// Clearing first keeps repeated calls from stacking several copies of the panel; validate
		// then lays out the container again with the new child.
		container.removeAll();
		container.add(getPnlAdvancedProperties(), BorderLayout.CENTER);
		container.validate();
		// Returning true tells the container that moving to this panel may proceed.
		return true;
	}

	/**
	 * Handle the back button press; there is no previous panel.
	 * 
	 * @param c
	 * @return boolean only internal use
	 */
	@Override
	public boolean showBackPanel(Container c) {
		// There is only one panel, so a back move is always refused.
		return false;
	}

	/**
	 * Handle the more button press; nothing to do.
	 * 
	 * @param c
	 * @return boolean only internal use
	 */
	@Override
	public boolean doMore(Container c) {
		return false;
	}

	/*
	 * @see
	 * com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog
	 * #doFinish(java.awt.Container)
	 */
	@Override
	public boolean doFinish(Container c) {
		// Compares the model's code page string with the selected item using equals. When they
		// differ, the selection's toString is stored, so the model always receives a String.
		if (!_Model.getCodePage().equals(getCbxCodePage().getSelectedItem())) {
			_Model.setCodePage(getCbxCodePage().getSelectedItem().toString());
			bDirty = true;
		}
		// A null model endian always counts as a change. The cast holds because only Endian_ENUM
		// constants are ever added to this combo.
		if (_Model.getEndian() == null || !_Model.getEndian().equals((Endian_ENUM) getCbxEndian().getSelectedItem())) {
			_Model.setEndian((Endian_ENUM) getCbxEndian().getSelectedItem());
			bDirty = true;
		}
		// Listeners are told only when bDirty is set, either by this call or by an earlier one.
		if (bDirty) {
			fire_AdvPropValueChangeListener();
		}
		return false;
	}

	/**
	 * Handle any cancelation processing
	 * 
	 * @param c
	 * @return boolean only internal use
	 */
	@Override
	public boolean doCancel(Container c) {

		return false;
	}

	public boolean panelInFocus(Container c) {
		return true;
	}

	/**
	 * Called when the window is closing. Returns true to allow the close.
	 */
	@Override
	public boolean processWindowClose(Container c) {
		return true;
	}

	/**
	 * Return the pnlAdvancedProperties property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getPnlAdvancedProperties() {
		// The first call builds three stacked rows in one column: instructions at gridy 0, data
		// properties at 1 and delimited properties at 2. Each has gridy set explicitly, so the add
		// order below does not affect placement.
		if (pnlAdvancedProperties == null) {
			java.awt.GridBagConstraints constraintspnlData = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintspnlDelimitedProps = new java.awt.GridBagConstraints();
			pnlAdvancedProperties = new javax.swing.JPanel();
			java.awt.GridBagConstraints constraintspnlInstructions = new java.awt.GridBagConstraints();

			constraintspnlInstructions.gridx = 0;
			constraintspnlInstructions.gridy = 0;
			constraintspnlInstructions.weightx = 1.0d;
			constraintspnlInstructions.anchor = java.awt.GridBagConstraints.NORTH;
			constraintspnlInstructions.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintspnlInstructions.insets = new Insets(0, 5, 5, 5);

			constraintspnlData.gridx = 0;
			constraintspnlData.gridy = 1;
			constraintspnlData.fill = GridBagConstraints.BOTH;
			constraintspnlData.insets = new Insets(5, 5, 5, 5);

			constraintspnlDelimitedProps.gridx = 0;
			constraintspnlDelimitedProps.gridy = 2;
			constraintspnlDelimitedProps.fill = GridBagConstraints.BOTH;
			constraintspnlDelimitedProps.insets = new Insets(5, 5, 5, 5);
			constraintspnlDelimitedProps.weighty = 0.0;

			constraintspnlDelimitedProps.weightx = 1.0;

			// weightx 1.0 gives the data panel all extra horizontal space, while weighty 0.0 keeps
			// it from growing vertically.
			constraintspnlData.weightx = 1.0;
			constraintspnlData.weighty = 0.0;

			constraintspnlData.anchor = GridBagConstraints.NORTH;

			pnlAdvancedProperties.setLayout(new java.awt.GridBagLayout());

			pnlAdvancedProperties.add(getPnlData(), constraintspnlData);
			pnlAdvancedProperties.add(getPnlDelimitedProps(), constraintspnlDelimitedProps);
			pnlAdvancedProperties.add(getPnlInstructions(), constraintspnlInstructions);
			pnlAdvancedProperties.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		}
		return pnlAdvancedProperties;
	}

	/**
	 * Return the pnlData property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getPnlData() {
		// Two-by-two grid with labels in column 0 anchored WEST and combos in column 1. The combos
		// carry weightx 1.0 and fill HORIZONTAL, so they take any extra width.
		if (pnlData == null) {

			pnlData = new javax.swing.JPanel();
			java.awt.GridBagConstraints constraintscbxEndian = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintscbxCodePage = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintslblEndian = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintslblCodePage = new java.awt.GridBagConstraints();
			constraintscbxCodePage.weightx = 1.0D;
			constraintscbxCodePage.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintscbxCodePage.gridx = 1;
			constraintscbxEndian.weightx = 1.0D;
			constraintscbxEndian.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintscbxCodePage.gridy = 0;
			constraintscbxCodePage.anchor = java.awt.GridBagConstraints.EAST;
			constraintscbxEndian.gridx = 1;
			constraintslblEndian.gridx = 0;
			constraintslblEndian.gridy = 1;
			constraintslblEndian.anchor = java.awt.GridBagConstraints.WEST;
			constraintscbxEndian.gridy = 1;
			constraintslblCodePage.gridx = 0;
			constraintslblCodePage.gridy = 0;
			constraintslblCodePage.anchor = java.awt.GridBagConstraints.WEST;
			constraintslblCodePage.insets = new java.awt.Insets(5, 2, 0, 0);
			constraintscbxEndian.anchor = java.awt.GridBagConstraints.EAST;
			// The 10-pixel top inset on the endian row separates it from the code page row, which
			// uses a 5-pixel top inset.
			constraintscbxEndian.insets = new java.awt.Insets(10, 5, 5, 2);
			constraintslblEndian.insets = new java.awt.Insets(10, 2, 0, 0);
			constraintscbxCodePage.insets = new java.awt.Insets(5, 5, 0, 2);
			pnlData.setLayout(new java.awt.GridBagLayout());

			pnlData.add(getCbxCodePage(), constraintscbxCodePage);
			pnlData.add(getLblCodePage(), constraintslblCodePage);
			pnlData.add(getLblEndian(), constraintslblEndian);
			pnlData.add(getCbxEndian(), constraintscbxEndian);
			pnlData.setBorder(BorderFactory.createTitledBorder(null, "Data Properties", TitledBorder.LEFT,
					TitledBorder.DEFAULT_POSITION, null, null));
		}
		return pnlData;
	}

	/**
	 * Return the pnlDelimitedProps property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getPnlDelimitedProps() {
		// Five rows, 0 to 4: header record, comment rows, strip leading, strip trailing and
		// numeric delimiters. Labels sit in column 0 anchored WEST and the controls in column 1
		// anchored EAST; constraintslblSpaces positions the strip-leading label.
		if (pnlDelimitedProps == null) {

			pnlDelimitedProps = new javax.swing.JPanel();
			java.awt.GridBagConstraints constraintslblCommentRows = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintstxtCommentRows = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintslblHeaderRecord = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintslblSpaces = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintsckHeaderRecord = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintsckStripLeading = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintslblStripTrailing = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintsckStripTrailing = new java.awt.GridBagConstraints();

			java.awt.GridBagConstraints constraintslblDelimNumerics = new java.awt.GridBagConstraints();
			java.awt.GridBagConstraints constraintsckDelimNumerics = new java.awt.GridBagConstraints();

			constraintslblHeaderRecord.gridx = 0;
			constraintslblHeaderRecord.gridy = 0;
			constraintslblCommentRows.gridx = 0;
			constraintslblCommentRows.gridy = 1;
			constraintslblStripTrailing.gridx = 0;
			constraintslblStripTrailing.gridy = 3;
			constraintstxtCommentRows.weightx = 1.0D;
			constraintstxtCommentRows.fill = GridBagConstraints.HORIZONTAL;
			constraintstxtCommentRows.gridx = 1;
			constraintstxtCommentRows.gridy = 1;
			constraintstxtCommentRows.anchor = java.awt.GridBagConstraints.EAST;
			constraintslblSpaces.gridx = 0;
			constraintslblSpaces.gridy = 2;
			constraintslblDelimNumerics.gridx = 0;
			constraintslblDelimNumerics.gridy = 4;

			constraintsckDelimNumerics.gridx = 1;
			constraintsckDelimNumerics.gridy = 4;

			constraintsckHeaderRecord.gridx = 1;
			constraintsckHeaderRecord.gridy = 0;
			constraintsckStripLeading.gridx = 1;
			constraintsckStripLeading.gridy = 2;
			constraintsckStripLeading.anchor = java.awt.GridBagConstraints.EAST;

			constraintsckDelimNumerics.anchor = java.awt.GridBagConstraints.EAST;

			constraintslblSpaces.anchor = java.awt.GridBagConstraints.WEST;

			constraintsckStripTrailing.gridx = 1;
			constraintsckStripTrailing.gridy = 3;
			constraintsckStripTrailing.anchor = java.awt.GridBagConstraints.EAST;

			constraintsckStripTrailing.insets = new java.awt.Insets(10, 0, 0, 2);
			constraintslblCommentRows.anchor = java.awt.GridBagConstraints.WEST;
			constraintslblCommentRows.insets = new java.awt.Insets(10, 2, 0, 0);
			constraintslblHeaderRecord.anchor = java.awt.GridBagConstraints.WEST;
			constraintsckHeaderRecord.anchor = java.awt.GridBagConstraints.EAST;
			constraintsckHeaderRecord.insets = new java.awt.Insets(5, 0, 0, 2);

			constraintsckDelimNumerics.insets = new java.awt.Insets(10, 0, 5, 2);
			constraintslblSpaces.insets = new java.awt.Insets(10, 2, 0, 0);

			constraintslblStripTrailing.anchor = java.awt.GridBagConstraints.WEST;
			constraintslblStripTrailing.insets = new java.awt.Insets(10, 2, 0, 0);

			constraintslblDelimNumerics.anchor = java.awt.GridBagConstraints.WEST;
			constraintslblDelimNumerics.insets = new java.awt.Insets(10, 2, 5, 0);

			constraintslblHeaderRecord.insets = new java.awt.Insets(5, 2, 0, 0);
			constraintsckStripLeading.insets = new java.awt.Insets(10, 0, 0, 2);
			// The 70-pixel left inset pushes the comment rows field away from its label, and with
			// weightx 1.0 the field fills the rest of column 1.
			constraintstxtCommentRows.insets = new java.awt.Insets(10, 70, 0, 2);
			pnlDelimitedProps.setLayout(new java.awt.GridBagLayout());

			pnlDelimitedProps.add(getLblCommentRows(), constraintslblCommentRows);
			pnlDelimitedProps.add(getTxtCommentRows(), constraintstxtCommentRows);
			pnlDelimitedProps.add(getLblHeaderRecord(), constraintslblHeaderRecord);

			pnlDelimitedProps.add(getCkHeaderRecord(), constraintsckHeaderRecord);
			pnlDelimitedProps.add(getLblStripLeading(), constraintslblSpaces);
			pnlDelimitedProps.add(getCkStripLeading(), constraintsckStripLeading);
			pnlDelimitedProps.add(getLblStripTrailing(), constraintslblStripTrailing);
			pnlDelimitedProps.add(getCkStripTrailing(), constraintsckStripTrailing);
			pnlDelimitedProps.add(getLblDelimNumerics(), constraintslblDelimNumerics);
			pnlDelimitedProps.add(getCkDelimNumerics(), constraintsckDelimNumerics);
			// Unlike the data panel, this border sets an explicit font and black title colour
			// instead of passing null for both.
			pnlDelimitedProps.setBorder(BorderFactory.createTitledBorder(null, "Delimited File Properties",
					TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, new Font("MS Sans Serif", Font.PLAIN, 11),
					Color.black));
		}
		return pnlDelimitedProps;
	}

	/**
	 * Return the lblInstructions property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getLblInstructions() {
		if (lblInstructions == null) {
			lblInstructions = new JLabel();
			lblInstructions.setText("Select the desired properties for the current record layout.");
		}
		return lblInstructions;
	}

	/**
	 * Return the lblCodePage property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getLblCodePage() {
		if (lblCodePage == null) {
			lblCodePage = new JLabel();
			lblCodePage.setText("Encoding");
		}
		return lblCodePage;
	}

	/**
	 * Return the cbxCodePage property value.
	 * 
	 * @return JComboBox
	 */
	protected JComboBox getCbxCodePage() {
		if (cbxCodePage == null) {
			cbxCodePage = new JComboBox();
			cbxCodePage.setPreferredSize(new java.awt.Dimension(195, 20));
		}
		return cbxCodePage;
	}

	/**
	 * Return the lblEndian property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getLblEndian() {
		if (lblEndian == null) {
			lblEndian = new JLabel();
			lblEndian.setText("Endian");
		}
		return lblEndian;
	}

	/**
	 * Return the cbxEndian property value.
	 * 
	 * @return JComboBox
	 */
	protected JComboBox getCbxEndian() {
		if (cbxEndian == null) {
			cbxEndian = new JComboBox();
			cbxEndian.setPreferredSize(new java.awt.Dimension(195, 20));
		}
		return cbxEndian;
	}

	/**
	 * Return the lblCommentRows property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getLblCommentRows() {
		if (lblCommentRows == null) {
			lblCommentRows = new JLabel();
			lblCommentRows.setText(COMMENT_ROWS_TEXT);
		}
		return lblCommentRows;
	}

	/**
	 * Return the txtCommentRows property value.
	 * 
	 * @return JTextField
	 */
	protected JTextField getTxtCommentRows() {
		if (txtCommentRows == null) {
			txtCommentRows = new JTextField();
			txtCommentRows.setDocument(new NumericDocument());
			// Swing fires this action when Enter is pressed in the field.
			txtCommentRows.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					txtCommentRows_actionPerformed(e);
				}
			});

			txtCommentRows.addFocusListener(new java.awt.event.FocusAdapter() {
				@Override
				public void focusLost(java.awt.event.FocusEvent e) {
					if (!e.isTemporary()) // Ignore temporary focus loss
						txtCommentRows_focusLost(e);
				}
			});

		}
		return txtCommentRows;
	}

	/**
	 * Handles the comment rows field losing focus.
	 * 
	 * @param e
	 */
	protected void txtCommentRows_focusLost(java.awt.event.FocusEvent e) {
		// The cast relies on the event coming from a JTextField; this handler is only attached to
		// txtCommentRows.
		JTextField txt = (JTextField) (e.getSource());
		String sText = txt.getText();
		//TODO: populate the underlying field with the value.

	}

	/**
	 * Return the lblHeaderRecord property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getLblHeaderRecord() {
		if (lblHeaderRecord == null) {
			lblHeaderRecord = new JLabel();
			lblHeaderRecord.setText("File Contains Header Record");
		}
		return lblHeaderRecord;
	}

	/**
	 * Handles the action event of the comment rows field.
	 * 
	 * @param e
	 */
	protected void txtCommentRows_actionPerformed(java.awt.event.ActionEvent e) {
		// Same cast as the focus handler, attached only to the comment rows field.
		JTextField txt = (JTextField) (e.getSource());
		String sText = txt.getText();
		//TODO: populate the underlying field with the value.

	}

	/**
	 * Return the ckHeaderRecord property value.
	 * 
	 * @return JCheckBox
	 */
	protected JCheckBox getCkHeaderRecord() {
		// This class only creates and places the checkbox; its state is reached through this
		// protected getter.
		if (ckHeaderRecord == null) {
			ckHeaderRecord = new JCheckBox();
		}
		return ckHeaderRecord;
	}

	/**
	 * Return the lblStripLeading property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getLblStripLeading() {
		if (lblStripLeading == null) {
			lblStripLeading = new JLabel();
			lblStripLeading.setText("Strip Leading Spaces (Targets Only)");
		}
		return lblStripLeading;
	}

	/**
	 * Return the ckStripLeading property value.
	 * 
	 * @return JCheckBox
	 */
	protected JCheckBox getCkStripLeading() {
		if (ckStripLeading == null) {
			ckStripLeading = new JCheckBox();
		}
		return ckStripLeading;
	}

	/**
	 * Return the lblStripTrailing property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getLblStripTrailing() {
		if (lblStripTrailing == null) {
			lblStripTrailing = new JLabel();
			lblStripTrailing.setText("Strip Trailing Spaces (Targets Only)");
		}
		return lblStripTrailing;
	}

	/**
	 * Return the ckStripTrailing property value.
	 * 
	 * @return JCheckBox
	 */
	protected JCheckBox getCkStripTrailing() {
		if (ckStripTrailing == null) {
			ckStripTrailing = new JCheckBox();
		}
		return ckStripTrailing;
	}

	/**
	 * Return the lblDelimNumerics property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getLblDelimNumerics() {
		if (lblDelimNumerics == null) {
			lblDelimNumerics = new JLabel();
			lblDelimNumerics.setText("Place Delimiters on Numeric Fields");
		}
		return lblDelimNumerics;
	}

	/**
	 * Return the ckDelimNumerics property value.
	 * 
	 * @return JCheckBox
	 */
	protected JCheckBox getCkDelimNumerics() {
		if (ckDelimNumerics == null) {
			ckDelimNumerics = new JCheckBox();
		}
		return ckDelimNumerics;
	}

	/**
	 * Return the pnlInstructions property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getPnlInstructions() {
		if (pnlInstructions == null) {

			pnlInstructions = new javax.swing.JPanel();
			java.awt.GridBagConstraints constraintslblInstructions = new java.awt.GridBagConstraints();

			// The label is the only child of this panel; weightx 0.0 keeps it from claiming extra
			// width inside its own grid.
			constraintslblInstructions.gridx = 1;
			constraintslblInstructions.gridy = 0;
			constraintslblInstructions.insets = new Insets(0, 0, 0, 0);
			constraintslblInstructions.fill = GridBagConstraints.HORIZONTAL;
			constraintslblInstructions.weightx = 0.0;
			pnlInstructions.setLayout(new java.awt.GridBagLayout());
			pnlInstructions.add(getLblInstructions(), constraintslblInstructions);
		}
		return pnlInstructions;
	}

	/**
	 * Register an AdvancedPropertiesListener
	 */
	public void register_AdvPropValueChangeListener(AdvancedPropertiesListener listener) {
		// ArrayList.add accepts duplicates and null; a null entry would throw a
		// NullPointerException when listeners are fired.
		_AdvPropValueChangeListeners.add(listener);
	}

	/**
	 * Unregister an AdvancedPropertiesListener
	 */
	public void unregister_AdvPropValueChangeListener(AdvancedPropertiesListener listener) {
		// List.remove drops only the first equal occurrence and does nothing if the listener is
		// absent.
		_AdvPropValueChangeListeners.remove(listener);
	}

	/**
	 * Fires the event to all registered listeners
	 */
	public void fire_AdvPropValueChangeListener() {
		// Iterates the live list. A listener that registers or unregisters during valueChanged
		// causes the ArrayList iterator to throw ConcurrentModificationException on the next step.
		Iterator iter = _AdvPropValueChangeListeners.iterator();
		while (iter.hasNext()) {
			AdvancedPropertiesListener listener = (AdvancedPropertiesListener) iter.next();
			// Only the no-argument valueChanged is called here; the BaseMetaField variant is never
			// invoked by this dialog.
			listener.valueChanged();
		}
	}

	/**
	 * Called once from initialize during construction, and the result is passed to the navigation
	 * control.
	 */
	abstract protected String getHelpFileName();

}
