// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoBrush.
package com.nwoods.jgo;

import java.awt.Color;
import java.io.Serializable;

/** A solid fill colour. */
public class JGoBrush implements Serializable
{
   public static final JGoBrush darkGray = makeStockBrush(Color.darkGray);

   private final Color color;

   private JGoBrush(Color color) { this.color = color; }

   public static JGoBrush makeStockBrush(Color color) { return new JGoBrush(color); }

   Color getColor() { return color; }
}
