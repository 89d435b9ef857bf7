/*
 * Change event whose source is the IBaseModel removed from the task model.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.dfdm.taskgenerator.taskmodel.IBaseModel;

public class TaskModelDeleteEvent extends TaskModelChangeEvent
{
    public TaskModelDeleteEvent(IBaseModel source)
    {
        super(source);
    }
}
