/*
 * Keeps one shared TaskModel and turns it into a generated Task. A model is built from project or
 * task XML, from a Project with mapping data, or from a Project that already holds a task, and
 * each build replaces the held model. The Task comes from a BaseDMTaskView created for the model,
 * and the views created here are registered with the shared TaskController for add, update and
 * delete events, with the DM view also getting customization changes. Rebuilding from mapping data
 * carries user customizations over from the previous model, and element tags are registered before
 * XML input is handed to the model.
 */
package com.elnetec.dfdm.taskgenerator;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.DataField;
import com.elnetec.dfdm.datamodel.DataModelBinder_Registerer;
import com.elnetec.dfdm.datamodel.DataRecord;
import com.elnetec.dfdm.datamodel.IfStatement;
import com.elnetec.dfdm.datamodel.Message;
import com.elnetec.dfdm.datamodel.MessagesSet;
import com.elnetec.dfdm.datamodel.Parm;
import com.elnetec.dfdm.datamodel.ParmSet;
import com.elnetec.dfdm.datamodel.SpecSet;
import com.elnetec.dfdm.datamodel.SpecSetItem;
import com.elnetec.dfdm.datamodel.SummaryLog;
import com.elnetec.dfdm.datamodel.concrete.AlterOptions;
import com.elnetec.dfdm.datamodel.concrete.Association;
import com.elnetec.dfdm.datamodel.concrete.AssociationSet;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.concrete.ConnectionSet;
import com.elnetec.dfdm.datamodel.concrete.CreateOptions;
import com.elnetec.dfdm.datamodel.concrete.DataModelEntryList;
import com.elnetec.dfdm.datamodel.concrete.DataServer;
import com.elnetec.dfdm.datamodel.concrete.DataServerSet;
import com.elnetec.dfdm.datamodel.concrete.DeleteOptions;
import com.elnetec.dfdm.datamodel.concrete.ElseStatement;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServerSet;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.FieldName;
import com.elnetec.dfdm.datamodel.concrete.ForeignKey;
import com.elnetec.dfdm.datamodel.concrete.ForeignKeySet;
import com.elnetec.dfdm.datamodel.concrete.GenerationOptions;
import com.elnetec.dfdm.datamodel.concrete.InsertOptions;
import com.elnetec.dfdm.datamodel.concrete.Lookup;
import com.elnetec.dfdm.datamodel.concrete.LookupSet;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.concrete.OrderBy;
import com.elnetec.dfdm.datamodel.concrete.OrderByColumn;
import com.elnetec.dfdm.datamodel.concrete.Param;
import com.elnetec.dfdm.datamodel.concrete.ParamSet;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.RecordDefName;
import com.elnetec.dfdm.datamodel.concrete.RecordDefSet;
import com.elnetec.dfdm.datamodel.concrete.RecordInstance;
import com.elnetec.dfdm.datamodel.concrete.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.concrete.ReferencedRuleName;
import com.elnetec.dfdm.datamodel.concrete.Rule;
import com.elnetec.dfdm.datamodel.concrete.RuleBody;
import com.elnetec.dfdm.datamodel.concrete.RuleSet;
import com.elnetec.dfdm.datamodel.concrete.SelectionCriteria;
import com.elnetec.dfdm.datamodel.concrete.SelectionCriteriaSet;
import com.elnetec.dfdm.datamodel.concrete.SqlStatement;
import com.elnetec.dfdm.datamodel.concrete.Task;
import com.elnetec.dfdm.datamodel.concrete.TaskSet;
import com.elnetec.dfdm.datamodel.concrete.UpdateOptions;
import com.elnetec.dfdm.datamodel.concrete.User;
import com.elnetec.dfdm.datamodel.concrete.UserSet;
import com.elnetec.dfdm.datamodel.concrete.VariableSet;
import com.elnetec.dfdm.datamodel.concrete.Where;
import com.elnetec.dfdm.datamodel.concrete.While;
import com.elnetec.dfdm.datamodel.concrete.XRef;
import com.elnetec.dfdm.datamodel.concrete.XRefExpression;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;
import com.elnetec.dfdm.datamodel.concrete.XRefSet;
import com.elnetec.dfdm.datamodel.helper.MappingData;
import com.elnetec.dfdm.taskgenerator.jgoview.PictorialTaskView;
import com.elnetec.dfdm.taskgenerator.taskcontrol.TaskController;
import com.elnetec.dfdm.taskgenerator.taskmodel.BaseModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.CustomizationModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.IBaseModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.IModelList;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.SourceMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TaskModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;
import com.elnetec.dfdm.taskgenerator.taskview.BaseDMTaskView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 	Holds the Data Model Task Model and builds the Data Model Task View and
 * Pictorial Task View from it. A single shared instance is obtained through getInstance().
 * @see TaskModel
 * 
 *
 */
public class TaskGenerator
{

	/**
	 * Created lazily by getInstance and never replaced afterwards.
	 */
	private static TaskGenerator _TaskGenerator = null;
	/**
	 * Model that the task and view methods work from; each buildTaskModel call swaps in a new one
	 * and reset sets it to null.
	 */
	private TaskModel _taskModel;
	
	/**  singleton, use getInstance() */
	private TaskGenerator()
	{
	}
	
	
	/**
	 * The first call creates the instance; later calls return the same object.
	 */
	public static TaskGenerator getInstance()
	{
		if (_TaskGenerator == null)
		{
			_TaskGenerator = new TaskGenerator();
		}
		
		return _TaskGenerator;
	}
	
	/**
	 * Registers element tags, builds a fresh model from the XML, gets the Task through a new DM
	 * view, then marshals it into a buffer that is both printed to standard output and returned.
	 * buildTaskModel(String) repeats the registration call, but the second call does nothing
	 * because the Project tag is then already registered.
	 */
	public String getTask(String projectXml)
	{
		registerDataModelClasses();
		buildTaskModel(projectXml);
		Task newTask = getTask();
		StringBuffer documentBuf = new StringBuffer();
		newTask.marshal(documentBuf);
		System.out.println(documentBuf);
		return documentBuf.toString();
	}
	
	/**
	 * Rebuilds the model from the project and mapping data, keeping earlier customizations, then
	 * derives the Task from it.
	 */
	public Task getTask(Project p, List<? extends MappingData> mapRefData)
	{
		buildTaskModel( p, mapRefData);
		return buildTaskObject();
	}
	
	/**
	 * Uses the model already held; returns null when none has been built.
	 */
	public Task getTask()
	{
		return buildTaskObject();
	}

	/**
	 * Walks the model tree depth first: a list model first passes every child back into this
	 * method, then the model itself is checked. A read or write model whose cross-reference
	 * segment names recDefName gets custModel attached and recorded in the task model's map; a
	 * source map model gets no attachment, and the map entry is made only when the name starts
	 * with "DGSource.". Names that match nothing are dropped, so customizations for record
	 * definitions absent from the new model are not carried over.
	 */
	private void restoreCustomization(String recDefName,
			CustomizationModel custModel, BaseModel baseModel) {
		if (baseModel instanceof IModelList) {
			IModelList modelList = (IModelList) baseModel;

			for ( Iterator<IBaseModel> iter = modelList.getChildrenModelList().iterator(); iter.hasNext(); )
			{
				BaseModel childBaseModel = (BaseModel)iter.next();
				restoreCustomization(recDefName, custModel, childBaseModel);
			}			

		} 
		if (baseModel instanceof ReadModel) {
			ReadModel readModel = (ReadModel) baseModel;
			if (recDefName.equals(readModel.get_xRefSeg().getRecordDefName())) {
				readModel.set_customizationModel(custModel);
				_taskModel.get_recDefNameToCustomizationModelMap().put(
						recDefName, custModel);
			}
		} else if (baseModel instanceof WriteModel) {
			WriteModel writeModel = (WriteModel) baseModel;
			if (recDefName.equals(writeModel.get_xRefSeg().getRecordDefName())) {
				writeModel.set_customizationModel(custModel);
				_taskModel.get_recDefNameToCustomizationModelMap().put(
						recDefName, custModel);
			}
		} else if (baseModel instanceof SourceMapModel) {
			if (recDefName.startsWith("DGSource.")) {
				_taskModel.get_recDefNameToCustomizationModelMap().put(
						recDefName, custModel);

			}
		}

	}

	/**
	 * Copies the task-level customization only when the old model had one, so otherwise the new
	 * model keeps its own. Each saved record definition name is then offered to every top-level
	 * child of the new model, and restoreCustomization recurses from there; with no old model
	 * nothing is restored.
	 */
	private void restoreCustomizations(TaskModel oldTaskModel, Project project)
	{
		if (oldTaskModel != null) {
			CustomizationModel custModel = oldTaskModel.get_Task_CustModel();
			if (custModel != null) {
				_taskModel.set_Task_CustModel( custModel);
			}
			Map<String, CustomizationModel> custModelMap = oldTaskModel.get_recDefNameToCustomizationModelMap();
			Set<String> keySet = custModelMap.keySet();
			if (keySet != null) {
				for (Iterator<String> iter = keySet.iterator(); iter.hasNext();) {
					String key = iter.next();
					for (Iterator<IBaseModel> childrenModelIter = _taskModel.getChildrenModelList().iterator(); childrenModelIter
							.hasNext();) {
						custModel = custModelMap.get(key);
						BaseModel model = (BaseModel) childrenModelIter.next();

						restoreCustomization(key, custModel, model);
					}
				}
			}
		}
		
	}
	/**
	 * The old model has to be read before the rebuild, because the three-argument overload
	 * overwrites _taskModel; passing null for the if-statement map means no if statements are
	 * handed to the new model.
	 */
	public void buildTaskModel(Project project,
			List<? extends MappingData> mapRefData)
	{
		TaskModel oldTaskModel = get_taskModel();
		// Since mapping may have changed, allow reuse of only user updates to fields
		// That is when building task model only
		buildTaskModel(project, mapRefData, null);
		restoreCustomizations(oldTaskModel, project);
		
	}
	
	/**
	 * Builds a model without restoring customizations; the optional map supplies if statements
	 * keyed by record definition name.
	 */
	public void buildTaskModel(Project p,
			List<? extends MappingData> mapRefData,
			Map<String, List<IfStatement>> recDefNameToIfStatementMap)
	{
		_taskModel = new TaskModel(p, mapRefData, recDefNameToIfStatementMap);
		set_taskModel( _taskModel);

	}
	/**
	 * Rebuilds with customizations restored, as buildTaskModel(Project, List) does, and returns
	 * the new model.
	 */
	public TaskModel get_taskModel(Project p, List<? extends MappingData> mapRefData)
	{
		buildTaskModel( p, mapRefData);
		return get_taskModel();
	}
	
	/**
	 * Builds only when the project carries a task; otherwise the previously held model stays in
	 * place unchanged.
	 */
	public void buildTaskModel(Project project)
	{
		if (project.getTask() != null)
		{
			_taskModel = new TaskModel(project);
			set_taskModel( _taskModel);
		}
	}
	
	/**
	 * Registration runs first so the tag-to-class registrations exist before TaskModel receives
	 * the string.
	 */
	public void buildTaskModel(String xmlProjectOrTask)
	{
		registerDataModelClasses();
		_taskModel = new TaskModel(xmlProjectOrTask);
		set_taskModel( _taskModel);
	}
	


	public BaseDMTaskView buildDMTaskView()
	{
		return buildDMTaskView( get_taskModel());
	}
	
	/**
	 * Returns null without registering anything when the model is null; otherwise the view
	 * obtained from BaseDMTaskView.getInstance is added to TaskController as customization-change,
	 * add, update and delete listener on every call.
	 */
	public BaseDMTaskView buildDMTaskView(TaskModel taskModel) {
		BaseDMTaskView baseDMTaskView = null;
		if (taskModel != null) {
			baseDMTaskView = BaseDMTaskView.getInstance(taskModel);
			TaskController.getInstance().addCustomizationChangeListener(
					baseDMTaskView);

			TaskController.getInstance().addTaskModelAddListener(
					baseDMTaskView);
			TaskController.getInstance().addTaskModelUpdateListener(
					baseDMTaskView);
			TaskController.getInstance().addTaskModelDeleteListener(
					baseDMTaskView);

		}
		return baseDMTaskView;
	}
	
	/**
	 * A null argument falls back to the held model; if that is also null the result is null.
	 */
	public PictorialTaskView getPictorialTask(TaskModel taskModel)
	{
		PictorialTaskView pictorialTaskView =	null;
		if ( taskModel != null)
		{
			pictorialTaskView = buildPictorialTaskView( taskModel);
		}
		else
		{
			pictorialTaskView = buildPictorialTaskView( get_taskModel());			
		}
		return pictorialTaskView;
	}

	/**
	 * Same registration as the DM view, except that no customization-change listener is added.
	 */
	public PictorialTaskView buildPictorialTaskView(TaskModel taskModel )
	{
		PictorialTaskView pictorialTaskView =	null;
		if ( taskModel != null)
		{
			pictorialTaskView = PictorialTaskView.getInstance(taskModel);

			TaskController.getInstance().addTaskModelAddListener(pictorialTaskView);
			TaskController.getInstance().addTaskModelUpdateListener(pictorialTaskView);
			TaskController.getInstance().addTaskModelDeleteListener(pictorialTaskView);		
		}	
		return pictorialTaskView;
	}

	
	

	
	/**
	 * Each call builds a DM view for the held model, registering it with TaskController again, and
	 * asks that view for the Task; null when no model is held.
	 */
	private Task buildTaskObject()
	{
		BaseDMTaskView baseDMTaskView = buildDMTaskView();
		if ( baseDMTaskView != null )
		{
			return baseDMTaskView.getTask();
		}
		return null;	
	}
	

	private Task getTask(Project project)
	{
		buildTaskModel( project);
		return buildTaskObject();		
	}
	

	/**
	 * Binds XML element tags to data model classes in the shared DataModelBinder_Registerer. The
	 * whole table is registered in one pass, so a tag for Project is taken as the sign that every
	 * other class is registered too.
	 */
	public void registerDataModelClasses()
	{
		// registration!
		DataModelBinder_Registerer db = (DataModelBinder_Registerer) DataModelBinder_Registerer.instance();
		
		boolean registrationRequired = (db.getTagForClass(Project.class) == null);
		
		// Register only when the Project class has no registered tag yet
		// ======================================================================================================
		if (registrationRequired)
		{
			// concrete classes 
			
			db.registerElement("ALTER_OPTIONS", AlterOptions.class);
			db.registerElement("ASSOCIATION", Association.class);
			db.registerElement("ASSOCIATION_SET", AssociationSet.class);
			db.registerElement("CONNECTION", Connection.class);
			db.registerElement("CONNECTION_SET", ConnectionSet.class);
			db.registerElement("CREATE_OPTIONS", CreateOptions.class);
			db.registerElement("DATA_SERVER", DataServer.class);
			db.registerElement("DATA_SERVER_SET", DataServerSet.class);
			db.registerElement("DELETE_OPTIONS", DeleteOptions.class);
			db.registerElement("ELSE_STATEMENT", ElseStatement.class);
			db.registerElement("EXECUTION_SERVER", ExecutionServer.class);
			db.registerElement("EXECUTION_SERVER_SET", ExecutionServerSet.class);
			db.registerElement("FIELD", Field.class);
			db.registerElement("FIELD_NAME", FieldName.class);
			db.registerElement("FOREIGNKEY", ForeignKey.class);
			db.registerElement("FOREIGNKEY_SET", ForeignKeySet.class);
			db.registerElement("GENERATION_OPTIONS", GenerationOptions.class);
			// The name is fully qualified because the simple name IfStatement refers to the
			// imported com.elnetec.dfdm.datamodel.IfStatement.
			db.registerElement("IF_STATEMENT", com.elnetec.dfdm.datamodel.concrete.IfStatement.class);
			db.registerElement("INSERT_OPTIONS", InsertOptions.class);
			db.registerElement("LOOKUP", Lookup.class);
			db.registerElement("LOOKUP_SET", LookupSet.class);
			db.registerElement("MAPPING", Mapping.class);
			db.registerElement("MAPTO", Mapto.class);
			db.registerElement("ORDER_BY", OrderBy.class);
			db.registerElement("ORDER_BY_COL", OrderByColumn.class);
			db.registerElement("PARAM", Param.class);
			db.registerElement("PARAM_SET", ParamSet.class);
			// This is the class whose tag the registration guard checks.
			db.registerElement("PROJECT", Project.class);
			db.registerElement("RECORD_DEF", RecordDef.class);
			db.registerElement("RECORD_DEF_SET", RecordDefSet.class);
			db.registerElement("RECORD_DEF_NAME", RecordDefName.class);
			db.registerElement("RECORD_INSTANCE", RecordInstance.class);
			db.registerElement("RECORD_INSTANCE_SET", RecordInstanceSet.class);
			db.registerElement("REFERENCED_RULE_NAME", ReferencedRuleName.class);
			db.registerElement("RULE", Rule.class);
			db.registerElement("RULE_BODY", RuleBody.class);
			db.registerElement("RULE_SET", RuleSet.class);
			db.registerElement("SELECTION_CRITERIA", SelectionCriteria.class);
			db.registerElement("SELECTION_CRITERIA_SET", SelectionCriteriaSet.class);
			db.registerElement("SQL_STATEMENT", SqlStatement.class);
			db.registerElement("TASK", Task.class);
			db.registerElement("TASK_SET", TaskSet.class);
			db.registerElement("UPDATE_OPTIONS", UpdateOptions.class);
			db.registerElement("USER", User.class);
			db.registerElement("USER_SET", UserSet.class);
			db.registerElement("VARIABLE_SET", VariableSet.class);
			db.registerElement("WHERE", Where.class);
			db.registerElement("WHILE", While.class);
			db.registerElement("XREF", XRef.class);
			db.registerElement("XREF_EXPRESSION", XRefExpression.class);
			db.registerElement("XREF_SEGMENT", XRefSegment.class);
			db.registerElement("XREF_SET", XRefSet.class);
			// These entries come from the com.elnetec.dfdm.datamodel package rather than the
			// concrete one.
			db.registerElement("DATARECORD", DataRecord.class);
			db.registerElement("DATAFIELD", DataField.class);
			db.registerElement("PARM", Parm.class);
			db.registerElement("PARM_SET", ParmSet.class);
			db.registerElement("SPEC_SET", SpecSet.class);
			db.registerElement("SPEC_SET_ITEM", SpecSetItem.class);
			db.registerElement("MSG", Message.class);
			db.registerElement("MSGSET", MessagesSet.class);
			db.registerElement("SUMMARY_LOG", SummaryLog.class);

			// entry type classes
			
			db.registerElement("DATA_MODEL_ENTRY_LIST", DataModelEntryList.class);

		}
		// ======================================================================================================
	}
	

	public TaskModel get_taskModel() {
		return _taskModel;
	}


	private void set_taskModel(TaskModel model) {
		this._taskModel = model;
	}
	
	
	/**
	 * False both when no model exists and when the model is not dirty, so a reset generator never
	 * reports unsaved changes.
	 */
	public boolean isTaskModelDirty()
	{
		if ( _taskModel == null || ! _taskModel.isDirty())
		{
			return false;
		}
		else
		{
			return true;
		}
	}


	/**
	 * Does nothing when no model is held; the declared CWException comes from TaskModel.setDirty.
	 */
	public void setTaskModelDirty() throws CWException {
		if ( _taskModel != null)
		{
			_taskModel.setDirty();
		}
	}


	/**
	 * Afterwards isTaskModelDirty returns false and buildDMTaskView() returns null until a model
	 * is built again; BaseDMTaskView.getInstance is called with null and its result discarded.
	 */
	public void reset() {
		set_taskModel( null);
		BaseDMTaskView.getInstance(null);
	}
	
	
	
}
