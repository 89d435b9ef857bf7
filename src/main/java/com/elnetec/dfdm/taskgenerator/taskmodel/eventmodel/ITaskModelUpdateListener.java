/*
 * Callback for objects notified when a model in the task model is updated.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public interface ITaskModelUpdateListener extends EventListener
{
    void dispatchTaskModelUpdate(TaskModelUpdateEvent evt) throws CWException;
}
