/*
 * Drives CWDateTimeChooserDialog on a real display. One test runs its main on a separate thread,
 * waits for the dialog to show, sets the date, hour, minute and second on the event thread and
 * presses OK, then expects main to return and getDate to combine all the values. The other test
 * checks how the format string chooses a 12-hour clock and that a given date reaches the date
 * panel.
 */
package com.elnetec.dfdm.uisupport.CWDateTimeChooser;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.awaitWindow;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.button;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The date/time chooser's main opens the picker over its frame; OK hands back the date and time chosen. */
class CWDateTimeChooserDialogTest
{
	/**
	 * Runs before each test and skips it when there is no display.
	 */
	@BeforeEach
	void display()
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
	}

	@Test
	void mainOpensThePickerAndOkReturnsTheChosenDateAndTime() throws Exception
	{
		// main blocks until the dialog closes, so it runs off the test thread; as a daemon thread
		// it cannot keep the JVM alive if the dialog never closes.
		Thread main = new Thread(() -> CWDateTimeChooserDialog.main(new String[0]));
		main.setDaemon(true);
		main.start();
		CWDateTimeChooserDialog dialog = awaitWindow(CWDateTimeChooserDialog.class);
		Frame owner = (Frame) dialog.getOwner();
		assertEquals("CWDateChooser", owner.getTitle());

		onEdt(() -> {
			// The settings and the OK click go in one event-thread call, so every value is in
			// place when OK is handled.
			dialog.getDatePanel().setDate(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime());
			find(dialog.getContentPane(), HourChooser.class).setHour(14);
			find(dialog.getContentPane(), MinuteChooser.class).setMinute(30);
			find(dialog.getContentPane(), SecondChooser.class).setSecond(15);
			button(dialog.getContentPane(), "OK").doClick();
			return null;
		});
		// The wait is bounded at ten seconds; the next line fails if main is still running.
		main.join(10000);
		assertFalse(main.isAlive(), "show() returns once OK hides the dialog");
		// The expected instant, 5 March 2024 at 14:30:15, is built with GregorianCalendar, so the
		// day from the date panel and all three chooser values must reach getDate.
		assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 30, 15).getTimeInMillis(), dialog.getDate().getTime());
		onEdt(() -> {
			dialog.dispose();
			owner.dispose();
			return null;
		});
	}

	@Test
	void twelveHourClockOnlyWhenTheFormatHasAnAmPmMarker() throws Exception
	{
		JFrame frame = onEdt(JFrame::new);
		// Only "hh:mm a", which has the "a" marker, gives a 12-hour clock; "HH:mm" and a null
		// format both give false.
		assertTrue(onEdt(() -> new CWDateTimeChooserDialog(frame, null, "hh:mm a").isAmPm()));
		assertFalse(onEdt(() -> new CWDateTimeChooserDialog(frame, null, "HH:mm").isAmPm()));
		assertFalse(onEdt(() -> new CWDateTimeChooserDialog(frame, null, null).isAmPm()));
		long noon = new GregorianCalendar(2024, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
		// A given date of noon reaches the date panel's calendar with its milliseconds unchanged.
		assertEquals(noon, onEdt(() -> new CWDateTimeChooserDialog(frame, new Date(noon), "hh:mm a").getDatePanel().getCalendar().getTimeInMillis()));
		onEdt(() -> {
			frame.dispose();
			return null;
		});
	}
}
