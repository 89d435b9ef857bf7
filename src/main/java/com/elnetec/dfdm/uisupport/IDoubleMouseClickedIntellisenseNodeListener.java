package com.elnetec.dfdm.uisupport;

/**
 *
 * If a UI/GUI Object implements IDoubleMouseClickedIntellisenseNodeListener
 * then it can be registered and get a reference to the mouse double clicked jtree node
 *
 */
public interface IDoubleMouseClickedIntellisenseNodeListener {
	/**
	 * o is passed through unchanged by fireMouseDoubleClickListener and is separate from
	 * mce.getObject().
	 */
	public void MouseDoubleClicked( IntellisenseClickEvent mce  , Object o ) ;
}
