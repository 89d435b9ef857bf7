package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

/**
 * Provides access to an underlying meta-field object description associated
 * with an object at hand.
 * 
 */
public interface IMetaFieldHolder
{
  /**
   * Gets the meta-field object which describes or represents this object
   * at hand.
   * 
   * @return the BaseMetaField subclass instance
   */
  BaseMetaField getMetaField();

}
