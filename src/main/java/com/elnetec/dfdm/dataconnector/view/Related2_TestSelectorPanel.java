/*
 * Builds a connection-wizard step that lets the user choose between relationship discovery and
 * testing against baseline tables, optionally with a table-name prefix or suffix and one schema.
 * All state lives in the connector's TestRelatedConnModel. Lazy getters create each widget on
 * first use, and their listeners write every user change straight back to that model. The
 * constructor first builds the layout, then copies the model's saved values into the widgets
 * through setDefaults, then refreshes the wizard's navigation buttons. Turning the baseline panel
 * on or off passes through to its child controls, and selecting a schema row updates the model's
 * schema name and table filter.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.TestRelatedConnModel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWHeaderRenderer;
import com.elnetec.dfdm.uisupport.CWLabelRenderer;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class Related2_TestSelectorPanel extends JPanel implements IConnectorPanel {


	private static final long serialVersionUID = -5626810315474590289L;

	protected BaseRelationalConnector connector = null;
	protected JDBCConnType connectorType = null;
	protected TestRelatedConnModel model = null;
	/**
	 * Single header for the schema table; each row holds one schema name.
	 */
	private final Object[] colNames = { "Schema Name" };
	
	protected JLabel lblConnectorType = null;
	
	protected JRadioButton rbtnRelDisc = null;
	protected JRadioButton rbtnBaselineTables = null;	
	protected ButtonGroup grptableSelector = null;
	protected JPanel pnlBaselineTbl = null;
	protected JCheckBox chkPrefix = null;
	protected JCheckBox chkSuffix = null;
	protected JTextField txtPrefix = null;
	protected JTextField txtSuffix = null;
	
	protected JLabel  lblSchema = null;
	protected JScrollPane pnlSchemaList = null;	
	protected CWTable tblSchema = null;
	protected CWTableModel mdlSchema = null;	
	
	public Related2_TestSelectorPanel(BaseRelationalConnector ct) {
		super();
		
		connector = ct;
		
		// The connector must supply a JDBCConnType and a TestRelatedConnModel, otherwise these
		// casts throw ClassCastException.
		connectorType = (JDBCConnType)ct.getConnectorType();
		model = (TestRelatedConnModel)ct.getConnectorModel();
		
		try
		{
			init();
		}
		catch (Exception e)
		{
			// A failure while building the layout is only printed, and setDefaults still runs
			// afterwards.
			e.printStackTrace();
		}
		
		setDefaults();
		checkNavigationButtonStatus();
	}
	
	private void setDefaults(){

		getchkPrefix().setSelected(model.isUsePrefix());
		getchkSuffix().setSelected(model.isUseSufix());		
		getTxtPrefix().setEnabled(model.isUsePrefix());
		getTxtPrefix().setText(model.getStrPrefix());
		getTxtSuffix().setEnabled(model.isUseSufix());		
		getTxtSuffix().setText(model.getStrSuffix());

		// baseline tables can only be chosen when a baseline table list exists
		boolean bBase = model.isBaseTableListAvailable();
		
		if(bBase)
		{
			bBase = !model.isDiscoverRel();
		}
		else
		{
			getrbtnBaselineTables().setEnabled(bBase);
		}
					
		// Writes the chosen mode back to the model. For example, no baseline list gives bBase
		// false, so discoverRel becomes true, discovery is selected and the baseline controls are
		// disabled.
		model.setDiscoverRel(!bBase);
		// When bBase is true, this deselects nothing: buildGrptableSelector has already selected
		// the baseline button, so it stays selected.
		getrbtnRelDisc().setSelected(!bBase);
		
		baselTables_setEnabled(bBase);
	}
	
	
	private void selectSchemaRow(){
		// Falls back to the first row, so with no saved schema, or a saved name that matches no
		// row, row 0 is selected.
		int selRow = 0;
		
		if (model.getSchemaName() != null && !model.getSchemaName().equals("")) {
			for (int i = 0; i < getmdlSchema().getRowCount(); i++) {
				String schemaName = (String)getmdlSchema().getUserObjectAt(i);
				if (schemaName.equals(model.getSchemaName())) {
					selRow = i;
					break;
				}
			}
		}
		
		// The range check skips selection on an empty table. Selecting a row fires
		// tblSchema_SelectionChanged, which writes that schema back to the model; a saved "HR"
		// found at row 2 selects row 2.
		if (selRow > -1 && selRow < getmdlSchema().getRowCount()) {
			gettblSchema().getSelectionModel().setSelectionInterval(selRow, selRow);
			}
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void init() {
		
		// Lays out a single column: the title, the two mode radio buttons, and the baseline panel,
		// which is the only row that grows vertically.
		this.setMinimumSize(new Dimension(500, 270));
		
		this.setOpaque(false);
		this.setLayout(new GridBagLayout());
		
		this.add(getLblConnectorType(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		this.add(getrbtnRelDisc(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
		this.add(getrbtnBaselineTables(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
		this.add(getPnlBaselineTbl(), new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 30, 0, 10), 0, 0));

	}
	/**
	 * This method enables the Baseline Table List components
	 * @param bEnable
	 */
	private void baselTables_setEnabled(boolean bEnable){
		
		// The prefix and suffix checkboxes override setEnabled, so this call also enables or
		// disables their text fields.
		getchkPrefix().setEnabled(bEnable);
		getchkSuffix().setEnabled(bEnable); 
		getLblSchema().setEnabled(bEnable);
		getpnlSchemaList().getViewport().setEnabled(bEnable);
		getpnlSchemaList().getVerticalScrollBar().setEnabled(bEnable);
		getpnlSchemaList().getHorizontalScrollBar().setEnabled(bEnable);
		gettblSchema().setEnabled(bEnable); 
		
		// Clearing the selection fires the selection listener with row -1, which leaves the model
		// unchanged; re-enabling restores the saved schema or the first row.
		if(!bEnable)
			gettblSchema().getSelectionModel().clearSelection();
		else
			selectSchemaRow();	
			
	}
	
	/**
	 * This method initializes the Baseline Table Group
	 * @return the Baseline Table panel
	 */
	public JPanel getPnlBaselineTbl() {
		if (pnlBaselineTbl == null) {
			// Overrides setEnabled so that the radio-button listeners can turn every baseline
			// control on or off with a single call.
			pnlBaselineTbl = new JPanel(){
				 
				private static final long serialVersionUID = 1L;
				
				public void setEnabled(boolean bEnable){
					 baselTables_setEnabled(bEnable);
					 super.setEnabled(bEnable);
				 };
			};
			pnlBaselineTbl.setLayout(new GridBagLayout());
			pnlBaselineTbl.setBorder(BorderFactory.createEtchedBorder());
			
			// Creates the radio-button group here, which also pre-selects the baseline option
			// before setDefaults runs.
			buildGrptableSelector();

			// prefix check box
			pnlBaselineTbl.add(getchkPrefix(), 
					new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE,
												new Insets(0, 5, 0, 0), 0, 0));
			// prefix text box
			pnlBaselineTbl.add(getTxtPrefix(), 
					new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
												new Insets(5, 5, 5, 10), 0, 0));			
			// suffix check box
			pnlBaselineTbl.add(getchkSuffix(), 
					new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE,
												new Insets(0, 5, 0, 0), 0, 0));
			// suffix text box
			pnlBaselineTbl.add(getTxtSuffix(), 
					new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
												new Insets(5, 5, 5, 10), 0, 0));

			pnlBaselineTbl.add(getLblSchema(), 
					new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 
												GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
												new Insets(5, 5, 0, 5), 0, 0));
			pnlBaselineTbl.add(getpnlSchemaList(), 
					new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, 
												GridBagConstraints.CENTER, GridBagConstraints.BOTH,
												new Insets(5, 5, 5, 10), 0, 0));
			
			
		}
		return pnlBaselineTbl;
	}

	private JScrollPane getpnlSchemaList() {
		if (pnlSchemaList == null) {
			pnlSchemaList = new JScrollPane();
			pnlSchemaList.getViewport().add(gettblSchema());
		}
		return pnlSchemaList;
	}
	private String getTableRowToolTip(MouseEvent me)
	{
		return null;
	}
	
	private CWTable gettblSchema() {
		if (tblSchema == null) {
			// Tooltips for table rows are delegated to the enclosing panel.
			tblSchema = new CWTable()
			{
				private static final long serialVersionUID = 1L;
				public String getToolTipText(MouseEvent me)
				{
					return Related2_TestSelectorPanel.this.getTableRowToolTip(me);
				}
 			};
 			// Single selection keeps exactly one schema, matching the single schema name held in
 			// the model.
 			tblSchema.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tblSchema.getSelectionModel().addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					Related2_TestSelectorPanel.this.tblSchema_SelectionChanged();
				}
			});
			// Setting the model here also loads the schema names the first time. Rendering is set
			// up afterwards because it walks the table's current columns.
			tblSchema.setModel(getmdlSchema());
			initTableRendering(tblSchema);
		}
		return tblSchema;
	}

	private void tblSchema_SelectionChanged(){
		
		// Reads the field directly, so the table must already exist, which holds once this
		// listener can fire.
		int row = tblSchema.getSelectedRow();
		
		// Ignores -1, which occurs when the selection is cleared, and any row outside the model.
		if( row > -1 && getmdlSchema().getRowCount() > row){
			
			String sName = (String)getmdlSchema().getUserObjectAt(row);
		
			model.setSchemaName(sName);
			// Restricts the test to every table in the chosen schema; for example, "SALES" gives
			// the filter "SALES.*".
			model.setTableFilter(sName+".*");
			checkNavigationButtonStatus();
			
		}
	}
	
	private void initTableRendering(CWTable table) {
		table.getTableHeader().setDefaultRenderer(new CWLabelRenderer(null, true));
		TableCellRenderer headerRenderer = new CWHeaderRenderer();

		for (int column = 0; column < table.getColumnModel().getColumnCount(); column++)
		{
			TableColumn aColumn = table.getColumnModel().getColumn(column);
			aColumn.setHeaderRenderer(headerRenderer);
			aColumn.setCellRenderer(new CWLabelRenderer(null, false){
				
				private static final long serialVersionUID = 1L;
	
				// cells look enabled only while baseline tables are selected
				public Component getTableCellRendererComponent(
						JTable table, Object value, boolean isSelected,
						boolean hasFocus, int row, int column) {
					
						Component comp = super.getTableCellRendererComponent(table, value, isSelected,
								hasFocus, row, column);
						// Cell labels look disabled unless baseline mode is selected, even though
						// the table's own enabled state is set separately.
						getLabelField().setEnabled(getrbtnBaselineTables().isSelected());
						return comp;
					}								
			});
			
		}
	}
	//Schema model
	public CWTableModel getmdlSchema() {
		if (mdlSchema == null) {
			mdlSchema = new CWTableModel() {
				private static final long serialVersionUID = 1L;

				// Schema names are read-only; the user can only select a row.
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};
			 
			// Column identifiers must be set before loading, and loadData writes to mdlSchema
			// directly, so it must run only after that field is assigned.
			mdlSchema.setColumnIdentifiers(colNames);
			loadData();
		}
		return mdlSchema;
	}
	
	private void loadData(){

		// The model must return a non-null list. Each name is added as the row's value and also as
		// its user object, which the selection code reads back.
		List<String> schemaLst = model.getSchemaNameList();
		Iterator<String> itr = schemaLst.iterator();
		
		while(itr.hasNext()){
			
			String schemaName = itr.next();
			Object[] colData = new Object[]{schemaName};
			mdlSchema.addRow(colData, schemaName);
		}
		// Rows are sorted by name, so the fallback row 0 is the alphabetically first schema.
		mdlSchema.sortByColumn(0);
		
	}
	
	private JCheckBox getchkPrefix() {
		if (chkPrefix == null) {
			chkPrefix = new JCheckBox(){
				
				private static final long serialVersionUID = 1L;
				
				// The text field is enabled only when this checkbox is both enabled and ticked.
				public void setEnabled(boolean bEnable) {
					if(bEnable){
						getTxtPrefix().setEnabled(isSelected());
					}else{
						getTxtPrefix().setEnabled(false);
					}
					super.setEnabled(bEnable);
				};
				
			};
			chkPrefix.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {

					// Records the choice in the model and immediately enables or disables the text
					// field to match.
					model.usePrefix(chkPrefix.isSelected());
					
					getTxtPrefix().setEnabled(chkPrefix.isSelected());

				}
				
			});
			chkPrefix.setText("Prefix");
			
		}
		return chkPrefix;
	}	
	
	private JCheckBox getchkSuffix() {
		if (chkSuffix == null) {
			chkSuffix = new JCheckBox(){	
				private static final long serialVersionUID = 1L;
				
				public void setEnabled(boolean bEnable) {
					if(bEnable){
						// Uses the txtSuffix field rather than its getter, so the suffix text
						// field must already exist when this runs; init creates it before
						// setDefaults triggers this.
						txtSuffix.setEnabled(isSelected());
					}else{
						txtSuffix.setEnabled(false);
					}
					super.setEnabled(bEnable);
				};
			};			
			
			chkSuffix.setText("Suffix");
			chkSuffix.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {

					model.useSuffix(chkSuffix.isSelected());
					txtSuffix.setEnabled(chkSuffix.isSelected());

				}
				
			});
		}
		return chkSuffix;
	}		

	/**
	 * This method initializes lblConnectorType
	 * 
	 * @return JLabel
	 */
	public JLabel getLblConnectorType() {
		if (lblConnectorType == null) {
			lblConnectorType = new JLabel();
			lblConnectorType.setFont(new Font("Dialog", Font.BOLD, 16));
			lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
			lblConnectorType.setText("Define Relationship Test");
		}
		return lblConnectorType;
	}
	
	public void checkNavigationButtonStatus()
	{
		NavigationControl navControl = connector.getNavigationControl();
		
		// Button index 1 is enabled only while one of the two mode buttons is selected. Index 4 is
		// disabled in both branches, and index 2 is always enabled.
		if (!getrbtnRelDisc().isSelected() &&!getrbtnBaselineTables().isSelected()) {
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, false);
		} else {
			navControl.setBtnEnabled(1, true);
			navControl.setBtnEnabled(4, false);
		}
		navControl.setBtnEnabled(2, true);
	}

	public String getDescriptionText()
	{
		// Looks up the localized description for this step by key, with no format arguments.
		return Message.getFormattedMessage(
				"Dataconnector_View_Related2_TestSelectorPanel_DescriptionText", 
				null);
	}
	
	public JLabel getLblSchema() {
		if (lblSchema == null) {
			lblSchema = new JLabel();
			lblSchema.setText("Select Schema");		
		}
		return lblSchema;
	}
	
	public void setIcon() {
	}
	
	public void setTitle() {
	}
	
	public JTextField getTxtPrefix(){
		
		if(txtPrefix == null){
			
			txtPrefix = new JTextField();
			// Starts disabled; setDefaults enables it from the model's prefix flag.
			txtPrefix.setEnabled(false);
			txtPrefix.addCaretListener(new CaretListener(){

				// Each caret move, including those caused by typing, copies the full text into the
				// model.
				public void caretUpdate(CaretEvent e) {
					model.setPrefix(((JTextField) e.getSource()).getText());
				}
				
			});
			txtPrefix.getDocument().addDocumentListener(new DocumentListener(){
				public void insertUpdate(DocumentEvent e) {
				}
				public void removeUpdate(DocumentEvent e) {
					// Pressing Delete removes text without moving the caret, so deletions also
					// copy the text into the model here.
					model.setPrefix(txtPrefix.getText());
				}
				public void changedUpdate(DocumentEvent e) {
				}
			});
		}
		return txtPrefix;
	}
	
	public JTextField getTxtSuffix(){
		
		if(txtSuffix == null){
			
			txtSuffix = new JTextField();
			// Starts disabled; setDefaults enables it from the model's suffix flag.
			txtSuffix.setEnabled(false);
			
			txtSuffix.addCaretListener(new CaretListener(){

				public void caretUpdate(CaretEvent e) {
					// Each caret move, including those caused by typing, copies the full suffix
					// text into the model.
					model.setSuffix(((JTextField) e.getSource()).getText());									
				}
				
			});
			txtSuffix.getDocument().addDocumentListener(new DocumentListener(){
				public void insertUpdate(DocumentEvent e) {
				}
				public void removeUpdate(DocumentEvent e) {
					// Deletions that leave the caret in place are caught here, so the model always
					// matches the field.
					model.setSuffix(txtSuffix.getText());
				}
				public void changedUpdate(DocumentEvent e) {
				}
			});
		}
		return txtSuffix;
	}
	
	public void buildGrptableSelector(){
		
		// The guard builds the group only once, so the default selection of the baseline option
		// happens only on the first call.
		if (grptableSelector == null) {
			grptableSelector = new ButtonGroup();
			grptableSelector.add(getrbtnRelDisc());
			grptableSelector.add(getrbtnBaselineTables());
			
			getrbtnBaselineTables().setSelected(true);
		}
		
	}	

	public JRadioButton getrbtnBaselineTables() {
		if (rbtnBaselineTables == null) {
			rbtnBaselineTables = new JRadioButton();
			rbtnBaselineTables.setText("Use Tables from Baseline");

			rbtnBaselineTables.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
					
					// Switches the model to baseline mode. Enabling the panel turns its controls
					// on and reselects a schema row.
					model.setDiscoverRel(false);
					getPnlBaselineTbl().setEnabled(true);
				}
			});
		}
		return rbtnBaselineTables;
	}

	public JRadioButton getrbtnRelDisc() {
		if (rbtnRelDisc == null) {
			rbtnRelDisc = new JRadioButton();
			rbtnRelDisc.setText("Relationship Discovery");
			rbtnRelDisc.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
					
					// Switches the model to discovery mode. Disabling the panel turns its controls
					// off and clears the schema selection.
					model.setDiscoverRel(true);					
					getPnlBaselineTbl().setEnabled(false);
					
				}
			});
		}
		return rbtnRelDisc;
	}

	public void setHelpFileName()
	{
		// Points the shared help dispatcher at the context-sensitive page for this wizard step.
		HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Define_Relationships_Test");
	}

}
