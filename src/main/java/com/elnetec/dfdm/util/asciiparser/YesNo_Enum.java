package com.elnetec.dfdm.util.asciiparser;

/**
 * A type safe enum which represents a Yes or No
 */
class YesNo_Enum
{
   /**
    * Only YES and NO exist, since the constructor is private. Instances can therefore be compared
    * with ==.
    */
   private String _YesNo_Enum;
   
   /**
    * A Yes enum
    */
   public static final YesNo_Enum YES = new YesNo_Enum("Yes"); //$NON-NLS-1$
   
   /**
    * A No enum
    */
   public static final YesNo_Enum NO = new YesNo_Enum("No"); //$NON-NLS-1$
   
   /**
    * Constructor for a YesNo_Enum
    * @param aYesNo_Enum
    */
   private YesNo_Enum(String aYesNo_Enum)
   {
      _YesNo_Enum = aYesNo_Enum;
   }
   
   /**
    * Parses a String as a YesNo_Enum value.
    * @param aValue the value of the enumeration
    * @return the enum that matches the value
    */
   public static YesNo_Enum parse(String aValue)
   {
      // Matching is exact and case sensitive. A null value throws NullPointerException here.
      if (aValue.equals("No")) //$NON-NLS-1$
      {
         return NO;
      }
      else if (aValue.equals("Yes")) //$NON-NLS-1$
      {
         return YES;
      }
      else 
      {
         throw new IllegalArgumentException("  Value: \"" + aValue + "\" is not an accepted YesNo_Enum value."); //$NON-NLS-1$ //$NON-NLS-2$
      }
   }
   
   /**
    * Parses a boolean as a YesNo_Enum value.
    * If the method if given a true value, then the return value will be YES.
    * If the method if given a false value, then the return value will be NO.
    * @param aValue the boolean to convert to the enumeration
    * @return the enumeration
    */
   public static YesNo_Enum parseUsingBooleanValue(boolean aValue)
   {
      if (! aValue)
      {
         return NO;
      }
      else if (aValue)
      {
         return YES;
      } 
      else 
      {
         throw new IllegalArgumentException("  Illegal boolean value."); //$NON-NLS-1$
      }
   }
   
   /**
    * Converts this enum to a boolean: true = YES; false = NO.
    * @return true = YES; false = NO
    */
   public boolean toBoolean()
   {
      // An identity test is enough because only the two constants exist.
      if (this == YesNo_Enum.YES)
      {
         return true;
      }
      else
      {
         return false;
      }
   }
   
   @Override
   public String toString()
   {
      // Returns "Yes" or "No", the same text that parse accepts.
      return _YesNo_Enum;
   }
}
