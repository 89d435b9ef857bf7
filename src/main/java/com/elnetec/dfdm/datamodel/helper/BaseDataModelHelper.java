package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.validation.DataValidator;
import com.elnetec.FDM.sharedClasses.entryholder.validation.IValidate;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BinaryNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BreakNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ContinueNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMField;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.FieldNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ListNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.LiteralNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.MethodNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ModelNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.RawNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.RecordNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ReturnNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.StringNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.UBitNotNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.UMinusNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.UNotNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionParser;
import com.elnetec.dfdm.cwexception.DuplicateNameException;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.ConnectionSet;
import com.elnetec.dfdm.datamodel.CreateOptions;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.DataModelEntryList;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.DataServerSet;
import com.elnetec.dfdm.datamodel.ElseStatement;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.ExecutionServerSet;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.GenerationOptions;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IDataModelExpressionEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IEditableObject;
import com.elnetec.dfdm.datamodel.IFieldModifier;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.IfStatement;
import com.elnetec.dfdm.datamodel.InsertOptions;
import com.elnetec.dfdm.datamodel.LookupSet;
import com.elnetec.dfdm.datamodel.Mapping;
import com.elnetec.dfdm.datamodel.Mapto;
import com.elnetec.dfdm.datamodel.Param;
import com.elnetec.dfdm.datamodel.ParamSet;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefName;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.RuleBody;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.SelectionCriteria;
import com.elnetec.dfdm.datamodel.SelectionCriteriaSet;
import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.datamodel.TaskSet;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.UserSet;
import com.elnetec.dfdm.datamodel.VariableSet;
import com.elnetec.dfdm.datamodel.Where;
import com.elnetec.dfdm.datamodel.While;
import com.elnetec.dfdm.datamodel.XRefExpression;
import com.elnetec.dfdm.datamodel.XRefSegment;
import com.elnetec.dfdm.datamodel.XRefSet;
import com.elnetec.dfdm.datamodel.concrete.AbstractDataModel;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.DataModelValidationLevel_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.BasicDataModelListenerManager;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.helpers.BaseDataModelUIHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.IDataModelUIHelper;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;
import com.elnetec.dfdm.uisupport.events.CWValidationEventHandler;
import com.elnetec.dfdm.uisupport.metadataeditor.MetadataInformation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JFrame;

import org.xml.sax.SAXException;

/**
 * Base implementation of the IDataModelHelper interface. It contains general
 * methods that do not depend on implementation outside of the Data Connector.
 * <p>
 * Dependent methods are those that would depend on a product specific instance
 * object; they return default values here.
 * 
 */

public class BaseDataModelHelper implements IDataModelHelper {

	protected IMasterModel masterModel; /* Parent of all the objects of our model. */
	/** helper for dependent methods in the UI */
	protected IDataModelUIHelper uiHelper;

	private ExpressionParser expressionParser = null;

	/**
	 * Each pair of maps is filled together, lazily and once, and kept in step as inverse views.
	 */
	private HashMap<String, DataType_ENUM> mapDisplayDataType = new HashMap<String, DataType_ENUM>();
	private HashMap<DataType_ENUM, String> mapDataTypeDisplay = new HashMap<DataType_ENUM, String>();

	private HashMap<String, PanelName_ENUM> mapDisplayPanelName = new HashMap<String, PanelName_ENUM>();
	private HashMap<PanelName_ENUM, String> mapPanelNameDisplay = new HashMap<PanelName_ENUM, String>();

	private CWValidationEventHandler validationEventHandler;

	/**
	 * Callback used by the master model initially after it is constructed. This
	 * creates our helper for us to use.
	 * 
	 * @see IDataModelHelper#initialize(IMasterModel)
	 */
	@Override
	public void initialize(IMasterModel masterModel) {
		// masterModel is set before createUIHelper runs, so overrides of createUIHelper can use
		// it.
		this.masterModel = masterModel;
		uiHelper = createUIHelper();
	}

	/**
	 * Creates the UI helper used by this data model helper.
	 */
	protected IDataModelUIHelper createUIHelper() {
		return new BaseDataModelUIHelper();
	}

	/**
	 * Return the qualified name for the given object. Any object can be passed in,
	 * but this will only do something for objects that had a name assigned. Right
	 * now, no checking is done to within what list the name exists within, Caveat
	 * emptor. It should be unique within the entire tree but we do not check this.
	 * 
	 * @param obj Object to qualify. If not named, we just return an empty string.
	 * @return Qualified name for the given object.
	 */
	@Override
	public String getQualifiedName(Object obj) {
		// Walks up through named parents and joins their names with ".". Example: field F in
		// record R in set S in project P gives "P.S.R.F". A Field whose parent is a VariableSet
		// returns its bare name. Null and unnamed objects give "".
		if (obj != null) {
			String clsNameofObj = obj.getClass().getName();

			StringBuffer qualifiedName = new StringBuffer("");
			IDataModelNamedEntry currEntry = null;

			if (obj instanceof IDataModelNamedEntry) {
				currEntry = (IDataModelNamedEntry) obj;

				if (currEntry instanceof Field && currEntry.getParent() instanceof VariableSet) {
					return currEntry.getName();
				}

				boolean first = true;

				while (currEntry != null) {
					String name = currEntry.getName();
					// The Param test is on the runtime class name's ".Param" suffix. The ParamSet
					// level is skipped, so "first" is not cleared and no stray dot appears: Param
					// X under rule R gives "...R.X".
					if (clsNameofObj.endsWith(".Param") && currEntry instanceof ParamSet) {
						// For Param object, the qualified name should not contain PARAMSET name, just
						// parent name and param name.
					}
					else {
						if (first) {
							qualifiedName.insert(0, name);
						}
						else {
							qualifiedName.insert(0, ".");
							qualifiedName.insert(0, name);
						}
						first = false;
					}

					if (currEntry.getParent() instanceof IDataModelNamedEntry) {
						currEntry = (IDataModelNamedEntry) currEntry.getParent();
					}
					else {
						break;
					}

				}

				return qualifiedName.toString().trim();
			}
			else {
				return ""; // this shouldn't happen
			}
		}
		else {
			return "";
		}
	}

	/**
	 * Return the next OID. So far, this work is only done in one place. Until we
	 * adopt the notion of multiple users not interfering with each other, we can
	 * support this.
	 * 
	 * @return The next OID.
	 */
	public static String getNextOID() {
		// The OID counter lives in DataModelBase and is shared by all helpers.
		return DataModelBase.getNextOID();
	}

	/**
	 * Return the next OID. So far, this work is only done in one place. Until we
	 * adopt the notion of multiple users not interfering with each other, we can
	 * support this.
	 * 
	 * @return The next OID.
	 */
	@Override
	public String nextOID() {
		return DataModelBase.getNextOID();
	}

	/**
	 * Returns the Maximum OID stored in the model.
	 * 
	 * @return The Max OID.
	 */
	public static long getMaxOID() {
		return DataModelBase.getMaxOID();
	}

	/**
	 * Set the max OID returned by the getMaxOID method.
	 * 
	 * @param maxOID The saved max OID value to begin counting at.
	 */
	public static void setMaxOID(long maxOID) {
		DataModelBase.setMaxOID(maxOID);
	}

	/**
	 * Resets the internal max OID counter.
	 */
	public static void resetOID() {
		DataModelBase.resetOID();
	}

	/**
	 * Checks to see if the strCompareTo parameter has a duplicate name within the
	 * list parameter.
	 * 
	 * @param dataModelObjectList the list of entry names and objects that is used
	 *                            to look for a duplicate entry.
	 * @param strCompareTo        the string that contains the name that is being
	 *                            check for a duplicate.
	 * @return duplicated entry name/object
	 */
	@Override
	public boolean isDuplicateName(List<? extends DataModelBase> dataModelObjectList, String strCompareTo) {
		// A null list counts as no duplicate. Entries must be named entries with non-null names.
		// The comparison is exact and case-sensitive.
		if (dataModelObjectList != null) {
			IDataModelNamedEntry currEntry;

			/* Parse the list until we encounter an entry with the same name. */
			for (ListIterator<? extends DataModelBase> i = dataModelObjectList.listIterator(); i.hasNext();) {
				currEntry = (IDataModelNamedEntry) i.next();
				String name = currEntry.getName();
				if (name.equals(strCompareTo)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks to see if the strCompareTo parameter has a duplicate name within the
	 * list parameter.
	 * 
	 * @param dataDefEntryList the list of entry names and objects that is used to
	 *                         look for a duplicate entry.
	 * @param strCompareTo     the string that contains the name that is being check
	 *                         for a duplicate.
	 * @return duplicated entry name/object
	 */
	@Override
	public boolean isDuplicateEntryName(List<? extends IDataDefEntry> dataDefEntryList, String strCompareTo) {
		// Unlike isDuplicateName, a null list is not accepted here and causes a
		// NullPointerException.
		IDataDefEntry currEntry;

		/* Parse the list until we encounter an entry with the same name. */
		for (ListIterator<? extends IDataDefEntry> i = dataDefEntryList.listIterator(); i.hasNext();) {
			currEntry = (IDataDefEntry) i.next();
			String name = currEntry.getName();
			if (name.equals(strCompareTo)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Do the standard checks for a valid object name. This is valid if the string
	 * is known to be valid and not duplicated within the list of same object names.
	 * 
	 * @param dataModelObjectList list of same object names to check.
	 * @param name                string to be checked.
	 * @return Is the name valid or not?
	 */
	@Override
	public boolean isValidName(List<? extends DataModelBase> dataModelObjectList, String name) {
		if (!isValidName(name)) {
			return false;
		}

		if (isDuplicateName(dataModelObjectList, name)) {
			return false;
		}

		return true;
	}

	/**
	 * Do the standard checks for a valid object name. This is valid if the string
	 * is known to be valid and not duplicated within the list of same object names.
	 * 
	 * @param dataDefEntryList list of same object names to check.
	 * @param name             string to be checked.
	 * @return Is the name valid or not?
	 */
	@Override
	public boolean isValidEntryName(List<? extends IDataDefEntry> dataDefEntryList, String name) {
		if (!isValidName(name)) {
			return false;
		}

		if (isDuplicateEntryName(dataDefEntryList, name)) {
			return false;
		}

		return true;
	}

	/**
	 * Checks to see if user Data Object name has a valid characters.
	 * 
	 * @param name the object name
	 * @return valid name
	 */
	@Override
	public boolean isValidName(String name) {
		// The name must not be null. Examples: "A1_b" is valid, while "1A", "_A", "A-B" and "" are
		// not. Character.isLetter also accepts letters outside ASCII.
		if (name.length() == 0) {
			return false;
		}

		// the first character must be a letter, the rest letters, digits or '_'
		for (int idx = 0; idx < name.length(); idx++) {
			char chr = name.charAt(idx);
			if (idx == 0) {
				if (!Character.isLetter(chr)) {
					return false;
				}
			}

			if (!Character.isLetterOrDigit(chr) && chr != '_') {
				return false;
			}
		}

		return true;
	}

	/**
	 * Find the IProject to which the passed in object belongs by walking up the
	 * parent chain. Returns null if no project is found.
	 * 
	 * @param obj Object whose tree we are searching.
	 * @return Project to which this belongs.
	 */
	@Override
	public IProject getProject(IDataModelEntry obj) {
		IDataModelEntry parent;
		// Returns null when the parent chain reaches a parent that is not a data model entry
		// before any project. A null obj also gives null.
		for (parent = obj; parent != null && !(parent instanceof IProject);) {
			Object grandParent = parent.getParent();
			if (grandParent instanceof IDataModelEntry == false) {
				return null;
			}

			parent = (IDataModelEntry) grandParent;
		}

		return (IProject) parent;
	}

	/**
	 * Gets the expression parser. If the expression parser is null then we will
	 * create it.
	 * 
	 * @return the expression parser
	 */
	@Override
	public ExpressionParser getExpressionParser() {
		// Created lazily, one parser per helper. The check is not synchronized.
		if (expressionParser == null) {
			expressionParser = new ExpressionParser();
		}

		return expressionParser;
	}

	/**
	 * validates the Expression
	 * 
	 * @param expressionEntry
	 * @return whether the expression is valid
	 */
	public boolean expressionValidation(IDataModelExpressionEntry expressionEntry) {
		// A model at VALIDATION_BASIC_ALL skips validation and reports true. A model at
		// VALIDATION_COMPLETE_ALL forces the full parse whatever the entry's own level. Entry
		// levels not listed below parse nothing and report true.
		DataModelValidationLevel_ENUM entryValidationLevel = expressionEntry.getValidationLevel();

		DataModelValidationLevel_ENUM dataModelValidationLevel;
		BaseDataModel dataModel = getDataModel(expressionEntry);
		if (dataModel != null) {
			dataModelValidationLevel = dataModel.getValidationLevel();

			if (dataModelValidationLevel == DataModelValidationLevel_ENUM.VALIDATION_BASIC_ALL) {
				return true;
			}
			else if (dataModelValidationLevel == DataModelValidationLevel_ENUM.VALIDATION_COMPLETE_ALL) {
				entryValidationLevel = DataModelValidationLevel_ENUM.VALIDATION_COMPLETE_ALL;
			}
		}

		ExpressionParser expParser = getExpressionParser();
		IExprNode expressionTree = null;

		try {
			if (entryValidationLevel == DataModelValidationLevel_ENUM.VALIDATION_SYNTAX) {
				expressionTree = expParser.ParseExpressionSyntax(expressionEntry);
			}
			else if (entryValidationLevel == DataModelValidationLevel_ENUM.VALIDATION_METADATA
					|| entryValidationLevel == DataModelValidationLevel_ENUM.VALIDATION_COMPLETE
					|| entryValidationLevel == DataModelValidationLevel_ENUM.VALIDATION_COMPLETE_ALL) {
				expressionTree = expParser.ParseExpression(dataModel, expressionEntry);

				// The tree is stored before the semantic check runs. A failing semantic check
				// therefore leaves the new tree on the entry and reports false.
				expressionEntry.setExpressionTree(expressionTree);
				expParser.ParseExpressionSymantics(expressionEntry, dataModel);
			}
		}
		catch (Exception ex) {
			// Any parse or semantic exception is reported to the validation listeners and turned
			// into false rather than rethrown.
			DataValidator.instance().fireValidationEvent(ex.getMessage(), expressionEntry, ex);
			return false;
		}

		return true;
	}

	/**
	 * Find the BaseDataModel to which the passed in object belongs.
	 * 
	 * @param obj Object whose tree we are searching.
	 * @return BaseDataModel to which this belongs.
	 */
	@Override
	public BaseDataModel getDataModel(IDataModelEntry obj) {
		// obj itself is never returned. The search starts from its parent and stops at the first
		// parent that is not a data model entry.
		for (IDataModelEntry parent = obj; parent != null;) {
			Object grandParent = parent.getParent();
			if (grandParent instanceof BaseDataModel) {
				return (BaseDataModel) grandParent;
			}
			else if (grandParent instanceof IDataModelEntry) {
				parent = (IDataModelEntry) grandParent;
			}
			else {
				return null;
			}
		}

		return null;
	}

	/**
	 * Gets the new name for a given prefix string. Usually this is used to generate
	 * the name (n+1) when adding a new object. The String used is the prefix
	 * parameter with the assigned OID appended.
	 * 
	 * @param prefix The prefix to be used to form the default name.
	 * 
	 * @return the object's name
	 */
	@Override
	public String buildUniqueName(String prefix) {
		if (prefix == null) {
			prefix = "";
		}

		// Each call uses up one OID. Example: prefix "Rule" and OID "42" give "Rule_42", and a
		// null prefix gives "_42".
		return new String(prefix + "_" + nextOID());
	}
	
	/**
	 * Gets the DataDef entry list with redefines attribute for a given record def
	 * set object
	 * 
	 * @param recordDefSet contains the DataDef entry list
	 * 
	 * @return the DataDefEntryWithRedefines list for the given record def set
	 */
	@Override
	public List<IDataDefEntry> getDataDefEntryListWithRedefines(RecordDefSet recordDefSet) {
		List<IDataDefEntry> dataDefEntryWithRedefineList = new ArrayList<IDataDefEntry>();
		List<RecordDef> recordDefList = recordDefSet.getRECORDDEF();
		RecordDef recordDef = null;

		for (int i = 0; i < recordDefList.size(); i++) {
			recordDef = recordDefList.get(i);
			getDataDefEntryListWithRedefines(recordDef, dataDefEntryWithRedefineList);
		}

		return dataDefEntryWithRedefineList;
	}

	/**
	 * Updates the list of DataDef entries from the record object to include the
	 * ones with redefine attribute
	 * 
	 * @param recordDef                    the current record object to be
	 *                                     processed
	 * @param dataDefEntryWithRedefineList list of DataDef entries to update
	 */
	public void getDataDefEntryListWithRedefines(RecordDef recordDef, List<IDataDefEntry> dataDefEntryWithRedefineList) {
		// Depth-first traversal: a record def is added before its children. Any non-null redefines
		// value counts, including an empty one.
		String redefinesString = new String();
		Field field = null;

		redefinesString = recordDef.getRedefines();
		if (redefinesString != null) {
			dataDefEntryWithRedefineList.add(recordDef);
		}

		List<IDataDefEntry> dataDefEntryList = recordDef.getDataDefEntryList();
		IDataDefEntry dataDefEntry = null;
		for (int i = 0; i < dataDefEntryList.size(); i++) {
			dataDefEntry = dataDefEntryList.get(i);
			if (dataDefEntry instanceof RecordDef) {
				getDataDefEntryListWithRedefines((RecordDef) dataDefEntry, dataDefEntryWithRedefineList);
			}
			else if (dataDefEntry instanceof Field) {
				field = (Field) dataDefEntry;
				redefinesString = field.getRedefines();
				if (redefinesString != null) {
					dataDefEntryWithRedefineList.add(field);
				}
			}
		}
	}

	/**
	 * Is the current connection Data Type a flat file? The following should return
	 * true: EBCDIC, FLATFILE, IMS_BMP, IMS_DLI, MVS_IMS, QSAM, VSAM_ESDS,
	 * VSAM_KSDS, VSAM_RRDS
	 * 
	 * @return is this a flat file connection?
	 */
	public boolean isFlatFileType(Connection connection) {
		if (connection != null) {
			return isFlatFileType(connection.getDataType());
		}
		return false;
	}

	/**
	 * Is the current connection Data Type a flat file? The following should return
	 * true: EBCDIC, FLATFILE, IMS_BMP, IMS_DLI, MVS_IMS, QSAM, VSAM_ESDS,
	 * VSAM_KSDS, VSAM_RRDS
	 * 
	 * @return is this a flat file connection?
	 */
	public static boolean isFlatFileType(DataType_ENUM dataType) {
		// dataType must not be null, since equals is called on it. isRelational calls equals on
		// the constants instead, so it returns false for null.
		if (dataType.equals(DataType_ENUM.FLATFILE)
				|| dataType.equals(DataType_ENUM.EBCDIC)
				|| dataType.equals(DataType_ENUM.IMS_BMP)
				|| dataType.equals(DataType_ENUM.IMS_DLI)
				|| dataType.equals(DataType_ENUM.MVS_IMS)
				|| dataType.equals(DataType_ENUM.QSAM)
				|| dataType.equals(DataType_ENUM.VSAM_ESDS)
				|| dataType.equals(DataType_ENUM.VSAM_KSDS)
				|| dataType.equals(DataType_ENUM.VSAM_RRDS)) {
			return true;
		}
		return false;
	}

	/**
	 * Is the specified DataType a flat file or XML type? The following should
	 * return true: EBCDIC, FLATFILE, IMS_BMP, IMS_DLI, MVS_IMS, QSAM, VSAM_ESDS,
	 * VSAM_KSDS, VSAM_RRDS, DELIMITED, COMPLEX_DELIMITED, XML, XML_DTD,
	 * XML_SCHEMA.
	 * 
	 * @return is this a flat file or XML connection?
	 *
	 */
	@Override
	public boolean isAnyFileType(DataType_ENUM dataType) {

		if (dataType.equals(DataType_ENUM.FLATFILE)
				|| dataType.equals(DataType_ENUM.EBCDIC)
				|| dataType.equals(DataType_ENUM.XML)
				|| dataType.equals(DataType_ENUM.XML_DTD)
				|| dataType.equals(DataType_ENUM.XML_SCHEMA)
				|| dataType.equals(DataType_ENUM.IMS_BMP)
				|| dataType.equals(DataType_ENUM.IMS_DLI)
				|| dataType.equals(DataType_ENUM.MVS_IMS)
				|| dataType.equals(DataType_ENUM.QSAM)
				|| dataType.equals(DataType_ENUM.VSAM_ESDS)
				|| dataType.equals(DataType_ENUM.VSAM_KSDS)
				|| dataType.equals(DataType_ENUM.VSAM_RRDS)
				|| dataType.equals(DataType_ENUM.DELIMITED)
				|| dataType.equals(DataType_ENUM.COMPLEX_DELIMITED)) {
			return true;
		}

		return false;

	}

	/**
	 * Is the current connection Data Type a relational type?
	 * 
	 * @return is this a relational connection?
	 */
	@Override
	public boolean isRelational(DataType_ENUM dataType) {
		// The constant is the receiver of equals, so a null dataType simply returns false.
		if (DataType_ENUM.DB_2_AS_400.equals(dataType) || DataType_ENUM.DB_2_MVS.equals(dataType)
				|| DataType_ENUM.DB_2_MVS4.equals(dataType) || DataType_ENUM.DB_2_UDB.equals(dataType)
				|| DataType_ENUM.DB_2_UDB8.equals(dataType) || DataType_ENUM.MS_SQL_7.equals(dataType)
				|| DataType_ENUM.ORACLE.equals(dataType) || DataType_ENUM.MS_ACCESS.equals(dataType)
				|| DataType_ENUM.SYBASE.equals(dataType) || DataType_ENUM.MS_ACCESS.equals(dataType)
				|| DataType_ENUM.JDBC.equals(dataType)) {
			return true;
		}
		return false;
	}

	/**
	 * Is the current connection Data Type a relational type?
	 * 
	 * @return is this a relational connection?
	 */
	@Override
	public boolean isRelational(Connection connection) {
		if (connection != null) {
			return isRelational(connection.getDataType());
		}
		return false;
	}

	/**
	 * Validates the data model entry.
	 * 
	 * @param entry the data model entry
	 */
	@Override
	public void validateDataModelObject(IDataModelEntry entry) {

		// the following HAS TO BE FIRST
		if (entry == null) {
			return;
		}

		// Entries that do not implement IValidate are not checked.
		if (entry instanceof IValidate) {
			((IValidate) entry).validate();
		}
	}

	/**
	 * This function gets the list of enumerator contants for a specified enumerator
	 * class.
	 * 
	 * @param cls The class from which to get the enumerators
	 * 
	 * @return A Vector that contains the enumerator values for the enumerator class
	 *         pass in as cls
	 * 
	 */
	@Override
	public Vector<Object> getJAXBEnumeration(Class<?> cls) {
		Collection<Object> enumerations = new Vector<Object>();

		if (cls == null) {
			return (Vector<Object>) enumerations;
		}

		// Comparable classes are collected in a TreeSet, which sorts them by compareTo and drops
		// values that compare equal. Otherwise they come in the order getFields returns, which the
		// JVM does not specify.
		if (Comparable.class.isAssignableFrom(cls)) {
			enumerations = new TreeSet<Object>();
		}

		java.lang.reflect.Field[] fld = cls.getFields();
		for (int i = 0; i < fld.length; ++i) {
			int modifiers = fld[i].getModifiers();

			// JAXB Enumeration enumeration constant
			if (cls.equals(fld[i].getType()) && Modifier.isFinal(modifiers) && Modifier.isStatic(modifiers)) {
				// Get the enumeration value
				try {
					enumerations.add(fld[i].get(null));
				}
				catch (IllegalAccessException e) {
					// Do nothing
				}
			}
		}

		if (enumerations instanceof Vector) {
			return (Vector<Object>) enumerations;
		}
		return new Vector<Object>(enumerations);
	}

	/**
	 * Gets the map that converts the display for a data type to the originally
	 * value. The mapping is for all data type values in the DataType_ENUM. This
	 * map will be created if it is not already existed
	 * 
	 * @return the Map of data type display and original value
	 */
	private Map<String, DataType_ENUM> getMapDisplayDataType() {
		initDisplayDataTypeMaps();

		return mapDisplayDataType;
	}

	/**
	 * Gets the map that converts the data type display. The mapping is for all data
	 * type values in the DataType_ENUM. This map will be created if it is not
	 * already existed
	 * 
	 * @return the Map of data type display
	 */
	private Map<DataType_ENUM, String> getMapDataTypeDisplay() {
		initDisplayDataTypeMaps();

		return mapDataTypeDisplay;
	}

	/**
	 * Initialize the maps that convert data type's display to the original value
	 * and the originally value to the display
	 */
	private void initDisplayDataTypeMaps() {
		// The lock is the class object, so it is shared by every helper instance even though the
		// maps belong to each instance. The two maps are filled together under it.
		synchronized (BaseDataModelHelper.class) {
			if (mapDisplayDataType.isEmpty()) {
				Vector<Object> v = getJAXBEnumeration(DataType_ENUM.class);
				Iterator<Object> itr = v.iterator();
				while (itr.hasNext()) {
					DataType_ENUM enumx = (DataType_ENUM) itr.next();

					// viewable name from system bundle
					String key = "Display_" + enumx.toString();
					// If two values have the same display text, the later one wins in the
					// display-to-value map. Both still appear in the value-to-display map.
					String str = Message.getFormattedMessage(key, null);

					// add to map
					mapDisplayDataType.put(str, enumx);

					mapDataTypeDisplay.put(enumx, str);
				}
			}
		}
	}

	/**
	 * Gets the display name for a data type
	 * 
	 * @param dataType the data type to get the display name for
	 * 
	 * @return the String data type display name
	 */
	@Override
	public String getDisplayName(DataType_ENUM dataType) {
		// Returns null for a value that has no display text.
		return getMapDataTypeDisplay().get(dataType);
	}

	/**
	 * Gets the data type for a displayed name
	 * 
	 * @param name the display string to find the data type for
	 * 
	 * @return the DataType_ENUM data type name
	 */
	@Override
	public DataType_ENUM parseDataType(String name) {
		return getMapDisplayDataType().get(name);
	}

	/**
	 * Gets the map that converts the display for a Panel name to the originally
	 * value. The mapping is for all Panel names values in the PanelName_ENUM. This
	 * map will be created if it is not already existed
	 * 
	 * @return the Map of Panel Name display and original value
	 */
	private Map<String, PanelName_ENUM> getMapDisplayPanelName() {
		initDisplayPanelNameMaps();

		return mapDisplayPanelName;
	}

	/**
	 * Gets the map that converts a Panel name to its display. The mapping is for
	 * all Panel names values in the PanelName_ENUM. This map will be created if it
	 * is not already existed
	 * 
	 * @return the Map of Panel Name and display
	 */
	private Map<PanelName_ENUM, String> getMapPanelNameDisplay() {
		initDisplayPanelNameMaps();

		return mapPanelNameDisplay;
	}

	/**
	 * Initialize the maps that convert Panel Name's display to the original value
	 * and the originally value to the display
	 */
	private void initDisplayPanelNameMaps() {
		synchronized (BaseDataModelHelper.class) {
			if (mapDisplayPanelName.isEmpty()) {
				Vector<Object> v = getJAXBEnumeration(PanelName_ENUM.class);
				Iterator<Object> itr = v.iterator();
				while (itr.hasNext()) {
					PanelName_ENUM enumx = (PanelName_ENUM) itr.next();

					// viewable name from system bundle
					String key = "Display_" + enumx.toString();
					String str = Message.getFormattedMessage(key, null);

					// add to map
					mapDisplayPanelName.put(str, enumx);

					mapPanelNameDisplay.put(enumx, str);
				}
			}
		}
	}

	/**
	 * Gets the display name for a Panel name
	 * 
	 * @param name the Panel name to get the display name for
	 * 
	 * @return the String data type display name
	 */
	@Override
	public String getDisplayName(PanelName_ENUM name) {
		return getMapPanelNameDisplay().get(name);
	}

	/**
	 * Unmarshal an xml string into an IDataModelEntry.
	 * 
	 * @param xmlString string to unmarshal
	 * @return decoded IDataModelEntry
	 * @throws IOException,SAXException
	 */
	@Override
	public IDataModelEntry unmarshalDataModelEntry(String xmlString) throws IOException,SAXException {
		/* important that we specify UTF-8 encoding here */
		return (IDataModelEntry) DataModelBaseWithXML.unmarshal(new ByteArrayInputStream(xmlString.getBytes("UTF-8"))); 
	}

	/**
	 * Renders the expression for a connector. Names whose first part is not the
	 * current project name get that part replaced by the rule qualification.
	 * 
	 * @param CurrNode          Expression tree to render
	 * @param subExpression     Expression to form (recursive)
	 * @param recDefSetName     not used here
	 * @param ruleQualification replacement for the first part of names from other
	 *                          projects
	 */
	@Override
	public String getNewExpressionForConnector(INode CurrNode, String subExpression, String recDefSetName,
			String ruleQualification) {
		return getNewExpression(CurrNode, subExpression, EXP_CONNECTOR_RENAME, recDefSetName, ruleQualification, null);
	}

	/**
	 * See getNewExpression
	 * 
	 * @param CurrNode           Expression tree to render
	 * @param subExpression      Expression to form (recursive)
	 * @param qualificationLevel the qualification level, see getNewExpression
	 * @param abs                is the model
	 */
	protected String getNewExpression(INode CurrNode, String subExpression, int qualificationLevel,
			AbstractDataModel abs) {
		return getNewExpression(CurrNode, subExpression, qualificationLevel, "", "", abs);
	}

	/**
	 * Return well formed expression with names qualified according to the
	 * qualification level.
	 * 
	 * @param CurrNode           Expression tree to render
	 * @param subExpression      Expression to form (recursive)
	 * @param qualificationLevel is one of: 1 fully qualified, 2 partially
	 *                           qualified, 3 project rename, 4 rule qualified, 5
	 *                           renamed rule, 6 connector, 7 project relative, 8
	 *                           constraint, 9 renamed referenced function
	 * @param newName            Replaced string within expression if renaming or
	 *                           passed-in value if qualifying
	 * @param oldName            A string to replace or the rule qualification
	 * @param abs                is the model
	 * 
	 */
	public String getNewExpression(INode CurrNode, String subExpression, int qualificationLevel, String newName,
			String oldName, AbstractDataModel abs) {
		// Renders the tree by appending to subExpression in this order: opening text for the node,
		// then its first child, then the node's own text, then the remaining children. This order
		// turns binary nodes into infix form: a "+" node with children a and b gives "a+b". A
		// method node F with children x and y gives "F(x, y)". The tree is changed in place,
		// because field, model and method node names may be replaced while rendering, so rendering
		// the same tree twice can give a different result.
		boolean meth = false; // methods and function calls
		boolean listPar = false; // list of method or function calls
		boolean paren = false; // order of precedence
		int childNum = 0;

		if (CurrNode == null) {
			return subExpression;
		}

		// Pre-depth traversal stuff
		if (CurrNode instanceof BreakNode) { // Break is special - no parentheses
			subExpression += CurrNode.getName() + "()";
			return subExpression;
		}
		else if (CurrNode instanceof MethodNode) {
			MethodNode methodNode = (MethodNode) CurrNode;
			if (qualificationLevel == EXP_PART_QUALIFIED) {
				String projName = masterModel.getProject().getName();

				// Level 2 drops the first dotted part from model methods whose name starts with
				// the project name. Example: project "P" and method "P.RULE.X" give "RULE.X(".
				if (isModelMethod(methodNode) && CurrNode.getName().startsWith(projName)) {
					int index = methodNode.getName().indexOf(".");
					subExpression += methodNode.getName().substring(index + 1) + "(";
				}
				else {
					subExpression += methodNode.getName() + "(";
				}
			}

			else if (qualificationLevel == EXP_PROJ_QUALIFIED || qualificationLevel == EXP_PROJ_QUALIFIED_RULE || qualificationLevel == EXP_CONSTRAINT_PROJ_QUALIFIED) {
				String projName = masterModel.getProject().getName();

				// Levels 1, 4 and 8 prepend the project name to model methods that do not already
				// start with it. Example: "RULE.X" gives "P.RULE.X(".
				if (isModelMethod(methodNode) && !CurrNode.getName().startsWith(projName)) {
					String str = projName + "." + CurrNode.getName();
					subExpression += str + "(";
				}
				else {
					subExpression += CurrNode.getName() + "(";
				}

			}
			else if (qualificationLevel == EXP_RULE_QUALIFIED) {
				subExpression += CurrNode.getName() + "(";
			}
			else if (qualificationLevel == EXP_PROJ_RENAME) {
				if (CurrNode.getName().startsWith(oldName + ".")) {
					// replaceFirst treats oldName as a regular expression and newName as a
					// replacement string, so characters such as '.' or '$' in them carry that
					// meaning. Example: "OLD.RULE.X" with oldName "OLD" and newName "NEW" becomes
					// "NEW.RULE.X". The node keeps the new name after rendering.
					CurrNode.setName(CurrNode.getName().replaceFirst(oldName, newName)); // the new project name
				}
				subExpression += CurrNode.getName() + "(";
			}
			else if (qualificationLevel == EXP_META_RENAME || qualificationLevel == EXP_CONNECTOR_RENAME) {
				subExpression += CurrNode.getName() + "(";
			}
			else if (qualificationLevel == EXP_REF_FUNC_RENAME) {
				subExpression += getRefFunRenamedRule(CurrNode.getName(), newName, oldName);
				subExpression += "(";
			}

			meth = true;
		}
		else if (CurrNode instanceof RawNode) {
			subExpression += "EXPR(";
			meth = true;
		}
		else if (CurrNode instanceof ReturnNode) {
			subExpression += "RETURN(";
			meth = true;
		}
		else if (CurrNode instanceof ListNode) {
			subExpression += "{";
			listPar = true;
		}
		else if (CurrNode instanceof UNotNode || CurrNode instanceof UBitNotNode) {
			subExpression += CurrNode.getName() + "(";
			meth = true;
		}
		else if (CurrNode instanceof UMinusNode) {
			// Unary minus opens no parenthesis and leaves meth false. Its operand follows
			// directly, as in "-x"; a binary operand brackets itself below.
			subExpression += "-";
			meth = false;
		}
		else if (CurrNode instanceof ContinueNode) {
			subExpression += "CONTINUE(";
			meth = true;
		}
		// Look for binary nodes that need parens from here down.
		else if (CurrNode instanceof BinaryNode && CurrNode.getParent() != null) {

			String parentName = CurrNode.getParent().getName();
			if (CurrNode.getParent() instanceof UMinusNode || CurrNode.getParent() instanceof BinaryNode
					&& (CurrNode.getClass().getName().equals(CurrNode.getParent().getClass().getName()) == false
						|| !CurrNode.isFirstChild() && (parentName == "-" || parentName == "/" || parentName == "%"))) {

				int currentPriority = get_priority(CurrNode.getName());
				int parentPriority = get_priority(CurrNode.getParent().getName());
				if (parentPriority >= currentPriority || CurrNode.getParent() instanceof UMinusNode) {
					// Need to put parens around this expression to maintain original order
					subExpression += "(";
					paren = true;
				}
			}
		}
		else if (CurrNode instanceof ModelNode) {
			ModelNode mNode = (ModelNode) CurrNode;
			if (mNode.shouldEmitAsObject()) {
				subExpression += "OBJ(";
				meth = true;
			}
		}
		else if (CurrNode instanceof FieldNode) {
			FieldNode fieldNode = (FieldNode) CurrNode;

			// Now modify the node name. Save off the incoming name
			DMField dmField = fieldNode.getField();
			String recordInstFieldName = dmField.getName();

			// Without a model, field nodes are neither renamed nor wrapped in OBJ(. With a model,
			// the record instance field name is replaced by the record def field's qualified name,
			// and that name is what gets rendered.
			if (abs != null) {
				Field fld = abs.findFieldFromRecordInstanceFieldName(recordInstFieldName);
				if (fld != null) {
					String recordDefFieldName = fld.getQualifiedName();
					CurrNode.setName(recordDefFieldName);
				}
				
				if (fieldNode.shouldEmitAsObject()) {
					subExpression += "OBJ(";
					meth = true;
				}
			}
		}

		// recursing down child nodes.
		if (qualificationLevel == EXP_PART_QUALIFIED || qualificationLevel == EXP_PROJ_QUALIFIED) {
			subExpression = getNewExpression(CurrNode.getChild(childNum), subExpression, qualificationLevel, abs);
		}
		else if (qualificationLevel == EXP_PROJ_RENAME || qualificationLevel == EXP_META_RENAME || qualificationLevel == EXP_CONNECTOR_RENAME
				|| qualificationLevel == EXP_PROJ_QUALIFIED_RULE || qualificationLevel == EXP_CONSTRAINT_PROJ_QUALIFIED || qualificationLevel == EXP_REF_FUNC_RENAME
				|| qualificationLevel == EXP_RULE_QUALIFIED) {
			subExpression = getNewExpression(CurrNode.getChild(childNum), subExpression, qualificationLevel, newName,
					oldName, abs);
		}

		// Post-traverse tasks : find new name where applicable
		if (CurrNode instanceof ModelNode) {
			if (CurrNode != null) {
				// Set the new name at post-traversal section
				String newNodeName = "";
				if (qualificationLevel == EXP_PART_QUALIFIED) {
					newNodeName = getRecDefPartlyQualifiedExpression(CurrNode.getName(), abs);
				}
				else if (qualificationLevel == EXP_PROJ_QUALIFIED) {
					newNodeName = getRecDefQualifiedExpression(CurrNode.getName());
				}
				else if (qualificationLevel == EXP_PROJ_RENAME) {
					// If this is the current project as the starting point
					if (CurrNode.getName().startsWith(oldName + ".")) {
						newNodeName = CurrNode.getName().replaceFirst(oldName, newName);
					}
					else {
						newNodeName = CurrNode.getName();
					}

				}
				else if (qualificationLevel == EXP_META_RENAME) {
					newNodeName = getRenamedRuleExpression(CurrNode.getName(), oldName, newName);
				}
				else if (qualificationLevel == EXP_CONNECTOR_RENAME) {
					newNodeName = getConnectRenamedRule(CurrNode.getName(), newName, oldName);
				}
				else if (qualificationLevel == EXP_PROJ_QUALIFIED_RULE) {
					newNodeName = getFullyQualifiedExpressionForRule(CurrNode.getName(), oldName, abs);
				}
				else if (qualificationLevel == EXP_RULE_QUALIFIED) {
					if (CurrNode.getName().startsWith(masterModel.getProject().getName() + ".")) {
						// strip the project name
						newNodeName = CurrNode.getName().substring(CurrNode.getName().indexOf(".") + 1);
					}
					else {
						newNodeName = getFullyQualifiedExpressionForRule(CurrNode.getName(), oldName, abs);
					}
				}
				else if (qualificationLevel == EXP_CONSTRAINT_PROJ_QUALIFIED) {
					newNodeName = getQualifiedConstraintExp(CurrNode.getName(), newName);
				}
				else if (qualificationLevel == EXP_REF_FUNC_RENAME) {
					newNodeName = CurrNode.getName();
				}

				// Place the new name into the node.
				CurrNode.setName(newNodeName);
			}

			subExpression += CurrNode.getName();
		}
		else if (CurrNode instanceof LiteralNode || CurrNode instanceof StringNode) {
			// Literals and strings are rendered with toString rather than getName.
			subExpression += CurrNode.toString();
		}
		else if (CurrNode instanceof MethodNode || CurrNode instanceof RawNode || CurrNode instanceof ReturnNode
				|| CurrNode instanceof ListNode || CurrNode instanceof UNotNode || CurrNode instanceof UBitNotNode || CurrNode instanceof UMinusNode
				|| CurrNode instanceof ContinueNode) {
		}
		else {
			// Operator node
			subExpression += CurrNode.getName();
		}

		// recursing on next sibling, this is the for loop in depth traversal.
		while (CurrNode.getChild(childNum) != null && CurrNode.getChild(childNum).getNextSibling() != null) {
			childNum++;

			if ((meth || listPar)) {
				if (CurrNode.getChild(childNum) != null) {
					subExpression += ", ";
				}

			}
			if (qualificationLevel == EXP_PART_QUALIFIED || qualificationLevel == EXP_PROJ_QUALIFIED) {
				subExpression = getNewExpression(CurrNode.getChild(childNum), subExpression, qualificationLevel, abs);
			}
			else if (qualificationLevel == EXP_PROJ_RENAME || qualificationLevel == EXP_META_RENAME || qualificationLevel == EXP_CONNECTOR_RENAME
					|| qualificationLevel == EXP_PROJ_QUALIFIED_RULE || qualificationLevel == EXP_CONSTRAINT_PROJ_QUALIFIED || qualificationLevel == EXP_REF_FUNC_RENAME
					|| qualificationLevel == EXP_RULE_QUALIFIED) {
				subExpression = getNewExpression(CurrNode.getChild(childNum), subExpression, qualificationLevel,
						newName, oldName, abs);
			}
		}

		// Post traversal = end trivial tasks.
		if (meth || paren) {
			subExpression += ")";
		}
		if (listPar) {
			subExpression += "}";
		}

		return subExpression;
	}

	/**
	 * Traverses expressions building a string with qualified names.
	 * 
	 * @param dmEntry      is the expression data model entry whose expression we
	 *                     will qualify.
	 * @param bSaveExpTree flag indicating whether to save the expression tree in
	 *                     the dmEntry.
	 */
	@Override
	public void convertExpressionNames(IDataModelEntry dmEntry, int qualificationLevel, boolean bSaveExpTree)
			throws ExpressionValidationException {
		convertExpressionNames(dmEntry, qualificationLevel, bSaveExpTree, "", null);
	}

	/**
	 * Traverses expressions building a string with new qualified names and/or
	 * format as needed by the target system.
	 * 
	 * @param dmEntry            is the expression data model entry whose
	 *                           expression we will qualify.
	 * @param bSaveExpTree       flag indicating whether to save the expression tree
	 *                           in the dmEntry.
	 * @param qualificationLevel the qualification level, see getNewExpression
	 * @param ruleQualification  Rule qualification (prefix) for conversion of
	 *                           renamed rules to fully qualified rule names
	 * @param abs                is the model used to get data objects within the
	 *                           expression
	 */
	@Override
	public void convertExpressionNames(IDataModelEntry dmEntry, int qualificationLevel, boolean bSaveExpTree,
			String ruleQualification, AbstractDataModel abs) throws ExpressionValidationException {
		convertExpressionNames(dmEntry, qualificationLevel, bSaveExpTree, ruleQualification, abs, true);
	}

	// the same method as above except has additional parameter to indicate
	// whether to validate the expression or not.
	@Override
	public void convertExpressionNames(IDataModelEntry dmEntry, int qualificationLevel, boolean bSaveExpTree,
			String ruleQualification, AbstractDataModel abs, boolean bValidate) throws ExpressionValidationException {
		ExpressionParser eParser = getExpressionParser();

		IExprNode root = null;

		if (dmEntry instanceof ILogicEntry) {
			ILogicEntry logicEntry = (ILogicEntry) dmEntry;

			List<? extends IDataModelEntry> logicEntryList = logicEntry.getLogicEntryList();
			if (logicEntryList.size() > 0) {
				for (Iterator<? extends IDataModelEntry> itr = logicEntryList.iterator(); itr.hasNext();) {
					IDataModelEntry obj = (IDataModelEntry) itr.next();

					convertExpressionNames(obj, qualificationLevel, bSaveExpTree, ruleQualification, abs, bValidate); // recursive
				}
			}

			if (dmEntry instanceof Mapto) {
				if (((Mapto) dmEntry).getWHERE().size() > 0) {
					for (Iterator<Where> itr = ((Mapto) dmEntry).getWHERE().iterator(); itr.hasNext();) {
						Where obj = itr.next();

						convertExpressionNames(obj, qualificationLevel, bSaveExpTree, ruleQualification, abs,
								bValidate); // recursive
					}
				}
			}
		}

		if (dmEntry instanceof IDataModelExpressionEntry) {
			IDataModelExpressionEntry exp = (IDataModelExpressionEntry) dmEntry;

			try {
				// No syntax errors expected here.
				root = eParser.ParseExpressionSyntax(exp, bValidate);
			}
			catch (ExpressionValidationException e) {
				return;
			}

			if (bSaveExpTree) {
				exp.setExpressionTree(root);
			}

			String newExp = getNewExpression(root, new String(), qualificationLevel, "", ruleQualification, abs);
			exp.setExpression(newExp);
		}
	}

	/**
	 * Traverses expressions building a string with record instance qualified
	 * names.
	 * 
	 * @param dmEntry is the expression data model entry whose expression we will
	 *                qualify.
	 * @param abs     is a root node used in model to find data objects
	 * 
	 */
	@Override
	public void convertExpressionNamesToRecInstQualified(IDataModelEntry dmEntry, AbstractDataModel abs,
			int qualificationLevel) throws ExpressionValidationException {
		ExpressionParser eParser = getExpressionParser();

		IExprNode root = null;

		if (dmEntry instanceof ILogicEntry) {

			ILogicEntry logicEntry = (ILogicEntry) dmEntry;

			List<? extends IDataModelEntry> logicEntryList = logicEntry.getLogicEntryList();
			if (logicEntryList.size() > 0) {
				for (Iterator<? extends IDataModelEntry> itr = logicEntryList.iterator(); itr.hasNext();) {
					IDataModelEntry obj = (IDataModelEntry) itr.next();

					convertExpressionNamesToRecInstQualified(obj, abs, qualificationLevel); // recursive
				}
			}

			if (dmEntry instanceof Mapto) {
				if (((Mapto) dmEntry).getWHERE().size() > 0) {
					for (Iterator<Where> itr = ((Mapto) dmEntry).getWHERE().iterator(); itr.hasNext();) {
						Where obj = itr.next();

						convertExpressionNamesToRecInstQualified(obj, abs, qualificationLevel); // recursive
					}
				}
			}
		}

		if (dmEntry instanceof IDataModelExpressionEntry) {
			IDataModelExpressionEntry exp = (IDataModelExpressionEntry) dmEntry;

			try {
				// No syntax errors expected here.
				root = eParser.ParseExpression(exp.getExpression(), abs);
			}
			catch (ExpressionValidationException e) {
				return;
			}

			exp.setExpressionTree(root);
			// The expression is rendered with the abs that was passed in, before the master model
			// is substituted for null. A null abs therefore leaves field nodes unrenamed in this
			// step. An empty replacement result keeps the old expression text.
			String newExp = getNewExpression(root, new String(), qualificationLevel, abs);

			if (abs == null) {
				abs = (AbstractDataModel) masterModel;
			}

			newExp = abs.replaceRecordDefFieldNameWithRecordDefInstanceNameUsingExpressionTree(root, newExp);
			if (newExp.length() > 0) {
				exp.setExpression(newExp);
			}
		}
	}

	/**
	 * Converts record instance names in the expression contained within an
	 * IDataModelExpressionEntry into record def names, using qualification level
	 * 2.
	 * 
	 * @param dmEntry data model entry containing the expression to convert
	 * @param abs     is the model to use name objects
	 */
	@Override
	public void convertExpressionNamesFromRecInstQualified(IDataModelEntry dmEntry, BaseDataModel abs) {
		convertExpressionNamesFromRecInstQualified(dmEntry, abs, EXP_PART_QUALIFIED);
	}

	/**
	 * Converts record instance names in the expression contained within an
	 * IDataModelExpressionEntry into record def names.
	 * 
	 * @param dmEntry            data model entry containing the expression to
	 *                           convert
	 * @param qualificationLevel the qualification level, see
	 *                           convertRecInstToRecDefName
	 * @param abs                is the model to use.
	 */
	@Override
	public void convertExpressionNamesFromRecInstQualified(IDataModelEntry dmEntry, BaseDataModel abs,
			int qualificationLevel) {
		IExprNode root = null;
		String newExp = null;

		if (dmEntry instanceof ILogicEntry) {
			ILogicEntry logicEntry = (ILogicEntry) dmEntry;

			List<? extends IDataModelEntry> logicEntryList = logicEntry.getLogicEntryList();
			if (logicEntryList.size() > 0) {
				for (Iterator<? extends IDataModelEntry> itr = logicEntryList.iterator(); itr.hasNext();) {
					IDataModelEntry obj = (IDataModelEntry) itr.next();

					convertExpressionNamesFromRecInstQualified(obj, abs, qualificationLevel); // recursive
				}
			}

			if (dmEntry instanceof Mapto) {
				if (((Mapto) dmEntry).getWHERE().size() > 0) {
					for (Iterator<Where> itr = ((Mapto) dmEntry).getWHERE().iterator(); itr.hasNext();) {
						Where obj = itr.next();

						convertExpressionNamesFromRecInstQualified(obj, abs, qualificationLevel); // recursive
					}
				}
			}
		}

		if (dmEntry instanceof IDataModelExpressionEntry) {
			IDataModelExpressionEntry exp = (IDataModelExpressionEntry) dmEntry;

			try {
				root = getExpressionParser().ParseExpression(exp.getExpression(), abs);
				exp.setExpressionTree(root);
			}
			catch (ExpressionValidationException eve) {
				// After a parse error the dialog is shown and the expression is left as it is.
				ExceptionDialog.showCWException(eve);
				return;
			}

			newExp = convertRecInstToRecDefName(exp.getExpressionTree(), exp.getExpression(), abs, qualificationLevel);

			if (newExp.length() > 0) {
				exp.setExpression(newExp);
			}
		}
	}

	/**
	 * Converts expression instance names into recordDef qualified names. Any
	 * "projects" names will be removed from the resulting expression.
	 * 
	 * @param exprNode   is the root of the expression tree.
	 * @param expression expression containing the objects to be converted in the
	 *                   expression
	 * @return the resulting expression with recordDef names
	 */
	@Override
	public String convertRecInstToRecDefName(IExprNode exprNode, String expression) {
		return convertRecInstToRecDefName(exprNode, expression, (BaseDataModel) getMasterModel(), 2);
	}

	/**
	 * Converts record instance field names nodes into recordDef names in an
	 * expression tree. Any "projects" names will be removed from the resulting
	 * expression.
	 * 
	 * @param exprNode           is the root of the expression tree.
	 * @param expression         expression containing the objects to be converted
	 *                           in the expression
	 * @param abs                is the model used to get data objects within the
	 *                           expression
	 * @param qualificationLevel the qualification level; with 7, names of
	 *                           unresolved fields are kept from the rule part on
	 * 
	 * @return the resulting expression with recordDef names
	 */

	protected String convertRecInstToRecDefName(IExprNode exprNode, String expression, BaseDataModel abs, 
			int qualificationLevel) {
		// Each node replaces its names by plain text substitution over the whole expression
		// string. Every child receives the string as rewritten so far. An empty result from
		// replaceNameStringsInExpression is treated as no change.
		boolean meth = false; // methods and function calls

		// find data object from given model obj
		if (abs == null)
			abs = (AbstractDataModel) masterModel; 

		String newExpression = new String(expression);

		if (exprNode == null) {
			return expression;
		}

		// Pre-depth traversal stuff
		if (exprNode instanceof FieldNode) {
			FieldNode fieldNode = (FieldNode) exprNode;

			// Now modify the node name. Save off the incoming name
			DMField dmField = fieldNode.getField();
			String recordInstFieldName = dmField.getName();

			Field fld = abs.findConcreteFieldFromRecordInstanceFieldName(recordInstFieldName);
			String fieldName = "";

			// if we don't find the fieldname in the model, then it could be in the master
			// model because of the lookup so lets look in master model too.
			if (fld == null && !(abs instanceof IMasterModel)) {
				fld = masterModel.findFieldFromRecordInstanceFieldName(recordInstFieldName);
			}

			if (fld != null) {
				fieldName = AbstractBaseDataModel.getPartlyQualifiedName(fld, Project.class);
			}
			else {
				// An unresolved name that contains "VAR" is taken to be a variable. Example:
				// "P.RULE.R1.VAR.X" gives "R1.VAR.X" at level 7 and "VAR.X" at other levels.
				// Unresolved names without "VAR" keep only their last part ("X") except at level
				// 7.
				int ruleIdx = recordInstFieldName.indexOf("RULE");
				// must be variable
				if (recordInstFieldName.indexOf("VAR") != -1) {
					if (qualificationLevel == EXP_RULE_QUALIFIED && ruleIdx != -1) {
						fieldName = recordInstFieldName.substring(ruleIdx);
						fieldName = fieldName.substring(fieldName.indexOf('.') + 1);
					}
					else {
						fieldName = "VAR."
								+ recordInstFieldName.substring(recordInstFieldName.lastIndexOf(".") + 1);
					}
				}
				else { // name may have been renamed
					if (qualificationLevel == EXP_RULE_QUALIFIED && ruleIdx != -1) {
						fieldName = recordInstFieldName.substring(ruleIdx);
						fieldName = fieldName.substring(fieldName.indexOf('.') + 1);
					}
					else {
						fieldName = recordInstFieldName.substring(recordInstFieldName.lastIndexOf(".") + 1);
					}
				}
			}

			String newTempExp = BaseDataModel.replaceNameStringsInExpression(expression, recordInstFieldName,
					fieldName);

			if (!newTempExp.equals("")) {
				newExpression = newTempExp;
			}
		}
		// if recordNode, then find recordDef from the RecordInstances
		else if (exprNode instanceof RecordNode) {
			RecordNode recNode = (RecordNode) exprNode;

			// Now modify the node name. Save off the incoming name
			String recName = recNode.getName();

			RecordDef recDef = abs.findConcreteRecordDefFromRecordInstanceQualifiedName(recName);

			String newTempExp = AbstractBaseDataModel.getPartlyQualifiedName(recDef, Project.class);

			newTempExp = BaseDataModel.replaceNameStringsInExpression(expression, recName, newTempExp);

			if (!newTempExp.equals("")) {
				newExpression = newTempExp;
			}
		}
		else if (exprNode instanceof MethodNode) {
			MethodNode mNode = (MethodNode) exprNode;

			// Now modify the node name. Save off the incoming name
			String mName = mNode.getName();

			// Method names starting with the project name lose that first part, so "P.RULE.F"
			// becomes "RULE.F".
			if (mName.startsWith(masterModel.getProject().getName() + ".")) {
				String newName = mName.substring(mName.indexOf(".") + 1);

				String newTempExp = BaseDataModel.replaceNameStringsInExpression(expression, mName, newName);
				if (!newTempExp.equals("")) {
					newExpression = newTempExp;
				}
			}
		}

		// recursing down child nodes.
		Enumeration<INode> exprNodeChildEnum = exprNode.getChildNodes();

		while (exprNodeChildEnum.hasMoreElements()) {
			IExprNode exprNodeChild = (IExprNode) exprNodeChildEnum.nextElement();

			newExpression = convertRecInstToRecDefName(exprNodeChild, newExpression, abs, qualificationLevel);
		}

		// Post traversal = end trivial tasks.
		if (meth) {
			newExpression += ")";
		}

		return newExpression;
	}

	/**
	 * Return well formed expression with fully qualified names.
	 * 
	 * @param CurrNode      Expression tree to render
	 * @param subExpression Expression to form (recursive)
	 */
	@Override
	public String getNewExpressionFullyQualified(INode CurrNode, String subExpression) {
		return getNewExpression(CurrNode, subExpression, EXP_PROJ_QUALIFIED, "", "", null);
	}

	/**
	 * Return well formed expression with names matching the expected required
	 * format. In some cases, this will be different than fully qualified.
	 * 
	 * @param CurrNode      Expression tree to render
	 * @param subExpression Expression to form (recursive)
	 */
	@Override
	public String getNewExpressionPartiallyQualified(INode CurrNode, String subExpression) {
		return getNewExpression(CurrNode, subExpression, EXP_PART_QUALIFIED, "", "", null);
	}

	/**
	 * Return well formed expression with new project name
	 * 
	 * @param CurrNode      Expression tree to render
	 * @param subExpression Expression to form (recursive)
	 * @param newProjName   New project name to replace the old one with
	 * @param oldProjName   The old project name
	 */
	@Override
	public String getNewExpressionForProjRename(INode CurrNode, String subExpression, String newProjName,
			String oldProjName) {
		// find and replace
		return getNewExpression(CurrNode, subExpression, EXP_PROJ_RENAME, newProjName, oldProjName, null);
	}

	/**
	 * Return well formed expression with new rule name. If rule references another
	 * function then don't modify
	 * 
	 * @param CurrNode      Expression tree to render
	 * @param subExpression Expression to form (recursive)
	 * @param newName       - New rule name
	 * @param oldName       - Old rule name
	 */
	@Override
	public String getNewExpForRenamedReferencedFunc(INode CurrNode, String subExpression, String newName,
			String oldName) {
		// find and replace
		return getNewExpression(CurrNode, subExpression, EXP_REF_FUNC_RENAME, newName, oldName, null);
	}

	/**
	 * Return well formed expression with rule names matching the expected required
	 * format. In some cases, this will be different than fully qualified.
	 * 
	 * @param CurrNode          Expression tree to render
	 * @param subExpression     Expression to form (recursive)
	 * @param ruleQualification Rule qualification (prefix) used to qualify the
	 *                          names
	 */
	@Override
	public String getNewExpressionRuleQualified(INode CurrNode, String subExpression, String ruleQualification) {
		return getNewExpression(CurrNode, subExpression, EXP_PROJ_QUALIFIED_RULE, "", ruleQualification, null);
	}

	public boolean isModelMethod(MethodNode methodNode) {
		// A method counts as model-defined if it is flagged as a lookup or rule, or if "LOOKUP."
		// or "RULE." appears anywhere in its name.
		if (methodNode.isLookup() || methodNode.isRule()) {
			return true;
		}

		String lookup = "LOOKUP.";
		String rule = "RULE.";
		if (methodNode.getName().indexOf(lookup) > -1 || methodNode.getName().indexOf(rule) > -1) {
			return true;
		}

		return false;
	}

	/**
	 * Compares the old name and node name and if they're the same then they must
	 * have been renamed
	 * 
	 * @param nodeName Name of the node within and expression tree
	 * @param newName  A new replacement name of the old node name
	 * @param oldName  The old node name, which could be qualified
	 */
	protected String getRefFunRenamedRule(String nodeName, String newName, String oldName) {
		// Only the last dotted parts are compared, but the whole node name is replaced on a match.
		// Example: node "P.RULE.OLD" with oldName "RULE.OLD" and newName "NEW" returns "NEW". The
		// trimmed oldName is local to this call.
		String name = nodeName;
		int index = name.lastIndexOf(".");
		if (index > -1) {
			name = name.substring(index + 1);
		}

		int idxOldName = oldName.lastIndexOf(".");
		if (idxOldName > -1) {
			oldName = oldName.substring(idxOldName + 1);
		}

		if (name.equals(oldName)) {
			return newName;
		}
		else {
			return nodeName;
		}
	}

	/**
	 * This helper method returns the priority of an operator.
	 * 
	 * @param c the operator sign.
	 * @return the priority.
	 */
	protected int get_priority(String c) {
		// Higher numbers bind tighter. Any operator not listed, including "=", gets 0.
		int p = 0;

		if (c == "=") {
			p = 0;
		}
		else if (c == "||") {
			p = 1;
		}
		else if (c == "&&") {
			p = 2;
		}
		else if (c == "|") {
			p = 3;
		}
		else if (c == "^") {
			p = 4;
		}
		else if (c == "&") {
			p = 5;
		}
		else if (c == "==" || c == "!=") {
			p = 6;
		}
		else if (c == ">" || c == "<" || c == ">=" || c == "<=") {
			p = 7;
		}
		else if (c == ">>" || c == "<<" || c == ">>>") {
			p = 8;
		}
		else if (c == "+" || c == "-") {
			p = 9;
		}
		else if (c == "*" || c == "/" || c == "%") {
			p = 10;
		}

		return p;
	}

	/**
	 * Gets Record definition partially qualified name of an expression of record
	 * def instances or constants.
	 * 
	 * @param modelNodeName name of the model node
	 * @param abs           is the model
	 * @return the partially qualified name if found in the model otherwise the
	 *         original name.
	 */
	public String getRecDefPartlyQualifiedExpression(String modelNodeName, AbstractDataModel abs) {
		// Now modify the node name. Save off the incoming name
		String newName = "";

		if( abs == null )
		{
			abs = (AbstractDataModel) masterModel;
		}
			
		// Examples for project "P": a rule variable "P.VS.X" in a VariableSet under a RuleBody
		// gives "VAR.X", and one in any other VariableSet gives "VS.X". Other fields and record
		// defs lose their first part, except names starting with "DGF", which are kept as they
		// are. A Param keeps only its last part, so "P.R.X" gives "X". A name not found in the
		// model is returned unchanged.
		IDataModelNamedEntry entry = abs.getObjectByQualifiedName(modelNodeName);
		if (entry == null) {
			newName = modelNodeName; // constant

		}
		if (entry != null) {
			if (entry instanceof Field) {
				Field fld = (Field) entry;
				if (fld.getParent() instanceof VariableSet) {
					if (((VariableSet) fld.getParent()).getParent() instanceof RuleBody) {
						// qualified with "VAR."
						newName = "VAR." + modelNodeName.substring(modelNodeName.lastIndexOf(".") + 1);

					}
					else { // ditch project name
						newName = modelNodeName.substring(modelNodeName.indexOf(".") + 1);
					}
				}
				else {
					if (modelNodeName.startsWith("DGF")) { // don't change these
						newName = modelNodeName;
					}
					else {
						// strip project name
						newName = modelNodeName.substring(modelNodeName.indexOf(".") + 1);
					}
				}
			}
			else {
				if (entry instanceof RecordDef) {
					// strip project name
					newName = modelNodeName.substring(modelNodeName.indexOf(".") + 1);
				}
				else if (entry instanceof Param) {
					// keep only the last part of the name
					newName = modelNodeName.substring(modelNodeName.lastIndexOf(".") + 1);
				}
			}
		}

		return newName;
	}

	/**
	 * Returns the fully qualified name: names without a qualification are put in
	 * the default variable set of the project, other names get the project name
	 * prepended if missing.
	 * 
	 * @param modelNodeName name of the model node
	 * @return the fully qualified name.
	 */
	public String getRecDefQualifiedExpression(String modelNodeName) {

		// Example with project "P" and default variable set "V": "X" gives "P.V.X", "R.X" gives
		// "P.R.X", and "P.R.X" is kept. The undotted case calls getDefaultVariableSet, which
		// returns null in this class, so that case needs a subclass that supplies a set.
		String projName = masterModel.getProject().getName();
		if (modelNodeName.indexOf(".") < 0) { // constant or variable
			projName += "." + getDefaultVariableSet().getName(); // project name and variable set name
			modelNodeName = projName + "." + modelNodeName;

		}
		else { // no project name
			if (!modelNodeName.startsWith(projName)) {
				modelNodeName = projName + "." + modelNodeName;

			}
		}

		return modelNodeName;

	}

	/**
	 * Rename the Rules as needed based on the old and new Rule name
	 * 
	 * @param name           Name containing the Rule reference
	 * @param oldDataObjName Name of the old/current rule
	 * @param newDataObjName Name of the new rule
	 * @return The new expression
	 */
	@Override
	public String getRenamedRuleExpression(String name, String oldDataObjName, String newDataObjName) {
		// Replaces only those occurrences of oldDataObjName that stand as a whole name part.
		// Example: "P.RULE.OLD(x)" with OLD renamed to NEW gives "P.RULE.NEW(x)", while
		// "P.RULE.OLDER" is left alone. The start and end of the string count as a space. After
		// each match, scanning resumes past the whole old name, so overlapping matches are not
		// considered.
		int s = 0;
		int e = 0;
		StringBuffer result = new StringBuffer();

		while ((e = name.indexOf(oldDataObjName, s)) >= 0) {
			char chStart = ' ';
			char chEnd = ' ';

			if (e != 0) {
				chStart = name.substring(e - 1, e).charAt(0);
			}
			int patternLength = e + oldDataObjName.length();
			if (patternLength < name.length()) {
				chEnd = name.substring(patternLength, patternLength + 1).charAt(0);
			}

			// only replace matches that are delimited as a whole name part
			if (((chStart == '.') && ((chEnd == '.') || (chEnd == ')') || (chEnd == '(') || (chEnd == ' ')))
					|| ((chStart == ')') && ((chEnd == '.') || (chEnd == ')') || (chEnd == '(')))
					|| ((chStart == '(') && ((chEnd == '.') || (chEnd == ')') || (chEnd == '(')))
					|| ((chStart == ' ') && ((chEnd == '.') || (chEnd == ')') || (chEnd == '(')))
					|| ((chStart == ' ') && (chEnd == ' '))) {
				result.append(name.substring(s, e));
				result.append(newDataObjName);
				s = e + oldDataObjName.length();
			}
			else {
				result.append(name.substring(s, e));
				result.append(oldDataObjName);
				s = e + oldDataObjName.length();
			}
		}

		result.append(name.substring(s));

		return result.toString();
	}

	/**
	 * Replaces the first part of a qualified name with the rule qualification if
	 * that part is not the current project name.
	 * 
	 * @param name              Name of the Rule referenced by the rule caller
	 * @param recDefSetName     not used
	 * @param ruleQualification replacement for the first part of the name
	 * @return The new name
	 */
	protected String getConnectRenamedRule(String name, String recDefSetName, String ruleQualification) {
		// Only a first part other than the project name is replaced, and a name without a dot is
		// returned unchanged. Example: with project "P" and qualification "R", "Q.RULE.X" gives
		// "R.RULE.X", while "P.RULE.X" is kept.
		String projName = masterModel.getProject().getName();
		int idx = name.indexOf(".");
		if (idx > -1) {
			if (!name.substring(0, idx).equals(projName)) { // external call, copy
				name = ruleQualification + name.substring(idx);

			}
		}
		return name;
	}

	/**
	 * Renames rule references within the expressions of the given entry.
	 * 
	 * @param dmEntry      entry whose expressions are changed
	 * @param bSaveExpTree flag indicating whether to save the expression tree in
	 *                     the dmEntry.
	 * @param newName      new rule name
	 * @param oldName      old rule name
	 */
	@Override
	public void metaRuleRename(IDataModelEntry dmEntry, boolean bSaveExpTree, String newName, String oldName)
			throws ExpressionValidationException {
		// Unlike the convertExpressionNames methods, this does not visit the Where clauses of a
		// Mapto. Expressions that fail to parse are left as they are.
		ExpressionParser eParser = getExpressionParser();

		IExprNode root = null;

		if (dmEntry instanceof ILogicEntry) {
			ILogicEntry logicEntry = (ILogicEntry) dmEntry;

			List<? extends IDataModelEntry> logicEntryList = logicEntry.getLogicEntryList();
			if (logicEntry.getLogicEntryList().size() > 0) {
				for (Iterator<? extends IDataModelEntry> itr = logicEntryList.iterator(); itr.hasNext();) {
					IDataModelEntry obj = itr.next();

					metaRuleRename(obj, bSaveExpTree, newName, oldName); // recursive
				}
			}
		}

		if (dmEntry instanceof IDataModelExpressionEntry) {
			IDataModelExpressionEntry exp = (IDataModelExpressionEntry) dmEntry;

			try {
				// No syntax errors expected here.
				root = eParser.ParseExpressionSyntax(exp);
			}
			catch (ExpressionValidationException e) {
				return;
			}

			if (bSaveExpTree) {
				exp.setExpressionTree(root);
			}

			String newExp = getNewExpression(root, new String(), EXP_META_RENAME, newName, oldName, null);
			exp.setExpression(newExp);
		}
	}

	/**
	 * Returns the name qualified with the rule qualification if such an object is
	 * found in the model.
	 * 
	 * @param modelNodeName     is the name to qualify
	 * @param ruleQualification the rule qualification prefix
	 * @param abs               is the model to use for object lookup
	 * @return the qualified name, or the original name if none was found
	 */
	public String getFullyQualifiedExpressionForRule(String modelNodeName, String ruleQualification, AbstractDataModel abs) {
		
		// Candidates are tried in a fixed order and the first one found in the model wins. Example
		// with qualification "Q.A" and name "X": "Q.A.X" is tried, then "Q.X", then "Q.X" again
		// because X has no dot, and then the project name plus "." plus "X" (accepted only when it
		// holds no ".VAR."). If all of these fail, "X" is returned. When a ".VAR." name or a name
		// containing "LOOKUP" finds nothing, the last candidate built is returned instead of the
		// original name. ruleQualification must not be null. For a name without ".VAR." it must
		// also contain a '.', or substring throws StringIndexOutOfBoundsException.
		if( abs == null )
			abs = (AbstractDataModel) masterModel;

		if (modelNodeName.startsWith(ruleQualification)) {
			return modelNodeName;
		}
		//
		// Start with case like "LOOKUP.RULE.etc."
		String newName = ruleQualification + "." + modelNodeName;

		IDataModelNamedEntry entry = abs.getObjectByQualifiedName(newName);
		if (entry != null) {
			return newName;
		}

		if (modelNodeName.indexOf(".VAR.") != -1) {
			// Strip off Project name and insert ruleQualification.
			newName = ruleQualification + modelNodeName.substring(modelNodeName.indexOf('.'), modelNodeName.length());
			entry = abs.getObjectByQualifiedName(newName);
			if (entry != null) {
				return newName;
			}
		}
		else {

			// replace the last part of the rule qualification
			newName = ruleQualification.substring(0, ruleQualification.lastIndexOf(".")) + "." + modelNodeName;

			entry = abs.getObjectByQualifiedName(newName);
			if (entry != null) {
				return newName;
			}

			// if it is not a lookup
			if (modelNodeName.indexOf("LOOKUP") == -1) {
				if (modelNodeName.indexOf('.') != -1) {
					// Strip off Project name and insert ruleQualification.
					newName = ruleQualification + modelNodeName.substring(modelNodeName.indexOf('.'), modelNodeName.length());
				}
				entry = abs.getObjectByQualifiedName(newName);
				if (entry != null) {
					return newName;
				}

				// This is for Variable.
				newName = masterModel.getProject().getName() + "." + modelNodeName;
				entry = abs.getObjectByQualifiedName(newName);
				if (entry != null) {
					if (newName.indexOf(".VAR.") == -1) {
						return newName;
					}
				}
				// well none of the above worked, so just return the original name
				newName = modelNodeName;
			}
		}

		return newName;
	}

	/**
	 * Check the contents of the rule to see if it uses a lookup table
	 * 
	 * @param rule is the rule to be verified
	 * @return is the rule contains the lookup substring
	 */
	@Override
	public boolean ruleContainsLookup(Rule rule) {
		List<IDataModelEntry> items = ((com.elnetec.dfdm.datamodel.concrete.RuleBody) rule.getRULEBODY())
				.getExpressionEntryList();
		for (Iterator<IDataModelEntry> itr = items.iterator(); itr.hasNext();) {
			IDataModelExpressionEntry expEntry = (IDataModelExpressionEntry) itr.next();
			String expression = expEntry.getExpression();
			// Looks for ".LOOKUP." as plain text in each expression of the rule body.
			if (expression.indexOf(".LOOKUP.") != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Renames the local Rule scope variables: with qualification level 2 the first
	 * part of the name is removed, otherwise the project name is prepended.
	 * 
	 * @param rule is the rule
	 * @param qual the qualification level
	 */
	@Override
	public void renameVariablesForTemplate(Rule rule, int qual) {
		VariableSet vSet = rule.getRULEBODY().getVARIABLESET();
		if (vSet == null) {
			return;
		}

		List<Field> vars = vSet.getFIELD();
		for (Iterator<Field> itr = vars.iterator(); itr.hasNext();) {
			Field fld = itr.next();
			String name = fld.getName();

			// Example with project "P": level 2 turns "P.X" into "X" and leaves a name without a
			// dot unchanged. Any other level turns "X" into "P.X", and applying it again gives
			// "P.P.X".
			if (qual == EXP_PART_QUALIFIED) {
				fld.setName(name.substring(name.indexOf(".") + 1));
			}
			else {
				fld.setName(getMasterModel().getProject().getName() + "." + name);
			}
		}
	}

	/**
	 * Returns the constraint expression qualified with the given prefix. If the
	 * expression starts with the project name, its first two parts are removed
	 * first.
	 * 
	 * @param subExp is the constraint object name
	 * @param newStr is the prefix to qualify with
	 * @return the qualified name
	 */
	protected String getQualifiedConstraintExp(String subExp, String newStr) {
		// Example with project "P" and newStr "P.R": "P.S.F" loses two parts and gives "P.R.F",
		// while "F.G" gives "P.R.F.G".
		String projName = masterModel.getProject().getName();
		if (subExp.startsWith(projName)) {
			subExp = subExp.substring(subExp.indexOf(".") + 1);
			subExp = subExp.substring(subExp.indexOf(".") + 1);
		}

		subExp = newStr + "." + subExp;

		return subExp;
	}

	/**
	 * Gets the index of the objName parameter within the the list parameter
	 * 
	 * @param dataModelObjectList the list of entry names and objects that is used
	 *                            to look for the entry.
	 * @param objName             the string that contains the name that is being
	 *                            looked for.
	 * @return the index of the object within the list, or -1
	 */
	@Override
	public int findObjectByName(List<? extends IDataModelEntry> dataModelObjectList, String objName) {
		IDataModelNamedEntry currEntry;

		/* Parse the list until we encounter an entry with the same name. */
		for (ListIterator<? extends IDataModelEntry> i = dataModelObjectList.listIterator(); i
				.hasNext();) {
			// nextIndex() is one past the element just returned. A match on the first element
			// gives 1 - 1 = 0.
			currEntry = (IDataModelNamedEntry) i.next();
			String name = currEntry.getName();
			if (name.equals(objName)) {
				/*
				 * We pulled the old one out, so even if we get found, we actually have the next
				 * index.
				 */
				return i.nextIndex() - 1;
			}
		}

		return -1;
	}

	/**
	 * find and replace all occurrences of a String.
	 * 
	 * @param source  the string to search for the find string.
	 * @param find    the string to find.
	 * @param replace the particular string to replace the find string.
	 * @return destination the string with the replace string.
	 */
	protected String findReplace(String source, String find, String replace) {
		// Replaces non-overlapping matches from left to right. Example: source "a.b.a", find "a",
		// replace "x" gives "x.b.x".
		StringBuffer destination = new StringBuffer();
		int last_index = 0;

		for (boolean finished = false; !finished;) {
			int index = source.indexOf(find, last_index);

			if (index >= 0) // instance found
			{
				destination.append(source.substring(last_index, index));
				destination.append(replace);
				last_index = index + find.length();
			}

			else // instance not found
			{
				destination.append(source.substring(last_index, source.length()));
				finished = true;
			}
		}

		return destination.toString();
	}

	/**
	 * Changes the qualification of the OCCURS DEPENDING ON names of the RecordDef
	 * and of its child RecordDefs. A leading project qualification is removed and,
	 * if bfullyQualified is true, the project and record def set names are
	 * prepended.
	 * 
	 * @param recordDef        the RecordDef which has the ODO specified.
	 * @param recordDefSetName the RecordDef Set name
	 * @param bfullyQualified  whether to fully qualify the ODO name
	 */
	@Override
	public void chagneODONameQualification(RecordDef recordDef, String recordDefSetName, boolean bfullyQualified) {
		// Example with project "P" and record def set "T": an ODO of "P.S.COUNT" becomes
		// "P.T.COUNT" when fully qualified and "COUNT" otherwise. Child RecordDefs are handled
		// recursively, and fields have no ODO here.
		if (recordDef.getOccursDependingOn() != null) {
			String strODO = recordDef.getOccursDependingOn();

			if (strODO.startsWith(masterModel.getProject().getName())) {
				// Chop off the project name and the next qualifier
				strODO = strODO.substring(strODO.indexOf(".") + 1);
				strODO = strODO.substring(strODO.indexOf(".") + 1);
			}

			if (bfullyQualified) {
				// Prepend complete qualification path into the object name
				strODO = masterModel.getProject().getName() + "." + recordDefSetName + "." + strODO;
			}

			recordDef.setOccursDependingOn(strODO);
		}

		if (recordDef.getDataDefEntryList().size() > 0) { // not a field
			for (Iterator<IDataDefEntry> itr = recordDef.getDataDefEntryList().iterator(); itr.hasNext();) {
				IDataDefEntry obj = itr.next();
				if (obj instanceof RecordDef) {
					chagneODONameQualification((RecordDef) obj, recordDefSetName, bfullyQualified);
				}
			}
		}
	}

	/**
	 * Find the highest model entry that is marked as invalid. Walk up the tree from
	 * the passed in entry and find the highest entry that is marked as invalid.
	 * 
	 * @param obj Model entry to find the invalid entry for.
	 * @return Highest invalid entry.
	 */
	@Override
	public DataModelBase findHighestInvalidEntry(Object obj) {
		if (obj instanceof DataModelBase) {
			DataModelBase entry = null;
			for (Object obj2 = obj; obj2 instanceof DataModelBase;) {
				DataModelBase interimEntry = (DataModelBase) obj2;
				if (interimEntry.isValid()) {
					break;
				}

				entry = interimEntry;
				obj2 = interimEntry.getParent();
			}

			return entry;
		}

		return null;
	}

	/**
	 * Retrieve the associated RecordInstanceSet for this RecordDef. Walk up the
	 * RecordDef entry tree until we find an entry with a RecordInstanceSetName. If
	 * none of the entries has one, we assume that this is not bound to an object.
	 * 
	 * @param project   Only searching within this project.
	 * @param recordDef Record definition to look up.
	 * @return Record instance set that defines its persistence.
	 */
	@Override
	public RecordInstanceSet findRecordInstanceSet(IProject project, RecordDef recordDef) {
		RecordDef currRecordDef = recordDef;
		String refRecordInstanceSetName = recordDef.getRecordInstanceSetName();
		// The instance set name is inherited from the nearest RecordDef ancestor that has one.
		// That name is then compared exactly with the qualified names of the project's instance
		// sets.
		while (refRecordInstanceSetName == null && currRecordDef != null) {
			Object obj = currRecordDef.getParent();
			if (obj instanceof RecordDef) {
				currRecordDef = ((RecordDef) obj);
				refRecordInstanceSetName = currRecordDef.getRecordInstanceSetName();
			}
			else {
				currRecordDef = null;
			}
		}

		if (refRecordInstanceSetName == null) {
			return null;
		}

		List<RecordInstanceSet> recordInstanceSetList = project.getRECORDINSTANCESET();
		RecordInstanceSet recordInstanceSet = null;
		String recordInstanceSetName = null;
		for (int i = 0; i < recordInstanceSetList.size(); i++) {
			recordInstanceSet = recordInstanceSetList.get(i);
			recordInstanceSetName = getQualifiedName(recordInstanceSet);
			if (recordInstanceSetName.compareTo(refRecordInstanceSetName) == 0) {
				return recordInstanceSet;
			}
		}

		return null;
	}

	/**
	 * Get a handle to the handler for validation events.
	 * 
	 * @return The validation event handler.
	 */
	@Override
	public CWValidationEventHandler getValidationEventHandler() {
		return validationEventHandler;
	}

	/**
	 * Store the handle to the handler for validation events.
	 * 
	 * @param validationEventHandler The new handle to set it to.
	 */
	@Override
	public void setValidationEventHandler(CWValidationEventHandler validationEventHandler) {
		// Also installs the handler on the shared DataValidator instance, so it applies beyond
		// this helper.
		this.validationEventHandler = validationEventHandler;
		DataValidator.instance().setValidationEventHandler(validationEventHandler);
	}

	/**
	 * Create a simple dummy integer for methods that do not return a value.
	 * 
	 * @return Dummy field.
	 */
	@Override
	public Field createDummyVariableToHandleVoidTypeMethods() {
		// Each call uses up a new OID, so two dummy fields never share one.
		Field fld = createNewField();
		fld.setName("$$$CWRETURN");
		fld.setType(FieldType_ENUM.INTEGER);
		fld.setDefaultValue("0");
		fld.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
		fld.setFixedLength(FixedLength_ENUM.TRUE);
		fld.setOID(nextOID());

		return fld;
	}

	/**
	 * Find the first <code>IEditableObject</code> object. Start at the given
	 * object and walk up the tree until one of the objects is of this type and
	 * then return that one. If none is found, <code>null</code> is returned.
	 * 
	 * @param entry Object whose tree we are searching.
	 * @return First editable object in the tree.
	 */
	@Override
	public IEditableObject getEditableObject(Object entry) {
		// Recurses up the parent chain. A parent that is not a data model entry ends the search
		// with null.
		if (entry instanceof IEditableObject) {
			return (IEditableObject) entry;
		}

		if (entry instanceof IDataModelEntry) {
			return getEditableObject(((IDataModelEntry) entry).getParent());
		}

		return null;
	}

	/**
	 * Gets our parent which is the master model.
	 * 
	 * @return MasterModel.
	 */
	@Override
	public IMasterModel getMasterModel() {
		return masterModel;
	}

	// **********************************************************************
	// TO BE OVERRIDDEN BY PRODUCT-SPECIFIC HELPERS:
	// **********************************************************************

	/**
	 * Checks whether the connector name is already used by a default connection.
	 * 
	 * @param name the object name
	 * 
	 * @return is duplicate name
	 */
	@Override
	public boolean isDuplicateConnectorName(String name) {
		// getDefaultConnections returns null in this class, so this is false unless a subclass
		// supplies connections.
		return isDuplicateName(getDefaultConnections(), name);
	}

	/**
	 * @see IDataModelHelper#getDefaultConnections()
	 */
	@Override
	public List<Connection> getDefaultConnections() {
		return null;
	}

	/**
	 * Returns the default variable set; none in the base implementation.
	 */
	public VariableSet getDefaultVariableSet() {
		return null;
	}

	/**
	 * @see IDataModelHelper#getQualifiedNamesMap()
	 */
	@Override
	public IQualifiedNamesMap getQualifiedNamesMap() {
		return null;
	}

	/**
	 * @see IDataModelHelper#isDuplicateNameException(com.elnetec.FDM.sharedClasses.cwexception.CWException)
	 */
	@Override
	public boolean isDuplicateNameException(CWException ce) {
		return false;
	}

	/**
	 * @see IDataModelHelper#createDefaultRecordInstance()
	 */
	@Override
	public RecordInstance createDefaultRecordInstance() {
		return null;
	}

	/**
	 * @see IDataModelHelper#createDefaultField()
	 */
	@Override
	public Field createDefaultField() {
		return null;
	}

	@Override
	public IProject createNewProject(BaseDataModel dataModel) {
		return new com.elnetec.dfdm.datamodel.concrete.Project(this);
	}

	@Override
	public void setProject(IProject project) throws DuplicateNameException {
		masterModel.setProject(project);
	}

	@Override
	public Field createNewField() {
		return new com.elnetec.dfdm.datamodel.concrete.Field();
	}

	@Override
	public Connection createNewConnection() {
		return new com.elnetec.dfdm.datamodel.concrete.Connection();
	}

	@Override
	public SqlStatement createDefaultSqlStatement() {
		return new com.elnetec.dfdm.datamodel.concrete.SqlStatement();
	}

	@Override
	public RecordDef createNewRecordDef() {
		return new com.elnetec.dfdm.datamodel.concrete.RecordDef();
	}

	@Override
	public RecordDefName createNewRecordDefName() {
		return new com.elnetec.dfdm.datamodel.concrete.RecordDefName();
	}

	@Override
	public RecordDefSet createNewRecordDefSet() {
		return new com.elnetec.dfdm.datamodel.concrete.RecordDefSet();
	}

	@Override
	public RecordInstanceSet createNewRecordInstanceSet() {
		return new com.elnetec.dfdm.datamodel.concrete.RecordInstanceSet();
	}

	@Override
	public DataModelEntryList createNewDataModelEntryList() {
		return new com.elnetec.dfdm.datamodel.concrete.DataModelEntryList();
	}

	@Override
	public User createNewUser() {
		return new com.elnetec.dfdm.datamodel.concrete.User();
	}

	@Override
	public UserSet createNewUserSet() {
		return new com.elnetec.dfdm.datamodel.concrete.UserSet();
	}

	@Override
	public RecordDef createUserDefinedRecordDef() {
		return null;
	}

	@Override
	public RecordDef createUserDefinedRecordDef(int dataConnectorType) {
		return createUserDefinedRecordDef();
	}

	@Override
	public RuleSet createNewRuleSet() {
		return new com.elnetec.dfdm.datamodel.concrete.RuleSet();
	}

	@Override
	public Rule createNewRule() {
		return new com.elnetec.dfdm.datamodel.concrete.Rule();
	}

	@Override
	public RuleBody createNewRuleBody() {
		return new com.elnetec.dfdm.datamodel.concrete.RuleBody();
	}

	@Override
	public Param createNewParam() {
		return new com.elnetec.dfdm.datamodel.concrete.Param();
	}

	@Override
	public ParamSet createNewParamSet() {
		return new com.elnetec.dfdm.datamodel.concrete.ParamSet();
	}

	@Override
	public LookupSet createNewLookupSet() {
		return new com.elnetec.dfdm.datamodel.concrete.LookupSet();
	}

	@Override
	public XRefSet createNewXRefSet() {
		return new com.elnetec.dfdm.datamodel.concrete.XRefSet();
	}

	@Override
	public XRefSegment createNewXRefSegment() {
		return new com.elnetec.dfdm.datamodel.concrete.XRefSegment();
	}

	@Override
	public XRefExpression createNewXRefExpression() {
		return new com.elnetec.dfdm.datamodel.concrete.XRefExpression();
	}

	@Override
	public TaskSet createNewTaskSet() {
		return new com.elnetec.dfdm.datamodel.concrete.TaskSet();
	}

	@Override
	public VariableSet createNewVariableSet() {
		return new com.elnetec.dfdm.datamodel.concrete.VariableSet();
	}

	@Override
	public ConnectionSet createNewConnectionSet() {
		return new com.elnetec.dfdm.datamodel.concrete.ConnectionSet();
	}

	@Override
	public IFieldModifier createNewFieldModifier() {
		return null;
	}

	@Override
	public IFieldModifier createDefaultFieldModifier() {
		return null;
	}

	@Override
	public GenerationOptions createNewGenerationOptions() {
		return new com.elnetec.dfdm.datamodel.concrete.GenerationOptions();
	}

	@Override
	public Mapping createNewMapping() {
		return new com.elnetec.dfdm.datamodel.concrete.Mapping();
	}

	@Override
	public Mapto createNewMapto() {
		return new com.elnetec.dfdm.datamodel.concrete.Mapto();
	}

	@Override
	public IfStatement createNewIfStatement() {
		return new com.elnetec.dfdm.datamodel.concrete.IfStatement();
	}

	@Override
	public ElseStatement createNewElseStatement() {
		return new com.elnetec.dfdm.datamodel.concrete.ElseStatement();
	}

	@Override
	public While createNewWhile() {
		return new com.elnetec.dfdm.datamodel.concrete.While();
	}

	@Override
	public RecordInstanceSet createDefaultRecordInstanceSet() {
		return null;
	}

	@Override
	public DataServerSet createNewDataServerSet() {
		return new com.elnetec.dfdm.datamodel.concrete.DataServerSet();
	}

	@Override
	public ExecutionServerSet createNewExecutionServerSet() {
		return new com.elnetec.dfdm.datamodel.concrete.ExecutionServerSet();
	}

	@Override
	public SelectionCriteriaSet createNewSelectionCriteriaSet() {
		return new com.elnetec.dfdm.datamodel.concrete.SelectionCriteriaSet();
	}

	@Override
	public SelectionCriteria createNewSelectionCriteria() {
		return new com.elnetec.dfdm.datamodel.concrete.SelectionCriteria();
	}

	@Override
	public InsertOptions createDefaultInsertOptions() {
		return null;
	}

	@Override
	public CreateOptions createDefaultCreateOptions() {
		return null;
	}

	/**
	 * Creates a data server with a new OID and a name built from that OID.
	 * 
	 * @param dataType data type of the server, or null for the default
	 * @return the new data server
	 */
	@Override
	public DataServer createDefaultDataServer(DataType_ENUM dataType) {
		DataServer dataServer = null;
		if (dataType == null) {
			dataServer = new com.elnetec.dfdm.datamodel.concrete.DataServer();
		}
		else {
			dataServer = new com.elnetec.dfdm.datamodel.concrete.DataServer(dataType);
		}
		// The OID is set first because the name is built from it, for example "DataServer_17".
		dataServer.setOID(nextOID());
		dataServer.setName("DataServer_" + dataServer.getOID());
		return dataServer;
	}

	@Override
	public AbstractListenerManager createDataModelListenerManager() {
		return new BasicDataModelListenerManager();
	}

	@Override
	public RecordDefSet getRecordDefSet(ConnectorType connectorType) {
		return null;
	}

	@Override
	public RecordDefSet getDefaultRecordDefSet(IProject project) {
		return null;
	}

	/**
	 * Looks up the record instance set named by the RecordDef in the model of the
	 * connector type's project.
	 */
	@Override
	public RecordInstanceSet getRecordInstanceSet(ConnectorType connectorType, RecordDef recordDef) {
		IProject project = connectorType.getMasterModel().getProject();
		AbstractDataModel adm = (AbstractDataModel) project.getParent();
		// A null or empty instance set name means no lookup is done. The name is resolved as a
		// qualified name in the project's model.
		if (recordDef.getRecordInstanceSetName() != null && recordDef.getRecordInstanceSetName().length() != 0) {
			return (RecordInstanceSet) adm.getObjectByQualifiedName(recordDef.getRecordInstanceSetName());
		}
		return null;
	}

	@Override
	public UserSet getDefaultUserSet(IProject project) {
		return null;
	}

	@Override
	public DataServerSet getDefaultDataServerSet(IProject project) {
		return null;
	}

	/**
	 * Return well formed expression with names qualified by the project and
	 * record def set names.
	 * 
	 * @param CurrNode      Expression tree to render
	 * @param recDefSetName name of the record def set
	 */
	@Override
	public String getNewExpressionConstraintQualified(INode CurrNode, String recDefSetName) {
		String newName = masterModel.getProject().getName() + "." + recDefSetName;
		return getNewExpression(CurrNode, new String(), EXP_CONSTRAINT_PROJ_QUALIFIED, newName, null, null);
	}

	/**
	 * A RecordDef is hierarchical if one of its children is a RecordDef.
	 */
	@Override
	public boolean isHierarchical(RecordDef rd) {
		List<IDataDefEntry> children = rd.getDataDefEntryList();
		for (Iterator<IDataDefEntry> itr = children.iterator(); itr.hasNext();) {
			if (itr.next() instanceof RecordDef) {
				return true;
			}
		}
		return false;
	}

	@Override
	public ObjectList getRepObjectsForOpenSaveDialog() throws CWException {
		Vector<String> objectTypes = new Vector<String>();
		objectTypes.add("Record Layout Template");
		objectTypes.add("Connection Template");
		objectTypes.add("SQL Query Template");
		return ManagerAPI.listRepObjectsMultipleTypes(objectTypes, "*", false);
	}

	@Override
	public void handleSavedObjectInProject() {
	}

	@Override
	public void buildDefinedLayouts(Vector<MetadataEntry> wkVector) {
	}

	@Override
	public void validateRecordDef(RecordDef recDef, IProject project) {
	}

	@Override
	public IDataConnectorSubModel createDataConnectorSubModel() {
		return new BaseDataConnectorSubModel(masterModel);
	}

	@Override
	public IDataConnectorHelper createDataConnectorHelper() {
		return new BaseDataConnectorHelper(this);
	}

	@Override
	public IConnectorTypeHelper createConnectorTypeHelper() {
		return new BaseConnectorTypeHelper(this);
	}

	/**
	 * @see IDataModelHelper#getUIHelper()
	 */
	@Override
	public IDataModelUIHelper getUIHelper() {
		return uiHelper;
	}

	/**
	 * @see IDataModelHelper#getDGHelper()
	 */
	@Override
	public IDataGenerationHelper getDGHelper() {
		return null;
	}

	/**
	 * @see IDataModelHelper#getRuleBuilderHelper()
	 */
	@Override
	public IRuleBuilderHelper getRuleBuilderHelper() {
		return null;
	}

	/**
	 * @see IDataModelHelper#connectionIsOnlyTarget(Connection)
	 */
	@Override
	public boolean connectionIsOnlyTarget(Connection connection) {

		return false;
	}

	/**
	 * @see IDataModelHelper#getMetadataSource(MetadataInformation)
	 */
	@Override
	public String getMetadataSource(MetadataInformation metadataInformation) {
		return null;
	}

	/**
	 * @see IDataModelHelper#getRuleBuilder(RecordDef, Object,
	 *      AbstractListenerManager)
	 */
	@Override
	public JFrame getRuleBuilder(RecordDef recDef, Object dmObj, AbstractListenerManager lm) {
		return null;
	}

	/**
	 * @see IDataModelHelper#getProjectRuleSet()
	 */
	@Override
	public RuleSet getProjectRuleSet() {
		return null;
	}

	/**
	 * @see IDataModelHelper#getProjectDefaultRuleSet()
	 */
	@Override
	public RuleSet getProjectDefaultRuleSet() {
		return null;
	}

	/**
	 * @see IDataModelHelper#getProjectRecordDefSetByName(IProject, String)
	 */
	@Override
	public RecordDefSet getProjectRecordDefSetByName(IProject project, String name) throws CWException {
		RecordDefSet recordDefSet;

		List<RecordDefSet> recordDefSets = project.getRECORDDEFSET();

		// no record def sets yet: ask the project for its default one
		if (recordDefSets.size() == 0) {
			recordDefSet = project.getDefaultRecordDefSet();
		}

		for (int idx = 0; idx < recordDefSets.size(); idx++) {
			recordDefSet = recordDefSets.get(idx);
			if (recordDefSet.getName().equals(name)) {
				return recordDefSet;
			}
		}

		return null;
	}

	/**
	 * @see IDataModelHelper#clearProjectRules(IProject)
	 */
	@Override
	public void clearProjectRules(IProject project) {
	}

	/**
	 * @see IDataModelHelper#clearProjectSourceTargetRecordDefs(IProject, boolean,
	 *      boolean)
	 */
	@Override
	public void clearProjectSourceTargetRecordDefs(IProject project, boolean clearSource, boolean clearTarget) {
	}

	/**
	 * @see IDataModelHelper#isXMLSource(RecordDef, IsolatedConnection)
	 */
	@Override
	public boolean isXMLSource(RecordDef recDef, IsolatedConnection ic) {
		return false;
	}

	/**
	 * @see IDataModelHelper#isUserDefinedRecordDef(RecordDef)
	 */
	@Override
	public boolean isUserDefinedRecordDef(RecordDef recordDef) {
		return false;
	}

	/**
	 * @see IDataModelHelper#isDuplicateSQLQueryName(String)
	 */
	@Override
	public boolean isDuplicateSQLQueryName(String string) {
		return false;
	}

	/**
	 * @see IDataModelHelper#onAddRecordDefToProject(IProject,RecordDef)
	 */
	@Override
	public void onAddRecordDefToProject(IProject project, RecordDef rd) {
	}

	/**
	 * @see IDataModelHelper#buildFieldWarningList(MetadataInformation)
	 */
	@Override
	public List<Field> buildFieldWarningList(MetadataInformation metadataInformation) {
		// initialize list
		List<Field> fieldWarningList = new ArrayList<Field>();

		return fieldWarningList;
	}

	/**
	 * @see IDataModelHelper#buildFieldWarningList(Vector)
	 */
	@Override
	public List<Field> buildFieldWarningList(Vector<MetadataEntry> metadataEntries) {
		// initialize list
		List<Field> fieldWarningList = new ArrayList<Field>();

		return fieldWarningList;
	}

	/**
	 * @see IDataModelHelper#validateEntry(IDataModelEntry)
	 */
	@Override
	public IDataModelEntry validateEntry(IDataModelEntry entry) {

		return entry;
	}

	/**
	 * Gets the default execution server. Errors are shown in an exception dialog
	 * and null is returned.
	 */
	@Override
	public ExecutionServer getDefaultExecutionServer() {
		ExecutionServer defaultExecutionServer = null;
		try {
			defaultExecutionServer = ManagerAPI.getDefaultExecutionServer();
		}
		catch (CWException e) {
			ExceptionDialog.showCWException(e);
		}
		return defaultExecutionServer;
	}

	/**
	 * Whether the connection type is supported; always true here.
	 * 
	 * @param dataType          the data type of the connection
	 * @param dataConnectorMode the data connector mode
	 * @return true
	 */
	@Override
	public boolean isSupportedConnection(DataType_ENUM dataType, int dataConnectorMode) {
		return true;
	}

	/**
	 * Searches the XRef segments and their child segments for the one with the
	 * given record def name.
	 * 
	 * @param xRefSegs   segments to search
	 * @param recDefName record def name to look for
	 * @return the matching segment, or null
	 */
	@Override
	public XRefSegment findCorrespondingXRefSeg(List<XRefSegment> xRefSegs, String recDefName) {
		// Depth-first search: a segment's own child segments are searched before its later
		// siblings. Names are compared exactly.
		XRefSegment returnXRefSegment = null;
		for (Iterator<XRefSegment> itr = xRefSegs.iterator(); itr.hasNext();) {
			XRefSegment xRefSegment = itr.next();
			if (xRefSegment.getRecordDefName().equals(recDefName)) {
				returnXRefSegment = xRefSegment;
				break;
			} else {
				returnXRefSegment = findCorrespondingXRefSeg(xRefSegment.getXREFSEGMENT(), recDefName);
				if (returnXRefSegment != null) {
					return returnXRefSegment;
				}
			}
		}

		return returnXRefSegment;
	}

}
