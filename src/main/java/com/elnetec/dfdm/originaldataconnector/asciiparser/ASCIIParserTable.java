package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.uisupport.CProTable;
import com.elnetec.dfdm.util.asciiparser.HexCellRenderer;

import java.awt.Font;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ASCIIParserTable extends CProTable
{
	private static final long serialVersionUID = 1L;
	
	private final int tableFontStyle = Font.PLAIN;
	private final int tableFontSize = 12;
	private final String tableFontName = "monospaced";
	/**
	 * cellPad and characterWidth must match ASCIIParserTableColumn, which snaps every width to
	 * characterWidth * n + cellPad pixels. For example, 10 characters is 73 px.
	 */
	private final int cellPad = 3;
	private final int characterWidth = 7;
	
	private HexCellRenderer hexRenderer = new HexCellRenderer();

	// resizeColumns operation modes
	protected static final int ADD_COL = 1;
	protected static final int SET_LENGTH = 2;
	protected static final int DEFAULT = 3;
	protected static final int REM_COL = 4;
	
	
	/**
	 * Constructor sets default table properties
	 */
	public ASCIIParserTable( IMasterModel masterModel, ASCIIParserTableModel tModel )
	{
		super( masterModel, tModel );
		tableInit();
	}

	/**
	 * Constructor without a table model; table properties are not initialized.
	 */
	public ASCIIParserTable( IMasterModel masterModel )
	{
		super( masterModel );
	}
    
	/**
	 * Initialize table properties sets mode to default state.
	 */
	public void tableInit()
	{
		setFont( new Font( tableFontName, tableFontStyle, tableFontSize ) );
		setSelectionMode( javax.swing.ListSelectionModel.SINGLE_SELECTION );
		setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		getTableHeader().setReorderingAllowed( false );
		// Columns are added and removed only through this class, so a model change never rebuilds
		// them.
		setAutoCreateColumnsFromModel( false );
		setRowSelectionAllowed( false );
		setColumnSelectionAllowed( true );
	}

	/**
	 * Overrides default cell rendering.  If the current table is in hex mode and the cell is on an odd
	 * row (containing the hex value to be displayed) a hexRenderer is returned.  For all other cases
	 * the default renderer is returned.
	 * @param row Row index of desired cell format
	 * @param column Column index of desired cell format
	 * @return TableCellRenderer for parameter row,col
	 */
	public TableCellRenderer getCellRenderer( int row, int column )
	{
		// In hex mode each record takes two view rows; the odd row holds its two-line hex dump.
		if (getHexDisplay() && row % 2 == 1)
		{
			return hexRenderer;
		}

		// "String".getClass() is String.class, so every other cell uses the plain String renderer.
		return( getDefaultRenderer( "String".getClass() ) );
	}


	/**
	 * Refreshes the column offset and column width Vectors in the model.
	 */
	public void refreshWidths()
	{
		Vector<Integer> widths = getCharacterWidths();
		((ASCIIParserTableModel)dataModel).setCharacterWidths( widths );
	}
	
	/**
	 * Generates a vector of character widths for this table.
	 * @return The character width of each column.
	 */
	public Vector<Integer> getCharacterWidths()
	{
		Vector<Integer> widths = new Vector<Integer>();
		
		for (int x = 0; x < getColumnCount(); x++)
		{
			widths.add( new Integer( getCharacterWidth( x ) ) );
		}

		return widths;
	}

	/**
	 * Private method to get the character width column c.
	 * @param c The column number to calculate character width for.
	 * @return The character width of the column number c. 
	 */
	private int getCharacterWidth( int c )
	{
		int pixelWidth = columnModel.getColumn( c ).getPreferredWidth();
		int charWidth = 0;

		// This is the inverse of getPixelWidth, and integer division truncates: 73 px gives (73 -
		// 3) / 7 = 10 characters.
		charWidth = ( pixelWidth - cellPad ) / characterWidth;

		return charWidth;
	}

	/**
	 * Sets the column width based on character value.  Changes the width of column changeCol to
	 * charWidth characters width.  The model's column widths and offsets are then recalculated.
	 * @param changeCol Column index to be resized
	 * @param charWidth New width (in characters) of column changeCol
	 */
	public void setWidth( int changeCol, int charWidth )
	{
		int pixelWidth = ( charWidth * characterWidth ) + cellPad;

		// Pins columns 0 to changeCol - 1 at their current width while the layout runs.
		if (getColumnCount() > 1) lockColumnWidths( changeCol );
		getColumnModel().getColumn( changeCol ).setPreferredWidth( pixelWidth );
		// DEFAULT lets the last column absorb the change in width.
		resizeColumns( DEFAULT );

		// Runs after the resize so the model's offsets come from the final pixel widths.
		refreshWidths();

		if (getColumnCount() > 1) unlockColumnWidths();
	}

	/** 
	 * Adds a new column with header value name to the end of the table
	 * @param name String of column header
	 */
	public void addColumn( String name )
	{
		ASCIIParserTableColumn tc = getNewColumn();
		tc.setHeaderValue( name );
		// Leading columns are pinned so the layout cannot change them while the new column is
		// fitted in.
		if (getColumnCount() > 1) lockColumnWidths( getColumnCount() - 1 );
		addColumn( tc );
		((ASCIIParserTableModel)dataModel).incCols();
		resizeColumns( ADD_COL );

		refreshWidths();

		if (getColumnCount() > 1) unlockColumnWidths();
	}

	/**
	 * Inserts a new column with header value name after column index after.
	 * @param name String containing the column header
	 * @param after Index of column to insert column after
	 */
	public void addColumn( String name, int after )
	{
		ASCIIParserTableColumn tc = getNewColumn();
		tc.setHeaderValue( name );
		if (getColumnCount() > 1) lockColumnWidths( after + 1 );
		addColumn( tc );
		columnModel.moveColumn( getColumnCount() - 1, after + 1 );
		((ASCIIParserTableModel)dataModel).incCols();
		resizeColumns( ADD_COL );

		refreshWidths();

		if (getColumnCount() > 1) unlockColumnWidths();
	}

	/**
	 * Inserts a new column with header value name after column index after.
	 * @param name String containing the column header
	 * @param after Index of column to insert column after
	 * @param xpos Pixel offset from left side of table that space will be made.
	 */
	public void addColumn( String name, int after, int xpos )
	{
		// Converts xpos from a table offset to an offset past column after. Example: widths 73 and
		// 73, after 1, xpos 200 gives 54, which snaps to 52.
		for (int g=0;g<=after;g++)
		{
			xpos -= getColumnModel().getColumn( g ).getPreferredWidth();
		}

		ASCIIParserTableColumn tc = getNewColumn();

		tc.setHeaderValue( name );
		// Setting min, preferred and max to the same width keeps resizeColumns from changing the
		// new column.
		tc.setPreferredWidth( xpos );
		tc.setMaxWidth( xpos );
		tc.setMinWidth( xpos );

		if (getColumnCount()>1) lockColumnWidths( after + 1 );
		addColumn( tc );
		columnModel.moveColumn( getColumnCount() - 1, after + 1 );
		((ASCIIParserTableModel)dataModel).incCols();

		resizeColumns( ADD_COL );

		refreshWidths();
		
		if (getColumnCount() > 1) unlockColumnWidths();
	}

	/**
	 * Splits the column at index after at the given pixel offset; the new column is placed
	 * directly after it and takes the remaining width.
	 */
	public void addColumnAfterIndex( String name, int after, int xpos )
	{
		// xpos becomes an offset inside column after: that column keeps xpos and the new column
		// gets the rest. Example: widths 73 and 73, after 1, xpos 100 gives 27 and 46, which snap
		// to 24 and 45. Because of snapping the two parts need not add up to the original 73.
		int origWidth = getColumnModel().getColumn( after ).getPreferredWidth();

		for (int g=0; g<=after-1;g++)
		{
			xpos -= getColumnModel().getColumn( g ).getPreferredWidth();
		}

		ASCIIParserTableColumn tc = getNewColumn();

		tc.setHeaderValue( name );
		tc.setPreferredWidth( origWidth - xpos );
		tc.setMaxWidth( origWidth - xpos );
		tc.setMinWidth( origWidth - xpos );

		if (getColumnCount()>1) lockColumnWidths( after );

		ASCIIParserTableColumn currentTC = (ASCIIParserTableColumn)getColumnModel().getColumn( after );

		currentTC.setPreferredWidth( xpos );
		currentTC.setMaxWidth( xpos );
		currentTC.setMinWidth( xpos );

		addColumn( tc );

		((ASCIIParserTableModel)dataModel).incCols();
		if (getColumnCount() > after + 1) columnModel.moveColumn( getColumnCount() - 1, after + 1 );

		resizeColumns( ADD_COL );

		refreshWidths();

		if (getColumnCount() > 1) unlockColumnWidths();
	}

	/** removes the column at index colIndex if table has more than one column.
	 * @param colIndex Index of column to be deleted
	 */
	public void removeColumn( int colIndex )
	{
		// The last remaining column is never removed; decCols has the same floor.
		if (getColumnCount() > 1)
		{
			lockColumnWidths( colIndex );
			ASCIIParserTableColumn tc = (ASCIIParserTableColumn)columnModel.getColumn( colIndex );
			columnModel.removeColumn( tc );
			((ASCIIParserTableModel)dataModel).decCols();
			resizeColumns( REM_COL );

			refreshWidths();

			unlockColumnWidths();
		}
	}

	/** 
	 * Returns a new table column with several properties set to their default value.
	 * @return New ASCIIParserTableColumn with default settings.
	 */
	protected ASCIIParserTableColumn getNewColumn()
	{
		ASCIIParserTableColumn tc = new ASCIIParserTableColumn();
		// The default is 10 characters, which is 73 px.
		tc.setMinWidth( 10 );
		tc.setPreferredWidth( characterWidth*10+cellPad );

		return tc;
	}

	/**
	 * Returns the Object contained in the indexed cell
	 * @param row Row index containing data to be returned
	 * @param column Column index containing data to be returned
	 * @return Object corresponding to parameter row,column in TableModel
	 */
	public Object getValueAt( int row, int column )
	{
		// The view column index is passed straight to the model; this works because the model's
		// offsets are built from the view column order.
		return dataModel.getValueAt( row, column );
	}

	/**
	 * Determines current hexMode of table.  True indicates table is showing hex values.
	 * @return True if table is showing hex values. false in it is showing ascii values.
	 */
	public boolean getHexDisplay()
	{
		return (((ASCIIParserTableModel)dataModel).bShowHex);
	}

	/**
	 * Sets the table and model mode to hexidecimal display.  Adjusts display rows so that
	 * ascii and corresponding hex representation are displayed on separate adjacent rows.
	 */
	public void setHexOn()
	{
		if (!getHexDisplay())
		{
			((ASCIIParserTableModel)dataModel).setHexOn();

			// Extend hex rows to fit final value display.
			for (int x = 1; x < getRowCount(); x += 2)
				setRowHeight( x, (getRowHeight()*2)+4 );
		}
	}

	/**
	 * Sets the model and table mode to ASCII (off) and adjusts row heights accordingly.
	 */
	public void setHexOff()
	{
		if (getHexDisplay())
		{
			//Minimize hex rows for ASCII display.
			for (int x = 1; x < getRowCount(); x += 2)
				setRowHeight( x, getRowHeight() );

			((ASCIIParserTableModel)dataModel).setHexOff();
		}
	}

	/**
	 * Sets character encoding to currently selected value and refreshes the current display.
	 */
	public void setCharacterEncoding( String newEncoding )
	{
		((ASCIIParserTableModel)dataModel).setCharacterEncoding( newEncoding );
		repaint();
	}

	/**
	 * Returns the record length of the current rows if a uniform length is being used.
	 * @return Row length of table model
	 */
	public int getRecLen()
	{
		return ((ASCIIParserTableModel)dataModel).rowWidth;
	}

	/**
	 * Resets the model to display the contents of the input file with records separated by delimiter.
	 * @param delimiter Record delimiter to use for display.
	 * @throws IOException If the delimiter is not found past the start of the data.
	 */
	public void resetData( String delimiter ) throws IOException
	{
		((ASCIIParserTableModel)getModel()).resetData( delimiter );
	}

	/**
	 * Resets the model to display the contents of the input file with records of length len.
	 * @param len Length of records to use for display.
	 */
	public void resetData( int len )
	{
		((ASCIIParserTableModel)getModel()).resetRowLength( len );
	}

	/**
	 * Refreshes the width of each column based on characterWidth value.
	 */
	public void resizeColumns( int mode )
	{
		// only resize while automatic resizing is off
		if (getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) return;

		// Switches to a Swing auto-resize mode for one layout pass, then copies the resulting
		// widths into the preferred widths so they stay after the mode goes back to OFF. The early
		// return means nested calls do nothing.
		if (mode == DEFAULT) setAutoResizeMode( JTable.AUTO_RESIZE_LAST_COLUMN );
		else if (mode == ADD_COL) setAutoResizeMode( JTable.AUTO_RESIZE_NEXT_COLUMN );
		else if (mode == REM_COL) setAutoResizeMode( JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS );

		doLayout();
		validate();

		int numcols = getColumnCount();
		for (int col=0; col<numcols; col++)
		{
			ASCIIParserTableColumn column = (ASCIIParserTableColumn)getColumnModel().getColumn( col );
			// The preferred width is snapped again to whole characters by ASCIIParserTableColumn.
			column.setPreferredWidth( column.getWidth() );
		}

		setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
	}

	
	/**
	 * Sets the max record length for display using the specified character length.
	 * @param charWidth Character width to bound the display to.
	 */
	public void setTableSize( int charWidth )
	{
		// get number of columns in table
		int cols = getColumnCount();
		boolean done = false;

		// get desired table pixel width total
		int pixelWidth = (charWidth * characterWidth) + (cols * 3);

		// get current table pixel width
		int tableWidth = getColumnModel().getTotalColumnWidth();

		// determine delta between current and desired pixel widths
		int diff = pixelWidth - tableWidth;

		// if table needs to grow, widen the last column
		if (diff > 0)
		{
			ASCIIParserTableColumn tc = (ASCIIParserTableColumn)getColumnModel().getColumn( cols-1 );
			tc.setPreferredWidth( tc.getPreferredWidth() + diff );
		}

		if (diff < 0)
		{
			diff = diff * -1;
			// need to shrink table - take space from the last columns first

			for (int y = cols-1; y >= 0; y--)
			{
				ASCIIParserTableColumn tc = (ASCIIParserTableColumn)getColumnModel().getColumn( y );

				// Shrinking starts at the last column; no column goes below 10 px, and any
				// shortfall carries to the column on its left. If every column reaches 10 px, the
				// rest of the difference is dropped.
				if ((tc.getPreferredWidth() - diff) > 10)
				{
					tc.setPreferredWidth( tc.getPreferredWidth() - diff );
					done=true;
				}
				else
				{
					diff = diff - ( tc.getPreferredWidth() - 10 );
					tc.setPreferredWidth( 10 );
				}

				if (done) break;
			}
		}

		// Always runs, even when the width is unchanged, so the model's offsets match the columns.
		refreshWidths();
	}

	/** 
	* Method used to ensure that modifications to a given column do not effect the widths of the previous columns
	* @param lastLock The number of leading columns to lock
	*/
	void lockColumnWidths( int lastLock )
	{
		for (int h=0; h<lastLock; h++)
		{
			ASCIIParserTableColumn tc = (ASCIIParserTableColumn)getColumnModel().getColumn( h );
			// Pins columns 0 to lastLock - 1 by making min and max equal to the preferred width.
			tc.setMaxWidth( tc.getPreferredWidth() );
			tc.setMinWidth( tc.getPreferredWidth() );
		}
	}

	/** 
	* Method used to release the width restriction of all columns after modifying a given column
	*/
	void unlockColumnWidths()
	{
		for (int h=0; h < getColumnCount(); h++)
		{
			ASCIIParserTableColumn tc = (ASCIIParserTableColumn)getColumnModel().getColumn( h );
			tc.setMaxWidth( Integer.MAX_VALUE );
			// 10 px matches the minimum that getNewColumn sets.
			tc.setMinWidth( 10 );
		}
	}

	/** returns the pixel length of charWidth number of characters
	* @param charWidth The number of characters
	* @return The pixel width associated with the given character length
	*/
	public int getPixelWidth( int charWidth )
	{
		int pixelWidth = 0;
		pixelWidth = (charWidth * characterWidth) + cellPad;

		return pixelWidth;
	}
}
