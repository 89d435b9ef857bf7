package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.datamodel.concrete.DataModelValidationLevel_ENUM;

/**
 * The IDataModelExpressionEntry interface provides an expression tree for
 * evaluation of data model entry expressions.
 * 
 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode
 * @see IDataModelEntry
 */
public interface IDataModelExpressionEntry extends IDataModelEntry
{
	/**
	 * The validation level is stored apart from the expression.
	 */
	public DataModelValidationLevel_ENUM getValidationLevel();

	public void setValidationLevel(DataModelValidationLevel_ENUM value);

	/**
	 * getExpressionTree
	 * 
	 * @return IExprNode
	 */
	public IExprNode getExpressionTree();

	/**
	 * setExpressionTree
	 * 
	 * @param value
	 *            IExprNode
	 */
	public void setExpressionTree(IExprNode value);

	/**
	 * getExpression
	 * 
	 * @return String
	 */
	public String getExpression();
	
	/**
	 * setExpression
	 * 
	 * @param value String
	 */
	public void setExpression(String value);
}
