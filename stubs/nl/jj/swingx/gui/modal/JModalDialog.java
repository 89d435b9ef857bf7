// Stand-in for the swingx modal-window library (nl.jj.swingx.gui.modal, not served by Maven Central): JModalDialog.
package nl.jj.swingx.gui.modal;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A dialog modal to its owner only: while it shows, its owner takes no input, other windows do.
 * setVisible(true) returns at once; the owner is enabled again when the dialog is hidden or disposed.
 */
public class JModalDialog extends JDialog
{
   public JModalDialog(JFrame owner, String title)
   {
      super(owner, title, false);
      init();
   }

   public JModalDialog(JDialog owner, String title)
   {
      super(owner, title, false);
      init();
   }

   private void init()
   {
      Window owner = getOwner();
      if (JModalConfiguration.optionalFrameIcon != null && (owner == null || owner.getIconImages().isEmpty()))
         setIconImage(JModalConfiguration.optionalFrameIcon);
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
   }

   private void blockOwner(boolean block)
   {
      Window owner = getOwner();
      if (owner != null)
      {
         owner.setEnabled(!block);
         if (!block)
            owner.toFront();
      }
   }

   public void setVisible(boolean b)
   {
      blockOwner(b);
      super.setVisible(b);
   }

   public void dispose()
   {
      blockOwner(false);
      super.dispose();
   }

   /** Places the dialog in the middle of the screen. */
   public void centerOfScreen() { setLocationRelativeTo(null); }
}
