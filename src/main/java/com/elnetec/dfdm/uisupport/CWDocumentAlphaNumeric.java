package com.elnetec.dfdm.uisupport;

/**
 * CWDocumentAlphaNumeric
 *
 * SOURCE FILE NAME:  CWDocumentAlphaNumeric.java
 */
public class CWDocumentAlphaNumeric
      extends CWDocumentTextValidation
{

   /**
    * Determines whether the document's text size is valid.
    *
    * @return   true if the document's text size is valid.
    */
   boolean isSizeValid(int numberOfCharacters)
   {
      // There is no length limit; only the characters themselves are restricted.
      return true;
   }

   /**
    * Processes the character before validating
    *
    * @return   char  character to be processed
    */
   char processChar(char ch)
   {
      // Characters are kept as typed, case included.
      return ch;
   }

   /**
    * Determines whether the next entered character is valid.
    *
    * @return   true if the next entered character is valid.
    */
   boolean isCharValid(char ch,
         int numberOfCharacters)
   {
      // Accepts Unicode letters and digits, not only ASCII. Spaces and punctuation are rejected.
      return Character.isLetterOrDigit(ch);
   }
}
