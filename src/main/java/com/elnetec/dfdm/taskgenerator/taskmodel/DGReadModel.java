/*
 * Places a generation read model above a parent read model in the read-model tree, or folds it
 * with other generation models into a Coalesce_ReadModel. doWriteModelAssociation picks the spot:
 * it either wraps the parent directly or defers to the enclosing model's insertDGModelAt. A merge
 * happens only when the other model's record definition name isn't nested under this model's name.
 * Each merge remaps names in the task model's record-definition map.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.concrete.XRefSegment;

import java.util.Iterator;
import java.util.List;

public class DGReadModel extends ReadModel {

	/**************************************************************************************************
	 * <h3>
	 * 
	 * Constructor </h3>
	 * <p>
	 * <em>Description: </em>
	 * 
	 * Invokes super <code>ReadModel</code> constructor
	 * 
	 * @param taskModel
	 *            the task model that encapsulates the read model to be created
	 * @param xRefSeg
	 *            the source jaxb defined x-ref segment
	 * @param customizationModel
	 *            the customization model associated with the data
	 * 
	 * <em>End Description</em>
	 * <p>
	 */
	protected DGReadModel(TaskModel taskModel, XRefSegment xRefSeg, CustomizationModel customizationModel) {
		super(taskModel, xRefSeg, customizationModel);
	}

	public void setRelationshipAsChildren(List<IBaseModel> childrenModels) {
		getChildrenModelList().addAll(childrenModels);
	}

	public void associateWithEnclosingParentModel(IModelList parentRM) {
		// do nothing. this is not a container.
	}

	@Override
	public void insertDGModelAt(IModelList childModel, DGReadModel dgReadModel) {
		dgReadModel.associateThisModel_withDGReadModel(childModel, this);
	}

	void doWriteModelAssociation(List<IBaseModel> enclosingParentReadModels) {

		// An empty list changes nothing, and only the first enclosing read model is used.
		if (enclosingParentReadModels.size() < 1) {
			return;
		}

		ReadModel rm = (ReadModel) enclosingParentReadModels.get(0);

		doWriteModelAssociation(rm);

	}

	/**
	 * With parent P under G, where G is both its layout parent and its enclosing parent, this
	 * model goes between G and P; otherwise the enclosing parent decides.
	 */
	void doWriteModelAssociation(IModelList parentRM) {

		if (parentRM instanceof ReadModel) {
			IModelList grandParentRM = ((ReadModel) parentRM).getParentModelUsingXRefLayout();
			IModelList enclosingGrandParentRM = ((ReadModel) parentRM).getEnclosingParentModel();
			if (grandParentRM == enclosingGrandParentRM && grandParentRM != null) {
				associateThisModel(parentRM, grandParentRM);
			} else if (enclosingGrandParentRM != null) {
				enclosingGrandParentRM.insertDGModelAt(parentRM, this);
			}

			// The flag is set after association, so a later generation model that meets this
			// record model climbs one level higher.
			if (parentRM instanceof RecordReadModel) {
				((RecordReadModel) parentRM).setRepeatLoop(true);
			}

		}
	}

	void associateThisModel_withRecordReadModel(IModelList parentRM, RecordReadModel recReadModel) {
		if (recReadModel.isRepeatLoop()) {

			doWriteModelAssociation(recReadModel);

		} else {
			associateThisModel(parentRM, recReadModel);
		}
	}

	private void associateThisModel_withDGReadModel(IModelList parentRM, DGReadModel dgParentModel) {

		// If dgParentModel's name isn't nested under this one, both fold into a coalesced model;
		// otherwise this model sits between dgParentModel and its enclosing parent.
		if (isMergeViable(dgParentModel.get_xRefSeg())) {
			mergeDGReadModels(parentRM, dgParentModel);
		} else {
			parentRM = dgParentModel.getEnclosingParentModel();
			associateThisModel(dgParentModel, parentRM);

		}
		
	}

	void associateThisModel_withCoalesceModel(IModelList parentRM, Coalesce_ReadModel coalesceRM) {
		if (isMergeViable(coalesceRM.get_xRefSegs())) {
			mergeWithCoalesceModel(parentRM, coalesceRM);
		} else {
			IModelList enclosingGrandParentRM = coalesceRM.getEnclosingParentModel();
			associateThisModel(coalesceRM, enclosingGrandParentRM);
		}
	}

	private void mergeWithCoalesceModel(IModelList parentRM, Coalesce_ReadModel coalesceRM) {
		// Its children are appended to parentRM, and its record definition name now resolves to
		// coalesceRM.
		coalesceRM.add_xRefSegs(get_xRefSeg());
		coalesceRM.add_customizationModels(get_customizationModel());
		get_taskModel().get_recordDefToReadModelMap().put(get_xRefSeg().getRecordDefName(), coalesceRM);
		parentRM.getChildrenModelList().addAll(getChildrenModelList());		
	}

	void associateThisModel(IModelList parentRM, IModelList grandParentRM) {
		if (grandParentRM == null) {
			grandParentRM = get_taskModel();
		} else {

			// Grandparent children [A, P, B] become [A, this, B], with P as this model's first
			// child.
			int index = grandParentRM.getChildrenModelList().indexOf(parentRM);
			grandParentRM.addToModelChildrenList(index, this);

			grandParentRM.getChildrenModelList().remove(parentRM);
			addToModelChildrenList(0, (ReadModel) parentRM);
		}
	}

	private boolean isMergeViable(List parentXRefSegs) {
		boolean bMerge = true;
		
		Iterator iter = parentXRefSegs.iterator();
		
		while (iter.hasNext()) {
			XRefSegment parentseg = (XRefSegment) iter.next();
			bMerge = isMergeViable(parentseg);
			if (!bMerge) {
				break;
			}
		}
		
		return bMerge;
	}

	private boolean isMergeViable(XRefSegment xRefSeg) {

		XRefSegment thisXRefSeg = get_xRefSeg();
		// The dot limits the match to descendants: against ORDER, ORDER.LINE fails while ORDERS
		// passes.
		String parentName = new StringBuilder(String.valueOf(thisXRefSeg.getRecordDefName())).append(".").toString();
		if (xRefSeg.getRecordDefName().startsWith(parentName)) {
			return false;
		} else {
			return true;
		}

	}

	private void mergeDGReadModels(IModelList parentRM, DGReadModel dgParentModel) {

		// The coalesced model takes the parent generation model's segment, customization, map
		// entry and place among its enclosing parent's children, with parentRM as its first child.
		Coalesce_ReadModel coalesceRM = BaseReadModel.getInstance_Coalesce_ReadModel(get_taskModel(), dgParentModel.get_xRefSeg(),
				dgParentModel.get_customizationModel());

		get_taskModel().get_recordDefToReadModelMap().put(dgParentModel.get_xRefSeg().getRecordDefName(), coalesceRM);

		IModelList greatGrandParentRM = dgParentModel.getEnclosingParentModel();
		
		if (greatGrandParentRM != null) {

			int index = greatGrandParentRM.getChildrenModelList().indexOf(dgParentModel);
			greatGrandParentRM.addToModelChildrenList(index, coalesceRM);

			greatGrandParentRM.getChildrenModelList().remove(dgParentModel);
			coalesceRM.addToModelChildrenList(0, (ReadModel) parentRM);
		}

		mergeWithCoalesceModel(parentRM, coalesceRM);

	}



	protected void handlePureRowGeneration(WriteModel writeModel) {
		setRelationshipAsChildren(writeModel.getAssociateWithReadModel());
		// Children are taken before the clear, which leaves the write model associated only with
		// this generation model.
		writeModel.getAssociateWithReadModel().clear();
		writeModel.addToAssociateWithReadModel(this);
		writeModel.setNotAssociatedToRecordReadModel(true);
	}
}
