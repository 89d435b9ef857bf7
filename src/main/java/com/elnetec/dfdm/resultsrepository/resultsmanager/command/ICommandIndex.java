/*
 * Constant command base names, matching the class-name stems that CommandBuilder maps its indexes
 * to.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command;

/**
 * Interface containing the command index
 */

public interface ICommandIndex 
{
	/**
	 * The verb prefix of each value (Persist, Update, Query or Delete) decides which subpackage
	 * CommandBuilder searches for the class.
	 */
	static final String SAVE_RESULTS = "PersistResults";
	static final String SAVE_PAIRINGS = "PersistPairings";
	static final String SAVE_DIFFERENCE = "PersistDifference";
	static final String SAVE_FIELD_PAIRINGS = "PersistFieldPairings";
	
	static final String UPDATE_RESULTS = "UpdateResults";
	static final String UPDATE_PAIRINGS = "UpdatePairings";
	static final String UPDATE_FIELD_PAIRINGS = "UpdateFieldPairings";
	
	static final String QUERY_RESULTS = "QueryResults";
	static final String QUERY_PAIRINGS = "QueryPairings";
	static final String QUERY_DIFFERENCE = "QueryDifference";
	static final String QUERY_FIELD_PAIRINGS = "QueryFieldPairings";
	/**
	 * Batch paging commands, all resolved in the query subpackage because their names contain
	 * Query.
	 */
	static final String QUERY_FIRSTBATCH = "QueryFirstInBatch";
	static final String QUERY_NEXTBATCH = "QueryNextInBatch";
	static final String QUERY_PREVIOUSBATCH = "QueryPreviousInBatch";
	static final String QUERY_LASTBATCH = "QueryLastInBatch";
	
	static final String DELETE_RESULTS = "DeleteResults";
	static final String DELETE_PAIRINGS = "DeletePairings";
	static final String DELETE_DIFFERENCE = "DeleteDifference";
	static final String DELETE_FIELD_PAIRINGS = "DeleteFieldPairings";
}
