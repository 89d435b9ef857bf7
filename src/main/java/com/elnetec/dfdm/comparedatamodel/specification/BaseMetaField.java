package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;

	/**
	 *      This is the base class that will contain high level information 
	 * 		about the MetaField being used.
	 */

	public abstract class BaseMetaField extends BaseField implements IBaseFieldInfo
	{
		private int _FieldSize;
		private String _RealDatatype;   // the native(row set) type name
		private boolean _Nullable;    // whether the col is nullable
		private String _DefaultValue; // the default value of data if applicable

		/**
		 * This defaults to TRUE, so a field takes part in a compare until it is set otherwise. It
		 * is serialized as NON_EDITABLE.
		 */
		private Boolean_ENUM _IncludedInCompare = Boolean_ENUM.TRUE; // Attribute to indicate when to use the meta data in a compare.

		/**
		 * This is 0 until set. isStruct() is true only when it equals java.sql.Types.STRUCT.
		 */
		private int _UDTSQLType = 0; 
		
		/**
		 * This method initializes the base data for a metafield.
		 * 
		 *      @param fieldName The name of this field.
		 * 		@param dbRealTypeName The database specific type name.
		 * 		@param colSize The size in number of characters of the field.
		 * 		@param defaultValue The default value for null entries.
		 * 		@param dbFieldNullable Whether or not the database has the 'not null flag'
		 * 		@param ordinalPosition A position local to this field's parent.
		 */
		protected void init(String fieldName,
							 String dbRealTypeName,
							 int colSize,
							 String defaultValue,
							 boolean dbFieldNullable,
							 int ordinalPosition
							 )
			{
			setFieldName(fieldName);
			setFieldSize(colSize);
			setRealDatatype(dbRealTypeName);
			setDefaultValue(defaultValue);
			setNullable(dbFieldNullable);
			// Each value is stored as given, with no checks. A null name, type or default value is
			// kept.
			setPosition(ordinalPosition);
			
			}

		/**
		 * This method initializes the base data for a metafield.
		 * 
		 *      @param fieldName The name of this field.
		 * 		@param dbRealTypeName The database specific type name.
		 * 		@param colSize The size in number of characters of the field.
		 * 		@param defaultValue The default value for null entries.
		 * 		@param dbFieldNullable Whether or not the database has the 'not null flag'
		 */
		protected void init(String fieldName,
							 String dbRealTypeName,
							 int colSize,
							 String defaultValue,
							 boolean dbFieldNullable
							 )
			{
			setFieldName(fieldName);
			setFieldSize(colSize);
			setRealDatatype(dbRealTypeName);
			setDefaultValue(defaultValue);
			setNullable(dbFieldNullable);
			// -1 keeps BaseField's meaning of no position given.
			setPosition(-1);
			
			}

		/**
         * Determines if this metadata field should be included in a compare.
		 */
		public Boolean_ENUM getIncludedInCompare() 
			{
			return _IncludedInCompare;
			}

		/**
         * Sets if this metadata field should be included in a compare.
		 */
		public void setIncludedInCompare(Boolean_ENUM includedInCompare)
			{
			_IncludedInCompare = includedInCompare;
			}
		
		/**
		 * This method returns the size of this field.
		 */	
		public int getFieldSize()
			{
			return _FieldSize;
			}
	
		/**
		 * This method sets the size of this field.
		 */	
		public void setFieldSize(int fieldSize)
			{
			_FieldSize = fieldSize;
			}

		/**
		 * This method sets the size of this field.
		 */	
		public void setFieldSize(String fieldSize)
		    {
		    try
				{
				// Null or non-numeric text gives size 0, e.g. "255" gives 255 and "" gives 0.
				setFieldSize(Integer.parseInt(fieldSize));
				}
		    catch(Exception e)
				{
				setFieldSize(0);
				}
		    }

		/**
		 * This method returns the size of this field in String format.
		 */
		public String getFieldSizeAsString()
			{
			return String.valueOf(_FieldSize);
			}

		/**
		 * This method returns the data type as it is known to the Resource System.
		 * This should be a String representation of the specific field.
		 */	
		public String getRealDatatype()
			{
			return _RealDatatype;
			}
	
		/**
		 * This method sets the data type as it is known to the Resource System.
		 * This should be a String representation of the specific field.
		 */	
		public void setRealDatatype(String type)
	    	{
	    	_RealDatatype = type;
	    	}

		/**
		 * get the default value for the field if available otherwise null.
		 */
		public String getDefaultValue()
			{
			return _DefaultValue;
			}

		/**
		 * Set the default value of this field if available otherwise null.
		 * @param defaultValue
		 */
		public void setDefaultValue(String defaultValue)
			{
			_DefaultValue = defaultValue;
			}
	
		/**
		 * Return the nullability of this field.
		 */
		public boolean getNullable()
			{
			return _Nullable;
			}
	
		/**
		 * Sets the nullability of this field as a boolean entry.
		 */
		public void setNullable(boolean nullable)
			{
			_Nullable = nullable;
			} 
	
		/**
		 * Sets the nullability of this field from a String entry.
		 */
		public void setNullable(String nullable)
		    {
		    // Only "true", in any letter case, makes the field nullable. Null, "1" or "yes" gives
		    // not nullable.
		    _Nullable = new Boolean(nullable).booleanValue();
		    }
	
		/**
		 * Returns the nullability of this field as a String entry.
		 */
	    public String getNullableAsString()
	        {
	        // This yields "true" or "false", which setNullableFromString reads back to the same
	        // value.
	        return String.valueOf( _Nullable ); 
	        }
	
		/**
		 * Sets the nullability of this field as String entry.
		 */
	    public void setNullableFromString( String nullable )
	        {
	        // The result is the same as setNullable(String). This is the setter named for Nullable
	        // in entryAttributes.
	        setNullable( new Boolean( nullable ).booleanValue() );
	        }

		/**
		 * Sets the sql type of this field.
		 */
		public void setUDTSQLType(int udtSQLType)
			{
			_UDTSQLType = udtSQLType;
			}
		
		/**
		 * Sets the sql type of this field in String format.
		 */
	    public void setUDTSQLType( String udtSQLTypeString )
	        {
	        // There is no fallback here. Null or non-numeric text throws NumberFormatException to
	        // the caller, unlike the size, position and decimal-digit setters.
	        _UDTSQLType = Integer.parseInt(udtSQLTypeString);
	        }

		/**
		 * Returns the sql type of this field.
		 */
	    public int getUDTSQLType()
	        {
	        return _UDTSQLType;
	        }

	    /**
	     * Returns the sql type in String format.
	     */
	    public String getUDTSQLTypeString()
	        {
	        return String.valueOf( _UDTSQLType );
	        }

	    /**
	     * Determines whether this is a record (structure) type. 
	     */
	    public boolean isStruct()
	    	{
	    	// Only java.sql.Types.STRUCT counts. The default of 0 and every other type give false.
	    	if (_UDTSQLType == java.sql.Types.STRUCT)
	    		return true;
	    	else
	    		return false;
	    	}
		
	    /**
	     * Generates a String representation of the field data type. 
	     */
	 	abstract public String getFieldDataTypeAsString();

	    /**
	     * Generates a byte representation of the field data type. 
	     */
		@Override
		abstract public byte   getFieldDataType();
	
	//
	//// Serialization Helpers
	//
		//// member variables
		static final EntryAttribute[] entryAttributes =
		new EntryAttribute[] {
			new EntryAttribute("RealDatatype", true),
			new EntryAttribute("FieldSize", 
								true, 
								"getFieldSizeAsString",         // getter
								"setFieldSize"),                // setter
			new EntryAttribute("Nullable",
								true,
								"getNullableAsString",          // getter
								"setNullableFromString"),       // setter
			new EntryAttribute("DefaultValue", true),
			new EntryAttribute("IncludedInCompare", 
								true, 
								Boolean_ENUM.class, "parse",
								EntryPropertyType_ENUM.NON_EDITABLE), // Not editable by the client.
			new EntryAttribute("UDTSQLType", 
								false, 
								"getUDTSQLTypeString",          // getter,
								"setUDTSQLType")                // setter
		};
	
		//// Child - Entities
		static final EntryChild[] entryChildren = 
			new EntryChild[] { 
			};
	
		//// Obsolete Values
		static final ObsoleteValue[] obsoleteValues =
			new ObsoleteValue[] { 
			};

		public String getElementTag()
			{
			return "META_FIELD";
			}

		/////
		///// Serialization Methods
		/////
		// Each method appends this class's entries to those of the parent.
		
		public EntryAttribute[] getEntryAttributes()
			{
			// The order is BaseField's FieldName and Position, then this class's entries. Getter
			// and setter names are strings, so renaming those methods must be matched in
			// entryAttributes.
			return
				concat(super.getEntryAttributes(),entryAttributes);
			}
	
		public EntryChild[] getEntryChildren()
			{
			return
			    concat(super.getEntryChildren(), entryChildren);
			}
	
		public ObsoleteValue[] getObsoleteValues()
			{
			return concat(super.getObsoleteValues(), obsoleteValues);
			}
			
		/////
		///// End Serialization Methods
		/////	
		
		/**
		 * returns the type metadata as a simple string.
		 * @return the type name, or "Unknown" on failure
		 */
	    public String getTypeMetaDataASString()
        	{
	        try
				{
				StringBuffer buf = new StringBuffer();
				
				String type = getRealDatatype();
		
		        // Fall back to the generic type name when no native type is known
				if ( type == null || type.length() == 0 )
					type = getFieldDataTypeAsString();

				// Only the type name is returned here, with no size, e.g. "VARCHAR" stays
				// "VARCHAR". BaseDecimalMetaField adds the size and digits.
				buf.append(type);
		        
				return buf.toString();
				}
		    catch (Exception e)
				{
				// Any failure, such as one from getFieldDataTypeAsString(), yields "Unknown"
				// instead of an exception.
				return "Unknown";
				}
        	}
	
	
	}
