package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

	/**
	 *      This is the class that will contain high level information about fields.
	 */

	public abstract class BaseField extends DataModelBaseWithXML
	{
	
		private String		      _FieldName;
		/**
		 * -1 means no position has been set. BaseMetaField's init without a position keeps that
		 * value.
		 */
		private int               _Position                 = -1; 

		/**
		 * This method returns the name of this field.
		 */	
		public String getFieldName()
			{
			return _FieldName;
			}
	
		/**
		 * This method sets the name of this field.
		 */	
		public void setFieldName(String fieldName)
			{
			_FieldName = fieldName;
			}

		/**
		 * Retrieve the position of the field.
		 */
		public int getPosition()
		{
			return _Position;
		}

		/**
		 * Sets the position of the field.
		 */
		public void setPosition(int pos)
		{
			_Position = pos;
		}
		
		/**
		 * Sets the position of the field from a String value.
		 */
		public void setPosition( String pos )
		{
			try
			{
				// Null or non-numeric text falls back to 0, not -1, so a bad stored value reads as
				// a set position of 0. For example, "3" gives 3 and "abc" gives 0.
				setPosition(Integer.parseInt(pos));
			}
			catch( Exception e )
			{
				setPosition(0);
			}
		}

		/**
		 *  Retrieves the position of the column in String format.
		 */
		public String getPositionAsString()
		{
			// This gives the plain decimal form, e.g. -1 becomes "-1", which setPosition(String)
			// parses back.
			return String.valueOf(_Position);
		}

	//
	// XML Serialization Helpers
	//
		public abstract String getElementTag();
	
	
		//// member variables
		static final EntryAttribute[] entryAttributes =
		new EntryAttribute[] {
			new EntryAttribute( "FieldName", true),
			new EntryAttribute( "Position", 
								true, 
								"getPositionAsString",  // getter
								"setPosition" )         // setter
		};
	
		//// Child - Entities
		static final EntryChild[] entryChildren = 
			new EntryChild[] { 
			};
	
		//// Obsolete Values
		static final ObsoleteValue[] obsoleteValues =
			new ObsoleteValue[] { 
			};
	
		public EntryAttribute[] getEntryAttributes()
			{
			// This is the root of the attribute chain: BaseMetaField appends its own entries after
			// these. The static array itself is returned, not a copy.
			return entryAttributes;
			}
	
		public EntryChild[] getEntryChildren()
			{
			return entryChildren;
			}
	
		public ObsoleteValue[] getObsoleteValues()
			{
			return obsoleteValues;
			}
			
	//
	//// END XML Serialization Helpers
	//
	}
