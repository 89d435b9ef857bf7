/*
 * Swing panel for editing a file-based (ASCII) data connector: the user enters a connector name
 * and a file name, either by typing or with a file chooser, and in target mode also picks a target
 * table action; the panel can also save the connection as a template. The constructor builds the
 * widgets with jbInit, runs the mode-specific init method, loads the fields from the sub model
 * with refreshPanel and then clears the undo history. After that, caret, focus and undoable-edit
 * listeners write changes back into the shared sub model. Each such change calls
 * checkButtonStatus, which sets the navigation buttons, the Edit menu, the help topic and the
 * working-server status from the model's state.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.SaveDialog;
import com.elnetec.dfdm.uisupport.metadataeditor.MetaDataEditorPanelGroup;
import com.elnetec.dfdm.uisupport.metadataeditor.MetadataInformation;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * <p>Title: ASCII1Panel
 * </p>
 * <p>Description: ASCII general data connector panel
 * </p>
 */
public class ASCII1Panel extends JPanel
{
    private static final long serialVersionUID = 2816699028087168356L;
    /**
     * The connector this panel edits, assigned once in the constructor; the mode, navigation
     * control, menu bar, tooltips and cut/copy/paste handling are all reached through it.
     */
    ASCIIConnector connector = null;
    /**
     * Shared model behind the form: it holds the connection name, dataset name, target action,
     * metadata file name and the undo manager. The text fields mirror it, and the listeners write
     * edits back into it.
     */
    IDataConnectorSubModel subModel = null;
    JPanel pnlConnectorSpecification = new JPanel();
    JPanel pnlLower = new JPanel();
    
    JLabel lblConnectorType = new JLabel();
    JLabel lblDatasetName = new JLabel();
    JButton btnBrowse = new JButton();
    /**
     * The tooltip is asked of the connector each time it is shown, so it can depend on the field's
     * current content; this only works once the constructor has assigned connector.
     */
    JTextField txtDatasetName = new JTextField()
    {
        private static final long serialVersionUID = 1L;

		@Override
		public String getToolTipText(MouseEvent me)
        {
			return connector.textComponent_getToolTipText(this);
        }
    };
    JLabel lblConnector = new JLabel();
    /**
     * Same tooltip delegation as the dataset field, so both text fields share one tooltip policy
     * in the connector.
     */
    JTextField txtConnector = new JTextField()
    {
        private static final long serialVersionUID = 1L;

		@Override
		public String getToolTipText(MouseEvent me)
        {
			return connector.textComponent_getToolTipText(this);
        }
    };
    /**
     * Created lazily by getPnlTargetAction while jbInit runs; the mode init methods and
     * refreshPanel dereference it, so jbInit must run before either.
     */
    private JPanel pnlTargetAction = null;
    private JLabel lblTargetAction = null;
    /**
     * Holds items only after buildTargetAction runs, which happens in target mode alone; in every
     * other mode it stays empty inside a hidden panel.
     */
    private JComboBox<TargetTableAction> cbxTargetAction = null;
    private JButton btnSaveAsTemplate = null;

    @SuppressWarnings("unused")
	private ASCII1Panel()
    {
    }

    /**
     * Constructor for the panel
     * @param ct ConnectorType, expected to be an ASCIIConnector
     */
    public ASCII1Panel(ConnectorType ct)
    {
        // Any other ConnectorType subclass makes this cast throw ClassCastException, so the panel
        // can only be built for an ASCIIConnector.
        connector = (ASCIIConnector)ct;
        subModel = connector.getSubModel();

        connector.closeSessions();

        // build the interface
        try
        {
            // jbInit creates and lays out every widget, including the lazily built target-action
            // panel; an exception from it is only printed and construction carries on.
            jbInit();
        }
        catch (Exception ex)
        {
            // we hope we never get here
            ex.printStackTrace();
        }

        // set the input verifiers
        txtConnector.setInputVerifier(new CWNameVerifier());

        // update the labels from the connector
        lblConnectorType.setForeground(connector.getTitleForeground());
        // The title label shows the connector's type name in the connector's own title colour,
        // centred above the form.
        lblConnectorType.setText(connector.getTypeName());
        txtConnector.setDragEnabled(true);
        txtDatasetName.setDragEnabled(true);

        // update the interface based upon the specific functionality to be used
        switch (connector.getMode())
        {
        // Every branch ends up in initSourceMode, which attaches the undo listeners and hides the
        // target-action panel; only target mode then fills and shows that panel. A mode not listed
        // skips all of this, so no undo listener is attached and the panel keeps its default
        // visibility.
        case DataConnector.SOURCE_MODE:
            initSourceMode();
            break;
        case DataConnector.TARGET_MODE:
            initTargetMode();
            break;
        case DataConnector.LOOKUP_MODE:
            initLookupMode();
            break;
        case DataConnector.METADATA_XML_MODE:
            initMetadataMode();
            break;
        case DataConnector.METADATA_PARSER_MODE:
        case DataConnector.METADATA_COBOL_MODE:
            initMetadataMode();
            break;
        case DataConnector.CONNECTOR_EDITOR_MODE:
            initConnectorEditorMode();
            break;
        case DataConnector.DGF_SOURCE_MODE:
            initDGFSourceMode();
            break;
        case DataConnector.DGF_SOURCE_EDITOR_MODE:
            initDGFSourceEditorMode();
            break;
        case DataConnector.DPMANAGER_LOOKUP_MODE:
        case DataConnector.DPMANAGER_UNIQUE_MODE:
        case DataConnector.DPMANAGER_RECENCRYPT_KEY_MODE:
            initLookupMode();
            break;
        default:
                        // no default
            break;
        }

        // refresh the data on the form
        refreshPanel();

        // discard any panel initialization edits, the refresh's included, from the undo manager
        subModel.getUndoManager().discardAllEdits();
        // Runs after the undo history has been discarded, so the Undo and Redo menu items start
        // disabled for a freshly opened panel.
        checkMenuStatus();
    }

    /**
     * Posts the instruction text to the panel status listeners and connects both text documents to
     * the undo handler; all the other mode init methods reuse it.
     */
    void initSourceMode()
    {
        // build the dialog text
        connector.getListeners().firePanelStatusListener(new PanelStatusEvent("Enter the filename below and press <Next> to continue. " +
                                                                    "Use the <Browse> button to navigate to the desired file. " +
                                                                    "The NAME dropdown can be used to select a previously " +
                                                                    "defined connector. The TYPE dropdown can be used to select " +
                                                                    "the connection type for a new connector. ", true, true));

        // keep track of document changes
        txtConnector.getDocument().addUndoableEditListener(new UndoableEditListener()
        {
            public void undoableEditHappened(UndoableEditEvent e)
            {
                txt_UndoableEditHappened(e);
            }
        });

        // Both fields report to the same handler, so edits to either one go into the single undo
        // history kept by the sub model.
        txtDatasetName.getDocument().addUndoableEditListener(new UndoableEditListener()
        {
            public void undoableEditHappened(UndoableEditEvent e)
            {
                txt_UndoableEditHappened(e);
            }
        });
        
        // Hidden here so the combo box is left out of every mode; initTargetMode shows it again
        // after this call.
        pnlTargetAction.setVisible(false);
    }

    /**
     * The combo box is filled before the panel becomes visible, because refreshPanel, which runs
     * after the mode switch, only loads the stored action when the panel is visible.
     */
    void initTargetMode()
    {
        initSourceMode();
        buildTargetAction();
        pnlTargetAction.setVisible(true);
    }
    
    /**
     * Both metadata mode groups routed here by the constructor get the plain source-mode form.
     */
    void initMetadataMode()
    {
        // uses the same interface as source mode
        
        initSourceMode();
    }

    void initLookupMode()
    {
        // uses the same interface as source mode
        initSourceMode();
    }

    /**
     * DGF source mode also gets the plain source-mode form, with no target action.
     */
    void initDGFSourceMode()
    {
        initSourceMode();
    }

    void initConnectorEditorMode()
    {
        // uses the same interface as source mode
        initSourceMode();
    }

    void initDGFSourceEditorMode()
    {
        // uses the same interface as source mode
        initSourceMode();
    }

    /**
     * enable or disable control based on the state of other controls or decide to update with data from the subModel
     */
    public void refreshPanel()
    {
        // set the connector name
        txtConnector.setText(subModel.getConnectionName());
        
        // set the dataset name
        txtDatasetName.setText(subModel.getDatasetName());

        // Checked because only target mode fills the combo box. Selecting the stored action fires
        // the combo's action listener, which writes the same value back while the box is enabled;
        // the box is then enabled only when there is a real choice, e.g. 1 action leaves it
        // disabled while 3 actions leave it enabled.
        if (pnlTargetAction.isVisible())
        {
            cbxTargetAction.setSelectedItem(subModel.getTargetAction());
            cbxTargetAction.setEnabled(cbxTargetAction.getItemCount() > 1);
        }
        
        // check button status
        checkButtonStatus();
    }

    /**
     * Disables the combo box while adding items, so cbxTargetAction_actionPerformed ignores the
     * events Swing fires as the first item gets selected; without this, adding items would
     * overwrite the model's stored action. The finally block re-enables the box even when
     * getTargetActions throws.
     */
    private void buildTargetAction()
    {
        TargetTableAction[] actions;
        try 
        {
        	cbxTargetAction.setEnabled(false);
        	actions = connector.getConnectorTypeHelper().getTargetActions(connector);
        	for(int x = 0; x < actions.length; x++)
        	{
        		cbxTargetAction.addItem(actions[x]);
        	}
        }
        finally
        {
        	cbxTargetAction.setEnabled(true);
        }
    }

    /**
     * Control actual building of the initial interface
     * @throws Exception
     */
    void jbInit() throws Exception
    {
        // The outer grid puts the type title in row 0 and the specification panel in row 1. Inside
        // it, pnlLower sits in row 0, the target-action panel in row 1 and the Save As Template
        // button in row 2, anchored east.
        this.setLayout(new GridBagLayout());
        this.setOpaque(false);

        pnlConnectorSpecification.setLayout(new GridBagLayout());       
        pnlConnectorSpecification.setMinimumSize(new Dimension(500, 250));

        pnlLower.setBorder(BorderFactory.createEtchedBorder());
        pnlLower.setLayout(new GridBagLayout());

        GridBagConstraints targetActionConstraints = new GridBagConstraints();
        GridBagConstraints lowerConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0);
        // pnlLower's own grid places the connector label in row 0, its field in row 1, the file
        // label in row 2, and the file field with the Browse button in row 3.
        GridBagConstraints datasetLabelConstraints = new GridBagConstraints(0, 2, 1, 1, 0.5, 1.0
                ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0);
        GridBagConstraints connectorLabelConstraints = new GridBagConstraints(0, 0, 1, 1, 0.5, 1.0
                ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0);
        GridBagConstraints saveTemplateConstraints = new GridBagConstraints();
        GridBagConstraints specificationConstraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0);

        // initialize constraints
        saveTemplateConstraints.gridx = 0;
        saveTemplateConstraints.gridy = 2;
        saveTemplateConstraints.insets = new Insets(0, 5, 5, 0);
        // These assignments replace the insets given to the constructors above, adding a 3-pixel
        // top gap to both labels.
        connectorLabelConstraints.insets = new Insets(3, 25, 0, 0);
        datasetLabelConstraints.insets = new Insets(3, 25, 0, 0);
        lowerConstraints.insets = new Insets(0, 0, 5, 0);
        // Lowers the lower panel's vertical weight from the 1.0 passed to its constructor to 0.5.
        lowerConstraints.weighty = 0.5;
        targetActionConstraints.gridx = 0;
        targetActionConstraints.gridy = 1;
        targetActionConstraints.insets = new Insets(0, 0, 5, 0);
        targetActionConstraints.fill = GridBagConstraints.HORIZONTAL;
        saveTemplateConstraints.anchor = GridBagConstraints.EAST;
        
        // Style value 1 is Font.BOLD, so the connector type title is drawn bold at 16 points.
        lblConnectorType.setFont(new Font("Dialog", 1, 16));
        lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
        lblDatasetName.setText("File Name:");
        // Minimum, preferred and maximum sizes are all set to 80x23 so the layout never stretches
        // or shrinks the Browse button.
        btnBrowse.setMaximumSize(new Dimension(80, 23));
        btnBrowse.setMinimumSize(new Dimension(80, 23));
        btnBrowse.setPreferredSize(new Dimension(80, 23));
        btnBrowse.setToolTipText("Invoke a dialog to navigate to a desired file");
        btnBrowse.setText("Browse");
        btnBrowse.setMnemonic('w');
        btnBrowse.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnBrowse_actionPerformed(e);
            }
        });

        txtDatasetName.setMinimumSize(new Dimension(4, 20));
        txtDatasetName.setPreferredSize(new Dimension(300, 20));
        txtDatasetName.setToolTipText("Name of file to be used in this conversion");
        // A caret event arrives on each edit and on each caret move, so the sub model and the
        // navigation buttons keep pace with typing rather than waiting for focus loss.
        txtDatasetName.addCaretListener(new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                txtDatasetName_caretUpdate(e);
            }
        });
        // Focus gain refreshes the cut/copy state from this field's current selection, since the
        // caret listener only fires when the caret changes.
        txtDatasetName.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent e)
            {
                txtDatasetName_FocusGained(e);
            }
        });

        lblConnector.setPreferredSize(new Dimension(75, 15));
        lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
        lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
        lblConnector.setText("Connector Name:");
        txtConnector.setMinimumSize(new Dimension(200, 20));
        txtConnector.setPreferredSize(new Dimension(200, 20));
        txtConnector.setToolTipText("Name of connector being edited");
        txtConnector.addCaretListener(new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                txtConnector_caretUpdate(e);
            }
        });
        txtConnector.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent e)
            {
                txtConnector_FocusGained(e);
            }
        });

        add(lblConnectorType, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH
                , GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));

        pnlLower.add(txtDatasetName, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.5
                    ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 5), 0, 0));
        pnlLower.add(btnBrowse, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        pnlLower.add(txtConnector, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5
                    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
        pnlLower.add(lblDatasetName, datasetLabelConstraints);
        pnlLower.add(lblConnector, connectorLabelConstraints);

        pnlConnectorSpecification.add(pnlLower, lowerConstraints);
        // This is the first call to getPnlTargetAction, so the target-action panel, its label and
        // its combo box are created here.
        pnlConnectorSpecification.add(getPnlTargetAction(), targetActionConstraints);
        pnlConnectorSpecification.add(getBtnSaveAsTemplate(), saveTemplateConstraints);
        pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));
        
        add(pnlConnectorSpecification, specificationConstraints);
    }

    /**
     * method to determine if an event on the form can modify a users ability to navigate away from the form
     */
    public void checkButtonStatus()
    {
        // Called after every caret change, every browse, and every refresh. It decides navigation
        // from gotRequiredFields and the connector mode, then picks a help topic and publishes the
        // working server. Buttons are addressed by number, and the meaning of each number lies in
        // NavigationControl.
        NavigationControl navControl = connector.getNavigationControl();

        if (gotRequiredFields())
        {
            // With a file name entered, both DP manager modes get the fixed pattern in the else
            // branch; every other mode follows the panel-sequence rule below.
            if (connector.getMode() != DataConnector.DPMANAGER_UNIQUE_MODE &&
                connector.getMode() != DataConnector.DPMANAGER_RECENCRYPT_KEY_MODE)
            {
                if (connector.getMode() != DataConnector.METADATA_XML_MODE)
                {
                    // A sequence of exactly one panel counts as the last step: for example, length
                    // 1 enables buttons 3 and 4 and disables 1, while length 3 enables 1 and
                    // disables 3 and 4.
                    boolean moreAndFinish = (connector.getPanelSequence().length == 1 ? true : false);
                    navControl.setBtnEnabled(1, !moreAndFinish);
                    navControl.setBtnEnabled(3, moreAndFinish);
                    navControl.setBtnEnabled(4, moreAndFinish);
                }
                else
                {
                    // XML metadata mode always enables button 1 and keeps 3 and 4 off, whatever
                    // the sequence length.
                    navControl.setBtnEnabled(1, true);
                    navControl.setBtnEnabled(3, false);
                    navControl.setBtnEnabled(4, false);
                }
            }
            else
            {
                // Only these two modes also touch button 2: they turn it off along with 1 and 3,
                // leaving 4 as the only enabled button.
                navControl.setBtnEnabled(2, false);
                navControl.setBtnEnabled(1, false);
                navControl.setBtnEnabled(3, false);
                navControl.setBtnEnabled(4, true);
            
            }
        }
        else
        {
            // Without a file name, buttons 1, 3 and 4 are disabled; button 2 keeps whatever state
            // it had.
            navControl.setBtnEnabled(1, false);
            navControl.setBtnEnabled(3, false);
            navControl.setBtnEnabled(4, false);
        }

        // enable/disable Edit menu items
        checkMenuStatus();

        // The metadata source is only known when the panel group is a metadata editor with
        // metadata information; otherwise source stays null and the source-based help checks below
        // are all skipped.
        String source = null;
        if (navControl.getPanelGroup() instanceof MetaDataEditorPanelGroup)
        {
            MetaDataEditorPanelGroup group = (MetaDataEditorPanelGroup)navControl.getPanelGroup();
            MetadataInformation metadataInformation = group.getMetadataInformation();
            if (metadataInformation != null)
            {
                source = metadataInformation.getSelectedMetaSrc();
            }
        }

        if (navControl.getPanelGroup() instanceof JDialog)
        {
            JDialog panel = (JDialog)navControl.getPanelGroup();
            // Inside the connector editor the help topic follows the connector's data type; a type
            // not tested here leaves the help name as it was.
            if (panel instanceof ConnectorEditor)
            {
                if (DataType_ENUM.DELIMITED.equals(connector.getType()))
                {
                    navControl.setHelpFileName("DelimitedPanel");
                }
                if (DataType_ENUM.COMPLEX_DELIMITED.equals(connector.getType()))
                {
                    navControl.setHelpFileName("VaryingDelimitersPanel");
                }
                else if (DataType_ENUM.FLATFILE.equals(connector.getType()))
                {
                    navControl.setHelpFileName("FileConnectionPanel");
                }
                else if (DataType_ENUM.EBCDIC.equals(connector.getType()))
                {
                    navControl.setHelpFileName("EBCDICPanel");
                }
                else if (DataType_ENUM.XML.equals(connector.getType()))
                {
                    navControl.setHelpFileName("XMLConnectionPanel");
                }
            }
            else
            {
                // Dialogs other than the connector editor take a help topic derived from this
                // panel's class.
                navControl.setHelpFileName(this.getClass());
            }
        }
        else
        {
            // Outside any dialog, the connector supplies its own help file name.
            navControl.setHelpFileName(connector.getHelpFileName());
        }

        boolean recordLayoutEditor = false;
        // The record layout editor is recognised only by its CWDialog base title; it switches the
        // help topics chosen for the copybook and parser sources below.
        if (navControl.getTitleChangeListener() instanceof CWDialog)
        {
            String currentTitle = ((CWDialog)navControl.getTitleChangeListener()).getBaseTitle();
            if (currentTitle != null && currentTitle.equals("Record Layout Editor"))
            {
                recordLayoutEditor = true;
            }
        }

        // These source checks run after the topic chosen above and replace it when they match; the
        // last call wins. For example, source "Parse Flat File" inside the record layout editor
        // ends with "FlatFileSelectionPanel", and outside it with "ParseFlatFile".
        if (source != null && source.equals("COBOL - Flat File Copybook"))
        {
            if (recordLayoutEditor)
            {
                navControl.setHelpFileName("COBOLSelectionPanel");
            }
            else
            {
                navControl.setHelpFileName("COBOLFlatFile");
            }
        }

        if (source != null && source.equals("Parse Delimited File"))
        {
            if (recordLayoutEditor)
            {
                navControl.setHelpFileName("ParserSelectionPanel");
            }
            else
            {
                navControl.setHelpFileName("ParseDelimFile");
            }
        }

        if (source != null && source.equals("Parse Flat File"))
        {
            if (recordLayoutEditor)
            {
                navControl.setHelpFileName("FlatFileSelectionPanel");
            }
            else
            {
                navControl.setHelpFileName("ParseFlatFile");
            }
        }
        // Plain flat and delimited sources map to the parser help topics whether or not the record
        // layout editor is open.
        if (source != null && (source.equals("Flat File") ||
                               source.equals("Flat File (EBCDIC Defaults")))
        {
            navControl.setHelpFileName("ParseFlatFile");
        }
        if (source != null && source.equals("Delimited File"))
        {
            navControl.setHelpFileName("ParseDelimFile");
        }

        // let the user know the working server and status
        String exName = connector.getExecutionServer().getName();
        // The execution server's name is the only argument to the message text for code "100021",
        // which becomes the connector status; the same name is shown as the working server.
        Object[] args = {exName};
        navControl.setWorkingServer(exName);
        subModel.setDataConnectorStatus(CWDataConnectorException.getFormattedMessage("100021", args));
    }

    /**
     * returns if the required dataset name is set
     */
    boolean gotRequiredFields()
    {
        // Reads the sub model rather than the text field, so the caret or browse handlers must
        // have stored the name first. A null or empty dataset name blocks navigation, and the
        // connector name is never required here.
        if (subModel.getDatasetName() != null && subModel.getDatasetName().length() > 0)
        {
            // everything is ok for this form
            return true;
        }

        // navigation on to the next form is not allowed
        return false;
    }

    /**
     * checks the current text controls to see what functionality should be enabled / disables on the menus
     */
    void checkMenuStatus()
    {
        // get the menu bar
        ICommonMenuActions menuBar = connector.getMenuBar();
        // Without a menu bar there is nothing to update, e.g. when the panel is hosted where no
        // Edit menu exists.
        if (menuBar == null)
        {
            return;
        }

        // set the text app specific actions for all editing menu items
        menuBar.getCopyAction().setActionListener(connector.getTextCopyAction());
        // The Edit actions are rebound to the connector's text handlers on every call, so
        // whichever panel last ran this owns the shared menu items.
        menuBar.getCutAction().setActionListener(connector.getTextCutAction());
        menuBar.getPasteAction().setActionListener(connector.getTextPasteAction());
        menuBar.getClearDeleteAction().setActionListener(connector.getTextClearAction());
        // Undo and Redo enablement is read from the sub model's undo manager at call time; the
        // listeners pass the command on to the connector, which works on that same history.
        menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
        menuBar.getUndoAction().setActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                connector.mnuitmUndo_actionPerformed(e);
            }
        });
        menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
        menuBar.getRedoAction().setActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                connector.mnuitmRedo_actionPerformed(e);
            }
        });
        // Find, Find Next and Replace get a null listener while this panel is active.
        menuBar.getFindAction().setActionListener(null);
        menuBar.getFindNextAction().setActionListener(null);
        menuBar.getReplaceAction().setActionListener(null);
    }

    /**
     * invokes the browse dialog and stores the selected file as the dataset name
     * @param e ActionEvent
     */
    void btnBrowse_actionPerformed(ActionEvent e)
    {
        // set file chooser properties
        CWFileChooser fc = subModel.getDataModelHelper().getUIHelper().getOrCreateFileChooser();
        // The file chooser is shared through the UI helper, so its mode and filters are reset
        // before use. A filter index is picked from the connector's data type; the numbers are
        // indexes defined by CWFileChooser, and types not listed get the default one.
        fc.setCustomMode(0);
        fc.resetChoosableFileFilters();
        if (DataType_ENUM.XML.equals(connector.getType()))
        {
            fc.setFileFilter(1);
        }
        else if (DataType_ENUM.XML_DTD.equals(connector.getType()))
        {
            fc.setFileFilter(5);
        }
        else if (DataType_ENUM.XML_SCHEMA.equals(connector.getType()))
        {
            fc.setFileFilter(8);
        }
        else if (DataType_ENUM.DELIMITED.equals(connector.getType()) ||
                DataType_ENUM.COMPLEX_DELIMITED.equals(connector.getType()))
        {
            fc.setFileFilter(23);
        }
        else if (DataType_ENUM.FLATFILE.equals(connector.getType()) ||
                DataType_ENUM.EBCDIC.equals(connector.getType()))
        {
            fc.setFileFilter(24);
        }
        else
        {
            // default
            fc.setFileFilter(3);
        }
        fc.setDialogTitle("Open File ");
        fc.setMultiSelectionEnabled(false);

        // open the file chooser dialog
        int fcReturn = fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(), "Open");
        // A return value of 0 is treated as a chosen file; any other value leaves the field and
        // the model unchanged.
        if (fcReturn == 0)
        {
            // user has selected a dataset
            txtDatasetName.setText(fc.getSelectedFile().getAbsolutePath());
            // The model is updated directly as well as through the caret handler. The metadata
            // file name is cleared because it belonged to the file chosen before.
            subModel.setDatasetName(txtDatasetName.getText());
            subModel.setMetadataFile("");   // reset the name of the metadata file
        }

        // set the mode back to default and clean up
        fc.setSelectedFile(null);
        // Restores shared chooser state for the next user: no selected file, default filters and
        // multi-selection turned back on.
        fc.resetChoosableFileFilters();
        fc.setMultiSelectionEnabled(true);

        // check to see if we can continue
        checkButtonStatus();
    }

    /**
     * Keeps the connection name in the model in step with the connector field on each caret event.
     */
    void txtConnector_caretUpdate(CaretEvent e)
    {
        // Lets the connector set the cut/copy/paste state from this caret event.
        connector.checkCutCopyPaste(e);

        String str = ((JTextField)e.getSource()).getText();
        // Writes only on a real change, so caret events caused by refreshPanel's own setText,
        // where the text already equals the model, store nothing.
        if (!str.equals(subModel.getConnectionName()))
        {
            subModel.setConnectionName(str);
        }
        checkButtonStatus();
    }

    /**
     * check to make sure we can continue based on a populated dataset name text field
     * @param e CaretEvent
     */
    void txtDatasetName_caretUpdate(CaretEvent e)
    {
        // Same cut/copy/paste update as for the connector field.
        connector.checkCutCopyPaste(e);

        String str = ((JTextField)e.getSource()).getText();
        if (!str.equals(subModel.getDatasetName()))
        {
            // someone changed the dataset name text field manually
            subModel.setDatasetName(str);
            // A manual change ends the connector's initial-update state and clears the metadata
            // file name, since any metadata taken from the previous file no longer applies.
            connector.setInitialUpdate(false);
            subModel.setMetadataFile("");
        }
        checkButtonStatus();
    }

    /**
     * method to set the CUT/COPY buttons properly
     * @param e FocusEvent
     */
    void txtConnector_FocusGained(FocusEvent e)
    {
        // Passes the current selection range so Cut and Copy are enabled only when text is
        // selected in this field.
        connector.checkCutCopyPaste(txtConnector.getSelectionStart(), txtConnector.getSelectionEnd());
    }

    /**
     * method to set the CUT/COPY buttons properly
     * @param e FocusEvent
     */
    void txtDatasetName_FocusGained(FocusEvent e)
    {
        // Same selection-based cut/copy check, for the dataset field.
        connector.checkCutCopyPaste(txtDatasetName.getSelectionStart(), txtDatasetName.getSelectionEnd());
    }

    /**
     * this method is called whenever a text component gets modified
     * @param e UndoableEditEvent
     */
    void txt_UndoableEditHappened(UndoableEditEvent e)
    {
        // add this edit to the undo manager
        subModel.getUndoManager().addEdit(e.getEdit());

        // check the enabled status of the undo / redo menu items
        ICommonMenuActions menuBar = connector.getMenuBar();
        // Edits are recorded even without a menu bar; only the Undo and Redo enablement update is
        // skipped.
        if (menuBar != null)
        {
            menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
            menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
        }
    }   
    
    /**
     * Builds the target-action panel on first call and returns the same instance afterwards: the
     * label sits above the combo box, both aligned west with a 25-pixel left inset.
     */
    private JPanel getPnlTargetAction()
    {
    	// create panel
    	if (pnlTargetAction == null)
    	{
    		pnlTargetAction = new JPanel();
    		
            GridBagConstraints labelConstraints = new GridBagConstraints();
            GridBagConstraints comboConstraints = new GridBagConstraints();

            labelConstraints.gridx = 0;
            labelConstraints.gridy = 0;
            labelConstraints.insets = new Insets(5,25,0,0);
            labelConstraints.anchor = GridBagConstraints.WEST;
            comboConstraints.gridx = 0;
            comboConstraints.gridy = 1;
            comboConstraints.insets = new Insets(0,25,5,5);
            comboConstraints.weightx = 1.0;
            comboConstraints.anchor = GridBagConstraints.WEST;
    		
    		pnlTargetAction.setLayout(new GridBagLayout());
    		pnlTargetAction.add(getLblTargetAction(), labelConstraints);
    		pnlTargetAction.add(getCbxTargetAction(), comboConstraints);
    		pnlTargetAction.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    	}
    	
    	return pnlTargetAction;
    }
    
    /**
     * Creates the target-action label on first call only.
     */
    private JLabel getLblTargetAction()
    {
    	// create label
    	if (lblTargetAction == null)
    	{
            lblTargetAction = new JLabel();
            lblTargetAction.setText("Target Action (Exist / Not Exist)");
    	}

    	return lblTargetAction;
    }    
    
    /**
     * Creates the combo box on first call and wires its selection events to
     * cbxTargetAction_actionPerformed, which ignores them while the box is disabled.
     */
    private JComboBox<TargetTableAction> getCbxTargetAction()
    {
    	// create combo box
    	if (cbxTargetAction == null)
    	{
    		cbxTargetAction = new JComboBox<TargetTableAction>();
            cbxTargetAction.setPreferredSize(new Dimension(175, 20));
            cbxTargetAction.setMinimumSize(new Dimension(150, 20));
            cbxTargetAction.setToolTipText("Target Action to be used in this conversion");
            cbxTargetAction.addActionListener(new ActionListener() 
            {
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					cbxTargetAction_actionPerformed(e);
				}
            });
    	}

    	return cbxTargetAction;
    }

    /**
     * stores the selected target action in the sub model, ignoring events while the combo box is disabled
     * @param e ActionEvent
     */
    private void cbxTargetAction_actionPerformed(ActionEvent e)
    {
        // A disabled box means either that buildTargetAction is adding items or that refreshPanel
        // found only one choice; selection events from either case must not reach the model.
        if (!cbxTargetAction.isEnabled())
        {
            return;
        }

    	TargetTableAction action = (TargetTableAction)cbxTargetAction.getSelectedItem();
    	subModel.setTargetAction(action);
    }
    
    /**
     * Creates the Save As Template button on first call; jbInit places it in the specification
     * panel in every mode.
     */
    JButton getBtnSaveAsTemplate()
    {
        if (btnSaveAsTemplate == null)
        {
            btnSaveAsTemplate = new JButton();
            btnSaveAsTemplate.setText("Save As Template");
            btnSaveAsTemplate.setMnemonic('S');
            btnSaveAsTemplate.setPreferredSize(new Dimension(115, 23));
            btnSaveAsTemplate.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    btnSaveAs_actionPerformed(e);
                }
            });
        }
        return btnSaveAsTemplate;
    }

    /**
     * method to wrap a saveDialog.show
     * @param e
     */
    void btnSaveAs_actionPerformed(ActionEvent e)
    {
        // A connection name is built before the save dialog opens so the dialog always receives a
        // named connection, even when the user typed none.
        connector.buildConnectionName();

        try
        {
            // get parent container
            Container c = NavigationControl.getCurrentInstance().getWindowInstance();
            // The save dialog needs a JDialog or JFrame owner; when the current window is neither,
            // nothing is shown.
            if (c instanceof JDialog)
            {
                SaveDialog dialog = new SaveDialog(subModel.getMasterModel(),
                    (JDialog)c, 5, subModel.getConnection());
                dialog.show();
            }
            else if (c instanceof JFrame)
            {
                SaveDialog dialog = new SaveDialog(subModel.getMasterModel(),
                    (JFrame)c, 5, subModel.getConnection());
                dialog.show();
            }
        }
        catch (CWDataConnectorException ce)
        {
            // A connector exception is shown to the user, and the code still goes on to the name
            // reset and refresh below.
            ExceptionDialog.showCWException(ce);
        }

        // A name generated only for saving is dropped again, so the connector field goes back to
        // empty instead of showing a name the user never entered.
        if (connector.isGeneratedName())
        {
            connector.setGeneratedName(false);
            subModel.setConnectionName("");
        }

        // Reloads the fields from the model so the cleared name and any other model changes appear
        // on the form and in the button state.
        refreshPanel();
    }  
    
    /**
     * method to control the name label and field
     * @param visible indicates if the name label and field should be hidden or not
     */
    void setConnectorNameVisible(boolean visible)
    {
        // The label and the field are always shown or hidden together, so the grid row never shows
        // a label without its field.
        lblConnector.setVisible(visible);
        txtConnector.setVisible(visible);
    }

}
