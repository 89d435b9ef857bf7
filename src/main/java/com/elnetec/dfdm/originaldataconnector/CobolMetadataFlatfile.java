/*
 * Sets up a COBOL copybook source read from a local flat file: init pairs a fresh data-connector
 * sub-model, typed COBOL_FLATFILE, with an ASCIIConnector, and lazily built Swing panels let the
 * user type or browse to the copybook path. Every edit of the path field flows through
 * txtCobolFile_caretUpdate into the sub-model's dataset name. gotRequiredFields then checks that
 * name to enable navigation button 1. showConnectionPanel swaps the panel into a host container
 * and shows a segment description only for an IMS isolated connection. A checkbox on the lower
 * panel carries the non-hierarchical conversion choice read by isCondenseSelected.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class CobolMetadataFlatfile extends CobolMetadataBase
{
  /**
   * Optional isolated connection. It stays null with the two-argument constructor, which makes
   * showConnectionPanel hide the target-action panel.
   */
  IsolatedConnection connection;

  public CobolMetadataFlatfile(IMasterModel masterModel, NavigationControl navControl)
  {
    super(masterModel, navControl);
    init(navControl);
  }

  /**
   * Stores the connection before init runs, though init itself does not read it.
   * showConnectionPanel consults it later.
   */
  public CobolMetadataFlatfile(IMasterModel masterModel, NavigationControl navControl, IsolatedConnection ic)
  {
    super(masterModel, navControl);
    connection = ic;
    init(navControl);
  }

  /**
   * Runs after the super constructor, so dataModelHelper, masterModel and the navigation control
   * are available. The sub-model gets its new connection and its COBOL_FLATFILE type before the
   * connector is initialized with it.
   */
  private void init(NavigationControl navControl)
  {
    setSubModel(dataModelHelper.createDataConnectorSubModel());
    getSubModel().buildNewConnection();

    getSubModel().setMetadataType(DataType_ENUM.COBOL_FLATFILE);

    setConnector(new ASCIIConnector(masterModel, 1));
    getConnector().setTitleForeground(Color.BLACK);
    getConnector().initialize(getSubModel());
    // The connector is indexed as a plain FLATFILE, while the sub-model keeps COBOL_FLATFILE as
    // its metadata type.
    getConnector().setIndex(DataType_ENUM.FLATFILE);
    getConnector().setNavigationControl(getNavigationControl());

  }

  /**
   * Acts only while no dataset name has been entered (blank after trimming) and a connection is
   * given.
   */
  public void setDefaultValues(IsolatedConnection conn)
  {
    if (getSubModel().getDatasetName().trim().length() == 0)
    {
      if (conn != null)
      {
        conn.getConnection().isFLATFILE();
      }
    }
  }

  public String toString()
  {
    // this is the display name for the selection panel
    return dataModelHelper.getDisplayName(DataType_ENUM.COBOL_FLATFILE);
  }

  /**
   * Replaces whatever the container holds with the COBOL panel and hides the connector-name,
   * save-as-template and target-action combo controls. It then calls validate so the container
   * lays out the new child.
   */
  public void showConnectionPanel(Container container)
  {
    container.removeAll();

    container.add(getPnlCobol());

    getLblConnectorName().setVisible(false);
    getTxtConnectorName().setVisible(false);
    getBtnSaveAsTemplate().setVisible(false);
    getCbxTargetAction_More().setVisible(false);

    // For an IMS connection, the target-action panel shows the segment name in place of its label
    // text. Any other case, including no connection at all, hides that panel and its label.
    if (connection != null && connection.getConnection().isIMS())
    {
      setLowerPanelDescription("Metadata Information for SEGMENT " + connection.getSegmentName());
    }
    else
    {
      getPnlTargetAction_More().setVisible(false);
      getLblTargetAction_More().setVisible(false);
    }

    container.validate();
  }

  /**
   * Enables navigation button 1 exactly when gotRequiredFields holds and disables it otherwise. It
   * is re-evaluated on every caret event of the path field.
   */
  private void checkButtonStatus()
  {
    NavigationControl navControl = getConnector().getNavigationControl();
    if (gotRequiredFields())
      navControl.setBtnEnabled(1, true);
    else
      navControl.setBtnEnabled(1, false);
  }

  /**
   * Requires only a non-null, non-empty dataset name. Unlike setDefaultValues it does not trim, so
   * a name of just spaces counts as present.
   */
  public boolean gotRequiredFields()
  {
    if ((getSubModel().getDatasetName() == null) || (getSubModel().getDatasetName().length() <= 0))
    {
      return false;
    }
    else
      return true;
  }

  private JPanel pnlCobol = null;

  /**
   * Built once and cached. Row 0 holds the centered bold type label and row 1 the
   * connection-specification panel, whose weights of 1.0 give it all spare space.
   */
  private JPanel getPnlCobol()
  {
    if (pnlCobol == null)
    {
      pnlCobol = new JPanel();

      java.awt.GridBagConstraints lblTypeConstraints = new java.awt.GridBagConstraints();
      java.awt.GridBagConstraints pnlSpecConstraints = new java.awt.GridBagConstraints();

      lblTypeConstraints.anchor = java.awt.GridBagConstraints.SOUTH;
      lblTypeConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      lblTypeConstraints.gridx = 0;
      lblTypeConstraints.gridy = 0;
      lblTypeConstraints.insets = new Insets(5, 0, 0, 0);

      pnlSpecConstraints.anchor = java.awt.GridBagConstraints.NORTH;
      pnlSpecConstraints.gridx = 0;
      pnlSpecConstraints.gridy = 1;
      pnlSpecConstraints.insets = new Insets(5, 0, 0, 0);
      pnlSpecConstraints.weightx = 1.0;
      pnlSpecConstraints.weighty = 1.0;

      pnlCobol.setLayout(new java.awt.GridBagLayout());
      pnlCobol.add(getPnlConnectionSpecification(), pnlSpecConstraints);
      pnlCobol.add(getLblConnectorType(), lblTypeConstraints);
      pnlCobol.setPreferredSize(new Dimension(500, 260));

    }

    return pnlCobol;
  }

  private JLabel lblCobol = null;

  private JLabel getLblCobolSelection()
  {
    if (lblCobol == null)
    {
      lblCobol = new JLabel();
      lblCobol.setText("COBOL Copybook:");
    }
    return lblCobol;
  }

  private JTextField txtCobolFile = null;

  /**
   * Creates the field and its caret listener only once, but every call overwrites the text with
   * the sub-model's dataset name. Any caller therefore gets a field resynced to the stored value,
   * including the browse handler just before it sets the chosen path.
   */
  private JTextField getTxtCobolFile()
  {
    if (txtCobolFile == null)
    {
      txtCobolFile = new JTextField();

      txtCobolFile.setPreferredSize(new Dimension(300, 20));
      txtCobolFile.addCaretListener(new CaretListener() {
        public void caretUpdate(CaretEvent e)
        {
          txtCobolFile_caretUpdate(e);
        }
      });

    }

    txtCobolFile.setText(getSubModel().getDatasetName());

    return txtCobolFile;

  }

  private JButton btnCblBrowse = null;

  private JButton getBtnCblBrowse()
  {
    if (btnCblBrowse == null)
    {
      btnCblBrowse = new JButton();

      btnCblBrowse.setToolTipText("Invoke a dialog to navigate to a desired file");
      btnCblBrowse.setPreferredSize(new Dimension(80, 23));
      btnCblBrowse.setMaximumSize(new Dimension(80, 23));
      btnCblBrowse.setMinimumSize(new Dimension(80, 23));
      btnCblBrowse.setText("Browse");
      btnCblBrowse.setMnemonic('w');
      btnCblBrowse.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
          btnCblBrowse_actionPerformed(e);
        }
      });

    }

    return btnCblBrowse;
  }

  /**
   * Opens the shared file chooser for a single selection, starting at its current directory. When
   * the dialog returns 0 and a file is chosen, that file's absolute path is written into the path
   * field.
   */
  private void btnCblBrowse_actionPerformed(ActionEvent e)
  {
    CWFileChooser fc = masterModel.getDataModelHelper().getUIHelper().getOrCreateFileChooser();
    fc.setFileFilter(6);
    fc.setFileSelectionMode(0);
    fc.setMultiSelectionEnabled(false);
    fc.setSelectedFile(fc.getCurrentDirectory());

    int result = fc.showOpenDialog(getNavigationControl().getWindowInstance());
    if (result == 0)
    {
      if (fc.getSelectedFile() != null)
      {
        getTxtCobolFile().setText(fc.getSelectedFile().getAbsolutePath());
      }
    }
    // Clears the selection so the shared chooser does not carry this file into its next use.
    fc.setSelectedFile(null);
  }

  /**
   * Every caret move lands here, including moves that do not change the text. The dataset name is
   * overwritten and the connector's sessions are closed only when the text differs from the stored
   * name, so merely moving the cursor keeps sessions open. The button state is refreshed in either
   * case.
   */
  private void txtCobolFile_caretUpdate(CaretEvent e)
  {
    // Hands the event to the connector's cut/copy/paste handling before the text is read.
    getConnector().checkCutCopyPaste(e);

    String text = ((JTextField) e.getSource()).getText();

    if (!text.equals(getSubModel().getDatasetName()))
    {
      getSubModel().setDatasetName(text);
      getConnector().closeSessions();
    }

    checkButtonStatus();
  }

  private JPanel pnlConnectionSpecification = null;

  /**
   * Cached panel that stacks three things: the lower input panel in row 0, filling both ways; the
   * target-action panel in row 1; and the save-as-template button right-aligned in row 2.
   */
  private JPanel getPnlConnectionSpecification()
  {
    if (pnlConnectionSpecification == null)
    {
      pnlConnectionSpecification = new JPanel();

      java.awt.GridBagConstraints btnTemplateConstraints = new java.awt.GridBagConstraints();
      java.awt.GridBagConstraints pnlLowerConstraints = new java.awt.GridBagConstraints();
      java.awt.GridBagConstraints pnlTargetConstraints = new java.awt.GridBagConstraints();

      pnlTargetConstraints.gridx = 0;
      pnlTargetConstraints.gridy = 1;
      pnlTargetConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      pnlTargetConstraints.insets = new Insets(0, 0, 5, 0);

      btnTemplateConstraints.anchor = java.awt.GridBagConstraints.EAST;
      btnTemplateConstraints.gridx = 0;
      btnTemplateConstraints.gridy = 2;
      btnTemplateConstraints.insets = new Insets(0, 5, 5, 0);

      pnlLowerConstraints.fill = java.awt.GridBagConstraints.BOTH;
      pnlLowerConstraints.gridx = 0;
      pnlLowerConstraints.gridy = 0;
      pnlLowerConstraints.insets = new Insets(0, 0, 5, 0);
      pnlLowerConstraints.weightx = 1.0;
      pnlLowerConstraints.weighty = 0.5;

      pnlConnectionSpecification.setLayout(new java.awt.GridBagLayout());
      pnlConnectionSpecification.add(getPnlLower(), pnlLowerConstraints);
      pnlConnectionSpecification.add(getBtnSaveAsTemplate(), btnTemplateConstraints);
      pnlConnectionSpecification.add(getPnlTargetAction_More(), pnlTargetConstraints);
      pnlConnectionSpecification.setMinimumSize(new Dimension(500, 250));
      pnlConnectionSpecification.setPreferredSize(new Dimension(500, 260));
    }

    return pnlConnectionSpecification;
  }

  private JPanel pnlLower = null;

  /**
   * Grid placement, not add order, sets the layout. Row 0 holds the connector-name label, row 1
   * its field, row 2 the copybook label, row 3 the path field with the Browse button in column 1,
   * and row 4 the checkbox. Building this panel is what first creates the checkbox.
   */
  private JPanel getPnlLower()
  {
    if (pnlLower == null)
    {
      pnlLower = new JPanel();

      java.awt.GridBagConstraints txtCobolConstraints = new java.awt.GridBagConstraints();
      java.awt.GridBagConstraints lblCobolConstraints = new java.awt.GridBagConstraints();
      java.awt.GridBagConstraints txtNameConstraints = new java.awt.GridBagConstraints();
      java.awt.GridBagConstraints btnBrowseConstraints = new java.awt.GridBagConstraints();
      java.awt.GridBagConstraints lblNameConstraints = new java.awt.GridBagConstraints();
      java.awt.GridBagConstraints checkBoxConstraints = new java.awt.GridBagConstraints();

      lblNameConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
      lblNameConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      lblNameConstraints.gridx = 0;
      lblNameConstraints.gridy = 0;
      lblNameConstraints.insets = new Insets(3, 25, 0, 0);
      lblNameConstraints.weightx = 0.5;
      lblNameConstraints.weighty = 1.0;

      // The connector-name field's constraints are split between here and further down. Because
      // fill is NONE, the field keeps its preferred width of 200.
      txtNameConstraints.weightx = 1.0;
      txtNameConstraints.fill = java.awt.GridBagConstraints.NONE;

      txtCobolConstraints.gridx = 0;
      txtCobolConstraints.gridy = 3;
      txtCobolConstraints.weightx = 1.0;
      txtCobolConstraints.anchor = java.awt.GridBagConstraints.NORTH;
      txtCobolConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      txtCobolConstraints.insets = new Insets(0, 25, 0, 5);

      lblCobolConstraints.gridx = 0;
      lblCobolConstraints.gridy = 2;
      lblCobolConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
      lblCobolConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      lblCobolConstraints.insets = new Insets(3, 25, 0, 0);

      btnBrowseConstraints.gridx = 1;
      btnBrowseConstraints.gridy = 3;
      btnBrowseConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
      btnBrowseConstraints.insets = new Insets(0, 5, 0, 5);

      lblCobolConstraints.weightx = 0.5;
      lblCobolConstraints.weighty = 1.0;

      txtNameConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
      txtNameConstraints.gridx = 0;
      txtNameConstraints.gridy = 1;
      txtNameConstraints.insets = new Insets(0, 25, 0, 0);
      txtNameConstraints.weighty = 0.5;
      txtCobolConstraints.weighty = 0.5;

      checkBoxConstraints.gridx = 0;
      checkBoxConstraints.gridy = 4;
      checkBoxConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
      checkBoxConstraints.insets = new Insets(0, 25, 0, 0);

      pnlLower.setLayout(new java.awt.GridBagLayout());
      pnlLower.add(getLblCobolSelection(), lblCobolConstraints);
      pnlLower.add(getTxtCobolFile(), txtCobolConstraints);
      pnlLower.add(getBtnCblBrowse(), btnBrowseConstraints);
      pnlLower.add(getLblConnectorName(), lblNameConstraints);
      pnlLower.add(getTxtConnectorName(), txtNameConstraints);
      pnlLower.add(getJCheckBox(), checkBoxConstraints);

      pnlLower.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      pnlLower.setPreferredSize(new Dimension(424, 85));

    }

    return pnlLower;
  }

  private JLabel lblConnectorName = null;

  private JLabel getLblConnectorName()
  {
    if (lblConnectorName == null)
    {
      lblConnectorName = new JLabel();
      lblConnectorName.setPreferredSize(new Dimension(75, 15));
      lblConnectorName.setHorizontalAlignment(SwingConstants.LEFT);
      lblConnectorName.setHorizontalTextPosition(SwingConstants.LEFT);
      lblConnectorName.setText("Connector Name:");
    }
    return lblConnectorName;
  }

  private JTextField txtConnectorName = null;

  private JTextField getTxtConnectorName()
  {
    if (txtConnectorName == null)
    {
      txtConnectorName = new JTextField();
      txtConnectorName.setMinimumSize(new Dimension(200, 20));
      txtConnectorName.setPreferredSize(new Dimension(200, 20));
      txtConnectorName.setToolTipText("Name of connector being edited");
    }
    return txtConnectorName;
  }

  private JLabel lblConnectorType = null;

  private JLabel getLblConnectorType()
  {
    if (lblConnectorType == null)
    {
      lblConnectorType = new JLabel();
      lblConnectorType.setFont(new Font("Dialog", Font.BOLD, 16));
      lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
      lblConnectorType.setForeground(Color.black);
      lblConnectorType.setText("COBOL - Flat File Copybook");
    }
    return lblConnectorType;
  }

  private JButton btnSaveAsTemplate = null;

  private JButton getBtnSaveAsTemplate()
  {
    if (btnSaveAsTemplate == null)
    {
      btnSaveAsTemplate = new JButton();
      btnSaveAsTemplate.setText("Save As Template");
      btnSaveAsTemplate.setMnemonic('S');
      btnSaveAsTemplate.setMargin(new Insets(2, 5, 2, 5));
      btnSaveAsTemplate.setPreferredSize(new Dimension(115, 20));
    }
    return btnSaveAsTemplate;
  }

  /**
   * Prepares the panel for embedding in another view by hiding the title label and dropping the
   * lower panel's etched border.
   */
  public void initEmbeddedPanel()
  {
    getLblConnectorType().setVisible(false);
    getPnlLower().setBorder(null);
  }

  private JPanel pnlTargetAction_More = null;

  /**
   * Cached panel with the target-action label above the combo box. showConnectionPanel and
   * setLowerPanelDescription toggle its visibility.
   */
  private JPanel getPnlTargetAction_More()
  {
    if (pnlTargetAction_More == null)
    {
      pnlTargetAction_More = new JPanel();

      GridBagConstraints lblTargetConstraints = new GridBagConstraints();
      GridBagConstraints cbxTargetConstraints = new GridBagConstraints();

      lblTargetConstraints.anchor = GridBagConstraints.WEST;
      lblTargetConstraints.gridx = 0;
      lblTargetConstraints.gridy = 0;
      lblTargetConstraints.insets = new Insets(5, 25, 0, 0);

      cbxTargetConstraints.weightx = 1.0;
      cbxTargetConstraints.fill = GridBagConstraints.NONE;
      cbxTargetConstraints.anchor = GridBagConstraints.WEST;
      cbxTargetConstraints.gridx = 0;
      cbxTargetConstraints.gridy = 1;
      cbxTargetConstraints.insets = new Insets(0, 25, 5, 5);

      pnlTargetAction_More.setLayout(new GridBagLayout());
      pnlTargetAction_More.add(getLblTargetAction_More(), lblTargetConstraints);
      pnlTargetAction_More.add(getCbxTargetAction_More(), cbxTargetConstraints);

      pnlTargetAction_More.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }

    return pnlTargetAction_More;
  }

  private JLabel lblTargetAction_More = null;

  private JLabel getLblTargetAction_More()
  {
    if (lblTargetAction_More == null)
    {
      lblTargetAction_More = new JLabel();
      lblTargetAction_More.setText("Target Action");
    }
    return lblTargetAction_More;
  }

  private JComboBox cbxTargetAction_More = null;

  private JComboBox getCbxTargetAction_More()
  {
    if (cbxTargetAction_More == null)
    {
      cbxTargetAction_More = new JComboBox();
      cbxTargetAction_More.setPreferredSize(new Dimension(175, 20));
    }
    return cbxTargetAction_More;
  }

  /**
   * Reveals the panel and its label and replaces the label text. The combo box keeps its current
   * visibility, which showConnectionPanel sets to hidden just before calling this.
   */
  void setLowerPanelDescription(String text)
  {
    getPnlTargetAction_More().setVisible(true);
    getLblTargetAction_More().setText(text);
    getLblTargetAction_More().setVisible(true);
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
   * Reads the checkbox without creating it, so it answers false if the lower panel has not been
   * built yet.
   */
  public boolean isCondenseSelected()
  {
    if (jCheckBox != null)
    {
      return jCheckBox.isSelected();
    }
    return false;
  }

  /**
   * The setters go through the getter, so they create the checkbox if needed. The value then holds
   * once the lower panel adds that same instance.
   */
  public void setCondenseSelected(boolean b)
  {
    getJCheckBox().setSelected(b);
  }

  public void setCondenseEnabled(boolean b)
  {
    getJCheckBox().setEnabled(b);
  }
}
