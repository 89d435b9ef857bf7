/*
 * Contract for views that hold child views and child logic entries. They register task variables
 * with initial values and expose their logic and initialization entries to their children.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.concrete.Field;

import java.util.List;

public interface IParentView
{
	public void addToChildrenView(BaseDMTaskView view);

	public List getChildrenView();
	
	public void processViewChildren(BaseDMTaskView parentView);

	public void addChildLogicEntry(int index, ILogicEntry child);

	public ILogicEntry get_logicEntry();

	public void addToVariableSet(Field readRecInst, String initExpresssion);

	public ILogicEntry getInitializationEntry();
}
