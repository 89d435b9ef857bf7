/*
 * Read-view contract that adds read, break, finally and customization build steps.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

public interface IReadView extends ITaskLogicEntry
{

	public void build_ReadEntry();

	public void build_BreakEntry();

	public void build_FinallyEntry();

	public void configureCustomizationEntry();
}
