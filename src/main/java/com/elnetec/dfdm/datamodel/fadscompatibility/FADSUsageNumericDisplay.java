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
		BigDecimal bd = new BigDecimal(val).setScale(parent.getScale(), BigDecimal.ROUND_DOWN);
		// The value is set to the field scale and its unscaled digits are zero-padded on the left
		// to precision, so "1.5" at scale 1 and precision 4 gives "0015".
		BigInteger bi = bd.unscaledValue();
		
		StringBuffer sb = new StringBuffer(bi.abs().toString());
		while (sb.length() < parent.getPrecision()) sb.insert(0,'0');
		if (bi.signum() < 0) sb.insert(0,'-');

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
