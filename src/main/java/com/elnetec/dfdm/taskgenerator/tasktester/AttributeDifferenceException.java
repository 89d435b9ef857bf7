/*
 * Checked exception that signals an attribute mismatch and carries the comparison results.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

public class AttributeDifferenceException extends ObjectComparisonException
{
  public AttributeDifferenceException(ComparisonResults results)
  {
    super(results);
  }
}
