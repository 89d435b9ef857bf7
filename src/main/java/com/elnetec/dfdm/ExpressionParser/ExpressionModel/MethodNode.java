package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * A call inside an expression: a macro found by reflection, a rule, or a lookup. setTypes decides
 * which kind it is and sets the result type.
 */
public class MethodNode extends OpNode
{
    private  boolean    m_isRule = false;
    private  boolean    m_isConstraint = false;
    private  boolean    m_isLookup = false;
    private  Object     m_ruleOrLookup;
    private Method   m_invokedMethod;
    private Class<?>[]   pTypes;
    private Class<?>[]   rTypes;
    private String   className;
    private String   methodName;


    public MethodNode() {}

    public MethodNode(String s)
    {
        super(s);
    }

    @Override
    public  String toString()
    {
        Enumeration<INode> children = getChildNodes();

        // Prints the call as name(arg1,arg2) from each child's toString, with no spaces.
        String s = getName() + "(";
        while(children.hasMoreElements())
        {
            s += (children.nextElement()).toString();
     
            if(children.hasMoreElements()) 
                s += ",";
        }
        s += ")";

        return s;
    }
    /**
     * "pkg.Cls.f" gives "pkg.Cls". A name without a dot gives null, which setTypes reads as an
     * unqualified macro.
     */
    private static String getClassName(String methodName)
    {
        String ret = null;
        int i = methodName.lastIndexOf('.');
        if (i >= 0)
            ret = methodName.substring(0,i);
        return ret;
    }
    /**
     * "pkg.Cls.f" gives "f"; a name without a dot is returned whole.
     */
    private String getMethodName(String methodName)
    {
        String ret = methodName;
        int i = methodName.lastIndexOf('.');
        if (i >= 0)
            ret = methodName.substring(i+1);
        return ret;
    }

    @Override
    public void setTypes(Compiler c, IModel model) throws CompilerException
    {
        // Here we need to understand which method is actually
        // being called. Inspect children in order to get
        // their types and treat overloading and inheritance.
        Enumeration<INode> children = getChildNodes();

        int paramCount = 0;
        // Every argument must be typed before its Type() is read in the next loop.
        while(children.hasMoreElements()) {
            IExprNode o = (IExprNode)(children.nextElement());
            o.setTypes(c,model); // Recursive
            paramCount++;
        }


        pTypes = new Class[paramCount];
        Enumeration<INode> children1 = getChildNodes();
        int i = 0;
        while(children1.hasMoreElements())
        {
            INode arg = children1.nextElement();
            IExprNode o = (IExprNode) arg;
            pTypes[i++] = o.Type();
        }

        // The full name is looked up in the model first, so a rule or lookup shadows a macro of
        // the same name.
        checkForRuleOrLookup(model);

        if (!isRule() && !isLookup()) {
            // Non-rules but macros must go through a build-in structure
            // to execute the action.
            // That structure of Java methods needs a bit of reflection from the
            // named macro to invoke the matching method.
            Class<?> macroClass = null;
            // A qualified name is searched only in the named class; an unqualified name is
            // searched in every category class.
            className = getClassName(getName());
            if(className != null)
            {
                try{
                    macroClass = Class.forName(className);
                }catch(ClassNotFoundException t){
    
                    Object[] msgParms = new Object[1];
                    msgParms[0] = className;
    
                    throw new CompilerException(
                    // Class $1 not found for the method invocation
                    SharedEngineExceptionConstants.CANT_FIND_CLASS, msgParms, t, new Object[]{getOID()});
                }
                methodName = getMethodName(getName());
                m_invokedMethod = MethodFinder.findBestMethod(macroClass,methodName, pTypes);
            }
            else{
                methodName  = getName();
                
                // Make note that GET_INDEXED_RECORD macro has been referenced
                if (methodName.equals("GET_INDEXED_RECORD"))
                {
                	// Only the exact unqualified name triggers this; a qualified call does not.
                	Record.setHasReadCondition(this);
                }
                
                m_invokedMethod = MethodFinder.findBestMethod(methodName, pTypes);
            }
            // Example for error 36031: a global f called with two arguments is reported as "f
            // which takes 2 parameters (A, B)".
            if (m_invokedMethod == null) {
                Object[] msgParms = new Object[1];
                if (macroClass != null)
                    // Class that takes 1 parameter(s): DataType
                    msgParms[0] = className + "." + methodName + humanMethodSignature(pTypes);
                else
                    // Global that takes 1 parameter(s): DataType
                    msgParms[0] = methodName + humanMethodSignature(pTypes);

                throw new CompilerException(
                    // Global or Class::method signature missmatch
                    SharedEngineExceptionConstants.UNABLE_TO_FIND_METHOD_MATCH, msgParms, new Object[]{getOID()});
            }
            // For an unqualified macro this becomes the category class that matched, replacing the
            // null.
            className = m_invokedMethod.getDeclaringClass().getName();

            // Builds the return value based on the method
            _type = m_invokedMethod.getReturnType();
            // The return field depends on the macro name as well as its return type.
            _field = TypeHelper.newReturnField(methodName, _type);

            // Formal types are kept apart from pTypes because the match may rely on conversions,
            // so the two arrays can differ.
            rTypes = m_invokedMethod.getParameterTypes();
        }
        else {
            // Called function is not actually a macro, but a rule or
            // a lookup.
            // Some checks may need to be performed regarding the order
            // of definitions, but we know that signatures are wrong if:
            //
            // - sizes of actual and formal parameter list differ, or
            //
            // - ith actual parameter type differs from the ith formal's.

            if (isRule()) {
                // Call a rule
                Rule rule = (Rule)m_ruleOrLookup;
                // The rule's parameter types must be known before
                // checking them.
                rule.setTypes(c,model);
                
                // Formal types come from the rule's parameter nodes, which is why the rule is
                // typed just above, before they are read.
                Iterator<DMParam> iter = rule.getParamsIterator();
                DMParam param;

                // Keep track of no of params we've checked to see if we have
                // the right no of params.
                i = 0;
                rTypes = new Class[paramCount];
                while(iter.hasNext()) {
                    // When the rule has more formals than actual arguments, error 36033 is raised
                    // as soon as the next formal is reached.
                    if (i == paramCount) {
                        Object[] msgParms = new Object[1];
                        msgParms[0] = methodName;
                        throw new CompilerException(
                                // Rule $1 called with insufficient no.
                                // of parameters
                                SharedEngineExceptionConstants.RULE_WRONG_NUMBER_OF_PARMS, msgParms, new Object[]{getOID()});
                    }
                    param = iter.next();
                    rTypes[i] = param.getParamNode().Type();
                    // A negative distance means the argument cannot be converted to the formal
                    // type.
                    if (TypeHelper.typeDistance(pTypes[i], rTypes[i]) < 0) {
                        Object[] msgParms = new Object[1];
                        msgParms[0] = methodName;
                        throw new CompilerException(
                                // Rule $1 called with incorrect param.
                                // types
                                SharedEngineExceptionConstants.RULE_PARAMETER_MISMATCH, msgParms, new Object[]{getOID()});
                    }
                    i++;
                }
                if (i < paramCount) {
                    Object[] msgParms = new Object[1];
                    msgParms[0] = methodName;
                    throw new CompilerException(
                            // Rule $1 called with incorrect param.
                            // types
                            SharedEngineExceptionConstants.RULE_PARAMETER_MISMATCH, msgParms, new Object[]{getOID()});
                }

                _type = rule.Type();
                _field = TypeHelper.newField(_type);
            }// End if(isRule())
            else {
                // Call a lookup
                Lookup lookup = (Lookup)m_ruleOrLookup;
                lookup.setTypes(c,model);

                // Check if parameters are OK:
                // lookup must have exactly one formal parameter:
                // one rawexpression parameter
                Class<?> exprType = (new DMRawExpr(0)).myType();

                // A lookup takes exactly one argument whose type is identical to the
                // raw-expression type. Unlike for rules, no conversion distance is allowed.
                if ((paramCount != 1 )
                        || pTypes[0] != exprType)
                {																	
                    // Lookup $1 called with incorrect param. types
                    Object[] msgParms = new Object[1];
                    msgParms[0] = methodName;                    
                    throw new CompilerException(SharedEngineExceptionConstants.LOOKUP_PARAMETER_MISMATCH, msgParms, new Object[]{getOID()});
                }

                // The formal type equals the single argument type, so it is copied across.
                rTypes = new Class[paramCount];
                rTypes[0] = pTypes[0];


                // Builds the return value based on the lookup
                _type = lookup.Type();
                _field = TypeHelper.newField(_type);
            }
        } // End else
    }
    
    /**
     * Checks to see if the function or constraint called is actually a rule or lookup set object.
     * @param theModel a <code>IModel</code> that represents the model that contains
     * the rules and lookup sets.
     */
    private void checkForRuleOrLookup(IModel theModel)
    {
        // Checks to see if the function or constraint called is actually a rule or lookup set object;
        // if it is a rule, obtain the instance method from it to call dynamically.
        methodName = getName();
        // methodName here is the full, possibly qualified name, and the rule and lookup error
        // messages use it. A model node that is neither Rule nor Lookup leaves both flags false,
        // so the call is treated as a macro.
        m_ruleOrLookup = theModel.getNode(methodName); 
        if (m_ruleOrLookup != null)
        {
            if (m_ruleOrLookup instanceof Rule)
            {
            		setIsRule(true);
                    // The rule supplies its own method, so no reflective search is needed for it.
                    m_invokedMethod = ((Rule)m_ruleOrLookup).getMethod();
            }
            else
            if (m_ruleOrLookup instanceof Lookup)
            	setIsLookup(true);
        }
    }
    
    private static String  humanMethodSignature(Class<?>[] pts)
    {
        // Example: two parameters give " which takes 2 parameters (X, Y)", each type spelled by
        // humanSignatureTable. The leading space follows the name directly.
        String sig = " which takes " + pts.length + " parameters";
        sig += " (";
        for(int i=0; i<pts.length; i++)
        {
            sig += TypeHelper.humanSignatureTable(pts[i]);
            if (i+1 < pts.length)
                sig += ", ";
        }
        sig += ")";

        return sig;
    }
    
    /**
     * Sets this node describes a method invocation that is actually a reference to a rule.
     * @param theValue a <code>boolean</code> value that is true if this function node
     *                 describes a method invocation that is actually a reference to a rule;
     *                 otherwise, false.
     */
    public void setIsRule(boolean theValue)
    {
    	m_isRule = theValue;
    }

    /**
     * Indicates if this node describes a method invocation that is actually a reference to a rule.
     * @return <code>boolean</code> true if this function node describes a method invocation that
     *                 is actually a reference to a rule; otherwise, false.
     */
    public final boolean isRule()
    {
    	return m_isRule;
    }

    /**
     * Sets this node describes a method invocation that is actually a reference to a lookup.
     * @param theValue a <code>boolean</code> value that is true if this function node
     *                 describes a method invocation that is actually a reference to a lookup;
     *                 otherwise, false.
     */
    public void setIsLookup(boolean theValue)
    {
    	m_isLookup = theValue;
    }

    /**
     * Indicates if this node describes a method invocation that is actually a reference to a lookup.
     * @return <code>boolean</code> true if this function node describes a method invocation that
     *                 is actually a reference to a lookup; otherwise, false.
     */
    public final boolean isLookup()
    {
    	return m_isLookup;
    }

    /**
     * Sets this node describes a method invocation that should return true/false
     * in which case it will be seen as a logical boolean constraint.
     * @param theTruth a <code>boolean</code> value that is true if this function node
     *                 describes a method invocation that should return true/false; otherwise,
     *                 this node describes a function returning any value datatype other than
     *                 true/false.
     */
    public void setIsConstraint(boolean theTruth)
    {
    	// A constraint is also marked as a rule.
    	
    	if (theTruth)
    		setIsRule(theTruth);
    	// Passing false clears only the constraint flag; a rule flag set earlier stays set.
    	m_isConstraint = theTruth;
    }

    /**
     * Indicates if this node describes a method invocation that should return true/false
     * in which case it will be seen as a logical boolean constraint.
     * @return <code>boolean</code> a <code>boolean</code> value that is true if this function node
     *                 describes a method invocation that should return true/false; otherwise,
     *                 this node describes a function returning any value datatype other than
     *                 true/false.
     */
    public final boolean isConstraint()
    {
    	return m_isConstraint;
    }

}
