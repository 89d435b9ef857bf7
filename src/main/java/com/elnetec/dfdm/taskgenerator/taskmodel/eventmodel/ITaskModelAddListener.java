/*
 * Callback for objects notified when a model is added to the task model.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public interface ITaskModelAddListener extends EventListener
{
    void dispatchTaskModelAdd(TaskModelAddEvent evt) throws CWException;
}
