/*
 * Implements a closed set of record kinds as seven shared constants. The constructor is private,
 * so only these constants are created and comparing by identity is reliable. parse maps each exact
 * text back to its constant and toString returns that text, so parsing the result of toString
 * yields the same instance.
 */
package com.elnetec.dfdm.datamodel;

public final class RecordType_ENUM {
    private String _RecordType_ENUM;
    public static final RecordType_ENUM GROUP = new RecordType_ENUM("Group");
    public static final RecordType_ENUM RECORD = new RecordType_ENUM("Record");
    public static final RecordType_ENUM XML_ATTRIBUTE = new RecordType_ENUM("XML_Attribute");
    public static final RecordType_ENUM XML_FLD_OCCURS = new RecordType_ENUM("XML_Field_Occurs");
    public static final RecordType_ENUM XML_PROCESS_INSTRUCTION = new RecordType_ENUM("XML_Processing_Instruction");
    public static final RecordType_ENUM XML_GROUP = new RecordType_ENUM("XML_Group");
    public static final RecordType_ENUM XML_MIXED_CONTENT = new RecordType_ENUM("XML_Mixed_Content");
    
	private RecordType_ENUM(String RecordType_ENUM){
        this._RecordType_ENUM = RecordType_ENUM;
    }
    
    /**
     * Matching is exact and case-sensitive: "group" throws IllegalArgumentException, and null
     * throws NullPointerException from constant.equals. The order of the checks differs from the
     * declaration order but does not change any result.
     */
    public static RecordType_ENUM parse(String constant) {
        if (constant.equals("Group")) {
            return GROUP;
        }else if (constant.equals("Record")) {
            return RECORD;
        }else if (constant.equals("XML_Attribute")) {
            return XML_ATTRIBUTE;
        }else if (constant.equals("XML_Field_Occurs")) {
            return XML_FLD_OCCURS;
        }else if (constant.equals("XML_Group")) {
            return XML_GROUP;
        }else if (constant.equals("XML_Mixed_Content")) {
            return XML_MIXED_CONTENT;
        }else if (constant.equals("XML_Processing_Instruction")) {
            return XML_PROCESS_INSTRUCTION;
        }
        throw new java.lang.IllegalArgumentException("  Value: "+"\""+constant +"\""+" is not an accepted RecordType_ENUM value.");
    }
    
    public String toString() {
        return _RecordType_ENUM;
    }

}
