// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.util.INativeLibraryLoader.
package com.elnetec.FDM.sharedClasses.util;

/**
 * Loads native libraries by name or by absolute path.
 */
public interface INativeLibraryLoader
{
    void loadLibrary(String libName);

    void loadLibraryAbsolutePath(String absPath);
}
