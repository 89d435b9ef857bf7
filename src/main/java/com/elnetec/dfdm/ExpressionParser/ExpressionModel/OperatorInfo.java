/*
 * Holds an operator's name, the class that implements it and whether it takes two operands, and
 * finds the implementing method by reflection.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.lang.reflect.Method;

public class OperatorInfo
{
	private String _operationName;
	private Class<?> _implementingClass;
	private boolean _isBinary;
	
	public OperatorInfo(String operationName, Class<?> implementingClass, boolean isBinary)
	{
		_operationName = operationName;
		_implementingClass = implementingClass;
		_isBinary = isBinary;
	}
	
	public String getOperationName()
	{
		return _operationName;
	}
	
	public Class<?> getImplementingClass()
	{
		return _implementingClass;
	}
	
	public boolean isBinary()
	{
		return _isBinary;
	}
	
	/**
	 * Searches only the methods declared on implementingClass itself, not inherited ones. For
	 * non-empty parms, it returns the first method with the given name and parameter count whose
	 * every parameter type accepts the matching argument type, so a Number parameter accepts an
	 * Integer argument; otherwise it returns null.
	 */
	public static Method getDeclaredMethod(Class<?> implementingClass, String methodName, Class<?>[] parms)
	{
		Method m = null;
		Method[] methods = implementingClass.getDeclaredMethods();
		
		for (int i = 0; (m == null) && (i < methods.length); i++)
		{
			if (methodName.equals(methods[i].getName()))
			{
				Class<?>[] methodParms = methods[i].getParameterTypes();
				
				if (parms.length != methodParms.length)
				{
					continue;
				}
				
				for (int j = 0; (j < parms.length) && methodParms[j].isAssignableFrom(parms[j]); j++)
				{
					if (j == parms.length - 1)
					{
						m = methods[i];
					}
				}
			}
		}
		
		return m;
	}
}
