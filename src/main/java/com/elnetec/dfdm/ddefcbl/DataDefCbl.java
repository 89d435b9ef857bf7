package com.elnetec.dfdm.ddefcbl;

public class DataDefCbl extends DataDef {

  static Integer _DMVersion = new Integer(1);

public static Integer get_DMVersion() {
	return _DMVersion;
}
  static int Version = 1;
	
  DataDef m_nextDDef;

  public DataDefCbl() {
    super();
    m_nextDDef = null;
  }
  
  public DataDefCbl(DDefParserCbl parser, FormatOptions fmtOpts) throws DDefException {
    CWReturnStatus status = null;

    m_nextDDef = null;
    // status is never assigned here, so the parser calls run with a null status. The name below is
    // read from the tree root, so the parser must yield at least one field.
    try {
      BuildFldTree(parser, fmtOpts, status);
    } catch (DDefException cwe) {
      throw cwe;
    }
    m_sourceOfLayout = parser.GetLayoutFileName();
    m_name = m_definedFldTree.GetName();
  }

  /**
   * Copy constructor
   * 
   * @param src
   */
  public DataDefCbl(DataDefCbl src) {
    super(src);
    // The overlay link is shared with src, not copied.
    m_nextDDef = src.m_nextDDef;
  }
  
  /**
   * This overloads rather than overrides Object.equals, so equals(Object) callers and hash-based
   * collections do not reach it.
   */
  public boolean equals(DataDefCbl src) {
    boolean results = false;
    if (this == src) 
      return true;
    
    results = super.equals(src);
    
    if (results && m_nextDDef == src.m_nextDDef) 
      return true;
    else 
      return false;
  }

  /**
   * Get the next overlay ddef 
   * @return
   */
  public DataDef GetNextDDef() {
    return m_nextDDef;
  }

  public void SetNextDDef(DataDef nextDDef) {
    m_nextDDef = nextDDef;
  }

  public int GetFldDefnSize() {
    return m_definedFldTree.GetStorageLength();
  }

  public void BuildFldTree(DDefParserCbl parser, FormatOptions fmtOpts, CWReturnStatus status) throws DDefException {

    int incrHeader = 0;
    FieldDef root;
    FieldDef next;
    FieldDef prevRoot = null;
    int definedNumberOfFlds = 0;

    parser.GetFirstMapHeader();
    
    // One pass per map header. Each header's root is chained as a right sibling of the previous
    // root, so m_definedFldTree is the first header's root.
    do {
      incrHeader += 1;

      root = parser.GetFirstFldDefn(fmtOpts, status);
      if (status != null || root == null) {
        next = root;
      } else {
        next = root;
        // This per-header count is replaced by ScanFDefTree's result whenever status is null.
        m_definedNumberOfFlds = 1;
        if (prevRoot == null) {
          m_definedFldTree = root;
          prevRoot = root;
        } else {
          prevRoot.SetRightSibling(root);
          prevRoot = root;
        }

        while ((next = parser.GetNextFldDefn(status)) != null && status == null) {
          m_definedNumberOfFlds++;
        }
      }
      if (status == null) {
        try {
          m_definedNumberOfFlds = parser.ScanFDefTree(root, status);
        } catch (DDefException cwe) {
          throw cwe;
        }
        // Each header's scanned count is added to the running total, which becomes the final count
        // below.
        definedNumberOfFlds = definedNumberOfFlds + m_definedNumberOfFlds;
      }
      // incrHeader advances by 2 per pass. The first pass therefore checks header index 2, the
      // second index 4, and so on.
      incrHeader += 1;
    } while (parser.GetMapHeaderAt(incrHeader) != null);
    m_definedNumberOfFlds = definedNumberOfFlds;
  }

  /**
   * When the layout contains variable OCCURS DEPENDING ON items, realign the 
   * fields of the record accordingly.
   * 
   * @param inRecord
   * @param cwStat
   */
  public void ReAlignVariableOCCURS(StringBuffer inRecord, CWReturnStatus cwStat) {
    FieldDefCbl theRoot = (FieldDefCbl) m_definedFldTree;
    
    // Realignment runs only when bit 0x08 of the root's flag0 is set.
    if ((theRoot.GetFDefFlag0() & 8) == 8) {
      try {
        theRoot.ReAlignODO(theRoot, inRecord);
      } catch (DDefException e) {
    	cwStat.addMessage(e.getStatus().getErrorCode(), e.getStatus().getParms());
      }
    }
    return;
  }
  

  /**
   * Format the passed storage buffer as though it was data store for an XML file.
   * @param cprn       The output buffer where the resulting XML will be recorded
   * @param inRecord   The storage buffer which contains the data to be documented
   * @param prtoptions The operations based on the XML conversion selections 
   * @param followRedefs Should redefined fields be included in the output
   */
  public void FormatLayoutAsXML(StringBuffer cprn, StringBuffer inRecord, int prtoptions, boolean followRedefs) throws DDefException {
    GenXMLpersist ws = new GenXMLpersist();
    // Request 2 selects XML output and request 1 selects display; ReqController receives the
    // number.
    int Apply_Function_Request = 2;
    FieldDefCbl theRoot = (FieldDefCbl) m_definedFldTree;

    ApplyFldDefDetailRecurs(Apply_Function_Request, theRoot, null, 0, cprn, inRecord, prtoptions, ws, followRedefs);
  }

  /**
   * Format the supplied storage buffer as the layout and write the result to the cprn output
   * buffer.
   * 
   * @param cprn    The output buffer which will contain the layout formatted storage
   * @param inRecord The storage buffer which contains the data to be formatted
   * @param prtoptions 
   * @param followRedefs
   * @throws DDefException
   */
  public void DisplayFldDefDetail(StringBuffer cprn, StringBuffer inRecord, int prtoptions, boolean followRedefs) throws DDefException {
    GenXMLpersist ws = new GenXMLpersist();
    int Apply_Function_Request = 1;
    FieldDefCbl theRoot = (FieldDefCbl) m_definedFldTree;

    ApplyFldDefDetailRecurs(Apply_Function_Request, theRoot, null, 0, cprn, inRecord, prtoptions, ws, followRedefs);
  }
  
  /**
   * Applies the request to each active field from theFrom up to theUntil, 
   * descending into groups that have children.
   * 
   * @param applyRequest
   * @param theFrom
   * @param theUntil
   * @param occursNumber
   * @param cprn
   * @param Record
   * @param prtoptions
   * @param ws
   * @param followRedefs
   * @throws DDefException
   */
  void ApplyFldDefDetailRecurs(int applyRequest, FieldDef theFrom, FieldDef theUntil, int occursNumber, StringBuffer cprn, StringBuffer Record, int prtoptions, GenXMLpersist ws, boolean followRedefs) throws DDefException {
    FieldDefCbl theField = (FieldDefCbl) theFrom;
    FieldDefCbl theNext = null;
    int i_flag0;
    int i_flag2;
    boolean done = false;
    
    // The occurrence number is passed unchanged to every nested level.
    int idx = occursNumber;
    
    while (!done && theField != theUntil) {
      // An inactive field is skipped together with its whole subtree.
      if (!theField.SkipIfInactive()) {
        theField.ReqController(applyRequest, cprn, Record, prtoptions, ws);
  
        i_flag0 = theField.GetFDefFlag0();
        i_flag2 = theField.GetFDefFlag2();
        // A group (flag0 bit 0x80) is descended into from its first child up to its end of level.
        // When flag2 bit 0x40 is set, it is entered only if followRedefs is true.
        if ((i_flag0 & 0x80) == 0x80) {
          if (followRedefs || ((i_flag2 & 0x40) == 0)) {
            ApplyFldDefDetailRecurs(applyRequest, theField.GetChild(), theField.GetEndOfLvl(), 
                                                         idx, cprn, Record, prtoptions, ws, followRedefs);
          }
        }
      }
      // The walk moves to the field at GetEndOfLvl, so nested fields are reached only through the
      // recursion above. It stops at theUntil or null.
      theNext = theField.GetEndOfLvl();
      if (theNext == null)
        done = true;
      theField = theNext;
    }
  }



  /**
   * Retrieve a pointer to the field whose name matches theFldName amongst the field definitions 
   * defined for this ddef.
   * @param  theFldName  The name of the field of interest.
   * @return A pointer to the field definition that matches the received name; otherwise, NULL.
   */
  public FieldDef GetFldDefnByName(String theFldName) {
    FieldDef theField;

    // Returns the first match in GetNextFDef order, or null. theFldName must not be null because
    // equals is called on it.
    for (theField = this.m_definedFldTree; theField != null && !theFldName.equals(theField.GetName()); theField = theField.GetNextFDef());
    
    return theField;
  }
  
  /**
   * Determine the storage offset of the field whose name matches theFldName amongst the  
   *  field definitions defined for this ddef.
   * @param fieldName  The name of the field of interest.
   * @return The storage offset of field indicated, or -1 if there is no such field
   */
  public int GetFieldOffset(DataDef ddef, String fieldName) {
    // The lookup uses ddef, not this, and ddef must be a DataDefCbl or the cast throws
    // ClassCastException.
    FieldDef field = ((DataDefCbl) ddef).GetFldDefnByName(fieldName);
    if (field==null)
    {
      return -1;
    }
    return field.GetOffset();
  }


}
