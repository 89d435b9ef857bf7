/*
 * Write-view contract that adds customization setup and the building of a write-condition entry.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;

public interface IWriteView extends ITaskLogicEntry
{
	public void configureCustomizationEntry(IParentView parent);

	public ILogicEntry buildWriteCondition();
}
