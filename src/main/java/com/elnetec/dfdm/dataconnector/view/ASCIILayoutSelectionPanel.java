/*
 * Builds a Swing wizard panel where the user picks how a flat file's record layout is derived,
 * choosing one of two connector types, and names the file to use. The constructor links the
 * connector, connector type and model to one another. It then lays out a title row, an upper row
 * holding the layout-type combo box and a lower row whose content the combo's action handler
 * swaps. Text typed or browsed into the file field is written to the model's metadata file name.
 * After each change, checkNavigationButtonStatus reads that name to enable or disable the
 * navigation buttons and to set the help file.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.FlatFileDataConnector;
import com.elnetec.dfdm.dataconnector.connectortype.BaseConnType;
import com.elnetec.dfdm.dataconnector.connectortype.FlatFileConnType;
import com.elnetec.dfdm.dataconnector.connectortype.Formatted_COBOLFlatFileConnType;
import com.elnetec.dfdm.dataconnector.connectortype.Unformatted_ParsedFileConnType;
import com.elnetec.dfdm.dataconnector.model.FlatFileConnModel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class ASCIILayoutSelectionPanel extends JPanel implements IConnectorPanel {

	/**
	 * Shared with subclasses and set once in the constructor from the connector passed in.
	 */
	protected FlatFileDataConnector connector = null;
	protected FlatFileConnType connectorType = null;
	protected FlatFileConnModel model = null;
	private JLabel jLabelMetaSelection = null;
	private JComboBox cbxMetadataSelection = null;
	private JPanel pnlNullSelection = null;

	String[] srcTgtColumns = { "" };
	List recordDefList = new ArrayList();
	private JTextArea jTextAreaNullSelection = null;
	private JPanel pnlLower = null;
	private JPanel pnlParseFile = null;
	private JLabel lblSelectFile = null;
	private JTextField txtSelectFile = null;
	private JButton btnBrowseFile = null;
	private JLabel lblMetadataSelection = null;
	private JPanel pnlUpper = null;
	GridBagConstraints gbcLowerPanel = new GridBagConstraints();
	/**
	 * One instance of each type backs the combo box. The action and browse handlers compare the
	 * selected item to these by identity, so the combo model must hold these same objects.
	 */
	private Formatted_COBOLFlatFileConnType COBOLFlatFileType = new Formatted_COBOLFlatFileConnType();
	private Unformatted_ParsedFileConnType ParsedFileType = new Unformatted_ParsedFileConnType();

	public ASCIILayoutSelectionPanel(FlatFileDataConnector ct) {
		connector = ct;

		// The connector's type and model are cast to their flat-file forms; a connector carrying
		// other kinds fails here with a ClassCastException.
		connectorType = (FlatFileConnType) ct.getConnectorType();
		model = (FlatFileConnModel) ct.getConnectorModel();
		// Each object gets references to the others, so model, type and connector all point at the
		// same set.
		model.setConnector(ct);
		connectorType.setConnectionModel(model);
		connector.setConnectorType(connectorType);
		model.setConnectorType(connectorType);
		// initialize must run first: it creates the combo box through getPnlUpper, which
		// buildComboBox then fills and initializeLowerPanel selects from.
		initialize();
		buildComboBox();
		initializeLowerPanel();
	}

	private void buildComboBox() {
		List sortableList = new ArrayList();
		sortableList.add(COBOLFlatFileType);
		sortableList.add(ParsedFileType);
		// Sorted by toString, so the listed order follows the types' display text rather than the
		// order they were added.
		Collections.sort(sortableList, new Comparator() {
			public int compare(Object o1, Object o2) {
				return o1.toString().compareTo(o2.toString());
			}
		});
		cbxMetadataSelection.setModel(new DefaultComboBoxModel(sortableList
				.toArray()));
		// The renderer keeps the default label behaviour, which shows each item's toString() text.
		cbxMetadataSelection.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(
					JList list,
					Object value, // value to display
					int index, // cell index
					boolean iss, // is the cell selected
					boolean chf // the list and the cell have the focus
			) {
				super.getListCellRendererComponent(list, value, index, iss, chf);
				return this;
			}
		});
		// With two items, the drop-down shows every entry without scrolling.
		cbxMetadataSelection.setMaximumRowCount(cbxMetadataSelection
				.getItemCount());
	}

	private void initializeLowerPanel() {
		// Selecting an item fires the combo's ActionListener, so cbxMetaSelection_actionPerformed
		// fills the lower panel; any connector type other than the COBOL kind maps to the
		// parsed-file entry.
		if (connectorType instanceof Formatted_COBOLFlatFileConnType) {
			cbxMetadataSelection.setSelectedItem(COBOLFlatFileType);
		} else {
			cbxMetadataSelection.setSelectedItem(ParsedFileType);
		}

		getPnlLower().validate();
		checkNavigationButtonStatus();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {

		// Rows are the title at gridy 0, the upper panel at 1 and the lower panel at 2; only the
		// lower panel has weight, so it takes all extra width and height when the panel grows.
		GridBagConstraints gbcUpperPanel = new GridBagConstraints();
		GridBagConstraints gbcTitle = new GridBagConstraints();

		/* Title */
		gbcTitle.gridx = 0;
		gbcTitle.gridy = 0;
		gbcTitle.anchor = GridBagConstraints.CENTER;
		gbcTitle.insets = new Insets(5, 0, 0, 0);

		/* Upper Panel */
		gbcUpperPanel.gridx = 0;
		gbcUpperPanel.gridy = 1;
		gbcUpperPanel.fill = GridBagConstraints.BOTH;

		/* Lower Panel */
		gbcLowerPanel.gridx = 0;
		gbcLowerPanel.gridy = 2;
		gbcLowerPanel.fill = GridBagConstraints.BOTH;
		gbcLowerPanel.weightx = 1.0;
		gbcLowerPanel.weighty = 1.0;
		gbcLowerPanel.insets = new Insets(5, 25, 5, 25);

		gbcUpperPanel.insets = new Insets(5, 25, 5, 25);
		gbcLowerPanel.anchor = GridBagConstraints.CENTER;
		this.setLayout(new GridBagLayout());
		// Add order does not matter here because gridy fixes each component's row.
		this.add(getPnlLower(), gbcLowerPanel);
		this.add(getPnlUpper(), gbcUpperPanel);
		this.add(getLblMetadataTitle(), gbcTitle);
		this.setSize(500, 300);
		this.setPreferredSize(new java.awt.Dimension(500, 300));

	}

	/**
	 * This method initializes jLabelMetaSelection
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelMetaSelection() {
		if (jLabelMetaSelection == null) {
			jLabelMetaSelection = new JLabel();
			jLabelMetaSelection.setText("Derive Record Layout From:");
			jLabelMetaSelection.setVerticalAlignment(SwingConstants.CENTER);
			jLabelMetaSelection.setEnabled(true);
			jLabelMetaSelection
					.setPreferredSize(new java.awt.Dimension(140, 17));
		}
		return jLabelMetaSelection;
	}

	/**
	 * This method initializes cbxMetadataSelection
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getCbxMetadataSelection() {
		if (cbxMetadataSelection == null) {
			cbxMetadataSelection = new JComboBox();
			cbxMetadataSelection.setBackground(Color.white);
			cbxMetadataSelection.setPreferredSize(new Dimension(165, 20));
			cbxMetadataSelection.setMinimumSize(new Dimension(165, 20));
			cbxMetadataSelection.setMaximumSize(new Dimension(165, 20));
			// Every selection change, including ones made in code through setSelectedItem, runs
			// the handler.
			cbxMetadataSelection
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							cbxMetaSelection_actionPerformed(e);
						}
					});
		}
		return cbxMetadataSelection;
	}

	/**
	 * This method handles an action on the cbxMetaSelection control.
	 * 
	 * @param e
	 * @return void
	 */
	private void cbxMetaSelection_actionPerformed(java.awt.event.ActionEvent e) {
		Object selection = getCbxMetadataSelection().getSelectedItem();
		// Read before clearSelections empties the field, so a previously chosen copy file name can
		// be shown again for the COBOL choice.
		String metaDataFileName = model.get_MetaDataFileName();
		clearSelections();
		// change the connector type to match the state of this panel
		connector.setConnectorType((BaseConnType) selection);

		// Identity tests: a selection that is neither shared instance, such as null when nothing
		// is selected, shows the null panel.
		if (COBOLFlatFileType == selection) {
			// change the connector type to Formatted_COBOLFlatFileConnType if it is not so
			if (!(connector.getConnectorType() instanceof Formatted_COBOLFlatFileConnType))
				connector.setConnectorType(new Formatted_COBOLFlatFileConnType());
											
			getLblSelectFile().setText("Select Cobol Copy File:");
			// no metadata file chosen yet
			if (metaDataFileName == null)
				txtSelectFile.setText("");
			else
				txtSelectFile.setText(metaDataFileName);
			initFlatFilePanel();
		} else if (ParsedFileType == selection) {
			// Both file choices reuse the same parse-file panel; only the label and the starting
			// field text differ. Here the field shows the model's dataset name if one is set,
			// otherwise it stays empty from clearSelections.
			getLblSelectFile().setText("Select File:");
			if (model.getDatasetName() != null)
				txtSelectFile.setText(model.getDatasetName());
			initFlatFilePanel();
		} else {
			initNullPanel();
		}
		checkNavigationButtonStatus();
	}

	protected void clearSelections() {
		getTxtSelectFile().setText("");
	}

	/**
	 * Selection of Flat File Parser or Ascii Parser panels
	 */
	void initFlatFilePanel() {
		// The lower panel holds one child at a time; validate and repaint are needed for the swap
		// to show on a panel already on screen.
		pnlLower.removeAll();
		pnlLower.add(getPnlParseFile(), BorderLayout.CENTER);
		pnlLower.validate();
		pnlLower.repaint();

	}

	/**
	 * Selection of Null panel
	 */
	void initNullPanel() {
		pnlLower.removeAll();
		pnlLower.add(getPnlNullSelection(), BorderLayout.CENTER);
		pnlLower.validate();
		pnlLower.repaint();
	}

	private JPanel getPnlNullSelection() {
		// Built once and reused; the message sits at the top of the panel with a 20-pixel top and
		// left inset.
		if (pnlNullSelection == null) {
			pnlNullSelection = new JPanel();
			GridBagConstraints gbcNullText = new GridBagConstraints();
			gbcNullText.gridx = 0;
			gbcNullText.gridy = 0;
			gbcNullText.weightx = 1.0;
			gbcNullText.weighty = 1.0;
			gbcNullText.fill = GridBagConstraints.NONE;
			gbcNullText.ipadx = 0;
			gbcNullText.insets = new java.awt.Insets(20, 20, 0, 0);
			gbcNullText.anchor = GridBagConstraints.NORTH;
			pnlNullSelection.setLayout(new GridBagLayout());
			pnlNullSelection.add(getJTextAreaNullSelection(), gbcNullText);
			pnlNullSelection.setPreferredSize(new Dimension(490, 200));
		}
		return pnlNullSelection;
	}

	/**
	 * This method initializes jTextAreaNullSelection
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextAreaNullSelection() {
		if (jTextAreaNullSelection == null) {
			// Read-only, wrapping at word boundaries, and painted in the system control colour so
			// it reads as a label.
			jTextAreaNullSelection = new JTextArea();
			jTextAreaNullSelection.setBackground(SystemColor.control);
			jTextAreaNullSelection.setEditable(false);
			jTextAreaNullSelection.setPreferredSize(new Dimension(280, 78));
			jTextAreaNullSelection
					.setFont(new java.awt.Font("MS Sans Serif", 0, 16));
			jTextAreaNullSelection
					.setText("Select the desired record layout type from the drop down list box.");
			jTextAreaNullSelection.setAutoscrolls(false);
			jTextAreaNullSelection.setMinimumSize(new java.awt.Dimension(20, 26));
			jTextAreaNullSelection.setWrapStyleWord(true);
			jTextAreaNullSelection.setLineWrap(true);
			jTextAreaNullSelection.setRows(3);

		}
		return jTextAreaNullSelection;
	}

	/**
	 * This method initializes pnlLower
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLower() {
		// The small preferred height is stretched in practice by gbcLowerPanel, whose BOTH fill
		// and weights give this panel the spare space.
		if (pnlLower == null) {
			pnlLower = new JPanel();
			pnlLower.setLayout(new BorderLayout());
			pnlLower.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			pnlLower.setPreferredSize(new java.awt.Dimension(400, 14));
		}
		return pnlLower;
	}

	/**
	 * This method initializes pnlParseFile
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlParseFile() {
		if (pnlParseFile == null) {
			pnlParseFile = new JPanel();
			pnlParseFile.setLayout(new GridBagLayout());
			GridBagConstraints gbcTxtSelectFile = new GridBagConstraints();
			GridBagConstraints gbcLblSelectFile = new GridBagConstraints();
			GridBagConstraints gbcBtnBrowse = new GridBagConstraints();

			/* txtSelectFile is in row 1 and column 0 */
			gbcTxtSelectFile.gridx = 0;
			gbcTxtSelectFile.gridy = 1;
			gbcTxtSelectFile.anchor = GridBagConstraints.WEST;
			gbcTxtSelectFile.insets = new Insets(0, 45, 0, 0);
			gbcTxtSelectFile.fill = GridBagConstraints.HORIZONTAL;
			gbcTxtSelectFile.weightx = 1.0;
			gbcTxtSelectFile.weighty = 0.0;

			/* lblSelectFile is in row 0 and column 0 */
			gbcLblSelectFile.gridx = 0;
			gbcLblSelectFile.gridy = 0;
			gbcLblSelectFile.anchor = GridBagConstraints.SOUTH;
			gbcLblSelectFile.insets = new Insets(0, 45, 0, 0);
			gbcLblSelectFile.fill = GridBagConstraints.HORIZONTAL;

			/* btnBrowse is in row 1 and column 1 */
			gbcBtnBrowse.gridx = 1;
			gbcBtnBrowse.gridy = 1;
			gbcBtnBrowse.anchor = GridBagConstraints.WEST;
			gbcBtnBrowse.insets = new Insets(0, 5, 0, 45);
			gbcBtnBrowse.weightx = 0.0;
			gbcBtnBrowse.weighty = 0.0;
			pnlParseFile.add(getLblSelectFile(), gbcLblSelectFile);
			pnlParseFile.add(getTxtSelectFile(), gbcTxtSelectFile);
			pnlParseFile.add(getBtnBrowseFile(), gbcBtnBrowse);
			pnlParseFile.setPreferredSize(new Dimension(490, 200));
		}
		return pnlParseFile;
	}

	/**
	 * This method initializes lblSelectFile
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblSelectFile() {
		if (lblSelectFile == null) {
			lblSelectFile = new JLabel();
			lblSelectFile.setText("Select File:");
		}
		return lblSelectFile;
	}

	/**
	 * This method initializes txtSelectFile
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtSelectFile() {
		if (txtSelectFile == null) {
			txtSelectFile = new JTextField();

			txtSelectFile.setPreferredSize(new Dimension(300, 20));
			txtSelectFile
					.addCaretListener(new javax.swing.event.CaretListener() {
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							txtSelectFile_caratUpdate(e);
						}
					});
			txtSelectFile.setText("");
		}
		return txtSelectFile;
	}

	/**
	 * This method handles a caret update for the txtSelectFile control.
	 * 
	 * @param e
	 */
	protected void txtSelectFile_caratUpdate(javax.swing.event.CaretEvent e) {
		// Writes only when the text differs from the model's name. For example, typing 'a' into an
		// empty field sets the name to 'a', after which gotRequiredFields passes and button 1 is
		// enabled.
		String txt = ((JTextField) e.getSource()).getText();
		if (!txt.equals(model.get_MetaDataFileName())){
			model.set_MetaDataFileName(txt);
		}
				
		checkNavigationButtonStatus();
	}

	/**
	 * This method initializes btnBrowseFile
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnBrowseFile() {
		if (btnBrowseFile == null) {
			btnBrowseFile = new JButton();
			btnBrowseFile.setPreferredSize(new java.awt.Dimension(80, 23));
			btnBrowseFile.setMaximumSize(new java.awt.Dimension(80, 23));
			btnBrowseFile.setMinimumSize(new java.awt.Dimension(80, 23));
			btnBrowseFile.setText("Browse");
			btnBrowseFile.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					btnBrowseFile_actionPerformed(e);
				}
			});
		}
		return btnBrowseFile;
	}

	/**
	 * This method initializes lblMetadataSelection
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblMetadataTitle() {
		if (lblMetadataSelection == null) {
			lblMetadataSelection = new JLabel();
			lblMetadataSelection.setText("Record Layout Selection");
			lblMetadataSelection.setFont(new java.awt.Font("MS Sans Serif",
					java.awt.Font.PLAIN, 18));
			// The title colour comes from the connector, so the connector field must be set before
			// initialize runs, as the constructor does.
			lblMetadataSelection.setForeground(connector.getTitleForeground());
		}
		return lblMetadataSelection;
	}

	/**
	 * This method initializes pnlUpper
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlUpper() {
		if (pnlUpper == null) {
			pnlUpper = new JPanel();
			GridBagConstraints gbcCbxMetadata = new GridBagConstraints();
			GridBagConstraints gbcJLabelMeta = new GridBagConstraints();
			// Label in column 0 and combo in column 1, padded by 95 pixels on their outer sides to
			// pull the pair toward the centre; neither has weight.
			gbcCbxMetadata.gridx = 1;
			gbcCbxMetadata.gridy = 0;
			gbcCbxMetadata.weightx = 0.0;
			gbcCbxMetadata.fill = GridBagConstraints.NONE;
			gbcCbxMetadata.insets = new java.awt.Insets(0, 1, 0, 95);
			gbcJLabelMeta.gridx = 0;
			gbcJLabelMeta.gridy = 0;
			gbcJLabelMeta.insets = new java.awt.Insets(5, 95, 5, 2);
			gbcJLabelMeta.anchor = GridBagConstraints.WEST;
			gbcJLabelMeta.weightx = 0.0;
			gbcCbxMetadata.anchor = GridBagConstraints.EAST;
			gbcCbxMetadata.weighty = 0.0;
			pnlUpper.setLayout(new GridBagLayout());
			pnlUpper.setPreferredSize(new java.awt.Dimension(400, 50));
			pnlUpper.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			gbcJLabelMeta.fill = GridBagConstraints.NONE;
			pnlUpper.add(getJLabelMetaSelection(), gbcJLabelMeta);
			pnlUpper.add(getCbxMetadataSelection(), gbcCbxMetadata);
		}
		return pnlUpper;
	}

	/**
	 * This method handles an action on the BtnBrowse control.
	 * 
	 * @param e
	 * @return void
	 */
	void btnBrowseFile_actionPerformed(java.awt.event.ActionEvent e) {

		// The chooser is obtained from the connector rather than created here, so its state is
		// reset after the dialog closes.
		CWFileChooser fc = connector.get_fileChooser();
		fc.setCustomMode(0);
		// reset filters selections
		fc.resetChoosableFileFilters();

		// The filter number depends on the selected layout type, again matched by identity.
		if (cbxMetadataSelection.getSelectedItem() == ParsedFileType) {
			fc.setFileFilter(24);
			
		}else if(cbxMetadataSelection.getSelectedItem() == COBOLFlatFileType){
			fc.setFileFilter(6);		
		}else {
			fc.setFileFilter(3);
		}

		fc.setDialogTitle("Open File ");
		fc.setMultiSelectionEnabled(false);
		// The dialog is parented to the window of the current NavigationControl instance.
		int fcReturn = fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(), "Open");
		// 0 means the user approved a selection
		if (fcReturn == 0) {
			txtSelectFile.setText(fc.getSelectedFile().getAbsolutePath());
			// The model is set directly as well as through the field's caret listener, so the name
			// is stored regardless of whether a caret event fires.
			model.set_MetaDataFileName(txtSelectFile.getText());
		}
		// Whatever the dialog outcome, the chooser is left with no selected file, default filters
		// and multi-selection switched on.
		fc.setSelectedFile(null);
		fc.resetChoosableFileFilters();
		fc.setMultiSelectionEnabled(true);
		
		checkNavigationButtonStatus();

	}

	/**
	 * Performs the same steps as checkNavigationButtonStatus.
	 */
	public void checkButtonStatus() {
		NavigationControl navControl = connector.getNavigationControl();
		if (gotRequiredFields()) {
			navControl.setBtnEnabled(1, true);
			navControl.setBtnEnabled(4, false);
		} else {
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, false);
		}
		navControl.setBtnEnabled(2, true);
		setHelpFileName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#
	 * setHelpFileName()
	 */
	public void setHelpFileName() {
		// Does nothing until the combo box exists; otherwise the help file follows the selected
		// layout type.
		if (cbxMetadataSelection != null) {
			BaseConnType connType = (BaseConnType) cbxMetadataSelection
					.getSelectedItem();
			connector.getNavigationControl().setHelpFileName(connType.getHelpFileName());
		}
	}
	/**
	 * Checks the model's metadata file name rather than the text field; the caret listener and the
	 * browse handler both keep the name in step with the field.
	 */
	boolean gotRequiredFields() {
		// Index -1 means no item is selected.
		if (getCbxMetadataSelection().getSelectedIndex() == -1) {
			return false;
		}
		// a metadata file name must be entered
		if ((model.get_MetaDataFileName() == null)|| model.get_MetaDataFileName().equals("")) {
			return false;
		}
		return true;

	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setTitle()
	 */
	public void setTitle() {
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setIcon()
	 */
	public void setIcon() {
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#getDescriptionText()
	 */
	public String getDescriptionText() {
		// The text is looked up from message resources by key, with no arguments.
		return Message.getFormattedMessage("Dataconnector_View_ASCIILayoutSelectionPanel_DescriptionText", null);
	}


	@Override
	public void checkNavigationButtonStatus() {
		// On each call, button 1 follows gotRequiredFields, button 4 is disabled and button 2 is
		// enabled, then the help file is refreshed for the current selection.
		NavigationControl navControl = connector.getNavigationControl();
		if (gotRequiredFields()) {
			navControl.setBtnEnabled(1, true);
			navControl.setBtnEnabled(4, false);
		} else {
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, false);
		}
		navControl.setBtnEnabled(2, true);
		setHelpFileName();
	}


}
