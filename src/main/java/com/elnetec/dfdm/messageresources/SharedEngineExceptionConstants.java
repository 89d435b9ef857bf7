/*
 * Declares, as fields of an interface with no methods, one dotted name string, hundreds of int
 * message numbers and a few String keys, so other code can name a message instead of writing a
 * bare literal. The int values sit in separate blocks that start at 30000, 31000, 32000, 33000,
 * 34000, 35000, 36000, 37000 and 40000. Inside each block, a line's value is one above the
 * previous line's except at a few skipped numbers, so no two int constants share a value. Each
 * String key holds its own name as text. Every field is implicitly static and final, and each
 * initializer is a constant expression, so the compiler copies the value into every class that
 * uses it; a changed number reaches only callers that are recompiled.
 */
package com.elnetec.dfdm.messageresources;

/**
 * This interface contains the exception and message ID constants
 * used with the Engine message dictionary.
 */
public interface SharedEngineExceptionConstants
{

	/**
	 * Unlike every other String below, this value differs from its constant's name: it is a fully
	 * qualified dotted name in this interface's own package. It is a plain literal, so the
	 * compiler never checks it against any class or resource. If whatever it names is moved or
	 * renamed, this text stays as it is until it is edited by hand.
	 */
	public static final String DICTIONARY = "com.elnetec.dfdm.messageresources.EngineDictionary";

	/**
	 * First numeric block, 30000 through 30094. Values climb by one per line with two skips, 30012
	 * and 30065. A new ID fits best after 30094 or in a skipped number. Inserting one mid-block
	 * and renumbering the rest would change values that previously compiled callers still hold
	 * inlined. Being compile-time int constants, these can also serve directly as case labels in a
	 * switch.
	 */
	public static final int DAEMON_NOT_EXECUTING = 30000;
	public static final int ERR_CLOSING_DATA_CONN = 30001;
	public static final int NO_SCHEMAS_FOUND = 30002;
	public static final int ERROR_OBTAINING_SCHEMA = 30003;
	public static final int ERROR_OBTAINING_METADATA = 30004;
	public static final int ERROR_OBTAINING_TABLENAME = 30005;
	public static final int ERROR_OBTAINING_TABLE_BY_TYPE = 30006;
	public static final int ERROR_OBTAINING_TABLE_DATA = 30007;
	public static final int NO_DRIVERS_FOUND = 30008;
	public static final int ERROR_OBTAINING_DRIVERS = 30009;
	public static final int INPUT_KEYFILE_IS_EMPTY = 30010;
	public static final int BRIDGE_NOT_FOUND = 30011;
	/**
	 * Jumps from 30011 to 30013, so no constant here has the value 30012. From this line on, a
	 * value's offset from 30000 is one more than its zero-based position in the block: this line
	 * is position 12 with offset 13.
	 */
	public static final int EXEC_SPECIFICATION_FAILED_NULL_XML = 30013;
	public static final int TASK_ECEC_FAILED_ALREADY_RUNNING = 30014;
	public static final int XML_PARSE_FAILED_EMPTY_XML_STREAM = 30015;
	public static final int ERROR_PERFORMING_SQL_UPDATE = 30016;
	public static final int ERROR_READING_PROPERTIES_FILE = 30017;
	public static final int MAX_PERSISTANT_ENGINES_EXCEEDED = 30018;
	public static final int NO_META_DATA_FOUND = 30019;
	public static final int ERROR_SAVING_FILE_SYSTEM = 30020;
	public static final int ERROR_PERFORMING_SQL_EXECUTE = 30021;
	public static final int NODE_NAME_NOT_FOUND = 30022;
	public static final int ACCESS_MODULE_CONNECT_FAILED = 30023;
	public static final int ERROR_OPENING_IO = 30024;
	public static final int FILE_NOT_FOUND_ERROR = 30025;
	public static final int OBJECT_CREATION_ERROR = 30026;
	public static final int PARSER_CREATION_ERROR = 30027;
	public static final int PARSING_ERROR = 30028;
	public static final int ROOT_NOT_FOUND_ERROR = 30029;
	public static final int IO_ERROR = 30030;
	public static final int INVALID_SCHEMA_ERROR = 30031;
	public static final int INVALID_TYPE_ERROR = 30032;
	public static final int VALIDATION_ERROR = 30033;
	public static final int NO_DATA_FOUND = 30034;
	public static final int XML_DOCUMENT_PARSE_FAILED = 30035;
	public static final int DOCUMENT_BUILDER_CREATE_FAILED = 30036;
	public static final int ERROR_PARSING_INPUT_FILE = 30037;
	public static final int DOC_DOCUMENT_XLATE_ERROR = 30038;
	public static final int RULE_UNDEFINED = 30039;
	public static final int RELATED_EXTRACT_ERROR = 30040;
	public static final int XML_THREAD_INTERRUPTED = 30041;
	public static final int FILE_FLUSH_ERROR = 30042;
	public static final int ERROR_OPENING_FILE_NAME = 30043;
	public static final int ERROR_CREATING_SPEC_XML_FILE = 30044;
	public static final int ERROR_WRITING_SPEC_XML_TO_FILE = 30045;
	public static final int ERROR_CREATING_XML_DIR = 30046;
	public static final int XML_FILE_NOT_FOUND = 30047;
	public static final int ERROR_READING_XML_FILE = 30048;
	public static final int ERROR_OPENING_XML_FILE = 30049;
	public static final int ERROR_READING_XML_META = 30050;
	public static final int ERROR_PARSING_VARIABLE = 30051;
	public static final int ERROR_BATCH_ENGINE_FAILED = 30052;
	public static final int ERROR_INVALID_BATCH_PARMS = 30053;
	public static final int ERROR_NO_SPECIFICATION_FILE = 30054;
	public static final int ERROR_MISSING_TASK_NAME = 30055;
	public static final int NO_CURRENT_AP = 30056;
	public static final int MISSING_ATTRIBUTE_IN_OBJECT = 30057;
	public static final int MISSING_QUOTE_IN_PATH = 30058;
	public static final int XML_FILE_WITHOUT_XML_EXTENTION = 30059;
	public static final int INVALID_PARAMETERS_4_AGENT_RUN = 30060;
	public static final int REFERENCED_ELEMENT_NOT_FOUND = 30061;
	public static final int ELEMENT_TYPE_INVALID = 30062;
	public static final int XML_REQUIRED_ROOT_ELEMENT_MISSING = 30063;
	public static final int RECURSIVE_ELEMENT_DEFINITION = 30064;
	/**
	 * A second skip, 30065, lies between the previous line's 30064 and this 30066. This line is at
	 * zero-based position 64 but has offset 66, so from here offset exceeds position by two. The
	 * block therefore holds 93 names, not the 95 its range spans.
	 */
	public static final int XML_DOCTYPE_ERROR = 30066;
	public static final int COLUMN_NOT_FOUND = 30067;
	public static final int NO_GENERATION_OPTIONS = 30068;
	public static final int ERROR_GENERATING_FUNCTION_VALUES = 30069;
	public static final int RANDOM_VALUE_GENERATION_ERROR = 30070;
	public static final int ENGINE_COMMAND_WAS_CANCELED = 30071;
	public static final int COMPARE_NOT_SUPPORTED_ON_PLATFORM = 30072;
	public static final int ERROR_EXECUTING_COMPARE = 30073;
	public static final int ERROR_EXECUTING_DISCOVER_EXTRACT_RELS = 30074;
	public static final int ERROR_EXECUTING_VALIDATE_EXTRACT_SPEC = 30075;
	public static final int ERROR_EXECUTING_EXTRACT_MINI_CHASE = 30076;
	public static final int ERROR_DECRYPTING_DP_PASSWORD = 30077;
	public static final int ERROR_OBTAINING_STORED_PROCEDURES = 30078;
	public static final int ERROR_RESOLVING_BUSINESS_RULE_LINK = 30079;
	public static final int ERROR_OBTAINING_KSDS_PROPERTIES = 30080;
	public static final int ERROR_RETRIEVING_DATA_PRIVACY_REPOSITORIES = 30081;
	public static final int ERROR_RETRIEVING_DATA_PRIVACY_PROJECTS = 30082;
	public static final int ERROR_RETRIEVING_DATA_PRIVACY_RULES = 30083;
	public static final int ERROR_EXECUTING_DPRULES = 30084;
	public static final int ERROR_DISGUISE_COMPONENT_UNAVAILABLE = 30085;
	public static final int ERROR_DISGUISE_COMPONENT_VERSION_UNSUPPORTED = 30086;
	public static final int ERROR_DP_SERVER_SERVICES_NOT_AVAILABLE = 30087;
	public static final int ERROR_UPDATING_WORKBENCH_SERVER_PROPERTIES = 30088;
	public static final int ERROR_RETRIEVING_WORKBENCH_SERVER_PROPERTIES = 30089;
	public static final int ERROR_INITIALIZING_DATA_PRIVACY_INTERFACE = 30090;
	public static final int ERROR_DATA_PRIVACY_INTERFACE_INVOCATION_PREPARATION = 30091;
	public static final int ERROR_CLOSING_DATA_PRIVACY_SESSION = 30092;
	public static final int ERROR_DP_SERVER_SERVICES_NOT_DEFINED = 30093;
	/**
	 * Top of the first block. The next block restarts at 31000, so 30095 to 30999 belong to no
	 * constant here, and this block can grow by appending without colliding with the one below.
	 */
	public static final int ERROR_RETRIEVING_DATA_PRIVACY_REPOSITORIES_FROM_FAS = 30094;

	/**
	 * Second block, 31000 through 31011. It starts at a round thousand rather than continuing at
	 * 30095, which keeps the two blocks apart as long as the first stays below 31000.
	 */
	public static final int INVALID_REPOSITORY_OBJ_ID = 31000;
	public static final int LOAD_PROJECT_SPEC_FAILED = 31001;
	public static final int COM_ERR_WITH_MGR = 31002;
	public static final int INTERNAL_ERR_XML_SERIALIZATION = 31003;
	public static final int LOGIN_TO_MGR_FAILED = 31004;
	/**
	 * Value 31005 is skipped: the line above is 31004 and this one is 31006. This block therefore
	 * has eleven names across a span of twelve numbers.
	 */
	public static final int UNIMPLEMENTED_FUNCTION = 31006;
	public static final int CLOSE_SOCKET_ERROR = 31007;
	public static final int SAX_PARSING_ERROR = 31008;
	public static final int SAX_PARSING_IOEXCEPTION = 31009;
	public static final int SAX_INSTANTIATION_ERROR = 31010;
	/**
	 * Last value of the second block. The next block starts at 32000, so nothing here uses 31012
	 * through 31999.
	 */
	public static final int INVALID_FIELD_TYPE = 31011;


	/**
	 * Third and largest error block, 32000 through 32287, with 32109, 32263 and 32279 skipped,
	 * giving 285 names over 288 numbers. Related wording is not confined to one block: file,
	 * parsing and not-found IDs also appear in the 30000 and 40000 blocks. A value's thousand
	 * therefore does not by itself sort IDs by topic.
	 */
	public static final int INTERNAL_XML_ERROR = 32000;
	public static final int MISC_ERROR = 32001;
	public static final int OBJECY_NOT_FOUND = 32002;
	public static final int TABLE_AUTHORIZATION_FAILED = 32003;
	public static final int TABLE_INSERT_FAILED = 32004;
	public static final int PRODUCTNAME_TO_LONG = 32005;
	public static final int PRODUCT_RELEASE_TO_LONG = 32006;
	public static final int PRODUCT_CODE_TO_LONG = 32007;
	public static final int PRODUCT_OPTION_TO_LONG = 32008;
	public static final int PRODUCT_OPTION_VERSION_TO_LONG = 32009;
	public static final int ERROR_READING_FILE = 32010;
	public static final int ERROR_CLOSING_FILE = 32011;
	public static final int READ_PAST_BUFFER_END = 32012;
	public static final int SET_ZERO_OFFSET_FAILED = 32013;
	public static final int ERROR_OBTAINING_FILENAME = 32014;
	public static final int NOT_A_CONVERSION_EXPERT_FILE = 32015;
	public static final int ERROR_WRITING_CONVERSIONEXPERT_FILE = 32016;
	public static final int UNSUPPORTED_ENCODING_ERROR = 32017;
	public static final int RECORD_FIELD_WRITE_ERROR = 32018;
	public static final int RECORD_FIELD_READ_ERROR = 32019;
	public static final int PREMATURE_EOF = 32020;
	public static final int UNSUPPORTED_PREDELIMITER_ENCODING = 32021;
	public static final int UNABLE_TO_READ_DELIMITER = 32022;
	public static final int INVALID_DBF_FILENAME = 32023;
	public static final int ERROR_READING_DBF_FILE = 32024;
	public static final int ERROR_READING_VARIABLE_LENGHT_FIELD = 32025;
	public static final int OUTPUT_DATA_FILE_ERROR = 32026;
	public static final int ERROR_CREATING_INDEX_FILE = 32027;
	public static final int ERROR_READING_INDEX_FILE = 32028;
	public static final int UNSUPPORTED_OPERATION_ON_OBJ = 32029;
	public static final int UNABLE_TO_FIND_MQIO_MODULE = 32030;
	public static final int UNABLE_TO_FIND_JMS_MODULE = 32031;
	public static final int FUNCTION_NOT_SUPPORTED_BY_MODULE = 32032;
	public static final int SELECT_NOT_ITERATING = 32033;
	public static final int ERROR_RESETTING_JDBC_MODULE = 32034;
	public static final int JDBC_CLOSE_CONNECTION_ERROR = 32035;
	public static final int JDBC_DATABASE_CONNECT_ERROR = 32036;
	public static final int SCHEMA_PROCESSING_ERROR = 32037;
	public static final int NO_TRUENAME_FOR_FIELD = 32038;
	public static final int ACTION_REQUIRED_WITHWHERE = 32039;
	public static final int TABLE_NOT_IN_SCHEMA = 32040;
	public static final int ERROR_OBTAINING_FIELD_COUNT = 32041;
	public static final int UNSUPPORTED_PROCESS_OPERATION = 32042;
	public static final int FILE_COPY_ERROR = 32043;
	public static final int INVALID_EXCEL_DATATYPE = 32044;
	public static final int INVALID_DATE_FORMAT = 32045;
	public static final int ERROR_DETERMINING_DATE_FIELD_TYPE = 32046;
	public static final int UNKNOW_DATE_FIELD_TYPE = 32047;
	public static final int INTERNAL_PROCESSING_ERROR = 32048;
	public static final int CREATE_PREPARE_FOR_INSERT_FAILED = 32049;
	public static final int ERROR_CREATING_FILE = 32050;
	public static final int ERROR_WRITING_FILE = 32051;
	public static final int JDBC_RECORD_READ_ERROR = 32052;
	public static final int JDBC_FIELD_READ_ERROR = 32053;
	public static final int MACRO_IN_JDBC_LOOKUP = 32054;
	public static final int UNABLE_TO_PROCESS_SELECT = 32055;
	public static final int JDBC_OPEN_CONNECTION_ERROR = 32056;
	public static final int COULD_NOT_ACCESS_METADATA = 32057;
	public static final int ERROR_IMPORTING_KEYS = 32058;
	public static final int ERROR_IMPORTING_METADATA = 32059;
	public static final int ERROR_IMPORTING_PRIMARY_KEY = 32060;
	public static final int ERROR_RETRIEVING_INDEX = 32061;
	public static final int ERROR_RETRIEVING_FOREIGN_KEY = 32062;
	public static final int ERROR_DURING_COMMIT = 32063;
	public static final int ERROR_DURING_ROLLBACK = 32064;
	public static final int ORACLE_ERROR = 32065;
	public static final int Q_AND_DLQ_ARE_THE_SAME = 32066;
	public static final int DLQ_OPEM_ERROR = 32067;
	public static final int MQIO_OPEN_ERROR = 32068;
	public static final int SOURCE_DATA_NOT_SORTED = 32069;
	public static final int LOOKUP_TABLE_NOT_SORTED = 32070;
	public static final int NO_INDEXING_ON_SUBTABLE = 32071;
	public static final int DATASET_NAME_NOT_SPECIFIED = 32072;
	public static final int DATASET_NOT_EXIST = 32073;
	public static final int RESET_NON_INDEXED_VSAM = 32074;
	public static final int MVS_FUNC_UNSUPPORTED = 32075;
	public static final int INSERT_FAILED_CONSTRAINT_VIOLATION = 32076;
	public static final int WHERE_NOT_SUPPORTED_FOR_UPDATED = 32077;
	public static final int KEY_FIELD_IN_OCCURS_NOT_SUPPORTED_FOR_UPDATED = 32078;
	public static final int REVISE_RECORD_IMPOSSIBEL_WITHOUT_KEY = 32079;
	public static final int XML_REQUIRED_ELEMENT_MISSING = 32080;
	public static final int XML_ERROR_READING_ANCESTOR = 32081;
	public static final int XML_READ_CHILD_WITHOUT_PARENT = 32082;
	public static final int INVALID_FILE_OPEN_MODE = 32083;
	public static final int SYSTEMID_REQUIRED_WITH_PUBLICID = 32084;
	public static final int ERROR_WRITING_XML_FILE_TAG = 32085;
	public static final int ERROR_WRITING_ATTRIBUTES = 32086;
	public static final int JDBC_RECORD_WRITE_ERROR = 32087;
	public static final int JDBC_FIELD_WRITE_ERROR = 32088;
	public static final int ATTEMPT_TO_REUSE_PAGE = 32089;
	public static final int ATTRIB_BUFFER_COPY_ERROR = 32090;
	public static final int DATA_BUFFER_COPY_ERROR = 32091;
	public static final int EXECUTIVE_CONNECT_ERROR = 32092;
	public static final int HOSTNAME_MISSING = 32093;
	public static final int UNABLE_TO_OBTAIN_MVS_PORT_NUMBER = 32094;
	public static final int MVS_SOCKET_CLOSE_ERROR = 32095;
	public static final int MVS_SEND_ERROR = 32096;
	public static final int INVALID_MVS_REPLY = 32097;
	public static final int MVS_RECEIVE_ERROR = 32098;
	public static final int ERROR_RECV_REMOTE_REQUEST = 32099;
	public static final int REMOTE_OUT_SOCKET_CREATE_ERROR = 32100;
	public static final int BAD_MSG_RESEIVED = 32101;
	public static final int ERROR_SENDING_REPLY = 32102;
	public static final int PROBLEM_WITH_EXEC_STACK = 32103;
	public static final int SQL_FILENOTFOUND_IN_FBLOB = 32104;
	public static final int IOERROR_READING_BYTES = 32105;
	public static final int NON_NUMERIC_READ_INTERVAL = 32106;
	public static final int OPEN_CURSOR_FAILED = 32107;
	public static final int SLEEP_INTERRUPT_EXCEPT = 32108;
	/**
	 * Skips 32109, since the previous line is 32108. From here until the next skip, a value's
	 * offset from 32000 is one more than its zero-based position: this line is position 109 with
	 * offset 110.
	 */
	public static final int INVALID_IOCONFIGS_PARM = 32110;
	public static final int RECURSIVE_CHECK_FOR_SUBTABLES_FAILED = 32111;
	public static final int KEYFIELDS_ARE_NOT_ADJACENT = 32112;
	public static final int KEYFIELD_NOT_MAPPED = 32113;
	public static final int ERROR_GETTING_KEYFIELDS = 32114;
	public static final int ERROR_GETTING_MAPPED_FIELDS = 32115;
	public static final int LEN_OF_FIELDS_GT_BUFF_LEN = 32116;
	public static final int ERROR_GETTING_DATA = 32117;
	public static final int METHOD_NOT_IMPLEMENTED = 32118;
	public static final int STACK_EXECUTION_ERROR = 32119;
	public static final int XREF_WRITE_UNSUPPORTED = 32120;
	public static final int JDBC_SQL_EXCEPTION = 32121;
	public static final int NONEXISTANT_FLOW = 32122;
	public static final int STAGE2_VERIFY_COMPLETE = 32123;
	public static final int ILLEGAL_MONITOR_STATE = 32124;
	public static final int SECURITY_EXCEPTION = 32125;
	public static final int MISSING_WORKPLACE_FILE = 32126;
	public static final int FLATFILE_OPEN_ERROR = 32127;
	public static final int ERROR_DURING_JDBC_BATCH_UPDATE = 32128;
	public static final int UNSUPPORTED_HDR_REC_DELIMITER_ENCODING = 32129;
	public static final int INSERT_RECORD_RETURNED_FALSE = 32130;
	public static final int INVALID_ESCAPE_CHARACTER = 32131;
	public static final int INVALID_DELIMITER = 32132;
	public static final int LOGIC_ERR_RESETTING_BUFFER = 32133;
	public static final int PROBLEM_EXPANDING_BUFFER = 32134;
	public static final int LOGIC_ERR_IN_BUFFER_POS = 32135;
	public static final int HEADER_REC_NOT_FOUND = 32136;
	public static final int LOGICAL_OR_NOT_SUPPORTED_IN_LOOKUP = 32137;
	/**
	 * FILE_NOT_FOUND_EXCEPTION (32138), FILE_NOT_FOUND_ERROR (30025) and XML_FILE_NOT_FOUND
	 * (30047) are three distinct numbers. A comparison against one of them never matches the
	 * others.
	 */
	public static final int FILE_NOT_FOUND_EXCEPTION = 32138;
	public static final int IO_EXECPT_CREATING_TEMP_FILE = 32139;
	public static final int LENGHT_EXCEEDS_32K = 32140;
	public static final int CANT_FIND_PROMPT_TABLE = 32141;
	public static final int CANT_FIND_FIELDNAME_IN_TABLE = 32142;
	public static final int ERROR_GETTING_PROMPT_TABLE_NAME = 32143;
	public static final int CANT_FIND_SET_CNTL_FIELD = 32144;
	public static final int CANT_FIND_SET_CNTL_FIELD_TGT = 32145;
	public static final int PROMPT_TABLE_HAS_NO_FIELDS = 32146;
	public static final int PROMPT_TABLE_HAS_NO_KEY_FIELDS = 32147;
	public static final int CANT_FIND_XLATETABLE = 32148;
	public static final int CANT_FIND_FIELD_AT_POS = 32149;
	public static final int INCORRECT_INPUT_FORMAT_PASSED_CONVERTDATE = 32150;
	public static final int INCORRECT_OUTPUT_FORMAT_PASSED_CONVERTDATE = 32151;
	public static final int INCORRECT_INPUT_FORMAT_PASSED_VALIDDATE = 32152;
	public static final int CANT_UPDATE_SUBTABLES = 32153;
	public static final int SELECT_MACRO_VALID_ONLY_FOR_JDBC = 32154;
	public static final int CALL_PROCEDURE_MACRO_VALID_ONLY_FOR_JDBC = 32155;
	public static final int GET_OCCURRENCE_NOT_VALID_TOP_LEVEL_TABLE = 32156;
	public static final int INSERT_OCCURRENCE_NOT_VALID_TOP_LEVEL_TABLE = 32157;
	public static final int IS_VALID_NOT_SUPPORTED_FOR_FIELD = 32158;
	/**
	 * This name has two underscores between EXECUTE and MACRO, while its neighbours
	 * SELECT_MACRO_VALID_ONLY_FOR_JDBC (32154), CALL_PROCEDURE_MACRO_VALID_ONLY_FOR_JDBC (32155)
	 * and GET_MSSQL_IDENTITY_VALID_ONLY_FOR_JDBC (32164) have single ones. A reference typed with
	 * one underscore will not compile.
	 */
	public static final int SQL_EXECUTE__MACRO_VALID_ONLY_FOR_JDBC = 32159;
	public static final int INCORRECT_DATE_FORMAT = 32160;
	public static final int FORMAT_NOT_MATCH_DATE_VALUE = 32161;
	public static final int NULL_PASSED_TO_ADD_DATE = 32162;
	/**
	 * NULL_PASSED_TO_ADD_DATE (32162) and NULL_PASSED_TO_DATE_ADD (32163) differ only in word
	 * order yet are separate adjacent values. Check the value, not a quick read of the name, when
	 * choosing between them.
	 */
	public static final int NULL_PASSED_TO_DATE_ADD = 32163;
	public static final int GET_MSSQL_IDENTITY_VALID_ONLY_FOR_JDBC = 32164;
	public static final int PROBLEM_IN_ADD_DATE = 32165;
	public static final int DMDDATE_UNSUPPORTED_TYPE = 32166;
	/**
	 * From here down to CANT_NOT_STRINGS, the names form runs of CANT_ plus an operation plus an
	 * operand kind: dates, big decimals, doubles, longs, opaques and strings. A few other IDs are
	 * interleaved among the runs. Within a run the values are consecutive: CANT_MULTIPLY_DATES is
	 * 32168, and CANT_NOT_DATES, thirteen lines later, is 32181.
	 */
	public static final int CANT_HAVE_DATE_CONSTANT = 32167;
	public static final int CANT_MULTIPLY_DATES = 32168;
	public static final int CANT_DIVIDE_DATES = 32169;
	public static final int CANT_MOD_DATES = 32170;
	public static final int CANT_UNARY_MINUS_DATES = 32171;
	public static final int CANT_BITWISE_AND_DATES = 32172;
	public static final int CANT_BITWISE_OR_DATES = 32173;
	public static final int CANT_BITWISE_NOT_DATES = 32174;
	public static final int CANT_BITWISE_XOR_DATES = 32175;
	public static final int CANT_SHIFT_LEFT_DATES = 32176;
	public static final int CANT_SHIFT_RIGHT_DATES = 32177;
	public static final int CANT_ARITHMETIC_SHIFT_RIGHT_DATES = 32178;
	public static final int CANT_AND_DATES = 32179;
	public static final int CANT_OR_DATES = 32180;
	public static final int CANT_NOT_DATES = 32181;
	public static final int BAD_DATE_VALUE = 32182;
	/**
	 * The big-decimal run has no add, subtract, multiply, divide or unary-minus names, while the
	 * date run above has multiply, divide and unary minus, and the opaque run below has all of
	 * them. The set of operations given an ID differs from kind to kind.
	 */
	public static final int CANT_HAVE_A_BIGDECIMAL_CONSTANT = 32183;
	public static final int CANT_MOD_BIGDECIMALS = 32184;
	public static final int CANT_BITWISE_AND_BIGDECIMALS = 32185;
	public static final int CANT_BITWISE_OR_BIGDECIMALS = 32186;
	public static final int CANT_BITWISE_NOT_BIGDECIMALS = 32187;
	public static final int CANT_BITWISE_XOR_BIGDECIMALS = 32188;
	public static final int CANT_SHIFT_LEFT_BIGDECIMALS = 32189;
	public static final int CANT_SHIFT_RIGHT_BIGDECIMALS = 32190;
	public static final int CANT_ARITHMETIC_SHIFT_RIGHT_BIGDECIMALS = 32191;
	public static final int CANT_AND_BIGDECIMALS = 32192;
	public static final int CANT_OR_BIGDECIMALS = 32193;
	public static final int CANT_NOT_BIGDECIMALS = 32194;
	public static final int CANT_MOD_DOUBLES = 32195;
	public static final int CANT_BITWISE_AND_DOUBLES = 32196;
	public static final int CANT_BITWISE_OR_DOUBLES = 32197;
	public static final int CANT_BITWISE_NOT_DOUBLES = 32198;
	public static final int CANT_BITWISE_XOR_DOUBLES = 32199;
	public static final int CANT_SHIFT_LEFT_DOUBLES = 32200;
	public static final int CANT_SHIFT_RIGHT_DOUBLES = 32201;
	public static final int CANT_ARITHMETIC_SHIFT_RIGHT_DOUBLES = 32202;
	public static final int CANT_AND_DOUBLES = 32203;
	public static final int CANT_OR_DOUBLES = 32204;
	public static final int CANT_NOT_DOUBLES = 32205;
	public static final int DISPLAY_INTEGER_TO_LARGE = 32206;
	/**
	 * The long run names only AND, OR and NOT, three consecutive values 32207 to 32209. It has no
	 * bitwise or shift entries like the runs around it.
	 */
	public static final int CANT_AND_LONGS = 32207;
	public static final int CANT_OR_LONGS = 32208;
	public static final int CANT_NOT_LONGS = 32209;
	public static final int SQLEXCEPTION_READING_CLOB_DATA = 32210;
	public static final int SQLEXCEPTION_GETTING_LENGTH_OF_CLOB_DATA = 32211;
	public static final int SQLEXCEPTION_READING_BLOB_DATA = 32212;
	public static final int SQLEXCEPTION_GETTING_LENGTH_OF_BLOB_DATA = 32213;
	public static final int CANT_ADD_OPAQUES = 32214;
	public static final int CANT_SUBTRACT_OPAQUES = 32215;
	public static final int CANT_MULTIPLY_OPAQUES = 32216;
	public static final int CANT_DIVIDE_OPAQUES = 32217;
	public static final int CANT_MOD_OPAQUES = 32218;
	public static final int CANT_NEGATE_OPAQUES = 32219;
	/**
	 * The opaque and string runs spell bitwise operations BIT_AND, BIT_OR, BIT_NOT and BIT_XOR,
	 * while the date, big-decimal and double runs spell them BITWISE_. A text search for one
	 * spelling misses the other.
	 */
	public static final int CANT_BIT_AND_OPAQUES = 32220;
	public static final int CANT_BIT_OR_OPAQUES = 32221;
	public static final int CANT_BIT_NOT_OPAQUES = 32222;
	public static final int CANT_BIT_XOR_OPAQUES = 32223;
	public static final int CANT_SHIFT_LEFT_OPAQUES = 32224;
	public static final int CANT_SHIFT_RIGHT_OPAQUES = 32225;
	public static final int CANT_ARITHMETIC_SHIFT_RIGHT_OPAQUES = 32226;
	public static final int CANT_AND_OPAQUES = 32227;
	public static final int CANT_OR_OPAQUES = 32228;
	public static final int CANT_NOT_OPAQUES = 32229;
	/**
	 * Opaques have six comparison IDs, 32230 to 32235, for EQ, NOT_EQ, LT, LTE, GT and GTE. The
	 * boolean run in the 40000 block has only the four ordering ones, LT through GTE.
	 */
	public static final int CANT_COMPARE_OPAQUES_WITH_EQ = 32230;
	public static final int CANT_COMPARE_OPAQUES_WITH_NOT_EQ = 32231;
	public static final int CANT_COMPARE_OPAQUES_WITH_LT = 32232;
	public static final int CANT_COMPARE_OPAQUES_WITH_LTE = 32233;
	public static final int CANT_COMPARE_OPAQUES_WITH_GT = 32234;
	public static final int CANT_COMPARE_OPAQUES_WITH_GTE = 32235;
	/**
	 * The string run begins at subtraction and has no add entry, unlike the opaque run just above,
	 * which begins at CANT_ADD_OPAQUES (32214).
	 */
	public static final int CANT_SUBTRACT_STRINGS = 32236;
	public static final int CANT_MULTIPLY_STRINGS = 32237;
	public static final int CANT_DIVIDE_STRINGS = 32238;
	public static final int CANT_MOD_STRINGS = 32239;
	public static final int CANT_NEGATE_STRINGS = 32240;
	public static final int CANT_BIT_AND_STRINGS = 32241;
	public static final int CANT_BIT_OR_STRINGS = 32242;
	public static final int CANT_BIT_NOT_STRINGS = 32243;
	public static final int CANT_BIT_XOR_STRINGS = 32244;
	public static final int CANT_SHIFT_LEFT_STRINGS = 32245;
	public static final int CANT_SHIFT_RIGHT_STRINGS = 32246;
	public static final int CANT_ARITHMETIC_SHIFT_RIGHT_STRINGS = 32247;
	public static final int CANT_AND_STRINGS = 32248;
	public static final int CANT_OR_STRINGS = 32249;
	public static final int CANT_NOT_STRINGS = 32250;
	public static final int FILENOTFOUNDEXCEPTION_IN_GETBINARYSTREAM = 32251;
	public static final int FILENOTFOUNDEXCEPTION_IN_GETBYTES = 32252;
	public static final int IOEXCEPTION_WHILE_SKIPPING_BYTES = 32253;
	public static final int IOEXCEPTION_WHILE_READING_BYTES = 32254;
	public static final int FCLOB_FILENOTFOUNDEXCEPTION_IN_GETASCIISTREAM = 32255;
	public static final int FCLOB_EXCEPTION_IN_GETCHARACTERSTREAM = 32256;
	public static final int FCLOB_SQLEXCEPTION_IN_GETSUBSTRING = 32257;
	public static final int FCLOB_IOEXCEPTION_IN_GETSUBSTRING = 32258;
	public static final int UNKNOWN_RULE_ACTION = 32259;
	public static final int MULTIPLE_ROOT_INSERTS = 32260;
	public static final int SUB_GROUP_NOT_SUPPORTED = 32261;
	public static final int CANT_ACCEPT_NEGATIVE_INTEGER = 32262;
	/**
	 * Skips 32263, since the previous line is 32262. Offset and position in this block now differ
	 * by two: this line is position 262 with offset 264.
	 */
	public static final int XML_REQUIRED_ATTRIBUTE_MISSING = 32264;
	public static final int INVALID_ARGUMENT_WHILE_PARSING = 32265;
	public static final int SECURITY_EXCEPTION_ON_FILE = 32266;
	/**
	 * ERROR_READING_FILE2 (32267) is a separate value from ERROR_READING_FILE (32010) earlier in
	 * this block. The shared stem does not make them equal, so each check must name the one it
	 * means.
	 */
	public static final int ERROR_READING_FILE2 = 32267;
	public static final int ERROR_OBTAINING_DEL_FILEDATA = 32268;
	public static final int ERROR_RETRIEVING_VALUE_INFO = 32269;
	public static final int ERROR_RETRIEVING_VALUE_INFO_MGR = 32270;
	public static final int PASSED_NULL_RECORD = 32271;
	public static final int DATASOURCE_NOT_EXIST = 32272;
	public static final int CANT_CHECK_DATASOURCE_AVAILABILITY = 32273;
	public static final int USER_HAS_NO_SELECT_PERMISSION = 32274;
	public static final int DATASET_NOT_READABLE = 32275;
	public static final int TABLE_HAS_NO_NON_KEY_FIELDS = 32276;
	public static final int DATASET_CREATE_FAILED = 32277;
	public static final int ERROR_RENAMING_DATASET = 32278;
	/**
	 * Skips 32279, since the previous line is 32278. After this third skip, offset exceeds
	 * position by three: this line is position 277 with offset 280.
	 */
	public static final int RECORD_INFO = 32280;
	public static final int INVALID_FIELD_DATA = 32281;
	public static final int DP_EXCEPTION_IN_APPLYING_RULE = 32282;
	public static final int UNABLE_TO_READ_FILE_DELIMITER = 32283;
	public static final int ERROR_PROCESSING_DELIMITERS = 32284;
	public static final int ERROR_OPENING_COBOL_FILE = 32285;
	public static final int ERROR_PARSING_COBOL_FILE = 32286;
	/**
	 * Highest value of the third block. Values 32288 to 32999 belong to no constant here, leaving
	 * room to append.
	 */
	public static final int CANT_USE_BLOBS_TO_EVALUATE_IF_CLAUSE = 32287;

	/**
	 * Fourth block, 33000 through 33032, with no skipped number, so each line's offset from 33000
	 * equals its zero-based position; the last line, 33032, is position 32. Most names start with
	 * IMS_, but several do not, such as INSUFFICIENT_DATA at 33022, so the prefix alone does not
	 * find every ID in this block.
	 */
	public static final int IMS_GET_PHYSICAL_RECORD = 33000;
	public static final int IMS_WRITE_UNSUPPORTED = 33001;
	public static final int IMS_LOOKUP_INVALID = 33002;
	public static final int IMS_CLOSE_ERROR = 33003;
	public static final int IMS_OPEN_ERROR = 33004;
	public static final int IMS_UNSUPPORTED_FUNCTION = 33005;
	public static final int IMS_PSBLIST_FAIL = 33006;
	public static final int IMS_PCBLIST_FAIL = 33007;
	public static final int IMS_LISTSEG_FAIL = 33008;
	public static final int IMS_PCB_REPLY_FAILED = 33009;
	public static final int IMS_GET_PORT_ERROR = 33010;
	public static final int IMS_PSB_REPLY_ERROR = 33011;
	public static final int IMS_SEGLIST_REPLY_FAILED = 33012;
	public static final int ERROR_FETCHING_ATTRIB_DATA = 33013;
	public static final int IMS_SEGEMENT_LENGTH_EXPECTED = 33014;
	public static final int IMS_UNEXPECTED_EXCEPTION = 33015;
	public static final int IMS_CONDITION_STRING_BUILD_ERROR = 33016;
	public static final int IMS_SEGMENT_NAME_GET_ERROR = 33017;
	public static final int IMS_DBD_NAME_GET_ERROR = 33018;
	public static final int IMS_PCB_NAME_GET_ERROR = 33019;
	public static final int IMS_PCB_ORDINAL_GET_ERROR = 33020;
	public static final int IMS_EXTRACT_SEGNAME_ERROR = 33021;
	public static final int INSUFFICIENT_DATA = 33022;
	public static final int IMS_EXTRACT_FILE_WRITE_ERROR = 33023;
	public static final int INVALID_IMS_EXTRACT_FILE = 33024;
	public static final int FILE_NOT_IMS_EXTRACT_FILE = 33025;
	public static final int MAKECHILDIO_NOT_SUPPORTED = 33026;
	public static final int IMS_DATASET_NAME_NOT_SPECIFIED = 33027;
	public static final int DOESNT_HAVE_SEG_SPECS = 33028;
	public static final int RESET_NOT_IMPLEMENTED = 33029;
	public static final int FIELD_AND_LITERAL_REQUIRED = 33030;
	public static final int IMS_SCAN_COUNT_PARM_MISSING = 33031;
	/**
	 * Last value of the fourth block. Values 33033 to 33999 are free.
	 */
	public static final int INSUFFICENT_VALUES = 33032;

	/**
	 * Fifth block, 34000 through 34018, contiguous, and every name in it begins with RDX_. A text
	 * search for RDX_ also matches RX_RDX_TABLE_NOT_IN_RDX_FILE, which holds 37036 in the RX_
	 * block.
	 */
	public static final int RDX_INVALID_HEADER = 34000;
	public static final int RDX_EXCEPTION_IN_GETRECORD = 34001;
	public static final int RDX_MAKECHILD_NOT_IMPLEMENTED = 34002;
	public static final int RDX_EXTRACT_ENCODING_ERROR = 34003;
	public static final int RDX_INVALID_EXTRACT_FORMAT = 34004;
	public static final int RDX_UNSUPPORTED_EXTRACT_VERSION = 34005;
	public static final int RDX_INVALID_EXTRACT_HEADER = 34006;
	public static final int RDX_DUP_TABLENAME_IN_EXTRACT = 34007;
	public static final int RDX_VSAM_EXTRACT_WRITE_ERROR = 34008;
	public static final int RDX_CAUGHT_ENGINE_EXCEPTION = 34009;
	public static final int RDX_CREATETABLE_MISSING = 34010;
	public static final int RDX_INVALID_EXTRACT_TOKEN = 34011;
	public static final int RDX_INVALID_FIELD_FORMAT = 34012;
	public static final int RDX_MVS_RDX_CREATE_ERROR = 34013;
	public static final int RDX_IMPORT_FIELD_METADATA_ERROR = 34014;
	public static final int RDX_DUPLICATE_DSN_IN_EXTRACT = 34015;
	public static final int RDX_FOREIGN_KEY_NAME_MISSING = 34016;
	public static final int RDX_CREATE_INDEX_MISSING_KEY_WORD = 34017;
	/**
	 * Top of the fifth block. Values 34019 to 34999 belong to no constant here.
	 */
	public static final int RDX_UNKNOWN_PARSE_FUNCTION = 34018;

	/**
	 * Sixth block, 35000 through 35024, with 35010 skipped, so 24 names span 25 numbers.
	 */
	public static final int META_FOLDER_DOES_NOT_EXIST = 35000;
	public static final int META_FOLDER_NO_READ_PERMISSION = 35001;
	public static final int META_FOLDER_NO_WRITE_PERMISSION = 35002;
	public static final int DATA_FOLDER_DOES_NOT_EXIST = 35003;
	public static final int DATA_FOLDER_NO_READ_PERMISSION = 35004;
	public static final int DATA_FOLDER_NO_WRITE_PERMISSION = 35005;
	public static final int ERROR_CREATING_EXTRACTER_FOLDER = 35006;
	public static final int UNKNOWN_OPEN_EXTRACT_ERROR = 35007;
	public static final int ERRROR_RETIREVING_XML_MEMBER = 35008;
	public static final int ERROR_READING_EXTRACT_FILE = 35009;
	/**
	 * Skips 35010, since the previous line is 35009. From here, a value's offset is one above its
	 * position: this line is position 10 with offset 11.
	 */
	public static final int ERROR_SAVING_XML = 35011;
	public static final int ERROR_ON_INDEX_FILE = 35012;
	public static final int ERROR_ON_EXTRACT_FILE = 35013;
	public static final int LOAD_TABLE_ERROR = 35014;
	public static final int ERROR_LOADING_FOREIGN_KEY = 35015;
	public static final int EXECUTE_STORED_PROC_ERROR = 35016;
	public static final int LOAD_RECORD_ERROR = 35017;
	public static final int DELETE_RECORD_ERROR = 35018;
	public static final int LOAD_PRIMARY_KEY_ERROR = 35019;
	public static final int LOAD_DEPENDENT_TABLE_ERROR = 35020;
	public static final int STORED_PROCEDURE_QUERY_ERROR = 35021;
	public static final int COULD_NOT_FIND_STORED_PROCEDURE_ERROR = 35022;
	public static final int ERROR_FOREIGN_KEY_COLUMN_MISMATCH = 35023;
	/**
	 * Last value of the sixth block. Values 35025 to 35999 are free.
	 */
	public static final int ERROR_SAVING_EXTRACT_VERSION_FILE = 35024;

	/**
	 * Seventh block, 36000 through 36054, contiguous: 55 names, with each offset from 36000 equal
	 * to the line's zero-based position.
	 */
	public static final int BAD_OPERAND_FOR_OPERATOR = 36000;
	public static final int JAS_EXCEPTION = 36001;
	public static final int CANT_PROMOTE_OPERATOR = 36002;
	public static final int BAD_ASSIGNMENT_EXPRESSION = 36003;
	public static final int BAD_LEFT_OPERAND = 36004;
	public static final int ILLEGAL_OPERANDS = 36005;
	public static final int ERROR_CREATING_CONSTRUCTOR = 36006;
	public static final int ERROR_RESOLVNG_CLASS = 36007;
	public static final int ERROR_CREATING_EXPRESSION_INSTANCE = 36008;
	public static final int ERROR_BUILDING_CONSTRAINT_RULE = 36009;
	public static final int ERROR_WHILE_COMPILING = 36010;
	public static final int ERROR_WHILE_PARSING = 36011;
	public static final int ERROR_FINISHING_EXEC_RULES = 36012;
	public static final int ERROR_COMPILING_MAPTOS = 36013;
	public static final int JAS_PROBLEM_IN = 36014;
	public static final int ELSE_MUST_HAVE_TYPE_BOOL = 36015;
	public static final int CALL_SETTYPE_ON_ABSTRACT_EXEC = 36016;
	public static final int ERROR_SETTING_EXTRACT_TYPE = 36017;
	public static final int ERROR_EMITTINT_EXTRACT_CLASS = 36018;
	public static final int IF_CONDITION_TYPE_NOT_BOOLEAN = 36019;
	/**
	 * JAS_EXCEPTION (36001), JAS_PROBLEM_IN (36014) and JAS_ERROR (36020) share a prefix but are
	 * three separate values, and a test for one does not cover the others.
	 */
	public static final int JAS_ERROR = 36020;
	public static final int ERROR_IN_MAPTO = 36021;
	public static final int ERROR_IN_WHERE_CLAUSE = 36022;
	public static final int ERROR_IN_WHERE_CLAUSE_BOOLEAN = 36023;
	public static final int ERROR_IN_MAPTO_GENERATING_WHERE = 36024;
	public static final int BAD_MAPPING_EXPRESSION = 36025;
	public static final int BREAK_WITHOUT_WHILE = 36026;
	public static final int CONTINUE_WITHOUT_WHILE = 36027;
	public static final int MAPTOS_WITHIN_RULE = 36028;
	public static final int ERROR_IN_MAPTO_GENERATING_MAPPING = 36029;
	public static final int CANT_FIND_CLASS = 36030;
	public static final int UNABLE_TO_FIND_METHOD_MATCH = 36031;
	public static final int RULE_OR_LOOKUP_NOT_FOUND = 36032;
	public static final int RULE_WRONG_NUMBER_OF_PARMS = 36033;
	public static final int RULE_PARAMETER_MISMATCH = 36034;
	public static final int LOOKUP_PARAMETER_MISMATCH = 36035;
	public static final int PARAMETER_NOT_LVALUE = 36036;
	public static final int UNDEFINED_NAME = 36037;
	public static final int RETURN_STMT_WITHOUT_RULE = 36038;
	public static final int ERROR_PARSING_RULE_REFERENCE = 36039;
	public static final int NO_RETURN_STMT_IN_RULE = 36040;
	public static final int USING_RECORD_AS_VARIABLE_IN_RULE = 36041;
	public static final int PASSING_REC_BY_VALUE_NOT_SUPPORTED = 36042;
	public static final int STACK_EXECUTION_NOT_SUPPORTED = 36043;
	public static final int INCOMPATIABLE_RULE_RETURN_VALUE = 36044;
	public static final int ERROR_PARSING_METHOD_INVOCATION = 36045;
	public static final int COMPILER_ERROR_IN = 36046;
	public static final int BAD_TABLENAME_IN_WHERE = 36047;
	public static final int WHILE_CONDITION_NOT_BOOLEAN = 36048;
	public static final int PROBLEM_READING_SEGMENT = 36049;
	public static final int BAD_OPERAND = 36050;
	/**
	 * COMPILER_ERROR_IN_2 (36051) is separate from COMPILER_ERROR_IN (36046), and
	 * COMPILER_CRITICAL_INTERNAL_ERROR follows at 36052. The suffix _2 marks a distinct ID, not an
	 * alias.
	 */
	public static final int COMPILER_ERROR_IN_2 = 36051;
	public static final int COMPILER_CRITICAL_INTERNAL_ERROR = 36052;
	public static final int ERROR_CREATING_GENERATED_CLASS = 36053;
	/**
	 * Last value of the seventh block. Values 36055 to 36999 are free.
	 */
	public static final int NO_DEFAULT_PARAM_VALUE = 36054;

	/**
	 * Eighth block, 37000 through 37049, contiguous: 50 names, with offset equal to position, and
	 * every name begins with RX_.
	 */
	public static final int RX_ERROR_NO_AUXILLARY_STORAGE = 37000;
	public static final int RX_ERROR_INSERTING_KEY_FROM_ROW = 37001;
	public static final int RX_ERROR_DYNAMIC_CLASS_CREATION = 37002;
	public static final int RX_ERROR_FAILED_TO_CREATE_KEY = 37003;
	public static final int RX_ERROR_FAILED_TO_CREATE_ARRAY_OF_FIELDS_FROM_KEY = 37004;
	public static final int RX_ERROR_FAILED_TO_CREATE_RECORD_FROM_KEY = 37005;
	public static final int RX_ERROR_FAILED_TO_INSERT_MEMORY_CKEY_FROM_ROW = 37006;
	public static final int RX_ERROR_FAILED_TO_INSERT_DBMS_CKEY_FROM_ROW = 37007;
	public static final int RX_ERROR_FAILED_TO_INSERT_MEMORY_EKEY_FROM_ROW = 37008;
	public static final int RX_ERROR_FAILED_TO_INSERT_DBMS_EKEY_FROM_ROW = 37009;
	public static final int RX_ERROR_FAILED_TO_GEN_TBL_NAME = 37010;
	public static final int RX_ERROR_FAILED_KEYMAP_XFER = 37011;
	public static final int RX_ERROR_FAILED_KEY_XFER = 37012;
	public static final int RX_ERROR_FAILED_TO_PREP_SELECT_STMT = 37013;
	public static final int RX_ERROR_FAILED_DATA_XFER = 37014;
	public static final int RX_ERROR_FAILED_TO_PREP_UPDATE_STMT = 37015;
	public static final int RX_ERROR_FAILED_TO_INSERT_DBMS_NEW_EKEY_FROM_ROW = 37016;
	public static final int RX_ERROR_FAILED_TO_CREATE_EXTENDED_KEYMAP = 37017;
	public static final int RX_ERROR_FAILED_TO_END_INSERTION = 37018;
	public static final int RX_ERROR_FAILED_TO_CLEANUP_EXTERNALIZED_KEYS = 37019;
	public static final int RX_ERROR_FAILED_TO_CREATE_EXTERN_KEY_TABLE_LOG = 37020;
	public static final int RX_ERROR_FAILURE_DURING_CLEANUP_UTILITY_SETUP = 37021;
	public static final int RX_ERROR_FAILURE_DURING_CLEANUP = 37022;
	public static final int RX_ERROR_FAILURE_DURING_LOG_RESULTSET_RETRIEVAL = 37023;
	public static final int RX_ERROR_FAILURE_DURING_DROPPING_TABLE = 37024;
	public static final int RX_ERROR_FAILURE_DURING_DELETE_LOG_ENTRY = 37025;
	public static final int RX_ERROR_CLEANUP_UTILITY_MISSING_JDBC_CONNECTION = 37026;
	public static final int RX_ERROR_CLEANUP_UTILITY_MISSING_SCHEMA = 37027;
	public static final int RX_ERROR_CLEANUP_UTILITY_MISSING_UID = 37028;
	public static final int RX_ERROR_FAILED_TO_DETERMINE_THRESHOLD = 37029;
	/**
	 * The four names with the RX_PARM_ prefix are consecutive, 37030 to 37033. The rest of this
	 * block uses RX_ERROR_ or RX_ followed by other words, so the RX_PARM_ run is the only way to
	 * find these by prefix.
	 */
	public static final int RX_PARM_ERROR_MISSING_PARM = 37030;
	public static final int RX_PARM_INVALID_CMD_LINE = 37031;
	public static final int RX_PARM_INVALID_ASSIGNMENT = 37032;
	public static final int RX_PARM_PARSING_ERROR =37033;
	public static final int RX_ERROR_FAILED_SCHEMA_FILTER_IS_INVALID = 37034;
	public static final int RX_COULD_NOT_FIND_FILE = 37035;
	public static final int RX_RDX_TABLE_NOT_IN_RDX_FILE = 37036;
	public static final int RX_INVALID_HDR_IN_RDX_FILE = 37037;
	public static final int RX_CANT_WRITE_TO_RDX_FILE = 37038;
	public static final int RX_EXCEPTION_IN_GET_TABLE = 37039;
	public static final int RX_EXCEPTION_IN_GET_META = 37040;
	public static final int RX_PROBLEM_READING_FIELD_OR_REC = 37041;
	public static final int RX_CANT_READ_VL_FIELD = 37042;
	public static final int RX_EOF_BEFORE_POST_DELIM = 37043;
	public static final int RX_EOF_BEFORE_READ_FINISHED = 37044;
	public static final int RX_ERROR_ZERO_FLD_SIZE = 37045;
	public static final int RX_ERROR_CREATING_FILE_NAME = 37046;
	public static final int RX_ERROR_INIT_KEY = 37047;
	public static final int RX_ERROR_TO_DMFIELDS = 37048;
	/**
	 * Last value of the RX_ block. No int constant uses numbers from 37050 up to 39999; the next
	 * int block begins at 40000, after the String keys.
	 */
	public static final int RX_ERROR_TO_RECORD = 37049;


	/**
	 * Unlike the int IDs, these are String constants whose text is their own name; for example,
	 * BATCH_USAGE_1 holds "BATCH_USAGE_1". Because name and text match, renaming the constant
	 * without editing its literal, or the reverse, breaks that match. Code relying on the text
	 * then sees the old value.
	 */
	public static final String BATCH_USAGE_1 = "BATCH_USAGE_1";
	public static final String BATCH_USAGE_2 = "BATCH_USAGE_2";
	public static final String BATCH_USAGE_3 = "BATCH_USAGE_3";
	public static final String BATCH_USAGE_4 = "BATCH_USAGE_4";
	public static final String BATCH_END_WARN = "BATCH_END_WARN";
	public static final String BATCH_END_ERRORS = "BATCH_END_ERRORS";
	public static final String BATCH_END_CANCEL = "BATCH_END_CANCEL";
	public static final String BATCH_ENDS = "BATCH_ENDS";
	/**
	 * CONSTRAINTS_FAILED sits among the BATCH_ keys without their prefix, but like them it holds
	 * its own name as text.
	 */
	public static final String CONSTRAINTS_FAILED = "CONSTRAINTS_FAILED";

	/**
	 * Second group of String keys, all with the COMPAREPRO_BATCH_ prefix and each holding its own
	 * name. The compiler rejects duplicate field names in one interface, and each text copies its
	 * name, so no two keys in these groups hold equal text.
	 */
	public static final String COMPAREPRO_BATCH_NO_DIFFS = "COMPAREPRO_BATCH_NO_DIFFS";
	public static final String COMPAREPRO_BATCH_DIFFS = "COMPAREPRO_BATCH_DIFFS";
	public static final String COMPAREPRO_BATCH_ERRS = "COMPAREPRO_BATCH_ERRS";
	public static final String COMPAREPRO_BATCH_INSUFF_PARMS = "COMPAREPRO_BATCH_INSUFF_PARMS";
	public static final String COMPAREPRO_BATCH_UNKNOWN_PARMS = "COMPAREPRO_BATCH_UNKNOWN_PARMS";
	public static final String COMPAREPRO_BATCH_SPEC_INVALID = "COMPAREPRO_BATCH_SPEC_INVALID";
	public static final String COMPAREPRO_BATCH_REP_FILEDOESNOTEXIST = "COMPAREPRO_BATCH_REP_FILEDOESNOTEXIST";
	public static final String COMPAREPRO_BATCH_REP_CONN_FAIL = "COMPAREPRO_BATCH_REP_CONN_FAIL";

	/**
	 * Ninth and widest numeric block, 40000 through 40361. It skips more numbers than any other
	 * block: 40022 to 40033, 40075, 40090, 40260, 40270 to 40274, 40279, 40328 and 40355. That
	 * leaves 339 names over 362 numbers. Its names mix error wording with words such as OK,
	 * CANCEL, ENTER_PASSWORD and REFRESH.
	 */
	public static final int OPENED_OUTPUT_FILE = 40000;
	public static final int OPENED_INPUT_FILE = 40001;
	public static final int FILE_AID_CS = 40002;
	public static final int READING_XML = 40003;
	public static final int RUNNING_BATCH_MODE = 40004;
	public static final int THREE_ARGUMENTS_REQUIRED = 40005;
	/**
	 * ENGINE_BATCH_USAGE is an int, whereas BATCH_USAGE_1 to BATCH_USAGE_4 above are Strings.
	 * Because the types differ, one kind cannot stand in for the other where the parameter type is
	 * fixed.
	 */
	public static final int ENGINE_BATCH_USAGE = 40006;
	public static final int FLOW_NAME_NOT_FOUND = 40007;
	public static final int UNABLE_TO_PRINT_BUILD_DATE = 40008;
	public static final int ENGINE_COMPILED_ON = 40009;
	public static final int UNABLE_DETERMINE_BUILD_DATE = 40010;
	public static final int IMS_SEGMENT = 40011;
	public static final int IMS_READ_SECOND_TIME = 40012;
	public static final int VIOLATES_WELL_FORMNESS = 40013;
	public static final int READ_MORE_THAN_ONCE = 40014;
	public static final int EXTCON_AND = 40015;
	public static final int READS_SEGMENT = 40016;
	public static final int NOT_SIBLING_SEGMENT = 40017;
	public static final int READ_BY = 40018;
	public static final int NOT_SIBLING_OF = 40019;
	public static final int MUST_READ_PARENT_SEGMENT = 40020;
	public static final int ERROR_VALIDATING_FORMEDNESS = 40021;

	/**
	 * Jumps from the previous line's 40021 to 40034, so twelve numbers, 40022 through 40033,
	 * belong to no constant here.
	 */
	public static final int BATCH_EXECUTION_FAILED = 40034;
	public static final int STOPPING_AP_ON_REQUEST = 40035;
	/**
	 * ERROR_COMMUNICATING_TO_MGR (40036) differs from COM_ERR_WITH_MGR (31002) in the second
	 * block. The wording is similar, but the values are separate.
	 */
	public static final int ERROR_COMMUNICATING_TO_MGR = 40036;
	public static final int STOP_HOST_MGR_WARNING = 40037;
	public static final int SOCKET_CLOSE_ERROR_TO_MGR = 40038;
	public static final int SUMMARY_FILE_NOT_FOUND = 40039;
	public static final int OUTPUT_STRING_NULL = 40040;
	public static final int INVALID_ENDING_FROM_AGENT = 40041;
	public static final int RUNNING_IN_DAEMON_MODE = 40042;
	/**
	 * UNABLE_TO_START_LOCAL_01 to _03 are consecutive, 40043 to 40045, so suffix n maps to 40042 +
	 * n; for example, _02 is 40044. The later _WITH_IPC_02 and _WITH_IPC_03 names hold 40353 and
	 * 40354 and do not continue this series.
	 */
	public static final int UNABLE_TO_START_LOCAL_01 = 40043;
	public static final int UNABLE_TO_START_LOCAL_02 = 40044;
	public static final int UNABLE_TO_START_LOCAL_03 = 40045;
	public static final int DAEMON_WAITING_CONNECT = 40046;
	public static final int ERROR_DETERMING_HOST = 40047;
	public static final int DAEMON_CONNECTED = 40048;
	public static final int XMLSERIALIZATION_ERROR = 40049;
	public static final int SERVER_EXITING = 40050;
	public static final int GETTING_TABLE_METADATA = 40051;
	public static final int ENGINE_DAEMON_KILLED = 40052;
	public static final int EXECUTE_FLOW_FROM_AGENT = 40053;
	public static final int IS_ALREADY_EXECUTING = 40054;
	public static final int PERSISTANCE_NOT_ALLOWED = 40055;
	public static final int NO_SUMMARY_LOG_SPEC_ID = 40056;
	public static final int ERR_CONNECTING_TO_MGR = 40057;
	public static final int ERROR_READING_INPUT_STREAM = 40058;
	public static final int ERROR_WRITING_OUTPUT_STREAM = 40059;
	/**
	 * ERROR_CONNECTING_TO_MGR (40060) and ERR_CONNECTING_TO_MGR (40057) differ only in the
	 * spelling of the first word, yet they are separate values.
	 * CONNECT_FAILED_TO_TRANSFORMATION_MGR (40167) is a third value again.
	 */
	public static final int ERROR_CONNECTING_TO_MGR = 40060;
	public static final int ERROR_SENDING_SUMMARY_LOG = 40061;
	public static final int CANT_COMMUNICATE_WITH_CLIENT_APP = 40062;
	public static final int UNABLE_TO_LOG_MSG = 40063;
	public static final int STATE_OBJECT_NULL = 40064;
	public static final int FORCEFULLY_STOPPING_FLOW = 40065;
	public static final int CHECK_PARMS_TEXT = 40066;
	public static final int FLOW_TASK_CANCELLED = 40067;
	public static final int USE_INTEGERS = 40068;
	public static final int INTEGER_80_200 = 40069;
	public static final int INTEGER_20_99 = 40070;
	public static final int CACHE_OUT_OF_SYNCH = 40071;
	public static final int ERROR_READING_BYTEBUFFER = 40072;
	public static final int VERIFY_ERROR_CATCH = 40073;
	public static final int ERROR_GETTING_CANONICAL_PATH = 40074;
	/**
	 * Skips 40075, since the previous line is 40074.
	 */
	public static final int ERROR_IO_WRITEDATA = 40076;
	public static final int ROLLBACK_DUE_TO_BRIDGE_TERM = 40077;
	public static final int EXT_STR_ERROR  = 40078;
	public static final int VENDOR_EXCEPTION = 40079;
	public static final int DATE_NOT_IN_CORRECT_FMT = 40080;
	public static final int CLOSING_JDBC_CONNECTION = 40081;
	public static final int PERFORMED_ROLLBACK = 40082;
	public static final int EXT_STR_COMITTINE = 40083;
	public static final int DONE_COMITTING = 40084;
	public static final int JDBC_CONNECTION_CLOSED = 40085;
	public static final int OPENING_JDBC_CONNECT_FOR_TABLE = 40086;
	public static final int JDBC_BATCH_UNAVAILABLE_DUE_TO = 40087;
	public static final int JDBC_BATCH_UPDATES_USED = 40088;
	public static final int STARTING_BATCH_THREAD = 40089;
	/**
	 * Skips 40090, since the previous line is 40089. SCHEMA_NOT_FOUND here is also separate from
	 * NO_SCHEMAS_FOUND (30002) and INVALID_SCHEMA_ERROR (30031).
	 */
	public static final int SCHEMA_NOT_FOUND = 40091;
	public static final int OBJECT_TOO_BIG_FOR_DB2 = 40092;
	public static final int JDBC_INSERT_ERROR = 40093;
	public static final int DATA_BLOB_TOO_BIG = 40094;
	public static final int DUP_ROWS_DELETE_REINSERT = 40095;
	public static final int DELETE_FIRST_RECORD_MATCHING_KEY = 40096;
	public static final int DELETE_ALL_RECORDS_MATCHING_KEY = 40097;
	public static final int DUP_ROWS_UPDATED = 40098;
	public static final int COMPARE_TERMINATION_THRESHOLD = 40099;
	public static final int JDBC_READ_PROBLEM = 40100;
	public static final int CALLING_STORED_PROC = 40101;
	public static final int NULL_CONNECTION_CALLING_STORED_PROC = 40102;
	public static final int NULL_CALLABLE_STATEMENT = 40103;
	public static final int FINISHED_STORED_PROC = 40104;
	public static final int COULD_NOT_IMPORT_TABKE_KEYS = 40105;
	public static final int UNSUPPORTED_DATA_TYPE_IN_METADATA = 40106;
	public static final int TABLE_EXISTS_DROPPED_AND_RECREATED = 40107;
	public static final int TABLE_EXISTS_CLEARED = 40108;
	public static final int TABLE_NOT_EXISTS_CREATED = 40109;
	public static final int PRIMARY_QUE_CONNECT_ERR = 40110;
	public static final int CAUGHT_JMS_EXCEPT = 40111;
	public static final int LINKED_EXCEPTION = 40112;
	public static final int CAUGHT_EXCEPTION = 40113;
	public static final int DEAD_LETTER_QUE_CONNECT_ERR = 40114;
	public static final int ERR_CREATING_QUE_RECEIVERS = 40115;
	public static final int JMS_MSG_NOT_BYTESMSG = 40116;
	public static final int FAILED_WITH = 40117;
	public static final int HDR_INVALID_USE_DEFAULT = 40118;
	public static final int NULL_VALUE_FROM_HDR = 40119;
	public static final int QUEUE_CONNECT_ERROR = 40120;
	public static final int CAUGHT_MQEXCEPT = 40121;
	public static final int INV_UNSUPP_HDR = 40122;
	public static final int EXT_STR_WARNING = 40123;
	public static final int RECOVERABLE_ERROR = 40124;
	public static final int FATAL_ERROR = 40125;
	/**
	 * XML_PARSING_FAILED (40126) is separate from XML_DOCUMENT_PARSE_FAILED (30035) and
	 * XML_PARSE_FAILED_EMPTY_XML_STREAM (30015). Code handling one parse ID does not handle the
	 * others.
	 */
	public static final int XML_PARSING_FAILED = 40126;
	public static final int LOGGING_NOT_WORKING = 40127;
	/**
	 * CONSTRAINT_FAILURE_01 and _02 are adjacent, at 40128 and 40129, but _03 sits much later at
	 * 40254. The suffix does not predict the value beyond _02.
	 */
	public static final int CONSTRAINT_FAILURE_01 = 40128;
	public static final int CONSTRAINT_FAILURE_02 = 40129;
	public static final int PARENT_DOES_NOT_EXIST = 40130;
	public static final int PROMPT_CONSTRAINT_BYPASSED = 40131;
	public static final int PROMPT_CONSTRAINT_FAILURE = 40132;
	public static final int PROMPT_TABLE_CONSTRAINT_SQL = 40133;
	public static final int XLAT_CONSTRAINT_FAILURE = 40134;
	public static final int CANT_CREATE_LOOKUP_EXPRESSION = 40135;
	public static final int INSERT_DEFAULT_VALUE = 40136;
	public static final int REQUIRED_CONSTRAINT_FAILED = 40137;
	public static final int YESNO = 40138;
	public static final int YESNO_CONSTRAINT_FAILED = 40139;
	public static final int BRIDGE_MANAGEMENT_FACILITY = 40140;
	/**
	 * EXT_STR_ names are spread through this block, from EXT_STR_ERROR at 40078 to
	 * EXT_STR_PASSWORD at 40216, with other IDs between them. They do not form a contiguous range
	 * that a numeric bounds check could select.
	 */
	public static final int EXT_STR_OK = 40141;
	public static final int EXT_STR_CANCEL = 40142;
	public static final int ENTER_USER_NAME = 40143;
	public static final int ENTER_PASSWORD = 40144;
	public static final int ENTER_COMPUTER_NAME = 40145;
	public static final int ENTER_PORT_NUMBER = 40146;
	public static final int EXT_STR_REMOVE = 40147;
	public static final int EXT_STR_QUIESCE = 40148;
	public static final int EXT_STR_STOP = 40149;
	public static final int REMOVE_ENGINE = 40150;
	public static final int ADD_ENGINE = 40151;
	public static final int EXT_STR_REFRESH = 40152;
	public static final int EXT_STR_CLOSE = 40153;
	public static final int HIGHLIGHT_A_BRIDGE = 40154;
	public static final int HOST_BRIDGE_NAME = 40155;
	public static final int EXT_STR_STATUS = 40156;
	public static final int EXT_STR_PERSISTENT = 40157;
	public static final int EXECUTION_INTERVAL = 40158;
	public static final int NEXT_EXEC_IN = 40159;
	public static final int EXT_STR_PLATFORM = 40160;
	public static final int EXT_STR_PORT = 40161;
	public static final int EXECUTION_ID = 40162;
	public static final int FAILED_TO_GET_BRIDGE_LIST = 40163;
	public static final int FAILED_TO_GET_ENGINE_LIST = 40164;
	public static final int FAILED_TO_ALTER_THE_BRIDGE = 40165;
	public static final int LOGIN_FAILED_FOR = 40166;
	public static final int CONNECT_FAILED_TO_TRANSFORMATION_MGR = 40167;
	public static final int COULDNT_REG_JDBC_TO_ODBC_DRIVER = 40168;
	public static final int COULDNT_REGISTER_ORACLE_JDBC_DRIVER = 40169;
	public static final int COULDNT_REGISTER_AS400_DB2_DRIVER = 40170;
	public static final int COULDNT_REGISTER_MSSQL_JDBC_DRIVER = 40171;
	public static final int COULDNT_REGISTER_JDBC_DRIVER = 40172;
	public static final int JDBC_DRIVER_SUMMARY = 40173;
	public static final int EXT_STR_VERSION = 40174;
	/**
	 * EXT_STR_OBJECT_NOT_FOUND (40175) and OBJECY_NOT_FOUND (32002) are separate values with
	 * different spellings, and each must be referenced exactly as written.
	 */
	public static final int EXT_STR_OBJECT_NOT_FOUND = 40175;
	public static final int MULT_BASE_TABLES_NOT_ALLOWED = 40176;
	public static final int CANT_FIND_A_NEXT_NODE = 40177;
	public static final int CANNOT_DELETE_A_NULL_ENTRY = 40178;
	public static final int ENTRY_NOT_FOUND_IN_TREE = 40179;
	public static final int CANNOT_INSERT_NULL_ENTRY = 40180;
	public static final int GUI_DISPLAY_NOT_IMPLEMENTED = 40181;
	public static final int ERROR_CONVERTING_STRING_TO_INT = 40182;
	public static final int PROBLEM_CONVERTING_STRING_TO = 40183;
	public static final int SETTING_FIELD_TO_MEMO = 40184;
	public static final int GET_PHYSICAL_RECORD_FOR_SUBTABLE = 40185;
	public static final int PROBLEM_PARSING_PARAM_FROM_DAYSFROM = 40186;
	public static final int EMPTY_STRING_FROM_CONVERTDATE = 40187;
	public static final int PASS_VALID_INTERVAL = 40188;
	public static final int PROBLEM_CONVERT_FLOAT_TO_DEC = 40189;
	public static final int PROBLEM_CONVERT_FLOAT_TO_PACKED = 40190;
	public static final int CWINDEX_CANT_CLONE = 40191;
	public static final int CWKEY_CANT_CLONE = 40192;
	public static final int INVALID_TYPE_FOR_OCCURS = 40193;
	public static final int POSSIBLE_TRUNCATION_OCCURRED = 40194;
	public static final int COULDNT_PARSE_NUMBER = 40195;
	public static final int CREATING_CHAR = 40196;
	public static final int CREATING_BYTE = 40197;
	/**
	 * The boolean run, 40198 to 40214, sits in this block, while the other operand-kind runs sit
	 * in the 32000 block. Like the opaque and string runs, it spells bitwise operations with BIT_.
	 * It shortens the arithmetic shift to ARITH, where the other runs use ARITHMETIC, at 40210.
	 */
	public static final int CANT_ADD_BOOLEANS = 40198;
	public static final int CANT_SUBTRACT_BOOLEANS = 40199;
	public static final int CANT_MULTIPLY_BOOLEANS = 40200;
	public static final int CANT_DIVIDE_BOOLEANS = 40201;
	public static final int CANT_MOD_BOOLEANS = 40202;
	public static final int CANT_NEGATE_BOOLEANS = 40203;
	public static final int CANT_BIT_AND_BOOLEANS = 40204;
	public static final int CANT_BIT_OR_BOOLEANS = 40205;
	public static final int CANT_BIT_NOT_BOOLEANS = 40206;
	public static final int CANT_BIT_XOR_BOOLEANS = 40207;
	public static final int CANT_SHIFT_LEFT_BOOLEANS = 40208;
	public static final int CANT_SHIFT_RIGHT_BOOLEANS = 40209;
	public static final int CANT_ARITH_SHIFT_RIGHT_BOOLEANS = 40210;
	public static final int CANT_COMPARE_BOOLEANS_WITH_LT = 40211;
	public static final int CANT_COMPARE_BOOLEANS_WITH_LTE = 40212;
	public static final int CANT_COMPARE_BOOLEANS_WITH_GT = 40213;
	public static final int CANT_COMPARE_BOOLEANS_WITH_GTE = 40214;
	public static final int EXT_STR_NAME = 40215;
	public static final int EXT_STR_PASSWORD = 40216;
	/**
	 * CANT_HAVE_AN_OPAQUE_CONSTANT (40217) is far from the other opaque IDs at 32214 to 32235. The
	 * date and big-decimal constant IDs, by contrast, open their own runs at 32167 and 32183.
	 */
	public static final int CANT_HAVE_AN_OPAQUE_CONSTANT = 40217;
	public static final int ERROR_CLOSING_IO = 40218;
	/**
	 * ERROR_LOGGING_NOT_WORKING (40219) and LOGGING_NOT_WORKING (40127) are separate values; the
	 * ERROR_ prefix changes the name only and implies no shared base.
	 */
	public static final int ERROR_LOGGING_NOT_WORKING = 40219;
	public static final int PHYSICAL_TABLE_NOT_ASSOC_WITH_RECORD = 40220;
	public static final int INVALID_OR_UNUSABLE_PHYSICAL_TABLE = 40221;
	public static final int CLOSING_ALL_FILES = 40222;
	public static final int TABLE_EXISTS_USED = 40223;
	public static final int TABLE_NOT_EMPTY_JDBC_BATCH_OFF = 40224;
	public static final int RECORD_GOTO_REJECT_FILE = 40225;
	public static final int NO_ADDITIONAL_PROCESSING_ON_THIS_RECORD = 40226;
	public static final int ALL_MATCHING_RECORDS_DELETED = 40227;
	public static final int RECORD_INSERTED = 40228;
	public static final int MATCHING_RECORDS_UPDATED = 40229;
	public static final int RECORDS_MEET_USER_CRITERIA_UPDATED = 40230;
	public static final int NON_EXISTING_RECORD_INSERTED = 40231;
	public static final int OPENING_JDBC_CONNECT_AT = 40232;
	/**
	 * EXTR_INVALID_ESCAPE_CHARACTER (40233) is a different value from INVALID_ESCAPE_CHARACTER
	 * (32131), despite the identical tail.
	 */
	public static final int EXTR_INVALID_ESCAPE_CHARACTER = 40233;
	public static final int MISSING_RETURN_STATEMENT = 40234;
	public static final int REMOTE_UNSPECIFIED_ERROR_OCCURRED = 40235;
	public static final int UNSUPPORTED_ENCRYPTION_CAUGHT = 40236;
	public static final int ERROR_READING_PORT = 40237;
	public static final int REMOTE_USAGE = 40238;
	public static final int NO_PATH_WAS_SPECIFIED = 40239;
	public static final int ERROR_SETTING_IO_TYPE = 40240;
	public static final int AN_ERROR_OCCURRED_TYPE_WAS_NULL = 40241;
	public static final int THE_CONVERTED_TYPE_IS = 40242;
	/**
	 * DATATYPESMAP_HDR_01 to _06 are consecutive, 40243 to 40248, so suffix n maps to 40242 + n;
	 * for example, _04 is 40246, three lines below.
	 */
	public static final int DATATYPESMAP_HDR_01 = 40243;
	public static final int DATATYPESMAP_HDR_02 = 40244;
	public static final int DATATYPESMAP_HDR_03 = 40245;
	public static final int DATATYPESMAP_HDR_04 = 40246;
	public static final int DATATYPESMAP_HDR_05 = 40247;
	public static final int DATATYPESMAP_HDR_06 = 40248;
	public static final int CMDLINE_DASH_PB_SYNTAX = 40249;
	public static final int CMDLINE_NO_WORK_SPECIFIED = 40250;
	public static final int CMDLINE_UNRECOGNIZED_PARAMETER = 40251;
	public static final int CMDLINE_INAVLID_XML_FILE = 40252;
	public static final int CMDLINE_EMPTY_XML_FILE = 40253;
	public static final int CONSTRAINT_FAILURE_03 = 40254;
	/**
	 * The IDX_ERROR_ names run from 40255 to 40269 with 40260 skipped, so fourteen names cover
	 * fifteen numbers.
	 */
	public static final int IDX_ERROR_ROOT_OFFSET_ALREADY_ALLOCATED = 40255;
	public static final int IDX_ERROR_INVALID_FILE_OFFSET = 40256;
	public static final int IDX_ERROR_ALREADY_HAS_NEXT_BLOCK = 40257;
	public static final int IDX_ERROR_INVALID_INSERT_BLOCK = 40258;
	public static final int IDX_ERROR_PREMATURE_INSERT = 40259;
	/**
	 * Skips 40260, since the previous line is 40259.
	 */
	public static final int IDX_ERROR_WRITE_OFFSET_OUT_OF_BOUNDS = 40261;
	public static final int IDX_ERROR_READ_OFFSET_OUT_OF_BOUNDS = 40262;
	public static final int IDX_ERROR_REGION_OUT_OF_BOUNDS = 40263;
	public static final int IDX_ERROR_READ_WRITE_OFFSET_CRISSCROSS = 40264;
	public static final int IDX_ERROR_REGION_OFFSET_CRISSCROSS = 40265;
	public static final int IDX_ERROR_CANNOT_MERGE_HASH_FILES = 40266;
	public static final int IDX_ERROR_MEMBUF_LACKS_FILE_OFFSET = 40267;
	public static final int IDX_ERROR_MEMBUF_NOT_IN_MEMORY = 40268;
	public static final int IDX_ERROR_READING_MEMBUF = 40269;

	/**
	 * Jumps from 40269 to 40275, so 40270 through 40274 belong to no constant here.
	 */
	public static final int MISSING_CONNECTION_INFORMATION = 40275;
	public static final int TREATING_PASSWORD_AS_PLAINTEXT = 40276;
	public static final int NULL_USERID = 40277;
	public static final int TRUSTED_CONNECTION_FAILED = 40278;
	/**
	 * Skips 40279, since the previous line is 40278.
	 */
	public static final int IO_FAILURE_IN_LARGESET = 40280;
	public static final int ATTEMPT_TO_RECHAIN_IN_LARGESET = 40281;
	public static final int IO_FAILURE_IN_LARGEHASHSET = 40282;
	public static final int IO_FAILURE_MISSING_CODEPAGE = 40283;
	public static final int CANNOT_CONNECT_TO_DB2_DATABASE = 40284;
	public static final int DB_NOT_EXISTS_CREATED = 40285;
	public static final int EXCEL_CONNECT_ERROR = 40286;
	public static final int COULD_NOT_TRANSLATE_TO_SQL = 40287;
	public static final int LOOKUP_FAILURE_TRANSLATING_TO_SQL = 40288;
	public static final int EXCEL_OPEN_CONNECTION_ERROR = 40289;
	public static final int FOREIGN_KEY_DROPPED = 40290;
	public static final int FOREIGN_KEY_ADDED = 40291;
	public static final int TABLE_DROPPED = 40292;
	public static final int DATA_MISMATCH = 40293;
	public static final int MAX_EXCEL_ROW_LIMIT_REACHED = 40294;
	public static final int EXCEL_COL_LIMIT = 40295;
	public static final int EXCEL_WORKBOOK_FULL = 40296;
	public static final int INFINITE_EXP_VALUE = 40297;
	public static final int INVALID_XML_FILE_NAME_4_AGENT_RUN = 40298;
	public static final int ERROR_PARSING_NUMBER = 40299;
	public static final int ERROR_UNSUPPORTED_MASKING_FIELD_TYPE = 40300;
	public static final int ERROR_UNIQUENESS_IO_FAILURE = 40301;
	public static final int ERROR_UNABLE_TO_CACHE_LOOKUP_TABLE = 40302;
	public static final int OBJECT_VERSION_NEWER_THAN_ENGINE = 40303;
	public static final int OBJECT_VERSION_OLDER_THAN_ENGINE = 40304;
	public static final int ERROR_EXPRESSION_COULD_NOT_BE_UPDATED = 40305;
	public static final int ERROR_NOT_ENOUGH_UNIQUE_VALUES = 40306;
	public static final int ERROR_NO_SAMPLE_DATA_FOUND = 40307;
	public static final int ERROR_REMOVING_RESULTS_OBJECT = 40308;
	/**
	 * COULDNT_REGISTER_GENERIC_JDBC_DRIVER (40309) sits apart from the other driver-registration
	 * IDs at 40168 to 40172, so a range test over those five would not include it.
	 */
	public static final int COULDNT_REGISTER_GENERIC_JDBC_DRIVER = 40309;
	public static final int COULDNT_ADD_RESOURCE_TO_CLASSPATH = 40310;
	public static final int CMDLINE_INVALID_XML_STREAM = 40311;
	public static final int CMDLINE_INVALID_OBJ_TYPE = 40312;
	public static final int CMDLINE_DASH_C_SYNTAX = 40313;
	public static final int UNSUPPORTED_DMFIELD_TYPE = 40314;
	public static final int SIMPLE_DATE_FORMAT_EXCEPTION = 40315;
	public static final int TABLE_CREATE_EXCEPTION = 40316;
	public static final int INSERT_PRIVACYVALUES_TEMP = 40317;
	public static final int FINALJOINSQL = 40318;
	public static final int TABLE_DROP_ERROR = 40319;
	public static final int APPLY_PRIVACY_ERROR = 40320;
	public static final int DISABLE_CONSTRAINT_ERROR = 40321;
	public static final int ENABLE_CONSTRAINT_ERROR = 40322;
	public static final int DISABLE_IDENTITY_INSERT_ERROR = 40323;
	public static final int ENABLE_IDENTITY_INSERT_ERROR = 40324;
	public static final int DUPLICATE_NULL_KEYS_ERROR = 40325;
	public static final int ERROR_COPYING_BLOB = 40326;
	public static final int MAX_MAPPED_MEMORY_EXCEEDED = 40327;
	/**
	 * Skips 40328, since the previous line is 40327.
	 */
	public static final int H2K_RECORD_NOT_FOUND = 40329;
	public static final int MISSING_MAPPING_FOR_TARGET_FIELD = 40330;
	public static final int FAILED_EVALUATE_TARGET_FIELD = 40331;
	public static final int MIGRATION_REPORT_TRANSFORMER_NOT_FOUND = 40332;
	public static final int ERROR_GENERATING_MIGRATION_REPORT = 40333;
	public static final int METADATA_INVALID_FOR_SELCRIT = 40334;
	public static final int UNABLE_TO_GENERATE_SQL_WHERE_CLAUSE = 40335;
	/**
	 * CODE_PAGE_MISSING (40336) is separate from IO_FAILURE_MISSING_CODEPAGE (40283), which also
	 * spells code page as one word.
	 */
	public static final int CODE_PAGE_MISSING = 40336;
	public static final int UNKNOWN_CDE_VERSION = 40337;
	public static final int LOCAL_HOST_CONFIG_ERROR_UNABLE_TO_RESOLVE = 40338;
	public static final int UNEXPECTED_VALUE_TYPE_FOR_XML_FIELD = 40339;
	public static final int ERROR_MISSING_DATA_PRIVACY_OVERRIDE_FILE = 40340;
	public static final int ERROR_APPLYING_DATA_PRIVACY_PARAMETER_OVERRIDES = 40341;
	public static final int ERROR_OPENNING_DATA_PRIVACY_OVERRIDE_FILE = 40342;
	public static final int ERROR_EXECUTING_GET_METADATA_SKELETON  = 40343;
	public static final int ERROR_FETCHING_SPEC_SOURCE_DEFINITION = 40344;
	public static final int ERROR_FETCHING_SPEC_TARGET_DEFINITION = 40345;
	public static final int ERROR_FETCHING_SPEC_TARGET_TABLES_EXIST = 40346;
	public static final int ERROR_GENRATING_EXECUTIONS_ID = 40347;
	public static final int SYSTEM_COMMANDS_NOT_ALLOWED = 40348;
	public static final int SECURE_SOCKET_INITIALIZATION_EXCEPTION = 40349;
	public static final int KEYSTORE_FILE_NOT_FOUND_EXCEPTION = 40350;
	public static final int KEYSTORE_INVALID_PASSWORD_EXCEPTION = 40351;
	public static final int CONNECTION_INITIALIZATION_EXCEPTION = 40352;
	public static final int UNABLE_TO_START_LOCAL_WITH_IPC_02 = 40353;
	public static final int UNABLE_TO_START_LOCAL_WITH_IPC_03 = 40354;
	/**
	 * Skips 40355, since the previous line is 40354.
	 */
	public static final int ERROR_CREATING_ENGINE_THREAD = 40356;
	public static final int NO_LICENSE_FOR_DB2_ZOS = 40357;
	public static final int NO_LICENSE_FOR_MVS = 40358;
	public static final int NO_LICENSE_FOR_IMS = 40359;
	public static final int NO_LICENSE_FOR_TED = 40360;
	/**
	 * Highest value in the interface. A new int ID appended here would take 40362, or it could
	 * reuse any number skipped in this block, provided no other constant here already holds it.
	 * The compiler does not reject two fields with equal values.
	 */
	public static final int UNSUPPORTED_CONNECTOR_ERROR = 40361;

}
