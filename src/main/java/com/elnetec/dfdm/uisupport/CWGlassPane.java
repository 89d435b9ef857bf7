package com.elnetec.dfdm.uisupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Glass pane of a window that, while visible, blocks mouse and key input to everything under it
 * except the components registered with addActiveComponents (and their children), to which the
 * mouse events are passed on.
 */
public class CWGlassPane extends JComponent
{
	private static final long serialVersionUID = 1L;

	private final RootPaneContainer window;
	private final List<Component> activeComponents = new ArrayList<Component>();

	public CWGlassPane(RootPaneContainer window)
	{
		this.window = window;
		setOpaque(false);
		setFocusable(true);
		MouseInputAdapter redispatcher = new MouseInputAdapter()
		{
			public void mousePressed(MouseEvent e) { redispatch(e); }
			public void mouseReleased(MouseEvent e) { redispatch(e); }
			public void mouseClicked(MouseEvent e) { redispatch(e); }
			public void mouseDragged(MouseEvent e) { redispatch(e); }
			public void mouseMoved(MouseEvent e) { redispatch(e); }
			public void mouseEntered(MouseEvent e) { redispatch(e); }
			public void mouseExited(MouseEvent e) { redispatch(e); }
		};
		addMouseListener(redispatcher);
		addMouseMotionListener(redispatcher);
		addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e) { e.consume(); }
		});
	}

	public void addActiveComponents(Component component)
	{
		if (component != null)
			activeComponents.add(component);
	}

	public void clearActiveComponents()
	{
		activeComponents.clear();
	}

	/** Passes the event on to the deepest component under it, when that lies in an active component. */
	private void redispatch(MouseEvent e)
	{
		Container content = window.getContentPane();
		Point p = SwingUtilities.convertPoint(this, e.getPoint(), content);
		Component target = SwingUtilities.getDeepestComponentAt(content, p.x, p.y);
		if (target == null || !isActive(target))
			return;
		Point tp = SwingUtilities.convertPoint(this, e.getPoint(), target);
		target.dispatchEvent(new MouseEvent(target, e.getID(), e.getWhen(), e.getModifiersEx(), tp.x, tp.y,
			e.getClickCount(), e.isPopupTrigger(), e.getButton()));
	}

	private boolean isActive(Component c)
	{
		for (Component active : activeComponents)
		{
			if (active == c || SwingUtilities.isDescendingFrom(c, active))
				return true;
		}
		return false;
	}
}
