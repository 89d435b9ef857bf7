package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.HashSet;
import java.util.Set;

/**
 * This is the base model object for a list of ExecutionServer information object in the data model.
 *
 */
public class ExecutionServerInfoList extends DataModelBaseWithXML {

    /**
     * Entries that are duplicates under ExecutionServerInfo.equals collapse into one, and
     * iteration order is not kept. An entry's name, host, port, description or flags must not
     * change while it is in the set, or it can no longer be found by its hash.
     */
    private Set<ExecutionServerInfo> executionServers = new HashSet<ExecutionServerInfo>();

    /**
     * @return the executionServers
     */
    public Set<ExecutionServerInfo> getExecutionServers() {

        return executionServers;
    }

    /**
     * @param executionServers
     *            the executionServers to set
     */
    public void setExecutionServers(Set<ExecutionServerInfo> executionServers) {

        // Stores the caller's set itself, so later changes to that set show up here.
        this.executionServers = executionServers;
    }

    /**
     * Add another execution server to the list
     *
     * @param executionServer
     *            execution server to add
     */
    public void addExecutionServer(ExecutionServerInfo executionServer) {

        getExecutionServers().add(executionServer);
    }

    /**
     * Delete the execution server list
     */
    public void deleteExecutionServer() {

        // After this, getExecutionServers returns null and addExecutionServer throws
        // NullPointerException until emptyExecutionServer or setExecutionServers supplies a set.
        executionServers = null;
    }

    /**
     * Empty the execution server list
     */
    public void emptyExecutionServer() {

        executionServers = new HashSet<ExecutionServerInfo>();
    }

    static final EntryAttribute[] entryAttributes = { new EntryAttribute("OID", true), //$NON-NLS-1$
            new EntryAttribute("Name", true), //$NON-NLS-1$
            new EntryAttribute("Comment")//$NON-NLS-1$
    };

    /**
     * The three strings are this class's accessor method names and must stay identical to them.
     */
    static final EntryChild[] entryChildren = { new EntryChild(ExecutionServerInfo.class, "getExecutionServers", //$NON-NLS-1$
            "setExecutionServers", //$NON-NLS-1$
            "addExecutionServer"), //$NON-NLS-1$
    };

    static final ObsoleteValue[] obsoleteValues = { };

    /**
     * Returns an array of this class's attributes.
     *
     * @return an array of this class's attributes.
     */
    @Override
    public EntryAttribute[] getEntryAttributes() {

        return entryAttributes;
    }

    /**
     * Returns an array of this class's children.
     *
     * @return an array of this class's children.
     */
    @Override
    public EntryChild[] getEntryChildren() {

        return entryChildren;
    }

    /**
     * Returns an array of this class's obsolete values.
     *
     * @return an array of this class's obsolete values.
     */
    public ObsoleteValue[] getObsoleteValues() {

        return obsoleteValues;
    }

    /**
     * Gets the XML tag for the entry
     *
     * @return The XML element tag for the entry
     */
    @Override
    public String getElementTag() {

        return "EXECUTION_SERVER_INFO_LIST"; //$NON-NLS-1$
    }
}
