/*
 * Shared base for the numeric usage strategies: it writes precision, scale and sign position from
 * the parent as a quoted list and reads them back from list positions 2 to 4. It also builds the
 * PIC clause from those values. Subclasses supply getType and the value conversions in preProcess
 * and postProcess.
 */
package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.COBOLUsage_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignPostion_ENUM;

import java.util.List;

public abstract class FADSUsageNumeric implements FADSCompatibility.FADSUsage
{
	private static final int INDEX_PRECISION=2;
	private static final int INDEX_SCALE=3;
	private static final int INDEX_SIGNPOSITION=4;
	
	protected FADSCompatibility parent=null;
	
	public FADSUsageNumeric(FADSCompatibility parent)
	{
		this.parent=parent;
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#toListExpression()
	 */
	public String toListExpression() 
	{
		StringBuffer sbuf = new StringBuffer();

		sbuf.append("{");
		sbuf.append("\"").append(parent.getCategory()).append("\",");
		sbuf.append("\"").append(getType()).append("\",");
		sbuf.append("\"").append(parent.getPrecision()).append("\",");
		sbuf.append("\"").append(parent.getScale()).append("\",");
		sbuf.append("\"").append(parent.getSignPosition()).append("\"");
		sbuf.append("}");

		return sbuf.toString();
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#fromList(java.util.List)
	 */
	public void fromList(List<String> list) 
	{
		String str;
		
		str = list.get(INDEX_PRECISION);
		// The parent caps precision at 18, so a stored 20 reads back as 18.
		parent.setPrecision(Integer.parseInt(str));
		
		str = list.get(INDEX_SCALE).toString();
		parent.setScale(Integer.parseInt(str));
		
		str = list.get(INDEX_SIGNPOSITION);
		parent.setSignPosition(SignPostion_ENUM.parse(str));
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#getPicture()
	 */
	public String getPicture() 
	{
		StringBuffer picture = new StringBuffer("PIC ");
		
		if (parent.getSignPosition() != SignPostion_ENUM.NONE) picture.append("S");
		// The integer digits are precision minus scale: precision 7, scale 2 and signed give "PIC
		// S9(5)V99"; precision 3, scale 2 give "PIC 9V99"; equal precision and scale give "PIC V"
		// and then the scale digits.
		if (parent.getPrecision() > parent.getScale()) picture.append("9");
		if (parent.getPrecision() - parent.getScale() > 1) picture.append("(").append(parent.getPrecision() - parent.getScale()).append(")");
		if (parent.getScale() > 0)
		{
			picture.append("V");
			for (int x=0; x<parent.getScale(); x++) picture.append("9");
		}
		
		// The usage's own clause text is appended directly after the digit pattern.
		picture.append(parent.getUsage().getUsageClause());
		
		// The SIGN IS clause is only written for display usage.
		if (parent.getSignPosition() != SignPostion_ENUM.NONE && parent.getUsage() == COBOLUsage_ENUM.DISPLAY)
		{
			picture.append(" SIGN IS ");
			picture.append(parent.getSignPosition());
		}
		
		// Uppercasing applies to the whole clause, including the sign position text.
		return picture.toString().toUpperCase();
	}
}
