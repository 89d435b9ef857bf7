/*
 * Builds and writes a Hibernate mapping file for text comparison differences, one table per
 * pairing. XMLGenerator.getXML fills the buffer and table name, then calls buildMapping here,
 * which appends the class, id and property sections in document order, writes the file and returns
 * its path. Column types depend on the repository DBMS given at construction.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDifference;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.usertype.DB2LongVarChar_UserType;

public class TextTableMapping extends XMLGenerator {

	private static final String 	TEXTDIFF_CLASS_NAME = TextDifference.class.getName();
	
	private static final String 	ORACLE_SEQUENCEID 	= "CompareTextDiffsId";

	public TextTableMapping(RepositoryDBMSType_ENUM dbmstype) {
		super(dbmstype);
	}
	
	/**
	 * Needs getXML to have set _xmlMapping and _tableName first; called on its own it appends to a
	 * null or stale buffer.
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
	 * Uses the assigned generator on every DBMS, so DiffID must be set by the application before
	 * saving.
	 */
	protected void addIDTag() {
		
		_xmlMapping.append("<id name=\"DiffID\" type=\"long\" column=\"DiffID\">"
					+ CRLF);

		_xmlMapping.append(assignedgeneratortag);
		_xmlMapping.append(CRLF + "</id>" + DBLCRLF + CRLF + CRLF);
	}
	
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

	private void addProperties() {
		
		_xmlMapping.append(this.getProperty("PairingID", "PairingID",	"long", true, 0));
		_xmlMapping.append(this.getProperty("DiffType", "DiffType", HIB_DIFFTYPE_USERTYPE, true, 20));
		_xmlMapping.append(this.getProperty("BaseLineNumber", "BaseLine",	"long", true, 0));
		_xmlMapping.append(this.getProperty("TestLineNumber", "TestLine", "long", true, 0));
		// DB2 gets the custom long varchar type with no length; Oracle caps the line at 2000
		// characters, and any other DBMS at 4000.
		if ( _dbms.equals(RepositoryDBMSType_ENUM.DB2) ) {
			_xmlMapping.append(this.getProperty("TextDataLine", "TextDataLine", DB2LongVarChar_UserType.class.getName(), false, 0));
		} else if ( _dbms.equals(RepositoryDBMSType_ENUM.ORACLE) ) {
			_xmlMapping.append(this.getProperty("TextDataLine", "TextDataLine", "string", false, 2000));
		} else {
			_xmlMapping.append(this.getProperty("TextDataLine", "TextDataLine", "string", false, 4000));
		}
		
		_xmlMapping.append(CRLF);
		
	}

	
	protected String getOracleSequenceID() {
		
		return ORACLE_SEQUENCEID;
	}
	
	protected String getClassName() {
	
		return TEXTDIFF_CLASS_NAME;
	}
	

}
