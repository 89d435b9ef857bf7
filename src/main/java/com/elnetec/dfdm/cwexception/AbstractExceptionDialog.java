/*
 * Builds a modal Swing dialog that reports an exception: a warning icon and the exception message
 * at the top, Close, Details and Copy buttons beside them, and an error-code table below that
 * shows only while details are expanded. Each constructor passes the parent to the superclass and
 * then runs init, which lays out the components through jbInit, sets the message and the Details
 * text, and fills the table. The table comes either from an ICWException's chained exceptions or
 * from a single UISupportRuntimeException row. Each row keeps a user object that the double-click,
 * tooltip, column-width and copy handlers read back. The expanded or collapsed state is kept in a
 * shared preference, so the next dialog opens the same way.
 */
package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.ICWException;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.CWEditorPaneCellRenderer;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Iterator;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Subclasses supply getComponentTitle, which is used in the title and the Close tooltip. They can
 * also override the public table handlers, because the table delegates to them.
 */
public abstract class AbstractExceptionDialog extends CWDialog {

    /**
     * The Details button's text doubles as the state flag: rePack shows the table only when the
     * button reads LESS_DETAILS. The same text is what gets stored and restored, so changing these
     * strings changes the saved state.
     */
    public static final String MORE_DETAILS = "Details >>";

    public static final String LESS_DETAILS = "<< Details";

    /**
     * Loaded once when the class initialises and shared by every dialog.
     */
    static ImageIcon icnWarning = GIFConstants.getWarning();

    /**
     * Each row carries a user object beside its two cells: a StackTraceCell when the table is
     * built from chained exceptions, or the message string when it is built from a
     * UISupportRuntimeException.
     */
    CWTableModel mdlErrorCodes = new CWTableModel();

    JPanel pnlMain         = new JPanel();

    JPanel pnlButtons      = new JPanel();

    JPanel pnlDisplay      = new JPanel();

    GridBagLayout     gridBagLayout1 = new GridBagLayout();

    JButton           btnClose       = new JButton();

    JButton           btnDetails     = new JButton();

    JButton           btnCopy        = new JButton();

    JScrollPane scrDisplay = new JScrollPane();

    GridBagLayout     gridBagLayout2 = new GridBagLayout();

    GridBagLayout     gridBagLayout3 = new GridBagLayout();

    JLabel            lblWarning     = new JLabel();

    JTextArea         txtErrorMessage = new JTextArea();

    /**
     * Overridden so that editability and tooltips come from the dialog's public methods, which
     * subclasses can change without touching the table.
     */
    CWTable tblErrorCodes = new CWTable() {
                              public boolean isCellEditable(int row, int col) {
                                  return tblErrorCodes_isCellEditable(row, col);
                              }

                              public String getToolTipText(MouseEvent me) {

                                  return tblErrorCodes_getToolTipText(me);
                              }
                          };

    /**
     * @param parent
     * @param uie
     */
    public AbstractExceptionDialog(final Dialog parent,
                                   final UISupportRuntimeException uie) {
        // The title is left empty here; init sets it once the exception is known.
        super(parent, "", true);
        init(uie);
    }

    /**
     * @param parent
     * @param uie
     */
    public AbstractExceptionDialog(final Frame parent,
                                   final UISupportRuntimeException uie) {
        super(parent, "", true);
        init(uie);
    }

    /**
     * Instantiates an exception dialog based on a CWE
     * 
     * @param parent
     *            the parent component
     * @param exception
     *            the throwable exception
     */
    public AbstractExceptionDialog(final Frame parent,
                                   final ICWException exception) {
        super(parent, "", true);
        init(exception);
    }

    /**
     * Instantiates an exception dialog based on a CWE
     * 
     * @param parent
     *            the parent component
     * @param exception
     *            the throwable exception
     */
    public AbstractExceptionDialog(final Dialog parent,
                                   final ICWException exception) {
        super(parent, "", true);
        init(exception);
    }

    /**
     * Called from jbInit while the superclass constructor is still running. A subclass
     * implementation therefore executes before that subclass's own constructor body, and fields it
     * assigns there are not yet set.
     */
    abstract public String getComponentTitle();

    /**
     * The GUI must exist before the title and the table are set, so the shared init runs first.
     * For error code 42 the title then reads "<component> Exception: 42".
     */
    private void init(final ICWException exception) {

        // call the super method to initialize the GUI components
        init((Exception) exception);

        // set dialog title
        setTitle(getComponentTitle() + " Exception: "
                + exception.getErrorCode());

        // build list of error codes and exception descriptions
        buildErrorCodes(exception);

    }

    /**
     * Uses a fixed title with neither an error code nor the component title.
     */
    private void init(final UISupportRuntimeException uie) {

        // call the super method to initialize the GUI components
        init((Exception) uie);

        // set dialog title
        setTitle("UISupportRuntime Exception: ");

        // build list of error codes and exception descriptions
        buildErrorCodes(uie);

    }

    /**
     * Replaces the whole title, including any error code that init put there, and keeps the Close
     * tooltip in step with it.
     */
    public void setComponentTitle(final String componentTitle) {
        setTitle(componentTitle);
        btnClose.setToolTipText("Close dialog and return to " + componentTitle);
    }

    /**
     * Order matters here. jbInit builds and packs the components, then the message replaces
     * jbInit's sample text. The Details text is restored from the stored preference, which
     * defaults to MORE_DETAILS, so the table starts hidden unless the user last expanded it.
     * Escape disposes the dialog, and rePack finally hides or shows the table to match the button.
     * A failure inside jbInit is only printed, so construction carries on with whatever layout was
     * built.
     */
    private void init(final Exception ex) {
        try {
            jbInit();
            pack();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // set text of exception message
        txtErrorMessage.setText(ex.getMessage());

        // if global preference for more/less detail has been set, use it
        if (getDetailsButton().length() > 0) {
            btnDetails.setText(getDetailsButton());
        } else {
            btnDetails.setText(MORE_DETAILS);
        }

        // center dialog over parent window
        centerDialog();

        // setup escape key
        makeDialogEscapable(this, new AbstractAction() {
            public void actionPerformed(final ActionEvent e) {
                AbstractExceptionDialog.this.dispose();
            }
        });

        // call the rePack method to adjust the dialog size
        rePack();

    }

    /**
     * Lays out pnlMain as a three-column grid: icon, stretchable message and the button column in
     * row 0. pnlDisplay spans all three columns in row 1 and carries the only vertical weight, so
     * extra height goes to the table.
     */
    void jbInit() throws Exception {

        pnlMain.setLayout(gridBagLayout2);
        pnlButtons.setLayout(gridBagLayout1);
        // All three buttons share a fixed 80x23 size so the button column stays even.
        btnClose.setMinimumSize(new Dimension(80, 23));
        btnClose.setPreferredSize(new Dimension(80, 23));
        btnClose.setToolTipText("Close dialog and return to "
                + getComponentTitle());
        btnClose.setMnemonic('C');
        btnClose.setText("Close");
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                btnClose_actionPerformed(e);
            }
        });
        btnDetails.setMinimumSize(new Dimension(80, 23));
        btnDetails.setPreferredSize(new Dimension(80, 23));
        btnDetails.setToolTipText("Show more / less detailed messages");
        btnDetails.setMnemonic('D');
        btnDetails.setText("Details");
        btnDetails.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                btnDetails_actionPerformed(e);
            }
        });
        btnCopy.setMinimumSize(new Dimension(80, 23));
        btnCopy.setPreferredSize(new Dimension(80, 23));
        btnCopy
                .setToolTipText("Copy ALL stack traces to the System clipboard");
        btnCopy.setMnemonic('O');
        btnCopy.setText("Copy");
        btnCopy.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                btnCopy_actionPerformed(e);
            }
        });
        pnlDisplay.setLayout(gridBagLayout3);
        lblWarning.setIcon(icnWarning);
        txtErrorMessage.setOpaque(false);
        txtErrorMessage.setEditable(false);
        // Placeholder text that init overwrites with the exception message.
        txtErrorMessage.setText("Some sample text");
        txtErrorMessage.setLineWrap(true);
        txtErrorMessage.setWrapStyleWord(true);
        // Preferred size of the table area when details are shown; the dialog packs around it.
        pnlDisplay.setPreferredSize(new Dimension(450, 200));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        tblErrorCodes.setOpaque(false);
        // Auto-resize is off so the preferred widths from setErrorCodesColumnWidths are kept and
        // long trace lines scroll horizontally instead of being squeezed.
        tblErrorCodes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tblErrorCodes.setModel(mdlErrorCodes);
        tblErrorCodes.setRowSelectionAllowed(false);
        tblErrorCodes.setShowHorizontalLines(false);
        tblErrorCodes.setShowVerticalLines(false);
        getContentPane().add(pnlMain);
        pnlMain
                .add(lblWarning, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.NORTH,
                                                        GridBagConstraints.NONE,
                                                        new Insets(5, 5, 5, 5),
                                                        0, 0));
        pnlMain
                .add(txtErrorMessage, new GridBagConstraints(1, 0, 1, 1, 1.0,
                                                             0.0,
                                                             GridBagConstraints.NORTH,
                                                             GridBagConstraints.BOTH,
                                                             new Insets(5, 5,
                                                                        5, 5),
                                                             0, 0));
        pnlMain
                .add(pnlButtons, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.NORTH,
                                                        GridBagConstraints.NONE,
                                                        new Insets(0, 0, 0, 0),
                                                        0, 0));
        pnlMain
                .add(pnlDisplay, new GridBagConstraints(0, 1, 3, 1, 1.0, 1.0,
                                                        GridBagConstraints.CENTER,
                                                        GridBagConstraints.BOTH,
                                                        new Insets(0, 0, 0, 0),
                                                        0, 0));
        // Buttons stack in rows 1 to 3 of pnlButtons in Close, Details, Copy order.
        pnlButtons
                .add(btnClose, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, 5, 5, 5),
                                                      0, 0));
        pnlButtons
                .add(btnDetails, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                                        GridBagConstraints.CENTER,
                                                        GridBagConstraints.NONE,
                                                        new Insets(5, 5, 5, 5),
                                                        0, 0));
        pnlButtons
                .add(btnCopy, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.CENTER,
                                                     GridBagConstraints.NONE,
                                                     new Insets(5, 5, 5, 5), 0,
                                                     0));
        // A gridwidth and gridheight of 0 mean REMAINDER, which makes the scroll pane the last
        // cell in both its row and its column of pnlDisplay.
        pnlDisplay
                .add(scrDisplay, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
                                                        GridBagConstraints.CENTER,
                                                        GridBagConstraints.BOTH,
                                                        new Insets(5, 5, 5, 5),
                                                        0, 0));
        scrDisplay.getViewport().add(tblErrorCodes, null);
    }

    /**
     * Resizes dialog to fit the size of visible components
     */
    void rePack() {

        // if details are showing
        pnlDisplay.setVisible(btnDetails.getText().equals(LESS_DETAILS));

        // pack the dialog so the subcomponents fit
        pack();
    }

    /**
     * Builds the error codes table for the dialog from the chained exceptions
     */
    void buildErrorCodes(final ICWException cwe) {

        // set column identifiers
        mdlErrorCodes.setColumnIdentifiers(new String[] { "Error Code",
                "Description" });

        // add double-click listener to handle showing stack traces
        tblErrorCodes.addMouseListener(new MouseAdapter() {
            public void mouseClicked(final MouseEvent me) {
                // Only a left-button double-click toggles the stack trace of the clicked row.
                if (SwingUtilities.isLeftMouseButton(me)) {
                    if (me.getClickCount() == 2) {
                        tblErrorCodes_doubleClicked(me);
                    }
                }
            }
        });

        // align header cell with column contents (left align)

        final JTableHeader hdr = tblErrorCodes.getTableHeader();
        // The alignment tweaks apply only when the renderer is a JLabel; any other renderer is
        // left as is.
        final TableCellRenderer renderHdr = hdr.getDefaultRenderer();
        if (renderHdr instanceof JLabel) {
            final JLabel label = (JLabel) renderHdr;
            label.setHorizontalAlignment(SwingConstants.LEADING);
        }

        // A fresh renderer is installed for column 0 so the top alignment below affects only this
        // column. This keeps each code level with the first line of a multi-line description.
        tblErrorCodes.getColumnModel().getColumn(0).setCellRenderer(
                                                                    new DefaultTableCellRenderer());

        final TableCellRenderer renderCol0 = tblErrorCodes
                .getColumnModel().getColumn(0).getCellRenderer();
        if (renderCol0 instanceof JLabel) {
            final JLabel label = (JLabel) renderCol0;
            label.setVerticalAlignment(SwingConstants.TOP);
            // Opacity follows the table, which jbInit made transparent, so the background shows
            // through the code cells as well.
            label.setOpaque(tblErrorCodes.isOpaque());
        }

        // Column 1 renders through an editor pane so that HTML and multi-line trace text display
        // inside the cell.
        tblErrorCodes.getColumnModel().getColumn(1).setCellRenderer(
                                                                    new CWEditorPaneCellRenderer());
        // code carries over between iterations. A chained Throwable that is not an ICWException
        // gets the code of the last ICWException before it, or a single space if it comes first.
        String code = " ";
        String message = " ";
        for (final Iterator itr = cwe.getChainedExceptions().iterator(); itr
                .hasNext();) {
            // show cwe children (exceptions thrown encapsulated)

            final Throwable thrown = (Throwable) itr.next();
            if (thrown instanceof ICWException) {
                final ICWException chainedCwe = (ICWException) thrown;
                // Appending an empty string turns the error code into text whatever its type.
                code = chainedCwe.getErrorCode() + "";
                message = chainedCwe.getMessage();
                mdlErrorCodes.addRow(new String[] { code, message },
                                     new StackTraceCell(thrown));
            } else {
                // Plain throwables are described by toString, which gives the class name followed
                // by the message.
                message = thrown.toString();
                mdlErrorCodes.addRow(new String[] { code, message },
                                     new StackTraceCell(thrown));
            }
        }
        // Widths are computed only after all rows exist, since they depend on the longest cell
        // text.
        setErrorCodesColumnWidths();
    }

    /**
     * Builds the error codes table for the dialog with a single row for the
     * exception
     */
    void buildErrorCodes(final UISupportRuntimeException uie) {

        // set column identifiers
        mdlErrorCodes.setColumnIdentifiers(new String[] { "Error Code",
                "Description" });

        // column align

        final JTableHeader hdr = tblErrorCodes.getTableHeader();
        final TableCellRenderer renderHdr = hdr.getDefaultRenderer();
        if (renderHdr instanceof JLabel) {
            final JLabel label = (JLabel) renderHdr;
            label.setHorizontalAlignment(SwingConstants.LEADING);
        }

        tblErrorCodes.getColumnModel().getColumn(0).setCellRenderer(
                                                                    new DefaultTableCellRenderer());

        final TableCellRenderer renderCol0 = tblErrorCodes
                .getColumnModel().getColumn(0).getCellRenderer();
        if (renderCol0 instanceof JLabel) {
            final JLabel label = (JLabel) renderCol0;
            label.setVerticalAlignment(SwingConstants.TOP);
            label.setOpaque(tblErrorCodes.isOpaque());
        }

        tblErrorCodes.getColumnModel().getColumn(1).setCellRenderer(
                                                                    new CWEditorPaneCellRenderer());
        // No double-click listener is added here, and the row's user object is the message string
        // rather than a StackTraceCell. The trace toggle and copy therefore skip this row, and
        // column widths are not recomputed; both visible cells hold a single space.
        final String code = " ";
        final String message = " ";
        mdlErrorCodes.addRow(new String[] { code, message }, uie.getMessage());

    }

    /**
     * Set width of columns for the error codes table
     */
    void setErrorCodesColumnWidths() {

        // Starts from the header text widths, measured both with the table font and as the header
        // renderer's preferred size plus insets, and keeps the larger of each pair.
        final FontMetrics fm = tblErrorCodes.getFontMetrics(tblErrorCodes
                .getFont());

        final TableColumn codeColumn = tblErrorCodes.getColumnModel()
                .getColumn(0);
        final TableColumn descriptionColumn = tblErrorCodes.getColumnModel()
                .getColumn(1);

        // get width of headers
        int columnWidth = SwingUtilities.computeStringWidth(fm, codeColumn
                .getHeaderValue().toString());
        int descriptionWidth = SwingUtilities.computeStringWidth(fm,
                                                                 descriptionColumn
                                                                         .getHeaderValue()
                                                                         .toString());
        final TableCellRenderer renderer = tblErrorCodes.getTableHeader()
                .getDefaultRenderer();
        if (renderer instanceof JLabel) {
            int itemWidth = 0;
            final JLabel label = (JLabel) renderer;
            final int insetWidth = label.getInsets().left
                    + label.getInsets().right;
            label.setText(codeColumn.getHeaderValue().toString());

            itemWidth = label.getPreferredSize().width + insetWidth;
            columnWidth = Math.max(columnWidth, itemWidth);
            label.setText(descriptionColumn.getHeaderValue().toString());
            itemWidth = label.getPreferredSize().width + label.getInsets().left
                    + label.getInsets().right;
            descriptionWidth = Math.max(descriptionWidth, itemWidth);
        }

        // The code column fits the widest code string in the table font. For the description
        // column, each line of each row's printed stack trace is set into an HTML editor pane and
        // its preferred width taken. The column therefore fits the widest trace line even while
        // the trace is collapsed.
        if (tblErrorCodes.getRowCount() > 0) {
            // bos is never reset, so each row also re-reads the traces of earlier rows. The
            // maximum stays the same; only the work grows.
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final PrintWriter pw = new PrintWriter(bos, true);
            final JEditorPane editPane = new JEditorPane();
            editPane.setContentType("text/html");
            for (int row = 0; row < mdlErrorCodes.getRowCount(); row++) {
                Object item = mdlErrorCodes.getValueAt(row, 0);
                if (item != null) {
                    final int itemWidth = SwingUtilities.computeStringWidth(fm,
                                                                            item.toString());
                    columnWidth = Math.max(columnWidth, itemWidth);
                }

                // The user object is cast to StackTraceCell, so every row reaching this method
                // must carry one. A row whose cell holds no ICWException adds nothing to the
                // width.
                item = mdlErrorCodes.getUserObjectAt(row);
                if (item != null
                        && ((StackTraceCell) item).getCWAbstractException() != null) {
                    ((StackTraceCell) item).getCWAbstractException()
                            .printStackTrace(pw);

                    String line;
                    final BufferedReader br = new BufferedReader(
                                                                 new StringReader(
                                                                                  bos
                                                                                          .toString()));
                    try {
                        for (line = br.readLine(); line != null; line = br
                                .readLine()) {
                            editPane.setText(line);
                            final int itemWidth = editPane.getPreferredSize().width;
                            descriptionWidth = Math.max(descriptionWidth,
                                                        itemWidth);
                        }
                    } catch (final IOException ioe) {

                    }
                }
            }
        }

        // add in table inset
        final int insetWidth = tblErrorCodes.getInsets().left
                + tblErrorCodes.getInsets().right;

        // pad each column by 3 px so the longest text is not clipped
        codeColumn.setPreferredWidth(columnWidth + insetWidth + 3);
        // Example: a widest trace line of 600 px and left plus right table insets of 2 give a
        // preferred width of 605.
        descriptionColumn.setPreferredWidth(descriptionWidth + insetWidth + 3);
    }

    /**
     * Close button click handler
     */
    void btnClose_actionPerformed(final ActionEvent e) {

        // dismiss the dialog
        dispose();
    }

    /**
     * Details button click handler
     */
    void btnDetails_actionPerformed(final ActionEvent e) {

        // toggle details button text
        final String currentText = btnDetails.getText();
        // Toggling turns "Details >>" into "<< Details" and the reverse. Any other text, such as
        // jbInit's plain "Details", becomes MORE_DETAILS. The new text is stored so that later
        // dialogs open in the same state.
        btnDetails
                .setText(currentText.equals(MORE_DETAILS) ? LESS_DETAILS
                        : MORE_DETAILS);

        // set the global preference to the detail text shown
        setDetailsButton(btnDetails.getText());

        // call repack to resize dialog to reflect detail text
        rePack();

    }

    /**
     * Copy button click handler
     */
    void btnCopy_actionPerformed(final ActionEvent e) {

        // Collects every row's trace into one text, not just the expanded ones, then puts it on
        // the system clipboard. With no rows, or no rows backed by an ICWException, the clipboard
        // receives an empty string.
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final PrintWriter pw = new PrintWriter(bos, true);
        if (tblErrorCodes.getRowCount() > 0) {
            boolean firstTime = true;
            for (int row = 0; row < mdlErrorCodes.getRowCount(); row++) {
                if (!(mdlErrorCodes.getUserObjectAt(row) instanceof StackTraceCell)) {
                    continue;
                }
                final StackTraceCell stc = (StackTraceCell) mdlErrorCodes
                        .getUserObjectAt(row);
                final ICWException cwe = stc.getCWAbstractException();
                if (cwe != null) {
                    // A blank line goes between entries but not before the first.
                    if (firstTime) {
                        firstTime = false;
                    } else {
                        pw.println();
                    }
                    pw.println("Error Code: " + cwe.getErrorCode());
                    String tblcurrent = tblErrorCodes.getValueAt(row, 1)
                            .toString();
                    // The format follows what the cell currently holds. For an HTML description,
                    // the trace is given an <html> prefix and its <br> tags become CRLF; any other
                    // cell gets the plain trace.
                    if (tblcurrent.startsWith("<html>")) {
                        final ByteArrayOutputStream traceBos = new ByteArrayOutputStream();
                        final PrintWriter tracePw = new PrintWriter(traceBos,
                                                                    true);
                        cwe.printStackTrace(tracePw);

                        tblcurrent = traceBos.toString();
                        tblcurrent = tblcurrent.replaceFirst("<html>", "");
                        tblcurrent = "<html>" + tblcurrent;
                        tblcurrent = tblcurrent.replaceAll("<br>", "\r\n");

                        pw.println(tblcurrent);
                    } else {
                        cwe.printStackTrace(pw);
                    }
                    // The marker line closes each entry, so two rows copy as code, trace, marker,
                    // a blank line, and then the same again.
                    pw.println("=== End of stack trace ===");
                }
            }
        }
        final StringSelection ss = new StringSelection(bos.toString());
        final Toolkit toolKit = Toolkit.getDefaultToolkit();
        final Clipboard clipBoard = toolKit.getSystemClipboard();
        // The StringSelection is also passed as its own clipboard owner.
        clipBoard.setContents(ss, ss);
    }

    /**
     * Marks all cells on the error codes table as uneditable
     */
    public boolean tblErrorCodes_isCellEditable(final int row, final int col) {
        // Every cell is read-only to the user. The double-click handler's setValueAt still changes
        // the model, because JTable.setValueAt does not consult this method.
        return false;
    }

    /**
     * Creates the tool tip text for the error codes table
     */
    public String tblErrorCodes_getToolTipText(final MouseEvent me) {
        // The wrap width is counted in characters. A 400 px dialog gives 100; a 600 px dialog
        // gives 150, which the cap cuts to 120.
        int size = getWidth() / 4; // Divide dialog width by 4 to get
                                    // approximate tooltip box
        if (size > 120) {
            size = 120; // Limit tooltip box to max of 120
        }
        final int row = tblErrorCodes.rowAtPoint(me.getPoint());
        final int col = tblErrorCodes.columnAtPoint(me.getPoint());
        // Only the Description column gets a tooltip; returning null for any other column shows
        // none.
        if (col != 1) {
            return null;
        }

        final StringBuffer msgout = new StringBuffer("<html><B>");
        // The tooltip is bold HTML; a null cell gives no tooltip.
        if (tblErrorCodes.getValueAt(row, col) != null) {
            String msg = tblErrorCodes.getValueAt(row, 1).toString();

            // For HTML cells the text is cut at the first &nbsp;, which is where double-click
            // inserts its indent after each trace line. An expanded HTML trace therefore shows
            // only its first line.
            if (msg.startsWith("<html>")) {
                final int nl = msg.indexOf("&nbsp;");

                if (nl > 0) {
                    msg = msg.substring(0, nl);
                }
            } else {
                // Truncate message to the first new line
                final int nl = msg.indexOf("\r\n");
                // A break at index 0 does not cut, since nl must be positive.
                if (nl > 0) {
                    msg = msg.substring(0, nl);
                }
            }
            // Break message into lines no longer than "size" chars
            int ml = msg.length(); // length of message
            // Each pass inserts <br> at the first space at or after ofst, then moves ofst on by
            // size; ml counts the characters still to wrap. Example: size 100 and a 250-character
            // message with spaces at 105 and 210. Breaks go in before those spaces (the second at
            // 214 after the first insertion), and ml drops from 250 to 150 to 50, ending the loop.
            int ofst = size; // offset from left
            String str = "";
            while (ml > size) {
                ofst += msg.substring(ofst).indexOf(' ');
                str = msg.substring(0, ofst) + "<br>" + msg.substring(ofst);
                ml -= size;
                ofst += size;
                msg = str;
                // Stops once ofst passes the end of the text, so the next substring never starts
                // beyond it.
                if (ofst > msg.length()) {
                    break;
                }
            }
            msgout.append(msg + "</B>");
            return msgout.toString();
        } else {
            return null;
        }
    }

    /**
     * when the table is double clicked we want to show stack trace
     */
    public void tblErrorCodes_doubleClicked(final MouseEvent me) {
        final int row = tblErrorCodes.rowAtPoint(me.getPoint());
        // Rows without a StackTraceCell are ignored.
        if (!(mdlErrorCodes.getUserObjectAt(row) instanceof StackTraceCell)) {
            return;
        }
        final StackTraceCell stc = (StackTraceCell) mdlErrorCodes
                .getUserObjectAt(row);

        // flip the show stack trace flag
        stc.setShowStackTrace(!stc.getShowStackTrace());

        // get cell contents and print stack trace if necessary
        final ICWException cwe = stc.getCWAbstractException();
        // The flag has already flipped by this point, even for a cell with no ICWException; the
        // text of such a cell stays unchanged.
        if (cwe != null) {
            if (stc.getShowStackTrace()) {
                final ByteArrayOutputStream bos = new ByteArrayOutputStream();
                final PrintWriter pw = new PrintWriter(bos, true);
                cwe.printStackTrace(pw);

                final String tblcurrent = tblErrorCodes.getValueAt(row, 1)
                        .toString();

                // The HTML form keeps the cell as HTML. The trace gets a leading <html>, and an
                // existing first <html> inside it is moved to the front. Each CRLF becomes <br>
                // followed by a run of non-breaking spaces, so continuation lines sit inset; the
                // tooltip relies on this indent to find the first line.
                if (tblcurrent.startsWith("<html>")) {

                    String tblOut = bos.toString();

                    tblOut = tblOut.replaceFirst("<html>", "");

                    tblOut = "<html>" + tblOut;

                    final String indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

                    tblOut = tblOut.replaceAll("\r\n", "<br>" + indent);

                    tblErrorCodes.setValueAt(tblOut, row, 1);
                } else {
                    tblErrorCodes.setValueAt(bos.toString(), row, 1);
                }
            } else {
                // Collapsing replaces whatever was shown, including an HTML description, with the
                // exception's plain message.
                tblErrorCodes.setValueAt(cwe.getMessage(), row, 1);
            }
        }
    }

    /**
     * Show the dialog box
     */
    public void show() {
        // Multiple-command mode is switched off on the manager API before the modal dialog starts
        // blocking.
        ManagerAPI.setMultipleCommandMode(false);
        super.show();

    }

    /**
     * Gets the global Details buttons value
     * 
     * @return text displayed on details button
     */
    private String getDetailsButton() {
        // Stored under node guisettings with key exceptiondetailsbutton in the preferences from
        // PreferencesManager. The value is shared by all exception dialogs, so the last toggle
        // wins.
        Preferences prefs = PreferencesManager.getPreferences();
        prefs = prefs.node("guisettings");
        final String value = prefs.get("exceptiondetailsbutton", MORE_DETAILS);
        return value;
    }

    /**
     * Sets the global Details button value
     * 
     * @param value
     *            text displayed on the details button, or null to remove the
     *            stored value
     */
    private void setDetailsButton(final String value) {
        Preferences prefs = PreferencesManager.getPreferences();
        prefs = prefs.node("guisettings");

        // null removes the key, after which getDetailsButton falls back to MORE_DETAILS; this
        // class itself only ever passes button text.
        if (value == null) {
            prefs.remove("exceptiondetailsbutton");
        } else {
            prefs.put("exceptiondetailsbutton", value);
        }
    }
}
