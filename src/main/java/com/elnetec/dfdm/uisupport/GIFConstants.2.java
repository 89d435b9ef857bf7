package com.elnetec.dfdm.uisupport;
import javax.swing.ImageIcon;

/*
 * Static ImageIcon fields with lazily loaded getters. Each getter checks and
 * loads its icon while holding the class lock.
 */
public class GIFConstants
{
	/**
	 * Each field here stays null until its getter first asks for it, and null is the only "not
	 * loaded" marker. If loadImageIcon hands back null, the field stays null and the next call to
	 * the same getter tries the load again. A missing image is therefore retried on every call
	 * rather than remembered.
	 */
	private static ImageIcon newConversionLge = null;
	private static ImageIcon newJdbcOverride = null;
	private static ImageIcon newFilePathOverride = null;
	private static ImageIcon newPrivacyRepoNameOverride = null;	

	private static ImageIcon reset7 = null;


	private static ImageIcon dpappicon = null;
	private static ImageIcon ellipse = null;
	private static ImageIcon excel = null;
    private static ImageIcon exit = null;
    private static ImageIcon exporttoDDL = null;
	private static ImageIcon execute = null;
	private static ImageIcon execution = null;
	private static ImageIcon expression  = null;
	private static ImageIcon extract = null;
	private static ImageIcon frameIcon = null;
	private static ImageIcon fieldmasking = null;
	private static ImageIcon fileaid_title = null;

	private static ImageIcon finalgif = null;
	private static ImageIcon flag = null;
	private static ImageIcon function = null;
	private static ImageIcon funcExpEditor = null;
	private static ImageIcon funcleaf = null;
	private static ImageIcon generatedata = null;
	private static ImageIcon greenCheck = null;
	private static ImageIcon group = null;
	private static ImageIcon help = null;
	
	private static ImageIcon horizontal_banner = null;
	private static ImageIcon init = null;
	/**
	 * This is the one icon loaded while the class initializes rather than on first request. Its
	 * path also carries a "datamodelicons/" prefix that the lazily loaded names lack. If
	 * loadImageIcon threw here, class initialization would fail and every getter in the class
	 * would become unusable, not just getInvalid.
	 */
	private static ImageIcon invalid = loadImageIcon("datamodelicons/invalid.gif");
	private static ImageIcon invalid32x32 = null;
	private static ImageIcon invaliddecorator = null;
	private static ImageIcon insertexpression = null;
	private static ImageIcon insertif = null;
	private static ImageIcon insertreturn = null;
	private static ImageIcon insertwhile = null;
    private static ImageIcon keyfield = null;
    private static ImageIcon killconversion = null;
    private static ImageIcon last = null;
    private static ImageIcon left = null;
    private static ImageIcon legal = null;
    private static ImageIcon load = null;
    private static ImageIcon lock = null;
    private static ImageIcon logdetail = null;
  private static ImageIcon loglarge = null;
    private static ImageIcon logmanager16 = null;
	private static ImageIcon logmanager32 = null;
  private static ImageIcon lucomplete = null;

    private static ImageIcon mapeditor = null;
	private static ImageIcon mapdetail = null;
	private static ImageIcon mapexpression = null;
    private static ImageIcon maximize = null;
	private static ImageIcon metadataeditor = null;
    private static ImageIcon metatreenode = null;
	private static ImageIcon metatreenodegrey = null;
    private static ImageIcon morebuttonsarrow = null;

    private static ImageIcon navigationTreeNode = null;
    private static ImageIcon navigationTreeNodeSelected = null;
    private static ImageIcon newconversion = null;
    private static ImageIcon newvariable = null;
    private static ImageIcon next  = null;
    private static ImageIcon normalize = null;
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
    private static ImageIcon regrepository = null;
    private static ImageIcon redefines = null;
    private static ImageIcon redo = null;
    private static ImageIcon refresh = null;
    private static ImageIcon remove = null;

    /**
     * Pattern shared by every lazy getter below: the null check and the load sit in one
     * synchronized block on GIFConstants.class, so simultaneous first calls load the icon only
     * once. All getters share that single class lock, so one slow load makes every other getter
     * wait until it finishes.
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
	
	public static ImageIcon getFuncExpEditor() {
		synchronized(GIFConstants.class)
        {
			if (funcExpEditor == null) 
			{
				// The getter and field are named for the function and expression editor, but the
				// file loaded is rule.gif. Renaming or replacing that image has to be matched
				// here, since nothing ties the two names together.
				funcExpEditor = loadImageIcon("rule.gif");	        	  
			}
        }
       
        return funcExpEditor;
	}

	public static ImageIcon getGeneratedata() {
		synchronized(GIFConstants.class)
        {
			if (generatedata == null) 
			{
				// The resource name is abbreviated to gendata.gif and does not follow the field
				// name.
				generatedata = loadImageIcon("gendata.gif");	        	  
			}
        }
       
        return generatedata;
	}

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
	 * This larger variant is loaded on demand from a bare file name. The plain invalid icon is
	 * loaded at class initialization from the "datamodelicons/" folder instead, so the two are
	 * found in different places.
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
	 * Unlike the other getters, this never loads anything. It only returns what class
	 * initialization stored in invalid. If that load produced null, this returns null on every
	 * call, and there is no retry as there is for the lazy icons. The lock only guards the read of
	 * the shared field.
	 */
	public static ImageIcon getInvalid() {
		ImageIcon invalid_gif = null;
		synchronized(GIFConstants.class)
		{
			invalid_gif = GIFConstants.invalid;
		}
		return invalid_gif;
	}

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

	public static ImageIcon getMapExpression() {
		synchronized(GIFConstants.class)
        {
			if (mapexpression == null) 
			{
				// The file name mapping_expression.gif differs from the field name mapexpression.
				// Keep this string in step with the stored image.
				mapexpression = loadImageIcon("mapping_expression.gif");	        	  
			}
        }
       
        return mapexpression;
	}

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

	public static ImageIcon getMaxmize() {
	    synchronized (GIFConstants.class)
	    {
	        if (maximize == null)
	        {
	            // The method name is spelled getMaxmize, and callers depend on that exact
	            // spelling. It backs the field maximize, which loads maximized.gif.
	            maximize = loadImageIcon("maximized.gif");
	        }
	    }

	    return maximize;
	}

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

	public static ImageIcon getNavigationTreeNode() {
		synchronized(GIFConstants.class)
        {
			if (navigationTreeNode == null) 
			{
				// The unselected tree node uses reddiamunsel.gif. getNavigationTreeNodeSelected
				// below uses reddiam.gif, so the two files form a pair. Replacing one image
				// without the other changes how selection looks.
				navigationTreeNode = loadImageIcon("reddiamunsel.gif");	        	  
			}
        }
       
        return navigationTreeNode;
	}

	public static ImageIcon getNavigationTreeNodeSelected() {
		synchronized(GIFConstants.class)
        {
			if (navigationTreeNodeSelected == null) 
			{
				// Selected counterpart of getNavigationTreeNode. The shorter file name goes with
				// the selected state, not the unselected one.
				navigationTreeNodeSelected = loadImageIcon("reddiam.gif");	        	  
			}
        }
       
        return navigationTreeNodeSelected;
	}

	public static ImageIcon getNewConversion() {
	      synchronized(GIFConstants.class)
	        {
	  			if (newconversion == null) 
	  			{
	  				// The generic file new.gif backs the "new conversion" action.
	  				// getNewConversionLge loads a separate, differently named image for the large
	  				// form.
	  				newconversion = loadImageIcon("new.gif");	        	  
	  			}
	        }
	      return newconversion;
	}

    public static ImageIcon getNewConversionLge()
    {
        synchronized(GIFConstants.class)
        {
        	if (newConversionLge == null) 
	          {
        		// The extension is written in upper case here, unlike every other name in this
        		// class. The string must match the stored file name character for character,
        		// because a lookup that respects case will not find a lower-case ".gif".
        		newConversionLge = loadImageIcon("newConversionLge.GIF");	        	  
	          }
        }
       
        return newConversionLge;
    }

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
     * The method name includes "Data" but the field and file it uses do not: it returns
     * newPrivacyRepoNameOverride, loaded from newPrivacyRepoNameOverride.gif.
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

	public static ImageIcon getNormal() {
		synchronized(GIFConstants.class)
        {
			if (normalize == null) 
			{
				// getNormal returns the field normalize, which loads normalized.gif. All three
				// names differ, so a search on any one of them misses the others.
				normalize = loadImageIcon("normalized.gif");	        	  
			}
        }
       
        return normalize;
	}
	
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
	
}
