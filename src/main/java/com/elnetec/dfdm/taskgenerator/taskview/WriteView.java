package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.OptionType_ENUM;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.taskgenerator.TaskGenerationException;
import com.elnetec.dfdm.taskgenerator.messageresources.TaskGenerationConstants;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is an abstract super class for the WriteView Hierarchy. It implements
 * the IWriteView interface and has the concrete subtypes Insert_WriteView,
 * Update_WriteView and Delete_WriteView.
 * 
 */
public abstract class WriteView extends BaseDMTaskView implements IWriteView {

    /**
     * Holds the model and the lazily created result variable. _WriteConditionExpr stays null until
     * some condition is added.
     */
    private WriteModel _WriteModel = null;

    private String _WriteConditionExpr;

    private Field _WriteVariable;

    /**
     * represents a insert write view creation type
     */
    public static final int INSERT = 0;
    /**
     * represents a update write view creation type
     */
    public static final int UPDATE = 1;
    /**
     * represents a delete write view creation type
     */
    public static final int DELETE = 2;

    /**
     * Constructor. Passes the model to its own model attribute via the setter.
     * 
     * @param writeModel
     */
    protected WriteView(WriteModel writeModel) {
        super();
        set_WriteModel(writeModel);
    }

    /**
     * returns a WriteView, concrete subtype.
     * 
     * @param writeModel
     * @return WriteView
     */
    public static WriteView buildConcreteWriteView(WriteModel writeModel) {
        // Any row action other than INSERT, UPDATE or DELETE gives -1. That ends in
        // TaskGenerationException 110033, which carries the qualified record definition name.
        int mode = determineConcreteType(writeModel);
        WriteView writeView = null;
        switch (mode) {
        case INSERT:
            writeView = new Insert_WriteView(writeModel);
            break;
        case UPDATE:
            writeView = new Update_WriteView(writeModel);
            break;
        case DELETE:
            writeView = new Delete_WriteView(writeModel);
            break;
        default:
            throw new TaskGenerationException(TaskGenerationConstants.FAILED_TO_CREATE_WRITEVIEW, new String[] { writeModel.getQualifiedRecDefName() });
        }
        return writeView;
    }

    /**
     * returns the Type of Write operation (see UPDATE,INSERT and DELETE
     * constants for valid values).
     * 
     * @param writeModel
     * @return the write type, or -1 if none applies
     */
    private static int determineConcreteType(WriteModel writeModel) {
        // Stays -1 for a null model or an unknown row action.
        int mode = -1;
        if (writeModel != null) {
            OptionType_ENUM optionType = writeModel.get_recordDef().getConcreteRecordInstance().getRowActionOption();
            if (OptionType_ENUM.INSERT.equals(optionType)) {
                mode = INSERT;
            } else if (OptionType_ENUM.UPDATE.equals(optionType)) {
                mode = UPDATE;
            } else if (OptionType_ENUM.DELETE.equals(optionType)) {
                mode = DELETE;
            }
        }
        return mode;
    }

    /**
     * Handle Pre- and Post- Write Customizations: In this case: Remove
     * TGB SectionPreWrite/SectionPostWrite if necessary and
     * add customizations.
     * 
     * @see com.elnetec.dfdm.taskgenerator.taskview.IWriteView#configureCustomizationEntry(com.elnetec.dfdm.taskgenerator.taskview.IParentView)
     */
    public void configureCustomizationEntry(IParentView parentView) {
        ILogicEntry parentLogicEntry = parentView.get_logicEntry();

        // since the parent of the pre logic could be an if too, but we want to handle the
        // WRITE specifically, so make sure the entries are there

        if (parentLogicEntry != null) {

            // get the entries
            List<? extends IDataModelEntry> entryList = parentLogicEntry.getLogicEntryList();

            // Expects the write entry to have a neighbour on both sides in the parent list,
            // because index-1 and index+1 are read without bounds checks.
            int index = entryList.indexOf(this.get_logicEntry());

            IDataModelEntry dmEntryPre = (IDataModelEntry) entryList.get(index - 1);
            // The post neighbour is read here, before the pre step changes the list.
            IDataModelEntry dmEntryPost = (IDataModelEntry) entryList.get(index + 1);

            // handle pre-entry: remove the tgb-generated "dummy"
            // SectionPreWrite-If-Section and add the customization, if the project has one.
            if (dmEntryPre instanceof IfStatement) {
                IfStatement ifstmt = (IfStatement) dmEntryPre;
                if (ifstmt.isSectionPreWrite()) {
                    // remove the If-Statement
                    entryList.remove(index - 1);
                }

                // check if the workbook has customizations
                if (this.get_WriteModel().get_customizationModel() != null
                        && this.get_WriteModel().get_customizationModel().getPreEntry() != null) {
                    // The pre customization is inserted only when the previous neighbour is an
                    // IfStatement. Inserting at index-1 puts it just before the write entry.
                    parentLogicEntry.addLogicEntry(index - 1, this.get_WriteModel().get_customizationModel().getPreEntry());
                }
            }

            // index might change since the List is changing, so reevaluate
            index = entryList.indexOf(this.get_logicEntry());

            // handle post-entry: remove the tgb-generated "dummy"
            // SectionPostWrite-If-Section and add the customization, if the project has one.
            if (dmEntryPost instanceof IfStatement) {
                IfStatement ifstmt = (IfStatement) dmEntryPost;
                if (ifstmt.isSectionPostWrite()) {
                    // remove the If-Statement
                    entryList.remove(index + 1);
                }

                // check if the workbook has customizations
                if (this.get_WriteModel().get_customizationModel() != null
                        && this.get_WriteModel().get_customizationModel().getPostEntry() != null) {
                    parentLogicEntry.addLogicEntry(index + 1, this.get_WriteModel().get_customizationModel().getPostEntry());
                }

            }

        }
    }

    /**
     * creates and returns an ILogicEntry representing the condition for the
     * write operation
     * 
     * @return ILogicEntry
     */
    public ILogicEntry buildWriteCondition() {
        IfStatement ifSt = null;
        // Each call appends the outer-join test to _WriteConditionExpr again, so calling this
        // twice repeats the term. The result is null when no condition was ever set.
        this.buildWriteConditionExpr();

        String expr = get_WriteConditionExpr();
        if (expr != null) {
            String name = "If_Write";
            if (expr != null) {
                ifSt = new IfStatement(name, expr, SectionType_ENUM.WRITE);
                // append the OID to ensure uniqueness
                StringBuffer uniqueName = new StringBuffer(ifSt.getName()).append("_").append(ifSt.getOID());
                ifSt.setName(uniqueName.toString());
            }

        }
        return ifSt;
    }

    /**
     * Set the Write-Condition, based on the outer Join case.
     */
    private void buildWriteConditionExpr() {
        if (get_WriteModel().is_OuterJoinwrite()) {
            if (this._WriteConditionExpr == null) {
                // With result variable "$WriteResult_CUST" this gives "$WriteResult_CUST== false".
                // Any existing condition is kept and joined with " && ".
                this._WriteConditionExpr = get_WriteVariable().getName() + "== false";
            } else {
                String s = this._WriteConditionExpr;
                this._WriteConditionExpr = s + " && " + get_WriteVariable().getName() + "== false";
            }
        }
    }

    /**
     * Adds further logic to the write-condition expression.
     * 
     * @param newExpr
     */
    protected void updateWriteExpr(String newExpr) {
        // Existing conditions are combined with AND. For example, "a>1" plus "b<2" gives "a>1 &&
        // b<2".
        if (_WriteConditionExpr != null)
            set_WriteConditionExpr(get_WriteConditionExpr().concat(" && " + newExpr));
        else
            set_WriteConditionExpr(newExpr);
    }

    /**
     * If there is a write condition-expression, the if Statement (for say a
     * insert) is updated, or the statement created. If not, this does nothing
     * 
     * 
     */
    protected void updateWriteCondition() {
        // no write condition expr - nothing to update
        if (this.get_WriteConditionExpr() == null)
            return;

        // is there already an If-statement? then update the expr
        if (this.get_logicEntry() != null && this.get_logicEntry() instanceof IfStatement) {
            IfStatement ifSt = (IfStatement) this.get_logicEntry();
            ifSt.setExpression(get_WriteConditionExpr());
        } else {
            // create and wrap the write-entry
            IfStatement ifSt = (IfStatement) this.buildWriteCondition();
            // The current write entry must be read and re-parented before set_logicEntry swaps in
            // the If. Otherwise the wrapped entry would be lost.
            ifSt.addLogicEntry(this.get_logicEntry()); // add write-entry to the if
            this.get_logicEntry().setParent(ifSt); // set the If as parent to the write
            this.set_logicEntry(ifSt);
        }

    }

    /**
     * creates the field for the result of the insert method and returns a Field
     * object.
     * 
     * @return Field object
     */
    protected Field createInsertRecordVariable() {
        // Uses the write model's instance name, so set_WriteModel must have run. "A.B.CUST" gives
        // "$WriteResult_CUST".
        String insertVariableName = createInsertRecordResultVariableName(get_WriteModel().getRecordInstanceName());

        // A boolean holding the result of the write call. It is the same variable the outer-join
        // condition tests for false.
        Field var = new Field(insertVariableName, FieldType_ENUM.BOOLEAN, Encoding_ENUM.BINARY, FixedLength_ENUM.TRUE);
        return var;
    }

    /**
     * creates an variable name based on the given RecInst
     * 
     * @param tgtRecordInstanceName
     * @return String (valid FDL Identifier)
     */
    private String createInsertRecordResultVariableName(String tgtRecordInstanceName) {
        String unqualifiedRecordInstanceName = tgtRecordInstanceName.substring(tgtRecordInstanceName.lastIndexOf('.') + 1);
        String varName = "$WriteResult_" + unqualifiedRecordInstanceName;
        return varName;
    }

    /**
     * appends an CHECKFORIDENTITY mapping to the given parent entry, if the target recorddefinition
     * has an identity column.
     * 
     * @param parentEntry
     * @param recordInstanceName
     * @param identInsertState
     */
    protected void addIdentityInsertMappingIfNeeded(ILogicEntry parentEntry, String recordInstanceName, boolean identInsertState) {

        Mapping mappingIdent = null;

        if (this.get_WriteModel().get_recordDef().hasIdentityColumn()) {
            String mappingExpression = "CHECKFORIDENTITY(";
            mappingExpression += recordInstanceName;// append the
                                                    // names
            mappingExpression += ",";
            // Java concatenation turns the flag into "true" or "false". For example,
            // "CHECKFORIDENTITY(A.CUST,true)".
            mappingExpression += identInsertState;
            mappingExpression += ")";

            mappingIdent = new Mapping(mappingExpression);

            parentEntry.addLogicEntry(mappingIdent);
            mappingIdent.setParent(parentEntry);
        }
    }

    /**
     * Builds some customization if necessary for this views write part.
     * 
     * @param baseDMTaskView
     * @param writeModel
     */
    public static void handleWriteViewCustomization(BaseDMTaskView baseDMTaskView, WriteModel writeModel) {

        // A cached view from the map is reused. Otherwise a new one is built, and that new view is
        // not stored in the map.
        WriteView writeView = (WriteView) baseDMTaskView.get_writeModelToWriteView().get(writeModel);
        List parentViews = new ArrayList();
        if (writeView == null) {
            writeView = buildConcreteWriteView(writeModel);
        }
        if (writeView != null) {

            // Fills parentViews with every view that encloses the write view. Each of them gets
            // its pre and post entries configured.
            baseDMTaskView.getAllEnclosingViewForWriteView(baseDMTaskView.get_DataModelTaskView(), writeView, parentViews);
            Iterator iter = parentViews.iterator();

            while (iter.hasNext()) {
                IParentView parentV = (IParentView) iter.next();
                writeView.configureCustomizationEntry(parentV);

            }
        }
    }

    /**
     * returns the current WriteModel of this class
     * 
     * @return WriteModel
     */
    public WriteModel get_WriteModel() {
        return _WriteModel;
    }

    /**
     * sets the WriteModel for this class
     * 
     * @param model
     */
    public void set_WriteModel(WriteModel model) {
        _WriteModel = model;
        // Also sets the task model from the write model, so a null model fails here.
        this.setTaskModel(model.get_taskModel());
    }

    public String get_WriteConditionExpr() {
        return _WriteConditionExpr;
    }

    public void set_WriteConditionExpr(String writeConditionExpr) {
        _WriteConditionExpr = writeConditionExpr;
    }

    public Field get_WriteVariable() {
        // Created on first access from the write model's record instance name, then kept until
        // set_WriteVariable replaces it.
        if (_WriteVariable == null)
            this._WriteVariable = createInsertRecordVariable();

        return _WriteVariable;
    }

    public void set_WriteVariable(Field writeVariable) {
        _WriteVariable = writeVariable;
    }

    /**
     * Get the ILogicEntry associated with the pre-write customization
     * 
     * @return ILogicEntry
     */
    protected ILogicEntry get_PreWriteEntry() {
        if (this.get_WriteModel().get_customizationModel() != null) {
            return this.get_WriteModel().get_customizationModel().getPreEntry();
        }
        // Null when the write model has no customization model, or when that model has no pre
        // entry.
        return null;
    }

    /**
     * Get the ILogicEntry associated with the post-write customization
     * 
     * @return ILogicEntry
     */
    protected ILogicEntry get_PostWriteEntry() {
        if (this.get_WriteModel().get_customizationModel() != null) {
            return this.get_WriteModel().get_customizationModel().getPostEntry();
        }

        return null;
    }

}
