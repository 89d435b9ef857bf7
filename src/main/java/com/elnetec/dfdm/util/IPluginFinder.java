package com.elnetec.dfdm.util;

/**
 * Utility interface for obtaining the location of the Plugins folder and of single plugins.
 * 
 *
 */
public interface IPluginFinder
{

    /**
     * Get the location of Plugins Directory for this Application.
     * 
     * @return the plugins directory path
     */
    public abstract String getPluginsDirectoryPath();

    /**
     * Get the name of this Plugin corresponding to the context passed in as {contextSymbolicName}.
     * 
     * @param contextSymbolicName
     * @return the full plugin name
     * @throws Exception 
     */
    public abstract String getPluginFullName(String contextSymbolicName) throws Exception;
    
    /**
     * Gets fullPath of the Plugin
     * 
     * @param contextSymbolicName
     * @return the full plugin path
     * @throws Exception
     */
    public abstract String getPluginFullPath(String contextSymbolicName) throws Exception;

    /**
     * Tells callers whether the lookups above are backed by loaded plugin data.
     */
    public abstract boolean isInitialized();
}
