package com.elnetec.dfdm.ddefcbl;

/**
 * Describes one field of a storage record: where it sits (offset, storage length), how wide it
 * shows (display length) and how it is formatted. DataTypeFactory picks this class or a subclass
 * by type code.
 */
class DataType {
	FormatOptions m_FmtOpts; //pointer to the format options for this data type
	DataType_Enum m_data_type; //JDI Enumeration data object for the field type
	int m_offset; //offset of this field in the storage record
	int m_storLgth; //fixed storage length of this field including any filler, sign or graphic shift bytes
	int m_dispLgth; //initial display length of this field including room for leading sign or filler
	int m_precision; //the number of digits of precision for a numeric field
	int m_scale; //the scaling factor for a numeric field
	int m_bitPosition; //the starting bit position of this field, a value of 0..7
	Signage_Enum m_sign_type; //JDI Enumeration data object for the sign and sign location for displaying numeric fields
	SourceLanguage_Enum m_source_type; //JDI Enumeration data object for the source language from which this data type was derived
	int rc;
	int rc1;
	int rc2;
	FieldDef m_pDDefFld; //pointer to the parent field definition

	/**
	 * All lengths start at 0, so offset and lengths must be set before any conversion. With length
	 * 0, every field slice taken from the record is empty.
	 */
	public DataType() { //create a minimal data type and allow the user to set attributes
		m_FmtOpts = new FormatOptions();
		m_offset = 0;
		m_storLgth = 0;
		m_dispLgth = 0;
		m_precision = 0;
		m_scale = 0; 
		m_bitPosition = 0;
		m_sign_type = Signage_Enum.UNSIGNED;
		m_source_type = SourceLanguage_Enum.DDEF_SOURCE_COBOL;
		m_data_type = DataType_Enum.FIXEDBYTESTRING;
		rc = 0;
		rc1 = 0;
		rc2 = 0;
	}
	
	/**
	 * A null FmtOpts gets a fresh default FormatOptions. A display length of 0 means the same as
	 * the storage length.
	 */
	public DataType(FormatOptions FmtOpts, DataType_Enum type_val, int offset, int storLgth, int dispLgth, int precision, int scale, Signage_Enum sign_val, SourceLanguage_Enum source_val, int bitPosition) {
		if(FmtOpts==null)
			m_FmtOpts = new FormatOptions();
		else
			m_FmtOpts = FmtOpts;		
		m_data_type = type_val;
		m_offset = offset;
		m_storLgth = storLgth;
		// For example, storLgth 8 with dispLgth 0 gives a display length of 8.
		if(dispLgth==0)
			m_dispLgth = storLgth;
		else
			m_dispLgth = dispLgth;
		m_precision = precision;
		m_scale = scale;
		m_bitPosition = bitPosition;
		m_sign_type = sign_val;
		m_source_type = source_val;
		rc = 0;
		rc1 = 0;
		rc2 = 0;
	}
	
	/**
	 * The steps run in order and stop at the first nonzero return code. With the substitution rule
	 * on, the format options translate the field, and the validate, copy and post-process steps
	 * are skipped.
	 */
	public int  ConvertDataToDisplay(StringBuffer storRecord, StringBuffer dispField, CWReturnStatus Rstat) {
		rc = ValidateStorageBuffer(storRecord, Rstat);
		dispField.setLength(m_dispLgth);
		if(rc == 0) {
			if(m_FmtOpts.m_substitutionRule){
				// Only the field's own slice [offset, offset+storLgth) is passed. A record shorter
				// than that is rejected by ValidateStorageBuffer before this point.
				StringBuffer storField = new StringBuffer(storRecord.substring(m_offset, (m_offset+m_storLgth)));
				m_FmtOpts.TranslateToDisplay(storField, dispField, Rstat);			
			}
			else{
				if(rc == 0)
					rc = ValidateStorageDataInternal(storRecord, Rstat);
				if(rc == 0)
					rc = CopyStorageToDisplay(storRecord, dispField, Rstat);
				if(rc == 0)
					rc = PostProcessDisplayData(dispField, Rstat);
			}
		}
		return rc;
	}
	/**
	 * There are three cases: storage longer than display keeps the leading bytes, storage shorter
	 * is left-aligned over pad characters, and equal lengths copy as is.
	 */
	public int CopyStorageToDisplay(StringBuffer storRecord, StringBuffer dispField, CWReturnStatus Rstat){
		rc1 = 0;
		// For example, 10 stored bytes shown in 6 keep bytes 0 to 5.
		if(m_storLgth > m_dispLgth) { //truncate the trailing data		
			dispField.replace(0, dispField.length(), storRecord.substring(m_offset, (m_offset+m_dispLgth)));
		}
		else if(m_storLgth != m_dispLgth) { //padding may be required
			StringBuffer adjustedField = new StringBuffer(m_dispLgth);
			String padChar = m_FmtOpts.GetCharPadChar();
		    for (int i=0; i<m_dispLgth; i++)
		        adjustedField.append(padChar);
		    // For example, storLgth 3, dispLgth 5, pad '*' and data "ABC" give "ABC**".
		    adjustedField.replace(0, m_storLgth, storRecord.substring(m_offset, (m_offset+m_storLgth)));
		    dispField.replace(0, dispField.length(), adjustedField.toString());
		}
		else //copy in the storage data only if no truncation required
			dispField.replace(0, dispField.length(), storRecord.substring(m_offset, (m_offset+m_storLgth)));
		
		return rc1;
	}
	/**
	 * Text of the form x'..' (prefix in either case) is taken as hex. It bypasses both the
	 * substitution rule and the pre-process, validate and copy chain.
	 */
	public int ConvertDataToStorage(StringBuffer storRecord, StringBuffer dispField, CWReturnStatus Rstat) {
		
		rc = ValidateStorageBuffer(storRecord, Rstat);
		if(rc == 0){
			// A length over 3 needs at least one character between the quotes, e.g. x'A'.
			if((dispField.length() > 3) && (dispField.substring(0, 2).equalsIgnoreCase("x'")) 
				&& (dispField.substring(dispField.length()-1).equals("'"))){ //data in the form x'....' is a hex rep
				rc = ValidateHexData(dispField, Rstat);
				if(rc == 0)
					CopyHexDataToRecord(dispField, storRecord);
			}
			else if(m_FmtOpts.m_substitutionRule) {
				StringBuffer storField = new StringBuffer(storRecord.substring(m_offset, (m_offset+m_storLgth)));
				m_FmtOpts.TranslateFromDisplay(dispField, storField, Rstat);
				// If the translated field is not exactly storLgth long, every later field in the
				// record shifts position.
				storRecord.replace(m_offset, (m_offset+m_storLgth), storField.toString());
			}
			else{
				rc = PreProcessDisplayData(dispField, Rstat);
				if(rc == 0)
					rc = ValidateDisplayDataInternal(dispField, Rstat);
				if(rc == 0)
					rc = CopyDisplayToStorage(storRecord, dispField, Rstat);
			}
		}
		return rc;
	}
	/**
	 * Display text is cut or padded to fit storLgth, left-aligned, then written over the field's
	 * slice of the record.
	 */
	public int CopyDisplayToStorage(StringBuffer storRecord, StringBuffer dispField, CWReturnStatus Rstat){
		rc1 = 0;
		StringBuffer adjustedField = new StringBuffer(m_storLgth);
		String padChar = m_FmtOpts.GetCharPadChar();
		for (int i=0; i<m_storLgth; i++)
		     adjustedField.append(padChar);
		int datalen = dispField.length();
		// For example, storLgth 4 and "ABCDEF" store "ABCD".
		if(datalen > m_storLgth) {
			adjustedField.replace(0, m_storLgth, dispField.substring(0, m_storLgth));
		}
		else if(datalen < m_storLgth) {
			// Only the first datalen characters are replaced; the rest keep the pad character. For
			// example, storLgth 4, dispLgth 4, pad ' ' and "AB" store "AB  ".
			adjustedField.replace(0, datalen, dispField.substring(0, datalen));
		}
		else {
			adjustedField = dispField;
		}
		// A result of a length other than storLgth moves every later field in the record.
		storRecord.replace(m_offset, (m_offset+m_storLgth), adjustedField.toString());
		
		return rc1;
	}
	
	/**
	 * This hook returns 0 and leaves the display data unchanged in the base type.
	 */
	public int PostProcessDisplayData(StringBuffer dispField, CWReturnStatus Rstat){
		rc1 = 0;
		return rc1;
	}
	
	/**
	 * This hook returns 0 and leaves the display data unchanged in the base type.
	 */
	public int PreProcessDisplayData(StringBuffer dispField, CWReturnStatus Rstat){
		rc1 = 0;
		return rc1;
	}
		
	/**
	 * This uses the same hex test as ConvertDataToStorage, so validation and conversion agree on
	 * which input is hex.
	 */
	public int ValidateDisplayData(StringBuffer dispField, CWReturnStatus Rstat) {
		//Validate that this data is related to this data type
		//and set any attributes that may be related to the display data
		if ((dispField.length() > 3) && (dispField.substring(0, 2).equalsIgnoreCase("x'")) 
				&& (dispField.substring(dispField.length()-1).equals("'")))//data in the form x'....' is a hex rep
			rc = ValidateHexData(dispField, Rstat);
		else
			rc = ValidateDisplayDataInternal(dispField,Rstat);
		return rc;
	}
	
	public int ValidateDisplayDataInternal(StringBuffer dispField, CWReturnStatus Rstat){
		//Validate that this data is related to this data type
		//and set any attributes that may be related to the display data
		rc1 = 0;
		return rc1;
	}
	
	/**
	 * The buffer length is checked first, so the Internal step can take the field slice.
	 */
	public int ValidateStorageData(StringBuffer storRecord, CWReturnStatus Rstat) {
		//Validate that the storage data type matches this data type
		rc = ValidateStorageBuffer(storRecord, Rstat);
		if(rc == 0)
			rc = ValidateStorageDataInternal(storRecord, Rstat);
		return rc;
	}
	public int ValidateStorageDataInternal(StringBuffer storRecord, CWReturnStatus Rstat) {
		//Validate that the storage data type matches this data type
		rc1 = 0;
		return rc1;
	}
	/**
	 * The record must reach offset+storLgth. For example, offset 10 and length 5 need at least 15
	 * characters. A shorter record adds message 99102 to Rstat.
	 */
	public int ValidateStorageBuffer(StringBuffer storRecord, CWReturnStatus Rstat){
		//Validate the storage buffer length to minimize later errors
		rc1 = 0;
		int slen = storRecord.length();
		if(slen < (m_offset + m_storLgth)) {
			rc1 = 1;
			Rstat.addMessage(DDefMessageConst.DDEF_STORAGE_BUFFER_EXCEP, new String("DataType"), new String("ValidateStorageBuffer"));
		}
		return rc1;
	}
	
	public int ConvertStorageToHex(StringBuffer storRecord, StringBuffer dispField, CWReturnStatus Rstat) {
		int dlen, i, k;
		rc = 0;
		StringBuffer storField = new StringBuffer(storRecord.substring(m_offset, (m_offset+m_storLgth)));
		String hexChar = new String("0123456789ABCDEF");
		i = 0;
		dlen = dispField.length();
		k = 0;
		while(k <= m_storLgth-1){
			k = k + 1;
			if(i > dlen+3){
				k = m_storLgth;
				rc = 1;
			}
		}
		
		return rc;
	}
	
	/**
	 * Type code 0 compares ignoring case; any other code compares exactly. The result follows
	 * String.compareTo: negative when compareValue sorts before the field text, 0 when equal.
	 */
	public int CompareData(String compareValue, StringBuffer storRecord, CWReturnStatus Rstat, CompareType_Enum compareType) {
		if(compareType.getType() == 0)
			rc = compareValue.compareToIgnoreCase(storRecord.substring(m_offset, (m_offset+m_storLgth)));
		else
			rc = compareValue.compareTo(storRecord.substring(m_offset, (m_offset+m_storLgth)));
		return rc;
	}
	
	/**
	 * Returns true when compareValue occurs anywhere inside the field's slice. An empty
	 * compareValue returns false, even though indexOf would find it at 0.
	 */
	public boolean CompareLike(String compareValue, StringBuffer storRecord, CWReturnStatus Rstat, CompareType_Enum compareType) {
		if(compareValue.length() == 0)
			return false;
		StringBuffer fieldData = new StringBuffer(storRecord.substring(m_offset, (m_offset+m_storLgth)));
		int rpos = fieldData.indexOf(compareValue);
		if(rpos == -1)
			return false;
		else	
			return true;
	}
	
	/**
	 * The base type sends its fixed storage length; inBuffer is not read.
	 */
	public int GetOnWireStorageLength(StringBuffer inBuffer){
		//return the number of bytes required to store this data on the wire
		int wireLgth = m_storLgth;
		return wireLgth;
	}
	void StreamToWire(StringBuffer inBuffer, StringBuffer outBuffer) {}
	void StreamFromWire(StringBuffer inBuffer, StringBuffer outBuffer) {}
	
	public FormatOptions GetDataFormatOptionsPointer() {//return the Data Format Options settings for this data object
		return m_FmtOpts;
	}
	public int GetDisplayLength() {
		return m_dispLgth;
	}
	public int GetPrecision() {
		return m_precision;
	}
	public int GetScale() {
		return m_scale;
	}
	public int GetBitPosition() {
		return m_bitPosition;
	}
	public Signage_Enum GetSignType() {
		return m_sign_type;
	}
	public SourceLanguage_Enum GetSourceType() {
		return m_source_type;
	}
	
	public void SetDDefFld(FieldDef fDef) {
		m_pDDefFld = fDef;
	}
	
	/**
	 * This keeps a new FormatOptions built from sFmtOpts, whereas the constructor keeps the object
	 * it was given.
	 */
	public void SetDataFormatOptions(FormatOptions sFmtOpts) {
	m_FmtOpts = new FormatOptions(sFmtOpts);
	}
	public void SetOffset(int sOffset){
		m_offset = sOffset;
	}
	public void SetStorageLength(int sStorLgth){
		m_storLgth = sStorLgth;
	}
	public void SetDisplayLength(int sDispLgth){
		m_dispLgth = sDispLgth;
	}
	public void SetPrecision(int sPrecision){
		m_precision = sPrecision;
	}
	public void SetScale(int sScale){
		m_scale = sScale;
	}
	public void SetBitPosition(int sBitPosition){
		m_bitPosition = sBitPosition;
	}
	public void SetSignType(Signage_Enum sSign_val) {
		m_sign_type = sSign_val;
	}
	public void SetSourceType(SourceLanguage_Enum sSource_val) {
		m_source_type = sSource_val;
	}
	/**
	 * The text between x' and the closing quote is checked, e.g. x'C1C2' gives "C1C2", which is 2
	 * bytes. An odd digit count gives 99133, more bytes than storLgth gives 99105, and a character
	 * outside 0-9 and A-Z gives 99110.
	 */
	public int ValidateHexData(StringBuffer dispField, CWReturnStatus Rstat){
		int result = 0;
	   	//verify that it consists of an even number of 0..9,A..Z
	   	//and converts to a number of bytes no greater than the field length
		String data = new String(dispField.substring(2, dispField.length()-1)); //pick out the hex data string
		// Upper-casing first lets lower-case letters pass the A-Z test.
		data = data.toUpperCase();
		int numBytes = data.length()/2; //there should be two hex characters for each byte of storage

	   	if(data.length()%2 == 0){ //must have even number of characters
	   		// Fewer bytes than storLgth are accepted.
	   		if(numBytes <= m_storLgth){ //check the length
	   			for(int i = 0; i < data.length(); i++){
	   				if((!((data.charAt(i) >= '0') && (data.charAt(i) <= '9')))
	   					&& (!((data.charAt(i) >= 'A') && (data.charAt(i) <= 'Z')))){
	   						result = 1;
	   						Rstat.addMessage(DDefMessageConst.DDEF_INVALID_DIGITS, new String("DataType"), new String("ValidateHexData"));
	   						break;
	   				}
	   			}
	   		}
	   		else{
	   			result = 1;
		   		Rstat.addMessage(DDefMessageConst.DDEF_TRUNCATION_ERROR, new String("DataType"), new String("ValidateHexData"));
	   		}
	   	}
	   	else{
	   		result = 1;
	   		Rstat.addMessage(DDefMessageConst.DDEF_ILLFORMED_HEX_NUMBER, new String("DataType"), new String("ValidateHexData"));
	   	}
		return result;
	}
	public void ConvertHexData(StringBuffer dispField, StringBuffer resultField) {
		// The 3 subtracted characters are x, ' and '. For example, x'C1C2' is 7 characters,
		// leaving 4 digits and 2 bytes.
		int resultLength = (dispField.length()-3) >> 1;

		for(int i = 0; i < resultLength; i++){
		}
	}
	public int BinFromHex(String hex){
		int result = 0;
		char hexChar = hex.charAt(0); //value of character
		return result;
	}
	public void CopyHexDataToRecord(StringBuffer dispField, StringBuffer storRecord) {
		StringBuffer hexResult = new StringBuffer(m_storLgth);
		ConvertHexData(dispField, hexResult);
		storRecord.replace(m_offset, (m_offset+m_storLgth), hexResult.toString());
	}
	/**
	 * Maps the sign type code to two labels: 1 is trailing embedded, 2 leading embedded, 3
	 * trailing separate and 4 leading separate. Any other code gives "None" and an empty encoding.
	 * Both buffers are overwritten in full.
	 */
	public void DecodeDTsignType(StringBuffer sign, StringBuffer signEncoding) {
		if(m_sign_type.getType() == 1) { //sign encode trailing
			signEncoding.replace(0, signEncoding.length(), "Embedded");
			sign.replace(0, sign.length(), "Trailing");
		}
		else if(m_sign_type.getType() == 2) { //sign encode leading
			signEncoding.replace(0, signEncoding.length(), "Embedded");
			sign.replace(0, sign.length(), "Leading");
		}
		else if(m_sign_type.getType() == 4) { //sign encode leading separate
			signEncoding.replace(0, signEncoding.length(), "Separate");
			sign.replace(0, sign.length(), "Leading");
		}
		else if(m_sign_type.getType() == 3) { //sign encode trailing separate
			signEncoding.replace(0, signEncoding.length(), "Separate");
			sign.replace(0, sign.length(), "Trailing");	
		}
		else { //no signing
			signEncoding.replace(0, signEncoding.length(), "");
			sign.replace(0, sign.length(), "None");
		}
	}
	
}//end of DataType.java
