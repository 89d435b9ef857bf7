package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMField;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.FieldNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.RecordNode;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.helper.MappingData;
import com.elnetec.dfdm.taskgenerator.TaskGenerationException;
import com.elnetec.dfdm.taskgenerator.messageresources.TaskGenerationConstants;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class represents the mapping of source data definitions to the target
 * data definition.
 * 
 * 
 */
public abstract class MapModel extends BaseModel {

	/** TaskModel object that aggregates this model. */
	private TaskModel _taskModel = null;

	/**
	 * The data mapping information.
	 */
	private MappingData _fieldMapping;

	/**
	 * The qualified record def name that encloses the source
	 */
	private String _enclosingSourceRecDefName;

	/** List of all the data definition fields present in the expression */
	private List<IDataDefEntry> _DataDefList = null;

	/** Not only is this value not a map model, its not mapped at all. */
	public static final int NOT_MAPPED = -1;

	/**
	 * Codes returned by determineConcreteClassType. getConcreteMapModel switches on them together
	 * with NOT_MAPPED, so any new code needs a matching case there.
	 */
	public static final int SOURCE_MAP_MODEL = 0;
	public static final int NON_SOURCE_MAP_MODEL = 1;
	/**
	 * Constructor method for MapModel. This method also sets the TaskModel that
	 * aggregates this model.
	 * 
	 */
	protected MapModel(MappingData fldMapping, TaskModel model) {
		set_fieldMapping(fldMapping);
		set_taskModel(model);
	}

	/**
	 * 
	 * @param taskModel
	 */
	public abstract ReadModel findEnclosingReadModel(TaskModel taskModel);

	/**
	 * 
	 * @param fldMapping
	 * @param model
	 * @return the concrete map model, or null if the field is not mapped
	 */
	static MapModel getConcreteMapModel(MappingData fldMapping,
			TaskModel model) {
		MapModel mapModel = null;
		// NOT_MAPPED gives null. Any code without a case throws TaskGenerationException 110032
		// with the mapping expression.
		int mode = determineConcreteClassType(fldMapping);
		switch (mode) {
		case MapModel.NOT_MAPPED:
			break;
		case MapModel.SOURCE_MAP_MODEL:
			mapModel = new SourceMapModel(fldMapping, model);
			break;
		case MapModel.NON_SOURCE_MAP_MODEL:
			mapModel = NonSourceMapModel.buildConcreteNonsourceMapModel(
					fldMapping, model);
			break;
		default:
			throw new TaskGenerationException(TaskGenerationConstants.FAILED_TO_CREATE_MAPMODEL, new String[] { fldMapping
					.get_mappingExpression() });
		}
		return mapModel;
	}

	/**
	 * A null source expression is NOT_MAPPED. A data def entry source counts as source only if its
	 * own isSource is true. Any other source object is source when a source field or record
	 * appears anywhere in its expression tree. Everything else is non-source.
	 */
	protected static int determineConcreteClassType(MappingData fldMapping) {
		int mode = MapModel.NOT_MAPPED;
		Object srcObj = fldMapping.getSourceExpression();
		if (srcObj != null) {
			mode = MapModel.NON_SOURCE_MAP_MODEL;
			if (srcObj instanceof IDataDefEntry) {
				IDataDefEntry def = (IDataDefEntry) srcObj;
				if (def.isSource()) {
					mode = MapModel.SOURCE_MAP_MODEL;
				}
			} else {
				if (MapModel.isSourceDataDefUsedInExpression(
						fldMapping.getExpressionTree(), fldMapping
								.getDataModel())) {
					mode = MapModel.SOURCE_MAP_MODEL;
				}
			}
		}
		return mode;
	}

	/**
	 * Depth-first search that stops at the first source field or source record. A null node, or a
	 * field name the data model cannot resolve, counts as no match.
	 */
	protected static boolean isSourceDataDefUsedInExpression(
			final IExprNode exprNode, final BaseDataModel baseDM) {
		if (exprNode == null) {
			return false; // ideally this condition should not occur
		}

		if (exprNode instanceof FieldNode) {
			final FieldNode fieldNode = (FieldNode) exprNode;
			final DMField dmField = fieldNode.getField();
			final String fieldName = dmField.getCompleteName();

			final Field field = baseDM
					.findConcreteFieldFromRecordInstanceFieldName(fieldName);
			if (field != null && field.isSource()) {
				return true;
			}
		} else if (exprNode instanceof RecordNode) {
			final RecordNode recNode = (RecordNode) exprNode;
			final String recName = recNode.getName();
			final Object rd = baseDM.getObjectByQualifiedName(recName);
			if (rd instanceof RecordDef && rd != null) {
				RecordDef recdef = (RecordDef) rd;
				// return true if at least one of the record type
				// is source
				if (recdef.isSource()) {
					return true;
				}
			}
		}

		// Children are searched even when this node is a field or record that did not match.
		Enumeration<INode> exprNodeChildEnum = exprNode.getChildNodes();
		while (exprNodeChildEnum.hasMoreElements()) {
			IExprNode exprNodeChild = (IExprNode) exprNodeChildEnum
					.nextElement();
			if (isSourceDataDefUsedInExpression(exprNodeChild, baseDM)) {
				return true; // true = source used in expr
			}
		}
		return false; // false = source not used in expr
	}

	/**
	 * Same walk as isSourceDataDefUsedInExpression, but it tests isTarget instead of isSource.
	 */
	protected static boolean isTargetDataDefUsedInExpression(
			final IExprNode exprNode, final BaseDataModel baseDM) {
		if (exprNode == null) {
			return false; // ideally this condition should not occur
		}

		if (exprNode instanceof FieldNode) {
			final FieldNode fieldNode = (FieldNode) exprNode;
			final DMField dmField = fieldNode.getField();
			final String fieldName = dmField.getCompleteName();

			final Field field = baseDM
					.findConcreteFieldFromRecordInstanceFieldName(fieldName);
			if (field != null && field.isTarget()) {
				return true;
			}
		} else if (exprNode instanceof RecordNode) {
			final RecordNode recNode = (RecordNode) exprNode;
			final String recName = recNode.getName();
			final Object rd = baseDM.getObjectByQualifiedName(recName);
			if (rd instanceof RecordDef && rd != null) {
				RecordDef recdef = (RecordDef) rd;
				// return true if at least one of the record type is target
				if (recdef.isTarget()) {
					return true;
				}
			}
		}

		Enumeration<INode> exprNodeChildEnum = exprNode.getChildNodes();
		while (exprNodeChildEnum.hasMoreElements()) {
			IExprNode exprNodeChild = (IExprNode) exprNodeChildEnum
					.nextElement();
			if (isTargetDataDefUsedInExpression(exprNodeChild, baseDM)) {
				return true; // true = target used in expr
			}
		}

		return false; // false = target not used in expr
	}

	public String getQualifiedTargetFieldName() {
		return _fieldMapping.getTargetField().getQualifiedName();
	}

	public List<BaseReadModel> get_ReadModelsUsed(TaskModel taskModel) {
		List<BaseReadModel> _readModelsUsed = new ArrayList<BaseReadModel>();
		List<IDataDefEntry> srcDefList = this.getSourceDataDefUsedInExpression();
		// With no source entries the task model is not consulted, and an empty list is returned.
		if (srcDefList.size() > 0) {
			_readModelsUsed = taskModel.getReadModelForRecDef(srcDefList);
		}
		return _readModelsUsed;
	}

	/**
	 * This function returns the target data definition used in the expression.
	 * These will be in this case the target Fields.
	 * 
	 */
	public List<IDataDefEntry> getTargetDataDefUsedInExpression() {
		// Filters the cached get_DataDefList. Each call builds a new list.
		List<IDataDefEntry> targetFields = new ArrayList<IDataDefEntry>();
		IDataDefEntry iDef = null;
		Iterator<IDataDefEntry> iter = get_DataDefList().iterator();
		while (iter.hasNext()) {
			iDef = iter.next();
			if (iDef.isTarget()) {
				targetFields.add(iDef);
			}
		}

		return targetFields;

	}

	/**
	 * This function returns the source data definition used in the expression.
	 * These will be in this case the source Fields.
	 * 
	 */
	public List<IDataDefEntry> getSourceDataDefUsedInExpression() {
		// Filters the cached get_DataDefList. Each call builds a new list.
		List<IDataDefEntry> srcFldList = new ArrayList<IDataDefEntry>();
		Iterator<IDataDefEntry> itr = get_DataDefList().iterator();
		while (itr.hasNext()) {
			IDataDefEntry def = itr.next();
			if (def.isSource()) {
				srcFldList.add(def);
			}
		}
		return srcFldList;
	}

	/**
	 * The function returns the list of all the data definition fields present
	 * in the expression
	 * 
	 */
	public List<IDataDefEntry> get_DataDefList() {
		// Built once from the target field's data model and then cached. set_fieldMapping does not
		// clear this cache.
		if (_DataDefList == null) {
			_DataDefList = new ArrayList<IDataDefEntry>();
			BaseDataModel baseDM = get_fieldMapping().getTargetField()
					.getDataModel();
			baseDM.findDataDefListFromExpressionTree(get_fieldMapping()
					.getExpressionTree(), _DataDefList);
		}
		return _DataDefList;
	}

	public BaseDataModel getDataModel(DataModelBase dmBase) {
		return dmBase.getDataModel();
	}

	/**
	 * This method retrieve the TaskModel object that aggregates this model.
	 * 
	 * 
	 * @return The TaskModel object that aggregates this model.
	 */
	public TaskModel get_taskModel() {

		return _taskModel;

	}

	/**
	 * This method sets the TaskModel object that aggregates this model.
	 * 
	 * @param model
	 *            TaskModel.
	 */
	public void set_taskModel(TaskModel model) {

		_taskModel = model;
	}

	public String getQualifiedTargetRecordDefName() {
		return get_fieldMapping().getQualifiedTargetRecordDefName();
	}

	public MappingData get_fieldMapping() {
		return _fieldMapping;
	}

	public void set_fieldMapping(MappingData mapping) {
		this._fieldMapping = mapping;
	}

	public String get_EnclosingSourceRecDefName() {
		return _enclosingSourceRecDefName;
	}

	public void set_EnclosingSourceRecDefName(String recDefName) {
		this._enclosingSourceRecDefName = recDefName;
	}

	/**
	 * This method is for returning the file model this mapping is connected to.
	 * This is based on the enclosing source record definition name.
	 * 
	 * @return ReadModel
	 */
	public ReadModel getEnclosingReadModel() {
		// Returns null when there is no task model, when nothing is registered for the enclosing
		// source record name, or when the registered model is not a ReadModel.
		if (get_taskModel() != null) {
			BaseReadModel obj = get_taskModel()
					.get_recordDefToReadModelMap().get(
							get_EnclosingSourceRecDefName());
			if (obj != null && obj instanceof ReadModel) {
				return (ReadModel) obj;
			}
		}
		return null;
	}

	/**
	 * Deletes the map models of all fields in the record definition,
	 * descending into nested record definitions.
	 */
	public static void dispatchDataModelDelete(TaskModel taskModel,
			RecordDef recDef) {

		// Nested record definitions are handled by recursion. Fields that have no map model are
		// skipped.
		Map<String, MapModel> fieldNameToMapModelMap = taskModel
				.get_FieldNameToMapModelMap();

		Iterator<IDataDefEntry> iter = recDef.getDataDefEntryList().iterator();
		while (iter.hasNext()) {
			IDataDefEntry obj = iter.next();
			if (obj instanceof Field) {
				MapModel mapModel = fieldNameToMapModelMap
						.get(AbstractBaseDataModel
								.getQualifiedName((Field) obj));
				if (mapModel != null) {
					mapModel.delete(taskModel);
				}
			} else if (obj instanceof RecordDef) {
				dispatchDataModelDelete(taskModel, (RecordDef) obj);
			}
		}

	}

	/**
	 * Only the map entry keyed by the target field's qualified name is removed.
	 */
	public void delete(TaskModel taskModel) {
		Field field = get_fieldMapping().getTargetField();
		taskModel.get_FieldNameToMapModelMap().remove(
				AbstractBaseDataModel.getQualifiedName(field));
	}

}
