/*
 * Describes one record of a data source for comparison: an ordered list of meta fields, an
 * optional selection criteria, an optional sort order and an include flag that defaults to TRUE.
 * The static entryAttributes, entryChildren and obsoleteValues arrays declare which properties and
 * child objects the entry-holder machinery handles, naming getter, setter and adder methods by
 * string. Each get...() override combines the superclass's arrays with this level's.
 * setDefaultSortOrder builds a sort from the first field, so it has effect only after the field
 * list is populated.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMetaRecord extends AbstractMetaStructure {

	/**
	 * Starts as an empty ArrayList. setMetafieldList stores the caller's list reference directly,
	 * so later addMetaField calls also change that caller's list.
	 */
	private List<BaseMetaField> _MetafieldList =  new ArrayList<BaseMetaField>();
	private SelectionCriteria _SelectionCriteria;
	private SortOrder _SortOrder;
	private Boolean_ENUM _IncludedInCompare = Boolean_ENUM.TRUE ;

	/**
	 * Returns the name for this dataSource pair
	 */
	abstract public String getNameForComparePair();


	protected void
	init(String aName)
	{
		super.init(aName);
	}

	/**
	 * @return the fields
	 */
	public List<BaseMetaField> getMetafieldList() {
		return this._MetafieldList;
	}


	/**
	 * @param metafieldList the _MetafieldList to set
	 */
	public void setMetafieldList(List<BaseMetaField> metafieldList) {
		this._MetafieldList = metafieldList;
	}

	public void addMetaField(BaseMetaField metafield){
		getMetafieldList().add(metafield);
	}

	/**
	 * @return the _SelectionCriteria
	 */
	public SelectionCriteria getSelectionCriteria() {
		return this._SelectionCriteria;
	}

	/**
	 * @param selectionCriteria the _SelectionCriteria to set
	 */
	public void setSelectionCriteria(SelectionCriteria selectionCriteria) {
		this._SelectionCriteria = selectionCriteria;
	}

	/**
	 * @return the _SortOrder
	 */
	public SortOrder getSortOrder() {
		return this._SortOrder;
	}

	/**
	 * @param sortOrder the _SortOrder to set
	 */
	public void setSortOrder(SortOrder sortOrder) {
		this._SortOrder = sortOrder;
	}

	/**
	 * Acts only when sort information is incomplete. With no sort order and at least one field, it
	 * builds an ascending FIRST_FIELD sort on the first field: fields [ID, NAME] give a sort on
	 * ID. With no fields, or a null list, it leaves the sort order null. With a sort order but no
	 * type, it sets FIRST_FIELD and keeps the existing sort fields.
	 */
	public void setDefaultSortOrder(){
		if(_SortOrder==null){
			if(this.getMetafieldList() != null && this.getMetafieldList().size()>0){
				BaseMetaField fld = this.getMetafieldList().get(0);
				SortOrderField sortOrderFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.SortOrderField();
				sortOrderFld.setFieldName(fld.getFieldName());
				sortOrderFld.setSortAscending(Boolean_ENUM.TRUE);

				_SortOrder = new com.elnetec.dfdm.comparedatamodel.specification.impl.SortOrder();
				_SortOrder.addSortOrderField(sortOrderFld);
				_SortOrder.setSortOrderType(SortOrderType_ENUM.FIRST_FIELD);
			}
		}
		else if(_SortOrder.getSortOrderType()==null){
			_SortOrder.setSortOrderType(SortOrderType_ENUM.FIRST_FIELD);
		}
	}

	/**
	 * @return the _IncludedInCompare
	 */
	public boolean isIncludedInCompare() {
		return Boolean_ENUM.getBooleanValue(this._IncludedInCompare);
	}

	public Boolean_ENUM getIncludedInCompare(){
		return _IncludedInCompare;
	}

	/**
	 * @param includedInCompare the _IncludedInCompare to set
	 */
	public void setIncludedInCompare(Boolean_ENUM includedInCompare) {
		this._IncludedInCompare = includedInCompare;
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute []
            {
			new EntryAttribute("IncludedInCompare", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_EDITABLE),			
            };


	static final EntryChild[] entryChildren = new EntryChild []
            {
			new EntryChild(BaseMetaField.class,"getMetafieldList", "setMetafieldList","addMetaField"),
			new EntryChild(SortOrder.class, "getSortOrder", "setSortOrder", true),
			new EntryChild(SelectionCriteria.class, "getSelectionCriteria","setSelectionCriteria", true),
            };

	static final ObsoleteValue [] obsoleteValues = new ObsoleteValue [] { };


	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}



	/**
	 * @return true if a SelectionCriteria object with non-null criteria is defined for this data source
	 */
	public boolean isSelectionCriteriaDefined()
	{
		// Both the object and its criteria must be non-null; a SelectionCriteria whose criteria is
		// null counts as not defined.
		if( _SelectionCriteria != null && _SelectionCriteria.getCriteria() != null )
			return true;
		return false;
	}

}
