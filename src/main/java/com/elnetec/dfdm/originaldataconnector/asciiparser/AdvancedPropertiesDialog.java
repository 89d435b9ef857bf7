/*
 * Presents a modal Swing dialog for viewing and changing the advanced options of a data connector
 * sub-model: code page, byte order, header record, comment rows to skip, space stripping, numeric
 * delimiting and XML space stripping. Each constructor first builds the whole control tree through
 * lazily created panel getters. Some constructors then grey out groups according to connection
 * type and connector mode. Every constructor finally copies the sub-model's current values into
 * the controls. On finish, doFinish writes every control back into the same sub-model. The
 * encoding list comes from stored preferences and ends with a special entry that asks a helper to
 * enable more encodings and then rebuilds the list.
 */
package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorHelper;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.preferences.Encodings;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class AdvancedPropertiesDialog extends AbstractNavigationDialog {

	private static final long serialVersionUID = -8666666351378453339L;

	/**
	 * The panels and controls below start null and are created by their getters on first call.
	 * initializeControls, refreshCbxEncoding and the disable methods read some of these fields
	 * directly, so getPnlAdvancedProperties must have run before them.
	 */
	private JPanel pnlAdvancedProperties = null;
	private JPanel pnlData = null;
	private JPanel pnlDelimitedProps = null;
	private JLabel lblInstructions = null;
	private JLabel lblEncoding = null;
	private JComboBox cbxEncoding = null;
	private JLabel lblEndian = null;
	private JComboBox cbxEndian = null;
	private JLabel lblHeaderRecord = null;
	private JCheckBox ckHeaderRecord = null;
	private JLabel lblCommentRows = null;
	private JTextField txtCommentRows = null;
	private JLabel lblStripLeading = null;
	private JCheckBox ckStripLeading = null;
	private JLabel lblStripTrailing = null;
	private JCheckBox ckStripTrailing = null;
	private JLabel lblDelimNumerics = null;
	private JCheckBox ckDelimNumerics = null;
	private JPanel pnlInstructions = null;
	private JPanel pnlXMLProps = null;
	private JLabel lblStripXMLLeading = null;
	private JCheckBox ckStripXMLLeading = null;
	private JLabel lblStripXMLTrailing = null;
	private JCheckBox ckStripXMLTrailing = null;
	
	/**
	 * Created by the field initializer, which runs after the superclass constructor and before any
	 * constructor body, so initialize can already add it to the content pane. setNavigationControl
	 * may later replace it.
	 */
	NavigationControl navControl = new NavigationControl(this);
	
	//DataModel
	IDataConnectorSubModel subModel;
	/**
	 * Shared by the comment rows label and both validation calls, so a validation message names
	 * the same field the user sees.
	 */
	static final String COMMENT_ROWS_TEXT = "Comment Rows to Skip";
	/**
	 * Sentinel appended last to the encoding list. When it is selected,
	 * cbxEncoding_actionPerformed puts the sub-model's code page back in its place before doing
	 * anything else.
	 */
	static final String ENCODINGS_TEXT = "Enable additional encodings...";

	/**
	 * Builds the controls without mode-specific disabling. Unlike the other constructors, it also
	 * refreshes the encoding list each time the dialog regains window focus.
	 */
	public AdvancedPropertiesDialog(Frame owner) {
		super(owner, "");
		// Order matters: initialize creates every panel and control via getPnlAdvancedProperties.
		// initializeControls then uses fields such as cbxEncoding and cbxEndian directly, and they
		// would still be null if the order were swapped.
		initialize();
		initializeControls();
		centerDialog();
		
		// Window focus listener to reload the encoding list when the dialog regains focus
		addWindowFocusListener (new WindowFocusListener () {
			// Re-reading preferences here picks up any change to the enabled-encodings list made
			// while the dialog was out of focus. refreshCbxEncoding reselects the sub-model's code
			// page, so an encoding picked but not yet confirmed is replaced on each focus gain.
			public void windowGainedFocus (WindowEvent e) {
				refreshCbxEncoding();
			}

			public void windowLostFocus (WindowEvent e) {
			}
		});
	}
	
	/**
	 * Only the two ConnectorType constructors call modeSpecificInitialization. Dialogs built from
	 * a bare sub-model keep every group enabled.
	 */
	public AdvancedPropertiesDialog(Frame owner, ConnectorType ct) {
		super(owner, "");
		// subModel must be assigned first because modeSpecificInitialization and
		// initializeControls both read it.
		subModel = ct.getSubModel();
		initialize();
		// Disabling runs before initializeControls, so any check box selections made by the
		// disable methods are replaced afterwards by the sub-model's stored values; only the
		// enabled states survive.
		modeSpecificInitialization(ct);
		initializeControls();
		centerDialog();
	}
	
	/**
	 * Same steps as the Frame-owner variant, for a dialog opened from another dialog.
	 */
	public AdvancedPropertiesDialog(JDialog owner, ConnectorType ct) {
		super(owner, "");
		subModel = ct.getSubModel();
		initialize();
		modeSpecificInitialization(ct);
		initializeControls();
		centerDialog();
	}
	
	/**
	 * Takes the sub-model directly, so no mode-specific disabling happens and all groups stay
	 * editable.
	 */
	public AdvancedPropertiesDialog(Frame owner, IDataConnectorSubModel subModel) {
		super(owner, "");
		this.subModel = subModel;
		initialize();
		initializeControls();
		centerDialog();
	}
	
	public AdvancedPropertiesDialog(JDialog owner, IDataConnectorSubModel subModel) {
		super(owner, "");
		this.subModel = subModel;
		initialize();
		initializeControls();
		centerDialog();
	}
	
	/**
	 * Greys out groups that do not apply to the connection and mode. The XML group stays enabled
	 * only for an XML connection in SOURCE_MODE. For a delimited connection, the first matching
	 * test runs: mode 13, then SOURCE_MODE or LOOKUP_MODE, then TARGET_MODE. Any other mode leaves
	 * the delimited group fully enabled. A non-delimited connection disables the whole delimited
	 * group and skips the mode tests.
	 */
	private void modeSpecificInitialization(ConnectorType ct) {
		if (!subModel.getConnection().isXML() || ct.getMode() != DataConnector.SOURCE_MODE)
			disableXMLSourceProperties(true);
		if (!subModel.getConnection().isDELIMITED())
			disableDelimitedProperties(true);
		else if (13==ct.getMode()) 
			disableDataPrivacyProperties();
		else if (ct.getMode() == DataConnector.SOURCE_MODE|| ct.getMode() == DataConnector.LOOKUP_MODE) 
			disableTargetProperties();	
		else if(ct.getMode() == DataConnector.TARGET_MODE) 
			disableSourceOnlyProperties();		
	}

	/**
	 * Sets up the window and hosts the navigation control. The getPnlAdvancedProperties call
	 * inside is what first builds every panel and control that the later constructor steps depend
	 * on.
	 */
	private void initialize() {
		setModal(true);
		setTitle("Advanced Properties");
		
		getContentPane().setLayout(new BorderLayout());
		
		// Leaves 10 pixels of width and 100 of height beyond the properties panel's 320 by 400
		// preferred size.
		setSize (new Dimension (330, 500));
		
		getContentPane().add(navControl, BorderLayout.CENTER);
		// Sizes the navigation control to the properties panel; this call is also what first
		// creates that panel and all its controls.
		navControl.setPreferredSize(getPnlAdvancedProperties().getPreferredSize());
		navControl.setWindowInstance(this);
		navControl.setHelpFileName("advanced_prop");
	}
	
	/**
	 * Rebuilds the encoding list from the preference node "settings", key "enabledencodings",
	 * falling back to Encodings.DEFAULT_ENCODINGS_LIST when the key is unset. The sub-model's code
	 * page is appended if it is absent, the sentinel always goes after it, and the code page is
	 * then selected. A null code page is not appended and leaves no selection.
	 */
	private void refreshCbxEncoding() {
		// String.split treats ENCODINGS_DELIMITER as a regular expression and drops trailing empty
		// strings, so a trailing delimiter adds no blank entry.
		String[] e = PreferencesManager.getPreferences().node("settings").get("enabledencodings" , Encodings.DEFAULT_ENCODINGS_LIST).split(Encodings.ENCODINGS_DELIMITER);

		// Adding the first item to the emptied list selects it and fires an action event, and
		// setSelectedItem below fires another. cbxEncoding_actionPerformed therefore runs during
		// this rebuild, but it acts only when the sentinel is the selection.
		cbxEncoding.removeAllItems();
		for (int i=0; i<e.length; i++)
			cbxEncoding.addItem(e[i]);
		// A code page missing from the enabled list is added to it, so that it is shown and
		// doFinish keeps it.
		if (subModel.getCodePage() != null && ((DefaultComboBoxModel) cbxEncoding.getModel()).getIndexOf(subModel.getCodePage()) == -1)
			cbxEncoding.addItem(subModel.getCodePage());

		// Added after the possible code page entry so the sentinel stays the last item.
		cbxEncoding.addItem(ENCODINGS_TEXT);
		cbxEncoding.setSelectedItem(subModel.getCodePage());
	}
	
	/**
	 * Copies the sub-model's stored values into controls that initialize has already created. A
	 * null endian shows as LITTLE. A header, leading, trailing or numeric-delimit flag other than
	 * TRUE, including null, leaves its box unchecked.
	 */
	private void initializeControls() {

		refreshCbxEncoding();

		
		cbxEndian.addItem(Endian_ENUM.LITTLE);
		cbxEndian.addItem(Endian_ENUM.BIG);

		if (subModel.getEndian() == null)
			cbxEndian.setSelectedItem(Endian_ENUM.LITTLE);
		else
			cbxEndian.setSelectedItem(subModel.getEndian());

		if (Boolean_ENUM.TRUE.equals((Object) subModel.useHeaderRecord()))
			ckHeaderRecord.setSelected(true);
		else
			ckHeaderRecord.setSelected(false);

		// A null value gives an empty field, which doFinish later stores as 0.
		txtCommentRows.setText(subModel.getCommentRows());

		if (subModel.getTrailingSpaces() == Boolean_ENUM.TRUE)
			ckStripTrailing.setSelected(true);
		else
			ckStripTrailing.setSelected(false);

		if (subModel.getLeadingSpaces() == Boolean_ENUM.TRUE)
			ckStripLeading.setSelected(true);
		else
			ckStripLeading.setSelected(false);

		if (subModel.getDelimitNumericFields() == Boolean_ENUM.TRUE)
			ckDelimNumerics.setSelected(true);
		else
			ckDelimNumerics.setSelected(false);
		
		// Unlike the checks above, the XML flags are tested against FALSE. A null flag therefore
		// leaves the box checked, and doFinish then stores TRUE.
		if (subModel.getStripXMLLeadingSpaces() == Boolean_ENUM.FALSE)
			ckStripXMLLeading.setSelected(false);
		else
			ckStripXMLLeading.setSelected(true);
		if (subModel.getStripXMLTrailingSpaces() == Boolean_ENUM.FALSE)
			ckStripXMLTrailing.setSelected(false);
		else
			ckStripXMLTrailing.setSelected(true);
	}
	
	/**
	 * Replaces the navigation control created by the field initializer and configures it. Cancel
	 * and finish actions are both set to 1, buttons 1, 2 and 3 are hidden, and button 4 is
	 * labelled OK.
	 */
	@Override
	public void setNavigationControl(NavigationControl nc) {
		navControl = nc;
		navControl.setCancelAction(1);
		navControl.setFinishAction(1);
		navControl.setButtonVisible(1, false);
		navControl.setButtonVisible(2, false);
		navControl.setButtonVisible(3, false);

		navControl.setButtonText(4, "OK");
	}


	@Override
	public NavigationControl getNavigationControl() {
		return navControl;
	}

	@Override
	public boolean showNextPanel(Container container) {
		container.removeAll();
		container.add(getPnlAdvancedProperties(), BorderLayout.CENTER);
		container.validate();
		return true;
	}

	@Override
	public boolean showBackPanel(Container c) {
		return false;
	}

	@Override
	public boolean doMore(Container c) {
		return false;
	}

	@Override
	public boolean doFinish(Container c) {
		// When nothing is selected, as after a null code page, null is stored.
		subModel.setCodePage((String)cbxEncoding.getSelectedItem());
		subModel.setEndian((Endian_ENUM)cbxEndian.getSelectedItem());

		if (ckHeaderRecord.isSelected())
			subModel.setHeaderRecord(Boolean_ENUM.TRUE);
		else
			subModel.setHeaderRecord(Boolean_ENUM.FALSE);

		// Parsing is only a check; the original text is what gets stored. Text that
		// Integer.parseInt rejects becomes "0". For example, "abc", "", " 3" with a space, "2.5"
		// and "3000000000" (beyond int range) all store "0", while "-2" parses and is stored as
		// "-2".
		String rows = txtCommentRows.getText();
		try {
			Integer.parseInt(rows);
		}
		catch (NumberFormatException nfe) {
			rows = "0";
		}
		subModel.setCommentRows(rows);

		if (ckStripLeading.isSelected())
			subModel.setLeadingSpaces(Boolean_ENUM.TRUE);
		else
			subModel.setLeadingSpaces(Boolean_ENUM.FALSE);

		if (ckStripTrailing.isSelected())
			subModel.setTrailingSpaces(Boolean_ENUM.TRUE);
		else
			subModel.setTrailingSpaces(Boolean_ENUM.FALSE);

		if (ckDelimNumerics.isSelected())
			subModel.setDelimitNumericFields(Boolean_ENUM.TRUE);
		else
			subModel.setDelimitNumericFields(Boolean_ENUM.FALSE);
		
		if (ckStripXMLLeading.isSelected())
			subModel.setStripXMLLeadingSpaces(Boolean_ENUM.TRUE);
		else
			subModel.setStripXMLLeadingSpaces(Boolean_ENUM.FALSE);
		
		if (ckStripXMLTrailing.isSelected())
			subModel.setStripXMLTrailingSpaces(Boolean_ENUM.TRUE);
		else
			subModel.setStripXMLTrailingSpaces(Boolean_ENUM.FALSE);
		
		return false;
	}

	@Override
	public boolean doCancel(Container c) {
		return false;
	}

	public boolean panelInFocus(Container c) {
		return true;
	}

	@Override
	public boolean processWindowClose(Container c) {
		return true;
	}

	
	/**
	 * This method initializes pnlAdvancedProperties	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlAdvancedProperties() {
		// Built once as a single GridBagLayout column: instructions in row 0, data properties in
		// row 1, delimited properties in row 2 and XML properties in row 3. The add order differs
		// from the row order; gridy alone decides each row.
		if (pnlAdvancedProperties == null) {

			GridBagConstraints dataConstraints = new GridBagConstraints();
			GridBagConstraints delimitedConstraints = new GridBagConstraints();
			GridBagConstraints xmlConstraints = new GridBagConstraints();
			
			pnlAdvancedProperties = new JPanel();

			GridBagConstraints instructionsConstraints = new GridBagConstraints();

			instructionsConstraints.gridx = 0;
			instructionsConstraints.gridy = 0;
			instructionsConstraints.weightx = 1.0D;
			instructionsConstraints.anchor = GridBagConstraints.NORTH;
			instructionsConstraints.fill = GridBagConstraints.HORIZONTAL;
			instructionsConstraints.insets = new Insets(20, 5, 0, 5);

			dataConstraints.gridx = 0;
			dataConstraints.gridy = 1;
			dataConstraints.fill = GridBagConstraints.HORIZONTAL;
			dataConstraints.insets = new Insets(0, 5, 0, 5);

			delimitedConstraints.gridx = 0;
			delimitedConstraints.gridy = 2;
			delimitedConstraints.fill = GridBagConstraints.HORIZONTAL;
			delimitedConstraints.insets = new Insets(0, 5, 0, 5);
			delimitedConstraints.weighty = 0;
			delimitedConstraints.weightx=1;

			dataConstraints.weightx=1;
			dataConstraints.weighty = 0;
			dataConstraints.anchor = GridBagConstraints.NORTH;
			
			xmlConstraints.gridx = 0;
			xmlConstraints.gridy = 3;
			xmlConstraints.fill = GridBagConstraints.HORIZONTAL;
			xmlConstraints.insets = new Insets(2, 5, 2, 5);
			xmlConstraints.weighty = 0;
			xmlConstraints.weightx=1;
			xmlConstraints.anchor = GridBagConstraints.NORTH;

			pnlAdvancedProperties.setLayout(new GridBagLayout());
			pnlAdvancedProperties.add(getPnlData(), dataConstraints);			
			pnlAdvancedProperties.add(getPnlDelimitedProps(), delimitedConstraints);
			pnlAdvancedProperties.add(getPnlInstructions(), instructionsConstraints);
			pnlAdvancedProperties.add(getPnlXMLProps(), xmlConstraints);
			// This empty label in row 4 has weighty 1.0 and fills both ways. Rows 0 to 3 have
			// weighty 0, so it takes all extra height and keeps the four groups against the top.
			pnlAdvancedProperties.add(new JLabel(), new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0,
							GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
							0, 0));

			pnlAdvancedProperties.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// initialize copies this same preferred size onto the navigation control.
			pnlAdvancedProperties.setPreferredSize(new Dimension(320, 400));
			pnlAdvancedProperties.setMinimumSize(new Dimension(320, 400));
		}
		return pnlAdvancedProperties;
	}

	/**
	 * This method initializes pnlData	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlData() {
		// Encoding goes in row 0 and endian in row 1. Labels sit in column 0, anchored west. The
		// combo boxes sit in column 1 with weightx 1.0 and horizontal fill, so they absorb any
		// extra width.
		if (pnlData == null) {
			pnlData = new JPanel();

			GridBagConstraints endianConstraints = new GridBagConstraints();
			GridBagConstraints encodingConstraints = new GridBagConstraints();
			GridBagConstraints lblEndianConstraints = new GridBagConstraints();
			GridBagConstraints lblEncodingConstraints = new GridBagConstraints();
			encodingConstraints.weightx = 1.0;
			encodingConstraints.fill = GridBagConstraints.HORIZONTAL;
			encodingConstraints.gridx = 1;
			endianConstraints.weightx = 1.0;
			endianConstraints.fill = GridBagConstraints.HORIZONTAL;
			encodingConstraints.gridy = 0;
			encodingConstraints.anchor = GridBagConstraints.EAST;
			endianConstraints.gridx = 1;
			lblEndianConstraints.gridx = 0;
			lblEndianConstraints.gridy = 1;
			lblEndianConstraints.anchor = GridBagConstraints.WEST;
			endianConstraints.gridy = 1;

			lblEncodingConstraints.gridx = 0;
			lblEncodingConstraints.gridy = 0;
			lblEncodingConstraints.anchor = GridBagConstraints.WEST;
			lblEncodingConstraints.insets = new Insets(5, 2, 0, 0);
			endianConstraints.anchor = GridBagConstraints.EAST;
			endianConstraints.insets = new Insets(10, 5, 5, 2);
			lblEndianConstraints.insets = new Insets(10, 2, 0, 0);
			encodingConstraints.insets = new Insets(5, 5, 0, 2);

			pnlData.setLayout(new GridBagLayout());
			pnlData.add(getCbxEncoding(), encodingConstraints);			
			pnlData.add(getLblEncoding(), lblEncodingConstraints);
			pnlData.add(getLblEndian(), lblEndianConstraints);
			pnlData.add(getCbxEndian(), endianConstraints);
			pnlData.setBorder(BorderFactory.createTitledBorder(null, "Data Properties", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, null, null));
		}
		return pnlData;
	}

	/**
	 * This method initializes pnlXMLProps	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlXMLProps() {
		// XML labels go in column 0. Their check boxes go in column 1, span two columns and are
		// anchored east after a 50 pixel left inset, which pushes them to the panel's right edge.
		if (pnlXMLProps == null) {
			pnlXMLProps = new JPanel();
			GridBagConstraints stripLeadingConstraints = new GridBagConstraints();
			GridBagConstraints stripTrailingConstraints = new GridBagConstraints();
			GridBagConstraints lblStripLeadingConstraints = new GridBagConstraints();
			GridBagConstraints lblStripTrailingConstraints = new GridBagConstraints();
			
			
			lblStripLeadingConstraints.gridx = 0;
			lblStripLeadingConstraints.gridy = 0;
			lblStripLeadingConstraints.anchor = GridBagConstraints.WEST;
			lblStripLeadingConstraints.insets = new Insets(5, 2, 0, 10);
			
			stripLeadingConstraints.weightx = 1.0;
			stripLeadingConstraints.gridx = 1;
			stripLeadingConstraints.gridy = 0;
			stripLeadingConstraints.anchor = GridBagConstraints.EAST;
			stripLeadingConstraints.insets = new Insets(10, 50, 0, 2);
			stripLeadingConstraints.gridwidth = 2;
			
			lblStripTrailingConstraints.gridx = 0;
			lblStripTrailingConstraints.gridy = 1;
			lblStripTrailingConstraints.anchor = GridBagConstraints.WEST;
			lblStripTrailingConstraints.insets = new Insets(10, 2, 0, 10);
			
			stripTrailingConstraints.gridx = 1;
			stripTrailingConstraints.gridy = 1;
			stripTrailingConstraints.weightx = 1.0;
			stripTrailingConstraints.anchor = GridBagConstraints.EAST;
			stripTrailingConstraints.insets = new Insets(10, 50, 0, 2);
			stripTrailingConstraints.gridwidth = 2;
			
			pnlXMLProps.setLayout(new GridBagLayout());
			pnlXMLProps.add(getCkStripXMLLeading(), stripLeadingConstraints);
			pnlXMLProps.add(getLblStripXMLLeading(), lblStripLeadingConstraints);
			pnlXMLProps.add(getLblStripXMLTrailing(), lblStripTrailingConstraints);
			pnlXMLProps.add(getCkStripXMLTrailing(), stripTrailingConstraints);
			// The title is drawn in black here; disableXMLSourceProperties replaces this border
			// with a grey-titled one.
			pnlXMLProps.setBorder(BorderFactory.createTitledBorder(null, "XML File Properties", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION,
					new Font("MS Sans Serif", Font.PLAIN, 11), Color.black));
		}
		return pnlXMLProps;
	}

	/**
	 * This method initializes pnlDelimitedProps	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlDelimitedProps() {
		// Five rows: header record, comment rows, strip leading, strip trailing and numeric
		// delimiting. Labels sit west in column 0 and controls east in column 1. Only the comment
		// rows field has weightx 1.0 and horizontal fill, so it alone widens with the panel,
		// starting 70 pixels right of its column edge.
		if (pnlDelimitedProps == null) {
			pnlDelimitedProps = new JPanel();
			GridBagConstraints lblCommentRowsConstraints = new GridBagConstraints();
			GridBagConstraints txtCommentRowsConstraints = new GridBagConstraints();
			GridBagConstraints lblHeaderRecordConstraints = new GridBagConstraints();
			GridBagConstraints lblStripLeadingConstraints = new GridBagConstraints();
			GridBagConstraints ckHeaderRecordConstraints = new GridBagConstraints();
			GridBagConstraints ckStripLeadingConstraints = new GridBagConstraints();
			GridBagConstraints lblStripTrailingConstraints = new GridBagConstraints();
			GridBagConstraints ckStripTrailingConstraints = new GridBagConstraints();
			GridBagConstraints lblDelimNumericsConstraints = new GridBagConstraints();
			GridBagConstraints ckDelimNumericsConstraints = new GridBagConstraints();
			lblHeaderRecordConstraints.gridx = 0;
			lblHeaderRecordConstraints.gridy = 0;
			lblCommentRowsConstraints.gridx = 0;
			lblCommentRowsConstraints.gridy = 1;
			lblStripTrailingConstraints.gridx = 0;
			lblStripTrailingConstraints.gridy = 3;
			txtCommentRowsConstraints.weightx = 1.0;
			txtCommentRowsConstraints.fill = GridBagConstraints.HORIZONTAL;
			txtCommentRowsConstraints.gridx = 1;
			txtCommentRowsConstraints.gridy = 1;
			txtCommentRowsConstraints.anchor = GridBagConstraints.EAST;
			lblStripLeadingConstraints.gridx = 0;
			lblStripLeadingConstraints.gridy = 2;
			lblDelimNumericsConstraints.gridx = 0;
			lblDelimNumericsConstraints.gridy = 4;
			ckDelimNumericsConstraints.gridx = 1;
			ckDelimNumericsConstraints.gridy = 4;
			ckHeaderRecordConstraints.gridx = 1;
			ckHeaderRecordConstraints.gridy = 0;
			ckStripLeadingConstraints.gridx = 1;
			ckStripLeadingConstraints.gridy = 2;
			ckStripLeadingConstraints.anchor = GridBagConstraints.EAST;
			ckDelimNumericsConstraints.anchor = GridBagConstraints.EAST;
			lblStripLeadingConstraints.anchor = GridBagConstraints.WEST;
			ckStripTrailingConstraints.gridx = 1;
			ckStripTrailingConstraints.gridy = 3;
			ckStripTrailingConstraints.anchor = GridBagConstraints.EAST;
			ckStripTrailingConstraints.insets = new Insets(10, 0, 0, 2);
			lblCommentRowsConstraints.anchor = GridBagConstraints.WEST;
			lblCommentRowsConstraints.insets = new Insets(10, 2, 0, 0);
			lblHeaderRecordConstraints.anchor = GridBagConstraints.WEST;
			ckHeaderRecordConstraints.anchor = GridBagConstraints.EAST;
			ckHeaderRecordConstraints.insets = new Insets(5, 0, 0, 2);
			ckDelimNumericsConstraints.insets = new Insets(10, 0, 5, 2);
			lblStripLeadingConstraints.insets = new Insets(10, 2, 0, 0);
			lblStripTrailingConstraints.anchor = GridBagConstraints.WEST;
			lblStripTrailingConstraints.insets = new Insets(10, 2, 0, 0);
			lblDelimNumericsConstraints.anchor = GridBagConstraints.WEST;
			lblDelimNumericsConstraints.insets = new Insets(10, 2, 5, 0);
			lblHeaderRecordConstraints.insets = new Insets(5, 2, 0, 0);
			ckStripLeadingConstraints.insets = new Insets(10, 0, 0, 2);
			txtCommentRowsConstraints.insets = new Insets(10, 70, 0, 2);
			pnlDelimitedProps.setLayout(new GridBagLayout());
			pnlDelimitedProps.add(getLblCommentRows(), lblCommentRowsConstraints);
			pnlDelimitedProps.add(getTxtCommentRows(), txtCommentRowsConstraints);
			pnlDelimitedProps.add(getLblHeaderRecord(), lblHeaderRecordConstraints);
			pnlDelimitedProps.add(getCkHeaderRecord(), ckHeaderRecordConstraints);
			pnlDelimitedProps.add(getLblStripLeading(), lblStripLeadingConstraints);
			pnlDelimitedProps.add(getCkStripLeading(), ckStripLeadingConstraints);
			pnlDelimitedProps.add(getLblStripTrailing(), lblStripTrailingConstraints);
			pnlDelimitedProps.add(getCkStripTrailing(), ckStripTrailingConstraints);
			pnlDelimitedProps.add(getLblDelimNumerics(), lblDelimNumericsConstraints);
			pnlDelimitedProps.add(getCkDelimNumerics(), ckDelimNumericsConstraints);
			// Black title; disableDelimitedProperties swaps in a grey-titled border.
			pnlDelimitedProps.setBorder(BorderFactory.createTitledBorder(null, "Delimited File Properties", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, 
					new Font("MS Sans Serif", Font.PLAIN, 11), Color.black));
		}
		return pnlDelimitedProps;
	}

	/**
	 * This method initializes lblInstructions	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblInstructions() {
		if (lblInstructions == null) {
			lblInstructions = new JLabel();
			lblInstructions.setText("Select the desired properties for the current record layout.");
		}
		return lblInstructions;
	}

	/**
	 * This method initializes lblEncoding	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblEncoding() {
		if (lblEncoding == null) {
			lblEncoding = new JLabel();
			lblEncoding.setText("Encoding");
		}
		return lblEncoding;
	}

	/**
	 * This method initializes cbxEncoding	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getCbxEncoding() {
		// The listener also fires on programmatic changes, so it runs during refreshCbxEncoding
		// and again when its own handler resets the selection.
		if (cbxEncoding == null) {
			cbxEncoding = new JComboBox();
			cbxEncoding.setPreferredSize(new Dimension(195, 20));
			cbxEncoding.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					cbxEncoding_actionPerformed(e);
				}
			});

		}
		return cbxEncoding;
	}

	/**
	 * Handles selection of the entry for enabling additional encodings
	 * @param e
	 */
	void cbxEncoding_actionPerformed(java.awt.event.ActionEvent e) {
		// return if field not enabled
		if (!getCbxEncoding().isEnabled()) return;
		
		// Check whether the user selected the entry for adding new encodings
		if (ENCODINGS_TEXT.equals(cbxEncoding.getSelectedItem())) {
			// Reset the value to what was set in subModel
			// Otherwise, this item will show up as the currently active encoding
			cbxEncoding.setSelectedItem (subModel.getCodePage());

			// The reset just above fires a nested action event. That selection is no longer the
			// sentinel, so the nested call does nothing. Any unconfirmed choice made before the
			// sentinel is lost, because the selection goes back to the sub-model's stored code
			// page. Only then is the data connector helper notified.
			IDataConnectorHelper dataConnectorHelper = subModel.getDataModelHelper().createDataConnectorHelper();
			dataConnectorHelper.onAdvancedProperties_EncodingChange();
			// Reads the preferences again, so any change to the stored enabled-encodings list
			// since the last rebuild appears. It also reselects the sub-model's code page.
			refreshCbxEncoding();
		}
	}

	/**
	 * This method initializes lblEndian	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblEndian() {
		if (lblEndian == null) {
			lblEndian = new JLabel();
			lblEndian.setText("Endian");
		}
		return lblEndian;
	}

	/**
	 * This method initializes cbxEndian	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getCbxEndian() {
		// Filled with LITTLE and BIG by initializeControls, not here, so it stays empty until the
		// constructor reaches that step.
		if (cbxEndian == null) {
			cbxEndian = new JComboBox();
			cbxEndian.setPreferredSize(new Dimension(195, 20));
		}
		return cbxEndian;
	}

	/**
	 * This method initializes lblCommentRows	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblCommentRows() {
		if (lblCommentRows == null) {
			lblCommentRows = new JLabel();
			lblCommentRows.setText(COMMENT_ROWS_TEXT);
		}
		return lblCommentRows;
	}

	/**
	 * This method initializes txtCommentRows	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTxtCommentRows() {
		// Validates the entry both when Enter is pressed and when focus leaves. Temporary focus
		// loss, such as switching to another window, is ignored, so the focus check runs only when
		// focus moves permanently to another component.
		if (txtCommentRows == null) {
			txtCommentRows = new JTextField();
			txtCommentRows.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					txtCommentRows_actionPerformed(e);
				}
			});
			txtCommentRows.addFocusListener(new java.awt.event.FocusAdapter() {
				public void focusLost(java.awt.event.FocusEvent e) {
					if (!e.isTemporary())
						txtCommentRows_focusLost(e);
				}
			});
		}
		return txtCommentRows;
	}
	
	/**
	 * Reads the text from the event source, which is this field since the listener is attached
	 * only here. If DataValidator.validateNumeric returns -1, the text is reset to "0".
	 */
	protected void txtCommentRows_focusLost(FocusEvent e) {
		String size = ((JTextField)e.getSource()).getText();
		if (DataValidator.validateNumeric(this, size, COMMENT_ROWS_TEXT) == -1)
			txtCommentRows.setText("0");
	}
	
	/**
	 * Same check as txtCommentRows_focusLost, triggered by the field's action event when Enter is
	 * pressed.
	 */
	protected void txtCommentRows_actionPerformed(ActionEvent e) {
		String size = ((JTextField)e.getSource()).getText();
		if (DataValidator.validateNumeric(this, size, COMMENT_ROWS_TEXT) == -1)
			txtCommentRows.setText("0");
	}

	
	/**
	 * This method initializes lblHeaderRecord	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblHeaderRecord() {
		if (lblHeaderRecord == null) {
			lblHeaderRecord = new JLabel();
			lblHeaderRecord.setText("File Contains Header Record");
		}
		return lblHeaderRecord;
	}

	/**
	 * This method initializes ckHeaderRecord	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCkHeaderRecord() {
		if (ckHeaderRecord == null) {
			ckHeaderRecord = new JCheckBox();
		}
		return ckHeaderRecord;
	}

	/**
	 * This method initializes lblStripLeading	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblStripLeading() {
		if (lblStripLeading == null) {
			lblStripLeading = new JLabel();
			lblStripLeading.setText("Strip Leading Spaces (Targets Only)");
		}
		return lblStripLeading;
	}

	/**
	 * This method initializes ckStripLeading	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCkStripLeading() {
		if (ckStripLeading == null) {
			ckStripLeading = new JCheckBox();
		}
		return ckStripLeading;
	}

	/**
	 * This method initializes lblStripTrailing	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblStripTrailing() {
		if (lblStripTrailing == null) {
			lblStripTrailing = new JLabel();
			lblStripTrailing.setText("Strip Trailing Spaces (Targets Only)");
		}
		return lblStripTrailing;
	}

	/**
	 * This method initializes ckStripTrailing	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCkStripTrailing() {
		if (ckStripTrailing == null) {
			ckStripTrailing = new JCheckBox();
		}
		return ckStripTrailing;
	}

	/**
	 * This method initializes lblDelimNumerics	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblDelimNumerics() {
		if (lblDelimNumerics == null) {
			lblDelimNumerics = new JLabel();
			lblDelimNumerics.setText("Place Delimiters on Numeric Fields");
		}
		return lblDelimNumerics;
	}

	/**
	 * This method initializes ckDelimNumerics	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCkDelimNumerics() {
		if (ckDelimNumerics == null) {
			ckDelimNumerics = new JCheckBox();
		}
		return ckDelimNumerics;
	}

	/**
	 * This method initializes pnlInstructions	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlInstructions() {
		// The label is the panel's only component, so column 1 is its sole column. With weightx 0
		// the cell does not stretch, and GridBagLayout centres the label in the panel.
		if (pnlInstructions == null) {
			pnlInstructions = new JPanel();

			GridBagConstraints lblInstructionsConstraints = new GridBagConstraints();

			lblInstructionsConstraints.gridx = 1;
			lblInstructionsConstraints.gridy = 0;
			lblInstructionsConstraints.insets = new Insets(0, 0, 0, 0);
			lblInstructionsConstraints.fill = GridBagConstraints.HORIZONTAL;
			lblInstructionsConstraints.weightx = 0;
			pnlInstructions.setLayout(new GridBagLayout());
			pnlInstructions.add(getLblInstructions(), lblInstructionsConstraints);
		}
		return pnlInstructions;
	}

	/**
	 * Enable or disable the delimited file properties, check boxes, and labels
	 *
	 */
	public void disableDelimitedProperties(boolean disable) {
		// Enabled state of every delimited control follows !disable. The strip leading, strip
		// trailing and numeric-delimit boxes are set to !disable, so true unchecks them and false
		// checks them; header record and comment rows keep their values. The grey title and the
		// SystemColor.control background are applied for both argument values.
		getPnlDelimitedProps().setEnabled(!disable);
		pnlDelimitedProps.setBorder(BorderFactory.createTitledBorder(null, "Delimited File Properties", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, 
		new Font("MS Sans Serif", Font.PLAIN, 11), Color.GRAY));
		getCkDelimNumerics().setEnabled(!disable);
		getCkHeaderRecord().setEnabled(!disable);
		getCkStripLeading().setEnabled(!disable);
		getCkStripTrailing().setEnabled(!disable);
		getTxtCommentRows().setEnabled(!disable);
		getTxtCommentRows().setBackground(SystemColor.control);
		getLblCommentRows().setEnabled(!disable);
		getLblDelimNumerics().setEnabled(!disable);
		getLblHeaderRecord().setEnabled(!disable);
		getLblStripLeading().setEnabled(!disable);
		getLblStripTrailing().setEnabled(!disable);
		
		ckStripLeading.setSelected(!disable);
		ckStripTrailing.setSelected(!disable);
		ckDelimNumerics.setSelected(!disable);
	}
	
	/**
	 * Disable the target-only properties, check boxes, and labels
	 *
	 */
	public void disableTargetProperties() {
		// Greys out the strip and numeric-delimit controls and unchecks both strip boxes; the
		// numeric-delimit box keeps its selection.
		getCkStripLeading().setEnabled(false);
		getCkStripTrailing().setEnabled(false);

		getLblStripLeading().setEnabled(false);
		getLblStripTrailing().setEnabled(false);

		getLblDelimNumerics().setEnabled(false);
		getCkDelimNumerics().setEnabled(false);
		
		ckStripLeading.setSelected(false);
		ckStripTrailing.setSelected(false);
	}	
	
	public void disableSourceOnlyProperties() {
		// Greys out only the comment rows label and field; the text remains and doFinish still
		// stores it.
		getTxtCommentRows().setEnabled(false);
		getLblCommentRows().setEnabled(false);
	}
	
	public void disableDataPrivacyProperties() {
		// Like disableTargetProperties, but it leaves numeric delimiting enabled and changes no
		// selection.
		getCkStripLeading().setEnabled(false);
		getCkStripTrailing().setEnabled(false);
		
		getLblStripLeading().setEnabled(false);
		getLblStripTrailing().setEnabled(false);
	}	
	
	public void disableXMLSourceProperties(boolean disable) {
		// XML counterpart of disableDelimitedProperties: enabled state follows !disable and both
		// XML strip boxes are set to !disable. The grey-titled border replaces the black one
		// whatever the argument.
		getPnlXMLProps().setEnabled(!disable);
		pnlXMLProps.setBorder(BorderFactory.createTitledBorder(null, "XML File Properties", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, 
		new Font("MS Sans Serif", Font.PLAIN, 11), Color.GRAY));
		getCkStripXMLLeading().setEnabled(!disable);
		getCkStripXMLTrailing().setEnabled(!disable);
		getLblStripXMLLeading().setEnabled(!disable);
		getLblStripXMLTrailing().setEnabled(!disable);
		
		ckStripXMLLeading.setSelected(!disable);
		ckStripXMLTrailing.setSelected(!disable);
	}

	/**
	 * This method initializes lblStripXMLLeading	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblStripXMLLeading() {
		if (lblStripXMLLeading == null) {
			lblStripXMLLeading = new JLabel();
			// The "Sources only" wording matches modeSpecificInitialization, which leaves the XML
			// group enabled only in SOURCE_MODE.
			lblStripXMLLeading.setText("Strip Leading Spaces (Sources only)");
		}
		return lblStripXMLLeading;
	}

	/**
	 * This method initializes ckStripXMLLeading	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCkStripXMLLeading() {
		if (ckStripXMLLeading == null) {
			ckStripXMLLeading = new JCheckBox();
		}
		return ckStripXMLLeading;
	}

	/**
	 * This method initializes lblStripXMLTrailing	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblStripXMLTrailing() {
		if (lblStripXMLTrailing == null) {
			lblStripXMLTrailing = new JLabel();
			lblStripXMLTrailing.setText("Strip Trailing Spaces (Sources only)");
		}
		return lblStripXMLTrailing;
	}

	/**
	 * This method initializes ckStripXMLTrailing	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCkStripXMLTrailing() {
		// Like the other check box getters, creates the box once and returns that instance
		// afterwards; its selection comes from initializeControls and is read back by doFinish.
		if (ckStripXMLTrailing == null) {
			ckStripXMLTrailing = new JCheckBox();
		}
		return ckStripXMLTrailing;
	}


}
