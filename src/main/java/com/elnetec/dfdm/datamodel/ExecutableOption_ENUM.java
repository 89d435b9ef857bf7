package com.elnetec.dfdm.datamodel;

/**
 * Type-safe enumeration of whether a project is executable.
 */
public final class ExecutableOption_ENUM
{
   private String _ExecutableOption_ENUM;

   public static final ExecutableOption_ENUM TRUE = new ExecutableOption_ENUM("True");
   public static final ExecutableOption_ENUM FALSE = new ExecutableOption_ENUM("False");

   private ExecutableOption_ENUM(final String value)
   {
      _ExecutableOption_ENUM = value;
   }

   /**
    * The match is exact and case-sensitive. A null value throws NullPointerException.
    */
   public static ExecutableOption_ENUM parse(final String value)
   {
      if (value.equals("True"))
      {
         return TRUE;
      }
      else if (value.equals("False"))
      {
         return FALSE;
      }
      throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted ExecutableOption_ENUM value.");
   }

   public String toString()
   {
      return _ExecutableOption_ENUM;
   }
}
