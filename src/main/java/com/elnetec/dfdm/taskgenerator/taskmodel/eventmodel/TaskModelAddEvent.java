/*
 * Change event whose source is the IBaseModel added to the task model.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.dfdm.taskgenerator.taskmodel.IBaseModel;

public class TaskModelAddEvent extends TaskModelChangeEvent
{
    public TaskModelAddEvent(IBaseModel source)
    {
        super(source);
    }
}
