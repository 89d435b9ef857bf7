package com.elnetec.dfdm.comparedatamodel.specification;

/**
 * Implemented by connections that name a single file or data set, to read and set that name.
 */
public interface IFileConnection {
  /**
   * <p>
   * Sets the file (i.e. data set) name for the connection.
   * </p>
   * 
   * @param datasetName
   *          qualified name of the file.
   */
  public void setDatasetName(String datasetName);

  /**
   * <p>
   * Returns the file (i.e. data set) name for the connection.
   * </p>
   * 
   * @return The qualified name of the file.
   */
  public String getDatasetName();
}
