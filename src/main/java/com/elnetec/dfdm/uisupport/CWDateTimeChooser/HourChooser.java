package com.elnetec.dfdm.uisupport.CWDateTimeChooser;

import com.toedter.components.JSpinField;

public class HourChooser extends JSpinField {
   

    private static final long serialVersionUID = -3985313738268310570L;

    private boolean ampm = false; // Whether we're using AM/PM or 24-hour clock.

    private int oldHour;

    public HourChooser(boolean isAmPm) {
        super();
        this.ampm = isAmPm;
        init();
    }
    
	/**
	 * This method initializes this
	 */
	private void init() {
		this.setName("HourChooser");
		// 1 to 12 in 12-hour mode, 0 to 23 otherwise.
		if (ampm) {
		    setMinimum(1);
		    setMaximum(12);
		} else {
		    setMinimum(0);
		    setMaximum(23);
		}
	}

    /*
     * (non-Javadoc)
     * 
     * @see com.toedter.components.JSpinField#setValue(int)
     */
    public void setValue(int value) {
        // Routes setValue(int) through setHour so those calls also fire "hour".
        setHour(value);
    }

    /**
     * Returns the hour value of the <code>HourChooser</code>.
     * 
     * @return the hour value.
     */
    public int getHour() {
        return super.getValue();
    }

    /**
     * Sets the hour value and fires an "hour" property change.
     */
    public void setHour(int h) {
        super.setValue(h, true, false);
        spinner.setValue(new Integer(value));
        // No event fires when the value is unchanged; oldHour starts at 0, so setting 0 first
        // fires nothing.
        firePropertyChange("hour", oldHour, value);
        oldHour = value;
    }
    

}
