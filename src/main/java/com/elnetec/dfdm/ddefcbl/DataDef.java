/*
 * Holds a named record layout as a tree of FieldDef nodes joined by child and right-sibling links,
 * and walks that tree to count, find, size and stream fields. BuildFlatTree fills the tree from a
 * DDefParser as one sibling chain numbered from 1. Lookups by number or by identity descend child
 * first, then right sibling, while the name lookup follows GetNextFDef. The sizing and streaming
 * walks use the same pre-order, and all of them dereference the root, so the tree must be built
 * before they are called.
 */
package com.elnetec.dfdm.ddefcbl;

import java.io.BufferedOutputStream;

/**
 * This is the base object for data definitions.  It contains a pointer to 
 * a field definition tree and references the parsed layout.
 */
public class DataDef {

  String m_name;
  String m_description;
  String m_sourceOfLayout;  
  
  /**
   * Root of the field tree; it is null until the tree is built or copied.
   */
  FieldDef m_definedFldTree;
  int      m_definedNumberOfFlds;
  
  static int Version = 1;

  /**
   *  Instantiates this class
   */
  public DataDef() {
    m_definedFldTree = null;
    m_definedNumberOfFlds = 0;
  }

  /**
   * Copy constructor
   * 
   * @param src
   */
  public DataDef(DataDef src) {
    m_name = src.m_name;
    m_description = src.m_description;
    m_sourceOfLayout = src.m_sourceOfLayout;
    m_definedNumberOfFlds = src.m_definedNumberOfFlds;
    // The strings are shared with the source, and the tree is copied through FieldDef's copy
    // constructor only when the root is non-null.
    if ( src.m_definedFldTree == null ) {
      m_definedFldTree = src.m_definedFldTree;
    } else { 
      m_definedFldTree = new FieldDef(src.m_definedFldTree);
    }
  }
  
  /**
   * Links each parsed field into a single right-sibling chain with no parent or child links and
   * numbers the fields from 1. With fields A, B and C, A becomes the root, B's left sibling is A,
   * C's left sibling is B, and the count is 3.
   */
  public void BuildFlatTree(DDefParser parser, FormatOptions fmtOpts, CWReturnStatus status) {
    FieldDef last;
    FieldDef next;
    int FieldNumber = 1;
    
    last = parser.GetFirstFldDefn(fmtOpts, status);
    // status is never reassigned in this method, so a non-null status stops the build before any
    // field is linked, and an empty parse leaves the existing tree untouched.
    if (status != null || last == null) {
      return;
    }
    m_definedNumberOfFlds = 1;
    m_definedFldTree = last;
    // Clearing every link drops any structure the parser attached, which keeps the result flat.
    last.SetParent(null);
    last.SetChild(null);
    last.SetLeftSibling(null);
    last.SetRightSibling(null);
    last.SetFldNumber(FieldNumber++);

    while ((next = parser.GetNextFldDefn(status)) != null && status == null) {
      m_definedNumberOfFlds++;
      next.SetParent(null);
      next.SetChild(null);
      next.SetLeftSibling(last);
      next.SetRightSibling(null);
      next.SetFldNumber(FieldNumber++);
      
      // The previous tail is linked forward to the new node, and last then advances so the next
      // field attaches at the end of the chain.
      last.SetRightSibling(next);
      last = next;
    }
    return;
  }
  
  /**
   * Identity search: it is true only when flddef is the same object as a node reachable from the
   * root.
   */
  public boolean IsFldDefnValid(FieldDef flddef) {
    boolean found = false;
    
    found = IsFldDefnValid(flddef, m_definedFldTree);
    
    return found;
  }
  
  public FieldDef GetDefinedFldDefn(int theFld) {
    FieldDef item = null;
    
    item = GetFldDefn(theFld, m_definedFldTree);
    
    return item; 
  }
  
  /**
   * Walks GetNextFDef from the root and returns the number of the first field whose name, offset
   * and storage length all match, or -1 if none does; Objects.equals lets a null name match a null
   * field name.
   */
  public int GetFldNumberByName(String theFldName, int theFldOffset, int theFldLength) {
    int theFldNumber = -1;
    
    FieldDef theField;
    boolean found = false;

    theField = m_definedFldTree;
    while(!found && theField != null) {
      if (java.util.Objects.equals(theField.GetName(), theFldName) &&
          (theField.GetOffset() == theFldOffset) &&
          (theField.GetStorageLength() == theFldLength)) {
        found = true;
        theFldNumber = theField.GetFldNumber();
      } else
        theField = theField.GetNextFDef();
    }
    
    return theFldNumber;
  }
  
  /**
   * Depth-first, child before right sibling. node must be non-null unless flddef is also null, and
   * a flat chain adds one stack frame per field.
   */
  public boolean IsFldDefnValid(FieldDef flddef, FieldDef node) {
    boolean found = false;
    
    if (flddef == node) 
      found = true;
    else {
      if (node.GetChild() != null) {
        found = IsFldDefnValid(flddef, node.GetChild());
      }
      if (!found && (node.GetRightSibling() != null)) {
        found = IsFldDefnValid(flddef, node.GetRightSibling());
      }
    }
    return found;
  }

  /**
   * Uses the same order and returns the first node whose number equals theFld, or null. On a flat
   * chain field 3 is reached only after fields 1 and 2.
   */
  public FieldDef GetFldDefn(int theFld, FieldDef node) {
    FieldDef item = null;
    
    if (node.GetFldNumber() == theFld) 
      item = node;
    else {
      if (node.GetChild() != null) {
        item = GetFldDefn(theFld, node.GetChild());
      }
      if (item == null && (node.GetRightSibling() != null)) {
        item = GetFldDefn(theFld, node.GetRightSibling());
      }
    }
    return item;
  }

    
  /**
   * The number of bytes required for an on-wire buffer
   * @return
   */
  public int RequiredOnWireBufferSize(StringBuffer record) {
    int size = 0;
    
    size = RequiredWireBufferSizeRecursive(m_definedFldTree, record);
    
    return size; 
  }
  
  /**
   * Adds this node's on-wire length to the totals for its child subtree and its later siblings;
   * fields of 4, 6 and 10 bytes give 20.
   */
  public int RequiredWireBufferSizeRecursive(FieldDef item, StringBuffer record) {
    int size = item.GetOnWireStorageLength(record);
    
    if (item.GetChild() != null) 
      size += RequiredWireBufferSizeRecursive(item.GetChild(), record);
    
    if (item.GetRightSibling() != null) 
      size += RequiredWireBufferSizeRecursive(item.GetRightSibling(), record);
    
    return size;
  }
  
  /**
   * The number of bytes required for a storage buffer
   * @return
   */
  public int RequiredBufferSize() {
    int size = 0;
    
    size = RequiredBufferSizeRecursive(m_definedFldTree);
    
    return size; 
  }
  
  /**
   * Adds storage lengths in the same order as the on-wire sum.
   */
  public int RequiredBufferSizeRecursive(FieldDef item) {
    int size = item.GetStorageLength();
    
    if (item.GetChild() != null) 
      size += RequiredBufferSizeRecursive(item.GetChild());
    
    if (item.GetRightSibling() != null) 
      size += RequiredBufferSizeRecursive(item.GetRightSibling());
    
    return size;
  }
  
  public void StreamRecordToWire(StringBuffer inRecord, StringBuffer outBuffer) {
    StreamRecordToWireRecursive(m_definedFldTree, inRecord, outBuffer);  
  }
  /**
   * Each node writes itself before its children and its later siblings, so outBuffer receives the
   * fields in pre-order.
   */
  public void StreamRecordToWireRecursive(FieldDef item, StringBuffer pRecord, StringBuffer outBuffer) {
    item.StreamToWire(pRecord, outBuffer);

    if (item.GetChild() != null) 
      StreamRecordToWireRecursive(item.GetChild(), pRecord, outBuffer);
    
    if (item.GetRightSibling() != null) 
      StreamRecordToWireRecursive(item.GetRightSibling(), pRecord, outBuffer);  
  }
  
  public void StreamRecordFromWire(StringBuffer inBuffer, StringBuffer outRecord) {
    StreamRecordFromWireRecursive(m_definedFldTree, inBuffer, outRecord);  
  }
  
  /**
   * Reads in the same pre-order that StreamRecordToWireRecursive uses to write.
   */
  public void StreamRecordFromWireRecursive(FieldDef item, StringBuffer inBuffer, StringBuffer pRecord) {
    item.StreamFromWire(inBuffer, pRecord);

    if (item.GetChild() != null) 
      StreamRecordFromWireRecursive(item.GetChild(), inBuffer, pRecord);
    
    if (item.GetRightSibling() != null) 
      StreamRecordFromWireRecursive(item.GetRightSibling(), inBuffer, pRecord);  
  }
  
  
  public String GetName() {
    return m_name;
  }

  public String GetDescription() {
    return m_description;
  }
  
  public void SetDescription(String desc) {
    m_description = desc;
  }

  public String GetLayoutSource() {
    return  m_sourceOfLayout;
  }

  public FieldDef GetDefinedFieldTree() {
    return m_definedFldTree;
  }

  public String GetXrefName() {
    return m_name;
  }

  public String GetXrefDescription() {
      return m_description;
  }

  /**
   * The base class returns fixed defaults from here to the end; DataDefCbl overrides GetNextDDef
   * and ReAlignVariableOCCURS.
   */
  public String GetXrefSource() {
    return "";
  }

  public int GetFiller() {
    return 0; 
  }

  public DataDef GetNextDDef() {
    return null; 
  }

  public boolean SetXrefDDef(int layoutNumber) {
    return true;
  }

  SelectCriteria SetXrefSelc(int layoutNumber) {
    return null;
  }

  public boolean ChkKeyRSVDFld(long ddefNum, String fldname, long fldofst, long fldlength) {
    return false;
  }

  public boolean IdentifyDDEF(StringBuffer buffer) {
    return true;
  }

  public void ReAlignVariableOCCURS(StringBuffer theBuffer, CWReturnStatus cwStatus) {
    return;
  }

  public void DisplayFldDefDetail(BufferedOutputStream theOutStream, StringBuffer theBuffer, 
                                                                       String theOptions) {
    return;
  }

}
