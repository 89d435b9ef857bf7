package com.elnetec.dfdm.datatype;

import java.math.BigDecimal;

/**
 * Type for representing a BigDecimal value.
 *
 * @see			java.math.BigDecimal
 *
 */

public class CWDecimal extends CWType implements Comparable
{
	/**
	 * Construct a new CWDecimal value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial value for this CWDecimal; non-BigDecimal values are parsed from their string form.
	 */
	
	public CWDecimal(Object javaValue)
	{
		if (javaValue == null)
		{
			_value = null;
		}
		else if (javaValue instanceof BigDecimal)
		{
			_value = javaValue;
		}
		else
		{
			// Any other type is parsed from its string form: Long 42 gives 42 and Double 1.5 gives
			// 1.5. Text that is not a number throws NumberFormatException.
			_value = new BigDecimal(javaValue.toString());
		}
	}
    
    /**
     * Construct a new CWDecimal value and initialize it from the specified CWFloat value.
     *
     * @param cwValue		The initial value for this CWDecimal.
     */
    
    public CWDecimal(CWFloat cwValue)
    {
        if (cwValue == null || cwValue.getJavaValue() == null)
        {
            _value = null;
        }
        else
        {
			// Parsing the double's string avoids the binary expansion, so 0.1 gives 0.1 rather
			// than the long exact value. NaN or an infinite value throws NumberFormatException.
			_value = new BigDecimal(cwValue.toString());
        }
    }

    /**
     * Construct a new CWDecimal value and initialize it from the specified CWInteger value.
     *
     * @param cwValue		The initial value for this CWDecimal.
     */
    
    public CWDecimal(CWInteger cwValue)
    {
        if (cwValue == null || cwValue.getJavaValue() == null)
        {
            _value = null;
        }
        else
        {
			_value = new BigDecimal(cwValue.toString());
        }
    }
	
    /**
     * Construct a new CWDecimal value and initialize it from the specified CWPacked value.
     *
     * @param cwValue		The initial value for this CWDecimal.
     */
    
    public CWDecimal(CWPacked cwValue)
    {
        if (cwValue == null || cwValue.getJavaValue() == null)
        {
            _value = null;
        }
        else
        {
			_value = new BigDecimal(cwValue.toString());
        }
    }	
	/**
	 * Returns the Java class of the Java value for this type.
	 *
	 * @returns		The Java class of the Java value for this type.
	 */
	
	public Class getJavaType()
	{
		return BigDecimal.class;
	}
	
	/**
	 * Returns this CWDecimal value as a BigDecimal
	 *
	 * @returns		The BigDecimal value that this CWDecimal value represents.
	 */
	
	public BigDecimal toBigDecimal()
	{
		return (BigDecimal)getJavaValue();
	}
	
	/**
	 * Compare the specified object with this object for ordering.
	 *
	 * @param o		The object to compare with this object
	 *
	 * @returns		Zero if this object is equal to the specified object, less than
	 *				zero if this object is less than the specified object, and greater
	 *				than zero if this object is greater than the specified object.
	 */
	
	public int compareTo(Object o)
	{
		BigDecimal val1 = (BigDecimal)getJavaValue();

		BigDecimal val2 = null;
		// Any argument that is not a CWDecimal, including a CWPacked, counts as null, so a set
		// value sorts after it.
		if (o != null && o instanceof CWDecimal)
		{
			val2 = (BigDecimal)((CWDecimal)o).getJavaValue();
		}

		if (val1 == null)
		{
			if (val2 == null)
			{
				return 0;
			}
			else
			{
				return -1;
			}
		}
		else if (val2 == null)
		{
			return 1;
		}

		// BigDecimal.compareTo ignores scale, so 2.0 and 2.00 compare as 0. CWType.equals uses
		// BigDecimal.equals and treats them as different.
		return val1.compareTo(val2);
	}
}
