// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderMarshal.
package com.elnetec.FDM.sharedClasses.entryholder.databinder.sax;

/**
 * An object that appends its own XML form to a buffer.
 */
public interface IDataBinderMarshal
{
    void marshal(StringBuffer sbuf);
}
