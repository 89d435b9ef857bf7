package com.elnetec.dfdm.taskgenerator.taskcontrol;

import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;

/**
 * <code>DataModelListenerManager</code> um...manages listeners...
 */
public class DataModelListenerManager extends AbstractListenerManager
{
}
