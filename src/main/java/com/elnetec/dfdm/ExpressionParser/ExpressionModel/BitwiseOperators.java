/*
 * Provides static bitwise and shift operators on CWInteger values. Each method unwraps the Long
 * from getJavaValue and wraps the long result in a new CWInteger. The OperatorInfo constants pair
 * each method name with this class and a flag that is false only for NOT, the one single-operand
 * method. Every method returns null when any operand is null.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWInteger;

public class BitwiseOperators
{
	public static OperatorInfo AND = new OperatorInfo("and", BitwiseOperators.class, true);
	public static OperatorInfo OR = new OperatorInfo("or", BitwiseOperators.class, true);
    public static OperatorInfo NOT = new OperatorInfo("not", BitwiseOperators.class, false);
	public static OperatorInfo XOR = new OperatorInfo("xor", BitwiseOperators.class, true);
	
	public static OperatorInfo SHIFTLEFT = new OperatorInfo("shiftLeft", BitwiseOperators.class, true);
	public static OperatorInfo SHIFTRIGHT = new OperatorInfo("shiftRight", BitwiseOperators.class, true);
	public static OperatorInfo ARITHMETICSHIFTRIGHT = new OperatorInfo("arithmeticShiftRight", BitwiseOperators.class, true);

	static public CWInteger and(CWInteger v1, CWInteger v2) {
        if( v1 == null || v2 == null) {
	        return null;
        }
        
		// The cast requires getJavaValue to hold a Long, and any other class throws
		// ClassCastException here.
		long val1 = ((Long)v1.getJavaValue()).longValue();
		long val2 = ((Long)v2.getJavaValue()).longValue();

        return new CWInteger(val1&val2);
	}
	static public CWInteger or(CWInteger v1, CWInteger v2) {
        if( v1 == null || v2 == null) {
            return null;
        }
        
        long val1 = ((Long)v1.getJavaValue()).longValue();
		long val2 = ((Long)v2.getJavaValue()).longValue();

        return new CWInteger((val1|val2));
	}
	/**
	 * For example, 6 ^ 3 gives 5, since only differing bits are set.
	 */
	static public CWInteger xor(CWInteger v1, CWInteger v2) {
        if( v1 == null || v2 == null) {
            return null;
        }
        long val1 = ((Long)v1.getJavaValue()).longValue();
		long val2 = ((Long)v2.getJavaValue()).longValue();
        return new CWInteger((val1^val2));
	}
	/**
	 * ~ flips every bit, so 5 becomes -6.
	 */
	static public CWInteger not(CWInteger v1) {
        if( v1 == null) {
	       return null;
        }
        long val1 = ((Long)v1.getJavaValue()).longValue();
        return new CWInteger(~val1);
	}
	/**
	 * Java uses only the low six bits of the count for a long shift, so counts act modulo 64: 65
	 * shifts by 1 and -1 shifts by 63. Bits pushed past bit 63 are lost, so 1 << 63 gives
	 * Long.MIN_VALUE.
	 */
	static public CWInteger shiftLeft(CWInteger v1, CWInteger v2) {
        if( v1 == null || v2 == null) {
            return null;
        }
        long val1 = ((Long)v1.getJavaValue()).longValue();
		long val2 = ((Long)v2.getJavaValue()).longValue();
        return new CWInteger(val1<<(int)val2);
	}
	static public CWInteger shiftRight(CWInteger v1, CWInteger v2) {
        if( v1 == null || v2 == null) {
            return null;
        }
        long val1 = ((Long)v1.getJavaValue()).longValue();
		long val2 = ((Long)v2.getJavaValue()).longValue();
        // >>> fills with zero bits, so -8 shifted by 1 gives 0x7FFFFFFFFFFFFFFC.
        // arithmeticShiftRight copies the sign bit and gives -4.
        return new CWInteger(val1>>>(int)val2);
	}
	static public CWInteger arithmeticShiftRight(CWInteger v1, CWInteger v2) {
        if( v1 == null || v2 == null) {
            return null;
        }
        long val1 = ((Long)v1.getJavaValue()).longValue();
		long val2 = ((Long)v2.getJavaValue()).longValue();
        return new CWInteger(val1>>(int)val2);
	}
}
