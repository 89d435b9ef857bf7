/*
 * Checks the Excel connector's worksheet selection step. One test fills the connector's list of
 * existing sheets by hand and drives MSExcel2Panel's add, remove and header attribute editing.
 * Another writes a real workbook with Apache POI and runs the wizard through StandInProcess to a
 * finished layout. Two more open header attribute dialogs directly and check that a negative or
 * blank row count raises a dialog titled with 80328, while the entry keeps its value. Each test
 * skips when there is no display and disposes its own windows, and awaitWarning80328 polls for the
 * warning.
 */
package com.elnetec.dfdm.originaldataconnector;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.awaitWindow;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.button;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.dataconnector.model.ExcelTableInfo;
import com.elnetec.dfdm.dataconnector.model.YesNo_Enum;
import com.elnetec.dfdm.dataconnector.view.HeaderAttributesDialog;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.managerapi.StandInProcess;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The worksheet selection panel the Excel connector shows after its file panel. */
class WorksheetSelectionTest
{
	/**
	 * Collects the entries' names in list order, for comparison with List.of.
	 */
	static List<String> names(List<MetadataEntry> entries)
	{
		List<String> names = new ArrayList<>();
		for (MetadataEntry me : entries)
			names.add(me.getName());
		return names;
	}

	@Test
	void chosenWorksheetsKeepTheirHeaderAttributes() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		JFrame frame = onEdt(() -> new JFrame("excel"));
		NavigationControl nc = onEdt(() -> new NavigationControl());
		// Frame, connector and the MS Excel choice are built in one event thread task, so the
		// Excel connector is active when the cast below runs.
		DataConnector dc = onEdt(() -> {
			nc.setWindowInstance(frame);
			DataConnector d = new DataConnector(DataConnector.SOURCE_MODE, WizardModel.create(), nc);
			nc.addPanelGroup(d);
			frame.getContentPane().add(nc);
			frame.setSize(900, 650);
			frame.setVisible(true);
			d.cbxConnectorType.setSelectedItem("MS Excel");
			return d;
		});
		// Its existing tables are filled directly below, so no server is needed for this test.
		MSExcelConnector excel = (MSExcelConnector) dc.getActiveConnectorType();
		// the sheets the execution server lists for the workbook
		for (String sheet : new String[] { "Sheet1", "Sheet2", "Totals" })
			excel.getExistingTables().add(new MetadataEntry(sheet, MetadataEntry.DATABASE, false));
		MSExcel2Panel panel = onEdt(() -> {
			// The panel is built after the list is filled and swapped in for the first panel by
			// hand, with no Next press.
			MSExcel2Panel p = new MSExcel2Panel(excel);
			dc.pnlLower.removeAll();
			dc.pnlLower.add(p);
			// validate lays out the panel that was swapped in.
			dc.pnlLower.validate();
			return p;
		});
		// With no sheet chosen, Next stays off and the connector's own check agrees.
		assertFalse(onEdt(() -> nc.getBtnNext().isEnabled()), "nothing chosen yet");
		assertFalse(excel.validateWorksheetSelectionPanel());

		onEdt(() -> {
			panel.tblExistingTables.setRowSelectionInterval(0, 0);
			// Rows 0 and 2 are selected together, which are Sheet1 and Totals.
			panel.tblExistingTables.addRowSelectionInterval(2, 2);
			panel.btnAdd.doClick(0);
			// Adding Sheet1 a second time must leave the chosen list unchanged, as the next
			// assertion checks.
			panel.tblExistingTables.setRowSelectionInterval(0, 0);
			panel.btnAdd.doClick(0);
			return null;
		});
		assertEquals(List.of("Sheet1", "Totals"), names(excel.getSelectedTables()), "a sheet is chosen once");
		assertTrue(onEdt(() -> nc.getBtnNext().isEnabled()));
		// Column 1 shows the header flag and skip count; a freshly added sheet shows header TRUE
		// and skip 0.
		assertEquals("Header = " + Boolean_ENUM.TRUE + ", Skip = 0", onEdt(() -> panel.mdlSelectedTables.getValueAt(1, 1)));

		// the attributes button of Totals opens its header attributes
		onEdt(() -> {
			panel.tblSelectedTables.setRowSelectionInterval(1, 1);
			panel.tblSelectedTables.editCellAt(1, 1);
			// invokeLater lets this task return before the click opens the dialog, which
			// awaitWindow then finds.
			SwingUtilities.invokeLater(() -> panel.headerAttEditor.getButtonComponent().doClick(0));
			return null;
		});
		HeaderAttributes dialog = awaitWindow(HeaderAttributes.class);
		onEdt(() -> {
			// The dialog's text field takes the skip count and its combo box the header flag.
			find(dialog.getContentPane(), JTextField.class).setText("2");
			find(dialog.getContentPane(), JComboBox.class).setSelectedItem(Boolean_ENUM.FALSE);
			button(dialog.getContentPane(), "OK").doClick(0);
			return null;
		});
		// Index 1 is Totals, the second chosen sheet.
		MetadataEntry totals = excel.getSelectedTables().get(1);
		assertEquals(Boolean_ENUM.FALSE, totals.getUseHeaderRecord());
		assertEquals("2", totals.getNumberOfCommentRows());
		assertEquals("Header = " + Boolean_ENUM.FALSE + ", Skip = 2", onEdt(() -> panel.mdlSelectedTables.getValueAt(1, 1)));

		onEdt(() -> {
			panel.tblSelectedTables.setRowSelectionInterval(0, 0);
			panel.btnRemove.doClick(0);
			return null;
		});
		// Removing row 0 drops Sheet1, and one remaining sheet is enough for the check to pass.
		assertEquals(List.of("Totals"), names(excel.getSelectedTables()));
		assertTrue(excel.validateWorksheetSelectionPanel());
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	@Test
	void workbookListsItsSheetsAndFinishesWithTheChosenSheetsLayout(@TempDir Path dir) throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		StandInProcess.start();
		Path book = dir.resolve("shop.xlsx");
		try (Workbook wb = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(book))
		{
			wb.createSheet("Notes");
			// Row 0 is a comment line above the header row, which is why one comment row is set to
			// be skipped later.
			Object[][] rows = { { "made by hand" }, { "ID", "ITEM", "PRICE", "PAID" }, { 1, "pen", 1.5, true }, { 2, "notebook", 12 } };
			for (int r = 0; r < rows.length; r++)
			{
				// Orders is created with its first row and looked up for the rest; Notes was
				// created first, so the sheet order is Notes, then Orders.
				Row row = (r == 0 ? wb.createSheet("Orders") : wb.getSheet("Orders")).createRow(r);
				for (int c = 0; c < rows[r].length; c++)
					if (rows[r][c] instanceof Number)
						row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
					else if (rows[r][c] instanceof Boolean)
						row.createCell(c).setCellValue((Boolean) rows[r][c]);
					else
						row.createCell(c).setCellValue((String) rows[r][c]);
			}
			wb.write(out);
		}
		BasicMasterModel mm = WizardModel.create();
		JFrame frame = onEdt(() -> new JFrame("excel"));
		NavigationControl nc = onEdt(() -> new NavigationControl());
		DataConnector dc = onEdt(() -> {
			nc.setWindowInstance(frame);
			DataConnector d = new DataConnector(DataConnector.SOURCE_MODE, mm, nc);
			nc.addPanelGroup(d);
			frame.getContentPane().add(nc);
			frame.setSize(900, 650);
			frame.setVisible(true);
			d.cbxConnectorType.setSelectedItem("MS Excel");
			// The path is set on the sub model directly, and refreshPanel makes the file panel
			// show it instead of typing it.
			d.getActiveConnectorType().getSubModel().setDatasetName(book.toString());
			((MSExcel1Panel) d.pnlLower.getComponent(0)).refreshPanel();
			return d;
		});
		MSExcelConnector excel = (MSExcelConnector) dc.getActiveConnectorType();
		// Waits until Next shows MSExcel2Panel; by then the existing tables hold the workbook's
		// sheets.
		Clicks.press(nc.getBtnNext(), () -> dc.pnlLower.getComponent(0) instanceof MSExcel2Panel);
		assertEquals(List.of("Notes", "Orders"), names(excel.getExistingTables()));
		// Asking for a sheet the workbook does not have throws a CWException whose cause carries
		// the error code.
		CWException absent = assertThrows(CWException.class, () -> excel.getMetaData("Totals", true, 0));
		assertEquals(26, ((CWException) absent.getCause()).getErrorCode(), "no such sheet");
		onEdt(() -> {
			((MSExcel2Panel) dc.pnlLower.getComponent(0)).tblExistingTables.setRowSelectionInterval(1, 1);
			((MSExcel2Panel) dc.pnlLower.getComponent(0)).btnAdd.doClick(0);
			// With one comment row skipped, the row read as the header is ID, ITEM, PRICE, PAID.
			excel.getSelectedTables().get(0).setNumberOfCommentRows("1");
			return null;
		});
		Clicks.press(nc.getBtnFinish(), () -> !((Project) mm.getProject()).getCONNECTIONSET().getCONNECTION().isEmpty());
		List<String> fields = new ArrayList<>();
		for (Object o : ((Project) mm.getProject()).getDefaultRecordDefSet().getRECORDDEF())
			for (IDataDefEntry e : ((RecordDef) o).getDataDefEntryList())
				fields.add(((RecordDef) o).getName() + "." + ((Field) e).getName() + ":" + ((Field) e).getType() + ":" + ((Field) e).getLength());
		// The types come from the data cells, and the expected lengths 1, 8, 3 and 4 match the
		// text of 1, notebook, 1.5 and true.
		assertEquals(List.of("Orders.ID:Integer:1", "Orders.ITEM:String:8", "Orders.PRICE:Float:3", "Orders.PAID:Boolean:4"), fields);
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	@Test
	void headerAttributesRefuseANegativeRowCount() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		// A new entry's comment row count is "0", the value asserted unchanged at the end.
		MetadataEntry sheet = new MetadataEntry("Sheet1", MetadataEntry.DATABASE, false);
		JFrame owner = onEdt(() -> {
			JFrame f = new JFrame("owner");
			f.setVisible(true);
			return f;
		});
		onEdt(() -> {
			// Shown through invokeLater so this task returns even while the dialog is showing.
			SwingUtilities.invokeLater(() -> new HeaderAttributes(owner, sheet, 1).setVisible(true));
			return null;
		});
		HeaderAttributes dialog = awaitWindow(HeaderAttributes.class);
		onEdt(() -> {
			find(dialog.getContentPane(), JTextField.class).setText("-1");
			// OK is pressed later in the same way, so this task does not wait on the warning it
			// raises.
			SwingUtilities.invokeLater(() -> button(dialog.getContentPane(), "OK").doClick(0));
			return null;
		});
		// A null result means no warning appeared within the wait.
		JDialog warning = awaitWarning80328();
		assertTrue(warning != null, "message 80328 shown");
		JDialog shown = warning;
		onEdt(() -> {
			shown.dispose();
			return null;
		});
		assertEquals("0", sheet.getNumberOfCommentRows(), "the entry keeps its value");
		// After the warning is dismissed, the dialog is still showing.
		assertTrue(onEdt(dialog::isShowing), "the dialog stays open");
		onEdt(() -> {
			dialog.dispose();
			owner.dispose();
			return null;
		});
	}

	@Test
	void sheetHeaderAttributesRefuseABlankRowCount() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		// The sheet starts with header YES and 2 comment rows.
		ExcelTableInfo sheet = new ExcelTableInfo("Sheet1", YesNo_Enum.YES, 2);
		// Set by the dialog's listener, which must not run when the blank count is refused.
		boolean[] told = new boolean[1];
		JFrame owner = onEdt(() -> new JFrame("owner"));
		onEdt(() -> {
			SwingUtilities.invokeLater(() -> new HeaderAttributesDialog(owner, sheet, null, () -> told[0] = true).setVisible(true));
			return null;
		});
		HeaderAttributesDialog dialog = awaitWindow(HeaderAttributesDialog.class);
		onEdt(() -> {
			find(dialog.getContentPane(), JTextField.class).setText("");
			SwingUtilities.invokeLater(() -> dialog.getNavigationControl().getBtnFinish().doClick(0));
			return null;
		});
		JDialog warning = awaitWarning80328();
		assertTrue(warning != null, "message 80328 shown");
		assertEquals(2, sheet.getNumberOfCommentRows(), "the entry keeps its value");
		assertFalse(told[0], "the listener is not told");
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	/** Waits up to ten seconds for the showing warning 80328, or returns null. */
	private static JDialog awaitWarning80328() throws Exception
	{
		JDialog warning = null;
		// 200 tries, 50 ms apart, make up the ten-second limit.
		for (int i = 0; i < 200 && warning == null; i++)
		{
			Thread.sleep(50);
			warning = onEdt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().endsWith("80328"))
						return (JDialog) w;
				return null;
			});
		}
		return warning;
	}
}
