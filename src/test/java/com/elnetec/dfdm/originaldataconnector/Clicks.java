package com.elnetec.dfdm.originaldataconnector;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;

import java.awt.Dialog;
import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Presses a wizard button without holding the test on a message box: an error the wizard shows
 * in a modal dialog closes that dialog and fails the test with its title.
 */
public final class Clicks
{
	private Clicks()
	{
	}

	/** Presses the button, then waits up to 20 seconds until the condition holds on the event thread. */
	public static void press(AbstractButton button, Callable<Boolean> until) throws Exception
	{
		SwingUtilities.invokeLater(() -> button.doClick(0));
		for (int i = 0; i < 400; i++)
		{
			Thread.sleep(50);
			String dialog = onEdt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal())
					{
						w.dispose();
						return ((Dialog) w).getTitle();
					}
				return null;
			});
			if (dialog != null)
				throw new AssertionError("the wizard showed the message " + dialog);
			if (onEdt(until))
				return;
		}
		throw new AssertionError("the wizard did not get there");
	}
}
