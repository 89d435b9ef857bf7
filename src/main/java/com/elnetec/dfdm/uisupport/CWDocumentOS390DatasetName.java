package com.elnetec.dfdm.uisupport;

import javax.swing.text.BadLocationException;

/**
 * CWDocumentOS390DatasetName
 *
 * SOURCE FILE NAME:  CWDocumentOS390DatasetName.java
 * @see CWDocumentUpperCaseText
 */
public class CWDocumentOS390DatasetName
      extends CWDocumentUpperCaseText
{
   /**
    * Determines whether the document's size is valid.
    *
    * @return   true if the document holds fewer than 44 characters.
    */
   public boolean isSizeValid(int numberOfCharacters)
   {
      // The test uses the document's current length, not the argument. At 43 characters one more
      // is accepted, so a name holds at most 44.
      if (getLength() < 44)
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * Determines whether the next entered character ("ch") is at the specified
    * position for an OS/390 dataset name (parm "numberOfCharacters").
    *
    * This method enforces the following rules:
    *  -- characters within an OS/390 dataset name are letters, digits,
    *     '.' or the characters of $, #, @. The permitted characters
    *     are:
    *        A-Z         letters
    *        0-9         numerals
    *        #@$         NATIONAL characters
    *        .           separator between qualifiers
    *     The first character must be a letter or national.
    *
    * @return   true if the next entered character is valid.
    */
   public boolean isCharValid(char ch, int numberOfCharacters)
   {
      //
      // FIRST CHARS are in set of [A-Za-z#$@]
      //
      if (numberOfCharacters == 0 &&
         !Character.isLetter(ch) && ch != '$' && ch != '#' && ch != '@')
      {
         // At position 0, digits and '.' are refused. Character.isLetter also accepts non-ASCII
         // letters.
         return false;
      }

      //
      // OTHER CHARS are in set of [A-Za-z0-9.#$@]
      //
      if (!Character.isLetter(ch) && !Character.isDigit(ch) &&
         ch != '.' && ch != '#' && ch != '$' && ch != '@')
      {
         // Later positions add digits and the '.' qualifier separator to the first-position set.
         return false;
      }

      return true;
   }

   /**
    * Removes a portion of the document. A removal from the start of the
    * document is ignored if the character that would become the first
    * character is not valid as a first character.
    *
    * @param offs the offset from the beginning >= 0
    * @param len the number of characters to remove >= 0
    */
   public void remove(int offs, int len) throws BadLocationException
   {
      // Only removals starting at offset 0 that leave text behind are checked. Removing
      // everything, or text further along, always proceeds.
      if (offs == 0 && offs + len < getLength())
      {
         //
         // Get the char following the removed range, which would become
         // the first character.
         //
         char[] ch = (getText(offs + len, 1)).toCharArray();

         //
         // Validate char before delete.
         //
         if (!isCharValid(ch[0], offs))
         {
            // The removal is ignored to keep the first character valid. Deleting "A" from "A1.B"
            // would leave "1" first, so the text stays unchanged.
            return;
         }
      }

      // Continue with default processing
      super.remove(offs, len);
   }

}
