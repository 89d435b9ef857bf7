/*
 * Callback for objects notified when a task model customization change is dispatched.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public interface ICustomizationChangeListener extends EventListener
{
    void dispatchCustomizationChange(CustomizationChangeEvent evt) throws CWException;
}
