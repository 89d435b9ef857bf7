package com.elnetec.dfdm.resultsrepository.resultsmanager.command;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.data.DataResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.AbstractTableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SchemaResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;

/** 
 * Transact_ENUM contains static final fields that are used to identify what action
 * the transaction represents when issuing the command; insert, update, delete, query etc.
 *
 */
public final class Transact_ENUM {

	/**
	 * The action string is what toString returns and what parse reads back. Each constant's string
	 * must stay distinct and have a matching branch in parse.
	 */
	private String action;
	
	/**
	 * INSERT's string is "Persist", not "Insert"; parse accepts only these exact, case-sensitive
	 * strings.
	 */
	public static final Transact_ENUM INSERT = new Transact_ENUM("Persist");
	public static final Transact_ENUM UPDATE = new Transact_ENUM("Update");
	public static final Transact_ENUM DELETE = new Transact_ENUM("Delete");
	public static final Transact_ENUM QUERY = new Transact_ENUM("QueryDifference");
	public static final Transact_ENUM QUERY_FIRST = new Transact_ENUM("QueryFirst");
	public static final Transact_ENUM QUERY_NEXT = new Transact_ENUM("QueryNext");
	public static final Transact_ENUM QUERY_PREVIOUS = new Transact_ENUM("QueryPrevious");
	public static final Transact_ENUM QUERY_LAST = new Transact_ENUM("QueryLast");
	public static final Transact_ENUM QUERY_NODE = new Transact_ENUM("QueryNode");
	public static final Transact_ENUM QUERY_BRANCH = new Transact_ENUM("QueryBranch");
	public static final Transact_ENUM QUERY_MOVE = new Transact_ENUM("QueryMove");
	public static final Transact_ENUM QUERY_SP = new Transact_ENUM("QuerySP");
	public static final Transact_ENUM QUERY_TRIGGER = new Transact_ENUM("QueryTrigger");
	public static final Transact_ENUM QUERY_TABLE = new Transact_ENUM("QueryTable");
	public static final Transact_ENUM QUERY_VIEW = new Transact_ENUM("QueryView");
	
	private Transact_ENUM(String action_)
	{
		action = action_;
	}
	public String toString()
	{
		return action;
	}

	/**
	 * Parses the string into a Transact_ENUM instance.
	 * @param toParse
	 * 		Value to be parsed.
	 * @return Transact_ENUM representing the string
	 * @throws IllegalArgumentException
	 * 		Thrown when the toParse is not one of the possible values for Transact_ENUM.
	 */
	public static Transact_ENUM parse(String toParse)
	{
		Transact_ENUM returnVal = null;
		// A null toParse throws NullPointerException here, not IllegalArgumentException.
		if (toParse.equals("Persist") )
		{
			returnVal = INSERT;
		}
		else if (toParse.equals("Delete") )
		{
			returnVal = DELETE;
		}
		else if (toParse.equals("Update") )
		{
			returnVal = UPDATE;
		}
		else if (toParse.equals("QueryDifference") )
		{
			returnVal = QUERY;
		}
		else if (toParse.equals("QueryFirst") )
		{
			returnVal = QUERY_FIRST;
		}
		else if (toParse.equals("QueryNext") )
		{
			returnVal = QUERY_NEXT;
		}
		else if (toParse.equals("QueryPrevious") )
		{
			returnVal = QUERY_PREVIOUS;
		}
		else if (toParse.equals("QueryLast") )
		{
			returnVal = QUERY_LAST;
		}
		else if (toParse.equals("QueryNode") )
		{
			returnVal = Transact_ENUM.QUERY_NODE;
		}
		else if (toParse.equals("QueryBranch") )
		{
			returnVal = QUERY_BRANCH;
		}
		else if (toParse.equals("QueryMove") )
		{
			returnVal = QUERY_MOVE;
		}
		else if (toParse.equals("QuerySP") )
		{
			returnVal = QUERY_SP;
		}
		else if (toParse.equals("QueryTrigger") )
		{
			returnVal = QUERY_TRIGGER;
		}
		else if (toParse.equals("QueryTable") )
		{
			returnVal = QUERY_TABLE;
		}
		else if (toParse.equals("QueryView") )
		{
			returnVal = QUERY_VIEW;
		}
		else
		{
			// throw appropriate exception
			throw new IllegalArgumentException("  Value: \"" + toParse + "\" is not an accepted Transact_ENUM value.");
		}

		return returnVal;
	}

	/**
	 * Based on the CompareType_ENUM, determines if the Compare Pairing is supported for
     * a difference query intent; only specific indicator are used when a Query is being performed
     * for difference records.
	 * 
	 * @param compareType
	 *   	The context of the comparison which was performed.
	 * @return true if the comparison operation is identified in the valid set of comparison/paring types
	 */
	public boolean isValidDiffsQueryTransaction(CompareType_ENUM compareType )
	{
		boolean isValid = true;
		// Any action whose string contains "Query" is treated as a query, so INSERT, UPDATE and
		// DELETE are rejected. Renaming an action string changes this test.
		int pos = action.indexOf("Query");
		if ( pos == -1 ) {
			isValid = false;
		}
		else {
			// ignore all type models that are not related to differences query
			if ( action.equals(Transact_ENUM.QUERY_SP.toString()) ||
				 action.equals(Transact_ENUM.QUERY_TABLE.toString()) ||
				 action.equals(Transact_ENUM.QUERY_TRIGGER.toString()) ||
				 action.equals(Transact_ENUM.QUERY_VIEW.toString()) ) {
				// SP, table, trigger and view queries are schema-object queries and are never
				// difference queries, whatever the compare type.
				isValid = false;
			}
			// support for selecting the type of comparison query to execute
			else if ( compareType.equals(CompareType_ENUM.DATA_COMPARE)) {
				// Data compare allows QUERY and first/next/previous/last navigation, but not node,
				// branch or move queries.
				if ( action.equals(Transact_ENUM.QUERY_NODE.toString()) ||
					 action.equals(Transact_ENUM.QUERY_BRANCH.toString()) ||
					 action.equals(Transact_ENUM.QUERY_MOVE.toString()) ) {
					isValid = false;
				}
			}
			else if ( compareType.equals(CompareType_ENUM.TEXT_COMPARE)) {
				// Text compare rejects node and branch queries but, unlike data compare, allows
				// QUERY_MOVE.
				if ( action.equals(Transact_ENUM.QUERY_NODE.toString()) ||
					 action.equals(Transact_ENUM.QUERY_BRANCH.toString()) ) {
					isValid = false;
				}
			}
			else if ( compareType.equals(CompareType_ENUM.XML_DOC_COMPARE)) {
			    // all commands are supported
			}
			else {
				// Schema compare and every other compare type get no difference queries. A null
				// compareType reaches compareType.equals above and throws.
				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * Based on the ResultsPairing implementation, determines if the Pairing unit is supported for
     * a difference query intent; only specific indicator are used when a Query is being performed
     * for difference records.
	 * 
	 * @param pairing
	 *        The ResultPairing being comparison.
	 * @return true if the difference record type is identified in the valid set of comparison/paring types
	 */
	public boolean isValidDiffsQueryTransaction(ResultsPairing pairing )
	{
		// Same rules as the compare-type overload, keyed on the pairing's class. If a pairing
		// matches several of the instanceof tests, the first matching branch decides.
		boolean isValid = true;
		int pos = action.indexOf("Query");
		if ( pos == -1 ) {
			isValid = false;
		}
		else {
			// ignore all type models that are not related to differences query
			if ( action.equals(Transact_ENUM.QUERY_SP.toString()) ||
				 action.equals(Transact_ENUM.QUERY_TABLE.toString()) ||
				 action.equals(Transact_ENUM.QUERY_TRIGGER.toString()) ||
				 action.equals(Transact_ENUM.QUERY_VIEW.toString()) ) {
				isValid = false;
			}
			// support for selecting the type of comparison query to execute
			else if ( pairing instanceof DataResultsPairing ) {
				if ( action.equals(Transact_ENUM.QUERY_NODE.toString()) ||
					 action.equals(Transact_ENUM.QUERY_BRANCH.toString()) ||
					 action.equals(Transact_ENUM.QUERY_MOVE.toString()) ) {
					isValid = false;
				}
			}
			else if ( pairing instanceof TextResultsPairing ) {
				if ( action.equals(Transact_ENUM.QUERY_NODE.toString()) ||
					 action.equals(Transact_ENUM.QUERY_BRANCH.toString()) ) {
					isValid = false;
				}
			}
			else if ( pairing instanceof XMLResultsPairing ) {
			    // all commands are supported
			}
			else if ( pairing instanceof SchemaResultsPairing ) {
			    // no query difference support for schema pairings
			    isValid = false;
			}
			else if ( pairing instanceof AbstractTableResultsPairing ) {
				// Table and view pairings accept only the plain QUERY action; the navigation
				// variants are rejected.
				if ( action.equals(Transact_ENUM.QUERY.toString())) {
					isValid = true;
				}
				else {
					isValid = false;
				}
			}
			else {
				// Unknown pairing types end here, and so does a null pairing, since instanceof on
				// null is false.
				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * Checks whether the transaction action is a Schema pairing query for the given compare type.
	 *  
	 * @param compareType
	 *        The context of the comparison which was performed.
	 * @return true if the compare type is a schema compare and the action is a Schema (SP, Trigger, Table, or View) query
	 */
	public boolean isValidSchemaPairingQuery(CompareType_ENUM compareType)
	{
		// Verify that the pairing is supported with the compareType_ENUM set for the command context
		if ( compareType != CompareType_ENUM.SCHEMA_COMPARE ) {
			// Every non-schema compare type, and null, returns false before the action is
			// examined.
			return false;
		}
		
		boolean isSchemaPairingObject = true;
		// Parsing maps the action string back to its single constant, so the identity comparisons
		// below hold.
		Transact_ENUM transact = Transact_ENUM.parse(action);
		if ( ( transact != Transact_ENUM.QUERY_SP ) &&
			 ( transact != Transact_ENUM.QUERY_TABLE ) &&
			 ( transact != Transact_ENUM.QUERY_TRIGGER ) &&
			 ( transact != Transact_ENUM.QUERY_VIEW )
		   )
		{
			isSchemaPairingObject = false;
		}
	
		return isSchemaPairingObject;
	}

}
