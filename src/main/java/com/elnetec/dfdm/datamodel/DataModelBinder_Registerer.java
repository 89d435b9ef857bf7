/*
 * Keeps one shared binder that maps XML element tag names to the Java classes bound to them, and
 * fills its tag map with the data model's tag-to-class pairs. instance() creates the binder lazily
 * and later calls return the same object. registerElement adds the whole table just before the
 * first pair a caller registers while the map is empty. registerDataModelClasses adds each pair
 * through a private helper that goes straight to DataBinder's registration. The tag map is
 * inherited state used by all of these paths, so the table and the caller's own pairs end up in
 * the same map.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.DataBinder;

/**
 * Declares no fields of its own: _instance and tagMap come from DataBinder, and this subclass only
 * changes when and how the data model pairs are registered.
 */
public class DataModelBinder_Registerer extends DataBinder
{
	/**
	 * Creates the binder on the first call, while _instance is still null, and returns that same
	 * object afterwards. The result is typed DataBinder, so a caller that needs this subclass must
	 * cast it, as registerDataModelClasses does.
	 */
	public static DataBinder instance()
	{
		if (_instance == null) { 
			_instance = new DataModelBinder_Registerer();
		}
		return _instance;
	}
	
	/**
	 * Registers one tag-to-class pair, but first seeds the map with the full data model table if
	 * the map is empty. Example: on a fresh binder, registerElement("X", C.class) finds tagMap
	 * empty, adds the whole table, then adds X. A second call finds entries and goes straight to
	 * DataBinder. If the map already holds any entry before the first call, this path never adds
	 * the table.
	 */
	public void registerElement( String tagName, Class javaClass )
	{
		if (tagMap.isEmpty())
		{
			// This must run before the super call. Once the caller's pair is added the map is no
			// longer empty, and this method would never seed the table.
			registerDataModelClasses();
		}
		super.registerElement(tagName, javaClass);
	}
	
	/**
	 * Goes straight to DataBinder's registerElement. Calling the overridden registerElement here
	 * would find the map still empty on the first pair, call registerDataModelClasses again and
	 * recurse without end.
	 */
	private void registerDataModelBaseElement( String tagName, Class javaClass )
	{
		super.registerElement(tagName,javaClass);
	}
	
	/**
	 * Adds the complete data model table to the shared binder, creating the binder through
	 * instance() if needed. It is public and static, so it can be called directly without
	 * registering a caller pair first. Calling it again adds the same pairs a second time, and
	 * DataBinder decides what a repeated tag does.
	 */
	public static void registerDataModelClasses()
	{
		// The cast holds only when _instance was created by instance() in this class; any other
		// DataBinder object stored there makes it throw ClassCastException.
		DataModelBinder_Registerer db = (DataModelBinder_Registerer) DataModelBinder_Registerer.instance();
		// Each call binds one upper-case tag text to one class, in the order written. Each class
		// literal loads its class when it is evaluated, so a class absent at run time stops the
		// method partway, after the earlier pairs were added.
		db.registerDataModelBaseElement( "AGING_RULE", 	
			com.elnetec.dfdm.datamodel.concrete.AgingRule.class );
		db.registerDataModelBaseElement( "AGING_ELEMENT_SET", 	
			com.elnetec.dfdm.datamodel.concrete.AgingElementSet.class );
		db.registerDataModelBaseElement( "AGING_ELEMENT", 	
			com.elnetec.dfdm.datamodel.concrete.AgingElement.class );
		db.registerDataModelBaseElement( "AGING_RULE_LINK", 	
			com.elnetec.dfdm.datamodel.concrete.AgingRuleLink.class );
		db.registerDataModelBaseElement( "ARGUMENT", 	
			com.elnetec.dfdm.datamodel.concrete.Argument.class );
		db.registerDataModelBaseElement( "ARGUMENT_SET", 	
			com.elnetec.dfdm.datamodel.concrete.ArgumentSet.class );
		db.registerDataModelBaseElement( "ALTER_OPTIONS", 	
			com.elnetec.dfdm.datamodel.concrete.AlterOptions.class );
		db.registerDataModelBaseElement( "ASSOCIATION", 	
			com.elnetec.dfdm.datamodel.concrete.Association.class );
		db.registerDataModelBaseElement( "ASSOCIATION_SET", 	
			com.elnetec.dfdm.datamodel.concrete.AssociationSet.class );
		db.registerDataModelBaseElement( "CONNECTION", 	
			com.elnetec.dfdm.datamodel.concrete.Connection.class );
		db.registerDataModelBaseElement( "CONNECTION_SET", 	
			com.elnetec.dfdm.datamodel.concrete.ConnectionSet.class );
		db.registerDataModelBaseElement( "CREATE_OPTIONS", 	
			com.elnetec.dfdm.datamodel.concrete.CreateOptions.class );
		db.registerDataModelBaseElement( "DATA_SERVER", 	
			com.elnetec.dfdm.datamodel.concrete.DataServer.class );
		db.registerDataModelBaseElement( "DATA_SERVER_SET", 	
			com.elnetec.dfdm.datamodel.concrete.DataServerSet.class );
		db.registerDataModelBaseElement( "DELETE_OPTIONS", 	
			com.elnetec.dfdm.datamodel.concrete.DeleteOptions.class );
		db.registerDataModelBaseElement( "DP_ELEMENT_SET", 	
			com.elnetec.dfdm.datamodel.concrete.DPElementSet.class );
		db.registerDataModelBaseElement( "DP_ELEMENT", 	
			com.elnetec.dfdm.datamodel.concrete.DPElement.class );
		db.registerDataModelBaseElement( "DP_MAPPING_SET_SET", 	
			com.elnetec.dfdm.datamodel.concrete.DPMappingSetSet.class );
		db.registerDataModelBaseElement( "DP_MAPPING_SET", 	
			com.elnetec.dfdm.datamodel.concrete.DPMappingSet.class );
		db.registerDataModelBaseElement( "DP_MAPPING", 	
			com.elnetec.dfdm.datamodel.concrete.DPMapping.class );
		db.registerDataModelBaseElement( "DP_SET", 	
			com.elnetec.dfdm.datamodel.concrete.DPSet.class );
		db.registerDataModelBaseElement( "DP_PROJECT", 	
			com.elnetec.dfdm.datamodel.concrete.DPProject.class );
		db.registerDataModelBaseElement( "DP_TEMPLATE_ELEMENT_DATA_SET", 	
			com.elnetec.dfdm.datamodel.concrete.DPTemplateElementDataSet.class );
		db.registerDataModelBaseElement( "DP_TEMPLATE_ELEMENT_DATA", 	
			com.elnetec.dfdm.datamodel.concrete.DPTemplateElementData.class );
		db.registerDataModelBaseElement( "AUDIT_LOG", 	
			com.elnetec.dfdm.datamodel.concrete.AuditLog.class );
		db.registerDataModelBaseElement( "DPR_PROJECT_SET", 	
			com.elnetec.dfdm.datamodel.concrete.DPRProjectSet.class );
		db.registerDataModelBaseElement( "DPR_PROJECT", 	
			com.elnetec.dfdm.datamodel.concrete.DPRProject.class );
		db.registerDataModelBaseElement( "ELSE_STATEMENT", 	
			com.elnetec.dfdm.datamodel.concrete.ElseStatement.class );
		db.registerDataModelBaseElement( "EXECUTION_SERVER", 	
			com.elnetec.dfdm.datamodel.concrete.ExecutionServer.class );
		db.registerDataModelBaseElement( "EXECUTION_SERVER_SET", 	
			com.elnetec.dfdm.datamodel.concrete.ExecutionServerSet.class );
		db.registerDataModelBaseElement( "EXECUTION_SERVER_INFO", 	
			com.elnetec.dfdm.datamodel.concrete.ExecutionServerInfo.class );
		db.registerDataModelBaseElement( "EXECUTION_SERVER_INFO_LIST", 	
			com.elnetec.dfdm.datamodel.concrete.ExecutionServerInfoList.class );
		db.registerDataModelBaseElement( "COMMUNICATION_MANAGER_INFO", 	
			com.elnetec.dfdm.datamodel.concrete.CommunicationManagerInfo.class );
		db.registerDataModelBaseElement( "COMMUNICATION_MANAGER_INFO_LIST", 	
			com.elnetec.dfdm.datamodel.concrete.CommunicationManagerInfoList.class );
		db.registerDataModelBaseElement( "FIELD", 	
			com.elnetec.dfdm.datamodel.concrete.Field.class );
		db.registerDataModelBaseElement( "FIELD_NAME", 	
			com.elnetec.dfdm.datamodel.concrete.FieldName.class );
		db.registerDataModelBaseElement( "FOREIGNKEY", 	
			com.elnetec.dfdm.datamodel.concrete.ForeignKey.class );
		db.registerDataModelBaseElement( "FOREIGNKEY_SET", 	
			com.elnetec.dfdm.datamodel.concrete.ForeignKeySet.class );
		db.registerDataModelBaseElement( "GENERATION_OPTIONS", 	
			com.elnetec.dfdm.datamodel.concrete.GenerationOptions.class );
		db.registerDataModelBaseElement( "IF_STATEMENT", 	
			com.elnetec.dfdm.datamodel.concrete.IfStatement.class );
		db.registerDataModelBaseElement( "INSERT_OPTIONS", 	
			com.elnetec.dfdm.datamodel.concrete.InsertOptions.class );
		db.registerDataModelBaseElement( "LOOKUP", 	
			com.elnetec.dfdm.datamodel.concrete.Lookup.class );
		db.registerDataModelBaseElement( "LOOKUP_SET", 	
			com.elnetec.dfdm.datamodel.concrete.LookupSet.class );
		db.registerDataModelBaseElement( "MAPPING", 	
			com.elnetec.dfdm.datamodel.concrete.Mapping.class );
		db.registerDataModelBaseElement( "MAPTO", 	
			com.elnetec.dfdm.datamodel.concrete.Mapto.class );
		db.registerDataModelBaseElement( "ORDER_BY", 	
			com.elnetec.dfdm.datamodel.concrete.OrderBy.class );
		// The tag text and the class name need not match word for word: ORDER_BY_COL binds
		// OrderByColumn, and MSG further down binds Message.
		db.registerDataModelBaseElement( "ORDER_BY_COL", 	
			com.elnetec.dfdm.datamodel.concrete.OrderByColumn.class );
		db.registerDataModelBaseElement( "PARAM", 	
			com.elnetec.dfdm.datamodel.concrete.Param.class );
		db.registerDataModelBaseElement( "PARAM_SET", 	
			com.elnetec.dfdm.datamodel.concrete.ParamSet.class );
		db.registerDataModelBaseElement( "PROJECT", 	
			com.elnetec.dfdm.datamodel.concrete.Project.class );
		db.registerDataModelBaseElement( "RECORD_DEF", 	
			com.elnetec.dfdm.datamodel.concrete.RecordDef.class );
		db.registerDataModelBaseElement( "RECORD_DEF_SET", 	
			com.elnetec.dfdm.datamodel.concrete.RecordDefSet.class );
		db.registerDataModelBaseElement( "RECORD_DEF_NAME", 	
			com.elnetec.dfdm.datamodel.concrete.RecordDefName.class );
		db.registerDataModelBaseElement( "RECORD_INSTANCE", 	
			com.elnetec.dfdm.datamodel.concrete.RecordInstance.class );
		db.registerDataModelBaseElement( "RECORD_INSTANCE_SET", 	
			com.elnetec.dfdm.datamodel.concrete.RecordInstanceSet.class );
		db.registerDataModelBaseElement( "REFERENCED_RULE_NAME", 	
			com.elnetec.dfdm.datamodel.concrete.ReferencedRuleName.class );
		db.registerDataModelBaseElement( "RULE", 	
			com.elnetec.dfdm.datamodel.concrete.Rule.class );
		db.registerDataModelBaseElement( "RULE_BODY", 	
			com.elnetec.dfdm.datamodel.concrete.RuleBody.class );
		db.registerDataModelBaseElement( "RULE_SET", 	
			com.elnetec.dfdm.datamodel.concrete.RuleSet.class );
		db.registerDataModelBaseElement( "SELECTION_CRITERIA", 	
			com.elnetec.dfdm.datamodel.concrete.SelectionCriteria.class );
		db.registerDataModelBaseElement( "SELECTION_CRITERIA_SET", 	
			com.elnetec.dfdm.datamodel.concrete.SelectionCriteriaSet.class );
		db.registerDataModelBaseElement( "SQL_STATEMENT", 	
			com.elnetec.dfdm.datamodel.concrete.SqlStatement.class );
		db.registerDataModelBaseElement( "TASK", 	
			com.elnetec.dfdm.datamodel.concrete.Task.class );
		db.registerDataModelBaseElement( "TASK_SET", 	
			com.elnetec.dfdm.datamodel.concrete.TaskSet.class );
		db.registerDataModelBaseElement( "UPDATE_OPTIONS", 	
			com.elnetec.dfdm.datamodel.concrete.UpdateOptions.class );
		db.registerDataModelBaseElement( "USER", 	
			com.elnetec.dfdm.datamodel.concrete.User.class );
		db.registerDataModelBaseElement( "USER_SET", 	
			com.elnetec.dfdm.datamodel.concrete.UserSet.class );
		db.registerDataModelBaseElement( "VARIABLE_SET", 	
			com.elnetec.dfdm.datamodel.concrete.VariableSet.class );
		db.registerDataModelBaseElement( "WHERE", 	
			com.elnetec.dfdm.datamodel.concrete.Where.class );
		db.registerDataModelBaseElement( "WHILE", 	
			com.elnetec.dfdm.datamodel.concrete.While.class );
		db.registerDataModelBaseElement( "XREF", 	
			com.elnetec.dfdm.datamodel.concrete.XRef.class );
		db.registerDataModelBaseElement( "XREF_EXPRESSION", 	
			com.elnetec.dfdm.datamodel.concrete.XRefExpression.class );
		db.registerDataModelBaseElement( "XREF_SEGMENT", 	
			com.elnetec.dfdm.datamodel.concrete.XRefSegment.class );
		db.registerDataModelBaseElement( "XREF_SET", 	
			com.elnetec.dfdm.datamodel.concrete.XRefSet.class );
		// From here on the classes come from com.elnetec.dfdm.datamodel itself instead of its
		// concrete subpackage.
		db.registerDataModelBaseElement( "PARM", 	
			com.elnetec.dfdm.datamodel.Parm.class );
		db.registerDataModelBaseElement( "PARM_SET", 	
			com.elnetec.dfdm.datamodel.ParmSet.class );
		db.registerDataModelBaseElement( "SPEC_SET", 	
			com.elnetec.dfdm.datamodel.SpecSet.class );
		db.registerDataModelBaseElement( "SPEC_SET_ITEM", 	
			com.elnetec.dfdm.datamodel.SpecSetItem.class );
		db.registerDataModelBaseElement( "MSG", 	
			com.elnetec.dfdm.datamodel.Message.class );
		db.registerDataModelBaseElement( "MSGSET", 	
			com.elnetec.dfdm.datamodel.MessagesSet.class );
		db.registerDataModelBaseElement( "SUMMARY_LOG", 	
			com.elnetec.dfdm.datamodel.SummaryLog.class );
		db.registerDataModelBaseElement( "CPRO_SUMMARY_INFO_SET", 	
			com.elnetec.dfdm.datamodel.CProSummaryInfoSet.class );
		db.registerDataModelBaseElement( "CPRO_SUMMARY_INFO", 	
			com.elnetec.dfdm.datamodel.CProSummaryInfo.class );
		// Binds the concrete subpackage's DataModelEntryList. The abstract class of the same name
		// in this package returns the same tag text from getElementTag.
		db.registerDataModelBaseElement( "DATA_MODEL_ENTRY_LIST", 	
			com.elnetec.dfdm.datamodel.concrete.DataModelEntryList.class );
		// The remaining pairs bind classes from the managerapi and dataconnector data model
		// packages. Those classes must be loadable whenever this table is built.
		db.registerDataModelBaseElement( "CONNECTION_INFO", 	
			com.elnetec.dfdm.managerapi.datamodel.ConnectionInfo.class );
		db.registerDataModelBaseElement( "EXTENDED_INFO_ENTRY", 	
			com.elnetec.dfdm.managerapi.datamodel.ExtendedInfoEntry.class );
		db.registerDataModelBaseElement( "EXTENDED_INFO_ENTRY_SET", 	
			com.elnetec.dfdm.managerapi.datamodel.ExtendedInfoEntrySet.class );
		db.registerDataModelBaseElement( "MANAGER_INFO", 	
			com.elnetec.dfdm.managerapi.datamodel.ManagerInfo.class );
		db.registerDataModelBaseElement( "REPORT_OBJECT_ENTRY", 	
			com.elnetec.dfdm.managerapi.datamodel.ReportObjectEntry.class );
		db.registerDataModelBaseElement( "REPORT_OBJECT_ENTRY_SET", 	
			com.elnetec.dfdm.managerapi.datamodel.ReportObjectEntrySet.class );
		db.registerDataModelBaseElement( "REPOSITORY_INFO_ENTRY", 	
			com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry.class );
		db.registerDataModelBaseElement( "REPOSITORY_INFO_ENTRY_SET", 	
			com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntrySet.class );
		db.registerDataModelBaseElement( "REPOSITORY_OBJECT_ENTRY", 	
			com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry.class );
		db.registerDataModelBaseElement( "REPOSITORY_OBJECT_ENTRY_SET", 	
			com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet.class );
		db.registerDataModelBaseElement( "RESULTS_OBJECT_ENTRY", 	
			com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntry.class );
		db.registerDataModelBaseElement( "RESULTS_OBJECT_ENTRY_SET", 	
			com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet.class );
		db.registerDataModelBaseElement( "DRIVER_NAME", 	
			com.elnetec.dfdm.dataconnector.model.datamodel.DriverName.class );
		db.registerDataModelBaseElement( "DRIVER_NAME_SET", 	
			com.elnetec.dfdm.dataconnector.model.datamodel.DriverNameSet.class );
		// Another tag whose text differs from its class name: CONN_STR_TEMPLATE binds
		// ConnectString.
		db.registerDataModelBaseElement( "CONN_STR_TEMPLATE", 	
			com.elnetec.dfdm.dataconnector.model.datamodel.ConnectString.class );
		db.registerDataModelBaseElement( "CONN_STR_TEMPLATE_SET", 	
			com.elnetec.dfdm.dataconnector.model.datamodel.ConnectStringSet.class );
	}
}
