/*
 * Supplies the Swing ImageIcon objects used across the application's menus, toolbars, trees and
 * compare screens. Each icon is read through loadImageIcon from a resource under
 * com/elnetec/dfdm/uisupport/gifs/ and kept in a private static field. A getter takes the
 * GIFConstants.class monitor, loads its icon only while the field is still null, and then returns
 * the cached object, so every caller shares one instance per field. Invalid, warning and locked
 * variants are built from a base getter plus an overlay (the eagerly loaded invalid image, the
 * caution icon or the lock decorator) through getInvalidIcon, getWarningIcon and getDecoratedIcon.
 * Getters call one another while holding the monitor, which is allowed because Java monitors are
 * reentrant and the caching getters all lock the same class object.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Toolkit;
import java.net.URL;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

/**
 * Silences IDE warnings about non-externalized string literals; the resource names below are
 * literal strings passed straight to loadImageIcon.
 */
@SuppressWarnings("nls")
public class GIFConstants
{
	// positions
	static public int LEFT = 2;
	/**
	 * Position code 3, one past LEFT's 2. Both are plain public static ints rather than final
	 * constants, so callers read whatever value is current.
	 */
	static public int BOTTOM = 3;
	/**
	 * Shared by every getGreyScaleIcon call rather than built per icon. In Swing's GrayFilter the
	 * true argument selects the brightened variant and 70 is the percentage of gray on a 0 to 100
	 * scale, so greyed icons come out light and washed out, not dark.
	 */
	static public GrayFilter greyFilter = new GrayFilter(true, 70);

	// cached images
	private static ImageIcon about = null;
	/**
	 * Each of these fields starts null and is set by its own getter the first time that getter
	 * runs under the class lock; no shown code puts a field back to null, so once a field holds an
	 * icon it keeps that object for the life of the class.
	 */
	private static ImageIcon aboutbox = null;
	private static ImageIcon accept3 = null;
	private static ImageIcon addconnection = null;
	private static ImageIcon addelse = null;
	private static ImageIcon addexpression = null;
	private static ImageIcon addif = null;
	private static ImageIcon addParenthesis = null;
	private static ImageIcon addreturn = null;
	private static ImageIcon addtableview = null;
	private static ImageIcon addwhile = null;
	private static ImageIcon algorithmicProtection = null;
	private static ImageIcon dataGenerationProtection = null;
	private static ImageIcon apprelationships = null;
	private static ImageIcon arrow = null;
	private static ImageIcon asterisks = null;
	private static ImageIcon blank = null;
	private static ImageIcon blowfish = null;
	private static ImageIcon browsesource = null;
	private static ImageIcon browsesource32 = null;
	private static ImageIcon browsetarget = null;
	private static ImageIcon caution = null;
	private static ImageIcon cautionbig = null;
	private static ImageIcon cautiondecorator = null;
	private static ImageIcon checkmark = null;
	private static ImageIcon clear_delete = null;
	private static ImageIcon closefolder = null;
	private static ImageIcon closeleaf = null;
	private static ImageIcon collapse = null;
	private static ImageIcon colorChooser32 = null;
	private static ImageIcon compare = null;
	private static ImageIcon compuwareicon = null;
	private static ImageIcon conditional = null;
	private static ImageIcon condpanelgraphic = null;
	private static ImageIcon conditionalProtection = null;
	private static ImageIcon connect = null;
	private static ImageIcon connect3 = null;
	private static ImageIcon connectors = null;
	private static ImageIcon connectorsclosed = null;
	private static ImageIcon constraint = null;
	private static ImageIcon convset = null;
	/**
	 * Filled by getCodePage32Icon, whose resource is comparepro/world.gif; the field name and the
	 * file name differ.
	 */
	private static ImageIcon codePage32 = null;
	private static ImageIcon copyicon = null;
	private static ImageIcon cprotree = null;
	private static ImageIcon cpsplash = null;
	private static ImageIcon cpwrlogo = null;
	private static ImageIcon createResultsReport = null;
	private static ImageIcon createReportIcon = null;
	private static ImageIcon createPasswordOverrideUtilIcon = null;
	private static ImageIcon createDBCleanupIcon = null;
	private static ImageIcon cut = null;
	private static ImageIcon datacompare = null;
	private static ImageIcon dataBrowse32 = null;
	
	private static ImageIcon datadefinitionsicon = null;
	private static ImageIcon datadefinitionsiconclosed = null;
	/**
	 * Filled by getDataDifferencesViewer32Icon from comparepro/dataDifferencesViewer32.gif.
	 */
	private static ImageIcon dataDifferencesViewer32 = null;
	private static ImageIcon datageneration16 = null;
	private static ImageIcon agingProtection = null;
	private static ImageIcon agingBusinessRule = null;
	private static ImageIcon patternProtection = null;
	private static ImageIcon datetime32 = null;
	/**
	 * Filled by getDateTime32Icon from comparepro/datetime32.gif; the datetime32 field declared
	 * just above is not the one that getter uses.
	 */
	private static ImageIcon datetimelarge = null;
	private static ImageIcon datetime16 = null;
	private static ImageIcon datageneration32 = null;
	private static ImageIcon dbtable = null;
	private static ImageIcon dbtablesource = null;
	private static ImageIcon dbtabletarget = null;
	private static ImageIcon decriptProtection = null;
	private static ImageIcon defsclosed = null;
	private static ImageIcon delete = null;
	private static ImageIcon deletetableview = null;
	private static ImageIcon deletevariable = null;
	private static ImageIcon des = null;
	private static ImageIcon des3 = null;
	private static ImageIcon disguisecompletion = null;
	private static ImageIcon downarrow = null;
	/**
	 * Holds down.gif for getDownArrowIcon, separate from the downarrow field that getDownArrow
	 * fills from downarrow.gif.
	 */
	private static ImageIcon down = null;
	private static ImageIcon dpfieldstart = null;
	private static ImageIcon dpfieldstartsel = null;
	private static ImageIcon dpappicon = null;
	private static ImageIcon dpicon = null;
	private static ImageIcon dpiconlarge = null;
	private static ImageIcon dpmanager = null;
	private static ImageIcon dpoverlay = null;
	private static ImageIcon dprecordstart = null;
	private static ImageIcon dprecordstartsel = null;
	private static ImageIcon dpwelcome = null;
	private static ImageIcon editconnection = null;
	private static ImageIcon ellipse = null;
	private static ImageIcon encryptProtection = null;
	private static ImageIcon encryptionExists = null;
	private static ImageIcon excel = null;
	private static ImageIcon exit = null;
	private static ImageIcon exporttoDDL = null;
	private static ImageIcon execute = null;
	private static ImageIcon execution = null;
	private static ImageIcon expression = null;
	private static ImageIcon extract = null;
	private static ImageIcon fieldmasking = null;
	private static ImageIcon fileaid_title = null;
	private static ImageIcon fileExport = null;
	/**
	 * Filled by getFinal from final.gif; a field named just final would not compile, since final
	 * is a Java keyword.
	 */
	private static ImageIcon finalgif = null;
	private static ImageIcon finishEncrypt = null;
	private static ImageIcon first = null;
	private static ImageIcon flag = null;
	private static ImageIcon frameIcon = null;
	private static ImageIcon function = null;
	private static ImageIcon funcExpEditor = null;
	private static ImageIcon funcleaf = null;
	private static ImageIcon generatedata = null;
	private static ImageIcon greenCheck = null;
	private static ImageIcon group = null;
	private static ImageIcon help = null;
	private static ImageIcon horizontal_banner = null;
	private static ImageIcon init = null;
	private static ImageIcon insertexpression = null;
	private static ImageIcon insertif = null;
	private static ImageIcon insertreturn = null;
	private static ImageIcon insertwhile = null;
	// loaded up front, unlike the other cached images
	/**
	 * This is the one icon loaded while the class initializes rather than on first request. Its
	 * path also carries a "datamodelicons/" prefix that the lazily loaded names lack. If
	 * loadImageIcon threw here, class initialization would fail and every getter in the class
	 * would become unusable, not just getInvalid.
	 */
	// overlay used to mark an icon as invalid
	private static ImageIcon invalid = loadImageIcon("datamodelicons/invalid.gif");
	/**
	 * A standalone image filled lazily by getInvalid32x32 from the top-level invalid32x32.gif,
	 * unrelated to the datamodelicons/invalid.gif overlay held in invalid.
	 */
	private static ImageIcon invalid32x32 = null;
	private static ImageIcon invaliddecorator = null;
	private static ImageIcon keyfield = null;
	private static ImageIcon killconversion = null;
	private static ImageIcon last = null;
	/**
	 * Filled by getLeft from left.gif; the LEFT position code above is an unrelated int, and Java
	 * treats the two names as different because of case.
	 */
	private static ImageIcon left = null;
	private static ImageIcon legal = null;
	private static ImageIcon load = null;
	private static ImageIcon lock = null;
	private static ImageIcon logdetail = null;
	private static ImageIcon loglarge = null;
	private static ImageIcon logmanager16 = null;
	private static ImageIcon logmanager32 = null;
	private static ImageIcon lookupProtection = null;
	private static ImageIcon lookupComplete = null;
	private static ImageIcon lucomplete = null;
	private static ImageIcon mapdetail = null;
	private static ImageIcon mapeditor = null;
	private static ImageIcon mapexpression = null;
	private static ImageIcon mapSourceKeys = null;
	private static ImageIcon mapTargetFields = null;
	/**
	 * Filled by getMaxmize, whose resource is maximized.gif.
	 */
	private static ImageIcon maximize = null;
	private static ImageIcon metadataeditor = null;
	private static ImageIcon metatreenode = null;
	private static ImageIcon metatreenodegrey = null;
	private static ImageIcon morebuttonsarrow = null;
	private static ImageIcon navigationTreeNode = null;
	private static ImageIcon navigationTreeNodeSelected = null;
	private static ImageIcon newconversion = null;
	private static ImageIcon newvariable = null;
	private static ImageIcon next = null;
	/**
	 * Filled by getNormal, whose resource is normalized.gif.
	 */
	private static ImageIcon normalize = null;
	private static ImageIcon notation = null;
	private static ImageIcon occurs = null;
	private static ImageIcon open = null;
	private static ImageIcon openfolder = null;
	private static ImageIcon openfromrepository = null;
	private static ImageIcon opensql = null;
	private static ImageIcon openxml = null;
	private static ImageIcon paste = null;
	private static ImageIcon panelclose = null;
	private static ImageIcon preferences = null;
	private static ImageIcon prev = null;
	private static ImageIcon printpreview = null;
	private static ImageIcon printsetup = null;
	private static ImageIcon print = null;
	private static ImageIcon processing = null;
	private static ImageIcon protectedTable = null;
	private static ImageIcon protectedTableDisabled = null;
	private static ImageIcon protectedTableTarget = null;
	private static ImageIcon protectedSQLTable = null;
	private static ImageIcon protectedXRef = null;
	private static ImageIcon quickReport = null;
	private static ImageIcon recreateconnection = null;
	private static ImageIcon regrepository = null;
	private static ImageIcon redefines = null;
	private static ImageIcon redo = null;
	private static ImageIcon refresh = null;
	private static ImageIcon remove = null;
	private static ImageIcon rename = null;
	private static ImageIcon reset7 = null;
	private static ImageIcon resetddltodefault = null;
	private static ImageIcon resetmetadata = null;
	private static ImageIcon repomover = null;
	private static ImageIcon repomover16 = null;
	private static ImageIcon repotable = null;
	private static ImageIcon repository = null;
	private static ImageIcon repositorydefault = null;
	private static ImageIcon repositorydefault32 = null;
	private static ImageIcon repositorymanager = null;
	private static ImageIcon reset = null;
	private static ImageIcon returnLookupFields = null;
	private static ImageIcon right = null;
	private static ImageIcon runServer32 = null;
	private static ImageIcon savetorepository = null;
	private static ImageIcon save = null;
	private static ImageIcon saveas = null;
	private static ImageIcon saveasrepository = null;
	private static ImageIcon search = null;
	private static ImageIcon sendconversion = null;
	private static ImageIcon saveassql = null;
	private static ImageIcon saveasxml = null;
	private static ImageIcon selectEncrypt = null;
	private static ImageIcon selectEncryptFields = null;
	private static ImageIcon sourcetable = null;
	private static ImageIcon source = null;
	/**
	 * Filled by getSourceTableClosed, which ends up storing the same object as
	 * getRecordDef_Source.
	 */
	private static ImageIcon sourcetableclosed = null;
	private static ImageIcon sourcetablelocked = null;
	private static ImageIcon spacer = null;
	private static ImageIcon sqlstatementsource = null;
	private static ImageIcon startWithShield = null;
	private static ImageIcon statement = null;
	private static ImageIcon target = null;
	/**
	 * Its getter asks for Conditionaltarget.gif with a capital C; loadImageIcon passes the name
	 * through unchanged, case included.
	 */
	private static ImageIcon conditionaltarget = null;
	private static ImageIcon targettable = null;
	private static ImageIcon targettableclosed = null;
	private static ImageIcon targettablelocked = null;
	private static ImageIcon textCompare32 = null;
	private static ImageIcon undo = null;
	private static ImageIcon up = null;
	private static ImageIcon uparrow = null;
	private static ImageIcon updateTarget = null;
	private static ImageIcon uniqueTranslation = null;
	private static ImageIcon userdropdownicon = null;
	private static ImageIcon userencryption = null;
	private static ImageIcon validate = null;
	/**
	 * Filled by getVariable from variables.gif, plural, while getNewVariable uses newvariable.gif.
	 */
	private static ImageIcon variable = null;
	private static ImageIcon viewDDL = null;
	private static ImageIcon viewlogsthisconversion = null;
	private static ImageIcon view = null;
	private static ImageIcon viewlog = null;
	private static ImageIcon zipfile = null;
	private static ImageIcon hideIdenticals = null;

	private static ImageIcon alteroptions = null;
	private static ImageIcon alteroptions_expanded = null;
	private static ImageIcon alteroptions_invalid = null;
	private static ImageIcon attribute = null;
	private static ImageIcon protectedattribute = null;
	private static ImageIcon attribute_expanded = null;
	private static ImageIcon protectedattribute_expanded = null;
	private static ImageIcon attribute_invalid = null;
	private static ImageIcon connection = null;
	private static ImageIcon connection_expanded = null;
	private static ImageIcon connection_invalid = null;
	private static ImageIcon connectionset = null;
	private static ImageIcon connectionset_expanded = null;
	private static ImageIcon connectionset_invalid = null;
	private static ImageIcon createoptions = null;
	private static ImageIcon createoptions_expanded = null;
	private static ImageIcon createoptions_invalid = null;
	private static ImageIcon datagenfunction = null;
	private static ImageIcon datagenfunction32 = null;
	private static ImageIcon dataprivacy = null;
	private static ImageIcon dataserver = null;
	private static ImageIcon dataserver_expanded = null;
	private static ImageIcon dataserver_invalid = null;
	private static ImageIcon dataserverset = null;
	private static ImageIcon dataserverset_expanded = null;
	private static ImageIcon dataserverset_invalid = null;
	private static ImageIcon deleteoptions = null;
	private static ImageIcon deleteoptions_expanded = null;
	private static ImageIcon deleteoptions_invalid = null;
	private static ImageIcon elsestatement = null;
	private static ImageIcon elsestatement_expanded = null;
	private static ImageIcon elsestatement_invalid = null;
	private static ImageIcon executionserver = null;
	private static ImageIcon executionserver32 = null;
	private static ImageIcon executionserver_expanded = null;
	private static ImageIcon executionserver_invalid = null;
	private static ImageIcon executionserverset = null;
	private static ImageIcon executionserverset_expanded = null;
	private static ImageIcon executionserverset_invalid = null;
	private static ImageIcon field = null;
	private static ImageIcon protectedField = null;
	private static ImageIcon field_expanded = null;
	private static ImageIcon protectedfield_expanded = null;
	private static ImageIcon field_invalid = null;
	private static ImageIcon field_key = null;
	private static ImageIcon protectedfield_key = null;
	private static ImageIcon field_key_expanded = null;
	private static ImageIcon protectedfield_key_expanded = null;
	private static ImageIcon field_key_invalid = null;
	private static ImageIcon field_identity = null;
	private static ImageIcon protectedfield_identity = null;
	private static ImageIcon field_identity_expanded = null;
	private static ImageIcon protectedfield_identity_expanded = null;
	private static ImageIcon field_identity_invalid = null;
	private static ImageIcon field_identity_key = null;
	private static ImageIcon protectedfield_identity_key = null;
	private static ImageIcon field_identity_key_expanded = null;
	private static ImageIcon protectedfield_identity_key_expanded = null;
	private static ImageIcon field_identity_key_invalid = null;
	private static ImageIcon fieldredefined = null;
	private static ImageIcon protectedfieldredefined = null;
	private static ImageIcon fieldmapping = null;
	private static ImageIcon fieldmapping_expanded = null;
	private static ImageIcon fieldmapping_invalid = null;
	private static ImageIcon fieldname = null;
	private static ImageIcon fieldname_expanded = null;
	private static ImageIcon fieldname_invalid = null;
	private static ImageIcon ifstatement = null;
	private static ImageIcon ifstatement_expanded = null;
	private static ImageIcon ifstatement_invalid = null;
	private static ImageIcon insertoptions = null;
	private static ImageIcon insertoptions_expanded = null;
	private static ImageIcon insertoptions_invalid = null;
	private static ImageIcon lockdecorator = null;
	private static ImageIcon lookup = null;
	private static ImageIcon lookup_expanded = null;
	private static ImageIcon lookup_invalid = null;
	private static ImageIcon lookupset = null;
	private static ImageIcon lookupset_expanded = null;
	private static ImageIcon lookupset_invalid = null;
	private static ImageIcon manager = null;
	private static ImageIcon mapping = null;
	private static ImageIcon mapping_expanded = null;
	private static ImageIcon mapping_invalid = null;
	private static ImageIcon mapto = null;
	private static ImageIcon mapto_expanded = null;
	private static ImageIcon mapto_invalid = null;
	private static ImageIcon meta = null;
	private static ImageIcon metadataentry_database = null;
	private static ImageIcon metadataentry_database_expanded = null;
	private static ImageIcon metadataentry_database_invalid = null;
	private static ImageIcon metadataentry_metadataeditor = null;
	private static ImageIcon metadataentry_metadataeditor_expanded = null;
	private static ImageIcon metadataentry_metadataeditor_invalid = null;
	private static ImageIcon metadataentry_repository = null;
	private static ImageIcon metadataentry_repository_expanded = null;
	private static ImageIcon metadataentry_repository_invalid = null;
	private static ImageIcon newConversionLge = null;
	private static ImageIcon param = null;
	private static ImageIcon param_expanded = null;
	private static ImageIcon param_invalid = null;
	private static ImageIcon paramset = null;
	private static ImageIcon paramset_expanded = null;
	private static ImageIcon paramset_invalid = null;
	private static ImageIcon project = null;
	private static ImageIcon project_expanded = null;
	private static ImageIcon project_invalid = null;
	private static ImageIcon propagatedprotection = null;
	private static ImageIcon recorddef_group = null;
	private static ImageIcon protectedrecorddef_group = null;
	private static ImageIcon recorddef_group_redefined = null;
	private static ImageIcon protectedrecorddef_group_redefined = null;
	private static ImageIcon recorddef_group_expanded = null;
	private static ImageIcon recorddef_group_invalid = null;
	private static ImageIcon recorddef_source = null;
	private static ImageIcon recorddef_source_expanded = null;
	private static ImageIcon recorddef_source_invalid = null;
	private static ImageIcon recorddef_target = null;
	private static ImageIcon recorddef_target_expanded = null;
	private static ImageIcon recorddef_target_invalid = null;
	private static ImageIcon recorddef_unspecified = null;
	private static ImageIcon recorddef_unspecified_expanded = null;
	private static ImageIcon recorddef_unspecified_invalid = null;
	private static ImageIcon recorddefset_source = null;
	private static ImageIcon recorddefset_source_expanded = null;
	private static ImageIcon recorddefset_source_invalid = null;
	private static ImageIcon recorddefset_target = null;
	private static ImageIcon recorddefset_target_expanded = null;
	private static ImageIcon recorddefset_target_invalid = null;
	private static ImageIcon recordinstance_source = null;
	private static ImageIcon recordinstance_source_expanded = null;
	private static ImageIcon recordinstance_target = null;
	private static ImageIcon recordinstance_target_expanded = null;
	private static ImageIcon recordinstance_target_invalid = null;
	private static ImageIcon recordinstanceset = null;
	private static ImageIcon recordinstanceset_expanded = null;
	private static ImageIcon recordinstanceset_invalid = null;
	private static ImageIcon removeParenthesis = null;
	private static ImageIcon reposdatagenfunction = null;
	private static ImageIcon rule = null;
	private static ImageIcon rule_expanded = null;
	private static ImageIcon rule_invalid = null;
	private static ImageIcon rulebody = null;
	private static ImageIcon rulebody_expanded = null;
	private static ImageIcon rulebody_invalid = null;
	private static ImageIcon ruleset = null;
	private static ImageIcon ruleset_expanded = null;
	private static ImageIcon ruleset_invalid = null;
	private static ImageIcon selectioncriteria = null;
	private static ImageIcon selcriappicon = null;
	private static ImageIcon selectioncriteria_expanded = null;
	private static ImageIcon selectioncriteria_invalid = null;
	private static ImageIcon selectioncriteriaset = null;
	private static ImageIcon selectioncriteriaset_expanded = null;
	private static ImageIcon selectioncriteriaset_invalid = null;
	private static ImageIcon smalllock = null;
	private static ImageIcon smalllockfiltered = null;
	private static ImageIcon sqlstatement = null;
	private static ImageIcon sqlstatement_expanded = null;
	private static ImageIcon sqlstatement_invalid = null;
	private static ImageIcon stats32 = null;
	private static ImageIcon tableStructure = null;
	private static ImageIcon task = null;
	private static ImageIcon task_expanded = null;
	private static ImageIcon task_invalid = null;
	private static ImageIcon taskset = null;
	private static ImageIcon taskset_expanded = null;
	private static ImageIcon taskset_invalid = null;
	private static ImageIcon updateoptions = null;
	private static ImageIcon updateoptions_expanded = null;
	private static ImageIcon updateoptions_invalid = null;
	private static ImageIcon user = null;
	private static ImageIcon user_expanded = null;
	private static ImageIcon user_invalid = null;
	private static ImageIcon userset = null;
	private static ImageIcon userset_expanded = null;
	private static ImageIcon userset_invalid = null;
	private static ImageIcon variablefield = null;
	private static ImageIcon variablefield_expanded = null;
	private static ImageIcon variablefield_invalid = null;
	private static ImageIcon variableset = null;
	private static ImageIcon variableset_expanded = null;
	private static ImageIcon variableset_invalid = null;
	private static ImageIcon warning = null;
	private static ImageIcon where = null;
	private static ImageIcon where_expanded = null;
	private static ImageIcon where_invalid = null;
	/**
	 * Read and written only by getWhile and getWhile_Invalid, which load datamodelicons/while.gif
	 * and wrap it.
	 */
	private static ImageIcon while_icon = null;  // named while_icon because while is a reserved word
	private static ImageIcon while_expanded = null;
	private static ImageIcon while_invalid = null;
	private static ImageIcon xmlgroup = null;
	private static ImageIcon protectedxmlgroup = null;
	private static ImageIcon xmlmixed = null;
	private static ImageIcon protectedxmlmixed = null;
	private static ImageIcon xmloccurs = null;
	private static ImageIcon protectedxmloccurs = null;
	private static ImageIcon xref = null;
	private static ImageIcon xref_expanded = null;
	private static ImageIcon xref_invalid = null;
	private static ImageIcon xrefexpression = null;
	private static ImageIcon xrefexpression_expanded = null;
	private static ImageIcon xrefexpression_invalid = null;
	/**
	 * The one warning-style variant in the class: getXRefExpression_Warning builds it from
	 * getXRefExpression plus the caution icon through getWarningIcon.
	 */
	private static ImageIcon xrefexpression_warning = null;
	// xref segment icons
	private static ImageIcon xrefsegment = null;
	/**
	 * The xref segment fields follow the same base, expanded and invalid triple as the other data
	 * model nodes; the invalid one is built from the base, never loaded from a file.
	 */
	private static ImageIcon xrefsegment_expanded = null;
	private static ImageIcon xrefsegment_invalid = null;
	private static ImageIcon xrefset = null;
	private static ImageIcon xrefset_expanded = null;
	private static ImageIcon xrefset_invalid = null;

/*
 * Static ImageIcon fields with lazily loaded getters. Each getter checks and
 * loads its icon while holding the class lock.
 */
	private static ImageIcon newJdbcOverride = null;
	/**
	 * Filled by getNewFilePathOverride from newFilePathOverride.gif.
	 */
	private static ImageIcon newFilePathOverride = null;
	/**
	 * Filled by getNewDataPrivacyRepoNameOverride; the getter's name and this field's name differ.
	 */
	private static ImageIcon newPrivacyRepoNameOverride = null;	

    /**
     * Resolves dpappicon.png to com/elnetec/dfdm/uisupport/gifs/dpappicon.png. The null check and
     * the load both sit inside the lock, so a second thread that arrives during the first load
     * finds the field set once it gets the monitor.
     */
    public static ImageIcon getDPAppIcon() {
    	synchronized(GIFConstants.class)
        {
    		if (dpappicon == null) 
  	          {
    			 dpappicon = loadImageIcon("dpappicon.png");
  	          }
        }
          return dpappicon;     
    }

	/**
	 * Loads about.gif on first use. The return reads the field after leaving the lock, which is
	 * fine because the field only ever moves from null to a value.
	 */
	public static ImageIcon getAbout()
	{
		synchronized(GIFConstants.class)
		{
			if (about == null)
				about = loadImageIcon("about.gif");
		}
		return about;
	}

	/**
	 * Loads blank.gif. If loadImageIcon returns null after catching an exception, the field stays
	 * null and the next call tries the file again instead of caching the failure.
	 */
	public static ImageIcon getBlank()
	{
		synchronized(GIFConstants.class)
		{
			if (blank == null)
				blank = loadImageIcon("blank.gif");
		}
		return blank;
	}

	/**
	 * Also supplies the overlay that getWarningIcon places beside a base icon, so building the
	 * first warning icon loads caution.gif through this getter if nothing has yet.
	 */
	public static ImageIcon getCaution()
	{
		synchronized(GIFConstants.class)
		{
			if (caution == null)
				caution = loadImageIcon("caution.gif");
		}
		return caution;
	}

	/**
	 * The resource is copy.gif, not copyicon.gif; the field name and the file name differ.
	 */
	public static ImageIcon getCopyIcon()
	{
		synchronized(GIFConstants.class)
		{
			if (copyicon == null)
				copyicon = loadImageIcon("copy.gif");
		}
		return copyicon;
	}

	/**
	 * Loads cprotree.gif from the top of the gifs folder, with the resource name passed through
	 * unchanged.
	 */
	public static ImageIcon getCProTree()
	{
		synchronized(GIFConstants.class)
		{
			if (cprotree == null)
				cprotree = loadImageIcon("cprotree.gif");
		}
		return cprotree;
	}

	/**
	 * Loads cpwrlogo.gif; the getter's capitalised name maps onto an all-lowercase file name.
	 */
	public static ImageIcon getCPWRLogo()
	{
		synchronized(GIFConstants.class)
		{
			if (cpwrlogo == null)
				cpwrlogo = loadImageIcon("cpwrlogo.gif");
		}
		return cpwrlogo;
	}

	/**
	 * Loads cut.gif, resolved as com/elnetec/dfdm/uisupport/gifs/cut.gif.
	 */
	public static ImageIcon getCut()
	{
		synchronized(GIFConstants.class)
		{
			if (cut == null)
				cut = loadImageIcon("cut.gif");
		}
		return cut;
	}

	/**
	 * The 16 and 32 getters read separate files, datageneration16.gif and datageneration32.gif;
	 * neither is scaled from the other.
	 */
	public static ImageIcon getDatageneration16()
	{
		synchronized(GIFConstants.class)
		{
			if (datageneration16 == null)
				datageneration16 = loadImageIcon("datageneration16.gif");
		}
		return datageneration16;
	}

	/**
	 * Reads datageneration32.gif into its own field; see getDatageneration16 for the smaller file.
	 */
	public static ImageIcon getDatageneration32()
	{
		synchronized(GIFConstants.class)
		{
			if (datageneration32 == null)
				datageneration32 = loadImageIcon("datageneration32.gif");
		}
		return datageneration32;
	}

	/**
	 * Loads dbtablesource.gif, a top-level file unrelated to the datamodelicons/sourcetable.png
	 * used by getRecordDef_Source.
	 */
	public static ImageIcon getDBTableSource()
	{
		synchronized(GIFConstants.class)
		{
			if (dbtablesource == null)
				dbtablesource = loadImageIcon("dbtablesource.gif");
		}
		return dbtablesource;
	}

	/**
	 * Loads delete.gif, separate from comparepro/deleteRecord.gif that getDeleteRecord uses.
	 */
	public static ImageIcon getDelete()
	{
		synchronized(GIFConstants.class)
		{
			if (delete == null)
				delete = loadImageIcon("delete.gif");
		}
		return delete;
	}

	/**
	 * Loads downarrow.gif into downarrow; getDownArrowIcon caches down.gif in a different field,
	 * so the two return different objects.
	 */
	public static ImageIcon getDownArrow()
	{
		synchronized(GIFConstants.class)
		{
			if (downarrow == null)
				downarrow = loadImageIcon("downarrow.gif");
		}
		return downarrow;
	}

	/**
	 * Loads ellipse.gif, while getEllipseCompare reads comparepro/ellipseCompare.gif into its own
	 * field.
	 */
	public static ImageIcon getEllipse()
	{
        synchronized(GIFConstants.class)
        {
        	  if (ellipse == null) 
	          {
		          ellipse = loadImageIcon("ellipse.gif");	        	  
	          }
        }
       
        return ellipse;
	}

	/**
	 * Loads excel.gif from the top of the gifs folder.
	 */
	public static ImageIcon getExcel()
	{
        synchronized(GIFConstants.class)
        {
        	  if (excel == null) 
	          {
		          excel = loadImageIcon("excel.gif");	        	  
	          }
        }
       
        return excel;
	}

	/**
	 * Loads exit.gif; like the other getters it holds the class lock while the file is read, so
	 * other threads wanting any icon wait.
	 */
	public static ImageIcon getExit()
	{
        synchronized(GIFConstants.class)
        {
        	  if (exit == null) 
	          {
		          exit = loadImageIcon("exit.gif");	        	  
	          }
        }
       
        return exit;
	}

    /**
     * The resource is exporttoddl.gif, all lowercase, even though the field spells DDL in
     * capitals; loadImageIcon uses the name exactly as given.
     */
    public static ImageIcon getExportToDDL()
    {
        synchronized(GIFConstants.class)
        {
            if (exporttoDDL == null)
              {
                  exporttoDDL = loadImageIcon("exporttoddl.gif");
              }
        }

        return exporttoDDL;
    }
    
	/**
	 * Loads execute.gif, a different file from the execution.gif read by getExecution.
	 */
	public static ImageIcon getExecute()
	{
        synchronized(GIFConstants.class)
        {
        	  if (execute == null) 
	          {
		          execute = loadImageIcon("execute.gif");	        	  
	          }
        }
       
        return execute;
	}

	/**
	 * Loads execution.gif into execution; see getExecute for the similarly named execute.gif.
	 */
	public static ImageIcon getExecution()
	{
        synchronized(GIFConstants.class)
        {
        	  if (execution == null) 
	          {
		          execution = loadImageIcon("execution.gif");	        	  
	          }
        }
       
        return execution;
	}

	/**
	 * Reads the top-level expression.gif. getStatement reads datamodelicons/expression.gif, a
	 * different path, into a different field.
	 */
	public static ImageIcon getExpression() {
        synchronized(GIFConstants.class)
        {
        	  if (expression == null) 
	          {
	        	  expression = loadImageIcon("expression.gif");	        	  
	          }
        }
       
        return expression;
	}

	/**
	 * Loads extract.gif on the first call and returns the cached object afterwards.
	 */
	public static ImageIcon getExtract() {
        synchronized(GIFConstants.class)
        {
        	if (extract == null) 
	        {
	        	 extract = loadImageIcon("extract.gif");	        	  
	        }
        }
	       
        return extract;
	}

	/**
	 * Loads frameicon.gif; the getter's camel case does not carry into the file name.
	 */
	public static ImageIcon getFrameIcon() {
        synchronized(GIFConstants.class)
        {
              if (frameIcon == null) 
              {
            	  frameIcon = loadImageIcon("frameicon.gif");	        	  
              }
        }
          return frameIcon;
	}

	/**
	 * Reads a PNG, fieldmasking.png; loadImageIcon does not look at the extension, so GIF, JPEG
	 * and PNG names all go through the same path.
	 */
	public static ImageIcon getFieldMasking() {
		synchronized(GIFConstants.class)
        {
			if (fieldmasking == null) 
			{
				fieldmasking = loadImageIcon("fieldmasking.png");	        	  
			}
        }
        return fieldmasking;
	}
	
	/**
	 * Reads a JPEG, fileaid_title.jpg, through the same loader the GIF icons use.
	 */
	public static ImageIcon getFileAid_Title() {
		synchronized(GIFConstants.class)
      {
     			if (fileaid_title == null) 
     			{
     				fileaid_title = loadImageIcon("fileaid_title.jpg");	        	  
     			}
      }
       return fileaid_title;
	}
	/**
	 * Fills finalgif from final.gif; the getter is named getFinal because the field cannot be
	 * named final.
	 */
	public static ImageIcon getFinal() {
		synchronized(GIFConstants.class)
        {
			if (finalgif == null) 
			{
				finalgif = loadImageIcon("final.gif");	        	  
			}
        }
       
        return finalgif;
	}
	
	/**
	 * Loads flag.gif, separate from flaggreen.gif and flagRed.gif used by getFlagGreen and
	 * getFlagRed.
	 */
	public static ImageIcon getFlag() {
		synchronized(GIFConstants.class)
        {
			if (flag == null) 
			{
				flag = loadImageIcon("flag.gif");	        	  
			}
        }
       
        return flag;
	}

	/**
	 * Loads funcleaf.gif into funcleaf.
	 */
	public static ImageIcon getFuncLeaf() {
		synchronized(GIFConstants.class)
        {
			if (funcleaf == null) 
			{
				funcleaf = loadImageIcon("funcleaf.gif");	        	  
			}
        }
       
        return funcleaf;
	}

	/**
	 * Loads function.gif into function.
	 */
	public static ImageIcon getFunction() {
		synchronized(GIFConstants.class)
        {
			if (function == null) 
			{
				function = loadImageIcon("function.gif");	        	  
			}
        }
       
        return function;
	}
	
	/**
	 * Reads the top-level rule.gif, not datamodelicons/rule.gif that getRule reads, so the two
	 * rule images can differ.
	 */
	public static ImageIcon getFuncExpEditor() {
		synchronized(GIFConstants.class)
        {
			if (funcExpEditor == null) 
			{
				funcExpEditor = loadImageIcon("rule.gif");	        	  
			}
        }
       
        return funcExpEditor;
	}

	/**
	 * The resource is gendata.gif, not generatedata.gif.
	 */
	public static ImageIcon getGeneratedata() {
		synchronized(GIFConstants.class)
        {
			if (generatedata == null) 
			{
				generatedata = loadImageIcon("gendata.gif");	        	  
			}
        }
       
        return generatedata;
	}

	/**
	 * Loads greencheck.gif, lowercase, into greenCheck.
	 */
	public static ImageIcon getGreenCheck() {
		synchronized(GIFConstants.class)
        {
			if (greenCheck == null) 
			{
				greenCheck = loadImageIcon("greencheck.gif");	        	  
			}
        }
       
        return greenCheck;
	}

	/**
	 * Loads group.gif; the record definition group icons come from datamodelicons/ and are
	 * separate.
	 */
	public static ImageIcon getGroup() {
		synchronized(GIFConstants.class)
        {
			if (group == null) 
			{
				group = loadImageIcon("group.gif");	        	  
			}
        }
       
        return group;
	}

	/**
	 * Loads help.gif, separate from onlineHelp.gif used by getOnlineHelp.
	 */
	public static ImageIcon getHelp() {
		synchronized(GIFConstants.class)
        {
			if (help == null) 
			{
				help = loadImageIcon("help.gif");	        	  
			}
        }
        return help;
	}

	/**
	 * Reads a JPEG, horizontal_banner.jpg, resolved under com/elnetec/dfdm/uisupport/gifs/.
	 */
	public static ImageIcon getHorizontal_Banner() {
		synchronized(GIFConstants.class)
        {
			if (horizontal_banner == null) 
			{
				horizontal_banner = loadImageIcon("horizontal_banner.jpg");	        	  
			}
        }
       return horizontal_banner;
	}

	/**
	 * Loads init.gif into init.
	 */
	public static ImageIcon getInit() {
		synchronized(GIFConstants.class)
        {
			if (init == null) 
			{
				init = loadImageIcon("init.gif");	        	  
			}
        }
       
        return init;
	}

	/**
	 * Loads insertexpression.gif into insertexpression.
	 */
	public static ImageIcon getInsertExpression() {
		synchronized(GIFConstants.class)
        {
			if (insertexpression == null) 
			{
				insertexpression = loadImageIcon("insertexpression.gif");	        	  
			}
        }
       
        return insertexpression;
	}

	/**
	 * Loads insertif.gif into insertif.
	 */
	public static ImageIcon getInsertIf() {
		synchronized(GIFConstants.class)
        {
			if (insertif == null) 
			{
				insertif = loadImageIcon("insertif.gif");	        	  
			}
        }
       
        return insertif;
	}

	/**
	 * Loads insertreturn.gif into insertreturn.
	 */
	public static ImageIcon getInsertReturn() {
		synchronized(GIFConstants.class)
        {
			if (insertreturn == null) 
			{
				insertreturn = loadImageIcon("insertreturn.gif");	        	  
			}
        }
       
        return insertreturn;
	}

	/**
	 * Loads insertwhile.gif into insertwhile.
	 */
	public static ImageIcon getInsertWhile() {
		synchronized(GIFConstants.class)
        {
			if (insertwhile == null) 
			{
				insertwhile = loadImageIcon("insertwhile.gif");	        	  
			}
        }
       
        return insertwhile;
	}

	/**
	 * Loads the top-level invalid32x32.gif lazily, unlike the invalid overlay, which is read from
	 * datamodelicons/invalid.gif while the class initializes.
	 */
	public static ImageIcon getInvalid32x32() {
	    synchronized (GIFConstants.class)
	    {
		    if (invalid32x32 == null)
		    {
		        invalid32x32 = loadImageIcon("invalid32x32.gif");
		    }
	    }
	    
	    return invalid32x32;
	}

	/**
	 * Loads keyfield.gif into keyfield. getKeyField_Compare fills the differently cased keyField
	 * from comparepro/keyField.gif, so the two are separate caches.
	 */
	public static ImageIcon getKeyField() {
		synchronized(GIFConstants.class)
        {
			if (keyfield == null) 
			{
				keyfield = loadImageIcon("keyfield.gif");	        	  
			}
        }
       
        return keyfield;
	}

	/**
	 * Loads killconversion.gif into killconversion.
	 */
	public static ImageIcon getKillConversion() {
		synchronized(GIFConstants.class)
        {
			if (killconversion == null) 
			{
				killconversion = loadImageIcon("killconversion.gif");	        	  
			}
        }
       
        return killconversion;
	}

	/**
	 * Loads last.gif; getFirst reads first.gif.
	 */
	public static ImageIcon getLast() {
		synchronized(GIFConstants.class)
        {
			if (last == null) 
			{
				last = loadImageIcon("last.gif");	        	  
			}
        }
       
        return last;
	}

	/**
	 * Loads left.gif; getRight reads right.gif into its own field.
	 */
	public static ImageIcon getLeft() {
		synchronized(GIFConstants.class)
        {
			if (left == null) 
			{
				left = loadImageIcon("left.gif");	        	  
			}
        }
       
        return left;
	}

	/**
	 * Loads load.gif into load.
	 */
	public static ImageIcon getLoad() {
		synchronized(GIFConstants.class)
        {
			if (load == null) 
			{
				load = loadImageIcon("load.gif");	        	  
			}
        }
       
        return load;
	}

	/**
	 * Reads a JPEG, legal.jpg.
	 */
	public static ImageIcon getLegal() {
		synchronized(GIFConstants.class)
        {
			if (legal == null) 
			{
				legal = loadImageIcon("legal.jpg");	        	  
			}
        }
       
        return legal;
	}

	/**
	 * Loads lock.gif, which is not the overlay used for locked tables; that comes from
	 * lockdecorator.png through getLockDecorator.
	 */
	public static ImageIcon getLock() {
		synchronized(GIFConstants.class)
        {
			if (lock == null) 
			{
				lock = loadImageIcon("lock.gif");	        	  
			}
        }
       
        return lock;
	}

	/**
	 * Loads logdetail.gif into logdetail.
	 */
	public static ImageIcon getLogDetail() {
		synchronized(GIFConstants.class)
        {
			if (logdetail == null) 
			{
				logdetail = loadImageIcon("logdetail.gif");	        	  
			}
        }
       
        return logdetail;
	}
	/**
	 * Reads loglarge.png, a PNG, into loglarge.
	 */
	public static ImageIcon getLogLarge() {
		synchronized(GIFConstants.class)
      {
			if (loglarge == null) 
			{
				loglarge = loadImageIcon("loglarge.png");	        	  
			}
      }
       
      return loglarge;
	}

	/**
	 * The 16 and 32 log manager getters read two separate files, logmanager16.gif and
	 * logmanager32.gif.
	 */
	public static ImageIcon getLogManager16() {
		synchronized(GIFConstants.class)
      {
			if (logmanager16 == null) 
			{
				logmanager16 = loadImageIcon("logmanager16.gif");	        	  
			}
      }
       
      return logmanager16;
	}

	/**
	 * Reads logmanager32.gif into its own field.
	 */
	public static ImageIcon getLogManager32() {
		synchronized(GIFConstants.class)
      {
			if (logmanager32 == null) 
			{
				logmanager32 = loadImageIcon("logmanager32.gif");	        	  
			}
      }
       
      return logmanager32;
	}

	/**
	 * Reads lucomplete.png into lucomplete. getLookupComplete reads the same file into
	 * lookupComplete, so the two getters return different ImageIcon objects made from one file.
	 */
	public static ImageIcon getLUComplete() {
		synchronized(GIFConstants.class)
      {
			if (lucomplete == null) 
			{
				lucomplete = loadImageIcon("lucomplete.png");	        	  
			}
      }
       
      return lucomplete;
	}

	/**
	 * Does no loading of its own: it hands back the overlay read while the class initialized, and
	 * returns null on every call if that load failed. The local copy is taken inside the lock so
	 * the read follows the same locking as the other getters.
	 */
	public static ImageIcon getInvalid() {
		ImageIcon invalid_gif = null;
		synchronized(GIFConstants.class)
		{
			invalid_gif = GIFConstants.invalid;
		}
		return invalid_gif;
	}

	/**
	 * Loads invaliddecorator.gif. This is not the overlay getInvalidIcon uses; that one is the
	 * invalid field.
	 */
	public static ImageIcon getInvalidDecorator() {
		synchronized(GIFConstants.class)
        {
			if (invaliddecorator == null) 
			{
				invaliddecorator = loadImageIcon("invaliddecorator.gif");	        	  
			}
        }
       
        return invaliddecorator;
	}

	/**
	 * Loads mapdetail.gif into mapdetail.
	 */
	public static ImageIcon getMapDetail() {
		synchronized(GIFConstants.class)
        {
			if (mapdetail == null) 
			{
				mapdetail = loadImageIcon("mapdetail.gif");	        	  
			}
        }
       
        return mapdetail;
	}
	
	/**
	 * Loads mapeditor.gif into mapeditor.
	 */
	public static ImageIcon getMapEditor() {
		synchronized(GIFConstants.class)
        {
			if (mapeditor == null) 
			{
				mapeditor = loadImageIcon("mapeditor.gif");	        	  
			}
        }
       
        return mapeditor;
	}

	/**
	 * The resource is mapping_expression.gif, while the field is named mapexpression.
	 */
	public static ImageIcon getMapExpression() {
		synchronized(GIFConstants.class)
        {
			if (mapexpression == null) 
			{
				mapexpression = loadImageIcon("mapping_expression.gif");	        	  
			}
        }
       
        return mapexpression;
	}

	/**
	 * Reads metadataeditor.png, a PNG.
	 */
	public static ImageIcon getMetadataEditor() {
		synchronized(GIFConstants.class)
        {
			if (metadataeditor == null) 
			{
				metadataeditor = loadImageIcon("metadataeditor.png");	        	  
			}
        }
       
        return metadataeditor;
	}

	/**
	 * Loads maximized.gif into maximize; getNormal reads the paired normalized.gif.
	 */
	public static ImageIcon getMaxmize() {
	    synchronized (GIFConstants.class)
	    {
	        if (maximize == null)
	        {
	            maximize = loadImageIcon("maximized.gif");
	        }
	    }

	    return maximize;
	}

	/**
	 * Loads metatreenode.gif; its grey form comes from a separate file, not from getGreyScaleIcon.
	 */
	public static ImageIcon getMetaTreeNode() {
		synchronized(GIFConstants.class)
        {
			if (metatreenode == null) 
			{
				metatreenode = loadImageIcon("metatreenode.gif");	        	  
			}
        }
       
        return metatreenode;
	}
	
	/**
	 * Reads its own metatreenodegrey.gif rather than filtering getMetaTreeNode through greyFilter.
	 */
	public static ImageIcon getMetaTreeNodeGrey() {
		synchronized(GIFConstants.class)
        {
			if (metatreenodegrey == null) 
			{
				metatreenodegrey = loadImageIcon("metatreenodegrey.gif");	        	  
			}
        }
       
        return metatreenodegrey;
	}

	/**
	 * Loads morebuttonsarrow.gif into morebuttonsarrow.
	 */
	public static ImageIcon getMoreButtonsArrow() {
		synchronized(GIFConstants.class)
        {
			if (morebuttonsarrow == null) 
			{
				morebuttonsarrow = loadImageIcon("morebuttonsarrow.gif");	        	  
			}
        }
       
        return morebuttonsarrow;
	}

	/**
	 * The unselected tree node reads reddiamunsel.gif; getNavigationTreeNodeSelected reads
	 * reddiam.gif.
	 */
	public static ImageIcon getNavigationTreeNode() {
		synchronized(GIFConstants.class)
        {
			if (navigationTreeNode == null) 
			{
				navigationTreeNode = loadImageIcon("reddiamunsel.gif");	        	  
			}
        }
       
        return navigationTreeNode;
	}

	/**
	 * The selected tree node reads reddiam.gif, paired with reddiamunsel.gif in
	 * getNavigationTreeNode.
	 */
	public static ImageIcon getNavigationTreeNodeSelected() {
		synchronized(GIFConstants.class)
        {
			if (navigationTreeNodeSelected == null) 
			{
				navigationTreeNodeSelected = loadImageIcon("reddiam.gif");	        	  
			}
        }
       
        return navigationTreeNodeSelected;
	}

	/**
	 * The resource is new.gif, shared by name with nothing else in the class.
	 */
	public static ImageIcon getNewConversion() {
	      synchronized(GIFConstants.class)
	        {
	  			if (newconversion == null) 
	  			{
	  				newconversion = loadImageIcon("new.gif");	        	  
	  			}
	        }
	      return newconversion;
	}

    /**
     * The file name keeps an uppercase .GIF extension, and loadImageIcon passes it through
     * unchanged, case included.
     */
    public static ImageIcon getNewConversionLge()
    {
        synchronized(GIFConstants.class)
        {
        	if (newConversionLge == null) 
	          {
        		newConversionLge = loadImageIcon("newConversionLge.GIF");	        	  
	          }
        }
       
        return newConversionLge;
    }

	/**
	 * Loads newvariable.gif, singular, while getVariable reads variables.gif.
	 */
	public static ImageIcon getNewVariable() {
		synchronized(GIFConstants.class)
        {
			if (newvariable == null) 
			{
				newvariable = loadImageIcon("newvariable.gif");	        	  
			}
        }
       
        return newvariable;
	}
	/**
	 * Loads newJdbcOverride.gif into newJdbcOverride.
	 */
	public static ImageIcon getNewJdbcOverride() {
		synchronized(GIFConstants.class)
        {
			if (newJdbcOverride == null) 
			{
				newJdbcOverride = loadImageIcon("newJdbcOverride.gif");	        	  
			}
        }
       
        return newJdbcOverride;
	}
	/**
	 * Loads newFilePathOverride.gif into newFilePathOverride.
	 */
	public static ImageIcon getNewFilePathOverride() {
		synchronized(GIFConstants.class)
        {
			if (newFilePathOverride == null) 
			{
				newFilePathOverride = loadImageIcon("newFilePathOverride.gif");	        	  
			}
        }
       
        return newFilePathOverride;
	}
    /**
     * Reads newPrivacyRepoNameOverride.gif into newPrivacyRepoNameOverride, although the getter's
     * name includes DataPrivacy.
     */
    public static ImageIcon getNewDataPrivacyRepoNameOverride() {
		synchronized(GIFConstants.class)
        {
			if (newPrivacyRepoNameOverride == null) 
			{
				newPrivacyRepoNameOverride = loadImageIcon("newPrivacyRepoNameOverride.gif");	        	  
			}
        }
       
        return newPrivacyRepoNameOverride;
	}	

	/**
	 * Loads next.gif; getPrev reads prev.gif.
	 */
	public static ImageIcon getNext() {
		  synchronized(GIFConstants.class)
	        {
			if (next == null) 
			{
				next = loadImageIcon("next.gif");	        	  
			}
		  }
	      return next;
	}

	/**
	 * Loads normalized.gif into normalize, the counterpart of getMaxmize.
	 */
	public static ImageIcon getNormal() {
		synchronized(GIFConstants.class)
        {
			if (normalize == null) 
			{
				normalize = loadImageIcon("normalized.gif");	        	  
			}
        }
       
        return normalize;
	}
	
	/**
	 * Loads open.gif into open.
	 */
	public static ImageIcon getOpen() {
		synchronized(GIFConstants.class)
        {
			if (open == null) 
			{
				open = loadImageIcon("open.gif");	        	  
			}
        }
       
        return open;
	}
	
	/**
	 * Loads openfolder.gif into openfolder.
	 */
	public static ImageIcon getOpenFolder() {
		synchronized(GIFConstants.class)
        {
			if (openfolder == null) 
			{
				openfolder = loadImageIcon("openfolder.gif");	        	  
			}
        }
       
        return openfolder;
	}

	/**
	 * Loads openfromrepository.gif into openfromrepository.
	 */
	public static ImageIcon getOpenFromRepository() {
		   synchronized(GIFConstants.class)
	        {
	  			if (openfromrepository == null) 
	  			{
	  				openfromrepository = loadImageIcon("openfromrepository.gif");	        	  
	  			}
	        }
	       return openfromrepository;
	}

	/**
	 * Loads opensql.gif into opensql.
	 */
	public static ImageIcon getOpenSQL() {
		synchronized(GIFConstants.class)
        {
			if (opensql == null) 
			{
				opensql = loadImageIcon("opensql.gif");	        	  
			}
        }
       
        return opensql;
	}

	/**
	 * Loads occurs.gif; the XML occurs node uses datamodelicons/xmloccurs.gif through
	 * getXmlOccurs.
	 */
	public static ImageIcon getOccurs() {
		   synchronized(GIFConstants.class)
	        {
	  			if (occurs == null) 
	  			{
	  				occurs = loadImageIcon("occurs.gif");	        	  
	  			}
	        }
	       return occurs;
	}

	/**
	 * Loads openxml.gif into openxml. getOpenXML_Compare reads comparepro/openXML.gif into the
	 * differently cased openXML field.
	 */
	public static ImageIcon getOpenXML() {
		synchronized(GIFConstants.class)
        {
			if (openxml == null) 
			{
				openxml = loadImageIcon("openxml.gif");	        	  
			}
        }
       
        return openxml;
	}

	/**
	 * Loads panelclose.gif into panelclose.
	 */
	public static ImageIcon getPanelClose() {
		synchronized(GIFConstants.class)
        {
			if (panelclose == null) 
			{
				panelclose = loadImageIcon("panelclose.gif");	        	  
			}
        }
       
        return panelclose;
	}
	
	/**
	 * Loads paste.gif into paste.
	 */
	public static ImageIcon getPaste() {
		synchronized(GIFConstants.class)
        {
			if (paste == null) 
			{
				paste = loadImageIcon("paste.gif");	        	  
			}
        }
       
        return paste;
	}
	
	/**
	 * Loads preferences.gif into preferences.
	 */
	public static ImageIcon getPreferences() {
		synchronized(GIFConstants.class)
        {
			if (preferences == null) 
			{
				preferences = loadImageIcon("preferences.gif");	        	  
			}
        }
       
        return preferences;
	}
	
	/**
	 * Loads prev.gif, the counterpart of next.gif in getNext.
	 */
	public static ImageIcon getPrev() {
		   synchronized(GIFConstants.class)
	        {
	  			if (prev == null) 
	  			{
	  				prev = loadImageIcon("prev.gif");	        	  
	  			}
	        }
	       return prev;
	}
	
	/**
	 * Loads printpreview.gif into printpreview.
	 */
	public static ImageIcon getPrintPreview() {
		synchronized(GIFConstants.class)
        {
			if (printpreview == null) 
			{
				printpreview = loadImageIcon("printpreview.gif");	        	  
			}
        }
       
        return printpreview;
	}
	
	/**
	 * Loads printsetup.gif into printsetup.
	 */
	public static ImageIcon getPrintSetup() {
		synchronized(GIFConstants.class)
        {
			if (printsetup == null) 
			{
				printsetup = loadImageIcon("printsetup.gif");	        	  
			}
        }
       
        return printsetup;
	}
	
	/**
	 * Loads print.gif into print.
	 */
	public static ImageIcon getPrint() {
		   synchronized(GIFConstants.class)
	        {
	  			if (print == null) 
	  			{
	  				print = loadImageIcon("print.gif");	        	  
	  			}
	        }
	       return print;
	}
	
	/**
	 * Loads processing.gif, separate from comparepro/ProcessingOptions.gif.
	 */
	public static ImageIcon getProcessing() {
		synchronized(GIFConstants.class)
        {
			if (processing == null) 
			{
				processing = loadImageIcon("processing.gif");	        	  
			}
        }
       
        return processing;
	}
	
	/**
	 * Loads redefines.gif into redefines.
	 */
	public static ImageIcon getRedefines() {
		synchronized(GIFConstants.class)
        {
			if (redefines == null) 
			{
				redefines = loadImageIcon("redefines.gif");	        	  
			}
        }
       
        return redefines;
	}

	/**
	 * Loads redo.gif; getUndo reads undo.gif.
	 */
	public static ImageIcon getRedo() {
		synchronized(GIFConstants.class)
        {
			if (redo == null) 
			{
				redo = loadImageIcon("redo.gif");	        	  
			}
        }
       
        return redo;
	}

	/**
	 * Loads refresh.gif into refresh.
	 */
	public static ImageIcon getRefresh() {
		synchronized(GIFConstants.class)
        {
			if (refresh == null) 
			{
				refresh = loadImageIcon("refresh.gif");	        	  
			}
        }
       
        return refresh;
	}

	/**
	 * Loads remove.gif into remove.
	 */
	public static ImageIcon getRemove() {
		synchronized(GIFConstants.class)
        {
			if (remove == null) 
			{
				remove = loadImageIcon("remove.gif");	        	  
			}
        }
       
        return remove;
	}

	/**
	 * Reads regrepository.png, a PNG.
	 */
	public static ImageIcon getRegRepository() {
		synchronized(GIFConstants.class)
        {
			if (regrepository == null) 
			{
				regrepository = loadImageIcon("regrepository.png");	        	  
			}
        }
       
        return regrepository;
	}
	/**
	 * Loads reset7.gif, a file separate from reset.gif in getReset.
	 */
	public static ImageIcon getReset7() {
		synchronized(GIFConstants.class)
        {
			if (reset7 == null) 
			{
				reset7 = loadImageIcon("reset7.gif");	        	  
			}
        }
       
        return reset7;
	}

/*
 * Lazily loaded, synchronized getters for a set of toolbar, tree and
 * protection icons.
 */

	public static ImageIcon getResetDDLToDefault()
    {
        // Qualifies the call as GIFConstants.loadImageIcon; that is the same static method the
        // other getters call unqualified, so it loads resetddltodefault.gif the same way.
        synchronized (GIFConstants.class) {
            if (resetddltodefault == null)
            	resetddltodefault = GIFConstants.loadImageIcon("resetddltodefault.gif");
        }
        return resetddltodefault;
    }
	
	/**
	 * Loads resetmetadata.gif into resetmetadata.
	 */
	public static ImageIcon getResetMetadata()
    {
        synchronized (GIFConstants.class) {
            if (resetmetadata == null)
            	resetmetadata = loadImageIcon("resetmetadata.gif");
        }
        return resetmetadata;
    }

	/**
	 * Loads repomover.gif; the 16 variant reads repomover16.gif separately.
	 */
	public static ImageIcon getRepoMover()
    {
        synchronized (GIFConstants.class) {
            if (repomover == null)
            	repomover = loadImageIcon("repomover.gif");
        }
        return repomover;
    }

	/**
	 * Reads repomover16.gif into its own field, independent of getRepoMover.
	 */
	public static ImageIcon getRepoMover16()
    {
        synchronized (GIFConstants.class) {
            if (repomover16 == null)
            	repomover16 = loadImageIcon("repomover16.gif");
        }
        return repomover16;
    }
	
	/**
	 * Loads repotable.gif into repotable.
	 */
	public static ImageIcon getRepoTable()
    {
        synchronized (GIFConstants.class) {
            if (repotable == null)
            	repotable = loadImageIcon("repotable.gif");
        }
        return repotable;
    }
	
	/**
	 * Loads repository.gif into repository.
	 */
	public static ImageIcon getRepository()
    {
        synchronized (GIFConstants.class) {
            if (repository == null)
            	repository = loadImageIcon("repository.gif");
        }
        return repository;
    }
	
	/**
	 * Loads repositorydefault.gif; the 32 variant reads repositorydefault32.gif.
	 */
	public static ImageIcon getRepositoryDefault()
    {
        synchronized (GIFConstants.class) {
            if (repositorydefault == null)
            	repositorydefault = loadImageIcon("repositorydefault.gif");
        }
        return repositorydefault;
    }

	/**
	 * Reads repositorydefault32.gif into repositorydefault32.
	 */
	public static ImageIcon getRepositoryDefault32()
    {
        synchronized (GIFConstants.class) {
            if (repositorydefault32 == null)
            	repositorydefault32 = loadImageIcon("repositorydefault32.gif");
        }
        return repositorydefault32;
    }

	/**
	 * Reads repositorymanagementutil.png into the field named repositorymanager.
	 */
	public static ImageIcon getRepositoryManagementUtil()
    {
        synchronized (GIFConstants.class) {
            if (repositorymanager == null)
            	repositorymanager = loadImageIcon("repositorymanagementutil.png");
        }
        return repositorymanager;
    }

	/**
	 * Reads datamodelicons/reposdatagenfunction.gif, so the resource sits in the datamodelicons
	 * subfolder under the gifs folder.
	 */
	public static ImageIcon getReposDataGenFunction()

	{
		synchronized ( GIFConstants.class )
		{
			if ( reposdatagenfunction == null )
				reposdatagenfunction = loadImageIcon( "datamodelicons/reposdatagenfunction.gif" );
		}
		return reposdatagenfunction;
	}
	
	/**
	 * Loads reset.gif, separate from reset7.gif.
	 */
	public static ImageIcon getReset()
    {
        synchronized (GIFConstants.class) {
            if (reset == null) {
            	reset = loadImageIcon("reset.gif");
            }
        }
        return reset;
    }
    
    /**
     * Loads save.gif into save. getSaveToRepository and getSaveasDefaultFilter read the same file
     * into other fields, so each returns its own object.
     */
    public static ImageIcon getSave()
    {
        synchronized (GIFConstants.class) {
            if (save == null)
            	save = loadImageIcon("save.gif");
        }
        return save;
    }
    
    /**
     * Loads saveas.gif into saveas; getSaveasRepository reads the same file separately.
     */
    public static ImageIcon getSaveAs()
    {
        synchronized (GIFConstants.class) {
            if (saveas == null) {
            	saveas = loadImageIcon("saveas.gif");
            }
        }
        return saveas;
    }
    
    /**
     * Reads saveas.gif, the same file as getSaveAs, into saveasrepository, so the two getters
     * return distinct ImageIcon objects.
     */
    public static ImageIcon getSaveasRepository()
    {
        synchronized (GIFConstants.class) {
            if (saveasrepository == null)
            	saveasrepository = loadImageIcon("saveas.gif");
        }
        return saveasrepository;
    }
    
    /**
     * Reads save.gif, the same file as getSave, into savetorepository.
     */
    public static ImageIcon getSaveToRepository()
    {
        synchronized (GIFConstants.class) {
            if (savetorepository == null)
            	savetorepository = loadImageIcon("save.gif");
        }
        return savetorepository;
    }

    /**
     * Loads search.gif into search.
     */
    public static ImageIcon getSearch()
    {
        synchronized (GIFConstants.class) {
            if (search == null)
            	search = loadImageIcon("search.gif");
        }
        return search;
    }
	
	/**
	 * Reads startwithshield.png into dataprivacy. getStartWithShield reads the same file into
	 * another field, so the logo and the shield are separate objects.
	 */
	public static ImageIcon getDataPrivacyLogo()

	{
		synchronized ( GIFConstants.class )
		{
			if ( dataprivacy == null )
				dataprivacy = loadImageIcon("startwithshield.png");
		}
		return dataprivacy;
	}
    
	 /**
	  * Loads sendconversion.gif into sendconversion.
	  */
	 public static ImageIcon getSendConversion()
	    {
	        synchronized (GIFConstants.class) {
	            if (sendconversion == null)
	            	sendconversion = loadImageIcon("sendconversion.gif");
	        }
	        return sendconversion;
	    }
   
    /**
     * Loads saveassql.gif into saveassql.
     */
    public static ImageIcon getSaveAsSQL()
    {
        synchronized (GIFConstants.class) {
            if (saveassql == null)
            	saveassql = loadImageIcon("saveassql.gif");
        }
        return saveassql;
    }

    /**
     * Loads saveasxml.gif into saveasxml. getSaveAsXML_Compare fills saveAsXML from
     * comparepro/saveAsXML.gif; Java keeps the two names apart by case.
     */
    public static ImageIcon getSaveAsXML()
    {
        synchronized (GIFConstants.class) {
            if (saveasxml == null)
            	saveasxml = loadImageIcon("saveasxml.gif");
        }
        return saveasxml;
    }

    /**
     * Loads source.gif into source.
     */
    public static ImageIcon getSource()
    {
        synchronized (GIFConstants.class) {
            if (source == null) {
            	source = loadImageIcon("source.gif");
            }
        }
        return source;
    }
    
    /**
     * Loads nothing itself. It stores the object getRecordDef_Source returns, from
     * datamodelicons/sourcetable.png, so both getters hand out one ImageIcon. The nested call
     * re-enters the monitor this thread already holds.
     */
    public static ImageIcon getSourceTable()
    {
        synchronized (GIFConstants.class) {
            if (sourcetable == null) {
            	sourcetable = getRecordDef_Source();
            }
        }
        return sourcetable;
    }

    /**
     * Stores the object getSQLStatement returns, so this getter and getSQLStatement give out the
     * same ImageIcon, from datamodelicons/sqlstatement.png.
     */
    public static ImageIcon getSQlStatementSource()
    {
        synchronized (GIFConstants.class) {
            if (sqlstatementsource == null) {
            	sqlstatementsource = getSQLStatement();
            }
        }
        return sqlstatementsource;
    }
    
    /**
     * Ends up holding the same object as getRecordDef_Source and getSourceTable, so all three
     * return one ImageIcon; the file read beforehand is not kept.
     */
    public static ImageIcon getSourceTableClosed()
    {
        synchronized (GIFConstants.class) {
            if (sourcetableclosed == null) {
            	sourcetableclosed = loadImageIcon("sourcetableclosed.gif");
            	// the loaded image is replaced by the record definition source icon
            	sourcetableclosed = getRecordDef_Source();
            }
        }
        return sourcetableclosed;
    }
    
    /**
     * Builds a decorated icon from getSourceTable() and getLockDecorator(), passing x = 2 and y =
     * 1. getDecoratedIcon has no try/catch, so an exception there propagates to the caller and
     * leaves this field null; the synchronized block still releases the lock.
     */
    public static ImageIcon getSourceTableLocked()
    {
        synchronized (GIFConstants.class) {
            if (sourcetablelocked == null) {
            	sourcetablelocked = getDecoratedIcon(getSourceTable(), 
    		                getLockDecorator(), 2, 1);
            }
        }
        return sourcetablelocked;
    }
    
    /**
     * Loads spacer.gif into spacer.
     */
    public static ImageIcon getSpacer()
    {
        synchronized (GIFConstants.class) {
            if (spacer == null)
            	spacer = loadImageIcon("spacer.gif");
        }
        return spacer;
    }
    
    /**
     * Reads datamodelicons/expression.gif, not the top-level expression.gif that getExpression
     * reads.
     */
    public static ImageIcon getStatement()
    {
        synchronized (GIFConstants.class) {
            if (statement == null)
            	statement = loadImageIcon("datamodelicons/expression.gif");
        }
        return statement;
    }
    
    /**
     * Loads target.gif into target.
     */
    public static ImageIcon getTarget()
    {
        synchronized (GIFConstants.class) {
            if (target == null) {
            	target = loadImageIcon("target.gif");
            }
        }
        return target;
    }

    /**
     * Reads a JPEG, update.jpg, into updateTarget.
     */
    public static ImageIcon getUpdateTarget()
    {
        synchronized (GIFConstants.class) {
            if (updateTarget == null) {
            	updateTarget = loadImageIcon("update.jpg");
            }
        }
        return updateTarget;
    }    
    
    /**
     * The resource name Conditionaltarget.gif starts with a capital C, and loadImageIcon uses it
     * exactly as written.
     */
    public static ImageIcon getConditionalTarget()
    {
        synchronized (GIFConstants.class) {
            if (conditionaltarget == null) {
            	conditionaltarget = loadImageIcon("Conditionaltarget.gif");
            }
        }
        return conditionaltarget;
    }
    
    /**
     * Reads the top-level targettable.png; getRecordDef_Target reads
     * datamodelicons/targettable.png, a different path, into another field.
     */
    public static ImageIcon getTargetTable()
    {
        synchronized (GIFConstants.class) {
            if (targettable == null) {
            	targettable = loadImageIcon("targettable.png");
            }
        }
        return targettable;
    }
    
    /**
     * Stores the object getTargetTable returns, so the closed and open target table getters return
     * the same ImageIcon.
     */
    public static ImageIcon getTargetTableClosed()
    {
        synchronized (GIFConstants.class) {
            if (targettableclosed == null) {
            	targettableclosed = getTargetTable();
            }
        }
        return targettableclosed;
    }
    
    /**
     * Decorates getTargetTable() with getLockDecorator() at x = 2 and y = 1, the same offsets
     * getSourceTableLocked uses. Exceptions propagate, as getDecoratedIcon catches nothing.
     */
    public static ImageIcon getTargetTableLocked()
    {
        synchronized (GIFConstants.class) {
            if (targettablelocked == null) {
            	targettablelocked = getDecoratedIcon(getTargetTable(), 
		                getLockDecorator(), 2, 1);
            }
        }
        return targettablelocked;
    }
    
    /**
     * Loads undo.gif, the counterpart of redo.gif.
     */
    public static ImageIcon getUndo()
    {
        synchronized (GIFConstants.class) {
            if (undo == null)
            	undo = loadImageIcon("undo.gif");
        }
        return undo;
    }
    
    /**
     * Loads uparrow.gif into uparrow; getUpArrowIcon caches up.gif in a separate field.
     */
    public static ImageIcon getUpArrow()
    {
        synchronized (GIFConstants.class) {
            if (uparrow == null)
            	uparrow = loadImageIcon("uparrow.gif");
        }
        return uparrow;
    }
    
    /**
     * Loads validate.gif into validate.
     */
    public static ImageIcon getValidate()
    {
        synchronized (GIFConstants.class) {
            if (validate == null)
            	validate = loadImageIcon("validate.gif");
        }
        return validate;
    }
    
    /**
     * The resource is variables.gif, plural, while the field is variable.
     */
    public static ImageIcon getVariable()
    {
        synchronized (GIFConstants.class) {
            if (variable == null)
            	variable = loadImageIcon("variables.gif");
        }
        return variable;
    }
    
    /**
     * The resource is viewddl.gif, lowercase, while the field is viewDDL.
     */
    public static ImageIcon getViewDDL()
    {
        synchronized (GIFConstants.class) {
            if (viewDDL == null)
            	viewDDL = loadImageIcon("viewddl.gif");
        }
        return viewDDL;
    }

    /**
     * Loads viewlogsthisconversion.gif into viewlogsthisconversion.
     */
    public static ImageIcon getViewLogsThisConversion()
    {
        synchronized (GIFConstants.class) {
            if (viewlogsthisconversion == null)
            	viewlogsthisconversion = loadImageIcon("viewlogsthisconversion.gif");
        }
        return viewlogsthisconversion;
    }
    
    /**
     * Loads viewlog.gif into viewlog.
     */
    public static ImageIcon getViewLog()
    {
        synchronized (GIFConstants.class) {
            if (viewlog == null)
            	viewlog = loadImageIcon("viewlog.gif");
        }
        return viewlog;
    }
     
    /**
     * Loads view.gif into view.
     */
    public static ImageIcon getView()
    {
        synchronized (GIFConstants.class) {
            if (view == null)
            	view = loadImageIcon("view.gif");
        }
        return view;
    }
    
    /**
     * Loads zipfile.gif into zipfile.
     */
    public static ImageIcon getZipFile()
    {
        synchronized (GIFConstants.class) {
            if (zipfile == null)
            	zipfile = loadImageIcon("zipfile.gif");
        }
        return zipfile;
    }

    /**
     * Reads comparepro/filterIdenticals.gif, so the resource comes from the comparepro subfolder
     * even though the getter sits among the general icons.
     */
    public static ImageIcon getHideIdenticals()
    {
        synchronized (GIFConstants.class) {
            if (hideIdenticals == null)
            	hideIdenticals = loadImageIcon("comparepro/filterIdenticals.gif");
        }
        return hideIdenticals;
    }    

/**
 * The resource is algprotection.png, a shortened form of the field name.
 */
public static ImageIcon getAlgorithmicProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( algorithmicProtection == null )
			algorithmicProtection = loadImageIcon("algprotection.png"); 
	}
	return algorithmicProtection;
}

/**
 * Reads conditional.png into conditional.
 */
public static ImageIcon getConditional()

{
	synchronized ( GIFConstants.class )
	{
		if ( conditional == null )
			conditional = loadImageIcon("conditional.png"); 
	}
	return conditional;
}

/** 
 *  Method:		getCondPanelGraphic
 *  Overview:	Panel graphic for Conditional Tabs
 **/

public static ImageIcon getCondPanelGraphic()

{
	// Reads condpanelgraphic.png into condpanelgraphic under the same lock-and-check pattern.
	synchronized ( GIFConstants.class )
	{
		if ( condpanelgraphic == null )
			condpanelgraphic = loadImageIcon("condpanelgraphic.png"); 
	}
	return condpanelgraphic;
}

public static ImageIcon getConditionalProtection()

{
	// The resource is condprotection.png, a shortened form of the field name.
	synchronized ( GIFConstants.class )
	{
		if ( conditionalProtection == null )
			conditionalProtection = loadImageIcon("condprotection.png"); 
	}
	return conditionalProtection;
}

public static ImageIcon getDataGenerationProtection()

{
	// Reads datagenerationprotection.png into dataGenerationProtection.
	synchronized ( GIFConstants.class )
	{
		if ( dataGenerationProtection == null )
			dataGenerationProtection = loadImageIcon("datagenerationprotection.png");
	}
	return dataGenerationProtection;
}

public static ImageIcon getConnect()

{
	// Reads connect.png; getConnect3 reads connect_03.png into a separate field.
	synchronized ( GIFConstants.class )
	{
		if ( connect == null )
			connect = loadImageIcon("connect.png"); 
	}
	return connect;
}

public static ImageIcon getConnect3()

{
	// The resource is connect_03.png, with an underscore and a leading zero that the getter name
	// lacks.
	synchronized ( GIFConstants.class )
	{
		if ( connect3 == null )
			connect3 = loadImageIcon("connect_03.png"); 
	}
	return connect3;
}

public static ImageIcon getDecriptProtection()

{
	// The resource is decprotection.png, while the field keeps the spelling decriptProtection.
	synchronized ( GIFConstants.class )
	{
		if ( decriptProtection == null )
			decriptProtection = loadImageIcon("decprotection.png"); 
	}
	return decriptProtection;
}

public static ImageIcon getDpIcon()

{
	// Reads dpicon.png; the large variant is a separate file, dpiconlarge.png.
	synchronized ( GIFConstants.class )
	{
		if ( dpicon == null )
			dpicon = loadImageIcon("dpicon.png");
	}
	return dpicon;
}

public static ImageIcon getDpIconLarge()

{
	// Reads dpiconlarge.png into its own field rather than scaling getDpIcon.
	synchronized ( GIFConstants.class )
	{
		if ( dpiconlarge == null )
			dpiconlarge = loadImageIcon("dpiconlarge.png");
	}
	return dpiconlarge;
}

/**
 *  Method:		getDpOverlay
 *  Overview:	Overlay Version of DP Icon
 **/

public static ImageIcon getDpOverlay()

{
	// Reads dpoverlay.png into dpoverlay.
	synchronized ( GIFConstants.class )
	{
		if ( dpoverlay == null )
			dpoverlay = loadImageIcon("dpoverlay.png");
	}
	return dpoverlay;
}

public static ImageIcon getEncryptProtection()

{
	// The resource is encprotection.png, a shortened form of the field name.
	synchronized ( GIFConstants.class )
	{
		if ( encryptProtection == null )
			encryptProtection = loadImageIcon("encprotection.png"); 
	}
	return encryptProtection;
}

public static ImageIcon getEncryptionExists()

{
	// The resource is automap.gif, a name unrelated to the field encryptionExists.
	synchronized ( GIFConstants.class )
	{
		if ( encryptionExists == null )
			encryptionExists = loadImageIcon("automap.gif"); 
	}
	return encryptionExists;
}

public static ImageIcon getFinishEncrypt()

{
	// Reads finishencrypt.png into finishEncrypt.
	synchronized ( GIFConstants.class )
	{
		if ( finishEncrypt == null )
			finishEncrypt = loadImageIcon("finishencrypt.png"); 
	}
	return finishEncrypt;
}

public static ImageIcon getFirst()

{
	// Loads first.gif, paired with last.gif in getLast.
	synchronized ( GIFConstants.class )
	{
		if ( first == null )
			first = loadImageIcon("first.gif"); 
	}
	return first;
}

public static ImageIcon getLookupComplete()

{
	// Reads lucomplete.png into lookupComplete, the same file getLUComplete caches separately; the
	// two objects are not shared.
	synchronized ( GIFConstants.class )
	{
		if ( lookupComplete == null )
			lookupComplete = loadImageIcon("lucomplete.png"); 
	}
	return lookupComplete;
}

public static ImageIcon getLookupProtection()

{
	// Reads lookupprotection.png into lookupProtection.
	synchronized ( GIFConstants.class )
	{
		if ( lookupProtection == null )
			lookupProtection = loadImageIcon("lookupprotection.png"); 
	}
	return lookupProtection;
}

public static ImageIcon getAgingProtection()

{
	// Reads agingprotection.png into agingProtection.
	synchronized ( GIFConstants.class )
	{
		if ( agingProtection == null )
			agingProtection = loadImageIcon("agingprotection.png"); 
	}
	return agingProtection;
}

public static ImageIcon getAgingBusinessRule()

{
	// The resource is dateAgingBusRule.png, mixed case, passed to the loader unchanged.
	synchronized ( GIFConstants.class )
	{
		if ( agingBusinessRule == null )
			agingBusinessRule = loadImageIcon("dateAgingBusRule.png"); 
	}
	return agingBusinessRule;
}

public static ImageIcon getPatternProtection()

{
	// Reads patternprotection.png into patternProtection.
	synchronized ( GIFConstants.class )
	{
		if ( patternProtection == null )
			patternProtection = loadImageIcon("patternprotection.png"); 
	}
	return patternProtection;
}

public static ImageIcon getMapSourceKeys()

{
	// The resource is mapsrckeys.png, an abbreviated form of the getter's name.
	synchronized ( GIFConstants.class )
	{
		if ( mapSourceKeys == null )
			mapSourceKeys = loadImageIcon("mapsrckeys.png"); 
	}
	return mapSourceKeys;
}

public static ImageIcon getMapTargetFields()

{
	// The resource is maptrgflds.png, an abbreviated form of the getter's name.
	synchronized ( GIFConstants.class )
	{
		if ( mapTargetFields == null )
			mapTargetFields = loadImageIcon("maptrgflds.png"); 
	}
	return mapTargetFields;
}

public static ImageIcon getNotation()

{
	// Loads notation.gif into notation.
	synchronized ( GIFConstants.class )
	{
		if ( notation == null )
			notation = loadImageIcon("notation.gif");
	}
	return notation;
}

public static ImageIcon getProtectedTable()

{
	// Reads protectedtable.png; the disabled and target forms are separate files.
	synchronized ( GIFConstants.class )
	{
		if ( protectedTable == null )
			protectedTable = loadImageIcon("protectedtable.png");
	}
	return protectedTable;
}

public static ImageIcon getProtectedTableDisabled()

{
	// Reads protectedtabledisabled.png rather than greying getProtectedTable with
	// getGreyScaleIcon.
	synchronized ( GIFConstants.class )
	{
		if ( protectedTableDisabled == null )
			protectedTableDisabled = loadImageIcon("protectedtabledisabled.png"); 
	}
	return protectedTableDisabled;
}

public static ImageIcon getProtectedTableTarget()

{
	// Reads protectedtabletarget.png into protectedTableTarget.
	synchronized ( GIFConstants.class )
	{
		if ( protectedTableTarget == null )
			protectedTableTarget = loadImageIcon("protectedtabletarget.png");
	}
	return protectedTableTarget;
}

public static ImageIcon getProtectedSQLTable()

{
	// The resource is protectedSQLTable.png, mixed case, used as written.
	synchronized ( GIFConstants.class )
	{
		if ( protectedSQLTable == null )
			protectedSQLTable = loadImageIcon("protectedSQLTable.png"); 
	}
	return protectedSQLTable;
}

/** 
 *  Method:		getProtectedXRef
 *  Overview:	XRef Protected Type Tree node
 **/

public static ImageIcon getProtectedXRef()

{
	// The resource is xrefprotected.png, with the words in the reverse order of the getter's name.
	synchronized ( GIFConstants.class )
	{
		if ( protectedXRef == null )
			protectedXRef = loadImageIcon("xrefprotected.png"); 
	}
	return protectedXRef;
}

public static ImageIcon getReturnLookupFields()

{
	// The resource is retluflds.png, an abbreviated form of the getter's name.
	synchronized ( GIFConstants.class )
	{
		if ( returnLookupFields == null )
			returnLookupFields = loadImageIcon("retluflds.png"); 
	}
	return returnLookupFields;
}

public static ImageIcon getRight()

{
	// Loads right.gif, the counterpart of left.gif.
	synchronized ( GIFConstants.class )
	{
		if ( right == null )
			right = loadImageIcon("right.gif"); 
	}
	return right;
}

public static ImageIcon getSelectEncrypt()

{
	// The resource is selencrypt.png; the fields variant reads selencryptfields.png.
	synchronized ( GIFConstants.class )
	{
		if ( selectEncrypt == null )
			selectEncrypt = loadImageIcon("selencrypt.png");
	}
	return selectEncrypt;
}

public static ImageIcon getSelectEncryptFields()

{
	// Reads selencryptfields.png into selectEncryptFields.
	synchronized ( GIFConstants.class )
	{
		if ( selectEncryptFields == null )
			selectEncryptFields = loadImageIcon("selencryptfields.png"); 
	}
	return selectEncryptFields;
}

public static ImageIcon getStartWithShield()

{
	// Reads startwithshield.png into startWithShield; getDataPrivacyLogo reads the same file into
	// dataprivacy.
	synchronized ( GIFConstants.class )
	{
		if ( startWithShield == null )
			startWithShield = loadImageIcon("startwithshield.png"); 
	}
	return startWithShield;
}


    public static ImageIcon getUniqueTranslation()
    {
        // Reads uniquetranslation.png into uniqueTranslation.
        synchronized(GIFConstants.class)
        {
            if(uniqueTranslation == null)
                uniqueTranslation = loadImageIcon("uniquetranslation.png");
        }

        return uniqueTranslation;
    }

    public static ImageIcon getUserDropDownIcon()
    {
        // Reads the top-level user.png, whereas getUser reads datamodelicons/user.gif into a
        // different field.
        synchronized(GIFConstants.class)
        {
            if(userdropdownicon == null)
                userdropdownicon = loadImageIcon("user.png");
        }

        return userdropdownicon;
    }

    public static ImageIcon getUserEncryption()
    {
        // Reads userencryption.png into userencryption.
        synchronized(GIFConstants.class)
        {
            if(userencryption == null)
                userencryption = loadImageIcon("userencryption.png");
        }

        return userencryption;
    }

    /**
     * Alter Options icon.
     *
     * @return Alter Options icon
     */
    public static ImageIcon getAlterOptions()
    {
        // Resolves to com/elnetec/dfdm/uisupport/gifs/datamodelicons/alteroptions.gif; the data
        // model node icons keep their base, expanded and invalid forms side by side in that
        // subfolder.
        synchronized(GIFConstants.class)
        {
            if(alteroptions == null)
                alteroptions = loadImageIcon("datamodelicons/alteroptions.gif");
        }

        return alteroptions;
    }

    /**
     * Alter Options expanded icon.
     *
     * @return Alter Options expanded icon
     */
    public static ImageIcon getAlterOptions_Expanded()
    {
        // Reads its own file, datamodelicons/alteroptions_expanded.gif, rather than reusing the
        // base image.
        synchronized(GIFConstants.class)
        {
            if(alteroptions_expanded == null)
                alteroptions_expanded = loadImageIcon("datamodelicons/alteroptions_expanded.gif");
        }

        return alteroptions_expanded;
    }

    /**
     * Alter Options invalid icon.
     *
     * @return Alter Options invalid icon
     */
    public static ImageIcon getAlterOptions_Invalid()
    {
        // Calls getAlterOptions first, loading the base if needed, then pairs it with the invalid
        // overlay. A null from getInvalidIcon leaves this field null, so the pairing is tried
        // again on the next call.
        synchronized(GIFConstants.class)
        {
            if(alteroptions_invalid == null)
                alteroptions_invalid = getInvalidIcon(getAlterOptions());
        }

        return alteroptions_invalid;
    }

    /**
     * Application Relationships icon.
     *
     * @return Application Relationships icon
     */
    public static ImageIcon getAppRelationships()
    {
        // Reads the top-level apprelationships.gif, outside the datamodelicons subfolder.
        synchronized(GIFConstants.class)
        {
            if(apprelationships == null)
                apprelationships = loadImageIcon("apprelationships.gif");
        }

        return apprelationships;
    }

    /**
     * Connection icon.
     *
     * @return Connection icon
     */
    public static ImageIcon getConnection()
    {
        // Resolves to gifs/datamodelicons/connection.gif, the base image for the connection
        // invalid icon.
        synchronized(GIFConstants.class)
        {
            if(connection == null)
                connection = loadImageIcon("datamodelicons/connection.gif");
        }

        return connection;
    }

    /**
     * Connection expanded icon.
     *
     * @return Connection expanded icon
     */
    public static ImageIcon getConnection_Expanded()
    {
        // Reads datamodelicons/connection_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(connection_expanded == null)
                connection_expanded = loadImageIcon("datamodelicons/connection_expanded.gif");
        }

        return connection_expanded;
    }

    /**
     * Connection invalid icon.
     *
     * @return Connection invalid icon
     */
    public static ImageIcon getConnection_Invalid()
    {
        // Pairs getConnection's image with the invalid overlay; the base is loaded first if this
        // is the first request.
        synchronized(GIFConstants.class)
        {
            if(connection_invalid == null)
                connection_invalid = getInvalidIcon(getConnection());
        }

        return connection_invalid;
    }

    /**
     * Connection Set icon.
     *
     * @return Connection Set icon
     */
    public static ImageIcon getConnectionSet()
    {
        // Reads datamodelicons/connectionset.gif, the base image for getConnectionSet_Invalid.
        synchronized(GIFConstants.class)
        {
            if(connectionset == null)
                connectionset = loadImageIcon("datamodelicons/connectionset.gif");
        }

        return connectionset;
    }

    /**
     * Connection Set expanded icon.
     *
     * @return Connection Set expanded icon
     */
    public static ImageIcon getConnectionSet_Expanded()
    {
        // Reads datamodelicons/connectionset_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(connectionset_expanded == null)
                connectionset_expanded = loadImageIcon("datamodelicons/connectionset_expanded.gif");
        }

        return connectionset_expanded;
    }

    /**
     * Connection Set invalid icon.
     *
     * @return Connection Set invalid icon
     */
    public static ImageIcon getConnectionSet_Invalid()
    {
        // Wraps getConnectionSet's image with the invalid overlay; a failed wrap returns null and
        // is retried on the next call.
        synchronized(GIFConstants.class)
        {
            if(connectionset_invalid == null)
                connectionset_invalid = getInvalidIcon(getConnectionSet());
        }

        return connectionset_invalid;
    }

    /**
     * Create Options icon.
     *
     * @return Create Options icon
     */
    public static ImageIcon getCreateOptions()
    {
        // Reads datamodelicons/createoptions.gif, the base for getCreateOptions_Invalid.
        synchronized(GIFConstants.class)
        {
            if(createoptions == null)
                createoptions = loadImageIcon("datamodelicons/createoptions.gif");
        }

        return createoptions;
    }

    /**
     * Create Options expanded icon.
     *
     * @return Create Options expanded icon
     */
    public static ImageIcon getCreateOptions_Expanded()
    {
        // Reads datamodelicons/createoptions_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(createoptions_expanded == null)
                createoptions_expanded = loadImageIcon("datamodelicons/createoptions_expanded.gif");
        }

        return createoptions_expanded;
    }

    /**
     * Create Options invalid icon.
     *
     * @return Create Options invalid icon
     */
    public static ImageIcon getCreateOptions_Invalid()
    {
        // Builds from getCreateOptions plus the invalid overlay; nothing is read from disk except
        // the base image, if it is not cached yet.
        synchronized(GIFConstants.class)
        {
            if(createoptions_invalid == null)
                createoptions_invalid = getInvalidIcon(getCreateOptions());
        }

        return createoptions_invalid;
    }

    /**
     * Data Server icon.
     *
     * @return Data Server icon
     */
    public static ImageIcon getDataServer()
    {
        // Reads datamodelicons/dataserver.gif, the base for getDataServer_Invalid.
        synchronized(GIFConstants.class)
        {
            if(dataserver == null)
                dataserver = loadImageIcon("datamodelicons/dataserver.gif");
        }

        return dataserver;
    }

    /**
     * Data Generation Function icon.
     *
     * @return Data Generation Function icon
     */
    public static ImageIcon getDataGenFunction()
    {
        // Reads datamodelicons/datagenfunction.gif; getReposDataGenFunction reads the separate
        // reposdatagenfunction.gif.
        synchronized(GIFConstants.class)
        {
            if(datagenfunction == null)
                datagenfunction = loadImageIcon("datamodelicons/datagenfunction.gif");
        }

        return datagenfunction;
    }

    /**
     * Data Generation Function 32 icon.
     *
     * @return Data Generation Function 32 icon
     */
    public static ImageIcon getDataGenFunction32()
    {
        // Reads datamodelicons/datagenfunction32.gif into its own field rather than scaling the
        // smaller icon.
        synchronized(GIFConstants.class)
        {
            if(datagenfunction32 == null)
                datagenfunction32 = loadImageIcon("datamodelicons/datagenfunction32.gif");
        }

        return datagenfunction32;
    }

    /**
     * Data Server Expanded icon.
     *
     * @return Data Server Expanded icon
     */
    public static ImageIcon getDataServer_Expanded()
    {
        // Reads datamodelicons/dataserver_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(dataserver_expanded == null)
                dataserver_expanded = loadImageIcon("datamodelicons/dataserver_expanded.gif");
        }

        return dataserver_expanded;
    }

    /**
     * Data Server invalid icon.
     *
     * @return Data Server invalid icon
     */
    public static ImageIcon getDataServer_Invalid()
    {
        // Pairs getDataServer's image with the invalid overlay while holding the class lock, which
        // the nested getDataServer call re-enters.
        synchronized(GIFConstants.class)
        {
            if(dataserver_invalid == null)
                dataserver_invalid = getInvalidIcon(getDataServer());
        }

        return dataserver_invalid;
    }

    /**
     * Data Server Set icon.
     *
     * @return Data Server Set icon
     */
    public static ImageIcon getDataServerSet()
    {
        // Reads datamodelicons/dataserverset.gif, the base for the set's invalid icon.
        synchronized(GIFConstants.class)
        {
            if(dataserverset == null)
                dataserverset = loadImageIcon("datamodelicons/dataserverset.gif");
        }

        return dataserverset;
    }

    /**
     * Data Server Set Expanded icon.
     *
     * @return Data Server Set Expanded icon
     */
    public static ImageIcon getDataServerSet_Expanded()
    {
        // Reads datamodelicons/dataserverset_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(dataserverset_expanded == null)
                dataserverset_expanded = loadImageIcon("datamodelicons/dataserverset_expanded.gif");
        }

        return dataserverset_expanded;
    }

    /**
     * Data Server Set invalid icon.
     *
     * @return Data Server Set invalid icon
     */
    public static ImageIcon getDataServerSet_Invalid()
    {
        // Wraps getDataServerSet's image with the invalid overlay; a null result is not cached.
        synchronized(GIFConstants.class)
        {
            if(dataserverset_invalid == null)
                dataserverset_invalid = getInvalidIcon(getDataServerSet());
        }

        return dataserverset_invalid;
    }

    /**
     * Delete Options icon.
     *
     * @return Delete Options icon
     */
    public static ImageIcon getDeleteOptions()
    {
        // Reads datamodelicons/deleteoptions.gif, the base for getDeleteOptions_Invalid.
        synchronized(GIFConstants.class)
        {
            if(deleteoptions == null)
                deleteoptions = loadImageIcon("datamodelicons/deleteoptions.gif");
        }

        return deleteoptions;
    }

    /**
     * Delete Options expanded icon.
     *
     * @return Delete Options expanded icon
     */
    public static ImageIcon getDeleteOptions_Expanded()
    {
        // Reads datamodelicons/deleteoptions_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(deleteoptions_expanded == null)
                deleteoptions_expanded = loadImageIcon("datamodelicons/deleteoptions_expanded.gif");
        }

        return deleteoptions_expanded;
    }

    /**
     * Delete Options invalid icon.
     *
     * @return Delete Options invalid icon
     */
    public static ImageIcon getDeleteOptions_Invalid()
    {
        // Builds from getDeleteOptions plus the invalid overlay, loading the base first if needed.
        synchronized(GIFConstants.class)
        {
            if(deleteoptions_invalid == null)
                deleteoptions_invalid = getInvalidIcon(getDeleteOptions());
        }

        return deleteoptions_invalid;
    }

    /**
     * Else Statement icon.
     *
     * @return Else Statement icon
     */
    public static ImageIcon getElseStatement()
    {
        // Reads datamodelicons/elsestatement.gif, the base for the else invalid icon.
        synchronized(GIFConstants.class)
        {
            if(elsestatement == null)
                elsestatement = loadImageIcon("datamodelicons/elsestatement.gif");
        }

        return elsestatement;
    }

    /**
     * Else Statement expanded icon.
     *
     * @return Else Statement expanded icon
     */
    public static ImageIcon getElseStatement_Expanded()
    {
        // The resource name is split across two source lines, but it is one string literal,
        // datamodelicons/elsestatement_expanded.gif.
        synchronized(GIFConstants.class)
        {
            if(elsestatement_expanded == null)
                elsestatement_expanded = loadImageIcon(
                        "datamodelicons/elsestatement_expanded.gif");
        }

        return elsestatement_expanded;
    }

    /**
     * Else Statement invalid icon.
     *
     * @return Else Statement invalid icon
     */
    public static ImageIcon getElseStatement_Invalid()
    {
        // Pairs getElseStatement's image with the invalid overlay; a failed pairing leaves the
        // field null for a retry.
        synchronized(GIFConstants.class)
        {
            if(elsestatement_invalid == null)
                elsestatement_invalid = getInvalidIcon(getElseStatement());
        }

        return elsestatement_invalid;
    }

    /**
     * Execution Server icon.
     *
     * @return Execution Server icon
     */
    public static ImageIcon getExecutionServer()
    {
        // Reads datamodelicons/executionserver.gif, the base for getExecutionServer_Invalid.
        synchronized(GIFConstants.class)
        {
            if(executionserver == null)
                executionserver = loadImageIcon("datamodelicons/executionserver.gif");
        }

        return executionserver;
    }

    /**
     * Execution Server 32 icon.
     *
     * @return Execution Server 32 icon
     */
    public static ImageIcon getExecutionServer32()
    {
        // Reads datamodelicons/executionserver32.gif, a separate larger file.
        synchronized(GIFConstants.class)
        {
            if(executionserver32 == null)
                executionserver32 = loadImageIcon("datamodelicons/executionserver32.gif");
        }

        return executionserver32;
    }

    /**
     * Execution Server Expanded icon.
     *
     * @return Execution Server Expanded icon
     */
    public static ImageIcon getExecutionServer_Expanded()
    {
        // Reads datamodelicons/executionserver_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(executionserver_expanded == null)
                executionserver_expanded = loadImageIcon("datamodelicons/executionserver_expanded.gif");
        }

        return executionserver_expanded;
    }

    /**
     * Execution Server invalid icon.
     *
     * @return Execution Server invalid icon
     */
    public static ImageIcon getExecutionServer_Invalid()
    {
        // Wraps getExecutionServer's image with the invalid overlay; the 32 variant is not used
        // here.
        synchronized(GIFConstants.class)
        {
            if(executionserver_invalid == null)
                executionserver_invalid = getInvalidIcon(getExecutionServer());
        }

        return executionserver_invalid;
    }

    /**
     * Execution Server Set icon.
     *
     * @return Execution Server Set icon
     */
    public static ImageIcon getExecutionServerSet()
    {
        // Reads datamodelicons/executionserverset.gif, the base for the set's invalid icon.
        synchronized(GIFConstants.class)
        {
            if(executionserverset == null)
                executionserverset = loadImageIcon("datamodelicons/executionserverset.gif");
        }

        return executionserverset;
    }

    /**
     * Execution Server Set Expanded icon.
     *
     * @return Execution Server Set Expanded icon
     */
    public static ImageIcon getExecutionServerSet_Expanded()
    {
        // Reads datamodelicons/executionserverset_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(executionserverset_expanded == null)
                executionserverset_expanded = loadImageIcon("datamodelicons/executionserverset_expanded.gif");
        }

        return executionserverset_expanded;
    }

    /**
     * Execution Server Set invalid icon.
     *
     * @return Execution Server Set invalid icon
     */
    public static ImageIcon getExecutionServerSet_Invalid()
    {
        // Builds from getExecutionServerSet plus the invalid overlay.
        synchronized(GIFConstants.class)
        {
            if(executionserverset_invalid == null)
                executionserverset_invalid = getInvalidIcon(getExecutionServerSet());
        }

        return executionserverset_invalid;
    }

    /**
     * Field icon. Doesn't have any added tags.
     *
     * @return Field icon
     */
    public static ImageIcon getField()
    {
        // Reads datamodelicons/field.gif, the base for getField_Invalid.
        synchronized(GIFConstants.class)
        {
            if(field == null)
                field = loadImageIcon("datamodelicons/field.gif");
        }

        return field;
    }

    /**
     * Protected Field icon. Doesn't have any added tags.
     *
     * @return Protected Field icon
     */
    public static ImageIcon getProtectedField()
    {
        // Reads the top-level protectedfield.png, while the plain field image comes from
        // datamodelicons/field.gif; the protected forms sit outside that subfolder.
        synchronized(GIFConstants.class)
        {
            if(protectedField == null)
                protectedField = loadImageIcon("protectedfield.png");
        }

        return protectedField;
    }

    /**
     * Field Redefined icon. Doesn't have any added tags.
     *
     * @return Field Redefined icon
     */
    public static ImageIcon getFieldRedefined()
    {
        // Reads datamodelicons/fieldredefined.gif into fieldredefined.
        synchronized(GIFConstants.class)
        {
            if(fieldredefined == null)
                fieldredefined = loadImageIcon("datamodelicons/fieldredefined.gif");
        }

        return fieldredefined;
    }

    /**
     * Protected Field Redefined icon. Doesn't have any added tags.
     *
     * @return Protected Field Redefined icon
     */
    public static ImageIcon getProtectedFieldRedefined()
    {
        // Reads the top-level protectedfieldredefined.png into protectedfieldredefined.
        synchronized(GIFConstants.class)
        {
            if(protectedfieldredefined == null)
                protectedfieldredefined = loadImageIcon("protectedfieldredefined.png");
        }

        return protectedfieldredefined;
    }

    /**
     * Field Expanded icon.
     *
     * @return Field Expanded icon
     */
    public static ImageIcon getField_Expanded()
    {
        // Reads datamodelicons/field_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(field_expanded == null)
                field_expanded = loadImageIcon("datamodelicons/field_expanded.gif");
        }

        return field_expanded;
    }

    /**
     * Protected Field Expanded icon.
     *
     * @return Protected Field Expanded icon
     */
    public static ImageIcon getProtectedField_Expanded()
    {
        // Reads the top-level protectedfield_expanded.png into protectedfield_expanded.
        synchronized(GIFConstants.class)
        {
            if(protectedfield_expanded == null)
                protectedfield_expanded = loadImageIcon("protectedfield_expanded.png");
        }

        return protectedfield_expanded;
    }

    /**
     * Field Invalid icon.
     *
     * @return Field Invalid icon
     */
    public static ImageIcon getField_Invalid()
    {
        // Pairs getField's image with the invalid overlay, loading datamodelicons/field.gif first
        // if needed.
        synchronized(GIFConstants.class)
        {
            if(field_invalid == null)
                field_invalid = getInvalidIcon(getField());
        }

        return field_invalid;
    }

    /**
     * Field icon. Has a key tag.
     *
     * @return Field with key icon
     */
    public static ImageIcon getField_Key()
    {
        // Reads datamodelicons/field_key.gif, the base for getField_Key_Invalid.
        synchronized(GIFConstants.class)
        {
            if(field_key == null)
                field_key = loadImageIcon("datamodelicons/field_key.gif");
        }

        return field_key;
    }

    /**
     * Field icon. Has a key tag. Expanded.
     *
     * @return Field with key icon. Expanded
     */
    public static ImageIcon getField_Key_Expanded()
    {
        // Reads datamodelicons/field_key_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(field_key_expanded == null)
                field_key_expanded = loadImageIcon("datamodelicons/field_key_expanded.gif");
        }

        return field_key_expanded;
    }

    /**
     * Field icon. Has a key tag. Invalid.
     *
     * @return Field with key icon. Invalid
     */
    public static ImageIcon getField_Key_Invalid()
    {
        // Builds from getField_Key plus the invalid overlay, not from getField.
        synchronized(GIFConstants.class)
        {
            if(field_key_invalid == null)
                field_key_invalid = getInvalidIcon(getField_Key());
        }

        return field_key_invalid;
    }

    /**
     * Protected Field icon. Has a key tag.
     *
     * @return Protected Field with key icon
     */
    public static ImageIcon getProtectedField_Key()
    {
        // Reads the top-level protectedfield_key.png into protectedfield_key.
        synchronized(GIFConstants.class)
        {
            if(protectedfield_key == null)
                protectedfield_key = loadImageIcon("protectedfield_key.png");
        }

        return protectedfield_key;
    }

    /**
     * Field icon. Has an identity tag.
     *
     * @return Field with identity icon
     */
    public static ImageIcon getField_Identity()
    {
        // Reads datamodelicons/field_identity.gif, the base for getField_Identity_Invalid.
        synchronized(GIFConstants.class)
        {
            if(field_identity == null)
                field_identity = loadImageIcon("datamodelicons/field_identity.gif");
        }

        return field_identity;
    }

    /**
     * Field icon. Has an identity tag. Expanded.
     *
     * @return Field with identity icon. Expanded
     */
    public static ImageIcon getField_Identity_Expanded()
    {
        // Reads datamodelicons/field_identity_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(field_identity_expanded == null)
                field_identity_expanded = loadImageIcon("datamodelicons/field_identity_expanded.gif");
        }

        return field_identity_expanded;
    }

    /**
     * Field icon. Has an identity tag. Invalid.
     *
     * @return Field with identity icon. Invalid
     */
    public static ImageIcon getField_Identity_Invalid()
    {
        // Builds from getField_Identity plus the invalid overlay.
        synchronized(GIFConstants.class)
        {
            if(field_identity_invalid == null)
                field_identity_invalid = getInvalidIcon(getField_Identity());
        }

        return field_identity_invalid;
    }

    /**
     * Protected Field icon. Has an identity tag.
     *
     * @return Protected Field with identity icon
     */
    public static ImageIcon getProtectedField_Identity()
    {
        // Reads the top-level protectedfield_identity.png into protectedfield_identity.
        synchronized(GIFConstants.class)
        {
            if(protectedfield_identity == null)
                protectedfield_identity = loadImageIcon("protectedfield_identity.png");
        }

        return protectedfield_identity;
    }

    /**
     * Protected Field icon. Has an identity tag. Expanded.
     *
     * @return Protected Field with identity icon. Expanded
     */
    public static ImageIcon getProtectedField_Identity_Expanded()
    {
        // Reads the top-level protectedfield_identity_expanded.png into its own field.
        synchronized(GIFConstants.class)
        {
            if(protectedfield_identity_expanded == null)
                protectedfield_identity_expanded = loadImageIcon("protectedfield_identity_expanded.png");
        }

        return protectedfield_identity_expanded;
    }

    /**
     * Field icon. Has an identity tag and a key tag.
     *
     * @return Field with identity and key icon
     */
    public static ImageIcon getField_Identity_Key()
    {
        // Reads datamodelicons/field_identity_key.gif, a single file carrying both tags rather
        // than a composite of the key and identity icons.
        synchronized(GIFConstants.class)
        {
            if(field_identity_key == null)
                field_identity_key = loadImageIcon("datamodelicons/field_identity_key.gif");
        }

        return field_identity_key;
    }

    /**
     * Field icon. Has an identity tag and key tag. Expanded.
     *
     * @return Field with identity & key icon. Expanded
     */
    public static ImageIcon getField_Identity_Key_Expanded()
    {
        // Reads datamodelicons/field_identity_key_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(field_identity_key_expanded == null)
                field_identity_key_expanded = loadImageIcon("datamodelicons/field_identity_key_expanded.gif");
        }

        return field_identity_key_expanded;
    }

    /**
     * Field icon. Has an identity tag and key tag. Invalid.
     *
     * @return Field with identity & key icon. Invalid
     */
    public static ImageIcon getField_Identity_Key_Invalid()
    {
        // Builds from getField_Identity_Key plus the invalid overlay.
        synchronized(GIFConstants.class)
        {
            if(field_identity_key_invalid == null)
                field_identity_key_invalid = getInvalidIcon(getField_Identity_Key());
        }

        return field_identity_key_invalid;
    }

    /**
     * Protected Field icon. Has an identity tag and a key tag.
     *
     * @return Protected Field with identity and key icon
     */
    public static ImageIcon getProtectedField_Identity_Key()
    {
        // Reads the top-level protectedfield_identity_key.png into protectedfield_identity_key.
        synchronized(GIFConstants.class)
        {
            if(protectedfield_identity_key == null)
                protectedfield_identity_key = loadImageIcon("protectedfield_identity_key.png");
        }

        return protectedfield_identity_key;
    }

    /**
     * Protected Field icon. Has an identity tag and key tag. Expanded.
     *
     * @return Protected Field with identity & key icon. Expanded
     */
    public static ImageIcon getProtectedField_Identity_Key_Expanded()
    {
        // Reads the top-level protectedfield_identity_key_expanded.png into its own field.
        synchronized(GIFConstants.class)
        {
            if(protectedfield_identity_key_expanded == null)
                protectedfield_identity_key_expanded = loadImageIcon("protectedfield_identity_key_expanded.png");
        }

        return protectedfield_identity_key_expanded;
    }

    /**
     * Field Mapping icon.
     *
     * @return Field Mapping icon
     */
    public static ImageIcon getFieldMapping()
    {
        // Reads datamodelicons/fieldmapping.gif, the base for getFieldMapping_Invalid.
        synchronized(GIFConstants.class)
        {
            if(fieldmapping == null)
                fieldmapping = loadImageIcon("datamodelicons/fieldmapping.gif");
        }

        return fieldmapping;
    }

    /**
     * Field Mapping Expanded icon.
     *
     * @return Field Mapping Expanded icon
     */
    public static ImageIcon getFieldMapping_Expanded()
    {
        // Reads datamodelicons/fieldmapping_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(fieldmapping_expanded == null)
                fieldmapping_expanded = loadImageIcon("datamodelicons/fieldmapping_expanded.gif");
        }

        return fieldmapping_expanded;
    }

    /**
     * Field Mapping invalid icon.
     *
     * @return Field Mapping invalid icon
     */
    public static ImageIcon getFieldMapping_Invalid()
    {
        // Wraps getFieldMapping's image with the invalid overlay; a null result is retried on the
        // next call.
        synchronized(GIFConstants.class)
        {
            if(fieldmapping_invalid == null)
                fieldmapping_invalid = getInvalidIcon(getFieldMapping());
        }

        return fieldmapping_invalid;
    }

    /**
     * Field Name icon.
     *
     * @return Field Name icon
     */
    public static ImageIcon getFieldName()
    {
        // Reads datamodelicons/fieldname.gif, the base for getFieldName_Invalid.
        synchronized(GIFConstants.class)
        {
            if(fieldname == null)
                fieldname = loadImageIcon("datamodelicons/fieldname.gif");
        }

        return fieldname;
    }

    /**
     * Field Name Expanded icon.
     *
     * @return Field Name Expanded icon
     */
    public static ImageIcon getFieldName_Expanded()
    {
        // Reads datamodelicons/fieldname_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(fieldname_expanded == null)
                fieldname_expanded = loadImageIcon("datamodelicons/fieldname_expanded.gif");
        }

        return fieldname_expanded;
    }

    /**
     * Field Name invalid icon.
     *
     * @return Field Name invalid icon
     */
    public static ImageIcon getFieldName_Invalid()
    {
        // Builds from getFieldName plus the invalid overlay.
        synchronized(GIFConstants.class)
        {
            if(fieldname_invalid == null)
                fieldname_invalid = getInvalidIcon(getFieldName());
        }

        return fieldname_invalid;
    }

    /**
     * If Statement icon.
     *
     * @return If Statement icon
     */
    public static ImageIcon getIfStatement()
    {
        // Reads datamodelicons/ifstatement.gif, the base for getIfStatement_Invalid.
        synchronized(GIFConstants.class)
        {
            if(ifstatement == null)
                ifstatement = loadImageIcon("datamodelicons/ifstatement.gif");
        }

        return ifstatement;
    }

    /**
     * If Statement expanded icon.
     *
     * @return If Statement expanded icon
     */
    public static ImageIcon getIfStatement_Expanded()
    {
        // Reads datamodelicons/ifstatement_expanded.gif into its own field.
        synchronized(GIFConstants.class)
        {
            if(ifstatement_expanded == null)
                ifstatement_expanded = loadImageIcon("datamodelicons/ifstatement_expanded.gif");
        }

        return ifstatement_expanded;
    }


	/**
	 * This method returns an expanded 'key' icon to be associated with
	 * ProtectedField objects - use this icon when the node is not a leaf.
	 */
	public synchronized static ImageIcon getProtectedField_Key_Expanded()
	{
		// The method is declared synchronized static, which locks GIFConstants.class just as the
		// synchronized blocks elsewhere do, so it shares one monitor with the block-style getters.
		// Reads the top-level protectedfield_key_expanded.png.
		if (protectedfield_key_expanded == null)
		{
			protectedfield_key_expanded = loadImageIcon("protectedfield_key_expanded.png");		
		}
		return protectedfield_key_expanded;
	}

	/**
	 * This method returns an invalid 'ifstatement' icon to
	 * be associated with IfStatement objects.
	 */
	public synchronized static ImageIcon getIfStatement_Invalid()
	{
		// Calls getIfStatement inside this synchronized method; the nested lock on the same class
		// object is re-entered, not waited on.
		if (ifstatement_invalid == null)
		{
			ifstatement_invalid = getInvalidIcon(getIfStatement());
		}
		return ifstatement_invalid;
	}

	/**
	 * Reads datamodelicons/insertoptions.gif, the base for getInsertOptions_Invalid.
	 */
	public synchronized static ImageIcon getInsertOptions()
	{
		if (insertoptions == null)
		{
	        insertoptions = loadImageIcon("datamodelicons/insertoptions.gif");
		}
		return insertoptions;
	}

	/**
	 * Reads datamodelicons/insertoptions_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getInsertOptions_Expanded()
	{
		if (insertoptions_expanded == null)
		{
	        insertoptions_expanded = loadImageIcon("datamodelicons/insertoptions_expanded.gif");
		}
		return insertoptions_expanded;
	}

	/**
	 * Builds from getInsertOptions plus the invalid overlay.
	 */
	public synchronized static ImageIcon getInsertOptions_Invalid()
	{
		if (insertoptions_invalid == null)
		{
            insertoptions_invalid = getInvalidIcon(getInsertOptions());
		}
		return insertoptions_invalid;
	}

	/**
	 * This method returns the lock decorator icon that may be placed
	 * over another icon.
	 */
	public synchronized static ImageIcon getLockDecorator()
	{
		// Reads lockdecorator.png, the overlay that getSourceTableLocked and getTargetTableLocked
		// pass to getDecoratedIcon; lock.gif in getLock is a different image.
		if (lockdecorator == null)
		{
			lockdecorator = loadImageIcon("lockdecorator.png");
		}
		return lockdecorator;
	}

	/**
	 * Reads datamodelicons/lookup.gif, the base for getLookup_Invalid.
	 */
	public synchronized static ImageIcon getLookup() {
		if (lookup == null ) {
			lookup = loadImageIcon("datamodelicons/lookup.gif");
		}
		return lookup;
	}
	/**
	 * Reads datamodelicons/lookup_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getLookup_Expanded() {
		if (lookup_expanded == null ) {
			lookup_expanded = loadImageIcon("datamodelicons/lookup_expanded.gif");
		}
		return lookup_expanded;
	}
	/**
	 * Builds from getLookup plus the invalid overlay; a null result is not cached.
	 */
	public synchronized static ImageIcon getLookup_Invalid() {
		if (lookup_invalid == null ) {
			lookup_invalid = getInvalidIcon(getLookup());
		}
		return lookup_invalid;
	}

	/**
	 * Reads datamodelicons/lookupset.gif, the base for the set's invalid icon.
	 */
	public synchronized static ImageIcon getLookupSet() {
		if (lookupset == null ) {
			lookupset = loadImageIcon("datamodelicons/lookupset.gif");
		}
		return lookupset;
	}
	/**
	 * Reads datamodelicons/lookupset_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getLookupSet_Expanded() {
		if (lookupset_expanded == null ) {
			lookupset_expanded = loadImageIcon("datamodelicons/lookupset_expanded.gif");
		}
		return lookupset_expanded;
	}
	/**
	 * Builds from getLookupSet plus the invalid overlay.
	 */
	public synchronized static ImageIcon getLookupSet_Invalid() {
		if (lookupset_invalid == null ) {
			lookupset_invalid = getInvalidIcon(getLookupSet());
		}
		return lookupset_invalid;
	}

	/**
	 * Reads the top-level manager.gif; the getter's lowercase name is kept as callers use it.
	 */
	public synchronized static ImageIcon getmanager() {
		if (manager == null ) {
			manager = loadImageIcon("manager.gif");
		}
		return manager;
	}

	/**
	 * Reads datamodelicons/mapping.gif, the base for getMapping_Invalid.
	 */
	public synchronized static ImageIcon getMapping() {
		if (mapping == null ) {
			mapping = loadImageIcon("datamodelicons/mapping.gif");
		}
		return mapping;
	}
	/**
	 * Reads datamodelicons/mapping_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getMapping_Expanded() {
		if (mapping_expanded == null ) {
			mapping_expanded = loadImageIcon("datamodelicons/mapping_expanded.gif");
		}
		return mapping_expanded;
	}
	/**
	 * Builds from getMapping plus the invalid overlay.
	 */
	public synchronized static ImageIcon getMapping_Invalid() {
		if (mapping_invalid == null ) {
			mapping_invalid = getInvalidIcon(getMapping());
		}
		return mapping_invalid;
	}

	/**
	 * Reads datamodelicons/mapto.gif, the base for getMapto_Invalid.
	 */
	public synchronized static ImageIcon getMapto()
	{		
		if (mapto == null)
		{
			mapto = loadImageIcon("datamodelicons/mapto.gif");
		}
		return mapto; 
	}

	/**
	 * Reads datamodelicons/mapto_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getMapto_Expanded()
	{		
		if (mapto_expanded == null)
		{
			mapto_expanded = loadImageIcon("datamodelicons/mapto_expanded.gif");
		}
		return mapto_expanded; 
	}

	/**
	 * Builds from getMapto plus the invalid overlay, loading the base first if needed.
	 */
	public synchronized static ImageIcon getMapto_Invalid()
	{		
		if (mapto_invalid == null)
		{
            mapto_invalid = getInvalidIcon(getMapto()); 
        }
		return mapto_invalid; 
	}

	/**
	 * Reads the top-level meta.gif into meta.
	 */
	public synchronized static ImageIcon getMeta() {
		if (meta == null ) {
			meta = loadImageIcon("meta.gif");
		}
		return meta;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a database object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Database() {
		// Reads datamodelicons/metadataentry_database.png, the base shared by the expanded and
		// invalid forms below.
		if (metadataentry_database == null) {
			metadataentry_database = loadImageIcon("datamodelicons/metadataentry_database.png");
		}
		return metadataentry_database;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a database object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Database_Expanded() {
		// Loads no file: it stores the object getMetadataEntry_Database returns, so the expanded
		// and collapsed database entries show the same ImageIcon.
		if (metadataentry_database_expanded == null) {
			metadataentry_database_expanded = getMetadataEntry_Database();
		}
		return metadataentry_database_expanded;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a database object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Database_Invalid() {
		// Builds from getMetadataEntry_Database plus the invalid overlay.
		if (metadataentry_database_invalid == null) {
			metadataentry_database_invalid = getInvalidIcon(getMetadataEntry_Database());
		}
		return metadataentry_database_invalid;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a metadataeditor object.
	 */
	public synchronized static ImageIcon getMetadataEntry_MetadataEditor() {
		// Reads datamodelicons/metadataentry_metadataeditor.png, the base shared by the two
		// variants below.
		if (metadataentry_metadataeditor == null) {
			metadataentry_metadataeditor = loadImageIcon("datamodelicons/metadataentry_metadataeditor.png");
		}
		return metadataentry_metadataeditor;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a metadataeditor object.
	 */
	public synchronized static ImageIcon getMetadataEntry_MetadataEditor_Expanded() {
		// Stores the object getMetadataEntry_MetadataEditor returns, so expanded and collapsed
		// forms are one ImageIcon.
		if (metadataentry_metadataeditor_expanded == null) {
			metadataentry_metadataeditor_expanded = getMetadataEntry_MetadataEditor();
		}
		return metadataentry_metadataeditor_expanded;
	}
	
	/**
	 * This method returns the icon associated with MetadataEntry is a metadataeditor object.
	 */
	public synchronized static ImageIcon getMetadataEntry_MetadataEditor_Invalid() {
		// Builds from getMetadataEntry_MetadataEditor plus the invalid overlay.
		if (metadataentry_metadataeditor_invalid == null) {
			metadataentry_metadataeditor_invalid = getInvalidIcon(getMetadataEntry_MetadataEditor());
		}
		return metadataentry_metadataeditor_invalid;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a repository object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Repository() {
		// Reads datamodelicons/metadataentry_repository.png, the base shared by the two variants
		// below.
		if (metadataentry_repository == null) {
			metadataentry_repository = loadImageIcon("datamodelicons/metadataentry_repository.png");
		}
		return metadataentry_repository;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a repository object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Repository_Expanded() {
		// Stores the object getMetadataEntry_Repository returns rather than reading a separate
		// expanded file.
		if (metadataentry_repository_expanded == null) {
			metadataentry_repository_expanded = getMetadataEntry_Repository();
		}
		return metadataentry_repository_expanded;
	}

	/**
	 * This method returns the icon associated with MetadataEntry is a repository object.
	 */
	public synchronized static ImageIcon getMetadataEntry_Repository_Invalid() {
		// Builds from getMetadataEntry_Repository plus the invalid overlay.
		if (metadataentry_repository_invalid == null) {
			metadataentry_repository_invalid = getInvalidIcon(getMetadataEntry_Repository());
		}
		return metadataentry_repository_invalid;
	}

	/**
	 * Reads datamodelicons/param.gif, the base for getParam_Invalid.
	 */
	public synchronized static ImageIcon getParam() {
		if (param == null ) {
			param = loadImageIcon("datamodelicons/param.gif");
		}
		return param;
	}
	/**
	 * Reads datamodelicons/param_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getParam_Expanded() {
		if (param_expanded == null ) {
			param_expanded = loadImageIcon("datamodelicons/param_expanded.gif");
		}
		return param_expanded;
	}
	/**
	 * Builds from getParam plus the invalid overlay.
	 */
	public synchronized static ImageIcon getParam_Invalid() {
		if (param_invalid == null ) {
			param_invalid = getInvalidIcon(getParam());
		}
		return param_invalid;
	}

	/**
	 * Reads datamodelicons/paramset.gif, the base for the set's invalid icon.
	 */
	public synchronized static ImageIcon getParamSet() {
		if (paramset == null ) {
			paramset = loadImageIcon("datamodelicons/paramset.gif");
		}
		return paramset;
	}
	/**
	 * Reads datamodelicons/paramset_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getParamSet_Expanded() {
		if (paramset_expanded == null ) {
			paramset_expanded = loadImageIcon("datamodelicons/paramset_expanded.gif");
		}
		return paramset_expanded;
	}

	/**
	 * Builds from getParamSet plus the invalid overlay.
	 */
	public synchronized static ImageIcon getParamSet_Invalid() {
		if (paramset_invalid == null ) {
			paramset_invalid = getInvalidIcon(getParamSet());
		}
		return paramset_invalid;
	}

	/**
	 * Reads datamodelicons/project.gif, the base for getProject_Invalid.
	 */
	public synchronized static ImageIcon getProject() {
		if (project == null ) {
			project = loadImageIcon("datamodelicons/project.gif");
		}
		return project;
	}
	/**
	 * Reads datamodelicons/project_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getProject_Expanded() {
		if (project_expanded == null ) {
			project_expanded = loadImageIcon("datamodelicons/project_expanded.gif");
		}
		return project_expanded;
	}

	/**
	 * Builds from getProject plus the invalid overlay.
	 */
	public synchronized static ImageIcon getProject_Invalid() {
		if (project_invalid == null ) {
			project_invalid = getInvalidIcon(getProject());
		}
		return project_invalid;
	}

	/**
	 * Reads the top-level propagatedprotection.png into propagatedprotection.
	 */
	public synchronized static ImageIcon getPropagatedProtection() {
		if (propagatedprotection == null ) {
			propagatedprotection = loadImageIcon("propagatedprotection.png");
		}
		return propagatedprotection;
	}

	/**
	 * This method returns the icon associated with groups of (unprotected) record definitions
	 */
	public synchronized static ImageIcon getRecordDef_Group() {
		// Reads datamodelicons/recorddef_group.gif, the base for getRecordDef_Group_Invalid.
		if (recorddef_group == null ) {
			recorddef_group = loadImageIcon("datamodelicons/recorddef_group.gif");
		}
		return recorddef_group;
	}

    /**
	 * This method returns the icon associated with groups of protected record definitions
	 */
	public synchronized static ImageIcon getProtectedRecordDef_Group() {
		// Reads the top-level protectedrecorddef_group.png, not a file under datamodelicons.
		if (protectedrecorddef_group == null ) {
			protectedrecorddef_group= loadImageIcon("protectedrecorddef_group.png");
		}
		return protectedrecorddef_group;
	}

    /**
	 * This method returns the icon associated with groups of (unprotected) redefined record definitions
	 */
	public synchronized static ImageIcon getRecordDef_Group_Redefined() {
		// Reads datamodelicons/recorddef_group_redefined.gif into its own field.
		if (recorddef_group_redefined == null ) {
			recorddef_group_redefined = loadImageIcon("datamodelicons/recorddef_group_redefined.gif");
		}
		return recorddef_group_redefined;
	}

    /**
	 * This method returns the icon associated with groups of protected redefined record definitions
	 */
	public synchronized static ImageIcon getProtectedRecordDef_Group_Redefined() {
		// Reads the top-level protectedrecorddef_group_redefined.png into its own field.
		if (protectedrecorddef_group_redefined == null ) {
			protectedrecorddef_group_redefined = loadImageIcon("protectedrecorddef_group_redefined.png");
		}
		return protectedrecorddef_group_redefined;
	}

	/**
	 * Reads datamodelicons/recorddef_group_expanded.gif into its own field.
	 */
	public synchronized static ImageIcon getRecordDef_Group_Expanded() {
		if (recorddef_group_expanded == null ) {
			recorddef_group_expanded = loadImageIcon("datamodelicons/recorddef_group_expanded.gif");
		}
		return recorddef_group_expanded;
	}

	/**
	 * Builds from getRecordDef_Group plus the invalid overlay.
	 */
	public synchronized static ImageIcon getRecordDef_Group_Invalid() {
		if (recorddef_group_invalid == null ) {
			recorddef_group_invalid = getInvalidIcon(getRecordDef_Group());
		}
		return recorddef_group_invalid;
	}

	/**
	 * This method returns the icon associated with (unprotected) source tables.
	 */
	public synchronized static ImageIcon getRecordDef_Source() {
		// Reads datamodelicons/sourcetable.png. This one object is also what getSourceTable,
		// getSourceTableClosed, getRecordDef_Source_Expanded, getRecordDefSet_Source and
		// getRecordDefSet_Source_Expanded hand out.
		if (recorddef_source == null ) {
			recorddef_source = loadImageIcon("datamodelicons/sourcetable.png");
		}
		return recorddef_source;
	}

	/**
	 * Stores the object getRecordDef_Source returns, so the expanded source table shows the same
	 * ImageIcon as the collapsed one.
	 */
	public synchronized static ImageIcon getRecordDef_Source_Expanded() {
		if (recorddef_source_expanded == null ) {
			recorddef_source_expanded = getRecordDef_Source();
		}
		return recorddef_source_expanded;
	}

	/**
	 * Builds from getRecordDef_Source plus the invalid overlay. getRecordDefSet_Source_Invalid
	 * wraps the same base into a separate object.
	 */
	public synchronized static ImageIcon getRecordDef_Source_Invalid() {
		if (recorddef_source_invalid == null ) {
			recorddef_source_invalid = getInvalidIcon(getRecordDef_Source());
		}
		return recorddef_source_invalid;
	}

	/**
	 * This method returns the icon associated with (unprotected) target tables.
	 */
	public synchronized static ImageIcon getRecordDef_Target() {
		// Reads datamodelicons/targettable.png, which getRecordDef_Target_Expanded and both target
		// record definition set getters reuse as the same object.
		if (recorddef_target == null ) {
			recorddef_target = loadImageIcon("datamodelicons/targettable.png");
		}
		return recorddef_target;
	}

	/**
	 * Stores the object getRecordDef_Target returns rather than reading an expanded file.
	 */
	public synchronized static ImageIcon getRecordDef_Target_Expanded() {
		if (recorddef_target_expanded == null ) {
			recorddef_target_expanded = getRecordDef_Target();
		}
		return recorddef_target_expanded;
	}

	/**
	 * Builds from getRecordDef_Target plus the invalid overlay.
	 */
	public synchronized static ImageIcon getRecordDef_Target_Invalid() {
		if (recorddef_target_invalid == null ) {
			recorddef_target_invalid = getInvalidIcon(getRecordDef_Target());
		}
		return recorddef_target_invalid;
	}

	/**
	 * This method returns the icon associated with records/tables that
	 * are not defined as part of the source or target data model.
	 */
	public synchronized static ImageIcon getRecordDef_Unspecified() {
		// The resource is datamodelicons/unspecifiedtable.gif, whose name differs from the
		// getter's.
		if (recorddef_unspecified == null ) {
			recorddef_unspecified = loadImageIcon("datamodelicons/unspecifiedtable.gif");
		}
		return recorddef_unspecified;
	}

	/**
	 * Stores the object getRecordDef_Unspecified returns, so expanded and collapsed forms are one
	 * ImageIcon.
	 */
	public synchronized static ImageIcon getRecordDef_Unspecified_Expanded() {
		if (recorddef_unspecified_expanded == null ) {
			recorddef_unspecified_expanded = getRecordDef_Unspecified();
		}
		return recorddef_unspecified_expanded;
	}

	/**
	 * Builds from getRecordDef_Unspecified plus the invalid overlay.
	 */
	public synchronized static ImageIcon getRecordDef_Unspecified_Invalid() {
		if (recorddef_unspecified_invalid == null ) {
			recorddef_unspecified_invalid = getInvalidIcon(getRecordDef_Unspecified());
		}
		return recorddef_unspecified_invalid;
	}

	/**
	 * Goes through getSourceTable, which in turn returns getRecordDef_Source, so this is the same
	 * ImageIcon again; the nested calls all re-enter the one class monitor.
	 */
	public synchronized static ImageIcon getRecordDefSet_Source() {
		if (recorddefset_source == null ) {
            recorddefset_source = getSourceTable();
		}
		return recorddefset_source;
	}
	/**
	 * Also stores getSourceTable's object, so the expanded and collapsed source sets return one
	 * ImageIcon.
	 */
	public synchronized static ImageIcon getRecordDefSet_Source_Expanded() {
		if (recorddefset_source_expanded == null ) {
            recorddefset_source_expanded = getSourceTable();
		}
		return recorddefset_source_expanded;
	}

	/**
	 * Wraps getRecordDefSet_Source, the same base object as getRecordDef_Source, yet builds its
	 * own invalid icon, distinct from the one getRecordDef_Source_Invalid caches.
	 */
	public synchronized static ImageIcon getRecordDefSet_Source_Invalid() {
		if (recorddefset_source_invalid == null ) {
			recorddefset_source_invalid = getInvalidIcon(getRecordDefSet_Source());
		}
		return recorddefset_source_invalid;
	}

	/**
	 * Stores the object getRecordDef_Target returns rather than loading a set image.
	 */
	public synchronized static ImageIcon getRecordDefSet_Target() {
		if (recorddefset_target == null ) {
            recorddefset_target = getRecordDef_Target();
		}
		return recorddefset_target;
	}

	/**
	 * Also stores getRecordDef_Target's object, so expanded and collapsed target sets match.
	 */
	public synchronized static ImageIcon getRecordDefSet_Target_Expanded() {
		if (recorddefset_target_expanded == null ) {
            recorddefset_target_expanded = getRecordDef_Target();
		}
		return recorddefset_target_expanded;
	}

	/**
	 * Builds from getRecordDefSet_Target plus the invalid overlay, separate from
	 * getRecordDef_Target_Invalid's object.
	 */
	public synchronized static ImageIcon getRecordDefSet_Target_Invalid() {
		if (recorddefset_target_invalid == null ) {
			recorddefset_target_invalid = getInvalidIcon(getRecordDefSet_Target());
		}
		return recorddefset_target_invalid;
	}

	/**
	 * Declared here rather than with the other fields. Static fields start in declaration order,
	 * but every field is null until its getter sets it, so the position has no effect.
	 */
	private static ImageIcon recordinstance_source_invalid = null;
	
	/**
	 * This method returns the icon associated with record instances
	 * of source table definitions.
	 */
	public synchronized static ImageIcon getRecordInstance_Source() {
		// Reads datamodelicons/recordinstance_source.png, the base for the source instance
		// variants.
		if (recordinstance_source == null ) {
			recordinstance_source = loadImageIcon("datamodelicons/recordinstance_source.png");
		}
		return recordinstance_source;
	}

	/**
	 * Stores the object getRecordInstance_Source returns, so expanded and collapsed forms are one
	 * ImageIcon.
	 */
	public synchronized static ImageIcon getRecordInstance_Source_Expanded() {
		if (recordinstance_source_expanded == null ) {
			recordinstance_source_expanded = getRecordInstance_Source();
		}
		return recordinstance_source_expanded;
	}

	/**
	 * Builds from getRecordInstance_Source plus the invalid overlay.
	 */
	public synchronized static ImageIcon getRecordInstance_Source_Invalid() {
		if (recordinstance_source_invalid == null ) {
            recordinstance_source_invalid = getInvalidIcon(getRecordInstance_Source());
		}
		return recordinstance_source_invalid;
	}

	/**
	 * Reads datamodelicons/recordinstance_target.png, the base for the target instance variants.
	 */
	public synchronized static ImageIcon getRecordInstance_Target() {
		if (recordinstance_target == null ) {
			recordinstance_target = loadImageIcon("datamodelicons/recordinstance_target.png");
		}
		return recordinstance_target;
	}

	/**
	 * Stores the object getRecordInstance_Target returns rather than reading an expanded file.
	 */
	public synchronized static ImageIcon getRecordInstance_Target_Expanded() {
		if (recordinstance_target_expanded == null ) {
			recordinstance_target_expanded = getRecordInstance_Target();
		}
		return recordinstance_target_expanded;
	}

/*
 * Lazily loaded icon accessors for data model items (rules, selection criteria, tasks, users,
 * variables, XML nodes and cross references), including their expanded and invalid variants.
 */

      public static ImageIcon getRecordInstance_Target_Invalid()
      {
        // Builds from getRecordInstance_Target plus the invalid overlay; the fully qualified names
        // refer to the same static members used elsewhere.
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.recordinstance_target_invalid == null)
          {
            GIFConstants.recordinstance_target_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRecordInstance_Target());
          }
        }
        return GIFConstants.recordinstance_target_invalid;
      }

      /**
       * Reads datamodelicons/recordinstanceset.gif, the base for the set's invalid icon.
       */
      public static ImageIcon getRecordInstanceSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.recordinstanceset == null)
          {
            GIFConstants.recordinstanceset = GIFConstants.loadImageIcon("datamodelicons/recordinstanceset.gif");
          }
        }
        return GIFConstants.recordinstanceset;
      }

      /**
       * Reads datamodelicons/recordinstanceset_expanded.gif into its own field.
       */
      public static ImageIcon getRecordInstanceSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.recordinstanceset_expanded == null)
          {
            GIFConstants.recordinstanceset_expanded = GIFConstants.loadImageIcon("datamodelicons/recordinstanceset_expanded.gif");
          }
        }
        return GIFConstants.recordinstanceset_expanded;
      }

      /**
       * Builds from getRecordInstanceSet plus the invalid overlay.
       */
      public static ImageIcon getRecordInstanceSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.recordinstanceset_invalid == null)
          {
            GIFConstants.recordinstanceset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRecordInstanceSet());
          }
        }
        return GIFConstants.recordinstanceset_invalid;
      }

      /**
       * Reads datamodelicons/rule.gif, not the top-level rule.gif that getFuncExpEditor reads.
       */
      public static ImageIcon getRule()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rule == null)
          {
            GIFConstants.rule = GIFConstants.loadImageIcon("datamodelicons/rule.gif");
          }
        }
        return GIFConstants.rule;
      }

      /**
       * Reads datamodelicons/rule_expanded.gif into its own field.
       */
      public static ImageIcon getRule_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rule_expanded == null)
          {
            GIFConstants.rule_expanded = GIFConstants.loadImageIcon("datamodelicons/rule_expanded.gif");
          }
        }
        return GIFConstants.rule_expanded;
      }

      /**
       * Builds from getRule plus the invalid overlay.
       */
      public static ImageIcon getRule_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rule_invalid == null)
          {
            GIFConstants.rule_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRule());
          }
        }
        return GIFConstants.rule_invalid;
      }

      /**
       * Reads datamodelicons/rulebody.gif, the base for getRuleBody_Invalid.
       */
      public static ImageIcon getRuleBody()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rulebody == null)
          {
            GIFConstants.rulebody = GIFConstants.loadImageIcon("datamodelicons/rulebody.gif");
          }
        }
        return GIFConstants.rulebody;
      }

      /**
       * Reads datamodelicons/rulebody_expanded.gif into its own field.
       */
      public static ImageIcon getRuleBody_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rulebody_expanded == null)
          {
            GIFConstants.rulebody_expanded = GIFConstants.loadImageIcon("datamodelicons/rulebody_expanded.gif");
          }
        }
        return GIFConstants.rulebody_expanded;
      }

      /**
       * Builds from getRuleBody plus the invalid overlay.
       */
      public static ImageIcon getRuleBody_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rulebody_invalid == null)
          {
            GIFConstants.rulebody_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRuleBody());
          }
        }
        return GIFConstants.rulebody_invalid;
      }

      /**
       * Reads datamodelicons/ruleset.gif, the base for getRuleSet_Invalid.
       */
      public static ImageIcon getRuleSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.ruleset == null)
          {
            GIFConstants.ruleset = GIFConstants.loadImageIcon("datamodelicons/ruleset.gif");
          }
        }
        return GIFConstants.ruleset;
      }

      /**
       * Reads datamodelicons/ruleset_expanded.gif into its own field.
       */
      public static ImageIcon getRuleSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.ruleset_expanded == null)
          {
            GIFConstants.ruleset_expanded = GIFConstants.loadImageIcon("datamodelicons/ruleset_expanded.gif");
          }
        }
        return GIFConstants.ruleset_expanded;
      }

      /**
       * Builds from getRuleSet plus the invalid overlay.
       */
      public static ImageIcon getRuleSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.ruleset_invalid == null)
          {
            GIFConstants.ruleset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRuleSet());
          }
        }
        return GIFConstants.ruleset_invalid;
      }

      /**
       * Reads the top-level selcri.png, separate from the datamodelicons selection criteria
       * images.
       */
      public static ImageIcon getSelCriAppIcon()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selcriappicon == null)
          {
            GIFConstants.selcriappicon = GIFConstants.loadImageIcon("selcri.png");
          }
        }
        return GIFConstants.selcriappicon;
      }

      /**
       * Reads datamodelicons/selectioncriteria.gif. getSelectionCriteria_compare reads
       * comparepro/selectionCriteria.gif into the differently cased selectionCriteria field.
       */
      public static ImageIcon getSelectionCriteria()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteria == null)
          {
            GIFConstants.selectioncriteria = GIFConstants.loadImageIcon("datamodelicons/selectioncriteria.gif");
          }
        }
        return GIFConstants.selectioncriteria;
      }

      /**
       * Reads datamodelicons/selectioncriteria_expanded.gif into its own field.
       */
      public static ImageIcon getSelectionCriteria_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteria_expanded == null)
          {
            GIFConstants.selectioncriteria_expanded = GIFConstants.loadImageIcon("datamodelicons/selectioncriteria_expanded.gif");
          }
        }
        return GIFConstants.selectioncriteria_expanded;
      }

      /**
       * Builds from getSelectionCriteria plus the invalid overlay.
       */
      public static ImageIcon getSelectionCriteria_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteria_invalid == null)
          {
            GIFConstants.selectioncriteria_invalid = GIFConstants.getInvalidIcon(GIFConstants.getSelectionCriteria());
          }
        }
        return GIFConstants.selectioncriteria_invalid;
      }

      /**
       * Reads datamodelicons/selectioncriteriaset.gif, the base for the set's invalid icon.
       */
      public static ImageIcon getSelectionCriteriaSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteriaset == null)
          {
            GIFConstants.selectioncriteriaset = GIFConstants.loadImageIcon("datamodelicons/selectioncriteriaset.gif");
          }
        }
        return GIFConstants.selectioncriteriaset;
      }

      /**
       * Reads datamodelicons/selectioncriteriaset_expanded.gif into its own field.
       */
      public static ImageIcon getSelectionCriteriaSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteriaset_expanded == null)
          {
            GIFConstants.selectioncriteriaset_expanded = GIFConstants.loadImageIcon("datamodelicons/selectioncriteriaset_expanded.gif");
          }
        }
        return GIFConstants.selectioncriteriaset_expanded;
      }

      /**
       * Builds from getSelectionCriteriaSet plus the invalid overlay.
       */
      public static ImageIcon getSelectionCriteriaSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteriaset_invalid == null)
          {
            GIFConstants.selectioncriteriaset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getSelectionCriteriaSet());
          }
        }
        return GIFConstants.selectioncriteriaset_invalid;
      }

      /**
       * Reads the top-level smalllock.gif; the filtered form is a separate file.
       */
      public static ImageIcon getSmallLock()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.smalllock == null)
          {
            GIFConstants.smalllock = GIFConstants.loadImageIcon("smalllock.gif");
          }
        }
        return GIFConstants.smalllock;
      }

      /**
       * Reads smalllockfiltered.gif rather than applying greyFilter to getSmallLock; the lowercase
       * getter name is kept as is.
       */
      public static ImageIcon getsmalllockfiltered()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.smalllockfiltered == null)
          {
            GIFConstants.smalllockfiltered = GIFConstants.loadImageIcon("smalllockfiltered.gif");
          }
        }
        return GIFConstants.smalllockfiltered;
      }

      /**
       * Reads datamodelicons/sqlstatement.png; getSQlStatementSource stores this same object.
       */
      public static ImageIcon getSQLStatement()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.sqlstatement == null)
          {
            GIFConstants.sqlstatement = GIFConstants.loadImageIcon("datamodelicons/sqlstatement.png");
          }
        }
        return GIFConstants.sqlstatement;
      }

      /**
       * Reads the same datamodelicons/sqlstatement.png as getSQLStatement but into its own field,
       * so the expanded icon is a distinct ImageIcon with the same picture.
       */
      public static ImageIcon getSQLStatement_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.sqlstatement_expanded == null)
          {
            GIFConstants.sqlstatement_expanded = GIFConstants.loadImageIcon("datamodelicons/sqlstatement.png");
          }
        }
        return GIFConstants.sqlstatement_expanded;
      }

      /**
       * Builds from getSQLStatement plus the invalid overlay.
       */
      public static ImageIcon getSQLStatement_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.sqlstatement_invalid == null)
          {
            GIFConstants.sqlstatement_invalid = GIFConstants.getInvalidIcon(GIFConstants.getSQLStatement());
          }
        }
        return GIFConstants.sqlstatement_invalid;
      }

      /**
       * Reads datamodelicons/task.gif, the base for getTask_Invalid.
       */
      public static ImageIcon getTask()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.task == null)
          {
            GIFConstants.task = GIFConstants.loadImageIcon("datamodelicons/task.gif");
          }
        }
        return GIFConstants.task;
      }

      /**
       * Reads datamodelicons/task_expanded.gif into its own field.
       */
      public static ImageIcon getTask_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.task_expanded == null)
          {
            GIFConstants.task_expanded = GIFConstants.loadImageIcon("datamodelicons/task_expanded.gif");
          }
        }
        return GIFConstants.task_expanded;
      }

      /**
       * Builds from getTask plus the invalid overlay.
       */
      public static ImageIcon getTask_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.task_invalid == null)
          {
            GIFConstants.task_invalid = GIFConstants.getInvalidIcon(GIFConstants.getTask());
          }
        }
        return GIFConstants.task_invalid;
      }

      /**
       * Reads datamodelicons/taskset.gif, the base for the set's invalid icon.
       */
      public static ImageIcon getTaskSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.taskset == null)
          {
            GIFConstants.taskset = GIFConstants.loadImageIcon("datamodelicons/taskset.gif");
          }
        }
        return GIFConstants.taskset;
      }

      /**
       * Reads datamodelicons/taskset_expanded.gif into its own field.
       */
      public static ImageIcon getTaskSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.taskset_expanded == null)
          {
            GIFConstants.taskset_expanded = GIFConstants.loadImageIcon("datamodelicons/taskset_expanded.gif");
          }
        }
        return GIFConstants.taskset_expanded;
      }

      /**
       * Builds from getTaskSet plus the invalid overlay.
       */
      public static ImageIcon getTaskSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.taskset_invalid == null)
          {
            GIFConstants.taskset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getTaskSet());
          }
        }
        return GIFConstants.taskset_invalid;
      }

      /**
       * Reads datamodelicons/updateoptions.gif, the base for getUpdateOptions_Invalid.
       */
      public static ImageIcon getUpdateOptions()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.updateoptions == null)
          {
            GIFConstants.updateoptions = GIFConstants.loadImageIcon("datamodelicons/updateoptions.gif");
          }
        }
        return GIFConstants.updateoptions;
      }

      /**
       * Reads datamodelicons/updateoptions_expanded.gif into its own field.
       */
      public static ImageIcon getUpdateOptions_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.updateoptions_expanded == null)
          {
            GIFConstants.updateoptions_expanded = GIFConstants.loadImageIcon("datamodelicons/updateoptions_expanded.gif");
          }
        }
        return GIFConstants.updateoptions_expanded;
      }

      /**
       * Builds from getUpdateOptions plus the invalid overlay.
       */
      public static ImageIcon getUpdateOptions_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.updateoptions_invalid == null)
          {
            GIFConstants.updateoptions_invalid = GIFConstants.getInvalidIcon(GIFConstants.getUpdateOptions());
          }
        }
        return GIFConstants.updateoptions_invalid;
      }

      /**
       * Reads datamodelicons/user.gif, not the top-level user.png used by getUserDropDownIcon.
       */
      public static ImageIcon getUser()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.user == null)
          {
            GIFConstants.user = GIFConstants.loadImageIcon("datamodelicons/user.gif");
          }
        }
        return GIFConstants.user;
      }

      /**
       * Reads datamodelicons/user_expanded.gif into its own field.
       */
      public static ImageIcon getUser_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.user_expanded == null)
          {
            GIFConstants.user_expanded = GIFConstants.loadImageIcon("datamodelicons/user_expanded.gif");
          }
        }
        return GIFConstants.user_expanded;
      }

      /**
       * Builds from getUser plus the invalid overlay.
       */
      public static ImageIcon getUser_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.user_invalid == null)
          {
            GIFConstants.user_invalid = GIFConstants.getInvalidIcon(GIFConstants.getUser());
          }
        }
        return GIFConstants.user_invalid;
      }

      /**
       * Reads datamodelicons/userset.gif, the base for getUserSet_Invalid.
       */
      public static ImageIcon getUserSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.userset == null)
          {
            GIFConstants.userset = GIFConstants.loadImageIcon("datamodelicons/userset.gif");
          }
        }
        return GIFConstants.userset;
      }

      /**
       * Reads datamodelicons/userset_expanded.gif into its own field.
       */
      public static ImageIcon getUserSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.userset_expanded == null)
          {
            GIFConstants.userset_expanded = GIFConstants.loadImageIcon("datamodelicons/userset_expanded.gif");
          }
        }
        return GIFConstants.userset_expanded;
      }

      /**
       * Builds from getUserSet plus the invalid overlay.
       */
      public static ImageIcon getUserSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.userset_invalid == null)
          {
            GIFConstants.userset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getUserSet());
          }
        }
        return GIFConstants.userset_invalid;
      }

      /**
       * Reads datamodelicons/variablefield.gif, the base for getVariableField_Invalid.
       */
      public static ImageIcon getVariableField()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variablefield == null)
          {
            GIFConstants.variablefield = GIFConstants.loadImageIcon("datamodelicons/variablefield.gif");
          }
        }
        return GIFConstants.variablefield;
      }

      /**
       * Reads datamodelicons/variablefield_expanded.gif into its own field.
       */
      public static ImageIcon getVariableField_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variablefield_expanded == null)
          {
            GIFConstants.variablefield_expanded = GIFConstants.loadImageIcon("datamodelicons/variablefield_expanded.gif");
          }
        }
        return GIFConstants.variablefield_expanded;
      }

      /**
       * Builds from getVariableField plus the invalid overlay.
       */
      public static ImageIcon getVariableField_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variablefield_invalid == null)
          {
            GIFConstants.variablefield_invalid = GIFConstants.getInvalidIcon(GIFConstants.getVariableField());
          }
        }
        return GIFConstants.variablefield_invalid;
      }

      /**
       * Reads datamodelicons/variableset.gif, the base for getVariableSet_Invalid.
       */
      public static ImageIcon getVariableSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variableset == null)
          {
            GIFConstants.variableset = GIFConstants.loadImageIcon("datamodelicons/variableset.gif");
          }
        }
        return GIFConstants.variableset;
      }

      /**
       * Reads datamodelicons/variableset_expanded.gif into its own field.
       */
      public static ImageIcon getVariableSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variableset_expanded == null)
          {
            GIFConstants.variableset_expanded = GIFConstants.loadImageIcon("datamodelicons/variableset_expanded.gif");
          }
        }
        return GIFConstants.variableset_expanded;
      }

      /**
       * Builds from getVariableSet plus the invalid overlay.
       */
      public static ImageIcon getVariableSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variableset_invalid == null)
          {
            GIFConstants.variableset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getVariableSet());
          }
        }
        return GIFConstants.variableset_invalid;
      }

      /**
       * Reads the top-level warning.gif. getWarningIcon does not use it; that overlay is the
       * caution icon, and warningSmall.gif is a third file.
       */
      public static ImageIcon getWarning()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.warning == null)
          {
            GIFConstants.warning = GIFConstants.loadImageIcon("warning.gif");
          }
        }
        return GIFConstants.warning;
      }

      /**
       * Reads datamodelicons/where.gif, the base for getWhere_Invalid.
       */
      public static ImageIcon getWhere()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.where == null)
          {
            GIFConstants.where = GIFConstants.loadImageIcon("datamodelicons/where.gif");
          }
        }
        return GIFConstants.where;
      }

      /**
       * Reads datamodelicons/where_expanded.gif into its own field.
       */
      public static ImageIcon getWhere_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.where_expanded == null)
          {
            GIFConstants.where_expanded = GIFConstants.loadImageIcon("datamodelicons/where_expanded.gif");
          }
        }
        return GIFConstants.where_expanded;
      }

      /**
       * Builds from getWhere plus the invalid overlay.
       */
      public static ImageIcon getWhere_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.where_invalid == null)
          {
            GIFConstants.where_invalid = GIFConstants.getInvalidIcon(GIFConstants.getWhere());
          }
        }
        return GIFConstants.where_invalid;
      }

      /**
       * Reads datamodelicons/while.gif into while_icon, the base for getWhile_Invalid.
       */
      public static ImageIcon getWhile()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.while_icon == null)
          {
            GIFConstants.while_icon = GIFConstants.loadImageIcon("datamodelicons/while.gif");
          }
        }
        return GIFConstants.while_icon;
      }

      /**
       * Reads datamodelicons/while_expanded.gif into its own field.
       */
      public static ImageIcon getWhile_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.while_expanded == null)
          {
            GIFConstants.while_expanded = GIFConstants.loadImageIcon("datamodelicons/while_expanded.gif");
          }
        }
        return GIFConstants.while_expanded;
      }

      /**
       * Builds from getWhile plus the invalid overlay.
       */
      public static ImageIcon getWhile_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.while_invalid == null)
          {
            GIFConstants.while_invalid = GIFConstants.getInvalidIcon(GIFConstants.getWhile());
          }
        }
        return GIFConstants.while_invalid;
      }

      /**
       * Reads datamodelicons/xmlgroup.gif; the protected form comes from the top-level
       * protectedxml_group.png.
       */
      public static ImageIcon getXmlGroup()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xmlgroup == null)
          {
            GIFConstants.xmlgroup = GIFConstants.loadImageIcon("datamodelicons/xmlgroup.gif");
          }
        }
        return GIFConstants.xmlgroup;
      }

      /**
       * Reads the top-level protectedxml_group.png, with an underscore the field name lacks.
       */
      public static ImageIcon getProtectedXmlGroup()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.protectedxmlgroup == null)
          {
            GIFConstants.protectedxmlgroup = GIFConstants.loadImageIcon("protectedxml_group.png");
          }
        }
        return GIFConstants.protectedxmlgroup;
      }

      /**
       * Reads datamodelicons/xmlmixed.gif into xmlmixed.
       */
      public static ImageIcon getXmlMixed()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xmlmixed == null)
          {
            GIFConstants.xmlmixed = GIFConstants.loadImageIcon("datamodelicons/xmlmixed.gif");
          }
        }
        return GIFConstants.xmlmixed;
      }

      /**
       * Reads the top-level protectedxml_mixed.png into protectedxmlmixed.
       */
      public static ImageIcon getProtectedXmlMixed()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.protectedxmlmixed == null)
          {
            GIFConstants.protectedxmlmixed = GIFConstants.loadImageIcon("protectedxml_mixed.png");
          }
        }
        return GIFConstants.protectedxmlmixed;
      }

      /**
       * Reads datamodelicons/xmloccurs.gif, not the top-level occurs.gif read by getOccurs.
       */
      public static ImageIcon getXmlOccurs()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xmloccurs == null)
          {
            GIFConstants.xmloccurs = GIFConstants.loadImageIcon("datamodelicons/xmloccurs.gif");
          }
        }
        return GIFConstants.xmloccurs;
      }

      /**
       * Reads the top-level protectedxml_occurs.png into protectedxmloccurs.
       */
      public static ImageIcon getProtectedXmlOccurs()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.protectedxmloccurs == null)
          {
            GIFConstants.protectedxmloccurs = GIFConstants.loadImageIcon("protectedxml_occurs.png");
          }
        }
        return GIFConstants.protectedxmloccurs;
      }

      /**
       * Reads datamodelicons/xref.gif; the protected cross reference node uses the unrelated
       * xrefprotected.png.
       */
      public static ImageIcon getXRef()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xref == null)
          {
            GIFConstants.xref = GIFConstants.loadImageIcon("datamodelicons/xref.gif");
          }
        }
        return GIFConstants.xref;
      }

      /**
       * Reads datamodelicons/xref_expanded.gif into its own field.
       */
      public static ImageIcon getXRef_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xref_expanded == null)
          {
            GIFConstants.xref_expanded = GIFConstants.loadImageIcon("datamodelicons/xref_expanded.gif");
          }
        }
        return GIFConstants.xref_expanded;
      }

      /**
       * Builds from getXRef plus the invalid overlay.
       */
      public static ImageIcon getXRef_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xref_invalid == null)
          {
            GIFConstants.xref_invalid = GIFConstants.getInvalidIcon(GIFConstants.getXRef());
          }
        }
        return GIFConstants.xref_invalid;
      }

      /**
       * Reads datamodelicons/xrefexpression.gif, the base for both the invalid and the warning
       * variants.
       */
      public static ImageIcon getXRefExpression()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefexpression == null)
          {
            GIFConstants.xrefexpression = GIFConstants.loadImageIcon("datamodelicons/xrefexpression.gif");
          }
        }
        return GIFConstants.xrefexpression;
      }

      /**
       * Reads datamodelicons/xrefexpression_expanded.gif into its own field.
       */
      public static ImageIcon getXRefExpression_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefexpression_expanded == null)
          {
            GIFConstants.xrefexpression_expanded = GIFConstants.loadImageIcon("datamodelicons/xrefexpression_expanded.gif");
          }
        }
        return GIFConstants.xrefexpression_expanded;
      }

      /**
       * Builds from getXRefExpression plus the invalid overlay.
       */
      public static ImageIcon getXRefExpression_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefexpression_invalid == null)
          {
            GIFConstants.xrefexpression_invalid = GIFConstants.getInvalidIcon(GIFConstants.getXRefExpression());
          }
        }
        return GIFConstants.xrefexpression_invalid;
      }

      /**
       * Builds from getXRefExpression plus the caution icon through getWarningIcon, which takes
       * the class lock again inside getCaution; that re-entry is permitted. A null result is not
       * cached, so it is retried next call.
       */
      public static ImageIcon getXRefExpression_Warning()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefexpression_warning == null)
          {
            GIFConstants.xrefexpression_warning = GIFConstants.getWarningIcon(GIFConstants.getXRefExpression());
          }
        }
        return GIFConstants.xrefexpression_warning;
      }

      /**
       * Reads datamodelicons/xrefsegment.gif, the base for getXRefSegment_Invalid.
       */
      public static ImageIcon getXRefSegment()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefsegment == null)
          {
            GIFConstants.xrefsegment = GIFConstants.loadImageIcon("datamodelicons/xrefsegment.gif");
          }
        }
        return GIFConstants.xrefsegment;
      }

      /**
       * Reads datamodelicons/xrefsegment_expanded.gif into its own field.
       */
      public static ImageIcon getXRefSegment_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefsegment_expanded == null)
          {
            GIFConstants.xrefsegment_expanded = GIFConstants.loadImageIcon("datamodelicons/xrefsegment_expanded.gif");
          }
        }
        return GIFConstants.xrefsegment_expanded;
      }

/*
 * Holds icons for the UI, each loaded from the gifs folder beside this package on first request
 * and cached in a static field. Every getter locks GIFConstants.class, so concurrent first calls
 * load an icon only once. A getter whose load threw leaves its field null and loads again on the
 * next call. A load that found no file caches the resulting icon for good.
 */
    // this is just used locally in the class as a convenience when making
    // compound icons
    private static int HORIZONTAL = 0;

    // Table related icons
    private static ImageIcon dependentTable = null;
    /**
     * These compare-related table fields are filled by getters that read files from the comparepro
     * subfolder of the gifs folder.
     */
    private static ImageIcon dependentTableExcluded = null;
    private static ImageIcon dependentTableExcludedLarge = null;
    private static ImageIcon drivingTable = null;
    private static ImageIcon drivingTableLarge = null;
    private static ImageIcon identicalRecord = null;
    private static ImageIcon dependentTableLarge = null;
    private static ImageIcon dependentTableExcludeddisabled = null;
    private static ImageIcon dependentTableExcludeddisabledLarge = null;
    private static ImageIcon dependentTabledisabled = null;
    private static ImageIcon dependentTabledisabledLarge = null;
    
    // Compare Pro Icons
    private static ImageIcon add = null;
    /**
     * Filled by getAddTables from comparepro/addTables.gif. The compare icons mostly resolve under
     * comparepro/, as in comparepro/add.gif becoming
     * com/elnetec/dfdm/uisupport/gifs/comparepro/add.gif; a few, such as flagGreen and flagRed,
     * come from the top level instead.
     */
    private static ImageIcon addTables = null;
    private static ImageIcon baseline = null;
    private static ImageIcon baselineLarge = null;
    private static ImageIcon basicDataCompare = null;
    private static ImageIcon basicDataCompareLarge = null;
    private static ImageIcon browseData = null;
    private static ImageIcon characterComparison = null;
    private static ImageIcon characterComparison32 = null;
    private static ImageIcon collapseAllIdentical = null;
    private static ImageIcon comparePairings = null;
    private static ImageIcon comparePro = null;
    private static ImageIcon compareProLarge = null;
    private static ImageIcon compareSet = null;
    private static ImageIcon comparisonTutorials = null;
    /**
     * Filled by getDataCompare from comparepro/dataCompare.gif, separate from the lowercase
     * datacompare field that getdataCompareIcon fills from the top-level dataCompare.gif.
     */
    private static ImageIcon dataCompare = null;
    private static ImageIcon dataCompareLarge = null;
    private static ImageIcon deleteRecord = null;
    private static ImageIcon documentCompare = null;
    private static ImageIcon documentCompareLarge = null;
    /**
     * Filled by getEditConnection from comparepro/editConnection.gif. The lowercase editconnection
     * field, filled by geteditConnectionIcon from the top-level editConnection.gif, is a separate
     * cache.
     */
    private static ImageIcon editConnection = null;
    private static ImageIcon ellipseCompare = null;
    private static ImageIcon expandAllDifferences = null;
    /**
     * Filled by getCmpField from comparepro/cmpField.gif.
     */
    private static ImageIcon cmpField = null;
    private static ImageIcon failAlarm = null;
    private static ImageIcon failAlarmLarge = null;
    private static ImageIcon fieldPairing = null;
    private static ImageIcon filter = null;
    private static ImageIcon filterDeletes = null;
    private static ImageIcon filterInserts = null;
    private static ImageIcon filterUpdates = null;
    private static ImageIcon flagGreen = null;
    private static ImageIcon flagRed = null;
    private static ImageIcon generalSchema = null;
    private static ImageIcon generalSchemaLarge = null;
    private static ImageIcon hideColumn = null;
    private static ImageIcon hideUnhideColumn = null;
    private static ImageIcon index = null;

    /**
     * Builds from getXRefSegment plus the invalid overlay; the segment base is loaded first if it
     * is not cached.
     */
    public static ImageIcon getXRefSegment_Invalid()
    {

        synchronized (GIFConstants.class)
        {
            if (xrefsegment_invalid == null)
            {
                xrefsegment_invalid = getInvalidIcon(getXRefSegment());
            }

        }
        return xrefsegment_invalid;
    }

    /**
     * Reads datamodelicons/xrefset.gif, the base for getXRefSet_Invalid.
     */
    public static ImageIcon getXRefSet()
    {
        synchronized(GIFConstants.class)
        {
            if (xrefset == null)
            {
                xrefset = loadImageIcon("datamodelicons/xrefset.gif");
            }
        }
        return xrefset;
    }

    /**
     * Reads datamodelicons/xrefset_expanded.gif into its own field.
     */
    public static ImageIcon getXRefSet_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if (xrefset_expanded == null)
            {
                xrefset_expanded = loadImageIcon("datamodelicons/xrefset_expanded.gif");
            }
        }
        return xrefset_expanded;
    }

    /**
     * Builds from getXRefSet plus the invalid overlay.
     */
    public static ImageIcon getXRefSet_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            if (xrefset_invalid == null)
            {
                xrefset_invalid = getInvalidIcon(getXRefSet());
            }
        }
        return xrefset_invalid;
    }

    /**
     * Puts the class-initialization overlay first and baseicon second, with orientation HORIZONTAL
     * (0) and a gap of 1, following the parameter order getCompoundIcon names. It reads the
     * invalid field directly and takes no lock itself; the getters here call it while holding the
     * class lock. Any Exception yields null, which those getters treat as not built yet.
     */
    public static ImageIcon getInvalidIcon(ImageIcon baseicon)
    {
        try
        {
            return new CWCompoundIcon(invalid, baseicon, HORIZONTAL, 1);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Same layout as getInvalidIcon, with the caution icon in place of the invalid overlay.
     * getCaution takes the class lock, loading caution.gif if needed; when called from a getter
     * that already holds the lock, that is a re-entry, not a wait.
     */
    public static ImageIcon getWarningIcon(ImageIcon baseicon)
    {
        try
        {
            return new CWCompoundIcon(getCaution(), baseicon, HORIZONTAL, 1);
        }
        catch (Exception e)
        {
            return null;
        }
    }
    /**
     * Unlike getInvalidIcon and getCompoundIcon it has no try/catch, so any exception from the
     * CWDecoratedIcon constructor reaches the caller. x and y pass through unchanged. The
     * locked-table getters store the result in ImageIcon fields, so CWDecoratedIcon must be a
     * subtype of ImageIcon.
     */
    public static CWDecoratedIcon getDecoratedIcon(ImageIcon baseicon, ImageIcon decorator, int x, int y)
    {
        return new CWDecoratedIcon(baseicon, decorator, x, y);
    }

    /**
     * Builds a new compound icon on every call, with nothing cached or locked, so callers that
     * want reuse must keep the result. Any Exception from the constructor becomes null.
     */
    public static ImageIcon getCompoundIcon(ImageIcon firsticon, ImageIcon secondicon, int orientation, int icongap)
    {
        try
        {
            return new CWCompoundIcon(firsticon, secondicon, orientation, icongap);
        }
        catch (Exception e)
        {
            return null;
        }
    }

     /**
      * Wraps icon in a new FilterIcon on each call with the shared greyFilter; the result is not
      * cached, so repeated calls give distinct objects.
      */
     public static ImageIcon getGreyScaleIcon(ImageIcon icon)
     {
       return new FilterIcon(icon, greyFilter);
     }

    /**
     * Not synchronized, and also called while the class initializes for the invalid overlay. It
     * tries the system class loader first; when that finds nothing, the same string goes to
     * ImageIcon(String), which treats it as a file path relative to the working directory. Any
     * Exception becomes null.
     */
    public static ImageIcon loadImageIcon(String name)
    {
        // name is relative and must not start with "/". "comparepro/add.gif" becomes
        // "com/elnetec/dfdm/uisupport/gifs/comparepro/add.gif", the form ClassLoader resource
        // lookups expect.
        StringBuffer gifName = new StringBuffer().append("com/elnetec/dfdm/uisupport/gifs/").append(name);

        try
        {
            // getSystemResource searches the system class loader's class path, not this class's
            // own loader; for "about.gif" it looks up com/elnetec/dfdm/uisupport/gifs/about.gif.
            URL url = ClassLoader.getSystemResource(gifName.toString());

            if (url != null)
            {
               // Toolkit.getImage only records the URL; the ImageIcon constructor then waits for
               // the image to finish loading, which is why each getter's first call does its I/O
               // while holding the class lock.
               return new ImageIcon(Toolkit.getDefaultToolkit().getImage(url));
            }
            else
                return new ImageIcon(gifName.toString());
        }
        catch (Exception e)
        {
            // Returning null instead of rethrowing lets callers keep their field null, so the next
            // request tries the load again.
            return null;
        }
    }

    /**
     * Reads the top-level addConnection.gif, mixed case, into addconnection.
     */
    public static ImageIcon getaddconnectionIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (addconnection == null)
            {
                addconnection = loadImageIcon("addConnection.gif");
            }

        }
        return addconnection;

    }
    /**
     * Reads the top-level addTableView.gif into addtableview.
     */
    public static ImageIcon getaddTableViewIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (addtableview == null)
            {
                addtableview = loadImageIcon("addTableView.gif");
            }

        }
        return addtableview;

    }

     /**
      * Reads the top-level editConnection.gif. getEditConnection reads
      * comparepro/editConnection.gif into a separate field.
      */
     public static ImageIcon geteditConnectionIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (editconnection == null)
            {
                editconnection = loadImageIcon("editConnection.gif");
            }

        }
        return editconnection;

    }
     /**
      * Reads the top-level deleteTableView.gif into deletetableview.
      */
     public static ImageIcon getdeleteTableViewIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (deletetableview == null)
            {
                deletetableview = loadImageIcon("deleteTableView.gif");
            }

        }
        return deletetableview;

    }
    /**
     * Reads the top-level dataCompare.gif into datacompare. getDataCompare reads
     * comparepro/dataCompare.gif into the separate dataCompare field.
     */
    public static ImageIcon getdataCompareIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (datacompare == null)
            {
                datacompare = loadImageIcon("dataCompare.gif");
            }

        }
        return datacompare;

    }
     /**
      * Reads the top-level recreateConnection.gif into recreateconnection.
      */
     public static ImageIcon getrecreateconnectionIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (recreateconnection == null)
            {
                recreateconnection = loadImageIcon("recreateConnection.gif");
            }

        }
        return recreateconnection;

    }
    /**
     * Reads down.gif into down, a separate cache from the downarrow.gif that getDownArrow returns.
     */
    public static ImageIcon getDownArrowIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (down == null)
            {
                down = loadImageIcon("down.gif");
            }

        }
        return down;

    }
    /**
     * Reads up.gif into up, separate from the uparrow.gif that getUpArrow returns.
     */
    public static ImageIcon getUpArrowIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (up == null)
            {
                up = loadImageIcon("up.gif");
            }

        }
        return up;

    }
    /**
     * Reads the top-level arrow.gif into arrow.
     */
    public static ImageIcon getArrowIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (arrow == null)
            {
                arrow = loadImageIcon("arrow.gif");
            }

        }
        return arrow;

    }
    /**
     * Reads the top-level asterisks.gif into asterisks.
     */
    public static ImageIcon getAsterisksIcon()
    {

        synchronized (GIFConstants.class)
        {
            if (asterisks == null)
            {
                asterisks = loadImageIcon("asterisks.gif");
            }

        }
        return asterisks;

    }
  
    /**
     * Resolves to com/elnetec/dfdm/uisupport/gifs/comparepro/add.gif.
     */
    public static ImageIcon getAdd()
    {

        synchronized (GIFConstants.class)
        {
            if (add == null)
            {
                add = loadImageIcon("comparepro/add.gif");
            }

        }
        return add;

    }
    
    /**
     * Reads comparepro/addTables.gif into addTables.
     */
    public static ImageIcon getAddTables()
    {

        synchronized (GIFConstants.class)
        {
            if (addTables == null)
            {
                addTables = loadImageIcon("comparepro/addTables.gif");
            }

        }
        return addTables;

    }
    
    /**
     * Reads comparepro/baseline.gif; the large form is a separate file.
     */
    public static ImageIcon getBaseline()
    {

        synchronized (GIFConstants.class)
        {
            if (baseline == null)
            {
                baseline = loadImageIcon("comparepro/baseline.gif");
            }

        }
        return baseline;

    }
    
    /**
     * Reads comparepro/baselineLarge.gif into its own field rather than scaling getBaseline.
     */
    public static ImageIcon getBaselineLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (baselineLarge == null)
            {
                baselineLarge = loadImageIcon("comparepro/baselineLarge.gif");
            }

        }
        return baselineLarge;

    }
    
    /**
     * Reads comparepro/basicDataCompare.gif into basicDataCompare.
     */
    public static ImageIcon getBasicDataCompare()
    {

        synchronized (GIFConstants.class)
        {
            if (basicDataCompare == null)
            {
                basicDataCompare = loadImageIcon("comparepro/basicDataCompare.gif");
            }

        }
        return basicDataCompare;

    }
    
    /**
     * Reads comparepro/basicDataCompareLarge.gif into its own field.
     */
    public static ImageIcon getBasicDataCompareLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (basicDataCompareLarge == null)
            {
                basicDataCompareLarge = loadImageIcon("comparepro/basicDataCompareLarge.gif");
            }

        }
        return basicDataCompareLarge;

    }
    
    /**
     * Reads comparepro/browseData.gif; getDataBrowse32Icon reads comparepro/browseDataLarge.gif
     * separately.
     */
    public static ImageIcon getBrowseData()
    {

        synchronized (GIFConstants.class)
        {
            if (browseData == null)
            {
                browseData = loadImageIcon("comparepro/browseData.gif");
            }

        }
        return browseData;

    }
    
    /**
     * The resource is comparepro/zoomIn.gif, a name unrelated to the getter's.
     */
    public static ImageIcon getCharacterComparison()
    {

        synchronized (GIFConstants.class)
        {
            if (characterComparison == null)
            {
                characterComparison = loadImageIcon("comparepro/zoomIn.gif");
            }

        }
        return characterComparison;

    }
    
    /**
     * Reads comparepro/characterComparisonLarge.gif into characterComparison32.
     */
    public static ImageIcon getCharacterComparison32()
    {

        synchronized (GIFConstants.class)
        {
            if (characterComparison32 == null)
            {
                characterComparison32 = loadImageIcon("comparepro/characterComparisonLarge.gif");
            }

        }
        return characterComparison32;

    }
    /**
     * Reads comparepro/cmpField.gif into cmpField.
     */
    public static ImageIcon getCmpField()
    {

        synchronized (GIFConstants.class)
        {
            if (cmpField == null)
            {
                cmpField = loadImageIcon("comparepro/cmpField.gif");
            }

        }
        return cmpField;

    }
    /**
     * Reads comparepro/collapseAllIdentical.gif into collapseAllIdentical.
     */
    public static ImageIcon getCollapseAllIdentical()
    {

        synchronized (GIFConstants.class)
        {
            if (collapseAllIdentical == null)
            {
                collapseAllIdentical = loadImageIcon("comparepro/collapseAllIdentical.gif");
            }

        }
        return collapseAllIdentical;

    }
    
    /**
     * Reads comparepro/comparePairings.gif into comparePairings.
     */
    public static ImageIcon getComparePairings()
    {

        synchronized (GIFConstants.class)
        {
            if (comparePairings == null)
            {
                comparePairings = loadImageIcon("comparepro/comparePairings.gif");
            }

        }
        return comparePairings;

    }
    
    /**
     * The synchronized modifier and the inner block lock the same GIFConstants.class monitor; the
     * inner entry re-enters the monitor the thread already owns. Reads comparepro/comparePro.gif.
     */
    public synchronized static ImageIcon getComparePro()
    {

        synchronized (GIFConstants.class)
        {
            if (comparePro == null)
            {
                comparePro = loadImageIcon("comparepro/comparePro.gif");
            }

        }
        return comparePro;

    }
    
    /**
     * Locks the class monitor twice, like getComparePro, and reads comparepro/compareProLarge.gif
     * into its own field.
     */
    public synchronized static ImageIcon getCompareProLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (compareProLarge == null)
            {
                compareProLarge = loadImageIcon("comparepro/compareProLarge.gif");
            }

        }
        return compareProLarge;

    }
    
    /**
     * Locks the class monitor twice, as the method is synchronized and the block is too, then
     * reads comparepro/compareSet.gif.
     */
    public synchronized static ImageIcon getCompareSet()
    {

        synchronized (GIFConstants.class)
        {
            if (compareSet == null)
            {
                compareSet = loadImageIcon("comparepro/compareSet.gif");
            }

        }
        return compareSet;

    }
    
    /**
     * Same doubled lock as its neighbours; reads comparepro/comparisonTutorials.gif.
     */
    public synchronized static ImageIcon getComparisonTutorials()
    {

        synchronized (GIFConstants.class)
        {
            if (comparisonTutorials == null)
            {
                comparisonTutorials = loadImageIcon("comparepro/comparisonTutorials.gif");
            }

        }
        return comparisonTutorials;

    }
    
    /**
     * Reads comparepro/dataCompare.gif into dataCompare, not the top-level file that
     * getdataCompareIcon uses.
     */
    public static ImageIcon getDataCompare()
    {

        synchronized (GIFConstants.class)
        {
            if (dataCompare == null)
            {
                dataCompare = loadImageIcon("comparepro/dataCompare.gif");
            }

        }
        return dataCompare;

    }
    
    /**
     * Reads comparepro/dataCompareLarge.gif into its own field.
     */
    public static ImageIcon getDataCompareLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (dataCompareLarge == null)
            {
                dataCompareLarge = loadImageIcon("comparepro/dataCompareLarge.gif");
            }

        }
        return dataCompareLarge;

    }
    
    /**
     * Reads comparepro/deleteRecord.gif, separate from the top-level delete.gif.
     */
    public static ImageIcon getDeleteRecord()
    {

        synchronized (GIFConstants.class)
        {
            if (deleteRecord == null)
            {
                deleteRecord = loadImageIcon("comparepro/deleteRecord.gif");
            }

        }
        return deleteRecord;

    }
    
    /**
     * Reads comparepro/documentCompare.gif into documentCompare.
     */
    public static ImageIcon getDocumentCompare()
    {

        synchronized (GIFConstants.class)
        {
            if (documentCompare == null)
            {
                documentCompare = loadImageIcon("comparepro/documentCompare.gif");
            }

        }
        return documentCompare;

    }
    
    /**
     * Reads comparepro/documentCompareLarge.gif into its own field.
     */
    public static ImageIcon getDocumentCompareLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (documentCompareLarge == null)
            {
                documentCompareLarge = loadImageIcon("comparepro/documentCompareLarge.gif");
            }

        }
        return documentCompareLarge;

    }
    
    /**
     * Reads comparepro/drivingTable.gif into drivingTable.
     */
    public static ImageIcon getDrivingTable()
    {

        synchronized (GIFConstants.class)
        {
            if (drivingTable == null)
            {
                drivingTable = loadImageIcon("comparepro/drivingTable.gif");
            }

        }
        return drivingTable;

    }
    
    /**
     * Reads comparepro/drivingTableLarge.gif into its own field.
     */
    public static ImageIcon getDrivingTableLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (drivingTableLarge == null)
            {
                drivingTableLarge = loadImageIcon("comparepro/drivingTableLarge.gif");
            }

        }
        return drivingTableLarge;

    }
  /**
   * Reads comparepro/dependentTableExcludeddisabled.gif, a separate disabled image rather than a
   * grey-filtered copy.
   */
  public static ImageIcon getDependentTableExcludeddisabled()
    {

        synchronized (GIFConstants.class)
        {
            if (dependentTableExcludeddisabled == null)
            {
                dependentTableExcludeddisabled = loadImageIcon("comparepro/dependentTableExcludeddisabled.gif");
            }

        }
        return dependentTableExcludeddisabled;

    }
    
     /**
      * The resource is comparepro/dependentTableExcludedLargedisabled.gif, with Large before
      * disabled, the reverse of the getter's word order.
      */
     public static ImageIcon getDependentTableExcludeddisabledLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (dependentTableExcludeddisabledLarge == null)
            {
                dependentTableExcludeddisabledLarge = loadImageIcon("comparepro/dependentTableExcludedLargedisabled.gif");
            }

        }
        return dependentTableExcludeddisabledLarge;

    }
 /**
  * Reads comparepro/dependentTableExcluded.gif into dependentTableExcluded.
  */
 public static ImageIcon getDependentTableExcluded()
    {

        synchronized (GIFConstants.class)
        {
            if (dependentTableExcluded == null)
            {
                dependentTableExcluded = loadImageIcon("comparepro/dependentTableExcluded.gif");
            }

        }
        return dependentTableExcluded;

    }
    
    /**
     * Reads comparepro/dependentTableExcludedLarge.gif into its own field.
     */
    public static ImageIcon getDependentTableExcludedLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (dependentTableExcludedLarge == null)
            {
                dependentTableExcludedLarge = loadImageIcon("comparepro/dependentTableExcludedLarge.gif");
            }

        }
        return dependentTableExcludedLarge;

    }
    /**
     * Reads comparepro/dependentTable.gif into dependentTable.
     */
    public static ImageIcon getDependentTable()
    {

        synchronized (GIFConstants.class)
        {
            if (dependentTable == null)
            {
                dependentTable = loadImageIcon("comparepro/dependentTable.gif");
            }

        }
        return dependentTable;

    }
    
    /**
     * Reads comparepro/dependentTableLarge.gif into its own field.
     */
    public static ImageIcon getDependentTableLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (dependentTableLarge == null)
            {
                dependentTableLarge = loadImageIcon("comparepro/dependentTableLarge.gif");
            }

        }
        return dependentTableLarge;

    }
    
     /**
      * Reads comparepro/dependentTabledisabled.gif rather than greying getDependentTable.
      */
     public static ImageIcon getDependentTabledisabled()
    {

        synchronized (GIFConstants.class)
        {
            if (dependentTabledisabled == null)
            {
                dependentTabledisabled = loadImageIcon("comparepro/dependentTabledisabled.gif");
            }

        }
        return dependentTabledisabled;

    }
     
     /**
      * The resource is comparepro/dependentTableLargedisabled.gif, with the words in a different
      * order from the getter's name.
      */
     public static ImageIcon getDependentTabledisabledLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (dependentTabledisabledLarge == null)
            {
                dependentTabledisabledLarge = loadImageIcon("comparepro/dependentTableLargedisabled.gif");
            }

        }
        return dependentTabledisabledLarge;

    }
   
     /**
      * Reads comparepro/editConnection.gif into editConnection, separate from the lowercase
      * editconnection cache.
      */
     public static ImageIcon getEditConnection()
    {

        synchronized (GIFConstants.class)
        {
            if (editConnection == null)
            {
                editConnection = loadImageIcon("comparepro/editConnection.gif");
            }

        }
        return editConnection;

    }
    
     /**
      * Reads comparepro/ellipseCompare.gif, separate from the top-level ellipse.gif.
      */
     public static ImageIcon getEllipseCompare()
    {

        synchronized (GIFConstants.class)
        {
            if (ellipseCompare == null)
            {
                ellipseCompare = loadImageIcon("comparepro/ellipseCompare.gif");
            }

        }
        return ellipseCompare;

    }
     
      /**
       * Reads comparepro/expandAllDifferences.gif into expandAllDifferences.
       */
      public static ImageIcon getExpandAllDifferences()
    {

        synchronized (GIFConstants.class)
        {
            if (expandAllDifferences == null)
            {
                expandAllDifferences = loadImageIcon("comparepro/expandAllDifferences.gif");
            }

        }
        return expandAllDifferences;

    }
     
      /**
       * Reads comparepro/failAlarm.gif; the large form is a separate file.
       */
      public static ImageIcon getFailAlarm()
    {

        synchronized (GIFConstants.class)
        {
            if (failAlarm == null)
            {
                failAlarm = loadImageIcon("comparepro/failAlarm.gif");
            }

        }
        return failAlarm;

    }
       
      /**
       * Reads comparepro/failAlarmLarge.gif into its own field.
       */
      public static ImageIcon getFailAlarmLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (failAlarmLarge == null)
            {
                failAlarmLarge = loadImageIcon("comparepro/failAlarmLarge.gif");
            }

        }
        return failAlarmLarge;

    }
      
      /**
       * Reads comparepro/fieldPairing.gif into fieldPairing.
       */
      public static ImageIcon getFieldPairing()
    {

        synchronized (GIFConstants.class)
        {
            if (fieldPairing == null)
            {
                fieldPairing = loadImageIcon("comparepro/fieldPairing.gif");
            }

        }
        return fieldPairing;

    }
    
      /**
       * Reads comparepro/filter.gif into filter. getUseDefaultFilter reads the same file into
       * another field, so the two objects differ.
       */
      public static ImageIcon getFilter()
    {

        synchronized (GIFConstants.class)
        {
            if (filter == null)
            {
                filter = loadImageIcon("comparepro/filter.gif");
            }

        }
        return filter;

    }
      
      /**
       * Reads comparepro/filterDeletes.gif into filterDeletes.
       */
      public static ImageIcon getFilterDeletes()
    {

        synchronized (GIFConstants.class)
        {
            if (filterDeletes == null)
            {
                filterDeletes = loadImageIcon("comparepro/filterDeletes.gif");
            }

        }
        return filterDeletes;

    }
      
      /**
       * Reads comparepro/filterInserts.gif into filterInserts.
       */
      public static ImageIcon getFilterInserts()
    {

        synchronized (GIFConstants.class)
        {
            if (filterInserts == null)
            {
                filterInserts = loadImageIcon("comparepro/filterInserts.gif");
            }

        }
        return filterInserts;
    }
    
      /**
       * Reads comparepro/filterUpdates.gif into filterUpdates.
       */
      public static ImageIcon getFilterUpdates()
    {

        synchronized (GIFConstants.class)
        {
            if (filterUpdates == null)
            {
                filterUpdates = loadImageIcon("comparepro/filterUpdates.gif");
            }

        }
        return filterUpdates;
    }
      
      /**
       * Reads the top-level flaggreen.gif, all lowercase, not a file under comparepro/.
       */
      public static ImageIcon getFlagGreen()
    {

        synchronized (GIFConstants.class)
        {
            if (flagGreen == null)
            {
                flagGreen = loadImageIcon("flaggreen.gif");
            }

        }
        return flagGreen;
    }
      
      /**
       * Reads the top-level flagRed.gif with a capital R, unlike flaggreen.gif; the loader uses
       * each name exactly as written.
       */
      public static ImageIcon getFlagRed()
    {

        synchronized (GIFConstants.class)
        {
            if (flagRed == null)
            {
                flagRed = loadImageIcon("flagRed.gif");
            }

        }
        return flagRed;
    }
      
        /**
         * Reads comparepro/generalSchema.gif into generalSchema.
         */
        public static ImageIcon getGeneralSchema()
    {

        synchronized (GIFConstants.class)
        {
            if (generalSchema == null)
            {
                generalSchema = loadImageIcon("comparepro/generalSchema.gif");
            }

        }
        return generalSchema;

    }
        
       /**
        * Reads comparepro/generalSchemaLarge.gif into its own field.
        */
       public static ImageIcon getGeneralSchemaLarge()
    {

        synchronized (GIFConstants.class)
        {
            if (generalSchemaLarge == null)
            {
                generalSchemaLarge = loadImageIcon("comparepro/generalSchemaLarge.gif");
            }

        }
        return generalSchemaLarge;

    }
        
         /**
          * Reads comparepro/hideColumn.gif; getUnHideColumn and getHideUnhideColumn read their own
          * files.
          */
         public static ImageIcon getHideColumn()
    {

        synchronized (GIFConstants.class)
        {
            if (hideColumn == null)
            {
                hideColumn = loadImageIcon("comparepro/hideColumn.gif");
            }

        }
        return hideColumn;

    }
         
         /**
          * Reads comparepro/hideUnhideColumn.gif into hideUnhideColumn.
          */
         public static ImageIcon getHideUnhideColumn()
    {

        synchronized (GIFConstants.class)
        {
            if (hideUnhideColumn == null)
            {
                hideUnhideColumn = loadImageIcon("comparepro/hideUnhideColumn.gif");
            }

        }
        return hideUnhideColumn;

    }
        
     /**
      * Reads comparepro/index.gif into index.
      */
     public static ImageIcon getIndex()
    {

        synchronized (GIFConstants.class)
        {
            if (index == null)
            {
                index = loadImageIcon("comparepro/index.gif");
            }

        }
        return index;

    }
   
    /**
     * Reads comparepro/identicalRecord.gif into identicalRecord.
     */
    public static ImageIcon getIdenticalRecord()
    {

        synchronized (GIFConstants.class)
        {
            if (identicalRecord == null)
            {
                identicalRecord = loadImageIcon("comparepro/identicalRecord.gif");
            }

        }
        return identicalRecord;

    }

    /**
     * Filled by getSaveasDefaultFilter from save.gif, the file getSave also reads, but cached as a
     * separate object.
     */
    private static ImageIcon saveasDefaultFilter = null;
    private static ImageIcon useDefaultFilter = null;
    private static ImageIcon insertRecord = null;
    /**
     * Distinct from the keyfield field declared earlier; Java names are case-sensitive, so
     * keyField (comparepro/keyField.gif via getKeyField_Compare) and keyfield (keyfield.gif via
     * getKeyField) are separate caches.
     */
    private static ImageIcon keyField = null;
    private static ImageIcon keyIdentity = null;
    private static ImageIcon log = null;
    private static ImageIcon logThisCompare = null;
    private static ImageIcon moveRecord = null;
    private static ImageIcon newCompare = null;
    private static ImageIcon newCompareSmallIcon = null;
    private static ImageIcon nextInColumn = null;
    private static ImageIcon nextInRow = null;
    private static ImageIcon onlineHelp = null;
    private static ImageIcon openComparison = null;
    private static ImageIcon openResults = null;
    private static ImageIcon openResultsLarge = null;
    /**
     * Separate from the lowercase openxml field; this one holds comparepro/openXML.gif for
     * getOpenXML_Compare.
     */
    private static ImageIcon openXML = null;
    private static ImageIcon previousInColumn = null;
    private static ImageIcon previousInRow = null;
    private static ImageIcon processingOptions = null;
    private static ImageIcon relatedDataCompare = null;
    private static ImageIcon relatedDataCompareLarge = null;
    private static ImageIcon reports = null;
    /**
     * Filled by getReportsLarge from comparepro/report32.gif, singular.
     */
    private static ImageIcon reports32 = null;
    private static ImageIcon export = null;
    private static ImageIcon results = null;
    private static ImageIcon run = null;
    private static ImageIcon runServer = null;
    /**
     * Separate from saveasxml; this one holds comparepro/saveAsXML.gif for getSaveAsXML_Compare.
     */
    private static ImageIcon saveAsXML = null;
    private static ImageIcon schemaCompare = null;
    private static ImageIcon schemaCompareLarge = null;
    private static ImageIcon selectionArrow = null;
    /**
     * Separate from the lowercase selectioncriteria field; this one holds
     * comparepro/selectionCriteria.gif for getSelectionCriteria_compare.
     */
    private static ImageIcon selectionCriteria = null;
    private static ImageIcon stop = null;
    private static ImageIcon storedProcedure = null;
    private static ImageIcon storedProcedureLarge = null;
    private static ImageIcon sqlQueryEntryLarge = null;
    private static ImageIcon tablePairing = null;
    private static ImageIcon test = null;
    private static ImageIcon testLarge = null;
    private static ImageIcon textCompare = null;
    private static ImageIcon triggerCompare = null;
    private static ImageIcon triggerCompareLarge = null;
    private static ImageIcon unHideColumn = null;
    private static ImageIcon updateRecord = null;
    private static ImageIcon useDefault = null;
    private static ImageIcon warningSmall = null;
    private static ImageIcon welcome = null;
    private static ImageIcon xmlDocumentCompare = null;
    private static ImageIcon xmlDocumentCompareLarge = null;
    private static ImageIcon homebase = null;
    private static ImageIcon homebaseSplash = null;

    /*
     * Each accessor follows the same synchronized pattern: load the image on
     * first use, then cache it in its static field.
     */
    public static ImageIcon getInsertRecord()
    {
        
    	// Reads comparepro/insertRecord.gif into insertRecord.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (insertRecord == null)
	    		insertRecord = loadImageIcon("comparepro/insertRecord.gif");
	        
    	}
    	return insertRecord;
    }

    /**
     * Reads comparepro/keyField.gif into keyField, leaving getKeyField's keyfield cache untouched.
     */
    public static ImageIcon getKeyField_Compare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (keyField == null)
	    		keyField = loadImageIcon("comparepro/keyField.gif");
	        
    	}
    	return keyField;
    }

    /**
     * Reads comparepro/keyIdentity.gif into keyIdentity.
     */
    public static ImageIcon getKeyIdentity()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (keyIdentity == null)
	    		keyIdentity = loadImageIcon("comparepro/keyIdentity.gif");
	        
    	}
    	return keyIdentity;
    }

    /**
     * Reads comparepro/log.gif, separate from the logdetail and loglarge images.
     */
    public static ImageIcon getLog()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (log == null)
	    		log = loadImageIcon("comparepro/log.gif");
	        
    	}
    	return log;
    }

    /**
     * Reads comparepro/logThisCompare.gif into logThisCompare.
     */
    public static ImageIcon getLogThisCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (logThisCompare == null)
	    		logThisCompare = loadImageIcon("comparepro/logThisCompare.gif");
	        
    	}
    	return logThisCompare;
    }

    /**
     * The resource is comparepro/moves.gif, plural, while the getter says MoveRecord.
     */
    public static ImageIcon getMoveRecord()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (moveRecord == null)
	    		moveRecord = loadImageIcon("comparepro/moves.gif");
	        
    	}
    	return moveRecord;
    }

    /**
     * Reads comparepro/newCompare.gif; the small icon is a separate file.
     */
    public static ImageIcon getNewCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (newCompare == null)
	    		newCompare = loadImageIcon("comparepro/newCompare.gif");
	        
    	}
    	return newCompare;
    }

    /**
     * The resource is comparepro/newCompareSmall.gif, without the Icon suffix the field carries.
     */
    public static ImageIcon getNewCompareSmallIcon()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (newCompareSmallIcon == null)
	    		newCompareSmallIcon = loadImageIcon("comparepro/newCompareSmall.gif");
	        
    	}
    	return newCompareSmallIcon;
    }

    /**
     * Reads comparepro/nextInColumn.gif into nextInColumn.
     */
    public static ImageIcon getNextInColumn()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (nextInColumn == null)
	    		nextInColumn = loadImageIcon("comparepro/nextInColumn.gif");
	        
    	}
    	return nextInColumn;
    }

    /**
     * Reads comparepro/nextInRow.gif into nextInRow.
     */
    public static ImageIcon getNextInRow()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (nextInRow == null)
	    		nextInRow = loadImageIcon("comparepro/nextInRow.gif");
	        
    	}
    	return nextInRow;
    }
    
    public static ImageIcon getOnlineHelp()
    {
        
    	// Reads the top-level onlineHelp.gif, not a comparepro/ file, and separate from help.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (onlineHelp == null)
	    		onlineHelp = loadImageIcon("onlineHelp.gif");
	        
    	}
    	return onlineHelp;
    }

    public static ImageIcon getOpenComparison()
    {
        
    	// Reads comparepro/openComparison.gif into openComparison.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (openComparison == null)
	    		openComparison = loadImageIcon("comparepro/openComparison.gif");
	        
    	}
    	return openComparison;
    }

    public static ImageIcon getOpenResults()
    {
        
    	// Reads comparepro/openResults.gif; the large form is openResults32.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (openResults == null)
	    		openResults = loadImageIcon("comparepro/openResults.gif");
	        
    	}
    	return openResults;
    }

    public static ImageIcon getOpenResultsLarge()
    {
        
    	// The resource is comparepro/openResults32.gif, while the getter says Large.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (openResultsLarge == null)
	    		openResultsLarge = loadImageIcon("comparepro/openResults32.gif");
	        
    	}
    	return openResultsLarge;
    }

    public static ImageIcon getOpenXML_Compare()
    {
        
    	// Reads comparepro/openXML.gif into openXML, separate from getOpenXML's openxml.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (openXML == null)
	    		openXML = loadImageIcon("comparepro/openXML.gif");
	        
    	}
    	return openXML;
    }

    public static ImageIcon getPreviousInColumn()
    {
        
    	// Reads comparepro/previousInColumn.gif into previousInColumn.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (previousInColumn == null)
	    		previousInColumn = loadImageIcon("comparepro/previousInColumn.gif");
	        
    	}
    	return previousInColumn;
    }

    public static synchronized ImageIcon getPreviousInRow()
    {
        
    	// The method is synchronized and the block locks the same class object, so the inner entry
    	// is a re-entry; reads comparepro/previousInRow.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (previousInRow == null)
	    		previousInRow = loadImageIcon("comparepro/previousInRow.gif");
	        
    	}
    	return previousInRow;
    }

    public static ImageIcon getRelatedDataCompare()
    {
        
    	// Reads comparepro/relatedDataCompare.gif into relatedDataCompare.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (relatedDataCompare == null)
	    		relatedDataCompare = loadImageIcon("comparepro/relatedDataCompare.gif");

    	}
    	return relatedDataCompare;
    }
    
    public static ImageIcon getRelatedDataCompareLarge()
    {
        
    	// Reads comparepro/relatedDataCompareLarge.gif into its own field.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (relatedDataCompareLarge == null)
	    		relatedDataCompareLarge = loadImageIcon("comparepro/relatedDataCompareLarge.gif");

    	}
    	return relatedDataCompareLarge;
    }
    
    public static ImageIcon getReports()
    {
        
    	// Reads comparepro/reports.gif; the large form is a separate file, report32.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (reports == null)
	    		reports = loadImageIcon("comparepro/reports.gif");
	        
    	}
    	return reports;
    }

    public static ImageIcon getExport()
    {
        
    	// Reads comparepro/export.gif into export.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (export == null)
	    		export = loadImageIcon("comparepro/export.gif");
	        
    	}
    	return export;
    }

    public static ImageIcon getReportsLarge()
    {
        
    	// The resource is comparepro/report32.gif, singular, cached in reports32.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (reports32 == null)
	    		reports32 = loadImageIcon("comparepro/report32.gif");
	        
    	}
    	return reports32;
    }

    public static ImageIcon getResults()
    {
        
    	// Reads comparepro/results.gif into results.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (results == null)
	    		results = loadImageIcon("comparepro/results.gif");
	        
    	}
    	return results;
	}
    
    public static ImageIcon getRun()
    {
        
    	// Reads comparepro/run.gif; getRunServer and getRunServer32Icon read their own files.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (run == null)
	    		run = loadImageIcon("comparepro/run.gif");
	        
    	}
    	return run;
    }

    public static ImageIcon getRunServer()
    {
        
    	// Reads comparepro/runServer.gif; the 32 form is comparepro/runServerLarge.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (runServer == null)
	    		runServer = loadImageIcon("comparepro/runServer.gif");
	        
    	}
    	return runServer;
    }

    public static ImageIcon getSaveAsXML_Compare()
    {
        
    	// Reads comparepro/saveAsXML.gif into saveAsXML, separate from getSaveAsXML's
    	// saveasxml.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (saveAsXML == null)
	    		saveAsXML = loadImageIcon("comparepro/saveAsXML.gif");
	        
    	}
    	return saveAsXML;
    }

    public static ImageIcon getSchemaCompare()
    {
        
    	// Reads comparepro/schemaCompare.gif into schemaCompare.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (schemaCompare == null)
	    		schemaCompare = loadImageIcon("comparepro/schemaCompare.gif");
	        
    	}
    	return schemaCompare;
    }

    public static ImageIcon getSchemaCompareLarge()
    {
        
    	// Reads comparepro/schemaCompareLarge.gif into its own field.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (schemaCompareLarge == null)
	    		schemaCompareLarge = loadImageIcon("comparepro/schemaCompareLarge.gif");
	        
    	}
    	return schemaCompareLarge;
    }
    
    public static ImageIcon getSelectionArrow()
    {
        
    	// Reads comparepro/selectionArrow.gif into selectionArrow.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (selectionArrow == null)
	    		selectionArrow = loadImageIcon("comparepro/selectionArrow.gif");
	        
    	}
    	return selectionArrow;
    }

    public static ImageIcon getSelectionCriteria_compare()
    {
        
    	// Reads comparepro/selectionCriteria.gif into selectionCriteria, not the data model
    	// selection criteria image.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (selectionCriteria == null)
	    		selectionCriteria = loadImageIcon("comparepro/selectionCriteria.gif");
	        
    	}
    	return selectionCriteria;
    }

    public static ImageIcon getStop()
    {
        
    	// Reads comparepro/stop.gif into stop.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (stop == null)
	    		stop = loadImageIcon("comparepro/stop.gif");
	        
    	}
    	return stop;
    }

    public static ImageIcon getStoredProcedure()
    {
        
    	// Reads comparepro/storedProcedure.gif into storedProcedure.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (storedProcedure == null)
	    		storedProcedure = loadImageIcon("comparepro/storedProcedure.gif");
	        
    	}
    	return storedProcedure;
    }

    public static ImageIcon getStoredProcedureLarge()
    {
        
    	// Reads comparepro/storedProcedureLarge.gif into its own field.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (storedProcedureLarge == null)
	    		storedProcedureLarge = loadImageIcon("comparepro/storedProcedureLarge.gif");
	        
    	}
    	return storedProcedureLarge;
    }
    
    public static ImageIcon getTableStructure()
    {
        
    	// The resource is comparepro/tableStructureCompare.gif, while the getter and field say
    	// only TableStructure.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (tableStructure == null)
	    		tableStructure = loadImageIcon("comparepro/tableStructureCompare.gif");
	        
    	}
    	return tableStructure;
    }

    public static ImageIcon getTablePairing()
    {
        
    	// Reads comparepro/tablePairing.gif into tablePairing.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (tablePairing == null)
	    		tablePairing = loadImageIcon("comparepro/tablePairing.gif");
	        
    	}
    	return tablePairing;
    }

    public static ImageIcon getTest()
    {
        
    	// Reads comparepro/test.gif; the large form is testLarge.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (test == null)
	    		test = loadImageIcon("comparepro/test.gif");
	        
    	}
    	return test;
    }

    public static ImageIcon getTestLarge()
    {
        
    	// Reads comparepro/testLarge.gif into its own field.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (testLarge == null)
	    		testLarge = loadImageIcon("comparepro/testLarge.gif");
	        
    	}
    	return testLarge;
    }
    
    public static ImageIcon getTextCompare()
    {
        
    	// Reads comparepro/textCompare.gif; the 32 form is textCompareLarge.gif.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (textCompare == null)
	    		textCompare = loadImageIcon("comparepro/textCompare.gif");
	        
    	}
    	return textCompare;
    }

    public static ImageIcon getTriggerCompare()
    {
        
    	// Reads comparepro/triggerCompare.gif into triggerCompare.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (triggerCompare == null)
	    		triggerCompare = loadImageIcon("comparepro/triggerCompare.gif");
	        
    	}
    	return triggerCompare;
    }

    public static ImageIcon getTriggerCompareLarge()
    {
        
    	// Reads comparepro/triggerCompareLarge.gif into its own field.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (triggerCompareLarge == null)
	    		triggerCompareLarge = loadImageIcon("comparepro/triggerCompareLarge.gif");
	        
    	}
    	return triggerCompareLarge;
    }
    
    public static ImageIcon getUnHideColumn()
    {
        
    	// Reads comparepro/unHideColumn.gif into unHideColumn.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (unHideColumn == null)
	    		unHideColumn = loadImageIcon("comparepro/unHideColumn.gif");
	        
    	}
    	return unHideColumn;
    }

    public static ImageIcon getUpdateRecord()
    {
        
    	// Reads comparepro/updateRecord.gif into updateRecord.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (updateRecord == null)
	    		updateRecord = loadImageIcon("comparepro/updateRecord.gif");
	        
    	}
    	return updateRecord;
    }

    public static ImageIcon getWarningSmall()
    {
        
    	// Reads the top-level warningSmall.gif, separate from warning.gif and from the caution
    	// overlay.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (warningSmall == null)
	    		warningSmall = loadImageIcon("warningSmall.gif");
	        
    	}
    	return warningSmall;

    }
    
    public static ImageIcon getWelcome()
    {
        
    	// Reads comparepro/welcome.gif into welcome.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (welcome == null)
	    		welcome = loadImageIcon("comparepro/welcome.gif");
	        
    	}
    	return welcome;
    }
    
    public static ImageIcon getXmlDocumentCompare()
    {
        
    	// The resource is comparepro/XMLdocumentCompare.gif with XML in capitals, passed through
    	// unchanged.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (xmlDocumentCompare == null)
	    		xmlDocumentCompare = loadImageIcon("comparepro/XMLdocumentCompare.gif");
	        
    	}
    	return xmlDocumentCompare;
    }

    public static ImageIcon getXmlDocumentCompareLarge()
    {
        
    	// Reads comparepro/XMLdocumentCompareLarge.gif into its own field.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (xmlDocumentCompareLarge == null)
	    		xmlDocumentCompareLarge = loadImageIcon("comparepro/XMLdocumentCompareLarge.gif");
	        
    	}
    	return xmlDocumentCompareLarge;
    }
    
    public static ImageIcon getDataBrowse32Icon() 
    {
    	  	
      	// The resource is comparepro/browseDataLarge.gif, while the getter says 32.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (dataBrowse32 == null)
  	    		dataBrowse32 = loadImageIcon("comparepro/browseDataLarge.gif");
  		        
      	}
      	return dataBrowse32;
    	
    }

    public static ImageIcon getRunServer32Icon() 
    {
    	
      	// The resource is comparepro/runServerLarge.gif, cached in runServer32.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (runServer32 == null)
  	    		runServer32 = loadImageIcon("comparepro/runServerLarge.gif");
  		        
      	}
      	return runServer32;
    	
    }
    
    public static ImageIcon getCodePage32Icon() 
    {
    	
      	// The resource is comparepro/world.gif, cached in codePage32.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (codePage32 == null)
  	    		codePage32 = loadImageIcon("comparepro/world.gif");
  		        
      	}
      	return codePage32;
    	
    }
    
    public static ImageIcon getTextCompare32Icon() 
    {
    	
      	// The resource is comparepro/textCompareLarge.gif, cached in textCompare32.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (textCompare32 == null)
  	    		textCompare32 = loadImageIcon("comparepro/textCompareLarge.gif");
  		        
      	}
      	return textCompare32;
    	
    }
 
    public static ImageIcon getColorChooser32Icon() 
    {
    	
      	// The resource is comparepro/colorWheel.gif, cached in colorChooser32.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (colorChooser32 == null)
  	    		colorChooser32 = loadImageIcon("comparepro/colorWheel.gif");
  		        
      	}
      	return colorChooser32;
    	
    }
     
    public static ImageIcon getDateTime32Icon() 
    {
    	
      	// Reads comparepro/datetime32.gif into datetimelarge, not into the field named datetime32.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (datetimelarge == null)
  	    		datetimelarge = loadImageIcon("comparepro/datetime32.gif");
  		        
      	}
      	return datetimelarge;
    	
    }

    public static ImageIcon getDateTime16Icon() 
    {
    	
      	// Reads comparepro/datetime.gif, without a 16 suffix, into datetime16.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (datetime16 == null)
  	    		datetime16 = loadImageIcon("comparepro/datetime.gif");
  		        
      	}
      	return datetime16;
    	
    }
    
    public static ImageIcon getDataDifferencesViewer32Icon() 
    {
    	
      	// Reads comparepro/dataDifferencesViewer32.gif into dataDifferencesViewer32.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (dataDifferencesViewer32 == null)
  	    		dataDifferencesViewer32 = loadImageIcon("comparepro/dataDifferencesViewer32.gif");
  		        
      	}
      	return dataDifferencesViewer32;
    	
    }    
    
    public static ImageIcon getStats32Icon() 
    {
    	
      	// Reads comparepro/stats32.gif into stats32.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (stats32 == null)
  	    		stats32 = loadImageIcon("comparepro/stats32.gif");
  		        
      	}
      	return stats32;
    	
    }
    public static ImageIcon getRenameIcon() 
    {
    	
      	// Reads comparepro/rename.gif into rename.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (rename == null)
  	    		rename = loadImageIcon("comparepro/rename.gif");
  		        
      	}
      	return rename;
    	
    }
    
    public static ImageIcon getSaveasDefaultFilter() 
    {
    	
      	// Reads the top-level save.gif, the file getSave and getSaveToRepository also read, into
      	// its own field.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (saveasDefaultFilter == null)
  	    		saveasDefaultFilter = loadImageIcon("save.gif");
  		        
      	}
      	return saveasDefaultFilter;
    	
    }
 
    public static ImageIcon getUseDefaultFilter() 
    {
    	
      	// Reads comparepro/filter.gif, the same file as getFilter, but caches a separate object.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (useDefaultFilter == null)
  	    		useDefaultFilter = loadImageIcon("comparepro/filter.gif");
  		        
      	}
      	return useDefaultFilter;
    	
    }    
    
    public static ImageIcon getProcessingOptions() 
    {
    	
      	// The resource is comparepro/ProcessingOptions.gif with a capital P, used as written.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (processingOptions == null)
  	    		processingOptions = loadImageIcon("comparepro/ProcessingOptions.gif");
  		        
      	}
      	return processingOptions;
    	
    }
    
    public static ImageIcon getUseDefault() 
    {
    	
      	// The resource is comparepro/useDefault1.gif, with a trailing 1 the getter lacks.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (useDefault == null)
  	    		useDefault = loadImageIcon("comparepro/useDefault1.gif");
  		        
      	}
      	return useDefault;
    	
    }
    
    public static ImageIcon getFileExport() 
    {
    	
      	// The resource is comparepro/script.gif, a name unrelated to the getter's.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (fileExport == null)
  	    		fileExport = loadImageIcon("comparepro/script.gif");
  		        
      	}
      	return fileExport;
    	
    }
    
	public static ImageIcon getQuickReport() 
	{
		
      	// Reads the top-level quickReport.gif into quickReport.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (quickReport == null)
  	    		quickReport = loadImageIcon("quickReport.gif");
  		        
      	}
      	return quickReport;
    	
	}
	
	public static ImageIcon getCreateResultsReport() 
	{
		
      	// Reads the top-level createResultsReport.gif into createResultsReport.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (createResultsReport == null)
  	    		createResultsReport = loadImageIcon("createResultsReport.gif");
  		        
      	}
      	return createResultsReport;
    	
	}
	
	public static ImageIcon getCreateReportIcon() 
	{
		
      	// Reads the top-level createReportIcon.gif into createReportIcon.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (createReportIcon == null)
  	    		createReportIcon = loadImageIcon("createReportIcon.gif");
  		        
      	}
      	return createReportIcon;
    	
	}
	
	public static ImageIcon getCreatePasswordOverrideUtilIcon() 
	{
		
      	// The resource is the top-level passwordOverride.gif, a shorter name than the getter's.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (createPasswordOverrideUtilIcon == null)
  	    		createPasswordOverrideUtilIcon = loadImageIcon("passwordOverride.gif");
  		        
      	}
      	return createPasswordOverrideUtilIcon;
    	
	}
	
	public static ImageIcon getCreateDBCleanupIcon() 
	{
		
      	// The resource is the top-level databaseCleanup.gif, cached in createDBCleanupIcon.
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (createDBCleanupIcon == null)
  	    		createDBCleanupIcon = loadImageIcon("databaseCleanup.gif");
  		        
      	}
      	return createDBCleanupIcon;
    	
	}

	public static ImageIcon getAddParenthesis()
    {
        
    	// Reads comparepro/addParenthesis.gif; removeParenthesis.gif is its counterpart.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (addParenthesis == null)
	    		addParenthesis = loadImageIcon("comparepro/addParenthesis.gif");
	        
    	}
    	return addParenthesis;
    }
	
	public static ImageIcon getRemoveParenthesis()
    {
        
    	// Reads comparepro/removeParenthesis.gif into removeParenthesis.
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (removeParenthesis == null)
	    		removeParenthesis = loadImageIcon("comparepro/removeParenthesis.gif");
	        
    	}
    	return removeParenthesis;
    }

    public static ImageIcon getSQlQueryEntryLarge()
    {
    	// Reads the top-level sqlQueryEntryLarge.gif, not a comparepro/ file, despite sitting
    	// among the compare getters.
    	synchronized (GIFConstants.class)
    	{
    		if (sqlQueryEntryLarge == null)
    			sqlQueryEntryLarge = loadImageIcon("sqlQueryEntryLarge.gif");
	    	
    	}
    	return sqlQueryEntryLarge;
    }

    public static ImageIcon getHomebase()
    {
    	// Reads the top-level homebase.gif into homebase.
    	synchronized (GIFConstants.class)
    	{
    		if (homebase == null)
    			homebase = loadImageIcon("homebase.gif");
    	}
    	return homebase;
    }
    
    public static ImageIcon getHomebaseSplash()
    {
    	// Reads the top-level JPEG FAEXSplash.jpg, mixed case, into homebaseSplash.
    	synchronized (GIFConstants.class)
    	{
    		if (homebaseSplash == null)
    			homebaseSplash = loadImageIcon("FAEXSplash.jpg");
    	}
    	return homebaseSplash;
    }
}
