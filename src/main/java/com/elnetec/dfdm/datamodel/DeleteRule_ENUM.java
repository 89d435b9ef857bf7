/*
 * Type-safe enumeration written as a class: the private constructor lets only the four constants
 * exist, so they can be compared with ==; parse maps the exact text back to a constant and
 * toString returns that text, so a value written with toString parses back to itself.
 */
package com.elnetec.dfdm.datamodel;

/**
 * Type-safe enumeration of the delete rule of a foreign key.
 */
public final class DeleteRule_ENUM
{
   private String _DeleteRule_ENUM;

   public static final DeleteRule_ENUM CASCADE = new DeleteRule_ENUM("Cascade");
   public static final DeleteRule_ENUM RESTRICT = new DeleteRule_ENUM("Restrict");
   public static final DeleteRule_ENUM SET_NULL = new DeleteRule_ENUM("Set Null");
   public static final DeleteRule_ENUM NO_ACTION = new DeleteRule_ENUM("No Action");

   private DeleteRule_ENUM(final String value)
   {
      _DeleteRule_ENUM = value;
   }

   /**
    * The match is exact and case-sensitive. A null value throws NullPointerException.
    */
   public static DeleteRule_ENUM parse(final String value)
   {
      // Example: parse("Set Null") returns SET_NULL, while "set null" or "SetNull" matches no
      // branch and reaches the exception.
      if (value.equals("Cascade"))
      {
         return CASCADE;
      }
      else if (value.equals("Restrict"))
      {
         return RESTRICT;
      }
      else if (value.equals("Set Null"))
      {
         return SET_NULL;
      }
      else if (value.equals("No Action"))
      {
         return NO_ACTION;
      }
      // Any other text, the empty string included, ends here, and the message quotes the rejected
      // value.
      throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted DeleteRule_ENUM value.");
   }

   public String toString()
   {
      return _DeleteRule_ENUM;
   }
}
