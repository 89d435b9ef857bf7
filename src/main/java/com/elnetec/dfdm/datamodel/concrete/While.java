/*
 * Concrete while-loop entry holding a name, condition text and section, plus a parsed expression
 * tree and validation level kept only in this class.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.datamodel.IDataModelExpressionEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;

public class While extends com.elnetec.dfdm.datamodel.While implements
		IDataModelEntry, IDataModelNamedEntry, IDataModelExpressionEntry {

	/**
	 * Parsed form of the condition; stays null until setExpressionTree stores a root, and being
	 * private nothing else here fills it.
	 */
	private IExprNode exprTree = null;
	/**
	 * Each new instance starts at VALIDATION_COMPLETE until setValidationLevel changes it.
	 */
	private DataModelValidationLevel_ENUM dataModelValidationLevel =
		DataModelValidationLevel_ENUM.VALIDATION_COMPLETE;

	public While() {
		super();
		// The default name joins "While" with this object's OID, with an empty expression and no
		// section.
		initEntityAttributes("While" + this.getOID(), "", null);
	}

	public While(String name, String expr, SectionType_ENUM sectionType) {
		super();
		initEntityAttributes(name, expr, sectionType);
	}

	private void initEntityAttributes(String name, String expr, SectionType_ENUM sectionType) {
		setName(name);
		setExpression(expr); 
		setSection(sectionType);
	}

	public DataModelValidationLevel_ENUM getValidationLevel() {
		return dataModelValidationLevel;
	}

	public void setValidationLevel(
			DataModelValidationLevel_ENUM dataModelValidationLevel) {
		this.dataModelValidationLevel = dataModelValidationLevel;
	}

	public IExprNode getExpressionTree() {
		return this.exprTree;
	}

	public void setExpressionTree(IExprNode treeRootNode) {
		this.exprTree = treeRootNode;
	}

}
