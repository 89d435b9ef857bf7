// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoImage.
package com.nwoods.jgo;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

/** An image stretched over its bounding rectangle. */
public class JGoImage extends JGoObject implements ImageObserver
{
   private Image image;

   public JGoImage()
   {
   }

   /** With wait true the image is fully loaded before this returns. */
   public void loadImage(Image img, boolean wait)
   {
      if (wait && img != null)
         new ImageIcon(img);
      image = img;
      update(0, 0, null);
   }

   public Image getImage() { return image; }

   public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h)
   {
      if ((flags & (ALLBITS | FRAMEBITS)) != 0)
         update(0, 0, null);
      return (flags & (ALLBITS | ABORT | ERROR)) == 0;
   }

   public void paint(Graphics2D g, JGoView view)
   {
      Rectangle r = getBoundingRect();
      if (image != null && r.width > 0 && r.height > 0)
         g.drawImage(image, r.x, r.y, r.width, r.height, this);
   }
}
