/*
 * Links a baseline and a test metadata field within a result pairing and counts the updates that
 * fell on that pair. The name and XML getters prefer the live field objects and fall back to the
 * cached strings only when a field is null. The XML setters both cache the string and unmarshal it
 * into the field.
 */
package com.elnetec.dfdm.comparedatamodel.results.data.impl;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.data.ResultsFieldPairing
 * interface
 * 
 */
public class ResultsFieldPairing extends
		com.elnetec.dfdm.comparedatamodel.results.data.ResultsFieldPairing
{
	public static final String DEFAULT_NAME = "DefaultResultsFieldPairing";
	
	/**
	 * The names and XML are read from the baseline and test fields; the XML setters rebuild
	 * those fields from the stored XML.
	 */
	String BaseFieldName,TestFieldName,BaseFieldXML,TestFieldXML;

	public ResultsFieldPairing()
	{
		setFieldPairingID(0L);
		setPairingID(0L);
		setBaselineField(null);
		setTestField(null);
		setTotalUpdates(0L);
		setHidden(false);
	}
	
	/**
	 * The field-pairing ID starts at zero here as well, and only the owning pairing ID and the
	 * update count come from the caller.
	 */
	public ResultsFieldPairing(long pairingID, BaseMetaField bField, BaseMetaField tField, long updates)
	{
		setFieldPairingID(0L);
		setPairingID(pairingID);
		setBaselineField(bField);
		setTestField(tField);
		setTotalUpdates(updates);		
		setHidden(false);
	}

	public String getBaseFieldName() {
		// A name stored with setBaseFieldName is shadowed whenever a baseline field exists. With a
		// field named B, setBaseFieldName("A") still returns B here.
		return getBaselineField() == null ? BaseFieldName : getBaselineField().getFieldName();
	}

	public void setBaseFieldName(String baseFieldName) {
		BaseFieldName= baseFieldName;
	}

	public String getTestFieldName() {
		return getTestField() == null ? TestFieldName : getTestField().getFieldName();
	}

	public void setTestFieldName(String testFieldName) {
		TestFieldName= testFieldName;
	}

	public String getBaseFieldXML() throws Exception {
		return getBaselineField() == null ? BaseFieldXML : getBaselineField().getMarshalledAsXMLNoHeader();
	}

	public void setBaseFieldXML(String baseFieldXML) throws Exception {
		BaseFieldXML= baseFieldXML;
		// For a non-null string, the getter afterwards re-marshals this field rather than
		// returning the cached text. Unmarshal errors propagate to the caller.
		setBaselineField(baseFieldXML == null ? null : (BaseMetaField) unmarshal(baseFieldXML));
	}

	public String getTestFieldXML() throws Exception {
		return getTestField() == null ? TestFieldXML : getTestField().getMarshalledAsXMLNoHeader();
	}

	public void setTestFieldXML(String testFieldXML) throws Exception {
		TestFieldXML= testFieldXML;
		setTestField(testFieldXML == null ? null : (BaseMetaField) unmarshal(testFieldXML));
	}
	
	public void addUpdate() {
		TotalUpdates += 1;
	}

}
