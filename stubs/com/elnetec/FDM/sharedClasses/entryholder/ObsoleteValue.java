// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue.
package com.elnetec.FDM.sharedClasses.entryholder;

/**
 * An XML attribute that older versions wrote and that is now read and ignored. The version it
 * was dropped in and its replacement are only documentation here.
 */
public class ObsoleteValue
{
    private final String xmlName;

    public ObsoleteValue(String xmlName, Integer version, Object replacement)
    {
        this.xmlName = xmlName;
    }

    public String getXMLName()
    {
        return xmlName;
    }

    @Override
    public String toString()
    {
        return xmlName;
    }
}
