/*
 * Exercises the record layout editor and its parts: JCWTreeTable cut, paste, drop, insert and edit
 * rules on hand-built trees; DialogPanel adding a record instance set once; and a full editor
 * session that changes a CUSTOMER layout through find and replace, the size dialog and the
 * multiple-field dialog, saves it as a template and reopens it through OpenDialog. LayoutHelper
 * supplies what BasicMasterModel asks of a product helper, and each BasicMasterModel here is an
 * anonymous subclass returning it. Dialogs that block are queued with invokeLater and then found
 * with awaitWindow or awaitDialog, so the test thread stays free to press their buttons.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.awaitDialog;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.awaitWindow;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.button;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.leaves;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.mouse;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.IFieldModifier;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.RecordInstance;
import com.elnetec.dfdm.datamodel.concrete.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.concrete.RuleSet;
import com.elnetec.dfdm.datamodel.helper.BaseDataModelHelper;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.StandInProcess;
import com.elnetec.dfdm.uisupport.CWFindReplace;
import com.elnetec.dfdm.uisupport.OpenDialog;
import com.elnetec.dfdm.uisupport.RepositoryEntriesTable;
import com.elnetec.dfdm.uisupport.SaveDialog;
import com.elnetec.dfdm.uisupport.events.SizeChangeListener;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableNodeSelection;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The metadata editor opens on a record layout and its dialogs change it; Save As Template
 * stores the layout in the stand-in manager's repository, where OpenDialog lists it and opens it.
 */
class MetaFrameTest
{
	/** A field that the global and multiple-field dialogs can modify, as a product helper supplies. */
	static class ModifiableField extends Field implements IFieldModifier
	{
		/**
		 * Plain storage for the size the dialogs set; nothing parses or checks it.
		 */
		private String size;

		public String getSize()
		{
			return size;
		}

		public void setSize(String size)
		{
			this.size = size;
		}
	}

	/** Plays the helper of a product frame: the base helper leaves these to it. */
	static class LayoutHelper extends BaseDataModelHelper
	{
		/**
		 * Created on first request and then reused, so every caller gets the same RuleSet named
		 * Rules.
		 */
		private RuleSet rules;

		public IProject createNewProject(BaseDataModel model)
		{
			// The project gets its parent before buildProjectDefaults runs.
			Project p = new Project(this);
			p.setParent(model);
			p.buildProjectDefaults();
			return p;
		}

		public com.elnetec.dfdm.datamodel.RuleSet getProjectRuleSet()
		{
			if (rules == null)
			{
				rules = new RuleSet();
				rules.setName("Rules");
			}
			return rules;
		}

		/** Empties the project's source and target record sets before the editor puts its layouts back. */
		public void clearProjectSourceTargetRecordDefs(IProject project, boolean clearSource, boolean clearTarget)
		{
			// A set named Target is emptied only when clearTarget is set, and every other set
			// follows clearSource; only the RECORD_DEF lists are cleared, and the sets themselves
			// stay.
			for (com.elnetec.dfdm.datamodel.RecordDefSet set : ((Project) project).getRECORDDEFSET())
				if ("Target".equals(set.getName()) ? clearTarget : clearSource)
					set.getRECORDDEF().clear();
		}

		public IFieldModifier createDefaultFieldModifier()
		{
			// A ModifiableField gives the field modifier a size it can hold.
			return new ModifiableField();
		}

		public com.elnetec.dfdm.datamodel.RecordInstance createDefaultRecordInstance()
		{
			return new RecordInstance();
		}

		public com.elnetec.dfdm.datamodel.RecordInstanceSet createDefaultRecordInstanceSet()
		{
			return new RecordInstanceSet();
		}

		/** The layout the editor opens on: CUSTOMER with an id, a name and a balance. */
		public com.elnetec.dfdm.datamodel.RecordDef createUserDefinedRecordDef()
		{
			RecordDef rd = new RecordDef();
			rd.setName("CUSTOMER");
			// The record takes its OID from nextOID before each of its fields takes one.
			rd.setOID(nextOID());
			rd.setRecordType(RecordType_ENUM.RECORD);
			// Each row holds a name, a type name for FieldType_ENUM.parse, and a length as text.
			String[][] fields = {{"CUST_ID", "Integer", "4"}, {"CUST_NAME", "String", "30"}, {"BALANCE", "Decimal", "9"}};
			for (String[] f : fields)
			{
				Field field = new Field();
				field.setName(f[0]);
				field.setTrueName(f[0]);
				field.setOID(nextOID());
				field.setType(FieldType_ENUM.parse(f[1]));
				field.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
				field.setLength(f[2]);
				// The field gets its parent before it is added to the record.
				field.setParent(rd);
				rd.addDataDefEntry(field);
			}
			return rd;
		}
	}

	/**
	 * Reads column 0 of each visible row, so children of a collapsed node are left out;
	 * String.valueOf turns a null cell into "null".
	 */
	private static List<String> names(JCWTreeTable table)
	{
		List<String> names = new ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++)
			names.add(String.valueOf(table.getValueAt(row, 0)));
		return names;
	}

	@Test
	void treeTablePastesTheCutRowsAndARejectedDropPastesNothing() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		DefaultTreeTableNode root = leaves("A", "B", "C");
		JCWTreeTable table = onEdt(() -> new JCWTreeTable(new DefaultTreeTableModel(root, new String[] {"Name"}, new Class[] {ITreeTableModel.class})));
		// The leaves come out in the order they were added, under a root that does not take a row.
		assertEquals(List.of("A", "B", "C"), onEdt(() -> names(table)));

		// cut A, click B, then paste on C: A moves after C, B stays
		onEdt(() -> {
			// Row 0 is selected and clicked before the cut so that A is what gets cut; then a left
			// press on B and a right press on row 2 make C the paste point, and A ends up after
			// it.
			table.setRowSelectionInterval(0, 0);
			table.treeTableMouseClicked(mouse(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK));
			table.popitmCut_actionPerformed(null);
			table.setRowSelectionInterval(1, 1);
			table.treeTableMouseClicked(mouse(table, MouseEvent.MOUSE_PRESSED, 1, InputEvent.BUTTON1_MASK));
			table.treeTableMouseClicked(mouse(table, MouseEvent.MOUSE_PRESSED, 2, InputEvent.BUTTON3_MASK));
			table.popitmPaste_actionPerformed(null);
			return null;
		});
		assertEquals(List.of("B", "C", "A"), onEdt(() -> names(table)));

		// a drag has put A on the clipboard; a drop whose data cannot be read is rejected and moves nothing
		List<Boolean> completed = new ArrayList<>();
		onEdt(() -> {
			table.setRowSelectionInterval(2, 2);
			// Putting row 2 (now A) on the table's clipboard as a cut leaves the same state a drag
			// start would.
			table.getClipboard().cut(table, TreeTableNodeSelection.TREETABLE_NODE);
			Rectangle cell = table.getCellRect(0, 0, true);
			// The drop lands on row 0's first cell; the event subclass hands over a plain string
			// instead of a tree-table node, and acceptDrop does nothing.
			table.drop(new DropTargetDropEvent(table.getDropTarget().getDropTargetContext(), new Point(cell.x + 2, cell.y + 2),
					DnDConstants.ACTION_MOVE, DnDConstants.ACTION_MOVE)
			{
				public Transferable getTransferable()
				{
					return new StringSelection("A");
				}

				public void acceptDrop(int dropAction)
				{
				}

				// Records each success flag the table reports for the drop.
				public void dropComplete(boolean success)
				{
					completed.add(success);
				}
			});
			return null;
		});
		// Exactly one dropComplete call, with false, is expected, and the row order is unchanged.
		assertEquals(List.of(false), completed);
		assertEquals(List.of("B", "C", "A"), onEdt(() -> names(table)));
	}

	@Test
	void treeTableSelectsANodeInsertedUnderACollapsedOneAndStartsNoEditWhileTwoRowsAreSelected() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		// Two columns, name and value, so column 1 is an editable String cell for the later edit
		// check.
		DefaultTreeTableNode root = new DefaultTreeTableNode(new Vector<Object>(List.of("ROOT", "")), null, true);
		DefaultTreeTableNode group = new DefaultTreeTableNode(new Vector<Object>(List.of("G", "g")), root, true);
		root.addToChildren(group);
		group.addToChildren(new DefaultTreeTableNode(new Vector<Object>(List.of("G1", "g1")), group, false));
		root.addToChildren(new DefaultTreeTableNode(new Vector<Object>(List.of("B", "b")), root, false));
		JCWTreeTable table = onEdt(() -> new JCWTreeTable(new DefaultTreeTableModel(root, new String[] {"Name", "Value"},
				new Class[] {ITreeTableModel.class, String.class})));

		// G collapsed: the new last child of G comes out as row 2 (G, G1, N, B), returned and selected
		List<Integer> rows = onEdt(() -> {
			// Row 0 is G, so G is collapsed before the insert.
			table.getTree().collapseRow(0);
			DefaultTreeTableNode added = new DefaultTreeTableNode(new Vector<Object>(List.of("N", "n")), null, false);
			// END with true appends N as G's last child and selects it; the returned row counts
			// with G open again: G is 0, G1 is 1, N is 2.
			int row = table.insertNode(added, group, JCWTreeTable.END, true);
			return List.of(row, table.getSelectedRow());
		});
		assertEquals(List.of(2, 2), rows);
		assertEquals(List.of("G", "G1", "N", "B"), onEdt(() -> names(table)));

		// two rows selected: an edit of an editable cell is refused and leaves no editor behind
		List<Boolean> edit = onEdt(() -> {
			// With rows 0 and 1 selected, editCellAt on row 1's value cell must return false and
			// leave no editor.
			table.setRowSelectionInterval(0, 1);
			return List.of(table.editCellAt(1, 1), table.isEditing());
		});
		assertEquals(List.of(false, false), edit);
	}

	@Test
	void sourceTargetLayoutAddsItsRecordInstanceSetOnce() throws Exception
	{
		// This model has no window, so this test runs without a display.
		BasicMasterModel mm = new BasicMasterModel()
		{
			protected IDataModelHelper createDataModelHelper()
			{
				return new LayoutHelper();
			}
		};
		// The project must be set before a record instance set is added to it below.
		mm.setProject(mm.createProject(mm));
		// A set CUSTOMERS holding two instances, C1 and C2, whose count is checked after
		// processing.
		RecordInstanceSet set = new RecordInstanceSet();
		set.setName("CUSTOMERS");
		for (String name : List.of("C1", "C2"))
		{
			RecordInstance instance = new RecordInstance();
			instance.setName(name);
			set.addRecordInstance(instance);
		}
		((Project) mm.getProject()).getRECORDINSTANCESET().add(set);
		RecordDef layout = (RecordDef) mm.getDataModelHelper().createUserDefinedRecordDef();
		// The layout refers to that set through the qualified name P.CUSTOMERS.
		layout.setRecordInstanceSetName("P.CUSTOMERS");

		DialogPanel panel = new DialogPanel();
		panel.masterModel = mm;
		panel.subModel = new MetadataEditorSubModel(mm);
		// The listener manager must be in place before the add listener is registered on it.
		panel.subModel.setListenerManager(mm.getDataModelHelper().createDataModelListenerManager());
		List<Object> added = new ArrayList<>();
		// The source of every add event is collected, so the count below can pick out record
		// instance sets.
		panel.subModel.getListenerManager().addDataModelAddListener(e -> added.add(e.getSource()));
		panel.metadataInformation = new MetadataInformation(mm.getDataModelHelper());
		panel.metadataInformation.getSelectedSourceList().add(layout);
		// Processing the one selected layout fires exactly one add for a RecordInstanceSet and
		// lists both instances, C1 and C2.
		panel.processSourceTargetMetadata();
		assertEquals(1, added.stream().filter(RecordInstanceSet.class::isInstance).count());
		assertEquals(2, panel.metadataInformation.getRecordInstanceList().size());

		// the same layout opened from the project view
		added.clear();
		// added has been emptied just before, so the project-view path is counted on its own.
		panel.metadataInformation.setRecordDef(layout);
		panel.processProjectViewMetadata();
		assertEquals(1, added.stream().filter(RecordInstanceSet.class::isInstance).count());
	}

	@Test
	void editorOpensOnALayoutAndItsDialogsChangeIt() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		BasicMasterModel mm = new BasicMasterModel()
		{
			protected IDataModelHelper createDataModelHelper()
			{
				return new LayoutHelper();
			}
		};
		mm.setProject(mm.createProject(mm));
		// The owner is shown before the editor; the editor is modal (true), so the owner is
		// disabled until the editor is disposed, as the final assertion checks.
		JFrame owner = onEdt(() -> new JFrame("owner"));
		MetaFrame editor = onEdt(() -> {
			owner.setVisible(true);
			MetaFrame f = new MetaFrame(mm, owner, "", true);
			f.setVisible(true);
			return f;
		});
		assertEquals("Record Layout Editor", editor.getTitle());
		assertFalse(owner.isEnabled(), "the editor is modal to its owner");

		// a user-defined layout, then on to the record layout editor
		MetadataTreeTable layout = onEdt(() -> {
			MetadataInformation info = editor.getMetadataInformation();
			// Choosing USERDEFINED before Next leads to the CUSTOMER layout that
			// LayoutHelper.createUserDefinedRecordDef builds.
			info.setSelectedMetaSrc(info.USERDEFINED);
			editor.navControl.btnNext_actionPerformed(null);
			return find(editor.getContentPane(), MetadataTreeTable.class);
		});
		JCWTreeTable table = layout.treeTableMetadata;
		assertEquals(List.of("CUSTOMER", "CUST_ID", "CUST_NAME", "BALANCE"), onEdt(() -> names(table)));

		// find and replace renames a field; its prompt is answered with All
		onEdt(() -> {
			CWFindReplace fr = CWFindReplace.instance();
			fr.setSearch("CUST_NAME");
			fr.setReplace("CUSTOMER_NAME");
			fr.setMode(CWFindReplace.REPLACE);
			// replace is queued with invokeLater because its prompt is modal and would block this
			// event-thread call; the test thread then waits for the prompt.
			SwingUtilities.invokeLater(() -> fr.replace(table, new int[] {0}));
			return null;
		});
		Dialog prompt = awaitDialog("Find and Replace");
		onEdt(() -> {
			// All applies the replacement without further prompts.
			button(prompt, "All").doClick();
			return null;
		});
		// Row 0 is the CUSTOMER record and rows 1 to 3 are its fields, so the renamed CUST_NAME is
		// row 2.
		assertEquals("CUSTOMER_NAME", onEdt(() -> names(table).get(2)));

		// the size dialog gives the name field a length of 40
		onEdt(() -> {
			// Column 3 of row 2 is the size cell of CUSTOMER_NAME; the release selects it before
			// checkSizeColumn, queued, opens the modal size dialog.
			Rectangle cell = table.getCellRect(2, 3, true);
			table.selectionProcessingforTreetable(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, cell.x + 2, cell.y + 2, 1, false));
			SwingUtilities.invokeLater(layout::checkSizeColumn);
			return null;
		});
		SizeDialog size = awaitWindow(SizeDialog.class);
		onEdt(() -> {
			// Fixed length with 40 typed becomes the value column 3 shows after OK.
			size.sizeTypeJComboBox.setSelectedItem("Fixed length");
			size.selectedFieldName.setText("40");
			button(size.getContentPane(), "OK").doClick();
			return null;
		});
		assertEquals("40", onEdt(() -> String.valueOf(table.getValueAt(2, 3))));

		// the add-multiple-fields dialog appends two fields after the last one
		onEdt(() -> {
			// Row 3, BALANCE, is the last field, so the new fields go after it.
			table.setRowSelectionInterval(3, 3);
			SwingUtilities.invokeLater(() -> layout.popitmAddMultipleNodes.doClick());
			return null;
		});
		InsertMultipleFieldsDlg insert = awaitWindow(InsertMultipleFieldsDlg.class);
		onEdt(() -> {
			// A spinner value of 2 and Apply add two fields, giving 6 rows: the record, three
			// fields and two new ones.
			find(insert.getContentPane(), JSpinner.class).setValue(2);
			button(insert.getContentPane(), "Apply").doClick();
			button(insert.getContentPane(), "Close").doClick();
			return null;
		});
		assertEquals(6, onEdt(() -> names(table).size()));

		// Save As Template stores the layout under its own name in the manager's repository
		StandInProcess.start();
		ManagerAPI.loginByClient();
		onEdt(() -> {
			SwingUtilities.invokeLater(editor::saveAsTemplate);
			return null;
		});
		SaveDialog save = awaitWindow(SaveDialog.class);
		// The save dialog is titled for a record layout.
		assertEquals("Save Record Layout", save.getTitle());
		onEdt(() -> {
			save.setDescription("Customer layout");
			button(save.getContentPane(), "OK").doClick();
			return null;
		});
		// Templates are listed by type name with the * pattern; only CUSTOMER may be there.
		assertEquals(List.of("CUSTOMER"), ManagerAPI.listRepObjectsOfType("Record Layout Template", "*").getObjName());

		// the open dialog lists the template and opens it as a record definition
		Vector<Object> opened = new Vector<>();
		onEdt(() -> {
			SwingUtilities.invokeLater(() -> {
				try
				{
					// show blocks until the dialog closes, so it is queued; a checked exception is
					// rethrown unchecked because the Runnable cannot throw it. The chosen object
					// is added to opened.
					new OpenDialog(mm, owner, OpenDialog.OPEN_FILTER_RECORD_LAYOUT_TMPL, opened).show();
				}
				catch (Exception e)
				{
					throw new IllegalStateException(e);
				}
			});
			return null;
		});
		OpenDialog open = awaitWindow(OpenDialog.class);
		onEdt(() -> {
			RepositoryEntriesTable listed = find(open.getContentPane(), RepositoryEntriesTable.class);
			assertEquals(1, listed.getRowCount());
			assertEquals("CUSTOMER", listed.getValueAt(0, 0));
			listed.setRowSelectionInterval(0, 0);
			button(open.getContentPane(), "OK").doClick();
			return null;
		});
		// The template has five entries (three original fields plus two new ones), with the
		// renamed field at index 1.
		RecordDef template = (RecordDef) opened.get(0);
		// the description goes to the opened template, not to the open project
		assertEquals("Customer layout", template.getComment());
		assertFalse("Customer layout".equals(mm.getProject().getComment()));
		assertEquals("CUSTOMER_NAME", ((Field) template.getDataDefEntryList().get(1)).getName());
		assertEquals(5, template.getDataDefEntryList().size());
		// Removing the template means the single-entry listing check still holds the next time
		// this test runs.
		ManagerAPI.removeObjWithAttrsFromRep(ManagerAPI.getObjectIdFromRep("CUSTOMER", "Record Layout Template"));
		ManagerAPI.logoutByClient();

		onEdt(() -> {
			editor.dispose();
			owner.dispose();
			return null;
		});
		// Disposing the modal editor gives the owner back its enabled state.
		assertTrue(owner.isEnabled());
	}

	@Test
	void sizeDialogKeepsALengthTakenFromAField() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		// as the property panels do: the stored size goes in and the new one comes back through the parms
		TreeTableParms parms = new TreeTableParms();
		parms.setSizeListener(new SizeChangeListener());
		parms.setSizeFromTreeTable("NAME_LEN");
		JFrame owner = onEdt(() -> new JFrame("owner"));
		SizeDialog size = onEdt(() -> new SizeDialog(owner, "", true, FieldType_ENUM.STRING.toString(), Encoding_ENUM.DISPLAY.toString(), parms, null));
		// A field name as the stored size selects "Length from field" and fills the name box with
		// it.
		assertEquals("Length from field", onEdt(() -> size.sizeTypeJComboBox.getSelectedItem()));
		assertEquals("NAME_LEN", onEdt(() -> size.selectedFieldName.getText()));
		onEdt(() -> {
			button(size.getContentPane(), "OK").doClick();
			owner.dispose();
			return null;
		});
		// OK with nothing changed returns the same field name through getFieldSize.
		assertEquals("NAME_LEN", parms.getFieldSize());
	}
}
