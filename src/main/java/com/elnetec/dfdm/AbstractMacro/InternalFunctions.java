/*
 * Internal macro functions for table creation, record generation and data generation. The
 * CWBoolean functions return false, and GENERATE_DATA returns null. The void functions, including
 * CREATE_TABLE with its PRE and POST hooks, have empty bodies, so no record, table or database is
 * touched.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExpression;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.Record;
import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWList;
import com.elnetec.dfdm.datatype.CWString;
import com.elnetec.dfdm.datatype.CWType;

public abstract class InternalFunctions extends AbstractFunction
{
  /**
   * The state parameter is a primitive boolean, so it cannot be null. The overload taking a CWList
   * of fields returns void instead.
   */
  public static CWBoolean CLEAR_MAPPED_FIELDS(Record r, boolean state) throws EngineException
  {
    return new CWBoolean(false);
  }
  public static void CLEAR_MAPPED_FIELDS(CWList flds)
  {}

  public static void CHECK_DATASOURCE_AVAILABILITY(Record r) throws EngineException
  {
  }

  /**
   * CREATE_TABLE and its PRE and POST hooks declare EngineIOException but have empty bodies, so
   * calling them in any order has the same effect as not calling them.
   */
  public static void CREATE_TABLE(Record record) throws EngineIOException
  {}
  public static void PRE_CREATE_TABLE(Record record) throws EngineIOException
  {}
  public static void POST_CREATE_TABLE(Record record) throws EngineIOException
  {}
  public static void CREATE_DATABASE (Record rec) throws EngineIOException
  {}
  
    public static CWBoolean GENERATE_RECORD(Record r) throws EngineException
    {
        return new CWBoolean(false);
    }

    public static CWBoolean OCCURS(Record r) throws EngineException
    {
        return new CWBoolean(false);
    }

  /**
   * The CWList overload reports false whatever records the list holds, as the single-Record form
   * does.
   */
  public static CWBoolean GENERATE_RECORD(CWList recs) throws EngineException
  {
      return new CWBoolean(false);
  }

  public static void INITIALIZE_RECORD_GENERATION(Record r)
  {}

  public static CWBoolean GENERATE_XML_ROOT_RECORD(CWString key) throws EngineException
  {
    return new CWBoolean(false);
  }

  /**
   * valueIdentifier, unique and percentageNull have the same names and types as the parameters of
   * IS_VALUE_UNIQUE and GENERATE_NULL_VALUE in DataGenerationFunctions; valueGenerator is an
   * unevaluated IExpression. The method returns null.
   */
  public static CWType GENERATE_DATA(CWString valueIdentifier, CWBoolean unique, CWFloat percentageNull, CWList preValueGeneration, IExpression valueGenerator)
    throws EngineException
  {
    return null;
  }
}
