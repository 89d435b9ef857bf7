package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.ExpressionParser.ExprParser;
import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.cwexception.ParserException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/** This class will implement the Expression parsing functions.
 */
public class Compiler implements ICompiler
{
	private int _my_c_count;
	private static int _c_count = 0;
	private ExprParser _parser = null;
	
	final static public String CLASS_FIELD_NAME = "_class";

   public Compiler(){ _my_c_count = _c_count;  }

   /** Compile an expression tree. No compilation is performed; always returns null.
     * @param expr The expression.
     * @param model The expression model.
     */
   public IExpression compile( IExprNode expr, IModel model ) throws CompilerException
   {   	
      return null;
   }

	/** Compile an expression string. No compilation is performed; always returns null.
	  * @param text The expression text
	  * @param model The expression model.
	  */
	 public IExpression compile( String text, IModel model ) throws CompilerException, ParserException, EngineException
	 {
      return null;
	}
   public IExpression recompile( IExprNode expr ) throws CompilerException
   {
      _my_c_count = _c_count++;
      return null;
   }

   /**
    * Parse an expression.
    * @param expr The expression string to parse.
    * @return The expression tree.
    * @exception com.elnetec.dfdm.cwexception.ParserException Any errors during parsing.
    */
   @Override
   public IExprNode parse( String expr )	throws ParserException
   {
 	  IExprNode n = null;

      try
      { 	
      	if ( _parser == null )
      		_parser = new ExprParser ( new java.io.StringReader( expr ));
      	else
      		_parser.ReInit( new java.io.StringReader( expr ) );
      		
         n =  _parser.Top();
      }
      catch( com.elnetec.dfdm.ExpressionParser.ParseException ex )
      {
      	Object[] msgParms = new Object[1];
  			msgParms[0] = expr;
         throw new ParserException( SharedEngineExceptionConstants.ERROR_WHILE_PARSING, msgParms, ex );
      }
      catch( Throwable t )
      {

      	Object[] msgParms = new Object[1];
  			msgParms[0] = expr;
         throw new ParserException( SharedEngineExceptionConstants.ERROR_WHILE_PARSING, msgParms, t );
      }

      return n;
   }

   String theClassName()
   {
      return new StringBuilder("dcleExpr").append(_my_c_count).toString();
   }

   public String getClassFileName()
   {
      return new StringBuilder(theClassName()).append(".class").toString();
   }
   }
