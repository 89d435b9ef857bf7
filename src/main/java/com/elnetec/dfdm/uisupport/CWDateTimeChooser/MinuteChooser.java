package com.elnetec.dfdm.uisupport.CWDateTimeChooser;

import com.toedter.components.JSpinField;

public class MinuteChooser extends JSpinField {

	
	private static final long serialVersionUID = -3985313738268310570L;

	private int oldMinute;
	
	public MinuteChooser() {
		super();
		init();
	}

	/**
	 * This method initializes this
	 */
	private void init() {
		this.setName("MinuteChooser");
		setMinimum(0);
		setMaximum(59);
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.toedter.components.JSpinField#setValue(int)
	 */
	public void setValue(int value) {
		 // Routes setValue(int) through setMinute so those calls also fire "minute".
		 setMinute(value);
	}

    /**
     * Returns the minute value of the <code>MinuteChooser</code>.
     * 
     * @return the minute value.
     */
    public int getMinute() {
    	return super.getValue();
    }

    /**
     * Sets the minute value of the <code>MinuteChooser</code>.
     */
    public void setMinute(int m) {
        super.setValue(m, true, false);
        spinner.setValue(new Integer(value));
        // No event fires when the value is unchanged; oldMinute starts at 0, so an initial 0 is
        // silent.
        firePropertyChange("minute", oldMinute, value);
        oldMinute = value;
    }

}
