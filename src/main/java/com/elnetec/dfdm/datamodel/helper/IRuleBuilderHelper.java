package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The interface for the RuleBuilderHelper
 */
public interface IRuleBuilderHelper {

	/**
	 * Gets the DataModelHelper.
	 * @return the DataModelHelper
	 */
	IDataModelHelper getDataModelHelper();

	/**
	 * Manages the lookup dialog action for the expression editor.
	 * @param expressionEditorParentFrame the expression editor parent frame
	 * @param expressionEditorTextArea the expression text area
	 * @param actionEvent the action event
	 */
	void onExpressionEditorLookupAction(Frame expressionEditorParentFrame, JTextArea expressionEditorTextArea, ActionEvent actionEvent);
	/**
	 * Manages the lookup dialog action for the lookup tab.
	 * @param lookupTreeTableNode the lookup tree table node
	 * @param actionEvent the ActionEvent
	 */
	void onLookupTabLookupAction(DefaultTreeTableNode lookupTreeTableNode, ActionEvent actionEvent);

	/**
	 * Manages the function dialog action for the function expression editor.
	 * @param functionParent the function editor parent frame
	 * @param functionDialog the function editor dialog panel
	 * @param rule the rule
	 * @param actionEvent the ActionEvent
	 */
	void onFunctionEditorLookupAction(Frame functionParent, JPanel functionDialog, Rule rule, ActionEvent actionEvent);	

	/**
	 * Clones ONLY the ODOs and Functions/Rules as a <{@link Rule}> RuleSet for the 
	 * Function Editor
	 * @param theParent the MasterModel or RecordDef for which the Project should be cloned for
	 * 			the usage of the Function Editor
	 */
	IProject cloneProjectForFunctionEditor (AbstractBaseDataModel theParent) throws CWException;

}
