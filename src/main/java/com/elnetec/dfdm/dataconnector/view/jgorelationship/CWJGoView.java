package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.nwoods.jgo.JGoView;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * A JGo view that refreshes when an ancestor is resized and limits wheel scrolling to the document
 * bounds.
 */
public class CWJGoView extends JGoView implements HierarchyBoundsListener, MouseWheelListener
{
    public CWJGoView()
    {
        super();

        // need to know when the ancestor is resized so we can reset the view position
        addHierarchyBoundsListener(this);

        // want to change behavior of the wheel scrolling to match JTree
        addMouseWheelListener(this);
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.HierarchyBoundsListener#ancestorMoved(java.awt.event.HierarchyEvent)
     */
    public void ancestorMoved(HierarchyEvent event)
    {
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.HierarchyBoundsListener#ancestorResized(java.awt.event.HierarchyEvent)
     */
    public void ancestorResized(HierarchyEvent event)
    {
        // Only ANCESTOR_RESIZED is acted on. Without a document there is nothing to refresh.
        switch (event.getID())
        {
            case HierarchyEvent.ANCESTOR_RESIZED:
                {
                    // the window has been resized, notify the document so the view gets refreshed
                    if (getDocument() != null)
                    {
                        getDocument().fireUpdate(5, 0, this, 0, null);
                    }
                    break;
                }
        }
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseWheelListener#mouseWheelMoved(java.awt.event.MouseWheelEvent)
     */
    public void mouseWheelMoved(MouseWheelEvent event)
    {
        // make sure we have a vertical scroll bar to work with
        if (getVerticalScrollBar() == null)
        {
            // Without a vertical scroll bar there are no increments to scale the wheel by.
            return;
        }

        // determine the direction and amount to scroll
        int scrollAmount = 0;
        // The wheel units are multiplied by the bar's increment, e.g. 3 units x 16 px = 48 px. Any
        // other scroll type leaves the amount at 0, and the method returns below.
        if (event.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
        {
            scrollAmount = event.getUnitsToScroll() * getVerticalScrollBar().getUnitIncrement();
        }
        else if (event.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL)
        {
            scrollAmount = event.getUnitsToScroll() * getVerticalScrollBar().getBlockIncrement();
        }

        // get the current view location
        Point viewPosition = getViewPosition();

        // now need to determine if it is valid to scroll
        if (scrollAmount > 0)
        {
            // scrolling down, need to determine if the scroll amount needs to be adjusted so we don't go past the
            // limit
            Dimension d = getDocumentSize();
            // Room left below the view. E.g. document 1000, extent 400, y 550 gives 50, so a 96 px
            // scroll is cut to 50.
            int maxScrollAmount = Math.max(0, d.height - getExtentSize().height) - viewPosition.y;
            scrollAmount = Math.min(scrollAmount, maxScrollAmount);
        }
        else if (scrollAmount < 0)
        {
            // scrolling up, need to determine if the scroll amount needs to be adjusted so we don't go past the limit
            int minScrollAmount = 0 - viewPosition.y;
            // Stops at the top. E.g. y 30 with a -48 scroll gives -30, landing at 0.
            scrollAmount = Math.max(scrollAmount, minScrollAmount);
        }
        else
        {
            // must not have anywhere to scroll
            return;
        }

        // check to see if we need to scroll vertically
        if (scrollAmount != 0)
        {
            // do the scroll
            viewPosition.y = viewPosition.y + scrollAmount;
            // The position is moved first, then the update is fired so the scroll bars pick up the
            // new value.
            setViewPosition(viewPosition);

            // we must also fire an update so that the scroll bars can update
            fireUpdate(7, 0, this);
        }
    }
}
