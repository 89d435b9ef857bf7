// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute.
package com.elnetec.FDM.sharedClasses.entryholder;

import com.elnetec.FDM.sharedClasses.cwexception.NewerObjectException;
import com.elnetec.FDM.sharedClasses.entryholder.validation.DMVersionMonitor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The data model version attribute of a versionable entry: an Integer carried by get&lt;Xml&gt; and
 * set&lt;Xml&gt;, whose supported value getCurrent&lt;Xml&gt; gives. Reading a version newer than
 * that is refused with NewerObjectException; an older one is reported to DMVersionMonitor as
 * back-level.
 */
public class DMVersionAttribute extends EntryAttribute
{
    private final EntryPropertyType_ENUM type;

    public DMVersionAttribute(String xmlName, EntryPropertyType_ENUM type)
    {
        super(xmlName, false, "get" + xmlName, "set" + xmlName, Integer.class, "valueOf");
        this.type = type != null ? type : EntryPropertyType_ENUM.EDITABLE;
    }

    @Override
    public EntryPropertyType_ENUM getEntryPropertyType()
    {
        return type;
    }

    @Override
    public void setAttributeValue(Object value, IEntryHolder owner)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
        super.setAttributeValue(value, owner);
        if (value == null)
            return;
        Object read = getAttributeValue(owner);
        Object current = currentVersion(owner);
        if (!(read instanceof Integer) || !(current instanceof Integer))
            return;
        int r = ((Integer) read).intValue();
        int c = ((Integer) current).intValue();
        if (r > c)
        {
            String name = owner instanceof IVersionableEntry ? ((IVersionableEntry) owner).getName() : null;
            throw new NewerObjectException(owner.getElementTag() + (name != null ? " '" + name + "'" : "")
                    + " has data model version " + r + ", newer than the supported version " + c);
        }
        if (r < c && owner instanceof IVersionableEntry)
            DMVersionMonitor.reportBackLevel((IVersionableEntry) owner);
    }

    private Object currentVersion(IEntryHolder owner) throws InvocationTargetException, IllegalAccessException
    {
        Method m = Accessors.findGetter(owner.getClass(), "getCurrent" + getXMLName());
        if (m != null)
            return m.invoke(owner);
        return owner instanceof IVersionableEntry ? ((IVersionableEntry) owner).getCurrentDMVersion() : null;
    }
}
