/*
 * Callback for objects notified of a general task model change event.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public interface ITaskModelChangeListener extends EventListener
{
    void dispatchTaskModelChange(TaskModelChangeEvent evt) throws CWException;
}
