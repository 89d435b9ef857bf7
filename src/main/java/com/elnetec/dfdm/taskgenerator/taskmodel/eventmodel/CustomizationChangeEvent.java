package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.dfdm.datamodel.ILogicEntry;

/**
 * Carries the logic entry that was replaced and its replacement. Both stay null when the
 * one-argument constructor is used.
 */
public class CustomizationChangeEvent extends TaskModelChangeEvent
{
    private ILogicEntry oldLogicEntry = null;
    private ILogicEntry newLogicEntry = null;

    /**
     * @param source
     */
    public CustomizationChangeEvent(Object source)
    {
        super(source);
    }

    /**
     * CustomizationChangeEvent constructor comment.
     * 
     * @param source The event source.
     * @param oldLogicEntry The old statement.
     * @param newLogicEntry The new statement.
     */
    public CustomizationChangeEvent(Object source, ILogicEntry oldLogicEntry, ILogicEntry newLogicEntry)
    {
        super(source);
        this.oldLogicEntry = oldLogicEntry;
        this.newLogicEntry = newLogicEntry;
    }

    /**
     * @return Returns the oldLogicEntry.
     */
    public ILogicEntry getOldLogicEntry()
    {
        return oldLogicEntry;
    }

    /**
     * @return Returns the newLogicEntry.
     */
    public ILogicEntry getNewLogicEntry()
    {
        return newLogicEntry;
    }
}
