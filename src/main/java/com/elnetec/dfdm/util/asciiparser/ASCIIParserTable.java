package com.elnetec.dfdm.util.asciiparser;

import com.elnetec.dfdm.uisupport.CWTable;

import java.awt.Font;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Title: ASCIIParserTable  
 * <p>Description: represents the table component of the ASCIIParserMain program. 
 * It is a resizing table component that can also display the alternate hex value of a character.
 * <p> 
 *  
 */
public class ASCIIParserTable extends CWTable
{
	private static final long serialVersionUID = 1L;
	
	// font settings
	private final int tableFontStyle = Font.PLAIN;
	private final int tableFontSize = 12;
	/**
	 * Pixel-to-character conversion assumes every character is characterWidth pixels wide, which
	 * needs a fixed-pitch font.
	 */
	private final String tableFontName = "monospaced";

	//cell padding for one side
	private final int cellPad = 3;
	//character width in pixels
	private final int characterWidth = 7; 
	
	private HexCellRenderer hexRenderer = new HexCellRenderer();

	/**
	 * Create a new ASCIIParserTable, with given model
	 * @param tModel
	 */
	public ASCIIParserTable(ASCIIParserTableModel tModel)
	{
		super(tModel);
		tableInit();
	}

	/**
	 * Empty Constructor
	 */
	public ASCIIParserTable()
	{
	}

	/**
	 * Table Initialization
	 */
	public void tableInit()
	{
		setFont(new Font(tableFontName, tableFontStyle, tableFontSize));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// resizeColumns does nothing unless auto-resize is off here.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		getTableHeader().setReorderingAllowed(false);
		// Stops model structure events from rebuilding the columns, which would drop their sizes.
		setAutoCreateColumnsFromModel(false);
		setRowSelectionAllowed(false);
		setColumnSelectionAllowed(true);
	}
	
	/**
	 * Used for cell rendering on the Hex lines
	 */
	public TableCellRenderer getCellRenderer(int row, int column)
	{
		// With hex on, odd rows hold the two-line hex string that the model returns, so they get
		// the hex renderer.
		if(getHexDisplay() && row % 2 == 1)
			return hexRenderer;
		else
			return getDefaultRenderer(String.class);
	}
	
	/**
	 * Updates the table models data vector with the character widths of the 
	 * table for use in the parse step..
	 */
	public void refreshWidths()
	{
		Vector<Integer> widths = getCharacterWidths();
		((ASCIIParserTableModel) dataModel).setCharacterWidths(widths);
	}
	
	/**
	 * Computes the widths of each column of the table
	 * @return Vector of Integer character widths
	 */
	public Vector<Integer> getCharacterWidths()
	{
		Vector<Integer> widths = new Vector<Integer>();
		for(int x = 0; x < getColumnCount(); x++) 
			widths.add(new Integer(getCharacterWidth(x)));
		return widths;
	}
	
	/**
	 * Computes the character width of the given column
	 * from its preferred pixel width
	 * @param colIndex
	 * @return the character width of the given column
	 */
	private int getCharacterWidth(int colIndex)
	{
		int pixelWidth = columnModel.getColumn(colIndex).getPreferredWidth();
		int charWidth = 0;
		//number of characters, not including character padding
		charWidth = (pixelWidth - cellPad) / characterWidth;
		return charWidth;
	}
	
	/**
	 * Set the width of the column.  Keeps all other columns static, unless it 
	 * reaches a minimum width.
	 * @param changeCol index of the column to change
	 * @param charWidth new character width of column
	 */
	public void setWidth(int changeCol, int charWidth)
	{		
		// Inverse of getCharacterWidth: 10 characters give 10 * 7 + 3 = 73 pixels. Columns before
		// changeCol are locked so the DEFAULT layout takes the difference from the last column.
		int pixelWidth = (charWidth * characterWidth) + cellPad;
		if(getColumnCount() > 1)
			lockColumnWidths(changeCol);
		getColumnModel().getColumn(changeCol).setPreferredWidth(pixelWidth);
		resizeColumns(DEFAULT);
		// Model widths are refreshed while the locks still hold, so they match the final layout.
		refreshWidths();
		
		if(getColumnCount() > 1)
			unlockColumnWidths();
	}
	
	/**
	 * Adds a column to the table
	 * @param name name to give of the header
	 */
	public void addColumn(String name)
	{
		ASCIIParserTableColumn tc = getNewColumn();
		tc.setHeaderValue(name);
		if(getColumnCount() > 1)
			lockColumnWidths(getColumnCount() - 1);
		addColumn(tc);
		((ASCIIParserTableModel) dataModel).incCols();
		resizeColumns(ADD_COL);
		refreshWidths();
		if(getColumnCount() > 1)
			unlockColumnWidths();
	}	

	/**
	 * Adds a column to the table and places it after the
	 * column specified by the given index
	 * @param name name of column
	 * @param afterIndex index of column to place new column after
	 */
	public void addColumn(String name, int afterIndex)
	{
		ASCIIParserTableColumn tc = getNewColumn();
		tc.setHeaderValue(name);
		if(getColumnCount() > 1)
			lockColumnWidths(afterIndex + 1);
		addColumn(tc);
		// The new column is appended and then moved into position afterIndex + 1.
		columnModel.moveColumn(getColumnCount() - 1, afterIndex + 1);
		((ASCIIParserTableModel) dataModel).incCols();
		resizeColumns(ADD_COL);
		refreshWidths();
		if(getColumnCount() > 1)
			unlockColumnWidths();
	}
	
	/**
	 * Adds a column to the given table with a default pixel width.
	 * @param name name of column
	 * @param afterIndex index to place new column after
	 * @param pixelOffset offset at which new column was apparently 
	 * clicked from the left boundary of the table
	 */
	public void addColumn(String name, int afterIndex, int pixelOffset)
	{
		// Turns pixelOffset from a distance measured from the table's left edge into a width
		// inside the new slot. For columns of 73 and 80 pixels, afterIndex 0 and a click at 100,
		// this leaves 27. The column class then snaps that to 24.
		for(int g = 0; g <= afterIndex; g++)
			pixelOffset -= getColumnModel().getColumn(g).getPreferredWidth();			
		ASCIIParserTableColumn tc = getNewColumn();
		tc.setHeaderValue(name);
		tc.setPreferredWidth(pixelOffset);
		tc.setMaxWidth(pixelOffset);
		tc.setMinWidth(pixelOffset);
		//lock columns 0...afterIndex
		if(getColumnCount() > 1)
			lockColumnWidths(afterIndex + 1);
		//add the column
		addColumn(tc);
		//if the new column is not at the end, move it
		columnModel.moveColumn(getColumnCount() - 1, afterIndex + 1); 
		((ASCIIParserTableModel) dataModel).incCols();
		resizeColumns(ADD_COL);
		refreshWidths();
		if(getColumnCount() > 1)
			unlockColumnWidths();
	}
	
	/**
	 * Adds a column to the given table AFTER the specified column index
	 * @param clickedIndex Index of column clicked
	 * @param pixelOffset offset at which new column was clicked
	 * @param name new column name
	 */
	public void addColumnAfterIndex(String name, int clickedIndex, int pixelOffset)
	{
		// Splits the clicked column at the click point. The clicked column keeps the part left of
		// the click and the new column gets the rest. A 73-pixel column starting at 80, clicked at
		// 110, gives 30 and 43 before both are snapped to character boundaries.
		int clickedPixelWidth = getColumnModel().getColumn(clickedIndex).getPreferredWidth();
		for(int g = 0; g <= clickedIndex - 1; g++)
			pixelOffset -= getColumnModel().getColumn(g).getPreferredWidth();
		ASCIIParserTableColumn tc = getNewColumn();
		tc.setHeaderValue(name);
		//compute pixel width for new column
		tc.setPreferredWidth(clickedPixelWidth - pixelOffset);
		tc.setMaxWidth(clickedPixelWidth - pixelOffset);
		tc.setMinWidth(clickedPixelWidth - pixelOffset);
		//lock all columns from 0...clickedIndex
		if(getColumnCount() > 1)
			lockColumnWidths(clickedIndex);
		//set pixel width for clicked column
		ASCIIParserTableColumn currentTC = (ASCIIParserTableColumn) getColumnModel().getColumn(clickedIndex); 
		currentTC.setPreferredWidth(pixelOffset);
		currentTC.setMaxWidth(pixelOffset);
		currentTC.setMinWidth(pixelOffset);
		addColumn(tc);
		((ASCIIParserTableModel) dataModel).incCols();
		if(getColumnCount() > clickedIndex + 1 ) 
			columnModel.moveColumn(getColumnCount() - 1, clickedIndex + 1); 
		resizeColumns(ADD_COL);
		refreshWidths();
		if(getColumnCount() > 1)
			unlockColumnWidths();
	}
	
	
	
	/**
	 * Removes a column from the table
	 * @param colIndex index of column to remove from the table
	 */
	public void removeColumn(int colIndex)
	{
		// The last remaining column is never removed. This matches the model's decCols floor of
		// one.
		if(getColumnCount() > 1)
		{
			lockColumnWidths(colIndex);
			ASCIIParserTableColumn tc = (ASCIIParserTableColumn) columnModel.getColumn(colIndex);
			columnModel.removeColumn(tc);
			((ASCIIParserTableModel) dataModel).decCols();
			resizeColumns(REM_COL);
			refreshWidths();
			unlockColumnWidths();
		}
	}
	
	/**
	 * Gets a new ASCIIParserTableColumn
	 * @return the newly created column
	 */
	protected ASCIIParserTableColumn getNewColumn()
	{
		ASCIIParserTableColumn tc = new ASCIIParserTableColumn();
		//the 10 here is the pixel width of the minimum table column width
		tc.setMinWidth(10);
		//an arbitrary initial column size
		tc.setPreferredWidth(3 + (10 * 7));
		return tc;
	}
	
	/**
	 * Gets the value of a cell
	 * @return String value of the cell
	 */
	public Object getValueAt(int row, int column)
	{
		return dataModel.getValueAt(row, column);
	}
	

	/**
	 * Code for adding/removing a column
	 */
	protected static final int ADD_COL = 1;
	/**
	 * These codes choose the auto-resize mode in resizeColumns.
	 */
	protected static final int SET_LENGTH = 2;
	protected static final int DEFAULT = 3;
	protected static final int REM_COL = 4;

	
	/**
	 * Gets whether the Hex display is on
	 * @return whether the hex display is turned on
	 */
	public boolean getHexDisplay()
	{
		return ((ASCIIParserTableModel) dataModel).bShowHex;
	}
	
	/**
	 * Turn hex display on, and adjust the rows height
	 * if it isn't already on
	 */
	public void setHexOn()
	{
		if(getHexDisplay())
			return;
		((ASCIIParserTableModel) dataModel).setHexOn();
		//hex rows hold two lines of text, so make them taller
		for(int x = 1; x < getRowCount(); x += 2)
			setRowHeight(x, (this.getRowHeight() * 2 + 4));
	}
	
	/**
	 * Turn the hex display off, and
	 * adjust the rows height if it is
	 * on
	 */
	public void setHexOff()
	{
		if(!getHexDisplay())
			return;
		// Heights are restored before the model halves numRows, while the odd rows still exist.
		for(int x =1; x < getRowCount(); x += 2)
			setRowHeight(x , getRowHeight());
		((ASCIIParserTableModel) dataModel).setHexOff();
	}
	
	/**
	 * Set the character set to reflect the given encoding
	 * @param newEncoding encoding
	 */
	public void setCharacterEncoding(String newEncoding)
	{
		((ASCIIParserTableModel) dataModel).setCharacterEncoding(newEncoding);
		repaint();
	}
	
	/**
	 * @return row width of the table model, in characters
	 */
	public int getRecLen()
	{
		return ((ASCIIParserTableModel) dataModel).rowWidth;
	}	
	
	/**
	 * Resets the data of this tables model,
	 * called when a delimiter is detected.
	 * @param delimiter the delimiter used to split the data into records
	 * @throws IOException no records of a length greater than 0 can be found
	 */
	public void resetData(String delimiter) throws IOException
	{
		((ASCIIParserTableModel) getModel()).resetData(delimiter);
	}	
	
	/**
	 * Resets the data of this tables model,
	 * called when a set parameter is reset
	 * @param len new length of record length
	 */
	public void resetData(int len)
	{
		((ASCIIParserTableModel) getModel()).resetRowLength(len);
	}

	/**
	 * Lays out the columns with a resize mode chosen by the given mode,
	 * then stores each column's width as its preferred width
	 * @param mode resize mode to use
	 */
        public void resizeColumns(int mode)
	{
		// Only runs while auto-resize is off, as tableInit leaves it. It borrows a resize mode for
		// one layout, copies each laid-out width into the preferred width so it survives, then
		// switches back off. SET_LENGTH has no case, so its layout runs with resize still off.
		if (getAutoResizeMode() == JTable.AUTO_RESIZE_OFF)
		{
			switch (mode)
			{
				case DEFAULT :
					setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
					break;

				case ADD_COL :
					setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
					break;

				case REM_COL :
					setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
					break;
			}
			doLayout();
			validate();

			int numcols = getColumnCount();
			for (int col = 0; col < numcols; col++)
			{
				ASCIIParserTableColumn column = (ASCIIParserTableColumn) (getColumnModel().getColumn(col));
				column.setPreferredWidth(column.getWidth());
			}
			setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
	}
        
        /**
         * Sets the table size to a new size, (such as when the character encoding changes and 
         * the original table layout needs to be represented.)
         * @param charWidth new character width of the table, based on original
         */
        public void setTableSize(int charWidth)
        {
            int cols = this.getColumnCount();
            boolean done = false;
            // Padding is counted once per column. For 3 columns and 50 characters the target is 50
            // * 7 + 3 * 3 = 359 pixels. Every width set below is snapped by the column class, so
            // the total can land a few pixels off the target.
            int pixelWidth = (charWidth * characterWidth) + (cols * cellPad);
            
            //get the current total width of the columns
            int tableWidth = this.getColumnModel().getTotalColumnWidth();
            
            //get the diff
            int diff = pixelWidth - tableWidth;
            
            //this is positive, so add to last col
            if(diff > 0)
            {
                ASCIIParserTableColumn tc = (ASCIIParserTableColumn) getColumnModel().getColumn(cols - 1); 
                tc.setPreferredWidth(tc.getPreferredWidth() + diff);          
            }
            //remove from cols, working backwards from the end until the row is full
            if(diff < 0)
            {
                diff *= -1;
                // Shrinks from the last column backward. A column that cannot give up all of the
                // remaining diff is cut to the 10-pixel floor and the rest is taken from the one
                // before it.
                for(int y = cols -1; y >=0; y--)
                {  
                    ASCIIParserTableColumn tc = (ASCIIParserTableColumn) getColumnModel().getColumn(y);
                    if(tc.getPreferredWidth() - diff > 10)
                    {
                        tc.setPreferredWidth(tc.getPreferredWidth() - diff);
                        done = true;
                    }
                    else
                    {
                        diff -= (tc.getPreferredWidth() - 10);
                        tc.setPreferredWidth(10);
                    }    
                    if(done)
                    	break;
                }
            }  
            refreshWidths();          
        }
	
	/**
	 * Locks the columns before lastLock for static pre-sizing
	 * when columns are being added and deleted
	 * @param lastLock index of the first column not locked
	 */
	void lockColumnWidths(int lastLock)
	{
		// Pins columns 0 to lastLock - 1, excluding lastLock, by setting min and max to the
		// preferred width, so the following layout can only move the unlocked columns.
		for(int h=0; h < lastLock; h++)
		{
			ASCIIParserTableColumn tc = (ASCIIParserTableColumn) getColumnModel().getColumn(h);
			tc.setMaxWidth(tc.getPreferredWidth());
			tc.setMinWidth(tc.getPreferredWidth());
		}
	}	

	/**
	 * Unlocks the previously locked columns for additions/deletions
	 */
	void unlockColumnWidths()
	{
		for(int h=0; h < getColumnCount(); h++)
		{
			ASCIIParserTableColumn tc = (ASCIIParserTableColumn) getColumnModel().getColumn(h);
			tc.setMaxWidth(Integer.MAX_VALUE);
			// 10 pixels is the same floor that the column class and getNewColumn use.
			tc.setMinWidth(10);
		}
	}
        
  public int getPixelWidth( int charWidth )
  {
    
    int pixelWidth = 0;
    
    pixelWidth = (charWidth * characterWidth) + cellPad;
    
    return pixelWidth;
  }
        
}
