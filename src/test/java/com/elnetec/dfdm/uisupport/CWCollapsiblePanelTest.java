package com.elnetec.dfdm.uisupport;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.uisupport.events.CollapsiblePanelStatus_ENUM;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** A collapsible panel at the top of a window grows by its content when expanded and shrinks back when collapsed. */
class CWCollapsiblePanelTest
{
	@Test
	void theButtonExpandsAndCollapsesThePanelOnScreen() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		JPanel content = new JPanel();
		content.setPreferredSize(new Dimension(100, 80));
		JFrame frame = onEdt(() -> {
			CWCollapsiblePanel panel = new CWCollapsiblePanel(new JLabel("Title"), null, null, 1);
			// As a panel group's owner does: the content is added during the EXPAND step.
			panel.addCollapsiblePanelListener(e -> {
				if (e.getStatus() == CollapsiblePanelStatus_ENUM.EXPAND)
					panel.expand(content);
			});
			JFrame f = new JFrame();
			f.getContentPane().add(panel, BorderLayout.NORTH);
			f.setSize(300, 300);
			f.setVisible(true);
			return f;
		});
		try
		{
			CWCollapsiblePanel panel = onEdt(() -> find(frame, CWCollapsiblePanel.class));
			int collapsed = onEdt(() -> panel.getHeight());
			onEdt(() -> { find(panel, JButton.class).doClick(); return null; });
			assertEquals(collapsed + 80, awaitHeight(() -> panel.getHeight(), collapsed + 80));
			onEdt(() -> { find(panel, JButton.class).doClick(); return null; });
			assertEquals(collapsed, awaitHeight(() -> panel.getHeight(), collapsed));
		}
		finally
		{
			onEdt(() -> { frame.dispose(); return null; });
		}
	}

	/** The height once it reaches the expected one, or after two seconds the height there is. */
	private static int awaitHeight(Callable<Integer> height, int expected) throws Exception
	{
		for (int i = 0; i < 40 && onEdt(height) != expected; i++)
			Thread.sleep(50);
		return onEdt(height);
	}
}
