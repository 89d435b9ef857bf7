/*
 * Attaches handlers to the SQL query editor's edit actions (undo, redo, cut, copy and paste) and
 * to its open and save actions, then places those actions in menus. init either reuses the action
 * objects of a supplied ICommonMenuActions or builds new ones that copy name, small icon and short
 * description from the main frame menu bar. If the frame has no menu bar, init stops early, sets
 * isMenu to false and leaves every edit action null. Undo and redo share one UndoManager and
 * re-enable each other after each step. buildCommonMenu attaches the open-template, open-file,
 * save-as-template and save-to-file handlers; these load a query into the sub model and fire a
 * data model update, or write the query out.
 */
package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.IMenuBar;
import com.elnetec.dfdm.uisupport.IToolBar;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.elnetec.dfdm.uisupport.OpenDialog;
import com.elnetec.dfdm.uisupport.SaveDialog;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.undo.UndoManager;

import lombok.SneakyThrows;

/**
 * This class provides a helper for menu functionality in the SQL Query Editor.
 */
public class SQLQueryMenuHelper
{
	private CWAction undoAction = null;
	private CWAction redoAction = null;
	private CWAction cutAction = null;
	private CWAction copyAction = null;
	private CWAction pasteAction = null;
	private SQLPassThroughCommonMenu commonMenu = null;
	/**
	 * Shared by the undo and redo listeners, which read this field each time they fire, so an
	 * UndoManager passed to setUndoManager takes effect for later clicks.
	 */
	private UndoManager undoManager = new UndoManager();
	private IMasterModel masterModel;
	private SQLQueryEditorSubModel subModel = null;
	private NavigationControl navControl = null;
	/**
	 * Starts true and becomes false only when init finds no main menu bar; in that case the five
	 * edit action fields keep their null value.
	 */
	private boolean isMenu = true;

	/**
	 * 
	 * A menu helper for SQLPassThroughQueryEditor
	 */

	public SQLQueryMenuHelper(SQLQueryEditorSubModel subModel, NavigationControl navControl, IMasterModel masterModel)
	{
		// The two constructors differ only in whether the edit actions come from a supplied
		// menubar (here none) or are built from the frame menu bar.
		init(subModel, navControl, null, masterModel);
	}

	public SQLQueryMenuHelper(SQLQueryEditorSubModel subModel, NavigationControl navControl, ICommonMenuActions menubar,
			IMasterModel masterModel)
	{
		init(subModel, navControl, menubar, masterModel);
	}

	void init(SQLQueryEditorSubModel subModel, NavigationControl navControl, ICommonMenuActions menubar,
			IMasterModel masterModel)
	{
		this.masterModel = masterModel;
		this.subModel = subModel;
		this.navControl = navControl;

		// The frame menu bar is read even when a menubar is supplied, so a missing frame menu bar
		// skips all action setup in both cases.
		IMenuBar frameMenuBar = masterModel.getDataModelHelper().getUIHelper().getMainMenuBar();

		// no menu
		if (frameMenuBar == null)
		{
			isMenu = false;
			return;
		}

		// A supplied menubar's action object is reused as is, so the listener set below replaces
		// whatever listener that shared action had; otherwise a fresh CWAction copies only the
		// frame action's name, icon and description and leaves the frame's action untouched.
		if (menubar != null)
			redoAction = menubar.getRedoAction();
		else
			redoAction = new CWAction((String) frameMenuBar.getRedoAction().getValue(Action.NAME),
					(ImageIcon) frameMenuBar.getRedoAction().getValue(Action.SMALL_ICON),
					(String) frameMenuBar.getRedoAction().getValue(Action.SHORT_DESCRIPTION));

		// Redo runs only if something can be redone, then both enabled states are recomputed; e.g.
		// after the last undone edit is redone, canRedo turns false and redo greys out while undo
		// becomes enabled.
		redoAction.setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (undoManager.canRedo())
					undoManager.redo();

				getUndoAction().setEnabled(undoManager.canUndo());
				getRedoAction().setEnabled(undoManager.canRedo());

			}
		});

		if (menubar != null)
			undoAction = menubar.getUndoAction();
		else
			undoAction = new CWAction((String) frameMenuBar.getUndoAction().getValue(Action.NAME),
					(ImageIcon) frameMenuBar.getUndoAction().getValue(Action.SMALL_ICON),
					(String) frameMenuBar.getUndoAction().getValue(Action.SHORT_DESCRIPTION));

		// Mirrors the redo listener: undo only when possible, then refresh both actions so each
		// reflects the manager's new position.
		undoAction.setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (undoManager.canUndo())
					undoManager.undo();

				getUndoAction().setEnabled(undoManager.canUndo());
				getRedoAction().setEnabled(undoManager.canRedo());
			}
		});

		KeyStroke ctrl_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK);
		KeyStroke ctrl_X = KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK);
		KeyStroke ctrl_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK);
		// The text field is never shown; it only serves to look up the listeners bound to Ctrl+X,
		// Ctrl+C and Ctrl+V in a text field's key bindings, which are then reused as the cut, copy
		// and paste handlers.
		JTextField tf = new JTextField();

		if (menubar != null)
			cutAction = menubar.getCutAction();
		else
			cutAction = new CWAction((String) frameMenuBar.getCutAction().getValue(Action.NAME), (ImageIcon) frameMenuBar
					.getCutAction().getValue(Action.SMALL_ICON), (String) frameMenuBar.getCutAction().getValue(
							Action.SHORT_DESCRIPTION));

		cutAction.setActionListener(tf.getActionForKeyStroke(ctrl_X));

		if (menubar != null)
			copyAction = menubar.getCopyAction();
		else
			copyAction = new CWAction((String) frameMenuBar.getCopyAction().getValue(Action.NAME), (ImageIcon) frameMenuBar
					.getCopyAction().getValue(Action.SMALL_ICON), (String) frameMenuBar.getCopyAction().getValue(
							Action.SHORT_DESCRIPTION));

		copyAction.setActionListener(tf.getActionForKeyStroke(ctrl_C));

		if (menubar != null)
			pasteAction = menubar.getPasteAction();
		else
			pasteAction = new CWAction((String) frameMenuBar.getPasteAction().getValue(Action.NAME),
					(ImageIcon) frameMenuBar.getPasteAction().getValue(Action.SMALL_ICON),
					(String) frameMenuBar.getPasteAction().getValue(Action.SHORT_DESCRIPTION));

		pasteAction.setActionListener(tf.getActionForKeyStroke(ctrl_V));
	}

	public UndoManager getUndoManager()
	{
		return undoManager;
	}

	public void setUndoManager(UndoManager undoManager)
	{
		this.undoManager = undoManager;
	}

	/**
	 * Creates the common menu on first use and shares the same field with getCommonMenu, so both
	 * return a single instance until a setter replaces it.
	 */
	public SQLPassThroughCommonMenu getSQLPassThroughCommonMenu()
	{
		if (commonMenu == null)
		{
			commonMenu = new SQLPassThroughCommonMenu();
		}
		return commonMenu;
	}

	public void setSQLPassThroughCommonMenu(SQLPassThroughCommonMenu commonMenu)
	{
		this.commonMenu = commonMenu;
	}

	/*
	 * 
	 * Getters and Setters for menu helper variables
	 */

	public CWAction getRedoAction()
	{
		return redoAction;
	}

	/**
	 * The listener getters and setters delegate to the action objects, so they need init to have
	 * created them; with a supplied menubar they change that menubar's shared actions.
	 */
	public ActionListener getRedoActionListener()
	{
		return redoAction.getActionListener();
	}

	public void setRedoActionListener(ActionListener al)
	{
		redoAction.setActionListener(al);
	}

	public CWAction getUndoAction()
	{
		return undoAction;
	}

	public ActionListener getUndoActionListener()
	{
		return undoAction.getActionListener();
	}

	public void setUndoActionListener(ActionListener al)
	{
		undoAction.setActionListener(al);
	}

	public CWAction getCutAction()
	{
		return cutAction;
	}

	public ActionListener getCutActionListener()
	{
		return cutAction.getActionListener();
	}

	public void setCutActionListener(ActionListener al)
	{
		cutAction.setActionListener(al);
	}

	public CWAction getCopyAction()
	{
		return copyAction;
	}

	public ActionListener getCopyActionListener()
	{
		return copyAction.getActionListener();
	}

	public void setCopyActionListener(ActionListener al)
	{
		copyAction.setActionListener(al);
	}

	public CWAction getPasteAction()
	{
		return pasteAction;
	}

	public ActionListener getPasteActionListener()
	{
		return pasteAction.getActionListener();
	}

	public void setPasteActionListener(ActionListener al)
	{
		pasteAction.setActionListener(al);
	}

	public boolean isMenu()
	{
		return isMenu;
	}

	public void setMenu(boolean isMenu)
	{
		this.isMenu = isMenu;
	}

	// Menu Item for Open Template
	public CWAction getSQLQueryOpenTemplateAction()
	{
		// Goes through getCommonMenu, so asking for an action creates the common menu if it does
		// not exist yet.
		return getCommonMenu().getSQLQueryOpenTemplateAction();
	}

	public ActionListener getSQLQueryOpenTemplateListener()
	{
		return getCommonMenu().getSQLQueryOpenTemplateAction().getActionListener();
	}

	public void setSQLQueryOpenTemplateActionListener(ActionListener al)
	{
		getCommonMenu().getSQLQueryOpenTemplateAction().setActionListener(al);
	}

	// Menu Item for Open Template Action
	void sqlQueryOpenTemplate_actionPerformed(ActionEvent e)
	{
		// Nothing happens if the user declines to lose unsaved edits. OpenDialog adds the chosen
		// statement to sqlQueryList; an empty list after the dialog closes means no choice was
		// made and the sub model is left as it was.
		try
		{
			if (!canOverwriteSubModel())
				return;

			Vector<Object> sqlQueryList = new Vector<Object>(1);
			OpenDialog openDialog = new OpenDialog(masterModel, masterModel.getDataModelHelper().getUIHelper()
					.getFrameInstance(), 8, sqlQueryList);
			openDialog.show();

			if (sqlQueryList.size() > 0)
			{
				SqlStatement sqlQueryTemplate = (SqlStatement) sqlQueryList.get(0);
				subModel.setSQLQuery(sqlQueryTemplate.getStatement());
				// The template's name is used only when the editor has no name yet, so loading a
				// template into a named query keeps the current name.
				if (subModel.getSQLQueryName().length() < 1)
				{
					subModel.setSQLQueryName(sqlQueryTemplate.getName());
				}

				SqlStatement stmt = subModel.getSQLStatementObj();
				// Listeners are told about the new statement, and then the dirty bit is cleared so
				// the freshly loaded text counts as unchanged.
				subModel.getListenerManager().fireDataModelUpdate(new DataModelUpdateEvent(stmt));
				subModel.setDirtyBit(false);

			}
		}
		catch (CWException ce)
		{
			ExceptionDialog.showCWException(ce);
		}
	}

	/**
	 * This method checks if the sub model can be overwritten and fires up a dialog to inform the user of changes that may
	 * be lost
	 * 
	 * @return Boolean True or False
	 */
	private boolean canOverwriteSubModel()
	{
		// A sub model without unsaved changes is overwritable without asking.
		if (subModel.isDirtyBit())
		{
			// The subModel has been changed so ask user if
			// they want continue and lose changes.
			Object[] option =
			{ "Yes", "No" };

			try
			{
				int response = CWOptionPane.showOptionDialog(navControl.getWindowInstance(),
						84502, null, 0,
						2, option, null, null, false, CWDataConnectorException
								.getResourceBundle());
				// Only a response of 1, the index of "No" in option, blocks the overwrite; every
				// other return value from the dialog allows it.
				if (response != 1)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			catch (UISupportRuntimeException uire)
			{
				// If the dialog itself fails, the error is shown and the overwrite is allowed
				// rather than blocked.
				com.elnetec.dfdm.cwexception.CWDataConnectorException.showUISupportRuntimeException(masterModel
						.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
				return true;
			}

		}
		return true;
	}

	// Menu Item for Open File
	public CWAction getSQLQueryOpenFileAction()
	{
		return getCommonMenu().getSQLQueryOpenFileAction();
	}

	public ActionListener getSQLQueryOpenFileListener()
	{
		return getCommonMenu().getSQLQueryOpenFileAction().getActionListener();
	}

	public void setSQLQueryOpenFileListener(ActionListener al)
	{
		getCommonMenu().getSQLQueryOpenFileAction().setActionListener(al);
	}

	// Menu Item for Open File Action
	void sqlQueryOpenFile_actionPerformed(ActionEvent e)
	{
		if (!canOverwriteSubModel())
			return;

		// The file chooser is shared through the UI helper, so the single-file setup applied here
		// is undone after the dialog closes.
		CWFileChooser fc = masterModel.getDataModelHelper().getUIHelper().getFileChooser();

		fc.setCustomMode(0);
		fc.resetChoosableFileFilters();
		fc.setFileFilter(2);
		fc.setDialogTitle("Select SQL Query ");
		fc.setMultiSelectionEnabled(false);

		int fcReturn = fc.showDialog(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), "Select");

		if (fcReturn == JFileChooser.APPROVE_OPTION)
		{
			// The selected file's absolute path is taken as is; only approved selections reach
			// this point.
			File inFile = new File(fc.getSelectedFile().getAbsolutePath());

			if (inFile != null)
			{
				// Try-with-resources closes both readers even when reading fails; FileReader
				// decodes with the default charset.
				try (FileReader fr = new FileReader(inFile);
						BufferedReader br = new BufferedReader(fr))
				{
					StringBuffer query = new StringBuffer();
					// The file is read in chunks of up to 1024 chars; e.g. a 2500-char file yields
					// reads of 1024, 1024 and 452, then -1 ends the loop, and only the filled part
					// of each chunk is appended.
					char[] charBuffer = new char[1024];
					int bytesRead = 0;

					// Exit loop when no bytes are left to read from buffer
					while ((bytesRead = br.read(charBuffer)) != -1)
					{
						query.append(charBuffer, 0, bytesRead);
					}

					subModel.setSQLQuery(query.toString());
					br.close();

					SqlStatement stmt = subModel.getSQLStatementObj();
					subModel.getListenerManager().fireDataModelUpdate(new DataModelUpdateEvent(stmt));
					subModel.setDirtyBit(false);
				}
				catch (CWException ce)
				{
					// Failures from the sub model and from file reading are both reported as a
					// plain message dialog with no parent window.
					String message = ce.getMessage();
					CWOptionPane.showMessageDialog(null, message);
				}
				catch (IOException ioe)
				{
					String message = ioe.getMessage();
					CWOptionPane.showMessageDialog(null, message);
				}
			}
		}
		// Runs after both approval and cancel: it clears the selection, resets the filters and
		// turns multi-selection back on for the chooser's other users.
		fc.setSelectedFile(null);
		fc.resetChoosableFileFilters();
		fc.setMultiSelectionEnabled(true);
	}

	// Menu Item for Save As Template
	public CWAction getSQLQuerySaveAsTemplateAction()
	{
		return getCommonMenu().getSQLQuerySaveAsTemplateAction();
	}

	public ActionListener getSQLQuerySaveAsTemplateListener()
	{
		return getCommonMenu().getSQLQuerySaveAsTemplateAction().getActionListener();
	}

	public void setSQLQuerySaveAsTemplateListener(ActionListener al)
	{
		getCommonMenu().getSQLQuerySaveAsTemplateAction().setActionListener(al);
	}

	// Menu Item for Save As Template Action
	@SneakyThrows
	void sqlQuerySaveAsTemplate_actionPerformed(ActionEvent e)
	{
		// The statement is cloned so that renaming it for the template does not change the sub
		// model's own statement; SneakyThrows lets a checked exception not caught below leave this
		// method without a throws clause.
		SqlStatement sqlStatement = (SqlStatement) subModel.getSQLStatementObj().clone();
		String sqlQueryName = subModel.getSQLQueryName();

		// A name that is empty or only spaces becomes "Untitled"; save-to-file does not trim, so
		// there a name of spaces is kept as the file name.
		if (sqlQueryName.trim().length() == 0)
		{
			sqlStatement.setName("Untitled");
		}
		else
		{
			sqlStatement.setName(sqlQueryName);
		}

		try
		{
			SaveDialog saveDialog = new SaveDialog(masterModel, masterModel.getDataModelHelper().getUIHelper()
					.getFrameInstance(), 11, sqlStatement);
			saveDialog.show();

			// The dirty bit is cleared only in standalone mode and only when the dialog reports
			// the save as completed; otherwise the editor stays marked as changed.
			if (subModel.getMode() == DataConnector.SQLQUERY_STANDALONE_MODE
					&& saveDialog.isSaveCompleted())
				subModel.setDirtyBit(false);
		}
		catch (CWDataConnectorException ce)
		{
			ExceptionDialog.showCWException(ce);
		}
	}

	// Menu Item for Save To File
	public CWAction getSQLQuerySaveToFileAction()
	{

		return getCommonMenu().getSQLQuerySaveToFileAction();

	}

	public ActionListener getSQLQuerySaveToFileListener()
	{
		return getCommonMenu().getSQLQuerySaveToFileAction().getActionListener();
	}

	public void setSQLQuerySaveToFileListener(ActionListener al)
	{
		getCommonMenu().getSQLQuerySaveToFileAction().setActionListener(al);
	}

	// Menu Item for Save To File Action
	void sqlQuerySaveToFile_actionPerformed(ActionEvent e)
	{
		File inFile;

		StringBuffer sqlName = new StringBuffer();
		String sqlQueryName = subModel.getSQLQueryName();

		// A null or empty name gives the default "Untitled"; either way ".sql" is added, e.g. a
		// query named Orders proposes "Orders.sql" in the save dialog.
		if (sqlQueryName != null && sqlQueryName.length() > 0)
		{
			sqlName.append(sqlQueryName);
		}
		else
		{
			sqlName.append("Untitled");
		}

		sqlName.append(".sql");
		inFile = new File(sqlName.toString());
		CWFileChooser fc = masterModel.getDataModelHelper().getUIHelper().getFileChooser();

		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

		fc.setFileFilter(12);
		fc.setSelectedFile(inFile);

		// A cancelled dialog or a null selection returns before anything is written and before the
		// directory is rescanned.
		if (fc.showSaveDialog(masterModel.getDataModelHelper().getUIHelper().getFrameInstance()) != JFileChooser.APPROVE_OPTION)
			return;

		inFile = fc.getSelectedFile();
		if (inFile == null)
			return;

		// FileWriter replaces any existing content of the chosen file and encodes with the default
		// charset; try-with-resources closes both writers.
		try (FileWriter fw = new FileWriter(inFile);
				BufferedWriter bw = new BufferedWriter(fw))
		{

			bw.write(subModel.getSQLQuery(), 0, subModel.getSQLQuery().length());
			bw.close();
			// As with templates, a successful write clears the dirty bit only in standalone mode.
			if (subModel.getMode() == DataConnector.SQLQUERY_STANDALONE_MODE)
				subModel.setDirtyBit(false);
		}
		catch (IOException ioe)
		{
			String message = ioe.getMessage();
			CWOptionPane.showMessageDialog(null, message);
		}

		// Rescanning lets the chooser list a newly created file next time; it runs even after a
		// write error.
		fc.rescanCurrentDirectory();

	}

	/**
	 * This method builds a common menu for the SQL Query Editor and attaches it to a container specified by the caller.
	 * 
	 * @param newMenu
	 *            the menu that will be attached to the component.
	 */
	public void buildCommonMenu(JComponent newMenu)
	{
		// The method returns silently when the target, the main menu bar or the main toolbar is
		// missing, and then no open or save handler is attached.
		if (newMenu == null)
			return;

		IMenuBar frameMenuBar = masterModel.getDataModelHelper().getUIHelper().getMainMenuBar();

		if (frameMenuBar == null)
			return;

		IToolBar toolbar = masterModel.getDataModelHelper().getUIHelper().getMainToolBar();

		if (toolbar == null)
			return;

		// The target is emptied first, so calling this again rebuilds its items instead of adding
		// a second set.
		newMenu.removeAll();
		toolbar.buildMenu(newMenu, getCommonMenu());

		// Each call installs fresh listeners that route the four common actions to the handlers in
		// this class and enables those actions.
		getCommonMenu().getSQLQueryOpenTemplateAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				sqlQueryOpenTemplate_actionPerformed(e);
			}
		});
		getCommonMenu().getSQLQueryOpenTemplateAction().setEnabled(true);

		getCommonMenu().getSQLQueryOpenFileAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				sqlQueryOpenFile_actionPerformed(e);
			}
		});
		getCommonMenu().getSQLQueryOpenFileAction().setEnabled(true);

		getCommonMenu().getSQLQuerySaveAsTemplateAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				sqlQuerySaveAsTemplate_actionPerformed(e);
			}
		});
		getCommonMenu().getSQLQuerySaveAsTemplateAction().setEnabled(true);

		getCommonMenu().getSQLQuerySaveToFileAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				sqlQuerySaveToFile_actionPerformed(e);
			}
		});
		getCommonMenu().getSQLQuerySaveToFileAction().setEnabled(true);
	}

	/**
	 * This method builds for the SQL Query Editor a context menu and add it to the container specified as the parameter.
	 * 
	 * @param newMenu
	 *            the new menu that will be opened by the container.
	 */
	public void buildMenu(JMenu newMenu)
	{
		// Unlike buildCommonMenu, this appends to the menu without clearing it, and it needs the
		// edit actions created by init.
		if (newMenu == null)
			return;

		JMenuItemExtended popitmUndo = new JMenuItemExtended();
		popitmUndo.setAction(getUndoAction());
		// Only undo and redo get accelerators here (Ctrl+Z and Ctrl+Shift+Z); the cut, copy and
		// paste items are added without one.
		popitmUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK, false));
		newMenu.add(popitmUndo);

		JMenuItemExtended popitmRedo = new JMenuItemExtended();
		popitmRedo.setAction(getRedoAction());
		popitmRedo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK,
				false));
		newMenu.add(popitmRedo);

		newMenu.addSeparator();

		JMenuItemExtended popitmCut = new JMenuItemExtended();
		popitmCut.setAction(getCutAction());
		newMenu.add(popitmCut);

		JMenuItemExtended popitmCopy = new JMenuItemExtended();
		popitmCopy.setAction(getCopyAction());
		newMenu.add(popitmCopy);

		JMenuItemExtended popitmPaste = new JMenuItemExtended();
		popitmPaste.setAction(getPasteAction());
		newMenu.add(popitmPaste);

	}

	/**
	 * Same lazy creation as the public getter, over the same field.
	 */
	private SQLPassThroughCommonMenu getCommonMenu()
	{
		if (commonMenu == null)
		{
			commonMenu = new SQLPassThroughCommonMenu();
		}
		return commonMenu;
	}

	/**
	 * This method removes all of the action listener to the menu items
	 */
	public void removeAllActionListeners()
	{
		// Sets the listeners of all nine actions to null; with a supplied menubar this also
		// detaches its shared actions, and the common menu is created first if needed.
		getUndoAction().setActionListener(null);
		getRedoAction().setActionListener(null);
		getCutAction().setActionListener(null);
		getCopyAction().setActionListener(null);
		getPasteAction().setActionListener(null);
		getSQLQueryOpenTemplateAction().setActionListener(null);
		getSQLQueryOpenFileAction().setActionListener(null);
		getSQLQuerySaveAsTemplateAction().setActionListener(null);
		getSQLQuerySaveToFileAction().setActionListener(null);

	}

}
