package com.elnetec.dfdm.uisupport;

/**
 * CWDocumentOS390MemberFilter
 *
 * SOURCE FILE NAME:  CWDocumentOS390MemberFilter.java
 * @see CWDocumentOS390MemberName
 */
public class CWDocumentOS390MemberFilter
      extends CWDocumentOS390MemberName
{

   /**
    * Determines whether the next entered character ("ch") is at the specified
    * position for an OS/390 member filter (parm "numberOfCharacters").
    *
    * This method enforces the following rules:
    *  -- characters within an OS/390 member filter are letters, digits
    *     or the characters of $, #, @ and '*'. The permitted characters are:
    *        A-Z         letters
    *        0-9         numerals
    *        #@$         NATIONAL characters
    *        *           wild-card
    *     The first character must be a letter or national unless *.
    *
    */
   public boolean isCharValid(char ch, int numberOfCharacters)
   {
      //
      // ALWAYS ALLOW valid member filter character
      //
      if (ch == '*')
      {
         // '*' is accepted at any position, the first included, and may repeat. It counts toward
         // the inherited 8-character limit like any other character.
         return true;
      }

      // All other characters follow the member name rules.
      return super.isCharValid(ch, numberOfCharacters);
   }
}
