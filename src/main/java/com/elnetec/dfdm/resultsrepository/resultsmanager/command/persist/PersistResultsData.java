/*
 * A Persist subclass with no members; all of its behavior is inherited.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

public class PersistResultsData
    extends Persist
{

}
