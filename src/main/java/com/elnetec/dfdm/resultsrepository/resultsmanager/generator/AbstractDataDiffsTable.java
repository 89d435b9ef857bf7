package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;
import com.elnetec.dfdm.comparedatamodel.common.UnsupportedDataField;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.BinaryData;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.ClobData;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.LongVarBinaryData;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 
 * Holds meta data information regarding comparisons
 * 
 */
public abstract class AbstractDataDiffsTable implements IGenerator
{

    /**
     * Returned through getFacs_ID and set through setFacs_ID for the IGenerator interface.
     */
    private long facs_ID;
    private String tableName;
    private long PairingID;
    private List fieldPairings;
    
    /**
     * @return long
     */
    public long getPairingID() {
    	return this.PairingID;
    }
    
    /**
     * @param id
     */
    public void setPairingID(long id) {
    	this.PairingID = id;
    }
    
    /**
     * @return List
     */
    public List getFieldPairings() {
    	return this.fieldPairings;
    }
    
    /**
     * @param pairings
     */
    public void setFieldPairings(List pairings) {
    	this.fieldPairings = pairings;
    }
    
    //static collection to keep the column meta data info
    //provides the mapping from field name to column meta data
    public static LinkedHashMap baseMetadata = new LinkedHashMap();
    /**
     * Shared by every table instance; AbstractTestTable constructors copy from it, so it must be
     * filled before they run.
     */
    public static LinkedHashMap testMetadata = new LinkedHashMap();
    
    /**
     * @return long
     */
    @Override
    public long getFacs_ID()
    {
        return facs_ID;
    }

    /**
     * @param id
     */
    @Override
    public void setFacs_ID(long id)
    {
        facs_ID = id;
    }
    
    /**
     *  Set the fields of the pojo based on the contents of the results.
     * @param fields
     * @param persistBinNonLobs
     * @param persistLOBs
     *  		flag to determine if lobs should be persisted
     */
    @Override
    public void setFieldValues(List fields, boolean persistBinNonLobs, boolean persistLOBs) {
    	
    	// The list position i, not the field name, picks the generated setFIELDi, so the list must
    	// be in the same order as the metadata the class was generated from.
    	for (int i=0; i < fields.size(); i++) {
    		
    		BaseDataField field = (BaseDataField)fields.get(i);
    		Object value = null;
    		
    		// Skipping still uses up index i, so later fields stay aligned with their generated
    		// members; FIELDi is left unset.
    		if (field instanceof UnsupportedDataField) continue;
    		
    		//find the generated setter for this field index and invoke it with the value
    		String setter = "setFIELD" + String.valueOf(i);
    		Class paramType = DataFieldHelper.getClassForValue(field.getFieldDataType());
    		
    		Class getterType = null;

    		try {
    			// A read failure aborts the whole call, and fields before i keep the values
    			// already set.
    			value = DataFieldHelper.getValueFromInstance(field);
    		} catch (Exception e) {
    			//TODO: Log the error
    			e.printStackTrace();
    			throw new ResultsException("Unable to persist data. " + e.getMessage());
    		}
    		
    		try {
	    		String getter = "getFIELD" + String.valueOf(i); 
		    	// The getter's return type shows which member type the generated class chose, such
		    	// as ClobData for strings over 4000 bytes. If there is no getter, getterType stays
		    	// null and only the plain branches can apply.
		    	Method getMethod = this.getClass().getMethod(getter, new Class[] {});
		    	getterType = getMethod.getReturnType();

    		} catch (NoSuchMethodException e) {
    			//this is alright, may not have populated the field
    		}
	    	
    		// With persistLOBs false, type codes 1 and 3 are skipped; with persistBinNonLobs
    		// false, code 0 is skipped. Skipped fields leave their member unset and raise no
    		// error.
    		try {
    		//check to see if the field is a bit data or lob.
    		//only persist them if the corresponding flag is set
	    		if ( (persistLOBs == true || (field.getFieldDataType() != IBaseFieldInfo.BLOB_DATATYPE &&
	    				field.getFieldDataType() != IBaseFieldInfo.CLOB_DATATYPE)) &&
	    				(persistBinNonLobs == true || (field.getFieldDataType() != IBaseFieldInfo.BINARY_DATATYPE)) ){
	    		
	    			
	    		//check if the return type was clob data
		    	if (getterType != null && getterType == ClobData.class &&
		    			(field.getFieldDataType() == IBaseFieldInfo.STRING_DATATYPE || field.getFieldDataType() == IBaseFieldInfo.XML_DATATYPE)) {
		    		
		    		// The setter must be looked up with the member's actual type; the type
		    		// DataFieldHelper gives would not match, and getMethod would throw
		    		// NoSuchMethodException.
		    		paramType = ClobData.class;
		    		
		    		if (value != null) {
		    			// Assumes the value for these type codes is a String.
		    			ClobData clobType = new ClobData((String)value);
		    			value = clobType.getClobValue();
		    			Method method = this.getClass().getMethod(setter, new Class[] {paramType});
		    			method.invoke(this, new Object[] {clobType});
		    		}
		    		
		    	} else if (getterType != null && getterType == Double.class &&
		    			field.getFieldDataType() == IBaseFieldInfo.DECIMAL_DATATYPE) {
		    		//decimal value stored as a double
		    		paramType = Double.class;
		    		
		    		if (value != null) {
		    			// Goes through double, so a 20-digit decimal keeps only about 16 to 17
		    			// significant digits.
		    			Double newVal = new Double(((BigDecimal)value).doubleValue());
		    			Method method = this.getClass().getMethod(setter, new Class[] {paramType});
		    			method.invoke(this, new Object[] {newVal});
		    		}
		    		
		    	} else if (getterType != null && getterType == String.class &&
		    			field.getFieldDataType() == IBaseFieldInfo.DECIMAL_DATATYPE) {
		    		//decimal value stored as a string
		    		paramType = String.class;

		    		if (value != null) {
		    			// toString may use exponent notation, e.g. a value with scale -3 prints as
		    			// 1E+3.
		    			String newVal = new String(((BigDecimal)value).toString());
		    			Method method = this.getClass().getMethod(setter, new Class[] {paramType});
		    			method.invoke(this, new Object[] {newVal});
		    		}		    		
		    		
		    	} else if (value != null && field.getFieldDataType() == IBaseFieldInfo.BINARY_DATATYPE) {
		    		//create the new data object for the binary field and use the
		    		//setter method to set the value in the persisted object
		    		BinaryData binField = new BinaryData((byte[])value);
		    		if (binField != null) {
		    			Method method = this.getClass().getMethod(setter, new Class[] {paramType});
		    			method.invoke(this, new Object[] {binField});
		    		}
		    		
		    	} else if (value != null && field.getFieldDataType() == IBaseFieldInfo.LONGVARBINARY_DATATYPE) {
		    		//create the new data object for the blob field and use the
		    		//setter method to set the value in the persisted object
		    		//NOTE: the data is streamed for blob objects
		    		InputStream is = (InputStream)value;
		    		LongVarBinaryData blobValue = new LongVarBinaryData(is);

		    		if (blobValue != null) {
		    			Method method = this.getClass().getMethod(setter, new Class[] {paramType});
		    			method.invoke(this, new Object[] {blobValue});
		    		}
		    	} else if (value != null) {
			    	// The parameter type from DataFieldHelper must equal the generated member type
			    	// exactly, or getMethod throws NoSuchMethodException.
			    	Method method = this.getClass().getMethod(setter, new Class[] {paramType});
			    	method.invoke(this, new Object[] {value}); 
		    	}
	    	}
	    	} catch(NoSuchMethodException ne) {
	    		//TODO: Log the error
	    		ne.printStackTrace();
	    		// Any reflection failure stops the remaining fields; setters already invoked keep
	    		// their values.
	    		throw new ResultsException("Unable to persist data. " + ne.getMessage());
	    	} catch(SecurityException se) {
	    		//TODO: Log the error
	    		se.printStackTrace();
	    		throw new ResultsException("Unable to persist data. " + se.getMessage());
	    	} catch (InvocationTargetException ie) {
	    		//TODO: Log the error
	    		ie.printStackTrace();
	    		throw new ResultsException("Unable to persist data. " + ie.getMessage());
			} catch (IllegalAccessException iae) {
				//TODO: Log the error
				iae.printStackTrace();
				throw new ResultsException("Unable to persist data. " + iae.getMessage());
			}
    	}
    }

    /**
     * Upper-cases only the first character, e.g. "fIELD0" becomes "FIELD0". An empty name throws
     * StringIndexOutOfBoundsException.
     */
    private String getNameForSetter(String name) {
    	String first = name.substring(0,1);
    	String firstUpper = first.toUpperCase();
    	return firstUpper + name.substring(1,name.length());
    }

    /**
     *  Set each of the BaseDataField instances based on the persisted pojo values.
     * @param field
     */
    @Override
    public void getFieldValue(BaseDataField field) {
    	
		//find the getter method matching the field name and invoke it
    	String getter = "get" + getNameForSetter(field.getFieldName());
    	Object getvalue = null;

    	// As in setFieldValues, failures here are printed and raised as ResultsException.
    	try {
    		Method method = this.getClass().getMethod(getter, new Class[] {});
    		getvalue = method.invoke(this, new Object[] {});

    		//the value on the object might be null
    		//only populate it if the value was not null
    		if (getvalue != null){
    			DataFieldHelper.setValueFromInstance(field, getvalue);
    		} else {
    			// A null member marks the field null rather than leaving its earlier value.
    			field.setToNull();
    		}
    		
    	} catch(NoSuchMethodException ne) {
    		//TODO: Log the error
    		ne.printStackTrace();
    		throw new ResultsException("Unable to read data. " + ne.getMessage());
    	} catch(SecurityException se) {
    		//TODO: Log the error
    		se.printStackTrace();
    		throw new ResultsException("Unable to read data. " + se.getMessage());
    	} catch (InvocationTargetException ie) {
    		//TODO: Log the error
    		ie.printStackTrace();
    		throw new ResultsException("Unable to read data. " + ie.getMessage());
		} catch (IllegalAccessException iae) {
			//TODO: Log the error
			iae.printStackTrace();
			throw new ResultsException("Unable to read data. " + iae.getMessage());
		}

    }    
    
    /**
     * @return String
     */
    @Override
    public String getName() {    	
    	return this.tableName;
    }
    
    /**
     * @param name
     */
    @Override
    public void setName(String name) {    	
    	this.tableName = name;
    }
    
    /**
     * Clear the static collection
     */
    public static void clearData() {
    	// Affects every table type; tables constructed afterwards start with empty records.
    	baseMetadata.clear();
    	testMetadata.clear();
    }
}
