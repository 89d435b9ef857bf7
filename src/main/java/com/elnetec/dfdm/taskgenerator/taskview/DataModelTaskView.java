/*
 * Builds the top-level "Conversion" Task of a generated task, along with its initialization,
 * variable-initialization and finalization sections. The constructor calls buildLogicEntry, which
 * does four things in order: it creates the Task and a variable set, adds database, table and
 * data-source-check mappings to a lazily created init Mapto, copies the user pre and post entries
 * from the customization model, and adds CLOSE_RECORD mappings to a lazily created finally Mapto.
 * doLogicEntryAssociation later attaches these shared section entries to the Task in a fixed
 * order. Child views call addToVariableSet to register variables, whose initial assignments go
 * into the variable-init Mapto.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.concrete.RecordInstance;
import com.elnetec.dfdm.datamodel.concrete.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.concrete.Task;
import com.elnetec.dfdm.datamodel.concrete.VariableSet;
import com.elnetec.dfdm.taskgenerator.taskmodel.CustomizationModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.RelationalWriteModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TaskModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class DataModelTaskView extends BaseDMTaskView implements
		ITaskLogicEntry, IParentView
{
	/**
	 * Collects fields from addToVariableSet. doLogicEntryAssociation installs it on the Task,
	 * replacing the set that createTaskObject attached under the same name.
	 */
	private VariableSet _Task_VarSet = null;
	/**
	 * Shared initialization section, created on the first get_Init_Task call. It holds the
	 * CREATE_DATABASE, PRE_CREATE_TABLE, CREATE_TABLE, POST_CREATE_TABLE and
	 * CHECK_DATASOURCE_AVAILABILITY mappings.
	 */
	private ILogicEntry _Init_Task = null;
	/**
	 * Holds the "<variable> = <initial value>" mappings added by addToVariableSet.
	 */
	private ILogicEntry _Init_Var = null;
	/**
	 * User pre and post entries copied from the CustomizationModel; both stay null when the task
	 * has none.
	 */
	private ILogicEntry _UserInit_Task = null;
	private ILogicEntry _UserFinally_Task = null;
	/**
	 * Finalization section holding the CLOSE_RECORD mappings. It is attached to the Task only when
	 * it is non-empty.
	 */
	private ILogicEntry _Finally_Task = null;
	private ILogicEntry _PreExecute_Task = null;

	public static final String TASK_NAME = "Conversion";
	public static final String TASK_INIT = "task_init";
	public static final String TASK_VAR_INIT = "task_var_init";
	public static final String TASK_FINAL = "task_finally";

	public DataModelTaskView(TaskModel model)
	{
		super(model);
		// This is the root view, so no parent view is passed and the built Task is parented to the
		// task model's task set instead.
		buildLogicEntry(null).setParent(model.get_taskSet());
	}

	/**
	 * Ignores parent. Records the Task as this view's logic entry, then fills the section entries,
	 * which stay detached from the Task until doLogicEntryAssociation.
	 */
	public ILogicEntry buildLogicEntry(IParentView parent)
	{
		Task task = createTaskObject(TASK_NAME);
		set_logicEntry(task);
		buildTableAndDatabaseCreationMappings();
		// Runs after the table mappings because each availability check is inserted at index 0,
		// which puts every check ahead of the CREATE_DATABASE and table mappings.
		buildCHECK_DATASOURCE_AVAILABILITYMappings();
		buildCustomizations(task.getName());
		buildFinalTaskMappings();
		return task;
	}

	public void doLogicEntryAssociation(IParentView parent)
	{
		// Each insert at index 0 goes in front of the previous one, so the Task starts with
		// Init_Task, then Init_Var, then UserInit, followed by the existing children. UserFinally
		// and then Finally are appended at the end.
		if (get_logicEntry() != null && get_logicEntry() instanceof Task)
		{
			associateVariableSet(get_Task_VarSet());
			addChildLogicEntry(0, get_UserInit_Task());
			addChildLogicEntry(0, get_Init_Var());
			addChildLogicEntry(0, get_Init_Task());
			addChildLogicEntry(-1, get_UserFinally_Task());
			// A task without relational writes has no CLOSE_RECORD mappings, so it gets no empty
			// finalization Mapto. UserFinally, by contrast, is added without a check.
			if (get_Finally_Task().getLogicEntryList().size() > 0)
			{
				addChildLogicEntry(-1, get_Finally_Task());
			}
		}
	}

	/**
	 * When checkIfNullSource reports a null source, nothing is registered and the Field keeps its
	 * name. Otherwise the Field is renamed in place to "<task qualified
	 * name>.Conversion_VS1.<name>". Callers that read the name afterwards, such as
	 * Insert_WriteView building INSERT_RECORD, therefore see the qualified form.
	 */
	public void addToVariableSet(Field var, String initValue)
	{
		TaskModel taskModel = getTaskModel();
		boolean isNullSource = checkIfNullSource(taskModel);
		if (!isNullSource)
		{
			StringBuffer strBuf = new StringBuffer(
					AbstractBaseDataModel.getQualifiedName(get_logicEntry()));
			strBuf.append(".").append(get_Task_VarSet().getName()).append(".")
					.append(var.getName());
			// The rename mutates the caller's Field, so registering the same Field twice would
			// prefix it twice.
			var.setName(strBuf.toString());
			get_Task_VarSet().getFIELD().add(var);
			var.setParent(get_Task_VarSet());
			String initExpr = new StringBuilder(String.valueOf(var.getName()))
					.append(" = ").append(initValue).toString();
			Mapping mapping = new Mapping(initExpr);
			// The assignment lands in Init_Var, which doLogicEntryAssociation places right after
			// Init_Task. For a write flag this gives, for example, "<qualified name> = false".
			get_Init_Var().addLogicEntry(mapping);
			mapping.setParent(get_Init_Var());
		}
	}

	public void addToChildrenView(BaseDMTaskView view)
	{
		getChildrenView().add(view);
	}

	public ILogicEntry getInitializationEntry()
	{
		return get_Init_Task();
	}

	/**
	 * Acts only when the logic entry is a Task. It swaps in the given set and reparents it, so a
	 * null varSet fails at setParent.
	 */
	public void associateVariableSet(VariableSet varSet)
	{
		if (get_logicEntry() != null && get_logicEntry() instanceof Task)
		{
			Task task = (Task) get_logicEntry();
			task.setVARIABLESET(varSet);
			varSet.setParent(task);
		}
	}

	/**
	 * Creates the Task with a fresh OID and the creation time as Date.toString text. It also
	 * creates a variable set named taskName + "_VS1" (for example "Conversion_VS1") with its own
	 * OID.
	 */
	private Task createTaskObject(String taskName)
	{
		Task task = new Task();
		task.setName(taskName);
		task.setOID(DataModelBase.getNextOID());
		task.setDateCreated(new Date().toString());

		VariableSet variableSet = new VariableSet();
		variableSet
				.setName(new StringBuilder().append(taskName).append("_VS1")
						.toString());
		variableSet.setOID(DataModelBase.getNextOID());
		variableSet.setParent(task);

		task.setVARIABLESET(variableSet);
		return task;
	}

	/**
	 * Wraps the target's qualified name, giving for example "CREATE_TABLE(<qualified name>)". The
	 * three builders below follow the same pattern with PRE_CREATE_TABLE, POST_CREATE_TABLE and
	 * CREATE_DATABASE.
	 */
	private String createCREATE_TABLEExpression(
			RecordInstance tgtRecordInstance)
	{
		String expression = "CREATE_TABLE(";
		expression = expression
				+ AbstractBaseDataModel.getQualifiedName(tgtRecordInstance);
		expression = expression + ")";
		return expression;
	}

	private String createPRE_CREATE_TABLEExpression(
			RecordInstance tgtRecordInstance)
	{
		String expression = "PRE_CREATE_TABLE(";
		expression = expression
				+ AbstractBaseDataModel.getQualifiedName(tgtRecordInstance);
		expression = expression + ")";
		return expression;
	}

	private String createPOST_CREATE_TABLEExpression(
			RecordInstance tgtRecordInstance)
	{
		String expression = "POST_CREATE_TABLE(";
		expression = expression
				+ AbstractBaseDataModel.getQualifiedName(tgtRecordInstance);
		expression = expression + ")";
		return expression;
	}

	private String createCREATE_DATABASEExpression(
			RecordInstance tgtRecordInstance)
	{
		String expression = "CREATE_DATABASE(";
		expression = expression
				+ AbstractBaseDataModel.getQualifiedName(tgtRecordInstance);
		expression = expression + ")";
		return expression;
	}

	/**
	 * Only write models that have a record instance and a JDBC or EXCEL connection contribute.
	 * Trace for writes A and B: CREATE_TABLE is appended and PRE_CREATE_TABLE is inserted at a
	 * running index, giving PRE(A), PRE(B), CREATE(A), CREATE(B). The POST mappings then follow,
	 * and the database creations go to the front.
	 */
	private void buildTableAndDatabaseCreationMappings()
	{
		RecordInstance tgtRecordInstance = null;
		List postCreateTableMappings = new ArrayList();
		List createDataBaseMappings = new ArrayList();
		List<Connection> createConnectionList = new ArrayList<Connection>();
		int nextPreCreateIndex = 0;
		Iterator<WriteModel> iter = getTaskModel().get_allOrderedWriteModels()
				.iterator();
		while (iter.hasNext())
		{
			WriteModel writeModel = iter.next();
			tgtRecordInstance = writeModel.getRecordInstance();
			if (tgtRecordInstance == null)
			{
				continue;
			}
			Connection conn = (Connection) writeModel.getConnection(tgtRecordInstance);
			if (conn.isJDBC() || conn.isEXCEL())
			{

				// CREATE_DATABASE is emitted only for ACCESS or EXCEL connections, and only once
				// per connection as judged by contains(). Several tables on one connection
				// therefore yield a single database creation.
				if (conn.isACCESS() || conn.isEXCEL())
				{
					if (!createConnectionList.contains(conn))
					{
						createConnectionList.add(conn);
						createDataBaseMappings
								.add(createMappingWithParent(
										get_Init_Task(),
										createCREATE_DATABASEExpression(tgtRecordInstance)));
					}
				}
				// CREATE_TABLE call
				createMappingInParent(
						get_Init_Task(),
						-1,
						createCREATE_TABLEExpression(tgtRecordInstance));
				
				// The counter keeps the pre-create mappings in write order and ahead of every
				// CREATE_TABLE appended so far.
				createMappingInParent(get_Init_Task(), nextPreCreateIndex++,
						createPRE_CREATE_TABLEExpression(tgtRecordInstance));
				// POST mappings are held back until after the loop so that each of them follows
				// every CREATE_TABLE.
				postCreateTableMappings.add(this
						.createMappingWithParent(get_Init_Task(),
								createPOST_CREATE_TABLEExpression(tgtRecordInstance)));
			}
		}
		get_Init_Task().getLogicEntryList().addAll(postCreateTableMappings);
		// Database creations go to index 0, so they precede all pre-create mappings.
		get_Init_Task().getLogicEntryList().addAll(0, createDataBaseMappings);
	}

	private void buildCHECK_DATASOURCE_AVAILABILITYMappings()
	{
		// Iterate over Source for connection type.
		// Check if connection type is “JDBC,ASCII,XML,OS390,IMS”
		// If yes, create logic statement.
		List<RecordDef> srcRecDeflist = getTaskModel()
				.getAllSourceRecordDefs();
		com.elnetec.dfdm.datamodel.concrete.RecordDef recordDef = null;
		RecordInstance recordInstance = null;
		String mappingExpression = null;
		Iterator<RecordDef> iter = srcRecDeflist.iterator();
		while (iter.hasNext())
		{
			// For each source record def, the record instance set is found by its qualified name
			// in the def's own data model, and each instance in that set is checked.
			recordDef = (com.elnetec.dfdm.datamodel.concrete.RecordDef) iter.next();
			String recInstSetName = recordDef.getRecordInstanceSetName();

			BaseDataModel baseDM = recordDef.getDataModel();
			RecordInstanceSet recordInstanceSet = (RecordInstanceSet) baseDM
					.getObjectByQualifiedName(recInstSetName);
			Iterator<com.elnetec.dfdm.datamodel.RecordInstance> iter1 = recordInstanceSet
					.getRECORDINSTANCE().iterator();
			while (iter1.hasNext())
			{
				recordInstance = (RecordInstance) iter1.next();
				// Instances that carry an SQL statement get no availability check.
				if (recordInstance.getSQLSTATEMENT() != null)
				{
					continue;
				}
				Connection connection = recordInstance
						.getConcrete_Connection();
				if (connection.isJDBC() || connection.isASCII()
						|| connection.isXML() || connection.isOS390()
						|| connection.isIMS())
				{
					mappingExpression = "CHECK_DATASOURCE_AVAILABILITY(";
					mappingExpression = mappingExpression
							+ AbstractBaseDataModel
									.getQualifiedName(recordInstance);
					mappingExpression = mappingExpression + ")";
					// Each check is inserted at index 0, so the checks end up in reverse order of
					// discovery.
					createMappingInParent(get_Init_Task(), 0, mappingExpression);
				}
			}
		}
	}

	/**
	 * Copies the customization model's pre and post entries into the user init and finally slots.
	 * If the task has no CustomizationModel, both slots keep their current values.
	 */
	private void buildCustomizations(String taskName)
	{
		Object obj = getTaskModel().get_Task_CustModel();
		if (obj != null && obj instanceof CustomizationModel)
		{
			CustomizationModel custModel = (CustomizationModel) obj;
			set_UserInit_Task(custModel.getPreEntry());
			set_UserFinally_Task(custModel.getPostEntry());
		}
	}

	/**
	 * Refreshes the user customization on an already built Task. It first removes every
	 * IfStatement child whose section is USER_INITIALIZATION or USER_FINALIZATION, then inserts
	 * the model's current pre and post entries.
	 */
	protected void handleCustomization(TaskModel taskModel)
	{

		ListIterator<? extends IDataModelEntry> iter = get_logicEntry()
				.getLogicEntryList().listIterator();
		while (iter.hasNext())
		{
			IDataModelEntry cObj = iter.next();
			if (cObj instanceof IfStatement)
			{
				IfStatement ifStmt = (IfStatement) cObj;
				if (ifStmt.getSection() != null
						&& (SectionType_ENUM.USER_INITIALIZATION
								.equals(ifStmt.getSection()) || SectionType_ENUM.USER_FINALIZATION
								.equals(ifStmt.getSection())))
				{
					// Removal goes through the ListIterator so that the ongoing iteration stays
					// valid.
					iter.remove();
				}
			}
		}
		Object obj = taskModel.get_Task_CustModel();
		if (obj != null && obj instanceof CustomizationModel)
		{
			CustomizationModel custModel = (CustomizationModel) obj;
			if (custModel.getPreEntry() != null)
			{
				// The pre entry goes to the very front of the Task's children.
				get_logicEntry().addLogicEntry(0, custModel.getPreEntry());
			}
			if (custModel.getPostEntry() != null)
			{
				// The post entry is placed two slots before the end: with 10 children it is
				// inserted at index 8, leaving the last two entries after it.
				int idx = get_logicEntry().getLogicEntryList().size();
				idx -= 2;
				get_logicEntry().addLogicEntry(idx, custModel.getPostEntry());
			}
		}
	}

	private void buildFinalTaskMappings()
	{
		List<WriteModel> allOrderedWriteModelsList = getTaskModel()
				.get_allOrderedWriteModels();
		// Reverse Iterate thru the writes, to create statements
		// CLOSE_RECORD or not.
		for (int i = allOrderedWriteModelsList.size() - 1; i >= 0; i--)
		{
			WriteModel writeModel = allOrderedWriteModelsList.get(i);
			if (writeModel instanceof RelationalWriteModel)
			{
				createMappingInParent(get_Finally_Task(), -1,
						createCLOSE_RECORDExpression(writeModel
								.getRecordInstanceName()));
			}
		}

	}

	/**
	 * Uses the name exactly as given, whereas the create* builders above qualify a RecordInstance
	 * themselves.
	 */
	private String createCLOSE_RECORDExpression(String tgtRecordInstance)
	{
		StringBuffer expression = new StringBuffer("CLOSE_RECORD(");
		expression.append(tgtRecordInstance);
		expression.append(")");
		return expression.toString();
	}

	/**
	 * Created once, named "task_init" in the INITIALIZATION section with a fresh OID. Every
	 * builder therefore shares the same instance, until set_Init_Task replaces it.
	 */
	public ILogicEntry get_Init_Task()
	{
		if (_Init_Task == null)
		{
			Mapto mapto = new Mapto();
			mapto.setName(TASK_INIT);
			mapto.setOID(DataModelBase.getNextOID());
			mapto.setSection(SectionType_ENUM.INITIALIZATION);
			_Init_Task = mapto;
		}
		return _Init_Task;
	}

	public void set_Init_Task(ILogicEntry init_Task)
	{
		_Init_Task = init_Task;
	}

	public ILogicEntry get_PreExecute_Task()
	{
		return _PreExecute_Task;
	}

	public void set_PreExecute_Task(ILogicEntry preExecute_Task)
	{
		_PreExecute_Task = preExecute_Task;
	}

	/**
	 * Lazily created as "Conversion_VS1" with no OID or parent; its parent is set later by
	 * associateVariableSet.
	 */
	public VariableSet get_Task_VarSet()
	{
		if (_Task_VarSet == null)
		{
			_Task_VarSet = new VariableSet();
			_Task_VarSet.setName(new StringBuilder().append(TASK_NAME).append(
					"_VS1").toString());

		}
		return _Task_VarSet;
	}

	public void set_Task_VarSet(VariableSet task_VarSet)
	{
		_Task_VarSet = task_VarSet;
	}

	public ILogicEntry get_UserFinally_Task()
	{
		return _UserFinally_Task;
	}

	public void set_UserFinally_Task(ILogicEntry userFinally_Task)
	{
		_UserFinally_Task = userFinally_Task;
	}

	public ILogicEntry get_UserInit_Task()
	{
		return _UserInit_Task;
	}

	public void set_UserInit_Task(ILogicEntry userInit_Task)
	{
		_UserInit_Task = userInit_Task;
	}

	/**
	 * Created once, named "task_var_init" in the INITIALIZATION section, and filled by
	 * addToVariableSet.
	 */
	public ILogicEntry get_Init_Var()
	{
		if (_Init_Var == null)
		{
			Mapto mapto = new Mapto();
			mapto.setName(TASK_VAR_INIT);
			mapto.setOID(DataModelBase.getNextOID());
			mapto.setSection(SectionType_ENUM.INITIALIZATION);
			_Init_Var = mapto;
		}
		return _Init_Var;
	}

	public void set_Init_Var(ILogicEntry init_Var)
	{
		_Init_Var = init_Var;
	}

	/**
	 * Created once, named "task_finally" in the FINALIZATION section, and filled by
	 * buildFinalTaskMappings.
	 */
	public ILogicEntry get_Finally_Task()
	{
		if (_Finally_Task == null)
		{
			Mapto mapto = new Mapto();
			mapto.setName(TASK_FINAL);
			mapto.setOID(DataModelBase.getNextOID());
			mapto.setSection(SectionType_ENUM.FINALIZATION);
			_Finally_Task = mapto;
		}
		return _Finally_Task;
	}

	public void set_Finally_Task(ILogicEntry finally_Task)
	{
		_Finally_Task = finally_Task;
	}
}
