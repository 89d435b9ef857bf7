package com.elnetec.dfdm.ddefcbl;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.ddefcbl.messageresources.DDefDictionary;

/**
 * class DDefException:	Exception specific to the ddefcbl classes
 */
public class DDefException extends CWException 
	{
		static final String _type = "DDefException";
		CWReturnStatus cwStatus = null;
	
/**
 * DDefException Constructor.
 */
		public DDefException()
		{
			super();
		}

/**
 * DDefException Constructor.
 *
 * @param   errorCode		-		Error Code<P>
 */
		
		public DDefException(int errorCode) 
		{
			// The message text for the code is looked up in the DDefDictionary bundle.
			super(errorCode, DDefDictionary.getBundleName());
		}
		
/**
 * DDefException Constructor.
 *
 * @param   errorCode		-		Error Code<P>
 * @param   parms		-		Parameters List<P>
 */		
		public DDefException(int errorCode, Object[] parms)
		{
			super(errorCode, parms, DDefDictionary.getBundleName(), null);
		}
		
/**
 * DDefException Constructor.
 *
 * @param  errorCode		-		Error Code<P>
 * @param  cause		-		The Cause of the Exception<P>
 */		
		public DDefException(int errorCode, Throwable cause) 
		{
		  	// The cast to Object[] selects the overload that takes a cause but no parameters.
		  	super(errorCode, (Object[])null, cause, DDefDictionary.getBundleName(), null);
		}

/**
 * DDefException Constructor.
 *
 * @param   errorCode	-	Error Code<P>
 * @param   parms		-	Parameters List<P>
 * @param   thr			-	The Cause of the Exception<P>
 */	
		public DDefException(int errorCode, Object[] parms, Throwable thr)
		{
			super(errorCode, parms, thr, DDefDictionary.getBundleName(), null);
		}
		
/**
 * DDefException Constructor.
 *
 * @param   cwStat		-		Warning Object<P>
 */		
		public DDefException(CWReturnStatus cwStat)
		{
			// cwStat must be non-null. Its error code and parameters are copied, and the status
			// itself is kept for getStatus.
			super(cwStat.getErrorCode(),DDefDictionary.getBundleName());
			
			cwStatus = cwStat;
			
			addParms(cwStat.getParms());
		}

 /**
  * getStatus()
  * 
  * @return		-		CWReturn Status Call(if available).
  */
		public CWReturnStatus getStatus() 
		{
			// Null unless the exception was built from a CWReturnStatus.
			return cwStatus;
		}
	}
