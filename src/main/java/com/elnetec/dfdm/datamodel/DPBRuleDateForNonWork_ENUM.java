/*
 * Type-safe enumeration of the seven weekdays, used as rule dates for non-working days. Each
 * constructor appends its instance to a shared registry, so the registry lists Monday through
 * Sunday in declaration order. getBusinessRuleDateForHoliday returns a fresh list in that same
 * order. parse maps full day names back to the instances without regard to case.
 */
package com.elnetec.dfdm.datamodel;

import java.util.ArrayList;
import java.util.List;

public class DPBRuleDateForNonWork_ENUM
{
   private String _DPBRuleDateForNonWork_ENUM;
   /**
    * Must be initialized before the constants below, because static fields initialize top to
    * bottom; if it were placed after them, the constructors would call add on null.
    */
   private static final ArrayList<DPBRuleDateForNonWork_ENUM> bRuleDateForHoldiay = new ArrayList<>();
   public static final DPBRuleDateForNonWork_ENUM MONDAY = new DPBRuleDateForNonWork_ENUM( "Monday" );
   public static final DPBRuleDateForNonWork_ENUM TUESDAY = new DPBRuleDateForNonWork_ENUM( "Tuesday" );
   public static final DPBRuleDateForNonWork_ENUM WEDNESDAY = new DPBRuleDateForNonWork_ENUM( "Wednesday" );
   public static final DPBRuleDateForNonWork_ENUM THURSDAY = new DPBRuleDateForNonWork_ENUM( "Thursday" );
   public static final DPBRuleDateForNonWork_ENUM FRIDAY = new DPBRuleDateForNonWork_ENUM( "Friday" );
   public static final DPBRuleDateForNonWork_ENUM SATURDAY = new DPBRuleDateForNonWork_ENUM( "Saturday" );
   public static final DPBRuleDateForNonWork_ENUM SUNDAY = new DPBRuleDateForNonWork_ENUM( "Sunday" );

   private DPBRuleDateForNonWork_ENUM(final String value)
   {
      _DPBRuleDateForNonWork_ENUM = value;
      bRuleDateForHoldiay.add( this );
   }


   /**
    * Hands out the shared registry itself, so a caller's change to it affects every later caller.
    */
   public static List<DPBRuleDateForNonWork_ENUM> getBRuleDateForHoliday()
   {
      return bRuleDateForHoldiay;
   }


   /**
    * Builds a fresh seven-element copy on each call, so callers can sort or trim it without
    * altering the registry.
    */
   public static List<DPBRuleDateForNonWork_ENUM> getBusinessRuleDateForHoliday()
   {
      final ArrayList<DPBRuleDateForNonWork_ENUM> list = new ArrayList<>( 7 );
      list.add( MONDAY );
      list.add( TUESDAY );
      list.add( WEDNESDAY );
      list.add( THURSDAY );
      list.add( FRIDAY );
      list.add( SATURDAY );
      list.add( SUNDAY );
      return list;
   }


   /**
    * Only full names match: "friday" or "FRIDAY" gives FRIDAY, while "Fri" throws
    * IllegalArgumentException and null throws NullPointerException.
    */
   public static DPBRuleDateForNonWork_ENUM parse(final String value)
   {
      if (value.toUpperCase().equals( "MONDAY" ))
      {
         return MONDAY;
      }
      else if (value.toUpperCase().equals( "TUESDAY" ))
      {
         return TUESDAY;
      }
      else if (value.toUpperCase().equals( "WEDNESDAY" ))
      {
         return WEDNESDAY;
      }
      else if (value.toUpperCase().equals( "THURSDAY" ))
      {
         return THURSDAY;
      }
      else if (value.toUpperCase().equals( "FRIDAY" ))
      {
         return FRIDAY;
      }
      else if (value.toUpperCase().equals( "SATURDAY" ))
      {
         return SATURDAY;
      }
      else if (value.toUpperCase().equals( "SUNDAY" ))
      {
         return SUNDAY;
      }
      else
      {
         throw new IllegalArgumentException( "  Value: \"" + value
               + "\" is not an accepted DPBRuleDateForNonWork_ENUM value." );
      }
   }


   public String toString()
   {
      return _DPBRuleDateForNonWork_ENUM;
   }
}
