package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMField;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.FieldNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IRecord;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.LocalVarNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.RecordNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionParser;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.DataModelListenerContainer;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * The base data model.
 */
public abstract class BaseDataModel extends AbstractBaseDataModel implements IModel {

	protected IProject project;

	/** The validation level for the data model. */
	private DataModelValidationLevel_ENUM dataModelValidationLevel = DataModelValidationLevel_ENUM.VALIDATION_COMPLETE_ALL;

	/** The listener manager. */
	private AbstractListenerManager listenerManager;

	/** The expression parser, created on first use. */
	private ExpressionParser _ExpressionParser;

	/**
	 * Instantiates a new base data model.
	 */
	public BaseDataModel() {
		super();
		this._ExpressionParser = null;
		this.listenerManager = null;
		this.project = null;
	}

	/**
	 * Instantiates a new base data model.
	 * 
	 * @param lm the listener manager
	 */
	public BaseDataModel(AbstractListenerManager lm) {
		super();
		this._ExpressionParser = null;
		this.listenerManager = null;
		this.listenerManager = lm;
		this.project = null;
	}

	/**
	 * Dispose.
	 */
	public void dispose() {
		// A listener manager is expected to be set; the no-argument constructor leaves it null.
		this.listenerManager.clear();
		clearNameObjRefMap();
		if (this.project != null) {
			// This breaks the parent link set in setProject, so the project no longer refers to
			// this model.
			this.project.setParent(null);
			this.project = null;
		}
		this._ExpressionParser = null;
	}

	/**
	 * Gets the validation level.
	 * 
	 * @return the validation level
	 */
	public DataModelValidationLevel_ENUM getValidationLevel() {
		return this.dataModelValidationLevel;
	}

	/**
	 * Sets the data model validation level.
	 * 
	 * @param dataModelValidationLevel the data model validation level
	 */
	public void setValidationLevel(DataModelValidationLevel_ENUM dataModelValidationLevel) {
		this.dataModelValidationLevel = dataModelValidationLevel;
	}

	/**
	 * @return Returns the listenerManager.
	 */
	public AbstractListenerManager getConcreteListenerManager() {
		return this.listenerManager;
	}

	/**
	 * @param listenerManager The listenerManager to set.
	 */
	public void setListenerManager(AbstractListenerManager listenerManager) {
		this.listenerManager = listenerManager;
	}

	/**
	 * Gets the project.
	 * 
	 * @return the project
	 */
	public IProject getConcreteProject() {
		return project;
	}

	/**
	 * Sets the project and makes this data model its parent.
	 * 
	 * @param project
	 *            the new project
	 */
	public void setProject(IProject project) {
		if (this.project != null) {
			// Listener removal runs only when a project was already set and the incoming project
			// is a DataModelListenerContainer.
			if (project instanceof DataModelListenerContainer) {
				((DataModelListenerContainer) project).removeAsDMListenerContainer(this.getConcreteListenerManager(),
						this.project);
			}
		}
		this.project = project;
		if (this.project != null) {
			// The project takes this model as its parent; dispose clears that link.
			this.project.setParent(this);
		}
	}

	/**
	 * Getter method for _ExpressionParser class variable.
	 * 
	 * @return the _expression parser
	 */
	public ExpressionParser get_ExpressionParser() {
		// The parser is created lazily; dispose drops it, so a later call builds a fresh one.
		if (this._ExpressionParser == null)
			this._ExpressionParser = new ExpressionParser();
		return _ExpressionParser;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#getNode(java.lang.String)
	 */
	@Override
	public INode getNode(String name) {
		INode node = null;
		IDataModelEntry dataModelEntry;
		Field field = null;
		RecordDef recordDef = null;
		RecordInstance recordInstance = null;
		Rule rule = null;
		Param param = null;
		// Lookup order is the exact qualified name, then a record instance field name mapped to
		// its definition field, then a record instance sub record name mapped to its sub record
		// def. The result is null when no step yields one of the five handled types.
		dataModelEntry = this.getObjectByQualifiedName(name);
		if (dataModelEntry == null)
			dataModelEntry = this.findConcreteFieldFromRecordInstanceFieldName(name);
		if (dataModelEntry == null)
			dataModelEntry = this.findConcreteSubRecordDefFromRecordInstanceSubRecordDefName(name);
		if ((dataModelEntry instanceof RecordDef)) {
			recordDef = (RecordDef) dataModelEntry;
			node = recordDef.toEngineModelNode();
		}
		if ((dataModelEntry instanceof RecordInstance)) {
			recordInstance = (RecordInstance) dataModelEntry;
			node = recordInstance.toEngineModelNode();
		}
		if ((dataModelEntry instanceof Field)) {
			field = (Field) dataModelEntry;
			node = field.toEngineModelNode();
		}
		if ((dataModelEntry instanceof Rule)) {
			rule = (Rule) dataModelEntry;
			node = rule.toEngineModelNode();
		}
		if ((dataModelEntry instanceof Param)) {
			param = (Param) dataModelEntry;
			node = param.toEngineModelNode();
		}
		return node;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#addNode(com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode)
	 */
	@Override
	public void addNode(INode n) {
		// Nodes are not stored here; getNode builds them from the data model entries on each call.
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#getNodes()
	 */
	@Override
	public Enumeration<INode> getNodes() {
		// This returns null rather than an empty enumeration, as do removeNode, getRules,
		// getLookups and getRecords, so callers must check for null.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#removeNode(java.lang.String)
	 */
	@Override
	public INode removeNode(String name) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#clear(java.lang.String)
	 */
	@Override
	public void clear(String name) {
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#addRule(com.elnetec.dfdm.ExpressionParser.ExpressionModel.Rule)
	 */
	@Override
	public void addRule(com.elnetec.dfdm.ExpressionParser.ExpressionModel.Rule theRule) {
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#getRules()
	 */
	@Override
	public Enumeration<com.elnetec.dfdm.ExpressionParser.ExpressionModel.Rule> getRules() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#getLookups()
	 */
	@Override
	public Enumeration<com.elnetec.dfdm.ExpressionParser.ExpressionModel.Lookup> getLookups() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#addRecord(com.elnetec.dfdm.ExpressionParser.ExpressionModel.IRecord)
	 */
	@Override
	public void addRecord(IRecord record) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel#getRecords()
	 */
	@Override
	public Enumeration<IRecord> getRecords() {
		return null;
	}

	/**
	 * Convert rec inst to rec def qualified.
	 * 
	 * @param expression
	 *            the expression
	 * 
	 * @return the string
	 */
	public String convertRecInstToRecDefQualified(String expression) {
		ExpressionParser eParser = this.get_ExpressionParser();
		IExprNode root = null;
		try {
			// A parse failure is ignored; root stays null and the expression comes back unchanged.
			root = eParser.ParseExpression(expression, this);
		} catch (ExpressionValidationException e1) {
		}
		return replaceRecordDefInstanceNameWithRecordDefFieldNameUsingExpressionTree(root, expression);
	}

	/**
	 * Find concrete field from record instance field name. The positional field is searched first, then the record
	 * instance qualified object.
	 * 
	 * @param recordInstanceFieldName
	 *            the record instance field name
	 * @return the field
	 */
	public Field findConcreteFieldFromRecordInstanceFieldName(String recordInstanceFieldName) {
		// The positional lookup runs first and needs at least three separators; the
		// segment-by-segment search is the fallback.
		Field field = this.findPositionalFieldFromRecordInstanceFieldName(recordInstanceFieldName);
		if (field == null) {
			field = this.findFieldFromRecordInstanceQualifiedObj(recordInstanceFieldName) ;
		}
		return field;
	}

	/**
	 * Find positional field from record instance field name.
	 * 
	 * @param recordInstanceFieldName
	 *            the record instance field name
	 * @return The field or null if not found
	 */
	public Field findPositionalFieldFromRecordInstanceFieldName(String recordInstanceFieldName) {
		int position;
		String recordInstanceName;
		String recordDefName;
		String recordDefQualifiedFieldName;
		// A record instance field name needs at least three separators, and the part before the
		// third is the record instance name. For "a.b.c.f" the instance is "a.b.c", and with
		// record def name "D" the field is looked up as "D.f".
		position = recordInstanceFieldName.indexOf('.');
		if (position >= 0) {
			position = recordInstanceFieldName.indexOf('.', position + 1);
			if (position >= 0) {
				// the record instance name ends at the third separator
				position = recordInstanceFieldName.indexOf('.', position + 1);
				if (position >= 0) {
					recordInstanceName = recordInstanceFieldName.substring(0, position);
				} else {
					return null;
				}
			} else {
				return null;
			}
		} else {
			return null;
		}

		Object obj = this.getObjectByQualifiedName(recordInstanceName);
		if (obj instanceof RecordInstance) {
			RecordInstance tmpRecordInstance = (RecordInstance) obj;
			if (tmpRecordInstance != null) {
				recordDefName = tmpRecordInstance.getRecordDefName();
				recordDefQualifiedFieldName = recordDefName + recordInstanceFieldName.substring(position);
			} else
				return null;
		} else
			return null;
		Field field = null;
		obj = this.getObjectByQualifiedName(recordDefQualifiedFieldName);
		if (obj instanceof Field)
			field = (Field) obj;
		if (field == null) {
			obj = this.getObjectByQualifiedName(recordDefQualifiedFieldName);
			if (obj instanceof Field)
				field = (Field) obj;
		}
		return field;
	}

	/**
	 * Find concrete record def from record instance qualified name.
	 * 
	 * @param recordInstanceRecDefName
	 *            the record instance record def name
	 * @return the record def
	 */
	public RecordDef findConcreteRecordDefFromRecordInstanceQualifiedName(String recordInstanceRecDefName) {
		int position;
		int endPosition = -1;
		String recordDefQualifiedFieldName;
		// For "a.b.c" the whole name is the record instance and its record def is returned. For
		// "a.b.c.s" the instance is "a.b.c", and "D.s" is looked up, with D being the instance's
		// record def name.
		position = recordInstanceRecDefName.indexOf('.');
		if (position >= 0) {
			position = recordInstanceRecDefName.indexOf('.', position + 1);
			// check whether a sub record name follows the record instance name
			endPosition = recordInstanceRecDefName.indexOf('.', position + 1);
		} else
			return null;
		String recInstName = null;
		if (endPosition >= 0) {
			recInstName = recordInstanceRecDefName.substring(0, endPosition);
		} else {
			recInstName = recordInstanceRecDefName;
		}

		Object obj = this.getObjectByQualifiedName(recInstName);
		if (obj instanceof RecordInstance) {
			RecordInstance tmpRecordInstance = (RecordInstance) obj;
			recordDefQualifiedFieldName = tmpRecordInstance.getRecordDefName();
			if (endPosition >= 0) {
				recordDefQualifiedFieldName = recordDefQualifiedFieldName + recordInstanceRecDefName.substring(endPosition);
			}
		} else
			return null;

		Object obj1 = getNameObjRefMap().get(recordDefQualifiedFieldName);
		if (obj1 != null && obj1 instanceof RecordDef) {
			RecordDef recDef = (RecordDef) obj1;
			return recDef;
		}
		return null;
	}

	/**
	 * Find concrete parent record instance from sub record instance name.
	 * 
	 * @param subRecordInstanceName
	 *            the sub record instance name
	 * @return the record instance
	 */
	public RecordInstance findConcreteParentRecordInstanceFromSubRecordInstanceName(String subRecordInstanceName) {
		int position;
		String recordInstanceName;
		RecordInstance recordInstance;
		position = subRecordInstanceName.indexOf('.');
		if (position >= 0) {
			position = subRecordInstanceName.indexOf('.', position + 1);
			if (position >= 0) {
				position = subRecordInstanceName.indexOf('.', position + 1);
			} else {
				return null;
			}
		} else {
			return null;
		}
		recordInstanceName = null;
		if (position >= 0) {
			recordInstanceName = new String(subRecordInstanceName.substring(0, position));
		} else {
			return null;
		}
		// The prefix must name a RecordInstance or nothing; any other entry type makes this cast
		// throw ClassCastException.
		recordInstance = (RecordInstance) this.getObjectByQualifiedName(recordInstanceName);
		return recordInstance;
	}

	/**
	 * Find concrete field from record def field name.
	 * 
	 * @param recordDefFieldName
	 *            the record def field name
	 * 
	 * @return the field
	 */
	public Field findConcreteFieldFromRecordDefFieldName(String recordDefFieldName) {
		Object fieldObject = this.getObjectByQualifiedName(recordDefFieldName);
		if (fieldObject != null && fieldObject instanceof Field) {
			Field field = (Field) fieldObject;
			return field;
		}
		return null;
	}

	/**
	 * Find concrete sub record def from record instance sub record def name.
	 * 
	 * @param recordInstanceSubRecordDefName
	 *            the record instance sub record def name
	 * @return the record def
	 */
	public RecordDef findConcreteSubRecordDefFromRecordInstanceSubRecordDefName(String recordInstanceSubRecordDefName) {
		int position;
		String recordInstanceName;
		String subRecordDefName;
		String recordName;

		// For "a.b.c.s.t" the instance is "a.b.c" and the sub record def name is "s.t". It is
		// looked up as "D.s.t" under the instance's record def name D.
		position = recordInstanceSubRecordDefName.indexOf('.');
		if (position >= 0) {
			position = recordInstanceSubRecordDefName.indexOf('.', position + 1);
			if (position >= 0) {
				// the record instance name ends at the third separator
				position = recordInstanceSubRecordDefName.indexOf('.', position + 1);
			} else
				return null;
		} else
			return null;
		recordInstanceName = null;
		subRecordDefName = null;
		if (position >= 0) {
			recordInstanceName = new String(recordInstanceSubRecordDefName.substring(0, position));
		} else
			return null;

		if (position >= 0) {
			subRecordDefName = new String(recordInstanceSubRecordDefName.substring(position + 1));
		} else
			return null;

		Object recInstObj = this.getObjectByQualifiedName(recordInstanceName);
		if (recInstObj != null && recInstObj instanceof RecordInstance) {
			RecordInstance tmpRecordInstance = (RecordInstance) recInstObj;
			recordName = new String(tmpRecordInstance.getRecordDefName());
			recordName = recordName + "." + subRecordDefName;
		} else
			return null;

		/*
		 * Find the recordDef for the sub record definition associated with the record instance
		 */
		RecordDef recordDef = null;
		Object obj = this.getObjectByQualifiedName(recordName);
		if (obj instanceof RecordDef)
			recordDef = (RecordDef) obj;
		if (recordDef == null) {
			obj = this.getObjectByQualifiedName(recordName);
			if (obj instanceof RecordDef)
				recordDef = (RecordDef) obj;
		}

		return recordDef;
	}

	/**
	 * Replace name strings in expression.
	 * 
	 * @param expression
	 *            the expression
	 * @param oldName
	 *            the old name
	 * @param newName
	 *            the new name
	 * @return the string
	 */
	public static String replaceNameStringsInExpression(String expression, String oldName, String newName) {
		int beginFieldNamePosition = 0;
		int searchFrom = 0;
		StringBuffer newExpression = new StringBuffer(expression);
		// An empty old name would match at every index, and an old name equal to the new one would
		// change nothing, so both leave the expression as it is. With old name "a" and new name
		// "aa", "a+a" becomes "aa+aa" because the search resumes at index 2, past the inserted
		// text.
		if (!oldName.equals(newName) && oldName.length() > 0) {
			// Matching is on raw substrings, so a name that also occurs inside a longer name is
			// replaced there as well; for example, replacing "A.B" with "X" in "A.B+A.BC" gives
			// "X+XC".
			while ((beginFieldNamePosition = newExpression.indexOf(oldName, searchFrom)) != -1) {
				newExpression.replace(beginFieldNamePosition, beginFieldNamePosition + oldName.length(), newName);
				// continue after the inserted name so a new name containing the old one is not replaced again
				searchFrom = beginFieldNamePosition + newName.length();
			}
		}
		return newExpression.toString();
	}

	/**
	 * Replace record def field name with record def instance name using expression tree.
	 * 
	 * @param exprNode
	 *            the expr node
	 * @param expression
	 *            the expression
	 * @return the string
	 */
	public String replaceRecordDefFieldNameWithRecordDefInstanceNameUsingExpressionTree(IExprNode exprNode,
			String expression) {
		String recordDefFieldName;
		Enumeration<INode> exprNodeChildEnum;
		IExprNode exprNodeChild;
		String recordInstanceFieldName;
		String newExpression = new String(expression);

		if (exprNode == null) {
			return newExpression;
		}

		// Each node's replacement is applied to the whole current expression, not only to the
		// node's own text, and before its children are visited.
		if (exprNode instanceof FieldNode) {
			FieldNode fieldNode = (FieldNode) exprNode;
			DMField dmField = fieldNode.getField();
			recordDefFieldName = fieldNode.getName();
			recordInstanceFieldName = dmField.getCompleteName();
			if (expression.indexOf(recordDefFieldName) >= 0)
				newExpression = replaceNameStringsInExpression(expression, recordDefFieldName, recordInstanceFieldName);
		} else if (exprNode instanceof RecordNode) {
			RecordNode recNode = (RecordNode) exprNode;
			String recDefQualified = recNode.getName();
			String recInstQualified = convertRecDefQualifiedNameToRecInstQualifiedForRecDef(recDefQualified);
			// The conversion returns null when no record def prefix is found, and the expression
			// is then left as is.
			if (recInstQualified != null && recInstQualified.equals("") == false) {
				newExpression = replaceNameStringsInExpression(expression, recDefQualified, recInstQualified);
			}

		}
		exprNodeChildEnum = exprNode.getChildNodes();
		while (exprNodeChildEnum.hasMoreElements()) {
			exprNodeChild = (IExprNode) exprNodeChildEnum.nextElement();
			newExpression = this.replaceRecordDefFieldNameWithRecordDefInstanceNameUsingExpressionTree(exprNodeChild,
					newExpression);
		}
		return newExpression;
	}

	/**
	 * Replace record def instance name with record def field name using expression tree.
	 * 
	 * @param exprNode
	 *            the expr node
	 * @param expression
	 *            the expression
	 * @return the string
	 */
	private String replaceRecordDefInstanceNameWithRecordDefFieldNameUsingExpressionTree(IExprNode exprNode,
			String expression) {
		String recordInstFieldName;
		Enumeration<INode> exprNodeChildEnum;
		IExprNode exprNodeChild;
		Field fld;
		String fieldName;
		String newExpression = new String(expression);
		if (exprNode == null) {
			return newExpression;
		}
		if (exprNode instanceof FieldNode) {
			FieldNode fieldNode = (FieldNode) exprNode;
			recordInstFieldName = fieldNode.getName();
			fld = this.findConcreteFieldFromRecordInstanceFieldName(recordInstFieldName);
			fieldName = "";
			if (fld != null)
				fieldName = this.getQualifiedName(fld);
			else {
				fieldName = recordInstFieldName;
			}
			// When the field cannot be resolved, the old and new names are equal and the
			// replacement leaves the expression unchanged.
			newExpression = replaceNameStringsInExpression(expression, recordInstFieldName, fieldName);
		}
		exprNodeChildEnum = exprNode.getChildNodes();
		while (exprNodeChildEnum.hasMoreElements()) {
			exprNodeChild = (IExprNode) exprNodeChildEnum.nextElement();
			newExpression = this.replaceRecordDefInstanceNameWithRecordDefFieldNameUsingExpressionTree(exprNodeChild,
					newExpression);
		}
		return newExpression;
	}

	/**
	 * Gets the record instance qualified field name.
	 * 
	 * @param field
	 *            the field
	 * 
	 * @return the record instance qualified field name
	 */
	public String getRecordInstanceQualifiedFieldName(Field field) {
		// The name is built from the parent record def's instance-qualified name, a separator and
		// the field's own name; for example, parent "p.i" and field "f" give "p.i.f".
		String fieldName = convertRecDefQualifiedNameToRecInstQualifiedForRecDef(getQualifiedName(field.getParent()))
				+ "." + field.getName();
		return fieldName;
	}

	/**
	 * Gets the rec inst name from rec inst qualified name.
	 * 
	 * @param recInstQualifiedName
	 *            the rec inst qualified name
	 * 
	 * @return the rec inst name from rec inst qualified name
	 */
	public String getRecInstNameFromRecInstQualifiedName(String recInstQualifiedName) {
		/* BEGIN : Loop through based on .(DOT) char. check if the substring match the RecordInstance name, if so return */
		int position;
		String recInstName = null;
		boolean done = false;
		// The first prefix tried has two segments, and each pass adds one more; a name without a
		// separator is tried whole. Searching stops at the first prefix that is a RecordInstance,
		// returning its qualified name, or at a prefix that names nothing, returning null.
		position = recInstQualifiedName.indexOf('.');
		while (!done) {
			position = recInstQualifiedName.indexOf('.', position + 1);
			if (position == -1) {
				position = recInstQualifiedName.length();
				done = true;
			}
			Object obj = getObjectByQualifiedName(recInstQualifiedName.substring(0, position));
			if (obj != null) {
				if (obj instanceof RecordInstance) {
					recInstName = ((RecordInstance) obj).getQualifiedName();
					done = true;
				}
			} else
				done = true;
		}
		/* END : Loop through based on .(DOT) char. check if the substring match the RecordInstance name, if so return */

		return recInstName;
	}

	/**
	 * Convert record definition qualified name to record instance qualified name.
	 * 
	 * @param recDefQualified
	 *            the rec def qualified
	 * 
	 * @return the string
	 */
	public String convertRecDefQualifiedNameToRecInstQualifiedForRecDef(String recDefQualified) {
		int position;
		boolean doneProcessing;
		String recInstQualifiedFieldName;

		recInstQualifiedFieldName = null;
		doneProcessing = false;
		// Prefixes are tried from two segments up, and the first that is a RecordDef is replaced
		// by the def's record instance name. For "p.d.f", where "p.d" is a RecordDef with instance
		// name "p.i", the result is "p.i.f". A prefix that names nothing, or a name without a
		// separator, gives null.
		position = recDefQualified.indexOf('.');
		while (!doneProcessing) {
			if (position >= 0) {
				position = recDefQualified.indexOf('.', position + 1);
				if (position == -1) {
					position = recDefQualified.length();
					doneProcessing = true;
				}
				Object obj = getObjectByQualifiedName(recDefQualified.substring(0, position));
				if (obj != null) {
					if (obj instanceof RecordDef) {
						recInstQualifiedFieldName = ((RecordDef) obj).getRecordInstanceName()
								+ recDefQualified.substring(position);
						doneProcessing = true;
					}
				} else
					doneProcessing = true;
			} else {
				doneProcessing = true;
			}
		}
		// Failure is reported only on standard output; callers get null and must check for it.
		if (recInstQualifiedFieldName == null || recInstQualifiedFieldName.indexOf(".") == -1
				|| recInstQualifiedFieldName.length() == 0) {
			System.out.println("Bad qualified field name encountered!");
		}
		return recInstQualifiedFieldName;

	}

	/**
	 * Convert record instance qualified name to record definition qualified name.
	 * 
	 * @param recInstQualifiedFieldName
	 *            the rec inst qualified field name
	 * 
	 * @return the string
	 */
	public String convertRecInstToRecDefName(String recInstQualifiedFieldName) {
		int position;
		boolean doneProcessing;
		String recDefQualifiedFieldName;

		recDefQualifiedFieldName = null;
		doneProcessing = false;
		// Mirror of convertRecDefQualifiedNameToRecInstQualifiedForRecDef: the first prefix that
		// is a RecordInstance is replaced by its record def name. For example, "p.i.f" with def
		// name "p.d" gives "p.d.f".
		position = recInstQualifiedFieldName.indexOf('.');
		while (!doneProcessing) {
			if (position >= 0) {
				position = recInstQualifiedFieldName.indexOf('.', position + 1);
				if (position == -1) {
					position = recInstQualifiedFieldName.length();
					doneProcessing = true;
				}
				Object obj = getObjectByQualifiedName(recInstQualifiedFieldName.substring(0, position));
				if (obj != null) {
					if (obj instanceof RecordInstance) {
						recDefQualifiedFieldName = ((RecordInstance) obj).getRecordDefName()
								+ recInstQualifiedFieldName.substring(position);
						doneProcessing = true;
					}
				} else
					doneProcessing = true;
			} else {
				doneProcessing = true;
			}
		}
		if (recDefQualifiedFieldName == null || recDefQualifiedFieldName.indexOf(".") == -1
				|| recDefQualifiedFieldName.length() == 0) {
			System.out.println("Bad qualified field name encountered!");
		}
		return recDefQualifiedFieldName;

	}

	/**
	 * Finds the Data Def list from expression tree.
	 * 
	 * @param exprNode         the expression node
	 * @param defRefList        the data definition reference list
	 */
	public void findDataDefListFromExpressionTree(IExprNode exprNode,
			List<IDataDefEntry> defRefList) {
		Object obj;
		if (exprNode == null)
			return;
		// Entries are appended in pre-order, parent before children, with no duplicate check, so a
		// name referenced twice is added twice. Results go into the caller's list.
		if (exprNode instanceof FieldNode) {
			FieldNode fieldNode = (FieldNode) exprNode;
			DMField dmField = fieldNode.getField();
			String fieldName = dmField.getCompleteName();
			Field field = this
					.findConcreteFieldFromRecordInstanceFieldName(fieldName);
			if (field != null) {
				defRefList.add(field);
			}
		} else if (exprNode instanceof RecordNode) {
			RecordNode recNode = (RecordNode) exprNode;
			String recName = recNode.getName();
			obj = this.getObjectByQualifiedName(recName);
			if (obj instanceof RecordDef && obj != null)
				defRefList.add((IDataDefEntry) obj);
		} else if (exprNode instanceof LocalVarNode) {
			// a Variable field.
			LocalVarNode varNode = (LocalVarNode) exprNode;
			DMField dmField = varNode.getField();
			String fieldName = dmField.getCompleteName();
			// A local variable name must resolve to a Field or nothing; another entry type makes
			// this cast throw.
			com.elnetec.dfdm.datamodel.Field field = (com.elnetec.dfdm.datamodel.Field) this
					.getObjectByQualifiedName(fieldName);
			if (field != null) {
				defRefList.add(field);
			}

		}
		Enumeration<INode> exprNodeChildEnum = exprNode.getChildNodes();
		while (exprNodeChildEnum.hasMoreElements()) {
			IExprNode exprNodeChild = (IExprNode) exprNodeChildEnum.nextElement();
			this.findDataDefListFromExpressionTree(exprNodeChild, defRefList);
		}
	}

	/**
	 * Find corresponding XRefSegment to the input String representing the RecordDef name.
	 * 
	 * @param xRefSegs
	 *            The list of XRefSegments to search, including their nested XRefSegments
	 * @param recDefName
	 *            The RecordDef name to match
	 * @return XRefSegment if found in the input list of existing XRefSegments, null if not found
	 */
	public static XRefSegment findCorrespondingXRefSeg(List<com.elnetec.dfdm.datamodel.XRefSegment> xRefSegs,
			String recDefName) {
		XRefSegment returnXRefSegment = null;
		XRefSegment xRefSegment;
		Iterator<com.elnetec.dfdm.datamodel.XRefSegment> itr;
		itr = xRefSegs.iterator();

		// The search is depth-first: a segment is compared before its nested segments, and those
		// before later siblings. The first match wins, and the result is null if none matches.
		while (itr.hasNext()) {
			xRefSegment = (XRefSegment) itr.next();
			if (xRefSegment.getRecordDefName().equals(recDefName)) {
				returnXRefSegment = xRefSegment;
				break;
			} else {
				returnXRefSegment = findCorrespondingXRefSeg(xRefSegment.getXREFSEGMENT(), recDefName);
				if (returnXRefSegment != null)
					break;
				else
					continue;
			}
		}

		return returnXRefSegment;
	}

	/**
	 * Check if the name of the object exists within the given set and set it to the new unique name.
	 * 
	 * @param namedEntry
	 *            the named entry
	 * @param namedEntries
	 *            The set to look for duplicate names
	 */
	public static void setUniqueNameInSet(IDataModelNamedEntry namedEntry, List<? extends IDataModelEntry> namedEntries) {
		String name = namedEntry.getName();
		boolean done = false;
		// Each rename restarts the scan from the first entry, so the new name is checked against
		// every entry again. The loop ends only after a full pass finds no equal name. The
		// comparison is case-sensitive, and if namedEntry is itself in the list, its own name
		// counts as a duplicate.
		while (!done) {
			done = true;
			Iterator<? extends IDataModelEntry> itr = namedEntries.iterator();
			while (itr.hasNext()) {
				// Every list element must be an IDataModelNamedEntry, or this cast throws.
				String nameInList = ((IDataModelNamedEntry) (itr.next())).getName();
				if (name.compareTo(nameInList) == 0) {
					name = getdmObjectUniqueName(name);
					done = false;
					break;
				}
			}
		}
		namedEntry.setName(name);
	}

	/**
	 * Gets the unique name for the name passed.
	 * 
	 * @param dmObjName
	 *            the name of the object
	 * @return String the unique name determined
	 */
	public static String getdmObjectUniqueName(String dmObjName) {
		String newName = new String(dmObjName);
		// Examples: "name" gives "name_2", "name_" gives "name_2", "name_7" gives "name_8",
		// "name_07" gives "name_8" and "name_x" gives "name_x_2".
		int idx = newName.lastIndexOf("_");

		if (idx == -1)
			newName = newName + "_2";
		else if (idx >= newName.length() - 1)
			newName = newName + "2";
		else {
			// increment a numeric suffix after the last '_', otherwise append "_2"
			String val = newName.substring(idx + 1);
			int cnt = 0;
			try {
				// parseInt accepts a leading sign, so "a_-1" becomes "a_0". A suffix equal to
				// Integer.MAX_VALUE wraps to a negative number in cnt + 1.
				cnt = Integer.parseInt(val);
				newName = newName.substring(0, idx);
				newName = newName + "_" + Integer.toString(cnt + 1);
			} catch (NumberFormatException e) {
				newName = newName + "_2";
			}
		}
		return newName;
	}

	/**
	 * Finds the Field from the record instance QualifiedObj.
	 * 
	 * @param recInstQualifiedFieldName
	 *            the record instance fully qualified name
	 * @return the field, or null if not found
	 */
	public Field findFieldFromRecordInstanceQualifiedObj(String recInstQualifiedFieldName) {
		int position;
		boolean doneProcessing;
		String recordDefQualifiedFieldName;
		RecordInstance recInstance = null;
		String recordDefQualifiedName = null;
		String fieldName = null;
		// Prefixes grow one segment per pass from two segments until one names a RecordInstance.
		// Its record def name plus the remaining text is then looked up as a Field. A prefix that
		// names nothing ends the search with null.
		position = recInstQualifiedFieldName.indexOf('.');
		doneProcessing = false;
		while (!doneProcessing) {
			if (position >= 0) {
				position = recInstQualifiedFieldName.indexOf('.', position + 1);
				if (position == -1) {
					position = recInstQualifiedFieldName.length();
					// The whole name has been consumed, so this is the last pass.
					doneProcessing = true;
				}
				IDataModelEntry obj = this.getObjectByQualifiedName(recInstQualifiedFieldName.substring(0, position));
				if (recInstance == null) { // look for the record instance first
					if (obj != null) {
						if (obj instanceof RecordInstance) {
							recInstance = (RecordInstance) obj;
							recordDefQualifiedName = recInstance.getRecordDefName();
							fieldName = recInstQualifiedFieldName.substring(position);
							recordDefQualifiedFieldName = recordDefQualifiedName
									+ recInstQualifiedFieldName.substring(position);
							
							Field field = null;
							obj = this.getObjectByQualifiedName(recordDefQualifiedFieldName);
							if(obj instanceof Field)
								return (Field)obj;
							
							doneProcessing = true;
						}
					} else {
						doneProcessing = true;
					}

				} else { // process the rest of field name
					if (obj != null) {
						if (!(obj instanceof FieldName)) {
							fieldName = recInstQualifiedFieldName.substring(position);
						} else {
							FieldName fieldNameObj = (FieldName) obj;
							Field field = (Field) fieldNameObj.getContainedField();
							if (field == null) {
								recordDefQualifiedFieldName = recordDefQualifiedName + fieldName;
								obj = this.getObjectByQualifiedName(recordDefQualifiedFieldName);
								if (obj instanceof Field) {
									fieldNameObj.createContainedField((Field) obj);
									field = (Field) fieldNameObj.getContainedField();
								}
							}
							return field; // field found
						}
					} else {
						doneProcessing = true;
					}
				}

			} else {
				doneProcessing = true;
			}
		}// end of while (!doneProcessing)

		return null; // field not found
	}

	/**
	 * 
	 * @return Project Name
	 */
	public String getProjectName() {
		// With no project set, an empty string is returned.
		if (this.project != null)
			return this.project.getName();
		else
			return "";
	}

}
