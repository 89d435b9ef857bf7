/*
 * Represents the status of a delete event as four shared instances, each wrapping an int code from
 * 0 to 3, in place of a Java enum. parse turns a code back into its shared instance and toString
 * gives a readable label. The three is* checks answer IDataModelEventStatus by parsing the stored
 * code and comparing the result with one constant by reference.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

/**
 * Enumeration of all possible status types for a DataModelDeleteEvent
 */
public final class DataModelDeleteStatus_ENUM implements IDataModelEventStatus
{
  private int _DataModelDeleteStatus_ENUM;
  
  public static final DataModelDeleteStatus_ENUM DataModelDeleteStatus_DELETE                = new DataModelDeleteStatus_ENUM(0);
  public static final DataModelDeleteStatus_ENUM DataModelDelete_FROM_SOURCE   							= new DataModelDeleteStatus_ENUM(1);
  public static final DataModelDeleteStatus_ENUM DataModelDelete_FROM_TARGET   							= new DataModelDeleteStatus_ENUM(2);
  public static final DataModelDeleteStatus_ENUM DataModelDelete_TO_DGF_RECORDDEFSET 				= new DataModelDeleteStatus_ENUM(3);
  
  /**
   * Constructor using primitive numeric values
   * @param value
   */
  public DataModelDeleteStatus_ENUM(int value)
  {
    _DataModelDeleteStatus_ENUM = value;
  }
  
  /**
   * Allows creation by primitive numeric value similar the original enums
   * @param value
   * @return
   */
  static public DataModelDeleteStatus_ENUM parse (int value)
  {
    // Returns the shared constant rather than a new object, so callers can compare the result with
    // == against the constants; any code outside 0 to 3 throws IllegalArgumentException.
    switch(value)
    {
    case 0:
      return DataModelDeleteStatus_DELETE;
    case 1:
    		return DataModelDelete_FROM_SOURCE;
    case 2:
    		return DataModelDelete_FROM_TARGET;
    case 3:
    		return DataModelDelete_TO_DGF_RECORDDEFSET;
    default:
    {
      throw new IllegalArgumentException("  Value: \"" + value+ "\"" +
          " is not an accepted DataModelDeleteStatus_ENUM value.");
    }
    }
  }
  
  /**
   * @return A readable form of the enumerated value.  
   */
  public String toString()
  {
    // Switches on the raw code instead of calling parse, so a code outside 0 to 3 gives "UNKNOWN"
    // here rather than an exception.
    switch(_DataModelDeleteStatus_ENUM)
    {
    case 0:
      return new String("DELETE");
    case 1:
    		return new String("DELETE FROM SOURCE");
    case 2:
    		return new String("DELETE FROM TARGET");
    case 3:
    		return new String("DELETE FROM DGF RECORDDEFSET");
    default:
      return new String("UNKNOWN");
    }
    
  } /*-- toString() --*/
  
	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelEventStatus#isSource()
	 */
	public boolean isSource()
	{
		// Going through parse means an instance built with new DataModelDeleteStatus_ENUM(1) still
		// matches, because parse(1) returns the shared DataModelDelete_FROM_SOURCE. A code such as
		// 7 makes parse throw instead of returning false.
		if (DataModelDelete_FROM_SOURCE == parse(_DataModelDeleteStatus_ENUM))
				return true;
		
		return false;

	} /*-- isSource() --*/

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelEventStatus#isTarget()
	 */
	public boolean isTarget()
	{
		if (DataModelDelete_FROM_TARGET == parse(_DataModelDeleteStatus_ENUM))
				return true;
		
		return false;

	} /*-- isTarget() --*/

	public boolean isDGFRecordDefSet()
	{
		if (DataModelDelete_TO_DGF_RECORDDEFSET == parse(_DataModelDeleteStatus_ENUM))
				return true;
		return false;
	}
	
}
