/*
 * Holds the summary counts of a schema comparison, split into stored procedure, trigger, table and
 * view counts, and owns one results pairing set for each of those four kinds. Each count is a long
 * with a plain getter and setter, plus a string pair (AsString and FromString) that converts
 * through String.valueOf and Long.parseLong. The entryAttributes and entryChildren tables name
 * those string accessors and the set accessors by method name, and the getEntry... overrides join
 * them with what the parent class declares. The difference totals are not stored; they are
 * computed on each call from the stored counts. Child pairings are attached through the
 * add...Pairing methods, which link each child back to this object before placing it in its set.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IUpdateResults;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;

/**
 * Results Pairing Business Object for SchemaResults analysis.
 */
public abstract class SchemaResultsPairing extends ResultsPairing implements IUpdateResults
{
  /**
   * Every counter starts at 0 until a setter runs. The Identicals counts are stored and
   * serialized, but none of them enters any of the difference sums below.
   */
  protected long                                  TotalUpdates;
  protected long                                  TotalSPInserts;
  protected long                                  TotalSPDeletes;
  protected long                                  TotalSPUpdates;
  protected long                                  TotalSPIdenticals;
  protected long                                  TotalTriggerInserts;
  protected long                                  TotalTriggerDeletes;
  protected long                                  TotalTriggerUpdates;
  protected long                                  TotalTriggerIdenticals;
  protected long                                  TotalTableInserts;
  protected long                                  TotalTableDeletes;
  protected long                                  TotalTableUpdates;
  protected long                                  TotalTableIdenticals;
  protected long                                  TotalViewInserts;
  protected long                                  TotalViewDeletes;
  protected long                                  TotalViewUpdates;
  protected long                                  TotalViewIdenticals;

  /**
   * Each of the four sets starts as null and stays null until its setter is called. The
   * add...Pairing methods read the set without a null check.
   */
  private SPResultsPairingSet spResultsPairingSet;
  private TriggerResultsPairingSet triggerResultsPairingSet;
  private TableResultsPairingSet tableResultsPairingSet;
  private ViewResultsPairingSet viewResultsPairingSet;

  /**
   * Gets the total differences, which are the sum of the inserts, deletes, and updates found for
   * this pairing.
   * 
   * @return the sum of the inserts, deletes, and updates.
   */
  @Override
  public long getTotalDifferences()
  {
    // Inserts and deletes come from the inherited getters and updates from this class: for
    // example, 3 inserts, 2 deletes and 5 updates give 10. The sum is plain long addition, so it
    // wraps around instead of failing if the counts are near Long.MAX_VALUE.
    return getTotalInserts() + getTotalDeletes() + getTotalUpdates();
  }

  /**
   * Gets the total stored procedure differences, which are the sum of the inserts, deletes, and
   * updates found for the stored procedure resource pairing.
   * 
   * @return the sum of the inserts, deletes, and updates.
   */
  public long getTotalSPDifferences()
  {
    // The same sum for stored procedures only: 1 insert, 0 deletes and 4 updates give 5.
    // TotalSPIdenticals is left out.
    return getTotalSPInserts() + getTotalSPDeletes() + getTotalSPUpdates();
  }

  /**
   * Gets the total trigger differences, which are the sum of the inserts, deletes, and updates
   * found for the Trigger resource pairing.
   * 
   * @return the sum of the inserts, deletes, and updates.
   */
  public long getTotalTriggerDifferences()
  {
    // This uses the trigger counters only; TotalTriggerIdenticals is left out.
    return getTotalTriggerInserts() + getTotalTriggerDeletes() + getTotalTriggerUpdates();
  }

  /**
   * Gets the total table differences, which are the sum of the inserts, deletes, and updates found
   * for the table resource pairing.
   * 
   * @return the sum of the inserts, deletes, and updates.
   */
  public long getTotalTableDifferences()
  {
    // This uses the table counters only; TotalTableIdenticals is left out.
    return getTotalTableInserts() + getTotalTableDeletes() + getTotalTableUpdates();
  }

  /**
   * Gets the total view differences, which are the sum of the inserts, deletes, and updates found
   * for the view resource pairing.
   * 
   * @return the sum of the inserts, deletes, and updates.
   */
  public long getTotalViewDifferences()
  {
    // This uses the view counters only; TotalViewIdenticals is left out.
    return getTotalViewInserts() + getTotalViewDeletes() + getTotalViewUpdates();
  }

  /**
   * Gets the total baseline differences, which are the sum of the deletes and updates found for
   * this pairing.
   * 
   * @return the sum of the deletes and updates.
   */
  @Override
  public long getTotalBaselineDifferences()
  {
    // Leaves inserts out. With 3 inserts, 2 deletes and 5 updates, this returns 7.
    return getTotalDeletes() + getTotalUpdates();
  }

  /**
   * Gets the total test differences, which are the sum of the inserts and updates found for this
   * pairing.
   * 
   * @return the sum of the inserts and updates.
   */
  @Override
  public long getTotalTestDifferences()
  {
    // Leaves deletes out. With the same 3, 2 and 5, this returns 8.
    return getTotalInserts() + getTotalUpdates();
  }

  @Override
  public String getTotalUpdatesAsString()
  {
    // The text is the decimal form from String.valueOf, so 42 becomes "42". This is the same form
    // that setTotalUpdatesFromString accepts back.
    return String.valueOf(this.TotalUpdates);
  }

  @Override
  public long getTotalUpdates()
  {
    return this.TotalUpdates;
  }

  @Override
  public void setTotalUpdatesFromString(String val)
  {
    // Long.parseLong accepts only an optional sign followed by decimal digits. Null, empty, padded
    // or out-of-range text throws NumberFormatException, and the count then stays unchanged.
    // Routing through the long setter keeps one place that writes the field.
    setTotalUpdates(Long.parseLong(val));
  }

  @Override
  public void setTotalUpdates(long val)
  {
    this.TotalUpdates = val;
  }

  /**
   * The stored procedure, table, view and trigger counters below all follow the same four-method
   * pattern as TotalUpdates: decimal text out, parseLong text in, with the same exceptions on bad
   * text.
   */
  public String getTotalSPInsertsAsString()
  {
    return String.valueOf(this.TotalSPInserts);
  }

  public long getTotalSPInserts()
  {
    return this.TotalSPInserts;
  }

  public void setTotalSPInsertsFromString(String val)
  {
    setTotalSPInserts(Long.parseLong(val));
  }

  public void setTotalSPInserts(long val)
  {
    this.TotalSPInserts = val;
  }

  public String getTotalSPDeletesAsString()
  {
    return String.valueOf(this.TotalSPDeletes);
  }

  public long getTotalSPDeletes()
  {
    return this.TotalSPDeletes;
  }

  public void setTotalSPDeletesFromString(String val)
  {
    setTotalSPDeletes(Long.parseLong(val));
  }

  public void setTotalSPDeletes(long val)
  {
    this.TotalSPDeletes = val;
  }

  public String getTotalSPUpdatesAsString()
  {
    return String.valueOf(this.TotalSPUpdates);
  }

  public long getTotalSPUpdates()
  {
    return this.TotalSPUpdates;
  }

  public void setTotalSPUpdatesFromString(String val)
  {
    setTotalSPUpdates(Long.parseLong(val));
  }

  public void setTotalSPUpdates(long val)
  {
    this.TotalSPUpdates = val;
  }

  public String getTotalSPIdenticalsAsString()
  {
    return String.valueOf(this.TotalSPIdenticals);
  }

  public long getTotalSPIdenticals()
  {
    return this.TotalSPIdenticals;
  }

  public void setTotalSPIdenticalsFromString(String val)
  {
    setTotalSPIdenticals(Long.parseLong(val));
  }

  public void setTotalSPIdenticals(long val)
  {
    this.TotalSPIdenticals = val;
  }

  /**
   * The table counters accept any long, including a negative one, because no setter here checks
   * the range.
   */
  public String getTotalTableInsertsAsString()
  {
    return String.valueOf(this.TotalTableInserts);
  }

  public long getTotalTableInserts()
  {
    return this.TotalTableInserts;
  }

  public void setTotalTableInsertsFromString(String val)
  {
    setTotalTableInserts(Long.parseLong(val));
  }

  public void setTotalTableInserts(long val)
  {
    this.TotalTableInserts = val;
  }

  public String getTotalTableDeletesAsString()
  {
    return String.valueOf(this.TotalTableDeletes);
  }

  public long getTotalTableDeletes()
  {
    return this.TotalTableDeletes;
  }

  public void setTotalTableDeletesFromString(String val)
  {
    setTotalTableDeletes(Long.parseLong(val));
  }

  public void setTotalTableDeletes(long val)
  {
    this.TotalTableDeletes = val;
  }

  public String getTotalTableUpdatesAsString()
  {
    return String.valueOf(this.TotalTableUpdates);
  }

  public long getTotalTableUpdates()
  {
    return this.TotalTableUpdates;
  }

  public void setTotalTableUpdatesFromString(String val)
  {
    setTotalTableUpdates(Long.parseLong(val));
  }

  public void setTotalTableUpdates(long val)
  {
    this.TotalTableUpdates = val;
  }

  public String getTotalTableIdenticalsAsString()
  {
    return String.valueOf(this.TotalTableIdenticals);
  }

  public long getTotalTableIdenticals()
  {
    return this.TotalTableIdenticals;
  }

  public void setTotalTableIdenticalsFromString(String val)
  {
    setTotalTableIdenticals(Long.parseLong(val));
  }

  public void setTotalTableIdenticals(long val)
  {
    this.TotalTableIdenticals = val;
  }

  public String getTotalViewInsertsAsString()
  {
    return String.valueOf(this.TotalViewInserts);
  }

  public long getTotalViewInserts()
  {
    return this.TotalViewInserts;
  }

  public void setTotalViewInsertsFromString(String val)
  {
    setTotalViewInserts(Long.parseLong(val));
  }

  public void setTotalViewInserts(long val)
  {
    this.TotalViewInserts = val;
  }

  public String getTotalViewDeletesAsString()
  {
    return String.valueOf(this.TotalViewDeletes);
  }

  public long getTotalViewDeletes()
  {
    return this.TotalViewDeletes;
  }

  public void setTotalViewDeletesFromString(String val)
  {
    setTotalViewDeletes(Long.parseLong(val));
  }

  public void setTotalViewDeletes(long val)
  {
    this.TotalViewDeletes = val;
  }

  public String getTotalViewUpdatesAsString()
  {
    return String.valueOf(this.TotalViewUpdates);
  }

  public long getTotalViewUpdates()
  {
    return this.TotalViewUpdates;
  }

  public void setTotalViewUpdatesFromString(String val)
  {
    setTotalViewUpdates(Long.parseLong(val));
  }

  public void setTotalViewUpdates(long val)
  {
    this.TotalViewUpdates = val;
  }

  public String getTotalViewIdenticalsAsString()
  {
    return String.valueOf(this.TotalViewIdenticals);
  }

  public long getTotalViewIdenticals()
  {
    return this.TotalViewIdenticals;
  }

  public void setTotalViewIdenticalsFromString(String val)
  {
    setTotalViewIdenticals(Long.parseLong(val));
  }

  public void setTotalViewIdenticals(long val)
  {
    this.TotalViewIdenticals = val;
  }

  /**
   * The trigger counters are declared after the view counters here, but in entryAttributes and the
   * field list they sit right after the stored procedure counters.
   */
  public String getTotalTriggerInsertsAsString()
  {
    return String.valueOf(this.TotalTriggerInserts);
  }

  public long getTotalTriggerInserts()
  {
    return this.TotalTriggerInserts;
  }

  public void setTotalTriggerInsertsFromString(String val)
  {
    setTotalTriggerInserts(Long.parseLong(val));
  }

  public void setTotalTriggerInserts(long val)
  {
    this.TotalTriggerInserts = val;
  }

  public String getTotalTriggerDeletesAsString()
  {
    return String.valueOf(this.TotalTriggerDeletes);
  }

  public long getTotalTriggerDeletes()
  {
    return this.TotalTriggerDeletes;
  }

  public void setTotalTriggerDeletesFromString(String val)
  {
    setTotalTriggerDeletes(Long.parseLong(val));
  }

  public void setTotalTriggerDeletes(long val)
  {
    this.TotalTriggerDeletes = val;
  }

  public String getTotalTriggerUpdatesAsString()
  {
    return String.valueOf(this.TotalTriggerUpdates);
  }

  public long getTotalTriggerUpdates()
  {
    return this.TotalTriggerUpdates;
  }

  public void setTotalTriggerUpdatesFromString(String val)
  {
    setTotalTriggerUpdates(Long.parseLong(val));
  }

  public void setTotalTriggerUpdates(long val)
  {
    this.TotalTriggerUpdates = val;
  }

  public String getTotalTriggerIdenticalsAsString()
  {
    return String.valueOf(this.TotalTriggerIdenticals);
  }

  public long getTotalTriggerIdenticals()
  {
    return this.TotalTriggerIdenticals;
  }

  public void setTotalTriggerIdenticalsFromString(String val)
  {
    setTotalTriggerIdenticals(Long.parseLong(val));
  }

  public void setTotalTriggerIdenticals(long val)
  {
    this.TotalTriggerIdenticals = val;
  }

  /**
   * @return the Stored Procedure Results Pairing Set
   */
  public SPResultsPairingSet getSPResultsPairingSet()
  {
    // Returns null if setSPResultsPairingSet has not yet been called.
    return this.spResultsPairingSet;
  }

  /**
   * @param spResultsPairingSet
   *          the set of StoredProcedureResults
   */
  public void setSPResultsPairingSet(SPResultsPairingSet spResultsPairingSet)
  {
    // Replaces the reference outright. This method carries nothing over from any previously
    // assigned set.
    this.spResultsPairingSet = spResultsPairingSet;
  }

  public void addSPPairing(SPResultsPairing statement)
  {
    // The child is linked back to this object before it is added, so it already refers to its
    // parent when the set receives it. The set must be assigned first: if it is still null, the
    // call throws NullPointerException after the parent link has already been made.
    statement.setSchemaParentTable(this);
    getSPResultsPairingSet().addSPResultsPairing(statement);
  }

  /**
   * @return the Trigger Results Pairing Set
   */
  public TriggerResultsPairingSet getTriggerResultsPairingSet()
  {
    return this.triggerResultsPairingSet;
  }

  /**
   * @param triggerResultsPairingSet
   *          the set of TriggerResults
   */
  public void setTriggerResultsPairingSet(TriggerResultsPairingSet triggerResultsPairingSet)
  {
    this.triggerResultsPairingSet = triggerResultsPairingSet;
  }

  public void addTriggerPairing(TriggerResultsPairing statement)
  {
    // Uses the same order as addSPPairing: first the parent link, then the add to the trigger set,
    // which must not be null.
    statement.setSchemaParentTable(this);
    getTriggerResultsPairingSet().addTriggerResultsPairing(statement);
  }

  /**
   * @return the Table Results Pairing Set
   */
  public TableResultsPairingSet getTableResultsPairingSet()
  {
    return this.tableResultsPairingSet;
  }

  /**
   * @param tableResultsPairingSet
   *          the set of TableResults
   */
  public void setTableResultsPairingSet(TableResultsPairingSet tableResultsPairingSet)
  {
    this.tableResultsPairingSet = tableResultsPairingSet;
  }

  public void addTablePairing(TableResultsPairing statement)
  {
    // Uses the same order as addSPPairing: first the parent link, then the add to the table set,
    // which must not be null.
    statement.setSchemaParentTable(this);
    getTableResultsPairingSet().addTableResultsPairing(statement);
  }

  /**
   * @return the View Results Pairing Set
   */
  public ViewResultsPairingSet getViewResultsPairingSet()
  {
    return this.viewResultsPairingSet;
  }

  /**
   * @param viewResultsPairingSet
   *          the set of ViewResults
   */
  public void setViewResultsPairingSet(ViewResultsPairingSet viewResultsPairingSet)
  {
    this.viewResultsPairingSet = viewResultsPairingSet;
  }

  public void addViewPairing(ViewResultsPairing statement)
  {
    // Uses the same order as addSPPairing: first the parent link, then the add to the view set,
    // which must not be null.
    statement.setSchemaParentTable(this);
    getViewResultsPairingSet().addViewResultsPairing(statement);
  }

  /**
   * Each entry pairs a field name with the names of that field's string getter and setter in this
   * class, written as literal text. The compiler does not check these strings against the methods,
   * so a renamed accessor must also be renamed here.
   */
  static final EntryAttribute[] entryAttributes = {

  new EntryAttribute("TotalUpdates", true, "getTotalUpdatesAsString", "setTotalUpdatesFromString"),
      new EntryAttribute("TotalSPInserts", true, "getTotalSPInsertsAsString", "setTotalSPInsertsFromString"),
      new EntryAttribute("TotalSPDeletes", true, "getTotalSPDeletesAsString", "setTotalSPDeletesFromString"),
      new EntryAttribute("TotalSPUpdates", true, "getTotalSPUpdatesAsString", "setTotalSPUpdatesFromString"),
      new EntryAttribute("TotalSPIdenticals", true, "getTotalSPIdenticalsAsString", "setTotalSPIdenticalsFromString"),
      new EntryAttribute("TotalTriggerInserts", true, "getTotalTriggerInsertsAsString", "setTotalTriggerInsertsFromString"),
      new EntryAttribute("TotalTriggerDeletes", true, "getTotalTriggerDeletesAsString", "setTotalTriggerDeletesFromString"),
      new EntryAttribute("TotalTriggerUpdates", true, "getTotalTriggerUpdatesAsString", "setTotalTriggerUpdatesFromString"),
      new EntryAttribute("TotalTriggerIdenticals", true, "getTotalTriggerIdenticalsAsString", "setTotalTriggerIdenticalsFromString"),
      new EntryAttribute("TotalTableInserts", true, "getTotalTableInsertsAsString", "setTotalTableInsertsFromString"),
      new EntryAttribute("TotalTableDeletes", true, "getTotalTableDeletesAsString", "setTotalTableDeletesFromString"),
      new EntryAttribute("TotalTableUpdates", true, "getTotalTableUpdatesAsString", "setTotalTableUpdatesFromString"),
      new EntryAttribute("TotalTableIdenticals", true, "getTotalTableIdenticalsAsString", "setTotalTableIdenticalsFromString"),
      new EntryAttribute("TotalViewInserts", true, "getTotalViewInsertsAsString", "setTotalViewInsertsFromString"),
      new EntryAttribute("TotalViewDeletes", true, "getTotalViewDeletesAsString", "setTotalViewDeletesFromString"),
      new EntryAttribute("TotalViewUpdates", true, "getTotalViewUpdatesAsString", "setTotalViewUpdatesFromString"),
      new EntryAttribute("TotalViewIdenticals", true, "getTotalViewIdenticalsAsString", "setTotalViewIdenticalsFromString") };

  /**
   * Lists the four child sets by class, each with the names of its getter and setter, in the order
   * stored procedure, trigger, table, view.
   */
  static final EntryChild[] entryChildren = {

  new EntryChild(SPResultsPairingSet.class, "getSPResultsPairingSet", "setSPResultsPairingSet", true),
      new EntryChild(TriggerResultsPairingSet.class, "getTriggerResultsPairingSet", "setTriggerResultsPairingSet", true),
      new EntryChild(TableResultsPairingSet.class, "getTableResultsPairingSet", "setTableResultsPairingSet", true),
      new EntryChild(ViewResultsPairingSet.class, "getViewResultsPairingSet", "setViewResultsPairingSet", true) };

  @Override
  public EntryChild[] getEntryChildren()
  {
    // Passes the parent's entries first and this class's four second to concat.
    return concat(super.getEntryChildren(), entryChildren);
  }

  /**
   * Empty, so this class adds no obsolete values of its own to what the parent returns.
   */
  static final ObsoleteValue[] obsoleteValues = {};

  @Override
  public EntryAttribute[] getEntryAttributes()
  {
    // Combines entries the same way as for children: first the inherited attributes, then the
    // seventeen listed above.
    return concat(super.getEntryAttributes(), entryAttributes);
  }

  @Override
  public ObsoleteValue[] getObsoleteValues()
  {
    return concat(super.getObsoleteValues(), obsoleteValues);
  }

  @Override
  public String getElementTag()
  {
    // A fixed tag for this element type; a subclass keeps it unless it overrides this method.
    return "SCHEMA_RESULTS_PAIRING";
  }
}
