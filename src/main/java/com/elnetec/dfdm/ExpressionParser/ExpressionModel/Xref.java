/*
 * Root record of the cross-reference model. It implements IRecord, but most record operations are
 * empty or return false, 0 or null defaults, while resetForLookup and getRecord throw. Its own
 * state is the active base and active segment, an end-of-record flag, an IO-processing flag and a
 * processed count. Within this class both segment references are only ever cleared, by
 * resetRecord, and the two isActive methods compare a segment to them by identity.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * The root of the xref pseudo-data-model.
 */
public class Xref extends Data implements IRecord {

  public static String copyRight = "Example Corporation 100 Example Drive Sample City, Sample State 00000-0000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

  private Segment m_activeBase = null;

  private Segment m_activeSegment = null;

  private boolean m_flag;

  /**
   * Starts true, and resetRecord sets it to false.
   */
  private boolean m_eor = true;

  private long processed = 0L;

  public boolean getIOProcessing() {
    return m_flag;
  }

  public void setIOProcessing(boolean b) {
    m_flag = b;
  }

  boolean isEOR() {
    return m_eor;
  }

  /**
   * resetRecord forces m_eor to false, so the assignment has to follow it or the argument would be
   * lost; setEOR(true) clears both segments and leaves the flag true.
   */
  void setEOR(boolean b) {
    resetRecord();
    m_eor = b;
  }

  public String getRecordType() {
    return "XREF";
  }

  /**
   * The argument is ignored, and getRecordType always reports "XREF".
   */
  public void setRecordType(String s) {
  }

  public Xref() {
    m_flag = false;
  }

  public boolean isActiveBase(Segment seg) {
    if (seg == m_activeBase) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isActiveSegment(Segment seg) {
    // The active base also counts as an active segment. A null seg returns true whenever both
    // references are null, as they are right after resetRecord.
    if ((seg == m_activeSegment) || (seg == m_activeBase)) {
      return true;
    } else {
      return false;
    }
  }

  void resetRecord() {
    m_activeBase = null;
    m_activeSegment = null;
    m_eor = false;
  }

  public void reset() throws EngineIOException {
  }

  /**
   * Not supported for xrefs; always throws.
   * 
   * @throws EngineIOException
   */
  public void resetForLookup() throws EngineIOException {
    throw new EngineIOException(SharedEngineExceptionConstants.METHOD_NOT_IMPLEMENTED);
  }

  public void cacheTable() throws EngineException {
  }

  public void setCached(boolean c) {
  }

  public boolean isCached() {
    return false;
  }

  public void setIsRead(boolean ir) {
  }

  public boolean isRead() {
    return false;
  }

  public void removeAllConstraints() {
  }

  public boolean insertSucceeded() {
    return false;
  }

  public boolean insertRecord() throws EngineException {
    return false;
  }

  public void checkRedefinedRecordOtherwiseMapped() {
  }

  public long getProcessed() {
    return this.processed;
  }

  public void setProcessed(long p) {

    this.processed = p;

  }

  public void setErrorMessage(String em) {
  }

  public boolean getFirstRecord(IExpression expression) throws EngineException {
    return false;
  }

  /**
   * The fixed name matches what TypeHelper.getJavaName gives for this class.
   */
  public String getJavaName() {
    return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/Xref";
  }

  /**
   * The fixed descriptor matches what TypeHelper.getSignature gives for this class.
   */
  public String getSignature() {
    return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/Xref;";
  }

  public long getMinimalLength() {
    return 0L;
  }

  public void setLastException(Exception exception) {
  }

  public String getIdentifyingString() {
    return toString();
  }

  public boolean getRecord(int rowNum) throws EngineException {
    // Throws the unchecked UnsupportedOperationException, not the EngineException listed in the
    // throws clause.
    throw new UnsupportedOperationException();
  }
  
  public void resetGroupRedefinedInfo(){}
  
  public void resetRecursivelyRedefinedInfo(IData r){}

}
