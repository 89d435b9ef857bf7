/*
 * A NonSourceMapModel that adds nothing, passing mapping data and task model up.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.helper.MappingData;

public class LiteralMapModel extends NonSourceMapModel {

	protected LiteralMapModel(MappingData fldMapping, TaskModel model) {
		super(fldMapping, model);
	}

}
