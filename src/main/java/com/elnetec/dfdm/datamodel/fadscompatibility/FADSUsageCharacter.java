/*
 * Character-usage strategy for a FADS compatibility field: it reads size and justification from
 * the parent it was built with and writes them as a quoted list. It parses them back from list
 * positions 2 and 3, builds a PIC X clause, and pads or cuts values to the field size. Every read
 * and write goes through the parent, so values set on the parent show here at once.
 */
package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Justification_ENUM;

import java.util.List;

public class FADSUsageCharacter implements FADSCompatibility.FADSUsage
{
	/**
	 * Positions 0 and 1 hold the category and type that toListExpression writes first, so size and
	 * justification follow at 2 and 3.
	 */
	private static final int INDEX_SIZE=2;
	private static final int INDEX_JUSTIFICATION=3;
	
	private FADSCompatibility parent=null;

	public FADSUsageCharacter(FADSCompatibility parent)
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
		sbuf.append("\"").append(parent.getSize()).append("\",");
		sbuf.append("\"").append(parent.getJustification()).append("\"");
		sbuf.append("}");

		return sbuf.toString();
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#fromList(java.util.List)
	 */
	public void fromList(List<String> list) 
	{
		String str;
				
		str = list.get(INDEX_SIZE);
		// Non-numeric size text makes Integer.parseInt throw NumberFormatException before the
		// justification is read.
		parent.setSize(Integer.parseInt(str));
		
		str = list.get(INDEX_JUSTIFICATION);
		// If parse yields null, the parent's setter falls back to left justification.
		parent.setJustification(Justification_ENUM.parse(str));
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#getType()
	 */
	public String getType() 
	{
		return "Character";
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#getPicture()
	 */
	public String getPicture() 
	{
		StringBuffer picture = new StringBuffer("PIC X");

		// Size 1 gives "PIC X" and size 10 gives "PIC X(10)"; the JUSTIFIED part is added only for
		// right justification.
		if (parent.getSize() > 1) picture.append("(").append(parent.getSize()).append(")");
		if (parent.getJustification() == Justification_ENUM.RIGHT)
		{
			picture.append(" JUSTIFIED ");
			picture.append(parent.getJustification());
		}
		
		return picture.toString().toUpperCase();
	}
	
	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#preProcess(java.lang.String)
	 */
	public String preProcess(String val) 
	{
		// The buffer is filled with exactly size spaces, so the result always has the field's
		// length.
		StringBuffer sb = new StringBuffer(parent.getSize()); 
		for (int i=0; i<parent.getSize(); i++) sb.insert(i,' ');
			
		if (Justification_ENUM.RIGHT.equals(parent.getJustification()))
		{
			int start = 0;
			String replaceValue = null;
			
			// For right justification with size 5, "abcdefg" keeps its last five characters,
			// "cdefg", and "ab" becomes "   ab".
			if (val.length() > sb.length())
			{
				start = 0;
				replaceValue = val.substring(val.length()-sb.length(),val.length());
			}
			else
			{
				start = sb.length() - val.length();
				replaceValue = val.toString();
			}
			
			sb.replace(start,sb.length(),replaceValue);
		}
		else
		{
			// For left justification with size 5, "abcdefg" is cut to "abcde" and "ab" becomes "ab
			// ".
			String replaceValue = 	val.length() > sb.length() ?
									val.substring(0,sb.length()) :
									val;
			sb.replace(0,replaceValue.length(),replaceValue);
		}
		
		return sb.toString();
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility.FADSUsage#postProcess(java.lang.String)
	 */
	public String postProcess(String val) 
	{
		return val;
	}

}
