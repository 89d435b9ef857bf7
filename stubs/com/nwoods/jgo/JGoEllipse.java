// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoEllipse.
package com.nwoods.jgo;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/** An ellipse filling its bounding rectangle. */
public class JGoEllipse extends JGoDrawable
{
   public JGoEllipse(Rectangle r) { setBoundingRect(r); }

   public void paint(Graphics2D g, JGoView view)
   {
      Rectangle r = getBoundingRect();
      draw(g, new Ellipse2D.Double(r.x, r.y, r.width, r.height));
   }
}
