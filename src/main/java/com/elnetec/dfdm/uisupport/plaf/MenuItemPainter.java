/*
 * Lays out a menu item in a fixed order from left to right: a gap, the icon column, a gap, the
 * text, then, aligned to the right edge, the accelerator and the sub menu arrow.
 * getPreferredMenuItemSize and paintMenuItem both use iconColumn, acceleratorText and hasArrow, so
 * the size computed and the positions painted agree. Colours, fonts and the accelerator delimiter
 * come from the CommonMenuItemUI passed in, and each falls back to the item's own value when the
 * UI gives null. paintMenuItem restores the colour and font of the Graphics it was given.
 */
package com.elnetec.dfdm.uisupport.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Sizes and paints a menu item for the menu UIs that share CommonMenuItemUI: an icon column (the
 * check mark or the item's icon), the text with its mnemonic, the accelerator at the right and
 * the sub menu arrow. An armed item, an open sub menu or an item under the mouse is highlighted
 * in the background and foreground colours given to paintMenuItem (the selection colours); with the
 * XP theme the highlight gets a border.
 */
public class MenuItemPainter
{
	/**
	 * The icon column is never narrower than this, so texts line up even in items without icons.
	 */
	private static final int MIN_ICON = 16;

	private final CommonMenuItemUI ui;
	/**
	 * When true, a highlighted item also gets a darker outline.
	 */
	private final boolean xp;

	public MenuItemPainter(CommonMenuItemUI ui, boolean xp)
	{
		this.ui = ui;
		this.xp = xp;
	}

	private String acceleratorText(JMenuItem mi)
	{
		KeyStroke ks = mi.getAccelerator();
		if (ks == null)
			return "";
		// If the modifier text is "Ctrl+Shift", the key is S and the UI delimiter is "-", the
		// result is "Ctrl-Shift-S". With no modifiers, only the key text is returned.
		String mods = InputEvent.getModifiersExText(ks.getModifiers());
		String delimiter = ui.getAcceleratorDelimiter() == null ? "+" : ui.getAcceleratorDelimiter();
		return (mods.length() > 0 ? mods.replace("+", delimiter) + delimiter : "") + KeyEvent.getKeyText(ks.getKeyCode());
	}

	private Font acceleratorFont(JMenuItem mi)
	{
		return ui.getAcceleratorFont() != null ? ui.getAcceleratorFont() : mi.getFont();
	}

	private int iconColumn(JMenuItem mi, Icon checkIcon)
	{
		// With a 13-wide check icon and a 20-wide item icon the column is 20; with neither it
		// stays 16.
		int w = MIN_ICON;
		if (checkIcon != null)
			w = Math.max(w, checkIcon.getIconWidth());
		if (mi.getIcon() != null)
			w = Math.max(w, mi.getIcon().getIconWidth());
		return w;
	}

	private static boolean hasArrow(JMenuItem mi)
	{
		// Menus sitting on the menu bar itself show no arrow; only sub menus do.
		return mi instanceof JMenu && !((JMenu) mi).isTopLevelMenu();
	}

	public Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap)
	{
		JMenuItem mi = (JMenuItem) c;
		FontMetrics fm = mi.getFontMetrics(mi.getFont());
		// Width of the icon column, one gap and the text; a null text counts as empty.
		int w = iconColumn(mi, checkIcon) + defaultTextIconGap + fm.stringWidth(mi.getText() == null ? "" : mi.getText());
		String accel = acceleratorText(mi);
		if (accel.length() > 0)
			w += 3 * defaultTextIconGap + mi.getFontMetrics(acceleratorFont(mi)).stringWidth(accel);
		int h = fm.getHeight();
		if (mi.getIcon() != null)
			h = Math.max(h, mi.getIcon().getIconHeight());
		if (hasArrow(mi) && arrowIcon != null)
		{
			w += defaultTextIconGap + arrowIcon.getIconWidth();
			h = Math.max(h, arrowIcon.getIconHeight());
		}
		Insets in = mi.getInsets();
		// Two more gaps and the insets are added on the sides, and 4 pixels are added to the
		// height. With a gap of 4, a 50-pixel text, no accelerator, no arrow and no insets, the
		// width is 16 + 4 + 50 + 8 = 78; a 15-pixel font height gives a height of 19.
		return new Dimension(w + 2 * defaultTextIconGap + in.left + in.right, h + 4 + in.top + in.bottom);
	}

	public void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap)
	{
		JMenuItem mi = (JMenuItem) c;
		ButtonModel model = mi.getModel();
		Insets in = mi.getInsets();
		int w = mi.getWidth(), h = mi.getHeight();
		Color oldColor = g.getColor();
		Font oldFont = g.getFont();

		// Only opaque items clear their whole area first, so a menu's own background can show
		// through the others.
		if (mi.isOpaque())
		{
			g.setColor(mi.getBackground());
			g.fillRect(0, 0, w, h);
		}
		// A JMenu counts as selected while its sub menu is open, so its entry stays highlighted
		// while the sub menu is in use.
		boolean highlighted = model.isArmed() || (mi instanceof JMenu && model.isSelected()) || ui.isMouseOver();
		if (highlighted)
		{
			g.setColor(background);
			g.fillRect(in.left, in.top, w - in.left - in.right, h - in.top - in.bottom);
			if (xp)
			{
				g.setColor(g.getColor().darker());
				// The outline is one pixel smaller than the filled area, so its right and bottom
				// edges fall inside it.
				g.drawRect(in.left, in.top, w - in.left - in.right - 1, h - in.top - in.bottom - 1);
			}
		}

		int x = in.left + defaultTextIconGap;
		int column = iconColumn(mi, checkIcon);
		boolean checkable = mi instanceof JCheckBoxMenuItem || mi instanceof JRadioButtonMenuItem;
		// A selected check box or radio item shows the check icon in place of its own icon; a
		// disabled item shows its disabled icon.
		Icon icon = checkable && model.isSelected() && checkIcon != null ? checkIcon
			: mi.isEnabled() ? mi.getIcon() : mi.getDisabledIcon();
		if (icon != null)
			icon.paintIcon(mi, g, x + (column - icon.getIconWidth()) / 2, (h - icon.getIconHeight()) / 2);
		x += column + defaultTextIconGap;

		Color textColor = !mi.isEnabled() ? ui.getDisabledForeground() : highlighted ? foreground : mi.getForeground();
		g.setColor(textColor != null ? textColor : mi.getForeground());
		g.setFont(mi.getFont());
		FontMetrics fm = g.getFontMetrics();
		// Centres the font's line height vertically and converts that top edge into a baseline.
		int baseline = (h - fm.getHeight()) / 2 + fm.getAscent();
		if (mi.getText() != null)
			BasicGraphicsUtils.drawStringUnderlineCharAt(g, mi.getText(), mi.getDisplayedMnemonicIndex(), x, baseline);

		// The right side is laid out from the right edge inwards: first the arrow, then one gap,
		// then the accelerator, which ends at that point.
		int right = w - in.right - defaultTextIconGap;
		if (hasArrow(mi) && arrowIcon != null)
		{
			right -= arrowIcon.getIconWidth();
			arrowIcon.paintIcon(mi, g, right, (h - arrowIcon.getIconHeight()) / 2);
			right -= defaultTextIconGap;
		}
		String accel = acceleratorText(mi);
		if (accel.length() > 0)
		{
			Color accelColor = !mi.isEnabled() ? ui.getDisabledForeground()
				: highlighted ? ui.getAcceleratorSelectionForeground() : ui.getAcceleratorForeground();
			g.setColor(accelColor != null ? accelColor : mi.getForeground());
			g.setFont(acceleratorFont(mi));
			FontMetrics afm = g.getFontMetrics();
			g.drawString(accel, right - afm.stringWidth(accel), (h - afm.getHeight()) / 2 + afm.getAscent());
		}
		g.setColor(oldColor);
		g.setFont(oldFont);
	}
}
