/*
 * Wraps the date-and-time calendar in a modal dialog with OK and Cancel buttons. The calendar
 * panel is built lazily from the date given to the constructor, or from today at midnight when
 * that date is null. The format string only decides whether the panel uses a 12-hour clock. OK
 * stores the chosen moment as a Timestamp and hides the dialog, so the caller reads it back
 * through getDate after show returns. Cancel disposes the dialog and leaves the date as it was.
 */
package com.elnetec.dfdm.uisupport.CWDateTimeChooser;

import com.elnetec.dfdm.uisupport.CWDialog;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class CWDateTimeChooserDialog extends CWDialog {

	private static final long serialVersionUID = 8569797028680683771L;

	private Date date = null;
	private CWDateTimeCalendar dateChooserPanel = null;
	
	private javax.swing.JButton btnOk = null;
	private javax.swing.JButton btnCancel = null;
	
	/**
	 * Read only by isAmPm.
	 */
	String dateFormat = null;
	
	public CWDateTimeChooserDialog(Dialog owner, Date date, String dateFormat) {
		super(owner, "Date Time Chooser", true);
		this.date = date;
		this.dateFormat = dateFormat;
		init();
	}

	public CWDateTimeChooserDialog(Frame owner, Date date, String dateFormat) {
		super(owner, "Date Time Chooser", true);
		this.date = date;
		this.dateFormat = dateFormat;
		init();
	}
	
	/**
	 * This method initializes this
	 */
	void init() {
		// The calendar spans both columns of row 0, and the two buttons split row 1 with equal
		// weight. OK hugs the east side of its cell and Cancel the west, so they meet in the
		// middle.
		getContentPane().setLayout(new GridBagLayout());
		this.setSize(new Dimension(300, 300));
		getContentPane().add(getDatePanel(), new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
		getContentPane().add(getBtnOk(), new GridBagConstraints(0, 1, 1, 1, 0.5, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(4, 0, 4, 5), 0, 0));
		getContentPane().add(getBtnCancel(), new GridBagConstraints(1, 1, 1, 1, 0.5, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 0, 4, 0), 0, 0));
		setLocation(new Point(350, 100));
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		centerDialog();
	}

	public CWDateTimeCalendar getDatePanel() {
		if (dateChooserPanel == null) {
			// A null date is replaced in the field itself, so after Cancel getDate returns this
			// midnight default rather than null.
			if (date==null) {
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				date = new Timestamp(cal.getTimeInMillis());
			}
			dateChooserPanel = new CWDateTimeCalendar(date, false, false, isAmPm());
		}
		return dateChooserPanel;
	}
	
	public boolean isAmPm() {
		if (dateFormat==null||dateFormat.indexOf('a')==-1)
			return false;
		return true;
	}

	private JButton getBtnOk() {
		if (btnOk == null) {
			btnOk = new JButton();
			btnOk.setText("OK");
			btnOk.setPreferredSize(new Dimension(50, 23));
			btnOk.setMinimumSize(new Dimension(50, 23));
			btnOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					okBtn_actionPerformed();
				}
			});
		}
		return btnOk;
	}

	private JButton getBtnCancel() {
		if (btnCancel == null) {
			btnCancel = new JButton();
			btnCancel.setText("Cancel");
			btnCancel.setPreferredSize(new Dimension(50, 23));
			btnCancel.setMinimumSize(new Dimension(50, 23));

			btnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cancelBtn_actionPerformed();
				}
			});
		}
		return btnCancel;
	}
	
	protected void okBtn_actionPerformed() {
		// dateChooserPanel is never null here, because init has already built it through
		// getDatePanel.
		setDate(new Timestamp(dateChooserPanel.getCalendar().getTimeInMillis()));
		// Hiding instead of disposing returns control from the modal show, and the chosen date
		// stays readable through getDate.
		hide();
	}
	

	private void cancelBtn_actionPerformed() {
		// Leaves the date field untouched, so the caller sees the value from before the dialog
		// opened.
		dispose();
	}
	
	/** Shows the dialog over an empty frame.
	 * @param args
	 */
	public static void main(String args[]) {
		JFrame frame = new JFrame("CWDateChooser");

        try {
			
        	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        	e.printStackTrace();
        }

	     // Passing null for both date and format shows today at midnight with a 24-hour clock.
	     CWDateTimeChooserDialog dateChooser = new CWDateTimeChooserDialog(frame, null, null);
		frame.pack();
		frame.setVisible(true);
		dateChooser.show();
 	}
	/**
	 * @return Returns the date.
	 */
	public Date getDate() {
		return date;
	}
	/**
	 * @param date The date to set.
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	
}
