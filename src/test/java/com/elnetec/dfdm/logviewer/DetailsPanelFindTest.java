/*
 * Puts a `DetailsPanel` that shows the fixed log `LOG` into a frame. It opens the modal
 * `FindDialog` from the first item of the panel's popup menu. The tests type into the dialog's
 * field and press its buttons on the event thread, comparing the selection start with positions in
 * `LOG`. After each test, every window is disposed.
 */
package com.elnetec.dfdm.logviewer;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.awaitDialog;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.button;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The details panel of the log viewer shows an execution's detail log; its Find dialog selects the
 * words searched for (needs a display, e.g. Xvfb).
 */
class DetailsPanelFindTest
{
	/**
	 * ERROR and RUN1 each occur exactly twice, so a third search for RUN1 runs past the end.
	 */
	static final String LOG = "Execution RUN1 started\nRecord 12 rejected: ERROR in field CID\n"
			+ "Record 40 rejected: ERROR in field CNAME\nExecution RUN1 ended\n";

	JFrame frame;
	DetailsPanel panel;
	FindDialog find;

	@BeforeEach
	void showLogAndOpenFind() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
		panel = onEdt(() -> {
			frame = new JFrame("Execution");
			DetailsPanel p = new DetailsPanel("Run 1-A");
			frame.getContentPane().add(p);
			p.viewDetailLog(LOG);
			frame.pack();
			frame.setVisible(true);
			return p;
		});
		// the popup's Find opens the modal dialog
		JMenuItem findItem = (JMenuItem) panel.getPopup().getComponent(0);
		assertEquals("Find", findItem.getText());
		// The dialog is modal, so the click runs in a later event while this thread waits for the
		// dialog titled Find.
		SwingUtilities.invokeLater(findItem::doClick);
		find = (FindDialog) awaitDialog("Find");
	}

	@AfterEach
	void close() throws Exception
	{
		if (frame != null)
			onEdt(() -> {
				for (Window w : Window.getWindows())
					w.dispose();
				return null;
			});
	}

	JTextArea area()
	{
		return panel.getTxtAreaDetails();
	}

	/** Types the value and presses Find Next; returns the selection start. */
	int findNext(String value) throws Exception
	{
		// Checks that the selected text equals the search value before returning where it starts.
		return onEdt(() -> {
			find.txtName.setText(value);
			button(find.getContentPane(), "Find Next").doClick();
			assertEquals(value, area().getSelectedText());
			return area().getSelectionStart();
		});
	}

	@Test
	void panelShowsTheLogAndFindSelectsEachOccurrence() throws Exception
	{
		assertEquals(LOG, onEdt(() -> area().getText()));
		assertEquals(LOG.indexOf("ERROR"), findNext("ERROR"));
		assertEquals(LOG.lastIndexOf("ERROR"), findNext("ERROR"));
		onEdt(() -> {
			button(find.getContentPane(), "Close").doClick();
			return null;
		});
		assertFalse(onEdt(find::isShowing));
	}

	@Test
	void viewingAnotherLogReplacesTheText() throws Exception
	{
		assertEquals("second run", onEdt(() -> {
			panel.viewDetailLog("second run");
			return area().getText();
		}));
	}

	@Test
	void enterInTheFieldSearchesFromTheTop() throws Exception
	{
		findNext("ERROR");
		findNext("ERROR");
		assertEquals(LOG.indexOf("ERROR"), (int) onEdt(() -> {
			// `postActionEvent` acts as Enter in the field: after the two searches leave the
			// second ERROR selected, it selects the first one again.
			find.txtName.postActionEvent();
			return area().getSelectionStart();
		}));
	}

	@Test
	void atTheEndYesSearchesAgainFromTheBeginning() throws Exception
	{
		findNext("RUN1");
		findNext("RUN1");
		// no further RUN1: the end-of-document question comes up
		SwingUtilities.invokeLater(() -> button(find.getContentPane(), "Find Next").doClick());
		Dialog question = awaitQuestion();
		onEdt(() -> {
			button(question, "Yes").doClick();
			return null;
		});
		assertEquals(LOG.indexOf("RUN1"), (int) onEdt(() -> area().getSelectionStart()));
	}

	/** The end-of-document question, also titled "Find". */
	static Dialog awaitQuestion() throws Exception
	{
		// Polls up to 200 times, 50 ms apart, about 10 seconds in all, for any showing dialog that
		// is not the `FindDialog`. It cannot wait by the title Find, because that title would
		// match the `FindDialog` itself.
		for (int i = 0; i < 200; i++)
		{
			Dialog d = onEdt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof Dialog && !(w instanceof FindDialog) && w.isShowing())
						return (Dialog) w;
				return null;
			});
			if (d != null)
				return d;
			Thread.sleep(50);
		}
		throw new AssertionError("no end-of-document question");
	}
}
