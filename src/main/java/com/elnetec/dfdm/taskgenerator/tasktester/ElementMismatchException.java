/*
 * Checked exception with only the default constructor, carrying no results or message.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

public class ElementMismatchException extends Exception
{
}
