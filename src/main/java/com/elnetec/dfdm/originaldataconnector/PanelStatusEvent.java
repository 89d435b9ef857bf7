package com.elnetec.dfdm.originaldataconnector;

/**
 * Panel state passed to PanelStatusListener: summary text, the two combo states and upper panel
 * visibility.
 */
public class PanelStatusEvent {

	/**
	 * Keeps the field defaults: empty summary, both combos enabled, upper panel visible.
	 */
	private PanelStatusEvent() {
    	
    }
    /**
     * Only sets upper panel visibility. The summary becomes null and both combos are disabled.
     */
    public PanelStatusEvent( boolean upperPanelVisible ) {
    	init(null, false, false, upperPanelVisible) ;
    }
    /**
     * The upper panel is always visible with this constructor.
     */
    public PanelStatusEvent(String summaryText, boolean nameComboEnabled, boolean typeComboEnabled) {
    	init(summaryText, nameComboEnabled, typeComboEnabled, true);
    	return;
    }
    
    /**
     * Field initializers run before the constructor body, so these values override the defaults.
     */
    private void init(String summaryText, boolean nameComboEnabled, boolean typeComboEnabled, boolean upperPanelVisible) {
    	setSummaryText(summaryText);
    	setNameComboEnabled(nameComboEnabled);
    	setTypeComboEnabled(typeComboEnabled);
    	setUpperPanelVisible(upperPanelVisible) ;
    	return;
    }
    
    /**
     * Property: the text to be displayed as the summary panel text display.
     */
    private String summaryText 		= new String("");
    public String getSummaryText() {
    	return summaryText;
    }
    public void setSummaryText(String summaryText) {
    	this.summaryText = summaryText;
    	return;
    }
    
    /**
     * Property: the enabled state of the name combo box in the
     * p_Select data source panel.
     */
    private boolean nameComboEnabled = true;
    public boolean getNameComboEnabled() {
    	return nameComboEnabled;
    }
    public void setNameComboEnabled(boolean nameComboEnabled) {
    	this.nameComboEnabled = nameComboEnabled;
    	return;
    }
    
    /**
     * Property: the enabled state of the type combo box in the
     * p_Select data source panel.
     */
    private boolean typeComboEnabled = true;
    public boolean getTypeComboEnabled() {
    	return this.typeComboEnabled;
    }
    public void setTypeComboEnabled(boolean typeComboEnabled) {
    	this.typeComboEnabled = typeComboEnabled;
    	return;
    }

    private boolean upperPanelVisible = true ;
	public boolean isUpperPanelVisible() {
		return upperPanelVisible ;
	}
	public void setUpperPanelVisible(boolean upperPanelVisible) {
		this.upperPanelVisible = upperPanelVisible ;
	}
}
