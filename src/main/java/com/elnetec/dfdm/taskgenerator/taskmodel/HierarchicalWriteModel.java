/*
 * Links a hierarchical write model to the source read models that drive its rows.
 * doReadAssociation first finds the outermost read model used by child write models. It takes the
 * source-mapped path when map models yield source read models, and otherwise the non-source path
 * (without map models, only if isWriteNeeded). Both paths gather this model plus unassociated
 * children's associations, then hand row generation to a generation or occurs read model or insert
 * the associations under enclosing read models.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.concrete.GenerationOptions;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class HierarchicalWriteModel extends WriteModel {

	protected HierarchicalWriteModel(TaskModel taskModel, XRefSegment xrefSeg) {
		super(taskModel, xrefSeg);
		initWriteModel();
	}

	@Override
	public void doReadAssociation() {

		boolean bHandleNon_Src_MappedWM = false;

		ReadModel outerMostRMUsedByChildren = getOuterMostRMUsedByWriteChildren();

		List<MapModel> mapModelList = getMapModelList();

		List<IBaseModel> srcRMList = null;

		if (mapModelList.size() > 0) {
			srcRMList = getSourceReadModelsNeededForRM(mapModelList);
			doReadAssociationForMapModels(mapModelList);

			// Map models without any source read model fall through to the non-source path.
			if (srcRMList != null && srcRMList.size() > 0) {
				buildAssociateWithReadModelList();
				handleSourceMappedWriteModel(srcRMList, outerMostRMUsedByChildren);
			} else {
				bHandleNon_Src_MappedWM = true;
			}

		} else {
			bHandleNon_Src_MappedWM = isWriteNeeded();
		}

		if (bHandleNon_Src_MappedWM) {
			handleNonSrcMappedWriteModel(outerMostRMUsedByChildren);
		}

	}

	private void handleSourceMappedWriteModel(List<IBaseModel> srcRMList, ReadModel outerMostRMUsedByChildren) {
		List<IBaseModel> enclosingRMList = new ArrayList();

		if (outerMostRMUsedByChildren != null) {

			// The outermost read model used by children joins the sources, which changes the
			// caller's list, only to compute enclosing models, and is taken out again afterwards.
			if (srcRMList.indexOf(outerMostRMUsedByChildren) <= -1) {
				
				srcRMList.add(outerMostRMUsedByChildren);				
				enclosingRMList = findEnclosingReadModels(srcRMList);

				int idx = enclosingRMList.indexOf(outerMostRMUsedByChildren);

				// When it comes out last, a non-relational record's layout parent takes its slot
				// unless already listed: [R1, O] becomes [R1, P], where P is O's layout parent.
				if (idx == enclosingRMList.size() - 1) {

					if (!outerMostRMUsedByChildren.get_recordDef().isRelational()) {
						IModelList parentRM = outerMostRMUsedByChildren.getParentModelUsingRecordLayout();
						if (enclosingRMList.indexOf(parentRM) == -1) {
							enclosingRMList.add(idx, (BaseReadModel) parentRM);
						}
						enclosingRMList.remove(outerMostRMUsedByChildren);						
					} else {
						enclosingRMList.remove(outerMostRMUsedByChildren);
					}
				} else {
					enclosingRMList.remove(outerMostRMUsedByChildren);
				}
				
			} else {
				enclosingRMList = findEnclosingReadModels(srcRMList);
			}
			
		} else {			
			enclosingRMList = findEnclosingReadModels(srcRMList);
		}

		handleRowGenerationControlIfAny(enclosingRMList);
		
	}

	protected void handleNonSrcMappedWriteModel(ReadModel outerMostRMUsedByChildren) {
		
		buildAssociateWithReadModelList();
		// The write model is marked unassociated so that a parent write model's
		// buildAssociateWithReadModelList collects these associations; the mark is reset below
		// when an outermost read model exists.
		setNotAssociatedToRecordReadModel(true);

		if (isGenerationNeeded()) {

			if (get_xRefSeg().getGENERATIONOPTIONS() != null) {
				get_xRefSeg().getGENERATIONOPTIONS().setOccurs(false);
			}

			DGReadModel dgReadModel = getDGReadModel();

			dgReadModel.handlePureRowGeneration(this);

		} else if (!get_recordDef().isXML() && get_recordDef().isOccursDefined() && (outerMostRMUsedByChildren == null || (outerMostRMUsedByChildren instanceof OccursReadModel))) {

			// This branch applies only to non-XML records with occurs defined, and only when no
			// child uses an outermost read model or that model is an OccursReadModel.
			if (get_xRefSeg().getGENERATIONOPTIONS() != null) {
				get_xRefSeg().getGENERATIONOPTIONS().setOccurs(true);
			}

			OccursReadModel occurReadModel = getOccursReadModel();
			occurReadModel.handleOccursRowGeneration(this);
		}

		if (outerMostRMUsedByChildren != null) {

			// The associations hang off the outermost read model's enclosing parent; subclasses
			// can override determineEnclosingReadModel to choose another.
			IModelList parentRM = determineEnclosingReadModel(outerMostRMUsedByChildren);

			if (isGenerationNeeded()) {

				DGReadModel dgReadModel = getDGReadModel();
				dgReadModel.doWriteModelAssociation(parentRM);
				
			} else {
				insertIntoRMChildrenLists(parentRM);
			}

			setNotAssociatedToRecordReadModel(false);
		}
		
	}

	protected IModelList determineEnclosingReadModel(ReadModel outerMostRMUsedByChildren) {
		return outerMostRMUsedByChildren.getEnclosingParentModel();
	}

	private ReadModel getOuterMostRMUsedByWriteChildren() {

		List<IBaseModel> potentialSourceRms = getRMsAssociatedWithChildrenWMs();

		ReadModel readModel = findOuterMostReadModelUsedAsSourceByChildren(potentialSourceRms, get_taskModel().get_srcXRef().getXREFSEGMENT());

		return readModel;
	}

	private List<IBaseModel> getRMsAssociatedWithChildrenWMs() {

		List<IBaseModel> potentialSourceRms = new ArrayList();
		List<IModelList> rmLst = new ArrayList();
		
		// Walks children last to first and collects each associated child's enclosing read models
		// once, so later children's models come first.
		ListIterator<WriteModel> iter = get_childrenModels().listIterator(get_childrenModels().size());
		while (iter.hasPrevious()) {
	
			WriteModel writemodel = iter.previous();
			if (!writemodel.isNotAssociatedToRecordReadModel()) {
				rmLst = writemodel.getEnclosingReadModels();
				if (rmLst != null && rmLst.size() > 0) {		
					Iterator<IModelList> iterator = rmLst.iterator();
					while (iterator.hasNext()) {
						IModelList element = iterator.next();		
						if (potentialSourceRms.indexOf(element) <= -1) {
							potentialSourceRms.add((IBaseModel) element);
						}
					}
				}
			}
		}
		
		return potentialSourceRms;
	}

	@Override
	protected void associateWithRecordReadModel(List<IBaseModel> enclosingRMList) {
		
		// More than one enclosing read model marks the write as an outer join, and the
		// associations are added under every one of them.
		if (enclosingRMList != null) {
			
			if (enclosingRMList.size() > 1) {
				set_OuterJoinwrite(true);
			}
			
			Iterator<IBaseModel> itr = enclosingRMList.iterator();
			
			while (itr.hasNext()) {
				
				IModelList containerModel = (IModelList) itr.next();
				
				insertIntoRMChildrenLists(containerModel);
			}
		}
	}

	protected boolean isWriteNeeded() {

		boolean bWriteNeeded = false;

		// A redefined record never needs its own write; otherwise occurs, ODO or a mapped child
		// requires one.
		if ((get_recordDef().isOccursDefined() || get_recordDef().isODODefined() || isChildMapped()) && get_recordDef().getRedefined() == null) {
			bWriteNeeded = true;
		}

		return bWriteNeeded;
	}

	@Override
	protected void buildRMOrder(List<IBaseModel> srcRMList, List<IBaseModel> enclosingRMList, List<List<IBaseModel>> containerList, List<com.elnetec.dfdm.datamodel.XRefSegment> xrefsegment) {

		// A null list is replaced locally, so the caller sees results only through containerList.
		if (enclosingRMList == null) {
			enclosingRMList = new ArrayList();
		}

		ListIterator<com.elnetec.dfdm.datamodel.XRefSegment> itr = xrefsegment.listIterator(xrefsegment.size());
		while (itr.hasPrevious()) {

			XRefSegment xrefSeg = (XRefSegment) itr.previous();

			// Once a read model is collected, the walk stops at a segment whose name doesn't
			// prefix that model's qualified name: with ORDER.LINE collected, segment CUSTOMER ends
			// it.
			if (enclosingRMList != null && enclosingRMList.size() > 0) {
				
				ReadModel inRM = (ReadModel) enclosingRMList.get(0);
				
				String rmRecDefName = inRM.getQualifiedRecDefName();

				if (!rmRecDefName.startsWith(xrefSeg.getRecordDefName())) {
					break;
				}
			}

			// Nested segments are searched before the segment itself, so deeper read models are
			// collected first and the walk ends at the first match at this level.
			if (xrefSeg.getXREFSEGMENT().size() > 0) {
				buildRMOrder(srcRMList, enclosingRMList, containerList, xrefSeg.getXREFSEGMENT());
			}

			ReadModel rm = searchReadModelFor(xrefSeg, srcRMList);
			if (rm != null) {
				enclosingRMList.add(rm);

				if (containerList.indexOf(enclosingRMList) == -1) {
					containerList.add(enclosingRMList);
				}
				break;
			}

		}
	}

	void insertIntoRMChildrenLists(IModelList containerModel) {
		
		Iterator<IBaseModel> iter = getAssociateWithReadModel().iterator();

		while (iter.hasNext()) {

			BaseModel baseModel = (BaseModel) iter.next();
			if (baseModel == null) {
				continue;
			}

			containerModel.addToModelChildrenList(baseModel);

		}
	}

	
	@Override
	void processNonAssociatedChildrenWriteModels(List<IBaseModel> needsAssociation) {
		
		// Find any child WM's that have not associated to any source rm's
		
		ListIterator<WriteModel> iter = get_childrenModels().listIterator(get_childrenModels().size());
		while (iter.hasPrevious()) {
	
				WriteModel writeModel = iter.previous();
				// Walking children last to first while inserting at fixed positions keeps their
				// order. With this at index 0, C2's models go to index 1, then C1's also go to 1,
				// giving [this, C1..., C2...]. When isParent holds for this record and the child's
				// record, the models go to the front instead. Clearing the flag stops ancestors
				// from collecting them again.
				if (writeModel.isNotAssociatedToRecordReadModel()) {
	
					if (get_xRefSeg().getConcrete_RecordDef().isParent(writeModel.get_xRefSeg().getConcrete_RecordDef())) {
						needsAssociation.addAll(0, writeModel.getAssociateWithReadModel());	
					} else {
						needsAssociation.addAll(needsAssociation.indexOf(this) + 1, writeModel.getAssociateWithReadModel());
					}
	
					writeModel.setNotAssociatedToRecordReadModel(false);
				}
	
				// Recurses into every child, associated or not, so deeper unassociated write
				// models are gathered too.
				writeModel.processNonAssociatedChildrenWriteModels(needsAssociation);
		}	
	}
	

	protected void buildAssociateWithReadModelList() {
		
		List<IBaseModel> needsAssociation = new ArrayList<IBaseModel>();		
		needsAssociation.add(this);
		processNonAssociatedChildrenWriteModels(needsAssociation);

		// Appends without clearing, so existing associations stay ahead of the new ones.
		getAssociateWithReadModel().addAll(needsAssociation);
	}

	@Override
	protected void handleRowGenerationControlIfAny(List<IBaseModel> srcRMList) {

		// With no enclosing read model, only a generation model can take the rows; otherwise the
		// generation model wraps the first enclosing read model before the associations are
		// inserted.
		if (srcRMList.size() <= 0) {

			if (isGenerationNeeded()) {

				DGReadModel dgReadModel = getDGReadModel();
				dgReadModel.handlePureRowGeneration(this);

			}

		} else {

			if (isGenerationNeeded()) {

				DGReadModel dgReadModel = getDGReadModel();
				dgReadModel.doWriteModelAssociation(srcRMList);

			}

			associateWithRecordReadModel(srcRMList);

		}

	}

	private ReadModel findOuterMostReadModelUsedAsSourceByChildren(List<IBaseModel> rmList, List<com.elnetec.dfdm.datamodel.XRefSegment> xrefsegment) {

		// Checks every segment at this level, last to first, before descending into any nested
		// list, so a match nearer the top wins; returns null when nothing matches.
		ListIterator<com.elnetec.dfdm.datamodel.XRefSegment> iter = xrefsegment.listIterator(xrefsegment.size());
		while (iter.hasPrevious()) {			
			XRefSegment xRefSeg = (XRefSegment) iter.previous();		
			ReadModel rm = searchReadModelFor(xRefSeg, rmList);
			if (rm != null) {
				return rm;
			} 
		}		
		
		iter = xrefsegment.listIterator(xrefsegment.size());
		while (iter.hasPrevious()) {			
			XRefSegment xRefSeg = (XRefSegment) iter.previous();
			if (xRefSeg.getXREFSEGMENT().size() > 0) {
				ReadModel rm = findOuterMostReadModelUsedAsSourceByChildren(rmList, xRefSeg.getXREFSEGMENT());
				if (rm != null) {
					return rm;
				}
			}
		}

		return null;
	}

	protected void initWriteModel() {

		// Only user-defined options with a defined generation option set flags. A top-level layout
		// needs generation. A nested layout that already needs it flags its top-level write model,
		// but only if that model is registered in the map by now.
		if (isUserDefinedGenOptions()) {
			if (get_recordDef().isTopLevelLayout()) {
				setGenerationNeeded(true);
			} else if (isGenerationNeeded()) {
				
				WriteModel rootRM =  get_taskModel().get_recordDefNameToWriteModelMap().get(get_recordDef().getTopLevelRecordDef().getQualifiedName());
				if (rootRM != null) {
					rootRM.setGenerationNeeded(true);
				} 
			}
		}
	}

	protected boolean isUserDefinedGenOptions() {

		GenerationOptions genOpts = (GenerationOptions) get_xRefSeg().getGENERATIONOPTIONS();
		if (genOpts != null && genOpts.isUserDefined()) {
			return genOpts.isGenerationOptionDefined();
		}
		
		return false;
	}

	public void handleGenOptionTargetCaseIfAny() {

		if (get_recordDef().isTopLevelLayout() && isGenerationNeeded()) {
		
			markWMsIfGenOpsNeeded(get_recordDef());
		}

	}

	void markWMsIfGenOpsNeeded(RecordDef parentRecordDef) {

		Iterator<IDataDefEntry> iter = parentRecordDef.getDataDefEntryList().iterator();

		while (iter.hasNext()) {

			IDataDefEntry dde = iter.next();
			// Visits nested record definitions at every depth; a registered write model not yet
			// needing generation gets it only when the sub-record is fixed length.
			if (dde instanceof RecordDef) {

				RecordDef subRecDef = (RecordDef) dde;
				Object obj = get_taskModel().get_recordDefNameToWriteModelMap().get(subRecDef.getQualifiedName());
				if (obj != null) {
					WriteModel writeModel = (WriteModel) obj;
					
					if (!writeModel.isGenerationNeeded()) {
						if (FixedLength_ENUM.TRUE.equals(subRecDef.getFixedLength())) {
							writeModel.setGenerationNeeded(true);
						}
					}
				}

				markWMsIfGenOpsNeeded(subRecDef);

			}
		}

	}
}
