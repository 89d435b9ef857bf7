// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderUnmarshal.
package com.elnetec.FDM.sharedClasses.entryholder.databinder.sax;

/**
 * An object that takes its XML attributes and child objects itself while it is being read.
 */
public interface IDataBinderUnmarshal
{
    void unmarshalAttribute(String name, Object value);

    void unmarshalObject(String name, Object child);
}
