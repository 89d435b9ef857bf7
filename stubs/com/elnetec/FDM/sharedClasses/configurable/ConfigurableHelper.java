// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.configurable.ConfigurableHelper.
package com.elnetec.FDM.sharedClasses.configurable;

/**
 * Holds the application's one configuration helper, which hands out its property sets.
 */
public class ConfigurableHelper
{
    private static ConfigurableHelper helper;

    protected ConfigurableHelper()
    {
    }

    public static synchronized ConfigurableHelper getHelper()
    {
        return helper;
    }

    public static synchronized void setHelper(ConfigurableHelper h)
    {
        helper = h;
    }
}
