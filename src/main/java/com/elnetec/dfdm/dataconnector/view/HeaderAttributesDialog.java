/*
 * Shows a small dialog for one worksheet entry in which the user sets how many comment rows come
 * before the data and whether a header record is used. init builds the widgets through jbInit and
 * then loads the entry's current values into them. The dialog's content pane holds only the
 * NavigationControl, and showNextPanel puts the attributes panel into the container it is given.
 * On finish, commitValues writes both values to the ExcelTableInfo before the update listener is
 * told, while closing the window disposes it without writing anything.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.model.ExcelConnModel;
import com.elnetec.dfdm.dataconnector.model.ExcelTableInfo;
import com.elnetec.dfdm.dataconnector.model.IUpdateValueListener;
import com.elnetec.dfdm.dataconnector.model.YesNo_Enum;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWDocument.NumericDocument;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Dialog for editing the header attributes of a worksheet.
 */
public class HeaderAttributesDialog
    extends AbstractNavigationDialog
{
    /**
     * Pixel sizes and a GridBag weight used by jbInit. The names state values rather than roles,
     * so changing one changes every size or inset that uses it.
     */
    private static final int THIRTY = 30;
    private static final int FIFTY = 50;
    private static final int SIXTY = 60;
    private static final int DEFAULT_COMPONENT_HEIGHT = 21;
    private static final int FIVE = 5;
    private static final int TEN = 10;
    private static final double HALF = 0.5;
    private static final int ONE_HUNDRED_TWENTY = 120;

    private JComboBox cbxUseHeader = new JComboBox();
    private JLabel lblCommentRows = new JLabel();
    private JLabel lblUseHeader = new JLabel();
    private JPanel pnlAttributes = new JPanel();
    private JPanel pnlHeaderAttributes = new JPanel();
    private JTextField txtCommentRows = new JTextField();

    /**
     * The entry being edited. Within this file it is changed only by commitValues.
     */
    private ExcelTableInfo sheetEntry = null;
    /**
     * Created with this dialog as its owner; setNavigationControl can replace it later.
     */
    private NavigationControl navControl = new NavigationControl(this);
    private IUpdateValueListener listener = null;

    /**
     * @param frame JFrame
     * @param sheetEntry ExcelTableInfo
     * @param excelModel ExcelConnModel
     * @param listener IUpdateValueListener
     */
    public HeaderAttributesDialog (JFrame frame, ExcelTableInfo sheetEntry, ExcelConnModel excelModel, IUpdateValueListener listener)
    {
        // sheetEntry must be non-null, since its table name is read for the title before anything
        // else. The title is the sheet name followed by the localized dialog title.
        super(frame, sheetEntry.getTableName() + " " + Message.getFormattedMessage("Dataconnector_View_HeaderAttributesDialog_Title", null), true);
        this.sheetEntry = sheetEntry;
        this.listener = listener;
        init();
    }

    /**
     * @param dialog JDialog
     * @param sheetEntry ExcelTableInfo
     * @param excelModel ExcelConnModel
     * @param listener IUpdateValueListener
     */
    public HeaderAttributesDialog (JDialog dialog, ExcelTableInfo sheetEntry, ExcelConnModel excelModel, IUpdateValueListener listener)
    {
        // Same as the frame-owned variant, but for a dialog owner.
        super(dialog, sheetEntry.getTableName() + " " + Message.getFormattedMessage("Dataconnector_View_HeaderAttributesDialog_Title", null), true);
        this.sheetEntry = sheetEntry;
        this.listener = listener;
        init();
    }

    /**
     * Adopts the given control, hides buttons 1 to 3 and relabels button 4 with the localized OK
     * text.
     */
    public void setNavigationControl(NavigationControl nc)
    {
        navControl = nc;
        navControl.setCancelAction(1);
        navControl.setFinishAction(1);
        navControl.setButtonVisible(1, false);
        navControl.setButtonVisible(2, false);
        navControl.setButtonVisible(3, false);
        navControl.setButtonText(
            4,
        	Message.getFormattedMessage("Dataconnector_View_HeaderAttributesDialog_OKButtonText", null));
    }

    public NavigationControl getNavigationControl()
    {
        return navControl;
    }

    public boolean doCancel(Container c)
    {
        return false;
    }

    public boolean doFinish(Container c)
    {
        // Writes the edits to sheetEntry before notifying the listener, which must be non-null
        // here. A comment-row count that does not parse is refused with a warning and the dialog
        // stays open.
        try
        {
            commitValues();
        }
        catch (NumberFormatException nfe)
        {
            CWOptionPane.showMessageDialog(this, 80328, null, JOptionPane.WARNING_MESSAGE, CWDataConnectorException.getResourceBundle());
            return true;
        }
        listener.valueUpdated();
        return false;
    }

    public boolean doMore(Container c)
    {
        return false;
    }

    public boolean panelInFocus(Container c)
    {
        return true;
    }

    public boolean processWindowClose(Container c)
    {
        return true;
    }

    public boolean showBackPanel(Container c)
    {
        return false;
    }

    /**
     * Installs pnlAttributes when the container is empty or its first child is not this dialog,
     * then validate lays the container out again. The method returns true on every path.
     */
    public boolean showNextPanel(Container c)
    {
        Component currentPanel = null;
        if (c.getComponentCount() > 0)
        {
            currentPanel = c.getComponent(0);
        }
        if (currentPanel == null)
        {
            showFirstPanel(c);
        }
        else if (currentPanel.equals(this) == false)
        {
            showFirstPanel(c);
        }
        c.validate();
        return true;
    }
    /**
     * Clears the container first so that only the attributes panel remains. The CENTER constraint
     * assumes the container uses BorderLayout.
     */
    void showFirstPanel(Container c)
    {
        c.removeAll();
        c.add(pnlAttributes, BorderLayout.CENTER);
    }

    /**
     * Called from the window listener added in jbInit. Closing this way discards edits, because
     * neither commitValues nor the listener runs.
     */
    protected void this_windowClosing()
    {
        dispose();
    }

    private void commitValues()
    {
        // Empty text, or digits beyond the int range, make parseInt throw NumberFormatException.
        // In that case neither value is committed, and doFinish warns instead of telling the
        // listener.
        sheetEntry.setNumberOfCommentRows(Integer.parseInt(txtCommentRows.getText().trim()));
        sheetEntry.setUseHeaderRecord((YesNo_Enum) cbxUseHeader.getSelectedItem());
    }

    private void init()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // The document must be set before the text, because setDocument replaces the field's
        // content. From then on the field accepts only what NumericDocument allows.
        txtCommentRows.setDocument(new NumericDocument());
        txtCommentRows.setText(String.valueOf(sheetEntry.getNumberOfCommentRows()));

        // The combo is not editable, so a stored value other than YES or NO leaves the selection
        // unchanged.
        cbxUseHeader.setSelectedItem(sheetEntry.getUseHeaderRecord());

        txtCommentRows.requestFocus(true);
        navControl.setHelpFileName(getHelpFileName());
        navControl.setPreferredSize(pnlAttributes.getPreferredSize());
        // A fixed size of 340 by 180 is set before centerDialog is called.
        setSize(new Dimension(340, 180));
        navControl.setWindowInstance(this);
        centerDialog();
    }

    /**
     * initialize components.
     */
    private void jbInit() throws Exception
    {

        // Only these two constants are offered, which is what lets commitValues cast the selection
        // back to YesNo_Enum.
        Object[] headerChoices = { YesNo_Enum.YES, YesNo_Enum.NO};
        cbxUseHeader = new JComboBox(headerChoices);
        cbxUseHeader.setMinimumSize(new Dimension(40, DEFAULT_COMPONENT_HEIGHT));
        cbxUseHeader.setPreferredSize(new Dimension(60, DEFAULT_COMPONENT_HEIGHT));
        cbxUseHeader.setMaximumSize(new Dimension(60, DEFAULT_COMPONENT_HEIGHT));
        cbxUseHeader.setEditable(false);

        pnlHeaderAttributes.setName("");    //$NON-NLS-1$
        pnlHeaderAttributes.setAlignmentX((float) 0.0);
        pnlHeaderAttributes.setAlignmentY((float) 0.0);
        pnlHeaderAttributes.setBorder(
            new TitledBorder(
                BorderFactory.createEtchedBorder(
                    Color.white,
                    new Color(165, 163, 151)),
                    Message.getFormattedMessage("Dataconnector_View_HeaderAttributesDialog_PnlHeaderAttributes_BorderTitle",
                    null)));
        pnlHeaderAttributes.setOpaque(false);
        pnlHeaderAttributes.setPreferredSize(new Dimension(200, FIFTY));
        pnlHeaderAttributes.setLayout(new GridBagLayout());

        txtCommentRows.setMaximumSize(new Dimension(70, FIFTY));
        txtCommentRows.setMinimumSize(new Dimension(SIXTY, DEFAULT_COMPONENT_HEIGHT));
        txtCommentRows.setPreferredSize(new Dimension(SIXTY, DEFAULT_COMPONENT_HEIGHT));
        txtCommentRows.setHorizontalAlignment(SwingConstants.TRAILING);

        lblCommentRows.setText(
            Message.getFormattedMessage("Dataconnector_View_HeaderAttributesDialog_LblCommentRows", null));
        lblUseHeader.setText(
            Message.getFormattedMessage("Dataconnector_View_HeaderAttributesDialog_LblUseHeader", null));
        // Two rows, each with a label in column 0 and its field in column 1, with both columns
        // weighted 0.5. The 30-pixel inner insets keep each label apart from its field.
        pnlHeaderAttributes.add(
            txtCommentRows,
            new GridBagConstraints(
                1,
                0,
                1,
                1,
                HALF,
                0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                new Insets(0, THIRTY, 0, FIVE),
                0,
                0));
        pnlHeaderAttributes.add(
            lblCommentRows,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                HALF,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, FIVE, 0, THIRTY),
                0,
                0));

        pnlHeaderAttributes.add(
            cbxUseHeader,
            new GridBagConstraints(
                1,
                1,
                1,
                1,
                HALF,
                0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                new Insets(TEN, THIRTY, TEN, FIVE),
                0,
                0));
        pnlHeaderAttributes.add(
            lblUseHeader,
            new GridBagConstraints(
                0,
                1,
                1,
                1,
                HALF,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(TEN, FIVE, TEN, THIRTY),
                0,
                0));


        pnlAttributes.setPreferredSize(new Dimension(300, ONE_HUNDRED_TWENTY));
        pnlAttributes.setLayout(new GridBagLayout());
        // The header panel fills pnlAttributes with a 10-pixel margin. pnlAttributes is not added
        // to the dialog here; showNextPanel places it.
        pnlAttributes.add(
            pnlHeaderAttributes,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                HALF,
                HALF,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(TEN, TEN, TEN, TEN),
                0,
                0));
        addWindowListener(
            new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    HeaderAttributesDialog.this.this_windowClosing();
                }
            });

        getContentPane().setLayout(new BorderLayout());

        // The navigation control is the only child of the content pane.
        getContentPane().add(navControl, BorderLayout.CENTER);

    }

    /**
     * Returns a relative help topic path that uses a backslash as separator.
     */
    private String getHelpFileName()
    {
        return "Context_Sensitive\\" + "Worksheet_Attributes"; //$NON-NLS-1$  //$NON-NLS-2$
    }
}
