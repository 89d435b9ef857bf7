package com.elnetec.dfdm.ddefcbl;

/**
 * Zoned (character based) numeric type. The counters, positions and flags below are instance
 * fields shared by every method, so one instance cannot convert two values at once.
 * ValidateDisplayDataInternal leaves values in them that CopyDisplayToStorage reads.
 */
class DataTypeZone extends DataType

	{
	int		slen, tlen,
				start_position,
				end_position,
				decimal_position,
				whole_numbers,
				decimal_numbers,
				rc3, num, i, j, k, l;
	char		single_chr,
				single_chr_i, single_chr_j,
				disp_num[];
		
	char		first_nibble [],
				second_nibble [],
				sign_nibble [];
	
	boolean	leading_spaces_stripped,
				leading_zeros_stripped,
				trailing_spaces_stripped,
				number_is_negative,
				compare_value_is_negative,
				sign_position_found,  // sign character found +/-
				decimal_point_found;   // used to determine if the display_field represents an integer containing a decimal point or not
	
	static int Version = 1;
	
	DataTypeZone ()
	{
		
	}

	/*
	 * Creates a character based (zoned) numeric type.
	 * The display length is derived from the precision, plus one
	 * for the sign when signed and one for the decimal point when scaled.
	 */
	DataTypeZone(FormatOptions FmtOpts, DataType_Enum type_val, int offset, int storLgth, int dispLgth, int precision, int scale, Signage_Enum sign_val, SourceLanguage_Enum source_val, int bitPosition)
		{
		super(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
		disp_num =  new char [5];
		first_nibble  = new char [10];
		second_nibble = new char [10];
		sign_nibble = new char [3];
	int min_disp_lgth;
  	
		// Precision 5, scale 2, unsigned, dispLgth 0 gives m_dispLgth 5, then 6 for the decimal
		// point. The same field when signed gives 6, then 7.
		min_disp_lgth = precision;
		if (scale != 0)
			min_disp_lgth++;							// Add one for the decimal point
		if (sign_val.getType() == 0)			// unsigned
			{
			if (dispLgth == 0)					// if length was assigned zero...
				m_dispLgth = precision;
			if (scale != 0)
				{
				if(m_dispLgth ==precision)
					m_dispLgth++; 					// need to add one to display length for decimal, 
				}
			}
		else
			{
			min_disp_lgth++;
			if (dispLgth == 0)					// if length was assigned zero...
				m_dispLgth = precision + 1;
			else
				m_dispLgth = dispLgth + 1;
			if (scale != 0)
				{
				if(m_dispLgth ==precision+1)
					m_dispLgth++; 					// need to add one to display length for decimal, 
				}
			}
		second_nibble[0] = 0x00;
		second_nibble[1] = 0x01;
		second_nibble[2] = 0x02;
		second_nibble[3] = 0x03;
		second_nibble[4] = 0x04;
		second_nibble[5] = 0x05;
		second_nibble[6] = 0x06;
		second_nibble[7] = 0x07;
		second_nibble[8] = 0x08;
		second_nibble[9] = 0x09;
		sign_nibble[0] = 0x30;
		sign_nibble[1] = 0x70;
		}
	
	/************************** *************** *************** ***************
	SetDisplayLength  - Modified from DataType's SetDisplayLength method

	 */
	@Override
	public void SetDisplayLength(int sDispLgth)
		{
		// The smallest allowed length is precision plus one for a sign plus one for a decimal
		// point. Precision 7, signed, scale 2 needs 9. A request of 8 is ignored and the current
		// length is kept.
		int min_disp_lgth = this.m_precision;
		if (this.m_sign_type.getType() != 0)
			min_disp_lgth++;
		if (this.m_scale != 0)
			min_disp_lgth++;		
		if (min_disp_lgth <= sDispLgth)
			m_dispLgth= sDispLgth;
		}
		
    /**
     * 
	Convert STGFIELD to a DISPFIELD.
	 */

	int CopyStorageToDisplay(String storRecord, StringBuffer dispField, CWReturnStatus Rstat)
		{
		rc1 = 0;
		// Throws StringIndexOutOfBoundsException when the record is shorter than m_offset +
		// m_storLgth.
		StringBuffer adjustedStorField = new StringBuffer(storRecord.substring(m_offset , m_offset + m_storLgth));

		// Replace leading spaces with zeros
		if (rc1 == 0)
			{
			// Only the leading run of spaces becomes zeros. The scan stops at the first other
			// character, so an all-space field becomes all zeros.
			for (i = 0; i < m_storLgth; i++) // for each storage field byte 
				{
				if (adjustedStorField.charAt(i) == ' ')
					adjustedStorField.replace(i, i+1, "0");
				else
					break;
				}
			}

		number_is_negative = false;
		// j is the display index of the decimal point. With m_dispLgth 8 and scale 2, j is 5 and
		// indexes 6 and 7 hold the fraction. A trailing sign (type 3) takes the last slot, so j
		// becomes 4.
		if (m_scale > 0 )// including the decimal point and sign character
			if (m_sign_type.getType() == 3)
				j =  m_dispLgth - m_scale - 2; // to position the decimal point when sign is at the end
			
			else j =  m_dispLgth - m_scale - 1; // to position the decimal point
		else
			if (m_scale < 0  )
				j =  m_dispLgth - m_scale + 1 ;
			else j =  m_dispLgth + 2; // position it off the right side when no decimal
		
		k = m_storLgth - 1;	
		start_position = 0;
		// dispField must already hold at least m_dispLgth characters. Each replace(i, i+1, ...)
		// overwrites exactly one position.
		i = m_dispLgth - 1; // position indicator of where it will go, start at far right of dispLgth
		switch (this.m_sign_type.getType())
			{
			
			case 3:
				if (i == j)					// put decimal in place
					{
					dispField.replace(i, i+1, ".");
					i--;
					}
				dispField.replace(i, i+1, adjustedStorField.substring(k, k+1));
			    i--;
			    k--;
				break;
			case 1:
					single_chr = adjustedStorField.charAt(k);	// zone byte
					single_chr_i = (char) (single_chr & 0xF0);	// zone nibble
					if (single_chr_i == sign_nibble[1])	// assumes only two zoned possibilities positive and negative
						number_is_negative = true;
						
					if (this.m_FmtOpts.m_numSignShowNegativeOnly)	// Do we need empty space for positive?
						if (number_is_negative)
							dispField.replace(0, 0+1, "-");
						else	//positive # 
							dispField.replace(0, 0+1, " ");
					else if (number_is_negative)
						dispField.replace(0, 0+1, "-");
					else
						dispField.replace(0, 0+1, "+");
					single_chr_j = (char) (single_chr & 0x0F);	// digit nibble
					num = single_chr_j;
					disp_num[0] = (char) ('0' + num);
					
					if (i == j)					// put decimal in place
						{
						dispField.replace(i, i+1, ".");
						i--;
						}
					dispField.replace(i, i+1, String.valueOf(disp_num, 0, 1));
					i--;
					k--;
				break;
			}
		
		//Convert all the other bytes from storage to display
		while (k > 0)
			{
			if (i == j)					// decimal point
				{
				dispField.replace(i, i+1, ".");
				i--;
				}
			if (adjustedStorField.charAt(k) != '.')
				{
				// a sign may be found away from the high end of the storage
				if(m_sign_type.getType()== 4 &&  (adjustedStorField.charAt(k)== '-'|| adjustedStorField.charAt(k) == '+'))
					{
					adjustedStorField.replace(0, 1,adjustedStorField.substring(k , k+1)); // put the sign at the high end
					dispField.replace(0, 1,adjustedStorField.substring(0 , 0+1)); // just put it there, worrying about the replacement characters later
					adjustedStorField.replace(k, k+1,"0");
					}
				dispField.replace(i, i+1, adjustedStorField.substring(k, k+1));
				i--;
				}
			k--;
			}

		switch (this.m_sign_type.getType())
			{
			case 2:
				single_chr = adjustedStorField.charAt(k);	// zone byte
				single_chr_i = single_chr;
				num = single_chr_j;
				if (i == j)					// put decimal in place
					{
					dispField.replace(i, i+1, ".");
					i--;
					}
				i--;
				if (single_chr_i == sign_nibble[1])
					number_is_negative = true;
				if (this.m_FmtOpts.m_numSignShowNegativeOnly)
					if (number_is_negative)
						dispField.replace(0, 0+1, "-");
					else
						dispField.replace(0, 0+1, " ");
				else if (number_is_negative)
					dispField.replace(0, 0+1, "-");
				else
					dispField.replace(0, 0+1, "+");
				break;
			case 4:
				if (i == j)					// put decimal in place
					{
					dispField.replace(i, i+1, ".");
					i--;
					}
				if (adjustedStorField.charAt(k) != '.')
					{
					// a zero or blank sign position is shown as positive
					if (adjustedStorField.charAt(k) == '0' || adjustedStorField.charAt(k) == ' ')
						adjustedStorField.replace(k, k+1, "+");
					dispField.replace(i, i+1, adjustedStorField.substring(k, k+1));
					i--;
					}
				k--;
				break;
			default:
				if (i == j)					// put decimal in place
					{
					dispField.replace(i, i+1, ".");
					i--;
					}
				if (adjustedStorField.charAt(k) != '.')
					{
					dispField.replace(i, i+1, adjustedStorField.substring(k, k+1));
					i--;
					}
				k--;
				break;
			}

		//	then pad i-- <= 0 with zeros
		while (i > 0)
			{
			dispField.replace(i, i+1, "0");
			i--;
			
			}

		// Last index that zero suppression may blank. Sign types 1 and 3 give up one more
		// position, so a zero value still shows at least one digit.
		end_position = m_dispLgth-1; // len -1 should be char position
		if (this.m_sign_type.getType() == 1 || this.m_sign_type.getType() == 3)
			end_position--; // reduce by sign position
		// Check to see if we pad zeros or spaces
		if (m_FmtOpts.m_numZeroSupress)
			{
				// The scan starts at 1 so the sign at index 0 is left alone.
				i = 1; // scan  for leading zeros
				leading_zeros_stripped = false;
				while (leading_zeros_stripped == false)
				{
					if (dispField.charAt(i) == '0' || dispField.charAt(i) == ' ')
						dispField.replace(i, i+1, " ");
					else
						leading_zeros_stripped = true;
					i++;

					if (i >= end_position)
						leading_zeros_stripped = true;	
				}
				// move the +/- from position zero to the replacement character just to the left
				if (dispField.charAt(0) == '+' || dispField.charAt(0) == '-')	
				{
					i--;
					dispField.replace(i, i+1, dispField.substring(0, 0+1));
					dispField.replace(0, 1, " ");
					i++;
					
				}
				if ((this.m_FmtOpts.GetNumJustify() == Justify_Enum.RIGHTJUSTIFY))		// and right justified numbers........
				{
					if (dispField.charAt(0) != ' ')
					{
					//scan through from the left and strip all  spaces up to the sign position and move
					i = 0;
					leading_spaces_stripped = false;
					while (leading_spaces_stripped == false)
						{
						if (dispField.charAt(i) == ' ')
							i++;
						else if (dispField.charAt(i) == '+' || dispField.charAt(i) == '-' )	
							{
							i++;
							}
						else
							{
							i--;									// move sign to replacement character
							leading_spaces_stripped = true;
							
							if (i > 0) // did we actually strip any??
								{
								dispField.replace(i, i+1, dispField.substring(0, 0+1));
								dispField.replace(0, 0+1, " ");	// if it's a " " then this does nothing.
								}
							}
						if (i >= end_position)
							{
							leading_spaces_stripped = true;
							i--;
							dispField.replace(i, i+1,dispField.substring(0, 0+1));
							dispField.replace(0, 0+1, " "); // move the sign to the end minus 1
							
							}
						}	
					}
				}
				else // left justified
					{
					// determine the number of spaces to the left of the first no blank character
						{
						if (dispField.charAt(0) == ' ')
							j = 0;
						else
							j = 1;
						}
					i = 1;					// set back to non-sign char position
					leading_spaces_stripped = false;
					while (leading_spaces_stripped == false)
						{
						if (dispField.charAt(i) == ' ')
							{
							i++;
							}
						else
							leading_spaces_stripped = true;
						if (i > end_position) 
							leading_spaces_stripped = true;	
						}
					if ((i < m_dispLgth) && (i > j)) //there were more leading spaces
						{
						while (i < m_dispLgth)
							{
							j++;
							i++;
							}
						while (j < m_dispLgth)
							{
						
							j++;
							}
						}
					}
				
			}

		return rc1;
		}
	
	
	/**
	 * Checks for valid signage and characters based on sign type.
	 * Checks if storage is right for signage type and valid for each character.
	 *	@returns 0 for valid, 1 for invalid
	 */
	int ValidateStorageDataInternal(String storRecord, CWReturnStatus Rstat)
		{
		// Internal method for ValidateStorageRecord
		rc2 = 0;		// Initialize to 0 = valid

		boolean valid_nibble_found = false;	// For embedded signage types, valid signage nibble encountered
		StringBuffer adjustedStorField = new StringBuffer(storRecord.substring(m_offset , m_offset + m_storLgth));
		// Check the low order storage field byte for the sign
		k = m_storLgth - 1;
		switch (m_sign_type.getType())

			{
			case 1:			// Check each position of the sign_nibble

				single_chr = adjustedStorField.charAt(k);
				single_chr_i = (char) (single_chr & 0xF0);
				for (l=0; l<2; l++)
					{
					if (single_chr_i == sign_nibble[l])
						valid_nibble_found = true;
					}
				// Check to see if a valid nibble has been found
				if (valid_nibble_found == false)
					{
					rc2 = 1;
					return rc2;
					}

				// Validate the second_nibble
				valid_nibble_found = false;
				single_chr_j = (char) (single_chr & 0x0F);
				for (l=0; l<10; l++)
					{
					if (single_chr_j == second_nibble[l])
						valid_nibble_found = true;
					}
				// Check to see if a valid nibble has been found
				if (valid_nibble_found == false)
					{
					rc2 = 1;
					return rc2;
					}				
				k--;
				break;
			case 3:

				// A trailing sign (type 3) must be an explicit '-' or '+'. A space or digit is
				// rejected.
				if (!((adjustedStorField.charAt(k) == '-') || ((adjustedStorField.charAt(k) == '+')))) 
				
					{
					rc2 = 1;
					return rc2;
					}
				k--;
				break;
			}

		// Index 0 is checked by the switch after the loop, as in CopyStorageToDisplay.
		for (; k > 0; k--)		// Check each digit byte of the storage
			{
			rc3 = 0;
			boolean r3 = Character.isDigit(adjustedStorField.charAt(k));
			if (r3)
				rc3 = 1;
			if (rc3 == 0)
					
				{
				if(m_sign_type.getType() == 4 &&  (adjustedStorField.charAt(k)== '-' || adjustedStorField.charAt(k) == '+'))
					{
					adjustedStorField.replace(0, 1,adjustedStorField.substring(k , k+1)); // put the sign at the high end
					adjustedStorField.replace(k, k+1," ");
							
					}
			
				if (adjustedStorField.charAt(k) == ' ')
					{
					rc3 = 1;
					l = k;								// store k 
					while (l > 0)
					{
						if (adjustedStorField.charAt(l) == ' ')
						{
						adjustedStorField.replace(l,l+1, "0");
						}
						else
							rc3 = 0;
					l--;	// next character to the left
					}
				}
			}

			//Now check the period alone
			if (rc3 == 0)
				{
				// A period is accepted only when the field has a positive scale.
				if (m_scale > 0 && (adjustedStorField.charAt(k) == '.'))
					rc3 = 1;		// nibble is valid
				else
					{
					rc2 = 1;
					return rc2;
					}
				}
			}

		switch (m_sign_type.getType())
			{
			
			case 2:
				single_chr = adjustedStorField.charAt(k);
				single_chr_i = single_chr;
				for (l=0; l<2; l++)
					{
					if (single_chr_i == sign_nibble[l])
						valid_nibble_found = true;
					}
				// Check to see if a valid nibble has been found
				if (valid_nibble_found == false)
					{
					rc2 = 1;
					break;
					}
				valid_nibble_found = false;
				for (l=0; l<9; l++)
					{
					if (single_chr_j == second_nibble[l])
						valid_nibble_found = true;
					}
				if (valid_nibble_found == false)
					{
					rc2 = 1;
					break;
					}
				break;
			case 4:
				// A leading sign position (type 4) may be '-', '+' or a space.
				if (!((adjustedStorField.charAt(k) == '-') || ((adjustedStorField.charAt(k) == '+') || (adjustedStorField.charAt(k) == ' '))) )
					{
					rc2 = 1;
					break;
					}
				break;
			// not signed, process the rest of the array checking for spaces off the high end and converting to zero
			default:

				rc3 = 0;
				if (single_chr  == ' ')
					rc3 = 1;
				if (rc3 == 0)
				{
			 if (adjustedStorField.charAt(k) == ' ')
			 	{
				rc3 = 1;
				l = k;								// store k 
				while (l == 0)
					{
					if (adjustedStorField.charAt(l) == ' ')
					{
				 	adjustedStorField.replace(l,l+1, "0");
				 	
					}
					else
				rc3 = 0;
					l--;	// next character to the left
				}
				}
				}
				if (rc3 == 0)
				{
					rc2 = 1;
					break;
				}
				break;
			}
		return rc2;
		}

	
	int CopyDisplayToStorage(String storRecord, StringBuffer dispField, CWReturnStatus Rstat)
		{
		// Relies on end_position, decimal_position, decimal_numbers and number_is_negative as left
		// by ValidateDisplayDataInternal on the same value. Call that method first.
		rc1 = 0;
// This is the caller's buffer, not a copy. The inserts below change dispField itself.
StringBuffer adjustedDispField = dispField;
	
		i = end_position; //start from right- where storage starts

			if (i == decimal_position)
				i--;
			
			k = m_storLgth -1; // start from right
			
			// Missing fraction digits are filled with zeros. With scale 2, "12.5" has
			// decimal_numbers 1, so one '0' is inserted after end_position, giving "12.50".
			if (m_scale > decimal_numbers)
				{
				int adjust_factor = (m_scale - decimal_numbers);
				i = i + adjust_factor ; // adjust for trailing zeros
				if (i + 1 <= m_dispLgth) // if sum(adjusted i+1) is within display length
					for (l = end_position + 1; l <=i; l++)
						adjustedDispField.insert(l, '0');// stick in the zeros
				else l =i;
				}
			switch (this.m_sign_type.getType())
				{
				case 1:
					if (number_is_negative)
					j = 1;
					else j = 0;
					i--;
				break;
			case 3: 
				break;
			default:
				i--;
				break;
				}
			k--;
			// for each storage field 
			while (k > 0)
				{
				if (i == decimal_position)
					i--;
				i--;		 
				
				k--;
	
				}
		switch (this.m_sign_type.getType())
			{
			case 2:
				if (number_is_negative)
						j = 1;
					else j = 0;
					break;
			default:break;
				
			}
		
		return rc1;
		}
    
	/**
	 * Returns 0 valid, 1 more digits than the precision, 2 invalid character, 3 all spaces, 4 two
	 * signs, 5 sign in an unsigned field, 6 more than one decimal point. An empty string throws
	 * StringIndexOutOfBoundsException at the first charAt.
	 */
	int ValidateDisplayDataInternal(String dispField, CWReturnStatus Rstat)
		{
		rc1 = 0;			// Initialize to 0 = valid
		slen = dispField.length() ;

		start_position = 0;
		end_position = 0;
		i = 0;
		leading_spaces_stripped = false;
		trailing_spaces_stripped = false;
		while (leading_spaces_stripped == false)		// Strip leading spaces
			{
			single_chr = dispField.charAt(i);
			rc2 = 0;
			if (single_chr == ' ')
				rc2 = 1;
			if (rc2 == 0)
					{
					leading_spaces_stripped = true;
					start_position = i;
					}
			i++;
			if (leading_spaces_stripped == false)
				if (i >= slen)
					{
					leading_spaces_stripped = true;
					rc1 = 3;
					}
			}

		if (rc1 == 3)	// Entire record is spaces
			return rc1;
		

		i = slen - 1;
		while (trailing_spaces_stripped == false)		// Strip trailing spaces
			{
			single_chr = dispField.charAt(i);
			rc2 = 0;
			if (single_chr == ' ')
				rc2 = 1;
			if (rc2 == 0)	// got to a no space character
				{
				trailing_spaces_stripped = true;
				end_position = i;
				}
			i--;
			if (trailing_spaces_stripped == false)
				if (i < 0)
					{
					trailing_spaces_stripped = true;
					rc1 = 3;
					}
			}

		if (rc1 == 3)	// Entire record is spaces
			return rc1;

		number_is_negative = false;
		sign_position_found = false;	// sign character found +/-
		// A sign may sit at either end of the trimmed text. A sign at both ends is rejected with
		// 4.
		i = start_position;
		single_chr = dispField.charAt(i);
		if (single_chr == '-')
			{
			number_is_negative = true;
			sign_position_found = true;
			start_position ++;
			}
		else if (single_chr == '+')
			{
			sign_position_found = true;
			start_position ++;
			}

		j = end_position;
		single_chr = dispField.charAt(j);			// start from the right, scan for + or - at end
		if (j >= start_position && single_chr == '-')
			{
			if (sign_position_found == true)		// Two signs detected (+ 5 - or 3+)
				rc1 = 4;
			number_is_negative = true;
			sign_position_found = true;
			end_position --;
			}
		else if (j >= start_position && single_chr == '+')
			{
			if (sign_position_found == true)		// Two signs detected (+ 5 + or 3-)
				rc1 = 4;
			sign_position_found = true;
			end_position --;
			}

		if (rc1 == 4)	// Invalid sign(s) detected
			return rc1;


		leading_zeros_stripped = false;
		decimal_position  = 0;
		decimal_point_found = false;
		for (i=start_position; i <= end_position; i++)		
			{
			single_chr = dispField.charAt(i);
			rc2 = 0;
			if (single_chr == ' ')
				rc2 = 1;
			if (rc2 == 0) //if not a space
				{
				if (single_chr == '.')	 // check if decimal point
					{
					if (decimal_point_found == true)	// multiple decimal points found
						rc1 = 6;
					else
						{
						decimal_point_found = true;
						decimal_position = i;	// i is the index of the decimal point
						}
					}
				else if (!Character.isDigit(single_chr))
					rc1 = 2;	// Invalid character found
				}
			else		// rc2 == 1  spaces, do a leading zero strip from left
				{
				if (!leading_zeros_stripped)
					{
					if (single_chr == '0')
						start_position++;
					else
						leading_zeros_stripped = true;
					}
				}
			}

		if (rc1 == 2)	// Invalid character found
			return rc1;

		if (rc1 == 6)	// Multiple decimal points found
			return rc1;




		// Sign type 0 is the unsigned type, so any explicit sign is rejected.
		if (sign_position_found && this.m_sign_type.getType() == 0)	// sign in an unsigned field
			{
			rc1 = 5;
			return rc1;
			}

		if (decimal_point_found == true)
			{
			// The decimal point is not counted as a digit. "123.45" with start 0 and end 5 gives
			// tlen 5, whole_numbers 3 and decimal_numbers 2.
			tlen = (end_position - start_position );  // length of string without decimals or signs
			}
		else
			{
			tlen = (end_position - start_position )+ 1;  // length of string without decimals or signs
			}

		if (tlen > m_precision)
			{
			rc1 = 1;	// Precision is greater than max
			return rc1;
			}
		if (this.decimal_point_found)
			{
			whole_numbers = decimal_position - start_position; // number of number before decimal point
			decimal_numbers = end_position - decimal_position; // number of number after decimal point
			}
		else
			{
			whole_numbers =  tlen;
			decimal_numbers = 0;
			// With no point there are no fraction digits. decimal_position is moved past the
			// precision.
			decimal_position = m_precision + 4;
			}

		return rc1;
		}

	
	
	@Override
	public int CompareData(String compareValue, StringBuffer storRecord, CWReturnStatus Rstat, CompareType_Enum compareType)
		{
	// rc is not computed here. This method only adjusts the rc already held for the sign of each
	// side.
	StringBuffer storString = new StringBuffer(storRecord.substring(m_offset , m_offset + m_storLgth));

	compare_value_is_negative = false;
	number_is_negative = false;
	
	
			switch (m_sign_type.getType())
			{
			case 2:
				single_chr = storString.charAt(0);
				break;
			case 3:
				// Trailing
		        i = m_storLgth - 1;
		        if (compareValue.charAt(i) == '-') // testing my sign field to check to see if is negative
		        	compare_value_is_negative = true;
		        if (storString.charAt(i) == '-')
		        	number_is_negative = true;
				break;
			case 4:
				// Leading 
		        if (compareValue.charAt(0) == '-') // testing my sign field to check to see if is negative
		        	compare_value_is_negative = true;
		        if (storString.charAt(0) == '-')// testing my sign field to check to see if is negative
		        	number_is_negative = true;
		        break;
			default: 
				break;
			}
			
			// Two negatives reverse the magnitude order, so rc is negated. With only one negative
			// side, that side is the smaller: 1 when only the stored value is negative, -1 when
			// only the compare value is. Sign type 2 and the default set neither flag, so rc is
			// returned unchanged.
			if (compare_value_is_negative && number_is_negative)
				rc= rc*-1;
			else if (compare_value_is_negative || number_is_negative )
				{
				if (compare_value_is_negative == false && number_is_negative) 
					rc= 1;
				else 
					rc= -1;
				}
			
		
	return rc;
	
	}
}
