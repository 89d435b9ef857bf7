/*
 * Record I/O macro functions, each taking the Record or instance name it acts on and returning a
 * status. In this code the boolean functions return false; INDEX, COUNTER, GET_PHYSICAL_RECORD and
 * INSERT_MULTIPLE return -1; DISPLAY, COMMIT and ROLLBACK return 1; and CHECKFORIDENTITY does
 * nothing. No argument is read, so no record is fetched, written or deleted.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExpression;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.Record;
import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWString;

import java.sql.SQLException;

public abstract class IOFunctions extends AbstractFunction
{
  public static CWBoolean CALL_PROCEDURE( Record r, CWString procName) throws EngineException
  {
    return new CWBoolean(false);
  }
  /**
   * INDEX and COUNTER both return -1, a value outside any zero-based position or count.
   */
  public static CWInteger INDEX(Record r) throws EngineException
  {
    return new CWInteger(-1L);
  }
  public static CWInteger COUNTER(Record r) throws EngineException
  {
    return new CWInteger(-1L);
  }
  public static CWBoolean UPDATE_RECORD(Record r, CWString fields)
  throws EngineException
  {
    return new CWBoolean(false);
  }

  /**
   * DISABLE_CONSTRAINT and ENABLE_CONSTRAINT identify the record by instance name rather than by
   * Record, and both return false.
   */
  public static CWBoolean DISABLE_CONSTRAINT( CWString recordInstanceName, CWString consname)
                                                              throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean ENABLE_CONSTRAINT( CWString recordInstanceName, CWString consname)
                                                              throws EngineException
  {
    return new CWBoolean (false);
  }


  public static CWBoolean UPDATE_IN_PLACE(Record r, CWString fields)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  public static CWBoolean UPDATE_KEYED_RECORD(Record r)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  /**
   * The where text is not parsed or applied; the result is false, as for the other update and
   * delete functions.
   */
  public static CWBoolean UPDATE_RECORD_WHERE(Record r, CWString fields, CWString where)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  public static CWBoolean DELETE_RECORD(Record r)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  public static CWBoolean DELETE_RECORD_WHERE(Record r, CWString where)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  public static CWBoolean INSERT_RECORD(Record r)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  public static CWBoolean INSERT_RECORD(Record r, CWString dn)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  /**
   * DISPLAY declares no checked exception and returns 1 without printing s.
   */
  public static CWInteger DISPLAY(CWString s)
  {
    return new CWInteger(1L);
  }
  /**
   * COMMIT and ROLLBACK both return 1, so their results cannot be told apart.
   */
  public static CWInteger COMMIT(Record r) throws EngineException
  {
    return new CWInteger(1L);
  }
  public static CWInteger ROLLBACK(Record r) throws EngineException
  {
    return new CWInteger(1L);
  }
  /**
   * Declares SQLException alongside EngineException, so callers must catch or rethrow both. The
   * sql text is not executed, and the result is false.
   */
  public static CWBoolean SQL_EXECUTE(Record r, CWString sql)
  throws EngineException ,SQLException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean GET_DBF_RECORD(Record r)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  public static CWBoolean GET_RECORD(Record r)
  throws EngineException
  {
    return new CWBoolean(false);
  }
  /**
   * rowNum is a primitive int, unlike the CW-typed parameters elsewhere, so it cannot be null. The
   * call returns false.
   */
  public static CWBoolean GET_RECORD(Record rec, int rowNum)
  throws EngineException
	{
	  	return new CWBoolean(false);
	 }
     public static CWBoolean GET_RANDOM_RECORD(Record r, CWBoolean unique)
     throws EngineException
     {
    	 return new CWBoolean(false);
     }
   
     /**
      * The criteria and partial-record selectors arrive as IExpression trees rather than evaluated
      * values, and neither is evaluated here.
      */
     public static CWBoolean GET_RANDOM_RECORD_WITH_CRITERIA(Record r, IExpression expr, CWBoolean unique)
     throws EngineException
     {
    	return new CWBoolean(false);
     }
     
     public static CWBoolean GET_PARTIAL_RECORD(Record r, IExpression expr, IExpression exprPartialRecord) throws EngineException {
		return new CWBoolean(false);
	}
     
     public static CWInteger GET_PHYSICAL_RECORD(Record r)
     throws EngineException
     {
    	 return new CWInteger(-1L);
     }
     
  public static CWBoolean INSERT_OCCURRENCE(Record r)
  								throws EngineException
  {
    return new CWBoolean(false);
  }
  public static CWBoolean GET_INDEXED_RECORD(Record r,
                                                                                                  IExpression index)
                                                                         throws EngineException
  {
    return new CWBoolean(false);
  }
  /**
   * occCount is a CWString, not a CWInteger. It is not parsed, and the result is -1.
   */
  public static CWInteger INSERT_MULTIPLE(Record r, CWString occCount)
  throws EngineException
  {
    return new CWInteger(-1L);
  }
  public static CWBoolean CLOSE_RECORD(Record r)
                                                     throws EngineException
  {
    return new CWBoolean(false);
  }
  /**
   * Returns void and declares no exception. The body is empty, so bSetOn has no effect.
   */
  public static void CHECKFORIDENTITY(Record record, CWBoolean bSetOn)
  {

  }
}
