/*
 * Type-checks a logical-or node, requiring both operands to be boolean and giving the node a fresh
 * boolean field. Before typing its children, the node takes a key. The key is new from a static
 * counter when the parent is not an ||, and is the parent's key otherwise. The node also sets a
 * left flag that its direct || children read while they are typed.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * Template class for Or node in expression.
 */

public class BOrNode extends BinaryNode {

	private String key;

	/**
	 * Shared by all instances, and getKey returns the value before incrementing it, so successive
	 * outermost || nodes get keys 0, 1, 2 in order.
	 */
	private static int lastKey;
	
	private boolean left;

   public BOrNode() {
      super("||");
      this.key = null;
      this.left = false;
   }
   
   public static String getKey() {
    return String.valueOf(lastKey++);
   }
   
   /**
    * Ignores the argument and always stores a new DMBoolean, which is why setTypes passes null.
    */
   public void setField(DMField v) {
	   this._field = new DMBoolean();
   }

   public void setTypes(Compiler c, IModel model) throws CompilerException {
      IExprNode leftNode = (IExprNode)this.getChild(0);
      IExprNode rightNode = (IExprNode)this.getChild(1);
      boolean first = false;
      IExprNode par = (IExprNode)this.getParent();
      // Nested || nodes share the key of the outermost one
      if(par instanceof BOrNode) {
	      key = ((BOrNode)par).key;
      } else {
	      key=getKey();
	      first = true;
      }
      
      this.left = true;

      leftNode.setTypes(c,model);

      // Stays true only when the immediate parent is an || still marked left, and the right
      // operand then reads that value.
      if(first || (par instanceof BOrNode && !((BOrNode)par).left))
		   this.left = false;
      rightNode.setTypes(c,model);

      leftNode = (IExprNode)this.getChild(0);
      rightNode = (IExprNode)this.getChild(1);
      
      if(leftNode.Type() == CWBoolean.class
         && rightNode.Type() == CWBoolean.class)
      {
         _type = leftNode.Type();
		   this.setField(null);
         return;
      }
      else
      {
         Object[] msgParms =
         {
            TypeHelper.humanSignatureTable(rightNode.Type()),
            TypeHelper.humanSignatureTable(leftNode.Type()),
            this.getName()
         };
         throw new CompilerException
         (
            SharedEngineExceptionConstants.BAD_OPERAND_FOR_OPERATOR,
            msgParms,
            new Object[]{ this.getOID() },
            getCol()
         );
      }
   }
}
