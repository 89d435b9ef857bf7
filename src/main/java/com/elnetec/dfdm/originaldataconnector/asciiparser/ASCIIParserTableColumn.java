package com.elnetec.dfdm.originaldataconnector.asciiparser;

import javax.swing.table.TableColumn;

public class ASCIIParserTableColumn extends TableColumn
{
	private static final long serialVersionUID = -2943953852061995381L;

	private final int characterWidth = 7;
	private final int cellPad = 3;

	public ASCIIParserTableColumn()
	{
		super();
	}

	/** returns the correct pixel width balanced to the nearest full character width
	 * @param Width Pixel width to be converted to character width
	 */
	public int calculateCharacterWidth( int Width )
	{
		// Snaps a width to 7n + 3: a remainder of 6 rounds up and 1 to 5 round down. Examples: 79
		// gives 80, 78 gives 73. The result is never below 10.
		int remainder = (Width - cellPad) % characterWidth;
		int newWidth = Width;

		if (remainder == 0)
		{
			newWidth = Width;
		}
		else if (remainder > (characterWidth - 2))
		{
			newWidth = Width + (characterWidth - remainder);
		}
		else
		{
			newWidth = Width - remainder;
		}

		if (newWidth < 10)
		{
			return 10;
		}
		else
		{
			return newWidth;
		}
	}
	
	/** Adjusts the column preferred width to the nearest full character
	 * @param preferredWidth Pixel width to be converted to column preferred width
	 */
	public void setPreferredWidth( int preferredWidth )
	{
		// Every width set through this column, including those from JTable layout, goes through
		// this snapping; the max width does not.
		super.setPreferredWidth( calculateCharacterWidth( preferredWidth ) );
	}
	
	/** Adjusts the column width to the nearest full character
	 * @param width Pixel width to be converted to column width
	 */
	public void setWidth( int width )
	{
		super.setWidth( calculateCharacterWidth( width ) );
	}
	
	/** Adjusts the column min width to the nearest full character
	 * @param minWidth Pixel width to be converted to column min width
	 */
	public void setMinWidth( int minWidth )
	{
		super.setMinWidth( calculateCharacterWidth( minWidth ) );
	}
}
