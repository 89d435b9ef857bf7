package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.helper.ExpressionHelper;

import java.util.List;

/**
 * Encapsulates information regarding the names of the columns that were removed in
 * the final results.
 */
public abstract class HiddenColumns extends DataModelBaseWithXML {
	
	private String _ColumnNames;			// The string representation of the column names

	/**
	 * Returns a String representation of the columns names.
	 * @return a String representation of the columns names.
	 */
	public String getColumnNames() 
	{
		return _ColumnNames;
	}
	
	/**
	 * Sets the column names
	 * @param columnNames String representation of the column names
	 */
	public void setColumnNames(final String columnNames) 
	{
		_ColumnNames = columnNames;
	}
	
	/**
	 * Sets the column names from a list, stored without the enclosing brackets.
	 * @param columnNames list of the column names
	 */
	@SuppressWarnings("rawtypes")
	public void setColumnNames(final List columnNames) 
	{
		// List.toString yields text such as "[A, B]", and the next line strips the brackets to
		// leave "A, B". An empty list leaves an empty string, and a null list throws
		// NullPointerException.
		_ColumnNames = columnNames.toString();
		_ColumnNames = _ColumnNames.substring(1, _ColumnNames.length() - 1);
	
	}
	
	/**
	 * Returns the column names as a list.
	 * @return the column names as a list.
	 */
	public List getColumnNamesAsList()
	{
		// Works on the stored text as it is now. Nothing is cached, and the text is null if no
		// column names were ever set.
		return ExpressionHelper.toArray(_ColumnNames);
	}
	
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", 				true),
		new EntryAttribute("ColumnNames", 	true)};
	
	/**
	 * @see DataModelBaseWithXML#getElementTag
	 */
	@Override
	public abstract String getElementTag();

	/**
	 * @see EntryHolder#getEntryAttributes
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; };
	
	static final EntryChild[] entryChildren = new EntryChild[] { };
	
	/**
	 * @see EntryHolder#getEntryChildren
	 */
	@Override
	public EntryChild[] getEntryChildren() { return entryChildren; };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};
	
	/**
	 * @see EntryHolder#getObsoleteValues
	 */
	public ObsoleteValue[] getObsoleteValues() { return obsoleteValues; };
}
