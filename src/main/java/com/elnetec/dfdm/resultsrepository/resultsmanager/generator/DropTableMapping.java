/*
 * Writes a minimal Hibernate hbm.xml mapping, named after _tableName, whose class has only an
 * assigned long DiffID id and no other properties; unlike DataTableMapping, its class element
 * names no custom persister.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;

public class DropTableMapping extends XMLGenerator {
	
	
	public DropTableMapping(RepositoryDBMSType_ENUM dbmstype) {
		
		super(dbmstype);
	}

	protected String buildMapping()
	{
		_filename = _tableName + ".hbm.xml";
		startMapping();
		addClass();
		addIDTag();
		endClass();
		endMapping();			
		createXMLFile(); 
		return getFileName();
	}


	protected void addClass()
	{
		String classStr = "<class name=\""+getClassName()+"\"" +
		" table=\"" + _tableName +
		"\">";
		_xmlMapping.append(classStr+"\r\n\r\n");	
	}
	
	protected void addIDTag()
	{
		_xmlMapping.append("<id name=\"" + DIFFID+"\"" +
									" type=\"" + HIB_LONG_TYPE +
									"\"" +" column=\"" +DIFFID+"\">\r\n");
		_xmlMapping.append("<generator class=\"assigned\"/>");
		_xmlMapping.append("\r\n</id>\r\n\r\n\r\n\r\n");	 
		
	}
	
	protected String getClassName() {
		return _tableName; 
	}
	protected String getOracleSequenceID() {
		// Returns a whole native generator element rather than a bare name, while addIDTag writes
		// an assigned generator.
		return "<generator class=\"native\"/>";
	}
}
