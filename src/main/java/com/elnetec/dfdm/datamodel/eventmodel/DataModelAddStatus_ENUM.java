package com.elnetec.dfdm.datamodel.eventmodel;

/**
 * Data Model Add Status Enum 
 *  
 */

public final class DataModelAddStatus_ENUM implements IDataModelEventStatus
{

	/**
	 * Expected range is 0 to 5, matching the constants below. The constructor is public and checks
	 * nothing, so other values can be stored. For such a value, toString gives UNKNOWN and the
	 * is-methods throw IllegalArgumentException from parse.
	 */
	private int _DataModelAddStatus_ENUM;
		
	/***********************************************************************
	 *  Creates enumeration elements
	 ***********************************************************************/
	
	/* Base object is being added to the data model */
    
	public static final DataModelAddStatus_ENUM DataModelAddStatus_ADD =
		new DataModelAddStatus_ENUM(0);

	/* Source element is being added to the data model */
	
	public static final DataModelAddStatus_ENUM DataModelAdd_TO_SOURCE =
		new DataModelAddStatus_ENUM(1);

	/* Target element is being added to the data model */
	
	public static final DataModelAddStatus_ENUM DataModelAdd_TO_TARGET =
		new DataModelAddStatus_ENUM(2);

	/* DGF record definition set is being added to the data model */
	
	public static final DataModelAddStatus_ENUM DataModelAdd_TO_DGF_RECORDDEFSET =
		new DataModelAddStatus_ENUM(3);
	
	/* DGF baseline file is being added to the data model */
	
	public static final DataModelAddStatus_ENUM DataModelAdd_TO_BASELINE =
		new DataModelAddStatus_ENUM(4);
	
	/* DGF data test file is being added to the data model */
	
	public static final DataModelAddStatus_ENUM DataModelAdd_TO_TEST =
		new DataModelAddStatus_ENUM(5);
	
	/***********************************************************************
	 *  Constructor
	 *  
	 *   param - int  enumerated value 
	 *  
	 ***********************************************************************/

	public DataModelAddStatus_ENUM(int type)
	{
    	_DataModelAddStatus_ENUM = type;
	}
	
	
	/***********************************************************************
     *  parse
     *        
     *   param   - int enumerated value
     *  
     *   return DataModelAddStatus_ENUM
     * 
     *   Method: parse has the form of typesafeEnum.parse (int enumElement) 
     *            and returns an enum reference to the passed enum element 
     * 
     *   Return Enum element  DataModelAddStatus_ENUM
     * 
     **********************************************************************/
    
    public static DataModelAddStatus_ENUM parse (int enumeratedValue)
    {
        	

	    // Maps each value back to its shared constant, so results can be compared with ==. Any
	    // value outside 0 to 5 throws.
	    switch (enumeratedValue)
	    {
		    
	    	case 0:
	    	{
	    		return (DataModelAddStatus_ADD );
		    
	    	}
	    	case 1:
	    	{
	    		return (DataModelAdd_TO_SOURCE);
		    
	    	}
	    	case 2:
	    	{
	    		return (DataModelAdd_TO_TARGET);
		    
	    	}
	    	case 3:
	    	{
	    		return (DataModelAdd_TO_DGF_RECORDDEFSET);
		    
	    	}
	    	case 4:
	    	{
	    		return (DataModelAdd_TO_BASELINE);
		    
	    	}
	    	case 5:
	    	{
	    		return (DataModelAdd_TO_TEST);
		    
	    	}
	    		
	    	default :
	    	{
	    		throw new IllegalArgumentException
					    ("  Value: \""
					    + enumeratedValue
					    + "\" is not an accepted DataModelAddStatus_ENUM value.");
	    		
	    	}
        }
        
    }
    
	/***********************************************************************
	 * toString
	 * 
	 * Returns enum value
	 * 
	 ***********************************************************************/

	@Override
	public String toString() 
	{
	    switch (_DataModelAddStatus_ENUM)
	    {
		    // Each label belongs to the constant with the same value. Keep this switch and the one
		    // in parse in step when adding a value.
		    case 0: return new String("ADD");
		    case 1: return new String("ADD TO SOURCE");
		    case 2: return new String("ADD TO TARGET");
		    case 3: return new String("ADD TO DGF RECDEFSET");
		    case 4: return new String("ADD TO DGF BASELINE");
		    case 5: return new String("ADD TO DGF TEST");

	 	   default: return new String("UNKNOWN");
		    }
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelEventStatus#isSource()
	 */
	@Override
	public boolean isSource() 
	{
		// Goes through parse instead of comparing instances. An instance built separately with
		// value 1 is therefore still recognised as source.
		if (DataModelAddStatus_ENUM.parse(_DataModelAddStatus_ENUM) == DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE)
		{
			return true;
		}
		else
			return false;
	}


	/**
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelEventStatus#isTarget()
	 */
	@Override
	public boolean isTarget() 
	{
		if (DataModelAddStatus_ENUM.parse(_DataModelAddStatus_ENUM) == DataModelAddStatus_ENUM.DataModelAdd_TO_TARGET)
		{
			return true;
		}
		else
			return false;
	}

	
	/**
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelEventStatus#isDGFRecordDefSet()
	 */
	@Override
	public boolean isDGFRecordDefSet()
	{
		if (DataModelAddStatus_ENUM.parse(_DataModelAddStatus_ENUM) == DataModelAddStatus_ENUM.DataModelAdd_TO_DGF_RECORDDEFSET)
		{
			return true;
		}
		else
			return false;
	}

	
    
}
