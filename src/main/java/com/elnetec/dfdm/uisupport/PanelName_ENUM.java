/*
 * Provides a fixed set of named panel identifiers using the typesafe enumeration pattern, in which
 * a private constructor limits instances to the static constants declared below. Each constant
 * stores its own field name as its label, which toString returns, so a constant can be logged or
 * shown as readable text. The class does not override equals or hashCode, so two references are
 * equal only when they are the same constant, and callers compare them with ==.
 */
package com.elnetec.dfdm.uisupport;

/**
 * Type safe enumeration of different name of panels in the CWUISupport package.<br>
 *
 */
public final class PanelName_ENUM {

    /**
     * The panel name<br>
     */
    private String _PanelName_ENUM;

    /**
     * Private so that no code outside this class can create new values, which keeps == comparison
     * reliable.
     */
    private PanelName_ENUM(String panelName) {
        _PanelName_ENUM = panelName;
    }
    /**
     * Returns the label passed to the constructor, which for every constant matches the name of
     * its field.
     */
    public String toString() {
        return _PanelName_ENUM;
    }

    /**
     * Each constant is created once, when the class is initialised, and then shared by every
     * caller.
     */
    public static final PanelName_ENUM 
    METADATASELECTIONPANEL = new PanelName_ENUM("METADATASELECTIONPANEL");
    public static final PanelName_ENUM 
    METADATASOURCETARGET = new PanelName_ENUM("METADATASOURCETARGET");
     public static final PanelName_ENUM 
    DIALOGPANEL = new PanelName_ENUM("DIALOGPANEL");
    public static final PanelName_ENUM 
    JDBC1PANEL = new PanelName_ENUM("JDBC1PANEL");
    public static final PanelName_ENUM 
    JDBC2PANEL = new PanelName_ENUM("JDBC2PANEL");
    public static final PanelName_ENUM 
    JDBC3PANEL = new PanelName_ENUM("JDBC3PANEL");
    public static final PanelName_ENUM 
    ACCESS1PANEL = new PanelName_ENUM("ACCESS1PANEL");
    public static final PanelName_ENUM 
    MSACCESSPANEL = new PanelName_ENUM("MSACCESSPANEL");
    public static final PanelName_ENUM 
    USER1PANEL = new PanelName_ENUM("USER1PANEL");    
    /**
     * The label DATACONNECTOR is also the prefix of the two mode constants further down, but they
     * are distinct objects and never equal to this one.
     */
    public static final PanelName_ENUM 
    DATACONNECTOR = new PanelName_ENUM("DATACONNECTOR");
    public static final PanelName_ENUM 
    ASCII1PANEL = new PanelName_ENUM("ASCII1PANEL");
    public static final PanelName_ENUM 
    DELIMITEDTREETABLEPANEL = new PanelName_ENUM("DELIMITEDTREETABLEPANEL");
    public static final PanelName_ENUM 
    DELIMITEDTABLEPANEL = new PanelName_ENUM("DELIMITEDTABLEPANEL");
    public static final PanelName_ENUM 
    VARYINGDELIMITERSTREETABLEPANEL = new PanelName_ENUM("VARYINGDELIMITERSTREETABLEPANEL");
    public static final PanelName_ENUM 
    VARYINGDELIMITERSTABLEPANEL = new PanelName_ENUM("VARYINGDELIMITERSTABLEPANEL");
    public static final PanelName_ENUM 
    RECORDPARSERPANEL = new PanelName_ENUM("RECORDPARSERPANEL");  
    public static final PanelName_ENUM 
    COBOLPANEL = new PanelName_ENUM("COBOLPANEL");        
    public static final PanelName_ENUM 
    METADATATABLEPANEL = new PanelName_ENUM("METADATATABLEPANEL");
    public static final PanelName_ENUM 
    LOOKUPKEYCOLUMNMATCH = new PanelName_ENUM("LOOKUPKEYCOLUMNMATCH");
    public static final PanelName_ENUM 
    LOOKUPMATCHKEYCOLUMN = new PanelName_ENUM("LOOKUPMATCHKEYCOLUMN");
    public static final PanelName_ENUM 
    LOOKUPMATCHKEYPANEL = new PanelName_ENUM("LOOKUPMATCHKEYPANEL");
    public static final PanelName_ENUM 
    MSEXCEL1PANEL = new PanelName_ENUM("MSEXCEL1PANEL");
    public static final PanelName_ENUM 
    MSEXCEL2PANEL = new PanelName_ENUM("MSEXCEL2PANEL");
    public static final PanelName_ENUM 
    OS3901PANEL = new PanelName_ENUM("OS3901PANEL");
    public static final PanelName_ENUM 
    IMS1PANEL = new PanelName_ENUM("IMS1PANEL");
    public static final PanelName_ENUM 
    IMS2PANEL = new PanelName_ENUM("IMS2PANEL");
    public static final PanelName_ENUM 
    IMS3PANEL = new PanelName_ENUM("IMS3PANEL");
    public static final PanelName_ENUM 
    IMS4PANEL = new PanelName_ENUM("IMS4PANEL");    
    public static final PanelName_ENUM 
    SQLQUERYEDITORPANEL = new PanelName_ENUM("SQLQUERYEDITORPANEL");    
    public static final PanelName_ENUM 
    SQLQUERYCONFIRMATIONPANEL = new PanelName_ENUM("SQLQUERYCONFIRMATIONPANEL"); 
    public static final PanelName_ENUM 
    COBOLMETADATAFLATFILE = new PanelName_ENUM("COBOLMETADATAFLATFILE"); 
    public static final PanelName_ENUM 
    COBOLMETADATAOS390 = new PanelName_ENUM("COBOLMETADATAOS390");
    /**
     * Two constants share the DATACONNECTOR prefix but are separate values; code that switches on
     * the mode has to test each one on its own.
     */
    public static final PanelName_ENUM 
    DATACONNECTOR_METADATA_MODE = new PanelName_ENUM("DATACONNECTOR_METADATA_MODE");
    public static final PanelName_ENUM 
    DATACONNECTOR_XML_MODE = new PanelName_ENUM("DATACONNECTOR_XML_MODE");
    /**
     * The FUNCTIONWIZ constants are named in the same style; nothing in this class fixes an order
     * among them, so any sequence has to come from the code that uses them.
     */
    public static final PanelName_ENUM 
    FUNCTIONWIZSTART = new PanelName_ENUM("FUNCTIONWIZSTART");
    public static final PanelName_ENUM 
    FUNCTIONWIZDATASOURCES = new PanelName_ENUM("FUNCTIONWIZDATASOURCES");
    public static final PanelName_ENUM 
    FUNCTIONWIZRETURNVAL = new PanelName_ENUM("FUNCTIONWIZRETURNVAL");
    public static final PanelName_ENUM 
    FUNCTIONWIZRETURNVALCHARACTERISTICS = new PanelName_ENUM("FUNCTIONWIZRETURNVALCHARACTERISTICS");    
    public static final PanelName_ENUM 
    FUNCTIONWIZFINISH = new PanelName_ENUM("FUNCTIONWIZFINISH"); 
    public static final PanelName_ENUM 
    EMBEDDED_FUNCTION_EDITOR_PANEL = new PanelName_ENUM("EMBEDDED_FUNCTION_EDITOR_PANEL");
    
    /** Connector panels */
    public static final PanelName_ENUM 
    DB2CONNECTOR = new PanelName_ENUM("DB2CONNECTOR");
    /**
     * The connector constants follow the same pattern as the panel constants above and differ only
     * in their labels.
     */
    public static final PanelName_ENUM 
    ORACLECONNECTOR = new PanelName_ENUM("ORACLECONNECTOR");
    public static final PanelName_ENUM 
    MSSQLCONNECTOR = new PanelName_ENUM("MSSQLCONNECTOR");
    public static final PanelName_ENUM 
    SYBASECONNECTOR = new PanelName_ENUM("SYBASECONNECTOR");
    public static final PanelName_ENUM 
    JDBCCONNECTOR = new PanelName_ENUM("JDBCCONNECTOR");
    public static final PanelName_ENUM 
    DELIMITEDFILECONNECTOR = new PanelName_ENUM("DELIMITEDFILECONNECTOR");    
    public static final PanelName_ENUM 
    COMPLEXDELIMITEDFILECONNECTOR = new PanelName_ENUM("COMPLEXDELIMITEDFILECONNECTOR");        
    public static final PanelName_ENUM 
    FLATFILECONNECTOR = new PanelName_ENUM("FLATFILECONNECTOR");
    public static final PanelName_ENUM 
    FLATFILEEBCDICCONNECTOR = new PanelName_ENUM("FLATFILEEBCDICCONNECTOR");
    public static final PanelName_ENUM 
    XMLCONNECTOR = new PanelName_ENUM("XMLCONNECTOR");
    public static final PanelName_ENUM 
    MSACCESSCONNECTOR = new PanelName_ENUM("MSACCESSCONNECTOR");
    public static final PanelName_ENUM 
    VSAMESDSCONNECTOR = new PanelName_ENUM("VSAMESDSCONNECTOR");
    public static final PanelName_ENUM 
    VSAMKSDSCONNECTOR = new PanelName_ENUM("VSAMKSDSCONNECTOR");  
    public static final PanelName_ENUM 
    QSAMCONNECTOR = new PanelName_ENUM("QSAMCONNECTOR");
    public static final PanelName_ENUM 
    COBOLFLATFILECONNECTOR = new PanelName_ENUM("COBOLFLATFILECONNECTOR");
    public static final PanelName_ENUM 
    COBOLOS390CONNECTOR = new PanelName_ENUM("COBOLOS390CONNECTOR");    
    /**
     * Last constant declared; a new value is added by declaring another public static final field,
     * with the field name repeated as its label so toString stays in line with it.
     */
    public static final PanelName_ENUM 
    MSEXCELCONNECTOR = new PanelName_ENUM("MSEXCELCONNECTOR");        
    
}
