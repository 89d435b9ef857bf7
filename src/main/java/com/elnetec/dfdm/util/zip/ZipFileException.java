/*
 * Exception for zip-file failures whose message is looked up by error code in the zip dictionary.
 */
package com.elnetec.dfdm.util.zip;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

/**
 * This custom exception is used when zip file exceptions occur.
 */
public class ZipFileException extends CWException
{
   /**
    * Every constructor passes this bundle, together with the code, optional format parameters and
    * an optional cause, to CWException.
    */
   private static final String _bundleName = MessageConstants.DICTIONARY;

   public ZipFileException(int errorCode,
                           Object[] parms,
                           Throwable cause)
   {
      super(errorCode, parms, cause, _bundleName, null);
   }

   public ZipFileException(int errorCode,
                           Object[] parms)
   {
      super(errorCode, parms, null, _bundleName, null);
   }

   public ZipFileException(int errorCode)
   {
      super(errorCode, null, null, _bundleName, null);
   }
}
