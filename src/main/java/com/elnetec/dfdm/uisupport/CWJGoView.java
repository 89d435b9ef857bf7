/*
 * Scrolls a JGoView vertically with the mouse wheel and passes an update to its document when an
 * ancestor is resized. The view registers itself as the listener for both events. Each wheel step
 * is multiplied by the scroll bar's unit or block increment, and the result is clamped so the view
 * stays inside the document.
 */
package com.elnetec.dfdm.uisupport;

import com.nwoods.jgo.JGoView;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class CWJGoView extends JGoView implements HierarchyBoundsListener, MouseWheelListener {
	private static final long serialVersionUID = -6057926177356376445L;
	
	public CWJGoView()
	{
		super();
		addHierarchyBoundsListener(this);
		addMouseWheelListener(this);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.HierarchyBoundsListener#ancestorMoved(java.awt.event.HierarchyEvent)
	 */
	public void ancestorMoved(HierarchyEvent e) {
		// nothing
	}

	/* (non-Javadoc)
	 * @see java.awt.event.HierarchyBoundsListener#ancestorResized(java.awt.event.HierarchyEvent)
	 */
	public void ancestorResized(HierarchyEvent e) {
		switch(e.getID()) {
			case HierarchyEvent.ANCESTOR_RESIZED:
				if(getDocument()!=null) {
					getDocument().fireUpdate(5, 0, this, 0, null);
				}
				break;
			default:
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseWheelListener#mouseWheelMoved(java.awt.event.MouseWheelEvent)
	 */
    public void mouseWheelMoved(MouseWheelEvent e)
	{
		if(this.getVerticalScrollBar() == null) return;

		int scrollAmount = 0;
	    if(e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)   
	    {  
	    	scrollAmount = e.getUnitsToScroll() * this.getVerticalScrollBar().getUnitIncrement();
	    }
	    else if(e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL)  
	    {  
	        scrollAmount = e.getUnitsToScroll() * this.getVerticalScrollBar().getBlockIncrement();
	    }
	    
	    Point p = getViewPosition();
	    if(scrollAmount > 0){
	    	Dimension d = getDocumentSize();
	    	// Example: a document height of 1000, an extent of 400 and a y of 580 give a ceiling
	    	// of 600 - 580 = 20, so a 30-pixel step moves only 20.
	    	int maxScrollAmount = Math.max(0, d.height - getExtentSize().height) - p.y;
	    	scrollAmount = Math.min(scrollAmount,maxScrollAmount); 
	    }else if(scrollAmount < 0) {
	    	// Scrolling up stops at the top: a y of 15 with a step of -30 moves only -15.
	    	int minScrollAmount = 0 - p.y;
	    	scrollAmount = Math.max(scrollAmount, minScrollAmount);
	    }else {
	    	// Scroll types other than unit and block leave the amount at 0, so nothing happens.
	    	return;
	    }
	    
	    // At either edge the clamped amount is 0, and then neither the position changes nor an
	    // update is fired.
	    if(scrollAmount != 0)
	    {
	        p.y += scrollAmount;
	        setViewPosition(p);
	        fireUpdate(7, 0, this);
	    }
	}
}
