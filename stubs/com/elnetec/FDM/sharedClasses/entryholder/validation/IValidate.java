// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.validation.IValidate.
package com.elnetec.FDM.sharedClasses.entryholder.validation;

/**
 * An entry that can check its own content.
 */
public interface IValidate
{
    void validate();
}
