package com.elnetec.dfdm.uisupport.metadataeditor;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of the identity increment field: digits, with one minus sign allowed in front. Any
 * other character (such as the grouping commas a number format writes) is dropped.
 */
public class IncrementDocumentTextValidation extends PlainDocument
{
	private static final long serialVersionUID = 1L;

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null || (offs == 0 && getText(0, getLength()).startsWith("-")))
			return;
		StringBuilder kept = new StringBuilder();
		for (int i = 0; i < str.length(); i++)
		{
			char ch = str.charAt(i);
			if (Character.isDigit(ch) || (ch == '-' && offs == 0 && kept.length() == 0))
				kept.append(ch);
		}
		super.insertString(offs, kept.toString(), a);
	}
}
