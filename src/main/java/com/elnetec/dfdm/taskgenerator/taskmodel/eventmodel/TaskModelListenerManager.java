package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;

/**
 * All listener kinds share the base class's dataModelListeners list. Each fire method calls, in
 * list order, only the listeners implementing its interface. A listener implementing several
 * interfaces receives each matching kind.
 */
public class TaskModelListenerManager extends AbstractListenerManager
{

    /**
     * Listeners for when a change has been made to the TaskModel Customization.
     * 
     * @param listener
     */
    public void addCustomizationChangeListener(ICustomizationChangeListener listener)
    {
        addDataModelListener(listener);
    }

    /**
     * Listeners for when a change has been made to the TaskModel Mapping.
     * 
     * @param listener
     */
    public void addMappingChangeListener(IMappingChangeListener listener)
    {
        addDataModelListener(listener);
    }

    /**
     * Listeners for when an IBaseModel is added to the TaskModel.
     * 
     * @param listener
     */
    public void addTaskModelAddListener(ITaskModelAddListener listener)
    {
        addDataModelListener(listener);
    }

    /**
     * Listeners for when an IBaseModel is updated in the TaskModel.
     * 
     * @param listener
     */
    public void addTaskModelUpdateListener(ITaskModelUpdateListener listener)
    {
        addDataModelListener(listener);
    }

    /**
     * Listeners for when an IBaseModel is removed from the TaskModel.
     * 
     * @param listener
     */
    public void addTaskModelDeleteListener(ITaskModelDeleteListener listener)
    {
        addDataModelListener(listener);
    }

    /**
     * Dispatch stops once a listener marks the event consumed. A CWException from a listener
     * propagates and skips the rest. size() is re-read on every pass, so listeners appended during
     * dispatch are reached.
     */
    public void fireCustomizationChange(CustomizationChangeEvent event) throws CWException
    {
        // Let all listeners know that the TaskGenerator Customization has changed.
        for (int idx = 0; idx < dataModelListeners.size() && !event.isConsumed(); idx++)
        {
            Object listener = dataModelListeners.get(idx);
            if (listener instanceof ICustomizationChangeListener)
            {
                ((ICustomizationChangeListener) listener).dispatchCustomizationChange(event);
            }
        }
    }

    /**
     * MappingChangeEvent has no consumed flag, so every matching listener is called unless one
     * throws CWException.
     */
    public void fireMappingChange(MappingChangeEvent event) throws CWException
    {
        // Let all listeners know that the TaskGenerator Mapping has changed.
        for (int idx = 0; idx < dataModelListeners.size(); idx++)
        {
            Object listener = dataModelListeners.get(idx);
            if (listener instanceof IMappingChangeListener)
            {
                ((IMappingChangeListener) listener).dispatchMappingChange(event);
            }
        }
    }

    /**
     * Stops on consumed or on a thrown CWException.
     */
    public void fireTaskModelAdd(TaskModelAddEvent event) throws CWException
    {
        // Let all listeners know that the TaskModelObject has been added.
        for (int idx = 0; idx < dataModelListeners.size() && !event.isConsumed(); idx++)
        {
            Object listener = dataModelListeners.get(idx);
            if (listener instanceof ITaskModelAddListener)
            {
                ((ITaskModelAddListener) listener).dispatchTaskModelAdd(event);
            }
        }
    }

    /**
     * Stops on consumed or on a thrown CWException.
     */
    public void fireTaskModelUpdate(TaskModelUpdateEvent event) throws CWException
    {
        // Let all listeners know that the TaskModelObject has been updated.
        for (int idx = 0; idx < dataModelListeners.size() && !event.isConsumed(); idx++)
        {
            Object listener = dataModelListeners.get(idx);
            if (listener instanceof ITaskModelUpdateListener)
            {
                ((ITaskModelUpdateListener) listener).dispatchTaskModelUpdate(event);
            }
        }
    }

    /**
     * Stops on consumed or on a thrown CWException.
     */
    public void fireTaskModelDelete(TaskModelDeleteEvent event) throws CWException
    {
        // Let all listeners know that the TaskModelObject has been deleted.
        for (int idx = 0; idx < dataModelListeners.size() && !event.isConsumed(); idx++)
        {
            Object listener = dataModelListeners.get(idx);
            if (listener instanceof ITaskModelDeleteListener)
            {
                ((ITaskModelDeleteListener) listener).dispatchTaskModelDelete(event);
            }
        }
    }

}
