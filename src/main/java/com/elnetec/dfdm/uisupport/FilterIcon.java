package com.elnetec.dfdm.uisupport;

import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;

import javax.swing.ImageIcon;

/**
 * The image of an icon passed through an image filter (a GrayFilter for greyed icons).
 */
public class FilterIcon extends ImageIcon
{
   public FilterIcon(ImageIcon icon, ImageFilter filter)
   {
      if (icon.getImage() != null)
         setImage(Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(icon.getImage().getSource(), filter)));
   }
}
