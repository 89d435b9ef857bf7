/*
 * Models a single-bit field: the constructor gives it a display length of one when none is given,
 * and CompareData tests one bit of the character at m_offset against a 0 or 1 operand.
 */
package com.elnetec.dfdm.ddefcbl;

class DataTypeBit extends DataType {
	static int Version = 1;
	DataTypeBit() {
	}
	DataTypeBit(FormatOptions FmtOpts, DataType_Enum type_val, int offset, int storLgth, int dispLgth, int precision, int scale, Signage_Enum sign_val, SourceLanguage_Enum source_val, int bitPosition) {
		super(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
		// The base constructor has already set m_dispLgth to storLgth in this case; this replaces
		// it with 1.
		if(dispLgth == 0)
			m_dispLgth = 1;
	}
	int CompareData(String compareValue, String storRecord, CWReturnStatus Rstat, CompareType_Enum compareType){
		int p=0, v, storVal=storRecord.charAt(m_offset);//get the selected bit
		v = new Integer(compareValue.trim()).intValue(); //read the bit 0,1
		// Maps bit position 0..7 to its mask, e.g. 3 gives 8, so a stored value of 10 reads as bit
		// 1; any other position leaves p at 0, which always reads as bit 1.
		switch(m_bitPosition){
		case 0:
			p = 1; break;
		case 1:
			p = 2; break;
		case 2:
			p = 4; break;
		case 3:
			p = 8; break;
		case 4:
			p = 16; break;
		case 5:
			p = 32; break;
		case 6:
			p = 64; break;
		case 7:
			p = 128; break;
		}
		
		if((((p & storVal) == p) ? 1 : 0) == v) //compare bit selection with the operand bit value
			rc = 1;
		else
			rc = 0;
		return rc;
	}
}
