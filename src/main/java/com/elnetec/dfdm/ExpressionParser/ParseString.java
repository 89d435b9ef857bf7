/*
 * Holds a String and an int as public fields, package-private, with no behaviour of its own.
 */
package com.elnetec.dfdm.ExpressionParser;

class ParseString
{

    public String s;
    public int c;

    public ParseString()
    {
    }
}
