package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.dfdm.datamodel.ParamSet;
import com.elnetec.dfdm.datamodel.VariableSet;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.IMenuBar;

/**
 * IDataGenerationHelper
 */
public interface IDataGenerationHelper {

	/**
	 * Returns a DataGeneration description.
	 * 
	 * @return String DataGeneration description 
	 */
	String getDescription();
	
	/**
	 * Returns a DataModelHelper
	 * 
	 * @return DataModelHelper 
	 */
	IDataModelHelper getDataModelHelper();
	
	/**
	 * Returns a DataGenerationWizardAction
	 * 
	 * @return CWAction
	 */
	CWAction getDGFunctionWizardAction();
	
	/**
	 * Returns a DataGenerationWizardAction
	 * 
	 * @return CWAction
	 */
	CWAction getDGFunctionWizardAction(IMenuBar menuBar );

	/**
	 * This method retrieves the param set used in a Data Generation function.
	 * 
	 * @param dataModel the data model
	 * @return ParamSet the param set for a Data Generation function
	 */
	ParamSet getParamSet(BaseDataModel dataModel);
	
	/**
	 * This method retrieves the variable set used in a Data Generation function.
	 * 
	 * @param dataModel the data model
	 * @return VariableSet the variable set for a Data Generation function
	 */
	VariableSet getVariableSet(BaseDataModel dataModel);

}
