package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.MetaFieldFactory;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IFormattedMetaField;
import com.elnetec.dfdm.dataconnector.FlatFileDataConnector;
import com.elnetec.dfdm.dataconnector.asciiparser.AdvancedPropertiesDialog;
import com.elnetec.dfdm.dataconnector.asciiparser.AdvancedPropertiesListener;
import com.elnetec.dfdm.dataconnector.asciiparser.FlatFile_AdvancedPropertiesDlg;
import com.elnetec.dfdm.dataconnector.connectortype.Formatted_COBOLFlatFileConnType;
import com.elnetec.dfdm.dataconnector.model.FlatFileConnModel;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.CWComboBoxEditor;
import com.elnetec.dfdm.uisupport.CWComboBoxRenderer;
import com.elnetec.dfdm.uisupport.CWLabelRenderer;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.HelpDispatcher;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

    /**
     * Wizard panel that lists the fields of a formatted COBOL record layout in a table. Name and
     * size edits go straight into the row's meta field, and type changes replace the field in the
     * model's meta record.
     */
    public class CobolMetaDataPanel extends JPanel implements TableModelListener, 
    								AdvancedPropertiesListener, IConnectorPanel
	{
		protected FlatFileDataConnector connector = null;
	
		protected Formatted_COBOLFlatFileConnType connectorType = null;
		
		protected FlatFileConnModel model = null;
		
		private CWTable metaDataTable = null;
	
		private JScrollPane scrollPane = null;
	
		private CWTableModel metaDataTblModel = null;
		
		private CWComboBoxRenderer  cbxRendererDataType = null;
		
		private CWComboBoxEditor tblDataTypeComEditor = null;
					
		private JComboBox cbxDataType = null;
	
		private JLabel lblRecSeparator = null;
	
		private JComboBox cbxRecordSeparator = null;
		
		private CWAction advancedPropertiesAction = null;
	
		private JPanel advPropertiesBtnPanel = null;
	
		private JButton btnAdvanced = null;
	
		public CobolMetaDataPanel(FlatFileDataConnector ct)
		{
			//set the DataConnector and DataConnectorType
			connector = ct;
			// The casts require the connector's type to be a Formatted_COBOLFlatFileConnType and
			// its model a FlatFileConnModel; otherwise a ClassCastException is thrown.
			connectorType = (Formatted_COBOLFlatFileConnType) ct.getConnectorType();
			model = (FlatFileConnModel)ct.getConnectorModel();
			// Connector, type and model are linked to each other before initialize(), because
			// building the table and the separator combo reads from the model.
			model.setConnector(connector);
			connectorType.setConnectionModel(model);
			connector.setConnectorType(connectorType);
			model.setConnectorType(connectorType);
			//build the panel.
			initialize();
			
			//tell the panel to refresh itself. 
			refreshPanel();
		}
	
		/** 
		 * Tell the panel to refresh itself and update the UI. If no panel refresh is to be done
		 * but UI enablement is required the use this method.
		 */
		public void refreshPanel()
		{
			//redraw the display
			revalidate();
	
			//now perform the processing for the Record Separator combo box
			cbxRecordSeparator_actionPerformed();
			
			//now check the navigation status of the panel's buttons.
			checkNavigationButtonStatus();
	
		}
	
		/**
		 * This method initializes the panel. This is the entry point called by the
		 * constructor of this class
		 */
		private void initialize()
		{
			this.setLayout(new GridBagLayout());
			this.setOpaque(false);
	
			// Row 0 holds the separator and button bar. The table in row 1 carries all the weight,
			// so it takes any extra space.
			add(getAdvancedPropertiesBtnPanel(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 5, 2), 2, 2));
	
			// The table goes into the viewport so it scrolls and its column headers are shown.
			getScrollPane().getViewport().add(getMetaDataTable());
			add(getScrollPane(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 2, 2));
		}

		/**
		 * This method initializes the panel holding the record separator and the
		 * Advanced Properties button
		 *
		 * @return javax.swing.JPanel
		 */
		private JPanel getAdvancedPropertiesBtnPanel()
		{
			if (advPropertiesBtnPanel == null)
			{
				advPropertiesBtnPanel = new JPanel();
				advPropertiesBtnPanel.setLayout(new GridBagLayout());
				advPropertiesBtnPanel.add(getRecSeparatorLbl(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 2, 2));
				advPropertiesBtnPanel.add(getRecSeparatorCbx(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 10, 10));
				// A weightx of 1.0 on the last cell takes the free width, which keeps the button
				// at the east edge.
				advPropertiesBtnPanel.add(getAdvPropertiesBtn(), new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 2, 2));
			}
			return advPropertiesBtnPanel;
		}
	
		/**
		 * This method initializes the Advanced Properties btn
		 * @return javax.swing.JButton
		 */
		private JButton getAdvPropertiesBtn()
		{
			if (btnAdvanced == null)
			{
				btnAdvanced = new JButton();
				btnAdvanced.setText("Advanced Properties");
				btnAdvanced.setMargin(new Insets(2, 5, 2, 5));
				btnAdvanced.setPreferredSize(new Dimension(119, 20));
				btnAdvanced.setMnemonic('P');
				btnAdvanced.setToolTipText("Show Advanced Properties");
				btnAdvanced.setAction(getAdvancedPropertiesAction());
			}
			return btnAdvanced;
		}
		/**
		 * This method initializes the Advanced Properties Button with Action listener.
		 *
		 * @return CWAction
		 */
		public CWAction getAdvancedPropertiesAction()
		{
			if (advancedPropertiesAction == null)
			{
				advancedPropertiesAction = new CWAction("Advanced Properties");
				advancedPropertiesAction.setActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						advancedProperties_actionPerformed();
					};
				});
			}
			return advancedPropertiesAction;
		}
	
		/**
		 * This method is called when the Advanced Properties button is clicked.
		 */
		public void advancedProperties_actionPerformed()
		{
			AdvancedPropertiesDialog advPropDialog = null;
			// The dialog needs a JDialog or JFrame owner. If the root is neither, no dialog is
			// shown.
			Component c = NavigationControl.getRoot();
	
			if (c instanceof JDialog)
			{
				advPropDialog = new FlatFile_AdvancedPropertiesDlg((JDialog) c, model);
			}
			else
			{
				if (c instanceof JFrame)
				{
					advPropDialog = new FlatFile_AdvancedPropertiesDlg((JFrame) c, model);
				}
				else
				{
					// just get out of method
					return;
				}
			}
	
			// Registering this panel means the dialog's changes reach valueChanged(), which copies
			// endian and code page into the meta record.
			advPropDialog.register_AdvPropValueChangeListener(this);
			advPropDialog.show();
		}
	
		/**
		 * This method initializes the Record Separator ComboBox
		 *
		 * @return javax.swing.JComboBox
		 */
		private JComboBox getRecSeparatorCbx()
		{
			if (cbxRecordSeparator == null)
			{
				Vector vals = DelimiterUtil.getRecordSeparatorVector(); // get display chars from canned delimiters
	
				cbxRecordSeparator = new JComboBox(vals);
				// retrieve the delimiter characters from the model, used to retrieve the
				// corresponding display string associated with the delimiter
				// since the display strings are used in the record separator combo box.
				// set the title to the delimiter string if no corresponding display character is found in the canned list or not set
				String dispChars = DelimiterUtil.getDisplayCharactersFromDelimiter(model
						.getRecordSeperatorString());
	
				// If the model's separator has no display form in the canned list, its raw value
				// is shown instead.
				if (dispChars == null)
				{
					dispChars = model.get_RecordSeparator();
				}
				cbxRecordSeparator.setSelectedItem(dispChars);
	
				// The combo is editable so a separator outside the canned list can be typed in.
				cbxRecordSeparator.setEditable(true);
				cbxRecordSeparator.setPreferredSize(new Dimension(50, 8));
				cbxRecordSeparator.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						cbxRecordSeparator_actionPerformed();
					}
				});
			}
			return cbxRecordSeparator;
		}
	
		/**
		 * This method is called when the Record Separator Combo box item is changed.
		 */
		protected void cbxRecordSeparator_actionPerformed()
		{
			cbxRecordSeparator.getSelectedItem();
			
			// The display text is mapped back to a delimiter and then to property-file characters,
			// so the meta record always stores the property form. This needs a selected item.
			String recordSep = DelimiterUtil.getDelimiterFromDisplayCharacters(cbxRecordSeparator.getSelectedItem().toString());
	
			// change the representation of the Record Seperator from the I18N characters to property file characters
			// before the layout begins its save process.
			model.getFormattedFileMetaRecord().setRecordSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(recordSep));
		}
	
		/**
		 * This method initializes the Record Separator Label
		 *
		 * @return javax.swing.JLabel
		 */
		private JLabel getRecSeparatorLbl()
		{
			if (lblRecSeparator == null)
			{
				lblRecSeparator = new JLabel();
				lblRecSeparator.setText("Record Separator");
			}
			return lblRecSeparator;
		}
	
		/**
		 * This method initializes this
		 *
		 * @return javax.swing.JScrollPane
		 */
		private JScrollPane getScrollPane()
		{
			if (scrollPane == null)
			{
				scrollPane = new JScrollPane();
			}
			return scrollPane;
		}
	
		/**
		 * This method initializes metaDataTable
		 *
		 * @return java.awt.Component
		 */
		private Component getMetaDataTable()
		{
			if (metaDataTable == null)
			{
				metaDataTable = new CWTable()
				{
					public boolean isCellEditable(int row, int col)
					{
						// Name, Type and Size can be edited. Offset (column 3) is read-only.
						if (col == 0 || col == 1 || col == 2)
						{
							return true;
						}
						return false;
					}
	
					public TableCellRenderer getCellRenderer(int row, int column)
					{
						if (column == 0)
						{
							// Each Name cell gets a label renderer with the field icon.
							return new CWLabelRenderer(GIFConstants.loadImageIcon("datamodelicons\\field.gif"));
						}
						else
						{
							if (column == 1)
							{
								// One combo renderer is created lazily and shared by every Type
								// cell.
								if (cbxRendererDataType == null)
									cbxRendererDataType = new CWComboBoxRenderer();
								return cbxRendererDataType;
							}
						}
						return super.getCellRenderer(row, column);
					}
	
					public TableCellEditor getCellEditor(int row, int column)
					{
						TableCellEditor tce = null;
	
						if (column == 1)
						{
							// Only the Type column uses the data-type combo editor. All other
							// columns fall back to the default editor.
							tce = getDataTypeCbxEditor();
						}
	
						if (tce != null)
						{
							return tce;
						}
						return super.getCellEditor(row, column);
					}
				};
				metaDataTable.setModel(getMetaDataTableModel());
	
				metaDataTable.addMouseListener(new MouseAdapter()
				{
					public void mouseClicked(MouseEvent me)
					{
						tblAvailableColumns_mouseClicked(me);
					}
	
					public void mouseReleased(MouseEvent me)
					{
						tblAvailableColumns_mouseReleased(me);
					}
				});
	
				setPreferredColumnWidth();
			}
			return metaDataTable;
		}
	
		/**
		 * set the preferred widths for the columns in the table.
		 */
		private void setPreferredColumnWidth()
		{
			if (metaDataTable.getColumnModel() != null)
			{
				// Automatic resizing is off while the widths are set, then switched to last-column
				// mode so spare width goes to the last column.
				metaDataTable.setAutoResizeMode(metaDataTable.AUTO_RESIZE_OFF);
	
				//size the columns.
				if (metaDataTable.getModel().getColumnCount() > 0)
				{
					metaDataTable.getColumnModel().getColumn(0).setPreferredWidth(350);
					metaDataTable.getColumnModel().getColumn(1).setPreferredWidth(150);
				}
				metaDataTable.setAutoResizeMode(metaDataTable.AUTO_RESIZE_LAST_COLUMN);
			}
		}
		/**
	 * Return the data type Combo box cell editor
	 *
	 * @return CWComboBoxEditor
	 */
		protected CWComboBoxEditor getDataTypeCbxEditor()
		{
			//		if no data type combo editor compoenent exists, create one
			if (tblDataTypeComEditor == null)
			{
				if (cbxDataType == null)
				{
					// A single combo lists the five selectable types, and the same combo backs the
					// cell editor.
					cbxDataType = new JComboBox();
					cbxDataType.addItem(FieldType_ENUM.STRING);
					cbxDataType.addItem(FieldType_ENUM.DECIMAL);
					cbxDataType.addItem(FieldType_ENUM.FLOAT);
					cbxDataType.addItem(FieldType_ENUM.INTEGER);
					cbxDataType.addItem(FieldType_ENUM.PACKED);
					// Enables or disables this component, depending on the value of the parameter b.
					cbxDataType.setEnabled(true);
					// This method adds an ActionListener.
					cbxDataType.addActionListener(new ActionListener()
					{
						// The actionPerformed method in the listener object will be invoked.
						public void actionPerformed(ActionEvent e)
						{
							// Choosing a type rebuilds the selected row's meta field.
							cbxDataType_actionPerformed(e);
						}
					});
				}
				// create the cell editor for the table mouse clicks
				tblDataTypeComEditor = new CWComboBoxEditor(cbxDataType);
			}
			return tblDataTypeComEditor;
		}
		/**
		 * Called when a mouse button is released return nothing.
		 */
		protected void tblAvailableColumns_mouseReleased(MouseEvent me)
		{
		}
	
		/**
		 * Called when a mouse button is clicked.  Return nothing.
		 */
		protected void tblAvailableColumns_mouseClicked(MouseEvent me)
		{
		}
	
		private CWTableModel getMetaDataTableModel()
		{
			if (metaDataTblModel == null)
			{
				metaDataTblModel = new CWTableModel();
				// Column order must match the row vectors built in populateMetaDataTblModel and
				// the column numbers used in tableChanged.
				metaDataTblModel.setColumnIdentifiers(new String[]
				{ "Name", "Type", "Size", "OffSet" });
				// Rows are added before this panel starts listening, so filling the table fires no
				// tableChanged writes back to the fields.
				populateMetaDataTblModel(model.get_MetaFieldList());
				metaDataTblModel.addTableModelListener(this);
			}
			return metaDataTblModel;
		}
	
	
		private void populateMetaDataTblModel(List metaFieldList) 
		{
			// Clearing the data vector directly drops old rows without firing events.
			metaDataTblModel.getDataVector().clear();
			
			if (metaFieldList != null)
			{
				Iterator itr = metaFieldList.iterator();
				
				while (itr.hasNext())
				{
					Vector rowData = new Vector();
					BaseMetaField metaField = (BaseMetaField)itr.next();
					rowData.add(metaField.getFieldName());
					rowData.add(metaField.getFieldDataTypeAsString());
					rowData.add(new Integer(metaField.getFieldSize()));
					// Every field in the list must implement IFormattedMetaField for its offset to
					// be read.
					rowData.add(new Integer(((IFormattedMetaField)metaField).getFieldOffset()));
					// The meta field is stored as the row's user object. tableChanged and
					// cbxDataType_actionPerformed use it to find the field to update.
					metaDataTblModel.addRow(rowData, metaField);
				}
			}
		}
		/**
		 * Builds no changed meta field for this panel.
		 * 
		 * @return            always null
		 */
		public BaseMetaField createChangedMetaField()
		{
			return null;
		}
	
		/**
		 * Called when the data type combo box selection changes. Replaces the meta field of
		 * the selected row with one of the newly selected type.
		 */
		public void cbxDataType_actionPerformed(ActionEvent arg0)
		{
			BaseMetaField oldmetaField = null;
			BaseMetaField newMetaField = null;
			
			//get the selected field row number
			int row = metaDataTable.getSelectedRow();
		
			//get the metafield object that resides on the row.
			oldmetaField = (BaseMetaField)metaDataTblModel.getUserObjectAt(row);
		
			//if the selected field type is not the same as what it currently is then build a new metafield object
			//there otherwise do nothing.
			if (!FieldType_ENUM.parse(oldmetaField.getFieldDataTypeAsString()).equals((FieldType_ENUM)cbxDataType.getSelectedItem()))
			{
				// The new field is built from the old one for the chosen type.
				newMetaField = MetaFieldFactory.buildFormattedMetaFieldFor((FieldType_ENUM) cbxDataType.getSelectedItem(), oldmetaField);
				
				// The replacement goes in at the old field's index, so field order in the meta
				// record is kept.
				int index = model.getFormattedFileMetaRecord().getMetafieldList().indexOf(oldmetaField);
				
				model.getFormattedFileMetaRecord().getMetafieldList().remove(index);
				
				model.getFormattedFileMetaRecord().getMetafieldList().add(index, newMetaField);
				
				// The row now points at the new field, so later name and size edits reach it.
				metaDataTblModel.setUserObjectAt(row, newMetaField);
			}
		}

		/**
		 * No per-field action is needed here.
		 */
		public void valueChanged(BaseMetaField metaField) 
		{
		}
		
		public void valueChanged() 
		{
			// Called after Advanced Properties changes. It copies the model's endian and code page
			// onto the meta record.
			model.getFormattedFileMetaRecord().setEndian(model.getEndian());
			model.getFormattedFileMetaRecord().setCodePage(model.getCodePage());
		}
	
		public void tableChanged(TableModelEvent arg0) 
		{
			// Inserts and whole-row updates report ALL_COLUMNS, which matches no case below, so
			// only single-cell edits update a field.
			int col = arg0.getColumn();
			int row = arg0.getLastRow();
	
			switch (col) 
			{
				//name column - set the name on the BaseMetaObject
				case 0:
				{
					String name = (String)metaDataTable.getValueAt(row, 0);
					
					((BaseMetaField)metaDataTblModel.getUserObjectAt(row)).setFieldName(name);
			
					break;
				}			
				
				//type column - nothing to do here
				case 1:
				{
					break;
				}
	
				//size column
				case 2:
				{
					// The size cell must hold an Integer, as it does when the rows are populated.
					Integer size = (Integer)metaDataTable.getValueAt(row, 2);
					
					((BaseMetaField)metaDataTblModel.getUserObjectAt(row)).setFieldSize(size.intValue());
					
					break;
				}
			}
		}
	
		public void setTitle()
		{
		}
	
		public void setIcon()
		{
		}
	
		public String getDescriptionText()
		{
			return Message.getFormattedMessage("Dataconnector_View_CobolMetaDataPanel_DescriptionText", null); //$NON-NLS-1$
		}
	
		public void checkNavigationButtonStatus()
		{
			// Buttons 2 and 4 are enabled and 1 disabled, whatever the table contents.
			connector.getNavigationControl().setBtnEnabled(2, true);
			connector.getNavigationControl().setBtnEnabled(1, false);
			connector.getNavigationControl().setBtnEnabled(4, true);
		}
	
		public void setHelpFileName()
		{
			HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Formatted_Record_Layout");
		}
	}
