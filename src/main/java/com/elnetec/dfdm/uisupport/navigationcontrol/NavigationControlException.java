package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.uisupport.UISupportException;

/**
 * Unchecked exception raised by the navigation control, with messages formatted by UISupportException.
 * 
 */
public class NavigationControlException extends RuntimeException
{
   /**
    * Constructs a <code>NavigationControlException</code> with no detail message.
    */
   public NavigationControlException()
   {
      super();
   }

   /**
    * Constructs a <code>NavigationControlException</code> with the specified <code>Throwable</code>.
    * 
    * @param cause
    *           the cause of the exception.
    */
   public NavigationControlException(Throwable cause)
   {
      // With only a cause, Throwable uses cause.toString() as this exception's message.
      super(cause);
   }

   /**
    * Constructs a <code>NavigationControlException</code> with the specified error code.
    * 
    * @param errorCode
    *           the error message identifier.
    * @param errorArgs
    *           an array of objects to pass to the constructor of MessageFormat.
    */
   public NavigationControlException(int errorCode, Object[] errorArgs)
   {
      // The message text is resolved here from the code and its MessageFormat arguments. The code
      // itself is not stored, so callers can only read the formatted text.
      super(UISupportException.getFormattedMessage(errorCode, errorArgs));
   }

   /**
    * Constructs a <code>NavigationControlException</code> with the specified error code and
    * <code>Throwable</code>.
    * 
    * @param errorCode
    *           the error message identifier.
    * @param errorArgs
    *           an array of objects to pass to the constructor of MessageFormat.
    * @param cause
    *           the cause of the exception.
    */
   public NavigationControlException(int errorCode, Object[] errorArgs, Throwable cause)
   {
      // The cause is chained, so its stack trace prints as "Caused by" under this one.
      super(UISupportException.getFormattedMessage(errorCode, errorArgs), cause);
   }

   /**
    * Constructs a <code>NavigationControlException</code> with the specified error code.
    * 
    * @param errorCode
    *           the error message identifier.
    * @param errorArgs
    *           an array of objects to pass to the constructor of MessageFormat.
    */
   public NavigationControlException(String errorCode, Object[] errorArgs)
   {
      // This is the String-keyed counterpart of the int constructor. Which one runs depends on the
      // compile-time type of errorCode.
      super(UISupportException.getFormattedMessage(errorCode, errorArgs));
   }

   /**
    * Constructs a <code>NavigationControlException</code> with the specified error code and
    * <code>Throwable</code>.
    * 
    * @param errorCode
    *           the error message identifier.
    * @param errorArgs
    *           an array of objects to pass to the constructor of MessageFormat.
    * @param cause
    *           the cause of the exception.
    */
   public NavigationControlException(String errorCode, Object[] errorArgs, Throwable cause)
   {
      super(UISupportException.getFormattedMessage(errorCode, errorArgs), cause);
   }
}
