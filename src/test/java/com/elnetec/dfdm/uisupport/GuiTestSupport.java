package com.elnetec.dfdm.uisupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;

/** Small helpers for the window tests: find components, wait for windows, run on the event thread. */
public final class GuiTestSupport
{
	private GuiTestSupport()
	{
	}

	/** Runs the call on the event thread and returns its result. */
	public static <T> T onEdt(Callable<T> call) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result.set(call.call());
			}
			catch (Exception e)
			{
				failure.set(e);
			}
		});
		if (failure.get() != null)
			throw failure.get();
		return result.get();
	}

	/** Waits up to ten seconds for a showing window of the given class. */
	public static <W extends Window> W awaitWindow(Class<W> type) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			W found = onEdt(() -> {
				for (Window w : Window.getWindows())
					if (type.isInstance(w) && w.isShowing())
						return type.cast(w);
				return null;
			});
			if (found != null)
				return found;
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " opened");
	}

	/** Waits up to ten seconds for a showing dialog with the given title. */
	public static Dialog awaitDialog(String title) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			Dialog found = onEdt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
						return (Dialog) w;
				return null;
			});
			if (found != null)
				return found;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog " + title + " opened");
	}

	/** The first component of the given class inside the container (depth first), or null. */
	public static <T> T find(Container c, Class<T> type)
	{
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container)
			{
				T t = find((Container) child, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** The button with the given text inside the container, or null. */
	public static AbstractButton button(Container c, String text)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return (AbstractButton) child;
			if (child instanceof Container)
			{
				AbstractButton b = button((Container) child, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** A one-column tree root "ROOT" holding one leaf for each name. */
	public static DefaultTreeTableNode leaves(String... names)
	{
		DefaultTreeTableNode root = new DefaultTreeTableNode(new Vector<Object>(List.of("ROOT")), null, true);
		for (String name : names)
			root.addToChildren(new DefaultTreeTableNode(new Vector<Object>(List.of(name)), root, false));
		return root;
	}

	/** A mouse event of the given id and button mask on the first cell of the row. */
	public static MouseEvent mouse(JTable table, int id, int row, int button)
	{
		Rectangle cell = table.getCellRect(row, 0, true);
		return new MouseEvent(table, id, 0, button, cell.x + 2, cell.y + 2, 1, false);
	}
}
