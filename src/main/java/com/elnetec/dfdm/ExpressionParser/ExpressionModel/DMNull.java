package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * This is the DCL null type implementation.
 */
public class DMNull extends DMField
{

    public DMNull() {
    	// Every instance starts null, and putData ignores its input and returns false.
    	setNull(true);
    }

    /** 
     * Return "null".
     */
    public String toString() {
    	return "null";
    }

    /**
     * Null is immutable
     */
    public boolean putData(byte[] b, int length) {
    	return false;
    }

    /**
     * Null is immutable
     */
    public int getData(byte[] d) {
    	return 0;
    }

    /**
     * Not applicable for null -- ignored
     */
    public void setJust(int j) {
    }

    /**
     * Not applicable for null
     */
    public int getJust() { 
    	// 0 is neither LEFT nor RIGHT.
    	return 0; 
    }

    /*
     *  Hard coded to handle <variable, null>
     */
    DMField newField() {
    	return new DMNull();
    }

    /*
     *  Hard coded to handle <variable, null>
     */
    public String getJavaName() {
        return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMNull";
    }
    
    /*
     *  Hard coded to handle <variable, null>
     */
    public String getSignature() {
        return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMNull;";
    }
    
    /*
     * 
     *  For our purposes, the null type is its own type
     */
    public Class<?> getCWType()
    {
        // Unlike the other field types, the type here is this class itself, not a CW datatype
        // class.
        return DMNull.class;
    }

}
