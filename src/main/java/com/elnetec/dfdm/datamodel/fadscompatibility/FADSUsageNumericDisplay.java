package com.elnetec.dfdm.datamodel.fadscompatibility;

import java.math.BigDecimal;
import java.math.BigInteger;

public class FADSUsageNumericDisplay extends FADSUsageNumeric
{
	public FADSUsageNumericDisplay(FADSCompatibility parent)
	{
		super(parent);
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#getType()
	 */
	public String getType() 
	{
		return "Display";
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#preProcess(java.lang.String)
	 */
	public String preProcess(String val) 
	{
		BigDecimal bd = new BigDecimal(val);
		// The unscaled digits are zero-padded on the left to precision, so "1.5" at precision 4
		// gives "0015".
		BigInteger bi = bd.unscaledValue();
		
		StringBuffer sb = new StringBuffer(bi.toString());
		while (sb.length() < parent.getPrecision()) sb.insert(0,'0');

		return sb.toString();
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#postProcess(java.lang.String)
	 */
	public String postProcess(String val) 
	{
		BigDecimal bd = new BigDecimal(val);
		// Scale restores the decimal point, so "0015" with scale 1 gives 1.5.
		bd = bd.movePointLeft(parent.getScale());
		return bd.toString();
	}
}
