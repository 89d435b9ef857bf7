package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.OptionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.GenerationOptions;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.RecordDefSet;
import com.elnetec.dfdm.datamodel.concrete.RecordInstance;
import com.elnetec.dfdm.datamodel.concrete.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;
import com.elnetec.dfdm.taskgenerator.TaskGenerationException;
import com.elnetec.dfdm.taskgenerator.messageresources.TaskGenerationConstants;
import com.elnetec.dfdm.taskgenerator.taskcontrol.TaskController;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.CustomizationChangeEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelAddEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelDeleteEvent;

import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Write Model class is primarily the abstract class under which all the concrete write models
 * come in to existence. There are three types of write models (Relational, Hierarchical and Xml).
 *
 */
public abstract class WriteModel extends BaseModel implements IBaseModel {

	private TaskModel _taskModel = null;

	private XRefSegment _xRefSeg = null;

	/**
	 * Set by getDGReadModel to a renamed copy of this model's segment.
	 */
	private XRefSegment _DGxRefSeg = null;

	/**
	 * Created on first access through getAssociateWithReadModel; holds the map models that still
	 * need read association.
	 */
	private List<IBaseModel> _associateWithReadModel;

	/**
	 * flag indicating whether or not I am associated to a RecordReadModel
	 */
	private boolean _notAssociatedToRecordReadModel = false;

	/**
	 * flag indicating whether or not this contributes to outer join write
	 */
	private boolean _OuterJoinwrite = false;

	private CustomizationModel _customizationModel;

	/**
	 * Created on first access; the children are walked by isChildMapped and deleted with this
	 * model.
	 */
	private List<WriteModel> _childrenWMModels;

	/**
	 * constant indicating relational write model based on the insert/update action code
	 */
	public static final int RELATIONAL_WRITE_MODEL_INSERT_UPDATE = 0;

	/**
	 * constant indicating relational write model based on the delete action code
	 */
	public static final int RELATIONAL_WRITE_MODEL_DELETE = 1;

	/**
	 * constant indicating hierarchical write model
	 */
	public static final int HEIRARCHICAL_WRITE_MODEL = 2;

	/**
	 * constant indicating XML write model
	 */
	public static final int XML_WRITE_MODEL = 3;

	
	/**
	 * Starts false, so the constructor check always reads the generation options.
	 */
	private boolean bGenerationNeeded = false;

	/**
	 * WriteModel constructor
	 * 
	 * @param taskModel
	 *            TaskModel the write model input xref segment belongs to
	 * @param xrefSeg
	 *            XRefSegment the xref to associate with this write model
	 */
	protected WriteModel(TaskModel taskModel, XRefSegment xrefSeg) {
		// The segment must be set before setGenerationIfNeeded, which reads its generation
		// options.
		set_taskModel(taskModel);
		set_xRefSeg(xrefSeg);
		setGenerationIfNeeded();
	}

	/**
	 * Each concrete model associates itself with its read models; add() calls this before
	 * registering the model.
	 */
	public abstract void doReadAssociation();

	abstract void processNonAssociatedChildrenWriteModels(List<IBaseModel> rmList);

	abstract void associateWithRecordReadModel(List<IBaseModel> rmList);

	abstract void handleRowGenerationControlIfAny(List<IBaseModel> rmList);

	/**
	 * recursively determines the write/read models in a source model The method beings with the
	 * outermost write model and the recursion ends when no more write models are found in the
	 * model.
	 * 
	 * @param srcRMList
	 *            List of IBaseModels which will contain ReadModels that should be added as write
	 *            model referencess
	 * @param parentRMList
	 *            container List of IBaseModels representing the parent object of a model
	 * @param containerList
	 *            containerList List of Lists containing the enclosing ReadModels that the
	 *            discovered WriteModel needs to reference
	 * @param xrefSegments
	 *            List of XRefSegments of the source xref to walk through
	 */
	protected abstract void buildRMOrder(List<IBaseModel> srcRMList, List<IBaseModel> parentRMList,
			List<List<IBaseModel>> containerList, List<com.elnetec.dfdm.datamodel.XRefSegment> xrefSegments);

	/**
	 * factory method which returns a write model of a type as determined by the recorddef of the
	 * xref segment
	 *
	 * @param taskModel
	 *            TaskModel the model containing the xref segment
	 * @param customizationModel
	 *            CustomizationModel FDM_Value change to be associated with the write model
	 * @param xrefSeg
	 *            XRefSegment the source/target model containing the corresponding XRefSegment
	 * @return 
	 * 			 WriteModel concrete write model
	 */
	public static WriteModel getConcreteWriteModel(TaskModel taskModel, XRefSegment xrefSeg, CustomizationModel customizationModel) {
		WriteModel writeModel = null;

		int mode = determineConcreteType(taskModel, xrefSeg);

		switch (mode) {
		case RELATIONAL_WRITE_MODEL_INSERT_UPDATE:
			writeModel = new RelationalWriteModel(taskModel, xrefSeg);
			break;

		case RELATIONAL_WRITE_MODEL_DELETE:
			writeModel = new RelationalWriteModel_Delete(taskModel, xrefSeg);
			break;

		case HEIRARCHICAL_WRITE_MODEL:
			writeModel = new HierarchicalWriteModel(taskModel, xrefSeg);
			break;

		case XML_WRITE_MODEL:
			writeModel = new XMLWriteModel(taskModel, xrefSeg);
			break;

		default:
			// determineConcreteType returns only the four constants above. Error 110030 carries
			// the record def name.
			throw new TaskGenerationException(TaskGenerationConstants.FAILED_TO_CREATE_WRITEMODEL, new String[] { xrefSeg.getRecordDefName() });
		}

		if (writeModel != null) {
			writeModel.set_customizationModel(customizationModel);
		}

		return writeModel;
	}

	/**
	 * executes the logic to determine which type of concrete write model needs to be created for
	 * the given xref segment
	 *
	 * @param taskModel
	 *            TaskModel local fdm task model
	 * @param xrefSeg
	 *            XRefSegment the source/target input segment
	 * @return 
	 * 			int determines which type of concrete write model needs to be created
	 */
	private static int determineConcreteType(TaskModel taskModel, XRefSegment xrefSeg) {
		String recdefName = xrefSeg.getRecordDefName();

		BaseDataModel baseDM = xrefSeg.getDataModel();

		Object obj = baseDM.getObjectByQualifiedName(recdefName);

		if (obj != null && obj instanceof RecordDef) {
			RecordDef recDef = (RecordDef) obj;

			// Relational is tested before XML, so a record def that is both gets a relational
			// model. Any other RecordDef that is not XML becomes hierarchical.
			if (recDef.isRelational()) {
				OptionType_ENUM optionType = recDef.getConcreteRecordInstance().getRowActionOption();

				// Only an explicit DELETE row action selects the delete model; any other value,
				// including null, gives insert/update.
				if (OptionType_ENUM.DELETE.equals(optionType)) {
					return RELATIONAL_WRITE_MODEL_DELETE;
				} else {
					return RELATIONAL_WRITE_MODEL_INSERT_UPDATE;
				}
			}

			if (recDef.isXML()) {
				return XML_WRITE_MODEL;
			}

			return HEIRARCHICAL_WRITE_MODEL;
		}

		// default
		return RELATIONAL_WRITE_MODEL_INSERT_UPDATE;
	}

	private void setGenerationIfNeeded() {
		boolean bGenOpt = false;

		// Only ever moves the flag from false; a flag that is already true is never cleared here.
		if (!isGenerationNeeded()) {
			GenerationOptions genOpts = (GenerationOptions) get_xRefSeg().getGENERATIONOPTIONS();

			// Without options, or with options that are not user defined, the flag stays false.
			if (genOpts != null && genOpts.isUserDefined()) {
				bGenOpt = genOpts.isGenerationOptionDefined();
			}

			setGenerationNeeded(bGenOpt);
		}
	}

	protected void createPseudoGenerationOptions() {
		// Replaces any existing options on the segment with a fresh set asking for one record. The
		// generation flag is left unchanged.
		GenerationOptions genOpt = new GenerationOptions();
		genOpt.setRecordsToGenerate("1");
		get_xRefSeg().setGENERATIONOPTIONS(genOpt);
	}

	/**
	 * searching the specified readmodels list for a readmodel with xrefsegment's QualifiedName
	 * 
	 * @param xrefSeg
	 *            XRefSegment the xref segment to find in the specified list
	 * @param srcRMList
	 *            List of IBaseModels representing the ReadModels for a given model
	 * @return 
	 * 			ReadModel matched ReadModel from the input list
	 */
	protected ReadModel searchReadModelFor(XRefSegment xrefSeg, List<IBaseModel> srcRMList) {
		ReadModel rm = null;

		String segRecDefName = xrefSeg.getRecordDefName();
		String lstRecDefName = "";

		Iterator<IBaseModel> iter = srcRMList.iterator();

		while (iter.hasNext()) {
			IBaseModel obj = iter.next();

			if (obj == null || !(obj instanceof ReadModel)) {
				continue;
			}

			rm = (ReadModel) obj;
			lstRecDefName = rm.getQualifiedRecDefName();

			// The first read model with a matching qualified record def name wins. Null entries
			// and non-ReadModel entries are skipped, and null is returned when nothing matches.
			if (segRecDefName.equals(lstRecDefName)) {
				break;
			} else {
				// Reset so that a non-matching last entry is not returned.
				rm = null;
			}
		}

		return rm;
	}

	/**
	 * Associates the readmodel needed tomap model specified
	 * 
	 * @param mapModelList
	 *            List of MapModel to associate with the required ReadModels
	 */
	protected void doReadAssociationForMapModels(List<MapModel> mapModelList) {
		Iterator<MapModel> iter = mapModelList.listIterator();

		while (iter.hasNext()) {
			MapModel mapmodel = iter.next();

			// Source map models associate themselves. Non-source ones are queued for this write
			// model's own read association, and any other type is ignored.
			if (mapmodel instanceof SourceMapModel) {
				SourceMapModel srcModel = (SourceMapModel) mapmodel;
				srcModel.doReadAssociation(get_taskModel());
			}
            else if (mapmodel instanceof NonSourceMapModel) {
				addToAssociateWithReadModel(mapmodel);
			}
		}
	}

	/**
	 * Returns the DGReadModel to access the result fields present in the DG within the write model.
	 * If multiple write models are accessing the same recorddef - then the same readmodel is
	 * returned. If no concrete readmodel instance is already present in task model then new
	 * instance is created.
	 * 
	 *@return DGReadModel returns DGReadModel contained in the task model, else create a new one
	 */
	@SneakyThrows
	public DGReadModel getDGReadModel() {
		DGReadModel dgReadmodel = null;

		// Key example: a record def qualified as "A.B" gives "DGSource.A.B". Every write model on
		// the same record def builds the same key, so they share one cached DGReadModel.
		String DGRecDefName = new StringBuilder("DGSource.").append(get_recordDef().getQualifiedName()).toString();
		BaseReadModel rm = get_taskModel().get_recordDefToReadModelMap().get(DGRecDefName);
		if (rm != null && rm instanceof DGReadModel) {
			dgReadmodel = (DGReadModel) rm;
		} else {
			// The clone keeps the renaming below off this model's own segment; get_recordDef() on
			// the next lines still resolves through the original segment. @SneakyThrows lets a
			// checked exception from clone() propagate without a throws clause.
			set_DGxRefSeg((XRefSegment) get_xRefSeg().clone());

			// changing the QualifiedName of the dg xrefsegment and its corresponding recorddef in
			// the namemap of the dg datamodel
			BaseDataModel baseDM = get_DGxRefSeg().getDataModel();
			get_DGxRefSeg().setRecordDefName(DGRecDefName);

			RecordDef recDef = get_recordDef();
			// The DG name is registered in the data model's name map against the same RecordDef,
			// so the read model factory can resolve the renamed segment.
			baseDM.getNameObjRefMap().put(DGRecDefName, recDef);

			// creating dgreadmodel using the new xrefsegment
			dgReadmodel = (DGReadModel) ReadModel.getConcreteReadModel(get_taskModel(), get_DGxRefSeg(),
					get_taskModel().getCustModelFor(DGRecDefName));
			// Caching under the DG key makes later calls return this instance instead of cloning
			// again.
			get_taskModel().get_recordDefToReadModelMap().put(DGRecDefName, dgReadmodel);
		}

		return dgReadmodel;
	}

	/**
	 * retrieve the occurs readmodel within the write model
	 *
	 * @return OccursReadModel returns the occurs readmodel object if present in the taskmodel
	 *         objects, else returns a new OccursReadModel
	 */
	protected OccursReadModel getOccursReadModel() {
		OccursReadModel occurReadmodel = null;

		BaseReadModel obj = get_taskModel().get_recordDefToReadModelMap()
				.get(get_recordDef().getQualifiedName());

		if (obj != null && obj instanceof OccursReadModel) {
			occurReadmodel = (OccursReadModel) obj;
		} else {
			occurReadmodel = (OccursReadModel) ReadModel.getConcreteReadModel(get_taskModel(), get_xRefSeg(), null);
			get_taskModel().get_recordDefToReadModelMap().put(get_xRefSeg().getRecordDefName(), occurReadmodel);
		}

		return occurReadmodel;
	}

	/**
	 * finds ReadModels that encloses this WriteModel This is done by building up a containerList by
	 * probing the Write model for enclosing ReadModels. The ReadModel at the end of the possible
	 * read models will be declared as the enclosing ReadModel.
	 *
	 * @param srcRMList
	 *            List of IBaseModels to find enclosing readmodel from to be associated with this
	 *            write model
	 * @return the last list of enclosing readmodels, or null if srcRMList is empty
	 */
	protected List<IBaseModel> findEnclosingReadModels(List<IBaseModel> srcRMList) {
		List<IBaseModel> enclosingRMLst = null;

		if (srcRMList.size() > 0) {

			List<List<IBaseModel>> containerList = new ArrayList<List<IBaseModel>>();

			// buildRMOrder must add at least one list to containerList; an empty containerList
			// makes get(size - 1) throw IndexOutOfBoundsException.
			buildRMOrder(srcRMList, null, containerList, get_taskModel().get_srcXRef().getXREFSEGMENT());
			enclosingRMLst = containerList.get(containerList.size() - 1);
		} else {
			// An empty source list marks this model as not tied to a record read model and returns
			// null. The flag is only set here, never reset.
			setNotAssociatedToRecordReadModel(true);
		}

		return enclosingRMLst;
	}

	/**
	 * Determines what source models are used in the given map model list
	 * 
	 * @param mapModelList
	 *            List of MapModel to determine the source object read models needed for current
	 *            write model
	 * @return 
	 * 			list[IBaseModel] or BaseReadModels required for this write model
	 */
	protected List<IBaseModel> getSourceReadModelsNeededForRM(List<MapModel> mapModelList) {

		List<IBaseModel> sourceReadModels = new ArrayList<IBaseModel>();

		Iterator<MapModel> iter = mapModelList.iterator();

		while (iter.hasNext()) {
			MapModel mapModel = iter.next();

			if (mapModel instanceof SourceMapModel) {
				List<BaseReadModel> srcUsedList = mapModel.get_ReadModelsUsed(get_taskModel());

				Iterator<BaseReadModel> iterator = srcUsedList.listIterator();

				while (iterator.hasNext()) {
					// Every read model a source map model reports must be a ReadModel, or the cast
					// fails.
					ReadModel rm = (ReadModel) iterator.next();

					// Duplicates are detected with equals, and the list keeps first-seen order.
					int idx = sourceReadModels.indexOf(rm);
					if (idx >= 0) {
						continue;
					}

					sourceReadModels.add(rm);
				}

			}
		}
		return sourceReadModels;
	}

	/**
	 * retrieves the qualified recordDef name
	 *
	 * @return recorddef Name (String) to which this WriteModel is associated
	 */
	public String getQualifiedRecDefName() {
		return get_recordDef().getQualifiedName();
	}

	/**
	 * retrieves the recorddef instance name to which this WriteModel is associated
	 *
	 * @return recorddef instance name (String) to which this WriteModel is associated
	 */
	public String getRecordInstanceName() {
		return get_recordDef().getRecordInstanceName();
	}

	/**
	 * retrieves the qualified recordDef instance name
	 *
	 * @return String recorddef instance name (String) to which this WriteModel is associated
	 */
	public String getInstanceQualifiedRecDefName() {
		return get_recordDef().getRecordInstanceName(0);
	}

	/**
	 * Get the record instance set for this write model
	 *
	 * @return RecordInstanceSet record instance set for this write model, or null if none
	 */
	public RecordInstanceSet getRecordInstanceSet() {
		String recInstSetName = get_recordDef().getRecordInstanceSetName();
		Object obj = getDataModel().getObjectByQualifiedName(recInstSetName);

		// Returns null when the name does not resolve; a resolved object of another type fails the
		// cast.
		if (obj != null) {
			return (RecordInstanceSet) obj;
		}

		return null;
	}

	/**
	 * Get the connection object for this write model
	 *
	 * @param tgtRecordInstance
	 *            RecordInstance whose connection is looked up
	 * @return Connection connection of the record instance, or null if none
	 */
	public Connection getConnection(RecordInstance tgtRecordInstance) {
		String connName = tgtRecordInstance.getConnectionName();

		Object obj = getDataModel().getObjectByQualifiedName(connName);

		if (obj != null) {
			return (Connection) obj;
		}

		return null;
	}

	/**
	 * retrieves the list of MapModels to which this write model is associated
	 *
	 * @return List of MapModel contains the list of MapModels for a write model
	 */
	public List<MapModel> getMapModelList() {
		return get_taskModel().getMapModelsFor(get_recordDef());
	}

	/**
	 * check for the child models
	 *
	 * @return boolean true if any of the children of this WM has mapModels
	 */
	protected boolean isChildMapped() {

		boolean bChildMapped = false;

		Iterator<WriteModel> iter = get_childrenModels().iterator();

		// checks the child write models, recursively, for mappings
		while (iter.hasNext()) {
			WriteModel wmModel = iter.next();

			// Depth-first: a child's own mappings are checked before its descendants, and the
			// search stops at the first mapped one. No children means false.
			if (wmModel.getMapModelList().size() > 0) {
				bChildMapped = true;
				break;
			}

			bChildMapped = wmModel.isChildMapped();
			if (bChildMapped) {
				break;
			}
		}

		return bChildMapped;
	}

	/**
	 * check if clear operation is allowed at the write spot
	 *
	 * @return boolean always true
	 */
	public boolean isClearAllowedAtWriteSpot() {
		return true;
	}

	/**
	 * checks if the input field matches one of the immediate child field of the recorddef the field
	 * belongs to
	 *
	 * @return boolean true if the immediate child list of the recorddef contains the input field
	 */
	public boolean isImmediateChildField(Field fld) {

		// Identity comparison: only a field whose parent is this exact RecordDef instance counts.
		if (fld.getParent() == get_recordDef()) {
			return true;
		}
		return false;
	}

	/**
	 * add the WM to the children list
	 *
	 * @param writeModel
	 *            the WriteModel to be associated
	 */
	public void addWMToChildrenLst(WriteModel writeModel) {
		if (_childrenWMModels == null) {
			_childrenWMModels = new ArrayList<WriteModel>();
		}

		_childrenWMModels.add(writeModel);
	}
	
	
	/**
	 * retrieves the RecordDef to which this WriteModel is associated
	 *
	 * @return RecordDef to which this WriteModel is associated, or null if none
	 * @see com.elnetec.dfdm.datamodel.concrete.RecordDef
	 */
	public RecordDef get_recordDef() {

		String recDefName = get_xRefSeg().getRecordDefName();
		BaseDataModel baseDM = get_xRefSeg().getDataModel();

		Object obj = baseDM.getObjectByQualifiedName(recDefName);
		// Returns null when the name does not resolve to a RecordDef; most callers in this class
		// dereference the result directly.
		if ((obj != null) && (obj instanceof RecordDef)) {
			return (RecordDef) obj;
		}

		return null;
	}

	/**
	 * used to indicate whether or not this WriteModel is associated to a specific RecordReadModel
	 *
	 * @return boolean true if not associated
	 */
	public boolean isNotAssociatedToRecordReadModel() {
		return _notAssociatedToRecordReadModel;
	}

	/**
	 * set the _notAssociatedToRecordReadModel flag to indicate whether or not this WriteModel is
	 * associated to a specific RecordReadModel
	 * 
	 * @param notAssociatedToReadModel
	 *            flag to indicate not associated
	 */
	public void setNotAssociatedToRecordReadModel(boolean notAssociatedToReadModel) {
		_notAssociatedToRecordReadModel = notAssociatedToReadModel;
	}

	/**
	 * retrieves the list of child models
	 *
	 * @return List of WriteModels the current WriteModel
	 */
	public List<WriteModel> get_childrenModels() {
		if (_childrenWMModels == null) {
			_childrenWMModels = new ArrayList<WriteModel>();
		}

		return _childrenWMModels;
	}

	/**
	 * retrieves the List of ReadModels to associate with
	 *
	 * @return List[IBaseModel] list of readmodels to be associated with this write model
	 */
	public List<IBaseModel> getAssociateWithReadModel() {
		if (_associateWithReadModel == null) {
			_associateWithReadModel = new ArrayList<IBaseModel>();
		}
		return _associateWithReadModel;
	}

	/**
	 * sets the list of enclosing rms for this WriteModel
	 *
	 * @param associateWithReadModel
	 *            List[IBaseModel] to be associated with write model
	 */
	public void setAssociateWithReadModel(List<IBaseModel> associateWithReadModel) {
		_associateWithReadModel = associateWithReadModel;
	}

	/**
	 * set ther model that we want to associate with readmodel
	 *
	 * @param model BaseModel which needs to be associated with readmodel
	 */
	public void addToAssociateWithReadModel(BaseModel model) {
		getAssociateWithReadModel().add(model);
	}

	/**
	 * retrieves the CustomizationModel to which this WriteModel is associated
	 * 
	 *@return CustomizationModel CustomizationModel or null if none
	 */
	public CustomizationModel get_customizationModel() {
		return _customizationModel;
	}

	/**
	 * sets the CustomizationModel to which this WriteModel is associated
	 * 
	 * @param model
	 *            FDM Value Customization to be associated with the write model
	 */
	public void set_customizationModel(CustomizationModel model) {
		_customizationModel = model;
	}

	/**
	 * retrieves the PreCustomizationLogic for the RecordDef to which this WriteModel is associated
	 * null will be returned if no pre logic defined.
	 *
	 * @return ILogicEntry FDM Value to override
	 * @see com.elnetec.dfdm.datamodel.ILogicEntry
	 */
	public ILogicEntry getPreCustomization() {
		ILogicEntry preCust = null;

		if (get_customizationModel() != null) {
			preCust = get_customizationModel().getPreEntry();
		}

		return preCust;
	}

	/**
	 * retrieves the PostCustomizationLogic for the RecordDef to which this WriteModel is
	 * associatedc null will be returned if no post logic defined.
	 *
	 * @return ILogicEntry postCust FDM Value Post Customization
	 * @see com.elnetec.dfdm.datamodel.ILogicEntry
	 */
	public ILogicEntry getPostCustomization() {
		ILogicEntry postCust = null;

		if (get_customizationModel() != null) {
			postCust = get_customizationModel().getPostEntry();
		}

		return postCust;
	}

	/**
	 * retrieves the RecordInstance to which this WriteModel is associated
	 *
	 * @return RecordInstance RecordInstance to which this WriteModel is associated
	 * @see com.elnetec.dfdm.datamodel.concrete.RecordInstance
	 */
	public RecordInstance getRecordInstance() {
		String recInstSetName = get_recordDef().getRecordInstanceSetName();
		RecordInstanceSet recordInstanceSet = (RecordInstanceSet) getDataModel()
				.getObjectByQualifiedName(recInstSetName);

		if (recordInstanceSet != null) {
			// Always takes the first instance of the set; an empty instance list makes get(0)
			// throw.
			return (RecordInstance) recordInstanceSet.getRECORDINSTANCE().get(0);
		}

		return null;
	}

	public TaskModel get_taskModel() {
		return _taskModel;
	}

	public void set_taskModel(TaskModel model) {
		_taskModel = model;
	}

	public XRefSegment get_xRefSeg() {
		return _xRefSeg;
	}

	public XRefSegment get_DGxRefSeg() {
		return _DGxRefSeg;
	}

	public void set_xRefSeg(XRefSegment refSeg) {
		_xRefSeg = refSeg;
	}

	public void set_DGxRefSeg(XRefSegment refSeg) {
		_DGxRefSeg = refSeg;
	}

	public boolean is_OuterJoinwrite() {
		return _OuterJoinwrite;
	}

	public void set_OuterJoinwrite(boolean outerJoinwrite) {
		_OuterJoinwrite = outerJoinwrite;
	}

	public boolean isGenerationNeeded() {
		return bGenerationNeeded;
	}

	protected void setGenerationNeeded(boolean generationNeeded) {
		bGenerationNeeded = generationNeeded;
	}

	public List<IModelList> getEnclosingReadModels() {

		List<IModelList> enclosingReadModels = new ArrayList<IModelList>();

		Iterator<String> iter = get_taskModel().get_recordDefToReadModelMap().keySet().iterator();

		while (iter.hasNext()) {
			String recdefName = iter.next();

			// Every value in the read model map must implement IModelList. Membership is tested
			// with equals through indexOf.
			IModelList enclosingModel = (IModelList) get_taskModel().get_recordDefToReadModelMap().get(recdefName);

			int idx = enclosingModel.getChildrenModelList().indexOf(this);
			if (idx > -1) {
				enclosingReadModels.add(enclosingModel);
			}
		}

		return enclosingReadModels;
	}

	public BaseDataModel getDataModel() {
		return get_recordDef().getDataModel();
	}

	/*
	 * returns the parent write model if available, the task model if the parent is a recorddef
	 * set, else returns null
	 */
	public IModelList getParentModel() {
		IDataModelEntry dmEntry = (IDataModelEntry) get_recordDef().getParent();

		// A parent RecordDef yields that parent's write model, or null if none is registered yet.
		// A RecordDefSet parent means top level, so the task model is returned.
		if (dmEntry instanceof RecordDef) {

			String recdefName = AbstractBaseDataModel.getQualifiedName(dmEntry);

			Object obj = get_taskModel().get_recordDefNameToWriteModelMap().get(recdefName);

			if (obj != null) {
				return (IModelList) obj;
			}
		} else if (dmEntry instanceof RecordDefSet) {
			return get_taskModel();
		}

		return null;
	}

	public static void add(TaskModel taskModel, RecordDef recDef) throws CWException {
		WriteModel writeModel = null;
		try {
			writeModel = getConcreteWriteModel(taskModel, TaskModel.findCorrespondingXRefSeg(taskModel.get_tgtXRef()
					.getXREFSEGMENT(), AbstractBaseDataModel.getQualifiedName(recDef)), null);
		}
		catch (Exception e) {
			// Any failure while building the model, such as an unknown record type, is reported as
			// a corrupt task model. The caught exception is not passed on.
			throw new CorruptTaskModelException();
		}
		
		writeModel.add(taskModel);
	}

	private void add(TaskModel taskModel) throws CWException {
		// Read association runs before registration. The add event fires only after the model is
		// in the map, so listeners can find it there.
		doReadAssociation();

		taskModel.get_recordDefNameToWriteModelMap().put(AbstractBaseDataModel.getQualifiedName(get_recordDef()), this);

		TaskController.getInstance().fireTaskModelAdd(new TaskModelAddEvent(this));
	}

	public static void update(TaskModel taskModel, RecordDef recDef) throws CWException {
		// Delete removes the customization entry and add builds the new model with a null
		// customization model, so an update does not carry customization over.
		delete(taskModel, recDef);

		add(taskModel, recDef);
	}

	public static void delete(TaskModel taskModel, RecordDef recDef) throws CWException {
		Map<String, WriteModel> recordDefToWriteModelMap = taskModel.get_recordDefNameToWriteModelMap();
		String key = AbstractBaseDataModel.getQualifiedName(recDef);
		WriteModel writeModel = recordDefToWriteModelMap.get(key);
		// A record def with no registered write model is a no-op.
		if (writeModel != null) {
			writeModel.delete(taskModel);
		}
	}

	/*
	 * delete all related mappings associated
	 */
	private void delete(TaskModel taskModel) throws CWException {
		RecordDef recDef = get_recordDef();
		// Fails before anything is removed, so an unresolvable record def leaves the task model
		// unchanged.
		if (recDef == null) {
			throw new CorruptTaskModelException();
		}

		String recDefName = AbstractBaseDataModel.getQualifiedName(recDef);
		
		// Order matters: the name-map entries go first, then mappings, the data model delete
		// dispatch, read model child references and child write models. The delete event fires
		// last, when nothing in the task model still refers to this model.
		taskModel.get_recordDefNameToWriteModelMap().remove(recDefName);
		
		taskModel.get_recDefNameToCustomizationModelMap().remove(recDefName);
		
		delete_AssociatedMappings(taskModel);		

		MapModel.dispatchDataModelDelete(taskModel, recDef);

		delete_EnclosingReadModelReferences(taskModel);

		delete_ChildModels(taskModel);
				
		TaskController.getInstance().fireTaskModelDelete(new TaskModelDeleteEvent(this));
	}

	private void delete_AssociatedMappings(TaskModel taskModel) {
		Map<String, MapModel> fieldNameToMapModelMap = taskModel.get_FieldNameToMapModelMap();
		
		Collection<MapModel> values = fieldNameToMapModelMap.values();
		// Removing through the values() view deletes the matching entries from the task model's
		// field map. Entries are matched by equals against the models queued for read association.
		values.removeAll(getAssociateWithReadModel());
		// Safe to use the field directly here: getAssociateWithReadModel() above has already
		// created the list if it was null.
		_associateWithReadModel.clear();
	}

	private void delete_EnclosingReadModelReferences(TaskModel taskModel) {
		// Iterates over a copy of the map values; every value must be a ReadModel or the cast
		// fails.
		List<BaseReadModel> values = new ArrayList<BaseReadModel>(taskModel.get_recordDefToReadModelMap().values());
		Iterator<BaseReadModel> readModelIter = values.iterator();
		while (readModelIter.hasNext()) {
			ReadModel readModel = (ReadModel) readModelIter.next();
			readModel.getChildrenModelList().remove(this);
		}
	}

	private void delete_ChildModels(TaskModel taskModel) throws CWException {
		Iterator<WriteModel> writeModelIter = get_childrenModels().listIterator();
		while (writeModelIter.hasNext()) {
			// Each child runs the full delete, clearing its own map entries and its own children
			// recursively.
			writeModelIter.next().delete(taskModel);
		}

		IModelList parentModel = getParentModel();
		if (parentModel instanceof WriteModel) {
			((WriteModel) parentModel).get_childrenModels().remove(this);
		}
	}

	public static void customizationChange(TaskModel taskModel, ILogicEntry oldLogicEntry, ILogicEntry newLogicEntry,
			RecordDef recDef) throws CWException {

		WriteModel writeModel = taskModel.get_recordDefNameToWriteModelMap().get(
				AbstractBaseDataModel.getQualifiedName(recDef));

		if (writeModel != null) {
			writeModel.customizationChange(taskModel, oldLogicEntry, newLogicEntry);
		}
	}

	public void customizationChange(TaskModel taskModel, ILogicEntry oldLogicEntry, ILogicEntry newLogicEntry)
			throws CWException {

		// The customization model is created on first change and registered under the qualified
		// record def name so lookups by name find it.
		if (get_customizationModel() == null) {
			CustomizationModel customModel = new CustomizationModel();
			set_customizationModel(customModel);
			taskModel.get_recDefNameToCustomizationModelMap().put(
					AbstractBaseDataModel.getQualifiedName(get_recordDef()), customModel);
		}

		get_customizationModel().customizationChange(taskModel, oldLogicEntry, newLogicEntry);

		// The event fires after the customization model has applied the change.
		TaskController.getInstance().fireCustomizationChange(new CustomizationChangeEvent(this));
	}

	public static void dataModelNameChange(TaskModel taskModel, String oldName, String newName, RecordDef recDef) {
		WriteModel writeModel = taskModel.get_recordDefNameToWriteModelMap().get(oldName);
		if (writeModel != null) {
			writeModel.dataModelNameChange(taskModel, oldName, newName);
		}
	}

	public void dataModelNameChange(TaskModel taskModel, String oldName, String newName) {
		// The segment is looked up again by the new name so get_recordDef() resolves under that
		// name.
		XRefSegment xRefSeg = TaskModel.findCorrespondingXRefSeg(taskModel.get_tgtXRef().getXREFSEGMENT(), newName);
		set_xRefSeg(xRefSeg);
		
		// update write model name map
		taskModel.get_recordDefNameToWriteModelMap().remove(oldName);
		taskModel.get_recordDefNameToWriteModelMap().put(newName, this);

		// update customization name map
		CustomizationModel custModel = get_customizationModel();
		// The customization map entry is renamed only if this model has a customization.
		if (custModel != null) {
			taskModel.get_recDefNameToCustomizationModelMap().remove(oldName);
			taskModel.get_recDefNameToCustomizationModelMap().put(newName, custModel);
			custModel.dataModelNameChange(taskModel, oldName, newName);
		}
	}

}
