/*
 * Defines a closed set of argument types as constants of a class whose constructor is private, so
 * the constants below are the only instances and can be compared with ==. Each constant carries
 * the exact text it is written as. toString gives that text back, and parse turns text into the
 * constant through a chain of exact, case-sensitive string comparisons. Every constant has its own
 * branch in parse, so parse(c.toString()) returns c itself, and text with no branch raises
 * IllegalArgumentException.
 */
package com.elnetec.dfdm.datamodel;

public final class ArgumentType_ENUM
{
   /**
    * Basic data types. The text in each constructor call is the only spelling parse accepts, so
    * changing it means changing the matching branch in parse as well.
    */
   public static final ArgumentType_ENUM RECORD = new ArgumentType_ENUM("Record");
   public static final ArgumentType_ENUM STRING = new ArgumentType_ENUM("String");
   public static final ArgumentType_ENUM CLOB = new ArgumentType_ENUM("Clob");// Case sensitive
   public static final ArgumentType_ENUM BLOB = new ArgumentType_ENUM("Blob");// Case sensitive
   public static final ArgumentType_ENUM XML = new ArgumentType_ENUM("Xml");// Case sensitive
   public static final ArgumentType_ENUM BOOLEAN = new ArgumentType_ENUM("Boolean");// Case sensitive
   public static final ArgumentType_ENUM INTEGER = new ArgumentType_ENUM("Integer");
   public static final ArgumentType_ENUM DECIMAL = new ArgumentType_ENUM("Decimal");
   public static final ArgumentType_ENUM PACKED = new ArgumentType_ENUM("Packed");
   public static final ArgumentType_ENUM FLOAT = new ArgumentType_ENUM("Float");// Case sensitive
   public static final ArgumentType_ENUM DATE = new ArgumentType_ENUM("Date");
   public static final ArgumentType_ENUM TIME = new ArgumentType_ENUM("Time");
   public static final ArgumentType_ENUM TIMESTAMP = new ArgumentType_ENUM("Timestamp");
   public static final ArgumentType_ENUM REAL = new ArgumentType_ENUM("Real");
   public static final ArgumentType_ENUM BIGDECIMAL = new ArgumentType_ENUM("BigDecimal");
   public static final ArgumentType_ENUM FIELD = new ArgumentType_ENUM("Field");
   public static final ArgumentType_ENUM LIST = new ArgumentType_ENUM("List");
   public static final ArgumentType_ENUM FILE = new ArgumentType_ENUM("File");

   /**
    * These texts are mixed case with no separators, and parse needs them exactly: "LookupKeyField"
    * yields LOOKUP_KEY_FIELD, while "lookupKeyField" throws.
    */
   public static final ArgumentType_ENUM SOURCE_KEY_FIELD = new ArgumentType_ENUM("SourceKeyField");
   public static final ArgumentType_ENUM LOOKUP_KEY_FIELD = new ArgumentType_ENUM("LookupKeyField");
   public static final ArgumentType_ENUM LOOKUP_RETURN_FIELD =
      new ArgumentType_ENUM("LookupReturnField");
   public static final ArgumentType_ENUM SOURCE_REPLACEMENT_FIELD =
      new ArgumentType_ENUM("SourceReplacementField");
   public static final ArgumentType_ENUM PRIVACY_DRIVING_TABLE_KEY_LIST =
      new ArgumentType_ENUM("PrivacyDrivingTableKeyList");
   public static final ArgumentType_ENUM MATCH_KEY_LIST = new ArgumentType_ENUM("MatchKeyList");
   public static final ArgumentType_ENUM DEFAULT_RETURN_VALUE =
      new ArgumentType_ENUM("DefaultReturnValue");
   public static final ArgumentType_ENUM MASK = new ArgumentType_ENUM("Mask");
   public static final ArgumentType_ENUM FORMAT = new ArgumentType_ENUM("Format");
   public static final ArgumentType_ENUM KEY = new ArgumentType_ENUM("Key");
   public static final ArgumentType_ENUM MODULE = new ArgumentType_ENUM("Module");
   public static final ArgumentType_ENUM IS_NUMERIC = new ArgumentType_ENUM("IsNumeric");
   public static final ArgumentType_ENUM INPUT_UNIQUENESS_FILE =
      new ArgumentType_ENUM("InputUniquenessFile");
   public static final ArgumentType_ENUM OUTPUT_UNIQUENESS_FILE =
      new ArgumentType_ENUM("OutputUniquenessFile");
   
   /**
    * A new constant also needs a new branch in parse; without one the constant still exists, but
    * its text cannot be read back and parse throws.
    */
   public static final ArgumentType_ENUM EXPRESSION = new ArgumentType_ENUM("Expression");
   public static final ArgumentType_ENUM USER_PARAM = new ArgumentType_ENUM("UserParam");
   public static final ArgumentType_ENUM CONDITIONAL_PARAM = new ArgumentType_ENUM("ConditionalParam");
   public static final ArgumentType_ENUM SOURCE_MASK = new ArgumentType_ENUM("SourceMask");
   public static final ArgumentType_ENUM TRUNCATE_TRAILING_SPACES = new ArgumentType_ENUM("TruncateTrailingSpaces");
   
   public static final ArgumentType_ENUM ACTION = new ArgumentType_ENUM("Action");
   public static final ArgumentType_ENUM CENTURY = new ArgumentType_ENUM("Century");
   public static final ArgumentType_ENUM YEAR = new ArgumentType_ENUM("Year");
   public static final ArgumentType_ENUM MONTH = new ArgumentType_ENUM("Month");
   public static final ArgumentType_ENUM DAY = new ArgumentType_ENUM("Day");
   public static final ArgumentType_ENUM PATTERNLIST = new ArgumentType_ENUM("PatternList");
   public static final ArgumentType_ENUM BRULELIST = new ArgumentType_ENUM("BRuleList");
   public static final ArgumentType_ENUM BRULERECORD = new ArgumentType_ENUM("BRuleRecord");
   
   /**
    * These spellings use underscores, unlike the ones above, and parse needs them exactly:
    * "Percentage_Null" yields PERCENTAGE_NULL, while "PercentageNull" or "percentage_null" throws.
    */
   public static final ArgumentType_ENUM UNIQUE = new ArgumentType_ENUM("Unique");
   public static final ArgumentType_ENUM SEQUENTIAL = new ArgumentType_ENUM("Sequential");
   public static final ArgumentType_ENUM PERCENTAGE_NULL = new ArgumentType_ENUM("Percentage_Null");
   public static final ArgumentType_ENUM INITIAL_VALUE = new ArgumentType_ENUM("Initial_Value");
   public static final ArgumentType_ENUM PATTERN = new ArgumentType_ENUM("Pattern");
   public static final ArgumentType_ENUM SEQUENTIAL_IDENTIFIER = new ArgumentType_ENUM("Sequential_Identifier");

   /**
    * The text of this constant, set once by the constructor and returned by toString.
    */
   private String _ArgumentType_ENUM;

   /**
    * Private, so no instances exist beyond the static constants; each is built during class
    * initialization in declaration order.
    */
   private ArgumentType_ENUM(String value)
   {
      _ArgumentType_ENUM = value;
   }

   /**
    * Returns the constant whose text equals value exactly. The comparisons run in the order
    * written and stop at the first hit. Since all texts differ, at most one branch matches and the
    * order only changes the cost: "Blob" takes one comparison and "File" takes all 51. A null
    * value fails on the first equals call with a NullPointerException, not the
    * IllegalArgumentException below.
    */
   public static ArgumentType_ENUM parse(String value)
   {
      // equals is case-sensitive and does not trim whitespace, so "BLOB" or "Blob " with a
      // trailing space falls through every branch to the exception.
      if (value.equals("Blob"))
      {
         return BLOB;
      }
      else if (value.equals("Boolean"))
      {
         return BOOLEAN;
      }
      else if (value.equals("Clob"))
      {
         return CLOB;
      }
      else if (value.equals("Xml"))
      {
         return XML;
      }
      else if (value.equals("Date"))
      {
         return DATE;
      }
      else if (value.equals("Decimal"))
      {
         return DECIMAL;
      }
      else if (value.equals("Float"))
      {
         return FLOAT;
      }
      else if (value.equals("Integer"))
      {
         return INTEGER;
      }
      else if (value.equals("Packed"))
      {
         return PACKED;
      }
      else if (value.equals("Record"))
      {
         return RECORD;
      }
      else if (value.equals("String"))
      {
         return STRING;
      }
      else if (value.equals("Time"))
      {
         return TIME;
      }
      else if (value.equals("Timestamp"))
      {
         return TIMESTAMP;
      }
      else if (value.equals("Real"))
      {
         return REAL;
      }
      else if (value.equals("BigDecimal"))
      {
         return BIGDECIMAL;
      }
      else if (value.equals("Field"))
      {
         // Matches only the whole text "Field"; equals compares entire strings, so longer names
         // such as "SourceKeyField" reach their own branches below rather than stopping here.
         return FIELD;
      }
      else if (value.equals("SourceKeyField"))
      {
         return SOURCE_KEY_FIELD;
      }
      else if (value.equals("LookupKeyField"))
      {
         return LOOKUP_KEY_FIELD;
      }
      else if (value.equals("LookupReturnField"))
      {
         return LOOKUP_RETURN_FIELD;
      }
      else if (value.equals("SourceReplacementField"))
      {
         return SOURCE_REPLACEMENT_FIELD;
      }
      else if (value.equals("PrivacyDrivingTableKeyList"))
      {
         return PRIVACY_DRIVING_TABLE_KEY_LIST;
      }
      else if (value.equals("MatchKeyList"))
      {
         return MATCH_KEY_LIST;
      }
      else if (value.equals("DefaultReturnValue"))
      {
         return DEFAULT_RETURN_VALUE;
      }
      else if (value.equals("Mask"))
      {
         return MASK;
      }
      else if (value.equals("Format"))
      {
         return FORMAT;
      }
      else if (value.equals("Key"))
      {
         return KEY;
      }
      else if (value.equals("Module"))
      {
         return MODULE;
      }
      else if (value.equals("Expression"))
      {
         return EXPRESSION;
      }
      else if (value.equals("IsNumeric"))
      {
         return IS_NUMERIC;
      }
      else if (value.equals("InputUniquenessFile"))
      {
         return INPUT_UNIQUENESS_FILE;
      }
      else if (value.equals("OutputUniquenessFile"))
      {
         return OUTPUT_UNIQUENESS_FILE;
      }
      else if (value.equals("List"))
      {
         // List is tested here, well after its declaration near the top; a branch's position has
         // no bearing on which constant it returns.
         return LIST;
      }
      else if (value.equals("UserParam"))
      {
         return USER_PARAM;
      }
      else if (value.equals("ConditionalParam"))
      {
         return CONDITIONAL_PARAM;
      }
      else if (value.equals("SourceMask"))
      {
         return SOURCE_MASK;
      }
      else if (value.equals("TruncateTrailingSpaces"))
      {
         return TRUNCATE_TRAILING_SPACES;
      }
      else if (value.equals("Action"))
      {
         return ACTION;
      }
      else if (value.equals("Century"))
      {
         return CENTURY;
      }
      else if (value.equals("Year"))
      {
         return YEAR;
      }
      else if (value.equals("Month"))
      {
         return MONTH;
      }
      else if (value.equals("Day"))
      {
         return DAY;
      }
      else if (value.equals("PatternList"))
      {
         return PATTERNLIST;
      }
      else if (value.equals("BRuleList"))
      {
         return BRULELIST;
      } 
      else if (value.equals("BRuleRecord"))
      {
         return BRULERECORD;
      } 
      else if (value.equals("Unique"))
      {
         return UNIQUE;
      }
      else if (value.equals("Sequential"))
      {
         return SEQUENTIAL;
      }
      else if (value.equals("Percentage_Null"))
      {
         return PERCENTAGE_NULL;
      }
      else if (value.equals("Initial_Value"))
      {
         return INITIAL_VALUE;
      }
      else if (value.equals("Pattern"))
      {
         return PATTERN;
      }
      else if (value.equals("Sequential_Identifier"))
      {
         return SEQUENTIAL_IDENTIFIER;
      }
      else if (value.equals("File"))
      {
         // File is the last branch; a value matching none of the 51 texts reaches the else below.
         return FILE;
      }
      else
      {
         // Reports unknown text and quotes it in the message so the bad input is visible; callers
         // that read stored text must be ready for this unchecked exception.
         throw new IllegalArgumentException("  Value: \"" + value
            + "\" is not an accepted ArgumentType_ENUM value.");
      }
   }

   /**
    * Gives the constant's text, the same string parse accepts, so writing a value with toString
    * and reading it back with parse yields the same instance.
    */
   public String toString()
   {
      return _ArgumentType_ENUM;
   }
}
