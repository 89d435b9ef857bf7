/*
 * Named data model entry with an ordered list of child entries, added at the end or at a given
 * position, plus a section type.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

public interface ILogicEntry extends IDataModelNamedEntry
{
	public java.util.List<? extends IDataModelEntry> getLogicEntryList();

	public void addLogicEntry( IDataModelEntry entry );

	public void addLogicEntry( int pos, IDataModelEntry entry );

	public SectionType_ENUM getSection();
}
