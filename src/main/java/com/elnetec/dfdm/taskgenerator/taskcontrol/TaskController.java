package com.elnetec.dfdm.taskgenerator.taskcontrol;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.eventmodel.DMObjectNameChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelDeleteListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelNameChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.CustomizationChangeEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ICustomizationChangeListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.IMappingChangeListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelAddListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelDeleteListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelUpdateListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.MappingChangeEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelAddEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelDeleteEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelListenerManager;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelUpdateEvent;
import com.elnetec.dfdm.util.log.LogHelper;

import java.util.logging.Logger;

/**
 * <code>TaskController</code> controls the interactions between the data model
 * and task model. It contains the listener manager and fires events to the
 * listeners. The controller also serves to prevent circular dependencies and to
 * avoid rippling throughout the code the impact of changes that are made.
 */
public class TaskController
{
	/**
	 * Root logger shared by the whole program; this class does not write to it.
	 */
	private static Logger _javaLogger = LogHelper.getRootLogger();

	/**
	 * One controller per JVM. A listener registered through any caller receives events fired by
	 * any other caller.
	 */
	private static TaskController instance = null;

	/**
	 * The listener manager for this data model.
	 */
	private TaskModelListenerManager listenerManager =
			new TaskModelListenerManager();

	/**
	 * Default constructor made private for singleton.
	 */
	private TaskController()
	{
	}

	/**
	 * The first call creates the controller. Every later call returns that same instance, and
	 * reset() does not replace it.
	 */
	public static TaskController getInstance()
	{
		if (instance == null)
		{
			instance = new TaskController();
		}
		return instance;
	}

	/**
	 * Cleans up controller resources. <b>WARNING:</b> This also removes all
	 * listeners from the listener manager so be sure any objects that require
	 * listener registration are recreated after calling this method.
	 */
	public void reset()
	{
		// Until listeners register again, fired events reach no one. References to this controller
		// that callers already hold stay valid.
		listenerManager.clear();
	}

	/**
	 * This method alerts all listeners of the creation of an data model entry.
	 * 
	 * @param dmEntry The data model entry created.
	 * @throws CWException
	 */
	public void fireDataModelAdd(IDataModelEntry dmEntry) throws CWException
	{
		// Each call wraps the entry in a new event object. No CWException is caught here, so one
		// raised during dispatch goes straight to the caller.
		listenerManager.fireDataModelAdd(new DataModelAddEvent(dmEntry));
	}

	/**
	 * This method alerts all listeners of the creation of an data model entry.
	 * 
	 * @param event The DataModelAddEvent event.
	 * @throws CWException
	 */

	public void fireDataModelAdd(DataModelAddEvent event) throws CWException
	{
		// Lets a caller that already built the event pass it through unchanged.
		listenerManager.fireDataModelAdd(event);
	}

	/**
	 * This method alerts all listeners of the update of an data model entry.
	 * 
	 * @param dmEntry The data model entry updated.
	 * @throws CWException
	 */
	public void fireDataModelUpdate(IDataModelEntry dmEntry) throws CWException
	{
		listenerManager.fireDataModelUpdate(new DataModelUpdateEvent(dmEntry));
	}

	/**
	 * This method alerts all listeners of the update of an data model entry.
	 * 
	 * @param event The DataModelUpdateEvent event.
	 * @throws CWException
	 */

	public void fireDataModelUpdate(DataModelUpdateEvent event)
			throws CWException
	{
		listenerManager.fireDataModelUpdate(event);
	}

	/**
	 * This method alerts all listeners of the deletion of an data model entry.
	 * 
	 * @param dmEntry The data model entry deleted.
	 * @throws CWException
	 */
	public void fireDataModelDelete(IDataModelEntry dmEntry) throws CWException
	{
		listenerManager.fireDataModelDelete(new DataModelDeleteEvent(dmEntry));
	}

	/**
	 * This method alerts all listeners of the delete of an data model entry.
	 * 
	 * @param event The DataModelDeleteEvent event.
	 * @throws CWException
	 */

	public void fireDataModelDelete(DataModelDeleteEvent event)
			throws CWException
	{
		listenerManager.fireDataModelDelete(event);
	}

	/**
	 * Fires a MappingChangeEvent through the TaskModelListenerManager
	 * 
	 * @param dmEntry The dmEntry which is affected by the change.
	 * @throws CWException
	 */
	public void fireMappingChange(IDataModelEntry dmEntry) throws CWException
	{
		// Mapping changes can only be fired from an entry; there is no overload that takes a
		// prebuilt event.
		listenerManager.fireMappingChange(new MappingChangeEvent(dmEntry));
	}

	/**
	 * Fires a DMObjectNameChangeEvent through the TaskModelListenerManager.
	 * 
	 * @param dmEntry The data model entry which has had its name change.
	 */
	public void fireDataModelNameChange(IDataModelNamedEntry dmEntry,
			String oldName) throws CWException
	{
		// Listeners receive the old name together with the entry, so they can find references that
		// still use that name.
		listenerManager.fireDataModelNameChange(new DMObjectNameChangeEvent(
				dmEntry, oldName));
	}

	/**
	 * Fires a CustomizationChangeEvent through the TaskModelListenerManager.
	 * <p>
	 * If the old logic entry is null then no entry exists. If the new logic
	 * entry is null then the old entry should be removed. If the old entry is
	 * equivalent to the new entry then the entry is modified. Otherwise the
	 * entry is added.
	 * 
	 * @param oldLogicEntry The old logic entry.
	 * @param newLogicEntry The new logic entry.
	 * @param source The source of the change.
	 * @throws CWException
	 */
	public void fireCustomizationChange(Object source,
			ILogicEntry oldLogicEntry, ILogicEntry newLogicEntry)
			throws CWException
	{
		// The source comes first, then the old entry, then the new one. At least one entry must be
		// non-null. When the old entry is null, CustomizationModel.customizationChange reads the
		// section from the new entry.
		listenerManager.fireCustomizationChange(new CustomizationChangeEvent(
				source, oldLogicEntry, newLogicEntry));
	}

	/**
	 * Fires a CustomizationChangeEvent through the TaskModelListenerManager.
	 * 
	 * @param event The CustomizationChangeEvent.
	 */
	public void fireCustomizationChange(CustomizationChangeEvent event)
			throws CWException
	{
		listenerManager.fireCustomizationChange(event);
	}

	/** Listener Management methods ***/
	public void addDataModelAddListener(IDataModelAddListener listener)
	{
		// Listeners can only be added one at a time. The only way to drop them is reset(), which
		// clears every kind at once.
		listenerManager.addDataModelAddListener(listener);
	}

	public void addDataModelDeleteListener(IDataModelDeleteListener listener)
	{
		listenerManager.addDataModelDeleteListener(listener);
	}

	public void addDataModelUpdateListener(IDataModelUpdateListener listener)
	{
		listenerManager.addDataModelUpdateListener(listener);
	}

	public void addMappingChangeListener(IMappingChangeListener listener)
	{
		listenerManager.addMappingChangeListener(listener);
	}

	public void addCustomizationChangeListener(
			ICustomizationChangeListener listener)
	{
		listenerManager.addCustomizationChangeListener(listener);
	}

	public void addTaskModelAddListener(ITaskModelAddListener listener)
	{
		listenerManager.addTaskModelAddListener(listener);
	}

	public void addTaskModelUpdateListener(ITaskModelUpdateListener listener)
	{
		listenerManager.addTaskModelUpdateListener(listener);
	}

	public void addTaskModelDeleteListener(ITaskModelDeleteListener listener)
	{
		listenerManager.addTaskModelDeleteListener(listener);
	}

	public void addDataModelNameChangeListener(
			IDataModelNameChangeListener listener)
	{
		listenerManager.addDataModelNameChangeListener(listener);
	}

	/**
	 * Task-model events can only be fired as prebuilt events; there is no overload that takes an
	 * entry.
	 */
	public void fireTaskModelAdd(TaskModelAddEvent event) throws CWException
	{
		listenerManager.fireTaskModelAdd(event);
	}

	public void fireTaskModelUpdate(TaskModelUpdateEvent event)
			throws CWException
	{
		listenerManager.fireTaskModelUpdate(event);
	}

	public void fireTaskModelDelete(TaskModelDeleteEvent event)
			throws CWException
	{
		listenerManager.fireTaskModelDelete(event);
	}

}
