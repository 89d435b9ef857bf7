package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.dfdm.datamodel.IProject;

/**
 * The interface for the QualifiedNamesMap. The QualifiedNamesMap keeps track
 * of changes in connector names and expression re-mapping for marshalling.
 */
public interface IQualifiedNamesMap {

	/**
	 * tracks a project name change for expression renaming 
	 * during marshalling
	 * 
	 * @param baseDataModel the Project in context
	 * @param newName the new name
	 * @param modExpression boolean indicator as to whether the expressions 
	 * 			should be modified by this particular manipulation
	 */
	void renameProject(IProject baseDataModel, String newName, boolean modExpression);
}
