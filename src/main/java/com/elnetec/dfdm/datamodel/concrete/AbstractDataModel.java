/*
 * Extends BaseDataModel with name resolution that spans this model and its master model, plus two
 * depth-first walks over parsed expression trees. One walk rewrites record definition and field
 * names in an expression string into record instance names. The other collects the referenced
 * Field and RecordDef entries into a list the caller supplies. Lookups try this model first and
 * then fall back to the master model, which is reached through the helper taken from the parent
 * master model at construction. getNode resolves a name through the same chain and turns the entry
 * into its engine model node.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMField;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.FieldNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.LocalVarNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.RecordNode;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;

import java.util.Enumeration;
import java.util.List;

public abstract class AbstractDataModel extends BaseDataModel
{
	/**
	 * New models start with complete validation until setValidationLevel changes it.
	 */
	private DataModelValidationLevel_ENUM dataModelValidationLevel = DataModelValidationLevel_ENUM.VALIDATION_COMPLETE_ALL;
	
	protected IDataModelHelper dataModelHelper;
	
	public AbstractDataModel(IMasterModel parentMasterModel)
	{
		// With a null parent the helper stays unset here, yet the master-model fallbacks below
		// dereference it.
		if(parentMasterModel != null)
			this.dataModelHelper = parentMasterModel.getDataModelHelper();
	}
	public IDataModelHelper getDataModelHelper()
	{
		return dataModelHelper;
	}
	
	public void clearMaps()
	{
		clearNameObjRefMap();
	}
	
	//	Maps a qualified RECORD Definition name to the qualified name of its RECORD Instance, or "" if none is found
	@Override
	public String convertRecDefQualifiedNameToRecInstQualifiedForRecDef(String recDefQualified)
	{
		String recInstQualified = "";
		Object obj = this.getObjectByQualifiedName(recDefQualified);
		if(obj != null && obj instanceof RecordDef)
		{
			RecordDef recDef = (RecordDef)obj;
			// Index 0 takes the definition's first instance name; null means it has none of its
			// own, so the outermost enclosing record definition is used instead.
			String recInstName = recDef.getRecordInstanceName(0);
			if(recInstName == null)
			{
				obj = null;
				// Climbs parents while they are RecordDefs; on exit recDef is the outermost record
				// definition and obj is its first non-RecordDef ancestor, or null.
				do
				{
					obj = recDef.getParent();
					if(obj instanceof RecordDef)
						recDef = (RecordDef)obj;
					else
						break;
				}
				while(obj != null);

				// Only an outermost definition sitting directly under a RecordDefSet is mapped; in
				// every other case the result stays "".
				if(obj instanceof RecordDefSet)
				{
					recInstName = recDef.getRecordInstanceName(0);
					int idx = -1;
					if(recInstName != null)
						idx = recInstName.indexOf(recDef.getName());
					if(idx > -1)
					{
						// Keeps the instance name's text before the definition name, adds a dot,
						// then appends the qualified definition name from that name onward; e.g.
						// instance "SETCUST1", definition "CUST" and qualified "DEFS.CUST.ADDR"
						// give "SET." + "CUST.ADDR" = "SET.CUST.ADDR".
						recInstQualified = recInstName.substring(0, idx) + ".";
						recInstQualified += recDefQualified.substring(recDefQualified.indexOf(recDef.getName()));
					}
				}
			}
			else
				recInstQualified = recInstName;
		}
		return recInstQualified;
	}
	
	@Override
	public String replaceRecordDefFieldNameWithRecordDefInstanceNameUsingExpressionTree(IExprNode exprNode, String expression)
	{
		String newExpression = new String(expression);
		if(exprNode == null)
			return newExpression;
		if(exprNode instanceof FieldNode)
		{
			FieldNode fieldNode = (FieldNode)exprNode;
			DMField dmField = fieldNode.getField();
			String recordDefFieldName = fieldNode.getName();
			String recordInstanceFieldName = dmField.getCompleteName();
			// The replacement call is skipped when the definition name does not occur in the
			// expression.
			if(expression.indexOf(recordDefFieldName) >= 0)
				newExpression = replaceNameStringsInExpression(expression, recordDefFieldName, recordInstanceFieldName);
		}
		else if(exprNode instanceof RecordNode)
		{
			RecordNode recNode = (RecordNode)exprNode;
			String recDefQualified = recNode.getName();
			String recInstQualified = convertRecDefQualifiedNameToRecInstQualifiedForRecDef(recDefQualified);
			// An empty conversion result means no instance was found, so the record name is left
			// as it is.
			if(recInstQualified != null && !recInstQualified.equals(""))
				newExpression = replaceNameStringsInExpression(expression, recDefQualified, recInstQualified);
		}
		
		// Children are visited after their parent, and each receives the string already rewritten
		// before it, so replacements accumulate across the whole tree.
		Enumeration<INode> exprNodeChildEnum = exprNode.getChildNodes();
		while(exprNodeChildEnum.hasMoreElements())
		{
			IExprNode exprNodeChild = (IExprNode)exprNodeChildEnum.nextElement();
			newExpression = this.replaceRecordDefFieldNameWithRecordDefInstanceNameUsingExpressionTree(exprNodeChild, newExpression);
		}
		
		return newExpression;
	}

	@Override
	public void findDataDefListFromExpressionTree(IExprNode exprNode, List<IDataDefEntry> defRefList)
	{
		if(exprNode == null)
			return;
		
		if(exprNode instanceof FieldNode)
		{
			FieldNode fieldNode = (FieldNode)exprNode;
			DMField dmField = fieldNode.getField();
			String fieldName = dmField.getCompleteName();
			// Field references resolve by their record instance name, first in this model and then
			// in the master model.
			Field field = this.findFieldFromRecordInstanceFieldName(fieldName);
			if(field != null)
				defRefList.add(field);
			else
			{
				IMasterModel mm = dataModelHelper.getMasterModel();
				if((field = mm.findFieldFromRecordInstanceFieldName(fieldName)) != null)
					defRefList.add(field);
			}
		}
		else if(exprNode instanceof RecordNode)
		{
			RecordNode recNode = (RecordNode)exprNode;
			String recName = recNode.getName();
			Object rd = this.getObjectByQualifiedName(recName);
			// Record references resolve by qualified name in the same order and are kept only when
			// the result is a RecordDef.
			if(rd instanceof RecordDef && rd != null)
				defRefList.add((IDataDefEntry)rd);
			else
			{
				IMasterModel mm = dataModelHelper.getMasterModel();
				rd = mm.getObjectByQualifiedName(recName);
				if(rd instanceof RecordDef && rd != null)
					defRefList.add((IDataDefEntry)rd);
			}
		}
		else if(exprNode instanceof LocalVarNode)
		{
			LocalVarNode varNode = (LocalVarNode)exprNode;
			DMField dmField = varNode.getField();
			String fieldName = dmField.getCompleteName();
			// A local variable is looked up by qualified name and cast directly, so whatever is
			// registered under that name must be a Field or absent.
			Field field = (Field)this.getObjectByQualifiedName(fieldName);
			if(field == null)
			{
				IMasterModel mm = dataModelHelper.getMasterModel();
				field = (Field)mm.getObjectByQualifiedName(fieldName);
			}
			if(field != null)
				defRefList.add(field);
		}

		// There is no duplicate check, so an entry referenced several times in the expression is
		// added once per reference.
		Enumeration<INode> exprNodeChildEnum = exprNode.getChildNodes();
		while(exprNodeChildEnum.hasMoreElements())
		{
			IExprNode exprNodeChild = (IExprNode)exprNodeChildEnum.nextElement();
			this.findDataDefListFromExpressionTree(exprNodeChild, defRefList);
		}	
	}

	public String getRecordInstanceQualifiedFieldName(IMasterModel masterModel, Field fld)
	{
		// Gives the instance name mapped from the field's parent definition, a dot, and the field
		// name; e.g. CITYSHIP under a definition mapped to CUSTOMERMASTER1 gives
		// CUSTOMERMASTER1.CITYSHIP, while an unmapped definition gives ".CITYSHIP".
		return this.convertRecDefQualifiedNameToRecInstQualifiedForRecDef(masterModel.getDataModelHelper().getQualifiedName(fld.getParent())) + "." + fld.getName();
	}

	@Override
	public DataModelValidationLevel_ENUM getValidationLevel()
	{
		return dataModelValidationLevel;
	}
	@Override
	public void setValidationLevel(DataModelValidationLevel_ENUM dataModelValidationLevel)
	{
		this.dataModelValidationLevel = dataModelValidationLevel;
	}
	
	/**
	 * Returns the corresponding engine model node by its name
	 * @param name the fully-qualified engine model node name. Examples:<br>
	 *  - the master model object node: MYMASTER<br>
	 *  - the user set: MYMASTER.USERSET<br>
	 *  - USER1 object: MYMASTER.USERSET.USER1<br>
	 *  - RECORD Definition: MYMASTER.RECORDDEFSET.MASTERCUSTOMER<br>
	 *  - RECORD Definition field: MASTERCUSTOMER.CITYSHIP<br>
	 *  - Field name element: MASTERCUSTOMER.CITYSHIP.AZ<br>
	 *  - RECORD Instance: MYMASTER.RECORDINSTANCESET.CUSTOMERMASTER1<br>
	 *  - RECORD Instance field: CUSTOMERMASTER1.CITYSHIP.AZ<br>
	 * @return the corresponding node or null if there is no node with that name
	 */
	@Override
	public INode getNode(String name)
	{
		INode node 				= null;
		Field field 			= null;
		FieldName fieldName 	= null;
		RecordDef recordDef 	= null;
		RecordInstance recordInstance = null;
		Rule rule				= null;
		Lookup lookup			= null;
		Param param				= null;
		
		// Three resolutions are tried in turn: qualified name, then record instance field name,
		// then record instance sub-record definition name.
		IDataModelEntry dataModelEntry = getObjectByQualifiedName(name);
		if(dataModelEntry == null)
			dataModelEntry = findFieldFromRecordInstanceFieldName(name);
		if(dataModelEntry == null)
			dataModelEntry = findSubRecordDefFromRecordInstanceSubRecordDefName(name);
		
		// A model that is not a master and cannot resolve the name returns the master model's
		// answer; a master model falls through and returns null.
		if (dataModelEntry == null && this instanceof IMasterModel == false)
		{
			BaseDataModel masterDataModel = (BaseDataModel)dataModelHelper.getMasterModel();
			node = masterDataModel.getNode(name);
			return node;
		}
		
		// The type checks are independent, so an entry matching several of them gets the node from
		// the last match; an entry of any other type gives null.
		if (dataModelEntry instanceof RecordDef)
		{
			recordDef = (RecordDef)dataModelEntry;
			node = recordDef.toEngineModelNode();
		}
		if (dataModelEntry instanceof RecordInstance)
		{
			recordInstance = (RecordInstance)dataModelEntry;
			node = recordInstance.toEngineModelNode();
		}
		if (dataModelEntry instanceof Field)
		{
			field = (Field)dataModelEntry;
			node = field.toEngineModelNode();
		}
		if (dataModelEntry instanceof Rule)
		{
			rule = (Rule)dataModelEntry;
			node = rule.toEngineModelNode();
		}
		if(dataModelEntry instanceof Param)
		{
			param = (Param)dataModelEntry;
			node = param.toEngineModelNode();			
		}
		if (dataModelEntry instanceof Lookup)
		{
			lookup = (Lookup)dataModelEntry;
			node = lookup.toEngineModelNode();
		}
		if (dataModelEntry instanceof FieldName)
		{
			fieldName = (FieldName)dataModelEntry;
			node = fieldName.toEngineModelNode();
		}
		
		return node;
	}
	/**
	 * These accessors delegate to the inherited concrete implementations without adding logic.
	 */
	public AbstractListenerManager getListenerManager()
	{
		return this.getConcreteListenerManager();
	}
	public Field findFieldFromRecordInstanceFieldName(String recordInstanceFieldName)
	{
		return this.findConcreteFieldFromRecordInstanceFieldName(recordInstanceFieldName);
	}
	public RecordDef findRecordDefFromRecordInstanceQualifiedName(String recordInstanceRecDefName)
	{
		return this.findConcreteRecordDefFromRecordInstanceQualifiedName(recordInstanceRecDefName);
	}
	public RecordInstance findParentRecordInstanceFromSubRecordInstanceName(String subRecordInstanceName)
	{
		return this.findConcreteParentRecordInstanceFromSubRecordInstanceName(subRecordInstanceName);
	}
	public Field findFieldFromRecordDefFieldName(String recordDefFieldName)
	{
		return this.findConcreteFieldFromRecordDefFieldName(recordDefFieldName);
	}
	public RecordDef findSubRecordDefFromRecordInstanceSubRecordDefName(String recordInstanceSubRecordDefName)
	{
		return this.findConcreteSubRecordDefFromRecordInstanceSubRecordDefName(recordInstanceSubRecordDefName);
	}
}
