/*
 * Represents a table's reachability as one of two shared constants, REACHABLE and UNREACHABLE,
 * each holding its display text. The parse methods map a string or boolean onto those constants,
 * and toBoolean maps back by comparing text.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

public class AccessStatus_ENUM
{
   private String _AccessStatus = "Unknown"; //$NON-NLS-1$

   /** Reachable */
   public static final AccessStatus_ENUM REACHABLE  = new AccessStatus_ENUM("Reachable"); //$NON-NLS-1$
   
   /** Unreachable */
   public static final AccessStatus_ENUM UNREACHABLE = new AccessStatus_ENUM("Unreachable"); //$NON-NLS-1$


   public AccessStatus_ENUM(String status)
   {
      _AccessStatus = status;
   }
   
   
   public static AccessStatus_ENUM parse(String s)
   {
      // Only the exact, case-sensitive text Reachable gives REACHABLE; anything else gives
      // UNREACHABLE, and a null string throws NullPointerException.
      if( s.equals("Reachable") ) //$NON-NLS-1$
      {
         return REACHABLE;
      }
      return UNREACHABLE;
   }

   
   public static AccessStatus_ENUM parse(boolean b)
   {
      if( b )
      {
         return REACHABLE;
      }
      return UNREACHABLE;
   }

   
   public String toString()
   {
      return _AccessStatus;
   }
   
   public boolean toBoolean()
   {
      if( _AccessStatus.equals(REACHABLE.toString()) )
      {
         return true;
      }
      return false;
   }
   
}
