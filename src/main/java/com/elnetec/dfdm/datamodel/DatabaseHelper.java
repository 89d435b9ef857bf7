package com.elnetec.dfdm.datamodel;

public class DatabaseHelper
{
    // Constants for supported DBMS types
    public static final String ORACLE = "Oracle";
    public static final String SQLSERVER = "SQLServer";
    public static final String SYBASE = "Sybase";    
    public static final String DB2 = "Db2";
    public static final String ACCESS = "Access";

    /**
     * Returns the max size for each DBMS varchar data type.
     * @param dbmsType The DBMS type
     * @return int (max size of varchar data type for the specified DBMS, or 0 if the type is not known)
     */
    public static int getMaxVarcharSize(String dbmsType)
    {
        // Compared ignoring case, e.g. "oracle" and "ORACLE" both give 4000. An unknown type gives
        // 0, which callers must treat as unknown. A null type throws NullPointerException.
        int maxSize = 0; 

        if (dbmsType.equalsIgnoreCase(SYBASE))
        {
            maxSize = 255; 
        }
        else if (dbmsType.equalsIgnoreCase(ORACLE))
        {
            maxSize = 4000; 
        }
        else if (dbmsType.equalsIgnoreCase(DB2))
        {
            maxSize = 32672; 
        }
        else if (dbmsType.equalsIgnoreCase(SQLSERVER))
        {
            maxSize = 8000;
        }
        else if (dbmsType.equalsIgnoreCase(ACCESS))
        {
              maxSize = 255;  
        }

        return maxSize;        
    }

}
