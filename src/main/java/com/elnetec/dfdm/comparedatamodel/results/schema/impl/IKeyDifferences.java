/*
 * Declares how key pairings are read, replaced or appended to.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import java.util.List;

public interface IKeyDifferences
{
  public List getKeyPairings();
  public void setKeyPairings( List keyPairings );
  /**
   * Each appended key pairing is an IndexDifference.
   */
  public void addKeyPairing( IndexDifference indexResultsPairing );
} // IKeyDifferences
