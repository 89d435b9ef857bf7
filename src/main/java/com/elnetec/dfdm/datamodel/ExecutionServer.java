package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

/**
 * This is the base model object for an ExecutionServer object in the data model.
 *
 */
public abstract class ExecutionServer extends DataModelBaseWithXML implements
		IVersionableEntry, Comparable<ExecutionServer> {

	/**
	 * The IP address for the local machine
	 */
	public static final String LOCAL = "LOCAL";

	/**
	 * Entries with no stored version read as 0 through getDMVersion, which is below this value.
	 */
	private static final Integer CURRENT_VERSION = new Integer(1);

	private Integer _DMVersion;
	private DefaultExecutionServer_ENUM _Default;
	private DataServer_ENUM _Type;
	private String _Name;
	private String _RepositoryID;
	private String _CommProtocol;
	private String _IPAddress;
	private String _Port;
	private String _OSVersion;
	private String _Comment;
	private Boolean_ENUM _isLocal;

	/**
	 * Returns the version of the data model used to create this execution server
	 *
	 * @return the DMVersion
	 */
	public Integer getDMVersion() {

		// A missing version reads as 0 rather than null, so callers can compare it with
		// getCurrentDMVersion without a null check.
		return _DMVersion == null ? new Integer(0) : _DMVersion;
	}

	/**
	 * Sets the version of the data model used to create this execution server
	 *
	 * @param dmVersion
	 *            the DMVersion to set
	 */
	public void setDMVersion(Integer dmVersion) {

		_DMVersion = dmVersion;
	}

	/**
	 * Returns the current data model version
	 *
	 * @return the current version
	 */
	public Integer getCurrentDMVersion() {

		return CURRENT_VERSION;
	}


	/**
	 * @return Default value from the enumeration;
	 */
	public DefaultExecutionServer_ENUM getDefault() {

		return _Default;
	}

	/**
	 * @param Default
	 */
	public void setDefault(DefaultExecutionServer_ENUM Default) {

		_Default = Default;
	}

	/**
	 * @return Type value from the enumeration;
	 */
	public DataServer_ENUM getType() {

		return _Type;
	}

	/**
	 * @param Type
	 */
	public void setType(DataServer_ENUM Type) {

		_Type = Type;
	}

	/**
	 * @return String value Name
	 */
	public String getName() {

		return _Name;
	}

	/**
	 * @param Name
	 */
	public void setName(String Name) {

		_Name = Name;
	}

	/**
	 * @return String value RepositoryID
	 */
	public String getRepositoryID() {

		return _RepositoryID;
	}

	/**
	 * @param RepositoryID
	 */
	public void setRepositoryID(String RepositoryID) {

		_RepositoryID = RepositoryID;
	}

	/**
	 * @return String value CommProtocol
	 */
	public String getCommProtocol() {

		return _CommProtocol;
	}

	/**
	 * @param CommProtocol
	 */
	public void setCommProtocol(String CommProtocol) {

		_CommProtocol = CommProtocol;
	}

	/**
	 * @return String value IPAddress
	 */
	public String getIPAddress() {

		return _IPAddress;
	}

	/**
	 * @param IPAddress
	 */
	public void setIPAddress(String IPAddress) {

		_IPAddress = IPAddress;
	}

	/**
	 * @return String value Port
	 */
	public String getPort() {

		return _Port;
	}

	/**
	 * @param Port
	 */
	public void setPort(String Port) {

		_Port = Port;
	}

	/**
	 * @return String value OSVersion
	 */
	public String getOSVersion() {

		return _OSVersion;
	}

	/**
	 * @param OSVersion
	 */
	public void setOSVersion(String OSVersion) {

		_OSVersion = OSVersion;
	}

	/**
	 * @return String value Comment
	 */
	public String getComment() {

		return _Comment;
	}

	/**
	 * @param Comment
	 */
	public void setComment(String Comment) {

		_Comment = Comment;
	}

	/**
	 * Returns the 'Local' property
	 *
	 * @return 'Local property
	 */
	public Boolean_ENUM getLocal() {

		// An unset Local flag reads as FALSE; isLocal returns the same value.
		return _isLocal != null ? _isLocal : Boolean_ENUM.FALSE;
	}

	/**
	 * Returns the 'isLocal' property
	 *
	 * @return 'isLocal' property
	 */
	public Boolean_ENUM isLocal() {

		return _isLocal != null ? _isLocal : Boolean_ENUM.FALSE;
	}


	/**
	 * Sets the 'Local' property
	 *
	 * @param isLocal
	 *            'Local' property
	 */
	public void setLocal(Boolean_ENUM isLocal) {

		_isLocal = isLocal;
	}

	/**
	 * Sets the 'Local' property
	 *
	 * @param isLocal
	 *            'Local' property
	 */
	public void setLocal(String isLocal) {

		_isLocal = Boolean_ENUM.parse(isLocal);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {

		// Two servers match when their ports are equal ignoring case and either their IP addresses
		// are equal ignoring case or their Local flags agree and are not FALSE. An unset Local flag
		// counts as FALSE.
		// This object's port must be non-null, and when the ports match its IP address must be
		// non-null too, or this throws NullPointerException.
		if (obj instanceof ExecutionServer) {
			ExecutionServer otherServer = (ExecutionServer) obj;

			if (getPort().equalsIgnoreCase(otherServer.getPort())) {
				if (getIPAddress().equalsIgnoreCase(otherServer.getIPAddress())) {
					return true;
				}

				if (isLocal() != Boolean_ENUM.FALSE && Objects.equals(isLocal(), otherServer.isLocal())) {
					return true;
				}
			}
		}

		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(ExecutionServer o) {

		// Orders by name, case-sensitively; both names must be non-null.
		return getName().compareTo(o.getName());
	}

	/**
	 * Is this object on the local server?
	 *
	 * @return True if this is a local server, false otherwise
	 *
	 */
	private boolean isLocalServer() {

		// The LOCAL marker in the IP address field is matched ignoring case, so "local" also
		// counts.
		return LOCAL.equalsIgnoreCase(getIPAddress());
	}

	/**
	 * Is this object on the current host machine?
	 *
	 * @return True if this object is on the current host machine, false otherwise
	 *
	 */
	public boolean isOnLocalHost() {

		// The LOCAL marker is answered without any host lookup.
		if (isLocalServer()) {
			return true;
		}

		try {
			// This machine's host name and its textual address are both compared with the stored
			// IP address, ignoring case, so either form may be stored.
			final String localHostName = InetAddress.getLocalHost().getHostName();
			final String localHostIp = InetAddress.getLocalHost().getHostAddress();

			if ((localHostName == null) || (localHostIp == null)) {
				return false;
			}

			if (localHostName.equalsIgnoreCase(getIPAddress()) || localHostIp.equalsIgnoreCase(getIPAddress())) {
				return true;
			}
		} catch (UnknownHostException e) {
		}

		// A failed host lookup or a null IP address ends here, so both read as not local.
		return false;
	}

	/**
	 * Enumerated attributes name their enum class and its static parse method for converting
	 * stored text. RepositoryID has no entry here, so it is not among the declared attributes.
	 */
	static final EntryAttribute[] entryAttributes = { new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE), //$NON-NLS-1$
			new EntryAttribute("OID", true), new EntryAttribute("Default", true, DefaultExecutionServer_ENUM.class, "parse", //$NON-NLS-1$ //$NON-NLS-2$
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("Type", false, DataServer_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE), //$NON-NLS-1$ //$NON-NLS-2$
			new EntryAttribute("Name", true), new EntryAttribute("CommProtocol", true), //$NON-NLS-1$ //$NON-NLS-2$
			new EntryAttribute("IPAddress", true), new EntryAttribute("Port", true), new EntryAttribute("OSVersion"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			new EntryAttribute("Comment"), //$NON-NLS-1$
			new EntryAttribute("Local", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE) }; //$NON-NLS-1$ //$NON-NLS-2$

	static final EntryChild[] entryChildren = {
	// NO CHILDREN
	};

	static final ObsoleteValue[] obsoleteValues = { };

	/**
	 * Returns an array of this class's attributes.
	 *
	 * @return an array of this class's attributes.
	 */
	public EntryAttribute[] getEntryAttributes() {

		return entryAttributes;
	}

	/**
	 * Returns an array of this class's children.
	 *
	 * @return an array of this class's children.
	 */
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
	public String getElementTag() {

		return "EXECUTION_SERVER"; //$NON-NLS-1$
	}

}
