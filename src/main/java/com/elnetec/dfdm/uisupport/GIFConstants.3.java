package com.elnetec.dfdm.uisupport;
import javax.swing.ImageIcon;

/*
 * Lazily loaded, synchronized getters for a set of toolbar, tree and
 * protection icons.
 */
public class GIFConstants
{
	/**
	 * Every icon field starts null and is written only inside a getter, under the class lock, and
	 * only while it is still null. Once a field is set it never changes, and each getter hands out
	 * one cached object.
	 */
	private static ImageIcon algorithmicProtection = null;

	private static ImageIcon dataGenerationProtection = null;

	private static ImageIcon conditional = null;
	
	private static ImageIcon condpanelgraphic = null;

	private static ImageIcon conditionalProtection = null;

	private static ImageIcon connect = null;

	private static ImageIcon connect3 = null;

	private static ImageIcon agingProtection = null;
	
	private static ImageIcon agingBusinessRule = null;

	private static ImageIcon patternProtection = null;

	private static ImageIcon decriptProtection = null;

	private static ImageIcon dpicon = null;

	private static ImageIcon dpiconlarge = null;

	private static ImageIcon dpoverlay = null;

	private static ImageIcon encryptProtection = null;
	
	private static ImageIcon encryptionExists = null;
	
	private static ImageIcon finishEncrypt = null;

	private static ImageIcon first = null;

	private static ImageIcon lookupProtection = null;
	
	private static ImageIcon lookupComplete = null;

	private static ImageIcon mapSourceKeys = null;
	
	private static ImageIcon mapTargetFields = null;
	
	private static ImageIcon notation = null;

	private static ImageIcon protectedTable = null;

	private static ImageIcon protectedTableDisabled = null;

	private static ImageIcon protectedTableTarget = null;

	private static ImageIcon protectedSQLTable = null;
	
	private static ImageIcon protectedXRef = null;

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
	private static ImageIcon sourcetableclosed = null;
	private static ImageIcon sourcetablelocked = null;
	private static ImageIcon spacer = null;
	private static ImageIcon sqlstatementsource = null;
	private static ImageIcon startWithShield = null;
	private static ImageIcon statement = null;
	private static ImageIcon target = null;
	private static ImageIcon conditionaltarget = null;

	private static ImageIcon targettable = null;
	private static ImageIcon targettableclosed = null;
	private static ImageIcon targettablelocked = null;
	private static ImageIcon undo = null;

	private static ImageIcon uparrow = null;

	private static ImageIcon updateTarget = null;
	
	private static ImageIcon validate = null;
	private static ImageIcon variable = null;
	private static ImageIcon viewDDL = null;
	private static ImageIcon viewlogsthisconversion = null;

	private static ImageIcon view = null;
	private static ImageIcon viewlog = null;
	private static ImageIcon zipfile = null;
	private static ImageIcon hideIdenticals = null;
	private static ImageIcon dataprivacy = null;
	private static ImageIcon reposdatagenfunction = null;

	/**
	 * All getters follow the same pattern: load on first call, then return the cached icon. The
	 * field is assigned only when it is null, so if loadImageIcon returns null the getter tries
	 * again on every later call instead of caching the failure.
	 */
	public static ImageIcon getResetDDLToDefault()
    {
        // Every getter locks the same class monitor, so two threads cannot both see null and load
        // the same icon twice. This also means first-time loads of different icons wait on each
        // other.
        synchronized (GIFConstants.class) {
            if (resetddltodefault == null)
            	resetddltodefault = GIFConstants.loadImageIcon("resetddltodefault.gif");
        }
        // Reading the field outside the lock is fine here. Fields only move from null to a value,
        // and this thread has just read or set the field while holding the lock.
        return resetddltodefault;
    }
	
	public static ImageIcon getResetMetadata()
    {
        synchronized (GIFConstants.class) {
            if (resetmetadata == null)
            	resetmetadata = loadImageIcon("resetmetadata.gif");
        }
        return resetmetadata;
    }

	public static ImageIcon getRepoMover()
    {
        synchronized (GIFConstants.class) {
            if (repomover == null)
            	repomover = loadImageIcon("repomover.gif");
        }
        return repomover;
    }

	public static ImageIcon getRepoMover16()
    {
        synchronized (GIFConstants.class) {
            if (repomover16 == null)
            	repomover16 = loadImageIcon("repomover16.gif");
        }
        return repomover16;
    }
	
	public static ImageIcon getRepoTable()
    {
        synchronized (GIFConstants.class) {
            if (repotable == null)
            	repotable = loadImageIcon("repotable.gif");
        }
        return repotable;
    }
	
	public static ImageIcon getRepository()
    {
        synchronized (GIFConstants.class) {
            if (repository == null)
            	repository = loadImageIcon("repository.gif");
        }
        return repository;
    }
	
	public static ImageIcon getRepositoryDefault()
    {
        synchronized (GIFConstants.class) {
            if (repositorydefault == null)
            	repositorydefault = loadImageIcon("repositorydefault.gif");
        }
        return repositorydefault;
    }

	public static ImageIcon getRepositoryDefault32()
    {
        synchronized (GIFConstants.class) {
            if (repositorydefault32 == null)
            	repositorydefault32 = loadImageIcon("repositorydefault32.gif");
        }
        return repositorydefault32;
    }

	public static ImageIcon getRepositoryManagementUtil()
    {
        synchronized (GIFConstants.class) {
            if (repositorymanager == null)
            	repositorymanager = loadImageIcon("repositorymanagementutil.png");
        }
        return repositorymanager;
    }

	/**
	 * The path includes a subfolder, which is handed to loadImageIcon as part of the name.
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
	
	public static ImageIcon getReset()
    {
        synchronized (GIFConstants.class) {
            if (reset == null) {
            	reset = loadImageIcon("reset.gif");
            }
        }
        return reset;
    }
    
    public static ImageIcon getSave()
    {
        synchronized (GIFConstants.class) {
            if (save == null)
            	save = loadImageIcon("save.gif");
        }
        return save;
    }
    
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
     * This loads the same file as getSaveAs but caches it in its own field. The two getters load
     * independently, so callers should not rely on them returning the same object.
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
     * Loads the same file as getSave but keeps a separate cached field. The two results need not
     * be the same object.
     */
    public static ImageIcon getSaveToRepository()
    {
        synchronized (GIFConstants.class) {
            if (savetorepository == null)
            	savetorepository = loadImageIcon("save.gif");
        }
        return savetorepository;
    }

    public static ImageIcon getSearch()
    {
        synchronized (GIFConstants.class) {
            if (search == null)
            	search = loadImageIcon("search.gif");
        }
        return search;
    }
	
	/**
	 * Loads the same file as getStartWithShield but caches it in its own field. The two getters
	 * need not return the same object.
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
    
	 public static ImageIcon getSendConversion()
	    {
	        synchronized (GIFConstants.class) {
	            if (sendconversion == null)
	            	sendconversion = loadImageIcon("sendconversion.gif");
	        }
	        return sendconversion;
	    }
   
    public static ImageIcon getSaveAsSQL()
    {
        synchronized (GIFConstants.class) {
            if (saveassql == null)
            	saveassql = loadImageIcon("saveassql.gif");
        }
        return saveassql;
    }

    public static ImageIcon getSaveAsXML()
    {
        synchronized (GIFConstants.class) {
            if (saveasxml == null)
            	saveasxml = loadImageIcon("saveasxml.gif");
        }
        return saveasxml;
    }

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
     * Caches whatever getRecordDef_Source returns and does no file load of its own. If that call
     * yields null, the next call asks again.
     */
    public static ImageIcon getSourceTable()
    {
        synchronized (GIFConstants.class) {
            if (sourcetable == null) {
            	// getRecordDef_Source is called while the class lock is already held. Java
            	// monitors are reentrant, so a nested getter that takes the same lock does not
            	// deadlock.
            	sourcetable = getRecordDef_Source();
            }
        }
        return sourcetable;
    }

    /**
     * Caches whatever getSQLStatement returns rather than loading a file. A null result is asked
     * for again on the next call.
     */
    public static ImageIcon getSQlStatementSource()
    {
        synchronized (GIFConstants.class) {
            if (sqlstatementsource == null) {
            	// Called while holding the class lock; a nested lock on the same class re-enters
            	// without blocking.
            	sqlstatementsource = getSQLStatement();
            }
        }
        return sqlstatementsource;
    }
    
    /**
     * Both assignments run inside one locked block, so other threads only ever see null or the
     * final value, never the first loaded image.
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
     * The locked icon is built once from the current source-table icon plus the lock decorator,
     * then cached. If the base icon is swapped out later, this cached result does not follow.
     */
    public static ImageIcon getSourceTableLocked()
    {
        synchronized (GIFConstants.class) {
            if (sourcetablelocked == null) {
            	// getSourceTable and getLockDecorator run before getDecoratedIcon, both while this
            	// thread holds the class lock. Any getter they reach re-enters that lock.
            	sourcetablelocked = getDecoratedIcon(getSourceTable(), 
    		                getLockDecorator(), 2, 1);
            }
        }
        return sourcetablelocked;
    }
    
    public static ImageIcon getSpacer()
    {
        synchronized (GIFConstants.class) {
            if (spacer == null)
            	spacer = loadImageIcon("spacer.gif");
        }
        return spacer;
    }
    
    /**
     * The field is named for a statement, but the file loaded is the expression image from the
     * datamodelicons subfolder.
     */
    public static ImageIcon getStatement()
    {
        synchronized (GIFConstants.class) {
            if (statement == null)
            	statement = loadImageIcon("datamodelicons/expression.gif");
        }
        return statement;
    }
    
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
     * This is the one getter that loads a .jpg; the others load .gif or .png.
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
    
    public static ImageIcon getConditionalTarget()
    {
        synchronized (GIFConstants.class) {
            if (conditionaltarget == null) {
            	conditionaltarget = loadImageIcon("Conditionaltarget.gif");
            }
        }
        return conditionaltarget;
    }
    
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
     * Caches the exact object getTargetTable returns, so both getters share one icon. Anything
     * done to that icon through one getter shows through the other.
     */
    public static ImageIcon getTargetTableClosed()
    {
        synchronized (GIFConstants.class) {
            if (targettableclosed == null) {
            	// Nested call under the already-held class lock; the lock re-enters, so this
            	// cannot deadlock with itself.
            	targettableclosed = getTargetTable();
            }
        }
        return targettableclosed;
    }
    
    /**
     * Built once from the target-table icon and the lock decorator, then cached. The 2 and 1 go to
     * getDecoratedIcon unchanged, the same values getSourceTableLocked passes.
     */
    public static ImageIcon getTargetTableLocked()
    {
        synchronized (GIFConstants.class) {
            if (targettablelocked == null) {
            	// The arguments are evaluated while holding the class lock. getTargetTable may
            	// load and cache the base icon as a side effect of this call.
            	targettablelocked = getDecoratedIcon(getTargetTable(), 
		                getLockDecorator(), 2, 1);
            }
        }
        return targettablelocked;
    }
    
    public static ImageIcon getUndo()
    {
        synchronized (GIFConstants.class) {
            if (undo == null)
            	undo = loadImageIcon("undo.gif");
        }
        return undo;
    }
    
    public static ImageIcon getUpArrow()
    {
        synchronized (GIFConstants.class) {
            if (uparrow == null)
            	uparrow = loadImageIcon("uparrow.gif");
        }
        return uparrow;
    }
    
    public static ImageIcon getValidate()
    {
        synchronized (GIFConstants.class) {
            if (validate == null)
            	validate = loadImageIcon("validate.gif");
        }
        return validate;
    }
    
    public static ImageIcon getVariable()
    {
        synchronized (GIFConstants.class) {
            if (variable == null)
            	variable = loadImageIcon("variables.gif");
        }
        return variable;
    }
    
    public static ImageIcon getViewDDL()
    {
        synchronized (GIFConstants.class) {
            if (viewDDL == null)
            	viewDDL = loadImageIcon("viewddl.gif");
        }
        return viewDDL;
    }

    public static ImageIcon getViewLogsThisConversion()
    {
        synchronized (GIFConstants.class) {
            if (viewlogsthisconversion == null)
            	viewlogsthisconversion = loadImageIcon("viewlogsthisconversion.gif");
        }
        return viewlogsthisconversion;
    }
    
    public static ImageIcon getViewLog()
    {
        synchronized (GIFConstants.class) {
            if (viewlog == null)
            	viewlog = loadImageIcon("viewlog.gif");
        }
        return viewlog;
    }
     
    public static ImageIcon getView()
    {
        synchronized (GIFConstants.class) {
            if (view == null)
            	view = loadImageIcon("view.gif");
        }
        return view;
    }
    
    public static ImageIcon getZipFile()
    {
        synchronized (GIFConstants.class) {
            if (zipfile == null)
            	zipfile = loadImageIcon("zipfile.gif");
        }
        return zipfile;
    }
    
    
    /**
     * The path includes the comparepro subfolder, passed to loadImageIcon unchanged.
     */
    public static ImageIcon getHideIdenticals()
    {
        synchronized (GIFConstants.class) {
            if (hideIdenticals == null)
            	hideIdenticals = loadImageIcon("comparepro/filterIdenticals.gif");
        }
        return hideIdenticals;
    }    

public static ImageIcon getAlgorithmicProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( algorithmicProtection == null )
			algorithmicProtection = loadImageIcon("algprotection.png"); 
	}
	return algorithmicProtection;
}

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
	synchronized ( GIFConstants.class )
	{
		if ( condpanelgraphic == null )
			condpanelgraphic = loadImageIcon("condpanelgraphic.png"); 
	}
	return condpanelgraphic;
}

public static ImageIcon getConditionalProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( conditionalProtection == null )
			conditionalProtection = loadImageIcon("condprotection.png"); 
	}
	return conditionalProtection;
}

public static ImageIcon getDataGenerationProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( dataGenerationProtection == null )
			dataGenerationProtection = loadImageIcon("datagenerationprotection.png");
	}
	return dataGenerationProtection;
}

public static ImageIcon getConnect()

{
	synchronized ( GIFConstants.class )
	{
		if ( connect == null )
			connect = loadImageIcon("connect.png"); 
	}
	return connect;
}

public static ImageIcon getConnect3()

{
	synchronized ( GIFConstants.class )
	{
		if ( connect3 == null )
			connect3 = loadImageIcon("connect_03.png"); 
	}
	return connect3;
}

public static ImageIcon getDecriptProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( decriptProtection == null )
			decriptProtection = loadImageIcon("decprotection.png"); 
	}
	return decriptProtection;
}

public static ImageIcon getDpIcon()

{
	synchronized ( GIFConstants.class )
	{
		if ( dpicon == null )
			dpicon = loadImageIcon("dpicon.png");
	}
	return dpicon;
}

public static ImageIcon getDpIconLarge()

{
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
	synchronized ( GIFConstants.class )
	{
		if ( dpoverlay == null )
			dpoverlay = loadImageIcon("dpoverlay.png");
	}
	return dpoverlay;
}

public static ImageIcon getEncryptProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( encryptProtection == null )
			encryptProtection = loadImageIcon("encprotection.png"); 
	}
	return encryptProtection;
}

/**
 * The field is named for an existing encryption, but the file loaded is automap.gif.
 */
public static ImageIcon getEncryptionExists()

{
	synchronized ( GIFConstants.class )
	{
		if ( encryptionExists == null )
			encryptionExists = loadImageIcon("automap.gif"); 
	}
	return encryptionExists;
}

public static ImageIcon getFinishEncrypt()

{
	synchronized ( GIFConstants.class )
	{
		if ( finishEncrypt == null )
			finishEncrypt = loadImageIcon("finishencrypt.png"); 
	}
	return finishEncrypt;
}

public static ImageIcon getFirst()

{
	synchronized ( GIFConstants.class )
	{
		if ( first == null )
			first = loadImageIcon("first.gif"); 
	}
	return first;
}

public static ImageIcon getLookupComplete()

{
	synchronized ( GIFConstants.class )
	{
		if ( lookupComplete == null )
			lookupComplete = loadImageIcon("lucomplete.png"); 
	}
	return lookupComplete;
}

public static ImageIcon getLookupProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( lookupProtection == null )
			lookupProtection = loadImageIcon("lookupprotection.png"); 
	}
	return lookupProtection;
}

public static ImageIcon getAgingProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( agingProtection == null )
			agingProtection = loadImageIcon("agingprotection.png"); 
	}
	return agingProtection;
}

public static ImageIcon getAgingBusinessRule()

{
	synchronized ( GIFConstants.class )
	{
		if ( agingBusinessRule == null )
			agingBusinessRule = loadImageIcon("dateAgingBusRule.png"); 
	}
	return agingBusinessRule;
}

public static ImageIcon getPatternProtection()

{
	synchronized ( GIFConstants.class )
	{
		if ( patternProtection == null )
			patternProtection = loadImageIcon("patternprotection.png"); 
	}
	return patternProtection;
}

public static ImageIcon getMapSourceKeys()

{
	synchronized ( GIFConstants.class )
	{
		if ( mapSourceKeys == null )
			mapSourceKeys = loadImageIcon("mapsrckeys.png"); 
	}
	return mapSourceKeys;
}

public static ImageIcon getMapTargetFields()

{
	synchronized ( GIFConstants.class )
	{
		if ( mapTargetFields == null )
			mapTargetFields = loadImageIcon("maptrgflds.png"); 
	}
	return mapTargetFields;
}

public static ImageIcon getNotation()

{
	synchronized ( GIFConstants.class )
	{
		if ( notation == null )
			notation = loadImageIcon("notation.gif");
	}
	return notation;
}

public static ImageIcon getProtectedTable()

{
	synchronized ( GIFConstants.class )
	{
		if ( protectedTable == null )
			protectedTable = loadImageIcon("protectedtable.png");
	}
	return protectedTable;
}

public static ImageIcon getProtectedTableDisabled()

{
	synchronized ( GIFConstants.class )
	{
		if ( protectedTableDisabled == null )
			protectedTableDisabled = loadImageIcon("protectedtabledisabled.png"); 
	}
	return protectedTableDisabled;
}

public static ImageIcon getProtectedTableTarget()

{
	synchronized ( GIFConstants.class )
	{
		if ( protectedTableTarget == null )
			protectedTableTarget = loadImageIcon("protectedtabletarget.png");
	}
	return protectedTableTarget;
}

public static ImageIcon getProtectedSQLTable()

{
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
	synchronized ( GIFConstants.class )
	{
		if ( protectedXRef == null )
			protectedXRef = loadImageIcon("xrefprotected.png"); 
	}
	return protectedXRef;
}

public static ImageIcon getReturnLookupFields()

{
	synchronized ( GIFConstants.class )
	{
		if ( returnLookupFields == null )
			returnLookupFields = loadImageIcon("retluflds.png"); 
	}
	return returnLookupFields;
}

public static ImageIcon getRight()

{
	synchronized ( GIFConstants.class )
	{
		if ( right == null )
			right = loadImageIcon("right.gif"); 
	}
	return right;
}

public static ImageIcon getSelectEncrypt()

{
	synchronized ( GIFConstants.class )
	{
		if ( selectEncrypt == null )
			selectEncrypt = loadImageIcon("selencrypt.png");
	}
	return selectEncrypt;
}

public static ImageIcon getSelectEncryptFields()

{
	synchronized ( GIFConstants.class )
	{
		if ( selectEncryptFields == null )
			selectEncryptFields = loadImageIcon("selencryptfields.png"); 
	}
	return selectEncryptFields;
}

/**
 * Loads the same file as getDataPrivacyLogo but keeps its own cached field, so the two getters
 * need not return the same object.
 */
public static ImageIcon getStartWithShield()

{
	synchronized ( GIFConstants.class )
	{
		if ( startWithShield == null )
			startWithShield = loadImageIcon("startwithshield.png"); 
	}
	return startWithShield;
}

}
