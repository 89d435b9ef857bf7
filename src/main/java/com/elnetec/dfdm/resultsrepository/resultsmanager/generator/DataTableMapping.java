/*
 * Writes a Hibernate hbm.xml mapping for a detail table whose class has one property per compared
 * field, building the XML text in the inherited _xmlMapping buffer. buildMapping names the file
 * after _tableName, appends the header, a class element with GenTableObjectPersister as persister,
 * an assigned facs_ID id, the field properties and the closing tags, then writes the file and
 * returns its name. Each metadata entry becomes a property named FIELD plus its position, typed
 * through DataFieldHelper.getHibernateType and accessed through GenTablePropertyAccessor; column
 * sizing depends on the field's kind.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;
import com.elnetec.dfdm.comparedatamodel.specification.BaseDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedPackedMetaField;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;

import java.util.Iterator;
import java.util.List;

public class DataTableMapping extends XMLGenerator
{
	/**
	 * A string whose declared size exceeds this, say 4001, goes to a CLOB component, while size
	 * 4000 stays a string column of length 4000. This private constant has the same value as
	 * IMappingConst.MAX_VARCHAR_FIELD and is what the unqualified name refers to in this class.
	 */
	private static final int MAX_VARCHAR_FIELD = 4000;
	private static final int MAX_DATE_TO_STRING_LENGTH = 50;
	private static final String ORACLE_SEQUENCEID = "CompareDataDetailsId";
	/**
	 * The assigned generator appended after this tag makes Hibernate use the facs_ID value already
	 * set on the object instead of generating one.
	 */
	private static final String detailidtag = "<id name=\"" + IMappingConst.DETAILDIFFID+"\"" +
							" type=\"" + IMappingConst.HIB_LONG_TYPE +
							"\"" +" column=\"" +IMappingConst.DETAILDIFFID+"\">";
	private static final String classpersister = " persister=\"";

	private List fieldMetadataList;
	/**
	 * Reset for each mapping, so properties are numbered from FIELD0 like the generated class's
	 * members.
	 */
	private int _fieldCounter=0;
	
	public DataTableMapping(List metadata, RepositoryDBMSType_ENUM dbmstype)
	{
		super(dbmstype);
		this.fieldMetadataList = metadata;
	}
	/**
	 * Each step appends to the shared buffer, so this order is the element order of the XML;
	 * createXMLFile runs last so the file holds the closed document.
	 */
	protected String buildMapping()
	{
		_filename=_tableName + ".hbm.xml";
		startMapping();
		addClass();
		addIDTag();
		addProperties();
		endClass();
		endMapping();			
		createXMLFile();
		return getFileName();
	}

	protected void addIDTag()
	{
		_xmlMapping.append(detailidtag + "\r\n");		
		_xmlMapping.append("<generator class=\"assigned\"/>");
		_xmlMapping.append("\r\n</id>\r\n\r\n\r\n\r\n");	
		
	}

	protected void addClass()
	{
		String classStr = "<class name=\""+_tableName+"\""+classpersister+PERSISTER+"\"" +
					" table=\"" + _tableName +
					"\">";
		_xmlMapping.append(classStr+"\r\n\r\n");	
	}
	private void addProperties()
	{
		_fieldCounter = 0;
		Iterator itr = fieldMetadataList.iterator();
		while(itr.hasNext())
		{
			// The property and column name follow list position: the third entry becomes FIELD2.
			BaseMetaField field = (BaseMetaField)itr.next();
			String name = FIELD+_fieldCounter++;
			String type = DataFieldHelper.getHibernateType(field.getFieldDataType());
			int length = field.getFieldSize();
			int digits = 0;			
			// Worked cases: size 10 with digits 2 gives precision 10, scale 2; size 5 with digits
			// 7 gives precision 38, scale 7; digits -1 gives precision 38, scale 0. For the
			// formatted decimal and packed subclasses, their getPrecision then replaces the
			// length, whatever was set above.
			if(field instanceof BaseDecimalMetaField)
			{
				digits = ((BaseDecimalMetaField)field).getDecimalDigits();
				if(digits >= 0 && digits>length )
				{
					length = 38;
				}
				else if(digits < 0 )
				{
					digits = 0;
					length = 38;
				}
				if(field instanceof FormattedDecimalMetaField)
				{
					length = ((FormattedDecimalMetaField)field).getPrecision();					
				}
				else if(field instanceof FormattedPackedMetaField)
				{
					length = ((FormattedPackedMetaField)field).getPrecision();	
				}					
				// With precision 0 or less, getDecimalAccessorProperty leaves out both the
				// precision and scale attributes.
				_xmlMapping.append(this.getDecimalAccessorProperty(name,name,type,length,digits, HIB_DETAILTABLE_ACCESSOR));
			}
			else if((field.getFieldDataType() == IBaseFieldInfo.STRING_DATATYPE && field.getFieldSize() > MAX_VARCHAR_FIELD) ||
					field.getFieldDataType() == IBaseFieldInfo.XML_DATATYPE)
			{// Strings longer than MAX_VARCHAR_FIELD and XML are stored in CLOBs
				_xmlMapping.append("<component name=\"" + name+"\""+   
								   " class=\"com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.ClobData\"");
				_xmlMapping.append("\r\n"+
								   " access=\"" + HIB_DETAILTABLE_ACCESSOR+"\">"+
								   "\r\n");
				// The CLOB component wraps the value in ClobData, whose clobValue property maps to
				// the column named after the field.
				_xmlMapping.append(this.getProperty("clobValue", name, HIB_CLOB_TYPE,false,length));
			_xmlMapping.append("</component>\r\n");
			}
			else if(field.getFieldDataType() ==  IBaseFieldInfo.BINARY_DATATYPE)
			{
				_xmlMapping.append("<component name=\"" + name+"\""+   
						   " class=\"com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.BinaryData\"");
				_xmlMapping.append("\r\n"+
						   " access=\"" + HIB_DETAILTABLE_ACCESSOR+"\">"+
						   "\r\n");
				_xmlMapping.append(this.getProperty("value", name, type,false,length));
				_xmlMapping.append("</component>\r\n");
			}			
			else if(field.getFieldDataType() == IBaseFieldInfo.LONGVARBINARY_DATATYPE)
			{
				_xmlMapping.append("<component name=\"" + name+"\""+   
						   " class=\"com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.LongVarBinaryData\"");
				_xmlMapping.append("\r\n"+
						   " access=\"" + HIB_DETAILTABLE_ACCESSOR+"\">"+
						   "\r\n");
				_xmlMapping.append(this.getProperty("blobValue", name, type,false,length));
				_xmlMapping.append("</component>\r\n");
			}
			else if(field.getFieldDataType() == IBaseFieldInfo.DATE_DATATYPE ||
					field.getFieldDataType() == IBaseFieldInfo.TIME_DATATYPE ||   
					field.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_DATATYPE ||   
					field.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE ||   
					field.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE ||   
					field.getFieldDataType() == IBaseFieldInfo.INTERVAL_DAY_TO_SECOND ||   
					field.getFieldDataType() == IBaseFieldInfo.INTERVAL_YEAR
					)
			{// Date, time, timestamp and interval values are stored as strings
				_xmlMapping.append(getAccessorProperty(name, name, type, MAX_DATE_TO_STRING_LENGTH, HIB_DETAILTABLE_ACCESSOR));
			}
			else
			{
				// Other types use the declared field size as the column length;
				// getAccessorProperty omits the length attribute when it is 0 or less.
				_xmlMapping.append(getAccessorProperty(name, name, type, length, HIB_DETAILTABLE_ACCESSOR));
			}
		}
		_xmlMapping.append("\r\n");				
	}
	private String getDecimalAccessorProperty(String name, String colname,
			String type, int precision, int scale, String accessor)
	{
		StringBuffer property = new StringBuffer("<property name=\"" + name + "\"" +
								" type=\"" + type +"\"" + " update=\"false\"" + "\r\n" +
								" access=\"" + accessor+"\">\r\n" + "<column name=\"" +
								colname + "\"");
		if(precision > 0){
			property.append(" precision=\"" + String.valueOf(precision) + "\"" );		
			property.append(" scale=\"" + String.valueOf(scale) + "\"" );
		}
		property.append("/>\r\n</property> \r\n");
		return property.toString();
	}
	/**
	 * update="false" leaves these columns out of Hibernate UPDATE statements, so their values are
	 * set only on insert.
	 */
	protected String getAccessorProperty(String name, String colname,
											String type, int length, String accessor)
	{
		StringBuffer property = new StringBuffer("<property name=\"" + name + "\"" +
													" type=\"" + type +"\"" + " update=\"false\"" + "\r\n" +
													" access=\"" + accessor+"\">\r\n" + "<column name=\"" +
														colname + "\"");
		if(length > 0)
			property.append(" length=\"" + String.valueOf(length) + "\"" );
		property.append("/>\r\n</property> \r\n");
		return property.toString();
	} 
	protected String getOracleSequenceID() {
		return ORACLE_SEQUENCEID;
	}
	
	protected String getClassName() {
		return _tableName;		
	}	
}
