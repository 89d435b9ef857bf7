package com.elnetec.dfdm.datamodel.concrete;

public class XRefSegment extends com.elnetec.dfdm.datamodel.XRefSegment {

	public static final String DEFAULT_NAME = "DefaultXRefSegment";

	public XRefSegment() {
		super();
		// A new segment has no segment type and the default name.
		setSegmentType(null);
		setName(DEFAULT_NAME);
	}

	/**
	 * This method looks up the RecordDef named by this segment's record def
	 * name in the data model.
	 * 
	 * @return the referenced RecordDef
	 */
	public RecordDef getConcrete_RecordDef() {
		// The cast throws ClassCastException if the qualified name resolves to something other
		// than a RecordDef.
		RecordDef recDef = (RecordDef) getDataModel().getObjectByQualifiedName(getRecordDefName());
		return recDef;
	}

}
