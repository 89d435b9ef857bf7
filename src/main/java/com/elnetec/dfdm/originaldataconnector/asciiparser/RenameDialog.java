/*
 * Dialog that asks for a new name for one field of a RecordParserPanel's record definition and
 * applies it through panel.renameField. The constructor stores the panel and field index, then
 * builds and sizes the layout. Pressing Enter in the text field and clicking OK share one handler,
 * which runs two DataValidator checks before renaming and closing. Cancel just closes.
 */
package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.dfdm.uisupport.CWDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Dialog used to rename the selected field.
 */
public class RenameDialog extends CWDialog
{

	private static final long serialVersionUID = 4130212713323013918L;
	JTextField txtName = new JTextField();
  JPanel pnlSize = new JPanel();
  Border border1;
  JButton btnCancel = new JButton();
  JButton btnOK = new JButton();
  String typeSelected;
  JLabel lblEnterName = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * Supplies the sub-model and record definition used for validation, and receives the rename.
   */
  private RecordParserPanel panel;
  /**
   * Index of the field to rename, passed unchanged to renameField.
   */
  private int fldIndex;

  /**
   * Constructor
   * 
   * @param frame
   * @param title
   * @param modal
   * @param panel
   * @param curIndex
   */
  public RenameDialog (Frame frame, String title, boolean modal, RecordParserPanel panel, int curIndex)
  {
    super(frame, title, modal);
    this.panel = panel;
    this.fldIndex = curIndex;
    try
    {
      jbInit();
      pack();
    }
    catch (Exception e)
    {
      // A failure while building or packing is only printed, so the dialog is still centered and
      // returned, possibly incomplete.
      e.printStackTrace();
    }
    centerDialog();
  }

  /**
   * Builds a two-column grid. Column 0 holds the bordered panel, with the label above the text
   * field, and spans both rows; column 1 holds OK in row 0 and Cancel in row 1.
   */
  private void jbInit () throws Exception
  {
    border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    this.getContentPane().setLayout(gridBagLayout2);
    // Pressing Enter in the text field runs the same validation and rename as OK.
    txtName.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed (ActionEvent e)
      {
        txtName_actionPerformed(e);
      }
    });
    pnlSize.setBorder(border1);
    pnlSize.setLayout(gridBagLayout1);
    btnCancel.setMaximumSize(new Dimension(60, 20));
    btnCancel.setMinimumSize(new Dimension(60, 20));
    btnCancel.setPreferredSize(new Dimension(60, 20));
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed (ActionEvent e)
      {
        btnCancel_actionPerformed(e);
      }
    });
    btnOK.setMaximumSize(new Dimension(60, 20));
    btnOK.setMinimumSize(new Dimension(60, 20));
    btnOK.setPreferredSize(new Dimension(60, 20));
    btnOK.setText("OK");
    btnOK.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed (ActionEvent e)
      {
        btnOK_actionPerformed(e);
      }
    });
    lblEnterName.setText("Enter the new field name");
    pnlSize.add(txtName, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(7, 6, 7, 10), 165, 0));
    pnlSize.add(lblEnterName, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 5,
        3, 0), 7, 0));
    this.getContentPane().add(btnCancel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(18, 16, 22, 11), 14, 0));
    this.getContentPane().add(pnlSize, new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(13, 19, 13, 0), 0, -2));
    this.getContentPane().add(btnOK, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(20, 16, 0, 11), 14, 0));

  }

  void txtName_actionPerformed (ActionEvent e)
  {
    // Renames only when isValidName and then isDuplicateField both return true. Otherwise the
    // dialog stays open with the typed text, so the user can change it and try again.
    if (DataValidator.isValidName(panel.getSubModel().getDataModelHelper(), this, txtName.getText()))
    {
      if (DataValidator.isDuplicateField(this, panel.getRecordDef().getDataDefEntryList(), txtName.getText()))
      {
        panel.renameField(fldIndex, txtName.getText());
        this.dispose();
      }
    }
  }

  void btnOK_actionPerformed (ActionEvent e)
  {
    // Delegates so that OK and Enter follow one path.
    txtName_actionPerformed(e);

  }

  void btnCancel_actionPerformed (ActionEvent e)
  {
    // Closes without touching the panel.
    this.dispose();
  }

}
