/*
 * Turns expression text into an IExprNode tree with one Compiler per instance and can also
 * type-check that tree against a data model. Calls on the same instance share that Compiler, so
 * the parse step is serialised on compilerMutex; setTypes runs outside that lock. Entry-based
 * methods set the entry's valid flag on success and clear it when they catch a failure. Caught
 * Exceptions and Errors are logged at CONFIG and surface as ExpressionValidationException with
 * code 86006. ParseExpressionSymantics types an existing tree without reparsing, while
 * ParseExpression parses and types in one call.
 */
package com.elnetec.dfdm.ExpressionParser;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BinaryNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.TypeHelper;
import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.IDataModelExpressionEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IfStatement;
import com.elnetec.dfdm.datatype.CWBlob;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ExpressionParser
{

	private static final String THIS_CLASS_NAME = ExpressionParser.class.getName();
	/**
	 * The logger is named after this class, so log configuration can target this parser's CONFIG
	 * messages.
	 */
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	  /**
	   * The constructor creates this compiler once. It serves every parse on this instance and is
	   * also passed to setTypes.
	   */
	  com.elnetec.dfdm.ExpressionParser.ExpressionModel.Compiler compiler = null;
	  /**
	   * Only compiler.parse calls hold this lock; the setTypes steps run after it is released.
	   */
	  Object compilerMutex = new Object();
	
    public ExpressionParser(){
        compiler = new com.elnetec.dfdm.ExpressionParser.ExpressionModel.Compiler();
    }

	/**
	 * Parses the entry's expression text, types the tree against dataModel, and marks the entry
	 * valid only after both steps succeed. A failure in either step clears the flag before the
	 * exception is rethrown.
	 */
	public IExprNode ParseExpression(AbstractBaseDataModel dataModel, IDataModelExpressionEntry modelEntry) throws ExpressionValidationException{
        IExprNode exprNode = null;
        try{ 
			synchronized (compilerMutex){
        		exprNode = compiler.parse(modelEntry.getExpression());	}
        	exprNode.setTypes(compiler, dataModel);
        	modelEntry.setValid();
        }
        catch(Exception exc){
			modelEntry.clearValid();
			if( modelEntry instanceof IDataModelNamedEntry){
				((IDataModelNamedEntry)modelEntry).getName();
			}
			// Checking isLoggable first avoids building the concatenated message when CONFIG
			// logging is off.
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpression(IDataModelExpressionEntry modelEntry)",
			        getClass().toString()+" "+exc.toString());

        	// The expression text and the cause's message become message arguments. The entry's
        	// OID goes in a separate argument array.
        	throw new ExpressionValidationException( 
        		86006,
				new Object[] { modelEntry.getExpression(), 
	    exc.getMessage() }, exc, new Object[] { modelEntry.getOID() } );   
        }
        catch(Error e) {
			// Errors are caught as well, so a failure that is not an Exception still clears the
			// valid flag and reaches callers as ExpressionValidationException.
			modelEntry.clearValid();
			if( modelEntry instanceof IDataModelNamedEntry){
				((IDataModelNamedEntry)modelEntry).getName();
			}
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpression(IDataModelExpressionEntry modelEntry)",
			        getClass().toString()+" "+e.toString());

        	throw new ExpressionValidationException( 
        		86006,
				new Object[] { modelEntry.getExpression(), e.getMessage() }, e, new Object[] { modelEntry.getOID() } );   
        }
		return exprNode;
	}
	/**
	 * This is shorthand for the two-argument form with bValidate true, so success marks the entry
	 * valid.
	 */
	public IExprNode ParseExpressionSyntax(IDataModelExpressionEntry modelEntry) throws ExpressionValidationException{
		return ParseExpressionSyntax( modelEntry, true);
	}
	/**
	 * Parses the entry's text without typing it. With bValidate false the valid flag is left
	 * untouched on success, yet any caught failure still clears it.
	 */
	public IExprNode ParseExpressionSyntax(IDataModelExpressionEntry modelEntry, boolean bValidate ) throws ExpressionValidationException{
        try{ 
        	IExprNode exprNode = ParseExpressionSyntax(modelEntry.getExpression());
			if( bValidate) 
				modelEntry.setValid();
			return exprNode;
        }
        catch(ExpressionValidationException ex) {
			// Failures from the string overload arrive already wrapped with code 86006 and a null
			// argument array in place of the OID. They are rethrown unchanged after the flag is
			// cleared, not wrapped a second time.
			modelEntry.clearValid();
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSyntax(IDataModelExpressionEntry modelEntry)",
			        getClass().toString()+" "+ex.toString());
			throw ex;        	
        }
        catch(Exception exc){
			modelEntry.clearValid();
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSyntax(IDataModelExpressionEntry modelEntry)",
			        getClass().toString()+" "+exc.toString());

        	throw new ExpressionValidationException( 86006,
    				new Object[] { modelEntry.getExpression(), exc.getMessage() }, exc, new Object[] { modelEntry.getOID() } );   
        }
        catch(Error e){
			modelEntry.clearValid();
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSyntax(IDataModelExpressionEntry modelEntry)",
			        getClass().toString()+" "+e.toString());

        	throw new ExpressionValidationException( 86006,
    				new Object[] { modelEntry.getExpression(),e.getMessage() }, e, new Object[] { modelEntry.getOID() } );   
        }
	}
	/**
	 * Parses raw text only, with no data model and no entry to flag. The wrapped exception gets a
	 * null argument array where the entry-based forms pass an OID.
	 */
	public IExprNode ParseExpressionSyntax(String expression) throws ExpressionValidationException{
        IExprNode exprNode = null;
        try{ 
			synchronized (compilerMutex){
        		exprNode = compiler.parse(expression);	}
        }
        catch(Exception exc){
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSyntax(String expression)",
			        getClass().toString()+" "+exc.toString());
        	throw new ExpressionValidationException( 86006,
    				new Object[] {expression, exc.getMessage() }, exc, (Object[])null);   
        }
        catch(Error e){
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSyntax(String expression)",
			        getClass().toString()+" "+e.toString());
        	
			throw new ExpressionValidationException( 86006,
    				new Object[] { expression, e.getMessage() }, e, (Object[])null);   
        }
		return exprNode;
	}
	/**
	 * Performs the same two steps as the entry-based ParseExpression, but types against an IModel
	 * and has no valid flag to set or clear.
	 */
	public IExprNode ParseExpression(String expression, IModel dataModel) throws ExpressionValidationException{
        IExprNode exprNode = null;
        try{ 
			synchronized (compilerMutex){
        		exprNode = compiler.parse(expression);	}
        	exprNode.setTypes(compiler, dataModel);
        }
        catch(Exception exc){
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpression(String expression, IModel dataModel)",
			        getClass().toString()+" "+exc.toString());
			
        	throw new ExpressionValidationException( 86006,
    				new Object[] {expression, exc.getMessage() }, exc, (Object[])null);   
        }
        catch(Error e){
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpression(String expression, IModel dataModel)",
			        getClass().toString()+" "+e.toString());
        	
			throw new ExpressionValidationException( 86006,
    				new Object[] { expression,e.getMessage() }, e, (Object[])null);   
        }
		return exprNode;
	}
	/**
	 * Types the tree the entry already holds instead of reparsing its text. If that tree is null,
	 * nothing is typed, the entry is neither marked valid nor cleared, and null is returned.
	 */
	public IExprNode ParseExpressionSymantics(IDataModelExpressionEntry expEntry, AbstractBaseDataModel dataModel) throws ExpressionValidationException{
        IExprNode exprNode = null;
        String expression = expEntry.getExpression();
        exprNode = expEntry.getExpressionTree();
        try{ 
        	if( exprNode != null){
        		// Types are set first because validateExpression reads exprNode.Type() to check an
        		// IfStatement condition.
        		exprNode.setTypes(compiler, dataModel);	
        	
        	//If we have a prefix expression, 'if', then the return type must be Boolean.
				validateExpression( expEntry, exprNode);
				
				expEntry.setValid();
			}
        	
        }
        catch(Exception exc){
        	expEntry.clearValid();
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSymantics(IDataModelExpressionEntry expEntry, AbstractDataModel dataModel)",
			        getClass().toString()+" "+exc.toString());
			
        	// The wrapped exception gets a null argument array, so the entry's OID is not attached
        	// here, unlike in the entry-based ParseExpression.
        	throw new ExpressionValidationException( 86006,
    				new Object[] {expression, exc.getMessage() }, exc, (Object[])null);   
        }
        catch(Error e){
        	expEntry.clearValid();
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSymantics(IDataModelExpressionEntry expEntry, AbstractDataModel dataModel)",
			        getClass().toString()+" "+e.toString());
        	
			throw new ExpressionValidationException( 86006,
    				new Object[] { expression,e.getMessage() }, e, (Object[])null);   
        }
		return exprNode;
	}
	/**
	 * Checks only IfStatement entries: the tree's root must type exactly as CWBoolean, and the
	 * child walk in validateNoBlob must find no CWBlob. Other entry kinds pass with no checks.
	 */
	private void validateExpression( IDataModelExpressionEntry expEntry, IExprNode exprNode) throws CompilerException{
		boolean boolprefix = expEntry instanceof IfStatement;
		//If we have a prefix expression, 'if', then the return type must be Boolean, and
		//the expression must not contain a leaf node that returns a blob reference.
		if( boolprefix){
			// The comparison is on Class identity, so only a root whose Type() is exactly
			// CWBoolean.class passes.
			if( exprNode.Type() != CWBoolean.class){
				String cond = expEntry.getGuiName();
				
				throw new CompilerException(SharedEngineExceptionConstants.IF_CONDITION_TYPE_NOT_BOOLEAN, 
						new Object[]{cond, exprNode.toString(), 
								TypeHelper.humanSignatureTable(exprNode.Type() )},
							new Object[]{exprNode.getOID()}, exprNode.getCol()  );

			}
			//Drill into the tree looking for leaf nodes that return a blob reference.
			validateNoBlob( expEntry, exprNode);
		}
	}
	/**
	 * Checks the children of a non-root node for blob leaves, descending into BinaryNode children,
	 * without requiring the node itself to be CWBoolean.
	 */
	private void validateNoBlob( IDataModelExpressionEntry expEntry, IExprNode exprNode) throws CompilerException{
		// Only direct children are tested. A BinaryNode child is recursed into rather than tested
		// itself, and any other child is tested but its own children are not visited. Example: if
		// a root has children X and a BinaryNode Y, and Y's children are P and Q, then X, P and Q
		// are each checked against CWBlob.
		Enumeration<?> children = exprNode.getChildNodes();
		while( children.hasMoreElements()){
			IExprNode cNode = (IExprNode)children.nextElement();
			if( cNode instanceof BinaryNode){
				validateNoBlob( expEntry, cNode);
			}
			else if( cNode.Type() == CWBlob.class){
				// The message arguments, OID and column come from the parent exprNode, not from
				// the blob child cNode, so the report points at the enclosing node.
				throw new CompilerException(SharedEngineExceptionConstants.CANT_USE_BLOBS_TO_EVALUATE_IF_CLAUSE, 
						new Object[]{expEntry.getGuiName(), exprNode.toString(), 
								TypeHelper.humanSignatureTable(exprNode.Type() )},
							new Object[]{exprNode.getOID()}, exprNode.getCol()  );
			}
		}
	}
	/**
	 * Types a tree supplied by the caller against dataModel and returns that same tree; a null
	 * tree is returned unchanged. No IfStatement check or valid flag applies because there is no
	 * entry.
	 */
	public IExprNode ParseExpressionSymantics(String expression, IExprNode exprNode, AbstractBaseDataModel dataModel) throws ExpressionValidationException{
        try{ 
        	if( exprNode != null){
        		exprNode.setTypes(compiler, dataModel);		
			}
        }
        catch(Exception exc){
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSymantics(IDataModelExpressionEntry expEntry, AbstractDataModel dataModel)",
			        getClass().toString()+" "+exc.toString());
			
        	throw new ExpressionValidationException( 86006,
    				new Object[] {expression, exc.getMessage() }, exc, (Object[])null);   
        }
        catch(Error e){
			if (ExpressionParser._javaLogger.isLoggable(Level.CONFIG))
			    ExpressionParser._javaLogger.logp(
			        Level.CONFIG,
			        ExpressionParser.THIS_CLASS_NAME,
			        "IExprNode ParseExpressionSymantics(IDataModelExpressionEntry expEntry, AbstractDataModel dataModel)",
			        getClass().toString()+" "+e.toString());
        	
			throw new ExpressionValidationException( 86006,
    				new Object[] { expression,e.getMessage() }, e, (Object[])null);   
        }
		return exprNode;
	}

}
