/*
 * Builds the wizard panel where a user picks a JDBC driver class, enters or edits a connection
 * URL, and gives a user id and password for a generic JDBC connection. Widgets are created lazily
 * by their getters and placed with GridBagLayout, and getPnlLower nests a driver row and a URL
 * row, each a combo plus a small button. Combo listeners write every selection straight into the
 * shared GenericJDBCConnModel and then recheck the navigation buttons. refreshPanel goes the other
 * way, pushing the model's saved driver and URL back into the combos. Every cast here assumes the
 * inherited model is a GenericJDBCConnModel.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.GenericJDBCConnection;
import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;
import com.elnetec.dfdm.dataconnector.model.GenericJDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.datamodel.DriverName;
import com.elnetec.dfdm.dataconnector.model.datamodel.DriverNameSet;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.GIFConstants;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * A panel to show general JDBC connector information.
 *
 *
 */
public class GenericJDBC1Panel  extends AbstractJDBC1Panel
{
    /**
     * Constructor.
     * @param connector data connector
     */
    public GenericJDBC1Panel(BaseRelationalConnector connector)
    {
        // Superclass construction comes first, then init lays out this panel and the inherited
        // initialize runs. Any exception from either is only printed, so a failed layout still
        // yields a constructed, possibly partly built panel.
        super(connector);
        try {
            init();
            initialize();
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a GenericJDBCConnection only when the model has none, so a connection already held
     * by the model is kept.
     */
    protected void setModelConnection()
    {
        if (model.getConnection()==null)
        {
            model.setConnection(new GenericJDBCConnection());
        }
    }

    /**
     * Narrows the inherited model field. The cast throws ClassCastException if the model is of
     * another type, and most accessors below rely on it.
     */
    private GenericJDBCConnModel getGenericJDBCConnModel()
    {
        return (GenericJDBCConnModel)model;
    }

    protected void init()
        throws Exception
    {
        this.setMinimumSize(new Dimension(500, 270));
        this.setOpaque(false);
        this.setBounds(new Rectangle(10, 10, 468, 332));
        this.setLayout(new GridBagLayout());
        // Two GridBag rows: the connector-type label in row 0 and the specification panel in row
        // 1. Only row 1 has weights of 1.0, so it gets the spare space, but fill NONE keeps it at
        // its own size.
        this.add(
            getLblConnectorType(),
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.VERTICAL,
                new Insets(5, 0, 0, 0),
                0,
                0));
        this.add(
            getPnlConnectorSpecification(),
            new GridBagConstraints(
                0,
                1,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.NONE,
                new Insets(5, 0, 0, 0),
                0,
                0));
        // Called only for its effect; the returned value is not used here.
        getBtngrpShowTables();
    }

    /**
     * Runs after the superclass refresh and copies the model's saved URL and driver name into
     * their combos.
     */
    public void refreshPanel()
    {
        super.refreshPanel();

        // A null URL leaves the combo as it is. Otherwise a saved URL that is not among the
        // templates is appended once and then selected.
        if (getGenericJDBCConnModel().get_connStr()!=null)
        {
            if ( ! doesItemExits(getCbxConnectString(), getGenericJDBCConnModel().get_connStr()) )
            {
                this.getCbxConnectString().addItem(getGenericJDBCConnModel().get_connStr());
            }
            getCbxConnectString().setSelectedItem(getGenericJDBCConnModel().get_connStr());
        }

        if (getGenericJDBCConnModel().get_DriverName()!=null)
        {
            if ( ! doesItemExits(getCbxDriverName(), getGenericJDBCConnModel().get_DriverName()) )
            {
                CWOptionPane.showMessageDialog(
                    connector.getNavigationControl().getWindowInstance(),
                    201,
                    new Object[] { getGenericJDBCConnModel().get_DriverName() },
                    0,
                    DataConnectorGUILiteralStrings.getResourceBundle());
            }
            // The driver combo is not editable, so Swing ignores setSelectedItem for a name
            // missing from its list. In that case, after message 201 has named the driver, the
            // selection stays unchanged and the item listener does not overwrite the model.
            getCbxDriverName().setSelectedItem(getGenericJDBCConnModel().get_DriverName());
        }
    }

    /**
     * Built on the first call only. Rows 0 to 7 hold, from top to bottom, the connector name,
     * driver label, driver row, URL label, URL row, and then the user id and password labels and
     * fields side by side in columns 0 and 1. The driver and URL rows span both columns.
     */
    public JPanel getPnlLower()
    {
        if (pnlLower == null)
        {
            pnlLower = new JPanel();
            pnlLower.setBackground(SystemColor.control);
            pnlLower.setBorder(BorderFactory.createEtchedBorder());
            pnlLower.setMinimumSize(new Dimension(439, 195));
            pnlLower.setOpaque(false);
            pnlLower.setLayout(new GridBagLayout());
            pnlLower.add(
                getLblConnector(),
                new GridBagConstraints(
                    0,
                    0,
                    1,
                    1,
                    1.0,
                    0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE,
                    new Insets(5, 25, 0, 0),
                    0,
                    0));
            pnlLower.add(
                getTxtConnector(),
                new GridBagConstraints(
                    0,
                    1,
                    1,
                    1,
                    1.0,
                    0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0, 25, 0, 5),
                    0,
                    0));

            pnlLower.add(
                getLblDriverName(),
                new GridBagConstraints(
                    0,
                    2,
                    2,
                    1,
                    0.0,
                    0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE,
                    new Insets(3, 25, 0, 25),
                    0,
                    0));

            pnlLower.add(
                getDriverPnl(),
                new GridBagConstraints(
                    0,
                    3,
                    2,
                    1,
                    1.0,
                    0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0, 25, 0, 3),
                    0,
                    0));

            pnlLower.add(
                getLblConnectString(),
                new GridBagConstraints(
                    0,
                    4,
                    2,
                    1,
                    0.0,
                    0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE,
                    new Insets(3, 25, 0, 25),
                    0,
                    0));
            pnlLower.add(
                getConnStrPnl(),
                new GridBagConstraints(
                    0,
                    5,
                    2,
                    1,
                    1.0,
                    0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(3, 25, 0, 3),
                    0,
                    0));
            pnlLower.add(
                getLblUserid(),
                new GridBagConstraints(
                    0,
                    6,
                    1,
                    1,
                    0.0,
                    0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE,
                    new Insets(3, 25, 0, 25),
                    0,
                    0));
            pnlLower.add(
                getLblPassword(),
                new GridBagConstraints(
                    1,
                    6,
                    1,
                    1,
                    0.0,
                    0.0,
                    GridBagConstraints.NORTHEAST,
                    GridBagConstraints.NONE,
                    new Insets(3, 25, 0, 25),
                    0,
                    0));
            pnlLower.add(
                getTxtUserid(),
                new GridBagConstraints(
                    0,
                    7,
                    1,
                    1,
                    0.0,
                    0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE,
                    new Insets(0, 25, 3, 25),
                    0,
                    0));
            pnlLower.add(
                getTxtPassword(),
                new GridBagConstraints(
                    1,
                    7,
                    1,
                    1,
                    0.0,
                    0.0,
                    GridBagConstraints.NORTHEAST,
                    GridBagConstraints.NONE,
                    new Insets(0, 25, 3, 25),
                    0,
                    0));
            // The flag is read only when the panel is first built, so changing
            // isShowRadioButtonOptions later neither adds nor removes the filter row 8.
            if (model.isShowRadioButtonOptions())
            {
                pnlLower.add(
                    getPnlShowFilter(),
                    new GridBagConstraints(
                        0,
                        8,
                        2,
                        1,
                        0.0,
                        0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(2, 25, 3, 3),
                        0,
                        0));
            }
        }
        return pnlLower;
    }

    /**
     * Fetches the localized description text with no format arguments.
     */
    public String getDescriptionText()
    {
        return DataConnectorGUILiteralStrings.getFormattedMessage(
            "Dataconnector_View_GenericJDBC1Panel_DescriptionText",
            null);
    }

    public void setHelpFileName(){
        //Not Implemented
    }

    public void setIcon(){
        //Not Implemented
    }
    public void setTitle(){
        //Not Implemented
    }
    protected JLabel lblDriverName   = null;
    /**
     * Each widget getter in this file creates its widget on the first call and returns the same
     * instance afterwards, so layout code and listeners can call them in any order.
     */
    public   JLabel getLblDriverName()
    {
        if ( lblDriverName == null )
        {
            lblDriverName = new JLabel();
            lblDriverName.setText(DataConnectorGUILiteralStrings.getFormattedMessage("JDBC_CONN_STRING_DRIVERNAME", null));
        }
        return lblDriverName;
    }

    protected JLabel lblConnectString   = null;
    public   JLabel getLblConnectString()
    {
        if ( lblConnectString == null )
        {
            lblConnectString = new JLabel();
            lblConnectString.setText(DataConnectorGUILiteralStrings.getFormattedMessage("JDBC_CONN_STRING_URL", null));
        }
        return lblConnectString;
    }

    protected JComboBox cbxDriverName   = null;
    public   JComboBox getCbxDriverName()
    {
        if ( cbxDriverName == null )
        {
            // The blank entry is inserted at the front of the vector the model returns, before the
            // combo wraps it, so a new combo starts on the blank entry.
            Vector vals = ((GenericJDBCConnModel)model).getDriverNameList();
            vals.add(0, BLANK);

            cbxDriverName = new JComboBox(vals);
            cbxDriverName.setMinimumSize(new Dimension(200, 20));
            cbxDriverName.setPreferredSize(new Dimension(200, 20));
            // Swing fires itemStateChanged for both the deselected and the newly selected item. By
            // then getSelectedItem already returns the new choice, so one user choice writes that
            // choice to the model twice; choosing the blank entry stores the empty string.
            cbxDriverName.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    getGenericJDBCConnModel().set_DriverName((String)getCbxDriverName().getSelectedItem());
                    checkNavigationButtonStatus();
                }
              });
        }
        return cbxDriverName;
    }

    protected JComboBox cbxConnectString   = null;
    public   JComboBox getCbxConnectString()
    {
        if ( cbxConnectString == null )
        {
            // Here the blank entry goes last and is then selected explicitly, so the editable URL
            // combo opens empty whatever templates exist.
            Vector vals = ((GenericJDBCConnModel)model).getConnStrTmplList();
            vals.add(BLANK);
            cbxConnectString = new JComboBox(vals);
            cbxConnectString.setMinimumSize(new Dimension(200, 20));
            cbxConnectString.setPreferredSize(new Dimension(200, 20));
            cbxConnectString.setEditable(true);
            // The cast assumes the editor component is a JTextComponent, as the text field of
            // Swing's default combo editor is.
            cbxConnectString.getEditor().getEditorComponent().addMouseListener(new TextEditMouseAdapter((JTextComponent)cbxConnectString.getEditor().getEditorComponent()));
            cbxConnectString.setSelectedItem(BLANK);
            // Runs when the user picks an entry or confirms typed text. cbx_actionPerformed first
            // records a new URL. A null or empty choice then disables the Connect and Save as
            // Template buttons, since this listener only ever disables them. The model receives
            // the value in every case, blank included.
            cbxConnectString.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    cbx_actionPerformed(e);
                    String strItem = (String)getCbxConnectString().getSelectedItem();
                    if ( strItem == null || strItem.equals(BLANK) )
                    {
                        getBtnConnect().setEnabled(false);
                        getBtnSaveAsTemplate().setEnabled(false);
                    }
                    getGenericJDBCConnModel().set_connStr(strItem);
                    checkNavigationButtonStatus();
                }
            });

        }
        return cbxConnectString;
    }

    /**
     * Keeps the combo list free of duplicates. For example, typing a new URL and pressing Enter
     * appends it and registers it with the model for persisting, while choosing an existing entry,
     * or typing it again, only reselects it. The empty entry is already listed, so it is never
     * persisted. A null selection is ignored.
     */
    protected void cbx_actionPerformed(ActionEvent e)
    {
        JComboBox cbx = (JComboBox)e.getSource();
        String strItem = (String)cbx.getSelectedItem();
        if ( strItem != null )
        {
            if ( ! doesItemExits(cbx, strItem) )
            {
                cbx.addItem(strItem);
                getGenericJDBCConnModel().addNewPersistableConnStr(strItem);
            }
            cbx.setSelectedItem(strItem);
        }
    }

    /**
     * A linear scan with equals, so matching is exact and case-sensitive. An empty combo gives
     * false.
     */
    private boolean doesItemExits(JComboBox cbx, String strItem)
    {
        for ( int i = 0; i <  cbx.getItemCount(); i++)
        {
            if ( cbx.getItemAt(i).equals(strItem) )
            {
                return true;
            }
        }
        return false;
    }

    protected JButton btnEditConnectString = null;
    /**
     * A borderless 20-by-20 ellipsis button beside the URL combo that opens the multi-line editor.
     */
    public   JButton getBtnEditConnectString() {
        if ( btnEditConnectString == null )
        {
            btnEditConnectString = new JButton();
            btnEditConnectString.setIcon(GIFConstants.getEllipse());
            btnEditConnectString.setToolTipText(DataConnectorGUILiteralStrings.getFormattedMessage("JDBC_EDIT_CONNSTR", null));
            btnEditConnectString.setMaximumSize(new Dimension(20, 20));
            btnEditConnectString.setPreferredSize(new Dimension(20, 20));
            btnEditConnectString.setBorder(null);
            btnEditConnectString.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    btnEdit_actionPerformed();
                }
            });
        }
        return btnEditConnectString;
    }
    /**
     * The editor is loaded with the combo's current selection each time it opens. When the panel
     * is not inside a Frame no editor exists, and the click does nothing.
     */
    protected void btnEdit_actionPerformed()
    {
        _textAreaEditorDlg = getTextAreaEditorDlg();
        if (_textAreaEditorDlg != null)
        {
            String text = (String) getCbxConnectString().getSelectedItem();
            _textAreaEditorDlg.set_text(text);
            _textAreaEditorDlg.setVisible(true);
        }
    }
    private TextAreaEditorDlg _textAreaEditorDlg = null;
    /**
     * Created once, and only when the window holding this panel is a Frame. Otherwise null is
     * returned, and creation is tried again on the next click.
     */
    private TextAreaEditorDlg getTextAreaEditorDlg() {
        if (_textAreaEditorDlg == null) {
            Component windowForComp = SwingUtilities.windowForComponent(this);
            if (windowForComp instanceof Frame) {
                _textAreaEditorDlg = new TextAreaEditorDlg((Frame) windowForComp, "") {
                    private static final long serialVersionUID = 1L;

                    // The edited text is added as a combo entry, selected and written to the
                    // model, and only then does the dialog's own OK handling run.
                    public void okBtn_actionPerformed() {
                        getCbxConnectString().addItem(getTextArea().getText());
                        getCbxConnectString().setSelectedItem(getTextArea().getText());

                        getGenericJDBCConnModel().set_connStr((String)getCbxConnectString().getSelectedItem());
                        super.okBtn_actionPerformed();
                    }
                };
            }
        }
        return _textAreaEditorDlg;
    }
    protected JButton btnRefreshDriverList = null;
    public   JButton getBtnRefreshDriverList()
    {
        if ( btnRefreshDriverList == null )
        {
            btnRefreshDriverList = new JButton();
            btnRefreshDriverList.setIcon(GIFConstants.getRefresh());
            btnRefreshDriverList.setToolTipText(DataConnectorGUILiteralStrings.getFormattedMessage("JDBC_REFRESH_DRIVERNAME", null));
            btnRefreshDriverList.setMaximumSize(new Dimension(20, 20));
            btnRefreshDriverList.setPreferredSize(new Dimension(20, 20));
            btnRefreshDriverList.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Asks the model to rebuild its default driver set and reloads the driver
                    // combo from the result.
                    DriverNameSet driverNameSet = ((GenericJDBCConnModel)model).refreshDefaultDriverNameSet();
                    refreshCbxDriverName(driverNameSet);
                }
            });
        }
        return btnRefreshDriverList;
    }
    protected JPanel connStrPnl = null;
    /**
     * The combo takes all extra width (weight 1.0, fill HORIZONTAL), while the edit button keeps
     * its fixed size on the right.
     */
    public   JPanel getConnStrPnl()
    {
        if ( connStrPnl == null )
        {
            connStrPnl = new JPanel();
            connStrPnl.setLayout(new GridBagLayout());
            connStrPnl.add(
                getCbxConnectString(),
                new GridBagConstraints(
                0,
                0,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(0,0,0,0),
                0,
                0));

            connStrPnl.add(
                getBtnEditConnectString(),
                new GridBagConstraints(
                1,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.SOUTHWEST,
                GridBagConstraints.NONE,
                new Insets(0,3,0,0),
                0,
                0));

        }
        return connStrPnl;
    }
    protected JPanel driverPnl = null;
    /**
     * Same layout as the URL row, with the refresh button and a 3-pixel bottom inset.
     */
    public   JPanel getDriverPnl()
    {
        if ( driverPnl == null )
        {
            driverPnl = new JPanel();
            driverPnl.setLayout(new GridBagLayout());
            driverPnl.add(
                getCbxDriverName(),
                new GridBagConstraints(
                0,
                0,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(0,0,0,0),
                0,
                0));
            driverPnl.add(
                getBtnRefreshDriverList(),
                new GridBagConstraints(
                1,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.SOUTHWEST,
                GridBagConstraints.NONE,
                new Insets(0,3,3,0),
                0,
                0));
        }
        return driverPnl;
    }
    /**
     * Empty string used as the nothing-chosen entry in both combos; selection handlers compare
     * against it with equals.
     */
    private static String BLANK = "";
    
    /**
     * Replaces the driver list with a blank entry followed by the set's names in list order. Each
     * change fires the item listener: removeAllItems clears the selection, and adding BLANK to the
     * empty model selects it. As a result, the model's driver name ends up as the empty string
     * until the user picks a name.
     */
    private void refreshCbxDriverName(DriverNameSet driverNameSet)
    {
        getCbxDriverName().setEnabled(false);
        getCbxDriverName().removeAllItems();
        getCbxDriverName().addItem(BLANK);
        Iterator iter =driverNameSet.getDriverNameList().iterator();
        while(iter.hasNext()) {
            DriverName element = (DriverName) iter.next();
            getCbxDriverName().addItem(element.getDriverName());
        }
        getCbxDriverName().setEnabled(true);
        
        // Runs after the current button event has been handled, then opens the refreshed list and
        // moves focus to it.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                getCbxDriverName().showPopup();
                getCbxDriverName().grabFocus();
            }
        });
    }
    
    private static final long serialVersionUID = 353044117105169720L;
}
