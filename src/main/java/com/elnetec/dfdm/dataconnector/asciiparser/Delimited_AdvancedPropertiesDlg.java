/*
 * Edits the delimited connector's advanced options. setDefaultValues enables the delimited-file
 * controls, hides the strip options and loads the model's numeric-delimiting flag, header-record
 * flag and comment-row count. doFinish writes these back, sets bDirty only when the header flag or
 * comment rows change, and then returns the superclass result.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.dataconnector.model.DelimitedConnModel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

/**
 * Advanced properties dialog for the Delimited Connector.
 */
public class Delimited_AdvancedPropertiesDlg extends
		AdvancedPropertiesDialog {

	public Delimited_AdvancedPropertiesDlg(Frame frame,
			DelimitedConnModel delimConnModel) {
		super(frame, delimConnModel);
	}

	protected void initDlg() {
		setSize(new Dimension(325, 350));
		// Centering comes after setSize so that the final 325x350 size is centered.
		centerDialog();
	}

	public Delimited_AdvancedPropertiesDlg(JDialog dialog,
			DelimitedConnModel delimConnModel) {
		super(dialog, delimConnModel);
	}

	private DelimitedConnModel getDelimitedConnModel() {
		// Casts the base class model, so this only works when that model is a DelimitedConnModel.
		return (DelimitedConnModel) _Model;
	}

	protected void setDefaultValues() {
		getPnlDelimitedProps().setEnabled(true);
		getPnlDelimitedProps().setBorder(
				BorderFactory.createTitledBorder(null,
						"Delimited File Properties",
						TitledBorder.LEFT,
						TitledBorder.DEFAULT_POSITION, new Font(
								"MS Sans Serif", Font.PLAIN, 11), Color.GRAY));
		getCkDelimNumerics().setEnabled(true);
		getCkHeaderRecord().setEnabled(true);
		getTxtCommentRows().setEnabled(true);
		getTxtCommentRows().setBackground(SystemColor.control);
		getLblCommentRows().setEnabled(true);

		getLblDelimNumerics().setEnabled(true);
		getLblHeaderRecord().setEnabled(true);

		// The strip-leading and strip-trailing options do not apply here and are hidden.
		getCkStripLeading().setVisible(false);
		getCkStripTrailing().setVisible(false);
		getLblStripLeading().setVisible(false);
		getLblStripTrailing().setVisible(false);

		if (getDelimitedConnModel().getDelimitNumericFields()) {
			getCkDelimNumerics().setSelected(true);
		} else {
			getCkDelimNumerics().setSelected(false);
		}
		if (getDelimitedConnModel().isUseHeaderRecord()) {
			getCkHeaderRecord().setSelected(true);
		} else {
			getCkHeaderRecord().setSelected(false);
		}
		getTxtCommentRows().setText(
				String.valueOf(getDelimitedConnModel().getCommentRows()));
	}

	public boolean doFinish(Container c) {
		// The numeric flag is always written but never sets bDirty.
		getDelimitedConnModel().setDelimitNumericFields(
				getCkDelimNumerics().isSelected());

		if (getDelimitedConnModel().isUseHeaderRecord() != getCkHeaderRecord()
				.isSelected()) {
			getDelimitedConnModel().setUseHeaderRecord(
					getCkHeaderRecord().isSelected());

			bDirty = true;
		}

		String rows = getTxtCommentRows().getText();
		// Text that is not an integer, including empty text or a number with spaces, is stored as
		// "0". Valid text such as "5" is kept exactly as typed.
		try {
			Integer.parseInt(rows);
		} catch (NumberFormatException e) {
			rows = "0";
		}

		// The comparison is between strings, so "05" against a stored "5" counts as a change.
		if (!getDelimitedConnModel().getCommentRows().equals(rows)) {
			getDelimitedConnModel().setCommentRows(rows);

			bDirty = true;
		}

		return super.doFinish(c);
	}

	protected String getHelpFileName() {
		return "Context_Sensitive\\Advanced_Properties_-_Delimited_File_Layout";
	}
}
