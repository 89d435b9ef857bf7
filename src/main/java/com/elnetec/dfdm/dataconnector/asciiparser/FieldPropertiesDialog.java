/*
 * A modal dialog for editing one parsed field's type, encoding and precision. The constructors
 * store the field and listener, then init lays out the lazily built controls and presets them from
 * the field's concrete class. Whenever the type changes, refreshPanel enables only the inputs that
 * apply to that type. OK never edits the original field: it builds a new one from the chosen type,
 * copies the encoding and precision into it, passes it to the listener and closes. Cancel closes
 * without notifying anyone.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.MetaFieldFactory;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFloatMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedIntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedPackedMetaField;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.uisupport.CWDialog;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FieldPropertiesDialog extends CWDialog
{
    /**
     * Receives the newly built field when OK is pressed; it must be non-null by then, because the
     * OK handler calls it without a check.
     */
    private AdvancedPropertiesListener _advListener = null;
    /**
     * The field shown when the dialog opens; it is only read, by initDefaults, to preset the
     * controls.
     */
    private BaseMetaField _Field = null;
    private javax.swing.JLabel lblFieldType = null;
    private javax.swing.JLabel lblEncoding = null;
    private javax.swing.JLabel lblPrecision = null;
    private JComboBox cbxFieldType = null;
    private JComboBox cbxEncoding = null;
    private JTextField txtPrecision = null;
    private javax.swing.JButton btnOK = null;
    private javax.swing.JButton btnCancel = null;

    public FieldPropertiesDialog(Dialog owner, BaseMetaField field, AdvancedPropertiesListener advListener)
    {
        super(owner);

        // Both fields must be set before init(), because init ends in initDefaults, which reads
        // _Field. A null field fails every instanceof test and shows as STRING.
        _advListener = advListener;
        _Field = field;

        init();
    }

    /**
     * Same as the Dialog-owned constructor, but for a Frame owner.
     */
    public FieldPropertiesDialog(Frame owner, BaseMetaField field, AdvancedPropertiesListener advListener)
    {
        super(owner);

        _advListener = advListener;
        _Field = field;

        init();
    }

    /**
     * Maps the field's concrete class to a type, binary flag and precision text. For example, a
     * binary FormattedDecimalMetaField selects DECIMAL and BINARY, fills the precision box and
     * enables both inputs. An unrecognised class falls through to STRING with both inputs
     * disabled.
     */
    private void initDefaults()
    {
        boolean bBinary = false;
        FieldType_ENUM type = FieldType_ENUM.STRING;

        if (_Field instanceof FormattedIntegerMetaField)
        {
            type = FieldType_ENUM.INTEGER;
            bBinary = ((FormattedIntegerMetaField)_Field).getBinary();
        }
        else if (_Field instanceof FormattedDecimalMetaField)
        {
            type = FieldType_ENUM.DECIMAL;
            bBinary = ((FormattedDecimalMetaField)_Field).getBinary();
            // Only DECIMAL and PACKED fill the precision box; for the other types it stays empty.
            getTxtPrecision().setText(((FormattedDecimalMetaField)_Field).getPrecisionAsString());
        }
        else if (_Field instanceof FormattedPackedMetaField)
        {
            type = FieldType_ENUM.PACKED;
            getTxtPrecision().setText(((FormattedPackedMetaField)_Field).getPrecisionAsString());
        }
        else if (_Field instanceof FormattedFloatMetaField)
        {
            type = FieldType_ENUM.FLOAT;
            bBinary = ((FormattedFloatMetaField)_Field).getBinary();
        }

        // The encoding is only ever moved to BINARY here; otherwise it keeps the DISPLAY default
        // set in getCbxEncoding. PACKED never reads a binary flag, so it always shows DISPLAY.
        if (bBinary)
        {
            getCbxEncoding().setSelectedItem(Encoding_ENUM.BINARY);
        }

        getCbxFieldType().setSelectedItem(type);
        // Called directly so the enabled states match the preset type without depending on the
        // combo box's own action event.
        refreshPanel(type);
    }

    /**
     * Setting the dialog modal means showing it blocks the caller until OK or Cancel disposes it.
     */
    void init()
    {
        this.setModal( true );
        this.setSize(220, 160);
        this.centerDialog();

        this.getContentPane().setLayout(new GridBagLayout());
        this.setTitle("Advanced Field Properties");

        // Labels go in grid column 0 and inputs in column 1. Only the type combo has horizontal
        // weight, so column 1 takes any extra width.
        this.getContentPane().add(getLblFieldType(),
            new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0));
        this.getContentPane().add(getCbxFieldType(),
            new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 5, 5), 0, 0));

        this.getContentPane().add(getLblEncoding(),
            new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        this.getContentPane().add(getCbxEncoding(),
            new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));

        this.getContentPane().add(getLblPrecision(),
            new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        this.getContentPane().add(getTxtPrecision(),
            new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));

        JPanel btnPnl = new JPanel();
        btnPnl.setLayout(new GridBagLayout());
        btnPnl.add(getBtnOK(),
            new GridBagConstraints(0, 0, 1, 1, 0, .5, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        btnPnl.add(getBtnCancel(),
            new GridBagConstraints(1, 0, 1, 1, 0, .5, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        // The button row spans both columns at row 3, and its vertical weight of 1 takes the spare
        // height so the inputs stay at the top.
        this.getContentPane().add(btnPnl,
            new GridBagConstraints(0, 3, 2, 1, 0, 1, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));

        // Runs last, so the preset values go onto the same component instances that were just laid
        // out.
        initDefaults();
    }

    /**
     * Built once. The first item added, STRING, becomes the initial selection.
     */
    private javax.swing.JComboBox getCbxFieldType()
    {
        if (cbxFieldType == null)
        {
            Object[] typeValues =
            { FieldType_ENUM.STRING, FieldType_ENUM.INTEGER, FieldType_ENUM.FLOAT, FieldType_ENUM.DECIMAL, FieldType_ENUM.PACKED };

            cbxFieldType = new javax.swing.JComboBox<>();
            for (int i = 0; i < typeValues.length; i++)
            {
                cbxFieldType.addItem(typeValues[i]);
            }
            cbxFieldType.setPreferredSize(new Dimension(87, 20));
            // The listener is added only after the items, so filling the list does not trigger
            // refreshPanel.
            cbxFieldType.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    cbxFieldType_actionPerformed(e);
                }
            });
        }
        return cbxFieldType;
    }

    public void cbxFieldType_actionPerformed(ActionEvent e)
    {
        FieldType_ENUM type = (FieldType_ENUM)getCbxFieldType().getSelectedItem();
        refreshPanel(type);
    }

    /**
     * Enables inputs by type: STRING enables neither; DECIMAL enables both; FLOAT and INTEGER
     * enable encoding only; PACKED enables precision only. A disabled input keeps its value.
     */
    private void refreshPanel(FieldType_ENUM type)
    {
        if (type == FieldType_ENUM.STRING)
        {
            getCbxEncoding().setEnabled(false);
            getTxtPrecision().setEnabled(false);
        }
        else if (type == FieldType_ENUM.DECIMAL)
        {
            getCbxEncoding().setEnabled(true);
            getTxtPrecision().setEnabled(true);
        }
        else if (type == FieldType_ENUM.FLOAT)
        {
            getCbxEncoding().setEnabled(true);
            getTxtPrecision().setEnabled(false);
        }
        else if (type == FieldType_ENUM.PACKED)
        {
            getCbxEncoding().setEnabled(false);
            getTxtPrecision().setEnabled(true);
        }
        else if (type == FieldType_ENUM.INTEGER)
        {
            getCbxEncoding().setEnabled(true);
            getTxtPrecision().setEnabled(false);
        }
    }

    /**
     * This method initializes cbxEncoding
     * 
     * @return javax.swing.JComboBox
     */
    public javax.swing.JComboBox getCbxEncoding()
    {
        if (cbxEncoding == null)
        {
            cbxEncoding = new javax.swing.JComboBox<>();
            cbxEncoding.addItem(Encoding_ENUM.DISPLAY);
            cbxEncoding.addItem(Encoding_ENUM.BINARY);
            cbxEncoding.setSelectedItem(Encoding_ENUM.DISPLAY);
        }
        return cbxEncoding;
    }

    /**
     * This method initializes txtPrecision.
     * 
     * @return javax.swing.JTextField
     */
    public javax.swing.JTextField getTxtPrecision()
    {
        if (txtPrecision == null)
        {
            txtPrecision = new javax.swing.JTextField();
        }
        return txtPrecision;
    }

    /**
     * This method initializes lblEncoding
     * 
     * @return javax.swing.JLabel
     */
    public javax.swing.JLabel getLblEncoding()
    {
        if (lblEncoding == null)
        {
            lblEncoding = new javax.swing.JLabel();
            lblEncoding.setText("Encoding");
        }
        return lblEncoding;
    }

    /**
     * This method initializes lblFieldType.
     * 
     * @return javax.swing.JLabel
     */
    public javax.swing.JLabel getLblFieldType()
    {
        if (lblFieldType == null)
        {
            lblFieldType = new javax.swing.JLabel();
            lblFieldType.setText("Type");
        }
        return lblFieldType;
    }

    /**
     * This method initializes lblPrecision.
     * 
     * @return javax.swing.JLabel
     */
    public javax.swing.JLabel getLblPrecision()
    {
        if (lblPrecision == null)
        {
            lblPrecision = new javax.swing.JLabel();
            lblPrecision.setText("Precision");
        }
        return lblPrecision;
    }

    /**
     * This method initializes btnCancel
     * 
     * @return javax.swing.JButton
     */
    public javax.swing.JButton getBtnCancel()
    {
        if (btnCancel == null)
        {
            btnCancel = new javax.swing.JButton();
            btnCancel.setText("Cancel");
            btnCancel.setSize(23, 19);
            // Disposes without calling the listener, so the caller's field stays as it was.
            btnCancel.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    dispose();
                }
            });
        }
        return btnCancel;
    }

    /**
     * This method initializes btnOK
     * 
     * @return javax.swing.JButton
     */
    public javax.swing.JButton getBtnOK()
    {
        if (btnOK == null)
        {
            btnOK = new javax.swing.JButton();
            btnOK.setText("OK");
            btnOK.setSize(23, 19);
            btnOK.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    FieldType_ENUM type = (FieldType_ENUM)getCbxFieldType().getSelectedItem();

                    // The casts below rely on the factory returning the subclass that matches the
                    // chosen type.
                    BaseMetaField newBaseMetaField = (BaseMetaField)MetaFieldFactory.buildFormattedMetaField(type);

                    boolean bBinary = false;
                    // The encoding is read even when its combo is disabled. Only the DECIMAL,
                    // FLOAT and INTEGER branches apply it, so switching from a binary INTEGER to
                    // PACKED drops the flag.
                    if (getCbxEncoding().getSelectedItem() == Encoding_ENUM.BINARY)
                    {
                        bBinary = true;
                    }

                    if (type == FieldType_ENUM.DECIMAL)
                    {
                        FormattedDecimalMetaField df = (FormattedDecimalMetaField)newBaseMetaField;

                        df.setBinary(bBinary);
                        // The precision is passed as raw text with no parsing here; an untouched
                        // empty box passes an empty string.
                        df.setPrecision(getTxtPrecision().getText());
                    }
                    else if (type == FieldType_ENUM.FLOAT)
                    {
                        ((FormattedFloatMetaField)newBaseMetaField).setBinary(bBinary);
                    }
                    else if (type == FieldType_ENUM.PACKED)
                    {
                        ((FormattedPackedMetaField)newBaseMetaField).setPrecision(getTxtPrecision().getText());
                    }
                    else if (type == FieldType_ENUM.INTEGER)
                    {
                        ((FormattedIntegerMetaField)newBaseMetaField).setBinary(bBinary);
                    }

                    // The listener gets the new field before the dialog is disposed.
                    _advListener.valueChanged(newBaseMetaField);
                    dispose();
                }
            });
        }
        return btnOK;
    }
}
