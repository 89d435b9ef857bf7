/*
 * Defines a fixed set of application identifiers, each a constant holding a display label; because
 * the constructor is private, only the constants declared here exist. Equality, hashing and
 * toString all work from that label, so two identifiers match when their labels match, and the
 * is... helpers test this instance against one particular constant.
 */
package com.elnetec.dfdm.system;

/** 
	typesafe enum Design Pattern for application IDs

*/
public class AppID_ENUM
{
	/**
	 * Display label of this identifier; set once in the constructor and used by equals, hashCode
	 * and toString.
	 */
	private String _AppID_ENUM;

	private AppID_ENUM(String product)
	{
		_AppID_ENUM = product;
	}

	public static final AppID_ENUM CONVERTER_PRO = new AppID_ENUM("Converter Pro");
	public static final AppID_ENUM COMPARE_PRO = new AppID_ENUM("Compare Pro");
	public static final AppID_ENUM RELATED_EXTRACT = new AppID_ENUM("Related Extract");
	public static final AppID_ENUM RELATED_LOADER = new AppID_ENUM("Related Loader");
	public static final AppID_ENUM SEL_CRIT_WIZARD = new AppID_ENUM("Sel Crit Wizard");
	public static final AppID_ENUM DATA_EDITOR = new AppID_ENUM("Data Editor");
	public static final AppID_ENUM AR_EDITOR = new AppID_ENUM("AR Editor");
	public static final AppID_ENUM HOMEBASE = new AppID_ENUM("Homebase");
	public static final AppID_ENUM EXEC_SERVER = new AppID_ENUM("Exec Server");
	public static final AppID_ENUM COMM_MGR = new AppID_ENUM("Comm Manager");
	public static final AppID_ENUM STORED_PROC_UTIL = new AppID_ENUM("Stored Proc Util");
	public static final AppID_ENUM PRIVACY_REPORT= new AppID_ENUM("Privacy Report");
	public static final AppID_ENUM REPOSITORY_MGMT_UTIL = new AppID_ENUM("Repository Management Utility");
	public static final AppID_ENUM DB_CLEANUP_UTIL = new AppID_ENUM("DB Cleanup Util");
	public static final AppID_ENUM LOG_MGR = new AppID_ENUM("Logging Mgr");
	public static final AppID_ENUM GEN_TRACING_UTIL = new AppID_ENUM("Gen Tracing Util");



	/**
	 * The result depends only on this instance, not on the String argument:
	 * CONVERTER_PRO.isConverterPro(anything) is true, COMPARE_PRO.isConverterPro(anything) is
	 * false.
	 */
	public boolean isConverterPro(String product)
	{
		return equals(AppID_ENUM.CONVERTER_PRO);
	}


	public boolean isComparePro(String product)
	{
		return equals(AppID_ENUM.COMPARE_PRO);
	}

	
	public boolean isRelatedExtract(String product)
	{
		return equals(AppID_ENUM.RELATED_EXTRACT);
	}

	
	public boolean isRelatedLoader(String product)
	{
		return equals(AppID_ENUM.RELATED_LOADER);
	}


	/**
	 * Compares labels rather than references; null or any argument that is not an AppID_ENUM gives
	 * false.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof AppID_ENUM)
		{
			return _AppID_ENUM.equals(((AppID_ENUM)obj)._AppID_ENUM);
		}

		return false;
	}


	public int hashCode()
	{
		return _AppID_ENUM.hashCode();
	}
	
	
	public String toString()
	{
		return _AppID_ENUM;
	}

}
