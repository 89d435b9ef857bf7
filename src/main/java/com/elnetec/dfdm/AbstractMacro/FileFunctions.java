/*
 * File-related macro functions that return fixed answers whatever their arguments are: RESET and
 * FILE_EXISTS report true, and SEEK and ENDOFFILE report 0. No Record, offset, origin, type or
 * file name is read.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.Record;
import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWString;

public abstract class FileFunctions extends AbstractFunction
{

	public static CWBoolean RESET(Record r) throws EngineException
	{
		return new CWBoolean(true);
	}

	public static CWInteger SEEK(Record r,CWInteger offset,CWString origin,CWString type) throws EngineException
	{
		return new CWInteger(0L);
	}

	public static CWInteger ENDOFFILE(Record r) throws EngineException
	{
		return new CWInteger(0L);
	}

	public static CWBoolean FILE_EXISTS(CWString fileName) throws EngineException
	{
		return new CWBoolean(true);
	}

}
