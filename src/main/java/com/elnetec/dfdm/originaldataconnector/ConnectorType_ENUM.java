package com.elnetec.dfdm.originaldataconnector;

/**
 * The class helps to enumerate ConnectorType
 */
public class ConnectorType_ENUM
{
    private int _Connector_Type_Enum;
    private String _name;

    /**
     * Undefined is a good default
     */
    public static final ConnectorType_ENUM UNDEFINED = new ConnectorType_ENUM( 0, "Undefined" );

    /**
     * The connection type is one of: ASCII, DG, IMS, JDBC, Excel, Null Source or OS390.
     */
    public static final ConnectorType_ENUM ASCII = new ConnectorType_ENUM( 1, "ASCII" );
    public static final ConnectorType_ENUM DG = new ConnectorType_ENUM( 2, "Data Generation" );
    public static final ConnectorType_ENUM IMS = new ConnectorType_ENUM( 3, "IMS" );
    public static final ConnectorType_ENUM JDBC = new ConnectorType_ENUM( 4, "JDBC" );
    public static final ConnectorType_ENUM EXCEL = new ConnectorType_ENUM( 5, "Excel" );
    public static final ConnectorType_ENUM NULL_SOURCE = new ConnectorType_ENUM( 6, "Null Source" );
    public static final ConnectorType_ENUM OS390 = new ConnectorType_ENUM( 7, "OS390" );

    /**
     * The constructor is public, so instances beyond the constants can exist. Such an instance
     * equals the constant with the same number, whatever its name.
     */
    public ConnectorType_ENUM( int type, String name )
    {
        _Connector_Type_Enum = type;
        _name = name;
    }

    /**
     * Get the integer value of this enumeration
     */
    public int getType()
    {
        return _Connector_Type_Enum;
    }

    /**
     * Return the name of the data connector type as a string.
     */
    @Override
    public String toString()
    {
        return _name;
    }

    public boolean isValid()
    {
        // False for any instance numbered 0, not only the UNDEFINED constant.
        return !equals( UNDEFINED );
    }

    // Override hashCode() and equals() methods to make sure we use the correct
    // values and not rely on native representation.
    @Override
    public int hashCode()
    {
        // Hash and equality use only the number, never the name, which keeps the two consistent
        // for HashMap keys such as those in the modes registry.
        return _Connector_Type_Enum;
    }

    @Override
    public boolean equals( Object ob )
    {
        if( ob instanceof ConnectorType_ENUM )
        {
            ConnectorType_ENUM temp = ( ConnectorType_ENUM )ob;

            if( this._Connector_Type_Enum == temp._Connector_Type_Enum )
            {
                return true;
            }

            return false;
        }

        return false;
    }
}
