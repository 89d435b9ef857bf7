/*
 * Represents the status of an update event as four shared instances, each holding an int code from
 * 0 to 3, in place of a Java enum. parse maps a code to its shared instance and toString gives a
 * readable label. isSource, isTarget and isDGFRecordDefSet parse the stored code and compare the
 * result with a single constant by reference.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

/**
 * Enumeration of all possible status types for a DataModelUpdateEvent
 */
public final class DataModelUpdateStatus_ENUM implements IDataModelEventStatus
{
  private int _DataModelUpdateStatus_ENUM;
  
  public static final DataModelUpdateStatus_ENUM DataModelUpdateStatus_UPDATE   = new DataModelUpdateStatus_ENUM(0);
  public static final DataModelUpdateStatus_ENUM DataModelUpdate_TO_SOURCE   		= new DataModelUpdateStatus_ENUM(1);
  public static final DataModelUpdateStatus_ENUM DataModelUpdate_TO_TARGET   		= new DataModelUpdateStatus_ENUM(2);
  public static final DataModelUpdateStatus_ENUM DataModelUpdate_TO_DGF_RECORDDEFSET = new DataModelUpdateStatus_ENUM(3);
  
  /**
   * Constructor using primitive numeric values
   * @param value
   */
  public DataModelUpdateStatus_ENUM(int value)
  {
    _DataModelUpdateStatus_ENUM = value;
  }
  
  /**
   * Allows creation by primitive numeric value similar the original enums
   * @param value
   * @return
   */
  static public DataModelUpdateStatus_ENUM parse (int value)
  {
    // Hands back the existing constant rather than a new object, so the result can be compared
    // with ==; codes other than 0 to 3 raise IllegalArgumentException.
    switch(value)
    {
    case 0:
      return DataModelUpdateStatus_UPDATE;
    case 1:
    		return DataModelUpdate_TO_SOURCE;
    case 2:
    		return DataModelUpdate_TO_TARGET;
    case 3:
    		return DataModelUpdate_TO_DGF_RECORDDEFSET;
    default:
    {
      throw new IllegalArgumentException("  Value: \"" + value+ "\"" +
          " is not an accepted DataModelUpdateStatus_ENUM value.");
    }
    }
  }
  
  /**
   * @return A readable form of the enumerated value.  
   */
  public String toString()
  {
    // Reads the raw code directly, so an out-of-range code prints as "UNKNOWN" instead of throwing
    // as parse does.
    switch(_DataModelUpdateStatus_ENUM)
    {
    case 0:
      return new String("UPDATE");
    case 1:
    		return new String("UPDATE TO SOURCE");
    case 2:
    		return new String("UPDATE TO TARGET");
    case 3:
    		return new String("UPDATE TO DGF RECORDDEFSET");
    default:
      return new String("UNKNOWN");
    }
    
  } /*-- toString() --*/
  
	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelEventStatus#isSource()
	 */
	public boolean isSource()
	{
		// Parsing first makes separately built instances match. For example, new
		// DataModelUpdateStatus_ENUM(1) parses to the shared DataModelUpdate_TO_SOURCE, so this
		// returns true, while a code like 9 makes parse throw rather than return false.
		if (DataModelUpdate_TO_SOURCE == parse(_DataModelUpdateStatus_ENUM))
				return true;
		
		return false;

	} /*-- isSource() --*/

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelEventStatus#isTarget()
	 */
	public boolean isTarget()
	{
		if (DataModelUpdate_TO_TARGET == parse(_DataModelUpdateStatus_ENUM))
			return true;
		return false;

	} /*-- isTarget() --*/

	public boolean isDGFRecordDefSet()
	{
		if (DataModelUpdate_TO_DGF_RECORDDEFSET == parse(_DataModelUpdateStatus_ENUM))
				return true;
		
		return false;

	} /*-- isDGFRecordDefSet() --*/
	
}
