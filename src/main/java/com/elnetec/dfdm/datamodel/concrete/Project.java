/*
 * Holds one project of the data model tree and maintains the project-level sets. These are
 * connections, data servers, execution servers, users, record definitions, record instances,
 * rules, tasks, selection criteria, cross references, lookups, variables and data-privacy sets.
 * The project fills them with defaults on request and applies add, update and delete events to
 * them. Each dispatch method passes its event to addObject, updateObject or deleteObject, sets the
 * dirty flag, forwards a ProjectEvent to the parent model's listener manager and, when the parent
 * is a master model, revalidates. For the entry types it handles, the parent data model's
 * name-to-object map is updated as the entry is added, replaced or removed. Replacing or deleting
 * connections, lookups, record definitions and record instance sets cascades through the private
 * cleanUp methods, which issue further delete events for dependent entries.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.cwexception.DataModelException;
import com.elnetec.dfdm.cwexception.DuplicateNameException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.ConvertedFromExpressOption_ENUM;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.DefaultExecutionServer_ENUM;
import com.elnetec.dfdm.datamodel.ExecutableOption_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.ProjectStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelDeleteListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelStatusableEvent;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;
import com.elnetec.dfdm.datamodel.eventmodel.ProjectEvent;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Concrete project that both stores the model sets and listens for add, delete and update events
 * on them. Two kinds of accessor coexist. The getConcrete methods build bare instances with their
 * constructors and attach them through associateWithThis. The getDefault methods build sets
 * through the helper's factory methods and give them the DEFAULT_ names and fresh OIDs. Code that
 * needs a given set should pick one family and keep to it, since they name and number the sets
 * differently.
 */
@SuppressWarnings("unchecked")
public class Project extends com.elnetec.dfdm.datamodel.Project implements IDataModelEntry, IDataModelNamedEntry,
        IDataModelAddListener, IDataModelDeleteListener, IDataModelUpdateListener {
    /**
     * Names of record definition sets looked up by name, such as the lookup set that
     * getConcreteLookupRecordDefSet creates on demand. Lookups compare names exactly, so a set
     * renamed by another path is no longer found and a second one with this name gets created.
     */
    public final static String DEFAULT_LOOKUP_RECORD_DEF_SET = "Lookup";
	public final static String DEFAULT_DGF_RECORD_DEF_SET = "DGF";
    /**
     * Names given to the default sets by the buildDefault methods. The rule, lookup and variable
     * sets use short upper-case names, while the others use a Default...Set form. Anything that
     * locates these sets by name must use these exact strings.
     */
    public final static String DEFAULT_EXECSERVER_SET = "DefaultExecutionServerSet";
    public final static String DEFAULT_SELCRITERIA_SET = "DefaultSelectionCriteriaSet";
    public final static String DEFAULT_RULE_SET = "RULE";
    public final static String DEFAULT_LOOKUP_SET = "LOOKUP";
    public final static String DEFAULT_RECORD_DEF_SET = "DefaultRecordDefSet";
    /**
     * The source and target record definition sets are created as a pair by
     * buildDefaultConcrete_RecordDefSet whenever the project's record definition set list is empty
     * at lookup time.
     */
    public final static String DEFAULT_SRCRECORD_DEF_SET = "Source";
    public final static String DEFAULT_TGTRECORD_DEF_SET = "Target";
    public final static String DEFAULT_DATASERVER_SET = "DefaultDataServerSet";
    public final static String DEFAULT_USER_SET = "DefaultUserSet";
    public final static String DEFAULT_TASK_SET = "DefaultTaskSet";
    public final static String DEFAULT_CONNECTION_SET = "DefaultConnectionSet";
    public final static String DEFAULT_XREF_SET = "DefaultXRefSet";
    public final static String DEFAULT_VAR_SET = "VAR";
    public final static String DUMMY_VAR = "$$$CWRETURN";
    /**
     * Name set by buildProjectDefaults when the project has no name. Any name starting with this
     * prefix also gets the current data model version stamped on it.
     */
    public static final String DEFAULT_NAME = "Untitled";
    /**
     * Written into the project's version attribute by buildProjectDefaults. It is a model format
     * marker separate from the data model version set through setDMVersion.
     */
    public final static String currentVersion = "1.0";

    /**
     * Tracks unsaved changes. Every dispatch method sets it after its add, update or delete step
     * returns. It is cleared only through clearDirty, so clearing after a save is left to the
     * caller.
     */
    private boolean dirtyBit = false;
    /**
     * Factory and lookup service used throughout: it creates default sets, supplies OIDs and
     * default servers, checks duplicate names, finds list positions by name and locates record
     * instance sets. It is passed in by the constructor and is not checked for null, so a null
     * helper fails on the first default build or event.
     */
    protected IDataModelHelper dataModelHelper;

    /**
     * Stores the helper only. No sets, name, OID or defaults exist until buildProjectDefaults or
     * the lazy getters run, so a freshly constructed project returns null from its set getters.
     */
    public Project(IDataModelHelper dataModelHelper) {
        this.dataModelHelper = dataModelHelper;
    }

    /**
     * Marks the project as changed. It is called after each successful add, update and delete
     * dispatch, and can be called directly after changes made outside the event path.
     */
    public void setDirty() {
        this.dirtyBit = true;

    }

    /**
     * Resets the changed flag. Nothing in this class calls it, so whoever persists the project
     * must clear it once the state is saved.
     */
    public void clearDirty() {
        this.dirtyBit = false;

    }

    public boolean isDirty() {
        return this.dirtyBit;
    }

    /**
     * Returns the first task of the first task set, or null when that set has no tasks. The get(0)
     * on the task set list requires at least one task set to exist. With an empty list it throws
     * IndexOutOfBoundsException, so call getDefaultTaskSet or buildProjectDefaults first if the
     * list may be empty.
     */
    public com.elnetec.dfdm.datamodel.Task getTask() {
        com.elnetec.dfdm.datamodel.Task task = null;
        List<com.elnetec.dfdm.datamodel.Task> taskList = ((TaskSet) this.getTASKSET().get(0)).getTASK();
        if (taskList.size() > 0) {
            task = taskList.get(0);
        }
        return task;
    }

    /**
     * Finds the record definition set named Source. If the project has no record definition sets
     * at all, the lookup first builds the Source and Target pair. It returns null when sets exist
     * but none is named Source.
     */
    public RecordDefSet getConcreteSourceRecordDefSet() {
        return getRecordDefSetByName(DEFAULT_SRCRECORD_DEF_SET);
    }

    public RecordDefSet getConcreteTargetRecordDefSet() {
        return getRecordDefSetByName(DEFAULT_TGTRECORD_DEF_SET);
    }

    /**
     * Finds the cross reference named SourceXRef, building a default cross reference set on an
     * empty list. If no set holds that name, a new XRef is created in the last set examined, so
     * this call never returns null once a set exists.
     */
    public XRef getConcreteSourceXRef() {
        return getXRefByName("SourceXRef");
    }

    public XRef getConcreteTargetXRef() {
        return getXRefByName("TargetXRef");
    }

    /**
     * Returns the record instance set list exactly as getRECORDINSTANCESET gives it. Changes made
     * through the returned list bypass the event path, so no dirty flag, listener event or
     * name-map update follows.
     */
    public List<com.elnetec.dfdm.datamodel.RecordInstanceSet> getConcreteRecordInstanceSet() {
        return getRECORDINSTANCESET();
    }

    /**
     * Lazily creates the connection set with a plain constructor on first access. It is attached
     * to this project and registered in the name map when a data model is reachable. Unlike
     * getDefaultConnectionSet, it gives the set no name or OID.
     */
    public ConnectionSet getConcreteConnectionSet() {
        if (this.getCONNECTIONSET() == null) {
            ConnectionSet connectionSet = new ConnectionSet();
            this.setCONNECTIONSET(connectionSet);
            associateWithThis((IDataModelNamedEntry) connectionSet);
        }

        return (ConnectionSet) this.getCONNECTIONSET();
    }

    public DataServerSet getConcreteDataServerSet() {
        if (this.getDATASERVERSET() == null) {
            DataServerSet dataServerSet = new DataServerSet();
            this.setDATASERVERSET(dataServerSet);
            associateWithThis((IDataModelNamedEntry) dataServerSet);
        }

        return (DataServerSet) this.getDATASERVERSET();
    }

    public UserSet getConcreteUserSet() {
        if (this.getUSERSET() == null) {
            UserSet userSet = new UserSet();
            this.setUSERSET(userSet);
            associateWithThis((IDataModelNamedEntry) userSet);
        }

        return (UserSet) this.getUSERSET();
    }

    public RuleSet getConcreteRuleSet() {
        if (this.getRULESET() == null) {
            RuleSet ruleSet = new RuleSet();
            this.setRULESET(ruleSet);
            associateWithThis((IDataModelNamedEntry) ruleSet);
        }
        return (RuleSet) this.getRULESET();
    }

    /**
     * Returns the Lookup record definition set, appending a new one to the list when it is
     * missing. Because getRecordDefSetByName builds Source and Target on an empty list, the first
     * call on a project without record definition sets leaves three sets: Source, Target and
     * Lookup.
     */
    public RecordDefSet getConcreteLookupRecordDefSet() {
        RecordDefSet recDefSet = getRecordDefSetByName(DEFAULT_LOOKUP_RECORD_DEF_SET);
        if (recDefSet == null) {
            recDefSet = new RecordDefSet();
            recDefSet.setName(DEFAULT_LOOKUP_RECORD_DEF_SET);
            this.getRECORDDEFSET().add(recDefSet);
            associateWithThis(recDefSet);
        }
        return recDefSet;
    }

    /**
     * Lazily creates the lookup set with a plain constructor and attaches it. It has no
     * DEFAULT_LOOKUP_SET name or OID, unlike the set made by getDefaultLookupSet.
     */
    public LookupSet getConcreteLookupSet() {
        if (this.getLOOKUPSET() == null) {
            LookupSet lookupSet = new LookupSet();
            this.setLOOKUPSET(lookupSet);
            associateWithThis(lookupSet);
        }
        return (LookupSet) this.getLOOKUPSET();
    }

    /**
     * Linear search of the record definition sets by exact, case-sensitive name, returning the
     * first match or null. The list reference is read before the empty check, and the loop walks
     * that same reference afterwards.
     */
    private RecordDefSet getRecordDefSetByName(String recDefSetName) {
        List<com.elnetec.dfdm.datamodel.RecordDefSet> recordDefSets = getRECORDDEFSET();
        // An empty list is treated as an uninitialised project, so the Source and Target sets are
        // created before searching. A list holding only other sets is left as it is.
        if (recordDefSets.size() == 0) {
            buildDefaultConcrete_RecordDefSet();
        }
        for (int idx = 0; idx < recordDefSets.size(); idx++) {
            RecordDefSet recordDefSet = (RecordDefSet) recordDefSets.get(idx);
            if (recordDefSet.getName().equals(recDefSetName)) {
                return recordDefSet;
            }
        }

        return null;
    }

    /**
     * Creates the Source and Target record definition sets, adding each through addRecordDefSet
     * and attaching it to this project. They are given names but no OIDs, and they are built with
     * constructors rather than through the helper.
     */
    private void buildDefaultConcrete_RecordDefSet() {
        RecordDefSet recDefSet = new RecordDefSet();
        recDefSet.setName(DEFAULT_SRCRECORD_DEF_SET);
        this.addRecordDefSet(recDefSet);
        associateWithThis(recDefSet);
        recDefSet = new RecordDefSet();
        recDefSet.setName(DEFAULT_TGTRECORD_DEF_SET);
        this.addRecordDefSet(recDefSet);
        associateWithThis(recDefSet);
    }

    /**
     * Searches every cross reference set in list order and returns the first XRef whose name
     * matches exactly. On an empty set list, buildDefaultConcrete_XRefSet runs first, which
     * creates SourceXRef and TargetXRef in one unnamed set.
     */
    private XRef getXRefByName(String xRefName) {
        XRefSet xRefSet = null;
        List<com.elnetec.dfdm.datamodel.XRefSet> XRefSetList = this.getXREFSET();
        if (XRefSetList.size() == 0) {
            buildDefaultConcrete_XRefSet();
        }

        for (int i = 0; i < XRefSetList.size(); i++) {
            xRefSet = (XRefSet) XRefSetList.get(i);
            List<com.elnetec.dfdm.datamodel.XRef> XRefList = xRefSet.getXREF();
            for (int j = 0; j < XRefList.size(); j++) {
                XRef xRef = (XRef) XRefList.get(j);
                if (xRef.getName().equals(xRefName)) {
                    return xRef;
                }
            }
        }

        // Create a default one
        XRef srcXRef = new XRef();
        // Fallback when no set contains the name. For example, with sets [S1, S2] and a request
        // for TargetXRef that neither holds, the loop leaves xRefSet at S2, so a new TargetXRef is
        // appended to S2. It is not registered in the name map.
        srcXRef.setName(xRefName);

        // xRefSet is whatever the loop last assigned, that is the final set in the list. The
        // default build above is what makes sure at least one set exists by this point.
        srcXRef.setParent(xRefSet);
        xRefSet.getXREF().add(srcXRef);

        return srcXRef;
    }

    /**
     * Returns the first connection whose name equals the argument exactly, or null when none
     * matches. The connection set must already exist, since getCONNECTIONSET is dereferenced
     * without a null check. Callers on a fresh project should go through getConcreteConnectionSet
     * or getDefaultConnectionSet first.
     */
    public Connection getConnectionByName(String connectionName) {
        Iterator<com.elnetec.dfdm.datamodel.Connection> iter = this.getCONNECTIONSET().getCONNECTION().iterator();
        while (iter.hasNext()) {
            Connection result = (Connection) iter.next();
            if (result.getName().equals(connectionName)) {
                return result;
            }
        }

        return null;
    }

    /**
     * Builds one cross reference set holding SourceXRef and TargetXRef, in that order, and appends
     * it to the project's list. The set itself gets no name or OID. Its XRefs have their parent
     * set directly, and only the set goes through associateWithThis.
     */
    private void buildDefaultConcrete_XRefSet() {
        XRefSet xRefSet = new XRefSet();
        XRef srcXRef;
        XRef tgtXRef;

        xRefSet.setParent(this);
        srcXRef = new XRef();
        srcXRef.setName("SourceXRef");
        srcXRef.setParent(xRefSet);
        xRefSet.getXREF().add(srcXRef);

        tgtXRef = new XRef();
        tgtXRef.setName("TargetXRef");
        tgtXRef.setParent(xRefSet);
        xRefSet.getXREF().add(tgtXRef);

        this.getXREFSET().add(xRefSet);

        associateWithThis(xRefSet);
    }

    /**
     * Sets this project as the entry's parent and, if getDataModel yields a model, registers the
     * entry's name there. The registration is skipped silently when there is no model, so entries
     * built before the project joins a model are not in the name map.
     */
    private void associateWithThis(IDataModelNamedEntry namedEntry) {
        namedEntry.setParent(this);
        BaseDataModel dm = this.getDataModel();
        if (dm != null) {
            dm.buildNameHashMap(namedEntry);
        }
    }

    /**
     * Reports data privacy as present only when a DPSet exists and its element list holds at least
     * one element. The DPSet's element set is dereferenced without a null check, so a DPSet is
     * expected to carry one.
     */
    public boolean hasDataPrivacy() {
        DPSet dpSet = (DPSet) this.getDPSET();
        if (dpSet != null && dpSet.getDPELEMENTSET().getDPELEMENT().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Initialises a new project: name, version stamps, OID, creation date, flags, owner, and one
     * default instance of each main set. It replaces any sets already present through the setters,
     * and appends a further task set to the task set list, so it is meant to run once on a new
     * project.
     */
    public void buildProjectDefaults() {
        if (this.getName() == null || this.getName().equals("")) {
            this.setName(DEFAULT_NAME);
        }

        // Prefix test, not equality: Untitled, Untitled2 and UntitledDraft all receive the current
        // data model version, while a project named Orders keeps whatever version it had.
        if (this.getName().startsWith(DEFAULT_NAME)) {
            this.setDMVersion(getCurrentDMVersion());
        }

        // The project's OID comes from getNextOID, the same source the default sets below draw on.
        // So the project takes its OID before any of its default sets.
        this.setOID(this.getNextOID());

        // The creation date is stored as the text of Date.toString, in the JVM's default time
        // zone. It is not an ISO timestamp, so anything parsing it must expect that format.
        this.setDateCreated(new java.util.Date().toString());
        this.setVersion(Project.currentVersion);
        this.setIsConvertedFromExpress(ConvertedFromExpressOption_ENUM.FALSE);
        this.setIsExecutable(ExecutableOption_ENUM.FALSE);
        // The owner is the operating-system account running the JVM, read from the user.name
        // system property.
        this.setOwner(System.getProperty("user.name"));
        // Each builder takes its own OID from getNextOID, so this call order fixes the OID order
        // of the default sets. Reordering the calls would renumber them.
        buildDefaultDataServerSet();
        buildDefaultUserSet();
        buildDefaultExecutionServerSet();
        buildDefaultSelectionCriteriaSet();
        buildDefaultConnectionSet();
        buildDefaultRuleSet();
        buildDefaultTaskSet();
        buildDefaultVariableSet();
        buildDefaultLookupSet();
    }

    /**
     * Creates the data server set through the helper and gives it the default name, a fresh OID
     * and this project as parent. It then replaces any existing data server set and returns the
     * new one.
     */
    protected DataServerSet buildDefaultDataServerSet() {
        DataServerSet dataServerSet = (DataServerSet) this.dataModelHelper.createNewDataServerSet();
        dataServerSet.setName(Project.DEFAULT_DATASERVER_SET);
        dataServerSet.setOID(this.getNextOID());
        dataServerSet.setParent(this);

        this.setDATASERVERSET(dataServerSet);
        // Build a hash reference
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        // The parent is cast to AbstractBaseDataModel and registration is skipped when there is no
        // parent. A project not yet attached to a model therefore has unregistered default sets.
        if (dataModel != null)
            dataModel.buildNameHashMap(dataServerSet);

        return dataServerSet;
    }

    /**
     * Same pattern as the data server set: a helper-made user set with the default name and a
     * fresh OID. It replaces the project's user set and is registered only when a parent model
     * exists.
     */
    protected UserSet buildDefaultUserSet() {
        UserSet userSet = (UserSet) this.dataModelHelper.createNewUserSet();
        userSet.setName(Project.DEFAULT_USER_SET);
        userSet.setOID(this.getNextOID());
        userSet.setParent(this);

        this.setUSERSET(userSet);
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        if (dataModel != null)
            dataModel.buildNameHashMap(userSet);

        return userSet;
    }

    /**
     * Creates the execution server set and seeds it with the helper's default server. Unlike most
     * other builders, it does not register the set in the parent model's name map.
     */
    protected ExecutionServerSet buildDefaultExecutionServerSet() {

        ExecutionServerSet executionServerSet = (ExecutionServerSet) this.dataModelHelper.createNewExecutionServerSet();
        executionServerSet.setName(Project.DEFAULT_EXECSERVER_SET);
        executionServerSet.setOID(this.getNextOID());
        executionServerSet.setParent(this);

        this.setEXECUTIONSERVERSET(executionServerSet);
        buildDefaultExecutionServer(executionServerSet);

        return executionServerSet;
    }

    /**
     * Copies the helper's default execution server into the set when it exists and its toString is
     * not LOCAL. The copy is a clone marked as default with a new OID. Otherwise nothing is added
     * and the helper's own server, possibly null, is returned unchanged.
     */
    protected ExecutionServer buildDefaultExecutionServer(ExecutionServerSet executionServerSet) {
        ExecutionServer executionServer;
        ExecutionServer server = (ExecutionServer) this.dataModelHelper.getDefaultExecutionServer();
        // Example: a helper default whose toString is HOSTA is cloned and added, so the set holds
        // one server. A default whose toString is LOCAL, or a null default, leaves the set empty.
        if (server != null && !"LOCAL".equals(server.toString())) {
            executionServer = (ExecutionServer) server.clone();
            executionServer.setParent(executionServerSet);
            executionServer.setDefault(DefaultExecutionServer_ENUM.TRUE);
            // The clone's OID comes from dataModelHelper.nextOID rather than this project's
            // getNextOID, so it is drawn from the helper's sequence.
            executionServer.setOID(dataModelHelper.nextOID());
            executionServerSet.getEXECUTIONSERVER().add(executionServer);
        }
        else {
            // The LOCAL or null server is handed back without being attached to the set, so
            // callers may receive an object whose parent is not this set.
            executionServer = server;
        }
        return executionServer;

    }

    /**
     * Creates and attaches the selection criteria set with the default name and a fresh OID. Like
     * the execution server set, it is not registered in the name map here.
     */
    protected SelectionCriteriaSet buildDefaultSelectionCriteriaSet() {

        SelectionCriteriaSet selectionCriteriaSet = (SelectionCriteriaSet) this.dataModelHelper
                .createNewSelectionCriteriaSet();
        selectionCriteriaSet.setName(Project.DEFAULT_SELCRITERIA_SET);
        selectionCriteriaSet.setOID(this.getNextOID());
        selectionCriteriaSet.setParent(this);

        this.setSELECTIONCRITERIASET(selectionCriteriaSet);

        return selectionCriteriaSet;
    }

    /**
     * Creates the default connection set, replaces the project's connection set with it, and
     * registers it when a parent model exists. Existing connections in a replaced set are dropped
     * from the project.
     */
    protected ConnectionSet buildDefaultConnectionSet() {
        ConnectionSet connectionSet = (ConnectionSet) this.dataModelHelper.createNewConnectionSet();
        connectionSet.setName(Project.DEFAULT_CONNECTION_SET);
        connectionSet.setOID(this.getNextOID());
        connectionSet.setParent(this);

        this.setCONNECTIONSET(connectionSet);
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        if (dataModel != null)
            dataModel.buildNameHashMap(connectionSet);

        return connectionSet;
    }

    /**
     * Creates the default rule set, named RULE, and registers it when a parent model exists.
     * getDefaultRuleSet calls it only when no rule set is present.
     */
    protected RuleSet buildDefaultRuleSet() {
        RuleSet ruleSet = (RuleSet) this.dataModelHelper.createNewRuleSet();
        ruleSet.setName(Project.DEFAULT_RULE_SET);
        ruleSet.setOID(this.getNextOID());
        ruleSet.setParent(this);

        this.setRULESET(ruleSet);
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        if (dataModel != null)
            dataModel.buildNameHashMap(ruleSet);

        return ruleSet;
    }
    
    /**
     * Creates the variable set, named VAR, and puts into it the helper's dummy variable that
     * stands for the return of void-type methods. The variable is renamed under the set's
     * qualified name before the set is registered.
     */
    protected VariableSet buildDefaultVariableSet() {
        VariableSet varSet = (VariableSet) this.dataModelHelper.createNewVariableSet();
        varSet.setName(Project.DEFAULT_VAR_SET);
        varSet.setOID(this.getNextOID());
        varSet.setParent(this);
        this.setVARIABLESET(varSet);
        
        // The dummy field's parent is set before getQualifiedName runs on the variable set, so the
        // set's own parent, this project, is already in place for the qualified name.
        Field fld = (Field) this.dataModelHelper.createDummyVariableToHandleVoidTypeMethods();
        fld.setParent(varSet);
        // Example: if the set's qualified name is Q and the helper's field is named F, the field
        // is renamed Q.F.
        String name = this.dataModelHelper.getQualifiedName(varSet) + "." + fld.getName();
        fld.setName(name);
        
        varSet.getFIELD().add(fld);
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        if (dataModel != null) {
            dataModel.buildNameHashMap(varSet);
        }

        return varSet;
    }

    /**
     * Creates the lookup set, named LOOKUP, with a fresh OID and registers it when a parent model
     * exists. It replaces the set only through the getter path when none is present.
     */
    protected LookupSet buildDefaultLookupSet() {
        LookupSet lookupSet = (LookupSet) this.dataModelHelper.createNewLookupSet();
        lookupSet.setName(DEFAULT_LOOKUP_SET);
        lookupSet.setOID(this.getNextOID());
        lookupSet.setParent(this);
        this.setLOOKUPSET(lookupSet);
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        if (dataModel != null)
            dataModel.buildNameHashMap(lookupSet);

        return lookupSet;
    }

    /**
     * Creates a task set stamped with owner, creation date and a fresh OID and appends it to the
     * task set list. It does not replace anything, so each call adds one more task set, while
     * getTask and getDefaultTaskSet read only index 0.
     */
    protected TaskSet buildDefaultTaskSet() {
        TaskSet taskSet = (TaskSet) this.dataModelHelper.createNewTaskSet();
        taskSet.setName(Project.DEFAULT_TASK_SET);
        taskSet.setOID(this.getNextOID());
        // Owner and creation date mirror what buildProjectDefaults stamps on the project: the
        // JVM's user.name property and Date.toString text.
        taskSet.setOwner(System.getProperty("user.name"));
        taskSet.setDateCreated((new java.util.Date()).toString());
        taskSet.setParent(this);

        this.getTASKSET().add(taskSet);
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        if (dataModel != null)
            dataModel.buildNameHashMap(taskSet);

        return taskSet;
    }

    /**
     * Creates the default cross reference set through the helper and lets defaultInit fill it. It
     * then appends the set to the list, so existing cross reference sets stay ahead of it at lower
     * indexes.
     */
    protected XRefSet buildDefaultXRefSet() {
        XRefSet xRefSet = (XRefSet) this.dataModelHelper.createNewXRefSet();
        xRefSet.setName(Project.DEFAULT_XREF_SET);
        xRefSet.setOID(this.getNextOID());
        xRefSet.setParent(this);
        // defaultInit runs after the parent is set and before the set joins the project list and
        // name map, so it sees the set already attached to this project.
        xRefSet.defaultInit();

        this.getXREFSET().add(xRefSet);
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        if (dataModel != null)
            dataModel.buildNameHashMap(xRefSet);

        return xRefSet;
    }

    /**
     * Builds a record definition set named DefaultRecordDefSet with a constructor rather than the
     * helper and appends it. This differs from getRecordDefSetByName's Source and Target pair,
     * which appears only when the list is empty at lookup.
     */
    protected RecordDefSet buildDefaultRecordDefSet() {
        RecordDefSet srcRecordDefSet = new RecordDefSet();
        srcRecordDefSet.setName(DEFAULT_RECORD_DEF_SET);
        srcRecordDefSet.setOID(this.getNextOID());
        srcRecordDefSet.setParent(this);
        this.getRECORDDEFSET().add(srcRecordDefSet);
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        if (dataModel != null)
            dataModel.buildNameHashMap(srcRecordDefSet);

        return srcRecordDefSet;
    }

    /**
     * Each getDefault method below follows the same rule. If the set is missing it runs the
     * matching builder, which names the set, numbers it and registers it, and then returns
     * whatever the project now holds. When a set already exists it is returned as is, even if it
     * was made by a getConcrete method without name or OID.
     */
    public com.elnetec.dfdm.datamodel.ConnectionSet getDefaultConnectionSet() {
        if (this.getCONNECTIONSET() == null) {
            buildDefaultConnectionSet();
        }

        return this.getCONNECTIONSET();
    }

    public com.elnetec.dfdm.datamodel.RuleSet getDefaultRuleSet() {
        if (this.getRULESET() == null) {
            buildDefaultRuleSet();
        }

        return this.getRULESET();
    }

    public com.elnetec.dfdm.datamodel.DataServerSet getDefaultDataServerSet() {
        if (this.getDATASERVERSET() == null) {
            buildDefaultDataServerSet();
        }

        return this.getDATASERVERSET();
    }
    
    /**
     * A missing execution server set is rebuilt with the helper's default server seeded, so the
     * first call can add a server as a side effect.
     */
    public com.elnetec.dfdm.datamodel.ExecutionServerSet getDefaultExecutionServerSet() {
        if (this.getEXECUTIONSERVERSET() == null) {
            buildDefaultExecutionServerSet();
        }

        return this.getEXECUTIONSERVERSET();
    }
    
    public com.elnetec.dfdm.datamodel.SelectionCriteriaSet getDefaultSelectionCriteriaSet() {
        if (this.getSELECTIONCRITERIASET() == null) {
            buildDefaultSelectionCriteriaSet();
        }

        return this.getSELECTIONCRITERIASET();
    }

    public com.elnetec.dfdm.datamodel.UserSet getDefaultUserSet() {
        if (this.getUSERSET() == null) {
            buildDefaultUserSet();
        }

        return this.getUSERSET();
    }

    /**
     * For list-held sets, missing means an empty list. The first task set is treated as the
     * default, and one created by buildDefaultTaskSet lands at index 0 only when the list was
     * empty.
     */
    public TaskSet getDefaultTaskSet() {
        if (this.getTASKSET().size() == 0) {
            buildDefaultTaskSet();
        }

        return (TaskSet) this.getTASKSET().get(0);
    }

    /**
     * Returns the first cross reference set, building one with defaultInit when the list is empty.
     * Sets created earlier by buildDefaultConcrete_XRefSet count as present and are returned
     * instead.
     */
    public XRefSet getDefaultXRefSet() {
        if (this.getXREFSET().size() == 0) {
            buildDefaultXRefSet();
        }

        return (XRefSet) this.getXREFSET().get(0);
    }

    public LookupSet getDefaultLookupSet() {
        if (this.getLOOKUPSET() == null) {
            buildDefaultLookupSet();
        }

        return (LookupSet) this.getLOOKUPSET();
    }

    /**
     * Tolerates a null list as well as an empty one. If getRECORDDEFSET really returned null, the
     * add inside buildDefaultRecordDefSet would fail, so in practice the empty case is the one
     * handled.
     */
    public RecordDefSet getDefaultRecordDefSet() {
        if (getRECORDDEFSET() == null || getRECORDDEFSET().size() == 0) {
            buildDefaultRecordDefSet();
        }

        return (RecordDefSet) getRECORDDEFSET().get(0);
    }
    
    /**
     * Returns the variable set, building VAR with its dummy return variable when none exists.
     */
    public VariableSet getDefaultVariableSet() {
        if (this.getVARIABLESET() == null) {
            buildDefaultVariableSet();
        }

        return (VariableSet) this.getVARIABLESET();
    }    

    /**
     * Revalidates starting from the highest invalid entry above the given object, or the whole project when that
     * entry is this project.
     */
    public void revalidate(Object obj) {
        // Passing the project itself validates everything through the inherited validate.
        if (obj == this) {
            super.validate();
        }
        else {
            // Objects that are not DataModelBase entries are ignored, so no validation happens for
            // them.
            if (obj instanceof DataModelBase) {
                DataModelBase entry = (DataModelBase) obj;
                // The search starts from the entry's parent, not from the entry, and the helper
                // decides how far up the invalid chain reaches. A null result means nothing is
                // validated.
                DataModelBase parent = this.dataModelHelper.findHighestInvalidEntry(entry.getParent());
                if (parent == this) {
                    super.validate();
                }
                else {
                    if (parent != null) {
                        parent.validate();
                    }
                }
            }
        }
    }

    /**
     * Add path: addObject inserts and registers the entry, then the dirty flag is set and
     * listeners are told. If addObject throws, for example on a duplicate name, the flag stays
     * unchanged and no event is fired. Adds never trigger revalidation.
     */
    public void dispatchDataModelAdd(DataModelAddEvent event) throws CWException {
        this.addObject(event);
        this.setDirty();
        fireProjectChange(event);
    }

    /**
     * Update path: replaces the entry, marks dirty and fires the change. Revalidation follows only
     * when the event asks for a project update and the project sits directly under a master model.
     */
    public void dispatchDataModelUpdate(DataModelUpdateEvent event) throws CWException {
        this.updateObject(event);
        this.setDirty();
        fireProjectChange(event);
        // The revalidation starts from the event source, so revalidate climbs from that entry's
        // parent to the highest invalid entry.
        if (event.isUpdateProject() && this.getParent() instanceof IMasterModel) {
            this.revalidate(event.getSource());
        }
    }

    /**
     * Delete path: removes and unregisters the entry, marks dirty and fires the change, then
     * revalidates under a master model regardless of any event flag. Cascaded deletes made inside
     * deleteObject fire their own events before this one.
     */
    public void dispatchDataModelDelete(DataModelDeleteEvent event) throws CWException {
        this.deleteObject(event);
        this.setDirty();
        fireProjectChange(event);

        if (this.getParent() instanceof IMasterModel) {
            this.revalidate(event.getSource());
        }
    }

    /**
     * Forwards a change only when the parent is an AbstractDataModel with a listener manager.
     * Otherwise the event is dropped without error, so a detached project changes silently.
     */
    protected void fireProjectChange(DataModelChangeEvent event) {
        Object parent = this.getParent();
        if (parent instanceof AbstractDataModel) {
            AbstractDataModel model = (AbstractDataModel) parent;
            if (model.getListenerManager() != null) {
                // The event is given this project before being wrapped, so listeners can tell
                // which project changed. Each forwarded event is reported with status CHANGED.
                event.setProject(this);
                ProjectEvent projectEvent = new ProjectEvent(event, ProjectStatus_ENUM.CHANGED);
                // The flag passed with the event tells the listener manager whether this was an
                // add. Updates and deletes both pass false.
                boolean add = event instanceof DataModelAddEvent;
                model.getListenerManager().fireProjectChange(projectEvent, add);
            }
        }
    }

    /**
     * Inserts the event's source into the right container, chosen by its runtime type in a fixed
     * order of instanceof tests. Set-level entries replace or join the project's own fields. Leaf
     * entries are appended to the default set of their kind, which is created if needed, after a
     * duplicate-name check that throws DuplicateNameException with the kind and name. Types not
     * listed return early and are not registered.
     */
    public void addObject(DataModelAddEvent event) throws DataModelException {
        IDataModelNamedEntry dataModelEntry = (IDataModelNamedEntry) event.getSource();
        String dataModelObjname = dataModelEntry.getName();
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();

        // Adding a project does not replace this one. It stamps the incoming project's owner and
        // points the helper at this project, then registers the incoming entry's name.
        if (dataModelEntry instanceof Project) {
            ((Project) dataModelEntry).setOwner(System.getProperty("user.name"));
            this.dataModelHelper.setProject(this);
        }
        else
            if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.ConnectionSet) {
                // Singleton sets are set on the project and replace any existing set. The
                // connection set, unlike the data server or user sets, keeps its own OID rather
                // than getting a fresh one.
                dataModelEntry.setParent(this);
                this.setCONNECTIONSET((com.elnetec.dfdm.datamodel.ConnectionSet) dataModelEntry);
            }
            else
                if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.Connection) {
                    // getDefaultConnectionSet creates a named default set when none exists, so
                    // adding a connection to a fresh project builds the set first.
                    com.elnetec.dfdm.datamodel.ConnectionSet connectionSet = this.getDefaultConnectionSet();
                    List<com.elnetec.dfdm.datamodel.Connection> connections = connectionSet.getCONNECTION();
                    // The duplicate test runs before the parent is changed or the list touched. A
                    // rejected entry is left completely unattached and unregistered.
                    if (this.dataModelHelper.isDuplicateName(connections, dataModelObjname))
                        throw new DuplicateNameException(88000, new Object[] { "Connection", dataModelObjname }, this);
                    dataModelEntry.setParent(connectionSet);
                    connections.add((com.elnetec.dfdm.datamodel.Connection) dataModelEntry);
                }
                else
                    if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.DataServerSet) {
                        // Data server sets, execution server sets, user sets, rule sets, task
                        // sets, selection criteria sets, lookup sets, variable sets and DP sets
                        // all get a new OID from getNextOID on add, overwriting the OID they
                        // arrived with.
                        dataModelEntry.setOID(this.getNextOID());
                        dataModelEntry.setParent(this);
                        this.setDATASERVERSET((com.elnetec.dfdm.datamodel.DataServerSet) dataModelEntry);
                    }
                    else
                        if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.DataServer) {
                            com.elnetec.dfdm.datamodel.DataServerSet dataServerSet = this.getDefaultDataServerSet();
                            List<com.elnetec.dfdm.datamodel.DataServer> dataServers = dataServerSet.getDATASERVER();
                            if (this.dataModelHelper.isDuplicateName(dataServers, dataModelObjname))
                                throw new DuplicateNameException(88000, new Object[] { "Data Server", dataModelObjname }, this);
                            dataModelEntry.setParent(dataServerSet);
                            dataServers.add((com.elnetec.dfdm.datamodel.DataServer) dataModelEntry);
                        }
                        else
                            if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.ExecutionServerSet) {
                                dataModelEntry.setOID(this.getNextOID());
                                dataModelEntry.setParent(this);
                                this.setEXECUTIONSERVERSET((ExecutionServerSet) dataModelEntry);
                            }
                            else
                                if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.ExecutionServer) {
                                    com.elnetec.dfdm.datamodel.ExecutionServerSet executionServerSet = this
                                            .getDefaultExecutionServerSet();
                                    List<com.elnetec.dfdm.datamodel.ExecutionServer> executionServers = executionServerSet
                                            .getEXECUTIONSERVER();
                                    if (this.dataModelHelper.isDuplicateName(executionServers, dataModelObjname))
                                        throw new DuplicateNameException(88000, new Object[] { "Execution Server",
                                                dataModelObjname }, this);
                                    dataModelEntry.setParent(executionServerSet);
                                    executionServers.add((com.elnetec.dfdm.datamodel.ExecutionServer) dataModelEntry);
                                }
                                else
                                    if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.UserSet) {
                                        dataModelEntry.setOID(this.getNextOID());
                                        dataModelEntry.setParent(this);
                                        this.setUSERSET((UserSet) dataModelEntry);
                                    }
                                    else
                                        if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.User) {
                                            com.elnetec.dfdm.datamodel.UserSet userSet = this.getDefaultUserSet();
                                            List<com.elnetec.dfdm.datamodel.User> users = userSet.getUSER();
                                            if (this.dataModelHelper.isDuplicateName(users, dataModelObjname))
                                                throw new DuplicateNameException(88000, new Object[] { "User", dataModelObjname },
                                                        this);
                                            dataModelEntry.setParent(userSet);
                                            users.add((com.elnetec.dfdm.datamodel.User) dataModelEntry);
                                        }
                                        else
                                            if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.RecordDefSet) {
                                                // Record definition sets and record instance sets
                                                // are appended to the project's lists after a
                                                // duplicate-name check across the project. They keep
                                                // their incoming OIDs.
                                                List<com.elnetec.dfdm.datamodel.RecordDefSet> recordDefSets = this
                                                        .getRECORDDEFSET();
                                                if (this.dataModelHelper.isDuplicateName(recordDefSets, dataModelObjname))
                                                    throw new DuplicateNameException(88000, new Object[] {
                                                            "Record Definition Set", dataModelObjname }, this);
                                                dataModelEntry.setParent(this);
                                                recordDefSets.add((com.elnetec.dfdm.datamodel.RecordDefSet) dataModelEntry);
                                            }
                                            else
                                                if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.RecordDef) {
                                                    // Record definitions go into the set chosen by
                                                    // getDefaultRecordDefSetForEvent. Here that is the
                                                    // first set in the list, not the Source or Target
                                                    // set by name. The owner is restamped with the
                                                    // current system user.
                                                    RecordDefSet recordDefSet = getDefaultRecordDefSetForEvent(event);
                                                    List<com.elnetec.dfdm.datamodel.RecordDef> recordDefs = recordDefSet
                                                            .getRECORDDEF();
                                                    if (this.dataModelHelper.isDuplicateName(recordDefs, dataModelObjname))
                                                        throw new DuplicateNameException(88000, new Object[] {
                                                                "Record Definition", dataModelObjname }, this);
                                                    dataModelEntry.setParent(recordDefSet);
                                                    ((RecordDef) dataModelEntry).setOwner(System.getProperty("user.name"));
                                                    recordDefs.add((com.elnetec.dfdm.datamodel.RecordDef) dataModelEntry);
                                                }
                                                else
                                                    if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.RecordInstanceSet) {
                                                        List<com.elnetec.dfdm.datamodel.RecordInstanceSet> recordInstanceSets = this
                                                                .getRECORDINSTANCESET();
                                                        if (this.dataModelHelper.isDuplicateName(recordInstanceSets,
                                                                dataModelObjname))
                                                            throw new DuplicateNameException(88000, new Object[] {
                                                                    "Record Instance Set", dataModelObjname }, this);
                                                        dataModelEntry.setParent(this);
                                                        recordInstanceSets
                                                                .add((com.elnetec.dfdm.datamodel.RecordInstanceSet) dataModelEntry);
                                                    }
                                                    else {
                                                        /*
                                                         * If this is a record instance, then find the record definition
                                                         * by using the RecordDefName attribute of the record instance
                                                         * and then get the record instance set that corresponds to
                                                         * that record definition
                                                         */
                                                        if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.RecordInstance) {
                                                            // The target record instance set is found through
                                                            // the instance's record definition. The definition
                                                            // is resolved by the qualified name stored in the
                                                            // instance, and the helper then finds the set that
                                                            // matches the definition.
                                                            com.elnetec.dfdm.datamodel.RecordInstanceSet recordInstanceSet = null;
                                                            String recordDefName = ((RecordInstance) dataModelEntry)
                                                                    .getRecordDefName();
                                                            RecordDef recordDef = (RecordDef) dataModel
                                                                    .getObjectByQualifiedName(recordDefName);
                                                            if (recordDef == null) {
                                                                recordDef = (RecordDef) dataModel
                                                                        .getObjectByQualifiedName(recordDefName);
                                                            }
                                                            String recordInstanceSetName = recordDef
                                                                    .getRecordInstanceSetName();
                                                            // A record definition that names no record instance
                                                            // set cannot take instances, so the add fails with
                                                            // DataModelException carrying the instance's name
                                                            // before any list is touched.
                                                            if (recordInstanceSetName == null)
                                                                throw new DataModelException(88043, new Object[] { dataModelObjname },
                                                                        this);
                                                            else {
                                                                recordInstanceSet = this.dataModelHelper
                                                                        .findRecordInstanceSet(this, recordDef);
                                                            }

                                                            // The duplicate check covers only the chosen record
                                                            // instance set, so the same instance name may exist
                                                            // under a different record definition's set.
                                                            List<com.elnetec.dfdm.datamodel.RecordInstance> recordInstanceList = recordInstanceSet
                                                                    .getRECORDINSTANCE();
                                                            if (this.dataModelHelper.isDuplicateName(recordInstanceList,
                                                                    dataModelObjname))
                                                                throw new DuplicateNameException(88000, new Object[] {
                                                                        "Record Instance", dataModelObjname }, this);
                                                            dataModelEntry.setParent(recordInstanceSet);
                                                            recordInstanceList.add((RecordInstance) dataModelEntry);
                                                        }
                                                        else {

                                                            // Adding a rule set replaces the project's rule set
                                                            // after giving it a fresh OID. Rules in the previous
                                                            // set leave the project with it.
                                                            if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.RuleSet) {
                                                                dataModelEntry.setOID(this.getNextOID());
                                                                dataModelEntry.setParent(this);
                                                                this.setRULESET((RuleSet) dataModelEntry);
                                                            }
                                                            else
                                                                if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.Rule) {
                                                                    // Rules get a duplicate check, a parent, an owner
                                                                    // stamp and then field renaming. The rename runs
                                                                    // after the rule is in the list, and it needs the
                                                                    // rule body to be present.
                                                                    com.elnetec.dfdm.datamodel.RuleSet ruleSet = this.getDefaultRuleSet();
                                                                    List<com.elnetec.dfdm.datamodel.Rule> rules = ruleSet.getRULE();
                                                                    if (this.dataModelHelper.isDuplicateName(rules, dataModelObjname))
                                                                        throw new DuplicateNameException(88000, new Object[] {
                                                                                "Rule", dataModelObjname }, this);
                                                                    dataModelEntry.setParent(ruleSet);
                                                                    ((Rule) dataModelEntry).setOwner(System.getProperty("user.name"));
                                                                    rules.add((com.elnetec.dfdm.datamodel.Rule) dataModelEntry);
                                                                    Rule rule = (Rule) dataModelEntry;
                                                                    // Example with Q as the variable set's qualified
                                                                    // name: fields a.x and x both become Q.x. A field
                                                                    // whose name starts with the master model project's
                                                                    // name is left as it is, so already qualified fields
                                                                    // are not renamed twice.
                                                                    VariableSet varSet = (VariableSet) rule.getRULEBODY().getVARIABLESET();
                                                                    if (varSet != null) {
                                                                        Iterator<com.elnetec.dfdm.datamodel.Field> itr = varSet
                                                                                .getFIELD().iterator();

                                                                        while (itr.hasNext()) {
                                                                            Field fld = (Field) itr.next();
                                                                            // The prefix is read from the master model's project
                                                                            // through getProject().getName() on every loop pass.
                                                                            // The update path reads the same prefix through
                                                                            // getProjectName instead.
                                                                            if (fld.getName().startsWith(
                                                                                    this.dataModelHelper.getMasterModel().getProject()
                                                                                            .getName()))
                                                                                continue;
                                                                            String varName = this.dataModelHelper
                                                                                    .getQualifiedName(varSet);
                                                                            int idx = fld.getName().lastIndexOf(".");
                                                                            if (idx > -1)
                                                                                varName += fld.getName().substring(idx);
                                                                            else
                                                                                varName += "." + fld.getName();

                                                                            fld.setName(varName);
                                                                        }

                                                                    }
                                                                }
                                                                else
                                                                    if (dataModelEntry instanceof TaskSet) {
                                                                        // A task set added this way joins the end of the
                                                                        // task set list. getDefaultTaskSet still returns
                                                                        // index 0, so the added set becomes the default only
                                                                        // on an empty list.
                                                                        dataModelEntry.setOID(this.getNextOID());
                                                                        dataModelEntry.setParent(this);
                                                                        ((TaskSet) dataModelEntry).setOwner(System.getProperty("user.name"));
                                                                        this.getTASKSET().add((TaskSet) dataModelEntry);
                                                                    }
                                                                    else
                                                                        if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.Task) {
                                                                            // Tasks are checked for duplicates before the list
                                                                            // is cleared. Adding a task whose name matches the
                                                                            // current task therefore throws, while a differently
                                                                            // named task replaces every existing task, leaving
                                                                            // exactly one.
                                                                            com.elnetec.dfdm.datamodel.TaskSet taskSet = this.getDefaultTaskSet();
                                                                            List<com.elnetec.dfdm.datamodel.Task> tasks = taskSet
                                                                                    .getTASK();
                                                                            if (this.dataModelHelper.isDuplicateName(tasks,
                                                                                    dataModelObjname))
                                                                                throw new DuplicateNameException(88000, new Object[] {
                                                                                        "Task", dataModelObjname }, this);
                                                                            // After this clear the removed tasks stay registered
                                                                            // in the name map, since only the new task's name is
                                                                            // registered below.
                                                                            tasks.clear();
                                                                            dataModelEntry.setParent(taskSet);
                                                                            ((com.elnetec.dfdm.datamodel.Task) dataModelEntry)
                                                                                    .setOwner(System.getProperty("user.name"));
                                                                            tasks.add((com.elnetec.dfdm.datamodel.Task) dataModelEntry);
                                                                        }
                                                                        else
                                                                            if (dataModelEntry instanceof SelectionCriteriaSet) {

                                                                                // A selection criteria set replaces the project's
                                                                                // set with a fresh OID. Individual criteria below
                                                                                // join the default set after a duplicate check
                                                                                // within it.
                                                                                dataModelEntry.setOID(this.getNextOID());
                                                                                dataModelEntry.setParent(this);
                                                                                this.setSELECTIONCRITERIASET((SelectionCriteriaSet) dataModelEntry);
                                                                            }
                                                                            else
                                                                                if (dataModelEntry instanceof SelectionCriteria) {

                                                                                    SelectionCriteriaSet selectionCriteriaSet = (SelectionCriteriaSet) this
                                                                                            .getDefaultSelectionCriteriaSet();

                                                                                    List<com.elnetec.dfdm.datamodel.SelectionCriteria> selectionCriterias = selectionCriteriaSet
                                                                                            .getSELECTIONCRITERIA();
                                                                                    if (this.dataModelHelper.isDuplicateName(selectionCriterias,
                                                                                            dataModelObjname))
                                                                                        throw new DuplicateNameException(88000,
                                                                                                new Object[] { "Selection Criteria",
                                                                                                        dataModelObjname }, this);
                                                                                    dataModelEntry.setParent(selectionCriteriaSet);
                                                                                    selectionCriterias
                                                                                            .add((com.elnetec.dfdm.datamodel.SelectionCriteria) dataModelEntry);
                                                                                }
                                                                                else
                                                                                    if (dataModelEntry instanceof XRefSet) {
                                                                                        // Cross reference sets are appended to the project's
                                                                                        // list after a project-wide name check. Single XRefs
                                                                                        // always go into the first set through
                                                                                        // getDefaultXRefSet, whichever set they were built
                                                                                        // for.
                                                                                        List<com.elnetec.dfdm.datamodel.XRefSet> xRefSets = this
                                                                                                .getXREFSET();
                                                                                        if (this.dataModelHelper.isDuplicateName(
                                                                                                xRefSets, dataModelObjname))
                                                                                            throw new DuplicateNameException(88000,
                                                                                                    new Object[] { "XRef Set",
                                                                                                            dataModelObjname }, this);
                                                                                        dataModelEntry.setParent(this);
                                                                                        xRefSets
                                                                                                .add((com.elnetec.dfdm.datamodel.XRefSet) dataModelEntry);
                                                                                    }
                                                                                    else
                                                                                        if (dataModelEntry instanceof XRef) {
                                                                                            // getDefaultXRefSet builds a helper-made set on an
                                                                                            // empty list. The concrete SourceXRef and TargetXRef
                                                                                            // set is not involved on this path.
                                                                                            XRefSet xRefSet = this
                                                                                                    .getDefaultXRefSet();
                                                                                            List<com.elnetec.dfdm.datamodel.XRef> xRefs = xRefSet
                                                                                                    .getXREF();
                                                                                            if (this.dataModelHelper
                                                                                                    .isDuplicateName(xRefs,
                                                                                                            dataModelObjname))
                                                                                                throw new DuplicateNameException(88000,
                                                                                                        new Object[] { "X-Ref",
                                                                                                                dataModelObjname },
                                                                                                        this);
                                                                                            dataModelEntry.setParent(xRefSet);
                                                                                            xRefs.add((com.elnetec.dfdm.datamodel.XRef) dataModelEntry);
                                                                                        }
                                                                                        else
                                                                                            if (dataModelEntry instanceof LookupSet) {
                                                                                                // Lookup and variable sets replace their project
                                                                                                // fields with fresh OIDs. Single lookups below join
                                                                                                // the default lookup set after a duplicate check.
                                                                                                dataModelEntry.setOID(this
                                                                                                        .getNextOID());
                                                                                                dataModelEntry.setParent(this);
                                                                                                this.setLOOKUPSET((LookupSet) dataModelEntry);
                                                                                            }
                                                                                            else
                                                                                                if (dataModelEntry instanceof VariableSet) {
                                                                                                    dataModelEntry.setOID(this
                                                                                                            .getNextOID());
                                                                                                    dataModelEntry.setParent(this);
                                                                                                    this.setVARIABLESET((VariableSet) dataModelEntry);
                                                                                                }
                                                                                                else
                                                                                                    if (dataModelEntry instanceof Lookup) {
                                                                                                        LookupSet lookupSet = this
                                                                                                                .getDefaultLookupSet();
                                                                                                        List<com.elnetec.dfdm.datamodel.Lookup> lookups = lookupSet
                                                                                                                .getLOOKUP();
                                                                                                        if (this.dataModelHelper
                                                                                                                .isDuplicateName(lookups,
                                                                                                                        dataModelObjname))
                                                                                                            throw new DuplicateNameException(
                                                                                                                    88000, new Object[] {
                                                                                                                            "Lookup",
                                                                                                                            dataModelObjname },
                                                                                                                    this);
                                                                                                        dataModelEntry.setParent(lookupSet);
                                                                                                        lookups
                                                                                                                .add((com.elnetec.dfdm.datamodel.Lookup) dataModelEntry);
                                                                                                    }
                                                                                                    else
                                                                                                        if (dataModelEntry instanceof DPSet) {
                                                                                                            // DP sets replace the project's DP set with a fresh
                                                                                                            // OID. Any type not matched by the tests above
                                                                                                            // returns right after the last else without
                                                                                                            // registering a name, so such an entry exists in the
                                                                                                            // event only.
                                                                                                            dataModelEntry
                                                                                                                    .setOID(this
                                                                                                                            .getNextOID());
                                                                                                            dataModelEntry.setParent(this);
                                                                                                            this
                                                                                                                    .setDPSET((DPSet) dataModelEntry);
                                                                                                        }
                                                                                                        else {
                                                                                                            // Any new
                                                                                                            // class to the
                                                                                                            // model can be
                                                                                                            // added
                                                                                                            // here.
                                                                                                            return;
                                                                                                        }
                                                        }
                                                    }
        // Register the name and object reference
        dataModel.buildNameHashMap(dataModelEntry);
    }

    /**
     * Replaces an existing entry with the event's source, matched by name within the container of
     * its kind, and throws DataModelException when no entry of that name exists there. The name is
     * unregistered before the work and registered again at the end. On a DataModelException, the
     * entry previously registered under the name is put back before rethrowing, so a failed update
     * leaves the map as before.
     */
    public void updateObject(DataModelUpdateEvent event) throws DataModelException {
        IDataModelNamedEntry dataModelEntry = (IDataModelNamedEntry) event.getSource();
        String dataModelObjname = dataModelEntry.getName();
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        // The entry currently registered under the incoming entry's qualified name is read here,
        // before the next line unregisters that name. It is used to remove the old record
        // instance set from its list, and is registered again when the update fails.
        IDataModelNamedEntry oldDataModelEntry = dataModel.getObjectByQualifiedName(dataModelEntry);
        // Unregistering first lets the new entry's registration at the end take the name cleanly,
        // including when old and new are different objects under one name.
        dataModel.removeFromNameObjRefMap(dataModelEntry);

        // Only DataModelException is caught. Any other runtime exception leaves the old entry
        // unregistered.
        try {
        if (dataModelEntry instanceof Project) {
            // Updating with a project runs the cleanUpProject hook without active verification,
            // then restamps owner and helper like the add path. Nothing in this class replaces its
            // own fields with the incoming project's.
            cleanUpProject((Project) dataModelEntry, false);

            ((Project) dataModelEntry).setOwner(System.getProperty("user.name"));
            this.dataModelHelper.setProject(this);

        }
        else
            if (dataModelEntry instanceof ConnectionSet) {
                dataModelEntry.setParent(this);
                this.setCONNECTIONSET((ConnectionSet) dataModelEntry);
            }
            else
                if (dataModelEntry instanceof Connection) {
                    // Replacement by name: the helper returns the index of the first same-named
                    // entry or -1. A missing name is an error rather than an implicit add.
                    ConnectionSet connectionSet = (ConnectionSet) this.getDefaultConnectionSet();
                    List<com.elnetec.dfdm.datamodel.Connection> connections = connectionSet.getCONNECTION();
                    int idx = this.dataModelHelper.findObjectByName(connections, dataModelObjname);
                    if (idx == -1)
                        throw new DataModelException(88002, new String[] { dataModelObjname }, this);
                    else {
                        // Cleanup runs before the old connection is removed. If the user or data
                        // server name changed, the old user or data server is deleted through
                        // nested delete events. Those are fired to listeners before this update's
                        // own event.
                        cleanUpConnection((Connection) connections.get(idx), (Connection) dataModelEntry);

                        // Remove then append moves the replaced entry to the end. For example,
                        // updating B in [A, B, C] gives [A, C, B']. Record definitions are the
                        // exception and keep their position.
                        connections.remove(idx);
                        dataModelEntry.setParent(connectionSet);
                        connections.add((com.elnetec.dfdm.datamodel.Connection) dataModelEntry);
                    }
                }
                else
                    if (dataModelEntry instanceof DataServerSet) {
                        dataModelEntry.setParent(this);
                        this.setDATASERVERSET((DataServerSet) dataModelEntry);
                    }
                    else
                        if (dataModelEntry instanceof DataServer) {
                            DataServerSet dataServerSet = (DataServerSet) this.getDefaultDataServerSet();
                            List<com.elnetec.dfdm.datamodel.DataServer> dataServers = dataServerSet.getDATASERVER();
                            int idx = this.dataModelHelper.findObjectByName(dataServers, dataModelObjname);
                            if (idx == -1)
                                throw new DataModelException(88002, new String[] { dataModelObjname }, this);
                            else {
                                dataServers.remove(idx);
                                dataModelEntry.setParent(dataServerSet);
                                dataServers.add((com.elnetec.dfdm.datamodel.DataServer) dataModelEntry);
                            }
                        }
                        else
                            if (dataModelEntry instanceof ExecutionServerSet) {
                                dataModelEntry.setParent(this);
                                this.setEXECUTIONSERVERSET((ExecutionServerSet) dataModelEntry);
                            }
                            else
                                if (dataModelEntry instanceof ExecutionServer) {
                                    ExecutionServerSet executionServerSet = (ExecutionServerSet) this
                                            .getDefaultExecutionServerSet();
                                    List<com.elnetec.dfdm.datamodel.ExecutionServer> executionServers = executionServerSet
                                            .getEXECUTIONSERVER();
                                    int idx = this.dataModelHelper.findObjectByName(executionServers, dataModelObjname);
                                    if (idx == -1)
                                        throw new DataModelException(88002, new String[] { dataModelObjname }, this);
                                    else {
                                        executionServers.remove(idx);
                                        dataModelEntry.setParent(executionServerSet);
                                        executionServers.add((com.elnetec.dfdm.datamodel.ExecutionServer) dataModelEntry);
                                    }
                                }
                                else
                                    if (dataModelEntry instanceof UserSet) {
                                        dataModelEntry.setParent(this);
                                        this.setUSERSET((UserSet) dataModelEntry);
                                    }
                                    else
                                        if (dataModelEntry instanceof User) {
                                            UserSet userSet = (UserSet) this.getDefaultUserSet();
                                            List<com.elnetec.dfdm.datamodel.User> users = userSet.getUSER();
                                            int idx = this.dataModelHelper.findObjectByName(users, dataModelObjname);
                                            if (idx == -1)
                                                throw new DataModelException(88002, new String[] { dataModelObjname }, this);
                                            else {
                                                users.remove(idx);
                                                dataModelEntry.setParent(userSet);
                                                users.add((User) dataModelEntry);
                                            }
                                        }
                                        else
                                            if (dataModelEntry instanceof RecordDefSet) {
                                                List<com.elnetec.dfdm.datamodel.RecordDefSet> recordDefSets = this
                                                        .getRECORDDEFSET();
                                                int idx = this.dataModelHelper
                                                        .findObjectByName(recordDefSets, dataModelObjname);
                                                // Record definition sets are replaced within the
                                                // project list by name and appended at the end. An
                                                // unknown name throws.
                                                if (idx > -1) {
                                                    recordDefSets.remove(idx);
                                                    dataModelEntry.setParent(this);
                                                    recordDefSets.add((com.elnetec.dfdm.datamodel.RecordDefSet) dataModelEntry);
                                                }
                                                else
                                                    throw new DataModelException(88002, new String[] { dataModelObjname }, this);
                                            }
                                            else
                                                if (dataModelEntry instanceof RecordDef) {
                                                    // Same set choice as add and delete:
                                                    // getDefaultRecordDefSetForEvent, here the first
                                                    // record definition set.
                                                    RecordDefSet recordDefSet = getDefaultRecordDefSetForEvent(event);
                                                    List<com.elnetec.dfdm.datamodel.RecordDef> recordDefs = recordDefSet
                                                            .getRECORDDEF();
                                                    int idx = this.dataModelHelper.findObjectByName(recordDefs, dataModelObjname);
                                                    if (idx == -1)
                                                        throw new DataModelException(88002, new String[] { dataModelObjname }, this);
                                                    else {
                                                        // If the record instance set name changed, for
                                                        // example from RIS1 to RIS2, or differs only by case
                                                        // check (RIS1 to ris1 does not count), the old set
                                                        // RIS1 is deleted with its selection criteria before
                                                        // the definition is replaced.
                                                        cleanUpRecordDef((RecordDef) recordDefs.get(idx), (RecordDef) dataModelEntry);

                                                        recordDefs.remove(idx);
                                                        dataModelEntry.setParent(recordDefSet);
                                                        ((RecordDef) dataModelEntry).setOwner(System.getProperty("user.name"));
                                                        // Reinserting at idx keeps the definition's
                                                        // position. Updating B in [A, B, C] gives [A, B',
                                                        // C], so code that relies on record definition order
                                                        // is unaffected.
                                                        recordDefs.add(idx, (com.elnetec.dfdm.datamodel.RecordDef) dataModelEntry);
                                                    }
                                                }
                                                else
                                                    if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.RecordInstanceSet) {
                                                        List<com.elnetec.dfdm.datamodel.RecordInstanceSet> recordInstanceSets = this
                                                                .getRECORDINSTANCESET();
                                                        // The old set is removed by the reference captured
                                                        // before unregistering. No index lookup or not-found
                                                        // error occurs, so if no old entry was registered
                                                        // the new set is simply appended.
                                                        recordInstanceSets.remove(oldDataModelEntry);
                                                        dataModelEntry.setParent(this);
                                                        recordInstanceSets
                                                                .add((com.elnetec.dfdm.datamodel.RecordInstanceSet) dataModelEntry);
                                                    }
                                                    else {
                                                        /*
                                                         * If this is a record instance, then find the record definition
                                                         * by using the RecordDefName attribute of the record instance
                                                         * and then get the record instance set that corresponds to
                                                         * that record definition
                                                         */
                                                        if (dataModelEntry instanceof RecordInstance) {
                                                            com.elnetec.dfdm.datamodel.RecordInstanceSet recordInstanceSet = null;
                                                            String recordDefName = ((RecordInstance) dataModelEntry)
                                                                    .getRecordDefName();
                                                            // The record instance set is resolved through the
                                                            // instance's record definition by qualified name, as
                                                            // on the add path. The old instance is then replaced
                                                            // by name within that set.
                                                            RecordDef recordDef = (RecordDef) dataModel
                                                                    .getObjectByQualifiedName(recordDefName);
                                                            recordInstanceSet = this.dataModelHelper
                                                                    .findRecordInstanceSet(this, recordDef);
                                                            List<com.elnetec.dfdm.datamodel.RecordInstance> recordInstanceList = recordInstanceSet
                                                                    .getRECORDINSTANCE();
                                                            int idx = this.dataModelHelper.findObjectByName(recordInstanceList,
                                                                    dataModelObjname);
                                                            if (idx == -1)
                                                                throw new DataModelException(88002, new String[] { dataModelObjname },
                                                                        this);
                                                            else {
                                                                // The replaced instance moves to the end of its
                                                                // set's list, so instance order is not preserved on
                                                                // update.
                                                                recordInstanceList.remove(idx);
                                                                dataModelEntry.setParent(recordInstanceSet);
                                                                recordInstanceList
                                                                        .add((com.elnetec.dfdm.datamodel.RecordInstance) dataModelEntry);
                                                            }
                                                        }
                                                        else {
                                                            if (dataModelEntry instanceof RuleSet) {
                                                                dataModelEntry.setParent(this);
                                                                this.setRULESET((RuleSet) dataModelEntry);
                                                            }
                                                            else
                                                                if (dataModelEntry instanceof Rule) {
                                                                    // Rules are replaced by name, restamped with the
                                                                    // current user, and their body variables renamed as
                                                                    // described below.
                                                                    RuleSet ruleSet = (RuleSet) this.getDefaultRuleSet();
                                                                    List<com.elnetec.dfdm.datamodel.Rule> rules = ruleSet.getRULE();
                                                                    int idx = this.dataModelHelper.findObjectByName(rules,
                                                                            dataModelObjname);
                                                                    if (idx == -1)
                                                                        throw new DataModelException(88002,
                                                                                new String[] { dataModelObjname }, this);
                                                                    else {
                                                                        rules.remove(idx);
                                                                        dataModelEntry.setParent(ruleSet);
                                                                        ((Rule) dataModelEntry).setOwner(System.getProperty("user.name"));
                                                                        rules.add((com.elnetec.dfdm.datamodel.Rule) dataModelEntry);

                                                                        Rule rule = (Rule) dataModelEntry;
                                                                        // Fields in the rule body's variable set are renamed
                                                                        // under the set's qualified name each time the rule
                                                                        // is updated. With Q as that qualified name, a field
                                                                        // a.x becomes Q.x and a.b.x becomes Q.x, because
                                                                        // the cut is made at the last dot. A bare x becomes
                                                                        // Q.x.
                                                                        VariableSet varSet = (VariableSet) rule.getRULEBODY().getVARIABLESET();
                                                                        if (varSet != null) {
                                                                            Iterator<com.elnetec.dfdm.datamodel.Field> itr = varSet
                                                                                    .getFIELD().iterator();

                                                                            while (itr.hasNext()) {
                                                                                Field fld = (Field) itr.next();
                                                                                // The already-qualified prefix comes from the master
                                                                                // model's getProjectName here, whereas the add path
                                                                                // reads getProject().getName().
                                                                                if (fld.getName().startsWith(
                                                                                        this.dataModelHelper.getMasterModel()
                                                                                                .getProjectName()))
                                                                                    continue;
                                                                                String varName = this.dataModelHelper
                                                                                        .getQualifiedName(varSet);
                                                                                // idx is reused from the rule search, which is done
                                                                                // by now. The rule was already placed, so
                                                                                // overwriting it has no effect on the list.
                                                                                idx = fld.getName().lastIndexOf(".");
                                                                                if (idx > -1)
                                                                                    varName += fld.getName().substring(idx);
                                                                                else
                                                                                    varName += "." + fld.getName();

                                                                                fld.setName(varName);
                                                                            }
                                                                        }

                                                                    }
                                                                }
                                                                else
                                                                    if (dataModelEntry instanceof TaskSet) {
                                                                        // Task sets are replaced by name within the task set
                                                                        // list and moved to its end. If the replaced set was
                                                                        // at index 0, it stops being the default returned by
                                                                        // getDefaultTaskSet whenever another set follows it.
                                                                        List<com.elnetec.dfdm.datamodel.TaskSet> taskSets = this
                                                                                .getTASKSET();
                                                                        int idx = this.dataModelHelper.findObjectByName(taskSets,
                                                                                dataModelObjname);
                                                                        if (idx == -1)
                                                                            throw new DataModelException(88002, new String[] { dataModelObjname },
                                                                                    this);
                                                                        else {
                                                                            taskSets.remove(idx);
                                                                            dataModelEntry.setParent(this);
                                                                            ((TaskSet) dataModelEntry).setOwner(System
                                                                                    .getProperty("user.name"));
                                                                            taskSets.add((com.elnetec.dfdm.datamodel.TaskSet) dataModelEntry);
                                                                        }
                                                                    }
                                                                    else
                                                                        if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.Task) {
                                                                            // Unlike the add path, updating a task does not
                                                                            // clear the other tasks. It swaps the named one and
                                                                            // appends it.
                                                                            TaskSet taskSet = this.getDefaultTaskSet();
                                                                            List<com.elnetec.dfdm.datamodel.Task> tasks = taskSet
                                                                                    .getTASK();
                                                                            int idx = this.dataModelHelper.findObjectByName(tasks,
                                                                                    dataModelObjname);
                                                                            if (idx == -1)
                                                                                throw new DataModelException(88002, new String[] {
                                                                                        dataModelObjname }, this);
                                                                            else {
                                                                                tasks.remove(idx);
                                                                                dataModelEntry.setParent(taskSet);
                                                                                ((com.elnetec.dfdm.datamodel.Task) dataModelEntry)
                                                                                        .setOwner(System.getProperty("user.name"));
                                                                                tasks
                                                                                        .add((com.elnetec.dfdm.datamodel.Task) dataModelEntry);
                                                                            }
                                                                        }
                                                                        else
                                                                            if (dataModelEntry instanceof SelectionCriteriaSet) {
                                                                                // Singleton sets such as selection criteria, lookup,
                                                                                // variable and DP sets are replaced outright on
                                                                                // update. Unlike on add, they keep the OID they
                                                                                // arrive with.
                                                                                dataModelEntry.setParent(this);
                                                                                this
                                                                                        .setSELECTIONCRITERIASET((SelectionCriteriaSet) dataModelEntry);
                                                                            }
                                                                            else
                                                                                if (dataModelEntry instanceof SelectionCriteria) {
                                                                                    SelectionCriteriaSet selectionCriteriaSet = (SelectionCriteriaSet) this
                                                                                            .getDefaultSelectionCriteriaSet();
                                                                                    List<com.elnetec.dfdm.datamodel.SelectionCriteria> selectionCriterias = selectionCriteriaSet
                                                                                            .getSELECTIONCRITERIA();
                                                                                    int idx = this.dataModelHelper.findObjectByName(
                                                                                            selectionCriterias, dataModelObjname);
                                                                                    if (idx == -1)
                                                                                        throw new DataModelException(88002, new String[] {
                                                                                                dataModelObjname }, this);
                                                                                    else {
                                                                                        selectionCriterias.remove(idx);
                                                                                        dataModelEntry
                                                                                                .setParent(selectionCriteriaSet);
                                                                                        selectionCriterias
                                                                                                .add((com.elnetec.dfdm.datamodel.SelectionCriteria) dataModelEntry);
                                                                                    }
                                                                                }
                                                                                else
                                                                                    if (dataModelEntry instanceof XRefSet) {
                                                                                        List<com.elnetec.dfdm.datamodel.XRefSet> xRefSets = this
                                                                                                .getXREFSET();
                                                                                        int idx = this.dataModelHelper
                                                                                                .findObjectByName(xRefSets, dataModelObjname);
                                                                                        if (idx == -1)
                                                                                            throw new DataModelException(88002,
                                                                                                    new String[] { dataModelObjname },
                                                                                                    this);
                                                                                        else {
                                                                                            xRefSets.remove(idx);
                                                                                            dataModelEntry.setParent(this);
                                                                                            xRefSets
                                                                                                    .add((com.elnetec.dfdm.datamodel.XRefSet) dataModelEntry);
                                                                                        }
                                                                                    }
                                                                                    else
                                                                                        if (dataModelEntry instanceof XRef) {
                                                                                            XRefSet xRefSet = this.getDefaultXRefSet();
                                                                                            List<com.elnetec.dfdm.datamodel.XRef> xRefs = xRefSet
                                                                                                    .getXREF();
                                                                                            int idx = this.dataModelHelper
                                                                                                    .findObjectByName(xRefs,
                                                                                                            dataModelObjname);
                                                                                            if (idx == -1)
                                                                                                throw new DataModelException(88002,
                                                                                                        new String[] { dataModelObjname },
                                                                                                        this);
                                                                                            else {
                                                                                                xRefs.remove(idx);
                                                                                                dataModelEntry.setParent(xRefSet);
                                                                                                xRefs
                                                                                                        .add((com.elnetec.dfdm.datamodel.XRef) dataModelEntry);
                                                                                            }
                                                                                        }
                                                                                        else
                                                                                            if (dataModelEntry instanceof LookupSet) {
                                                                                                // Lookup replacement below first runs cleanUpLookup.
                                                                                                // If the lookup's record instance changed, the
                                                                                                // record definition behind the old instance is
                                                                                                // deleted, which in turn cascades to its record
                                                                                                // instance set and selection criteria.
                                                                                                dataModelEntry.setParent(this);
                                                                                                this.setLOOKUPSET((LookupSet) dataModelEntry);
                                                                                            }
                                                                                            else
                                                                                                if (dataModelEntry instanceof VariableSet) {
                                                                                                    dataModelEntry.setParent(this);
                                                                                                    this.setVARIABLESET((VariableSet) dataModelEntry);
                                                                                                }
                                                                                                else
                                                                                                    if (dataModelEntry instanceof Lookup) {
                                                                                                        LookupSet lookupSet = this.getDefaultLookupSet();
                                                                                                        List<com.elnetec.dfdm.datamodel.Lookup> lookups = lookupSet
                                                                                                                .getLOOKUP();
                                                                                                        int idx = this.dataModelHelper
                                                                                                                .findObjectByName(lookups,
                                                                                                                        dataModelObjname);
                                                                                                        if (idx == -1)
                                                                                                            throw new DataModelException(
                                                                                                                    88002, new String[] {
                                                                                                                            dataModelObjname },
                                                                                                                    this);
                                                                                                        else {
                                                                                                            cleanUpLookup(
                                                                                                                    (Lookup) lookups
                                                                                                                            .get(idx),
                                                                                                                    (Lookup) dataModelEntry);

                                                                                                            lookups.remove(idx);
                                                                                                            dataModelEntry
                                                                                                                    .setParent(lookupSet);
                                                                                                            lookups
                                                                                                                    .add((com.elnetec.dfdm.datamodel.Lookup) dataModelEntry);
                                                                                                        }
                                                                                                    }
                                                                                                    else
                                                                                                        if (dataModelEntry instanceof DPSet) {
                                                                                                            dataModelEntry.setParent(this);
                                                                                                            this
                                                                                                                    .setDPSET((DPSet) dataModelEntry);
                                                                                                        }
                                                                                                        else
                                                                                                            if (dataModelEntry instanceof DPRProjectSet) {
                                                                                                                // DPR project sets are handled only on update.
                                                                                                                // Adding one falls through to the unmatched branch
                                                                                                                // of addObject.
                                                                                                                dataModelEntry
                                                                                                                        .setParent(this);
                                                                                                                DPRProjectSet dprProjectSet = (DPRProjectSet) dataModelEntry;
                                                                                                                this
                                                                                                                        .setDPRPROJECTSET(dprProjectSet);
                                                                                                            }
                                                                                                            else
                                                                                                                if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.DPRProject) {
                                                                                                                    // The DPR project set must already exist, since its
                                                                                                                    // list is read without a null check. The list getter
                                                                                                                    // returns the DPR projects held by the set.
                                                                                                                    DPRProjectSet dprProjectSet = (DPRProjectSet) this
                                                                                                                            .getDPRPROJECTSET();
                                                                                                                    List<com.elnetec.dfdm.datamodel.DPRProject> dpProjects = dprProjectSet
                                                                                                                            .getDPRPROJECTSET();
                                                                                                                    int idx = this.dataModelHelper
                                                                                                                            .findObjectByName(
                                                                                                                                    dpProjects,
                                                                                                                                    dataModelObjname);
                                                                                                                    if (idx == -1)
                                                                                                                        throw new DataModelException(
                                                                                                                                88002,
                                                                                                                                new String[] { dataModelObjname },
                                                                                                                                this);
                                                                                                                    else {
                                                                                                                        dpProjects
                                                                                                                                .remove(idx);
                                                                                                                        dataModelEntry
                                                                                                                                .setParent(dprProjectSet);
                                                                                                                        dpProjects
                                                                                                                                .add((com.elnetec.dfdm.datamodel.DPRProject) dataModelEntry);
                                                                                                                    }
                                                                                                                }
                                                                                                                else {
                                                                                                                    // Any
                                                                                                                    // new
                                                                                                                    // class
                                                                                                                    // to
                                                                                                                    // the
                                                                                                                    // model
                                                                                                                    // can be
                                                                                                                    // added
                                                                                                                    // here.
                                                                                                                    if (oldDataModelEntry != null)
                                                                                                                        dataModel.buildNameHashMap(oldDataModelEntry);
                                                                                                                    // For unmatched types the old registration is
                                                                                                                    // restored and the method returns early. So the new
                                                                                                                    // entry is not registered, and the map ends as it
                                                                                                                    // was before the call.
                                                                                                                    return;
                                                                                                                }
                                                        }
                                                    }
        } catch (DataModelException e) {
            // Restoring the old entry keeps the name resolvable after a failed update. This also
            // covers failures thrown from nested cleanup deletes.
            if (oldDataModelEntry != null)
                dataModel.buildNameHashMap(oldDataModelEntry);
            throw e;
        }
        // Register the name and object reference
        dataModel.buildNameHashMap(dataModelEntry);
    }

    /**
     * Removes the event's source from its container, chosen by runtime type, then unregisters its
     * name. Leaf entries are removed from their list with remove(Object), which matches by equals,
     * and a false result throws DataModelException. For most set types the set's contents are
     * emptied while the set itself stays. Unmatched types return without unregistering.
     */
    public void deleteObject(DataModelDeleteEvent event) throws DataModelException {
        IDataModelNamedEntry dataModelEntry = (IDataModelNamedEntry) event.getSource();
        String dataModelObjname = dataModelEntry.getName();
        // Starts true so that branches which never test the removal result, such as emptying a
        // set, cannot throw the not-found error.
        boolean isDel = true;
        AbstractBaseDataModel dataModel = (AbstractBaseDataModel) this.getParent();
        // Deleting a project only runs the cleanUpProject hook with active verification. No field
        // of this project is cleared here.
        if (dataModelEntry instanceof Project) {
            cleanUpProject((Project) dataModelEntry, true);

        }
        else
            if (dataModelEntry instanceof ConnectionSet) {
                // The connection set is the only singleton set that is set to null rather than
                // emptied. A later getDefaultConnectionSet then builds a fresh named one.
                this.setCONNECTIONSET(null);
            }
            else
                if (dataModelEntry instanceof Connection) {
                    ConnectionSet connectionSet = (ConnectionSet) this.getDefaultConnectionSet();
                    List<com.elnetec.dfdm.datamodel.Connection> connections = connectionSet.getCONNECTION();
                    // The connection is removed first and cleaned up only on success. Its user and
                    // data server are then deleted through nested events, because newConn is null.
                    isDel = connections.remove(dataModelEntry);
                    if (!isDel)
                        throw new DataModelException(88003, new String[] { dataModelObjname }, this);
                    else {
                        cleanUpConnection((Connection) dataModelEntry, null);
                    }
                }
                else
                    if (dataModelEntry instanceof DataServerSet) {
                        // Deleting a data server set empties its servers but keeps the set.
                        // getDefaultDataServerSet builds one first if none existed, so the delete
                        // never fails for lack of a set.
                        DataServerSet dataServerSet = (DataServerSet) this.getDefaultDataServerSet();
                        dataServerSet.emptyDATASERVER();
                    }
                    else
                        if (dataModelEntry instanceof DataServer) {
                            DataServerSet dataServerSet = (DataServerSet) this.getDefaultDataServerSet();
                            List<com.elnetec.dfdm.datamodel.DataServer> dataServers = dataServerSet.getDATASERVER();
                            isDel = dataServers.remove(dataModelEntry);
                            if (!isDel)
                                throw new DataModelException(88003, new String[] { dataModelObjname }, this);
                        }
                        else
                            if (dataModelEntry instanceof ExecutionServerSet) {
                                // The execution server, user, rule, selection criteria, lookup,
                                // variable and DP set branches read the field directly, with no
                                // default creation. The set must exist before it can be emptied.
                                ExecutionServerSet execSrvrset = (ExecutionServerSet) this.getEXECUTIONSERVERSET();
                                execSrvrset.emptyEXECUTIONSERVER();
                            }
                            else
                                if (dataModelEntry instanceof ExecutionServer) {
                                    ExecutionServerSet executionServerSet = (ExecutionServerSet) this
                                            .getDefaultExecutionServerSet();
                                    List<com.elnetec.dfdm.datamodel.ExecutionServer> executionServerlst = executionServerSet
                                            .getEXECUTIONSERVER();
                                    isDel = executionServerlst.remove(dataModelEntry);
                                    if (!isDel)
                                        throw new DataModelException(88003, new String[] { dataModelObjname }, this);
                                }
                                else
                                    if (dataModelEntry instanceof UserSet) {
                                        UserSet usrSet = (UserSet) this.getUSERSET();
                                        usrSet.emptyUSER();
                                    }
                                    else
                                        if (dataModelEntry instanceof User) {
                                            UserSet userSet = (UserSet) this.getDefaultUserSet();
                                            List<com.elnetec.dfdm.datamodel.User> usersLst = userSet.getUSER();
                                            // An empty or null user list is treated as already
                                            // deleted. Cascaded deletes from cleanUpConnection
                                            // therefore do not fail when the user set has no
                                            // users.
                                            if (usersLst != null && usersLst.size() > 0) {
                                                isDel = usersLst.remove(dataModelEntry);
                                                if (!isDel)
                                                    throw new DataModelException(88003, new String[] { dataModelObjname },
                                                            this);
                                            }
                                        }
                                        else
                                            if (dataModelEntry instanceof RecordDefSet) {
                                                List<com.elnetec.dfdm.datamodel.RecordDefSet> recDefSetList = this
                                                        .getRECORDDEFSET();
                                                // Removing a record definition set ignores whether
                                                // it was in the list. Its definitions are not
                                                // cleaned up individually.
                                                recDefSetList.remove(dataModelEntry);
                                            }
                                            else
                                                if (dataModelEntry instanceof RecordDef) {
                                                    RecordDefSet recordDefSet = getDefaultRecordDefSetForEvent(event);
                                                    List<com.elnetec.dfdm.datamodel.RecordDef> recordDefs = recordDefSet
                                                            .getRECORDDEF();

                                                    // Cleanup runs before removal, deleting the
                                                    // definition's record instance set, which in turn
                                                    // deletes that set's selection criteria. These
                                                    // cascades stand even if the removal then fails with
                                                    // the not-found error.
                                                    cleanUpRecordDef((RecordDef) dataModelEntry, null);

                                                    isDel = recordDefs.remove(dataModelEntry);
                                                    if (!isDel)
                                                        throw new DataModelException(88003, new String[] { dataModelObjname },
                                                                this);

                                                    // After a successful removal the
                                                    // cleanUpModelAfterDeletingRecordDef hook runs with
                                                    // the event and the removed entry.
                                                    cleanUpModelAfterDeletingRecordDef(event, dataModelEntry);

                                                }
                                                else
                                                    if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.RecordInstanceSet) {
                                                        // Selection criteria named by the set's instances
                                                        // are deleted first, each as its own delete event.
                                                        // The set is then removed from the project list
                                                        // without a not-found check.
                                                        cleanUpSelectionCriteria((com.elnetec.dfdm.datamodel.RecordInstanceSet) dataModelEntry,
                                                                dataModel);

                                                        List<com.elnetec.dfdm.datamodel.RecordInstanceSet> recordInstanceSetList = this
                                                                .getRECORDINSTANCESET();
                                                        recordInstanceSetList.remove(dataModelEntry);
                                                    }
                                                    else {
                                                        if (dataModelEntry instanceof RecordInstance) {
                                                            int i = 0;
                                                            isDel = false;
                                                            List<com.elnetec.dfdm.datamodel.RecordInstanceSet> recordInstanceSetList = this
                                                                    .getRECORDINSTANCESET();
                                                            com.elnetec.dfdm.datamodel.RecordInstanceSet recordInstanceSet = null;
                                                            List<com.elnetec.dfdm.datamodel.RecordInstance> recordInstanceList = null;
                                                            // Scans the record instance sets in order and stops
                                                            // at the first set that held the instance. For
                                                            // example, with sets [R1, R2, R3] and the instance
                                                            // in R2, R1 and R2 are tried and R3 is skipped. An
                                                            // instance found in no set throws.
                                                            while (!isDel && (i < recordInstanceSetList.size())) {
                                                                recordInstanceSet = recordInstanceSetList.get(i);
                                                                recordInstanceList = recordInstanceSet.getRECORDINSTANCE();
                                                                isDel = recordInstanceList.remove(dataModelEntry);
                                                                i++;
                                                            }
                                                            if (!isDel)
                                                                throw new DataModelException(88003,
                                                                        new String[] { dataModelObjname }, this);
                                                        }
                                                        else {

                                                            if (dataModelEntry instanceof RuleSet) {
                                                                // Deleting a rule set empties its rules without
                                                                // running cleanUpRule for each of them. Only
                                                                // single-rule deletes call that hook.
                                                                RuleSet ruleSet = (RuleSet) this.getRULESET();
                                                                ruleSet.emptyRULE();
                                                            }
                                                            else
                                                                if (dataModelEntry instanceof Rule) {
                                                                    RuleSet ruleSet = (RuleSet) this.getDefaultRuleSet();
                                                                    List<com.elnetec.dfdm.datamodel.Rule> rules = ruleSet.getRULE();

                                                                    // The rule is removed before cleanUpRule runs. The
                                                                    // hook therefore sees a rule that is already outside
                                                                    // its set but still registered in the name map.
                                                                    isDel = rules.remove(dataModelEntry);
                                                                    if (!isDel)
                                                                        throw new DataModelException(88003, new String[] { dataModelObjname },
                                                                                this);

                                                                    cleanUpRule((Rule) dataModelEntry);
                                                                }
                                                                else
                                                                    if (dataModelEntry instanceof TaskSet) {
                                                                        List<com.elnetec.dfdm.datamodel.TaskSet> taskSetList = this
                                                                                .getTASKSET();
                                                                        // Removing a task set ignores whether it was
                                                                        // present. Its tasks go with it and are not
                                                                        // unregistered one by one.
                                                                        taskSetList.remove(dataModelEntry);
                                                                    }
                                                                    else
                                                                        if (dataModelEntry instanceof com.elnetec.dfdm.datamodel.Task) {
                                                                            TaskSet taskSet = this.getDefaultTaskSet();
                                                                            List<com.elnetec.dfdm.datamodel.Task> tasks = taskSet
                                                                                    .getTASK();
                                                                            // Task deletion looks only in the default task set
                                                                            // at index 0, so a task held by a later task set is
                                                                            // reported as not found.
                                                                            isDel = tasks.remove(dataModelEntry);
                                                                            if (!isDel)
                                                                                throw new DataModelException(88003, new String[] {
                                                                                        dataModelObjname }, this);
                                                                        }
                                                                        else
                                                                            if (dataModelEntry instanceof SelectionCriteriaSet) {
                                                                                SelectionCriteriaSet selcritSet = (SelectionCriteriaSet) this
                                                                                        .getSELECTIONCRITERIASET();
                                                                                selcritSet.emptySELECTIONCRITERIA();
                                                                            }
                                                                            else
                                                                                if (dataModelEntry instanceof SelectionCriteria) {
                                                                                    SelectionCriteriaSet selectionCriteriaSet = (SelectionCriteriaSet) this
                                                                                            .getDefaultSelectionCriteriaSet();
                                                                                    List<com.elnetec.dfdm.datamodel.SelectionCriteria> selectionCriterias = selectionCriteriaSet
                                                                                            .getSELECTIONCRITERIA();
                                                                                    isDel = selectionCriterias
                                                                                            .remove(dataModelEntry);
                                                                                    if (!isDel)
                                                                                        throw new DataModelException(88003, new String[] {
                                                                                                dataModelObjname }, this);
                                                                                }
                                                                                else
                                                                                    if (dataModelEntry instanceof XRefSet) {
                                                                                        List<com.elnetec.dfdm.datamodel.XRefSet> xrefSetList = this
                                                                                                .getXREFSET();
                                                                                        // Cross reference sets are removed without a
                                                                                        // not-found check. Single XRefs below must be in the
                                                                                        // default set at index 0.
                                                                                        xrefSetList.remove(dataModelEntry);
                                                                                    }
                                                                                    else
                                                                                        if (dataModelEntry instanceof XRef) {
                                                                                            XRefSet xRefSet = this
                                                                                                    .getDefaultXRefSet();
                                                                                            List<com.elnetec.dfdm.datamodel.XRef> xRefs = xRefSet
                                                                                                    .getXREF();
                                                                                            isDel = xRefs.remove(dataModelEntry);
                                                                                            if (!isDel)
                                                                                                throw new DataModelException(88003,
                                                                                                        new String[] { dataModelObjname },
                                                                                                        this);
                                                                                        }
                                                                                        else if (dataModelEntry instanceof XRefSegment) {
                                                                                            // XRef segments are not held in any list here.
                                                                                            // Removing them is left to the cleanUpXRefSegment
                                                                                            // hook, and the name is then unregistered as for
                                                                                            // other types.
                                                                                            cleanUpXRefSegment(event, (XRefSegment)dataModelEntry);
                                                                                        }
                                                                                        else
                                                                                            if (dataModelEntry instanceof LookupSet) {
                                                                                                LookupSet lookupSet = (LookupSet) this
                                                                                                        .getLOOKUPSET();
                                                                                                // The lookup set is emptied without cleanUpLookup
                                                                                                // running for each lookup, so their record
                                                                                                // definitions are not cascaded.
                                                                                                lookupSet.emptyLOOKUP();
                                                                                            }
                                                                                            else
                                                                                                if (dataModelEntry instanceof VariableSet) {
                                                                                                    VariableSet varSet = (VariableSet) this.getVARIABLESET();
                                                                                                    varSet.emptyFIELD();
                                                                                                }
                                                                                                else
                                                                                                    if (dataModelEntry instanceof Lookup) {
                                                                                                        LookupSet lookupSet = this
                                                                                                                .getDefaultLookupSet();
                                                                                                        List<com.elnetec.dfdm.datamodel.Lookup> lookupLst = lookupSet
                                                                                                                .getLOOKUP();
                                                                                                        // Cleanup runs before removal, deleting the record
                                                                                                        // definition behind the lookup's record instance,
                                                                                                        // since newLookup is null. That delete then cascades
                                                                                                        // to the definition's record instance set and
                                                                                                        // selection criteria.
                                                                                                        cleanUpLookup(
                                                                                                                (Lookup) dataModelEntry,
                                                                                                                null);
                                                                                                        isDel = lookupLst
                                                                                                                .remove(dataModelEntry);
                                                                                                        if (!isDel)
                                                                                                            throw new DataModelException(
                                                                                                                    88003, new String[] {
                                                                                                                            dataModelObjname },
                                                                                                                    this);
                                                                                                    }
                                                                                                    else
                                                                                                        if (dataModelEntry instanceof DPSet) {
                                                                                                            DPSet dpSet = (DPSet) this
                                                                                                                    .getDPSET();
                                                                                                            // Deleting the DP set clears its record definition
                                                                                                            // sets and record instance sets, while the DP set
                                                                                                            // and its element set stay. So hasDataPrivacy may
                                                                                                            // still report true afterwards.
                                                                                                            dpSet
                                                                                                                    .emptyRECORDDEFSET();
                                                                                                            dpSet
                                                                                                                    .emptyRECORDINSTANCESET();
                                                                                                        }
                                                                                                        else {
                                                                                                            // Any new
                                                                                                            // class to
                                                                                                            // the model
                                                                                                            // can be
                                                                                                            // added
                                                                                                            // here.
                                                                                                            return;
                                                                                                        }
                                                        }
                                                    }
        // Unregister the name and object reference
        dataModel.removeFromNameObjRefMap(dataModelEntry);
    }

    /**
     * Deletes the user and data server a connection referred to, each by qualified name through a
     * nested deleteObject and its own project event. On delete (newConn null) both are tried. On
     * update a reference is dropped only when the old name is non-null and differs from the new
     * one ignoring case. Nothing is done when the helper finds no data model.
     */
    private void cleanUpConnection(Connection oldConn, Connection newConn) throws DataModelException {
        AbstractBaseDataModel dm = this.dataModelHelper.getDataModel(this);
        if (dm == null) {
            return;
        }

        // Example: old user U1 and new user u1 keep U1, because the comparison ignores case. Old
        // U1 and new U2 delete U1. An old user name of null on update deletes nothing.
        if (newConn == null
                || (oldConn.getUserName() != null && !oldConn.getUserName().equalsIgnoreCase(newConn.getUserName()))) {
            User oldUser = (User)dm.getObjectByQualifiedName(oldConn.getUserName());
            if (oldUser != null) {
                DataModelDeleteEvent event = new DataModelDeleteEvent(oldUser);
                // The nested delete unregisters the user and fires its own event before the
                // caller's event. A DataModelException from it propagates to the caller, where
                // updateObject restores its old entry.
                deleteObject(event);
                fireProjectChange(event);
            }
        }

        if (newConn == null
                || (oldConn.getDataServerName() != null && !oldConn.getDataServerName().equalsIgnoreCase(newConn.getDataServerName()))) {
            DataServer oldDataServer = (DataServer)dm.getObjectByQualifiedName(oldConn.getDataServerName());
            if (oldDataServer != null) {
                DataModelDeleteEvent event = new DataModelDeleteEvent(oldDataServer);
                deleteObject(event);
                fireProjectChange(event);
            }
        }
    }

    /**
     * On delete, or when the lookup's record instance name changes ignoring case, the record
     * instance is resolved and the record definition named by that instance is deleted, not the
     * instance itself. The deletion cascades through cleanUpRecordDef.
     */
    private void cleanUpLookup(Lookup oldLookup, Lookup newLookup) throws DataModelException {
        AbstractBaseDataModel dm = this.dataModelHelper.getDataModel(this);
        if (dm == null) {
            return;
        }

        if (newLookup == null
                || (oldLookup.getRecordInstance() != null && !oldLookup.getRecordInstance().equalsIgnoreCase(newLookup.getRecordInstance()))) {
            RecordInstance oldRecordInstance = (RecordInstance)dm.getObjectByQualifiedName(oldLookup.getRecordInstance());
            if (oldRecordInstance != null) {
                // The nested delete of the record definition uses getDefaultRecordDefSetForEvent.
                // If that definition sits in another record definition set, removal fails and
                // throws after its cleanup has already run.
                RecordDef oldRecordDef = (RecordDef)dm.getObjectByQualifiedName(oldRecordInstance.getRecordDefName());
                if (oldRecordDef != null) {
                    DataModelDeleteEvent event = new DataModelDeleteEvent(oldRecordDef);
                    deleteObject(event);
                    fireProjectChange(event);
                }
            }
        }
    }

    /**
     * Deletes, through nested events, the selection criteria named by each record instance in the
     * set. Instances with no matching registered criteria are skipped. The instance list itself is
     * only read, so it is safe to iterate while the deletes run.
     */
    private void cleanUpSelectionCriteria(com.elnetec.dfdm.datamodel.RecordInstanceSet ris, AbstractBaseDataModel dataModel) throws DataModelException {
        List<com.elnetec.dfdm.datamodel.RecordInstance> recordInstances = ris.getRECORDINSTANCE();
        Iterator<com.elnetec.dfdm.datamodel.RecordInstance> itr = recordInstances.iterator();
        while(itr.hasNext()) {
            RecordInstance ri = (RecordInstance)itr.next();
            // The criteria name is resolved through the data model passed in by deleteObject, the
            // project's parent, rather than through the helper's getDataModel.
            SelectionCriteria sc = (SelectionCriteria)dataModel.getObjectByQualifiedName(ri.getSelectionCriteriaName());
            if (sc != null) {
                DataModelDeleteEvent de = new DataModelDeleteEvent(sc);
                deleteObject(de);
                fireProjectChange(de);
            }
        }
    }

    /**
     * On delete, or when the record instance set name changes ignoring case, the old record
     * instance set is found by qualified name and deleted through a nested event. That delete also
     * removes its selection criteria. Nothing happens without a data model or when the set is not
     * registered.
     */
    private void cleanUpRecordDef(RecordDef oldRecordDef, RecordDef newRecordDef) throws DataModelException {
        AbstractBaseDataModel dm = this.dataModelHelper.getDataModel(this);
        if (dm == null) {
            return;
        }

        // Example: changing the instance set name from RIS1 to RIS2 deletes RIS1. Changing it to
        // ris1 keeps RIS1. An old name of null on update deletes nothing.
        if (newRecordDef == null
                || (oldRecordDef.getRecordInstanceSetName() != null && !oldRecordDef.getRecordInstanceSetName().equalsIgnoreCase(newRecordDef.getRecordInstanceSetName()))) {
            com.elnetec.dfdm.datamodel.RecordInstanceSet oldRecordInstanceSet = (com.elnetec.dfdm.datamodel.RecordInstanceSet)dm.getObjectByQualifiedName(oldRecordDef.getRecordInstanceSetName());
            if (oldRecordInstanceSet != null) {
                DataModelDeleteEvent event = new DataModelDeleteEvent(oldRecordInstanceSet);
                deleteObject(event);
                fireProjectChange(event);
            }
        }
    }

    /**
     * Does nothing here. deleteObject calls it after a record definition has been removed and its
     * record instance set cleaned up. Being protected, it can be overridden to clean up further
     * entries.
     */
    protected void cleanUpModelAfterDeletingRecordDef(IDataModelStatusableEvent event, IDataModelNamedEntry recordDef) throws DataModelException {
    }

    /**
     * Does nothing here. deleteObject calls it after a single rule has been removed from its set
     * but before its name is unregistered.
     */
    protected void cleanUpRule(Rule rule) throws DataModelException {
    }

    /**
     * Does nothing here. It is the only step deleteObject takes for an XRef segment before
     * unregistering it, so segment removal happens only if an override does it.
     */
    protected void cleanUpXRefSegment(IDataModelStatusableEvent event, XRefSegment xrefSegment) throws DataModelException {
    }

    /**
     * Does nothing here. updateObject calls it with verifyActive false for an incoming project,
     * and deleteObject calls it with true.
     */
    protected void cleanUpProject(Project project, boolean verifyActive) throws DataModelException {
    }

    /**
     * Chooses the record definition set used by record definition add, update and delete. Here it
     * ignores the event and returns the first set, creating DefaultRecordDefSet when the list is
     * empty.
     */
    protected RecordDefSet getDefaultRecordDefSetForEvent(IDataModelStatusableEvent event) {
        return getDefaultRecordDefSet();
    }

    /**
     * Returns the project name, which is null until a name is set, for example before
     * buildProjectDefaults runs.
     */
    public String toString() {
        return this.getName();
    }

}
