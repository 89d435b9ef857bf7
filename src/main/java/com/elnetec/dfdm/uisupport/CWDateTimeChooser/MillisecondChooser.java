/*
 * Wraps a spinner field limited to 0 through 999 that reports every stored value as a "millis"
 * property change. CWDateTimeCalendar listens for that change.
 */
package com.elnetec.dfdm.uisupport.CWDateTimeChooser;

import com.toedter.components.JSpinField;

public class MillisecondChooser extends JSpinField {
    private static final long serialVersionUID = -3985313738268310570L;

    private int oldMillis;

    public MillisecondChooser() {
        super();
        init();
    }

    /**
     * This method initializes this
     */
    private void init() {
        this.setName("MillisChooser");
        setMinimum(0);
        setMaximum(999);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.toedter.components.JSpinField#setValue(int)
     */
    public void setValue(int value) {
        // Sends callers of the base setter through setMillisecond so that they also fire the
        // "millis" event.
        setMillisecond(value);
    }

    /**
     * Returns the millisecond value.
     * 
     * @return the millisecond value.
     */
    public int getMillisecond() {
        return super.getValue();
    }

    /**
     * Sets the millisecond value.
     */
    public void setMillisecond(int s) {
        super.setValue(s, true, false);
        // Uses the stored value field rather than s, so the spinner and the event carry whatever
        // the base setter kept.
        spinner.setValue(new Integer(value));
        // The int form of firePropertyChange skips equal values, so setting 0 on a new chooser,
        // where oldMillis starts at 0, fires nothing.
        firePropertyChange("millis", oldMillis, value);
        oldMillis = value;
    }
}
