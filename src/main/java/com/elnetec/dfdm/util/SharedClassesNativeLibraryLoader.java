/*
 * A singleton implementation of INativeLibraryLoader. A bare library name goes to
 * System.loadLibrary, which maps it to a platform file name on the library path. An absolute file
 * path goes to System.load.
 */
package com.elnetec.dfdm.util;

import com.elnetec.FDM.sharedClasses.util.INativeLibraryLoader;

/**
 * Loads native libraries by name or by absolute path.
 * 
 */

public class SharedClassesNativeLibraryLoader implements INativeLibraryLoader
{
    private static INativeLibraryLoader instance = new SharedClassesNativeLibraryLoader();

    public static INativeLibraryLoader getInstance()
    {
        return instance;
    }

    private SharedClassesNativeLibraryLoader()
    {
    }

    public void loadLibrary(String libName)
    {
        System.loadLibrary(libName);
    }

    public void loadLibraryAbsolutePath(String absPath)
    {
        System.load(absPath);
    }
}
