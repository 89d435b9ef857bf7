/*
 * Declares how the ForeignKeyDifference pairings are read, replaced or appended to.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import java.util.List;

public interface IForeignKeyDifferences
{
  public List getForeignKeyPairings();
  /**
   * The List is raw, so the compiler does not check the element type.
   */
  public void setForeignKeyPairings( List fkPairings );
  public void addForeignKeyPairing( ForeignKeyDifference fkd );
} // IForeignKeyDifferences
