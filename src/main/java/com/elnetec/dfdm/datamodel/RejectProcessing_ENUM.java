/*
 * Two-valued on/off setting held as shared constants behind a private constructor; toString gives
 * "On" or "Off", and parse maps that exact text back to the same instance.
 */
package com.elnetec.dfdm.datamodel;

public final class RejectProcessing_ENUM {
    private String _RejectProcessing_ENUM;
    public static final RejectProcessing_ENUM ON = new RejectProcessing_ENUM("On");
    public static final RejectProcessing_ENUM OFF = new RejectProcessing_ENUM("Off");
    
	private RejectProcessing_ENUM(String RejectProcessing_ENUM){
        this._RejectProcessing_ENUM = RejectProcessing_ENUM;
    }
    
    /**
     * Case-sensitive: "on" throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static RejectProcessing_ENUM parse(String constant) {
        if (constant.equals("Off")) {
            return OFF;
        }else if (constant.equals("On")) {
            return ON;
        }
        throw new java.lang.IllegalArgumentException("  Value: "+"\""+constant +"\""+" is not an accepted RejectProcessing_ENUM value.");
    }
    
    public String toString() {
        return _RejectProcessing_ENUM;
    }

}
