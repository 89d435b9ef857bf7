// Stand-in for SwingFX's net.java.swingfx.waitwithstyle.InfiniteProgressPanel (not served by Maven Central).
package net.java.swingfx.waitwithstyle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * A glass pane that veils what lies under it, swallows the mouse and turns a ring of bars while
 * started. The animation thread repaints until stop() is called.
 */
public class InfiniteProgressPanel extends JComponent
{
   private static final int BARS = 12;
   protected Thread animation = null;
   private volatile boolean running;
   private volatile int step;

   public InfiniteProgressPanel()
   {
      setOpaque(false);
      addMouseListener(new MouseAdapter() {});
      setVisible(false);
   }

   /**
    * Shows the veil at full strength at once, whereas the SwingFX panel fades it in over its ramp
    * delay.
    */
   public void start()
   {
      running = true;
      setVisible(true);
      animation = new Thread(() ->
      {
         while (running)
         {
            step = (step + 1) % BARS;
            repaint();
            try
            {
               Thread.sleep(80);
            }
            catch (InterruptedException e)
            {
               return;
            }
         }
      }, "InfiniteProgressPanel");
      animation.setDaemon(true);
      animation.start();
   }

   /**
    * Hides the panel at once, whereas the SwingFX panel fades the veil out first.
    */
   public void stop()
   {
      running = false;
      if (animation != null)
         animation.interrupt();
      setVisible(false);
   }

   protected void paintComponent(Graphics g)
   {
      if (!running)
         return;
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setColor(new Color(255, 255, 255, 128));
      g2.fillRect(0, 0, getWidth(), getHeight());
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.translate(getWidth() / 2, getHeight() / 2);
      for (int i = 0; i < BARS; i++)
      {
         int age = (step - i + BARS) % BARS;
         g2.setColor(new Color(60, 60, 60, 255 - age * 200 / BARS));
         g2.fillRoundRect(14, -3, 18, 6, 6, 6);
         g2.rotate(2 * Math.PI / BARS);
      }
      g2.dispose();
   }
}
