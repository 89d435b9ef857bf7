package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.AbstractMacro.AbstractFunction;

import java.lang.reflect.Method;

/** Given the function name and its parameters' types, returns
 *  the best matching method.
 *  Returns <code>null</code> If all attempts to match fail.
     Neither the warning nor the error code is issued by
    this class.
    */
class MethodFinder {
    /** Given the function name and its parameters' types, returns
     *  the best matching method.
     *  Returns <code>null</code> if all attempts to match fail.
     *  Neither the warning nor the error code is issued by
     *  this class.
     * @param theMethodName a <code>String</code> function name
     * @param argumentTypes an array of <code>Class</code> parameters
     * @return a <code>Method</code> value
     */
    static Method findBestMethod(String theMethodName, Class<?> [] argumentTypes) 
    {
    	// Category classes are searched in array order. The first class with any usable overload
    	// wins, even if a later class holds a closer match.
    	Method retMethod = null;
    	
    	for(int i=0; i<AbstractFunction.CATEGORYCLASSES.length; i++)
    	{
    		retMethod = findBestMethod(AbstractFunction.CATEGORYCLASSES[i], theMethodName, argumentTypes);
    		
    		if(retMethod != null)
    			break;
    	}
    	
    	return retMethod;
    }
    
    /** Given the class, function name and its parameters' types, returns
     *  the best matching method.
     *  Returns <code>null</code> if all attempts to match fail.
     *  Neither the warning nor the error code is issued by
     *  this class.
     * @param theClass the <code>Class</code> to search
     * @param theMethodName a <code>String</code> function name
     * @param argumentTypes an array of <code>Class</code> parameters
     * @return a <code>Method</code> value
     */
    static Method findBestMethod(Class<?> theClass,String theMethodName, Class<?> [] argumentTypes) 
    {
    	Method method = null;
    	try{
    		// The exact signature is tried first. Any failure, not only a missing method, falls
    		// through to scoring.
    		method = theClass.getDeclaredMethod(theMethodName,argumentTypes);
    	}catch(Throwable et){
    		int i = 0;
    
    		Method[] methods = theClass.getDeclaredMethods();
    		// Finds the first declared method with the name. Scoring then continues over every
    		// later method that shares that name.
    		for (i = 0; i < methods.length;i++) {
    			if (methods[i].getName().equals(theMethodName))
    				break;
    		}
    		// Upper sentinel: any non-negative score below it qualifies. The lowest total wins,
    		// and on a tie the earlier method is kept because the comparison is strict.
    		int minScore = 100000;
    		while (i < methods.length) {
    			Class[] parameterTypes = methods[i].getParameterTypes();
    			int newScore = methods[i].getName().equals(theMethodName) ? computeMatch(parameterTypes,argumentTypes) : -1;
    			if (newScore >= 0 && newScore < minScore) {
    				minScore = newScore;
    				method = methods[i];
    			}
    			i++;
    		}
    	}
    	return method;
    }


    /**
     * @param parameterTypes the formal parameter types
     * @param argumentTypes the actual argument types
     * @return an <code>int</code> score, negative if the types don't match
     */
    private static int computeMatch(Class<?> [] parameterTypes,Class<?> [] argumentTypes) {

        int ts = -1;

        // A different arity never matches.
        if (parameterTypes.length != argumentTypes.length)
            return -1;

        ts = 0;
        int sc = 0;
        // Stops at the first argument that cannot convert and returns that negative distance.
        // Otherwise the distances are summed, so 1 and 2 give a score of 3.
        for (int i = 0; i < parameterTypes.length && sc >= 0; i++) {
            sc = TypeHelper.typeDistance(argumentTypes[i],parameterTypes[i]);
            if (sc < 0)
                ts = sc;
            else
                ts += sc;
        }
        return ts;
    }

}
