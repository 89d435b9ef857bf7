// Stand-in for the swingx modal-window library (nl.jj.swingx.gui.modal, not served by Maven Central): JModalConfiguration.
package nl.jj.swingx.gui.modal;

import java.awt.Image;

/** Settings shared by the modal windows: the blur style and the icon they show. */
public final class JModalConfiguration
{
   static Image optionalFrameIcon;

   private JModalConfiguration()
   {
   }

   /** Blocked owners are left as they are instead of blurred (this stand-in never blurs). */
   public static void setBlurStyleNone() { }

   /** The icon of modal windows whose owner has none. */
   public static void setOptionalFrameIcon(Image icon) { optionalFrameIcon = icon; }
}
