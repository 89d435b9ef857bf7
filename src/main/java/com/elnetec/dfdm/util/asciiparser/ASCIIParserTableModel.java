package com.elnetec.dfdm.util.asciiparser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * <b> ASCIIParserTableModel </b>
 *
 *  
 *  
 * Description:  represents the model part of 
 * the models in the ASCIIParserTable.java class
 * 
 */

public class ASCIIParserTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = 1L;
	protected int numRows = 0;
	protected int numCols = 0;

	// current character encoding string
	protected String characterEncoding = new String("ASCII");
	protected boolean bShowHex = false;

	// the data within the ASCIIParserModel
	private byte[] rawData;
	private String stringData;
	private Vector<String> rowData = new Vector<String>();
	protected int rowWidth;

	protected Vector<Integer> columnOffsets= new Vector<Integer>();
	protected Vector<Integer> columnWidths= new Vector<Integer>();

	protected final static String hexValues = "0123456789ABCDEF";
	
	int readBytes;
	final int DEFAULT_RECORD_LENGTH = 100;

	/**
	 * Creates a new ASCIIParserModel
	 * @param inData byte array of input data, in order to
	 * move from byte[] to string[]
	 * @param readBytes amount of UNCONVERTED bytes initially read
	 * @param encoding encoding set of input data
	 */
  public ASCIIParserTableModel(byte[] inData, int readBytes, String encoding)
  {
    this.rawData = inData;
    this.readBytes = readBytes;
    // The encoding must be set first, because readData splits the stringData built there.
    setCharacterEncoding(encoding);
    //read the data in and init the model
    resetRowLength(DEFAULT_RECORD_LENGTH);
  }

  /**
	 * Gets column class
	 * @param columnIndex index of column
	 * @return class of column at index specified
	 */
  public Class<String> getColumnClass(int columnIndex)
  {
    return String.class;
  }
  
  /**
	 * Returns the column count of the table
	 * @return column count of table
	 */
  public int getColumnCount()
  {
    return numCols;
  }
  
  /**
	 * Returns the rowcount of the table
	 * @return rowcount of the table
	 */
  public int getRowCount()
  {
    return numRows;
  }
	
	/**
	 * Returns the string contained at cell (x,y)
	 * @return the string located at (x,y)
	 */
  public Object getValueAt(int row, int col)
  {
    //look for a hex row
    boolean isHexRow = (bShowHex && (row%2 == 1));

    // With hex on, each data row shows as two table rows. Table rows 4 and 5 both read data row 2,
    // and row 5 shows its hex form.
    if (bShowHex && (row%2 == 1) )
    {
      //subtract 1 to be on same line, by subtracting 1 if odd
      row--;
      //then divide by 2, number of rows the hex view takes up
      row /= 2;
    }
    else if(bShowHex && row%2 == 0)
      row /= 2;

    String returnData = getStringData(row,col);

    try
    {
      if(isHexRow)
        return getHexString(returnData.getBytes(characterEncoding));
      else
        return returnData;
    }
    catch (UnsupportedEncodingException e)
    {
      // An unsupported encoding shows the text itself instead of hex.
      return returnData;
    }
  }
	
	/**
	 * Gets the java api string data for a particular cell
	 * @param row	y coord
	 * @param col	x coord
	 * @returns String data value
	 */
  public String getStringData(int row, int col)
  {
    int colWidth = columnWidths.get(col).intValue();
    int colOffset = columnOffsets.get(col).intValue();

    int begin = colOffset;
    int end = begin + colWidth;

    String rowString = rowData.get(row);

    // Clamping lets columns that reach past a short final record show an empty or partial string
    // instead of failing.
    if(end > rowString.length())
      end = rowString.length();

    if(begin > end)
      begin = end;

    return rowString.substring(begin, end);
  }

	/**
	 * Returns the hex string of values for the characters 
	 * contained in the given byte array
	 * @param byteData data to be broken down into hex values
	 * @returns Hex-encoded String
	 */
  public String getHexString(byte[] byteData)
  {
    int highVal = 0;
    int lowVal = 0;

    char[] hexHighValues = new char[byteData.length];
    char[] hexLowValues = new char[byteData.length];

    for(int x=0; x < byteData.length; x ++)
    {
      // Each byte splits into two nibbles shown one above the other. ASCII "AB" (0x41, 0x42) gives
      // "44\n12".
      highVal = (byteData[x] & 0xf0) >> 4;
      lowVal = (byteData[x] & 0x0f);
      hexHighValues[x] = hexValues.charAt(highVal);
      hexLowValues[x]=hexValues.charAt(lowVal);
    }

    String hexRepresentation = new String(new String(hexHighValues) + "\n" + new String(hexLowValues));

    return hexRepresentation;
  }
	
	/**
	 * Sets the offsets, and starting positions for each column
	 * @param widths widths of each column
	 */
	protected void setCharacterWidths(Vector<Integer> widths)
	{ 
		int currentOffset = 0;
		columnOffsets.clear();
		columnWidths.clear();

		// Offsets are running sums of the widths: widths 10, 5 and 8 give offsets 0, 10 and 15.
		for(int x=0; x<widths.size(); x++)
		{
			columnWidths.add(widths.get(x) );
			columnOffsets.add(new Integer(currentOffset));
			currentOffset += (widths.get(x)).intValue();
		}
  }
		
	/**
	 * Increases the number of columns in the model, prepares
	 * for a new table column to be added
	 */
  public void incCols()
  {
    numCols++;
  }
  
  /**
	 * Decrements the number of columns in the model, prepares
	 * for a table column to be removed
	 */
  public void decCols()
  {
    // At least one column always remains.
    if(numCols > 1)
      numCols--;
  }
  
  /**
	 * Sets the character set to reflect the given encoding.  NEED TO REFRESH the data (with CharacterWidths call)
	 * @param newEncoding the character encoding to be used.
	 */
  public void setCharacterEncoding(String newEncoding)
  {
    characterEncoding = newEncoding;

    try
  	{
    	// Any BOM is removed before decoding. An unsupported encoding name falls back to the
    	// platform default charset.
    	stringData = new String(DelimiterUtil.removeBOM(rawData,characterEncoding),characterEncoding);
  	}
  	catch (UnsupportedEncodingException e)
  	{
  		stringData = new String(rawData);
  	}
  }

  /**
	 * Turns the Hex view on
	 */
  
  public void setHexOn()
  {
    if(!bShowHex)
    {
      bShowHex = true;
      //doubling the number of rows will make room for the hex display
      //on successive rows
      numRows = numRows * 2;
    }
  }
	
	/**
	 * Turns the Hex view off
	 */	
  public void setHexOff()
  {
    if(bShowHex)
    {
	       bShowHex = false;
   		   numRows = numRows / 2;
    }
  }

  /**
	 * Resets the data of this tables model,
	 * called when a delimiter is detected
	 *
	 * @param delimiter the delimiter used to split the data into records
	 * @throws IOException no records of a length greater than 0 can be found
	 */
  public void resetData(String delimiter) throws IOException
  {
		//seek the rowWidth reflected by the delimiter
    int delIndex = stringData.indexOf(delimiter);
		
		//wait for delimiter that won't result in empty rows
    if(delIndex > 0)
		{
      rowWidth = delIndex;
      //read the data contained using the set rowWidth
      readData(delimiter.length());
    }
		else  //if rowWidth==0 or -1 then no next example exists to delimiter yet, or this is a bad delim
			throw new IOException();
  }

	/**
	 * Resets the data of this tables model,
	 * called when a set parameter is reset
	 * @param len new length of record length
	 */
  public void resetRowLength(int len)
	{
		//smaller of len or the total data width that could arise with a
		//fixed record length tile
		if(readBytes < len)
			rowWidth = readBytes;
		else
			rowWidth = len;

		readData(0);
	}


	/**
	 * Resets the row data in the table
	 * delSize should be 0 if not running a delimiter,
	 * and that length if a delimiter is being used.
	 * @param delSize
	 */
 public void readData(int delSize)
 {
    int start = 0;
    int end = 0;

    rowData.clear();
    numRows=0;

    // Builds at most 10 preview rows. Each row starts rowWidth + delSize after the previous one:
    // with a width of 5 and a 2-character delimiter, rows start at 0, 7 and 14.
    for(int x=0; x < 10 && start < stringData.length(); x++)  //read 10 rows
    {
      end = start+rowWidth;
      if(end > stringData.length())
        end = stringData.length();
      rowData.add(stringData.substring(start,end));
      //move start to end of record, and add delimiter length if applicable...delSize will be zero otherwise
      start = start+rowWidth+delSize;
      numRows++;
    }
    //with hex on, each data row takes two table rows
    if(bShowHex)
      numRows = numRows * 2;
  }

	/**
	 * Builds a ruler of rowWidth bytes with the position number
	 * at every tenth position and dots in between
	 * @return the ruler bytes
	 */
  public byte[] getRuler()
  {
    byte ruler [] = new byte[rowWidth];
    for(int i = 0; i < rowWidth; i++)
    {
    	if ( i == 0 )
    	{
    		// 48 is '0' and 46 is '.'. A rowWidth of 25 gives "0.........10........20...".
    		// Multi-digit numbers run into the following positions, are cut at rowWidth, and i
    		// skips past them.
    		ruler[i] = 48;
    		continue;
    	}
      if((i % 10 == 0))
      {
        String value = String.valueOf(i);
        byte [] bValue = value.getBytes();
        int count = 0;
        for(int j=0; j < value.length() && i + j < rowWidth; j++)
        {
          ruler[i+j] = bValue[j];
          count++;
        }
        i = i + count - 1;
      }
      else
      {
        ruler[i] = 46;
      }
    }
    return ruler;
  }

	/**
	 * @return current rowWidth
	 */
  public int getRowWidth()
  {
    return this.rowWidth;
  }

  /**
   * Resets the data
   *
   */
  public void resetData(byte [] inData , int inBytes)
  {
    this.rawData = inData;
    this.readBytes = inBytes;
    // The whole read becomes one row. rowData is not rebuilt here until resetRowLength or
    // resetData(delimiter) runs.
    rowWidth = readBytes;
    setCharacterEncoding(characterEncoding);
  }

}
