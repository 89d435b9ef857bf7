// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder.
package com.elnetec.FDM.sharedClasses.entryholder;

/**
 * An object whose XML form is described by attribute, child and obsolete-value descriptors.
 */
public interface IEntryHolder
{
    EntryAttribute[] getEntryAttributes();

    EntryChild[] getEntryChildren();

    ObsoleteValue[] getObsoleteValues();

    String getElementTag();
}
