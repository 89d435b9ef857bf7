/*
 * First page of the XML table connection wizard, where the user names the connection and picks the
 * dataset file. The constructor ties the connector, its connector type and its model together,
 * builds the layout in jbInit, and then copies model values into the fields with refreshPanel.
 * Typing or browsing fires caret listeners that write the text back into the model and its
 * connection, and each change ends in checkNavigationButtonStatus. That method enables navigation
 * buttons and the template button only when the type says there is enough data. jbInit must run
 * before any status check, because that is where the template button is created.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableDataConnection;
import com.elnetec.dfdm.dataconnector.EditXMLTableDataConnector;
import com.elnetec.dfdm.dataconnector.XMLTableDataConnector;
import com.elnetec.dfdm.dataconnector.connectortype.XMLTableConnType;
import com.elnetec.dfdm.dataconnector.model.XMLTableConnModel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class XMLTable1Panel extends JPanel implements IConnectorPanel
{
    /**
     * Shared wizard controller for this page, supplying the file chooser, navigation control,
     * panel sequence, edit flag and list of selected structures.
     */
    protected XMLTableDataConnector connector = null;

    protected XMLTableConnType connectorType = null;

    protected XMLTableConnModel model = null;

    private JButton btnBrowse = new JButton();

    private JLabel lblConnector = new JLabel();

    private JLabel lblConnectorType = new JLabel();

    private JLabel lblDatasetName = new JLabel();

    private JPanel pnlConnectorSpecification = new JPanel();

    private JPanel pnlLower = new JPanel();

    /**
     * The tooltip is computed by ConnectionViewHelper on each mouse event, so it follows the
     * field's current text instead of staying a fixed string.
     */
    private JTextField txtConnector = new JTextField()
    {
        public String getToolTipText(MouseEvent me)
        {
            return textComponent_getToolTipText(this);
        }
    };

    private JTextField txtDatasetName = new JTextField()
    {
        public String getToolTipText(MouseEvent me)
        {
            return textComponent_getToolTipText(this);
        }
    };

    private String textComponent_getToolTipText(JTextField field)
    {
        return ConnectionViewHelper.getToolTipText(field);
    }

    /**
     * Created lazily by getBtnSaveAsTemplate, first called from jbInit;
     * checkNavigationButtonStatus dereferences it, so it must not run before jbInit.
     */
    private JButton btnSaveAsTemplate = null;

    public XMLTable1Panel(XMLTableDataConnector ct)
    {

        this.connector = ct;
        this.connectorType = (XMLTableConnType)ct.getConnectorType();
        this.model = (XMLTableConnModel)ct.getConnectorModel();
        // The model is wired to the type and the connector, and a connection is created if
        // missing, because the dataset caret handler casts getConnection() and calls it without a
        // null check.
        connectorType.setConnectionModel(model);
        this.model.setConnector(ct);
        if (this.model.getConnection() == null)
            this.model.createConnection();

        // Connector and model end up holding the same connector type instance that was read from
        // the connector.
        this.connector.setConnectorType(connectorType);
        model.setConnectorType(connectorType);

        try
        {
            // A failure while building the layout is only printed, and the constructor carries on
            // with a partly built panel.
            this.jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The name verifier is attached to the connector name field only, not to the dataset
        // field.
        txtConnector.setInputVerifier(new CWNameVerifier(false, this));

        this.connectorType.closeSessions(); // Close any local sessions

        this.lblConnectorType.setForeground(this.connector.getTitleForeground());
        lblConnectorType.setText(connectorType.toString());

        this.txtConnector.setDragEnabled(true);
        this.txtDatasetName.setDragEnabled(true);

        // Undo history is cleared after setup, so wiring the model is not offered as an undoable
        // edit.
        model.getUndoManager().discardAllEdits();

        this.refreshPanel();
    }

    /**
     * Text is replaced only when it differs from the model, so the caret listeners fired by
     * setText find matching values and write nothing back. A null connection name leaves the field
     * unchanged.
     */
    public void refreshPanel()
    {
        if (!this.txtDatasetName.getText().equals(model.getDataSetName()))
            this.txtDatasetName.setText(model.getDataSetName());
        if (model.getconnectionName() != null && !this.txtConnector.getText().equals(model.getconnectionName()))
            this.txtConnector.setText(model.getconnectionName());

        this.checkNavigationButtonStatus();
    }

    /**
     * Configures the shared chooser for a single-file open dialog and, if approved, puts the
     * absolute path into the field and the model. Setting the text also fires the dataset caret
     * handler, which updates the connection and may clear selected structures. The chooser's
     * selected file, filters and multi-selection are reset afterwards whether or not the user
     * approved, because other users of the connector's chooser rely on that state.
     */
    void btnBrowse_actionPerformed()
    {
        CWFileChooser fc = this.connector.getFileChooser();
        fc.setCustomMode(JFileChooser.OPEN_DIALOG);
        fc.resetChoosableFileFilters();
        fc.setFileFilter(1);
        fc.setDialogTitle(Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_FilechooserTitle",
                null));
        fc.setMultiSelectionEnabled(false);

        int fcReturn = fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
                Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_FilechooserButtonText",
                        null));

        if (fcReturn == JFileChooser.APPROVE_OPTION)
        {
            this.txtDatasetName.setText(fc.getSelectedFile().getAbsolutePath());
            this.model.setDatasetName(this.txtDatasetName.getText());
        }

        fc.setSelectedFile(null);
        fc.resetChoosableFileFilters();
        fc.setMultiSelectionEnabled(true);
        this.checkNavigationButtonStatus();
    }

    /**
     * Delegates the completeness test to the connector type, which judges it from the model.
     */
    private boolean gotRequiredFields()
    {

        if (connectorType.isEnoughDataToConnect(model))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Builds the layout: the type title sits on top and the specification panel below it. The
     * inner panel stacks the connector label (row 0), connector field (row 1), dataset label (row
     * 2) and dataset field (row 3), with Browse beside the dataset field in column 1.
     */
    void jbInit() throws Exception
    {

        this.setLayout(new GridBagLayout());
        this.setMinimumSize(new Dimension(500, 270));
        this.setOpaque(false);
        this.setPreferredSize(new Dimension(500, 300));
        pnlConnectorSpecification.setLayout(new GridBagLayout());
        pnlConnectorSpecification.setMinimumSize(new Dimension(500, 250));
        pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));
        pnlLower.setBackground(SystemColor.control);
        pnlLower.setBorder(BorderFactory.createEtchedBorder());
        pnlLower.setOpaque(false);
        pnlLower.setLayout(new GridBagLayout());
        GridBagConstraints saveAsTemplateConstraints = new GridBagConstraints();
        GridBagConstraints lblConnectorConstraints = new GridBagConstraints(0, 0, 1, 1, 0.5, 1,
                GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(
                        0, 25, 0, 0), 0, 0);

        saveAsTemplateConstraints.gridx = 0;
        saveAsTemplateConstraints.gridy = 1;
        saveAsTemplateConstraints.anchor = java.awt.GridBagConstraints.EAST;
        saveAsTemplateConstraints.insets = new java.awt.Insets(0, 5, 5, 0);

        lblConnectorConstraints.insets = new Insets(0, 25, 0, 0);
        // Style value 1 is Font.BOLD.
        lblConnectorType.setFont(new java.awt.Font("Dialog", 1, 16));
        lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
        lblDatasetName.setText(Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_LblDatasetName",
                null));
        btnBrowse.setMaximumSize(new Dimension(80, 23));
        btnBrowse.setMinimumSize(new Dimension(80, 23));
        btnBrowse.setPreferredSize(new Dimension(80, 23));
        btnBrowse.setToolTipText(Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_BrowseButtonText",
                null));
        btnBrowse.setText(Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_BrowseButtonText",
                null));
        btnBrowse.setMnemonic('w');
        btnBrowse.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnBrowse_actionPerformed();
            }
        });
        txtDatasetName.setMinimumSize(new Dimension(4, 20));
        txtDatasetName.setPreferredSize(new Dimension(300, 20));
        txtDatasetName.setToolTipText(Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_TxtDatasetName_Tooltip",
                null));
        txtDatasetName.addCaretListener(new javax.swing.event.CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                txtDatasetName_caretUpdate(e);
            }
        });
        lblConnector.setPreferredSize(new Dimension(75, 20));
        lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
        lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
        lblConnector.setText(Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_LblConnector",
                null));
        txtConnector.setMinimumSize(new Dimension(200, 20));
        txtConnector.setPreferredSize(new Dimension(200, 20));
        txtConnector.setToolTipText(Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_TxtConnector_Tooltip",
                null));
        txtConnector.addCaretListener(new javax.swing.event.CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                txtConnector_caretUpdate(e);
            }
        });
        add(lblConnectorType, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        add(pnlConnectorSpecification, new GridBagConstraints(0, 1, 1, 1, 1, 1,
                GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(
                        5, 0, 0, 0), 0, 0));

        pnlConnectorSpecification.add(pnlLower, new GridBagConstraints(0, 0, 1, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                        0, 0, 5, 0), 0, 0));
        pnlLower.add(lblDatasetName, new GridBagConstraints(0, 2, 1, 1, 0.5, 1,
                GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(
                        0, 25, 0, 0), 0, 0));
        pnlLower.add(txtDatasetName, new GridBagConstraints(0, 3, 1, 1, 1, 0.5,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(
                        0, 25, 0, 5), 0, 0));
        pnlLower.add(btnBrowse, new GridBagConstraints(1, 3, 1, 1, 0, 0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
                        0, 5, 5, 5), 0, 0));
        pnlLower.add(lblConnector, lblConnectorConstraints);
        pnlLower.add(txtConnector, new GridBagConstraints(0, 1, 1, 1, 1, 0.5,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
                        0, 25, 0, 0), 0, 0));
        // First call to getBtnSaveAsTemplate, which creates the button before any navigation
        // status check can use it.
        pnlConnectorSpecification.add(getBtnSaveAsTemplate(), saveAsTemplateConstraints);
    }

    /**
     * Caret events fire on every cursor move as well as on edits, so the model and connection are
     * written only when the text really differs from the stored name; the button status is
     * rechecked either way.
     */
    void txtConnector_caretUpdate(CaretEvent e)
    {
        String str = ((JTextField)e.getSource()).getText();
        if (!str.equals(model.getconnectionName()))
        {
            model.setconnectionName(str);
            if (model.getConnection() != null)
                model.getConnection().setName(str);
        }
        checkNavigationButtonStatus();
    }

    /**
     * Compares against the connection's dataset name, not the model's. When it changes, both are
     * updated and, outside edit mode, the connector's selected structures are emptied, so the
     * table selection page starts empty for the new file.
     */
    void txtDatasetName_caretUpdate(CaretEvent e)
    {
        String str = ((JTextField)e.getSource()).getText();
        if (!str.equals(((XMLTableDataConnection)model.getConnection()).getDatasetName()))
        {
            model.setDatasetName(str);
            ((XMLTableDataConnection)model.getConnection()).setDatasetName(str);
            if (!this.connector.isEdit())
                this.connector.getSelectedStructures().clear();
        }
        checkNavigationButtonStatus();
    }

    /**
     * Creates the button once and returns the same instance on later calls.
     */
    private JButton getBtnSaveAsTemplate()
    {
        if (btnSaveAsTemplate == null)
        {
            btnSaveAsTemplate = new JButton();
            btnSaveAsTemplate.setText(Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_BtnSaveAsTemplateText",
                    null));
            btnSaveAsTemplate.setMnemonic('S');
            btnSaveAsTemplate.setPreferredSize(new java.awt.Dimension(115, 23));
            btnSaveAsTemplate.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    btnSaveAs_actionPerformed(e);
                }
            });
        }
        return btnSaveAsTemplate;
    }

    void btnSaveAs_actionPerformed(ActionEvent e)
    {
        this.connector.btnSaveAsTemplate_actionPerformed(e);
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#getDescriptionText()
     */
    public String getDescriptionText()
    {
        return Message.getFormattedMessage("Dataconnector_View_XMLTable1Panel_DescriptionText", null);
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setTitle()
     */
    public void setTitle()
    {
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setIcon()
     */
    public void setIcon()
    {
    }

    /**
     * Needs the type's completeness test and non-blank dataset text, so "   " fails on trim. When
     * met, moreAndFinish is true if the panel sequence has one panel or the connector is an
     * EditXMLTableDataConnector. Button 4 then follows moreAndFinish and button 1 the opposite.
     * For example, two panels in a new connection enable button 1 and disable button 4. The help
     * file name is set on every call whatever the outcome.
     */
    public void checkNavigationButtonStatus()
    {
        NavigationControl navControl = this.connector.getNavigationControl();
        if (this.gotRequiredFields() && txtDatasetName.getText() != null
                && !txtDatasetName.getText().equals("") && txtDatasetName.getText().trim().length() > 0)
        {
            boolean moreAndFinish = this.connector.getPanelSequence().length == 1;
            if (this.connector instanceof EditXMLTableDataConnector)
                moreAndFinish = true;
            navControl.setBtnEnabled(1, !moreAndFinish);
            this.btnSaveAsTemplate.setEnabled(true);
            navControl.setBtnEnabled(4, moreAndFinish);
        }
        else
        {
            navControl.setBtnEnabled(1, false);
            navControl.setBtnEnabled(4, false);
            this.btnSaveAsTemplate.setEnabled(false);
        }
        navControl.setHelpFileName(this.connectorType.getHelpFileName());
    }

    /**
     * Empty here because this page sets its help file inside checkNavigationButtonStatus.
     */
    public void setHelpFileName()
    {
    }

}
