package com.elnetec.dfdm.datamodel.concrete;

/**
 * A typesafe enum class that encapsulates how thoroughly a DataModel will be validated
 */
public final class DataModelValidationLevel_ENUM
{

	/**
	 * Level code from 0 to 6. parse and toString use the same codes.
	 */
	private int _DataModelValidationLevel_ENUM;

	/**
	 * No validation will occur
	 */
	public static final DataModelValidationLevel_ENUM VALIDATION_NONE = new DataModelValidationLevel_ENUM(0);
	/**
	 * Only perform basic validation (field and repository existence)
	 */
	public static final DataModelValidationLevel_ENUM VALIDATION_BASIC = new DataModelValidationLevel_ENUM(1);
	/**
	 * Only perform csf grammar validation 
	 */
	public static final DataModelValidationLevel_ENUM VALIDATION_SYNTAX = new DataModelValidationLevel_ENUM(2);
	/**
	 * Only perform csf metadata validation (valid field reference)
	 */
	public static final DataModelValidationLevel_ENUM VALIDATION_METADATA = new DataModelValidationLevel_ENUM(3);
	/**
	 * Perform a complete csf validation
	 */
	public static final DataModelValidationLevel_ENUM VALIDATION_COMPLETE = new DataModelValidationLevel_ENUM(4);
	/**
	 * Perform basic validation (field and repository existence) on the DM and on all DMRs associated with the DM
	 */
	public static final DataModelValidationLevel_ENUM VALIDATION_BASIC_ALL = new DataModelValidationLevel_ENUM(5);
	/**
	 * Perform a complete csf validation on the DM and on all DMRs associated
	 * with the DM
	 */
	public static final DataModelValidationLevel_ENUM VALIDATION_COMPLETE_ALL = new DataModelValidationLevel_ENUM(6);

	/**
	 * The constructor is public and equals is not overridden, so an instance built here is neither
	 * == nor equal to the constant with the same code.
	 */
	public DataModelValidationLevel_ENUM(int DataModelValidationLevel_ENUM)
	{
		_DataModelValidationLevel_ENUM = DataModelValidationLevel_ENUM;
	}
	
	/**
	 * Maps codes 0 to 6 to the shared constants. Any other value throws IllegalArgumentException.
	 */
	public static DataModelValidationLevel_ENUM parse(int value)
	{
		switch (value)
		{
			case 0:
				return VALIDATION_NONE;
			case 1:
				return VALIDATION_BASIC;
			case 2:
				return VALIDATION_SYNTAX;
			case 3:
				return VALIDATION_METADATA;
			case 4:
				return VALIDATION_COMPLETE;
			case 5:
				return VALIDATION_BASIC_ALL;
			case 6:
				return VALIDATION_COMPLETE_ALL;
		}
		throw new IllegalArgumentException("  Value: \"" + value
			+ "\" is not an accepted DataModelValidationLevel_ENUM value."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Codes outside 0 to 6 can only come from the public constructor, and they print as UNKNOWN.
	 */
	public String toString()
	{
		switch (_DataModelValidationLevel_ENUM)
		{
			case 0:
				return new String("VALIDATION_NONE"); //$NON-NLS-1$
			case 1:
				return new String("VALIDATION_BASIC"); //$NON-NLS-1$
			case 2:
				return new String("VALIDATION_SYNTAX"); //$NON-NLS-1$
			case 3:
				return new String("VALIDATION_METADATA"); //$NON-NLS-1$
			case 4:
				return new String("VALIDATION_COMPLETE"); //$NON-NLS-1$
		    case 5:
			    return new String("VALIDATION_BASIC_ALL"); //$NON-NLS-1$
		    case 6:
			    return new String("VALIDATION_COMPLETE_ALL"); //$NON-NLS-1$
		default:
			return new String("UNKNOWN"); //$NON-NLS-1$
		}
	}
}
