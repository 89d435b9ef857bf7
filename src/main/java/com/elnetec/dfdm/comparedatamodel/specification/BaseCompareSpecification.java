package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

	/**
	 *      This is the class that will contain high level information about the Compare
	 *      Specifications.
	 */

	public class BaseCompareSpecification  extends DataModelBaseWithXML
	{

		//// The current BaseCompareSpecification version!
		private final static Integer CURRENT_VERSION   = new Integer( 1 );

		//// Member variables
		private Integer _DMVersion;
		
		private String    _Name;     // The name of the compare spec.
		private CompareType_ENUM _CompareType;

		/**
		 * Default constructor.
		 */
		public BaseCompareSpecification() 
		{
			super();
		}

		/**
		 * Initialization of this object.
		 * 
		 * @param name The name of this compare specification.
		 * @param type The type of specification.
		 */
		public BaseCompareSpecification(String name, CompareType_ENUM type)
		{
			super();
			
			// init is protected and can be overridden. A subclass override runs here, before that
			// subclass's own field initializers have been applied.
			init(name,type );
		}

		/**
		 * Helper initialization method.
		 *  
		 * @param name The base compare name.
		 * @param type The type of specification.
		 */
		protected void init(String name, CompareType_ENUM type)
		{
			setName(name);
			setCompareType(type);
		}
		
		/**
		 * Returns the stored BaseCompareSpecification version, or 0 if none is set.
		 * @return Returns the version of the specification
		 */
		public Integer getDMVersion()
		{
		  // An unset version reads as 0, below CURRENT_VERSION (1). Each call with no version set
		  // makes a new Integer.
		  return ( _DMVersion == null ) ? new Integer( 0 ) : _DMVersion;
		}

		/**
		 * Sets the version of the specification
		 * @param dmVersion The new DM version
		 */
		public void setDMVersion( Integer dmVersion )
		{
      _DMVersion = dmVersion;
		}

		/**
		 * Returns the current version of the specification
		 * @return Returns current version
		 */
		public Integer getCurrentDMVersion()
		{
		  // This is always 1 for this class. Compare it with getDMVersion() to see whether the
		  // stored version differs.
		  return CURRENT_VERSION;
		}

		public String getName()
		{
			return _Name;
		}
		
		public void setName(String name)
		{
			_Name = name;
		}
		
		public CompareType_ENUM getCompareType()
		{
			return _CompareType;
		}			

		public void setCompareType(CompareType_ENUM compareType)
		{
			_CompareType = compareType;
		}

		public String getElementTag()
		{
			return "BASE_COMPARE_SPECIFICATION";
		}

	//
	//// Serialization Helpers
	//
		//// member variables
		static final EntryAttribute[] entryAttributes =
		new EntryAttribute[] {
			new DMVersionAttribute("DMVersion",EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("Name", true),
			new EntryAttribute("CompareType", true, CompareType_ENUM.class, "parse",EntryPropertyType_ENUM.NON_DISPLAYABLE)
		};

		//// Child - Entities
		static final EntryChild[] entryChildren = 
			new EntryChild[] { 
			};

		//// Obsolete Values
		static final ObsoleteValue[] obsoleteValues =
			new ObsoleteValue[] { 
			};

		//// 
		public EntryAttribute[] getEntryAttributes()
		{
			// This returns the static array itself, shared by every instance. Writing into it
			// changes the attributes for all of them.
			return entryAttributes;
		}

		public EntryChild[] getEntryChildren()
		{
			// This is the shared static array, not a copy.
			return entryChildren;
		}

		public ObsoleteValue[] getObsoleteValues()
		{
			return obsoleteValues;
		}
	
	//
	//// END Serialization Helpers
	//

	}
