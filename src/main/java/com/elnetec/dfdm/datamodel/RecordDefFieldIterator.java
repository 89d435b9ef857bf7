package com.elnetec.dfdm.datamodel;

import java.util.Iterator;
import java.util.List;

/**
 * Yields the Field entries of a RecordDef and steps into nested RecordDef entries instead of
 * returning them. Once it steps into a nested list it scans only that list and does not go back to
 * the outer one.
 */
public class RecordDefFieldIterator implements Iterator<IDataDefEntry> {
  /**
   * List of field and recorddef data model entry objects 
   * for current recorddef.
   */
  List<IDataDefEntry> dataDefEntryList = null;

  /**
   * Index for list maintenance
   */
  int index = -1;

  /** 
   * Constructor 
   * @param recordDef  The RecordDef object that will be iterated through
   */
  public RecordDefFieldIterator(RecordDef recordDef){
     // Holds the record's live list. index starts at -1 so the first pre-increment in next() reads
     // element 0.
     dataDefEntryList = recordDef.getDataDefEntryList();
     index = -1;  
  }

  /**
   * Check to see if there are more entries in the object list
   * 
   * @return boolean flag: true if more elements found, false if not  
   */
  public boolean hasNext() {
    int tempIndex = index;
    IDataDefEntry entry = null;
    // look ahead on a local list so the iterator's own position is untouched
    List<IDataDefEntry> tempList = dataDefEntryList;
    // Follows the same descent as next(), so hasNext() is true exactly when next() would return a
    // Field. Any entry that is not a Field is cast to RecordDef, so another IDataDefEntry type
    // throws ClassCastException.
    while(true){
      tempIndex++;
      if(tempIndex < tempList.size()){
        entry = tempList.get(tempIndex);
        if(entry instanceof Field){
           return true;
        } else {
           RecordDef recordDefEntry = (RecordDef)entry;
           tempList = recordDefEntry.getDataDefEntryList();
           tempIndex = -1;
           continue;
        }
      } 
      else
        return false;
    } 
  }

  /**
   * Advance to the next data definition object
   * 
   * @return next data definition object
   */
  public IDataDefEntry next() {
    IDataDefEntry entry = null;
    while(++index < dataDefEntryList.size()){
      entry = dataDefEntryList.get(index);
      if(entry instanceof Field){
        return entry;
      } 
      else {
         RecordDef recordDefEntry = (RecordDef)entry;
         dataDefEntryList = recordDefEntry.getDataDefEntryList();
         index = -1;
         continue;
      }        
    } 
    // Returns null when exhausted rather than throwing NoSuchElementException, so callers must
    // check hasNext() or test for null.
    return null;
 }

  /**
   *  This method is not supported.
   */
  public void remove() throws UnsupportedOperationException {
    UnsupportedOperationException ex = new UnsupportedOperationException();
    throw ex;
  }
}
