/*
 * Shows a modal dialog with an HTML message above a scrollable one-column list of records, and
 * records which choice the user made and which record they picked. It hosts a NavigationControl as
 * its content and answers that control's callbacks: showNextPanel, showBackPanel, doMore, doFinish
 * and doCancel each set userOption. The caller reads getUserOption and getSelectedRecord
 * afterwards. The message panel, text pane and scroll pane are built during construction, so
 * setText and addTable work right after create. Selecting a row enables the OK (finish) button,
 * and double-clicking a row finishes the dialog.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class CWOptionDialog extends AbstractNavigationDialog
{
    JEditorPane txtPane = null;
    JPanel msgPanel = null;
    JScrollPane scrollPane = null;
    String displayMessage = "";
    /**
     * Starts at CANCEL_CLICK (0), which doFinish reads as "no option chosen yet".
     */
    int userOption = 0;
    NavigationControl navControl = new NavigationControl(this);
    CWTable cwTable;
    CWTableModel cwModel;
    /**
     * Row i of the table built by addTable(Vector, String) shows element i of this list, so a
     * selected row index maps straight back to a record.
     */
    Vector records = new Vector();

    public static final int CANCEL_CLICK = 0;
    public static final int YES_CLICK = 2;
    public static final int YESALL_CLICK = 1;
    public static final int NO_CLICK = 3;
    public static final int NOALL_CLICK = 4;
    /**
     * OK_CLICK and NOALL_CLICK share the value 4, so getUserOption alone can't tell them apart.
     */
    public static final int OK_CLICK = 4;

    /**
     * Last record picked in the table; it stays null until a row is selected.
     */
    Object record;

    public CWOptionDialog(Frame frame, String title, String msg)
    {
        super(frame, title, true);
        displayMessage = msg;
        // initialize must run before setText, because txtPane is only created inside getMsgPanel,
        // which initialize calls.
        initialize();
        setText(displayMessage);
        centerDialog();
    }

    public CWOptionDialog(Dialog dialog, String title, String msg)
    {
        super(dialog, title, true);
        displayMessage = msg;
        initialize();
        setText(displayMessage);
        centerDialog();
    }

    /**
     * This method initializes this
     */
    private void initialize()
    {
        this.setResizable(true);
        this.setUndecorated(false);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(navControl, BorderLayout.CENTER);
        setSize(new Dimension(320, 320));
        // Calling getMsgPanel here builds the text pane and scroll pane early. It also sizes the
        // navigation control from the panel's 290x200 preferred size.
        navControl.setPreferredSize(getMsgPanel().getPreferredSize());
        navControl.setWindowInstance(this);
        navControl.setHelpFileName(this.getClass());
    }

    private JPanel getMsgPanel()
    {
        if (msgPanel == null)
        {
            msgPanel = new JPanel();
            GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
            GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
            consGridBagConstraints2.gridx = 0;
            consGridBagConstraints2.gridy = 0;
            consGridBagConstraints2.weightx = 1.0;
            consGridBagConstraints2.weighty = 0.0;
            consGridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
            consGridBagConstraints2.ipadx = 0;
            consGridBagConstraints2.insets = new Insets(5, 25, 5, 25);
            consGridBagConstraints2.gridheight = 1;
            consGridBagConstraints2.anchor = GridBagConstraints.NORTH;
            consGridBagConstraints2.gridwidth = 1;
            consGridBagConstraints3.gridx = 0;
            consGridBagConstraints3.gridy = 1;
            consGridBagConstraints3.weightx = 1.0;
            // Row 0 has weighty 0.0 and this row has 3.0, so all extra vertical space goes to the
            // scroll pane rather than the message.
            consGridBagConstraints3.weighty = 3.0;
            consGridBagConstraints3.anchor = GridBagConstraints.NORTH;
            consGridBagConstraints3.fill = GridBagConstraints.BOTH;
            consGridBagConstraints3.ipadx = 0;
            consGridBagConstraints3.insets = new Insets(5, 25, 5, 25);

            msgPanel.setLayout(new GridBagLayout());
            msgPanel.add(getTxtPane(), consGridBagConstraints2);
            msgPanel.add(getScrollPane(), consGridBagConstraints3);


            msgPanel.setSize(new Dimension(290, 200));
            msgPanel.setPreferredSize(new Dimension(290, 200));
        }
        return msgPanel;
    }

    private JEditorPane getTxtPane()
    {
        if (txtPane == null)
        {
            txtPane = new JTextPane();
            txtPane.setBackground(SystemColor.control);
            txtPane.setOpaque(true);
            txtPane.setEditable(false);
            txtPane.setSize(300, 200);
            txtPane.setPreferredSize(txtPane.getSize());
        }
        return txtPane;
    }

    public void setPage(URL page)
    {
        try
        {
            // The content type is set first so the page is rendered as HTML. On IOException only a
            // console line is printed.
            txtPane.setContentType("text/html");
            txtPane.setPage(page);
        }
        catch (IOException e)
        {
            System.out.println("no html");
        }

    }

    public void setText(String text)
    {
        txtPane.setContentType("text/html");
        txtPane.setText(text);
    }

    @Override
    public void setNavigationControl(NavigationControl nc)
    {
        navControl = nc;
        // Hides next, back and more, and relabels finish as OK. The OK button stays disabled until
        // table_mouseClicked selects a row.
        navControl.setCancelAction(1);

        navControl.setFinishAction(1);

        navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
        navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
        navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
        navControl.setButtonText(NavigationControl.FINISH_BUTTON, "OK");

        //start the OK button as disabled
        navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, false);

    }

    @Override
    public NavigationControl getNavigationControl()
    {
        return this.navControl;
    }

    @Override
    public boolean showNextPanel(Container panel)
    {
        Component activeComponent = null;
        if (panel.getComponentCount() > 0)
        {
            activeComponent = panel.getComponent(0);
        }

        // On the first call the container is empty and gets the message panel. A later call, with
        // a component already shown, is taken as yes-to-all and closes the window.
        if (activeComponent == null)
        {

            panel.removeAll();
            panel.add(getMsgPanel(), BorderLayout.CENTER);
            panel.validate();
        }
        else
        {
            //treat like yes all
            userOption = YESALL_CLICK;

            navControl.disposeFrame();
        }

        return true;
    }

    @Override
    public boolean showBackPanel(Container panel)
    {

        // The back and more buttons are reused as yes and no: each sets its option and closes the
        // window.
        userOption = YES_CLICK;
        navControl.disposeFrame();
        return true;
    }

    @Override
    public boolean doMore(Container panel)
    {

        userOption = NO_CLICK;
        navControl.disposeFrame();
        return true;
    }

    @Override
    public boolean doFinish(Container panel)
    {


        // A value already set, for example OK_CLICK from a double-click, is kept. Only the initial
        // 0 becomes NOALL_CLICK.
        if (userOption == CANCEL_CLICK)
        {
            //no option chosen yet: set to NOALL
            userOption = NOALL_CLICK;

        }

        return false;
    }

    @Override
    public boolean doCancel(Container panel)
    {

        // Resets the choice to 0 even after a double-click had set OK_CLICK.
        userOption = CANCEL_CLICK;
        return false;
    }

    public boolean panelInFocus(Container panel)
    {
        return true;
    }

    @Override
    public boolean processWindowClose(Container panel)
    {
        return true;
    }

    /**
     * @return the userOption
     */
    public int getUserOption()
    {
        return userOption;
    }

    /**
     * @param userOption the userOption to set
     */
    public void setUserOption(int userOption)
    {
        this.userOption = userOption;
    }

    /**
     * This method initializes scrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getScrollPane()
    {
        if (scrollPane == null)
        {
            scrollPane = new JScrollPane();

            scrollPane.setPreferredSize(new Dimension(300, 400));
            scrollPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);


        }

        return scrollPane;
    }

    public void addTable(CWTable t)
    {

        // Adds no mouse listener and leaves records and cwTable unchanged. Selection tracking and
        // OK enabling therefore apply only to tables built by the overload below.
        scrollPane.getViewport().add(t, null);

    }

    public void addTable(Vector myRecords, String columnName)
    {
        // The caller's vector is kept by reference, so row indexes stay tied to its contents. For
        // example, a list [a, b] gives two rows under columnName.
        records = myRecords;

        cwModel = new CWTableModel();

        String[] colName = new String[1];
        colName[0] = columnName;

        cwModel.setColumnIdentifiers(colName);

        Iterator itr = myRecords.iterator();

        while (itr.hasNext())
        {

            Vector rowData = new Vector();

            rowData.add(itr.next());

            cwModel.addRow(rowData);

        }

        // Makes every cell read-only and gives each cell its own tooltip.
        cwTable = new CWTable(cwModel)
        {

            @Override
            public boolean isCellEditable(int row, int col)
            {

                return false;
            }

            @Override
            public String getToolTipText(MouseEvent me)
            {

                return tablecell_getToolTipText(me);

            }
        };

        // Both press and click call the handler, so a row selected on press already enables OK.
        // The click event then runs the same check again.
        cwTable.addMouseListener(new MouseAdapter()
        {

            @Override
            public void mouseClicked(MouseEvent e)
            {
                table_mouseClicked(e);
            }

            @Override
            public void mousePressed(MouseEvent e)
            {

                table_mouseClicked(e);

            }
        });


        cwTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);



        scrollPane.getViewport().add(cwTable, null);

    }

    protected void table_mouseClicked(MouseEvent e)
    {

        if (SwingUtilities.isLeftMouseButton(e))
        {



            // This is true for any click count up to 2, so single and double clicks both record
            // the selected row.
            if (e.getClickCount() < 2 || e.getClickCount() == 2)
            {
                int row = cwTable.getSelectedRow();
                if (row >= 0)
                {
                    record = records.get(row);

                    navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
                }
            }

            // A double-click with a record picked sets OK_CLICK and fires the finish button.
            // doFinish then keeps 4, since the value is no longer 0.
            if (e.getClickCount() == 2 && record != null)
            {
                setUserOption(OK_CLICK);

                navControl.fireButtonPressed(NavigationControl.FINISH_BUTTON);

            }
        }
    }

    protected String tablecell_getToolTipText(MouseEvent me)
    {

        // The tooltip is the cell value's toString. Outside any cell, rowAtPoint or columnAtPoint
        // returns -1, for example below the last row, so no tooltip is shown; a null cell value
        // also gives none.
        CWTable ttable = (CWTable) me.getSource();
        int col = ttable.columnAtPoint(me.getPoint());
        int row = ttable.rowAtPoint(me.getPoint());




        if (row >= 0 && col >= 0)
        {
            Object obj = ttable.getValueAt(row, col);
            if (obj == null)
            {
                return null;
            }
            return obj.toString();
        }



        return null;

    }

    /**
     * Returns the last picked record, whatever option ended the dialog, including cancel.
     */
    public Object getSelectedRecord()
    {
        return record;
    }

    public static CWOptionDialog create(Component owner, String title, String msg)
    {
        CWOptionDialog instance = null;
        // Any owner that is not a Dialog is cast to Frame, so another component type throws
        // ClassCastException. A null owner goes to the Frame constructor.
        if (owner instanceof Dialog)
        {
            instance = new CWOptionDialog((Dialog) owner, title, msg);
        }
        else
        {
            instance = new CWOptionDialog((Frame) owner, title, msg);
        }

        return instance;
    }
}
