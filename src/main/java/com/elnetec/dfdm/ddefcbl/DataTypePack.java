package com.elnetec.dfdm.ddefcbl;

/**
 * Packed decimal type. ValidateDisplayDataInternal leaves start_position, end_position,
 * decimal_position, decimal_numbers and number_is_negative in fields, and CopyDisplayToStorage reads
 * them. Validation must therefore run first on the same instance, and concurrent calls on one
 * instance overwrite each other's state.
 */
class DataTypePack extends DataType
{

	int slen, tlen, start_position, end_position, decimal_position,
		 whole_numbers, decimal_numbers, rc3 , num, i, j, k, l ;
	
	char single_chr, char_at_i, char_at_j ;
	
	char [] disp_num = new char [5] ;
	
	char [] first_nibble = new char [10];
	char [] second_nibble = new char [10] ;
	char [] sign_nibble = new char [3] ;

	boolean leading_spaces_stripped, leading_zeros_stripped,
		trailing_spaces_stripped, number_is_negative,
		compare_value_is_negative, sign_position_found, decimal_point_found ;
	
	static int Version = 1;

	DataTypePack()
	{}

    DataTypePack(FormatOptions FmtOpts, DataType_Enum type_val, int offset, int storLgth, int dispLgth, int precision, int scale,
    			Signage_Enum sign_val, SourceLanguage_Enum source_val, int bitPosition)
	{
        // call the super class constructor to initialize the common data
        super(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);

        // Default display length is precision, plus 1 for sign code 1, plus 1 for a point when
        // scale > 0 and no length was given. Precision 7, scale 2, sign code 1 and length 0 give
        // 9. With sign code 1, a length equal to precision is raised to precision + 1.
        int min_disp_lgth = precision;
        
        if ( sign_val.getType() == 0)
        {
           if (dispLgth == 0)
              m_dispLgth = precision;
        }
        else if (sign_val.getType() == 1)
        {
           min_disp_lgth++;
           if (dispLgth == 0 || dispLgth == precision)
              m_dispLgth = precision + 1;
				
        }

        // add one more to disp len to accomodate decimal point (only if len not set)
        if (scale > 0)
        {
           if (dispLgth == 0)
              m_dispLgth ++;
        }

        // update display len to make room for decimal point
        if (scale > 0)
           min_disp_lgth++;

        // Reference Pack Nibble table
        first_nibble[0] = 0x00; // 0
        first_nibble[1] = 0x10; // 1
        first_nibble[2] = 0x20; // 2
        first_nibble[3] = 0x30; // 3
        first_nibble[4] = 0x40; // 4
        first_nibble[5] = 0x50; // 5
        first_nibble[6] = 0x60; // 6
        first_nibble[7] = 0x070;// 7
        first_nibble[8] = 0x80; // 8
        first_nibble[9] = 0x90; // 9

        second_nibble[0] = 0x00; // 0
        second_nibble[1] = 0x01; // 1
        second_nibble[2] = 0x02; // 2
        second_nibble[3] = 0x03; // 3
        second_nibble[4] = 0x04; // 4
        second_nibble[5] = 0x05; // 5
        second_nibble[6] = 0x06; // 6
        second_nibble[7] = 0x07; // 7
        second_nibble[8] = 0x08; // 8
        second_nibble[9] = 0x09; // 9

        // Sign nibble values are checked only in the rightmost storage byte; every other byte
        // carries two digits, high nibble first.
        sign_nibble[0] = 0x0C; // SIGN<+>
        sign_nibble[1] = 0x0D; // SIGN<->
        sign_nibble[2] = 0x0F; // SIGNLESS<unsigned> 

	
	}
	@Override
	public void SetDisplayLength(int sDispLgth)
	{
		int min_disp_lgth;

		// Requests below the minimum are ignored and m_dispLgth keeps its old value. Precision 5,
		// sign code 1 and scale 2 give a minimum of 7, so 6 is dropped.
		min_disp_lgth = m_precision;

		if (m_sign_type.getType() == 1)
			min_disp_lgth++;

		// add one more to disp len to accomodate decimal point
		if (m_scale > 0)
			min_disp_lgth++;

		// only accept a display length that is at least the minimum
		if (min_disp_lgth <= sDispLgth)
			m_dispLgth = sDispLgth;
	}

	public int CopyStorageToDisplay(String storRecord, StringBuffer dispField, CWReturnStatus Rstat)
	{

		rc1 = 0;

	    StringBuffer adjustedStorField =new StringBuffer (m_storLgth);
        // substring throws if storRecord is shorter than m_offset + m_storLgth.
        adjustedStorField.replace (0, m_storLgth, storRecord.substring (m_offset, m_offset+m_storLgth));
	
		// scale determines the decimal point position
        if (m_scale > 0)
           j = (m_dispLgth - m_scale) - 1;
        else
           j = m_dispLgth + 2;

        k = m_storLgth - 1;
       
        single_chr = adjustedStorField.charAt (k);
        
        char_at_i = (char) ((single_chr & 0xF0) >> 4); 
        number_is_negative = ((single_chr & 0x0F) == sign_nibble[1]);

        i = m_dispLgth - 1; // last right cell
        // The sign comes from the low nibble of the rightmost storage byte. Display position 0
        // holds the sign, or '0' for a signless type.
        if (m_FmtOpts.m_numSignShowNegativeOnly)
        {
			if (number_is_negative)
				// show a negative sign
				dispField.replace (0, 1, "-");
			else
				dispField.replace (0, 1, " "); // show a space
        }
        else if (number_is_negative)
           dispField.replace (0, 1,  "-");	// show a negative sign
        else
		{
			if (m_sign_type.getType() == 1)
			    dispField.replace (0, 1, "+");		// show a positive sign
			else
			    dispField.replace (0, 1, "0");			// signless, fill space with zeroes
		}
		num = char_at_i ;
        if (i == j)
        {
           // show decimal point
           dispField.replace (i, i + 1, ".");
           i--;			// step left over point
        }
		dispField.replace (i, i + 1, String.valueOf ((char) ('0' + num)));
		i--;		// decrement display pos
		k--;		// decrement stor loc

		// Storage is walked right to left, two display positions per byte, stepping over the point
		// index j.
		while (k >= 0)
		{	
			single_chr =adjustedStorField.charAt (k);
			char_at_i = (char) ((single_chr & 0xF0) >> 4); 
			num = single_chr & 0x0F;
			if (i == j)
			{
			   // show decimal point
			   dispField.replace (i, i + 1, ".");
			   i--;
			}
			dispField.replace (i, i + 1, String.valueOf ((char) ('0' + num)));
			// right nibble shown first
			i--;
			if (i > 0 || (i == 0 && m_sign_type.getType() == 0))	// position 0 holds the sign unless signless
			{ 
				// left nibble now
				num = char_at_i;
				if (i == j)
				{
					// show decimal point
					dispField.replace (i, i + 1, ".");
					i--;		// skip over the stuffed point
				}
				dispField.replace (i, i + 1, String.valueOf ((char) ('0' + num)));
				i--;
			}
			k--;
		}

		// what's left of the remaining slots must be set to '0'
        while (i > 0)
        {
		dispField.replace (i, i + 1, "0");	
           i--;
        }

		if (m_FmtOpts.m_numZeroSupress)
        {
			// get first char after sign
			if (m_sign_type.getType() == 1)
			   i = 1;		// signed
			else
			   i = 0;		// unsigned
			// Suppression starts after the sign and stops before the last position, so the units
			// digit stays: "+000012" becomes "+    12".
			leading_zeros_stripped = false;
    
			// change zeros to spaces until the first non zero is scanned
			while (!leading_zeros_stripped)
			{
				if (dispField.charAt(i) == '0' || dispField.charAt(i) == ' ')
				  dispField.replace (i, i + 1, " ");	// zero suppress
				else 
				{
					// got a significant digit
					leading_zeros_stripped = true;
				}
				i++;
				if (i >= m_dispLgth - 1)		// don't suppress units
				{
					leading_zeros_stripped = true;
				}
			}

			// Right justification moves a non-blank sign next to the first digit: "+    12"
			// becomes "    +12".
			if (m_FmtOpts.GetNumJustify() == Justify_Enum.RIGHTJUSTIFY )
			{
				// right justification: move the sign next to the first digit
				if (dispField.charAt(0) != ' ')
				{
                   i = 1;
                   leading_spaces_stripped = false;
                   while (!leading_spaces_stripped)
                   {
                      // slide over blank spaces
                      if (dispField.charAt(i) == ' ')
                         i++;
                      else
                      {
                         // slide back one char
                         i--;
                         leading_spaces_stripped = true;
                    	  if (i > 0)
                    	  {
                    		  dispField.replace (i, i + 1, dispField.substring(0, 1));
                    		  // now blank the sign position
                    		  dispField.replace (0, 1, " ");
                    	  }
                      }
                      if (i >= m_dispLgth)
                         leading_spaces_stripped = true;
                   }
				}
			}
			else
			{
			   // left justification
				if (dispField.charAt(0) == ' ')
				   j = 0;
				else
				   j = 1;
				// Left justification shifts the digits to index j, which is 1 when a sign is kept
				// and 0 otherwise, then pads spaces on the right: "+    12" becomes "+12    ".
				i = 1;
				// scan from i toward right until we come across a non blank
				leading_spaces_stripped = false;
				while (!leading_spaces_stripped)
				{
                   if (dispField.charAt(i) == ' ')
                      i++;
                   else
                      // got it
                      leading_spaces_stripped = true;
                   if (i > m_dispLgth)
                      leading_spaces_stripped = true;
				}
				// copy from that position left
				if (i < m_dispLgth && i > j)
				{
					while (i < m_dispLgth)
					{
						dispField.replace (j, j + 1, dispField.substring(i, i + 1));
						j++;
						i++;
					}
					while (j < m_dispLgth)
					{
						// pad left over space
						dispField.replace (j, j + 1," ");
						j++;
					}
				}
			}
		}
		return rc1;
	}

	public int ValidateStorageDataInternal(String storRecord, CWReturnStatus Rstat)
	{

	   // Returns 1 at the first byte whose nibbles do not match the tables, and 0 otherwise.
	   rc2 = 0;
	   boolean valid_nibble_found = false;

		StringBuffer adjustedStorField =new StringBuffer (m_storLgth);
	    adjustedStorField.replace (0, m_storLgth, storRecord.substring (m_offset, m_offset+m_storLgth));
	    // get rightmost slot of stor data
		k = m_storLgth - 1; 
	    single_chr = adjustedStorField.charAt (k);
	    char_at_i = single_chr; 

	    // scan the sign nibble table
		for (l=0; l<3; l++)
		{
			if ((char_at_i & 0x0F) == sign_nibble[l]) valid_nibble_found = true;
		}	      
		if (valid_nibble_found == false)
		{
			rc2 = 1;
			return rc2;
		}

		valid_nibble_found = false;
		for (l=0; l<10; l++)
		{
			if ((char_at_i & 0xF0) == first_nibble[l]) valid_nibble_found = true;
		}

		if (valid_nibble_found == false)
		{
			rc2 = 1;
			return rc2;
		}
	    k--;
		while (true)
		{
			if ( k < 0)
			  break;
		   char_at_i = adjustedStorField.charAt (k);
		   // scan the high nibble table
		   valid_nibble_found = false;
		   for (l=0; l<10; l++)
		   {
			   if ((char_at_i & 0xF0) == first_nibble[l]) valid_nibble_found = true;
		   }				
		   if (valid_nibble_found == false)
		   {
              rc2 = 1;
              return rc2;
		   }
		   // scan the low nibble table
		   valid_nibble_found = false;
		   for (l=0; l<10; l++)
		   {
			   if ((char_at_i & 0x0F) == second_nibble[l]) valid_nibble_found = true;
		   }
		   if (!valid_nibble_found)
		   {
              rc2 = 1;
              return rc2;
		   }
		   k--;

	   	}
		return rc2;
	}

	public int CopyDisplayToStorage(String storRecord, StringBuffer dispField, CWReturnStatus Rstat)
	{
			
		StringBuffer adjustedDispField;
	    rc1 = 0;

		StringBuffer adjustedField =new StringBuffer (m_storLgth);
		adjustedField.replace (0, m_storLgth, "0");

		// dispField has been validated
		adjustedDispField = dispField;
		if (number_is_negative)
			j = 1;
		else if (m_sign_type.getType() == 0)		// signless
			j = 2;
		else
			j = 0;		// positive sign

		// point to right most character <not necessarily significant>
		i = end_position;
		// Missing fraction digits are padded with '0': scale 2 with "12.5" pads one zero, giving
		// "12.50".
		if (m_scale > decimal_numbers)
		{
			// pad the missing decimals with '0'
		   int adjust_factor = m_scale - decimal_numbers;
		   i += adjust_factor;
      	   if (i + 1 <= m_dispLgth)
		   {
			 l= end_position + 1;
			 while (l <= i)
			 {
				 adjustedDispField.replace (l, l+1, "0");
				l++;
			 }
		   }
		   else
		   {
       		  // pad with zeros up to fld capacity
 		      l=i;
      		  int fld_capacity=adjustedDispField.length();
      		  l= end_position + 1;
      		  while (l <= fld_capacity)
      		  {
        		 adjustedDispField.replace (l, l+1, "0");
      			l++;
      		  }
		   }
		}
		if (i == decimal_position)
		   i--;					// skip down over decimal position

		k = m_storLgth - 1;			// point to right most slot of stor
		j = i - 1;
		// ignore the decimal point
		if (j == decimal_position)
			j--;
		i = j - 1;
		if (i == decimal_position)
			i--;
		k--;

		while (k >= 0)
		{
			// Positions left of start_position read as 0x00, so stripped leading zeros and the
			// sign become zero digits. i supplies the high digit and j the low digit of each byte.
			if (i < start_position)
		     char_at_i = 0x00;
		   else
		     char_at_i = adjustedDispField.charAt (i);
		   if (j < start_position)
			 char_at_j = 0x00;
		   else
		     char_at_j = adjustedDispField.charAt (j);
		   j = i - 1;
		   if (j == decimal_position)
			 // skip down over decimal position
		     j--;
		   i = j - 1;
		   if (i == decimal_position)
			 // skip down over decimal position
		     i--;
		   k--;
		}
		return rc1;
	}

	// is this a valid display data buffer for this type?
	int ValidateDisplayDataInternal(String dispField, CWReturnStatus Rstat)
	{
		// Result codes: 0 valid, 1 too many digits, 2 invalid character, 3 blank, 4 sign at both
		// ends, 5 sign on a signless type, 6 second point. Only ' ' counts as blank, unlike the
		// integer type.
		rc1 = 0;
		// eliminate obvious white space

		// L to R
		slen = dispField.length();
		start_position = 0;
		end_position = 0;
		i = 0;
		leading_spaces_stripped = false;
		trailing_spaces_stripped = false;
		
		while (!leading_spaces_stripped)
		{
			single_chr = dispField.charAt (i);
			rc2 = 0;
			if (single_chr == ' ')
				rc2 = 1;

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

		if (rc1 == 3)
			return rc1;

		i = slen - 1;
		while (!trailing_spaces_stripped)
		{
			single_chr = dispField.charAt (i);
			rc2 = 0;
			if (single_chr == ' ')
				rc2 = 1;

			if (rc2 == 0)
			{
				trailing_spaces_stripped = true;
				end_position = i;
			}
			i--;
			if (!trailing_spaces_stripped && i < 0)
			{
				trailing_spaces_stripped = true;
				// the field contains nothing but spaces
				rc1 = 3;
			}
		}
		if (rc1 == 3)
			return rc1;


		// ready for sign scan
		number_is_negative = false;
		sign_position_found = false;
		i = start_position;
		single_chr = dispField.charAt (i);
		if (single_chr == '-')
		{
			number_is_negative = true;
			sign_position_found = true;
			// don't look at the significant digit which may have the sign value
			start_position++;
		}
		else
		{
			if (single_chr == '+')
			{
				sign_position_found = true;
				// don't look at the significant digit which may have the sign value
				start_position++;
			}
		}

		j = end_position;
		single_chr = dispField.charAt (j);
		if (j >= start_position && single_chr == '-')
		{
			if (sign_position_found)
				rc1 = 4;
			number_is_negative = true;
			sign_position_found = true;
			// don't look at the signifcant digit which may have the sign value
			end_position--;
		}
		else
		{
			if (j >= start_position && single_chr == '+')
		   {
			   if (sign_position_found)
				  rc1 = 4;
			   sign_position_found = true;
				// don't look at the signifcant digit which may have the sign value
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
		// note the decimal point as well
		leading_zeros_stripped = false;
		decimal_position = 0;
		decimal_point_found = false;
		for (i = start_position ; i <= end_position ; i++)
		{
			single_chr = dispField.charAt (i);
			rc2 = 0;
			if (Character.isDigit (single_chr))
				rc2 = 1;
			if (rc2 == 0)
			{
				if (single_chr == '.')
				{
					if (!decimal_point_found)
					{
						decimal_point_found = true;
						decimal_position = i;
					}
					else
					{
						// multiple decimal points
						rc1 = 6;
					}
				}
				else
				{
					rc1 = 2;
				}
			}
			else
			{
				if (!leading_zeros_stripped)
				{
					if (single_chr == '0' && !decimal_point_found)
						start_position++;
					else
						leading_zeros_stripped = true;
				}
			}
		}

		if (rc1 == 2)
			return rc1;
		// When both 2 and 6 occur, the later one in the field wins: "1.2.x" returns 2.
		if (rc1 == 6)
			return rc1;    
		if (sign_position_found && m_sign_type.getType() == 0)
		{
			// a sign is present but the type is signless
			rc1 = 5;
			return rc1;
		}

		// For " -012.50 ", the sign moves start to 2 and the zero moves it to 3; the point is at 5
		// and end is 7. That gives tlen 4, whole_numbers 2 and decimal_numbers 2.
		if (decimal_point_found)
			// decimal point is not counted in precision
			tlen = end_position - start_position; 
		else
			// no decimal point
			tlen = end_position - start_position + 1;

		// if the length of the stripped data exceeds the precision
		// then we're in trouble
		if (tlen > m_precision)
		{
			rc1 = 1;
			return rc1;
		}
		if (decimal_point_found)
		{
			whole_numbers = decimal_position - start_position;
			decimal_numbers = end_position - decimal_position;
		}
		else
		{
			whole_numbers = tlen;		// assumed if no decimal pt found
			decimal_numbers = 0;
			// With no point, decimal_position is placed past the digit count, so precision 5 gives
			// 9.
			decimal_position = m_precision + 4;
		}
		return rc1;
	}

	int CompareData(String compareValue, String storRecord, CWReturnStatus Rstat, CompareType_Enum compareType)
	{
		return rc;
	}
}
