/*
 * Two-phase contract: first build a view's logic entry, then attach it under a parent view.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;

public interface ITaskLogicEntry
{
	public ILogicEntry buildLogicEntry(IParentView parent);
	public void doLogicEntryAssociation(IParentView parent);
}
