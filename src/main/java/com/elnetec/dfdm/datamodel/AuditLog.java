/*
 * Holds the settings of an audit log (name, enabled flag, format, count, interval, whether to log
 * original data, and folder) and declares them as XML entry attributes under the element tag
 * AUDIT_LOG. Count and interval are kept as text. The three choice settings use the enum classes,
 * whose parse methods are named in the entry attributes to turn text into constants. The class
 * also publishes bounds and default values as constants for callers.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * A collection of attributes describing how an audit log will be generated.
 */
public abstract class AuditLog extends DataModelBaseWithXML implements IDataModelNamedEntry
{
   /**
    * The bounds are text, like the count and interval fields they describe, so a comparison needs
    * both sides converted to numbers; the largest, 999999999, fits in an int, whose maximum is
    * 2147483647.
    */
   public final static String MIN_COUNT = "1";
   public final static String MAX_COUNT = "999999999";
   public final static String MIN_INTERVAL = "1";
   public final static String MAX_INTERVAL = "999999";

   /**
    * The defaults are public constants; the constructor below does not assign them, so they reach
    * a new instance only if a caller sets them.
    */
   public static final AuditLogEnabled_ENUM DEFAULT_ENABLED = AuditLogEnabled_ENUM.NO;
   public static final AuditLogFormat_ENUM DEFAULT_FORMAT = AuditLogFormat_ENUM.CHARACTER;
   public static final String DEFAULT_COUNT = "100";
   public static final String DEFAULT_INTERVAL = "1";
   public static final AuditLogOriginal_ENUM DEFAULT_LOG_ORIGINAL = AuditLogOriginal_ENUM.NO;
   public static final String DEFAULT_FOLDER = "PrivacyLogs";

   /**
    * Every field starts null, so each getter returns null until its setter has been called.
    */
   private String name = null;
   private AuditLogEnabled_ENUM enabled = null;
   private AuditLogFormat_ENUM format = null;
   private String count = null;
   private String interval = null;
   private AuditLogOriginal_ENUM logOriginalData = null;
   private String folder = null;

   /**
    * The Enabled, Format and LogOriginalData entries name the matching enum class and its static
    * parse method, which returns a constant for exact text such as "Yes" and throws
    * IllegalArgumentException for anything else.
    */
   private final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
      new EntryAttribute("OID", true),
      new EntryAttribute("Name", true),
      new EntryAttribute("Enabled", "Enabled", true, AuditLogEnabled_ENUM.class, "parse"),
      new EntryAttribute("Format", "Format", true, AuditLogFormat_ENUM.class, "parse"),
      new EntryAttribute("Count", true),
      new EntryAttribute("Interval", true),
      new EntryAttribute("LogOriginalData", "LogOriginalData", true, AuditLogOriginal_ENUM.class, "parse"),
      new EntryAttribute("Folder", true),
      new EntryAttribute("Comment", false)};
      
   private final static EntryChild[] entryChildren = new EntryChild[] {};
      
   final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};
   
	public AuditLog()
	{
		super();
	}

   public EntryAttribute[] getEntryAttributes()
   {
      return entryAttributes;
   }

   public EntryChild[] getEntryChildren()
   {
      return entryChildren;
   }

   public ObsoleteValue[] getObsoleteValues()
   {
      return obsoleteValues;
   }
      
   public String getElementTag()
   {
      return "AUDIT_LOG";
   }
   
	public String getCount()
	{
		return count;
	}

	/**
	 * @param count The count to set.
	 */
	public void setCount(String count)
	{
		this.count = count;
	}

	public AuditLogEnabled_ENUM getEnabled()
	{
		return enabled;
	}
	
	/**
	 * @param enabled The enabled to set.
	 */
	public void setEnabled(AuditLogEnabled_ENUM enabled)
	{
		this.enabled = enabled;
	}
	
	public String getFolder()
	{
		return folder;
	}
	
	/**
	 * @param folder The folder to set.
	 */
	public void setFolder(String folder)
	{
		this.folder = folder;
	}

	public AuditLogFormat_ENUM getFormat()
	{
		return format;
	}

	/**
	 * @param format The format to set.
	 */
	public void setFormat(AuditLogFormat_ENUM format)
	{
		this.format = format;
	}
	
	public String getInterval()
	{
		return interval;
	}
	
	/**
	 * @param interval The interval to set.
	 */
	public void setInterval(String interval)
	{
		this.interval = interval;
	}
	
	/**
	 * @see IDataModelNamedEntry#getName()
	 */
	public String getName()
	{
		return name;
	}
	
	/**
	 * @see IDataModelNamedEntry#setName(String)
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	public AuditLogOriginal_ENUM getLogOriginalData()
	{
		return logOriginalData;
	}
	
	/**
	 * @param logOriginalData The logOriginalData to set.
	 */
	public void setLogOriginalData(AuditLogOriginal_ENUM logOriginalData)
	{
		this.logOriginalData = logOriginalData;
	}
}
