// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.validation.IValidationEventHandler.
package com.elnetec.FDM.sharedClasses.entryholder.validation;

/**
 * Receives validation events; returns true to go on validating.
 */
public interface IValidationEventHandler
{
    boolean handleEvent(ValidationEvent event);
}
