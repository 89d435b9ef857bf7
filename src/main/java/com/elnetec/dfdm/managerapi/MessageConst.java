/*
 * Holds only compile-time constants: integer request and reply codes in several numbered families,
 * plus fixed strings for object types, attribute names, statuses, component names, database names
 * and command parameter keys. The exec family uses literal values from 103 to 252. The RQ_EXEC_
 * family is offset from 0x40000000. The manager family mostly adds an offset to RQ_BASE (300),
 * with literal values in the 500s, and replies sit at 500 to 507. No field holds state, and
 * nothing has to be called in any order. Because every field is a constant expression, the
 * compiler copies its value into each class that uses it, so a changed value only takes effect in
 * callers that are recompiled.
 */
package com.elnetec.dfdm.managerapi;

/**
 * Contains message constants used by the Data Solutions Manager to communicate with clients.
 * <p>
 * Classes that need these constants should implement this interface.
 * 
 */
public interface MessageConst
{
	/**
	 * RP_EXEC_OKAY and RP_EXEC_ERROR use 0 and 1, which differ from EXEC_RP_OKAY (200) and RP_OKAY
	 * (500), so a status can only be read against the family the code that sent it uses.
	 */
	public static final int RP_EXEC_OKAY = 0;
	public static final int RP_EXEC_ERROR = 1;

	/**
	 * These EXEC_RQ_ fields have no public modifier, but fields declared in an interface are
	 * always implicitly public, static and final, so they are exactly as visible as the ones
	 * marked public. The shown exec request codes run from 103 to 191 and from 240 to 252, with
	 * gaps.
	 */
	static final int EXEC_RQ_SHUTDOWN = 103;
	static final int EXEC_RQ_TABLENAMES = 104;
	static final int EXEC_RQ_OPEN_SESSION = 105;
	static final int EXEC_RQ_SQL_EXEC = 106;
	static final int EXEC_RQ_CLOSE_SESSION = 107;
	static final int EXEC_RQ_TABLEMETADATA = 108;
	static final int EXEC_RQ_SCHEMAS = 109;
	/**
	 * The sequence jumps from 109 to 118 here, and 110 to 117 are not taken by any constant in
	 * this interface.
	 */
	public static final int EXEC_RQ_TABLESMETADATA = 118;
	public static final int EXEC_RQ_SQL_UPDATE = 120;
	static final int EXEC_RQ_QUIESCE_EXECUTION = 123;
	static final int EXEC_RQ_TABLETYPES = 127;
	static final int EXEC_RQ_TEST_CONN = 128;
	static final int EXEC_RQ_GET_ACTIVEPROCESS_MESSAGE = 129;
	static final int EXEC_RQ_STOP_SENDING_ACTIVEPROCESS_MESSAGE = 130;
	static final int EXEC_RQ_RUN_FROM_XML = 131;
	static final int EXEC_RQ_RUN_MULTIPLE = 132;
	static final int EXEC_RQ_GENERATE_TABLE_DDL = 133;
	static final int EXEC_RQ_CONNECT_2_MANAGER_4_ACTIVE_PROCESS = 134;
	static final int EXEC_RQ_GET_DETAILED_EXEC_LOG = 135;
	static final int EXEC_RQ_DISCOVER_EXTRACT_RELS_DYNAMIC = 136;
	/**
	 * Values 137 and 138 follow on from 136, but 142 and 143 are skipped before
	 * EXEC_RQ_VERIFY_TABLE_EXISTS at 144.
	 */
	static final int EXEC_RQ_TABLEDATA = 137;
	static final int EXEC_RQ_VERIFY_DATA_CONN = 138;
	static final int EXEC_RQ_VERIFY_USER_PERMISSIONS = 139;
	static final int EXEC_RQ_SYNC_REPOSITORY_ACTIVE_PROCESS = 140;
	public static final int EXEC_RQ_GET_EXTRACT_ROW_COUNTS = 141;
	static final int EXEC_RQ_VERIFY_TABLE_EXISTS = 144;
	static final int EXEC_RQ_VERIFY_DATA_OBJECT_EXISTS = 145;
	static final int EXEC_RQ_VERIFY_DATA_OBJECT_READABLE = 146;
	static final int EXEC_RQ_VERIFY_DATA_OBJECT_MODIFIABLE = 147;
	static final int EXEC_RQ_DISCOVER_EXTRACT_RELS = 148;
	static final int EXEC_RQ_EXTRACT_MINI_CHASE = 149;
	static final int EXEC_RQ_REMOVE_EXTRACT_FILES = 150;
	static final int EXEC_RQ_SAMPLE_FUNCTION_VALUES = 151;
	static final int EXEC_RQ_FILEDATA = 152;
	public static final int EXEC_RQ_QUERYMETADATA = 153;
	public static final int EXEC_RQ_SHEETMETADATA = 154;

	/**
	 * Each constant must keep a distinct value within its family if it is used as a case label,
	 * because the compiler rejects two case labels in one switch that have the same value.
	 */
	public static final int EXEC_RQ_CANCEL_CURRENT_COMMAND = 155;

	public static final int EXEC_RQ_RUN_DIRECTLY_FROM_XML = 156;

	public static final int EXEC_RQ_RUN_COMPARE = 157;

	public static final int EXEC_RQ_COMPARE_STATUS = 158;

	public static final int EXEC_RQ_GET_INSTANCE_DATA = 159;

	/**
	 * 160 and 161 follow in order, while 163 is skipped between 162 and 164.
	 */
	static final int EXEC_RQ_CHECK_DBMS_OBJECT_EXISTENCE_AND_TYPE = 160;

	public static final int EXEC_RQ_GET_FULL_TABLEMETADATA = 161;

	static final int EXEC_RQ_VALIDATE_EXTRACT_SPEC = 162;

	public static final int EXEC_RQ_VERIFY_CONNECTION = 164;
	public static final int EXEC_RQ_OPEN_CONNECTION_SESSION = 165;
	public static final int EXEC_RQ_CLOSE_CONNECTION_SESSION = 166;
	public static final int EXEC_RQ_LIST_TABLES = 167;
	public static final int EXEC_RQ_GET_METADATA_RECORD = 168;

	public static final int EXEC_RQ_VERIFY_FILE_CONNECTION = 169;
	public static final int EXEC_RQ_GET_FILE_DATA = 170;
	public static final int EXEC_RQ_OPEN_FILE_CONNECTION_SESSION = 171;
	public static final int EXEC_RQ_GET_FILEBASED_METADATA_RECORD = 172;

	/**
	 * 173 continues the file-based block from 169 to 172 without a gap.
	 */
	static final int EXEC_RQ_CHASE4COMPARE_BY_EXTRACT = 173;

	public static final int EXEC_RQ_GET_COBOL_METADATA = 174;

	public static final int EXEC_RQ_GET_COMPAREPRO_SCHEMAS = 175;
	public static final int EXEC_RQ_GET_COMPAREPRO_SAMPLEDATA = 176;
	public static final int EXEC_RQ_GET_COMPAREPRO_FILEBASEDSAMPLEDATA = 177;
	public static final int EXEC_RQ_LIST_OBJECTS = 178;
	public static final int EXEC_RQ_OBJECTS_CONTENT = 179;
	public static final int EXEC_RQ_SCHEMA_CONTENT = 180;

	public static final int EXEC_RQ_DRIVER_LIST = 181;

	/**
	 * 182 and 183 are not assigned, so this group starts at 184 after EXEC_RQ_DRIVER_LIST at 181.
	 */
	public static final int EXEC_RQ_RESOLVE_BUSINESS_RULE_LINK = 184;
	public static final int EXEC_RQ_GET_KSDS_KEY_PROPERTIES = 185;
	public static final int EXEC_RQ_GET_DPR_PROJECTS = 186;
	public static final int EXEC_RQ_GET_DPR_REPOSITORIES = 187;
	public static final int EXEC_RQ_GET_DELIMITED_FILE_MAX_SIZES = 188;
	public static final int EXEC_RQ_PASSWORDOVERRIDE_TEST_DATA_CONN = 189;
	public static final int EXEC_RQ_DELETE_TABLES = 190;
	/**
	 * 191 is the last value of the first exec request block, and the block resumes at 240 further
	 * down.
	 */
	public static final int EXEC_RQ_RUN_WITH_DEPENDENTS_FROM_XML = 191;

	/**
	 * Exec replies use 200 to 238. That range falls between the two exec request blocks (103 to
	 * 191 and 240 to 252), so within this family a value alone tells a reply from a request.
	 */
	static final int EXEC_RP_OKAY = 200;
	static final int EXEC_RP_ERROR = 201;
	static final int EXEC_RP_METADATA = 202;
	static final int EXEC_RP_INT = 203;
	static final int EXEC_RP_QUESTION = 204;
	static final int EXEC_RP_CONFIRM = 205;
	static final int EXEC_RP_TABLEDATA = 206;
	/**
	 * The active-process message types are numbered 207 to 213 here. Two more DONE variants are
	 * placed out of numeric order at 232 and 233.
	 */
	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_SNAPSHOT = 207;
	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE = 208;
	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_STOP_BYREQUEST = 209;
	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_COMMUNICATION_ERROR = 210;
	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_UPDATE = 211;

	/**
	 * 232 and 233 come after 231 numerically but sit ahead of 212 in the source, so a test over
	 * the 207 to 213 block does not include these two completion variants.
	 */
	public static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE_WARNINGS = 232;
	public static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE_ERRORS = 233;

	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_EXCEPTION = 212;

	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_SPECSET_SPEC_DONE = 213;

	/**
	 * 214 to 219 are not assigned, and this value jumps to 220.
	 */
	static final int EXEC_RP_UNABLE_TO_SERIALIZE_EXCEPTION = 220;

	/**
	 * Values 220 to 227 run consecutively across these single-line groups.
	 */
	static final int EXEC_RP_SPEC_NOT_YET_EXECUTED = 221;

	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_WARNING = 222;

	static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_ERROR = 223;

	static final int EXEC_RP_HAS_PERMISSIONS = 224;

	static final int EXEC_RP_NO_PERMISSIONS = 225;

	static final int EXEC_RP_END_OF_DATA_STREAM = 226;

	static final int EXEC_RP_NOT_FOUND = 227;

	/**
	 * 228 and 229 are declared public explicitly, but as interface fields they have the same
	 * access as the unmarked ones around them.
	 */
	public static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_EXTRACT = 228;

	public static final int EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_LOAD = 229;

	public static final int EXEC_RP_FILEDATA = 230;

	/**
	 * 231 is followed by 232 and 233, which are declared earlier, and then the sequence resumes at
	 * 234.
	 */
	static final int EXEC_RP_SAMPLE_FUNCTION_VALUES = 231;

	static final int EXEC_RP_RESOLVE_BUSINESS_RULE_LINK = 234;

	/**
	 * 235 to 238 sit one above the matching request codes 185 to 188, so each reply code here is
	 * its request code plus 50. For example, EXEC_RQ_GET_KSDS_KEY_PROPERTIES 185 pairs with 235.
	 */
	static final int EXEC_RP_GET_KSDS_KEY_PROPERTIES = 235;
	static final int EXEC_RP_GET_DPR_PROJECTS = 236;
	static final int EXEC_RP_GET_DPR_REPOSITORIES = 237;
	static final int EXEC_RP_GET_DELIMITED_FILE_MAX_SIZES = 238;

	/**
	 * The name has no EXEC_ prefix, but its value 240 opens the second exec request block that
	 * continues from 241.
	 */
	static final int RQ_GEN_PRIVACY_MIGRATION_REPORT = 240;
	/**
	 * 241 to 252 are consecutive and all public.
	 */
	public static final int EXEC_RQ_TEST_WB_SERVER = 241;
	public static final int EXEC_RQ_UPDATE_WB_SERVER_PROPERTIES = 242;
	public static final int EXEC_RQ_GET_WB_SERVER_PROPERTIES = 243;
	public static final int EXEC_RQ_GET_SUPPORTED_CONN_TEMPLATES = 244;
	public static final int EXEC_RQ_GET_CDE_VERSION = 245;
	public static final int EXEC_RQ_GET_METADATA_SKELETON = 246;
	public static final int EXEC_RQ_GET_SPECIFICATION_SOURCE_DEFINITION = 247;
	public static final int EXEC_RQ_GET_SPECIFICATION_TARGET_DEFINITIONS = 248;
	public static final int EXEC_RQ_GET_SPECIFICATION_TARGET_DATAINSTANCE_LIST = 249;
	public static final int EXEC_RQ_GET_DATA_INSTANCE_LIST_WITH_METADATA = 250;
	public static final int EXEC_RQ_STOP_LOCAL_EXECUTION_SERVER = 251;
	public static final int EXEC_RQ_GET_PATH_FROM_EXECUTION_SERVER = 252;

	/**
	 * 0x40000000 is 1,073,741,824, the int with only bit 30 set. Every RQ_EXEC_ value adds 0 to 17
	 * to it, so these codes are larger than every other integer constant here, the highest of
	 * which is 586.
	 */
	static final int RQ_EXEC_BASE = 0x40000000;
	/**
	 * The login code is the base itself, so offset 0 is taken and 1,073,741,824 means login.
	 */
	static final int RQ_EXEC_LOGIN = RQ_EXEC_BASE;
	static final int RQ_EXEC_LOGOUT = RQ_EXEC_BASE + 1;
	static final int RQ_EXEC_SEND_MSG = RQ_EXEC_BASE + 2;
	/**
	 * Offset 3 is skipped, so this code is the base plus 4 (1,073,741,828), not plus 3.
	 */
	static final int RQ_IO_SEND_MSG = RQ_EXEC_BASE + 4;
	static final int RQ_DATA_SEND_MSG = RQ_EXEC_BASE + 5;
	static final int RQ_EXEC_LOAD_XML = RQ_EXEC_BASE + 6;
	static final int RQ_EXEC_LOAD_IOCONFIG = RQ_EXEC_BASE + 7;
	static final int RQ_LIST_ENGINES = RQ_EXEC_BASE + 8;
	static final int RQ_EXEC_GOING_TO_SEND_ACTIVEPROCESS_MESSAGE = RQ_EXEC_BASE + 9;
	static final int RQ_EXEC_GOING_TO_STOP_SENDING_ACTIVEPROCESS_MESSAGE = RQ_EXEC_BASE + 10;
	static final int RQ_EXEC_UPDATE_SUMMARY_LOG = RQ_EXEC_BASE + 11;
	static final int RQ_EXEC_UPDATE_ATTR = RQ_EXEC_BASE + 12;
	static final int RQ_EXEC_REMOVE_AR_LINK = RQ_EXEC_BASE + 13;
	static final int RQ_EXEC_REMOVE_COMPAREPRO_RESULTS_OBJECT = RQ_EXEC_BASE + 14;
	static final int RQ_GET_COMPAREPRO_SPECIFICATION_ONLY = RQ_EXEC_BASE + 15;
	static final int RQ_EXEC_GENERATE_IDS_FOR_EXECUTION = RQ_EXEC_BASE + 16;
	/**
	 * Offset 17 gives 1,073,741,841, the largest RQ_EXEC_ value. A new code here needs a new
	 * offset to stay distinct.
	 */
	static final int RQ_EXEC_SOCKET_CLOSING = RQ_EXEC_BASE + 17;

	/**
	 * Most manager request codes are RQ_BASE plus an offset, so changing RQ_BASE moves all of
	 * those together. The literal codes, such as RQ_SHUTDOWN at 585 and the 550 to 586 block, do
	 * not move with it.
	 */
	public static final int RQ_BASE = 300;
	public static final int RQ_LOGIN = RQ_BASE;
	/**
	 * Offset 1 is not used, so logout is 302 while login is 300, the same value as RQ_BASE.
	 */
	public static final int RQ_LOGOUT = RQ_BASE + 2;
	/**
	 * This is the literal 585, not an offset, so it stays put if RQ_BASE changes.
	 */
	public static final int RQ_SHUTDOWN = 585;
	/**
	 * RQ_EXECUTE is 300 + 3 = 303, and the following codes count up by one to RQ_RUN_MULTIPLE at
	 * 332.
	 */
	public static final int RQ_EXECUTE = RQ_BASE + 3;
	public static final int RQ_OPEN_DATA_CONN = RQ_BASE + 4;
	public static final int RQ_CLOSE_DATA_CONN = RQ_BASE + 5;
	public static final int RQ_GET_SCHEMAS = RQ_BASE + 6;
	public static final int RQ_GET_TABLENAMES = RQ_BASE + 7;
	public static final int RQ_GET_TABLE_METADATA = RQ_BASE + 8;
	public static final int RQ_GET_TABLES_METADATA = RQ_BASE + 9;
	public static final int RQ_GET_TABLES_BY_TYPE = RQ_BASE + 10;
	public static final int RQ_TEST_DATA_CONN = RQ_BASE + 11;
	public static final int RQ_TEST_EXEC_SERVER = RQ_BASE + 12;
	public static final int RQ_RUN = RQ_BASE + 13;
	public static final int RQ_GET_ACTIVEPROCESS_MESSAGE = RQ_BASE + 14;
	public static final int RQ_STOP_SENDING_ACTIVEPROCESS_MESSAGE = RQ_BASE + 15;
	public static final int RQ_OPEN_ACTIVEPROCESS_CHANNEL = RQ_BASE + 16;
	public static final int RQ_LIST_REPOSITORIES = RQ_BASE + 17;
	public static final int RQ_GET_WORKING_REP = RQ_BASE + 18;
	public static final int RQ_SET_WORKING_REP = RQ_BASE + 19;
	public static final int RQ_ADD_OBJ = RQ_BASE + 20;
	public static final int RQ_ADD_ATTR = RQ_BASE + 21;
	public static final int RQ_ADD_OBJ_WITH_ATTRS = RQ_BASE + 22;
	public static final int RQ_REMOVE_OBJECT = RQ_BASE + 23;
	public static final int RQ_ADD_RELATIONSHIP = RQ_BASE + 24;
	public static final int RQ_GET_OBJ_WITH_ATTRS = RQ_BASE + 25;
	public static final int RQ_LIST_OBJS_BY_TYPE = RQ_BASE + 26;
	public static final int RQ_SET_CMD_TIMEOUT = RQ_BASE + 27;
	public static final int RQ_UPDATE_OBJ_AND_ATTRS = RQ_BASE + 28;
	public static final int RQ_RELATE_OBJS = RQ_BASE + 29;
	public static final int RQ_REMOVE_OBJ_REL = RQ_BASE + 30;
	public static final int RQ_RUN_FROM_XML = RQ_BASE + 31;
	public static final int RQ_RUN_MULTIPLE = RQ_BASE + 32;
	/**
	 * Offset 33 is skipped, so this is 300 + 34 = 334.
	 */
	public static final int RQ_TEST_EXEC_SERVER_BY_HOST = RQ_BASE + 34;
	public static final int RQ_GENERATE_TABLE_DDL = RQ_BASE + 35;
	public static final int RQ_RETRIEVE_OBJID = RQ_BASE + 36;
	public static final int RQ_RETRIEVE_OBJIDS = RQ_BASE + 37;
	public static final int RQ_GET_DETAILED_EXEC_LOG = RQ_BASE + 38;
	public static final int RQ_GET_COBOL_METADATA = RQ_BASE + 39;
	public static final int RQ_RESOLVE_EXEC_SERVER = RQ_BASE + 40;
	public static final int RQ_QUIESCE_EXECUTION = RQ_BASE + 41;
	public static final int RQ_GET_TABLEDATA = RQ_BASE + 42;
	/**
	 * Offset 43 is skipped, giving 344 here after RQ_GET_TABLEDATA at 342.
	 */
	public static final int RQ_ADD_OBJ_WITH_RELATIONSHIPS = RQ_BASE + 44;
	public static final int RQ_UPDATE_OBJ_WITH_RELATIONSHIPS = RQ_BASE + 45;
	public static final int RQ_PING = RQ_BASE + 46;
	/**
	 * This is a literal 586 placed among offset-based codes. Its value is the highest in the 550
	 * to 586 literal block, not the next number after RQ_PING at 346.
	 */
	public static final int RQ_VERIFY_MANAGER_RUNNING = 586;
	public static final int RQ_GET_ACTIVITIES_SUMMARY_FOR_CONV_PRO = RQ_BASE + 47;
	public static final int RQ_GET_ACTIVITIES_SUMMARY_FOR_HOMEBASE = RQ_BASE + 48;
	public static final int RQ_VALIDATE_USER_PERMISSIONS = RQ_BASE + 49;
	public static final int RQ_LIST_OBJS_MULTIPLE_TYPES = RQ_BASE + 50;
	public static final int RQ_GET_EXTRACT_ROW_COUNTS = RQ_BASE + 51;
	public static final int RQ_LIST_OBJ_CHILDREN = RQ_BASE + 52;
	/**
	 * These two are literals 578 and 579, while the code before them is 300 + 52 = 352 and the one
	 * after is 300 + 53 = 353.
	 */
	public static final int RQ_LIST_OBJ_CHILDREN_WITH_ATTRS = 578;
	public static final int RQ_LIST_OBJ_CHILDREN_OF_TYPES = 579;
	public static final int RQ_BATCH_EXTRACT_XML = RQ_BASE + 53;
	public static final int RQ_VERIFY_TABLE_EXISTS = RQ_BASE + 54;
	public static final int RQ_VERIFY_DATA_OBJECT_EXISTS = RQ_BASE + 55;
	public static final int RQ_VERIFY_DATA_OBJECT_READABLE = RQ_BASE + 56;
	public static final int RQ_VERIFY_DATA_OBJECT_MODIFIABLE = RQ_BASE + 57;
	public static final int RQ_LIST_COMPLETED_OBJECTS = RQ_BASE + 58;
	public static final int RQ_DISCOVER_EXTRACT_RELS_XML = RQ_BASE + 59;
	public static final int RQ_EXTRACT_MINI_CHASE_XML = RQ_BASE + 60;
	public static final int RQ_REMOVE_EXTRACT_FILES = RQ_BASE + 61;
	public static final int RQ_GET_DEFAULT_REPOSITORY = RQ_BASE + 62;
	public static final int RQ_SET_DEFAULT_REPOSITORY = RQ_BASE + 63;
	public static final int RQ_TEST_SQL_PORT = RQ_BASE + 64;
	public static final int RQ_LIST_OBJECTS_ALL_ATTRIBUTES = RQ_BASE + 65;
	public static final int RQ_LIST_ATTRIBUTE_VALUES_FOR_OBJECT_TYPE = RQ_BASE + 66;
	public static final int RQ_GET_DELIMITED_FILE_DATA = RQ_BASE + 67;
	public static final int RQ_GET_QUERY_METADATA = RQ_BASE + 68;
	public static final int RQ_SAMPLE_FUNCTION_VALUES = RQ_BASE + 69;
	public static final int RQ_GET_EXL_SHEET_METADATA = RQ_BASE + 70;
	public static final int RQ_CANCEL_CURRENT_COMMAND = RQ_BASE + 71;
	public static final int RQ_RUN_DIRECTLY_FROM_XML = RQ_BASE + 72;
	public static final int RQ_RUN_COMPARE = RQ_BASE + 73;
	public static final int RQ_COMPARE_STATUS = RQ_BASE + 74;
	public static final int RQ_GET_INSTANCE_DATA = RQ_BASE + 75;
	public static final int RQ_CHECK_DBMS_OBJECT_EXISTENCE_AND_TYPE = RQ_BASE + 76;
	public static final int RQ_GET_FULL_TABLE_METADATA = RQ_BASE + 77;
	public static final int RQ_VALIDATE_EXTRACT_SPEC = RQ_BASE + 78;

	/**
	 * Offsets 79 to 101 run without a gap, giving 379 to 401.
	 */
	public static final int RQ_CHANGE_REP_PASSWORD = RQ_BASE + 79;
	public static final int RQ_RETRIEVE_REP_LIST = RQ_BASE + 80;
	public static final int RQ_REGISTER_REPOSITORIES = RQ_BASE + 81;
	public static final int RQ_UNREGISTER_REPOSITORIES = RQ_BASE + 82;
	public static final int RQ_PUBLISH_SPEC_SAVE = RQ_BASE + 83;
	public static final int RQ_PUBLISH_ALL_SPECS = RQ_BASE + 84;
	public static final int RQ_CHECK_REGISTRATION_STATUS = RQ_BASE + 85;
	public static final int RQ_SET_WORKING_REPOSITORY_WITH_CONN_INFO = RQ_BASE + 86;
	public static final int RQ_REMOVE_OBJECT_LIST = RQ_BASE + 87;
	public static final int RQ_PUBLISH_SPEC_DELETE = RQ_BASE + 88;
	public static final int RQ_LIST_RELATED_COMPARE_IDS = RQ_BASE + 89;
	public static final int RQ_LIST_LIKE_OBJS_BY_TYPE = RQ_BASE + 90;
	public static final int RQ_LIST_REP_COMPARE_OBJECTS = RQ_BASE + 91;
	public static final int RQ_LIST_RELATED_COMPARE_NAMES = RQ_BASE + 92;
	public static final int RQ_GET_REP_OBJ_ENTRY_SET_MULTIPLE_TYPES_WITH_CHILDREN = RQ_BASE + 93;
	public static final int RQ_COPY_ZIP_FILE_TO_REPOSITORY = RQ_BASE + 94;
	public static final int RQ_COPY_REPOSITORY_TO_ZIP_FILE = RQ_BASE + 95;
	public static final int RQ_COPY_REPOSITORY_TO_REPOSITORY = RQ_BASE + 96;
	public static final int RQ_COPY_ZIP_FILE_TO_ZIP_FILE = RQ_BASE + 97;
	public static final int RQ_CHECK_DUPLICATE_ENTRIES = RQ_BASE + 98;
	public static final int RQ_GET_ZIP_FILE_ENTRY_SET = RQ_BASE + 99;
	public static final int RQ_OPEN_COPYPROCESS_CHANNEL = RQ_BASE + 100;
	public static final int RQ_RENAME_REP_OBJECT = RQ_BASE + 101;

	/**
	 * Offsets 102 to 109 give 402 to 409. The sequence resumes at offset 110 (410) further down,
	 * after the literal block.
	 */
	public static final int RQ_GET_KSDS_KEY_PROPERTIES = RQ_BASE + 102;
	public static final int RQ_GET_DPR_PROJECTS = RQ_BASE + 103;
	public static final int RQ_LIST_OBJTYPES_ALL = RQ_BASE + 104;
	public static final int RQ_LIST_OBJTYPES_DISCOVERABLE = RQ_BASE + 105;
	public static final int RQ_LIST_LINKED_OBJS_BY_TYPE = RQ_BASE + 106;
	public static final int RQ_LIST_OBJS_BY_TYPE_ID = RQ_BASE + 107;
	public static final int RQ_GET_OBJECT_WITH_ATTRS_BY_TYPE = RQ_BASE + 108;
	public static final int RQ_LIST_OBJTYPES_DISCOV_MULTITYPES = RQ_BASE + 109;

	/**
	 * From here the values are literal, from 550 up. The largest RQ_BASE-relative code is RQ_BASE
	 * + 205 = 505 and the nearby literal RQ_RUN_WITH_DEPENDENTS_FROM_XML is 506, so none of these
	 * coincide with the offset-based requests.
	 */
	public static final int RQ_DO_REPOSITORY_TABLES_EXIST = 550;
	public static final int RQ_GET_REPOSITORY_VERSION = 551;
	public static final int RQ_PERFORM_DDL_OPERATIONS = 552;
	public static final int RQ_DOES_DATABASE_EXIST = 553;
	public static final int RQ_GET_DPR_REPOSITORIES = 554;
	public static final int RQ_LIST_VISIBLE_REPOSITORIES = 555;
	public static final int RQ_LIST_ALL_OWNERS = 556;
	public static final int RQ_RENAME_OWNER_OBJECTS = 557;
	public static final int RQ_DELETE_OWNER_OBJECTS = 558;
	public static final int RQ_DOES_JDBC_DATABASE_EXIST = 559;
	public static final int RQ_REMOVE_REPOSITORY = 560;
	public static final int RQ_ADD_REPOSITORY = 561;
	public static final int RQ_CREATE_REPOSITORY_TABLES = 562;
	public static final int RQ_UPDATE_REPOSITORY = 563;
	public static final int RQ_CHANGE_REP_ADMIN_PASSWORD = 564;
	public static final int RQ_REMOVE_REPOSITORY_TABLES = 565;
	public static final int RQ_GET_REP_OBJ_WITH_ATTRS = 566;
	public static final int RQ_RETRIEVE_REP_OBJID = 567;

	/**
	 * 568 to 570 continue the literal numbering directly after RQ_RETRIEVE_REP_OBJID at 567.
	 */
	public static final int RQ_DISCOVER_EXTRACT_RELS_DYNAMIC = 568;
	public static final int RQ_GET_METADATA_SKELETON = 569;
	public static final int RQ_LIST_SPECS_AND_LOG_SUMMARY = 570;

	public static final int RQ_CONFIRM_OBJECT_TYPE_EXISTS = 571;
	public static final int RQ_GET_LOADER_SOURCE_DEFINITION = 572;
	public static final int RQ_GET_LOADER_TARGET_DEFINITIONS = 573;
	public static final int RQ_GET_INSTALL_VERSION = 574;
	public static final int RQ_GET_LOADER_TARGET_DATAINSTANCE_LIST = 575;
	public static final int RQ_GET_DATAINSTANCE_LIST_WITH_METADATA = 576;
	public static final int RQ_STOP_LOCAL_EXECUTION_SERVER = 577;

	/**
	 * 580 follows 578 and 579, which are declared earlier in the file.
	 */
	public static final int RQ_LIST_OBJS_BY_TYPE_IGNORE_SUBTYPE = 580;

	/**
	 * 581 to 583 are the last consecutive literals. 584 is not used by any constant here, and 585
	 * and 586 are declared earlier.
	 */
	public static final int RQ_IS_LOCAL_ENGINE_RUNNING = 581;
	public static final int RQ_RESOLVE_AND_LAUNCH_LOCAL_ENGINE = 582;
	public static final int RQ_GET_PATH_FROM_SERVER = 583;
	
	
	
	/**
	 * Numbering goes back to RQ_BASE offsets here: 300 + 110 = 410, which directly follows
	 * RQ_LIST_OBJTYPES_DISCOV_MULTITYPES at 409 although the two are far apart in the source.
	 */
	public static final int RQ_VERIFY_CONNECTION = RQ_BASE + 110;
	public static final int RQ_OPEN_CONNECTION_SESSION = RQ_BASE + 111;
	public static final int RQ_CLOSE_CONNECTION_SESSION = RQ_BASE + 112;
	public static final int RQ_LIST_TABLES = RQ_BASE + 113;
	public static final int RQ_GET_METADATA_RECORD = RQ_BASE + 114;
	public static final int RQ_LIST_COMPAREPRO_RESULTS_OBJS = RQ_BASE + 115;
	public static final int RQ_LIST_COMPAREPRO_REPORT_OBJS = RQ_BASE + 116;
	public static final int RQ_RUN_COMPAREPRO_FROM_XML = RQ_BASE + 117;
	public static final int RQ_GET_COMPAREPRO_RESULTS_STRUCT = RQ_BASE + 118;
	public static final int RQ_GET_REPOSITORY_ENTRY_BY_NAME = RQ_BASE + 119;
	public static final int RQ_GET_COMPAREPRO_SPECIFICATION = RQ_BASE + 120;

	public static final int RQ_VERIFY_FILE_CONNECTION = RQ_BASE + 121;
	public static final int RQ_GET_FILE_DATA = RQ_BASE + 122;
	public static final int RQ_OPEN_FILE_CONNECTION_SESSION = RQ_BASE + 123;
	public static final int RQ_GET_FILEBASED_METADATA_RECORD = RQ_BASE + 124;
	public static final int RQ_CHASE4COMPARE_BY_EXTRACT = RQ_BASE + 125;

	public static final int RQ_GET_CMP_COBOL_METADATA = RQ_BASE + 126;

	public static final int RQ_GET_COMPAREPRO_SCHEMAS = RQ_BASE + 127;
	public static final int RQ_GET_COMPAREPRO_SAMPLEDATA = RQ_BASE + 128;

	public static final int RQ_REMOVE_COMPAREPRO_RESULTS = RQ_BASE + 129;
	public static final int RQ_GET_COMPAREPRO_FILEBASEDSAMPLEDATA = RQ_BASE + 130;
	public static final int RQ_LIST_TRIGGERS = RQ_BASE + 131;
	public static final int RQ_LIST_STOREDPROCS = RQ_BASE + 132;
	public static final int RQ_GET_TRIGGER_CONTENT = RQ_BASE + 133;
	public static final int RQ_GET_STOREDPROC_CONTENT = RQ_BASE + 134;
	public static final int RQ_SCHEMA_CONTENT = RQ_BASE + 135;
	/**
	 * Offsets 136 and 137 are skipped, so this is 438 right after RQ_SCHEMA_CONTENT at 435.
	 */
	public static final int RQ_DRIVER_LIST = RQ_BASE + 138;
	public static final int RQ_RUN_COMPAREPRO_SET_FROM_XML = RQ_BASE + 139;
	public static final int RQ_GET_COMPAREPRO_REPORTS_STRUCT = RQ_BASE + 140;

	/**
	 * Offset 141 is skipped, giving 442.
	 */
	public static final int RQ_GET_COMPAREPRO_SET = RQ_BASE + 142;
	public static final int RQ_GET_COMPAREPRO_SET_RESULTS_STRUCT = RQ_BASE + 143;
	public static final int RQ_LIST_COMPAREPRO_SET_RESULTS_OBJS = RQ_BASE + 144;
	public static final int RQ_GET_COMPAREPRO_SET_REPORTS_STRUCT = RQ_BASE + 145;
	public static final int RQ_RUN_COMPAREPRO_THRU_API = RQ_BASE + 146;
	public static final int RQ_GET_COMPAREPRO_RESULT_STATS = RQ_BASE + 147;

	/**
	 * 448 and 449 are the last values before the jump to offset 200. The query, save, update and
	 * delete codes declared below fill 450 to 469.
	 */
	public static final int RQ_BUILD_COMPAREPRO_RESULTS = RQ_BASE + 148;
	public static final int RQ_BUILD_COMPAREPRO_SET_RESULTS = RQ_BASE + 149;

	/**
	 * 300 + 200 = 500. Offsets 170 to 199 are not assigned in this interface.
	 */
	public static final int RQ_GET_COMPAREPRO_SPEC_FOR_SET_EXECUTION = RQ_BASE + 200;

	public static final int RQ_GET_OBJ_WITH_ATTRS_FOR_EXECUTION = RQ_BASE + 201;
	public static final int RQ_GET_DELIMITED_FILE_MAX_SIZES = RQ_BASE + 202;
	public static final int RQ_SET_DEFAULT_EXEC_SERVER = RQ_BASE + 203;
	/**
	 * Offset 204 is skipped, so this is 300 + 205 = 505.
	 */
	public static final int RQ_RUN_WITH_DEPENDENTS = RQ_BASE + 205;
	/**
	 * A literal 506, one above RQ_RUN_WITH_DEPENDENTS at 505, rather than an RQ_BASE offset.
	 */
	public static final int RQ_RUN_WITH_DEPENDENTS_FROM_XML = 506;

	/**
	 * The other EXEC_RQ_ codes lie between 103 and 252, but this one is the literal 507, so checks
	 * over that span do not include it.
	 */
	static final int EXEC_RQ_PURGE_ACTIVE_PROCESS = 507;

	/**
	 * Offsets 150 to 164 give 450 to 464, in four groups: query, save, update and delete. They are
	 * declared after offset 205, so source order is not numeric order.
	 */
	public static final int RQ_QUERY_RESULTS = RQ_BASE + 150;
	public static final int RQ_QUERY_PAIRINGS = RQ_BASE + 151;
	public static final int RQ_QUERY_DIFFERENCE = RQ_BASE + 152;
	public static final int RQ_QUERY_FIELD_PAIRINGS = RQ_BASE + 153;
	public static final int RQ_SAVE_RESULTS = RQ_BASE + 154;
	public static final int RQ_SAVE_PAIRINGS = RQ_BASE + 155;
	public static final int RQ_SAVE_DIFFERENCE = RQ_BASE + 156;
	public static final int RQ_SAVE_FIELD_PAIRINGS = RQ_BASE + 157;
	public static final int RQ_UPDATE_RESULTS = RQ_BASE + 158;
	public static final int RQ_UPDATE_PAIRINGS = RQ_BASE + 159;
	public static final int RQ_UPDATE_FIELD_PAIRINGS = RQ_BASE + 160;
	public static final int RQ_DELETE_RESULTS = RQ_BASE + 161;
	public static final int RQ_DELETE_PAIRINGS = RQ_BASE + 162;
	public static final int RQ_DELETE_DIFFERENCE = RQ_BASE + 163;
	public static final int RQ_DELETE_FIELD_PAIRINGS = RQ_BASE + 164;

	/**
	 * Batch navigation uses 465 to 468 in the order first, next, previous, last.
	 */
	public static final int RQ_QUERY_FIRSTBATCH = RQ_BASE + 165;
	public static final int RQ_QUERY_NEXTBATCH = RQ_BASE + 166;
	public static final int RQ_QUERY_PREVIOUSBATCH = RQ_BASE + 167;
	public static final int RQ_QUERY_LASTBATCH = RQ_BASE + 168;

	/**
	 * 300 + 169 = 469, the last offset in the 450 block.
	 */
	public static final int RQ_RESOLVE_BUSINESS_RULE_LINK = RQ_BASE + 169;

	/**
	 * Manager replies use 500 to 507, which is a separate family from the RP_EXEC_ pair (0 and 1)
	 * and from the exec replies (200 to 238).
	 */
	public static final int RP_OKAY = 500;
	public static final int RP_ERROR = 501;
	public static final int RP_WARNING = 502;
	public static final int RP_INT = 503;

	/**
	 * 504 continues directly after RP_INT at 503. The single-line spacing does not mark a gap in
	 * the numbers.
	 */
	public static final int RP_ENGINE_IS_DOWN = 504;

	public static final int RP_XML_ERROR = 505;

	public static final int RP_BAD_URL = 506;
	public static final int RP_REMOVEOBJLISTFROMREP_ERROR = 507;

	/**
	 * These two use 0 and 4, not the 500s. Values 1 to 3 are not assigned to this pair, and 0 is
	 * also the value of RP_EXEC_OKAY.
	 */
	public static final int RP_OKAY_NAME_UNCHANGE = 0;
	public static final int RP_OKAY_NAME_CHANGE = 4;

	/**
	 * ENC_UNKNOWN is 0, the default value Java gives an int field that has not been set, so such a
	 * field reads as unknown rather than ASCII or EBCDIC.
	 */
	static final int ENC_UNKNOWN = 0;
	static final int ENC_ASCII = 1;
	static final int ENC_EBCDIC = 2;

	/**
	 * Object type names are plain strings, so any comparison against them depends on the exact
	 * spelling, case and spacing shown here.
	 */
	public static final String OTYPE_CONV_PRO_SPEC = "ConverterPro Specification";
	public static final String OTYPE_CONV_PRO_LOG = "ConverterPro Log";
	public static final String OTYPE_EXTRACT_SPEC = "Extract Specification";
	public static final String OTYPE_EXTRACT_LOG = "Extract Log";
	public static final String OTYPE_LOAD_SPEC = "Load Specification";
	public static final String OTYPE_LOAD_LOG = "Load Log";
	/**
	 * This holds the same text as APPLICATION_RELATIONSHIP further down, so the two names are
	 * interchangeable wherever the value is compared.
	 */
	public static final String OTYPE_APP_REL = "Application Relationship";
	/**
	 * Same text as SELECTION_CRITERIA, so the two names refer to one value.
	 */
	public static final String OTYPE_SEL_CRIT = "Selection Criteria";
	public static final String OTYPE_NAV_SEL_CRIT = "Nav Selection Criteria";
	public static final String OTYPE_CONNECTION_TMPL = "Connection Template";
	public static final String OTYPE_CONV_PRO_CONVSET = "ConverterPro Set Specification";
	public static final String OTYPE_RECORD_LAYOUT_TMPL = "Record Layout Template";

	public static final String OTYPE_COMPARE_SPEC = "Compare Specification";
	public static final String OTYPE_COMPARE_RESULTS = "Compare Results";
	public static final String OTYPE_GROUP_COMPARE_SPEC = "Group Compare Specification";
	public static final String OTYPE_RELATIONSHIP_EDITOR = "Relationship Editor";

	/**
	 * OTYPE_RULES_TMPL holds this same string. Since both are compile-time constant strings they
	 * are interned, so equals and == both find them equal.
	 */
	public static final String OTYPE_FUNCTION_TMPL = "Function Template";
	public static final String OTYPE_DP_FIELD_TEMPLATE = "Data Privacy Field Template";
	public static final String OTYPE_DP_RECORD_TEMPLATE = "Data Privacy Record Template";
	public static final String OTYPE_DP_PROJECT_TEMPLATE = "Data Privacy Project Template";
	public static final String OTYPE_DP_AGING_BUSINESS_RULE = "Date Aging Business Rule";
	public static final String OTYPE_WEB_SERVICE_INFO = "Web Service Info";
	public static final String OTYPE_COMPARE_PRO_SPEC = "ComparePro Specification";
	public static final String OTYPE_COMPARE_PRO_RESULTS = "ComparePro Results";
	public static final String OTYPE_COMPARE_PRO_REPORTS = "ComparePro Reports";
	public static final String OTYPE_COMPARE_PRO_LOG = "ComparePro Log";

	public static final String OTYPE_COMPARE_PRO_SET = "ComparePro Set";
	public static final String OTYPE_COMPARE_PRO_REF = "ComparePro Reference";
	public static final String OTYPE_COMPARE_PRO_SET_REF = "ComparePro Set Reference";
	public static final String OTYPE_COMPARE_PRO_SET_RESULTS = "ComparePro Set Results";
	public static final String OTYPE_COMPARE_PRO_SET_REPORTS = "ComparePro Set Reports";
	public static final String OTYPE_COMPARE_PRO_SET_RESULTS_ITEM = "ComparePro Set Results Item";
	public static final String OTYPE_COMPARE_PRO_SET_LOG = "ComparePro Set Log";
	public static final String OTYPE_COMPARE_PRO_SET_LOG_ITEM = "ComparePro Set Log Item";
	/**
	 * Its value is identical to OTYPE_FUNCTION_TMPL, so a check against either name matches the
	 * other's objects as well.
	 */
	public static final String OTYPE_RULES_TMPL = "Function Template";
	public static final String OTYPE_EXEC_SERVER_TMPL = "Execution Server Template";
	public static final String OTYPE_CONV_PRO_CONVSET_LOG = "ConverterPro Set Log";
	public static final String OTYPE_CONV_PRO_CONVSET_LOG_ITEM = "ConverterPro Set Log Item";
	public static final String OTYPE_SQLQUERY_TMPL = "SQL Query Template";
	public static final String OTYPE_DGF_FUNCTION_TMPL = "Data Generation Function Template";
	public static final String OTYPE_EXECUTION_SUITE_SPECIFICATION = "Execution Suite Specification";
	public static final String OTYPE_EXECUTION_SUITE_LOG = "Execution Suite Log";

	/**
	 * The attribute names that follow are matched by text. Changing one changes which attribute it
	 * refers to for every caller.
	 */
	public static final String ATYPE_XML_STRING = "XML_String";
	/**
	 * Discoverability is a string "1" or "0", not an int or boolean, so it must be compared as
	 * text.
	 */
	public static final String ATYPE_DISCOVERABLE = "1";
	public static final String ATYPE_NON_DISCOVERABLE = "0";

	public static final String ATYPE_EXEC_SERVER = "Execution Server";
	public static final String ATYPE_STATUS = "Status";
	public static final String ATYPE_EXEC_STATUS = "Execution Status";
	public static final String ATYPE_USER = "User";
	public static final String ATYPE_DATA_SERVER = "Data Server";
	public static final String ATYPE_DESCR = "Description";
	public static final String ATYPE_SET_NAME = "Set Name";
	public static final String ATYPE_CONVERTED_FROM_EXPRESS = "IsConvertedFromExpress";
	public static final String ATYPE_STATE = "State";
	public static final String ATYPE_VERSION = "DMVersion";
	public static final String ATYPE_IS_EXECUTABLE = "IsExecutable";
	public static final String ATYPE_ENGINE_COMPATIBILITY_TYPE = "EngineCompatibility";
	public static final String ATYPE_USER_SET = "User Set";
	public static final String ATYPE_DATA_SERVER_SET = "Data Server Set";
	public static final String ATYPE_CONNECTION_SET = "Connection Set";
	public static final String ATYPE_RECORD_DEF_SET = "Record Def Set";
	public static final String ATYPE_RECORD_INSTANCE_SET_LIST = "Record Instance Set List";
	public static final String ATYPE_CATEGORY = "Category";
	public static final String ATYPE_DEFAULT_DGF = "Default DGF";
	public static final String ATYPE_RETURN_TYPE = "Return Type";
	public static final String ATYPE_FUNCTION_SET = "Function Set";
	public static final String ATYPE_FIELD_NAME = "Field Name";
	public static final String ATYPE_RECORD_NAME = "Record Name";
	public static final String ATYPE_DP_TEMPLATE_ELEMENT_DATA_SET = "DP Template Element Data Set";
	public static final String ATYPE_SERVICE_URL = "Service URL";
	public static final String ATYPE_SPEC_SNAPSHOT_XML = "Specification Snapshot";
	public static final String ATYPE_RESULTS_STATUS = "Results Status";
	public static final String ATYPE_COMPARE_TYPE = "Compare Type";
	/**
	 * From here the attribute names are upper-case words with no spaces, while the earlier ones
	 * use mixed case and spaces. The exact spelling is what matters in each case.
	 */
	public static final String ATYPE_COMPARE_DESCRIPTION = "COMPAREDESCRIPTION";
	public static final String ATYPE_COMPARISON_TYPE = "COMPARISONTYPE";
	public static final String ATYPE_DATE_CREATED = "DATECREATED";
	public static final String ATYPE_DATE_MODIFIED = "DATEMODIFIED";
	public static final String ATYPE_GROUP_NAME = "GROUPNAME";
	public static final String ATYPE_GROUP_DESCRIPTION = "GROUPDESCRIPTION";
	public static final String ATYPE_GROUP_COMMENT = "GROUPCOMMENT";
	public static final String ATYPE_RESULT_SOURCENAME = "RESULTSOURCENAME";
	public static final String ATYPE_RESULT_FILENAME = "RESULTFILENAME";
	public static final String ATYPE_RESULT_SOURCETYPE = "RESULTSOURCETYPE";

	/**
	 * Execution statuses are text values. Completion is reported by three distinct strings, so a
	 * check for a finished run has to cover all three.
	 */
	public static final String EXEC_STATUS_ENG_UNAVAIL = "Engine Unavailable";
	public static final String EXEC_STATUS_NOT_FOUND = "Summary Not Found";
	public static final String EXEC_STATUS_RUNNING = "Running";
	public static final String EXEC_STATUS_COMPLETED = "Completed";
	public static final String EXEC_STATUS_COMPLETED_WARNINGS = "Completed with Warnings";
	public static final String EXEC_STATUS_COMPLETED_ERRORS = "Completed with Errors";
	/**
	 * This is the same text as URL_REP_STATUS_ERROR, so the two statuses cannot be told apart by
	 * value alone.
	 */
	public static final String EXEC_STATUS_ERROR = "Error";
	/**
	 * The value has a lower-case "s", unlike the capitalised "Running" and "Completed", and a text
	 * comparison must match that exactly.
	 */
	public static final String EXEC_STATUS_NOT_STARTED = "Not started";


	/**
	 * These identifiers are fixed strings, braces included, and are compared as text. Only
	 * ExecutionSuiteLogGuid is marked public, but every one of them has public access as an
	 * interface field.
	 */
	static final String RxLogGuid = "{6D3E8861-6254-11d4-9649-00B0D028D73E}";
	static final String CProSetLogGuid = "{70621521-B46C-11d6-982F-00B0D028D73E}";
	static final String LoadLogGuid = "{8A848360-FBC8-11d5-97B4-00B0D028D73E}";
	static final String CProLogGuid = "{8A848361-FBC8-11d5-97B4-00B0D028D73E}";
	static final String CompareResGuid = "{3EDA7C5C-C18C-4828-B8B3-7B248115C592}";
	static final String CompareSpecGuid = "{F306CCE1-E1E8-11d0-9155-00C04FD71562}";
	static final String CompareGroupGuid = "{A816C442-020A-4147-A96B-D8A621269049}";
	static final String DateAgingBusinessRuleGuid = "{C90E83F5-8160-469c-BD4C-D069AA748CDD}";
	public static final String ExecutionSuiteLogGuid = "{E6D5BC91-4AAC-4F87-BDE2-BD1E068639BC}";
	
	/**
	 * Link types run from 1 to 16 with no gaps, and none is 0, so an unset int field does not
	 * match any link type.
	 */
	public static final int LTYPE_GROUPCMP_TO_CMP = 1;
	public static final int LTYPE_CMP_TO_RESULTS = 2;

	public static final int LTYPE_GROUPCMP_TO_RESULTS = 3;
	public static final int LTYPE_LOG_TO_RXSPEC = 4;
	public static final int LTYPE_LOG_TO_LOADSPEC = 5;
	public static final int LTYPE_LOG_TO_CONVPRO_SPEC = 6;
	public static final int LTYPE_SELCRIT_TO_RXSPEC = 7;
	public static final int LTYPE_AR_TO_RXSPEC = 8;
	public static final int LTYPE_SETLOG_TO_CONVPRO_SET = 9;
	public static final int LTYPE_SETLOG_ITEM_TO_SETLOG = 10;
	public static final int LTYPE_CONVPRO_SPEC_TO_CONVPRO_SET_SPEC = 11;
	public static final int LTYPE_SETLOG_ITEM_TO_CONVPRO_SPEC = 12;
	public static final int LTYPE_CMPPRO_SNAPSHOT_TO_REF = 13;
	public static final int LTYPE_CMPPRO_RESULTS_TO_REF = 14;
	public static final int LTYPE_CMPPRO_REPORT_TO_RESULTS = 15;
	public static final int LTYPE_CMPPRO_LOG_TO_SPEC = 16;

	/**
	 * Component names are text. EXECUTION_SUITE contains a space, while names such as CONV_PRO and
	 * COMPARE_PRO are single words, and comparisons depend on that exact form.
	 */
	public static final String EXTRACT = "Extract";
	public static final String LOADER = "Loader";
	public static final String CONV_PRO = "ConverterPro";
	public static final String CONVSET_ITEM = "ConverterProSetItem";
	public static final String COMPARE_PRO = "ComparePro";
	public static final String COMPARE_PRO_SET = "CompareProSet";
	public static final String EXECUTION_SUITE = "Execution Suite";
	public static final String APPLICATION_RELATIONSHIP = "Application Relationship";
	public static final String SELECTION_CRITERIA = "Selection Criteria";

	/**
	 * Database product names, stored as text with the capitalisation shown.
	 */
	public static final String SYBASE = "Sybase";
	public static final String SQLSERVER = "SQLServer";
	public static final String ORACLE = "Oracle";
	public static final String DB2 = "DB2";
	public static final String DERBY = "Derby";
	public static final String ACCESS = "Access";

	/**
	 * Ordering options run from 0 to 4. REP_NO_ORDERBY is 0, so an unset int field means no
	 * ordering, and the ascending and descending variants alternate from 1 to 4.
	 */
	public static final int REP_NO_ORDERBY = 0;
	public static final int REP_ORDERBY_CREATE_DATE_ASC = 1;
	public static final int REP_ORDERBY_CREATE_DATE_DESC = 2;
	public static final int REP_ORDERBY_OBJNAME_ASC = 3;
	public static final int REP_ORDERBY_OBJNAME_DESC = 4;
	
	/**
	 * The repository status texts include two forms with hyphens. URL_REP_STATUS_ERROR has the
	 * same value as EXEC_STATUS_ERROR.
	 */
	public static final String URL_REP_STATUS_REGISTERED = "Registered";
	public static final String URL_REP_STATUS_UNREGISTERED = "Un-Registered";
	public static final String URL_REP_STATUS_UNKNOWN = "Unknown";
	public static final String URL_REP_STATUS_ERROR = "Error";
	public static final String URL_REP_STATUS_OUT_OF_SYNC_ERROR = "Out-of-Sync Error";
	
	
	/**
	 * Command parameter keys are case-sensitive text. For example, CMD_PARAM_OBJID is "ObjectId"
	 * while CMD_PARAM_RESULTS_OBJID is "ResultsObjectID", so the two cannot be written the same
	 * way by rule.
	 */
	public static final String CMD_PARAM_REP_INFO_ENTRY = "RepositoryInfoEntry";
	public static final String CMD_PARAM_SERVICE_URL = "ServiceURL";
	public static final String CMD_PARAM_RESULTS_REP_INFO_ENTRY = "ResultsRepositoryInfoEntry";
	public static final String CMD_PARAM_SPEC_REP_INFO_ENTRY = "SpecRepositoryInfoEntry";
	public static final String CMD_PARAM_SPEC_NAME = "SpecName";
	public static final String CMD_PARAM_OBJID = "ObjectId";
	public static final String CMD_PARAM_OWNER = "Owner";
	public static final String CMD_PARAM_SPEC_XML = "SpecXML";
	public static final String CMD_PARAM_OBJTYPE = "ObjectType";
	public static final String CMD_PARAM_RESULTS_OBJID = "ResultsObjectID";
	public static final String CMD_PARAM_PAIRINGID = "PairingID";
	public static final String CMD_PARAM_DIFFID = "DiffID";

	/**
	 * These keys name the comparison objects passed with the query, save, update and delete
	 * requests. Each is a short word or a joined phrase with no spaces.
	 */
	public static final String CMD_PARAM_RESULTS_OBJECT = "Results";
	public static final String CMD_PARAM_PAIRINGS_OBJECT = "Pairings";
	public static final String CMD_PARAM_FIELDPAIRINGS_LIST = "FieldPairingsList";
	public static final String CMD_PARAM_DIFFERENCE = "Difference";
	public static final String CMD_PARAM_DIFF_FILTER = "DiffFilter";
	public static final String CMD_PARAM_DIFF_BATCH = "DiffBatch";
	public static final String CMD_PARAM_DELETE_OBJECT = "Delete";
	
}
