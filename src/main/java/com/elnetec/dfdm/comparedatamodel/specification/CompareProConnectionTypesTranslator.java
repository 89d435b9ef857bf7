/*
 * Maps each connection-type constant to the shared data-type constant. It is a single eagerly
 * built instance whose constructor fills a HashMap through registerPair, and translate then reads
 * that map.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;

import java.util.HashMap;
import java.util.Map;

public class CompareProConnectionTypesTranslator
{
	/**
	 * Created during class initialisation, so the map is fully populated before getInstance can
	 * return it.
	 */
	private static final CompareProConnectionTypesTranslator _instance = new CompareProConnectionTypesTranslator();

	/**
	 * Keyed by the connection-type constants themselves. With no equals or hashCode override,
	 * lookups succeed only for the very same static instance.
	 */
	private Map<CompareProConnectionType_ENUM, DataType_ENUM> _cProTypeToTypeMap = new HashMap<CompareProConnectionType_ENUM, DataType_ENUM>();

	private CompareProConnectionTypesTranslator()
	{
		// UNFORMATTED_FILE and XML_FILE are never registered here, so translate returns null for
		// them.
		registerPair( CompareProConnectionType_ENUM.ORACLE, DataType_ENUM.ORACLE );
		registerPair( CompareProConnectionType_ENUM.SQLSERVER, DataType_ENUM.MS_SQL_7 );
		registerPair( CompareProConnectionType_ENUM.SYBASE, DataType_ENUM.SYBASE );
		registerPair( CompareProConnectionType_ENUM.DB2UDB, DataType_ENUM.DB_2_UDB );
		registerPair( CompareProConnectionType_ENUM.DB2UDB4, DataType_ENUM.DB_2_UDB8 );
		registerPair( CompareProConnectionType_ENUM.DB2ZOS, DataType_ENUM.DB_2_MVS );
		registerPair( CompareProConnectionType_ENUM.DB2ZOS4, DataType_ENUM.DB_2_MVS4 );
		registerPair( CompareProConnectionType_ENUM.ACCESS, DataType_ENUM.MS_ACCESS );
		registerPair( CompareProConnectionType_ENUM.EXCEL, DataType_ENUM.MS_EXCEL );
		registerPair( CompareProConnectionType_ENUM.JDBC_GENERIC, DataType_ENUM.JDBC );
		registerPair( CompareProConnectionType_ENUM.DELIMITED_FILE, DataType_ENUM.DELIMITED );
		registerPair( CompareProConnectionType_ENUM.FORMATTED_FILE, DataType_ENUM.FLATFILE );
		registerPair( CompareProConnectionType_ENUM.XML_AS_TABLE, DataType_ENUM.XML );
		// DB2 and DB2UDB4 both map to DB_2_UDB8, matching parse's treatment of "DB2" as DB2UDB4.
		registerPair( CompareProConnectionType_ENUM.DB2, DataType_ENUM.DB_2_UDB8 );
	}

	public final static CompareProConnectionTypesTranslator getInstance()
	{
		return _instance;
	}

	public void registerPair(
		CompareProConnectionType_ENUM cProDataType,
		DataType_ENUM dataType )
	{
		// HashMap.put replaces any earlier mapping, so a later call for the same key overrides the
		// constructor's pair.
		_cProTypeToTypeMap.put( cProDataType, dataType );
	}

	public DataType_ENUM translate( CompareProConnectionType_ENUM cProDataType )
	{
		// Returns null for any unregistered key, or for null, e.g. translate(XML_FILE) gives null.
		// Callers must handle that.
		return _cProTypeToTypeMap.get( cProDataType );
	}
}
