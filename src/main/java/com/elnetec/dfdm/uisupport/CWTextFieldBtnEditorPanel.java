/*
 * Builds a transparent panel with a borderless, read-only text field on the left and a small
 * button on the right. The constructor lays out the parts first, then makes the button flat.
 * Callers reach both parts through the getters, to set the text or attach listeners.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class CWTextFieldBtnEditorPanel extends JPanel
{
  JTextField txtTextField = new JTextField();
  JButton btnLaunch = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border1;
  Border border2;

  public CWTextFieldBtnEditorPanel()
  {
    // If layout fails, the exception is only printed, so init still runs on a partly built panel.
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    init();
  }

  void init()
  {
    btnLaunch.setBorderPainted(false);

    btnLaunch.setOpaque(false);
  }

  private void jbInit() throws Exception
  {
    border1 = BorderFactory.createEmptyBorder();
    border2 = BorderFactory.createEmptyBorder();
    this.setLayout(gridBagLayout1);

    txtTextField.setBorder(border2);
    txtTextField.setOpaque(false);
    txtTextField.setEditable(false);

    // Equal minimum, preferred and maximum sizes hold the button at 16 by 16 pixels under
    // GridBagLayout.
    btnLaunch.setMaximumSize(new Dimension(16, 16));
    btnLaunch.setMinimumSize(new Dimension(16, 16));
    btnLaunch.setPreferredSize(new Dimension(16, 16));

    btnLaunch.setMargin(new Insets(2, 2, 2, 2));

    this.setOpaque(false);
    // With weight x 1.0 the field takes all extra width, while the button, at weight 0.0, keeps
    // its fixed width.
    this.add(txtTextField, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(btnLaunch, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

  }

  public JTextField gettxtTextField()
  {
    return txtTextField;
  }

  public JButton getbtnLaunch()
  {
    return btnLaunch;
  }

  void txtTextField_mouseReleased(MouseEvent me)
  {
  }

  void popitm_actionPerformed(ActionEvent e)
  {

  }
}
