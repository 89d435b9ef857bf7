/*
 * Maps Java classes and type-name strings to the expression model's field objects, JVM-style
 * descriptors and display names, and answers the type-compatibility questions asked when operands
 * are checked. The two newField overloads build an empty DMField from either a Class or a type
 * name. Date kinds are told apart by setting an SQL type after construction, and packed decimals
 * by setting a flag. newReturnField reuses the Class overload and then narrows the date kind from
 * the function's name. promote, typeDistance, nullOK and the asymmetric methods compare two
 * classes by identity and assignability. All methods are static and share no state.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWBlob;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWClob;
import com.elnetec.dfdm.datatype.CWDate;
import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWList;
import com.elnetec.dfdm.datatype.CWPacked;
import com.elnetec.dfdm.datatype.CWString;
import com.elnetec.dfdm.datatype.CWTime;
import com.elnetec.dfdm.datatype.CWTimestamp;
import com.elnetec.dfdm.datatype.CWXml;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.Calendar;

/**
 * Functions used to help with Types.
 */
public class TypeHelper {
    
    public static String copyRight = "Example Corporation 100 Example Drive Sample City, Sample State 00000-0000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

    /**
     * Returns the JVM type descriptor, using the single letters for long, boolean and double, "V"
     * for void and "[B" for byte arrays. Every other class takes the "L...;" reference form built
     * by getSignature.
     */
    static public String signatureTable(Class<?> t) {
	String ret = null;
	if (t == long.class) {
	    ret = "J";
	}
	else if (t == boolean.class) {
	    ret = "Z";
	}
	else if (t == double.class) {
	    ret = "D";
	}
	else if (t == void.class) {
	    ret = "V";
	}
	else if (t == byte[].class) {
	    ret = "[B";
	}
	else {
	    ret = getSignature(t);
	}
	return ret;
    }

    /**
     * Gives the short type name shown in error messages; UNotNode uses it for its bad-operand
     * error, and DMNull is shown as "Null". An unlisted class falls to the text after the last dot
     * of its name, so "a.b.Foo" gives "Foo" and a nested "a.B$C" gives "B$C". A name with no dot
     * gives -1 from lastIndexOf, so substring(0) returns the whole name.
     */
    static public String humanSignatureTable(Class<?> t) {
        String ret = null;
        if (t == long.class) {
            ret = "long";
        }
        else if (t == boolean.class) {
            ret = "boolean";
        }
        else if (t == double.class) {
            ret = "double";
        }
        else if (t == String.class) {
            ret = "String";
        }
        else if (t == QString.class) {
            ret = "QString";
        }
        else if (t == BigDecimal.class) {
            ret = "BigDecimal";
        }
        else if (t == QCalendar.class) {
            ret = "QCalendar";
        }
        else if (t == byte[].class) {
            ret = "byte[]";
        }
        else if (t == Record.class) {
            ret = "Record";
        }
        else if (t == Xref.class) {
            ret = "Xref";
        }
        else if (t == Segment.class) {
            ret = "Segment";
        }
        else if (t == IExpression.class) {
            ret = "IExpression";
        }
        else if (t == DMNull.class) {
            ret = "Null";
        }
        else if (t == void.class) {
            ret = "void";
        }
        else if (t == Long.class) {
            ret = "Long";
        }
        else if (t == Double.class) {
            ret = "Double";
        }
        else if (t == Boolean.class) {
            ret = "Boolean";
        }
        else {
            String clsName = t.getName();
            int idx = clsName.lastIndexOf('.');
            ret = clsName.substring(idx+1);
        }
        return ret;
    }

    /**
     * Gives the number of JVM local-variable or operand-stack slots a value takes: 2 for long and
     * double, and 1 for every other primitive and for every reference type.
     */
    static public int sizeTable(Class<?> t) {
	int ret;
	if (t.isPrimitive()) {
	    if ((t == long.class) || (t == double.class)) {
		ret = 2;
	    }
	    else {
		ret = 1;
	    }
	}
	else {
	    ret = 1;
	}
	return ret;
    }

    /**
     * Creates an empty field for a value of the class, and a primitive and its CW counterpart
     * share one branch. QCalendar gives a DMDate with no SQL type set here, while CWDate, CWTime
     * and CWTimestamp set DATE, TIME and TIMESTAMP. Any class not listed falls to a DMLong.
     */
    static public DMField newField(Class<?> cl) {
        DMField f = null;
        if ((cl == long.class) || (cl == CWInteger.class)) {
            f = new DMLong();
        }
        else if ((cl == boolean.class) || (cl == CWBoolean.class)) {
            f = new DMBoolean();
        }
        else if ((cl == double.class) || (cl == CWFloat.class)) {
            f = new DMDouble();
        }
        else if ((cl == QString.class) || (cl == CWString.class)) {
            f = new DMQString();
        }
        else if (cl == QCalendar.class) {
            f = new DMDate();
        }
        else if (cl == CWDate.class) {
            f = new DMDate();
            ((DMDate)f).setSqlType(Types.DATE);
        }
        else if (cl == CWTime.class) {
            f = new DMDate();
            ((DMDate)f).setSqlType(Types.TIME);
        }
        else if (cl == CWTimestamp.class) {
            f = new DMDate();
            ((DMDate)f).setSqlType(Types.TIMESTAMP);
        }
        else if ((cl == BigDecimal.class) || (cl == CWDecimal.class)) {
            f = new DMDecimal();
        }
        else if (cl == CWPacked.class) {
            // Packed values reuse DMDecimal, and only this flag separates them; determineGUIType
            // reads it back to report "Packed" instead of "Decimal".
            f = new DMDecimal();
            DMDecimal dec = (DMDecimal)f;
            dec.setPacked(true);
        }
        else if (cl == byte[].class) {
            f = new DMBlob();
        }
        else if (cl == CWBlob.class) {
            f = new DMBlob();
        }
        else if (cl == CWClob.class) {
            f = new DMClob();
        }
        else if (cl == CWXml.class) {
            f = new DMXml();
        }
        else if (cl == CWList.class) {
            f = new DMList();
        }
        else if (cl == DMNull.class) {
            f = new DMNull();
        }
        else if (cl == void.class) {
            f = new DMVoid();
        }
        else {
            f = new DMLong();
        }
        return f;
    }
    
    /**
     * Builds the field for a built-in function's result. A QCalendar return type leaves the DMDate
     * without an SQL type, so the function name supplies it. STR2DATE and TIMESTAMP2DATE give
     * DATE, STR2TIME and TIMESTAMP2TIME give TIME, and STR2TIMESTAMP gives TIMESTAMP. Other names,
     * and all non-date fields, keep what newField made. The name match is case-sensitive, and
     * methodName is only dereferenced when the field is a DMDate.
     */
    static public DMField newReturnField(String methodName, Class<?> returnType) {
        DMField returnField = TypeHelper.newField(returnType);
        if (returnField instanceof DMDate) {
            DMDate date = (DMDate)returnField;
            if (methodName.equals("STR2DATE")) {
                date.setSqlType(Types.DATE);
            }
            else if (methodName.equals("STR2TIME")) {
                date.setSqlType(Types.TIME);
            }
            else if (methodName.equals("STR2TIMESTAMP")) {
                date.setSqlType(Types.TIMESTAMP);
            }
            else if (methodName.equals("TIMESTAMP2DATE")) {
                date.setSqlType(Types.DATE);
            }
            else if (methodName.equals("TIMESTAMP2TIME")) {
                date.setSqlType(Types.TIME);
            }
        }
        
        return returnField;
    }

    /**
     * Uses the same mapping keyed by type name, covering the names determineGUIType returns.
     * Matching is case-sensitive except for "TimeStamp", which ignores case so that
     * determineGUIType's "Timestamp" still maps to TIMESTAMP. Any unrecognised name falls to a
     * DMLong.
     */
    static public DMField newField(String type) {
        DMField f = null;
        if (type.equals("Integer")) {
            f = new DMLong();
        }
        else if (type.equals("Boolean")) {
            f = new DMBoolean();
        }
        else if (type.equals("Real") || type.equals("Float")) {
            f = new DMDouble();
        }
        else if (type.equals("String")) {
            f = new DMQString();
        }
        else if (type.equals("Date")) {
            f = new DMDate();
            ((DMDate)f).setSqlType(Types.DATE);
        }
        else if (type.equals("Time")) {
            f = new DMDate();
            ((DMDate)f).setSqlType(Types.TIME);
        }
        else if (type.equalsIgnoreCase("TimeStamp")) {
            f = new DMDate();
            ((DMDate)f).setSqlType(Types.TIMESTAMP);
        }
        else if (type.equals("Decimal") || type.equals("BigDecimal")) {
            f = new DMDecimal();
        }
        else if (type.equals("Packed")) {
            f = new DMDecimal();
            DMDecimal dec = (DMDecimal)f;
            dec.setPacked(true);
        }
        else if (type.equals("Blob")) {
            f = new DMBlob();
        }
        else if (type.equals("Clob")) {
            f = new DMClob();
        }
        else if (type.equals("List")) {
            f = new DMList();
        }
        else if (type.equals("Null")) {
            f = new DMNull();
        }
        else if (type.equals("void")) {
            f = new DMVoid();
        }
        else{
            f = new DMLong();
        }
        return f;
    }

    /**
     * Reports whether class one widens to class two. The table allows integer to float, decimal or
     * packed; float to decimal or packed; timestamp to date or time and back; long to double or
     * BigDecimal; and double to BigDecimal. For example, promote(CWInteger, CWFloat) is true, and
     * promote(double, long) is false.
     */
    static public boolean promote(Class<?> one, Class<?> two) {
	// is two bigger than one
	boolean ret = false;
	if (one == CWInteger.class) {
	    if (two == CWFloat.class) {
		ret = true;
	    }
	    else if (two == CWDecimal.class) {
		ret = true;
	    }
	    else if (two == CWPacked.class) {
		ret = true;
	    }
	    else {
		ret = false;
	    }
	}
	else if (one == CWFloat.class) {
	    if (two == CWDecimal.class) {
		ret = true;
	    }
	    else if (two == CWPacked.class) {
		ret = true;
	    }
	    else {
		ret = false;
	    }
	}
    // date, time, timestamp
	else if (one == CWTimestamp.class) {
	    if (two == CWTime.class) {
		ret = true;
	    }
	    else if (two == CWDate.class) {
		ret = true;
	    }
	}
	else if (one == CWDate.class) {
	    if (two == CWTimestamp.class) {
		ret = true;
	    }
	}
	else if (one == CWTime.class) {
	    if (two == CWTimestamp.class) {
		ret = true;
	    }
	}
	else if (one == long.class) {
	    if (two == double.class) {
		ret = true;
	    }
	    else if (two == BigDecimal.class) {
		ret = true;
	    }
	    else {
		ret = false;
	    }
	}
	else if (one == double.class) {
	    if (two == BigDecimal.class) {
		ret = true;
	    }
	    else {
		ret = false;
	    }
	}

    // packed class special rule
	if (one == CWPacked.class) {
	    if (two == CWDecimal.class) {
	        ret = true;
	    }
	}
	else if (two.isAssignableFrom(one)) {
	    ret = true;
	}
	return ret;
    }

    /**
     * Maps a field object to its GUI type name. It returns null for a null object, for any class
     * not listed, and for a DMDate that is none of date, time or timestamp.
     */
    static public String determineGUIType(IData object) {
        String guiType = null;
        
        if (object instanceof DMQString) { 
            guiType = "String";
        }
        else if (object instanceof DMDouble) { 
            guiType = "Float";
        }
        else if (object instanceof DMDate) { 
            DMDate date = (DMDate)object;
            if (date.isDate()) {
                guiType = "Date";
            }
            else if (date.isTime()) {
                guiType = "Time";
            }
            else if (date.isTimeStamp()) {
                guiType = "Timestamp";
            }
        }
        else if (object instanceof DMBlob) { 
            guiType = "Blob";
        }
        else if (object instanceof DMClob) { 
            guiType = "Clob";
        }
        else if (object instanceof DMDecimal) { 
            DMDecimal decimal = (DMDecimal)object;
            if (!decimal.getPacked()) {
                guiType = "Decimal";
            }
            else {
                guiType = "Packed";
            }
        }
        else if (object instanceof DMLong) { 
            DMLong lng = (DMLong)object;
            // A DMLong is an "Integer" only when length is at most 18, scale is 0 and precision is
            // not positive. For example, length 10 with scale 0 and precision 0 gives "Integer",
            // while length 20 or scale 2 gives "BigDecimal".
            if (lng.getLength() <= 18 && lng.getScale() == 0 && lng.getPrecision() <= 0) {
                guiType = "Integer";
            }
            else {
                guiType = "BigDecimal";
            }
        }
        else if (object instanceof DMBoolean) { 
            guiType = "Boolean";
        }
        else if (object instanceof DMList) { 
            guiType = "List";
        }
        else if (object instanceof Record) {
            guiType = "Record";
        }
        
        return guiType;  
    }
    
    /**
     * Classifies the node by its field, so e must be non-null and already typed for the field to
     * be meaningful.
     */
    static public String determineGUIType(IExprNode e) {
        return determineGUIType(e.getField());
    }
    
    /**
     * The identity test rejects exactly java.util.Calendar, so a subclass such as
     * GregorianCalendar passes.
     */
    static public boolean equalOK(Class<?> one) {
        boolean ret = true;
        if (one == Calendar.class) {
            ret = false;
        }
        return ret;
    }

    //
    // true (ret) if one is not null and two is null
    //
    static public boolean nullOK(Class<?> one, Class<?> two) {
        boolean ret = false;
        // When both sides are DMNull the result is false, so this accepts only a value compared
        // against null.
        if ((one != DMNull.class) && (two == DMNull.class)) {
            ret = true;
        }
        return ret;
    }
    
    //
    // true (ret) if format conversion is allowed
    //
    static public boolean asymmetricOK(Class<?> one, Class<?> two) {
        boolean ret = false;
        // Only the pair long and Calendar, in either order, returns true; every other pair,
        // including Calendar with DMNull, returns false.
        if (one == long.class) {
            if (two == Calendar.class) {
                ret = true;
            }
            else {
                ret = false;
            }
        }
        else if (one == Calendar.class) {
            if (two == long.class) {
                ret = true;
            }
            else {
                ret = false;
            }
        }
        return ret;
    }
    
    //
    // Return the type resulting from the format influenced compare
    //
    static public Class<?> asymmetricType(Class<?> one, Class<?> two) {
        // Starts from one, so the branches that assign one change nothing. The only case that
        // yields two is long against Calendar, which means the pair (long, Calendar) and the pair
        // (Calendar, long) both give Calendar.
        Class<?> ret = one;

        if (one == long.class) {
            if (two == Calendar.class) {
                ret = two;
            }
            else if (two == DMNull.class) { //if null then do a long null compare
                ret = one;
            }
        }
        else if (one == Calendar.class) {
            if (two == long.class) {
                ret = one;
            }
            else if (two == DMNull.class) {
                ret = one;
            }
        }
        else if ((one != DMNull.class) && (two == DMNull.class)) {
            ret = one;
        }
        
        return ret;
    }

    /**
     * Scores how well one fits two: 0 for the same class, 1 when promote or assignability allows
     * it, and -1000 otherwise. For example, (long, double) scores 1, while (double, long) scores
     * -1000.
     */
    static public int typeDistance(Class<?> one, Class<?> two) {
	int ret = 1;
	if (one == two) {
	    ret = 0;
	}
	else if (promote(one, two) == false) {
	    if (two.isAssignableFrom(one) == false) {
		ret = -1000;
	    }
	}
	return ret;
    }

    /**
     * Builds the reference descriptor by turning the class name's dots into slashes and wrapping
     * it in "L" and ";", so java.lang.String gives "Ljava/lang/String;".
     */
    static public String getSignature(Class<?> cls) {
	String tmpName = cls.getName();
	tmpName = tmpName.replace('.', '/');
	return "L" + tmpName + ";";
    }

    /**
     * Concatenates the descriptor of each parameter inside parentheses and then appends the return
     * type's descriptor. For example, a String f(String) method gives
     * "(Ljava/lang/String;)Ljava/lang/String;".
     */
    static public String getMethodSignature(Method method) {
	StringBuffer ret = new StringBuffer("(");
	Class[] parameters = method.getParameterTypes();
	for (int i = 0; i < parameters.length; i++) {
	    ret.append(getSignature(parameters[i]));
	}
	ret.append(")");
	ret.append(getSignature(method.getReturnType()));
	return ret.toString();
    }

    /**
     * Returns the slash-separated internal name without the L and ; wrapper, so java.lang.String
     * gives "java/lang/String".
     */
    static public String getJavaName(Class<?> cls) {
	return cls.getName().replace('.', '/');
    }
}
