/*
 * Holds an optional expression tree and expression for a statement with child executables, and
 * assigns types to the tree before its children.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

public class CompoundStatement extends Executable
{
	protected int _maptoRetVar = -1;
	public int getMaptoRetVar() { return _maptoRetVar; }

	protected IExpression _expr;
	protected IExprNode _tree;
	
	public void setTree( IExprNode tree ) { _tree = tree; }
	public IExprNode getTree() { return _tree; }
	
	public void setExpression( IExpression expr ) { _expr = expr; }
	
    @Override
	public void setTypes( Compiler c, IModel model ) throws CompilerException
	{
		int nc = this.numChildren();
		
		try
		{
			// A null tree is skipped and only the children are typed.
			if ( _tree != null )
				_tree.setTypes( c, model );
      }
      catch ( CompilerException ce )
      {
      	// The failure is rethrown with this node's colon name and the tree's text; _tree is
      	// non-null here because only its setTypes runs inside the try.
      	Object[] obj = new Object[2];
         obj[0] = this.getColonName();
         obj[1] = _tree.toString();
         throw new CompilerException( SharedEngineExceptionConstants.COMPILER_ERROR_IN_2, obj, ce );
      }
      		
		for ( int i = 0; i < nc; i++ )
		{            
            // Each child must be an IExecutable or the cast fails; children are typed in index
            // order.
            IExecutable ch = (IExecutable)getChild( i );      
            ch.setTypes( c, model );
		}
	}
}
