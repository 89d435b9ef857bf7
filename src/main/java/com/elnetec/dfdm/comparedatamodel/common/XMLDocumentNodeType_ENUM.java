/*
 * Represents a node type as a small integer code, with named constants for the known codes and a
 * parse method that builds an instance from decimal text. toString returns that same decimal text,
 * so parse(toString()) restores the code.
 */
package com.elnetec.dfdm.comparedatamodel.common;

public class XMLDocumentNodeType_ENUM
{
    public final static XMLDocumentNodeType_ENUM ATTRIBUTE = new XMLDocumentNodeType_ENUM((short)2);
    public final static XMLDocumentNodeType_ENUM CDATA = new XMLDocumentNodeType_ENUM((short)4);
    public final static XMLDocumentNodeType_ENUM COMMENT = new XMLDocumentNodeType_ENUM((short)8);
    public final static XMLDocumentNodeType_ENUM DOCUMENT = new XMLDocumentNodeType_ENUM((short)9);
    public final static XMLDocumentNodeType_ENUM DOC_TYPE = new XMLDocumentNodeType_ENUM((short)10);
    public final static XMLDocumentNodeType_ENUM ELEMENT_TAG =new XMLDocumentNodeType_ENUM((short)1);
    public final static XMLDocumentNodeType_ENUM ENTITY = new XMLDocumentNodeType_ENUM((short)5);
    public final static XMLDocumentNodeType_ENUM PROCESSING_INSTRUCTION =new XMLDocumentNodeType_ENUM((short)7);
    public final static XMLDocumentNodeType_ENUM TEXT = new XMLDocumentNodeType_ENUM((short)3);
    public final static XMLDocumentNodeType_ENUM NAMESPACE = new XMLDocumentNodeType_ENUM((short)13);
    public final static XMLDocumentNodeType_ENUM UNKNOWN = new XMLDocumentNodeType_ENUM((short)14);
    
    /**
     * No equals method is defined, so two instances with the same code count as equal only when
     * they are the same object.
     */
    private short nodeType_ENUM = 0;
    
    /**
     * Accepts any value that fits a short, not only the listed codes: "99" yields a new instance
     * with code 99, and "3" yields a new object distinct from TEXT. Null, non-numeric or
     * out-of-range text raises NumberFormatException, which is rethrown as
     * IllegalArgumentException.
     */
    public static XMLDocumentNodeType_ENUM parse( String s )
    {
        try
        {
            return new XMLDocumentNodeType_ENUM(Short.parseShort( s ));
        }
        catch( NumberFormatException nfe )
        {
            throw new IllegalArgumentException( "  Value: \"" + s +  "\" is not an accepted XMLDocumentNodeType_ENUM value." );
        }

    }
    
    public XMLDocumentNodeType_ENUM( short t )
    {
        this.nodeType_ENUM = t;
    }
    
    public String toString()
    {
        return String.valueOf( this.nodeType_ENUM);
    }
}
