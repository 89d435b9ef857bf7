package com.elnetec.dfdm.comparedatamodel.results;

/**
 * Repository Information Entry - Encapsulates information pertaining to
 * a repository entry used by repository history processing to allow a 
 * uniform way to get the repository ID value.
 */
public interface IRepositoryInfoEntry {

	/**
	 * Returns a repository's ID value.
	 * @return The repository's ID value.
	 */
	public int getRepositoryID();
	
}
