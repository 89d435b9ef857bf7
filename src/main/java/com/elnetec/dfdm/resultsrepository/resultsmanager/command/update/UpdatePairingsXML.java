/*
 * Pairings update command that relies entirely on the inherited generic Update.execute.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

public class UpdatePairingsXML extends Update {

	public UpdatePairingsXML() {
		super();

	}

}
