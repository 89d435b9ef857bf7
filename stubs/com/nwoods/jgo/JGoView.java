// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoView.
package com.nwoods.jgo;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * A Swing view of a JGoDocument with its own scroll bars, a zoom scale, selection, dragging of
 * draggable objects, double clicks passed up from the picked object to its parents, popup menus
 * and tooltips taken from the object under the mouse.
 */
public class JGoView extends JComponent
{
   private JGoDocument document = new JGoDocument();
   private final Point viewPos = new Point();
   private double scale = 1.0;
   private final JGoSelection selection = new JGoSelection();
   private final JScrollBar hbar = new JScrollBar(JScrollBar.HORIZONTAL), vbar = new JScrollBar(JScrollBar.VERTICAL);
   private boolean hidingDisabledScrollbars, adjusting;
   private MouseEvent currentMouseEvent;
   private JGoObject dragged;
   private Point dragPoint;
   private final JGoDocumentListener listener = e -> updateView();

   private final JComponent canvas = new JComponent()
   {
      protected void paintComponent(Graphics g)
      {
         Graphics2D g2 = (Graphics2D) g.create();
         g2.setColor(document.getPaperColor() != null ? document.getPaperColor() : Color.white);
         g2.fillRect(0, 0, getWidth(), getHeight());
         g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g2.scale(scale, scale);
         g2.translate(-viewPos.x, -viewPos.y);
         document.paint(g2, JGoView.this);
         g2.setColor(new Color(0, 0, 255, 160));
         g2.setStroke(new BasicStroke(1));
         for (JGoObject o : selection.objects)
         {
            Rectangle r = o.getBoundingRect();
            g2.drawRect(r.x - 2, r.y - 2, r.width + 4, r.height + 4);
         }
         g2.dispose();
      }

      public String getToolTipText(MouseEvent e)
      {
         for (JGoObject o = pickDocObject(viewToDocCoords(e.getPoint()), false); o != null; o = o.getParent())
            if (o.getToolTipText() != null)
               return o.getToolTipText();
         return null;
      }
   };

   public JGoView()
   {
      setLayout(new BorderLayout());
      add(canvas, BorderLayout.CENTER);
      add(vbar, BorderLayout.EAST);
      add(hbar, BorderLayout.SOUTH);
      document.addDocumentListener(listener);
      canvas.setToolTipText("");
      vbar.setUnitIncrement(16);
      hbar.setUnitIncrement(16);
      vbar.addAdjustmentListener(e -> { if (!adjusting) setViewPosition(viewPos.x, e.getValue()); });
      hbar.addAdjustmentListener(e -> { if (!adjusting) setViewPosition(e.getValue(), viewPos.y); });
      canvas.addComponentListener(new java.awt.event.ComponentAdapter()
      {
         public void componentResized(java.awt.event.ComponentEvent e) { updateView(); }
      });
      MouseInputAdapter mouse = new MouseInputAdapter()
      {
         public void mousePressed(MouseEvent e)
         {
            currentMouseEvent = e;
            doMouseDown(e.getModifiersEx(), viewToDocCoords(e.getPoint()), e.getPoint());
         }

         public void mouseReleased(MouseEvent e)
         {
            currentMouseEvent = e;
            doMouseUp(e.getModifiersEx(), viewToDocCoords(e.getPoint()), e.getPoint());
            dragged = null;
         }

         public void mouseClicked(MouseEvent e)
         {
            currentMouseEvent = e;
            if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
               doMouseDblClick(e.getModifiersEx(), viewToDocCoords(e.getPoint()), e.getPoint());
         }

         public void mouseDragged(MouseEvent e)
         {
            currentMouseEvent = e;
            Point dc = viewToDocCoords(e.getPoint());
            if (dragged != null && dragPoint != null)
            {
               dragged.setTopLeft(dragged.getLeft() + dc.x - dragPoint.x, dragged.getTop() + dc.y - dragPoint.y);
               dragPoint = dc;
            }
         }
      };
      canvas.addMouseListener(mouse);
      canvas.addMouseMotionListener(mouse);
   }

   public JGoDocument getDocument() { return document; }

   public void setDocument(JGoDocument doc)
   {
      if (document != null)
         document.removeDocumentListener(listener);
      document = doc;
      selection.objects.clear();
      if (document != null)
         document.addDocumentListener(listener);
      updateView();
   }

   public JScrollBar getVerticalScrollBar() { return vbar; }
   public JGoSelection getSelection() { return selection; }
   public MouseEvent getCurrentMouseEvent() { return currentMouseEvent; }
   public void setHidingDisabledScrollbars(boolean b) { hidingDisabledScrollbars = b; updateView(); }
   public double getScale() { return scale; }

   public void setScale(double s)
   {
      if (s > 0)
         scale = s;
      updateView();
   }

   public Point getViewPosition() { return new Point(viewPos); }
   public void setViewPosition(Point p) { setViewPosition(p.x, p.y); }

   public void setViewPosition(int x, int y)
   {
      Dimension d = getDocumentSize(), e = getExtentSize();
      viewPos.setLocation(Math.max(0, Math.min(x, d.width - e.width)), Math.max(0, Math.min(y, d.height - e.height)));
      updateView();
   }

   public Dimension getDocumentSize() { return document == null ? new Dimension() : document.getDocumentSize(); }

   /** The visible part of the document, in document units. */
   public Dimension getExtentSize()
   {
      return new Dimension((int) (canvas.getWidth() / scale), (int) (canvas.getHeight() / scale));
   }

   public Dimension getPrintDocumentSize()
   {
      return document == null ? new Dimension() : document.getBounds().getSize();
   }

   public Point docToViewCoords(Point p)
   {
      return new Point((int) Math.round((p.x - viewPos.x) * scale), (int) Math.round((p.y - viewPos.y) * scale));
   }

   Point viewToDocCoords(Point p)
   {
      return new Point((int) Math.round(p.x / scale) + viewPos.x, (int) Math.round(p.y / scale) + viewPos.y);
   }

   /** Repaints the view and refreshes its scroll bars. */
   public void fireUpdate(int hint, int flags, Object object) { updateView(); }

   private void updateView()
   {
      Dimension d = getDocumentSize(), e = getExtentSize();
      adjusting = true;
      vbar.setValues(viewPos.y, e.height, 0, Math.max(d.height, viewPos.y + e.height));
      hbar.setValues(viewPos.x, e.width, 0, Math.max(d.width, viewPos.x + e.width));
      vbar.setBlockIncrement(Math.max(16, e.height));
      hbar.setBlockIncrement(Math.max(16, e.width));
      adjusting = false;
      boolean vshow = !hidingDisabledScrollbars || d.height > e.height || viewPos.y > 0;
      boolean hshow = !hidingDisabledScrollbars || d.width > e.width || viewPos.x > 0;
      if (vbar.isVisible() != vshow || hbar.isVisible() != hshow)
      {
         vbar.setVisible(vshow);
         hbar.setVisible(hshow);
         revalidate();
      }
      canvas.repaint();
   }

   /** Selects the selectable object under the mouse (or clears the selection) and starts a drag. */
   public boolean doMouseDown(int modifiers, Point dc, Point vc)
   {
      // The modifiers are ignored, so a shift or control click never adds to the selection as it
      // does in JGo, and the selection never holds more than one object.
      JGoObject o = pickDocObject(dc, true);
      if (o == null)
         selection.objects.clear();
      else
         selectObject(o);
      // No resize handles are shown and no links can be drawn by dragging from a port, although
      // JGo offers both gestures.
      dragged = o != null && o.isDraggable() ? o : null;
      dragPoint = dc;
      canvas.repaint();
      return o != null;
   }

   public boolean doMouseUp(int modifiers, Point dc, Point vc)
   {
      if (currentMouseEvent != null && currentMouseEvent.isPopupTrigger())
         return doPopupMenu(modifiers, dc, vc);
      return false;
   }

   /** Offers the double click to the object under the mouse, then to each of its parents. */
   public boolean doMouseDblClick(int modifiers, Point dc, Point vc)
   {
      for (JGoObject o = pickDocObject(dc, false); o != null; o = o.getParent())
         if (o.doMouseDblClick(modifiers, dc, vc, this))
            return true;
      return false;
   }

   public boolean doPopupMenu(int modifiers, Point dc, Point vc) { return false; }

   public void selectObject(JGoObject obj)
   {
      selection.objects.clear();
      if (obj != null)
         selection.objects.add(obj);
      canvas.repaint();
   }

   /**
    * The front-most shown object at the point: the innermost child, or with selectableOnly the
    * nearest selectable one going up, where an area that grabs child selection takes it.
    */
   public JGoObject pickDocObject(Point p, boolean selectableOnly)
   {
      JGoObject o = document == null ? null : pick(document.objects, p);
      if (selectableOnly)
         while (o != null && (!o.isSelectable() || (o.getParent() != null && o.getParent().isGrabChildSelection())))
            o = o.getParent();
      return o;
   }

   private static JGoObject pick(List<JGoObject> list, Point p)
   {
      for (int i = list.size() - 1; i >= 0; i--)
      {
         JGoObject o = list.get(i);
         if (!o.isShown() || !o.isPointInObj(p))
            continue;
         if (o instanceof JGoArea)
         {
            JGoObject child = pick(((JGoArea) o).children, p);
            return child != null ? child : o;
         }
         return o;
      }
      return null;
   }

   /** Prints the whole document on one page, shrunk to fit, after the print dialog. */
   public void print()
   {
      PrinterJob job = PrinterJob.getPrinterJob();
      job.setPrintable((g, pf, page) ->
      {
         if (page > 0 || document == null)
            return java.awt.print.Printable.NO_SUCH_PAGE;
         Graphics2D g2 = (Graphics2D) g;
         Rectangle b = document.getBounds();
         double s = Math.min(1.0, Math.min(pf.getImageableWidth() / Math.max(1, b.width), pf.getImageableHeight() / Math.max(1, b.height)));
         g2.translate(pf.getImageableX(), pf.getImageableY());
         g2.scale(s, s);
         g2.translate(-b.x, -b.y);
         document.paint(g2, this);
         return java.awt.print.Printable.PAGE_EXISTS;
      });
      if (job.printDialog())
      {
         try
         {
            job.print();
         }
         catch (PrinterException ex)
         {
            JOptionPane.showMessageDialog(this, ex.getMessage());
         }
      }
   }
}
