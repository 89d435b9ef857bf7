/*
 * Holds the settings of a report definition as plain properties and describes them to the entry
 * framework through a static table of EntryAttribute objects. Most entries give only a property
 * name, but where the stored type is not a String the table names explicit accessor pairs, such as
 * the AsString/FromString methods for the long object ID or the AsBoolean/FromBoolean wrappers for
 * the five flags. Version handling is split between a per-instance DM version, read as 0 while
 * unset, and a fixed current version of 1. Concrete subclasses supply only the element tag.
 */
package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * AbstractReport provides access to the settings of the Report command.
 * 
 * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML
 */
public abstract class AbstractReport extends DataModelBaseWithXML implements IVersionableEntry
{
    /**
     * Fixed value returned by getCurrentDMVersion; it does not change when setDMVersion is called.
     */
    private final static Integer CURRENT_VERSION = new Integer(1);
    /**
     * Null until setDMVersion is called; getDMVersion turns that null into 0.
     */
    private Integer _DMVersion;
    private String _Name;
    private String _Owner;
    private String _CreateDate;
    /**
     * Backs getComment/setComment and is separate from Comments; the attribute table lists only
     * Comments.
     */
    private String Description;
    /**
     * Stored as a primitive, so it reads as 0 until set and is exposed to the table as text.
     */
    private long ReportObjectID;
    private String ReportTitle;
    private String Comments;
    /**
     * The five report flags default to false and are exposed to the table through Boolean wrapper
     * methods.
     */
    private boolean SourcesInfo;
    private boolean FieldInfo;
    private boolean AdvancedInfo;
    private boolean HighLevelStats;
    private boolean DetailedStats;
    public Integer getDMVersion() {
        // A report built without setDMVersion returns a new Integer(0) here instead of null, so
        // callers never have to handle a null version.
        return (_DMVersion == null ) ? new Integer(0) : _DMVersion;
    }
    public void setDMVersion(Integer dmVersion) {
        _DMVersion = dmVersion;
    }
    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry#getCurrentDMVersion()
     */
    public Integer getCurrentDMVersion() {
        return CURRENT_VERSION;
    }
    public String getName() {
        return _Name;
    }
    public void setName(String name) {
        this._Name = name;
    }
    public String getOwner() {
        return _Owner;
    }
    public void setOwner(String owner) {
        this._Owner = owner;
    }
    public String getCreateDate() {
        return _CreateDate;
    }
    public void setCreateDate(String createDate) {
        this._CreateDate = createDate;
    }
    public String getComment() {
        return Description;
    }
    public void setComment(String description) {
        this.Description = description;
    }
    public String getComments() {
        return Comments;
    }
    public void setComments(String comments) {
        this.Comments = comments;
    }
    public String getReportTitle() {
        return ReportTitle;
    }
    public void setReportTitle(String reportTitle) {
        this.ReportTitle = reportTitle;
    }
    /**
     * Text form used by the ResultObjectID attribute; for example an ID of 42 becomes "42".
     */
    public String getReportObjectIDAsString() {
        return String.valueOf(ReportObjectID);
    }
    public long getReportObjectID() {
        return ReportObjectID;
    }
    /**
     * Long.parseLong throws NumberFormatException for null, empty or non-numeric text, in which
     * case the stored ID keeps its previous value.
     */
    public void setReportObjectIDFromString(String value) {
        setReportObjectID(Long.parseLong(value));
    }
    public void setReportObjectID(long value) {
        ReportObjectID = value;
    }
    public boolean isHighLevelStats() {
        return HighLevelStats;
    }
    public Boolean getHighLevelStatsAsBoolean(){
        // Returns the shared Boolean constants rather than allocating new objects; the same
        // pattern is used by every flag getter below.
        return HighLevelStats ? Boolean.TRUE : Boolean.FALSE;
    }
    public void setHighLevelStatsFromBoolean(Boolean value){
        // A null argument throws NullPointerException at booleanValue and leaves the flag
        // unchanged; every FromBoolean setter here behaves the same way.
        setHighLevelStats(value.booleanValue());
    }
    public void setHighLevelStats(boolean highLevelStats) {
        HighLevelStats = highLevelStats;
    }
    public boolean isAdvancedInfo() {
        return AdvancedInfo;
    }
    public void setAdvancedInfo(boolean advInfo) {
        AdvancedInfo = advInfo;
    }
    public Boolean getAdvancedInfoAsBoolean(){
        return AdvancedInfo ? Boolean.TRUE : Boolean.FALSE;
    }
    public void setAdvancedInfoFromBoolean(Boolean value){
        setAdvancedInfo(value.booleanValue());
    }
    public boolean isDetailedStats() {
        return DetailedStats;
    }
    public void setDetailedStats(boolean detailedDiffs) {
        DetailedStats = detailedDiffs;
    }
    public Boolean getDetailedStatsAsBoolean(){
        return DetailedStats ? Boolean.TRUE : Boolean.FALSE;
    }
    public void setDetailedStatsFromBoolean(Boolean value){
        setDetailedStats(value.booleanValue());
    }
    public boolean isFieldInfo() {
        return FieldInfo;
    }
    public void setFieldInfo(boolean fieldInfo) {
        FieldInfo = fieldInfo;
    }
    public Boolean getFieldInfoAsBoolean(){
        return FieldInfo ? Boolean.TRUE : Boolean.FALSE;
    }
    public void setFieldInfoFromBoolean(Boolean value){
        setFieldInfo(value.booleanValue());
    }
    public boolean isSourcesInfo() {
        return SourcesInfo;
    }
    public void setSourcesInfo(boolean sourceInfo) {
        SourcesInfo = sourceInfo;
    }
    public Boolean getSourcesInfoAsBoolean(){
        return SourcesInfo ? Boolean.TRUE : Boolean.FALSE;
    }
    public void setSourcesInfoFromBoolean(Boolean value){
        setSourcesInfo(value.booleanValue());
    }

    /**
     * Property table shared by all reports and returned by getEntryAttributes. ResultObjectID is
     * routed through the string accessors of the report object ID. Each flag entry names its
     * Boolean getter and setter together with Boolean.class and "valueOf". Boolean.valueOf(String)
     * maps "true" in any letter case to TRUE, and any other text, including null, to FALSE; so
     * "Yes" would be stored as false.
     */
    static final EntryAttribute[] entryAttributes =
    {
        new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE)		,
        new EntryAttribute("OID",true),
        new EntryAttribute("ResultObjectID",true,"getReportObjectIDAsString","setReportObjectIDFromString")		,
        new EntryAttribute("Name",true),
        new EntryAttribute("Owner",true),
        new EntryAttribute("CreateDate",true),
        new EntryAttribute("ReportTitle",false),
        new EntryAttribute("Comments",false),
        new EntryAttribute("SourcesInfo",true,"getSourcesInfoAsBoolean","setSourcesInfoFromBoolean",Boolean.class,"valueOf")		,
        new EntryAttribute("FieldInfo",true,"getFieldInfoAsBoolean","setFieldInfoFromBoolean",Boolean.class,"valueOf")		,
        new EntryAttribute("AdvancedInfo",true,"getAdvancedInfoAsBoolean","setAdvancedInfoFromBoolean",Boolean.class,"valueOf")		,
        new EntryAttribute("HighLevelStats",true,"getHighLevelStatsAsBoolean","setHighLevelStatsFromBoolean",Boolean.class,"valueOf")		,
        new EntryAttribute("DetailedStats",true,"getDetailedStatsAsBoolean","setDetailedStatsFromBoolean",Boolean.class,"valueOf")		};

    /**
     * Reports declare no child entries, so this is an empty array rather than null.
     */
    static final EntryChild[] entryChildren = new EntryChild[0]; 

    /**
     * No obsolete values are mapped for reports, so this is also an empty array.
     */
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];  
	
   
    /**
     * Returns the static array itself, so any change made to its elements is seen by every report
     * instance.
     */
    public EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }

    public EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    } 
    
    /**
     * Each concrete report supplies the tag under which it is identified.
     */
    public abstract String getElementTag(); 

    
}
