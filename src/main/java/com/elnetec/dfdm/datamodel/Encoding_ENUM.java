package com.elnetec.dfdm.datamodel;

/**
 * Type-safe enumeration of the data type encoding of a field; toString returns the text parse accepts.
 */
public final class Encoding_ENUM
{
   private String _Encoding_ENUM;

   public static final Encoding_ENUM BINARY = new Encoding_ENUM("Binary");
   public static final Encoding_ENUM DISPLAY = new Encoding_ENUM("Display");
   public static final Encoding_ENUM NUMERIC = new Encoding_ENUM("Numeric");
   public static final Encoding_ENUM UNICODE = new Encoding_ENUM("Unicode");

   private Encoding_ENUM(final String value)
   {
      _Encoding_ENUM = value;
   }

   /**
    * The match is exact and case-sensitive. A null value throws NullPointerException.
    */
   public static Encoding_ENUM parse(final String value)
   {
      if (value.equals("Binary"))
      {
         return BINARY;
      }
      else if (value.equals("Display"))
      {
         return DISPLAY;
      }
      else if (value.equals("Numeric"))
      {
         return NUMERIC;
      }
      else if (value.equals("Unicode"))
      {
         return UNICODE;
      }
      throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted Encoding_ENUM value.");
   }

   public String toString()
   {
      return _Encoding_ENUM;
   }
}
