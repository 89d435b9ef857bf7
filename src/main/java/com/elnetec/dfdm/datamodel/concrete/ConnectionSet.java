package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.Iterator;

/**
 * ConnectionSet Class used for containing a set of Connection Objects
 */
public class ConnectionSet extends com.elnetec.dfdm.datamodel.ConnectionSet
        implements IDataModelEntry, IDataModelNamedEntry{

    /**
     * Name of default connection set object
     */
    public static final String DEFAULT_CONNECTION_SET = "DefaultConnectionSet";

    /**
     * Default Constructor
     */
    public ConnectionSet()
    {
        super();

        // default name
        this.setName(DEFAULT_CONNECTION_SET);
    }

    /**
     * Determine if the connectionSet contains a connection with Data Generation
     * set to "yes"
     *
     * @return		true if connectionSet has a Data Generation connection
     * 				false if no Data Generation connection
     */
    public boolean checkForDataGeneration()
    {
       boolean result = false;

       // Every element must be a concrete Connection, because each one is cast before
       // isDataGeneration is read. An empty set returns false.
       Iterator<com.elnetec.dfdm.datamodel.Connection> iter = this.getCONNECTION().iterator();

       // Iterate through each connection to find if and which have Data Generation = yes
       while (iter.hasNext())
       {
            com.elnetec.dfdm.datamodel.Connection conn = iter.next();

            if (((Connection)conn).isDataGeneration())
            {
                result = true;
                break;
            }
       }

       return result;
    }

    /**
     * Retrieves the appropriate Connection from the connectionSet contains
     * a Data Generation set to yes
     *
     * @return		Connection using Data Generation
     * 				null for no usage
     */
    public Connection getDataGenerationConn()
    {
        Connection result = null;

        // Returns only the first data generation connection in list order, or null if none is
        // found. The result is non-null exactly when checkForDataGeneration is true.
        Iterator<com.elnetec.dfdm.datamodel.Connection> iter = this.getCONNECTION().iterator();

        // Iterate through each connection to find if which has Data Generation = yes
        while (iter.hasNext())
        {
            Connection conn = (Connection)iter.next();

            if (conn.isDataGeneration())
            {
                result = conn;
                break;
            }
        }

        return result;
     }

    /**
     * Determine if the connectionSet contains a connection with Null Source
     * set to "yes"
     *
     * @return		true if connectionSet has a Null Source connection
     * 				false if no Null Source connection
     */
    public boolean checkForNullSource()
    {
       boolean result = false;

       // Every element is cast to the concrete Connection. An empty set returns false.
       Iterator<com.elnetec.dfdm.datamodel.Connection> iter = this.getCONNECTION().iterator();

       // Iterate through each connection to find if and which have Null Source = yes
       while (iter.hasNext())
       {
            com.elnetec.dfdm.datamodel.Connection conn = iter.next();

            if (((Connection)conn).isNullSource())
            {
                result = true;
                break;
            }
       }

       return result;
    }

    /**
     * Retrieves the appropriate Connection from the connectionSet contains
     * a Null Source set to yes
     *
     * @return		Connection using Null Source
     * 				null for no usage
     */
    public Connection getNullSourceConn()
    {
        Connection result = null;

        // Returns only the first null source connection in list order, or null if none is found.
        // The result is non-null exactly when checkForNullSource is true.
        Iterator<com.elnetec.dfdm.datamodel.Connection> iter = this.getCONNECTION().iterator();

        // Iterate through each connection to find if which has Null Source = yes
        Connection conn;
        while (iter.hasNext())
        {
            conn = (Connection)iter.next();
            if (conn.isNullSource())
            {
                result = conn;
                break;
            }
        }

        return result;
     }
}
