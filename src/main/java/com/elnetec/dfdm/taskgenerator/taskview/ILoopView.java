/*
 * Contract for views that build a loop logic entry and take a variable set.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.concrete.VariableSet;

public interface ILoopView
{
	public ILogicEntry build_LoopEntry();

	public void associateVariableSet(VariableSet varSet);
}
