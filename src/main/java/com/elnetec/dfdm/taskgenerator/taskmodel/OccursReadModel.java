package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.concrete.GenerationOptions;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;

import java.util.List;

/**
 * 
 * OccursReadModel extends ReadModel and is used for handling the occurs cases
 * separately.
 * 
 * 
 */
public class OccursReadModel extends ReadModel {

	/**
	 * Constructs and initializes the OccursReadModel.
	 * 
	 */
	public OccursReadModel(TaskModel taskModel, XRefSegment xRefSeg,
			CustomizationModel customizationModel) {
		super(taskModel, xRefSeg, customizationModel);
	}

	/**
	 * Takes over the read models associated with the write model as children
	 * and sets the number of occurs as the record count to generate.
	 */
	protected void handleOccursRowGeneration(WriteModel writeModel) {
		// The associated read models must be copied into the children before the list is cleared,
		// or they would be lost. Afterwards this model is the only associated read model.
		setRelationshipAsChildren(writeModel.getAssociateWithReadModel());
		writeModel.getAssociateWithReadModel().clear();
		writeModel.addToAssociateWithReadModel(this);
		writeModel.setNotAssociatedToRecordReadModel(true);

		/*
		 * Move record count into GENERATIONOPTIONS. This should be no. of
		 * occurs.
		 */
		String noOccurs = null;
		// A fixed occurs count takes precedence over occurs depending on. If neither is defined,
		// the records to generate is set to null.
		if (writeModel.get_recordDef().isOccursDefined()) {
			noOccurs = writeModel.get_recordDef().getOccurs();
		} else if (writeModel.get_recordDef().isODODefined()) {
			noOccurs = writeModel.get_recordDef().getOccursDependingOn();
		}

		GenerationOptions genOpt = (GenerationOptions) writeModel
				.get_xRefSeg().getGENERATIONOPTIONS();
		// Existing generation options are reused so their other settings are kept. They are stored
		// back on the segment either way.
		if (genOpt == null) {
			genOpt = new GenerationOptions();
		}

		genOpt.setRecordsToGenerate(noOccurs);
		genOpt.setOccurs(true);
		writeModel.get_xRefSeg().setGENERATIONOPTIONS(genOpt);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel#insertDGModelAt
	 * (com.elnetec.dfdm.taskgenerator.taskmodel.IModelList,
	 * com.elnetec.dfdm.taskgenerator.taskmodel.DGReadModel)
	 */
	@Override
	public void insertDGModelAt(IModelList childModel, DGReadModel dgReadModel) {
		// do nothing here.
	}

	/**
	 * 
	 * @param childrenModels
	 */
	public void setRelationshipAsChildren(List<IBaseModel> childrenModels) {
		// Appends without checking for duplicates.
		getChildrenModelList().addAll(childrenModels);
	}

}
