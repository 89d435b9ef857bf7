// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoPort.
package com.nwoods.jgo;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/**
 * A link end point. Style 0 is hidden, 2 an ellipse, 3 a triangle, others a rectangle. Links
 * leave from the from-spot and arrive at the to-spot (NoSpot: the centre).
 */
public class JGoPort extends JGoDrawable
{
   private int style = 2, fromSpot = NoSpot, toSpot = NoSpot;

   public JGoPort() { setSize(8, 8); }

   public void setStyle(int s) { style = s; update(0, 0, null); }
   public void setFromSpot(int s) { fromSpot = s; }
   public void setToSpot(int s) { toSpot = s; }

   Point linkPoint(boolean from) { return getSpotLocation(from ? fromSpot : toSpot); }

   public void paint(Graphics2D g, JGoView view)
   {
      Rectangle r = getBoundingRect();
      if (style == 0 || r.width <= 0 || r.height <= 0)
         return;
      if (style == 2)
         draw(g, new Ellipse2D.Double(r.x, r.y, r.width, r.height));
      else if (style == 3)
         draw(g, new Polygon(new int[] {r.x, r.x + r.width, r.x}, new int[] {r.y, r.y + r.height / 2, r.y + r.height}, 3));
      else
         draw(g, r);
   }
}
