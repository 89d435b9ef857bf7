/*
 * Declares an empty Persist subclass; it relies entirely on inherited Persist behavior.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

public class PersistResultsCompareProSet
    extends Persist
{

}
