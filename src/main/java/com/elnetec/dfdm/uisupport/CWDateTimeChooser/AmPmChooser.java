/*
 * Offers an AM/PM choice as a combo box whose item index doubles as the Calendar AM_PM value: "AM"
 * at 0 and "PM" at 1. User selections and calls to setAmPm both end in the private setter, which
 * stores the value, syncs the selection and fires an "ampm" property change.
 */
package com.elnetec.dfdm.uisupport.CWDateTimeChooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;

import javax.swing.JComboBox;

public class AmPmChooser extends JComboBox implements ItemListener {

	private static final long serialVersionUID = 4255426790382165662L;

	static final int AM = 0;
	static final int PM = 1;
	
	/**
	 * Holds -1 until the first setAmPm, so setting the initial value always differs from the old
	 * one.
	 */
	int ampm = -1;
	
	public AmPmChooser() {
		super();
		init();
	}

	/**
	 * This method initializes this
	 */
	private void init() {
		this.setName("AmPmChooser");
		this.addItem("AM");
		this.addItem("PM");
		
		addItemListener(this);
		setAmPm(Calendar.getInstance().get(Calendar.AM_PM));
	}
	
	public void setAmPm(int newAmPm) {
		// Accepts only -1 (clear the selection), AM or PM and silently ignores anything else.
		if (newAmPm==-1||newAmPm==AM||newAmPm==PM)
			setAmPm(newAmPm, true);
	}
	
	private void setAmPm(int newAmPm, boolean select) {
		int oldAmPm = this.ampm;
		this.ampm = newAmPm;
		if (select)
			setSelectedIndex(ampm);
		firePropertyChange("ampm", oldAmPm , ampm);
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange()==ItemEvent.SELECTED) {
			int index = getSelectedIndex();
			// setAmPm stores ampm before calling setSelectedIndex, so the SELECTED event that call
			// raises finds index equal to ampm and is not processed a second time.
			if (index>=0&&index!=ampm)
				setAmPm(index, true);
		}
	}
	
	

}
