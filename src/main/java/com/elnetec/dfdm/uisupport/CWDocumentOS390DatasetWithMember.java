package com.elnetec.dfdm.uisupport;

/**
 * CWDocumentOS390DatasetWithMember
 *
 * SOURCE FILE NAME:  CWDocumentOS390DatasetWithMember.java
 * @see CWDocumentOS390DatasetName
 */
public class CWDocumentOS390DatasetWithMember
      extends CWDocumentOS390DatasetName
{

   /**
    * Determines whether the document's size is valid.
    *
    * @return   true if the document's size is valid.
    */
   public boolean isSizeValid(int numberOfCharacters)
   {
      // At 55 characters one more is accepted, so the text holds at most 56.
      if (getLength() < 56)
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
    *     '.' or the characters of $, #, @, '(' and ')'. The permitted
    *     characters are:
    *        A-Z         letters
    *        0-9         numerals
    *        #@$         NATIONAL characters
    *        .           separator between qualifiers
    *        ()          parenthesis around member name
    *     The first character must be a letter, national or parenthesis.
    *
    * @return   true if the next entered character is valid.
    */
   public boolean isCharValid(char ch, int numberOfCharacters)
   {
      //
      // ALWAYS ALLOW valid member suffix character
      //
      if (ch == '(' || ch == ')')
      {
         // Parentheses are accepted at any position, the first included, and their pairing and
         // count are not checked.
         return true;
      }

      // All other characters follow the dataset name rules, so '.' is still allowed here.
      return super.isCharValid(ch, numberOfCharacters);
   }
}
