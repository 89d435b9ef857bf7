/*
 * Marks a file-based data connection as XML read as a table, fixing its element tag, connection
 * type and access-module text. It adds no stored attributes, children or obsolete values of its
 * own.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

public abstract class XMLTableDataConnection extends FileBasedDataConnection {
	public String getElementTag() {
		return "XMLTABLE_DATA_CONNECTION";
	}

	public CompareProConnectionType_ENUM getConnectionType() {
		return CompareProConnectionType_ENUM.XML_AS_TABLE;
	}


	/**
	 * Builds a new isolated connection on each call. It passes this object's connection type,
	 * which is XML_AS_TABLE unless a subclass overrides it, and its dataset name.
	 */
	public IsolatedDataConnection getIsolatedDataConnection() {
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection(this.getConnectionType(), this.getDatasetName());
	}
	
	/**
	 * Supplies the access-module name "XML" for this connection kind.
	 */
	protected String translateAccessModule() {
		return "XML";
	}
	

	static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] entryAttributes = new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] {};
	static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] entryChildren = new com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] {};
	static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] obsoleteValues = new com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] {};

	public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), XMLTableDataConnection.entryAttributes);
	}

	public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), XMLTableDataConnection.entryChildren);
	}

	public com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), XMLTableDataConnection.obsoleteValues);
	}
}
