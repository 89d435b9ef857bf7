package com.elnetec.dfdm.ExpressionParser.ExpressionModel.ModelHelper;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMField;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IField;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IRecord;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.MethodNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ModelNode;

import java.util.Enumeration;

/**
 * Contains utility methods for expressions
 */
public class ExpressionUtils
{
    /**
     * Prints the given expression to System.err
     */
    public static void printExpression(IExprNode expression)
    {
        System.err.println("Expression:");
        printExpressionRecursive(expression, 1);
    }

    /**
     * Helper method for printExpression that performs recursion
     */
    private static void printExpressionRecursive(IExprNode expression, int stackCount)
    {
        // Indent
        for (int i = 0; i < stackCount; i++)
            System.err.print("  ");

        String name = expression.getName();
        if (name == null)
            name = expression.getClass().getName();
        
        // Keeps only the part after the last dot, so "a.b.MethodNode" prints as "MethodNode".
        int idx = name.lastIndexOf('.');
        if (idx != -1)
            name = name.substring(idx + 1);

        System.err.println(name);

        Enumeration<INode> children = expression.getChildNodes();
        while (children.hasMoreElements())
        {
            // Every child is cast to IExprNode, so a child of any other INode type throws
            // ClassCastException here.
            expression = (IExprNode)children.nextElement();
            printExpressionRecursive(expression, stackCount + 1);
        }
    }
    /**
     * Returns true if the given expression references any table nodes
     */
    public static boolean hasModelNode(IExprNode expression)
    {
        // This is a depth-first search that stops at the first ModelNode. A ModelNode root is not
        // descended into.
        boolean hasModel = false;
        if (expression instanceof ModelNode)
        {
            hasModel = true;
        }
        else
        {
            Enumeration<INode> children = expression.getChildNodes();
            while (!hasModel && children.hasMoreElements())
            {
                expression = (IExprNode)children.nextElement();
                hasModel = hasModelNode(expression);
            }
        }

        return hasModel;
    }

    /**
     * Returns true if the given expression references any methods that are not compiled
     */
    public static boolean hasUncompiledMethodNode(IExprNode expression)
    {
        // A method node counts as uncompiled when its result is null. When the result is non-null,
        // its children are still searched.
        if (expression instanceof MethodNode && ((MethodNode)expression).getResult() == null)
            return true;

        boolean hasUncompMethod = false;
        Enumeration<INode> children = expression.getChildNodes();
        while (!hasUncompMethod && children.hasMoreElements())
        {
            expression = (IExprNode)children.nextElement();
            hasUncompMethod = hasUncompiledMethodNode(expression);
        }

        return hasUncompMethod;
    }
    
    /**
     * Returns true if the given field is not null and belongs to the target record.
     */
    public static boolean isTargetField(IRecord targetRecord, IField field)
    {
    	// A null field is never a target field. The parent is compared by identity, not equals.
    	if (field != null)
    		if (field.getParent() == targetRecord) 
    			return true;
    	
    	return false;
    }
    
    /**
     * Returns true if neither the field of the given expression nor the fields of
     * its direct children belong to the target record. A child that is not an
     * expression makes the expression dependent.
     * If targetRecord is null the expression is always independent.
     */
    public static boolean isIndependentOfTargetRecord(IRecord targetRecord, IExprNode expression)
    {
    	boolean isIndependent    = false;
    	INode  child             = null;

    	if ( targetRecord == null)
    		return true;	//not applicable to members of this record.
    	
    	// Only the expression's own field and those of its direct children are checked. Deeper
    	// descendants are not examined.
    	isIndependent 			 = !isTargetField(targetRecord, expression.getField());

    	Enumeration<INode> children = expression.getChildNodes();
    	while (isIndependent && children.hasMoreElements())
    	{
    		child = children.nextElement();
    		// instanceof is false for null, so a null child also makes the expression dependent.
    		if(child instanceof IExprNode)
    		{
    			DMField field = ((IExprNode)child).getField();
    			isIndependent = !isTargetField(targetRecord, field);
    		}
    		else        //child that is not an expression is not independent
    		{
    			isIndependent = false;
    		}
    	}
		return isIndependent;
    }

    /**
     * Returns true if the specified expression requires compilation.
     * An expression requires compilation if it contains a node that
     * either accesses a table or has a method that isn't compiled
     */
    public static boolean needsCompilation(IExprNode expression)
    {
        // hasModelNode runs first, so the second walk is skipped when a table node is found.
        if (hasModelNode(expression) || hasUncompiledMethodNode(expression))
            return true;

        return false;
    }

}
