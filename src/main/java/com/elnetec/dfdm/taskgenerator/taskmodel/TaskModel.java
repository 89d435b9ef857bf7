package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.FieldName;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.IfStatement;
import com.elnetec.dfdm.datamodel.Mapping;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.XRefSegment;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.DPSet;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.concrete.OrderBy;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.RecordDefSet;
import com.elnetec.dfdm.datamodel.concrete.RecordInstance;
import com.elnetec.dfdm.datamodel.concrete.SelectionCriteria;
import com.elnetec.dfdm.datamodel.concrete.Task;
import com.elnetec.dfdm.datamodel.concrete.TaskSet;
import com.elnetec.dfdm.datamodel.concrete.UpdateOptions;
import com.elnetec.dfdm.datamodel.concrete.XRef;
import com.elnetec.dfdm.datamodel.eventmodel.DMObjectNameChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelCascadingUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelNameChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelDeleteListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelNameChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;
import com.elnetec.dfdm.datamodel.helper.MappingData;
import com.elnetec.dfdm.taskgenerator.TaskGenerationException;
import com.elnetec.dfdm.taskgenerator.messageresources.TaskGenerationConstants;
import com.elnetec.dfdm.taskgenerator.taskcontrol.TaskController;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.CustomizationChangeEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ICustomizationChangeListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.IMappingChangeListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.MappingChangeEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds read, write and map models from a project's source and target XRefs and its field
 * mappings, then keeps them in step with data model events from TaskController. Once dirty, the
 * model ignores add, update, delete and mapping events, and most name-change events, until it is
 * rebuilt.
 */
public class TaskModel extends BaseDataModel implements IBaseModel, IModelList, IDataModelAddListener, IDataModelUpdateListener, IDataModelDeleteListener, ICustomizationChangeListener,
        IMappingChangeListener, IDataModelNameChangeListener
{

    private HashMap<String, BaseReadModel> _recordDefNameToReadModelMap; // map of all read models against recDefName.

    /**
     * Keyed by qualified target field name; holds at most one map model per target field.
     */
    private HashMap<String, MapModel> _FieldNameToMapModelMap;

    private HashMap<String, WriteModel> _recordDefNameToWriteModelMap;

    private Map<String, CustomizationModel> _recordDefNameToCustModelMap;

    private CustomizationModel _Task_CustModel;

    private List<IBaseModel> _childrenModel; // children models

    /**
     * Holds descendants before their ancestors, in the order processTargets builds them.
     */
    private List<WriteModel> _allOrderedWriteModels; // to determine write
                                                     // model's parent-child or
                                                     // ancestor-descendent
                                                     // relationship .

    private RecordDefSet _srcRecDefSet;

    private RecordDefSet _tgtRecDefSet;

    private RecordDefSet _lookupRecDefSet;

    private XRef _srcXRef;

    private XRef _tgtXRef;

    private TaskSet _taskSet;

    private boolean dirty = false;

    /**
     * Constructor : Builds the TaskModel from the task contained in the given project XML.
     * 
     * @param projectXml , XML of the top level project element
     * @throws TaskGenerationException
     */
    public TaskModel(String projectXml) throws TaskGenerationException
    {
        // Wraps any unmarshalling failure in error 110015.
        Project project = null;
        try
        {
            project = (Project)DataModelBaseWithXML.unmarshal(projectXml);

        } catch (Exception e)
        {
            throw new TaskGenerationException(TaskGenerationConstants.PROJECT_UNMARSHALL_FAILURE, e);
        }

        /*
         * Build the name HashMap for all entities loaded in the unmarshalled
         * Task XML. This is necessary since the parent/child references for
         * designated objects may refer to the full qualified name and the full
         * qualified name is not available until the instances are added to the
         * model.
         */
        setProject(project);
        buildNameHashMap(project);

        // Get Task From Project.

        Task task = (Task)project.getTask();
        // A project without a task cannot be modelled and fails with error 110020.
        if (task == null)
        {
            throw new TaskGenerationException(TaskGenerationConstants.NO_MAPPINGS_FOUND);
        }

        // Initialize Model and build the task Model.

        initialize(project, task.buildCustomizationModelMap());
        buildTaskModel(project);
    }

    /**
     * Constructor : Builds the TaskModel from the task of the given project.
     * 
     * @param project , top level project element
     * @throws TaskGenerationException
     */

    public TaskModel(Project project) throws TaskGenerationException
    {

        // Get Task From Project.

        Task task = (Task)project.getTask();
        if (task == null)
        {
            throw new TaskGenerationException(TaskGenerationConstants.NO_MAPPINGS_FOUND);
        }

        // Initialize Model and build the task Model.

        initialize(project, task.buildCustomizationModelMap());
        buildTaskModel(project);

    }

    /**
     * Constructor : Builds the TaskModel from the given MappingData list without customizations.
     * 
     * @param project,
     *            top level project element
     * @param fieldMapping ,
     *            MappingData List
     */
    public TaskModel(Project project, List<? extends MappingData> fieldMapping)
    {
        // Passes null customizations, so no customization models are built.
        this(project, fieldMapping, null);
    }

    /**
     * Constructor : Builds the TaskModel from the given MappingData list and customizations.
     * 
     * @param project,
     *            top level project element
     * @param fieldMapping ,
     *            MappingData List
     * @param customizations
     *            Map of customization if-statements keyed by logic entry name
     */

    public TaskModel(Project project, List<? extends MappingData> fieldMapping, Map<String, List<IfStatement>> customizations)
    {

        // Initialize Model and build the task Model.
        initialize(project, customizations);
        buildTaskModel(fieldMapping);

    }

    /**
     * Initialize the model with current project's details.
     * 
     * @param project
     * @param customizations
     */
    private void initialize(Project project, Map<String, List<IfStatement>> customizations)
    {
        // Resets the shared controller, then registers this model for add, delete, update, mapping
        // and name-change events.
        initTaskController();
        // Only the first task set is used; get(0) requires the project to have at least one.
        set_taskSet((TaskSet)project.getTASKSET().get(0));
        set_srcXRef(project.getConcreteSourceXRef());
        set_tgtXRef(project.getConcreteTargetXRef());

        set_srcRecDefSet(project.getConcreteSourceRecordDefSet());
        set_tgtRecDefSet(project.getConcreteTargetRecordDefSet());
        set_lookupRecDefSet(project.getConcreteLookupRecordDefSet());

        // With null customizations the map stays empty, so every record def gets a null
        // customization model.
        if (customizations != null)
        {
            set_recDefNameToCustomizationModelMap(customizations);
        }
    }

    private void initTaskController()
    {
        // Reset TaskController.
        TaskController.getInstance().reset();

        // Add all listeners to TaskController.

        TaskController.getInstance().addDataModelAddListener(this);
        TaskController.getInstance().addDataModelDeleteListener(this);
        TaskController.getInstance().addDataModelUpdateListener(this);
        TaskController.getInstance().addMappingChangeListener(this);
        TaskController.getInstance().addDataModelNameChangeListener(this);

    }

    /**
     * The public form also fires a TaskModelUpdateEvent; the private form only sets the flag.
     */
    public void setDirty() throws CWException
    {
        setDirty(true);
        TaskController.getInstance().fireTaskModelUpdate(new TaskModelUpdateEvent(this));
    }

    private void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public boolean isDirty()
    {
        return dirty;
    }

    /**
     * Builds the model from the mappings of the project's existing task.
     * 
     */
    public void buildTaskModel(Project project)
    {

        // If project has no task,don't build Task Model.
        if (project.getTask() != null)
        {
            List<MappingData> fieldMapping = getToMappingDataObjectList(project);
            buildTaskModel(fieldMapping);
        }

    }

    /**
     * Order matters: read models must exist before write models, and both before map models. The
     * final association step needs all three. Maps are added to, not cleared, and the model is
     * marked clean at the end.
     */
    public void buildTaskModel(List<? extends MappingData> fieldMapping)
    {

        // First process the source XRef list in the project to construct all
        // the Read Models and their descendants.
        processSources(get_srcXRef().getXREFSEGMENT(), this);

        // Process the target XRefs to construct all the Write Models and their
        // descendants.
        processTargets(get_tgtXRef().getXREFSEGMENT(), null);

        // Construct all the Map Models based upon the field to field mapping
        // data passed in.

        if (fieldMapping != null && fieldMapping.size() > 0)
        {
            processMappings(fieldMapping);
        }

        doReadAssociation(this);

        dirty = false;

    }

    /**
     * Returns null when there is no customization for the name or the stored value is not a
     * CustomizationModel.
     */
    CustomizationModel getCustModelFor(String recDefName)
    {
        Object obj = getFromRecDefNameToCustomizationModelMap(recDefName);
        CustomizationModel custModel = null;
        if (obj != null && obj instanceof CustomizationModel)
        {
            custModel = (CustomizationModel)obj;
        }
        return custModel;
    }

    /**
     * A segment's read model is stored under its record def name even when it is null, so a later
     * lookup of that name returns null. Top-level read models become children of this model;
     * nested ones become children of their parent read model.
     */
    public void processSources(List<XRefSegment> xRefSegList, IModelList modelContainer)
    {
        Iterator<XRefSegment> itr = xRefSegList.iterator();
        while (itr.hasNext())
        {
            com.elnetec.dfdm.datamodel.concrete.XRefSegment xRefSeg = (com.elnetec.dfdm.datamodel.concrete.XRefSegment)itr.next();

            String recDefName = xRefSeg.getRecordDefName();

            CustomizationModel custModel = getCustModelFor(recDefName);

            ReadModel readModel = ReadModel.getConcreteReadModel(this, xRefSeg, custModel);

            addToRecordDefNameToReadModelMap(recDefName, readModel);

            // At the top level the modelContainer is this task model; for child segments it is the
            // parent segment's read model.
            if (readModel != null)
            {
                modelContainer.addToModelChildrenList(readModel);
            }

            // process child sources
            processSources(xRefSeg.getXREFSEGMENT(), readModel);
        }

    }

    /**
     * Recurses into child segments before adding the parent to the ordered list, so descendants
     * always come before their ancestors. For A{B{D},C} the order is D, B, C, A. Each child is
     * attached to its parent only after the child's own subtree is built.
     */
    public void processTargets(List<XRefSegment> xRefSegList, WriteModel parentWriteModel)
    {

        Iterator<XRefSegment> itr = xRefSegList.iterator();

        while (itr.hasNext())
        {

            com.elnetec.dfdm.datamodel.concrete.XRefSegment xRefSeg = (com.elnetec.dfdm.datamodel.concrete.XRefSegment)itr.next();

            String recDefName = xRefSeg.getRecordDefName();

            CustomizationModel custModel = getCustModelFor(recDefName);

            WriteModel writeModel = WriteModel.getConcreteWriteModel(this, xRefSeg, custModel);

            addToRecordDefNameToWriteModelMap(recDefName, writeModel);

            processTargets(xRefSeg.getXREFSEGMENT(), writeModel);

            if (parentWriteModel != null)
            {
                parentWriteModel.addWMToChildrenLst(writeModel);
            }

            addTo_allOrderedWriteModels(writeModel);

        }

    }

    /**
     * Processes the mappings in the passed in list.
     * 
     * @param fieldMappings
     */
    private void processMappings(List<? extends MappingData> fieldMappings)
    {
    	 // Map models that come back null are skipped. A later mapping to the same qualified
    	 // target field replaces an earlier one.
    	 Iterator<? extends MappingData> itr = fieldMappings.iterator();

	        while(itr.hasNext())
	        {
	    	  MappingData fldMapping = itr.next();

	            MapModel mapModel = MapModel.getConcreteMapModel(fldMapping, this);   
	            if (mapModel != null)
	            {
	            	get_FieldNameToMapModelMap().put(mapModel.getQualifiedTargetFieldName(), mapModel);
	            }
	            
	        }

    }

    /**
     * Hierarchical generate-option cases are handled before any association. Every write model
     * finishes associating before the second pass, which adds to this model's children the read
     * models of write models left without a record read model.
     */
    private void doReadAssociation(TaskModel taskModel)
    {

        handleGenOptionHierTargetCaseIfAny();

        Iterator<WriteModel> itr = get_allOrderedWriteModels().iterator();

        while (itr.hasNext())
        {
            WriteModel writemodel = itr.next();

            writemodel.doReadAssociation();
        }

        Iterator<WriteModel> itr1 = get_allOrderedWriteModels().iterator();

        while (itr1.hasNext())
        {
            WriteModel writemodel = itr1.next();

            if (writemodel.isNotAssociatedToRecordReadModel())
            {
                getChildrenModelList().addAll(writemodel.getAssociateWithReadModel());
            }
        }
    }

    private void handleGenOptionHierTargetCaseIfAny()
    {
        Iterator<WriteModel> itr = get_allOrderedWriteModels().iterator();

        while (itr.hasNext())
        {
            WriteModel writemodel = itr.next();

            if (writemodel instanceof HierarchicalWriteModel)
            {
                ((HierarchicalWriteModel)writemodel).handleGenOptionTargetCaseIfAny();
            }
        }
    }

    /*
     * Returns all the map models associated with the target record definition.
     */
    public List<MapModel> getMapModelsFor(RecordDef tgtRecDef)
    {
        // Nested record defs among the entries are skipped; every other entry is treated as a
        // Field. A field that also appears in the record instance's update options adds its map
        // model a second time.
        List<MapModel> mapModels = new ArrayList<MapModel>();
        
        Iterator<IDataDefEntry> iter = tgtRecDef.getDataDefEntryList().iterator();
        
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if ((obj instanceof RecordDef))
            {
                continue;
            }
            Field fld = (Field) obj;
            String fldName = getQualifiedName(fld);
            MapModel mapModel = getFromFieldNameToMapModelMap(fldName);
            if (mapModel != null)
            {
                mapModels.add(mapModel);
            }
        }
        
        // Get the Update Options for the record definition's associated record instance. If there are any
        // fields in the update options then get the maps for these fields and add to the map models list.
        String recInstanceName = tgtRecDef.getRecordInstanceQualifiedName();
        RecordInstance recInstance = (RecordInstance) tgtRecDef.getDataModel().getObjectByQualifiedName(recInstanceName);
        if (recInstance != null)
        {
            UpdateOptions updateOptions = (UpdateOptions) recInstance.getUPDATEOPTIONS();
            if (updateOptions != null)
            {
                List<FieldName> fieldNames = updateOptions.getFIELDNAME();
                if (fieldNames != null)
                {
                    Iterator<FieldName> iter1 = fieldNames.iterator();
                    while (iter1.hasNext())
                    {
                        com.elnetec.dfdm.datamodel.concrete.FieldName fldName = (com.elnetec.dfdm.datamodel.concrete.FieldName) iter1.next();
                        Field fld = (Field) fldName.getContainedField();
                        if (fld != null)
                        {
                        	String fldQualifiedName = getQualifiedName(fld);
                        	MapModel mapModel = getFromFieldNameToMapModelMap(fldQualifiedName);
                        	if (mapModel != null)
                        	{
                        		mapModels.add(mapModel);
                        	}
                        }
                    }
                }
            }
        }
        
        return mapModels;
    }

    /**
     * Returns one entry per input entry, in input order, and an entry may be null. A Field uses
     * its parent record def's name. Any other entry type looks up the "" key.
     */
    public List<BaseReadModel> getReadModelForRecDef(List<? extends IDataDefEntry> srcDefList)
    {

        List<BaseReadModel> rmToRecDefLst = new ArrayList<BaseReadModel>();

        Iterator<? extends IDataDefEntry> iter = srcDefList.iterator();

        while (iter.hasNext())
        {
            IDataDefEntry defEntry = (IDataDefEntry)iter.next();

            String recDefName = ""; //$NON-NLS-1$
            if (defEntry instanceof Field)
            {
                recDefName = AbstractBaseDataModel.getQualifiedName(defEntry.getParent());

            } else if (defEntry instanceof RecordDef)
            {
                recDefName = AbstractBaseDataModel.getQualifiedName(defEntry);
            }
            rmToRecDefLst.add(get_recordDefToReadModelMap().get(recDefName));

        }
        return rmToRecDefLst;

    }

    /**
     * @return List of Source & LookUp RecordDef
     */
    public List<com.elnetec.dfdm.datamodel.RecordDef> getAllSourceRecordDefs()
    {
        ArrayList<com.elnetec.dfdm.datamodel.RecordDef> list = new ArrayList<com.elnetec.dfdm.datamodel.RecordDef>();
        RecordDefSet recordDefSet = get_srcRecDefSet();
        list.addAll(recordDefSet.getRECORDDEF());

        recordDefSet = get_lookupRecDefSet();
        list.addAll(recordDefSet.getRECORDDEF());

        return list;

    }

    /**
     * Drops the last dot segment of the task set's qualified name, so "Proj.TaskSet" gives "Proj".
     * The name must contain a dot, because substring(0, -1) throws. With no task set the result is
     * "".
     */
    public String getQualifiedTaskSetName()
    {

        if (get_taskSet() != null)
        {
            String name = get_taskSet().getQualifiedName();
            name = name.substring(0, name.lastIndexOf('.'));
            return name;
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Each side of a mapping is resolved in turn: first as a record-instance field name, then as a
     * qualified name, then by converting a record-instance name to record-def form. A mapping
     * whose target cannot be resolved is dropped; an unresolved source stays null in the
     * MappingData.
     */
    private List<MappingData> getToMappingDataObjectList(Project project)
    {
        List<MappingData> fieldMappingList = new ArrayList<MappingData>();
        List<Mapto> mapToLst = ((Task)project.getTask()).getGeneratedMaptoList();

        if (mapToLst.size() > 0)
        {
            Iterator<Mapto> itr = mapToLst.iterator();
            while (itr.hasNext())
            {

                Mapto mapto = itr.next();
                List<Mapping> mappings = mapto.getMappings();
                Iterator<Mapping> maptoItr = mappings.iterator();

                while (maptoItr.hasNext())
                {
                    com.elnetec.dfdm.datamodel.concrete.Mapping mapping = (com.elnetec.dfdm.datamodel.concrete.Mapping)maptoItr.next();

                    String src = mapping.getSourceExpression().trim();
                    String tgt = mapping.getTargetExpression().trim();
                    Object srcObjRef = null;

                    srcObjRef = findConcreteFieldFromRecordInstanceFieldName(src);

                    if (srcObjRef == null)
                    {
                        srcObjRef = getObjectByQualifiedName(src);

                    }

                    if (srcObjRef == null)
                    {
                        srcObjRef = convertRecInstToRecDefQualified(src);
                    }

                    Object tgtObjRef = null;

                    tgtObjRef = findConcreteFieldFromRecordInstanceFieldName(tgt);
                    if (tgtObjRef == null)
                    {
                        tgtObjRef = getObjectByQualifiedName(tgt);
                    }

                    if (tgtObjRef == null)
                    {
                        tgtObjRef = convertRecInstToRecDefQualified(tgt);
                    }

                    if (tgtObjRef != null)
                    {
                        MappingData fieldMappingObj = new MappingData(tgtObjRef, srcObjRef, mapping.getExpression());
                        fieldMappingList.add(fieldMappingObj);
                    }

                }

            }

            return fieldMappingList;

        } else
        {
            return fieldMappingList;
        }

    }

    private void addToRecordDefNameToWriteModelMap(String recDefName, WriteModel writeModel)
    {
        get_recordDefNameToWriteModelMap().put(recDefName, writeModel);

    }

    private MapModel getFromFieldNameToMapModelMap(String fldName)
    {
        return get_FieldNameToMapModelMap().get(fldName);

    }

    private void addToRecordDefNameToReadModelMap(String recDefName, ReadModel readModel)
    {
        get_recordDefToReadModelMap().put(recDefName, readModel);

    }

    private Object getFromRecDefNameToCustomizationModelMap(String recDefName)
    {
        return get_recDefNameToCustomizationModelMap().get(recDefName);

    }

    @Override
    public void addToModelChildrenList(BaseModel modelObject)
    {
        getChildrenModelList().add(modelObject);
    }

    @Override
    public void addToModelChildrenList(int index, BaseModel modelObject)
    {
        getChildrenModelList().add(index, modelObject);
    }

    @Override
    public void insertDGModelAt(IModelList childModel, DGReadModel dgReadModel)
    {
        dgReadModel.associateThisModel(childModel, this);
    }

    /**
     * Returns null for an unknown name or for a read model that is not a ReadModel.
     */
    public ReadModel getReadModelByRecDefName(String recdefName)
    {
        BaseReadModel obj = get_recordDefToReadModelMap().get(recdefName);
        if (obj != null && obj instanceof ReadModel)
        {
            return (ReadModel)obj;
        }
        return null;
    }

    public XRef get_tgtXRef()
    {
        return _tgtXRef;
    }

    public void set_tgtXRef(XRef ref)
    {
        _tgtXRef = ref;
    }

    public HashMap<String, BaseReadModel> get_recordDefToReadModelMap()
    {
        if (_recordDefNameToReadModelMap == null)
        {
            _recordDefNameToReadModelMap = new HashMap<String, BaseReadModel>();
        }
        return _recordDefNameToReadModelMap;
    }

    public XRef get_srcXRef()
    {
        return _srcXRef;
    }

    public void set_srcXRef(XRef ref)
    {
        _srcXRef = ref;
    }

    @Override
    public List<IBaseModel> getChildrenModelList()
    {
        if (_childrenModel == null)
        {
            _childrenModel = new ArrayList<IBaseModel>();
        }
        return _childrenModel;
    }

    public RecordDefSet get_srcRecDefSet()
    {
        return _srcRecDefSet;
    }

    public void set_srcRecDefSet(RecordDefSet recDefSet)
    {
        _srcRecDefSet = recDefSet;
    }

    public RecordDefSet get_tgtRecDefSet()
    {
        return _tgtRecDefSet;
    }

    public void set_tgtRecDefSet(RecordDefSet recDefSet)
    {
        _tgtRecDefSet = recDefSet;
    }

    public RecordDefSet get_lookupRecDefSet()
    {
        return _lookupRecDefSet;
    }

    public void set_lookupRecDefSet(RecordDefSet recDefSet)
    {
        _lookupRecDefSet = recDefSet;
    }

    public Map<String, CustomizationModel> get_recDefNameToCustomizationModelMap()
    {
        if (_recordDefNameToCustModelMap == null)
        {
            _recordDefNameToCustModelMap = new HashMap<String, CustomizationModel>();
        }
        return _recordDefNameToCustModelMap;
    }

    /**
     * Re-keys each customization by what its logic entry resolves to. A READ mapto is keyed by its
     * source record def name. A GENERATE_DATA mapto is keyed by "DGSource." plus its target record
     * def name, which keeps it apart from a write customization on the same target. A WRITE mapto
     * is keyed by its target record def name. A Task entry is kept only as the task customization
     * and never enters the map. Anything else keeps its logic entry name. Two entries that resolve
     * to the same key leave the last one iterated.
     */
    public void set_recDefNameToCustomizationModelMap(Map<String, List<IfStatement>> defNameToCustomizationModelMap)
    {
        Iterator<String> iter = defNameToCustomizationModelMap.keySet().iterator();
        while (iter.hasNext())
        {
            String logicEntryName = iter.next();
            List<IfStatement> ifLst = defNameToCustomizationModelMap.get(logicEntryName);
            CustomizationModel custModel = new CustomizationModel(ifLst);
            BaseDataModel baseDM = custModel.getDataModel();
            if (baseDM != null)
            {
                Object obj = baseDM.getObjectByQualifiedName(logicEntryName);
                if (obj != null && obj instanceof Mapto)
                {
                    Mapto mapto = (Mapto)obj;
                    if (SectionType_ENUM.READ.equals(mapto.getSection()))
                    {
                        logicEntryName = mapto.getSourceRecordDefName();
                    }
                    else if (SectionType_ENUM.GENERATE_DATA.equals(mapto.getSection()))
                    {
                        logicEntryName = "DGSource." + mapto.getTargetRecordDefName(); //$NON-NLS-1$                            
                    }
                    else if (SectionType_ENUM.WRITE.equals(mapto.getSection()))
                    {
                        logicEntryName = mapto.getTargetRecordDefName();
                    }
                }
                else if (obj != null && obj instanceof Task)
                {
                    set_Task_CustModel(custModel);
                    continue;
                }
            }
            get_recDefNameToCustomizationModelMap().put(logicEntryName, custModel);
        }
    }

    public List<WriteModel> get_allOrderedWriteModels()
    {
        if (_allOrderedWriteModels == null)
        {
            _allOrderedWriteModels = new ArrayList<WriteModel>();
        }
        return _allOrderedWriteModels;
    }

    private void addTo_allOrderedWriteModels(WriteModel writeModel)
    {
        // Null write models are left out of the ordered list.
        if (writeModel != null)
            get_allOrderedWriteModels().add(writeModel);

    }

    protected Map<String, MapModel> get_FieldNameToMapModelMap()
    {
        if (_FieldNameToMapModelMap == null)
        {
            _FieldNameToMapModelMap = new HashMap<String, MapModel>();
        }
        return _FieldNameToMapModelMap;
    }

    protected Map<String, WriteModel> get_recordDefNameToWriteModelMap()
    {
        if (_recordDefNameToWriteModelMap == null)
        {
            _recordDefNameToWriteModelMap = new HashMap<String, WriteModel>();
        }
        return _recordDefNameToWriteModelMap;
    }

    public TaskSet get_taskSet()
    {
        return _taskSet;
    }

    protected void set_taskSet(TaskSet set)
    {
        _taskSet = set;
    }

    public CustomizationModel get_Task_CustModel()
    {
        return _Task_CustModel;
    }

    public void set_Task_CustModel(CustomizationModel task_CustModel)
    {
        _Task_CustModel = task_CustModel;
    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener#
     * dispatchDataModelAdd (com.elnetec.dfdm.datamodel.eventmodel.
     * DataModelAddEvent)
     */
    @Override
    public void dispatchDataModelAdd(DataModelAddEvent event) throws CWException
    {

        // If the object associated with the event is not from the model's data
        // model ignore the event.
        if (isDirty() || !isObjectInReferencedDataModel(event.getSource()))
        {
            return;
        }

        // Add the record definition to the model.
        if (event.getSource() instanceof RecordDef)
        {
            RecordDef recDef = (RecordDef)event.getSource();
            if (recDef.isSource())
            {
                ReadModel.add(this, recDef);
            } else
            {
                // A corrupt-model failure dirties the model only if the new target record already
                // has maps. Otherwise the failure is ignored and the model stays clean.
                try
                {
                    WriteModel.add(this, recDef);
                } catch (CorruptTaskModelException e)
                {
                    // If this new target record has any associated maps, the task model can not
                    // be updated.
                    if (getMapModelsFor(recDef).size() > 0)
                    {
                        setDirty(true);
                        TaskController.getInstance().fireTaskModelUpdate(new TaskModelUpdateEvent(this));
                    }
                }
            }
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener#
     * dispatchDataModelUpdate
     * (com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent)
     */
    @Override
    public void dispatchDataModelUpdate(DataModelUpdateEvent event) throws CWException
    {
        // If the object associated with the event is not from the model's data model ignore the event.
        if (isDirty() || !isObjectInReferencedDataModel(event.getSource()))
        {
            return;
        }

        // Updates are applied through the top-level record def, which also decides between the
        // read and the write side.
        if (event.getSource() instanceof RecordDef)
        {
            try
            {
                RecordDef topLevelRecDef = ((RecordDef)event.getSource()).getTopLevelRecordDef();

                if (topLevelRecDef.isSource())
                {
                    ReadModel.update(this, topLevelRecDef);
                } else
                {
                    WriteModel.update(this, topLevelRecDef);
                }
            } catch (CorruptTaskModelException e)
            {
                setDirty(true);
                TaskController.getInstance().fireTaskModelUpdate(new TaskModelUpdateEvent(this));
            }
        } else
        {
            // Only set the model to dirty if this cascading update event was NOT initiated directly on a record def.
            // If the cascading event was initiated by a direct update on a record def then the record def update
            // would have already set this model to dirty and sent off the dirty event.
            if (event.getSource() instanceof XRef && event instanceof DataModelCascadingUpdateEvent &&
                ((DataModelCascadingUpdateEvent)event).getOriginalEvent() != null &&
                ((DataModelCascadingUpdateEvent)event).getOriginalEvent().getSource() instanceof RecordDef)
            {
                return;
            }

            // Record instance changes rooted in an OrderBy or SelectionCriteria leave the model
            // clean; all other record instance, XRef and DPSet updates dirty it.
            if (event.getSource() instanceof XRef || event.getSource() instanceof DPSet ||
                (event.getSource() instanceof RecordInstance &&
                    !(event.getRootContext() instanceof OrderBy) &&
                    !(event.getRootContext() instanceof SelectionCriteria)))
            {
                setDirty(true);
                TaskController.getInstance().fireTaskModelUpdate(new TaskModelUpdateEvent(this));
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.elnetec.dfdm.datamodel.eventmodel.IDataModelDeleteListener#
     * dispatchDataModelDelete
     * (com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent)
     */
    @Override
    public void dispatchDataModelDelete(DataModelDeleteEvent event) throws CWException
    {
        // If the object associated with the event is not from the model's data model ignore the event.
        if (isDirty() || !isObjectInReferencedDataModel(event.getSource()))
        {
            return;
        }

        if (event.getSource() instanceof RecordDef)
        {
            try
            {
                RecordDef recDef = (RecordDef)event.getSource();
                if (recDef.isSource())
                {
                    ReadModel.delete(this, recDef);
                } else
                {
                    WriteModel.delete(this, recDef);
                }
            } catch (CorruptTaskModelException e)
            {
                setDirty(true);
                TaskController.getInstance().fireTaskModelUpdate(new TaskModelUpdateEvent(this));
            }
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.
     * ICustomizationChangeListener
     * #dispatchCustomizationChange(com.elnetec.dfdm
     * .taskgenerator.taskmodel.eventmodel.CustomizationChangeEvent)
     */
    @Override
    public void dispatchCustomizationChange(CustomizationChangeEvent event) throws CWException
    {
        if (event.getOldLogicEntry() == null && event.getNewLogicEntry() == null)
        {
            return;
        }

        // Only update the task model if the customization is for a record definition or for the task itself.
        // Customizations for all other objects will not cause any changes to any of the tree nodes with in the task model.

        if (event.getSource() instanceof RecordDef)
        {
            RecordDef recDef = (RecordDef)event.getSource();

            // Source record definitions and customizations in a generate data section go to the read model,
            // all others to the write model.
            if (recDef.isSource() || (checkForDG(event)))
            {
                ReadModel.customizationChange(this, event.getOldLogicEntry(), event.getNewLogicEntry(), recDef);

            } else
            {
                WriteModel.customizationChange(this, event.getOldLogicEntry(), event.getNewLogicEntry(), recDef);
            }

        } else if (event.getSource() instanceof TaskModel) // Customization on the Task model
        {
            if (get_Task_CustModel() == null)
            {
                set_Task_CustModel(new CustomizationModel());
            }

            get_Task_CustModel().customizationChange(this, event.getOldLogicEntry(), event.getNewLogicEntry());

            TaskController.getInstance().fireCustomizationChange(new CustomizationChangeEvent(this));
        }
    }

    /**
     * Uses the new entry's section, falling back to the old entry's when the customization was
     * removed; the caller has already ensured at least one of them is present.
     */
    private boolean checkForDG(CustomizationChangeEvent event)
    {
        SectionType_ENUM type;
        if (event.getNewLogicEntry() == null)
        {
            type = event.getOldLogicEntry().getSection();
        } else
        {
            type = event.getNewLogicEntry().getSection();

        }
        if (type == SectionType_ENUM.PRE_GENERATE_DATA || type == SectionType_ENUM.GENERATE_DATA || type == SectionType_ENUM.POST_GENERATE_DATA)
        {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.
     * IMappingChangeListener #dispatchMappingChange
     * (com.elnetec.dfdm.taskgenerator
     * .taskmodel.eventmodel.MappingChangeEvent)
     */
    @Override
    public void dispatchMappingChange(MappingChangeEvent event) throws CWException
    {
        if (isDirty())
        {
            return;
        }

        /*
         * If a change to a mapping affects which record def a field is mapped to, then the model can become
         * corrupted. A field that originally was mapped to a record def, say A, is now mapped to record
         * def B. Since this map model has already been associated with record def A, it would need to be
         * deleted from the model and reassociated again with record def B. This type of update is ignored
         * and the user must regenerate the task
         */

        // Mark the model dirty on any mapping change
        if (event.getSource() instanceof MappingData)
        {
            setDirty(true);
            TaskController.getInstance().fireTaskModelUpdate(new TaskModelUpdateEvent(this));
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.elnetec.dfdm.datamodel.eventmodel.IDataModelNameChangeListener#
     * dispatchDataModelNameChange
     * (com.elnetec.dfdm.datamodel.eventmodel.DataModelNameChangeEvent)
     */
    @Override
    public void dispatchDataModelNameChange(DataModelNameChangeEvent event) throws CWException
    {
        // Project renames re-key the customization models before the dirty check below, so
        // customization keys follow the project name even when the model is dirty. Each key's
        // first segment is replaced by the new project name: with new name "P2", "P1.RD.F" becomes
        // "P2.RD.F" and "DGSource.P1.RD" becomes "DGSource.P2.RD". A key without a dot keeps all
        // its text, so "RD" becomes "P2.RD".
        String newKey = null;
        if (event instanceof DMObjectNameChangeEvent && event.getSource() instanceof Project)
        {
            String newProjectName = ((Project)event.getSource()).getName();
            CustomizationModel custModel = get_Task_CustModel();

            if (custModel != null)
            {
                custModel.dataModelNameChange(this, ((DMObjectNameChangeEvent)event).getOldDMObjName(), getQualifiedName(event.getSource()));
            }

            Map<String, CustomizationModel> custModelMap = get_recDefNameToCustomizationModelMap();

            List<String> custModelList = new ArrayList<String>(custModelMap.keySet());

            Iterator<String> iter = custModelList.iterator();

            // Iterates over a copy of the key set because entries are re-keyed inside the loop;
            // changing the map while iterating its own key set would fail.
            while (iter.hasNext())
            {
                String oldKey = iter.next();
                if (oldKey.startsWith("DGSource.")) //$NON-NLS-1$
                {
                    String modOldKey = oldKey.substring(oldKey.indexOf('.', 0) + 1);
                    newKey = newProjectName + "." + modOldKey.substring(modOldKey.indexOf('.', 0) + 1); //$NON-NLS-1$
                    newKey = "DGSource." + newKey; //$NON-NLS-1$
                } else
                {
                    newKey = newProjectName + "." + oldKey.substring(oldKey.indexOf('.', 0) + 1); //$NON-NLS-1$
                }

                // The new key is written before the old one is removed, and the model is then told
                // of the rename as well.
                custModel = custModelMap.get(oldKey);
                custModelMap.put(newKey, custModel);
                custModelMap.remove(oldKey);

                custModel.dataModelNameChange(this, ((DMObjectNameChangeEvent)event).getOldDMObjName(), getQualifiedName(event.getSource()));
            }

        }

        // If the task model is already dirty, ignore all name change events.
        if (isDirty())
        {
            return;
        }

        // The name change events that affect the task model in any way are
        // the DMObjectNameChangeEvents for record definition objects or project objects.
        if (event instanceof DMObjectNameChangeEvent &&
            (event.getSource() instanceof RecordDef || event.getSource() instanceof IProject))
        {
        	// If the source object for the name change event is a record definition, then the model's record
            // to model container map key will need to be updated.
            if (event.getSource() instanceof RecordDef)
            {
                RecordDef topLevelRecDef = ((RecordDef)event.getSource()).getTopLevelRecordDef();

                if (topLevelRecDef.isSource())
                {
                    ReadModel.dataModelNameChange(this, ((DMObjectNameChangeEvent)event).getOldDMObjName(),
                                                  getQualifiedName(event.getSource()), topLevelRecDef);
                } else
                {
                    WriteModel.dataModelNameChange(this, ((DMObjectNameChangeEvent)event).getOldDMObjName(),
                                                   getQualifiedName(event.getSource()), topLevelRecDef);
                }
            }
           
            // Any name change to a project or record definition that has an
            // affect on the task model requires the task model to be
            // regenerated.
            setDirty(true);
            TaskController.getInstance().fireTaskModelUpdate(new TaskModelUpdateEvent(this));
        }

    }

    /**
     * Returns whether or not the object is from the model's referenced data model.
     * 
     * @param dmObj
     * @return true if the object belongs to the task set's data model
     */
    private boolean isObjectInReferencedDataModel(Object dmObj)
    {
        // The data model is compared by identity; objects that are not DataModelBase never count
        // as part of this model's data.
        if (dmObj instanceof DataModelBase)
        {
            if (((DataModelBase)dmObj).getDataModel() == get_taskSet().getDataModel())
            {
                return true;
            }
        }
        return false;
    }

}
