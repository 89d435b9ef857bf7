package com.elnetec.dfdm.uisupport;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * An extended JComboBox. The JComboBox's popup menu resizes itself to fit the
 * width of the widest item. If there are more items than the maximum row count,
 * a JScrollPane will be provided. The maximum width of the popup may be set to
 * prevent it from becoming too wide (by setting the maximumPopupWidth argument
 * of a constructor or the <code>setMaximumPopupWidth()</code> method).
 */

public class CWExtendedComboBox extends JComboBox {
    /**
     * Zero or less means the popup width is unlimited.
     */
    private int maximumPopupWidth = 0;

    /**
     * Construct an instance of this class with an empty model.
     */
    public CWExtendedComboBox() {
        this(0);
    }

    /**
     * Construct an instance of this class with an empty model and a maximum
     * popup menu width.
     * @param maximumPopupWidth The desired maximum width of the popup menu
     * in pixels.  Use zero or less to prevent a maximum width.
     */
    public CWExtendedComboBox(
        int maximumPopupWidth) {
        init(maximumPopupWidth);
    }

    /**
     * Construct an instance of this class with the a specified model.
     */
    public CWExtendedComboBox(
        Object[] objects) {
        this(objects, 0);
    }

    /**
     * Construct an instance of this class with the a specified model.
     */
    public CWExtendedComboBox(
        Object[] objects,
        int maximumPopupWidth) {
        super(objects);

        init(maximumPopupWidth);
    }

    /**
     * Construct an instance of this class with the a specified model.
     */
    public CWExtendedComboBox(
        Vector items) {
        this(items, 0);
    }

    /**
     * Construct an instance of this class with the a specified model and a
     * maximum popup menu width.
     * @param maximumPopupWidth The desired maximum width of the popup menu
     * in pixels.  Use zero or less to prevent a maximum width.
     */
    public CWExtendedComboBox(
        Vector items,
        int maximumPopupWidth) {
        super(items);

        init(maximumPopupWidth);
    }

    /**
     * Perform initialization common to all constructors.
     */
    private void init(
        int maximumPopupWidth) {
        setMaximumPopupWidth(maximumPopupWidth);

        // Add a listener that resizes the combo's popup menu to fit the widest
        // item and disables the horizontal scrollbar of its JScrollPane.

        addPopupMenuListener(
            new PopupMenuListener() {
                public void popupMenuCanceled(
                    PopupMenuEvent e) {
                }

                public void popupMenuWillBecomeInvisible(
                    PopupMenuEvent e) {
                }

                // Resizing here, before the popup is shown, makes it appear at the new size on
                // first display.
                public void popupMenuWillBecomeVisible(
                    PopupMenuEvent e) {
                    resizeComboPopup();

                    // Assumes the UI's first accessible child is a BasicComboPopup; with any other
                    // popup type this cast throws ClassCastException.
                    BasicComboPopup popup =
                        (BasicComboPopup) getUI()
                            .getAccessibleChild(CWExtendedComboBox.this, 0);

                    // The width computed above already fits the widest item, or is capped at the
                    // maximum, so a horizontal scrollbar is never wanted.
                    if (popup.getComponent(0) instanceof JScrollPane) {
                        JScrollPane scrollpane =
                            (JScrollPane) popup.getComponent(0);

                        // Disable the horizontal scrollbar.

                        scrollpane.setHorizontalScrollBarPolicy(
                            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                    }
                }
            });
    }

    /**
     * Resizes the scrollpane of the combo's popup.  Callback from PopupMenuListener
     */
	private void resizeComboPopup() {
        BasicComboPopup popup = (BasicComboPopup) getUI()
            .getAccessibleChild(this, 0);

        if (popup == null) {
            return;
        }

        // Get the combo's scrollpane.

        Component comp = popup.getComponent(0);

        // Calculate the width of the menu.

        int width = calculateClientWidth() +
            getVerticalScrollBarWidth(comp);

        // Prevent the width from exceeding the maximum value.

        if ((maximumPopupWidth > 0) &&
            (width > maximumPopupWidth)) {
            width = maximumPopupWidth;
        }

        // Calculate the height of the menu.

        int height = calculateClientHeight() +
            getHorizontalScrollBarHeight(comp);

        // Resize the combo's scrollpane.

        popup.setPreferredSize(new Dimension(width, height));
        // The scroll pane is put back in the CENTER of a BorderLayout so that it fills the new
        // preferred size. This is repeated each time the popup opens.
        popup.setLayout(
            new BorderLayout());
        popup.add(comp, BorderLayout.CENTER);
    }

    /**
     * Get the vertical scrollbar width.
     */
    private int getVerticalScrollBarWidth(
        Component comp) {
        int offset = 0;

        // If a vertical ScrollBar is showing, add its width to the combo's
        // combo. Extract the argument component's vertical scrollbar and ask it
        // for its width. If it exists and it's visible, add its size to the
        // scroll pane.

        if (comp instanceof JScrollPane) {
            JScrollPane scrollpane = (JScrollPane) comp;

            if (scrollpane.getVerticalScrollBar() != null &&
                scrollpane.getVerticalScrollBar().isVisible()) {
                // Uses the bar's current laid-out width.
                offset += scrollpane.getVerticalScrollBar().getWidth();
            }
        }

        return (offset);
    }

    /**
     * Get the horizontal scrollbar height.
     */
    private int getHorizontalScrollBarHeight(
        Component comp) {
        int offset = 0;

        // If a horizontal ScrollBar is showing, add its height to the combo's
        // popup menu. Extract the argument component's horizontal scrollbar and
        // ask it for its height. If it exists and it's visible, add its
        // height to the scroll pane.

        if (comp instanceof JScrollPane) {
            JScrollPane scrollpane = (JScrollPane) comp;

            if (scrollpane.getHorizontalScrollBar() != null &&
                scrollpane.getHorizontalScrollBar().isVisible()) {
                offset += scrollpane.getHorizontalScrollBar().getHeight();
            }
        }

        return (offset);
    }

    /**
     * Calculate the width of the combo's pop-up menu.
     */
	private int calculateClientWidth() {
        // Get the font metrics.

        FontMetrics fm = getFontMetrics(getFont());

        // Include the current width of the combo box.

        int size = (int) getPreferredSize().getWidth();

        // Iterate through all of the items in the combo box and width of the
        // widest item.

        for (int i = 0; i < getItemCount(); i++) {
            // Each item is measured by its string form.
            String str = String.valueOf(getItemAt(i));

            if (size < fm.stringWidth(str)) {
                size = fm.stringWidth(str);
            }
        }

        return (size);
    }

    /**
     * Calculate the height of the combo's pop-up menu.
     */
	private int calculateClientHeight() {
        // Get the font metrics.

        FontMetrics fm = getFontMetrics(getFont());

        // Calculate the height required to display the items, up to the maximum number of rows.

        int size = fm.getHeight() * Math.min(getItemCount(), getMaximumRowCount());

        return (size);
    }

    /**
     * Takes effect the next time the popup opens, because the width is only computed in the
     * listener.
     */
    public void setMaximumPopupWidth(int maximumPopupWidth) {
        this.maximumPopupWidth = maximumPopupWidth;
    }
}
