package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;

import java.util.logging.Logger;

/**
 * 
 * Primitive type for DCL 
 */
public abstract class DMField extends Data implements IField {
    private static final String THIS_CLASS_NAME = DMDecimal.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

    private boolean _is_null = false;
    private boolean _is_nullable = false;
    private boolean _is_varchar = false;
    protected boolean _isMapped = false;
    private static int lnum = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    /**
     * determines the justification, left or right
     */
    protected int _just = LEFT;

    private boolean _isTyped = false;

    protected String _realTypeName;

    private boolean _isClone = false;

    boolean _isValid = true;

    String m_defaultValue;

    protected boolean _isNumericField = false;
    
    private boolean _isDPApplied = false;

    /**
     * default constructor
     */
    protected DMField() {
        super();
    }

    /**
     * copy constructor
     */
    protected DMField(DMField orig) {
        super(orig);

        _is_null = orig._is_null;
        _is_nullable = orig._is_nullable;
        _is_varchar = orig._is_varchar;
        _isMapped = orig._isMapped;
        _just = orig._just;
        _isTyped = orig._isTyped;
        // Every copy is flagged as a clone, whatever the original's flag was. The default value,
        // real type name, numeric flag and DP-applied flag are not carried over.
        _isClone = true;

        this._name = orig.getName();
        this._isValid = orig._isValid;

    }

    public void setTyped() {
        _isTyped = true;
    }

    public boolean isTyped() {
        return _isTyped;
    }

    public void setIsPartOfChoice(boolean b) {

        super.setIsPartOfChoice(b);

        // Joining a choice forces the field to be nullable; leaving one does not clear it.
        if (b) {
            setNullable(true);
        }
    }

    /**
     * clone the field
     */
    public Object clone() {
        // The base type returns null here; DMDouble and DMLong override this to return real
        // copies.
        return null;
    }

    public boolean isColne() {
        return _isClone;
    }

    /**
     * Get the encoding from data, default is ASCII
     * 
     * @return encoding type String
     */
    public String getEncoding() {
        // An explicit encoding wins. Otherwise the parent is asked when it is a Data, and a field
        // with no such parent falls back to ASCII.
        INode parent = getParent();
        if (this._encoding != null) {
            return _encoding;
        } else if (parent != null && parent instanceof Data) {
            return ((Data) parent).getEncoding();
        }
        return new String("ASCII");
    }

    public static String LabelName() {
        // Labels come from one static counter shared by all fields: the first call gives label1,
        // the next label2.
        return "label" + (++lnum);
    }

    /**
     * puts the data from byte array, from 0 to length for byte[0..length-1]
     * 
     * @param b
     *            char buffer for this field
     * @param length
     *            length of data
     */
    public boolean putData(byte[] b, int length) throws EngineException {
        return false;
    }

    /**
     * gets the data into the given buffer
     * 
     * @return length of the data;
     */
    public int getData(byte[] b) throws EngineException {
        return 0;
    }

    /**
     * Whether the field currently holds null.
     */
    public boolean isNull() {
        return _is_null;
    }

    public boolean isNullable() {
        // A Nullable parameter of TRUE/true or FALSE/false overwrites the stored flag. Any other
        // value, or no parameter, leaves the last stored setting in effect.
        String parm = getParameter("Nullable");
        if (parm != null && (parm.equals("TRUE") || parm.equals("true")))
            _is_nullable = true;
        else if (parm != null && (parm.equals("FALSE") || parm.equals("false")))
            _is_nullable = false;
        return _is_nullable;
    }

    public boolean isVarchar() {
        return _is_varchar;
    }

    public void setNullable(boolean b) {
        _is_nullable = b;

    }

    public void setVarchar(boolean b) {
        _is_varchar = b;
    }

    public void setNull(boolean b) {
        _is_null = b;
    }

    /**
     * Set left or right justified, default is left.
     */
    public void setJust(int j) {
        _just = j;
    }

    /**
     * is left or right justified.
     */
    public int getJust() {
        return _just;
    }

    /**
     * If the field is used in an expression the field is mapped.
     * 
     * @return boolean true if mapped, false otherwise
     */
    public boolean isMapped() {
        return _isMapped;
    }

    /**
     * If the field is used in an expression the field is mapped.
     */
    public void setMapped(boolean b) {
        _isMapped = b;
        // Unmapping a nullable field turns it null. A non-nullable field keeps its null state.
        if (_isMapped == false && _is_nullable == true) {
            _is_null = true;
        }
    }

    public boolean isKey() {
        return isPrimaryKey();
    }

    /**
     * get String
     * 
     * @return String
     */
    public String toHexString() {
        return "";
    }

    /**
     * toString in SQL format.
     * 
     * @return String
     */
    public String toSQLString() {
        return toString();
    }

    DMField newField() {
        return null;
    };

    public String toDCLEString() {
        return toString();
    }

    Class<?> myType() {
        return getCWType();
    }

    public String getJavaName() {
    	return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMField";
    }

    public String getSignature() {
        return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMField;";
    }

    /**
     * Checks whether this field is nested within the given record.
     * 
     * @return true if one of the record ancestors equals the record
     */
    public boolean isChildOf(IRecord rec) {
        INode parent = getParent();
        boolean couldBeUsed = false;
        // The walk stops at the first ancestor that is not a record, so a match above a non-record
        // node is not found.
        while (parent instanceof IRecord) {
            if (parent.equals(rec)) {
                couldBeUsed = true;
                break;
            }
            parent = parent.getParent();
        }

        return couldBeUsed;
    }
    
    /**
     * Set the default value in string form.
     */
    public void setDefaultValue(String defaultValue)
    {
        m_defaultValue = defaultValue;
    }
    
    
    public String getDefaultValue()
    {
        return m_defaultValue;
    }

    public Object convertToValueObject(Object valueObj) {
    	// The base type cannot convert; DMDouble and DMLong override this.
    	throw new UnsupportedOperationException();
    }
    
    public void setDefaultAttributes(){
    	//do nothing, subclass implementing
    }
    
    public boolean isNumericField(){
    	return _isNumericField;
    }
    public synchronized boolean isDPApplied(){
    	return _isDPApplied;
    }
    /**
     * The flag can only be set, never cleared. Copies start with it cleared.
     */
    public synchronized void setIsDPApplied(){
    	_isDPApplied = true;
    }
    
}
