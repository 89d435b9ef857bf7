/*
 * Type-safe enumeration of five log levels held as single shared instances; parse turns the exact
 * text back into that instance, so callers may compare with ==, and toString gives the text back
 * for writing.
 */
package com.elnetec.dfdm.datamodel;

/**
 * Type-safe enumeration of the engine log level of a project, like ConverterProLog_ENUM.
 */
public final class EngineLog_ENUM
{
   private String _EngineLog_ENUM;

   public static final EngineLog_ENUM INFO = new EngineLog_ENUM("Info");
   public static final EngineLog_ENUM WARN = new EngineLog_ENUM("Warn");
   public static final EngineLog_ENUM ERROR = new EngineLog_ENUM("Error");
   public static final EngineLog_ENUM DEBUG = new EngineLog_ENUM("Debug");
   public static final EngineLog_ENUM NONE = new EngineLog_ENUM("None");

   private EngineLog_ENUM(final String value)
   {
      _EngineLog_ENUM = value;
   }

   /**
    * The match is exact and case-sensitive. A null value throws NullPointerException.
    */
   public static EngineLog_ENUM parse(final String value)
   {
      // The branches test the five spellings in declaration order; for example "Debug" fails four
      // comparisons before returning DEBUG, while "DEBUG" matches none of them.
      if (value.equals("Info"))
      {
         return INFO;
      }
      else if (value.equals("Warn"))
      {
         return WARN;
      }
      else if (value.equals("Error"))
      {
         return ERROR;
      }
      else if (value.equals("Debug"))
      {
         return DEBUG;
      }
      else if (value.equals("None"))
      {
         return NONE;
      }
      // Any other text, the empty string included, throws; the message quotes the rejected value.
      throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted EngineLog_ENUM value.");
   }

   public String toString()
   {
      return _EngineLog_ENUM;
   }
}
