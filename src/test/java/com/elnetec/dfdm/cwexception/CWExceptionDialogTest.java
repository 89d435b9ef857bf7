/*
 * Builds a CWExceptionDialog for a two-level chain of coded exceptions on the Swing event thread.
 * It then checks the dialog's title, message text and error-code table, and presses the details
 * button twice. The dialog is made non-modal so that invokeAndWait returns and the assertions can
 * run on the test thread. An AtomicReference carries the dialog out of the event-thread lambda,
 * and disposal sits in finally so that a failed assertion still closes the window.
 */
package com.elnetec.dfdm.cwexception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The exception dialog lists a chain of coded exceptions (needs a display, e.g. Xvfb).
 */
class CWExceptionDialogTest {

    @Test
    void dialogShowsTheChainOfTwoExceptions() throws Exception {
        // Without a display the test is skipped rather than failed, because Swing throws
        // HeadlessException when a window is created in headless mode.
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        // The data-connector exception has the IO exception as its cause, so the table is expected
        // to hold two codes, the outer one first.
        CWDataConnectorException e = new CWDataConnectorException(72018, new Object[] {"BLOB"}, new CWIOException(80301), null);
        AtomicReference<CWExceptionDialog> ref = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            CWExceptionDialog dialog = new CWExceptionDialog((Frame) null, e, "Compare");
            // A modal dialog's setVisible(true) would block inside invokeAndWait until someone
            // closed it.
            dialog.setModal(false);
            dialog.setVisible(true);
            ref.set(dialog);
        });
        CWExceptionDialog dialog = ref.get();
        try {
            assertEquals("Compare", dialog.getTitle());
            assertEquals("Unsupported data type in metadata: BLOB", dialog.txtErrorMessage.getText());
            // Rows follow the chain: row 0 holds the outer code 72018, and row 1 holds its cause
            // 80301 with that code's bundle text.
            assertEquals(2, dialog.mdlErrorCodes.getRowCount());
            assertEquals("72018", dialog.mdlErrorCodes.getValueAt(0, 0));
            assertEquals("80301", dialog.mdlErrorCodes.getValueAt(1, 0));
            assertEquals("The password of the data connection is not valid.", dialog.mdlErrorCodes.getValueAt(1, 1));

            // Details toggles the table of codes.
            String before = dialog.btnDetails.getText();
            // The handler is called directly on the event thread, as a button press would call it.
            SwingUtilities.invokeAndWait(() -> dialog.btnDetails_actionPerformed(new ActionEvent(dialog, 0, "")));
            assertTrue(!before.equals(dialog.btnDetails.getText()));
            // The code panel is visible exactly when the button reads LESS_DETAILS, whichever
            // state the dialog opened in.
            assertEquals(dialog.btnDetails.getText().equals(AbstractExceptionDialog.LESS_DETAILS), dialog.pnlDisplay.isVisible());
            // A second press must restore the first label, so the button has just two states.
            SwingUtilities.invokeAndWait(() -> dialog.btnDetails_actionPerformed(new ActionEvent(dialog, 0, "")));
            assertEquals(before, dialog.btnDetails.getText());
        } finally {
            SwingUtilities.invokeAndWait(dialog::dispose);
        }
    }
}
