package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

	/**
	 *      This is an abstract class designed to incorporate text options that can be applied to file
	 *      or field compares.
	 */

	public abstract class AbstractTextOptions extends AbstractProcessingOptions
	{

		/**
		 * This field indicates whether blank lines should be ignored during the compare operation.
		 * @label Ignore Blank Lines
		 * @defaultValue FALSE
		 */
		protected boolean ignoreBlankLines = false;

		/**
		 * 			The separator to use to separate text lines in the file known as the Baseline.
		 * @label Baseline Record/Line Separator
		 */
		protected String _BaselineLineSeparator;

		/**
		 * 			The separator to use to separate text lines in the file known as the Test.
		 * @label Test Record/Line Separator
		 */
		protected String _TestLineSeparator;


		/**
		 * This method initializes the specific text compare options.
		 *  @param ignoreLeadingSpaces  True to ignore leading spaces during a
		 *                              comparison. 
		 *  @param ignoreTrailingSpaces True to ignore trailing spaces during a
		 *                              comparison. 
		 *  @param ignoreCaseSensitive  True to ignore case sensitivity during a
		 *                              comparison.
		 * @param ignoreBlankLines      True indicates that blank lines should be skipped when looking 
		 *                              for differences. 
		 * @param baselineLineSeparator The separator to use to separate text lines in the file known as the Baseline.
		 * @param testLineSeparator The separator to use to separate text lines in the file known as the Test.
		 *  @param detectInserts       True if inserts in the Test should be detected.
		 *  @param detectDeletes       True if deletes in the Base should be detected.
		 *  @param detectUpdates       True if updates should be detected.
		 *  @param detectMoves         True if moves should be detected.
		 *  @param persistDifferenceData      True if the difference data rows should be flagged to be persisted.
		 *  @param persistIdenticalData True if identical rows should be flagged to be persisted.
		 */
		protected void init(boolean ignoreLeadingSpaces,
							boolean ignoreTrailingSpaces, 
							boolean ignoreCaseSensitive, 
							boolean ignoreBlankLines, 
							String baselineLineSeparator,
							String testLineSeparator,
							boolean detectInserts,
							boolean detectDeletes, 
							boolean detectUpdates, 
							boolean detectMoves,
							boolean persistDifferenceData, 
							boolean persistIdenticalData)
			{
			// Only the spacing, case and detect/persist options go to the parent. The blank-line
			// flag and both separators are set here, after it.
			super.init(ignoreLeadingSpaces,
					   ignoreTrailingSpaces, 
					   ignoreCaseSensitive, 
					   detectInserts, 
					   detectDeletes, 
					   detectUpdates, 
					   detectMoves,
					   persistDifferenceData, 
					   persistIdenticalData 	);
			
			setIgnoreBlankLines(ignoreBlankLines);
			
			// Both separators are stored as given, null included. Baseline and Test keep separate
			// values and may differ, e.g. "\r\n" for one file and "\n" for the other.
			setBaselineLineSeparator(baselineLineSeparator);

			setTestLineSeparator(testLineSeparator);
			}


		/**
		 * This method determines if the blank lines should be ignored.
		 */
		public boolean isIgnoreBlankLines()
			{
			return ignoreBlankLines;
			}

		/**
		 * This method sets the flag indicating whether blank lines should be ignored.
		 */
		public void setIgnoreBlankLines( boolean ignoreLines )
			{
			ignoreBlankLines = ignoreLines;
			}

		/**
		 * This method returns a String indicator of whether the blank lines should be skipped
		 * during the compare.
		 * 
		 */
		public String getIgnoreBlankLinesAsString()
			{
				// Boolean.toString yields "true" or "false", which setIgnoreBlankLines(String)
				// reads back unchanged.
				return Boolean.toString(ignoreBlankLines);
			}

		/**
		 * This method takes a string value to represent whether blank lines should be
		 * ignored.
		 * 
		 * @param val
		 */
		public void setIgnoreBlankLines( String val )
			{
				// Only "true", ignoring case, turns the flag on. Null or any other text gives
				// false, which matches the field's default.
				ignoreBlankLines = new Boolean(val).booleanValue();
			}


		/**
		 * 		 The separator to use to separate text lines in the file known as the Baseline.
		 */
		public String getBaselineLineSeparator()
		{
			return _BaselineLineSeparator;
		}

		/**
		 *  	 Sets the separator to use to separate text lines in the file known as the Baseline.
		 */
		public void setBaselineLineSeparator(String baselineLineSeparator)
		{
			_BaselineLineSeparator = baselineLineSeparator;
		}

		/**
		 * 		The separator to use to separate text lines in the file known as the Test.
		 */
		public String getTestLineSeparator()
		{
			return _TestLineSeparator;
		}

		/**
		 * 		Sets the separator to use to separate text lines in the file known as the Test.
		 */
		public void setTestLineSeparator(String testLineSeparator)
		{
			_TestLineSeparator = testLineSeparator;
		}


	//
	//// Serialization Helpers
	//
		//// member variables
		static final EntryAttribute[] entryAttributes =
		new EntryAttribute[] {
			new EntryAttribute("IgnoreBlankLines", true,
						   "getIgnoreBlankLinesAsString",   // getter
						   "setIgnoreBlankLines"),          // setter
			new EntryAttribute("BaselineLineSeparator", true),
			new EntryAttribute("TestLineSeparator", true)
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
			// The IgnoreBlankLines entry names its String getter and setter as strings. Renaming
			// those methods must be matched in entryAttributes.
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


	}
