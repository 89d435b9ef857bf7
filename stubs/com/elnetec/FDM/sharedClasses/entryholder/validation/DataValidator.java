// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.validation.DataValidator.
package com.elnetec.FDM.sharedClasses.entryholder.validation;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands validation events to the installed handler; without a handler they are logged.
 */
public class DataValidator
{
    private static final Logger LOG = Logger.getLogger("com.elnetec.FDM.sharedClasses.entryholder.validation");

    private static DataValidator _instance;

    private IValidationEventHandler handler;

    protected DataValidator()
    {
    }

    public static synchronized DataValidator instance()
    {
        if (_instance == null)
            _instance = new DataValidator();
        return _instance;
    }

    public void setValidationEventHandler(IValidationEventHandler handler)
    {
        this.handler = handler;
    }

    /**
     * Reports a problem found in the entry. Returns the handler's answer (true: go on), or true
     * when no handler is installed.
     */
    public boolean fireValidationEvent(String message, Object entry, Throwable linkedException)
    {
        ValidationEvent event = new ValidationEvent(message, entry, linkedException);
        IValidationEventHandler h = handler;
        if (h == null)
        {
            LOG.log(Level.WARNING, "Validation: " + message, linkedException);
            return true;
        }
        return h.handleEvent(event);
    }
}
