package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

/**
 * This class is a concrete command implementation used to update the text
 * pairing data using the generic update behaviour...
 * 
 */

public class UpdatePairingsText extends Update {

	/**
	 * Relies on the inherited execute, updating every value in the argument map.
	 */
	public UpdatePairingsText() {
		super();
	}

}
