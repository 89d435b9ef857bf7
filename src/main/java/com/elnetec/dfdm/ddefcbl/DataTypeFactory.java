/*
 * Builds the DataType object for a field from its type code, first rejecting a zero storage length
 * unless the type is date-time, date, time or zoned decimal. The binary and float codes, bit,
 * packed decimal, the two character codes and zoned decimal each get a subclass; all other codes
 * get the base DataType.
 */
package com.elnetec.dfdm.ddefcbl;

public final class DataTypeFactory {
	
	public static DataType MkDataType(DataType_Enum type_val, FormatOptions FmtOpts, int offset, int storLgth, int dispLgth, int precision, int scale, Signage_Enum sign_val, SourceLanguage_Enum source_val, int bitPosition) throws DDefException {
		// The check runs before the switch, so no object is built when it fails; the caller gets
		// the message inside the thrown DDefException.
		if((storLgth==0) && (type_val != DataType_Enum.DDEFDATETIME) && (type_val != DataType_Enum.DDEFDATE) 
				&& (type_val != DataType_Enum.DDEFTIME) && (type_val != DataType_Enum.ZONED_DECIMAL)){//no storage length specified for this type
			CWReturnStatus cwStat = new CWReturnStatus();
			cwStat.addMessage(DDefMessageConst.DDEF_NO_STORAGE_LENGTH, new String("DataTypeFactory"), new String("Mk_Data_Type"));
			throw new DDefException(cwStat);
		}
		DataType newField;
		switch(type_val.getType()){
			case 0://FIXEDBYTESTRING
			{
				// The base constructor substitutes a new FormatOptions for a null FmtOpts and uses
				// storLgth as the display length when dispLgth is 0.
				newField = new DataType(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
				break;
			}
			case 1://BYTESTRINGVARLEN
			{
				newField = new DataType(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
				break;
			}
			// Codes 2 through 9 fall through to one shared DataTypeInteger case.
			case 2://OCTAL2: //object of the derived class
			case 3://OCTAL4:
			case 4://SHORTINT:
			case 5://LONGINT:
			case 6://BINARY:
			case 7://NATIVEBINARY:
			case 8://IBMFLOAT:
			case 9://IEEE_FLOAT:
			{
				newField = new DataTypeInteger(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
				break;
			}
			case 10://BIT: //object of the derived class
			{
				newField = new DataTypeBit(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
				break;
			}
			case 11://PACKED_DECIMAL: //object of the derived class
				{
					newField = new DataTypePack(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
					break;
				}
			case 12://CHARACTER_ALPHANUMERIC: //object of the derived class
			case 13://CHARACTER_NUMERIC:
				{
					newField = new DataTypeChar(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
					break;
				}
			// Zoned decimal is exempt from the length check, so it may reach here with a storage
			// length of 0.
			case 17://ZONED_DECIMAL:
				{
					newField = new DataTypeZone(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
					break;
				}
			case 21: // DDEFVARCHAR
			{
				newField = new DataType(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
				break;
			}
			// Any code without its own case, including unknown ones, gets the base DataType.
			default:
			{
				newField = new DataType(FmtOpts, type_val, offset, storLgth, dispLgth, precision, scale, sign_val, source_val, bitPosition);
				break;
			}
		}
		return newField;
	}
}
