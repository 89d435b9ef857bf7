/*
 * Declares how the FieldDifference pairings of a result are read, replaced or appended to.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import java.util.List;

public interface IFieldDifferences
{
  public List getFieldPairings();
  public void setFieldPairings( List fieldPairings );
  public void addFieldPairing( FieldDifference fd );
} // IFieldDifferences
