// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.util.CWSystem.
package com.elnetec.FDM.sharedClasses.util;

/**
 * Facts about the running JVM.
 */
public final class CWSystem
{
    /** true on a 64-bit JVM. */
    public static final boolean is64bitVM = "64".equals(System.getProperty("sun.arch.data.model"))
            || System.getProperty("os.arch", "").contains("64");

    private CWSystem()
    {
    }
}
