// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.
package com.elnetec.FDM.sharedClasses.entryholder;

/**
 * How a described attribute or child is shown in property views.
 */
public final class EntryPropertyType_ENUM
{
    public static final EntryPropertyType_ENUM EDITABLE = new EntryPropertyType_ENUM("Editable");
    public static final EntryPropertyType_ENUM NON_EDITABLE = new EntryPropertyType_ENUM("NonEditable");
    public static final EntryPropertyType_ENUM NON_DISPLAYABLE = new EntryPropertyType_ENUM("NonDisplayable");

    private final String name;

    private EntryPropertyType_ENUM(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
