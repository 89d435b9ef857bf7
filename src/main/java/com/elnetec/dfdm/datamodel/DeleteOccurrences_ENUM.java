/*
 * Offers two shared instances, FIRST and ALL, whose toString gives "First" or "All", and parse
 * maps that text back to the instance.
 */
package com.elnetec.dfdm.datamodel;

public final class DeleteOccurrences_ENUM
	{
		public static final DeleteOccurrences_ENUM FIRST	= new DeleteOccurrences_ENUM("First");
		public static final DeleteOccurrences_ENUM ALL		= new DeleteOccurrences_ENUM("All");

		private DeleteOccurrences_ENUM(String value)
			{
				_DeleteOccurrences_ENUM = value;
			}


		/**
		 * Unlike DefaultExecutionServer_ENUM.parse, matching here is case-sensitive, so "all" or
		 * an empty string throws IllegalArgumentException.
		 */
		public static DeleteOccurrences_ENUM parse(String value)
			{
				
				if (value.equals("All"))
					{
						return ALL;
					}
				
				if (value.equals("First"))
					{
						return FIRST;
					}
				
				throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted DeleteOccurrences_ENUM value.");
			}


		public String toString()
			{
				return _DeleteOccurrences_ENUM;
			}

		private String _DeleteOccurrences_ENUM;
	}
