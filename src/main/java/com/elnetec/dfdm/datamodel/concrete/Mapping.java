package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.datamodel.IDataModelExpressionEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**
 * Mapping expression of the form target=source. It caches its parsed expression tree.
 */
@SuppressWarnings("serial")
public class Mapping extends com.elnetec.dfdm.datamodel.Mapping implements IDataModelNamedEntry,
                                                                     IDataModelExpressionEntry
{
    private IExprNode exprTree = null;
    /**
     * New mappings start fully validated.
     */
    private DataModelValidationLevel_ENUM dataModelValidationLevel = DataModelValidationLevel_ENUM.VALIDATION_COMPLETE;
    public Mapping()
    {
        super();
        initEntityAttributes("Mapping" + getOID(), "");
    }

    public Mapping(String mappingExpression)
    {
        super();
        initEntityAttributes("Mapping" + getOID(), mappingExpression);
    }

    private void initEntityAttributes(String name, String expr)
    {
        setName(name);
        setExpression(expr);
    }

    /**
     * Get the source expression; this is the expression to the right of the equals sign.
     */
	public String getSourceExpression()
	{
		String srcExpression = null;
		// Splits at the first '='. "a = b" gives " b", untrimmed, and with no '=' the whole
		// expression is returned.
		int pos = getExpression().indexOf("=");		
		srcExpression = getExpression().substring(pos + 1);
		return srcExpression;
	}
	
	/**
	 * Get the target expression; this is the expression to the left to the equals sign.
	 */
	public String getTargetExpression()
	{
		String tgtExpression = null;
		// For "a = b" this gives "a ". The expression must contain '=', otherwise substring(0, -1)
		// throws.
		int pos = getExpression().indexOf("=");		
		tgtExpression = getExpression().substring(0, pos);
		return tgtExpression;
	}

    @Override
    public IExprNode getExpressionTree()
    {
        return exprTree;
    }

	@Override
    public void setExpressionTree(IExprNode treeRootNode)
    {
        exprTree = treeRootNode;
    }

	/**
	 * Any expression change clears the cached tree, so the stale tree is never used.
	 */
	@Override
	public void setExpression(String _Expression) 
	{
		super.setExpression(_Expression);
				
		//now that the user has modified our expression, immediately decache the
		//previous engine model
		setExpressionTree(null);
    }

    @Override
    public DataModelValidationLevel_ENUM getValidationLevel() 
    {
        return dataModelValidationLevel;
    }
    
    @Override
    public void setValidationLevel(DataModelValidationLevel_ENUM dataModelValidationLevel) 
    {
        this.dataModelValidationLevel = dataModelValidationLevel;
    }
}
