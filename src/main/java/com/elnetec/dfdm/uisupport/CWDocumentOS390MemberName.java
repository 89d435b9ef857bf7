package com.elnetec.dfdm.uisupport;

/**
 * CWDocumentOS390MemberName
 *
 * SOURCE FILE NAME:  CWDocumentOS390MemberName.java
 * @see CWDocumentOS390DatasetName
 */
public class CWDocumentOS390MemberName
      extends CWDocumentOS390DatasetName
{

   /**
    * Determines whether the document's size is valid.
    *
    * @return   true if the document holds fewer than 8 characters.
    */
   public boolean isSizeValid(int numberOfCharacters)
   {
      // At 7 characters one more is accepted, so a member name holds at most 8.
      if (getLength() < 8)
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
    * position for an OS/390 member name (parm "numberOfCharacters").
    *
    * This method enforces the following rules:
    *  -- characters within an OS/390 member name are letters, digits
    *     or the characters of $, #, @. The permitted characters
    *     are:
    *        A-Z         letters
    *        0-9         numerals
    *        #@$         NATIONAL characters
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
         return false;
      }

      //
      // Member names do not allow the '.' character
      //
      if (ch == '.')
      {
         // '.' is refused here because the dataset name rules called next would accept it.
         return false;
      }

      // Letters, digits and national characters pass through the dataset name rules. Those rules
      // repeat the first-position test.
      return super.isCharValid(ch, numberOfCharacters);
   }
}
