/*
 * Packed-decimal strategy: preProcess turns a decimal string into hex-digit text with a trailing
 * sign nibble, padded to whole bytes. postProcess reverses this using the parent's scale and sign
 * position.
 */
package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignPostion_ENUM;

import java.math.BigDecimal;
import java.math.BigInteger;

public class FADSUsageNumericPacked extends FADSUsageNumeric
{
	public FADSUsageNumericPacked(FADSCompatibility parent)
	{
		super(parent);
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#getType()
	 */
	public String getType() 
	{
		return "Packed";
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#preProcess(java.lang.String)
	 */
	public String preProcess(String val) 
	{
		boolean isNegitive=false;
		// Extra decimals are truncated toward zero, so "1.239" at scale 2 gives 123.
		BigDecimal bd = new BigDecimal(val).setScale(parent.getScale(), BigDecimal.ROUND_DOWN);
		BigInteger bi = bd.unscaledValue();
		
		if (bi.compareTo(new BigInteger("0")) == -1)
		{
			isNegitive=true;
			bi = bi.abs();
		}
		
		
		StringBuffer sb = new StringBuffer(bi.toString());

		while (sb.length() < parent.getPrecision()) sb.insert(0,'0');
		
		// An unsigned field ends in F; a signed field ends in D when negative and in C otherwise.
		if (parent.getSignPosition().equals(SignPostion_ENUM.NONE))
			sb.append('F');
		else
			sb.append(isNegitive ? 'D' : 'C');

		// This pads to an even nibble count, meaning whole bytes. For "-12.3" at scale 1 and
		// precision 4, "0123D" becomes "00123D".
		if (sb.length() % 2 != 0) sb.insert(0,'0');

		return sb.toString();
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#postProcess(java.lang.String)
	 */
	public String postProcess(String val) 
	{
		StringBuffer sb = new StringBuffer(val);
		// The last character is the sign nibble; only D on a signed field negates, so "00123D" at
		// scale 1 gives -12.3.
		char s = sb.charAt(sb.length()-1);
		sb.deleteCharAt(sb.length()-1);
		
		BigDecimal bd = new BigDecimal(sb.toString());
		if (!parent.getSignPosition().equals(SignPostion_ENUM.NONE) && s == 'D')
			bd = bd.negate();
		
		bd = bd.movePointLeft(parent.getScale());
		
		return bd.toString();
		
	}

}
