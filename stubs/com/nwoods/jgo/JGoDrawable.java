// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoDrawable.
package com.nwoods.jgo;

import java.awt.Graphics2D;
import java.awt.Shape;

/** An object drawn as a shape outlined with a pen and filled with a brush (either may be null). */
public class JGoDrawable extends JGoObject
{
   private JGoPen pen = JGoPen.black;
   private JGoBrush brush;

   public void setPen(JGoPen p) { pen = p; update(0, 0, null); }
   JGoPen getPen() { return pen; }
   public void setBrush(JGoBrush b) { brush = b; update(0, 0, null); }

   /** Fills and outlines the shape. */
   void draw(Graphics2D g, Shape s)
   {
      if (brush != null)
      {
         g.setColor(brush.getColor());
         g.fill(s);
      }
      if (pen != null)
      {
         g.setColor(pen.getColor());
         g.setStroke(pen.getStroke());
         g.draw(s);
      }
   }
}
