/*
 * Builds and drives the first page of an Excel data connector wizard, with a connection name
 * field, a dataset path field with a file browser, and a save-as-template button. The constructor
 * links the connector, its connector type and model to each other and makes sure the model has a
 * connection. It then lays out the widgets and fills them from the model. Caret listeners on both
 * text fields write each edit back to the model and its connection. Every update path ends in
 * checkNavigationButtonStatus, which enables the navigation and template buttons only when the
 * connector type reports enough data to connect and the dataset path is not blank.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.impl.ExcelDataConnection;
import com.elnetec.dfdm.dataconnector.EditExcelDataConnector;
import com.elnetec.dfdm.dataconnector.ExcelDataConnector;
import com.elnetec.dfdm.dataconnector.connectortype.ExcelConnType;
import com.elnetec.dfdm.dataconnector.model.ExcelConnModel;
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
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;

public class MSExcel1Panel extends JPanel implements IConnectorPanel {

    /**
     * Set once in the constructor; connectorType and model are cast from the connector's own type
     * and model, so a connector holding other classes fails there with ClassCastException.
     */
    protected ExcelDataConnector connector = null;
    protected ExcelConnType connectorType = null;
    protected ExcelConnModel model = null;
    private JButton btnBrowse = new JButton();
    private JLabel lblConnector = new JLabel();
    private JLabel lblConnectorType = new JLabel();
    private JLabel lblDatasetName = new JLabel();
    private JPanel pnlConnectorSpecification = new JPanel();
    private JPanel pnlLower = new JPanel();

    /**
     * The anonymous subclass makes the hover tooltip come from ConnectionViewHelper, which is
     * given the field itself, instead of the fixed tooltip text set in jbInit; txtDatasetName
     * below does the same.
     */
    private JTextField txtConnector = new JTextField() {
        @Override
        public String getToolTipText(MouseEvent me) {
            return textComponent_getToolTipText(this);
        }
    };
    private JTextField txtDatasetName = new JTextField() {
        @Override
        public String getToolTipText(MouseEvent me) {
            return textComponent_getToolTipText(this);
        }
    };

    private String textComponent_getToolTipText(JTextField field) {
        return ConnectionViewHelper.getToolTipText(field);
    }

    /**
     * Created lazily by getBtnSaveAsTemplate during jbInit; checkNavigationButtonStatus uses it
     * directly, so it must not run before jbInit has built the button.
     */
    private JButton btnSaveAsTemplate = null;

    /**
     * Constructor.
     * @param dataConnector - Currently selected connector.
     */
    public MSExcel1Panel(ExcelDataConnector dataConnector) {
        connector = dataConnector;
        connectorType = (ExcelConnType) dataConnector.getConnectorType();
        model = (ExcelConnModel) dataConnector.getConnectorModel();
        // Links type, model and connector to each other before any widget exists, because
        // refreshPanel and the caret listeners read the model and its connection.
        connectorType.setConnectionModel(model);
        model.setConnector(dataConnector);
        // Gives the model a fresh ExcelDataConnection when it has none, so the caret listeners
        // always find a connection to read and update.
        if (model.getConnection() == null) {
            model.setConnection(new ExcelDataConnection());
        }
        connector.setConnectorType(connectorType);
        model.setConnectorType(connectorType);

        // GUI init

        try {
            // A failure in jbInit is only printed; construction goes on with whatever part of the
            // layout was built.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Swing consults this verifier before focus may leave the connector name field.
        txtConnector.setInputVerifier(new CWNameVerifier(false, this));
        connectorType.closeSessions();
        lblConnectorType.setForeground(connector.getTitleForeground());
        lblConnectorType.setText(connectorType.toString());
        txtConnector.setDragEnabled(true);
        txtDatasetName.setDragEnabled(true);
        // Clears the model's undo history once setup is done and before refreshPanel fills the
        // fields.
        model.getUndoManager().discardAllEdits();

        refreshPanel();
    }

    /**
     * Update the panel from the model
     */
    public void refreshPanel() {

        // setText fires txtConnector_caretUpdate, but the text then equals the model's name, so
        // the model is not written again.
        txtConnector.setText(model.getconnectionName());
        // The dataset field is reset only when it differs, which avoids a needless caret event and
        // the model and connection writes it would start.
        if (!txtDatasetName.getText().equals(model.getDataSetName())) {
            txtDatasetName.setText(model.getDataSetName());
        }
        checkNavigationButtonStatus();
    }

    /**
     * Runs the file dialog on the chooser shared through the connector: it is set to single-file
     * mode with a filter, shown over the navigation window, and on approval the absolute path goes
     * into the field and the model.
     */
    void btnBrowse_actionPerformed() {
        CWFileChooser fc = connector.getFileChooser();
        fc.setCustomMode(JFileChooser.FILES_ONLY);
        fc.resetChoosableFileFilters();
        fc.setFileFilter(9);
        fc.setDialogTitle(
            Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_FilechooserTitle", null));
        
        fc.setMultiSelectionEnabled(false);
        int fcReturn =
            fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(), Message
                    .getFormattedMessage("Dataconnector_View_MSExcelPanel1_FilechooserButtonText", null));
        if (fcReturn == JFileChooser.APPROVE_OPTION) {
            // setText also fires txtDatasetName_caretUpdate, which stores the path in both model
            // and connection before the next line sets the model again.
            txtDatasetName.setText(fc.getSelectedFile().getAbsolutePath());
            model.setDatasetName(txtDatasetName.getText());
        }
        // The chooser is reused by others through the connector, so its selection and filters are
        // reset and multi-selection is turned back on whatever the dialog returned.
        fc.setSelectedFile(null);
        fc.resetChoosableFileFilters();
        fc.setMultiSelectionEnabled(true);
        checkNavigationButtonStatus();
    }

    /**
     * Have the minimum amount of information been entered to connect to the data location?
     * @return true if enough data has been entered to connect
     */
    private boolean gotRequiredFields() {
        // The decision rests wholly on the connector type's check of the model.
        if (connectorType.isEnoughDataToConnect(model)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a two-row panel: the bold connector type title on top, and below it a specification
     * panel holding the bordered lower panel and, under that, the template button anchored east.
     * Inside the lower panel the rows are the connector label, the name field, the dataset label,
     * and the dataset field with the browse button in a second column.
     */
    void jbInit() throws Exception {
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
        
        // gridx 0 and gridy 1 put the template button below pnlLower inside
        // pnlConnectorSpecification.
        GridBagConstraints save_Template_c = new GridBagConstraints();
        GridBagConstraints lbl_connector_c = new GridBagConstraints(0, 0, 1, 1, 0.5, 1.0, GridBagConstraints.SOUTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0);
        save_Template_c.gridx = 0;
        save_Template_c.gridy = 1;
        save_Template_c.anchor = GridBagConstraints.EAST;
        save_Template_c.insets = new Insets(0, 5, 5, 0);
        lbl_connector_c.insets = new Insets(0, 25, 0, 0);
        
        lblConnectorType.setFont(new Font("Dialog", Font.BOLD, 16));
        lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
        lblDatasetName.setText(
            Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_LblDatasetName", null));
        btnBrowse.setMaximumSize(new Dimension(80, 23));
        btnBrowse.setMinimumSize(new Dimension(80, 23));
        btnBrowse.setPreferredSize(new Dimension(80, 23));
        btnBrowse.setToolTipText(
            Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_BrowseButtonText", null));
        btnBrowse.setText(
            Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_BrowseButtonText", null));
        btnBrowse.setMnemonic('w');
        btnBrowse.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnBrowse_actionPerformed();
            }
        });
        txtDatasetName.setMinimumSize(new Dimension(4, 20));
        txtDatasetName.setPreferredSize(new Dimension(300, 20));
        txtDatasetName.setToolTipText(Message.getFormattedMessage(
            "Dataconnector_View_MSExcelPanel1_TxtDatasetName_Tooltip", null));
        txtDatasetName.addCaretListener(new javax.swing.event.CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                txtDatasetName_caretUpdate(e);
            }
        });
        lblConnector.setPreferredSize(new Dimension(75, 20));
        lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
        lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
        lblConnector.setText(
            Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_LblConnector", null));
        txtConnector.setMinimumSize(new Dimension(200, 20));
        txtConnector.setPreferredSize(new Dimension(200, 20));
        txtConnector.setToolTipText(Message.getFormattedMessage(
            "Dataconnector_View_MSExcelPanel1_TxtConnector_Tooltip", null));
        txtConnector.addCaretListener(new javax.swing.event.CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                txtConnector_caretUpdate(e);
            }
        });
        this.add(lblConnectorType, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        this.add(pnlConnectorSpecification, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        pnlConnectorSpecification.add(pnlLower, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
        pnlLower.add(lblDatasetName, new GridBagConstraints(0, 2, 1, 1, 0.5, 1.0, GridBagConstraints.SOUTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0));
        pnlLower.add(txtDatasetName, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.5, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 5), 0, 0));
        pnlLower.add(btnBrowse, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        pnlLower.add(lblConnector, lbl_connector_c);
        pnlLower.add(txtConnector, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
        
                
        pnlConnectorSpecification.add(getBtnSaveAsTemplate(), save_Template_c);
    }

    /**
     * Caret events fire on every edit and also on plain caret moves, so the comparison keeps model
     * writes to real text changes; the name is also copied into the connection when there is one.
     */
    void txtConnector_caretUpdate(CaretEvent e) {

        String text = ((JTextField) e.getSource()).getText();
        if (!text.equals(model.getconnectionName())) {
            model.setconnectionName(text);
            if (model.getConnection() != null) {
                model.getConnection().setName(text);
            }
        }
        checkNavigationButtonStatus();
    }

    /**
     * Compares against the connection's dataset name rather than the model's, and casts the
     * connection to ExcelDataConnection for both the read and the write.
     */
    void txtDatasetName_caretUpdate(CaretEvent e) {

        String text = ((JTextField) e.getSource()).getText();
        if (!text.equals(((ExcelDataConnection) model.getConnection()).getDatasetName())) {
            model.setDatasetName(text);
            ((ExcelDataConnection) model.getConnection()).setDatasetName(text);
            // When the connector is not in edit mode, any change of path empties the selected
            // structures, so choices made against the previous path are dropped.
            if (!connector.isEdit()) {
                connector.getSelectedStructures().clear();
            }
        }
        checkNavigationButtonStatus();
    }
    
    /**
     * Called once from jbInit; the null check means the button and its listener are created only
     * once.
     */
    private JButton getBtnSaveAsTemplate() {
        if (this.btnSaveAsTemplate == null) {
            this.btnSaveAsTemplate = new JButton();
            this.btnSaveAsTemplate.setText(
                Message.getFormattedMessage("Dataconnector_View_MSExcelPanel1_BtnSaveAsTemplateText", null));
            this.btnSaveAsTemplate.setMnemonic('S');
            this.btnSaveAsTemplate.setPreferredSize(new Dimension(115, 23));
            this.btnSaveAsTemplate.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    btnSaveAs_actionPerformed(e);
                }
            });
        }
        return this.btnSaveAsTemplate;
    }
    
    /**
     * Saving as a template is handled wholly by the connector.
     */
    void btnSaveAs_actionPerformed(ActionEvent e) {
        connector.btnSaveAsTemplate_actionPerformed(e);
    }

    @Override
    public String getDescriptionText() {

        return Message.getFormattedMessage("Dataconnector_View_MSExcel1Panel_DescriptionText", null);
    }

    @Override
    public void setTitle() {
        // No title

    }

    @Override
    public void setIcon() {
        // No icon

    }

    /**
     * Index 1 is More and 4 is Finish, matching the comments below. With enough data and a
     * single-panel sequence, moreAndFinish is true: More and template disabled, Finish enabled.
     * With three panels and a non-edit connector it stays false: More and template enabled, Finish
     * disabled.
     */
    @Override
    public void checkNavigationButtonStatus() {
        // Controls the enabling/disabling of the More and Finish buttons
        NavigationControl navControl = connector.getNavigationControl();
        // A path of only spaces, such as "   ", fails the trim test, so a blank dataset path keeps
        // More, Finish and the template button all disabled.
        if (gotRequiredFields() && txtDatasetName.getText() != null && !txtDatasetName.getText().equals("")
                && txtDatasetName.getText().trim().length() > 0) {
            boolean moreAndFinish = false;
            // if single panel connector, finish enabled/ more disabled
            if (connector.getPanelSequence().length == 1) {
                moreAndFinish = true;
            }
            // if edit mode, force to finish enabled/ more disabled
            if (connector instanceof EditExcelDataConnector) {
                moreAndFinish = true;
            }
            btnSaveAsTemplate.setEnabled(!moreAndFinish);
            navControl.setBtnEnabled(1, !moreAndFinish);
            navControl.setBtnEnabled(4, moreAndFinish);
        }

        else {
            navControl.setBtnEnabled(1, false);
            navControl.setBtnEnabled(4, false);
            btnSaveAsTemplate.setEnabled(false);
        }
        // Runs in both branches, so every field edit, browse and refresh sets the help file again
        // from the connector type.
        navControl.setHelpFileName(this.connectorType.getHelpFileName());
    }

    @Override
    public void setHelpFileName() {
        // Help file is set in checkNavigationButtonStatus

    }

}
