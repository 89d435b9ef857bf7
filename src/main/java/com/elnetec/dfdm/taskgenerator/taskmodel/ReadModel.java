package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.RecordDefSet;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;
import com.elnetec.dfdm.taskgenerator.taskcontrol.TaskController;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.CustomizationChangeEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ReadModel class represents the base class for all read model types. This
 * includes the RecordReadModel in a normal task and the DGReadModel in the DG
 * task.
 */
public abstract class ReadModel extends BaseReadModel {

	// the process condition expression built from the xref expressions
	private String _processConditionexpression = null;

	/** The customization model. */
	private CustomizationModel _customizationModel;

	/** The x ref seg. */
	private XRefSegment _xRefSeg;

	/**
	 * The constructor for the abstract ReadModel.
	 * 
	 * @param xRefSeg - The XRefSegment correspond to this model.
	 */
	protected ReadModel(TaskModel taskModel, XRefSegment xRefSeg,
			CustomizationModel customizationModel) {
		super(taskModel);
		// The customization model may be null here; customizationChange creates one on demand, but
		// getPreCustomization and getPostCustomization dereference it without a check.
		set_xRefSeg(xRefSeg);
		set_customizationModel(customizationModel);
	}

	public ILogicEntry getPreCustomization() {
		return get_customizationModel().getPreEntry();
	}

	public ILogicEntry getPostCustomization() {
		return get_customizationModel().getPostEntry();
	}

	/**
	 * Gets the RecordDef of the XREF node
	 * 
	 * @return the RecordDef of the XREF node
	 */
	public RecordDef get_recordDef() {
		String recDefName = get_xRefSeg().getRecordDefName();
		BaseDataModel baseDM = get_xRefSeg().getDataModel();
		// Returns null when the segment's name resolves to nothing or to an entry that is not a
		// RecordDef. The accessors below dereference the result directly, so they require the
		// segment to name an existing RecordDef.
		Object obj = baseDM.getObjectByQualifiedName(recDefName);
		if (obj != null && obj instanceof RecordDef) {
			return (RecordDef) obj;
		}
		return null;
	}

	/**
	 * Gets the RecordDef parent for this read model.
	 * 
	 * @return the RecordDef parent for this read model.
	 */
	public Object getRecDefParent() {
		return get_recordDef().getParent();
	}

	/**
	 * Gets the Instance Name for the RecordDef for this read model.
	 * 
	 * @return the Instance Name for the RecordDef for this read model.
	 */
	public String getRecordInstanceName() {
		return get_recordDef().getRecordInstanceName();
	}

	/**
	 * Get the fully qualified record def name, used for keying the record def
	 * to read model map
	 * 
	 * 
	 * @return the fully qualified record def name
	 */
	public String getQualifiedRecDefName() {
		getDataModel();
		return AbstractBaseDataModel.getQualifiedName(get_recordDef());

	}

	/**
	 * Get the read model representing the parent for a given recordLayout entry
	 * 
	 * @return the read model with the same parent recordLayout entry as this
	 *         read model
	 */
	public IModelList getParentModelUsingRecordLayout() {
		IModelList parentM = null;
		IDataModelEntry dmEntry = (IDataModelEntry) get_recordDef().getParent();

		// A RecordDef parent is looked up in the task model's map by its qualified name; a
		// RecordDefSet parent means a top-level record, so the task model itself is the parent.
		// Any other parent, or a parent with no read model yet, yields null.
		if (dmEntry instanceof RecordDef) {
			getDataModel();
			String recdefName = AbstractBaseDataModel.getQualifiedName(dmEntry);
			BaseReadModel obj = get_taskModel()
					.get_recordDefToReadModelMap().get(recdefName);
			if (obj != null)
				parentM = (IModelList) obj;

		} else if (dmEntry instanceof RecordDefSet) {
			parentM = get_taskModel();
		}
		return parentM;
	}

	/**
	 * Get the read model representing the parent for a given xref segment
	 * 
	 * @return the read model with the same parent xref segment as this read
	 *         model
	 */
	public IModelList getParentModelUsingXRefLayout() {
		IModelList parentM = null;
		IDataModelEntry dmEntry = (IDataModelEntry) get_xRefSeg().getParent();

		// The parent segment's record def name is used as the map key exactly as stored, without
		// being requalified.
		if (dmEntry != null && dmEntry instanceof XRefSegment) {
			XRefSegment xRefSeg = (XRefSegment) dmEntry;
			String recdefName = xRefSeg.getRecordDefName();
			parentM = (IModelList) get_taskModel().get_recordDefToReadModelMap()
					.get(recdefName);
		}
		return parentM;
	}

	/**
	 * Gets the Data Model that this read model belongs to
	 * 
	 * @return the data model that this read model belongs to.
	 */
	public BaseDataModel getDataModel() {
		return get_recordDef().getDataModel();

	}

	/**
	 * Gets the list of all target fields that are mapped by the
	 * SourceMapModel's included directly within this read model whose
	 * enclosing source record def is this record.
	 * 
	 * @return a list of all target fields that are mapped by immediate children
	 *         of this record.
	 */
	public List<Field> getMappedTargets() {
		List<Field> mappedTargets = new ArrayList<Field>();
		for (Iterator<IBaseModel> iter = getChildrenModelList().iterator(); iter
				.hasNext();) {
			IBaseModel obj = iter.next();
			if (obj instanceof SourceMapModel) {
				SourceMapModel mapmodel = (SourceMapModel) obj;
				// Only mappings whose enclosing source record is this record count. Mappings from
				// nested read models are not collected here.
				if (mapmodel.get_EnclosingSourceRecDefName().equals(
						this.getQualifiedRecDefName()))
					mappedTargets.add(mapmodel.get_fieldMapping()
							.getTargetField());
			}
		}
		return mappedTargets;
	}

	/**
	 * Gets, in order, list of all sources mapped immediate children of this
	 * recordmodel. This includes source mappings that are inside constructs of
	 * this record and its children, hence mappings can be inherited from
	 * parent.
	 * 
	 * @param mappedModels read models inside this record that map source fields
	 * @param readModel the read model in which to map the source fields
	 */
	public void populateSourceMappedModels(List<MapModel> mappedModels,
			ReadModel readModel) {

		List<IBaseModel> childModelList = null;
		if (readModel != null) {
			childModelList = readModel.getChildrenModelList();
		} else {
			childModelList = this.getChildrenModelList();
		}

		// Iterate over the models contained by a the specified read model
		for (Iterator<IBaseModel> modelIter = childModelList.iterator(); modelIter
				.hasNext();) {

			IBaseModel childModel = modelIter.next();

			// Source map models are always added; non-source map models are
			// added only if they have not already been added. Then go on to
			// the next model.
			if (childModel instanceof SourceMapModel) {
				mappedModels.add((MapModel) childModel);
				continue;
			} else if (childModel instanceof NonSourceMapModel &&
					!mappedModels.contains(childModel)) {
				mappedModels.add((MapModel) childModel);
				continue;
			} else {
				// If the target fields are not mapped within this read model
				// check the children of this read model to see of any of them
				// map
				// input fields.
				if (childModel instanceof RecordReadModel) {
					this.populateSourceMappedModels(mappedModels,
							(ReadModel) childModel);
				}
			}
		}
	}

	/**
	 * Gets the list of all target fields mapped by corresponding mapping model
	 * 
	 * @param mappedTargets list of target fields
	 * @param wmToClear list of write models
	 */
	private void getTgtFldsMappedBy(List<Field> mappedTargets,
			List<WriteModel> wmToClear) {
		for (Iterator<IBaseModel> iterator = getChildrenModelList()
				.iterator(); iterator.hasNext();) {
			IBaseModel obj = iterator.next();
			if (obj instanceof SourceMapModel) {
				SourceMapModel srcMM = (SourceMapModel) obj;
				for (Iterator<WriteModel> itr = wmToClear.iterator(); itr
						.hasNext();) {
					WriteModel wm = itr.next();
					Field fld = srcMM.get_fieldMapping().getTargetField();
					// The break stops at the first write model that owns the field, so one
					// SourceMapModel adds its target once per call. Separate mappings can still
					// add the same field.
					if (wm.isImmediateChildField(fld)) {
						mappedTargets.add(srcMM.get_fieldMapping()
								.getTargetField());
						break;
					}
				}
			} else if (obj instanceof ReadModel) {
				// recursively map the target fields mapped by inner read models
				ReadModel readM = (ReadModel) obj;
				// Unlike populateSourceMappedModels, this descends into every ReadModel child, not
				// only RecordReadModel.
				readM.getTgtFldsMappedBy(mappedTargets, wmToClear);
			}
		}
	}

	/**
	 * Gets the list of all target fields that belong to the write models of
	 * this record which allow clearing at the write spot, and that are mapped
	 * by SourceMapModel's within this read model or within its children read
	 * models.
	 * 
	 * @return a list of all target fields to be cleared.
	 */
	public List<Field> getTargetFieldListToBeCleared() {
		List<Field> mappedTargets = new ArrayList<Field>();
		List<WriteModel> wmToClear = new ArrayList<WriteModel>();
		for (Iterator<IBaseModel> iter = getChildrenModelList().iterator(); iter
				.hasNext();) {
			IBaseModel obj = iter.next();

			if (obj instanceof WriteModel) {
				WriteModel wm = (WriteModel) obj;
				if (wm.isClearAllowedAtWriteSpot())
					wmToClear.add(wm);
			}
		}
		// If no write model allows clearing, the children are not walked and the list stays empty.
		if (wmToClear.size() > 0) {
			// get all the targetfields mapped by the enclosed record and all
			// its dependents
			getTgtFldsMappedBy(mappedTargets, wmToClear);
		}
		return mappedTargets;
	}

	/**
	 * Gets the customization model associated with this read model
	 * 
	 * @return the customization model associated with this read model
	 */
	public CustomizationModel get_customizationModel() {
		return _customizationModel;
	}

	/**
	 * Sets the customization model associated with this read model
	 * 
	 * @param model
	 */
	public void set_customizationModel(CustomizationModel model) {
		_customizationModel = model;
	}

	/**
	 * Gets the xRefSegment for this model
	 * 
	 * @return the XRefSegment for this model
	 */
	public XRefSegment get_xRefSeg() {
		return _xRefSeg;
	}

	/**
	 * Sets the XRefSegment for this model
	 * 
	 * @param refSeg the XRefSegment for this model.
	 */
	public void set_xRefSeg(XRefSegment refSeg) {
		_xRefSeg = refSeg;
	}

	/**
	 * Gets the condition expression for the 'IF' condition modeled by this
	 * read model. If there is no Process Condition to be evaluated , return
	 * null
	 * 
	 * @return the condition expression for the 'IF' condition modeled by this
	 *         read model
	 *         <p>
	 *         <code>
	 * if (recdefName.equals("CUSTOMER") AND (1 = 1)) OR (recdefName = "ORDER" && 1 = 1)
	 * </code>
	 *         </p>
	 */
	public String get_processConditionexpression() {
		return _processConditionexpression;
	}

	/**
	 * Sets the condition expression for the 'IF' condition modeled by this read
	 * model.
	 * 
	 * @param conditionexpression
	 */
	public void set_processConditionexpression(String conditionexpression) {
		_processConditionexpression = conditionexpression;
	}

	/** TASK ARCHITECTURE */
	public static void add(TaskModel taskModel, RecordDef recDef) {
		// processSources takes a list, so the single segment found by the record's qualified name
		// is wrapped in one.
		List<com.elnetec.dfdm.datamodel.XRefSegment> xRefSegs = new ArrayList<com.elnetec.dfdm.datamodel.XRefSegment>();
		XRefSegment xRefSeg = TaskModel
		.findCorrespondingXRefSeg(taskModel.get_srcXRef()
				.getXREFSEGMENT(), AbstractBaseDataModel
				.getQualifiedName(recDef));

		xRefSegs.add(xRefSeg);
		
		taskModel.processSources(xRefSegs,taskModel);
	}

	public static void update(TaskModel taskModel, RecordDef recDef) {

		// Delete runs first so this record's map entries and child links are gone before
		// processSources builds the model again.
		ReadModel.delete(taskModel, recDef);

		ReadModel.add(taskModel, recDef);
	}

	public static void delete(TaskModel taskModel, RecordDef recDef) {
		ReadModel readModel = taskModel
		.getReadModelByRecDefName(AbstractBaseDataModel
				.getQualifiedName(recDef));
		if (readModel != null)
			readModel.delete(taskModel);
	}

	/**
	 * This code deletes a read model object. Use this read model object to find
	 * all other objects and take of them. To be generic, use read model
	 * object's children list, if possible.
	 */
	private void delete(TaskModel taskModel) {
		// Both map entries are removed before the children are processed. The child deletions then
		// remove only their own keys.
		taskModel.get_recordDefToReadModelMap().remove(
				AbstractBaseDataModel.getQualifiedName(get_recordDef()));

		taskModel.get_recDefNameToCustomizationModelMap().remove(
				AbstractBaseDataModel.getQualifiedName(get_recordDef()));

		// If a parent exists, remove me from parent list
		IModelList enclosingParentModel = getEnclosingParentModel();
		if (enclosingParentModel != null) {
			enclosingParentModel.getChildrenModelList().remove(this);
		}
		// process children list of this read model Object.
		for (Iterator<IBaseModel> iter = new ArrayList<IBaseModel>(
				getChildrenModelList()).listIterator(); iter.hasNext();) {
			IBaseModel obj = iter.next();

			if (obj instanceof ReadModel) {
				// recursive actions for ReadModel
				ReadModel childReadModel = (ReadModel) obj;
				RecordDef childRecDef = childReadModel.get_recordDef();
				Object childRecDefParent = childRecDef.getParent();

				// A child whose RecordDef is a direct child of this record is deleted with it. A
				// child nested here only through the xref layout belongs elsewhere in the record
				// hierarchy, so it is moved to the task model's top level instead.
				if (childRecDefParent == get_recordDef()) {
					// delete child read model
					childReadModel.delete(taskModel);
				} else {
					// here we need to adopt the child to the top of the
					// hierarchy
					taskModel.addToModelChildrenList(childReadModel);
				}
			} else if (obj instanceof MapModel) {
				// delete map model
				MapModel mapModel = (MapModel) obj;
				mapModel.delete(taskModel);
			}
		}
		// Emptied after every child has been deleted or moved, so this model keeps no references
		// to them.
		getChildrenModelList().clear();
	}

	/** CUSTOMIZATION CHANGE */

	public static void customizationChange(TaskModel taskModel,
			ILogicEntry oldLogicEntry, ILogicEntry newLogicEntry,
			RecordDef recDef) throws CWException {
		String recDefName = AbstractBaseDataModel.getQualifiedName(recDef);
		// Record defs under a Target are keyed with a "DGSource." prefix; for example "A.Target.B"
		// is looked up as "DGSource.A.Target.B".
		if (recDefName.contains(".Target.")) {
			recDefName = "DGSource." + recDefName;
		}

		ReadModel readModel = taskModel.getReadModelByRecDefName(recDefName);
		if (readModel != null)
			readModel.customizationChange(taskModel, oldLogicEntry,
					newLogicEntry);
	}

	/**
	 * This method hooks up a customization change which affects a RecordDef
	 * with this read model object and processes the customization model
	 * belonging to the corresponding recorddef.
	 * 
	 * @throws CWException If an unrecoverable error has occurred
	 */

	private void customizationChange(TaskModel taskModel,
			ILogicEntry oldLogicEntry, ILogicEntry newLogicEntry)
			throws CWException {
		// Created lazily and registered under the same prefixed key rule as the static
		// customizationChange uses.
		if (get_customizationModel() == null) {
			CustomizationModel customModel = new CustomizationModel();
			set_customizationModel(customModel);
			String recDefName = AbstractBaseDataModel
					.getQualifiedName(get_recordDef());
			if (recDefName.contains(".Target.")) {
				recDefName = "DGSource." + recDefName;
			}
			taskModel.get_recDefNameToCustomizationModelMap().put(recDefName,
					customModel);
		}

		get_customizationModel().customizationChange(taskModel, oldLogicEntry,
				newLogicEntry);

		// Fired only after the customization model is updated, so listeners see the new state.
		TaskController.getInstance().fireCustomizationChange(
				new CustomizationChangeEvent(this));
	}

	/** NAME CHANGE */

	public static void dataModelNameChange(final TaskModel taskModel,
			String oldName, String newName, RecordDef recDef) {

		// The map is still keyed by the old name at this point, so the lookup must use oldName.
		ReadModel readModel = taskModel.getReadModelByRecDefName(oldName);
		if (readModel != null)
			readModel.dataModelNameChange(taskModel, oldName, newName);
	}

	/**
	 * This method hooks up a record def name change to this read model object.
	 */

	public void dataModelNameChange(final TaskModel taskModel, String oldName,
			String newName) {

		// The segment is re-resolved under the new name before the maps are rekeyed.
		XRefSegment xRefSeg = TaskModel.findCorrespondingXRefSeg(taskModel
				.get_srcXRef().getXREFSEGMENT(), newName);

		set_xRefSeg(xRefSeg);

		// Remove happens before put, so when oldName equals newName the entry survives.
		taskModel.get_recordDefToReadModelMap().remove(oldName);
		taskModel.get_recordDefToReadModelMap().put(newName, this);

		CustomizationModel custModel = get_customizationModel();
		if (custModel != null) {
			taskModel.get_recDefNameToCustomizationModelMap()
					.remove(oldName);
			taskModel.get_recDefNameToCustomizationModelMap().put(
					newName, custModel);

			custModel.dataModelNameChange(taskModel, oldName,
					newName);
		}
	}

}
