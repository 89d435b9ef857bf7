package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionParser;
import com.elnetec.dfdm.cwexception.DuplicateNameException;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.ConnectionSet;
import com.elnetec.dfdm.datamodel.CreateOptions;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.DataModelEntryList;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.DataServerSet;
import com.elnetec.dfdm.datamodel.ElseStatement;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.ExecutionServerSet;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.GenerationOptions;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IEditableObject;
import com.elnetec.dfdm.datamodel.IFieldModifier;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.IfStatement;
import com.elnetec.dfdm.datamodel.InsertOptions;
import com.elnetec.dfdm.datamodel.LookupSet;
import com.elnetec.dfdm.datamodel.Mapping;
import com.elnetec.dfdm.datamodel.Mapto;
import com.elnetec.dfdm.datamodel.Param;
import com.elnetec.dfdm.datamodel.ParamSet;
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
import com.elnetec.dfdm.datamodel.While;
import com.elnetec.dfdm.datamodel.XRefExpression;
import com.elnetec.dfdm.datamodel.XRefSegment;
import com.elnetec.dfdm.datamodel.XRefSet;
import com.elnetec.dfdm.datamodel.concrete.AbstractDataModel;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.helpers.IDataModelUIHelper;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;
import com.elnetec.dfdm.uisupport.events.CWValidationEventHandler;
import com.elnetec.dfdm.uisupport.metadataeditor.MetadataInformation;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

import org.xml.sax.SAXException;

/**
 * The Data Model helper API.
 * 
 */
public interface IDataModelHelper
{
    /** full project qualified expressions only builder constants **/
    /**
     * full project qualified expressions marshalling constant
     */
    public final int EXP_PROJ_QUALIFIED = 1;

    /**
     * partially qualified expressions marshalling constant
     */
    public final int EXP_PART_QUALIFIED = 2;

    /**
     * Project Rename conversion constant
     */
    public final int EXP_PROJ_RENAME = 3;

    /**
     * Expressions qualified with their parent Rule, expressions marshalling
     * constant
     */
    public final int EXP_PROJ_QUALIFIED_RULE = 4;

    /**
     * Rule or Lookup Rename expression converter constant
     */
    public final int EXP_META_RENAME = 5;

    /**
     * Connector rename conversion constant
     */
    public final int EXP_CONNECTOR_RENAME = 6;

    /**
     * Rule qualified conversion constant
     */
    public final int EXP_RULE_QUALIFIED = 7;

    /**
     * full project qualified expressions specifically for constraints marshalling constant
     */
    public final int EXP_CONSTRAINT_PROJ_QUALIFIED = 8;
    
    /**
     * Expressions affected by a Function rename via the Wizard
     */
    public final int EXP_REF_FUNC_RENAME = 9;

    /**
     * Expressions affected by a DGFunction rename via the Wizard
     */
    public final int EXP_DGF_QUALIFIED = 10;
    
    
    /** rule builder internal variable set expression rename constants (variable rule builder use only) **/
    /**
     * variable rename expression for project qualified expression rename
     */
    public final int VAR_RENAME_PROJ = 1;

    /**
     * variable rename expression for partially qualified expression rename
     */
    public final int VAR_RENAME_PART = 2;

    /**
     * Initialize the DataModelHelper's master model
     * 
     * @param mModel
     *            the master model
     */
    public void initialize(IMasterModel mModel);

    /**
     * Creates a qualified name for the DataModelBase
     * 
     * @param object
     *            the DataModelBase if null then create with just the Variable
     *            Set name
     * @return String the qualified name
     */
    String getQualifiedName(Object object);

    /**
     * Creates a unique name for the DataModelBase based on the baseName
     *
     * @param baseName
     *            the name of the DataModelBase
     * @return the unique name
     */
    String buildUniqueName(String baseName);

    /**
     * Gets an internationalized display name for the specified data type.
     * 
     * @param dataType
     *            the data type to get the display name for
     * @return String the display name for the data type
     */
    String getDisplayName(DataType_ENUM dataType);

    /**
     * Gets an internationalized display name for the specified panel name.
     * 
     * @param panelName
     *            the panel name to get the display name for
     * @return String the display name for the panel name
     */
    String getDisplayName(PanelName_ENUM panelName);

    /**
     * Parses a data type from its string representation.
     * 
     * @param strDataType the string data type
     * @return the parsed data type
     */
    DataType_ENUM parseDataType(String strDataType);

    /**
     * Unmarshalls a Data Model entry from XML String
     * 
     * @param strXML
     *            the XML String
     * @return the data model entry
     * @throws IOException
     *             If an error occurs while unmarshalling
     * @throws SAXException
     *             If an error occurs while unmarshalling
     */
    IDataModelEntry unmarshalDataModelEntry(String strXML) throws IOException, SAXException;

    /**
     * Determines if the name is valid
     * 
     * @param s
     *            the name to check
     * @return true if the name is valid, false if not
     */
    boolean isValidName(String s);
    
    /**
     * Returns boolean representation of a valid List name
     * 
     * @param dataModelEntries
     *            the data model objects to check against
     * @param entryName
     *            the name of the data object to check
     * @return true if valid, false otherwise
     */
    boolean isValidName(List<? extends DataModelBase> dataModelEntries, String entryName);

    /**
     * Returns boolean representation of a valid List entry name
     * 
     * @param dataModelEntries
     *            the data model objects to check against
     * @param strEntryName
     *            the name of the data object to check
     * @return true if valid, false otherwise
     */
    boolean isValidEntryName(List<? extends IDataDefEntry> dataModelEntries, String strEntryName);

    /**
     * Returns boolean representation of a duplicated name
     * 
     * @param dataModelEntries
     *            the data model objects to check against
     * @param entryName
     *            the name of the data object to check
     * @return true if duplicate, false otherwise
     */
    boolean isDuplicateName(List<? extends DataModelBase> dataModelEntries, String entryName);

    /**
     * Returns boolean representation of a duplicated entry name
     * 
     * @param dataModelEntries
     *            the data model objects to check against
     * @param strEntryName
     *            the name of the data object to check
     * @return true if duplicate, false otherwise
     */
    boolean isDuplicateEntryName(List<? extends IDataDefEntry> dataModelEntries, String strEntryName);

    /**
     * Finds the index of the provided name in the list
     * 
     * @param dataModelEntries
     *            the data model objects to check against
     * @param dmObjectName
     *            the name of the data object to check
     * @return integer representing the index of the found data object, -1 if
     *         not found
     */
    int findObjectByName(List<? extends IDataModelEntry> dataModelEntries, String dmObjectName);

    /**
     * Validate a data model object (DataModelBase, DataModelEntryList, and ArrayList).
     * 
     * @param entry the data model object to be validated.
     */
    void validateDataModelObject(IDataModelEntry entry);
    
    /**
     * Find highest invalid entry of a data model object.
     *
     * @param object the data model object.
     * @return DataModelBase the highest invalid object.
     */
    DataModelBase findHighestInvalidEntry(final Object object);

    /**
     * Gets the record instance set that contains the record definition.
     * 
     * @param project
     *            the project
     * @param recordDef
     *            the record definition
     * @return RecordInstanceSet The record instance set that contains the
     *         record definition or null if not found
     */
    RecordInstanceSet findRecordInstanceSet(IProject project, RecordDef recordDef);

    /**
     * Gets the QualifiedNamesMap (for renames during marshalling)
     * @return IQualifiedNamesMap the QualifiedNamesMap
     */
    IQualifiedNamesMap getQualifiedNamesMap();
    
    /**
     * Gets status of duplicate name exception from a CWException.
     * 
     * @param exception the CWException
     * @return boolean status of duplicate name exception
     */
    boolean isDuplicateNameException(CWException exception);

    /**
     * Creates a default (blank) Record Instance and returns it
     * 
     * @return RecordInstance the blank RecordInstance
     */
    RecordInstance createDefaultRecordInstance();

    /**
     * Creates a default (blank) field and returns it
     * 
     * @return Field the blank Field
     */
    Field createDefaultField();

    /**
     * Creates a New Project (has the same pointer list as its parent IMasterModel).
     * 
     * @param bdModel the data model
     * @return IProject the new project
     */
    IProject createNewProject(BaseDataModel bdModel);

    /**
     * Sets a new Project and updates its context.
     * 
     * @param newProject
     *            the new Project
     * @throws DuplicateNameException if the name of the DataModelEntry is a duplicate
     *             of a pre-existing RecordDef, source code variable, or function in the hierarchy	
     */
    void setProject(IProject newProject) throws DuplicateNameException;

    /**
     * Creates a New Field and returns it.
     * 
     * @return Field the new Field
     */
    Field createNewField();

    /**
     * Creates a New Connection.
     * 
     * @return Connection the New Connection
     */
    Connection createNewConnection();

    /**
     * Create a default (blank) SQLStatement and return it.
     * 
     * @return SqlStatement the default (blank) SQLStatement
     */
    SqlStatement createDefaultSqlStatement();

    /**
     * Creates a New RecordDef and returns it.
     * 
     * @return RecordDef the New RecordDef
     */
    RecordDef createNewRecordDef();

    /**
     * Creates a New RecordDefName and returns it.
     * 
     * @return RecordDefName the New RecordDefName
     */
    RecordDefName createNewRecordDefName();

    /**
     * Creates a new RecordDefSet and returns it.
     * 
     * @return RecordDefSet the New RecordDefSet
     */
    RecordDefSet createNewRecordDefSet();

    
    /**
     * Creates a new RecordInstanceSet and returns it.
     * 
     * @return RecordInstanceSet the New RecordInstanceSet
     */
    RecordInstanceSet createNewRecordInstanceSet();

    /**
     * Creates a new DataModelEntryList and returns it.
     * 
     * @return DataModelEntryList the New DataModelEntryList
     */
    DataModelEntryList createNewDataModelEntryList();

    /**
     * Creates a User
     * 
     * @return User the new User
     */
    User createNewUser();

    /**
     * Creates a user set
     * 
     * @return UserSet the user set
     */
    UserSet createNewUserSet();

    /**
     * Creates a DataServer
     * 
     * @param dataType
     *            the data type to create a DataServer for
     * @return DataServer the data server
     */
    DataServer createDefaultDataServer(DataType_ENUM dataType);

    /**
     * Creates a new RecordDef.
     * 
     * @param populate
     *            indicates whether the new RecordDef should be populated with a
     *            sample Field
     *            <li>0 - None
     *            <li>DataModelConstants.RecordDefConstants.POPULATE_NEW_SINGLE -
     *            single Field population (default)
     *            <li>DataModelConstants.RecordDefConstants.POPULATE_NEW_MULTI -
     *            multiField population
     * @return RecordDef the new RecordDef
     */
    RecordDef createUserDefinedRecordDef(int populate);

    /**
     * Creates a new Param entry
     * 
     * @return Param entry
     */
    Param createNewParam();

    /**
     * Creates a new Param set
     * 
     * @return ParamSet
     */
    ParamSet createNewParamSet();

    /**
     * Creates a new Rule
     * 
     * @return Rule
     */
    Rule createNewRule();

    /**
     * Creates a new Rule Body
     * 
     * @return RuleBody
     */
    RuleBody createNewRuleBody();

    /**
     * Creates a new RuleSet
     * 
     * @return RuleSet
     */
    RuleSet createNewRuleSet();

    /**
     * Creates a new LookupSet
     * 
     * @return LookupSet
     */
    LookupSet createNewLookupSet();

    /**
     * Creates a new XRefSet
     * 
     * @return XRefSet
     */
    XRefSet createNewXRefSet();

    /**
     * Creates a new XRefSegment
     * 
     * @return XRefSegment
     */
    XRefSegment createNewXRefSegment();

    /**
     * Creates a new XRefExpression
     * 
     * @return XRefExpression
     */
    XRefExpression createNewXRefExpression();

    /**
     * Creates a new TaskSet
     * 
     * @return TaskSet the new TaskSet
     */
    TaskSet createNewTaskSet();

    /**
     * Creates a new VariableSet
     * 
     * @return VariableSet the new VariableSet
     */
    VariableSet createNewVariableSet();

    /**
     * Creates a new ConnectionSet
     * 
     * @return ConnectionSet the New Connection Set
     */
    ConnectionSet createNewConnectionSet();

    /**
     * Creates a new DataServerSet
     * 
     * @return DataServerSet the new DataServerSet
     */
    DataServerSet createNewDataServerSet();

    /**
     * Creates a new ExecutionServerSet
     * 
     * @return the New ExecutionServerSet
     */
    ExecutionServerSet createNewExecutionServerSet();

    /**
     * Create a new SelectionCriteriaSet.
     * 
     * @return SelectionCriteriaSet the new SelectionCriteriaSet
     */
    SelectionCriteriaSet createNewSelectionCriteriaSet();

    /**
     * Create a new SelectionCriteria.
     * 
     * @return SelectionCriteria the new SelectionCriteria
     */
    SelectionCriteria createNewSelectionCriteria();

    /**
     * Creates a new FieldModifier.
     * 
     * @return IFieldModifier the new FieldModifier
     */
    IFieldModifier createNewFieldModifier();
    
    /**
     * Creates a new Default FieldModifier.
     * 
     * @return IFieldModifier the new Default FieldModifier
     */
    IFieldModifier createDefaultFieldModifier();

    /**
     * Creates a new GenerationOptions.
     * 
     * @return GenerationOptions the new GenerationOptions
     */
    GenerationOptions createNewGenerationOptions();

    /**
     * Create a new Mapping
     * 
     * @return Mapping the new Mapping
     */
    Mapping createNewMapping();

    /**
     * Create a new Mapto
     * 
     * @return Mapto the new mapto
     */
    Mapto createNewMapto();

    /**
     * Create a new IfStatement
     * 
     * @return IfStatement the new IfStatement
     */
    IfStatement createNewIfStatement();

    /**
     * Create a new ElseStatement
     * 
     * @return ElseStatement the new ElseStatement
     */
    ElseStatement createNewElseStatement();

    /**
     * Create a new While
     * 
     * @return While the new While
     */
    While createNewWhile();

    /**
     * Create a default RecordInstanceSet
     * 
     * @return RecordInstanceSet the default record instance set 
     */
    RecordInstanceSet createDefaultRecordInstanceSet();
    
    /**
     * Create a default user defined RecordDef
     * 
     * @return RecordDef the user defined record definition
     */
    RecordDef createUserDefinedRecordDef();

    /**
     * Creates the default InsertOptions for the project's
     * GenerationOptions
     * 
     * @return InsertOptions the default InsertOptions for the
     *         project's GenerationOptions.
     */
    InsertOptions createDefaultInsertOptions();

    /**
     * Creates the default CreateOptions
     * 
     * @return CreateOptions the default CreateOptions
     */
    CreateOptions createDefaultCreateOptions();
    
    /**
     * Creates the data model listener manager
     * @return AbstractListenerManager
     */
    AbstractListenerManager createDataModelListenerManager();

    /**
     * Gets a new RecordDefSet by the connector type
     * 
     * @param cType
     *            the connector type for which a RecordDefSet is needed
     * @return RecordDefSet a RecordDef set
     */
    RecordDefSet getRecordDefSet(ConnectorType cType);
    
    /**
     * Gets the default RecordDefSet for a Project
     * 
     * @param project
     *            the Project
     * @return RecordDefSet the default RecordDefSet
     */
    RecordDefSet getDefaultRecordDefSet(IProject project);
    
    /**
     * Gets a new RecordInstanceSet by the connector type
     * 
     * @param cType
     *            the connector type for which a RecordInstanceSet is needed
     * @param rDef
     *            the record definition
     * @return RecordInstanceSet a RecordInstance set
     */
    RecordInstanceSet getRecordInstanceSet(ConnectorType cType, RecordDef rDef);
    
    /**
     * Gets the default UserSet for a project (no User)
     * 
     * @param baseProject
     *            the Project
     * @return UserSet default UserSet
     */
    UserSet getDefaultUserSet(IProject baseProject);
    
    /**
     * Gets the default DataServerSet for a project (containing the
     * default DataServer)
     * 
     * @param baseProject
     *            the Project
     * @return DataServerSet default DataServerSet
     */
    DataServerSet getDefaultDataServerSet(IProject baseProject);

    /**
     * Get a list of the default Connections for the different data types
     * 
     * @return List the default Connections
     */
    List<Connection> getDefaultConnections();

    /**
     * Changes the naming qualification on a recordDef (for expression updates)
     * 
     * @param recordDef
     *            the recordDef
     * @param newName
     *            the new name
     * @param noQualifier
     *            the changes the state of qualification
     */
    void chagneODONameQualification(RecordDef recordDef, String newName, boolean noQualifier);

    /**
     * Gets the expression parser for evaluations and name replacements
     * 
     * @return ExpressionParser the expression parser
     */
    ExpressionParser getExpressionParser();

    /**
     * Gets the constraint qualified expression
     * 
     * @param tRoot
     *            the expression root node
     * @param astText
     *            the abstract syntax tree expression text
     * @return the new expression as a String
     */
    String getNewExpressionConstraintQualified(INode tRoot, String astText);
    /**
     * Gets the expression for Connector Rename
     * 
     * @param tRoot
     *            the expression root node
     * @param astText
     *            the abstract syntax tree expression text
     * @param oldName
     *            the old name
     * @param newName
     *            the new name
     * @return the new expression as a String
     */
    String getNewExpressionForConnector(INode tRoot, String astText, String oldName, String newName);

    /**
     * Converts expressions for a Rule, RuleSet, Lookup, LookupSet, XRefExpression,
     * or ConstraintSet containing DataModelBase connectors based on the
     * expression strings originating in a DataModelBase connector
     * 
     * @param iDataModelEntry
     *            the Rule, RuleSet, Lookup XRefExpression, or ConstraintSet
     *            object
     * @param convType
     *            the converter constant for the conversion service
     * @param connToConnList
     *            the connector to connector check
     * @throws ExpressionValidationException
     *             if a validation error occurs
     */
    void convertExpressionNames(IDataModelEntry iDataModelEntry, int convType, boolean connToConnList) throws ExpressionValidationException;

    /**
     * Converts expressions for a Rule, RuleSet, Lookup XRefExpression, or ConstraintSet containing DataModelBase connectors
     * based on the expression strings originating in a DataModelBase connector
     * 
     * @param object the Rule, RuleSet, Lookup XRefExpression, or ConstraintSet object
     * @param convType the converter constant for the conversion service
     * @param connToConnList the connector to connector check
     * @param newText newText 
     * @param absDataModel the data model
     * @throws ExpressionValidationException if a validation error occurs
     */
    void convertExpressionNames(IDataModelEntry object, int convType, boolean connToConnList,
        String newText, AbstractDataModel absDataModel) throws ExpressionValidationException;

    /**
     * Converts expressions for a Rule, RuleSet, Lookup, LookupSet, XRefExpression,
     * or ConstraintSet containing DataModelBase connectors based on the
     * expression strings originating in a DataModelBase connector
     * 
     * @param object
     *            the Rule, RuleSet, Lookup, LookupSet, XRefExpression, or ConstraintSet
     *            object
     * @param convType
     *            the converter constant for the conversion service
     * @param connToConnList
     *            the connector to connector list check
     * @param newText
     *            newText
     * @param absDataModel
     *            the data model
     * @param checkConnToConn
     *            the connector to connector check
     * @throws ExpressionValidationException
     *             if a validation error occurs
     */
    void convertExpressionNames(IDataModelEntry object, int convType, boolean connToConnList,
        String newText, AbstractDataModel absDataModel, boolean checkConnToConn) throws ExpressionValidationException;

    /**
     * Converts expressions from a rule containing a GUID with an initialized
     * RecordInstanceSet (should only be used if RecordInstanceSet is initialized)
     * 
     * @param iDataModelEntry
     *            the rule whose expressions should be given record instance qualified
     *            names ([[oid]]name)
     * @throws ExpressionValidationException
     */
    void convertExpressionNamesToRecInstQualified(IDataModelEntry iDataModelEntry,
        AbstractDataModel absDataModel, int connectionType) throws ExpressionValidationException;

    /**
     * Gets the fully qualified expression
     * 
     * @param tRoot
     *            a tree root node
     * @param astText
     *            the expression tree text
     * @return String the new expression
     */
    String getNewExpressionFullyQualified(INode tRoot, String astText);

    /**
     * Gets the partially qualified expression for Connector marshalling
     * 
     * @param tRoot
     *            a tree root node
     * @param astText
     *            the expression tree text
     * @return String the new expression
     */
    String getNewExpressionPartiallyQualified(INode tRoot, String astText);
    /**
     * Gets the expression for Project Rename
     * 
     * @param tRoot
     *            the expression root node
     * @param astText
     *            the abstract syntax tree expression text
     * @param oldName
     *            the old name
     * @param newName
     *            the new name
     * @return the new expression as a String
     */
    String getNewExpressionForProjRename(INode tRoot, String astText, String oldName, String newName);
    /**
     * 
     * @param tRoot
     * @param astText
     * @param oldName
     * @param newName
     * @return String
     */
    String getNewExpForRenamedReferencedFunc(INode tRoot, String astText, String oldName, String newName);

    /**
     * 
     * @param tRoot
     * @param astText
     * @param rule
     * @return String new expression
     */
    String getNewExpressionRuleQualified(INode tRoot, String astText, String rule);

    /**
     * Converts expressions from a rule containing a GUID with an initialized
     * RecordInstanceSet (should only be used if RecordInstanceSet is initialized)
     * 
     * @param iDataModelEntry
     *            the rule whose expressions should be given fully qualified
     *            names ([[oid]]name.name...)
     * @param bdModel
     *            the data model
     */
    void convertExpressionNamesFromRecInstQualified(IDataModelEntry iDataModelEntry,
        BaseDataModel bdModel);

    /**
     * Converts expressions from a rule containing a GUID with an initialized
     * RecordInstanceSet (should only be used IF RecordInstanceSet is initialized)
     * 
     * @param iDataModelEntry
     *            the rule whose expressions should be given fully qualified
     *            names ([[oid]]name.name...)
     * @param bdModel
     *            the data model
     * @param convType
     *            the converter constant for the conversion service
     */
    void convertExpressionNamesFromRecInstQualified(IDataModelEntry iDataModelEntry,
        BaseDataModel bdModel, int convType);

    /**
     * Converts a recInst: type expression into an rDef: type expression
     * 
     * @param rootNode
     *            the rootNode of the expression in context
     * @param recInstQualExp
     *            the expression in its recInst: qualified form
     * @return String the rDef: qualified expression
     */
    String convertRecInstToRecDefName(IExprNode rootNode, String recInstQualExp);

    /**
     * Get the next OID value
     * @return String the next OID value
     */
	String nextOID();

	/**
	 * @return the masterModel
	 */
	IMasterModel getMasterModel();
	
    /**
     * checks to see whether a repeating field exist within a record definition
     * 
     * @param recDef
     *            the record definition to trace
     * @return boolean indicator whether the array count needs to be set
     */
    boolean isHierarchical(RecordDef recDef);

    /**
     * Builds defined layouts based upon a Vector of table names.
     * 
     * @param tableList
     *            the table names list
     */
    void buildDefinedLayouts(Vector<MetadataEntry> tableList);
    
    /**
     * Determines if a connector exists with a specified name
     * @param connectorName String name of the connector to look for
     * @return boolean indicating if a connector with specified name exists or not
     */
    boolean isDuplicateConnectorName(String connectorName);
    
    /**
     * Determines if a connector has any file type
     * @param type DataType_ENUM type of connector to look for
     * @return boolean indicating if a connector type is a file type or not
     */
    boolean isAnyFileType(DataType_ENUM type);

    /**
     * Determines if a connector has a RDBMS type
     * @param type DataType_ENUM type of connector to look for
     * @return boolean indicating if a connector type is a RDBMS type or not
     */
    boolean isRelational(DataType_ENUM type);

    /**
     * Determines if a connector has a RDBMS type
     * @param conn Connection object 
     * @return boolean indicating if a connector type is a RDBMS type or not
     */
    boolean isRelational(Connection conn);

    /**
     * Create List of any DataDefEntry that has redefines.
     * 
     * @param recordDefSet
     *            the set of RecordDefs
     * @return list containing any DataDefEntry that has redefine. If no dataDef
     *         has redefines, then an empty list is returned
     */
    List<IDataDefEntry> getDataDefEntryListWithRedefines(RecordDefSet recordDefSet);

    /**
     * Create and return a DataConnectorSubModel 
     * @return a DataConnectorSubModel 
     */
    IDataConnectorSubModel createDataConnectorSubModel();

    /**
     * Create and return a DataConnectorHelper.
     * @return a DataConnectorHelper
     */
    IDataConnectorHelper createDataConnectorHelper();

    /**
     * Create and return a ConnectorTypeHelper.
     * @return a ConnectorTypeHelper
     */
    IConnectorTypeHelper createConnectorTypeHelper();
    
    /**
     * Retrieves the UIHelper
     * @return IDataModelUIHelper the UIHelper
     */
    IDataModelUIHelper getUIHelper();
    
    /**
     * Retrieves the DataGenerationHelper
     * @return IDataGenerationHelper the DataGenerationHelper
     */
    IDataGenerationHelper getDGHelper();

    /**
     * Retrieves the RuleBuilderHelper
     * @return IRuleBuilderHelper the RuleBuilderHelper
     */
    IRuleBuilderHelper getRuleBuilderHelper();

    /**
     * Given a DataModelEntry this method retrieves the Project.
     * 
     * @param dmEntry the DataModelEntry to get the Project of
     * @return IProject the IProject
     */
    IProject getProject(IDataModelEntry dmEntry);
    
    /**
     * Given a Connection, this method determines if it is the only target Connection
     * @param conn Connection the Connection to determine the status of
     * @return boolean true if this is the only target Connection
     */
    boolean connectionIsOnlyTarget(Connection conn);
    
    /**
     * Gets the datamodel using the given datamodel object.
     * 
     * @param iDataModelEntry IDataModelEntry the datamodel object
     * @return BaseDataModel the datamodel
     */
    BaseDataModel getDataModel(IDataModelEntry iDataModelEntry);
    
    /**
     * Given an expression, this method replaces the first instance of the currentName with the newName and returns the
     * expression 
     * 
     * @param expression The expression to modify/change
     * @param currentName The old name to replace
     * @param newName The new name
     * @return String 
     */
    String getRenamedRuleExpression(String expression, String currentName, String newName);

    /**
     * This method renames all of the records for the given rule. 
     * 
     * @param iDataModelEntry IDataModelEntry
     * @param ruleRename
     * @param conversionType
     * @param newRuleName
     */
    void metaRuleRename(IDataModelEntry iDataModelEntry, boolean ruleRename, String conversionType, String newRuleName) throws ExpressionValidationException;

    /**
     * Determines if a Rule contains a Lookup
     * 
     * @return boolean true if the Rule calls a Lookup, false otherwise.
     */
    boolean ruleContainsLookup(Rule rule);
    
	/**
	 * This method renames project variables for project rename and part rename.
	 * 
	 * @param tRule the rule 
	 * @param convType the conversion type
	 */
    void renameVariablesForTemplate(Rule tRule, int convType);

	/**
	 * Gets the JAXB constants and puts them in a vector of objects, inserting the wrong
	 * constant value if no matching one is found.
	 * 
	 * @param THE_CLASS the object for which enumerations are needed
	 * @return Vector a vector of objects containing enum in display values
	 */
	Vector<Object> getJAXBEnumeration(Class<?> THE_CLASS);

	/**
	 * Validates datamodel changes for RecordDef.
	 * @param recordDef
	 * @param project
	 */
    void validateRecordDef(RecordDef recordDef, IProject project);
    
    /**
     * Gets the repository objects from the repository service for the open
     * dialog.
     * 
     * @return ObjectList containing the objects to load
     * @throws CWException
     *             - all exceptions are caught and the CWException is thrown for
     *             them
     */
    ObjectList getRepObjectsForOpenSaveDialog() throws CWException;

    /**
     * Updates RecordDefName, InputRecordDef, DBDLIBDatasets, and PSBLIBDatasets
     *
     **/
    void handleSavedObjectInProject();

    /**
     * Selects the source and sets the source type in metadata information.
     * @param metadataInformation the metadata information on source
     * @return String the metadata source
     */
	String getMetadataSource(MetadataInformation metadataInformation);

	/**
	 * Gets the function editor.
	 * @param recordDef RecordDef 
	 * @param eObject the DataModelBase object
	 * @param eventManager ConcreteListenerManager 
	 *
	 * @return Frame the function editor.
	 */
	JFrame getRuleBuilder(RecordDef recordDef, Object eObject, AbstractListenerManager eventManager);

	/**
	 * Gets the project RuleSet
	 * @return RuleSet
	 */
    RuleSet getProjectRuleSet();
    /**
     * Gets the project default RuleSet
     * @return RuleSet
     */
    RuleSet getProjectDefaultRuleSet();

	/**
	 * Clears the project ruleset by removing all contained Rules.
	 * @param project the project whose rules are cleared
	 */
    void clearProjectRules(IProject project);

	/**
	 * Clears the project source and target record definitions.
	 * @param project the project
	 * @param clearSource flag determining if source needs to be cleared
	 * @param clearTarget flag determining if target needs to be cleared
	 */
	void clearProjectSourceTargetRecordDefs(IProject project, boolean clearSource, boolean clearTarget);

	/**
	 * Retrieves the RecordDefSet from within the Project.
	 * @param project the project
	 * @param recDefName the name to pass in (source or target)
	 * @return RecordDefSet
	 */
    RecordDefSet getProjectRecordDefSetByName(IProject project, String recDefName) throws CWException;

    /**
     *  Determine whether we need to remove database and IMS connectors
	 *  @param recDef 
	 *  @param isolatedConnection
     *  
     *  @return boolean Flag set to true if we have at least one IMS or database
     */
    boolean isXMLSource(RecordDef recDef, IsolatedConnection isolatedConnection);

    /**
     * Gets  indicator whether the record definition is user_defined
     * @param recDef DataModel RecordDef
     * @return boolean 
     */
    boolean isUserDefinedRecordDef(RecordDef recDef);
    
    /**
     * Determines if a SQL query exists with a specified name
     * @param connectorName String name of the SQL query to look for
     * @return boolean indicating if a SQL query with specified name exists or not
     */
    boolean isDuplicateSQLQueryName(String connectorName);

    /**
     * Handles a RecordDef being added to the Project.
     * 
     * @param bDataModel the Project
     * @param recordDef the added RecordDef
     */
	void onAddRecordDefToProject(IProject bDataModel, RecordDef recordDef);

	/**
	 * Builds a list of Fields that are in the wrong datatype for validator use.
	 *  
	 * @param metadataEntries the Vector of MetadataEntries.
	 * @return the List of fields that were dropped
	 */
	List<Field> buildFieldWarningList(Vector<MetadataEntry> metadataEntries);
	/**
	 * Builds a list of Fields that are in the wrong datatype for validator use.
	 *  
	 * @param metadataInformation the metadata information.
	 * @return the List of fields that were dropped
	 */
	List<Field> buildFieldWarningList(MetadataInformation metadataInformation);
	/**
	 * Validate an entry (DataModelBase)
	 * 
	 * @param iDataModelEntry the entry to be validated.
	 * @return IDataModelEntry the invalid entry.
	 */
	IDataModelEntry validateEntry(IDataModelEntry iDataModelEntry);
	/**
	 * Converts an object into an Editable object
	 * @param eObject, the object to convert
	 * @return IEditableObject the editable object
	 */
	IEditableObject getEditableObject(Object eObject);
	
    /**
     * Retrieves the CWValidationEventHandler
     * @return CWValidationEventHandler the event handler
     */
    CWValidationEventHandler getValidationEventHandler();

    /**
     * Sets the CWValidationEventHandler
     * @param eventHandler
     */
    void setValidationEventHandler(CWValidationEventHandler eventHandler);
    /**
     * Creates a dummy field because the SW input variables were taken out because a void method type was deleted.
     *  
     * @return Field the dummy field
     */
    Field createDummyVariableToHandleVoidTypeMethods();
    
    /**
     * Finds the corresponding xref segment for an expression.
     *  
     * @param origXRefSegmentList the list of XRef segments
     * @param expression the expression to find the segment for
     * @return XRefSegment the xref segment
     */
    XRefSegment findCorrespondingXRefSeg(List<XRefSegment> origXRefSegmentList, String expression);

    /**
     * Gets the default execution server for a new target connection added to a
	 * bulk load generation task. The default execution server must be
     * added to the project if it does not already exist.
     * 
     * @return ExecutionServer the default execution server
     */
    ExecutionServer getDefaultExecutionServer();

    /**
     * Gets the status of the data type for the scripting language.
     * @param dataType the data type to be checked
     * @param numOfRecInsts the number of record instances
     * @return boolean true if the connection type is supported for the scripting language. 
     */
	boolean isSupportedConnection(DataType_ENUM dataType, int numOfRecInsts);
}
