package com.elnetec.dfdm.resultsrepository.resultsmanager.session;

/**
 * SQL Server specific dialect supporting Unicode.
 * 
 * 
 */
@SuppressWarnings("deprecation")
public class UnicodeSQLServerDialect extends org.hibernate.dialect.SQLServerDialect {

    public UnicodeSQLServerDialect() {
        super();
        // map character types to their Unicode column types
        registerColumnType(java.sql.Types.CHAR, "nchar($l)");
        // With no capacity given, every VARCHAR length maps to nvarchar, with $l replaced by the
        // column length.
        registerColumnType(java.sql.Types.VARCHAR, "nvarchar($l)");
        registerColumnType(java.sql.Types.CLOB, "ntext");
    }
}
