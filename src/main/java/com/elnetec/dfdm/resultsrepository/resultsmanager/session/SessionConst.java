/*
 * Collects, as string constants, the classpath locations of the base Hibernate configuration and
 * of the mapping files for data, text, XML, schema and set comparison results, with separate
 * Oracle and DB2 variants. After these come the Hibernate property keys and the driver and dialect
 * class names for each supported database. Interface fields are implicitly public, static and
 * final. Because each is set from a string literal, each is a compile-time constant that the
 * compiler copies into every class that reads it, so a changed value reaches a caller only once
 * that caller is recompiled. No state or call order is involved; the code only supplies values.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session;

/**
 * Constants applied to the session. Path and file names for configuration and
 * mapping files; properties
 * 
 * 
 */
public interface SessionConst {

    /**
     * Resource paths use forward slashes and no leading slash, the form ClassLoader.getResource
     * resolves. Inside a jar that lookup is case-sensitive, so each string must match its file
     * name exactly.
     */
    final static String BASE_CFG = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/base_config.cfg.xml";

    // data results mapping files
    final static String DATARESULTS_XML    = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/dataresults.hbm.xml";
    final static String DATAPAIRINGS_XML   = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/datapairings.hbm.xml";
    final static String DATAFIELDPAIRINGS_XML = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/datafieldpairings.hbm.xml";
    final static String DATADIFFERENCES_XML = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/datadifferences.hbm.xml";
    /**
     * The four Oracle data mappings mirror the four general ones above, each with an oracle prefix
     * in the same data directory.
     */
    final static String ORACLEDATARESULTS_XML    = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/oracledataresults.hbm.xml";
    final static String ORACLEDATAPAIRINGS_XML   = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/oracledatapairings.hbm.xml";
    final static String ORACLEDATAFIELDPAIRINGS_XML = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/oracledatafieldpairings.hbm.xml";
    final static String ORACLEDATADIFFERENCES_XML = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/oracledatadifferences.hbm.xml";
    
    // text results mapping files
    final static String TEXTRESULTS_XML    = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/text/textresults.hbm.xml";
    final static String TEXTPAIRINGS_XML   = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/text/textpairings.hbm.xml";
    /**
     * Text results, like XML results below, have only a results and a pairings mapping, each
     * paired with an oracle-prefixed copy.
     */
    final static String ORACLETEXTRESULTS_XML    = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/text/oracletextresults.hbm.xml";
    final static String ORACLETEXTPAIRINGS_XML   = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/text/oracletextpairings.hbm.xml";

    // XML results mapping files
    final static String XMLRESULTS_XML     = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/xml/xmlresults.hbm.xml";
    final static String XMLPAIRINGS_XML    = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/xml/xmlpairings.hbm.xml";
    final static String ORACLEXMLRESULTS_XML     = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/xml/oraclexmlresults.hbm.xml";
    final static String ORACLEXMLPAIRINGS_XML    = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/xml/oraclexmlpairings.hbm.xml";

    // Schema results mapping files (General files)
    final static String SCHEMARESULTS_XML     =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemaresults.hbm.xml";
    final static String SCHEMAPAIRINGS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemapairings.hbm.xml";
    /**
     * This file is named schemastoredprocpairings, while its Oracle counterpart further down uses
     * the shorter sp form, so one name cannot be derived from the other by pattern.
     */
    final static String SCHEMASPPAIRINGS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemastoredprocpairings.hbm.xml";
    final static String SCHEMATRIGGERPAIRINGS_XML =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematriggerpairings.hbm.xml";
    final static String SCHEMATABLEPAIRINGS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematablepairings.hbm.xml";
    final static String SCHEMAVIEWPAIRINGS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemaviewpairings.hbm.xml";
    /**
     * Mixed-case names such as schematableFielddiffs must keep that case; a jar lookup for
     * schematablefielddiffs would not find the file.
     */
    final static String SCHEMATABLE_FIELDDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematableFielddiffs.hbm.xml";
    final static String SCHEMATABLE_KEYDIFFS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematableKeydiffs.hbm.xml";
    final static String SCHEMATABLE_INDEXDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematableIndexdiffs.hbm.xml";
    final static String SCHEMATABLE_FKEYDIFFS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematableFKeydiffs.hbm.xml";
    final static String SCHEMAVIEW_FIELDDIFFS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemaviewFielddiffs.hbm.xml";

    // Schema results mapping files (DB2 specific)
    final static String DB2SCHEMATABLE_KEYDIFFS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/schematableKeydiffs.hbm.xml";
    /**
     * DB2 overrides exist only for key, index and foreign-key diffs, the same three the general
     * group lists as schematableKeydiffs, schematableIndexdiffs and schematableFKeydiffs. Field
     * and view diffs have no DB2 path here.
     */
    final static String DB2SCHEMATABLE_INDEXDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/schematableIndexdiffs.hbm.xml";
    final static String DB2SCHEMATABLE_FKEYDIFFS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/schematableFKeydiffs.hbm.xml";

    // Schema results mapping files
    final static String TABLERESULTS_XML      =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableresults.hbm.xml";
    /**
     * These mappings sit directly under schema rather than schema/general, and their file names
     * drop the schema prefix. They are therefore distinct resources from the general group even
     * where the kind of object matches.
     */
    final static String SPRESULTS_XML         =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/spresults.hbm.xml";
    final static String TRIGGERRESULTS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/triggerresults.hbm.xml";

    final static String TABLEPAIRINGS_XML     =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tablepairings.hbm.xml";
    final static String SPPAIRINGS_XML        =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/storedprocpairings.hbm.xml";
    final static String TRIGGERPAIRINGS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/triggerpairings.hbm.xml";

    // diff files for Database objects where there might be differences
    final static String TABLE_FIELDDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableFielddiffs.hbm.xml";
    /**
     * These diff files parallel the SCHEMATABLE diffs in name but live one directory higher. The
     * DB2 set that follows again replaces only key, index and foreign-key diffs.
     */
    final static String TABLE_KEYDIFFS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableKeydiffs.hbm.xml";
    final static String TABLE_INDEXDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableIndexdiffs.hbm.xml";
    final static String TABLE_FKEYDIFFS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableFKeydiffs.hbm.xml";

    // DB2 specific diffs
    final static String DB2TABLE_KEYDIFFS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/tableKeydiffs.hbm.xml";
    final static String DB2TABLE_INDEXDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/tableIndexdiffs.hbm.xml";
    final static String DB2TABLE_FKEYDIFFS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/tableFKeydiffs.hbm.xml";

    // Set results mapping files
    final static String SETRESULTS_XML     = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/set/setresults.hbm.xml";
    /**
     * Set results have one mapping and an Oracle copy, with no pairings file.
     */
    final static String ORACLESETRESULTS_XML     = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/set/oraclesetresults.hbm.xml";
    
    // Oracle Schema results files (General files)
    final static String ORACLESCHEMARESULTS_XML     =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemaresults.hbm.xml";
    /**
     * The Oracle general group repeats all eleven general schema entries, each file renamed with
     * an oracle prefix under schema/oracle/general.
     */
    final static String ORACLESCHEMAPAIRINGS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemapairings.hbm.xml";
    final static String ORACLESCHEMASPPAIRINGS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemasppairings.hbm.xml";
    final static String ORACLESCHEMATRIGGERPAIRINGS_XML =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematriggerpairings.hbm.xml";
    final static String ORACLESCHEMATABLEPAIRINGS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematablepairings.hbm.xml";
    final static String ORACLESCHEMAVIEWPAIRINGS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemaviewpairings.hbm.xml";
    final static String ORACLESCHEMATABLE_FIELDDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematableFielddiffs.hbm.xml";
    final static String ORACLESCHEMATABLE_KEYDIFFS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematableKeydiffs.hbm.xml";
    final static String ORACLESCHEMATABLE_INDEXDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematableIndexdiffs.hbm.xml";
    final static String ORACLESCHEMATABLE_FKEYDIFFS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematableFKeydiffs.hbm.xml";
    final static String ORACLESCHEMAVIEW_FIELDDIFFS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemaviewFielddiffs.hbm.xml";

    // Oracle Schema results files (Oracle specific)
    final static String ORACLETABLERESULTS_XML      =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableresults.hbm.xml";
    /**
     * Oracle-specific results and pairings sit in schema/oracle itself, one level above the Oracle
     * general group, and match the general TABLERESULTS through TRIGGERPAIRINGS entries one for
     * one.
     */
    final static String ORACLESPRESULTS_XML         =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oraclespresults.hbm.xml";
    final static String ORACLETRIGGERRESULTS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletriggerresults.hbm.xml";

    final static String ORACLETABLEPAIRINGS_XML     =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletablepairings.hbm.xml";
    final static String ORACLESPPAIRINGS_XML        =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oraclesppairings.hbm.xml";
    final static String ORACLETRIGGERPAIRINGS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletriggerpairings.hbm.xml";
    
    // Oracle diff files for Database objects where there might be differences
    final static String ORACLETABLE_FIELDDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableFielddiffs.hbm.xml";
    /**
     * Oracle has its own copy of all four table diff files, including field diffs, which the DB2
     * set lacks.
     */
    final static String ORACLETABLE_KEYDIFFS_XML    =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableKeydiffs.hbm.xml";
    final static String ORACLETABLE_INDEXDIFFS_XML  =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableIndexdiffs.hbm.xml";
    final static String ORACLETABLE_FKEYDIFFS_XML   =  "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableFKeydiffs.hbm.xml";

    // Hibernate Properties
    final static String DRIVER_CLASS = "hibernate.connection.driver_class";
    /**
     * Hibernate loads the driver named by DRIVER_CLASS reflectively, so a missing driver jar shows
     * up only when a connection is configured, not at compile time.
     */
    final static String SQLServer_DRV_CLASS = "net.sourceforge.jtds.jdbc.Driver";
    final static String Oracle_DRV_CLASS = "oracle.jdbc.OracleDriver";
    final static String DB2_DRV_CLASS = "com.ibm.db2.jcc.DB2Driver";
    /**
     * Sybase uses the same jTDS driver class as SQL Server; jTDS tells the two apart by the server
     * type in the connection URL.
     */
    final static String Sybase_DRV_CLASS = "net.sourceforge.jtds.jdbc.Driver";
    /**
     * ClientDriver is Derby's network client, so it connects to a running Derby network server
     * rather than an embedded database.
     */
    final static String Derby_DRV_CLASS = "org.apache.derby.jdbc.ClientDriver";
    final static String DIALECT      = "hibernate.dialect";
    /**
     * Dialect values are fully qualified class names that are checked only when Hibernate
     * instantiates them, so moving or renaming the dialect classes in this package means editing
     * these strings too. This one names the dialect that maps CHAR, VARCHAR and CLOB to nchar,
     * nvarchar and ntext.
     */
    final static String SQLServer_DIALECT = "com.elnetec.dfdm.resultsrepository.resultsmanager.session.UnicodeSQLServerDialect";
    /**
     * Names the dialect that maps CHAR to nchar, VARCHAR up to length 4000 to nvarchar2, and CLOB
     * to nclob.
     */
    final static String Oracle_DIALECT = "com.elnetec.dfdm.resultsrepository.resultsmanager.session.UnicodeOracleDialect";
	/**
	 * Names the dialect that maps CHAR, VARCHAR and CLOB to unichar, univarchar and unitext.
	 */
	final static String Sybase_DIALECT = "com.elnetec.dfdm.resultsrepository.resultsmanager.session.UnicodeSybaseDialect";
	/**
	 * Names CWDB2Dialect, which maps LONGVARCHAR to Hibernate's string type and reports its column
	 * type as LONG VARCHAR. Derby below uses Hibernate's stock dialect unchanged.
	 */
	final static String DB2_DIALECT = "com.elnetec.dfdm.resultsrepository.resultsmanager.session.CWDB2Dialect";
	final static String Derby_DIALECT = "org.hibernate.dialect.DerbyDialect";
    final static String HBM2DDL      = "hibernate.hbm2ddl.auto";
    /**
     * With validate, Hibernate compares the mapped tables against the existing schema at startup
     * and fails if they differ, without creating or altering anything.
     */
    final static String HBM2DDL_VALIDATE = "validate";
    /**
     * Hibernate prefixes table names that the mappings leave unqualified with this schema.
     */
    final static String DEFAULT_SCHEMA = "hibernate.default_schema";
    final static String CONNECTION_URL = "hibernate.connection.url";
    final static String USERNAME   = "hibernate.connection.username";
    final static String PASSWORD   = "hibernate.connection.password";
    /**
     * Hibernate passes properties under the hibernate.connection prefix to the JDBC driver with
     * the prefix stripped, so this reaches the driver as defaultNChar. The Oracle driver uses that
     * setting to send strings as national character data, matching the nchar and nvarchar2 columns
     * of the Oracle dialect.
     */
    final static String PROPERTY_DEFAULTNCHAR = "hibernate.connection.defaultNChar";
}
