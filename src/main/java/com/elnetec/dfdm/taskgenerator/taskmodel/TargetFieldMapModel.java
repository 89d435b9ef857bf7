/*
 * Adds nothing to NonSourceMapModel; its protected constructor limits creation to this package and
 * subclasses.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.helper.MappingData;

public class TargetFieldMapModel extends NonSourceMapModel {

    protected TargetFieldMapModel(MappingData fldMapping, TaskModel model) {
	super(fldMapping, model);
    }

}
