/*
 * Represents a true/false setting as two shared instances whose toString yields "True" or "False".
 */
package com.elnetec.dfdm.datamodel;

public final class DefaultExecutionServer_ENUM
	{
		public static final DefaultExecutionServer_ENUM TRUE	= new DefaultExecutionServer_ENUM("True");
		public static final DefaultExecutionServer_ENUM FALSE	= new DefaultExecutionServer_ENUM("False");

		private DefaultExecutionServer_ENUM(String value)
			{
				_DefaultExecutionServer_ENUM = value;
			}


		/**
		 * Matching ignores case, so "TRUE" returns TRUE, whose toString is "True"; any other text,
		 * including an empty string, throws IllegalArgumentException.
		 */
		public static DefaultExecutionServer_ENUM parse(String value)
			{
				
				if (value.equalsIgnoreCase("False"))
					{
						return FALSE;
					}
				
				if (value.equalsIgnoreCase("True"))
					{
						return TRUE;
					}
				
				throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted DefaultExecutionServer_ENUM value.");
			}


		public String toString()
			{
				return _DefaultExecutionServer_ENUM;
			}

		private String _DefaultExecutionServer_ENUM;
	}
