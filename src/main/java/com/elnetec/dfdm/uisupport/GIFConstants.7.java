package com.elnetec.dfdm.uisupport;

import java.awt.Toolkit;
import java.net.URL;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

/**
 * Holds icons for the UI, each loaded from the gifs folder beside this package on first request
 * and cached in a static field. Every getter locks GIFConstants.class, so concurrent first calls
 * load an icon only once. A getter whose load threw leaves its field null and loads again on the
 * next call. A load that found no file caches the resulting icon for good.
 */
public class GIFConstants
{
    // this is just used locally in the class as a convenience when making
    // compound icons
    private static int HORIZONTAL = 0;
    
    // overlay used to mark an icon as invalid
    private static ImageIcon invalid = loadImageIcon("datamodelicons/invalid.gif");
 
    /**
     * Public and not final: getGreyScaleIcon reads this field on every call, so reassigning it
     * changes every grey icon made afterwards. In GrayFilter, true brightens the greyed pixels and
     * 70 is the grey percentage, in the range 0 to 100.
     */
    public static GrayFilter greyFilter = new GrayFilter(true, 70);    

    // xref segment icons
    private static ImageIcon xrefsegment_invalid = null;
    
    private static ImageIcon xrefset = null;
    private static ImageIcon xrefset_expanded = null;
    private static ImageIcon xrefset_invalid = null;


    
    // Table related icons
    private static ImageIcon dependentTable = null;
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
    private static ImageIcon dataCompare = null;
    private static ImageIcon dataCompareLarge = null;
    private static ImageIcon deleteRecord = null;
    private static ImageIcon documentCompare = null;
    private static ImageIcon documentCompareLarge = null;
    private static ImageIcon editConnection = null;
    private static ImageIcon ellipseCompare = null;
    private static ImageIcon expandAllDifferences = null;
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
     * Built from getXRefSegment() with the invalid overlay and cached like a loaded icon. If
     * getInvalidIcon returns null, nothing is cached and the next call builds it again.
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
     * getXRefSet() is called while this thread already holds the class lock. Java monitors are
     * reentrant, so the nested lock in getXRefSet does not block.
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
     * Pairs the invalid overlay with the given icon, overlay first, 1 pixel apart, with HORIZONTAL
     * (0) as the orientation. Any exception from the constructor becomes a null return, so callers
     * must check for null.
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
     * Same as getInvalidIcon, but getCaution() takes the place of the invalid overlay. Returns
     * null if construction throws.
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
     * Unlike the other factory methods here, this one catches nothing, so an exception from the
     * constructor reaches the caller. x and y are passed through unchanged.
     */
    public static CWDecoratedIcon getDecoratedIcon(ImageIcon baseicon, ImageIcon decorator, int x, int y)
    {
        return new CWDecoratedIcon(baseicon, decorator, x, y);
    }

    /**
     * A general form of getInvalidIcon and getWarningIcon with caller-chosen icons, orientation
     * and gap. Any exception gives null.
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
      * Wraps the icon with the shared greyFilter, so the result follows whatever filter that field
      * holds at call time.
      */
     public static ImageIcon getGreyScaleIcon(ImageIcon icon)
     {
       return new FilterIcon(icon, greyFilter);
     }

    /**
     * Never throws: any exception during the lookup or construction comes back as null. A missing
     * image does not give null. When the resource is absent, the ImageIcon(String) fallback makes
     * an icon with no image data, and the caller caches it.
     */
    public static ImageIcon loadImageIcon(String name)
    {
        // name is relative and must not start with "/". "comparepro/add.gif" becomes
        // "com/elnetec/dfdm/uisupport/gifs/comparepro/add.gif", the form ClassLoader resource
        // lookups expect.
        StringBuffer gifName = new StringBuffer().append("com/elnetec/dfdm/uisupport/gifs/").append(name);

        try
        {
            // Searches only the system class loader. Images packaged where only another loader can
            // see them are not found here and drop to the file fallback.
            URL url = ClassLoader.getSystemResource(gifName.toString());

            // With no classpath resource, the same relative string is tried as a file path,
            // resolved against the process working directory.
            if (url != null)
            {
               return new ImageIcon(Toolkit.getDefaultToolkit().getImage(url));
            }
            else
                return new ImageIcon(gifName.toString());
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    
/**
 * Icons kept directly in the gifs folder, not in a subfolder. editconnection and datacompare load
 * different files from the comparepro fields editConnection and dataCompare, so the two sets are
 * separate and not interchangeable.
 */
private static ImageIcon addconnection = null;
    private static ImageIcon addtableview = null;
    private static ImageIcon deletetableview = null;
    private static ImageIcon datacompare = null;
    private static ImageIcon recreateconnection = null;
    private static ImageIcon up = null;
    private static ImageIcon down = null;
    private static ImageIcon arrow = null;
    private static ImageIcon asterisks = null;
    private static ImageIcon editconnection = null;
    
    
    /**
     * The getters below all follow the same pattern: check the field under the class lock, load it
     * if it is null, and return the cached icon.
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
      * Loads gifs/editConnection.gif. getEditConnection loads the file of the same name from the
      * comparepro folder.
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
     * Loads gifs/dataCompare.gif. getDataCompare loads comparepro/dataCompare.gif.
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
     * The file loaded is comparepro/zoomIn.gif, not a file named after this getter. Renaming or
     * replacing that image affects this icon.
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
     * A static synchronized method already holds the GIFConstants.class monitor. The inner block
     * takes the same monitor again, reentrantly, so the lock order is the same as in the other
     * getters.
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
      * In the file name, "Large" comes before "disabled", the reverse of the getter name. Keep
      * that order if the image is renamed.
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
      * As with the excluded variant, the file name puts "Large" before "disabled".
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
       * Loaded from the gifs root, not comparepro, with a lower-case "g". Resource lookups inside
       * a jar are case-sensitive, so the file name must match exactly.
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
       * Also loaded from the gifs root, but spelled "flagRed" with a capital R, unlike
       * "flaggreen".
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
    
}
