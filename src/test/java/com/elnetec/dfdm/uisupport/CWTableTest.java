package com.elnetec.dfdm.uisupport;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.logviewer.BaseStatusTable;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** Row selection in the table (needs a display, e.g. Xvfb). */
class CWTableTest
{
	@Test
	void dragInAStatusTableDoesNotExtendTheSelection() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		DefaultTreeTableNode root = new DefaultTreeTableNode(new Vector<Object>(List.of("ROOT")), null, true);
		for (String name : List.of("A", "B", "C"))
			root.addToChildren(new DefaultTreeTableNode(new Vector<Object>(List.of(name)), root, false));
		int[] selected = onEdt(() -> {
			// the status table's constructor disables drag selection
			BaseStatusTable table = new BaseStatusTable(new DefaultTreeTableModel(root, new String[] {"Name"}, new Class[] {ITreeTableModel.class}))
			{
				public void doTypeSpecificInit()
				{
				}
			};
			table.setSize(200, 200);
			table.dispatchEvent(mouse(table, MouseEvent.MOUSE_PRESSED, 0));
			table.dispatchEvent(mouse(table, MouseEvent.MOUSE_DRAGGED, 2));
			return table.getSelectedRows();
		});
		assertArrayEquals(new int[] {0}, selected);
	}

	/** A left-button event of the given id on the first cell of the row. */
	private static MouseEvent mouse(CWTable table, int id, int row)
	{
		Rectangle cell = table.getCellRect(row, 0, true);
		return new MouseEvent(table, id, 0, InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1);
	}
}
