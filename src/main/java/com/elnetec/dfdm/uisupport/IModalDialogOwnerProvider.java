package com.elnetec.dfdm.uisupport;

import java.awt.Window;

/**
 * Open modal dialogs with this owner rather than the nearest Window, so that under SWT they attach
 * to the main frame.
 */
public interface IModalDialogOwnerProvider
{
	/**
	 * Get the parent Window for a modal child dialog.  In general, you
	 * could use the Window parent of the dialog that is being opened,
	 * but in an SWT environment with a SWTJFrame, the parent window would
	 * be the last visible window in the SWT environment, so this method
	 * will navigate up from the SWT parent to the main SWT window and return
	 * the correct JFrame reference for the creation of the child dialog.
	 * 
	 * @return parent Window for a Modal child Dialog.
	 */
	public Window getParentForModalChildDialog();
}
