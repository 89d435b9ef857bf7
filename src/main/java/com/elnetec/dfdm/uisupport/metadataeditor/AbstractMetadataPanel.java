/*
 * Swing panel base for the metadata editor that stores an int display mode, taken from the four
 * constants below, and gives empty default methods for subclasses to override; getRuleBuilder
 * returns null here.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import javax.swing.JFrame;
import javax.swing.JPanel;

public abstract class AbstractMetadataPanel extends JPanel {
	private static final long serialVersionUID = 6580501111223020290L;
	
	static final int MAINFRAME = 0;
	static final int PROJECTTREE = 1;
	static final int DIALOG = 2;
	static final int EMBEDDED = 3;

	int mode; 
	
	public void setMode(int mode) {this.mode = mode;}
	
	public void getUpdatedRecordDefns() {}

	public void updatePropertyTable() {}

	public JFrame getRuleBuilder() {
		return null;
	}

	public void addXMLTopLevelElement() {}

	public void showAdvancedProperties() {}
}
