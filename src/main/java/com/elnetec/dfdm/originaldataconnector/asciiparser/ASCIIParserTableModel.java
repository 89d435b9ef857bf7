package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;
import com.elnetec.dfdm.util.log.LogHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.table.AbstractTableModel;

/**
 * Previews at most 10 records of the decoded data, and each column slices a record by character
 * offset and width.
 */
public class ASCIIParserTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	protected int numRows = 0;
	protected int numCols = 0;
	
	protected String characterEncoding = new String("ASCII");
	protected boolean bShowHex = false;
	
	private byte[] rawData;
	private String stringData;

	private Vector<String> rowData = new Vector<String>();
	
	protected int rowWidth;

	protected Vector<Integer> columnOffsets = new Vector<Integer>();
	protected Vector<Integer> columnWidths = new Vector<Integer>();

	protected static final String hexValues = "0123456789ABCDEF";
	
	int readBytes;
	final int DEFAULT_RECORD_LENGTH = 100;


	public ASCIIParserTableModel( byte[] inData, int readBytes, String encoding )
	{
		super();
		
		this.rawData = inData;
		this.readBytes = readBytes;

		this.setCharacterEncoding( encoding );
		resetRowLength( DEFAULT_RECORD_LENGTH );
	}

	public Class<String> getColumnClass( int columnIndex )
	{
		return String.class;
	}
	public int getColumnCount()
	{
		return numCols;
	}
	public int getRowCount()
	{
		return numRows;
	}
	
	public Object getValueAt( int row, int col )
	{
		// In hex mode view rows 2k and 2k + 1 both map to record k. Example: view row 5 is the hex
		// row of record 2.
		boolean isHexRow = (bShowHex && (row % 2) == 1);

		if (bShowHex && row % 2 == 1)
		{
			row--;
			row /= 2;
		}
		else if (bShowHex && row % 2 == 0)
		{
			row /= 2;
		}
		
		//Get the text of the cell
		String returnData = getStringData( row, col );
		try
		{
			if (!isHexRow) return returnData;

			// The hex comes from re-encoding the cell text, so a multi-byte character gives more
			// hex digits than the text has characters.
			return (getHexString( returnData.getBytes( characterEncoding ) ));
		}
		catch (UnsupportedEncodingException e)
		{
			LogHelper.getRootLogger().log( Level.SEVERE, "Invalid Character Encoding!" );
		}
		
		return returnData;
	}
		
	/** Helper method to getValueAt.  Takes the absolute row and column values
 	* and extracts the text at that location
 	* @param row The absolute row value
 	* @param col The absolute column value
 	* @return The text for the given cell
 	*/
 	public String getStringData( int row, int col )
 	{
		int colWidth = columnWidths.get( col );
		int colOffset = columnOffsets.get( col );
		
		int begin = colOffset;
		int end = begin + colWidth;

		String rowString = rowData.get( row );

		//If the text line doesn't fill out the whole row width, just adjust
		//the ending index to match the available data width.
		if (end > rowString.length()) end = rowString.length();

		//If the beginning index is beyond what's available in this row, then
		//send back an empty string.
		if (begin > end) begin = end;

		return rowString.substring( begin, end );
 	}
	
	/**
	 * A method to convert a byte array representing string data into a string
	 * of hex values, high nibbles on the first line and low nibbles on the second.
	 * Returns the appropriately formatted string of hex values to be used
	 * in getValueAt.
	*/
	public String getHexString( byte[] byteData )
	{
		int i;
		int highVal=0;
		int lowVal=0;

		// Example: the byte 0x41 gives "4" on the first line and "1" on the second.
		char[] hexHighValues = new char[byteData.length];
		char[] hexLowValues = new char[byteData.length];

		//For each character in the array of data
		for( i=0;i<byteData.length;i++ )
		{
			//Get the values for the high nibble, then the low nibble, of the current byte
			highVal = ( byteData[i] & 0xF0 ) >> 4;
			lowVal = (byteData[i] & 0x0F);
			
			//Add onto the hex strings to be combined later.
			hexHighValues[i] = hexValues.charAt(highVal);
			hexLowValues[i] = hexValues.charAt(lowVal);
		}

		//Create a string containing the two hexString parts, separated by a newline
		String hexRepresentation = new String( new String( hexHighValues ) + "\n" + new String( hexLowValues ) );

		//Return the high/low characters for each char in the byte array
		return hexRepresentation;
	}
	
	
	/**
	 * Offsets are running sums of the widths. Example: widths 10, 5, 8 give offsets 0, 10, 15.
	 */
	protected void setCharacterWidths( Vector<Integer> widths )
	{
		int currentOffset = 0;
		columnOffsets.clear();
		columnWidths.clear();

		for (int x=0; x<widths.size(); x++)
		{
			columnWidths.add( widths.get( x ) );
			columnOffsets.add( new Integer( currentOffset ) );
			currentOffset += widths.get( x );
		}
	}
	public void incCols()
	{
		numCols++;
	}
	public void decCols()
	{
		if (numCols > 1) numCols--;
	}
	public void setCharacterEncoding( String newEncoding )
	{
		characterEncoding = newEncoding;
		try
		{
			// The BOM is removed before decoding so it does not show up as text in the first
			// record.
			stringData = new String( DelimiterUtil.removeBOM( rawData, characterEncoding ), characterEncoding );
		}
		catch (UnsupportedEncodingException e)
		{
			LogHelper.getRootLogger().log( Level.SEVERE, "Invalid Character Encoding!" );
			// The fallback decodes with the platform default charset, but characterEncoding keeps
			// the unsupported name.
			stringData = new String( rawData );
		}
	}
	public void setHexOn()
	{
		// The guard makes repeat calls harmless; doubling twice would break the row mapping in
		// getValueAt.
		if (!bShowHex)
		{
			this.bShowHex = true;
			// Double number of rows to account for hex values.
			numRows = numRows * 2;
		}
	}
	public void setHexOff()
	{
		if (bShowHex)
		{
			this.bShowHex = false;
			// restore original number of rows.
			numRows = numRows / 2;
		}
	}
	
	public void resetData( String delimiter ) throws IOException
	{
		// The first record's length sets rowWidth for every row. A delimiter at index 0, an absent
		// delimiter, or an empty delimiter (which indexOf finds at 0) throws.
		int delIndex = stringData.indexOf( delimiter );
		if (delIndex > 0)
		{
			rowWidth = delIndex;
			readData( delimiter.length() );
			return;
		}
		throw new IOException();
	}
	public void resetRowLength( int len )
	{
		if (readBytes < len)
		{
			rowWidth = readBytes;
		}
		else
		{
			rowWidth = len;
		}
		readData( 0 );
	}
	public void readData( int delSize )
	{
		int start = 0;
		int end = 0;
		
		rowData.clear();
		numRows = 0;

		// read at most 10 rows of rowWidth characters, skipping delSize characters between rows
		for (int x = 0; x < 10 && start < stringData.length(); x++)
		{
			end = start + rowWidth;
			if (end > stringData.length()) end = stringData.length();
				
			rowData.add( stringData.substring( start, end ) );

			start = start + rowWidth + delSize;
			numRows++;
		}
		// In hex mode each record takes two view rows.
		if (bShowHex) numRows = numRows * 2;
	}

	/**
	 * Builds '0' at position 0, the decimal number at each multiple of 10, and '.' everywhere
	 * else, cut off at rowWidth. Example: rowWidth 25 gives "0.........10........20...".
	 */
	public byte[] getRuler()
	{
		//Create a byte array of nulls with the length of rowWidth
		byte[] ruler = new byte[rowWidth];
		
		int i;
		for( i=0;i<rowWidth;i++ )
		{
			//If the index is zero, display a zero
			if( i == 0 )
			{
				ruler[i] = 0x30;
			}
			//If the index is a multiple of ten, display the value
			else if( i%10 == 0 )
			{
				String value = String.valueOf(i);
				byte[] bValue = value.getBytes();
				int count = 0;
				
				
				//Add the value into the index and appropriate number of following ones
				for( int j=0;j<value.length() && i+j<rowWidth;j++ )
				{
					ruler[i+j] = bValue[j];
					count++;
				}
				
				//Reset i to reflect the new characters being used
				i = i + count - 1;
				
				//The first digit of the value is placed in the column of the value itself,
				//e.g. the 6 of 60 goes in the 60th column rather than the 59th.
			}
			else
			{
				ruler[i] = 0x2E;
			}
		}
		return ruler;
	}

	public int getRowWidth()
	{
		return rowWidth;
	}
	public void resetData( byte[] inData, int inBytes )
	{
		this.rawData = inData;
		this.readBytes = inBytes;
		// rowData is not rebuilt here, so the displayed rows change only on the next readData.
		rowWidth = readBytes;
		
		setCharacterEncoding( characterEncoding );
	}
}
