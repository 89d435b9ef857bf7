/*
 * Provides an abstract Swing panel where a user sets how a delimited text file is cut into records
 * and fields, with a live preview of the result. Data moves through fixed stages: initRawData
 * fetches bytes through ManagerAPI into rawData, refreshFileData decodes them into fileData,
 * refreshRecordList cuts fileData into recordList, and refreshFieldList cuts each record into
 * fieldList. refreshFieldList then has updatePreview fill tableData and colNames, and finally
 * calls the subclass's buildMetaFieldList. Each combo-box handler writes its choice into the
 * shared DelimitedConnModel, reruns the stages from the earliest one it affects, then calls the
 * subclass's updateTable. Every refresh stage returns early while rawData is null, and subclasses
 * must call addControlActionListeners themselves because the constructor does not.
 */
package com.elnetec.dfdm.util.asciiparser;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.DelimitedFileDataConnector;
import com.elnetec.dfdm.dataconnector.asciiparser.AdvancedPropertiesDialog;
import com.elnetec.dfdm.dataconnector.asciiparser.AdvancedPropertiesListener;
import com.elnetec.dfdm.dataconnector.asciiparser.Delimited_AdvancedPropertiesDlg;
import com.elnetec.dfdm.dataconnector.connectortype.FlatFileConnType;
import com.elnetec.dfdm.dataconnector.model.DelimitedConnModel;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public abstract class DelimitedParserPanel extends JPanel implements AdvancedPropertiesListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * The connector, its FlatFileConnType and its DelimitedConnModel are linked to each other in
	 * the constructor; model is the store every handler reads and writes, and the combo selections
	 * are copied into it before each parse.
	 */
	protected DelimitedFileDataConnector connector = null;
    protected FlatFileConnType connectorType = null;
    protected DelimitedConnModel model = null;

    private JLabel lblName = null;
    private JTextField txtName = null;

    private JLabel lblRecordSeparator = null;
    protected JComboBox<String> cbxRecordSeparator = null;

    private JLabel lblFieldDelimiter = null;
    protected JComboBox<String> cbxFieldDelimiter = null;

    private JLabel lblHeaderRecord = null;
    private JComboBox<YesNo_Enum> cbxHeaderRecord = null;

    private JLabel lblFieldSeparator = null;
    protected JComboBox<String> cbxFieldSeparator = null;

    private JButton btnAdvanced = null;

    private JPanel pnlDataPreview = null;
    /**
     * initialize places this constraint in row 3, spanning all six columns and growing in both
     * directions, but none of this class's own add calls use it.
     */
    public GridBagConstraints consGridBagConstraints18 = new GridBagConstraints();
    private JLabel lblDataPreview = null;

    private JComboBox<String> cbxFieldEnd = null;

    public final static String FIELD = "Field";
    final static String RECORD = "Record";
    final static String NEW_LAYOUT = "NewLayout";
    final static String NAME = "Name";
    final static String MAXSIZE = "MaxSize";

    final String QUOTE = "\"";

    String currentLayoutName;
    String headerSeparator = "\\r\\n";

    /**
     * Set to TRUE only while cbxHeaderRecord_actionPerformed refreshes the lists and calls
     * updateTable, so subclass code run from there can tell a header toggle from other refreshes.
     */
    public Boolean_ENUM headerChanged = Boolean_ENUM.FALSE;
    byte[] rawData; // file data
    /**
     * Size of the zero-filled buffer initRawData allocates before reading; it stays in rawData
     * only when the read fails, because a successful read replaces it with the returned array.
     */
    final int MAX_DATA = 5120;
    /**
     * The byte count of this panel's most recent read.
     */
    int readBytes;

    /**
     * Next suffix number generateValidFieldName tries; it is stored back after each call, so
     * suffixes keep rising across calls instead of restarting.
     */
    int duplicateCount;

    public int getReadBytes()
    {
        return readBytes;
    }

    /**
     * @return Returns the rawData.
     */
    public byte[] getRawData()
    {
        return rawData;
    }

    /**
     * sets the duplicateCount.
     * 
     * @param count The duplicateCount to set.
     */
    public void setDuplicateCount(int count)
    {
        duplicateCount = count;
    }

    /**
     * @return Returns the duplicateCount.
     */
    private int getDuplicateCount()
    {
        return duplicateCount;
    }

    /**
     * Preview rows, one Vector of cell strings per record, rebuilt by updatePreview; when a header
     * record is used, the first row is taken out to become colNames.
     */
    Vector<Vector<String>> tableData = new Vector<Vector<String>>(0);

    public Vector<Vector<String>> getTableData()
    {
        return tableData;
    }

    public void setTableData(Vector<Vector<String>> data)
    {
        tableData = data;
    }

    // These names are only for display, in a JTable
    Vector<String> colNames = new Vector<String>(0);

    public Vector<String> getColNames()
    {
        return colNames;
    }

    public void setColNames(Vector<String> names)
    {
        colNames = names;
    }

    // 0 = field position, 1 = field type (Integer or Float)
    Vector<Vector<Object>> numericFields = new Vector<Vector<Object>>();

    public Vector<Vector<Object>> getNumericFields()
    {
        return numericFields;
    }

    /**
     * Intermediate stage results: fileData holds the decoded text, recordList the records cut from
     * it, and fieldList one list of field strings per record; retrieveRecords caps how many
     * records are kept and is recomputed by refreshRecordList.
     */
    String fileData = new String();
    List<String> recordList = new ArrayList<String>();
    List<List<String>> fieldList = new ArrayList<List<String>>();
    int retrieveRecords = 20;

    /**
     * menu stays null unless a subclass assigns it, and while it is null right clicks are ignored;
     * the single popupListener instance is shared by every component passed to initMouseListener.
     */
    JPopupMenu menu;
    MouseListener popupListener = new PopupListener();

    // Listener actions
    CWAction advancedPropertiesAction = null;

    /**
     * Leaves connector, model and every control unset; initialize is not run, so no controls are
     * laid out.
     */
    public DelimitedParserPanel()
    {
    }

    /**
     * Links connector, connector type and model so they refer to the same objects, then fills the
     * header combo before building the layout. The model must be set first, because getTxtName,
     * called from initialize, reads the record name from it. No listeners exist yet, so the
     * initial header selection does not run cbxHeaderRecord_actionPerformed.
     */
    public DelimitedParserPanel(DelimitedFileDataConnector ct)
    {
        connector = ct;
        connectorType = (FlatFileConnType) ct.getConnectorType();
        model = (DelimitedConnModel) ct.getConnectorModel();
        model.setConnector(ct);
        connectorType.setConnectionModel(model);
        connector.setConnectorType(connectorType);
        model.setConnectorType(connectorType);
        buildHeaderRecord();
        initialize();
    }

    /**
     * Subclass hooks: updateTable is called after every handler-driven refresh, and
     * buildMetaFieldList runs at the end of each refreshFieldList.
     */
    public abstract void updateTable();

    public abstract void buildMetaFieldList();

    public abstract void updateFieldNames();
    
    /**
     * Attaches the handlers to the four combo boxes and the name field. It must be called once
     * after construction; Swing keeps duplicate listeners, so a second call would run every
     * refresh twice per change.
     */
    public void addControlActionListeners()
    {
    	cbxFieldDelimiter.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cbxFieldDelimiter_actionPerformed();
            }
        });
        cbxFieldSeparator.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cbxFieldSeparator_actionPerformed();
            }
        });
        cbxHeaderRecord.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cbxHeaderRecord_actionPerformed(e);
            }
        });
        cbxRecordSeparator.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cbxRecordSeparator_actionPerformed();
            }
        });
        
        getTxtName().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                txtName_actionPerformed(e);
            }
        });
        
        // A temporary focus loss, such as to a popup or another window, is ignored; only a
        // permanent loss copies the text into the model, matching what pressing Enter does through
        // txtName_actionPerformed.
        getTxtName().addFocusListener(new FocusListener() 
        {
        	public void focusLost(FocusEvent e)
            {
        		if (!e.isTemporary() )
        		{
        			txtName_focusLost(e);
        		}
            }
        	public void focusGained(final FocusEvent e) 
            {
                
            }
        });
    }

    // When txtName loses focus ensure the model is updated accordingly.
    protected void txtName_focusLost(FocusEvent e)
    {
    	// The event source is cast to JTextField, so this handler must only be attached to a text
    	// field, as addControlActionListeners does.
    	String str = ((JTextField)(e.getSource())).getText();
    	model.set_MetaRecordName(str);
    }
    
    /**
     * This method responds to the ActionListener invoked if the txtName JTextField is updated.
     * It always updates the model.
     * 
     * @param e
     */
    protected void txtName_actionPerformed(ActionEvent e)
    {
    	String str = ((JTextField)(e.getSource())).getText();
    	model.set_MetaRecordName(str);    
    }
    
    /**
     * Reset the various panel controls to match the model values.
     */
    public abstract void refreshPanel();

    /**
     * DelimitedParserPanel initialize this instance.
     */
    private void initialize()
    {
        // Builds a six-column GridBagLayout. Row 0 holds the name label and a text field spanning
        // three columns. Row 1 holds the record separator, field delimiter and header record label
        // and combo pairs. Row 2 holds the field separator pair and, at the right, the Advanced
        // Properties button. Row 3 is described by consGridBagConstraints18.
        GridBagConstraints consGridBagConstraints8 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints6 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints10 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints9 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints11 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints12 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints13 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints14 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints16 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints15 = new java.awt.GridBagConstraints();
        GridBagConstraints consGridBagConstraints17 = new java.awt.GridBagConstraints();

        // Only this constraint has weight in both directions, so a component placed with it would
        // take all extra space in the panel.
        consGridBagConstraints18.weightx = 1.0;
        consGridBagConstraints18.weighty = 1.0;
        consGridBagConstraints18.fill = java.awt.GridBagConstraints.BOTH;

        consGridBagConstraints14.gridx = 2;
        consGridBagConstraints14.gridy = 1;
        consGridBagConstraints14.insets = new java.awt.Insets(5, 20, 5, 5);

        consGridBagConstraints17.gridx = 4;
        consGridBagConstraints17.gridy = 2;
        consGridBagConstraints17.gridwidth = 2;
        consGridBagConstraints17.anchor = java.awt.GridBagConstraints.EAST;
        consGridBagConstraints17.insets = new java.awt.Insets(5, 5, 5, 5);

        consGridBagConstraints16.insets = new java.awt.Insets(5, 5, 5, 5);
        consGridBagConstraints16.gridx = 0;
        consGridBagConstraints16.gridy = 2;
        consGridBagConstraints16.anchor = java.awt.GridBagConstraints.EAST;

        consGridBagConstraints12.gridx = 0;
        consGridBagConstraints12.gridy = 0;
        consGridBagConstraints12.insets = new java.awt.Insets(5, 5, 5, 5);
        consGridBagConstraints12.gridwidth = 1;
        consGridBagConstraints12.anchor = java.awt.GridBagConstraints.EAST;

        consGridBagConstraints13.insets = new java.awt.Insets(5, 5, 5, 5);
        consGridBagConstraints13.gridx = 0;
        consGridBagConstraints13.gridy = 1;
        consGridBagConstraints13.anchor = java.awt.GridBagConstraints.EAST;

        consGridBagConstraints15.gridx = 4;
        consGridBagConstraints15.gridy = 1;
        consGridBagConstraints15.insets = new java.awt.Insets(5, 5, 5, 5);
        consGridBagConstraints15.anchor = java.awt.GridBagConstraints.EAST;

        consGridBagConstraints8.weightx = 1.0;
        consGridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;

        consGridBagConstraints11.weightx = 1.0;
        consGridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
        consGridBagConstraints11.gridx = 1;
        consGridBagConstraints11.gridy = 2;
        consGridBagConstraints11.insets = new java.awt.Insets(5, 5, 5, 5);

        consGridBagConstraints6.weightx = 1.0;
        consGridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;

        consGridBagConstraints9.weightx = 1.0;
        consGridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;

        consGridBagConstraints10.weightx = 1.0;
        consGridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
        consGridBagConstraints6.gridx = 1;
        consGridBagConstraints6.gridy = 0;
        consGridBagConstraints6.insets = new java.awt.Insets(5, 5, 5, 5);
        consGridBagConstraints6.gridwidth = 3;
        consGridBagConstraints9.gridx = 3;
        consGridBagConstraints9.gridy = 1;
        consGridBagConstraints9.insets = new java.awt.Insets(5, 5, 5, 5);

        consGridBagConstraints8.insets = new java.awt.Insets(5, 5, 5, 5);
        consGridBagConstraints8.gridx = 1;
        consGridBagConstraints8.gridy = 1;

        consGridBagConstraints18.gridx = 0;
        consGridBagConstraints18.gridy = 3;
        consGridBagConstraints18.insets = new java.awt.Insets(5, 5, 5, 5);
        consGridBagConstraints18.gridwidth = 6;
        consGridBagConstraints10.gridx = 5;
        consGridBagConstraints10.gridy = 1;
        consGridBagConstraints10.insets = new java.awt.Insets(5, 5, 5, 5);

        this.setLayout(new java.awt.GridBagLayout());
        this.add(getLblName(), consGridBagConstraints12);
        this.add(getTxtName(), consGridBagConstraints6);

        this.add(getLblRecordSeparator(), consGridBagConstraints13);
        this.add(getCbxRecordSeparator(), consGridBagConstraints8);

        this.add(getLblFieldDelimiter(), consGridBagConstraints14);
        this.add(getCbxFieldDelimiter(), consGridBagConstraints9);

        this.add(getLblHeaderRecord(), consGridBagConstraints15);
        this.add(getCbxHeaderRecord(), consGridBagConstraints10);

        this.add(getLblFieldSeparator(), consGridBagConstraints16);
        this.add(getCbxFieldSeparator(), consGridBagConstraints11);

        this.add(getBtnAdvanced(), consGridBagConstraints17);

        this.setPreferredSize(new Dimension(500, 300));
    }

    private JLabel getLblName()
    {
        if (lblName == null)
        {
            lblName = new JLabel();
            lblName.setText("Name:");
        }
        return lblName;
    }

    /**
     * Created lazily with the model's record name; the first call must come after model is set, or
     * reading the name throws NullPointerException.
     */
    public JTextField getTxtName()
    {
        if (txtName == null)
        {
            txtName = new JTextField();
            txtName.setText(model.get_MetaRecordName());
        }
        return txtName;
    }

    private JLabel getLblRecordSeparator()
    {
        if (lblRecordSeparator == null)
        {
            lblRecordSeparator = new JLabel();
            lblRecordSeparator.setText("Record Separator:");
        }
        return lblRecordSeparator;
    }

    /**
     * Editable, so a user can type a separator that is not in the saved list;
     * cbxRecordSeparator_actionPerformed can then store such a value as a preference.
     */
    public JComboBox<String> getCbxRecordSeparator()
    {
        if (cbxRecordSeparator == null)
        {
            Vector<String> vals = DelimiterUtil.getRecordSeparatorVector();
            cbxRecordSeparator = new JComboBox<String>(vals);
            cbxRecordSeparator.setEditable(true);
        }
        return cbxRecordSeparator;
    }

    private JLabel getLblFieldDelimiter()
    {
        if (lblFieldDelimiter == null)
        {
            lblFieldDelimiter = new JLabel();
            lblFieldDelimiter.setText("Field Delimiter:");
        }
        return lblFieldDelimiter;
    }

    public JComboBox<String> getCbxFieldDelimiter()
    {
        if (cbxFieldDelimiter == null)
        {
            Vector<String> vals = DelimiterUtil.getFieldQualifierVector();
            cbxFieldDelimiter = new JComboBox<String>(vals);
            cbxFieldDelimiter.setEditable(true);
        }
        return cbxFieldDelimiter;
    }

    private JLabel getLblHeaderRecord()
    {
        if (lblHeaderRecord == null)
        {
            lblHeaderRecord = new JLabel();
            lblHeaderRecord.setText("Header Record:");
        }
        return lblHeaderRecord;
    }

    /**
     * Starts empty; buildHeaderRecord adds NO and YES and selects the entry that matches the
     * model.
     */
    public JComboBox<YesNo_Enum> getCbxHeaderRecord()
    {
        if (cbxHeaderRecord == null)
        {
            cbxHeaderRecord = new JComboBox<YesNo_Enum>();
        }
        return cbxHeaderRecord;
    }

    private JLabel getLblFieldSeparator()
    {
        if (lblFieldSeparator == null)
        {
            lblFieldSeparator = new JLabel();
            lblFieldSeparator.setText("Field Separator:");
        }
        return lblFieldSeparator;
    }

    public JComboBox<String> getCbxFieldSeparator()
    {
        if (cbxFieldSeparator == null)
        {
            Vector<String> vals = DelimiterUtil.getFieldSeparatorVector();
            cbxFieldSeparator = new JComboBox<String>(vals);
            cbxFieldSeparator.setEditable(true);
        }
        return cbxFieldSeparator;
    }

    private JButton getBtnAdvanced()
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
     * Not added by initialize; it contains only a large centred caption label.
     */
    public JPanel getPnlDataPreview()
    {
        if (pnlDataPreview == null)
        {
            pnlDataPreview = new JPanel();
            pnlDataPreview.setLayout(new java.awt.BorderLayout());
            pnlDataPreview.add(getLblDataPreview(), java.awt.BorderLayout.CENTER);
        }
        return pnlDataPreview;
    }

    private JLabel getLblDataPreview()
    {
        if (lblDataPreview == null)
        {
            lblDataPreview = new JLabel();
            lblDataPreview.setText("Delimited Data Preview");
            lblDataPreview.setFont(new java.awt.Font("MS Sans Serif", 1, 36));
            lblDataPreview.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return lblDataPreview;
    }

    /**
     * DelimitedParserPanel buildHeaderRecord
     */
    private void buildHeaderRecord()
    {
        // The combo is disabled while NO and YES are added, and the finally block re-enables it
        // even if adding fails. NO is added first, so it is the first item.
        try
        {
            getCbxHeaderRecord().setEnabled(false);
            cbxHeaderRecord.addItem(YesNo_Enum.NO);
            cbxHeaderRecord.addItem(YesNo_Enum.YES);
        }
        finally
        {
            getCbxHeaderRecord().setEnabled(true);
        }
        cbxHeaderRecord.setSelectedItem(YesNo_Enum.parseUsingBooleanValue(model.isUseHeaderRecord()));
    }

    /**
     * The new value is written to the model before validation so it can be checked; when
     * DelimiterUtil.checkNullSeparator reports it, the previous selection is restored and nothing
     * is reparsed. A real change that checkPreferences flags is appended to the combo and saved as
     * a preference. The whole chain is then rerun from the record stage, because new record
     * boundaries change every field.
     */
    protected void cbxRecordSeparator_actionPerformed()
    {
        String oldRecordSeparator = model.get_RecordSeparator();
        model.set_RecordSeparator(cbxRecordSeparator.getSelectedItem().toString());

        if (DelimiterUtil.checkNullSeparator(this, model.get_RecordSeparator(), RECORD))
        {
            // Reset the combo back to the original selection
            cbxRecordSeparator.setSelectedItem(oldRecordSeparator);
            return;
        }

        if (!model.get_RecordSeparator().equals(oldRecordSeparator))
        {
            if (DelimiterUtil.checkPreferences(DelimiterUtil.getRecordSeparatorVector(), model.get_RecordSeparator()))
            {
                cbxRecordSeparator.addItem(model.get_RecordSeparator());
                DelimiterUtil.addPrefRecordSeparator(model.get_RecordSeparator());
            }
            refreshRecordList();
            updateTable();
        }
    }

    /**
     * No empty-value check is made here. A change reruns only the field stage, because record
     * boundaries do not depend on the delimiter.
     */
    protected void cbxFieldDelimiter_actionPerformed()
    {
        String oldFieldDelimiter = model.get_FieldDelimiter();
        model.set_FieldDelimiter(cbxFieldDelimiter.getSelectedItem().toString());

        if (!model.get_FieldDelimiter().equals(oldFieldDelimiter))
        {
            if (DelimiterUtil.checkPreferences(DelimiterUtil.getFieldQualifierVector(), model.get_FieldDelimiter()))
            {
                cbxFieldDelimiter.addItem(model.get_FieldDelimiter());
                DelimiterUtil.addPrefFieldDelimiter(model.get_FieldDelimiter());
            }
            refreshFieldList();
            updateTable();
        }
    }

    /**
     * Follows the same steps as the record handler, but a change reruns only refreshFieldList,
     * which reuses the existing recordList.
     */
    protected void cbxFieldSeparator_actionPerformed()
    {
        String oldFieldSeparator = model.get_FieldSeparator();
        model.set_FieldSeparator(cbxFieldSeparator.getSelectedItem().toString());

        if (DelimiterUtil.checkNullSeparator(this, model.get_FieldSeparator(), FIELD))
        {
            // Reset the combo back to the original selection
            cbxFieldSeparator.setSelectedItem(oldFieldSeparator);
            return;
        }

        if (!model.get_FieldSeparator().equals(oldFieldSeparator))
        {
            if (DelimiterUtil.checkPreferences(DelimiterUtil.getFieldSeparatorVector(), model.get_FieldSeparator()))
            {
                cbxFieldSeparator.addItem(model.get_FieldSeparator());
                DelimiterUtil.addPrefFieldSeparator(model.get_FieldSeparator());
            }
            refreshFieldList();
            updateTable();
        }
    }

    /**
     * Writes the model's field delimiter, the same property cbxFieldDelimiter_actionPerformed
     * writes, and follows the same preference and refresh steps.
     */
    protected void cbxFieldEnd_actionPerformed()
    {
        String oldFieldEnd = model.get_FieldDelimiter();
        model.set_FieldDelimiter(cbxFieldEnd.getSelectedItem().toString());

        if (!model.get_FieldDelimiter().equals(oldFieldEnd))
        {
            if (DelimiterUtil.checkPreferences(DelimiterUtil.getFieldQualifierVector(), model.get_FieldDelimiter()))
            {
                cbxFieldEnd.addItem(model.get_FieldDelimiter());
                DelimiterUtil.addPrefFieldDelimiter(model.get_FieldDelimiter());
            }
            refreshFieldList();
            updateTable();
        }
    }

    public JComboBox<String> getCbxFieldEnd()
    {
        if (cbxFieldEnd == null)
        {
            Vector<String> vals = DelimiterUtil.getFieldQualifierVector();
            cbxFieldEnd = new JComboBox<String>(vals);
            cbxFieldEnd.setEditable(true);
            // Starts on None rather than on the first list entry.
            cbxFieldEnd.setSelectedItem("None");
        }
        return cbxFieldEnd;
    }

    /**
     * @return advancedPropertiesAction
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
                }
            });
        }
        return advancedPropertiesAction;
    }

    /**
     * The dialog is parented to the navigation root, which must be a JDialog or a JFrame; for any
     * other root nothing is shown. Registering this panel means valueChanged runs when the dialog
     * reports a change.
     */
    public void advancedProperties_actionPerformed()
    {
        AdvancedPropertiesDialog advPropDialog = null;

        Component c = NavigationControl.getRoot();
        if (c instanceof JDialog)
        {
            advPropDialog = new Delimited_AdvancedPropertiesDlg((JDialog) c, model);
        }
        else if (c instanceof JFrame)
        {
            advPropDialog = new Delimited_AdvancedPropertiesDlg((JFrame) c, model);
        }
        else
        {
            return;
        }
        advPropDialog.register_AdvPropValueChangeListener(this);
        advPropDialog.show();
    }

    /**
     * Copies the YES/NO choice into the model, then reruns from the record stage so the record
     * limit gains or loses the extra header row; headerChanged is TRUE only for the duration of
     * that refresh and updateTable.
     */
    protected void cbxHeaderRecord_actionPerformed(ActionEvent e)
    {
        model.setUseHeaderRecord(((YesNo_Enum) cbxHeaderRecord.getSelectedItem()).toBoolean());
        headerChanged = Boolean_ENUM.TRUE;
        refreshRecordList();

        updateTable();
        headerChanged = Boolean_ENUM.FALSE;
    }

    /**
     * DelimitedParserPanel discoverDelimiters
     */
    public void discoverDelimiters()
    {
        // Decodes rawData with the model's code page, falling back to the platform default charset
        // when Java does not know that name, then lets DiscoverDelimiters guess the three
        // settings. rawData must already be loaded. Setting each combo fires its handler once
        // listeners are attached, so the guesses are applied in turn: record separator, field
        // separator, then delimiter. DelimiterUtil.removeBOM is not applied here, unlike in
        // refreshFileData.
        String fileData = null;
        
        try
        {
            fileData = new String(getRawData(), model.getCodePage().toString());
        }
        catch (UnsupportedEncodingException e)
        {
            fileData = new String(getRawData());        
        }
        
        DiscoverDelimiters dd = new DiscoverDelimiters(fileData);
        cbxRecordSeparator.setSelectedItem(dd.findRecordSeparator());
        cbxFieldSeparator.setSelectedItem(dd.findFieldSeparator());
        cbxFieldDelimiter.setSelectedItem(dd.findFieldDelimiter());
    }

    /**
     * DelimitedParserPanel discoverMaxStringSizes
     * 
     * @param recDef - RecordDef
     */
    public void discoverMaxStringSizes(RecordDef recDef)
    {
        // Widens each metadata field's MaxSize to the longest matching value in the parsed
        // records. Fields are matched by position, stopping at whichever of the record or the
        // metadata list is shorter. Example: with delimiter " the value "abc" counts 5 minus 2 =
        // 3, so a stored MaxSize of 2 becomes 3 while 7 stays 7.
        List<?> lst = recDef.getDataDefEntryList();
        final int metadataFldCount = lst.size();

        int recStart = 0;
        // determine if we have to skip the header record
        if (model.isUseHeaderRecord()) recStart = 1;
        String fieldDelimiter = model.get_FieldDelimiter();

        // build our list of sizes
        for (int recIndex = recStart; recIndex < fieldList.size(); recIndex++)
        {
            List<?> fldDataArray = (List<?>) fieldList.get(recIndex);
            int dataLen, metadataLen, maxLen, fldIndex;

            final int fldCount = (fldDataArray.size() < metadataFldCount) ? fldDataArray.size() : metadataFldCount;

            for (fldIndex = 0; fldIndex < fldCount; fldIndex++)
            {
                String data = (String) fldDataArray.get(fldIndex);
                // Strips the marker that split adds to unquoted non-numeric values, so the marker
                // does not count toward the length.
                if (data.startsWith("--INVALID-- ")) data = data.substring("--INVALID-- ".length());
                dataLen = data.length();
                String fieldDelim = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter);
                // One is subtracted for a leading delimiter and one for a trailing one, and a
                // value that is only the delimiter counts as length 0; with no delimiter the raw
                // length is used.
                if (fieldDelim.length() > 0)
                {
                    if (dataLen > DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter).length())
                    {
                        if (data.startsWith(DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter)))
                        {
                            dataLen--;
                        }
                        if (data.endsWith(DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter)))
                        {
                            dataLen--;
                        }
                    }
                    else if (dataLen == DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter).length())
                    {
                        if (data.equals(DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter)))
                        {
                            dataLen = 0;
                        }
                    }
                }
                Field fld = (Field) lst.get(fldIndex);
                // A field with no MaxSize starts at -1, so any data length, even 0, replaces it; a
                // stored MaxSize that is not an integer makes parseInt throw
                // NumberFormatException.
                if (fld.getMaxSize() == null) fld.setMaxSize(Integer.toString(-1));
                metadataLen = Integer.parseInt(fld.getMaxSize());
                maxLen = (dataLen > metadataLen) ? dataLen : metadataLen;
                fld.setMaxSize(Integer.toString(maxLen));
            }
        }
    }

    /**
     * DelmitedParserPanel initRawData
     * 
     * @throws CWException
     */
    public byte[] initRawData() throws CWException
    {
        // If the read fails, the caller gets back a zero-filled MAX_DATA buffer and readBytes
        // stays 0, because the CWException is shown in a dialog and not rethrown. On success,
        // rawData and readBytes are replaced by the returned array and its length.
        Object newArray = Array.newInstance(byte.class, MAX_DATA);
        rawData = (byte[]) newArray;
        readBytes = 0;

        model.getDatasetName();

        try
        {
            // A big-endian model is switched to the CP037 code page before the read, and that code
            // page is passed to ManagerAPI as a StringBuffer.
            if (model.getEndian().equals(Endian_ENUM.BIG))
            {
                model.setCodePage("CP037");
            }

            StringBuffer encoding = new StringBuffer(model.getCodePage().toString());
            byte[] retData = ManagerAPI.getCompareProFileData(model.getExecutionServer(),
                    model.getIsolatedFileBaseDataConnection(), encoding);
            readBytes = retData.length;
            rawData = retData;
        }
        catch (CWException cwe)
        {
            ExceptionDialog.showCWException(connector.getNavigationControl().getWindowInstance(), cwe);
        }

        return rawData;
    }

    /**
     * split works in one of 2 modes<br>
     * When fieldDelim is present, splits up the field sequence (fieldList, perhaps) into logical fields.<br>
     * When fieldDelim is not present, splits up the string (recordList entry, perhaps) into logical records.<br>
     * 
     * @param data - String
     * @param fieldDelim - String
     * @param fieldSep - String
     * @param isHeaderRecord - boolean
     * @return delimitedData - List<String>
     */
    private List<String> split(String data, String fieldDelim, String fieldSep, boolean isHeaderRecord)
    {
        // Works in two passes. The first cuts at each occurrence of delimiter followed by
        // separator. The second strips delimiters from quoted pieces, splits unquoted text by
        // fieldSep, and marks non-numeric or header values with --INVALID--. Example with
        // delimiter " and separator ,: the text "a",5,"b" gives the pieces "a" and 5,"b", then the
        // values a, 5 and b, with 5 recorded as an INTEGER at position 1.
        String separator = fieldDelim + fieldSep;
        
        // numericFields is cleared on every call, so after refreshFieldList it describes only the
        // last record split.
        numericFields.removeAllElements();
        
        List<String> fields = new ArrayList<String>();
        
        // We don't know the fields yet so just split the data by 
        // separator ( fielddelim + fieldsep ) to get a list of fields.
        int end, start = 0;

        // Here we are just splitting up the entire field using the first delimiter option, 
        // we do not know the fields here as they may still need to be split up using the 
        // second delimiter option
        while ((end = data.indexOf(separator, start)) != -1)
        {
            // Adding fieldDelim.length() keeps the closing delimiter on the piece, so the second
            // pass can see the value was quoted; with an empty delimiter this is a plain separator
            // split.
            String fieldData = data.substring(start, end + fieldDelim.length());
            
            fields.add(fieldData);
            start = end + separator.length();
        }
        
        String subData = data.substring(start, data.length());
        // Text after the last separator becomes the final piece only if it is not empty, so a
        // record ending in the separator adds no empty trailing piece.
        if (start < data.length())
        {
            fields.add(subData);
        }
        
        // We have to check each item in fields as they may need to be parsed again
        
        List<String> localFieldList = new ArrayList<String>();
        for (String field : fields)
        {
            // With an empty delimiter every piece is kept as it is, with no numeric check and no
            // --INVALID-- marker.
            if (fieldDelim.length() <= 0)
            {
                // We are splitting up into records so just add each item in data.
                localFieldList.add(field);
                continue;
            }
            
            // Check if the first occurrence is the field delimiter at position zero
            int firstDelimiterLocation = field.indexOf(fieldDelim);
            if (firstDelimiterLocation == 0)
            {
                // We need to remove the references to the fielddelim. If one field delimiter
                // is found at position zero, the last will be at the end. If more than one is
                // found, the delim is not only at pos 0.
                localFieldList.add(field.substring(
                        fieldDelim.length(),
                        (field.lastIndexOf(fieldDelim) == firstDelimiterLocation) ? field.length() : field.length()
                                - fieldDelim.length()));
            }
            // Here we are parsing using separators and are checking for if the text is numeric
            else
            {
                // first we need to check if the field we are parsing is 
                // a numeric field or not. If it is, we still need to 
                // add it to the field list.
                
                String[] subSplitFields = field.substring(0, (firstDelimiterLocation > 0) ? firstDelimiterLocation : field.length()).split(Pattern.quote(fieldSep));
                // Only the text before the first delimiter is split by fieldSep; String.split
                // drops trailing empty strings, so the text 5, yields just 5.
                for (int j = 0; j < subSplitFields.length; j++)
                {
                    String subField = subSplitFields[j];
                    
                    // Header values skip the numeric check and always get the marker; a numeric
                    // value also turns off the model's delimitNumericFields setting.
                    if (!isHeaderRecord && numericCheck(subField, localFieldList.size()))
                    {
                        model.setDelimitNumericFields(false);
                        localFieldList.add(subField);
                    }
                    else
                    {
                        localFieldList.add("--INVALID-- " + subField);
                    }
                }
                
                // Everything after the first delimiter is kept as one value, with the opening
                // delimiter removed and, when another delimiter follows, the last character
                // removed as well.
                if (firstDelimiterLocation > 0)
                {
                    // Remove the field delimiters surrounding the remaining delimited text.
                    localFieldList.add(field.substring(
                            firstDelimiterLocation + fieldDelim.length(),
                            (field.lastIndexOf(fieldDelim) == firstDelimiterLocation) ? field.length() : field.length()
                                    - fieldDelim.length()));
                }
            }
        }
        
        return localFieldList;
    }
    
    /**
     * Splits the data into records, skipping the leading comment rows.
     * 
     * @param data - String
     * @param recordSeparator - String
     * @param limit - int
     * @param comments - int
     * @return delimitedData - List<String>
     */
    private List<String> split(String data, String recordSeparator, int limit, int comments)
    {
        // String.split with a quoted separator matches it literally and drops trailing empty
        // records; only indices from comments up to limit are kept. Example: limit 23 (20, plus 1
        // header, plus 2 comment rows) with comments 2 keeps records 2 to 22, 21 in all.
        List<String> recordList = new ArrayList<String>();      
        
        String[] splitRecords = data.split(Pattern.quote(recordSeparator));
        for (int i = comments; i < Math.min(limit, splitRecords.length); i++)
        {
            recordList.add(splitRecords[i]); 
        }
        return recordList;
    }

    /**
     * DelimitedParserPanel updatePreview
     */
    public void updatePreview()
    {
        // Rebuilds tableData and colNames from at most retrieveRecords parsed records. A value
        // equal to the field separator adds an empty cell only when it comes first or right after
        // another separator value, so the values a, sep, sep, b become the cells a, empty, b.
        if (getRawData() == null) return;
        tableData.removeAllElements();
        colNames.removeAllElements();

        int cols = 0;
        boolean wasDelimiter = true;

        String fieldSep = DelimiterUtil.getDelimiterFromDisplayCharacters(model.get_FieldSeparator());
        int record_count = 0;
        // for each record..
        while (record_count < fieldList.size() && record_count < retrieveRecords)
        {
            List<?> fieldData = (List<?>) (fieldList.get(record_count));
            Vector<String> rowData = new Vector<String>();
            wasDelimiter = true;

            // Add each field to a vector
            for (int field_count = 0; field_count < fieldData.size(); field_count++)
            {
                String fieldValue = (String) fieldData.get(field_count);
                if (fieldValue.equals(fieldSep))
                {
                    if (wasDelimiter)
                    {
                         rowData.add("");
                    }
                    wasDelimiter = true;
                }
                else
                {
                    wasDelimiter = false;
                    rowData.add(fieldValue);
                }
            }

            // Keep the count of columns
            if (cols < rowData.size()) cols = rowData.size();
            record_count++;
            tableData.add(rowData);
        }

        // Without a header, columns are named Field1, Field2 and so on, up to cols.
        if (((YesNo_Enum) getCbxHeaderRecord().getSelectedItem()) != YesNo_Enum.YES)
        {
            for (int y = 0; y < cols; y++)
            {
                colNames.add(FIELD + (y + 1));
            }
        }
        else
        {
            if (tableData.size() > 0)
            {
                // The first row becomes colNames itself, replacing the vector that getColNames
                // returned before, and it is removed from the data rows.
                colNames = tableData.get(0);
                tableData.remove(0);
            }

            // if there are more columns than colnames, add them here
            if (colNames.size() < cols)
            {
                int headerCount = colNames.size();
                for (int i = 1; i < cols - headerCount + 1; i++)
                {
                    String fieldName = checkForDuplicates(FIELD + (headerCount + i), headerCount + i);
                    colNames.add(fieldName);
                }
            }
        }
    }

    /**
     * Returns name unchanged when no current column has it. On a clash, it calls itself with FIELD
     * plus the index and keeps comparing the replacement against the remaining names.
     */
    String checkForDuplicates(String name, int index)
    {
        for (int i = 0; i < getColNames().size(); i++)
        {
            String fieldName = getColNames().get(i);
            if (name.equals(fieldName))
            {
                // this name already exists, so generate a new name and check that
                name = checkForDuplicates(FIELD + index++, index++);
            }
        }
        return name;
    }

    /*
     * (non-JavaDoc)
     * @see com.elnetec.dfdm.dataconnector.asciiparser.AdvancedPropertiesListener#valueChanged()
     */
    public void valueChanged()
    {
        cbxHeaderRecord.setSelectedItem(YesNo_Enum.parseUsingBooleanValue(model.isUseHeaderRecord()));

        refreshFileData();
        updateTable();
    }

    /**
     * setText does not fire the field's ActionListener, so the model's record name changes only
     * when the user presses Enter or focus is permanently lost.
     */
    public void setTableName(String name)
    {
        this.getTxtName().setText(name);
        currentLayoutName = name;
    }

    /**
     * Returns true, after showing a warning from the CWDataConnectorException resource bundle with
     * the type as argument, when the separator is empty or the literal None; otherwise it returns
     * false and shows nothing.
     */
    boolean checkNullSeparator(String seperator, String type)
    {
        Object[] args =
        { type };

        if ((seperator.length() > 0) && (!seperator.equals("None")))
        {
            return false;
        }
        CWOptionPane.showMessageDialog(this, 81108, args, JOptionPane.WARNING_MESSAGE, CWDataConnectorException
                .getResourceBundle());
        return true;
    }

    /**
     * Integer parsing is tried before float, so 12 is INTEGER and 1.5 is FLOAT; 99999999999 is
     * outside int range and is recorded as FLOAT. Each hit appends the position, as a string, and
     * the type to numericFields; any other text returns false and records nothing.
     */
    boolean numericCheck(String field, int count)
    {
        Vector<Object> fieldTypes;
        try
        {
            Integer.parseInt(field);
            fieldTypes = new Vector<Object>();
            fieldTypes.add(String.valueOf(count));
            fieldTypes.add(FieldType_ENUM.INTEGER);
            numericFields.add(fieldTypes);
            return true;
        }
        catch (NumberFormatException e)
        {
            try
            {
                Float.parseFloat(field);
                fieldTypes = new Vector<Object>();
                fieldTypes.add(String.valueOf(count));
                fieldTypes.add(FieldType_ENUM.FLOAT);
                numericFields.add(fieldTypes);
                return true;
            }
            catch (NumberFormatException e1)
            {
                return false;
            }
        }
    }

    /**
     * A big-endian model is switched to IBM037 here. DelimiterUtil.removeBOM is applied to the
     * bytes with that encoding before decoding, and an encoding Java does not know falls back to
     * the platform default charset. The decoded text then feeds refreshRecordList.
     */
    protected void refreshFileData()
    {
        byte[] getRawDataBytes = getRawData();
        if(getRawDataBytes == null)
        {
            return;
        }
        fileData = new String();

        if (model.getEndian().equals(Endian_ENUM.BIG))
        {
            model.setCodePage("IBM037");
        }
        
        String encoding = model.getCodePage();
        
        getRawDataBytes = DelimiterUtil.removeBOM(getRawDataBytes, encoding);
        
        try
        {
            fileData = new String(getRawDataBytes, encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            fileData = new String(getRawDataBytes);        
        }
        
        refreshRecordList();
    }

    /**
     * The record separator is copied from the combo into the model each time, so the combo
     * selection, not an earlier model value, decides the split. The record limit starts at 20,
     * plus one for a header row, plus the comment rows; a comment count that is not a number
     * counts as 0.
     */
    void refreshRecordList()
    {
        if (getRawData() == null)
        {
            return;
        }

        retrieveRecords = 20;

        model.set_RecordSeparator((String) getCbxRecordSeparator().getSelectedItem());
        String recordSep = DelimiterUtil.getDelimiterFromDisplayCharacters(model.get_RecordSeparator());

        if (model.isUseHeaderRecord())
        {
            retrieveRecords++;
        }

        int comments = 0;
        try
        {
            comments = Integer.parseInt(model.getCommentRows());
        }
        catch (NumberFormatException e)
        {
            comments = 0;
        }
        if (comments > 0)
        {
            retrieveRecords += comments;
        }

        recordList.clear();
        recordList = split(fileData, recordSep, retrieveRecords, comments);

        refreshFieldList();
    }

    /**
     * Like refreshRecordList, it copies the delimiter and separator combos into the model before
     * parsing. Afterwards the preview is rebuilt and the subclass metadata list is refreshed, in
     * that order.
     */
    void refreshFieldList()
    {
        if (getRawData() == null) return;

        model.set_FieldDelimiter((String) getCbxFieldDelimiter().getSelectedItem());
        String delimiter = DelimiterUtil.getDelimiterFromDisplayCharacters(model.get_FieldDelimiter());

        model.set_FieldSeparator((String) getCbxFieldSeparator().getSelectedItem());
        String fieldSep = DelimiterUtil.getDelimiterFromDisplayCharacters(model.get_FieldSeparator());
        fieldList.clear();
        List<String> fields;

        boolean isHeaderRecord = model.isUseHeaderRecord();
        for (int i = 0; i < recordList.size() && i < retrieveRecords; i++)
        {
            String recordData = recordList.get(i);
            if (delimiter == "")
            {
                delimiter = "";
            }
            fields = split(recordData, delimiter, fieldSep, isHeaderRecord);
            fieldList.add(fields);
            
            // Only the first kept record can be treated as a header, and only when the model uses
            // one; later records get the numeric check.
            isHeaderRecord = false;
        }

        // Update the preview display also
        updatePreview();
        
        buildMetaFieldList();
    }

    /*
     * Routine to build a valid name in the case where one isn't provided or the name provided isn't valid. Names can
     * include alphanumeric characters and "_". The first character is restricted to alphacharacters.
     */

    public String generateValidFieldName(List<?> metaFldLst, String name)
    {
        // Null and empty names both yield an empty string, with no sequence number added.
        if (name == null) return "";

        if (name.length() == 0) return "";

        // An acceptable name is returned unchanged. Otherwise an invalid name is repaired first: a
        // leading non-letter gets an f prefix, and every character that is not a letter, digit or
        // underscore becomes _, so 1 a becomes f1_a.
        if (!isNameAcceptable(metaFldLst, name))
        {
            if (!isValidName(name))
            {
                char chr = name.charAt(0);
                if (!Character.isLetter(chr))
                {
                    // add an 'f' to the front end if it doesn't start with a letter
                    name = "f" + name;
                }
                
                char[] nameChars = new char[name.length()];
                name.getChars(0, name.length(), nameChars, 0);
                
                // replace invalid chars with underscores
                for (int idx = 0; idx < nameChars.length; idx++)
                {
                    if ( !Character.isLetterOrDigit(nameChars[idx])
                            && nameChars[idx] != '_' )
                    {
                        nameChars[idx] = '_';
                    }
                }
                name = new String(nameChars);
            }
            
            // add a sequence number to the field until it's unique
            int cnt = getDuplicateCount();
            while (isDuplicateName(metaFldLst, name) && Integer.MAX_VALUE >= cnt)
            {
                name = name + cnt;
                cnt++;
            }
            setDuplicateCount(cnt);
        }
        return name;
    }

    /**
     * Acceptable means valid according to isValidName and not already present in metaFldLst.
     */
    public boolean isNameAcceptable(List<?> metaFldLst, String name)
    {
        // determine if name is a valid field name. To determine, check for
        // length and correct type
        if (!isValidName(name)) return false;

        // name is valid length and type, now check for duplicate names
        if (isDuplicateName(metaFldLst, name)) return false;

        // all is good, return true
        return true;
    }

    /**
     * Elements may be BaseMetaField, compared by getFieldName, or plain String; the comparison is
     * exact and case-sensitive.
     */
    public boolean isDuplicateName(List<?> metaFldLst, String strCompareTo)
    {
        Object obj = null;
        String name = "";
        ListIterator<?> i = metaFldLst.listIterator();
        while (i.hasNext())
        {
            obj = i.next();
            if (obj instanceof BaseMetaField)
            {
                BaseMetaField currEntry = (BaseMetaField) obj;
                name = currEntry.getFieldName();
            }
            else if (obj instanceof String)
            {
                name = (String) obj;
            }
            if (name.equals(strCompareTo))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Character.isLetter and isLetterOrDigit accept Unicode letters and digits, not only ASCII, so
     * é1 is valid while 1a and a-b are not.
     */
    public boolean isValidName(String name)
    {
        // determine if name is valid length and type
        if (name.length() == 0) return false;

        // determine if name is valid type.
        for (int idx = 0; idx < name.length(); idx++)
        {
            char chr = name.charAt(idx);
            
            if (idx == 0 && !Character.isLetter(chr)) return false;
            if ( !Character.isLetterOrDigit(chr)
                    && chr != '_' ) return false;
        }
        return true;
    }

    /**
     * When the right mouse button is clicked, display the popup menu.
     */
    class PopupListener extends MouseAdapter
    {
        /**
         * Only right clicks act, and only once a subclass has set menu; the handling itself is
         * left to popupMenu_mouseClicked.
         */
        public void mouseClicked(MouseEvent me)
        {
            if (SwingUtilities.isRightMouseButton(me) && menu != null)
            {
                popupMenu_mouseClicked(me, menu);
            }
        }
    }

    public MouseListener getPopupListener()
    {
        return popupListener;
    }

    /**
     * Adds the shared listener each time, so calling this twice on one component would handle each
     * right click twice.
     */
    public void initMouseListener(Component component)
    {
        component.addMouseListener(popupListener);
    }

    protected abstract void popupMenu_mouseClicked(MouseEvent me, JPopupMenu popupMenu);

    /**
     * The body is empty here, so a call does nothing unless a subclass overrides it.
     */
    public void showHexEvent(boolean showHex)
    {
        return;
    }

}
