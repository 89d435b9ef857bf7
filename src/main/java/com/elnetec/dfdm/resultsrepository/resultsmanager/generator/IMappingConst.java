/*
 * Constants shared by the mapping generators and DataFieldHelper: Hibernate basic type names for
 * type attributes, slash-separated class names for value and wrapper types, detail table name
 * prefixes, id and property names, and the class names of the custom property accessors, user type
 * and persister. That last group is read from class literals with getName, so those strings follow
 * any rename or move of the classes.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.resultsrepository.resultsmanager.session.persister.GenTableObjectPersister;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.propertyaccess.GenTablePropertyAccessor;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.propertyaccess.XMLDocumentPropertyAccessor;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.usertype.DiffType_UserType;

public interface IMappingConst 
{
	/**
	 * Values are Hibernate's built-in type names; DataFieldHelper.getHibernateType returns only
	 * binary, blob, boolean, clob, string, big_decimal, double and long from this set.
	 */
	public final static String HIB_INTEGER_TYPE = "integer";
	public final static String HIB_LONG_TYPE = "long";
	public final static String HIB_SHORT_TYPE = "short";
	public final static String HIB_FLOAT_TYPE = "float";
	public final static String HIB_DOUBLE_TYPE = "double";
	public final static String HIB_BIGDECIMAL_TYPE = "big_decimal";
	public final static String HIB_CHAR_TYPE = "character";
	public final static String HIB_STRING_TYPE = "string";
	public final static String HIB_BYTE_TYPE = "byte";
	public final static String HIB_BOOLEAN_TYPE = "boolean";
	public final static String HIB_YESNO_TYPE = "yes_no";
	public final static String HIB_TRUEFALSE_TYPE = "true_false";
	public final static String HIB_DATE_TYPE = "date";
	public final static String HIB_TIME_TYPE = "time";
	public final static String HIB_TIMESTAMP_TYPE = "timestamp";
	public final static String HIB_CALENDAR_TYPE = "calendar";
	public final static String HIB_CALENDARDATE_TYPE = "calendar_date";
	public final static String HIB_BINARY_TYPE = "binary";
	public final static String HIB_TEXT_TYPE = "text";
	public final static String HIB_SERIALIZABLE_TYPE = "serializable";
	public final static String HIB_CLOB_TYPE = "clob";
	public final static String HIB_BLOB_TYPE = "blob";
	public final static String HIB_CLASS_TYPE = "class";
	public final static String HIB_LOCALE_TYPE = "locale";
	public final static String HIB_TIMEZONE_TYPE = "timezone";
	public final static String HIB_CURRENCY_TYPE = "currency";

  	
	//For Field Types stored in the ResultsRepository Thru Beans/SessionMode POJOs
	public final static String JAVA_BYTE = "java/lang/byte";
	/**
	 * These names use slashes, the JVM's internal form, rather than dots;
	 * DataFieldHelper.getDataTypeClass returns them, while getClassForValue gives the matching
	 * Class objects.
	 */
	public final static String JAVA_BLOB = "java/sql/Blob";
	public final static String JAVA_BOOLEAN = "java/lang/Boolean";
	public final static String JAVA_CLOB = "java/sql/Clob";
	public final static String JAVA_DATE = "java/sql/Date";
	public final static String JAVA_BIGDECIMAL = "java/math/BigDecimal";
	public final static String JAVA_DOUBLE = "java/lang/Double";
	public final static String JAVA_LONG = "java/lang/Long";
	public final static String JAVA_STRING = "java/lang/String";
	public final static String JAVA_TIME = "java/sql/Time";
	public final static String JAVA_TIMESTAMP = "java/sql/Timestamp";
	
	/**Wrappers*/
	public final static String RESULTS_BINARY = "com/elnetec/dfdm/resultsrepository/resultsmanager/generator/datatype/BinaryData";
	/**
	 * RESULTS_BINARY and RESULTS_LONGVARBINARY are what getDataTypeClass returns for binary and
	 * long varbinary.
	 */
	public final static String RESULTS_LONGVARBINARY = "com/elnetec/dfdm/resultsrepository/resultsmanager/generator/datatype/LongVarBinaryData";
	public final static String RESULTS_CLOB = "com/elnetec/dfdm/resultsrepository/resultsmanager/generator/datatype/ClobData";
	
    /**Table Names*/
	public final static String BaseDataDetailTable = "FACS_CompareBaseDiffs_";
	public final static String TestDataDetailTable = "FACS_CompareTestDiffs_";
	public final static String TextDiffTable = "FACS_CompareTextDiffs_";
	public final static String XMLDiffTable = "FACS_CompareXMLDiffs_";
	public final static String OldSchemaStoredProcDiffTable = "FACS_CompareSchemaSPDiffs_";
	public final static String OldSchemaTriggerDiffTable = 	"FACS_CompareSchemaTriggerDiffs_";
	public final static String OldTriggerDiffTable = 	"FACS_CompareTriggerDiffs_";
    
	/**Id String Names*/
	public final static String DETAILDIFFID = "facs_ID";
	/**
	 * DropTableMapping uses DiffID as both id property and column, while DataTableMapping uses
	 * facs_ID the same way.
	 */
	public final static String DIFFID = "DiffID";
	public final static String PAIRINGID = "PairingID";
	public final static String DIFFTYPE = "DiffType";
	/**
	 * Prefix for generated property and column names; DataTableMapping appends the field's list
	 * position, giving FIELD0, FIELD1 and so on.
	 */
	public final static String FIELD = "FIELD";
	
	/**Accessors and UserTypes*/
	public final static String HIB_DETAILTABLE_ACCESSOR = GenTablePropertyAccessor.class.getName();
	public final static String HIB_DIFFTYPE_USERTYPE = DiffType_UserType.class.getName();
	public final static String XML_ACESSOR =  XMLDocumentPropertyAccessor.class.getName();
	
	/**
	 * DataTableMapping writes this into its class element's persister attribute; DropTableMapping
	 * does not.
	 */
	public final static String PERSISTER = GenTableObjectPersister.class.getName();
	/** Maximum length up to which a String can be a VarChar*/ 
	public final static  int MAX_VARCHAR_FIELD = 4000;
}
