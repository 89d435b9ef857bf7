// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.EntryChild.
package com.elnetec.FDM.sharedClasses.entryholder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes a child element of an entry: the child's class and the getter, setter and (for list
 * children) adder that carry it. Default accessors are get/set + the class's simple name in upper
 * case.
 */
public class EntryChild
{
    private final Class javaClass;
    private final String getterMethod;
    private final String setterMethod;
    private final String adderMethod;
    private final boolean required;
    private final EntryPropertyType_ENUM entryPropertyType;

    public EntryChild(Class javaClass)
    {
        this(javaClass, false);
    }

    public EntryChild(Class javaClass, boolean required)
    {
        this(javaClass, required, EntryPropertyType_ENUM.EDITABLE);
    }

    public EntryChild(Class javaClass, boolean required, EntryPropertyType_ENUM type)
    {
        this(javaClass, "get" + javaClass.getSimpleName().toUpperCase(), "set" + javaClass.getSimpleName().toUpperCase(),
                null, required, type);
    }

    public EntryChild(Class javaClass, String getter, String setter)
    {
        this(javaClass, getter, setter, null, false, EntryPropertyType_ENUM.EDITABLE);
    }

    public EntryChild(Class javaClass, String getter, String setter, boolean required)
    {
        this(javaClass, getter, setter, null, required, EntryPropertyType_ENUM.EDITABLE);
    }

    public EntryChild(Class javaClass, String getter, String setter, boolean required, EntryPropertyType_ENUM type)
    {
        this(javaClass, getter, setter, null, required, type);
    }

    public EntryChild(Class javaClass, String getter, String setter, String adder)
    {
        this(javaClass, getter, setter, adder, false, EntryPropertyType_ENUM.EDITABLE);
    }

    public EntryChild(Class javaClass, String getter, String setter, String adder, boolean required,
            EntryPropertyType_ENUM type)
    {
        this.javaClass = javaClass;
        this.getterMethod = getter;
        this.setterMethod = setter;
        this.adderMethod = adder;
        this.required = required;
        this.entryPropertyType = type != null ? type : EntryPropertyType_ENUM.EDITABLE;
    }

    public Class getJavaClass()
    {
        return javaClass;
    }

    public boolean isRequired()
    {
        return required;
    }

    public EntryPropertyType_ENUM getEntryPropertyType()
    {
        return entryPropertyType;
    }

    /** The child (or list of children) through the getter; a missing getter is logged and gives null. */
    public Object getChildValue(IEntryHolder owner) throws IllegalAccessException, InvocationTargetException
    {
        Method m = Accessors.findGetter(owner.getClass(), getterMethod);
        if (m == null)
        {
            Accessors.reportMissing(owner.getClass(), getterMethod);
            return null;
        }
        return m.invoke(owner);
    }

    /** Sets the child (or list) through the setter; a missing setter is logged. */
    public void setChildValue(Object value, IEntryHolder owner) throws IllegalAccessException, InvocationTargetException
    {
        if (!invokeOneArg(owner, setterMethod, value))
            Accessors.reportMissing(owner.getClass(), setterMethod);
    }

    /**
     * Adds one child: through the adder if there is one, else into the list the getter returns,
     * else through the setter (a list-typed setter gets a new list holding the child).
     */
    public void addChildValue(Object child, IEntryHolder owner) throws IllegalAccessException, InvocationTargetException
    {
        if (adderMethod != null && invokeOneArg(owner, adderMethod, child))
            return;
        Object current = getChildValue(owner);
        if (current instanceof List)
        {
            ((List) current).add(child);
            return;
        }
        if (invokeOneArg(owner, setterMethod, child))
            return;
        List list = new ArrayList();
        list.add(child);
        if (!invokeOneArg(owner, setterMethod, list))
            Accessors.reportMissing(owner.getClass(), adderMethod != null ? adderMethod : setterMethod);
    }

    private static boolean invokeOneArg(Object owner, String name, Object value)
            throws IllegalAccessException, InvocationTargetException
    {
        for (Method m : Accessors.findOneArg(owner.getClass(), name))
        {
            Class<?> p = m.getParameterTypes()[0];
            if (value == null ? !p.isPrimitive() : Accessors.boxed(p).isInstance(value))
            {
                m.invoke(owner, value);
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString()
    {
        return javaClass.getSimpleName();
    }
}
