package com.elnetec.dfdm.datamodel.eventmodel;

/**
 * Interface that all event status enumerator classes must implement to support data model event status actions
 */

public interface IDataModelEventStatus
{
	/**
	 * In both status classes here, at most one of these three checks is true, and the plain UPDATE
	 * or DELETE value answers false to all three.
	 */
	public boolean isSource();
	
	public boolean isTarget();

	public boolean isDGFRecordDefSet();

} /*-- IDataModelEventStatus() --*/
