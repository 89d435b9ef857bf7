/*
 * Behaves as NonSourceMapModel with no overrides; built from a MappingData and a TaskModel.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.helper.MappingData;

public class VariableMapModel extends NonSourceMapModel {

    protected VariableMapModel(MappingData fldMapping, TaskModel model) {
	super(fldMapping, model);
    }

}
