package com.elnetec.dfdm.uisupport;

import java.io.File;
import java.lang.reflect.Array;

import javax.swing.filechooser.FileFilter;

/**
 * A convenience implementation of FileFilter that accepts files by extension.
 */
public class CWFileFilter extends FileFilter {

    // Extensions for associated file types (e.g. "SYSDATA")
    String[] exts;
    // File filtering description (e.g. "SYSDATA Files")
    String description = null;
    // Key to save filter in preferences
    String extsPrefsKey = null;
    // Whether or not to accept directories
    boolean showDirectories = false;

    /**
     * Creates a file filter that accepts the given file type. Example: new
     * CWFileFilter("txt");
     */
    public CWFileFilter(String extension)          { this(new String[] {extension}, "File type", true, null); }
    /**
     * Single-extension forms show directories unless showDirectories is passed as false.
     */
    public CWFileFilter(String extension, String description, String prefsKey)        { this(new String[] {extension}, description, true, prefsKey); }
    public CWFileFilter(String extension, String description)        { this(new String[] {extension}, description, true, null); }
    public CWFileFilter(String extension, String description, boolean showDirectories, String prefsKey) { this(new String[] {extension}, description, showDirectories, prefsKey); }

    /**
     * Creates a file filter from the given string array.
     */
    public CWFileFilter(String[] filters)                    { this(filters, "File type(s)", true, null); }
    public CWFileFilter(String[] filters, String description, String prefsKey)     { this(filters, description, true, prefsKey); }
    public CWFileFilter(String[] filters, String description)     { this(filters, description, true, null); }
    public CWFileFilter(String[] filters, String description, boolean showDirectories, String preferenceKey)
    {
        // Extensions are stored in lowercase with a leading dot, for example "XML" becomes ".xml".
        // The entry "*" becomes ".*", which accepts every file.
        exts = (String[])Array.newInstance(String.class, filters.length);
        for (int i = 0; i < filters.length; i++)
            exts[i] = "." + filters[i].toLowerCase();

        this.description = description;
        this.showDirectories = showDirectories;
        this.extsPrefsKey = preferenceKey;
    }

    /**
     * Return true if this directory or file is to be accepted.
     */
    public boolean accept(File dir)
    {
        // Directories are decided by showDirectories alone, never by extension.
        if (dir.isDirectory()){
            if (this.showDirectories)
                return true;
            else
                return false;
        }

        // Check each extension of this filter
        for (int i = 0; i < exts.length; i++)
        {
            // Allow any file type
            if (exts[i].equals(".*"))
                return true;
            else if (dir.getName().toLowerCase().endsWith(exts[i]))
                return true;
        }

        return false;
    }

    /**
     * Return the description of this filter.
     */
    public String getDescription()
    {
        // Example: "XML Files" with ".xml" and ".xsd" gives "XML Files ( *.xml,  *.xsd)".
        String str = new String(description + " (");
        boolean firstPass = true;
        for (int i = 0; i < exts.length; i++)
        {
            if (firstPass)
                firstPass = false;
            else str += ", ";

            str += " *" + exts[i];
        }

        str += ")";
        return str;
    }

    /**
     * Return the first extension of this filter.
     * @return String containing the first extension of this filter
     */
    public String getExtension()
    {
        // Includes the leading dot. An empty filter array throws ArrayIndexOutOfBoundsException.
        return exts[0];
    }

    /**
     * Return a preferences key for this filter.
     */
    public String getPrefsKey()
    {
        // Never returns null; a missing key is reported as an empty string.
        if (extsPrefsKey == null)
        {
            return new String("");
        }

        return extsPrefsKey;
    }
}
