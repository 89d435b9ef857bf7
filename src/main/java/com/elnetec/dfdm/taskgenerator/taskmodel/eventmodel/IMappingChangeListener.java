/*
 * Callback for objects notified when a task model mapping change is dispatched.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public interface IMappingChangeListener extends EventListener
{
    void dispatchMappingChange(MappingChangeEvent evt) throws CWException;
}
