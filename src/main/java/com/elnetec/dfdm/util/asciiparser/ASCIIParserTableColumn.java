package com.elnetec.dfdm.util.asciiparser;

import javax.swing.table.TableColumn;

/**
 * class ASCIIParserTableColumn
 * 
 * represents a programmer selectable column in the
 * ASCIIParserTable component
 */
public class ASCIIParserTableColumn extends TableColumn
{
	//character width in pixels
	private final int characterWidth = 7;
	//padding used to adjust column size to fit INTO characters
	//that can be displayed, while still being a sensible size for the programmer
	private final int cellPad = 3;


	public int calculateCharacterWidth(int Width)
	{
		//rounds the width to a character boundary, never below 10 pixels
		int remainder = (Width - cellPad) % characterWidth;
		int newWidth = Width;
		if(remainder == 0)
			newWidth = Width;
		else if(remainder > 5  )
			newWidth = Width + (characterWidth - remainder );
		else
			newWidth = Width - remainder;

		if( newWidth < 10)
			return 10;
		else
			return newWidth;
	}

	public void setPreferredWidth(int preferredWidth)
	{
		super.setPreferredWidth( calculateCharacterWidth(preferredWidth));
	}

	public void setWidth(int width)
	{
		super.setWidth( calculateCharacterWidth(width));
	}

	public void setMinWidth(int minWidth)
	{
		super.setMinWidth( calculateCharacterWidth(minWidth));
	}

}
