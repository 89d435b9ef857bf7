/*
 * Contract for leaf data fields. It adds to IData raw byte transfer, null and varchar flags,
 * justification, and hex, SQL and DCLE renderings.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;

public interface IField extends IData
{
    public Object convertToValueObject(Object value);
    /**
     * putData takes a buffer and a byte count; getData fills a buffer supplied by the caller and
     * returns an int.
     */
    public boolean putData(byte[] data, int length) throws EngineException;
    public int getData(byte[] data) throws EngineException;

    public void setJust(int just);
    public int getJust();

    public void setMapped(boolean mapped);
    /**
     * Redeclares IData.isMapped, and setMapped is its matching setter.
     */
    public boolean isMapped();

    public boolean isNull();
	public boolean isNullable();
	public boolean isVarchar();
	public void setVarchar(boolean varchar);
	public void setNullable(boolean nullable);
    public void setNull(boolean isNull);

    public String toHexString();
    public String toSQLString();
    public String toDCLEString();
    public Object clone();

    public boolean isChildOf(IRecord record);
    public void setDefaultValue(String value);
    public boolean isNumericField();
    public Class<?> getCWType();
}
