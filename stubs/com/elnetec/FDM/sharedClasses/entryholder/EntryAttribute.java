// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute.
package com.elnetec.FDM.sharedClasses.entryholder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Describes one XML attribute of an entry: its name, the getter and setter that carry it, the
 * Java class of its value and the static factory that builds that value from text.
 */
public class EntryAttribute
{
    private final String xmlName;
    private final boolean required;
    private final String getterMethod;
    private final String setterMethod;
    private final boolean defaultGetter;
    private final Class javaClass;
    private final String factoryMethod;
    private final EntryPropertyType_ENUM entryPropertyType;

    public EntryAttribute(String xmlName)
    {
        this(xmlName, false);
    }

    public EntryAttribute(String xmlName, boolean required)
    {
        this(xmlName, required, EntryPropertyType_ENUM.EDITABLE);
    }

    public EntryAttribute(String xmlName, boolean required, EntryPropertyType_ENUM type)
    {
        this(xmlName, required, null, null, String.class, null, type);
    }

    /** Accessors get&lt;property&gt; and set&lt;property&gt;. */
    public EntryAttribute(String xmlName, String property, boolean required, EntryPropertyType_ENUM type)
    {
        this(xmlName, required, "get" + property, "set" + property, String.class, null, type);
    }

    public EntryAttribute(String xmlName, boolean required, String getter, String setter)
    {
        this(xmlName, required, getter, setter, String.class, null, EntryPropertyType_ENUM.EDITABLE);
    }

    public EntryAttribute(String xmlName, boolean required, Class javaClass, String factory, EntryPropertyType_ENUM type)
    {
        this(xmlName, required, null, null, javaClass, factory, type);
    }

    public EntryAttribute(String xmlName, boolean required, String getter, String setter, Class javaClass, String factory)
    {
        this(xmlName, required, getter, setter, javaClass, factory, EntryPropertyType_ENUM.EDITABLE);
    }

    public EntryAttribute(String xmlName, String property, boolean required, Class javaClass, String factory)
    {
        this(xmlName, required, "get" + property, "set" + property, javaClass, factory, EntryPropertyType_ENUM.EDITABLE);
    }

    private EntryAttribute(String xmlName, boolean required, String getter, String setter, Class javaClass,
            String factory, EntryPropertyType_ENUM type)
    {
        this.xmlName = xmlName;
        this.required = required;
        this.defaultGetter = getter == null;
        this.getterMethod = getter != null ? getter : "get" + xmlName;
        this.setterMethod = setter != null ? setter : "set" + xmlName;
        this.javaClass = javaClass != null ? javaClass : String.class;
        this.factoryMethod = factory;
        this.entryPropertyType = type != null ? type : EntryPropertyType_ENUM.EDITABLE;
    }

    public String getXMLName()
    {
        return xmlName;
    }

    public boolean isRequired()
    {
        return required;
    }

    public String getGetterMethod()
    {
        return getterMethod;
    }

    public Class getJavaClass()
    {
        return javaClass;
    }

    public EntryPropertyType_ENUM getEntryPropertyType()
    {
        return entryPropertyType;
    }

    /**
     * Reads the value through the getter found on the owner's runtime class (get&lt;Xml&gt;, then
     * is&lt;Xml&gt; for default accessors). A missing getter is logged and gives null.
     */
    public Object getAttributeValue(IEntryHolder owner)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
        Method m = Accessors.findGetter(owner.getClass(), getterMethod);
        if (m == null && defaultGetter)
            m = Accessors.findGetter(owner.getClass(), "is" + xmlName);
        if (m == null)
        {
            Accessors.reportMissing(owner.getClass(), getterMethod);
            return null;
        }
        return m.invoke(owner);
    }

    /**
     * Sets the value through the setter found on the owner's runtime class. A value that is not
     * of the setter's type is converted (javaClass's factory, then the usual conversions). A
     * missing setter is logged and the value dropped.
     */
    public void setAttributeValue(Object value, IEntryHolder owner)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
        if (!Accessors.set(owner, setterMethod, value, javaClass, factoryMethod))
            Accessors.reportMissing(owner.getClass(), setterMethod);
    }

    @Override
    public String toString()
    {
        return xmlName;
    }
}
