package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * An object that contains a list of execution servers. This is the top level object of the execution servers
 * XML
 *
 */
public abstract class ExecutionServerSet extends DataModelListenerContainer {

	private String _Name;
	private String _Comment;


	/**
	 * Being a list, this keeps insertion order and may hold the same server more than once.
	 */
	private List<ExecutionServer> _EXECUTIONSERVER = new ArrayList<ExecutionServer>();


	/**
	 * @return Name value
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
	 * @return List<ExecutionServer> value _EXECUTIONSERVER
	 */
	public List<ExecutionServer> getEXECUTIONSERVER() {

		return _EXECUTIONSERVER;
	}

	public void setEXECUTIONSERVER(List<ExecutionServer> a_EXECUTIONSERVER) {

		// Keeps the caller's list itself rather than a copy.
		_EXECUTIONSERVER = a_EXECUTIONSERVER;
	}

	public void addExecutionServer(ExecutionServer executionServer) {

		getEXECUTIONSERVER().add(executionServer);
	}

	/**
	 * Delete the list of execution servers
	 */
	public void deleteEXECUTIONSERVER() {

		// After this, getEXECUTIONSERVER returns null, and adding a server or looking up the
		// default throws NullPointerException until emptyEXECUTIONSERVER or setEXECUTIONSERVER
		// supplies a list.
		_EXECUTIONSERVER = null;
	}

	/**
	 * Empty the list of execution servers
	 */
	public void emptyEXECUTIONSERVER() {

		_EXECUTIONSERVER = new ArrayList<ExecutionServer>();
	}

	/**
	 * return the default execution server, null if no default set.
	 *
	 * @return the default execution server, null if no default set.
	 */
	public ExecutionServer getDefaultExecutionServer() {

		// Returns the first server in list order whose Default is TRUE. The list must be non-null
		// and every server checked must have a non-null Default, or this throws
		// NullPointerException.
		for (ExecutionServer e : _EXECUTIONSERVER) {
			if (e.getDefault().equals(DefaultExecutionServer_ENUM.TRUE)) {
				return e;
			}
		}

		return null;
	}

	static final EntryAttribute[] entryAttributes = { new EntryAttribute("OID", true), //$NON-NLS-1$
			new EntryAttribute("Name", true), //$NON-NLS-1$
			new EntryAttribute("Comment") }; //$NON-NLS-1$

	/**
	 * The strings name this class's list accessors and must stay identical to them.
	 */
	static final EntryChild[] entryChildren = { new EntryChild(ExecutionServer.class, "getEXECUTIONSERVER",
			"setEXECUTIONSERVER", "addExecutionServer") };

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

		return "EXECUTION_SERVER_SET"; //$NON-NLS-1$
	}
}
