/*
 * Persist subclass with an empty body; it uses Persist behavior unchanged.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

public class PersistResultsXML
    extends Persist
{

}
