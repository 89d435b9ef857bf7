/*
 * Type-safe enumeration of three business rule types. Each constructor registers its instance in a
 * shared list in declaration order. getBusinessRuleTypes returns a fresh list in that same order.
 * parse maps labels back without regard to case.
 */
package com.elnetec.dfdm.datamodel;

import java.util.ArrayList;
import java.util.List;

public class DPBRuleType_ENUM
{
   private String _DPBRuleType_ENUM;
   /**
    * Has to be declared above the constants so it exists when their constructors add to it.
    */
   private static final ArrayList<DPBRuleType_ENUM> businessRuleTypes = new ArrayList<>();
   public static final DPBRuleType_ENUM EXCLUDE = new DPBRuleType_ENUM( "Exclude" );
   public static final DPBRuleType_ENUM NONWORK = new DPBRuleType_ENUM( "Non Work" );
   public static final DPBRuleType_ENUM HOLIDAY = new DPBRuleType_ENUM( "Holiday" );

   private DPBRuleType_ENUM(final String value)
   {
      _DPBRuleType_ENUM = value;
      businessRuleTypes.add( this );
   }


   public static List<DPBRuleType_ENUM> getBRuleTypes()
   {
      return businessRuleTypes;
   }


   public static List<DPBRuleType_ENUM> getBusinessRuleTypes()
   {
      final ArrayList<DPBRuleType_ENUM> list = new ArrayList<>( 3 );
      list.add( EXCLUDE );
      list.add( NONWORK );
      list.add( HOLIDAY );
      return list;
   }


   /**
    * Both "NONWORK" and "Non Work" in any case give NONWORK, so its toString label parses back. A
    * null value throws NullPointerException.
    */
   public static DPBRuleType_ENUM parse(final String value)
   {
      if (value.toUpperCase().equals( "EXCLUDE" ))
      {
         return EXCLUDE;
      }
      else if (value.toUpperCase().equals( "NONWORK" ) || value.toUpperCase().equals( "NON WORK" ))
      {
         return NONWORK;
      }
      else if (value.toUpperCase().equals( "HOLIDAY" ))
      {
         return HOLIDAY;
      }
      else
      {
         throw new IllegalArgumentException( "  Value: \"" + value
               + "\" is not an accepted DPBRuleType_ENUM value." );
      }
   }


   public String toString()
   {
      return _DPBRuleType_ENUM;
   }
}
