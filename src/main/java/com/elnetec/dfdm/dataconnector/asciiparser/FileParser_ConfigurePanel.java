/*
 * Swing panel for editing a flat-file record layout: the layout name, whether records are split by
 * a fixed length or by a separator, and the name, length and type of the currently selected field.
 * Edits go into the shared FlatFileConnModel and are forwarded to the IFileParserConfigListener,
 * which owns the parser table, its columns and the current selection. Controls are created lazily
 * by their getters, and initialize calls those getters in grid order. The name and length boxes
 * compare their text with a value captured on focus gain or on the last change, so Enter and
 * permanent focus loss report only real edits. initDefaults and the radio-button handlers use
 * txtRecordLength and cbxRecordSeparator directly, so they must run only after initialize has
 * built those controls.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.model.FlatFileConnModel;
import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.uisupport.CWDocument.NumericDocument;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWTextFieldBtnEditorPanel;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * Implements AdvancedPropertiesListener so the advanced-properties dialog can be registered back
 * to this panel; the two valueChanged overloads below are where edited values come back in.
 */
public class FileParser_ConfigurePanel
    extends JPanel
    implements AdvancedPropertiesListener
{
    /**
	 * Field serialVersionUID
	 */
	private static final long serialVersionUID = 6208757866939753630L;
	/**
	 * The text form and the int form hold the same number. The int is the cutoff initDefaults uses
	 * against the bytes read, and the text is the starting value of recordLength.
	 */
	final String DEFAULT_RECORD_LENGTH = "100"; 
    final int RECORD_LENGTH = 100; 
    final static String NEW_LAYOUT  = "NewLayout";
    final static String DEFAULT_FIELD_LENGTH = "10"; //$NON-NLS-1$
    final String FIELD = "Field";

    /**
     * Last record length applied, kept as text. checkRecordLength acts only when the box text
     * differs from it, so the initial "100" is not reapplied when the box first loses focus.
     */
    String recordLength = DEFAULT_RECORD_LENGTH;
    String recordSeparator = ""; //$NON-NLS-1$
    /**
     * Field-name text captured on focus gain and refreshed after an accepted rename; it is the
     * baseline for deciding whether the name was edited.
     */
    private String     m_FocusFieldName;
    /**
     * Layout name most recently written to the model. It starts equal to the default box text, so
     * leaving the default untouched never pushes a name.
     */
    private String     m_CurrentTableName;
    /**
     * Field-length text captured on focus gain. It starts at "10" in the constructor so there is a
     * baseline before the box is first focused.
     */
    private String      m_SavedLength;
    /**
     * Display form of the last separator that setRecordSeparator applied without an IOException;
     * an empty string means none has been applied yet.
     */
    private String m_LastRecordSeparator = ""; //$NON-NLS-1$
    
    private JLabel lblLayoutName = null;
    private JTextField txtLayoutName = null;  
    private JRadioButton rbtnRecordLength = null;
    private JTextField txtRecordLength = null;
    private JRadioButton rbtnRecordSeparator = null;
    private JComboBox cbxRecordSeparator = null;
    private ButtonGroup btngrpRecord = new ButtonGroup();
    private JLabel lblFieldName = null;
    private JLabel lblFieldLength = null;
    private JLabel lblFieldType = null;
    private JTextField txtFieldName = null;
    private JTextField txtFieldLength = null;  
    private CWTextFieldBtnEditorPanel txtBtnFieldType = null;
    private JPanel pnlButtonPanel = null;            
    private JToggleButton btnHexDisplay = null;
    private JButton btnAdvProps = null;
    private JButton btnClearFields = null;
    /**
     * Receives every structural change (columns, record length, separator, hex view, encoding) and
     * supplies the selected column index and name.
     */
    IFileParserConfigListener _FileParserConfigListener = null;
    protected FlatFileConnModel model = null;

    /**
     * Both arguments are stored before initialize, because component listeners read them once
     * events start firing.
     */
    public FileParser_ConfigurePanel(IFileParserConfigListener fileParserConfigListener,FlatFileConnModel flatfileModel) {
        super();
        this._FileParserConfigListener = fileParserConfigListener;
        this.model = flatfileModel;        
        m_SavedLength = DEFAULT_FIELD_LENGTH;
        // Any exception while building is only printed, so the panel can be left with some
        // controls missing and construction still completes.
        try {
            initialize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The verifier is installed after initialize; the getter returns the box that initialize
        // already created, or creates it if building stopped early.
        getTxtLayoutName().setInputVerifier(new CWNameVerifier(false, false, this));
    }

    /**
     * Initialize this (FileParser_ConfigurePanel) class.
     *  
     */
    private void initialize() {        
        // Four rows by three columns of labels and editors, with the button stack in a fourth
        // column spanning all rows.
        setLayout(new java.awt.GridBagLayout());
        add(getLblLayoutName(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        add(getRbtnRecordLength(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
        add(getRbtnRecordSeparator(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
        add(getTxtLayoutName(), new GridBagConstraints(0, 1, 1, 1, 0.3, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 2, 0), 0, 0));
        add(getTxtRecordLength(), new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 8, 2, 0), 0, 0));
        add(getCbxRecordSeparator(), new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 8, 2, 2), 0, 0));
        add(getLblFieldName(), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        add(getLblFieldLength(), new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        add(getLblFieldType(), new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(5, 8, 0, 0), 0, 0));
        add(getTxtFieldName(), new GridBagConstraints(0, 3, 1, 1, 0.3, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(2, 5, 5, 0), 0, 0));
        add(getTxtFieldLength(), new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(2, 8, 5, 0), 0, 0));
        add(getTxtBtnFieldType(), new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, new Insets(2, 8, 5, 2), 0, 0));
        // Of all the components, only the button panel has a vertical weight of 1.0, so it absorbs
        // any extra height.
        add(getButtonPanel(), new GridBagConstraints(3, 0, 1, 4, 0.0, 1.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.VERTICAL, new Insets(2, 5, 5, 5), 0, 0));
    }
    /**
     * Gets the Field Properties Text Field (EDITOR)
     * 
     * @return - Field Properties Text Field (EDITOR)
     */
    private CWTextFieldBtnEditorPanel getTxtBtnFieldType() {
        if (txtBtnFieldType == null) {
            txtBtnFieldType = new CWTextFieldBtnEditorPanel();
            txtBtnFieldType.setOpaque(false);
            // The box stays enabled but read-only, so its text changes only through valueChanged
            // or updateFieldPanel, and the type itself is edited only through the launch button.
            txtBtnFieldType.gettxtTextField().setEnabled(true);
            txtBtnFieldType.gettxtTextField().setEditable(false);
            txtBtnFieldType.getbtnLaunch().setIcon(GIFConstants.getEllipse());
            // Calling getTxtFieldLength here creates the length box early if needed, so both
            // editors share the same border.
            txtBtnFieldType.setBorder(getTxtFieldLength().getBorder());
            txtBtnFieldType.getbtnLaunch().addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    fldAdvPropLaunch_actionPerformed();
                }
            });
        }
        return txtBtnFieldType;
    }
    protected void fldAdvPropLaunch_actionPerformed() {
        // Looks up the field by the listener's selected column index, so the meta field list and
        // the table selection must use the same indexing.
        int curSelectedColumnIndex = _FileParserConfigListener.getCurSelectedColumnIndex();
        BaseMetaField fld = model.get_MetaFieldList().get(curSelectedColumnIndex);
        FieldPropertiesDialog fieldPropertiesDialog = null;
        Window win = SwingUtilities.getWindowAncestor(this);
        // The dialog is owned by whichever Frame or Dialog contains this panel. If the ancestor is
        // neither, for example when the panel is not yet in a window, no dialog is created.
        if (win instanceof Frame){
            fieldPropertiesDialog = new FieldPropertiesDialog((Frame)win, fld, this);
        }else if (win instanceof Dialog){
            fieldPropertiesDialog = new FieldPropertiesDialog((Dialog)win, fld, this);
        }
        if (fieldPropertiesDialog!=null){
            fieldPropertiesDialog.show();
        }
    }
    /**
     * Writes an edited field back to the model at the selected index. Before storing, name and
     * size are overwritten with the current box text, so those two boxes take precedence over the
     * field's own values, and only the type box is refreshed from it.
     */
    public void valueChanged(BaseMetaField field) {
        int curSelectedColumnIndex = _FileParserConfigListener.getCurSelectedColumnIndex();
        field.setFieldName(getTxtFieldName().getText());
        field.setFieldSize(getTxtFieldLength().getText());
        model.get_MetaFieldList().set(curSelectedColumnIndex,field);
        getTxtBtnFieldType().gettxtTextField().setText(field.getFieldDataTypeAsString());
    }    

    /**
     * Restores the mode from the model. Field definitions take priority: if any exist, Length is
     * selected, even when a separator is also stored. Selecting a radio button fires its item
     * listener, which is why the editors must already exist.
     */
    void initDefaults(){
        if(model.get_MetaFieldList().size() > 0){
            getRbtnRecordLength().setSelected(true);
            // For example, with 60 bytes read the box shows "60", while with 500 bytes read it
            // shows the model's record length, because 500 is not below 100.
            if (_FileParserConfigListener.getReadBytes() < RECORD_LENGTH)
            {
                txtRecordLength.setText(String.valueOf(_FileParserConfigListener.getReadBytes()));
            } else
            {
                txtRecordLength.setText(String.valueOf(model.getMetaRecordLength()));
            }
        }else if(model.get_RecordSeparator() != null && model.get_RecordSeparator().length() > 0){
            getRbtnRecordSeparator().setSelected(true);
            String display = DelimiterUtil.getDisplayCharactersFromDelimiter(model.get_RecordSeparator());
            getCbxRecordSeparator().setSelectedItem(display);            
        }
        // A null or empty stored name leaves the default layout name in place.
        if(model.get_MetaRecordName() != null && !model.get_MetaRecordName().equals("")){
            getTxtLayoutName().setText(model.get_MetaRecordName());
        }
    }    
    
    /**
     * Gets the Advanced Properties button
     * 
     * @return - Advanced Properties button
     */
    public JButton getBtnAdvProps() {
        if (btnAdvProps == null) {
            btnAdvProps = new JButton();
            btnAdvProps.setPreferredSize(new java.awt.Dimension(75, 23));
            btnAdvProps.setText("Advanced Properties"); //$NON-NLS-1$
            btnAdvProps.setToolTipText("Click to configure Advanced Properties."); //$NON-NLS-1$
            btnAdvProps.setMargin(new java.awt.Insets(2, 2, 2, 2));
            btnAdvProps.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    btnAdvProps_actionPerformed(e);
                }
            });
        }
        return btnAdvProps;
    }
    /**
     * Creates the advanced-properties dialog, registers this panel as its value listener, then
     * shows it.
     */
    protected void btnAdvProps_actionPerformed(java.awt.event.ActionEvent e)
    {
        AdvancedPropertiesDialog advPropDialog = null;
        // Unlike the field dialog, the owner comes from NavigationControl's root rather than this
        // panel's window. If the root is neither a JDialog nor a JFrame, the method returns
        // without showing anything.
        Component c = NavigationControl.getRoot();
        if (c instanceof JDialog){
            advPropDialog = new FlatFile_AdvancedPropertiesDlg((JDialog)c, model);
        }else if (c instanceof JFrame){
            advPropDialog = new FlatFile_AdvancedPropertiesDlg((JFrame)c, model);
        }else{
            return;
        }
        advPropDialog.register_AdvPropValueChangeListener(this);
        advPropDialog.show();
    }
    
    private JButton getBtnClearFields() {
        if (btnClearFields == null) {
            btnClearFields = new JButton();
            btnClearFields.setPreferredSize(new java.awt.Dimension(75, 23));
            btnClearFields.setText("Clear Fields"); //$NON-NLS-1$
            btnClearFields.setToolTipText("Click to clear all fields"); //$NON-NLS-1$
            btnClearFields.setMargin(new java.awt.Insets(2, 2, 2, 2));
            btnClearFields.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    btnClearFields_actionPerformed(e);
                }
            });
        }
        return btnClearFields;
    }
    protected void btnClearFields_actionPerformed(java.awt.event.ActionEvent e)
    {        
        // The count is read once before the loop and index 0 is removed on every pass. With 3
        // fields, removeField(0) is called three times, even though the list shrinks as each call
        // removes a field.
        int i = 0;
        int list = model.get_MetaFieldList().size();

        int index = 0;
        for (i = 0; i < list; i++)
        {
        	_FileParserConfigListener.removeField(index);
        }
        // renameField reads entry 0 of the meta field list, so an entry must be present after the
        // removals.
        renameField(0,"Field1");
    }

    /**
     * Gets the Hex Display button.
     * 
     * @return - the Hex Display button.
     */
    public JToggleButton getBtnHexDisplay() {
        if (btnHexDisplay == null) {
            btnHexDisplay = new JToggleButton();
            btnHexDisplay.setPreferredSize(new java.awt.Dimension(75, 23));
            btnHexDisplay.setText("Hex Display"); //$NON-NLS-1$
            btnHexDisplay.setToolTipText("Click to view Data in Hex format."); //$NON-NLS-1$
            btnHexDisplay.setMargin(new java.awt.Insets(2, 2, 2, 2));
            btnHexDisplay.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    btnHexDisplay_actionPerformed(e);
                }
            });
        }
        return btnHexDisplay;
    }
    protected void btnHexDisplay_actionPerformed(java.awt.event.ActionEvent e) {
        // Passes the toggle's new selected state, so each press switches the hex view on or off.
        _FileParserConfigListener.showHexEvent(getBtnHexDisplay().isSelected());
    }
    private Component getButtonPanel() {
        if (pnlButtonPanel == null) {
            pnlButtonPanel = new JPanel();
            pnlButtonPanel.setLayout(new java.awt.GridBagLayout());
            pnlButtonPanel.add(getBtnHexDisplay(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(5, 2, 0, 2), 0, 0));
            pnlButtonPanel.add(getBtnClearFields(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(5, 2, 0, 2), 0, 0));
            // A gridheight of 0 is GridBagConstraints.REMAINDER, which makes this button the last
            // in its column.
            pnlButtonPanel.add(getBtnAdvProps(), new GridBagConstraints(0, 2, 1, 0, 0.0, 0.0,
                    GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(5, 2, 0, 2), 0, 0));
        }
        return pnlButtonPanel;
    }
    /**
     * Entries come from DelimiterUtil's record separator list. setRecordSeparator adds new
     * separators to it later, and these items are display strings.
     */
    JComboBox getCbxRecordSeparator() {
        if (cbxRecordSeparator == null) {
            cbxRecordSeparator = new JComboBox();

            Vector values = DelimiterUtil.getRecordSeparatorVector();
            Object element;
            for (Iterator iter = values.iterator(); iter.hasNext();)
            {
                element = iter.next();
                cbxRecordSeparator.addItem(element);
            }
            // The initial selection is made before the action listener is attached, so building
            // the combo does not apply a separator.
            cbxRecordSeparator.setSelectedItem(m_LastRecordSeparator);
            cbxRecordSeparator.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    cbxRecordSeparator_actionPerformed(e);
                }
            });
        }
        return cbxRecordSeparator;
    }
    protected void cbxRecordSeparator_actionPerformed(ActionEvent e)
    {
        String recordSepDisp = (String) getCbxRecordSeparator().getSelectedItem();
        // An empty selection is ignored, so clearing the combo never resets the parser.
        if(recordSepDisp.equals("")) return; //$NON-NLS-1$

        setRecordSeparator(recordSepDisp);
    }
    /**
     * Gets the Field Name label.
     * 
     * @return - the Field Name label
     */
    private JLabel getLblFieldName() {
        if (lblFieldName == null) {
            lblFieldName = new javax.swing.JLabel();
            lblFieldName.setText("Field Name"); //$NON-NLS-1$
        }
        return lblFieldName;
    }
    /**
     * Gets the Field Length label.
     * 
     * @return - the Field Length label
     */
    private JLabel getLblFieldLength() {
        if (lblFieldLength == null) {
            lblFieldLength = new javax.swing.JLabel();
            lblFieldLength.setText("Field Length"); //$NON-NLS-1$
        }
        return lblFieldLength;
    }
    /**
     * Gets the Field Type label.
     * 
     * @return - the Field Type label
     */
    private JLabel getLblFieldType() {
        if (lblFieldType == null) {
            lblFieldType = new javax.swing.JLabel();
            lblFieldType.setText("Field Type"); //$NON-NLS-1$
        }
        return lblFieldType;
    }
    /**
     * Gets the Field Name Text Field (EDITOR)
     * 
     * @return - Field Name Text Field (EDITOR)
     */
    JTextField getTxtFieldName() {
        if (txtFieldName == null) {
            txtFieldName = new JTextField();
            txtFieldName.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    txtFieldName_actionPerformed(e);
                }
            });
            txtFieldName.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(java.awt.event.FocusEvent e) {
                    // Temporary focus loss, such as switching to another window, is ignored so the
                    // name is checked only when focus really moves on.
                    if(!e.isTemporary())
                        txtFieldName_focusLost(e);
                }
                public void focusGained(java.awt.event.FocusEvent e) {
                    txtFieldName_focusGained(e);
                }
            });
        }
        return txtFieldName;
    }
    /**
     * Records the name as it was on entry; the focus-lost and Enter handlers compare against it.
     */
    protected void txtFieldName_focusGained(FocusEvent e)
    {
        m_FocusFieldName = txtFieldName.getText();
    }
    /**
     * If the text equals the name captured on entry, nothing happens; otherwise fieldNameChanged
     * decides whether to accept the change or revert it.
     */
    protected void txtFieldName_focusLost(FocusEvent e)
    {
        String str = ((JTextField)e.getSource()).getText();
        if (!str.equals(m_FocusFieldName))
        {
            fieldNameChanged(str);
        }        
    }
    /**
     * Enter runs the same check as focus loss. After an accepted rename the baseline is updated,
     * so leaving the box next with the same text does not rename a second time.
     */
    protected void txtFieldName_actionPerformed(ActionEvent e)
    {
        String str = ((JTextField)e.getSource()).getText();
        if (!str.equals(m_FocusFieldName))
        {
            fieldNameChanged(str);
        }
    }
    /**
     * Gets the Layout Name label.
     * 
     * @return - the Layout Name label
     */
    private JLabel getLblLayoutName() {
        if (lblLayoutName == null) {
            lblLayoutName = new javax.swing.JLabel();
            lblLayoutName.setText("Record Layout Name"); //$NON-NLS-1$
        }
        return lblLayoutName;
    }
    /**
     * Gets the Layout Name Text Field (EDITOR)
     * 
     * @return - Layout Name Text Field (EDITOR)
     */
    private JTextField getTxtLayoutName() {
        if (txtLayoutName == null) {
            txtLayoutName = new JTextField();
            txtLayoutName.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    txtLayoutName_actionPerformed(e);
                }
            });
            txtLayoutName.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(java.awt.event.FocusEvent e) {
                    if(!e.isTemporary())
                    txtLayoutName_focusLost(e);
                }
                public void focusGained(java.awt.event.FocusEvent e) {
                    txtLayoutName_focusGained(e);
                }
            });
            // The default name and the tracked name are set together, which keeps the two handlers
            // below from writing the default to the model.
            txtLayoutName.setText(NEW_LAYOUT);
            m_CurrentTableName = NEW_LAYOUT;
        }
        return txtLayoutName;
    }
    public void txtLayoutName_actionPerformed(ActionEvent e)
    {
        String str = ((JTextField)e.getSource()).getText();
        // A name equal to m_CurrentTableName is not pushed to the model. m_CurrentTableName is
        // updated whenever a name is pushed to the model.
        if (!m_CurrentTableName.equals(str))
        {
            recordNameChanged(str);
        }
    }
    protected void txtLayoutName_focusLost(FocusEvent e)
    {
        String str = ((JTextField)e.getSource()).getText();
        if (!m_CurrentTableName.equals(str))
        {
            recordNameChanged(str);
        }        
    }
    protected void txtLayoutName_focusGained(FocusEvent e)
    {
    }
    /**
     * Gets the Record Length Radio Button.
     * 
     * @return - the Record Length Radio Button.
     */
    private JRadioButton getRbtnRecordLength() {
        if (rbtnRecordLength == null) {
            rbtnRecordLength = new JRadioButton();            
            rbtnRecordLength.setText("Length"); //$NON-NLS-1$
            rbtnRecordLength.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    rbtnRecordLength_itemStateChanged(e);
                }
            });
            btngrpRecord.add(rbtnRecordLength);
        }
        return rbtnRecordLength;
    }
    /**
     * Runs on both selection and deselection. Length mode makes the length box editable and
     * disables the separator combo.
     */
    protected void rbtnRecordLength_itemStateChanged(ItemEvent e)
    {
        txtRecordLength.setEditable(rbtnRecordLength.isSelected());
        getCbxRecordSeparator().setEditable(!rbtnRecordLength.isSelected());
        getCbxRecordSeparator().setEnabled(!rbtnRecordLength.isSelected());
        // Reselecting the last applied separator puts back any entry the user left half-edited;
        // JComboBox fires its action listeners on setSelectedItem, so this can reach
        // cbxRecordSeparator_actionPerformed, which ignores an empty string.
        getCbxRecordSeparator().setSelectedItem(m_LastRecordSeparator);
    }
    /**
     * Gets the Record Length Text Field (EDITOR)
     * 
     * @return - Record Length Text Field (EDITOR)
     */
    JTextField getTxtRecordLength() {
        if (txtRecordLength == null) {
            txtRecordLength = new JTextField();
            txtRecordLength.setPreferredSize(new java.awt.Dimension(80, 20));
            // The numeric document limits what can be typed, so checkRecordLength receives digit
            // text.
            txtRecordLength.setDocument(new NumericDocument());
            txtRecordLength.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    txtRecordLength_actionPerformed(e);
                }
            });
            txtRecordLength.addFocusListener(new java.awt.event.FocusListener() {
                public void focusGained(java.awt.event.FocusEvent e) {
                }
                public void focusLost(java.awt.event.FocusEvent e) {
                    if(!e.isTemporary())
                    txtRecordLength_focusLost(e);
                }
            });
        }
        return txtRecordLength;
    }
    protected void txtRecordLength_actionPerformed(ActionEvent e)
    {
        String str = ((JTextField)e.getSource()).getText();
        checkRecordLength(str);
    }
    protected void txtRecordLength_focusLost(FocusEvent e)
    {
        String str = ((JTextField)e.getSource()).getText();
        checkRecordLength(str);
    }
    /**
     * Gets the Record Separator Radio Button.
     * 
     * @return - the Record Separator Radio Button.
     */
    private JRadioButton getRbtnRecordSeparator() {
        if (rbtnRecordSeparator == null) {
            rbtnRecordSeparator = new JRadioButton();
            rbtnRecordSeparator.setText("Separator"); //$NON-NLS-1$
            rbtnRecordSeparator.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    rbtnRecordSeparator_itemStateChanged(e);
                }
            });
            btngrpRecord.add(rbtnRecordSeparator);
        }
        return rbtnRecordSeparator;
    }
    /**
     * The mirror of the Length handler. It uses the cbxRecordSeparator field directly, so the
     * combo must already exist when this button's state changes.
     */
    protected void rbtnRecordSeparator_itemStateChanged(ItemEvent e)
    {
        txtRecordLength.setEditable(!rbtnRecordSeparator.isSelected());
        cbxRecordSeparator.setEditable(rbtnRecordSeparator.isSelected());
        cbxRecordSeparator.setEnabled(rbtnRecordSeparator.isSelected());
    }
    /**
     * Gets the Field Length Text Field (EDITOR)
     * 
     * @return - Field Length Text Field (EDITOR)
     */
    private JTextField getTxtFieldLength() {
        if (txtFieldLength == null) {
            txtFieldLength = new JTextField();
            txtFieldLength.setPreferredSize(new java.awt.Dimension(80, 20));
            txtFieldLength.setDocument(new com.elnetec.dfdm.uisupport.CWDocument.NumericDocument());
            txtFieldLength.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    txtFieldLength_actionPerformed(e);
                }
            });
            txtFieldLength.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(java.awt.event.FocusEvent e) {
                    if(!e.isTemporary())
                    txtFieldLength_focusLost(e);
                }
                public void focusGained(java.awt.event.FocusEvent e) {
                    txtFieldLength_focusGained(e);
                }
            });
        }
        return txtFieldLength;
    }
    /**
     * Reports a new field length only when the text differs from the value captured when the box
     * gained focus. The listener gets the raw text, and nothing here writes to the model.
     */
    protected void txtFieldLength_focusLost(FocusEvent e)
    {
        String size = ((JTextField)e.getSource()).getText();
        if (!size.equals(m_SavedLength))
        {
            _FileParserConfigListener.fieldLengthChanged(size);
        }        
    }
    protected void txtFieldLength_focusGained(FocusEvent e)
    {
        // Captures the baseline that both the focus-lost and Enter handlers compare against.
        m_SavedLength = txtFieldLength.getText();
    }
    public void txtFieldLength_actionPerformed(ActionEvent e)
    {
        String size = ((JTextField)e.getSource()).getText();
        if (!size.equals(m_SavedLength))
        {
            _FileParserConfigListener.fieldLengthChanged(size);
        }
    }
    /**
     * Fills the three field editors from the given field. The name and length baselines are not
     * touched; they are refreshed on the next focus gain.
     */
    void updateFieldPanel(BaseMetaField field){
        getTxtFieldName().setText(field.getFieldName());
        getTxtFieldLength().setText(field.getFieldSizeAsString());
        getTxtBtnFieldType().gettxtTextField().setText(field.getFieldDataTypeAsString());
    }
    /**
     * Applies a separator chosen in the combo. The parser table is rebuilt first, and the model,
     * length box, ruler and remembered separator are updated only if that succeeds.
     */
    public void setRecordSeparator(String recordSepDisp)
    {
    String badSeparator = recordSepDisp;
    // Converts in two steps: display characters to the actual delimiter for the parser, then the
    // delimiter to its property form for the model.
    String recordSep = DelimiterUtil.getDelimiterFromDisplayCharacters(recordSepDisp);
    String propRecordSep = DelimiterUtil.getPropertyCharactersFromDelimiter(recordSep);
    try{        
        // Resetting the table can throw IOException; the catch block then leaves
        // m_LastRecordSeparator unchanged, because that assignment comes later in the try.
        _FileParserConfigListener.resetParserTableData(recordSep);
        _FileParserConfigListener.syncTableSize();
        model.set_RecordSeparator(propRecordSep);
        // The length box and recordLength take the length the parser table reports. Because
        // recordLength now equals the box text, a later focus loss does not make checkRecordLength
        // fire for this value.
        getTxtRecordLength().setText(_FileParserConfigListener.getRecLenFromParserTable()); 
        recordLength = getTxtRecordLength().getText();
        _FileParserConfigListener.widthChanged();
        _FileParserConfigListener.updateRuler();  
        // Remembered only after every parser call has succeeded, so it always names a separator
        // that was applied successfully.
        m_LastRecordSeparator = recordSepDisp;
        // "None" and the empty string are never saved. Any other value is added to the combo and
        // the preferences only when DelimiterUtil.checkPreferences returns true for it.
        if (!recordSepDisp.equals("None") && recordSepDisp.length() > 0) //$NON-NLS-1$ 
        {
            if(DelimiterUtil.checkPreferences(DelimiterUtil.getRecordSeparatorVector(), recordSepDisp))
            {
                getCbxRecordSeparator().addItem(recordSepDisp);
                DelimiterUtil.addPrefRecordSeparator(recordSepDisp); 
            }          
        }        
    }catch(IOException ioe){
        // The error message names the combo's current selection, trimmed, not the method's
        // argument.
        badSeparator = getCbxRecordSeparator().getSelectedItem().toString().trim();
        Object[] args = new Object[1];
        args[0] = badSeparator;
        CWOptionPane.showMessageDialog(this, 100003,
                args, JOptionPane.ERROR_MESSAGE,CWDataConnectorException.getResourceBundle());
        // Falls back to the last good separator, and reselecting it can re-apply it through the
        // combo's action listener. If none exists, the combo and the model's separator are both
        // cleared.
        if (m_LastRecordSeparator != null && m_LastRecordSeparator.length() > 0)
        {
            recordSepDisp = m_LastRecordSeparator;
            getCbxRecordSeparator().setSelectedItem(m_LastRecordSeparator);
        } else
        {                
            getCbxRecordSeparator().setSelectedItem("");  //$NON-NLS-1$
            model.set_RecordSeparator("");  //$NON-NLS-1$
        }
    }
}
    /**
     * Applies a typed record length only when it differs from the last one applied. recordLength
     * takes the typed text before recordLengthChanged is called, then the length the parser table
     * reports. For example, with recordLength "100" and the user typing "80", the listener is
     * told, and the box then shows whatever length the table reports.
     */
    public void checkRecordLength(String str)
    {
        if(!str.equals(recordLength))
        {
            recordLength = str;
            _FileParserConfigListener.recordLengthChanged();
            recordLength = _FileParserConfigListener.getRecLenFromParserTable();
            
            // setText does not fire the box's action listener, so writing the corrected value here
            // does not re-enter this method.
            txtRecordLength.setText(recordLength);
        }        
    }
    /**
     * Renames by a concrete index in three places: the model field, the listener's table column
     * and the name box. The name baseline is left unchanged.
     */
    public void renameField(int idx, String name)
    {
    BaseMetaField fld = model.get_MetaFieldList().get(idx);
    fld.setFieldName(name);
    _FileParserConfigListener.renameColumn(idx, name);    
    getTxtFieldName().setText(name);
    }
    /**
     * Updating m_CurrentTableName here is what stops the focus-lost and Enter handlers from
     * pushing the same name again.
     */
    public void recordNameChanged(String str)
    {
        // Set the record name in the model
        model.set_MetaRecordName(str);
        m_CurrentTableName = str;
        // The listener then re-evaluates its buttons, since the layout name has changed.
        _FileParserConfigListener.checkButtonStatus();
    }
    /**
     * The rename goes ahead only when model.isDuplicateMetaFieldName returns true and the name is
     * not empty; any other result puts the selected column's current name back in the box, so the
     * edit is discarded.
     */
    public void fieldNameChanged(String str)
    {
        if (model.isDuplicateMetaFieldName(str) && str.length() > 0){
            
                // Moving the baseline to the accepted name prevents a second rename when Enter is
                // followed by focus loss.
                m_FocusFieldName = txtFieldName.getText();
                _FileParserConfigListener.renameColumn(-1, str);
        }else{
                txtFieldName.setText(_FileParserConfigListener.getSelectedColumnName());
        }        
    }

    /**
     * Called without arguments after advanced properties change. A BIG endian setting forces code
     * page CP037 before the encoding is passed on; any other setting keeps the model's current
     * code page.
     */
    public void valueChanged() {

        if (model.getEndian().equals(Endian_ENUM.BIG)){
            model.setCodePage("CP037"); //$NON-NLS-1$
        }
        // Update the character encoding used to read the flat file
        _FileParserConfigListener.setCharacterEncoding(model.getCodePage().toString());
    }

}  //  @jve:decl-index=0:visual-constraints="10,10"
