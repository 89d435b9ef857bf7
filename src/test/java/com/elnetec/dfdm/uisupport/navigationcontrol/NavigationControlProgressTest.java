/*
 * Drives a NavigationControl that hosts a three-panel Wizard and checks that Next and Back move
 * between panels while the progress diagram marks the shown panel. Each Wizard move goes through
 * show, which puts a new label in the container and calls updateProgressWindow on the control.
 * markedPanel then reads the selected index back out of the ProgressView's document. Further tests
 * check the layout of a group node, a panel group refusing a window close, and the status-line
 * setter. The tests that need a display are skipped when headless, and their Swing work runs
 * inside onEdt calls whose results the assertions read.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.nwoods.jgo.JGoListPosition;
import com.nwoods.jgo.JGoObject;

import java.awt.Color;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** A wizard moves forward and back between its panels while its progress window marks the current one. */
class NavigationControlProgressTest
{
	/** A three-panel wizard. */
	static class Wizard implements ProgressivePanelGroup
	{
		/**
		 * Starts at -1 so getSelectedPanelIndex reports no panel until show runs. A first
		 * showNextPanel then gives min(-1 + 1, 2) = 0.
		 */
		int index = -1;
		NavigationControl nc;

		public void setNavigationControl(NavigationControl navCtl) { nc = navCtl; }
		public NavigationControl getNavigationControl() { return nc; }
		/**
		 * Clamped to the last panel, so Next on panel 2 stays on 2. Back below does the same at 0,
		 * so Back on panel 0 stays on 0.
		 */
		public boolean showNextPanel(Container c) { return show(c, Math.min(index + 1, 2)); }
		public boolean showBackPanel(Container c) { return show(c, Math.max(index - 1, 0)); }

		private boolean show(Container c, int i)
		{
			// The index is set before updateProgressWindow, so getSelectedPanelIndex already
			// returns the new panel if the control reads it during the update.
			index = i;
			// Clearing first leaves exactly one label, at component 0, which the first test reads
			// as the visible step.
			c.removeAll();
			c.add(new JLabel("Step " + (i + 1)));
			nc.updateProgressWindow();
			return true;
		}

		public boolean doMore(Container c) { return false; }
		public boolean doFinish(Container c) { return true; }
		public boolean doCancel(Container c) { return true; }
		/**
		 * Allows the window to close; the third test overrides this to refuse.
		 */
		public boolean processWindowClose(Container c) { return true; }
		public Color getForeground() { return Color.black; }
		public ImageIcon getIcon() { return null; }
		public String getTitle() { return "Wizard"; }
		public String getToolTipText() { return "Wizard"; }
		public boolean isPanelGroupVisible() { return true; }
		public boolean isPanelGroupSelected() { return true; }
		public void setPanelGroupSelected() { }
		public Iterator<PanelGroup> getChildren() { return Collections.emptyIterator(); }
		public boolean isChildLinked(ProgressivePanelGroup child) { return false; }
		public boolean areProgressivePanelsVisible() { return true; }
		/**
		 * Three panels, matching the clamp bound of 2 and the "Step i+1" descriptions.
		 */
		public int getProgressivePanelCount() { return 3; }
		public String getPanelDescriptionAt(int i) { return "Step " + (i + 1); }
		public String getPanelToolTipTextAt(int i) { return "Step " + (i + 1); }
		public int getSelectedPanelIndex() { return index; }
	}

	/** The panel the progress diagram marks as selected, -1 for none. */
	private static int markedPanel(ProgressView view)
	{
		// Only top-level objects are walked, and within each ProgressGroupNode only its direct
		// children. The index of the first selected ProgressPanelNode found is returned.
		ProgressDocument doc = view.getProgressDocument();
		for (JGoListPosition p = doc.getFirstObjectPos(); p != null; p = doc.getNextObjectPosAtTop(p))
		{
			JGoObject o = doc.getObjectAtPos(p);
			if (!(o instanceof ProgressGroupNode))
				continue;
			ProgressGroupNode group = (ProgressGroupNode) o;
			for (JGoListPosition q = group.getFirstObjectPos(); q != null; q = group.getNextObjectPos(q))
				if (group.getObjectAtPos(q) instanceof ProgressPanelNode
					&& ((ProgressPanelNode) group.getObjectAtPos(q)).getProgressPanelData().isSelected())
					return ((ProgressPanelNode) group.getObjectAtPos(q)).getProgressPanelData().getIndex();
		}
		return -1;
	}

	/**
	 * Expected sequence: panel 0 at start, two Next clicks reach 2, and one Back returns to 1.
	 */
	@Test
	void nextAndBackMoveThroughThePanelsAndTheProgressDiagramFollows() throws Exception
	{
		// Skipped, not failed, when no display is available.
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		JFrame frame = onEdt(() -> new JFrame("wizard"));
		NavigationControl nc = onEdt(() -> {
			NavigationControl n = new NavigationControl();
			n.setWindowInstance(frame);
			// With progress shown, a ProgressView is placed in the content pane for find to
			// locate.
			n.setProgressVisible(true);
			n.addPanelGroup(new Wizard());
			frame.getContentPane().add(n);
			frame.setSize(600, 400);
			frame.setVisible(true);
			return n;
		});
		// Searches the frame's content pane for the progress diagram, which is then queried after
		// each step.
		ProgressView view = onEdt(() -> find(frame.getContentPane(), ProgressView.class));
		assertEquals(0, onEdt(() -> markedPanel(view)));
		onEdt(() -> {
			// doClick(0) presses the button with no hold time. Starting from 0, the two clicks go
			// to 1 and then 2.
			nc.getBtnNext().doClick(0);
			nc.getBtnNext().doClick(0);
			return null;
		});
		assertEquals(2, onEdt(() -> markedPanel(view)));
		// The navigation panel's only component is the label that show added for index 2.
		assertEquals("Step 3", onEdt(() -> ((JLabel) nc.getPnlNavigation().getComponent(0)).getText()));
		onEdt(() -> {
			nc.getBtnBack().doClick(0);
			return null;
		});
		// Back from 2 gives max(2 - 1, 0) = 1.
		assertEquals(1, onEdt(() -> markedPanel(view)));
		onEdt(() -> {
			frame.dispose();
			return null;
		});
	}

	@Test
	void aGroupNodeFramesItsPanelsAndKeepsItsBoxWhenMoved()
	{
		// Needs no display: the group and panel nodes are built directly, with no window.
		ProgressGroupData data = new ProgressGroupData(null, new Wizard(), 0);
		ProgressGroupNode group = new ProgressGroupNode(data);
		ProgressPanelNode panel = new ProgressPanelNode(new ProgressPanelData(data, data, 0));
		// The panel is placed 40 right and 20 down from the group's corner before it joins the
		// group.
		panel.setTopLeft(group.getLeft() + 40, group.getTop() + 20);
		group.addObjectAtTail(panel);
		// Each move lays the children out again.
		group.setTopLeft(group.getLeft() + 10, group.getTop());
		// Copied into a new Rectangle so the later comparison uses the box as it is at this point.
		Rectangle box = new Rectangle(group.getBox().getBoundingRect());
		assertTrue(box.contains(panel.getBoundingRect()), box + " frames " + panel.getBoundingRect());
		group.setTopLeft(group.getLeft() + 10, group.getTop());
		// A second move of 10 must shift the box by exactly 10 and keep its size. For example, a
		// box at x = 5 must end at x = 15 with the same width and height.
		box.translate(10, 0);
		assertEquals(box, group.getBox().getBoundingRect());
	}

	@Test
	void aCloseTheGroupRefusesLeavesTheWindowOpen() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		JFrame frame = onEdt(() -> new JFrame("wizard"));
		int closeOperation = onEdt(() -> {
			NavigationControl n = new NavigationControl();
			n.setWindowInstance(frame);
			n.addPanelGroup(new Wizard()
			{
				// Refuses the close, so the control must not let the window close.
				public boolean processWindowClose(Container c) { return false; }
			});
			// With the group refusing, the frame's default close operation is expected to be
			// DO_NOTHING_ON_CLOSE. The frame is disposed before that value is read and returned.
			n.processWindowClose(null);
			frame.dispose();
			return frame.getDefaultCloseOperation();
		});
		assertEquals(JFrame.DO_NOTHING_ON_CLOSE, closeOperation);
	}

	@Test
	void settingTheStatusLineRepositoryReturns()
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		assertDoesNotThrow(() -> onEdt(() -> {
			// Only checks that the call returns without throwing; no state is inspected
			// afterwards.
			new NavigationControl().setStatusLineRepository("Derby");
			return null;
		}));
	}
}
