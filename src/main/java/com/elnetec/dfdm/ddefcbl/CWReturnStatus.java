package com.elnetec.dfdm.ddefcbl;

/**
 * This is a utility class to hold return parameters for  message management 
 * 
 */
public class CWReturnStatus 
{
	Object[] parms;
	/**
	 * errorCode and severity start at 0; parms is null until addMessage or setParm1 sets it.
	 */
	int errorCode = 0;
	int severity = 0;
	/**
	 * Sets the message code and its parameter set
	 * 
	 * @param iCode
	 * @param Parm1
	 */
	public void addMessage(int iCode, Object[] Parm1)
	{
		errorCode = iCode;
		// The array is stored as given, not copied.
		parms = Parm1; 
	}
	/**
	 * Initial supply of the arguments for the message
	 * @param iCode = messageatable code
	 * @param Parm0 = object variant
	 * @param Parm1 = object variant
	 */
	public void addMessage(int iCode, String Parm0, String Parm1)
	{
		// Load the message into the return object (messageid / parameter array)
		errorCode = iCode;
		Object[] temp = new Object[2];
		temp[0]=Parm0;
		temp[1]=Parm1;
		parms = temp;
	}
	/**
	 * Add a subsequent message, expanding out the argument list
	 * @param aItem = object to add
	 */
	public void appendMessage(String aItem)
	{
	        // parms must be set first. Elements are copied up to the first null and aItem placed
	        // after them, so each call grows the array by one: {"A","B"} plus "C" gives
	        // {"A","B","C"}, but {"A",null} plus "C" gives {"A","C",null}.
	        Object[] temp = new Object[parms.length + 1];
	        
	        int i=0;
	        for(;i<parms.length;i++)
	        {
	        	if(parms[i]!=null)
	        		temp[i]=parms[i];
	        	else
	        		break;
	        }
	        temp[i] = aItem;
	        parms = temp;
	}
	/**
	 * Returns severity
	 */
	public int getSeverity()
	{
		return severity;
	}
	/**
	 * Sets the severity.
	 */
	public void setSeverity(int severity)
	{
		this.severity = severity;
	}
	
	/**
	 * @return  int  the error code
	 */
	public int getErrorCode() {
		return errorCode;
	}
	/**
	 * @return  Object[]  the parms
	 */
	public Object[] getParms() {
		return parms;
	}

	

	/**
	 * @param i
	 */
	public void setErrorCode(int i) {
		errorCode = i;
	}

	/**
	 * @param strings
	 */
	public void setParm1(Object[] strings) {
		parms = strings;
	}

}
