package com.elnetec.dfdm.uisupport;

import javax.swing.ImageIcon;

/**
 * Holds one lazily loaded ImageIcon per static field. A null field means the image has not been
 * loaded yet, or its last load returned null. Every getter locks GIFConstants.class, the same
 * monitor a static synchronized method of this class takes. So only one image loads at a time, and
 * a slow load holds up every other getter.
 */
public class GIFConstants
{
    /**
     * Fields are written only inside a block synchronized on GIFConstants.class, and once filled
     * they are never set back to null. Any new field must keep that rule, because each getter
     * reads its field after leaving the lock.
     */
    private static ImageIcon addParenthesis = null;
    private static ImageIcon colorChooser32 = null;
    private static ImageIcon codePage32 = null;
    private static ImageIcon createResultsReport = null;
    private static ImageIcon createReportIcon = null;
    private static ImageIcon createPasswordOverrideUtilIcon = null;
    private static ImageIcon createDBCleanupIcon = null;
    private static ImageIcon dataBrowse32 = null;
    private static ImageIcon dataDifferencesViewer32 = null;
    private static ImageIcon datetimelarge = null;
    private static ImageIcon datetime16 = null;
    private static ImageIcon fileExport = null;
    private static ImageIcon quickReport = null;
    private static ImageIcon rename = null;
    private static ImageIcon runServer32 = null;
    private static ImageIcon textCompare32 = null;
    private static ImageIcon removeParenthesis = null;
    private static ImageIcon stats32 = null;
    private static ImageIcon tableStructure = null;
    private static ImageIcon saveasDefaultFilter = null;
    private static ImageIcon useDefaultFilter = null;
    private static ImageIcon insertRecord = null;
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
    private static ImageIcon openXML = null;
    private static ImageIcon previousInColumn = null;
    private static ImageIcon previousInRow = null;
    private static ImageIcon processingOptions = null;
    private static ImageIcon relatedDataCompare = null;
    private static ImageIcon relatedDataCompareLarge = null;
    private static ImageIcon reports = null;
    private static ImageIcon reports32 = null;
    private static ImageIcon export = null;
    private static ImageIcon results = null;
    private static ImageIcon run = null;
    private static ImageIcon runServer = null;
    private static ImageIcon saveAsXML = null;
    private static ImageIcon schemaCompare = null;
    private static ImageIcon schemaCompareLarge = null;
    private static ImageIcon selectionArrow = null;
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
        
    	// The null check and the assignment must stay together inside the lock. If the check moved
    	// outside it, two threads could both see null, both load the image, and hand out two
    	// different icon instances.
    	synchronized (GIFConstants.class) 
    	{    	
	    	// If loadImageIcon returns null, the field stays null and the next call tries the load
	    	// again, so a failed load is not cached.
	    	if (insertRecord == null)
	    		insertRecord = loadImageIcon("comparepro/insertRecord.gif");
	        
    	}
    	// This read outside the block still sees the value stored under the lock. The calling
    	// thread acquired that same lock just before, and the field is never cleared afterwards.
    	return insertRecord;
    }

    public static ImageIcon getKeyField_Compare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (keyField == null)
	    		keyField = loadImageIcon("comparepro/keyField.gif");
	        
    	}
    	return keyField;
    }

    public static ImageIcon getKeyIdentity()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (keyIdentity == null)
	    		keyIdentity = loadImageIcon("comparepro/keyIdentity.gif");
	        
    	}
    	return keyIdentity;
    }

    public static ImageIcon getLog()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (log == null)
	    		log = loadImageIcon("comparepro/log.gif");
	        
    	}
    	return log;
    }

    public static ImageIcon getLogThisCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (logThisCompare == null)
	    		logThisCompare = loadImageIcon("comparepro/logThisCompare.gif");
	        
    	}
    	return logThisCompare;
    }

    public static ImageIcon getMoveRecord()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	// The file name does not follow the field name: the move-record icon is moves.gif.
	    	if (moveRecord == null)
	    		moveRecord = loadImageIcon("comparepro/moves.gif");
	        
    	}
    	return moveRecord;
    }

    public static ImageIcon getNewCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (newCompare == null)
	    		newCompare = loadImageIcon("comparepro/newCompare.gif");
	        
    	}
    	return newCompare;
    }

    public static ImageIcon getNewCompareSmallIcon()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (newCompareSmallIcon == null)
	    		newCompareSmallIcon = loadImageIcon("comparepro/newCompareSmall.gif");
	        
    	}
    	return newCompareSmallIcon;
    }

    public static ImageIcon getNextInColumn()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (nextInColumn == null)
	    		nextInColumn = loadImageIcon("comparepro/nextInColumn.gif");
	        
    	}
    	return nextInColumn;
    }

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
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	// This path has no comparepro/ folder, unlike most images here. The same holds for
	    	// warningSmall.gif, save.gif, quickReport.gif and the report, utility, SQL entry and
	    	// homebase images further down. Moving files between the two locations means editing
	    	// these strings.
	    	if (onlineHelp == null)
	    		onlineHelp = loadImageIcon("onlineHelp.gif");
	        
    	}
    	return onlineHelp;
    }

    public static ImageIcon getOpenComparison()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (openComparison == null)
	    		openComparison = loadImageIcon("comparepro/openComparison.gif");
	        
    	}
    	return openComparison;
    }

    public static ImageIcon getOpenResults()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (openResults == null)
	    		openResults = loadImageIcon("comparepro/openResults.gif");
	        
    	}
    	return openResults;
    }

    public static ImageIcon getOpenResultsLarge()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	// The large variant is the file openResults32.gif, and it is cached in its own field
	    	// apart from openResults.
	    	if (openResultsLarge == null)
	    		openResultsLarge = loadImageIcon("comparepro/openResults32.gif");
	        
    	}
    	return openResultsLarge;
    }

    public static ImageIcon getOpenXML_Compare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (openXML == null)
	    		openXML = loadImageIcon("comparepro/openXML.gif");
	        
    	}
    	return openXML;
    }

    public static ImageIcon getPreviousInColumn()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (previousInColumn == null)
	    		previousInColumn = loadImageIcon("comparepro/previousInColumn.gif");
	        
    	}
    	return previousInColumn;
    }

    /**
     * Being static synchronized, this method already holds the GIFConstants.class monitor on
     * entry. The inner block re-enters that same monitor, which Java permits, so no second lock is
     * involved.
     */
    public static synchronized ImageIcon getPreviousInRow()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (previousInRow == null)
	    		previousInRow = loadImageIcon("comparepro/previousInRow.gif");
	        
    	}
    	return previousInRow;
    }

    public static ImageIcon getRelatedDataCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (relatedDataCompare == null)
	    		relatedDataCompare = loadImageIcon("comparepro/relatedDataCompare.gif");

    	}
    	return relatedDataCompare;
    }
    
    public static ImageIcon getRelatedDataCompareLarge()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (relatedDataCompareLarge == null)
	    		relatedDataCompareLarge = loadImageIcon("comparepro/relatedDataCompareLarge.gif");

    	}
    	return relatedDataCompareLarge;
    }
    
    public static ImageIcon getReports()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (reports == null)
	    		reports = loadImageIcon("comparepro/reports.gif");
	        
    	}
    	return reports;
    }

    public static ImageIcon getExport()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (export == null)
	    		export = loadImageIcon("comparepro/export.gif");
	        
    	}
    	return export;
    }

    public static ImageIcon getReportsLarge()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	// The file is report32.gif, singular, while the field is reports32 and the getter says
	    	// Large.
	    	if (reports32 == null)
	    		reports32 = loadImageIcon("comparepro/report32.gif");
	        
    	}
    	return reports32;
    }

    public static ImageIcon getResults()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (results == null)
	    		results = loadImageIcon("comparepro/results.gif");
	        
    	}
    	return results;
	}
    
    public static ImageIcon getRun()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (run == null)
	    		run = loadImageIcon("comparepro/run.gif");
	        
    	}
    	return run;
    }

    public static ImageIcon getRunServer()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (runServer == null)
	    		runServer = loadImageIcon("comparepro/runServer.gif");
	        
    	}
    	return runServer;
    }

    public static ImageIcon getSaveAsXML_Compare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (saveAsXML == null)
	    		saveAsXML = loadImageIcon("comparepro/saveAsXML.gif");
	        
    	}
    	return saveAsXML;
    }

    public static ImageIcon getSchemaCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (schemaCompare == null)
	    		schemaCompare = loadImageIcon("comparepro/schemaCompare.gif");
	        
    	}
    	return schemaCompare;
    }

    public static ImageIcon getSchemaCompareLarge()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (schemaCompareLarge == null)
	    		schemaCompareLarge = loadImageIcon("comparepro/schemaCompareLarge.gif");
	        
    	}
    	return schemaCompareLarge;
    }
    
    public static ImageIcon getSelectionArrow()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (selectionArrow == null)
	    		selectionArrow = loadImageIcon("comparepro/selectionArrow.gif");
	        
    	}
    	return selectionArrow;
    }

    public static ImageIcon getSelectionCriteria_compare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (selectionCriteria == null)
	    		selectionCriteria = loadImageIcon("comparepro/selectionCriteria.gif");
	        
    	}
    	return selectionCriteria;
    }

    public static ImageIcon getStop()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (stop == null)
	    		stop = loadImageIcon("comparepro/stop.gif");
	        
    	}
    	return stop;
    }

    public static ImageIcon getStoredProcedure()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (storedProcedure == null)
	    		storedProcedure = loadImageIcon("comparepro/storedProcedure.gif");
	        
    	}
    	return storedProcedure;
    }

    public static ImageIcon getStoredProcedureLarge()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (storedProcedureLarge == null)
	    		storedProcedureLarge = loadImageIcon("comparepro/storedProcedureLarge.gif");
	        
    	}
    	return storedProcedureLarge;
    }
    
    public static ImageIcon getTableStructure()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	// The file is tableStructureCompare.gif, not tableStructure.gif.
	    	if (tableStructure == null)
	    		tableStructure = loadImageIcon("comparepro/tableStructureCompare.gif");
	        
    	}
    	return tableStructure;
    }

    public static ImageIcon getTablePairing()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (tablePairing == null)
	    		tablePairing = loadImageIcon("comparepro/tablePairing.gif");
	        
    	}
    	return tablePairing;
    }

    public static ImageIcon getTest()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (test == null)
	    		test = loadImageIcon("comparepro/test.gif");
	        
    	}
    	return test;
    }

    public static ImageIcon getTestLarge()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (testLarge == null)
	    		testLarge = loadImageIcon("comparepro/testLarge.gif");
	        
    	}
    	return testLarge;
    }
    
    public static ImageIcon getTextCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (textCompare == null)
	    		textCompare = loadImageIcon("comparepro/textCompare.gif");
	        
    	}
    	return textCompare;
    }

    public static ImageIcon getTriggerCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (triggerCompare == null)
	    		triggerCompare = loadImageIcon("comparepro/triggerCompare.gif");
	        
    	}
    	return triggerCompare;
    }

    public static ImageIcon getTriggerCompareLarge()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (triggerCompareLarge == null)
	    		triggerCompareLarge = loadImageIcon("comparepro/triggerCompareLarge.gif");
	        
    	}
    	return triggerCompareLarge;
    }
    
    public static ImageIcon getUnHideColumn()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (unHideColumn == null)
	    		unHideColumn = loadImageIcon("comparepro/unHideColumn.gif");
	        
    	}
    	return unHideColumn;
    }

    public static ImageIcon getUpdateRecord()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (updateRecord == null)
	    		updateRecord = loadImageIcon("comparepro/updateRecord.gif");
	        
    	}
    	return updateRecord;
    }

    public static ImageIcon getWarningSmall()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (warningSmall == null)
	    		warningSmall = loadImageIcon("warningSmall.gif");
	        
    	}
    	return warningSmall;

    }
    
    public static ImageIcon getWelcome()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (welcome == null)
	    		welcome = loadImageIcon("comparepro/welcome.gif");
	        
    	}
    	return welcome;
    }
    
    public static ImageIcon getXmlDocumentCompare()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	// These file names start with upper-case XML while the fields and getters use xml.
	    	// Keep the file name spelled exactly as written here.
	    	if (xmlDocumentCompare == null)
	    		xmlDocumentCompare = loadImageIcon("comparepro/XMLdocumentCompare.gif");
	        
    	}
    	return xmlDocumentCompare;
    }

    public static ImageIcon getXmlDocumentCompareLarge()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (xmlDocumentCompareLarge == null)
	    		xmlDocumentCompareLarge = loadImageIcon("comparepro/XMLdocumentCompareLarge.gif");
	        
    	}
    	return xmlDocumentCompareLarge;
    }
    
    public static ImageIcon getDataBrowse32Icon() 
    {
    	  	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The 32 in the getter name maps to the file browseDataLarge.gif.
  	    	if (dataBrowse32 == null)
  	    		dataBrowse32 = loadImageIcon("comparepro/browseDataLarge.gif");
  		        
      	}
      	return dataBrowse32;
    	
    }

    public static ImageIcon getRunServer32Icon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// This is cached apart from runServer, so getRunServer and getRunServer32Icon each
  	    	// load their own file.
  	    	if (runServer32 == null)
  	    		runServer32 = loadImageIcon("comparepro/runServerLarge.gif");
  		        
      	}
      	return runServer32;
    	
    }
    
    public static ImageIcon getCodePage32Icon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The code page icon is the file world.gif.
  	    	if (codePage32 == null)
  	    		codePage32 = loadImageIcon("comparepro/world.gif");
  		        
      	}
      	return codePage32;
    	
    }
    
    public static ImageIcon getTextCompare32Icon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// This loads textCompareLarge.gif into textCompare32, separate from the textCompare
  	    	// field used by getTextCompare.
  	    	if (textCompare32 == null)
  	    		textCompare32 = loadImageIcon("comparepro/textCompareLarge.gif");
  		        
      	}
      	return textCompare32;
    	
    }
 
    public static ImageIcon getColorChooser32Icon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The color chooser icon is the file colorWheel.gif.
  	    	if (colorChooser32 == null)
  	    		colorChooser32 = loadImageIcon("comparepro/colorWheel.gif");
  		        
      	}
      	return colorChooser32;
    	
    }
     
    public static ImageIcon getDateTime32Icon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The field is named datetimelarge, the getter says 32, and the file is
  	    	// datetime32.gif.
  	    	if (datetimelarge == null)
  	    		datetimelarge = loadImageIcon("comparepro/datetime32.gif");
  		        
      	}
      	return datetimelarge;
    	
    }

    public static ImageIcon getDateTime16Icon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The 16 variant is the file datetime.gif, with no size in its name.
  	    	if (datetime16 == null)
  	    		datetime16 = loadImageIcon("comparepro/datetime.gif");
  		        
      	}
      	return datetime16;
    	
    }
    
    public static ImageIcon getDataDifferencesViewer32Icon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (dataDifferencesViewer32 == null)
  	    		dataDifferencesViewer32 = loadImageIcon("comparepro/dataDifferencesViewer32.gif");
  		        
      	}
      	return dataDifferencesViewer32;
    	
    }    
    
    public static ImageIcon getStats32Icon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (stats32 == null)
  	    		stats32 = loadImageIcon("comparepro/stats32.gif");
  		        
      	}
      	return stats32;
    	
    }
    public static ImageIcon getRenameIcon() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (rename == null)
  	    		rename = loadImageIcon("comparepro/rename.gif");
  		        
      	}
      	return rename;
    	
    }
    
    public static ImageIcon getSaveasDefaultFilter() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// This uses save.gif from outside comparepro/, so it is not a filter-specific image.
  	    	if (saveasDefaultFilter == null)
  	    		saveasDefaultFilter = loadImageIcon("save.gif");
  		        
      	}
      	return saveasDefaultFilter;
    	
    }
 
    public static ImageIcon getUseDefaultFilter() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The default-filter icon is comparepro/filter.gif.
  	    	if (useDefaultFilter == null)
  	    		useDefaultFilter = loadImageIcon("comparepro/filter.gif");
  		        
      	}
      	return useDefaultFilter;
    	
    }    
    
    public static ImageIcon getProcessingOptions() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The file name starts with an upper-case P, unlike the field name.
  	    	if (processingOptions == null)
  	    		processingOptions = loadImageIcon("comparepro/ProcessingOptions.gif");
  		        
      	}
      	return processingOptions;
    	
    }
    
    public static ImageIcon getUseDefault() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The file is useDefault1.gif, with a trailing 1 that the field and getter do not
  	    	// carry.
  	    	if (useDefault == null)
  	    		useDefault = loadImageIcon("comparepro/useDefault1.gif");
  		        
      	}
      	return useDefault;
    	
    }
    
    public static ImageIcon getFileExport() 
    {
    	
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The file-export icon is script.gif. getExport loads export.gif into a separate
  	    	// field, so the two getters never share an icon.
  	    	if (fileExport == null)
  	    		fileExport = loadImageIcon("comparepro/script.gif");
  		        
      	}
      	return fileExport;
    	
    }
    
	public static ImageIcon getQuickReport() 
	{
		
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (quickReport == null)
  	    		quickReport = loadImageIcon("quickReport.gif");
  		        
      	}
      	return quickReport;
    	
	}
	
	public static ImageIcon getCreateResultsReport() 
	{
		
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (createResultsReport == null)
  	    		createResultsReport = loadImageIcon("createResultsReport.gif");
  		        
      	}
      	return createResultsReport;
    	
	}
	
	public static ImageIcon getCreateReportIcon() 
	{
		
      	synchronized (GIFConstants.class) 
      	{    	
  	    	if (createReportIcon == null)
  	    		createReportIcon = loadImageIcon("createReportIcon.gif");
  		        
      	}
      	return createReportIcon;
    	
	}
	
	public static ImageIcon getCreatePasswordOverrideUtilIcon() 
	{
		
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The file is passwordOverride.gif, outside comparepro/.
  	    	if (createPasswordOverrideUtilIcon == null)
  	    		createPasswordOverrideUtilIcon = loadImageIcon("passwordOverride.gif");
  		        
      	}
      	return createPasswordOverrideUtilIcon;
    	
	}
	
	public static ImageIcon getCreateDBCleanupIcon() 
	{
		
      	synchronized (GIFConstants.class) 
      	{    	
  	    	// The file is databaseCleanup.gif, outside comparepro/.
  	    	if (createDBCleanupIcon == null)
  	    		createDBCleanupIcon = loadImageIcon("databaseCleanup.gif");
  		        
      	}
      	return createDBCleanupIcon;
    	
	}

	public static ImageIcon getAddParenthesis()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (addParenthesis == null)
	    		addParenthesis = loadImageIcon("comparepro/addParenthesis.gif");
	        
    	}
    	return addParenthesis;
    }
	
	public static ImageIcon getRemoveParenthesis()
    {
        
    	synchronized (GIFConstants.class) 
    	{    	
	    	if (removeParenthesis == null)
	    		removeParenthesis = loadImageIcon("comparepro/removeParenthesis.gif");
	        
    	}
    	return removeParenthesis;
    }

    public static ImageIcon getSQlQueryEntryLarge()
    {
    	synchronized (GIFConstants.class)
    	{
    		if (sqlQueryEntryLarge == null)
    			sqlQueryEntryLarge = loadImageIcon("sqlQueryEntryLarge.gif");
	    	
    	}
    	return sqlQueryEntryLarge;
    }
    
    
    public static ImageIcon getHomebase()
    {
    	synchronized (GIFConstants.class)
    	{
    		if (homebase == null)
    			homebase = loadImageIcon("homebase.gif");
    	}
    	return homebase;
    }
    
    public static ImageIcon getHomebaseSplash()
    {
    	synchronized (GIFConstants.class)
    	{
    		// Despite the class name, the splash image is a .jpg file, and loadImageIcon receives
    		// that name unchanged.
    		if (homebaseSplash == null)
    			homebaseSplash = loadImageIcon("FAEXSplash.jpg");
    	}
    	return homebaseSplash;
    }
}
