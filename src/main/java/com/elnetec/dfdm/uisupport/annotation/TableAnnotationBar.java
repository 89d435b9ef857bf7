/*
 * Draws annotations beside an AnnotatedTable: row height and row count come from the table, and
 * each annotation is passed to a table renderer, DefaultTableAnnotationRenderer unless setRenderer
 * replaces it. The base constructor reads the table's grandparent to find scrollbars, so the table
 * must already have a parent. The update handler also refreshes the bar when the table's row
 * selection changes.
 */
package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TableAnnotationBar extends AnnotationBar
{
    private static final long serialVersionUID = 2009184409407028582L;

    private AnnotatedTable view = null;

    /**
     * The annotation renderer.
     * 
     */
    private ITableAnnotationRenderer renderer = null;

    public TableAnnotationBar(AnnotatedTable view)
    {
        super(view);

        this.view = view;

        this.renderer = new DefaultTableAnnotationRenderer();
        // Runs only after view is assigned, because it calls getAnnotationHeight, which reads
        // view.
        initialize();
    }

    public AnnotationUpdateHandler createUpdateHandler()
    {
        // Called from addNotify on each attach, after construction, so view is already set.
        return (new TableAnnotationUpdateHandler());
    }

    protected int getAnnotationHeight()
    {
        return (view.getRowHeight());
    }

    protected int getViewRowCount()
    {
        return (view.getRowCount());
    }

    protected boolean isViewEmpty()
    {
        if (view.getRowCount() <= 0)
        {
            return (true);
        }

        return (false);
    }

    protected Rectangle drawAnnotation(Graphics g, Annotation annotation, Rectangle annotationRect)
    {
        return (renderer.renderAnnotation(g, view, annotation, annotationRect));
    }

    public void setRenderer(ITableAnnotationRenderer renderer)
    {
        this.renderer = renderer;
    }

    /**
     * Also refreshes the bar when the table's row selection changes.
     */
    protected class TableAnnotationUpdateHandler extends AnnotationBar.AnnotationUpdateHandler implements ListSelectionListener
    {
        public TableAnnotationUpdateHandler()
        {
            view.getSelectionModel().addListSelectionListener(this);
        }
        
        public void removeListeners()
        {
            super.removeListeners();
            // Pairs with the constructor's registration so repeated attach and detach leave no
            // extra selection listeners.
            view.getSelectionModel().removeListSelectionListener(this);
        }
        
        public void valueChanged(ListSelectionEvent e)
        {
            refresh();
        }
    }
}
