/*
 * Builds, per instance, a record of empty data fields that mirrors the shared static baseMetadata
 * map, and hands it out as a map or an ordered list. Generated classes extend this one, so each of
 * their default constructors runs this copy; baseMetadata must be filled before any instance is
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
 * Holds meta data information regarding base result files
 * 
 */
public abstract class AbstractBaseTable extends AbstractDataDiffsTable {

	private LinkedHashMap dataRecord = new LinkedHashMap();
	
	
	/**
	 * Constructor
	 */
	public AbstractBaseTable() {
		// The record keeps the metadata's insertion order because both maps are LinkedHashMaps.
		Iterator itr = baseMetadata.keySet().iterator();
		
		while (itr.hasNext()) {
			String name = (String)itr.next();
			BaseMetaField field = (BaseMetaField) baseMetadata.get(name);
			BaseDataField base = DataFieldFactory.getDataFieldInstance(field.getFieldDataType(), field.getFieldName());
			dataRecord.put(name, base);
		}
	}
	
	
	/**
	 * @return LinkedHashMap
	 */
	public LinkedHashMap getBaseDataRecord() {
		return this.dataRecord;
	}
	
	/**
	 * @param name
	 * @param field
	 */
	public void addFieldToBase(String name, BaseDataField field) {
		// A name already present keeps its position and gets the new field; a new name goes to the
		// end.
		this.dataRecord.put(name, field);
	}

	/**
	 * @return List
	 */
	public List getBaseList() {
		List baseList = new ArrayList();
		
		// The list follows record order: with keys a then b, it holds a's field then b's.
		Iterator itr = this.dataRecord.keySet().iterator();
		while (itr.hasNext()) {
			String name = (String)itr.next();
			baseList.add(this.dataRecord.get(name));
		}
		
		return baseList;
	}
	

}
