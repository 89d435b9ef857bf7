package com.elnetec.dfdm.uisupport;

/**
 *
 * If a UI/GUI Object implements ISingleMouseClickedNodeListener
 * then it can be registered and get a reference to the mouse single clicked jtree node
 *
 */
public interface ISingleMouseClickedNodeListener {
	/**
	 * Called by fireMouseSingleClickListener for each registered entry, in registration order.
	 */
	public void MouseSingleClicked( IntellisenseClickEvent mce  ) ;
}
