/*
 * Filter criteria for table structures. They add nothing to the inherited SelectionCriteria
 * serialization metadata, but tag the entry CMP_TABLE_STRUCTURE_SELECTION_CRITERIA. The static
 * getTableFieldList builds the fields a filter can address: a string field for the table name and
 * a timestamp field for the create date.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Criteria used to filter the list of table structures.
 */
public class TableStructureSelectionCriteria extends SelectionCriteria
{
	
	static final EntryAttribute[] entryAttributes=new EntryAttribute[]{
		
	};
	
	static final EntryChild[] entryChildren=new EntryChild[]{
		
	};
	
	static final ObsoleteValue[] obsoleteValues=new ObsoleteValue[]{
		
	};
	
	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(),entryAttributes);
	}
	
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(),entryChildren);
	}
	
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(),obsoleteValues);
	}
	
	public String getElementTag()
	{
		return "CMP_TABLE_STRUCTURE_SELECTION_CRITERIA";
	}
	
	
	/**
	 * Builds a new raw List on each call, holding the name field then the date field. Callers may
	 * change it without affecting later calls. Each element is identified only by its field name.
	 */
	public static List getTableFieldList()
	{
		List fieldList = new ArrayList();
		
		// The qualified name is needed because this package also declares an abstract
		// StringMetaField; the impl version is concrete and can be instantiated.
		com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField strFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();

		// Table Name
		strFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();
		strFld.setFieldName("Table Name");
		fieldList.add(strFld);
		
		// Create Date
		com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField timestamp = new com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField();
		timestamp.setFieldName("Create Date");
		fieldList.add(timestamp);
		
		return fieldList;
	}
}
