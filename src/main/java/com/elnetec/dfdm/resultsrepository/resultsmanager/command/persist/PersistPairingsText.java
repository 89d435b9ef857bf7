/*
 * Declares a Persist subclass that adds nothing; all of its behavior comes from Persist.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

public class PersistPairingsText
    extends Persist
{

}
