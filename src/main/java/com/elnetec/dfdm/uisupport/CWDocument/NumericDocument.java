package com.elnetec.dfdm.uisupport.CWDocument;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * NumericDocument is extension of PlainDocument that only permits the entry of numeric values
 * in a text component.  In the constructor, we don't need to call super explicitly because it is
 * called by default.
 * 
 */
public class NumericDocument extends PlainDocument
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
      // Only num[0] can become a sign. The loop below walks backward and inserts each digit at
      // offs, so "407" at offset 0 goes in as '7', '0', '4' and reads "407". Every non-digit, '.'
      // included, is dropped.
      char firstChar = num[0];

      // Check each character to make sure it is a number, if it is a number call super class to insert string
      for (int i = num.length - 1; i >= 0; i--)
          if ((num[i] >= '0') && (num[i] <= '9'))
              super.insertString(offs, new String("" + num[i]), attributes);
      
      // Runs after the digits, so the sign lands at offs ahead of them, and only when no '+' or
      // '-' exists anywhere in the document.
      if (!isMoreThanOneSign())
          if ((offs == 0) && ((firstChar == '-') || (firstChar == '+')))
              super.insertString(offs, new String("" + num[0]), attributes);
      
      return;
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
      
      // A sign at any position counts, not only one at the start.
      if( text.indexOf('+') == -1 )
      {
          if( text.indexOf('-') == -1 )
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
   *  @param datatype The type of integer recognized by the String.
   *  @return True if the value can successfully be converted into a 
   *          integer primitive for that datatype.
   */
  public boolean isInteger(String value, String datatype)
  {
      boolean flag = false;
      
      try 
      {
          // Accepts an optional leading sign within -2147483648..2147483647, so "2147483648"
          // returns false. The datatype argument does not change the result.
          Integer.parseInt(value);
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
