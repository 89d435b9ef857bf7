package com.elnetec.dfdm.resultsrepository.resultsmanager.session;

/**
 * Oracle specific dialect supporting Unicode.
 * 
 * 
 */
public class UnicodeOracleDialect extends org.hibernate.dialect.OracleDialect {

    public UnicodeOracleDialect() {
        super();
        // map character types to their Unicode column types
        registerColumnType(java.sql.Types.CHAR, "nchar($l)");
        // The 4000 cap limits this mapping to lengths up to 4000. Longer VARCHAR columns fall
        // through to the parent dialect's mappings.
        registerColumnType(java.sql.Types.VARCHAR, 4000, "nvarchar2($l)");
        registerColumnType(java.sql.Types.CLOB, "nclob");
    }
}
