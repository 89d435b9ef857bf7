/*
 * A Delete subclass with no members, so it acts as Delete does.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

public class DeleteResultsData extends Delete {
}
