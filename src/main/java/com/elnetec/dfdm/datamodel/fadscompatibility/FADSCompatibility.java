package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.COBOLUsage_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Justification_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignPostion_ENUM;
import com.elnetec.dfdm.datatype.orderedlist.IOrderedList;

import java.util.List;

/**
 * Holds the size, precision, scale, justification and sign position that all usages share.
 * Picture, conversion and list calls go to the usage strategy that setUsage picked.
 */
public class FADSCompatibility implements IOrderedList
{
	public static final Integer MIN_SIZE = new Integer(1);
	public static final Integer MAX_SIZE = new Integer(255);
	public static final Integer MIN_PRECISION = MIN_SIZE;
	public static final Integer MAX_PRECISION = new Integer(18);
	public static final Integer MIN_SCALE = new Integer(0);
	public static final Justification_ENUM DEFAULT_JUSTIFICATION = Justification_ENUM.LEFT;
	public static final SignPostion_ENUM DEFAULT_SIGNPOSITION = SignPostion_ENUM.NONE;
	
	/**
	 * This is the active strategy. Every delegating method relies on it. The constructor selects
	 * the character strategy to match the default usage, and setUsage changes it.
	 */
	private FADSUsage fadsUsage = null;
	/**
	 * Each strategy is created lazily, once, and reused if setUsage switches back to it. Each
	 * holds this object, so it always reads the current settings.
	 */
	private FADSUsageCharacter fadsUsageCharacter = null;
	private FADSUsageNumericDisplay fadsUsageNumericDisplay = null;
	private FADSUsageNumericBinary fadsUsageNumericBinary = null;
	private FADSUsageNumericPacked fadsUsageNumericPacked = null;	
	
	private COBOLUsage_ENUM usage = COBOLUsage_ENUM.CHARACTER;
	
	int size = MIN_SIZE.intValue();
	Justification_ENUM justification = DEFAULT_JUSTIFICATION;

	private int precision = MIN_PRECISION.intValue();
	private int scale = MIN_SCALE.intValue();
	private SignPostion_ENUM signPosition = DEFAULT_SIGNPOSITION;

	public FADSCompatibility() { super(); fadsUsage = getFadsUsageCharacter(); }


	/**
	 * Returns the usage.
	 * @return Returns the usage.
	 */
	public COBOLUsage_ENUM getUsage() 
	{
		return usage;
	}
	
	/**
	 * Sets the usage.
	 * @param usage The usage to set.
	 */
	public void setUsage(COBOLUsage_ENUM usage) 
	{
		this.usage = usage;
		
		// A usage other than these four changes usage but keeps the previous strategy.
		if (usage == COBOLUsage_ENUM.CHARACTER)
			fadsUsage = getFadsUsageCharacter();
		else if (usage == COBOLUsage_ENUM.DISPLAY)
			fadsUsage = getFadsUsageNumericDisplay();
		else if (usage == COBOLUsage_ENUM.BINARY)
			fadsUsage = getFadsUsageNumericBinary();
		else if (usage == COBOLUsage_ENUM.PACKED)
			fadsUsage = getFadsUsageNumericPacked();
	}

	/**
	 * @see com.elnetec.dfdm.datatype.orderedlist.IOrderedList#getCategory()
	 */
	public String getCategory()
	{
		return "FADS Compatibility";
	}

	/**
	 * @see com.elnetec.dfdm.datatype.orderedlist.IOrderedList#toString()
	 */
	public String toString()
	{
		return getPicture();
	}

	/**
	 * Returns the justification.
	 * @return Returns the justification.
	 */
	public Justification_ENUM getJustification() 
	{
		return justification;
	}

	/**
	 * Sets the justification.
	 * @param justification The justification to set.
	 */
	public void setJustification(Justification_ENUM justification) 
	{
		// A null justification falls back to LEFT.
		this.justification = justification == null ? DEFAULT_JUSTIFICATION : justification;
	}

	/**
	 * Returns the size.
	 * @return int
	 */
	public int getSize()
	{
		return size;
	}

	/**
	 * Sets the size.
	 * @param size The size to set.
	 */
	public void setSize(int size)
	{
		this.size = size;
	}

	/**
	 * Returns the precision.
	 * @return int
	 */
	public int getPrecision()
	{
		return precision;
	}

	/**
	 * Sets the precision.
	 * @param precision The precision to set.
	 */
	public void setPrecision(int precision)
	{
		// Precision is capped at MAX_PRECISION, so 25 becomes 18. No lower bound is applied.
		this.precision = Math.min(precision, MAX_PRECISION.intValue());
	}

	/**
	 * Returns the scale.
	 * @return int
	 */
	public int getScale()
	{
		return scale;
	}

	/**
	 * Sets the scale.
	 * @param scale The scale to set.
	 */
	public void setScale(int scale)
	{
		this.scale = scale;
	}

	/**
	 * Returns the signPosition.
	 * @return SignPostion_ENUM
	 */
	public SignPostion_ENUM getSignPosition()
	{
		return signPosition;
	}

	/**
	 * Sets the signPosition.
	 * @param signPosition The signPosition to set.
	 */
	public void setSignPosition(SignPostion_ENUM signPosition)
	{
		// A null sign position falls back to NONE.
		this.signPosition = signPosition == null ? DEFAULT_SIGNPOSITION : signPosition;
	}

	public String getPicture()
	{
		return fadsUsage.getPicture();
	}
	
	public String preProcess(String val)
	{
		return fadsUsage.preProcess(val);
	}
	
	public String postProcess(String val)
	{
		return fadsUsage.postProcess(val);
	}
	
	/**
	 * @see com.elnetec.dfdm.datatype.orderedlist.IOrderedList#toListExpression()
	 */
	public String toListExpression()
	{
		return fadsUsage.toListExpression();
	}

	/**
	 * @see com.elnetec.dfdm.datatype.orderedlist.IOrderedList#fromList(java.util.List)
	 */
	public void fromList(List<String> list)
	{
		fadsUsage.fromList(list);		
	}
	
	/**
	 * @see com.elnetec.dfdm.datatype.orderedlist.IOrderedList#getType()
	 */
	public String getType()
	{
		return fadsUsage.getType();	
	}

	private FADSUsageCharacter getFadsUsageCharacter()
	{
		if (fadsUsageCharacter == null)
			fadsUsageCharacter = new FADSUsageCharacter(this);
		return fadsUsageCharacter;
	}

	private FADSUsageNumericBinary getFadsUsageNumericBinary()
	{
		if (fadsUsageNumericBinary == null)
			fadsUsageNumericBinary = new FADSUsageNumericBinary(this);
		return fadsUsageNumericBinary;
	}

	private FADSUsageNumericDisplay getFadsUsageNumericDisplay()
	{
		if (fadsUsageNumericDisplay == null)
			fadsUsageNumericDisplay = new FADSUsageNumericDisplay(this);
		return fadsUsageNumericDisplay;
	}

	private FADSUsageNumericPacked getFadsUsageNumericPacked()
	{
		if (fadsUsageNumericPacked == null)
			fadsUsageNumericPacked = new FADSUsageNumericPacked(this);
		return fadsUsageNumericPacked;
	}
	
	/**
	 * return the length of the related cobol/relation field
	 *
	 * @return int
	 */
	public int getFADSUsageFieldLength()
	{
		int fieldLength=0;
		// Character fields report their size and numeric fields their precision.
		if (fadsUsage instanceof FADSUsageCharacter)
		{
			fieldLength=getSize();
		}
		else if (fadsUsage instanceof FADSUsageNumericBinary ||
				 fadsUsage instanceof FADSUsageNumericDisplay ||
				 fadsUsage instanceof FADSUsageNumericPacked)
		{
			fieldLength=getPrecision();
		}
		
		return fieldLength;
	}

	/**
	 * Each usage implements this contract. preProcess turns a plain value into the usage's encoded
	 * field string, and postProcess reverses it.
	 */
	interface FADSUsage
	{
		public String toListExpression();
		public void fromList(List<String> list);
		public String getType();
		public String getPicture();
		public String preProcess(String val);
		public String postProcess(String val);
	}
}
