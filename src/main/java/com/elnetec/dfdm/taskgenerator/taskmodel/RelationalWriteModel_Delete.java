/*
 * Subtype of HierarchicalWriteModel that adds no behavior; constructed from a task model and one
 * XRefSegment.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.concrete.XRefSegment;

public class RelationalWriteModel_Delete extends HierarchicalWriteModel {

    protected RelationalWriteModel_Delete(TaskModel taskModel,XRefSegment xrefSeg) {
	super(taskModel, xrefSeg);
    }

}
