// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoLink.
package com.nwoods.jgo;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * A straight line from one port to another, following the ports as they move. A link from a port
 * to itself is drawn as a small loop. It is painted only while both ports are shown.
 */
public class JGoLink extends JGoDrawable
{
   private final JGoPort fromPort, toPort;
   private boolean arrowAtFrom, arrowAtTo, relinkable = true;

   public JGoLink(JGoPort from, JGoPort to)
   {
      fromPort = from;
      toPort = to;
   }

   public JGoPort getFromPort() { return fromPort; }
   public JGoPort getToPort() { return toPort; }
   public void setArrowHeads(boolean atFrom, boolean atTo) { arrowAtFrom = atFrom; arrowAtTo = atTo; update(0, 0, null); }
   public void setRelinkable(boolean b) { relinkable = b; }

   private boolean isSelfLoop() { return fromPort == toPort; }

   public Rectangle getBoundingRect()
   {
      Point a = fromPort.linkPoint(true), b = toPort.linkPoint(false);
      Rectangle r = new Rectangle(a);
      r.add(b);
      if (isSelfLoop())
         r.add(new Rectangle(a.x - 20, a.y - 8, 20, 16));
      r.grow(4, 4);
      return r;
   }

   boolean isPointInObj(Point p)
   {
      Point a = fromPort.linkPoint(true), b = toPort.linkPoint(false);
      return isSelfLoop() ? getBoundingRect().contains(p) : Line2D.ptSegDist(a.x, a.y, b.x, b.y, p.x, p.y) <= 4;
   }

   boolean isShown() { return super.isShown() && fromPort.isShown() && toPort.isShown(); }

   public void paint(Graphics2D g, JGoView view)
   {
      if (!fromPort.isShown() || !toPort.isShown() || getPen() == null)
         return;
      Point a = fromPort.linkPoint(true), b = toPort.linkPoint(false);
      g.setColor(getPen().getColor());
      g.setStroke(getPen().getStroke());
      if (isSelfLoop())
      {
         g.draw(new Ellipse2D.Double(a.x - 20, a.y - 8, 20, 16));
         return;
      }
      g.draw(new Line2D.Double(a, b));
      if (arrowAtTo)
         g.fill(arrow(a, b));
      if (arrowAtFrom)
         g.fill(arrow(b, a));
   }

   private static Polygon arrow(Point from, Point tip)
   {
      double ang = Math.atan2(tip.y - from.y, tip.x - from.x), len = 10, spread = 0.4;
      return new Polygon(
         new int[] {tip.x, (int) Math.round(tip.x - len * Math.cos(ang - spread)), (int) Math.round(tip.x - len * Math.cos(ang + spread))},
         new int[] {tip.y, (int) Math.round(tip.y - len * Math.sin(ang - spread)), (int) Math.round(tip.y - len * Math.sin(ang + spread))}, 3);
   }
}
