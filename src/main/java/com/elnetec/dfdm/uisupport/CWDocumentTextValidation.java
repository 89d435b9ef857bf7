package com.elnetec.dfdm.uisupport;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that checks typed or pasted text one character at a time: each character is first
 * passed through processChar, then kept only while isSizeValid accepts the current length and
 * isCharValid accepts it at its position. Refused characters are dropped with a beep.
 */
public abstract class CWDocumentTextValidation extends PlainDocument
{
	private static final long serialVersionUID = 1L;

	/** Whether one more character may be added to the current text. */
	abstract boolean isSizeValid(int numberOfCharacters);

	/** The character to use for the typed one (for example its upper case). */
	abstract char processChar(char ch);

	/** Whether ch may stand at position numberOfCharacters. */
	abstract boolean isCharValid(char ch, int numberOfCharacters);

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null)
			return;
		for (int i = 0; i < str.length(); i++)
		{
			char ch = processChar(str.charAt(i));
			if (isSizeValid(getLength()) && isCharValid(ch, offs))
			{
				super.insertString(offs, String.valueOf(ch), a);
				offs++;
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}
	}
}
