/*
 * Builds the Swing form for an OS390Connector that collects a host address, port, dataset name,
 * user ID and password, and keeps each field in step with the connector's sub-model. The
 * constructor caches the connector, sub-model and helper, lays out the widgets in jbInit, swaps in
 * custom documents, attaches undo listeners for the current mode, then binds sub-model values into
 * the fields with refreshPanel and empties the undo stack. Caret and key listeners write edits
 * back into the sub-model and call checkButtonStatus, which sets navigation buttons from
 * gotRequiredFields, picks a help file and rebinds the shared menu actions. Changing the host,
 * port or dataset clears the connector's selected tables and, unless the user already edited them,
 * the user ID and password; the password is stored encrypted.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.CWDocumentOS390DatasetWithMember;
import com.elnetec.dfdm.uisupport.CWDocumentUpperCaseText;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.SaveDialog;
import com.elnetec.dfdm.uisupport.metadataeditor.MetaDataEditorPanelGroup;
import com.elnetec.dfdm.uisupport.metadataeditor.MetadataInformation;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

public class OS3901Panel extends JPanel
{
	private static final long serialVersionUID = 1L;
	/**
	 * Taken from the sub-model in the public constructor; connector and subModel below are set
	 * there too, and the listeners dereference all three without null checks.
	 */
	IDataModelHelper dataModelHelper;
	OS390Connector connector = null;
	IDataConnectorSubModel subModel = null;
	JLabel lblConnectorType = new JLabel();
	JPanel pnlConnectorSpecification = new JPanel();
	JPanel pnlLower = new JPanel();
	JLabel lblConnector = new JLabel();
	JPasswordField txtPassword = new JPasswordField();
	JLabel lblPort = new JLabel();
	JLabel lblIPAddress = new JLabel();
	JLabel lblPassword = new JLabel();
	JLabel lblUserid = new JLabel();
	JLabel lblDatasetName = new JLabel();

	/**
	 * Text fields whose tool tips are supplied by the connector
	 */
	JTextField txtConnector = new JTextField()
	{
  		private static final long serialVersionUID = 1L;
		// Swing only calls this for a component registered with the ToolTipManager, which the
		// setToolTipText calls in jbInit do; the connector then supplies the text shown for this
		// field, and the same holds for the other four overrides.
		public String getToolTipText(MouseEvent me)
		{
			return connector.textComponent_getToolTipText(this);
		}
	};

	JTextField txtIPAddress = new JTextField()
	{
  		private static final long serialVersionUID = 1L;
		public String getToolTipText(MouseEvent me)
		{
			return connector.textComponent_getToolTipText(this);
		}
	};
	JTextField txtPort = new JTextField()
	{
  		private static final long serialVersionUID = 1L;
		public String getToolTipText(MouseEvent me)
		{
			return connector.textComponent_getToolTipText(this);
		}
	};
	JTextField txtDataset = new JTextField()
	{
  		private static final long serialVersionUID = 1L;
		public String getToolTipText(MouseEvent me)
		{
			return connector.textComponent_getToolTipText(this);
		}
	};
	JTextField txtUserid = new JTextField()
	{
  		private static final long serialVersionUID = 1L;
		public String getToolTipText(MouseEvent me)
		{
			return connector.textComponent_getToolTipText(this);
		}
	};

	/**
	 * The target-action widgets start null and are created lazily by their getters, which jbInit
	 * calls, so they exist once construction has passed layout.
	 */
	private JButton btnSaveAsTemplate = null;
	private JPanel pnlTargetAction = null;
	private JLabel lblTargetAction = null;
	private JComboBox<TargetTableAction> cbxTargetAction = null;
	
	/**
	 * Used wherever a field or the connection name is blanked.
	 */
	private static final String EMPTY_STRING = "";
	
	// Set once the user has edited the user ID; keeps it from being cleared
	private boolean userIdChanged = false;
	
	// Set once the user has edited the password; keeps it from being cleared
	private boolean passwordChanged = false;
	
	/**
	 * Private no-argument constructor
	 */
	private OS3901Panel()
	{}

	/**
	 * OS3901Panel constructor
	 * 
	 * @param ct
	 */
	public OS3901Panel(ConnectorType ct)
	{
		connector = (OS390Connector) ct; // cache connector reference
		subModel = connector.getSubModel(); // cache subModel reference
		dataModelHelper = subModel.getDataModelHelper(); // cache dataModelHelper reference
		
		// Runs before any widget is built or bound.
		connector.closeSessions();
		// An exception from jbInit is only printed; if it stops before getPnlTargetAction runs,
		// pnlTargetAction stays null and the mode setup below will throw on it.
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The verifier is asked when focus tries to leave the connector name field and can keep
		// focus there if it rejects the text.
		txtConnector.setInputVerifier(new CWNameVerifier());
		lblConnectorType.setForeground(connector.getTitleForeground());
		lblConnectorType.setText(connector.getTypeName());

		// Add drag support
		txtConnector.setDragEnabled(true);
		txtDataset.setDragEnabled(true);
		txtIPAddress.setDragEnabled(true);
		txtPassword.setDragEnabled(true);
		txtPort.setDragEnabled(true);
		txtUserid.setDragEnabled(true);

		// The documents are replaced before the mode switch because initSourceMode attaches undo
		// listeners to getDocument(); replacing them afterwards would leave those listeners on
		// documents no longer in use, while caret listeners sit on the field and survive the swap.
		txtDataset.setDocument(new CWDocumentOS390DatasetWithMember());
		txtUserid.setDocument(new CWDocumentUpperCaseText());

		// Each listed mode ends up in initSourceMode; only TARGET_MODE also fills and shows the
		// target action panel, and a mode not listed gets no undo listeners and leaves that panel
		// at its default visibility.
		switch (connector.getMode())
		{
			case DataConnector.SOURCE_MODE:
				initSourceMode();
				break;
			case DataConnector.TARGET_MODE:
				initTargetMode();
				break;
			case DataConnector.LOOKUP_MODE:
			case DataConnector.DPMANAGER_LOOKUP_MODE:
			case DataConnector.DPMANAGER_UNIQUE_MODE:
			case DataConnector.DATEAGING_DATASET_MODE:
			case DataConnector.DPMANAGER_RECENCRYPT_KEY_MODE:
			case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
				initLookupMode();
				break;
			case DataConnector.METADATA_TABLE_MODE:
				initMetadataMode();
				break;
			case DataConnector.METADATA_PARSER_MODE:
			case DataConnector.METADATA_COBOL_MODE:
				initMetadataMode();
				break;
			case DataConnector.CONNECTOR_EDITOR_MODE:
				initConnectorEditorMode();
				break;
		}
		// Clears undo history gathered during construction and the data bind, so undo cannot
		// step back past this point.
		refreshPanel(); // do data bind
		subModel.getUndoManager().discardAllEdits(); // clear the undo stack
		checkMenuStatus();
	}

	/**
	 * Routes edits of the connector name, host, port, dataset and user ID documents into the
	 * sub-model's shared undo manager; the password field gets no undo listener. The target action
	 * panel is hidden here, and target mode shows it again afterwards.
	 */
	void initSourceMode()
	{
		connector.getListeners().firePanelStatusListener(new PanelStatusEvent(
					"Complete lower panel and press <Next> to continue. The NAME dropdown can be used to select a previously defined " +
					"connector. The TYPE dropdown can be used to select the connection type for a new connector. ", true,
					true));

		txtConnector.getDocument()
							  .addUndoableEditListener(new UndoableEditListener()
							  {
									public void undoableEditHappened(UndoableEditEvent e)
								   {
									   txt_UndoableEditHappened(e);
								   }
							  });

		txtDataset.getDocument().addUndoableEditListener(new UndoableEditListener()
			{
				public void undoableEditHappened(UndoableEditEvent e)
				{
					txt_UndoableEditHappened(e);
				}
			});

		txtIPAddress.getDocument().addUndoableEditListener(new UndoableEditListener()
			{
				public void undoableEditHappened(UndoableEditEvent e)
				{
					txt_UndoableEditHappened(e);
				}
			});

		txtPort.getDocument().addUndoableEditListener(new UndoableEditListener()
			{
				public void undoableEditHappened(UndoableEditEvent e)
				{
					txt_UndoableEditHappened(e);
				}
			});

		txtUserid.getDocument().addUndoableEditListener(new UndoableEditListener()
			{
				public void undoableEditHappened(UndoableEditEvent e)
				{
					txt_UndoableEditHappened(e);
				}
			});
			
		pnlTargetAction.setVisible(false);
	}

	/**
	 * Order matters: initSourceMode hides the panel, buildTargetAction then fills the combo, and
	 * only then is the panel shown, which is what lets refreshPanel bind the combo in this mode.
	 */
	void initTargetMode()
	{
		initSourceMode();
		buildTargetAction();
		pnlTargetAction.setVisible(true);
	}

	void initMetadataMode()
	{
		initSourceMode();
	}

	void initLookupMode()
	{
		initSourceMode();
	}

	void initConnectorEditorMode()
	{
		initSourceMode();
	}

	/**
	 * Copies sub-model values into the fields. After txtPassword_keyUpdate has run, the stored
	 * password is the encrypted string, so the password field is then set to that text rather than
	 * what was typed. The combo is only bound when its panel is visible, and it stays disabled
	 * with one or no choices: one action leaves it disabled, two or more enable it.
	 */
	public void refreshPanel()
	{
		txtConnector.setText(subModel.getConnectionName());
		txtIPAddress.setText(subModel.getIPAddress());
		txtPort.setText(subModel.getPort());
		txtDataset.setText(subModel.getDatasetName());
		txtUserid.setText(subModel.getUserid());
		// Create a new string from retrieved StringBuffer char[]
		txtPassword.setText(new String(subModel.getPassword().getPassword()));
		if (pnlTargetAction.isVisible())
		{
			cbxTargetAction.setSelectedItem(subModel.getTargetAction());
			cbxTargetAction.setEnabled(cbxTargetAction.getItemCount() > 1);
		}
		checkButtonStatus();
	}

	/**
	 * The combo is disabled while items are added, so the action event fired when the first item
	 * becomes the selection of the empty model is ignored by cbxTargetAction_actionPerformed and
	 * does not overwrite the sub-model's target action; the finally block re-enables it even if
	 * getTargetActions throws. It writes to the field directly, so jbInit must have created the
	 * combo first.
	 */
	private void buildTargetAction()
	{
		try
		{
			cbxTargetAction.setEnabled(false);
			TargetTableAction actions[] = connector
													   .getConnectorTypeHelper()
													   .getTargetActions(connector);
			for (int x = 0; x < actions.length; x++)
			{
				cbxTargetAction.addItem(actions[x]);
			}
		}
		finally
		{
			cbxTargetAction.setEnabled(true);
		}
	}

	/**
	 * This panel holds the title at row 0 and the specification panel at row 1. Inside pnlLower
	 * the rows run: 0-1 connector name, 2-3 host (column 0) and port (column 1), 4-5 dataset, 6-7
	 * user ID and password; the specification panel stacks pnlLower, the target action panel and
	 * the save button.
	 */
	private void jbInit() throws Exception
	{
		this.setMinimumSize(new Dimension(500, 270));
		this.setOpaque(false);
		this.setBounds(new Rectangle(10, 10, 400, 400));
		this.setLayout(new GridBagLayout());
		
		GridBagConstraints userIdConstraints = new GridBagConstraints(0, 7, 1, 1, 1.0, .5, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 10), 0, 0);
		GridBagConstraints lowerConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0);
		GridBagConstraints specConstraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0);
		GridBagConstraints passwordConstraints = new GridBagConstraints(1, 7, 1, 1, 0.25, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 5, 0), 0, 0);
		GridBagConstraints saveTemplateConstraints = new GridBagConstraints();
		GridBagConstraints targetActionConstraints = new GridBagConstraints();

		targetActionConstraints.gridx = 0;
		targetActionConstraints.gridy = 1;
		targetActionConstraints.insets = new Insets(0, 0, 5, 0);
		targetActionConstraints.fill = GridBagConstraints.HORIZONTAL;
		
		saveTemplateConstraints.gridx = 0;
		saveTemplateConstraints.gridy = 2;
		saveTemplateConstraints.insets = new Insets(0, 5, 5, 0);
		saveTemplateConstraints.anchor = GridBagConstraints.EAST;
		
		// These replace the insets passed to the constructors above, so the later values take
		// effect; the user ID field, for example, ends up with (0, 25, 3, 0) instead of (0, 25, 5,
		// 10).
		specConstraints.insets = new Insets(3, 0, 0, 0);
		specConstraints.fill = GridBagConstraints.NONE;
		passwordConstraints.insets = new Insets(0, 10, 3, 0);
		userIdConstraints.insets = new Insets(0, 25, 3, 0);
		lowerConstraints.insets = new Insets(0, 0, 5, 0);
		lblConnectorType.setFont(new Font("Dialog", Font.BOLD, 16));
		lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
		pnlConnectorSpecification.setLayout(new GridBagLayout());
		pnlLower.setBackground(SystemColor.control);
		pnlLower.setBorder(BorderFactory.createEtchedBorder());
		pnlLower.setOpaque(false);
		pnlLower.setLayout(new GridBagLayout());
		txtConnector.setMinimumSize(new Dimension(200, 20));
		txtConnector.setPreferredSize(new Dimension(200, 20));
		// Setting a tool tip registers the field with the ToolTipManager, which is what makes the
		// getToolTipText override on this field get called.
		txtConnector.setToolTipText("Name of connector being edited");
		// caretUpdate fires on typing and also on mere caret moves or selections, which is why
		// each handler compares the text with the sub-model before writing.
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
							  txtConnector_FocusGained(e);
						  }
					  });

		lblConnector.setPreferredSize(new Dimension(75, 15));
		lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
		lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
		lblConnector.setText("Connector Name:");
		txtPort.setMinimumSize(new Dimension(100, 20));
		txtPort.setPreferredSize(new Dimension(100, 20));
		txtPort.setToolTipText("Port number for the database server ");
		txtPort.addCaretListener(new CaretListener()
		{
			public void caretUpdate(CaretEvent e)
			{
				txtPort_caretUpdate(e);
			}
		});

		txtPort.addFocusListener(new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{
					txtPort_FocusGained(e);
				}
			});

		txtIPAddress.setMinimumSize(new Dimension(100, 20));
		txtIPAddress.setPreferredSize(new Dimension(100, 20));
		txtIPAddress.setToolTipText("Name (or IP address) for the database server");
		txtIPAddress.addCaretListener(new CaretListener()	  {
			public void caretUpdate(CaretEvent e){txtIPAddress_caretUpdate(e);	}	});

		txtIPAddress.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent e){txtIPAddress_FocusGained(e);}	});

		lblPort.setMaximumSize(new Dimension(100, 20));
		lblPort.setMinimumSize(new Dimension(100, 20));
		lblPort.setPreferredSize(new Dimension(100, 15));
		lblPort.setHorizontalAlignment(SwingConstants.LEFT);
		lblPort.setText("Port Number:");
		lblIPAddress.setMaximumSize(new Dimension(100, 20));
		lblIPAddress.setMinimumSize(new Dimension(100, 20));
		lblIPAddress.setPreferredSize(new Dimension(100, 15));
		lblIPAddress.setHorizontalAlignment(SwingConstants.LEFT);
		lblIPAddress.setText("Host TCP/IP Address:");
		txtUserid.setMinimumSize(new Dimension(100, 20));
		txtUserid.setPreferredSize(new Dimension(100, 20));
		txtUserid.setToolTipText("Userid required for database server logon");
		txtUserid.addCaretListener(new CaretListener()
		{
			public void caretUpdate(CaretEvent e)
			{
				txtUserid_caretUpdate(e);
			}
		});

		txtUserid.addFocusListener(new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{
					txtUserid_FocusGained(e);
				}
			});

		lblPassword.setMaximumSize(new Dimension(100, 20));
		lblPassword.setMinimumSize(new Dimension(100, 20));
		lblPassword.setPreferredSize(new Dimension(100, 15));
		lblPassword.setHorizontalAlignment(SwingConstants.LEFT);
		lblPassword.setText("Password:");
		lblUserid.setMaximumSize(new Dimension(100, 20));
		lblUserid.setMinimumSize(new Dimension(100, 20));
		lblUserid.setPreferredSize(new Dimension(100, 15));
		lblUserid.setHorizontalAlignment(SwingConstants.LEFT);
		lblUserid.setText("User ID:");
		txtPassword.setMinimumSize(new Dimension(100, 20));
		txtPassword.setPreferredSize(new Dimension(100, 20));
		txtPassword.setToolTipText("Password required for database server logon");
		txtPassword.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				// The stored value may be the encrypted text written by txtPassword_keyUpdate,
				// while the field holds what is typed. Only a difference reaches
				// txtPassword_keyUpdate.
				String currentPassword = new String(
																	subModel.getPassword().getPassword()); // Current stored password
				String updatedPassword = new String(((JPasswordField) e.getSource())
																									.getPassword()); // Updated password to be encrypted
				if (!currentPassword.equals(updatedPassword)) // only when the text differs from the stored value
					txtPassword_keyUpdate(e);
			}
		});

		txtPassword.addFocusListener(new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{
					txtPassword_FocusGained(e);
				}
			});

		pnlConnectorSpecification.setMinimumSize(new Dimension(500, 250));
		pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));
		// Sets the default label text; setDatasetLabelForCOBOL can replace it later.
		setDatasetLabel();
		txtDataset.setMinimumSize(new Dimension(100, 20));
		txtDataset.setPreferredSize(new Dimension(100, 20));
		txtDataset.setToolTipText("Name of the dataset and possibly a membername to be used for this process");
		txtDataset.addCaretListener(new CaretListener()
		{
			public void caretUpdate(CaretEvent e)
			{
				txtDataset_caretUpdate(e);
			}
		});

		txtDataset.addFocusListener(new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{
					txtDataset_FocusGained(e);
				}
			});

		add(
				  lblConnectorType,
				  new GridBagConstraints(
											 0,
											 0,
											 1,
											 1,
											 0.0,
											 0.0,
											 GridBagConstraints.SOUTH,
											 GridBagConstraints.VERTICAL,
											 new Insets(5, 0, 0, 0),
											 0,
											 0));
		pnlLower.add(
					 lblConnector,
					 new GridBagConstraints(
													0,
													0,
													1,
													1,
													0.5,
													1.0,
													GridBagConstraints.SOUTHWEST,
													GridBagConstraints.HORIZONTAL,
													new Insets(0, 25, 0, 0),
													0,
													0));

		// Spans both columns with a 120-pixel right inset, so the name field sits above the host
		// and port columns together.
		pnlLower.add(
					 txtConnector,
					 new GridBagConstraints(
													0,
													1,
													2,
													1,
													1.0,
													0.5,
													GridBagConstraints.WEST,
													GridBagConstraints.NONE,
													new Insets(0, 25, 0, 120),
													0,
													0));
		pnlLower.add(
					 lblIPAddress,
					 new GridBagConstraints(
													0,
													2,
													1,
													1,
													0.5,
													1.0,
													GridBagConstraints.SOUTHWEST,
													GridBagConstraints.HORIZONTAL,
													new Insets(0, 25, 0, 0),
													0,
													0));

		pnlLower.add(
					 txtIPAddress,
					 new GridBagConstraints(
													0,
													3,
													1,
													1,
													1.0,
													0.5,
													GridBagConstraints.WEST,
													GridBagConstraints.NONE,
													new Insets(0, 25, 0, 10),
													0,
													0));

		pnlLower.add(
					 lblPort,
					 new GridBagConstraints(
													1,
													2,
													1,
													1,
													0.25,
													1.0,
													GridBagConstraints.SOUTHWEST,
													GridBagConstraints.NONE,
													new Insets(0, 10, 0, 0),
													0,
													0));

		pnlLower.add(
					 txtPort,
					 new GridBagConstraints(
													1,
													3,
													1,
													1,
													0.25,
													0.5,
													GridBagConstraints.WEST,
													GridBagConstraints.NONE,
													new Insets(0, 10, 0, 0),
													0,
													0));

		pnlLower.add(
					 lblDatasetName,
					 new GridBagConstraints(
													0,
													4,
													1,
													1,
													0.5,
													1.0,
													GridBagConstraints.SOUTHWEST,
													GridBagConstraints.HORIZONTAL,
													new Insets(0, 25, 0, 0),
													0,
													0));

		pnlLower.add(
					 txtDataset,
					 new GridBagConstraints(
													0,
													5,
													1,
													1,
													1.0,
													0.5,
													GridBagConstraints.WEST,
													GridBagConstraints.HORIZONTAL,
													new Insets(0, 25, 0, 10),
													0,
													0));

		pnlLower.add(
					 lblUserid,
					 new GridBagConstraints(
													0,
													6,
													1,
													1,
													0.5,
													0.7,
													GridBagConstraints.SOUTHWEST,
													GridBagConstraints.HORIZONTAL,
													new Insets(0, 25, 0, 0),
													0,
													0));

		// userIdConstraints places the field at column 0, row 7, beneath its label on row 6.
		pnlLower.add(
					 txtUserid,
					 userIdConstraints);

		pnlLower.add(
					 lblPassword,
					 new GridBagConstraints(
													1,
													6,
													1,
													1,
													0.25,
													0.0,
													GridBagConstraints.SOUTHWEST,
													GridBagConstraints.NONE,
													new Insets(0, 10, 0, 0),
													0,
													0));
		pnlLower.add(
					 txtPassword,
					 passwordConstraints);
		// Row 0 holds the field panel, row 1 the target action panel, row 2 the save button
		// anchored to the right.
		pnlConnectorSpecification.add(pnlLower, lowerConstraints);
		pnlConnectorSpecification.add(getPnlTargetAction(), targetActionConstraints);
		pnlConnectorSpecification.add(getBtnSaveAsTemplate(), saveTemplateConstraints);

		add(pnlConnectorSpecification, specConstraints);
	}

	public void setDatasetLabel()
	{
		lblDatasetName.setText("Dataset Name:");
	}

	/**
	 * Only the label text changes; the dataset document installed in the constructor stays the
	 * same.
	 */
	public void setDatasetLabelForCOBOL()
	{
		lblDatasetName.setText("Layout Dataset Name: (and membername for PDS datasets)");
	}

	/**
	 * Recomputes navigation buttons, menu actions, help file and status message from the
	 * sub-model. It runs after every field change and from refreshPanel, so it reads the sub-model
	 * rather than the text fields.
	 */
	public void checkButtonStatus()
	{
		NavigationControl navControl = connector.getNavigationControl();
		if (gotRequiredFields())
		{
			// With all required fields present in these three modes, buttons 1 and 3 are off and 4
			// is on. In other modes the choice follows the panel sequence: a sequence of length 1
			// turns 1 off and 3 and 4 on, while a length of 3 turns 1 on and 3 and 4 off.
			if (connector.getMode() == DataConnector.DPMANAGER_UNIQUE_MODE
					|| connector.getMode() == DataConnector.DATEAGING_DATASET_MODE
					|| connector.getMode() == DataConnector.DPMANAGER_RECENCRYPT_KEY_MODE)
			{
				navControl.setBtnEnabled(
												  1,
												  false);

				navControl.setBtnEnabled(
												  3,
												  false);

				navControl.setBtnEnabled(
												  4,
												  true);
			}
			else
			{
				boolean moreAndFinish = connector.getPanelSequence().length == 1;

				navControl.setBtnEnabled(
												  1,
												  !moreAndFinish);

				navControl.setBtnEnabled(
												  3,
												  moreAndFinish);

				navControl.setBtnEnabled(
												  4,
												  moreAndFinish);
			}
		}
		else
		{
			// Missing required fields turn off all three buttons whatever the mode.
			navControl.setBtnEnabled(
											  1,
											  false);

			navControl.setBtnEnabled(
											  3,
											  false);

			navControl.setBtnEnabled(
											  4,
											  false);
		}

		checkMenuStatus();

		String source = null;
		// source is only set when the panel group is a metadata editor group that has metadata
		// information; otherwise it stays null and the copybook help override below is skipped.
		if (navControl.getPanelGroup() instanceof MetaDataEditorPanelGroup)
		{
			MetadataInformation metadataInformation = ((MetaDataEditorPanelGroup)navControl.getPanelGroup()).
				getMetadataInformation();
			if (metadataInformation != null)
			{
				source = metadataInformation.getSelectedMetaSrc();
			}
		}
		if (navControl.getPanelGroup() instanceof JDialog)
		{
			JDialog panel = (JDialog)navControl.getPanelGroup();
			// In the connector editor the help file follows the data type; a type other than the
			// three checked leaves the previously set help file in place.
			if (panel instanceof ConnectorEditor)
			{
				if (DataType_ENUM.QSAM.equals(connector.getType()))
				{
					navControl.setHelpFileName("OS3901Panel");
				}
				else if (DataType_ENUM.VSAM_ESDS.equals(connector.getType()))
				{
					navControl.setHelpFileName("VSAM_ESDSPanel");
				}
				else if (DataType_ENUM.VSAM_KSDS.equals(connector.getType()))
				{
					navControl.setHelpFileName("VSAM_KSDSPanel");
				}
			}
			else
			{
				navControl.setHelpFileName(connector.getHelpFileName());
			}
		}
		else
		{
			// Outside a dialog the navigation guide name is also set, keyed on this class.
			navControl.setHelpFileName(connector.getHelpFileName());
			subModel.getDataModelHelper().getUIHelper().setNavigationGuideName(getClass());
		}

		boolean recordLayoutEditor = false;
		if (navControl.getTitleChangeListener() instanceof CWDialog)
		{
			String currentTitle = ((CWDialog)navControl.getTitleChangeListener()).getBaseTitle();
			if (currentTitle != null && currentTitle.equals("Record Layout Editor"))
			{
				recordLayoutEditor = true;
			}
		}
		// The copybook source overrides whatever help file was chosen above, with a different name
		// depending on whether the dialog title marked the record layout editor.
		if (source != null)
		{
			if (source.equals("COBOL - OS/390 Copybook"))
			{
				if (recordLayoutEditor)
				{
					navControl.setHelpFileName("CobolOS390SelectionPanel");
				}
				else
				{
					navControl.setHelpFileName("OS3901");
				}
			}
		}

		// Populate the working server information panel
		String exName = connector.getExecutionServer().getName();
		// The server name is the single argument substituted into the formatted status message.
		Object args[] =
		{
			exName
		};
		navControl.setWorkingServer(exName);
		subModel.setDataConnectorStatus(navControl.getFormattedMessage("100021",
																							args));
	}

	/**
	 * @return true when all required fields are filled in
	 */

	boolean gotRequiredFields()
	{
		if (connector.isVSAM())
		{ // if VSAM data source

			if (subModel.getIPAddress().trim().length() > 0
					  && subModel.getPort().trim().length() > 0
					  && subModel.getDatasetName().trim().length() > 0
					  && subModel.getUserid().trim().length() > 0)
				return true;
			else
				return false;

		}
		else if (connector.isQSAM())
		{ // if QSAM data source

			if (subModel.getIPAddress().trim().length() > 0
					  && subModel.getPort().trim().length() > 0
					  && subModel.getDatasetName().trim().length() > 0
					  && subModel.getUserid().trim().length() > 0)
				return true;
			else
				return false;

		}
		else
			return false;
	}

	/**
	 * With no menu bar nothing happens. Otherwise the shared edit actions are pointed at this
	 * connector's text actions, undo and redo enablement mirrors the sub-model's undo manager, and
	 * find, find next and replace are left without a listener.
	 */
	void checkMenuStatus()
	{
		ICommonMenuActions menuBar = connector.getMenuBar();
		if (menuBar == null)
		{
			return;
		}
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
		menuBar.getFindAction().setActionListener(null);
		menuBar.getFindNextAction().setActionListener(null);
		menuBar.getReplaceAction().setActionListener(null);

	}

	/**
	 * A name change only updates the sub-model; unlike host, port and dataset it leaves
	 * credentials and selected tables alone.
	 */
	void txtConnector_caretUpdate(CaretEvent e)
	{
		connector.checkCutCopyPaste(e);
		String str = ((JTextField)e.getSource()).getText();
		if (!str.equals(subModel.getConnectionName()))
		{ // if name has changed
			subModel.setConnectionName(str);
		}
		checkButtonStatus();
	}

	/**
	 * Credentials are cleared before the new host is stored, and the selected tables are dropped.
	 */
	void txtIPAddress_caretUpdate(CaretEvent e)
	{
		connector.checkCutCopyPaste(e);
		String str = ((JTextField)e.getSource()).getText();
		if (!str.equals(subModel.getIPAddress()))
		{ // if IPAddress has changed
			clearCredentials();
			subModel.setIPAddress(str);
			connector.getSelectedTables().clear();
		}
		checkButtonStatus();
	}

	/**
	 * Clears the user ID field and the password (field and subModel value) unless the user has
	 * already changed them.
	 */
	private void clearCredentials()
	{
		if (!userIdChanged)
		{
			txtUserid.setText(EMPTY_STRING);
		}
		if (!passwordChanged)
		{
			// Both the field and the sub-model are blanked so the stored password and the field
			// agree.
			txtPassword.setText(EMPTY_STRING);
			subModel.setPassword(txtPassword);
		}
	}

	void txtPort_caretUpdate(CaretEvent e)
	{
		connector.checkCutCopyPaste(e);
		String str = ((JTextField)e.getSource()).getText();
		if (!str.equals(subModel.getPort()))
		{ // if port has changed
			clearCredentials();
			subModel.setPort(str);
			connector.getSelectedTables().clear();
		}
		checkButtonStatus();
	}

	/**
	 * Besides clearing credentials, a dataset change also resets the connector's initial-update
	 * flag and drops the selected tables.
	 */
	void txtDataset_caretUpdate(CaretEvent e)
	{
		connector.checkCutCopyPaste(e);
		String str = ((JTextField)e.getSource()).getText();
		if (!str.equals(subModel.getDatasetName()))
		{ // if name has changed
			// In mode 12 the credentials are kept when the dataset name changes.
			if (connector.getMode() != DataConnector.METADATA_COBOL_MODE)
			{
				clearCredentials();
			}
			subModel.setDatasetName(str);
			connector.setInitialUpdate(false);
			connector.getSelectedTables().clear();
		}
		checkButtonStatus();
	}

	/**
	 * Editing the user ID marks it as user-changed and blanks the password unless the user already
	 * typed one.
	 */
	void txtUserid_caretUpdate(CaretEvent e)
	{
		connector.checkCutCopyPaste(e);
		String str = ((JTextField)e.getSource()).getText();
		if (!str.equals(subModel.getUserid()))
		{ // if userid has changed
			subModel.setUserid(str);
			userIdChanged = true;
			if (!passwordChanged)
			{
				txtPassword.setText(EMPTY_STRING);
				subModel.setPassword(txtPassword);
			}
		}

		checkButtonStatus();
	}

	/**
	 * Encrypts the typed text keyed on the user's name and stores it in a new JPasswordField, so
	 * the sub-model never holds the plain text from this path; cut/copy/paste is checked with an
	 * empty range, as on focus.
	 */
	void txtPassword_keyUpdate(KeyEvent e)
	{
		connector.checkCutCopyPaste(0,
															 0);
		JPasswordField pswd = (JPasswordField)e.getSource();
		String encryptedPassword = Crypt.encrypt(
															new String(pswd.getPassword()),
															subModel.getUser().getName());

		// Compare the StringBuffer char[] with encryptedPassword
		String pwdStr = new String(subModel.getPassword().getPassword());
		// Trace: after typing "abc" the stored value is encrypt("abc"). Releasing a key without
		// changing the text still passes the plain-versus-stored check in keyReleased, but here
		// encrypt("abc") equals the stored value, so nothing is rewritten and passwordChanged is
		// untouched.
		if (!pwdStr.equals(encryptedPassword))
		{
			subModel.setPassword(new JPasswordField(encryptedPassword)); // Saved as an encrypted password
			passwordChanged = true;
		}
		checkButtonStatus();
	}

	/**
	 * The focus handlers report the field's current selection range to the connector's
	 * cut/copy/paste check.
	 */
	void txtConnector_FocusGained(FocusEvent e)
	{
		connector.checkCutCopyPaste(
														 txtConnector.getSelectionStart(),
														 txtConnector.getSelectionEnd());
	}

	void txtIPAddress_FocusGained(FocusEvent e)
	{
		connector.checkCutCopyPaste(
														 txtIPAddress.getSelectionStart(),
														 txtIPAddress.getSelectionEnd());
	}

	void txtPort_FocusGained(FocusEvent e)
	{
		connector.checkCutCopyPaste(
														 txtPort.getSelectionStart(),
														 txtPort.getSelectionEnd());
	}

	void txtDataset_FocusGained(FocusEvent e)
	{
		connector.checkCutCopyPaste(
														 txtDataset.getSelectionStart(),
														 txtDataset.getSelectionEnd());
	}

	void txtUserid_FocusGained(FocusEvent e)
	{
		connector.checkCutCopyPaste(
														 txtUserid.getSelectionStart(),
														 txtUserid.getSelectionEnd());
	}

	/**
	 * The password field always passes an empty range, whatever is selected in it.
	 */
	void txtPassword_FocusGained(FocusEvent e)
	{
		connector.checkCutCopyPaste(
														 0,
														 0);
	}

	/**
	 * Records each document edit in the sub-model's shared undo manager and refreshes only undo
	 * and redo enablement, leaving the action listeners that checkMenuStatus sets in place.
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

	/**
	 * This method initializes pnlTargetAction
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlTargetAction()
	{
		// Built once; jbInit calls this, so initSourceMode and refreshPanel can use the field
		// directly afterwards.
		if (pnlTargetAction == null)
		{
			pnlTargetAction = new JPanel();
			GridBagConstraints lblConstraints = new GridBagConstraints();
			GridBagConstraints cbxConstraints = new GridBagConstraints();

			lblConstraints.anchor = GridBagConstraints.WEST;
			lblConstraints.insets = new Insets(5, 25, 0, 0);
			lblConstraints.gridx = 0;
			lblConstraints.gridy = 0;

			cbxConstraints.insets = new Insets(0, 25, 5, 5);
			cbxConstraints.gridx = 0;
			cbxConstraints.gridy = 1;
			cbxConstraints.anchor = GridBagConstraints.WEST;
			cbxConstraints.weightx = 1.0;

			pnlTargetAction.setLayout(new GridBagLayout());
			pnlTargetAction.add(
								getLblTargetAction(),
								lblConstraints);

			pnlTargetAction.add(
								getCbxTargetAction(),
								cbxConstraints);

			pnlTargetAction.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		}
		return pnlTargetAction;
	}

	/**
	 * This method initializes lblTargetAction
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblTargetAction()
	{
		if (lblTargetAction == null)
		{
			lblTargetAction = new JLabel();
			lblTargetAction.setText("Target Action (Exist / Not Exist)");
		}
		return lblTargetAction;
	}

	/**
	 * This method initializes cbxTargetAction
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox<TargetTableAction> getCbxTargetAction()
	{
		// Created through getPnlTargetAction during jbInit and filled later by buildTargetAction.
		if (cbxTargetAction == null)
		{
			cbxTargetAction = new JComboBox<TargetTableAction>();
			cbxTargetAction.setPreferredSize(new Dimension(175,
																									20));

			cbxTargetAction.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					cbxTargetAction_actionPerformed(e);
				}
			});
		}
		return cbxTargetAction;
	}

	/**
	 * Events while the combo is disabled are dropped: this covers items added during
	 * buildTargetAction and the single-choice case left disabled by refreshPanel.
	 */
	protected void cbxTargetAction_actionPerformed(ActionEvent e)
	{
		if (!cbxTargetAction.isEnabled())
		{
			return;
		}
		TargetTableAction action = (TargetTableAction)cbxTargetAction.getSelectedItem();
		subModel.setTargetAction(action);
	}

	/**
	 * This method initializes btnSaveAsTemplate
	 * 
	 * @return javax.swing.JButton
	 */
	JButton getBtnSaveAsTemplate()
	{
		if (btnSaveAsTemplate == null)
		{
			btnSaveAsTemplate = new JButton();
			btnSaveAsTemplate.setText("Save As Template");
			btnSaveAsTemplate.setMnemonic('S');
			btnSaveAsTemplate.setPreferredSize(new Dimension(115,
																												23));

			btnSaveAsTemplate.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					btnSaveAs_actionPerformed(e);
				}
			});
		}
		return btnSaveAsTemplate;
	}

	/**
	 * buildConnectionName runs before the dialog is opened. If the window is neither a JDialog nor
	 * a JFrame no dialog is shown, but the steps after the try still run; a connector exception is
	 * shown and the method carries on.
	 */
	void btnSaveAs_actionPerformed(ActionEvent e)
	{
		connector.buildConnectionName();

		try
		{

			Container c = NavigationControl.getCurrentInstance().getWindowInstance();
			SaveDialog dialog;
			if (c instanceof JDialog)
			{
				dialog = new SaveDialog(
												 subModel.getMasterModel(),
												 (JDialog)c,
												 5,
												 subModel.getConnection());

				dialog.show();
			}
			else if (c instanceof JFrame)
			{
				dialog = new SaveDialog(
												 subModel.getMasterModel(),
												 (JFrame)c,
												 5,
												 subModel.getConnection());

				dialog.show();
			}
		}
		catch (CWDataConnectorException ce)
		{
			ExceptionDialog.showCWException(ce);
		}

		// A generated name is cleared again after saving, and refreshPanel rebinds the fields so
		// the name field shows the blank.
		if (connector.isGeneratedName())
		{
			connector.setGeneratedName(false);
			subModel.setConnectionName(EMPTY_STRING);
		}
		refreshPanel();
	}

	/**
	 * Package access methods
	 * */
	void setConnectorNameVisible(boolean visible)
	{
		lblConnector.setVisible(visible);
		txtConnector.setVisible(visible);
	}

	void setConnectorTitle(
										String name,
										Color color)
	{
		lblConnectorType.setForeground(color);
		lblConnectorType.setText(name);
	}

	/**
	 * Reuses the target action panel as a message area: the label takes the text and the combo is
	 * hidden.
	 */
	void setLowerPanelDescription(String text)
	{
		// Shows the text in the target action label and hides the dropdown
		this.getPnlTargetAction().setVisible(true);
		this.getLblTargetAction().setText(text);
		this.getLblTargetAction().setVisible(true);
		this.getCbxTargetAction().setVisible(false);
	}

	/**
	 * Sets both the field and the sub-model, then rechecks the buttons because the dataset is a
	 * required field.
	 */
	void setDataSetName(String name)
	{
		txtDataset.setText(name);
		subModel.setDatasetName(name);
		checkButtonStatus();
	}

}
