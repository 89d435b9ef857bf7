// Stand-in for the swingx modal-window library (nl.jj.swingx.gui.modal, not served by Maven Central): JModalFrame.
package nl.jj.swingx.gui.modal;

import javax.swing.JFrame;

/** A frame that can own modal dialogs; with no owner of its own it behaves as a plain JFrame. */
public class JModalFrame extends JFrame
{
   public JModalFrame()
   {
      if (JModalConfiguration.optionalFrameIcon != null)
         setIconImage(JModalConfiguration.optionalFrameIcon);
   }
}
