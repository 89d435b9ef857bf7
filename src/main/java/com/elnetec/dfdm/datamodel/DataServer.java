/*
 * Describes one data server by its endianness, platform type, code page, name, OS version and
 * free-text comment, each kept in a plain field with a getter and setter. The static descriptor
 * arrays list these values as attributes and declare no children, and getElementTag supplies
 * "DATA_SERVER".
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DataServer extends DataModelBaseWithXML
	{
		public Endian_ENUM getEndian()
			{
				return _Endian;
			}
		
		public void setEndian( Endian_ENUM _Endian )
			{
				this._Endian = _Endian;
			}
	
		public DataServer_ENUM getType()
			{
				return _Type;
			}
	
		public void setType( DataServer_ENUM _Type )
			{
				this._Type = _Type;
			}
	
		public String getCodePage()
			{
				return _CodePage;
			}
	
		public void setCodePage( String _CodePage )
			{
				this._CodePage = _CodePage;
			}
	
		public String getName()
			{
				return _Name;
			}
	
		public void setName( String _Name )
			{
				this._Name = _Name;
			}
	
		public String getOSVersion()
			{
				return _OSVersion;
			}
	
		public void setOSVersion( String _OSVersion )
			{
				this._OSVersion = _OSVersion;
			}
	
		public String getComment()
			{
				return _Comment;
			}

		public void setComment(String _Comment)
			{
				this._Comment = _Comment;
			}
		/**
		 * All fields start null, so getType and getEndian return null until set;
		 * DataServer_ENUM.parse also returns null for an empty string, so a null type can come
		 * from parsed text too.
		 */
		private Endian_ENUM		 _Endian;
		private DataServer_ENUM	 _Type;
		private String			 _CodePage;
		private String			 _Name;
		private String			 _OSVersion;
		private String			 _Comment;
		
		/**
		 * Seven attribute descriptors; Endian and Type each name a class together with "parse",
		 * matching the static parse factories those enum-style classes declare, such as
		 * DataServer_ENUM.parse.
		 */
		static final EntryAttribute[] entryAttributes =
			{
			    new EntryAttribute("OID", true),
				new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
				new EntryAttribute("Endian", true, Endian_ENUM.class, "parse", EntryPropertyType_ENUM.EDITABLE ),
				new EntryAttribute("Type", true, DataServer_ENUM.class, "parse", EntryPropertyType_ENUM.EDITABLE ),
			 	new EntryAttribute("CodePage", true, String.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
				new EntryAttribute("OSVersion",false, EntryPropertyType_ENUM.NON_DISPLAYABLE),
                new EntryAttribute("Comment", false, EntryPropertyType_ENUM.EDITABLE)
			};

		/**
		 * An empty array rather than null, so code that loops over getEntryChildren() runs no
		 * iterations for a server.
		 */
		static final EntryChild[] entryChildren = new EntryChild[0];
		
		static final ObsoleteValue [] obsoleteValues = new ObsoleteValue[0];

		public EntryAttribute[] getEntryAttributes()
			{
				return entryAttributes;
			}


		public EntryChild[] getEntryChildren()
			{
				return entryChildren;
			}


		public ObsoleteValue [] getObsoleteValues()
			{
				return obsoleteValues;
			}
	

		public String getElementTag()
			{
				return "DATA_SERVER";
			}


	}
