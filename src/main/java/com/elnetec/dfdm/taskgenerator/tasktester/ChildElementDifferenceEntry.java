/*
 * Records a mismatch between the child lists of a base and a test element and formats both lists,
 * with an optional marker at the first differing position, for logging at info level. Both
 * constructors store the two infos, the base child where the difference starts and the two raw
 * lists, and take the object type from the base info. The second constructor also sets the index
 * of the first difference; the first leaves it at -1, so no row is marked. getFormattedResults
 * picks a heading and renders each list by wrapping every child in a new DataModelElementInfo.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.List;
import java.util.logging.Logger;

public class ChildElementDifferenceEntry extends ResultsEntry
{
    private Logger logger = null;

    /**
     * This class's name.
     */
    private static final String THIS_CLASS_NAME = ChildElementDifferenceEntry.class.getName();

    /**
     * Base child at which the difference starts; it is read only by the heading that is not the
     * count message, and must then be non-null.
     */
    DataModelElementInfo baseInfoForDiffChild;
    /**
     * The lists are raw; outputChildrenList casts each element to IDataModelNamedEntry, so any
     * other element type throws ClassCastException when formatting.
     */
    List baseChildrenList;
    List testChildrenList;
    /**
     * With -1 no loop index matches, so no "Difference Begins Here" marker is printed.
     */
    private int failureIdx = -1;
    
    public ChildElementDifferenceEntry(DataModelElementInfo baseInfoForDiff
                                       , DataModelElementInfo baseInfo
                                       , DataModelElementInfo testInfo
                                       , List baseChildren
                                       , List testChildren)
    {
        configureLogging();
        setBaseElementInfo(baseInfo);
        setTestElementInfo(testInfo);
        // baseInfo must be non-null, since its type is read here before anything else is stored.
        setObjectType(baseInfo.getObjectType());
        setBaseInfoForDiffChild(baseInfoForDiff);
        setBaseChildrenList(baseChildren);
        setTestChildrenList(testChildren);
    }

    public ChildElementDifferenceEntry(DataModelElementInfo baseInfoForDiff
                                       , DataModelElementInfo baseInfo
                                       , DataModelElementInfo testInfo
                                       , List baseChildren
                                       , List testChildren
                                       , int faiureIndex)
    {
        configureLogging();
        setBaseElementInfo(baseInfo);
        setTestElementInfo(testInfo);
        setObjectType(baseInfo.getObjectType());
        setBaseInfoForDiffChild(baseInfoForDiff);
        setBaseChildrenList(baseChildren);
        setTestChildrenList(testChildren);
        this.failureIdx = faiureIndex;
    }

    /**
     * Returns true only when the two types are equal by case-sensitive comparison; a null type on
     * either side throws NullPointerException.
     */
    private boolean verifyElementCompatability(DataModelElementInfo baseInfo, DataModelElementInfo testInfo)
    {
        if(baseInfo.getObjectType().compareTo(testInfo.getObjectType()) == 0)
        {
            return true;
        }
        
        return false;
    }

    public void outputEntry()
    {
        logger.info(getFormattedResults());
    }

    /**
     * Emits one summary line per child and appends the marker to the row whose index equals
     * failureIdx. For example, with failureIdx 1 and three children, only the second line carries
     * the marker. The same index is applied to both lists, so a list shorter than the index gets
     * no marker, and an empty list yields an empty string.
     */
    private String outputChildrenList(int failureIdx, List childrenList)
    {
        StringBuffer buf = new StringBuffer();
        for(int i = 0; i < childrenList.size(); i++)
        {
            // Wrapping each child also marshals it to XML, although only the one-line summary is
            // used here.
            DataModelElementInfo elementInfo = new DataModelElementInfo((IDataModelNamedEntry) childrenList.get(i));
            buf.append(elementInfo.buildObjectInfoString());
            
            if(i == failureIdx)
            {
                buf.append("<--- Difference Begins Here");
            }
            buf.append("\r");
        }
        return buf.toString();
    }

    public String getFormattedResults()
    {
        String baseElementString = getBaseElementInfo().buildObjectInfoString();
        String testElementString = getTestElementInfo().buildObjectInfoString();

        StringBuffer buf = new StringBuffer();
        // The count message is used only when the sizes differ and the base type is "Mapto",
        // ignoring case. For example, a Task with three base and two test children still gets the
        // heading that names the differing base child.
        if(baseChildrenList.size() != testChildrenList.size()
            && baseElementInfo.getObjectType().compareToIgnoreCase("Mapto") == 0)
        {
            buf.append("The number of Test children elements differ from those of the Base.");
        }
        else
        {
            buf.append("The Test children elements differ from those of the Base beginning at base element ");
            buf.append(baseInfoForDiffChild.buildObjectInfoString());
            buf.append(".");
        }
        
        buf.append("\r\r");

        buf.append("Base children of ");
        buf.append(baseElementString);
        buf.append(":\r");
        buf.append(outputChildrenList(failureIdx, baseChildrenList));
        buf.append("\r\r");
        
        buf.append("Test children of ");
        buf.append(testElementString);
        buf.append(":\r");
        buf.append(outputChildrenList(failureIdx, testChildrenList));
        buf.append("\r");

        return buf.toString();
    }
    
    private void configureLogging()
    {
        logger = Logger.getLogger(THIS_CLASS_NAME);
    }


    private void setBaseChildrenList(List baseChildrenList)
    {
        this.baseChildrenList = baseChildrenList;
    }

    private void setTestChildrenList(List testChildrenList)
    {
        this.testChildrenList = testChildrenList;
    }


    private void setBaseInfoForDiffChild(DataModelElementInfo baseInfo)
    {
        this.baseInfoForDiffChild = baseInfo;
    }
}
