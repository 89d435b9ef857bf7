package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.Objects;

/**
 * This is the base model object for an ExecutionServer object in the data model.
 *
 */
public abstract class ExecutionServerInfo extends DataModelBaseWithXML {

    private String name;

    private String description;

    private String host;

    private String port;

    private Boolean_ENUM isDefault;

    private Boolean_ENUM isLocal;


    /**
     * Default constructor
     */
    public ExecutionServerInfo() {

        // does nothing
    }

    /**
     * Clone constructor; to create a copy of this object.
     *
     * @param execServer
     *            Execution Server to clone
     */
    public ExecutionServerInfo(ExecutionServerInfo execServer) {

        // Copies each property by reference into the new instance; a null argument throws
        // NullPointerException.
        setName(execServer.getName());
        setDescription(execServer.getDescription());
        setHost(execServer.getHost());
        setPort(execServer.getPort());
        setDefault(execServer.isDefault());
        setLocal(execServer.isLocal());
    }

    /**
     * @return the name
     */
    public String getName() {

        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {

        this.name = name;
    }

    /**
     * @return the description
     */
    public String getDescription() {

        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {

        this.description = description;
    }

    /**
     * @return the host
     */
    public String getHost() {

        return host;
    }

    /**
     * @param host
     *            the host to set
     */
    public void setHost(String host) {

        this.host = host;
    }

    /**
     * @return the port
     */
    public String getPort() {

        return port;
    }

    /**
     * @param port
     *            the port to set
     */
    public void setPort(String port) {

        this.port = port;
    }

    /**
     * Returns the 'Default' property
     *
     * @return 'Default' property
     */
    public Boolean_ENUM isDefault() {

        // Returns null when never set, unlike ExecutionServer.getLocal, which falls back to FALSE.
        return isDefault;
    }

    /**
     * Sets the 'Default' property
     *
     * @param isDefault
     *            'Default' property
     */
    public void setDefault(Boolean_ENUM isDefault) {

        this.isDefault = isDefault;
    }

    /**
     * Sets the 'Default' property
     *
     * @param isDefault
     *            'Default' property
     */
    public void setDefault(String isDefault) {

        this.isDefault = Boolean_ENUM.parse(isDefault);
    }

    /**
     * Returns the 'Local' property
     *
     * @return 'Local property
     */
    public Boolean_ENUM isLocal() {

        return isLocal;
    }

    /**
     * Sets the 'Local' property
     *
     * @param isLocal
     *            'Local' property
     */
    public void setLocal(Boolean_ENUM isLocal) {

        this.isLocal = isLocal;
    }

    /**
     * Sets the 'Local' property
     *
     * @param isLocal
     *            'Local' property
     */
    public void setLocal(String isLocal) {

        this.isLocal = Boolean_ENUM.parse(isLocal);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("ExecutionServer: name='"); //$NON-NLS-1$
        builder.append(getName());
        builder.append("', host="); //$NON-NLS-1$
        builder.append(getHost());
        builder.append("', port="); //$NON-NLS-1$
        builder.append(getPort());
        builder.append("', description="); //$NON-NLS-1$
        builder.append(getDescription());
        builder.append("', isDefault="); //$NON-NLS-1$
        builder.append(isDefault());
        builder.append("', isLocal="); //$NON-NLS-1$
        builder.append(isLocal());

        return builder.toString();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {

        // Each non-null string folds in as 31 * hash + its hash; null strings are skipped. With
        // every string null and neither flag TRUE, the result is 31 * (31 * 17) = 16337. Equal
        // objects hold equal fields, so they always get equal hashes.
        int hash = 17;

        if (this.getHost() != null) {
            hash = (31 * hash) + this.getHost().hashCode();
        }

        if (this.getPort() != null) {
            hash = (31 * hash) + this.getPort().hashCode();
        }
        if (this.getName() != null) {
            hash = (31 * hash) + this.getName().hashCode();
        }
        if (this.getDescription() != null) {
            hash = (31 * hash) + this.getDescription().hashCode();
        }
        // A flag adds 1 only when it is TRUE, so FALSE and unset hash alike even though equals
        // tells them apart.
        hash = (31 * hash) + (Boolean_ENUM.TRUE.equals(this.isDefault) ? 1 : 0);
        hash = (31 * hash) + (Boolean_ENUM.TRUE.equals(this.isLocal) ? 1 : 0);

        return hash;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof ExecutionServerInfo)) {
            return false;
        }

        ExecutionServerInfo es = (ExecutionServerInfo) obj;

        // All six properties must match, description included; two nulls count as equal for each
        // property.
        if (!Objects.equals(getName(), es.getName())) {
            return false;
        }

        if (!Objects.equals(getHost(), es.getHost())) {
            return false;
        }

        if (!Objects.equals(getPort(), es.getPort())) {
            return false;
        }

        if (!Objects.equals(getDescription(), es.getDescription())) {
            return false;
        }

        if (!Objects.equals(isDefault(), es.isDefault())) {
            return false;
        }

        if (!Objects.equals(isLocal(), es.isLocal())) {
            return false;
        }

        return true;
    }

    /**
     * Unlike ExecutionServer, Default and Local are declared here without an enum class or parse
     * method.
     */
    static final EntryAttribute[] entryAttributes = { new EntryAttribute("Name", true), //$NON-NLS-1$
            new EntryAttribute("Description", true), //$NON-NLS-1$
            new EntryAttribute("Host", true), //$NON-NLS-1$
            new EntryAttribute("Port", true), //$NON-NLS-1$
            new EntryAttribute("Default", true), //$NON-NLS-1$
            new EntryAttribute("Local", true) //$NON-NLS-1$
    };

    static final EntryChild[] entryChildren = { };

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

        return "EXECUTION_SERVER_INFO"; //$NON-NLS-1$
    }
}
