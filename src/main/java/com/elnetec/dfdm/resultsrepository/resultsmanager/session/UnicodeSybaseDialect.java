package com.elnetec.dfdm.resultsrepository.resultsmanager.session;

/**
 * Sybase specific dialect supporting Unicode.
 * 
 * 
 */
public class UnicodeSybaseDialect extends org.hibernate.dialect.SybaseDialect {

    public UnicodeSybaseDialect() {
        super();
        // map character types to their Unicode column types
        registerColumnType(java.sql.Types.CHAR, "unichar($l)");
        // No capacity is given, so univarchar is used at every length, with $l becoming the column
        // length.
        registerColumnType(java.sql.Types.VARCHAR, "univarchar($l)");
        registerColumnType(java.sql.Types.CLOB, "unitext");
    }
}
