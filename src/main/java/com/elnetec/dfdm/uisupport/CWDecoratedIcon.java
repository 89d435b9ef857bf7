/*
 * Paints the base icon and then the decorator once, at construction, into a new transparent image,
 * so the decorator covers the base where they overlap.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * A base icon with a decorator icon drawn over it at (x, y).
 */
public class CWDecoratedIcon extends ImageIcon
{
   public CWDecoratedIcon(ImageIcon base, ImageIcon decorator, int x, int y)
   {
      // The image grows to take a decorator that overhangs: a 16-wide base with an 8-wide
      // decorator at x 10 gives width 18.
      int w = Math.max(base.getIconWidth(), x + decorator.getIconWidth());
      int h = Math.max(base.getIconHeight(), y + decorator.getIconHeight());
      BufferedImage image = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      base.paintIcon(null, g, 0, 0);
      decorator.paintIcon(null, g, x, y);
      g.dispose();
      setImage(image);
   }
}
