package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

/**
 * This class is a concrete command implementation used to update the detail
 * pairing data using the generic update behaviour...
 * 
 */

public class UpdatePairingsData extends Update {

	/**
	 * Relies on the inherited execute, updating every value in the argument map.
	 */
	public UpdatePairingsData() {
		super();
	}
	
}
