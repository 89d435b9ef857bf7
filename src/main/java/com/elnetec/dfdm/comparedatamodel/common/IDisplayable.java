package com.elnetec.dfdm.comparedatamodel.common;

/**
 * Implemented by each data field class shown here. The Clob field returns at most max characters,
 * and an empty array when its contents cannot be read.
 */
public interface IDisplayable
{
    
  /**  
   * Gets a zero based array of characters within this 
   * type of data field.
   * 
   * @param max how large the char array needs to be,
   * defined by the caller of this method 
   * @return a zero based array of characters 
   * representing the data field's value
   */  
  public char[] getDisplayableValueAsCharArray(int max);

  /** 
   * Gets a value representing the number of characters 
   * that are contained by this data field.
   * @return the int length of the data
   */
  public int getDisplayableValueLength();

}
