/*
 * Chooses and builds the concrete model for a field mapping whose value does not come from a
 * source definition. buildConcreteNonsourceMapModel asks determineConcreteNonsourceMapModel for a
 * type code, then builds a literal, variable or target-field model, and returns null when no case
 * matches. findEnclosingReadModel always returns null here.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BAssignNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.LiteralNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.StringNode;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.helper.MappingData;

/**
 * 
 * This mapping class is one that does not use a source file and therefore does
 * not contain a reference to a readModel.
 * 
 */
public abstract class NonSourceMapModel extends MapModel {

	/** Non-source MapModel type constants. */
	public static final int LITERAL_MAP_MODEL = 0;
	public static final int VARIABLE_MAP_MODEL = 1;
	public static final int TARGET_FIELD_MAP_MODEL = 2;

	protected NonSourceMapModel(MappingData fldMapping, TaskModel model) {
		super(fldMapping, model);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnetec.dfdm.taskgenerator.taskmodel.MapModel#findEnclosingReadModel
	 * (TaskModel)
	 */
	@Override
	public ReadModel findEnclosingReadModel(TaskModel taskModel) {
		return null;
	}

	/**
	 * 
	 * @param fldMapping
	 * @param model
	 * @return the concrete non-source map model, or null if none applies
	 */
	public static MapModel buildConcreteNonsourceMapModel(
			MappingData fldMapping, TaskModel model) {
		MapModel mapModel = null;
		int mode = determineConcreteNonsourceMapModel(fldMapping);
		switch (mode) {
		case LITERAL_MAP_MODEL:
			mapModel = new LiteralMapModel(fldMapping, model);
			break;
		case VARIABLE_MAP_MODEL:
			mapModel = new VariableMapModel(fldMapping, model);
			break;
		case TARGET_FIELD_MAP_MODEL:
			mapModel = new TargetFieldMapModel(fldMapping, model);
			break;
		}
		return mapModel;
	}

	private static int determineConcreteNonsourceMapModel(
			MappingData fldMapping) {
		// NOT_MAPPED (-1) matches no case in the builder's switch, so a null source expression
		// makes buildConcreteNonsourceMapModel return null.
		int mode = MapModel.NOT_MAPPED;
		Object srcObj = fldMapping.getSourceExpression();
		if (srcObj != null) {
			// Any non-null source starts as literal; a data definition entry is then classed as
			// target field if isTarget() holds, otherwise as variable.
			mode = LITERAL_MAP_MODEL;
			if (srcObj instanceof IDataDefEntry) {
				IDataDefEntry def = (IDataDefEntry) srcObj;
				if (def.isTarget()) {
					mode = TARGET_FIELD_MAP_MODEL;
				} else {
					mode = VARIABLE_MAP_MODEL;
				}
			} else {
				IExprNode exprNode = fldMapping.getExpressionTree();
				// For an assignment node, child 1 is read as the assigned value; a literal or
				// string there means a literal mapping.
				if (exprNode instanceof BAssignNode) {
					exprNode = (IExprNode) exprNode.getChild(1);
				}
				if (exprNode instanceof LiteralNode
						|| exprNode instanceof StringNode) {
					mode = LITERAL_MAP_MODEL;
				} else {
					// Otherwise the whole tree, assignment included, is searched recursively; if
					// no target field or record turns up, mode stays LITERAL_MAP_MODEL.
					if (isTargetDataDefUsedInExpression(fldMapping
							.getExpressionTree(), fldMapping.getDataModel())) {
						mode = TARGET_FIELD_MAP_MODEL;
					}
				}
			}
		}
		return mode;
	}
}
