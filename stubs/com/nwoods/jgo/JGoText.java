// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoText.
package com.nwoods.jgo;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * A text label. Alignment 1 is left, 2 centre, 3 right. With auto-resize on (the default) the
 * bounds follow the text; multi-line text breaks at '\n'.
 */
public class JGoText extends JGoObject
{
   private static final Graphics2D MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

   private final String text;
   private int alignment = 1, fontSize = 14;
   private boolean bold, editable, transparent, multiline, autoResize = true, betterPainting, selectBackground;
   private Color textColor = Color.black, bkColor = Color.white;

   public JGoText(String text)
   {
      this.text = text == null ? "" : text;
      resize();
   }

   public void setAlignment(int a) { alignment = a; update(0, 0, null); }
   public void setFontSize(int s) { fontSize = s; resize(); }
   public void setBold(boolean b) { bold = b; resize(); }
   public void setMultiline(boolean b) { multiline = b; resize(); }
   public void setAutoResize(boolean b) { autoResize = b; resize(); }
   public void setTextColor(Color c) { textColor = c; update(0, 0, null); }
   /**
    * The flag is only stored and never read, so a click never starts in-place editing of the text,
    * which JGo offers for editable text.
    */
   public void setEditable(boolean b) { editable = b; }
   public void setTransparent(boolean b) { transparent = b; update(0, 0, null); }
   public void setBetterPainting(boolean b) { betterPainting = b; }
   public void setBkColor(Color c) { bkColor = c; update(0, 0, null); }
   public void setSelectBackground(boolean b) { selectBackground = b; }

   private Font font() { return new Font(Font.DIALOG, bold ? Font.BOLD : Font.PLAIN, fontSize); }

   private String[] lines() { return multiline ? text.split("\n", -1) : new String[] {text.replace('\n', ' ')}; }

   private void resize()
   {
      if (!autoResize)
         return;
      FontMetrics fm = MEASURE.getFontMetrics(font());
      int w = 0;
      String[] lines = lines();
      for (String l : lines)
         w = Math.max(w, fm.stringWidth(l));
      setSize(w + 2, fm.getHeight() * lines.length);
   }

   public void paint(Graphics2D g, JGoView view)
   {
      Rectangle r = getBoundingRect();
      if (!transparent && bkColor != null)
      {
         g.setColor(bkColor);
         g.fill(r);
      }
      if (betterPainting)
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g.setFont(font());
      g.setColor(textColor);
      FontMetrics fm = g.getFontMetrics();
      int y = r.y + fm.getAscent();
      for (String l : lines())
      {
         int free = r.width - fm.stringWidth(l);
         int x = r.x + 1 + (alignment == 2 ? free / 2 : alignment == 3 ? free - 2 : 0);
         g.drawString(l, x, y);
         y += fm.getHeight();
      }
   }
}
