/*
 * Extends a JCalendar date picker with a row of hour, minute, second and millisecond spinners,
 * plus an AM/PM box in 12-hour mode, placed under the calendar. Each chooser fires a named
 * property change ("hour", "minute", "second", "millis", "ampm") that this class hears through
 * propertyChange. propertyChange copies the current calendar, sets the matching field and hands
 * the copy back through setCalendar. setTime pushes a calendar's fields the other way, into the
 * choosers. The choosers must exist before setTime runs, which init guarantees by building the
 * panel first.
 */
package com.elnetec.dfdm.uisupport.CWDateTimeChooser;

import com.toedter.calendar.JCalendar;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

/* @description 
 * This class extends the JCalendar support to add a time panel that allows time
 * selection as well as date selection. 
 */
public class CWDateTimeCalendar extends JCalendar {

	private static final long serialVersionUID = -8056778023589335309L;
	
	/**
	 * Fixed before init runs and never changed afterwards, because it decides the hour range and
	 * whether the AM/PM box is built at all.
	 */
	private boolean ampm = false; // Whether we're using AM/PM or 24 hour clock.

	JPanel timePanel = null;
	JLabel hourLbl = null;
	HourChooser hourChooser = null;
	JLabel minLbl = null;
	MinuteChooser minChooser = null;
	JLabel secLbl = null;
	SecondChooser secChooser = null;
	JLabel millisLbl = null;
	MillisecondChooser millisChooser = null;
	JLabel ampmLbl = null;
	AmPmChooser ampmChooser = null;

	public CWDateTimeCalendar() {
		super();
		init();
	}	
	
	public CWDateTimeCalendar(Date date) {
		super(date);
		init();
	}
	
	public CWDateTimeCalendar(Date date, boolean monthSpinner, boolean weekOfYearVisible, boolean ampm) {
		super(date, null, monthSpinner, weekOfYearVisible);
		// The flag is assigned after the superclass constructor but before init, so the panel is
		// built in the requested clock mode.
		this.ampm = ampm;
		init();
	}

	void init() {
		// Builds the choosers and registers the listeners before setTime, so setTime finds every
		// chooser present, including the AM/PM box it needs in 12-hour mode.
		add(getTimePanel(), BorderLayout.SOUTH);
		setTime(getCalendar());
	}
	

	public JPanel getTimePanel() {
		if (timePanel == null) {
			timePanel = new JPanel();
			timePanel.setLayout(new GridBagLayout());

			hourLbl = new JLabel("Hours");
			hourChooser = new HourChooser(ampm);
			// Each chooser reports to this calendar, whose propertyChange maps the event name onto
			// a Calendar field.
			hourChooser.addPropertyChangeListener(this);
			
			minLbl = new JLabel("Minutes");
			minChooser = new MinuteChooser();
			minChooser.addPropertyChangeListener(this);
			
			secLbl = new JLabel("Seconds");
			secChooser = new SecondChooser();
			secChooser.addPropertyChangeListener(this);
			
			millisLbl = new JLabel("Millisec");
			millisChooser = new MillisecondChooser();
			millisChooser.addPropertyChangeListener(this);


			// Column 0 holds the hours, 1 minutes, 2 seconds, 3 milliseconds and 4 the optional
			// AM/PM box; row 0 carries the labels and row 1 the choosers.
			timePanel.add(hourLbl, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(2, 3, 2, 1), 0, 0));
			timePanel.add(hourChooser, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 1), 0, 0));
			
			timePanel.add(minLbl, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(2, 3, 2, 1), 0, 0));
			timePanel.add(minChooser, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 1, 2, 1), 0, 0));

			timePanel.add(secLbl, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(2, 3, 2, 1), 0, 0));
			timePanel.add(secChooser, new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 1, 2, 1), 0, 0));

			timePanel.add(millisLbl, new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(2, 3, 2, 1), 0, 0));
			timePanel.add(millisChooser, new GridBagConstraints(3, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 1, 2, 1), 0, 0));

			if (ampm) {
				ampmLbl = new JLabel("AM/PM");
				ampmChooser = new AmPmChooser();
				ampmChooser.addPropertyChangeListener(this);

				timePanel.add(ampmLbl, new GridBagConstraints(4, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(2, 3, 2, 1), 0, 0));
				timePanel.add(ampmChooser, new GridBagConstraints(4, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 1, 2, 2), 0, 0));
			}
		}

		return timePanel;
	}

	private void setTime(Calendar c) {
		if (ampm) {
			// Calendar.HOUR runs 0 to 11, but the 12-hour chooser runs 1 to 12, so 0 is shown as
			// 12: 00:30 appears as 12 with AM and 12:30 as 12 with PM.
			hourChooser.setHour(c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR));
			ampmChooser.setAmPm(c.get(Calendar.AM_PM));
		} else {
			hourChooser.setHour(c.get(Calendar.HOUR_OF_DAY));
		}
		minChooser.setMinute(c.get(Calendar.MINUTE));
		secChooser.setSecond(c.get(Calendar.SECOND));
		millisChooser.setMillisecond(c.get(Calendar.MILLISECOND));
	}

	public void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);
		if (getCalendar()!=null) {
			// Works on a clone rather than changing the calendar held by JCalendar in place, then
			// passes the edited copy to setCalendar.
			Calendar c = (Calendar) getCalendar().clone();
			if (evt.getPropertyName().equals("hour")&&ampm) {
				// Reverses the display mapping of setTime: a chooser value of 12 becomes HOUR 0,
				// so 12 with PM selected means noon. Values 1 to 11 pass through unchanged.
				c.set(Calendar.HOUR, ((Integer)evt.getNewValue()).intValue() % 12 );
				setCalendar(c);
			} else if (evt.getPropertyName().equals("hour")) {
				c.set(Calendar.HOUR_OF_DAY, ((Integer)evt.getNewValue()).intValue() );
				setCalendar(c);
			} else if (evt.getPropertyName().equals("minute")) {
				c.set(Calendar.MINUTE, ((Integer)evt.getNewValue()).intValue() );
				setCalendar(c);
			} else if (evt.getPropertyName().equals("second")) {
				c.set(Calendar.SECOND, ((Integer)evt.getNewValue()).intValue() );
				setCalendar(c);
			} else if (evt.getPropertyName().equals("millis")) {
				c.set(Calendar.MILLISECOND, ((Integer)evt.getNewValue()).intValue() );
				setCalendar(c);
			} else if (evt.getPropertyName().equals("ampm")) {
				// The AM_PM field flips the half of the day while HOUR stays the same, so 3 AM
				// becomes 3 PM.
				c.set(Calendar.AM_PM, ((Integer)evt.getNewValue()).intValue() );
				setCalendar(c);
			}
		}
	}
}
