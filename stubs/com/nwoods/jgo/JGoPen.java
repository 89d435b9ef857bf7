// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoPen.
package com.nwoods.jgo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.io.Serializable;

/** A line style: SOLID (65535) or DASHED (1), a width and a colour. */
public class JGoPen implements Serializable
{
   private static final int SOLID = 65535, DASHED = 1;
   public static final JGoPen black = make(SOLID, 1, Color.black);

   private final int style, width;
   private final Color color;

   private JGoPen(int style, int width, Color color)
   {
      this.style = style;
      this.width = width;
      this.color = color;
   }

   public static JGoPen make(int style, int width, Color color) { return new JGoPen(style, width, color); }

   Color getColor() { return color; }

   Stroke getStroke()
   {
      if (style == DASHED)
         return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
            new float[] {6f, 3f}, 0f);
      return new BasicStroke(width);
   }
}
