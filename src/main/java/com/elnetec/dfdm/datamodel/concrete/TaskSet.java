package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.Date;
import java.util.List;

public class TaskSet extends com.elnetec.dfdm.datamodel.TaskSet implements
		IDataModelEntry, IDataModelNamedEntry {

	public static final String DEFAULT_TASK_SET = "DefaultTaskSet";

	public TaskSet() {
		super();
		// The name and owner fall back to defaults when the argument is null, and the creation
		// date is always stamped.
		initEntityAttributes(DEFAULT_TASK_SET, System.getProperty("user.name"));
	}

	private void initEntityAttributes(String name, String owner) {

		if (name == null) {
			name = DEFAULT_TASK_SET;
		}
		setName(name);

		if (owner == null) {
			owner = System.getProperty("user.name");
		}
		setOwner(owner);

		setDateCreated((new Date()).toString());
	}

	/**
	 * Returns null for a task set with no tasks instead of throwing.
	 */
	public com.elnetec.dfdm.datamodel.Task getMainConcreteTask() {

		List<com.elnetec.dfdm.datamodel.Task> taskList = getTASK();
		if (taskList.isEmpty()) {
			return null;
		}

		// the first task is the mainline task
		return taskList.get(0);
	}
	
	/**
	 * @return the name of the task set
	 */
	public String toString() {
		// Returns whatever getName() holds, which may be null.
		return getName();
	}
  
}
