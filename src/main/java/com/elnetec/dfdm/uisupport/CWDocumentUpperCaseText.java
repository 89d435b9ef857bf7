package com.elnetec.dfdm.uisupport;

/**
 * Document for character validation of text components.
 * Any key-press characters are translated to upper case.
 *
 */
public class CWDocumentUpperCaseText
      extends CWDocumentTextValidation
{

   /**
    * Determines whether the document's text size is valid.
    *
    * @return   true if the document's text size is valid.
    */
   public boolean isSizeValid(int numberOfCharacters)
   {
      // There is no length limit at this level; subclasses override this to set one.
      return true;
   }

   /**
    * Processes the character before validating
    *
    * @return   char  character to be processed
    */
   public char processChar(char ch)
   {
      // Uses the Unicode case mapping, so 'a' becomes 'A' and characters with no upper-case form,
      // such as '1', are unchanged.
      return Character.toUpperCase(ch);
   }

   /**
    * Determines whether the next entered character is valid.
    *
    * @return   true if the next entered character is valid.
    */
   public boolean isCharValid(char ch, int numberOfCharacters)
   {
      // Every character is accepted; subclasses narrow the set.
      return true;
   }
}
