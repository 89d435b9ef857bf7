/*
 * Declares the callbacks that tell metadata editor listeners about menu and toolbar visibility and
 * about next, back and finish button status changes.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

//------------------------------------------------------------
//Methods for each listener to implement
//------------------------------------------------------------
public interface MetaDataEditorListener
{
	public void setMetaDataMenuToobarVisible(boolean metaDataMenuVisible, boolean metaDataToolbarVisible);

	public void nextButtonStatus(boolean status);

	public void backButtonStatus(boolean status);

	public void finishButtonStatus(boolean status);

}
