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
	 * Neither constructor fills these four values, so they stay null until their own setters are
	 * called.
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
	
	public ResultsFieldPairing(long pairingID, BaseMetaField bField, BaseMetaField tField, long updates)
	{
		// The field pairing ID always starts at 0, and the total starts from the given update
		// count.
		setFieldPairingID(0L);
		setPairingID(pairingID);
		setBaselineField(bField);
		setTestField(tField);
		setTotalUpdates(updates);		
		setHidden(false);
	}

	public String getBaseFieldName() {
		return BaseFieldName;
	}

	public void setBaseFieldName(String baseFieldName) {
		BaseFieldName= baseFieldName;
	}

	public String getTestFieldName() {
		return TestFieldName;
	}

	public void setTestFieldName(String testFieldName) {
		TestFieldName= testFieldName;
	}

	public String getBaseFieldXML() {
		return BaseFieldXML;
	}

	public void setBaseFieldXML(String baseFieldXML) {
		BaseFieldXML= baseFieldXML;
	}

	public String getTestFieldXML() {
		return TestFieldXML;
	}

	public void setTestFieldXML(String testFieldXML) {
		TestFieldXML= testFieldXML;
	}
	
	/**
	 * Raises the total by one per call, on top of the count given at construction.
	 */
	public void addUpdate() {
		TotalUpdates += 1;
	}

}
