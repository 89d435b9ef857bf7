package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignPostion_ENUM;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class FADSUsageNumericBinary extends FADSUsageNumeric
{
	public FADSUsageNumericBinary(FADSCompatibility parent)
	{
		super(parent);
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#getType()
	 */
	public String getType() 
	{
		return "Binary";
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#preProcess(java.lang.String)
	 */
	public String preProcess(String val) 
	{
		// The value is brought to the field scale, and a value without a sign position is made
		// absolute. unscaledValue then drops the decimal point, so "12.34" at scale 2 becomes 1234.
		BigDecimal bd = new BigDecimal(val).setScale(parent.getScale(), RoundingMode.DOWN);
		
		if (parent.getSignPosition().equals(SignPostion_ENUM.NONE))
			bd = bd.abs();

		BigInteger bi = bd.unscaledValue();

		// Get long value
		Long lgValue = new Long(bi.longValue());
		
		// Prefixing 16 zeros guarantees enough digits for the cut below. Negative values already
		// give 16 hex digits in two's complement.
		String strValue = new String("0000000000000000" + Long.toHexString(lgValue.longValue()));
		strValue = strValue.toUpperCase();
		
		// Remove the unwanted binary precision token
		int precision = parent.getPrecision();
		// This keeps 4, 8 or 16 hex digits (2, 4 or 8 bytes) for precision up to 4, 5 to 9, and 10
		// to 18. For example, -1 at precision 4 gives "FFFF".
		if (precision <= 4)
			strValue = strValue.substring((strValue.length()-4));
		else if (precision >= 5 && precision <= 9)
			strValue = strValue.substring((strValue.length()-8));
		else if (precision >= 10 && precision <= 18)	
			strValue = strValue.substring((strValue.length()-16)); 
								
		return strValue;
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#postProcess(java.lang.String)
	 */
	public String postProcess(String val) 
	{
		// Remove the unwanted binary precision token
		// Set the pertinent precision token depending on 
		// the actual precision for the field
		BigInteger bi = new BigInteger(val,16);

		// Now resolve the correct variable type to use
		String strValue = "";
		// Narrowing to short, int or long recovers the two's complement sign, so "FFFF" at
		// precision 4 becomes -1. Scale 2 then gives -0.01.
		int precision = parent.getPrecision();
		if (precision <= 4)
		{
			// Short Integer
			Short shortValue = new Short(bi.shortValue());
			strValue = shortValue.toString();
		}
		else if (precision >= 5 && precision <= 9)
		{
			// Integer
			Integer intValue = new Integer(bi.intValue());
			strValue = intValue.toString();
		}
		else if (precision >= 10 && precision <= 18)
		{
			// Long Integer
			Long lgValue = new Long(bi.longValue());
			strValue = lgValue.toString();
		}

		BigDecimal bd = new BigDecimal(strValue);
		int scale = parent.getScale();
		bd = bd.movePointLeft(scale);

		return bd.toString();
	}
}
