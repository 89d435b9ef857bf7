// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoDocument.
package com.nwoods.jgo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The top-level objects of a diagram, in painting order (head at the back), and its listeners.
 * Hints: 3 an object changed, 5 repaint everything.
 */
public class JGoDocument implements Serializable
{
   static final int CHANGED = 3, REPAINT = 5;

   final List<JGoObject> objects = new ArrayList<>();
   private final List<JGoDocumentListener> listeners = new ArrayList<>();
   private boolean modifiable = true, suspended;
   private Color paperColor = Color.white;

   public JGoDocument()
   {
   }

   public void setModifiable(boolean b) { modifiable = b; }
   public void addDocumentListener(JGoDocumentListener l) { listeners.add(l); }
   void removeDocumentListener(JGoDocumentListener l) { listeners.remove(l); }
   public void setPaperColor(Color c) { paperColor = c; fireUpdate(REPAINT, 0, null, 0, null); }
   Color getPaperColor() { return paperColor; }
   public boolean isEmpty() { return objects.isEmpty(); }

   public JGoListPosition addObjectAtHead(JGoObject obj) { return insert(0, obj); }
   public JGoListPosition addObjectAtTail(JGoObject obj) { return insert(objects.size(), obj); }

   private JGoListPosition insert(int i, JGoObject obj)
   {
      objects.add(i, obj);
      obj.document = this;
      fireUpdate(CHANGED, 0, obj, 0, null);
      return JGoListPosition.at(objects, objects.indexOf(obj));
   }

   public void deleteContents()
   {
      for (JGoObject o : objects)
         o.document = null;
      objects.clear();
      fireUpdate(REPAINT, 0, null, 0, null);
   }

   public JGoListPosition getFirstObjectPos() { return JGoListPosition.at(objects, 0); }
   public JGoListPosition getNextObjectPosAtTop(JGoListPosition pos) { return JGoListPosition.next(objects, pos); }
   public JGoObject getObjectAtPos(JGoListPosition pos) { return JGoListPosition.get(pos); }

   /** While suspended no listener hears of changes; resuming fires one repaint. */
   public void setSuspendUpdates(boolean b)
   {
      suspended = b;
      if (!b)
         fireUpdate(REPAINT, 0, null, 0, null);
   }

   public void fireUpdate(int hint, int flags, Object object, int prevInt, Object prevVal)
   {
      if (suspended)
         return;
      JGoDocumentEvent e = new JGoDocumentEvent(this, hint, object);
      for (JGoDocumentListener l : new ArrayList<>(listeners))
         l.documentChanged(e);
   }

   /** Union of the shown top-level objects' bounds (empty at the origin when there are none). */
   Rectangle getBounds()
   {
      Rectangle u = null;
      for (JGoObject o : objects)
         if (o.isShown())
            u = u == null ? new Rectangle(o.getBoundingRect()) : u.union(o.getBoundingRect());
      return u == null ? new Rectangle() : u;
   }

   /** Size from the origin to the far corner of the contents. */
   Dimension getDocumentSize()
   {
      Rectangle b = getBounds();
      return new Dimension(Math.max(0, b.x + b.width), Math.max(0, b.y + b.height));
   }

   void paint(Graphics2D g, JGoView view)
   {
      for (JGoObject o : objects)
         if (o.isVisible())
            o.paint(g, view);
   }
}
