package com.elnetec.dfdm.datatype;

/**
 * A container for data type string constants.
 */

public interface DataTypeConstants
{
	/**
	 * String to identify a data type of FLATFILE.
	 */
	String FLATFILE			= "FLATFILE";

	/**
	 * String to identify a data type of ORACLE.
	 */
	String ORACLE			= "ORACLE";

	/**
	 * String to identify a data type of JDBC (generic JDBC connection).
	 */
	String JDBC			= "JDBC";	
	
	/**
	 * String to identify a data type of VSAM_KSDS.
	 */
	String VSAM_KSDS		= "VSAM_KSDS";
	
	/**
	 * String to identify a data type of QSAM.
	 */
	String QSAM			= "QSAM";
	
	/**
	 * String to identify a data type of MVS_IMS.
	 */
	String MVS_IMS			= "MVS_IMS";
	
	/**
	 * String to identify a data type of IMS_DLI.
	 */
	String IMS_DLI			= "IMS_DLI";
	
	/**
	 * String to identify a data type of IMS_BMP.
	 */
	String IMS_BMP			= "IMS_BMP";

	/**
	 * String to identify a data type of DB2MVS.
	 */
	String DB2MVS			= "DB2MVS";
	
	/**
	 * String to identify a data type of DB2UDB.
	 */
	String DB2UDB			= "DB2UDB";
	
	/**
	 * String to identify a data type of DB2ASV00.
	 */
	String DB2AS400			= "DB2ASV00";	

	/**
	 * String to identify a data type of SYBASE.
	 */
	String SYBASE			= "SYBASE";
	
	/**
	 * String to identify a data type of MS_SQL7.
	 */
	String MS_SQL7			= "MS_SQL7";
	
	/**
	 * String to identify a data type of MS_ACCESS.
	 */
	String MS_ACCESS		= "MS_ACCESS";
	
	/**
	 * String to identify a data type of MS_EXCEL.
	 */
	String MS_EXCEL			= "MS_EXCEL";

	/**
	 * String to identify a data type of XML.
	 */
	String XML				= "XML";
	
	/**
	 * String to identify a data type of XML_DTD.
	 */
	String XML_DTD				= "XML_DTD";
	
	/**
	 * String to identify a data type of XML_SCHEMA.
	 */
	String XML_SCHEMA			= "XML_SCHEMA";	
}
