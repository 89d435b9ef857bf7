/*
 * Keeps CHARACTER as the only instance, registered in a static list by its constructor; parse
 * accepts only the exact text "Character", and getValues returns a new one-element array.
 */
package com.elnetec.dfdm.datamodel;

import java.util.ArrayList;

/**
 * Type-safe enum for the format of an AuditLog.
 */
public final class AuditLogFormat_ENUM
{
   private static ArrayList<AuditLogFormat_ENUM> values = new ArrayList<AuditLogFormat_ENUM>();
   
   public static final AuditLogFormat_ENUM CHARACTER = new AuditLogFormat_ENUM("Character");

   private String value = null;
	
   private AuditLogFormat_ENUM(String s)
   {
      value = s;
      values.add(this);
   }

   /**
    * A null argument matches nothing, since equals(null) is false, and so raises
    * IllegalArgumentException with "null" in the message.
    */
   public static AuditLogFormat_ENUM parse(String s)
   {
      for (AuditLogFormat_ENUM e : values)
      {
         if (e.toString().equals(s))
         {
            return e;
         }
      }
      
      throw new IllegalArgumentException("Value: \"" + s + "\" is not an accepted AuditLogFormat_ENUM value.");
   }

   public String toString()
   {
      return value;
   }
   
   public static AuditLogFormat_ENUM[] getValues()
   {
	   AuditLogFormat_ENUM[] v = new AuditLogFormat_ENUM[values.size()];
	   
	   return values.toArray(v);
   }
}
