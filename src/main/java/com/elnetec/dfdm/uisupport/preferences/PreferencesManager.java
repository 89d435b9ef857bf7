/*
 * Holds the preference nodes of several tools as static fields built once when the class loads,
 * plus a large set of string constants used as node names and keys. Each node is reached by an
 * absolute path resolved from one shared root, and every getter returns that same node object, so
 * all callers read and write one shared tree. getPreferences forwards to getCproPreferences, which
 * is the node Encodings reads from and writes to.
 */
package com.elnetec.dfdm.uisupport.preferences;

import java.util.prefs.Preferences;

/**
 * Has only static members, so callers use the class name directly and there is no per-instance
 * state.
 */
public class PreferencesManager
{
    /**
     * Must stay above the node fields: static initializers run in textual order, so each node()
     * call below needs this root already assigned, and placing it lower would leave it null when
     * those calls run.
     */
    static FilePreferences rootPreferences = new FilePreferences(null, "");
    /**
     * Each path starts with '/', so it is resolved from the root rather than relative to it; the
     * five nodes are siblings under /com/elnetec and do not see each other's keys.
     */
    static Preferences cpPreferences = rootPreferences.node("/com/elnetec/converterpro");
    static Preferences rcuPreferences = rootPreferences.node("/com/elnetec/repcopyutil");
    static Preferences lmPreferences = rootPreferences.node("/com/elnetec/loggingmanager");
    static Preferences mgrPreferences = rootPreferences.node("/com/elnetec/manager");
    static Preferences dpmPreferences = rootPreferences.node("/com/elnetec/dpmanager");
    /**
     * These constants are plain strings, and nothing here ties a key to a node; the caller picks
     * both. Encodings writes the literals "settings" and "enabledencodings" instead of
     * GENERAL_SETTINGS_NODE and ENABLED_ENCODINGS, so changing these values would not change what
     * Encodings stores.
     */
    public static final String GENERAL_SETTINGS_NODE = "settings";
    public static final String AUTOMAP_PREFS_NODE = "automap";
    public static final String RECENTLY_OPENED_NODE = "recentlyopened";
    public static final String DEFINED_DGF_NODE = "datagenerationfunctions";
    public static final String USER_GUI_SETTINGS_NODE = "guisettings";
    public static final String DATE_FORMATS_KEY = "dateformats";
    public static final String TIME_FORMATS_KEY = "timeformats";
    public static final String TIME_STAMP_FORMATS_KEY = "timestampformats";
    public static final String CURRENT_DATE_FORMAT_KEY = "currentdateformat";
    public static final String CURRENT_TIME_FORMAT_KEY = "currenttimeformat";
    public static final String CURRENT_TIMESTAMP_FORMAT_KEY = "currenttimestampformat";
    public static final String MAP_ROWS_SEQUENTIALLY = "maprowssequentially";
    public static final String FIELD_MATCHING_THRESHOLD = "fieldmatchingthreshold";
    public static final String FIELD_NAME_MATCHING = "fieldnamematching";
    public static final String FIELD_TYPE_MATCHING = "fieldtypematching";
    public static final String FIELD_SIZE_MATCHING = "fieldsizematching";
    public static final String DUPLICATE_FIELD_MATCHING = "duplicatefieldmatching";
    public static final String IGNORE_CASE_TEXT_MATCHING = "ignorecasetextmatching";
    public static final String FIELD_PREFIXES_IGNORE_TARGET = "fieldprefixesignoretarget";
    public static final String IGNORE_FIELD_PREFIXES_TARGET = "ignorefieldprefixestarget";
    public static final String FIELD_PREFIXES_IGNORE_SOURCE = "fieldprefixesignoresource";
    public static final String SHOW_SQL_QUERY_INTELLISENSE_PANEL = "showSqlQueryIntellisensePanel";
    /**
     * Same string as RECENTLY_OPENED_NODE; a Preferences node can hold a key and a child node of
     * one name side by side, so using one as a key and the other as a node name does not clash.
     */
    public static final String RECENTLY_OPENED_CONVERSION = "recentlyopened";
    public static final String RECENTLY_OPENED_OID = "recentlyopenedoid";
    public static final String RECENTLY_OPENED_REPOSITORY = "recentlyopenedrepository";
    public static final String MAX_ROWS_TO_BROWSE = "maxrowstobrowse";
    public static final String RECENTLY_USED_REPOSITORY = "recentlyusedrepository";
    public static final String DEFAULT_EXECUTION_SERVER = "defaultexecutionserver";
    public static final String DEFAULT_EXECUTION_SERVER_REPOSITORY = "defaultexecutionserverrepository";
    public static final String SHOW_TIPS_AT_STARTUP = "showstartuptips";
    public static final String LAST_TIP_INDEX = "lasttipindex";
    public static final String SHOW_METADATA_EDIT_WARNING = "showmetadataeditwarning";
    public static final String LAST_REF_PATH = "lastreferencedpath";
    public static final String LAST_REF_XML_PATH = "lastreferencedpathxml";
    public static final String LAST_REF_SQL_PATH = "lastreferencedpathsql";
    public static final String LAST_REF_CPY_PATH = "lastreferencedpathcpy";
    public static final String LAST_REF_ASC_PATH = "lastreferencedpathasc";
    public static final String LAST_REF_LOG_PATH = "lastreferencedpathlog";
    public static final String GENERATE_IO_DISPLAY = "generateiodisplay";
    public static final String GENERATE_MAPPING_DISPLAY = "generatemappingdisplay";
    public static final String CURRENT_PLAF = "currentplaf";
    public static final String CURRENT_PLAF_CLASS = "currentplafclass";
    public static final String DEFAULT_CODE_PAGE = "defaultcodepage";
    public static final String SHOW_PROGRESS_PANEL = "showprogresspanel";
    public static final String SHOW_PROPERTIES_TAB = "showpropertiestab";
    public static final String SHOW_NAVIGATION_GUIDE_TAB = "shownavigationguidetab";
    public static final String SHOW_TOOLBAR = "showtoolbar";
    public static final String SHOW_STATUS_BAR = "showstatusbar";
    public static final String SHOW_WELCOME_DIALOG = "showwelcome";
    public static final String SHOW_DPM_NAVIGATION_PANEL = "showdpmnavigationpanel";
    public static final String SHOW_DPM_TOOLBAR = "showdpmtoolbar";
    /**
     * Matches the key Encodings uses; its value is a ';'-joined list of canonical charset names
     * such as "US-ASCII;UTF-8", or the six-name default list when nothing is stored.
     */
    public static final String ENABLED_ENCODINGS = "enabledencodings";
    public static final String DELIM_RECORD_SEPARATOR_LIST = "delimrecordseparators";
    public static final String DELIM_CURRENT_RECORD_SEPARATOR = "curdelimrecordseparator";
    public static final String DELIM_FIELD_SEPARATOR_LIST = "delimfieldseparators";
    public static final String DELIM_CURRENT_FIELD_SEPARATOR = "curdelimfieldseparator";
    public static final String DELIM_FIELD_QUALIFIER_LIST = "delimfieldqualifiers";
    public static final String DELIM_CURRENT_FIELD_QUALIFIER = "curdelimfieldqualifier";
    public static final String DELIM_CURRENT_HEADER_ROW = "curdelimitedheader";
    public static final String DATA_GEN_ROWS_TO_GENERATE = "dgrowstogenerate";
    public static final String DATA_GEN_CHILD_ROWS_TO_GENERATE = "dgchildrowstogenerate";
    public static final String DATA_GEN_RANGE_FLAG = "dgrangeflag";
    public static final String DATA_GEN_CHILD_ROWS_FLAG = "dgchildrowsflag";
    public static final String DATA_GEN_RANGE_MINIMUM = "dgrangeminimum";
    public static final String DATA_GEN_RANGE_MAXIMUM = "dgrangemaximum";
    public static final String SHOW_DGFP_DIALOG_AUTOMATICALLY = "dgshowdgfpdialogautomatically";
    public static final String HEADER_ROW_PRESENT = "headerrowpresent";
    public static final String COMMENT_ROWS_TO_SKIP = "commentrowstoskip";
    public static final String STRING_DGF = "stringdgf";
    public static final String FLOAT_DGF = "floatdgf";
    public static final String INTEGER_DGF = "integerdgf";
    public static final String DECIMAL_DGF = "decimaldgf";
    public static final String DATE_DGF = "datedgf";
    public static final String TIME_DGF = "timedgf";
    public static final String TIMESTAMP_DGF = "timestampdgf";
    public static final String BLOB_DGF = "blobdgf";
    public static final String CLOB_DGF = "clobdgf";
    public static final String BOOLEAN_DGF = "booleandgf";
    public static final String PACKED_DGF = "packeddgf";
    public static final String XML_DGF = "xmldgf";
    public static final String STRING_REP = "stringrep";
    public static final String FLOAT_REP = "floatrep";
    public static final String INTEGER_REP = "integerrep";
    public static final String DECIMAL_REP = "decimalrep";
    public static final String DATE_REP = "daterep";
    public static final String TIME_REP = "timerep";
    public static final String TIMESTAMP_REP = "timestamprep";
    public static final String BLOB_REP = "blobrep";
    public static final String CLOB_REP = "clobrep";
    public static final String BOOLEAN_REP = "booleanrep";
    public static final String PACKED_REP = "packedrep";
    public static final String XML_REP = "xmlrep";
    public static final String SHOW_PROPAGATION_WARNING = "showpropagationwarning";
    public static final String MEGSP_LISTBAR_VERTICAL_BUTTONS_SHOWN = "megspbuttonsshown";
    public static final String MEGSP_LISTBAR_SELECTED_BUTTON = "megspselectedbutton";
    public static final String EXCEPTION_DETAILS_BUTTON = "exceptiondetailsbutton";

    /**
     * Returns the converterpro node, so "settings" used by Encodings resolves to
     * /com/elnetec/converterpro/settings. Code that reads through the other getters does not see
     * those values.
     */
    public static Preferences getPreferences() {
        return PreferencesManager.getCproPreferences();
    }

    /**
     * Returns the node built at class load rather than a new one, so every caller shares it and
     * sees the others' changes; the same holds for each getter below.
     */
    public static Preferences getCproPreferences() {
        return PreferencesManager.cpPreferences;
    }

    public static Preferences getRepCopyUtilPreferences() {
        return PreferencesManager.rcuPreferences;
    }

    public static Preferences getDPMPreferences() {
        return PreferencesManager.dpmPreferences;
    }

    public static Preferences getLoggingManagerPreferences() {
        return PreferencesManager.lmPreferences;
    }

    public static Preferences getMgrPreferences() {
        return PreferencesManager.mgrPreferences;
    }
}
