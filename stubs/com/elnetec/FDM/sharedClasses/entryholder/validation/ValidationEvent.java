// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.validation.ValidationEvent.
package com.elnetec.FDM.sharedClasses.entryholder.validation;

/**
 * A validation problem: the message, the entry it concerns and the exception behind it.
 */
public class ValidationEvent
{
    private final String message;
    private final Object object;
    private final Throwable linkedException;

    public ValidationEvent(String message, Object object, Throwable linkedException)
    {
        this.message = message;
        this.object = object;
        this.linkedException = linkedException;
    }

    public String getMessage()
    {
        return message;
    }

    public Object getObject()
    {
        return object;
    }

    public Throwable getLinkedException()
    {
        return linkedException;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
