/*
 * Type-safe enumeration of five log levels, where each constant is a shared instance holding its
 * label. parse turns an exact label back into that instance, and toString returns the label, so
 * parse(c.toString()) gives c back.
 */
package com.elnetec.dfdm.datamodel;

public final class ConverterProLog_ENUM
{
   private String _ConverterProLog_ENUM;

   public static final ConverterProLog_ENUM INFO  = new ConverterProLog_ENUM("Info");
   public static final ConverterProLog_ENUM WARN  = new ConverterProLog_ENUM("Warn");
   public static final ConverterProLog_ENUM ERROR = new ConverterProLog_ENUM("Error");
   public static final ConverterProLog_ENUM DEBUG = new ConverterProLog_ENUM("Debug");
   public static final ConverterProLog_ENUM NONE  = new ConverterProLog_ENUM("None");

   private ConverterProLog_ENUM(String value)
   {
      _ConverterProLog_ENUM = value;
   }

   /**
    * Matching is case-sensitive, so "debug" throws IllegalArgumentException, and a null value
    * throws NullPointerException from equals. Because instances are shared, results can be
    * compared with ==.
    */
   public static ConverterProLog_ENUM parse(final String value)
   {
      if (value.equals("Debug"))
      {
         return DEBUG;
      }
      else if (value.equals("Error"))
      {
         return ERROR;
      }
      else if (value.equals("Info"))
      {
         return INFO;
      }
      else if (value.equals("None"))
      {
         return NONE;
      }
      else if (value.equals("Warn"))
      {
         return WARN;
      }
      else
      {
         throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted ConverterProLog_ENUM value.");
      }
   }

   public String toString()
   {
      return _ConverterProLog_ENUM;
   }
}
