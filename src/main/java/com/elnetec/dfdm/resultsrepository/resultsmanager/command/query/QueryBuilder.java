/*
 * Builds the text of an HQL query over one results table, aliased RT, from separate fragments: a
 * FROM clause, a WHERE keyword, an equality on a pairing column, and one inequality on RT.DiffType
 * for each kind of difference that a DiffFilter hides. Each hidden kind is written as a named
 * parameter such as :del or :ins. setFilterBindParams must then be called on the created
 * org.hibernate.Query with the same filter, so that every name in the text gets a value.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.DiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.text.TextDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.xml.XMLDiffFilter;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.ITransactConst;

public class QueryBuilder implements ITransactConst {

	/**
	 * Table or entity name written after FROM with the alias RT; every clause this builder appends
	 * refers to columns through that alias.
	 */
	protected String resultTable;

	public QueryBuilder(String tableName) {
		resultTable = tableName;
	}

	/**
	 * Starts a new buffer rather than appending to one, so it must be the first fragment of a
	 * statement; with the table DataDifference it yields "FROM DataDifference RT ".
	 */
	public StringBuffer addFromClause() {
		StringBuffer fromClause = new StringBuffer("FROM ");
		fromClause.append(resultTable + " " + "RT" + " ");
		return fromClause;
	}

	public void addWhere(StringBuffer buffer) {
		buffer.append("WHERE ");
	}

	/**
	 * Compares an RT column with a named bind parameter, so whereObj PairingID and bindParam pid
	 * give "RT.PairingID=:pid "; the caller must set pid on the query later.
	 */
	public void addPairingIDClause(StringBuffer buffer, String whereObj, String bindParam) {
		buffer.append("RT." + whereObj + "=" + ":" + bindParam + " ");
	}
	
	/**
	 * Appends one "AND RT.DiffType!= :name" for each enabled flag. Deletes and inserts apply to
	 * every filter; the other flags depend on the concrete filter class, and only the first
	 * instanceof branch that matches adds its conditions. The names appended here must be exactly
	 * the ones setFilterBindParams binds for the same filter, or the query is left with unbound
	 * parameters.
	 */
	public void addFilterStatment(StringBuffer stmt, DiffFilter filter) { 
	    if( filter.getFilterDeletes() ) {
		    setFilter(stmt,"del");
	    }
	    if( filter.getFilterInserts() ) {
		    setFilter(stmt,"ins");
	    }
	    if (filter instanceof DataDiffFilter) {
	    	if( ((DataDiffFilter)filter).getFilterUpdates() ) {
			    setFilter(stmt,"upd");
		    }
    	} else if (filter instanceof TextDiffFilter) {
    		if( ((TextDiffFilter)filter).getFilterMoves() ){
		        setFilter(stmt,"mov");
		    }
		    if( ((TextDiffFilter)filter).getHideIdenticalLines() ){
		        setFilter(stmt,"sam");
		    }
	    } else if (filter instanceof XMLDiffFilter) {
    		if( ((XMLDiffFilter)filter).getFilterMoves() ){
		        setFilter(stmt,"mov");
		    }
		    if( ((XMLDiffFilter)filter).getHideIdenticalLines() ){
		        setFilter(stmt,"sam");
		    }
	    } else if (filter instanceof SchemaDiffFilter) {
	    	if( ((SchemaDiffFilter)filter).getFilterUpdates() ){
		        setFilter(stmt,"upd");
		    }
		    if( ((SchemaDiffFilter)filter).getFilterMoves() ){
		        setFilter(stmt,"mov");
		    }
	    }
	}
    
    private void setFilter(StringBuffer stmt,String diffParam){
        stmt.append("AND RT.DiffType!= :"+diffParam+" ");
    }

	/**
	 * Mirrors addFilterStatment flag for flag, binding del, ins, upd, mov and sam to the toString
	 * of the matching DiffType_ENUM constant.
	 */
	public void setFilterBindParams(DiffFilter filter, org.hibernate.Query query) {
	    if( filter.getFilterDeletes() ) {
		    query.setParameter("del",DiffType_ENUM.DELETE.toString());
	    }
	    
	    if( filter.getFilterInserts() ) {
		    query.setParameter("ins",DiffType_ENUM.INSERT.toString());
	    }
	    

	    if (filter instanceof DataDiffFilter) {
	    	if(((DataDiffFilter)filter).getFilterUpdates() ){
			    query.setParameter("upd",DiffType_ENUM.UPDATE.toString());
		    }
    	} else if (filter instanceof TextDiffFilter) {
    		if( ((TextDiffFilter)filter).getFilterMoves() ){
		        query.setParameter("mov",DiffType_ENUM.MOVE.toString());
		    }
		    if( ((TextDiffFilter)filter).getHideIdenticalLines() ){
		        query.setParameter("sam",DiffType_ENUM.SAME.toString());
		    }
	    } else if (filter instanceof XMLDiffFilter) {
    		if( ((XMLDiffFilter)filter).getFilterMoves() ){
		        query.setParameter("mov",DiffType_ENUM.MOVE.toString());
		    }
		    if( ((XMLDiffFilter)filter).getHideIdenticalLines() ){
		        query.setParameter("sam",DiffType_ENUM.SAME.toString());
		    }
	    } else if (filter instanceof SchemaDiffFilter) {
	    	if( ((SchemaDiffFilter)filter).getFilterUpdates() ){
		        query.setParameter("upd",DiffType_ENUM.UPDATE.toString());
		    }
	    	if( ((SchemaDiffFilter)filter).getFilterMoves() ){
		        query.setParameter("mov",DiffType_ENUM.MOVE.toString());
		    }
	    }
	}
	
	/**
	 * The leading space lets this follow a fragment that has no trailing space.
	 */
	public void addOrderBy(StringBuffer buffer, String column, String direction) {
		buffer.append(" ORDER BY RT." + column + " " + direction);
	}

	/**
	 * Example: for table T with deletes and inserts filtered, whereObj PairingID and bindParam pid
	 * give "FROM T RT WHERE RT.PairingID=:pid AND RT.DiffType!= :del AND RT.DiffType!= :ins ". A
	 * null filter leaves only the pairing condition.
	 */
	public StringBuffer buildQuery(DiffFilter filter,String whereObj, String bindParam) {
		StringBuffer stmt = addFromClause();		
		addWhere(stmt);
		addPairingIDClause(stmt, whereObj, bindParam);
		
		if (filter != null) addFilterStatment(stmt,filter);
		
		return stmt;
	}

	public StringBuffer buildQuery(String whereObj, String bindParam) {
		StringBuffer stmt = addFromClause();		
		addWhere(stmt);
		addPairingIDClause(stmt, whereObj, bindParam);
		return stmt;
	}
	
    /**
     * Returns true as soon as it finds a flag that addFilterStatment would turn into a condition,
     * so it is false exactly when that method would append nothing for this filter.
     */
    public boolean hasFilters(DiffFilter filter) {
    	
    	if( filter.getFilterDeletes() ) 
		    return true;
	    
	    if( filter.getFilterInserts() ) 
		    return true;
	    
	    if (filter instanceof DataDiffFilter) {
	    	if(((DataDiffFilter)filter).getFilterUpdates() ) 
		       	return true;
    	} else if (filter instanceof TextDiffFilter) {
    		if(((TextDiffFilter)filter).getFilterMoves() || 
    				((TextDiffFilter)filter).getHideIdenticalLines() ) 
		       	return true;
	    } else if (filter instanceof XMLDiffFilter) {
    		if(((XMLDiffFilter)filter).getFilterMoves() ||
    				((XMLDiffFilter)filter).getHideIdenticalLines()) 
		       	return true;
		} else if (filter instanceof SchemaDiffFilter) {
    		if(((SchemaDiffFilter)filter).getFilterUpdates() ||
    				((SchemaDiffFilter)filter).getFilterMoves()) 
		       	return true;
		}
		return false;
    }
}
