/*
 * Builds and writes Hibernate mapping files for XML comparison differences, one table per pairing.
 * Two build paths share the header, class and id steps. buildMapping, reached through getXML, maps
 * the node value with a type and length chosen from engine properties.
 * buildMappingByDefaultMapping, reached through getXMLByDefaultMapping, maps it with no type or
 * length. The node value goes through the property accessor named by XML_ACESSOR. Engine settings
 * are read once, when the class is initialized, and are shared by all instances.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.usertype.DB2LongVarChar_UserType;

import java.util.Properties;

public class XMLTableMapping extends XMLGenerator {

	private static final String 	XMLDIFF_CLASS_NAME = XMLDifference.class.getName();

    /** if split Large String As CLOB DataType For XMLDiffData */
    private static boolean bXMLDiff_NodeISClob = false;
    /** Define the Max Size for the Node data */
    private static int iXMLDiff_Size = 4000;

    static {
        
        // A missing or non-numeric size property makes parseInt throw, and then both settings fall
        // back together, even if the CLOB flag was read.
        try {

            Properties props = ConfigurableHelper.instance().getEngineProperties();
        
            // parseBoolean returns false for null and for any text other than "true" in any case,
            // so only an explicit true turns on CLOB mapping.
            bXMLDiff_NodeISClob = Boolean.parseBoolean(props.getProperty("ComparePro_XMLDetailResult_NodeValue_CLOBDataType"));
            iXMLDiff_Size       = Integer.parseInt(props.getProperty("ComparePro_XMLDetailResult_NodeValue_MAX_Size"));
        
        } catch (Exception e) {
            
            bXMLDiff_NodeISClob = false;
            iXMLDiff_Size       = 4000;
            
        }
    }
    
	private static final String 	ORACLE_SEQUENCEID = "CompareXMLDiffsId";

	public XMLTableMapping(RepositoryDBMSType_ENUM dbmstype) {
		super(dbmstype);
	}
	
	/**
	 * Sections are appended in document order. The file is written before the path is returned,
	 * and a write failure is only logged.
	 */
	public String buildMapping() {

		_filename = _tableName + fileExtension;

		startMapping();
		addClass();
		addIDTag();
		addProperties();
		endClass();
		endMapping();
		createXMLFile();
		
		return getFileName();
	}
	
	/**
	 * Differs from buildMapping only in the property step; the buffer and table name must already
	 * be set by getXMLByDefaultMapping.
	 */
	public String buildMappingByDefaultMapping() {
	    
	    _filename = _tableName + fileExtension;
	    
	    startMapping();
	    addClass();
	    addIDTag();
	    addPropertiesByDefaultMapping();
	    endClass();
	    endMapping();
	    createXMLFile();
	    
	    return getFileName();
	}

	/**
	 * Mirrors getXML but routes to the default-mapping build, since getXML always calls
	 * buildMapping. Example: "XDiff" and 7 give table XDiff7.
	 */
	public String getXMLByDefaultMapping(Long pairingID, String name) {
	    
		_xmlMapping = new StringBuffer(fileHeader);
		_tableName = new StringBuilder(String.valueOf(name))
						.append(Long.toString(pairingID))
						.toString();
		_xmlName = buildMappingByDefaultMapping();
		return _xmlName;
	}
	
	/**
	 * Ids are assigned by the application whatever the DBMS, so DiffID must be set before saving.
	 */
	protected void addIDTag() {
		
		_xmlMapping.append("<id name=\"DiffID\" type=\"long\" column=\"DiffID\">" + CRLF);
		_xmlMapping.append(assignedgeneratortag);
		
		_xmlMapping.append(CRLF + "</id>" + DBLCRLF + CRLF + CRLF);
	}
	
	/**
	 * entity-name equals the table name, so the same Java class can be mapped once per pairing
	 * table, each as its own Hibernate entity.
	 */
	protected void addClass() {
		
		String classStr = new StringBuilder(classtag)
		.append(getClassName())
		.append(QUOTE)
		.append(classtable)
		.append(_tableName)
		.append(QUOTE)
		.append(CRLF)
		.append(entityname)
		.append(_tableName)
		.append("\">").toString();
		
		_xmlMapping.append(classStr + DBLCRLF);

	}
	
	/**
	 * Get Accessor Type Property String
	 *
	 * @param name String name of property
	 * @param colname String column name
	 * @param type String type of property value
	 * @param length integer size of this property in repository
	 * @param accessor String accessor type 
	 * @return String
	 */
	protected String getAccessorProperty(String name ,String colname, String type, int length, String accessor) {

		String property = "";
		
        // A non-text type always gets a length. "text", compared case-insensitively, gets one only
        // on DB2, and on other DBMSs that column carries no length. Each result is a property
        // element with update false and the given access attribute, wrapping one column element.
        if ( !"text".equalsIgnoreCase( type ) ) {
            
            property	= new StringBuilder(propertystarttag)
							    .append(name)
							    .append(QUOTE)
							    .append(propertytype)
							    .append(type)
							    .append(QUOTE)
							    .append(propertyupdate)
							    .append(CRLF)
							    .append(propertyaccess)
							    .append(accessor)
							    .append(QUOTE)
							    .append(">")
							    .append(CRLF)
							    .append(propertycolumntag)
							    .append(colname)
							    .append(QUOTE)
							    .append(propertycolumnlength)
							    .append(String.valueOf( length ))
							    .append(QUOTE)
							    .append("/>")
							    .append(CRLF)
							    .append(propertyendtag)
							    .append(CRLF)
	
							    .toString();
            
        } else {
            
            if ( _dbms.equals( RepositoryDBMSType_ENUM.DB2 ) ) {
                
                property	= new StringBuilder(propertystarttag)
						.append(name)
						.append(QUOTE)
						.append(propertytype)
						.append(type)
						.append(QUOTE)
						.append(propertyupdate)
						.append(CRLF)
						.append(propertyaccess)
						.append(accessor)
						.append(QUOTE)
						.append(">")
						.append(CRLF)
						.append(propertycolumntag)
						.append(colname)
						.append(QUOTE)
						.append(propertycolumnlength)
						.append(String.valueOf( length ))
						.append(QUOTE)
						.append("/>")
						.append(CRLF)
						.append(propertyendtag)
						.append(CRLF)
						.toString();
                
            } else {
                
                property	= new StringBuilder(propertystarttag)
						.append(name)
						.append(QUOTE)
						.append(propertytype)
						.append(type)
						.append(QUOTE)
						.append(propertyupdate)
						.append(CRLF)
						.append(propertyaccess)
						.append(accessor)
						.append(QUOTE)
						.append(">")
						.append(CRLF)
						.append(propertycolumntag)
						.append(colname)
						.append(QUOTE)
						.append("/>")
						.append(CRLF)
						.append(propertyendtag)
						.append(CRLF)
			
						.toString();
                
            }
        }
		return property;
	}
	
	/**
	 * Get Accessor Type Property String For read data from database
	 *
	 * @param name String name of property
	 * @param colname String column name
	 * @param type String type of property value
	 * @param accessor String accessor type 
	 * @return String
	 */
	protected String getAccessorPropertyForRead(String name ,String colname, String type, String accessor) {

		String property = "";
		
			// Writes no type or length attribute; the type argument does not appear in the output.
			property	= new StringBuilder(propertystarttag)
							    .append(name)
							    .append(QUOTE)
							    .append(propertyupdate)
							    .append(CRLF)
							    .append(propertyaccess)
							    .append(accessor)
							    .append(QUOTE)
							    .append(">")
							    .append(CRLF)
							    .append(propertycolumntag)
							    .append(colname)
							    .append(QUOTE)
							    .append("/>")
							    .append(CRLF)
							    .append(propertyendtag)
							    .append(CRLF)
	
							    .toString();
						
		return property;
	}

	/**
	 * The ten id, level, count and flag columns are all not-null; pathString is nullable and,
	 * outside DB2, limited to 4000.
	 */
	private void addProperties(){

		_xmlMapping.append(this.getProperty("PairingID", "PairingID",	"long", true, 0));
		_xmlMapping.append(this.getProperty("DiffType", "DiffType",	HIB_DIFFTYPE_USERTYPE, true, 20));
		_xmlMapping.append(this.getProperty("baseSID", "BaseSID",	"integer", true, 0));
		_xmlMapping.append(this.getProperty("testSID", "TestSID",	"integer", true, 0));
		
		_xmlMapping.append(this.getProperty("baseLevel", "BaseLevel",	"integer", true, 0));
		_xmlMapping.append(this.getProperty("testLevel", "TestLevel",	"integer", true, 0));
		
		_xmlMapping.append(this.getProperty("baseChildCount", "BaseChildCount",	"integer", true, 0));
		_xmlMapping.append(this.getProperty("testChildCount", "TestChildCount",	"integer", true, 0));

		_xmlMapping.append(this.getProperty("hasBaseChildDiffs", "BaseChildDiffs",	"boolean", true, 0));
		_xmlMapping.append(this.getProperty("hasTestChildDiffs", "TestChildDiffs",	"boolean", true, 0));

		if (_dbms.equals(RepositoryDBMSType_ENUM.DB2)) {
			 _xmlMapping.append(this.getProperty("pathString", "PathString", DB2LongVarChar_UserType.class.getName(),false, 0));
		} else {
			 _xmlMapping.append(this.getProperty("pathString", "PathString", "string", false, 4000));
		}

		// Max  ==  4000
		if ( !bXMLDiff_NodeISClob && iXMLDiff_Size <= 4000 ) {
    		if (_dbms.equals(RepositoryDBMSType_ENUM.DB2)) {
    			 _xmlMapping.append(this.getAccessorProperty("xmlDocumentNodeAsString", "XMLDocumentNodeAsString",	DB2LongVarChar_UserType.class.getName(), 4000, XML_ACESSOR));
    		} else {
    			 _xmlMapping.append(this.getAccessorProperty("xmlDocumentNodeAsString", "XMLDocumentNodeAsString",	"string", 4000, XML_ACESSOR));
    		}
		} else {
		    _xmlMapping.append(this.getAccessorProperty("xmlDocumentNodeAsString", "XMLDocumentNodeAsString",	"text", iXMLDiff_Size, XML_ACESSOR));
		}
		
		_xmlMapping.append(CRLF);
		
	}
	
	/**
	 * Same columns and nullability as addProperties; only the node value differs, and it is mapped
	 * without a type or length.
	 */
	private void addPropertiesByDefaultMapping(){
	    
	    _xmlMapping.append(this.getProperty("PairingID", "PairingID",	"long", true, 0));
	    _xmlMapping.append(this.getProperty("DiffType", "DiffType",	HIB_DIFFTYPE_USERTYPE, true, 20));
	    _xmlMapping.append(this.getProperty("baseSID", "BaseSID",	"integer", true, 0));
	    _xmlMapping.append(this.getProperty("testSID", "TestSID",	"integer", true, 0));
	    
	    _xmlMapping.append(this.getProperty("baseLevel", "BaseLevel",	"integer", true, 0));
	    _xmlMapping.append(this.getProperty("testLevel", "TestLevel",	"integer", true, 0));
	    
	    _xmlMapping.append(this.getProperty("baseChildCount", "BaseChildCount",	"integer", true, 0));
	    _xmlMapping.append(this.getProperty("testChildCount", "TestChildCount",	"integer", true, 0));

	    _xmlMapping.append(this.getProperty("hasBaseChildDiffs", "BaseChildDiffs",	"boolean", true, 0));
	    _xmlMapping.append(this.getProperty("hasTestChildDiffs", "TestChildDiffs",	"boolean", true, 0));

	    if (_dbms.equals(RepositoryDBMSType_ENUM.DB2)) {
	        _xmlMapping.append(this.getProperty("pathString", "PathString", DB2LongVarChar_UserType.class.getName(),false, 0));
	    } else {
	        _xmlMapping.append(this.getProperty("pathString", "PathString", "string", false, 4000));
	    }

	    if (_dbms.equals(RepositoryDBMSType_ENUM.DB2)) {
	        _xmlMapping.append(this.getAccessorPropertyForRead("xmlDocumentNodeAsString", "XMLDocumentNodeAsString",	DB2LongVarChar_UserType.class.getName(), XML_ACESSOR));
	    } else {
	        _xmlMapping.append(this.getAccessorPropertyForRead("xmlDocumentNodeAsString", "XMLDocumentNodeAsString",	"string", XML_ACESSOR));
	    }
	    _xmlMapping.append(CRLF);

	}

	
	protected String getOracleSequenceID() {
		
		return ORACLE_SEQUENCEID;
	}
	
	protected String getClassName() {
	
		return XMLDIFF_CLASS_NAME;
	}
	
	
}
