/*
 * Holds one named metadata entry for a data connector, tagged with a kind constant that picks its
 * icon and optionally carrying a RecordDef, RecordInstance or RuleSet plus header-row settings.
 * Every constructor goes through initialize, which clears the attached objects, loads the header
 * settings from the preferences and marks the entry valid. The displayed text comes from the
 * RecordDef when one is attached and from the stored name otherwise. Sorting, cell rendering and
 * width measurement all use that same text. applyHeaderSettings copies the header values onto the
 * RecordInstance, so it only has an effect after setRecordInstance has been given a non-null
 * instance.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.datamodel.TargetTableFound_ENUM;
import com.elnetec.dfdm.datamodel.TargetTableNotFound_ENUM;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;

public class MetadataEntry implements Comparable<Object>, IDataModelEntry, IDataModelNamedEntry
{
    
    /**
    * This entry points to a DB Table (metadata could be a RecordDef or RecordInstance)
    **/
    public final static int DATABASE      =    1;

    /**
    * This entry points to a VSAM or HFS Flat2 Dataset based on a RecordDef
    **/
    public final static int SOURCE         =    2;

    /**
    * Reserved
    **/
    public final static int TARGET         =    3;

    /**
    * This entry points to a RecordDef that was created in the Metadata Editor
    **/
    public final static int METADATA_EDITOR =    4;

    /**
    * This entry points to a DB Table (metadata is a RuleSet)
    **/
    public final static int REPOSITORY     =    5;

    /**
     * Normal and expanded icons are shared by all entries. Each of the five kinds also has its own
     * invalid icon, which getIcon and getExpandedIcon return whenever isValid is false.
     */
    private static ImageIcon iconDatabase         = GIFConstants.getMetadataEntry_Database();
    private static ImageIcon expandedIconDatabase = GIFConstants.getMetadataEntry_Database_Expanded();
    private static ImageIcon invalidIconDatabase  = GIFConstants.getMetadataEntry_Database_Invalid();

    private static ImageIcon iconSource            = GIFConstants.getRecordDef_Source();
    private static ImageIcon expandedIconSource    = GIFConstants.getRecordDef_Source_Expanded();
    private ImageIcon invalidIconSource            = GIFConstants.getRecordDef_Source_Invalid();

    private static ImageIcon iconTarget            = GIFConstants.getRecordDef_Target();
    private static ImageIcon expandedIconTarget    = GIFConstants.getRecordDef_Target_Expanded();
    private ImageIcon invalidIconTarget            = GIFConstants.getRecordDef_Target_Invalid();

    private static ImageIcon iconMetadataEditor         = GIFConstants.getMetadataEntry_MetadataEditor();
    private static ImageIcon expandedIconMetadataEditor = GIFConstants.getMetadataEntry_MetadataEditor_Expanded();
    private ImageIcon invalidIconMetadataEditor         = GIFConstants.getMetadataEntry_MetadataEditor_Invalid();

    private static ImageIcon iconRepository         = GIFConstants.getMetadataEntry_Repository();
    private static ImageIcon expandedIconRepository = GIFConstants.getMetadataEntry_Repository_Expanded();
    private ImageIcon invalidIconRepository         = GIFConstants.getMetadataEntry_Repository_Invalid();
    
    /**
     * Used as the display text only while no RecordDef is attached. The source field holds one of
     * the kind constants above, or -1 from the no-argument constructor.
     */
    String name;
    int source;
    boolean isView = false;
    private boolean valid = false;
    TargetTableAction targetAction;
    RecordDef recordDef;
    RecordInstance recordInstance;
    RuleSet ruleSet;
    Boolean_ENUM useHeaderRecord;
    /**
     * Kept as the raw preference string; nothing here checks that it is a number.
     */
    String numberOfCommentRows;
    
    public MetadataEntry()
    { 
        initialize("", -1, false);
    }
    public MetadataEntry ( String name, int source)
    { 
        initialize(name, source, false);
    }
    public MetadataEntry ( String name, int source, boolean isView )
    { 
        initialize(name, source, isView);
    }

    /**
     * Every path through here leaves the entry valid with no RecordDef, RecordInstance or RuleSet.
     * A null name is stored as an empty string, so toString does not return null unless
     * setName(null) is called later.
     */
    void initialize(String name, int source, boolean isView)
    {
        // don't allow null names
        name = (name == null) ? "" : name;
        
        setName(name);
        setSource(source);
        setRecordDef(null);
        setRecordInstance(null);
        setRuleSet(null);

        setView(isView);

        // Preferences are read on every construction, so each new entry picks up the header
        // settings current at that moment.
        initializeHeaderSettings();
        setValid();
    }
    
    
    /**
    * Accessor for the Name field
    **/
    public String getName()          { return toString(); }
    /**
    * Set accessor for the Name field
    **/
    public void setName(String name) {this.name = name; }

    public RecordDef getRecordDef()
    {
        return recordDef;
    }

    public void setRecordDef(RecordDef recordDef)
    {
        this.recordDef = recordDef;
    }

    public RecordInstance getRecordInstance()
    {
        return recordInstance;
    }

    public void setRecordInstance(RecordInstance recordInstance)
    {
        this.recordInstance = recordInstance;
    }

    public RuleSet getRuleSet()
    {
        return ruleSet;
    }

    public void setRuleSet(RuleSet ruleSet)
    {
        this.ruleSet = ruleSet;
    }
    
    public Boolean_ENUM getUseHeaderRecord()
    {
        return useHeaderRecord;
    }
    

    public void setUseHeaderRecord(Boolean_ENUM useHeaderRecord)
    {
        this.useHeaderRecord = useHeaderRecord;
    }
    

    public String getNumberOfCommentRows()
    {
        return numberOfCommentRows;
    }
    

    public void setNumberOfCommentRows(String numberOfCommentRows)
    {
        this.numberOfCommentRows = numberOfCommentRows;
    }
    
    


    /**
    * Accessor for the Source field
    **/
    public int getSource()                   { return source; }
    /**
    * Set accessor for the Source field
    **/
    public void setSource(int source)        {this.source = source; }
    
    /**
    * Accessor for the isView field
    **/
    public boolean isView()                   { return isView; }
    /**
    * Set accessor for the isView field
    **/ 
    public void setView(boolean isView)        {this.isView = isView; }

	public TargetTableAction getTargetAction()
    {
        return targetAction;
    }

    public void setTargetAction(
        TargetTableAction targetAction)
    {
        this.targetAction = targetAction;
    }
    
    /**
     * Returns null when no target action has been set, so callers must check before using the
     * result; getTargetNotFoundEnum behaves the same way.
     */
    public TargetTableFound_ENUM getTargetFoundEnum()
    {
        if ( targetAction != null )
        {
            return targetAction.getFoundEnum();
        }
        return null;
    }

    public TargetTableNotFound_ENUM getTargetNotFoundEnum()
    {
        if ( targetAction != null )
        {
            return targetAction.getNotFoundEnum();    
        }
        return null;
    }

    /**
    * A string representation of this <code>Object</code>
    **/
    public String toString()
    {
        // An attached RecordDef takes precedence over name, so setName has no visible effect while
        // a RecordDef is set.
        if(getRecordDef() != null)
        {
            return getRecordDef().toString();
        }
        return name;
    }
    
    public int getWidth()
    {
        // Measures against a freshly created table.
        return getWidth(new JTable());
    }

    
    public int getWidth(JTable table)
    {
        // capture the drawing info
        JLabel label = new JLabel();
        // The label is prepared as unselected and collapsed, so the width uses the normal icon, or
        // the invalid icon when the entry is not valid.
        prepareCellRenderer(label, false, false );
        
        // The width is the icon width plus the label's icon-text gap plus the pixel width of the
        // text in the label's default font. For example, a 16-pixel icon, a gap of 4 and text
        // measuring 60 pixels give 80.
        int width = label.getIcon().getIconWidth();
        width += label.getIconTextGap();
        width += label.getFontMetrics(label.getFont()).stringWidth(label.getText());
        
        return width;
    }

    /**
    * Compares this object with the specified object for order.
    **/
    public int compareTo(Object obj)
    {
        // Against another entry the display names are compared ignoring case. Any other argument
        // is cast to String and compared case-sensitively, so a non-String argument throws
        // ClassCastException. For example, "Abc" against an entry named "abc" gives 0, but against
        // the String "abc" it gives -32.
        if(obj instanceof MetadataEntry)
        {
            return getName().compareToIgnoreCase(((MetadataEntry)obj).getName());
        }
        else
        {
            return getName().compareTo((String)obj);
        }
    }
    
    public ImageIcon getIcon()
    {
        // Unknown kinds, including -1 from the no-argument constructor, get the blank icon whether
        // the entry is valid or not.
        switch(getSource())
        {
            case DATABASE:
            {
                return (isValid()?iconDatabase:invalidIconDatabase);
            }
            case SOURCE:
            {
                return (isValid()?iconSource:invalidIconSource);
            }
            case TARGET:
            {
                return (isValid()?iconTarget:invalidIconTarget);
            }
            case METADATA_EDITOR:
            {
                return (isValid()?iconMetadataEditor:invalidIconMetadataEditor);
            }
            case REPOSITORY:
            {
                return (isValid()?iconRepository:invalidIconRepository);
            }
            default:
            {
                return GIFConstants.getBlank();
            }
        }
    }
    
    /**
     * An invalid entry shows the same invalid icon whether it is collapsed or expanded.
     */
    public ImageIcon getExpandedIcon()
    {
        switch(getSource())
        {
            case DATABASE:
            {
                return (isValid()?expandedIconDatabase:invalidIconDatabase);
            }
            case SOURCE:
            {
                return (isValid()?expandedIconSource:invalidIconSource);
            }
            case TARGET:
            {
                return (isValid()?expandedIconTarget:invalidIconTarget);
            }
            case METADATA_EDITOR:
            {
                return (isValid()?expandedIconMetadataEditor:invalidIconMetadataEditor);
            }
            case REPOSITORY:
            {
                return (isValid()?expandedIconRepository:invalidIconRepository);
            }
            default:
            {
                return GIFConstants.getBlank();
            }
        }
    }
    
    /**
     * Only the label's text and icon are set; its other properties are left as they were.
     */
    public void prepareCellRenderer(JLabel label, boolean isSelected, boolean isExpanded )
    {
        label.setText(toString());
        label.setIcon(isExpanded?getExpandedIcon():getIcon());
    }
    public void setValid()
    {
        valid = true;
    }

    public void clearValid()
    {
        valid = false;
    }

    /**
     * In this class the flag only chooses between the normal icons and the invalid icons.
     */
    public boolean isValid()
    {
        return valid;
    }

    /**
     * Copy the header settings onto the record instance, if there is one.
     */
    public void applyHeaderSettings()
    {
        
        // Without a record instance nothing is copied and the settings stay only on this entry.
        // Values are copied at call time, so later setter calls on this entry need another call to
        // reach the instance.
        if(recordInstance != null){
            getRecordInstance().setUseHeaderRecord(getUseHeaderRecord());
            getRecordInstance().setNumberOfCommentRows(getNumberOfCommentRows());
        }
        
    }
    
    private void initializeHeaderSettings()
    {
        // Read the header settings from the preferences
        String hdr;
        String cmnt;
        // The "settings" node is read with defaults of "True" for the header row and "0" for the
        // comment rows when a key is missing.
        Preferences prefs = PreferencesManager.getPreferences().node(
            "settings");
        hdr = prefs.get("headerrowpresent", "True");
        cmnt = prefs.get("commentrowstoskip", "0");
        try
        {
          setUseHeaderRecord(Boolean_ENUM.parse(hdr));
        }
        catch (IllegalArgumentException e)
        {
          setUseHeaderRecord(Boolean_ENUM.TRUE);
          prefs.put("headerrowpresent", "True");
        }

        setNumberOfCommentRows(cmnt);
    }

    /**
     * This entry has no parent, OID, GUI name, property list or comment: these getters return null
     * and the setters do nothing.
     */
    public Object getParent() {
        return null;
    }
    public void setParent(Object newParent) {
        
    }
    public String getOID() {
        return null;
    }
    public void setOID(String oid) {
        
    }

    public String getGuiName() {
        return null;
    }

    public Vector buildPropertyListForDisplay() {
        return null;
    }

    public void setAttributeValue(String getterName, Object newValue)
    throws InvocationTargetException,
         NoSuchMethodException,
         IllegalAccessException {
    }

    public String getComment() {
        return null;
    }

    public void setComment(String newComment) {
        
    }

    /**
     * Because equals is not overridden, this is Object identity: two distinct entries with the
     * same name and kind are not the same content.
     */
    public boolean isSameContent(Object compare) {
        return super.equals(compare);
    }
    
}
