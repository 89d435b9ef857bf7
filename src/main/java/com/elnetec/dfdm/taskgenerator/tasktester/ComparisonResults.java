/*
 * Collects results entries and records whether differences were found. The single-entry
 * constructor adds the entry and sets the flag, while addResultsEntry alone leaves the flag
 * unchanged. outputResults calls outputEntry on each entry in insertion order.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

import java.util.ArrayList;
import java.util.List;

public class ComparisonResults
{
  List resultsEntryList = new ArrayList();
  boolean comparisonShowsDifferences = false;

  public ComparisonResults()
{
    super();
  }
  
  
  public ComparisonResults(ResultsEntry entry)
  {
    super();
    addResultsEntry(entry);
    setDifferences();
  }
  
  public boolean hasDifferences()
  {
      return comparisonShowsDifferences;
  }

  private void setDifferences()
  {
    this.comparisonShowsDifferences = true;
  }
  
  public void outputResults()
  { 
    for(int i = 0; i < resultsEntryList.size(); i++)
    {
        ResultsEntry entry = (ResultsEntry) resultsEntryList.get(i);
        entry.outputEntry();
    }
  }
  
  public void addResultsEntry(ResultsEntry entry)
  {
    resultsEntryList.add(entry);
  }

}
