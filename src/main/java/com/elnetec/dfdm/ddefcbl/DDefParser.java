/*
 * Supplies field definitions one at a time; both calls here return null, so BuildFlatTree links no
 * fields.
 */
package com.elnetec.dfdm.ddefcbl;

public class DDefParser {

  public DDefParser() {
  }


  public FieldDef GetFirstFldDefn(FormatOptions fmtOpts, CWReturnStatus status) {
    return null; 
  }
    
  public FieldDef GetNextFldDefn(CWReturnStatus status) {
    return null;
  }
}
