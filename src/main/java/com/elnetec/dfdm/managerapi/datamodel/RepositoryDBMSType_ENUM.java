/*
 * Type-safe enumeration of five repository DBMS kinds: each constant holds its text, toString
 * returns it, and parse maps text back to the shared constant, so results can be compared by
 * identity.
 */
package com.elnetec.dfdm.managerapi.datamodel;

/**
 * @brief
 * A class that represents the DBMS type supported as a Repository DBMS
 */
public class RepositoryDBMSType_ENUM 
{
    public static final RepositoryDBMSType_ENUM ORACLE = new RepositoryDBMSType_ENUM("Oracle");
    public static final RepositoryDBMSType_ENUM DB2 = new RepositoryDBMSType_ENUM("DB2");
    public static final RepositoryDBMSType_ENUM MS_SQL_SERVER = new RepositoryDBMSType_ENUM("SQLServer");
    public static final RepositoryDBMSType_ENUM SYBASE = new RepositoryDBMSType_ENUM("Sybase");
    public static final RepositoryDBMSType_ENUM DERBY = new RepositoryDBMSType_ENUM("Derby");

    private String dbmsType;
    
    /**
     * Being private, the constructor keeps the five constants the only instances.
     */
    private RepositoryDBMSType_ENUM(String type)
    {
        this.dbmsType = type;
    }
    
    /**
     * Case-sensitive match against each constant in turn: "Derby" returns DERBY, while "derby",
     * null or other text throws IllegalArgumentException.
     */
    public static RepositoryDBMSType_ENUM parse(String type) 
    {
        if(ORACLE.toString().equals(type))
        {
            return ORACLE;
        }
        if(DB2.toString().equals(type))
        {
            return DB2;
        }
        if(MS_SQL_SERVER.toString().equals(type))
        {
            return MS_SQL_SERVER;
        }
        if(SYBASE.toString().equals(type))
        {
            return SYBASE;
        }
        if(DERBY.toString().equals(type))
        {
            return DERBY;
        }
        throw new IllegalArgumentException("Unacceptable value: " + type);
    }

    public String toString() 
    {
        return dbmsType;
    }


}
