package com.elnetec.dfdm.uisupport.CWDocument;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * FloatNumberDocument is extension of PlainDocument that only permits the entry of numeric values
 * in a text component.  In the constructor, we don't need to call super() explicitly because it is
 * called by default.
 * 
 */
public class FloatNumberDocument extends PlainDocument
{
  /**
   * Method insertString
   * 
   * Overrides the inherited insertString() method to make sure only numeric values are accepted.
   * 
   * @param  offs The offset from the beginning of the document that the string should be inserted
   * @param  text The string that is to be inserted
   * @param  attributes The set of context specific display attributes
   * 
   * @exception BadLocationException Thrown when an invalid offset is provided
   * 
   */
  public void insertString(int offs, String text, AttributeSet attributes)
              throws BadLocationException
  { 
      // Quick check for efficiency 
      if (text == null || text.length() == 0)
          return;

      // place string in a char array
      char[] num = text.toCharArray();
      // Only num[0] can become a sign, so a '+' or '-' anywhere else in the inserted text is
      // dropped.
      char firstChar = num[0];

      // Check each character for a digit or a decimal point
      for (int i = num.length - 1; i >= 0; i--)
      {
          // The loop runs backward and inserts each kept character at offs, so each one lands in
          // front of the last and the original order returns: "3.5" at offset 0 goes in as '5',
          // '.', '3' and reads "3.5".
          if (Character.isDigit(num[i]))
              super.insertString(offs, new String("" + num[i]), attributes);
              
          // The dot check reads the current document, which already holds characters inserted
          // earlier in this loop: pasting "1.2.3" into an empty field gives "12.3".
          if (num[i] == '.')
              if (!isMoreThanOneDot())
                  super.insertString(offs, new String("" + num[i]), attributes);
      }
      
      // Runs after the digits, so the sign is inserted at the start of the document ahead of
      // them, and only when the document holds no '+' or '-' anywhere.
      if (!isMoreThanOneSign())
          if ((firstChar == '-') || (firstChar == '+'))
              super.insertString(0, new String("" + num[0]), attributes);
      
      return;
  }
  
  /**
   * Method isMoreThanOneDot
   * 
   * Determines if a decimal point has already been entered.
   * 
   */
  private boolean isMoreThanOneDot()
  {
      String text = null;
    
      try
      {
          // Returns true as soon as one '.' is present in the document.
          text = getText(0, getLength());
      }
      catch (BadLocationException ble)
      {
          ble.printStackTrace();
      }
      
      if(text.indexOf('.') == -1)
          return false;
      else
          return true;      
  }
    
  /**
   * Method isMoreThanOneSign
   * 
   * Determines if a sign prefix has already been entered.
   * 
   */
  private boolean isMoreThanOneSign()
  {
      String text = null;
    
      try
      {
          text = getText(0, getLength());
      }
      catch (BadLocationException ble)
      {
          ble.printStackTrace();
      }
      
      if(text.indexOf('+') == -1)
      {
          if(text.indexOf('-') == -1)
              return false;
          else
              return true;
      }
      else
          return true;
  }
    
  /**
   *  Convenience method for doing numeric string validation.
   *  
   *  @param value The value of the String that needs to be tested.
   *  @param datatype The type of float recognized by the String.
   *  @return True if the value can successfully be converted into a 
   *          float primitive for that datatype.
   */
  public boolean isFloat(String value, String datatype)
  {
      boolean flag = false;
      
      try 
      {
          // Float.parseFloat also accepts forms such as "1e3", "NaN", "Infinity" and a trailing
          // 'f', so those return true as well.
          Float.parseFloat(value);
          flag = true;
      }
      catch (NumberFormatException e)
      {
          StringBuffer errParam = new StringBuffer();
          errParam.append( "'" );
          errParam.append( value );
          errParam.append( "'" );
          
          StringBuffer errParam1 = new StringBuffer();
          errParam1.append( datatype );

          flag = false;
      }
      
      return flag;
  }
}
