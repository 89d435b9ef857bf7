/*
 * Attaches a relational write model to the read models that feed it. doReadAssociation is the
 * entry point: it collects the map models for the write model's record def, gathers the write
 * models to attach, then hands the source read models to handleRowGenerationControlIfAny. That
 * method picks between pure DG row generation, a deferred attachment for a parent to pick up, or
 * insertion into the children lists of the enclosing read models. buildRMOrder walks the xref
 * segment tree to group source read models by top-level segment.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.concrete.XRef;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** Class that describes a RelationalWriteModel. */
public class RelationalWriteModel extends WriteModel
{
	/**
	 * constructor RelationalWriteModel
	 * 
	 * @param taskModel
	 * @param xrefSeg
	 */
	public RelationalWriteModel(TaskModel taskModel, XRefSegment xrefSeg) {
		super(taskModel, xrefSeg);
	}

	/** Associate a write model to all its sources */
	@Override
	public void doReadAssociation() {

		List<MapModel> mapModelList = get_taskModel().getMapModelsFor(
			get_recordDef());

		// if there are any mapModels associated with this write model
		if (mapModelList.size() > 0) {

			doReadAssociationForMapModels(mapModelList);

			// attach to correct source and get src Read list
			List<IBaseModel> srcRMList = getSourceReadModelsNeededForRM(mapModelList);

			buildAssociateWithReadModelList();

			// attach to correct sources based on row control
			handleRowGenerationControlIfAny(srcRMList);
		}
	}

	/**
	 * This method updates the association between the write model and read
	 * model it is corresponding to with the parameter being handled here.
	 * 
	 * @param srcRMList - The read models it should be attached to
	 */
	@Override
	public void associateWithRecordReadModel(List<IBaseModel> srcRMList) {

		if (srcRMList != null) {
			if (srcRMList.size() > 1) {
				// More than one source read model makes this an outer join write, which changes
				// how insertIntoRMChildrenLists places the models.
				set_OuterJoinwrite(true);
			}
			// attach to correct sources based on whether this is an outer
			// join write or not
			insertIntoRMChildrenLists(srcRMList);
		}
	}

	@Override
	void handleRowGenerationControlIfAny(List<IBaseModel> srcRMList) {
		// With no sources, a write that needs generation is driven by the DG read model. Otherwise
		// it is flagged so that a parent's processNonAssociatedChildrenWriteModels takes over its
		// associate list.
		if (srcRMList.size() <= 0) {
			if (isGenerationNeeded()) {
				// pure control transfer/reuse write
				DGReadModel dgReadModel = getDGReadModel();
				dgReadModel.handlePureRowGeneration(this);
			} else {
				setNotAssociatedToRecordReadModel(true);
			}
		} else {
			List<IBaseModel> enclosingRMList = findEnclosingReadModels(srcRMList);

			if (isGenerationNeeded()) {
				DGReadModel dgReadModel = getDGReadModel();
				dgReadModel.doWriteModelAssociation(enclosingRMList);
			}
			// attach to correct source(s)
			associateWithRecordReadModel(enclosingRMList);
		}

	}
	
	private void buildAssociateWithReadModelList() {
		List<IBaseModel> needsAssociation = new ArrayList<IBaseModel>();
		// This write model goes first, followed by the associate lists of flagged descendants, so
		// they are inserted together under the same read models.
		addToAssociateWithReadModel(this);
		processNonAssociatedChildrenWriteModels(needsAssociation);
		getAssociateWithReadModel().addAll(needsAssociation);
	}

	@Override
	void processNonAssociatedChildrenWriteModels(
		List<IBaseModel> needsAssociation) {
		for (Iterator<WriteModel> iter = get_childrenModels().iterator(); iter
			.hasNext();) {
			WriteModel writeModel = iter.next();
			
			// Clearing the flag after copying keeps a descendant's list from being collected
			// again. Recursion then continues into every child, flagged or not.
			if(writeModel.isNotAssociatedToRecordReadModel()){
				
				needsAssociation.addAll(writeModel.getAssociateWithReadModel());
				writeModel.setNotAssociatedToRecordReadModel(false);
			}
			writeModel.processNonAssociatedChildrenWriteModels(needsAssociation);
		}
	}
	

	void insertIntoRMChildrenLists(List<IBaseModel> enclosingRMList) {
		if (!this.is_OuterJoinwrite()) {
			insertIntoRMChildrenLists_Simple(enclosingRMList);
		} else {
			insertIntoRMChildrenLists_OuterJoin(enclosingRMList);
		}
	}

	private void insertIntoRMChildrenLists_Simple(List<IBaseModel> enclosingRMList) {
		ReadModel readModel;
		int insertIndex;
		for (Iterator<IBaseModel> itr = enclosingRMList.iterator(); itr.hasNext();) {
			readModel = (ReadModel) itr.next();

			List<IBaseModel> rmChildren = ((BaseReadModel)readModel).getChildrenModelList();
			// -1 means append at the end. Otherwise the models go in front of the first child that
			// is a write or read model, so they come after any map models.
			insertIndex = -1;

			for (Iterator<IBaseModel> iter = rmChildren.iterator(); iter.hasNext();) {
				Object obj = iter.next();
				if (obj instanceof WriteModel || obj instanceof ReadModel) {
					insertIndex = rmChildren.indexOf(obj);
					break;
				}
			}
			addToModelChildrenListOfReadModel(readModel, insertIndex);
		}
	}

	private void insertIntoRMChildrenLists_OuterJoin(
		List<IBaseModel> enclosingRMList) {

		ReadModel readModel;
		int insertIndex;

		for (ListIterator<IBaseModel> itr = enclosingRMList.listIterator(
			enclosingRMList.size()); itr.hasPrevious();) {

			readModel = (ReadModel) itr.previous();

			List<IBaseModel> rmChildren = ((BaseReadModel)readModel).getChildrenModelList();
			insertIndex = -1;

			// Only the last read model in the list gets a front insert position; every earlier one
			// appends at the end.
			if (enclosingRMList.indexOf(readModel) + 1 == enclosingRMList
				.size()) {
				for (Iterator<IBaseModel> iter = rmChildren.iterator(); iter
					.hasNext();) {
					Object obj = iter.next();
					if (obj instanceof WriteModel || obj instanceof ReadModel) {
						insertIndex = rmChildren.indexOf(obj);
						break;
					}
				}
			}
			addToModelChildrenListOfReadModel(readModel, insertIndex);
		}

	}

	private void addToModelChildrenListOfReadModel(ReadModel readModel,
		int insertIndex) {
		BaseModel baseModel;
		if (insertIndex == -1) {
			for (Iterator<IBaseModel> iter = getAssociateWithReadModel().iterator(); iter
				.hasNext();) {
				baseModel = (BaseModel) iter.next();
				if (baseModel == null) {
					continue;
				}
				readModel.addToModelChildrenList(baseModel);

			}
		} else {
			// Walking backwards and inserting each model at the same index keeps the forward
			// order. Example: with [A, B] and index 2, B goes in at 2, then A at 2, giving A, B.
			for (ListIterator<IBaseModel> iter = getAssociateWithReadModel()
				.listIterator(
				getAssociateWithReadModel().size()); iter.hasPrevious();) {
				baseModel = (BaseModel) iter.previous();
				if (baseModel == null) {
					continue;
				}
				readModel.addToModelChildrenList(insertIndex, baseModel);

			}
		}
	}
	
	@Override
	protected void buildRMOrder(List<IBaseModel> srcRMList,
			List<IBaseModel> enclosingRMList,
			List<List<IBaseModel>> containerList,
			List<com.elnetec.dfdm.datamodel.XRefSegment> xrefsegment) {

		for (Iterator<com.elnetec.dfdm.datamodel.XRefSegment> itr = xrefsegment.iterator(); itr
				.hasNext();) {
			XRefSegment xrefSeg = (XRefSegment) itr.next();
			
			//for outer join write models, we need each correspondending
			//sources mapped in a seperate array list
			if(xrefSeg.getParent() instanceof XRef){
				// A segment directly under the XRef starts a fresh list. Reassigning this
				// parameter does not affect the caller's list, but the recursive calls below
				// receive the new one.
				enclosingRMList = new ArrayList<IBaseModel>();
			}
			
			ReadModel rm = searchReadModelFor(xrefSeg,srcRMList);
			if (rm != null) {
				int size = enclosingRMList.size();
				if (size > 0) {
					ReadModel rmSibling = (ReadModel) enclosingRMList.get(size - 1);
					// A read model whose xref segment has the same parent as the last entry
					// replaces that entry, so each sibling level keeps only its latest match.
					if (rmSibling.get_xRefSeg().getParent() == rm.get_xRefSeg().getParent()) {
						Object obj = enclosingRMList.get(size - 1);
						enclosingRMList.remove(obj);
					}
				}
				enclosingRMList.add(rm);
			}
			buildRMOrder(srcRMList, enclosingRMList, containerList, xrefSeg
					.getXREFSEGMENT());
			if (enclosingRMList != null && enclosingRMList.size() > 0) {
				// indexOf stops the same list from being added to containerList again as the
				// recursion unwinds.
				if (containerList.indexOf(enclosingRMList) == -1) {
					containerList.add(enclosingRMList);
				}
			}
		}
	}
}
