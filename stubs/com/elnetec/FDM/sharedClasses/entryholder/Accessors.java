// Stand-in for the maker's shared library: reflection helper behind EntryAttribute and EntryChild.
package com.elnetec.FDM.sharedClasses.entryholder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Finds accessors on the runtime class of an entry and converts attribute text to the types
 * setters take.
 */
final class Accessors
{
    static final Logger LOG = Logger.getLogger("com.elnetec.FDM.sharedClasses.entryholder");

    private static final Set<String> reported = Collections.synchronizedSet(new HashSet<String>());

    private Accessors()
    {
    }

    /** Logs a missing accessor once per class and method name. */
    static void reportMissing(Class<?> cls, String method)
    {
        if (reported.add(cls.getName() + "#" + method))
            LOG.log(Level.WARNING, "No accessor " + method + " on " + cls.getName() + "; value ignored");
    }

    /** The no-argument method of that name on the class or its supertypes, or null. */
    static Method findGetter(Class<?> cls, String name)
    {
        if (name == null)
            return null;
        try
        {
            return accessible(cls.getMethod(name));
        }
        catch (NoSuchMethodException e)
        {
            // look for non-public ones below
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
        {
            for (Method m : c.getDeclaredMethods())
            {
                if (m.getName().equals(name) && m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers()))
                    return accessible(m);
            }
        }
        return null;
    }

    /** The one-argument methods of that name, most derived first, one per parameter type. */
    static List<Method> findOneArg(Class<?> cls, String name)
    {
        List<Method> found = new ArrayList<Method>();
        if (name == null)
            return found;
        Set<Class<?>> seen = new HashSet<Class<?>>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
        {
            for (Method m : c.getDeclaredMethods())
            {
                if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())
                        && !m.isBridge() && seen.add(m.getParameterTypes()[0]))
                    found.add(accessible(m));
            }
        }
        for (Method m : cls.getMethods())
        {
            if (m.getName().equals(name) && m.getParameterCount() == 1 && seen.add(m.getParameterTypes()[0]))
                found.add(accessible(m));
        }
        return found;
    }

    private static Method accessible(Method m)
    {
        try
        {
            m.setAccessible(true);
        }
        catch (RuntimeException e)
        {
            // keep the method as it is; invoke reports any access problem
        }
        return m;
    }

    static Class<?> boxed(Class<?> c)
    {
        if (!c.isPrimitive())
            return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }

    /** XML text of a value: Boolean as True/False, everything else by toString(). */
    static String text(Object value)
    {
        if (value instanceof Boolean)
            return ((Boolean) value).booleanValue() ? "True" : "False";
        return value.toString();
    }

    /**
     * Converts the value to the target type. The factory (a static method of javaClass taking a
     * String) is used when the target is javaClass.
     */
    static Object convert(Object value, Class<?> target, Class<?> javaClass, String factory)
            throws InvocationTargetException
    {
        Class<?> t = boxed(target);
        if (t.isInstance(value))
            return value;
        String s = text(value);
        if (t == String.class)
            return s;
        try
        {
            if (factory != null && javaClass != null && t == boxed(javaClass) && javaClass != String.class)
                return invokeStatic(t, factory, s);
            if (t == Boolean.class)
                return Boolean.valueOf(s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("yes"));
            if (t == Character.class)
            {
                if (s.length() != 1)
                    throw new IllegalArgumentException("Not a single character: " + s);
                return Character.valueOf(s.charAt(0));
            }
            if (Number.class.isAssignableFrom(t))
                return invokeStatic(t, "valueOf", s.trim());
            for (String fn : new String[] {"parse", "valueOf", "fromString"})
            {
                try
                {
                    Method m = t.getMethod(fn, String.class);
                    if (Modifier.isStatic(m.getModifiers()) && t.isAssignableFrom(boxed(m.getReturnType())))
                        return m.invoke(null, s);
                }
                catch (NoSuchMethodException e)
                {
                    // try the next form
                }
            }
            Constructor<?> ctor = t.getConstructor(String.class);
            return ctor.newInstance(s);
        }
        catch (InvocationTargetException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new InvocationTargetException(e, "Cannot convert '" + s + "' to " + t.getName());
        }
    }

    private static Object invokeStatic(Class<?> cls, String name, String s) throws Exception
    {
        Method m = cls.getMethod(name, String.class);
        Object r = m.invoke(null, s);
        if (r == null)
            throw new IllegalArgumentException("'" + s + "' is not a value of " + cls.getName());
        return r;
    }

    /**
     * Calls the setter overload that fits the value: one whose parameter takes the value as it is
     * (javaClass first), otherwise the first one the value converts to. A null value goes to an
     * overload with an object parameter; empty text that no overload can take leaves the value
     * unset. Returns false if no overload exists.
     */
    static boolean set(Object owner, String setter, Object value, Class<?> javaClass, String factory)
            throws InvocationTargetException, IllegalAccessException
    {
        List<Method> candidates = findOneArg(owner.getClass(), setter);
        if (candidates.isEmpty())
            return false;
        List<Method> ordered = new ArrayList<Method>();
        for (Method m : candidates)
            if (javaClass != null && boxed(m.getParameterTypes()[0]) == boxed(javaClass))
                ordered.add(m);
        for (Method m : candidates)
            if (m.getParameterTypes()[0] == String.class && !ordered.contains(m))
                ordered.add(m);
        for (Method m : candidates)
            if (!ordered.contains(m))
                ordered.add(m);
        if (value == null)
        {
            for (Method m : ordered)
            {
                if (!m.getParameterTypes()[0].isPrimitive())
                {
                    m.invoke(owner, new Object[] {null});
                    return true;
                }
            }
            return true;
        }
        for (Method m : ordered)
        {
            if (boxed(m.getParameterTypes()[0]).isInstance(value))
            {
                m.invoke(owner, value);
                return true;
            }
        }
        InvocationTargetException first = null;
        for (Method m : ordered)
        {
            Object converted;
            try
            {
                converted = convert(value, m.getParameterTypes()[0], javaClass, factory);
            }
            catch (InvocationTargetException e)
            {
                if (first == null)
                    first = e;
                continue;
            }
            m.invoke(owner, converted);
            return true;
        }
        if (value instanceof String && ((String) value).trim().length() == 0)
        {
            // an empty attribute of a non-text type stands for "not set"
            LOG.log(Level.FINE, "Empty value for " + setter + " of " + owner.getClass().getName() + " left unset");
            return true;
        }
        throw first;
    }
}
