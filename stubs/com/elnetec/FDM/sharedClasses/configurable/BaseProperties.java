// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.configurable.BaseProperties.
package com.elnetec.FDM.sharedClasses.configurable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A property set kept in a file: subclasses set their defaults, loadOverrides() reads the file
 * (getPathName()) over them, persistProperties() writes it back with its header. Every change
 * after loading marks the set dirty.
 */
public abstract class BaseProperties extends java.util.Properties
{
    private static final long serialVersionUID = 1L;

    private boolean dirty = false;

    protected BaseProperties()
    {
    }

    public abstract String getPropFileName();

    public abstract String getPropFileHeader();

    public abstract String getPropDisplayName();

    /** Puts every property at its default value. Called before the file is read. */
    protected abstract void setDefaultValues();

    /** The folder of the properties file, ending with a separator. */
    public String getConfigPath()
    {
        return System.getProperty("user.dir") + File.separator;
    }

    /** The full path of the properties file. */
    public String getPathName()
    {
        return getConfigPath() + getPropFileName();
    }

    protected Logger getLogger()
    {
        return Logger.getLogger(getClass().getName());
    }

    /** Reads the properties file over the current values; a missing file leaves them as they are. */
    protected void loadOverrides()
    {
        String path = getPathName();
        try (InputStream in = new FileInputStream(path))
        {
            load(in);
        }
        catch (FileNotFoundException e)
        {
            getLogger().log(Level.CONFIG, "No property file " + path + "; defaults in use");
        }
        catch (IOException | IllegalArgumentException e)
        {
            getLogger().log(Level.WARNING, "Cannot read property file " + path, e);
        }
        clearDirty();
    }

    /**
     * Writes all properties to the file (creating its folder), with the header as comment. A
     * failure is logged and the set stays dirty.
     */
    public void persistProperties()
    {
        File file = new File(getPathName());
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs())
        {
            getLogger().log(Level.SEVERE, "Cannot create the folder " + dir);
            return;
        }
        try (OutputStream out = new FileOutputStream(file))
        {
            store(out, getPropFileHeader());
        }
        catch (IOException e)
        {
            getLogger().log(Level.SEVERE, "Cannot write property file " + file, e);
            return;
        }
        clearDirty();
    }

    /** Drops every value and puts back the defaults; the set is then dirty until saved. */
    public void resetFromDefaults()
    {
        clear();
        setDefaultValues();
        dirty = true;
    }

    public boolean isDirty()
    {
        return dirty;
    }

    public void clearDirty()
    {
        dirty = false;
    }

    @Override
    public synchronized Object put(Object key, Object value)
    {
        Object old = super.put(key, value);
        if (old == null ? value != null : !old.equals(value))
            dirty = true;
        return old;
    }

    @Override
    public synchronized Object remove(Object key)
    {
        Object old = super.remove(key);
        if (old != null)
            dirty = true;
        return old;
    }

    // ------------------------------------------------------------------ validators

    /** "true" or "false", case ignored. */
    public boolean validBoolean(Object value)
    {
        if (value == null)
            return false;
        String s = value.toString().trim();
        return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false");
    }

    /** Any int. */
    public boolean validInteger(Object value)
    {
        return parseInt(value) != null;
    }

    /** An int above zero. */
    public boolean validPositiveInteger(Object value)
    {
        Integer i = parseInt(value);
        return i != null && i.intValue() > 0;
    }

    /** A TCP port number, 1 to 65535. */
    public boolean validPort(Object value)
    {
        Integer i = parseInt(value);
        return i != null && i.intValue() >= 1 && i.intValue() <= 65535;
    }

    /** A loadable java.util.logging.Formatter class name. */
    public boolean validFormatter(Object formatter)
    {
        if (formatter == null)
            return false;
        try
        {
            return java.util.logging.Formatter.class.isAssignableFrom(Class.forName(formatter.toString().trim()));
        }
        catch (ClassNotFoundException | LinkageError e)
        {
            return false;
        }
    }

    private static Integer parseInt(Object value)
    {
        if (value == null)
            return null;
        try
        {
            return Integer.valueOf(value.toString().trim());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }
}
