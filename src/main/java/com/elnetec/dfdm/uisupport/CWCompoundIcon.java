/*
 * Builds one fixed image from two icons when constructed, sized to hold both plus the gap, so
 * later changes to the source icons do not show. The image is transparent where neither icon
 * paints, because it uses an ARGB buffer.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Two icons drawn side by side (orientation SwingConstants.HORIZONTAL) or one above the other
 * (VERTICAL), with gap pixels between them, centred across the other axis.
 */
public class CWCompoundIcon extends ImageIcon
{
   public CWCompoundIcon(ImageIcon first, ImageIcon second, int orientation, int gap)
   {
      // Sizes below zero, such as the -1 reported by an image that has not loaded, count as 0, so
      // they cannot shrink the image.
      int w1 = Math.max(0, first.getIconWidth()), h1 = Math.max(0, first.getIconHeight());
      int w2 = Math.max(0, second.getIconWidth()), h2 = Math.max(0, second.getIconHeight());
      boolean horizontal = orientation == SwingConstants.HORIZONTAL;
      int w = horizontal ? w1 + gap + w2 : Math.max(w1, w2);
      int h = horizontal ? Math.max(h1, h2) : h1 + gap + h2;
      // BufferedImage rejects a zero width or height, so an image of two empty icons becomes 1 by
      // 1.
      BufferedImage image = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      if (horizontal)
      {
         // Centres across the other axis: with h1 16 and h2 24, h is 24, so the first icon is
         // drawn at y 4 and the second at y 0.
         first.paintIcon(null, g, 0, (h - h1) / 2);
         second.paintIcon(null, g, w1 + gap, (h - h2) / 2);
      }
      else
      {
         first.paintIcon(null, g, (w - w1) / 2, 0);
         second.paintIcon(null, g, (w - w2) / 2, h1 + gap);
      }
      // Releases the graphics before the image becomes the icon's image.
      g.dispose();
      setImage(image);
   }
}
