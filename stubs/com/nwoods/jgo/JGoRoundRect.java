// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoRoundRect.
package com.nwoods.jgo;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;

/** A rectangle with rounded corners of the given arc size. */
public class JGoRoundRect extends JGoDrawable
{
   private final Dimension arc;

   public JGoRoundRect(Dimension arc) { this.arc = new Dimension(arc); }

   public void paint(Graphics2D g, JGoView view)
   {
      Rectangle r = getBoundingRect();
      draw(g, new RoundRectangle2D.Double(r.x, r.y, r.width, r.height, arc.width, arc.height));
   }
}
