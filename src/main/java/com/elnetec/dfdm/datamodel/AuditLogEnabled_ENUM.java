/*
 * Keeps YES and NO as the only instances, each adding itself to a static list when built; parse
 * searches that list for exact text, and getValues copies it into a new array with YES first.
 */
package com.elnetec.dfdm.datamodel;

import java.util.ArrayList;

/**
 * Type-safe enum for enabling an AuditLog.
 */
public final class AuditLogEnabled_ENUM
{
   /**
    * Must be declared before the constants: static fields initialize in order, and the constructor
    * adds to this list, so a later declaration would leave it null when YES is built.
    */
   private static ArrayList<AuditLogEnabled_ENUM> values = new ArrayList<AuditLogEnabled_ENUM>();
   
   public static final AuditLogEnabled_ENUM YES = new AuditLogEnabled_ENUM("Yes");
   public static final AuditLogEnabled_ENUM NO = new AuditLogEnabled_ENUM("No");

   private String value = null;
	
   private AuditLogEnabled_ENUM(String s)
   {
      value = s;
      values.add(this);
   }

   public static AuditLogEnabled_ENUM parse(String s)
   {
      for (AuditLogEnabled_ENUM e : values)
      {
         if (e.toString().equals(s))
         {
            return e;
         }
      }
      
      throw new IllegalArgumentException("Value: \"" + s + "\" is not an accepted AuditLogEnabled_ENUM value.");
   }

   public String toString()
   {
      return value;
   }
   
   public static AuditLogEnabled_ENUM[] getValues()
   {
	   AuditLogEnabled_ENUM[] v = new AuditLogEnabled_ENUM[values.size()];
	   
	   return values.toArray(v);
   }
}
