/*
 * Models data server platforms as a fixed set of five shared instances, each carrying the text
 * that toString returns. parse turns stored text back into an instance, trying current names first
 * and then legacy names.
 */
package com.elnetec.dfdm.datamodel;

public final class DataServer_ENUM
	{
		/**
		 * Constant name and stored text differ here: toString yields "IBM_OS390", which parse maps
		 * back to this same instance.
		 */
		public static final DataServer_ENUM		IBM_OS_390		= new DataServer_ENUM("IBM_OS390");
		public static final DataServer_ENUM		IBM_AIX			= new DataServer_ENUM("IBM_AIX");
		public static final DataServer_ENUM		SUN_SOLARIS		= new DataServer_ENUM("SUN_SOLARIS");
		public static final DataServer_ENUM		HP_UX			= new DataServer_ENUM("HP_UX");
		public static final DataServer_ENUM		MS_WIN_32		= new DataServer_ENUM("MS_WIN32");

		private DataServer_ENUM(String value)
			{
				_DataServer_ENUM = value;
			}


		/**
		 * Matching is exact and case-sensitive; an empty string returns null, and a null argument
		 * throws NullPointerException at the first equals call.
		 */
		public static DataServer_ENUM parse(String value)
			{
				
				if (value.equals("HP_UX"))
					{
						return HP_UX;
					}
				
				if (value.equals("IBM_AIX"))
					{
						return IBM_AIX;
					}
				
				if (value.equals("IBM_OS390"))
					{
						return IBM_OS_390;
					}
				
				if (value.equals("MS_WIN32"))
					{
						return MS_WIN_32;
					}
				
				if (value.equals("SUN_SOLARIS"))
					{
						return SUN_SOLARIS;
					}
				
				if (value.equals(""))
					{
						return null;
					}
				
				return supportForOldTypes(value);
			}

			
			/**
			 * Maps legacy names onto current instances, so "IBM_AIX4" becomes IBM_AIX, whose
			 * toString is "IBM_AIX"; any text left unmatched raises IllegalArgumentException.
			 */
			private static DataServer_ENUM supportForOldTypes(String value)
				{

					if (value.equals("MS_WIN2000") ||  value.equals("MS_WIN95") || value.equals("INTEL_WINNT"))
					{
						return MS_WIN_32;
					}
					
					if (value.equals("IBM_MVSESA") ||  value.equals("IBM_OS390USS") || value.equals("IBM_OS400"))
					{
						return IBM_OS_390;
					}

					if (value.equals("IBM_AIX4"))
					{
						return IBM_AIX;
					}
					
					if (value.equals("HP_UX10"))
					{
						return HP_UX;
					}
					
					throw new IllegalArgumentException("  Value: \"" + value +
						"\" is not an accepted DataServer_ENUM value.");
					
				}

		public String toString()
			{
				return _DataServer_ENUM;
			}

		private String _DataServer_ENUM;
	}
