/*
 * Flow-control macro functions that each return a fixed CWInteger: 1 for CONTINUE, BREAK, STOP,
 * SYSTEM and SYSTEM_WITH_WAIT, and 0 for COUNTDOWN. No argument is read, so the command string
 * given to SYSTEM or SYSTEM_WITH_WAIT is not run.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWString;

public abstract class ExecutionFlowFunctions extends AbstractFunction
{
  public static CWInteger CONTINUE()
  {
      return new CWInteger ( 1L );
  }

  public static CWInteger BREAK()
  {
      return new CWInteger ( 1L );
  }

  public static CWInteger STOP()
  {
      return new CWInteger ( 1L );
  }


  public static CWInteger COUNTDOWN(CWString key, CWInteger count) throws EngineException
  {
      return new CWInteger ( 0L );
  }

  public static CWInteger SYSTEM(CWString com1) throws EngineException
  {
      return new CWInteger (1L);
  }

  public static CWInteger SYSTEM_WITH_WAIT(CWString com1) throws EngineException
  {
      return new CWInteger (1L);
  }
}
