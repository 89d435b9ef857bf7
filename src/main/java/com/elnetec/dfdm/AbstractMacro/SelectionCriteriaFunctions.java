/*
 * Declares static predicate functions that return CWBoolean for pattern, range and membership
 * tests. Java picks an overload from the static argument types. IS_BETWEEN accepts all strings,
 * all decimals, or a decimal value with string bounds. IS_IN tests a decimal or string field
 * against a CWList.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWList;
import com.elnetec.dfdm.datatype.CWString;

public abstract class SelectionCriteriaFunctions extends AbstractFunction {
    /**
     * This is a public no-argument constructor, but the class is abstract, so it runs only as part
     * of constructing a subclass.
     */
    public SelectionCriteriaFunctions() {
    }
    public static CWBoolean IS_LIKE(CWString field, CWString strPattern) throws EngineException { return null; }
    public static CWBoolean IS_BETWEEN(CWString val, CWString val1, CWString val2)
            throws com.elnetec.dfdm.cwexception.EngineException { return null; }
    public static CWBoolean IS_BETWEEN(CWDecimal val, CWDecimal val1, CWDecimal val2)
            throws com.elnetec.dfdm.cwexception.EngineException { return null; }
    public static CWBoolean IS_BETWEEN(CWDecimal val, CWString val1, CWString val2)
            throws com.elnetec.dfdm.cwexception.EngineException { return null; }
	public static CWBoolean IS_IN(CWDecimal fld, CWList vals) throws com.elnetec.dfdm.cwexception.EngineException { return null; }
	public static CWBoolean IS_IN(CWString fld, CWList vals) throws com.elnetec.dfdm.cwexception.EngineException { return null; }
}
