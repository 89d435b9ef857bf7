/*
 * Configures the shared advanced-properties dialog for flat files. It sets the size to 325 by 200
 * and centres the dialog, hides and disables the delimited-properties panel while still giving it
 * a titled border, and points help at the flat-file layout topic.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.dataconnector.model.BaseASCIIFileConnModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

public class FlatFile_AdvancedPropertiesDlg extends AdvancedPropertiesDialog
{
    private static final long serialVersionUID = -6129787126337137944L;

    public FlatFile_AdvancedPropertiesDlg(Frame frame, BaseASCIIFileConnModel fileConnModel)
    {
        super(frame, fileConnModel);
    }

    public FlatFile_AdvancedPropertiesDlg(JDialog dialog, BaseASCIIFileConnModel fileConnModel)
    {
        super(dialog, fileConnModel);
    }

    protected void initDlg()
    {
        super.setSize(new Dimension(325, 200));
        this.centerDialog();
    }

    protected void setDefaultValues()
    {
        super.getPnlDelimitedProps().setEnabled(false);
        super.getPnlDelimitedProps().setVisible(false);
        super.getPnlDelimitedProps().setBorder(BorderFactory.createTitledBorder(null, "Flat File Properties",
            javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION,
            new Font("MS Sans Serif", Font.PLAIN, 11), Color.GRAY));
    }

    protected String getHelpFileName()
    {
        // The help topic path uses backslash separators, which need doubling in a Java literal.
        return "Context_Sensitive\\Advanced_Properties_-_Flat_File_Layout";
    }
}
