package com.elnetec.dfdm.datamodel;

import com.elnetec.dfdm.cwexception.CWRuntimeException;

/**
 * This class defines the CWRenameException. This exception is created when rename failed with
 * unexpected exception for covering updating components in rename operation.
 */
public class CWRenameException extends CWRuntimeException
{
   /**
    * Serial ID
    */
   private static final long serialVersionUID = -8621797893255965546L;

   /**
    * Constructor
    * 
    * @param msgNum message number
    * @param parms message parameters
    */
   public CWRenameException(int msgNum, Object[] parms)
   {
      // Use this form only when no underlying exception exists. Otherwise use the three-argument
      // constructor so the cause is kept.
      super(msgNum, parms);
   }

   /**
    * Constructor for storing cause
    * 
    * @param msgNum message number
    * @param parms message parameters
    * @param aThrowable cause
    */
   public CWRenameException(int msgNum, Object[] parms, Throwable aThrowable)
   {
      super(msgNum, parms, aThrowable);
   }
}
