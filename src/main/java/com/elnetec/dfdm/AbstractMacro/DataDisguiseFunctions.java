package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMField;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExpression;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.Record;
import com.elnetec.dfdm.cwexception.EngineException;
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

import java.io.IOException;
import java.text.ParseException;

import org.xml.sax.SAXException;

/** 
* This class contains static member functions for the following:
* <pre>
* CHASE_VALUE   
* DATE_AGING    
* FIELD_DECRYPT 
* FIELD_ENCRYPT 
* FIELD_DECRYPTN 
* FIELD_ENCRYPTN 
* FIELD_GENERATE
* HASH_TRANSLATE
* HASH2KEY_TRANSLATE
* LOOKUP_TRANSLATE
* PATTERN_GENERATE
* RECORD_DECRYPT  
* RECORD_ENCRYPT  
* USER_DEFINED_FIELD_DECRYPT 
* USER_DEFINED_FIELD_ENCRYPT
* USER_DEFINED_RECORD_DECRYPT  
* USER_DEFINED_RECORD_ENCRYPT  
* UNIQUE_TRANSLATE 
* </pre>
*/
@SuppressWarnings("unused")
public abstract class DataDisguiseFunctions extends AbstractFunction
{
	/*****************************************************************
	*                         CHASE_VALUE
	* Returns a replacement value for the field passed in as an
	*  argument.
	*
	*  @param fieldIn  A field to return a new value in place of.
	*  @param value    The field's contents.
	*  @return         The new value for the field.
	*****************************************************************/
	public static CWBlob CHASE_VALUE(DMField fieldIn, CWBlob value)
	{
		return  new CWBlob(new CWInteger(0L));
	}
	/**
	 * CHASE_VALUE has one overload per value type, told apart only by the type of value. Each one
	 * returns that same type.
	 */
	public static CWBoolean CHASE_VALUE(DMField fieldIn, CWBoolean value)
	{
		return  new CWBoolean(false);
	}
	public static CWClob CHASE_VALUE(DMField fieldIn, CWClob value)
	{
		return  new CWClob(new CWInteger(0L));
	}
	public static CWXml CHASE_VALUE(DMField fieldIn, CWXml value)
	{
		return  new CWXml();
	}
	public static CWDate CHASE_VALUE(DMField fieldIn, CWDate value)
	{
		return  new CWDate(new CWInteger(0L));
	}
	public static CWDecimal CHASE_VALUE(DMField fieldIn, CWDecimal value)
	{
		return  new CWDecimal(new CWInteger(0L));
	}
	public static CWFloat CHASE_VALUE(DMField fieldIn, CWFloat value)
	{
		return  new CWFloat(0.0);
	}
	public static CWInteger CHASE_VALUE(DMField fieldIn, CWInteger value)
	{
		return  new CWInteger(0L);
	}
	public static CWPacked CHASE_VALUE(DMField fieldIn, CWPacked value)
	{
		return  new CWPacked(new CWInteger(0L));
	}
	public static CWString CHASE_VALUE(DMField fieldIn, CWString value)
	{
		return  new CWString("");
	}
	public static CWTime CHASE_VALUE(DMField fieldIn, CWTime value)
	{
		return  new CWTime(new CWInteger(0L));
	}
	public static CWTimestamp CHASE_VALUE(DMField fieldIn, CWTimestamp value)
	{
		return  new CWTimestamp(new CWInteger(0L));
	}
	/**
	* LOOKUP_TRANSLATE
	* @param datapoolRecord A record with lookup fields values
	* @param srcKeyFields A list of key fields in another source record, matching the lookup fields  
	* @param lookupKeyFields A list of matching fields from the datapool record
	* @param lookupReturnFields A list of lookup return fields for a given key search
	* @param trgFieldsToReplace A list of target field to replace 
	* @param privacyDrivingTableKeyFields A list of key fields in datapool record to update against
	* @param matchKeyFields A list of match fields 
	* @param defaultReturnFields A list of default return values
	* @param srcMasks The source field masks
	* @param trgMasks The target field masks
	*/
	public static CWInteger LOOKUP_TRANSLATE(
			Record datapoolRecord,
			CWList srcKeyFields,
			CWList lookupKeyFields, 
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList defaultReturnFields,
			CWList srcMasks,
			CWList trgMasks
			) throws EngineException
	{
		return new CWInteger(0L);
	}

	/**
	* LOOKUP_TRANSLATE
	* @param datapoolRecord A record with lookup fields values
	* @param srcKeyFields A list of key fields in another source record, matching the lookup fields  
	* @param lookupKeyFields A list of matching fields from the datapool record
	* @param lookupReturnFields A list of lookup return fields for a given key search
	* @param trgFieldsToReplace A list of target field to replace 
	* @param privacyDrivingTableKeyFields A list of key fields in datapool record to update against
	* @param matchKeyFields A list of match fields 
	* @param defaultReturnFields A list of default return values
	* @param srcMasks The source field masks
	* @param trgMasks The target field masks
	* @param expression the calling expression
	*/
	public static CWInteger LOOKUP_TRANSLATE(
			Record datapoolRecord,
			CWList srcKeyFields,
			CWList lookupKeyFields, 
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList defaultReturnFields,
			CWList srcMasks,
			CWList trgMasks,
			IExpression expression
			) throws EngineException
	{
		return new CWInteger(0L);
	}


	/**
	 * 
	 * @param srcRecord - current source record
	 * @param fieldsToHash - list of fields to hash
	 * @param lookupReturnFields - list of lookup return fields
	 * @param trgFieldsToReplace - list of target fields to replace
	 * @param privacyDrivingTableKeyFields - list of key fields
	 * @param matchKeyFields - list of match fields
	 * @param srcMasks - list of source mask fields
	 * @param trgMasks - list of target mask fields
	 * @param isNumeric - numeric flag
	 */
	public static void HASH_TRANSLATE(
			Record srcRecord,
			CWList fieldsToHash,
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList srcMasks,
			CWList trgMasks,
			CWBoolean isNumeric,
			IExpression expression) throws EngineException
	{
	}

	
	/**
	 * 
	 * @param srcRecord - current source record
	 * @param fieldsToHash - list of fields to hash
	 * @param lookupReturnFields - list of lookup return fields
	 * @param trgFieldsToReplace - list of target fields to replace
	 * @param privacyDrivingTableKeyFields - list of key fields
	 * @param matchKeyFields - list of match fields
	 * @param srcMasks - list of source mask fields
	 * @param trgMasks - list of target mask fields
	 * @param isNumeric - numeric flag
	 */
	public static void HASH_TRANSLATE(
			Record srcRecord,
			CWList fieldsToHash,
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList srcMasks,
			CWList trgMasks,
			CWBoolean isNumeric) throws EngineException
	{
	}

	/**
	 * HASH_TRANSLATE variant taking both truncateTrailingSpaces and the calling expression. All
	 * four overloads share the first nine parameters. They differ only in whether
	 * truncateTrailingSpaces and expression follow, in that order.
	 */
	public static void HASH_TRANSLATE(
			Record srcRecord,
			CWList fieldsToHash,
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList srcMasks,
			CWList trgMasks,
			CWBoolean isNumeric,
			CWBoolean truncateTrailingSpaces, IExpression expression) throws EngineException
	{
	}


	/**
	 * Hash_Translate called without an Expression parameter
	 * @param srcRecord - current source record
	 * @param fieldsToHash - list of fields to hash
	 * @param lookupReturnFields - list of lookup return fields
	 * @param trgFieldsToReplace - list of target fields to replace
	 * @param privacyDrivingTableKeyFields - list of key fields
	 * @param matchKeyFields - list of match fields
	 * @param srcMasks - list of source mask fields
	 * @param trgMasks - list of target mask fields
	 * @param isNumeric - numeric flag
	 * @param truncateTrailingSpaces - if true, remove trailing spaces before hashing
	 */
	public static void HASH_TRANSLATE(
			Record srcRecord,
			CWList fieldsToHash,
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList srcMasks,
			CWList trgMasks,
			CWBoolean isNumeric,
			CWBoolean truncateTrailingSpaces) throws EngineException
	{
	}

	/**
	* UNIQUE_TRANSLATE
	* @param srcRecord A record with lookup fields values
	* @param srcKeyFields A list of key fields in source record
	* @param lookupReturnFields A list of lookup return fields
	* @param sourceReplacementFields  A list of return fields in source record to be replaced 
	* @param privacyDrivingTableKeyFields A list of key fields in datapool file 
	* @param matchKeyList  A list of match fields
	* @param sourceMasks The source record masks  
	* @param targetMasks The target record masks 
	* @param defaultReturnValues A list of default lookup return values
	* @param uniquenessCheckDatapool The input uniqueness file
	* @param outputUniquenessFile The output uniqueness file
	* @throws EngineException 
	*/
	public static void UNIQUE_TRANSLATE(
			Record srcRecord, 
			CWList srcKeyFields,
			CWList lookupReturnFields,
			CWList sourceReplacementFields,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyList,
			CWList sourceMasks,   
			CWList targetMasks,
			CWList defaultReturnValues,
			Record uniquenessCheckDatapool,
			Record outputUniquenessFile
			) throws EngineException     
	{

	}

	/**
	* UNIQUE_TRANSLATE
	* @param srcRecord A record with lookup fields values
	* @param srcKeyFields A list of key fields in source record
	* @param lookupReturnFields A list of lookup return fields
	* @param trgFieldsToReplace A list of target fields to replace
	* @param privacyDrivingTableKeyFields A list of key fields in datapool file 
	* @param matchKeyFields  A list of match fields
	* @param sourceMasks The source record masks  
	* @param targetMasks The target record masks 
	* @param uniquenessCheckDatapool The input uniqueness file
	* @param outputUniquenessFile The output file
	* @param expression the calling expression
	* @throws EngineException 
	*/
	@Deprecated
	public static void UNIQUE_TRANSLATE(
			Record srcRecord, 
			CWList srcKeyFields,
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList sourceMasks,   
			CWList targetMasks,
			Record uniquenessCheckDatapool,
			Record outputUniquenessFile,
			IExpression expression
			) throws EngineException     
	{
	}
	/**
	* UNIQUE_TRANSLATE
	* @param srcRecord A record with lookup fields values
	* @param srcKeyFields A list of key fields in source record
	* @param lookupReturnFields A list of lookup return fields
	* @param trgFieldsToReplace A list of target fields to replace
	* @param privacyDrivingTableKeyFields A list of privacy driving table key fields from source 
	* @param matchKeyFields  A list of match fields corresponding to privacy driving table
	* @param sourceMasks The source record masks  
	* @param targetMasks The target record masks 
	* @param uniquenessCheckDatapool The input uniqueness file
	* @param outputUniquenessFile The output file
	* @throws EngineException 
	*/
	@Deprecated
	public static void UNIQUE_TRANSLATE(
			Record srcRecord, 
			CWList srcKeyFields,
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList sourceMasks,   
			CWList targetMasks,
			Record uniquenessCheckDatapool,
			Record outputUniquenessFile) throws EngineException  
			{
			}
	
	/**
	 * FIELD_ENCRYPT 
	 * @param lookupReturnFields
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param masks
	 * @param formats
	 * @param keyFile
	 * @param expression
	 * @throws EngineException
	 */
	public static void FIELD_ENCRYPT (
			CWList lookupReturnFields,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList masks,
			CWList formats,
			CWString keyFile,
			IExpression expression) 
			throws EngineException
	{
	}
	/**
	 * FIELD_ENCRYPT 
	 * @param lookupReturnFields
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param masks
	 * @param formats
	 * @param keyFile
	 * @throws EngineException
	 */
	public static void FIELD_ENCRYPT(
			CWList lookupReturnFields,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList masks,
			CWList formats,
			CWString keyFile) 
			throws EngineException
	{
	}
	/**
	 * FIELD_ENCRYPT 
	 * @param lookupReturnFields
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param masks
	 * @param formats
	 * @param keyFile
	 * @throws EngineException
	 */
	public static void FIELD_ENCRYPT(
			CWList lookupReturnFields,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList masks,
			CWList formats,
			Record keyFile) 
			throws EngineException
	{
	}
	/**
	 * FIELD_DECRYPT
	 * @param lookupReturnFields
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param masks
	 * @param formats
	 * @param keyFile
	 * @param expression
	 * @throws EngineException
	 */
	public static void FIELD_DECRYPT (
			CWList lookupReturnFields, 
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList masks,
			CWList formats,
			CWString keyFile,
			IExpression expression) 
			throws EngineException
	{
	}
	/**
	 * FIELD_DECRYPT
	 * @param lookupReturnFields
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param masks
	 * @param formats
	 * @param keyFile
	 * @throws EngineException
	 */	
	public static void FIELD_DECRYPT (
			CWList lookupReturnFields, 
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList masks,
			CWList formats,
			CWString keyFile) 
			throws EngineException
	{
	}
	/**
	 * FIELD_DECRYPT
	 * @param lookupReturnFields
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param masks
	 * @param formats
	 * @param keyFile
	 * @throws EngineException
	 */
	public static void FIELD_DECRYPT (
			CWList lookupReturnFields, 
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList masks,
			CWList formats,
			Record keyFile) 
			throws EngineException
	{
	}
	/**
	 * RECORD_ENCRYPT
	 * @param sourceRecord
	 * @param moduleFile
	 * @param password
	 * @throws Exception
	 */
	public static void	RECORD_ENCRYPT(					
			Record sourceRecord, 
			CWString moduleFile, 
			CWString password
			)throws Exception
	{		
	}
	/**
	 * RECORD_DECRYPT
	 * @param sourceRecord
	 * @param moduleFile
	 * @param password
	 * @throws Exception
	 */
	public static void RECORD_DECRYPT(				
			Record sourceRecord, 
			CWString moduleFile, 
			CWString password
			)throws Exception
	{		
	}
	/**
	 * USER DEFINED FIELD ENCRYPT 1
	 * @param lookupReturnFields
	 * @param module
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param userParameters
	 * @param expression
	 * @throws EngineException
	 */
	public static void USER_DEFINED_FIELD_ENCRYPT (
			CWList lookupReturnFields,
			CWString module,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList userParameters,
			IExpression expression)
			throws EngineException
	{
	}
	/**
	 * USER DEFINED FIELD ENCRYPT 2
	 * @param lookupReturnFields
	 * @param module
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param userParameters
	 * @throws EngineException
	 */
	public static void USER_DEFINED_FIELD_ENCRYPT (
			CWList lookupReturnFields,
			CWString module,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList userParameters)
			throws EngineException
	{
	}
	/**
	 * USER DEFINED FIELD DECRYPT 1
	 * @param lookupReturnFields
	 * @param module
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param userParameters
	 * @param expression
	 * @throws EngineException
	 */
	public static void USER_DEFINED_FIELD_DECRYPT (
			CWList lookupReturnFields,
			CWString module,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList userParameters,
			IExpression expression)
			throws EngineException
	{
	}
	/**
	 * USER DEFINED FIELD DECRYPT 2
	 * @param lookupReturnFields
	 * @param module
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param userParameters
	 * @throws EngineException
	 */
	public static void USER_DEFINED_FIELD_DECRYPT (
			CWList lookupReturnFields,
			CWString module,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList userParameters)
			throws EngineException
	{
	}
	/**
	 * USER DEFINED RECORD ENCRYPT
	 * @param sourceRecord
	 * @param moduleFile
	 * @param userParameters
	 * @throws Exception
	 */
	public static void USER_DEFINED_RECORD_ENCRYPT(					
			Record sourceRecord, 
			CWString moduleFile, 
			CWList userParameters
			)throws Exception
	{		
	}
	/**
	 * USER DEFINED RECORD DECRYPT
	 * @param sourceRecord
	 * @param moduleFile
	 * @param userParameters
	 * @throws Exception
	 */
	public static void USER_DEFINED_RECORD_DECRYPT(				
			Record sourceRecord, 
			CWString moduleFile, 
			CWList userParameters 
			)throws Exception
	{		
	}
	/**
	 * FIELD_GENERATE 1
	 * @param lookupReturnFields
	 * @param expression
	 * @throws EngineException
	 */
	public static void  FIELD_GENERATE(
			CWList lookupReturnFields,
			IExpression expression
			)throws EngineException
	{

	}
	/**
	 * FIELD_GENERATE 2
	 * @param lookupReturnFields
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param expression
	 * @throws EngineException
	 */
	public static void  FIELD_GENERATE(
			CWList lookupReturnFields,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			IExpression expression
			)throws EngineException
	{

	}
	/**
	 * DATE_AGING
	 * @param lookupReturnField
	 * @param privacyDrivingTableCenturyField
	 * @param centuryMatchField
	 * @param patterns
	 * @param ruleflags
	 * @param ruleflagsmap
	 * @param invalidDate
	 * @param centuryOffset
	 * @param yearOffset
	 * @param monthOffset
	 * @param dayOffset
	 * @param lookup
	 * @throws EngineException
	 * @throws IOException
	 * @throws ParseException
	 * @throws SAXException
	 */
	public static CWInteger DATE_AGING(
			CWList lookupReturnField,
			CWList privacyDrivingTableCenturyField,
			CWList centuryMatchField,
			CWList patterns,
			CWList ruleflags,
			CWList ruleflagsmap,
			CWString invalidDate,
			CWInteger centuryOffset,
			CWInteger yearOffset,
			CWInteger monthOffset,
			CWInteger dayOffset,
			Record lookup) throws EngineException, IOException, ParseException, SAXException
			{
		return new CWInteger(0L);
			}
	/**
	 * PATTERN_GENERATE
	 * @param trgFieldsToReplace
	 * @param masks
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param defaultReturnFields
	 * @param expression
	 * @throws EngineException
	 */
	public static CWInteger PATTERN_GENERATE(
			CWList trgFieldsToReplace,
			CWList masks,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList defaultReturnFields,
			IExpression expression)
			throws EngineException
	{
		return new CWInteger(0L);
	}

	/**
	 * HASH2KEY_TRANSLATE
	 * @param datapoolRecord
	 * @param srcKeyFields
	 * @param lookupKeyFields
	 * @param lookupReturnFields
	 * @param trgFieldsToReplace
	 * @param privacyDrivingTableKeyFields
	 * @param matchKeyFields
	 * @param defaultReturnFields
	 * @param srcMasks
	 * @param trgMasks
	 * @param isNumeric
	 * @param truncateTrailingSpaces
	 * @throws EngineException
	 */
	public static CWInteger HASH2KEY_TRANSLATE(
			Record datapoolRecord,
			CWList srcKeyFields,
			CWList lookupKeyFields,
			CWList lookupReturnFields,
			CWList trgFieldsToReplace,
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyFields,
			CWList defaultReturnFields,
			CWList srcMasks,
			CWList trgMasks,
			CWBoolean isNumeric,
			CWBoolean truncateTrailingSpaces
			) throws EngineException 
			{
			return new CWInteger(0L);
			}
	/** 
	* FIELD_DECRYPTN
	* @param fieldList 
	* @param privacyDrivingTableKeyFields 
	* @param matchKeyField 
	* @param masks 
	* @param formats 
	* @param keyFile 
	* @throws EngineException 
	*/ 
	public static void FIELD_DECRYPTN (
			CWList fieldList, 
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyField,
			CWList masks,
			CWList formats,
			CWString keyFile)
			throws EngineException 
			{
			}
	/**
	 * FIELD_DECRYPTN with the key file given as a Record instead of a CWString. The two forms
	 * differ only in keyFile's type, so a call passing a bare null for keyFile is ambiguous and
	 * needs a cast. The same holds for the six-argument forms of FIELD_ENCRYPT and FIELD_DECRYPT.
	 */
	public static void FIELD_DECRYPTN (
			CWList fieldList, 
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyField,
			CWList masks,
			CWList formats,	
			Record keyFile)
			throws EngineException 
			{
			}
	/** 
	* FIELD_ENCRYPTN 
	* @param fieldList 
	* @param privacyDrivingTableKeyFields 
	* @param matchKeyField 
	* @param masks 
	* @param formats 
	* @param keyFile 
	* @throws EngineException 
	*/ 
	public static void FIELD_ENCRYPTN ( 
			CWList fieldList, 
			CWList privacyDrivingTableKeyFields, 
			CWList matchKeyField, 
			CWList masks, 
			CWList formats, 
			CWString keyFile ) 
			throws EngineException 
			{ 
			} 

	/**
	 * FIELD_ENCRYPTN with the key file given as a Record instead of a CWString. As with
	 * FIELD_DECRYPTN, a bare null keyFile matches both forms and needs a cast.
	 */
	public static void FIELD_ENCRYPTN ( 
			CWList fieldList, 
			CWList privacyDrivingTableKeyFields,
			CWList matchKeyField,
			CWList masks,
			CWList formats,	
			Record keyFile ) 
			throws EngineException 
			{ 
			} 

}
