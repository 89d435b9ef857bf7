// Stand-in for org.santhosh_kumar.utilui.ModalFrameUtil (a published utility class, not served by Maven Central).
package org.santhosh_kumar.utilui;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/** Shows a frame modal to another one. */
public final class ModalFrameUtil
{
   private ModalFrameUtil()
   {
   }

   /**
    * Disables owner, shows frame and, on the event thread, keeps dispatching events until frame
    * is closed or hidden; then enables owner again.
    */
   public static void showAsModal(JFrame frame, JFrame owner)
   {
      SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
      WindowAdapter done = new WindowAdapter()
      {
         public void windowClosed(WindowEvent e) { finish(); }
         public void windowDeactivated(WindowEvent e) { if (!frame.isVisible()) finish(); }

         private void finish()
         {
            frame.removeWindowListener(this);
            if (owner != null)
            {
               owner.setEnabled(true);
               owner.toFront();
            }
            loop.exit();
         }
      };
      frame.addWindowListener(done);
      if (owner != null)
         owner.setEnabled(false);
      frame.setVisible(true);
      if (EventQueue.isDispatchThread())
         loop.enter();
   }
}
