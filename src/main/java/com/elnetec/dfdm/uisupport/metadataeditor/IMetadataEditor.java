package com.elnetec.dfdm.uisupport.metadataeditor;

import javax.swing.JFrame;

/// <summary>
/// Gives access to the rule builder frame.
/// </summary>
public interface IMetadataEditor {

	/**
	 * Returns the rule builder frame belonging to this metadata editor.
	 */
	public JFrame getRuleBuilder();


}
