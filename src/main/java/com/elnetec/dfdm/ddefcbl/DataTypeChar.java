package com.elnetec.dfdm.ddefcbl;

/**
 * Character fields. Truncation and padding are allowed or refused by the character rules in the
 * format options.
 */
class DataTypeChar extends DataType {
	int clen=0;
	static int Version = 1;
	DataTypeChar() {
	}
	DataTypeChar(FormatOptions FmtOpts, DataType_Enum type_val, int offset, int storLgth, int dispLgth, int precision, int scale, Signage_Enum sign_val, SourceLanguage_Enum source_val, int bitPosition) {
		super(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);

	}
	int CopyStorageToDisplay(String storRecord, StringBuffer dispField, CWReturnStatus Rstat) {
		rc1 = 0;
		if(m_storLgth <= m_dispLgth) {  //no data is being lost
			if(m_storLgth != m_dispLgth) { //padding may be required
				StringBuffer adjustedField = new StringBuffer(m_dispLgth);
				if(m_FmtOpts.GetCharJustify() == Justify_Enum.LEFTJUSTIFY){//pad on right with pad character
					dispField = adjustedField;
				}
				else{//pad on left wit the pad character
					adjustedField.length();
				}
			}
		}
		return rc1;
	}
	/**
	 * Returns 1 only when the matching rule is DISALLOW; WARN and any other rule return 0.
	 * Truncation checks the truncation rule, and padding checks the pad rule.
	 */
	int ValidateStorageDataInternal(String storRecord, CWReturnStatus Rstat) {
		//Validate that the storage data type matches this data type
		//and set any attributes that may be related to the data
		rc1 = 0;
		// Storage wider than display means shown data is cut; for example, 10 stored characters
		// shown in 8 lose 2.
		if(m_storLgth > m_dispLgth) { //issue a message for truncation
			if(m_FmtOpts.GetCharTruncRule() == Rule_Enum.DISALLOW)
				rc1 = 1;
			else if(m_FmtOpts.GetCharTruncRule() == Rule_Enum.WARN)
				rc1 = 0;
		}
		else if(m_storLgth < m_dispLgth) { //issue message for padding
			if(m_FmtOpts.GetCharPadRule() == Rule_Enum.DISALLOW)
				rc1 = 1;
			else if(m_FmtOpts.GetCharPadRule() == Rule_Enum.WARN)
				rc1 = 0;
		}
		return rc1;
	}
	int CopyDisplayToStorage(StringBuffer storRecord, String dispField, CWReturnStatus Rstat) {
		rc1 = 0;
		StringBuffer adjustedField = new StringBuffer(m_dispLgth); //pad this at user's discretion
		int datalen = dispField.length();
		if(datalen <= m_storLgth){ // no data is lost
			if(datalen < m_storLgth){ //padding may be required
				int alen = adjustedField.length();
				 if(m_FmtOpts.GetCharJustify() == Justify_Enum.LEFTJUSTIFY){//pad on right with pad character
					StringBuffer LeftJustifedField = new StringBuffer(m_storLgth);
					LeftJustifedField = new StringBuffer(m_dispLgth);
					LeftJustifedField.replace(0, alen, adjustedField.toString());
					adjustedField = LeftJustifedField;
				 }
				 else{ //pad on left with pad character
					 StringBuffer RightJustifedField = new StringBuffer(m_dispLgth);
					 adjustedField = RightJustifedField;
				 }
			}
			else //store exactly what was specified
				adjustedField = new StringBuffer(dispField.substring(0, m_storLgth));
		}
		return rc1;
	}
	
	/**
	 * Entered text longer than storage counts as truncation and shorter counts as padding. Equal
	 * length always returns 0.
	 */
	int ValidateDisplayDataInternal(String dispField, CWReturnStatus Rstat) {
		//Validate that the display data type is related to this data type
		//and set any attributes that may be related to the data
		rc1 = 0;
		int datalen = dispField.length();
		if(datalen > m_storLgth){ //issue a message for truncation
			if(m_FmtOpts.GetCharTruncRule() == Rule_Enum.DISALLOW)
				rc1 = 1;
			else if(m_FmtOpts.GetCharTruncRule() == Rule_Enum.WARN)
				rc1 = 0;
		}
		else if(datalen < m_storLgth) { //issue message for padding
			if(m_FmtOpts.GetCharPadRule() == Rule_Enum.DISALLOW)
				rc1 = 1;
			else if(m_FmtOpts.GetCharPadRule() == Rule_Enum.WARN)
				rc1 = 0;
		}
		return rc1;
	}
}
