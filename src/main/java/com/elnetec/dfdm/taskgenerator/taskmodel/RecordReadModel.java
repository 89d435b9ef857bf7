package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.FDM.sharedClasses.entryholder.validation.DataValidator;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.FieldNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionParser;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.XRefExpression;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;
import com.elnetec.dfdm.datamodel.helper.ExpressionHelper;
import com.elnetec.dfdm.datamodel.helper.ExpressionNameHelper;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * The RecordReadModel class represents the read model for a normal
 * record def.
 */
public class RecordReadModel extends ReadModel{

    private boolean _repeatLoop = false;

    /**
	 * The constructor for the RecordReadModel instance. Builds the process
	 * condition for the record.
	 * @param xRefSeg The XRefSegment for this read model.
	 */
	protected RecordReadModel(TaskModel taskModel, XRefSegment xRefSeg, CustomizationModel customizationModel) {
		super(taskModel, xRefSeg,customizationModel);
		// Runs after super() so that the xref segment is already set; the process condition exists
		// from construction on.
		buildRecordReadModel();
	}

	/**
	 * Intializes the read model for a RecordDef.
	 */
	private void buildRecordReadModel() {
		// Check if we need to process the process condition expressions and
		// then build the expression if necessary.
		buildProcessConditionExpression(get_xRefSeg().getXREFEXPRESSION());
	}


	/**
	 * Associates the given child model with this record read model through
	 * the given DG read model.
	 * 
	 * @param childModel the child being inserted
	 * @param dgReadModel the DG read model doing the association
	 */
	@Override
	public void insertDGModelAt(IModelList childModel, DGReadModel dgReadModel) {
		dgReadModel.associateThisModel_withRecordReadModel(childModel, this);
	}

	/**
	 * Checks to determine if this record is top-most record node in data model
	 * @return true if parent is RecordDefSet
	 */
	public boolean isTopLevelRecord(){ 
		if(get_recordDef().getParent() instanceof RecordDefSet){ return true; }
		return false;
	}


	/**
	 * Build the process condition as text used to determine if this record node
	 * should be read
	 * 
	 * @param xRefExpressionList the list of parameter fields (including
	 *            RecordDefs) that are required to evaluate the expression which
	 *            conditionally processes the record (RecordDef)
	 */
	private void buildProcessConditionExpression(
			List<XRefExpression> xRefExpressionList) {

		String compoundExpression = null; 
        String recordDefExpression = null;
		com.elnetec.dfdm.datamodel.concrete.XRefExpression xRefExpression = null;

		/* Build up the the complete expression */
		if (xRefExpressionList.size() > 0) {

			StringBuffer expression = new StringBuffer();

			for (Iterator<XRefExpression> iter = xRefExpressionList.iterator(); iter
						.hasNext();) {

				xRefExpression = (com.elnetec.dfdm.datamodel.concrete.XRefExpression)iter.next();
				recordDefExpression = xRefExpression.getExpression();

				// rewrite the right side of the $in expression so that its
				// fields are referenced through the CHASE_VALUE macro
				try {
					recordDefExpression = wrapExpressionFieldsWithChaseValueMacro(recordDefExpression);
				}catch (ExpressionValidationException ex) {
					// On failure the unwrapped expression is still appended to the compound
					// expression.
					DataValidator.instance().fireValidationEvent(ex.getMessage(), xRefExpression, ex);
				}
				
				// Expressions are joined with " && " in list order; for example "X" and "Y" become
				// "X && Y". An empty list leaves the condition null.
				if (expression.length() > 0)
					expression.append(" && ");

				expression.append(recordDefExpression);
			}

			compoundExpression = expression.toString();
			IExprNode expressionTree = null; 

			try {
				ExpressionParser parser = getDataModel().get_ExpressionParser();
				expressionTree = parser.ParseExpression(compoundExpression,getDataModel());
				// The condition is set only if parsing succeeds; otherwise it keeps its previous
				// value. The xRefExpression reported on failure is the last one in the list.
				compoundExpression = getDataModel().replaceRecordDefFieldNameWithRecordDefInstanceNameUsingExpressionTree(expressionTree, compoundExpression);
				set_processConditionexpression(compoundExpression);
			} catch (ExpressionValidationException ex) {
				DataValidator.instance().fireValidationEvent(ex.getMessage(), xRefExpression, ex);
			}
		}
	}


	/**
	 * Applies the CHASE_VALUE macro to the fields on the right side of the
	 * $in calculation.
	 * @param expr the expression to rewrite
	 * @return the rewritten expression
	 * @throws ExpressionValidationException if the expression cannot be parsed
	 */
	public String wrapExpressionFieldsWithChaseValueMacro(String expr)
		throws ExpressionValidationException {
	
		ExpressionParser parser = this.getDataModel().get_ExpressionParser();
		IExprNode exprTree = parser.ParseExpression(expr, this.getDataModel());
	
		// at this point, we get the right side of the $in expression calculation,
		// and wrap all the fields in it with the CHASE_VALUE() macro
		wrapFieldsWithChaseValueMacro((IExprNode) exprTree.getChild(1));
		String rightSideExpr = ExpressionNameHelper.getExpressionFromTree((IExprNode) exprTree.getChild(1));
		StringBuffer exprBuf = new StringBuffer(expr);
		
		// now we have to replace the old right side of the expression with the newly
		// transformed expression
		int replacementPos = expr.indexOf(exprTree.getName()) + 1;
		// The bound check keeps charAt in range when the name ends the string.
		if(replacementPos < exprBuf.length() && 
				(Character.isWhitespace(expr.charAt(replacementPos)) || 
						 expr.charAt(replacementPos) == '=')){
			replacementPos++;
		}
		exprBuf.replace(replacementPos, exprBuf.length(), rightSideExpr);
					
		return exprBuf.toString();
	}


	/**
	 * This method wraps all the fields in an expression with the CHASE_VALUE macro.
	 * @param node the root of the expression tree to process
	 */
	private void wrapFieldsWithChaseValueMacro(IExprNode node)
	{
		Enumeration<INode> childNodesEnum = node
				.getChildNodes();
	
		// process the child nodes of this node first
		while (childNodesEnum.hasMoreElements()) {	
			wrapFieldsWithChaseValueMacro((IExprNode) childNodesEnum.nextElement());
		}
		
		if (node instanceof FieldNode) {
			node.setName(createCHASE_VALUEexpression(node.getName()));							
		}			
	}

	/**
	 * This method actually synthesizes an expression in which the CHASE_VALUE() macro is
	 * invoked on a field within an expression. The first argument is the field
	 * enclosed in reference marks, ala `RECORD.FIELD`, the second the field itself.
	 * @param fullyQualifedFieldName the fully qualified field name
	 * @return the CHASE_VALUE expression for the field
	 */
	private String createCHASE_VALUEexpression(String fullyQualifedFieldName)
	{
		StringBuffer macroBuf = new StringBuffer();
		// Produces CHASE_VALUE(<reference>,<name>), with the reference form first and the plain
		// name second.
		macroBuf.append("CHASE_VALUE(");
		macroBuf.append(ExpressionHelper.makeReference(fullyQualifedFieldName));
		macroBuf.append(",");
		macroBuf.append(fullyQualifedFieldName);
		macroBuf.append(")");
		
		return macroBuf.toString();
	}
	
	/**
	 * Returns true if the path that this record def is on is repeated somewhere.
	 * @return true if the path that this record def is on is repeated somewhere.
	 */
	public boolean isRepeatLoop(){
		return _repeatLoop;
	}
	/**
	 * Sets true if the path that this record def is on is repeated somewhere.
	 * @param repeatLoop
	 */
	public void setRepeatLoop(boolean repeatLoop){
		this._repeatLoop = repeatLoop;
	}

    /**
     * This verifies if there is any conditional write child for this record
     * If this is true, then dg program needs to read this record conditionally
     * 
     * @return true if a conditonal write for this record exists
     */
	
	public boolean isConditionalWriteAsChild() {
		boolean bConditionalFound = false;
    	
		for (Iterator<IBaseModel> iter = getChildrenModelList().iterator(); iter.hasNext();) {
    		// Every child is cast to BaseModel, so the children list must hold only BaseModel
    		// instances.
    		BaseModel model = (BaseModel) iter.next();
    		if (model instanceof WriteModel) {
    			WriteModel wModel = (WriteModel) model;

    			// A write that needs no generation counts as conditional; the scan stops at the
    			// first one.
    			if (!wModel.isGenerationNeeded()) {
    				bConditionalFound = true;
    				break;
    			}
  			} 
    	}
		return bConditionalFound;
	}

}
