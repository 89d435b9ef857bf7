package com.elnetec.dfdm.uisupport;
import javax.swing.ImageIcon;

/**
 * Lazily built cache of tree icons. Every getter is static synchronized, so all of them share the
 * lock on GIFConstants.class: a slow image load in one getter holds up every other getter until it
 * returns. Each private field is assigned only inside its own null check. Once it holds a non-null
 * icon, it keeps that object for the life of the class.
 */
public class GIFConstants
{
   
	private static ImageIcon protectedfield_key_expanded = null;
	
	/**
	 * This method returns an expanded 'key' icon to be associated with
	 * ProtectedField objects - use this icon when the node is not a leaf.
	 */
	public synchronized static ImageIcon getProtectedField_Key_Expanded()
	{
		// If loadImageIcon returns null, the field stays null and the next call tries the load
		// again, so a missing resource costs a load attempt on every call.
		if (protectedfield_key_expanded == null)
		{
			// This path has no "datamodelicons/" prefix, unlike most data model icons here. Moving
			// the file means changing this literal.
			protectedfield_key_expanded = loadImageIcon("protectedfield_key_expanded.png");		
		}
		return protectedfield_key_expanded;
	}

    private static ImageIcon ifstatement_invalid = null;

	/**
	 * This method returns an invalid 'ifstatement' icon to
	 * be associated with IfStatement objects.
	 */
	public synchronized static ImageIcon getIfStatement_Invalid()
	{
		if (ifstatement_invalid == null)
		{
			// The invalid variant is built from the plain icon, so the plain icon is always loaded
			// first. Its result is cached in a separate field, so the plain icon itself is left in
			// the cache as it was.
			ifstatement_invalid = getInvalidIcon(getIfStatement());
		}
		return ifstatement_invalid;
	}

	private static ImageIcon insertoptions = null;
    private static ImageIcon insertoptions_expanded = null;
    private static ImageIcon insertoptions_invalid = null;

	/**
	 * Each data model element follows the same pattern: a plain, an expanded and an invalid icon.
	 * The plain and expanded icons come from separate files, and the invalid icon is derived from
	 * the plain one.
	 */
	public synchronized static ImageIcon getInsertOptions()
	{
		if (insertoptions == null)
		{
	        insertoptions = loadImageIcon("datamodelicons/insertoptions.gif");
		}
		return insertoptions;
	}

	public synchronized static ImageIcon getInsertOptions_Expanded()
	{
		if (insertoptions_expanded == null)
		{
	        insertoptions_expanded = loadImageIcon("datamodelicons/insertoptions_expanded.gif");
		}
		return insertoptions_expanded;
	}

	public synchronized static ImageIcon getInsertOptions_Invalid()
	{
		if (insertoptions_invalid == null)
		{
            // Calling getInsertOptions() instead of reading the field directly makes sure the
            // plain icon exists before it is passed to getInvalidIcon.
            insertoptions_invalid = getInvalidIcon(getInsertOptions());
		}
		return insertoptions_invalid;
	}

    /**
     * Another icon can be drawn on top of this one. It has no expanded or invalid variant in this
     * class.
     */
    private static ImageIcon lockdecorator = null;
	/**
	 * This method returns the lock decorator icon that may be placed
	 * over another icon.
	 */
	public synchronized static ImageIcon getLockDecorator()
	{
		if (lockdecorator == null)
		{
			lockdecorator = loadImageIcon("lockdecorator.png");
		}
		return lockdecorator;
	}

	private static ImageIcon lookup = null;
	private static ImageIcon lookup_expanded = null;
	private static ImageIcon lookup_invalid = null;
	
	/**
	 * Same plain / expanded / invalid pattern as the insert options icons.
	 */
	public synchronized static ImageIcon getLookup() {
		if (lookup == null ) {
			lookup = loadImageIcon("datamodelicons/lookup.gif");
		}
		return lookup;
	}
	public synchronized static ImageIcon getLookup_Expanded() {
		if (lookup_expanded == null ) {
			lookup_expanded = loadImageIcon("datamodelicons/lookup_expanded.gif");
		}
		return lookup_expanded;
	}
	public synchronized static ImageIcon getLookup_Invalid() {
		if (lookup_invalid == null ) {
			lookup_invalid = getInvalidIcon(getLookup());
		}
		return lookup_invalid;
	}


	private static ImageIcon lookupset = null;
	private static ImageIcon lookupset_expanded = null;
	private static ImageIcon lookupset_invalid = null;
	
	public synchronized static ImageIcon getLookupSet() {
		if (lookupset == null ) {
			lookupset = loadImageIcon("datamodelicons/lookupset.gif");
		}
		return lookupset;
	}
	public synchronized static ImageIcon getLookupSet_Expanded() {
		if (lookupset_expanded == null ) {
			lookupset_expanded = loadImageIcon("datamodelicons/lookupset_expanded.gif");
		}
		return lookupset_expanded;
	}
	public synchronized static ImageIcon getLookupSet_Invalid() {
		if (lookupset_invalid == null ) {
			lookupset_invalid = getInvalidIcon(getLookupSet());
		}
		return lookupset_invalid;
	}

	/**
	 * The getter name is all lower case, unlike the other getters. Callers must use getmanager()
	 * exactly as written.
	 */
	private static ImageIcon manager = null;	
	
	public synchronized static ImageIcon getmanager() {
		if (manager == null ) {
			manager = loadImageIcon("manager.gif");
		}
		return manager;
	}

	private static ImageIcon mapping = null;
	private static ImageIcon mapping_expanded = null;
	private static ImageIcon mapping_invalid = null;
	
	public synchronized static ImageIcon getMapping() {
		if (mapping == null ) {
			mapping = loadImageIcon("datamodelicons/mapping.gif");
		}
		return mapping;
	}
	public synchronized static ImageIcon getMapping_Expanded() {
		if (mapping_expanded == null ) {
			mapping_expanded = loadImageIcon("datamodelicons/mapping_expanded.gif");
		}
		return mapping_expanded;
	}
	public synchronized static ImageIcon getMapping_Invalid() {
		if (mapping_invalid == null ) {
			mapping_invalid = getInvalidIcon(getMapping());
		}
		return mapping_invalid;
	}
	
	private static ImageIcon mapto = null;
    private static ImageIcon mapto_expanded = null;
    private static ImageIcon mapto_invalid = null;

	public synchronized static ImageIcon getMapto()
	{		
		if (mapto == null)
		{
			mapto = loadImageIcon("datamodelicons/mapto.gif");
		}
		return mapto; 
	}

	public synchronized static ImageIcon getMapto_Expanded()
	{		
		if (mapto_expanded == null)
		{
			mapto_expanded = loadImageIcon("datamodelicons/mapto_expanded.gif");
		}
		return mapto_expanded; 
	}

	public synchronized static ImageIcon getMapto_Invalid()
	{		
		if (mapto_invalid == null)
		{
            mapto_invalid = getInvalidIcon(getMapto()); 
        }
		return mapto_invalid; 
	}

	private static ImageIcon meta = null;
	
	public synchronized static ImageIcon getMeta() {
		if (meta == null ) {
			meta = loadImageIcon("meta.gif");
		}
		return meta;
	}

	private static ImageIcon metadataentry_database = null;
	private static ImageIcon metadataentry_database_expanded = null;
	private static ImageIcon metadataentry_database_invalid = null;

	/**
	 * This method returns the icon associated with MetadataEntry is a database object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Database() {
		if (metadataentry_database == null) {
			metadataentry_database = loadImageIcon("datamodelicons/metadataentry_database.png");
		}
		return metadataentry_database;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a database object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Database_Expanded() {
		if (metadataentry_database_expanded == null) {
			// No separate expanded image exists for this entry. The field holds the same ImageIcon
			// object as the plain getter, so any change made to one is seen through the other.
			metadataentry_database_expanded = getMetadataEntry_Database();
		}
		return metadataentry_database_expanded;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a database object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Database_Invalid() {
		if (metadataentry_database_invalid == null) {
			// Derived from the plain icon. Since the expanded icon is that same object, expanded
			// and plain nodes share one invalid icon.
			metadataentry_database_invalid = getInvalidIcon(getMetadataEntry_Database());
		}
		return metadataentry_database_invalid;
	}

	private static ImageIcon metadataentry_metadataeditor = null;
	private static ImageIcon metadataentry_metadataeditor_expanded = null;
	private static ImageIcon metadataentry_metadataeditor_invalid = null;

	/**
	 * This method returns the icon associated with MetadataEntry is a metadataeditor object.
	 */
	public synchronized static ImageIcon getMetadataEntry_MetadataEditor() {
		if (metadataentry_metadataeditor == null) {
			metadataentry_metadataeditor = loadImageIcon("datamodelicons/metadataentry_metadataeditor.png");
		}
		return metadataentry_metadataeditor;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a metadataeditor object.
	 */
	public synchronized static ImageIcon getMetadataEntry_MetadataEditor_Expanded() {
		if (metadataentry_metadataeditor_expanded == null) {
			// Shares the plain icon object, as with the database entry above.
			metadataentry_metadataeditor_expanded = getMetadataEntry_MetadataEditor();
		}
		return metadataentry_metadataeditor_expanded;
	}
	
	/**
	 * This method returns the icon associated with MetadataEntry is a metadataeditor object.
	 */
	public synchronized static ImageIcon getMetadataEntry_MetadataEditor_Invalid() {
		if (metadataentry_metadataeditor_invalid == null) {
			metadataentry_metadataeditor_invalid = getInvalidIcon(getMetadataEntry_MetadataEditor());
		}
		return metadataentry_metadataeditor_invalid;
	}

	private static ImageIcon metadataentry_repository = null;
	private static ImageIcon metadataentry_repository_expanded = null;
	private static ImageIcon metadataentry_repository_invalid = null;

	/**
	 * This method returns the icon associated with MetadataEntry is a repository object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Repository() {
		if (metadataentry_repository == null) {
			metadataentry_repository = loadImageIcon("datamodelicons/metadataentry_repository.png");
		}
		return metadataentry_repository;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a repository object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Repository_Expanded() {
		if (metadataentry_repository_expanded == null) {
			// Shares the plain icon object, as with the database entry above.
			metadataentry_repository_expanded = getMetadataEntry_Repository();
		}
		return metadataentry_repository_expanded;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a repository object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Repository_Invalid() {
		if (metadataentry_repository_invalid == null) {
			metadataentry_repository_invalid = getInvalidIcon(getMetadataEntry_Repository());
		}
		return metadataentry_repository_invalid;
	}

	private static ImageIcon param = null;
	private static ImageIcon param_expanded = null;
	private static ImageIcon param_invalid = null;
	
	public synchronized static ImageIcon getParam() {
		if (param == null ) {
			param = loadImageIcon("datamodelicons/param.gif");
		}
		return param;
	}
	public synchronized static ImageIcon getParam_Expanded() {
		if (param_expanded == null ) {
			param_expanded = loadImageIcon("datamodelicons/param_expanded.gif");
		}
		return param_expanded;
	}
	public synchronized static ImageIcon getParam_Invalid() {
		if (param_invalid == null ) {
			param_invalid = getInvalidIcon(getParam());
		}
		return param_invalid;
	}

	private static ImageIcon paramset = null;
	private static ImageIcon paramset_expanded = null;
	private static ImageIcon paramset_invalid = null;
	
	public synchronized static ImageIcon getParamSet() {
		if (paramset == null ) {
			paramset = loadImageIcon("datamodelicons/paramset.gif");
		}
		return paramset;
	}
	public synchronized static ImageIcon getParamSet_Expanded() {
		if (paramset_expanded == null ) {
			paramset_expanded = loadImageIcon("datamodelicons/paramset_expanded.gif");
		}
		return paramset_expanded;
	}

	public synchronized static ImageIcon getParamSet_Invalid() {
		if (paramset_invalid == null ) {
			paramset_invalid = getInvalidIcon(getParamSet());
		}
		return paramset_invalid;
	}

	private static ImageIcon project = null;
	private static ImageIcon project_expanded = null;
	private static ImageIcon project_invalid = null;

	public synchronized static ImageIcon getProject() {
		if (project == null ) {
			project = loadImageIcon("datamodelicons/project.gif");
		}
		return project;
	}
	public synchronized static ImageIcon getProject_Expanded() {
		if (project_expanded == null ) {
			project_expanded = loadImageIcon("datamodelicons/project_expanded.gif");
		}
		return project_expanded;
	}

	public synchronized static ImageIcon getProject_Invalid() {
		if (project_invalid == null ) {
			project_invalid = getInvalidIcon(getProject());
		}
		return project_invalid;
	}

    private static ImageIcon propagatedprotection = null;
	
	public synchronized static ImageIcon getPropagatedProtection() {
		if (propagatedprotection == null ) {
			propagatedprotection = loadImageIcon("propagatedprotection.png");
		}
		return propagatedprotection;
	}
  
	private static ImageIcon recorddef_group = null;
    /**
     * The protected group icons load from the root folder as .png files, while their unprotected
     * counterparts load from "datamodelicons/" as .gif files. The protected groups have no
     * expanded or invalid variants here.
     */
    private static ImageIcon protectedrecorddef_group = null;
	private static ImageIcon recorddef_group_redefined = null;
    private static ImageIcon protectedrecorddef_group_redefined = null;
	private static ImageIcon recorddef_group_expanded = null;
	private static ImageIcon recorddef_group_invalid = null;
	
	/**
	 * This method returns the icon associated with groups of (unprotected) record definitions
	 */
	public synchronized static ImageIcon getRecordDef_Group() {
		if (recorddef_group == null ) {
			recorddef_group = loadImageIcon("datamodelicons/recorddef_group.gif");
		}
		return recorddef_group;
	}

    /**
	 * This method returns the icon associated with groups of protected record definitions
	 */
	public synchronized static ImageIcon getProtectedRecordDef_Group() {
		if (protectedrecorddef_group == null ) {
			// Loaded independently of getRecordDef_Group(). Changing the unprotected group icon
			// does not change this one.
			protectedrecorddef_group= loadImageIcon("protectedrecorddef_group.png");
		}
		return protectedrecorddef_group;
	}

    /**
	 * This method returns the icon associated with groups of (unprotected) redefined record definitions
	 */
	public synchronized static ImageIcon getRecordDef_Group_Redefined() {
		if (recorddef_group_redefined == null ) {
			recorddef_group_redefined = loadImageIcon("datamodelicons/recorddef_group_redefined.gif");
		}
		return recorddef_group_redefined;
	}

    /**
	 * This method returns the icon associated with groups of protected redefined record definitions
	 */
	public synchronized static ImageIcon getProtectedRecordDef_Group_Redefined() {
		if (protectedrecorddef_group_redefined == null ) {
			protectedrecorddef_group_redefined = loadImageIcon("protectedrecorddef_group_redefined.png");
		}
		return protectedrecorddef_group_redefined;
	}

	public synchronized static ImageIcon getRecordDef_Group_Expanded() {
		if (recorddef_group_expanded == null ) {
			recorddef_group_expanded = loadImageIcon("datamodelicons/recorddef_group_expanded.gif");
		}
		return recorddef_group_expanded;
	}

	public synchronized static ImageIcon getRecordDef_Group_Invalid() {
		if (recorddef_group_invalid == null ) {
			recorddef_group_invalid = getInvalidIcon(getRecordDef_Group());
		}
		return recorddef_group_invalid;
	}

	private static ImageIcon recorddef_source = null;
	private static ImageIcon recorddef_source_expanded = null;
	private static ImageIcon recorddef_source_invalid = null;
	
	/**
	 * This method returns the icon associated with (unprotected) source tables.
	 */
	public synchronized static ImageIcon getRecordDef_Source() {
		if (recorddef_source == null ) {
			// The file name is "sourcetable.png", not "recorddef_source". A file renamed to match
			// the method name would not be picked up.
			recorddef_source = loadImageIcon("datamodelicons/sourcetable.png");
		}
		return recorddef_source;
	}

	public synchronized static ImageIcon getRecordDef_Source_Expanded() {
		if (recorddef_source_expanded == null ) {
			// No separate expanded image. The expanded field holds the same object as the plain
			// source table icon.
			recorddef_source_expanded = getRecordDef_Source();
		}
		return recorddef_source_expanded;
	}

	public synchronized static ImageIcon getRecordDef_Source_Invalid() {
		if (recorddef_source_invalid == null ) {
			recorddef_source_invalid = getInvalidIcon(getRecordDef_Source());
		}
		return recorddef_source_invalid;
	}

	private static ImageIcon recorddef_target = null;
	private static ImageIcon recorddef_target_expanded = null;
	private static ImageIcon recorddef_target_invalid = null;
	
	/**
	 * This method returns the icon associated with (unprotected) target tables.
	 */
	public synchronized static ImageIcon getRecordDef_Target() {
		if (recorddef_target == null ) {
			recorddef_target = loadImageIcon("datamodelicons/targettable.png");
		}
		return recorddef_target;
	}

	public synchronized static ImageIcon getRecordDef_Target_Expanded() {
		if (recorddef_target_expanded == null ) {
			// No separate expanded image. The expanded field holds the same object as the plain
			// target table icon.
			recorddef_target_expanded = getRecordDef_Target();
		}
		return recorddef_target_expanded;
	}

	public synchronized static ImageIcon getRecordDef_Target_Invalid() {
		if (recorddef_target_invalid == null ) {
			recorddef_target_invalid = getInvalidIcon(getRecordDef_Target());
		}
		return recorddef_target_invalid;
	}

	private static ImageIcon recorddef_unspecified = null;
	private static ImageIcon recorddef_unspecified_expanded = null;
	private static ImageIcon recorddef_unspecified_invalid = null;
	
	/**
	 * This method returns the icon associated with records/tables that
	 * are not defined as part of the source or target data model.
	 */
	public synchronized static ImageIcon getRecordDef_Unspecified() {
		if (recorddef_unspecified == null ) {
			recorddef_unspecified = loadImageIcon("datamodelicons/unspecifiedtable.gif");
		}
		return recorddef_unspecified;
	}

	public synchronized static ImageIcon getRecordDef_Unspecified_Expanded() {
		if (recorddef_unspecified_expanded == null ) {
			// No separate expanded image. The expanded field holds the same object as the plain
			// unspecified table icon.
			recorddef_unspecified_expanded = getRecordDef_Unspecified();
		}
		return recorddef_unspecified_expanded;
	}

	public synchronized static ImageIcon getRecordDef_Unspecified_Invalid() {
		if (recorddef_unspecified_invalid == null ) {
			recorddef_unspecified_invalid = getInvalidIcon(getRecordDef_Unspecified());
		}
		return recorddef_unspecified_invalid;
	}

	private static ImageIcon recorddefset_source = null;
	private static ImageIcon recorddefset_source_expanded = null;
	private static ImageIcon recorddefset_source_invalid = null;
	
	public synchronized static ImageIcon getRecordDefSet_Source() {
		if (recorddefset_source == null ) {
            // Both the plain and the expanded set icons take the result of getSourceTable(). That
            // result is cached in two separate fields here.
            recorddefset_source = getSourceTable();
		}
		return recorddefset_source;
	}
	public synchronized static ImageIcon getRecordDefSet_Source_Expanded() {
		if (recorddefset_source_expanded == null ) {
            recorddefset_source_expanded = getSourceTable();
		}
		return recorddefset_source_expanded;
	}

	public synchronized static ImageIcon getRecordDefSet_Source_Invalid() {
		if (recorddefset_source_invalid == null ) {
			// Derived through getRecordDefSet_Source(). This icon is a separate object from
			// getRecordDef_Source_Invalid(), even if both start from the same image.
			recorddefset_source_invalid = getInvalidIcon(getRecordDefSet_Source());
		}
		return recorddefset_source_invalid;
	}

	private static ImageIcon recorddefset_target = null;
	private static ImageIcon recorddefset_target_expanded = null;
	private static ImageIcon recorddefset_target_invalid = null;
	
	public synchronized static ImageIcon getRecordDefSet_Target() {
		if (recorddefset_target == null ) {
            // A target record definition set reuses the single target table icon object from
            // getRecordDef_Target(). The plain and expanded set icons are therefore the same
            // object as that icon.
            recorddefset_target = getRecordDef_Target();
		}
		return recorddefset_target;
	}

	public synchronized static ImageIcon getRecordDefSet_Target_Expanded() {
		if (recorddefset_target_expanded == null ) {
            recorddefset_target_expanded = getRecordDef_Target();
		}
		return recorddefset_target_expanded;
	}

	public synchronized static ImageIcon getRecordDefSet_Target_Invalid() {
		if (recorddefset_target_invalid == null ) {
			// Produces a second invalid target icon, independent of the one cached in
			// getRecordDef_Target_Invalid(). Both are derived from the same base object.
			recorddefset_target_invalid = getInvalidIcon(getRecordDefSet_Target());
		}
		return recorddefset_target_invalid;
	}

	private static ImageIcon recordinstance_source = null;
	private static ImageIcon recordinstance_source_expanded = null;
	private static ImageIcon recordinstance_source_invalid = null;
	
	/**
	 * This method returns the icon associated with record instances
	 * of source table definitions.
	 */
	public synchronized static ImageIcon getRecordInstance_Source() {
		if (recordinstance_source == null ) {
			recordinstance_source = loadImageIcon("datamodelicons/recordinstance_source.png");
		}
		return recordinstance_source;
	}

	public synchronized static ImageIcon getRecordInstance_Source_Expanded() {
		if (recordinstance_source_expanded == null ) {
			// No separate expanded image. The expanded field holds the same object as the plain
			// record instance icon.
			recordinstance_source_expanded = getRecordInstance_Source();
		}
		return recordinstance_source_expanded;
	}

	public synchronized static ImageIcon getRecordInstance_Source_Invalid() {
		if (recordinstance_source_invalid == null ) {
            recordinstance_source_invalid = getInvalidIcon(getRecordInstance_Source());
		}
		return recordinstance_source_invalid;
	}

	private static ImageIcon recordinstance_target = null;
	private static ImageIcon recordinstance_target_expanded = null;
    
   
	/**
	 * This element has only plain and expanded icons. This class has no invalid variant for target
	 * record instances.
	 */
	public synchronized static ImageIcon getRecordInstance_Target() {
		if (recordinstance_target == null ) {
			recordinstance_target = loadImageIcon("datamodelicons/recordinstance_target.png");
		}
		return recordinstance_target;
	}

	public synchronized static ImageIcon getRecordInstance_Target_Expanded() {
		if (recordinstance_target_expanded == null ) {
			// No separate expanded image. The expanded field holds the same object as the plain
			// record instance icon.
			recordinstance_target_expanded = getRecordInstance_Target();
		}
		return recordinstance_target_expanded;
	}

}
