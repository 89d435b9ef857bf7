/*
 * Holds one rule's signature: its return type, its ordered parameters and local variables, and
 * references to other rules, with executable child nodes below it. setTypes does a single typing
 * pass. It types the children first, then gives parameters and local variables consecutive stack
 * slots, then parses each reference string into a tree, and finally records the compiler's class
 * name. Slots follow the order in which parameters and variables were added, so items added after
 * setTypes has run get no slot.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.cwexception.ParserException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class Rule extends Executable
{
	/**
	 * Trimmed by setReturnType and read by Type(), so the setter must run before Type() is called.
	 */
	private String m_returnType = null;
	private Vector<DMParam> m_parameters = new Vector<DMParam>(3);
	private Vector<DMLocalVar> m_variables = new Vector<DMLocalVar>(3);
	private Vector<RuleReference> m_references = new Vector<RuleReference>(3);
	private Object m_ruleClass = null;
	private Method m_cachedMethod = null;
	/**
	 * Set before the children are typed, so any repeat or re-entrant call to setTypes returns at
	 * once and slots are laid out only once.
	 */
	private boolean m_hasBeenTyped = false;
	/**
	 * Next free stack slot. Numbering starts at 1, and each parameter or local variable takes its
	 * index from here before the counter advances.
	 */
	private int m_stackSize=1;
	
	public void setReturnType(String type)
	{
		m_returnType = type.trim();
	}
	
	/**
	 * "void" in any letter case maps to Void.TYPE; any other name becomes a field through
	 * TypeHelper, and that field's class is returned.
	 */
	public Class<?> Type()
	{
		if (m_returnType.equalsIgnoreCase("void"))
		{
			return Void.TYPE;
		}
		else
		{
			DMField field = TypeHelper.newField(m_returnType);
			return field.myType();
		}
	}
	
	
	public void setTypes(Compiler c, IModel model)
	throws CompilerException
	{
		if (m_hasBeenTyped == true)
		{
			return;
		}
		
		m_hasBeenTyped = true;
		
		int nc = numChildren();
		
		for (int i = 0; i < nc; ++i)
		{
			IExecutable ch = (IExecutable) getChild(i);
			ch.setTypes(c, model);
		}	
		
		
		// assign a stack slot to each parameter and local variable, 
		// the type of each parameter and local variable is replaced 
		// with the correct type
		Enumeration<DMParam> eParams = getParams();
		while (eParams.hasMoreElements())
		{
			final DMParam dmParam = eParams.nextElement();
			// Example: the counter is 1 and a by-value parameter's class has sizeTable 2, so it
			// gets index 1 and the next item starts at 3; a by-reference parameter that follows
			// gets 3, and the counter becomes 4.
			dmParam.setIndex(m_stackSize);
			
			// A parameter with no node gets a new ParamNode here, linked to it and typed, because
			// its field type is needed for the slot size below.
			if (dmParam.getParamNode() == null)
			{
				ParamNode pn = new ParamNode(dmParam.getName());
				pn.setParam(dmParam);
				pn.setTypes(c, model);
			}
			if(!dmParam.isPassedByReference())
			{
				Class<?> cl = dmParam.getParamNode().getField().myType();
				m_stackSize += TypeHelper.sizeTable(cl);
			}
			else
			{
				m_stackSize ++;
			}
		}
		Enumeration<DMLocalVar> eVars = getVariables();
		while (eVars.hasMoreElements())
		{
			final DMLocalVar localVar = eVars.nextElement();
			if (localVar.getLocalVarNode() == null)
			{
				LocalVarNode vn = new LocalVarNode(localVar.getName());
				vn.setLocalVar(localVar);
				vn.setTypes(c, model);
			}
			// Each local variable takes one slot whatever its type, placed after all the
			// parameters.
			localVar.setIndex(m_stackSize);
			m_stackSize ++;
		}
		
		Enumeration<RuleReference> eRefs = getReferences();
		while (eRefs.hasMoreElements())
		{
			RuleReference ref = eRefs.nextElement();
			try
			{
				IExprNode tree = parse(ref.getReferenceString());
				ref.setTree(tree);
			}
			catch (ParserException pe)
			{
				// The first reference that fails to parse stops the loop, so later references get
				// no tree; the rule's OID goes into the error.
				throw new CompilerException(SharedEngineExceptionConstants.ERROR_PARSING_RULE_REFERENCE, pe, new Object[]{ getOID() });
			}
		}
		
		setExecClassName(c.theClassName());

		
	}
	
	/**
	 * Each call uses a new Compiler, so no parser state carries over between expressions.
	 */
	public static IExprNode parse(String expr)
	throws ParserException
	{
		IExprNode n = null;
		ICompiler c = new Compiler();
		n = c.parse(expr);
		return n;
	}	
	
	public void addParam(DMParam theParam)
	{
		m_parameters.add(theParam);
	}
	
	public Enumeration<DMParam> getParams()
	{
		return m_parameters.elements();
	}
	
	public Iterator<DMParam> getParamsIterator()
	{
		return m_parameters.iterator();
	}
	
	
	public Enumeration<RuleReference> getReferences()
	{
		return m_references.elements();
	}
	
	public Enumeration<DMLocalVar> getVariables()
	{
		return m_variables.elements();
	}	
	
	public final int numParams()
	{
		return m_parameters.size();
	}	
	
	public void addRuleReference(RuleReference theReference)
	{
		m_references.add(theReference);
	}
	
	/**
	 * Index follows addParam order; an out-of-range index throws ArrayIndexOutOfBoundsException
	 * from Vector.elementAt.
	 */
	public boolean isParameterPassedByReference(int index)
	{
		DMParam param = m_parameters.elementAt(index);
		return param.isPassedByReference();
	}
	
	public Method getMethod()
	{
		return m_cachedMethod;
	}
	
	public Object getRuleClass()
	{
		return m_ruleClass;
	}
}
