/*
 * Base class for the function category classes listed in CATEGORYCLASSES. It reports the names of
 * a subclass's public static methods and gives subclasses shared argument checks. CheckForNulls
 * scans a whole argument array for type-specific null markers. isLowValues and isAllSpaces test
 * only the first argument, and only when it is a CWString.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDecimal;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMQString;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.QString;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.Record;
import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWString;
import com.elnetec.dfdm.datatype.CWType;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFunction {

	/**
	 * Shared empty QString. CheckForNulls compares trimmed string arguments against it, so a blank
	 * value such as "   " counts as missing.
	 */
	private static QString EMPTY_STRING = new QString("");

	/**
	 * getMethods returns public methods, inherited ones included, and only the static ones' names
	 * are kept. Each overload adds its own entry, so ConversionFunctions yields FLOAT2INT twice,
	 * while its protected helpers never appear.
	 */
	public List getPublicStaticFunctionsList() {
		Method[] methods = this.getClass().getMethods();
		List methodList = new ArrayList();
		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
				methodList.add(m.getName());
			}
		}
		return methodList;
	}

	/*
	 * Returns true if any argument has no value, either because it is null
	 * or because it holds the null marker of its type.
	 */
	protected static boolean CheckForNulls(Object[] arguments) throws EngineException {

		// Returns at the first missing value; false comes back only after every argument passes,
		// so an empty array gives false.
		for (int i = 0; i < arguments.length; i++) {
			if (arguments[i] == null) {
				//Field does not have a value
				if (arguments[i] instanceof Record) {
					throw new EngineException(SharedEngineExceptionConstants.PASSED_NULL_RECORD);
				} else {
					return true;
				}
			} else if (arguments[i] instanceof Long) {
				//Integer field does not have a value
				if (((Long) arguments[i]).longValue() == Long.MIN_VALUE) {
					return true;
				}
			} else if (arguments[i] instanceof Double) {
				//Float field does not have a value
				if (((Double) arguments[i]).doubleValue() == Long.MIN_VALUE) {
					// A Double counts as missing when it equals Long.MIN_VALUE converted to
					// double, the same marker used for Long.
					return true;
				}
			} else if (arguments[i] instanceof BigDecimal) {
				// Reference comparison: only the DMDecimal.NULLVALUE instance counts as missing,
				// not another BigDecimal of equal value.
				if (((BigDecimal) arguments[i]) == DMDecimal.NULLVALUE) {
					//Decimal (Packed) field does not have a value
					return true;
				}
			} else if (arguments[i] instanceof QString) {
				QString temp = (QString) arguments[i];
				if (temp == DMQString.NULLVALUE || temp.trim().equals(EMPTY_STRING)) {
					//String field does not have a value
					return true;
				}
			}
			// This check sits outside the else-if chain, so any CWType is also tested for a null
			// Java value.
			if (arguments[i] instanceof CWType) {
				CWType temp = (CWType) arguments[i];
				if (temp.getJavaValue() == null) {
					return true;
				}
			}
		}

		return false;
	}

	public static Class[] CATEGORYCLASSES = {
			 ConversionFunctions.class,
			 DataDisguiseFunctions.class,
			 DataGenerationFunctions.class, 
			 DateTimeFunctions.class,
			 ExecutionFlowFunctions.class,
			 FileFunctions.class,
			 InternalFunctions.class,
			 IOFunctions.class,
			 MathFunctions.class,
			 SelectionCriteriaFunctions.class,
			 StringFunctions.class };

	protected static boolean isLowValues(Object[] arguments) throws EngineException {
		// Anything other than a CWString yields false; its string form is copied into a QString to
		// use QString's low-values test.
		if (arguments[0] instanceof CWType) {
			CWType temp = (CWType) arguments[0];
			if (temp instanceof CWString) {
				QString qtemp = new QString(temp.toString());
				return qtemp.isLowValues();
			}
		}
		return false;
	}

	protected static boolean isAllSpaces(Object[] arguments) throws EngineException {
		// Same first-argument, CWString-only rule as isLowValues, but using QString's all-spaces
		// test.
		if (arguments[0] instanceof CWType) {
			CWType temp = (CWType) arguments[0];
			if (temp instanceof CWString) {
				QString qtemp = new QString(temp.toString());
				return qtemp.isSpaces();
			}
		}
		return false;
	}

}
