package com.elnetec.dfdm.ddefcbl;

/**
 * Integer data type. The constructor only fills in precision and display length that the caller
 * left as 0; non-zero values are kept as passed.
 */
class DataTypeInteger extends DataType
{
	static int Version = 1;

	DataTypeInteger()
	{}

	DataTypeInteger(FormatOptions FmtOpts, DataType_Enum type_val, int offset, int storLgth, int dispLgth, int precision, int scale, Signage_Enum sign_val,
					SourceLanguage_Enum source_val, int bitPosition)
	{
		// call the super class constructor to initialize the common data
		super(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
		// Type codes 2 to 5 default precision to 3, 5, 10 and 18 digits. Display length then
		// defaults to that precision, taken after the default is applied, so code 4 with precision
		// 0 and display length 0 ends up 10 and 10.
		switch (type_val.getType())
		{
		case 2:
			// 8 bit integer
			sign_val.getType();
			if (precision == 0)
				m_precision = 3;
			// set display length to precision IF display len is not spec'd
			if (dispLgth == 0)
				m_dispLgth = m_precision;
			break;

		case 3:
			// 16 bit integer
			sign_val.getType();
			if (precision == 0)
				m_precision = 5;
			// set display length to precision IF display len is not spec'd
			if (dispLgth == 0)
				m_dispLgth = m_precision;
			break;

		case 4:
			// 32 bit integer
			sign_val.getType();
			if (precision == 0)
				m_precision = 10;
			// set display length to precision IF display len is not spec'd
			if (dispLgth == 0)
				m_dispLgth = m_precision;
			break;

		case 5:
			// 64 bit integer
			sign_val.getType();
			// assume 18 precision (10**18) if not spec'd
			if (precision == 0)
				m_precision = 18;
			// set display length to precision IF display len is not spec'd
			if (dispLgth == 0)
				m_dispLgth = m_precision;
			break;

		// Codes 6 to 9 replace a sign type of code 0 with SIGNIMBEDDED and leave other sign types
		// as passed. Their default display length is precision + 1, so code 6 with both lengths 0
		// gets precision 3 and display length 4.
		case 6:
			if (sign_val.getType() == 0)
				m_sign_type = Signage_Enum.SIGNIMBEDDED;
			else
				sign_val.getType();
			if (precision == 0)
				m_precision = 3;
			// set display length to precision IF display len is not spec'd
			if (dispLgth == 0)
				// add 1 to precision to account for IMBEDDED sign
				m_dispLgth = m_precision + 1;
			break;

		case 7:
			if (sign_val.getType() == 0)
				m_sign_type = Signage_Enum.SIGNIMBEDDED;
			else
				sign_val.getType();
			if (precision == 0)
				m_precision = 5;
			// set display length to precision IF display len is not spec'd
			if (dispLgth == 0)
				// add 1 to precision to account for IMBEDDED sign
				m_dispLgth = m_precision + 1;
			break;

		case 8:
			if (sign_val.getType() == 0)
				m_sign_type = Signage_Enum.SIGNIMBEDDED;
			else
				sign_val.getType();
			if (precision == 0)
				m_precision = 10;
			// set display length to precision IF display len is not spec'd
			if (dispLgth == 0)
				// add 1 to precision to account for IMBEDDED sign
				m_dispLgth = m_precision + 1;
			break;

		case 9:
			if (sign_val.getType() == 0)
				SetSignType(Signage_Enum.SIGNIMBEDDED);
			else
				sign_val.getType();
			// assume 18 precision (10**18) if not spec'd
			if (precision == 0)
				m_precision = 18;
			// set display length to precision IF display len is not spec'd
			if (dispLgth == 0)
				// add 1 to precision to account for IMBEDDED sign
				m_dispLgth = m_precision + 1;
			break;

		default:
			break;
		}
	}

	// Logical format is culled from the m_FmtOpts data
	int CopyStorageToDisplay(String storRecord, String dispField, CWReturnStatus Rstat)
	{
		// local status return value
		rc1 = 0;
		
		boolean zeroSuppress, shiftData;

		// initialization
		zeroSuppress = true;
		shiftData = false;
		// Right justification turns zero suppression off and shifts only when all signs are shown.
		// Left justification keeps zero suppression unless only negative signs are shown.
		if (m_FmtOpts.GetCharJustify() == Justify_Enum.RIGHTJUSTIFY)
		{
			// right justification with shift is a special case
			if (m_FmtOpts.m_numSignShowNegativeOnly)
				shiftData = false;
			else
				shiftData = true;
			zeroSuppress = false;
		}
		else
		{
			// left justification
			if (m_FmtOpts.m_numSignShowNegativeOnly)
				zeroSuppress = false;
		}

		switch (m_data_type.getType())
		{
		default:
			break;
		}
		
		return rc1;
	}

	// only called for numeric types
	int CopyDisplayToStorage(String storRecord, String dispField, CWReturnStatus Rstat)
	{
		rc1 = 0;

		switch (m_data_type.getType())
		{
		default:
			break;
		}

		return rc1;
	}

	// is the contents of this type suitable for this type?
	int ValidateDisplayDataInternal(String dispField, CWReturnStatus Rstat)
	{
		// Result codes: 0 valid, 1 more significant characters than m_precision, 2 invalid
		// character, 3 nothing but space, 4 sign at both ends, 5 sign on a signless type.
		// charAt(0) throws on an empty string, so dispField must be non-empty.
		rc1 = 0;
		int slen, tlen, start_position, end_position;
		int i;
		boolean leading_spaces_stripped, trailing_spaces_stripped;
		// eliminate obvious white space

		// L to R
		slen = dispField.length();
		start_position = 0;
		end_position = 0;
		i = 0;
		leading_spaces_stripped = false;
		trailing_spaces_stripped = false;
		// Character.isSpaceChar accepts Unicode space separators only, so a tab or newline counts
		// as content here. In "  -12 " the scans give start 2 and end 4.
		while (!leading_spaces_stripped)
		{
			char[] single_char = new char [1];
			single_char [0] = dispField.charAt(i);
			boolean is_space = Character.isSpaceChar (single_char [0]);			
			if (is_space == true)
			{
				rc2 = 1;
			}
			else
			{
				rc2 = 0;
			}
			if (rc2 == 0)
			{
				leading_spaces_stripped = true;
				start_position = i;
			}
			i++;
			if (!leading_spaces_stripped && i >= slen)
			{
				leading_spaces_stripped = true;
				rc1 = 3;
			}
		}

		// Returning on 3 here ensures the trailing scan below always meets a non-space before its
		// index drops below 0.
		if (rc1 == 3)
		{
			return rc1;
		}

		i = slen - 1;
		while (!trailing_spaces_stripped)
		{
			char[] single_char = new char [1];
			single_char [0] = dispField.charAt(i);
			boolean is_space = Character.isSpaceChar (single_char [0]);			
			if (is_space == true)
			{
				rc2 = 1;
			}
			else
			{
				rc2 = 0;
			}
			if (rc2 == 0)
			{
				trailing_spaces_stripped = true;
				end_position = i;
			}
			i--;
			if (!trailing_spaces_stripped && i < 0)
			{
				trailing_spaces_stripped = true;
				rc1 = 3;
			}
		}
		if (rc1 == 3)
		{
			return rc1;
		}


		// ready for sign scan
		boolean number_is_negative = false;
		boolean sign_position_found = false;
		i = start_position;
		char[] single_char = new char [1];
		single_char [0] = dispField.charAt(i);
		// A sign may lead or trail and is stepped over so the digit scan never sees it. A sign at
		// both ends, as in "-12-", gives 4.
		if (single_char [0] == '-')
		{
			number_is_negative = true;
			sign_position_found = true;
			// don't look at the significant digit which may have the sign value
			start_position++;
		}
		else
		{
			if (single_char [0] == '+')
			{
				sign_position_found = true;
				// don't look at the significant digit which may have the sign value
				start_position++;
			}
		}

		int j = end_position;
		single_char [0] = dispField.charAt(j);
		if (j >= start_position && single_char [0] == '-')
		{
			if (sign_position_found)
			{
				rc1 = 4;
			}
			number_is_negative = true;
			sign_position_found = true;
			// don't look at the signifcant digit which may have the sign value
			end_position--;
		}
		else
		{
			if (j >= start_position && single_char [0] == '+')
			{
				if (sign_position_found)
				{
					rc1 = 4;
				}
				sign_position_found = true;
				// don't look at the significant digit which may have the sign value
				end_position--;
			}
		}

		if (rc1 == 4)
		{
			return rc1;
		}


		// set significant digit (first non-zero digit of positive number)
		// discover how many zeros from start_position onwards are redundant
		// update start_position to reflect them
		boolean leading_zeros_stripped = false;
		// Leading zeros advance start_position, so "0042" counts 2 characters against the
		// precision. The loop runs to the end even after an error, and a later error keeps rc1 at
		// 2.
		for (i = start_position ; i <= end_position ; i++)
		{
			single_char [0] = dispField.charAt(i);
			boolean is_digit = Character.isDigit (single_char [0]);
			if (is_digit == true)
			{
				rc2 = 1;
			}
			else
			{
				rc2 = 0;
			}
			if (rc2 == 0)
			{
				// A '.' is accepted only when m_scale > 0; any other non-digit gives 2.
				rc2 = ((m_scale > 0)?1:0) & ((single_char [0] == '.') ?1:0);
				if (! (rc2!= 0))
				{
					rc1 = 2;
				}
				else
				{
					rc2 = 1;
				}
			}
			else
			{
				if (!leading_zeros_stripped)
				{
					if (single_char [0] == '0')
					{
						// don't look at this zero
						start_position++;
					}
					else
					{
						// leading zeros are done with
						leading_zeros_stripped = true;
					}
				}
			}
		}

		if (rc1 == 2)
		{
			return rc1;
		}

		if (sign_position_found & m_sign_type.getType() == 0)
		{
			// a sign is present but the type is signless
			rc1 = 5;
			return rc1;
		}

		tlen = end_position - start_position + 1;

		// if the length of the stripped data exceeds the precision
		// then we're in trouble
		if (tlen > m_precision)
		{
			rc1 = 1;
		}
		else
		{
			if (tlen >= m_precision)
			{
				String max_9s = "999999999999999999";
				String max_int8 = "127";
				String min_int8 = "128";
				String max_int16 = "32767";
				String min_int16 = "32768";
				String max_int32 = "2147483647";
				String min_int32 = "2147483648";
				String min_int64 = "999999999999999999";
				String max_int64 = "999999999999999999";
				String max_uint8 = "255";
				String max_uint16 = "65535";
				String max_uint32 = "4294967295";
				String max_uint64 = "999999999999999999";
				switch (m_data_type.getType())
				{
				case 2:
					if (m_precision == 3)
					{
					}
					break;

				case 3:
					if (m_precision == 5)
					{
					}
					break;

				case 4:
					if (m_precision == 10)
					{
					}
					break;

				case 5:
					if (m_precision == 18)
					{
					}
					break;

				case 6:
					if (m_precision != 3 || number_is_negative)
					{
					}
					break;

				case 7:
					if (m_precision != 5 || number_is_negative)
					{
					}
					break;

				case 8:
					if (m_precision != 10 || number_is_negative)
					{
					}
					break;

				case 9:
					if (m_precision != 18 || number_is_negative)
					{
					}
					break;

				default:
					break;
				}
				if (rc2 < 0)
				{
					rc1 = 1;
				}
			}
		}
		return rc1;
	}

	int CompareData(String compareValue, String storRecord, CWReturnStatus Rstat, CompareType_Enum compareType)
	{
		switch (m_data_type.getType())
		{
		default:
			break;
		}
		return rc;
	}
}
