package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFieldType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedStringMetaField;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.FlatFileDataConnector;
import com.elnetec.dfdm.dataconnector.connectortype.FlatFileConnType;
import com.elnetec.dfdm.dataconnector.model.FlatFileConnModel;
import com.elnetec.dfdm.dataconnector.view.IConnectorPanel;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.elnetec.dfdm.util.HelpDispatcher;
import com.elnetec.dfdm.util.asciiparser.ASCIIParserTable;
import com.elnetec.dfdm.util.asciiparser.ASCIIParserTableColumn;
import com.elnetec.dfdm.util.asciiparser.ASCIIParserTableColumnModelListener;
import com.elnetec.dfdm.util.asciiparser.ASCIIParserTableModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class FileParserPanel extends JPanel implements IFileParserConfigListener, IFileParserTableListener, IConnectorPanel
    {

    private static final long serialVersionUID = 3809200301602538413L;
    private JScrollPane scrTablesPanel = null;
    private FileParser_ConfigurePanel fileParser_ConfigurePanel = null;
    private JPanel pnlDisplay = null;
    JPopupMenu popUpMenu = new JPopupMenu();
    JMenuItemExtended addColumnMenuItem = new JMenuItemExtended();
    JMenuItemExtended insertColumnMenuItem = new JMenuItemExtended();
    JMenuItemExtended insertLeftColumnMenuItem = new JMenuItemExtended();
    JMenuItemExtended removeColumnMenuItem = new JMenuItemExtended();
    JMenuItemExtended recordEndMenuItem = new JMenuItemExtended();
    Border popUpBorder;

    final int MAX_DATA = 5 * 1024; // bytes of data to be loaded at startup    

    final int ZERO = 0;
    final int NON_INTEGER = ZERO + 1;
    int incomingRecordLength = 0;
    byte[] rawData;
    /**
     * readBytes holds the count from this panel's most recent load, and addTable reads it.
     */
    int readBytes = 0;

    FileParserTable parserTable;
    ASCIIParserTableModel parserModel;
    ASCIIParserTableColumnModelListener columnListener;

    ASCIIParserTable rulerTable; // Used to display the ruler characters
    ASCIIParserTableModel rulerModel;
    ASCIIParserTableColumnModelListener rulerColumnListener;

    public int getReadBytes()
        {
        return readBytes;
        }

    public boolean resize = false; // initial state for detection of resizing

    int curSelectedColumnIndex = 0;
    final String FIELD = "Field";
    final int DEFAULT_FIELD_WIDTH = 75;
    JPopupMenu menu;

    DefaultTableCellRenderer RULER = new DefaultTableCellRenderer();
    byte[] ruler;

    boolean propertiesFocus = false;

    protected FlatFileDataConnector connector = null;
    protected FlatFileConnType connectorType = null;
    protected FlatFileConnModel model = null;
    String encoding = "US-ASCII";

    public FileParserPanel( FlatFileDataConnector fileConnector )
        {
        super();

        connector = fileConnector;
        connectorType = (FlatFileConnType) fileConnector.getConnectorType();
        model = (FlatFileConnModel) fileConnector.getConnectorModel();
        model.setConnector(fileConnector);
        connectorType.setConnectionModel(model);
        connector.setConnectorType(connectorType);
        model.setConnectorType(connectorType);
        connectorType.closeSessions();
        // Get the import data
        try
            {
            // rawData and readBytes must be loaded before addTable builds the parser model from
            // them, and addRulerTable needs that model. If an exception escapes, rawData stays
            // null.
            rawData = initRawData();
            }
        catch (Exception cpe)
            {
            ExceptionDialog.showCWException(
                new CWDataConnectorException( 100005, cpe ) );
            }
        // add a component to the table for display
        addTable();
        // add a component for the ruler panel
        addRulerTable();

        // initialize lays out the display panel, which adds rulerTable and parserTable, so both
        // tables must exist first. It also creates the configure panel, which init uses through
        // the field directly.
        initialize();
        init();
        addPopupMenu();
        // The fields added while the panel is being built are dropped from the undo history, so
        // the user cannot undo them.
        model.getUndoManager().discardAllEdits();
        refreshPanel();
        }

    /**
     * This method initialize the display
     */
    public void refreshPanel()
        {
        revalidate();
        checkNavigationButtonStatus();
        }

    private void initialize()
        {
        this.setLayout(new GridBagLayout());

        this.add(getPnlConfigurePanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        this.add(getScrTablesPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        }

    /*
     * This method initializes pnlConfigurePanel
     *
     * @return FileParser_ConfigurePanel
     */
    private FileParser_ConfigurePanel getPnlConfigurePanel()
        {
        if (fileParser_ConfigurePanel == null)
            {
            fileParser_ConfigurePanel = new FileParser_ConfigurePanel(
                this, model);
            }
        return fileParser_ConfigurePanel;
        }

    /**
     * This method initialize scrTablesPanel
     *
     * @return JScrollPane
     */
    private JScrollPane getScrTablesPanel()
        {
        if (scrTablesPanel == null)
            {
            scrTablesPanel = new JScrollPane();
            scrTablesPanel.setViewportView(getPnlDisplay());
            }
        return scrTablesPanel;
        }

    void addPopupMenu()
        {
        popUpMenu.setBorder(popUpBorder);
        addColumnMenuItem.setText("Add Field");
        insertColumnMenuItem.setText("Insert Field to Right");
        insertLeftColumnMenuItem.setText("Insert Field to Left");
        removeColumnMenuItem.setText("Remove Field");
        recordEndMenuItem.setText("Set End of Record");

        // ActionListener for PopUp Menu
        addColumnMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                    {
                    addColumnMenuItem_actionPerformed( e );
                    }
            });
        // ActionListener for PopUp Menu
        insertColumnMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                    {
                    insertColumnMenuItem_actionPerformed( e );
                    }
            });
        insertLeftColumnMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                    {
                    insertLeftColumnMenuItem_actionPerformed( e );
                    }
            });
        // ActionListener for PopUp Menu
        removeColumnMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                    {
                    removeColumnMenuItem_actionPerformed( e );
                    }
            });
        // ActionListener for PopUp Menu
        recordEndMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                    {
                    recordEndMenuItem_actionPerformed( e );
                    }
            });

        popUpMenu.add(addColumnMenuItem);
        popUpMenu.add(insertColumnMenuItem);
        popUpMenu.add(insertLeftColumnMenuItem);
        popUpMenu.add(removeColumnMenuItem);
        popUpMenu.addSeparator();
        popUpMenu.add(recordEndMenuItem);
        }

    protected void recordEndMenuItem_actionPerformed( ActionEvent e )
        {
        // Sums the sizes of fields 0 through the selected index. For example, sizes 10, 5 and 8
        // with column 1 selected give recLength 15 and last 2. Integer.parseInt throws if a stored
        // size is not numeric.
        int index = curSelectedColumnIndex;
        int recLength = 0;
        int last = 0;

        // determine total length of everything up to this column
        for (int i = 0; i < this.model.get_MetaFieldList().size(); i++)
            {
            if (i < (index + 1))
                {
                String length = this.model.get_MetaFieldList().get(i).getFieldSizeAsString();
                recLength += Integer.parseInt(length);
                last++;
                }
            else
                {
                break;
                }
            }

        // Set record length field
        this.setRecordLengthTextField(String.valueOf(recLength));
        // It reads back the value just written to the text field, so the text must be set first.
        this.recordLengthChanged(); // this function must be called

        int fieldCount = this.model.get_MetaFieldList().size();
        // Runs fieldCount - last times but always removes at position last, because each removal
        // shifts the later fields left. For example, 5 fields with last 2 remove position 2 three
        // times. The column count check always keeps at least one column.
        for (int j = last; j < fieldCount; j++)
            {
            if (parserTable.getColumnCount() > 1)
                {
                // The model list, parser table and ruler table are trimmed at the same position so
                // that column j keeps matching field j.
                this.model.get_MetaFieldList().remove(last);
                parserTable.removeColumn(last);
                rulerTable.removeColumn(last);

                if (curSelectedColumnIndex >= parserTable.getColumnCount())
                    curSelectedColumnIndex = parserTable.getColumnCount() - 1;
                }
            }

        // The record length text must still be numeric here, because it is parsed again.
        parserTable.resetData(Integer.parseInt(getRecordLengthTextField()));
        syncTableSize();

        // Set record length field
        this.setRecordLengthTextField(new String(String.valueOf(parserTable.getRecLen())));

        // This copies the trimmed column widths back into the remaining field sizes.
        widthChanged();

        updateRuler();
        }

    /**
     * Update the fuile parser panel's record length text field on the
     * configure panel
     *
     * @param string The new record length string
     */
    private void setRecordLengthTextField( String string )
        {
        this.getPnlConfigurePanel().getTxtRecordLength().setText(string);
        }

    /**
     * Get Record length String in file parser configure text field
     *
     * @return String - record length
     */
    private String getRecordLengthTextField()
        {
        return this.getPnlConfigurePanel().getTxtRecordLength().getText();
        }

    protected void removeColumnMenuItem_actionPerformed( ActionEvent e )
        {
        removeField(curSelectedColumnIndex);
        }

    public void removeField( int index )
        {
        // At least one field always remains.
        if (parserTable.getColumnCount() > 1)
            {
            // The model entry, parser column and ruler column are removed at the same index to
            // keep them aligned.
            this.model.get_MetaFieldList().remove(index);
            // Delete a column from the JTable
            parserTable.removeColumn(index);
            // remove the corresponding ruler
            removeRulerColumn(index);
            syncTableSize();

            // Set record length field
            this.setRecordLengthTextField(String.valueOf(this.parserTable.getRecLen()));
            widthChanged();
            // Decrement the curSelectedColumnIndex so that MetaField and JTable stay in sync
            if (curSelectedColumnIndex != 0)
                curSelectedColumnIndex--;
            // Decrementing keeps the index inside the shortened list. When it was already 0, it
            // now points to the field that followed the removed one.
            this.getPnlConfigurePanel().updateFieldPanel( this.model.get_MetaFieldList().get(curSelectedColumnIndex) );
            }

        }

    protected void addColumnMenuItem_actionPerformed( ActionEvent e )
        {
        addField();
        }

    protected void insertLeftColumnMenuItem_actionPerformed( ActionEvent e )
        {
        // With column 0 selected this passes -1, so the model insert happens at position 0.
        insertField(curSelectedColumnIndex-1);
        }

    protected void insertColumnMenuItem_actionPerformed( ActionEvent e )
        {
        insertField(curSelectedColumnIndex);
        }

    /**
     * Method to add BaseMetaField
     */
    public void addField()
        {
        BaseMetaField aField = this.getDefaultStringField();

        // The list entry is added before the column for the reason given in clickedFieldInsert.
        this.model.get_MetaFieldList().add(aField);
        parserTable.addColumn(aField.getFieldName());

        syncTableSize();

        setRecordLengthTextField(String.valueOf(this.parserTable.getRecLen()));

        widthChanged();
        rulerTable.addColumn(aField.getFieldName());
        refreshRuler();
        }

    private BaseMetaField getDefaultStringField()
        {
        FormattedStringMetaField strField = new FormattedStringMetaField();
        strField.setFormatType( FormattedFieldType_ENUM.PARSED );

        // The default name is "Field" plus the list size + 1, so 3 existing fields give "Field4".
        // The model generates a unique name only if that one is taken.
        String name = new StringBuilder( "Field" ).append(
            Integer.toString( this.model.get_MetaFieldList().size() + 1 ) ).toString();
        if (this.model.isDuplicateMetaFieldName( name ))
            {
            name = this.model.generateUniqueName(name);
            }
        strField.setFieldName( name );

        // New fields start at 10 characters.
        strField.setFieldSize( "10" );
        return strField;
        }

    public void insertField( int index )
        {
        BaseMetaField aField = this.getDefaultStringField();

        // The new field lands at list position index + 1, which is to the right of field index.
        this.model.get_MetaFieldList().add(index + 1, aField);
        parserTable.addColumn(aField.getFieldName(), index);
        rulerTable.addColumn(aField.getFieldName(), index);
        refreshRuler();

        syncTableSize();

        setRecordLengthTextField( String.valueOf( this.parserTable.getRecLen() ) );

        widthChanged();
        }

    /**
     * Handle a clicked field insertion after the field with a given index
     * at the given pixel offset.
     *
     * @param index The index of the field which should be after the field
     * @param pixelOffset The pixel offeset the field should be, measured from the left
     * e.g. (field 1 ) (f2) (f3) insert a field right after (f2) and 16 pixels fromt he left
     *	-----------------------
	 *				f2(newFld)
	 *				|
	 *				pixel offset=16
     */
    public void clickedFieldInsert( int index, int pixelOffset )
        {
        BaseMetaField newField = this.getDefaultStringField();
            // The model list is updated before the table columns are added. widthChanged reads one
            // list entry for each parser column, so the list must never be shorter than the column
            // count.
            this.model.get_MetaFieldList().add(index + 1, newField);
            // add corresponding field column
            parserTable.addColumnAfterIndex(
                newField.getFieldName(), index, pixelOffset);
            syncTableSize();

            setRecordLengthTextField( String.valueOf( this.parserTable.getRecLen() ) );
            widthChanged();
            rulerTable.addColumnAfterIndex(
                newField.getFieldName(), index, pixelOffset);
            refreshRuler();
        }

    /**
     * Insert a supplied field to the right by 1 relative to the given
     * index and pixel offset.  Used in rebuilding a field list.
     *
     * @param field The BaseMetaField object to be inserted.
     * @param index The index of the field this new field should be placed to
     *		the right of.
     * @param pixelOffset The pixel offset of the field this new field should
     *		be after, measured from the left
     */
    public void insertFieldAt( BaseMetaField field, int index, int pixelOffset )
        {
        this.model.get_MetaFieldList().add(index + 1, field);
        // add the corresponding field column at the proper pixel offset
        this.parserTable.addColumn( field.getFieldName(), index, pixelOffset );
        syncTableSize();
        // Set record length field
        this.setRecordLengthTextField( String.valueOf( this.parserTable.getRecLen() ) );
        widthChanged();

        this.rulerTable.addColumn( field.getFieldName(), index, pixelOffset );
        refreshRuler();
        }

    /**
     * Method to append a default field.
     * Assumes type to be String
     */
    public void addDefaultField()
        {
        BaseMetaField aField = this.getDefaultStringField();

        this.model.get_MetaFieldList().add(aField);
        parserTable.addColumn(aField.getFieldName());
        syncTableSize();
        setRecordLengthTextField( String.valueOf( this.parserTable.getRecLen() ) );
        widthChanged();

        this.rulerTable.addColumn(aField.getFieldName());
        refreshRuler();
        }

    /**
     * Renames all fields to "Field1", "Field2", ... and updates the column headers.
     */
    void resetFieldNames()
        {
        for (int i = 0; i < this.model.get_MetaFieldList().size(); i++)
            {
            int number = i + 1;
            this.model.get_MetaFieldList().get(i).setFieldName(
                new StringBuilder( "Field" ).append( number ).toString() );
            }

        for (int j = 0; j < parserTable.getColumnCount(); j++)
            {
            String name = this.model.get_MetaFieldList().get( j ).getFieldName();

            parserTable.getColumnModel().getColumn( j ).setHeaderValue( name );
            }

        }

    /**
     * Enables the appropriate navigation control buttons.
     */
    public void checkButtonStatus()
        {
        // gotRequiredFields always returns true, so this branch is always taken.
        if (gotRequiredFields())
            {
            connector.getNavigationControl().setBtnEnabled(1, false);
            connector.getNavigationControl().setBtnEnabled(2, true);
            connector.getNavigationControl().setBtnEnabled(4, true);
            }
        }

    private boolean gotRequiredFields()
        {
        boolean boolGot = true;	// All the mandatory fields have been set.    	
        return boolGot;
        }

    /**
     * Record length changed event.
     */
    public void recordLengthChanged()
        {
        // get new record length
        int value = Integer.parseInt( getRecordLengthTextField() );

        // Integer.parseInt throws on non-numeric text. A value of -1 skips the reset but still
        // rewrites the text field from the table.
        if (value != -1)
            {
            parserTable.resetData( value );
            // The listener is detached around setTableSize for the same reason as in
            // syncTableSize.
            parserTable.getColumnModel().removeColumnModelListener(columnListener);
            parserTable.setTableSize( Integer.parseInt( getRecordLengthTextField() ) );
            parserTable.getColumnModel().addColumnModelListener(columnListener);
            // Setting a fixed record length clears the record separator, so the two are never both
            // set from here.
            model.set_RecordSeparator("");
            widthChanged();
            updateRuler();
            }

        // The text field is replaced by the length the table reports, which may differ from what
        // was typed.
        String recordLength = new String( String.valueOf( parserTable.getRecLen() ) );
        this.setRecordLengthTextField( recordLength );
        }

    /**
     * Loads the parser with the data read from the file be checking for
     * the occurence of the given record separator string.
     *
     * @param recordSep The string defining the record separator.
     */
    public void resetParserTableData(String recordSep) throws IOException {
        this.parserTable.resetData(recordSep);
    }

    private byte[] initRawData() throws CWDataConnectorException
        {
        // MAX_DATA only sizes this all-zero fallback of 5120 bytes, which is returned with
        // readBytes left at 0 when the read fails.
        byte[] emptyData = new byte[MAX_DATA];
        readBytes = 0;

        try
            {
            StringBuffer codePage = null;
            // pass the appropriate code page code
            if (model.getEndian().equals(Endian_ENUM.BIG))
                {
                // This overwrites any code page already set on the model.
                model.setCodePage("CP037");
                }

            // Reads all the records and transcode with specified code page
            codePage = new StringBuffer( model.getCodePage().toString() );

            byte[] retData = null;
            retData = ManagerAPI.getCompareProFileData(
                model.getExecutionServer(),
                model.getIsoFileBaseDCForMetaDataFile(),
                codePage
                );

            readBytes = retData.length;
            return retData;
            }
        catch (CWException cwe)
            {
            // The error is shown here and not rethrown, so the caller receives the fallback
            // buffer.
            ExceptionDialog.showCWException(cwe);
            }

        return emptyData;
        }

    public byte[] getRawData()
        {
        return this.rawData;
        }

    /**
     * Sets the character encoding to be used for rendering cell data.
     * @param newEncoding The string name of the character encoding       
     */
    public void setCharacterEncoding(String newEncoding)
        {
        // recordLengthChanged then rebuilds the table with the current length under the new
        // encoding. It throws if the length text is not numeric.
        this.parserTable.setCharacterEncoding(newEncoding);
        this.encoding = newEncoding;

        //update panel
        this.recordLengthChanged();
        }

    /**
     * Method to add the JTable component to the right panel
     */
    void addTable()
        {
        parserModel = new ASCIIParserTableModel(this.rawData, readBytes, model.getCodePage());
        parserTable = new FileParserTable(parserModel, this);
        columnListener = new ASCIIParserTableColumnModelListener(parserTable, this);
        this.parserTable.addColumnModelListener(columnListener);
        }

    void addRulerTable()
        {
        int rowWidth = this.parserModel.getRowWidth();
        this.createRuler(rowWidth, 0);
        // The ruler bytes are one parser row wide and are read with the same code page as the
        // data.
        this.rulerModel = new ASCIIParserTableModel(this.ruler, this.ruler.length, model.getCodePage());
        if (this.incomingRecordLength > 0)
            this.rulerModel.resetRowLength(this.incomingRecordLength);

        this.RULER.setBackground(SystemColor.info);
        // Every ruler cell uses the single info-colored renderer.
        this.rulerTable = new ASCIIParserTable(this.rulerModel)
            {
                private static final long serialVersionUID = 1L;

                public TableCellRenderer getCellRenderer( int row, int col )
                    {
                    return FileParserPanel.this.RULER;
                    }

            };

        this.rulerColumnListener = new ASCIIParserTableColumnModelListener(this.rulerTable, this);
        this.rulerTable.getColumnModel().addColumnModelListener(this.rulerColumnListener);

        this.rulerTable.setColumnSelectionAllowed(false);
        this.rulerTable.setShowVerticalLines(false);

        }

    public void parserTable_MouseReleased( MouseEvent me )
        {
        // After a header drag the ruler column is sized to match the parser column, and the new
        // widths are copied into the field sizes.
        if (resize)
            {
            TableColumn column = this.parserTable.getColumnModel().getColumn(curSelectedColumnIndex);
            this.resizeRuler(column.getWidth());            
            widthChanged();            
            resize = false;
            }

        this.parserTable.clearSelection();
        }

    public void parserTable_MousePressed( MouseEvent me )
        {
        // Need to check the column name to see if the user is editing it
        String fldName = (String) parserTable.getColumnModel().getColumn(curSelectedColumnIndex).getHeaderValue();

        // Before the selection moves, a name typed in the field-name box is committed to the
        // column that was selected.
        if (!fldName.equals(this.fileParser_ConfigurePanel.getTxtFieldName().getText()))
            {
            renameColumn(curSelectedColumnIndex, this.fileParser_ConfigurePanel.getTxtFieldName().getText());
            }

        // Store this column as currently selected
        int pressedColumn = parserTable.columnAtPoint(me.getPoint());
        // columnAtPoint returns -1 when the point is outside every column. The method then returns
        // early, keeping the previous selection and skipping clearSelection.
        if (pressedColumn == -1)
            return;
        this.curSelectedColumnIndex = pressedColumn;

        IDataModelEntry dme = (IDataModelEntry) this.model.get_MetaFieldList().get(this.curSelectedColumnIndex);
        if (dme instanceof BaseMetaField)
            {
            this.getPnlConfigurePanel().updateFieldPanel( (BaseMetaField) dme );
            }

        parserTable.setColumnSelectionInterval(curSelectedColumnIndex, curSelectedColumnIndex);

        // The resize flag is only set here and is consumed on mouse release.
        if (this.parserTable.getTableHeader().getResizingColumn() != null)
            this.resize = true;

        // A right click opens the popup. A left click on the table body, but not on the header,
        // inserts a field split at the click's x position within the selected column.
        if ((me.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK)
            {
            popUpMenu.show(me.getComponent(), me.getX(), me.getY());
            }
        else if ((me.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK)
            {
            //Check to see if the table was clicked and not the header
            if (me.getSource() instanceof ASCIIParserTable)
                {
                    this.clickedFieldInsert(this.curSelectedColumnIndex, me.getX());
                }
            }

        this.parserTable.clearSelection();
        }

    public void init()
        {
        // Big endian forces the CP037 code page, matching initRawData, so the table decodes with
        // the same code page the data was read with.
        if (model.getEndian().equals(Endian_ENUM.BIG))
            {
            model.setCodePage("CP037");
            }
        this.parserTable.setCharacterEncoding(model.getCodePage().toString());

        //add copied metadata fields
        if (this.model.get_MetaFieldList().size() > 0)
            {
            //save current list
            List<BaseMetaField> saveList = new ArrayList<BaseMetaField>();
            // The saved fields are copied out and the list is cleared, then each field is added
            // back through the table so that every field gets a matching column.
            Iterator<BaseMetaField> itr = this.model.get_MetaFieldList().iterator();
            while (itr.hasNext())
                {
                saveList.add( itr.next() );
                }

            this.model.get_MetaFieldList().clear();
            //add first field
            int saveFieldSize = Integer.parseInt( saveList.get(0).getFieldSizeAsString() );
            // The first field is appended. Each later field is inserted after the one before it,
            // at the running pixel offset.
            this.addRecordDefField( saveList.get(0) );
            //figure the pixel offset of the first field
            int lastOffset = 0, offset = 0;
            offset = this.parserTable.getPixelWidth(saveFieldSize);
            lastOffset = offset;
            //add the rest to the right of the one before
            for (int i = 1; i < saveList.size(); i++)
                {
                BaseMetaField field = saveList.get(i);
                int size = Integer.parseInt( field.getFieldSizeAsString() );
                // Field i goes after index i - 1. For example, sizes 10, 5 and 8 place field 1 at
                // getPixelWidth(10) and field 2 at getPixelWidth(10) + getPixelWidth(5).
                this.insertRecordField( i - 1, lastOffset, field );
                lastOffset = this.parserTable.getPixelWidth(size) + lastOffset;
                }
            }
        else
            {
            //add a default field         
            this.addField();
            }

        // Initialize the configure panel defaults
        this.fileParser_ConfigurePanel.initDefaults();
        }

    /**
     * Returns a name that no field matches, ignoring case, by changing the name and calling itself
     * again until nothing conflicts. "Field3" becomes "Field4", "Data" becomes "Data_2", and
     * "Data_2" becomes "Data_3". A name ending in "_", or a "Field" with no number after it, gets
     * "_2" appended.
     */
    String checkForDuplicates(String name)
        {
        //Assumes this name belongs in the list, but we need to check for  duplicates
        for (int i = 0; i < this.model.get_MetaFieldList().size(); i++)
            {
            String fieldName = model.get_MetaFieldList().get( i ).getFieldName();
            if (name.equalsIgnoreCase( fieldName ))
                {
                //naming conflict
                int idx = fieldName.lastIndexOf("_");
                int increment = 0;
                if (idx == -1) //check for Field
                    {
                    String subString;
                    if (fieldName.startsWith(FIELD))
                        {
                        subString = fieldName.substring( FIELD.length() );
                        try
                            {
                            increment = Integer.parseInt(subString);
                            name = name.replaceFirst(subString, String.valueOf( increment + 1 ));
                            }
                        catch (NumberFormatException ex4)
                            {
                            name += "_2";
                            }
                        }
                    else
                        {
                        name += "_2";
                        }
                    }
                else if (idx == fieldName.length() - 1)
                    {
                    name += "_2";
                    }
                else
                    {
                    // Only the single last character is parsed as the counter here; a non-digit
                    // falls back to appending "_2".
                    String subString = fieldName.substring( fieldName.length() - 1 );
                    try
                        {
                        increment = Integer.parseInt(subString);
                        name = name.replaceFirst(subString, String.valueOf( increment + 1 ));
                        }
                    catch (NumberFormatException ex5)
                        {
                        name += "_2";
                        }
                    }
                //check the new name again
                name = checkForDuplicates( name );
                }
            }
        return name;
        }

    /**
     * Realign table size with parser table model size.
     */
    public void syncTableSize()
        {
        // The column listener is detached while the table is resized by code, so the resize is not
        // reported back as a user column change. It is reattached afterwards.
        this.parserTable.getColumnModel().removeColumnModelListener( columnListener );
        this.parserTable.setTableSize( ( (ASCIIParserTableModel) this.parserTable.getModel() ).getRowWidth() );
        this.parserTable.getColumnModel().addColumnModelListener( columnListener );
        }

    /**
     * Copies the column character widths into the field sizes.
     */
    public void widthChanged()
        {

        this.parserTable.refreshWidths();
        BaseMetaField fld = null;
        // Column t maps to field t. The list must hold at least getColumnCount entries. Field
        // sizes are stored as character counts, not pixels.
        for (int t = 0; t < this.parserTable.getColumnCount(); t++)
            {
            fld = this.model.get_MetaFieldList().get(t);
            fld.setFieldSize(
                this.parserTable.getCharacterWidths().get(
                    t ).toString());
            // Only the selected field is pushed to the configure panel.
            if (t == this.curSelectedColumnIndex)
                this.getPnlConfigurePanel().updateFieldPanel( fld );
            }
        }

    /**
     * This is the reverse of widthChanged: the stored field size drives the column width.
     * Integer.valueOf throws if the size is not numeric.
     */
    public void setWidth( int changeCol )
        { //To focus on the needed changes in size on particular column
        //get the width from the field
        String width = this.model.get_MetaFieldList().get( changeCol ).getFieldSizeAsString();
        Integer intWidth = Integer.valueOf( width );
        this.parserTable.setWidth(changeCol, intWidth);

        widthChanged();

        // Set record length field
        this.setRecordLengthTextField( String.valueOf( this.parserTable.getRecLen() ) );
        }

    public void renameColumn( int idx, String name )
        {
        // A negative index means the current selection. No duplicate check is made here.
        if (idx < 0)
            idx = this.curSelectedColumnIndex;
        model.get_MetaFieldList().get( idx ).setFieldName( name );
        parserTable.getColumnModel().getColumn( idx ).setHeaderValue( name );
        repaint();
        }

    /**     
     * Invoked when hex view is toggled.
     * @param showHex If showing ascii/hex instead of strict ascii
     */
    public void showHexEvent(boolean showHex)
        {
        if (showHex)
            this.parserTable.setHexOn();
        else
            this.parserTable.setHexOff();
        }

    /**     
     * Changes advanced properties.
     */
    public void updateAdvancedProperties()
        {
        // pass the appropriate code page code
        if (model.getEndian().equals(Endian_ENUM.BIG))
            {
            // Only the table's encoding is updated here; rawData is not reloaded.
            model.setCodePage("CP037");
            }
        // reset parser to know about current code page
        this.parserTable.setCharacterEncoding(model.getCodePage().toString());
        }

    /**
     * Updates the current records displayed. Does nothing.
     */
    public void updateRecords()
        {
        }

    /**
     * Builds the ruler row: '.' for each position, '|' at every 5th,
     * and the position number at every 10th.
     */
    public void createRuler( int size, int carat )
        {
        // The ruler has one byte per character position. Position 1 is always '.', every 5th
        // position gets '|', and every 10th gets its number. The last position never gets a mark.
        // For a width of 25 the result is "....|....10...|....20....".
        int rowWidth = size;
        this.ruler = new byte[rowWidth];
        String value;
        byte[] bValue;
        for (int i = 0; i < rowWidth; i++)
            {
            int x = i + 1;

            if (i == 0)
                this.ruler[i] = (byte) '.';
            else
                {
                if ((x % 10) == 0 && (x < rowWidth))
                    {
                    // The number starts at its own position and spills into the following
                    // positions. Digits past the row width are dropped.
                    value = String.valueOf( i + 1 );
                    bValue = value.getBytes();
                    int count = 0;
                    for (int j = 0; j < value.length(); j++)
                        {
                        if ((i + j) < rowWidth)
                            this.ruler[i + j] = bValue[j];
                        count++;
                        }
                    // Skips past the positions the digits used so the next pass does not overwrite
                    // them.
                    i = i + count - 1;
                    }
                else if ( (x % 5 == 0) && (x < rowWidth) )
                    this.ruler[i] = (byte) '|';
                else
                    this.ruler[i] = (byte) '.';
                }
            }
        }

    /**
     * This method initializes pnlDisplay
     *
     * @return JPanel
     */
    private JPanel getPnlDisplay()
        {
        if (pnlDisplay == null)
            {
            pnlDisplay = new JPanel();
            GridBagConstraints parserConstraints = new GridBagConstraints();
            GridBagConstraints rulerConstraints = new GridBagConstraints();
            GridBagConstraints headerConstraints = new GridBagConstraints();
            parserConstraints.weightx = 1.0;
            parserConstraints.weighty = 1.0;
            parserConstraints.fill = GridBagConstraints.NONE;
            parserConstraints.gridx = 0;
            parserConstraints.gridy = 2;
            rulerConstraints.weightx = 0.0;
            rulerConstraints.weighty = 0.0;
            rulerConstraints.fill = GridBagConstraints.NONE;
            rulerConstraints.gridx = 0;
            rulerConstraints.gridy = 0;
            headerConstraints.weightx = 0.0;
            headerConstraints.weighty = 0.0;
            headerConstraints.fill = GridBagConstraints.HORIZONTAL;
            headerConstraints.gridx = 0;
            headerConstraints.gridy = 1;
            parserConstraints.anchor = GridBagConstraints.NORTHWEST;
            rulerConstraints.anchor = GridBagConstraints.NORTHWEST;

            // The tables are not the scroll pane's own view, so the parser header is not shown
            // automatically. It is added explicitly in row 1, between the ruler in row 0 and the
            // data in row 2.
            pnlDisplay.setLayout(new GridBagLayout());
            pnlDisplay.add(this.rulerTable, rulerConstraints);
            pnlDisplay.add(this.parserTable, parserConstraints);
            pnlDisplay.add(this.parserTable.getTableHeader(), headerConstraints);
            }
        return pnlDisplay;
        }

    public void fieldLengthChanged( String size )
        {
        // Adjust size of column that should correspond to field length
        TableColumn column = parserTable.getColumnModel().getColumn(curSelectedColumnIndex);
        // Marking the column as the one being resized lets the table's layout treat the width
        // change as a resize of that column only.
        parserTable.getTableHeader().setResizingColumn(column);
        int pixSize = DEFAULT_FIELD_WIDTH;
        int value = Integer.parseInt(size);

        // A value of -1 keeps the 75-pixel default. Integer.parseInt throws on non-numeric input.
        if (value != -1)
            pixSize = parserTable.getPixelWidth(value);

        ( (ASCIIParserTableColumn) column ).setWidth(pixSize);
        widthChanged();

        //resize the ruler column as well
        resizeRuler(pixSize);
        }

    /**
     * Resize the ruler column to a new pixel width at the given index.
     *
     * @param pixSize The new pixel size.
     */
    void resizeRuler( int pixSize )
        {
        // Adjust size of column that should correspond to field length
        TableColumn rulerColumn = this.rulerTable.getColumnModel().getColumn(curSelectedColumnIndex);
        this.rulerTable.getTableHeader().setResizingColumn(rulerColumn);
        ( (ASCIIParserTableColumn) rulerColumn ).setWidth(pixSize);
        }

    public void updateRuler()
        {
        int rowWidth = this.parserModel.getRowWidth();
        // The ruler is rebuilt whenever the parser row width changes, so its marks line up with
        // the data.
        this.createRuler(rowWidth, 0);
        this.rulerModel.resetData(this.ruler, rowWidth);
        this.rulerModel.readData( 0 );

        refreshRuler();
        }

    /**
     * Remove the ruler column at the given index.
     *
     * @param index The index of the column to remove.
     */
    void removeRulerColumn( int index )
        {
        this.rulerTable.removeColumn( index );
        refreshRuler();
        }

    /**
     * Refresh / syncronize the ruler table to match the size of
     * its model.
     */
    void refreshRuler()
        {
        // Same listener detach and reattach as syncTableSize, applied to the ruler.
        this.rulerTable.getColumnModel().removeColumnModelListener( rulerColumnListener );
        this.rulerTable.setTableSize( ( (ASCIIParserTableModel) this.rulerTable.getModel() ).getRowWidth() );
        this.rulerTable.getColumnModel().addColumnModelListener( rulerColumnListener );
        this.rulerTable.refreshWidths();
        }

    /**
     * Add a field to the list defined by the record metadata
     *
     * @param field The BaseMetaField defined from record metadata
     */
    private void addRecordDefField( Object field )
        {
        BaseMetaField newField = (BaseMetaField) field;
        this.model.get_MetaFieldList().add(newField);
        this.parserTable.addColumn( newField.getFieldName() );
        syncTableSize();
        this.setRecordLengthTextField( String.valueOf( this.parserTable.getRecLen() ) );
        widthChanged();

        this.rulerTable.addColumn( newField.getFieldName() );
        refreshRuler();
        }

    /**
     * Insert a supplied field to the right by 1 relative to the given
     * index and pixel offset.  Used in import of record def fields.
     *
     * @param index The index of the field this new field should be placed to
     *		the right of.
     * @param pixelOffset The pixel offset of the field this new field should
     *		be after, measured from the left
     * @param field The BaseMetaField object to be inserted.
     */
    public void insertRecordField( int index, int pixelOffset, BaseMetaField field )
        {
        this.model.get_MetaFieldList().add(index + 1, field);
        // add the corresponding field column at the proper pixel offset
        this.parserTable.addColumnAfterIndex( field.getFieldName(), index, pixelOffset );
        syncTableSize();
        // Set record length field
        this.setRecordLengthTextField( String.valueOf( this.parserTable.getRecLen() ) );
        widthChanged();

        this.rulerTable.addColumnAfterIndex( field.getFieldName(), index, pixelOffset );
        refreshRuler();
        }

    /**
     * If the FileParserPanel is added as a notify...this method is called.    
     */
    public void addNotify()
        {
        super.addNotify();
        }

    /**
     * If the FileParserPanel is removed as a notify...this method is called.    
     */
    public void removeNotify()
        {
        super.removeNotify();
        }

    /**
     * Returns false when another field, identified by a different OID, already has the name
     * ignoring case, and shows a warning. Returns true when the name is free. The field's own OID
     * is skipped so that keeping its current name does not count as a clash.
     */
    boolean isDuplicateField( String OID, String searchName )
        {
        Iterator<BaseMetaField> itr = this.model.get_MetaFieldList().iterator();
        while (itr.hasNext())
            {
            BaseMetaField field = itr.next();
            if (!field.getOID().equals(OID))
                {
                String name = field.getFieldName();
                if (name.equalsIgnoreCase(searchName))
                    {
                    CWOptionPane.showMessageDialog(this, 100004, null,
                        JOptionPane.WARNING_MESSAGE, CWDataConnectorException.getResourceBundle());
                    return false;
                    }
                }
            }
        return true;
        }

    /**
     * Handles events passed to this from the tree table panel
     * when a meta field of which this file parser is a property
     * is updated
     */
    public void treeTableUpdate()
        {
        // Possibly use for changes to space in data model tree
        // affecting this file parser, which require undo actions, etc
        }

    /**
     * Gets the name of the currently selected column
     *
     * @return String The name of the currently selected column
     */
    public String getSelectedColumnName()
        {
        return (String) this.parserTable.getColumnModel().getColumn(this.curSelectedColumnIndex).getHeaderValue();
        }

    /**
     * Gets the recod length from the IFileParserTableListener's parserTable.
     * Necessary to handle situations where the file parser panel's record
     * length text field may get updated, but the parserTable not yet, such
     * as in renaming a field.
     *
     * @return String The record length
     */
    public String getRecLenFromParserTable()
        {
        return new String( String.valueOf( this.parserTable.getRecLen() ) );
        }

    /**
     * Gets the index of the currently selected column
     *
     * @return int The index of the currently selected column
     */
    public int getCurSelectedColumnIndex()
        {
        return this.curSelectedColumnIndex;
        }

    /**
     * Sets the title of this panel.
     * <br> Not implemented.
     */
    public void setTitle()
        {
        // not implemented
        }

    /**
     * Sets the icon used for a frame window containing this panel.
     * <br> Not implemented.
     */
    public void setIcon()
        {
        // not implemented
        }

    /**
     * Returns description text for this panel
     * @return String The description text
     */
    public String getDescriptionText()
        {
        return Message.getFormattedMessage(
            "Dataconnector_View_FileParserPanel_DescriptionText", null );
        }

    /**
     * Check what data is present and enable the appropriate navigation control buttons
     */
    public void checkNavigationButtonStatus()
        {
        if (gotRequiredFields())
            {
            connector.getNavigationControl().setBtnEnabled(1, false);
            connector.getNavigationControl().setBtnEnabled(2, true);
            connector.getNavigationControl().setBtnEnabled(4, true);
            }
        }

    /**
     * Sets help file name to be shown to user
     */
    public void setHelpFileName()
        {
        HelpDispatcher.getInstance().setHelpFileName(
            "Context_Sensitive\\Connection_Wizard_Record_Parser");
        }

    }
