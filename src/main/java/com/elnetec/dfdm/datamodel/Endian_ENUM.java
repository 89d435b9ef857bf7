package com.elnetec.dfdm.datamodel;

/**
 * Type-safe enumeration of the byte order of a data server or record.
 */
public final class Endian_ENUM
{
   private String _Endian_ENUM;

   public static final Endian_ENUM BIG = new Endian_ENUM("Big");
   public static final Endian_ENUM LITTLE = new Endian_ENUM("Little");

   private Endian_ENUM(final String value)
   {
      _Endian_ENUM = value;
   }

   /**
    * The match is exact and case-sensitive. A null value throws NullPointerException.
    */
   public static Endian_ENUM parse(final String value)
   {
      if (value.equals("Big"))
      {
         return BIG;
      }
      else if (value.equals("Little"))
      {
         return LITTLE;
      }
      throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted Endian_ENUM value.");
   }

   public String toString()
   {
      return _Endian_ENUM;
   }
}
