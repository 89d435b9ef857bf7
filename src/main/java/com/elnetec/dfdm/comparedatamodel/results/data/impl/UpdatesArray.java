/*
 * Encodes the updated flags of a FieldDiffPairing list as one character per pair, 1 for updated
 * and 0 otherwise, so pairs flagged true, false, true become 101. The string is rebuilt whenever
 * the list is replaced, and is extended in step whenever a pair is added.
 */
package com.elnetec.dfdm.comparedatamodel.results.data.impl;

import java.util.ArrayList;
import java.util.List;

public class UpdatesArray {
	
	private String stringArray = "";
	private List fieldList = new ArrayList();
	
	public UpdatesArray() {
		
	}
	public UpdatesArray(List fieldPairs) {
		this.fieldList = fieldPairs;
		createArray();
	}
	
	private void createArray() {
		StringBuffer charArray = new StringBuffer();
		for (int i=0; i<fieldList.size(); i++) {
			FieldDiffPairing tempPair = (FieldDiffPairing)fieldList.get(i);
			if (tempPair.getUpdated())
				charArray.append("1");
			else
				charArray.append("0");

		}
		stringArray = charArray.toString();
	}
	
	private void addCharToArray(FieldDiffPairing fdPair) {
		if (fdPair.getUpdated())
			stringArray += "1";
		else 
			stringArray += "0";		
	}
	
	public String getStringArray() {
		// A null or empty string is rebuilt from the list, so an array that was cleared or never
		// set regenerates on its first read.
		if (stringArray==null || stringArray.length()==0)
			createArray();
		return stringArray;
	}
	
	public void setStringArray(String strArray) {
		stringArray = strArray;
	}
	
	public void deleteArray() {
		fieldList = new ArrayList();
		stringArray="";
	}
	
	public void setFieldList(List fdPairs) {
		fieldList = fdPairs;
		createArray();
	}
	
	public void addFieldToList(FieldDiffPairing pair) {
		fieldList.add(pair);
		addCharToArray(pair);
	}
}
