package com.elnetec.dfdm.configurable;

/**
 * Fixed engine constants that are not configurable.
 */
public class EngineFixedProperties {	
	/**
	 * Constant prefixes for temporary table names; not configurable through any properties file.
	 */
	public static final String RELATED_EXTRACT_TEMP_TABLES_PREFIX = "FACS_RE_";
	public static final String UPDATE_IN_PLACE_TEMP_TABLES_PREFIX = "CPWR_DP";
}
