package com.elnetec.dfdm.datamodel;

/**
 * Type-safe enumeration of whether update options insert explicit identity values, like MoveNullFieldsToTarget_ENUM.
 */
public final class EnableIdentityInsert_ENUM
{
   private String _EnableIdentityInsert_ENUM;

   public static final EnableIdentityInsert_ENUM YES = new EnableIdentityInsert_ENUM("Yes");
   public static final EnableIdentityInsert_ENUM NO = new EnableIdentityInsert_ENUM("No");

   private EnableIdentityInsert_ENUM(final String value)
   {
      _EnableIdentityInsert_ENUM = value;
   }

   /**
    * The match is exact and case-sensitive. A null value throws NullPointerException.
    */
   public static EnableIdentityInsert_ENUM parse(final String value)
   {
      if (value.equals("Yes"))
      {
         return YES;
      }
      else if (value.equals("No"))
      {
         return NO;
      }
      throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted EnableIdentityInsert_ENUM value.");
   }

   public String toString()
   {
      return _EnableIdentityInsert_ENUM;
   }
}
