// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry.
package com.elnetec.FDM.sharedClasses.entryholder;

/**
 * An entry that records the data model version it was written with.
 */
public interface IVersionableEntry
{
    Integer getDMVersion();

    void setDMVersion(Integer version);

    Integer getCurrentDMVersion();

    String getName();
}
