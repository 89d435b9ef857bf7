/*
 * Describes a meta field that holds XML. It reports the XML data type code and the name "Xml",
 * keeps the parent's entry tables unchanged, and builds a type label from the real data type when
 * one is set.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

public abstract class XmlMetaField extends BaseMetaField {
	public byte getFieldDataType() {
		return XML_DATATYPE;
	}


	public String getFieldDataTypeAsString() {
		return "Xml";
	}

	static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] entryAttributes = new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] {};
	static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] entryChildren = new com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] {};
	static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] obsoleteValues = new com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] {};

	public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), XmlMetaField.entryAttributes);
	}

	public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), XmlMetaField.entryChildren);
	}

	public com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), XmlMetaField.obsoleteValues);
	}

	public String getElementTag() {
		return "XML_META_FIELD";
	}

	/**
	 * Prefers the real data type text, and a null or empty result falls back to "Xml". Any
	 * exception from the lookup yields "Unknown", so no checked or runtime exception escapes this
	 * method.
	 */
	public String getTypeMetaDataASString() {
		try {
			String type = getRealDatatype();
			if (type != null && !type.isEmpty())
				return type;
			else
				return getFieldDataTypeAsString();
		} catch (Exception e) {
			return "Unknown";
		}
	}
}
