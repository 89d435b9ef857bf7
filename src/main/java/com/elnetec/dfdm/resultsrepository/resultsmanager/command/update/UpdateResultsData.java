package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

/**
 * This class is a concrete command implementation used to update the detail
 * comparison data using the generic update behaviour...
 * 
 */

public class UpdateResultsData extends Update {

	/**
	 * Relies on the inherited execute, updating every value in the argument map.
	 */
	public UpdateResultsData() {
		super();	
	}
}
