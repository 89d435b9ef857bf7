/*
 * Holds an ordered list of OrderByColumn entries with a comment. The column list is created with
 * the object and named in the child table through "getColumns", "setColumns" and "addColumn".
 * removeColumn is called directly. Both attributes, OID and Comment, are flagged NON_DISPLAYABLE.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderBy extends DataModelBaseWithXML
{
	/**
	 * Set at declaration, so every new OrderBy starts with an empty list whose order is the order
	 * in which columns were added.
	 */
	private List<OrderByColumn> _COLUMNS = new ArrayList<OrderByColumn>();
	private String _comment;

	public String getComment() {
		return _comment;
	}
	public void setComment(String comment) {
		this._comment = comment;
	}
	public List<OrderByColumn> getColumns() {
		return _COLUMNS;
	}
	/**
	 * Leaves the list null; addColumn and removeColumn then throw NullPointerException until
	 * emptyColumns or setColumns supplies a list.
	 */
	public void deleteColumns() {
		_COLUMNS = null;
	}
	public void emptyColumns() {
		_COLUMNS = new java.util.ArrayList<OrderByColumn>();
	}


	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
		new EntryAttribute("OID", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("Comment", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};
	
	static final EntryChild entryChildren[] = new EntryChild[] {
		new EntryChild(OrderByColumn.class,
				"getColumns",
				"setColumns",
				"addColumn",
				false,
				EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};
	
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	public String getElementTag() { return "ORDER_BY"; }
	/**
	 * The parameter shadows the field, which is why the assignment needs this.
	 */
	public void setColumns(List<OrderByColumn> _COLUMNS) {
		this._COLUMNS = _COLUMNS;
	}
	public void addColumn(OrderByColumn column) {
		getColumns().add(column);
	}
	/**
	 * Removes only the first element equal to column by equals. A column not in the list leaves it
	 * unchanged, and each duplicate needs its own call.
	 */
	public void removeColumn(OrderByColumn column) {
		getColumns().remove(column);
	}

}
