package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Registry of the modes and data types supported by each connector type.
 */
public class DataConnectorModesRegistry
{
    // make it singleton
    private static final DataConnectorModesRegistry _instance = new DataConnectorModesRegistry();

    /**
     * Per connector type, the data types each supported mode accepts.
     */
    private Map<ConnectorType_ENUM, Map<Integer, Set<DataType_ENUM>>> registry = new HashMap<ConnectorType_ENUM, Map<Integer, Set<DataType_ENUM>>>();
    /**
     * Union of the data types per mode across all connector types.
     */
    private Map<Integer, Set<DataType_ENUM>> modesToTypesMap = new HashMap<Integer, Set<DataType_ENUM>>();
    /**
     * First connector registered for each data type. Later connectors never replace it.
     */
    private Map<DataType_ENUM, ConnectorType_ENUM> dataTypesToConnectorTypesMap = new HashMap<DataType_ENUM, ConnectorType_ENUM>();

    /**
     * registerSupportedModes calls getInstance, which calls initialize again while initialized is
     * still false. The monitor is reentrant, so this flag is what stops that nested call from
     * registering everything a second time on the same thread.
     */
    private boolean initializing = false;
    private boolean initialized = false;

    private DataConnectorModesRegistry()
    {

    }

    private void initialize()
    {
        synchronized( DataConnectorModesRegistry.class )
        {
            if( !initialized && !initializing )
            {
                initializing = true;

                // Order matters: a data type offered by more than one connector maps to whichever
                // is registered first here. IMS is not registered, so queries for it report no
                // modes.
                registerSupportedModes( ConnectorType_ENUM.ASCII, ASCIIConnector.class );
                registerSupportedModes( ConnectorType_ENUM.DG, DataGenerationConnector.class );
                registerSupportedModes( ConnectorType_ENUM.EXCEL, MSExcelConnector.class );
                registerSupportedModes( ConnectorType_ENUM.JDBC, JDBCConnector.class );
                registerSupportedModes( ConnectorType_ENUM.NULL_SOURCE, NullSourceConnector.class );
                registerSupportedModes( ConnectorType_ENUM.OS390, OS390Connector.class );

                initialized = true;
                initializing = false;
            }
        }
    }

    private static DataConnectorModesRegistry getInstance()
    {
        if( !_instance.initialized )
        {
            _instance.initialize();
        }

        return _instance;
    }

    private static void registerSupportedModes( ConnectorType_ENUM type,
                                                Class<? extends ConnectorType> typeClass )
    {
        // The mode map is stored before any mode is read, so a connector whose lookups fail is
        // still present but supports no mode.
        Map<Integer, Set<DataType_ENUM>> modeMap = getInstance().registry.get( type );
        if( modeMap == null )
        {
            modeMap = new HashMap<Integer, Set<DataType_ENUM>>();
            getInstance().registry.put( type, modeMap );
        }

        Integer[] modes = null;
        // get the list of supported modes
        try
        {
            Method mSupportedModes = typeClass.getMethod( "getSupportedModes" );
            // Both lookups call static methods by reflection with a null receiver. A connector
            // without public static getSupportedModes() and getSupportedTypes(int) only prints the
            // error and is skipped.
            modes = ( Integer[] )mSupportedModes.invoke( null );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        if( modes != null )
        {
            // cycle through supported modes and create mapping for supported data types
            for( int mode : modes )
            {
                DataType_ENUM[] supportedTypes = null;

                // call the getSupportedTypes static method and retrieve data types for mode
                try
                {
                    Method mSupportedDataTypes = typeClass.getMethod( "getSupportedTypes",
                                                                      new Class[] { int.class } );
                    supportedTypes = ( DataType_ENUM[] )mSupportedDataTypes.invoke( null, mode );
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                }

                if( supportedTypes != null )
                {
                    Set<DataType_ENUM> typesSet = new HashSet<DataType_ENUM>( Arrays
                        .asList( supportedTypes ) );
                    // A mode listed twice replaces the earlier set for this connector, while the
                    // shared per-mode set below keeps the types from both.
                    modeMap.put( mode, typesSet );

                    Set<DataType_ENUM> typesForModeSet = getInstance().modesToTypesMap
                        .get( mode );
                    if( typesForModeSet == null )
                    {
                        typesForModeSet = new HashSet<DataType_ENUM>();
                        getInstance().modesToTypesMap.put( mode, typesForModeSet );
                    }

                    for( DataType_ENUM dataType : typesSet )
                    {
                        if( !getInstance().dataTypesToConnectorTypesMap
                            .containsKey( dataType ) )
                        {
                            getInstance().dataTypesToConnectorTypesMap.put( dataType, type );
                        }
                        else
                        {
                            // this data type is already registered for a connector;
                            // the result of the comparison is not used
                            getInstance().dataTypesToConnectorTypesMap.get( dataType )
                                .equals( type );
                        }
                    }

                    typesForModeSet.addAll( typesSet );
                }
            }
        }
    }

    /**
     * @param type
     * @param mode
     * @return <code>true</code> if CT supports mode, <code>false</code> otherwise
     */
    public static boolean isSupportedMode( ConnectorType_ENUM type, int mode )
    {
        // Connector types never registered, such as IMS, report no modes.
        Map<Integer, Set<DataType_ENUM>> modeSet = getInstance().registry.get( type );
        if( modeSet == null )
        {
            return false;
        }

        return modeSet.containsKey( mode );
    }

    /**
     * Check if the data type is supported in mode specified no matter what connector type.
     * 
     * @param dataType
     * @param mode
     * @return <code>true</code> if the data type supported, <code>false</code> otherwise
     */
    public static boolean isSupportedDataTypeForMode( DataType_ENUM dataType, int mode )
    {
        // True if any registered connector accepts the data type in this mode.
        Set<DataType_ENUM> dataTypesSet = getInstance().modesToTypesMap.get( mode );
        if( dataTypesSet == null )
        {
            return false;
        }

        return dataTypesSet.contains( dataType );
    }

    /**
     * Return set of data types supported for mode specified.
     * 
     * @param mode
     * @return the supported data types, or an empty set if there are none
     */
    public static Set<DataType_ENUM> getSupportedDataTypesForMode( int mode )
    {
        Set<DataType_ENUM> dataTypesSet = getInstance().modesToTypesMap.get( mode );
        if( dataTypesSet == null )
        {
            return new HashSet<DataType_ENUM>();
        }

        // This is the registry's own set, not a copy, so callers must not modify it.
        return dataTypesSet;
    }

    public static boolean isSupportedDataTypeForMode( DataType_ENUM dataType,
                                                      ConnectorType_ENUM type, int mode )
    {
        Map<Integer, Set<DataType_ENUM>> modeSet = getInstance().registry.get( type );
        if( modeSet == null )
        {
            return false;
        }

        Set<DataType_ENUM> dataTypesSet = modeSet.get( mode );
        if( dataTypesSet == null )
        {
            return false;
        }

        return dataTypesSet.contains( dataType );
    }

    /**
     * Get connector type of specific connector supporting particular data type.
     * 
     * @param dataType
     * @return <code>ConnectorType_ENUM.UNDEFINED</code> if there is not a connector type with
     *         supports for such data type.
     */
    public static ConnectorType_ENUM getConnectorType( DataType_ENUM dataType )
    {
        ConnectorType_ENUM ct = getInstance().dataTypesToConnectorTypesMap.get( dataType );
        if( ct == null )
        {
            ct = ConnectorType_ENUM.UNDEFINED;
        }

        return ct;
    }

    /**
     * Return set of data types supports the connector type and mode.
     * 
     * @param connType
     * @param mode
     * @return empty set if there is no supporting data types for such connector and mode .
     */
    public static Set<DataType_ENUM> getSupportedDataTypes( ConnectorType_ENUM connType, int mode )
    {
        Map<Integer, Set<DataType_ENUM>> modeSet = getInstance().registry.get( connType );
        if( modeSet != null && modeSet.containsKey( mode ) )
        {
            // The registry's own set is returned, so callers must not modify it.
            return modeSet.get( mode );
        }

        return new HashSet<DataType_ENUM>();
    }
}
