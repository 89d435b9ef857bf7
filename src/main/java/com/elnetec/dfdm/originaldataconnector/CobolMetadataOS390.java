/*
 * Sets up a COBOL copybook source read from an OS/390 host: init pairs a sub-model typed
 * COBOL_OS390 with an OS390Connector, wraps the connector in an OS3901Panel and adds a
 * non-hierarchical checkbox to that panel's lower area. setDefaultValues runs at the end of init
 * and can seed host, port, user, password and dataset from an OS/390 or IMS isolated connection.
 * It then refreshes the panel. Display, validation and embedding are delegated to the panel.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPasswordField;

public class CobolMetadataOS390 extends CobolMetadataBase
{
  OS3901Panel panel = null;

  public CobolMetadataOS390(IMasterModel masterModel, NavigationControl navControl)
  {
    super(masterModel, navControl);
    init(navControl, null);
  }

  public CobolMetadataOS390(IMasterModel masterModel, NavigationControl navControl, IsolatedConnection conn)
  {
    super(masterModel, navControl);
    init(navControl, conn);
  }

  /**
   * The panel is built before setDefaultValues runs because that method writes to the panel and
   * refreshes it. The checkbox is placed at row 8 of the panel's lower area.
   */
  private void init(NavigationControl navControl, IsolatedConnection conn)
  {
    setSubModel(dataModelHelper.createDataConnectorSubModel());
    getSubModel().buildNewConnection();

    getSubModel().setMetadataType(DataType_ENUM.COBOL_OS390);

    setConnector(new OS390Connector(masterModel, 12));
    getConnector().setTitleForeground(Color.BLACK);
    getConnector().initialize(getSubModel());
    getConnector().setIndex(DataType_ENUM.QSAM);
    getConnector().setNavigationControl(getNavigationControl());

    panel = new OS3901Panel(getConnector());
    panel.setConnectorNameVisible(false);
    panel.getBtnSaveAsTemplate().setVisible(false);
    panel.setConnectorTitle("COBOL - OS/390 Copybook", Color.black);
    panel.setDatasetLabelForCOBOL();

    GridBagConstraints checkBoxConstraints = new GridBagConstraints();
    checkBoxConstraints.gridx = 0;
    checkBoxConstraints.gridy = 8;
    checkBoxConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    checkBoxConstraints.insets = new Insets(0, 25, 0, 0);

    panel.pnlLower.add(getJCheckBox(), checkBoxConstraints);

    setDefaultValues(conn);

  }

  /**
   * Copies values only while no dataset name exists (blank after trimming) and the connection is
   * OS/390 or IMS. The userid is always copied. The user name and the password, encrypted with the
   * user's name passed to Crypt.encrypt, are replaced only when the plain password texts differ.
   * The panel is refreshed on every call.
   */
  public void setDefaultValues(IsolatedConnection conn)
  {
    if (getSubModel().getDatasetName().trim().length() == 0)
    {
      if (conn != null && (conn.getConnection().isOS390() || conn.getConnection().isIMS()))
      {
        getSubModel().setIPAddress(conn.getConnection().getIPAddress());
        getSubModel().setPort(conn.getConnection().getPort());

        getSubModel().setUserid(conn.getUser().getUserID());

        String currentPassword = new String(getSubModel().getPassword().getPassword());
        String updatedPassword = new String(conn.getPassword().getPassword());

        if (!currentPassword.equals(updatedPassword))
        {
          getSubModel().setUserName(conn.getUser().getName());
          getSubModel().setPassword(
            new JPasswordField(Crypt.encrypt(new String(conn.getPassword().getPassword()), conn
              .getUser().getName())));
        }

        if (conn.getConnection().isIMS())
        {
          panel.setLowerPanelDescription("Record layout Information for SEGMENT NAME="
            + conn.getSegmentName());
          // For IMS, the segment name becomes the member in parentheses. With segment SEG, HLQ.LIB
          // becomes HLQ.LIB(SEG), and HLQ.LIB(OLD) is cut after the parenthesis at index 7 to
          // HLQ.LIB( and then becomes HLQ.LIB(SEG). An empty name stays empty.
          String dsName = conn.getConnection().getDatasetName();
          if (dsName.length() > 0)
          {
            int idx = dsName.indexOf("(");
            dsName = idx < 0 ? dsName + "(" : dsName.substring(0, idx + 1);
            dsName += conn.getSegmentName() + ")";
          }
          getSubModel().setDatasetName(dsName);
        }
      }
    }
    panel.refreshPanel();
  }

  public String toString()
  {
    // this is the display name for the selection panel
    return dataModelHelper.getDisplayName(DataType_ENUM.COBOL_OS390);
  }

  public void showConnectionPanel(Container container)
  {
    container.removeAll();
    container.add(panel);
    container.validate();
  }

  public boolean gotRequiredFields()
  {
    return panel.gotRequiredFields();
  }

  public void initEmbeddedPanel()
  {
    panel.lblConnectorType.setVisible(false);
    panel.pnlLower.setBorder(null);

  }

  private JCheckBox jCheckBox = null;

  private JCheckBox getJCheckBox()
  {
    if (jCheckBox == null)
    {
      jCheckBox = new JCheckBox();
      jCheckBox.setText("Convert to non-hierarchical");
      jCheckBox.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    }
    return jCheckBox;
  }

  /**
   * init always creates the checkbox, so after construction this simply reports its state.
   */
  public boolean isCondenseSelected()
  {
    if (jCheckBox != null)
    {
      return jCheckBox.isSelected();
    }
    return false;
  }

  public void setCondenseSelected(boolean b)
  {
    getJCheckBox().setSelected(b);
  }

  public void setCondenseEnabled(boolean b)
  {
    getJCheckBox().setEnabled(b);
  }

}
