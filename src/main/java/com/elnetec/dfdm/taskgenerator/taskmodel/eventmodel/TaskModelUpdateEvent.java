/*
 * Change event whose source is the IBaseModel updated in the task model.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.dfdm.taskgenerator.taskmodel.IBaseModel;

public class TaskModelUpdateEvent extends TaskModelChangeEvent
{
    public TaskModelUpdateEvent(IBaseModel source)
    {
        super(source);
    }
}
