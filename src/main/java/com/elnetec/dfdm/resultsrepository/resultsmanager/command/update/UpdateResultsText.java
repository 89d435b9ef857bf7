package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

/**
 * This class is a concrete command implementation used to update the text
 * results detail using the generic update behaviour...
 * 
 */

public class UpdateResultsText extends Update {

	/**
	 * Relies on the inherited execute, updating every value in the argument map.
	 */
	public UpdateResultsText() {
		super();
	}

}
