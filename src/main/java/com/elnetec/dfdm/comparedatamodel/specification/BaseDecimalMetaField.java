package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

	/**
	 *      This is the class that will contain high level information 
	 * 		about the BaseDecimal Metadata fields.
	 */

	public abstract class BaseDecimalMetaField extends BaseMetaField
	{
	
	
		private int _DecimalDigits;
	
		/**
		 * Helper method for initializing base values.
		 * 
		 *      @param fieldName This is the name of this field.
		 * 		@param dbRealTypeName The string value of the field type.
		 * 		@param colSize this is the size of the column.
		 * 		@param decimalDigits The number of decimal places in this field.
		 * 		@param defaultValue The default value used for this field.
		 * 		@param dbFieldNullable The nullability capabilities of this field.
		 * 		@param ordinalPosition The relative ordered position of this field.
		 */	
		protected void init(String fieldName,
							 String dbRealTypeName,
							 int colSize,
							 int decimalDigits,
							 String defaultValue,
							 boolean dbFieldNullable,
							 int ordinalPosition
							 )
			{
			super.init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	
			setDecimalDigits(decimalDigits);
			
			}
	
	
		/**
		 * Helper method for initializing base values.
		 * 
		 *      @param fieldName This is the name of this field.
		 * 		@param dbRealTypeName The string value of the field type.
		 * 		@param colSize this is the size of the column.
		 * 		@param decimalDigits The number of decimal places in this field.
		 * 		@param defaultValue The default value used for this field.
		 * 		@param dbFieldNullable The nullability capabilities of this field.
		 */	
		protected void init(String fieldName,
							 String dbRealTypeName,
							 int colSize,
							 int decimalDigits,
							 String defaultValue,
							 boolean dbFieldNullable
							 )
			{
			// -1 marks that no ordinal position was given, matching BaseField's default.
			super.init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, -1);
	
			setDecimalDigits(decimalDigits);
			
			}
	

		/**
		 * Returns the number of decimal digits.
		 */
		public int getDecimalDigits()
			{
			return _DecimalDigits;
			}
	
	
		/**
		 * Sets  the number of decimal digits.
		 * @param decimalDigits
		 */
		public void setDecimalDigits(int decimalDigits)
			{
			_DecimalDigits = decimalDigits;
			}
	
		/**
		 * Sets the number of decimal digits from String.
		 * @param decimalDigits
		 */
		public void setDecimalDigits(String decimalDigits)
		    {
		    try
				{
				// A null or non-numeric string makes Integer.parseInt throw. The catch turns that
				// into 0 decimal digits, e.g. "2" gives 2, while "2.5" or null gives 0.
				setDecimalDigits(Integer.parseInt(decimalDigits));
				}
		    catch(Exception e)
				{
				setDecimalDigits(0);
				}
		    }
	
		/**
		 * returns the number of decimal digits as a String.
		 */
		public String getDecimalDigitsAsString()
			{
			// This gives the plain decimal form, e.g. 2 becomes "2", which
			// setDecimalDigits(String) parses back.
			return String.valueOf(_DecimalDigits);
			}
	
	
	//
	//// Serialization Helpers
	//
		//// member variables
		static final EntryAttribute[] entryAttributes =
		new EntryAttribute[] {	
					new EntryAttribute( "DecimalDigits", 
						true, 
						"getDecimalDigitsAsString", // getter
						"setDecimalDigits"),        // setter
				};
		
		//// Child - Entities
		static final EntryChild[] entryChildren = 
			new EntryChild[] { 
			};

		//// Obsolete Values
		static final ObsoleteValue[] obsoleteValues =
			new ObsoleteValue[] { 
			};

		
		/////
		///// Serialization Methods
		/////
		// Each method appends this class's entries to those of the parent.
		
		public EntryAttribute[] getEntryAttributes()
			{
			// The order is BaseMetaField's entries, including BaseField's, and then DecimalDigits
			// last.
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
		 * @return String
		 */
		@Override
		public String getTypeMetaDataASString()
	    	{
	        try
				{
				StringBuffer buf = new StringBuffer();
				
				String type = getRealDatatype();
		
		        // Fall back to the generic type name when no native type is known
				if ( type == null || type.length() == 0 )
					type = getFieldDataTypeAsString();

				// With type "DECIMAL", size 10 and 2 decimal digits, this builds "DECIMAL ( 10, 2
				// )".
				buf.append(type);
				buf.append(" ( ")
		           .append(getFieldSizeAsString())
		           .append(", ")
		           .append(getDecimalDigitsAsString())
				   .append(" )");
		        
				return buf.toString();
				}
		    catch (Exception e)
				{
				// Any failure while building, such as one from getFieldDataTypeAsString(), gives
				// "Unknown" instead of an exception.
				return "Unknown";
				}
	    	}

	}
