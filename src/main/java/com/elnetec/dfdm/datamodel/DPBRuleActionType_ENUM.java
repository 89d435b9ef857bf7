/*
 * Type-safe enumeration of four rule action types. Each constructor appends its instance to a
 * shared registry in declaration order. Two fixed helpers split the types into the
 * Gregorian/Julian pair and the roll forward/backward pair. parse accepts each label without
 * regard to case, plus a one-character alias.
 */
package com.elnetec.dfdm.datamodel;

import java.util.ArrayList;
import java.util.List;

public class DPBRuleActionType_ENUM
{
   private String _DPBRuleActionType_ENUM;
   /**
    * Must stay declared above the constants: static initializers run in textual order, so if it
    * were moved below them, the constructors would add to a null list and class loading would
    * fail.
    */
   private static final ArrayList<DPBRuleActionType_ENUM> businessRuleActionTypes = new ArrayList<>();
   public static final DPBRuleActionType_ENUM GREGORIAN = new DPBRuleActionType_ENUM( "Gregorian" );
   public static final DPBRuleActionType_ENUM JULIAN = new DPBRuleActionType_ENUM( "Julian" );
   public static final DPBRuleActionType_ENUM ROLLFORWARD = new DPBRuleActionType_ENUM( "Roll Forward" );
   public static final DPBRuleActionType_ENUM ROLLBACKWARD = new DPBRuleActionType_ENUM( "Roll Backward" );

   private DPBRuleActionType_ENUM(final String value)
   {
      _DPBRuleActionType_ENUM = value;
      businessRuleActionTypes.add( this );
   }


   public static List<DPBRuleActionType_ENUM> getBRuleActionTypes()
   {
      // Returns the live registry, not a copy, so anything a caller adds or removes changes it for
      // every other caller.
      return businessRuleActionTypes;
   }


   /**
    * Builds a new list on each call, so callers may change it without touching the registry.
    */
   public static List<DPBRuleActionType_ENUM> getExcludeBusinessRuleActionTypes()
   {
      final ArrayList<DPBRuleActionType_ENUM> list = new ArrayList<>( 2 );
      list.add( GREGORIAN );
      list.add( JULIAN );
      return list;
   }


   public static List<DPBRuleActionType_ENUM> getHolNonWorkBRuleActionTypes()
   {
      final ArrayList<DPBRuleActionType_ENUM> list = new ArrayList<>( 2 );
      list.add( ROLLFORWARD );
      list.add( ROLLBACKWARD );
      return list;
   }


   /**
    * The input is uppercased before comparing, so "julian", "J" and "j" all give JULIAN, and "+"
    * and "-" give the roll types. A null value throws NullPointerException.
    */
   public static DPBRuleActionType_ENUM parse(final String value)
   {
      if (value.toUpperCase().equals( "GREGORIAN" ) || value.toUpperCase().equals( "G" ))
      {
         return GREGORIAN;
      }
      else if (value.toUpperCase().equals( "JULIAN" ) || value.toUpperCase().equals( "J" ))
      {
         return JULIAN;
      }
      else if (value.toUpperCase().equals( "ROLL FORWARD" ) || value.toUpperCase().equals( "+" ))
      {
         return ROLLFORWARD;
      }
      else if (value.toUpperCase().equals( "ROLL BACKWARD" ) || value.toUpperCase().equals( "-" ))
      {
         return ROLLBACKWARD;
      }
      else
      {
         throw new IllegalArgumentException( "  Value: \"" + value
               + "\" is not an accepted DPBRuleActionType_ENUM value." );
      }
   }


   public String toString()
   {
      return _DPBRuleActionType_ENUM;
   }
}
