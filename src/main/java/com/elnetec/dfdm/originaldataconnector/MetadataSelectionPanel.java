/*
 * Builds a Swing panel where the user picks how a connector's record layout is derived: a COBOL
 * copybook, a parsed flat or delimited file, an XML, DTD or schema file, a repository template,
 * existing record definitions, or a user-defined layout. The lower part of the panel shows a
 * different sub-panel for each choice. The constructor takes the sub-model, helper, project and
 * navigation control from the ConnectorType, fills the choice combo box and preselects a source.
 * Each selection change runs cbxMetaSelection_actionPerformed, which clears earlier results and
 * rebuilds the lower panel. Each sub-panel writes its result into shared state: the connector's
 * selected-table vector of MetadataEntry objects and the sub-model's metadata file, type and saved
 * selection. After each user action, checkButtonStatus re-evaluates gotRequiredFields to enable
 * navigation button 1, rewires menu actions and sets the help key.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.managerapi.RepositoryObject;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.CWRepositoryComboBox;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.DataModelCellRenderer;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.RepositoryEntry;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Only the ConnectorType constructor makes the panel usable. The no-argument constructor leaves
 * connector, subModel, dataModelHelper and every sub-panel unset, and nearly every method here
 * dereferences them.
 */
public class MetadataSelectionPanel
    extends JPanel
{
    private static final long serialVersionUID = -1011768284831810802L;

    /**
     * Taken from the sub-model in the constructor. It supplies the display names shown in the
     * combo box, the project default rule set, user-defined RecordDefs and the file chooser used
     * by both browse buttons.
     */
    private IDataModelHelper dataModelHelper;

    private javax.swing.JLabel jLabelMetaSelection = null;
    /**
     * Created lazily through getPnlUpper during initialize. buildComboBox fills it with
     * DataType_ENUM choices, and every selection, whether by the user or by code, runs
     * cbxMetaSelection_actionPerformed.
     */
    private javax.swing.JComboBox cbxMetadataSelection = null;
    private javax.swing.JPanel pnlNullSelection = null;
    /**
     * Set once in the constructor. The mode, type, metadata source, COBOL helper, navigation
     * control and selected-table vector read throughout the panel all come from here.
     */
    private ConnectorType connector;
    private IProject project;
    private IDataConnectorSubModel subModel;
    private NavigationControl navControl;

    /**
     * Both COBOL helpers exist after construction. Whichever one the connector already held is
     * reused and the other is created fresh, so switching between the two COBOL choices hands back
     * the same object each time instead of rebuilding it.
     */
    private CobolMetadataFlatfile cobolMetadataFlatfile = null;
    private CobolMetadataOS390 cobolMetadataOS390 = null;

    //  List Table
    private CWTable tblExistingTables;
    private CWTableModel existingModel;
    private CWTable tblSelectedTables;
    private CWTableModel selectedModel;
    /**
     * Single blank column header shared by the existing and selected record-layout tables. Column
     * 0 of each row holds the MetadataEntry object itself, drawn by DataModelCellRenderer.
     */
    String[] srcTgtColumns = new String[] { "" };
    /**
     * Holds the RecordDef built by processUserDefinedData. It is cleared and refilled with exactly
     * one entry each time the user-defined choice is shown.
     */
    List<RecordDef>         recordDefList   = new ArrayList<RecordDef>();
    // ****************** T E M P L A T E S  J A V A  S T U F F ***********************
    private CWTable templateTable;
    private CWTableModel templateModel;
    /**
     * Column order for the template table. loadTemplateTable fills name, owner and description in
     * this order, and setColumnWidths measures columns 0, 1 and 2 on that assumption.
     */
    String[] templateColumns = new String[] {"Record Layout Name", "Owner", "Description"};

    private JTextArea jTextAreaNullSelection = null;
    private JPanel pnlLower = null;
    private JPanel pnlParseFile = null;
    private JLabel lblSelectFile = null;
    private JLabel lblXMLFile = null;
    private JTextField txtSelectFile = null;
    private JButton btnBrowseFile = null;
    private JButton btnXMLBrowse = null;
    private JPanel pnlXML = null;
    private JTextField txtXMLFile = null;
    private JCheckBox checkValidate = null;
    private JPanel pnlUserDefined = null;
    private JTextArea jTextArea = null;
    private JPanel pnlExistingRecordDefs = null;
    private JScrollPane scrPaneExistingDefs = null;
    private JPanel pnlTemplates = null;
    private JScrollPane scrPaneTemplates = null;
    private JPanel pnlRepositoryList = null;

    /**
     * Only filled in by initialize. It places the lower panel in grid row 2 and stretches it both
     * ways, so the lower panel takes all spare height and width of the outer panel.
     */
    GridBagConstraints lowerConstraints = new GridBagConstraints();

    private CWRepositoryComboBox cbxRepositoryList = null;
    private JLabel lblMetadataSelection = null;
    private JPanel pnlUpper = null;

    /**
     * Width increase of table column width
     */
    public static final int COLUMN_WIDTH_FUDGE_FACTOR  = 3;

    /**
     * existingTables is a staging list, not the full table contents. It holds the rows currently
     * selected in the existing table, or rows staged by btnAddAll and loadSelectedTables, which
     * reloadSelectedTables copies across. selectedTables likewise holds the rows selected in the
     * selected table, which btnRemove_actionPerformed takes out.
     */
    Vector<MetadataEntry> existingTables = new Vector<MetadataEntry>();
    Vector<MetadataEntry> selectedTables = new Vector<MetadataEntry>();
    /**
     * Lead selection index of the existing table, updated by its selection listener.
     * btnAdd_actionPerformed uses it to move the selection one row down after each add, wrapping
     * to row 0.
     */
    int lastExistingRow = 0;
    int lastSelectedRow = 0;

    private JPanel pnlRecordSelection = null;
    private JScrollPane scrPaneSelectedDefs = null;
    private JButton btnAdd = null;
    private JButton btnAddAll = null;
    private JButton btnRemove = null;
    private JButton btnRemoveAll = null;

    /**
     * Constructor for class MetadataSelectionPanel.
     */
    public MetadataSelectionPanel()
    {}

    /**
     * Constructor for class MetadataSelectionPanel.
     */
    public MetadataSelectionPanel(ConnectorType ct)
    {
        this();

        // Every dependency comes through the ConnectorType and its sub-model, so both must be
        // non-null here; nothing below checks them.
        connector = ct;
        subModel = ct.getSubModel();
        dataModelHelper = subModel.getDataModelHelper();
        project = subModel.getProject();
        navControl = ct.getNavigationControl();

        // Keeps the helper that the connector already carries, if any, so earlier COBOL settings
        // stay visible. The other kind is created against the master model, and when the connector
        // has none, both are created.
        if (connector.getCOBOLMetadata() instanceof CobolMetadataFlatfile)
        {
            cobolMetadataFlatfile = (CobolMetadataFlatfile) connector.getCOBOLMetadata();
            cobolMetadataOS390 = new CobolMetadataOS390(subModel.getMasterModel(), navControl);
        }
        else if (connector.getCOBOLMetadata() instanceof CobolMetadataOS390)
        {
            cobolMetadataFlatfile = new CobolMetadataFlatfile(subModel.getMasterModel(), navControl);
            cobolMetadataOS390 = (CobolMetadataOS390) connector.getCOBOLMetadata();
        }
        else
        {
            cobolMetadataFlatfile = new CobolMetadataFlatfile(subModel.getMasterModel(), navControl);
            cobolMetadataOS390 = new CobolMetadataOS390(subModel.getMasterModel(), navControl);
        }

        // The order matters. initialize creates cbxMetadataSelection through getPnlUpper, and
        // buildComboBox then fills it by direct field access. initializeLowerPanel needs the
        // filled list to preselect an entry.
        initialize();
        buildComboBox();

        initializeLowerPanel();

        // Fired last, after the preselection above has already built the lower panel and set the
        // button state.
        connector.getListeners().firePanelStatusListener(new PanelStatusEvent(null, false, false));
    }

    /**
     * Lists only the sources that fit the connector. For example, a DELIMITED connector in source
     * mode gets METADATA_TEMPLATE, USERDEFINED and PARSE_DELIMITED_FILE. A target-mode connector
     * whose project already has records in a source or target RecordDefSet also gets
     * EXISTING_RECORDDEF. Connector types that no branch matches get only the template and
     * user-defined choices.
     */
    private void buildComboBox()
    {
        List<DataType_ENUM> sortableList = new ArrayList<DataType_ENUM>();
        if (connector.getMode() == DataConnector.TARGET_MODE && checkForExistingRecordDef())
            sortableList.add(DataType_ENUM.EXISTING_RECORDDEF);
        sortableList.add(DataType_ENUM.METADATA_TEMPLATE);
        sortableList.add(DataType_ENUM.USERDEFINED);

        if (connector.getType().equals(DataType_ENUM.XML) )
        {
            sortableList.add(DataType_ENUM.XML);
            sortableList.add(DataType_ENUM.XML_DTD);
            sortableList.add(DataType_ENUM.XML_SCHEMA);
        }
        else if (connector.getType().equals(DataType_ENUM.FLATFILE)
                || connector.getType().equals(DataType_ENUM.EBCDIC)
                || connector.getType().equals(DataType_ENUM.QSAM)
                || connector.getType().equals(DataType_ENUM.VSAM_ESDS)
                || connector.getType().equals(DataType_ENUM.VSAM_KSDS)
                || connector.getType().equals(DataType_ENUM.VSAM_RRDS))
        {
            sortableList.add(DataType_ENUM.COBOL_FLATFILE);
            sortableList.add(DataType_ENUM.COBOL_OS390);
            sortableList.add(DataType_ENUM.PARSE_FLAT_FILE);
        }
        else if (connector.getType().equals(DataType_ENUM.DELIMITED)
                || connector.getType().equals(DataType_ENUM.COMPLEX_DELIMITED))
        {
            sortableList.add(DataType_ENUM.PARSE_DELIMITED_FILE);
        }

        // Sorted by the enum's toString, not by the display name that the renderer shows, so the
        // visible order follows the toString values.
        Collections.sort(sortableList, new Comparator<DataType_ENUM>()
        {
            @Override
            public int compare(DataType_ENUM o1, DataType_ENUM o2)
            {
                return o1.toString().compareTo(o2.toString());
            }
        });

        cbxMetadataSelection.setModel(new DefaultComboBoxModel<>(sortableList.toArray()));
        // The model holds the DataType_ENUM values themselves, and the renderer only replaces the
        // shown text with the helper's display name. getSelectedItem therefore still returns the
        // enum that the handlers and gotRequiredFields compare against.
        cbxMetadataSelection.setRenderer(new DefaultListCellRenderer()
        {
            
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus)
            {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof DataType_ENUM)
                {
                    setText(dataModelHelper.getDisplayName((DataType_ENUM) value)); 
                }
                return this;
            }
        });
        
        // Allowing as many visible rows as there are items lets the drop-down open without a
        // scroll bar.
        cbxMetadataSelection.setMaximumRowCount(cbxMetadataSelection.getItemCount());
    }

    /**
     * Check for existing RecordDef  
     * @return true if a source or target RecordDefSet contains at least one RecordDef
     */
    boolean checkForExistingRecordDef()
    {
        // Reads the RecordDefSet list of the master model's project, cast to Project, not the
        // panel's own project field. Each set is cast to the concrete RecordDefSet to ask isSource
        // and isTarget, and sets that are neither are skipped. The first source or target set
        // holding at least one RecordDef returns true. An empty list, or only empty sets, returns
        // false.
        List<RecordDefSet> recordDefList = ((Project) subModel.getMasterModel().getProject()).getRECORDDEFSET();
        Iterator<RecordDefSet> recordDefIterator = recordDefList.iterator();
        while (recordDefIterator.hasNext())
        {
            com.elnetec.dfdm.datamodel.concrete.RecordDefSet recordDefSet = (com.elnetec.dfdm.datamodel.concrete.RecordDefSet) recordDefIterator
                    .next();
            if (!recordDefSet.isSource() && !recordDefSet.isTarget())
                continue;
            List<RecordDef> recordList = recordDefSet.getRECORDDEF();
            if (recordList.size() > 0)
                return true;
        }
        return false;
    }

    /**
     * Initialize the lower panel
     */
    private void initializeLowerPanel()
    {
        // Picks the first source to show. A source already stored on the connector wins.
        // Otherwise, target mode with existing records picks EXISTING_RECORDDEF. After that,
        // connector type FLATFILE or EBCDIC is tested. Then the connection's delimited, XML or
        // OS390 flags choose the parser, XML or COBOL choice. Anything else shows the placeholder
        // panel.
        DataType_ENUM type;
        
        // If the data model contains a defined MetadataSource use it
        if (connector.getMetadataSource() != null)
        {
            // Selecting an item fires the combo box's action listener, so
            // cbxMetaSelection_actionPerformed builds the lower panel and sets the button state
            // before this returns. Because that handler begins with clearSelections, reopening
            // with a stored source also empties the saved selections and fires delete events.
            cbxMetadataSelection.setSelectedItem(connector.getMetadataSource());
            return;
        }

        type = connector.getType();

        if (connector.getMode() == DataConnector.TARGET_MODE && checkForExistingRecordDef())
            cbxMetadataSelection.setSelectedItem(DataType_ENUM.EXISTING_RECORDDEF);
        else if (DataType_ENUM.FLATFILE.equals(type))
            cbxMetadataSelection.setSelectedItem(DataType_ENUM.PARSE_FLAT_FILE);
        else if (DataType_ENUM.EBCDIC.equals(type))
            cbxMetadataSelection.setSelectedItem(DataType_ENUM.COBOL_FLATFILE);
        else if (subModel.getConnection().isDELIMITED())
            cbxMetadataSelection.setSelectedItem(DataType_ENUM.PARSE_DELIMITED_FILE);
        else if (subModel.getConnection().isXML())
            cbxMetadataSelection.setSelectedItem(DataType_ENUM.XML);
        else if (subModel.getConnection().isOS390())
            cbxMetadataSelection.setSelectedItem(DataType_ENUM.COBOL_OS390);
        else
            initNullPanel();
        
        getPnlLower().validate();
        checkButtonStatus();
    }

    /**
     * This method initializes this
     */
    private void initialize()
    {
        // Stacks three rows in one GridBagLayout column: the title at row 0, the selection row at
        // 1 and the lower panel at 2. Only the lower panel has weights, so it takes all extra
        // space on resize. The add order does not affect placement because each component carries
        // its own gridy.
        GridBagConstraints upperConstraints = new GridBagConstraints();
        GridBagConstraints titleConstraints = new GridBagConstraints();

        titleConstraints.gridx = 0;
        titleConstraints.gridy = 0;
        titleConstraints.anchor = GridBagConstraints.CENTER;
        titleConstraints.insets = new Insets(5, 0, 0, 0);

        upperConstraints.gridx = 0;
        upperConstraints.gridy = 1;
        upperConstraints.fill = GridBagConstraints.BOTH;

        lowerConstraints.gridx = 0;
        lowerConstraints.gridy = 2;
        lowerConstraints.fill = GridBagConstraints.BOTH;
        lowerConstraints.weightx = 1.0;
        lowerConstraints.weighty = 1.0;
        lowerConstraints.insets = new Insets(5, 25, 5, 25);
        upperConstraints.insets = new Insets(5, 25, 5, 25);
        lowerConstraints.anchor = GridBagConstraints.CENTER;

        setLayout(new GridBagLayout());
        add(getPnlLower(), lowerConstraints);
        add(getPnlUpper(), upperConstraints);
        add(getLblMetadataTitle(), titleConstraints);
        setSize(500, 300);
        setPreferredSize(new Dimension(500, 300));
    }

    /**
     * This method initializes jLabelMetaSelection
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelMetaSelection()
    {
        // Like the other get* component methods, this creates and configures the component on the
        // first call and returns the same instance afterwards, so the setup runs once however
        // often it is called.
        if (jLabelMetaSelection == null)
        {
            jLabelMetaSelection = new javax.swing.JLabel();
            jLabelMetaSelection.setText("Derive Record Layout From:");
            jLabelMetaSelection.setVerticalAlignment(SwingConstants.CENTER);
            jLabelMetaSelection.setEnabled(true);
            jLabelMetaSelection.setPreferredSize(new java.awt.Dimension(140, 17));
        }
        return jLabelMetaSelection;
    }

    /**
     * This method initializes cbxMetadataSelection
     * 
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getCbxMetadataSelection()
    {
        if (cbxMetadataSelection == null)
        {
            cbxMetadataSelection = new javax.swing.JComboBox<>();
            cbxMetadataSelection.setBackground(Color.white);
            cbxMetadataSelection.setPreferredSize(new java.awt.Dimension(165, 20));
            cbxMetadataSelection.setMinimumSize(new java.awt.Dimension(165, 20));
            cbxMetadataSelection.setMaximumSize(new java.awt.Dimension(165, 20));
            // Routes both user choices and programmatic setSelectedItem calls from
            // initializeLowerPanel to the same handler.
            cbxMetadataSelection.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    cbxMetaSelection_actionPerformed(e);
                }
            });
        }
        return cbxMetadataSelection;
    }

    /**
     * Handles a change of record-layout source. It clears every earlier result, records the new
     * source on the connector and swaps the lower panel to the matching sub-panel. The COBOL
     * metadata is set to null first, so only the two COBOL choices leave a COBOL helper on the
     * connector; those set it back to the kept Flatfile or OS390 instance before initializing it.
     * Null or unmatched selections show the placeholder panel.
     */
    private void cbxMetaSelection_actionPerformed(java.awt.event.ActionEvent e)
    {
        Object selection = getCbxMetadataSelection().getSelectedItem();
        clearSelections();
        connector.setMetadataSource(selection);
        connector.setCOBOLMetadata(null);
        if (DataType_ENUM.COBOL_FLATFILE.equals(selection))
        {
            connector.setCOBOLMetadata(cobolMetadataFlatfile);
            initCobolMetadata(connector.getCOBOLMetadata());
        }
        else if (DataType_ENUM.COBOL_OS390.equals(selection))
        {
            connector.setCOBOLMetadata(cobolMetadataOS390);
            initCobolMetadata(connector.getCOBOLMetadata());
        }
        else if (DataType_ENUM.EXISTING_RECORDDEF.equals(selection))
        {
            initExistingRecPanel();
        }
        else if (DataType_ENUM.METADATA_TEMPLATE.equals(selection))
        {
            initTemplatePanel();
        }
        else if (DataType_ENUM.PARSE_DELIMITED_FILE.equals(selection))
        {
            initDelimitedFilePanel();
        }
        else if (DataType_ENUM.PARSE_FLAT_FILE.equals(selection))
        {
            initFlatFilePanel();
        }
        else if (DataType_ENUM.USERDEFINED.equals(selection))
        {
            initUserDefinedPanel();
        }
        else if (DataType_ENUM.XML.equals(selection) || DataType_ENUM.XML_DTD.equals(selection)
                || DataType_ENUM.XML_SCHEMA.equals(selection))
        {
            initXMLPanel(selection);
        }
        else
        {
            initNullPanel();
        }
        checkButtonStatus();
    }

    /**
     * Resets everything the previous source produced: both file fields, the connector's and
     * sub-model's table selections, every RecordInstanceSet of the project and the project's
     * default rule set. Each model object is removed by firing a DataModelDeleteEvent through the
     * sub-model's concrete listener manager.
     */
    void clearSelections()
    {
        getTxtSelectFile().setText("");
        getTxtXMLFile().setText("");

        connector.getSelectedTables().removeAllElements();
        subModel.getSavedSelectedTables().removeAllElements();

        List<RecordInstanceSet> recInstSetList = project.getRECORDINSTANCESET();
        for (int index = 0; index < recInstSetList.size(); index++)
        {
            // A failed delete is logged at FINE level and the loop moves on, so one bad set stops
            // neither the remaining sets nor the rule-set delete below.
            try
            {
                DataModelDeleteEvent deleteEvent = new DataModelDeleteEvent(recInstSetList.get(index));
                connector.getSubModel().getConcreteListenerManager().fireDataModelDelete(deleteEvent);
            }
            catch (CWException ce)
            {
                LogHelper.getRootLogger().log(Level.FINE, "Unble to delete existing RecordInstanceSet", ce);
            }
        }
            
        RuleSet ruleSet = dataModelHelper.getProjectDefaultRuleSet();
        try
        {
            DataModelDeleteEvent deleteEvent = new DataModelDeleteEvent(ruleSet);
            connector.getSubModel().getConcreteListenerManager().fireDataModelDelete(deleteEvent);
        }
        catch (CWException ce)
        {
            LogHelper.getRootLogger().log(Level.FINE, "Unble to delete existing RULESET", ce);
        }
    }

    /**
     * Gives the COBOL helper an IsolatedConnection built from the sub-model's connection, user,
     * data server and master model as its defaults. The helper then fills the emptied lower panel
     * with its own connection panel and embedded panel, so this class adds no components of its
     * own for COBOL.
     */
    void initCobolMetadata(com.elnetec.dfdm.originaldataconnector.ICobolMetadata metadata)
    {
        IsolatedConnection conn = new IsolatedConnection(subModel.getConnection(),
                                                         subModel.getUser(), subModel.getDataServer(),
                                                         subModel.getMasterModel());
        metadata.setDefaultValues(conn);
        pnlLower.removeAll();
        metadata.showConnectionPanel(pnlLower);
        metadata.initEmbeddedPanel();

        // In the lookup, DP-manager lookup, DP-manager unique and hash-to-key translate modes, the
        // condense option is forced on and disabled, so the user cannot turn it off.
        if ((connector.getMode() == DataConnector.LOOKUP_MODE) || (connector.getMode() == DataConnector.DPMANAGER_LOOKUP_MODE)
                || (connector.getMode() == DataConnector.DPMANAGER_UNIQUE_MODE) || (connector.getMode() == DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE))
        {
            metadata.setCondenseSelected(true);
            metadata.setCondenseEnabled(false);
        }
        // Needed after removeAll and the helper's additions so the new children are laid out and
        // drawn; without it, the old sub-panel may stay visible.
        pnlLower.validate();
        pnlLower.repaint();
    }

    /**
     * Shows the file-parse panel shared with the flat-file choice and marks the sub-model metadata
     * type as PARSE_DELIMITED_FILE. btnBrowseFile_actionPerformed later reads that type to choose
     * its file filter.
     */
    void initDelimitedFilePanel()
    {
        pnlLower.removeAll();
        pnlLower.add(getPnlParseFile(), BorderLayout.CENTER);
        pnlLower.validate();
        subModel.setMetadataType(DataType_ENUM.PARSE_DELIMITED_FILE);
        if (connector.getType().equals(DataType_ENUM.DELIMITED)
            || connector.getType().equals(DataType_ENUM.COMPLEX_DELIMITED))
        {
            // Prefills the field only for delimited connectors. A non-empty stored metadata file
            // takes priority; otherwise the connector's dataset name is used, so the data file
            // itself is parsed by default.
            if (subModel.getMetadataFile() != null && subModel.getMetadataFile().length() > 0)
                txtSelectFile.setText(subModel.getMetadataFile());
            else
                txtSelectFile.setText(connector.getSubModel().getDatasetName());
        }
        pnlLower.repaint();
    }

    /**
     * Uses the same panel and prefill rule as the delimited case, but sets PARSE_FLAT_FILE and
     * prefills only for FLATFILE or EBCDIC connectors. For other connector types the field stays
     * as clearSelections left it.
     */
    void initFlatFilePanel()
    {
        pnlLower.removeAll();
        pnlLower.add(getPnlParseFile(), BorderLayout.CENTER);
        pnlLower.validate();
        subModel.setMetadataType(DataType_ENUM.PARSE_FLAT_FILE);
        if (connector.getType() == DataType_ENUM.FLATFILE || connector.getType() == DataType_ENUM.EBCDIC)
        {
            if (subModel.getMetadataFile() != null && subModel.getMetadataFile().length() > 0)
                txtSelectFile.setText(subModel.getMetadataFile());
            else
                txtSelectFile.setText(connector.getSubModel().getDatasetName());
        }
        pnlLower.repaint();
    }

    /**
     * Starts with no template chosen by emptying the connector's selected tables. It then rebuilds
     * the template table from the working repository; a template is chosen again only by clicking
     * a row.
     */
    void initTemplatePanel()
    {
        pnlLower.removeAll();
        pnlLower.add(getPnlTemplates(), BorderLayout.CENTER);
        pnlLower.validate();
        connector.getSelectedTables().removeAllElements();
        addTemplateTable();
        pnlLower.repaint();
    }

    /**
     * The existing table is built before the selected table because buildSelectedTables ends in
     * loadSelectedTables. That call may run btnAdd_actionPerformed, which reads and changes the
     * selection of tblExistingTables. Each table is a new object, and adding it to a viewport
     * makes it that viewport's single view, replacing the previous table.
     */
    void initExistingRecPanel()
    {
        pnlLower.removeAll();
        pnlLower.add(getPnlExistingRecordDefs(), BorderLayout.CENTER);
        buildExistingTables();
        scrPaneExistingDefs.getViewport().add(tblExistingTables, null);
        buildSelectedTables();
        scrPaneSelectedDefs.getViewport().add(tblSelectedTables, null);
        pnlLower.validate();
        pnlLower.repaint();
    }

    /**
     * Needs no user input. processUserDefinedData immediately places a fresh user-defined
     * RecordDef in the connector's selected tables, which is what lets gotRequiredFields pass for
     * this choice.
     */
    void initUserDefinedPanel()
    {
        pnlLower.removeAll();
        pnlLower.add(getPnlUserDefined(), BorderLayout.CENTER);
        pnlLower.validate();
        processUserDefinedData();
        pnlLower.repaint();
    }

    /**
     * Shows the XML file panel and records which of XML, DTD or schema was chosen as the sub-model
     * metadata type. btnXMLBrowse_actionPerformed and checkValidate_itemStateChanged later read
     * that type.
     */
    void initXMLPanel(Object selection)
    {
        pnlLower.removeAll();
        pnlLower.add(getPnlXML(), BorderLayout.CENTER);
        pnlLower.validate();
        if (DataType_ENUM.XML.equals(selection))
            subModel.setMetadataType(DataType_ENUM.XML);
        else if (DataType_ENUM.XML_DTD.equals(selection))
            subModel.setMetadataType(DataType_ENUM.XML_DTD);
        else if (DataType_ENUM.XML_SCHEMA.equals(selection))
            subModel.setMetadataType(DataType_ENUM.XML_SCHEMA);
        // A non-empty stored metadata file wins. Otherwise, only the plain XML choice on an XML
        // connector falls back to the dataset name, so the DTD and schema choices start with an
        // empty field.
        if (subModel.getMetadataFile() != null && subModel.getMetadataFile().length() > 0)
            getTxtXMLFile().setText(subModel.getMetadataFile());
        else if (DataType_ENUM.XML.equals(selection) && connector.getType() == DataType_ENUM.XML)
            getTxtXMLFile().setText(subModel.getDatasetName());

        // The validate check box appears only in target mode and only for the DTD or schema
        // choice, with a label naming which one. Every other case hides it, though it keeps
        // whatever ticked state it had.
        if (connector.getMode() == DataConnector.TARGET_MODE)
        {

            if (DataType_ENUM.XML_DTD.equals(selection))
            {
                checkValidate.setEnabled(true);
                checkValidate.setVisible(true);
                getCheckValidate().setText("Validate against DTD");
            }
            else if (DataType_ENUM.XML_SCHEMA.equals(selection))
            {
                checkValidate.setEnabled(true);
                checkValidate.setVisible(true);
                getCheckValidate().setText("Validate against Schema");
            }
            else
            {
                checkValidate.setVisible(false);
            }
        }
        else
        {
            checkValidate.setVisible(false);
        }

        // empty selected tables list
        connector.getSelectedTables().clear();
        checkButtonStatus();

        pnlLower.repaint();
    }

    /**
     * Placeholder used both when initializeLowerPanel finds no default and when the handler
     * receives an unmatched selection.
     */
    void initNullPanel()
    {
        pnlLower.removeAll();
        pnlLower.add(getPnlNullSelection(), BorderLayout.CENTER);
        pnlLower.validate();
        pnlLower.repaint();
    }

    /**
     * This method initializes pnlNullSelection
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlNullSelection()
    {
        // Weights of 1 with fill NONE and a NORTH anchor keep the text area at its preferred size,
        // pinned near the top-left by the 20-pixel insets instead of stretched.
        if (pnlNullSelection == null)
        {
            pnlNullSelection = new javax.swing.JPanel();
            GridBagConstraints nullConstraints = new GridBagConstraints();

            nullConstraints.gridx = 0;
            nullConstraints.gridy = 0;
            nullConstraints.weightx = 1.0;
            nullConstraints.weighty = 1.0;
            nullConstraints.fill = GridBagConstraints.NONE;
            nullConstraints.ipadx = 0;
            nullConstraints.insets = new Insets(20, 20, 0, 0);
            nullConstraints.anchor = GridBagConstraints.NORTH;

            pnlNullSelection.setLayout(new GridBagLayout());
            pnlNullSelection.add(getJTextAreaNullSelection(), nullConstraints);
            pnlNullSelection.setPreferredSize(new java.awt.Dimension(490, 200));
        }
        return pnlNullSelection;
    }

    /**
     * This method initializes jTextAreaNullSelection
     * 
     * @return javax.swing.JTextArea
     */
    private javax.swing.JTextArea getJTextAreaNullSelection()
    {
        if (jTextAreaNullSelection == null)
        {
            jTextAreaNullSelection = new javax.swing.JTextArea();
            jTextAreaNullSelection.setBackground(SystemColor.control);
            jTextAreaNullSelection.setEditable(false);
            jTextAreaNullSelection.setPreferredSize(new java.awt.Dimension(280, 78));
            jTextAreaNullSelection.setFont(new java.awt.Font("MS Sans Serif",
                                                            java.awt.Font.PLAIN, 16));
            jTextAreaNullSelection.setText("Select the desired record layout type from the drop down list box.");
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
    private javax.swing.JPanel getPnlLower()
    {
        if (pnlLower == null)
        {
            pnlLower = new javax.swing.JPanel();
            pnlLower.setLayout(new BorderLayout());
            pnlLower.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
            pnlLower.setPreferredSize(new java.awt.Dimension(400, 14));
        }
        return pnlLower;
    }

    /**
     * This method initializes pnlParseFile
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlParseFile()
    {
        // Shared by both parse choices. The label sits in row 0, the file field in row 1 takes all
        // extra width, and the Browse button sits to its right in column 1. The 45-pixel outer
        // insets give matching margins on both sides.
        if (pnlParseFile == null)
        {
            pnlParseFile = new JPanel();

            pnlParseFile.setLayout(new GridBagLayout());

            GridBagConstraints fileFieldConstraints = new GridBagConstraints();
            GridBagConstraints labelConstraints = new GridBagConstraints();
            GridBagConstraints browseConstraints = new GridBagConstraints();

            /** File Field element constraints */

            fileFieldConstraints.gridx = 0;
            fileFieldConstraints.gridy = 1;
            fileFieldConstraints.anchor = GridBagConstraints.WEST;
            fileFieldConstraints.insets = new Insets(0, 45, 0, 0);
            fileFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
            fileFieldConstraints.weightx = 1.0;
            fileFieldConstraints.weighty = 0.0;

            /** Label element constraints */

            labelConstraints.gridx = 0;
            labelConstraints.gridy = 0;
            labelConstraints.anchor = GridBagConstraints.SOUTH;
            labelConstraints.insets = new Insets(0, 45, 0, 0);
            labelConstraints.fill = GridBagConstraints.HORIZONTAL;

            /** BrowseFile element constraints */

            browseConstraints.gridx = 1;
            browseConstraints.gridy = 1;
            browseConstraints.anchor = GridBagConstraints.WEST;
            browseConstraints.insets = new Insets(0, 5, 0, 45);
            browseConstraints.weightx = 0.0;
            browseConstraints.weighty = 0.0;

            pnlParseFile.add(getLblSelectFile(), labelConstraints);
            pnlParseFile.add(getTxtSelectFile(), fileFieldConstraints);
            pnlParseFile.add(getBtnBrowseFile(), browseConstraints);
            pnlParseFile.setPreferredSize(new java.awt.Dimension(490, 200));
        }
        return pnlParseFile;
    }

    /**
     * This method initializes lblSelectFile
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getLblSelectFile()
    {
        if (lblSelectFile == null)
        {
            lblSelectFile = new JLabel();
            lblSelectFile.setText("Select File:");
        }
        return lblSelectFile;
    }

    /**
     * This method initializes lblXMLFile
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getLblXMLFile()
    {
        if (lblXMLFile == null)
        {
            lblXMLFile = new JLabel();
            lblXMLFile.setText("Select File:");
        }
        return lblXMLFile;
    }

    /**
     * This method initializes txtSelectFile
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getTxtSelectFile()
    {
        // A caret listener, not a document listener, drives updates, so the handler also runs on
        // plain cursor moves. txtSelectFile_caratUpdate filters those out by comparing the text
        // with the stored metadata file.
        if (txtSelectFile == null)
        {
            txtSelectFile = new JTextField();
            txtSelectFile.setPreferredSize(new java.awt.Dimension(300, 20));
            txtSelectFile.addCaretListener(new javax.swing.event.CaretListener()
            {
                @Override
                public void caretUpdate(javax.swing.event.CaretEvent e)
                {
                    txtSelectFile_caratUpdate(e);
                }
            });
            txtSelectFile.setText("");
        }
        return txtSelectFile;
    }

    /**
     * This method initializes txtXMLFile
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getTxtXMLFile()
    {
        if (txtXMLFile == null)
        {
            txtXMLFile = new JTextField();
            txtXMLFile.setPreferredSize(new java.awt.Dimension(300, 20));
            txtXMLFile.addCaretListener(new javax.swing.event.CaretListener()
            {
                @Override
                public void caretUpdate(javax.swing.event.CaretEvent e)
                {
                    txtXMLFile_caratUpdate(e);
                }
            });
            txtXMLFile.setText("");
        }
        return txtXMLFile;
    }

    /**
     * Runs on every caret move, so real work happens only when the text differs from the
     * sub-model's metadata file. A real change stores the path and keeps the validator URI in step
     * while validation is ticked. It also drops the selected tables and open connector sessions
     * and resets the advanced parsing options, so nothing derived from the old file survives. The
     * button state is rechecked on every call.
     */
    protected void txtXMLFile_caratUpdate(javax.swing.event.CaretEvent e)
    {
        String text = ((javax.swing.JTextField) e.getSource()).getText();

        if (!text.equals(subModel.getMetadataFile()))
        {
            subModel.setMetadataFile(text);
            if (getCheckValidate().isSelected())
            {
                subModel.setValidatorURI(subModel.getMetadataFile());
            }
            connector.getSelectedTables().clear();
            connector.closeSessions();
            resetAdvancedProperties();
        }
        checkButtonStatus();
    }

    /**
     * Uses the same change filter as the XML field, plus two parse-specific steps. The connector's
     * initial-update flag is cleared, and the file is marked as the source itself when its text
     * equals the dataset name. Objects.equals tolerates a null dataset name; for example, a null
     * name with any text gives FALSE.
     */
    protected void txtSelectFile_caratUpdate(javax.swing.event.CaretEvent e)
    {
        // Only process changed values
        String text = ((javax.swing.JTextField) e.getSource()).getText();

        if (!text.equals(subModel.getMetadataFile())) 
        {
            subModel.setMetadataFile(text);
            connector.setInitialUpdate(false);
            connector.getSelectedTables().clear();
            connector.closeSessions();
            subModel.setMetadataFileIsSource(Objects.equals(subModel.getDatasetName(), text) ? Boolean_ENUM.TRUE : Boolean_ENUM.FALSE);
            resetAdvancedProperties();
        }
        checkButtonStatus();
    }

    /**
     * This method initializes btnBrowseFile
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getBtnBrowseFile()
    {
        if (btnBrowseFile == null)
        {
            btnBrowseFile = new JButton();
            btnBrowseFile.setPreferredSize(new java.awt.Dimension(80, 23));
            btnBrowseFile.setMaximumSize(new java.awt.Dimension(80, 23));
            btnBrowseFile.setMinimumSize(new java.awt.Dimension(80, 23));
            btnBrowseFile.setText("Browse");
            btnBrowseFile.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    btnBrowseFile_actionPerformed(e);
                }

            });
        }
        return btnBrowseFile;
    }

    /**
     * This method initializes btnXMLBrowse
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getBtnXMLBrowse()
    {
        if (btnXMLBrowse == null)
        {
            btnXMLBrowse = new JButton();
            btnXMLBrowse.setPreferredSize(new java.awt.Dimension(80, 23));
            btnXMLBrowse.setMinimumSize(new java.awt.Dimension(80, 23));
            btnXMLBrowse.setMaximumSize(new java.awt.Dimension(80, 23));
            btnXMLBrowse.setText("Browse");
            btnXMLBrowse.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    btnXMLBrowse_actionPerformed(e);
                }

            });
        }
        return btnXMLBrowse;
    }

    /**
     * This method initializes pnlXML
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlXML()
    {
        // Places the label in row 0, the file field and Browse button in row 1 and the validate
        // check box in row 2. Only the text field has a horizontal weight, so it alone widens when
        // the panel grows.
        if (pnlXML == null)
        {
            pnlXML = new JPanel();

            GridBagConstraints textConstraints = new GridBagConstraints();
            GridBagConstraints labelConstraints = new GridBagConstraints();
            GridBagConstraints browseConstraints = new GridBagConstraints();
            GridBagConstraints validateConstraints = new GridBagConstraints();
            GridBagConstraints spareConstraints = new GridBagConstraints();

            textConstraints.weightx = 1.0;
            textConstraints.fill = GridBagConstraints.HORIZONTAL;

            textConstraints.gridx = 0;
            textConstraints.gridy = 1;

            validateConstraints.gridx = 0;
            validateConstraints.gridy = 2;

            labelConstraints.gridx = 0;
            labelConstraints.gridy = 0;
            labelConstraints.anchor = GridBagConstraints.SOUTH;
            labelConstraints.insets = new Insets(0, 45, 0, 0);

            browseConstraints.gridx = 1;
            browseConstraints.gridy = 1;
            browseConstraints.anchor = GridBagConstraints.WEST;
            browseConstraints.insets = new Insets(0, 5, 0, 45);

            spareConstraints.gridx = 1;
            spareConstraints.gridy = 4;
            spareConstraints.anchor = GridBagConstraints.WEST;
            spareConstraints.insets = new Insets(0, 0, 0, 45);

            textConstraints.anchor = GridBagConstraints.WEST;
            textConstraints.insets = new Insets(0, 45, 0, 0);

            labelConstraints.fill = GridBagConstraints.HORIZONTAL;

            validateConstraints.anchor = GridBagConstraints.WEST;
            validateConstraints.insets = new Insets(0, 42, 0, 0);
            validateConstraints.fill = GridBagConstraints.HORIZONTAL;

            pnlXML.setLayout(new GridBagLayout());

            pnlXML.add(getTxtXMLFile(), textConstraints);
            pnlXML.add(getBtnXMLBrowse(), browseConstraints);
            pnlXML.add(getCheckValidate(), validateConstraints);
            pnlXML.add(getLblXMLFile(), labelConstraints);
            pnlXML.setPreferredSize(new java.awt.Dimension(490, 200));
            getPnlLower().validate();
        }
        return pnlXML;
    }

    /**
     * This method initializes checkValidate
     * 
     * @return javax.swing.JCheckBox
     */
    private javax.swing.JCheckBox getCheckValidate()
    {
        // Created disabled. initXMLPanel enables and shows it only for target-mode DTD or schema
        // choices, and its item listener keeps the sub-model's validation settings in step with
        // the tick.
        if (checkValidate == null)
        {
            checkValidate = new JCheckBox();
            checkValidate.setText("Validate");
            checkValidate.addItemListener(new java.awt.event.ItemListener()
            {
                @Override
                public void itemStateChanged(java.awt.event.ItemEvent arg0)
                {
                    checkValidate_itemStateChanged(arg0);
                }
            });
            checkValidate.setEnabled(false);
        }
        return checkValidate;
    }

    /**
     * Ticking sets validation TRUE and copies the current metadata file and type into the
     * validator URI and data type. Unticking sets FALSE, an empty URI and a null data type. The
     * copied URI is a snapshot, which is why txtXMLFile_caratUpdate refreshes it when the file
     * changes while the box is ticked.
     */
    void checkValidate_itemStateChanged(java.awt.event.ItemEvent e)
    {
        if (checkValidate.isSelected())
        {
            subModel.setMetadataValidate(Boolean_ENUM.TRUE);
            subModel.setValidatorURI(subModel.getMetadataFile());
            subModel.setValidatorDataType(subModel.getMetadataType());
        }
        else
        {
            subModel.setMetadataValidate(Boolean_ENUM.FALSE);
            subModel.setValidatorURI("");
            subModel.setValidatorDataType(null);
        }
        checkButtonStatus();
    }

    /**
     * This method initializes pnlUserDefined
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlUserDefined()
    {
        if (pnlUserDefined == null)
        {
            pnlUserDefined = new JPanel();
            GridBagConstraints areaConstraints = new GridBagConstraints();

            areaConstraints.weightx = 1.0;
            areaConstraints.weighty = 1.0;
            areaConstraints.fill = GridBagConstraints.NONE;
            areaConstraints.gridx = 0;
            areaConstraints.gridy = 0;
            areaConstraints.anchor = GridBagConstraints.NORTH;
            areaConstraints.insets = new Insets(20, 20, 0, 0);

            pnlUserDefined.setLayout(new GridBagLayout());
            pnlUserDefined.add(getTxtAreaUserDefined(), areaConstraints);
            pnlUserDefined.setPreferredSize(new java.awt.Dimension(490, 200));
        }
        return pnlUserDefined;
    }

    /**
     * This method initializes jTextArea
     * 
     * @return javax.swing.JTextArea
     */
    private javax.swing.JTextArea getTxtAreaUserDefined()
    {
        if (jTextArea == null)
        {
            jTextArea = new JTextArea();
            jTextArea.setBackground(SystemColor.control);
            jTextArea.setEditable(false);
            jTextArea.setText("Create a record layout manually.\r\n" + "Select Next to display the Record Layout.");
            jTextArea.setRows(2);
            jTextArea
                .setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 16));
            jTextArea.setPreferredSize(new java.awt.Dimension(300, 78));
        }
        return jTextArea;
    }

    /**
     * This method initializes pnlExistingRecordDefs
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlExistingRecordDefs()
    {
        // Lays out three columns in one row: the existing list in column 0, the add and remove
        // buttons in column 1 filling vertically, and the selected list in column 2. Both lists
        // have weight 1, so they share the spare width equally while the button column keeps its
        // preferred width.
        if (pnlExistingRecordDefs == null)
        {
            pnlExistingRecordDefs = new JPanel();

            GridBagConstraints selectedConstraints = new GridBagConstraints();
            GridBagConstraints existingConstraints = new GridBagConstraints();
            GridBagConstraints selectionButtonsConstraints = new GridBagConstraints();

            selectionButtonsConstraints.gridx = 1;
            selectionButtonsConstraints.gridy = 0;

            selectedConstraints.weightx = 1.0;
            selectedConstraints.weighty = 1.0;
            selectedConstraints.fill = GridBagConstraints.BOTH;

            existingConstraints.gridx = 0;
            existingConstraints.gridy = 0;
            existingConstraints.weightx = 1.0;
            existingConstraints.weighty = 1.0;
            existingConstraints.fill = GridBagConstraints.BOTH;

            existingConstraints.insets = new Insets(0, 0, 0, 0);
            selectionButtonsConstraints.insets = new Insets(0, 0, 0, 0);
            selectedConstraints.gridx = 2;
            selectedConstraints.gridy = 0;
            selectedConstraints.insets = new Insets(0, 0, 0, 0);

            pnlExistingRecordDefs.setLayout(new GridBagLayout());
            pnlExistingRecordDefs.add(getScrPaneExistingDefs(), existingConstraints);
            pnlExistingRecordDefs.add(getScrPaneSelectedDefs(), selectedConstraints);
            pnlExistingRecordDefs.setSize(500, 300);
            selectionButtonsConstraints.fill = GridBagConstraints.VERTICAL;
            pnlExistingRecordDefs.add(getPnlRecordSelection(), selectionButtonsConstraints);
        }
        return pnlExistingRecordDefs;
    }

    /**
     * This method initializes scrPaneExistingDefs
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getScrPaneExistingDefs()
    {
        if (scrPaneExistingDefs == null)
        {
            scrPaneExistingDefs = new JScrollPane();
            scrPaneExistingDefs.setBorder(BorderFactory.createTitledBorder(null,
                                                                           "Existing Record Layouts",
                                                                           TitledBorder.LEFT,
                                                                           TitledBorder.DEFAULT_POSITION,
                                                                           null,
                                                                           null));
        }
        return scrPaneExistingDefs;
    }

    /**
     * Relies on scrPaneTemplates already existing, which initTemplatePanel ensures by calling
     * getPnlTemplates first. setColumnWidths inside buildTemplateTable reads the same scroll pane.
     */
    private void addTemplateTable()
    {
        buildTemplateTable();
        scrPaneTemplates.getViewport().add(templateTable, null);
    }

    /**
     * Rebuilds the existing table from scratch. It clears the staging list, creates a read-only
     * single-column model and fills it through loadExistingTables before the table object is made.
     * The selection listener skips adjusting events, so staging happens once per finished
     * selection, not on every drag step.
     */
    private void buildExistingTables()
    {
        existingTables.removeAllElements();
        existingModel = new CWTableModel()
        {
            private static final long serialVersionUID = 1L;
            
            @Override
            public boolean isCellEditable(int row, int col)
            {
                return false;
            }
        };

        existingModel.setColumnIdentifiers(srcTgtColumns);
        loadExistingTables();

        tblExistingTables = new CWTable(existingModel);
        TableColumn column = tblExistingTables.getColumnModel().getColumn(0);
        column.setCellRenderer(new DataModelCellRenderer());

        tblExistingTables.addMouseListener(new java.awt.event.MouseAdapter()
        {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e)
            {
                tblExistingTables_mouseClicked(e);
            }
        });

        tblExistingTables.getSelectionModel().setSelectionMode(
            ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        ListSelectionModel rowSM = tblExistingTables.getSelectionModel();
        rowSM.addListSelectionListener(new javax.swing.event.ListSelectionListener()
        {
            @Override
            public void valueChanged(javax.swing.event.ListSelectionEvent e)
            {
                if (e.getValueIsAdjusting())
                    return;
                tblExistingTables_valueChanged(e);
            }
        });

        // Selecting row 0 fires the selection listener, so existingTables starts holding the first
        // entry and lastExistingRow becomes 0. An empty table stages nothing.
        if (tblExistingTables.getRowCount() > 0)
            tblExistingTables.changeSelection(0, 0, false, false);
    }

    /**
     * A double click adds whatever is staged, which is the selection made by the first click of
     * the pair, and then moves the selected table's selection to its last row. Nothing is added
     * when nothing is staged.
     */
    protected void tblExistingTables_mouseClicked(java.awt.event.MouseEvent e)
    {
        if (e.getClickCount() == 2)
        {
            if (existingTables.size() > 0)
            {
                reloadSelectedTables();
                tblSelectedTables.changeSelection(tblSelectedTables.getRowCount() - 1,
                                                  0, false, false);
            }
        }

        checkButtonStatus();
    }

    /**
     * Replaces the staging list with every selected row of the existing table, in row order, and
     * records the lead index for btnAdd_actionPerformed. An empty selection leaves the previous
     * staging list and lead index unchanged.
     */
    void tblExistingTables_valueChanged(javax.swing.event.ListSelectionEvent e)
    {
        javax.swing.ListSelectionModel lsm = (javax.swing.ListSelectionModel) e
                .getSource();

        if (!lsm.isSelectionEmpty())
        {
            lastExistingRow = lsm.getLeadSelectionIndex();
            existingTables.removeAllElements();
            int[] selection = tblExistingTables.getSelectedRows();
            Object obj;
            if (selection != null)
            {
                for (int i = 0; i < selection.length; i++)
                {
                    obj = tblExistingTables.getValueAt(selection[i], 0);
                    existingTables.add((MetadataEntry) obj);
                }
            }
        }
        checkButtonStatus();
    }

    /**
     * Builds the read-only selected table in the same way as the existing one, then restores any
     * saved selection into it. loadSelectedTables must come last because it may add rows through
     * btnAdd_actionPerformed, which needs tblSelectedTables to exist.
     */
    private void buildSelectedTables()
    {
        selectedTables.removeAllElements();
        selectedModel = new CWTableModel()
        {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean isCellEditable(int row, int col)
            {
                return false;
            }
        };

        selectedModel.setColumnIdentifiers(srcTgtColumns);

        tblSelectedTables = new CWTable(selectedModel);
        TableColumn column = tblSelectedTables.getColumnModel().getColumn(0);
        column.setCellRenderer(new DataModelCellRenderer());

        tblSelectedTables.addMouseListener(new java.awt.event.MouseAdapter()
        {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e)
            {
                tblSelectedTables_mouseClicked(e);
            }
        });

        tblSelectedTables.getSelectionModel().setSelectionMode(
            ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        ListSelectionModel rowSM = tblSelectedTables.getSelectionModel();
        rowSM.addListSelectionListener(new javax.swing.event.ListSelectionListener()
        {
            @Override
            public void valueChanged(javax.swing.event.ListSelectionEvent e)
            {
                if (e.getValueIsAdjusting())
                    return;
                tblSelectedTables_valueChanged(e);
            }
        });

        loadSelectedTables();
    }

    /**
     * A double click removes the rows staged by the selection listener, as the remove button does.
     * The button state is refreshed on single clicks too.
     */
    protected void tblSelectedTables_mouseClicked(java.awt.event.MouseEvent e)
    {
        if (e.getClickCount() == 2)
        {
            if (selectedTables.size() > 0)
            {
                btnRemove_actionPerformed();
            }
        }
        checkButtonStatus();
    }

    /**
     * Mirrors tblExistingTables_valueChanged for the selected table. It stages every selected row
     * for btnRemove_actionPerformed and leaves the staging list alone when the selection is empty.
     */
    void tblSelectedTables_valueChanged(javax.swing.event.ListSelectionEvent e)
    {
        javax.swing.ListSelectionModel lsm = (javax.swing.ListSelectionModel) e
                .getSource();

        if (!lsm.isSelectionEmpty())
        {
            lastSelectedRow = lsm.getLeadSelectionIndex();
            selectedTables.removeAllElements();

            int[] selection = tblSelectedTables.getSelectedRows();
            Object obj;
            if (selection != null)
            {
                for (int i = 0; i < selection.length; i++)
                {
                    obj = tblSelectedTables.getValueAt(selection[i], 0);
                    selectedTables.add((MetadataEntry) obj);
                }
            }
        }
        checkButtonStatus();
    }

    /**
     * Asks the connector to rebuild its list of existing entries, then adds one row per entry.
     * Each row holds the MetadataEntry object, so equality checks elsewhere compare entries, not
     * display text.
     */
    private void loadExistingTables()
    {
        existingModel.getDataVector().clear();
        connector.buildExistingTables();
        Iterator<MetadataEntry> itr = connector.getExistingTables().iterator();
        Vector<MetadataEntry> data;
        MetadataEntry me;
        while (itr.hasNext())
        {
            me = itr.next();
            data = new Vector<MetadataEntry>();
            data.add(me);
            existingModel.addRow(data);
        }
    }

    /**
     * Restores a saved selection after the tables are rebuilt. Because buildExistingTables made
     * new entries, saved ones are matched by RecordDef equality. For example, saved [A] and
     * existing [A2, B], where A2 has A's RecordDef, stages A2 and adds it through
     * btnAdd_actionPerformed. With nothing saved, the selected table stays empty and the
     * connector's selection is left untouched.
     */
    private void loadSelectedTables()
    {
        selectedModel.getDataVector().clear();
        if (subModel.getSavedSelectedTables().size() > 0)
        {
            existingTables.removeAllElements();
            connector.getSelectedTables().removeAllElements();
        }
        Iterator<MetadataEntry> savedIterator = subModel.getSavedSelectedTables().iterator();
        while (savedIterator.hasNext())
        {
            RecordDef recDef = savedIterator.next().getRecordDef();
            Iterator<MetadataEntry> existingIterator = connector.getExistingTables().iterator();
            while (existingIterator.hasNext())
            {
                MetadataEntry me = existingIterator.next();
                if (me.getRecordDef().equals(recDef))
                    existingTables.add(me);
            }
        }

        if (subModel.getSavedSelectedTables().size() > 0)
        {
            btnAdd_actionPerformed();
        }
    }

    /**
     * Copies each staged entry into the selected table and the connector's selection unless an
     * equal entry is already a row. For example, staged [B, C] with rows [A, B] adds only C. The
     * flag is reset after each entry so one duplicate does not block the ones after it.
     */
    private void reloadSelectedTables()
    {
        boolean addTable = true;
        Iterator<MetadataEntry> itr = existingTables.iterator();
        Vector<MetadataEntry> data;
        MetadataEntry me;
        while (itr.hasNext())
        {
            me = itr.next();
            data = new Vector<MetadataEntry>();
            data.add(me);
            int rowCount = tblSelectedTables.getRowCount();
            for (int i = 0; i < rowCount; i++)
            {
                if (selectedModel.getValueAt(i, 0).equals(me))
                {
                    addTable = false;
                    break;
                }
            }
            if (addTable)
            {
                selectedModel.addRow(data);
                connector.getSelectedTables().add(me);
            }
            addTable = true;
        }

        // The saved list is rebuilt from the connector's full selection. This is what
        // loadSelectedTables reads back the next time the panel is rebuilt.
        subModel.getSavedSelectedTables().removeAllElements();
        Iterator<MetadataEntry> selectedIterator = connector.getSelectedTables().iterator();
        while (selectedIterator.hasNext())
            subModel.getSavedSelectedTables().add(selectedIterator.next());
    }

    /**
     * Creates a new read-only template model and table on each call and fills it from the working
     * repository. The caller is responsible for putting the new table into the scroll pane's
     * viewport.
     */
    void buildTemplateTable()
    {
        templateModel = new CWTableModel()
        {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean isCellEditable(int row, int col)
            {
                return false;
            }
        };

        templateModel.setColumnIdentifiers(templateColumns);

        try
        {
            loadTemplateTable();
        }
        catch (CWDataConnectorException ce)
        {
            // A repository failure is shown in a dialog, and the table is still created with
            // whatever rows were added before the failure.
            ExceptionDialog.showCWException(ce);
        }

        templateTable = new CWTable(templateModel);
        // Both press and click call the same handler, so the row selected by the press is read
        // straight away rather than only after release.
        templateTable.addMouseListener(new java.awt.event.MouseAdapter()
        {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e)
            {
                templateTable_mouseClicked(e);
            }

            @Override
            public void mousePressed(java.awt.event.MouseEvent e)
            {
                templateTable_mouseClicked(e);
            }
        });

        templateTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        setColumnWidths(templateTable);
    }

    /**
     * A single left click loads the selected row's template into the connector's selection. A
     * double click advances through navigation button 1, the button that checkButtonStatus enables
     * when the required fields are present, but only when a template was loaded. Other mouse
     * buttons are ignored.
     */
    protected void templateTable_mouseClicked(java.awt.event.MouseEvent e)
    {
        // Check for left mouse button
        if (SwingUtilities.isLeftMouseButton(e))
        {
            // Single click
            if (e.getClickCount() < 2)
            {
                getSelectedTemplate(templateTable.getSelectedRow());
                checkButtonStatus();
            }

            // Double click
            if (e.getClickCount() == 2)
            {
                if (connector.getSelectedTables().size() > 0)
                {
                    navControl.fireButtonPressed(1);
                }

            }
        }
    }

    /**
     * Lists the repository's record-layout templates, orders them by name and adds one row per
     * template. Repository errors are wrapped in a CWDataConnectorException, which
     * buildTemplateTable shows to the user.
     */
    private void loadTemplateTable() throws CWDataConnectorException
    {
        com.elnetec.dfdm.managerapi.ObjectList repoList;
        try
        {
            repoList = getRepositoryObjects();
        }
        catch (CWException cwe)
        {
            throw new CWDataConnectorException(80001, cwe);
        }

        // Sort the returned list
        TreeMap<String, RepositoryEntry> sortedList = new TreeMap<String, RepositoryEntry>();
        // The ObjectList keeps parallel lists that share one index. Index i of each list holds the
        // fields of the same repository object.
        for (int i = 0; i < repoList.getResultCount(); i++)
        {
            RepositoryEntry re = new RepositoryEntry(repoList.getObjName().get(i),
                                                     repoList.getObjId().get(i),
                                                     repoList.getCreateDate().get(i),
                                                     repoList.getOwner().get(i),
                                                     repoList.getDescription().get(i),
                                                     repoList.getRepObjectTypes().get(i));

            // The TreeMap keeps names in ascending string order. Two templates with the same name
            // share one key, so only the later one in the list reaches the table.
            sortedList.put(re.getName(), re);
        }

        // Iterate and add to table
        Iterator<String> itr = sortedList.keySet().iterator();
        while (itr.hasNext())
        {
            Object[] colData = new Object[3];
            String key = itr.next();
            RepositoryEntry re = sortedList.get(key);
            colData[0] = re.getName();
            colData[1] = re.getOwner();
            colData[2] = re.getDescription();

            // The RepositoryEntry travels with the row as its user object, and getSelectedTemplate
            // reads it back with getUserObjectAt to find the object ID.
            templateModel.addRow(colData,re);
        }
    }

    /**
     * Loads one template from the repository and, if its stored XML unmarshals to a RecordDef,
     * makes that RecordDef the connector's only selected table. Every failure leaves the selection
     * empty: a bad ID or repository error is shown in a dialog, and an unmarshal failure is
     * printed.
     */
    void getSelectedTemplate(int selectedRow)
    {
        RepositoryEntry re = (RepositoryEntry) templateModel.getUserObjectAt(selectedRow);
        String xml = "";
        Object obj = null;
        RecordDef recordDef = null;
        try
        {
            // The object ID is kept as a string and parsed here. A non-numeric ID raises
            // NumberFormatException, which is shown as a data-connector error.
            com.elnetec.dfdm.managerapi.RepositoryObject ro = ManagerAPI.getObjWithAttrsFromRep(Integer.parseInt(re.getObjectID()));
            xml = ro.getAttributes().get("XML_String");
        }
        catch (NumberFormatException nfe)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(80002, nfe));
        }
        catch (CWException cwe)
        {
            ExceptionDialog.showCWException(cwe);
        }
        try
        {
            obj = DataModelBaseWithXML.unmarshal(xml);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Cleared before the type check, so a failed or non-RecordDef load also removes any
        // template chosen earlier instead of keeping the stale one.
        connector.getSelectedTables().removeAllElements();
        // Get the RecordDef from the root Object
        if (obj != null && obj instanceof RecordDef)
        {
                recordDef = (RecordDef) obj;

                MetadataEntry me = new MetadataEntry();
                me.setRecordDef(recordDef);
                connector.getSelectedTables().removeAllElements();
                connector.getSelectedTables().add(me);
        }

        checkButtonStatus();
    }

    /**
     * Switches to the repository picked in the combo box, then lists objects of the record-layout
     * template type. The "*" pattern passed with the type is the only filter.
     */
    ObjectList getRepositoryObjects() throws CWException
    {
        getRepositoryComboBox().setWorkingRepository();

        Vector<String> ObjectTypes = new Vector<String>();
        ObjectTypes.add("Record Layout Template");

        return ManagerAPI.listRepObjectsOfType(ObjectTypes.firstElement(), "*");
    }

    /**
     * This method initializes pnlTemplates
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlTemplates()
    {
        // The template list in row 0 takes all extra height, and the repository chooser in row 1
        // keeps a fixed height below it.
        if (pnlTemplates == null)
        {
            pnlTemplates = new JPanel();
            GridBagConstraints repoConstraints = new GridBagConstraints();
            GridBagConstraints templatesConstraints = new GridBagConstraints();

            templatesConstraints.gridx = 0;
            templatesConstraints.gridy = 0;
            templatesConstraints.weightx = 1.0;
            templatesConstraints.weighty = 1.0;
            templatesConstraints.fill = GridBagConstraints.BOTH;
            templatesConstraints.insets = new Insets(0, 5, 0, 5);

            repoConstraints.gridx = 0;
            repoConstraints.gridy = 1;
            repoConstraints.weightx = 1.0;
            repoConstraints.weighty = 0.0;
            repoConstraints.fill = GridBagConstraints.HORIZONTAL;
            repoConstraints.insets = new Insets(5, 5, 5, 5);

            pnlTemplates.setLayout(new GridBagLayout());
            pnlTemplates.add(getPnlRepositoryList(), repoConstraints);
            pnlTemplates.add(getScrPaneTemplates(), templatesConstraints);
            pnlTemplates.setSize(490, 200);
            pnlTemplates.setPreferredSize(new java.awt.Dimension(490, 200));
        }
        return pnlTemplates;
    }

    /**
     * This method initializes scrPaneTemplates
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getScrPaneTemplates()
    {
        if (scrPaneTemplates == null)
        {
            scrPaneTemplates = new JScrollPane();
        }
        return scrPaneTemplates;
    }

    /**
     * This method initializes pnlRepositoryList
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlRepositoryList()
    {
        if (pnlRepositoryList == null)
        {
            pnlRepositoryList = new JPanel();
            GridBagConstraints comboConstraints = new GridBagConstraints();

            comboConstraints.weightx = 1.0;
            comboConstraints.fill = GridBagConstraints.HORIZONTAL;
            comboConstraints.gridx = 0;
            comboConstraints.gridy = 0;
            comboConstraints.weighty = 1.0;

            pnlRepositoryList.setLayout(new GridBagLayout());
            pnlRepositoryList.add(getRepositoryComboBox(), comboConstraints);
            pnlRepositoryList.setPreferredSize(new java.awt.Dimension(450, 50));
            pnlRepositoryList.setBorder(BorderFactory.createTitledBorder(null,
                                                                         "Source Repository",
                                                                         TitledBorder.LEFT,
                                                                         TitledBorder.DEFAULT_POSITION,
                                                                         null, null));
        }
        return pnlRepositoryList;
    }

    private CWRepositoryComboBox getRepositoryComboBox()
    {
        if (cbxRepositoryList == null)
        {
            cbxRepositoryList = new com.elnetec.dfdm.uisupport.CWRepositoryComboBox();
            cbxRepositoryList.setPreferredSize(new java.awt.Dimension(125, 20));
            cbxRepositoryList.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent arg0)
                {
                    cbxRepositoryList_actionPerformed(arg0);
                }
            });
        }
        return cbxRepositoryList;
    }

    /**
     * A repository change makes that repository the working one, then rebuilds and re-shows the
     * template list. Failing to switch is shown in a dialog, but the list is still rebuilt from
     * whatever repository is current.
     */
    protected void cbxRepositoryList_actionPerformed(java.awt.event.ActionEvent e)
    {
        try
        {
            getRepositoryComboBox().setWorkingRepository();
        }
        catch (CWException cwe)
        {
            ExceptionDialog.showCWException(cwe);
        }
        buildTemplateTable();
        getScrPaneTemplates().getViewport().removeAll();
        getScrPaneTemplates().getViewport().add(templateTable, null);
        checkButtonStatus();
    }

    /**
     * Reads the title colour from the connector, so it must not run before the constructor has set
     * connector. initialize runs after that assignment.
     */
    private javax.swing.JLabel getLblMetadataTitle()
    {
        if (lblMetadataSelection == null)
        {
            lblMetadataSelection = new JLabel();
            lblMetadataSelection.setText("Record Layout Selection");
            lblMetadataSelection.setFont(new java.awt.Font("MS Sans Serif",
                                                           java.awt.Font.PLAIN, 18));
            lblMetadataSelection.setForeground(connector.getTitleForeground());
        }
        return lblMetadataSelection;
    }

    /**
     * Places the label and combo box side by side in row 0. The 95-pixel outer insets on each side
     * keep the pair near the middle of the row.
     */
    private javax.swing.JPanel getPnlUpper()
    {
        if (pnlUpper == null)
        {
            pnlUpper = new JPanel();

            GridBagConstraints comboConstraints = new GridBagConstraints();
            GridBagConstraints labelConstraints = new GridBagConstraints();

            comboConstraints.gridx = 1;
            comboConstraints.gridy = 0;
            comboConstraints.weightx = 0.0;
            comboConstraints.fill = GridBagConstraints.NONE;
            comboConstraints.insets = new Insets(0, 1, 0, 95);

            labelConstraints.gridx = 0;
            labelConstraints.gridy = 0;
            labelConstraints.insets = new Insets(5, 95, 5, 2);
            labelConstraints.anchor = GridBagConstraints.WEST;
            labelConstraints.weightx = 0.0;

            comboConstraints.anchor = GridBagConstraints.EAST;
            comboConstraints.weighty = 0.0;

            pnlUpper.setLayout(new GridBagLayout());
            pnlUpper.setPreferredSize(new java.awt.Dimension(400, 50));
            pnlUpper.setBorder(javax.swing.BorderFactory
                    .createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));

            labelConstraints.fill = GridBagConstraints.NONE;
            pnlUpper.add(getJLabelMetaSelection(), labelConstraints);
            pnlUpper.add(getCbxMetadataSelection(), comboConstraints);
        }
        return pnlUpper;
    }

    /**
     * Opens the file chooser for the parse-file field with a filter matching the current metadata
     * type. On approval, it stores the path, recomputes whether the file is the data source itself
     * and resets the advanced options.
     */
    void btnBrowseFile_actionPerformed(ActionEvent e)
    {
        CWFileChooser fc = dataModelHelper.getUIHelper().getOrCreateFileChooser();

        fc.setCustomMode(0);
        fc.resetChoosableFileFilters();

        // Only allow filters that are appropriate for the selected subModelType
        if (subModel.getMetadataType().equals(DataType_ENUM.PARSE_DELIMITED_FILE))
        {
            // The filter codes belong to CWFileChooser. Delimited, flat-file and any other
            // metadata type each get a different one.
            fc.setFileFilter(23);
        }
        else if (subModel.getMetadataType().equals(DataType_ENUM.PARSE_FLAT_FILE))
        {
            fc.setFileFilter(24);
        }
        else
        {
            fc.setFileFilter(3);
        }

        fc.setDialogTitle("Open File ");
        fc.setMultiSelectionEnabled(false);

        // fcReturn equals APPROVE_OPTION only when the user confirms a file. Cancelling skips
        // straight to the cleanup, leaving the field and sub-model unchanged.
        int fcReturn = fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(), "Open");

        if (fcReturn == JFileChooser.APPROVE_OPTION)
        {
            // The path is written to the field and also stored directly, so the sub-model and
            // source flag are set here regardless of whether the caret handler runs.
            txtSelectFile.setText(fc.getSelectedFile().getAbsolutePath());
            subModel.setMetadataFile(txtSelectFile.getText());
            subModel.setMetadataFileIsSource( Objects.equals(subModel.getDatasetName(), txtSelectFile.getText()) ? Boolean_ENUM.TRUE : Boolean_ENUM.FALSE);
            resetAdvancedProperties();
        }

        // Cleanup
        fc.setSelectedFile(null);
        // The cleanup runs on both approve and cancel, putting the chooser back to no selected
        // file, default filters and multi-selection on.
        fc.resetChoosableFileFilters();
        fc.setMultiSelectionEnabled(true);

        checkButtonStatus();
    }

    /**
     * Follows the same flow as the parse-file browse, with the filter chosen by the XML, DTD or
     * schema metadata type. The source flag is not changed here.
     */
    void btnXMLBrowse_actionPerformed(ActionEvent e)
    {
        CWFileChooser fc = dataModelHelper.getUIHelper().getOrCreateFileChooser();
        fc.setCustomMode(0);
        fc.resetChoosableFileFilters();

        if (subModel.getMetadataType() == DataType_ENUM.XML)
        {
            fc.setFileFilter(1);
        }
        else if (subModel.getMetadataType() == DataType_ENUM.XML_DTD)
        {
           fc.setFileFilter(5);
        }
        else if (subModel.getMetadataType() == DataType_ENUM.XML_SCHEMA)
        {
            fc.setFileFilter(8);
        }
        else
        {
            fc.setFileFilter(0);
        }

        fc.setDialogTitle("Open File ");
        fc.setMultiSelectionEnabled(false);

        int fcReturn = fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(), "Open");

        if (fcReturn == JFileChooser.APPROVE_OPTION)
        {
            txtXMLFile.setText(fc.getSelectedFile().getAbsolutePath());
            subModel.setMetadataFile(txtXMLFile.getText());
            resetAdvancedProperties();
        }

        // Cleanup
        fc.setSelectedFile(null);
        fc.resetChoosableFileFilters();
        fc.setMultiSelectionEnabled(true);

        checkButtonStatus();
    }

    /**
     * This method sets the panel and menu bar button status.
     * 
     */
    public void checkButtonStatus()
    {
        // Uses the connector's navigation control rather than the field; both come from the same
        // connector call. Button 1 follows gotRequiredFields, while buttons 3 and 4 are disabled
        // in either case.
        NavigationControl navControl = connector.getNavigationControl();
        if (gotRequiredFields())
        {
            navControl.setBtnEnabled(1, true);
            navControl.setBtnEnabled(3, false);
            navControl.setBtnEnabled(4, false);
        }
        else
        {
            navControl.setBtnEnabled(1, false);
            navControl.setBtnEnabled(3, false);
            navControl.setBtnEnabled(4, false);
        }

        checkMenuStatus();

        // tblSelectedTables is null until the existing-record choice is first shown, so the remove
        // buttons stay disabled before then.
        if ((tblSelectedTables == null) || (tblSelectedTables.getModel().getRowCount() < 1))
        {
            getBtnRemove().setEnabled(false);
            getBtnRemoveAll().setEnabled(false);
        }
        else
        {
            getBtnRemove().setEnabled(true);
            getBtnRemoveAll().setEnabled(true);
        }
        
        // Set the help file key based on the selected record layout source
        if (cbxMetadataSelection != null)
        {
            Object selection = cbxMetadataSelection.getSelectedItem();
            
            if( DataType_ENUM.COBOL_FLATFILE.equals( selection))
            {
                connector.getNavigationControl().setHelpFileName("CobolFlatFile"); 
            }
            else if( DataType_ENUM.COBOL_OS390.equals( selection ))
            {
                connector.getNavigationControl().setHelpFileName("CobolOS390SelectionPanel");                  
            }
            else if( selection == DataType_ENUM.PARSE_DELIMITED_FILE ||
                     selection == DataType_ENUM.PARSE_FLAT_FILE )
            {
                connector.getNavigationControl().setHelpFileName("ParserSelectionPanel");                  
            }
            else if( selection == DataType_ENUM.METADATA_TEMPLATE )
            {
                connector.getNavigationControl().setHelpFileName("TemplateSelectionPanel");
            }
            else if( selection == DataType_ENUM.EXISTING_RECORDDEF )
            {
                connector.getNavigationControl().setHelpFileName("MetaSelectExisting");                  
            }
            else if( selection == DataType_ENUM.USERDEFINED )
            {
                connector.getNavigationControl().setHelpFileName("UserDefinedSelectionPanel");                  
            }
            else if( selection == DataType_ENUM.XML ||
                     selection == DataType_ENUM.XML_DTD || 
                     selection == DataType_ENUM.XML_SCHEMA )
            {
                connector.getNavigationControl().setHelpFileName("XMLSelectionPanel");
            }
            else
            {
                connector.getNavigationControl().setHelpFileName(this.getClass());
            }                     
        }
    }

    /**
     * Wires the shared menu bar to this panel. Copy, cut, paste and clear use the connector's text
     * actions, undo and redo are enabled from the sub-model's undo manager and call the
     * connector's handlers, and find, find-next and replace get no listener. Without a menu bar,
     * nothing is done.
     */
    void checkMenuStatus()
    {
        ICommonMenuActions menuBar = connector.getMenuBar();
        if (menuBar == null)
            return;

        menuBar.getCopyAction().setActionListener(connector.getTextCopyAction());
        menuBar.getCutAction().setActionListener(connector.getTextCutAction());
        menuBar.getPasteAction().setActionListener(connector.getTextPasteAction());
        menuBar.getClearDeleteAction().setActionListener(connector.getTextClearAction());
        menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
        menuBar.getUndoAction().setActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                connector.mnuitmUndo_actionPerformed(e);
            }
        });
        menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
        menuBar.getRedoAction().setActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                connector.mnuitmRedo_actionPerformed(e);
            }
        });
        menuBar.getFindAction().setActionListener(null);
        menuBar.getFindNextAction().setActionListener(null);
        menuBar.getReplaceAction().setActionListener(null);
    }

    /**
     * Decides whether the panel may advance. No selection fails. XML choices and both parse
     * choices need a non-empty file field, and COBOL choices ask their helper. The existing-record
     * choice needs at least one row in the selected table. Template and user-defined choices need
     * at least one entry in the connector's selected tables; for example, a template list with no
     * row clicked fails.
     */
    boolean gotRequiredFields()
    {
        if (getCbxMetadataSelection().getSelectedIndex() == -1)
        {
            return false;
        }

        Object selection = getCbxMetadataSelection().getSelectedItem();
        if (DataType_ENUM.XML.equals(selection) || DataType_ENUM.XML_DTD.equals(selection)
                || DataType_ENUM.XML_SCHEMA.equals(selection))
        {
            if (getTxtXMLFile().getText() == null || getTxtXMLFile().getText().length() == 0)
                return false;
        }
        else if (DataType_ENUM.COBOL_FLATFILE.equals(selection))
        {
            return cobolMetadataFlatfile.gotRequiredFields();
        }
        else if (DataType_ENUM.COBOL_OS390.equals(selection))
        {
            return cobolMetadataOS390.gotRequiredFields();
        }
        else if (DataType_ENUM.PARSE_DELIMITED_FILE.equals(selection)
                || DataType_ENUM.PARSE_FLAT_FILE.equals(selection))
        {
            if (getTxtSelectFile().getText() == null || getTxtSelectFile().getText().length() == 0)
                return false;
        }
        else if (DataType_ENUM.EXISTING_RECORDDEF.equals(selection))
        {
            if (tblSelectedTables == null || tblSelectedTables.getRowCount() == 0)
                return false;
        }
        else if (connector.getSelectedTables().size() == 0)
        {
            return false;
        }
       
        return true;
    }

    /**
     * Creates a RecordDef for the connector's mode, empties its data definition entries and makes
     * it the only entry in both recordDefList and the connector's selected tables. Each call
     * replaces any earlier user-defined record.
     */
    public void processUserDefinedData()
    {
        // Create a RecordDef that has the users defined record attributes
        RecordDef recordDef = dataModelHelper.createUserDefinedRecordDef(connector.getMode());
        recordDef.emptyDataDefEntryList();
        recordDefList.clear(); // Clear the old data and set it up again
        recordDefList.add(recordDef);

        MetadataEntry me = new MetadataEntry();
        me.setRecordDef(recordDef);

        connector.getSelectedTables().removeAllElements();
        connector.getSelectedTables().add(me);
    }

    /**
     * Used to set the preferred column widths of the template table.
     * 
     * @param jtable
     *            JTable
     */
    void setColumnWidths(JTable jtable)
    {
        // Sizes the template columns to fit both their content and the visible width. The name and
        // owner columns get at least their widest cell or a share of the viewport, and the
        // description gets the rest.
        int portWidth = 0;

        // get the visible width of the viewport
        portWidth = scrPaneTemplates.getViewport().getExtentSize().width;
        // no reason to continue if the width is 0
        if (portWidth == 0)
            return;

        // TODO Cannot assume all insets are the same...
        int insetWidth = jtable.getInsets().left + jtable.getInsets().right;
        TableColumnModel tcm = jtable.getColumnModel();
        FontMetrics fm = jtable.getFontMetrics(jtable.getFont());

        int tblNameColWidth = 0;
        int tblDescColWidth = 0;
        int tblUserColWidth = 0;

        String item;
        int itemWidth;
        for (int x = 0; x < jtable.getRowCount(); x++)
        {
            item = jtable.getValueAt(x, 0).toString();
            // Each cell's width is its text width plus the table's left and right insets plus the
            // fudge factor. Each column keeps the largest result over all rows.
            itemWidth = SwingUtilities.computeStringWidth(fm, item) + insetWidth
                    + COLUMN_WIDTH_FUDGE_FACTOR;
            tblNameColWidth = Math.max(tblNameColWidth, itemWidth);

            item = jtable.getValueAt(x, 1).toString();
            itemWidth = SwingUtilities.computeStringWidth(fm, item) + insetWidth
                    + COLUMN_WIDTH_FUDGE_FACTOR;
            tblUserColWidth = Math.max(tblUserColWidth, itemWidth);

            item = jtable.getValueAt(x, 2).toString();
            itemWidth = SwingUtilities.computeStringWidth(fm, item) + insetWidth
                    + COLUMN_WIDTH_FUDGE_FACTOR;
            tblDescColWidth = Math.max(tblDescColWidth, itemWidth);
        }

        // Use 5/16 of the size for the name column
        // Use 1/3 of the remainder for the owner column
        tblNameColWidth = Math.max(tblNameColWidth, portWidth * 5 / 16);
        // For example, with a 480-pixel viewport and a widest name of 100, the name column gets
        // max(100, 480*5/16=150) = 150, leaving 330. An owner content width of 60 then gets
        // max(60, 330/3=110) = 110, leaving 220 for the description.
        tcm.getColumn(0).setPreferredWidth(tblNameColWidth);
        portWidth -= tblNameColWidth;

        tblUserColWidth = Math.max(tblUserColWidth, portWidth * 1 / 3);
        tcm.getColumn(1).setPreferredWidth(tblUserColWidth);
        portWidth -= tblUserColWidth;

        // The description gets whatever width remains, which can be less than its content when the
        // first two columns are wide.
        tcm.getColumn(2).setPreferredWidth(portWidth);
    }

    /**
     * This method initializes pnlRecordSelection
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlRecordSelection()
    {
        // Stacks the four buttons in rows 0 to 3 of one column. The constraints object is reused,
        // but setConstraints copies its values for each button before the next change. Equal
        // vertical weights spread the buttons evenly over the panel height.
        if (pnlRecordSelection == null)
        {
            pnlRecordSelection = new javax.swing.JPanel();
            GridBagLayout gb = new GridBagLayout();
            pnlRecordSelection.setLayout(gb);

            GridBagConstraints buttonConstraints = new GridBagConstraints();
            buttonConstraints.gridx = 0;
            buttonConstraints.gridy = 0;
            buttonConstraints.weighty = 1;
            buttonConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
            buttonConstraints.anchor = GridBagConstraints.CENTER;
            gb.setConstraints(getBtnAdd(), buttonConstraints);
            pnlRecordSelection.add(getBtnAdd());

            buttonConstraints.gridx = 0;
            buttonConstraints.gridy = 1;
            buttonConstraints.anchor = GridBagConstraints.CENTER;
            gb.setConstraints(getBtnAddAll(), buttonConstraints);
            pnlRecordSelection.add(getBtnAddAll());

            buttonConstraints.gridx = 0;
            buttonConstraints.gridy = 2;
            buttonConstraints.anchor = GridBagConstraints.CENTER;
            gb.setConstraints(getBtnRemove(), buttonConstraints);
            pnlRecordSelection.add(getBtnRemove());

            buttonConstraints.gridx = 0;
            buttonConstraints.gridy = 3;
            buttonConstraints.anchor = GridBagConstraints.CENTER;
            gb.setConstraints(getBtnRemoveAll(), buttonConstraints);
            pnlRecordSelection.add(getBtnRemoveAll());
        }
        return pnlRecordSelection;
    }

    /**
     * This method initializes scrPaneSelectedDefs
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getScrPaneSelectedDefs()
    {
        if (scrPaneSelectedDefs == null)
        {
            scrPaneSelectedDefs = new javax.swing.JScrollPane();
            scrPaneSelectedDefs.setBorder(BorderFactory
                    .createTitledBorder(null,
                                        "Selected Record Layouts",
                                        javax.swing.border.TitledBorder.LEFT,
                                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                                        null, null));
        }
        return scrPaneSelectedDefs;
    }

    /**
     * This method initializes btnAdd
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getBtnAdd()
    {
        if (btnAdd == null)
        {
            btnAdd = new javax.swing.JButton();
            btnAdd.setText(">");
            btnAdd.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
            btnAdd.setMaximumSize(new java.awt.Dimension(25, 27));
            btnAdd.setMinimumSize(new java.awt.Dimension(25, 27));
            btnAdd.setPreferredSize(new java.awt.Dimension(25, 27));
            btnAdd.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    btnAdd_actionPerformed();
                }
            });
        }
        return btnAdd;
    }

    /**
     * Moves the staged entries across, then moves the existing-table selection one row down, which
     * restages that row through the selection listener. Finally, it selects the last row of the
     * selected table and refreshes the buttons.
     */
    protected void btnAdd_actionPerformed()
    {
        reloadSelectedTables();
        int rows = tblExistingTables.getRowCount();
        // Wraps to the top after the last row. For example, with 5 rows, a lead index of 4 selects
        // row 0 and a lead index of 2 selects row 3.
        if (lastExistingRow == rows - 1)
            tblExistingTables.changeSelection(0, 0, false, false);
        else
            tblExistingTables.changeSelection(lastExistingRow + 1, 0, false, false);
        tblSelectedTables.changeSelection(tblSelectedTables.getRowCount() - 1, 0, false, false);
        checkButtonStatus();
    }

    /**
     * This method initializes btnAddAll
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getBtnAddAll()
    {
        if (btnAddAll == null)
        {
            btnAddAll = new javax.swing.JButton();
            btnAddAll.setText(">>");
            btnAddAll.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
            btnAddAll.setMaximumSize(new java.awt.Dimension(25, 27));
            btnAddAll.setMinimumSize(new java.awt.Dimension(25, 27));
            btnAddAll.setPreferredSize(new java.awt.Dimension(25, 27));
            btnAddAll.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    btnAddAll_actionPerformed(e);
                }
            });
        }
        return btnAddAll;
    }

    /**
     * Returns early when both tables have the same row count, for example 3 and 3, taking that as
     * everything already added. Otherwise, it stages every existing row; reloadSelectedTables
     * skips rows already present.
     */
    protected void btnAddAll_actionPerformed(ActionEvent e)
    {
        if (tblExistingTables.getRowCount() == tblSelectedTables.getRowCount())
            return;
        existingTables.removeAllElements();
        for (int i = 0; i < tblExistingTables.getRowCount(); i++)
            existingTables.add((MetadataEntry) tblExistingTables.getValueAt(i, 0));
        
        btnAdd_actionPerformed();
    }

    /**
     * This method initializes btnRemove
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getBtnRemove()
    {
        if (btnRemove == null)
        {
            btnRemove = new javax.swing.JButton();
            btnRemove.setText("<");
            btnRemove.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
            btnRemove.setMaximumSize(new java.awt.Dimension(25, 27));
            btnRemove.setMinimumSize(new java.awt.Dimension(25, 27));
            btnRemove.setPreferredSize(new java.awt.Dimension(25, 27));
            btnRemove.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    btnRemove_actionPerformed();
                }
            });
        }
        return btnRemove;
    }

    /**
     * Removes every row equal to a staged entry, then rebuilds the connector's selection and the
     * saved list from the rows that remain, so all three stay in step.
     */
    protected void btnRemove_actionPerformed()
    {
        if (tblSelectedTables.getRowCount() < 1)
            return;

        int i;
        for (i = 0; i < selectedTables.size(); i++)
        {
            MetadataEntry me = selectedTables.get(i);
            int j;
            for (j = 0; j < tblSelectedTables.getRowCount(); j++)
            {
                if (tblSelectedTables.getValueAt(j, 0).equals(me))
                {
                    selectedModel.removeRow(j);
                    // The decrement makes the loop revisit the same staged entry after a removal,
                    // so every row equal to it goes, not only the first. Once no row matches, the
                    // loop moves on.
                    i--;
                    break;
                }
            }
        }
        if (tblSelectedTables.getRowCount() > 0)
            tblSelectedTables.changeSelection(0, 0, false, false);
        connector.getSelectedTables().removeAllElements();

        for (i = 0; i < selectedModel.getRowCount(); i++)
        {
            MetadataEntry me = (MetadataEntry) selectedModel.getValueAt(i, 0);
            connector.getSelectedTables().add(me);
        }
        subModel.getSavedSelectedTables().removeAllElements();
        Iterator<MetadataEntry> itr = connector.getSelectedTables().iterator();
        while (itr.hasNext())
            subModel.getSavedSelectedTables().add(itr.next());
        
        checkButtonStatus();
    }

    /**
     * This method initializes btnRemoveAll
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getBtnRemoveAll()
    {
        if (btnRemoveAll == null)
        {
            btnRemoveAll = new javax.swing.JButton();
            btnRemoveAll.setText("<<");
            btnRemoveAll.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
            btnRemoveAll.setMaximumSize(new java.awt.Dimension(25, 27));
            btnRemoveAll.setMinimumSize(new java.awt.Dimension(25, 27));
            btnRemoveAll.setPreferredSize(new java.awt.Dimension(25, 27));
            btnRemoveAll.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    btnRemoveAll_actionPerformed(e);
                }
            });
        }
        return btnRemoveAll;
    }

    /**
     * The row count is read once because it shrinks as rows go. Always removing row 0 that many
     * times empties the model, and both the connector's and the saved selections are then cleared.
     */
    protected void btnRemoveAll_actionPerformed(java.awt.event.ActionEvent e)
    {
        int rows = tblSelectedTables.getRowCount();
        for (int i = 0; i < rows; i++)
            selectedModel.removeRow(0);
        connector.getSelectedTables().removeAllElements();
        subModel.getSavedSelectedTables().removeAllElements();
        checkButtonStatus();
    }
    
    /**
     * Puts the parsing options back to their starting values whenever a new metadata file is set,
     * so settings tuned for the old file do not carry over.
     */
    void resetAdvancedProperties()
    {
        subModel.setCommentRows("0");
        subModel.setDelimitNumericFields(Boolean_ENUM.TRUE);
        subModel.setHeaderRecord(Boolean_ENUM.FALSE);
        subModel.setHeaderSeparator(null);
        subModel.setLeadingSpaces(Boolean_ENUM.TRUE);
        subModel.setTrailingSpaces(Boolean_ENUM.TRUE);
        subModel.setStripXMLLeadingSpaces(Boolean_ENUM.TRUE);
        subModel.setStripXMLTrailingSpaces(Boolean_ENUM.TRUE);
    }
}
