// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoArea.
package com.nwoods.jgo;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of child objects. Its bounds are the union of its children; moving the area moves them.
 * Children are painted in list order, so the head is at the back.
 */
public class JGoArea extends JGoObject
{
   final List<JGoObject> children = new ArrayList<>();
   private boolean grabChildSelection;
   private boolean moving;

   public JGoArea()
   {
   }

   public void setGrabChildSelection(boolean b) { grabChildSelection = b; }
   boolean isGrabChildSelection() { return grabChildSelection; }

   public JGoListPosition addObjectAtHead(JGoObject obj) { return insert(0, obj); }
   public JGoListPosition addObjectAtTail(JGoObject obj) { return insert(children.size(), obj); }

   private JGoListPosition insert(int i, JGoObject obj)
   {
      if (obj.parent != null)
         obj.parent.removeObject(obj);
      children.add(Math.min(i, children.size()), obj);
      obj.parent = this;
      childChanged();
      update(0, 0, obj);
      return findObject(obj);
   }

   public void removeObject(JGoObject obj)
   {
      if (children.remove(obj))
      {
         obj.parent = null;
         childChanged();
         update(0, 0, obj);
      }
   }

   public JGoListPosition findObject(JGoObject obj) { return JGoListPosition.at(children, children.indexOf(obj)); }
   public JGoListPosition getFirstObjectPos() { return JGoListPosition.at(children, 0); }
   public JGoListPosition getNextObjectPos(JGoListPosition pos) { return JGoListPosition.next(children, pos); }
   public JGoObject getObjectAtPos(JGoListPosition pos) { return JGoListPosition.get(pos); }

   /** Moves the children along with the area. */
   protected void geometryChange(Rectangle prevRect)
   {
      int dx = getLeft() - prevRect.x, dy = getTop() - prevRect.y;
      if (dx == 0 && dy == 0)
         return;
      moving = true;
      try
      {
         for (JGoObject c : new ArrayList<>(children))
            c.setTopLeft(c.getLeft() + dx, c.getTop() + dy);
      }
      finally
      {
         moving = false;
      }
   }

   void settled()
   {
      childChanged();
   }

   /** Recomputes the bounds from the children, then tells the parent. */
   void childChanged()
   {
      if (moving)
         return;
      Rectangle u = null;
      for (JGoObject c : children)
         u = u == null ? new Rectangle(c.getBoundingRect()) : u.union(c.getBoundingRect());
      if (u != null)
         setRectQuietly(u);
      super.settled();
   }

   public void paint(Graphics2D g, JGoView view)
   {
      for (JGoObject c : children)
         if (c.isVisible())
            c.paint(g, view);
   }
}
