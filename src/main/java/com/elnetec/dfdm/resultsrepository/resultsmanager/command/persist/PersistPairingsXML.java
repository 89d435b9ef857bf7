/*
 * Persist subclass with an empty body; it inherits everything from Persist unchanged.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

public class PersistPairingsXML
    extends Persist
{

}
