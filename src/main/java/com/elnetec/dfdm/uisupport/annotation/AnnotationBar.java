package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * View decorator used to render annotations for an annotated view.
 * 
 * <br>
 * 
 * @see IAnnotatedComponent
 * @see Annotation
 * 
 */
public abstract class AnnotationBar extends JPanel
{
    private static final long serialVersionUID = 2009184409407028582L;
    /**
     * Read once, when each bar is built, so a later look-and-feel change does not update it.
     */
    private Color DEFAULT_BACKGROUND_COLOR = UIManager.getColor("Panel.background");

    /**
     * The view being decorated.
     */
    private IAnnotatedComponent view = null;

    /**
     * The annotations painted last, mapped to the rectangles they occupy.
     */
    protected Map annotations = new HashMap();

    private AnnotationUpdateHandler updateHandler = null;

    /**
     * Only this bar gets a listener. The horizontal bar is used only by getVisibleHeight.
     */
    private JScrollBar vsb = null;

    private JScrollBar hsb = null;

    private AdjustmentListener scrollListener = null;

    /**
     * The index of the line that is currently at the top of the view's viewport.
     * 
     */
    protected double topLineIndex = 0.0d;

    /**
     * The index of the line that is currently at the bottom of the view's viewport.
     * 
     */
    protected double bottomLineIndex = -1.0d;

    /**
     * The height of the view's rows.
     * 
     */
    protected double rowHeight = 0.0d;

    /**
     * The rectangle for the annotation's maximum size.
     * 
     */
    protected Rectangle annotationRect = null;

    protected abstract int getAnnotationHeight();

    protected abstract boolean isViewEmpty();

    protected abstract int getViewRowCount();

    protected abstract Rectangle drawAnnotation(Graphics g, Annotation annotation, Rectangle region);

    /**
     * Create a new AnnotationBar with the given view.
     * <p>
     * The scrollbars are taken from the JScrollPane enclosing the view, if there is one.
     * <p>
     * <br>
     * 
     * @param view The IAnnotatedComponent view being decorated.
     */
    public AnnotationBar(IAnnotatedComponent view)
    {
        if (view instanceof Component)
        {
            // A view inside a JScrollPane sits in its JViewport, so the scroll pane is the
            // grandparent. The view must already have a parent when this runs.
            Object parentObj = ((Component) view).getParent().getParent();
            if (parentObj instanceof JScrollPane)
            {
                init(view, ((JScrollPane) parentObj).getHorizontalScrollBar(), ((JScrollPane) parentObj).getVerticalScrollBar());
            }
            else
            {
                init(view, null, null);
            }
        }
        else
        {
            init(view, null, null);
        }
    }

    /**
     * Create a new AnnotationBar with the given scrollbars.
     * <p>
     * The <b>initialize()</b> method must be called after the AnnotationBar is constructed to attach the scrollbar
     * listeners.
     * <p>
     * <br>
     * 
     * @param view The IAnnotatedComponent view being decorated.
     * @param hsb The horizontal scrollbar of the view.
     * @param vsb The vertical scrollbar of the view.
     * 
     * @see AnnotationBar#initialize()
     */
    public AnnotationBar(IAnnotatedComponent view, JScrollBar hsb, JScrollBar vsb)
    {
        init(view, hsb, vsb);
    }

    /**
     * Create a new AnnotationBar with the given JScrollPane.
     * <p>
     * If the JScrollPane is provided the <b>initialize()</b> method must be called after the AnnotationBar is
     * constructed to attach the scrollbar listeners.
     * <p>
     * <br>
     * 
     * @param view The IAnnotatedComponent view being decorated.
     * @param scrollPane The JScrollPane containing the view.
     * 
     * @see AnnotationBar#initialize()
     */
    public AnnotationBar(IAnnotatedComponent view, JScrollPane scrollPane)
    {
        init(view, scrollPane.getHorizontalScrollBar(), scrollPane.getVerticalScrollBar());
    }

    private void init(IAnnotatedComponent view, JScrollBar hsb, JScrollBar vsb)
    {
        this.view = view;
        this.hsb = hsb;
        this.vsb = vsb;
    }

    /**
     * Set up the bar's appearance and attach the mouse and scrollbar listeners.
     */
    protected void initialize()
    {
        setOpaque(true);
        setBackground(DEFAULT_BACKGROUND_COLOR);
        setPreferredSize(new Dimension(16, 16));
        setMinimumSize(getPreferredSize());

        addMouseMotionListener(new AnnotationMouseMotionListener(this));

        if (vsb != null)
        {
            vsb.addAdjustmentListener(scrollListener = new AdjustmentListener()
            {
                public void adjustmentValueChanged(AdjustmentEvent e)
                {
                    handleVerticalScroll(e);
                }
            });
        }

        // getAnnotationHeight may read subclass fields, so a subclass must assign them before
        // calling initialize, as TableAnnotationBar does. The height is fixed here, and later row
        // height changes are not picked up.
        rowHeight = getAnnotationHeight();
        // One rectangle is reused for every annotation. paintComponent moves only its y.
        annotationRect = new Rectangle(0, 0, getPreferredSize().width, (int) rowHeight);
    }

    /**
     * Recompute the top line index from the vertical scrollbar position and repaint.
     * 
     * @param e The scrollbar adjustment event.
     */
    public void handleVerticalScroll(AdjustmentEvent e)
    {
        // With no rows there is nothing to align, and topLineIndex keeps its last value.
        if (isViewEmpty())
        {
            return;
        }

        // Example: value 300, maximum 1200 and 40 rows give 0.25 * 40 = 10.0, so row 10 is at the
        // top. The index is fractional when a row is partly scrolled off.
        double rowPosInScrollRegion = (double) vsb.getValue() / (double) vsb.getModel().getMaximum();
        topLineIndex = rowPosInScrollRegion * getViewRowCount();

        refresh();
    }

    public void addNotify()
    {
        super.addNotify();
        if (scrollListener != null)
        {
            vsb.removeAdjustmentListener(scrollListener);
            vsb.addAdjustmentListener(scrollListener);
        }
        // Created on attach rather than in the constructor, so a subclass handler can use
        // subclass fields assigned after super(). removeNotify detaches it, so each attach makes a
        // new one.
        updateHandler = createUpdateHandler();
    }

    public void removeNotify()
    {
        super.removeNotify();
        updateHandler.removeListeners();
        if (scrollListener != null)
        {
            vsb.removeAdjustmentListener(scrollListener);
        }
    }

    /**
     * Refresh the AnnotationBar display.
     */
    public void refresh()
    {
        // Paints before returning instead of queueing a repaint.
        Graphics g = getGraphics();
        try
        {
            paintAll(g);
        }
        finally
        {
            if (g != null)
            {
                g.dispose();
            }
        }
    }

    /**
     * Get the visible height of the AnnotationBar.
     * <p>
     * The visible height is the height of the AnnotationBar that is not hidden behind the horizontal scrollbar.
     * 
     * @return The visible height of the AnnotationBar.
     */
    public int getVisibleHeight()
    {
        int height = getHeight();
        if (hsb != null && hsb.isVisible())
        {
            height -= hsb.getPreferredSize().height;
        }
        return (height);
    }

    /**
     * Paint the annotations.
     * 
     * @param g The Graphics object to use to draw the annotations.
     */
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // Cleared first, so hit-testing only sees what this paint draws.
        annotations.clear();

        calculateBottomLineIndex();
        // Both indices are truncated. The bottom index must be computed just before this call,
        // since it depends on the current top.
        Iterator iter = view.getAnnotations((int) topLineIndex, (int) bottomLineIndex).iterator();
        while (iter.hasNext())
        {
            Annotation annotation = (Annotation) iter.next();

            // Example: row 12, topLineIndex 10.5 and rowHeight 16 give y 24, so a partly scrolled
            // top row shifts every annotation up by half a row.
            double rowY = (annotation.getRow() - topLineIndex) * rowHeight;
            annotationRect.y = (int) rowY;
            Rectangle imgRect = drawAnnotation(g, annotation, annotationRect);
            // The rectangle the renderer returns, not the region, becomes the hover and hit area.
            annotations.put(annotation, imgRect);
        }
    }

    /**
     * Calculate the line index of the line at the bottom of the AnnotationBar's viewport.
     * <p>
     * The AnnotationBar's visible rectangle height is used to determine how many rows fit below the top line; the
     * result is limited to the last row of the view.
     */
    protected void calculateBottomLineIndex()
    {
        Rectangle visibleRect = getVisibleRect();
        // Example: top 10, visible height 160 and row height 16 give 20. With 15 rows it is
        // clamped to 14, and with no rows to -1.
        bottomLineIndex = topLineIndex + visibleRect.getHeight() / rowHeight;

        int rowCount = getViewRowCount();

        if (bottomLineIndex > rowCount - 1)
        {
            bottomLineIndex = rowCount - 1;
        }
    }

    /**
     * Get the view being decorated by this AnnotationBar.
     * 
     * @return The view being decorated by this AnnotationBar.
     */
    public IAnnotatedComponent getView()
    {
        return view;
    }

    /**
     * Create the AnnotationUpdateHandler object.
     * <p>
     * This factory method can be overridden by subclasses of AnnotationBar to provide a custom AnnotationUpdateHandler
     * to listen for view updates.
     * 
     * @return The AnnotationUpdateHandler object to use to listen for updates.
     */
    public AnnotationUpdateHandler createUpdateHandler()
    {
        return (new AnnotationUpdateHandler());
    }

    /**
     * Get the row of the annotation drawn at the given point.
     * 
     * @return The annotation's row, or -1 if no annotation is at the point.
     */
    public int getRowForPoint(int x, int y)
    {
        if (annotations.size() > 0)
        {
            // HashMap order is unspecified, so when rectangles overlap, which annotation's row is
            // returned is not fixed.
            for (Iterator iter = annotations.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iter.next();
                Rectangle r = (Rectangle) entry.getValue();

                if (r.contains(x, y))
                {
                    return ((Annotation) entry.getKey()).getRow();
                }
            }
        }

        return (-1);
    }

    /**
     * Get the location of the annotation drawn at the given point.
     * 
     * @return The annotation's location, or null if no annotation is at the point.
     */
    public Point getPointForPoint(int x, int y)
    {
        if (annotations.size() > 0)
        {
            // Same lookup as getRowForPoint, but returns the rectangle's top-left corner.
            for (Iterator iter = annotations.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iter.next();
                Rectangle r = (Rectangle) entry.getValue();

                if (r.contains(x, y))
                {
                    return (r.getLocation());
                }
            }
        }

        return (null);
    }

    /**
     * This listener is used to listen for view updates in the AnnotationBar.
     * 
     */
    protected class AnnotationUpdateHandler extends ComponentAdapter implements PropertyChangeListener
    {
        /**
         * Initialize a new AnnotationUpdateHandler.
         */
        public AnnotationUpdateHandler()
        {
            // A view that is not a Component gets no listeners, so it never triggers a refresh.
            if (view instanceof Component)
            {
                ((Component) view).addComponentListener(this);
                ((Component) view).addPropertyChangeListener(this);
            }
        }

        /**
         * Detach this handler from the view.
         */
        public void removeListeners()
        {
            if (view instanceof Component)
            {
                ((Component) view).removeComponentListener(this);
                ((Component) view).removePropertyChangeListener(this);
            }
        }

        /**
         * Notification that the view has been resized; refreshes the bar.
         * 
         * @param evt The event that has occurred.
         */
        public void componentResized(ComponentEvent evt)
        {
            // A change in the view's size changes its rows relative to the bar, so the bar is
            // redrawn.
            refresh();
        }

        /**
         * Notification that the view moved; refreshes the bar.
         * 
         * @param e The event that has occurred.
         */
        public void componentMoved(ComponentEvent e)
        {
            // A view inside a viewport moves as it scrolls, so this also keeps the bar in step
            // with scrolling.
            refresh();
        }

        /**
         * Notification that a property has changed.
         * <p>
         * Nothing to do.
         * 
         * @param evt The event that has occurred.
         */
        public void propertyChange(PropertyChangeEvent evt)
        {
        }
    }

    /**
     * Shows a hand cursor and the annotation's message while the mouse is over an annotation.
     */
    private final static class AnnotationMouseMotionListener extends MouseMotionAdapter
    {
        private final AnnotationBar annotationBar;

        public AnnotationMouseMotionListener(AnnotationBar annotationBar)
        {
            this.annotationBar = annotationBar;
        }

        public final void mouseMoved(MouseEvent e)
        {
            Point mouseLocation = e.getPoint();
            // Stops at the first hit. Each miss before it resets the cursor and tooltip. With no
            // annotations painted, both are left as they were.
            for (Iterator iter = annotationBar.annotations.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iter.next();
                Annotation annotation = (Annotation) entry.getKey();
                Rectangle rect = (Rectangle) entry.getValue();

                if (rect.contains(mouseLocation))
                {
                    annotationBar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                    annotationBar.setToolTipText(annotation.getMessage());
                    break;
                }
                else
                {
                    annotationBar.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    annotationBar.setToolTipText(null);
                }
            }
        }
    }
}
