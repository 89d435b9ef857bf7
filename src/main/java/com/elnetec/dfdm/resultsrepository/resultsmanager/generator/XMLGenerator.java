/*
 * Assembles Hibernate mapping XML for one difference table in a StringBuffer and writes it to a
 * temp folder. getXML starts the buffer with the DTD header and derives the table name, then the
 * subclass's buildMapping appends the root, class, id and property elements through the helpers
 * here and calls createXMLFile. The buffer and name fields are per-instance state that each getXML
 * call resets, so one instance handles one build at a time. Subclasses supply the mapped class
 * name, the Oracle sequence name and the build order.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

 /**
 * This abstract class will generate XML mapping file used by Hibernate.
 * 
 *
 */
public abstract class XMLGenerator implements IMappingConst {

	private static Logger _javaLogger = Logger.getLogger(XMLGenerator.class.getName());

	public static final String fileExtension = ".hbm.xml";
	
	final protected static String CRLF = "\r\n";
	final protected static String DBLCRLF = CRLF + CRLF;
	protected final static String QUOTE = "\"";
	
	 protected static final String fileHeader = "<?xml version=\"1.0\"?>"
                 + CRLF + "<!DOCTYPE hibernate-mapping PUBLIC" 
                 + CRLF + "\"-//Hibernate/Hibernate Mapping DTD 3.0//EN\""	
                 + CRLF + "\"http://hibernate.sourceforge.net/hibernate-mapping-3.0.dtd\">" 
                 + DBLCRLF;

	private static final String hibmaptag = "<hibernate-mapping  default-lazy=\"false\">";
	private static final String endhibmaptag = "</hibernate-mapping>";

	 protected static final String idtag = "<id name=\"DiffID\" type=\"long\" column=\"DiffID\">";
	 protected static final String endidtag = "</id>" + DBLCRLF;

	protected static final String generatortag = "<generator class=\"native\"/>";
	protected static final String assignedgeneratortag = "<generator class=\"assigned\"/>";
	
	private static final String oraclegeneratortag = "<generator class=\"sequence\">";
	private static final String oraclegeneratorparam = "<param name=\"sequence\">";
	private static final String endparamtag = "</param>";
	private static final String endgeneratortag = "</generator>";

	protected static final String classtag = "<class name=" + QUOTE;
	protected static final String classtable = " table=" + QUOTE;
	protected static final String entityname = " entity-name=" + QUOTE;
	protected static final String endclasstag = "</class>";

	protected static final String propertystarttag = "<property name=" + QUOTE;
	protected static final String propertytype = " type=" + QUOTE;
	protected static final String propertycolumn = " column=" + QUOTE;
	protected static final String propertynotnull = " not-null=" + QUOTE + "true" + QUOTE;
	protected static final String propertycolumnlength =  " length=" + QUOTE;
	protected static final String propertyaccess = " access=" + QUOTE;
    

	protected static final String propertycolumntag = "<column name=" + QUOTE;
	protected static final String propertyendtag = "</property> ";
    
    protected static final String propertycolumnprecision = " precision=" + QUOTE;
    protected static final String propertycolumnscale = " scale=" + QUOTE;
    protected static final String propertyupdate = " update=" + QUOTE + "false" + QUOTE;
 
	protected static final String DMEFOLDER =  "/dme";
	

	/**
	 * Reset by getXML on each build and null until then, so startMapping fails if buildMapping
	 * runs first.
	 */
	protected StringBuffer _xmlMapping;

	protected String _filename;
	protected String _tableName;
	protected String _xmlName;
	protected static String _pathSep;
	
	protected RepositoryDBMSType_ENUM _dbms;
	
	public XMLGenerator(RepositoryDBMSType_ENUM dbmstype) {
		_dbms = dbmstype;
		_pathSep = System.getProperty("file.separator");
	}
	
	
	protected abstract String buildMapping();
	protected abstract String getOracleSequenceID();
	protected abstract String getClassName();
	
	protected void startMapping() {
		_xmlMapping.append(hibmaptag + CRLF);
	}

	
	/**
	 * Oracle ids come from a named database sequence and other DBMSs use Hibernate's native
	 * strategy; in both cases the generator sits inside the DiffID id element.
	 */
	protected void addIDTag() {
		
		_xmlMapping.append("<id name=\"DiffID\" type=\"long\" column=\"DiffID\">" + CRLF);
		
		if ( _dbms.equals(RepositoryDBMSType_ENUM.ORACLE)) {
			 
			_xmlMapping.append( getOracleGeneratorTag() );
       
		} else {
				_xmlMapping.append(generatortag);
		}
		
		_xmlMapping.append(CRLF + "</id>" + DBLCRLF + CRLF + CRLF);
	}


	/**
	 * For a sequence name S the result is the sequence generator tag, CRLF, a sequence param
	 * holding S, CRLF, then the closing generator tag.
	 */
	protected String getOracleGeneratorTag() {
		return new StringBuilder(oraclegeneratortag +  CRLF)
							.append(oraclegeneratorparam)
							.append(getOracleSequenceID() )
							.append(endparamtag)
							.append(CRLF)
							.append(endgeneratortag)
							.toString();
	}
	
	
	protected void addClass() {
		
		String classStr = new StringBuilder(classtag)
		.append(getClassName())
		.append(QUOTE)
		.append(classtable)
		.append(_tableName)
		.append("\">").toString();
		
		_xmlMapping.append(classStr + DBLCRLF);

	}

	/**
	 * Example: ("DiffType", "DiffType", T, true, 20) yields <property name="DiffType" type="T"
	 * column="DiffType" not-null="true" length="20" update="false"/> followed by CRLF. A length of
	 * zero or less leaves out the length attribute.
	 */
	protected String getProperty(String name ,String colname, String type, boolean notnull, int length) {

		StringBuffer property	= new StringBuffer(new StringBuilder(propertystarttag)
												.append(name)
												.append(QUOTE)
												.append(propertytype)
												.append(type)
												.append(QUOTE)
												.append(propertycolumn)
												.append(colname)
												.append(QUOTE)
												.toString());
		if (notnull) {
			property.append(propertynotnull);
		}	
		
		if ( length > 0 ) {
			property.append(new StringBuilder(propertycolumnlength).append(String.valueOf(length)).append(QUOTE).toString());
		}

		// Every property is written with update false, so Hibernate leaves these columns out of
		// its UPDATE statements.
		property.append(propertyupdate);
		property.append("/>" + CRLF);
		
		return property.toString();
	}


	protected void endClass() {
		
		_xmlMapping.append(endclasstag + CRLF);

	}
	
	protected void endMapping() {
		
		_xmlMapping.append(endhibmaptag);
	}

	
	/**
	 * Example: name "Diffs" and pairingID 42 give table "Diffs42" and file "Diffs42.hbm.xml". A
	 * null name becomes "null", and a null pairingID throws when it is unboxed for Long.toString.
	 */
	public String getXML(Long pairingID, String name) {
		
		_xmlMapping = new StringBuffer(fileHeader);
		_tableName = new StringBuilder(String.valueOf(name))
						.append(Long.toString(pairingID))
						.toString();
		_xmlName = buildMapping();
		return _xmlName;
	}
	
	
	/**
	 * The file goes into the temp folder, which is created if absent. writeBytes keeps only the
	 * low eight bits of each char. An IOException is logged and not thrown, so callers still get a
	 * file name even when nothing was written.
	 */
	protected void createXMLFile() {
		 
		File comFolder = new File(getFilePath());
		if(!comFolder.exists()) {
			comFolder.mkdirs();
		}
		File file = new File(comFolder, _filename);
    	
		DataOutputStream fout = null;
		try {
			fout = 
				new DataOutputStream(new FileOutputStream(file));
            
			fout.writeBytes(_xmlMapping.toString());
			fout.flush();
		} catch (IOException ex) {
			_javaLogger.log(Level.SEVERE,"Error occured while creating XML File. ",ex);
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException ex) {
					_javaLogger.log(Level.SEVERE,"Error occured while closing XML File. ",ex);
				}
			}
		}
        
	}
	/**
	 * Joins the folder location and the file name as they stand, with no separator inserted
	 * between them.
	 */
	public String getFileName() {
		return new StringBuilder(getFilePath()).append(_filename).toString();
	}
	/**
	 * Creates the temp folder if needed, then returns the location string exactly as the locator
	 * gives it.
	 */
	public static String getFilePath() {
		
		File folder = new File(ApplicationComponentLocator.getFAEXTempFolderLocation());
		if(!folder.exists()) {
			folder.mkdirs();
		}
		
		return ApplicationComponentLocator.getFAEXTempFolderLocation();
		
	}
	
	/**
	 * ".hbm.xml" is added to the file name when it is absent, and the file is deleted in the folder
	 * the path names, e.g. "/tmp/Diffs42" deletes Diffs42.hbm.xml in /tmp. The result of delete is
	 * not checked.
	 */
	public static void destroyXMLFile(String fileName) {
		File file = new File(fileName);
		
		if (fileName.indexOf(".hbm.xml") == -1) {
			file = new File(file.getParentFile(), file.getName() + XMLGenerator.fileExtension);
		}
		
		file.delete();
		
	}
	
}
