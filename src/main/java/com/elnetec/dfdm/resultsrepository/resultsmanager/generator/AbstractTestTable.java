/*
 * Builds, per instance, a record of empty data fields that mirrors the shared static testMetadata
 * map, and hands it out as a map or an ordered list. Generated classes extend this one, so each of
 * their default constructors runs this copy; testMetadata must be filled before any instance is
 * made, or the record starts empty.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.common.DataFieldFactory;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 
 * Holds meta data information regarding test result files
 * 
 */
public abstract class AbstractTestTable extends AbstractDataDiffsTable {

	private LinkedHashMap dataRecord = new LinkedHashMap();
	
	
	/**
	 * Constructor
	 */
	public AbstractTestTable() {
		// The record keeps the metadata's insertion order because both maps are LinkedHashMaps.
		Iterator itr = testMetadata.keySet().iterator();
		
		while (itr.hasNext()) {
			String name = (String)itr.next();
			BaseMetaField field = (BaseMetaField) testMetadata.get(name);
			BaseDataField base = DataFieldFactory.getDataFieldInstance(field.getFieldDataType(), field.getFieldName());
			dataRecord.put(name, base);
		}
	}
	
	/**
	 * @return LinkedHashMap
	 */
	public LinkedHashMap getTestDataRecord() {
		return this.dataRecord;
	}


	/**
	 * @param name
	 * @param field
	 */
	public void addFieldToTest(String name, BaseDataField field) {
		// A name already present keeps its position and gets the new field; a new name goes to the
		// end.
		this.dataRecord.put(name, field);
	}


	/**
	 * @return List
	 */
	public List getTestList() {
		List testList = new ArrayList();
		
		// The list follows record order: with keys a then b, it holds a's field then b's.
		Iterator itr = this.dataRecord.keySet().iterator();
		while (itr.hasNext()) {
			String name = (String)itr.next();
			testList.add(this.dataRecord.get(name));
		}
		
		return testList;		
	}

}
