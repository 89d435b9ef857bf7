/*
 * Swing panel that collects a connector name and an Excel file path for an MSExcelConnector and
 * mirrors every edit into the connector's sub-model, which holds the values the rest of the flow
 * reads. The ConnectorType constructor picks an init method by mode; every listed mode ends in
 * initSourceMode, which posts the status text and routes both fields' edits into the sub-model's
 * shared undo manager. Caret listeners copy field text into the sub-model and call
 * checkButtonStatus, which enables navigation buttons only once a file name exists and rebinds the
 * menu bar's edit actions. Browse and Save As Template open dialogs, then re-run the same status
 * checks. The tooltip overrides and listeners all reach through connector, which only the
 * ConnectorType constructor assigns.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.SaveDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

public class MSExcel1Panel extends JPanel
{

	private static final long serialVersionUID = -237475459099977976L;

    /**
     * Holds the connection name and dataset name; the text fields are views of these values, and
     * the sub-model's undo manager is shared by both fields.
     */
    private IDataConnectorSubModel subModel = null;
    private IDataModelHelper dataModelHelper;
	
    private JButton btnBrowse = new JButton();
	private JLabel lblConnector = new JLabel();
    private JLabel lblConnectorType = new JLabel();
    private JLabel lblDatasetName = new JLabel();
    private JPanel pnlConnectorSpecification = new JPanel();
    private JPanel pnlLower = new JPanel();
    /**
     * Assigned only by the ConnectorType constructor; it supplies tooltips, the clipboard actions,
     * the menu bar and the navigation control.
     */
    protected MSExcelConnector connector = null;
	private JTextField txtConnector = new JTextField()
	{
		private static final long serialVersionUID = 1L;
		public String getToolTipText(MouseEvent me)
		{
			return connector.textComponent_getToolTipText(this);
		}
	};
	private JTextField txtDatasetName = new JTextField()
	{
		private static final long serialVersionUID = 1L;
		public String getToolTipText(MouseEvent me)
		{
			return connector.textComponent_getToolTipText(this);
		}
	};
	/**
	 * Created on first use by getBtnSaveAsTemplate, which jbInit calls once while building the
	 * layout.
	 */
	private JButton btnSaveAsTemplate = null;

	/**
	 * Exceptions from jbInit are printed and not rethrown, so the panel can come up partly built;
	 * the name verifier is installed either way.
	 */
	public MSExcel1Panel()
	{
		super();
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		txtConnector.setInputVerifier(new CWNameVerifier());			
	}
	public MSExcel1Panel(ConnectorType ct)
	{
		this();
		// Throws ClassCastException if ct is not an MSExcelConnector.
		connector = (MSExcelConnector)ct;
		subModel = connector.getSubModel();
		dataModelHelper = subModel.getDataModelHelper();
		connector.closeSessions();
		lblConnectorType.setForeground(connector.getTitleForeground());
		lblConnectorType.setText(connector.getTypeName());
		txtConnector.setDragEnabled(true);
		txtDatasetName.setDragEnabled(true);
		// A mode not listed here gets no status message and no undo listeners, so its edits never
		// reach the undo manager.
		switch (connector.getMode())
		{
		case DataConnector.CONNECTOR_EDITOR_MODE:
			initConnectorEditorMode();
			break;
		case DataConnector.DPMANAGER_LOOKUP_MODE:
		case DataConnector.LOOKUP_MODE:
			initLookupMode();
			break;
		case DataConnector.METADATA_TABLE_MODE:
		case DataConnector.SOURCE_MODE:
			initSourceMode();
			break;
		case DataConnector.TARGET_MODE:
			initTargetMode();
			break;
		case DataConnector.DGF_SOURCE_MODE:
			initDGFSourceMode();
			break;
		case DataConnector.DGF_SOURCE_EDITOR_MODE:
			initDGFSourceEditorMode();
			break;
		default:
			break;
		}
		// The setText calls in refreshPanel run with the undo listeners from the init*Mode methods
		// already installed, so the history is cleared after them.
		refreshPanel();
		subModel.getUndoManager().discardAllEdits();
		// refreshPanel already called checkMenuStatus, but that was before the discard, so this
		// second call is what turns Undo and Redo off for the fresh history.
		checkMenuStatus();
	}

	/**
	 * Navigation buttons 1, 3 and 4 depend only on whether a file name is set; the connector name
	 * is not required.
	 */
	public void checkButtonStatus()
	{
		NavigationControl navControl = connector.getNavigationControl();
		if (gotRequiredFields())
		{
			// With a one-panel sequence, button 1 is disabled and 3 and 4 enabled; with a sequence
			// of length 2, button 1 is enabled and 3 and 4 stay off.
			boolean moreAndFinish = connector.getPanelSequence().length == 1;
			navControl.setBtnEnabled(1, !moreAndFinish);
			navControl.setBtnEnabled(3, moreAndFinish);
			navControl.setBtnEnabled(4, moreAndFinish);
		}
		else
		{
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(3, false);
			navControl.setBtnEnabled(4, false);
		}
		checkMenuStatus();
		navControl.setHelpFileName(connector.getHelpFileName());
		String exName = connector.getExecutionServer().getName();
		Object[] args = { exName };
		navControl.setWorkingServer(exName);
		// The status line names the execution server through a formatted message that takes the
		// server name as its only argument.
		subModel.setDataConnectorStatus(CWDataConnectorException.getFormattedMessage("100021", args)); //$NON-NLS-1$
	}

	/**
	 * Pushes sub-model values into the fields; each setText fires the caret listeners, which
	 * compare against the sub-model and find nothing changed.
	 */
	public void refreshPanel()
	{
		txtConnector.setText(subModel.getConnectionName());
		// Skipping identical text avoids an extra round of document edits and caret events on the
		// file field.
		if (!txtDatasetName.getText().equals(subModel.getDatasetName()))
			txtDatasetName.setText(subModel.getDatasetName());
		checkButtonStatus();
	}

	void btnBrowse_actionPerformed()
	{
		CWFileChooser fc = null;
		// Without a frame instance a fresh chooser is built; otherwise the UI helper's chooser is
		// reused, so its state is restored after the dialog.
		if (dataModelHelper.getUIHelper().getFrameInstance() == null)
			fc = new CWFileChooser();
		else
			fc = dataModelHelper.getUIHelper().getFileChooser();

		fc.setCustomMode(0);
		fc.resetChoosableFileFilters();
		fc.setFileFilter(9);
		fc.setDialogTitle("Open File ");
		fc.setMultiSelectionEnabled(false);
		int fcReturn = fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(), "Open");
		// A return of 0 is taken as the user accepting a file; any other result leaves the field
		// and sub-model untouched.
		if (fcReturn == 0)
		{
			// This setText already fires txtDatasetName_caretUpdate, which stores the name and
			// clears the selected tables, so the next line writes the same value again.
			txtDatasetName.setText(fc.getSelectedFile().getAbsolutePath());
			subModel.setDatasetName(txtDatasetName.getText());
		}
		// Clears the selection and filters and turns multi-selection back on so a shared chooser
		// does not keep this dialog's settings.
		fc.setSelectedFile(null);
		fc.resetChoosableFileFilters();
		fc.setMultiSelectionEnabled(true);
		checkButtonStatus();
	}

	/**
	 * Rebinds the menu bar's edit actions to this connector on every call, because the menu bar is
	 * reachable through the connector and other panels can bind their own actions to it; a null
	 * menu bar skips all of it.
	 */
	void checkMenuStatus()
	{
		ICommonMenuActions menuBar = connector.getMenuBar();
		if (menuBar == null)
			return;
		menuBar.getCopyAction().setActionListener(connector.getTextCopyAction());
		menuBar.getCutAction().setActionListener(connector.getTextCutAction());
		menuBar.getPasteAction().setActionListener(connector.getTextPasteAction());
        menuBar.getClearDeleteAction().setActionListener(connector.getTextClearAction());
		menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
		menuBar.getUndoAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				connector.mnuitmUndo_actionPerformed(e);
			}
		});
		menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
		menuBar.getRedoAction().setActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				connector.mnuitmRedo_actionPerformed(e);
			}
		});


		// Find, Find Next and Replace get no listener while this panel is shown.
		menuBar.getFindAction().setActionListener(null);
		menuBar.getFindNextAction().setActionListener(null);
		menuBar.getReplaceAction().setActionListener(null);
	}

	void initConnectorEditorMode()
	{
		initTargetMode();
	}

	void initLookupMode()
	{
		initSourceMode();
	}

	void initDGFSourceMode()
	{
		initSourceMode();
	}
	
	void initDGFSourceEditorMode()
	{
		initTargetMode();
	}

	void initMetadataMode()
	{
		initSourceMode();
	}

	/**
	 * Each call adds another pair of undo listeners, so calling it twice would record every edit
	 * twice.
	 */
	void initSourceMode()
	{
		connector.getListeners().firePanelStatusListener(
				new PanelStatusEvent("Enter the MS Excel filename below and press <Next> to continue. "
		                + "Use the <Browse> button to navigate to the desired file. " + "The NAME dropdown can be used "
		                + "to select a previously defined connector. The TYPE dropdown can be used to select "
		                + "the connection type for a new connector. ", true, true));
		txtConnector.getDocument().addUndoableEditListener(new UndoableEditListener()
		{
			public void undoableEditHappened(UndoableEditEvent e)
			{
				txt_UndoableEditHappened(e);
			}
		});
		txtDatasetName.getDocument().addUndoableEditListener(new UndoableEditListener()
		{
			public void undoableEditHappened(UndoableEditEvent e)
			{
				txt_UndoableEditHappened(e);
			}
		});
	}

	void initTargetMode()
	{
		initSourceMode();
	}

	/**
	 * Layout: the type title sits above pnlConnectorSpecification, which holds pnlLower in row 0
	 * and the Save As Template button in row 1; pnlLower stacks the connector label and field in
	 * rows 0 and 1 and the file label and field in rows 2 and 3, with Browse beside the file
	 * field.
	 */
	void jbInit() throws Exception
	{
		this.setLayout(new GridBagLayout());
		this.setMinimumSize(new Dimension(500, 270));
		this.setOpaque(false);
		this.setPreferredSize(new Dimension(500, 300));
		pnlConnectorSpecification.setLayout(new GridBagLayout());
		pnlConnectorSpecification.setMinimumSize(new Dimension(500, 250));
		pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));
		pnlLower.setBackground(SystemColor.control);
		pnlLower.setBorder(BorderFactory.createEtchedBorder());
		pnlLower.setOpaque(false);
		pnlLower.setLayout(new GridBagLayout());
		GridBagConstraints saveTemplateConstraints = new GridBagConstraints();
		GridBagConstraints lookupConstraints = new GridBagConstraints(0, 0, 1, 1, 0.5, 1.0,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0);
		saveTemplateConstraints.gridx = 0;
		saveTemplateConstraints.gridy = 1;
		saveTemplateConstraints.anchor = GridBagConstraints.EAST;
		saveTemplateConstraints.insets = new Insets(0, 5, 5, 0);
		lookupConstraints.insets = new Insets(0, 25, 0, 0);
		// Style 1 is Font.BOLD.
		lblConnectorType.setFont(new java.awt.Font("Dialog", 1, 16));
		lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
		lblDatasetName.setText("File Name:");
		btnBrowse.setMaximumSize(new Dimension(80, 23));
		btnBrowse.setMinimumSize(new Dimension(80, 23));
		btnBrowse.setPreferredSize(new Dimension(80, 23));
		btnBrowse.setToolTipText("Invoke a dialog to navigate to a desired file");
		btnBrowse.setText("Browse");
		btnBrowse.setMnemonic('w');
		btnBrowse.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnBrowse_actionPerformed();
			}
		});

		txtDatasetName.setMinimumSize(new Dimension(4, 20));
		txtDatasetName.setPreferredSize(new Dimension(300, 20));
		txtDatasetName.setToolTipText("Name file to used in this conversion");
		txtDatasetName.addCaretListener(new CaretListener()
		{
			public void caretUpdate(CaretEvent e)
			{
				txtDatasetName_caretUpdate(e);
			}
		});
		txtDatasetName.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				txtDatasetName_FocusGained();
			}
		});
		lblConnector.setPreferredSize(new Dimension(75, 20));
		lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
		lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
		lblConnector.setText("Connector Name:");
		txtConnector.setMinimumSize(new Dimension(200, 20));
		txtConnector.setPreferredSize(new Dimension(200, 20));
		txtConnector.setToolTipText("Name of connector being edited");
		txtConnector.addCaretListener(new CaretListener()
		{
			public void caretUpdate(CaretEvent e)
			{
				txtConnector_caretUpdate(e);
			}
		});
		txtConnector.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				txtConnector_FocusGained();
			}
		});
		add(lblConnectorType, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		add(pnlConnectorSpecification, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		pnlConnectorSpecification.add(pnlLower, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
		pnlLower.add(lblDatasetName, new GridBagConstraints(0, 2, 1, 1, 0.5, 1.0, GridBagConstraints.SOUTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtDatasetName, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.5, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 5), 0, 0));
		pnlLower.add(btnBrowse, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
				GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
		pnlLower.add(lblConnector, lookupConstraints);
		pnlLower.add(txtConnector, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
		pnlConnectorSpecification.add(getBtnSaveAsTemplate(), saveTemplateConstraints);
	}

	void txtConnector_FocusGained()
	{
		connector.checkCutCopyPaste(txtConnector.getSelectionStart(), txtConnector.getSelectionEnd());
	}

	/**
	 * Caret updates also fire on plain cursor moves, so the comparison keeps the sub-model from
	 * being rewritten with unchanged text.
	 */
	void txtConnector_caretUpdate(CaretEvent e)
	{
		connector.checkCutCopyPaste(e);
		String text = ((JTextField) e.getSource()).getText();
		if (!text.equals(subModel.getConnectionName()))
		{
			subModel.setConnectionName(text);
		}
		checkButtonStatus();
	}

	void txtDatasetName_FocusGained()
	{
		connector.checkCutCopyPaste(txtDatasetName.getSelectionStart(), txtDatasetName.getSelectionEnd());
	}

	/**
	 * A real change to the file name resets state derived from the old file: the initial-update
	 * flag, the selected table list and the connection's create-target-file setting.
	 */
	void txtDatasetName_caretUpdate(CaretEvent e)
	{
		connector.checkCutCopyPaste(e);
		String text = ((JTextField) e.getSource()).getText();
		if (!text.equals(subModel.getDatasetName()))
		{
			subModel.setDatasetName(text);
			connector.setInitialUpdate(false);
			connector.getSelectedTables().clear();
			// Assumes the sub-model's connection is a Connection; another type would throw
			// ClassCastException here.
			Connection conn = (Connection)subModel.getConnection();
			conn.setCreateTargetFile(false);
		}
		checkButtonStatus();
	}
	/**
	 * Edits from both text fields go into the one undo manager, so Undo steps back through them in
	 * the order typed regardless of field.
	 */
	void txt_UndoableEditHappened(UndoableEditEvent e)
	{
		subModel.getUndoManager().addEdit(e.getEdit());
		ICommonMenuActions menuBar = connector.getMenuBar();	
		if (menuBar != null)
		{
			menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
			menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
		}
	}
	/*
	 decide whether to enable Next and Finish button;
	 */
	private boolean gotRequiredFields()
	{
		// Null and empty are both treated as missing; a single character such as "a" counts as
		// present.
		if (subModel.getDatasetName() != null && subModel.getDatasetName().length() > 0)
		{
			return true;
		}
		return false;
	}
	private JButton getBtnSaveAsTemplate()
	{
		if (btnSaveAsTemplate == null) {
			btnSaveAsTemplate = new JButton();
			btnSaveAsTemplate.setText("Save As Template"); //$NON-NLS-1$
			btnSaveAsTemplate.setMnemonic('S');
			btnSaveAsTemplate.setPreferredSize(new java.awt.Dimension(115,23));
			btnSaveAsTemplate.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					btnSaveAs_actionPerformed(e);
				}
			});
		}
		return btnSaveAsTemplate;
	}
	/**
	 * buildConnectionName runs first so the save dialog has a name; if that name was generated, it
	 * is cleared afterwards and refreshPanel shows the empty name again.
	 */
	void btnSaveAs_actionPerformed(ActionEvent e)
	{	
		connector.buildConnectionName();
		try
		{	
			Container window = NavigationControl.getCurrentInstance().getWindowInstance();
			// A window that is neither a JDialog nor a JFrame opens no dialog, but the name reset
			// and refresh below still run.
			if (window instanceof JDialog)
			{
				SaveDialog dialog = new SaveDialog(subModel.getMasterModel(), (JDialog) window, 5,
						subModel.getConnection());
				dialog.show();
			}
			else if (window instanceof JFrame)
			{
				SaveDialog dialog = new SaveDialog(subModel.getMasterModel(), (JFrame) window, 5,
						subModel.getConnection());
				dialog.show();
			}
		}
		catch (CWDataConnectorException ce)
		{
			// A failure while saving is shown to the user and does not stop the name reset and
			// refresh below.
			ExceptionDialog.showCWException(ce);
		}
		if(connector.isGeneratedName())
		{
			// To Reset the previous generated name.
			connector.setGeneratedName(false);
			subModel.setConnectionName("");
		}			
		refreshPanel();
	}
}
