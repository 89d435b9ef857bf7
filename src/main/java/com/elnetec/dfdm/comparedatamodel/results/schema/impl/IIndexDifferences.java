/*
 * Declares how the IndexDifference pairings are read, replaced or appended to.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import java.util.List;

public interface IIndexDifferences
{
  public List getIndexKeyPairings();
  public void setIndexKeyPairings( List idxPairings );
  public void addIndexKeyPairing( IndexDifference idxd );
} // IIndexDifferences
