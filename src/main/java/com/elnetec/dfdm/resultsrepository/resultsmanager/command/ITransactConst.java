package com.elnetec.dfdm.resultsrepository.resultsmanager.command;

/**
 * Contains static String values used to build the ORM query statements (i.e., WHERE, AND, FROM clauses etc.),
 * together with the bind parameter names, entity names and aliases referenced by them. Defined to avoid confusion
 * between the java class names, ORM mapping names and parameter names.
 * 
 *
 */
public interface ITransactConst {
	
	/**
	 * Punctuation tokens carry no surrounding spaces. Statements are built by plain concatenation,
	 * so callers add SPACE themselves wherever a keyword meets a name.
	 */
	static final String SPACE = " "; //$NON-NLS-1$
	static final String COLON = ":"; //$NON-NLS-1$
	static final String DOT = "."; //$NON-NLS-1$
	static final String EQ = "="; //$NON-NLS-1$
	static final String NEQ = "!="; //$NON-NLS-1$
	static final String GT = ">"; //$NON-NLS-1$
	static final String LT = "<"; //$NON-NLS-1$
	static final String COMMA = ","; //$NON-NLS-1$
	static final String OPENPAREN = "("; //$NON-NLS-1$
	static final String CLOSEPAREN = ")"; //$NON-NLS-1$
	static final String SINGLEQUOTE = "'"; //$NON-NLS-1$
	
	/**
	 * Mapped property names written after an alias and DOT, as in "RT.PairingID". They must match
	 * the ORM mapping's property names, not Java field names.
	 */
	static final String RESULT_OBJECTID = "ResultObjectID"; //$NON-NLS-1$
	static final String PAIRINGID = "PairingID"; //$NON-NLS-1$
	static final String DIFFTYPE = "DiffType"; //$NON-NLS-1$
	static final String ROWNUM = "RowNum"; //$NON-NLS-1$
	static final String SPPAIRINGID = "SPPairingID"; //$NON-NLS-1$
	static final String TABLEPAIRINGID = "TablePairingID"; //$NON-NLS-1$
	static final String TRIGGERPAIRINGID = "TriggerPairingID"; //$NON-NLS-1$
	static final String DIFFID = "DiffID"; //$NON-NLS-1$
	static final String FIELDNAME = "FieldName"; //$NON-NLS-1$
	static final String BASESID = "baseSID"; //$NON-NLS-1$
	static final String TESTSID = "testSID"; //$NON-NLS-1$
	static final String BASELEVEL = "baseLevel"; //$NON-NLS-1$
	static final String TESTLEVEL = "testLevel"; //$NON-NLS-1$
	static final String BASELINE = "BaseLineNumber"; //$NON-NLS-1$
	static final String TESTLINE = "TestLineNumber"; //$NON-NLS-1$
	
	static final String AND = "AND"; //$NON-NLS-1$
	static final String ASC = "ASC"; //$NON-NLS-1$
	static final String DELETE = "DELETE"; //$NON-NLS-1$
	static final String DESC = "DESC"; //$NON-NLS-1$
	static final String FROM = "FROM"; //$NON-NLS-1$
	static final String ISNULL = "IS NULL"; //$NON-NLS-1$
	static final String OR = "OR"; //$NON-NLS-1$
	static final String ORDER_BY = "ORDER BY"; //$NON-NLS-1$
	static final String SELECT = "SELECT"; //$NON-NLS-1$
	/**
	 * Unlike the single keywords, these two already end in a space. Appending another SPACE after
	 * them gives a double space.
	 */
	static final String COUNT_STMT = "SELECT COUNT(*) "; //$NON-NLS-1$
	static final String DISTINCT_STMT = "SELECT DISTINCT "; //$NON-NLS-1$
	static final String WHERE = "WHERE"; //$NON-NLS-1$

	/**
	 * Bind parameter names. In statement text they follow COLON (":pid"), and they are passed to
	 * setParameter without the colon ("pid").
	 */
	static final String DIFFID_PARAM = "did"; //$NON-NLS-1$
	static final String PAIRINGID_PARAM = "pid"; //$NON-NLS-1$
	static final String RESOBJECTID_PARAM = "rid"; //$NON-NLS-1$
	static final String DELETE_PARAM = "del"; //$NON-NLS-1$
	static final String INSERT_PARAM = "ins"; //$NON-NLS-1$
	static final String UPDATE_PARAM = "upd"; //$NON-NLS-1$
	static final String MOVE_PARAM = "mov"; //$NON-NLS-1$
	static final String IDENTICAL_PARAM = "sam"; //$NON-NLS-1$
	static final String SID_PARAM = "sid"; //$NON-NLS-1$

	/**
	 * Entity names used after FROM or DELETE. Some are short mapping names and some are fully
	 * qualified class names; each must be written exactly as the mapping declares it.
	 */
	static final String SETRESULTS_TABLE = "SetResults"; //$NON-NLS-1$
	static final String DATADIFF_TABLE = "DataDifference"; //$NON-NLS-1$
	static final String DATARESULTS_TABLE = "DataResults"; //$NON-NLS-1$
	static final String TEXTDIFF_TABLE = "TextDifference"; //$NON-NLS-1$
	static final String XMLDIFF_TABLE = "com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference"; //$NON-NLS-1$
	static final String DATAFIELDPAIRS_TABLE = "com.elnetec.dfdm.comparedatamodel.results.data.impl.ResultsFieldPairing"; //$NON-NLS-1$
	static final String DATAPAIRINGS_TABLE = "DataResultsPairing"; //$NON-NLS-1$
	static final String TEXTPAIRINGS_TABLE = "TextResultsPairing"; //$NON-NLS-1$
	static final String XMLPAIRINGS_TABLE = "XMLResultsPairing"; //$NON-NLS-1$
	static final String TEXTRESULTS_TABLE = "TextResults"; //$NON-NLS-1$
	static final String XMLRESULTS_TABLE = "XMLResults"; //$NON-NLS-1$
	static final String SCHEMAPAIRINGS_TABLE = "SchemaResultsPairing"; //$NON-NLS-1$
	static final String SCHEMARESULTS_TABLE = "com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResults"; //$NON-NLS-1$
	static final String COMPAREPROSETRESULTS_TABLE = "com.elnetec.dfdm.comparedatamodel.results.SetResults"; //$NON-NLS-1$

	static final String SCHEMACOMPARE_RESULTSENTITY = "ResultsSchemaCompare"; //$NON-NLS-1$
	static final String SCHEMACOMPARE_PAIRINGSENTITY = "SchemaComparePairing"; //$NON-NLS-1$
	static final String SCHEMACOMPARE_SPENTITY = "SchemaSPResultsPairing"; //$NON-NLS-1$
	static final String SCHEMACOMPARE_TABLEENTITY = "SchemaTableResultsPairing"; //$NON-NLS-1$
	static final String SCHEMACOMPARE_TRIGGERENTITY = "SchemaTriggerResultsPairing"; //$NON-NLS-1$
	static final String SCHEMACOMPARE_VIEWENTITY = "SchemaViewResultsPairing"; //$NON-NLS-1$
	static final String SCHEMATABLEDIFFS_ENTITY = "QuerySchemaTableDifference"; //$NON-NLS-1$
	static final String SCHEMAVIEWDIFFS_ENTITY = "QuerySchemaViewDifference"; //$NON-NLS-1$
	static final String SPCOMPARE_RESULTSENTITY = "ResultsSPCompare"; //$NON-NLS-1$
	static final String SPCOMPARE_PAIRINGSENTITY = "SPComparePairing"; //$NON-NLS-1$
	static final String TABLECOMPARE_RESULTSENTITY = "ResultsTableCompare"; //$NON-NLS-1$
	static final String TABLECOMPARE_PAIRINGSENTITY = "TableComparePairing"; //$NON-NLS-1$
	static final String TABLEDIFFS_ENTITY = "QueryTableDifference"; //$NON-NLS-1$
	static final String INDEXDIFFS_ENTITY = "QueryIndexDifference"; //$NON-NLS-1$
	static final String FOREIGNKEYDIFFS_ENTITY = "QueryForeignKeyDifference"; //$NON-NLS-1$
	static final String TRIGGERCOMPARE_RESULTSENTITY = "ResultsTriggerCompare"; //$NON-NLS-1$
	static final String TRIGGERCOMPARE_PAIRINGSENTITY = "TriggerComparePairing"; //$NON-NLS-1$
	

	/**
	 * Aliases for the queried entities. buildStatement in Delete uses resultAlias, giving "DELETE
	 * DataDifference RT WHERE RT.PairingID=:pid".
	 */
	static final String resultAlias = "RT"; //$NON-NLS-1$
	static final String baseAlias = "BT"; //$NON-NLS-1$
	static final String testAlias = "TT"; //$NON-NLS-1$
	 
}
