/*
 * A wizard panel where the user picks where relationships come from: a Referential Integrity check
 * box, and an Application Relationship check box with a repository combo box and a table of that
 * repository's Application Relationship objects. The constructor casts the connector's type and
 * model, builds the components through lazy getters, copies the model's flags into the check
 * boxes, then recomputes the navigation buttons. Choosing a repository reloads the table from
 * ManagerAPI through loadData, and selecting a row writes its object name to the model as the AR
 * spec name. Each check box listener writes its flag and the chase flag to the model, then calls
 * checkNavigationButtonStatus, which reads the check boxes and the table selection. selectedRepo
 * remembers the last repository item so it can be restored when the AR box is checked again.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.BaseRelatedConnModel;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWHeaderRenderer;
import com.elnetec.dfdm.uisupport.CWLabelRenderer;
import com.elnetec.dfdm.uisupport.CWRepositoryComboBox;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * 
 *         This is the panel where the user chooses the source of the
 *         relationships: referential integrity and/or an Application
 *         Relationship from a repository.
 */

public class Related3_BaselineSelectorPanel extends JPanel implements IConnectorPanel
{
    private static final long serialVersionUID = 2576834056814413253L;
    protected BaseRelationalConnector connector = null;
    protected JDBCConnType connectorType = null;
    protected BaseRelatedConnModel model = null;

    /**
     * Placeholder combo item meaning no repository chosen; loadData stops early while it is
     * selected, and the model receives it as the repository name.
     */
    private static final String BLANK = "";

    private static final String SRC_REPOSITORY = "Source Repository";

    /**
     * Header labels for the three table columns, in the same order as the row arrays built in
     * loadData.
     */
    private final Object[] colNames =
    {
            "Application Relationship Name",
            "Owner", "Description" };

    protected JLabel lblConnectorType = null;

    protected JCheckBox chkRI = null;
    protected JCheckBox chkAR = null;

    protected JPanel srcRepoPanel = null;

    protected JScrollPane scrPnlAR = null;
    protected CWRepositoryComboBox cbxRepository = null;
    protected CWTable tblAR = null;
    protected CWTableModel mdlAR = null;

    /**
     * The repository item most recently chosen in the combo box, restored by
     * setSelectedARRepository when Application Relationship is switched back on.
     */
    protected Object selectedRepo = null;

    /**
     * Related3_BaselineSelectorPanel constructor.
     */
    public Related3_BaselineSelectorPanel(BaseRelationalConnector ct)
    {
        super();
        connector = ct;
        // Both casts assume a JDBC connector type and a BaseRelatedConnModel; any other connector
        // fails here with ClassCastException.
        connectorType = (JDBCConnType) ct.getConnectorType();
        model = (BaseRelatedConnModel) ct.getConnectorModel();

        try
        {
            // An exception from init is only printed, so construction goes on with whatever
            // components were built.
            init();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // setDefaults must run after init because setSelectedARRepository reads the tblAR field
        // directly instead of going through getARTable.
        setDefaults();
        checkNavigationButtonStatus();
    }

    /**
     * Sets the default selections
     */
    private void setDefaults()
    {
        // setSelected does not fire the check box's ActionListener, so the model flags and the
        // chase flag are not rewritten while defaults are applied.
        getchkAR().setSelected(model.isUseAR());
        if (model.isUseAR())
        {
            setSelectedARRepository();
        }

        getchkRI().setSelected(model.isUseRI());
    }
    
    /**
     * Initialization of the panel
     */
    private void init()
    {
        // Panel properties
        this.setMinimumSize(new Dimension(500, 270));
        this.setOpaque(false);
        this.setLayout(new GridBagLayout());

        // Connector type label
        this.add(getLblConnectorType(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 0), 0, 0));
        // The grid rows run from 0 to 4, and only the table's scroll pane at row 4 has a vertical
        // weight of 1.0, so it takes all extra height.
        this.add(getchkRI(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        this.add(getchkAR(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        this.add(getSrcRepoPanel(), new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        this.add(getARTableScrPnl(), new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
    }

    private JScrollPane getARTableScrPnl()
    {
        if (scrPnlAR == null)
        {
            // The table sits in the viewport, so cbxRepository_actionPerformed can hide or show it
            // by removing it from or re-adding it to this viewport.
            scrPnlAR = new JScrollPane();
            scrPnlAR.getViewport().add(getARTable());
        }
        return scrPnlAR;
    }
    
    /**
     * @param me
     *            MouseEvent
     * @return the tooltip text
     */
    private String getTableRowToolTip(MouseEvent me)
    {
        // Returning null means the table shows no tooltip for any row.
        return null;
    }
    
    private CWTable getARTable()
    {
        if (tblAR == null)
        {
            // Anonymous subclass that routes tooltip requests to getTableRowToolTip.
            tblAR = new CWTable()
            {
                public String getToolTipText(MouseEvent me)
                {
                    return (getTableRowToolTip(me));
                }
            };
            // Single selection lets getSelectedRow identify the one Application Relationship the
            // user chose.
            tblAR.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // reactToSelection
            tblAR.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    tblAR_SelectionChanged();
                }
            });

            // set the columns to be for the model
            tblAR.setModel(getmdlAR());
            // Set up the header renderers
            initTableRendering(tblAR);

            // select the first row
            tblAR.getSelectionModel().setSelectionInterval(0, 0);

        }
        return tblAR;
    }
    
    private void tblAR_SelectionChanged()
    {
        // Events fired while the selection is still adjusting are skipped, so the model is updated
        // once per final selection.
        if (!tblAR.getSelectionModel().getValueIsAdjusting())
        {
            int row = tblAR.getSelectedRow();
            if (row > -1 && mdlAR.getRowCount() > row)
            {
                // The user object is the object name that loadData passes to addRow, not a value
                // of a displayed cell.
                String objName = (String) mdlAR.getUserObjectAt(row);
                model.setARSpecName(objName);
                checkNavigationButtonStatus();
            }
        }
    }
    
    private void initTableRendering(CWTable table)
    {
        // The table header gets a default renderer, then every column already in the model gets a
        // shared CWHeaderRenderer.
        table.getTableHeader().setDefaultRenderer(new CWLabelRenderer(null, true));
        TableCellRenderer headerRenderer = new CWHeaderRenderer();
        for (int column = 0; column < table.getColumnModel().getColumnCount(); ++column)
        {
            TableColumn aColumn = table.getColumnModel().getColumn(column);
            aColumn.setHeaderRenderer(headerRenderer);
        }
    }
    
    public CWTableModel getmdlAR()
    {
        if (mdlAR == null)
        {
            // Every cell is read-only; the table is only for picking a row.
            mdlAR = new CWTableModel()
            {
                public boolean isCellEditable(int row, int column)
                {
                    return false;
                }
            };
            mdlAR.setColumnIdentifiers(colNames);
            // loadData needs mdlAR to be assigned already, because it reads and clears the model's
            // rows.
            loadData();
            mdlAR.sortByColumn(0);
        }
        return mdlAR;
    }
    
    /**
     * Get the list of Application Relationship repository objects.
     * 
     * @return the object list.
     * @throws CWException
     */
    protected ObjectList getRepositoryObjects() throws CWException
    {
        ObjectList repObjects = null;
        // The list holds one type, so listRepObjectsOfType is called with the "*" pattern; with
        // several types listRepObjectsMultipleTypes would be used.
        Vector objectTypes = new Vector();
        objectTypes.add("Application Relationship");
        
        // retrieve objects for specified object types
        if (objectTypes.size() == 1)
        {
            // for a single object type listRepObjectsOfType takes less time
            repObjects = ManagerAPI.listRepObjectsOfType((String) objectTypes.firstElement(), "*");
        }
        else
        {
            // for multiple object types listRepObjectsMultipleTypes
            repObjects = ManagerAPI.listRepObjectsMultipleTypes(objectTypes, "*", false);
        }
        return repObjects;
    }
    
    private void loadData()
    {
        // Put the repository objects in the table
        ObjectList repoList = null;
        // Rows are removed one at a time, always at index 0 since the rest shift up; with 3 rows,
        // row 0 is removed three times, then the data vector is cleared.
        if (mdlAR.getRowCount() != 0)
        {
            // clear out the list
            int numRows = mdlAR.getRowCount();
            for (int i = 0; i < numRows; i++)
            {
                mdlAR.removeRow(0);
            }
            mdlAR.getDataVector().clear();
        }
        
        // If there is no repo selected then get out
        if (getRepositoryComboBox().getSelectedItem() == BLANK)
        {
            // Returning here leaves the table empty, so checkNavigationButtonStatus finds no valid
            // AR row.
            return;
        }

        // Get the list of AR objects from the project
        try
        {
            // The combo box's working repository is set before the listing, so the objects are
            // fetched after the current selection is applied.
            getRepositoryComboBox().setWorkingRepository();
            repoList = getRepositoryObjects();
        } catch (CWException e)
        {
            // On a CWException the stack trace is printed and repoList stays null, so the check
            // below leaves the table empty.
            e.printStackTrace();
        }
        if (repoList == null)
        {
            return;
        }
        // Sort the rows by object name, then by type, then by owner
        TreeMap sortedList = new TreeMap();
        for (int i = 0; i < repoList.getResultCount(); i++)
        {
            StringBuffer strBuf = new StringBuffer();
            // The key joins name, type and owner with underscores, for example "Orders_Application
            // Relationship_DBA"; TreeMap orders these strings, and a repeated key keeps only its
            // last index.
            strBuf.append(repoList.getObjName().get(i)).append("_").append(repoList.getRepObjectTypes().get(i)).append("_")
                    .append(repoList.getOwner().get(i));
            // The value is the object's index in repoList, stored as a string and parsed back
            // below to read that object's columns.
            sortedList.put(strBuf.toString(), String.valueOf(i));
        }
        // Now use the sorted list to add the data to the rows
        Iterator itr = sortedList.keySet().iterator();
        while (itr.hasNext())
        {
            Object key = itr.next();
            String idx = (String) sortedList.get(key);
            int i = Integer.parseInt(idx);
            Object[] colData =
            { repoList.getObjName().get(i), repoList.getOwner().get(i), repoList.getDescription().get(i) };
            // add the object name as the user object
            mdlAR.addRow(colData, repoList.getObjName().get(i));
        }
    }
    
    /**
     * Create a panel with the repository selector in it..
     */
    private JPanel getSrcRepoPanel()
    {
        if (srcRepoPanel == null)
        {
            srcRepoPanel = new JPanel();
            srcRepoPanel.setBorder(new TitledBorder(SRC_REPOSITORY));
            srcRepoPanel.setLayout(new GridBagLayout());
            // The combo box fills the titled panel horizontally, with small margins on each side.
            srcRepoPanel.add(getRepositoryComboBox(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 2,
                    5, 2), 0, 0));
        }
        return srcRepoPanel;
    }
    
    private CWRepositoryComboBox getRepositoryComboBox()
    {
        if (cbxRepository == null)
        {
            cbxRepository = new CWRepositoryComboBox();
            cbxRepository.addItem(BLANK);
            // selectedRepo records the item selected right after BLANK is added and before BLANK
            // is forced below.
            selectedRepo = cbxRepository.getSelectedItem();
            cbxRepository.setSelectedItem(BLANK);
            // The listener is added after the initial selection, so cbxRepository_actionPerformed,
            // which uses scrPnlAR before it exists, does not run during construction.
            cbxRepository.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    cbxRepository_actionPerformed(e);
                }
            });
            // The combo box is enabled only when the model already uses Application Relationships.
            cbxRepository.setEnabled(model.isUseAR());
        }
        return cbxRepository;
    }

    /**
     * This event is called when a repository is selected
     * 
     * @param e
     */
    protected void cbxRepository_actionPerformed(ActionEvent e)
    {
        String repo = BLANK;

        Object selRepo = getRepositoryComboBox().getSelectedItem();
        // A repository is a JLabel item, whose text is the repository name; the only String item
        // added here is BLANK.
        if (selRepo instanceof JLabel)
        {
            repo = ((JLabel) selRepo).getText();
            selectedRepo = selRepo;
            // reload the data for that repository
            loadData();
            // reapply the table
            if (scrPnlAR.getViewport().getComponentCount() <= 0)
            {
                scrPnlAR.getViewport().add(getARTable());
            }
        }
        else if (selRepo instanceof String)
        {
            repo = (String) selRepo;
            // Choosing BLANK takes the table out of the viewport, so no rows are shown for an
            // unset repository.
            scrPnlAR.getViewport().remove(getARTable());
        }
        
        // set the repo on the model
        model.setAR_Repository(repo);
        getARTable().validate();
        getARTable().repaint();
    }
    
    /**
     * Get the Application Relationship check box
     */
    private JCheckBox getchkAR()
    {
        if (chkAR == null)
        {
            chkAR = new JCheckBox();
            chkAR.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    boolean bActive = chkAR.isSelected();
                    if (!bActive)
                    {
                        // Selecting BLANK fires the combo listener, which hides the table and
                        // stores "" as the model's repository.
                        getRepositoryComboBox().setSelectedItem(BLANK);
                    }
                    else
                    {
                        // Restores the remembered repository, which reloads the table, and
                        // reselects the saved AR spec row.
                        setSelectedARRepository();
                    }
                    getRepositoryComboBox().setEnabled(bActive);
                    
                    // Set in the model
                    model.setUseAR(chkAR.isSelected());
                    // Chase is set to true on every toggle of this box, whether checked or
                    // cleared.
                    model.setChase(true);

                    checkNavigationButtonStatus();
                }
            });
            chkAR.setText("Application Relationship");
        }
        return chkAR;
    }

    private void setSelectedARRepository()
    {
        // Restore the repository list to the correct selected item
        getRepositoryComboBox().setSelectedItem(selectedRepo);
        
        boolean bFound = false;
        // Select the correct row for the AR Spec
        if (model.getARSpecName() != null)
        {
            // Linear search over the rows' user objects; the first row whose name equals the saved
            // spec name is selected and scrolled into view.
            for (int i = 0; i < tblAR.getModel().getRowCount(); i++)
            {
                String str = (String) ((CWTableModel) tblAR.getModel()).getUserObjectAt(i);
                if (str.equals(model.getARSpecName()))
                {
                    tblAR.getSelectionModel().setSelectionInterval(i, i);
                    tblAR.scrollRectToVisible(tblAR.getCellRect(i, 1, true));
                    bFound = true;
                    break;
                }
            }
            // A saved spec name that is absent from the reloaded rows is reset to null, so the
            // model never points at an object the table lacks.
            if (!bFound)
            {
                // If the spec was not found then clear the selected spec
                model.setARSpecName(null);
            }
        }
    }

    /**
     * Returns the chkRI property value.
     * 
     */
    private JCheckBox getchkRI()
    {
        if (chkRI == null)
        {
            chkRI = new JCheckBox();
            chkRI.setText("Referential Integrity");
            chkRI.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Set in the model
                    model.setUseRI(chkRI.isSelected());
                    // Chase is set to true on every toggle, the same as for the Application
                    // Relationship box.
                    model.setChase(true);

                    checkNavigationButtonStatus();
                }
            });
        }
        return chkRI;
    }

    /**
     * Return the connector label.
     */
    public JLabel getLblConnectorType()
    {
        if (lblConnectorType == null)
        {
            lblConnectorType = new javax.swing.JLabel();
            // Style 1 is Font.BOLD, giving a bold 16-point heading.
            lblConnectorType.setFont(new java.awt.Font("Dialog", 1, 16));
            lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
            lblConnectorType.setText("Define Relationship Source");
        }
        return lblConnectorType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#checkNavigationButtonStatus()
     */
    public void checkNavigationButtonStatus()
    {
        NavigationControl navControl = connector.getNavigationControl();
        // Buttons 1 and 4 are enabled when RI is checked, or when AR is checked and a real row is
        // selected; with AR checked and 3 rows, row 0 passes, but with an empty table row 0 fails
        // 0 < 0.
        if (getchkRI().isSelected() || (getchkAR().isSelected() && getARTable().getSelectedRow() > -1
                && getARTable().getSelectedRow() < getmdlAR().getRowCount()))
        {
            navControl.setBtnEnabled(1, true);
            navControl.setBtnEnabled(4, true);
        }
        else
        {
            navControl.setBtnEnabled(1, false);
            navControl.setBtnEnabled(4, false);
        }

        // Button 2 is disabled only when this panel is both the start panel and the current panel.
        if (connector.getStartPanel() == connector.getCurrentPanel())
        {
            navControl.setBtnEnabled(2, false);
        }
        else
        {
            navControl.setBtnEnabled(2, true);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#getDescriptionText()
     */
    public String getDescriptionText()
    {
        // The description is looked up in the message resources by key, with no arguments to
        // format.
        return Message.getFormattedMessage("Dataconnector_View_Related3_BaselineSelectorPanel_DescriptionText", null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setIcon()
     */
    public void setIcon()
    {
        // Do nothing
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setTitle()
     */
    public void setTitle()
    {
        // Do nothing
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setHelpFileName()
     */
    public void setHelpFileName()
    {
        // Points context help at the relationship-source page of the connection wizard.
        HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Define_Relationships_Source");
    }
}
