/*
 * Keeps YES and NO as the only instances, added to a static list as they are built. parse returns
 * the one whose text equals the argument exactly, so a lower-case "yes" throws, and getValues
 * copies the list into an array.
 */
package com.elnetec.dfdm.datamodel;

import java.util.ArrayList;

/**
 * Type-safe enum for logging the original data in an AuditLog.
 */
public final class AuditLogOriginal_ENUM
{
   private static ArrayList<AuditLogOriginal_ENUM> values = new ArrayList<AuditLogOriginal_ENUM>();
   
   public static final AuditLogOriginal_ENUM YES = new AuditLogOriginal_ENUM("Yes");
   public static final AuditLogOriginal_ENUM NO = new AuditLogOriginal_ENUM("No");
   	
   private String value = null;
	
   private AuditLogOriginal_ENUM(String s)
   {
      value = s;
      values.add(this);
   }

   public static AuditLogOriginal_ENUM parse(String s)
   {
      for (AuditLogOriginal_ENUM e : values)
      {
         if (e.toString().equals(s))
         {
            return e;
         }
      }
      throw new IllegalArgumentException("Value: \"" + s + "\" is not an accepted AuditLogOriginal_ENUM value.");
   }

   public String toString()
   {
      return value;
   }
   
   /**
    * Each call builds a new array, so a caller that alters it leaves the list unchanged.
    */
   public static AuditLogOriginal_ENUM[] getValues()
   {
	   AuditLogOriginal_ENUM[] v = new AuditLogOriginal_ENUM[values.size()];
	   
	   return values.toArray(v);
   }
}
