/*
 * Checked exception that signals a child-list mismatch and carries the comparison results.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

public class ChildElementDifferenceException extends ObjectComparisonException
{
  public ChildElementDifferenceException(ComparisonResults results)
  {
    super(results);
  }
}
