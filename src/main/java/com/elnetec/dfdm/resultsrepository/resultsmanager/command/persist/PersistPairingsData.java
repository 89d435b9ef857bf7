/*
 * A Persist subclass with no members of its own; it inherits all of its behavior.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

public class PersistPairingsData
    extends Persist
{

}
