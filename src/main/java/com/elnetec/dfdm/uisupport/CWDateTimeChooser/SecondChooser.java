package com.elnetec.dfdm.uisupport.CWDateTimeChooser;

import com.toedter.components.JSpinField;

public class SecondChooser extends JSpinField {
	
	private static final long serialVersionUID = -3985313738268310570L;

	private int oldSecond;
	
	public SecondChooser() {
		super();
		init();
	}

	/**
	 * This method initializes this
	 */
	private void init() {
		this.setName("SecondChooser");
		setMinimum(0);
		setMaximum(59);
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.toedter.components.JSpinField#setValue(int)
	 */
	public void setValue(int value) {
		 // Routes setValue(int) through setSecond so those calls also fire "second".
		 setSecond(value);
	}

    /**
     * Returns the second value.
     * 
     * @return the second value.
     */
    public int getSecond() {
    	return super.getValue();
    }

    /**
     * Sets the second value.
     */
    public void setSecond(int s) {
        super.setValue(s, true, false);
        spinner.setValue(new Integer(value));
        // No event fires when the value is unchanged; oldSecond starts at 0, so an initial 0 is
        // silent.
        firePropertyChange("second", oldSecond, value);
        oldSecond = value;
    }

}
