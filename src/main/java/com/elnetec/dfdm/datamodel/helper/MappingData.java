package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionParser;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;

/**
 * Represents a mapping from a source field to a target field
 *
 */
public class MappingData
{
    /** field whose value to map to target field */
    private Object _mappedField;

    /** target field in the mapping */
    private Object _targetField;

    /** parsed mapping expression */
    private IExprNode _exprNode;

    /** mapping expression */
    private String _mappingExpression;

    /** mapping display text */
    private String _displayText = "";

    /**
     * the constructor
     */
    public MappingData()
    {
        // do nothing
    }

    /**
     * @param tgtObjRef
     *            the target field reference
     * @param srcObjRef
     *            the source field reference
     * @param expression
     *            the mapping expression
     */
    public MappingData(Object tgtObjRef, Object srcObjRef, String expression)
    {
        set_targetField(tgtObjRef);
        set_mappedField(srcObjRef);
        set_mappingExpression(expression);
    }

    /**
     * Get the target field in the mapping
     *
     * @return the target field
     */
    public Field getTargetField()
    {
    	// Null whenever the target is not a Field, including a null target. Callers that
    	// dereference this result need a Field target.
    	Field targetField = null;
    	
    	if (this.getTargetExpression() instanceof Field)
    	{
    		targetField = (Field)this.getTargetExpression();
    	}
        return targetField;
    }
    
    /**
     * Get the target expression
     *
     * @return the target field
     */
    public Object getTargetExpression()
    {
        return get_targetField();
    }
    
    /**
     * Get the source expression
     *
     * @return the contents of the source expression field
     */
    public Object getSourceExpression()
    {
        return get_mappedField();
    }

    /**
     * @return the expression tree
     */
    public IExprNode getExpressionTree()
    {
    	// The parsed tree is cached, so later calls skip parsing. A parse failure leaves the cache
    	// null and returns null, and the next call tries again. Parsing needs a Field target,
    	// because the parser and data model come from it.
    	if(get_exprNode() == null)
    	{
    		ExpressionParser eParser = this.getTargetField().getDataModel().get_ExpressionParser();
    		try
    		{
    			IExprNode exprNode = eParser.ParseExpression(this.get_mappingExpression(),this.getTargetField().getDataModel());
    			this.set_exprNode(exprNode);
    		}
    		catch(ExpressionValidationException exception)
    		{
    		}
    	}
        return get_exprNode();
    }

    /**
     * Gets the mapping for the target field
     *
     * @return the mapping for the target field
     */
    public String getTargetMappingExpression()
    {
        // Returns the text before the first '='. For example, "T.A=S.B" gives "T.A". The
        // expression must contain '=': indexOf returns -1 otherwise, and substring then throws
        // StringIndexOutOfBoundsException.
        String srcExpr = get_mappingExpression().substring(0, get_mappingExpression().indexOf('='));
        return srcExpr;
    }

    /**
     * @return the DataModel field in the mapping
     */
    public BaseDataModel getDataModel()
    {
        // Requires a Field target, since getTargetField returns null otherwise.
        return getTargetField().getDataModel();
    }

    /**
     * @return the mappingExpression
     */
    public String get_mappingExpression()
    {
        return _mappingExpression;
    }
    
    /**
     * Set the expression tree
     *
     * @param exprNode the expression tree node
     */
    public void setExpressionTree(IExprNode exprNode)
    {
        // Replaces the cached tree, so getExpressionTree returns this node without re-parsing the
        // mapping expression.
        set_exprNode(exprNode);
    }
    
    /* protected accessors */

    /**
     * @return the expression node
     */
    protected IExprNode get_exprNode()
    {
        return _exprNode;
    }

    /**
     * @param node
     *            the node to set
     */
    protected void set_exprNode(IExprNode node)
    {
        _exprNode = node;
    }

    /**
     * @return the mappedField
     */
    protected Object get_mappedField()
    {
        return _mappedField;
    }

    /**
     * @param field
     *            the mappedField to set
     */
    protected void set_mappedField(Object field)
    {
        _mappedField = field;
    }

    /**
     * @return the targetField
     */
    protected Object get_targetField()
    {
        return _targetField;
    }

    /**
     * @param field
     *            the targetField to set
     */
    protected void set_targetField(Object field)
    {
        _targetField = field;
    }

    /**
     * @param expression
     *            set the mappingExpression
     */
    protected void set_mappingExpression(String expression)
    {
        _mappingExpression = expression;
    }
    
    /**
     * Returns the qualified record definition name
     * 
     * @return the qualified record definition name
     */
    public String getQualifiedTargetRecordDefName()
    {
        // Climbs the parent chain from the target field. The first RecordDef or RecordInstance
        // ends the walk. Any other DataModelBase is stepped over. A null or non-DataModelBase
        // parent stops the walk and returns "".
        String qualifiedName = "";
        Object parent = this.getTargetField().getParent();
        while (parent != null)
        {
        	// RecordDef and RecordInstance are tested before the generic DataModelBase step, so a
        	// matching parent supplies the name instead of being passed over.
        	if(parent instanceof RecordDef)
        	{
        		RecordDef recDef = (RecordDef)parent;
        		qualifiedName = recDef.getQualifiedName();
        		break;
        	}
        	else if(parent instanceof RecordInstance)
        	{
        		RecordInstance rInst = (RecordInstance)parent;
        		qualifiedName = rInst.getRecordDefName();
        		break;        		
        	}
        	else if(parent instanceof DataModelBase)
        	{
        		DataModelBase dmBase = (DataModelBase)parent;
        		parent = dmBase.getParent();
        		continue;
        	}
        	break;
        }
        return qualifiedName;
    }
    
    /**
     * Determines whether the source field is marked as a special DGF
     * 
     * @return true if it is marked as a DGF source field, false otherwise
     */
    public boolean is_DGFSource()
    {
    	return false;
    }
  
    /**
     * Determines whether the source field is marked as a fixed value
     * 
     * @return true if it is marked as a fixed value, false otherwise
     */
    public boolean isFixed()
    {
        return false;
    }

    /**
     * Return the text used for display in table editors.
     * 
     * @return this mapping's display text.
     */
    public String getDisplayText()
    {
    	// Null or empty display text falls back to the raw mapping expression. Since the field
    	// starts as "", the expression is shown until display text is set.
    	if(_displayText == null || _displayText.length()==0)
    	return get_mappingExpression();	
    	else 
    	return _displayText;
    }
}
