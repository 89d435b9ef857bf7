// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoObject.
package com.nwoods.jgo;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * A diagram object with a bounding rectangle in document coordinates. Spots name nine points of
 * the rectangle: Center 0, TopLeft 1, then clockwise to LeftCenter 8; NoSpot (-1) means the centre.
 */
public class JGoObject implements Serializable
{
   public static final int NoSpot = -1, Center = 0, TopLeft = 1, TopCenter = 2, TopRight = 3, RightCenter = 4,
      BottomRight = 5, BottomCenter = 6, BottomLeft = 7, LeftCenter = 8;
   private static final int[][] SPOT = {{1, 1}, {0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};

   private final Rectangle rect = new Rectangle();
   private boolean visible = true, selectable = true, draggable = true, resizable = true;
   JGoArea parent;
   JGoDocument document;

   public void setDraggable(boolean b) { draggable = b; }
   boolean isDraggable() { return draggable; }
   public void setResizable(boolean b) { resizable = b; }
   public void setSelectable(boolean b) { selectable = b; }
   boolean isSelectable() { return selectable; }

   public void setVisible(boolean b)
   {
      if (visible != b)
      {
         visible = b;
         update(0, 0, null);
      }
   }

   public boolean isVisible() { return visible; }

   /** True when this object and all its parents are visible. */
   boolean isShown() { return visible && (parent == null || parent.isShown()); }

   public JGoArea getParent() { return parent; }
   JGoDocument getDocument() { return parent != null ? parent.getDocument() : document; }

   /** The live rectangle; change it only through the setters. */
   public Rectangle getBoundingRect() { return rect; }
   public int getLeft() { return getBoundingRect().x; }
   public int getTop() { return getBoundingRect().y; }
   public int getWidth() { return getBoundingRect().width; }
   public int getHeight() { return getBoundingRect().height; }
   public Point getLocation() { return new Point(getLeft(), getTop()); }

   public void setBoundingRect(int x, int y, int w, int h)
   {
      if (rect.x == x && rect.y == y && rect.width == w && rect.height == h)
         return;
      Rectangle prev = new Rectangle(rect);
      rect.setBounds(x, y, w, h);
      geometryChange(prev);
      settled();
      update(0, 0, prev);
   }

   public void setBoundingRect(Rectangle r) { setBoundingRect(r.x, r.y, r.width, r.height); }
   public void setTopLeft(int x, int y) { setBoundingRect(x, y, rect.width, rect.height); }
   public void setSize(int w, int h) { setBoundingRect(rect.x, rect.y, w, h); }

   /** Sets the rectangle without notifications (used by areas that follow their children). */
   void setRectQuietly(Rectangle r) { rect.setBounds(r); }

   /** Tells the parent area that a child's bounds changed. */
   void settled()
   {
      if (parent != null)
         parent.childChanged();
   }

   public Point getSpotLocation(int spot)
   {
      int[] f = SPOT[spot < 0 || spot >= SPOT.length ? 0 : spot];
      Rectangle r = getBoundingRect();
      return new Point(r.x + r.width * f[0] / 2, r.y + r.height * f[1] / 2);
   }

   public void setSpotLocation(int spot, int x, int y)
   {
      Point p = getSpotLocation(spot);
      setTopLeft(rect.x + x - p.x, rect.y + y - p.y);
   }

   public void setSpotLocation(int spot, Point p) { setSpotLocation(spot, p.x, p.y); }

   public void setSpotLocation(int spot, JGoObject other, int otherSpot)
   {
      setSpotLocation(spot, other.getSpotLocation(otherSpot));
   }

   /** Called after the bounding rectangle changed; prevRect is the old one. */
   protected void geometryChange(Rectangle prevRect)
   {
   }

   /** Reports a change of this object to its document (hint 3, "changed"). */
   public void update(int hint, int prevInt, Object prevVal)
   {
      JGoDocument doc = getDocument();
      if (doc != null)
         doc.fireUpdate(JGoDocument.CHANGED, hint, this, prevInt, prevVal);
   }

   public boolean doMouseDblClick(int modifiers, Point dc, Point vc, JGoView view) { return false; }

   public String getToolTipText() { return null; }

   /** Hit test in document coordinates. */
   boolean isPointInObj(Point p)
   {
      Rectangle r = getBoundingRect();
      return p.x >= r.x && p.y >= r.y && p.x <= r.x + r.width && p.y <= r.y + r.height;
   }

   /** Draws the object in document coordinates. */
   public void paint(Graphics2D g, JGoView view)
   {
   }
}
