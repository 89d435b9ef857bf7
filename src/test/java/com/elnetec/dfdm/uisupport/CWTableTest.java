/*
 * Builds a BaseStatusTable on a three-leaf tree model, presses the mouse on row 0 and drags to row
 * 2 through events made by GuiTestSupport.mouse, all on the event thread, and expects only row 0
 * to be selected.
 */
package com.elnetec.dfdm.uisupport;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.leaves;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.mouse;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.logviewer.BaseStatusTable;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;

import java.awt.GraphicsEnvironment;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/** Row selection in the table (needs a display, e.g. Xvfb). */
class CWTableTest
{
	@Test
	void dragInAStatusTableDoesNotExtendTheSelection() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		DefaultTreeTableNode root = leaves("A", "B", "C");
		int[] selected = onEdt(() -> {
			// the status table's constructor disables drag selection
			BaseStatusTable table = new BaseStatusTable(new DefaultTreeTableModel(root, new String[] {"Name"}, new Class[] {ITreeTableModel.class}))
			{
				// An empty body is enough, since the check relies only on what the constructor
				// sets up.
				public void doTypeSpecificInit()
				{
				}
			};
			// Gives the table a size without a window, so the cell rectangles used for the event
			// positions are not empty.
			table.setSize(200, 200);
			table.dispatchEvent(mouse(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK));
			table.dispatchEvent(mouse(table, MouseEvent.MOUSE_DRAGGED, 2, InputEvent.BUTTON1_MASK));
			return table.getSelectedRows();
		});
		// Only row 0, where the press landed, is selected; the drag to row 2 added nothing.
		assertArrayEquals(new int[] {0}, selected);
	}
}
