package com.elnetec.dfdm.resultsrepository.resultsmanager.session;

import java.sql.Types;

import org.hibernate.type.StringType;

/**
 * DB2 dialect for the LONG VARCHAR type (the no size defined variety of
 * varchars). To support it we 1) map that specifically to the hibernate
 * String (which is what it normally does for varchar) and 2) report its column
 * type as being a "LONG VARCHAR".
 */
@SuppressWarnings("deprecation")
public class CWDB2Dialect extends org.hibernate.dialect.DB2Dialect {
    public CWDB2Dialect() {
        // Reading a LONGVARCHAR column yields the Hibernate string type, so values come back as
        // String.
        registerHibernateType(Types.LONGVARCHAR, StringType.INSTANCE.getName());
        // DDL and schema validation use LONG VARCHAR, which takes no length.
        registerColumnType(Types.LONGVARCHAR, "LONG VARCHAR");
    }
}
