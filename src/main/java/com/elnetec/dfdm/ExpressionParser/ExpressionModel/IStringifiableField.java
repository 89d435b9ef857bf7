package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * Fields whose data can be written to and loaded from a String.
 */
public interface IStringifiableField
{
    public boolean isNull();
    public String toString();
    /**
     * Takes text in the form toString produces. Null-ness is handled separately through setNull.
     */
    public void fromString(String encodedData);
    public void setNull(boolean isNull);
}
